package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {

	private Text text_10;
	private Text text_11;
	private Text text_13;
	private Text text_14;
	
	private Button btnRadioButton_611;
	private Button btnRadioButton_111111;
	private Button btnRadioButton_711;
	private Button btnRadioButton_91;
	private ShopCombo scb_discount;
	private ShopCombo scb_11pay;
	private ShopCombo scb_wonpercnt;
	private ShopCombo scb_hope;

	private Text txt_saller_dc_rate;
	private Text txt_dc_rate;
	private Text txt_float_dc;
	
	// Reads the selected discount options and writes the seller rate, the summed
	// rates and the summed amounts into the result text fields.
	private void sellerdiscount(){
		

		int discountAmt = 0;
		float discountRate= 0;
		int pay11Amt = 0;
		float pay11Rate= 0;
		int wonPercentAmt = 0;
		float wonPercentRate = 0;
		int hopeAmt = 0;
		float hopeRate = 0;
		
		if(btnRadioButton_611.getSelection()){
			// For the seller discount, "01" means a whole amount and "02" a rate. Any other code
			// leaves both at 0.
			if(scb_discount.getSelectionValue().equals("01")){
				// An empty field counts as 0. A decimal or non-numeric entry makes parseInt throw
				// NumberFormatException.
				discountAmt = (text_10.getText().equals(""))? 0:Integer.parseInt(text_10.getText());
				discountRate= 0;
			}
			if(scb_discount.getSelectionValue().equals("02")){
				discountAmt = 0;
				discountRate= (text_10.getText().equals(""))? 0:Float.valueOf(text_10.getText());
			}
		}else{
			discountAmt = 0;
			discountRate= 0;
		}
		
		if(btnRadioButton_111111.getSelection()){
			// Here "01" is a rate and "02" an amount, the reverse of the seller discount combo.
			// The same holds for the two combos below.
			if(scb_11pay.getSelectionValue().equals("01")){
				pay11Amt = 0;
				pay11Rate= (text_11.getText().equals(""))? 0:Float.valueOf(text_11.getText());
			}
			if(scb_11pay.getSelectionValue().equals("02")){
				pay11Amt = (text_11.getText().equals(""))? 0:Integer.parseInt(text_11.getText());
				pay11Rate= 0;
			}
		}else{
			pay11Amt = 0;
			pay11Rate= 0;
		}

		if(btnRadioButton_711.getSelection()){
			if(scb_wonpercnt.getSelectionValue().equals("01")){
				wonPercentRate = (text_13.getText().equals(""))? 0:Float.valueOf(text_13.getText());
				wonPercentAmt = 0;
			}
			if(scb_wonpercnt.getSelectionValue().equals("02")){
				wonPercentAmt = (text_13.getText().equals(""))? 0:Integer.parseInt(text_13.getText());
				wonPercentRate = 0;
			}
		}else{
			wonPercentRate = 0;
			wonPercentAmt = 0;
		}
		
		if(btnRadioButton_91.getSelection()){
			if(scb_hope.getSelectionValue().equals("01")){
				hopeRate = (text_14.getText().equals(""))? 0:Float.valueOf(text_14.getText());
				hopeAmt = 0;
			}
			if(scb_hope.getSelectionValue().equals("02")){
				hopeAmt = (text_14.getText().equals(""))? 0:Integer.parseInt(text_14.getText());
				hopeRate = 0;
			}
		}else{
			hopeRate = 0;
			hopeAmt = 0;
		}
		
		txt_saller_dc_rate.setText(String.valueOf(discountRate));
		// The seller rate is shown on its own and the other three rates are added, so 1.5, 2 and
		// 0.5 show as "4.0".
		txt_dc_rate.setText(String.valueOf(pay11Rate+wonPercentRate+hopeRate));
		txt_float_dc.setText(String.valueOf(discountAmt+pay11Amt+wonPercentAmt+hopeAmt));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception leaves without being declared. The
		// return type lets a caller write throw rethrow$(e).
		throw (T) thrown;
	}
	
}
