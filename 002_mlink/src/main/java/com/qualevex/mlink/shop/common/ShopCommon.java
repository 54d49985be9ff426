/*
 * Static lookups and helpers shared by the shop screens and senders. Shop codes are resolved
 * against fixed tables filled once in static initializers: names, supplier code prefixes, and
 * public and edit page templates whose single %s takes the product number. Most lookups lower-case
 * the code first, while the switch and equals checks on specific codes match it exactly. The two
 * database lookups use the pooled connection and swallow errors, returning the id or a partial
 * list. The image helpers form a pipeline: readImage fetches an address or opens a local file, fit
 * or toRgb put it on a white RGB canvas, write saves JPEG files under the folder from getImgPath,
 * and uploadImageToServer sends a saved file away, while the convertToSWT methods turn images into
 * SWT data for display.
 */
package com.qualevex.mlink.shop.common;

import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.ImageUpload.CloudinaryUploadService;
import com.qualevex.mlink.shop.ImageUpload.FtpUploadService;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/**
 * Shared helpers of the shop part: shop names and codes, product and edit page addresses, product
 * name keywords, paging, JSON null handling, common codes, and the local product image files
 * (download, resize, SWT conversion, upload to the image server).
 */
public class ShopCommon {

	/**
	 * Only static members; the private constructor keeps the class from being instantiated.
	 */
	private ShopCommon() {
	}

	// ======================================================================================
	// shop names and codes
	// ======================================================================================

	private static final Map<String, String> SHOP_NAMES = new LinkedHashMap<>();
	/**
	 * Like SHOP_NAMES, a LinkedHashMap, because getShopCd returns the first code in insertion
	 * order whose name matches.
	 */
	private static final Map<String, String> DOME_NAMES = new LinkedHashMap<>();
	/**
	 * Only read by key, so order does not matter here; keys are supplier codes, values the prefix
	 * that getProductID strips.
	 */
	private static final Map<String, String> DOME_DIVISION = new HashMap<>();

	static {
		// All keys are lower case and every lookup lower-cases its argument, so a key added here
		// in upper case would never be found.
		SHOP_NAMES.put("shop0003", "11번가");
		SHOP_NAMES.put("shop00031", "11번가 2.0");
		SHOP_NAMES.put("shop0004", "인터파크");
		SHOP_NAMES.put("shop0007", "GS샵");
		// shop0041 and shop0057 share one name; getShopCd maps that name back to shop0041, the
		// earlier entry.
		SHOP_NAMES.put("shop0041", "네이버페이");
		SHOP_NAMES.put("shop0055", "스마트스토어");
		SHOP_NAMES.put("shop0057", "네이버페이");
		SHOP_NAMES.put("shop0067", "옥션");
		SHOP_NAMES.put("shop00671", "옥션 2.0");
		SHOP_NAMES.put("shop0068", "G마켓");
		SHOP_NAMES.put("shop00681", "G마켓 2.0");
		SHOP_NAMES.put("shop0075", "쿠팡");
		SHOP_NAMES.put("shop0076", "티몬");
		SHOP_NAMES.put("shop0106", "멸치쇼핑");
		SHOP_NAMES.put("shop0110", "카페24");
		// The same name is used by supplier shop0120 below; because SHOP_NAMES is searched first,
		// getShopCd returns shop0119 for it.
		SHOP_NAMES.put("shop0119", "오너클랜");
		SHOP_NAMES.put("shop0211", "고도몰");
		SHOP_NAMES.put("shop0233", "72타임");
		SHOP_NAMES.put("shop0273", "카카오스토어");
		SHOP_NAMES.put("shop0287", "위메프");
		SHOP_NAMES.put("shop0372", "롯데ON");
		SHOP_NAMES.put("shop0411", "SSG닷컴");
		SHOP_NAMES.put("shop9982", "토스쇼핑");
		SHOP_NAMES.put("shop9984", "올웨이즈");
		SHOP_NAMES.put("shop9999", "후이즈");

		// Supplier codes, searched by getShoppingMallName only after SHOP_NAMES misses.
		DOME_NAMES.put("shop0000", "자체몰");
		DOME_NAMES.put("shop0120", "오너클랜");
		DOME_NAMES.put("shop0203", "도매창고");
		DOME_NAMES.put("shop0283", "도매의신");
		DOME_NAMES.put("shop0284", "도매의신2");
		DOME_NAMES.put("shop0286", "펀앤쇼핑");
		DOME_NAMES.put("shop0316", "투비즈온");
		DOME_NAMES.put("shop0319", "도매매");
		DOME_NAMES.put("shop5001", "허브셀러");
		DOME_NAMES.put("shop7777", "셀몰");
		DOME_NAMES.put("shop9985", "도매마트");
		DOME_NAMES.put("shop9986", "룸앤오피스");
		DOME_NAMES.put("shop9987", "온미");
		DOME_NAMES.put("shop9988", "지에이글로벌");
		DOME_NAMES.put("shop9989", "셀러프렌드");
		DOME_NAMES.put("shop9990", "필우커머스");
		DOME_NAMES.put("shop9991", "도매아토즈");
		DOME_NAMES.put("shop9992", "더블유트레이딩");
		DOME_NAMES.put("shop9994", "쓰리엠알오");
		DOME_NAMES.put("shop9995", "젠트레이드");
		DOME_NAMES.put("shop9996", "온채널");
		DOME_NAMES.put("shop9997", "이셀러스");

		// product code prefix ("code division") of the goods received from each supplier
		DOME_DIVISION.put("shop0120", "W");
		// Two codes can share a prefix: shop0283 and shop0284 both strip TS.
		DOME_DIVISION.put("shop0283", "TS");
		DOME_DIVISION.put("shop0284", "TS");
		DOME_DIVISION.put("shop0286", "F");
		DOME_DIVISION.put("shop0316", "DS");
		DOME_DIVISION.put("shop5001", "HS");
		DOME_DIVISION.put("shop9996", "CH");
		DOME_DIVISION.put("shop0203", "OH");
		DOME_DIVISION.put("shop0319", "DMM");
		DOME_DIVISION.put("shop9994", "3MRO");
		DOME_DIVISION.put("shop9995", "ZEN");
	}

