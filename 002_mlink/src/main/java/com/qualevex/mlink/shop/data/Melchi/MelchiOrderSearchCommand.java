/*
 * Syncs order states for one seller account: it logs in, posts the shop's order-list search form
 * once per shop status, and reads the returned HTML with jsoup. Completed builds one form map and
 * passes it through orderList, cancleList, returnList and exChangeList in that order, along with
 * the login cookies, the caller's orders and one result list. Each of those methods overwrites
 * orderStatus in the map before it posts. List rows are matched to the caller's orders by order
 * number and product code, and each match is changed in place and appended to the result. One
 * status branch in orderList saves orders the database does not know through ShopOrderDao instead.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Connection.Method;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds no fields of its own besides the singleton; each Completed call builds its own form map
 * and result list.
 */
public class MelchiOrderSearchCommand extends IShopOrderMelchiCommand implements IShopCommonLogin {

	/**
	 * Created eagerly when the class loads; getInstance hands out this one object every time.
	 */
	private static IShopOrderCommand instance = new MelchiOrderSearchCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	/**
	 * Private so that instances come only from getInstance.
	 */
	private MelchiOrderSearchCommand() {

	}


	/**
	 * Credentials, shop user id and date range come only from the first element of param, so an
	 * empty list fails at once. The other elements are the orders that each status list is matched
	 * against. One param object can appear in the result more than once if it matches several
	 * lists; each entry is the same reference and shows the status that was set last.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

		List<ShopOrderMstDto> dtolist = new ArrayList<ShopOrderMstDto>();

		try {
			// Login comes first because every request below sends these cookies and nothing logs
			// in again. A rejected login shows up later as a page whose counter cannot be parsed.
			Map<String,String> loginCookie = loginCookie(param.get(0).getShop_userid(),param.get(0).getShopPw(), "shop0106",true,"","","");

			// Both dates go through the same conversion with false, and the results are sent
			// unchanged in every status search.
			String startDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getStartDt(), false);
			String endDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(param.get(0).getEndDt(), false);

			// One map serves every search; the list methods change only orderStatus in it before
			// each post.
			Map<String, String> data = new HashMap();
			data.put("schYn", "Y");
			data.put("listType", "orderList");
			data.put("searchDateType", "");
			data.put("startDate", startDate);
			data.put("endDate", endDate);
			data.put("buyMenberField", "00");
			data.put("buyMenberText", "");
			data.put("cateCd1", "");
			data.put("sortOrder", "01");
			data.put("rowCnt", "50");
			data.put("cpnUseYn", "");
			data.put("orderChannel", "00");
			data.put("paymentType", "00");
			data.put("kcpShipType", "00");
			// Each list is asked from page 1 with rowCnt 50; orderCds asks the pages after it and
			// sets page back to 1.
			data.put("page","1");
			data.put("orderCds","");
			data.put("productCds","");


			// Call order decides the final status of shared objects. An order matched by status 04
			// here (403) and later by status 08 in exChangeList (E01) is one object, so both of
			// its entries in dtolist read E01.
			orderList(param,dtolist,loginCookie,data);

			cancleList(param,dtolist,loginCookie,data);

			returnList(param,dtolist,loginCookie,data);

			exChangeList(param,dtolist,loginCookie,data);

			return dtolist;

		}catch(Exception e) {
			// Any failure is replaced by this one message and the cause is dropped. That includes
			// the specific messages thrown by the detail lookups and a parse error on an empty
			// counter.
			throw new Exception("멜치쇼핑 주문 동기화중에 에러가 발생 했습니다.");
		}

	}



	/**
	 * Checks three statuses in turn. Statuses 06 and 96 set matching param orders to C01. Status
	 * 07 sets them to C02 and also adds a clone dated from the order detail page. The first two
	 * read a counter from the summary bar; 07 counts table rows instead.
	 */
	private List<ShopOrderMstDto> cancleList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist, Map<String,String> loginCookie, Map<String,String> data) throws Exception {

		//취소 요청
		data.put("orderStatus", "06");

		// ignoreHttpErrors stops error responses from throwing, so a failed request or a redirect
		// to another page surfaces only when the counter below cannot be parsed.
		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc = null;
		doc = Jsoup.parseBodyFragment(response.body());
		// Reads the counter text of summary item 6. Empty or non-numeric text throws
		// NumberFormatException, which Completed wraps.
		int cnt = Integer.parseInt(doc.select("#orderListForm > div.order_info > ul > li:nth-child(6) > a > dl > dd").text());

		if(cnt > 0) {
			// The value attribute of each returned element is read as the order number and the
			// product code joined by a comma.
			Elements odInfo =  orderCds(doc, loginCookie, data);

			for (Element orderCd : odInfo) {
				// 체크박스 값은 "주문번호,상품코드" 형태
				String orderCdparse = orderCd.attr("value");

				// Splits at the last comma, so "A-1,2,P9" gives order number "A-1,2" and product
				// "P9". A value with no comma makes substring(0, -1) throw.
				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				// Scans all param orders for each checkbox. Every order with the same number and
				// product is changed in place and appended; rows with no match add nothing.
				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("C01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}



		// Status 96 is handled the same way as 06, except that the counter is summary item 7.
		data.put("orderStatus", "96");

		Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc2 = null;
		doc2 = Jsoup.parseBodyFragment(response2.body());
		cnt = Integer.parseInt(doc2.select("#orderListForm > div.order_info > ul > li:nth-child(7) > a > dl > dd").text());

		if(cnt > 0) {
			Elements odInfo =  orderCds(doc2, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("C01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}

		// In the status 07 list, matches become C02 and each also gets a dated clone.
		data.put("orderStatus", "07");


		Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc3 = null;
		doc3 = Jsoup.parseBodyFragment(response3.body());

		// 목록 표가 4행 미만이면 조회된 주문이 없음
		int rowcnt =  doc3.select("#table_style04 > tbody > tr").size();

		// Unlike the branches above, this one requests the detail page once per checkbox, whether
		// or not any param order matches that checkbox.
		if (rowcnt >= 4) {

			Elements odInfo = orderCds(doc3, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

				try {
					Connection.Response response4 = Jsoup.connect("https://scm.smelchi.com/order/orderDetail").cookies(loginCookie)
							.header("Content-Type", "application/x-www-form-urlencoded").data("orderCd",odNo).data("productCd",prdNo)
							.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

					Document doc4 = Jsoup.parseBodyFragment(response4.body());

					// Takes every ancestor of the header cell, steps two siblings forward from
					// each and keeps the first hit. If the header is missing, first() returns null
					// and the call throws, which the catch below handles. Appending ":00" adds a
					// seconds field to the text.
					String tt = doc4.select("th:contains(구매회원 취소/반품/교환 요청사항)").parents().next().next().first().text()+":00";

				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						// Both records reach dtolist: the original with status C02, and the clone
						// with the request time as its order date.
						dto.setOrder_status("C02");

						dto.setResult_code("1");
						dtolist.add(dto);

						ShopOrderMstDto temp  =  dto.clone("C02");
						temp.setOrder_date(tt);

						dtolist.add(temp);
					}
				}
					} catch(Exception e) {

						// A failure on any one checkbox ends the whole sync with this message;
						// Completed then replaces it again.
						throw new Exception("멜치쇼핑 취소요청 동기화 중 에러가 발생했습니다.");

					}

				}
			}


		return dtolist;

	}



	/**
	 * Follows the same pattern as cancleList for statuses 13, 14 and 15. Statuses 13 and 14 mark
	 * matches R01; status 15 marks them R02 and adds a clone dated from the detail page. Only 13
	 * reads a summary counter (item 9); 14 and 15 count table rows.
	 */
	private List<ShopOrderMstDto> returnList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist, Map<String,String> loginCookie, Map<String,String> data) throws Exception {

		data.put("orderStatus", "13");

		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc = null;
		doc = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(doc.select("#orderListForm > div.order_info > ul > li:nth-child(9) > a > dl > dd").text());

		if(cnt > 0) {
			Elements odInfo =  orderCds(doc, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("R01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}


		data.put("orderStatus", "14");

		Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc2 = null;
		doc2 = Jsoup.parseBodyFragment(response2.body());
		// Status 14 reads no counter; four or more rows in the list table mean it has results.
		int rowcnt =  doc2.select("#table_style04 > tbody > tr").size();

		if (rowcnt >= 4) {
			Elements odInfo = orderCds(doc2, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("R01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}

		// In the status 15 list, matches become R02 and each also gets a dated clone.
		data.put("orderStatus", "15");

		Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc3 = null;
		doc3 = Jsoup.parseBodyFragment(response3.body());
		rowcnt =  doc3.select("#table_style04 > tbody > tr").size();

		// The early return has the same effect as the if blocks used above.
		if (rowcnt < 4) {
			return dtolist;
		}
		Elements odInfo = orderCds(doc3, loginCookie, data);

		for (Element orderCd : odInfo) {
			String orderCdparse = orderCd.attr("value");

			String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
			String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

			try {
				Connection.Response response5 = Jsoup.connect("https://scm.smelchi.com/order/orderDetail").cookies(loginCookie)
						.header("Content-Type", "application/x-www-form-urlencoded").data("orderCd", odNo).data("productCd", prdNo)
						.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

				Document doc5 = Jsoup.parseBodyFragment(response5.body());

				// Unlike the status 07 lookup, this narrows to the first cell of each row before
				// taking text. With several rows, the texts of those first cells are joined by
				// spaces.
				String tt = doc5.select("th:contains(구매회원 취소/반품/교환 요청사항)").parents().next().next().first().select("tr>td:first-child").text()+":00";

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("R02");

						dto.setResult_code("1");
						dtolist.add(dto);

						ShopOrderMstDto temp  =  dto.clone("R02");
						temp.setOrder_date(tt);
						dtolist.add(temp);
					}
				}
			} catch (Exception e) {
				// Any per-row failure, a missing header included, is rethrown with this message.
				throw new Exception("멜치쇼핑 반품요청 동기화 중 에러가 발생했습니다.");
			}

		}
		return dtolist;
	}



	/**
	 * Handles statuses 04 and 05. Status 04 marks matching param orders 403. Status 05 sets 410 on
	 * matches whose order number the database already knows. For unknown order numbers it builds a
	 * new record from the list row and saves it directly; those new records never enter dtolist.
	 */
	private List<ShopOrderMstDto> orderList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist, Map<String,String> loginCookie, Map<String,String> data) throws Exception {

		data.put("orderStatus", "04");

		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc = null;
		doc = Jsoup.parseBodyFragment(response.body());
		// The counter is summary item 4 for status 04 and item 5 for status 05 below.
		int cnt = Integer.parseInt(doc.select("#orderListForm > div.order_info > ul > li:nth-child(4) > a > dl > dd").text());

		if(cnt > 0) {
			Elements odInfo =  orderCds(doc, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("403");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}

		// Each status 05 row is either a known order to update or a new order to save.
		data.put("orderStatus", "05");

		Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc2 = null;
		doc2 = Jsoup.parseBodyFragment(response2.body());
		cnt = Integer.parseInt(doc2.select("#orderListForm > div.order_info > ul > li:nth-child(5) > a > dl > dd").text());

		if(cnt > 0) {
			Elements odInfo =  orderCds(doc2, loginCookie, data);


			for (Element orderCd : odInfo) {

				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				// 이미 등록된 주문은 상태만 갱신, 아니면 새 주문으로 저장
				if(ShopOrderDao.get().isOrdered(orderCdparse.substring(0,orderCdparse.lastIndexOf(",")))) {
					for(ShopOrderMstDto dto : param) {
						if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
							dto.setOrder_status("410");

							dto.setResult_code("1");
							dtolist.add(dto);
						}
					}


				}else {


					// Each new order goes into its own one-element list, so it is saved by a
					// separate DeliveryCompleted call inside the loop.
					List<ShopOrderMstDto> update = new ArrayList<ShopOrderMstDto>();

					ShopOrderMstDto dto = new ShopOrderMstDto();

					dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
					// Shop id and shop user come from the first param entry, the same account used
					// to log in.
					dto.setShopid(param.get(0).getShopid());
					dto.setShop_userid(param.get(0).getShop_userid());

					dto.setOrder_id(odNo);
					dto.setMall_product_id(prdNo);
					dto.setOrder_status("410");
					// The fields below are read from this row only, so values of other orders on
					// the same page are not picked up.
					Element row = orderRow(orderCd);
					dto.setP_product_name(row.select("span.produc_title").text());

					// Header cells are found by their label text and the value is the next
					// sibling. A missing label yields empty text rather than an error; the payment
					// total below is the exception.
					dto.setOrder_date(row.select("th:contains(결제 완료일)").next().text()+":00");
					dto.setProduct_name(row.select("span.produc_title").text());

					String option = row.select("th:contains(선택 옵션)").next().text();

					if(option.trim().isEmpty()) {
						dto.setP_sku_value("");
					}else {
						dto.setP_sku_value(option);
					}

					dto.setSku_value("");
					// Drops the unit suffix, so "3 개" becomes "3".
					dto.setSale_cnt(row.select("th:contains(구매 수량)").next().text().replace(" 개", ""));
					dto.setUser_name(row.select("th:contains(구매 회원명)").next().text());
					dto.setUser_email(row.select("th:contains(구매회원아이디)").next().text());
					dto.setUser_id(row.select("th:contains(구매회원아이디)").next().text());
					dto.setReceive_name(row.select("input#recvPerson").attr("value"));


					// Strips the currency suffix and the thousands separators, so "3,000 원"
					// becomes "3000".
					dto.setDelv_cost(row.select("th:contains(배송료 정산 금액)").next().text().replace(" 원","").replace(",",""));


					String price = row.select("th:contains(결제 합계)").next().text();
					// Keeps only the part before " 원 =", so "15,000 원 = ..." gives "15000". If
					// that marker is absent, indexOf returns -1 and substring throws.
					dto.setTotal_cost(price.substring(0,price.indexOf(" 원 =")).replace(",",""));

					dto.setSale_cost(row.select("th:contains(판매가)").next().text().replace(" 원","").replace(",",""));

					dto.setReceive_cel(row.select("input#recvHp").attr("value"));
					// The two address inputs are joined with no separator.
					dto.setReceive_addr(row.select("input#recvRnAddress1").attr("value")+row.select("input#recvRnAddress2").attr("value"));
					dto.setReceive_zipcode(row.select("input#recvPostCode1").attr("value"));

					dto.setDelv_msg(row.select("input#recvMessage").attr("value"));

					// The buyer phone is taken as the third sibling after the buyer-name header,
					// so it depends on the cell order in that row.
					dto.setUser_cel(row.select("th:contains(구매 회원명)").next().next().next().text());

					// 상품코드로 상품 목록을 조회해 자체 상품코드를 가져옴
					String json = "schYn=Y&searchProductCd=&listType=list&searchDateType=01&searchDateStart=&searchDateEnd=&searchProductName=&searchOptional=01&searchOptionalValue="+prdNo+"&searchProductNg=&searchCategory1=&searchCategory2=&searchCategory3=&searchCategory4=&searchStatus=&searchEnterType=&searchUseOption=&searchShippingMethod=&searchShippingType=&searchIsAdultAuth=&searchSaleDisplayType=&searchSaveSocial=&searchAmountCompare=&searchMatching=&searchSortType=&searchListCountType=01&page=1&searchCategoryKeyword=&changeCategory1=&changeCategory2=&changeCategory3=&changeCategory4=";

					// Sends the form string as the raw body, with searchOptionalValue set to the
					// product code. Unlike the other posts, no Content-Type header is set here
					// explicitly.
					Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list").cookies(loginCookie)
							.requestBody(json).method(Method.POST)
							.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

					Document doc3 = null;
					doc3 = Jsoup.parseBodyFragment(response3.body());

					// Takes the first cell of the fourth table row, the row the four-row checks
					// elsewhere treat as the first result. With no results the text is empty.
					dto.setCompayny_goods_cd(doc3.select("#table_style04 > tbody > tr:nth-child(4) > td:nth-child(1)").text());

					dto.setMall_won_cost(row.select("th:contains(최종 정산 예정액)").next().text().replace(" 원","").replace(",",""));

					dto.setDelivery_method_str2("선결제");

					dto.setMall_exp_cd(odNo);


					// Every order created here gets a won cost of "0" and the same constant
					// shipping method string.
					dto.setWon_cost("0");
					dto.setResult_code("1");
					update.add(dto);

					// Saves at once, inside the row loop. Orders saved before a later row fails
					// stay saved even though Completed then throws.
					ShopOrderDao.get().DeliveryCompleted(update);

				}
			}
		}

		return dtolist;

	}

	/**
	 * Returns the widest ancestor of the checkbox that holds no other order checkbox, that is the
	 * block of this one row on the list page.
	 */
	private static Element orderRow(Element orderCd) {
		Element row = orderCd;
		// Climbs while the parent contains exactly one matching checkbox. For checkbox → td → tr →
		// tbody, where tbody holds three checkboxes, the climb stops at tr. On a page with a
		// single checkbox it reaches the document root.
		while (row.parent() != null && row.parent().select("#orderCd[type=checkbox]").size() == 1) {
			row = row.parent();
		}
		return row;
	}

	/**
	 * Handles statuses 08, 09 and 12. Statuses 08 and 09 mark matching param orders E01; status 12
	 * marks them E02 and adds a clone dated from the detail page. Only 08 reads a summary counter
	 * (item 8); 09 and 12 count table rows.
	 */
	private List<ShopOrderMstDto> exChangeList(List<ShopOrderMstDto> param,List<ShopOrderMstDto> dtolist, Map<String,String> loginCookie, Map<String,String> data) throws Exception {
		data.put("orderStatus", "08");

		Connection.Response response = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc = null;
		doc = Jsoup.parseBodyFragment(response.body());
		int cnt = Integer.parseInt(doc.select("#orderListForm > div.order_info > ul > li:nth-child(8) > a > dl > dd").text());

		if(cnt > 0) {
			Elements odInfo =  orderCds(doc, loginCookie, data);

			for (Element orderCd : odInfo) {
				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0,orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",")+1);

				for(ShopOrderMstDto dto : param) {
					if(dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("E01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}




		data.put("orderStatus", "09");

		Connection.Response response2 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc2 = null;
		doc2 = Jsoup.parseBodyFragment(response2.body());
		int rowcnt =  doc2.select("#table_style04 > tbody > tr").size();

		if (rowcnt >= 4) {
			Elements odInfo = orderCds(doc2, loginCookie, data);


			for (Element orderCd : odInfo) {

				String orderCdparse = orderCd.attr("value");

				String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
				String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("E01");

						dto.setResult_code("1");
						dtolist.add(dto);
					}
				}
			}

		}

		// In the status 12 list, matches become E02 and each also gets a dated clone; the method
		// returns early when the table has fewer than four rows.
		data.put("orderStatus", "12");

		Connection.Response response3 = Jsoup.connect("https://scm.smelchi.com/order/list/orderList").cookies(loginCookie)
				.header("Content-Type", "application/x-www-form-urlencoded").data(data)
				.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

		Document doc3 = null;
		doc3 = Jsoup.parseBodyFragment(response3.body());

		int rowcnt2 =  doc3.select("#table_style04 > tbody > tr").size();

		if (rowcnt2 < 4) {
			return dtolist;
		}
		Elements odInfo2 = orderCds(doc3, loginCookie, data);


		for (Element orderCd : odInfo2) {

			String orderCdparse = orderCd.attr("value");

			String odNo = orderCdparse.substring(0, orderCdparse.lastIndexOf(","));
			String prdNo = orderCdparse.substring(orderCdparse.lastIndexOf(",") + 1);

			try {
				Connection.Response response5 = Jsoup.connect("https://scm.smelchi.com/order/orderDetail").cookies(loginCookie)
						.header("Content-Type", "application/x-www-form-urlencoded").data("orderCd", odNo).data("productCd", prdNo)
						.method(Method.POST).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

				Document doc5 = Jsoup.parseBodyFragment(response5.body());


				// Uses the same extraction as the status 15 lookup in returnList: the first cell
				// of each following row, plus ":00".
				String tt = doc5.select("th:contains(구매회원 취소/반품/교환 요청사항)").parents().next().next().first().select("tr>td:first-child").text()+":00";

				for (ShopOrderMstDto dto : param) {
					if (dto.getOrder_id().equals(odNo) && dto.getMall_product_id().equals(prdNo)) {
						dto.setOrder_status("E02");

						dto.setResult_code("1");
						dtolist.add(dto);

						// As in the other request lists, the original keeps E02 and the clone
						// carries the request time as its order date.
						ShopOrderMstDto temp  =  dto.clone("E02");
						temp.setOrder_date(tt);
						dtolist.add(temp);
					}
				}
			} catch (Exception e) {
				// Any per-row failure ends the sync with this message, which Completed replaces
				// again.
				throw new Exception("멜치쇼핑 교환요청 동기화 중 에러가 발생했습니다.");
			}


		}

		return dtolist;
	}
	
}
