/*
 * Collects new marketplace orders for one seller over a date range and turns each ordered item
 * into a ShopOrderMstDto carrying an estimated settlement amount. Completed splits the range into
 * windows of at most 30 days and, for each window, calls getApiList once per order status.
 * getApiList pages through the order-sheet API by nextToken and hands each non-empty page to
 * getNewOrderBind. getNewOrderBind skips orders ShopOrderDao already holds, then looks up each
 * item's display category through the signed API and that category's commission through
 * cookie-authenticated seller-portal requests. The first element of the parameter list supplies
 * credentials, vendor id and dates, and all results accumulate in the one list Completed creates.
 */
package com.qualevex.mlink.yellim.shop.coupang;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

class CoupangOrderNewCommand implements IShopOrderCommand {

	/**
	 * Single shared instance. The constructor is private, so getInstance is the only way to obtain
	 * one, and the class keeps no other fields for callers to share.
	 */
	private static IShopOrderCommand instance = new CoupangOrderNewCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private CoupangOrderNewCommand() {

	}

	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	};

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
		return 0;
	}

	/**
	 * Builds one DTO per order item for a page of order sheets, making a product lookup, a login
	 * and two portal requests for every item kept. Any failure in these requests or in parsing a
	 * reply propagates and discards the DTOs built so far for this page.
	 */
	private List<ShopOrderMstDto> getNewOrderBind(JsonArray datas, ShopOrderMstDto param, String cmd, String secretKey,
			String acessKey) throws Exception {
		List<ShopOrderMstDto> result_dto = new ArrayList<ShopOrderMstDto>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			// Each order is expected to hold orderer and receiver objects and an orderItems array.
			// The casts throw if a key holds another JSON type.
			for (int i = 0; i < datas.size(); i++) {
				JsonObject data = (JsonObject) datas.get(i);
				JsonObject orderer = (JsonObject) data.get("orderer");
				JsonObject receiver = (JsonObject) data.get("receiver");
				JsonArray orderItems = (JsonArray) data.get("orderItems");
				String status = jsonElementNullStr(data.get("status"));
				for (int j = 0; j < orderItems.size(); j++) {
					// The check uses the order id rather than the item. An order already stored
					// skips all of its items, while a new order gets a DTO for every item in this
					// pass.
					if (!ShopOrderDao.get().isOrdered(jsonElementNullStr(data.get("orderId"))) == true) {
						JsonObject item = (JsonObject) orderItems.get(j);
						ShopOrderMstDto dto = new ShopOrderMstDto();
						dto.setReg_date(YDMATimeUtil.getCurrentTimeByYDFormat());
						dto.setCompno(param.getCompno());
						dto.setShopid(param.getShopid()); // 쇼핑몰코드
						dto.setShop_userid(param.getShop_userid());
						dto.setAuthkey1(param.getAuthkey1());
						dto.setOrder_status(getStatus("ORDER", status));
						dto.setOrder_id(jsonElementNullStr(data.get("orderId"))); // 주문번호
						// orderedAt uses a T between date and time; replacing it yields a
						// space-separated date-time.
						dto.setOrder_date(jsonElementNullStr(data.get("orderedAt")).replace("T", " ")); // 주문일자
						dto.setDelv_msg(jsonElementNullStr(data.get("parcelPrintMessage"))); // 배송메세지
						dto.setCopy_idx(jsonElementNullStr(data.get("shipmentBoxId"))); // 배송번호(shipmentBoxId)
						dto.setReceive_name(jsonElementNullStr(receiver.get("name"))); // 수취인명(receiver)
						String tel = "" + phonenumber_check(receiver.get("receiverNumber"));
						String safeNumber = "" + phonenumber_check(receiver.get("safeNumber"));
						dto.setReceive_tel(tel); // 수취인전화번호
						// The receiver's mobile field is filled from the safe number, while the
						// tel field takes receiverNumber.
						dto.setReceive_cel(safeNumber); // 수취인핸드폰
						dto.setReceive_email("");
						dto.setReceive_zipcode(jsonElementNullStr(receiver.get("postCode"))); // 우편번호
						String addr = jsonElementNullStr(receiver.get("addr1")) + " "
								+ jsonElementNullStr(receiver.get("addr2"));
						dto.setReceive_addr(addr); // 배송지 주소(addr1+addr2)

						dto.setUser_id(""); // 주문자아이디
						dto.setUser_name(jsonElementNullStr(orderer.get("name"))); // 주문자명(orderer)
						String ordererNumber = "" + phonenumber_check(orderer.get("ordererNumber"));
						dto.setUser_tel(ordererNumber); // 주문자전화번호
						String orderersafeNumber = "" + phonenumber_check(orderer.get("safeNumber"));
						dto.setUser_cel(orderersafeNumber); // 주문자핸드폰
						String email = "" + jsonElementNullStr(orderer.get("email"));
						dto.setUser_email(email); // 주문자이메일
						dto.setMall_product_id(jsonElementNullStr(item.get("sellerProductId"))); // 원격사이트상품번호
						dto.setCompayny_goods_cd(jsonElementNullStr(item.get("externalVendorSkuCode"))); // 자사상품코드

						/**
						 * 상품정보조회
						 */

						String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/"
								+ jsonElementNullStr(item.get("sellerProductId"));

						URIBuilder uriBuilder = new URIBuilder().setPath(URL);

						// The signature is computed over the relative path before scheme, host and
						// port are set, so it covers only the path part of the request.
						String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);

						uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

						// The previous item's response and client are closed before new ones are
						// created, so at most one pair is open; the finally block closes the last
						// pair.
						if (response != null) {
							response.close();
						}
						if (client != null) {
							client.close();
						}
						client = HttpClients.createDefault();
						HttpGet get = new HttpGet(uriBuilder.build().toString());
						get.addHeader("Authorization", authorization);
						get.addHeader("content-type", "application/json");

						response = client.execute(get);
						int status1 = response.getStatusLine().getStatusCode();
						response.getStatusLine().getReasonPhrase();
						String sellId = "";
						// On any status other than 200, sellId stays empty and the category lookup
						// below still runs with an empty displayCategoryCode.
						if (status1 == 200) {
							InputStream is = response.getEntity().getContent();
							BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
							JsonParser parser = new JsonParser();
							JsonObject resObject = (JsonObject) parser.parse(br);
							JsonObject datas1 = (JsonObject) resObject.get("data");
							sellId = datas1.get("displayCategoryCode").getAsString();
						}
							/**
							 * 카테고리 선택시 사용되는 상세명 조회 및 수수료 계산
							 */
							IShopCommonLogin login = new IShopCommonLogin() {
							};

							// IShopCommonLogin에서 로그인처리 및 쿠키 호출
                            Map<String, String> cookies = login.loginCookie(param.getShop_userid(), param.getShopPw(), param.getShopid(), true, param.getAuthkey1());

							// The cookies come from a fresh login made for each item. This portal
							// request maps the display category to the internal category id read
							// from kanCategoryId. Because HTTP errors are ignored, an error reply
							// is still handed to the JSON parser, and a body that is not a JSON
							// object fails there.
							Connection.Response rs = Jsoup.connect(
									"https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/kanCategory?displayCategoryCode="
											+ sellId)
									.cookies(cookies)
									.userAgent(
											"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
									.header("Host", "wing.coupang.com").header("Connection", "keep-alive")
									.header("sec-ch-ua",
											"\"Google Chrome\";v=\"87\", \" Not;A Brand\";v=\"99\", \"Chromium\";v=\"87\"")
									.header("X-Requested-With", "XMLHttpRequest")
									.header("Content-Type", "application/json")
									.header("Origin", "https://wing.coupang.com").method(Connection.Method.GET)
									.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

							String body = rs.body();

							JsonParser jsonparser = new JsonParser();
							JsonObject jsonobject = (JsonObject)jsonparser.parse(body);
							String kanCategoryId = jsonobject.get("kanCategoryId").getAsString();
							
							// The commission for the internal category comes from a second portal
							// request sent with the same cookies and headers.
							Connection.Response rs1 = Jsoup.connect(
									"https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/commission?categoryId="
											+ kanCategoryId)
									.cookies(cookies)
									.userAgent(
											"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")
									.header("Host", "wing.coupang.com").header("Connection", "keep-alive")
									.header("sec-ch-ua",
											"\"Google Chrome\";v=\"87\", \" Not;A Brand\";v=\"99\", \"Chromium\";v=\"87\"")
									.header("X-Requested-With", "XMLHttpRequest")
									.header("Content-Type", "application/json")
									.header("Origin", "https://wing.coupang.com").method(Connection.Method.GET)
									.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();

							String body1 = rs1.body();
							JsonObject jsonobject1 = (JsonObject)jsonparser.parse(body1);
							// Ratio of the price kept after a commission taken as serviceFeeRatio
							// percent plus 10 percent on top. For example, 10.8 gives 10.8 × 1.1 =
							// 11.88, then 1 − 0.1188 = 0.8812, formatted as "0.881".
							String serviceFee = String.format("%.3f", (1-((jsonobject1.get("serviceFeeRatio").getAsFloat() *1.1 ) / 100)));
							
							dto.setP_product_name(jsonElementNullStr(item.get("sellerProductName"))); // 상품명(sellerProductName)
							dto.setP_sku_value(jsonElementNullStr(item.get("sellerProductItemName"))); // 아이템명(sellerProductItemName)
							dto.setSku_value(jsonElementNullStr(item.get("externalVendorSkuCode"))); // 판매자 단일 상품 코드
							dto.setSale_cnt(jsonElementNullStr(item.get("shippingCount"))); // 주문수량(shippingCount)
							dto.setWon_cost("0"); // 원가(필수필드)//원가는 없어서 남겨둡니다.
							dto.setSale_cost(jsonElementNullStr(item.get("salesPrice"))); // 공급가
							dto.setDelv_cost(jsonElementNullStr(data.get("shippingPrice"))); // 배송비
							dto.setTotal_cost(jsonElementNullStr(item.get("orderPrice")));
							// Sum of salesPrice and orderPrice as integers. For example, 10000 and
							// 20000 give "30000".
							int paycost = YDMAStringUtil.convertToInt(jsonElementNullStr(item.get("salesPrice")))
									+ YDMAStringUtil.convertToInt(jsonElementNullStr(item.get("orderPrice")));
							dto.setPay_cost(Integer.toString(paycost));
							// Expected settlement is orderPrice times the kept ratio, rounded to a
							// whole number. For example, 20000 × 0.881 gives 17620.
							String totalCost =  String.valueOf(Math.round(item.get("orderPrice").getAsDouble() * Double.parseDouble(serviceFee)));
							dto.setMall_won_cost(totalCost); // 예상 정산금

							dto.setDelivery_method_str2(jsonElementNullStr(item.get("deliveryChargeTypeName"))); // 배송비 타입
							dto.setDelivery_id("");
							dto.setInvoice_no("");
							dto.setLabel("");
							dto.setSku_id(jsonElementNullStr(item.get("vendorItemId"))); // 옵션코드
							dto.setProduct_name(jsonElementNullStr(item.get("vendorItemPackageName"))); // 옵션명
							dto.setBox_ea("0");
							dto.setMall_exp_cd(jsonElementNullStr(data.get("shipmentBoxId"))); // 외부몰 번호
							// Each DTO added here is marked with result code 1 and a one-new-order
							// message.
							dto.setResult_code("1");
							dto.setResult_text("신규주문 1건이 있습니다. ");
							result_dto.add(dto);
						}
					}
				}
			return result_dto;
		} catch (Exception e) {
			throw e;
		} finally {
			// Close failures are printed rather than thrown, so they neither replace the returned
			// list nor mask an exception already in flight.
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Maps a marketplace status to an internal status code within one of four groups: ORDER,
	 * EXCHANGE, CANCEL or RETURN. This class only passes ORDER. For example, ORDER with DEPARTURE
	 * or DELIVERING gives "403".
	 */
	private String getStatus(String type, String status) {
		switch (type) {
		case "ORDER":
			switch (status) {
			case "ACCEPT":
				return "100";
			case "INSTRUCT":
				return "100";
			case "DEPARTURE":
				return "403";
			case "DELIVERING":
				return "403";
			case "FINAL_DELIVERY":
				return "410";
			default:
				break;
			}
			break;
		case "EXCHANGE":
			switch (status) {
			case "RECEIPT":
				return "E01";
			case "PROGRESS":
				return "E01";
			case "SUCCESS":
				return "E02";
			case "REJECT":
				return "E01";
			case "CANCEL":
				return "E02";
			default:
				break;
			}
			break;
		case "CANCEL":
			switch (status) {
			// In the CANCEL group an empty status maps to "C02", the same code as
			// RETURNS_COMPLETED.
			case "":
				return "C02";
			case "VENDOR_WAREHOUSE_CONFIRM":
				return "C01";
			case "RELEASE_STOP_UNCHECKED":
				return "C01";
			case "REQUEST_COUPANG_CHECK":
				return "C01";
			case "RETURNS_UNCHECKED":
				return "C01";
			case "RETURNS_COMPLETED":
				return "C02";
			default:
				break;
			}
			break;
		case "RETURN":
			switch (status) {
			case "VENDOR_WAREHOUSE_CONFIRM":
				return "R01";
			case "RELEASE_STOP_UNCHECKED":
				return "R01";
			case "REQUEST_COUPANG_CHECK":
				return "R01";
			case "RETURNS_UNCHECKED":
				return "R01";
			case "RETURNS_COMPLETED":
				return "R02";
			default:
				break;
			}
			break;
		default:
			break;
		}
		// Any unknown group or status falls through to an empty code, not an exception.
		return "";
	}

	/**
	 * Fetches every page of order sheets for one status and date window and appends the new-order
	 * DTOs to ret_list, which is also returned. The param list must be non-empty; its first
	 * element supplies keys and the vendor id and receives the empty-result code.
	 */
	private List<ShopOrderMstDto> getApiList(List<ShopOrderMstDto> param, String cmd, List<ShopOrderMstDto> ret_list,
			String startdt, String enddt) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			// The %s is filled with the vendor id to form the vendor's order-sheet path.
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/ordersheets";
			String acessKey = param.get(0).getAuthkey1();
			String secretKey = param.get(0).getAuthKey2();
			String vendorid = param.get(0).getVendorId();
			URL = String.format(URL, vendorid);
			boolean flag = true;
			// An empty token requests the first page; each later pass sends the token from the
			// previous reply.
			String token = "";
			while (flag) {
				// 1. hmac 생성
				URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("createdAtFrom", startdt) // 조회시작시간값
						.addParameter("createdAtTo", enddt) // 조회종료시간
						.addParameter("status", cmd) // 주문상태
						.addParameter("nextToken", token);
				// As with the product lookup, the HMAC is computed over path and query only,
				// before the host is attached.
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				// 2. httpclient 설정
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

				if (response != null) {
					response.close();
				}
				if (client != null) {
					client.close();
				}
				client = HttpClients.createDefault();
				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");
				// 3. send request
				response = client.execute(get);
				int status = response.getStatusLine().getStatusCode();
				String message = response.getStatusLine().getReasonPhrase();
				if (status == 200) {
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
					JsonParser parser = new JsonParser();
					JsonObject resObject = (JsonObject) parser.parse(br);

					// An empty nextToken means this is the last page. The loop ends only after the
					// page's data has been processed below.
					token = resObject.get("nextToken").getAsString();
					if (token.equals("")) {
						flag = false;
					}else {
						flag = true;
					}
					JsonArray datas = (JsonArray) resObject.get("data");

					// An empty page sets result code 0 and a no-data message on the first
					// parameter and returns at once. DTOs gathered from earlier pages or windows
					// stay in ret_list.
					if (datas.size() > 0) {
						List<ShopOrderMstDto> retNew = getNewOrderBind(datas, param.get(0), cmd, secretKey, acessKey);
						ret_list.addAll(retNew);
					} else {
						param.get(0).setResult_code("0");
						param.get(0).setResult_text("조회할 데이타가 없습니다. ");
						return ret_list;
					}

				} else {
					// A non-200 reply throws with the reason phrase, which also stops Completed's
					// remaining status and window queries.
					throw new Exception(String.format("쿠팡서버 에러:{%s}", message));
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret_list;
	}

	/**
	 * Formats a phone number from a JSON element, which must not be Java null. JSON null, the text
	 * null, or a blank value give an empty string.
	 */
	public String phonenumber_check(JsonElement ele) {
		String num = "";
		if (!ele.isJsonNull() && !ele.toString().equals("null") && !ele.toString().trim().equals("")) {
			// Twelve characters split 4-4-4, for example "050712345678" gives "0507-1234-5678".
			// Eleven split 3-4-4, for example "01012345678" gives "010-1234-5678".
			if (ele.getAsString().length() == 12) {
				num = ele.getAsString();
				num = num.substring(0, 4) + "-" + num.substring(4, 8) + "-" + num.substring(8, 12);
				return num;
			} else if (ele.getAsString().length() == 11) {
				num = ele.getAsString();
				num = num.substring(0, 3) + "-" + num.substring(3, 7) + "-" + num.substring(7, 11);
				return num;
			} else {
				// Any other length is returned as received, without hyphens.
				num = ele.getAsString();
				return num;
			}
		} else {
			return num;
		}
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> ret_list = new ArrayList<ShopOrderMstDto>();
		String startdt = param.get(0).getStartDt();
		// Dates must arrive as yyyyMMdd, at least eight characters, and are rewritten as
		// yyyy-MM-dd for the API.
		String STARTYEAR = startdt.substring(0, 4);
		String STARTMONTH = startdt.substring(4, 6);
		String STARTDAY = startdt.substring(6, 8);

		startdt = STARTYEAR + "-" + STARTMONTH + "-" + STARTDAY;

		String enddt = param.get(0).getEndDt();
		String ENDYEAR = enddt.substring(0, 4);
		String ENDMONTH = enddt.substring(4, 6);
		String ENDDAY = enddt.substring(6, 8);

		enddt = ENDYEAR + "-" + ENDMONTH + "-" + ENDDAY;

		// 조회기간을 30일 단위로 나누어 조회
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date sdate = formatter.parse(startdt);
		Date edate = formatter.parse(enddt);
		// Inclusive day count: the same start and end give 1, and an end 44 days after the start
		// gives 45. Math.abs keeps the count positive even when the dates are swapped.
		long range = Math.abs((edate.getTime() - sdate.getTime()) / (1000 * 60 * 60 * 24)) + 1;
		// 30일 단위 조회 횟수
				int num = (int) range % 30 == 0 ? (int) range / 30 : (int) range / 30 + 1;
				Calendar cal1 = Calendar.getInstance();
				Calendar cal2 = Calendar.getInstance();

				cal1.setTime(sdate);
				cal2.setTime(sdate);

				// 30일치를 더한 날 = 종료날짜
				if (num > 1) {
					cal2.add(Calendar.DATE, 29);
					enddt = formatter.format(cal2.getTime());
				}
			

				// Each window runs the three status queries in turn, all appending to ret_list.
				for (int i = 0; i < num; i++) {
					// 결제완료
					getApiList(param, "ACCEPT", ret_list, startdt, enddt);
					// 상품준비중
					getApiList(param, "INSTRUCT", ret_list, startdt, enddt);
					// 배송완료
					getApiList(param, "FINAL_DELIVERY", ret_list, startdt, enddt);

					// The next window starts 30 days after the previous start, the day after the
					// previous window's end.
					cal1.add(Calendar.DATE, 30);
					startdt = formatter.format(cal1.getTime());
					// Before the last window, enddt is reset to the requested end so the final
					// window is cut short. With 45 days, num is 2: the first window covers days 1
					// to 30, then at i = 0 the end becomes the requested end for days 31 to 45.
					// With num 3, the first pass moves the end to day 60 and the second resets it.
					if (i == num - 2) {
						enddt = param.get(0).getEndDt().substring(0, 4) + "-"
								+ param.get(0).getEndDt().substring(4, 6) + "-"
								+ param.get(0).getEndDt().substring(6, 8);
					} else {
						cal2.add(Calendar.DATE, 30);
						enddt = formatter.format(cal2.getTime());
					}

				}

		return ret_list;

	}

	@Override
	public void Login(String loginID, String loginPw, String gubun) throws Exception {

	}

}
