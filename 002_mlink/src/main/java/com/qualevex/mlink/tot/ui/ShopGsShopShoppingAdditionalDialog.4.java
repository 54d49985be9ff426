package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for one shop's additional product settings. It implements IShopListener, and init() fills
 * its controls from shopOrderMstDto and, when present, from a saved gsDto.
 */
public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener{
	private ShopOrderMstDto shopOrderMstDto;
	String status;
	private ShopProductGsShopAdditionDto gsDto;
	private String shopcd;				
	private String shopId;			
	private String shopPw;						
	private String authkey1;
	private Text txt_title;
	private Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btn_useAdditionalDisplayStore;
	private Combo cb_displayStoreGroup;
	private Combo cb_displayStoreLarge;
	private Combo cb_displayStoreMiddle;
	private Combo cb_displayStoreSmall;
	private Combo cb_displayStoreDetail;
	private Text txt_displayStoreName;
	private Text txt_displayStoreNo;
	private ShopCombo scb_md1;
	private ShopCombo scb_md2;
	private Text txt_brand;
	private ShopCombo scb_brand;
	private Button btn_imgOneOnOne;
	private Text txt_packageQuanity;
	private Text txt_manufacturer;
	private Button btn_taxable;
	private Button btn_txtFree;
	private Button btn_zeroRated;
	private Text txt_commision;
	private Text txt_weight;
	private ShopCombo scb_weightUnit;
	private Button btn_optionDisplayCombo;
	private Button btn_optionDisplayList;
	private Combo cb_hasExtraPriceOption;
	private Text txt_orderableQty;
	private Text txt_stockAlertQty;
	private Button btn_paraImPrdN;
	private Button btn_paraImPrdY;
	private Button btn_adultChkN;
	private Button btn_adultChkY;
	private Text txt_suppNotifyText;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	private ShopCombo scb_deliveryCompany;
	private Button btn_cvsRetFlagY;
	private Button btn_cvsRetFlagN;
	private Text txt_deliveryFee;
	private Button btn_addDeliveryAmonutN;
	private Button btn_addDeliveryAmonutY;
	private Button btn_free;
	private Button btn_pay;
	private Button btn_deliveryFeeExemptionN;
	private Button btn_deliveryFeeExemptionY;
	private Text txt_deliveryFeeExemptionPrice;
	private Button btn_returnFeeN;
	private Button btn_returnFeeY;
	private Text txt_returnFee;
	private Button btn_exchangeFeeN;
	private Button btn_exchangeFeeY;
	private Text txt_exchangeFee;
	private Button btn_jejuAndIslandsMountainsN;
	private Button btn_jejuAndIslandsMountainsY;
	private Button btn_jejuShippingY;
	private Button btn_jejuShippingN;
	private Button btn_jejuAddDeliveryFeeN;
	private Button btn_jejuAddDeliveryFeeY;
	private Text txt_jejuAddDeliveryFee;
	private Button btn_jejuAddReturnFeeN;
	private Button btn_jejuAddReturnFeeY;
	private Text txt_jejuAddReturnFee;
	private Button btn_jejuAddExchangeFeeN;
	private Button btn_jejuAddExchangeFeeY;
	private Text txt_jejuAddExchangeFee;
	private Button btn_islandsMountainsShippingY;
	private Button btn_islandsMountainsShippingN;
	private Button btn_islandsMountainsAddDeliveryFeeN;
	private Button btn_islandsMountainsAddDeliveryFeeY;
	private Text txt_islandsMountainsAddDeliveryFee;
	private Button btn_islandsMountainsAddReturnFeeN;
	private Button btn_islandsMountainsAddReturnFeeY;
	private Text txt_islandsMountainsAddReturnFee;
	private Button btn_islandsMountainsAddExchangeFeeN;
	private Button btn_islandsMountainsAddExchangeFeeY;
	private Text txt_islandsMountainsAddExchangeFee;
	private Button btn_refundAfterInspection;
	private Button btn_immediateRefund;
	private ShopCombo scb_shippingOriginCode;
	private ShopCombo scb_returnAddressCode;
	private Button btn_available;
	private Button btn_sameProductOnly;
	private Button btn_navailable;
	private ShopCombo scb_weightCode;
	private ShopCombo scb_lengthCode;
	private ShopCombo scb_standardShippingDate;
	private ShopCombo scb_sameDayShippingCutoffTime;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Button btnTitleY;
	private ShopCombo scb_prodnmoutput;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Text txt_rotaion;

	/**
	 * Fills the controls, which must already exist. shopOrderMstDto must be set. If gsDto is set,
	 * status must be non-null too, because status.equals is called on it.
	 */
	private void init() {
		txt_shopnam.setText(shopOrderMstDto.getShopnm());
		txt_shopid.setText(shopOrderMstDto.getShop_userid());
		shopId = shopOrderMstDto.getShop_userid();			
		// The shop code is a fixed constant in this dialog, not read from shopOrderMstDto like the
		// id, password and auth key.
		shopcd = "shop0007";				
		shopPw = shopOrderMstDto.getShopPw();					
		authkey1 = shopOrderMstDto.getAuthkey1();
		
		// 기본 비활성 처리
		jejuAndIslandEvent(false);
		deliveryGubunEvent(false);

		// 콤보 마우스 휠 비활성
		disableMouseWheelOnCombo(cb_lagcate, cb_midcate, cb_smlcate, cb_detcate,cb_displayStoreGroup, cb_displayStoreLarge, cb_displayStoreMiddle, cb_displayStoreSmall, cb_displayStoreDetail);

		initComboNeedCookie();
		
		// Applies the state for an empty form. It is called again below, after the saved choice
		// has been put on the buttons.
		setCollectApplication();
		// Each string read from gsDto below is used as the receiver of equals, substring or
		// switch, so none of them may be null.
		if(gsDto != null) {
			// A copy keeps every saved value but gets a suffix on its title, so it can be told
			// apart from the entry it came from.
			if (status.equals("copy")) {
				txt_title.setText(gsDto.getTitle() + " -복사본-");
			} else {
				txt_title.setText(gsDto.getTitle());
			}

			btn_isCategY.setSelection(gsDto.getUseAdditionalCategory().equals("Y"));
			setcategSetting();

			txt_categNo.setText(gsDto.getShopcatno());
			txt_shopcatsitenm.setText(gsDto.getShopcatsitenm());
			// catDto is filled from the saved codes, not from the category combos, which are not
			// selected here. It therefore holds the saved category as soon as the dialog opens.
			catDto.setShoplagcatcd(gsDto.getLagcatcd());
			catDto.setShopmidcatcd(gsDto.getMidcatcd());
			catDto.setShopsmlcatcd(gsDto.getSmlcatcd());
			catDto.setShopdetcatcd(gsDto.getDetcatcd());
			catDto.setShopcatno(gsDto.getShopcatno());
			catDto.setShopcatsitenm(gsDto.getShopcatsitenm());

			btn_useAdditionalDisplayStore.setSelection(gsDto.getUseAdditionalDisplayStore().equals("Y"));
			setDisplayStoreSetting(gsDto.getUseAdditionalDisplayStore().equals("Y"));
			txt_displayStoreName.setText(gsDto.getDisplayStoreName());
			txt_displayStoreNo.setText(gsDto.getDisplayStoreNo());

			// Keep this order. scb_md2 is selected only after setMdDetailSetting has been called
			// with the saved group id.
			scb_md1.selectValue(gsDto.getMdGubunId());
			setMdDetailSetting(gsDto.getMdGubunId());
			scb_md2.selectValue(gsDto.getMdId());

			// The brand text is restored and locked. setBrandSetting runs with that text before
			// the saved brand id is selected, in the same order as the MD combos.
			txt_brand.setText(gsDto.getBrandSearchText());
			txt_brand.setEnabled(false);
			setBrandSetting(txt_brand.getText());
			scb_brand.selectValue(gsDto.getBrandId());

			btn_imgOneOnOne.setSelection(gsDto.getImgOneOnOne().equals("Y"));
			txt_packageQuanity.setText(fmtInt(gsDto.getPackageQuantity()));
			txt_manufacturer.setText(gsDto.getManufacturer());

			// "01" selects tax-free, "02" selects taxable and "03" selects zero-rated. Any other
			// code leaves all three buttons as they were.
			switch (gsDto.getVatType()) {
			case "01" : 
				btn_txtFree.setSelection(true);
				btn_taxable.setSelection(false);
				btn_zeroRated.setSelection(false);
				break;

			case "02" :
				btn_taxable.setSelection(true);
				btn_txtFree.setSelection(false);
				btn_zeroRated.setSelection(false);
				break;
				
			case "03" : 
				btn_zeroRated.setSelection(true);
				btn_txtFree.setSelection(false);
				btn_taxable.setSelection(false);
				break;

			}
			// The same commdc value fills both the commission field and the commission discount
			// field.
			txt_commision.setText(String.valueOf(gsDto.getCommdc()));
			txt_commdiscount.setText(String.valueOf(gsDto.getCommdc()));
			txt_weight.setText(fmtInt(gsDto.getWeight()));
			scb_weightUnit.selectValue(gsDto.getWeightUnit());

			// "C" selects the combo display and "L" selects the list display. Any other value
			// leaves neither selected.
			btn_optionDisplayCombo.setSelection(gsDto.getOptionDisplayType().equals("C"));
			btn_optionDisplayList.setSelection(gsDto.getOptionDisplayType().equals("L"));
			
			// The first character is dropped and the rest is parsed as the item index, so a value
			// ending in "1" after one leading character selects item 1. The value must be at least
			// one character long, or substring throws.
			cb_hasExtraPriceOption.select(parseIntSafe(gsDto.getHasExtraPriceOption().substring(1)));
			
			txt_orderableQty.setText(fmtInt(gsDto.getOrderableQty()));
			txt_stockAlertQty.setText(fmtInt(gsDto.getStockAlertQty()));

			btn_paraImPrdY.setSelection(gsDto.getParaImPrdYn().equals("Y"));
			btn_paraImPrdN.setSelection(gsDto.getParaImPrdYn().equals("N"));

			btn_adultChkY.setSelection(gsDto.getAdultChkYn().equals("Y"));
			btn_adultChkN.setSelection(gsDto.getAdultChkYn().equals("N"));

			txt_suppNotifyText.setText(gsDto.getSuppNotifyText());

			txt_insdiscount.setText(String.valueOf(gsDto.getSellerdc()));
			txt_ratediscount.setText(String.valueOf(gsDto.getDcrate()));
			txt_flatdiscount.setText(String.valueOf(gsDto.getFlatdc()));
			txt_margindiscount.setText(String.valueOf(gsDto.getMargindc()));

			scb_deliveryCompany.selectValue(gsDto.getDeliveryCompany());
			
			btn_cvsRetFlagY.setSelection(gsDto.getCvsRetFalg().equals("Y"));
			// Y must be uppercase, while N is matched in either case.
			btn_cvsRetFlagN.setSelection(gsDto.getCvsRetFalg().equalsIgnoreCase("n"));

			txt_deliveryFee.setText(fmtInt(gsDto.getDeliveryFee()));

			btn_addDeliveryAmonutY.setSelection(gsDto.getAddDeliveryCostYN().equals("Y"));
			btn_addDeliveryAmonutN.setSelection(gsDto.getAddDeliveryCostYN().equals("N"));
			
			// "YN" selects paid delivery and "NN" selects free delivery. Other codes select
			// neither button.
			btn_pay.setSelection(gsDto.getDeliveryFeeType().equals("YN"));
			btn_free.setSelection(gsDto.getDeliveryFeeType().equals("NN"));

			btn_deliveryFeeExemptionY.setSelection(gsDto.getDeliveryFeeExemptionYN().equals("Y"));
			btn_deliveryFeeExemptionN.setSelection(gsDto.getDeliveryFeeExemptionYN().equals("N"));

			txt_deliveryFeeExemptionPrice.setText(fmtInt(gsDto.getDeliveryFeeExemptionPrice()));

			btn_returnFeeY.setSelection(gsDto.getReturnFeeYN().equals("Y"));
			btn_returnFeeN.setSelection(gsDto.getReturnFeeYN().equals("N"));

			txt_returnFee.setText(fmtInt(gsDto.getReturnFee()));

			btn_exchangeFeeY.setSelection(gsDto.getExchangeFeeYN().equals("Y"));
			btn_exchangeFeeN.setSelection(gsDto.getExchangeFeeYN().equals("N"));

			txt_exchangeFee.setText(fmtInt(gsDto.getExchangeFee()));

			btn_jejuAndIslandsMountainsY.setSelection(gsDto.getJejuAndIslandsMountainsYN().equals("Y"));
			btn_jejuAndIslandsMountainsN.setSelection(gsDto.getJejuAndIslandsMountainsYN().equals("N"));

			btn_jejuShippingN.setSelection(gsDto.getJejuShippingAvailableYN().equals("N"));
			btn_jejuShippingY.setSelection(gsDto.getJejuShippingAvailableYN().equals("Y"));

			btn_jejuAddDeliveryFeeN.setSelection(gsDto.getJejuAddDeliveryFeeYN().equals("N"));
			btn_jejuAddDeliveryFeeY.setSelection(gsDto.getJejuAddDeliveryFeeYN().equals("Y"));
			txt_jejuAddDeliveryFee.setText(fmtInt(gsDto.getJejuAddDeliveryFee()));

			btn_jejuAddReturnFeeN.setSelection(gsDto.getJejuAddReturnFeeYN().equals("N"));
			btn_jejuAddReturnFeeY.setSelection(gsDto.getJejuAddReturnFeeYN().equals("Y"));
			txt_jejuAddReturnFee.setText(fmtInt(gsDto.getJejuAddReturnFee()));

			btn_jejuAddExchangeFeeN.setSelection(gsDto.getJejuAddExchangeFeeYN().equals("N"));
			btn_jejuAddExchangeFeeY.setSelection(gsDto.getJejuAddExchangeFeeYN().equals("Y"));
			txt_jejuAddExchangeFee.setText(fmtInt(gsDto.getJejuAddExchangeFee()));

			btn_islandsMountainsShippingN.setSelection(gsDto.getIslandsMountainsShippingAvailableYN().equals("N"));
			btn_islandsMountainsShippingY.setSelection(gsDto.getIslandsMountainsShippingAvailableYN().equals("Y"));

			btn_islandsMountainsAddDeliveryFeeN.setSelection(gsDto.getIslandsMountainsAddDeliveryFeeYN().equals("N"));
			btn_islandsMountainsAddDeliveryFeeY.setSelection(gsDto.getIslandsMountainsAddDeliveryFeeYN().equals("Y"));
			txt_islandsMountainsAddDeliveryFee.setText(fmtInt(gsDto.getIslandsMountainsAddDeliveryFee()));

			btn_islandsMountainsAddReturnFeeN.setSelection(gsDto.getIslandsMountainsAddReturnFeeYN().equals("N"));
			btn_islandsMountainsAddReturnFeeY.setSelection(gsDto.getIslandsMountainsAddReturnFeeYN().equals("Y"));
			txt_islandsMountainsAddReturnFee.setText(fmtInt(gsDto.getIslandsMountainsAddReturnFee()));

			btn_islandsMountainsAddExchangeFeeN.setSelection(gsDto.getIslandsMountainsAddExchangeFeeYN().equals("N"));
			btn_islandsMountainsAddExchangeFeeY.setSelection(gsDto.getIslandsMountainsAddExchangeFeeYN().equals("Y"));
			txt_islandsMountainsAddExchangeFee.setText(fmtInt(gsDto.getIslandsMountainsAddExchangeFee()));

			// "20" selects immediate refund and "10" selects refund after inspection.
			btn_immediateRefund.setSelection(gsDto.getRefundedAt().equals("20"));
			btn_refundAfterInspection.setSelection( gsDto.getRefundedAt().equals("10"));

			scb_shippingOriginCode.selectValue(gsDto.getShippingOriginCode());
			scb_returnAddressCode.selectValue(gsDto.getReturnAddressCode());

			// "A01" selects available, "A02" selects same product only and "A03" selects not
			// available. Any other code leaves the three buttons unchanged.
			switch (gsDto.getPackShipFlag()) { 
			case "A01" : 
				btn_available.setSelection(true);
				btn_sameProductOnly.setSelection(false);
				btn_navailable.setSelection(false);
				break;
			case "A02" : 
				btn_sameProductOnly.setSelection(true);
				btn_available.setSelection(false);
				btn_navailable.setSelection(false);
				break;
			case "A03" : 
				btn_navailable.setSelection(true);
				btn_available.setSelection(false);
				btn_sameProductOnly.setSelection(false);
				break;
			}

			scb_weightCode.selectValue(gsDto.getWeightCode());
			scb_lengthCode.selectValue(gsDto.getLenthCode());
			scb_standardShippingDate.selectValue(gsDto.getStandardShippingDate());
			scb_sameDayShippingCutoffTime.selectValue(gsDto.getSameDayShippingCutoffTime());
			// Both branches call setCollectApplication after the buttons are set, so it acts on
			// the saved choice rather than the default.
			if(gsDto.getCollectiveapplication().equals("Y")) {
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			btnTitleY.setSelection(gsDto.getTitleyn().equals("Y"));
			scb_prodnmoutput.selectValue(gsDto.getProdnmoutput());
			txt_prodnmstart.setText(gsDto.getProdnmaddfront());
			txt_prodnmend.setText(gsDto.getProdnmaddback());
			// The size fields are filled and enabled only when the saved flag is "Y". Otherwise
			// their texts and enabled state stay as they were.
			if(gsDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(gsDto.getChangeSizeX());
				txt_changesizex.setEnabled(true);
				txt_changesizey.setText(gsDto.getChangeSizeY());
				txt_changesizey.setEnabled(true);
				txt_changesizew.setText(gsDto.getChangeSizeW());
				txt_changesizew.setEnabled(true);
				txt_changesizeh.setText(gsDto.getChangeSizeH());
				txt_changesizeh.setEnabled(true);
				txt_rotaion.setText(String.valueOf(gsDto.getAngle()));
				txt_scaled.setText(String.valueOf(gsDto.getScalePercent()));
			}
			btn_mirrorImgYN.setSelection(gsDto.getMirrorImgYN().equals("Y"));
			// The detail keyword, product code and product name pairs follow the same rule. Their
			// L and R fields are filled and enabled only when the matching flag is "Y".
			if(gsDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(gsDto.getDetailKeywordL());
				txt_detailkeywordL.setEnabled(true);
				txt_detailkeywordR.setText(gsDto.getDetailKeywordR());
				txt_detailkeywordR.setEnabled(true);
			}
			if(gsDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(gsDto.getDetailProductCodeL());
				txt_detailproductcodeL.setEnabled(true);
				txt_detailproductcodeR.setText(gsDto.getDetailProductCodeR());
				txt_detailproductcodeR.setEnabled(true);
			}
			if(gsDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(gsDto.getDetailProductNameL());
				txt_detailproductnameL.setEnabled(true);
				txt_detailproductnameR.setText(gsDto.getDetailProductNameR());
				txt_detailproductnameR.setEnabled(true);
			}
			txt_remarkstart.setText(gsDto.getProddetailfront());
			txt_remarkend.setText(gsDto.getProddetailback());
			scb_proddetailoutput.selectValue(gsDto.getProddetailoutput());
		}
	}
}
