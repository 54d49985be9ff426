package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that loads and edits the Gmarket 2.0 additional information for one shop account.
 */
public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener  {

/**
 * Title used for the dialog's message boxes.
 */
String TITLE="지마켓2.0 부가정보 관리";

private ShopOrderMstDto mstdto;

private List<ShopDeliveryDto> datasource;

List<OutAddress> outaddress;

List<ExpressMethod> express;

List<InAddress> inaddress;

List<ShipMent> shipMents;

private ShopGmarketAdditionDto adto;

public Button btn_isCategY;//true: 나의 카테고리 선택

public Text txt_shopcatsitenm;//카테고리명

public Text txt_categNo;//카테고리 번호

/**
 * When this is "copy", the restored title gets a copy suffix.
 */
String status;

private Text txt_title;
private Button btnCheckButton;
private Button btnYouthBuyY;
private Button btnYouthBuyN;
private Button btnPluralOrigin1;
private Button btnPluralOrigin2;
private Button btnBrandN;
private Button btnBrand1_1;
private Button btnBrand1_2;
private Button btnBrand2_1;
private Button btnBrand2_2;
private Button btnSaleperiodN;
private Button btnSaleperiodY;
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
private Button btn_siteY;
private Button btn_siteN;
private Button btnDeliveryMethod1;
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
private ShopCombo scb_deliveryMethod; //배송방법
private ShopCombo scb_returnAddr;
private ShopCombo scb_prodNmOutput;//특수문자 선택상자
private ShopCombo scb_prodDetailOutput;//특수문자 선택상자
private Text txt_sellerdc ;//공급사 할인
private Text txt_dc ;//기본 할인
private Text txt_floatdc ;
private Text txt_margin ;//마진 금액
private Text txt_comm ;//수수료율

private Button btn_supportN;
private Button btn_supportY;
private Text txt_sptperiodst;
private Text txt_sptperiodend;
private Text txt_sptprc;
private Text txt_sptprctotal;
ShopCombo scb_sptmethod ;//선택상자

private Button btn_smileN;//스마일캐쉬 적용 여부

private Button btn_smileY;

private Text txt_smilepoint;



private Button btn_multiN;//다량구매 할인 여부

private Button btn_multiY;

private Text txt_multisrt;
private Text txt_multiend;
private Text txt_txt_multicnt;
ShopCombo scb_multicheck ;//할인 구분 선택상자

private Button btn_overarea;//해외 판매

private Button btn_todaystart;

private Button btnCheckButton_3;

private Text txt_quicknm;//퀵서비스 회사명

private Text txt_quicktel;//퀵서비스 전화번호

private Text txt_quickarea;//퀵서비스 지역

Button btn_quickservice ;//퀵서비스 여부

private Text txtPlurBuy4;

private Text txtPlurBuy6;

private ShopCombo scbPlurBuy5;

private ShopCombo scbPlurBuy7;

private Button btnCheckButton_13;
Button btnImageResizeN;
Button btnImageResizeY;
private Text text_2;//브랜드

private Button btnCheckButton_1;

private Text txt_expprc;
private Text txt_changesizex;
private Text txt_changesizey;
private Text txt_changesizew;
private Text txt_changesizeh;
private Button btn_detailkeyword;//상품상세 검색 키워드 삽입
private Text txt_detailkeywordL;//상품상세 키워드 왼쪽 값
private Text txt_detailkeywordR;//상품상세 키워드 오른쪽 값
private Button btn_detailproductcode;//상품상세 상품코드 삽입
private Text txt_detailproductcodeL;//상품상세 상품코드 왼쪽 값
private Text txt_detailproductcodeR;//상품상세 상품코드 오른쪽 값
private Button btn_detailproductname;//상품상세 상품명 삽입
private Text txt_detailproductnameL;//상품상세 상품명 왼쪽 값
private Text txt_detailproductnameR;//상품상세 상품명 오른쪽 값

private Text txt_addoptionl;//왼쪽 선택 옵션
private Text txt_addoptionr;//오른쪽 선택 옵션

private Button btn_changesize;
private Button btn_addoptionl;
private Button btn_addoptionr;
/**
 * Filled from the stored record in init. It starts empty when there is none.
 */
ShopCatInfDto catDto=new ShopCatInfDto();
private Text txt_rotaion;
private Text txt_scaled;
private Button btn_mirrorImgYN;


/**
 * Rebuilds the lookup lists from scratch, logs in, loads shop data, then copies the stored record
 * into the controls.
 */
private void init() {
// A new list is made on each call, so repeated calls never keep old entries.
datasource=new ArrayList<ShopDeliveryDto>();
outaddress=new ArrayList<ShopGmarket2AdditionalInformationDialog.OutAddress>();
express=new ArrayList<ShopGmarket2AdditionalInformationDialog.ExpressMethod>();
inaddress=new ArrayList<ShopGmarket2AdditionalInformationDialog.InAddress>();
shipMents=new ArrayList<ShopGmarket2AdditionalInformationDialog.ShipMent>();

String loginID=mstdto.getShop_userid();
String password=mstdto.getShopPw();
String shopcd=mstdto.getShopid();

try{
	IShopCommonLogin i=new IShopCommonLogin() {};
	
    // The cookie goes into a static field, so it is shared by every user of
    // IShopCategoryAuctionCommand. A login failure only shows a message, and the fetches and form
    // restore below still run.
    IShopCategoryAuctionCommand.loginCookie=i.loginCookie(loginID, password,shopcd, true, mstdto.getAuthkey1());
}catch(Exception e){
	MessageDialog.openInformation(getShell(), TITLE, "로그인 시 오류가 발생하였습니다." + e);
}
// If any fetch throws IOException, the remaining fetches are skipped, but the restore block after
// this try still runs.
try {
	getExpress();
	
	getOutAddress();

	getExpressMethod(loginID);

	getInAddress();
	
	getShipment();
} catch (IOException e) {
}
	// With no stored record, every control keeps its default. Once adto is set, status must be
	// non-null and every string getter compared below must return non-null, because equals is
	// called on those values.
	if(adto!=null){
		if(status.equals("copy")){
			// The suffix marks the copy so it can be told apart from the source record.
			txt_title.setText(adto.getTitle()+"   -복사본-");
		}else{
			txt_title.setText(adto.getTitle());
		}
		
		if(adto.getImgOneOnOne().equals("Y")){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}else{
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
		
		// This check runs last, so getImgThreeOnFour alone decides the final state of both ratio
		// buttons.
		if(adto.getImgThreeOnFour().equals("Y")){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}else{
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		
		if(adto.getSaleperiodyn().equals("N")){
			btnSaleperiodN.setSelection(true);
			btnSaleperiodY.setSelection(false);
		}else{
			btnSaleperiodY.setSelection(true);
			btnSaleperiodN.setSelection(false);
		}
    	scb_saleperiod.selectValue(adto.getSaleperiod());
    	
    	
    	// The check box is selected only for the exact text "ISBN코드없음".
    	if(adto.getIsbn().equals("ISBN코드없음")){
    		btnCheckButton.setSelection(true);
    	}else{
    		btnCheckButton.setSelection(false);
    	}
    	
    	// Codes "01" to "04" fill 0, 1, 2 and 1 value fields respectively. Any other code leaves
    	// all four buttons and their values untouched.
    	switch (adto.getMaximumbuy()) {
		case "01":
			btn_maximumbuy1.setSelection(true);
			btn_maximumbuy2.setSelection(false);
			btn_maximumbuy3.setSelection(false);
			btn_maximumbuy4.setSelection(false);
			// The buttons are set before setMaximumBuy so it runs against the stored choice.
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
    	
    	if(adto.getFreedelivery().equals("Y")){
    		btnCheckButton_1.setSelection(true);
    		// The delivery price is shown only when free delivery is "Y".
    		txt_expprc.setText(String.valueOf(adto.getExpprc()));
    	}else{
    		btnCheckButton_1.setSelection(false);
    	}
    	
    	if(adto.getYouthbuy().equals("Y")){
    		btnYouthBuyY.setSelection(true);
    		btnYouthBuyN.setSelection(false);
    	}else{
    		btnYouthBuyY.setSelection(false);
    		btnYouthBuyN.setSelection(true);
    	}
    	
    	if(adto.getPluralorigin().equals("Y")){
    		btnPluralOrigin1.setSelection(true);
    		btnPluralOrigin2.setSelection(false);
    	}else{
    		btnPluralOrigin1.setSelection(false);
    		btnPluralOrigin2.setSelection(true);
    	}
    	
    	if(adto.getBrand().equals("Y")){
    		btnBrandN.setSelection(false);
    		text_2.setText(adto.getBrand3());
    		setBrand();
    		// The second brand level is read only when the first is "1". Only the matching button
    		// is selected here.
    		if(adto.getBrand1().equals("1")){
    			btnBrand1_1.setSelection(true);
    		
    			if(adto.getBrand2().equals("1")){
    				btnBrand2_1.setSelection(true);
    			}else{
    				btnBrand2_2.setSelection(true);
    			}
    		}else{
    			btnBrand1_2.setSelection(true);
    		}
    	}else{
    		btnBrandN.setSelection(true);
    		setBrand();
    	}
    	
    	if(adto.getModelname().equals("N")){
    		btnCheckButton_13.setSelection(true);
    		
    	}else{
    		btnCheckButton_13.setSelection(false);
    	};
    	
    	// The sale period buttons were already set above. This pass also runs setSaleperiod for
    	// the stored choice.
    	if(adto.getSaleperiodyn().equals("N")){
    		btnSaleperiodN.setSelection(true);
    		setSaleperiod();
    	}else{
    		btnSaleperiodY.setSelection(true);
    		setSaleperiod();
    	};
    	
    	if(adto.getSellerdiscount().equals("N")){
    		btnSellerDiscountN.setSelection(true);
    		setSellerDiscount();
    	}else{
    		btnSellerDiscountY.setSelection(true);
    		btnSellerDiscountN.setSelection(false);
    		setSellerDiscount();
    		// Subtype "1" or "2" selects the matching button. Any other subtype leaves both
    		// unselected by this code.
    		if(adto.getSellerdiscount1().equals("1")){
    			btnSellerDiscount1_1.setSelection(true);
    			btnSellerDiscount1_2.setSelection(false);
    			
    			txt_sellerDiscount2.setText(adto.getSellerdiscount2());
    			// The period is restored only when a start date exists. The end date is copied
    			// without its own check.
    			if(adto.getSellerstartdate().length()!=0){
    				btnCheckButton_6.setSelection(true);	
    				setSellDiscount1();
    			txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
    			
    			txt_sellerDiscount3_2.setText(adto.getSellerenddate());
    			}
    		}else if(adto.getSellerdiscount1().equals("2")){
    			btnSellerDiscount1_1.setSelection(false);
    			btnSellerDiscount1_2.setSelection(true);
    			txt_sellerDiscount2.setText(adto.getSellerdiscount2());
    			if(adto.getSellerstartdate().length()!=0){
    				btnCheckButton_6.setSelection(true);	
    				setSellDiscount1();
    			txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
    			
    			txt_sellerDiscount3_2.setText(adto.getSellerenddate());
    			}
    		}
    	}
    	
    	// equals is case-sensitive. Portal price and site discount match only "True", while
    	// overseas sales and bulk purchase match only "true". Any other spelling takes the else
    	// branch.
    	if(adto.getPortalprice().equals("True")){
    		btnPortalPriceY.setSelection(true);
    	}else{
    		btnPortalPriceY.setSelection(false);
    		btnPortalPriceN.setSelection(true);
    	}
    	if(adto.getSitediscount().equals("True")){
    		btn_siteY.setSelection(true);
    	}else{
    		btn_siteN.setSelection(true);
    		btn_siteY.setSelection(false);
    	}
    	if(adto.getOverseassales().equals("true")){
    		btn_overarea.setSelection(true);
    		
    	}else{
    		btn_overarea.setSelection(false);
    	}
    	
    	if(adto.getPlurbuy().equals("true")){
    		btn_multiN.setSelection(false);
    		btn_multiY.setSelection(true);
    		setMulti();
    txt_multisrt.setText(adto.getPlurbuystartdate());
    		
    		txt_multiend.setText(adto.getPlurbuyenddate());
    		
    // The combo is set before setMultiCheck so the matching inputs follow the stored type. "S"
    // uses plurbuy4 to plurbuy7 and "P" uses plurbuy3.
    scb_multicheck.selectValue(adto.getPlurbuy1());
    		setMultiCheck();
    		if(adto.getPlurbuy1().equals("S")){
    	txtPlurBuy4.setText(adto.getPlurbuy4());
    	scbPlurBuy5.selectValue(adto.getPlurbuy5());
    	txtPlurBuy6.setText(adto.getPlurbuy6());
    	scbPlurBuy7.selectValue(adto.getPlurbuy7());
    			
    		}else if(adto.getPlurbuy1().equals("P")){
    	txt_txt_multicnt.setText(adto.getPlurbuy3());	
    		}
    	}else{
    		btn_multiN.setSelection(true);
  
    	}
    	
    	// Smile cash and donation use "1" for on, not "Y".
    	if(adto.getSmilecash().equals("1")){

    		btn_smileY.setSelection(true);
    		btn_smileN.setSelection(false);
    		setSmile();
    		txt_smilepoint.setText(adto.getSmilecash1());
    	}else{
    
    		btn_smileN.setSelection(true);
    		
     setSmile();
    	
    	}
    	
    	if(adto.getDonation().equals("1")){
    		btn_supportY.setSelection(true);
    		btn_supportN.setSelection(false);
    		setSupport();
    		txt_sptperiodst.setText(adto.getDonationstartdate());
    		txt_sptperiodend.setText(adto.getDonationenddate());
    		txt_sptprc.setText(adto.getDonation2());
    		txt_sptprctotal.setText(adto.getDonation3());
    		scb_sptmethod.selectValue(adto.getDonation4());
    	}else{
    		btn_supportN.setSelection(true);
    		
     setSupport();
    	
    	}
    	
    	if(adto.getImageresize().equals("Y")){
    		btnImageResizeY.setSelection(true);
    		btnImageResizeN.setSelection(false);
    		setImageResize();
    		scb_addImage1.selectValue(adto.getImageresize1());
    		}else{
    	btnImageResizeN.setSelection(true);	
    	setImageResize();
    		}
    	
    		txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
    
    		txt_dc.setText(String.valueOf(adto.getDc()));
    		
    		txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
    		
    		txt_margin.setText(String.valueOf(adto.getMargin()));
    		
    		txt_comm.setText(String.valueOf(adto.getCommission()));
    		
    		// Each combo gets its stored value before its set method runs, so that method sees the
    		// restored choice. The same order holds for the outbound and return address.
    		scb_shipPolicy.selectValue(adto.getShipmentpolicy());
    		setExpressMethod();
    		scb_outAddress.selectValue(adto.getOutaddress());
    		setoutAddress();
    		
		   // Only "1" selects this button. Other values leave it unchanged while the method combo
		   // is still restored.
		   if(adto.getDeliverymethod().equals("1"))	{
				btnDeliveryMethod1.setSelection(true);
			}
		   
		   scb_deliveryMethod.selectValue(adto.getDeliverymethod1());
		
		   // Only "2" restores the quick service company, phone and area.
		   if(adto.getAdddelivery().equals("2")){	
			   btn_quickservice.setSelection(true);
			   setQuickService();
				txt_quicknm.setText(adto.getAdddelivery4());
				txt_quicktel.setText(adto.getAdddelivery5());
				txt_quickarea.setText(adto.getAdddelivery6());
		   }
		   
		// "Y" selects both same-day buttons together.
		if(adto.getAdddelivery7().equals("Y")){
			btn_todaystart.setSelection(true);
			btnCheckButton_3.setSelection(true);
		
		}
		
		if(adto.getBundledshippingyn().equals("Y")){
			btnBundledShippingY.setSelection(true);
			btnBundledShippingN.setSelection(false);
			setBundledShipping();
			
		}else{
			btnBundledShippingY.setSelection(false);
			btnBundledShippingN.setSelection(true);
			setBundledShipping();
			
		}
		
		// "N" means free and "Y" means paid. Any other value, including an empty one, selects
		// conditional free shipping and fills both amount and condition.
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
			btnBundledShippingFreeWithCondition.setSelection(true);
			txt_bundledShippingPay.setText(adto.getBundledshippingpay());
			txt_condition.setText(adto.getBundledshippingcondition());
			setBundledShippingPay();
		}
		
		if(adto.getUseAdditionalDeliveryType().equals("Y")){
			btnUseAdditionalDelivery.setSelection(true);
			btnUseProductDelviery.setSelection(false);
			setDeliveryType();
		}else{
			btnUseAdditionalDelivery.setSelection(false);
			btnUseProductDelviery.setSelection(true);
			setDeliveryType();
		}
		
		scb_returnAddr.selectValue(adto.getReturnaddr());
		setReTurnaddr();
		txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
	
		if(adto.getCollectapplication().equals("Y")){
			btnCollectApplicationY.setSelection(true);
			btnCollectApplicationN.setSelection(false);
			setCollectApplication();
		}else{
			btnCollectApplicationN.setSelection(true);
			
			setCollectApplication();
		}
		
		if(adto.getTitleyn().equals("Y")){
			btnTitleY.setSelection(true);
		}else{
			btnTitleN.setSelection(true);
			btnTitleY.setSelection(false);
		}
		
		txt_otherSpecialNote.setText(adto.getOtherspecialnote());
		scb_prodNmOutput.selectValue(adto.getProdnmoutput());//상품명 특수문자 선택 상자
		txt_prodNmAddFront.setText(adto.getProdnmaddfront());
		txt_prodNmAddBack.setText(adto.getProdnmaddback());
		txt_prodDetailFront.setText(adto.getProddetailfront());
		txt_prodDetailBack.setText(adto.getProddetailback());
		scb_prodDetailOutput.selectValue(adto.getProddetailoutput());//상품상세 특수문자 선택 상자
		//이미지 사이즈 조절
		if(adto.getChangesize().equals("Y")){
			btn_changesize.setSelection(true);
			txt_changesizex.setText(adto.getChangeSizeX());
			txt_changesizey.setText(adto.getChangeSizeY());
			txt_changesizew.setText(adto.getChangeSizeW());
			txt_changesizeh.setText(adto.getChangeSizeH());
		}
		txt_rotaion.setText(String.valueOf(adto.getAngle()));
		txt_scaled.setText(String.valueOf(adto.getScalePercent()));
		if(adto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		//상품키워드,코드,옵션 검색어 삽입
		if(adto.getDetailkeywordb().equals("Y")){
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(adto.getDetailKeywordL());
			txt_detailkeywordR.setText(adto.getDetailKeywordR());
		}
		if(adto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
		}
		if(adto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
		}	
		if(adto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(adto.getAddOptionL());
		}	
		if(adto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(adto.getAddOptionR());
		}
		// These size fields are filled again whether or not changesize is "Y", so stored values
		// always show.
		txt_changesizex.setText(adto.getChangeSizeX());
		txt_changesizey.setText(adto.getChangeSizeY());
		txt_changesizew.setText(adto.getChangeSizeW());
		txt_changesizeh.setText(adto.getChangeSizeH());
		if(adto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		// String.valueOf renders a null value as the text "null" in these fields.
		txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));
		txt_addoptionl.setText(adto.getAddOptionL());
		txt_addoptionr.setText(adto.getAddOptionR());

    	// "1" means my category and "0" means shop category. Any other value leaves the button as
    	// it was.
    	switch (adto.getIsCategory()) {
		//나의 카테고리를 선택한 경우
		case "1":
			btn_isCategY.setSelection(true);
			break;
		//쇼핑몰 카테고리 선택한 경우
		case "0":
			btn_isCategY.setSelection(false);
			
			break;
		default:
			break;
		}
		
		txt_categNo.setText(adto.getShopcatno());
		txt_shopcatsitenm.setText(adto.getShopcatsitenm());
		// catDto takes the stored category codes, number and site name, so they match the category
		// fields shown above.
		catDto.setShoplagcatcd(adto.getLagcatcd());
		catDto.setShopmidcatcd(adto.getMidcatcd());
		catDto.setShopsmlcatcd(adto.getSmlcatcd());
		catDto.setShopdetcatcd(adto.getDetcatcd());
		catDto.setShopcatno(adto.getShopcatno());
		catDto.setShopcatsitenm(adto.getShopcatsitenm());

	}
}
}
