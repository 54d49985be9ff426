package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Each protected method below reads one driving control and sets the enabled state of the widgets
 * that depend on it. Apart from setProductImgRatio, none changes values or selections. Every
 * method assumes the widgets it touches are already created, so fields are non-null. Call a method
 * again whenever its driving control changes.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {

	private Text text_1;
	private Text text_7;
	private Text text_9;
	private Text text_8;
	private Combo combo_2;
	private Combo combo;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Button btnRadioButton_8;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;
	private Button btnRadioButton_9;
	private Button btnRadioButton_21111;
	private Button btnRadioButton_3111;
	private Button btnRadioButton_4111;
	private Button btnNewButton;
	private Button btnNewButton_1;
	private Button btnCheckButton_5;
	private Text text_15;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Label lblNewLabel_52;
	private Text text_16;
	private Label lblNewLabel_53;
	private Label lblNewLabel_56;
	private Label lblNewLabel_55;
	private Label lblNewLabel_54;
	private Label lblNewLabel_57;
	private Label lblNewLabel_59;
	private Label lblNewLabel_58;
	private Label lblNewLabel_60;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Button btnRadioButton_20;
	private Label lblNewLabel_65;
	private Combo combo_17;
	private Label lblNewLabel_67;
	private Text text_17;
	private Button btnRadioButton_24;
	private Button btnRadioButton_25;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Button btnRadioButton_23;
	private Button btnRadioButton_22;
	private Label lblNewLabel_70;
	private Label lblNewLabel_69;
	private Label lblNewLabel_68;
	private Text text_18;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Text txt_delv_price1;
	private Label lblNewLabel_80;
	private Text txt_more_price1;
	private Text txt_less_price1;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Combo combo_18;
	private Composite composite_28;
	private Text text_26;
	private Label lblNewLabel_86;
	private Label lblNewLabel_87;
	private Label lblNewLabel_88;
	private Text text_27;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Combo combo_19;
	private Label lblNewLabel_92;
	private Combo combo_20;
	private Label lblNewLabel_93;
	private Combo combo_22;
	private Label lblNewLabel_76a;
	private Label lblNewLabel_182;
	private Text text;
	private Label lblNewLabel_183;
	private Button btnCheckButton_12;
	private Label lblNewLabel_184;
	private Text text_48;
	private Label lblNewLabel_185;
	private Label lblNewLabel_186;
	private DateTime dateTime_10;
	private Label lblNewLabel_187;
	private DateTime dateTime_12;
	private Label lblNewLabel_188;
	private Button btnCheckButton_13;
	private Label lblNewLabel_189;
	private Label lblNewLabel_190;
	private Label lblNewLabel_192;
	private DateTime dateTime_13;
	private Label lblNewLabel_193;
	private Label lblNewLabel_194;
	private Label lblNewLabel_7a;
	private Label lblNewLabel_5a;
	private Label lblNewLabel_195;
	private DateTime dateTime_14;
	private Label lblNewLabel_12a;
	private Label lblNewLabel_13111;
	private Label lblNewLabel_14111;
	private DateTime dateTime1a;
	private DateTime dateTime_1;
	private Label lblNewLabel_181;
	private Label lblNewLabel_15111;
	private Label lblNewLabel_171;
	private ShopCombo scb_deliv1;
	private Text text_49;
	private Combo combo_30;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Button btnCheckButton_1;
	private Text txt_expprc;
	private Label lblNewLabel_5;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Text txt_delv_price2;
	private Text txt_more_price2;
	private Text txt_delv_price3;
	private Text txt_less_price2;
	private Text txt_more_price3;
	private Text txt_less_price3;
	private Text txt_delv_price4;
	private Text txt_more_price4;
	private Text txt_less_price4;
	private Text txt_delv_price5;
	private Text txt_more_price5;
	private Text txt_less_price5;
	private Text txt_delv_price6;
	private Text txt_more_price6;
	private Text txt_less_price6;
	private Text txt_delv_price7;
	private Text txt_more_price7;
	private Text txt_less_price7;
	private Text txt_delv_price8;
	private Text txt_more_price8;
	private Text txt_less_price8;
	private Text txt_delv_price9;
	private Text txt_more_price9;
	private Text txt_less_price9;
	
	/**
	 * Syncs the enabled state of the gift-related widgets with the three gift radio buttons. The
	 * checks run in order and the first selected button wins. If none is selected, every widget
	 * keeps its current state.
	 */
	protected void setgifts() {
		if (this.btnRadioButton_21111.getSelection()== true) {
			this.lblNewLabel_13111.setEnabled(false);
			this.text_7.setEnabled(false);
			this.lblNewLabel_14111.setEnabled(false);
			this.dateTime1a.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
			this.dateTime_1.setEnabled(false);
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(false);
			this.text_8.setEnabled(false);
		} else if (this.btnRadioButton_4111.getSelection() == true) {
			this.lblNewLabel_13111.setEnabled(true);
			this.text_7.setEnabled(true);
			this.lblNewLabel_14111.setEnabled(true);
			this.dateTime1a.setEnabled(true);
			this.lblNewLabel_181.setEnabled(true);
			this.dateTime_1.setEnabled(true);
			// Even with btnRadioButton_4111 selected, lblNewLabel_15111, text_9 and both buttons
			// stay disabled. No branch here ever enables them.
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(true);
			this.text_8.setEnabled(true);
		} else if (this.btnRadioButton_3111.getSelection() == true) {
			this.lblNewLabel_13111.setEnabled(false);
			this.text_7.setEnabled(false);
			this.lblNewLabel_14111.setEnabled(false);
			this.dateTime1a.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
			this.dateTime_1.setEnabled(false);
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(false);
			this.text_8.setEnabled(false);
		}
	}

	
	/**
	 * text_1 and its label are enabled only while btnRadioButton_9 is selected.
	 */
	protected void modelname() {
		if(this.btnRadioButton_9.getSelection() == true) {
			this.lblNewLabel_12a.setEnabled(true);
			text_1.setEnabled(true);
		}else{
			this.lblNewLabel_12a.setEnabled(false);
			text_1.setEnabled(false);
		}
	}
	
	protected void salesperiod(){
		// Only index 9 enables dateTime_14. Every other index, including -1 when nothing is
		// selected, disables it.
		if(this.combo_2.getSelectionIndex()==9){
			this.lblNewLabel_195.setEnabled(true);
			this.dateTime_14.setEnabled(true);
		}else{
			this.lblNewLabel_195.setEnabled(false);
			this.dateTime_14.setEnabled(false);
		}
	}

	/**
	 * Enforces a single choice between the two image ratio buttons. If both are selected, 1:1
	 * wins: the first block clears 3:4 before the second check reads it, so the second block never
	 * runs. If neither is selected, nothing changes.
	 */
	protected void setProductImgRatio(){
		if(this.btn_imgOneOnOne.getSelection()){
			this.btn_imgOneOnOne.setSelection(true);
			this.btn_imgThreeOnFour.setSelection(false);
		}
		
		if(this.btn_imgThreeOnFour.getSelection()){
			this.btn_imgOneOnOne.setSelection(false);
			this.btn_imgThreeOnFour.setSelection(true);
		}
	}
	
	/**
	 * Sets which sale-option widgets are enabled based on the index of combo. Index 2 enables the
	 * widest set and index 1 a narrower one. Index 0, any other index and -1 (no selection) fall
	 * to the else branch.
	 */
	protected void salesmethod(){
		if(this.combo.getSelectionIndex() == 2){
			this.btnRadioButton.setEnabled(false);
			this.btnRadioButton_1.setEnabled(false);
			this.btnRadioButton_2.setEnabled(false);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(true);
			this.btnRadioButton_4.setEnabled(true);
			this.btnRadioButton_5.setEnabled(true);
			this.btnRadioButton_6.setEnabled(true);
			this.btnRadioButton_7.setEnabled(true);
			this.lblNewLabel_7a.setEnabled(true);
			this.lblNewLabel_182.setEnabled(true);
			this.text.setEnabled(true);
			this.lblNewLabel_183.setEnabled(true);
			this.btnCheckButton_12.setEnabled(true);
			this.lblNewLabel_184.setEnabled(true);
			this.text_48.setEnabled(true);
			this.lblNewLabel_185.setEnabled(true);
			this.lblNewLabel_186.setEnabled(true);
			this.dateTime_10.setEnabled(true);
			this.lblNewLabel_187.setEnabled(true);
			this.dateTime_12.setEnabled(true);
			this.lblNewLabel_188.setEnabled(true);
			this.btnCheckButton_13.setEnabled(true);
			this.lblNewLabel_189.setEnabled(true);
			this.combo_30.setEnabled(true);
			this.text_49.setEnabled(true);
			this.lblNewLabel_190.setEnabled(true);
			this.lblNewLabel_192.setEnabled(true);
			this.dateTime_13.setEnabled(true);
			this.lblNewLabel_193.setEnabled(true);
			this.lblNewLabel_194.setEnabled(true);
			this.lblNewLabel_5a.setEnabled(true);
			// btnRadioButton_3 was disabled a few lines up; this later call decides the final
			// state, so for index 2 it ends up enabled.
			this.btnRadioButton_3.setEnabled(true);
		} else if(this.combo.getSelectionIndex() == 1){
			// Index 1 allows only btnRadioButton_1 among the radio buttons. It keeps the
			// lblNewLabel_190 to _194 group and dateTime_13 enabled while the rest are disabled.
			this.btnRadioButton.setEnabled(false);
			this.btnRadioButton_1.setEnabled(true);
			this.btnRadioButton_2.setEnabled(false);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(false);
			this.btnRadioButton_4.setEnabled(false);
			this.btnRadioButton_5.setEnabled(false);
			this.btnRadioButton_6.setEnabled(false);
			this.btnRadioButton_7.setEnabled(false);
			this.lblNewLabel_182.setEnabled(false);
			this.text.setEnabled(false);
			this.lblNewLabel_183.setEnabled(false);
			this.btnCheckButton_12.setEnabled(false);
			this.lblNewLabel_184.setEnabled(false);
			this.text_48.setEnabled(false);
			this.lblNewLabel_185.setEnabled(false);
			this.lblNewLabel_186.setEnabled(false);
			this.dateTime_10.setEnabled(false);
			this.lblNewLabel_187.setEnabled(false);
			this.dateTime_12.setEnabled(false);
			this.lblNewLabel_188.setEnabled(false);
			this.btnCheckButton_13.setEnabled(false);
			this.lblNewLabel_189.setEnabled(false);
			this.combo_30.setEnabled(false);
			this.text_49.setEnabled(false);
			this.lblNewLabel_190.setEnabled(true);
			this.lblNewLabel_192.setEnabled(true);
			this.dateTime_13.setEnabled(true);
			this.lblNewLabel_193.setEnabled(true);
			this.lblNewLabel_194.setEnabled(true);
			this.lblNewLabel_5a.setEnabled(true);
			this.lblNewLabel_7a.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
		} else {
			// Here only btnRadioButton, _1 and _2 are enabled. lblNewLabel_5a is not set in this
			// branch, so it keeps whatever state an earlier call left.
			this.btnRadioButton.setEnabled(true);
			this.btnRadioButton_1.setEnabled(true);
			this.btnRadioButton_2.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(false);
			this.btnRadioButton_4.setEnabled(false);
			this.btnRadioButton_5.setEnabled(false);
			this.btnRadioButton_6.setEnabled(false);
			this.btnRadioButton_7.setEnabled(false);
			this.lblNewLabel_182.setEnabled(false);
			this.text.setEnabled(false);
			this.lblNewLabel_183.setEnabled(false);
			this.btnCheckButton_12.setEnabled(false);
			this.lblNewLabel_184.setEnabled(false);
			this.text_48.setEnabled(false);
			this.lblNewLabel_185.setEnabled(false);
			this.lblNewLabel_186.setEnabled(false);
			this.dateTime_10.setEnabled(false);
			this.lblNewLabel_187.setEnabled(false);
			this.dateTime_12.setEnabled(false);
			this.lblNewLabel_188.setEnabled(false);
			this.btnCheckButton_13.setEnabled(false);
			this.lblNewLabel_189.setEnabled(false);
			this.combo_30.setEnabled(false);
			this.text_49.setEnabled(false);
			this.lblNewLabel_190.setEnabled(false);
			this.lblNewLabel_192.setEnabled(false);
			this.dateTime_13.setEnabled(false);
			this.lblNewLabel_193.setEnabled(false);
			this.lblNewLabel_194.setEnabled(false);
			// lblNewLabel_7a is enabled in all three branches, so it never depends on the selected
			// index.
			this.lblNewLabel_7a.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
		}
		
	}

	/**
	 * btnCheckButton_5 enables or disables the whole additional-delivery group, both text fields
	 * and their labels, in one step.
	 */
	protected void adddelivery(){
		if(this.btnCheckButton_5.getSelection() == true){
			this.lblNewLabel_49.setEnabled(true);
			this.text_15.setEnabled(true);
			this.lblNewLabel_50.setEnabled(true);
			this.lblNewLabel_52.setEnabled(true);
			this.text_16.setEnabled(true);
			this.lblNewLabel_53.setEnabled(true);
			this.lblNewLabel_54.setEnabled(true);
			this.lblNewLabel_55.setEnabled(true);
			this.lblNewLabel_56.setEnabled(true);
		}else{
			this.lblNewLabel_49.setEnabled(false);
			this.text_15.setEnabled(false);
			this.lblNewLabel_50.setEnabled(false);
			this.lblNewLabel_52.setEnabled(false);
			this.text_16.setEnabled(false);
			this.lblNewLabel_53.setEnabled(false);
			this.lblNewLabel_54.setEnabled(false);
			this.lblNewLabel_55.setEnabled(false);
			this.lblNewLabel_56.setEnabled(false);
		}
	}

	/**
	 * Value "00" of scb_deliv1 disables every fee detail widget. Any other value enables them
	 * again.
	 */
	protected void selectdeliveryfee(){
		// Calling equals on the literal keeps a null selection value from throwing. Null, like any
		// value other than "00", takes the else branch and enables the fee detail widgets.
		if("00".equals(this.scb_deliv1.getSelectionValue())){
			this.lblNewLabel_57.setEnabled(false);
			this.lblNewLabel_58.setEnabled(false);
			this.lblNewLabel_59.setEnabled(false);
			this.lblNewLabel_60.setEnabled(false);
			this.lblNewLabel_62.setEnabled(false);
			this.lblNewLabel_63.setEnabled(false);
			this.lblNewLabel_64.setEnabled(false);
			this.btnRadioButton_20.setEnabled(false);
			this.lblNewLabel_65.setEnabled(false);
			this.lblNewLabel_26.setEnabled(false);
			this.lblNewLabel_27.setEnabled(false);
			this.combo_17.setEnabled(false);
			this.lblNewLabel_67.setEnabled(false);
			this.lblNewLabel_68.setEnabled(false);
			this.btnRadioButton_22.setEnabled(false);
			this.lblNewLabel_69.setEnabled(false);
			this.lblNewLabel_74.setEnabled(false);
			this.combo_22.setEnabled(false);
			this.btnRadioButton_23.setEnabled(false);
			this.lblNewLabel_75.setEnabled(false);
			this.btnRadioButton_24.setEnabled(false);
			this.text_17.setEnabled(false);
			this.lblNewLabel_70.setEnabled(false);
			this.lblNewLabel_72.setEnabled(false);
			this.text_18.setEnabled(false);
			this.lblNewLabel_73.setEnabled(false);
			this.lblNewLabel_76a.setEnabled(false);
			this.btnRadioButton_25.setEnabled(false);
			this.lblNewLabel_80.setEnabled(false);
			this.txt_delv_price1.setEnabled(false);
			this.txt_more_price1.setEnabled(false);
			this.txt_less_price1.setEnabled(false);
			this.txt_delv_price2.setEnabled(false);
			this.txt_more_price2.setEnabled(false);
			this.txt_less_price2.setEnabled(false);
			this.txt_delv_price3.setEnabled(false);
			this.txt_more_price3.setEnabled(false);
			this.txt_less_price3.setEnabled(false);
			this.txt_delv_price4.setEnabled(false);
			this.txt_more_price4.setEnabled(false);
			this.txt_less_price4.setEnabled(false);
			this.txt_delv_price5.setEnabled(false);
			this.txt_more_price5.setEnabled(false);
			this.txt_less_price5.setEnabled(false);
			this.txt_delv_price6.setEnabled(false);
			this.txt_more_price6.setEnabled(false);
			this.txt_less_price6.setEnabled(false);
			this.txt_delv_price7.setEnabled(false);
			this.txt_more_price7.setEnabled(false);
			this.txt_less_price7.setEnabled(false);
			this.txt_delv_price8.setEnabled(false);
			this.txt_more_price8.setEnabled(false);
			this.txt_less_price8.setEnabled(false);
			this.txt_delv_price9.setEnabled(false);
			this.txt_more_price9.setEnabled(false);
			this.txt_less_price9.setEnabled(false);
			this.txt_delv_price10.setEnabled(false);
			this.txt_more_price10.setEnabled(false);
			this.lblNewLabel_82.setEnabled(false);
			this.lblNewLabel_83.setEnabled(false);
			this.combo_18.setEnabled(false);
			this.btnRadioButton_26.setEnabled(false);
			// In SWT, disabling a Composite also blocks input to all its children, not only the
			// text and labels listed here.
			this.composite_28.setEnabled(false);
			this.text_26.setEnabled(false);
			this.lblNewLabel_86.setEnabled(false);
			this.lblNewLabel_87.setEnabled(false);
			this.lblNewLabel_88.setEnabled(false);
			this.btnRadioButton_27.setEnabled(false);
			this.text_27.setEnabled(false);
			this.lblNewLabel_89.setEnabled(false);
			this.lblNewLabel_90.setEnabled(false);
			this.combo_19.setEnabled(false);
			this.lblNewLabel_92.setEnabled(false);
			this.combo_20.setEnabled(false);
			this.lblNewLabel_93.setEnabled(false);
		} else {
			this.lblNewLabel_57.setEnabled(true);
			this.lblNewLabel_58.setEnabled(true);
			this.lblNewLabel_59.setEnabled(true);
			this.lblNewLabel_60.setEnabled(true);
			this.lblNewLabel_62.setEnabled(true);
			this.lblNewLabel_63.setEnabled(true);
			this.lblNewLabel_64.setEnabled(true);
			this.btnRadioButton_20.setEnabled(true);
			this.lblNewLabel_65.setEnabled(true);
			this.combo_17.setEnabled(true);
			this.lblNewLabel_67.setEnabled(true);
			this.lblNewLabel_68.setEnabled(true);
			this.btnRadioButton_22.setEnabled(true);
			this.lblNewLabel_69.setEnabled(true);
			this.lblNewLabel_74.setEnabled(true);
			this.combo_22.setEnabled(true);
			this.btnRadioButton_23.setEnabled(true);
			this.lblNewLabel_75.setEnabled(true);
			this.btnRadioButton_24.setEnabled(true);
			this.text_17.setEnabled(true);
			this.lblNewLabel_70.setEnabled(true);
			this.lblNewLabel_72.setEnabled(true);
			this.text_18.setEnabled(true);
			this.lblNewLabel_73.setEnabled(true);
			this.lblNewLabel_76a.setEnabled(true);
			this.btnRadioButton_25.setEnabled(true);
			this.lblNewLabel_26.setEnabled(true);
			this.lblNewLabel_27.setEnabled(true);
			this.lblNewLabel_80.setEnabled(true);
			this.lblNewLabel_82.setEnabled(true);
			this.txt_delv_price1.setEnabled(true);
			this.txt_more_price1.setEnabled(true);
			this.txt_less_price1.setEnabled(true);
			this.txt_delv_price2.setEnabled(true);
			this.txt_more_price2.setEnabled(true);
			this.txt_less_price2.setEnabled(true);
			this.txt_delv_price3.setEnabled(true);
			this.txt_more_price3.setEnabled(true);
			this.txt_less_price3.setEnabled(true);
			this.txt_delv_price4.setEnabled(true);
			this.txt_more_price4.setEnabled(true);
			this.txt_less_price4.setEnabled(true);
			this.txt_delv_price5.setEnabled(true);
			this.txt_more_price5.setEnabled(true);
			this.txt_less_price5.setEnabled(true);
			this.txt_delv_price6.setEnabled(true);
			this.txt_more_price6.setEnabled(true);
			this.txt_less_price6.setEnabled(true);
			this.txt_delv_price7.setEnabled(true);
			this.txt_more_price7.setEnabled(true);
			this.txt_less_price7.setEnabled(true);
			this.txt_delv_price8.setEnabled(true);
			this.txt_more_price8.setEnabled(true);
			this.txt_less_price8.setEnabled(true);
			this.txt_delv_price9.setEnabled(true);
			this.txt_more_price9.setEnabled(true);
			this.txt_less_price9.setEnabled(true);
			this.txt_delv_price10.setEnabled(true);
			this.txt_more_price10.setEnabled(true);
			this.lblNewLabel_83.setEnabled(true);
			this.combo_18.setEnabled(true);
			this.btnRadioButton_26.setEnabled(true);
			this.composite_28.setEnabled(true);
			this.text_26.setEnabled(true);
			this.lblNewLabel_86.setEnabled(true);
			this.lblNewLabel_87.setEnabled(true);
			this.lblNewLabel_88.setEnabled(true);
			this.btnRadioButton_27.setEnabled(true);
			this.text_27.setEnabled(true);
			this.lblNewLabel_89.setEnabled(true);
			this.lblNewLabel_90.setEnabled(true);
			this.combo_19.setEnabled(true);
			this.lblNewLabel_92.setEnabled(true);
			this.combo_20.setEnabled(true);
			this.lblNewLabel_93.setEnabled(true);
		}
		// These three are enabled whatever fee type is selected, even "00".
		this.btnCheckButton_1.setEnabled(true);
		this.txt_expprc.setEnabled(true);
		this.lblNewLabel_5.setEnabled(true);
	}
	
	protected void setworlddelivery(){
		// The logic is inverted: combo_9 and its label are enabled while btnCheckButton_3 is
		// unchecked, and disabled once it is checked.
		if(this.btnCheckButton_3.getSelection()==false){
			this.lblNewLabel_40.setEnabled(true);
			this.combo_9.setEnabled(true);
		}else{
			this.lblNewLabel_40.setEnabled(false);
			this.combo_9.setEnabled(false);
		}
	}
	
	/**
	 * Three exclusive states. btnRadioButton_3a enables the text_4 group. btnRadioButton_5a
	 * enables the text_5 and text_6 group. With neither selected, both groups are disabled.
	 */
	protected void maximumcnt(){
		if(this.btnRadioButton_3a.getSelection()){
			this.text_4.setEnabled(true);
			this.lblNewLabel_61.setEnabled(true);
			
			this.lblNewLabel_81.setEnabled(false);
			this.text_5.setEnabled(false);
			this.lblNewLabel_91.setEnabled(false);
			this.text_6.setEnabled(false);
			this.lblNewLabel_101.setEnabled(false);
			// lblNewLabel_71 follows the text_4 side: it is enabled only with btnRadioButton_3a,
			// although it is listed among the other group's widgets.
			this.lblNewLabel_71.setEnabled(true);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_121.setEnabled(false);
		} else if(this.btnRadioButton_5a.getSelection()) {
			this.text_4.setEnabled(false);
			this.lblNewLabel_61.setEnabled(false);
		
			this.lblNewLabel_81.setEnabled(true);
			this.text_5.setEnabled(true);
			this.lblNewLabel_91.setEnabled(true);
			this.text_6.setEnabled(true);
			this.lblNewLabel_101.setEnabled(true);
			this.lblNewLabel_71.setEnabled(false);
			this.lblNewLabel_111.setEnabled(true);
			this.lblNewLabel_121.setEnabled(true);
		} else {
			this.text_4.setEnabled(false);
			this.lblNewLabel_61.setEnabled(false);
		
			this.lblNewLabel_81.setEnabled(false);
			this.text_5.setEnabled(false);
			this.lblNewLabel_91.setEnabled(false);
			this.text_6.setEnabled(false);
			this.lblNewLabel_101.setEnabled(false);
			this.lblNewLabel_71.setEnabled(false);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_121.setEnabled(false);
		}
	}
	
	/**
	 * text_3 and its two labels are enabled only while btnRadioButton_111 is selected.
	 */
	protected void minimumcnt(){
		if(this.btnRadioButton_111.getSelection()){
			this.text_3.setEnabled(true);
			this.lblNewLabel_41.setEnabled(true);
			this.lblNewLabel_51.setEnabled(true);
		} else {
			this.text_3.setEnabled(false);
			this.lblNewLabel_41.setEnabled(false);
			this.lblNewLabel_51.setEnabled(false);
			
		}
	}
	
}
