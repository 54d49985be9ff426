package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener {
	private ShopOrderMstDto shopOrderMstDto;
	String status; 
	
	private String shopSeq;
	private String shoppingId;
	private ShopProductGsShopAdditionDto gsDto;
	private String shopcd;
	private String shopId;
	private Text txt_title;
	private Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btn_useAdditionalDisplayStore;
	private ShopCombo scb_displayStoreGroup;
	private ShopCombo scb_displayStoreLarge;
	private ShopCombo scb_displayStoreMiddle;
	private Text txt_displayStoreName;
	private Text txt_displayStoreNo;
	private Combo cb_md1;
	private ShopCombo scb_md1;
	private Combo cb_md2;
	private ShopCombo scb_md2;
	private Text txt_brand;
	private Combo cb_brand;
	private ShopCombo scb_brand;
	private Button btn_imgOneOnOne;
	private Text txt_packageQuanity;
	private Text txt_manufacturer;
	private Button btn_taxable;
	private Button btn_txtFree;
	private Text txt_commision;
	private Text txt_weight;
	private ShopCombo scb_weightUnit;
	private Button btn_optionDisplayList;
	private Combo cb_hasExtraPriceOption;
	private Text txt_orderableQty;
	private Text txt_stockAlertQty;
	private Button btn_paraImPrdN;
	private Button btn_adultChkN;
	private Button btn_safetyCertChkN;
	private Text txt_suppNotifyText;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	private Combo cb_deliveryCompany;
	private ShopCombo scb_deliveryCompany;
	private Button btn_cvsRetFlagY;
	private Text txt_deliveryFee;
	private Button btn_addDeliveryAmonutN;
	private Button btn_free;
	private Button btn_deliveryFeeExemptionN;
	private Text txt_deliveryFeeExemptionPrice;
	private Button btn_returnFeeN;
	private Text txt_returnFee;
	private Button btn_exchangeFeeN;
	private Text txt_exchangeFee;
	private Button btn_jejuAndIslandsMountainsN;
	private Button btn_jejuShippingY;
	private Button btn_jejuAddDeliveryFeeN;
	private Text txt_jejuAddDeliveryFee;
	private Button btn_jejuAddReturnFeeN;
	private Text txt_jejuAddReturnFee;
	private Button btn_jejuAddExchangeFeeN;
	private Text txt_jejuAddExchangeFee;
	private Button btn_islandsMountainsShippingY;
	private Button btn_islandsMountainsAddDeliveryFeeN;
	private Text txt_islandsMountainsAddDeliveryFee;
	private Button btn_islandsMountainsAddReturnFeeN;
	private Text txt_islandsMountainsAddReturnFee;
	private Button btn_islandsMountainsAddExchangeFeeN;
	private Text txt_islandsMountainsAddExchangeFee;
	private Button btn_refundAfterInspection;
	private Combo cb_shippingOriginCode;
	private ShopCombo scb_shippingOriginCode;
	private Combo cb_returnAddressCode;
	private ShopCombo scb_returnAddressCode;
	private Button btn_available;
	private Button btn_sameProductOnly;
	private Combo cb_weightCode;
	private ShopCombo scb_weightCode;
	private Combo cb_lengthCode;
	private ShopCombo scb_lengthCode;
	private ShopCombo scb_standardShippingDate;
	private ShopCombo scb_sameDayShippingCutoffTime;
	private Button btnCollectApplicationY;
	private ShopCombo scb_collectApplication1;
	private Button btnTitleY;
	private Button btnTitleN;
	private ShopCombo scb_prodnmoutput;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Button btn_mirrorImgYN;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private ShopCombo scb_proddetailoutput;
	private final Shell shell = getShell();
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
	
	/**
	 * Checks run top to bottom and stop at the first failure. That failure shows a message,
	 * focuses the offending control and returns, so the dialog stays open. The dialog closes only
	 * when the DAO call returns non-zero.
	 */
	@Override
	protected void okPressed() {
		try {
			if(txt_title.getText().trim().length() == 0) {
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 이름을 입력하세요.");
				txt_title.setFocus();
				return; 
			}
			
			// With category use on, a category must already be chosen, which means catDto holds a
			// non-empty shopcatno.
			if(btn_isCategY.getSelection() && catDto.getShopcatno().isEmpty()) {
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 상품분류(카테고리) 사용 시, 카테고리를 선택 후 저장 버튼 누르고 하세요.");
				btn_isCategY.setFocus();
				return;
			}
			
			// With display store use on, a store number must already have been filled in.
			if(btn_useAdditionalDisplayStore.getSelection() && txt_displayStoreNo.getText().isEmpty()){
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 진열매장 사용 시, Y로 시작하는 진열매장 선택 바랍니다.");
				btn_useAdditionalDisplayStore.setFocus();
				return;				
			}
			
			// Index 0 counts as no selection, so each required combo must keep a placeholder as
			// its first item.
			if (cb_md1.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] MD종류를 선택해주세요.");
				cb_md1.setFocus();
				return;
			}
				 
			if (cb_md2.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 담당MD를 선택해주세요.");
				cb_md2.setFocus();
				return;
			}
			
			if(cb_brand.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 브랜드 검색 후 브랜드를 선택해주세요.");
				cb_brand.setFocus();
				return;
			}
			
			if(txt_commision.getText().trim().length() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 지에스샵 수수료를 정해서 선택해주세요.");
				txt_commision.setFocus();
				return;
			}			
			
			if (cb_deliveryCompany.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 택배사를 하나 선택해주세요.");
				cb_deliveryCompany.setFocus();
				return;
			}
				 
			if (cb_shippingOriginCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 출고지를 하나 선택해주세요.");
				cb_shippingOriginCode.setFocus();
				return;
			}
				 
			if (cb_returnAddressCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 반송지를 하나 선택해주세요.");
				cb_returnAddressCode.setFocus();
				return;
			}
				 
			if (cb_weightCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 무게를 하나 선택해주세요.");
				cb_weightCode.setFocus();
				return;
			}
				 
			if (cb_lengthCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 길이를 하나 선택해주세요.");
				cb_lengthCode.setFocus();
				return;
			}
				 
			// Only exact empty strings are rejected here, so a field holding only spaces passes.
			if (btn_changesize.getSelection()) {
				if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") ||
						txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
		    
			// The left and right HTML fragments must both be present whenever their checkbox is
			// on. The same rule applies to product code and product name below.
			if (btn_detailkeyword.getSelection()) {
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}
			
			if (btn_detailproductcode.getSelection()) {
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}
			
			if (btn_detailproductname.getSelection()) {
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}

			
			ShopProductGsShopAdditionDto dto = new ShopProductGsShopAdditionDto();
			dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			dto.setShopcd(shopcd);
			
			// 상품등록에서 복사할때는 기존의 시퀀스, 계정id가 넘어와야 한다.
			if(status!=null && status.equals("copy")) {
				if( shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				} else {
					dto.setShopseq(shopOrderMstDto.getShopseq());
					dto.setShopid(this.shopId);
				}
			} else {
				dto.setShopseq(shopOrderMstDto.getShopseq()); 
				dto.setShopid(this.shopId);
			} 			
			
			dto.setTitle(txt_title.getText());
			dto.setUseAdditionalCategory	(btn_isCategY.getSelection() ? "Y" : "N");
			// Category codes are written only when category use is on. Otherwise they stay at
			// whatever the new DTO holds.
			if(btn_isCategY.getSelection()) {
				dto.setLagcatcd(catDto.getShoplagcatcd());
				dto.setMidcatcd(catDto.getShopmidcatcd());
				dto.setSmlcatcd(catDto.getShopsmlcatcd());
				dto.setDetcatcd(catDto.getShopdetcatcd());
				dto.setShopcatno(catDto.getShopcatno());
				dto.setShopcatsitenm(catDto.getShopcatsitenm());
			}					
			dto.setUseAdditionalDisplayStore(btn_useAdditionalDisplayStore.getSelection() ? "Y" : "N");	
			dto.setDisplayStoreGroup (scb_displayStoreGroup.getSelectionValue());
			dto.setDisplayStoreLarge (scb_displayStoreLarge.getSelectionValue());
			dto.setDisplayStoreMid(scb_displayStoreMiddle.getSelectionValue());
			dto.setDisplayStoreSmall(scb_displayStoreMiddle.getSelectionValue());
			dto.setDisplayStoreDetail(scb_displayStoreMiddle.getSelectionValue());
			dto.setDisplayStoreNo(txt_displayStoreNo.getText());
			dto.setDisplayStoreName(txt_displayStoreName.getText());
			dto.setMdGubunId(scb_md1.getSelectionValue());
			dto.setMdId(scb_md2.getSelectionValue());
			 
			dto.setBrandSearchText		(txt_brand.getText());
			dto.setBrandId				(scb_brand.getSelectionValue());
			dto.setBrandName			(cb_brand.getText());
			
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			// The 1:1 and 3:4 flags are always opposite, so exactly one of them is "Y".
			dto.setImgThreeOnFour(btn_imgOneOnOne.getSelection() ? "N" : "Y");			
			// Every character that is not a digit is stripped before parsing. For example,
			// "1,200원" becomes 1200 and "-5" becomes 5. Empty input gives 0.
			dto.setPackageQuantity		(parseIntSafe(txt_packageQuanity.getText()));
			dto.setManufacturer			(txt_manufacturer.getText());
					
			// Taxable takes priority and gives "02". The tax-free button gives "01". When neither
			// is selected the value is "03".
			dto.setVatType(						
					 btn_taxable			.getSelection() ? "02" : 
					(btn_txtFree		.getSelection() ? "01" : "03"));
					
			// Parsed from the raw text, with only blank input mapped to 0. Text such as "3%"
			// throws NumberFormatException, which the outer catch reports, and nothing is saved.
			dto.setCommdc(			(float)Float.parseFloat(txt_commdiscount	.getText().trim().length() == 0 ? "0" : txt_commdiscount	.getText() ));														
			dto.setWeight				(parseIntSafe(txt_weight.getText()));
			dto.setWeightUnit			(scb_weightUnit				.getSelectionValue());	
			dto.setOptionDisplayType	(btn_optionDisplayList.getSelection()? "L" : "C");
			// The code is "0" followed by the selection index, so index 2 gives "02". It stays two
			// digits only for indexes 0 to 9.
			dto.setHasExtraPriceOption	("0" + cb_hasExtraPriceOption.getSelectionIndex());
			dto.setOrderableQty			(parseIntSafe(txt_orderableQty.getText()));
			dto.setStockAlertQty		(parseIntSafe(txt_stockAlertQty.getText()));		
	
			// These flags are inverted. Only a selected N button gives "N", and every other state
			// gives "Y".
			dto.setParaImPrdYn			(btn_paraImPrdN				.getSelection() ? "N" : "Y");
			dto.setAdultChkYn			(btn_adultChkN				.getSelection() ? "N" : "Y");
			dto.setSafetyCertChkYn		(btn_safetyCertChkN			.getSelection() ? "N" : "Y");	
			dto.setSuppNotifyText		(txt_suppNotifyText.getText());

			// Same rule as the fee discount above: a blank field means 0 and any other non-numeric
			// text aborts the save.
			dto.setSellerdc((float)Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			dto.setDcrate((float)Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			dto.setFlatdc((float)Float.parseFloat(txt_flatdiscount.getText().trim().length() == 0 ? "0" : txt_flatdiscount.getText()));
			dto.setMargindc((float)Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			
			//배송방법 기본 값
			dto.setDeliveryType("30");
			//수집유형 기본 값
			dto.setCollectType("3");
			
			dto.setDeliveryCompany(scb_deliveryCompany.getSelectionValue());
			
			dto.setCvsRetFalg(btn_cvsRetFlagY.getSelection() ? "Y" : "N");
			
			dto.setDeliveryFee(parseIntSafe(txt_deliveryFee.getText()));
			
			dto.setAddDeliveryCostYN(btn_addDeliveryAmonutN.getSelection() ? "N" : "Y");
			
			// Free delivery gives "NN" and anything else gives "YN".
			dto.setDeliveryFeeType(btn_free.getSelection() ? "NN" : "YN");
			
			dto.setDeliveryFeeExemptionYN(btn_deliveryFeeExemptionN.getSelection() ? "N" : "Y");
			
			dto.setDeliveryFeeExemptionPrice(parseIntSafe(txt_deliveryFeeExemptionPrice.getText()));
			
			dto.setReturnFeeYN(btn_returnFeeN		.getSelection() ? "N" : "Y");
			dto.setReturnFee(parseIntSafe(txt_returnFee.getText()));
			
			dto.setExchangeFeeYN(btn_exchangeFeeN		.getSelection() ? "N" : "Y");
			dto.setExchangeFee(parseIntSafe(txt_exchangeFee.getText()));
			
			dto.setJejuAndIslandsMountainsYN(btn_jejuAndIslandsMountainsN.getSelection() ? "N" : "Y");
			
			dto.setJejuShippingAvailableYN(btn_jejuShippingY.getSelection() ? "Y" : "N");
			
			dto.setJejuAddDeliveryFeeYN(btn_jejuAddDeliveryFeeN.getSelection() ? "N" : "Y");	// 제주도 배송비 사용여부
			dto.setJejuAddDeliveryFee(parseIntSafe(txt_jejuAddDeliveryFee.getText()));
			
			dto.setJejuAddReturnFeeYN (btn_jejuAddReturnFeeN.getSelection() ? "N" : "Y");
			dto.setJejuAddReturnFee(parseIntSafe(txt_jejuAddReturnFee.getText()));
			
			
			dto.setJejuAddExchangeFeeYN(btn_jejuAddExchangeFeeN.getSelection() ? "N" : "Y");
			dto.setJejuAddExchangeFee(parseIntSafe(txt_jejuAddExchangeFee.getText()));
			
			
			dto.setIslandsMountainsShippingAvailableYN(btn_islandsMountainsShippingY.getSelection() ? "Y" : "N");
			
			dto.setIslandsMountainsAddDeliveryFeeYN(btn_islandsMountainsAddDeliveryFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddDeliveryFee(parseIntSafe(txt_islandsMountainsAddDeliveryFee.getText()));
			

			dto.setIslandsMountainsAddReturnFeeYN(btn_islandsMountainsAddReturnFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddReturnFee(parseIntSafe(txt_islandsMountainsAddReturnFee.getText()));			
			
			
			dto.setIslandsMountainsAddExchangeFeeYN(btn_islandsMountainsAddExchangeFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddExchangeFee(parseIntSafe(txt_islandsMountainsAddExchangeFee.getText()));
			
			
			// Refund after inspection gives "10" and any other choice gives "20".
			dto.setRefundedAt(btn_refundAfterInspection.getSelection() ? "10" : "20");
			
			
			dto.setShippingOriginCode(scb_shippingOriginCode.getSelectionValue());
			
			dto.setReturnAddressCode(scb_returnAddressCode.getSelectionValue());
			
			 
			// Precedence runs available, then same product only, then the fallback "A03".
			dto.setPackShipFlag(
					btn_available.getSelection() ? "A01" :
					(btn_sameProductOnly.getSelection() ? "A02" : "A03"
							)
					);
			
			dto.setWeightCode(scb_weightCode.getSelectionValue());
			
			dto.setLenthCode(scb_lengthCode.getSelectionValue());
			
			dto.setIsCustomeMade("00");  //일단 00 고정...
			
			dto.setStandardShippingDate(scb_standardShippingDate.getSelectionValue());
			
			dto.setSameDayShippingCutoffTime(scb_sameDayShippingCutoffTime.getSelectionValue());
			
			dto.setCollectiveapplication(btnCollectApplicationY.getSelection() ? "Y" : "N");
			
			dto.setCollectiveappvalue(scb_collectApplication1.getSelectionValue());
			
			// This is an empty string when neither title radio is selected.
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));
			
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());//상품명 출력형태 추가
			
			dto.setProdnmaddfront(txt_prodnmstart.getText());//상품명 앞에 추가
			
			dto.setProdnmaddback(txt_prodnmend.getText());//상품명 뒤에 추가
			
			dto.setChangesize(btn_changesize.getSelection()? "Y" : "N");//이미지 사이즈 변경 여부
			
			// Size, angle and scale are written only when size change is on. Angle and scale go
			// along with the size and have no separate flag.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());

				dto.setAngle(txt_rotaion.getText());
				dto.setScalePercent(txt_scaled.getText());
			}
			
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection()? "Y" : "N"); //거울 상세이미지 YN
			
			dto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");//keyword관련 체크박스 바인딩 및 고려

			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
		    dto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");//상품코드노출 라디오 버튼으로 

			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
		    dto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");//상품명 노출 라디오 버튼으로
		    
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProductNameL(txt_detailproductnameL.getText());
				dto.setDetailProductNameR(txt_detailproductnameR.getText());
			}
			
			dto.setProddetailfront(txt_remarkstart.getText());//말머리말추가

			dto.setProddetailback(txt_remarkend.getText());//꼬리말추가

			dto.setProddetailoutput(scb_proddetailoutput.getSelectionValue());//상세설명 출력영역

			ShoppingMallDao dao = new ShoppingMallDao();
			 
			try {
				// The sequence is looked up by the order master's shop id. The DTO stores the
				// value read, while insert receives it plus one. For example, a read of 7 gives
				// dto seq "7" and an insert at 8.
				int seq = dao.getSeqNumber(shopOrderMstDto.getShopid()); 
				
				dto.setSeq(String.valueOf(seq)); 
 
				// A null gsDto means a new record, which is inserted. Otherwise status chooses
				// between updating the existing seq ("modify") and inserting a new row ("copy").
				// Any other status does nothing and leaves the dialog open.
				if(this.gsDto == null) {
					int result = dao.ShopAddrDtlGsShopInsert(dto, seq+1);
					// A result of 0 counts as failure. The dialog then stays open so the user can
					// retry.
					if(result != 0) {
						MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 저장에 실패하였습니다.");
					}
				} else {
					if(status.equals("modify")) { 
						int result = dao.ShopAddrDtlGsShopUpdate(dto, Integer.parseInt(this.gsDto.getSeq()));
						if(result != 0) {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 수정에 실패하였습니다.");
						}
					} else if(status.equals("copy")) { 
						int result = dao.ShopAddrDtlGsShopInsert(dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 복사에 실패하였습니다.");
						}
					}	
				} 
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}		 
			
		// 한숨에 Exception 처리
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		} 
	}

	/**
	 * Gsshop 숫자 파서 (숫자 이외의 문자는 제거)
	 */ 
	private int parseIntSafe(String s) {
	    String t = onlyDigits(s);
	    if (t.isEmpty() || t.equals("-")) return 0;
	    try { return Integer.parseInt(t); } catch (NumberFormatException e) { return 0; }
	}

	private String onlyDigits(String s) {
	    if (s == null) return "";
	    return s.replaceAll("[^0-9]", "");
	}
	
	
	/**
	 * Gsshop int를 문자열에 확실히 저장
	 */ 
	private String fmtInt(int v) {
	    return String.valueOf(v);
	}
	/**
	 * OK and Cancel go to the normal handlers. Help opens a browser only when a URL was found for
	 * this shop id.
	 */
	protected void buttonPressed(int buttonId) {
		String url = null;
		switch(buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;			 
		case IDialogConstants.HELP_ID:
			url = MLinkHelpArticleManager.getUrl("Product11stManager", this.shopOrderMstDto.getShopid());
			if(url != null) {
				YDMAHttpUtil.browser(url);
			}
			break;
		}		
	}
	
	/**
	 * Creation order sets the button order in the bar: help, save, then close.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	 
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("지에스샵 부가정보 관리");
		super.configureShell(newShell);
	}
	
	/**
	 * Listener registration and events are accepted and ignored.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	
	@Override
	public void onEvent(String val) {} 

	@Override
	protected Point getInitialSize() {
		
		// The fixed initial size is 1231 by 1152 pixels.
		return new Point(1231, 1152);
	}
}
