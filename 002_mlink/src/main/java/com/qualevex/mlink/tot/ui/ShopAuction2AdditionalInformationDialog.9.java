package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	private Button btnSellerDiscountY, btnSellerDiscount1_1, btnSellerDiscount1_2; // 옥션 판매자 할인 수량별 할인
	private Text  txt_sellerDiscount2; // 옥션 판매자 할인 수량별 할인 값
	private Button btnSpecialDiscountY, btnSpecialDiscount2, btnSpecialDiscount4;
	private Text btnSpecialDiscount3, txt_specialDiscount6; // 옥션 판매자 특별할인
	private Button btnSmileCashY;
	private Text txt_smileCash1; // 옥션 판매자 스마일캐시
	private Button btnDonationY; // 기부나눔
	private Text txt_donation2; // 기부나눔 int 값
	private ShopCombo scb_outAddress; // 출고지
	private ShopCombo scb_deliveryFeeSelect1; // 배송비 옵션1(출고지)
	private shopAuctionAdditionDto adto;

	private Text txt_sellerdc, txt_dc, txt_floatdc;

	private List<ShipMent> shipMents;
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";

	JsonParser jsonparser = new JsonParser();
	
	class ShipMent{
		private String shipmentno;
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
	
	// 선택한 출고지의 배송비 템플릿을 불러와 배송비 선택 목록을 채운다
	private void getShipment() {
		String shipno = scb_outAddress.getSelectionValue();
		// With no warehouse selected, nothing is fetched and the earlier list and combo contents
		// stay.
		if (shipno.equals("")) return;
		
		// The list is replaced before the request, so if the request fails it stays empty or
		// partial while the combo keeps its old items.
		shipMents = new ArrayList<>();
		
		try {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo=" + shipno)
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent(mozila)
					.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			// Only IOException is caught; a body that is not a JSON array, or an entry missing one
			// of these keys, is thrown on as a runtime exception.
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject data = (JsonObject) jsonArray.get(i);

				ShipMent dto = new ShipMent();
				dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());
				String delvtyp = null;
				String value = data.get("DeliveryFeeType").getAsString();
				// An unlisted fee type leaves delvtyp null, so the label starts with "null_".
				switch (value) {
					case "1":	delvtyp = "무료"; break;
					case "2":	delvtyp = "유료"; break;
					case "3":	delvtyp = "조건부무료"; break;
					case "4":	delvtyp = "수량별차등"; break;
				}

				dto.setDelvtyp(delvtyp);
				// The fee is truncated to whole won: 2500.7 becomes "2500".
				dto.setFeeamt(String.valueOf((int) Math.floor(data.get("FeeAmnt").getAsDouble())));
				shipMents.add(dto);
			}

			// The value is the template number. The label reads, for example, "유료_2500원 (123)".
			List<CodeItem> datas = shipMents.stream().map(shipMent -> new CodeItem(shipMent.getShipmentno(), shipMent.getDelvtyp() + "_" + shipMent.getFeeamt() + "원 (" + shipMent.getShipmentno() + ")")).collect(Collectors.toList());
			scb_deliveryFeeSelect1.setDataSource(datas);
			// Restores the saved choice after the data source has been replaced.
			if (adto != null) {
				scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect1());
			}
			setBundledSelect();

		} catch(IOException e) {

		}
	}
	
	/**
	 * Blank fields count as 0. Non-numeric text throws NumberFormatException.
	 */
	private void discount() {
		int div1  = 0;
		float div2  = 0 ;
		int div3  = 0;
		int div4  = 0;
		float div5  = 0 ;
		int div6  = 0;
		
		//판매자
		if(btnSellerDiscountY.getSelection()) {
			if(btnSellerDiscount1_1.getSelection()) {
				div1 = txt_sellerDiscount2.getText().equals("")? 0 : Integer.parseInt(txt_sellerDiscount2.getText());
				div2 = 0 ;
			}
			// If both options are selected, this one wins and div1 is reset.
			if(btnSellerDiscount1_2.getSelection()) {
				div2 = txt_sellerDiscount2.getText().equals("")? 0 : Float.valueOf(txt_sellerDiscount2.getText());
				div1 = 0 ;
			}
		}else {
			div1 = 0 ;
			div2 = 0 ;
		}
		
		//특별할인
		if(btnSpecialDiscountY.getSelection()) {
			if(btnSpecialDiscount2.getSelection()) {
				div3 = btnSpecialDiscount3.getText().equals("")? 0 : Integer.parseInt(btnSpecialDiscount3.getText());
			}else {
				div3= 0;
			}
			if(btnSpecialDiscount4.getSelection()) {
				div4 = txt_specialDiscount6.getText().equals("")? 0 : Integer.parseInt(txt_specialDiscount6.getText());
			}else {
				div4 = 0;
			}
		}else {
			div3= 0;
			div4 = 0;
		}
		
		//스마일캐시
		if(btnSmileCashY.getSelection()) {
			div5 = txt_smileCash1.getText().equals("")? 0 : Float.valueOf(txt_smileCash1.getText());
		}else {
			div5 = 0;
		}
		
		//기부나눔
		if(btnDonationY.getSelection()) {
			div6 = txt_donation2.getText().equals("")? 0 : Integer.parseInt(txt_donation2.getText());
		}else {
			div6 = 0;
		}
		
		
		// Float values print with a decimal, so 10 shows as "10.0".
		txt_sellerdc.setText(String.valueOf(div2));
		txt_dc.setText(String.valueOf(div5));
		// Only the integer amounts are summed here. For example, 500 + 1000 + 0 + 100 shows
		// "1600".
		txt_floatdc.setText(String.valueOf(div1+div3+div4+div6));
	}

}
