package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {
	/**
	 * Looked up by incode when a return address is picked, so codes should be unique; findAny()
	 * takes any one match.
	 */
	List<InAddress> inaddress;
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


	class InAddress {
		private String incode; //주소지코드
		private String incodenm; //주소지 명
		private String inaddr; //주소지 상세
		private String inhometel; //주소지 전화번호
		private String incellphone; //주소지 휴대전화

		public String getIncode() {
			return incode;
		}
		public void setIncode(String incode) {
			this.incode = incode;
		}
		public String getIncodenm() {
			return incodenm;
		}
		public void setIncodenm(String incodenm) {
			this.incodenm = incodenm;
		}
		public String getInaddr() {
			return inaddr;
		}
		public void setInaddr(String inaddr) {
			this.inaddr = inaddr;
		}
		public String getInhometel() {
			return inhometel;
		}
		public void setInhometel(String inhometel) {
			this.inhometel = inhometel;
		}
		public String getIncellphone() {
			return incellphone;
		}
		public void setIncellphone(String incellphone) {
			this.incellphone = incellphone;
		}
	}

	/**
	 * "S" enables the PlurBuy fields and disables the count fields; "P" does the reverse. Either
	 * takes effect only while btn_multiY is selected; otherwise, or for any other value, nothing
	 * changes.
	 */
	protected void setMultiCheck() {
		if(scb_multicheck.getSelectionValue().equals("S")) {
			if(btn_multiY.getSelection()) {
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
			}
		} else if(scb_multicheck.getSelectionValue().equals("P")) {
			if(btn_multiY.getSelection()) {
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
			}
		}
	}

	protected void setTemplate() {
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		// Unlike the other handlers, an empty selection leaves both fields unchanged rather than
		// clearing them.
		if(!value.equals("")) {
			// The display name goes into the _1 field and the selection value into the other.
			txt_deliveryFeeSelect1_1.setText(scb_deliveryFeeSelect1.getSelectionItem().getName());
			txt_deliveryFeeSelect1.setText(scb_deliveryFeeSelect1.getSelectionValue());
		}
	}

	/**
	 * Copies the chosen return address into the four text fields, or clears them all when nothing
	 * is selected.
	 */
	protected void setReTurnaddr() {
		String value = scb_returnAddr.getSelectionValue();
		if(!value.equals("")) {
			// The selected code must match an incode in inaddress, or get() throws
			// NoSuchElementException; an entry with a null incode throws NullPointerException
			// here.
			InAddress inAddress = inaddress.stream().filter(d->d.getIncode().equals(value)).findAny().get();
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());
			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		} else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
	}

	protected void setExpressMethod() {
		String value = scb_shipPolicy.getSelectionValue();
		// An empty selection clears the policy text.
		if(!value.equals("")) {
			txt_shipmentPolicy.setText(scb_shipPolicy.getSelectionItem().getName());
		} else {
			txt_shipmentPolicy.setText("");
		}
	}

}
