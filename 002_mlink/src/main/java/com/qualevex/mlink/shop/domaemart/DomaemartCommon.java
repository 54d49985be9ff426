/*
 * Places wholesale orders on the wholesale shop site through a logged-in Chrome session and later
 * copies their status back onto the same order records. OrderListComplate empties the cart and
 * groups the orders by receiver name and address. For each group it adds the items to the cart,
 * checks out with bank-transfer payment, then calls getOrderNo, which reads today's order list
 * over Jsoup with the browser's cookies to stamp and save the new order number.
 * OrderListComplateCallBack searches each stored order number, opens each result row in a second
 * window, and copies payment, courier and invoice state onto matching orders. Progress goes to the
 * YDMAProgressBar console through MLinkCommon.
 */
package com.qualevex.mlink.shop.domaemart;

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
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Eagerly created singleton reached through get(); the private constructor keeps it the only
 * instance, so the ret field below is shared by every caller of OrderListComplate.
 */
public class DomaemartCommon {
    public static DomaemartCommon instance = new DomaemartCommon();
    /**
     * Result list of the latest OrderListComplate call; it is replaced at the start of each call
     * and returned at its end.
     */
    private List<ShopOrderMstDto> ret;

    private DomaemartCommon() {

    }
    public static DomaemartCommon get() {
        return instance;
    }

