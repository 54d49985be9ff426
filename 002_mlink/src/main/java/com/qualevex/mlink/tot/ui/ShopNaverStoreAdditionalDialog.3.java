package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import java.awt.event.FocusListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Each method here maps one selector (radio button, check box or ShopCombo value) to the enabled
 * or visible state of the controls that depend on it. Call the method again after that selector
 * changes so the form stays consistent.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	private Label lblNewLabel_22;
	private Label lblNewLabel_21;
	private Label lblNewLabel_20;
	private Label lblNewLabel_19;
	private Label lblNewLabel_18;
	private Label lblNewLabel_17;
	private Label lblNewLabel_16;
	private Label lblNewLabel_15;
	private Label lblNewLabel_14;
	private Button btnRadioButton_11;
	private Composite composite_9;

	private Button btnRadioButton_12;
	private Button btnRadioButton_13;

	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Text txt_maximumval;
	private Text txt_maximumqty;
	private Label lblNewLabel_34;
	private Label lblNewLabel_35;

	private Label lblNewLabel_38;
	private Text txt_banlanguage;
	private ShopCombo scb_banlanguage;
	// 다중구매
	private Button btnRadioButton_49;
	private Label lblNewLabel_98;
	private Text text_14;
	private Combo cb_pluralbuyvalue1;
	private Label lblNewLabel_99;
	private Text text_15;
	private Combo cb_pluralbuyvalue2;
	private Label lblNewLabel_100;
	private Button btnCheckButton_7;
	private Text text_16;
	private Label lblNewLabel_101;
	private Text text_17;
	private Button btnRadioButton_51;
	private Label lblNewLabel_102;
	private Text text_18;
	private Combo cb_pointprod;

	private Label lblNewLabel_103;
	private Button btnCheckButton_8;
	private Text text_19;
	private Label lblNewLabel_105;
	private Text text_20;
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
	private Label lblNewLabel_117;
	private Text text_27;

	private Button btnCustom;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	// 무이자 여부
	private Button btnRadioButton_54;
	private Button btnRadioButton_55;
	private Combo cb_interestfree;
	private Button btnCheckButton_10;
	private Text text_28;
	private Label lblNewLabel_119;
	private Text text_29;

	// 사은품
	private Button btnRadioButton_56;
	private Button btnRadioButton_57;
	private Text txtFreeGift1;
	private Label lblNewLabel_121;
	// 배송
	private Button btnCheckButton_11;
	private Label lblNewLabel_137;
	private Combo cb_sendschedule;
	private Label lblNewLabel_138;
	private Button btnRadioButton_60;
	private Button btnRadioButton_61;
	private Text txt_customdelischedule;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Label lblNewLabel_141;
	private Label lblNewLabel_142;
	private Label lblNewLabel_143;

	// 구매금지제한
	private Label lblNewLabel_205;
	private Text txt_banlangvalue;
	private ShopCombo scb_banlang;

	private ShopCombo scb_generaldelvtyp;

	/**
	 * While the radio is on, the nested fields under btnCheckButton_7 are left to setpluralbuy1,
	 * so they follow that check box. While it is off, they are disabled here whatever the check
	 * box holds.
	 */
	protected void setpluralbuy() {
		if(btnRadioButton_49.getSelection()) {
			lblNewLabel_98.setEnabled(true);
			text_14.setEnabled(true);
			cb_pluralbuyvalue1.setEnabled(true);

			lblNewLabel_99.setEnabled(true);
			text_15.setEnabled(true);
			cb_pluralbuyvalue2.setEnabled(true);

			lblNewLabel_100.setEnabled(true);
			btnCheckButton_7.setEnabled(true);
			setpluralbuy1();
		} else {
			lblNewLabel_98.setEnabled(false);
			text_14.setEnabled(false);
			cb_pluralbuyvalue1.setEnabled(false);

			lblNewLabel_99.setEnabled(false);
			text_15.setEnabled(false);
			cb_pluralbuyvalue2.setEnabled(false);

			lblNewLabel_100.setEnabled(false);
			btnCheckButton_7.setEnabled(false);
			// These are disabled without reading btnCheckButton_7, so switching the radio back on
			// must pass through setpluralbuy1 to bring them back.
			text_16.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			text_17.setEnabled(false);
		}
	}

	// 구매평 다중옵션
	protected void setpointprod() {
		if (btnRadioButton_51.getSelection()) {
			lblNewLabel_102.setEnabled(true);
			text_18.setEnabled(true);
			cb_pointprod.setEnabled(true);

			lblNewLabel_103.setEnabled(true);
			btnCheckButton_8.setEnabled(true);
			// This runs after btnCheckButton_8 is enabled, so the nested fields take their state
			// from its current selection.
			setpointprod1();
		} else {
			lblNewLabel_102.setEnabled(false);
			text_18.setEnabled(false);
			cb_pointprod.setEnabled(false);

			lblNewLabel_103.setEnabled(false);
			btnCheckButton_8.setEnabled(false);
			text_19.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			text_20.setEnabled(false);
		}
	}

	/**
	 * Only btnCheckButton_8 is read, not the radio. The result still holds because setpointprod
	 * disables this check box whenever the radio is off.
	 */
	protected void setpointprod1() {
		if (btnCheckButton_8.getSelection()) {
			text_19.setEnabled(true);
			lblNewLabel_105.setEnabled(true);
			text_20.setEnabled(true);
		} else {
			text_19.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			text_20.setEnabled(false);
		}
	}

	// 하위구매평
	protected void setpointreview() {
		if (btnRadioButton_53.getSelection()) {
			lblNewLabel_107.setEnabled(true);
			text_21.setEnabled(true);
			lblNewLabel_108.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			text_22.setEnabled(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			text_23.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
			text_24.setEnabled(true);
			lblNewLabel_114.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			text_25.setEnabled(true);
			lblNewLabel_116.setEnabled(true);

			btnCheckButton_9.setEnabled(true);
			// This runs last so text_26, lblNewLabel_117 and text_27 follow btnCheckButton_9
			// rather than simply being enabled.
			setpointreview1();
		} else {

			lblNewLabel_107.setEnabled(false);
			text_21.setEnabled(false);
			lblNewLabel_108.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			text_22.setEnabled(false);
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			text_23.setEnabled(false);
			lblNewLabel_112.setEnabled(false);
			lblNewLabel_113.setEnabled(false);
			text_24.setEnabled(false);
			lblNewLabel_114.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			text_25.setEnabled(false);
			lblNewLabel_116.setEnabled(false);

			btnCheckButton_9.setEnabled(false);
			text_26.setEnabled(false);
			lblNewLabel_117.setEnabled(false);
			text_27.setEnabled(false);
		}
	}

	/**
	 * Only the check box is read. setpointreview keeps it disabled while btnRadioButton_53 is off.
	 */
	protected void setpointreview1() {
		if (btnCheckButton_9.getSelection()) {
			text_26.setEnabled(true);
			lblNewLabel_117.setEnabled(true);
			text_27.setEnabled(true);
		} else {
			text_26.setEnabled(false);
			lblNewLabel_117.setEnabled(false);
			text_27.setEnabled(false);
		}
	}

	// 무이자 여부
	protected void setinterestfree() {

		// If neither radio is selected, no control changes. Radio 54 also disables the nested
		// fields directly, without reading btnCheckButton_10.
		if (btnRadioButton_54.getSelection()) {
			cb_interestfree.setEnabled(false);

			btnCheckButton_10.setEnabled(false);
			text_28.setEnabled(false);
			text_29.setEnabled(false);
			lblNewLabel_119.setEnabled(false);
		} else if (btnRadioButton_55.getSelection()) {
			cb_interestfree.setEnabled(true);
			btnCheckButton_10.setEnabled(true);
			setinterfree();
		}
	}

	/**
	 * Only btnCheckButton_10 is read. setinterestfree disables that check box while radio 54 is
	 * selected.
	 */
	protected void setinterfree() {
		if (btnCheckButton_10.getSelection()) {
			text_28.setEnabled(true);
			lblNewLabel_119.setEnabled(true);
			text_29.setEnabled(true);
		} else {
			text_28.setEnabled(false);
			lblNewLabel_119.setEnabled(false);
			text_29.setEnabled(false);
		}
	}

	// 사은품여부
	protected void setfreegift() {
		// If neither radio is selected, the gift field keeps its previous state.
		if (btnRadioButton_56.getSelection()) {
			txtFreeGift1.setEnabled(false);
			lblNewLabel_121.setEnabled(false);

		} else if (btnRadioButton_57.getSelection()) {
			txtFreeGift1.setEnabled(true);
			lblNewLabel_121.setEnabled(true);

		}
	}

	protected void setmaxbuy() {
		// This toggles visibility, not enabled state, so hidden fields give up no space. If
		// neither radio is selected, nothing changes.
		if(btnRadioButton_13.getSelection()) {
			lblNewLabel_32.setVisible(true);
			txt_maximumval.setVisible(true);
			lblNewLabel_34.setVisible(true);
			lblNewLabel_33.setVisible(true);
			txt_maximumqty.setVisible(true);
			lblNewLabel_35.setVisible(true);
		} else if (btnRadioButton_12.getSelection()) {
			lblNewLabel_32.setVisible(false);
			txt_maximumval.setVisible(false);
			lblNewLabel_34.setVisible(false);
			lblNewLabel_33.setVisible(false);
			txt_maximumqty.setVisible(false);
			lblNewLabel_35.setVisible(false);
		}
	}

	protected void setcustomprod() {
		if (btnCheckButton_11.getSelection()) {
			lblNewLabel_137.setEnabled(true);
			cb_sendschedule.setEnabled(true);
		} else {
			lblNewLabel_137.setEnabled(false);
			cb_sendschedule.setEnabled(false);
		}
	}

	protected void setgeneraldelvtyp() {
		// Only "01" and "02" change anything. Any other value leaves the delivery controls as they
		// were. txt_customdelischedule ends up disabled in both branches.
		if(scb_generaldelvtyp.getSelectionValue().equals("01")) {
			btnCheckButton_11.setEnabled(true);
			lblNewLabel_137.setEnabled(true);
			// This is enabled without reading btnCheckButton_11, unlike in setcustomprod, so it
			// can be on while that check box is clear.
			cb_sendschedule.setEnabled(true);
			lblNewLabel_138.setEnabled(true);
			btnRadioButton_60.setEnabled(true);
			btnRadioButton_61.setEnabled(true);
			txt_customdelischedule.setEnabled(false);

			lblNewLabel_139.setEnabled(true);
			lblNewLabel_140.setEnabled(true);
			lblNewLabel_141.setEnabled(true);
			lblNewLabel_142.setEnabled(true);
			lblNewLabel_143.setEnabled(true);
		} else if(scb_generaldelvtyp.getSelectionValue().equals("02")){
			btnCheckButton_11.setEnabled(false);
			lblNewLabel_137.setEnabled(false);
			cb_sendschedule.setEnabled(false);
			lblNewLabel_138.setEnabled(false);
			btnRadioButton_60.setEnabled(false);
			btnRadioButton_61.setEnabled(false);
			txt_customdelischedule.setEnabled(false);

			lblNewLabel_139.setEnabled(false);
			lblNewLabel_140.setEnabled(false);
			lblNewLabel_141.setEnabled(false);
			lblNewLabel_142.setEnabled(false);
			lblNewLabel_143.setEnabled(false);
		}
	}

	// 구매금지제한
	protected void setbanlang() {
		// Only "03" enables the value field. Every other value disables it.
		if (scb_banlang.getSelectionValue().equals("03")) {
			lblNewLabel_205.setEnabled(true);
			txt_banlangvalue.setEnabled(true);
		} else {
			lblNewLabel_205.setEnabled(false);
			txt_banlangvalue.setEnabled(false);
		}

	}

	protected void setbanlanguage() {
		// The same rule as setbanlang applies here, but to the other ban-language combo and text
		// field.
		if (scb_banlanguage.getSelectionValue().equals("03")) {
			lblNewLabel_38.setEnabled(true);
			txt_banlanguage.setEnabled(true);
		} else {
			lblNewLabel_38.setEnabled(false);
			txt_banlanguage.setEnabled(false);
		}
	}

	protected void minimumqty() {
		if(btnRadioButton_11.getSelection()) {
			// The whole composite_9 is shown or hidden as one unit, so its children keep their own
			// enabled state.
			composite_9.setVisible(true);
		} else {
			composite_9.setVisible(false);
		}
	}

	protected void setCustomDisplay() {
		if (btnCustom.getSelection()) {
			lblNewLabel_14.setEnabled(true);
			btnRadioButton_2.setEnabled(true);
			btnRadioButton_2.setEnabled(true);
			lblNewLabel_15.setEnabled(true);
			lblNewLabel_16.setEnabled(true);
			lblNewLabel_17.setEnabled(true);
			lblNewLabel_18.setEnabled(true);
			lblNewLabel_19.setEnabled(true);
			lblNewLabel_20.setEnabled(true);
			lblNewLabel_21.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			btnRadioButton_3.setEnabled(true);
		} else {
			lblNewLabel_14.setEnabled(false);
			btnRadioButton_2.setEnabled(false);
			btnRadioButton_2.setEnabled(false);
			lblNewLabel_15.setEnabled(false);
			lblNewLabel_16.setEnabled(false);
			lblNewLabel_17.setEnabled(false);
			lblNewLabel_18.setEnabled(false);
			lblNewLabel_19.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			btnRadioButton_3.setEnabled(false);
		}
	}
}
