/*
 * Collects new orders from a supplier back office for a date range and turns each one into a
 * ShopOrderMstDto. Completed reformats the first element's start and end dates and passes them to
 * getNewOrder. getNewOrder logs in once and posts the search form to get the order list. It then
 * fetches each order's detail page with the same cookies and reads fields from fixed table
 * positions. SetOrderStatus maps the product row's status label to a status code. The shop, user,
 * company and auth key values on every new DTO are copied from the first element of param.
 */
package com.qualevex.mlink.shop.data.domesin;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DomeSinOrderNewCommand extends IShopOrderDomeSinCommand{
	
	private static IShopOrderCommand instance = new DomeSinOrderNewCommand();
	
	public static IShopOrderCommand getInstance() {
		return instance;
	}
	
	DomeSinOrderNewCommand(){
		
	}
	
	@Override
	public List<ShopOrderMstDto> Completed (List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		// Only the first element's dates are used, and each must have at least 8 characters.
		// Characters 0-3, 4-5 and 6-7 become year, month and day, so yyyyMMdd becomes yyyy-MM-dd.
		String startDate = param.get(0).getStartDt().substring(0, 4) + "-" + param.get(0).getStartDt().substring(4, 6) + "-" + param.get(0).getStartDt().substring(6, 8);
		String endDate = param.get(0).getEndDt().substring(0, 4) + "-" + param.get(0).getEndDt().substring(4, 6) + "-" + param.get(0).getEndDt().substring(6, 8);
		
		// retList starts empty here. getNewOrder appends to it and returns the same list.
		retList = getNewOrder(param,retList,startDate,endDate);
		
		return retList;
	}
	
	//신규 주문건 가져오기
	public List<ShopOrderMstDto> getNewOrder (List<ShopOrderMstDto> param,List<ShopOrderMstDto> retList,String start,String end) throws Exception{
		IShopCommonLogin is = new IShopCommonLogin() {};
		Connection.Response rs;
		Connection.Response rs2;
		Map<String,String> cookies = new HashMap<String,String>();
		try {
			// The first element of param supplies the credentials. The cookies from this login
			// authenticate both the list request and every detail request below.
			cookies = is.loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(),param.get(0).getShopid(),true,param.get(0).getAuthkey1());
			
			StringBuffer body = new StringBuffer();
			
			// This is a form-encoded search body in which only search_start and search_end vary.
			// The results are ordered by order code, descending.
			body.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
			body.append(start);
			body.append("&search_end=");
			body.append(end);
			body.append("&deli_gbn%5B1%5D=N&deli_gbn%5B2%5D=S&s_check=rn&search=&x=17&y=6&searchtype=");
			
			rs = Jsoup.connect("https://www.domesin.com/scm/M_order/list.html").cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
					.method(Connection.Method.POST)
					.referrer("https://www.domesin.com/scm/")
					.requestBody(body.toString())
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			Document doc = Jsoup.parseBodyFragment(rs.body());
			
			Elements data = doc.select("[class='cttd2']");
			
			if(data == null) {
				return retList;
			}else {
				//data리스트 가져오기
				for(int i = 0; i < data.size(); i = i+2) {
					rs2 = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode="+data.get(i).attr("name").substring(3)+"&nostatus=Y")
							.cookies(cookies)
							.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
							.method(Connection.Method.GET)
							.referrer("https://ownerclan.com/vender/order_list.php")
							.ignoreContentType(true)
							.followRedirects(true)
							.execute();
					
					Document doc2 = Jsoup.parseBodyFragment(rs2.body());
					
					// The detail page is read by position. Rows 5, 14, 17 and 21 of the outer
					// table are treated as the order, product, customer and amount rows, so a
					// layout change empties or shifts fields without any error.
					Elements orderRows = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(5) > td > table > tbody > tr");
					String orderDate = orderRows.select("td:nth-child(2)").text();
					
					Elements productRows = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2)");
					
					Elements customerRows = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(17) > td > table > tbody > tr > "
							+ "td > table > tbody > tr:nth-child(4) > td > table > tbody > tr > td > table > tbody");
					
					Elements amountRows = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(21) > td > table > tbody > tr");
					
					ShopOrderMstDto dto = new ShopOrderMstDto();
					
					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					// A label that SetOrderStatus does not know gives an empty status string.
					dto.setOrder_status(SetOrderStatus(productRows.select("td:nth-child(9)").text()));
					// Keeps the first 11 characters with slashes turned into dashes, then takes
					// characters 12-13 as the hour and 15-16 as the minute, and appends ":00". The
					// text must have at least 17 characters, or substring throws.
					dto.setOrder_date(orderDate.replace("/", "-").substring(0, 11) + orderDate.substring(12, 14) + ":" + orderDate.substring(15, 17) + ":00");
					dto.setDelv_msg(productRows.select("td:nth-child(8)").text());
					dto.setSale_cnt(productRows.select("td:nth-child(5)").text());
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());
					dto.setReceive_name(customerRows.select("tr:nth-child(4) > td:nth-child(2)").text());
					// Characters 7 to 13 of the product cell, seven characters in all, are used as
					// both the mall product id and the company goods code.
					dto.setMall_product_id(productRows.select("td:nth-child(2)").text().substring(7, 14));
					dto.setCompayny_goods_cd(productRows.select("td:nth-child(2)").text().substring(7, 14));
					dto.setP_product_name(productRows.select("td:nth-child(2) > span").text());
					dto.setP_sku_value(productRows.select("td:nth-child(3)").text() + "," + productRows.select("td:nth-child(4)").text());
					dto.setWon_cost("0");
					// The digits-only copy drops separators and any unit text, so 12,300 becomes
					// 12300. The same amount cell feeds both mall_won_cost and pay_cost.
					dto.setMall_won_cost(amountRows.select("td:nth-child(6)").text().replaceAll("[^0-9]", ""));
					dto.setSale_cost(productRows.select("td:nth-child(7)").text().replace(",", ""));
					
					String deleveryfee = amountRows.select("td:nth-child(4)").text().replaceAll("[^0-9]", "");
					dto.setDelv_cost(deleveryfee);
					
					// When the payment-type cell reads "선불" and the fee digits are "0", the method
					// is stored as "무료". Otherwise the cell text is copied as it is.
					if((orderRows.select("td:nth-child(8)").text().equals("선불") && deleveryfee.equals("0")) || deleveryfee.equals("무료")) {
						dto.setDelivery_method_str2("무료");
					}else {
						dto.setDelivery_method_str2(orderRows.select("td:nth-child(8)").text());
					}
					
					dto.setDelivery_id("");
					dto.setInvoice_no("");
					dto.setTotal_cost(amountRows.select("td:nth-child(2)").text().replaceAll("[^0-9]", ""));
					dto.setPay_cost(amountRows.select("td:nth-child(6)").text().replaceAll("[^0-9]", ""));
					dto.setProduct_id("");
					dto.setCompno(param.get(0).getCompno());
					dto.setOrder_id(data.get(i).attr("name").substring(3));
					dto.setUser_id("");
					dto.setUser_name(customerRows.select("tr:nth-child(1) > td:nth-child(2)").text());
					dto.setUser_tel(customerRows.select("tr:nth-child(2) > td:nth-child(2)").text());
					dto.setUser_cel(customerRows.select("tr:nth-child(2) > td:nth-child(2)").text());
					dto.setUser_email("");
					// The receiver phone cell is split on commas. The part before the first comma
					// is the phone and the next part is the mobile, so a cell without a comma
					// throws on the line below.
					dto.setReceive_tel(customerRows.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[0]);
					dto.setReceive_cel(customerRows.select("tr:nth-child(5) > td:nth-child(2)").text().split(",")[1]);
					dto.setReceive_email("");
					// The address cell is split on colons. The part before the first colon, with
					// its square brackets removed, is the zip code; the part after it, trimmed, is
					// the address.
					dto.setReceive_zipcode(customerRows.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[0].replace("[", "").replace("]", ""));
					dto.setReceive_addr(customerRows.select("tr:nth-child(6) > td:nth-child(2)").text().split(":")[1].trim());
					dto.setProduct_name(productRows.select("td:nth-child(2) > span").text());
					dto.setBox_ea("0");
					dto.setSku_value(productRows.select("td:nth-child(3)").text() + "," + productRows.select("td:nth-child(4)").text());
					dto.setMall_exp_cd("0");
					dto.setAuthkey1(param.get(0).getAuthkey1());
					
					
					// Every parsed order is marked with result code 1; no result text is set here.
					dto.setResult_code("1");
					retList.add(dto);
				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return retList;
	}
	
	
	/**
	 * Maps the product row's status label to a code. "신규주문" and "배송준비" give 100, "배송중" gives 403,
	 * and any other text gives an empty string.
	 */
	private String SetOrderStatus(String text) {
		
		String status = "";
		switch (text) {
		case "신규주문":
			status = "100";
			break;
		case "배송준비":
			status = "100";
			break;
		case "배송중":
			status = "403";
			break;
		}
		
		return status;
	}

	
}
