package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {

	private ShopOrderMstDto mstdto;

	private Text txt_shipmentPolicy;
	
	private Text txt_deliveryFeeSelect1_1;
	
	private Text txt_deliveryFeeSelect1;
	
	private Text txt_returnAddr1;
	private Text txt_returnAddr2;
	private Text txt_returnAddr3;
	private Text txt_returnAddr4;
	
	
	private ShopCombo scb_shipPolicy;
	
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;
	

	/**
	 * One return-address entry; its incode is matched against the values of scb_returnAddr.
	 */
	class InAddress {
		private String incode;
		private String incodenm;
		private String inaddr;
		private String inhometel;
		private String incellphone;
		public String getIncode() {
			return this.incode;
		}
		public void setIncode(String incode) {
			this.incode = incode;
		}
		public String getIncodenm() {
			return this.incodenm;
		}
		public void setIncodenm(String incodenm) {
			this.incodenm = incodenm;
		}
		public String getInaddr() {
			return this.inaddr;
		}
		public void setInaddr(String inaddr) {
			this.inaddr = inaddr;
		}
		public String getInhometel() {
			return this.inhometel;
		}
		public void setInhometel(String inhometel) {
			this.inhometel = inhometel;
		}
		public String getIncellphone() {
			return this.incellphone;
		}
		public void setIncellphone(String incellphone) {
			this.incellphone = incellphone;
		}
	}
	
	/**
	 * Must be filled before setReTurnaddr runs with a non-empty selection.
	 */
	List<InAddress> inaddress;
	
	private void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(this.getShell(), this , mstdto);
		searchToCategoryNameView.open();
	}
	
	
	private Button btn_multiY;
	private Label lblNewLabel_105;
	private Text txt_txt_multicnt;
	private Label lblNewLabel_106;
	ShopCombo scb_multicheck;
	private Label lblNewLabel_90;
	private Text txtPlurBuy4;
	private Combo cbPlurBuy5;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Text txtPlurBuy6;
	private Combo cbPlurBuy7;
	private Label lblNewLabel_96;
	private Label lblNewLabel_143;
	
	// Enables the controls of the selected multi-purchase mode ("S" or "P") and disables the others
	protected void setMultiCheck() {
		// Does nothing when btn_multiY is unselected or the selected value is neither "S" nor "P",
		// so the controls keep their previous enabled states.
		if(btn_multiY.getSelection()) {
			if(scb_multicheck.getSelectionValue().equals("S")) {
				lblNewLabel_105.setEnabled(false);
				txt_txt_multicnt.setEnabled(false);
				lblNewLabel_106.setEnabled(false);
				lblNewLabel_143.setEnabled(false);
				
				lblNewLabel_90.setEnabled(true);
				txtPlurBuy4.setEnabled(true);
				cbPlurBuy5.setEnabled(true);
				lblNewLabel_94.setEnabled(true);
				lblNewLabel_95.setEnabled(true);
				txtPlurBuy6.setEnabled(true);
				cbPlurBuy7.setEnabled(true);
				lblNewLabel_96.setEnabled(true);
				lblNewLabel_143.setEnabled(true);
			} else if(scb_multicheck.getSelectionValue().equals("P")) {
				
				lblNewLabel_105.setEnabled(true);
				txt_txt_multicnt.setEnabled(true);
				lblNewLabel_106.setEnabled(true);
				lblNewLabel_143.setEnabled(true);
				
				lblNewLabel_90.setEnabled(false);
				txtPlurBuy4.setEnabled(false);
				cbPlurBuy5.setEnabled(false);
				lblNewLabel_94.setEnabled(false);
				lblNewLabel_95.setEnabled(false);
				txtPlurBuy6.setEnabled(false);
				cbPlurBuy7.setEnabled(false);
				lblNewLabel_96.setEnabled(false);
				lblNewLabel_143.setEnabled(false);
			}
		}
    }
	
	protected void setTemplate() {
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		// An empty selection leaves both fee fields holding their previous text; they are not
		// cleared.
		if(!value.equals("")) {
			txt_deliveryFeeSelect1_1.setText(scb_deliveryFeeSelect1.getSelectionItem().getName());
			txt_deliveryFeeSelect1.setText(scb_deliveryFeeSelect1.getSelectionValue());
		}
    }
	
	protected void setReTurnaddr() {
		String value = scb_returnAddr.getSelectionValue();
		if(!value.equals("")) {
			// Throws NoSuchElementException if no entry's incode matches the selected value, so
			// every value in scb_returnAddr needs a matching entry in inaddress.
			InAddress inAddress = inaddress.stream().filter(d -> d.getIncode().equals(value)).findAny().get();
			
			// Field 3 takes the cellphone and field 4 the home phone.
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());
			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		}
		else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
    }
	
	protected void setExpressMethod() {
		String value = scb_shipPolicy.getSelectionValue();
		// An empty selection clears the shipment policy name.
		if(!value.equals("")) {
			txt_shipmentPolicy.setText(scb_shipPolicy.getSelectionItem().getName());
		}
		else {
			txt_shipmentPolicy.setText("");
		}
    }
	
}
