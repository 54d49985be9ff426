package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import java.awt.event.FocusListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the additional store settings held in a ShopProductNaverStoreAdditionDto. init()
 * loads that dto into the widgets.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
	/**
	 * The record shown by the dialog; init() dereferences it throughout, so it must be set first.
	 */
	private ShopProductNaverStoreAdditionDto addidto;
	/**
	 * init() calls equals on this value and treats only "copy" specially, so it must be non-null
	 * before init() runs.
	 */
	String status;
	private Text txt_title;
	private Button btnStatsNew;
	private Button btnStatsUsed;
	private Button btnCustom;
	private ShopCombo scb_salePeriod;
	private Button btnCheckButton;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Text txt_astelno;
	private Text txt_asdtl;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;
	private Button btnRadioButton_8;
	private Button btnRadioButton_8_1;
	private Button btnRadioButton_8_2;
	private Button btnRadioButton_9;
	private Button btnRadioButton_9_1;
	private Button btnRadioButton_9_2;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Text txt_minimumqty;
	private Button btnRadioButton_12;
	private Button btnRadioButton_13;
	private Text txt_maximumval;
	private Text txt_maximumqty;
	private ShopCombo scb_tax;
	private Button btnRadioButton_14;
	private Button btnRadioButton_15;
	private Button btn_review01;
	private Button btn_review02;
	private Button btnRadioButton_32;
	private Button btnRadioButton_33;
	private Button btnRadioButton_34;
	private Button btnRadioButton_35;
	private Button btnRadioButton_36;
	private Button btnRadioButton_37;
	private Button btnRadioButton_38;
	private Button btnRadioButton_39;
	private Button btnRadioButton_40;
	private Button btnRadioButton_41;
	private Button btnCheckButton_3;
	private ShopCombo scb_optionlength;
	private ShopCombo scb_addbuyoptionlength;
	private ShopCombo scb_optionchar;
	private ShopCombo scb_addbuychar;
	private Text txt_optionchar;
	private Text txt_addbuychar;
	private Button btnRadioButton_42;
	private Button btnRadioButton_43;
	private Button btnRadioButton_44;
	private Button btnRadioButton_45;
	private Button btnRadioButton_46;
	private Button btnRadioButton_47;
	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Label lblNewLabel_93;
	private Label lblNewLabel_94;
	private Text text_8;
	private Combo cb_pcdiscount;
	private ShopCombo scb_pcdiscount;
	private Button btnCheckButton_6;
	private Text text_9;
	private Combo cb_pchour1;
	private Combo cb_minutes1;
	private Combo cb_pchour2;
	private Label label_35;
	private Label label_36;
	private Text text_11;
	private Combo cb_mobilediscount;
	private Button button;
	private Text text_12;
	private Combo cb_mobilehour1;
	private Combo cb_mobileminutes1;
	private Text text_13;
	private Combo cb_mobilehour2;
	private Combo cb_mobileminutes2;
	private ShopCombo scb_mobilediscount;
	private ShopCombo scb_pchour1;
	private ShopCombo scb_minutes1;
	private ShopCombo scb_pchour2;
	private Text text_10;
	private Combo cb_minutes2;
	private ShopCombo scb_minutes2;
	private ShopCombo scb_mobilehour1;
	private ShopCombo scb_mobileminutes1;
	private ShopCombo scb_mobilehour2;
	private ShopCombo scb_mobileminutes2;
	private Button btn_reservationSalePeriod;
	private Combo cbo_reservationSalePeriod;
	private ShopCombo scb_reservationSalePeriod;
	private Button btnRadioButton_48;
	private Button btnRadioButton_49;
	private Label lblNewLabel_98;
	private Text text_14;
	private Combo cb_pluralbuyvalue1;
	private Label lblNewLabel_99;
	private Combo cb_pluralbuyvalue2;
	private Label lblNewLabel_100;
	private Button btnCheckButton_7;
	private Text text_16;
	private Text text_17;
	private ShopCombo scb_pluralbuyvalue1;
	private Text text_15;
	private ShopCombo scb_pluralbuyvalue2;
	private Button btnRadioButton_50;
	private Button btnRadioButton_51;
	private Text text_18;
	private Button btnCheckButton_8;
	private Text text_19;
	private Text text_20;
	private Button btnRadioButton_52;
	private Button btnRadioButton_53;
	private Label lblNewLabel_107;
	private Text text_21;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Text text_22;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Text text_23;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Text text_24;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Text text_25;
	private Label lblNewLabel_116;
	private Button btnCheckButton_9;
	private Text text_26;
	private Text text_27;
	private Button btnRadioButton_54;
	private Button btnRadioButton_55;
	private Button btnCheckButton_10;
	/**
	 * Copies every setting of addidto into the widgets and must run after they are created. Every
	 * getter compared with equals, trimmed or used in a String switch must return non-null, or a
	 * NullPointerException stops the fill partway. Values that match no case leave the widget as
	 * it was. SWT's Text.setText rejects null, so text getters must return at least an empty
	 * string; only the review reason is null-checked.
	 */
	private void init() {
		// Only "copy" changes the loaded title, and it appends a copy marker so the copy can be
		// told apart from its source.
		if(status.equals("copy")){
			txt_title.setText(addidto.getTitle()+"   -복사본-");
		}else{
			txt_title.setText(addidto.getTitle());
		}	
		
		// The block after this one sets both buttons again, so which of btn_imgOneOnOne and
		// btn_imgThreeOnFour ends up selected depends only on getImgThreeOnFour(). The result of
		// this block does not survive.
		if(addidto.getImgOneOnOne().equals("Y")){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}else{
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
		
		if(addidto.getImgThreeOnFour().equals("Y")){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}else{
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		
		// Any value other than "01", including empty, selects the used state.
		if(addidto.getProdstats().equals("01")){
			btnStatsNew.setSelection(true);
			btnStatsUsed.setSelection(false);
		}else{
			btnStatsNew.setSelection(false);
			btnStatsUsed.setSelection(true);
		}		
		
		
		if(addidto.getCustommade().equals("01")){
			btnCustom.setSelection(true);
		
			
			
			// Only "01" and "02" select a radio. Other values leave both clear even though
			// btnCustom is selected.
			switch(addidto.getCustommadevalue1()){
			case "01" : btnRadioButton_2.setSelection(true);break;
			case "02" : btnRadioButton_3.setSelection(true);break;
			}
		}
		
		scb_salePeriod.selectValue(addidto.getSalesperiod());
		
		if(addidto.getOrigin().equals("01")){
			btnCheckButton.setSelection(true);
		}
		
		
		// Values other than "01" and "02" leave both radios as they were.
		switch(addidto.getMinortyp()){
		case "01" : 
			btnRadioButton_4.setSelection(true); 
			btnRadioButton_5.setSelection(false); 
			break;
		case "02" : 
			btnRadioButton_4.setSelection(false); 
			btnRadioButton_5.setSelection(true); 
			break;
		}
		
		txt_astelno.setText(addidto.getAstelno());
		txt_asdtl.setText(addidto.getAsdtl());
		
		switch(addidto.getStoremember()){
		case "01" : 
			btnRadioButton_6.setSelection(true);
			btnRadioButton_7.setSelection(false);
			break;
		case "02" : 
			btnRadioButton_6.setSelection(false);
			btnRadioButton_7.setSelection(true);
			break;
		}
		
		
		switch(addidto.getPricecomparison()){
		case "01": btnRadioButton_8.setSelection(true);btnRadioButton_9.setSelection(false);break;
		case "02": btnRadioButton_8.setSelection(false);btnRadioButton_9.setSelection(true);break;
		}
		
		switch(addidto.getPricecomparison_enuri()){
		case "01": btnRadioButton_8_1.setSelection(true);btnRadioButton_9_1.setSelection(false);break;
		case "02": btnRadioButton_8_1.setSelection(false);btnRadioButton_9_1.setSelection(true);break;
		}
		
		switch(addidto.getPricecomparison_danawa()){
		case "01": btnRadioButton_8_2.setSelection(true);btnRadioButton_9_2.setSelection(false);break;
		// An empty value is treated like "02". The other price-comparison switches have no empty
		// case and leave their radios untouched for it.
		case "": btnRadioButton_8_2.setSelection(false);btnRadioButton_9_2.setSelection(true);break;
		case "02": btnRadioButton_8_2.setSelection(false);btnRadioButton_9_2.setSelection(true);break;
		}
		
		
		
		switch(addidto.getMinimumtyp()){
		case "01": 
			btnRadioButton_11.setSelection(true);
			btnRadioButton_10.setSelection(false);
			txt_minimumqty.setText(addidto.getMinimumqty());
			break;
		// Selects btnRadioButton_10 without clearing btnRadioButton_11 and does not fill the
		// quantity text. The maximum switch below follows the same pattern.
		case "02": btnRadioButton_10.setSelection(true);break;
		}
		
		
		switch(addidto.getMaximumtyp()){
		case "01": 
			btnRadioButton_13.setSelection(true);
			btnRadioButton_12.setSelection(false);
			txt_maximumval.setText(addidto.getMaximumval());
			txt_maximumqty.setText(addidto.getMaximumqty());
			break;
		case "02": btnRadioButton_12.setSelection(true);break;
		}
		
		
		scb_tax.selectValue(addidto.getSurtax());
		
		
		switch(addidto.getTag()){
		case "01" :
			btnRadioButton_14.setSelection(true);
			btnRadioButton_15.setSelection(false);
			btnRadioButton_81.setEnabled(true);
			btnRadioButton_82.setEnabled(true);
			text_31.setEnabled(true);
			btnCheckButton_13.setEnabled(true);
			
			switch(addidto.getTagvalue1()){
			case "01" :
				btnRadioButton_81.setSelection(true);
				if(addidto.getTagvalue3().equals("01")){
					btnCheckButton_13.setSelection(true);
				}else{
					btnCheckButton_13.setSelection(false);
				}
				break;
			case "02" : 
				btnRadioButton_82.setSelection(true);
				btnRadioButton_81.setSelection(false);
				text_31.setText(addidto.getTagvalue2());
				
				// Unlike case "01", a tagvalue3 other than "01" or "02" leaves the checkbox as it
				// was.
				if(addidto.getTagvalue3().equals("01")){
					btnCheckButton_13.setSelection(true);
				}else if (addidto.getTagvalue3().equals("02")){
					btnCheckButton_13.setSelection(false);
				}
				break;
			}
			break;
		case "02" :
			btnRadioButton_15.setSelection(true);
			break;
		}
		
		// Any value other than "01" counts as not exposed and shows the reason widgets. The reason
		// is the only value in this method with a null check.
		if(addidto.getReview().equals("01")){
			btn_review01.setSelection(true);
			btn_review02.setSelection(false);
		}else{
			btn_review01.setSelection(false);
			btn_review02.setSelection(true);
			lbl_reviewUnExposeReason.setVisible(true);
			txt_reviewUnExposeReason.setVisible(true);
			if(addidto.getReviewUnExposeReason()!=null){
				txt_reviewUnExposeReason.setText(addidto.getReviewUnExposeReason());
			}
			
		}
		
		if(addidto.getPublication().equals("01")){
			btnRadioButton_33.setSelection(true);
			
			if(addidto.getPublicationvalue1().equals("01")){
				btnCheckButton_12.setSelection(true);
			}
		}else{
			btnRadioButton_32.setSelection(true);
		}
		
		
		if(addidto.getCulturalexpense().equals("01")){
			btnRadioButton_35.setSelection(true);
		}else{
			btnRadioButton_34.setSelection(true);
		}
		
		if(addidto.getRequiredoption().equals("01")){
			btnRadioButton_36.setSelection(true);
		}else{
			btnRadioButton_37.setSelection(true);
			btnRadioButton_36.setSelection(false);
		}
		
		if(addidto.getAddbuyoptmodify().equals("01")){
			btnRadioButton_38.setSelection(true);
		}else{
			btnRadioButton_39.setSelection(true);
			btnRadioButton_38.setSelection(false);
		}
		
		if(addidto.getAddbuyoptionyn().equals("01")){
			btnRadioButton_40.setSelection(true);
		}else{
			btnRadioButton_41.setSelection(true);
			btnRadioButton_40.setSelection(false);
		}
		
		if(addidto.getExcludeoption().equals("01")){
			btnCheckButton_3.setSelection(true);
		}
		scb_optionlength.selectValue(addidto.getOptionlength());
		
		scb_addbuyoptionlength.selectValue(addidto.getAddbuyoptionlength());
	
		scb_optionchar.selectValue(addidto.getSpecialcharvalue1());
			
		// The test reads the combo's selection after selectValue, not the dto value. The free text
		// is loaded only when "03" is actually selected in the combo.
		if(scb_optionchar.getSelectionValue().equals("03")){
			txt_optionchar.setText(addidto.getSpecialcharvalue2());
		}
		
		scb_addbuychar.selectValue(addidto.getSpecialcharvalue3());
		if(scb_addbuychar.getSelectionValue().equals("03")){
			txt_addbuychar.setText(addidto.getSpecialcharvalue4());
		}
		
		switch(addidto.getOptionsort()){
		case "01" : btnRadioButton_42.setSelection(true);break;
		case "02" : btnRadioButton_43.setSelection(true);break;
		case "03" : btnRadioButton_44.setSelection(true);break;
		case "04" : btnRadioButton_45.setSelection(true);break;
		}
		
		
		
		// When the flag is not "01", only btnRadioButton_46 is selected and none of the discount
		// values are loaded.
		if(addidto.getImmediscount().equals("01")){
			btnRadioButton_47.setSelection(true);
			btnRadioButton_46.setSelection(false);
			
			// "01" turns on the PC discount, "02" the mobile one and "00" both. Any other value
			// leaves both checkboxes clear, and both sections below are skipped.
			switch(addidto.getImmediscountvalue1()){
			case "01" : btnCheckButton_4.setSelection(true); btnCheckButton_4.setEnabled(true);break;
			case "02" : btnCheckButton_5.setSelection(true); btnCheckButton_5.setEnabled(true);break;
			case "00" : 
				btnCheckButton_4.setSelection(true); btnCheckButton_4.setEnabled(true); 
				btnCheckButton_5.setSelection(true); btnCheckButton_5.setEnabled(true); 
				break;
			}
			
			// Tests the checkbox the switch above just set rather than the dto, so "00" fills both
			// the PC and the mobile sections below.
			if(btnCheckButton_4.getSelection()){
				lblNewLabel_93.setEnabled(true);
				lblNewLabel_94.setEnabled(true);
				text_8.setText(addidto.getImmediscountvalue2());
				text_8.setEnabled(true);
				scb_pcdiscount.selectValue(addidto.getImmediscountvalue3());
				cb_pcdiscount.setEnabled(true);
				btnCheckButton_6.setEnabled(true);
				
				// A non-blank start date means a discount period was saved. When it is blank, the
				// period checkbox and date fields are left as they were.
				if(addidto.getImmedisstartdate().trim().length()!=0){
					btnCheckButton_6.setSelection(true);
					
				
					// Start and end are cut at fixed positions, so both must follow the layout
					// "yyyy-MM-dd HH:mm" or longer: characters 0-9 give the date, 11-12 the hour
					// and 14-15 the minute. A value shorter than 16 characters throws
					// StringIndexOutOfBoundsException. Only the start value is tested for blank;
					// the end value must be filled whenever the start is.
					String date  = addidto.getImmedisstartdate().substring(0, 10);
					String hour  = addidto.getImmedisstartdate().substring(11, 13);
					String min = addidto.getImmedisstartdate().substring(14, 16);
					
					String date1  = addidto.getImmedisenddate().substring(0, 10);
					String hour2  = addidto.getImmedisenddate().substring(11, 13);
					String min3 = addidto.getImmedisenddate().substring(14, 16);
					
					text_9.setText(date);
					text_9.setEnabled(true);
					
					scb_pchour1.selectValue(hour);
					cb_pchour1.setEnabled(true);
					
					scb_minutes1.selectValue(min);
					
					cb_minutes1.setEnabled(true);
					
					
					text_10.setText(date1);
					text_10.setEnabled(true);
					
					scb_pchour2.selectValue(hour2);
					cb_pchour2.setEnabled(true);
					
					scb_minutes2.selectValue(min3);
					cb_minutes2.setEnabled(true);
				
				}
				
				
			
			}
			if(btnCheckButton_5.getSelection()){
				label_35.setEnabled(true);
				label_36.setEnabled(true);
				text_11.setText(addidto.getImmediscountvalue5());
				text_11.setEnabled(true);
				scb_mobilediscount.selectValue(addidto.getImmediscountvalue6());
			
				cb_mobilediscount.setEnabled(true);
				
				
				if(addidto.getImmedismobilestartdate().trim().length()!=0){
					button.setSelection(true);
					btn_reservationSalePeriod.setEnabled(true);
					
					// The literal "period" in the mobile start date marks a reservation period
					// instead of a date range. In that case the end date carries the value for
					// scb_reservationSalePeriod and is not parsed as a date.
					if(addidto.getImmedismobilestartdate().equals("period")){
						btn_reservationSalePeriod.setSelection(true);
						cbo_reservationSalePeriod.setEnabled(true);
						scb_reservationSalePeriod.selectValue(addidto.getImmedismobileenddate());
					}else{
					
						
						// Same fixed-position parsing as the PC dates. Both mobile values need at
						// least 16 characters unless the start is "period".
						String date  = addidto.getImmedismobilestartdate().substring(0, 10);
						String hour  = addidto.getImmedismobilestartdate().substring(11, 13);
						String min = addidto.getImmedismobilestartdate().substring(14, 16);
						
						String date1  = addidto.getImmedismobileenddate().substring(0, 10);
						String hour2  = addidto.getImmedismobileenddate().substring(11, 13);
						String min3 = addidto.getImmedismobileenddate().substring(14, 16);
						
						text_12.setText(date);
						text_12.setEnabled(true);
						
						scb_mobilehour1.selectValue(hour);
						cb_mobilehour1.setEnabled(true);
						
						scb_mobileminutes1.selectValue(min);
						cb_mobileminutes1.setEnabled(true);
						
						text_13.setText(date1);
						text_13.setEnabled(true);
						
						scb_mobilehour2.selectValue(hour2);
						cb_mobilehour2.setEnabled(true);
						
						scb_mobileminutes2.selectValue(min3);
						cb_mobileminutes2.setEnabled(true);
					}
					
				}
			}
		}else{
			btnRadioButton_46.setSelection(true);
			
		}
		
		
		

		if(addidto.getPluralbuy().equals("01")){
			
			lblNewLabel_98.setEnabled(true);
			lblNewLabel_99.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			
			btnRadioButton_49.setSelection(true);
			btnRadioButton_48.setSelection(false);
			text_14.setText(addidto.getPluralbuyvalue1());
			text_14.setEnabled(true);
			scb_pluralbuyvalue1.selectValue(addidto.getPluralbuyvalue2());
			cb_pluralbuyvalue1.setEnabled(true);
			text_15.setText(addidto.getPluralbuyvalue3());
			text_15.setEnabled(true);
			scb_pluralbuyvalue2.selectValue(addidto.getPluralbuyvalue4());
			cb_pluralbuyvalue2.setEnabled(true);
			btnCheckButton_7.setEnabled(true);
			// A blank start date means no period was saved; the period checkbox and date fields
			// are then left as they were.
			if(addidto.getPluralbuystartdate().trim().length()!=0){
				btnCheckButton_7.setSelection(true);
				text_16.setText(addidto.getPluralbuystartdate());
				text_16.setEnabled(true);
				text_17.setText(addidto.getPluralbuyenddate());
				text_17.setEnabled(true);
			}
		
		}else{
			btnRadioButton_48.setSelection(true);
		}
		
		if(addidto.getPointprod().equals("01")){
			btnRadioButton_51.setSelection(true);
			btnRadioButton_50.setSelection(false);
	
			
			setpointprod();
			
			text_18.setText(addidto.getPointprodvalue1());
			scb_pointprod.selectValue(addidto.getPointprodvalue2());
			
			
			
			
			if(addidto.getPointprodstartdate().trim().length()!=0){
				btnCheckButton_8.setSelection(true);
				setpointprod1();
				text_19.setText(addidto.getPointprodstartdate());
				text_20.setText(addidto.getPointprodenddate());
			}
		}else{
			btnRadioButton_50.setSelection(true);
	
		}
		
		if(addidto.getPointreview().equals("01")){
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_108.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
			lblNewLabel_114.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			lblNewLabel_116.setEnabled(true);
			
			
			btnRadioButton_53.setSelection(true);
			btnRadioButton_52.setSelection(false);
			text_21.setText(addidto.getPointreviewvalue1());
			text_21.setEnabled(true);
			text_22.setText(addidto.getPointreviewvalue2());
			text_22.setEnabled(true);
			text_23.setText(addidto.getPointreviewvalue3());
			text_23.setEnabled(true);
			text_24.setText(addidto.getPointreviewvalue4());
			text_24.setEnabled(true);
			text_25.setText(addidto.getPointreviewvalue5());
			text_25.setEnabled(true);
			btnCheckButton_9.setEnabled(true);
			if(addidto.getPointreviewstartdate().trim().length()!=0){
				btnCheckButton_9.setSelection(true);
				text_26.setText(addidto.getPointreviewstartdate());
				text_26.setEnabled(true);
				text_27.setText(addidto.getPointreviewenddate());
				text_27.setEnabled(true);
			}
		
		}else{
			btnRadioButton_52.setSelection(true);
		}
		
		if(addidto.getInterestfree().equals("01")){
			btnRadioButton_55.setSelection(true);
			btnRadioButton_54.setSelection(false);
			
			setinterestfree();
			scb_interestfree.selectValue(addidto.getInterestfreevalue1());
		
			if(addidto.getInterestfreestartdate().trim().length()!=0){
				btnCheckButton_10.setSelection(true);
				setinterfree();
				text_28.setText(addidto.getInterestfreestartdate());
				text_29.setText(addidto.getInterestfreeenddate());
			}
		}else{
			btnRadioButton_54.setSelection(true);
		}
		
		
		// "Y".equals accepts a null flag, unlike the getX().equals(...) tests elsewhere, which
		// throw on null.
		if("Y".equals(addidto.getFreegift())){
			btnRadioButton_57.setSelection(true);
			btnRadioButton_56.setSelection(false);
			txtFreeGift1.setText(addidto.getFreegift1());
			txtFreeGift1.setEnabled(true);
		}else{
			btnRadioButton_56.setSelection(true);
		}
		
		scb_dupliregist.selectValue(addidto.getDuplicateregis());
		
		if(addidto.getImageresize().equals("01")){
			btnRadioButton_59.setSelection(true);
			btnRadioButton_58.setSelection(false);
			combo_1.setEnabled(true);
			scb_addImage1.selectValue(addidto.getImageresize1());
		}else{
			btnRadioButton_58.setSelection(true);
			combo_1.setEnabled(false);
		}
		
		scb_notice.selectValue(addidto.getNotice());
		if(addidto.getCustomordtyp().equals("01")){
			btnCheckButton_11.setSelection(true);
		}
		
		text.setText(String.valueOf(addidto.getSellerDc()));
		text_1.setText(String.valueOf(addidto.getDc()));
		text_46.setText(String.valueOf(addidto.getFlatDc()));
		
		text_56.setText(String.valueOf(addidto.getMargin()));
		text_57.setText(String.valueOf(addidto.getCommission()));
		
		scb_delitype.selectValue(addidto.getDeliverytype());
		
		scb_generaldelvtyp.selectValue(addidto.getGeneraldelvtyp());
		
		addidto.getOldsenddate().equals("02");
		
		// btnCheckButton_11 is also set from getCustomordtyp() above, so either condition selects
		// it. The radio choice made here is decided again below from getOldsenddate().
		if(addidto.getOldsenddatevalue1().trim().length()!=0){
			btnCheckButton_11.setSelection(true);
			btnRadioButton_61.setSelection(true);
			txt_customdelischedule.setText(addidto.getOldsenddatevalue1());
		};
		
		scb_sendschedule.selectValue(addidto.getSenddate());
		
		// This runs after the check above, so this test alone decides whether btnRadioButton_60 or
		// btnRadioButton_61 ends up selected. For any value but "01" the custom schedule text is
		// written again.
		if(addidto.getOldsenddate().equals("01")){
			btnRadioButton_60.setSelection(true);
			btnRadioButton_61.setSelection(false);
		}else{
			btnRadioButton_61.setSelection(true);
			btnRadioButton_60.setSelection(false);
			txt_customdelischedule.setText(addidto.getOldsenddatevalue1());
		}
		
		scb_deliverymethod.selectValue(addidto.getShipmethod());
		
		if(addidto.getBundledshiptyp().equals("01")){
			btnRadioButton_62.setSelection(true);
			setbundledship();
			scb_bundeldship.selectValue(addidto.getBundledshipvalue1());
		}else {
			btnRadioButton_63.setSelection(true);
			btnRadioButton_62.setSelection(false);
			
			setbundledship();
			if(addidto.getBundledshipvalue2().equals("01")){
				btnRadioButton_65.setSelection(true);
				setbundledship1();
			
				if(addidto.getBundledshipvalue3().equals("01")){
					btnRadioButton_66.setSelection(true);
					setbundledship2();
					text_32.setText(addidto.getBundledshipvalue4());
				}else{
					btnRadioButton_67.setSelection(true);
					setbundledship2();
					text_33.setText(addidto.getBundledshipvalue5());
					text_34.setText(addidto.getBundledshipvalue6());
				}
			
			}else{
				btnRadioButton_64.setSelection(true);
				setbundledship1();
			}
		}

		
		scb_shipdelvtyp.selectValue(addidto.getShipdelvtyp());
		setshipdelvtyp();
		// Delivery sub-options are loaded only for type "02". setshipdelvtyp() runs for every
		// type, after the combo has been set.
		if(addidto.getShipdelvtyp().equals("02")){

			switch(addidto.getShipdelvvalue1()){
			case "01" : 
				btnRadioButton_68.setSelection(true);
				setshipdelv();
				break;
			case "02" : 
				btnRadioButton_69.setSelection(true);
				setshipdelv();
				text_35.setText(addidto.getDelvcost());
				text_36.setText(addidto.getShipdelvvalue2());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			case "03" : 
				btnRadioButton_70.setSelection(true);
				setshipdelv();
				text_35.setText(addidto.getDelvcost());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			case "04" : 
				btnRadioButton_71.setSelection(true);
				setshipdelv();
				// A non-blank getShipdelvvalue3() takes priority, and getShipdelvvalue10() is read
				// only when it is blank. Values other than "01" and "02" select neither sub-option
				// but still load the cost and pay type below.
				if(addidto.getShipdelvvalue3().trim().length()!=0){
					btnRadioButton_72.setSelection(true);
					setshipdelv1();
					text_37.setText(addidto.getShipdelvvalue3());
				}else{
					if(addidto.getShipdelvvalue10().equals("01")){
						btnRadioButton_73.setSelection(true);
						setshipdelv2();
						text_38.setText(addidto.getShipdelvvalue4());
						text_41.setText(addidto.getShipdelvvalue7());
					
					}else if(addidto.getShipdelvvalue10().equals("02")){
						btnRadioButton_74.setSelection(true);
						setshipdelv2();
						text_39.setText(addidto.getShipdelvvalue5());
						text_40.setText(addidto.getShipdelvvalue6());
						text_38.setText(addidto.getShipdelvvalue4());
						text_41.setText(addidto.getShipdelvvalue7());
					}
				}
				text_35.setText(addidto.getDelvcost());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			}
		}
		

		
		// Free delivery uses "T" as its flag, not "Y" or "01" as the other settings do.
		if(addidto.getFreedelivery().equals("T")){
			btnCheckButton_14.setSelection(true);
			txt_expprc.setText(String.valueOf(addidto.getExpprc()));
		}else{
			btnCheckButton_14.setSelection(false);
		}
		
		text_42.setText(addidto.getShipdelvvalue9());
		
		scb_retncngexp.selectValue(addidto.getRetncngexp());
		text_43.setText(addidto.getRetcost());
		text_44.setText(addidto.getCngcost());
		
		scb_outaddr.selectValue(addidto.getOutid());
		scb_retaddr.selectValue(addidto.getRetid());
		
		scb_deliverycompany.selectValue(addidto.getDeliverycompanyCode());
		if("Y".equals(addidto.getSpecifies())){
			btnRadioButton_76.setSelection(true);
			btnRadioButton_75.setSelection(false);			
		
			setspecifies();
			text_45.setText(addidto.getSpecifies1());
		}else{
			btnRadioButton_75.setSelection(true);
			btnRadioButton_76.setSelection(false);
			setspecifies();
		}
		
		if(addidto.getTitleyn().equals("01")){
			btnRadioButton_77.setSelection(true);
			btnRadioButton_78.setSelection(false);
		}else{
			
			btnRadioButton_77.setSelection(false);;
			btnRadioButton_78.setSelection(true);;
		}
		
		
		if(addidto.getCollectiveapplication().equals("01")){
			btnRadioButton_79.setSelection(false);
			btnRadioButton_80.setSelection(true);
		}else{
			btnRadioButton_79.setSelection(true);
			btnRadioButton_80.setSelection(false);
		}
		
		scb_banlang.selectValue(addidto.getBanlang());

		// Unlike the option-character combos above, this test reads the dto value directly. The
		// text is filled for "03" whatever the combo ends up showing.
		if(addidto.getBanlang().equals("03")){
			txt_banlangvalue.setText(addidto.getBanlangvalue1());
		}
		
		text_47.setText(addidto.getInfogosivalue1());
		text_48.setText(addidto.getInfogosivalue2());
		text_49.setText(addidto.getInfogosivalue3());
		text_50.setText(addidto.getInfogosivalue4());
		text_51.setText(addidto.getInfogosivalue5());
		
		scb_prodnmoutput.selectValue(addidto.getProdnmoutput());

		text_52.setText(addidto.getProdnmstart());
		text_53.setText(addidto.getProdnmend());
		text_54.setText(addidto.getProdinfotop());
		text_55.setText(addidto.getProdinfobottom());
		scb_proddetailendoutput.selectValue(addidto.getProddetailendoutput());
		
		
		if(addidto.getChangesize().equals("Y")){
			btn_changesize.setSelection(true);
			txt_changesizex.setText(addidto.getChangeSizeX());
			txt_changesizey.setText(addidto.getChangeSizeY());
			txt_changesizew.setText(addidto.getChangeSizeW());
			txt_changesizeh.setText(addidto.getChangeSizeH());
		}
		
		txt_rotaion.setText(String.valueOf(addidto.getAngle()));
		txt_scaled.setText(String.valueOf(addidto.getScalePercent()));

		if(addidto.getDetailkeywordb().equals("Y")){
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(addidto.getDetailKeywordL());
			txt_detailkeywordR.setText(addidto.getDetailKeywordR());
		}
		if(addidto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(addidto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(addidto.getDetailProductCodeR());
		}
		if(addidto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(addidto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(addidto.getDetailProdcutNameR());
		}
		if(addidto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(addidto.getAddOptionL());
		}
		if(addidto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(addidto.getAddOptionR());
		}

		
		// These are set again without the getChangesize() check. The fields always show the dto
		// values, even when the checkbox stays clear.
		txt_changesizex.setText(addidto.getChangeSizeX());
		txt_changesizey.setText(addidto.getChangeSizeY());
		txt_changesizew.setText(addidto.getChangeSizeW());
		txt_changesizeh.setText(addidto.getChangeSizeH());
		
		if(addidto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		
		if(addidto.getRemoveImgTextYN().equals("Y")){
			btn_removeImgTextYN.setSelection(true);
		}
		
		
		// These rewrite the detail fields whatever their flags, overriding the guarded assignments
		// above. Because the getters return String, String.valueOf shows a null value as the text
		// "null". The two add-option lines pass the value straight to setText.
		txt_detailkeywordL.setText(String.valueOf(addidto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(addidto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(addidto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(addidto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(addidto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(addidto.getDetailProdcutNameR()));
		txt_addoptionl.setText(addidto.getAddOptionL());
		txt_addoptionr.setText(addidto.getAddOptionR());
		

		// This flag uses "0" and "1" rather than the "01"/"02" codes used elsewhere. Any other
		// value leaves the checkbox unchanged.
		switch(addidto.getIsCategory()){
		case "0" : 
			btn_isCategY.setSelection(false);
			break;
		case "1" : 
			btn_isCategY.setSelection(true);
			break;
		}
		
		txt_categNo.setText(addidto.getShopcatno());
		txt_shopcatsitenm.setText(addidto.getShopcatsitenm());
		
		// Copies the loaded record's category codes into catDto so it names the same category as
		// txt_categNo and txt_shopcatsitenm.
		catDto.setShoplagcatcd(addidto.getLagcatcd());
		catDto.setShopmidcatcd(addidto.getMidcatcd());
		catDto.setShopsmlcatcd(addidto.getSmlcatcd());
		catDto.setShopdetcatcd(addidto.getDetcatcd());
		catDto.setShopcatno(addidto.getShopcatno());
		catDto.setShopcatsitenm(addidto.getShopcatsitenm());
		

	}

}
