package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener{
	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	
	private Text txt_brandnm;
	Button btn_proddtl, btn_setdtl;
	private Text txt_barcodersp;
	private Text txt_salest, txt_saleed;
	private Text txt_asno;
	private Text txt_max, txt_permax;
	private Text txt_outtime;
	private Text txt_retcost;
	private Text txt_retcentercd, txt_retmanager, txt_rettel, txt_retzipcd, txt_retaddr, txt_retdtl;
	private Text txt_outnm, txt_outtel, txt_outtel2, txt_outzipcd, txt_outaddr, txt_outdtl;

	private Text txt_initcost, txt_condcost, txt_basiccost;

	private Text txt_func, txt_document, txt_invoice, txt_import, txt_car, txt_cossale, txt_cos, txt_mobile; // 고시정보
	private Text txt_remarkend, txt_remarkstart, txt_prodnmend, txt_prodnmstart;
	private Text txt_title;	
	private Text txt_discount, txt_insdiscount, txt_ratediscount, txt_cumdiscount, txt_margindiscount, txt_commdiscount;
	Button btn_discountN, btn_discountY;
	private Text txt_useddetail;
	Button btn_usedN, btn_usedY;
	Button btn_importN, btn_importY;
	Button btn_coutomcdN, btn_coutomcdY;
	Button btn_overareaY, btn_overareaN;
	Combo cb_image1, cb_image2, cb_barcode;
	private Text txt_asdetail;
	Combo cb_as;
	Button btn_shippingY, btn_shippingN;
	private ShopCombo scb_productinfo;
	private ShopCombo scb_outset;
	private ShopCombo scb_retset;
	Button btn_allage;
	Button btn_prodoptY, btn_prodoptN;
	Button btn_19age;
	Button btn_keywordY, btn_keywordN;
	Button btn_barcodeY, btn_barcodeN;
	Button btn_currantyN, btn_currantyY;
	Button btn_islandY, btn_islandN;
	Button btn_exchange1, btn_exchange2, btn_exchange3, btn_exchange4, btn_exchange5;
	Button btn_prepayY, btn_prepayN;
	Button btn_moreinfoN, btn_moreinfoY;
	Button btn_noticeY, btn_noticeN;
	Combo cb_prodnmout, cb_remarkendout;
	
	ShopCoupangAdditionalDto addiDto;
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	
	ShopCombo scb_as;
	ShopCombo scb_barcode;
	String status;
	private Button btnCheckButton;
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
	private Button btn_mirrorImgYN;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	
	public Button btn_isCategY;
	/**
	 * Created with the dialog and reused. init overwrites its category fields from addiDto.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();	    
    public Text txt_categNo;	 
    public Text txt_shopcatsitenm;
	private Text txt_rotaion;
	private Text txt_scaled;
		
	/**
	 * Copies addiDto into the widgets and does nothing when addiDto is null. Every getter used
	 * with equals or switch must return non-null, because a switch on a null String throws
	 * NullPointerException. The setText calls also need non-null text, since SWT rejects null.
	 */
	private void init() {		
		YDMAStringUtil.Print();
		if (addiDto != null) {
			
			if( status.equals("copy")  ) {
				// A copy keeps the source title with a suffix, which shows it apart from the
				// original in the title field.
				txt_title.setText(addiDto.getTitle() + "   -복사본-");
			} else {
				txt_title.setText(addiDto.getTitle());
			}

			// This block is overridden by the next one, which sets both buttons again. The final
			// ratio selection therefore depends only on getImgThreeOnFour.
			if( addiDto.getImgOneOnOne().equals("Y") ) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			
			if( addiDto.getImgThreeOnFour().equals("Y") ) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
						
				// A value outside the listed cases matches nothing and leaves both buttons as they
				// were. The same applies to every radio switch below.
				switch (addiDto.getRateyn()) {
				case "N":
					btn_discountN.setSelection(true);
					btn_discountY.setSelection(false);
					break;
				case "Y":
					btn_discountY.setSelection(true);
					btn_discountN.setSelection(false);
					break;
				}
				txt_discount.setText(addiDto.getRate());
				txt_insdiscount.setText(String.valueOf(addiDto.getSellerDc()));
				txt_ratediscount.setText(String.valueOf(addiDto.getDc()));
				txt_cumdiscount.setText(String.valueOf(addiDto.getFlatDc()));
				txt_margindiscount.setText(String.valueOf(addiDto.getMargin()));
				txt_commdiscount.setText(String.valueOf(addiDto.getCommission()));

				switch (addiDto.getUsedyn()) {
				case "N":
					btn_usedN.setSelection(true);
					btn_usedY.setSelection(false);
					break;
				case "Y":
					btn_usedY.setSelection(true);
					btn_usedN.setSelection(false);
					break;
				}
				
				// Relies on the switch above having run. Used-item status and detail are loaded
				// only when that switch selected btn_usedY.
				if( btn_usedY.getSelection() ) {
					scb_usedstatus.selectValue(addiDto.getUsedstatus());
					txt_useddetail.setText(addiDto.getUseddetail());
				}

				txt_salest.setText(addiDto.getSalefromdate());
				txt_saleed.setText(addiDto.getSaletodate());

				switch (addiDto.getAdultonly()) {
				case "EVERYONE":
					btn_allage.setSelection(true);
					btn_19age.setSelection(false);
					break;
				case "ADULT_ONLY":
					btn_19age.setSelection(true);
					btn_allage.setSelection(false);
					break;
				}
				
				switch (addiDto.getParallelimport()) {
				case "PARALLEL_IMPORTED":
					btn_importY.setSelection(true);
					btn_importN.setSelection(false);
					break;
				case "NOT_PARALLEL_IMPORTED":
					btn_importN.setSelection(true);
					btn_importY.setSelection(false);
					break;
				}
				switch (addiDto.getOverseaspurchased()) {
				case "OVERSEAS_PURCHASED":
					btn_overareaY.setSelection(true);
					btn_overareaN.setSelection(false);
					break;
				case "NOT_OVERSEAS_PURCHASED":
					btn_overareaN.setSelection(true);
					btn_overareaY.setSelection(false);
					break;
				}
				
				// The customs-code choice is applied only if the preceding switch selected
				// overseas purchase. Otherwise both customs buttons keep their current state.
				if( btn_overareaY.getSelection() ) {
					switch( addiDto.getPccneeded() ) {
					case "true":
						btn_coutomcdY.setSelection(true);
						btn_coutomcdN.setSelection(false);
						break;
					case "false":
						btn_coutomcdN.setSelection(true);
						btn_coutomcdY.setSelection(false);
						break;
					}
					
				}
				

				switch( addiDto.getProdoptyn() ) {
				case "Y":
					btn_prodoptY.setSelection(true);
					btn_prodoptN.setSelection(false);
					break;
				case "N":
					btn_prodoptN.setSelection(true);
					btn_prodoptY.setSelection(false);
					break;
				}

				switch( addiDto.getKeywordyn() ) {
				case "Y":
					btn_keywordY.setSelection(true);
					btn_keywordN.setSelection(false);
					break;
				case "N":
					btn_keywordN.setSelection(true);
					btn_keywordY.setSelection(false);
					break;
				}
				
				switch( addiDto.getBarcodeyn() ) {
				case "Y":
					btn_barcodeY.setSelection(true);
					btn_barcodeN.setSelection(false);
					break;
				case "N":
					btn_barcodeN.setSelection(true);
					btn_barcodeY.setSelection(false);
					break;
				}
				
				scb_barcode.selectValue(addiDto.getBarcode());
				// The barcode reason is loaded only when cb_barcode is at index 6 after the value
				// selection above.
				if( cb_barcode.getSelectionIndex() == 6 ) {
					txt_barcodersp.setText( addiDto.getBarcodereason() );
				}
				
				switch( addiDto.getCurranty() ) {
				case "Y":
					btn_currantyY.setSelection(true);
					btn_currantyN.setSelection(false);
					break;
				case "N":
					btn_currantyN.setSelection(true);
					btn_currantyY.setSelection(false);
					break;
				}
				
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text. SWT
				// Combo.select ignores an out-of-range index and leaves the selection unchanged.
				cb_image1.select( Integer.parseInt(addiDto.getMainimage()) );
				// The sub image is read only when the main image combo ends up at index 2.
				if( cb_image1.getSelectionIndex() == 2 ) {
					cb_image2.select( Integer.parseInt(addiDto.getSubimage()) );
				}
				
				switch( addiDto.getBrandyn() ) {
				case "N":
					btn_setdtl.setSelection(true);
					btn_proddtl.setSelection(false);
					break;
				case "Y":
					btn_proddtl.setSelection(true);
					btn_setdtl.setSelection(false);
					break;
				}
				
				// The brand name is filled only when the "N" case selected btn_setdtl.
				if( btn_setdtl.getSelection() ) {
					txt_brandnm.setText(addiDto.getBrandnm());
				}
				
				
				switch( addiDto.getUniondeliverytype() ) {
				case "Y":
					btn_shippingY.setSelection(true);
					btn_shippingN.setSelection(false);
					break;
				case "N":
					btn_shippingN.setSelection(true);
					btn_shippingY.setSelection(false);
					break;
				}
				
				switch( addiDto.getRemoteareadeliverable() ) {
				case "Y":
					btn_islandY.setSelection(true);
					btn_islandN.setSelection(false);
					break;
				case "N":
					btn_islandN.setSelection(true);
					btn_islandY.setSelection(false);
					break;
				}
				
				scb_delvmethod.selectValue(addiDto.getDeliverymethod());
				scb_express.selectValue(addiDto.getDeliverycompanycd());

				// Selects by value first. For CONDITIONAL_FREE the index-based select below then
				// replaces that choice, so this order must stay.
				scb_delvtype.selectValue(addiDto.getDeliverychargetype()); 
				
				// 9800, 19800, 30000 맞춤 
				if( addiDto.getDeliverychargetype().equals("CONDITIONAL_FREE") ) {
					// Matches the exact threshold text. For example, "19800이상 무료배송" selects index
					// 3. Any other text, including a different spacing, falls to index 6.
					if( addiDto.getFreeshipovercharge().equals("9800이상 무료배송") ) {
						scb_delvtype.select(2);
					} else if( addiDto.getFreeshipovercharge().equals("19800이상 무료배송")) {
						scb_delvtype.select(3);
					} else if( addiDto.getFreeshipovercharge().equals("30000이상 무료배송") )  {
						scb_delvtype.select(4);
					} else {
						scb_delvtype.select(6);
					}
				}

				// Only "T" checks the box and loads expprc. Any other value clears the box and
				// leaves txt_expprc untouched.
				if( addiDto.getFreedelivery().equals("T")) {
					btnCheckButton.setSelection(true);
					txt_expprc.setText(String.valueOf(addiDto.getExpprc()));
				} else {
					btnCheckButton.setSelection(false);
				}
				
				txt_basiccost.setText(addiDto.getDeliverycharge());
				// Gets the same free-shipping text that was matched against the thresholds above.
				txt_condcost.setText(addiDto.getFreeshipovercharge());
				txt_initcost.setText(addiDto.getDeliveryretcharge());
				
				
				scb_outset.selectValue(addiDto.getOutaddrplace());
				txt_outnm.setText(addiDto.getOutaddrname());
				txt_outtel.setText(addiDto.getOutaddrcel());
				txt_outtel2.setText(addiDto.getOutaddrtel());
				txt_outzipcd.setText(addiDto.getOutaddrzipcd());
				txt_outaddr.setText(addiDto.getOutaddr());
				txt_outdtl.setText(addiDto.getOutaddrdtl());
				
				scb_retset.selectValue(addiDto.getRetaddrplace());
				txt_retcentercd.setText(addiDto.getRetaddrcd());
				txt_retmanager.setText(addiDto.getRetaddrname());
				txt_rettel.setText(addiDto.getRetaddrcel());
				txt_retzipcd.setText(addiDto.getRetaddrzipcd());
				txt_retaddr.setText(addiDto.getRetaddr());
				txt_retdtl.setText(addiDto.getRetaddrdtl());
				txt_retcost.setText(addiDto.getReturncharge());
				
				txt_outtime.setText(addiDto.getOutboundshoptimeday());

				txt_permax.setText(addiDto.getMaximumbuyperson());
				txt_max.setText(addiDto.getMaximumbuypersonperiod());
				
				switch( addiDto.getExchangetype() ) {
				case "1":
					btn_exchange1.setSelection(true);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "2":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(true);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "3":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(true);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "4":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(true);
					btn_exchange5.setSelection(false);
					break;
				case "5":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(true);
					break;
				}
				
				switch( addiDto.getPaymentyn() ) {
				case "Y":
					btn_prepayY.setSelection(true);
					btn_prepayN.setSelection(false);
					break;
				case "N":
					btn_prepayN.setSelection(true);
					btn_prepayY.setSelection(false);
					break;
				}
				
				scb_as.selectValue(addiDto.getAsinfomation());
				// The AS detail text is loaded only when cb_as is at index 0.
				if( cb_as.getSelectionIndex() == 0 ) {
					txt_asdetail.setText(addiDto.getAsinfomationdtl());
				}
				txt_asno.setText(addiDto.getAscontactnum());
				
				switch( addiDto.getBatchyn() ) {
				case "Y":
					btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
				case "N":
					btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;
				}
				
				scb_productinfo.selectValue(addiDto.getAttrcd());
				
				switch( addiDto.getAttrcdtitleyn() ) {
				case "Y":
					btn_noticeY.setSelection(true);
					btn_noticeN.setSelection(false);
					break;
				case "N":
					btn_noticeN.setSelection(true);
					btn_noticeY.setSelection(false);
					break;
				}
				
				txt_mobile.setText(addiDto.getMobilenotice());
				txt_cos.setText(addiDto.getPaintimage());
				txt_cossale.setText(addiDto.getPaintsaleimage());
				txt_car.setText(addiDto.getCarimage());
				txt_import.setText(addiDto.getIncomeimage());
				txt_invoice.setText(addiDto.getOverseasreceipt());
				txt_document.setText(addiDto.getProdgenuineimage());
				txt_func.setText(addiDto.getNoticeimage());
				
				
				// Same parse rule as the image combos: the value must be numeric, and out-of-range
				// indexes are ignored.
				cb_prodnmout.select( Integer.parseInt(addiDto.getProdouttype()) );
				txt_prodnmstart.setText(addiDto.getProdnmfirst());
				txt_prodnmend.setText(addiDto.getProdnmend());
			
				txt_remarkstart.setText(addiDto.getProdnmdtltop());
				txt_remarkend.setText(addiDto.getProdnmdtlbottom());
				
				cb_remarkendout.select( Integer.parseInt(addiDto.getProdremarktype()) );
				
				// These checkboxes are only ever set to true here, never cleared. A box starts
				// cleared only if the widget was created cleared.
				if( addiDto.getChangesize().equals("Y") ) {
					btn_changesize.setSelection(true);
					txt_changesizex.setText(addiDto.getChangeSizeX());
					txt_changesizey.setText(addiDto.getChangeSizeY());
					txt_changesizew.setText(addiDto.getChangeSizeW());
					txt_changesizeh.setText(addiDto.getChangeSizeH());						
				}
				txt_rotaion.setText( String.valueOf( addiDto.getAngle() ) );
				txt_scaled.setText( String.valueOf(addiDto.getScalePercent()) );
								
				if( addiDto.getMirrorImgYN().equals("Y") ) {
					btn_mirrorImgYN.setSelection(true);
				}
				
				if( addiDto.getDetailkeywordb().equals("Y")) {
					btn_detailkeyword.setSelection(true);	
					txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
					txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
				}
				if( addiDto.getDetailproductcodeb().equals("Y")) {
					btn_detailproductcode.setSelection(true);
					txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
					txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
				}
				
				if( addiDto.getDetailproductnameb().equals("Y") ) {
					btn_detailproductname.setSelection(true);
					txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
					txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());						
				}
				
				if( addiDto.getAddoptionlb().equals("Y") ) {
					btn_addoptionl.setSelection(true);						
					txt_addoptionl.setText(addiDto.getAddOptionL());						
				}
				
				if( addiDto.getAddoptionrb().equals("Y") ) {
					btn_addoptionr.setSelection(true);
					txt_addoptionr.setText(addiDto.getAddOptionR());
				}
				
				// Runs whatever getChangesize returns, so the size fields are filled even when the
				// checkbox stays cleared.
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());						
				
				if( addiDto.getMirrorImgYN().equals("Y") ) {
					btn_mirrorImgYN.setSelection(true);
				}
				
				// String.valueOf turns a null String into the text "null". The two add-option
				// lines below pass the value straight to setText.
				txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
				txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
				txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
				txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
				txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
				txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
				txt_addoptionl.setText(addiDto.getAddOptionL());
				txt_addoptionr.setText(addiDto.getAddOptionR());
				
				
				// Only "0" and "1" change the checkbox. Any other value leaves it as it was.
				switch( addiDto.getIsCategory() ) {
				case "0":
						btn_isCategY.setSelection(false);
						break;
				case "1":
						btn_isCategY.setSelection(true);
						break;
				}
				
				txt_categNo.setText(addiDto.getShopcatno());
				txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
				
		        // Copies the category codes into catDto, so it carries the loaded category after
		        // init.
		        catDto.setShoplagcatcd(addiDto.getLagcatcd());
		        catDto.setShopmidcatcd(addiDto.getMidcatcd());
		        catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
		        catDto.setShopdetcatcd(addiDto.getDetcatcd());
		        catDto.setShopcatno(addiDto.getShopcatno());
		        catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
				
		}
		
	}

}
