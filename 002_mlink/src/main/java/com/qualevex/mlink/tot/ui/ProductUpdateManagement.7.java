package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Screen that rebuilds stored product records from an Excel sheet, overlays the sheet's values and
 * shows the result in the grid one page at a time.
 */
public class ProductUpdateManagement extends Composite {
	public static String TITLE = "상품수정";

	private Combo cb_paing;
	private Combo cb_choicepage;
	
	GridTableViewer gridTableViewer;
	Grid grid;

	int allcount = 0;
	private int totalpage;
	/**
	 * Page number to the items on that page, as built by ShopCommon.getBlockGroup; after an import
	 * the page under key 1 is shown.
	 */
	Map<Integer, List<ProductItemDto>> totalList = null;

	/**
	 * Each usable row must have at least 28 cells, or the whole import stops with an error dialog.
	 * A rejected file leaves the grid and paging combo unchanged, because both are set only after
	 * every row has been read.
	 */
	protected void upload() {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();
		if (filePath == null)
			return;

		// The loading bar is closed before the catch block runs, so it is already gone when the
		// error dialog opens.
		try (IShopProgress loading = new ShopLoadingBar(getShell());) {
			// Load Excel File.
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			
			int sheetIndex = 0;
			int firstRow = 1;

			List<List<String>> sheetDataEachRow = readExcelManager.getSheetContents(sheetIndex, firstRow);// 엑셀의
																											// 각
																											// row의
																											// 목록.
			int rowNum = 1;

			ProductResultDto prodresult = new ProductResultDto();
			List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
			for (List<String> list : sheetDataEachRow) { // where list is a List<String> representing an excel row.
				List<String> listTemp = new ArrayList<String>();

				// Prepending this value shifts every cell by one: Excel column c is read below as
				// listTemp index c + 1.
				listTemp.add(String.valueOf(rowNum));
				for (int i = 0; i < list.size(); i++) {
					listTemp.add(list.get(i).trim());
				}
				// The product code is the second Excel column; rows with a blank code are skipped
				// without an error.
				String prodcd = listTemp.get(2).toString();
				if(prodcd.length() == 0)
					continue;
				ShopProductDto proddto = ShopProductDao.get().getShopProductInfoItem("", prodcd);
				// Rows whose stored record has an empty company goods code are dropped, so they
				// never reach the grid.
				if (proddto.getCompayny_goods_cd().equals(""))
					continue;

				// 카테고리 설정

				ProductItemDto dto = new ProductItemDto();
				dto.setSelect_option(proddto.getSelect_option());
				dto.setIname(proddto.getGoods_nm());
				dto.setSearch(proddto.getGoods_keyword());
				dto.setBrand(proddto.getBrand_nm());
				dto.setIcode(proddto.getCompayny_goods_cd());
				dto.setVender_code(proddto.getPartner_id());
				dto.setKeyword(proddto.getGoods_search());

				// The deepest filled class code wins, e.g. codes 1 to 3 set and 4 blank gives
				// depth "3". If all four are blank, depth and cid stay unset.
				if (!proddto.getClass_cd4().equals("")) {
					dto.setCate_depth("4");
					dto.setCid(proddto.getClass_cd4());
				} else if (!proddto.getClass_cd3().equals("")) {
					dto.setCate_depth("3");
					dto.setCid(proddto.getClass_cd3());
				} else if (!proddto.getClass_cd2().equals("")) {
					dto.setCate_depth("2");
					dto.setCid(proddto.getClass_cd2());
				} else if (!proddto.getClass_cd1().equals("")) {
					dto.setCate_depth("1");
					dto.setCid(proddto.getClass_cd1());
				}
				/*******************************************************
				 * 카테고리 설정
				 *******************************************************/
				String json = proddto.getShop_cid_info();

				ObjectMapper mapper = new ObjectMapper();
				// ObjectMapper's default setup rejects unknown JSON keys, so an entry with a field
				// ShopCateItem lacks aborts the import.
				ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
				for (ShopCateItem shopCateItem : response) {
					// A blank cid leaves that shop's category untouched rather than setting it to
					// an empty value.
					if(shopCateItem.cid.equals(""))
						continue;
					switch (shopCateItem.shopcd) {
					case "shop00031":
						dto.setEs_11st(shopCateItem.getCid());
						break;
					case "shop00671":
						dto.setEs_auction(shopCateItem.getCid());
						dto.setEsm_auction(shopCateItem.getEsm_auction());
						break;
					case "shop00681":
						dto.setEs_gmarket(shopCateItem.getCid());
						dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());
						break;
					case "shop0004":
						dto.setEs_interpark(shopCateItem.getCid());
						break;
					case "shop0055":
						dto.setEs_storefarm(shopCateItem.getCid());
						break;
					case "shop0075":
						dto.setEs_coupang(shopCateItem.getCid());
						break;
					case "shop0076":
						dto.setEs_tmon(shopCateItem.getCid());
						break;
					case "shop0106":
						dto.setEs_melchi(shopCateItem.getCid());
						break;
					case "shop9984":
						dto.setEs_alwayz(shopCateItem.getCid());
						break;
					case "shop9982":
						dto.setEs_tossShopping(shopCateItem.getCid());
						break;
					case "shop0411":
						dto.setEs_ssg(shopCateItem.getCid());
						break;
					case "shop0233":
						dto.setEs_seventytwo(shopCateItem.getCid());
						break;
					case "shop0372":
						dto.setEs_lotteon(shopCateItem.getCid());
						break;
					case "shop0273":
						dto.setEs_kakao(shopCateItem.getCid());
						break;
					case "shop0287":
						dto.setEs_wemarket(shopCateItem.getCid());
						break;
					case "shop0007":
						dto.setEs_gsshop(shopCateItem.getCid());
					default:
						break;
					}
				}

				dto.setText_option(proddto.getText_option());
				dto.setMaker(proddto.getMaker());
				dto.setIcountry(proddto.getOrigin());
				dto.setStatus(proddto.getStatus());
				dto.setTax(proddto.getTax_yn());
				dto.setDelivery_type(proddto.getDelv_type());
				dto.setDelivery_amount(proddto.getDelv_cost());
				dto.setPrice(proddto.getGoods_cost());
				dto.setPrice(proddto.getGoods_cost());
				dto.setPrice_consumer(proddto.getGoods_consumer_price());
				dto.setIslimit(proddto.getIslimit());
				dto.setLimit_price(proddto.getLimit_price());
				dto.setIs_overseas(proddto.getIs_overseas());
				dto.setAdult(proddto.getAdult());
				dto.setIsreturn(proddto.getIsreturn());
				dto.setItype(proddto.getItype());
								
				// Replaced further down by the five Excel image columns.
				String[] img = new String[10];
				img[0] = proddto.getImg_path();
				img[1] = proddto.getImg_path1();
				img[2] = proddto.getImg_path2();
				img[3] = proddto.getImg_path3();
				img[4] = proddto.getImg_path4();
				img[5] = proddto.getImg_path5();
				img[6] = proddto.getImg_path6();
				img[7] = proddto.getImg_path7();
				img[8] = proddto.getImg_path8();
				img[9] = proddto.getImg_path9();
				dto.setImg(img);
				
				dto.setContent(proddto.getGoods_remarks());
				dto.setCert_type(proddto.getCert_type());
				dto.setCert(proddto.getCert());
				dto.setCert_no(proddto.getCertno());
				
				// A non-numeric code throws and aborts the import. Single digits are zero-padded,
				// e.g. "3" becomes "03" and "12" stays "12".
				int propcd = Integer.parseInt(proddto.getProp1_cd());
				String prop1_cd = "";
				if(propcd < 10)
					prop1_cd = "0" + propcd;
				else
					prop1_cd = String.valueOf(propcd);
				
				dto.setGosi_code(prop1_cd);
				dto.setGosi1(proddto.getProp_val1());
				dto.setGosi2(proddto.getProp_val2());
				dto.setGosi3(proddto.getProp_val3());
				dto.setGosi4(proddto.getProp_val4());
				dto.setGosi5(proddto.getProp_val5());
				dto.setGosi6(proddto.getProp_val6());
				dto.setGosi7(proddto.getProp_val7());
				dto.setGosi8(proddto.getProp_val8());
				dto.setGosi9(proddto.getProp_val9());
				dto.setGosi10(proddto.getProp_val10());
				dto.setGosi11(proddto.getProp_val11());
				dto.setGosi12(proddto.getProp_val12());
				dto.setGosi13(proddto.getProp_val13());
				dto.setGosi14(proddto.getProp_val14());
				dto.setGosi15(proddto.getProp_val15());
				dto.setGosi16(proddto.getProp_val16());
				dto.setGosi17(proddto.getProp_val17());
				dto.setGosi18(proddto.getProp_val18());
				dto.setGosi19(proddto.getProp_val19());
				dto.setGosi20(proddto.getProp_val20());
				dto.setGosi21(proddto.getProp_val21());
				dto.setGosi22(proddto.getProp_val22());
				dto.setPa_gmarket(proddto.getGmcategnm());
				dto.setDelivery_qty(proddto.getDelv_qty());
				dto.setUp_datetime(proddto.getModifyid());
				
				// From here the Excel cells override the stored values, and a blank cell also
				// overrides, replacing the stored value with an empty string.
				dto.setIcode(prodcd);
				dto.setIname(listTemp.get(3).toString());
				dto.setKeyword(listTemp.get(4).toString());
				String[] img1 = new String[5];
				int idx = 4;
				for (int i = 0; i < 5; i++) {
					idx++;
					// Excel columns 5 to 9 are images. A non-blank value without "http" is taken
					// as a local path and uploaded; URLs and blanks are kept as they are. A failed
					// upload leaves that slot as an empty string.
					if(!(listTemp.get(idx).toString().contains("http")) && !listTemp.get(idx).toString().equals("")){
						img1[i] = uploadImagetoFtp(listTemp.get(idx).toString(), prodcd, i + 1);
					}
					else
						img1[i] = listTemp.get(idx).toString();
					
				}
				
				dto.setImg(img1);
				
				dto.setContent(listTemp.get(10).toString());

				dto.setSelect_option(listTemp.get(11).toString());
				// Index 12 (Excel column 11) is not read. These columns replace the categories
				// parsed from the stored JSON above.
				dto.setEs_auction(listTemp.get(13).toString());
				dto.setEsm_auction(listTemp.get(14).toString());
				dto.setEs_gmarket(listTemp.get(15).toString());
				dto.setEsm_gmarket(listTemp.get(16).toString());

				dto.setEs_11st(listTemp.get(17).toString());
				dto.setEs_interpark(listTemp.get(18).toString());
				dto.setEs_storefarm(listTemp.get(19).toString());
				dto.setEs_coupang(listTemp.get(20).toString());
				dto.setEs_wemarket(listTemp.get(21).toString());
				dto.setEs_kakao(listTemp.get(22).toString());
				dto.setEs_tmon(listTemp.get(23).toString());
				dto.setEs_ssg(listTemp.get(24).toString());
				dto.setEs_lotteon(listTemp.get(25).toString());
				dto.setEs_melchi(listTemp.get(26).toString());
				dto.setEs_tossShopping(listTemp.get(27).toString());
				dto.setEs_alwayz(listTemp.get(28).toString());
				
				// 29 cells add the delivery amount, 30 cells also the return delivery amount; with
				// any other count the stored delivery cost stays.
				if(listTemp.size() == 30) {
					dto.setDelivery_amount(listTemp.get(29).toString().equals("") ? proddto.getDelv_cost() : listTemp.get(29).toString());
				}
				else if(listTemp.size() == 31) {
					dto.setDelivery_amount(listTemp.get(29).toString().equals("") ? proddto.getDelv_cost() : listTemp.get(29).toString());
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					// A blank or "0" delivery amount cell makes the return amount fall back to the
					// system default cost, whatever the last cell holds.
					dto.setR_delivery_amount(listTemp.get(29).toString() == null || listTemp.get(29).toString().equals("") || listTemp.get(29).toString().equals("0") ? systemconf.getDeliverycost() : listTemp.get(30).toString());
					
				}
				proditems.add(dto);
			}

			prodresult.items = proditems;
			Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
			resultProdList.put("1", prodresult);

			/*******************************************************
			 * 뷰어 설정
			 *******************************************************/

			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

			for (String key : resultProdList.keySet()) {
				datasource.addAll(resultProdList.get(key).items);
			}

			// The page size comes from the combo text; non-numeric text throws and lands in the
			// error dialog.
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
			// 설정된 페이지기준으로 페이지블럭을 만들어 화면에 셋팅한다.
			totalpage = totalList.size();

			// 분할된 페이지수를 콤보페이지에 설정한다.
			cb_paing.removeAll();
			for (int i = 0; i < totalpage; i++) {
				// Combo index i is labelled i + 1, matching the page keys of totalList.
				cb_paing.add(String.valueOf(i + 1), i);
			}

			cb_paing.select(0);
			MessageDialog.openInformation(ProductUpdateManagement.this.getShell(), TITLE,
					String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));

			gridTableViewer.setInput(totalList.get(1));
			allcount = totalList.get(1).size();
			countReset();
			grid.setAutoHeight(true);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(ProductUpdateManagement.this.getShell(), TITLE, e.getMessage());
		}

	}
	/**
	 * Returns the name reported by the upload manager, or an empty string if the upload throws.
	 */
	private String uploadImagetoFtp(String strImages,String icode, int seq) {
		String templatefilename = "";
		try {
			UnifiedUploadManager manager = new UnifiedUploadManager();
			templatefilename = manager.upload(Paths.get(strImages));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return templatefilename;
	}
	/**
	 * JSON binding target for one shop category entry. It is static so Jackson can build it
	 * without an outer instance, and its field names must match the JSON keys.
	 */
	private static class ShopCateItem {
		private String cid;
		private String shopcd;
		private String esm_auction;
		private String esm_gmarket;

		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getEsm_auction() {
			return esm_auction;
		}

		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}

		public String getEsm_gmarket() {
			return esm_gmarket;
		}

		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}

	}

	
	public List<ShopProductDto> datasource = null;
}
