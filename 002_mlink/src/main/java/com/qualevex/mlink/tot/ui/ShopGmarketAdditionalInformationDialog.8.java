package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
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
 * 지마켓 부가정보 관리 다이얼로그
 */
public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener{
	/**
	 * Title of every message box this dialog opens. Whether an existing record was passed in
	 * (adto) and the status string decide on OK whether a row is inserted, updated or copied.
	 */
	String TITLE = "지마켓 부가정보 관리";
	private ShopOrderMstDto mstdto;
	/**
	 * When non-null, this is the stored record being edited or copied. Its seq is the key used by
	 * the update.
	 */
	private ShopGmarketAdditionDto adto;
	/**
	 * Compared against "modify" and "copy". When adto is null, a new row is inserted whatever this
	 * holds.
	 */
	String status;
	/**
	 * Used only in copy mode, and only when both this and shopSeq are non-null. They then replace
	 * the shop seq and id taken from mstdto.
	 */
	private String shoppingId;
	private String shopSeq;
	private Text txt_title;
	private Button btn_salesmethod;
	private Button btn_prodstatus1;
	private Button btn_prodstatus2;
	private Button btnCheckButton;
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Text txt_maximumvalue1;
	private Button btn_maximumbuy3;
	private Text txt_maximumbuyvalue2;
	private Text txt_maximumbuyvalue3;
	private Button btn_maximumbuy4;
	private Text txt_maximumbuyvalue4;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Button btnOrigin1;
	private Button btnOrigin2;
	private Button btnOrigin3;
	private Button btnOrigin4;
	private Button btnOrigin5;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Button btnModelNameN;
	private Button btnModelName1;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand2_1;
	private Button btnReuiredOptionY;
	private Button btnAdditionalBuyY;
	private Button btnOptionPrice;
	private Button btnOptionCnt;
	private Button btnOptionInventY;
	private Button btnOptionInventN;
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
	private Button btn_siteY;
	private Button btn_siteN;
	private Button btnAddImageN;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Button btnFreeGiftN;
	private Button btnFreeGiftY;
	private Text txt_shipmentPolicy;
	private Combo cb_outAddress;
	private Text text_26;
	private Text text_27;
	private Button btnDeliveryMethod1;
	private Combo cb_deliveryMethod;
	private Button btn_pickup;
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
	private Text txt_adInfo;
	private Text txt_retExcheDeliFee;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Button btnTitleY;
	private Button btnTitleN;
	private Text txt_estiDeliveryPeriod;
	private Text txt_otherSpecialNote;
	private Button btnProdGosiLengthY;
	private Button btnProdGosiLengthN;
	private Text txt_prodNmAddBack;
	private Text txt_prodNmAddFront;
	private Text txt_prodDetailFront;
	private Text txt_prodDetailBack;
	private Button btnPremiumY;
	private Button btnPremiumPlusY;
	/**
	 * The ShopCombo fields supply the stored code values through getSelectionValue. The plain
	 * Combo fields such as cb_outAddress are used here only to move focus after a failed check.
	 */
	private ShopCombo scb_dupliRegist;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private ShopCombo scb_deliveryFeeSelect;
	private ShopCombo  scb_deliveryFeeSelect1;
	private ShopCombo  scb_deliveryFeeSelect4;
	private ShopCombo scb_returnAddr;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_saleperiod;
	private ShopCombo  scb_OptionLength;
	private ShopCombo  scb_soldoutOption;




	/**
	 * Validates the form, builds a ShopGmarketAdditionDto from the widgets and writes it. Each
	 * failed check shows a message and returns, leaving the dialog open. super.okPressed, which
	 * closes the dialog, runs only after the DAO reports a non-zero result. The outer catch
	 * handles errors while reading input, such as an unparsable number. The inner catch handles
	 * errors from the DAO.
	 */
	@Override
	protected void okPressed() {
		try {
			// First chain of checks. Only the first failing check is reported, so their order sets
			// which field the user is sent to.
			if(txt_title.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			else if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
				btn_isCategY.setFocus();
				return;
			}
			else if(btn_changesize.getSelection() &&
					(   txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("")
					 || txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;
			}
			else if(btn_detailkeyword.getSelection() &&
					(   txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;
			}
			else if(btn_detailproductcode.getSelection() &&
					(   txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;
			}
			else if(btn_detailproductname.getSelection() &&
					(   txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;
			}

			// This chain is reached only when every check above passed, because each failing
			// branch returns.
			if(btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;
			}
			else if(txt_retExcheDeliFee.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;
			}
			else if(txt_shipmentPolicy.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			else if(scb_outAddress.getSelectionValue().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;
			}
			else if(txt_estiDeliveryPeriod.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
				txt_estiDeliveryPeriod.setFocus();
				return;
			}

			// Plural-buy checks depend on the mode. "P" needs both dates and a quantity. "S" needs
			// both dates and the two tier values. Any other mode passes unchecked. These messages
			// set no focus.
			if(btn_multiY.getSelection()){
				if(scb_multicheck.getSelectionValue().equals("P")){
					// Unlike the trimmed checks above, these test the raw length, so a field
					// holding only spaces passes.
					if(txt_multisrt.getText().length() == 0
							|| txt_multiend.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					if(txt_txt_multicnt.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"구매수량을 입력하여주시기 바랍니다.");
						return;
					}
				}
				else if(scb_multicheck.getSelectionValue().equals("S")){
					if(txt_multisrt.getText().length() == 0
							|| txt_multiend.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					if(txtPlurBuy4.getText().length() == 0
							|| txtPlurBuy6.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수 수량별 할인설정 값을 입력하여 주시기 바랍니다.");
						return;
					}
				}
			}
			if(btn_smileY.getSelection()){
				if(txt_smilepoint.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"판매자지급 스마일포인트 값을 입력하여 주시기 바랍니다");
					return;
				}
			}
			if(btn_supportY.getSelection()){
				if(txt_sptperiodst.getText().length() == 0 || txt_sptperiodend.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 날짜를 입력하여 주시기 바랍니다");
					return;
				}
				else if(txt_sptprc.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 후원금액을 입력하여 주시기 바랍니다.");
					return;
				}
				else if(txt_sptprctotal.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 누적적립한도액을 입력하여주시기 바랍니다");
					return;
				}
				else if(scb_sptmethod.getSelectionValue().equals("")){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 후원분야를 선택해주시기 바랍니다");
					return;
				}
			}
			// From here the dto is filled. Fields that belong to an option are read only when that
			// option is on. Text typed under an unselected option is therefore not saved.
			ShopGmarketAdditionDto dto = new ShopGmarketAdditionDto();
			/*기본정보*/
			dto.setTitle(txt_title.getText());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");

			/*판매방식*/
			dto.setSalesmethod(btn_salesmethod.getSelection()?"1":"");
			dto.setSaleperiod(scb_saleperiod.getSelectionValue());		//판매기간

			/*판매상태*/
			dto.setProdstatus(btn_prodstatus1.getSelection()?"01":btn_prodstatus2.getSelection()?"02":"");
			if(dto.getProdstatus().equals("02")){
				dto.setProdstatus1(btn_prodstatus2_1.getSelection()?"01":btn_prodstatus2_2.getSelection()?"02":btn_prodstatus2_3.getSelection()?"03":btn_prodstatus2_4.getSelection()?"04":"");	//상품상태
				dto.setProdstatus2(txt_prodstatusperiod.getText());
			}
			/*digitalContents*/
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음":"");
			dto.setStandard(txt_unitcnt.getText()); /*판매단위1*/
			dto.setStandard1(txt_unitprc.getText());

			dto.setMaximumbuy(btn_maximumbuy1.getSelection()?"01":btn_maximumbuy2.getSelection()?"02":btn_maximumbuy3.getSelection()?"03"
					:btn_maximumbuy4.getSelection()?"04":"");/*최대구매수량*/
			// "01" stores no extra value. "02" reads one text box, "03" reads two and "04" reads
			// one. "" falls to default and stores nothing.
			switch (dto.getMaximumbuy()) {
			case "01":
				break;
			case "02":
				dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
				break;
			case "03":
				dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
				dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
				break;
			case "04":
				dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
				break;
			default:
				break;
			}

			dto.setYouthbuy(btnYouthBuyY.getSelection()?"Y":btnYouthBuyN.getSelection()?"N":"");/*미성년자구매*/
			dto.setOrigin(btnOrigin1.getSelection()?"0":btnOrigin2.getSelection()?"1":btnOrigin3.getSelection()?"2"
					:btnOrigin4.getSelection()?"3":btnOrigin5.getSelection()?"4":"");	/*원산지*/
			dto.setPluralorigin(btnPluralOrigin1.getSelection()?"Y":btnPluralOrigin2.getSelection()?"N":"");	/*복수원산지*/

			/*메이커 모델명*/
			dto.setModelname(btnModelNameN.getSelection()?"N":"Y");
			// "1" when the first option is selected, otherwise "2", whatever the value of
			// modelname.
			dto.setModelname1(btnModelName1.getSelection()?"1":"2");
			/*메이커 모델명 end*/

			/*브랜드*/
			dto.setBrand(btnBrandN.getSelection()?"N":"Y");
			dto.setBrand1(btnBrand1_1.getSelection()?"1":"2");
			dto.setBrand2(btnBrand2_1.getSelection()?"1":"2");
			dto.setBrand3("");

			/*옵션관련*/
			dto.setRequiredoption(btnReuiredOptionY.getSelection()?"Y":"N");	/*선택필수*/
			dto.setAdditionalbuy(btnAdditionalBuyY.getSelection()?"Y":"N");		/*추가구성*/
			dto.setOptionprice(btnOptionPrice.getSelection()?"1":"");			/*재고/가격별*/
			dto.setOptioncnt(btnOptionCnt.getSelection()?"1":"");				/*합산별*/
			dto.setOptioninvent(btnOptionInventY.getSelection()?"Y":btnOptionInventN.getSelection()?"N":"");		/*품절옵션 표시*/
			if(dto.getOptioninvent().equals("Y")){
				dto.setSoldoutoption(scb_soldoutOption.getSelectionValue());/*품절옵션표시*/
			}
			dto.setRecommendoption(btnRecommendOptionN.getSelection()?"N":btnRecommendOptionY.getSelection()?"Y":"");	/*상품 추천옵션*/
			dto.setOptionvalue(btnOptionValue1.getSelection()?"1":btnOptionValue2.getSelection()?"2":btnOptionValue3.getSelection()?"3":"");	/*옵션명 바로등록*/
			dto.setOptionlength(scb_OptionLength.getSelectionValue());			/*옵션길이*/

			/*판매자쿠폰모듈*/
			dto.setSellerdiscount(btnSellerDiscountN.getSelection()?"N":btnSellerDiscountY.getSelection()?"Y":"");	/*사용여부*/
			// Coupon details are read only when the coupon is on. The start and end dates are read
			// only when the period check box is also set.
			if(dto.getSellerdiscount().equals("Y")){
				dto.setSellerdiscount1(btnSellerDiscount1_1.getSelection()?"1":btnSellerDiscount1_2.getSelection()?"2":"");
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				if(btnCheckButton_6.getSelection()){			/*체크시 기간설정*/
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());
					dto.setSellerenddate(txt_sellerDiscount3_2.getText());
				}
			}
			// These three store capitalised "True"/"False". The event, overseas and plural-buy
			// flags below use lowercase "true"/"false". The exact spellings are what gets stored.
			dto.setPortalprice(btnPortalPriceY.getSelection()?"True":btnPortalPriceN.getSelection()?"False":"");
			dto.setPricecomparison(btnPriceComparisonY.getSelection()?"True":btnPriceComparisonN.getSelection()?"False":"");
			dto.setSitediscount(btn_siteY.getSelection()?"True":btn_siteN.getSelection()?"False":"");

			dto.setEventyn(btnCheckButton_1.getSelection() ? "true":"false");	/*이벤트*/
			dto.setOverseassales(btn_overarea.getSelection() ? "true":"false");	/*해외판매 */

			dto.setPlurbuy(btn_multiY.getSelection()?"true":btn_multiN.getSelection()?"false":"");	/*복수*/
			// Dates are stored for both modes. "S" adds the two tier values and their combos, and
			// "P" adds the quantity.
			if(dto.getPlurbuy().equals("true")){
				dto.setPlurbuy1(scb_multicheck.getSelectionValue());	//P:할인 S:설정
				dto.setPlurbuystartdate(txt_multisrt.getText());
				dto.setPlurbuyenddate(txt_multiend.getText());
				if(scb_multicheck.getSelectionValue().equals("S")){	//S:설정
					dto.setPlurbuy4(txtPlurBuy4.getText());
					dto.setPlurbuy5(scbPlurBuy5.getSelectionValue());
					dto.setPlurbuy6(txtPlurBuy6.getText());
					dto.setPlurbuy7(scbPlurBuy7.getSelectionValue());
				}
				else if(scb_multicheck.getSelectionValue().equals("P")){	//P:할인
					dto.setPlurbuy3(txt_txt_multicnt.getText());
				}
			}

			// Codes: "1" when Y is selected, "2" when N is selected, "" when neither. The point
			// value is read only for "1".
			dto.setSmilecash(btn_smileN.getSelection()?"2":btn_smileY.getSelection()?"1":"");	/*판매자지급 스마일포인트*/
			if(dto.getSmilecash().equals("1")){
				dto.setSmilecash1(txt_smilepoint.getText());
			}
			// Same "1"/"2" coding as the smile point. The donation period, amounts and field are
			// read only for "1".
			dto.setDonation(btn_supportN.getSelection()?"2":btn_supportY.getSelection()?"1":"");	/*후원쇼핑*/
			if(dto.getDonation().equals("1")){		/*후원쇼핑 체크시*/
				dto.setDonationstartdate(txt_sptperiodst.getText());
				dto.setDonationenddate(txt_sptperiodend.getText());
				dto.setDonation2(txt_sptprc.getText());
				dto.setDonation3(txt_sptprctotal.getText());
				dto.setDonation4(scb_sptmethod.getSelectionValue());	//후원분야
			}

			dto.setBusinesslicense(btn_license1.getSelection()?"01":btn_license2.getSelection()?"02":"");/*영업신고증 번호입력*/
			dto.setAddimage(btnAddImageN.getSelection()?"N":btnAddImageN.getSelection()?"Y":"");	/*추가이미지*/
			dto.setImageresize(btnImageResizeN.getSelection()?"N":btnImageResizeY.getSelection()?"Y":"");/*이미지 리사이징*/
			if(dto.getImageresize().equals("Y")){
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			dto.setDetailexplain(btnDetailExplain1.getSelection()?"1":btnDetailExplain2.getSelection()?"2":"");


			dto.setDupliregist(scb_dupliRegist.getSelectionValue());	/*상품 중복 등록*/
			dto.setFreegift(btnFreeGiftN.getSelection()?"2":btnFreeGiftY.getSelection()?"1":"");	/*사은품2:사용안함 ,1:사용함*/

			/** 할인/마진/수수료 문자열에서 float로 변환 */
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0":txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0":txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0":txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0":txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0":txt_comm.getText()));


			/*배송*/
			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			dto.setJejuAddDeliveryFee(text_26.getText());				//제주 추가배송가능
			dto.setBackwoodsAddDeliveryFee(text_27.getText());			//도서산간 추가배송가능


			dto.setDeliverymethod(btnDeliveryMethod1.getSelection()?"1":"");				//배송사 1:택배
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());				/*배송사*/
			// Both pickup and quick service give "3", pickup alone "1", quick alone "2", neither
			// "".
			dto.setAdddelivery(btn_pickup.getSelection() && btn_quickservice.getSelection() ? "3":btn_pickup.getSelection()?"1":btn_quickservice.getSelection()?"2":"");
			// Runs for "1" and "3". Adddelivery2 or Adddelivery3 is set only when pickup option 2
			// or 3 is chosen.
			if(dto.getAdddelivery().equals("1") || dto.getAdddelivery().equals("3")){
				dto.setAdddelivery1(btn_pickup1.getSelection()?"1":btn_pickup2.getSelection()?"2":btn_pickup3.getSelection()?"3":"");
				if(dto.getAdddelivery1().equals("2")){
					dto.setAdddelivery2(txt_pickup1.getText());
				}
				else if(dto.getAdddelivery1().equals("3")){
					dto.setAdddelivery3(txt_pickup2.getText());
				}
			}
			// Runs for "2" and "3". For "3" it runs after the pickup block, and its values replace
			// Adddelivery2 and Adddelivery3.
			if(dto.getAdddelivery().equals("2") || dto.getAdddelivery().equals("3")){
				dto.setAdddelivery2(txt_quicknm.getText());
				dto.setAdddelivery3(txt_quicktel.getText());
				dto.setAdddelivery4(txt_quickarea.getText());
			}
			dto.setAdddelivery7(btnCheckButton_3.getSelection() ?"Y":"N");
			dto.setDeliveryfeeselect(scb_deliveryFeeSelect.getSelectionValue());	//배송비 설정
			// "2" reads only the fee kind. "3" reads a sub-choice 1 to 4 below. Other values store
			// no fee details.
			if(dto.getDeliveryfeeselect().equals("2")){		//배송비 설정
				dto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());//배송비 종류
			}
			if(dto.getDeliveryfeeselect().equals("3")){
				dto.setDeliveryfeeselect2(btnDeliveryFeeSelect2_1.getSelection()?"1":btnDeliveryFeeSelect2_2.getSelection()?"2"
						:btnDeliveryFeeSelect2_3.getSelection()?"3":btnDeliveryFeeSelect2_4.getSelection()?"4":"");

				// Sub-choice "1": the price threshold is read only when the conditional check box
				// gives "T".
				if(dto.getDeliveryfeeselect2().equals("1")){

					dto.setFreedelivery(btnCheckButton_2.getSelection() ? "T":"F");	//조건부배송비
					if(dto.getFreedelivery().equals("T")){
						dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
					}

				}

				// Sub-choices "2", "3" and "4" all store the payment method from the same combo,
				// scb_deliveryFeeSelect4.
				if(dto.getDeliveryfeeselect2().equals("2")){
					dto.setDeliveryfeeselect3(txt_deliveryFeeSelect3.getText());						//고정배송비액
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());	 //배송비 결제정책
				}

				if(dto.getDeliveryfeeselect2().equals("3")){
					dto.setDeliveryfeeselect5(txt_deliveryFeeSelect5.getText());					//구매금액 입력
					dto.setDeliveryfeeselect6(txt_deliveryFeeSelect6.getText());					//배송비부과액 입력
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());			//지불방식 설정
				}
				// Sub-choice "4" stores the extra-charge mode and the ten range text boxes in
				// pairs, 8/9 through 16/17.
				if(dto.getDeliveryfeeselect2().equals("4")){			/*조건부 설정*/
					dto.setDeliveryfeeselect7(btnDeliveryFeeSelect7_1.getSelection()?"1":btnDeliveryFeeSelect7_2.getSelection()?"2":"");		//가산배송비부과설정

					dto.setDeliveryfeeselect8(txt_deliveryFeeSelect8.getText());
					dto.setDeliveryfeeselect9(txt_deliveryFeeSelect9.getText());

					dto.setDeliveryfeeselect10(txt_deliveryFeeSelect10.getText());
					dto.setDeliveryfeeselect11(txt_deliveryFeeSelect11.getText());

					dto.setDeliveryfeeselect12(txt_deliveryFeeSelect12.getText());
					dto.setDeliveryfeeselect13(txt_deliveryFeeSelect13.getText());

					dto.setDeliveryfeeselect14(txt_deliveryFeeSelect14.getText());
					dto.setDeliveryfeeselect15(txt_deliveryFeeSelect15.getText());

					dto.setDeliveryfeeselect16(txt_deliveryFeeSelect16.getText());
					dto.setDeliveryfeeselect17(txt_deliveryFeeSelect17.getText());
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());			//지불방식 설정
				}
			}
			/*반품/교환 정보*/
			dto.setAsinfo(txt_adInfo.getText());
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());				//발송지/반품지 설정
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());	//반품/교환배송비
			dto.setCollectapplication(btnCollectApplicationN.getSelection()?"N":btnCollectApplicationY.getSelection()?"Y":"");	//회수신청
			dto.setCollectapplication1("");

			/*추가정보*/
			dto.setTitleyn(btnTitleY.getSelection()?"Y":btnTitleN.getSelection()?"N":"");
			dto.setEstideliveryperiod(txt_estiDeliveryPeriod.getText());		//예상 배송기간
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());		//기타 특이사항

			dto.setProdgosilength(btnProdGosiLengthY.getSelection()?"Y":btnProdGosiLengthN.getSelection()?"N":"");
			//상품명출력
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());
			//상세설명 출력
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());

			/*프리미엄*/
			dto.setFocus(btnPremiumY.getSelection()?"Y":"N");
			dto.setFocus1(scb_premium1.getSelectionValue());

			/*프리미엄플러스*/
			dto.setFocusplus(btnPremiumPlusY.getSelection()?"Y":"N");
			dto.setFocusplus1(scb_premiumPlus.getSelectionValue());

			//지마켓 컨트롤 추가
			dto.setChangesize(btn_changesize.getSelection()?"Y":"N");	/*이미지 사본생성*/
			dto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");	/*keyword 추가*/
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");	/*상품코드 추가*/
			dto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");	/*상품명 추가*/
			dto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");	/*좌 텍스트 추가(옵션명)*/
			dto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");	/*우 텍스트 추가(옵션명)*/
			//변수 셋팅
			if(dto.getChangesize().equals("Y")){	//이미지 사본생성 사용으로
				dto.setChangeSizeX(txt_changesizex.getText());//x 좌표
				dto.setChangeSizeY(txt_changesizey.getText());//y 좌표
				dto.setChangeSizeW(txt_changesizew.getText());//넓이 값
				dto.setChangeSizeH(txt_changesizeh.getText());//높이 값
			}

			dto.setAngle(txt_rotaion.getText());						//이미지 회전
			dto.setScalePercent(txt_scaled.getText());


			if(dto.getDetailkeywordb().equals("Y")){	//keyword 추가에서	체크하면
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if(dto.getDetailproductcodeb().equals("Y")){	//상품코드 추가에서	체크하면
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if(dto.getDetailproductnameb().equals("Y")){	//상품명 추가에서		체크하면
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if(dto.getAddoptionlb().equals("Y")){	//좌 텍스트 추가에서	체크하면
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if(dto.getAddoptionrb().equals("Y")){	//우 텍스트 추가에서	체크하면
				dto.setAddOptionR(txt_addoptionr.getText());
			}

			/*카테고리*/
			dto.setIsCategory(btn_isCategY.getSelection()?"1":"0");		/*카테고리 연동*/
            dto.setLagcatcd(catDto.getShoplagcatcd());
            dto.setMidcatcd(catDto.getShopmidcatcd());
            dto.setSmlcatcd(catDto.getShopsmlcatcd());
            dto.setDetcatcd(catDto.getShopdetcatcd());
            dto.setShopcatno(catDto.getShopcatno());
            dto.setShopcatsitenm(catDto.getShopcatsitenm());
            //category data end-----------------

			dto.setShopcd(mstdto.getShopid());

			// Copy mode targets shopSeq and shoppingId only when both are set. Otherwise, as in
			// every other mode, the seq and user id come from mstdto.
			if(status!=null && status.equals("copy")){
				if(shopSeq != null && shoppingId != null){
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
				else{
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			}
			else{
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			// The company number always comes from the session user, never from the form.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());		//유저 compno


			/** DB 저장 */
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// With no existing record, a new row is inserted. Its seq is one past the value
				// getSeqNumber returns for the shop, so 4 gives 5. A zero result counts as failure
				// and keeps the dialog open.
				if(adto == null){
					/*마스터메인 seq*/
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlGmarketInsert1(dto.getShopcd(), dto, seq+1);
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				}
				else if(status.equals("modify")){
					int result = dao.ShopAddrDtlGmarketUpdate1(dto.getShopcd(), dto, adto.getSeq());
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
					}
				}
				else if(status.equals("copy")){
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlGmarketInsert1(dto.getShopcd(), dto, seq+1);
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
					}
				}
			} catch (Exception e) {
				// DAO errors land here. The exception message is shown, the dialog stays open, and
				// the user can retry.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}
		} catch (Exception e) {
			// Errors while reading the form land here, such as a failed float parse. Nothing has
			// been written at that point.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}
}
