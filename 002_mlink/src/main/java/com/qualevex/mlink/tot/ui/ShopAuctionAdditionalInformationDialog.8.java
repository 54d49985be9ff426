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
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Dialog for the auction extras: shipping policy, shipment place, delivery fee template and return
 * address. Each combo is filled from the seller site's responses, with a fresh login for the
 * protected methods.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE ="옥션 부가정보 관리";
	private ShopOrderMstDto mstdto;
	private List<ShopDeliveryDto> datasource;
	
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;
	private List<ShopAuctionAdditionalInformationDialog.OutAddress> outaddress;
	private List<ShopAuctionAdditionalInformationDialog.ExpressMethod> express;
	
	private List<ShopAuctionAdditionalInformationDialog.InAddress> inaddress;
	private Text text;
	
	
	
	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {}
	
	
	class ExpressMethod{
		private String transpolicydesc;
		private String transpolicyno;
		
		public String getTranspolicydesc() {
			return transpolicydesc;
		}
		public void setTranspolicydesc(String transpolicydesc) {
			this.transpolicydesc = transpolicydesc;
		}
		public String getTranspolicyno() {
			return transpolicyno;
		}
		public void setTranspolicyno(String transpolicyno) {
			this.transpolicyno = transpolicyno;
		}
		
		
	}
	
	class InAddress{
		private String incode;
		private String incodenm;
		private String inaddr;
		private String inhometel;
		private String incellphone;
 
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
	
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * When no help URL is found for the shop, nothing opens.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url!=null) {
		  YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Only OK, Cancel and Help are handled. Other button ids do nothing.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch(buttonId) {
	 		case IDialogConstants.OK_ID:  
		    	 this.okPressed();
		 	 break;
		 	 
		 	case IDialogConstants.CANCEL_ID:
		 		this.cancelPressed();
		 	 break;
		 	 
		    case IDialogConstants.HELP_ID:
			     helpPressed();
			 break;	 	 
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		this.btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png") );
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N취소.png"));		
	}
	
	/**
	 * datasource must be set before this runs. Each delivery DTO becomes an item with its ID as
	 * value and its name as label.
	 */
	private void setExpress() {
		List<CodeItem> datas = datasource.stream()
			.map( p -> new CodeItem(p.getDlvID(), p.getDivNM()) )
			.collect(Collectors.toList())
		;
		this.scb_deliveryMethod.setDataSource( datas );
	
	}

	
	//출고지 세팅
	protected void getAutionOutAddress() {
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
    		  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  // The cast requires the body to be a JSON array. Anything else throws
			  // ClassCastException, which the catch below handles.
			  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
			  JsonObject object1 = null;
			  JsonObject address = null;
			  
			  for(int i= 0; i<jsonArray.size(); i++) {
				  object1 = (JsonObject) jsonArray.get(i);
				  
				  String str = object1.get("ShipmentPlaceName").getAsString();
				  String str1 = object1.get("ShipmentPlaceNo").getAsString();
				  
				  // "#.##" keeps at most two decimals and drops trailing zeros, so 3000.0 becomes
				  // "3000" and 2500.5 becomes "2500.5".
				  DecimalFormat df = new DecimalFormat("#.##");

				  
				  // Address fields are nested under "Address". Addr1 and Addr2 are joined with no
				  // separator, then the zip code is appended after the marker.
				  address = (JsonObject) object1.get("Address");
				  String  address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString() + "(우)" + address.get("ZipCode").getAsString() ;
				  String phoneNo = address.get("CellPhone").getAsString();
				  String telNo = address.get("HomeTel").getAsString();
				   
				  String code = address.get("MembAddrNo").getAsString();
				  
				  
				  Double jeju = object1.get("JejuAddDeliveryFee").getAsDouble();
				  String jeju1 =df.format(jeju);
				  
				  Double other = object1.get("BackwoodsAddDeliveryFee").getAsDouble();
				  String other1 =df.format(other);
		  
				  
				  // The value joins eight fields with commas in a fixed order: address code, place
				  // name, address with zip, cell phone, home phone, place number, Jeju fee, other
				  // fee. Anything that splits it relies on that order, and a comma inside any
				  // field changes the number of parts.
				  scb_outAddress.add(str, code+","+str+","+address1+","+phoneNo+"," +telNo+","+str1+","+jeju1+","+other1, i+1);
			  } 
			  
			  
	  }catch(Exception e){
		  e.printStackTrace();
	  }	  
	}
	
	//반품지 세팅
	protected void getReturnAutionOutAddress(String code1) {
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetMemberAddress?memberAddressNo="+code1)
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
	
			  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  // This response is a single object, not an array.
			  JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
			  

			  String str = jsonObject.get("PresidentName").getAsString(); // 이름
			  String code = jsonObject.get("MembAddrNo").getAsString();

			  
			  String  address1 = jsonObject.get("Addr1").getAsString() + jsonObject.get("Addr2").getAsString() + "(우)" + jsonObject.get("ZipCode").getAsString();
			  String phoneNo =jsonObject.get("CellPhone").getAsString();
			  String telNo = jsonObject.get("HomeTel").getAsString();
			  
			  scb_returnAddr.add(str, code+","+str+","+address1+","+phoneNo+","+telNo, 1);
	  }catch(Exception e){
		  e.printStackTrace();
		}
	}
	
	/**
	 * code1 is a shipment place number. Each template becomes an entry whose value is the template
	 * number and whose label describes the fee.
	 */
	protected void getBundledDelivery(String code1) {
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+code1)
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
		  String body = rs.body();
		  JsonParser jsonparser = new JsonParser();
		  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		  JsonObject jsonObject = null;
		  DecimalFormat df = new DecimalFormat("#.##");
		  // This is declared outside the loop. An entry whose type is not "1", "2" or "3" reuses
		  // the previous entry's label, or gets an empty label if it is the first.
		  String deliveryName = "";
		  
		  
		  for(int i= 0; i<jsonArray.size(); i++) {

			  jsonObject = (JsonObject) jsonArray.get(i);

			  
			  String deliveryType = jsonObject.get("DeliveryFeeType").getAsString();
			  String code = jsonObject.get("DeliveryFeeTemplateNo").getAsString();
			  
			  Double fee = jsonObject.get("FeeAmnt").getAsDouble(); // 택배비
			  String fee1 =df.format(fee);
			  
			  String prepayIs = jsonObject.get("PrepayIs").getAsString(); 	// 선결제 가능여부
			  String CodIs = jsonObject.get("PrepayIs").getAsString(); 	// 착불가능여부
			  
			  // Both are reset on every entry. The condition is filled only for type "3", and
			  // prepayCod stays empty when neither flag is "true".
			  String condition = "";
			  String prepayCod = "";
			  
			  if(prepayIs.equals("true") && CodIs.equals("true")) {
				  prepayCod ="착불&선결제선택";
			  }else if(prepayIs.equals("true")) {
				  prepayCod ="선결제선택";		    
			  }else if(CodIs.equals("true")) {
				  prepayCod ="착불선택";
			  }
			  
			  // Only type "3" templates need a second request, because the free-shipping threshold
			  // is in the details response. Only the first detail entry is read. An empty details
			  // array throws, which ends the whole loop, but entries already added stay in the
			  // combo.
			  if(deliveryType.equals("3")) {
				  Connection.Response rs1 = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplateDetails?deliveryFeeTemplateNo="+code)
	  				.cookies(cookies)
	  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
	  				.method(Connection.Method.GET)
	  				.ignoreContentType(true)
	  				.followRedirects(true)
	  				.execute();
				  
				  String body1 = rs1.body();
				  JsonArray jsonArray1 = (JsonArray) jsonparser.parse(body1);
				  JsonObject jsononject1 = null;
				  
				  jsononject1 = (JsonObject) jsonArray1.get(0);
				  
				  condition = jsononject1.get("Condition").getAsString();
				  
			  }
			  
			  
			  switch(deliveryType) {
			  
			  case ("1"):  
				  deliveryName = "무료("+code+")";
				  break;
			  case ("2"):  
				  // Example label for a paid template: "유료/3000원/선결제선택(123)".
				  deliveryName = "유료/"+fee1+"원/"+prepayCod+"("+code+")";
				  break;
			  case ("3"):  
				  deliveryName = "조건부 무료/" + condition + "원 이상 무료/" + condition + "원 미만"+fee1+"원/" + prepayCod + "("+code+")"; 
				  break;
				  
			  }
			  
			  
			  // Third argument counts from 1, matching the loop index plus one.
			  scb_deliveryFeeSelect1.add(deliveryName, code, i+1);
			} 
	  }catch(Exception e) {
		  e.printStackTrace();
	  }
	}


	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText( TITLE );
		super.configureShell(newShell);
	}
	
	/**
	 * Each policy is added with its description as label and its number as value.
	 */
	protected void getTransPolicy() {
		  String loginId = this.mstdto.getShop_userid();
		  String password = this.mstdto.getShopPw();
		  String shopid = this.mstdto.getShopid();
		  String authkey = "";
		  
		  IShopCommonLogin l = new IShopCommonLogin() {};
		  
		  try {
			  
			  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=1&sellerId="+loginId)
					  				.cookies(cookies)
					  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					  				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					  				.method(Connection.Method.GET)
					  				.ignoreContentType(true)
					  				.followRedirects(true)
					  				.execute();
			  
			  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
			  JsonObject jsonObject = null;
			  
			  for(int i= 0; i<jsonArray.size(); i++) {

				  jsonObject = (JsonObject) jsonArray.get(i); 
				  String code = jsonObject.get("TransPolicyNo").getAsString();
				  String text = jsonObject.get("TransPolicyDesc").getAsString();
				  scb_shipPolicy.add(text, code, i+1);
			  }
		  }catch(Exception e) {
			  e.printStackTrace();
		  }
	}
	
	@SuppressWarnings("unused")
	private void getOutAddress() throws IOException {
		// This uses the shared cookie map from IShopCategoryAuctionCommand instead of logging in.
		// ignoreHttpErrors lets an error page reach the JSON parse, and any exception goes to the
		// caller.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShopAuctionAdditionalInformationDialog.OutAddress dto = new ShopAuctionAdditionalInformationDialog.OutAddress();
			
			dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());
			dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
			dto.setMembaddrno(data.get("MembAddrNo").getAsString());
			dto.setMasterid(data.get("MasterId").getAsString());
			// The fee is floored before the int cast, so 3000.7 is stored as the prefix followed
			// by "3000". The fraction is dropped, not rounded.
			dto.setJejufee("제주도 "+String.valueOf((int)Math.floor( data.get("JejuAddDeliveryFee").getAsDouble() )));
			dto.setDtcfee("기타 "+String.valueOf((int)Math.floor( data.get("BackwoodsAddDeliveryFee").getAsDouble() )));
			dto.setDefaultis(data.get("DefaultIs").getAsString());
			
			
			JsonObject data1 = (JsonObject) data.get("Address");
			dto.setAddr1(data1.get("Addr1").getAsString()); 
			dto.setAddr2(data1.get("Addr2").getAsString()); 
			dto.setCellphone(data1.get("CellPhone").getAsString());
			dto.setHometel(data1.get("HomeTel").getAsString());
			// The list is appended to and never cleared here, so a second call adds every place
			// again before the combo is rebuilt.
			this.outaddress.add(dto);
		}
		
		List<CodeItem> datas = this.outaddress.stream()
				.map( p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()) )
				.collect(Collectors.toList())
				;
		this.scb_outAddress.setDataSource( datas );
		
	}
	
	/**
	 * Results are appended to express without clearing it, and the combo is rebuilt from the whole
	 * list.
	 */
	private void getExpressMethod(String loginID) throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		for (int i = 0; i < jsonArray.size(); i++) {
			ShopAuctionAdditionalInformationDialog.ExpressMethod dto = new ShopAuctionAdditionalInformationDialog.ExpressMethod();
			
			JsonObject data = (JsonObject) jsonArray.get(i);
			dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString()); 
			dto.setTranspolicyno(data.get("TransPolicyNo").getAsString()); 
			
			this.express.add(dto);
		}
		
		List<CodeItem> datas = this.express.stream()
				.map( p -> new CodeItem(p.getTranspolicyno(), p.getTranspolicydesc()) )
				.collect(Collectors.toList())
				;
		this.scb_shipPolicy.setDataSource( datas );
		
	}
	
	/**
	 * The return addresses come from an HTML page, not JSON. Each table row under #topbase is one
	 * address.
	 */
	private void getInAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		
		Document body = Jsoup.parseBodyFragment(rs.body());
		Elements ele = body.select("#topbase > table>tbody>tr");
		YDMAStringUtil.Print();
		for (int i = 0; i < ele.size(); i++) {
			ShopAuctionAdditionalInformationDialog.InAddress dto = new ShopAuctionAdditionalInformationDialog.InAddress();
			
			// Each row must have at least five td cells, otherwise get(4) throws to the caller.
			String tel = ele.get(i).select("td").get(4).text();
			String basic = ele.get(i).select("td").get(1).text();
			// The code is taken from the id attribute of the row's .rdo element. It is empty when
			// the row has none.
			dto.setIncode(ele.get(i).select(".rdo").attr("id"));
			dto.setInaddr(ele.get(i).select("td").get(3).text()); 
			// A non-empty second cell marks the row as the default address, and its name gets the
			// prefix.
			dto.setIncodenm(basic.equals("")? ""+ele.get(i).select("td").get(2).select("p").text() : "[기본] "+ele.get(i).select("td").get(2).select("p").text());
			// The phone cell is split on spaces. "02-123 010-456" gives home "02-123" and cell
			// "010-456", and any further parts are ignored. Without a space the cell phone stays
			// null.
			if(tel.contains(" ")) {
				dto.setInhometel(tel.split(" ")[0]);
				dto.setIncellphone(tel.split(" ")[1]);
			}else {
				dto.setInhometel(tel);
			}
			this.inaddress.add(dto);
		}
		
		List<CodeItem> datas = this.inaddress.stream()
				.map( p -> new CodeItem(p.getIncode(), p.getIncodenm()) )
				.collect(Collectors.toList())
				;
		this.scb_returnAddr.setDataSource( datas );
		
	}
}
