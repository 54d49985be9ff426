package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the extra listing settings of one order master. When adto is set, modify() copies its
 * saved values into the widgets, and a status of "copy" marks the title as a copy.
 */
public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	private ShopOrderMstDto mstdto;
	String status;
	private Text txt_title;
	private Button btnCheckButton;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Button btnModelNameN;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand1_2;
	private Button btnBrand2_1;
	private Button btnBrand2_2;
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Text txt_sellerDiscount3_2;
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;
	private Button btnSiteDiscountY;
	private Button btnSiteDiscountN;
	private Button btnSpecialDiscountN;
	private Button btnSpecialDiscountY;
	private Text txt_specialDiscount1_1;
	private Text txt_specialDiscount1_2;
	private Button btnSpecialDiscount2;
	private Text btnSpecialDiscount3;
	private Button btnSpecialDiscount4;
	private Text txt_specialDiscount6;
	private Button btnSmileCashN;
	private Button btnSmileCashY;
	private Text txt_smileCash1;
	private Button btnDonationN;
	private Button btnDonationY;
	private Text txt_donation1_1;
	private Text txt_donation1_2;
	private Text txt_donation2;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Button btnDeliveryMethod1;
	private Button btnDeliveryMethod2;
	private Button btnDeliveryMethod3;
	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Text txt_addDelivery2;
	private Text txt_addDelivery3;
	private Text txt_addDelivery4;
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
	private ShopCombo scb_specialDiscount5;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private ShopCombo scb_returnAddr;
	private ShopCombo scb_prodNmOutput;
	private ShopCombo scb_prodDetailOutput;
	
	private void openSearchToCategoryName() {
		// This dialog is passed as the second argument, and it implements IShopListener, so the
		// view can report back to it.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, mstdto);
		searchToCategoryNameView.open();
	}
	
	/* 사전판매 체크 여부 */
	private Label lblNewLabel_4;
	private Text text_3;
	/* end 사전판매 체크 여부 */
	
	private Text text_4;
	
	private shopAuctionAdditionDto adto; //수정시 정보를 불러오기 위한 dto
	
	/* 사전판매 체크 여부 */
	protected void setPre_sale() {
		// The pre-sale label and its text field are shown only while btnCheckButton_11 is checked,
		// and are hidden otherwise.
		if(btnCheckButton_11.getSelection()) {
			lblNewLabel_4.setVisible(true);
			text_3.setVisible(true);
		} else {
			lblNewLabel_4.setVisible(false);
			text_3.setVisible(false);
		}
	}
	/* end 사전판매 체크 여부 */
	
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	
	private Button btnCheckButton_11;
	
	/* portal 가격반영 여부 */
	protected void setPrice_comparison() {
		// Selecting "N" for portal price disables both price comparison buttons, and any other
		// state enables them. Their selections are left as they are.
		if(btnPortalPriceN.getSelection() == true) {
			btnPriceComparisonY.setEnabled(false);
			btnPriceComparisonN.setEnabled(false);
		} else {
			btnPriceComparisonY.setEnabled(true);
			btnPriceComparisonN.setEnabled(true);
		}
	}
	/* end 가격반영 여부 */

	private void modify() {
		// Does nothing when adto is null. Otherwise status and every adto value compared with
		// equals() below must be non-null, or a NullPointerException stops the load partway. Flags
		// use several encodings and compare case-sensitively ("Y"/"N", "true", "True", "1"), so
		// "true" does not match where "True" is expected. SWT sends no Selection event for
		// setSelection(), which is why each group calls its setX() helper itself after setting the
		// buttons.
		if(adto != null){
			//제목
			if(this.status.equals("copy")){
				txt_title.setText(adto.getTitle()+"   -복사본-");				
			}else{
				txt_title.setText(adto.getTitle());
			}
			//판매기간
			if(adto.getSaleperiodyn().equals("N")){
				btnSaleperiodN.setSelection(true);
				btnSaleperiodY.setSelection(false);
			}else{
				btnSaleperiodY.setSelection(true);
				btnSaleperiodN.setSelection(false);
			}
			scb_saleperiod.selectValue(adto.getSaleperiod());
			
			//ISBN 없음체크
			if(adto.getIsbn().equals("ISBN코드없음")){
				btnCheckButton.setSelection(true);
			}else{
				btnCheckButton.setSelection(false);
			}			
			
			//1인 최대 구매수량
			switch (adto.getMaximumbuy()) {
			case "01":
				btn_maximumbuy1.setSelection(true);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				break;

			case "02":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(true);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				txt_maximumvalue1.setText(adto.getMaximumbuyvalue1());				
				break;
				
			case "03":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(true);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				txt_maximumbuyvalue2.setText(adto.getMaximumbuyvalue2());				
				txt_maximumbuyvalue3.setText(adto.getMaximumbuyvalue3());				
				break;
				
			case "04":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(true);
				setMaximumBuy();
				txt_maximumbuyvalue4.setText(adto.getMaximumbuyvalue4());				
				break;

			default:
				break;
			}	
			
			//청소년 구입 여부
			if(adto.getYouthbuy().equals("Y")){
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			}else{
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}	
			
			// plural_origin 설정
			if(adto.getPluralorigin().equals("Y")){
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			}else{
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}	
			
			//제주도,산간지역배송비 설정
			if(adto.getFreedelivery().equals("Y")){
				// The extra fee is loaded only when freedelivery is "Y".
				btnCheckButton_1.setSelection(true);
				txt_expprc.setText(String.valueOf(adto.getExpprc()));
			}else{
				btnCheckButton_1.setSelection(false);
			}	
			
			//사전판매 설정
			if(adto.getPreordersale().equals("true")){
				btnCheckButton_11.setSelection(true);
				setPre_sale();
				text_3.setText(adto.getPreordersalevalue1());
			}else{
				btnCheckButton_11.setSelection(false);
				setPre_sale();
			}			
			
			//모델명 표시 설정
			if(adto.getModelname().equals("Y")){
				btnModelNameN.setSelection(false);
			}else if(adto.getModelname().equals("N")){
				btnModelNameN.setSelection(true);
			}	
			
			//브랜드 사용 설정
			if(adto.getBrand().equals("Y")){
				btnBrandN.setSelection(false);
				setBrand();
				
				// brand2 is read only when brand1 is "1". When brand1 is "2", brand3 fills text_4
				// instead, and any other brand1 selects neither option.
				if(adto.getBrand1().equals("1")){
					btnBrand1_1.setSelection(true);
					setBrand1();
					
					if(adto.getBrand2().equals("1")){
						btnBrand2_1.setSelection(true);
					}else if(adto.getBrand2().equals("2")){
						btnBrand2_2.setSelection(true);
					}
					
				}else if(adto.getBrand1().equals("2")){
					btnBrand1_2.setSelection(true);
					text_4.setText(adto.getBrand3());
				}
			}else{
				btnBrandN.setSelection(true);
				setBrand();
			}
			
			//판매기간 설정
			if(adto.getSaleperiodyn().equals("N")){
				btnSaleperiodN.setSelection(true);
				setSaleperiod();
			}else{
				btnSaleperiodY.setSelection(true);
				setSaleperiod();
			}
			
			//판매자 할인가 설정
			if(adto.getSellerdiscount().equals("N")){
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			}else{
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				
				if(adto.getSellerdiscount1().equals("1")){
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					// The discount period is loaded only when a start date is saved. The end date
					// is then copied as stored.
					if(adto.getSellerstartdate().length()!=0){
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}

				}else if(adto.getSellerdiscount1().equals("2")){
					btnSellerDiscount1_2.setSelection(true);
					btnSellerDiscount1_1.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					if(adto.getSellerstartdate().length()!=0){
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}

				}
			}
			
			// 포탈가격반영 설정
			if(adto.getPortalprice().equals("True")){
				btnPortalPriceY.setSelection(true);
			}else{
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
			}	
			
			// 가격비교가 설정
			if(adto.getPricecomparison().equals("True")){
				btnPriceComparisonY.setSelection(true);
			}else{
				btnPriceComparisonN.setSelection(true);				
				btnPriceComparisonY.setSelection(false);
			}	
			
			// 사이트 할인 적용 여부 설정
			if(adto.getSitediscount().equals("True")){
				btnSiteDiscountY.setSelection(true);
			}else{
				btnSiteDiscountN.setSelection(true);				
				btnSiteDiscountY.setSelection(false);
			}	
			
			//특별설정 설정
			if(adto.getSpecialdiscount().equals("1")){
				btnSpecialDiscountY.setSelection(true);
				btnSpecialDiscountN.setSelection(false);
				setSpecialDiscount();
				txt_specialDiscount1_1.setText(adto.getSpecialstartdate());
				txt_specialDiscount1_2.setText(adto.getSpecialenddate());
				
				// specialdiscount3 is loaded only when this flag is "true". specialdiscount5 and
				// specialdiscount6 depend on specialdiscount4 the same way.
				if(adto.getSpecialdiscount2().equals("true")){
					btnSpecialDiscount2.setSelection(true);
					setSpecialDiscount2();
					btnSpecialDiscount3.setText(adto.getSpecialdiscount3());
					
				}else{
					btnSpecialDiscount2.setSelection(false);
				}
				
				if(adto.getSpecialdiscount4().equals("true")){
					btnSpecialDiscount4.setSelection(true);
					setSpecialDiscount4();
					scb_specialDiscount5.selectValue(adto.getSpecialdiscount5());
					txt_specialDiscount6.setText(adto.getSpecialdiscount6());
				}else{
					btnSpecialDiscount4.setSelection(false);
					setSpecialDiscount4();
				}
				
			}else{
				btnSpecialDiscountN.setSelection(true);	
				setSpecialDiscount();
			}
			
			//스마일캐시 설정
			if(adto.getSmilecash().equals("1")){
				btnSmileCashY.setSelection(true);
				btnSmileCashN.setSelection(false);
				setSmileCash();
				txt_smileCash1.setText(adto.getSmilecash1());
				
			}else{
				btnSmileCashN.setSelection(true);				
				setSmileCash();
			}
			
			//기부 헹복나눔
			if(adto.getDonation().equals("1")){
				btnDonationY.setSelection(true);
				btnDonationN.setSelection(false);
				setDonation();
				
				txt_donation1_1.setText(adto.getDonationstartdate());
				txt_donation1_2.setText(adto.getDonationenddate());
				
				txt_donation2.setText(adto.getDonation2());
				
			}else{
				btnDonationN.setSelection(true);				
				setDonation();
			}	
			
			//이미지 크기 설정
			if(adto.getImageresize().equals("Y")){
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				setImageResize();
				scb_addImage1.selectValue(adto.getImageresize1());
				
			}else{
				btnImageResizeN.setSelection(true);				
				setImageResize();
			}	
			//마진설정 마진율 관련 설정
			txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
			txt_dc.setText(String.valueOf(adto.getDc()));
			txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
			txt_margin.setText(String.valueOf(adto.getMargin()));
			txt_comm.setText(String.valueOf(adto.getCommission()));
			
			//옥션 배송정책
			scb_shipPolicy.selectValue(adto.getShipmentpolicy());
			setShipmentPolicy();
			
			//출고지 주소 선택
			scb_outAddress.selectValue(adto.getOutaddress());
			
			//배송방법
			switch (adto.getDeliverymethod()) {
			case "1":
				btnDeliveryMethod1.setSelection(true);
				btnDeliveryMethod2.setSelection(false);
				btnDeliveryMethod3.setSelection(false);
				scb_deliveryMethod.selectValue(adto.getDeliverymethod1());
				break;

			case "2":
				btnDeliveryMethod1.setSelection(false);
				btnDeliveryMethod2.setSelection(true);
				btnDeliveryMethod3.setSelection(false);
				break;
				
			case "3":
				btnDeliveryMethod1.setSelection(false);
				btnDeliveryMethod2.setSelection(false);
				btnDeliveryMethod3.setSelection(true);
				break;

			default:
				break;
			}
			
			// 추가배송비 설정
			if(adto.getAdddeliveryP().equals("true")){
				btnAddDeliveryP.setSelection(true);
				setAddDeliveryP();
				
				// Any adddelivery1 value other than "1" selects the second option.
				if(adto.getAdddelivery1().equals("1")){
					btnAddDelivery1_1.setSelection(true);					
				}else{
					btnAddDelivery1_2.setSelection(true);
				}
			}
			
			if(adto.getAdddeliveryQ().equals("true")){
				btnAddDeliveryQ.setSelection(true);
				setAddDeliveryQ();
				txt_addDelivery2.setText(adto.getAdddelivery2());
				txt_addDelivery3.setText(adto.getAdddelivery3());
				txt_addDelivery4.setText(adto.getAdddelivery4());				
			}
			
			// 묶음배송 설정			
			if(adto.getBundledshippingyn().equals("Y")){
				btnBundledShippingY.setSelection(true);
				btnBundledShippingN.setSelection(false);
				setBundledShipping();
				
			}else{
				btnBundledShippingY.setSelection(false);
				btnBundledShippingN.setSelection(true);				
				setBundledShipping();
			}
			
			// 묶음배송 비용지불 설정 (묶음배송을 사용할 경우 활성,비활성을 위해 사용)
			if(adto.getBundledshippingpayyn().equals("N")){
				btnBundledShippingFree.setSelection(true);
				setBundledShippingPay();
			}else if(adto.getBundledshippingpayyn().equals("Y")){
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingPay.setSelection(true);	
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				
				setBundledShippingPay();
			}else{
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingFreeWithCondition.setSelection(true);	//조건부 무료배송 처리
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				txt_condition.setText(adto.getBundledshippingcondition());
				
				setBundledShippingPay();
			}
			
			// Y:추가배송지사용, 그 외:상품배송
			if(adto.getUseAdditionalDeliveryType().equals("Y")){
				btnUseAdditionalDelivery.setSelection(true);
				btnUseProductDelviery.setSelection(false);
				setDeliveryType();
				
			}else{
				btnUseAdditionalDelivery.setSelection(false);
				btnUseProductDelviery.setSelection(true);
				setDeliveryType();
			}
			
			// 반송교환지 주소지 선택
			scb_returnAddr.selectValue(adto.getReturnaddr());
			setReturnAddr();
			txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
			
			// 회수신청여부
			if(adto.getCollectapplication().equals("Y")){
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
				
			}else{
				btnCollectApplicationN.setSelection(true);				
				setCollectApplication();
			}	
			
			//제목 표시 여부
			if(adto.getTitleyn().equals("Y")){
				btnTitleY.setSelection(true);
				btnTitleN.setSelection(false);
			}else{
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}
			
			// 특이사항 설정
			txt_otherSpecialNote.setText(adto.getOtherspecialnote());
			
			// 상품명 추가
			scb_prodNmOutput.selectValue(adto.getProdnmoutput());
			txt_prodNmAddFront.setText(adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(adto.getProdnmaddback());
			
			
			// 상품 상세 추가 설정
			txt_prodDetailFront.setText(adto.getProddetailfront());
			txt_prodDetailBack.setText(adto.getProddetailback());
			scb_prodDetailOutput.selectValue(adto.getProddetailoutput());
			
		}
	}
	private Text txt_expprc;
	private Button btnCheckButton_1;
	private Button btnUseProductDelviery;
	private Button btnUseAdditionalDelivery;
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
}
