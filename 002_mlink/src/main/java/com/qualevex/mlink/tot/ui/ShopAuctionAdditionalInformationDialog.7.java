package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing auction additional information. On OK it validates the form, fills a
 * shopAuctionAdditionDto and inserts or updates it through ShoppingMallDao, depending on adto and
 * status.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "옥션 부가정보 관리"; 
	private ShopOrderMstDto mstdto;
	String status;
	private String shoppingId;
	private String shopSeq;
	private Text txt_title;
	private Button btn_salesmethod;
	private Button btn_preordersale02;
	private Button btn_preordersale01;
	private Text txt_preordersalevalue1;
	private Button btn_prodstatus1;
	private Button btn_prodstatus2;
	private Text txt_joinapplication;
	private Button btnCheckButton;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Text txt_standard;
	private Button btnStandard2;
	private Text txt_coupon;
	private Button btnSellerNicknameN;
	private Button btnSellerNicknameY;
	private Button btnModelNameN;
	private Button btnModelName1;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand2_1;
	private Button btnReuiredOptionY;
	private Button btnAdditionalBuyY;
	private Button btnOptionPrice;
	private Button btnOptionInventY;
	private Button btnOptionInventN;
	private Button btnOptionCnt;
	private Button btnRecommendOptionN;
	private Button btnRecommendOptionY;
	private Button btnOptionValue1;
	private Button btnOptionValue2;
	private Button btnOptionValue3;
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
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
	private Button btnChanceN;
	private Text txt_chance1;
	private Text txt_chance2_1;
	private Text txt_chance2_2;
	private Button btnAddImageN;
	private Button btnAddImageY;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Button btnFreeGiftN;
	private Button btnFreeGiftY;
	private Text txt_shipmentPolicy;
	private Combo cb_outAddress;
	private Button btnDeliveryMethod1;
	private Button btnDeliveryMethod2;
	private Combo cb_deliveryMethod;
	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Text txt_addDelivery2;
	private Text txt_addDelivery3;
	private Text txt_addDelivery4;
	private Button btnDeliveryFeeSelect2_1;
	private Button btnDeliveryFeeSelect2_2;
	private Button btnDeliveryFeeSelect2_3;
	private Button btnDeliveryFeeSelect2_4;
	private Text txt_deliveryFeeSelect3;
	private Text txt_deliveryFeeSelect5;
	private Text txt_deliveryFeeSelect6;
	private Button btnDeliveryFeeSelect7_1;
	private Button btnDeliveryFeeSelect7_2;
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
	private Button btnMedicalCertInfoY;
	private Button btnMedicalCertInfoN;
	private Text txt_medicalCertInfo1;

	/**
	 * Checks run in this order and stop at the first failure: a message is shown, sometimes focus
	 * moves, and the method returns without closing. The dialog closes only after the DAO reports
	 * a nonzero result. Any exception thrown while reading widgets or building the DTO reaches the
	 * outer catch and also leaves the dialog open.
	 */
	@Override
	protected void okPressed() {
		try
		{
			// A title made only of spaces counts as empty. The title itself is saved untrimmed.
			if(txt_title.getText().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// When category mode is on, a category number must already be on catDto. The message
			// tells the user to save the category before confirming.
			if(this.btn_isCategY.getSelection()==true&&this.catDto.getShopcatno().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
				this.btn_isCategY.setFocus();
				return;
			}
			if(this.btnDeliveryMethod1.getSelection()==true&&this.scb_deliveryMethod.getSelectionValue().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				this.cb_deliveryMethod.setFocus();
				return;
			}
			if(txt_retExcheDeliFee.getText().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				this.txt_retExcheDeliFee.setFocus();
				return;
			}
			if(scb_shipPolicy.getSelectionValue().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				this.txt_shipmentPolicy.setFocus();
				return;
			}
			if(scb_outAddress.getSelectionValue().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				this.cb_outAddress.setFocus();
				return;
			}
			if(txt_estiDeliveryPeriod.getText().trim().length()==0){
				MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
				this.txt_estiDeliveryPeriod.setFocus();
				return;
			}
			if(this.btnSmileCashY.getSelection()&&txt_smileCash1.getText().length()==0){
				MessageDialog.openInformation(getShell(), TITLE, "판매자 지급 스마일 캐시 값을 확인 부탁드립니다.");
				this.txt_smileCash1.setFocus();
				return;
			}
			// Fee selection "2" needs a bundled-shipping choice. This mirrors the save step that
			// copies deliveryFeeSelect1 only for "2".
			if(this.scb_deliveryFeeSelect.getSelectionValue().equals("2")&&this.scb_deliveryFeeSelect1.getSelectionValue().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "묶음 배송비 설정을 확인 부탁드립니다.");
				return;
			}
		    if(this.btnSpecialDiscountY.getSelection()==true)
		    {
		    	if(this.txt_specialDiscount1_1.getText().length()==0||this.txt_specialDiscount1_2.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 기간을 선택해주세요.");
		    		return;
		    	}
		    	// btnSpecialDiscount3 is a Text field, so the typed value is what gets checked
		    	// here.
		    	if(this.btnSpecialDiscount2.getSelection()&&this.btnSpecialDiscount3.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 우수회원 구매 할인 값을 확인 부탁드립니다");
		    		return;
		    	}
		    	if(this.btnSpecialDiscount4.getSelection()&&this.txt_specialDiscount6.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 복수구매 할인 값을 확인 부탁드립니다");
		    		return;
		    	}
		    }
		    // Fee selection "3" needs at least one of the four condition radios. Each selected
		    // condition must also have its own inputs filled.
		    if(this.scb_deliveryFeeSelect.getSelectionValue().equals("3")){
		    	if(this.btnDeliveryFeeSelect2_1.getSelection()==false&&this.btnDeliveryFeeSelect2_2.getSelection()==false
		    			&&this.btnDeliveryFeeSelect2_3.getSelection()==false&&this.btnDeliveryFeeSelect2_4.getSelection()==false){
		    		MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_2.getSelection()&&this.txt_deliveryFeeSelect3.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "유료배송 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_3.getSelection()&&(this.txt_deliveryFeeSelect5.getText().length()==0
		    			||this.txt_deliveryFeeSelect6.getText().length()==0)){
		    		MessageDialog.openInformation(getShell(), TITLE, "조건부 무료 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_4.getSelection()&&
		    			(this.btnDeliveryFeeSelect7_1.getSelection()==false&&this.btnDeliveryFeeSelect7_2.getSelection()==false)){
		    		MessageDialog.openInformation(getShell(), TITLE, "수량별 차등 배송 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btn_changesize.getSelection()&&(this.txt_changesizex.getText().equals("")
		    			||this.txt_changesizey.getText().equals("")
		    			||this.txt_changesizew.getText().equals("")
		    			||this.txt_changesizeh.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailkeyword.getSelection()&&(this.txt_detailkeywordL.getText().equals("")
		    			||this.txt_detailkeywordR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailproductcode.getSelection()&&(this.txt_detailproductcodeL.getText().equals("")
		    			||this.txt_detailproductcodeR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailproductname.getSelection()&&(this.txt_detailproductnameL.getText().equals("")
		    			||this.txt_detailproductnameR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    }
		    // Each radio pair or group becomes a code string. Most groups store "" when no button
		    // is selected, so downstream checks compare against literal codes and never null.
		    shopAuctionAdditionDto sdto=new shopAuctionAdditionDto();
		    sdto.setTitle(txt_title.getText());
		    sdto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
		    sdto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");
		    sdto.setSalesmethod(btn_salesmethod.getSelection()?"1":"");
		    sdto.setSaleperiod(scb_saleperiod.getSelectionValue());
		    // Preorder has three states: "true", "false", or "" when neither button is selected.
		    sdto.setPreordersale(btn_preordersale01.getSelection()?"true"
		    		:btn_preordersale02.getSelection()?"false":"");
		    // The preorder value is copied only when preorder is on. Otherwise the DTO keeps its
		    // own default.
		    if(btn_preordersale01.getSelection()){
		    	sdto.setPreordersalevalue1(this.txt_preordersalevalue1.getText());
		    }
		    sdto.setProdstatus(btn_prodstatus1.getSelection()?"01"
		    		:btn_prodstatus2.getSelection()?"02":"");
		    // The status detail applies only to product status "02".
		    if(sdto.getProdstatus().equals("02")){
		    	sdto.setProdStatusDetail(btnRadioButton.getSelection()?"01"
		    			:btnRadioButton_1.getSelection()?"02":"");
		    }
		    sdto.setJoinapplication(txt_joinapplication.getText());
		    sdto.setIsbn(btnCheckButton.getSelection()?"ISBN코드없음":"");
		    sdto.setMaximumbuy(btn_maximumbuy1.getSelection()?"01"
		    		:btn_maximumbuy2.getSelection()?"02"
		    		:btn_maximumbuy3.getSelection()?"03"
		    		:btn_maximumbuy4.getSelection()?"04":"");
		    // An empty code matches no case, so no maximum-buy value is stored for it.
		    switch (sdto.getMaximumbuy()) {
			case "02":
				sdto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
				break;
			case "03":
				sdto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
				sdto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
				break;
			case "04":
				sdto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
				break;
			}
		    sdto.setYouthbuy(btnYouthBuyY.getSelection()?"Y":btnYouthBuyN.getSelection()?"N":"");
		    sdto.setOrigin(btnOrigin1.getSelection()?"0"
		    		:btnOrigin2.getSelection()?"1"
		    		:btnOrigin3.getSelection()?"2"
		    		:btnOrigin4.getSelection()?"3"
		    		:btnOrigin5.getSelection()?"4":"");
		    sdto.setPluralorigin(btnPluralOrigin1.getSelection()?"Y":btnPluralOrigin2.getSelection()?"N":"");
		    sdto.setStandard(txt_standard.getText());
	        sdto.setStandard1(scb_standard1.getSelectionValue());
	        // Standard2 is always "true" or "false" and never empty.
	        sdto.setStandard2(btnStandard2.getSelection()?"true":"false");
	        sdto.setCoupon(txt_coupon.getText());
	        sdto.setSellernickname(btnSellerNicknameY.getSelection()?"Y":btnSellerNicknameN.getSelection()?"N":"");
	        // These fields also have no empty state. Model name is "N" only when btnModelNameN is
	        // selected and "Y" otherwise. The sub-codes on this line and the brand lines fall back
	        // to "2".
	        sdto.setModelname(btnModelNameN.getSelection()?"N":"Y");
	        sdto.setModelname1(btnModelName1.getSelection()?"1":"2");
	        sdto.setBrand(btnBrandN.getSelection()?"N":"Y");
	        sdto.setBrand1(btnBrand1_1.getSelection()?"1":"2");
	        sdto.setBrand2(btnBrand2_1.getSelection()?"1":"2");
	        // Brand3 is always stored empty.
	        sdto.setBrand3("");
	        sdto.setRequiredoption(btnReuiredOptionY.getSelection()?"Y":"N");
	        sdto.setAdditionalbuy(btnAdditionalBuyY.getSelection()?"Y":"N");
	        sdto.setOptionprice(btnOptionPrice.getSelection()?"1":"");
	        sdto.setOptioncnt(btnOptionCnt.getSelection()?"1":"");
	        sdto.setOptioninvent(btnOptionInventY.getSelection()?"Y":btnOptionInventN.getSelection()?"N":"");
	        if(sdto.getOptioninvent().equals("Y")){
	        	sdto.setSoldoutoption(this.scb_soldoutOption.getSelectionValue());
	        }
	        sdto.setRecommendoption(btnRecommendOptionN.getSelection()?"1"
	        		:btnRecommendOptionY.getSelection()?"2":"");
	        sdto.setOptionvalue(btnOptionValue1.getSelection()?"1"
					:btnOptionValue2.getSelection()?"2"
						:btnOptionValue3.getSelection()?"3":"");
	        sdto.setOptionlength(scb_OptionLength.getSelectionValue());
	        sdto.setSellerdiscount(btnSellerDiscountN.getSelection()?"N"
	        		:btnSellerDiscountY.getSelection()?"Y":"");
	        if(sdto.getSellerdiscount().equals("Y")){
	        	sdto.setSellerdiscount1(btnSellerDiscount1_1.getSelection()?"1"
	        			:btnSellerDiscount1_2.getSelection()?"2":"");
	        	sdto.setSellerdiscount2(txt_sellerDiscount2.getText());
	        	if(btnCheckButton_6.getSelection()){
	        		sdto.setSellerstartdate(txt_sellerDiscount3_1.getText());
	        		sdto.setSellerendtdate(txt_sellerDiscount3_2.getText());
	        	}
	        }
	        sdto.setPortalprice(btnPortalPriceY.getSelection()?"True"
        			:btnPortalPriceN.getSelection()?"False":"");
	        sdto.setPricecomparison(btnPriceComparisonY.getSelection()?"True"
        			:btnPriceComparisonN.getSelection()?"False":"");
	        sdto.setSitediscount(btnSiteDiscountY.getSelection()?"True"
        			:btnSiteDiscountN.getSelection()?"False":"");
	        // Here the codes are reversed compared with the Y/N fields: the "N" button stores "2"
	        // and the "Y" button stores "1". Smile cash, donation and free gift follow the same
	        // pattern. The later checks for "1" depend on this mapping.
	        sdto.setSpecialdiscount(btnSpecialDiscountN.getSelection()?"2"
        			:btnSpecialDiscountY.getSelection()?"1":"");
	        // The special-discount dates are saved even when the special discount is off. Only the
	        // sub-values below depend on their checkboxes.
	        sdto.setSpecialstartdate(txt_specialDiscount1_1.getText());
	        sdto.setSpecialenddate(txt_specialDiscount1_2.getText());
	        sdto.setSpecialdiscount2(btnSpecialDiscount2.getSelection()?"true":"false");
	        if(sdto.getSpecialdiscount2().equals("true")){
	        	sdto.setSpecialdiscount3(btnSpecialDiscount3.getText());
	        }
	        sdto.setSpecialdiscount4(btnSpecialDiscount4.getSelection()?"true":"false");
	        if(sdto.getSpecialdiscount4().equals("true")){
	        	sdto.setSpecialdiscount5(this.scb_specialDiscount5.getSelectionValue());
	        	sdto.setSpecialdiscount6(txt_specialDiscount6.getText());
	        }
	        sdto.setSmilecash(btnSmileCashN.getSelection()?"2"
	        		:btnSmileCashY.getSelection()?"1":"");
	        if(sdto.getSmilecash().equals("1")){
	        	sdto.setSmilecash1(txt_smileCash1.getText());
	        }
	        sdto.setDonation(btnDonationN.getSelection()?"2"
	        		:btnDonationY.getSelection()?"1":"");
	        if(sdto.getDonation().equals("1")){
	        	sdto.setDonationstartdate(txt_donation1_1.getText());
	        	sdto.setDonationenddate(txt_donation1_2.getText());
	        	sdto.setDonation2(txt_donation2.getText());
	        }
	        // This field has no empty state. Anything other than the "N" button counts as "1", so
	        // the chance values are copied whenever btnChanceN is not selected.
	        sdto.setChance(btnChanceN.getSelection()?"2":"1");
	        if(sdto.getChance().equals("1")){
	        	sdto.setChance1(txt_chance1.getText());
	        	sdto.setChancestartdate(txt_chance2_1.getText());
	        	sdto.setChanceenddate(txt_chance2_2.getText());
	        }
	        sdto.setAddimage(btnAddImageN.getSelection()?"N"
	        		:btnAddImageY.getSelection()?"Y":"");
	        sdto.setImageresize(btnImageResizeN.getSelection()?"N"
	        		:btnImageResizeY.getSelection()?"Y":"");
	        if(sdto.getImageresize().equals("Y")){
	        	sdto.setImageresize1(scb_addImage1.getSelectionValue());
	        }
	        sdto.setDetailexplain(btnDetailExplain1.getSelection()?"1":btnDetailExplain2.getSelection()?"2":"");
	        sdto.setDupliregist(scb_dupliRegist.getSelectionValue());
	        sdto.setFreegift(btnFreeGiftN.getSelection()?"2":btnFreeGiftY.getSelection()?"1":"");
	        //판매가 셋팅값
	        sdto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length()==0?"0":txt_sellerdc.getText()));
	        sdto.setDc(Float.parseFloat(txt_dc.getText().trim().length()==0?"0":txt_dc.getText()));
	        sdto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length()==0?"0":txt_floatdc.getText()));
	        sdto.setMargin(Float.parseFloat(txt_margin.getText().trim().length()==0?"0":txt_margin.getText()));
	        sdto.setCommission(Float.parseFloat(txt_comm.getText().trim().length()==0?"0":txt_comm.getText()));
	        //쇼핑몰 기타정보
	        sdto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
	        sdto.setOutaddress(scb_outAddress.getSelectionValue());
	        sdto.setDeliverymethod(btnDeliveryMethod1.getSelection()?"1"
	        		:btnDeliveryMethod2.getSelection()?"2":"3");
	        sdto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
	        // These flags are either "true" or empty and never "false". The checks below compare
	        // against "true" only.
	        sdto.setAdddeliveryP(btnAddDeliveryP.getSelection()?"true":"");
	        sdto.setAdddeliveryQ(btnAddDeliveryQ.getSelection()?"true":"");
	        if(sdto.getAdddeliveryP().equals("true")){
	        	sdto.setAdddelivery1(btnAddDelivery1_1.getSelection()?"1"
	        			:btnAddDelivery1_2.getSelection()?"2":"");
	        }
	        if(sdto.getAdddeliveryQ().equals("true")){
	        	sdto.setAdddelivery2(txt_addDelivery2.getText());
	        	sdto.setAdddelivery3(txt_addDelivery3.getText());
	        	sdto.setAdddelivery4(txt_addDelivery4.getText());
	        }
	        sdto.setDeliveryfeeselect(scb_deliveryFeeSelect.getSelectionValue());
	        
	        // Bundled-shipping settings are copied only for fee selection "2". The check near the
	        // top has already made sure that selection is not empty.
	        if(sdto.getDeliveryfeeselect().equals("2")){
	        	sdto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());
	        }
	        // For fee selection "3", the sub-code decides which fields are copied. Fee select 4 is
	        // set for paid, conditional-free and per-quantity shipping, but not for free shipping.
	        if(sdto.getDeliveryfeeselect().equals("3")){
	        	sdto.setDeliveryfeeselect2(btnDeliveryFeeSelect2_1.getSelection()?"1"
	        			:btnDeliveryFeeSelect2_2.getSelection()?"2"
	        			:btnDeliveryFeeSelect2_3.getSelection()?"3"
	        			:btnDeliveryFeeSelect2_4.getSelection()?"4":"");
	        	if(sdto.getDeliveryfeeselect2().equals("1")){ //무료배송
	        		sdto.setFreedelivery(btnCheckButton_1.getSelection()?"T":"F");
	        		if(sdto.getFreedelivery().equals("T")){
	        			sdto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
	        		}
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("2")){ //유료배송
	        		sdto.setDeliveryfeeselect3(txt_deliveryFeeSelect3.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("3")){ //조건부무료
	        		sdto.setDeliveryfeeselect5(txt_deliveryFeeSelect5.getText());
	        		sdto.setDeliveryfeeselect6(txt_deliveryFeeSelect6.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("4")){ //수량별차등배송비
	        		sdto.setDeliveryfeeselect7(btnDeliveryFeeSelect7_1.getSelection()?"1":btnDeliveryFeeSelect7_2.getSelection()?"2":"");
	        		sdto.setDeliveryfeeselect8(txt_deliveryFeeSelect8.getText());
	        		sdto.setDeliveryfeeselect9(txt_deliveryFeeSelect9.getText());
	        		sdto.setDeliveryfeeselect10(txt_deliveryFeeSelect10.getText());
	        		sdto.setDeliveryfeeselect11(txt_deliveryFeeSelect11.getText());
	        		sdto.setDeliveryfeeselect12(txt_deliveryFeeSelect12.getText());
	        		sdto.setDeliveryfeeselect13(txt_deliveryFeeSelect13.getText());
	        		sdto.setDeliveryfeeselect14(txt_deliveryFeeSelect14.getText());
	        		sdto.setDeliveryfeeselect15(txt_deliveryFeeSelect15.getText());
	        		sdto.setDeliveryfeeselect16(txt_deliveryFeeSelect16.getText());
	        		sdto.setDeliveryfeeselect17(txt_deliveryFeeSelect17.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        }
	        sdto.setAsinfo(txt_asInfo.getText());
	        sdto.setReturnaddr(scb_returnAddr.getSelectionValue());
	        sdto.setRetexchdelifee(txt_retExcheDeliFee.getText());
	        sdto.setCollectapplication(btnCollectApplicationN.getSelection()?"N"
		        	:btnCollectApplicationY.getSelection()?"Y":"");
	        // This field is always stored empty.
	        sdto.setCollectapplication1("");
	        sdto.setTitleyn(btnTitleY.getSelection()?"Y":btnTitleN.getSelection()?"N":"");
	        sdto.setEstideliveryperiod(txt_estiDeliveryPeriod.getText());
	        sdto.setOtherspecialnote(this.txt_otherSpecialNote.getText());
	        sdto.setMedicalcertinfo(btnMedicalCertInfoY.getSelection()?"Y":btnMedicalCertInfoN.getSelection()?"N":"");
	        if(sdto.getMedicalcertinfo().equals("Y")){
	        	sdto.setMedicalcertinfo1(txt_medicalCertInfo1.getText());
	        	sdto.setMedicalcertinfo2(txt_medicalCertInfo2.getText());
	        	sdto.setMedicalcertinfo3(txt_medicalCertInfo3.getText());
	        	sdto.setMedicalcertinfo4(txt_medicalCertInfo4.getText());
	        }
	        
	        sdto.setProdgosilength(btnProdGosiLengthY.getSelection()?"Y":btnProdGosiLengthN.getSelection()?"N":"");
	        sdto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
	        sdto.setProdnmaddfront(txt_prodNmAddFront.getText());
	        sdto.setProdnmaddback(txt_prodNmAddBack.getText());
	        sdto.setProddetailfront(txt_prodDetailFront.getText());
	        sdto.setProddetailback(txt_prodDetailBack.getText());
	        sdto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
	        sdto.setPremium(btnPremiumY.getSelection()?"Y":"N");
	        sdto.setPremium1(scb_premium1.getSelectionValue());
	        sdto.setPremiumplus(btnPremiumPlusY.getSelection()?"Y":"N");
	        sdto.setPremiumplus1(scb_premiumPlus.getSelectionValue());
	        sdto.setProdnmvold(btnProdNmVoldY.getSelection()?"Y":"N");
	        sdto.setProdnmvold1(scb_prodNmVold1.getSelectionValue());
	        
	        sdto.setChangesize(btn_changesize.getSelection()?"Y":"N");
	        sdto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");
	        sdto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");
	        sdto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");
	        sdto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");
	        sdto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");
	        // The resize box values are stored only when change-size is on. Angle and scale are
	        // always stored.
	        if(sdto.getChangesize().equals("Y")){
	        	sdto.setChangeSizeX(txt_changesizex.getText());
	        	sdto.setChangeSizeY(txt_changesizey.getText());
	        	sdto.setChangeSizeW(txt_changesizew.getText());
	        	sdto.setChangeSizeH(txt_changesizeh.getText());
	        }
	        sdto.setAngle(txt_rotaion.getText());
	        sdto.setScalePercent(txt_scaled.getText());
	        if(sdto.getDetailkeywordb().equals("Y")){
	        	sdto.setDetailKeywordL(txt_detailkeywordL.getText());
	        	sdto.setDetailKeywordR(txt_detailkeywordR.getText());
	        }
	        if(sdto.getDetailproductcodeb().equals("Y")){
	        	sdto.setDetailProductCodeL(txt_detailproductcodeL.getText());
	        	sdto.setDetailProductCodeR(txt_detailproductcodeR.getText());
	        }
	        if(sdto.getDetailproductnameb().equals("Y")){
	        	sdto.setDetailProdcutNameL(txt_detailproductnameL.getText());
	        	sdto.setDetailProdcutNameR(txt_detailproductnameR.getText());
	        }
	        if(sdto.getAddoptionlb().equals("Y")){
	        	sdto.setAddOptionL(txt_addoptionl.getText());
	        }
	        if(sdto.getAddoptionrb().equals("Y")){
	        	sdto.setAddOptionR(txt_addoptionr.getText());
	        }
	        
	        //코드 셋팅 부분
	        sdto.setIsCategory(btn_isCategY.getSelection()?"1":"0");
	        sdto.setLagcatcd(catDto.getShoplagcatcd());
	        sdto.setMidcatcd(catDto.getShopmidcatcd());
	        sdto.setSmlcatcd(catDto.getShopsmlcatcd());
	        sdto.setDetcatcd(catDto.getShopdetcatcd());
	        sdto.setShopcatno(catDto.getShopcatno());
	        sdto.setShopcatsitenm(catDto.getShopcatsitenm());
	        // The shop code comes from mstdto and is the key passed to every DAO call below.
	        sdto.setShopcd(mstdto.getShopid());
	        
	        // 복사 시 지정된 쇼핑몰 순번/아이디가 있으면 그 값을 사용
			if(status != null && status.equals("copy"))
			{
				if(shopSeq != null && shoppingId != null)
				{
					sdto.setShopseq(shopSeq);
					sdto.setShopid(shoppingId);
				}
				else
				{
					sdto.setShopseq(mstdto.getShopseq());
			        sdto.setShopid(mstdto.getShop_userid());
				}
			}
			else
			{
				sdto.setShopseq(mstdto.getShopseq());
		        sdto.setShopid(mstdto.getShop_userid());
			}
			// The company number is taken from the logged-in session, not from the form.
			sdto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			ShoppingMallDao dao = new ShoppingMallDao();
			
			try{
				// With no existing record (adto is null), a new row is inserted at the next
				// sequence number. That number is one above what getSeqNumber returns for this
				// shop code, so 7 gives seq 8.
				if(adto==null){
					int seq = dao.getSeqNumber(sdto.getShopcd());
					int result = dao.ShopAddrDtlAuctionInsert1(sdto.getShopcd(), sdto,seq+1);
					// A result of 0 means no row was written. The message is shown and
					// super.okPressed is skipped, so the dialog stays open with the user's input
					// for another try.
					if(result!=0)
					{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				}
				else{
					// When adto is set, the status decides the action. "modify" updates the row
					// under adto's existing seq. "copy" inserts a new row the same way a new
					// record does. Any other status writes nothing, shows no message and leaves
					// the dialog open.
					if(status.equals("modify")){
						int result = dao.ShopAddrDtlAuctionUpdate1(sdto.getShopcd(), sdto,adto.getSeq());
						if(result!=0)
						{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
						}
					}else if(status.equals("copy")){ 
						int seq = dao.getSeqNumber(sdto.getShopcd());
						int result = dao.ShopAddrDtlAuctionInsert1(sdto.getShopcd(), sdto,seq+1);
						if(result!=0)
						{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						}
					}
				}
			}catch(Exception ste){
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n" + ste.getMessage());
			}			
		}catch(Exception e)
		{
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
}
