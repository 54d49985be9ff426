package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog with the widget fields and the methods that enable or disable groups
 * of controls according to the selected options (delivery, brand, category,
 * support, discount and purchase rules).
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener{

    private Text                   text_2;


    private Text                   text_10;
    private Text                   text_11;
    private Text                   text_12;
    private Text                   text_13;
    private Text                   text_14;

    private Button                 btnCheckButton;

    private Button                 btnRadioButton_13;
    private Button                 btnRadioButton_14;
    private Button                 btnRadioButton_15;
    private Button                 btnRadioButton_611;
    private Combo                  combo_1111;

    private Button                 btnCheckButton11;
    private Button                  btnRadioButton_111111;
    private Combo                  combo_211;
    private Button                  btnRadioButton_31111;
    private Combo                  combo_3;
    private Button                  btnRadioButton_711;
    private Combo                  combo_4;
    private Combo                  combo_5;
    private Button                 btnCheckButton_11;
    private Button                 btnRadioButton_91;
    private Combo                   combo_6;
    private Combo                   cb_exp;
    private Label                  lblNewLabel_43;
    private Button                 btnRadioButton_20;
    private Combo                   combo_17;
    private Text                   text_17;
    private Button                 btnRadioButton_24;
    private Button                 btnRadioButton_25;
    private Button                 btnRadioButton_26;
    private Button                 btnRadioButton_27;
    private Button                 btnRadioButton_23;
    private Button                 btnRadioButton_22;
    private Text                   text_18;
    /**
     * The tiered delivery price fields come in numbered sets of delivery, more and less. They are
     * enabled only by the btnRadioButton_25 branch of delivery().
     */
    private Text                   txt_delv_price1;
    private Text                   txt_more_price1;
    private Text                   txt_less_price1;
    private Combo                   combo_18;
    private Text                   text_26;
    private Text                   text_27;
    private Combo                   combo_19;
    private Combo                   combo_22;
    private Label	   lblNewLabel_21111111;
    private Label	   lblNewLabel_311111;
    private DateTime dateTime1;
    private Label	   lblNewLabel_411111;
    private DateTime dateTime_11;
    private Label    lblNewLabel_511111;
    private Label	   lblNewLabel_7111111;
    private Label	   lblNewLabel_811111;
    private Label	   lblNewLabel_1011111;
    private Label	   lblNewLabel_1111111;
    private Label	   lblNewLabel_1211111;
    private Label	   lblNewLabel_141111;
    private Label	   lblNewLabel_151111;
    private Label	   lblNewLabel_16111;
    private DateTime dateTime_2;
    private Label    lblNewLabel_1711;
    private DateTime dateTime_3;
    private Label    lblNewLabel_201;
    private Label    lblNewLabel_211111111;
    private Grid                   large_grid;
    private Grid                   midium_grid;
    private Grid                   small_grid;
    private Grid                   detail_grid;
    private Label                  txt_large;
    private Label                  txt_midium;
    private Label                  txt_small;
    private Label                  txt_detail;
    private Combo                  combo_7;
    private ShopOrderMstDto        dto;
    private Label                  txt_allcate;
    private ShopCombo              scb_express;
    /**
     * delivery (the String) and delivery() (the method) share a name but are separate members.
     */
    private String                 delivery;
    private ShopCombo              scb_delivmethod;
    private Text                   text_49;
    private ShopCombo              scb_exterior;
    private Label                  lblNewLabel_18;
    private Button                 btnCheckButton_1;
    private Text                   txt_expprc;
    private Label                  lblNewLabel_5;
    private Label                  lblNewLabel_7;
    private Text                   txt_delv_price2;
    private Text                   txt_more_price2;
    private Text                   txt_delv_price3;
    private Text                   txt_less_price2;
    private Text                   txt_more_price3;
    private Text                   txt_less_price3;
    private Text                   txt_delv_price4;
    private Text                   txt_more_price4;
    private Text                   txt_less_price4;
    private Text                   txt_delv_price5;
    private Text                   txt_more_price5;
    private Text                   txt_less_price5;
    private Text                   txt_delv_price6;
    private Text                   txt_more_price6;
    private Text                   txt_less_price6;
    private Text                   txt_delv_price7;
    private Text                   txt_more_price7;
    private Text                   txt_less_price7;
    private Text                   txt_delv_price8;
    private Text                   txt_more_price8;
    private Text                   txt_less_price8;
    private Text                   txt_delv_price9;
    private Text                   txt_more_price9;
    private Text                   txt_less_price9;
    private Text                   txt_delv_price10;
    /**
     * The numbered sets end here. There is no less field for tier 10.
     */
    private Text                   txt_more_price10;


    /**
     * The view gets this dialog as its listener and the current dto, so results come back through
     * IShopListener.
     */
    protected void openSearchToCategoryName() {
        ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this ,dto);
        searchToCategoryNameView.open();

        // This runs only after open() returns.
        YDMAStringUtil.Print();
    }

    protected void setDeliverys() {
    	// The method code "03" disables the express combo and its label. Any other code enables
    	// both again.
    	if(scb_delivmethod.getSelectionValue().equals("03")) {
    		cb_exp.setEnabled(false);
    		lblNewLabel_43.setEnabled(false);
    		// Clearing scb_express only happens for "03". Choosing another method later re-enables
    		// the combo but does not bring back the earlier selection.
    		scb_express.selectValue("");
    	}else{
    		cb_exp.setEnabled(true);
    		lblNewLabel_43.setEnabled(true);
    	}
    }

    protected void delivery() {
    	// The radios are tested in a fixed order: 20, 22, 23, 24, 25, 26, 27. The first selected
    	// one wins. If none is selected, no branch runs and every control keeps its previous
    	// enabled state.
    	if(btnRadioButton_20.getSelection()) {
    		// Every branch sets every dependent control explicitly, so switching from one radio to
    		// another never leaves a field enabled from the earlier choice. A new control added to
    		// one branch must be added to all seven.
    		combo_17.setEnabled(true);
    		combo_22.setEnabled(false);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);

    	}else if(btnRadioButton_22.getSelection()) {
    		// This branch and the btnRadioButton_23 branch set exactly the same states. Only
    		// combo_22 is enabled.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_23.getSelection()) {
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_24.getSelection()) {
    		// Only this option enables text_17 and text_18, on top of combo_22.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(true);
    		text_18.setEnabled(true);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            // The tenth tier has only a delivery price and a "more" field. There is no
            // txt_less_price10, so this tier has one field fewer than tiers 1 to 9.
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_25.getSelection()) {
    		// Only this option opens the whole tiered price table and combo_18. Tiers 1 to 9 each
    		// have delivery, more and less fields, and tier 10 has two fields.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(true);
            txt_more_price1.setEnabled(true);
            txt_less_price1.setEnabled(true);
            txt_delv_price2.setEnabled(true);
            txt_more_price2.setEnabled(true);
            txt_less_price2.setEnabled(true);
            txt_delv_price3.setEnabled(true);
            txt_more_price3.setEnabled(true);
            txt_less_price3.setEnabled(true);
            txt_delv_price4.setEnabled(true);
            txt_more_price4.setEnabled(true);
            txt_less_price4.setEnabled(true);
            txt_delv_price5.setEnabled(true);
            txt_more_price5.setEnabled(true);
            txt_less_price5.setEnabled(true);
            txt_delv_price6.setEnabled(true);
            txt_more_price6.setEnabled(true);
            txt_less_price6.setEnabled(true);
            txt_delv_price7.setEnabled(true);
            txt_more_price7.setEnabled(true);
            txt_less_price7.setEnabled(true);
            txt_delv_price8.setEnabled(true);
            txt_more_price8.setEnabled(true);
            txt_less_price8.setEnabled(true);
            txt_delv_price9.setEnabled(true);
            txt_more_price9.setEnabled(true);
            txt_less_price9.setEnabled(true);
            txt_delv_price10.setEnabled(true);
            txt_more_price10.setEnabled(true);
    		combo_18.setEnabled(true);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_26.getSelection()) {
    		// text_26 is the only free-text field opened here. text_27 and combo_19 stay disabled.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(true);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_27.getSelection()) {
    		// text_27 and combo_19 are enabled together, and only for this option.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(true);
    		combo_19.setEnabled(true);
    	}

    	// These three run after the radio chain whatever branch was taken, including when no
    	// delivery radio is selected. So the extra-charge check box, its price field and its label
    	// end up enabled in every call.
    	btnCheckButton_1.setEnabled(true);
		txt_expprc.setEnabled(true);
		lblNewLabel_5.setEnabled(true);
    }


    protected void exterior() {
    	// The text must match the combo item exactly. If the item's wording changes, text_49 stays
    	// disabled for every choice.
    	if(scb_exterior.getSelectionValue().equals("직접입력")) {
    		text_49.setEnabled(true);
    	}else {
    		text_49.setEnabled(false);
    	}
    }

    protected void brand() {
    	// If none of the three brand radios is selected, the field and label keep their current
    	// state. Radios 14 and 15 have the same effect.
    	if(btnRadioButton_13.getSelection()) {
    		text_2.setEnabled(true);
    		lblNewLabel_18.setEnabled(true);
    	}else if(btnRadioButton_14.getSelection()) {
    		text_2.setEnabled(false);
    		lblNewLabel_18.setEnabled(false);
    	}else if(btnRadioButton_15.getSelection()) {
    		text_2.setEnabled(false);
    		lblNewLabel_18.setEnabled(false);
    	}
    }

	protected void category() {
		// The single check box drives all four category grids, their labels, the combined category
		// label and combo_7 at once.
		if(btnCheckButton.getSelection()) {
			large_grid.setEnabled(true);
			midium_grid.setEnabled(true);
			small_grid.setEnabled(true);
			detail_grid.setEnabled(true);
	    	txt_large.setEnabled(true);
	    	txt_midium.setEnabled(true);
	    	txt_small.setEnabled(true);
	    	txt_detail.setEnabled(true);
	    	txt_allcate.setEnabled(true);
	    	combo_7.setEnabled(true);
		}else {
			large_grid.setEnabled(false);
			midium_grid.setEnabled(false);
			small_grid.setEnabled(false);
			detail_grid.setEnabled(false);
	    	txt_large.setEnabled(false);
	    	txt_midium.setEnabled(false);
	    	txt_small.setEnabled(false);
	    	txt_detail.setEnabled(false);
	    	txt_allcate.setEnabled(false);
	    	combo_7.setEnabled(false);
		}

	}

	protected void support() {
		// Only btnRadioButton_91 opens the support amount field, its combo and both labels. Any
		// other state closes them.
		if(btnRadioButton_91.getSelection()) {
			lblNewLabel_201.setEnabled(true);
			text_14.setEnabled(true);
			combo_6.setEnabled(true);
			lblNewLabel_211111111.setEnabled(true);
		}else {
			lblNewLabel_201.setEnabled(false);
			text_14.setEnabled(false);
			combo_6.setEnabled(false);
			lblNewLabel_211111111.setEnabled(false);
		}
	}

	protected void discountterm() {
		// Both date pickers and the label between them switch together. This keeps the start and
		// end of the discount period always in the same state.
		if(btnCheckButton_11.getSelection()) {
			dateTime_2.setEnabled(true);
			lblNewLabel_1711.setEnabled(true);
			dateTime_3.setEnabled(true);
		}else {
			dateTime_2.setEnabled(false);
			lblNewLabel_1711.setEnabled(false);
			dateTime_3.setEnabled(false);
		}
	}

	/**
	 * btnCheckButton_11 is enabled or disabled here, but its selection is left alone, and
	 * dateTime_2/dateTime_3 are not touched. Their state follows only discountterm(), which must
	 * be called separately to keep them in line.
	 */
	protected void multiplepurchase() {
		if(btnRadioButton_711.getSelection()) {
			combo_4.setEnabled(true);
			text_12.setEnabled(true);
			lblNewLabel_141111.setEnabled(true);
			lblNewLabel_151111.setEnabled(true);
			text_13.setEnabled(true);
			combo_5.setEnabled(true);
			lblNewLabel_16111.setEnabled(true);
			btnCheckButton_11.setEnabled(true);
		}else {
			combo_4.setEnabled(false);
			text_12.setEnabled(false);
			lblNewLabel_141111.setEnabled(false);
			lblNewLabel_151111.setEnabled(false);
			text_13.setEnabled(false);
			combo_5.setEnabled(false);
			lblNewLabel_16111.setEnabled(false);
			btnCheckButton_11.setEnabled(false);
		}
	}

	protected void interestfree() {
		// When the radio is not selected, the installment combo and its three labels are all
		// disabled.
		if(btnRadioButton_31111.getSelection()) {
			combo_3.setEnabled(true);
			lblNewLabel_1011111.setEnabled(true);
			lblNewLabel_1111111.setEnabled(true);
			lblNewLabel_1211111.setEnabled(true);
		}else {
			combo_3.setEnabled(false);
			lblNewLabel_1011111.setEnabled(false);
			lblNewLabel_1111111.setEnabled(false);
			lblNewLabel_1211111.setEnabled(false);
		}
	}

	protected void pay11() {
		// The amount field, its unit combo and the three labels around them switch together on
		// this radio.
		if(btnRadioButton_111111.getSelection()) {
			lblNewLabel_7111111.setEnabled(true);
			text_11.setEnabled(true);
			combo_211.setEnabled(true);
			lblNewLabel_811111.setEnabled(true);
			lblNewLabel_7.setEnabled(true);
		}else {
			lblNewLabel_7111111.setEnabled(false);
			text_11.setEnabled(false);
			combo_211.setEnabled(false);
			lblNewLabel_811111.setEnabled(false);
			lblNewLabel_7.setEnabled(false);
		}
	}

	protected void coupon() {
		// Both coupon date pickers and their labels switch as one group, so a period can never be
		// half editable.
		if(btnCheckButton11.getSelection()) {
			dateTime1.setEnabled(true);
			lblNewLabel_411111.setEnabled(true);
			dateTime_11.setEnabled(true);
			lblNewLabel_511111.setEnabled(true);
		}else {
			dateTime1.setEnabled(false);
			lblNewLabel_411111.setEnabled(false);
			dateTime_11.setEnabled(false);
			lblNewLabel_511111.setEnabled(false);
		}
	}

	/**
	 * btnCheckButton11 is enabled or disabled here without changing its selection. The coupon date
	 * pickers it controls change only when coupon() runs.
	 */
	protected void discount() {
		if(btnRadioButton_611.getSelection()) {
			lblNewLabel_21111111.setEnabled(true);
			text_10.setEnabled(true);
			combo_1111.setEnabled(true);
			lblNewLabel_311111.setEnabled(true);
			btnCheckButton11.setEnabled(true);
		}else {
			lblNewLabel_21111111.setEnabled(false);
			text_10.setEnabled(false);
			combo_1111.setEnabled(false);
			lblNewLabel_311111.setEnabled(false);
			btnCheckButton11.setEnabled(false);
		}
	}
}