	/** Name of a market or supplier code; "" when unknown. */
	public static String getShoppingMallName(String shopcd) {
		if (shopcd == null)
			return "";
		// Lower-casing lets "SHOP0003" and "shop0003" find the same entry.
		String key = shopcd.toLowerCase();
		if (SHOP_NAMES.containsKey(key))
			return SHOP_NAMES.get(key);
		if (DOME_NAMES.containsKey(key))
			return DOME_NAMES.get(key);
		return "";
	}

	/** Name of a supplier (wholesale) code; "" when unknown. */
	public static String getDomeMallName(String shopcd) {
		if (shopcd == null)
			return "";
		// Unlike getShoppingMallName, market codes give "" here because only DOME_NAMES is
		// consulted.
		String name = DOME_NAMES.get(shopcd.toLowerCase());
		return name == null ? "" : name;
	}

	/** Code of a market or supplier name (the reverse of getShoppingMallName); "" when unknown. */
	public static String getShopCd(String shopnm) {
		if (shopnm == null)
			return "";
		// Only surrounding spaces are ignored; the match is otherwise exact and case-sensitive,
		// and market names are tried before supplier names.
		String name = shopnm.trim();
		for (Map.Entry<String, String> e : SHOP_NAMES.entrySet())
			if (e.getValue().equals(name))
				return e.getKey();
		for (Map.Entry<String, String> e : DOME_NAMES.entrySet())
			if (e.getValue().equals(name))
				return e.getKey();
		return "";
	}

	/** Product code prefix of a supplier's goods (e.g. "F" for 펀앤쇼핑); "" for other codes. */
	public static String findDome(String shopcd) {
		if (shopcd == null)
			return "";
		// Unlisted codes, including all the markets, give "", which makes getProductID return the
		// code untouched.
		String div = DOME_DIVISION.get(shopcd.toLowerCase());
		return div == null ? "" : div;
	}

	/** The supplier's own product id of an internal product code: the code without its prefix. */
	public static String getProductID(String shopcd, String code) {
		// A null code gives ""; a null shopcd yields no prefix, so the code comes back whole.
		if (code == null)
			return "";
		String div = findDome(shopcd);
		// Stripped only when the prefix is known and actually leads the code: shop0286 with
		// "F12345" gives "12345", while "X12345", or any code of a market, comes back unchanged.
		if (!div.isEmpty() && code.startsWith(div))
			return code.substring(div.length());
		return code;
	}

	/** Name of a scheduler search field. */
	public static String findSearchGubun(String gubun) {
		if (gubun == null)
			return "";
		// Matched case-sensitively after trimming; unlisted values give "".
		switch (gubun.trim()) {
		case "COMPAYNY_GOODS_CD":
			return "상품코드";
		case "GOODS_NM":
			return "상품명칭";
		case "PARTNER_ID":
			return "업체코드";
		case "GOODS_SEARCH":
			return "키워드";
		case "STATUS":
			return "상태코드";
		case "SHOPMODIFYCONTENT":
			return "수정내용";
		default:
			return "";
		}
	}

	/** Name of a category id (table category); the id itself when it is not found. */
	public static String findCateName(String category) {
		if (category == null || category.isEmpty())
			return "";
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			// A pooled connection; freeConnection in the finally block hands it back on every
			// path, including the early return inside the try.
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement("SELECT NAME FROM category WHERE ID = ? LIMIT 1");
			pstmt.setString(1, category);
			rs = pstmt.executeQuery();
			// A row whose NAME is null is treated like a missing row, so the caller falls through
			// to the id.
			if (rs.next() && rs.getString(1) != null)
				return rs.getString(1);
		} catch (Exception e) {
			// Errors are only printed; the caller still receives the id itself and cannot tell a
			// failure from a missing row.
			YDMAStringUtil.Print(e.getMessage());
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return category;
	}

	/** Weekday name of a schedule day, 1 = 일 ... 7 = 토 (Calendar numbering). */
	public static String getDayString(String day) {
		if (day == null)
			return "";
		// Trimmed and upper-cased first, so "mon " and "2" both give 월; anything else, e.g. "8",
		// is returned as passed, untrimmed.
		switch (day.trim().toUpperCase()) {
		case "1":
		case "SUN":
			return "일";
		case "2":
		case "MON":
			return "월";
		case "3":
		case "TUE":
			return "화";
		case "4":
		case "WED":
			return "수";
		case "5":
		case "THU":
			return "목";
		case "6":
		case "FRI":
			return "금";
		case "7":
		case "SAT":
			return "토";
		default:
			return day;
		}
	}

	/**
	 * Codes and names of a common code group (table com_code_detail, used rows only), e.g.
	 * PRODUCT_SHOP (the connected markets) or PRODUCT_SEND (product send states).
	 */
	public static List<CodeItem> getCommonCodeList(String group) {
		List<CodeItem> list = new ArrayList<>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			pstmt = conn.prepareStatement(
					"SELECT CODE, NAME FROM com_code_detail WHERE CODE_MNG = ? AND (USE_YN IS NULL OR USE_YN = 'Y') ORDER BY CODE");
			pstmt.setString(1, group);
			rs = pstmt.executeQuery();
			while (rs.next())
				list.add(new CodeItem(rs.getString("CODE"), rs.getString("NAME")));
		} catch (Exception e) {
			// Nothing is thrown: on an error the rows read so far stay in the list and the rest
			// are lost.
			YDMAStringUtil.Print(e.getMessage());
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
		return list;
	}

