/*
 * Collects cancel, return, exchange and delivered statuses for Ownerclan vendor orders in the date
 * range of the first request entry. Completed logs in once for cookies, then runs orderSync four
 * times with different delivery-status filters, all appending to one result list. For each listed
 * order, orderSync opens the detail page, maps its status text through getStatus and updates every
 * matching request entry. For cancel-, return- and exchange-complete matches it adds a clone
 * carrying the detail page's date before the entry itself. A single eagerly built instance is
 * handed out by getInstance.
 */
package com.qualevex.mlink.shop.data.ownerclan;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Ownerclan 주문 수집
 */

public class OwnerClanOrderSearchCommand extends IShopOrderOwnerClanCommand implements IShopCommonLogin {

	Map<String, String> cookie;
	private static IShopOrderCommand instance = new OwnerClanOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	OwnerClanOrderSearchCommand() {};

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		IShopCommonLogin is = new IShopCommonLogin() {};

		List<ShopOrderMstDto> retList = new ArrayList<>();
		Map<String, String> cookies = new HashMap<>();
		// Dates arrive as eight-digit yyyyMMdd text and become yyyy-MM-dd. A shorter value throws
		// here, outside the try, so the error is not replaced by the generic message.
		String startDate = param.get(0).getStartDt().substring(0,4) + "-" +  param.get(0).getStartDt().substring(4,6) + "-" + param.get(0).getStartDt().substring(6,8);
		String endDate = param.get(0).getEndDt().substring(0,4) + "-" +  param.get(0).getEndDt().substring(4,6) + "-" + param.get(0).getEndDt().substring(6,8);

