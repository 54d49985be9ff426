/*
 * Automates ordering on one shopping site through a logged-in Chrome session driven by Selenium,
 * and uses Jsoup requests that carry the browser's cookies to read the site's order pages.
 * OrderListComplate drops sold-out entries and groups the rest by receiver name and address. For
 * each group it fills the basket item by item, checks out, then calls getOrderNo to match today's
 * order list back to the group's entries, save them and append them to the singleton's ret list,
 * which OrderListComplate returns. OrderListComplateCallBack reads each entry's order detail page
 * and copies its status, courier and invoice number onto the entry. getOrderNo relies on
 * OrderListComplate having reset ret on the shared instance before it runs.
 */
package com.qualevex.mlink.shop.roomnoffice;

import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.shop.common.ChromeScript;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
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

public class RoomNOfficeCommon {

	/**
	 * Created eagerly and shared, so the static getOrderNo can reach the same ret list that the
	 * instance method OrderListComplate fills and returns.
	 */
	public static RoomNOfficeCommon instance = new RoomNOfficeCommon();
	/**
	 * Results of the current OrderListComplate run. The run replaces it with a new empty list at
	 * its start, and each getOrderNo call then adds its matched entries to it.
	 */
	private List<ShopOrderMstDto> ret;

	private RoomNOfficeCommon() {
	}

	public static RoomNOfficeCommon get() {
		return instance;
	}

	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {
		// Entries with a null status or the status "품절" are dropped before login, so they never
		// reach the basket or the result list.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

		int page = 0;
		ret = new ArrayList<>();
		// The session that logs in here drives every browser step that follows. Its cookies are
		// copied once so the later Jsoup requests in getOrderNo read the order list as the same
		// logged-in user.
		ChromeDriver driver = IShopCommonLogin.loginRoomNOffice(shopdto.getShoppingid(), shopdto.getPassword(), "shop9986", true);
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);

		// Waits up to 10 seconds for each element it is given, and is used only where a button
		// must become clickable.
		WebDriverWait wait = new WebDriverWait(driver, 10);
		// The basket is emptied first so leftovers from an earlier session are not paid for with
		// this run.
		emptyBasket(driver);

