package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopProductDialog extends CommandDialog implements IShopListener {
	
	public String TITLE = "상품상세";

	ShopProductDto dto;
	public Text txt_sellerProductCd; //판매자상품코드

	private Text txt_productNm;//상품명
	private Text txt_modelNm;//모델명
	private Text txt_brandNm;//브랜드명
	private Text txt_manufacturer;//제조사
	private Combo cb_tax;//과면구분
	private Text text_origin;
	private Text txt_account;
	private Text txt_keyword;
	private Text txt_salePrice;//판매가
	private Combo cb_deliveryType;//배송비구분
	private Text text_salesQt;
	private Text text_marketPrice;
	private Text txt_deliveryFee;//기본배송비
	private Text text_reDeliveryFee;//반품배송비

	private Text txt_prodstatus;

	ShopDetailDto selectShop = new ShopDetailDto();
	List<List<String>> responseCategory = new ArrayList<List<String>>();

	List<CategoryClassDto> shopApiLargeCategorys = new ArrayList<CategoryClassDto>();

	String categoryFullNm = "";
	String mainCategoryCode = "";

	List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<ShoppingMallCategoryDto>();

	List<List<String>> categoryInfoList = new ArrayList<List<String>>();

	List<ShopDetailDto> shopDtlList = new ArrayList<>();

	private SCombo<CategoryClassDto> scb_smallCategory;//기본분류코드

	private GridTableViewer gridTableViewer_category;

	
	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private SCombo<ShopDetailDto> scb_shopId;
	private Combo cb_EsmCategory1;
	private SCombo<CategoryClassDto> scb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private Text txt_goods_cost;
	List<String> optCnt = new ArrayList<String>();
	private List<String> strImages = new ArrayList<String>();
	private Text txt_expiredt;
	private Text txt_manufactureDate;

	

	private void setBasicSave() {
		try {
			// Edits go to a clone, so the dialog's dto stays untouched until the database confirms
			// the update below.
			ShopProductDto infoDto = dto.clone();

			infoDto.setStatus(txt_prodstatus.getText());
			infoDto.setGoods_nm(txt_productNm.getText().trim());
			infoDto.setModel_nm(txt_modelNm.getText().trim());
			infoDto.setBrand_nm(txt_brandNm.getText().trim());
			
			infoDto.setCompayny_goods_cd(txt_sellerProductCd.getText().trim());
			infoDto.setGoods_search(txt_keyword.getText());
			infoDto.setMaker(txt_manufacturer.getText().trim());
			infoDto.setOrigin(text_origin.getText().trim());
			infoDto.setPartner_id(txt_account.getText().trim());
			infoDto.setTax_yn(String.valueOf(cb_tax.getSelectionIndex()));
			infoDto.setMake_dm(txt_manufactureDate.getText());
			infoDto.setExpire_dm(txt_expiredt.getText());
			// 배송구분 Combo
			switch (cb_deliveryType.getItem(cb_deliveryType.getSelectionIndex())) {
			case "유료":
				infoDto.setDelv_type("0");
				break;
			case "무료":
				infoDto.setDelv_type("1");
				break;
			case "착불":
				infoDto.setDelv_type("2");
				break;
			case "수량별":
				infoDto.setDelv_type("3");
				break;
			}
			// Blank fee and price fields are saved as "0" rather than as empty strings.
			infoDto.setDelv_cost(txt_deliveryFee.getText().trim().equals("") ? "0" : txt_deliveryFee.getText().trim());
			infoDto.setDelv_r_cost(
					text_reDeliveryFee.getText().trim().equals("") ? "0" : text_reDeliveryFee.getText().trim());

			
			infoDto.setGoods_cost(txt_goods_cost.getText().trim().equals("")?"0":txt_goods_cost.getText().trim());	
			
			 // == 가격수정
			infoDto.setGoods_price(txt_salePrice.getText().trim().equals("") ? "0" : txt_salePrice.getText().trim());
			infoDto.setMarket_price(txt_salePrice.getText().trim().equals("") ? "0" : txt_salePrice.getText().trim());
			infoDto.setGoods_consumer_price(
					text_marketPrice.getText().trim().equals("") ? "0" : text_marketPrice.getText().trim());
			
			infoDto.setDescrition(text_salesQt.getText());
			
			// == 가격수정 끝

			for (int i = 0; i < strImages.size(); i++) {
				if (strImages.get(i).contains("http") || strImages.get(i).equals("")) {
					continue;
				}
				String img = ShopCommon.downloadImgFileJPG(strImages.get(i).toString(), 600, 600, infoDto, i);

				Path sourceDirectory = Paths.get(img);
				Path targetDirectory = Paths.get(ShopCommon.getImgPathLocalThumnail() + "/" + sourceDirectory.getFileName());

				try {
					// REPLACE_EXISTING lets the same image be saved again without the copy failing
					// on an existing file.
					Files.copy(sourceDirectory, targetDirectory, StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					System.out.println(e.toString());
				}
				strImages.set(i, targetDirectory.toString());
			}

			// Only the first ten list entries are stored, in slots img_path to img_path9. A slot
			// with no entry is saved as "".
			infoDto.setImg_path (strImages.size()  <  1 ? "":strImages.get(0));
			infoDto.setImg_path1(strImages.size()  <  2 ? "":strImages.get(1));
			infoDto.setImg_path2(strImages.size()  <  3 ? "":strImages.get(2));
			infoDto.setImg_path3(strImages.size()  <  4 ? "":strImages.get(3));
			infoDto.setImg_path4(strImages.size()  <  5 ? "":strImages.get(4));
			infoDto.setImg_path5(strImages.size()  <  6 ? "":strImages.get(5));
			infoDto.setImg_path6(strImages.size()  <  7 ? "":strImages.get(6));
			infoDto.setImg_path7(strImages.size()  <  8 ? "":strImages.get(7));
			infoDto.setImg_path8(strImages.size()  <  9 ? "":strImages.get(8));
			infoDto.setImg_path9(strImages.size()  < 10 ? "":strImages.get(9));
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			// Only exactly one updated row counts as success. Only then does the saved clone
			// become the dialog's dto.
			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void existProductCode() {
		try {

			// The code is checked against product codes first and then against option codes. The
			// first match reports and returns, so the second query runs only when there are no
			// product matches.
			long prodCnt = (Long) ShopProductDao.get().getProdInfoExistYn(txt_sellerProductCd.getText());

			if (prodCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품 코드가 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}

			long optCnt = (Long) ShopProductDao.get().getOptInfoExistYn(txt_sellerProductCd.getText());

			if (optCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션 상품 코드와 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}

			if (prodCnt == 0 && optCnt == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "사용가능한 상품코드 입니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setFreeDelivery() {
		// Index 1 is the second delivery-type item. Choosing it forces the base fee to 0.
		if (cb_deliveryType.getSelectionIndex() == 1) {
			txt_deliveryFee.setText("0");
		}
	}
	
	/**
	 * Centimetres to inches using a factor of 0.39, so 10 becomes about 3.9. Text that is blank or
	 * not numeric makes parseFloat throw NumberFormatException, and it is not caught here.
	 */
	protected void sizeconversion(Text fromtext, Text totext) {
		float cm = Float.parseFloat(fromtext.getText());
		float in = (float) 0.39;
		float total = cm*in;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Inches to centimetres using 2.54, so 10 becomes about 25.4.
	 */
	protected void sizeconversion1(Text fromtext, Text totext) {
		float cm = (float) 2.54;
		float in = Float.parseFloat(fromtext.getText());
		float total = cm*in;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Kilograms to pounds using 2.2, so 10 becomes about 22.
	 */
	protected void weightconversion(Text fromtext, Text totext) {
		float lb = (float) 2.2;
		float kg = Float.parseFloat(fromtext.getText());
		float total = kg*lb;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Pounds to kilograms using 0.45, so 10 becomes about 4.5.
	 */
	protected void weightconversion1(Text fromtext, Text totext) {
		float lb = Float.parseFloat(fromtext.getText());
		float kg = (float) 0.45;
		float total = kg*lb;
		totext.setText(String.valueOf(total));
	}

	private void getCategoryMappingInfo() {
		try {
			// When the product has no standard category yet, the selected small category is used.
			// Its id, full name and shop category info are written back into dto.
			if (dto.getClass_nm1().equals("")) {
				categoryFullNm = scb_smallCategory.getSelectionValue().getFull_name();
			} else {
				categoryFullNm = dto.getClass_nm1();
			}

			// The grid is emptied first, so a failed lookup leaves no rows from the previous
			// category.
			gridTableViewer_category.setInput(new ArrayList<List<String>>());

			categoryInfoList = new ArrayList<List<String>>();

			CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);

			if (dto.getClass_nm1().equals("")) {
				dto.setClass_cd3(categoryDto.getId());
				dto.setClass_nm1(categoryDto.getFull_name());
				dto.setShop_cid_info(categoryDto.getShopcate());
			}

			for (ShopDetailDto shopdtl : shopDtlList) {
				// 순서: 쇼핑몰명, ID, 별칭, 쇼핑몰카테고리코드, 쇼핑몰카테고리, 표준코드, 표준카테고리, 쇼핑몰코드
				List<String> categoryInfo = new ArrayList<String>();

				ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(),
						shopdtl.getShopcd());

				// A row is added only for shops that have a category mapping. If the shop category
				// itself is missing, the four category columns are left blank but the row keeps
				// eight columns with the shop code last.
				if (shopCateItem != null) {

					ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(),
							shopCateItem.getCid());

					if (shopCategory != null) {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add(shopCateItem.getCid());
						categoryInfo.add(shopCategory.getShopCateNm());
						categoryInfo.add(shopCategory.getEsmCode());
						categoryInfo.add(shopCategory.getEsmShopCateNm());
						categoryInfo.add(shopdtl.getShopcd());
					} else {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add(shopdtl.getShopcd());
					}
					categoryInfoList.add(categoryInfo);
				}
			}
			gridTableViewer_category.setInput(categoryInfoList);

			// This is set only after every lookup succeeds. Any exception keeps the old value and
			// shows the error message instead.
			mainCategoryCode = categoryDto.getId();
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
		}
	}
	
	private void setCategoryEnable() {
		// The five ESM category combos are enabled only for these two shop names.
		if(cb_shopNm.getText().equals("ESM옥션 2.0")||cb_shopNm.getText().equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}

	private void setShoppingMallLargeCategory() {
		Map<String, String> shopCategoryMap = new HashMap<String, String>();

		try {
			shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));

			for (int i = 0; i < shopCategoryList.size(); i++) {
				// Each large category is the text before the first '>'; a name without '>' is used
				// whole. The map removes duplicates, and HashMap ordering leaves the combo order
				// unspecified.
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");

				shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
			}

			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream()
					.map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());
			scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void getShopId() {
		String shopName = cb_shopNm.getText();
		try {
			// Lists only the accounts of the shop named in the combo, labelled by nickname.
			List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
			List<SCodeItem> shopIdList = shopNmList.stream().map(p -> new SCodeItem(p.getNicknm1(),p)).collect(Collectors.toList());
			scb_shopId.setDataSource(shopIdList, "쇼핑몰 ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void getShopLargeCategory() {
		try {
			selectShop = scb_shopId.getSelectionValue();
			String shopcd = selectShop.getShopcd();
			
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				
				// The account is matched by both shop code and shopping id, since one shop can
				// have several accounts.
				ShopDetailDto shopDetailDto = shopDtlList.stream().filter(p -> p.getShopcd().equals(shopcd))
						.filter(p -> p.getShoppingid().equals(selectShop.getShoppingid())).findAny().orElseGet(() -> null);

				//api 가 없이 esm 예정인 쇼핑몰
				if (shopDetailDto.getApikey() == null || shopDetailDto.getApikey().equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESMLargeCategory();
					}else {
						getLargeCategoryContext();
					}
				} else {
					//api 를 이용한 쇼핑몰 Api
					if (shopcd.equals("shop0003") || shopcd.equals("shop00031") ||shopcd.equals("shop0075")) {
						getLargeCategoryApi1(shopcd, shopDetailDto.getApikey(), shopDetailDto.getAuthkey1(),
								shopDetailDto.getAuthkey2());
					} else if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESMLargeCategory();
					} else if (shopcd.equals("shop0411") || shopcd.equals("shop0372") || shopcd.equals("shop0273")) {
						getLargeCategoryContext();
					} else {
						//api를 이용한 쇼핑몰 db화
						getLargeCategoryContext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private void getLargeCategoryApi1(String shopcd, String apikey, String authkey1, String authkey2) {
		// Two shop codes need only the API key. Any other code passed here also needs both auth
		// keys.
		if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			responseCategory = ShoppingMallDao.get().getLargeCategory(apikey);
		} else {
			responseCategory = ShoppingMallDao.get().getCoupangCategory(apikey, authkey1, authkey2);
		}

		// Each row is read as [level, name, id]. Rows are sorted by the level text as a string,
		// and only level "1" rows become large categories.
		Collections.sort(responseCategory, Comparator.comparing(e -> e.get(0)));

		List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("1"))
				.collect(Collectors.toList());

		// Cleared first, so the combo never mixes categories from a previously selected shop.
		shopApiLargeCategorys.clear();
		for (int i = 0; i < categorys.size(); i++) {
			CategoryClassDto shopLargeCategory = new CategoryClassDto();

			shopLargeCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
			shopLargeCategory.setName(categorys.get(i).get(1));
			shopLargeCategory.setId(categorys.get(i).get(2));

			shopApiLargeCategorys.add(shopLargeCategory);
		}
		scb_largeCategory2.setDataSource(getSCodeItemList(shopApiLargeCategorys), "-- 대분류 선택 --");
	}
	
	
	private void getESMLargeCategory() {
		try {
				List<CategoryClassDto> categorys = getESMCategoryContext("6", null);
				
				scb_EsmCategory1.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
				
			} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	
	private void getLargeCategoryContext() {
			try {
						List<CategoryClassDto> categorys = getCategoryContext("1", null);

						scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
						
					} catch (Exception e) {
					e.printStackTrace();
				}
	} 
	
	private List<SCodeItem> LargeCategoryEsmCache = new ArrayList<SCodeItem>();
	}
