package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/*
 * This file shows one section of the dialog class. The section loads the delivery
 * list, applies the out-address values to the text fields, and toggles the enabled
 * or visible state of the option controls according to their check buttons.
 */
public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "지마켓 부가정보 관리";

	private List<ShopDeliveryDto> datasource;
	List<OutAddress> outaddress;
	private Button btn_prodstatus2;
	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Text text_24;
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;
	private Button btn_pickup;
	private Button btnCollectApplicationY;
	private Combo cb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private Combo cb_premium1;
	private Button btnPremiumY;
	private Button btnPremiumPlusY;
	private Label lblNewLabel_223;
	private Combo cb_addImage1;
	private Label lblNewLabel_234;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private Combo cb_premiumPlus;
	private Button btn_supportY;
	private Label lblNewLabel_243;
	private Label lblNewLabel_244;
	private Label lblNewLabel_245;
	private Label lblNewLabel_246;
	private Text txt_sptperiodst;
	private Label lblNewLabel_247;
	private Text txt_sptperiodend;
	private Text txt_sptprc;
	private Text txt_sptprctotal;
	private Combo cb_sptmethod;
	private Label lblNewLabel_248;
	private Label lblNewLabel_249;
	private Label lblNewLabel_250;
	private Label lblNewLabel_251;
	private Button btn_smileY;
	private Label lblNewLabel_253;
	private Text txt_smilepoint;
	private Label lblNewLabel_254;
	private Label lblNewLabel_255;
	private Label lblNewLabel_256;
	private Button btn_multiY;
	private Combo cb_multicheck;
	private Label lblNewLabel_99;
	private Label lblNewLabel_100;
	private Text txt_multisrt;
	private Label lblNewLabel_101;
	private Text txt_multiend;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Text txt_txt_multicnt;
	private Label lblNewLabel_106;
	private Label lblNewLabel_32;
	private Composite composite_13;
	private Label lblNewLabel_75;
	private Button btn_shopcategoryY;
	private Button btn_prodstatus2_1;
	private Button btn_prodstatus2_2;
	private Button btn_prodstatus2_3;
	private Button btn_prodstatus2_4;
	private Label lblNewLabel_8;
	private Text txt_prodstatusperiod;
	private Label lblNewLabel_9;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Button btn_todaystart;
	private Label lblNewLabel_4;
	private Label lblNewLabel_12;
	private Button btnCheckButton_3;
	private Label lblNewLabel_80;
	private Label lblNewLabel_81;
	private Label lblNewLabel_82;
	private Text txt_quicknm;
	private Text txt_quicktel;
	private Text txt_quickarea;
	Button btn_quickservice;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_85;
	Label lblNewLabel_86;
	private Button btn_pickup1;
	private Button btn_pickup2;
	private Text txt_pickup1;
	private Label lblNewLabel_87;
	private Button btn_pickup3;
	private Text txt_pickup2;
	private Label lblNewLabel_88;
	private Combo cb_pickup;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Text txtPlurBuy4;
	private Combo cbPlurBuy5;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Text txtPlurBuy6;
	private Combo cbPlurBuy7;
	private Label lblNewLabel_96;
	private Label lblNewLabel_143;
	
	
	/**
	 * Loads the delivery company list for the current login and fills the delivery method combo.
	 * Each array element must carry TranscCode and TranscName. TranscCode becomes the id and
	 * TranscName the display name.
	 */
	private void getExpress() throws IOException {
		// This request relies on the login cookie held in IShopCategoryAuctionCommand.loginCookie.
		// ignoreContentType lets jsoup return a JSON body instead of rejecting a non-HTML type.
		// ignoreHttpErrors means an error status does not throw here, so whatever body comes back
		// is passed on to the parser.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTranscName") 
				.cookies(IShopCategoryAuctionCommand.loginCookie) // 로그인 쿠키
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		// The body must be a top-level JSON array. Any other shape throws ClassCastException at
		// this cast, and nothing is added to datasource.
		JsonArray jsonArray =  (JsonArray) jsonparser.parse(body);
		for(int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShopDeliveryDto dto = new ShopDeliveryDto();
			dto.setDlvID(data.get("TranscCode").getAsString());
			dto.setDivNM(data.get("TranscName").getAsString());
			datasource.add(dto);					 
		}
		// The combo is rebuilt from the whole of datasource, not only the entries read in this
		// call. Each entry becomes a CodeItem of (id, name). For example, TranscCode "A1" with
		// TranscName "B" gives CodeItem("A1", "B").
		List<CodeItem> datas = datasource.stream().map((ShopDeliveryDto item) -> new CodeItem(item.getDlvID(),item.getDivNM())).collect(Collectors.toList());
		scb_deliveryMethod.setDataSource(datas);
		
	}
	// 퀵서비스 항목 활성화 여부
	protected void setQuickService () {
		// The check button drives the enabled state of every quick-service label and field. Both
		// branches list the same controls, so a control added to one branch must also be added to
		// the other.
		if (btn_quickservice.getSelection()) {
			lblNewLabel_83.setEnabled(true);
			txt_quicknm.setEnabled(true);
			lblNewLabel_84.setEnabled(true);
			txt_quicktel.setEnabled(true);
			lblNewLabel_85.setEnabled(true);
			txt_quickarea.setEnabled(true);
			lblNewLabel_86.setEnabled(true);

		} else {
			lblNewLabel_83.setEnabled(false);
			txt_quicknm.setEnabled(false);
			lblNewLabel_84.setEnabled(false);
			txt_quicktel.setEnabled(false);
			lblNewLabel_85.setEnabled(false);
			txt_quickarea.setEnabled(false);
			lblNewLabel_86.setEnabled(false);

		}
	}

	// 오늘출발 항목 활성화 여부
	protected void setTodayStart () {
		// The two branches must name the same six controls, or a control keeps its last state when
		// the button is toggled.
		if (btn_todaystart.getSelection()) {
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_80.setEnabled(true);
			lblNewLabel_81.setEnabled(true);
			lblNewLabel_82.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			btnCheckButton_3.setEnabled(true);

		} else {
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_80.setEnabled(false);
			lblNewLabel_81.setEnabled(false);
			lblNewLabel_82.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			btnCheckButton_3.setEnabled(false);

		}
	}

	// 상품상태 항목 활성화 여부
	protected void setProdStatus () {
		// The four status buttons and the period field are usable only while btn_prodstatus2 is
		// selected.
		if (btn_prodstatus2.getSelection()) {
			btn_prodstatus2_1.setEnabled(true);
			btn_prodstatus2_2.setEnabled(true);
			btn_prodstatus2_3.setEnabled(true);
			btn_prodstatus2_4.setEnabled(true);
			lblNewLabel_8.setEnabled(true);
			txt_prodstatusperiod.setEnabled(true);
			lblNewLabel_9.setEnabled(true);
			lblNewLabel_10.setEnabled(true);
			lblNewLabel_11.setEnabled(true);

		} else {
			btn_prodstatus2_1.setEnabled(false);
			btn_prodstatus2_2.setEnabled(false);
			btn_prodstatus2_3.setEnabled(false);
			btn_prodstatus2_4.setEnabled(false);
			lblNewLabel_8.setEnabled(false);
			txt_prodstatusperiod.setEnabled(false);
			lblNewLabel_9.setEnabled(false);
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_11.setEnabled(false);

		}
	}

	// 카테고리 선택가능로직
	protected void setShopcateg () {
		// Disabling composite_13 also blocks input to every control inside it.
		if (btn_shopcategoryY.getSelection()) {
			lblNewLabel_32.setEnabled(true);
			composite_13.setEnabled(true);
			lblNewLabel_75.setEnabled(true);
		} else {
			lblNewLabel_32.setEnabled(false);
			composite_13.setEnabled(false);
			lblNewLabel_75.setEnabled(false);
		}
	}	
	
	// 복수구매 항목 활성화 여부
	protected void setMulti () {
		if (btn_multiY.getSelection()) {
			// cb_multicheck is hidden rather than disabled, while every other control in this
			// group only changes its enabled state.
			cb_multicheck.setVisible(true);
			lblNewLabel_99.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			txt_multisrt.setEnabled(true);
			lblNewLabel_101.setEnabled(true);
			txt_multiend.setEnabled(true);
			lblNewLabel_102.setEnabled(true);
			lblNewLabel_103.setEnabled(true);
			lblNewLabel_104.setEnabled(true);
			lblNewLabel_105.setEnabled(true);
			txt_txt_multicnt.setEnabled(true);
			lblNewLabel_106.setEnabled(true);	
			lblNewLabel_143.setEnabled(true);
			lblNewLabel_90.setEnabled(true);
			txtPlurBuy4.setEnabled(true);
			cbPlurBuy5.setEnabled(true);
			lblNewLabel_94.setEnabled(true);
			lblNewLabel_95.setEnabled(true);
			txtPlurBuy6.setEnabled(true);
			cbPlurBuy7.setEnabled(true);
			lblNewLabel_96.setEnabled(true);

		} else {
			cb_multicheck.setVisible(false);
			lblNewLabel_99.setEnabled(false);
			lblNewLabel_100.setEnabled(false);
			txt_multisrt.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			txt_multiend.setEnabled(false);
			lblNewLabel_102.setEnabled(false);
			lblNewLabel_103.setEnabled(false);
			lblNewLabel_104.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			txt_txt_multicnt.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			lblNewLabel_143.setEnabled(false);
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

	// 스마일포인트 로직
	protected void setSmile () {
		// The smile point field and its labels follow btn_smileY.
		if (btn_smileY.getSelection()) {
			lblNewLabel_253.setEnabled(true);
			txt_smilepoint.setEnabled(true);
			lblNewLabel_254.setEnabled(true);
			lblNewLabel_255.setEnabled(true);
			lblNewLabel_256.setEnabled(true);
		} else {
			lblNewLabel_253.setEnabled(false);
			txt_smilepoint.setEnabled(false);
			lblNewLabel_254.setEnabled(false);
			lblNewLabel_255.setEnabled(false);
			lblNewLabel_256.setEnabled(false);
		}
	}
	// 지원 항목 활성화 여부
	protected void setSupport () {
		// All fourteen support controls follow btn_supportY, and each appears in both branches.
		if (btn_supportY.getSelection()) {
			lblNewLabel_243.setEnabled(true);
			txt_sptperiodst.setEnabled(true);
			lblNewLabel_247.setEnabled(true);
			txt_sptperiodend.setEnabled(true);
			lblNewLabel_244.setEnabled(true);
			txt_sptprc.setEnabled(true);
			lblNewLabel_248.setEnabled(true);
			lblNewLabel_250.setEnabled(true);
			lblNewLabel_245.setEnabled(true);
			txt_sptprctotal.setEnabled(true);
			lblNewLabel_249.setEnabled(true);
			lblNewLabel_251.setEnabled(true);
			lblNewLabel_246.setEnabled(true);
			cb_sptmethod.setEnabled(true);
		} else {
			lblNewLabel_243.setEnabled(false);
			txt_sptperiodst.setEnabled(false);
			lblNewLabel_247.setEnabled(false);
			txt_sptperiodend.setEnabled(false);
			lblNewLabel_244.setEnabled(false);
			txt_sptprc.setEnabled(false);
			lblNewLabel_248.setEnabled(false);
			lblNewLabel_250.setEnabled(false);
			lblNewLabel_245.setEnabled(false);
			txt_sptprctotal.setEnabled(false);
			lblNewLabel_249.setEnabled(false);
			lblNewLabel_251.setEnabled(false);
			lblNewLabel_246.setEnabled(false);
			cb_sptmethod.setEnabled(false);
		}
	}

	// 발송지 선택 시 자동로직변경
	protected void setoutAddress () {
		String value = scb_outAddress.getSelectionValue();
		if(!value.equals("")) {
			// The selected value is matched against shipmentplaceno, and the first matching entry
			// in outaddress fills the six fields below.
			OutAddress outAddress = outaddress.stream().filter(address -> address.getShipmentplaceno().equals(value)).findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			// The two address parts are joined with no separator, so "A" and "B" show as "AB".
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			// The fee values are converted to text with String.valueOf before display.
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
		}else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
			
		}
	}

	// 추가이미지관련 (선택부분)
	protected void setImageResize () {
		if (btnImageResizeY.getSelection()) {
			// The combo and lblNewLabel_234 are shown or hidden, while the four other labels are
			// only enabled or disabled.
			cb_addImage1.setVisible(true);
			lblNewLabel_234.setVisible(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
		} else {
			cb_addImage1.setVisible(false);
			lblNewLabel_234.setVisible(false);
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			lblNewLabel_112.setEnabled(false);
			lblNewLabel_113.setEnabled(false);
		}
	}

	// 수령 방법 항목 활성화 여부
	protected void setAddDeliveryP () {
		// The pickup sub-options, text fields and combo are usable only while btn_pickup is
		// selected.
		if (btn_pickup.getSelection()) {
			btn_pickup1.setEnabled(true);
			btn_pickup2.setEnabled(true);
			txt_pickup1.setEnabled(true);
			lblNewLabel_87.setEnabled(true);
			btn_pickup3.setEnabled(true);
			txt_pickup2.setEnabled(true);
			lblNewLabel_88.setEnabled(true);
			cb_pickup.setEnabled(true);
		} else {
			btn_pickup1.setEnabled(false);
			btn_pickup2.setEnabled(false);
			txt_pickup1.setEnabled(false);
			lblNewLabel_87.setEnabled(false);
			btn_pickup3.setEnabled(false);
			txt_pickup2.setEnabled(false);
			lblNewLabel_88.setEnabled(false);
			cb_pickup.setEnabled(false);
		}		
	}

	// 프리미엄플러스 사용유무
	protected void setPremiumPlus () {
		if(btnPremiumPlusY.getSelection()) {
			// This is an inverse pairing. The combo is enabled only when the option is selected,
			// and the label is enabled only when it is not.
			cb_premiumPlus.setEnabled(true);
			lblNewLabel_223.setEnabled(false);
		}else {
			cb_premiumPlus.setEnabled(false);
			lblNewLabel_223.setEnabled(true);
		}
	}
	// 프리미엄 사용유무
	protected void setPremium () {		
		if(btnPremiumY.getSelection()) {
			// The same inverse pairing as in setPremiumPlus applies: the combo and lblNewLabel_89
			// are never enabled together.
			cb_premium1.setEnabled(true);
			lblNewLabel_89.setEnabled(false);
		}else {
			cb_premium1.setEnabled(false);
			lblNewLabel_89.setEnabled(true);
		}	
		
		// This runs after the enable updates above, so the controls already reflect both
		// selections when the message appears. Neither check button is changed here, and
		// setPremiumPlus makes no such check.
		if(btnPremiumY.getSelection() && btnPremiumPlusY.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
		}
	}

	// 수집 신청 사용유무
	protected void setCollectApplication () {
		// The combo and its three labels follow btnCollectApplicationY.
		if(btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		}else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}
}