	// ======================================================================================
	// product pages
	// ======================================================================================

	private static final Map<String, String> PRODUCT_URL = new HashMap<>();
	/**
	 * Codes shop0110 and shop0211 are not in this map; ProductEditUrl builds their pages from the
	 * mall id before it looks here.
	 */
	private static final Map<String, String> EDIT_URL = new HashMap<>();

	static {
		// Each template holds exactly one %s for the product number; a second placeholder would
		// make String.format throw for want of an argument.
		PRODUCT_URL.put("shop0003", "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");
		PRODUCT_URL.put("shop00031", "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");
		PRODUCT_URL.put("shop0004", "http://shopping.interpark.com/product/productInfo.do?prdNo=%s");
		PRODUCT_URL.put("shop0007", "https://www.gsshop.com/prd/prd.gs?prdid=%s");
		PRODUCT_URL.put("shop0055", "https://smartstore.naver.com/main/products/%s");
		PRODUCT_URL.put("shop0067", "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");
		PRODUCT_URL.put("shop00671", "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");
		PRODUCT_URL.put("shop0068", "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");
		PRODUCT_URL.put("shop00681", "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");
		PRODUCT_URL.put("shop0075", "https://www.coupang.com/vp/products/%s");
		PRODUCT_URL.put("shop0076", "http://www.tmon.co.kr/deal/%s");
		PRODUCT_URL.put("shop0106", "http://www.smelchi.com/product/detail?productCd=%s");
		PRODUCT_URL.put("shop0120", "https://ownerclan.com/V2/product/view.php?selfcode=%s");
		PRODUCT_URL.put("shop0203", "http://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s");
		PRODUCT_URL.put("shop0233", "https://www.72time.kr/goods/content.asp?guid=%s");
		PRODUCT_URL.put("shop0283", "https://www.domesin.com/shop.html?p=view.html&iid=%s");
		PRODUCT_URL.put("shop0284", "https://www.domesin.com/shop.html?p=view.html&iid=%s");
		PRODUCT_URL.put("shop0286", "http://b2b.funn.co.kr/goods/content.asp?guid=%s");
		PRODUCT_URL.put("shop0287", "https://front.wemakeprice.com/product/%s");
		PRODUCT_URL.put("shop0316", "http://www.tobizon.co.kr/mall/goods/goods_view.php?goodscd=%s");
		PRODUCT_URL.put("shop0319", "http://domeme.domeggook.com/%s");
		PRODUCT_URL.put("shop0372", "https://www.lotteon.com/p/product/%s");
		PRODUCT_URL.put("shop0411", "http://emart.ssg.com/item/itemView.ssg?itemId=%s");
		PRODUCT_URL.put("shop5001", "http://www.hubseller.co.kr/?menuType=product&mode=view&prodCode=%s");
		PRODUCT_URL.put("shop7777", "https://sellmall.co.kr/product/productView.php?proSeq=%s");
		PRODUCT_URL.put("shop9985", "https://www.domaemart.com/shop/item.php?it_id=%s");
		PRODUCT_URL.put("shop9987", "https://onnme.com/product/detail.html?product_no=%s");
		PRODUCT_URL.put("shop9989", "https://www.sellerfriend.co.kr/goods/goods_view.php?goodsNo=%s");
		PRODUCT_URL.put("shop9990", "https://www.feelwoo.com/goods/goods_view.php?goodsNo=%s");
		PRODUCT_URL.put("shop9991", "https://www.domeatoz.com/product/%s");
		PRODUCT_URL.put("shop9992", "http://w-trading.co.kr/item/view.php?num=%s");
		PRODUCT_URL.put("shop9994", "https://www.3mro.co.kr/shop/goods/goods_view.php?goodsno=%s");
		PRODUCT_URL.put("shop9995", "https://www.zentrade.co.kr/shop/goods/goods_view.php?goodsno=%s");
		PRODUCT_URL.put("shop9996", "https://www.onch3.co.kr/onch_view.html?num=%s");
		PRODUCT_URL.put("shop9982", "https://shopping.toss.im/product/%s");
		PRODUCT_URL.put("shop9984", "https://alwayzweb.ilevit.com/?alwayzItemId=%s");
		PRODUCT_URL.put("shop9999", "http://www.shop-sample.example/src/products/products_detail.php?product_mst_id=%s");

		EDIT_URL.put("shop0003", "https://soffice.11st.co.kr/marketing/product/ProductModifyAction.tmall?method=getProductModifyForm&prdNo=%s");
		EDIT_URL.put("shop00031", "https://soffice.11st.co.kr/marketing/product/ProductModifyAction.tmall?method=getProductModifyForm&prdNo=%s");
		EDIT_URL.put("shop0004", "https://seller.interpark.com/views/products/regist?prdNo=%s");
		EDIT_URL.put("shop0007", "https://withgs.gsshop.com/prd/prdReg_M?prdCd=%s");
		EDIT_URL.put("shop0055", "https://sell.smartstore.naver.com/#/products/edit/%s");
		EDIT_URL.put("shop0067", "https://item.esmplus.com/goods/edit/%s");
		EDIT_URL.put("shop0068", "https://item.esmplus.com/goods/edit/%s");
		EDIT_URL.put("shop00671", "https://item.esmplus.com/goods/edit/%s");
		EDIT_URL.put("shop00681", "https://item.esmplus.com/goods/edit/%s");
		EDIT_URL.put("shop0075", "https://wing.coupang.com/vendor-inventory/formV2?sellerProductId=%s");
		EDIT_URL.put("shop0076", "https://spc-om.tmon.co.kr/deals/%s");
		EDIT_URL.put("shop0106", "https://scm.smelchi.com/product/register/modify?productCd=%s");
		EDIT_URL.put("shop0233", "https://seller.72time.kr/mallinmall/goods/goods_modify.asp?guid=%s");
		EDIT_URL.put("shop0273", "https://store-buy-sell.kakao.com/product/modify?productId=%s");
		EDIT_URL.put("shop0287", "https://wpartner.wemakeprice.com/product/prodSet?prodNo=%s");
		EDIT_URL.put("shop0372", "https://store.lotteon.com/?spdNo=%s");
		EDIT_URL.put("shop0411", "http://po.ssgadm.com/item/itemEdit.ssg?itemId=%s");
		EDIT_URL.put("shop9982", "https://shopping-seller.toss.im/products/%s");
		EDIT_URL.put("shop9984", "https://alwayz-seller.ilevit.com/items/%s");
	}

