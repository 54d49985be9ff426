package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that checks and saves the Gmarket 2.0 additional information. A record is inserted when
 * adto is null, and otherwise updated or copied depending on status.
 */
public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {

	String 							TITLE = "지마켓2.0 부가정보 관리";
	
	private ShopOrderMstDto 		mstdto;
	/**
	 * A null value means no existing record, so okPressed always inserts a new row, whatever
	 * status holds.
	 */
	private ShopGmarketAdditionDto	adto;
	public Button 					btn_isCategY;

	
	/**
	 * Only "modify" and "copy" are acted on. A null status is treated as "not copy" when the shop
	 * id and sequence are chosen.
	 */
	String status;

	//----------------------------------------------------------------------------
	// 복사 기능 지원 아이디, 시퀀스
	//----------------------------------------------------------------------------
	private String shoppingId;
	private String shopSeq;
	
	private Text txt_title;
	private Button btnCheckButton;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand2_1;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
	private Button btnSellerDiscountY;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Text txt_sellerDiscount3_2;
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	private Button btn_siteY;
	private Button btn_siteN;
	private Text txt_shipmentPolicy;
	private Combo cb_outAddress;
	private Button btnDeliveryMethod1;
	private Combo cb_deliveryMethod;
	private Button btnBundledShippingY;
	private Button btnBundledShippingN;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;
	private Text txt_bundledShippingPay;
	private Text txt_retExcheDeliFee;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Button btnTitleY;
	private Button btnTitleN;
	private Text txt_otherSpecialNote;
	private Text txt_prodNmAddBack;
	private Text txt_prodNmAddFront;
	private Text txt_prodDetailFront;
	private Text txt_prodDetailBack;
	private ShopCombo scb_saleperiod;
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Button btn_maximumbuy3;
	private Button btn_maximumbuy4;
	private Text txt_maximumvalue1;
	private Text txt_maximumbuyvalue2;
	private Text txt_maximumbuyvalue3;
	private Text txt_maximumbuyvalue4;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private Combo cb_deliveryFeeSelect1;
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;
	private ShopCombo scb_prodNmOutput;
	private ShopCombo scb_prodDetailOutput;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	private Button btn_supportN;
	private Button btn_supportY;
	private Text txt_sptperiodst;
	private Text txt_sptperiodend;
	private Text txt_sptprc;
	private Text txt_sptprctotal;
	ShopCombo scb_sptmethod;
	private Button btn_smileN;
	private Button btn_smileY;
	private Text txt_smilepoint;
	private Button btn_multiN;
	private Button btn_multiY;
	private Text txt_multisrt;
	private Text txt_multiend;
	private Text txt_txt_multicnt;
	ShopCombo scb_multicheck;
	private Button btn_overarea;
	private Button btn_todaystart;
	private Button btnCheckButton_3;
	private Text txt_quicknm;
	private Text txt_quicktel;
	private Text txt_quickarea;
	Button btn_quickservice;
	private Text txtPlurBuy4;
	private Text txtPlurBuy6;
	private ShopCombo scbPlurBuy5;
	private ShopCombo scbPlurBuy7;
	private Button btnCheckButton_13;
	Button btnImageResizeN;
	Button btnImageResizeY;
	private Text text_2;
	private Button btnCheckButton_1;
	private Text txt_expprc;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;

	/**
	 * Every check shows a message and returns, leaving the dialog open. super.okPressed() runs
	 * only after the DAO reports a nonzero result, so any failed check, failed save or exception
	 * keeps the entered values on screen.
	 */
	@Override    		
	protected void okPressed() { 
		 
		try {  

			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE, 
					   	"부가정보 제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// catDto starts as an empty instance, so this check and the category copy further down
			// always have an object, even when no category was picked.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"카테고리를 입력 후 [저장] 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}
			if (btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;
			}
			if (txt_retExcheDeliFee.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;
			}
			if (txt_shipmentPolicy.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			if (scb_outAddress.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;
			}
			if (btnBundledShippingY.getSelection() && scb_deliveryFeeSelect1.getSelectionValue().trim().length() == 0) { 
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"배송비 템플릿을 선택하여 주시기 바랍니다.");
				cb_deliveryFeeSelect1.setFocus();
				return;
			}

			
			if (btn_multiY.getSelection()) {//복수구매할인 체크
				
				// Only "P" and "S" get extra checks here, and any other type value passes. These
				// checks test raw length without trimming, so text made only of spaces is
				// accepted.
				if (scb_multicheck.getSelectionValue().equals("P")) {
					if (txt_multisrt.getText().length() == 0 || txt_multiend.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					
					if (txt_txt_multicnt.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"구매수량을 입력하여주시기 바랍니다.");
						return;
					}
				} else if (scb_multicheck.getSelectionValue().equals("S")) {
										
					if (txt_multisrt.getText().length() == 0 || txt_multiend.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수구매할인 적용기간을 설정해주세요.");
						return;
					}
					
					if (txtPlurBuy4.getText().length() == 0 || txtPlurBuy6.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수 수량별 할인설정 값을 입력하여 주시기 바랍니다.");
						return;
					}
				}
			}
			
			//스마일포인트 금액 입력해라			
			if (btn_smileY.getSelection()) {
				
				if (txt_smilepoint.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"판매자지급 스마일포인트 값을 입력하여 주시기 바랍니다.");
					return;
				}				
			}
			
			//후원쇼핑 입력해라
			if (btn_supportY.getSelection()) {
				if (txt_sptperiodst.getText().length() == 0 || txt_sptperiodend.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 날짜를 입력하여 주시기 바랍니다");
					return;			
				} 
				
				if (txt_sptprc.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 후원금액을 입력하여 주시기 바랍니다.");
					return;
				} 
				
				if (txt_sptprctotal.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 누적적립한도액을 입력하여주시기 바랍니다");
					return;
				} 
				
				if (scb_sptmethod.getSelectionValue().equals("")) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 후원분야를 선택해주시기 바랍니다");
					return;						
				}
			}
			
			if (btn_changesize.getSelection() == true
					&& (    txt_changesizex.getText().equals("") 
					     || txt_changesizey.getText().equals("")
					     || txt_changesizew.getText().equals("")
					     || txt_changesizeh.getText().equals("") )) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"변경할 사이즈를 모두 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			if (   btn_detailkeyword.getSelection() == true 
				&& (  txt_detailkeywordL.getText().equals("") 
				   || txt_detailkeywordR.getText().equals(""))) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			} 
			
			if (   btn_detailproductcode.getSelection() == true 
				&& (    txt_detailproductcodeL.getText().equals("") 
				     || txt_detailproductcodeR.getText().equals("") )) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			if (   btn_detailproductname.getSelection() == true 
				&& (    txt_detailproductnameL.getText().equals("") 
				     || txt_detailproductnameR.getText().equals("") )) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			// Per-item shipping amounts are only checked when bundled shipping is off and
			// additional delivery is checked. Free shipping needs no amount.
			if (btnBundledShippingN.getSelection() && btnUseAdditionalDelivery.getSelection()) {
				if (btnBundledShippingPay.getSelection()) {
					if (txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
				} else if (btnBundledShippingFreeWithCondition.getSelection()) {
					if (txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
					if (txt_condition.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"무료 배송 조건 금액을 입력해주세요.");
						txt_condition.setFocus();
						return;
					}
				}
			}
			
			
			// Save...
			ShopGmarketAdditionDto	dto = new ShopGmarketAdditionDto();
		
			// 이미지 옵션
			dto.setTitle(txt_title.getText());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" :"N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			// 브랜드
			dto.setBrand(btnBrandN.getSelection() ? "N" : "Y");
			// The brand sub-choice in brand2 is only read when brand1 is "1". Otherwise brand2
			// keeps whatever the new DTO holds.
			dto.setBrand1(btnBrand1_1.getSelection() ? "1" : "2");
			if(dto.getBrand1().equals("1")) {
				dto.setBrand2(btnBrand2_1.getSelection() ? "1" : "2"); 
			}
			dto.setBrand3(text_2.getText());
			// 판매기간
			dto.setSaleperiodyn(btnSaleperiodN.getSelection() ? "N" : 
									btnSaleperiodY.getSelection() ? "Y" : "" 
					            );
			if (dto.getSaleperiodyn().equals("Y")) {
				dto.setSaleperiod(scb_saleperiod.getSelectionValue());
			} else {
				// "120" is stored whenever the sale period is not "Y", including when neither
				// radio button is selected.
				dto.setSaleperiod("120");
			}
			dto.setSellerdiscount(btnSellerDiscountY.getSelection() ? "Y" : "N");					// 판매자할인		
			
			if (dto.getSellerdiscount().equals("Y")) {
				// Stored as "1", "2", or "" when neither option is selected. The start and end
				// dates are kept only when btnCheckButton_6 is checked.
				dto.setSellerdiscount1(btnSellerDiscount1_1.getSelection() ? "1" :
										btnSellerDiscount1_2.getSelection() ? "2" : ""
					                );
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				if (btnCheckButton_6.getSelection()) {
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());
					dto.setSellerenddate(txt_sellerDiscount3_2.getText());
				} 
			} 
			
			// 무료배송 금액
			dto.setFreedelivery(btnCheckButton_1.getSelection() ? "Y" : "N");
			if (dto.getFreedelivery().equals("Y")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			// 최대 구매수량
			dto.setMaximumbuy(btn_maximumbuy1.getSelection() ? "01" :  
								btn_maximumbuy2.getSelection() ? "02" :
								btn_maximumbuy3.getSelection() ? "03" : 
								btn_maximumbuy4.getSelection() ? "04" : ""
						     );
		
			// "01" and "" store no limit value. "03" is the only choice that uses two fields.
			switch(dto.getMaximumbuy()) {
				case "02"	:	{
								dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
								break;
				}
							  
				case "03"	: 	{
								dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
								dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
								break;
				}
								
				case "04"	:	{
								dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
								break;
				}
				
			}
							
			
			
			dto.setModelname(btnCheckButton_13.getSelection() ? "N" : "Y");
			
			
			// Each field has its own encoding and casing: Y/N, "true"/"false" (see 454 and 472)
			// and "True"/"False" (see 460 and 463). They must be kept exactly as written.
			dto.setPluralorigin(btnPluralOrigin1.getSelection() ? "Y" : // 복수원산지표시여부
				btnPluralOrigin2.getSelection() ? "N" : "" ); 			
			dto.setImageresize(btnImageResizeN.getSelection() ? "N" : 
				btnImageResizeY.getSelection() ? "Y" : "" ); // 이미지리사이즈 여부 
			if (btnImageResizeY.getSelection()) {
				dto.setImageresize1(scb_addImage1.getSelectionValue()); // 최대 리사이징
			}
			dto.setOverseassales(btn_overarea.getSelection() ? "true" : "false"); //해외 판매 여부
			
			
			dto.setYouthbuy(btnYouthBuyY.getSelection() ? "Y" : 		// 청소년 구매허용여부
								btnYouthBuyN.getSelection() ? "N" : ""
					       );
			dto.setPortalprice(btnPortalPriceY.getSelection() ? "True" : 	// 포탈가격 사용 여부
								btnPortalPriceN.getSelection() ? "False" : ""
					        );
			dto.setSitediscount(btn_siteY.getSelection() ? "True" : 		// 사이트할인 여부
								btn_siteN.getSelection() ? "False" : ""
					         );
					
			//=======================================================
			// 도서 국제 표준도서번호 (ISBN)
			//=======================================================
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음" : "");       
			
			dto.setPlurbuy(btn_multiY.getSelection() ? "true" : 	// 복수구매할인 
						btn_multiN.getSelection() ? "false" : ""
							);
			
			if (dto.getPlurbuy().equals("true")) {
				
				dto.setPlurbuy1(scb_multicheck.getSelectionValue()); // 복수구매할인 유형
				dto.setPlurbuystartdate(txt_multisrt.getText());
				dto.setPlurbuyenddate(txt_multiend.getText());

				if (scb_multicheck.getSelectionValue().equals("S")) {
					
					dto.setPlurbuy4(txtPlurBuy4.getText());
					dto.setPlurbuy5(scbPlurBuy5.getSelectionValue());
					dto.setPlurbuy6(txtPlurBuy6.getText());
					dto.setPlurbuy7(scbPlurBuy7.getSelectionValue());
					
				} else if (scb_multicheck.getSelectionValue().equals("P")) {
					
					dto.setPlurbuy3(txt_txt_multicnt.getText());
					
				}
			}
			
			// 스마일캐쉬__ 판매자 지급여부
			dto.setSmilecash(btn_smileN.getSelection() ? "2" : 
							btn_smileY.getSelection() ? "1" : ""
					 );
			if (dto.getSmilecash().equals("1")) {
				dto.setSmilecash1(txt_smilepoint.getText());
			} 
			
			// 후원쇼핑
			dto.setDonation(btn_supportN.getSelection() ? "2" : 
				btn_supportY.getSelection() ? "1" : ""
		 );
			
			if (dto.getDonation().equals("1")) {
				
				dto.setDonationstartdate(txt_sptperiodst.getText());
				dto.setDonationenddate(txt_sptperiodend.getText());
				dto.setDonation2(txt_sptprc.getText());//2번 후원금액
				dto.setDonation3(txt_sptprctotal.getText());//3번 누적적립한도액
				dto.setDonation4(scb_sptmethod.getSelectionValue());//4번 후원분야
				
			}
			
			// A blank field becomes 0. For example, "" gives 0.0 and "3.5" gives 3.5. A
			// non-numeric entry such as "abc" throws NumberFormatException, which the outer catch
			// reports, and nothing is saved.
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0" : txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0" : txt_floatdc.getText()));
			
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0" : txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0" : txt_comm.getText()));
			
			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			
			// 배송방법
			dto.setDeliverymethod(btnDeliveryMethod1.getSelection() ? "1" : "");
			// The courier value is stored even when the delivery-method box is unchecked.
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
			
			// 퀵서비스
			dto.setAdddelivery(btn_quickservice.getSelection() ? "2" : "");
			
			if (dto.getAdddelivery().equals("2")) {
				
				dto.setAdddelivery4(txt_quicknm.getText());
				dto.setAdddelivery5(txt_quicktel.getText());
				dto.setAdddelivery6(txt_quickarea.getText());
				
			}
			
			// adddelivery7 is only set when btn_todaystart is selected, and its Y/N value comes
			// from btnCheckButton_3.
			if (btn_todaystart.getSelection()) {
				
				dto.setAdddelivery7(btnCheckButton_3.getSelection() ? "Y" : "N");
				
			}

			
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			dto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());
			
			dto.setBundledshippingyn(btnBundledShippingN.getSelection() ? "N" : 
										btnBundledShippingY.getSelection() ? "Y" : "");
			// Free maps to "N", paid maps to "Y", and conditional maps to "C". When bundled
			// shipping is not "N", the pay type is blanked. In the "N" case the amount is blanked
			// unless the type is "Y" or "C".
			if (dto.getBundledshippingyn().equals("N") ) {
				
				dto.setBundledshippingpayyn(btnBundledShippingFree.getSelection() ? "N" : 
											btnBundledShippingPay.getSelection() ? "Y" : 
											btnBundledShippingFreeWithCondition.getSelection() ? "C" : "");
			
				if (dto.getBundledshippingpayyn().equals("Y")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
				} else if (dto.getBundledshippingpayyn().equals("C")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
					dto.setBundledshippingcondition(txt_condition.getText());
				} else {
					dto.setBundledshippingpay("");
				}
			} else {
				dto.setBundledshippingpayyn("");
			}
			dto.setUseAdditionalDeliveryType(btnUseAdditionalDelivery.getSelection() ? "Y" : "N");
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());
			dto.setCollectapplication(btnCollectApplicationN.getSelection() ? "N" : 
												btnCollectApplicationY.getSelection() ? "Y" : "");
			// Always saved as an empty string, whatever the collect-application choice is.
			dto.setCollectapplication1("");
			
			
			// 등록정보 사항.
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : 
											btnTitleN.getSelection() ? "N" : "");
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());
			
			//=======================================================
			// 등록정보 : 상품명 조정하여 전송
			//=======================================================
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue()); 
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());

			//=======================================================
			// 등록정보 : 상품 상세정보 조정하여 전송
			//=======================================================
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
			// The flags are always stored as Y/N. The matching text is copied only when the flag
			// is "Y", so unchecked options leave those DTO fields unset.
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			if (dto.getChangesize().equals("Y")) { // 이미지 사이즈 체인지
				
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
				
			} 
			
			dto.setAngle(txt_rotaion.getText()); // 회전 각도
			dto.setScalePercent(txt_scaled.getText()); // 확대/축소
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N"); // 대칭이동
			
			
			if (   dto.getDetailkeywordb().equals("Y")) { // 키워드 추가
				
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
				
			}
			
			if (   dto.getDetailproductcodeb().equals("Y") ) { // 상품코드추가
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			} 
			
			if (   dto.getDetailproductnameb().equals("Y") ) { // 상품명 추가
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			} 
			
			if (dto.getAddoptionlb().equals("Y")) { // 좌측 추가 옵션
				dto.setAddOptionL(txt_addoptionl.getText());
			} 
			
			if (dto.getAddoptionrb().equals("Y")) { 
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			
			//=======================================================
			// 카테고리 관리
			//=======================================================
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			// The shop code comes from getShopid(), while the DTO's shop id comes from
			// getShop_userid().
			dto.setShopcd(mstdto.getShopid());
			
			// Only in copy mode is the target taken from shopSeq and shoppingId, and only when
			// both are set. Otherwise the record belongs to the master DTO's shop.
			if (status == null || status.equals("copy") == false) { 				
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			} else {
				if (shopSeq == null || shoppingId == null) {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				} else {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
			}
				
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			
			//----------------------------------------------------------------------------------------------------------
			// DB 처리하는 부분.
			//----------------------------------------------------------------------------------------------------------
			ShoppingMallDao	dao = new ShoppingMallDao();

			try {
				if (adto == null) { 
					// The new sequence is one more than the value returned. For example, if
					// getSeqNumber returns 7, the row is inserted with 8.
					int		seq = dao.getSeqNumber(dto.getShopcd());
					int		result = dao.ShopAddrDtlGmarket2Insert1(dto.getShopcd(), dto, (seq + 1));
					
					
					// A result of 0 is treated as a failed save. The dialog stays open so the user
					// can try again.
					if (result != 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE, 
							   	"부가정보를 저장하였습니다.");
						super.okPressed();
						
					} else {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE, 
							   	"부가정보 저장에 실패하였습니다.");
					}			
				} else {				
					// When adto is set, status must be non-null. A null status throws here, and
					// the inner catch reports it as a DB error. Any status other than "modify" or
					// "copy" saves nothing and shows no message.
					if (status.equals("modify")) { // 수정
						// The update targets the existing row by adto's sequence, not by a newly
						// generated one.
						int		result =  dao.ShopAddrDtlGmarket2Update1(dto.getShopcd(), dto, adto.getSeq());
						if (result != 0) {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보 수정에 실패하였습니다.");
						}
					} else if (status.equals("copy")) { // 복사
						// A copy becomes a new row with its own sequence. The original row,
						// identified by adto, is left untouched.
						int		seq = dao.getSeqNumber(dto.getShopcd());
						int		result = dao.ShopAddrDtlGmarket2Insert1(dto.getShopcd(), dto, (seq + 1));
						if (result != 0) {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보 복사에 실패하였습니다.");
						}
					}
				}
			} catch (Exception ex) {
				// This reports failures from the DAO calls. The outer catch reports errors raised
				// while reading and converting the input.
				MessageDialog.openInformation(
						this.getShell(),
						TITLE, 
					   	"부가정보 DB 저장 시 오류가 발생하였습니다.\n" + ex.getMessage());
			}
			
		} catch (Exception ex) {
			MessageDialog.openInformation(
					this.getShell(),
					TITLE, 
				   	"부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + ex.getMessage());
		}
	}
	

	private Text txt_sellerDiscount2;
	
	/**
	 * Holds the chosen category. Its fields feed the category check and the category codes saved
	 * with the record.
	 */
	ShopCatInfDto		catDto = new ShopCatInfDto();
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	
	private Text txt_rotaion;
	private Text txt_scaled;
	private Button btn_mirrorImgYN;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	
}
