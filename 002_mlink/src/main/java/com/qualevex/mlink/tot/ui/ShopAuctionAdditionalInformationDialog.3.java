package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the additional auction settings. It loads a stored adto into its radio buttons, check
 * boxes, text fields and combos so it can be edited, or copied when status is "copy".
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
	String status;
	
	private Text txt_title;
	
	private Button btn_salesmethod;			//판매방식
	private Button btn_preordersale02;		//예약구매 아니요
	private Button btn_preordersale01;		//예약구매 예
	private Text txt_preordersalevalue1;
	private Button btn_prodstatus1;		//제품상태 신상품
	private Button btn_prodstatus2;		//제품상태 재고/반품
	private Text txt_joinapplication;
	private Button btnCheckButton;			//도서정가제
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Text txt_standard;
	private Button btnStandard2;		//기본성별 모름
	private Text txt_coupon;
	private Button btnSellerNicknameN;
	private Button btnSellerNicknameY;		//셀러자산
	private Button btnModelNameN;
	private Button btnModelName1;
	private Button btnModelName2;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand1_2;
	private Button btnBrand2_1;
	private Button btnBrand2_2;
	private Button btnReuiredOptionY;		//필수옵션사용
	private Button btnReuiredOptionN;
	private Button btnAdditionalBuyY;		//추가구매
	private Button btnAdditionalBuyN;
	private Button btnOptionPrice;			//가격설정
	private Button btnOptionInventY;		//옵션재고관리
	private Button btnOptionInventN; 
	private Button btnOptionCnt;			//수량설정
	private Button btnRecommendOptionN;
	private Button btnRecommendOptionY;		//추가상품 사용
	private Button btnOptionValue1;
	private Button btnOptionValue2;
	private Button btnOptionValue3;
	private Button btnSellerDiscountN;		//셀러 개별에누리
	private Button btnSellerDiscountY;
	private Button btnSellerDiscount1_1;	//셀러별 개별에누리 제목 - 상세설명및 관리
	private Button btnSellerDiscount1_2;	//셀러별 개별에누리 제목 - 상세설명만
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Text txt_sellerDiscount3_2;
	private Button btnPortalPriceY;//포탈 사이트에 가격 표시
	private Button btnPortalPriceN; 
	private Button btnPriceComparisonY;		//최저가격 비교대상
	private Button btnPriceComparisonN;
	private Button btnSiteDiscountY;
	private Button btnSiteDiscountN;
	private Button btnSpecialDiscountN;		//특별할인
	private Button btnSpecialDiscountY;
	private Text txt_specialDiscount1_1;
	private Text txt_specialDiscount1_2;
	private Button btnSpecialDiscount2;		//상세설명 특별할인 적용
	private Text btnSpecialDiscount3;
	private Button btnSpecialDiscount4;		//모바일 특별할인 적용
	private Text txt_specialDiscount6;
	private Button btnSmileCashN;			//S마일캐시	
	private Button btnSmileCashY;
	private Text txt_smileCash1;
	private Button btnDonationN;			//기부하기
	private Button btnDonationY;
	private Text txt_donation1_1;
	private Text txt_donation1_2;
	private Text txt_donation2;
	private Button btnChanceN;				//찬스배송 신청
	private Button btnChanceY;
	private Text txt_chance1;
	private Text txt_chance2_1;
	private Text txt_chance2_2;
	private Button btnAddImageN;	//추가이미지
	private Button btnAddImageY;
	private Button btnImageResizeN;			//사진두께감소
	private Button btnImageResizeY;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Button btnFreeGiftN;	//사은품
	private Button btnFreeGiftY;
	private Button btnDeliveryMethod1;	//배송방법
	private Button btnDeliveryMethod2;
	private Button btnDeliveryMethod3;
	private Button btnAddDeliveryP;		//상품별 추가박스
	private Button btnAddDeliveryQ;		//수량별 추가박스
	private Button btnAddDelivery1_1;		//수량별 제목 - 동일 업체 적용
	private Button btnAddDelivery1_2;		//수량별 제목 - 개별 업체 적용
	private Text txt_addDelivery2;
	private Text txt_addDelivery3;
	private Text txt_addDelivery4;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Button btnDeliveryFeeSelect2_1;		//기본배송료 - 무료설정
	private Button btnDeliveryFeeSelect2_2;		//기본배송료 - 유료고정
	private Button btnDeliveryFeeSelect2_3;		//기본배송료 - 차등
	private Button btnDeliveryFeeSelect2_4;		//기본배송료 - 상품별차등
	private Text txt_deliveryFeeSelect3;
	private Text txt_deliveryFeeSelect5;
	private Text txt_deliveryFeeSelect6;
	private Button btnDeliveryFeeSelect7_1;		//커미션 숨기기 - 운영대행수수료1
	private Button btnDeliveryFeeSelect7_2;		//커미션 숨기기 - 운영대행수수료2
	private Text txt_deliveryFeeSelect8;
	private Text txt_deliveryFeeSelect9;
	private Text txt_deliveryFeeSelect10;
	private Text txt_deliveryFeeSelect11;
	private Text txt_deliveryFeeSelect12;
	private Text txt_deliveryFeeSelect14;
	private Text txt_deliveryFeeSelect16;
	private Text txt_deliveryFeeSelect13;
	private Text txt_deliveryFeeSelect15;
	private Text txt_deliveryFeeSelect17;
	private Text txt_asInfo;
	private Text txt_retExcheDeliFee;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Button btnTitleY;
	private Button btnTitleN;
	private Text txt_estiDeliveryPeriod;
	private Text txt_otherSpecialNote;
	private Button btnMedicalCertInfoY;		//의료기구 인허가 정보
	private Button btnMedicalCertInfoN; 
	private Text txt_medicalCertInfo1;
	
	//갱신 모드
	private void modify()
	{
		// Fills every widget from adto. When adto is null nothing is loaded and the widgets keep
		// their defaults. Each flag is compared with equals() or switched on, so every string
		// getter must return non-null; a null value throws NullPointerException partway through,
		// with the earlier widgets already filled.
		if(adto != null)
		{
			// status must be non-null whenever adto is set. A copy keeps every field but gets a
			// suffix on the title, e.g. "Shoes" becomes "Shoes   -복사본-".
			if(status.equals("copy"))
				txt_title.setText(adto.getTitle() + "   -복사본-");
			else
				txt_title.setText(adto.getTitle());
			// Only ever turns the box on, so the widget default stays in place for any other
			// value.
			if(adto.getSalesmethod().equals("1"))
				btn_salesmethod.setSelection(true);
			
			scb_saleperiod.selectValue(adto.getSaleperiod());
			
			// In SWT, setSelection() does not clear sibling radio buttons and fires no Selection
			// event. So both buttons of a pair are set by hand, and each set… helper is called
			// after the selection changes. Keep that order wherever a helper follows a selection.
			if(adto.getPreordersale().equals("true"))
			{
				btn_preordersale01.setSelection(true);
				btn_preordersale02.setSelection(false);
				// Called before the value is written, in the same order used for the other options
				// below.
				setProdOrdersale();
				txt_preordersalevalue1.setText(adto.getPreordersalevalue1());
			}
			else
			{
				btn_preordersale01.setSelection(false);
				btn_preordersale02.setSelection(true);
			}
			
			if(adto.getProdstatus().equals("01"))
			{
				btn_prodstatus1.setSelection(true);
				btn_prodstatus2.setSelection(false);
			}
			else
			{
				btn_prodstatus1.setSelection(false);
				btn_prodstatus2.setSelection(true);
			}
				
			// Reads the widget state set just above, so the detail is applied only when the
			// product status is not "01".
			if(btn_prodstatus2.getSelection())
			{
				// Values other than "01" and "02" leave both detail buttons unchanged.
				switch(adto.getProdStatusDetail())
				{
				case "01":
					btnRadioButton.setSelection(true);
					break;
				case "02":
					btnRadioButton_1.setSelection(true);
					break;
				}
			}
			
			txt_joinapplication.setText(adto.getJoinapplication());
			
			if(adto.getIsbn().equals("1"))
				btnCheckButton.setSelection(true);
			else
				btnCheckButton.setSelection(false);
			
			// Each mode fills only its own value fields. An unknown code leaves all four buttons
			// and their fields as they were.
			switch(adto.getMaximumbuy())
			{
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
			}
			
			if(adto.getYouthbuy().equals("Y"))
			{
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			}
			else
			{
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}
			
			// Cases "0" to "3" select their own button and clear btnOrigin5. Case "4" selects
			// btnOrigin5 without clearing the others.
			switch(adto.getOrigin())
			{
			case "0":
				btnOrigin1.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "1":
				btnOrigin2.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "2":
				btnOrigin3.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "3":
				btnOrigin4.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "4":
				btnOrigin5.setSelection(true);
				break;
			}
			
			if(adto.getPluralorigin().equals("Y"))
			{
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			}
			else
			{
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}
			
			txt_standard.setText(adto.getStandard());
			
			scb_standard1.selectValue(adto.getStandard1());
			
			if(adto.getStandard2().equals("true"))
				btnStandard2.setSelection(true);
			
			txt_coupon.setText(adto.getCoupon());
			
			if(adto.getSellernickname().equals("Y"))
			{
				btnSellerNicknameY.setSelection(true);
				btnSellerNicknameN.setSelection(false);
			}
			else
			{
				btnSellerNicknameN.setSelection(true);
			}
			
			// A value that is neither "Y" nor "N" leaves the model name buttons as they are.
			// Modelname1 is read only for "Y".
			if(adto.getModelname().equals("Y"))
			{		
				btnModelNameN.setSelection(false);
				setModelName();
					
				if(adto.getModelname1().equals("1"))
					btnModelName1.setSelection(true);
				else if(adto.getModelname1().equals("2"))
					btnModelName2.setSelection(true);
			}
			else if(adto.getModelname().equals("N"))
			{
				btnModelNameN.setSelection(true);
			}
	
			// Any value but "Y" counts as no brand. Brand2 is read only when brand1 is "1".
			if(adto.getBrand().equals("Y"))
			{
				btnBrandN.setSelection(false);
				setBrand();
					
				if(adto.getBrand1().equals("1"))
				{
					btnBrand1_1.setSelection(true);
					setBrand1();
						
					if(adto.getBrand2().equals("1"))
						btnBrand2_1.setSelection(true);
					else if(adto.getBrand2().equals("2"))
						btnBrand2_2.setSelection(true);
				}
				else if(adto.getBrand1().equals("2"))
				{
					btnBrand1_2.setSelection(true);
				}
			}
			else
			{
				btnBrandN.setSelection(true);
				setBrand();
			}
			
			if(adto.getRequiredoption().equals("Y"))
			{
				btnReuiredOptionY.setSelection(true);
			}
			else
			{
				btnReuiredOptionN.setSelection(true);
				btnReuiredOptionY.setSelection(false);
			}
			
			if(adto.getAdditionalbuy().equals("Y"))
			{
				btnAdditionalBuyY.setSelection(true);
			}
			else
			{
				btnAdditionalBuyN.setSelection(true);
				btnAdditionalBuyY.setSelection(false);
			}
			
			if(adto.getOptionprice().equals("1"))
				btnOptionPrice.setSelection(true);
			else
				btnOptionPrice.setSelection(false);
			
			if(adto.getOptioncnt().equals("1"))
				btnOptionCnt.setSelection(true);
			else
				btnOptionCnt.setSelection(false);
				
			// The sold-out option is selected only after setOptionInvent(), and only when option
			// inventory is on.
			if(adto.getOptioninvent().equals("Y"))
				{
					btnOptionInventY.setSelection(true);
					btnOptionInventN.setSelection(false);
					setOptionInvent();
					scb_soldoutOption.selectValue(adto.getSoldoutoption());
				}
				else
				{
					btnOptionInventN.setSelection(true);
					setOptionInvent();
				}
			
			// Here "2" means enabled, unlike the "Y" and "1" codes used elsewhere.
			if(adto.getRecommendoption().equals("2"))
				btnRecommendOptionY.setSelection(true);
			else
				btnRecommendOptionN.setSelection(true);
			
			
			switch(adto.getOptionvalue())
			{
			case "1":
				btnOptionValue1.setSelection(true);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(false);
				break;
			case "2":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(true);
				btnOptionValue3.setSelection(false);
				break;
			case "3":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(true);
				break;
			}
			
			scb_OptionLength.selectValue(adto.getOptioninvent());
			
			// Any value but "N" counts as enabled. Sellerdiscount1 then picks the title mode and
			// must be "1" or "2"; otherwise the mode buttons and amount are left unset.
			if(adto.getSellerdiscount().equals("N"))
			{
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			}
			else
			{
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				
				if(adto.getSellerdiscount1().equals("1"))
				{
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					// An empty start date means no discount period. The period box and both dates
					// are left untouched in that case.
					if(adto.getSellerstartdate().length() != 0)
					{	
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}
				}
				else if(adto.getSellerdiscount1().equals("2"))
				{
					btnSellerDiscount1_2.setSelection(true);
					btnSellerDiscount1_1.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					if(adto.getSellerstartdate().length() != 0)
					{
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}
				}
			}
				
			// The match is case-sensitive on "True". A stored "true" or "Y" loads as not shown.
			// The same holds for the next two flags.
			if(adto.getPortalprice().equals("True"))
			{	btnPortalPriceY.setSelection(true);	
				setPortalPrice(); }
			else
			{
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
				setPortalPrice();
			}
			
			if(adto.getPricecomparison().equals("True"))
				btnPriceComparisonY.setSelection(true);
			else
			{
				btnPriceComparisonN.setSelection(true);
				btnPriceComparisonY.setSelection(false);
			}
			
			if(adto.getSitediscount().equals("True"))
				btnSiteDiscountY.setSelection(true);
			else
			{
				btnSiteDiscountN.setSelection(true);
				btnSiteDiscountY.setSelection(false);
			}
			
			if(adto.getSpecialdiscount().equals("1"))
				{
					btnSpecialDiscountY.setSelection(true);
					btnSpecialDiscountN.setSelection(false);
					setSpecialDiscount();
					
					txt_specialDiscount1_1.setText(adto.getSpecialstartdate());
					txt_specialDiscount1_2.setText(adto.getSpecialenddate());
					// These sub-flags use lowercase "true". They are read only while the special
					// discount is "1".
					if(adto.getSpecialdiscount2().equals("true"))
						{	btnSpecialDiscount2.setSelection(true);					
							setSpecialDiscount2();
						    btnSpecialDiscount3.setText(adto.getSpecialdiscount3());}
					else
						btnSpecialDiscount2.setSelection(false);
					
					if(adto.getSpecialdiscount4().equals("true"))
						{	btnSpecialDiscount4.setSelection(true);
							setSpecialDiscount4();

							// The combo value and text are set after setSpecialDiscount4(), so
							// they land on the state that helper leaves.
							scb_specialDiscount5.selectValue(adto.getSpecialdiscount5());
							txt_specialDiscount6.setText(adto.getSpecialdiscount6());}
					else
					{	btnSpecialDiscount4.setSelection(false);
					setSpecialDiscount4();}

				}
			else
				{
					btnSpecialDiscountN.setSelection(true);
					setSpecialDiscount();
				}
			
			// Smile cash, donation and chance use "1" for enabled. Their values are loaded only in
			// that case.
			if(adto.getSmilecash().equals("1"))
			{
				btnSmileCashY.setSelection(true);
				btnSmileCashN.setSelection(false);
				setSmileCash();
				txt_smileCash1.setText(adto.getSmilecash1());
			}
			else
			{
				btnSmileCashN.setSelection(true);
				setSmileCash();
			}
			
			if(adto.getDonation().equals("1"))
			{
				btnDonationY.setSelection(true);
				btnDonationN.setSelection(false);
				setDonation();
				txt_donation1_1.setText(adto.getDonationstartdate());
				txt_donation1_2.setText(adto.getDonationenddate());
				txt_donation2.setText(adto.getDonation2());
			}
			else
			{
				btnDonationN.setSelection(true);
				setDonation();
			}
			
			if(adto.getChance().equals("1"))
			{
				btnChanceY.setSelection(true);
				btnChanceN.setSelection(false);
				setChance();
				txt_chance1.setText(adto.getChance1());
				txt_chance2_1.setText(adto.getChancestartdate());
				txt_chance2_2.setText(adto.getChanceenddate());
			}
			else
			{
				btnChanceN.setSelection(true);
				setChance();
			}
			
			// Values other than "Y" or "N" leave both image buttons unchanged. Detail explain and
			// free gift below behave the same for codes other than "1" or "2".
			if(adto.getAddimage().equals("Y"))
			{	
				btnAddImageY.setSelection(true);
				btnAddImageN.setSelection(false);		
			} 
			else if(adto.getAddimage().equals("N"))
			{
				btnAddImageN.setSelection(true);
				btnAddImageY.setSelection(false);
			}
				
			if(adto.getImageresize().equals("Y"))
			{	
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				
				setImageResize();
				scb_addImage1.selectValue(adto.getImageresize1());
			} 
			else
			{
				btnImageResizeN.setSelection(true);
				setImageResize();
			}
				
			if(adto.getDetailexplain().equals("1"))
				btnDetailExplain1.setSelection(true);
			else if(adto.getDetailexplain().equals("2"))
				btnDetailExplain2.setSelection(true);
				
			scb_dupliRegist.selectValue(adto.getDupliregist());
			
			if(adto.getFreegift().equals("1"))
			{	
				btnFreeGiftY.setSelection(true);
				btnFreeGiftN.setSelection(false);
			}
			else if(adto.getFreegift().equals("2"))
			{
				btnFreeGiftN.setSelection(true);
				btnFreeGiftY.setSelection(false);
			}
			
			// String.valueOf renders whatever type each getter returns, so the text follows Java's
			// default formatting for that type.
			txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
			txt_dc.setText(String.valueOf(adto.getDc()));
			txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
			txt_margin.setText(String.valueOf(adto.getMargin()));
			txt_comm.setText(String.valueOf(adto.getCommission()));
			
			// setShipmentPolicy() runs after the combo value is selected, so it sees the stored
			// policy.
			scb_shipPolicy.selectValue(adto.getShipmentpolicy());
			setShipmentPolicy();		
			
			scb_outAddress.selectValue(adto.getOutaddress());
			
			switch(adto.getDeliverymethod())
			{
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
			}
					
			
			// The per-product and per-quantity boxes are checked separately, so both can be on at
			// once. Neither is ever cleared here.
			if(adto.getAdddeliveryP().equals("true"))
				{	btnAddDeliveryP.setSelection(true);
					setAddDeliveryP();
				
					if(adto.getAdddelivery1().equals("1"))
						btnAddDelivery1_1.setSelection(true);
					else
						btnAddDelivery1_2.setSelection(true);
				}
		
			if(adto.getAdddeliveryQ().equals("true"))
			{	
				btnAddDeliveryQ.setSelection(true);
				setAddDeliveryQ();
				
				txt_addDelivery2.setText(adto.getAdddelivery2());
				txt_addDelivery3.setText(adto.getAdddelivery3());
				txt_addDelivery4.setText(adto.getAdddelivery4());
			}
			
			// setDeliveryFeeSelect() must follow the combo selection. The sub-fields below depend
			// on that mode being set first.
			scb_deliveryFeeSelect.selectValue(adto.getDeliveryfeeselect());
			setDeliveryFeeSelect();
			
			// Reads back the value the combo now holds rather than the stored one. The selection
			// value is comma-separated and only its first part goes into txt_deliveryFeeSelect1,
			// e.g. "3000,abc" gives "3000". A value with no comma is used whole.
			if(adto.getDeliveryfeeselect().equals("2"))
			{
				scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect1());
				
				String temPre = scb_deliveryFeeSelect1.getSelectionValue();
				txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
				txt_deliveryFeeSelect1.setText(temPre.split(",")[0]);
			}
			
			// Each fee mode selects its radio, calls setDeliveryFeeSelect1(), then fills only that
			// mode's fields. An unknown code selects nothing.
			switch(adto.getDeliveryfeeselect2())
			{
			case "1":
				btnDeliveryFeeSelect2_1.setSelection(true);	
				setDeliveryFeeSelect1();
				
				// The free-delivery threshold is loaded only when the flag is exactly "T".
				if(adto.getFreedelivery().equals("T"))
				{
					btnCheckButton_1.setSelection(true);
					txt_expprc.setText(String.valueOf(adto.getExpprc()));
				}
				else
				{
					btnCheckButton_1.setSelection(false);
				}
				break;
			case "2":
				btnDeliveryFeeSelect2_2.setSelection(true);
				setDeliveryFeeSelect1();
				
				txt_deliveryFeeSelect3.setText(adto.getDeliveryfeeselect3());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;
			case "3":
				btnDeliveryFeeSelect2_3.setSelection(true);
				setDeliveryFeeSelect1();
				
				txt_deliveryFeeSelect5.setText(adto.getDeliveryfeeselect5());
				txt_deliveryFeeSelect6.setText(adto.getDeliveryfeeselect6());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;
			case "4":
				btnDeliveryFeeSelect2_4.setSelection(true);
				setDeliveryFeeSelect1();
				
				// Codes other than "1" or "2" leave both commission buttons unselected, while the
				// ten amounts are still filled.
				if(adto.getDeliveryfeeselect7().equals("1"))
					btnDeliveryFeeSelect7_1.setSelection(true);
				else if(adto.getDeliveryfeeselect7().equals("2"))
					btnDeliveryFeeSelect7_2.setSelection(true);			
				txt_deliveryFeeSelect8.setText(adto.getDeliveryfeeselect8());
				txt_deliveryFeeSelect9.setText(adto.getDeliveryfeeselect9());
				txt_deliveryFeeSelect10.setText(adto.getDeliveryfeeselect10());
				txt_deliveryFeeSelect11.setText(adto.getDeliveryfeeselect11());
				txt_deliveryFeeSelect12.setText(adto.getDeliveryfeeselect12());
				txt_deliveryFeeSelect13.setText(adto.getDeliveryfeeselect13());
				txt_deliveryFeeSelect14.setText(adto.getDeliveryfeeselect14());
				txt_deliveryFeeSelect15.setText(adto.getDeliveryfeeselect15());				
				txt_deliveryFeeSelect16.setText(adto.getDeliveryfeeselect16());
				txt_deliveryFeeSelect17.setText(adto.getDeliveryfeeselect17());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;		
			}
			
			txt_asInfo.setText(adto.getAsinfo());
			
			// setReturnAddr() follows the combo selection so it works from the stored return
			// address.
			scb_returnAddr.selectValue(adto.getReturnaddr());
			setReturnAddr();
			
			txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
			
			
			if(adto.getCollectapplication().equals("Y"))
			{	btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);			
				setCollectApplication();
				}
			else
			{
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			
			if(adto.getTitleyn().equals("Y"))
				{btnTitleY.setSelection(true);
				}
			else 
				{btnTitleN.setSelection(true);
				 btnTitleY.setSelection(false);
				
				}
			
			txt_estiDeliveryPeriod.setText(adto.getEstideliveryperiod());
			txt_otherSpecialNote.setText(adto.getOtherspecialnote());
			
			if(adto.getMedicalcertinfo().equals("Y"))
			{	btnMedicalCertInfoY.setSelection(true);
				btnMedicalCertInfoN.setSelection(false);
				setMedicalCertInfo();
				
				txt_medicalCertInfo1.setText(adto.getMedicalcertinfo1());
				txt_medicalCertInfo2.setText(adto.getMedicalcertinfo2());
				txt_medicalCertInfo3.setText(adto.getMedicalcertinfo3());
				txt_medicalCertInfo4.setText(adto.getMedicalcertinfo4());
				
				}
			else
			{	btnMedicalCertInfoY.setSelection(false);
				btnMedicalCertInfoN.setSelection(true);
				setMedicalCertInfo();
			}
			if(adto.getProdgosilength().equals("Y"))
			{
				btnProdGosiLengthY.setSelection(true);
			}
			else
			{
				btnProdGosiLengthN.setSelection(true);
				btnProdGosiLengthY.setSelection(false);
			}
				
			//상품명 정보
			scb_prodNmOutput.selectValue(adto.getProdnmoutput());
			txt_prodNmAddFront.setText(adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(adto.getProdnmaddback());
			txt_prodDetailFront.setText(adto.getProddetailfront());
			txt_prodDetailBack.setText(adto.getProddetailback());
			scb_prodDetailOutput.selectValue(adto.getProddetailoutput());  
			
			//프리미엄
			if(adto.getPremium().equals("Y"))
				{
					btnPremiumY.setSelection(true);
					setPremium();
					
					scb_premium1.selectValue(adto.getPremium1());
				}
			else
				{
					btnPremiumY.setSelection(false);
					setPremium();
				}
			
			//프리미엄 플러스
			if(adto.getPremiumplus().equals("Y"))
				{
					btnPremiumPlusY.setSelection(true);
					setPremiumPlus();

					scb_premiumPlus.selectValue(adto.getPremiumplus1());
				}
			else 
				{
					btnPremiumPlusY.setSelection(false);
					setPremiumPlus();
				}
			
			//상품명 유해정보
			if(adto.getProdnmvold().equals("Y"))
				{
					btnProdNmVoldY.setSelection(true);
					setProdNmVold();

					scb_prodNmVold1.selectValue(adto.getProdnmvold1());
				}
			else 
				{
					btnProdNmVoldY.setSelection(false);
					setProdNmVold();
				}
		}
	}
}
