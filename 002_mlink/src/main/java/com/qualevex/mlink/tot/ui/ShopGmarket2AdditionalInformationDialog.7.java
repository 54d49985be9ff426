package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "지마켓2.0 부가정보 관리";
	List<OutAddress> outaddress;
	List<ExpressMethod> express;
	List<InAddress> inaddress;
	List<ShipMent> shipMents;
	private ShopGmarketAdditionDto adto;
	
	public Button btn_isCategY;
	public Text txt_shopcatsitenm;
    public Text txt_categNo;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Composite composite151;
	class ExpressMethod {	// 택배사
		private String transpolicydesc;	// 택배사명
		private String transpolicyno;		// 번호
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
	class InAddress {		// 회수지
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
	class ShipMent {		// 배송비 정책
		private String shipmentno;		// 배송비 정책 번호
		private String delvtyp;		// 배송방식
		private String feeamt;		// 배송비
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
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	ShopCatInfDto catDto = new ShopCatInfDto();
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	JsonParser jsonparser = new JsonParser();
	private void getLargeCatefory1(String shopId, String shopPw, String shopCd, String authkey1, String apiKey) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
        dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			// The listener is registered before Completed runs, so events raised during loading
			// reach this dialog.
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);
			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			// Each row is [code, name], bound as columns 0 and 1. contents is a field that is
			// never cleared here, so repeated calls append the same rows again.
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			// On failure the combo is left as it was and only the message is shown.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			return;
		}	
	}
	/*
	 * 쇼핑몰 카테고리 중 사용자 선택값을 선택하기 시작한다.
	 */
	protected void categorySave() {
		// An empty shopcd means no shop category has been chosen yet, so there is nothing to save.
		if(shopcd.equals("")) {
    		MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
    		return;
    	}
        try {
        	// 1. 선택값 변수 초기화
        	String lagcd = scb_categlagcd.getSelectionValue();
        	String midcd = "";
        	String smlcd = "";
        	String detcd = "";
        	// 1-1. shop0068, shop00681 예외처리 (상위 코드를 뺀 값 사용)
            if(shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
            	// For these two shops, a child code's value contains its parent's code, so the
            	// parent code is stripped out. With lag "10" and mid "1020", midcd becomes "20".
            	// replace removes every occurrence of the parent code, not only a leading one.
            	midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
            	smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
            	detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
            }else{
            	midcd = scb_categmidcd.getSelectionValue();
            	smlcd = scb_categsmlcd.getSelectionValue();
            	detcd = scb_categdetcd.getSelectionValue();
            }
            catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
            catDto.setShopcatnm("");
            catDto.setShopcd(shopcd);
            catDto.setShopcatsitenm("");
            catDto.setShoplagcatcd(lagcd);
            catDto.setShopmidcatcd(midcd);
            catDto.setShopsmlcatcd(smlcd);
            catDto.setShopdetcatcd(detcd);
            catDto.setShopid(shopId);
            catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
            // 1-2. 카테고리 선택값 별 값 초기화
            String val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst().orElse("");
            catDto.setShopcatno(val);
            // 1-3. 카테고리 전체 이름 가져오기
        	ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
        	// A null name is treated as "", so the checks below only need to handle the empty
        	// case.
        	String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
        	// 1-4. 예외처리
        	catDto.setShopcatsitenm(fullname);
        	// By this point catDto already holds the new codes and name, even when one of these
        	// checks returns. Both empty means nothing was selected. A code with no name means the
        	// code is missing from the category map.
        	if(fullname.equals("") && val.equals("")) {
        		MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
        		return;
        	}else if(fullname.equals("")) {
        		MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
        		return;
        	}
        	// 2. 최종 선택된 카테고리 텍스트 값 설정
        	txt_categNo.setText(val);
        	txt_shopcatsitenm.setText(fullname);
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
        }catch (Exception e1) {

        }
        
	}
	/**
	 * 지마켓 2.0 카테고리 정보 설정
	 */
	protected void setcategSetting() {
		// Unchecking also clears the shown and stored category, so a previous choice is not kept.
		if(btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		}else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}		
	}
	/**
	 * 사이즈 변경 입력 설정
	 */
	protected void setsizeSetting() {
		if(btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		}else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	/**
	 * 키워드입력 
	 */
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	/**
	 * 관리상품코드 입력 
	 */
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	/**
	 * 관리명 입력
	 */
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * 옵션1-정보 입력
	 */
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}
	/**
	 * 옵션2-정보 입력
	 */
	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}
	/**
	 * 출고지 기준 배송비 정책 
	 * @throws IOException
	 */
	private void getShipment() throws IOException {
		// With no out-address selected, the method returns before shipMents is replaced, so the
		// previous list and combo contents are kept.
		String shipno = scb_outAddress.getSelectionValue();
		if(shipno.equals("")) return;
		// A fresh list is made on each call, so policies from a previously selected out-address do
		// not carry over.
		shipMents = new ArrayList<>();
		// All esmplus requests reuse the shared login cookie map and the same user agent and
		// referrer.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		// ignoreHttpErrors lets an error body reach the parser. The cast throws ClassCastException
		// if the body is not a JSON array.
		JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
		
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShipMent dto = new ShipMent();
			dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());			//배송비 정책 번호
			String value = data.get("DeliveryFeeType").getAsString();
			// Any DeliveryFeeType other than "1" to "4" leaves delvtyp unset.
			switch (value) {
			case "1": dto.setDelvtyp("무료");  		//배송정책
				break;
			case "2": dto.setDelvtyp("유료");  		//배송정책
				break;
			case "3": dto.setDelvtyp("조건부무료");  		//배송정책
				break;
			case "4": dto.setDelvtyp("수량별차등");  		//배송정책
				break;
			}
			// The fee is floored to a whole number. 2500.7 becomes "2500".
			dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));    		//배송비금액
			shipMents.add(dto);
		}
		List<CodeItem> datas = shipMents.stream()
				.map(p -> new CodeItem(p.getShipmentno(), p.getDelvtyp()+"_"+p.getFeeamt()+"원 (" + p.getShipmentno() + ")"))
				.collect(Collectors.toList());
		scb_deliveryFeeSelect1.setDataSource(datas);
		// Re-selects the previously saved fee template after the list is reloaded.
		if(adto != null) {
			scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect());
		}
	}
	/**
	 * 	회수지 정보
	 * @throws IOException
	 */
	private void getInAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		Document body1 = Jsoup.parseBodyFragment(rs.body());
		Elements ele = body1.select("#topbase > table>tbody>tr");
		for(int i = 0 ; i < ele.size(); i++) {
			InAddress dto = new InAddress();
			// Expected columns: 1 holds the default marker, 2 the name in a p tag, 3 the address,
			// 4 the phone. A row with fewer than five td cells throws IndexOutOfBoundsException.
			Elements tds = ele.get(i).select("td");
			String tel = tds.get(4).text();
			String baseName = tds.get(1).text();
			String nameText = tds.get(2).select("p").text();
			// The return-address code is the id of the .rdo element in the row.
			dto.setIncode(ele.get(i).select(".rdo").attr("id"));			// 회수지번호
			dto.setInaddr(tds.get(3).text());  										// 회수지 주소
			// A non-empty column 1 marks the default return address, which gets the "[기본] "
			// prefix.
			dto.setIncodenm(baseName.isEmpty() ? nameText : "[기본] "+nameText);  	// 회수지 이름
			// Only the first two space-separated parts are used. "02-111 010-222" gives home
			// "02-111" and cell "010-222". With no space, the whole text is the home number and
			// incellphone stays null.
			if(tel.contains(" ")) {
				String[] telParts = tel.split(" ");
				dto.setInhometel(telParts[0]);  										// 집 전화번호
				dto.setIncellphone(telParts[1]);  										// 휴대 전화번호
			}else {
				dto.setInhometel(tel);  										// 집 전화번호
			}
			// Entries are appended to inaddress, which this method does not clear, so each call
			// adds to earlier results.
			inaddress.add(dto);
		}             
		List<CodeItem> datas = inaddress.stream()
				.map(p -> new CodeItem(p.getIncode(), p.getIncodenm()))
				.collect(Collectors.toList());
		scb_returnAddr.setDataSource(datas);
	}
	/**
	 * 택배사 설정
	 * @throws IOException
	 */
	private void getExpressMethod(String loginID) throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
		for (int i = 0; i < jsonArray.size(); i++) {
			ExpressMethod dto = new ExpressMethod();
			JsonObject data = (JsonObject) jsonArray.get(i);
			dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString());  			//택배사
			dto.setTranspolicyno(data.get("TransPolicyNo").getAsString());    					// 번호
			express.add(dto);
		}
		List<CodeItem> datas = express.stream()
				.map(p -> new CodeItem(p.getTranspolicyno(), p.getTranspolicydesc()))
				.collect(Collectors.toList());
		scb_shipPolicy.setDataSource(datas);
	}
	/**
	 * 출고지 기본 설정
	 * @throws IOException
	 */
	private void getOutAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
        
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			OutAddress dto = new OutAddress();
			dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());					// 출고지 번호
			dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());					// 출고지 명
			dto.setMembaddrno(data.get("MembAddrNo").getAsString());
			dto.setMasterid(data.get("MasterId").getAsString());
			// The label keeps the region word, e.g. "제주도 3000". The fee is floored like the
			// delivery fee.
			dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));					// 제주도
			dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));					// 기타
			dto.setDefaultis(data.get("DefaultIs").getAsString());					// 기본 출고지 여부
			// Address must be a JSON object. If it is absent, data1 is null and the next line
			// throws.
			JsonObject data1 = (JsonObject) data.get("Address"); 							// Address
			dto.setAddr1(data1.get("Addr1").getAsString());									//	출고지 주소
			dto.setAddr2(data1.get("Addr2").getAsString());
			dto.setCellphone(data1.get("CellPhone").getAsString());							// 휴대전화
			dto.setHometel(data1.get("HomeTel").getAsString()); 							// 집전화
			outaddress.add(dto);
		}
		
		List<CodeItem> datas = outaddress.stream()
				.map(p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()))
				.collect(Collectors.toList());
		scb_outAddress.setDataSource(datas);
		// DefaultIs is compared as the string "true". If no entry is marked default, the first
		// entry is selected. If the list is empty, nothing is selected.
		OutAddress shipmentno = outaddress.stream()
				.filter(d -> d.getDefaultis().equals("true"))
				.findAny()
				.orElse(null);
		if(shipmentno == null) {
			if(outaddress.size() > 0) {
				scb_outAddress.selectValue(outaddress.get(0).getShipmentplaceno());
			}
		}else {
			scb_outAddress.selectValue(shipmentno.getShipmentplaceno());
		}
	}
}
