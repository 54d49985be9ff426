/*
 * Logs in through a browser driver, opens the product registration admin page, copies that browser
 * session's cookies and replays them in a jsoup GET that asks the category AJAX endpoint for depth
 * 1 entries under parent 1. The JSON body is then bound to the nested record types declared here.
 * The browser login and page load must come first, because the jsoup request carries no
 * credentials of its own beyond the copied cookies.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

public class Cafe24CategoryAll {
	/**
	 * Top-level wrapper that binds only the JSON property named "1" to an array of category
	 * entries; with default mapper settings any other top-level property makes readValue throw.
	 */
	private static class Cafe24Cates{
		@JsonProperty("1")
		Cafe24Cate[] list;
	}
	/**
	 * Nested display object in which only the "1" property is bound, into name.
	 */
	private static class Adisplay{
		@JsonProperty("1")
		private String name;
	}
	/**
	 * One category entry whose fields keep the response's property names. Every value is a String,
	 * so numeric ids and counts are not parsed during binding. Accessors such as getiCategoryNo
	 * keep the lowercase prefix, so Jackson derives the property name iCategoryNo and it matches
	 * the field.
	 */
	private static class Cafe24Cate{
		private String depth;
		private String display_order;
		private String hash_tag_serial; 
		private String iCategoryNo;
		private String iProductCount;
		private	String is_display;
		private	String key;
		private String parent_cate_no;
		private String sCategoryTitle;
		private Adisplay aDisplay;
		
		public String getDepth() {
			return depth;
		}
		public void setDepth(String depth) {
			this.depth = depth;
		}
		public String getDisplay_order() {
			return display_order;
		}
		public void setDisplay_order(String display_order) {
			this.display_order = display_order;
		}
		public String getHash_tag_serial() {
			return hash_tag_serial;
		}
		public void setHash_tag_serial(String hash_tag_serial) {
			this.hash_tag_serial = hash_tag_serial;
		}
		public String getiCategoryNo() {
			return iCategoryNo;
		}
		public void setiCategoryNo(String iCategoryNo) {
			this.iCategoryNo = iCategoryNo;
		}
		public String getiProductCount() {
			return iProductCount;
		}
		public void setiProductCount(String iProductCount) {
			this.iProductCount = iProductCount;
		}
		public String getIs_display() {
			return is_display;
		}
		public void setIs_display(String is_display) {
			this.is_display = is_display;
		}
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		public String getParent_cate_no() {
			return parent_cate_no;
		}
		public void setParent_cate_no(String parent_cate_no) {
			this.parent_cate_no = parent_cate_no;
		}
		public String getsCategoryTitle() {
			return sCategoryTitle;
		}
		public void setsCategoryTitle(String sCategoryTitle) {
			this.sCategoryTitle = sCategoryTitle;
		}
		public Adisplay getaDisplay() {
			return aDisplay;
		}
		public void setaDisplay(Adisplay aDisplay) {
			this.aDisplay = aDisplay;
		}
		@Override
		public String toString() {
			return "Cafe24Cate [depth=" + depth + ", display_order=" + display_order + ", hash_tag_serial="
					+ hash_tag_serial + ", iCategoryNo=" + iCategoryNo + ", iProductCount=" + iProductCount
					+ ", is_display=" + is_display + ", key=" + key + ", parent_cate_no=" + parent_cate_no
					+ ", sCategoryTitle=" + sCategoryTitle + ", aDisplay=" + aDisplay + "]";
		}
	}
	/**
	 * Throws whatever the login, page load, HTTP request or JSON binding throws; nothing is caught
	 * here.
	 */
	public static void getData(String id,String passwd) throws Exception {
		// The empty braces create an anonymous implementation so that loginCafe24 can be called on
		// an instance.
		IShopCommonLogin login = new IShopCommonLogin() {};
		ChromeDriver driver = login.loginCafe24(id, passwd, true, "shop0110");
		// Loading the registration page before reading cookies means the map holds the session as
		// it stands after that page, and the same page is sent as the referrer below.
		ChromeScript.get().get(driver, "http://sample-shop.example/disp/admin/shop1/product/productregister");
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		// The query has URL-encoded brackets, aSelectedCateInfoList[0][depth]=1 and
		// [parent_cate_no]=1. ignoreContentType is required because jsoup otherwise rejects a JSON
		// response body.
		Connection.Response response = Jsoup.connect("http://sample-shop.example/disp/admin/product/productajaxcategory?mod=selectedCategory&aSelectedCateInfoList%5B0%5D%5Bdepth%5D=1&aSelectedCateInfoList%5B0%5D%5Bparent_cate_no%5D=1")
				.cookies(cookies)
				.userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
				.referrer("http://sample-shop.example/disp/admin/shop1/product/productregister")
				.ignoreContentType(true)
				.method(Connection.Method.GET)
				.execute();
		String body = response.body();
		ObjectMapper mapper = new ObjectMapper();
		Cafe24Cates cates=mapper.readValue(body, Cafe24Cates.class);
		YDMAStringUtil.Print();
		YDMAStringUtil.Print("end");
	}
}
