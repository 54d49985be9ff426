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
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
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
import org.jsoup.select.Elements;

public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {

	String TITLE              = "지마켓 부가정보 관리";

	private List<String> list;
	List<OutAddress> outaddress;
	List<InAddress> inaddress;
	List<ExpressMethod> express;
	List<ShipMent> shipMents;
	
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


	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopid;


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


	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;

	/**
	 * Fills the large-category combo from the shop's category command. Each row is [code, name],
	 * bound with index 0 as the value and index 1 as the label. Rows are appended to the shared
	 * contents list, which is not cleared here.
	 */
	private void getLargeCatefory1(String shopId, String shopPw, String shopCd
			, String authkey, String apikey) {

		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setApikey(apikey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(this);

			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();

				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);

			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(),TITLE,e.getMessage());
		}
	}

	protected void categorySave() {
		// An empty shopcd means no shop category has been chosen yet.
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {

			txt_shopid.getText();
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For these two shop codes, each lower level's combo value contains its parent's code,
			// so the parent's code is removed to keep only that level's own part. For example, a
			// large code "100" and a middle value "100200" give a middle code "200".
			if(shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
			}else {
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

			// Ordered from most to least detailed, so the filter below keeps the deepest level
			// that has a value. For example, ("", "300", "200", "100") yields "300".
			List<String> list = Arrays.asList(detcd,smlcd,midcd,lagcd);

			// the most detailed non-empty category code
			String val = list.stream() //컬렉션을 스트림으로 변환
					.filter(p -> !p.isEmpty())
					.findFirst().orElse("");

			catDto.setShopcatno(val);

			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			// A null name is treated as empty, so the checks below only compare against "".
			String fullname = gmCatefullname.getShopcatenm() == null? "":gmCatefullname.getShopcatenm();

			catDto.setShopcatsitenm(fullname);

			// This check must run before the next one. An empty code means nothing was chosen, not
			// that the category map lacks an entry.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}
			// A code was chosen, but the lookup found no name for it.
			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			// The text fields change only after both checks pass. catDto was already filled above,
			// so it keeps the new values even when the method returns early.
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unchecking disables the category panel and clears both the displayed values and catDto's
	 * number and name. A later read of catDto then sees no category.
	 */
	protected void setcategSetting() {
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
	 * Keeps the two ratio buttons mutually exclusive. If both are selected, the 3:4 check runs
	 * second and wins.
	 */
	protected void setProductImgRatio() {
		if(btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}

		if(btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);

		}
	}

	/**
	 * The four size fields accept input only while the size checkbox is selected.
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

	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}

	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}

	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}


	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}

	/**
	 * Loads fee templates for the selected shipment place. An empty selection returns without a
	 * request. HTTP errors are not thrown, so any error body is still parsed and must be a JSON
	 * array.
	 */
	private void getShipment() throws IOException {

		String shipno = scb_outAddress.getSelectionValue();

		if(shipno.equals("")) return;
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){

            JsonObject data = (JsonObject) jsonArray.get(i);
            ShipMent dto = new ShipMent();

            dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());

            String value = data.get("DeliveryFeeType").getAsString();

			// A type outside 1–4 leaves delvtyp null, and the label then starts with "null_".
			switch(value){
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

            // The fee is floored to a whole number: 2500.0 gives "2500". A label then reads
            // "유료_2500원 (template no)".
            dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));


            // shipMents is never cleared here, so each call appends to earlier results before the
            // combo is rebuilt.
            shipMents.add(dto);
        }

        List<CodeItem> datas = shipMents.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getShipmentno(),p.getDelvtyp()+"_"+p.getFeeamt()+"원 ("+p.getShipmentno()+")") ).collect(Collectors.toList());

        scb_deliveryFeeSelect1.setDataSource(datas);

	}

	/**
	 * Parses the return-address table from HTML, not JSON. Column 1 marks the default address,
	 * column 2 holds the name, column 3 the address and column 4 the phone numbers. A row with
	 * fewer than five cells throws.
	 */
	private void getInAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		Document body = Jsoup.parseBodyFragment(rs.body());

		Elements ele = body.select("#topbase > table>tbody>tr");

		YDMAStringUtil.Print();

		for(int i=0;i<ele.size();i++) {
			InAddress dto = new InAddress();

			String tel = ele.get(i).select("td").get(4).text();
			String basic = ele.get(i).select("td").get(1).text();

			// The entry code is the id attribute of the row's radio element.
			dto.setIncode(ele.get(i).select(".rdo").attr("id"));
			dto.setInaddr(ele.get(i).select("td").get(3).text());

			// A non-empty column 1 marks the default address, whose name gets the "[기본] " prefix.
			dto.setIncodenm(basic.equals("")?""+ele.get(i).select("td").get(2).select("p").text():"[기본] "+ele.get(i).select("td").get(2).select("p").text());

			// Phones separated by a space are split into the home number, then the cell number.
			// Any further parts are ignored.
			if(tel.contains(" ")) {
				dto.setInhometel(tel.split(" ")[0]);
				dto.setIncellphone(tel.split(" ")[1]);
			}else {
				dto.setInhometel(tel);
			}
			inaddress.add(dto);
		}

		List<CodeItem> datas = inaddress.stream() //컬렉션을 스트림으로 변환
			.map(p -> new CodeItem(p.getIncode(),p.getIncodenm()) ).collect(Collectors.toList());

		scb_returnAddr.setDataSource(datas);

	}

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

	/**
	 * siteId is fixed at 2. The seller id is appended to the query as given.
	 */
	private void getExpressMethod(String loginID) throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){
        	ExpressMethod dto = new ExpressMethod();
            JsonObject data = (JsonObject) jsonArray.get(i);

            dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString());
            dto.setTranspolicyno(data.get("TransPolicyNo").getAsString());

            express.add(dto);
        }

        List<CodeItem> datas = express.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getTranspolicyno(),p.getTranspolicydesc()) ).collect(Collectors.toList());

        scb_shipPolicy.setDataSource(datas);

	}
	/**
	 * Loads shipment places as a JSON array. Each entry needs the listed keys and a nested Address
	 * object, or getAsString and the cast fail.
	 */
	private void getOutAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){

            JsonObject data = (JsonObject) jsonArray.get(i);
            OutAddress dto = new OutAddress();

             dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());

            dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
            dto.setMembaddrno(data.get("MembAddrNo").getAsString());
            dto.setMasterid(data.get("MasterId").getAsString());
            // Extra fees are floored and prefixed for display. For example, 3000.0 becomes "제주도
            // 3000".
            dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));
            dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));
            // The flag is read as a string, so the default check below compares it with "true".
            dto.setDefaultis(data.get("DefaultIs").getAsString());

            JsonObject data1 = (JsonObject) data.get("Address");

            dto.setAddr1(data1.get("Addr1").getAsString());
            dto.setAddr2(data1.get("Addr2").getAsString());
            dto.setCellphone(data1.get("CellPhone").getAsString());
            dto.setHometel(data1.get("HomeTel").getAsString());

            outaddress.add(dto);
        }

        List<CodeItem> datas = outaddress.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getShipmentplaceno(),p.getShipmentplacename())).collect(Collectors.toList());

        scb_outAddress.setDataSource(datas);

        // select the default shipment place, otherwise the first one
        OutAddress shipmentno = outaddress.stream()
			.filter(d -> d.getDefaultis().equals("true"))
			.findAny()
			.orElse(null);

        // With no places returned, the combo is left without a selection.
        if(shipmentno == null) {
        	if(outaddress.size() > 0) {
        		scb_outAddress.selectValue(outaddress.get(0).getShipmentplaceno());
        	}
        }else {
        	scb_outAddress.selectValue(shipmentno.getShipmentplaceno());
        }
	}

}
