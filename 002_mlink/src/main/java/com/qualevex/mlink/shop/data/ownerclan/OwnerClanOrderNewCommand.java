/*
 * Collects supplier orders for a date range from the vendor order list and builds a new
 * ShopOrderMstDto for each one. Completed takes dates, credentials and an optional status filter
 * from the first given order, logs in and picks a search form body. getNewOrder posts that body,
 * then fetches each order's detail page and reads fields from fixed table positions. With no
 * status filter, orders that ShopOrderDao already holds are skipped. That mode lives in the
 * isBasic field of the shared singleton, which Completed sets before getNewOrder reads it.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class OwnerClanOrderNewCommand extends IShopOrderOwnerClanCommand {
	private static IShopOrderCommand instance = new OwnerClanOrderNewCommand();
    public static IShopOrderCommand getInstance() {
        return instance;
    }
	OwnerClanOrderNewCommand() {}
	/**
	 * Each Completed call sets this, and getNewOrder reads it; because the instance is shared,
	 * getNewOrder sees the mode of the latest Completed call.
	 */
	private boolean isBasic = false;
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> orders) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		// Only the first order is read, for search dates, credentials and the status filter; an
		// empty list throws here before any request is made.
		ShopOrderMstDto dto = orders.get(0);
		String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false);
		String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false);
		// A null or empty specific status selects basic mode, which searches two delivery flags at
		// once and skips orders that are already stored.
		isBasic = (dto.getSpecificStatus() == null || dto.getSpecificStatus().equals("")) ;
		if(!isBasic) {
			// This status has no search form here, so an empty list is returned without logging
			// in.
			if(dto.getSpecificStatus().equals("구매확정")) {
				return retList;
			}
		}
		Map<String, String> cookies = getLoginCookie(orders);
		if(isBasic) {
			String body = getCommonBody(startdt, enddt) + "&deli_gbn%5B1%5D=N&deli_gbn%5B2%5D=S&s_check=rn&search=&x=21&y=6&searchtype=";
			getNewOrder(dto, retList, cookies, body);
		}else {
			getOrderLite(dto, retList, startdt, enddt, cookies);
		}
		return retList;
	}
	private void getOrderLite(ShopOrderMstDto dto,
			List<ShopOrderMstDto> retList, String start, String end, Map<String, String> cookies) throws Exception {
		String body = "";
		if(dto.getSpecificStatus().equals("구매확정")) { return; }
		// Each status label selects its own deli_gbn flags. A label that is not listed leaves the
		// body empty, and that empty body is still posted.
		switch(dto.getSpecificStatus()) {
			case "신규주문" :
				body = getCommonBody(start, end) + "&deli_gbn%5B1%5D=N&s_check=rn&search=&x=25&y=8&searchtype=";
				break;
			case "배송중" :
				body = getCommonBody(start, end) + "&deli_gbn%5B3%5D=Y&s_check=rn&search=&x=16&y=6&searchtype=";
				break;
			case "배송완료" :
				body = getCommonBody(start, end) + "&deli_gbn%5B8%5D=Y&s_check=rn&search=&x=17&y=16&searchtype=";
				break;
			case "발주후주문" :
				body = getCommonBody(start, end) + "&deli_gbn%5B2%5D=S&s_check=rn&search=&x=20&y=11&searchtype=";
				break;
			case "취소" : 
				body = getCommonBody(start, end) + "&deli_gbn%5B5%5D=D&deli_gbn%5B4%5D=C&s_check=rn&search=&x=20&y=10&searchtype=";
				break;
			case "반품" :
				body = getCommonBody(start, end) + "&deli_gbn%5B6%5D=B&deli_gbn%5B9%5D=B&deli_gbn%5B7%5D=Z&s_check=rn&search=&x=12&y=9&searchtype=";
				break;
			case "교환" :
				body = getCommonBody(start, end) + "&deli_gbn%5B11%5D=B&deli_gbn%5B12%5D=B&deli_gbn%5B13%5D=Z&s_check=rn&search=&x=16&y=11&searchtype=";
				break;
		}
		getNewOrder(dto, retList, cookies, body);
	}
	public void getNewOrder(ShopOrderMstDto ordDto,
			List<ShopOrderMstDto> retList, Map<String, String> cookies, String body) throws Exception {
		try {
			Connection.Response response = Jsoup.connect("https://ownerclan.com/vender/order_list.php").cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36").method(Connection.Method.POST)
					.requestBody(body).ignoreContentType(true).followRedirects(true).execute();
			Document doc = Jsoup.parseBodyFragment(response.body());
			Elements data = doc.select("[class='trRow']");
			if(data == null) { 
				return;
			}
			String commonStartSelector = "body > table > tbody > tr > td > table > tbody >";
			String commonEndSelecotr = "> td > table > tbody > tr";
			String deliveryBoxSelector = " tr:nth-child(28) > td > table > tbody > tr > td > table > tbody > tr:nth-child(3) > td > table:nth-child(1) > tbody > tr ";
			String formatUrl = "https://ownerclan.com/vender/order_detail.php?ordercode=%s&nostatus=Y";
			// List rows come in pairs, so only every second trRow is read. Its name attribute,
			// without its first three characters, is the order code used for the detail URL.
			for(int i=0; i<data.size(); i+=2) {
				String orderId = data.get(i).attr("name").substring(3);
				// In basic mode, an order that is already stored is skipped before its detail page
				// is fetched.
				if(isBasic && ShopOrderDao.get().isOrdered(orderId)) {
					continue;
				}
				
				//상세페이지 악세스
				response = Jsoup.connect(String.format(formatUrl, orderId)).cookies(cookies).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36").method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
				doc = Jsoup.parseBodyFragment(response.body());
				
				//각 영역 추출
				Elements orderHistory = doc.select(commonStartSelector + " tr:nth-child(15) " + commonEndSelecotr);
				Elements orderProductInfo = doc.select(commonStartSelector + " tr:nth-child(19) > td > table tbody > tr:nth-child(2)");
				Elements deliInfo = doc.select(commonStartSelector + deliveryBoxSelector + commonEndSelecotr);
				
				//ShopOrderMstDto setting
				ShopOrderMstDto dto = new ShopOrderMstDto();
				
				/*공통*/
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_status(SetOrderStatus(orderHistory.select("tr:nth-of-type(1) > td:nth-of-type(2)").text()));
				dto.setOrder_date(getOrderDate(orderHistory));
				dto.setDelv_msg(deliInfo.select("tr:nth-of-type(4) > td:nth-of-type(1)").text());
				dto.setSale_cnt(orderProductInfo.select("td:nth-child(6)").text());
				dto.setShopid(ordDto.getShopid());
				dto.setShop_userid(ordDto.getShop_userid());
				String receiveName = deliInfo.select("tr:nth-child(1) > td:nth-of-type(1)").text();
				// The cell must contain "(" and the name is the text before it; without one,
				// substring(0, -1) throws and the whole batch fails.
				receiveName = receiveName.substring(0, receiveName.indexOf("("));
				dto.setReceive_name(receiveName);
				dto.setMall_product_id(orderProductInfo.select("td:nth-child(2)").text());
				dto.setCompayny_goods_cd(orderProductInfo.select("td:nth-child(2)").text());
				String productName = orderProductInfo.select("td:nth-child(3)").text();
				productName = productName.replace("수정", "");
				dto.setP_product_name(productName);
				String optionValue1 = orderProductInfo.select("td:nth-child(4)").text();
				String optionValue2 = orderProductInfo.select("td:nth-child(5)").text();
				// Two options are joined with a comma: "A" and "B" give "A,B", while "A" and ""
				// give "A".
				String optionValue = optionValue2.equals("") ? optionValue1 : optionValue1 + "," + optionValue2;
				dto.setP_sku_value(optionValue);
				dto.setWon_cost("0");
				dto.setMall_won_cost(orderHistory.select("tr:nth-of-type(4) > td:nth-of-type(1)").text().replaceAll("[^0-9]", ""));
				dto.setSale_cost(orderProductInfo.select("td:nth-child(7)").text().replace(",", ""));
				// Only the digits are kept as the fee, so "2,500 (X)" gives "2500". The line below
				// keeps the full cell text for the method.
				String deleveryfee = orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(2)").text().replaceAll("[^0-9]", "");
				String deliveryMethod = orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(2)").text();
				// The text between "(" and ")" is the delivery method; without them the whole cell is kept.
				boolean freeDelivery = deliveryMethod.equals("무료");
				if(deliveryMethod.indexOf("(") >= 0 && deliveryMethod.indexOf(")") > deliveryMethod.indexOf("("))
					deliveryMethod = deliveryMethod.substring(deliveryMethod.indexOf("(") + 1, deliveryMethod.indexOf(")"));
				dto.setDelv_cost(deleveryfee);
				// The method becomes "무료" when the cell is exactly "무료", or when the method is
				// "선불" and the fee is "0"; otherwise the bracketed method, for example "X", is
				// kept.
				if((deliveryMethod.equals("선불") && deleveryfee.equals("0")) || freeDelivery) {
					dto.setDelivery_method_str2("무료");
				}else {
					dto.setDelivery_method_str2(deliveryMethod);
				}
				dto.setDelivery_id("");
				dto.setInvoice_no("");
				dto.setTotal_cost(orderHistory.select("tr:nth-of-type(3) > td:nth-of-type(1)").text().replaceAll("[^0-9]", ""));
				dto.setPay_cost(orderHistory.select("tr:nth-of-type(4) > td:nth-of-type(1)").text().replaceAll("[^0-9]", ""));
				dto.setProduct_id("");
				dto.setCompno(ordDto.getCompno());
				dto.setOrder_id(orderId);
				dto.setUser_id("");
				dto.setUser_name(deliInfo.select("tr:nth-child(1) > td:nth-child(2)").text());
				// The same contact cell fills the buyer and receiver phone and mobile fields.
				dto.setUser_tel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
				dto.setUser_cel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
				dto.setUser_email("");
				dto.setReceive_tel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
				dto.setReceive_cel(deliInfo.select("tr:nth-child(2) > td:nth-child(4)").text());
				dto.setReceive_email("");
				// The address cell is split on ":". The part before the first colon, without
				// brackets, is the zip code; the part after it is the address. A cell without a
				// colon throws at index 1.
				dto.setReceive_zipcode(deliInfo.select("tr:nth-child(3) > td:nth-child(2)").text().split(":")[0].replace("[", "").replace("]", ""));
				dto.setReceive_addr(deliInfo.select("tr:nth-child(3) > td:nth-child(2)").text().split(":")[1].trim());
				dto.setProduct_name(orderProductInfo.select("td:nth-child(2) > span").text());
				dto.setBox_ea("0");
				dto.setSku_value(optionValue);
				dto.setMall_exp_cd("0");
				dto.setAuthkey1(ordDto.getAuthkey1());
				dto.setResult_code("1");
				retList.add(dto);
			}
		}catch (Exception e) {
			// Only the message is kept, so the exception type and stack trace of the cause are
			// lost.
			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Maps a page status label to an internal code. Exact labels are checked first, then
	 * substrings in the order shown, and the first match wins. For example, "배송준비" gives "100",
	 * and an unknown or empty label gives "".
	 */
	private String SetOrderStatus(String text) {
		if(text == null || text.isEmpty()) {
			return "";
		}
		switch(text) {
		case "신규주문" : return "100";
		case "배송준비" : return "100";
		case "배송중" : return "403";
		}
		
		if(text.contains("취소요청")) {
			return "C01";
		}
		if(text.contains("주문취소")) {
			return "C02";
		}
		if(text.contains("반품요청") || text.contains("반품진행")) {
			return "R01";
		}
		if(text.contains("반품완료")) {
			return "R02";
		}
		
		if(text.contains("교환요청") || text.contains("교환진행")) {
			return "E01";
		}
		if(text.contains("교환완료")) {
			return "E02";
		}
		
		if(text.contains("배송완료")) {
			return "410";
		}
		
		return "";
	}
	private String getOrderDate(Elements ele) {
		String orderDate = ele.select("tr:nth-of-type(2) > td:nth-of-type(1)").text().replace("/", "-");
		// Expects at least 17 characters. For example, "YYYY/MM/DD (HH:MM)" becomes "YYYY-MM-DD
		// HH:MM:00". The characters at positions 11 and 14 are dropped and the seconds are set to
		// "00".
		orderDate = orderDate.substring(0, 11) + orderDate.substring(12, 14) + ":" + orderDate.substring(15, 17) + ":" + "00";
		return orderDate;
	}
	/**
	 * Builds the shared form prefix sorted by order code, newest first, with the date range.
	 * Callers append their deli_gbn filters and search fields after it.
	 */
	private String getCommonBody(String start, String end) {
		StringBuffer body = new StringBuffer();
		body.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
		body.append(start);
		body.append("&search_end=");
		body.append(end);
		return body.toString();
	}
}
