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

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "옥션2.0 부가정보 관리";

	private ShopOrderMstDto mstdto;
	private List<ShopDeliveryDto> datasource;

	Button btnOk;
	Button btnCancel;

	Button btn_help;

	private ShopCombo scb_shipPolicy; // 배송정책
	private ShopCombo scb_outAddress; // 출고지
	private ShopCombo scb_deliveryMethod; // 배송방법
	private ShopCombo scb_deliveryFeeSelect1; // 배송 템플릿	
	private ShopCombo scb_returnAddr;

	private List<OutAddress> outaddress;
	private List<InAddress> inaddress;
	private Text text;

	class InAddress {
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

	protected void helpPressed() {

		// A null URL means there is no help page, and the click is ignored.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Only OK, cancel and help are handled; any other button id does nothing.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	/**
	 * 국내택배사 설정
	 */
	private void setExpress() {
		// Delivery methods come from datasource, keyed by DlvID and shown by DivNM. A null
		// datasource throws here.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
		scb_deliveryMethod.setDataSource(datas);
	}

	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	JsonParser jsonparser = new JsonParser();

	/**
	 * 옥션 출고지 가져오기
	 */
	protected void getAutionOutAddress() {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			// Each address fetcher signs in again and swallows any failure, so the combo keeps
			// only the rows added before something broke. The body must be a JSON array, otherwise
			// the cast throws.
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject object1 = (JsonObject) jsonArray.get(i);

				String str = object1.get("ShipmentPlaceName").getAsString();
				String str1 = object1.get("ShipmentPlaceNo").getAsString();
				// "#.##" keeps at most two decimals and drops trailing zeros, so 3000.0 becomes
				// "3000" and 2500.5 becomes "2500.5".
				DecimalFormat df = new DecimalFormat("#.##");

				JsonObject address = (JsonObject) object1.get("Address");
				// Addr1 and Addr2 are joined with no separator, then "(우)" and the zip code are
				// appended.
				String address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString() + "(우)"
						+ address.get("ZipCode").getAsString();
				String phoneNo = address.get("CellPhone").getAsString();
				String telNo = address.get("HomeTel").getAsString();
				String code = address.get("MembAddrNo").getAsString();

				// 제주
				Double jeju = object1.get("JejuAddDeliveryFee").getAsDouble();
				String jeju1 = df.format(jeju);

				// 기타
				Double other = object1.get("BackwoodsAddDeliveryFee").getAsDouble();
				String other1 = df.format(other);

				// The stored value joins eight fields with commas in a fixed order: address no,
				// place name, address, cellphone, home tel, shipment place no, Jeju fee, other
				// fee. Readers split it by position, so keep this order.
				scb_outAddress.add(str, code + "," + str + "," + address1 + "," + phoneNo + "," + telNo + "," + str1
						+ "," + jeju1 + "," + other1, i + 1);

			}
		} catch (Exception e1) {
		}
	}

	/**
	 * 옥션 반품지 출고지 가져오기
	 */
	protected void getReturnAutionOutAddress(String code1) {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetMemberAddress?memberAddressNo="
									+ code1)
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());

			String str = jsonObject.get("PresidentName").getAsString();
			String code = jsonObject.get("MembAddrNo").getAsString();

			String address1 = jsonObject.get("Addr1").getAsString() + jsonObject.get("Addr2").getAsString() + "(우)"
					+ jsonObject.get("ZipCode").getAsString();
			String phoneNo = jsonObject.get("CellPhone").getAsString();
			String telNo = jsonObject.get("HomeTel").getAsString();

			// Only one return address comes back, so it always goes to position 1.
			scb_returnAddr.add(str, code + "," + str + "," + address1 + "," + phoneNo + "," + telNo, 1);
		} catch (Exception e1) {
		}
	}

	/**
	 * 옥션 배송템플릿 가져오기
	 */
	protected void getBundledDelivery(String code1) {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {

			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="
									+ code1)
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
			// Every template gets a label and is added at i + 1, so the first one goes to position
			// 1.
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			DecimalFormat df = new DecimalFormat("#.##");

			// This is declared outside the loop. A DeliveryFeeType other than "1" to "3" reuses
			// the previous row's label, or "" on the first row.
			String deliveryName = "";

			for (int i = 0; i < jsonArray.size(); i++) {

				JsonObject jsonObject = (JsonObject) jsonArray.get(i);

				String deliveryType = jsonObject.get("DeliveryFeeType").getAsString();
				String code = jsonObject.get("DeliveryFeeTemplateNo").getAsString();
				Double fee = jsonObject.get("FeeAmnt").getAsDouble();
				String fee1 = df.format(fee);
				String prepayIs = jsonObject.get("PrepayIs").getAsString();
				String CodIs = jsonObject.get("PrepayIs").getAsString();
				String condition = "";
				String prepayCod = "";
				if (prepayIs.equals("true") && CodIs.equals("true")) {
					prepayCod = "착불&선결제선택";
				} else if (prepayIs.equals("true")) {
					prepayCod = "선결제선택";
				} else if (CodIs.equals("true")) {
					prepayCod = "착불선택";
				}
				// Only conditional-free templates need a second request for the threshold. Only
				// the first detail row is read, and an empty detail array ends the whole loop
				// through the catch.
				if (deliveryType.equals("3")) {
					Connection.Response rs1 = Jsoup
							.connect(
									"https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplateDetails?deliveryFeeTemplateNo="
											+ code)
							.cookies(cookies)
							.userAgent(mozila)
							.referrer(
									"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
											+ loginId)
							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
					JsonArray jsonArray1 = (JsonArray) jsonparser.parse(rs1.body());
					JsonObject jsononject1 = (JsonObject) jsonArray1.get(0);
					condition = jsononject1.get("Condition").getAsString();
				}

				switch (deliveryType) {

				case "1":
					deliveryName = "무료(" + code + ")";
					break;
				case "2":

					deliveryName = "유료/" + fee1 + "원/" + prepayCod + "(" + code + ")";
					break;
				case "3":

					// With condition "30000", fee1 "2500" and code "7", this gives "조건부 무료/30000원
					// 이상 무료/30000원 미만2500원/<prepay>(7)".
					deliveryName = "조건부 무료/" + condition + "원 이상 무료/" + condition + "원 미만" + fee1 + "원/" + prepayCod
							+ "(" + code + ")";
					break;

				}
				scb_deliveryFeeSelect1.add(deliveryName, code, i + 1);

			}
		} catch (Exception e1) {
		}
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);

		super.configureShell(newShell);

	}

	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}

	protected void getTransPolicy() {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		// This anonymous instance exists only to reach loginCookie, as in the fetchers above.
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=1&sellerId=" + loginId)
					.cookies(cookies)
					.userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject jsonObject = (JsonObject) jsonArray.get(i);
				String code = jsonObject.get("TransPolicyNo").getAsString();
				String text = jsonObject.get("TransPolicyDesc").getAsString();
				scb_shipPolicy.add(text, code, i + 1);
			}
		} catch (Exception e1) {
		}

	}

	/**
	 * This does not sign in. It reuses IShopCategoryAuctionCommand.loginCookie, so that login must
	 * already have happened.
	 */
	private void getOutAddress() {
		try {
			// ignoreHttpErrors lets an error page reach the parser. Only IOException is caught, so
			// a non-array body or a missing field throws out of this method.
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());

			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject data = (JsonObject) jsonArray.get(i);
				OutAddress dto = new OutAddress();
				dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());
				dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
				dto.setMembaddrno(data.get("MembAddrNo").getAsString());
				dto.setMasterid(data.get("MasterId").getAsString());
				// The fee is floored before the int cast, so 2500.7 becomes "제주도 2500". The label
				// prefix is part of the stored value.
				dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));
				dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));
				dto.setDefaultis(data.get("DefaultIs").getAsString());

				JsonObject data1 = (JsonObject) data.get("Address");

				dto.setAddr1(data1.get("Addr1").getAsString());
				dto.setAddr2(data1.get("Addr2").getAsString());
				dto.setCellphone(data1.get("CellPhone").getAsString());
				dto.setHometel(data1.get("HomeTel").getAsString());

				// Rows are appended and never cleared, so a second call lists every place twice.
				outaddress.add(dto);
			}
			// The combo shows the place name and keys on ShipmentPlaceNo.
			List<CodeItem> datas = outaddress.stream()
					.map(p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()))
					.collect(Collectors.toList());
			scb_outAddress.setDataSource(datas);
		} catch (IOException e1) {
		}

	}

	private void getInAddress() {
		try {
			// This is scraped from the HTML popup, not JSON, so it depends on that page's table
			// layout.
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
					.cookies(IShopCategoryAuctionCommand.loginCookie).userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			Document body = Jsoup.parseBodyFragment(rs.body());
			Elements ele = body.select("#topbase > table>tbody>tr");
			YDMAStringUtil.Print();
			// Each row must have at least five td cells, or get() throws past the IOException
			// catch.
			for (int i = 0; i < ele.size(); i++) {
				InAddress dto = new InAddress();
				String tel = ele.get(i).select("td").get(4).text();
				String basic = ele.get(i).select("td").get(1).text();
				// jsoup returns "" when no .rdo element or id exists, so such a row gets an empty
				// code.
				dto.setIncode(ele.get(i).select(".rdo").attr("id"));
				dto.setInaddr(ele.get(i).select("td").get(3).text());
				// Any text in the second cell marks the default address, which gets the "[기본] "
				// prefix.
				dto.setIncodenm(basic.equals("") ? "" + ele.get(i).select("td").get(2).select("p").text()
						: "[기본] " + ele.get(i).select("td").get(2).select("p").text());
				// "home cell" splits on the first space: the first part is the home tel, the
				// second the cellphone. Without a space the cellphone stays null.
				if (tel.contains(" ")) {
					dto.setInhometel(tel.split(" ")[0]);
					dto.setIncellphone(tel.split(" ")[1]);
				} else {
					dto.setInhometel(tel);
				}
				inaddress.add(dto);
			}

			// Like outaddress, inaddress is appended without clearing, so repeated calls duplicate
			// entries.
			List<CodeItem> datas = inaddress.stream().map(p -> new CodeItem(p.getIncode(), p.getIncodenm()))
					.collect(Collectors.toList());

			scb_returnAddr.setDataSource(datas);

		} catch (IOException e1) {
		}

	}

}
