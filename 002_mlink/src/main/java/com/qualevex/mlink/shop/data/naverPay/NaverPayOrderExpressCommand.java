/*
 * Registers dispatch for each order by posting a form to the admin's dispatch endpoint, using
 * cookies from one login made with the first order's account details. An order gets status 403 and
 * result code 1 when the reply's script text reports one completed dispatch. Otherwise it gets
 * result code -1 with a message taken from that script or from the exception. Two private helpers
 * are kept as well: one counts delivering rows in the browser grid, and the other marks orders
 * listed in an Excel file.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * 
 * 
 * Description :
 * 네이버페이 주문 배송 (배송중) 명령 클래스
 * 
 */
public class NaverPayOrderExpressCommand extends IShopOrderNaverPayCommand {
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * Taken from the shared ChromeExtention browser when the eager singleton is built. Only the
	 * grid-count helper uses it.
	 */
	final ChromeDriver driver = chrome.getDriver();

	private static NaverPayOrderExpressCommand instance = new NaverPayOrderExpressCommand();

	public static NaverPayOrderExpressCommand getInstance() {
		return instance;
	}

	private NaverPayOrderExpressCommand() {
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		final List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			IShopCommonLogin login = new IShopCommonLogin() {
			};
			Map<String, String> cookies = new HashMap<>();
			// Login uses only the first order, so all orders in one call share one cookie set. An
			// empty list throws here, and the method then returns an empty result.
			String payCenterId = param.get(0).getNickname();
			cookies = login.loginNaverPayCookie(param.get(0).getShop_userid(), param.get(0).getShopPw(),
					param.get(0).getShopid(), true, param.get(0).getAuthkey1(), payCenterId);

			for (ShopOrderMstDto dto : param) {
				// Per-order try: a failure such as a null delivery id marks only this order with
				// -1, and the loop goes on.
				try {
					String delivery = "";
					String delivertId = "";
					String invoice_No = "";
					// 배송 추가하기 시작 ------------------------------------------------------
					if (dto.getDelivery_id().equals("DIRECT_DELIVERY")) { // 직접전달
						delivery = "DIRECT_DELIVERY";
						delivertId = "";
						invoice_No = "";
					} else {
						delivery = "DELIVERY";
						delivertId = dto.getDelivery_id();
						invoice_No = dto.getInvoice_no();
					}
					// Sent as form fields, not JSON, and dispatchYmdt is the current date from
					// YDMATimeUtil.
					Connection.Response rs = Jsoup.connect("https://admin.pay.naver.com/o/sale/delivery/dispatch2")
							.cookies(cookies)
							.userAgent(
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Safari/537.36")
							.data("onlyValidation", "true")
							.data("dispatchForms[0].productOrderId", dto.getMall_exp_cd())
							.data("dispatchForms[0].deliveryMethodType", delivery)
							.data("dispatchForms[0].searchOrderStatusType", "WAITING_DISPATCH")
							.data("dispatchForms[0].deliveryCompanyCode", delivertId)
							.data("dispatchForms[0].invoicingNo", invoice_No)
							.data("dispatchForms[0].dispatchYmdt", YDMATimeUtil.getCurrentDate())
							.data("validationSuccess", "true")
							.referrer("https://admin.pay.naver.com/o/v3/n/sale/delivery").method(Connection.Method.POST)
							.followRedirects(true).ignoreContentType(true).execute();
					Document doc = Jsoup.parseBodyFragment(rs.body());
					Elements script = doc.select("script");
					String data = script.html();
					// The reply is parsed as HTML, and success is judged only from the text of its
					// script tags.
					if (data.contains("1건의 발송처리가 완료되었습니다.")) {
						dto.setOrder_status("403");
						dto.setResult_code("1");
					} else {
						dto.setResult_code("-1");
						// Takes the text between 'var message = "' (15 characters, hence +15) and
						// the first '";', so var message = "X"; yields X. If the marker is
						// missing, the start index becomes 14, and the substring may throw or
						// return unrelated text; a throw is recorded by the inner catch.
						dto.setResult_text(script.html().substring(
								script.html().indexOf("var message = \"") + 15, script.html().indexOf("\";")));
					}
				} catch (Exception e) {
					dto.setResult_code("-1");
					dto.setResult_text("처리 중 예외 발생: " + e.getMessage());
				}
				// 처리된 주문 데이터를 리스트에 추가
				retList.add(dto);
			}
			return retList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retList;
	}

	/**
	 * 주문목록 카운트수 리턴
	 * <p>
	 * 
	 * @return 카운트수
	 * @throws Exception
	 */
	private int SearchDetailExpressing() throws Exception {
		// Selects DELIVERING in the orderStatuses select through the page's scripts and accepts an
		// alert if one opens. It then runs the page search and waits two seconds before counting
		// grid rows. Any failure yields 0.
		try {
			ChromeScript.get().addScript(
					"nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"orderStatuses\", \"DELIVERING\");")
					.addScript(
							"nmp.seller_admin.order.common.util.changeSelectLabel(\"orderStatuses\",\"orderStatusLabel\");")
					.executeScripter(driver);
			if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
				driver.switchTo().alert().accept();
			}
			ChromeScript.get().returnCallbackScripter("nmp.seller_admin.order.n.sale.delivery.search()", driver);
			Thread.sleep(2000);
			String ret = ChromeScript.get().returnCallbackScripter(
					"return document.querySelectorAll(\" #gridbox > div:nth-child(1) > div.objbox > table > tbody >tr.ev_dhx_terrace\").length.toString();",
					driver);
			return YDMAStringUtil.convertToInt(ret);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 엑셀파일의 주문번호를 Key 값으로 상태값 업데이트
	 * <p>
	 * 
	 * @param path
	 *            파일 경로
	 * @param param
	 *            ShopOrderDto List
	 * @param orderStatus
	 *            상태값
	 * @return ShopOrderDto List
	 * @throws Exception
	 */
	private List<ShopOrderMstDto> getExcelFileManager(String path, List<ShopOrderMstDto> param, String orderStatus)
			throws Exception {
		List<ShopOrderMstDto> dtoList = new ArrayList<ShopOrderMstDto>();
		try {
			Map<String, String> parameter = new HashMap<String, String>();
			MyExcelManager myExcelManager = null;
			myExcelManager = MyDataManagerFactory.createExcelManager(path);
			List<List<String>> sheetContents = null;
			myExcelManager.loadData();
			sheetContents = myExcelManager.getSheetContents(0, 1);
			// For each sheet row, the text in column 1 is matched against order_id, and the
			// matched order is updated in place. Rows without a matching order are skipped, and an
			// order matched by two rows is added twice.
			for (List<String> list : sheetContents) {
				ShopOrderMstDto dto = param.stream().filter(
						p -> p.getOrder_id() != null && p.getOrder_id().equals(list.get(1)))
						.findAny().orElse(null);
				if (dto == null)
					continue;
				dto.setOrder_status(orderStatus);
				dto.setResult_code("1");
				dtoList.add(dto);
			}
			return dtoList;
		} catch (Exception e) {
			// Any failure while loading or matching surfaces as this single message, and the
			// original exception is not kept.
			throw new Exception("네이버 엑셀파일 상태 값을 변경하는 도중 에러가 발생했습니다.");
		}
	}

}