		// Each receiver name and address becomes one basket checkout, so all of that person's
		// items to one address ship together.
		Map<String, List<ShopOrderMstDto>> groupedOrders = list.stream().collect(
													        Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr())
													);

		// Groups come from a groupingBy map, so they are processed in no set order. A failure in
		// one group does not stop the next.
		for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
			List<ShopOrderMstDto> groupedOrderList = entry.getValue();
			boolean itemFailed = false;
			for (ShopOrderMstDto dto : groupedOrderList) {
				try {
					// The product number is the goods code with every "RM" removed, so "RM1234"
					// opens product_no=1234.
					String productDetailUrl = "https://mall.example/product/detail.html?product_no=" + dto.getCompayny_goods_cd().replaceAll("RM", "");
					driver.get(productDetailUrl);
					InterruptSource.Thread.sleep(1000);

					// A value with exactly one colon, such as "Black:L", fills two option
					// dropdowns ("Black", "L"). Any other value, including "A:B:C", is matched
					// whole against the first dropdown's visible text.
					String[] options = dto.getP_sku_value2().split(":");
				    if (options.length == 2) {
				        String option1Value = options[0].trim();
				        String option2Value = options[1].trim();

				        Select option1Select = new Select(driver.findElement(By.name("option1")));
				        option1Select.selectByVisibleText(option1Value);
				        InterruptSource.Thread.sleep(1000);

				        Select option2Select = new Select(driver.findElement(By.name("option2")));
				        option2Select.selectByVisibleText(option2Value);
				    } else {
				        Select option1Select = new Select(driver.findElement(By.name("option1")));
				        option1Select.selectByVisibleText(dto.getP_sku_value2());
				    }
				    InterruptSource.Thread.sleep(1000);

					WebElement quantityInput = driver.findElement(By.id("option_box1_quantity"));
					// The field is focused, its text is selected and deleted, and only then is the
					// count typed. A quantity of 3 therefore replaces the prefilled value instead
					// of being appended to it (for example "13").
					quantityInput.click();
					quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a"));
					quantityInput.sendKeys(Keys.DELETE);
					quantityInput.sendKeys(String.valueOf(dto.getSale_cnt()));
					InterruptSource.Thread.sleep(1000);

					WebElement addToCartButton = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id='contents']/div[2]/div[2]/div[2]/div[6]/div[1]/a[2]")));
					addToCartButton.click();
					InterruptSource.Thread.sleep(1000);

					// Adding to the cart may raise a browser alert, which must be dismissed before
					// the next page load. When no alert appears, the exception is expected and
					// ignored.
					try {
						Alert alert = driver.switchTo().alert();
						alert.dismiss();
						InterruptSource.Thread.sleep(1000);
					} catch (NoAlertPresentException e) {
					}

				} catch (Exception e) {
					itemFailed = true;
					e.printStackTrace();
				}
			}

			try {
				// Throwing here sends the group to the catch below, which logs the message and
				// empties the basket, so a partly filled basket is never ordered.
				if (itemFailed) throw new Exception("장바구니에 담지 못한 상품이 있어 주문하지 않았습니다.");
				// orderAll orders everything in the basket. This is correct only because the
				// basket held nothing before this group's items were added.
				WebElement orderAllButton = wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("a[onclick='Basket.orderAll(this)']")));
				orderAllButton.click();
				InterruptSource.Thread.sleep(2000);

				WebElement newAddress = wait.until(ExpectedConditions.elementToBeClickable(By.id("ec-jigsaw-tab-shippingInfo-newAddress")));
				newAddress.click();
				InterruptSource.Thread.sleep(1000);

				WebElement newAddrChk = wait.until(ExpectedConditions.elementToBeClickable(By.id("sameaddr1")));
				newAddrChk.click();
				InterruptSource.Thread.sleep(1000);

				// All entries in the group share the receiver name and address through the
				// grouping key, but phone numbers and the delivery message are taken from the
				// first entry only.
				ShopOrderMstDto dto = groupedOrderList.get(0);

				WebElement receiveName = driver.findElement(By.id("rname"));
				receiveName.sendKeys(dto.getReceive_name());

				WebElement addressSearchButton = driver.findElement(By.id("btn_search_rzipcode"));
				addressSearchButton.click();
				InterruptSource.Thread.sleep(1000);

				// The postal code search form sits three iframes deep
				driver.switchTo().frame(driver.findElement(By.id("iframeZipcode")));
				WebElement innerIframe = driver.findElement(By.cssSelector("iframe[title='우편번호서비스 레이어 프레임']"));
				driver.switchTo().frame(innerIframe);
				WebElement deepestIframe = driver.findElement(By.id("__daum__viewerFrame_1"));
				driver.switchTo().frame(deepestIframe);

				WebElement postalCodeInput = driver.findElement(By.id("region_name"));
				// The full receiver address is typed both into the postal search and, after the
				// first search result is picked, into the detail address field raddr2.
				postalCodeInput.sendKeys(dto.getReceive_addr());
				WebElement searchButton = driver.findElement(By.cssSelector("button.btn_search"));
				searchButton.click();
				InterruptSource.Thread.sleep(1000);
				WebElement firstResult = driver.findElement(By.cssSelector("button.link_post span.txt_addr"));
				firstResult.click();
				InterruptSource.Thread.sleep(1000);

				// Selenium stays inside the innermost frame until this call, so raddr2 and every
				// later field on the top page could not be found without it.
				driver.switchTo().defaultContent();

				WebElement address2 = driver.findElement(By.id("raddr2"));
				address2.sendKeys(dto.getReceive_addr());

				// Both numbers are split on hyphens, so "010-1234-5678" fills the dropdown with
				// "010" and the two text fields with "1234" and "5678". A number without hyphens
				// fills only the dropdown.
				String tel = dto.getReceive_tel();
				String mobile = dto.getReceive_cel();
				String[] telParts = tel.split("-");
				String[] mobileParts = mobile.split("-");

				// An empty phone number splits into one empty part, so the check uses the string
				// itself. In that case the mobile parts fill the first phone row as well as the
				// second.
				if (!tel.equals("")) {
					if (telParts.length > 0) {
						Select telDropdown = new Select(driver.findElement(By.id("rphone1_1")));
						telDropdown.selectByVisibleText(telParts[0]);
					}
					if (telParts.length > 1) {
						WebElement tel2 = driver.findElement(By.id("rphone1_2"));
						tel2.sendKeys(telParts[1]);
					}
					if (telParts.length > 2) {
						WebElement tel3 = driver.findElement(By.id("rphone1_3"));
						tel3.sendKeys(telParts[2]);
					}
				} else {
					if (mobileParts.length > 0) {
						Select telDropdown = new Select(driver.findElement(By.id("rphone1_1")));
						telDropdown.selectByVisibleText(mobileParts[0]);
					}
					if (mobileParts.length > 1) {
						WebElement tel2 = driver.findElement(By.id("rphone1_2"));
						tel2.sendKeys(mobileParts[1]);
					}
					if (mobileParts.length > 2) {
						WebElement tel3 = driver.findElement(By.id("rphone1_3"));
						tel3.sendKeys(mobileParts[2]);
					}
				}

				if (mobileParts.length > 0) {
					Select mobileDropdown = new Select(driver.findElement(By.id("rphone2_1")));
					mobileDropdown.selectByVisibleText(mobileParts[0]);
				}

				if (mobileParts.length > 1) {
					WebElement mobile2 = driver.findElement(By.id("rphone2_2"));
					mobile2.sendKeys(mobileParts[1]);
				}

				if (mobileParts.length > 2) {
					WebElement mobile3 = driver.findElement(By.id("rphone2_3"));
					mobile3.sendKeys(mobileParts[2]);
				}

				// Choosing the "직접 입력" option is done before typing into omessage, so the delivery
				// message is entered as free text.
				Select messageDropdown = new Select(driver.findElement(By.id("omessage_select")));
				messageDropdown.selectByVisibleText("직접 입력");
				WebElement message = driver.findElement(By.id("omessage"));
				message.sendKeys(dto.getDelv_msg());

				// Only the radio button whose value is "예치금" is clicked. If none has that value,
				// the default refund choice stays.
				List<WebElement> refundOptions = driver.findElements(By.cssSelector("input[fw-label='환불방식']"));
				for (WebElement option : refundOptions) {
				    if (option.getAttribute("value").equals("예치금")) {
				        option.click();
				        break;
				    }
				}
				InterruptSource.Thread.sleep(1000);

				// This button applies the account's entire deposit to the payment. The catch in
				// getOrderNo reports insufficient credit or other errors after payment has been
				// attempted.
				WebElement allUseDepositButton = driver.findElement(By.id("all_use_deposit"));
				allUseDepositButton.click();
				InterruptSource.Thread.sleep(1000);

				Select bankAccount = new Select(driver.findElement(By.id("bankaccount")));
				bankAccount.selectByVisibleText("기업은행 000-000000-00-000 (주)샘플상사");

				// The orderer name already filled on the page is copied into pname, so the two
				// always match.
				WebElement ordererNameElement = driver.findElement(By.id("oname"));
				String ordererName = ordererNameElement.getAttribute("value");
				WebElement pname = driver.findElement(By.id("pname"));
				pname.sendKeys(ordererName);

				WebElement cashBtn = driver.findElement(By.id("cashreceipt_regist0"));
				cashBtn.click();
				InterruptSource.Thread.sleep(1000);

				// When vendorId is "Y", authkey1 is treated as a business number with its hyphens
				// removed ("123-45-67890" becomes "1234567890"). Otherwise it is split on hyphens
				// into the three mobile fields, like the phone numbers above.
				if (shopdto.getVendorId().equals("Y")) {
					WebElement businessBtn = driver.findElement(By.id("cashreceipt_user_type2__1"));
					businessBtn.click();
					InterruptSource.Thread.sleep(1000);
					WebElement businessNumber = driver.findElement(By.id("cashreceipt_reg_no"));
					businessNumber.sendKeys(shopdto.getAuthkey1().replaceAll("-", ""));
				} else {
				    WebElement personalBtn = driver.findElement(By.id("cashreceipt_user_type2__0"));
				    personalBtn.click();
				    InterruptSource.Thread.sleep(1000);
				    String[] personalNumberParts = shopdto.getAuthkey1().split("-");
				    if (personalNumberParts.length > 0) {
				        Select personalDropdown = new Select(driver.findElement(By.id("cashreceipt_user_mobile1")));
				        personalDropdown.selectByVisibleText(personalNumberParts[0]);
				    }

				    if (personalNumberParts.length > 1) {
				        WebElement personal2 = driver.findElement(By.id("cashreceipt_user_mobile2"));
				        personal2.sendKeys(personalNumberParts[1]);
				    }

				    if (personalNumberParts.length > 2) {
				        WebElement personal3 = driver.findElement(By.id("cashreceipt_user_mobile3"));
				        personal3.sendKeys(personalNumberParts[2]);
				    }
				}

				// Payment takes two clicks: the payment button, then the confirmation button in
				// the layer it opens.
				WebElement payment = driver.findElement(By.id("btn_payment"));
				payment.click();
				InterruptSource.Thread.sleep(1000);

				WebElement confirmPayment = driver.findElement(By.id("ec-shop_btn_layer_payment"));
				confirmPayment.click();
				InterruptSource.Thread.sleep(1000);

				// This runs after each group's payment and matches against this group's entries.
				getOrderNo(cookies, groupedOrderList, page, console, shopdto.getShopseq());
			} catch (Exception e) {
				// page is still 0 here, because OrderListComplate never changes it.
				MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "오류가 발생하였습니다. " + e.getMessage(), page);
				e.printStackTrace();
				// A failed checkout leaves this group's items in the basket, which the next group's
				// orderAll would order too, so the basket is emptied.
				try {
					// The failure may have happened inside the postal-code iframes, so control
					// returns to the top page before the basket page is loaded.
					driver.switchTo().defaultContent();
					emptyBasket(driver);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		driver.quit();

		// Returns the shared list filled by the getOrderNo calls. An entry whose order row was not
		// found in the list is left out.
		return ret;
	}

	/**
	 * Reads today's order list with the browser cookies and marks each entry of list that matches
	 * a row. An entry matches when its stripped goods code equals the row's product number and the
	 * row status is one of three allowed values. Matched entries are saved and added to the
	 * singleton's ret. Errors are logged here and not rethrown.
	 */
	public static void getOrderNo(Map<String, String> cookies, List<ShopOrderMstDto> list, int page, YDMAProgressBar console, String shopSeq) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			String date = YDMATimeUtil.getCurrentDateScheduler();
			// The start and end dates are both today, so only orders placed today are listed.
			Connection.Response response_Search = Jsoup.connect("https://mall.example/myshop/order/list.html?order_status=all&history_start_date=" + date + "&history_end_date=" + date + "&mode=&term=")
					.cookies(cookies)
					.timeout(3000000)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin", "https://mall.example/")
					.referrer("https://mall.example/")
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response_Search.body());
			Elements orderRows = body.select("tr.xans-record-");

			for (Element row : orderRows) {
				// The order number cell is shown in brackets, which are removed, so "[12345]"
				// becomes "12345".
				String orderNo = row.select("td.number p a").text().replaceAll("[\\[\\]]", "");
				String orderStatus = row.select("td.state p.txtEm").text();
				Element productElement = row.select("td.product a.ec-product-name").first();
				if (productElement == null) continue;
				String href = productElement.attr("href");
		        // The fourth element of the href split on "/" is the product number, because the
		        // leading slash yields an empty first element; "/product/chair/1234/" gives ["",
		        // "product", "chair", "1234"]. A row without a product link is skipped.
		        String productCode = href.split("/")[3];

				for (ShopOrderMstDto dto : list) {
					// An entry takes the first matching row only.
					if (!ret.contains(dto) && dto.getCompayny_goods_cd().replaceAll("RM", "").equals(productCode) && (orderStatus.equals("입금전") || orderStatus.equals("상품준비중") || orderStatus.equals("배송준비중"))) {
						dto.setDs_order_status("룸앤신규");
						dto.setOrder_status("500");
						// The stored order code is the site's order number plus the shop sequence,
						// so 12345 with shop 77 gives "12345-77". OrderListComplateCallBack strips
						// the text after the hyphen again.
						dto.setDosinOrder_code(orderNo + "-" + shopSeq);
						dto.setResult_code("1");

						ret.add(dto);
						// This counter is local to getOrderNo, so the count it prints covers this
						// group only.
						page++;

						String headerText = " → 처리되었습니다.\n     ";
						String comment = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다."
								, dto.getReceive_name()
								, dto.getDosinOrder_code()
								, dto.getCompayny_goods_cd()
								, dto.getSale_cnt());

						// A null console marks a run without a progress bar, and that run is
						// logged under the job type "ORD_DOD".
						String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
						setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
					}
				}
			}

			// Only matched entries are saved. If none matched, the call receives an empty list.
			ShopOrderDao.get().SaveOrUpdate(ret);
			// Requires instance.ret to have been set by OrderListComplate. If it is null, the
			// exception lands in the catch below and the saved entries are not returned.
			instance.ret.addAll(ret);

			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", page);
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("[룸앤오피스 결과] 주문 건수 %s건 입니다.", page), page);

		} catch (Exception e) {
			e.printStackTrace();
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "적립금이 부족하거나 예상치 못한 오류가 발생했습니다.", page);
		}
	}

	/**
	 * Refreshes the status, courier and invoice number of each already placed entry from its order
	 * detail page. It returns only the entries it updated. When isAll is true, the closing summary
	 * lines are left out.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console, boolean isAll) throws Exception {
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<>();
		// Keys are the order number plus the entry's identity hash, which records that a given
		// entry object was already updated for that order.
		Set<String> processedOrders = new HashSet<>();
		// Starts as null so the finally block can tell whether login got far enough to need a
		// quit.
		ChromeDriver driver = null;

		try {
			driver = IShopCommonLogin.loginRoomNOffice(shopdto.getShoppingid(), shopdto.getPassword(), "shop9986", true);
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);

			for (ShopOrderMstDto dto : list) {
				// The courier list is loaded again for each entry, using that entry's shop id.
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				// Strips the shop sequence added by getOrderNo, so "12345-77" requests
				// order_id=12345. A code without a hyphen is used as is.
				String orderCode = dto.getDosinOrder_code().contains("-") ? dto.getDosinOrder_code().split("-")[0] : dto.getDosinOrder_code();

				Connection.Response response_Search = Jsoup.connect("https://mall.example/myshop/order/detail.html?order_id=" + orderCode + "&page=1&history_start_date=" + dto.getStartDt() + "&history_end_date=" + dto.getEndDt())
						.cookies(cookies)
						.timeout(3000000)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://mall.example/")
						.referrer("https://mall.example/myshop/order/list.html")
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				Document body = Jsoup.parseBodyFragment(response_Search.body());

				// The order number compared below is read from the page's hidden order_id input,
				// not from the requested code.
				String orderNo = body.select("input#order_id").val();
				// Only rows inside the block headed "주문 상품 정보" are read, so other tables on the
				// detail page are not mistaken for product rows.
				Elements orderRows = body.select("div.orderArea:contains(주문 상품 정보) table tbody tr.xans-record-");

				for (Element row : orderRows) {
					// Each entry is handled once for its order number: its first row with its
					// product code updates it, and the order's other rows are left to the other
					// entries of that order.
					if (processedOrders.contains(orderNo + ":" + System.identityHashCode(dto))) continue;

					Element productElement = row.select("td.left strong.name a").first();
			        String href = productElement.attr("href");
			        // Split the same way as in getOrderNo, so "/product/chair/1234/" yields
			        // product number "1234".
			        String productCode = href.split("/")[3];

					String orderStatus = row.select("td.state p.txtEm").text().trim();
					String deliveryCompany = "";
					String invoiceNo = "";

					// The courier and invoice are read only for the two shipping statuses. For any
					// other status both stay empty.
					if (orderStatus.equals("배송중") || orderStatus.equals("배송완료")) {
						try {
						    // The courier link sits in the second paragraph of the status cell and
						    // the invoice link in the third. A missing link leaves the value
						    // empty.
						    Element deliveryCompanyElement = row.select("td.state p + p > a").first();
						    if (deliveryCompanyElement != null) {
						        deliveryCompany = deliveryCompanyElement.text();
						    }
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
						    Element invoiceNoElement = row.select("td.state p + p + p > a").first();
						    if (invoiceNoElement != null) {
						        // Brackets and hyphens are removed, so "[1234-5678]" becomes
						        // "12345678".
						        invoiceNo = invoiceNoElement.text().replace("[", "").replace("]", "").replace("-", "");
						    }
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					for (ShopOrderMstDto order : list) {
						String orderCode2 = order.getDosinOrder_code().contains("-") ? order.getDosinOrder_code().split("-")[0] : order.getDosinOrder_code();
						// The outer loop's entry is the one updated. The inner loop only checks
						// that some entry in the list has this order number.
						if (orderCode2.equals(orderNo) && dto.getCompayny_goods_cd().replaceAll("RM", "").equals(productCode)) {
							dto.setDelivery_id("");
							dto.setInvoice_no("");
							switch (orderStatus) {
							    case "배송중":
							    case "배송완료":
								    ShopDeliveryDto deliveryDto = null;
								    // Picks the first courier whose code, with spaces removed,
								    // contains the scraped courier name. If none does, the
								    // delivery id is set to "".
								    for (ShopDeliveryDto d : datasource) {
								        if (d.getDs_code().replaceAll(" ", "").contains(deliveryCompany)) {
								            deliveryDto = d;
								            break;
								        }
								    }
									dto.setDs_order_status(orderStatus);
									dto.setDelivery_id(deliveryDto != null ? deliveryDto.getDlvID() : "");
									dto.setInvoice_no(invoiceNo);
									// Shipping rows set order status 402. Both preparing statuses
									// set 501. 입금전 leaves the order status as it was and only sets
									// the display status.
									dto.setOrder_status("402");
									break;
								case "입금전":
									dto.setDs_order_status("룸앤신규");
									break;
								case "상품준비중":
									dto.setOrder_status("501");
									dto.setDs_order_status(orderStatus);
									break;
								case "배송준비중":
									dto.setOrder_status("501");
									dto.setDs_order_status(orderStatus);
									dto.setDelivery_id("");
									dto.setInvoice_no("");
									break;
								default :
									dto.setDs_order_status(orderStatus);
							}

							dto.setResult_code("1");
							ret.add(dto);
							processedOrders.add(orderNo + ":" + System.identityHashCode(dto));
							page++;

							// A non-empty invoice number sets the last flag passed to the message
							// call to true.
							if (dto.getInvoice_no().equals("")) {
								MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
							} else {
								MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
							}
							break;
						}

					}
				}
			}

			if (!isAll) {
				setValue(console, "---------------------------------------------------------------------------------------", page);
				setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
			}

		} catch (Exception e) {
			setValue(console, "룸앤오피스 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
			e.printStackTrace();
		} finally {
			// The browser is closed on success and on failure alike.
			if (driver != null) {
				driver.quit();
			}
		}

		return ret;
	}

	/**
	 * Empties the basket. A missing button means the basket is already empty.
	 */
	private void emptyBasket(ChromeDriver driver) throws InterruptedException {
		// Loading the basket page directly lets this run at the start of a run or after a failed
		// checkout, whatever page the driver is on.
		driver.get("https://mall.example/order/basket.html");
		InterruptSource.Thread.sleep(1000);

		try {
			WebElement emptyCartButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
			if (emptyCartButton.isDisplayed()) {
				emptyCartButton.click();
				InterruptSource.Thread.sleep(1000);

				// Clicking the button opens a confirmation alert, and the basket is emptied only
				// once the alert is accepted.
				Alert alert = driver.switchTo().alert();
				alert.accept();
				InterruptSource.Thread.sleep(1000);
			}
		} catch (NoSuchElementException e) {
		}
	}

	/**
	 * Instance shortcut used by OrderListComplateCallBack to report progress text.
	 */
	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
	/**
	 * Static so getOrderNo can log each placed order with its entry, job type and result. The last
	 * argument is always false.
	 */
	private static void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto, String jobType, String jobResult, String logMsg) {
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}

}
