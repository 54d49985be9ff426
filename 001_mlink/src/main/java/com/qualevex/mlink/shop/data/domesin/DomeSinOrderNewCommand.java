/*
 * Imports new orders by scraping the supplier's web back office. Completed turns the first DTO's
 * yyyyMMdd start and end dates into yyyy-MM-dd and passes them to getNewOrder. getNewOrder logs in
 * once with that DTO's account and posts one order-list search. It then opens each listed order's
 * detail page and builds a fresh DTO from fixed table positions. Only the first parameter element
 * is read, so the list must not be empty, and the incoming DTOs are not returned.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DomeSinOrderNewCommand extends IShopOrderDomeSinCommand {
	
	private static IShopOrderCommand instance = new DomeSinOrderNewCommand();
	public static IShopOrderCommand getInstance() { return instance; }

	DomeSinOrderNewCommand() {}
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {		
		List<ShopOrderMstDto> retList = new ArrayList<>();
		
		// Characters 0-3, 4-5 and 6-7 are joined with dashes, so yyyyMMdd becomes yyyy-MM-dd; a
		// string shorter than eight characters throws.
		String startDate = param.get(0).getStartDt().substring(0, 4)+"-"+param.get(0).getStartDt().substring(4,6)+"-"+param.get(0).getStartDt().substring(6,8);
		String endDate = param.get(0).getEndDt().substring(0, 4)+"-"+param.get(0).getEndDt().substring(4,6)+"-"+param.get(0).getEndDt().substring(6,8);

		retList = getNewOrder(param, retList, startDate, endDate);
		
		return retList;		
	}
	
	public List<ShopOrderMstDto> getNewOrder(List<ShopOrderMstDto> param, List<ShopOrderMstDto> retList, String start, String end) throws Exception{
		IShopCommonLogin is = new IShopCommonLogin() {};
		Map<String, String> cookies = new HashMap<String, String>();
		
		try {
			cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(), param.get(0).getShopid(), true, param.get(0).getAuthkey1());
			StringBuffer body = new StringBuffer();

			// 접수 비접수 두 건 에 대해 두번 검색 하지 않게 한다.
			body.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
			// The dates are appended without URL encoding, which works only because they hold
			// digits and dashes; %5B and %5D are the encoded brackets of the deli_gbn array keys.
			body.append(start);body.append("&search_end=");body.append(end);
			body.append("&deli_gbn%5B1%5D=N&deli_gbn%5B2%5D=S&s_check=rn&search=&x=17&y=6&searchtype=");
			
			Connection.Response rs = Jsoup.connect("http://www.domesin.com/scm/M_order/list.html")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
				.method(Connection.Method.POST)
				.referrer("http://www.domesin.com/scm/")
				.requestBody(body.toString())
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			Elements data = doc.select("[class='cttd2']");
			
			if( data == null ) return retList;
			// 검색 가능한 접수 주문에 대해 상세로 들어가 정보를 가져와 저장한다.
			for(int i =0;i < data.size();i+=2 ) {				
				Connection.Response rs2 = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode="+((Element) data.get(i)).attr("name").substring(3)+"&nostatus=Y")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
				.method(Connection.Method.GET)
				.referrer("https://ownerclan.com/vender/order_list.php")
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

				Document doc2 = Jsoup.parseBodyFragment(rs2.body());
				// Each field below comes from a fixed row of the detail page: row 5 gives the date
				// and payment type, row 14 the product cells, nested row 17 the sender and
				// receiver, and row 21 the amounts, so a layout change shifts every field.
				Elements test = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(5) > td > table > tbody > tr");
				String orderDate = test.select("td:nth-child(2)").text();
				Elements test2 = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2)");
				Elements test3 = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(17) > td > table > tbody > tr > td > table > tbody > tr:nth-child(4) > td > table > tbody > tr > td > table > tbody");	
				Elements test4 = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(21) > td > table > tbody > tr");	
				
				ShopOrderMstDto dto = new ShopOrderMstDto();
				dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
				dto.setOrder_status(SetOrderStatus(test2.select("td:nth-child(9)").text()));
				// Slashes become dashes in the first 11 characters, then characters 12-13 and
				// 15-16 are joined by a colon and ":00" is added, so the hour and minute must sit
				// at exactly those offsets.
				dto.setOrder_date(orderDate.replace("/", "-").substring(0, 11)+orderDate.substring(12,14)+":"+orderDate.substring(15,17)+":00");
				dto.setDelv_msg(test2.select("td:nth-child(8)").text());  // 공급사 메시지
				dto.setSale_cnt(test2.select("td:nth-child(5)").text());
				dto.setShopid(param.get(0).getShopid());
				dto.setShop_userid(param.get(0).getShop_userid());
				dto.setReceive_name(test3.select("tr:nth-child(4) > td:nth-child(2)").text()); // 받는 사람				
				// Characters 7 to 13 of the product cell fill both product code fields; a cell
				// shorter than 14 characters throws and aborts the whole batch.
				dto.setMall_product_id(test2.select("td:nth-child(2)").text().substring(7,14)); // 디이섬 코드 기재
				dto.setCompayny_goods_cd(test2.select("td:nth-child(2)").text().substring(7,14));// 디이섬 코드 기재
				dto.setP_product_name(test2.select("td:nth-child(2) > span").text()); // 상품명
				dto.setP_sku_value(test2.select("td:nth-child(3)").text()+","+test2.select("td:nth-child(4)").text()); // 옵션 명
				dto.setWon_cost("0"); // 입력 안함
				// All non-digits are stripped, so "12,000" becomes "12000"; the same column also
				// feeds pay_cost.
				dto.setMall_won_cost(test4.select("td:nth-child(6)").text().replaceAll("[^0-9]", "")); // 공급가
				dto.setSale_cost(test2.select("td:nth-child(7)").text().replace(",", "")); // 단가
				String deleveryfee = test4.select("td:nth-child(4)").text().replaceAll("[^0-9]", "");
				dto.setDelv_cost(deleveryfee); // 배송비
				
				// The order is recorded as free when the prepaid label comes with fee digits of
				// exactly "0", or when the fee cell reads the free label. A prepaid order with a
				// fee of "3,000" keeps the prepaid label.
				if((test.select("td:nth-child(8)").text().equals("선불")&& deleveryfee.equals("0")) || test4.select("td:nth-child(4)").text().equals("무료") ) {
					dto.setDelivery_method_str2("무료"); // 선불 / 후불
				}else {
					dto.setDelivery_method_str2(test.select("td:nth-child(8)").text()); // 선불 / 후불
				}
				dto.setDelivery_id("");  // 택배사
				dto.setInvoice_no(""); // 송장번호
				dto.setTotal_cost(test4.select("td:nth-child(2)").text().replaceAll("[^0-9]", "")); // 상품금액?
				dto.setPay_cost(test4.select("td:nth-child(6)").text().replaceAll("[^0-9]", "")); // 결제금액?
				dto.setProduct_id("");
				dto.setCompno(param.get(0).getCompno()); // 셀러
				dto.setOrder_id(((Element) data.get(i)).attr("name").substring(3)); // 공급사 주문번호 
				dto.setUser_id(""); // 아이디
				dto.setUser_name(test3.select("tr:nth-child(1) > td:nth-child(2)").text()); // 보내는사람
				dto.setUser_tel(test3.select("tr:nth-child(2) > td:nth-child(2)").text()); // 보내는사람 
				dto.setUser_cel(test3.select("tr:nth-child(2) > td:nth-child(2)").text()); // 보내는사람 연락처
				dto.setUser_email(""); // 이메일
				// The cell is split on commas: part 0 is the phone and part 1 the mobile, so a
				// cell without a comma throws on index 1.
				dto.setReceive_tel(test3.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[0]); // 받는사람 
				dto.setReceive_cel(test3.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[1]); // 받는사람 휴대폰
				dto.setReceive_email(""); // 이메일
				// The cell is split on colons: the zip is part 0 with its brackets removed and the
				// address is part 1 trimmed, so any text after a second colon is dropped.
				dto.setReceive_zipcode(test3.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[0].replace("[", "").replace("]", "")); // 우편번호
				dto.setReceive_addr(test3.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[1].trim()); // 주소
				dto.setProduct_name(test2.select("td:nth-child(2) > span").text()); // 상품이름	
				dto.setBox_ea("0");
				dto.setSku_value(test2.select("td:nth-child(3)").text()+","+test2.select("td:nth-child(4)").text()); // 옵션명
				dto.setMall_exp_cd("0"); // 입력 안함
				dto.setAuthkey1(param.get(0).getAuthkey1()); // authkey
				dto.setResult_code("1"); // 정상처리 되었을때 | 0 = 에러 | 1 = 정상처리
				retList.add(dto); 
			}			
		} catch (Exception e) {
			// Every failure, from login through parsing, is rethrown as a plain Exception that
			// carries only the message, and no partial list is returned.
			throw new Exception(e.getMessage());
		}
		return retList;		
	}

	// 디이섬 주문상태 코드로 변환
	private String SetOrderStatus(String text) {
		String status = "";
		// Two labels map to "100" and one maps to "403"; any other text, including an empty cell,
		// leaves the empty default.
		switch(text) {
			case "신규주문" : status = "100";break;
			case "배송준비" : status = "100";break;
			case "배송중" : status = "403";break;
		}
	
		return status;
	}

}
