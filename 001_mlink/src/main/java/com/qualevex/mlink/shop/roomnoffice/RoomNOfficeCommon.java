/*
 * Automates ordering and order-status syncing on one shopping mall, driving a Chrome browser
 * through checkout and scraping order pages with Jsoup. OrderListComplate drops unusable entries,
 * empties the basket, then for each receiver-and-address group adds every item and walks checkout.
 * After each checkout it calls getOrderNo, which scrapes today's order list, saves matched entries
 * and appends them to the singleton's ret list; OrderListComplate returns that list.
 * OrderListComplateCallBack logs in with its own browser, reads each entry's order detail page and
 * maps the shown status onto order and delivery fields. Progress text goes to YDMAProgressBar
 * along with a running count.
 */
package com.qualevex.mlink.shop.roomnoffice;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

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

/**
 * Singleton whose ret list is written by the static getOrderNo through instance and returned by
 * OrderListComplate, so the two methods share it across calls.
 */
public class RoomNOfficeCommon {
	/**
	 * Only this object can exist because the constructor is private, so instance.ret in getOrderNo
	 * is the same list that OrderListComplate resets and returns.
	 */
	public static RoomNOfficeCommon instance = new RoomNOfficeCommon();
	/**
	 * Reset at the start of each OrderListComplate call and filled only by getOrderNo, so it holds
	 * only the current run's matched entries.
	 */
	private List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

	public static RoomNOfficeCommon get() {
		return instance;
	}

	private RoomNOfficeCommon() {
	}

