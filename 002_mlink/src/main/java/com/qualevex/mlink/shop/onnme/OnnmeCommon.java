/*
 * Automates ordering on the onnme.com shop through a logged-in Chrome session, and later reads
 * back the state of each order. OrderListComplate drops sold-out orders and empties the basket. It
 * then groups orders by recipient name and address, adds each group's items to the basket and
 * checks them out. After each checkout it calls getOrderNo to match the new order rows on the site
 * to that group and save them. getOrderNo appends what it saved to the singleton's ret field,
 * which OrderListComplate resets at its start and returns at its end, so both must run on the
 * shared instance. OrderListComplateCallBack opens each stored order's detail page and copies its
 * status and invoice onto the order record.
 */
package com.qualevex.mlink.shop.onnme;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class OnnmeCommon {

	/**
	 * Single shared instance; getOrderNo is static, yet it writes into this instance's ret.
	 */
	public static OnnmeCommon instance = new OnnmeCommon();

	/**
	 * Orders saved during the current OrderListComplate run; reset at its start and filled by
	 * getOrderNo once per checked-out group.
	 */
	private List<ShopOrderMstDto> ret;

	private OnnmeCommon() {
	}

	public static OnnmeCommon get() {
		return instance;
	}

	/**
	 * Returns only the orders that getOrderNo matched and saved. Items that fail to reach the
	 * basket, and groups that fail at checkout, are logged to the console and left out. Orders
	 * with a null dosinstatus are dropped along with sold-out ones.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto,
			YDMAProgressBar console) throws Exception {

		// 품절 상품 제외
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				.collect(Collectors.toList());

		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,
				"품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

		// page stays 0 in this method; getOrderNo receives a copy, so its increments never come
		// back here.
		int page = 0;
		ret = new ArrayList<>();

		ChromeDriver driver = IShopCommonLogin.loginOnnme(shopdto.getShoppingid(), shopdto.getPassword(), "shop9987",
				true);
		// Starting from an empty basket keeps orderAll from also ordering items left over from an
		// earlier session.
		emptyBasket(driver);

		// Orders that share a recipient name and address share one checkout.
		Map<String, List<ShopOrderMstDto>> groupedOrders = list.stream()
				.collect(Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr()));

		// Groups come out in the order of the HashMap that groupingBy builds, not in input order.
		for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
			List<ShopOrderMstDto> groupedOrderList = entry.getValue();

			for (ShopOrderMstDto dto : groupedOrderList) {
				try {
					// product_no를 URL에 추가하여 해당 상품 페이지로 이동
					String productDetailUrl = "https://onnme.com/product/detail.html?product_no=" + dto.getGoodsNo();
					driver.get(productDetailUrl);
					Thread.sleep(1000);

					// 옵션 선택
					String[] options = dto.getP_sku_value2().split(":");
					// A value like "Black:L" fills option1 and option2. Any other split count,
					// including a value with no colon, is selected whole in option1. A null
					// p_sku_value2 throws, and that item is skipped.
					if (options.length == 2) {
						String option1Value = options[0].trim();
						String option2Value = options[1].trim();

						Select option1Select = new Select(driver.findElement(By.name("option1")));
						option1Select.selectByVisibleText(option1Value);
						Thread.sleep(1000);

						Select option2Select = new Select(driver.findElement(By.name("option2")));
						option2Select.selectByVisibleText(option2Value);
					} else {
						Select option1Select = new Select(driver.findElement(By.name("option1")));
						option1Select.selectByVisibleText(dto.getP_sku_value2());
					}
					Thread.sleep(1000);

					// 수량 선택
					WebElement quantityInput = driver.findElement(By.id("option_box1_quantity"));
					// Select-all then Delete clears the preset quantity, so the new number
					// replaces it instead of being appended to it.
					quantityInput.click();
					quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a")); // 전체 선택
					quantityInput.sendKeys(Keys.DELETE); // 삭제
					quantityInput.sendKeys(String.valueOf(dto.getSale_cnt())); // 새 값 입력
					Thread.sleep(1000);

					// 장바구니 담기 버튼 클릭
					driver.findElement(By.cssSelector(".ec-base-button a.btn_15_f2")).click();
					Thread.sleep(1000);

					// alert 창 닫기
					try {
						// Any alert after adding to the basket is dismissed. With no alert the
						// switch throws NoAlertPresentException, and the item still counts as
						// added.
						Alert alert = driver.switchTo().alert();
						alert.dismiss();
						Thread.sleep(1000);
					} catch (NoAlertPresentException e) {
						// alert 창이 나타나지 않으면 넘어감
					}

				} catch (Exception e) {
					// A failed item is only logged: the loop goes on, and the group is still
					// checked out with whatever reached the basket.
					MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,
							"오류가 발생하였습니다. " + e.getMessage(), page);
					e.printStackTrace();
				}
			}

			// One checkout per group, covering every item now in the basket.
			try {
				// 장바구니 이동
				driver.get("https://onnme.com/order/basket.html");
				Thread.sleep(1000);

				// 전체 선택 후 주문하기 버튼 클릭
				driver.findElement(By.cssSelector("a[onclick='Basket.orderAll(this)']")).click();
				Thread.sleep(1000);

				// 주문 정보 입력
				ShopOrderMstDto dto = groupedOrderList.get(0);

				// 수신자 정보 입력
				WebElement receiveName = driver.findElement(By.id("rname"));
				// Recipient fields come from the group's first order; the grouping key guarantees
				// every order in the group has the same name and address.
				receiveName.clear();
				receiveName.sendKeys(dto.getReceive_name());

				// 주소 검색 버튼 클릭
				driver.findElement(By.id("btn_search_rzipcode")).click();
				// The zipcode search sits three iframes deep. Each switch must happen in this
				// order before region_name can be found, and defaultContent below returns to the
				// top page.
				Thread.sleep(1000);

				// 우편번호 iframe으로 전환
				driver.switchTo().frame(driver.findElement(By.id("iframeZipcode")));

				// 우편번호서비스 레이어 프레임으로 이동
				WebElement innerIframe = driver.findElement(
						By.cssSelector("iframe[title='우편번호서비스 레이어 프레임']"));
				driver.switchTo().frame(innerIframe);

				// 가장 안쪽 프레임으로 이동
				WebElement deepestIframe = driver.findElement(By.id("__daum__viewerFrame_1"));
				driver.switchTo().frame(deepestIframe);

				// 검색창에 입력
				WebElement postalCodeInput = driver.findElement(By.id("region_name"));
				// The full receive address is typed as the postal search query, and the first
				// result below is accepted.
				postalCodeInput.sendKeys(dto.getReceive_addr());

				// 검색 버튼 클릭
				driver.findElement(By.cssSelector("button.btn_search")).click();
				Thread.sleep(1000);

				// 첫 번째 검색 결과 선택
				WebElement firstResult = driver.findElement(By.cssSelector("button.link_post span.txt_addr"));
				firstResult.click();
				Thread.sleep(1000);

				// 부모창으로 전환
				driver.switchTo().defaultContent();

				// 상세주소 입력
				WebElement address2 = driver.findElement(By.id("raddr2"));
				address2.clear();
				// The whole receive address also goes into the detail address field.
				address2.sendKeys(dto.getReceive_addr());

				// 핸드폰 번호 입력
				String mobile = dto.getReceive_cel().replace("-", "");
				// Dashes are removed; the first three digits are not entered, the middle digits go
				// to rphone2_2 and the last four to rphone2_3. For example, 010-1234-5678 becomes
				// 01012345678, giving 1234 and 5678. A number with fewer than seven digits makes
				// substring throw, and the whole group fails.
				WebElement mobile2 = driver.findElement(By.id("rphone2_2"));
				mobile2.clear();
				mobile2.sendKeys(mobile.substring(3, mobile.length() - 4));

				WebElement mobile3 = driver.findElement(By.id("rphone2_3"));
				mobile3.clear();
				mobile3.sendKeys(mobile.substring(mobile.length() - 4));

				// 배송 메시지 입력
				WebElement message = driver.findElement(By.id("omessage"));
				message.sendKeys(dto.getDelv_msg());

				// 배송정보 체크박스 클릭
				WebElement agreeChk = driver.findElement(By.id("delivery_info_checkbox0"));
				agreeChk.click();
				Thread.sleep(1000);

				// 입금자명 입력
				WebElement ordererNameElement = driver.findElement(By.id("oname"));
				// The depositor name is copied from the orderer name the page already filled in.
				String ordererName = ordererNameElement.getAttribute("value");
				WebElement pname = driver.findElement(By.id("pname"));
				pname.sendKeys(ordererName);

				// 무통장입금 선택
				Select bankAccount = new Select(driver.findElement(By.id("bankaccount")));
				// The bank option is chosen by its exact visible text; if no option matches,
				// selectByVisibleText throws and the group takes the error path.
				bankAccount.selectByVisibleText("카카오뱅크 0000000000000 홍길동");

				// 구매에 동의 체크박스 클릭
				WebElement purchaseChk = driver.findElement(By.id("chk_purchase_agreement"));
				purchaseChk.click();
				Thread.sleep(1000);

				// 결제하기 버튼 클릭
				WebElement payment = driver.findElement(By.id("btn_payment"));
				payment.click();
				Thread.sleep(1000);

				// 결제 확인 버튼 클릭
				WebElement confirmPayment = driver.findElement(By.id("ec-shop_btn_layer_payment"));
				confirmPayment.click();
				Thread.sleep(1000);

				// Matches and saves this group's orders. getOrderNo catches its own errors, so a
				// failure there never reaches the catch below.
				getOrderNo(driver, groupedOrderList, page, console, shopdto.getShopseq());

			} catch (Exception e) {
				MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,
						"오류가 발생하였습니다. " + e.getMessage(), page);
				e.printStackTrace();
				// 남은 장바구니 비우기: a failed checkout leaves this group's items in the basket,
				// which the next group's orderAll would order too.
				try {
					// Returns to the top frame, since the failure may have left the driver inside
					// the zipcode iframes.
					driver.switchTo().defaultContent();
					emptyBasket(driver);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		driver.quit();
		return ret;

	}

	/**
	 * Reads today's order list and marks matching orders as new (status "500"), stamping
	 * orderNo-shopSeq. Every exception is handled here, so the caller never sees it; the orders
	 * matched before it are still saved.
	 */
	public static void getOrderNo(ChromeDriver driver, List<ShopOrderMstDto> list, int page, YDMAProgressBar console,
			String shopSeq) throws Exception {

	    // This group's matches only, kept apart from instance.ret so they can be saved on their
	    // own and checked with contains.
	    List<ShopOrderMstDto> ret = new ArrayList<>();

	    try {
	        // 당일 주문번호 조회
	        String date = YDMATimeUtil.getCurrentDateScheduler();
	        // Start and end date are both today, so rows from earlier checkouts that day are
	        // listed too and can match the same goods code.
	        String url = "https://onnme.com/myshop/order/list.html?order_status=all&history_start_date="+date+"&history_end_date="+date+"&mode=&term=";
	        driver.get(url);

	        // 로딩 대기
	        WebDriverWait wait = new WebDriverWait(driver, 10);
	        // Waits up to 10 seconds for the first order row; if none appears, the timeout is
	        // handled below as a failed lookup.
	        wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector("tr.xans-record-")));

	        // 주문 목록 가져오기
	        List<WebElement> orderRows = driver.findElements(By.cssSelector("tr.xans-record-"));

			for (WebElement row : orderRows) {
				// Brackets are stripped from the order number: [A100] becomes A100.
				String orderNo = row.findElement(By.cssSelector("td.number p a")).getText().replaceAll("[\\[\\]]", "");
				String orderStatus = row.findElement(By.cssSelector("td.state p.txtEm")).getText();
				String productNameWithCode = row.findElement(By.cssSelector("td.product a.ec-product-name")).getText();
				// The goods code is the text between the first [ and the first ]: "Shirt [1234]"
				// gives 1234, which matches a stored code OM1234. A name without brackets makes
				// substring throw and ends the whole lookup.
				String productCode = productNameWithCode.substring(productNameWithCode.indexOf("[") + 1,
						productNameWithCode.indexOf("]"));
				for (ShopOrderMstDto dto : list) {
					// The stored goods code is compared after removing every "OM". Only the three
					// pre-shipment statuses count as a placed order, and an order takes the first
					// matching row only.
					if (!ret.contains(dto) && dto.getCompayny_goods_cd().replaceAll("OM", "").equals(productCode) && (orderStatus.equals("입금전")
							|| orderStatus.equals("상품준비중") || orderStatus.equals("배송준비중"))) {
						// Status 500 marks the order as placed. The stored code joins the site
						// number and shopSeq, as in A100-7, which OrderListComplateCallBack later
						// cuts at the first dash.
						dto.setDs_order_status("온미신규");
						dto.setOrder_status("500");
						dto.setDosinOrder_code(orderNo + "-" + shopSeq);
						dto.setResult_code("1");
						ret.add(dto);
						// page counts matches and numbers the console lines, starting from the
						// value the caller passed in.
						page++;
	                    String headerText = " → 처리되었습니다.\n     ";
	                    String comment = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",
	                            dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(),
	                            dto.getSale_cnt());
	                    // A null console gives job type ORD_DOD; any other console gives
	                    // ORD_DOD_SCH.
	                    String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
	                    setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
	                }
	            }
	        }

	        // Saves only this group's matches, then adds them to the run's result held by the
	        // singleton.
	        ShopOrderDao.get().SaveOrUpdate(ret);
	        instance.ret.addAll(ret);

	        // 결과 로그 출력
	        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", page);
	        // The reported count is the caller's page value plus this group's matches.
	        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("[온미 결과] 주문 건수 %s건 입니다.", page), page);
	        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "카카오뱅크 0000-00-0000000 홍길동 (가입한 법인명으로 입금 바랍니다.)", page);

	    } catch (Exception e) {
			e.printStackTrace();
			// Orders matched before the failure are saved as well.
			if (!ret.isEmpty()) {
				try {
					ShopOrderDao.get().SaveOrUpdate(ret);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// The same message is shown for any failure in the lookup.
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,
					"적립금이 부족하거나 예상치 못한 오류가 발생했습니다.", page);
		}

	}

	/**
	 * Reads each order's detail page and updates its status, courier and invoice in place. Every
	 * input order is returned and reported, whether matched or not. On an error the method logs it
	 * and returns the orders handled so far; isAll suppresses the summary lines.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto1,
			YDMAProgressBar console, boolean isAll) throws Exception {
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			// 목록조회
			ChromeDriver driver = IShopCommonLogin.loginOnnme(dto1.getShoppingid(), dto1.getPassword(), "shop9987",
					true);
			WebDriverWait wait = new WebDriverWait(driver, 10);

			// Couriers for the order's shop are loaded per order and used to turn the site's
			// company name into a delivery id.
			for (ShopOrderMstDto dto : list) {
				// 가능한 택배사 정보 가져오기
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());

				// 주문 상세 페이지로 이동
				String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0]
						: dto.getDosinOrder_code();
				// The site order number is the stored code up to the first dash: A100-7 gives
				// A100, and a code without a dash is used whole. The date range comes from the
				// order's startDt and endDt.
				String url = "https://onnme.com/myshop/order/detail.html?order_id=" + orderCode
						+ "&page=1&history_start_date=" + dto.getStartDt() + "&history_end_date=" + dto.getEndDt();
				driver.get(url);

				// 로딩 대기
				Thread.sleep(2000);

				// 주문번호 확인
				WebElement orderNoElement = driver
						.findElement(By.xpath("//th[text()='주문번호']/following-sibling::td"));
				String orderNo = orderNoElement.getText().trim();

				// 상품 테이블의 각 row 순회
				List<WebElement> productRows = driver
						.findElements(By.cssSelector("tbody.xans-myshop-orderhistorydetailbasic tr.xans-record-"));
				for (WebElement productRow : productRows) {
					// 상품코드 및 주문상태 확인
					String productNameWithCode = productRow.findElement(By.cssSelector("td.left strong.name")).getText()
							.trim();
					// Same bracket rule as in getOrderNo: "Shirt [1234]" gives 1234.
					String productCode = productNameWithCode
							.substring(productNameWithCode.indexOf("[") + 1, productNameWithCode.indexOf("]")).trim();

					String orderStatus = productRow.findElement(By.cssSelector("p.txtEm")).getText().trim();

					// 송장번호 및 택배사 조회
					String deliveryCompany = "";
					String invoiceNo = "";
					// Courier and invoice are read only for rows in transit or delivered, from the
					// second and third paragraphs of the row. A link that cannot be found is
					// logged and left empty.
					if (orderStatus.equals("배송중") || orderStatus.equals("배송완료")) {
						try {
							WebElement deliveryCompanyElement = productRow.findElement(By.cssSelector("p + p > a"));
							if (deliveryCompanyElement != null) {
								deliveryCompany = deliveryCompanyElement.getText().trim();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							WebElement invoiceNoElement = productRow.findElement(By.cssSelector("p + p + p > a"));
							if (invoiceNoElement != null) {
								// Brackets and dashes are removed: [1234-5678] gives 12345678.
								invoiceNo = invoiceNoElement.getText().trim().replace("[", "").replace("]", "")
										.replace("-", "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// A row updates the order only when both the order number and the goods code
					// (with OM removed) match; a later matching row overwrites an earlier one.
					if (orderCode.equals(orderNo) && dto.getCompayny_goods_cd().replaceAll("OM", "").equals(productCode)) {
						// Cleared first, so a status without shipping data leaves both fields
						// empty.
						dto.setDelivery_id("");
						dto.setInvoice_no("");

						switch (orderStatus) {
						case "배송중":
						case "배송완료":
							ShopDeliveryDto deliveryDto = null;
							for (ShopDeliveryDto d : datasource) {
								// The first courier whose code, with spaces removed, contains the
								// site's company name is taken. An empty company name matches the
								// first courier in the list.
								if (d.getDs_code().replaceAll(" ", "").contains(deliveryCompany)) {
									deliveryDto = d;
									break;
								}
							}
							dto.setDs_order_status(orderStatus);
							dto.setDelivery_id(deliveryDto != null ? deliveryDto.getDlvID() : "");
							dto.setInvoice_no(invoiceNo);
							// 402 is set for both in-transit and delivered rows, 501 for the two
							// preparing states, and 입금전 leaves order_status unchanged.
							dto.setOrder_status("402");
							break;
						case "입금전":
							dto.setDs_order_status("온미신규");
							break;
						case "상품준비중":
							dto.setOrder_status("501");
							dto.setDs_order_status("상품준비중");
							break;
						case "배송준비중":
							dto.setOrder_status("501");
							dto.setDs_order_status("배송준비중");
							break;
						default:
							dto.setDs_order_status(orderStatus);
							break;
						}

						dto.setResult_code("1");
					}
				}

				// Every order is added and counted, including those that no row matched.
				ret.add(dto);
				page++;

				// The message call gets false when the invoice number is empty and true otherwise.
				if (dto.getInvoice_no().equals(""))
					MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
				else
					MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
			}

			driver.quit();

			if (!isAll) {
				setValue(console, "---------------------------------------------------------------------------------------",
						page);
				setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
			}

			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,
					"온미 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
		}
		// Reached only after an exception, returning the orders handled before it.
		return ret;
	}

	/**
	 * Opens the basket and, if the empty-basket link is shown, clicks it and accepts the confirm
	 * alert. A missing link is ignored; a missing alert after the click is not caught here and
	 * propagates to the caller.
	 */
	private void emptyBasket(ChromeDriver driver) throws InterruptedException {
		driver.get("https://onnme.com/order/basket.html");
		Thread.sleep(1000);

		// 사전에 장바구니 비우기
		try {
			WebElement emptyCartButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
			if (emptyCartButton.isDisplayed()) {
				emptyCartButton.click();
				Thread.sleep(1000);
				Alert alert = driver.switchTo().alert();
				alert.accept();
				Thread.sleep(1000);
			}
		} catch (NoSuchElementException e) {
			// 장바구니에 아무것도 없거나 버튼이 없으면 넘어감
		}
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}

	private static void setValueOrder(YDMAProgressBar console, String message, int page,
			ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult, String logMsg) {
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}

}