	/** Public product page of a product number at a market or supplier; "" when unknown. */
	public static String ProductUrl(String shopcd, String prodno) {
		if (shopcd == null)
			return "";
		String url = PRODUCT_URL.get(shopcd.toLowerCase());
		// An unknown code gives "" rather than a broken address; a null prodno is formatted as the
		// text "null".
		return url == null ? "" : String.format(url, prodno);
	}

	/**
	 * Product page that needs a second value: Coupang takes the vendor item id, Kakao the store
	 * domain.
	 */
	public static String ProductUrl1(String shopcd, String prodno, String value) {
		// Double quotes are removed, so a value passed with its quotes, such as "123" in quotes,
		// yields 123; a null value becomes empty.
		String v = value == null ? "" : value.replace("\"", "");
		// Codes are compared case-sensitively here; every other code ignores value and goes to
		// ProductUrl, which does lower-case.
		if ("shop0075".equals(shopcd))
			return String.format("https://www.coupang.com/vp/products/%s?vendorItemId=%s&isAddedCart=", prodno, v);
		if ("shop0273".equals(shopcd))
			return String.format("https://store.kakao.com/%s/products/%s", v, prodno);
		return ProductUrl(shopcd, prodno);
	}

	/** Product page on a shop that has its own host or path per seller (Cafe24, Godomall, Kakao). */
	public static String ProductUrl2(String shopcd, String prodno, String shopid) {
		// shopid goes into the host for shop0110 and shop0211 and into the path for shop0273 and
		// shop0055; for other codes it is ignored.
		if ("shop0110".equals(shopcd))
			return String.format("http://%s.cafe24.com/product/detail.html?product_no=%s", shopid, prodno);
		if ("shop0211".equals(shopcd))
			return String.format("http://%s.godomall.com/goods/goods_view.php?goodsNo=%s", shopid, prodno);
		if ("shop0273".equals(shopcd))
			return String.format("https://store.kakao.com/%s/products/%s", shopid, prodno);
		if ("shop0055".equals(shopcd))
			return String.format("https://smartstore.naver.com/%s/products/%s", shopid, prodno);
		return ProductUrl(shopcd, prodno);
	}

	/**
	 * Product page of an order or question line: sku is the Coupang vendor item id or the Kakao
	 * store domain, shopUserId the seller id of shops with a host per seller.
	 */
	public static String getProductUrl(String shopcd, String prodno, String sku, String shopUserId) {
		if (shopcd == null || prodno == null || prodno.isEmpty())
			return "";
		// The switch matches the exact code, unlike ProductUrl: an upper-case code skips these
		// cases and reaches ProductUrl through default.
		switch (shopcd) {
		case "shop0075":
			// Without a sku shop0075 falls back to the plain template from PRODUCT_URL; with one
			// the vendor item id is added.
			return sku == null || sku.isEmpty() ? ProductUrl(shopcd, prodno) : ProductUrl1(shopcd, prodno, sku);
		case "shop0273":
			// shop0273 always goes through ProductUrl1, with sku as the store segment of the path,
			// even when sku is null or empty.
			return ProductUrl1(shopcd, prodno, sku);
		case "shop0110":
		case "shop0211":
			// shop0055 is not routed here, so its seller path in ProductUrl2 is unused by this
			// method and shopUserId only matters for shop0110 and shop0211.
			return ProductUrl2(shopcd, prodno, shopUserId);
		default:
			return ProductUrl(shopcd, prodno);
		}
	}

	/** Page of the seller site where the product is edited; shopid is the Cafe24/Godomall mall id. */
	public static String ProductEditUrl(String shopcd, String prodno, String shopid) {
		if (shopcd == null)
			return "";
		// These two are tested before the map, case-sensitively, because their admin host contains
		// the mall id; the EDIT_URL lookup below lower-cases.
		if ("shop0110".equals(shopcd))
			return String.format("https://%s.cafe24.com/disp/admin/shop1/product/productmodify?product_no=%s", shopid, prodno);
		if ("shop0211".equals(shopcd))
			return String.format("https://gdadmin.%s.godomall.com/goods/goods_register.php?goodsNo=%s", shopid, prodno);
		String url = EDIT_URL.get(shopcd.toLowerCase());
		return url == null ? "" : String.format(url, prodno);
	}

	// ======================================================================================
	// product names and keywords
	// ======================================================================================

	/** The words of a product name in random order. */
	public static String setWordRandomGenerator(String name) {
		// Null and blank names are returned unchanged, blank ones untrimmed.
		if (name == null || name.trim().isEmpty())
			return name;
		// Splitting on runs of whitespace collapses tabs and double spaces into single spaces in
		// the result.
		List<String> words = new ArrayList<>(Arrays.asList(name.trim().split("\\s+")));
		// Uses the default random source, so repeated calls on one name generally give different
		// orders.
		Collections.shuffle(words);
		return String.join(" ", words);
	}

