package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.TimeUtils;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.Yd.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Product detail dialog. Each save method edits a clone of dto and assigns the clone back to dto
 * only when the update reports exactly one row, so the in-memory product keeps matching what was
 * last saved.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	ShopProductDto dto;

	public Text txt_sellerProductCd;
	String mainCategoryCode = "";
	List<List<String>> categoryInfoList = new ArrayList<List<String>>();

	private Button btn_noneOption;
	public Button btn_useOption;
	
	private Text txt_optName1;
	private Text txt_optName2;
	public Grid grid_option;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;

	
	public Grid grid_addOption;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;

	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<String, ProductDtlDescDto>();

	
	private Text text_html;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;

	private SCombo<NoticeInfoDto> scb_ification;

	private Composite composite_itemInfoNeceCon;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Text text_22;
	private Text txt_cert_agency;
	private Text txt_certno;
	private Text text_25;
	private ShopCombo scb_cert;
	private ShopCombo scb_exemptiontype;
	private Text text_9;
	private Text text_10;

	private void setItemInfoSave() {
		try {
			ShopProductDto infoDto = dto.clone();
			infoDto.setProp1_cd(scb_ification.getSelectionValue().getAttrcd());

			// Text children are taken in child order and matched by simple class name. Position n
			// fills prop_val(n+1), so reordering the controls in the composite changes which value
			// is saved where.
			List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
			.filter(p -> p.getClass().getSimpleName().equals("Text"))
			.collect(Collectors.toList());

			// If there are fewer than 28 Text fields, the remaining prop values are saved as "".
			// Fields beyond the 28th are ignored.
			infoDto.setProp_val1(textList.size() > 0 ? ((Text) textList.get(0)).getText() : "");
			infoDto.setProp_val2(textList.size() > 1 ? ((Text) textList.get(1)).getText() : "");
			infoDto.setProp_val3(textList.size() > 2 ? ((Text) textList.get(2)).getText() : "");
			infoDto.setProp_val4(textList.size() > 3 ? ((Text) textList.get(3)).getText() : "");
			infoDto.setProp_val5(textList.size() > 4 ? ((Text) textList.get(4)).getText() : "");
			infoDto.setProp_val6(textList.size() > 5 ? ((Text) textList.get(5)).getText() : "");
			infoDto.setProp_val7(textList.size() > 6 ? ((Text) textList.get(6)).getText() : "");
			infoDto.setProp_val8(textList.size() > 7 ? ((Text) textList.get(7)).getText() : "");
			infoDto.setProp_val9(textList.size() > 8 ? ((Text) textList.get(8)).getText() : "");
			infoDto.setProp_val10(textList.size() > 9 ? ((Text) textList.get(9)).getText() : "");
			infoDto.setProp_val11(textList.size() > 10 ? ((Text) textList.get(10)).getText() : "");
			infoDto.setProp_val12(textList.size() > 11 ? ((Text) textList.get(11)).getText() : "");
			infoDto.setProp_val13(textList.size() > 12 ? ((Text) textList.get(12)).getText() : "");
			infoDto.setProp_val14(textList.size() > 13 ? ((Text) textList.get(13)).getText() : "");
			infoDto.setProp_val15(textList.size() > 14 ? ((Text) textList.get(14)).getText() : "");
			infoDto.setProp_val16(textList.size() > 15 ? ((Text) textList.get(15)).getText() : "");
			infoDto.setProp_val17(textList.size() > 16 ? ((Text) textList.get(16)).getText() : "");
			infoDto.setProp_val18(textList.size() > 17 ? ((Text) textList.get(17)).getText() : "");
			infoDto.setProp_val19(textList.size() > 18 ? ((Text) textList.get(18)).getText() : "");
			infoDto.setProp_val20(textList.size() > 19 ? ((Text) textList.get(19)).getText() : "");
			infoDto.setProp_val21(textList.size() > 20 ? ((Text) textList.get(20)).getText() : "");
			infoDto.setProp_val22(textList.size() > 21 ? ((Text) textList.get(21)).getText() : "");
			infoDto.setProp_val23(textList.size() > 22 ? ((Text) textList.get(22)).getText() : "");
			infoDto.setProp_val24(textList.size() > 23 ? ((Text) textList.get(23)).getText() : "");
			infoDto.setProp_val25(textList.size() > 24 ? ((Text) textList.get(24)).getText() : "");
			infoDto.setProp_val26(textList.size() > 25 ? ((Text) textList.get(25)).getText() : "");
			infoDto.setProp_val27(textList.size() > 26 ? ((Text) textList.get(26)).getText() : "");
			infoDto.setProp_val28(textList.size() > 27 ? ((Text) textList.get(27)).getText() : "");
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			// On any count other than 1, dto keeps its previous value and only a message is shown.
			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			// The exception is only printed. The user gets no message and dto is left as it was.
			e.printStackTrace();
		}
	}

	private void setCertSave() {
		try {
			ShopProductDto infoDto = dto.clone();

			// Only the first selected radio applies. Only the third button copies the certificate
			// fields. The other choices change cert_type alone and keep the cloned values.
			if (btnRadioButton_4.getSelection()) {
				infoDto.setCert_type("0");
			} else if (btnRadioButton_5.getSelection()) {
				infoDto.setCert_type("2");
			} else if (btnRadioButton_6.getSelection()) {
				infoDto.setCert_type("1");
				infoDto.setCert_agency(txt_cert_agency.getText());
				infoDto.setCertmodel(text_22.getText());
				infoDto.setCertname(text_25.getText());
				infoDto.setExemptiontype(scb_exemptiontype.getSelectionValue());
				infoDto.setCertdate(text_9.getText());
				infoDto.setIssuedate(text_9.getText());
				infoDto.setCert(scb_cert.getSelectionValue());
				infoDto.setCertno(txt_certno.getText());
				infoDto.setAvlst_dm(text_9.getText());
				infoDto.setAvled_dm(text_10.getText());
			} 
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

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

	private void setModelSave() {
		
	}

	
	private void setDescSave() {
		try {
			ShopProductDto infoDto = dto.clone();

			// The description fields are copied only when descSaveMap holds a "shopB" entry.
			// Otherwise the clone is saved unchanged.
			if (descSaveMap.get("shopB") != null) {
				infoDto.setGoods_remarks(text_html.getText());
				infoDto.setGoods_remarks2(text_prmtHtml.getText());
				infoDto.setGoods_remarks3(prmtDesc_browser.getText());
			}
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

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

	private void setbtnkorMarketSave() {
		try {
			this.dto.clone();

			// Add-option rows are replaced as a whole. They are deleted first, then rebuilt from
			// the grid with 1-based skuseq. An empty grid only deletes.
			if(grid_addOption.getItems().length > 0) {
				ShopProductDao.get().deleteShopaddprodinfo(this.dto.getProdseq());
				List<ShopAddProdInfoDto> addOptDtoList = new ArrayList<>();
				
				for(int i=0; i<grid_addOption.getItems().length; i++) {
					ShopAddProdInfoDto addOptDto = new ShopAddProdInfoDto();
					addOptDto.setProdseq(Integer.parseInt(this.dto.getProdseq()));
					addOptDto.setSkuseq(i+1);
					addOptDto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
					addOptDto.setCompayny_goods_cd(txt_sellerProductCd.getText());
					addOptDto.setUser_code(grid_addOption.getItem(i).getText(8));
					addOptDto.setProd_type1(gridColumn1_type1.getText());
					addOptDto.setProd_val1(grid_addOption.getItem(i).getText(1));
					addOptDto.setProd_type2(gridColumn1_type2.getText());
					addOptDto.setProd_val2(grid_addOption.getItem(i).getText(2));
					// Column 3 is the amount and column 4 the count. Both must parse as integers,
					// or the exception ends the save after the delete above.
					addOptDto.setProd_amt(Integer.parseInt(grid_addOption.getItem(i).getText(3)));
					addOptDto.setProd_cnt(Integer.parseInt(grid_addOption.getItem(i).getText(4)));
					addOptDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
					addOptDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
					addOptDtoList.add(addOptDto);
				}
				
				ShopProductDao.get().insertAddProdInfo(addOptDtoList);
			} else {
				ShopProductDao.get().deleteShopaddprodinfo(this.dto.getProdseq());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setOptionSave() {
		try {
			ShopProductDto infoDto = dto.clone();


			// With no options selected, select_option is "", optionYN is "00" and the first option
			// name is "단품". A header left at its placeholder is treated the same way: type1
			// becomes "단품" and type2 becomes "".
			infoDto.setSelect_option(btn_noneOption.getSelection() ? "" : getStringOption());
			infoDto.setOptionYN(btn_noneOption.getSelection() ? "00" : "01");
			infoDto.setChar_1_nm(btn_noneOption.getSelection() ? "단품" : (gridColumn_type1.getText().equals("타입1") ? "단품" : gridColumn_type1.getText()));
			infoDto.setChar_1_val(btn_noneOption.getSelection() ? "" : txt_optName1.getText().trim());
			infoDto.setChar_2_nm(btn_noneOption.getSelection() ? "" : (gridColumn_type2.getText().equals("타입2") ? "" : gridColumn_type2.getText()));
			infoDto.setChar_2_val(btn_noneOption.getSelection() ? "" : txt_optName2.getText().trim());


			// 옵션정보를 저장한다.
			if(btn_useOption.getSelection() == true) {
				// Existing option rows for this prodseq are deleted before the grid is reinserted.
				// If parseInt throws on a cell below, the catch ends the method after the delete
				// and before the insert.
				ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(dto.getProdseq()));
				List<ShopOptProdInfoDto> optionList = new ArrayList<ShopOptProdInfoDto>();

				for(int i=0; i<grid_option.getItems().length; i++) {
					ShopOptProdInfoDto optDto = new ShopOptProdInfoDto();
					optDto.setProdseq(Integer.parseInt(dto.getProdseq()));
					optDto.setSkuseq(i+1);
					optDto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
					optDto.setProdcd(this.txt_sellerProductCd.getText());
					
					// A blank code in column 9 falls back to the seller code plus "-" plus the
					// zero-based row index. For seller code "ABC", the first row gets "ABC-0"
					// while its skuseq is 1.
					optDto.setOptprodcd(grid_option.getItem(i).getText(9).equals("") ? this.txt_sellerProductCd.getText().concat("-").concat(Integer.toString(i)) : grid_option.getItem(i).getText(9));
					optDto.setOptea(0);
					optDto.setOptsale("");
					// A check in column 7 marks the option sold out ("Y") and sets its stock to 0.
					// Otherwise the stock is the column 5 value.
					optDto.setOptsaleout(grid_option.getItem(i).getChecked(7) ? "Y" : "N");
					optDto.setOptnotuse("");
					optDto.setOptsafestock(Integer.parseInt(grid_option.getItem(i).getText(5)));
					optDto.setOptvertstock(grid_option.getItem(i).getChecked(7) ? 0 : Integer.parseInt(grid_option.getItem(i).getText(5)));
					optDto.setOptaddamt(Integer.parseInt(grid_option.getItem(i).getText(4)));
					optDto.setLimit_price(0);
					optDto.setOptdelyn("");
					optDto.setBarcode(grid_option.getItem(i).getText(8));
					optDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
					optDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
					optDto.setModifydt("");
					optDto.setModifyid("");
					
					// The header texts set the option depth. A header still showing its
					// placeholder ("타입3", "타입2") counts as unused. Type3 is checked first, so a
					// renamed type3 header always produces three ":"-joined parts, for example
					// "A:B:C".
					if (!gridColumn_type3.getText().equals("타입3")) {
						optDto.setOptprodnm(gridColumn_type1.getText().concat(":").concat(gridColumn_type2.getText()).concat(":").concat(gridColumn_type3.getText()));
						optDto.setOptspecdes(grid_option.getItem(i).getText(1).concat(":").concat(grid_option.getItem(i).getText(2)).concat(":").concat(grid_option.getItem(i).getText(3)));
					}
					else if (!gridColumn_type2.getText().equals("타입2")) {
						optDto.setOptprodnm(gridColumn_type1.getText().concat(":").concat(gridColumn_type2.getText()));
						optDto.setOptspecdes(grid_option.getItem(i).getText(1).concat(":").concat(grid_option.getItem(i).getText(2)));
					}
					else {
						optDto.setOptprodnm(gridColumn_type1.getText());
						optDto.setOptspecdes(grid_option.getItem(i).getText(1));
					}
					
					optionList.add(optDto);
				}

				ShopProductDao.get().insertOptProdInfo(optionList, this.txt_sellerProductCd.getText(), Integer.parseInt(dto.getProdseq()));
			} else {
				ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(dto.getProdseq()));
			}				

			// The product row is updated after the option rows are rewritten, so the option rows
			// stay changed even when this update does not return 1.
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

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


	private void setCategSave() {
		try {
			ShopProductDto infoDto = dto.clone();
			infoDto.setShop_cid_info(getCategoryJson());
			// class_cd3 and shopcatno both take mainCategoryCode. This is "" if no main category
			// was set.
			infoDto.setClass_cd3(mainCategoryCode);
			infoDto.setShopcatno(mainCategoryCode);
			
			// g카테고리에 대한 인포를 가져온다.
			String gmarketCatNm = categoryInfoList.stream()
			.filter(p -> p.get(7).equals("shop0068"))
			.map(p -> p.get(4)).findAny().orElseGet(() -> "");
			// This takes the column 4 value of any category row whose column 7 is "shop0068", or
			// "" when there is none. Every row needs at least eight entries for get(7).
			infoDto.setGmcategnm(gmarketCatNm);
			
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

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


}
