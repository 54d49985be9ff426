/*
 * Holds one product record as text fields and converts raw product data into it. The copy
 * constructor reads a ProductDomeItemDto, turns most nulls into text, and passes three packed
 * inputs to the parsers: setGosi unpacks a JSON object into the twenty-nine gosi fields, setImage
 * turns JSON array text or a single address into the img array, and setCategorys maps a JSON list
 * of shop code and cid pairs onto the per-shop es_, pa_ and esm_ fields. setCategoryInfo does the
 * same shop mapping for callers. The parsers write straight into the fields and print any
 * exception instead of throwing, so a failed parse leaves earlier values in place. Many getters
 * put "" in front of the field, which returns the text "null" for a null field.
 */
package com.qualevex.mlink.shop.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;

import java.util.Arrays;
import java.util.List;

/**
 * Implements Cloneable so that the clone override at the end can call Object.clone without it
 * throwing CloneNotSupportedException.
 */
public class ProductItemDto implements Cloneable{
	/**
	 * Plain int that neither constructor sets, so it starts at the Java default of 0.
	 */
	private int count;
	private String adult;
	private String brand;
	private String model;
	private String cert;
	private String cert_no;
	private String cert_type ;
	private String cate_depth ;
	private String cid ;
	private String content ;
	private String delivery_amount ;
	private String r_delivery_amount ;
	private String delivery_qty ;
	private String delivery_type ;
	private String es_coupang ;
	/**
	 * The twenty-nine gosi fields are filled together by setGosi from a JSON object or one at a
	 * time by their own setters.
	 */
	private String gosi1;
	private String gosi10;
	private String gosi11;
	private String gosi12;
	private String gosi13;
	private String gosi14;
	private String gosi15;
	private String gosi16;
	private String gosi17;
	private String gosi18;
	private String gosi19;
	private String gosi2;
	private String gosi20;
	private String gosi21;
	private String gosi22;
	private String gosi23;
	private String gosi24;
	private String gosi25;
	private String gosi26;
	private String gosi27;
	private String gosi28;
	private String gosi29;
	private String gosi3;
	private String gosi4;
	private String gosi5;
	private String gosi6;
	private String gosi7;
	private String gosi8;
	private String gosi9;
	private String gosi_code;
	private String icode;
	private String icountry;
	/**
	 * Set only through setImage or setImg; the no-argument constructor leaves it null, and in the
	 * copy constructor it stays null if setImage fails before its assignment.
	 */
	private String img[];
	private String iname;
	private String islimit;
	private String isreturn ;
	private String itype ;
	private String keyword ;
	private String limit_price ;
	private String maker ;
	private String origin ;
	private String notice ;
	private String price ;
	private String price_consumer ;
	private String reg_datetime ;
	private String select_option ;
	private String status ;
	private String tax ;
	private String text_option ;
	private String up_datetime;
	private String vender_code ;
	private String class_cd1 ;
	private String class_cd2 ;
	private String class_cd3 ;
	private String class_cd4 ;
	private String is_overseas;
	private String iname_del;
	private String pa;
	private String pa_auction;
	private String categ_nm;
	private String search;
	private String qty;
	private String limitQty;
	private String lowLimitQty;
	private String hongbo;
	private String cost;
	private String isbn;
	private String moonhwa;
	private String err_message;
	private String folder;
	private String make_datetime;
	private String use_datetime;
	private String select_option_name;
	private String select_option_config;
	private String select_option_use;
	private String text_option_name;
	private String text_option_config;
	private String status_nm;
	private String sendstats;
	private String cert_Agency;
	private String eSellersExcelYN;
	private String dome_code;
	/**
	 * Stored only through its setter; the copy constructor reads the source's shop_cid_info for
	 * setCategorys but does not keep the raw text here.
	 */
	private String shop_cid_info;
	private String shopCid;
	
	public String getDome_code() {
		return dome_code;
	}
	public void setDome_code(String dome_code) {
		this.dome_code = dome_code;
	}
	public String getShop_cid_info() {
		return shop_cid_info;
	}
	public void setShop_cid_info(String shop_cid_info) {
		this.shop_cid_info = shop_cid_info;
	}
	public String getShopCid() {
		return shopCid;
	}
	
	public void setShopCid(String shopCid) {
		this.shopCid = shopCid;
	}
	
	public String geteSellersExcelYN() {
		return eSellersExcelYN;
	}
	
	public void seteSellersExcelYN(String eSellersExcelYN) {
		this.eSellersExcelYN = eSellersExcelYN;
	}
	
	public String getCert_Agency() {
		return cert_Agency;
	}
	
	public void setCert_Agency(String cert_Agency) {
		this.cert_Agency = cert_Agency;
	}
	/**
	 * Arrays.asList wraps img, so the list has a fixed size and writes to it go through to the
	 * same array; add or remove throws UnsupportedOperationException. While img is still null, as
	 * after the no-argument constructor, this call throws NullPointerException.
	 */
	public List<String> getStrImagesList(){
		return Arrays.asList(img);
	}
	
	public String getStatus_nm() {
		return status_nm;
	}
	
	public void setStatus_nm(String status_nm) {
		this.status_nm = status_nm;
	}
	
	public String getSendstats() {
		return sendstats;
	}
	
	public void setSendstats(String sendstats) {
		this.sendstats = sendstats;
	}
	
	public String getQty() {
		return qty;
	}
	
	public void setQty(String qty) {
		this.qty = qty;
	}
	
	public String getLimitQty() {
		return limitQty;
	}
	
	public void setLimitQty(String limitQty) {
		this.limitQty = limitQty;
	}
	
	public String getLowLimitQty() {
		return lowLimitQty;
	}
	
	public void setLowLimitQty(String lowLimitQty) {
		this.lowLimitQty = lowLimitQty;
	}
	
	public String getHongbo() {
		return hongbo;
	}
	
	public void setHongbo(String hongbo) {
		this.hongbo = hongbo;
	}
	
	public String getCost() {
		return cost;
	}
	
	public void setCost(String cost) {
		this.cost = cost;
	}
	
