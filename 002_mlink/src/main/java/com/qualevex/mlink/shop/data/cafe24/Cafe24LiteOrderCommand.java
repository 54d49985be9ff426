/*
 * Collects orders from a Cafe24 shop admin site by posting its search forms with a logged-in
 * cookie map and scraping the returned HTML with jsoup. CompletedLite converts the date range and
 * gets cookies, then takes one of two paths. A claim status (cancel, exchange, return) runs a
 * claim list search and getClaimOrderList. Any other status runs newOrder and getOrderList. Each
 * search yields order numbers, each order's detail page is fetched once, and every item row on it
 * becomes a ShopOrderMstNewDto appended to one result list. Any exception travels up to the
 * caller, so a failed run returns no list at all.
 */
package com.qualevex.mlink.shop.data.cafe24;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class Cafe24LiteOrderCommand extends IShopOrderCafe24Command {

	//싱글톤 인스턴스
    private static IShopOrderCommand instance = new Cafe24LiteOrderCommand();
	boolean flag;
	
	//싱글톤 인스턴스 반환
    public static IShopOrderCommand getInstance() {
        return instance;
    }
 
    //private 생성자
    private Cafe24LiteOrderCommand() {
    }
	
	/**
	 * Entry point: dto supplies the shop login id, the date range, the wanted status and the
	 * values copied onto every result row; the returned list is empty when the search finds no
	 * orders.
	 */
	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto)
			throws Exception {
		try {
			List<ShopOrderMstNewDto> retList = new ArrayList<ShopOrderMstNewDto>();
			// The converted dates are later cut by fixed positions (0-4, 5-7, 8-10), so they must
			// be at least 10 characters shaped like yyyy-MM-dd, or substring throws.
			String start = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
			String end = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
			
			// The cookie map comes from the inherited login method and is sent with every list and
			// detail request below.
			Map<String, String> cookies = this.getLoginCookieLite(dto);
			
			List<String> statusList = Arrays.asList("취소","교환","반품");
			
			//상태값이 클레임일 경우
			if(statusList.contains(dto.getSpecificStatus())) {
			
				// Claim statuses fill retList through getClaimList and skip the normal order
				// search entirely.
				this.getClaimList(dto, start, end, cookies, retList);
				
				return retList;
			}

			// A status other than the three claim labels, including an unknown one, falls through
			// to the normal order search.
			List<String> orderNoList = newOrder(dto, start, end, cookies);
			
			if(orderNoList.size() > 0){
				
				getOrderList(dto, retList ,cookies, orderNoList);
			}
		
			return retList;
			
		} catch(Exception e) {
			
			throw e;
		}
	}
	
	/**
	 * Posts the full order list search form for the shop and returns the order numbers found on
	 * the single response page, in page order and without removing duplicates.
	 */
	private List<String> newOrder(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies) throws Exception{
		
		List<String> orderNoList = new ArrayList<String>();
		// The host is built from the shop login id, so every request for this shop goes to its own
		// subdomain.
		String url = "https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s_new/order_list.php";
		
		
		Connection conn = Jsoup.connect(url);
		
		conn.cookies(cookies)
		.data("realclick", "T")
		.data("tabclick", "F")
		.data("queryString", "")
		.data("navi_hide", "")
		.data("searchPage","AllOrder")
		.data("menu_no", "74")
		.data("sSearchDetailView", "F")
		.data("searched_shop_no", "1")
		.data("sIsBusanCallCenter", "")
		.data("sOrderSearchLimit", "F")
		.data("sOrderSearchLimitWhole", "F")
		.data("sIsOrderSearchNotAllowed", "F")
		.data("sIsSearchWordLength", "")
		.data("searchTimeUsed", "F")
		.data("bExistColdData", "")
		.data("MSK[]", "order_id")
		.data("MSV[]", "")
		.data("date_type", "order_date")
		.data("start_date", start)
		.data("btnDate", "")
		.data("year1", start.substring(0,4))
		.data("month1", start.substring(5,7))
		.data("day1", start.substring(8,10))
		.data("end_date", end)
		.data("year2", end.substring(0,4))
		.data("month2", end.substring(5,7))
		.data("day2", end.substring(8,10))
		.data("today", YDMATimeUtil.getCurrentDateScheduler())
		.data("product_search_type", "product_name")
		.data("order_product_text", "")
		.data("order_product_no", "")
		.data("find_option", "product_no");
			
		// Adds the orderStatus[] filter for the wanted status; a null status throws here because
		// switch on a null String fails.
		setOrderStatus(conn, dto.getSpecificStatus());
		
		conn.data("orderStatusNotPayCancel", "N")
		.data("orderStatusCancel", "N")
		.data("orderStatusExchange", "N")
		.data("orderStatusReturn", "N")
		.data("orderStatusRefund", "N")
		.data("orderStatusPayment", "all")
		.data("memberType", "1")
		.data("shipment_type", "all")
		.data("paystandard", "choice")
		.data("product_total_price1", "")
		.data("product_total_price2", "")
		.data("item_count_start", "")
		.data("item_count_end", "")
		.data("paymethodType", "A")
		.data("pgListType", "A")
		.data("orderPathType", "A")
		.data("inflowPathType", "A")
		.data("main_search", "")
		.data("mkSaleTypeChg", "")
		.data("mkSaleType", "M")
		.data("inflowPathDetail", "0000000000000000000000000000000000")
		.data("radio11", "on")
		.data("checkAllOrderPath", "on")
		.data("searchSorting", "order_desc")
		.data("rows", "500")
		.referrer(url)
		.method(Connection.Method.POST)
		.followRedirects(true)
		.ignoreContentType(true);
		
		// The form asks for up to 500 rows and only this one response is read, so orders beyond
		// the first page of results are not collected.
		Connection.Response rs = conn.execute();
		Document doc = Jsoup.parseBodyFragment(rs.body());
		// Each table inside #searchResultList is one order, and its tbody carries the order number
		// in an order_id attribute.
		Elements ele = doc.select("#searchResultList");
		
		Elements datas = ele.select("table");
		
		for (int i = 0; i < datas.size(); i++)
		{
			String orderno = datas.get(i).select("tbody").attr("order_id"); // 주문번호
			// Tables whose tbody has no order_id attribute give "" and are skipped.
			if(!orderno.equals("")){
				orderNoList.add(orderno);
			}
		}
		
		return orderNoList;
	}
	
	/**
	 * Maps a status label to the site's orderStatus[] codes; one label sends two codes as repeated
	 * fields, and labels not listed add no status filter, so the search is not narrowed by status.
	 */
	private void setOrderStatus(Connection conn, String specificStatus) {
		
		switch(specificStatus) {
			case "신규주문":
				conn.data("orderStatus[]", "N10");
				break;
			case "발주후주문":
				conn.data("orderStatus[]", "N20");
				conn.data("orderStatus[]", "N21");
				break;
			case "배송중":
				conn.data("orderStatus[]", "N30");
				break;
			case "배송완료":
				conn.data("orderStatus[]", "N40");
				break;
			case "구매확정":
				conn.data("orderStatus[]", "N50");
				break;
			default:
		}
	}
	
	/**
	 * @title 주문번호에 맞는 주문데이터를 가져온다.
	 */
	private void getOrderList(ShopOrderMstNewDto ordDto, List<ShopOrderMstNewDto> retList, Map<String, String> cookies, List<String> orderNoList) throws Exception{
		
		// Detail page URL, filled with the shop login id and the order number; getClaimOrderList
		// uses the same page.
		String urlTemplate = "https://%s.cafe24.com/admin/php/s_new/order_detail.php?order_id=%s&menu_no=2057";
		String userId = ordDto.getShop_userid();
		
		for(String orderno : orderNoList){
			// Any exception on one order, whether a network error or a missing cell, index or
			// parenthesis, is passed on to the caller and ends the collection.
			try {
					 
				// Plain GET with the login cookies; the detail page holds every item row of the
				// order plus order-level payment, orderer and recipient sections.
				Document ordDtl = Jsoup.connect(String.format(urlTemplate, userId, orderno)).cookies(cookies).get();				
				
				// Hidden inputs on the detail page hold the orderer and recipient phone numbers
				// and email, read below by input name.
				Elements hiddens = ordDtl.select("input[type=hidden]");
					
				// Each matched row is one ordered item, and the loop below makes one result per
				// row, so an order with three items yields three results sharing the same
				// order-level fields.
				Elements e_orders = ordDtl.select("#tabNumber > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");
				
				// Payment, orderer and recipient sections are order-level: every item row of the
				// same order reads the same values from them.
				Elements payment = ordDtl.select(".detailView");
				
				Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
				
				Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");
				
				for(int j = 0; j < e_orders.size() ; j++){
					
					ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
					
					//상세번호
					String orderNoSeq = removeTag("" + String.valueOf(e_orders.get(j).select("td").get(1).childNode(1)));
					
					// 옵션
					String optionName = removeTag("" + String.valueOf(e_orders.get(j).select("td").get(3).select(".productDisplay>li")));
					
					//주문상태
					String status = e_orders.get(j).select("td").get(9).selectFirst("a").text();
					// The status label is mapped through getStatus, so labels it does not know
					// become "". A status cell without an anchor makes selectFirst return null and
					// ends the collection with an error.
					dto.setOrder_status(removeTag(getStatus(status)));
					
					// The detail number is the second child node of the second cell, rendered as
					// HTML and stripped by removeTag; childNode counts text nodes too, so the
					// index depends on the page markup.
					dto.setMall_exp_cd(orderNoSeq);					//상세번호
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					
					// The order date is taken from the second .detail block; the text after the
					// first colon and one following character is kept, so "Date: value" gives
					// "value".
					String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
					dto.setOrder_date(orderdate.substring(orderdate.indexOf(":") + 2));	//주문일자
					
					dto.setShopid(ordDto.getShopid());				// 쇼핑몰ID
					dto.setShop_userid(userId);			// 쇼핑몰 아이디
					// The first .productDisplay block of the fourth cell gives the product name,
					// stored in both name fields.
					dto.setP_product_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());		// 상품명
					dto.setProduct_name(e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text());		// 상품명
					// The option cell's li elements are rendered as HTML and stripped, so several
					// options stay separated by the line breaks jsoup puts between elements.
					dto.setP_sku_value(optionName);	// 옵션명
					dto.setOrder_id(orderno);				// 주문번호
					// Cell layout for a normal order row: index 4 quantity, 5 sale price, 6 total,
					// 8 shipping, 9 status and label; the product attributes below come from cell
					// 3.
					dto.setSale_cnt(e_orders.get(j).select("td").get(4).text());				// 수량
					dto.setMall_product_id(e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no"));		// 상품코드
					dto.setProduct_id(e_orders.get(j).select("td").get(3).select("a").attr("product_no"));	//상품상세번호
					dto.setCopy_idx("");				// 사은품번호
					dto.setWon_cost("0");
					dto.setMall_won_cost("0");
					
					dto.setSale_cost(e_orders.get(j).select("td").get(5).text().replace(",", ""));				//상품판매가
					// Removes commas and keeps the first run of digits. For example, "3,000원"
					// gives "3000". A cell with no digits, such as free shipping, gives "0".
					dto.setDelv_cost(firstNumber(e_orders.get(j).select("td").get(8).text()));	//송료
					dto.setTotal_cost(e_orders.get(j).select("td").get(6).text().replace(",", ""));	//합계
					// The payment amount is the span text of the third .total li, with commas
					// removed, and repeats on every item row of the order.
					dto.setPay_cost(payment.select(".total > li").get(2).select("span").text().replace(",", "")); 				// 결제금액
					dto.setBox_ea("0");
					
					
					// The orderer's first row text is split by the parentheses handled in the
					// comment below.
					String orderid = orderer.get(0).select("td").text();
					
					// The orderer cell is read as "name (id)". For example, "Name (abc01)" gives
					// id "abc01", taken between the last parentheses. The name is "Name", the text
					// before the first "(" minus one character. With no "(" the substring throws
					// and the collection ends with an error.
					dto.setUser_id(orderid.substring(orderid.lastIndexOf("(") + 1, orderid.lastIndexOf(")")).trim());				 						// 고객ID
					dto.setUser_name(orderid.substring(0, orderid.indexOf("(") - 1).trim());															// 고객명

					dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());					// 고객전화번호
					dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());					// 고객휴대전화번호 
					dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());					// 고객이메일
					// The recipient name is the first child of the fourth child node of the second
					// recipient row; as with childNode above, text nodes count toward these
					// indexes.
					dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());// 수취인명
					dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());					// 수취인전화번호 
					dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());					// 수취인핸드폰번호  
					
					dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());	// 배송메세지 
					dto.setDelivery_id("");															// 배송회사코드
					dto.setInvoice_no("");															// 송장번호	
					
					// The courier label comes from the nom_no[] input in the status cell; with no
					// such input val gives "".
					dto.setLabel(e_orders.get(j).select("td").get(9).select("input[name=nom_no[]]").val());										// 택배라벨
					dto.setCompno(ordDto.getCompno());		 												// 로그인 사업자번호
					
					// The second span of the first .bill block decides the delivery method:
					// exactly "0" gives "선불", any other text gives "".
					String delv = payment.select(".bill").get(0).select("span").get(1).text();
					if(!delv.equals("0")){
						dto.setDelivery_method_str2("");
					} else {
						dto.setDelivery_method_str2("선불");
					}
					
					dto.setReceive_email("");
					
					// The third colspan=3 cell holds "(zipcode) address"; for "(12345) Main St"
					// the zip is "12345" and the address "Main St", skipping ") ". Without
					// parentheses the substring throws and the run ends.
					String addr = Recipient.select("td[colspan=3]").get(2).text();
					
					dto.setReceive_zipcode(addr.substring(addr.indexOf("(") + 1, addr.indexOf(")")));							// 수취인우편번호	
					dto.setReceive_addr(addr.substring(addr.indexOf(")") + 2));							// 수취인주소
					
					dto.setAuthkey1(ordDto.getAuthkey1());
					// Every row added here is marked with result code "1".
					dto.setResult_code("1");
					
					retList.add(dto);
				}

			} catch (Exception e) {
				throw e;
			}
		}
	}
	
	/**
	 * 주문상태 변환
	 * 구매확정		901
	 * 배송완료		410
	 * 배송중		403
	 * 배송대기/배송보류/상품준비중/배송준비중/배송대기중	100
	 * 그 외		""
	 */
	private String getStatus(String status) {
		// Exact matches only: surrounding spaces or any label not listed, including 입금전, give "".
		String returnValue = "";
		switch (status) {
		case "구매확정":
			returnValue = "901";
			break;
		case "배송완료":
			returnValue = "410";
			break;
		case "배송중":
			returnValue = "403";
			break;
		case "배송대기":
			returnValue = "100";
			break;
		case "배송보류":
			returnValue = "100";
			break;
		case "상품준비중":
			returnValue = "100";	
			break;
		case "배송준비중":
			returnValue = "100";
			break;
		case "배송대기중":
			returnValue = "100";
			break;
		case "입금전":
			returnValue = "";
			break;

		default:
			returnValue = "";
		}
		return returnValue;
	}
	
	public String removeTag(String html) throws Exception {
		
			// Strips tags whose name is letters only, with or without attributes, and self-closing
			// forms; "<span class=x>A</span>" gives "A". Tags with digits in the name, comments
			// and HTML entities are left as they are. Never returns null for a non-null input.
			return html.replaceAll("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>", "");
	}
	
	private String firstNumber(String text) {
		// Commas are removed before matching, so "1,200" counts as one run of digits; in "3,000
		// (2)" only "3000" is returned.
		Matcher m = Pattern.compile("\\d+").matcher(text.replace(",", ""));
		return m.find() ? m.group() : "0";
	}
	
	private void getClaimList(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies, List<ShopOrderMstNewDto> retList) throws Exception {
		
		// Each claim label picks its own list search; all three feed the same detail parser. A
		// label not listed adds nothing, but CompletedLite only calls this for the three listed.
		switch(dto.getSpecificStatus()) {
			case "취소":
				List<String> orderNoList = cancel(dto, start, end, cookies);
				
				if(orderNoList.size() > 0){
					
					getClaimOrderList(dto, retList ,cookies, orderNoList);
				}
				break;				
			case "교환":
				
				orderNoList = exChange(dto, start, end, cookies);
				
				if(orderNoList.size() > 0){
					
					getClaimOrderList(dto, retList ,cookies, orderNoList);
				}
				
				break;
			case "반품":
				orderNoList = ordReturn(dto, start, end, cookies);
				
				if(orderNoList.size() > 0){
					
					getClaimOrderList(dto, retList ,cookies, orderNoList);
				}
				break;
		}
	}
	
	/**
	 * 클레임(취소/교환/반품) 주문데이터를 가져온다.
	 */
	private void getClaimOrderList(ShopOrderMstNewDto ordDto, List<ShopOrderMstNewDto> retList, Map<String, String> cookies, List<String> orderNoList) throws Exception{
		
		// Claim detail parsing reads the same detail page as getOrderList, but rows come from a
		// status-specific tab and isReturn shifts the cell indexes.
		String urlTemplate = "https://%s.cafe24.com/admin/php/s_new/order_detail.php?order_id=%s&menu_no=2057";
		String userId = ordDto.getShop_userid();
		String tab = "";
		boolean isReturn = false;
		// The status picks which tab's item rows are read, and isReturn is true only for 교환; with
		// no match the tab stays "" and the selector searches the whole page.
		switch(ordDto.getSpecificStatus()) {
			case "취소":
				tab = "#tabCancel";
				break;
			case "교환":
				tab = "#tabReturn";
				isReturn = true;
				break;
			case "반품":
				tab = "#tabExchange";
				break;
		}
		
		for(String orderno : orderNoList){
			try {
					 
				Document ordDtl = Jsoup.connect(String.format(urlTemplate, userId, orderno)).cookies(cookies).get();		
				
				Elements hiddens = ordDtl.select("input[type=hidden]");
				
				// Only rows under the chosen tab's order table are read, so an order listed by the
				// claim search but with no rows in that tab adds nothing.
				Elements e_orders = ordDtl.select(tab + " > div.mBoard.typeOrder.gScroll.gCellSingle > table > tbody> tr");
					
				Elements payment = ordDtl.select(".detailView");
				
				Elements orderer = ordDtl.select("#QA_detail4 > div.mBoard > table > tbody > tr");
				
				Elements Recipient = ordDtl.select("#QA_detail5 > div.mBoard > table > tbody > tr");
				
				for(int j = 0; j < e_orders.size() ; j++){
					
					ShopOrderMstNewDto dto = new ShopOrderMstNewDto();
					
					//상세번호
					String orderNoSeq = isReturn ? removeTag("" + String.valueOf(e_orders.get(j).select("td").get(1).childNode(1)))
							: removeTag("" + String.valueOf(e_orders.get(j).select("td").get(0).childNode(1)));
					
					//클레임 번호 기존 상세번호
					dto.setMall_exp_cd(orderNoSeq);
					
					// With isReturn the cells are 1 detail number, 3 product, 4 quantity, 5 price,
					// 8 status; otherwise they are 0, 2, 3, 4, 7. The status label is kept as
					// text, stripped, and not mapped through getStatus.
					String status = isReturn ? removeTag(e_orders.get(j).select("td").get(8).selectFirst("a").text())
							: removeTag(e_orders.get(j).select("td").get(7).selectFirst("a").text());
					dto.setOrder_status(status);
					
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					
					String orderdate = removeTag(ordDtl.select(".detail").get(1).childNode(3).toString());
					dto.setOrder_date(orderdate.substring(orderdate.indexOf(":") + 2));	//주문일자
					
					dto.setShopid(ordDto.getShopid());				// 쇼핑몰ID
					dto.setShop_userid(userId);			// 쇼핑몰 아이디
                    String productName = isReturn ? e_orders.get(j).select("td").get(3).select(".productDisplay").get(0).text()
                            : e_orders.get(j).select("td").get(2).select(".productDisplay").get(0).text();
                    
					dto.setP_product_name(productName);		// 상품명
					dto.setProduct_name(productName);		// 상품명
					
					// 옵션
					 String optionName = isReturn ? removeTag("" + String.valueOf(e_orders.get(j).select("td").get(3).select(".productDisplay>li")))
							 : removeTag("" + String.valueOf(e_orders.get(j).select("td").get(2).select(".productDisplay>li")));
                    
					dto.setP_sku_value(optionName);	// 옵션명
					
					dto.setOrder_id(orderno);
					
					String saleCnt = isReturn ? e_orders.get(j).select("td").get(4).text() : e_orders.get(j).select("td").get(3).text();
					
					dto.setSale_cnt(saleCnt);	// 수량
					
					String mallProductId = isReturn ? e_orders.get(j).select("td").get(3).select(".eProductFrontView").attr("product_no") 
                            : e_orders.get(j).select("td").get(2).select(".eProductFrontView").attr("product_no");
                    
					dto.setMall_product_id(mallProductId);		// 상품코드
					
					
					String productId = isReturn ? e_orders.get(j).select("td").get(3).select("a").attr("product_no")
							: e_orders.get(j).select("td").get(2).select("a").attr("product_no");
                    
					dto.setProduct_id(productId);	//상품상세번호
					
					// The price cell holds the total as its own text and the sale price in a span
					// with parentheses; "30,000<span>(33,000)</span>" gives total "30000" and sale
					// "33000".
					Element td = isReturn ? e_orders.get(j).select("td").get(5) : e_orders.get(j).select("td").get(4);
					String totalCost = td.ownText().replace(",", "");
					String saleCost = td.select("span").text().replace(",", "").replace("(", "").replace(")", "");
					
					// The payment amount is read at order level, so every claim row of the same
					// order gets the same pay cost and the shipping derived from it.
					String payCost = payment.select(".total > li").get(2).select("span").text().replace(",", "");
					
					dto.setSale_cost(saleCost);	// 상품판매가
					dto.setTotal_cost(totalCost);
					dto.setPay_cost(payCost); 	// 결제금액
					// Shipping is payment minus total. For example, 33000 - 30000 gives 3000. Both
					// values must be plain integers after comma removal. Otherwise parseInt throws
					// and the collection ends with an error.
					dto.setDelv_cost(String.valueOf( Integer.parseInt(payCost) - Integer.parseInt(totalCost)));				// 배송비
					
					dto.setCopy_idx("");		// 사은품번호
					dto.setWon_cost("0");
					dto.setMall_won_cost("0");
					dto.setBox_ea("0");
										
					// The orderer name and id are split as in getOrderList; a cell without "("
					// throws and the run ends.
					String orderid = orderer.get(0).select("td").text();
					
					dto.setUser_id(orderid.substring(orderid.lastIndexOf("(") + 1, orderid.lastIndexOf(")")).trim());				 						// 고객ID
					dto.setUser_name(orderid.substring(0, orderid.indexOf("(") - 1).trim());															// 고객명

					dto.setUser_tel(hiddens.select("input[name=o_phone1]").val().trim());					// 고객전화번호
					dto.setUser_cel(hiddens.select("input[name=o_phone2]").val().trim());					// 고객휴대전화번호 
					dto.setUser_email(hiddens.select("input[name=o_email]").val().trim());					// 고객이메일
					dto.setReceive_name(Recipient.get(1).childNodes().get(3).childNodes().get(0).toString().trim());// 수취인명
					dto.setReceive_tel(hiddens.select("input[name=r_phone1]").val().trim());					// 수취인전화번호 
					dto.setReceive_cel(hiddens.select("input[name=r_phone2]").val().trim());					// 수취인핸드폰번호  
					
					dto.setDelv_msg(Recipient.select("#DeliveryMemo").text());	// 배송메세지 
					dto.setDelivery_id("");															// 배송회사코드
					dto.setInvoice_no("");															// 송장번호	
					
					// Unlike getOrderList, no courier label is set on claim rows.
					dto.setCompno(ordDto.getCompno());		 												// 로그인 사업자번호
					
					String delv = payment.select(".bill").get(0).select("span").get(1).text();
					if(!delv.equals("0")){
						dto.setDelivery_method_str2("");
					} else {
						dto.setDelivery_method_str2("선불");
					}
					
					dto.setReceive_email("");
					
					String addr = Recipient.select("td[colspan=3]").get(2).text();
					
					dto.setReceive_zipcode(addr.substring(addr.indexOf("(") + 1, addr.indexOf(")")));							// 수취인우편번호	
					dto.setReceive_addr(addr.substring(addr.indexOf(")") + 2));							// 수취인주소
					
					dto.setAuthkey1(ordDto.getAuthkey1());
					dto.setResult_code("1");
					
					retList.add(dto);
				}

			} catch (Exception e) {
				throw e;
			}
		}
	}
	
	/**
	 * Posts the cancel search form with every cancel status code and returns each distinct order
	 * number from the single response page of up to 500 rows.
	 */
	private List<String> cancel(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies) throws Exception{
		
		List<String> orderNoList = new ArrayList<String>();
		
		Connection.Response rs = Jsoup.connect("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s/order_cancel.php")
		.cookies(cookies)
		.data("realclick", "T")
		.data("tabclick", "F")
		.data("queryString", "")
		.data("tabStatus", "all")
		.data("searchPage","order_cancel")
		.data("menu_no", "76")
		.data("sSearchDetailView", "F")
		.data("searched_shop_no", "1")
		.data("sIsBusanCallCenter", "")
		.data("sOrderSearchLimit", "")
		.data("sOrderSearchLimitWhole", "")
		.data("sIsOrderSearchNotAllowed", "F")
		.data("sIsSearchWordLength", "")
		.data("searchTimeUsed", "F")
		.data("bExistColdData", "")
		.data("MSK[]", "order_id")
		.data("MSV[]", "")
		.data("date_type", "order_date")
		.data("start_date", start)
		.data("btnDate", "")
		.data("year1", start.substring(0,4))
		.data("month1", start.substring(5,7))
		.data("day1", start.substring(8,10))
		.data("end_date", end)
		.data("year2", end.substring(0,4))
		.data("month2", end.substring(5,7))
		.data("day2", end.substring(8,10))
		.data("today", YDMATimeUtil.getCurrentDateScheduler())
		.data("product_search_type", "product_name")
		.data("order_product_text", "")
		.data("order_product_no", "")
		.data("find_option", "product_no")
		.data("orderStatus[]", "all")
		.data("orderStatus[]", "CR")
		.data("orderStatus[]", "CD")
		.data("orderStatus[]", "CC")
		.data("memberType", "1")
		.data("shipment_type", "all")
		.data("paystandard", "choice")
		.data("product_total_price1", "")
		.data("product_total_price2", "")
		.data("item_count_start", "")
		.data("item_count_end", "")
		.data("paymethodType", "A")
		.data("pgListType", "A")
		.data("orderPathType", "A")
		.data("inflowPathType", "A")
		.data("main_search", "")
		.data("mkSaleTypeChg", "")
		.data("mkSaleType", "M")
		.data("inflowPathDetail", "0000000000000000000000000000000000")
		.data("radio11", "on")
		.data("checkAllOrderPath", "on")
		.data("searchSorting", "order_desc")
		.data("rows", "500")
		
		.referrer("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s/order_cancel.php")
		.method(Connection.Method.POST)
		.followRedirects(true)
		.ignoreContentType(true)
		.execute();
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		Elements ele = doc.select("#searchResultList");
		
		// Several rows may carry the same order number. Each number is kept once, so that
		// order's detail page is fetched once.
		Elements datas = ele.select("tbody > tr");
		
		for (int i = 0; i < datas.size(); i++)
		{
			// Order numbers come from the order_id[] input in each row; rows without one give ""
			// and are skipped.
			String orderno = datas.get(i).select("input[name=order_id[]]").val(); // 주문번호
			if(!orderno.equals("") && !orderNoList.contains(orderno)){
				orderNoList.add(orderno);
			}
		}
		
		return orderNoList;
	}
	
	/**
	 * Posts the exchange search form with every exchange status code and returns the distinct
	 * order numbers read from the #QA_returnExchange2 table.
	 */
	private List<String> exChange(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies) throws Exception{
		
		List<String> orderNoList = new ArrayList<String>();
		
		Connection.Response rs = Jsoup.connect("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s/order_change.php")
		.cookies(cookies)
		.data("date_type", "order_date")
		.data("start_date", start)
		.data("year1", start.substring(0,4))
		.data("month1", start.substring(5,7))
		.data("day1", start.substring(8,10))
		.data("end_date", end)
		.data("year2", end.substring(0,4))
		.data("month2", end.substring(5,7))
		.data("day2", end.substring(8,10))
		.data("today", YDMATimeUtil.getCurrentDateScheduler())
		.data("realclick", "T")
		.data("tabclick", "F")
		.data("queryString", "")
		.data("tabStatus", "all")
		.data("cs_type", "exchange")
		.data("searchPage", "order_change")
		.data("menu_no", "77")
		.data("sSearchDetailView", "F")
		.data("searched_shop_no", "1")
		.data("sIsBusanCallCenter", "")
		.data("sOrderSearchLimit", "")
		.data("sOrderSearchLimitWhole", "")
		.data("sIsOrderSearchNotAllowed", "F")
		.data("sIsSearchWordLength", "")
		.data("searchTimeUsed", "F")
		.data("bExistColdData", "")
		.data("MSK[]", "order_id")
		.data("MSV[]", "")
		.data("orderStatus[]", "all")
		.data("orderStatus[]", "ER")
		.data("orderStatus[]", "ED")
		.data("orderStatus[]", "EC")
		.data("orderStatus[]", "ES")
		.data("orderStatus[]", "EW")
		.data("product_search_type", "product_name")
		.data("order_product_text", "")
		.data("order_product_no", "")
		.data("find_option", "product_no")
		.data("ShipCompanyId", "all")
		.data("PostExpressReturn", "all")
		.data("memberType", "1")
		.data("shipment_type", "all")
		.data("paystandard", "choice")
		.data("product_total_price1", "")
		.data("product_total_price2", "")
		.data("item_count_start", "")
		.data("item_count_end", "")
		.data("paymethodType", "A")
		.data("pgListType", "A")
		.data("orderPathType", "A")
		.data("inflowPathType", "A")
		.data("main_search", "")
		.data("mkSaleTypeChg", "")
		.data("mkSaleType", "M")
		.data("inflowPathDetail", "0000000000000000000000000000000000")
		.data("radio11", "on")
		.data("checkAllOrderPath", "on")
		.data("searchSorting", "order_desc")
		.data("rows", "500")
		
		.referrer("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s/order_change.php")
		.method(Connection.Method.POST)
		.followRedirects(true)
		.ignoreContentType(true)
		.execute();
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		// The exchange page lists results under #QA_returnExchange2 rather than #searchResultList.
		Elements ele = doc.select("#QA_returnExchange2");
		
		Elements datas = ele.select("tbody > tr");
		
		for (int i = 0; i < datas.size(); i++)
		{
			String orderno = datas.get(i).select("input[name=order_id[]]").val(); // 주문번호
			// A number already seen is skipped, so each order is fetched once even if it has
			// several claimed items.
			if(!orderno.equals("") && !orderNoList.contains(orderno)){
				orderNoList.add(orderno);
			}
		}
		
		return orderNoList;
	}
	
	/**
	 * Posts the return search form with every return status code and a browser user agent, and
	 * returns the distinct order numbers read from #QA_returnReturn2.
	 */
	private List<String> ordReturn(ShopOrderMstNewDto dto, String start, String end, Map<String, String> cookies) throws Exception{
		
		List<String> orderNoList = new ArrayList<String>();
		
		Connection.Response rs = Jsoup.connect("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s_new/order_returns.php")
		.cookies(cookies)
		.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
		.data("date_type", "order_date")
		.data("start_date", start)
		.data("year1", start.substring(0,4))
		.data("month1", start.substring(5,7))
		.data("day1", start.substring(8,10))
		.data("end_date", end)
		.data("year2", end.substring(0,4))
		.data("month2", end.substring(5,7))
		.data("day2", end.substring(8,10))
		.data("today", YDMATimeUtil.getCurrentDateScheduler())
		.data("realclick", "T")
		.data("tabclick", "F")
		.data("queryString", "")
		.data("tabStatus", "all")
		.data("cs_type", "return")
		.data("searchPage", "order_returns")
		.data("menu_no", "78")
		.data("sSearchDetailView", "F")
		.data("searched_shop_no", "1")
		.data("sIsBusanCallCenter", "")
		.data("sOrderSearchLimit", "")
		.data("sOrderSearchLimitWhole", "")
		.data("sIsOrderSearchNotAllowed", "F")
		.data("sIsSearchWordLength", "")
		.data("searchTimeUsed", "F")
		.data("bExistColdData", "")
		.data("MSK[]", "order_id")
		.data("MSV[]", "")
		.data("orderStatus[]", "all")
		.data("orderStatus[]", "RR")
		.data("orderStatus[]", "RD")
		.data("orderStatus[]", "RB")
		.data("orderStatus[]", "RS")
		.data("orderStatus[]", "RC")
		.data("orderStatus[]", "RW")
		.data("product_search_type", "product_name")
		.data("order_product_text", "")
		.data("order_product_no", "")
		.data("find_option", "product_no")
		.data("memberType", "1")
		.data("ShipCompanyId", "all")
		.data("PostExpressReturn", "all")
		.data("shipment_type", "all")
		.data("paystandard", "choice")
		.data("paymethodType", "A")
		.data("product_total_price1", "")
		.data("product_total_price2", "")
		.data("item_count_start", "")
		.data("item_count_end", "")
		.data("pgListType", "A")
		.data("orderPathType", "A")
		.data("inflowPathType", "A")
		.data("main_search", "")
		.data("mkSaleTypeChg", "")
		.data("mkSaleType", "M")
		.data("inflowPathDetail", "0000000000000000000000000000000000")
		.data("radio11", "on")
		.data("checkAllOrderPath", "on")
		.data("searchSorting", "order_desc")
		.data("rows", "500")
		
		.referrer("https://"+ dto.getShop_userid() +".cafe24.com/admin/php/shop1/s_new/order_returns.php")
		.method(Connection.Method.POST)
		.followRedirects(true)
		.ignoreContentType(true)
		.execute();
		
		Document doc = Jsoup.parseBodyFragment(rs.body());
		
		// Only the first response page is read here as well, so at most 500 rows per search are
		// considered.
		Elements ele = doc.select("#QA_returnReturn2");
		
		Elements datas = ele.select("tbody > tr");
		
		for (int i = 0; i < datas.size(); i++)
		{
			String orderno = datas.get(i).select("input[name=order_id[]]").val(); // 주문번호
			if(!orderno.equals("") && !orderNoList.contains(orderno)){
				orderNoList.add(orderno);
			}
		}
		
		return orderNoList;
	}
}
