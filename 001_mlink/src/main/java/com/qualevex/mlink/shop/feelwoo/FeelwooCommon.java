/*
 * Submits a batch of orders to the shop site and syncs their status back, using a Chrome session
 * for the upload and Jsoup with the session cookies for reads. The submit path removes sold-out
 * items and copies the rest into a template spreadsheet, saved as ORDER.xls. It uploads that file
 * through the browser, then fetches the site's order export and matches its rows back to the
 * submitted orders. Matches are saved through ShopOrderDao. A separate callback path looks up each
 * order by its site order code and maps the shown status and courier data onto it. The singleton's
 * shared ret field carries the matched orders from getOrderNo back to the submit methods.
 */
package com.qualevex.mlink.shop.feelwoo;

import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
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
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public class FeelwooCommon {

	/**
	 * Only instance; getOrderNo is static and writes its results through this reference.
	 */
	public static FeelwooCommon instance = new FeelwooCommon();

	private FeelwooCommon() {
	}

	public static FeelwooCommon get() {
		return instance;
	}

	/**
	 * Result list shared between the submit methods and getOrderNo; getOrderNo replaces it with
	 * its matches.
	 */
	private List<ShopOrderMstDto> ret;

	/**
	 * Failures after login are printed and rethrown, and the finally block still deletes
	 * ORDER.xls.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list,ChromeDriver driver, String shopseq) throws Exception {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		// Drops orders with a null status or the sold-out status, so list.size() in the progress
		// message counts only the orders written to the sheet.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

		// An empty anonymous subclass, so loginCookie can be called as an instance method; it
		// returns the session cookies that getOrderNo later needs.
		IShopCommonLogin l = new IShopCommonLogin() {
		};
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlIdWithDome("shop9990", shopseq);

		int page = 0;
		ret = new ArrayList<>();
		Map<String,String> cookies = l.loginCookie(dto.getShoppingid(), dto.getPassword(), "shop9990", true, "") ;
		File excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		try {
			inputStream = new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\Feelwoo_ExcelOrder.xls");
			outputStream = new FileOutputStream(new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
			HSSFSheet sheet = workbook.getSheetAt(0);
			// order rows in the template start at row index 5
			int i = 5;
			for (ShopOrderMstDto sdto : list) {
				HSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(sdto.getGoodsNo());
				row.createCell(1).setCellValue("");
				row.createCell(2).setCellValue("");
				row.createCell(3).setCellValue("");
				row.createCell(4).setCellValue("");
				row.createCell(5).setCellValue("");
				row.createCell(6).setCellValue("");
				row.createCell(7).setCellValue(sdto.getSale_cnt());
				row.createCell(8).setCellValue(sdto.getReceive_name());
				// Uses the landline only when the mobile number is the empty string; the same
				// number fills both phone columns 9 and 10.
				row.createCell(9).setCellValue(sdto.getReceive_cel().equals("") ? sdto.getReceive_tel() : sdto.getReceive_cel());
				row.createCell(10).setCellValue(sdto.getReceive_cel().equals("") ? sdto.getReceive_tel() : sdto.getReceive_cel());
				row.createCell(11).setCellValue(sdto.getReceive_zipcode());
				row.createCell(12).setCellValue(sdto.getReceive_addr());
				// The full address goes into both address columns 12 and 13; the template gets no
				// separate detail part.
				row.createCell(13).setCellValue(sdto.getReceive_addr());
				row.createCell(14).setCellValue(sdto.getDelv_msg());
				i++;
			}
			// The output stream is closed here so the file is complete before the browser uploads
			// it; the finally block closes it again.
			workbook.write(outputStream);
			outputStream.close();
			Thread.sleep(1000);

			// Upload errors are only printed, so control still reaches the clicks below; if the
			// page did not load, those findElement calls throw into the outer catch.
			try {
				excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://feelwoo.com/order/excel_order.php");
				WebElement e = driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/form/div/div[2]/ul/li[2]/input"));
				e.sendKeys(excel_file.getPath());
				Thread.sleep(1000);
				driver.executeScript("F_upload()", "");
				Thread.sleep(1000);
				YDMAStringUtil.Print(excel_file + " 업로드 성공");
			} catch (Exception e) {
				e.printStackTrace();
			}
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[4]/table/tbody/tr[6]/td/span[2]/label")).click();
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[5]/div[2]/div[2]/span/label")).click();
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[5]/div[2]/div[3]/button")).click();
			// page is passed by value and is still 0 here, so the progress numbering in getOrderNo
			// starts at 0.
			getOrderNo(cookies,list,page);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Removes the generated ORDER.xls on every exit, so each run builds it fresh from the
			// template.
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일삭제 성공");
				} else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}
			inputStream.close();
			outputStream.close();
		}
		// Holds getOrderNo's matches, because ret was reassigned through the singleton; if
		// getOrderNo was not reached, it is the empty list from the start.
		return ret;
	}

	/**
	 * Same steps as OrderListComplate, but errors after login are printed instead of rethrown, so
	 * the caller receives whatever ret held at that point.
	 */
	public List<ShopOrderMstDto> OrderListComplateAll(List<ShopOrderMstDto> list,ChromeDriver driver,String shopseq) throws Exception {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		YDMAProgressBar.get().setValue("품절상품 및 동일배송지 제외 " + list.size() + "건의 주문정보 전송을 시작합니다", 0);

		IShopCommonLogin l = new IShopCommonLogin() {
		};
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlIdWithDome("shop9990", shopseq);

		int page = 0;
		ret = new ArrayList<>();
		Map<String,String> cookies = l.loginCookie(dto.getShoppingid(), dto.getPassword(), "shop9990", true, "") ;
		File excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		try {
			inputStream = new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\Feelwoo_ExcelOrder.xls");
			outputStream = new FileOutputStream(new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
			HSSFSheet sheet = workbook.getSheetAt(0);
			// order rows in the template start at row index 5
			int i = 5;
			for (ShopOrderMstDto sdto : list) {
				HSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(sdto.getGoodsNo());
				row.createCell(1).setCellValue("");
				row.createCell(2).setCellValue("");
				row.createCell(3).setCellValue("");
				row.createCell(4).setCellValue("");
				row.createCell(5).setCellValue("");
				row.createCell(6).setCellValue("");
				row.createCell(7).setCellValue(sdto.getSale_cnt());
				row.createCell(8).setCellValue(sdto.getReceive_name());
				row.createCell(9).setCellValue(sdto.getReceive_cel().equals("") ? sdto.getReceive_tel() : sdto.getReceive_cel());
				row.createCell(10).setCellValue(sdto.getReceive_cel().equals("") ? sdto.getReceive_tel() : sdto.getReceive_cel());
				row.createCell(11).setCellValue(sdto.getReceive_zipcode());
				row.createCell(12).setCellValue(sdto.getReceive_addr());
				row.createCell(13).setCellValue(sdto.getReceive_addr());
				row.createCell(14).setCellValue(sdto.getDelv_msg());
				i++;
			}
			workbook.write(outputStream);
			outputStream.close();
			Thread.sleep(1000);

			try {
				excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://feelwoo.com/order/excel_order.php");
				WebElement e = driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/form/div/div[2]/ul/li[2]/input"));
				e.sendKeys(excel_file.getPath());
				Thread.sleep(1000);
				driver.executeScript("F_upload()", "");
				Thread.sleep(1000);
				YDMAStringUtil.Print(excel_file + " 업로드 성공");
			} catch (Exception e) {
				e.printStackTrace();
			}
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[4]/table/tbody/tr[6]/td/span[2]/label")).click();
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[5]/div[2]/div[2]/span/label")).click();
			driver.findElement(By.xpath("/html/body/div[2]/div[2]/div[2]/div[2]/form/div/div[4]/fieldset/div[5]/div[2]/div[3]/button")).click();
			getOrderNo(cookies,list,page);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일삭제 성공");
				} else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}
			inputStream.close();
			outputStream.close();
		}
		return ret;
	}




	/**
	 * Reads the site's order export page with the session cookies and matches each row with 15 or
	 * more cells to the submitted orders. A row matches when column 4 (product code) is contained
	 * in the order's company goods code and column 11 equals the receiver name. A matched order is
	 * marked status 500 with result code 1, gets column 0 as its site order code, and is saved.
	 */
	public static void getOrderNo(Map<String,String > cookies,List<ShopOrderMstDto> list,int page) throws Exception{
		// Replaces the singleton's ret, so a submit method that returns ret afterwards returns
		// exactly these matches.
		List<ShopOrderMstDto>  ret = instance.ret = new ArrayList<>();
		try {
			 YDMATimeUtil.getCurrentDateScheduler();
			Set<String> goodsNoSet = new HashSet<>();
			for (ShopOrderMstDto dto : list) {
				goodsNoSet.add(dto.getGoodsNo());
			}

			Connection.Response response_Search = Jsoup
					.connect("https://feelwoo.com/mypage/order_excel_down2.php")
					.cookies(cookies)
					.timeout(3000000)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.header("Origin", "https://www.feelwoo.com")
					.referrer("https://feelwoo.com/mypage/order_list.php")
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			Document body = Jsoup.parseBodyFragment(response_Search.body());
			Elements orderEle = body.select("table tbody tr");

			for (Element ele : orderEle) {
				Elements columns = ele.select("td");
				// Skips header or summary rows that lack the 15 cells indexed below.
				if(columns.size() < 15) {
					continue;
				}

				String goodsOrderNo = columns.get(0).text();
				columns.get(1).text();
				columns.get(2).text();
				String productCode = columns.get(4).text();
				columns.get(5).text();
				columns.get(6).text();
				columns.get(7).text();
				columns.get(8).text().trim();
				columns.get(9).text();
				columns.get(10).text();
				String receiverName = columns.get(11).text();
				columns.get(12).text();
				columns.get(13).text();

				for (ShopOrderMstDto sdto : list) {
					// The inner loop runs over the whole list, so one export row can mark several
					// orders, and an order matched by several rows is added to ret once for each.
					if(sdto.getCompayny_goods_cd().contains(productCode) && sdto.getReceive_name().equals(receiverName)  ) {
						sdto.setDs_order_status("필우신규");
						sdto.setOrder_status("500");
						sdto.setDosinOrder_code(goodsOrderNo);
						sdto.setResult_code("1");
						ret.add(sdto);
						YDMAProgressBar.get().setValue(String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.", sdto.getReceive_name(), sdto.getDosinOrder_code(), sdto.getCompayny_goods_cd(), sdto.getSale_cnt()), page);
						// page counts matches and is also passed to the progress bar; the final
						// summary reports it as the order count.
						page++;
					}
				}
			}
			ShopOrderDao.get().SaveOrUpdate(ret);
			YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", page);
			YDMAProgressBar.get().setValue(String.format("[전체결과] 주문 건수 %s건 입니다. 주문건이 다를 경우 문의바랍니다.", page), page);



		} catch (Exception e) {
			e.printStackTrace();
			// Errors are reported only through the progress bar; the caller still returns the ret
			// that was reassigned at the top of this method.
			YDMAProgressBar.get().setValue(String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다."), page);
		}
	}





	/**
	 * Logs in with a new Chrome session and queries the order list once per order, using its date
	 * range and site order code. It then updates the order from the row whose goods number equals
	 * that code. isAll is not read. Errors are printed and the orders processed so far are
	 * returned; the browser is always closed.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto, YDMAProgressBar console, boolean isAll) throws Exception {

		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<>();
		ChromeDriver chrome = null;
		try {
			// The browser login provides the cookies; every request after that goes through Jsoup.
			chrome = IShopCommonLogin.loginfeelwoo(dto.getShoppingid(), dto.getPassword(), "shop9990", true);
			Map<String,String> cookies = ChromeScript.get().getCookies(chrome);
			Connection.Response response_Search = null;

			for (ShopOrderMstDto sdto : list) {
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(sdto.getShopid());
				response_Search = Jsoup
						.connect("https://feelwoo.com/mypage/order_list.php?wDate%5B%5D=" + sdto.getStartDt() + "&wDate%5B%5D=" + sdto.getEndDt() + "&statusMode=search&search_key=orderGoodsSno&search_string=" + sdto.getDosinOrder_code()  )
						.cookies(cookies)
						.timeout(3000000)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						.header("Origin", "https://www.feelwoo.com")
						.referrer("https://feelwoo.com/mypage/order_list.php")
						.method(Connection.Method.GET)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();

				Document body = Jsoup.parseBodyFragment(response_Search.body());
				Elements orderEle = body.select("tr[data-order-no]");

				for (Element ele : orderEle) {
					ele.attr("data-order-no");
					String goodsOrderNo = ele.attr("data-order-goodsno");
					ele.select("td .inner_table span").get(1).text();

					List<Element> tdElements = ele.select("td");
					// Rows with more than 10 cells keep status in cell 9 and delivery data in cell
					// 10, and shorter rows use cells 7 and 8. Only the first word is kept, so "배송중
					// xyz" becomes "배송중".
					String status = "";
					if(tdElements.size() > 10)
						status = tdElements.get(9).text().split(" ")[0];
					else
						status = tdElements.get(7).text().split(" ")[0];

					Elements deliveryInfo = new Elements();
					if(tdElements.size() > 10)
						deliveryInfo = tdElements.get(10).select("span");
					else
						deliveryInfo = tdElements.get(8).select("span");

					// The first span is read as the courier name and the second as the invoice
					// number; a missing span gives "".
					String deliveryCompany = deliveryInfo.size() > 0 ? deliveryInfo.get(0).text() : "";
					String invoiceNo = deliveryInfo.size() > 1 ? deliveryInfo.get(1).text() : "";


					if(sdto.getDosinOrder_code().equals(goodsOrderNo) ) {
						// Courier and invoice are reset, so only the two shipping statuses leave
						// them set.
						sdto.setDelivery_id("");
						sdto.setInvoice_no("");
						// Payment complete maps to the new-order status, and both shipping
						// statuses set order status 402 with the courier looked up by name.
						// Preparing sets 501, and any other status text is stored as is.
						switch (status) {
							case "결제완료":
							sdto.setDs_order_status("필우신규");
							break;
							case "배송완료":
							case "배송중":
								ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(sdto, deliveryCompany, datasource);
								sdto.setDs_order_status(status);
								sdto.setDelivery_id(delvname != null ? delvname.getDlvID() : "");
								sdto.setInvoice_no(invoiceNo);
								sdto.setOrder_status("402");
								break;
							case "상품준비중":
								sdto.setOrder_status("501");
								sdto.setDs_order_status("필우준비");
								break;
							default:
								sdto.setDs_order_status(status);
							break;
						}

						sdto.setResult_code("1");
						page ++;
						// An empty invoice sends the message with flag false; only shipping rows
						// with an invoice send true.
						if(sdto.getInvoice_no().equals("")) {
							MLinkDomeOrderCollectConnection.get().showDomeMessage(sdto, page, "", false, console);
							continue;
						}
						MLinkDomeOrderCollectConnection.get().showDomeMessage(sdto, page, "", true, console);
					}
				}
				// Added whether or not any row matched, so the result holds every input order in
				// input order.
				ret.add(sdto);
			}
			YDMAProgressBar.get().setValue(String.format("[필우커머스 결과] 동기화 건수 %s건 입니다.", page), page);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (chrome != null) {
				chrome.quit();
			}
		}
		return ret;
	}


}
