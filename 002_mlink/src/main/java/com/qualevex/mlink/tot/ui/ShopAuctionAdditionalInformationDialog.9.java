package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener{
	private Text txt_sellerDiscount2,btnSpecialDiscount3,txt_specialDiscount6,txt_smileCash1,txt_donation2,txt_sellerdc,txt_dc,txt_floatdc;
	
	private Button btnSellerDiscount1_1, btnSpecialDiscount2, btnSmileCashY, btnDonationY, btnSpecialDiscount4,
					btnSellerDiscountY,btnSellerDiscount1_2,btnSpecialDiscountY;
	
	private ShopCombo scb_outAddress,scb_deliveryFeeSelect1;
	private List<ShipMent> shipMents;
	
	class ShipMent{
		private String  shipmentno;
		private String delvtyp;
		private String feeamt;
		
		public String getShipmentno() {
			return shipmentno;
		}
		public void setShipmentno(String shipmentno) {
			this.shipmentno = shipmentno;
		}
		public String getDelvtyp() {
			return delvtyp;
		}
		public void setDelvtyp(String delvtyp) {
			this.delvtyp = delvtyp;
		}
		public String getFeeamt() {
			return feeamt;
		}
		public void setFeeamt(String feeamt) {
			this.feeamt = feeamt;
		}
		
		
	}
	
	private void getShipment() throws IOException{
		String shipno=scb_outAddress.getSelectionValue();
		// An empty selection means no shipping place is chosen, so no request is sent and the fee
		// combo keeps its current items.
		if(shipno.equals(""))
			return;

		// With HTTP errors ignored, an error page still reaches the parser, and a body that is not
		// a JSON array makes the cast below throw ClassCastException.
		Connection.Response response = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
		.cookies(IShopCategoryAuctionCommand.loginCookie)
		.userAgent(
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET)
		.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
		.execute();
		
		String body=response.body();
		
		JsonParser jsonparser= new JsonParser();
		
		JsonArray jsonArray=(JsonArray)jsonparser.parse(body);

		for(int i=0; i< jsonArray.size();i++) {
			JsonObject data=(JsonObject)jsonArray.get(i);
			
			ShipMent dto=new ShipMent();
			dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());
			
			// Type codes other than 1 to 4 leave delvtyp null.
			switch(data.get("DeliveryFeeType").getAsString()) {
			case "1":
				dto.setDelvtyp("무료");
				break;
			case "2":
				dto.setDelvtyp("유료");
				break;
			case "3":
				dto.setDelvtyp("조건부무료");
				break;
			case "4":
				dto.setDelvtyp("수량별차등");
				break;
			}
			// The fee is floored to whole won, so 2500.7 becomes "2500".
			dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));
			
			shipMents.add(dto);
			
		}

		// The item value is the template number and the label reads like "유료_2500원 (123)".
		List<CodeItem> datas = shipMents.stream()
											.map(p->new CodeItem(p.getShipmentno(),p.getDelvtyp() + "_" + p.getFeeamt() + "원 (" + p.getShipmentno() + ")"))
											.collect(Collectors.toList());
		scb_deliveryFeeSelect1.setDataSource(datas);
	}
	
	private void discount() {
		// Every amount starts at 0, so an unchecked section adds nothing to the outputs.
		int sellerDiscountWon = 0;
		float sellerDiscountRate = 0;
		int specialDiscount2Won = 0;
		int specialDiscount4Won = 0;
		float smileCashWon = 0;
		int donationWon = 0;
								// 판매자할인
		if (btnSellerDiscountY.getSelection() == true) {
									// 판매자할인 (원)
			if (btnSellerDiscount1_1.getSelection() == true) {
				// Empty text counts as 0, and non-numeric text throws NumberFormatException. If
				// both unit buttons are selected, the rate branch runs last and zeroes the won
				// amount.
				sellerDiscountWon = txt_sellerDiscount2.getText().equals("") ? 0
						: Integer.parseInt(txt_sellerDiscount2.getText());
				sellerDiscountRate = 0;
			}
									// 판매자할인 (율)
			if (btnSellerDiscount1_2.getSelection() == true) {
				sellerDiscountRate = txt_sellerDiscount2.getText().equals("") ? 0
						: Float.valueOf(txt_sellerDiscount2.getText());
				sellerDiscountWon = 0;
			}
		}  
								// 특별할인
		if (btnSpecialDiscountY.getSelection() == true) {
									// 특별할인 적용
			if (btnSpecialDiscount2.getSelection() == true) {
				specialDiscount2Won = btnSpecialDiscount3.getText().equals("") ? 0
						: Integer.parseInt(btnSpecialDiscount3.getText());
			} else {
				specialDiscount2Won = 0;
			}
			if (btnSpecialDiscount4.getSelection() == true) {
				specialDiscount4Won = txt_specialDiscount6.getText().equals("") ? 0
						: Integer.parseInt(txt_specialDiscount6.getText());
			} else {
				specialDiscount4Won = 0;
			}
		}
								// 스마일캐쉬적립
		if (btnSmileCashY.getSelection() == true) {
			smileCashWon = txt_smileCash1.getText().equals("") ? 0
					: Float.valueOf(txt_smileCash1.getText());
		} else {
			smileCashWon = 0;
		}
								// 기부적립
		if (btnDonationY.getSelection() == true) {
			donationWon = txt_donation2.getText().equals("") ? 0
					: Integer.parseInt(txt_donation2.getText());
		} else {
			donationWon = 0;
		} 
		
		

	
		// The rate is printed as a float, so no rate shows "0.0".
		txt_sellerdc.setText(String.valueOf(sellerDiscountRate));
		txt_dc.setText(String.valueOf(smileCashWon));
		// Only the won amounts are summed here, so 1000, 500, 0 and 100 give "1600".
		txt_floatdc.setText(String.valueOf(sellerDiscountWon+specialDiscount2Won+specialDiscount4Won+donationWon));
	}
	
}