	/**
	 * 룸앤오피스 쇼핑몰에서 수취인별로 장바구니에 담아 주문하는 함수
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ChromeDriver driver, String shopseq) throws Exception {
	    // Entries whose dosinstatus is null or 품절 are dropped before grouping; with statuses null,
	    // 품절 and any other value, only the third entry goes on.
	    list = list.stream()
	            .filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
	            .collect(Collectors.toList());
	    
	    // A fresh list keeps a previous run's matches out of this call's return value.
	    ret = new ArrayList<ShopOrderMstDto>();
	    YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
	    
	    // An empty anonymous implementation is created only to call loginCookie; the cookies it
	    // returns serve getOrderNo's HTTP request, not the browser.
	    IShopCommonLogin loginHelper = new IShopCommonLogin() {};
	    // sdto supplies the login id and password here and, during checkout, vendorId and authkey1
	    // for the cash receipt section.
	    ShoppingMallDetailDto sdto = ShopCommonDao.get().getShopDtlIdWithDome("shop9986", shopseq);
	    
	    // page is never changed in this method and is passed by value, so getOrderNo counts from 0
	    // again for each group.
	    int page = 0;
	    // Login happens once before the loop, so this cookie session must stay valid for every
	    // group's order-list request.
	    Map<String, String> cookies = loginHelper.loginCookie(sdto.getShoppingid(), sdto.getPassword(), "shop9986", true, "");
	    // Waits of up to 10 seconds are used only for buttons that must become clickable; every
	    // other step relies on fixed sleeps.
	    WebDriverWait wait = new WebDriverWait(driver, 10);
	    
	    // 장바구니 비우기
	    driver.get("https://mall.example/order/basket.html");
	    Thread.sleep(1000);
	    // A basket left over from an earlier session would be ordered along with the first group
	    // by orderAll. If there is no empty button, NoSuchElementException is swallowed; otherwise
	    // the confirm alert is accepted.
	    try {
	        WebElement emptyCartButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
	        if (emptyCartButton.isDisplayed()) {
	            emptyCartButton.click();
	            Thread.sleep(1000);
	            Alert alert = driver.switchTo().alert();
	            alert.accept();
	            Thread.sleep(1000);
	        }
	    } catch (NoSuchElementException e) {    }

	    // 수취인명과 주소별로 묶어서 한 번에 주문
	    Map<String, List<ShopOrderMstDto>> groupedOrders = list.stream()
	            .collect(Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr()));

	    // 그룹별로 처리
	    for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
	        // Every entry sharing a receive_name and receive_addr goes into one basket and one
	        // checkout, and the address and phones come from the group's first entry.
	        List<ShopOrderMstDto> groupedOrderList = entry.getValue();
	        // Set if any item in the group fails. It is checked only after every item has been
	        // tried, so the remaining items are still added to the basket.
	        boolean itemFailed = false;
	        
	        for (ShopOrderMstDto dto : groupedOrderList) {
	            // A failure on one item is printed and stops the checkout below for the whole group.
	            try {
	                // The product number is the goods code with every occurrence of RM removed.
	                // For example, RM12345 becomes 12345.
	                String productDetailUrl = "https://mall.example/product/detail.html?product_no=" + dto.getCompayny_goods_cd().replaceAll("RM", "");
	                driver.get(productDetailUrl);
	                Thread.sleep(1000);
	                
	                // A value with exactly one colon picks two selects by trimmed text, so "Black
	                // : L" selects Black, then L. Any other shape selects the whole untrimmed
	                // value in option1, and a missing select or option throws, failing the item.
	                String[] options = dto.getP_sku_value2().split(":");
	                Select productOption;
	                
	                if (options.length == 2) {
	                    String option1Value = options[0].trim();
	                    String option2Value = options[1].trim();
	                    
	                    productOption = new Select(driver.findElement(By.name("option1")));
	                    productOption.selectByVisibleText(option1Value);
	                    // This pause separates the option1 choice from reading the option2 select.
	                    Thread.sleep(1000);
	                    productOption = new Select(driver.findElement(By.name("option2")));
	                    productOption.selectByVisibleText(option2Value);
	                } else {
	                    productOption = new Select(driver.findElement(By.name("option1")));
	                    productOption.selectByVisibleText(dto.getP_sku_value2());
	                }
	                
	                Thread.sleep(1000);
	                WebElement quantityInput = driver.findElement(By.id("option_box1_quantity"));
	                quantityInput.click();
	                // Select-all then Delete clears the prefilled quantity; without it a default
	                // of 1 followed by a sale_cnt of 3 would read 13.
	                quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a"));
	                quantityInput.sendKeys(Keys.DELETE);
	                quantityInput.sendKeys(String.valueOf(dto.getSale_cnt()));
	                
	                Thread.sleep(1000);
	                // The button is found by absolute position in the page layout; if the layout
	                // differs, the wait times out after 10 seconds and the item is marked failed.
	                WebElement addToCartButton = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id='contents']/div[2]/div[2]/div[2]/div[6]/div[1]/a[2]")));
	                addToCartButton.click();
	                Thread.sleep(1000);
	                
	                // Any alert raised by adding to the basket is dismissed; no alert is the
	                // normal case and is ignored.
	                try {
	                    Alert alert = driver.switchTo().alert();
	                    alert.dismiss();
	                    Thread.sleep(1000);
	                } catch (NoAlertPresentException e) {
	                    // Ignore if no alert is present
	                }
	                
	            } catch (Exception e) {
	                // The stack trace is only printed here; the message reaches the progress bar
	                // later through the exception thrown below.
	                itemFailed = true;
	                e.printStackTrace();
	            }
	        }

	        try {
	            // Throwing here sends control to the catch below, which reports the error and
	            // empties the basket, so a partly filled group is never checked out.
	            if (itemFailed) throw new Exception("장바구니에 담지 못한 상품이 있어 주문하지 않았습니다.");
	            // 주문하기 버튼 클릭
	            WebElement orderAllButton = wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("a[onclick='Basket.orderAll(this)']")));
	            // orderAll orders everything in the basket, which is why the basket must hold only
	            // this group's items at this point.
	            orderAllButton.click();
	            Thread.sleep(2000);
	            
	            // 신규배송지 버튼 클릭
	            WebElement newAddress = wait.until(ExpectedConditions.elementToBeClickable(By.id("ec-jigsaw-tab-shippingInfo-newAddress")));
	            newAddress.click();
	            Thread.sleep(1000);
	            
	            WebElement newAddrChk = wait.until(ExpectedConditions.elementToBeClickable(By.id("sameaddr1")));
	            newAddrChk.click();
	            Thread.sleep(1000);
	            
	            // The receiver name, address, phones and delivery message for the whole group come
	            // from this one entry.
	            ShopOrderMstDto dto = groupedOrderList.get(0);
	            
	            WebElement receiveName = driver.findElement(By.id("rname"));
	            receiveName.sendKeys(dto.getReceive_name());
	            
	            driver.findElement(By.id("btn_search_rzipcode")).click();
	            Thread.sleep(1000);
	            
	            // The zip code search sits three iframes deep. Each switch is relative to the
	            // current frame, so the order matters, and defaultContent later returns to the top
	            // page so raddr2 can be found.
	            driver.switchTo().frame(driver.findElement(By.id("iframeZipcode")));
	            
	            WebElement innerIframe = driver.findElement(By.cssSelector("iframe[title='우편번호서비스 레이어 프레임']"));
	            driver.switchTo().frame(innerIframe);
	            
	            WebElement deepestIframe = driver.findElement(By.id("__daum__viewerFrame_1"));
	            driver.switchTo().frame(deepestIframe);
	            
	            WebElement postalCodeInput = driver.findElement(By.id("region_name"));
	            // The full receive_addr is the search text, and the first result is clicked
	            // without checking it against the address.
	            postalCodeInput.sendKeys(dto.getReceive_addr());
	            
	            driver.findElement(By.cssSelector("button.btn_search")).click();
	            Thread.sleep(1000);
	            
	            WebElement firstResult = driver.findElement(By.cssSelector("button.link_post span.txt_addr"));
	            firstResult.click();
	            Thread.sleep(1000);
	            
	            driver.switchTo().defaultContent();
	            
	            WebElement address2 = driver.findElement(By.id("raddr2"));
	            // The same full receive_addr is typed into the detail-address field after the zip
	            // code search has filled the main address.
	            address2.sendKeys(dto.getReceive_addr());
	            
	            String tel = dto.getReceive_tel();
	            String mobile = dto.getReceive_cel();
	            
	            // Numbers are split on dashes, so 02-123-4567 gives 02, 123 and 4567. The first
	            // part is chosen from a dropdown by text and the rest are typed. A null tel or cel
	            // throws here and fails the group.
	            String[] telParts = tel.split("-");
	            String[] mobileParts = mobile.split("-");
	            
	            // An empty string splits into one empty part, so the length checks alone would not
	            // catch it; the explicit empty test makes the first phone row use the mobile
	            // number instead.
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
	            
	            // The second phone row is always filled from the mobile number, even when it also
	            // filled the first row.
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
	            
	            // The direct-input choice is selected before delv_msg is typed into omessage.
	            Select messageDropdown = new Select(driver.findElement(By.id("omessage_select")));
	            messageDropdown.selectByVisibleText("직접 입력");
	            
	            WebElement message = driver.findElement(By.id("omessage"));
	            message.sendKeys(dto.getDelv_msg());
	            
	            // The first refund option whose value is 예치금 is clicked; if none matches, nothing
	            // is clicked and checkout continues.
	            List<WebElement> refundOptions = driver.findElements(By.cssSelector("input[fw-label='환불방식']"));
	            for (WebElement option : refundOptions) {
	                if (option.getAttribute("value").equals("예치금")) {
	                    option.click();
	                    break;
	                }
	            }
	            
	            Thread.sleep(1000);
	            WebElement allUseDepositButton = driver.findElement(By.id("all_use_deposit"));
	            // The full deposit balance is applied to the payment before the bank account is
	            // chosen.
	            allUseDepositButton.click();
	            Thread.sleep(1000);
	            
	            Select bankAccount = new Select(driver.findElement(By.id("bankaccount")));
	            // The account is chosen by exact visible text; if no option matches, Select throws
	            // and the whole group fails.
	            bankAccount.selectByVisibleText("기업은행 000-000000-00-000 (주)예시상사");
	            
	            WebElement ordererNameElement = driver.findElement(By.id("oname"));
	            // The orderer name prefilled on the page is read and reused as the depositor name.
	            String ordererName = ordererNameElement.getAttribute("value");
	            
	            WebElement pname = driver.findElement(By.id("pname"));
	            pname.sendKeys(ordererName);
	            
	            WebElement cashBtn = driver.findElement(By.id("cashreceipt_regist0"));
	            cashBtn.click();
	            Thread.sleep(1000);
	            
	            // A vendorId of Y registers a business receipt with authkey1 stripped of dashes,
	            // so 123-45-67890 becomes 1234567890. Any other value splits authkey1 on dashes
	            // into the three mobile fields, like a phone number.
	            if (sdto.getVendorId().equals("Y")) {
	                WebElement businessBtn = driver.findElement(By.id("cashreceipt_user_type2__1"));
	                businessBtn.click();
	                Thread.sleep(1000);
	                
	                WebElement businessNumber = driver.findElement(By.id("cashreceipt_reg_no"));
	                businessNumber.sendKeys(sdto.getAuthkey1().replaceAll("-", ""));
	            } else {
	                WebElement personalBtn = driver.findElement(By.id("cashreceipt_user_type2__0"));
	                personalBtn.click();
	                Thread.sleep(1000);
	                
	                String[] personalNumberParts = sdto.getAuthkey1().split("-");
	                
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
	            
	            WebElement payment = driver.findElement(By.id("btn_payment"));
	            // Checkout takes two clicks: the payment button, then the confirm button in the
	            // layer it opens.
	            payment.click();
	            Thread.sleep(1000);
	            WebElement confirmPayment = driver.findElement(By.id("ec-shop_btn_layer_payment"));
	            confirmPayment.click();
	            // getOrderNo gets only this group's entries and page 0.
	            Thread.sleep(1000);
	            
	            // 주문번호 가져오는 코드
	            getOrderNo(cookies, groupedOrderList, page);
	            
	        } catch (Exception e) {
	            // Reports the failure with page, which is always 0 in this method.
	            YDMAProgressBar.get().setValue("오류가 발생하였습니다. " + e.getMessage(), page);
	            e.printStackTrace();
	            // A failed checkout leaves this group's items in the basket, which the next group's
	            // orderAll would order too, so the basket is emptied.
	            try {
	                // Returning to the top frame first matters because the failure may have
	                // occurred inside the zip code iframes. Errors during this cleanup are only
	                // printed, and the next group still runs.
	                driver.switchTo().defaultContent();
	                driver.get("https://mall.example/order/basket.html");
	                Thread.sleep(1000);
	                WebElement emptyCartButton = driver.findElement(By.cssSelector("a[onclick='Basket.emptyBasket()']"));
	                if (emptyCartButton.isDisplayed()) {
	                    emptyCartButton.click();
	                    Thread.sleep(1000);
	                    driver.switchTo().alert().accept();
	                    Thread.sleep(1000);
	                }
	            } catch (Exception ex) {
	                ex.printStackTrace();
	            }
	        }
	    }
		
		// Holds only entries that getOrderNo matched, so entries from failed groups, or groups
		// with no matching order row, are absent.
		return ret;
	}

	/**
	 * Reads today's order list (start and end are both the current date) and flags each list
	 * entry at the first row whose product code matches in 입금전, 상품준비중 or 배송준비중. It saves the matches in one
	 * call after the scan, so an exception before that saves nothing and is reported as a deposit
	 * shortage.
	 */
	public static void getOrderNo(Map<String, String> cookies, List<ShopOrderMstDto> list, int page) throws Exception {

		// This local list shadows the field. It collects this call's matches so that a later row
		// cannot flag an entry a second time.
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

		try {

			// The same date is used as both the start and end of the history range.
			String date = YDMATimeUtil.getCurrentDateScheduler();

			// Jsoup timeouts are in milliseconds, so 3000000 is fifty minutes. With HTTP errors
			// ignored, an error page is parsed like any other page.
			Connection.Response response_Search = Jsoup.connect( "https://mall.example/myshop/order/list.html?order_status=all&history_start_date="+date+"&history_end_date="+date+"&mode=&term=")
					.cookies(cookies)
					.timeout(3000000)
					.userAgent(
							"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin", "https://mall.example/").referrer("https://mall.example/").method(Connection.Method.GET)
					.ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
			Document body = Jsoup.parseBodyFragment(response_Search.body());

			// <tr> 요소들을 선택
			Elements orderRows = body.select("tr.xans-record-");

			// Rows are matched by product code and status only, not by receiver, so any of today's
			// qualifying rows with that code can supply the order number.
			for (Element row : orderRows) {

				// 주문번호 추출
				String orderNo = row.select("td.number p a").text().replaceAll("[\\[\\]]", "");

				// 주문 상태 추출
				String orderStatus = row.select("td.state p.txtEm").text();
 
				// 상품 코드 추출
				Element productElement = row.select("td.product a.ec-product-name").first();
				// A row without a product link gives null here, which throws; no match from this
				// call is then saved.
				String href = productElement.attr("href");
				// The code is the fourth piece of the split path; an href shaped like
				// /product/name/123/... splits into "", product, name, 123, giving 123.
				String productCode = href.split("/")[3];

				for (ShopOrderMstDto dto : list) {
					// One row can flag several entries sharing a product code, because each entry
					// is only checked against ret and not against other flagged entries.
					if (!ret.contains(dto) && dto.getCompayny_goods_cd().replaceAll("RM", "").equals(productCode) && (orderStatus.equals("입금전") || orderStatus.equals("상품준비중") || orderStatus.equals("배송준비중"))) {
						dto.setDs_order_status("룸앤신규");
						dto.setOrder_status("500");
						dto.setDosinOrder_code(orderNo);
						dto.setResult_code("1");
						ret.add(dto);
						YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",dto.getReceive_name(),dto.getDosinOrder_code(),dto.getCompayny_goods_cd(),dto.getSale_cnt()),page);
						// page counts the matches; the summary below prints it as the total for
						// this group.
						page++;
					}
				}

			}

			// Saves only the entries matched in this call, then adds them to the list that
			// OrderListComplate returns.
			ShopOrderDao.get().SaveOrUpdate(ret);
			instance.ret.addAll(ret);
			
			YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------",page);
			YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.",page),page);

		}catch(Exception e) {
			e.printStackTrace();
			// Any failure, from the request or from parsing, is reported with this message and not
			// rethrown, so OrderListComplate moves on to the next group.
			YDMAProgressBar.get().setValue(String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다."),page);
		}

	}

	/**
	 * Logs in with its own browser, fetches each entry's order detail page by dosinOrder_code and
	 * its startDt to endDt range, and updates that entry from the first row whose product code
	 * matches. Returns the updated entries; after an error it returns those collected so far.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list,ShoppingMallDetailDto sdto) throws Exception {
		
		// Counts synced entries and serves as the sequence number for each progress message.
		int page=0;
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		// Keys are the order number plus the entry's identity hash. Once an entry is matched, the
		// remaining rows of its page are skipped.
		Set<String> processedOrders = new HashSet<>();
		ChromeDriver driver = null;
		try {

			// The cookies are taken from this browser session, so the plain HTTP requests below
			// run as the logged-in user.
			driver = IShopCommonLogin.loginRoomNOffice(sdto.getShoppingid(), sdto.getPassword(), "shop9986",true);

			Map<String, String> cookies = ChromeScript.get().getCookies(driver);

			for (ShopOrderMstDto dto : list) {

				// The courier table is loaded for each entry's shopid and is used only for shipped
				// or delivered rows.
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());

				Connection.Response response_Search = Jsoup.connect( "https://mall.example/myshop/order/detail.html?order_id="+dto.getDosinOrder_code()+"&page=1&history_start_date="+dto.getStartDt()+"&history_end_date="+dto.getEndDt())
						.cookies(cookies).timeout(3000000).userAgent(
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://mall.example/")
						.referrer("https://mall.example/myshop/order/list.html").method(Connection.Method.GET).ignoreHttpErrors(true)
						.ignoreContentType(true).followRedirects(true).execute();

				Document body = Jsoup.parseBodyFragment(response_Search.body());

				// The order number is read from the page's hidden order_id input, not from the
				// entry, and is empty if the page has no such input.
				String orderNo = body.select("input#order_id").val();
				// Only rows inside the order area containing the 주문 상품 정보 heading are read.
				Elements orderRows = body.select("div.orderArea:contains(주문 상품 정보) table tbody tr.xans-record-");

				for (Element row : orderRows) {
	                // 중복 확인
	                if (processedOrders.contains(orderNo + ":" + System.identityHashCode(dto))) {
	                    continue;
	                }

	                // 상품 코드 추출
	                Element productElement = row.select("td.left strong.name a").first();
	                String href = productElement.attr("href");
	                String productCode = href.split("/")[3]; // URL에서 상품 코드 추출
	                String orderStatus = row.select("td.state p.txtEm").text().trim();
	                
	                String deliveryCompany = "";
	                String invoiceNo = "";
	                
	                // Courier and invoice are read only for 배송중 and 배송완료. The link in the second p
	                // is the courier and the link in the third p is the invoice, so [123-456]
	                // becomes 123456.
	                if (orderStatus.equals("배송중") || orderStatus.equals("배송완료")) {
	                    try {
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
	                            invoiceNo = invoiceNoElement.text().replace("[", "").replace("]", "").replace("-", ""); // 대괄호 및 '-' 제거
	                        }
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }

	                // list 내의 모든 항목과 비교
	                for (ShopOrderMstDto order : list) {
	                    // This loop only checks that some entry carries the page's order number;
	                    // every update goes to dto, the outer entry, and the break ends the loop
	                    // after the first update.
	                    if (order.getDosinOrder_code().equals(orderNo)) {
	                        // 상품 코드가 일치하는 경우에만 다른 조건 검사
	                        if (dto.getCompayny_goods_cd().replaceAll("RM", "").equals(productCode)) {
	                            // Clearing both fields first means only the shipped and delivered
	                            // cases leave a delivery id or invoice set.
	                            dto.setDelivery_id("");
	                            dto.setInvoice_no("");
	                            
	                            // 입금전 maps to 룸앤신규 and leaves order_status as it was. 상품준비중 and
	                            // 배송준비중 set 501, 배송중 and 배송완료 set 402 with courier data, and any
	                            // other status only stores its text.
	                            switch (orderStatus) {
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
	                                case "배송중":
	                                case "배송완료":
	                                
	                                	ShopDeliveryDto deliveryDto = null;
	                                    // The first courier whose ds_code, with spaces removed,
	                                    // contains the scraped name is used; if none matches, the
	                                    // delivery id stays empty.
	                                    for (ShopDeliveryDto d : datasource) {
	                                        if (d.getDs_code().replaceAll(" ", "").contains(deliveryCompany)) {
	                                            deliveryDto = d;
	                                            break;
	                                        }
	                                    }
	                                    
	                                    dto.setDs_order_status(orderStatus);
	                                    dto.setDelivery_id(deliveryDto != null ? deliveryDto.getDlvID() : "");
	                                    dto.setInvoice_no(invoiceNo);
	                                    dto.setOrder_status("402");
	                                    break;
	                                default:
	                                    dto.setDs_order_status(orderStatus);
	                                    break;
	                            }
	                            
	                            // Each matched entry is added once, because the processed key
	                            // stops later rows of the same page from reaching it again.
	                            dto.setResult_code("1");
	                            ret.add(dto);
	                            
	                            processedOrders.add(orderNo + ":" + System.identityHashCode(dto));
	                            page++;
		                        
	                            // The last argument tells showDomeMessage whether an invoice
	                            // number was found.
	                            if(dto.getInvoice_no().equals("")) {
	                            	MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page,"",false);
	                            }else {
	                            	MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page,"",true);
	                            }
	                            break;
	                            
	                        }
	                    }
	                }
				}
			}
			YDMAProgressBar.get().setValue(String.format("[룸앤오피스 결과] 동기화 건수 %d건 입니다.",page),page);
			return ret;
		}catch(Exception e) {
			e.printStackTrace();
			// Reports the error; execution then falls through to return the entries synced before
			// the failure.
			YDMAProgressBar.get().setValue("룸앤오피스 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
		} finally {
			// The browser is closed whether or not an error occurred.
			if (driver != null) {
				driver.quit();
			}
		}
		return ret;
	}
}
