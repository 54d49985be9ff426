package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {

	String TITLE ="지마켓 부가정보 관리";

	private ShopOrderMstDto mstdto;
	private List<ShopDeliveryDto> datasource;

	Button btnOk;
	Button btnCancel;
	Button btn_help;

	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		return new Point(1258, 1133);
	}

	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}
	

	protected void helpPressed() {
		
		 String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());

		// No browser opens when no URL is found for this key and shop.
		if(url != null)
			YDMAHttpUtil.browser(url);
	}
	
	
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			// This case falls through to default, which only breaks.
			helpPressed();
		default:
			break;
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {

		btn_help = this.createButton(parent, IDialogConstants.HELP_ID,
				"도움말", false);

		btn_help
				.setImage(ResourceManager.getPluginImage(
						"com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = this
				.createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = this.createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);

		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N저장.png"));
		btnCancel
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
						"icons/N취소.png"));

	}

	private void setExpress(){

		// Each delivery entry becomes a combo item keyed by its delivery ID and labelled with its
		// name. datasource must be non-null.
		List<CodeItem> datas = datasource.stream().map(p->new CodeItem(p.getDlvID(),p.getDivNM())).collect(Collectors.toList());	
		scb_deliveryMethod.setDataSource(datas);
	}

	
	/**
	 * Loads the seller's shipment places from ESM Plus into the outbound address combo.
	 */
	protected void getAutionOutAddress() {

		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";


		IShopCommonLogin loginHelper = new IShopCommonLogin() {};

		boolean relogin = true;

		try {

			// Any failure from here on, whether login, request, a body that is not a JSON array,
			// or a missing field, is only printed. Places added before the failure stay in the
			// combo.
			Map<String, String> cookies = loginHelper.loginCookie(loginId,  password, shopid, relogin, authkey);

			Connection.Response response = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(cookies) // 서비에 전달할 쿠키
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="+loginId)
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			String body = response.body();

			JsonParser jsonparser = new JsonParser();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

			for(int i=0;i<jsonArray.size();i++){
				JsonObject placeObject = (JsonObject)jsonArray.get(i);
				String shipmentPlaceName = placeObject.get("ShipmentPlaceName").getAsString();

				String code = placeObject.get("ShipmentPlaceNo").getAsString();
				
				JsonObject address = (JsonObject)placeObject.get("Address");
				// Addr1 and Addr2 are joined with no separator, so "A", "B" and zip "12345" give
				// "AB(우)12345".
				String address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString()+"(우)"+address.get("ZipCode").getAsString();
				String phoneNo = address.get("CellPhone").getAsString();
				String telNo = address.get("HomeTel").getAsString();


				// This value holds code, name, address, cell phone and home phone, joined by
				// commas in that order.
				scb_outAddress.add(shipmentPlaceName, code+","+shipmentPlaceName+","+address1+","+phoneNo+","+telNo ,i+1);
				scb_outAddress.add(shipmentPlaceName, code ,i+1);

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}

	}
	
	
	/**
	 * Empty fields count as 0, but non-numeric text makes parseInt or valueOf throw out of this
	 * method before any field is updated.
	 */
	protected void discount() {
		
		int sellerDiscountInt = 0;
		float sellerDiscountFloat = 0;
		
		int plurBuyInt = 0;
		float plurBuyFloat = 0;
		
		float smilePointFloat = 0;
		
		int supportAmount = 0;
		
		
		if(btnSellerDiscountY.getSelection()) {
			
			if(btnSellerDiscount1_1.getSelection()) {
				sellerDiscountInt = txt_sellerDiscount2.getText().equals("")?0:Integer.parseInt(txt_sellerDiscount2.getText());
				sellerDiscountFloat = 0;
			}else if(btnSellerDiscount1_2.getSelection()) {
				sellerDiscountFloat = txt_sellerDiscount2.getText().equals("")?0:Float.valueOf(txt_sellerDiscount2.getText());
				sellerDiscountInt = 0;
			}
			
		}else {
			sellerDiscountInt = 0;
			sellerDiscountFloat = 0;
		}
		
		
		if(btn_multiY.getSelection()) {
			
			// Multi-buy values are only read when the multicheck value is "S". Any other value
			// leaves both at 0.
			if(scb_multicheck.getSelectionValue().equals("S")) {
				if(scbPlurBuy7.getSelectionValue().equals("PR")) {
					plurBuyInt = txtPlurBuy6.getText().equals("")?0:Integer.parseInt(txtPlurBuy6.getText());
					plurBuyFloat = 0;
				}else if(scbPlurBuy7.getSelectionValue().equals("RT")) {
					plurBuyFloat = txtPlurBuy6.getText().equals("")?0:Float.valueOf(txtPlurBuy6.getText());
					plurBuyInt = 0;
				}
				
			}
			
		}else {
			plurBuyInt = 0;
			plurBuyFloat = 0;
		}
		
		if(btn_smileY.getSelection()) {
			//스마일페이상품체크
			smilePointFloat = txt_smilepoint.getText().equals("")?0:Float.valueOf(txt_smilepoint.getText());
			
		}else {
			smilePointFloat = 0;
		}
		
		
		if(btn_supportY.getSelection()) {
			supportAmount = txt_sptprc.getText().equals("")?0:Integer.parseInt(txt_sptprc.getText());
		}else {
			supportAmount = 0;
		}
		
		// Only the seller rate goes here, and it is shown in float form, so 5 appears as "5.0" and
		// an empty or unselected rate as "0.0".
		txt_sellerdc.setText(String.valueOf(sellerDiscountFloat));
		
		// The "RT" multi-buy rate and the smile point are added, so 2.5 and 1 show "3.5".
		txt_dc.setText(String.valueOf(plurBuyFloat+smilePointFloat));
		
		// Summed whole amounts: seller flat discount, "PR" multi-buy amount and support amount.
		// For example 1000 + 500 + 200 shows "1700"; with none selected it shows "0".
		txt_floatdc.setText(String.valueOf(sellerDiscountInt+plurBuyInt+supportAmount));
		
	}

	private Button btnSellerDiscountY;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Button btn_supportY;
	private Text txt_sptprc;
	private Button btn_smileY;
	private Text txt_smilepoint;
	private Button btn_multiY;
	ShopCombo scb_multicheck;
	private Text txtPlurBuy6;
	private ShopCombo scbPlurBuy7;

}
