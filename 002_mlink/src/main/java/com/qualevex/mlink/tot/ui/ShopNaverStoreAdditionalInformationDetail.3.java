package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreProductRegService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 스토어팜 부가정보 관리
 */
public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {

	String TITLE = "스토어팜 부가정보 관리";
	
	
	private Button btn_new;			// 신상품
	
	
	private Button btn_suminfo3_1;	// 상품요약정보 3번 항목 라디오버튼
	private Button btn_suminfo2_1;	// 상품요약정보 2번 항목 라디오버튼
	private Button btn_suminfo1_1;	// 상품요약정보 1번 항목 라디오버튼
	private Button btn_suminfo4_1;	// 상품요약정보 4번 항목 라디오버튼
	private Button btn_suminfo5_1;	// 상품요약정보 5번 항목 라디오버튼
	private Button btn_opttyp1;		// 옵션입력방식 라디오버튼 1번
	private Button btn_periodN;		// 기간설정 안 함 라디오 버튼
	private Button btn_periodY;		// 기간설정 사용 라디오 버튼
	private Text txt_periodfrom;	// 기간설정 시작
	private Text txt_periodto;		// 기간설정 끝
	private Button btn_jejuNisland1;// 제주도 및 도서산간 배송비	라디오 버튼 1번
	private Button btn_delvcosttyp1;// 배송비 유형	라디오 버튼 1번
	private Button btn_bundleshipY;	// 묶음배송 라디오 버튼
	private Button btn_reviewY;		// 리뷰설정 라디오 버튼
	private Button btn_pricecompY;	// 가격비교 사이트 라디오 버튼
	private Button btn_minoY;		// 미성년자 구매 라디오 버튼
	
	Button btn_shipattr1;			// 배송 속성
	Button btn_shipattrN;			// 배송 속성

	ShopCombo scb_idcheck;			// 아이디 선택
	private ShopProductNaverStoreAdditionDto dto;
	private ShopCombo scb_retNexchaddr;
	private ShopCombo scb_outaddr;
	private ShopCombo scb_retaddr;

	
	/**
	 * 반품 택배사 불러오기
	 */
	protected void getreturnexp() {
		String sel = scb_idcheck.getSelectionValue();
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// The selection value is a comma-separated record: field 1 is the login id, field 2 the
		// password and field 3 the shop id. A record with fewer than four fields throws here, and
		// the exception is only printed.
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			/* 로그인 */
			String loginId = selData.get(1);
			String password = selData.get(2);
			String shopid = selData.get(3);
			String authkey = "";
			// This anonymous class overrides nothing, so the interface's default loginCookie does
			// the login.
			IShopCommonLogin login = new IShopCommonLogin() {};
			Map<String, String> cookies = login.loginCookie(loginId, password, shopid, true, authkey);
			String url = "https://sell.smartstore.naver.com/api/seller/info?_action=initReturnDeliveryCompanies";
			Connection.Response response = Jsoup.connect(url)
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			String body = response.body();
			JsonParser parser = new JsonParser();
			// A body that is not a JSON object, or that has no companies.PRIMARY entry, fails a
			// cast or a null lookup. The catch below then leaves the combo unchanged.
			JsonObject parsedJson = (JsonObject) parser.parse(body);
			JsonObject companies = (JsonObject) parsedJson.get("companies");
			JsonObject rtnObj = (JsonObject) companies.get("PRIMARY");
			String exp = rtnObj.get("deliveryCompanyName").getAsString();
			scb_retNexchaddr.add(exp, exp,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 네이버 반품/교환지 주소 가지고 올 때
	 */
	protected void getNaverReturnAddress() {
		String sel = scb_idcheck.getSelectionValue();
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			ProductService service  = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			// getReturnAddress takes no account argument, so this login is what ties the result to
			// the selected id. Keep the login before the lookup.
			service.urlLogin(selData);
			String address = NaverStoreProductRegService.getReturnAddress();
			scb_retaddr.add(address, address,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 네이버 출고지주소 가지고 올 때
	 */
	protected void getNaverOutAddress() {
		String sel = scb_idcheck.getSelectionValue();
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			ProductService service  = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			// The same ordering applies: log in first, then call getAddress.
			service.urlLogin(selData);
			String address = NaverStoreProductRegService.getAddress();
			scb_outaddr.add(address, address,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Defaults apply only to a new entry. When dto is set, no radio button is touched here.
	 */
	private void listinit() {
		if(dto == null) {
			btn_new.setSelection(true);
			btn_minoY.setSelection(true);
			btn_pricecompY.setSelection(true);
			btn_reviewY.setSelection(true);
			btn_shipattr1.setSelection(true);
			btn_shipattrN.setSelection(true);
			btn_bundleshipY.setSelection(true);
			btn_delvcosttyp1.setSelection(true);
			btn_jejuNisland1.setSelection(true);
			btn_periodN.setSelection(true);
			btn_opttyp1.setSelection(true);
			btn_suminfo1_1.setSelection(true);
			btn_suminfo2_1.setSelection(true);
			btn_suminfo3_1.setSelection(true);
			btn_suminfo4_1.setSelection(true);
			btn_suminfo5_1.setSelection(true);
		}
	}
	


	/**
	 * The date fields are editable only while period use is selected. Call this after either
	 * period radio button changes.
	 */
	protected void setSalesperiod() {
		if (btn_periodY.getSelection()){
			txt_periodfrom.setEnabled(true);
			txt_periodto.setEnabled(true);
		}
		else{
			txt_periodfrom.setEnabled(false);
			txt_periodto.setEnabled(false);
		}
	}
	

}
