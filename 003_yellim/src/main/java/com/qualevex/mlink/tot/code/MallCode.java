/*
 * Maps the "shop" codes of external sales channels and wholesale suppliers to display names,
 * product table names, product-page preview URLs and the request URLs used against those channels'
 * services. All members are static. The only mutable state is productPreviewMap, which the first
 * call to any of the three preview getters fills through initProductPreviewMap. The name, code and
 * table lookups return an empty string for an unknown key, while the preview getters throw,
 * because String.format receives a null template.
 */
package com.qualevex.mlink.tot.code;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MallCode {
    public static final String MLink = "mlink000";

	public static final String 자체몰 = "shop0000";
	/*위탁몰-중심코드-소문자*/
	public static final String 인터파크   	= "shop0004";
	/**
	 * Shares the value "shop0004" with 인터파크, so every lookup treats the two alike. A switch can
	 * list only one of them, or it would have duplicate case labels.
	 */
	public static final String 바이즐 		= "shop0004";
	public static final String 십일번가 		= "shop0003";
	public static final String 옥션 		= "shop0067";
	public static final String 지마켓 		= "shop0068";
	public static final String 위메프 		= "shop0287";
	public static final String 스마트스토어  = "shop0055";
	public static final String 네이버페이 	= "shop0057";
	public static final String 쿠팡 		= "shop0075";
	public static final String 카카오스토어  = "shop0273";
	public static final String 카페24  	= "shop0110";
	public static final String 티몬 		= "shop0076";
	public static final String 후이즈   	= "shop9999";
	/**
	 * The three "2" variants add a trailing 1 to the base code, which makes them nine characters
	 * long. Code that assumes a fixed length of eight must allow for them.
	 */
	public static final String 십일번가2 	= "shop00031";
	public static final String 옥션2 		= "shop00671";
	public static final String 지마켓2		= "shop00681";
    public static final String SSG닷컴 	= "shop0411";
    public static final String 롯데온       = "shop0372";
    public static final String 멸치쇼핑 		= "shop0106";
    public static final String 칠이타임 		= "shop0233";
    public static final String 도매의신 		= "shop0283";
    public static final String 도매의신2 	= "shop0284";
    public static final String 도매창고 		= "shop0203";
    public static final String 펀앤쇼핑 		= "shop0286";
    public static final String 오너클랜 		= "shop0120";
    public static final String 도매매 		= "shop0319";
    public static final String 투비즈온 		= "shop0316";
    public static final String 더블유트레이딩 = "shop9992";
    public static final String 쓰리엠알오 	= "shop9994";
    public static final String 젠트레이드 	= "shop9995";
    public static final String 온채널 	    = "shop9996";
    public static final String 이셀러스 	    = "shop9997";
    public static final String 허브셀러       = "shop5001";
    public static final String 셀몰    		= "shop7777";
    public static final String 고도몰    		= "shop0211";
    public static final String 지에이글로벌     = "shop9988";
    public static final String 셀러프렌드     = "shop9989";
    public static final String 온미          = "shop9987";
    public static final String 도매아토즈     = "shop9991";
    public static final String 필우커머스     = "shop9990";
    public static final String 도매마트       = "shop9985";
    public static final String 룸앤오피스     = "shop9986";
    public static final String 토스쇼핑      = "shop9982";
    public static final String 올웨이즈      = "shop9984";
    public static final String 지에스샵      = "shop0007";

    /**
     * Codes listed here are treated as sales channels by getTradeShopList. 지에스샵, 멸치쇼핑, 토스쇼핑, 올웨이즈
     * and 카페24 have no case in getShoppingMallName, so they get an empty display name.
     */
    public static final String[] TradingShoppingMall = { 
    	십일번가, 십일번가2, 인터파크,지에스샵, 스마트스토어, 옥션, 옥션2, 지마켓, 지마켓2, 쿠팡, 
    	티몬, 카카오스토어,멸치쇼핑,위메프,롯데온,토스쇼핑,올웨이즈,카페24
    };

    /**
     * Codes listed here feed getTradeDomeList. 지에이글로벌, 셀러프렌드, 셀몰, 온채널, 도매아토즈 and 필우커머스 have no
     * case in getDomeMallName or getTableName, so both return "" for them.
     */
    public static final String[] TradingDomeMall = { 
    	도매창고,투비즈온,지에이글로벌,셀러프렌드,도매의신,온미, 셀몰, 젠트레이드, 펀앤쇼핑, 
    	오너클랜, 온채널,  허브셀러,도매의신2, 쓰리엠알오, 도매아토즈, 필우커머스, 도매매, 도매마트, 룸앤오피스, 자체몰
    };

    /**
     * Arrays.asList gives a fixed-size view backed by the public array. Adding to it throws
     * UnsupportedOperationException, and set writes through to TradingShoppingMall itself.
     */
    public static List<String> getTradeShopList() {
    	return Arrays.asList(TradingShoppingMall);
    }

    public static List<String> getTradeDomeList() {
        return Arrays.asList(TradingDomeMall);
    }

    /**
     * Keyed by shop code, and each value is a format template with one or two %s slots. An empty
     * map is the signal to fill it, so clearing it causes a refill on the next call.
     */
    private static Map<String, String> productPreviewMap = new HashMap<>();
    /**
     * Fills the single %s of the template with shopprodno. For "shop0076" and "123", the deal path
     * ends in 123. An unmapped code makes String.format throw NullPointerException. A two-slot
     * template such as "shop0055" throws MissingFormatArgumentException, so those codes need
     * getProductPreviewURL1 or getProductPreviewURL2.
     */
    public static String getProductPreviewURL(String shopcd, String shopprodno) {

        if (productPreviewMap.size() == 0)
            initProductPreviewMap();

        String url = productPreviewMap.get(shopcd);
        url = String.format(url, shopprodno);

        return url;
    }

    /**
     * Only "shop0273" reverses the argument order: vendorItemId comes first with its double quotes
     * stripped, then shopprodno. Every other code puts shopprodno first and vendorItemId second.
     * String.format ignores the extra argument when a template has one slot. For "shop0075" with
     * "10" and "77", the URL holds product 10 and vendorItemId 77.
     */
    public static String getProductPreviewURL1(String shopcd, String shopprodno,String vendorItemId) {
    	String url = "";
        if (productPreviewMap.size() == 0)
            initProductPreviewMap();

        // A null shopcd throws here. In this branch, a null vendorItemId throws at replace.
        if(shopcd.equals("shop0273")) {
        	url = productPreviewMap.get(shopcd);
            url = String.format(url, vendorItemId.replace("\"", ""), shopprodno);
        }else {
        	url = productPreviewMap.get(shopcd);
            url = String.format(url, shopprodno, vendorItemId);
        }
        

        return url;
    }
    
    /**
     * The store id fills the first slot and the product number the second. This order suits
     * templates where the store id comes before the product, such as "shop0055", "shop0110",
     * "shop0211" and "shop0273". With a one-slot template, shopid fills the slot and shopprodno is
     * dropped.
     */
    public static String getProductPreviewURL2(String shopcd, String shopprodno,String shopid) {

        if (productPreviewMap.size() == 0)
            initProductPreviewMap();

        String url = productPreviewMap.get(shopcd);
        url = String.format(url, shopid, shopprodno);

        return url;
    }
    
    /**
     * Some keys, such as "shop0262" and "shop0026", have no constant in this class. Some
     * constants, such as 지에스샵 and 도매의신2, have no key here, so preview calls for them throw.
     */
    private static void initProductPreviewMap() {
    	productPreviewMap.put("shop0003", "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");	// 11번가
    	productPreviewMap.put("shop00031", "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=%s");	// 11번가2
        productPreviewMap.put("shop0004", "http://shopping.interpark.com/product/productInfo.do?prdNo=%s");		// 인터파크
        productPreviewMap.put("shop0055", "https://smartstore.naver.com/%s/products/%s");						// 스마트스토어
        productPreviewMap.put("shop0067", "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");	// 옥션
        productPreviewMap.put("shop00671", "http://itempage3.auction.co.kr/DetailView.aspx?ItemNo=%s&frm3=V2");	// 옥션2
        productPreviewMap.put("shop0068", "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");	// 지마켓
        productPreviewMap.put("shop00681", "http://item.gmarket.co.kr/challenge/neo_goods/goods.asp?goodscode=%s");	// 지마켓2
        productPreviewMap.put("shop0075", "https://www.coupang.com/vp/products/%s?vendorItemId=%s&isAddedCart=");		// 쿠팡
        productPreviewMap.put("shop0076", "http://www.tmon.co.kr/deal/%s");		// 티몬
        productPreviewMap.put("shop0110", "http://%s.cafe24.com/product/detail.html?product_no=%s");		// 카페24
        productPreviewMap.put("shop0120", "https://ownerclan.com/V2/product/view.php?selfcode=%s");			// 오너클랜
        productPreviewMap.put("shop0203", "http://www.wholesaledepot.co.kr/shop/goods/goods_view.php?goodsno=%s");		// 도매창고
        productPreviewMap.put("shop0262", "http://store-one.example/goods/view?no=%s");									// 퍼스트몰
        productPreviewMap.put("shop0273", "https://store.kakao.com/%s/products/%s");							// 카카오스토어
        productPreviewMap.put("shop0372", "https://www.lotteon.com/p/product/%s");								// 롯데온
        productPreviewMap.put("shop0411", "http://emart.ssg.com/item/itemView.ssg?itemId=%s");					// SSG닷컴
        productPreviewMap.put("shop0106", "http://www.smelchi.com/product/detail?productCd=%s");				// 멸치쇼핑
        productPreviewMap.put("shop0233", "https://www.72time.kr/goods/content.asp?guid=%s");					// 칠이타임
        productPreviewMap.put("shop0283", "https://www.domesin.com/shop.html?p=view.html&iid=%s");				// 도매의신
        productPreviewMap.put("shop0286", "http://b2b.funn.co.kr/goods/content.asp?guid=%s");		// 펀앤쇼핑
        productPreviewMap.put("shop0287", "https://front.wemakeprice.com/product/%s");							// 위메프
        productPreviewMap.put("shop0316", "http://www.tobizon.co.kr/mall/goods/goods_view.php?goodscd=%s");	// 투비즈온
        productPreviewMap.put("shop0319", "http://domeme.domeggook.com/%s");									// 도매매
        productPreviewMap.put("shop0026", "http://under10.co.kr/product/detail.html?product_no=%s");			// 언더텐
        productPreviewMap.put("shop5001", "http://www.hubseller.co.kr/?menuType=product&mode=view&prodCode=%s");	// 허브셀러
        productPreviewMap.put("shop7777", "https://sellmall.co.kr/product/productView.php?proSeq=%s");			// 셀몰
        productPreviewMap.put("shop9992", "http://w-trading.co.kr/item/view.php?num=%s");						// 더블유트레이딩
        productPreviewMap.put("shop9994", "https://www.3mro.co.kr/shop/goods/goods_view.php?goodsno=%s");		// 3mro
        productPreviewMap.put("shop9995", "https://www.zentrade.co.kr/shop/goods/goods_view.php?goodsno=%s");	// 젠트레이드
        productPreviewMap.put("shop9996", "https://www.onch3.co.kr/onch_view.html?num=%s");						// 온채널
        productPreviewMap.put("shop9999", "http://www.shop-sample.example/src/products/products_detail.php?product_mst_id=%s");	// 후이즈
        productPreviewMap.put("shop0211", "http://%s.godomall.com/goods/goods_view.php?goodsNo=%s");			// 고도몰 / ownerid, goodsNo
        productPreviewMap.put("shop9984", "https://alwayzweb.ilevit.com/?alwayzItemId=%s");						// 올웨이즈
    }

    
    /**
     * Covers sales-channel codes only. A null shopcd throws NullPointerException from the String
     * switch, and any other unmatched code returns "". Because 바이즐 equals 인터파크, it yields "인터파크".
     */
    public static String getShoppingMallName(String shopcd) {
    	String shopnm = "";
    	
    	switch(shopcd) {
    	case 십일번가:
    		shopnm = "11번가";
    		break;
    	case 인터파크:
    		shopnm = "인터파크";
    		break;
    	case 스마트스토어:
    		shopnm = "스마트스토어";
    		break;
    	case 옥션:
    		shopnm = "옥션";
    		break;
    	case 지마켓:
    		shopnm = "G마켓";
    		break;
    	case 쿠팡:
    		shopnm = "쿠팡";
    		break;
    	case 티몬:
    		shopnm = "티몬";
    		break;
    	case 카카오스토어:
    		shopnm = "카카오스토어";
    		break;
    	case 위메프:
    		shopnm = "위메프";
    		break;
    	case 롯데온:
    		shopnm = "롯데ON";
    		break;
    	case 십일번가2:
    		shopnm = "11번가 2.0";
    		break;
    	case 옥션2:
    		shopnm = "옥션 2.0";
    		break;
    	case 지마켓2:
    		shopnm = "G마켓 2.0";
    		break;
    	default:
    		shopnm = "";
    		break;
    	}
    	
    	return shopnm;
    }
    
    /**
     * Supplier code to display name. Each name returned here is accepted by getDomeMallCode and
     * gives back the same code, so the two methods round-trip for these fifteen codes. Unknown
     * codes give "", and null throws.
     */
    public static String getDomeMallName(String shopcd) {
    	String shopnm = "";
    	
    	switch(shopcd) {
    	case 자체몰:
    		shopnm = "자체몰";
    		break;
    	case 더블유트레이딩:
    		shopnm = "더블유트레이딩";
    		break;
    	case 젠트레이드:
    		shopnm = "젠트레이드";
    		break;
    	case 허브셀러:
    		shopnm = "허브셀러";
    		break;
    	case 도매의신:
    		shopnm = "도매의신";
    		break;
    	case 펀앤쇼핑:
    		shopnm = "펀앤쇼핑";
    		break;
    	case 투비즈온:
    		shopnm = "투비즈온";
    		break;
    	case 도매창고:
    		shopnm = "도매창고";
    		break;
    	case 온미:
    		shopnm = "온미";
    		break;
    	case 오너클랜:
    		shopnm = "오너클랜";
    		break;
    	case 도매매:
    		shopnm = "도매매";
    		break;
    	case 도매의신2:
    		shopnm = "도매의신2";
    		break;
    	case 쓰리엠알오:
    		shopnm = "쓰리엠알오";
    		break;
    	case 도매마트:
    		shopnm = "도매마트";
    		break;
    	case 룸앤오피스:
    		shopnm = "룸앤오피스";
    		break;
    		default:
    			shopnm = "";
    	}
    	
    	return shopnm;
    }
    
    /**
     * Matching is exact and case-sensitive on the display name. The fall-through maps both "도매매"
     * and "도매꾹" to the 도매매 code, so this is the only method with two names for one code. Unknown
     * names give "".
     */
    public static String getDomeMallCode(String shopnm) {
    	String shopcd = "";
    	
    	switch(shopnm) {
    	case "자체몰":
    		shopcd = 자체몰;
    		break;
    	case "더블유트레이딩":
    		shopcd = 더블유트레이딩;
    		break;
    	case "젠트레이드":
    		shopcd = 젠트레이드;
    		break;
    	case "허브셀러":
    		shopcd = 허브셀러;
    		break;
    	case "도매의신":
    		shopcd = 도매의신;
    		break;
    	case "펀앤쇼핑":
    		shopcd = 펀앤쇼핑;
    		break;
    	case "투비즈온":
    		shopcd = 투비즈온;
    		break;
    	case "도매창고":
    		shopcd = 도매창고;
    		break;
    	case "온미":
    		shopcd = 온미;
    		break;
    	case "오너클랜":
    		shopcd = 오너클랜;
    		break;
    	case "도매매":
    	case "도매꾹":
    		shopcd = 도매매;
    		break;
    	case "도매의신2":
    		shopcd = 도매의신2;
    		break;
    	case "쓰리엠알오":
    		shopcd = 쓰리엠알오;
    		break;
    	case "도매마트":
    		shopcd = 도매마트;
    		break;
    	case "룸앤오피스":
    		shopcd = 룸앤오피스;
    		break;
    		default:
    			shopcd = "";
    	}
    	
    	return shopcd;
    }
    
    /**
     * 투비즈온 and 펀앤쇼핑 share "shopprodinfo_funn". 자체몰, 온미, 도매마트 and 룸앤오피스 return "shopprodinfo_all"
     * followed by "&" and a number rather than a bare table name. The other cases return a
     * distinct name, and an unmatched code returns "".
     */
    public static String getTableName(String shopcd) {
    	String tblnm = "";
    	
    	switch(shopcd) {
    	case 자체몰:
    		tblnm = "shopprodinfo_all&34";
    		break;
    	case 더블유트레이딩:
    		tblnm = "shopprodinfo_wtrading";
    		break;
    	case 젠트레이드:
    		tblnm = "shopprodinfo_zentrade";
    		break;
    	case 허브셀러:
    		tblnm = "shopprodinfo_hubseller";
    		break;
    	case 투비즈온:
    		tblnm = "shopprodinfo_funn";
    		break;
    	case 펀앤쇼핑:
    		tblnm = "shopprodinfo_funn";
    		break;
    	case 도매창고:
    		tblnm = "shopprodinfo_domechanggo";
    		break;
    	case 도매의신:
    		tblnm = "shopprodinfo_domesin";
    		break;
    	case 도매의신2:
    		tblnm = "shopprodinfo_domesin2";
    		break;
    	case 온미:
    		tblnm = "shopprodinfo_all&11";
    		break;
    	case 오너클랜:
    		tblnm = "shopprodinfo_ownerclan";
    		break;
    	case 쓰리엠알오:
    		tblnm = "shopprodinfo_threemro";
    		break;
    	case 도매매:
    		tblnm = "shopprodinfo_domeggook";
    		break;
    	case 도매마트:
    		tblnm = "shopprodinfo_all&18";
    		break;
    	case 룸앤오피스:
    		tblnm = "shopprodinfo_all&17";
    		break;
    		default:
    			tblnm = "";
    	}
    	
    	return tblnm;
    }
     
    /**
     * Classifies a supplier product code by prefix, then by substring, then by all-digit length.
     * The first match wins, so the order of the tests decides the result. Because of toUpperCase,
     * prefixes match in any case: "ts12" gives "TS". Null or empty input returns "" before
     * substring(0, 1) could fail.
     */
    public static String getDomeMallProductCodeDivision(String company_goods_cd) {
		String code_division = "";

		if(company_goods_cd == null || company_goods_cd.equals(""))
			return code_division;
		
		// The single-letter W test runs before every substring test, so "WZEN1" is "W", not "ZEN".
		// Likewise "DSDMM" stops at "DS".
		if(company_goods_cd.toUpperCase().substring(0, 1).equals("W"))
		{
			code_division = "W";
		}
		else if(company_goods_cd.toUpperCase().startsWith("TS"))
		{
			code_division = "TS";
		}
		else if(company_goods_cd.toUpperCase().substring(0, 1).equals("F"))
		{
			code_division = "F";
		}
		else if(company_goods_cd.toUpperCase().startsWith("DS"))
		{
			code_division = "DS";
		}
		else if(company_goods_cd.toUpperCase().startsWith("HS"))
		{
			code_division = "HS";
		}
		else if(company_goods_cd.toUpperCase().startsWith("CH"))
		{
			code_division = "CH";
		}
		else if(company_goods_cd.toUpperCase().startsWith("OH"))
		{
			code_division = "OH";
		}
		else if(company_goods_cd.toUpperCase().contains("DMM") || 
				(isNumeric(company_goods_cd) && company_goods_cd.length() == 8))
		{
			code_division = "DMM";
		}
		else if  (company_goods_cd.toUpperCase().contains("3MRO") || 
				(isNumeric(company_goods_cd) && company_goods_cd.length() == 5))
		{
			code_division = "3MRO";
		}
		else if (company_goods_cd.toUpperCase().contains("ZEN") || 
				(isNumeric(company_goods_cd) && company_goods_cd.length() <= 4))
		{
			code_division = "ZEN";
		}
		return code_division;
	}

    /**
     * Delegates to StringUtils.isNumeric, which is false for null and for "", accepts Unicode
     * digits, and rejects signs and decimal points. So "-1" and "1.5" are not numeric.
     */
    public static boolean isNumeric(String company_goods_cd) {
    	if(StringUtils.isNumeric(company_goods_cd))
    		return true;
    	else {
    		return false;
    	}
    }
    
	/**
	 * Joins the product numbers with "%250A", which is a percent-encoded "%0A". For ["1","2"] this
	 * gives prdNo=1%250A2. An empty list leaves prdNo empty, and a null list throws from
	 * String.join. The limit stays at 10 whatever the list size. Every other filter is sent blank
	 * except isPaging, reglDlvYn and sendClfCd.
	 */
	public static String getElevenstProductSingleSearchURL(List<String> shopprodnos) {
    	StringBuilder builder = new StringBuilder();
    	builder.append("https://soffice.11st.co.kr/product/SellProductAjaxAction.tmall?");
    	builder.append("method=getSellProductListJSON&");
    	builder.append("srchTyp=prdNew&");
    	builder.append("start=0&");
    	builder.append("limit=" + 10+ "&");
    	builder.append("prdNo=" + String.join("%250A", shopprodnos) + "&");
    	builder.append("prdNm=&");
    	builder.append("searchType=PRDNO&");
    	builder.append("dateType=CREATE&");
    	builder.append("category1=&");
    	builder.append("category2=&");
    	builder.append("category3=&");
    	builder.append("category4=&");
    	builder.append("chkSelStatCds=&");
    	builder.append("selMthdCd=&");
    	builder.append("createDt=&");
    	builder.append("createDtTo=&");
    	builder.append("stckQty=&");
    	builder.append("remainSelDt=&");
    	builder.append("premiumAplDt=&");
    	builder.append("dlvCstInstBasiCd=&");
    	builder.append("dlvCstPayTypCd=&");
    	builder.append("premiumPlusAplDt=&");
    	builder.append("dlvClf=&");
    	builder.append("data=&");
    	builder.append("searchListingItemClsf=&");
    	builder.append("mobilePrdYn=&");
    	builder.append("shopNo=&");
    	builder.append("prdTypCd=&");
    	builder.append("omPrdYn=&");
    	builder.append("svcAreaCd=&");
    	builder.append("gblDlvYn=&");
    	builder.append("engDispYn=&");
    	builder.append("isPaging=Y&");
    	builder.append("reglDlvYn=N&");
    	builder.append("mnbdClfCd=&");
    	builder.append("stdPrdYn=&");
    	builder.append("sendClfCd=ALL&");
        // This is the last parameter, so it has no trailing "&".
        builder.append("selStopRsnCd=");
        
    	return builder.toString();
	}
	
	/**
	 * The product number goes straight into the path without encoding. The only query parameter is
	 * expCnt=1.
	 */
	public static String getElevenstProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
    	builder.append("https://www.11st.co.kr/products/" + shopprodno + "?");
    	builder.append("expCnt=1");
    	
        return builder.toString();

	}
	
	/**
	 * Appends the product number to the end of the option-update path and adds no query string.
	 */
	public static String getElevenstOptionModifyURL(String shopprodno) {
    	StringBuilder builder = new StringBuilder();
    	builder.append("http://api.11st.co.kr/rest/prodservices/updateProductOption/" + shopprodno);

    	return builder.toString();
	}
	
	/**
	 * The option search and the option modify URLs use different hosts. Both append "/01" after
	 * the product number.
	 */
	public static String getInterParkProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
    	builder.append("https://seller.buyzle.co.kr/api/option/" + shopprodno + "/01");
    	
        return builder.toString();
	}
	
	/**
	 * The modify variant adds optPrirTp=01 as its only query parameter.
	 */
	public static String getInterParkOptionModifyURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
    	builder.append("https://seller.interpark.com/api/option/" + shopprodno + "/01");
    	builder.append("?optPrirTp=01");
        return builder.toString();
	}
	
	//티몬 옵션조회(상품코드로)
	public static String getTmonProductOptionSearchURL(String shopprodno) {
		// Puts the deal number in the path, followed by "/options".
		StringBuilder builder = new StringBuilder();
		builder.append("https://spc-om.tmon.co.kr/api/deals/" + shopprodno + "/options");
		return builder.toString();
		
	}
	
	/**
	 * Builds the referer paired with getTmonProductOptionSearchURL. Only the deal number varies,
	 * and the status, category and external flags are fixed.
	 */
	public static String getTmonProductOptionSearchReferer(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://spc-om.tmon.co.kr/popup/option?mainDealNo=");
		builder.append("mainDealNo" + shopprodno);
		builder.append("&statusType=AV");		// AV 판매중 OD 판매예정
		builder.append("&scCatYn=N");
		builder.append("&externalYn=N");
		return builder.toString();
	}
	
	/**
	 * The page value is inserted as given. The page size is fixed at 100, sorted in descending
	 * order.
	 */
	public static String getKakaoProductsSearchURL(String page) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/products?");
		builder.append("page=" + page);
		builder.append("&size=100");
		builder.append("&pageOrder=DESC");
		
 		return builder.toString();
	}
	
	public static String getKakaoProductSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product?productId=" + shopprodno);
		return builder.toString();
	}	
	
	/**
	 * Uses the same productId query parameter as getKakaoProductSearchURL, on the option path.
	 */
	public static String getKakaoProductOptionSearchURL(String shopprodno) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product/option?productId=" + shopprodno);
		return builder.toString();
	}
  
	/**
	 * Both arguments are concatenated without URL encoding.
	 */
	public static String getKakaoStoreOptionModifyURL(String shopprodno,String optionJson) {
		StringBuilder builder = new StringBuilder();
		builder.append("https://kapi.kakao.com/v1/store/product/option/update?productId=" + shopprodno);
		builder.append("&option" + optionJson);
		return builder.toString();
	}
	
	/**
	 * Takes no arguments, so the product and option data cannot travel in this URL and must be
	 * sent another way.
	 */
	public static String getWemarketOptionModifyURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.vendor.example:8082/wemarket/api/v1/setProductOptionAPI");
		return builder.toString();
	}
	
	/**
	 * Also parameterless. The product to look up has to be supplied outside the returned URL.
	 */
	public static String getLotteOnProductOptionSearchURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("https://openapi.lotteon.com/v1/openapi/product/v1/product/detail");
		return builder.toString();
	}
	
	/**
	 * Only "W", one of the values from getDomeMallProductCodeDivision, maps to a code, and that
	 * code is the 오너클랜 constant's value. Every other division returns "", and a null division
	 * throws NullPointerException from the switch.
	 */
	public static String getGoods_keyword(String code_division){
		String goods_keyword="";
		
		switch(code_division) {
			case "W":
				goods_keyword = "shop0120";
			break;
		}
		
		return goods_keyword;
	}
}