		try {
			// Every later request reuses this one cookie map, built from the first entry's account
			// fields.
			cookies = is.loginCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),param.get(0).getShopid(), true,param.get(0).getAuthkey1());

			// Shared form prefix: sort by order code, descending, within the search range. Each
			// body below appends its own deli_gbn filter set.
			StringBuffer commonBody = new StringBuffer();
			commonBody.append("code=&excel_type=&gbn_mode=&deli_gbn3=&deli_gbnr=&orderby=b.ordercode+DESC&orderbyWhere=b.ordercode+DESC&search_start=");
			commonBody.append(startDate);
			commonBody.append("&search_end=");
			commonBody.append(endDate);

			String body1 = commonBody.toString() +
					"&deli_gbn%5B5%5D=D&deli_gbn%5B4%5D=C&s_check=rn&search=&x=20&y=10&searchtype=";

			String body2 = commonBody.toString() +
					"&deli_gbn%5B6%5D=B&deli_gbn%5B9%5D=B&deli_gbn%5B7%5D=Z&s_check=rn&search=&x=12&y=9&searchtype=";

			String body3 = commonBody.toString() +
					"&deli_gbn%5B11%5D=B&deli_gbn%5B12%5D=B&deli_gbn%5B13%5D=Z&s_check=rn&search=&x=16&y=11&searchtype=";

			String body4 = commonBody.toString() +
					"&deli_gbn%5B8%5D=Y&s_check=rn&search=&x=26&y=9&searchtype=";

			// 배송 상태 조건별로 주문 목록을 조회
			orderSync(param,retList, body1, cookies);
			// All four calls add to the same retList in call order, and nothing removes repeats
			// across calls.
			orderSync(param,retList, body2, cookies);
			orderSync(param,retList, body3, cookies);
			orderSync(param,retList, body4, cookies);
			
		} catch (Exception e) {
			// Any failure that reaches this point, such as a clone or substring exception from
			// orderSync, is replaced by this message and the cause is dropped. IOExceptions never
			// arrive here because orderSync handles them.
			throw new Exception("오너클랜 동기화 중 에러가 발생 했습니다. ");
		}

		return retList;
	}

	//주문 조회 및 동기화
	private void orderSync(List<ShopOrderMstDto> param, List<ShopOrderMstDto> ret, String body, Map<String, String> cookies) throws IOException, CloneNotSupportedException {
		try {
			Connection.Response rs = Jsoup.connect("https://ownerclan.com/vender/order_list.php")
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
					.method(Connection.Method.POST)
					.referrer("https://ownerclan.com/vender/order_list.php")
					.requestBody(body)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			Document doc = Jsoup.parseBodyFragment(rs.body());
			// The attribute selector needs the class attribute to be exactly "trRow", not merely
			// to contain it.
			Elements data = doc.select("[class='trRow']");
			if(data.size() == 0)
				return;
			// Only rows 0, 2, 4 and so on are read as order rows.
			for(int i = 0 ; i < data.size() ; i+=2) {

				// The order code is the row's name attribute without its first three characters.
				String orderId = data.get(i).attr("name").substring(3);
	 			Connection.Response rs2 = Jsoup.connect("https://ownerclan.com/vender/order_detail.php?ordercode="+orderId)
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
						.method(Connection.Method.GET)
						.referrer("https://ownerclan.com/vender/order_list.php")
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				Document doc2 = Jsoup.parseBodyFragment(rs2.body());

				// An empty cell at row 14, column 2 of the detail page means the order is skipped.
				if(!doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text().equals("")) {
					// Characters 7 to 13 of that cell make the seven-character id that is matched
					// against the entry. Shorter text throws, and the failure ends up at
					// Completed's generic message.
					String mallid = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text().substring(7,14);

					String status = getStatus(doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(14) > td > table > tbody > tr:nth-child(2) > td:nth-child(9)").text());

					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(orderId)) {
							// Matches on the text after the last comma of the product id. For
							// example "a,b,123" gives "123", and an id with no comma is used
							// whole. The entry must also have a mall_exp_cd of "0".
							if(dto.getMall_product_id().substring(dto.getMall_product_id().lastIndexOf(",")+1).equals(mallid) && dto.getMall_exp_cd().equals("0")) {
								dto.setOrder_status(status);
								dto.setResult_code("1");
								if(dto.getOrder_status().equals("C02")) {//주문취소
									// The clone takes the date cell at row 45. If reading it
									// fails, the error is printed and the clone is still added.
									ShopOrderMstDto temp = dto.clone("C02");
									try {
										String orddt = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(45) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
										temp.setOrder_date(orddt);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									ret.add(temp);
								}
								if(dto.getOrder_status().equals("R02")) {//반품
									// Returns and exchanges read their date from row 40 instead.
									ShopOrderMstDto temp = dto.clone("R02");
									try {
										String orddt = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(40) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
										temp.setOrder_date(orddt);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									ret.add(temp);
								}
								if(dto.getOrder_status().equals("E02")) {//교환
									ShopOrderMstDto temp = dto.clone("E02");
									try {
										String orddt = doc2.select("body > table > tbody > tr > td > table > tbody > tr:nth-child(40) > td > table > tbody > tr:nth-child(2) > td:nth-child(2)").text();
										temp.setOrder_date(orddt);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									ret.add(temp);
								}
								// The entry itself is always added after any clone, so a matched
								// "C02" entry yields two list items.
								ret.add(dto);
							}
						}
					}
				}
			}
		} catch (IOException e) {
			// A network or parse error ends this query, but rows already added stay in the list.
			e.printStackTrace();
		}
	}

	/**
	 * The checks run in order and the first hit wins, so "취소요청" is tested before "주문취소". Unknown
	 * or empty text gives "", which is still set on the matched entry.
	 */
	private String getStatus(String text) {
		if(text == null || text.isEmpty())
			return "";
		if(text.contains("취소요청")) {
			return "C01";
		} else if(text.contains("주문취소")) {
			return "C02";
		} else if(text.contains("반품요청") || text.contains("반품진행")) {
			return "R01";
		} else if(text.contains("반품완료")) {
			return "R02";
		} else if(text.contains("교환요청") || text.contains("교환진행")) {
			return "E01";
		} else if(text.contains("교환완료")) {
			return "E02";
		} else if(text.contains("배송완료")) {
			return "410";
		} else {
			return "";
		}
	}
}