	public String getIsbn() {
		return isbn;
	}
	
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}
	
	public String getMoonhwa() {
		return moonhwa;
	}
	
	public void setMoonhwa(String moonhwa) {
		this.moonhwa = moonhwa;
	}
	
	public String getErr_message() {
		return err_message;
	}
	
	public void setErr_message(String err_message) {
		this.err_message = err_message;
	}
	
	public String getFolder() {
		return folder;
	}
	
	public void setFolder(String folder) {
		this.folder = folder;
	}
	
	public String getMake_datetime() {
		return make_datetime;
	}
	
	public void setMake_datetime(String make_datetime) {
		this.make_datetime = make_datetime;
	}
	
	public String getUse_datetime() {
		return use_datetime;
	}
	
	public void setUse_datetime(String use_datetime) {
		this.use_datetime = use_datetime;
	}
	
	public String getSelect_option_name() {
		return select_option_name;
	}
	
	public void setSelect_option_name(String select_option_name) {
		this.select_option_name = select_option_name;
	}
	
	public String getSelect_option_config() {
		return select_option_config;
	}
	
	public void setSelect_option_config(String select_option_config) {
		this.select_option_config = select_option_config;
	}
	
	public String getSelect_option_use() {
		return select_option_use;
	}
	
	public void setSelect_option_use(String select_option_use) {
		this.select_option_use = select_option_use;
	}
	
	public String getText_option_name() {
		return text_option_name;
	}
	
	public void setText_option_name(String text_option_name) {
		this.text_option_name = text_option_name;
	}
	
	public String getText_option_config() {
		return text_option_config;
	}
	
	public void setText_option_config(String text_option_config) {
		this.text_option_config = text_option_config;
	}
	
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public String getR_delivery_amount() {
		return r_delivery_amount;
	}
	
	public void setR_delivery_amount(String r_delivery_amount) {
		this.r_delivery_amount = r_delivery_amount;
	}
	
	public String getSearch() {
		return search;
	}
	
	public void setSearch(String search) {
		this.search = search;
	}
	
	public String getCateg_nm() {
		return categ_nm;
	}
	
	public void setCateg_nm(String categ_nm) {
		this.categ_nm = categ_nm;
	}
	
	public String getCate_depth() {
		return cate_depth;
	}
	
	public void setCate_depth(String cate_depth) {
		this.cate_depth = cate_depth;
	}
	
	public String getEsm_auction() {
		return esm_auction;
	}
	
	public void setEsm_auction(String esm_auction) {
		this.esm_auction = esm_auction;
	}
	public String getEsm_gmarket() {
		return esm_gmarket;
	}
	
	public void setEsm_gmarket(String esm_gmarket) {
		this.esm_gmarket = esm_gmarket;
	}
	/**
	 * Putting "" in front returns the text "null" for a null field instead of null; every getter
	 * written this way, such as getPa, getCid and getEs_coupang, behaves the same.
	 */
	public String getEs_ssg() {
		return ""+es_ssg;
	}
	
	/**
	 * A null argument is stored as the text "null", so a later null check on es_ssg will not catch
	 * it; setEs_kakao does the same.
	 */
	public void setEs_ssg(String es_ssg) {
		this.es_ssg = ""+es_ssg;
	}
	public String getEs_kakao() {
		return ""+es_kakao;
	}
	
	public void setEs_kakao(String es_kakao) {
		this.es_kakao = ""+es_kakao;
	}
	
	
	private boolean isModifyMode;
	
	
	public boolean isModifyMode() {
		return isModifyMode;
	}
	public void setModifyMode(boolean isModifyMode) {
		this.isModifyMode = isModifyMode;
	}
	private String change_list;
	
	public String getChange_list() {
		return change_list;
	}
	
	public void setChange_list(String change_list) {
		this.change_list = change_list;
	}
	/**
	 * These three flags start false, and no method here reads or sets them apart from their own
	 * accessors.
	 */
	private boolean isOptionModify = false;
	private boolean isBaseInfoModify = false;
	private boolean isCategoryModify = false;
	/**
	 * Both constructors set this to -1 rather than leaving the int default of 0.
	 */
	private int shopSendStatus;
	public boolean isOptionModify() {
		return isOptionModify;
	}
	public void setOptionModify(boolean isOptionModify) {
		this.isOptionModify = isOptionModify;
	}
	public boolean isBaseInfoModify() {
		return isBaseInfoModify;
	}
	public void setBaseInfoModify(boolean isBaseInfoModify) {
		this.isBaseInfoModify = isBaseInfoModify;
	}
	public boolean isCategoryModify() {
		return isCategoryModify;
	}
	public void setCategoryModify(boolean isCategoryModify) {
		this.isCategoryModify = isCategoryModify;
	}
	public int getShopSendStatus() {
		return shopSendStatus;
	}
	public void setShopSendStatus(int shopSendStatus) {
		this.shopSendStatus = shopSendStatus;
	}
	private String shopModifyContent;
	public String getShopModifyContent() {
		return shopModifyContent;
	}
	public void setShopModifyContent(String shopModifyContent) {
		this.shopModifyContent = shopModifyContent;
	}
	

	private String edit_log;
	
	public String getEdit_log() {
		return edit_log;
	}
	
	public void setEdit_log(String edit_log) {
		this.edit_log = edit_log;
	}
	public String getPa() {
		return ""+pa;
	}
	public void setPa(String pa) {
		this.pa = pa;
	}
	/**
	 * setCategorys and setCategoryInfo fill pa_auction with the same cid as es_auction, so the two
	 * getters agree unless a setter later changes one of them.
	 */
	public String getPa_auction() {
		return "" + pa_auction;
	}
	/**
	 * Takes a JSON object with keys "gosi1" to "gosi29". Absent keys, JSON nulls and values whose
	 * text is "null" become "". Only null or the exact empty string falls to the placeholder branch.
	 */
	public void setGosi(String gosi) {
		JsonParser parser = new JsonParser();
		
		try {
			if(gosi != null && !gosi.equals("")) {
				// The cast throws ClassCastException when the text is valid JSON but not an
				// object, such as an array or the literal null. No gosi field has been assigned
				// yet at that point, so the catch below leaves all twenty-nine unchanged.
				JsonObject obj = (JsonObject) parser.parse(gosi);
				// Fields are assigned one at a time in this order: gosi1, gosi10 to gosi19, gosi2,
				// and so on. A JSON null becomes "". If a key holds an object, getAsString throws.
				// Fields before it keep their new values and the rest keep their old ones. Numbers
				// and booleans are kept as their text, so 12 becomes "12".
				gosi1 = obj.get("gosi1") == null || obj.get("gosi1").isJsonNull() ? "" : obj.get("gosi1").getAsString().equals("null") ? "": obj.get("gosi1").getAsString();
				gosi10 = obj.get("gosi10") == null || obj.get("gosi10").isJsonNull() ? "" : obj.get("gosi10").getAsString().equals("null") ? "": obj.get("gosi10").getAsString();
				gosi11 = obj.get("gosi11") == null || obj.get("gosi11").isJsonNull() ? "" : obj.get("gosi11").getAsString().equals("null") ? "": obj.get("gosi11").getAsString();
				gosi12 = obj.get("gosi12") == null || obj.get("gosi12").isJsonNull() ? "" : obj.get("gosi12").getAsString().equals("null") ? "": obj.get("gosi12").getAsString();
				gosi13 = obj.get("gosi13") == null || obj.get("gosi13").isJsonNull() ? "" : obj.get("gosi13").getAsString().equals("null") ? "": obj.get("gosi13").getAsString();
				gosi14 = obj.get("gosi14") == null || obj.get("gosi14").isJsonNull() ? "" : obj.get("gosi14").getAsString().equals("null") ? "": obj.get("gosi14").getAsString();
				gosi15 = obj.get("gosi15") == null || obj.get("gosi15").isJsonNull() ? "" : obj.get("gosi15").getAsString().equals("null") ? "": obj.get("gosi15").getAsString();
				gosi16 = obj.get("gosi16") == null || obj.get("gosi16").isJsonNull() ? "" : obj.get("gosi16").getAsString().equals("null") ? "": obj.get("gosi16").getAsString();
				gosi17 = obj.get("gosi17") == null || obj.get("gosi17").isJsonNull() ? "" : obj.get("gosi17").getAsString().equals("null") ? "": obj.get("gosi17").getAsString();
				gosi18 = obj.get("gosi18") == null || obj.get("gosi18").isJsonNull() ? "" : obj.get("gosi18").getAsString().equals("null") ? "": obj.get("gosi18").getAsString();
				gosi19 = obj.get("gosi19") == null || obj.get("gosi19").isJsonNull() ? "" : obj.get("gosi19").getAsString().equals("null") ? "": obj.get("gosi19").getAsString();
				gosi2 = obj.get("gosi2") == null || obj.get("gosi2").isJsonNull() ? "" : obj.get("gosi2").getAsString().equals("null") ? "": obj.get("gosi2").getAsString();
				gosi20 = obj.get("gosi20") == null || obj.get("gosi20").isJsonNull() ? "" : obj.get("gosi20").getAsString().equals("null") ? "": obj.get("gosi20").getAsString();
				gosi21 = obj.get("gosi21") == null || obj.get("gosi21").isJsonNull() ? "" : obj.get("gosi21").getAsString().equals("null") ? "": obj.get("gosi21").getAsString();
				gosi22 = obj.get("gosi22") == null || obj.get("gosi22").isJsonNull() ? "" : obj.get("gosi22").getAsString().equals("null") ? "": obj.get("gosi22").getAsString();
				gosi23 = obj.get("gosi23") == null || obj.get("gosi23").isJsonNull() ? "" : obj.get("gosi23").getAsString().equals("null") ? "": obj.get("gosi23").getAsString();
				gosi24 = obj.get("gosi24") == null || obj.get("gosi24").isJsonNull() ? "" : obj.get("gosi24").getAsString().equals("null") ? "": obj.get("gosi24").getAsString();
				gosi25 = obj.get("gosi25") == null || obj.get("gosi25").isJsonNull() ? "" : obj.get("gosi25").getAsString().equals("null") ? "": obj.get("gosi25").getAsString();
				gosi26 = obj.get("gosi26") == null || obj.get("gosi26").isJsonNull() ? "" : obj.get("gosi26").getAsString().equals("null") ? "": obj.get("gosi26").getAsString();
				gosi27 = obj.get("gosi27") == null || obj.get("gosi27").isJsonNull() ? "" : obj.get("gosi27").getAsString().equals("null") ? "": obj.get("gosi27").getAsString();
				gosi28 = obj.get("gosi28") == null || obj.get("gosi28").isJsonNull() ? "" : obj.get("gosi28").getAsString().equals("null") ? "": obj.get("gosi28").getAsString();
				gosi29 = obj.get("gosi29") == null || obj.get("gosi29").isJsonNull() ? "" : obj.get("gosi29").getAsString().equals("null") ? "": obj.get("gosi29").getAsString();
				gosi3 = obj.get("gosi3") == null || obj.get("gosi3").isJsonNull() ? "" : obj.get("gosi3").getAsString().equals("null") ? "": obj.get("gosi3").getAsString();
				gosi4 = obj.get("gosi4") == null || obj.get("gosi4").isJsonNull() ? "" : obj.get("gosi4").getAsString().equals("null") ? "": obj.get("gosi4").getAsString();
				gosi5 = obj.get("gosi5") == null || obj.get("gosi5").isJsonNull() ? "" : obj.get("gosi5").getAsString().equals("null") ? "": obj.get("gosi5").getAsString();
				gosi6 = obj.get("gosi6") == null || obj.get("gosi6").isJsonNull() ? "" : obj.get("gosi6").getAsString().equals("null") ? "": obj.get("gosi6").getAsString();
				gosi7 = obj.get("gosi7") == null || obj.get("gosi7").isJsonNull() ? "" : obj.get("gosi7").getAsString().equals("null") ? "": obj.get("gosi7").getAsString();
				gosi8 = obj.get("gosi8") == null || obj.get("gosi8").isJsonNull() ? "" : obj.get("gosi8").getAsString().equals("null") ? "": obj.get("gosi8").getAsString();
				gosi9 = obj.get("gosi9") == null || obj.get("gosi9").isJsonNull() ? "" : obj.get("gosi9").getAsString().equals("null") ? "": obj.get("gosi9").getAsString();
			}else {
				// Each of the twenty-nine fields gets the same fixed placeholder text. A missing
				// input therefore gives a non-empty value in every slot, while a JSON object that
				// lacks keys gives empty strings.
				gosi1= "상세페이지참조";
				gosi10= "상세페이지참조";
				gosi11= "상세페이지참조";
				gosi12= "상세페이지참조";
				gosi13= "상세페이지참조";
				gosi14= "상세페이지참조";
				gosi15= "상세페이지참조";
				gosi16= "상세페이지참조";
				gosi17= "상세페이지참조";
				gosi18= "상세페이지참조";
				gosi19= "상세페이지참조";
				gosi2= "상세페이지참조";
				gosi20= "상세페이지참조";
				gosi21= "상세페이지참조";
				gosi22= "상세페이지참조";
				gosi23= "상세페이지참조";
				gosi24= "상세페이지참조";
				gosi25= "상세페이지참조";
				gosi26= "상세페이지참조";
				gosi27= "상세페이지참조";
				gosi28= "상세페이지참조";
				gosi29= "상세페이지참조";
				gosi3= "상세페이지참조";
				gosi4= "상세페이지참조";
				gosi5= "상세페이지참조";
				gosi6= "상세페이지참조";
				gosi7= "상세페이지참조";
				gosi8= "상세페이지참조";
				gosi9= "상세페이지참조";
			}

		} catch (Exception e) {
			// The method prints the failure, passes an empty string to YDMAStringUtil.Print and
			// then returns normally, so the copy constructor cannot tell a failed parse from a
			// good one.
			e.printStackTrace();
			YDMAStringUtil.Print("");
		}
	}
	/**
	 * Builds img from one of several input shapes. For example, ["a.jpg","b.jpg"] gives
	 * {"a.jpg","b.jpg"}, text that Gson rejects with JsonSyntaxException is kept whole as the only
	 * entry, and null gives {""}.
	 */
	public void setImage(String image) {
		try {
			JsonParser parser = new JsonParser();
			// A null input still yields a one-element array, so getStrImagesList then returns a
			// list of size one holding "" instead of throwing.
			if (image == null) {
				String[] img = { "" };
				this.img = img;
			}else{
				
				try {
					// This check runs before any parsing, so any text that contains "//xn--", even
					// a JSON array, is treated as one address and gets "https:" put in front of
					// the whole string.
					if(!image.contains("//xn--")) {
						// When the text parses to something other than an array, the cast throws
						// ClassCastException. That is not a JsonSyntaxException, so it skips the
						// inner catch and goes to the outer one.
						JsonArray jsonArray = (JsonArray)parser.parse(image);
						String[] img = new String[jsonArray.size()];
						for(int i=0;i<jsonArray.size();i++) {
							img[i] = jsonArray.get(i).getAsString();
						}
						// img is replaced only after every element has been read. If getAsString
						// fails on an element, such as a nested object or a JSON null, the loop
						// stops and the array is not half filled.
						this.img = img;
					}else {
						String[] img = { "https:" + image };
						this.img = img;
					}
				} catch (JsonSyntaxException e) {
					// The raw text is stored unchanged, without the "https:" prefix that the
					// branch above adds.
					String[] img = { image };
					this.img = img;
				}
				
			}
		} catch (Exception e) {
			// The ClassCastException and getAsString failures described above end here. img is not
			// reset, so it keeps its earlier value, which is still null while the copy constructor
			// is running.
			e.printStackTrace();
		}
	}
	
	// Parses a JSON array of {"cid", "shopcd"} items and stores each shop's category id
	public void setCategorys(String category) {
		// The whole input is read into ShopCateItem objects before any field changes. A read
		// failure therefore changes nothing, while a failure inside the loop keeps the updates
		// already made for earlier items.
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Unlike setCategoryInfo, this method does not check for null: category.equals throws
			// NullPointerException, which the catch prints, and every shop field is left
			// unchanged. The copy constructor passes ""+value, so a null from the source arrives
			// as the text "null" and takes the parsing branch.
			if(category.equals("")) {
				this.es_auction = "";
				this.pa_auction = "";
				this.esm_auction = "";
				
				this.es_gmarket = "";
				this.pa_gmarket = "";
				this.esm_gmarket = "";
				
				this.es_interpark = "";
				this.pa_interpark = "";
				
				this.es_storefarm = "";
				this.pa_storefarm = "";
				
				this.es_11st = "";
				this.pa_11st = "";
				
				this.es_coupang = "";
				this.es_wemarket = "";
				this.es_tmon = "";
				this.es_kakao = "";
				this.es_ssg = "";
				this.es_lotteon = "";
				this.es_melchi = "";
				this.es_seventytwo = "";
				this.es_godomall = "";
				this.es_tossShopping = "";
				this.es_alwayz = "";
				this.es_gsshop = "";
			}else {
				// In this branch only shops named in the input are written. Fields for shops
				// missing from the list keep their previous values, so unlike the empty-string
				// case a repeat call does not clear old ids.
				ShopProductDao.ShopCateItem[] shopcateItem = mapper.readValue(category,ShopProductDao.ShopCateItem[].class);
				for(ShopProductDao.ShopCateItem item : shopcateItem ) {
					// A switch on a String throws NullPointerException when getShopcd returns
					// null, which ends the loop at that item. Codes with no case are skipped, and
					// a later item with the same code overwrites an earlier one.
					switch (item.getShopcd()) {
					// The semicolon after this label is an empty statement, so "shop0067" falls
					// through to "shop00671" and both codes fill the same fields; the other paired
					// labels work the same way.
					case "shop0067":;
					case "shop00671":
						this.es_auction = item.getCid();
						this.pa_auction = item.getCid();
						this.esm_auction = item.getEsm_auction();
						break;
					case "shop0068":;
					case "shop00681":
						this.es_gmarket = item.getCid();
						// pa_gmarket gets the name that CaffeineCategoryCache returns. The lookup
						// always uses "shop00681", even for "shop0068" items, while the other pa_
						// fields copy the cid itself.
						String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681",item.getCid());
						this.pa_gmarket = cateName;
						this.esm_gmarket=item.getEsm_gmarket();
						break;
					case "shop0003":;
					case "shop00031":
						this.es_11st = item.getCid();
						this.pa_11st = item.getCid();
						break;
					case "shop0004":
						this.es_interpark = item.getCid();
						this.pa_interpark = item.getCid();
						break;
					case "shop0055":
						this.es_storefarm = item.getCid();
						this.pa_storefarm = item.getCid();
						break;
					case "shop0075":
						this.es_coupang = item.getCid();
						break;
					case "shop0287":
						this.es_wemarket = item.getCid();
						break;
					case "shop0076":
						this.es_tmon = item.getCid();
						break;
					case "shop0273":
						// es_kakao and es_ssg are built with "" in front, so a missing cid is
						// stored as the text "null"; the other es_ fields store a null cid as
						// null.
						this.es_kakao = ""+item.getCid();
						break;
					case "shop0411":
						this.es_ssg = ""+item.getCid();
						break;
					case "shop0372":
						this.es_lotteon = item.getCid();
						break;
					case "shop0106":
						this.es_melchi = item.getCid();
						break;
					case "shop0233":
						this.es_seventytwo = item.getCid();
						break;
					case "shop0211":
						this.es_godomall = item.getCid();
						break;
					case "shop9982":
						this.es_tossShopping = item.getCid();
						break;
					case "shop9984":
						this.es_alwayz = item.getCid();
						break;
					case "shop0007":
						this.es_gsshop = item.getCid();
						break;
					}
				}
			}
		} catch (Exception e) {
			// Every failure ends here with a printed stack trace and nothing is rethrown, so
			// callers get no signal that the shop fields may be partly updated.
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies a source record field by field, mostly as ""+value, so a null from the source becomes
	 * the text "null". Fields this constructor never touches, such as folder, sendstats,
	 * status_nm, edit_log, iname_del, shopModifyContent, class_cd1, class_cd2 and class_cd4, stay
	 * null, unlike after the no-argument constructor.
	 */
	public ProductItemDto(ProductDomeItemDto dto) {
		this.shopSendStatus = -1;
		this.adult = ""+dto.getAdult();
		this.brand = ""+dto.getBrand();
		this.cert = ""+dto.getCert();
		this.cert_no = ""+dto.getCert_no();
		this.cert_type = ""+ dto.getCert_type();
		this.cate_depth = ""+ dto.getCate_dept();
		this.cid = ""+ dto.getEs_code();
		this.content = ""+ dto.getContent();
		// The two delivery amounts go through YDMAStringUtil.convertToInt and back to text.
		// delivery_qty, limit_price, price and price_consumer are only wrapped by String.valueOf,
		// which returns a String argument unchanged, so they keep the source text, "null"
		// included.
		this.delivery_amount = String.valueOf(YDMAStringUtil.convertToInt(""+dto.getDelivery_amount()));
		this.delivery_qty = String.valueOf(""+dto.getDelivery_qty());
		this.delivery_type = ""+ dto.getDelivery_type();
		this.r_delivery_amount = String.valueOf(YDMAStringUtil.convertToInt(""+dto.getR_delivery_amount()));
		this.search = ""+dto.getSearch();
		// getGosi_info is passed without "" in front, so a null value reaches setGosi as null and
		// fills every gosi field with the placeholder instead of going to the parser as "null".
		this.setGosi(dto.getGosi_info());
		this.gosi_code = ""+ dto.getGosi_code();
		this.icode = ""+dto.getIcode();
		this.icountry = ""+ dto.getIcountry();
		this.iname = ""+ dto.getIname();
		this.islimit = ""+ dto.getIslimit();
		this.isreturn = ""+ dto.getIsreturn();
		this.itype = ""+ dto.getItype();
		this.keyword = ""+ dto.getKeyword();
		this.limit_price = String.valueOf(""+ dto.getLimit_price());
		this.maker = ""+ dto.getMaker();
		this.notice = ""+ dto.getNotice();
		this.price = String.valueOf(""+ dto.getPrice());
		this.price_consumer = String.valueOf(""+ dto.getPrice_consumer());
		this.reg_datetime = ""+ dto.getReg_datetime();
		// Both null and the text "null" become "", so select_option and text_option never hold
		// "null", unlike the fields wrapped as ""+value.
		this.select_option = dto.getSelect_option() == null ? "" : dto.getSelect_option().equals("null") ? "" : ""+ dto.getSelect_option();
		this.status = ""+ dto.getStatus();
		this.tax = ""+ dto.getTax();
		this.text_option = dto.getText_option() == null ? "" : dto.getText_option().equals("null") ? "" : ""+ dto.getText_option();
		this.up_datetime = ""+ dto.getUp_datetime();
		this.vender_code = ""+ dto.getVender_code();
		// cid, class_cd3 and es all come from getEs_code, so the three start out equal.
		this.class_cd3 = ""+ dto.getEs_code();
		// The image text is passed as is, so a null source image becomes the one-element array
		// {""}.
		this.setImage(dto.getImg());
		// Shop fields that the list does not name are never assigned in this constructor and stay
		// null. The getters that put "" in front then return "null", while getters such as
		// getEs_lotteon return null.
		this.setCategorys(""+dto.getShop_cid_info());
		// pa is a field of its own, not one of the pa_ shop fields that setCategorys filled just
		// above, so clearing it here does not undo that work.
		this.pa = "";
		this.categ_nm = ""+dto.getCate_fullname();
		this.es = ""+dto.getEs_code();
		this.is_overseas = ""+dto.getIs_overseas();
		this.qty = ""+dto.getQty();
		this.limitQty = ""+dto.getLimitQty();
		this.lowLimitQty = ""+dto.getLowLimitQty();
		this.hongbo = ""+dto.getHongbo();
		this.cost = ""+dto.getCost();
		this.isbn = ""+dto.getIsbn();
		this.moonhwa = ""+dto.getMoonhwa();
		this.err_message = ""+dto.getErr_message();
		this.make_datetime = ""+dto.getMake_datetime();
		this.use_datetime = ""+dto.getUse_datetime();
		this.select_option_name = ""+dto.getSelect_option_name();
		this.select_option_config = ""+dto.getSelect_option_config();
		this.select_option_use = ""+dto.getSelect_option_use();
		this.text_option_name = ""+dto.getText_option_name();
		this.text_option_config = ""+dto.getText_option_config();
		this.model = ""+dto.getModel();
	}

	/**
	 * Sets each listed text field to "" and shopSendStatus to -1, ready for setters to fill in.
	 * Fields not named here, such as img, cate_depth and categ_nm, start as null, so
	 * getStrImagesList throws until setImage or setImg has run.
	 */
	public ProductItemDto() {
		this.search="";
		this.shopSendStatus = -1;
		this.shopModifyContent = "";
		this.adult = "";
		this.brand = "";
		this.cert = "";
		this.cert_no = "";
		this.cert_type = "";
		this.cid = "";
		this.content = "";
		this.delivery_amount = "";
		this.delivery_qty = "";
		this.delivery_type = "";
		this.r_delivery_amount = "";
		this.es_coupang = "";
		this.gosi1 = "";
		this.gosi10 = "";
		this.gosi11 = "";
		this.gosi12 = "";
		this.gosi13 = "";
		this.gosi14 = "";
		this.gosi15 = "";
		this.gosi16 = "";
		this.gosi17 = "";
		this.gosi18 = "";
		this.gosi19 = "";
		this.gosi2 = "";
		this.gosi20 = "";
		this.gosi21 = "";
		this.gosi22 = "";
		this.gosi23 = "";
		this.gosi24 = "";
		this.gosi25 = "";
		this.gosi26 = "";
		this.gosi27 = "";
		this.gosi28 = "";
		this.gosi29 = "";
		this.gosi3 = "";
		this.gosi4 = "";
		this.gosi5 = "";
		this.gosi6 = "";
		this.gosi7 = "";
		this.gosi8 = "";
		this.gosi9 = "";
		this.gosi_code = "";
		this.icode = "";
		this.icountry = "";
		this.iname = "";
		this.islimit = "";
		this.isreturn = "";
		this.itype = "";
		this.keyword = "";
		this.limit_price = "";
		this.maker = "";
		this.notice = "";
		this.price = "";
		this.price_consumer = "";
		this.reg_datetime = "";
		this.select_option = "";
		this.status = "";
		this.tax = "";
		this.text_option = "";
		this.up_datetime = "";
		this.vender_code = "";
		this.class_cd1="";
		this.class_cd2="";
		this.class_cd3="";
		this.class_cd4="";
		this.is_overseas="";
		this.iname_del="";
		this.pa="";
		this.pa_auction="";
		this.pa_gmarket="";
		this.pa_11st="";
		this.pa_interpark="";
		this.pa_storefarm="";
		this.es="";
		this.es_auction="";
		this.es_gmarket="";
		this.es_11st="";
		this.es_interpark="";
		this.es_storefarm="";
		this.edit_log="";
		this.esm_auction="";
		this.esm_gmarket="";
		this.es_wemarket = "";
		this.es_tmon = "";
		this.es_kakao = "";
		this.es_ssg = "";
		this.es_lotteon = "";
		this.es_melchi = "";
		this.es_seventytwo = "";
		this.es_tossShopping = "";
		this.es_alwayz = "";
		this.es_gsshop = "";
		this.qty = "";
		this.limitQty = "";
		this.lowLimitQty = "";
		this.hongbo = "";
		this.cost = "";
		this.isbn = "";
		this.moonhwa = "";
		this.err_message = "";
		this.folder = "";
		this.make_datetime = "";
		this.use_datetime = "";
		this.select_option_name = "";
		this.select_option_config = "";
		this.select_option_use = "";
		this.text_option_name = "";
		this.text_option_config = "";
		this.sendstats = "";
		this.status_nm = "";
		this.model = "";
		
	}
	public void setPa_auction(String pa_auction) {
		this.pa_auction = pa_auction;
	}
	public String getPa_gmarket() {
		return "" +pa_gmarket;
	}
	public void setPa_gmarket(String pa_gmarket) {
		this.pa_gmarket = pa_gmarket;
	}
	public String getPa_11st() {
		return ""+pa_11st;
	}
	public void setPa_11st(String pa_11st) {
		this.pa_11st = pa_11st;
	}
	public String getPa_interpark() {
		return ""+pa_interpark;
	}
	public void setPa_interpark(String pa_interpark) {
		this.pa_interpark = pa_interpark;
	}
	public String getPa_storefarm() {
		return ""+pa_storefarm;
	}
	public void setPa_storefarm(String pa_storefarm) {
		this.pa_storefarm = pa_storefarm;
	}
	public String getEs() {
		return ""+es;
	}
	public void setEs(String es) {
		this.es = es;
	}
	public String getEs_auction() {
		return ""+es_auction;
	}
	public void setEs_auction(String es_auction) {
		this.es_auction = es_auction;
	}
	public String getEs_gmarket() {
		return ""+es_gmarket;
	}
	public void setEs_gmarket(String es_gmarket) {
		this.es_gmarket = es_gmarket;
	}
	public String getEs_11st() {
		return ""+es_11st;
	}
	public void setEs_11st(String es_11st) {
		this.es_11st = es_11st;
	}
	public String getEs_interpark() {
		return ""+es_interpark;
	}
	public void setEs_interpark(String es_interpark) {
		this.es_interpark = es_interpark;
	}
	public String getEs_storefarm() {
		return ""+es_storefarm;
	}
	public void setEs_storefarm(String es_storefarm) {
		this.es_storefarm = es_storefarm;
	}
	public String getIname_del() {
		return iname_del;
	}
	public void setIname_del(String iname_del) {
		this.iname_del = iname_del;
	}
	public String getAdult() {
		return adult;
	}
	public String getIs_overseas() {
		return is_overseas;
	}
	public void setIs_overseas(String is_overseas) {
		this.is_overseas = is_overseas;
	}
	public void setAdult(String adult) {
		this.adult = adult;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getCert() {
		return cert;
	}
	public void setCert(String cert) {
		this.cert = cert;
	}
	public String getCert_no() {
		return cert_no;
	}
	public void setCert_no(String cert_no) {
		this.cert_no = cert_no;
	}
	public String getCert_type() {
		return cert_type;
	}
	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}
	/**
	 * The "" in front returns the text "null" for a null cid, while most neighbouring getters
	 * return their field unchanged.
	 */
	public String getCid() {
		return ""+cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDelivery_amount() {
		return delivery_amount;
	}
	public void setDelivery_amount(String delivery_amount) {
		this.delivery_amount = delivery_amount;
	}
	public String getDelivery_qty() {
		return delivery_qty;
	}
	public void setDelivery_qty(String delivery_qty) {
		this.delivery_qty = delivery_qty;
	}
	public String getDelivery_type() {
		return delivery_type;
	}
	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}
	public String getEs_coupang() {
		return ""+es_coupang;
	}
	public void setEs_coupang(String es_coupang) {
		this.es_coupang = es_coupang;
	}
	public String getGosi1() {
		return gosi1;
	}
	public void setGosi1(String gosi1) {
		this.gosi1 = gosi1;
	}
	public String getGosi10() {
		return gosi10;
	}
	public void setGosi10(String gosi10) {
		this.gosi10 = gosi10;
	}
	public String getGosi11() {
		return gosi11;
	}
	public void setGosi11(String gosi11) {
		this.gosi11 = gosi11;
	}
	public String getGosi12() {
		return gosi12;
	}
	public void setGosi12(String gosi12) {
		this.gosi12 = gosi12;
	}
	public String getGosi13() {
		return gosi13;
	}
	public void setGosi13(String gosi13) {
		this.gosi13 = gosi13;
	}
	public String getGosi14() {
		return gosi14;
	}
	public void setGosi14(String gosi14) {
		this.gosi14 = gosi14;
	}
	public String getGosi15() {
		return gosi15;
	}
	public void setGosi15(String gosi15) {
		this.gosi15 = gosi15;
	}
	public String getGosi16() {
		return gosi16;
	}
	public void setGosi16(String gosi16) {
		this.gosi16 = gosi16;
	}
	public String getGosi17() {
		return gosi17;
	}
	public void setGosi17(String gosi17) {
		this.gosi17 = gosi17;
	}
	public String getGosi18() {
		return gosi18;
	}
	public void setGosi18(String gosi18) {
		this.gosi18 = gosi18;
	}
	public String getGosi19() {
		return gosi19;
	}
	public void setGosi19(String gosi19) {
		this.gosi19 = gosi19;
	}
	public String getGosi2() {
		return gosi2;
	}
	public void setGosi2(String gosi2) {
		this.gosi2 = gosi2;
	}
	public String getGosi20() {
		return gosi20;
	}
	public void setGosi20(String gosi20) {
		this.gosi20 = gosi20;
	}
	public String getGosi21() {
		return gosi21;
	}
	public void setGosi21(String gosi21) {
		this.gosi21 = gosi21;
	}
	public String getGosi22() {
		return gosi22;
	}
	public void setGosi22(String gosi22) {
		this.gosi22 = gosi22;
	}
	public String getGosi23() {
		return gosi23;
	}
	public void setGosi23(String gosi23) {
		this.gosi23 = gosi23;
	}
	public String getGosi24() {
		return gosi24;
	}
	public void setGosi24(String gosi24) {
		this.gosi24 = gosi24;
	}
	public String getGosi25() {
		return gosi25;
	}
	public void setGosi25(String gosi25) {
		this.gosi25 = gosi25;
	}
	public String getGosi26() {
		return gosi26;
	}
	public void setGosi26(String gosi26) {
		this.gosi26 = gosi26;
	}
	public String getGosi27() {
		return gosi27;
	}
	public void setGosi27(String gosi27) {
		this.gosi27 = gosi27;
	}
	public String getGosi28() {
		return gosi28;
	}
	public void setGosi28(String gosi28) {
		this.gosi28 = gosi28;
	}
	public String getGosi29() {
		return gosi29;
	}
	public void setGosi29(String gosi29) {
		this.gosi29 = gosi29;
	}
	public String getGosi3() {
		return gosi3;
	}
	public void setGosi3(String gosi3) {
		this.gosi3 = gosi3;
	}
	public String getGosi4() {
		return gosi4;
	}
	public void setGosi4(String gosi4) {
		this.gosi4 = gosi4;
	}
	public String getGosi5() {
		return gosi5;
	}
	public void setGosi5(String gosi5) {
		this.gosi5 = gosi5;
	}
	public String getGosi6() {
		return gosi6;
	}
	public void setGosi6(String gosi6) {
		this.gosi6 = gosi6;
	}
	public String getGosi7() {
		return gosi7;
	}
	public void setGosi7(String gosi7) {
		this.gosi7 = gosi7;
	}
	public String getGosi8() {
		return gosi8;
	}
	public void setGosi8(String gosi8) {
		this.gosi8 = gosi8;
	}
	public String getGosi9() {
		return gosi9;
	}
	public void setGosi9(String gosi9) {
		this.gosi9 = gosi9;
	}
	public String getGosi_code() {
		return gosi_code;
	}
	/**
	 * A null argument is stored as the text "null", unlike most setters here, which store the
	 * argument as given.
	 */
	public void setGosi_code(String gosi_code) {
		this.gosi_code = ""+gosi_code;
	}
	public String getIcode() {
		return icode;
	}
	public void setIcode(String icode) {
		this.icode = icode;
	}
	public String getIcountry() {
		return icountry;
	}
	public void setIcountry(String icountry) {
		this.icountry = icountry;
	}
	/**
	 * Returns the internal array itself, not a copy, so writes through it change this object and
	 * any clone that shares the array.
	 */
	public String[] getImg() {
		return img;
	}
	/**
	 * Keeps a reference to the caller's array, so later changes to that array show through getImg
	 * and getStrImagesList.
	 */
	public void setImg(String[] img) {
		this.img = img;
	}
	public String getIname() {
		return iname;
	}
	public void setIname(String iname) {
		this.iname = iname;
	}
	public String getIslimit() {
		return islimit;
	}
	public void setIslimit(String islimit) {
		this.islimit = islimit;
	}
	public String getIsreturn() {
		return isreturn;
	}
	public void setIsreturn(String isreturn) {
		this.isreturn = isreturn;
	}
	public String getItype() {
		return itype;
	}
	public void setItype(String itype) {
		this.itype = itype;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getLimit_price() {
		return limit_price;
	}
	public void setLimit_price(String limit_price) {
		this.limit_price = limit_price;
	}
	public String getMaker() {
		return maker;
	}
	public void setMaker(String maker) {
		this.maker = maker;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice_consumer() {
		return price_consumer;
	}
	public void setPrice_consumer(String price_consumer) {
		this.price_consumer = price_consumer;
	}
	public String getReg_datetime() {
		return reg_datetime;
	}
	public void setReg_datetime(String reg_datetime) {
		this.reg_datetime = reg_datetime;
	}
	public String getSelect_option() {
		return select_option;
	}
	public void setSelect_option(String select_option) {
		this.select_option = select_option;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getText_option() {
		return text_option;
	}
	public void setText_option(String text_option) {
		this.text_option = text_option;
	}
	public String getUp_datetime() {
		return up_datetime;
	}
	public void setUp_datetime(String up_datetime) {
		this.up_datetime = up_datetime;
	}
	public String getVender_code() {
		return vender_code;
	}
	public void setVender_code(String vender_code) {
		this.vender_code = vender_code;
	}
	public String getClass_cd1() {
		return class_cd1;
	}
	public void setClass_cd1(String class_cd1) {
		this.class_cd1 = class_cd1;
	}
	public String getClass_cd2() {
		return class_cd2;
	}
	public void setClass_cd2(String class_cd2) {
		this.class_cd2 = class_cd2;
	}
	public String getClass_cd3() {
		return class_cd3;
	}
	public void setClass_cd3(String class_cd3) {
		this.class_cd3 = class_cd3;
	}
	public String getClass_cd4() {
		return class_cd4;
	}
	public void setClass_cd4(String class_cd4) {
		this.class_cd4 = class_cd4;
	}
	
	/**
	 * These per-shop fields are declared after the methods that use them, which Java allows.
	 * setCategorys and setCategoryInfo fill them from shop data, and their setters also assign
	 * them one at a time.
	 */
	private String es_tmon;
	private String es_wemarket;
	private String esm_auction;
	private String esm_gmarket;
	private String pa_gmarket;
	private String pa_11st;
	private String pa_interpark;
	private String pa_storefarm;
	private String es;
	private String es_auction;
	private String es_gmarket;
	private String es_11st;
	private String es_interpark;
	private String es_storefarm;
	
	public String getEs_tmon() {
		return ""+es_tmon;
	}
	public void setEs_tmon(String es_tmon) {
		this.es_tmon = es_tmon;
	}
	public String getEs_wemarket() {
		return ""+es_wemarket;
	}
	public void setEs_wemarket(String es_wemarket) {
		this.es_wemarket = es_wemarket;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	
	private String es_kakao;
	
	private String es_ssg;
	private String es_lotteon;
	private String es_melchi;
	private String es_seventytwo;
	private String es_godomall;
	/**
	 * Unlike getEs_kakao and getEs_ssg, these getters return the field as stored, so a null comes
	 * back as null.
	 */
	public String getEs_lotteon() {
		return es_lotteon;
	}
	public void setEs_lotteon(String es_lotteon) {
		this.es_lotteon = es_lotteon;
	}
	public String getEs_melchi() {
		return es_melchi;
	}
	public void setEs_melchi(String es_melchi) {
		this.es_melchi = es_melchi;
	}
	public String getEs_seventytwo() {
		return es_seventytwo;
	}
	public void setEs_seventytwo(String es_seventytwo) {
		this.es_seventytwo = es_seventytwo;
	}
	public String getEs_godomall() {
		return es_godomall;
	}
	public void setEs_godomall(String es_godomall) {
		this.es_godomall = es_godomall;
	}

	private String es_tossShopping;
	private String es_alwayz;
	private String es_gsshop;
	public String getEs_tossShopping() {
		return es_tossShopping;
	}
	public void setEs_tossShopping(String es_tossShopping) {
		this.es_tossShopping = es_tossShopping;
	}
	public String getEs_alwayz() {
		return es_alwayz;
	}
	public void setEs_alwayz(String es_alwayz) {
		this.es_alwayz = es_alwayz;
	}
	public String getEs_gsshop() {
		return es_gsshop;
	}
	public void setEs_gsshop(String es_gsshop) {
		this.es_gsshop = es_gsshop;
	}

	/**
	 * Check state of the row in the product update list.
	 */
	private boolean select_checkBox;
	public boolean isSelect_checkBox() {
		return select_checkBox;
	}
	public void setSelect_checkBox(boolean select_checkBox) {
		this.select_checkBox = select_checkBox;
	}
	
	/**
	 * Performs the same shop mapping as setCategorys, with the same codes filling the same fields,
	 * but with two differences. A null argument is treated like the empty string and clears the
	 * shop fields, and the input is read as a List through a TypeReference instead of as an array.
	 */
	public void setCategoryInfo(String SHOPCATE) {
		ObjectMapper mapper = new ObjectMapper();
		try {
			if(SHOPCATE == null || SHOPCATE.isEmpty()) {
				this.es_auction = "";
				this.pa_auction = "";
				this.esm_auction = "";
				
				this.es_gmarket = "";
				this.pa_gmarket = "";
				this.esm_gmarket = "";
				
				this.es_interpark = "";
				this.pa_interpark = "";
				
				this.es_storefarm = "";
				this.pa_storefarm = "";
				
				this.es_11st = "";
				this.pa_11st = "";
				
				this.es_coupang = "";
				this.es_wemarket = "";
				this.es_tmon = "";
				this.es_kakao = "";
				this.es_ssg = "";
				this.es_lotteon = "";
				this.es_melchi = "";
				this.es_seventytwo = "";
				this.es_godomall = "";
				this.es_tossShopping = "";
				this.es_alwayz = "";
				this.es_gsshop = "";
			}else {
				// If Jackson cannot read the text, the loop never runs and every shop field keeps
				// its previous value.
				List<ShopProductDao.ShopCateItem> mapItem = mapper.readValue(SHOPCATE, new TypeReference<List<ShopProductDao.ShopCateItem>>(){});
				for(ShopProductDao.ShopCateItem item : mapItem) {
					switch (item.getShopcd()) {
					case "shop0067":;
					case "shop00671":
						this.es_auction = item.getCid();
						this.pa_auction = item.getCid();
						this.esm_auction = item.getEsm_auction();
						break;
					case "shop0068":;
					case "shop00681":
						this.es_gmarket = item.getCid();
						// The same cache lookup as in setCategorys, keyed by "shop00681" for both
						// codes in this pair.
						String cateName = CaffeineCategoryCache.getInstance().getCategoryName("shop00681",item.getCid());
						this.pa_gmarket = cateName;
						this.esm_gmarket=item.getEsm_gmarket();
						break;
					case "shop0003":;
					case "shop00031":
						this.es_11st = item.getCid();
						this.pa_11st = item.getCid();
						break;
					case "shop0004":
						this.es_interpark = item.getCid();
						this.pa_interpark = item.getCid();
						break;
					case "shop0055":
						this.es_storefarm = item.getCid();
						this.pa_storefarm = item.getCid();
						break;
					case "shop0075":
						this.es_coupang = item.getCid();
						break;
					case "shop0287":
						this.es_wemarket = item.getCid();
						break;
					case "shop0076":
						this.es_tmon = item.getCid();
						break;
					case "shop0273":
						this.es_kakao = ""+item.getCid();
						break;
					case "shop0411":
						this.es_ssg = ""+item.getCid();
						break;
					case "shop0372":
						this.es_lotteon = item.getCid();
						break;
					case "shop0106":
						this.es_melchi = item.getCid();
						break;
					case "shop0233":
						this.es_seventytwo = item.getCid();
						break;
					case "shop0211":
						this.es_godomall = item.getCid();
						break;
					case "shop9982":
						this.es_tossShopping = item.getCid();
						break;
					case "shop9984":
						this.es_alwayz = item.getCid();
						break;
					case "shop0007":
						this.es_gsshop = item.getCid();
						break;
					// Unknown codes are ignored, just as in setCategorys, which has no default
					// label but behaves the same.
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			// Errors, including a null shop code reaching the switch, stop processing at that
			// item. They are only printed, and updates from earlier items remain.
			e.printStackTrace();
		}
	}
	

	/**
	 * Object.clone copies the fields one by one. The strings are immutable, but the img array is
	 * shared, so changing an element through one copy changes the other as well.
	 */
	@Override
	public ProductItemDto clone() throws CloneNotSupportedException  {
		return (ProductItemDto) super.clone();
	}
	
}