    /**
     * Returns the orders that were checked out and found in the order list. A group whose items
     * could not all be carted, or whose checkout threw, adds nothing to the result. Its error is
     * logged and its cart is cleared instead.
     */
    public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {

        // Orders with a null dosinstatus are dropped along with the "품절" ones; for statuses [null,
        // "품절", "X"] only the "X" order remains and the log below reports 1.
        list = list.stream()
                .filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
                .collect(Collectors.toList());
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

        // Passed by value to getOrderNo and never changed here, so every error message logged by
        // this method carries a count of 0.
        int page = 0;

        ret = new ArrayList<>();
        // Created outside the try so that a failed login leaves no browser to quit; from here on
        // the finally block quits it whatever happens.
        ChromeDriver driver = IShopCommonLogin.loginDomaemart(shopdto.getShoppingid(), shopdto.getPassword(), "shop9985", true);
        try {
        // Captured once right after login so getOrderNo can query the order list with plain HTTP
        // inside the same logged-in session.
        Map<String, String> cookies = ChromeScript.get().getCookies(driver);


        // Each wait.until call below polls up to 10 seconds before throwing, which then counts as
        // a failure of the current item or group.
        WebDriverWait wait = new WebDriverWait(driver, 10);
        JavascriptExecutor js = (JavascriptExecutor) driver;

        // The cart is emptied first so each checkout holds only the items added for that group. If
        // no confirmation dialog appears, switchTo().alert() throws and the method exits before
        // any order is placed (the finally below still quits the browser).
        driver.get("https://www.domaemart.com/shop/cart.php");
        Thread.sleep(1000);

        // 전체 선택 체크박스 클릭
        WebElement selectAllCheckbox = driver.findElement(By.cssSelector("input.check_all_class"));
        selectAllCheckbox.click();
        Thread.sleep(1000);

        // 선택삭제 버튼 클릭
        WebElement deleteSelectedButton = driver.findElement(By.cssSelector("a.cart_sel_del_class"));
        deleteSelectedButton.click();
        Thread.sleep(1000);

        // 알림창의 "예" 버튼 클릭
        Alert alert = driver.switchTo().alert();
        alert.accept();
        Thread.sleep(1000);

        // 'receive_name'과 주소로 그룹화
        Map<String, List<ShopOrderMstDto>> groupedOrders = list.stream()
                .collect(Collectors.groupingBy(d -> d.getReceive_name() + "|" + d.getReceive_addr()));

        // 각 그룹에 대해 주문 처리
        for (Map.Entry<String, List<ShopOrderMstDto>> entry : groupedOrders.entrySet()) {
            List<ShopOrderMstDto> groupedOrderList = entry.getValue();
            // Reset per group, so one group's failed item never blocks another group's checkout.
            boolean itemFailed = false;

            // 각 주문을 장바구니에 담기
            for (ShopOrderMstDto dto : groupedOrderList) {
                try {

                    // Every "DMT" in the goods code is removed to form the item code; "DMT12345"
                    // opens item.php?code=12345.
                    String productDetailUrl = "https://www.domaemart.com/shop/item.php?code=" +
                            dto.getCompayny_goods_cd().replaceAll("DMT", "") + "&ev_code=";
                    driver.get(productDetailUrl);
                    Thread.sleep(2000);

                    // 인터럽트 요소 닫기: right_wrap의 class에 mini가 없으면 닫기 버튼 클릭
                    WebElement rightWrap = driver.findElement(By.id("right_wrap"));
                    // The side cart panel is closed only when it is expanded, so that it cannot
                    // cover the option and cart controls used below.
                    if (!rightWrap.getAttribute("class").contains("mini")) {
                        List<WebElement> closeButtonList = driver.findElements(By.cssSelector(".cart_close a"));
                        if (!closeButtonList.isEmpty()) {
                            WebElement closeButton = closeButtonList.get(0);
                            // JavaScript를 사용하여 클릭 이벤트 강제 실행
                            js.executeScript("arguments[0].click();", closeButton);
                            Thread.sleep(1000);
                        }
                    }

                    // A missing select and an option text that matches nothing both throw
                    // NoSuchElementException. Only a missing select is let through; an option
                    // text that matches nothing fails the item.
                    try {
                        // 옵션 선택
                        WebElement optionElement = driver.findElement(By.id("opt"));
                        Select optionSelect = new Select(optionElement);
                        optionSelect.selectByVisibleText(dto.getP_sku_value2());
                    } catch (NoSuchElementException e) {
                        // 옵션이 없는 경우
                        if (!driver.findElements(By.id("opt")).isEmpty()) throw e;
                    }

                    // 수량 입력
                    WebElement quantityInput = wait.until(ExpectedConditions.presenceOfElementLocated(By.name("qty[]")));
                    // Whatever the field held is selected and deleted before the new count is
                    // typed; a field showing 1 with sale_cnt 3 ends with 3.
                    quantityInput.sendKeys(Keys.ENTER);  // 먼저 엔터로 포커스 이동
                    // 기존 수량을 지우고 주문 수량 입력
                    quantityInput.sendKeys(Keys.chord(Keys.CONTROL, "a"));
                    quantityInput.sendKeys(Keys.DELETE);
                    quantityInput.sendKeys(String.valueOf(dto.getSale_cnt()));
                    Thread.sleep(1000);

                    // 장바구니 담기 버튼 클릭
                    WebElement addToCartButton = wait.until(ExpectedConditions.elementToBeClickable(By.id("sit_btn_cart")));
                    addToCartButton.click();
                    Thread.sleep(1000);

                    // 장바구니 담기 알림창의 "예" 버튼 클릭
                    WebElement dialogYesButton = wait.until(ExpectedConditions.elementToBeClickable(
                            By.xpath("//div[@aria-describedby='modal_member_box5']//button[contains(text(), '예')]")));
                    // Confirms the add-to-cart dialog; if it never becomes clickable within the
                    // wait, the item counts as failed.
                    dialogYesButton.click();
                    Thread.sleep(1000);

                } catch (Exception e) {
                    itemFailed = true;
                    e.printStackTrace();
                }
            }

            // 그룹의 상품을 모두 담은 뒤 주문 진행
            try {
                // Jumps straight to the catch below, which logs the message and empties the cart,
                // so nothing from a partly carted group is ordered.
                if (itemFailed) throw new Exception("장바구니에 담지 못한 상품이 있어 주문하지 않았습니다.");
                // 주문하기 버튼 클릭
                WebElement orderAllButton = wait.until(
                        ExpectedConditions.elementToBeClickable(By.cssSelector("a.cart_order_class")));
                orderAllButton.click();
                Thread.sleep(2000);

                // 신규 배송지 선택
                WebElement newAddress = wait.until(ExpectedConditions.elementToBeClickable(By.id("addr_new")));
                newAddress.click();
                Thread.sleep(1000);

                // 수신자 정보 입력
                ShopOrderMstDto dto = groupedOrderList.get(0); // 해당 그룹의 첫 번째 주문으로부터 배송지 정보 가져오기
                WebElement addrInput = driver.findElement(By.name("deli_name"));
                addrInput.sendKeys(dto.getReceive_addr());

                WebElement nameInput = driver.findElement(By.name("consignee_name"));
                nameInput.sendKeys(dto.getReceive_name());

                WebElement telInput = driver.findElement(By.name("consignee_telno"));
                telInput.sendKeys(dto.getReceive_tel());

                WebElement celInput = driver.findElement(By.name("consignee_hpno"));
                celInput.sendKeys(dto.getReceive_cel());

                // 우편번호 검색 버튼 클릭
                WebElement zipcodeButton = driver.findElement(By.cssSelector("button.r_zipcode_class"));
                zipcodeButton.click();
                Thread.sleep(1000);

                // 팝업창 처리
                WebElement firstIframe = wait.until(ExpectedConditions.presenceOfElementLocated(
                        By.cssSelector("div#__daum__layer_1 iframe")));
                driver.switchTo().frame(firstIframe);

                WebElement innerIframe = wait.until(ExpectedConditions.presenceOfElementLocated(
                        By.cssSelector("iframe[title='우편번호 검색 프레임']")));
                driver.switchTo().frame(innerIframe);

                // 우편번호 검색창에 입력
                WebElement postalCodeInput = wait.until(ExpectedConditions.presenceOfElementLocated(By.id("region_name")));
                postalCodeInput.sendKeys(dto.getReceive_addr());

                // 검색 버튼 클릭
                WebElement searchButton = driver.findElement(By.cssSelector("button.btn_search"));
                searchButton.click();
                Thread.sleep(1000);

                // 검색 결과에서 첫 번째 주소 클릭
                WebElement firstResult = wait.until(ExpectedConditions.elementToBeClickable(
                        By.cssSelector("button.link_post span.txt_addr")));
                // The first search hit is taken as the address, with no check that it matches the
                // typed text.
                firstResult.click();
                Thread.sleep(1000);

                // 메인 프레임으로 돌아가기
                driver.switchTo().defaultContent();

                // 나머지 주소 정보 입력
                WebElement address2 = driver.findElement(By.name("consignee_addr_d"));
                address2.sendKeys(dto.getReceive_addr());

                WebElement message = driver.findElement(By.name("transport_msg"));
                message.sendKeys(dto.getDelv_msg());

                // 무통장 선택
                WebElement payBank = driver.findElement(By.id("pay_bank"));
                payBank.click();
                Thread.sleep(1000);

                // 입금 계좌 선택
                Select bankAccount = new Select(driver.findElement(By.id("bankbook_id")));
                // Selects the fixed deposit account by its visible text; if no option has that
                // text this throws and the group is not ordered.
                bankAccount.selectByVisibleText("우리은행 1000-000-000000 샘플상사(주)");

                // 입금자명 가져오기
                WebElement ordererNameElement = driver.findElement(By.name("s_name"));
                // The depositor name is copied from the orderer name the checkout form already
                // holds.
                String ordererName = ordererNameElement.getAttribute("value");

                WebElement incomeName = driver.findElement(By.name("income_name"));
                incomeName.sendKeys(ordererName);

                // 주문하기 버튼 클릭
                WebElement orderBtn = driver.findElement(By.cssSelector(".order_process_class"));
                orderBtn.click();
                Thread.sleep(1000);

                // 최종 알림창 "예" 버튼 클릭
                alert = driver.switchTo().alert();
                alert.accept();
                Thread.sleep(1000);

                ret.addAll(getOrderNo(cookies, groupedOrderList, page, console, shopdto.getShopseq()));

            } catch (Exception e) {
                // Logs with count 0, since page is never advanced here.
                MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "오류가 발생하였습니다. " + e.getMessage(), page);
                e.printStackTrace();
                // Also runs after a failure inside the postcode frames; clearCart first returns to
                // the main document so the next group starts with an empty cart.
                clearCart(driver);
            }
        }
        } finally {
            driver.quit();
        }
        // Holds the orders of every group that was checked out and matched to an unpaid row in
        // getOrderNo, in group iteration order.
        return ret;
    }

    /**
     * Searches today's orders for the group's receiver name and records the first unpaid row (the
     * list shows the newest first, so the order just placed) as the new wholesale order, status
     * "500", and returns the orders it marked. The page counter is a copy of the caller's value,
     * so increments here stay local to this call.
     */
    public static List<ShopOrderMstDto> getOrderNo(Map<String, String> cookies, List<ShopOrderMstDto> list, int page , YDMAProgressBar console, String shopSeq) throws Exception {

        List<ShopOrderMstDto> ret = new ArrayList<>();

        try {
            // Today's date is used as both start and end, so only orders placed today are
            // searched, filtered by the first order's receiver name.
            String date = YDMATimeUtil.getCurrentDateScheduler();
            Connection.Response response_Search = Jsoup.connect("https://www.domaemart.com/shop/order.php?sdate=" + date + "&edate=" + date + "&sti=consignee_name&stx=" + list.get(0).getReceive_name())
                    .cookies(cookies)
                    .timeout(3000000)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
                    .header("Origin", "www.domaemart.com")
                    .referrer("https://www.domaemart.com/shop/")
                    .method(Connection.Method.GET)
                    .ignoreHttpErrors(true)
                    .ignoreContentType(true)
                    .followRedirects(true)
                    .execute();

            Document body = Jsoup.parseBodyFragment(response_Search.body());

            // 테이블의 각 행을 선택
            Elements orderRows = body.select("table.width_full.top_bold_line tbody tr");

            for (Element row : orderRows) {
                // 발주번호 추출
                String orderNo = row.select("td:nth-child(2) a").text();

                // 주문상태 추출
                String orderStatus = row.select("td:nth-child(8) span").text();

                for (ShopOrderMstDto dto : list) {
                    // Every order in the group is marked from the first unpaid row of today's
                    // search; the rows after it are earlier orders of the same receiver.
                    if (orderStatus.equals("미입금")) {
                        // With order number 12345 and shopSeq 7, every order of the group gets
                        // dosinOrder_code 12345-7 and order status 500; a two-order group ends
                        // with page 2.
                        dto.setDs_order_status("도매신규");
                        dto.setOrder_status("500");
                        dto.setDosinOrder_code(orderNo + "-" + shopSeq);
                        dto.setResult_code("1");

                        ret.add(dto);

                        page++;

                        // 일반 메시지
                        String header = " → 처리되었습니다.\n     ";
                        String msg = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",
                                dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());

                        // 콘솔 유무에 따른 작업 구분
                        String type = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
                        setValueOrder(console, header + msg, page, dto, type, "성공", msg );
                    }
                }
                // Stops at the first unpaid row; when no row is unpaid nothing is marked and an
                // empty list is saved and returned.
                if (orderStatus.equals("미입금")) break;
            }

            //도매 주문 저장
            ShopOrderDao.get().SaveOrUpdate(ret);

            //로그
            MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", page);
            MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("[도매마트 결과] 주문 건수 %s건 입니다.", page),page);
            MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console,"우리은행 1000-000-000000 샘플상사(주) (가입한 상호명으로 입금 바랍니다.)",page);

        } catch (Exception e) {
            e.printStackTrace();
            MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "적립금이 부족하거나 예상치 못한 오류가 발생했습니다.",page);
        }
        return ret;
    }

    /**
     * Returns every order whose stored number and receiver name match an order detail found in the
     * search results, with status fields updated. On an unexpected error it logs, quits the
     * browser and returns the orders matched so far. The summary lines are logged only when isAll
     * is false.
     */
    public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console, boolean isAll) throws Exception {

        int page = 0;
        List<ShopOrderMstDto> ret = new ArrayList<>();
        // Shared across all searches in this call, so an order number found again in a later
        // search or row is skipped.
        Set<String> processedOrders = new HashSet<>(); // 이미 처리된 발주번호를 추적


        ChromeDriver driver = null;
        try {
            driver = IShopCommonLogin.loginDomaemart(shopdto.getShoppingid(), shopdto.getPassword(), "shop9985", true);

            WebDriverWait wait = new WebDriverWait(driver, 10);
            JavascriptExecutor js = (JavascriptExecutor) driver;

            for (ShopOrderMstDto dto : list) {

                // The courier list is loaded per order from that order's shop id and is used only
                // for shipped statuses.
                List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());

                // 발주번호에서 첫 번째 부분만 추출
                String orderCode = dto.getDosinOrder_code().contains("-") ?
                        dto.getDosinOrder_code().split("-")[0] : dto.getDosinOrder_code();

                // 주문 번호로 직접 검색하는 URL 사용
                driver.get("https://www.domaemart.com/shop/order.php?sdate=" + dto.getStartDt() + "&edate=" + dto.getEndDt() +
                        "&sti=order_id&stx=" + orderCode);

                Thread.sleep(1000);

                // 검색 결과에서 해당 주문 찾기
                List<WebElement> orderRows = driver.findElements(By.cssSelector("table.width_full.top_bold_line tbody tr"));
                // Kept so the error paths can return to the result list even after a detail window
                // was opened.
                String listWindow = driver.getWindowHandle();
                for (WebElement row : orderRows) {
                    try {
                        WebElement orderLink = row.findElement(By.cssSelector("td:nth-child(2) a"));
                        String orderStatus = row.findElement(By.cssSelector("td:nth-child(8) span")).getText();
                        String receiver = row.findElement(By.cssSelector("td:nth-child(9)")).getText();
                        String invoiceNo = row.findElement(By.cssSelector("td:nth-child(11)")).getText();
                        String deliveryCompany = row.findElement(By.cssSelector("td:nth-child(10)")).getText();

                        // 새 창에서 열기
                        String originalWindow = driver.getWindowHandle();
                        // The detail page opens in a new window so the result list in the first
                        // window keeps its rows and they can still be read afterwards.
                        js.executeScript("window.open(arguments[0]);", orderLink.getAttribute("href"));

                        // 새 창으로 전환
                        for (String windowHandle : driver.getWindowHandles()) {
                            if (!originalWindow.contentEquals(windowHandle)) {
                                driver.switchTo().window(windowHandle);
                                break;
                            }
                        }

                        // 상세 페이지에서 발주번호 확인
                        String orderNo = driver.findElement(By.cssSelector("section.gray_line2 span.mr50.custom1.cost1")).getText();

                        // 이미 처리된 발주번호인 경우 건너뜀
                        if (processedOrders.contains(orderNo)) {
                            driver.close();
                            driver.switchTo().window(originalWindow);
                            continue;
                        }

                        // 해당 발주번호가 현재 처리 중인 주문 목록에 있는 경우에만 처리
                        for (ShopOrderMstDto order : list) {
                            String orderCode2 = order.getDosinOrder_code().contains("-") ?
                                    order.getDosinOrder_code().split("-")[0] : order.getDosinOrder_code();

                            if (orderCode2.equals(orderNo) && order.getReceive_name().equals(receiver)) {
                                // 기본 정보 설정
                                order.setDelivery_id("");
                                order.setInvoice_no("");

                                // 주문 상태 설정
                                switch (orderStatus) {
                                    // Paid orders move to status 501; shipped or delivered ones
                                    // move to 402 with courier and invoice; unpaid and other
                                    // statuses change only the display status and keep
                                    // order_status.
                                    case "입금완료" -> {
                                        order.setOrder_status("501");
                                        order.setDs_order_status("입금완료");
                                    }
                                    case "배송중", "배송완료" -> {
                                        // 택배사명 찾기
                                        ShopDeliveryDto deliveryDto = null;
                                        for (ShopDeliveryDto d : datasource) {
                                            // Spaces are removed from the stored courier code
                                            // before testing whether it contains the courier text
                                            // from the row. An empty courier cell matches the
                                            // first entry, because every string contains the empty
                                            // string.
                                            if (d.getDs_code().replaceAll(" ", "").contains(deliveryCompany)) {
                                                deliveryDto = d;
                                                break;
                                            }
                                        }
                                        order.setDs_order_status(orderStatus);
                                        // With no matching courier, the delivery id stays empty
                                        // while the invoice number is still set.
                                        order.setDelivery_id(deliveryDto != null ? deliveryDto.getDlvID() : "");
                                        order.setInvoice_no(invoiceNo);
                                        order.setOrder_status("402");
                                    }
                                    case "미입금" -> {
                                        order.setDs_order_status("도마신규");
                                    }
                                    default -> {
                                        order.setDs_order_status(orderStatus);
                                    }
                                }

                                order.setResult_code("1");
                                ret.add(order);
                                // Recorded after the inner loop has updated all matching orders,
                                // so duplicates within the input list are all handled on this
                                // first pass.
                                processedOrders.add(orderNo);
                                page++;

                                // 로그 출력

                                if(order.getInvoice_no().equals("")) {
                                    MLinkDomeOrderCollectConnection.get().showDomeMessage(order, page, "", false, console);
                                } else {
                                    MLinkDomeOrderCollectConnection.get().showDomeMessage(order, page, "", true, console);
                                }
                            }
                        }

                        // 새 창 닫고 원래 창으로 전환
                        driver.close();
                        driver.switchTo().window(originalWindow);

                    } catch (NoSuchElementException e) {
                        // 테이블에 데이터가 없는 경우
                        closeDetailWindow(driver, listWindow);
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeDetailWindow(driver, listWindow);
                    }
                }
            }

            // Reached only when the loop finishes; the catch below quits the browser on the
            // failure path.
            driver.quit();

            if(!isAll) {
                //log
                setValue(console,"---------------------------------------------------------------------------------------", page);
                setValue(console,String.format("[결과] 동기화 %s건 입니다.", page),page);
            }

            return ret;

        } catch (Exception e) {
            setValue(console,"도매마트 동기화 중 에러가 발생하였습니다. [" + e + "]", page);
            if (driver != null) driver.quit();
            return ret;
        }
    }

    /**
     * Closes the current window only when it is not the list window, so calling it while still on
     * the list is harmless.
     */
    private static void closeDetailWindow(ChromeDriver driver, String listWindow) {
        if (!driver.getWindowHandle().equals(listWindow)) {
            driver.close();
            driver.switchTo().window(listWindow);
        }
    }

    /**
     * Repeats the cart emptying done at the start of OrderListComplate. Any failure is only
     * printed, so a cart that cannot be cleared does not stop the remaining groups.
     */
    private static void clearCart(ChromeDriver driver) {
        try {
            driver.switchTo().defaultContent();
            driver.get("https://www.domaemart.com/shop/cart.php");
            Thread.sleep(1000);
            driver.findElement(By.cssSelector("input.check_all_class")).click();
            Thread.sleep(1000);
            driver.findElement(By.cssSelector("a.cart_sel_del_class")).click();
            Thread.sleep(1000);
            driver.switchTo().alert().accept();
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance shortcut for the progress log used by the sync method.
     */
    private void setValue(YDMAProgressBar console, String text, int cnt) {
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, text, cnt);
    }

    /**
     * Forwards the per-order success log to MLinkCommon, always with false as the last argument.
     */
    private static void setValueOrder(YDMAProgressBar console, String logMsg, int count, ShopOrderMstDto shopOrderMstDto, String type, String msg, String orderMsg) {
        MLinkCommon.get().setValueOrder(console, logMsg, count, shopOrderMstDto, type, msg, orderMsg, false);
    }
}
