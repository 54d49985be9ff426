/*
 * Reads the reference data a seller needs when registering a product on the shop's seller site. It
 * covers display-store groups and sections, MD and brand lookups, common codes, delivery
 * companies, shipping and return addresses, and release order times. Callers first get session
 * cookies from getLoginCookies and pass that map to the other methods. The class keeps no
 * per-session state. Most methods post a form that asks for JSON and parse its "output" array only
 * on status 200. They turn each entry into a ShopCategoryDto or a code-to-label entry in a
 * LinkedHashMap, which keeps the server's order.
 */
package com.qualevex.mlink.shop.data.gsshop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GsShopAdditionalCommand {

	/**
	 * Created eagerly when the class loads, and get() hands out this one object, so the login
	 * helper and parser fields below are shared by every caller.
	 */
	private static GsShopAdditionalCommand instance = new GsShopAdditionalCommand();
	
	public static GsShopAdditionalCommand get() {
		return instance;
	}
	
	/**
	 * An anonymous subclass with an empty body, which compiles only because the interface declares
	 * no abstract methods, so login goes through the interface's own method bodies.
	 */
	IShopCommonLogin shopCommonLogin = new IShopCommonLogin() {};
	
	JsonParser jsonParser = new JsonParser();
	
	public Map<String, String> getLoginCookies(String loginID, String loginPw, String authkey1) {
		Map<String, String> cookies = new HashMap<>();
		
		// Any exception from the login is swallowed, so a failed login returns the empty map
		// created above instead of throwing. Callers can detect that only by checking the result.
		try {
			cookies = shopCommonLogin.loginCookie(loginID, loginPw, "shop0007", true, authkey1);
		}catch (Exception e) {

		}
		
		return cookies;
	}
	
	public List<ShopCategoryDto> getDisplayStoreGroup(Map<String, String> loginCookie) throws Exception {
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		// Loads the product registration page as HTML with the session cookies, and the group list
		// is read from its markup rather than from a JSON endpoint.
		Document doc = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M?gMenuId=A1900")
				.cookies(loginCookie).ignoreContentType(true).get();
		// Each li under #sectGrp is one group: its shopgrpcd attribute becomes the code and the
		// trimmed text of its first anchor becomes the name. An li without an anchor makes
		// selectFirst return null, and the text() call then throws.
		Elements liList = doc.select("#sectGrp > li");
		for(Element li : liList) {
			ShopCategoryDto shopCateDto = new ShopCategoryDto();
			shopCateDto.setShopcd("shop0007");
			shopCateDto.setCatlrgcd(li.attr("shopgrpcd"));
			shopCateDto.setCatlrgnm(li.selectFirst("a").text().trim());
			shopCategoryDto.add(shopCateDto);
		}
		
		return shopCategoryDto;
	}
	
	/**
	 * Posts the group code with every other section filter blank. Only a 200 response is parsed.
	 * A network error, a malformed body or a missing field reaches the caller as an exception.
	 */
	public List<ShopCategoryDto> getDisplayStoreByGroup(Map<String, String> loginCookie, String groupCd) throws IOException {
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		try {
			// Only shopAttrCd and shopGrpCd carry values; the other section fields are sent empty
			// but are still present in the form.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listRegSect1ByGrp")
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
			.cookies(loginCookie)
			.header("Accept", "application/json, text/javascript, */*; q=0.01")
			.data("sectid", "")
			.data("sectprstid", "")
			.data("suppCode", "")
			.data("sectGubun", "")
			.data("sectid1", "")
			.data("sectid2", "")
			.data("sectid3", "")
			.data("sectid4", "")
			.data("sectid5", "")
			.data("shopAttrCd", "S")
			.data("shopGrpCd", groupCd)
			.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0007");
					shopCateDto.setCatlrgcd(ele.getAsJsonObject().get("sectid").getAsString());
					// A section whose prdDispYn is Y gets a (Y) marker before its name, so a
					// section named Shoes is listed as (Y)Shoes. Any other value keeps the plain
					// name.
					if(ele.getAsJsonObject().get("prdDispYn").getAsString().equals("Y"))
						shopCateDto.setCatlrgnm("(Y)"+ele.getAsJsonObject().get("name").getAsString());
					else
						shopCateDto.setCatlrgnm(ele.getAsJsonObject().get("name").getAsString());
					shopCategoryDto.add(shopCateDto);
				}
				
				return shopCategoryDto;
			}
		}catch (IOException e) {
			throw e;
		}
		
		// Reached when the status is not 200, returning the list still empty.
		return shopCategoryDto;
	}
	
	/**
	 * Same parsing as getDisplayStoreByGroup, but this one sends sectprstid and leaves the group
	 * code blank. A network error, a malformed body or a missing field reaches the caller as an
	 * exception.
	 */
	public List<ShopCategoryDto> getDisplayStoreByOther(Map<String, String> loginCookie, String sectprstid) throws IOException {
		List<ShopCategoryDto> shopCategoryDto = new ArrayList<ShopCategoryDto>();
		
		try {
			// Posts to listRegSect2 and fills sectprstid instead of shopGrpCd, then reads the
			// response with the same fields as the group lookup.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listRegSect2")
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
			.cookies(loginCookie)
			.header("Accept", "application/json, text/javascript, */*; q=0.01")
			.data("sectid", "")
			.data("sectprstid", sectprstid)
			.data("suppCode", "")
			.data("sectGubun", "")
			.data("sectid1", "")
			.data("sectid2", "")
			.data("sectid3", "")
			.data("sectid4", "")
			.data("sectid5", "")
			.data("shopAttrCd", "S")
			.data("shopGrpCd", "")
			.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					ShopCategoryDto shopCateDto = new ShopCategoryDto();
					shopCateDto.setShopcd("shop0007");
					shopCateDto.setCatlrgcd(ele.getAsJsonObject().get("sectid").getAsString());
					if(ele.getAsJsonObject().get("prdDispYn").getAsString().equals("Y"))
						shopCateDto.setCatlrgnm("(Y)"+ele.getAsJsonObject().get("name").getAsString());
					else
						shopCateDto.setCatlrgnm(ele.getAsJsonObject().get("name").getAsString());
					shopCategoryDto.add(shopCateDto);
				}
				
				return shopCategoryDto;
			}
		}catch (IOException e) {
			throw e;
		}
		
		return shopCategoryDto;
	}
	
	public Map<String, String> getMD(Map<String, String> loginCookie, String mdId) throws Exception {
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		// URIBuilder percent-encodes each parameter value, so the raw MD id can be passed in.
		URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/ajaxPrdRegMdid_P");
		builder.addParameter("suppCode", "");
		builder.addParameter("mdid", mdId);
		builder.addParameter("rpEmplNm", "N");
		builder.addParameter("emplNumb", "");
		builder.addParameter("prdGroupNm", "");
		builder.addParameter("emplName", "");
		
		URI uri = builder.build();
		
		// Rows come back from GsShopApiClient.search, and their cells are read by position below.
		GsShopRows rows = GsShopApiClient.search(uri.toString(), loginCookie);
		
		List<GsShopRow> rowList = rows.getRows();
		
		if(rowList.size()>0) {
			
			for(GsShopRow row : rowList) {
				// without an MD id the result rows use a different cell layout
				if(mdId.isEmpty()) {
					// With an empty mdId, cell 3 becomes the key and cell 1 the value; with a
					// given id, cell 0 maps to cell 2. A repeated key keeps the later row's value.
					map.put(row.getCell(3), row.getCell(1));
					continue;
				}
				map.put(row.getCell(0),row.getCell(2));
			}
			
			return map;
		}
		
		return map;
	}
	
	public Map<String, String> getBrand(Map<String, String> loginCookie, String name) throws Exception {
		
		Map<String,String> map = new LinkedHashMap<String,String>();
		URIBuilder builder = new URIBuilder("https://withgs.gsshop.com/prd/prdReg_M/getBrandInfo");
		// brandName is the caller's search text, and brandNameType is fixed at A.
		builder.addParameter("brandName", name);
		builder.addParameter("brandNameType", "A");
		
		URI uri = builder.build();
		
		GsShopRows rows = GsShopApiClient.search(uri.toString(), loginCookie);
		
		List<GsShopRow> rowList = rows.getRows();
		
		if(rowList.size()>0) {
			
			for(GsShopRow row : rowList) {
				// Cell 2 is the key and cell 0 the value. If two rows share cell 2, the later
				// one's value wins, while the key keeps its first insertion position.
				map.put(row.getCell(2), row.getCell(0));
			}
			
			return map;
		}
		
		return map;
	}
	
	public Map<String, String> getCommonCodeList(Map<String, String> loginCookie, String cmmGrpCd, String cdSubtypVal) {
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		try {
			// Sends the group code and subtype filter, with cmmCd and cdVal left blank.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/getCmmCdList")
					.data("cmmGrpCd", cmmGrpCd)
					.data("cmmCd", "")
					.data("cdVal", "")
					.data("cdSubtypVal", cdSubtypVal)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
					.cookies(loginCookie)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					// Each output entry maps cmmCd to cdVal. A missing field throws a runtime
					// exception, which the IOException handler below does not catch.
					map.put(ele.getAsJsonObject().get("cmmCd").getAsString(), ele.getAsJsonObject().get("cdVal").getAsString());
				}
				
				return map;
			}
		}catch (IOException e) {
			// Network failures are printed, not thrown, so the caller gets an empty map.
			e.printStackTrace();
		}
		
		return map;
	}
	
	public Map<String, String> getDeliveryCompanys(Map<String, String> loginCookie) {
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		try {
			// No form fields are sent, so only the cookies accompany the request.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listDeliCompany")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
					.cookies(loginCookie)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					// Keyed by deliCompCd with deliCompNm as the value, in the server's order.
					map.put(ele.getAsJsonObject().get("deliCompCd").getAsString(), ele.getAsJsonObject().get("deliCompNm").getAsString());
				}
				
				return map;
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	public List<Map<String, String>> getShippingOriginNReturnCode(Map<String, String> loginCookie, String loginId) {
		List<Map<String,String>> list = new ArrayList<Map<String,String>>();
		
		// map: shipping origin addresses, map2: return addresses
		Map<String,String> map = new LinkedHashMap<String,String>();
		Map<String,String> map2 = new LinkedHashMap<String,String>();
		
		try {
			// The login id is sent as suppCode.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listGsScmShipAddr")
					.data("suppCode", loginId)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
					.cookies(loginCookie)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					// obj is reused for the current element, since the response object is no
					// longer needed once output has been read.
					obj = ele.getAsJsonObject();
					
					String key = obj.get("addrCd").getAsString();
					// Joins the description and both address lines with no separator between the
					// two lines, so Store, 1 Main St and Unit 2 give "Store: 1 Main StUnit 2".
					String value = obj.get("addrDesc").getAsString()+": "+obj.get("cntrAddr1").getAsString()+obj.get("cntrAddr2").getAsString();
					
					// An address flagged Y on both flags goes into both maps under the same addrCd
					// key.
					if(obj.get("dirdlvRelspYn").getAsString().equals("Y"))
						map.put(key, value);
					if(obj.get("dirdlvRetpYn").getAsString().equals("Y"))
						map2.put(key, value);
					
				}
				
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		// Both maps are added after the try, so any list this method returns holds the shipping
		// map at index 0 and the return map at index 1, either of which may be empty.
		list.add(map);
		list.add(map2);
		
		return list;
	}
	
	public Map<String, String> getRelsOrdTime(Map<String, String> loginCookie) {
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		try {
			// Same request shape as getDeliveryCompanys and the same cmmCd-to-cdVal parsing as
			// getCommonCodeList.
			Connection.Response rs = Jsoup.connect("https://withgs.gsshop.com/prd/prdReg_M/listRelsOrdTime")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")	
					.cookies(loginCookie)
					.header("Accept", "application/json, text/javascript, */*; q=0.01")
					.method(Connection.Method.POST).ignoreContentType(true).execute();
			
			if(rs.statusCode()==200) {
				JsonObject obj = jsonParser.parse(rs.body()).getAsJsonObject();
				JsonArray output = obj.get("output").getAsJsonArray();
				for(JsonElement ele : output) {
					map.put(ele.getAsJsonObject().get("cmmCd").getAsString(), ele.getAsJsonObject().get("cdVal").getAsString());
				}
				
				return map;
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		return map;
	}
	
	
}