	/**
	 * Adds the comma separated keywords after the product name, skipping those it already holds,
	 * while the name stays within max: characters for mode "L", bytes (EUC-KR, as the markets
	 * count them) for mode "B".
	 */
	public static String setAddKeywordInProdName(String name, String keywords, String mode, int max) {
		// Example with mode "L" and max 6: name "ab" with keywords "ab, cd, ef" skips ab (already
		// contained), takes cd to give "ab cd" (5 characters) and stops at "ab cd ef" (8).
		String result = name == null ? "" : name.trim();
		if (keywords == null || keywords.trim().isEmpty())
			return result;
		for (String k : keywords.split(",")) {
			String kw = k.trim();
			// The containment test is a plain substring check, so a keyword that only appears
			// inside a longer word is also skipped.
			if (kw.isEmpty() || result.contains(kw))
				continue;
			String candidate = result.isEmpty() ? kw : result + " " + kw;
			// The loop stops at the first keyword that would exceed max; a later, shorter keyword
			// is not tried. A name already over max is returned as is.
			if (length(candidate, mode) > max)
				break;
			result = candidate;
		}
		return result;
	}

	private static int length(String s, String mode) {
		// In EUC-KR each Hangul syllable takes two bytes and ASCII one, so "가a" counts 3 in mode
		// "B" and 2 otherwise; any mode other than "B" counts characters.
		if ("B".equalsIgnoreCase(mode))
			return s.getBytes(Charset.forName("EUC-KR")).length;
		return s.length();
	}

	/**
	 * Merges new comma separated keywords into the keyword text: mode "1" puts them first, any
	 * other mode after; duplicates are dropped.
	 */
	public static String setAddKeywordAdd(String current, String add, String mode) {
		// Example: current "a,b" and add "b,c" give "b,c,a" in mode "1" and "a,b,c" in any other
		// mode.
		List<String> first = split(current);
		List<String> second = split(add);
		List<String> ordered = new ArrayList<>();
		if ("1".equals(mode)) {
			ordered.addAll(second);
			ordered.addAll(first);
		} else {
			ordered.addAll(first);
			ordered.addAll(second);
		}
		// Keeps the first occurrence of each keyword; the check is case-sensitive and linear, so
		// the merge is quadratic in the keyword count.
		List<String> unique = new ArrayList<>();
		for (String s : ordered)
			if (!unique.contains(s))
				unique.add(s);
		return String.join(",", unique);
	}

	private static List<String> split(String s) {
		List<String> list = new ArrayList<>();
		if (s == null)
			return list;
		// Entries are trimmed and empty ones dropped, so " a,,b " gives [a, b] and null gives an
		// empty list.
		for (String p : s.split(",")) {
			if (!p.trim().isEmpty())
				list.add(p.trim());
		}
		return list;
	}

	// ======================================================================================
	// small helpers
	// ======================================================================================

	/** Splits list into pages of blockSize rows, numbered from 1. */
	public static <T> Map<Integer, List<T>> getBlockGroup(int blockSize, int total, List<T> list) {
		Map<Integer, List<T>> pages = new LinkedHashMap<>();
		if (list == null || list.isEmpty()) {
			// the screens bind page 1 whatever the count: an empty list is one empty page
			pages.put(1, new ArrayList<>());
			return pages;
		}
		// A blockSize of zero or less puts all counted rows on one page.
		int size = blockSize <= 0 ? list.size() : blockSize;
		// Only the first total rows are paged; a total of zero or less with a non-empty list
		// leaves the map empty, without the page 1 the empty-list branch provides.
		int count = Math.min(total, list.size());
		int page = 1;
		for (int from = 0; from < count; from += size) {
			// Each page is copied out of the subList, so later changes to list do not reach the
			// pages. Example: blockSize 3, total 7 and seven rows give pages 1 to 3 with 3, 3 and
			// 1 rows.
			pages.put(page++, new ArrayList<>(list.subList(from, Math.min(from + size, count))));
		}
		return pages;
	}

