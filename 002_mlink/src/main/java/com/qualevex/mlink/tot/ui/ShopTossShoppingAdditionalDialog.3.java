package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import java.awt.event.FocusListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

// Fills the dialog's controls from the product DTO and holds the helpers that enable or disable
// related controls.
public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	ShopProductTossShoppingAdditionDto tossDto;
	String status;
	private Text txt_title;

	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;


	private Combo cb_adImg;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	Button btn_thumbN;
	Button btn_thumbY;
	Button btn_adN;
	Button btn_adY;
	Button btn_normalDeliveryMethod;
	Button btn_groupDeliveryY;
	Text txt_groupDelivery;
	Text txt_groupDeliveryNo;
	Button btn_free;
	Button btn_pay;
	Button btn_conditionalFree;
	Button btn_canBeDeliveredLongDistanceY;
	Text txt_jejuDeliveryCost ;
	Text txt_longDistanceDeliveryCost ;
	Text txt_applicationTermDescription  ;
	private ShopCombo scb_prodnmoutput;
	private ShopCombo scb_proddetailoutput;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private Button btn_changesize;

	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailkeyword;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_removeImgTextYN ;
	private Button btn_mirrorImgYN;
	private Button btn_imgTextExcludeYN;
	public Button btn_isCategY;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	ShopCatInfDto catDto = new ShopCatInfDto();
	Button btnCollectApplicationN;
	Button btnCollectApplicationY;

	Combo cb_collectApplication1;
	Button btnTitleY;
	Button btnTitleN;
	ShopCombo scb_deliveryTemplate;
	ShopCombo scb_exchangeOrReturnTemplate;
	Text txt_exchangeOrReturn ;
	Text txt_exchangeOrReturnNo ;
	Text txt_returnCost;
	Text txt_exchangeCost;
	Label lblNewLabel_179;
	Label lblNewLabel_180;
	Label lblNewLabel_181;
	Button btnAddDeliveryAmonut ;
	Text txt_expprc;
	Button btn_isUserSaleYN;
	Text txt_isUserSalePercent;
	Button btn_useProductDeliveryInfo ;
	Button btn_useadditionalDeliveryInfo ;
	Text txt_basic_deilvery_fee ;
	Text txt_conditional_deilvery_fee ;
	/**
	 * Fills every control from tossDto when it is set, otherwise only seeds the fee and price
	 * fields with "0". getTemplate runs before the template combos have values selected below.
	 */
	private void init() {
		getTemplate();
		if (tossDto != null) {
			// status must be non-null whenever tossDto is set, since equals is called on it. The
			// "copy" status appends a suffix to the title.
			if (status.equals("copy")) {
				txt_title.setText(tossDto.getTitle() + " -복사본-");	
			} else {
				txt_title.setText(tossDto.getTitle());	
			}							

			// A null from getIsCategory throws here. Any value other than "1" or "0" leaves the
			// checkbox as it was.
			switch (tossDto.getIsCategory()) {
			case "1":
				btn_isCategY.setSelection(true);
				break;
			case "0":
				btn_isCategY.setSelection(false);
				break;
			default:
				break;
			}
			txt_categNo.setText(tossDto.getShopcatno());
			txt_shopcatsitenm.setText(tossDto.getShopcatsitenm());
			catDto.setShoplagcatcd(tossDto.getLagcatcd());
			catDto.setShopmidcatcd(tossDto.getMidcatcd());
			catDto.setShopsmlcatcd(tossDto.getSmlcatcd());
			catDto.setShopdetcatcd(tossDto.getDetcatcd());
			catDto.setShopcatno(tossDto.getShopcatno());
			catDto.setShopcatsitenm(tossDto.getShopcatsitenm());
			if(tossDto.getImgOneOnOne().equals("Y")){
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			else{
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			if(tossDto.getImgThreeOnFour().equals("Y")){
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			else{
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			if(tossDto.getResizeADYN().equals("Y")){
				cb_adImg.select(1);
				btn_adY.setSelection(true);
				btn_adY.setEnabled(false);
				btn_adN.setSelection(false);
				btn_adN.setEnabled(false);
			}
			else{
				cb_adImg.select(0);
				btn_adY.setSelection(true);
				btn_adY.setEnabled(false);
				btn_adN.setSelection(false);
				btn_adN.setSelection(false);
			}
			if(tossDto.getResizeThumbnailYN().equals("Y")){
				btn_thumbY.setSelection(true);
				btn_thumbN.setSelection(false);
			}
			else{
				btn_thumbY.setSelection(false);
				btn_thumbN.setSelection(true);
			}
			txt_insdiscount.setText(String.valueOf(tossDto.getSellerdc()));
			txt_ratediscount.setText(String.valueOf(tossDto.getDcrate()));
			txt_flatdiscount.setText(String.valueOf(tossDto.getFlatdc()));
			txt_margindiscount.setText(String.valueOf(tossDto.getMargindc()));
			txt_commdiscount.setText(String.valueOf(tossDto.getCommdc()));

			scb_deliveryTemplate.selectValue(tossDto.getDelivery_temp_id());
			btn_normalDeliveryMethod.setSelection(true);
			btn_groupDeliveryY.setSelection(tossDto.IsGroupDelivery());

			txt_groupDelivery.setText(tossDto.getGroupDeliveryName());
			txt_groupDeliveryNo.setText(tossDto.getLocationId());
			btn_canBeDeliveredLongDistanceY.setSelection(tossDto.isCanBeDeliveredLongDistance());		
			txt_longDistanceDeliveryCost.setText(String.valueOf(tossDto.getLongDistanceDeliveryCost()));
			txt_jejuDeliveryCost.setText(String.valueOf(tossDto.getJejuDeliveryFee()));
			scb_exchangeOrReturnTemplate.selectValue(tossDto.getExchangeOrReturn_temp_id());
			txt_exchangeOrReturn.setText(tossDto.getRefundExchangeName());
			txt_exchangeOrReturnNo.setText(tossDto.getRefundExchangeLocationId());
			txt_applicationTermDescription.setText(tossDto.getApplicationTermDescription());
			txt_returnCost.setText(String.valueOf(tossDto.getBothWaysDeliveryCost()));
			txt_exchangeCost.setText(String.valueOf(tossDto.getExchangeRoundTripDeliveryFee()));


			if(btn_free.getSelection()){			
				btnAddDeliveryAmonut.setSelection(tossDto.getPriceAddDeliveryCostYN().equals("Y"));									
				txt_expprc.setText(tossDto.getExpprc());
			
			}

			// setCollectApplication runs after the radio selection so the combo and labels follow
			// the Y button.
			if (tossDto.getCollectiveapplication().equals("Y")) {
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}

			if(tossDto.getTitleyn().equals("Y")){
				btnTitleY.setSelection(true);
				btnTitleN.setSelection(false);
			}else{
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}
			scb_prodnmoutput.selectValue(tossDto.getProdnmoutput());
			txt_prodnmstart.setText(tossDto.getProdnmaddfront());
			txt_prodnmend.setText(tossDto.getProdnmaddback());
			txt_remarkstart.setText(tossDto.getProddetailfront());
			txt_remarkend.setText(tossDto.getProddetailback());

			scb_proddetailoutput.selectValue(tossDto.getProddetailoutput());
			// Only a "Y" enables the four size fields. Otherwise their enabled state stays as
			// created.
			if(tossDto.getChangesize().equals("Y")){
				btn_changesize.setSelection(true);
				txt_changesizex.setText(tossDto.getChangeSizeX());
				txt_changesizex.setEnabled(true);
				txt_changesizey.setText(tossDto.getChangeSizeY());
				txt_changesizey.setEnabled(true);	
				txt_changesizew.setText(tossDto.getChangeSizeW());
				txt_changesizew.setEnabled(true);
				txt_changesizeh.setText(tossDto.getChangeSizeH());
				txt_changesizeh.setEnabled(true);
			}
			txt_rotaion.setText(String.valueOf(tossDto.getAngle()));
			txt_scaled.setText(String.valueOf(tossDto.getScalePercent()));
			if(tossDto.getDetailkeywordb().equals("Y")){
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(tossDto.getDetailKeywordL());
				txt_detailkeywordL.setEnabled(true);
				txt_detailkeywordR.setText(tossDto.getDetailKeywordR());
				txt_detailkeywordR.setEnabled(true);
			}
			if(tossDto.getDetailproductcodeb().equals("Y")){
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(tossDto.getDetailProductCodeL());
				txt_detailproductcodeL.setEnabled(true);
				txt_detailproductcodeR.setText(tossDto.getDetailProductCodeR());
				txt_detailproductcodeR.setEnabled(true);
			}
			if(tossDto.getDetailproductnameb().equals("Y")){
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(tossDto.getDetailProductNameL());
				txt_detailproductnameL.setEnabled(true);
				txt_detailproductnameR.setText(tossDto.getDetailProductNameR());
				txt_detailproductnameR.setEnabled(true);
			}
			if(tossDto.getAddoptionlb().equals("Y")){
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(tossDto.getAddOptionL());
			}
			if(tossDto.getAddoptionrb().equals("Y")){
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(tossDto.getAddOptionR());
			}
			// Only this getter and getImgTextExcludeYN are null-checked. The other Y/N getters in
			// this method are dereferenced directly and must not return null.
			if(tossDto.getRemoveImgTextYN()!=null){
				if (tossDto.getRemoveImgTextYN().equals("Y")) {
					btn_removeImgTextYN.setSelection(true);
				}
			} 
			if(tossDto.getImgTextExcludeYN()!=null && tossDto.getImgTextExcludeYN().equals("Y")){
				btn_imgTextExcludeYN.setSelection(true);
			} 
			if(tossDto.getMirrorImgYN().equals("Y")){
				btn_mirrorImgYN.setSelection(true);
			} 
			// These are written even when the matching checkbox is off. The fields then hold the
			// saved values but stay disabled, and a later toggle shows those values.
			txt_changesizex.setText(tossDto.getChangeSizeX());
			txt_changesizey.setText(tossDto.getChangeSizeY());
			txt_changesizew.setText(tossDto.getChangeSizeW());
			txt_changesizeh.setText(tossDto.getChangeSizeH());
			// String.valueOf turns a null reference into the text "null" instead of failing. Lines
			// 274 to 277 and 285 to 286 pass values straight to SWT setText, which throws on null.
			txt_detailkeywordL.setText(String.valueOf(tossDto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(tossDto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(tossDto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(tossDto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(tossDto.getDetailProductNameL()));
			txt_detailproductnameR.setText(String.valueOf(tossDto.getDetailProductNameR()));

			txt_addoptionl.setText(tossDto.getAddOptionL());
			txt_addoptionr.setText(tossDto.getAddOptionR());

			// The percent text is always written. Only a "Y" enables it for editing.
			if(tossDto.getUserSaleYN().equals("Y")){
				btn_isUserSaleYN.setSelection(true);				
				txt_isUserSalePercent.setEnabled(true);
			}
			txt_isUserSalePercent.setText(String.valueOf(tossDto.getUserSalePercent()));

			if(tossDto.getUseAdditionalDeliveryTypeYN().equals("Y")){
				btn_useadditionalDeliveryInfo.setSelection(true);
				btn_useProductDeliveryInfo.setSelection(false);
			}else{
				btn_useadditionalDeliveryInfo.setSelection(false);
				btn_useProductDeliveryInfo.setSelection(true);				
			}

			// Exactly one of the three delivery buttons ends up selected. Any code other than "F"
			// or "P", including an empty string, selects conditional free.
			if(tossDto.getDeliveryType().equals("F")){
				btn_free.setSelection(true);
				btn_pay.setSelection(false);
				btn_conditionalFree.setSelection(false);
			}else if(tossDto.getDeliveryType().equals("P")){
				btn_free.setSelection(false);
				btn_pay.setSelection(true);
				btn_conditionalFree.setSelection(false);
			}else{
				btn_free.setSelection(false);
				btn_pay.setSelection(false);
				btn_conditionalFree.setSelection(true);
			}

			txt_basic_deilvery_fee.setText(String.valueOf(tossDto.getBaseFee()));
			txt_conditional_deilvery_fee.setText(String.valueOf(tossDto.getFreeAmtCond()));
		}else{

			txt_basic_deilvery_fee.setText("0");
			txt_conditional_deilvery_fee.setText("0");

			txt_basic_deilvery_fee.setText("0");
			txt_expprc.setText("0");
		}}

	/**
	 * Mirrors btn_changesize onto the x, y, w and h fields without touching their text.
	 */
	protected void setsizeSetting() {
		if(btn_changesize.getSelection()){
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);           
		}else{
			txt_changesizex.setEnabled(false);  
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	/**
	 * The Y button enables the collect-application combo and its three labels. Any other state
	 * disables all four.
	 */
	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}
	/**
	 * Keyword prefix and suffix fields are editable only while btn_detailkeyword is checked.
	 */
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()){
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);           
		}else{
			txt_detailkeywordL.setEnabled(false);  
			txt_detailkeywordR.setEnabled(false);
		}
	}
	/**
	 * Product code prefix and suffix fields follow btn_detailproductcode.
	 */
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()){
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);           
		}else{
			txt_detailproductcodeL.setEnabled(false);  
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	/**
	 * Product name prefix and suffix fields follow btn_detailproductname.
	 */
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()){
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);           
		}else{
			txt_detailproductnameL.setEnabled(false);  
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * The left add-option text follows its checkbox.
	 */
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()){
			txt_addoptionl.setEnabled(true);         
		}else{
			txt_addoptionl.setEnabled(false);  
		}
	}
	/**
	 * The right add-option text follows its checkbox.
	 */
	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()){
			txt_addoptionr.setEnabled(true);         
		}else{
			txt_addoptionr.setEnabled(false);  
		}
	}
	/**
	 * getSelectionIndex returns -1 when nothing is selected, and SWT getItem(-1) throws, so the
	 * combo must have a selection. The check compares the item's display text, so renaming that
	 * item changes which branch runs.
	 */
	protected void setAdImg(){
		int selectionIndex = cb_adImg.getSelectionIndex();   
		String selectedValue = cb_adImg.getItem(selectionIndex);
		if(selectedValue.equals("사용안함")){
			btn_adN.setSelection(true);
			btn_adY.setSelection(false);
			// Both ad buttons are disabled in either branch, so this combo is the only way the
			// user changes them.
			btn_adN.setEnabled(false);
			btn_adY.setEnabled(false);        
		}else{
			btn_adN.setSelection(false);
			btn_adY.setSelection(true);
			btn_adN.setEnabled(false);
			btn_adY.setEnabled(false);        
		}
	}
	/**
	 * Keeps the thumbnail pair exclusive. N is tested first, so if both are selected, N is kept
	 * and Y is cleared.
	 */
	protected void resizeThumbnail(){
		if(btn_thumbN.getSelection()){
			btn_thumbY.setSelection(false);
		}
		else if(btn_thumbY.getSelection()){
			btn_thumbN.setSelection(false);
		}

	}
	/**
	 * Same rule for the ad pair: if both are selected, N wins.
	 */
	protected void resizeAD(){
		if(btn_adN.getSelection()){
			btn_adY.setSelection(false);
		}
		else if(btn_adY.getSelection()){
			btn_adN.setSelection(false);
		}

	}
	
}
