/*
 * Places orders with a supplier web site and later reads their status back. OrderListComplate and
 * OrderListComplateAll drop sold-out rows, write the orders into a copy of an .xls template, and
 * compare the account balance shown in the browser with the order total. If the balance is enough,
 * they upload the sheet, accept two confirmation dialogs and call getOrderNo, which reads the
 * site's order list over HTTP with login cookies to assign order codes. The singleton's ret list
 * is shared: each upload method resets it and getOrderNo appends to it. OrderListComplateCallBack
 * runs on its own, logging in with a fresh browser and mapping each order's status text and
 * invoice number onto its dto.
 */
package com.qualevex.mlink.shop.sellerfriend;

import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class SellerfriendCommon {

	/**
	 * Result list shared by the upload methods and the static getOrderNo. Each upload method
	 * replaces it with a new list before uploading, getOrderNo appends its matches through
	 * instance, and the upload method then returns it. It stays null until one of the upload
	 * methods has run.
	 */
	private List<ShopOrderMstDto> ret;

	/**
	 * Eagerly created single instance; because the constructor is private, this is the only
	 * object, so ret is one list shared by every caller.
	 */
	public static SellerfriendCommon instance = new SellerfriendCommon();

	private SellerfriendCommon() {

	}

	/**
	 * Returns the shared instance; callers must not run two uploads at once, because both would
	 * reset and fill the same ret.
	 */
	public static SellerfriendCommon get() {
		return instance;
	}

	/**
	 * Uploads the orders in one sheet and returns those the order list matched afterwards. The
	 * balance check uses the sum of each row's pay_cost. An empty result can mean that the balance
	 * was too low or that nothing on the order list matched. File, parse and browser errors are
	 * printed and rethrown; errors inside getOrderNo are not.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ChromeDriver driver, String shopseq) throws Exception {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		
		// Keeps only rows whose dosinstatus is set and is not "품절", so rows with a null status are
		// dropped too; the reassigned list drives both the sheet and the cost total.
		list = list.stream()
				   .filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				   .collect(Collectors.toList());
		
		// Shows the count after filtering: for example, 5 input rows with 2 sold out reports 3.
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
		// Anonymous instance with an empty body, used only to reach loginCookie.
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		// Reads the stored login id and password for this shop sequence under the fixed shop code
		// used throughout this class.
		ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlIdWithDome("shop9989", shopseq);

		int page = 0;
		// Clears results from any earlier run before this upload adds to them.
		ret = new ArrayList<>();
		// These cookies are used only by getOrderNo for its HTTP request; the browser session is
		// separate from them.
		Map<String, String> cookies = l.loginCookie(dto1.getShoppingid(), dto1.getPassword(), "shop9989", true, "");
		// 엑셀에 담긴 주문내역
		File excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		try {

			// Reads the blank template and writes the filled copy to ORDER.xls beside it, leaving
			// the template itself unchanged.
			inputStream = new FileInputStream(
					YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\Sellerfriend_ExcelOrder.xls");
			outputStream = new FileOutputStream(
					new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));

			HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
			HSSFSheet sheet = workbook.getSheetAt(0);
			
			// Data starts at row 1, so row 0 of the template is kept as it is.
			int i = 1;
			for (ShopOrderMstDto dto : list) {
				HSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(dto.getOrder_id());
				row.createCell(1).setCellValue("");
				// Removes every "SF" from the goods code, e.g. "SF10234" becomes "10234".
				row.createCell(2).setCellValue(dto.getCompayny_goods_cd().replaceAll("SF", ""));
				row.createCell(3).setCellValue(dto.getGoodsNo());
				row.createCell(4).setCellValue("");
				row.createCell(5).setCellValue("");
				row.createCell(6).setCellValue("");
				row.createCell(7).setCellValue("");
				row.createCell(8).setCellValue(dto.getProduct_name());
				row.createCell(9).setCellValue("");
				row.createCell(10).setCellValue("");
				row.createCell(11).setCellValue(dto.getSale_cnt());
				row.createCell(12).setCellValue("선결제");
				row.createCell(13).setCellValue(dto.getReceive_name());
				// Uses the mobile number unless it is an empty string, then falls back to the
				// landline; this same choice fills the two recipient phone columns and the two
				// columns after the second name.
				row.createCell(14).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(15).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(16).setCellValue(dto.getReceive_name());
				row.createCell(17).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(18).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(19).setCellValue(dto.getReceive_zipcode());
				row.createCell(20).setCellValue(dto.getReceive_addr());
				row.createCell(21).setCellValue(dto.getDelv_msg());
				
				i++;
			}

			// The workbook must be fully written and the stream closed before the browser uploads
			// the file, or the site could read a partial sheet.
			workbook.write(outputStream);
			outputStream.close();

			InterruptSource.Thread.sleep(1000L);
			try {
				excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://www.sellerfriend.co.kr/mypage/excel_order.php");
				WebElement element = driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[1]/div[2]/ul/li/span[2]/a/strong"));
				String text = element.getText();
				// The balance is shown with thousands separators, e.g. "12,500" becomes 12500.
				// Text that is not a number throws to the caller, which skips the upload.
				int cash = Integer.parseInt(text.replaceAll(",", ""));
				// Each pay_cost must be an integer string; a non-numeric value throws
				// NumberFormatException, which is rethrown before anything is uploaded.
				int totalCost = list.stream().mapToInt(dto -> Integer.parseInt(dto.getPay_cost())).sum();

				// The check is strict: a balance of 10000 against a total of 10000 goes to the
				// insufficient-balance branch and nothing is uploaded.
				if (cash > totalCost) {
					// Typing the absolute path into the file input attaches ORDER.xls without
					// opening a file dialog.
					driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[2]/div[2]/form/div/div/input")).sendKeys(excel_file.getPath());
					InterruptSource.Thread.sleep(1000L);
					driver.findElement(By.cssSelector("button.btn_excel_order")).click();
					InterruptSource.Thread.sleep(1000L);
					// The site shows two confirmation dialogs in turn; if either is missing,
					// switchTo().alert() throws NoAlertPresentException, and that is rethrown.
					Alert alert = driver.switchTo().alert(); // 경고창을 선택하고.
					alert.accept(); // 확인을 누른다.
					InterruptSource.Thread.sleep(2000L);
					alert = driver.switchTo().alert(); // 경고창을 선택하고.
					alert.accept(); // 확인을 누른다.
					YDMAStringUtil.Print(excel_file + " 업로드 성공");
					// page is 0 here, and getOrderNo's increments stay local to it, so this method
					// never sees the count.
					getOrderNo(cookies, list, page);

				} else {
					YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", 0);
					YDMAProgressBar.get().setValue("적립금이 부족합니다.", 0);
				}

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Runs on success, on failure and when the balance is too low, so the generated sheet
			// never stays on disk after the call.
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일삭제 성공");
				} else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}

			// The output stream may already be closed from the normal path; closing it again here
			// covers the paths where an exception came first.
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}

		return ret;
	}
	
	/**
	 * Same flow as OrderListComplate, except for how the balance check totals the cost. Rows are
	 * grouped by order_id, each group sums its rows' total_cost, and the delv_cost of the group's
	 * first row is added once. Example: one order with rows of 5000 and 3000 and a first-row
	 * delv_cost of 2500 needs 10500.
	 */
	public List<ShopOrderMstDto> OrderListComplateAll(List<ShopOrderMstDto> list, ChromeDriver driver, String shopseq) throws Exception {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;

		list = list.stream()
				   .filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절"))
				   .collect(Collectors.toList());
		
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlIdWithDome("shop9989", shopseq);

		int page = 0;
		ret = new ArrayList<>();
		Map<String, String> cookies = l.loginCookie(dto1.getShoppingid(), dto1.getPassword(), "shop9989", true, "");
		// 엑셀에 담긴 주문내역
		File excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		try {

			inputStream = new FileInputStream(
					YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\Sellerfriend_ExcelOrder.xls");
			outputStream = new FileOutputStream(
					new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));

			HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
			HSSFSheet sheet = workbook.getSheetAt(0);
			
			int i = 1;
			for (ShopOrderMstDto dto : list) {
				HSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(dto.getOrder_id());
				row.createCell(1).setCellValue("");
				row.createCell(2).setCellValue(dto.getCompayny_goods_cd().replaceAll("SF", ""));
				row.createCell(3).setCellValue(dto.getGoodsNo());
				row.createCell(4).setCellValue("");
				row.createCell(5).setCellValue("");
				row.createCell(6).setCellValue("");
				row.createCell(7).setCellValue("");
				row.createCell(8).setCellValue(dto.getProduct_name());
				row.createCell(9).setCellValue("");
				row.createCell(10).setCellValue("");
				row.createCell(11).setCellValue(dto.getSale_cnt());
				row.createCell(12).setCellValue("선결제");
				row.createCell(13).setCellValue(dto.getReceive_name());
				row.createCell(14).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(15).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(16).setCellValue(dto.getReceive_name());
				row.createCell(17).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(18).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(19).setCellValue(dto.getReceive_zipcode());
				row.createCell(20).setCellValue(dto.getReceive_addr());
				row.createCell(21).setCellValue(dto.getDelv_msg());
				
				i++;
			}

			workbook.write(outputStream);
			outputStream.close();

			InterruptSource.Thread.sleep(1000L);
			try {
				excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://www.sellerfriend.co.kr/mypage/excel_order.php");
				WebElement element = driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[1]/div[2]/ul/li/span[2]/a/strong"));
				String text = element.getText();
				// Commas are removed before parsing, so "12,500" becomes 12500.
				int cash = Integer.parseInt(text.replaceAll(",", ""));
				
				// order_id별로 그룹화
				Map<String, List<ShopOrderMstDto>> groupedByOrderId = list.stream()
				    .collect(Collectors.groupingBy(ShopOrderMstDto::getOrder_id));

				int totalCost = 0;
				// Iteration order of the grouping map does not matter, because only the sum is
				// used.
				for (List<ShopOrderMstDto> group : groupedByOrderId.values()) {
				    int sum = group.stream()
				                   .mapToInt(dto -> Integer.parseInt(dto.getTotal_cost()))
				                   .sum();

				    // 첫 번째 항목의 delv_cost를 한 번만 더함
				    if (!group.isEmpty()) {
				        // Only the first row's delivery cost counts, so the shipping fee is
				        // charged once per order, not once per line.
				        sum += Integer.parseInt(group.get(0).getDelv_cost());
				    }

				    totalCost += sum;
				}

				// As in OrderListComplate, the balance must exceed the grouped total strictly
				// before the sheet is uploaded.
				if (cash > totalCost) {
					driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[2]/div[2]/form/div/div/input")).sendKeys(excel_file.getPath());
					InterruptSource.Thread.sleep(1000L);
					driver.findElement(By.cssSelector("button.btn_excel_order")).click();
					InterruptSource.Thread.sleep(1000L);
					Alert alert = driver.switchTo().alert(); // 경고창을 선택하고.
					alert.accept(); // 확인을 누른다.
					InterruptSource.Thread.sleep(2000L);
					alert = driver.switchTo().alert(); // 경고창을 선택하고.
					alert.accept(); // 확인을 누른다.
					YDMAStringUtil.Print(excel_file + " 업로드 성공");
					// The progress messages and the saved results come from getOrderNo; this
					// method only returns what getOrderNo added to ret.
					getOrderNo(cookies, list, page);

				} else {
					YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", 0);
					YDMAProgressBar.get().setValue("적립금이 부족합니다.", 0);
				}

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일삭제 성공");
				} else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}

			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}

		return ret;
	}

	/**
	 * Reads the first order-list page once and takes only rows in status "p1". A dto matches by
	 * goods number alone and is updated and added only once, by the first such row linking to its
	 * goods, which sets its order code. page is both the progress index and the count reported
	 * at the end.
	 */
	public static void getOrderNo(Map<String, String> cookies, List<ShopOrderMstDto> list, int page) throws Exception {
	    // Local matches for this one call; they are saved and then appended to the shared instance
	    // list.
	    List<ShopOrderMstDto> ret = new ArrayList<>();
	    try {
	        Set<String> goodsNoSet = new HashSet<>();

	        for (ShopOrderMstDto dto : list) {
	            goodsNoSet.add(dto.getGoodsNo());
	        }

	        // Jsoup carries the login cookies taken earlier; HTTP errors are ignored, so an error
	        // page just parses to no matching rows.
	        Connection.Response response_Search = Jsoup.connect("https://www.sellerfriend.co.kr/mypage/order_list.php")
	            .cookies(cookies)
	            .timeout(3000000)
	            .userAgent(
	                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	            .header("Origin", "www.sellerfriend.co.kr")
	            .referrer("https://www.sellerfriend.co.kr/main/index.php")
	            .method(Connection.Method.GET)
	            .ignoreHttpErrors(true)
	            .ignoreContentType(true)
	            .followRedirects(true)
	            .execute();

	        // Order rows are found by their data-order-no attribute, and each row's
	        // data-order-status supplies the status compared below.
	        Document body = Jsoup.parseBodyFragment(response_Search.body());

	        // 주문번호와 상태 추출
	        Elements orderRows = body.select("tr[data-order-no]");

	        for (Element row : orderRows) {
	            String orderNo = row.attr("data-order-no");
	            String orderStatus = row.attr("data-order-status");

	            // 각 주문번호에 연결된 goodsNo 확인
	            Elements productLinks = row.select("td.td_left .pick_add_info a[href*='goodsNo']");
	            for (Element productLink : productLinks) {
	                String goodsUrl = productLink.attr("href");
	                // Takes everything after the first "goodsNo=", so an href ending
	                // "goodsNo=1000&x=1" yields "1000&x=1", which will not equal a plain goods
	                // number.
	                String goodsNo = goodsUrl.split("goodsNo=")[1];

	                for (ShopOrderMstDto dto : list) {
	                    // The contains check stops a dto that was already matched from being
	                    // matched again when its goods appear in a later row.
	                    if (dto.getGoodsNo().equals(goodsNo) && orderStatus.equals("p1") && !ret.contains(dto)) {
	                        dto.setDs_order_status("셀러신규");
	                        dto.setOrder_status("500");
	                        dto.setDosinOrder_code(orderNo);
	                        dto.setResult_code("1");
	                        ret.add(dto);
	                        YDMAProgressBar.get().setValue(
	                            String.format(
	                                "수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",
	                                dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt()),
	                            page);
	                        // The counter starts from the value passed in and grows by one for
	                        // each matched dto, so it also serves as the final order count.
	                        page++;
	                    }
	                }
	            }
	        }
	        // Matches are stored before they are added to the shared list, so a failure while
	        // saving leaves instance.ret unchanged.
	        ShopOrderDao.get().SaveOrUpdate(ret);
	        // Requires instance.ret to be non-null, which holds only after an upload method has
	        // reset it.
	        instance.ret.addAll(ret);

	        YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
	        YDMAProgressBar.get().setValue(
	            String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", page), page);
	    } catch (Exception e) {
	        e.printStackTrace();
	        YDMAProgressBar.get().setValue(String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다."), page);
	    }
	}
	
	/**
	 * Syncs status for orders that already have a supplier order code. It logs in with a new
	 * browser, copies its cookies and queries the order list once per dto, filtered by the dto's
	 * date range and order code. Errors are reported rather than thrown, and the browser is always
	 * closed. The orders matched before any error are returned.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto1) throws Exception {
	    int page = 0;
	    List<ShopOrderMstDto> ret = new ArrayList<>();
	    // Shared across all requests, so an order number handled for one dto is skipped if a later
	    // query returns the same row.
	    Set<String> processedOrders = new HashSet<>(); // 이미 처리된 주문번호 추적

	    ChromeDriver driver = null;
	    try {
	        // 로그인
	        driver = IShopCommonLogin.loginSellerfriend(dto1.getShoppingid(), dto1.getPassword(), "shop9989", true);
	        Map<String, String> cookies = ChromeScript.get().getCookies(driver);

	        for (ShopOrderMstDto dto : list) {
	            // Courier records for this dto's shop, searched only when the status is a shipping
	            // state.
	            List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
	            Connection.Response response_Search = Jsoup
	                .connect("https://sellerfriend.co.kr/mypage/order_list.php?wDate%5B%5D=" + dto.getStartDt() + "&wDate%5B%5D=" + dto.getEndDt() + "&key=orderNo&keyword=" + dto.getDosinOrder_code() + "&orderStatus=")
	                .cookies(cookies)
	                .timeout(3000000)
	                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	                .header("Origin", "https://www.sellerfriend.co.kr")
	                .referrer("https://sellerfriend.co.kr/mypage/order_list.php")
	                .method(Connection.Method.GET)
	                .ignoreHttpErrors(true)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .execute();

	            Document body = Jsoup.parseBodyFragment(response_Search.body());
	            Elements orderRows = body.select("tr[data-order-no]");

	            for (Element row : orderRows) {
	                String orderNo = row.attr("data-order-no");
	                String orderStatus = row.attr("data-order-status");

	                // 이미 처리된 주문번호는 건너뜀
	                if (processedOrders.contains(orderNo)) {
	                    continue;
	                }

	                Elements productLinks = row.select("td.td_left .pick_add_info a[href*='goodsNo']");
	                for (Element productLink : productLinks) {
	                    String goodsUrl = productLink.attr("href");
	                    String goodsNoPart = goodsUrl.split("goodsNo=")[1];

	                    for (ShopOrderMstDto order : list) {
	                        // Matching is by supplier order code against the whole list, not only
	                        // against the dto that drove this request.
	                        if (order.getDosinOrder_code().equals(orderNo)) {
	                            Elements tdElements = row.select("td");
	                            // Relies on the row layout: the fourth cell's em text is the
	                            // status and the fifth cell's text is the invoice number.
	                            String status = tdElements.get(3).select("em").text().trim();
	                            String invoiceNo = tdElements.get(4).text().trim();
	                            String deliveryCompany = "롯데택배";

	                            // Clearing both fields first means only the shipping states below
	                            // leave an invoice number and courier id on the order.
	                            order.setDelivery_id("");
	                            order.setInvoice_no("");

	                            // "상품준비중" sets order status 501 and "결제완료" changes only the
	                            // display status. The two shipping states set 402 with the courier
	                            // and invoice number, and any other text is copied into the
	                            // display status unchanged.
	                            switch (status) {
	                            case "상품준비중":
	                                order.setOrder_status("501");
	                                order.setDs_order_status("셀러준비");
	                                break;
	                            case "결제완료":
	                                order.setDs_order_status("셀러신규");
	                                break;
	                            case "배송중":
	                            case "배송완료":
	                                // Picks a courier record whose ds_code, with spaces removed,
	                                // contains the fixed courier name; if none matches, the
	                                // delivery id stays empty.
	                                ShopDeliveryDto deliveryDto = datasource.stream()
	                                        .filter(d -> d.getDs_code().replaceAll(" ", "").contains(deliveryCompany))
	                                        .findAny()
	                                        .orElse(null);

	                                order.setDs_order_status(status);
	                                order.setDelivery_id(deliveryDto != null ? deliveryDto.getDlvID() : "");
	                                order.setInvoice_no(invoiceNo);
	                                order.setOrder_status("402");
	                                break;
	                            default:
	                                order.setDs_order_status(status);
	                            }

	                            order.setResult_code("1");
	                            ret.add(order);
	                            processedOrders.add(orderNo); // 처리된 주문번호 추가
	                            page++;
	                            // The product name falls back to p_product_name when product_name
	                            // is an empty string.
	                            YDMAProgressBar.get().setValue(String.format(
	                                "%s, %s, %s ", dto.getProduct_name().equals("") ? dto.getP_product_name() : dto.getProduct_name(), dto.getReceive_name(), dto.getDs_order_status()), page);
	                            // 송장번호 유무에 따라 도매 주문 메시지 표시
	        					if (order.getInvoice_no().equals("")) {
	        					    MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false);
	        					} else {
	        					    MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true);
	        					}
	                        }
	                    }
	                }
	            }
	        }

	        // The count equals the number of dtos added to ret, since page is incremented once for
	        // each add.
	        YDMAProgressBar.get().setValue(String.format("[셀러프렌드 결과] 동기화 건수 %d건 입니다.", page), page);
	    } catch (Exception e) {
	        e.printStackTrace();
	        YDMAProgressBar.get().setValue("셀러프렌드 동기화 중에 에러가 발생하였습니다. [" + e + "]", page);
	    } finally {
	        // Quits the browser whether the loop finished or failed, so no Chrome process stays
	        // open.
	        if (driver != null) {
	            driver.quit();
	        }
	    }
	    return ret;
	}
}