	/** A new random id for a work group. */
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}

	/** "" for a missing or JSON null element, else its text. */
	public static String jsonElementNullStr(JsonElement e) {
		if (e == null || e.isJsonNull())
			return "";
		// Primitives give their bare value, so a JSON string loses its quotes; objects and arrays
		// give their JSON text.
		if (e.isJsonPrimitive())
			return e.getAsString();
		return e.toString();
	}

	/** "0" for a missing or JSON null number, else its text. */
	public static String jsonElementNullInt(JsonElement e) {
		if (e == null || e.isJsonNull())
			return "0";
		String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
		// An empty JSON string also becomes "0"; any other text, numeric or not, passes through.
		return s.isEmpty() ? "0" : s;
	}

	public static String getNullAsEmptyString(Object value) {
		return value == null ? "" : value.toString();
	}

	/** "0" for null or empty, else the value. */
	public static String getNullAsEmptyInt(Object value) {
		if (value == null || value.toString().trim().isEmpty())
			return "0";
		// The trimmed text is returned; it is not checked to be a number.
		return value.toString().trim();
	}

	// ======================================================================================
	// image rules per shop
	// ======================================================================================

	/** Markets that get 600x800 (instead of 450x600) images for the 3:4 thumbnail option. */
	public static boolean isHighResThumbnailShop(String shopcd) {
		// Exact, case-sensitive match against a fixed list; a null code gives false.
		return Arrays.asList("shop0055", "shop0075", "shop0372", "shop9982", "shop0273").contains(shopcd);
	}

	/**
	 * Whether the images must be downloaded before sending: markets that take image files rather
	 * than addresses, and suppliers whose image hosts refuse outside requests.
	 */
	public static boolean requiresLocalDownload(String shopcd, String domecd) {
		// Either condition is enough: a listed market needs local files whatever the supplier, and
		// a listed supplier needs them on any market.
		if (Arrays.asList("shop0004", "shop0076", "shop0106", "shop0273", "shop9982", "shop0055").contains(shopcd))
			return true;
		return domecd != null && Arrays.asList("shop0283", "shop0284", "shop0120", "shop9992").contains(domecd);
	}

	/** Markets that only take images from the seller's own image server (FTP). */
	public static boolean requiresFtpUpload(String shopcd) {
		return Arrays.asList("shop0003", "shop00031", "shop0075", "shop0007", "shop0067", "shop0068", "shop00671", "shop00681",
				"shop0233").contains(shopcd);
	}

	/** requiresFtpUpload without Coupang, which keeps using the image server itself. */
	public static boolean requiresFtpUploadExclCoupang(String shopcd) {
		// Returns false for shop0075 even though requiresFtpUpload lists it.
		return !"shop0075".equals(shopcd) && requiresFtpUpload(shopcd);
	}

	/**
	 * Markets that fetch the image addresses some time after the send; their cloud images are left
	 * to the ten-minute clean-up instead of being deleted at once.
	 */
	public static boolean deleteimagesolderthantenminutes(String shopcd) {
		return Arrays.asList("shop0075", "shop0372", "shop0273", "shop0411").contains(shopcd);
	}

	// ======================================================================================
	// local image files
	// ======================================================================================

	/** Folder of the product images (created when missing). */
	public static String getImgPath() throws Exception {
		// Resolved on every call and then created with createDirectories, which does nothing when
		// the folder exists; a blank folder name maps to "default".
		String folder = YDMASessonUtil.getImageFolderName();
		Path p = Paths.get(YDMASessonUtil.getAppPath(), "YDwmsData", "images",
				folder == null || folder.trim().isEmpty() ? "default" : folder.trim());
		Files.createDirectories(p);
		return p.toString();
	}

	/** Folder of the thumbnails and the image converter (created when missing). */
	public static String getImgPathLocalThumnail() throws Exception {
		// Same base as getImgPath but without the image folder name, so every folder setting
		// shares it.
		Path p = Paths.get(YDMASessonUtil.getAppPath(), "YDwmsData", "thumbnail");
		Files.createDirectories(p);
		return p.toString();
	}

	/** Local file an image address is downloaded to (its own file name). */
	public static String getImgLocalPath(String url) throws Exception {
		// Goes through getImgPath, so it also creates the image folder as a side effect.
		return Paths.get(getImgPath(), fileName(url)).toString();
	}

	/** Local JPG file of an image address (its file name with a .jpg extension). */
	public static String getImgLocalPath2(String url) throws Exception {
		String name = fileName(url);
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a leading dot: ".png" becomes ".png.jpg", while "a_b.png" becomes
		// "a_b.jpg".
		if (dot > 0)
			name = name.substring(0, dot);
		return Paths.get(getImgPath(), name + ".jpg").toString();
	}

	private static String fileName(String url) {
		String s = url == null ? "" : url.trim();
		// The query is cut before taking the last segment, so an address ending in "/p/a
		// b.png?w=1" yields "a_b.png".
		int q = s.indexOf('?');
		if (q >= 0)
			s = s.substring(0, q);
		s = s.replace('\\', '/');
		String name = s.substring(s.lastIndexOf('/') + 1);
		// Only letters, digits, dot, underscore and hyphen survive; Hangul and spaces turn into
		// "_", so different addresses can end in the same name.
		name = name.replaceAll("[^A-Za-z0-9._-]", "_");
		if (name.isEmpty() || name.equals("_"))
			name = Integer.toHexString(s.hashCode()) + ".jpg";
		// Names without a dot get .jpg, which getImgLocalPath2 strips and adds again, so both
		// paths match and downloadImgFile writes only one file.
		if (!name.contains("."))
			name = name + ".jpg";
		return name;
	}

	private static BufferedImage readImage(String src) throws Exception {
		String s = src.trim();
		// Only http and https addresses are fetched; anything else, including an empty string, is
		// read as a local file path.
		if (s.startsWith("http://") || s.startsWith("https://")) {
			HttpURLConnection con = (HttpURLConnection) new URL(s).openConnection();
			// Timeouts of 10 s to connect and 30 s to read keep an unresponsive image host from
			// blocking the caller indefinitely.
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setRequestProperty("User-Agent", ChromeExtention.USER_AGENT);
			con.setInstanceFollowRedirects(true);
			try (InputStream in = con.getInputStream()) {
				// ImageIO.read returns null when no reader knows the format; callers turn that
				// null into an exception or an empty result.
				return ImageIO.read(in);
			} finally {
				con.disconnect();
			}
		}
		// A missing or unreadable file makes ImageIO.read throw rather than return null.
		return ImageIO.read(new File(s));
	}

	/** Draws img on a white w x h canvas, scaled to fit and centred. */
	private static BufferedImage fit(BufferedImage img, int w, int h) {
		// TYPE_INT_RGB has no alpha, so transparent areas end up on the white fill, which is the
		// form the JPEG writer takes.
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		// The smaller ratio keeps the whole image inside the canvas. Example: 1000x500 into
		// 600x800 gives scale 0.6, a 600x300 image drawn at (0, 250) with white bands above and
		// below.
		double scale = Math.min((double) w / img.getWidth(), (double) h / img.getHeight());
		// Math.max keeps a very thin image from rounding to zero width or height.
		int dw = Math.max(1, (int) Math.round(img.getWidth() * scale));
		int dh = Math.max(1, (int) Math.round(img.getHeight() * scale));
		g.drawImage(img, (w - dw) / 2, (h - dh) / 2, dw, dh, null);
		g.dispose();
		return out;
	}

	private static BufferedImage toRgb(BufferedImage img) {
		// Images already in TYPE_INT_RGB are returned as the same object; others are redrawn at
		// scale 1 on white, dropping any alpha before JPEG encoding.
		if (img.getType() == BufferedImage.TYPE_INT_RGB)
			return img;
		return fit(img, img.getWidth(), img.getHeight());
	}

	/** Downloads an image unchanged (as JPG) to getImgLocalPath/getImgLocalPath2. */
	public static void downloadImgFile(String url) throws Exception {
		BufferedImage img = readImage(url);
		if (img == null)
			throw new Exception("이미지를 읽을 수 없습니다. : " + url);
		// The JPG path is always written; the second write happens only when the name had another
		// extension, e.g. a.png gives a.jpg and a.png, both holding JPEG data.
		write(toRgb(img), getImgLocalPath2(url));
		if (!getImgLocalPath(url).equals(getImgLocalPath2(url)))
			write(toRgb(img), getImgLocalPath(url));
	}

	/** Downloads an image resized to w x h (as JPG) to getImgLocalPath/getImgLocalPath2. */
	public static void downloadImgFile(String url, int w, int h) throws Exception {
		BufferedImage img = readImage(url);
		if (img == null)
			throw new Exception("이미지를 읽을 수 없습니다. : " + url);
		// Unlike the other overload, the image is fitted into w x h with white margins rather than
		// kept at its own size.
		BufferedImage out = fit(img, w, h);
		write(out, getImgLocalPath2(url));
		if (!getImgLocalPath(url).equals(getImgLocalPath2(url)))
			write(out, getImgLocalPath(url));
	}

	/**
	 * Downloads (or reads) an image, resizes it to w x h and saves it as
	 * &lt;image folder&gt;/&lt;company goods code&gt;_&lt;index&gt;.jpg; the local path, or "" when the
	 * image cannot be read.
	 */
	public static String downloadImgFileJPG(String url, int w, int h, ShopProductDto dto, int index) {
		try {
			BufferedImage img = readImage(url);
			if (img == null)
				return "";
			// Without a DTO or goods code a fresh UUID names the file, so such calls never
			// overwrite each other but never reuse a file either.
			String code = dto == null || dto.getCompayny_goods_cd() == null ? getUUID() : dto.getCompayny_goods_cd();
			// The same character filter as file names applies: goods code "A/1" with index 2
			// becomes A_1_2.jpg and overwrites an earlier file of that name.
			String path = Paths.get(getImgPath(), code.replaceAll("[^A-Za-z0-9._-]", "_") + "_" + index + ".jpg").toString();
			write(fit(img, w, h), path);
			return path;
		} catch (Exception e) {
			// Every failure, including folder creation and saving, is printed and reported to the
			// caller only as "".
			YDMAStringUtil.Print("이미지 다운로드 실패 : " + url + " " + e.getMessage());
			return "";
		}
	}

	/** Whether the image at url can be downloaded and read. */
	public static boolean checkDownloadImgFileJPG(String url) {
		if (url == null || url.trim().isEmpty())
			return false;
		try {
			// The whole image is downloaded and decoded just to answer; the result is not kept, so
			// a later download fetches it again.
			return readImage(url) != null;
		} catch (Exception e) {
			return false;
		}
	}

	private static void write(BufferedImage img, String path) throws Exception {
		File f = new File(path);
		// Parent folders are created first so a path under a new folder can be written.
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		// ImageIO.write returns false when no writer accepts the image; that is turned into an
		// exception so callers never assume a file was saved.
		if (!ImageIO.write(img, "jpg", f))
			throw new Exception("이미지를 저장할 수 없습니다. : " + path);
	}

	/**
	 * Copies the images (addresses or local files) into folder as &lt;goods code&gt;_&lt;n&gt;.jpg for
	 * the image converter; the file names, in the same order.
	 */
	public static String[] writeImageLocalFolder(String goodsCd, String[] images, String folder) throws Exception {
		String[] names = new String[images.length];
		// A null goodsCd uses one UUID for all images of this call, so the files still share a
		// prefix; otherwise characters outside letters, digits, dot, underscore and hyphen become
		// "_".
		String code = goodsCd == null ? getUUID() : goodsCd.replaceAll("[^A-Za-z0-9._-]", "_");
		Files.createDirectories(Paths.get(folder));
		for (int i = 0; i < images.length; i++) {
			String name = code + "_" + i + ".jpg";
			Path target = Paths.get(folder, name);
			String src = images[i] == null ? "" : images[i].trim();
			// An existing local file ending in .jpg (any case) is copied byte for byte; addresses,
			// other formats and missing files are decoded and re-encoded. A null entry becomes "",
			// which readImage treats as a file and fails on.
			if (!src.startsWith("http") && new File(src).isFile() && src.toLowerCase().endsWith(".jpg")) {
				Files.copy(Paths.get(src), target, StandardCopyOption.REPLACE_EXISTING);
			} else {
				BufferedImage img = readImage(src);
				// The first unreadable image ends the loop with an exception; files already
				// written for earlier indexes remain in folder.
				if (img == null)
					throw new Exception("이미지를 읽을 수 없습니다. : " + src);
				write(toRgb(img), target.toString());
			}
			// names[i] always corresponds to images[i], numbered from 0.
			names[i] = name;
		}
		return names;
	}

	/**
	 * Uploads a local image to the image server (Cloudinary when it is set up, otherwise the FTP
	 * image host) and returns its address.
	 */
	public static String uploadImageToServer(String localFilePath, String fileName) throws Exception {
		Path path = Paths.get(localFilePath);
		// The file is checked before a service is chosen, so neither upload is attempted for a
		// missing path.
		if (!Files.isRegularFile(path))
			throw new Exception("업로드할 이미지 파일이 없습니다. : " + localFilePath);
		CloudinaryUploadService cloud = CloudinaryUploadService.get();
		// The FTP service is used whenever the cloud service is absent or not enabled; if the
		// cloud upload itself throws, the exception propagates and FTP is not tried.
		if (cloud != null && cloud.isEnabled())
			return cloud.upload(path);
		return new FtpUploadService().upload(path);
	}

	// ======================================================================================
	// AWT -> SWT images
	// ======================================================================================

	/** img scaled to exactly w x h. */
	public static BufferedImage resize(BufferedImage img, int w, int h) {
		// Stretches to exactly w x h without keeping the aspect ratio, unlike fit, and keeps an
		// alpha channel when the source has one.
		BufferedImage out = new BufferedImage(w, h, img.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		return out;
	}

	/** SWT image data of an AWT image (direct or indexed colours). */
	public static ImageData convertToSWT2(BufferedImage img) {
		ColorModel cm = img.getColorModel();
		// Direct colour models other than TYPE_INT_ARGB are copied through a palette built from
		// the same masks, and any alpha they carry is not copied; TYPE_INT_ARGB goes on to
		// convertToSWT2a, which keeps alpha.
		if (cm instanceof DirectColorModel && !(img.getType() == BufferedImage.TYPE_INT_ARGB)) {
			DirectColorModel dcm = (DirectColorModel) cm;
			PaletteData palette = new PaletteData(dcm.getRedMask(), dcm.getGreenMask(), dcm.getBlueMask());
			ImageData data = new ImageData(img.getWidth(), img.getHeight(), dcm.getPixelSize(), palette);
			for (int y = 0; y < data.height; y++) {
				for (int x = 0; x < data.width; x++) {
					int rgb = img.getRGB(x, y);
					// palette.getPixel packs the 8-bit components into the mask positions, so the
					// pixel value fits the depth taken from getPixelSize.
					data.setPixel(x, y, palette.getPixel(new RGB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF)));
				}
			}
			return data;
		}
		// Indexed images keep their colour table: the SWT palette is built entry by entry and
		// pixels are copied as indexes, not as colours.
		if (cm instanceof IndexColorModel) {
			IndexColorModel icm = (IndexColorModel) cm;
			int size = icm.getMapSize();
			byte[] r = new byte[size];
			byte[] g = new byte[size];
			byte[] b = new byte[size];
			icm.getReds(r);
			icm.getGreens(g);
			icm.getBlues(b);
			RGB[] rgbs = new RGB[size];
			for (int i = 0; i < size; i++)
				rgbs[i] = new RGB(r[i] & 0xFF, g[i] & 0xFF, b[i] & 0xFF);
			ImageData data = new ImageData(img.getWidth(), img.getHeight(), icm.getPixelSize(), new PaletteData(rgbs));
			// getTransparentPixel is -1 when the table has no transparent entry, which SWT also
			// reads as none.
			data.transparentPixel = icm.getTransparentPixel();
			WritableRaster raster = img.getRaster();
			int[] px = new int[1];
			for (int y = 0; y < data.height; y++) {
				for (int x = 0; x < data.width; x++) {
					// The raster of an indexed image holds palette indexes in its single band, so
					// px[0] is the index.
					raster.getPixel(x, y, px);
					data.setPixel(x, y, px[0]);
				}
			}
			return data;
		}
		// Everything else, such as TYPE_INT_ARGB and byte-component images, is converted pixel by
		// pixel to 24-bit RGB.
		return convertToSWT2a(img);
	}

	/** SWT image data with the alpha channel of the AWT image. */
	public static ImageData convertToSWT2a(BufferedImage img) {
		PaletteData palette = new PaletteData(0xFF0000, 0x00FF00, 0x0000FF);
		ImageData data = new ImageData(img.getWidth(), img.getHeight(), 24, palette);
		// getRGB converts each pixel to default sRGB ARGB whatever the source type, so one path
		// covers every model.
		boolean alpha = img.getColorModel().hasAlpha();
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				int argb = img.getRGB(x, y);
				data.setPixel(x, y, argb & 0xFFFFFF);
				// Alpha data is only filled when the colour model has an alpha channel.
				if (alpha)
					data.setAlpha(x, y, (argb >>> 24) & 0xFF);
			}
		}
		return data;
	}

	/** SWT image data with transparent pixels put on white. */
	public static ImageData convertToSWT2b(BufferedImage img) {
		PaletteData palette = new PaletteData(0xFF0000, 0x00FF00, 0x0000FF);
		ImageData data = new ImageData(img.getWidth(), img.getHeight(), 24, palette);
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				int argb = img.getRGB(x, y);
				// Each pixel is mixed with white by its alpha, giving opaque 24-bit data with no
				// alpha channel.
				int a = (argb >>> 24) & 0xFF;
				int r = blend((argb >> 16) & 0xFF, a);
				int g = blend((argb >> 8) & 0xFF, a);
				int b = blend(argb & 0xFF, a);
				data.setPixel(x, y, (r << 16) | (g << 8) | b);
			}
		}
		return data;
	}

	private static int blend(int c, int alpha) {
		// Linear mix toward 255: alpha 255 keeps c, alpha 0 gives 255 (white), and c 200 at alpha
		// 128 gives (25600 + 32385) / 255 = 227 after integer division.
		return (c * alpha + 255 * (255 - alpha)) / 255;
	}

	/** SWT image data for the product preview (transparent parts on white). */
	public static ImageData imagePreView(BufferedImage img) {
		// Shares convertToSWT2b, so a preview never shows transparency, only white.
		return convertToSWT2b(img);
	}
}
