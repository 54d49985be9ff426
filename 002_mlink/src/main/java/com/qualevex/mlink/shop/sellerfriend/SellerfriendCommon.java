/*
 * Places SellerfriendCommon orders through a browser session and then syncs their status back from
 * the site's order pages. OrderListComplate drops sold-out orders, writes the rest into an XLS
 * copy of a template, and checks the page balance against the summed order costs. Only when the
 * balance is larger does it upload the sheet, after which getOrderNo reads the order list with the
 * session cookies and links site order numbers to the orders. getOrderNo fills the shared
 * singleton field ret, which OrderListComplate then returns. OrderListComplateCallBack later
 * searches each saved order number separately and maps the shown status label and invoice onto the
 * order.
 */
package com.qualevex.mlink.shop.sellerfriend;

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
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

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

/**
 * Singleton whose instance field ret carries matched orders from the static getOrderNo back to
 * OrderListComplate.
 */
public class SellerfriendCommon {
	
	/**
	 * Eagerly created single instance, which getOrderNo reaches directly to append results.
	 */
	public static SellerfriendCommon instance = new SellerfriendCommon();
	
	private SellerfriendCommon() {
		
	}

	public static SellerfriendCommon get() {
		return instance;
	}
	/**
	 * Reset to a new list on each OrderListComplate call and filled only by getOrderNo through
	 * instance, so every caller of the singleton shares the same list.
	 */
	private List<ShopOrderMstDto> ret;
	/**
	 * Returns the orders that getOrderNo matched to site order numbers. The list is empty when the
	 * balance check fails, because the upload and lookup are then skipped.
	 */
	public List<ShopOrderMstDto>OrderListComplate(List<ShopOrderMstDto>listOrder, ShoppingMallDetailDto shopdto, YDMAProgressBar console) throws Exception {		
		InputStream in		 = null;
		FileOutputStream out = null;
		File excel_file		 = null;
				
		/**
		 * 품절된 건은 전송하지 않도록 제외
		 */
		listOrder = listOrder.stream().filter(d -> d.getDosinstatus() != null)
							  .filter(d -> !d.getDosinstatus().equals("품절"))
							  .collect(Collectors.toList());
		
		
		// The count shown is taken after the filter above, which also drops orders whose status is
		// null.
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "품절상품 및 동일배송지 제외 "+listOrder.size()+"건의 주문정보 전송을 시작합니다", 0);
		// The browser login supplies the cookies captured next, which getOrderNo later reuses for
		// its plain HTTP request.
		ChromeDriver driver  = IShopCommonLogin.loginSellerfriend(shopdto.getShoppingid(), shopdto.getPassword(),"shop9989",true); 
		// 쿠키 정보를 저장할 Map
        Map<String, String> cookies = ChromeScript.get().getCookies(driver);
        // Assigned before the try block, so the finally block can always check and delete the
        // generated file, even when writing fails.
        excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		int page = 0;
		ret = new ArrayList<>();
		try {				
			
			in = new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\Sellerfriend_ExcelOrder.xls"); 
			// Opening this stream truncates any ORDER.xls left over from an earlier run, so the
			// upload only ever contains this call's rows.
			out = new FileOutputStream(new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			
			HSSFWorkbook hw = new HSSFWorkbook(in);
			HSSFSheet sheet = hw.getSheetAt(0);
			// Row 0 of the template is left untouched and the orders are written from row 1 down,
			// one row per order.
			int i = 1;
			for(ShopOrderMstDto order  : listOrder) {
				HSSFRow hr = sheet.createRow(i);
				hr.createCell(0).setCellValue(order.getOrder_id());
				hr.createCell(1).setCellValue("");
				// Strips "SF" from the company goods code, e.g. "SF12345" becomes "12345". The
				// reverse prefix is added when products are looked up in SellerfriendOrderCommon.
				hr.createCell(2).setCellValue(order.getCompayny_goods_cd().replaceAll("SF", ""));
				hr.createCell(3).setCellValue(order.getGoodsNo());
				hr.createCell(4).setCellValue("");
				hr.createCell(5).setCellValue("");
				hr.createCell(6).setCellValue("");
				hr.createCell(7).setCellValue("");
				hr.createCell(8).setCellValue(order.getProduct_name());
				hr.createCell(9).setCellValue("");
				hr.createCell(10).setCellValue("");
				hr.createCell(11).setCellValue(order.getSale_cnt());
				hr.createCell(12).setCellValue("선결제");
				hr.createCell(13).setCellValue(order.getReceive_name());
				// Uses the mobile number unless it is the empty string, in which case the landline
				// is used; the same choice fills cells 15, 17 and 18.
				hr.createCell(14).setCellValue((order.getReceive_cel().equals("")) ? order.getReceive_tel() : order.getReceive_cel());
				hr.createCell(15).setCellValue((order.getReceive_cel().equals("")) ? order.getReceive_tel() : order.getReceive_cel());
				hr.createCell(16).setCellValue(order.getReceive_name());
				hr.createCell(17).setCellValue((order.getReceive_cel().equals("")) ? order.getReceive_tel() : order.getReceive_cel());
				hr.createCell(18).setCellValue((order.getReceive_cel().equals("")) ? order.getReceive_tel() : order.getReceive_cel());
				hr.createCell(19).setCellValue(order.getReceive_zipcode());
				hr.createCell(20).setCellValue(order.getReceive_addr());
				hr.createCell(21).setCellValue(order.getDelv_msg());
				i++;
			}
			// The stream is closed right after the write, so the file is complete before the
			// browser uploads it. The finally block closes it again.
			hw.write(out);
			out.close();
			
			Thread.sleep(1000);			
			try {
				// 엑셀파일 업로드
				excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://www.sellerfriend.co.kr/mypage/excel_order.php");
				WebElement elText = driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[1]/div[2]/ul/li/span[2]/a/strong"));
				
				String text = elText.getText();				
				// Balance text loses its thousands separators ("12,500" becomes 12500).
				// Non-numeric text throws to the caller, so nothing is uploaded.
				int cash = Integer.parseInt(text.replaceAll(",", ""));
								
				int totalPrice = 0; 
				Map<String, List<ShopOrderMstDto>> groupedByOrderId = listOrder.stream()
		                .collect(Collectors.groupingBy(ShopOrderMstDto::getOrder_id));
				for (List<ShopOrderMstDto> orders : groupedByOrderId.values()) {
					// Each item's total_cost must parse as an int; an empty or non-numeric value
					// throws NumberFormatException, which is rethrown and stops the upload.
					int totalCost = orders.stream()
	                           .mapToInt(item -> Integer.parseInt(item.getTotal_cost()))
	                           .sum();
					if(!orders.isEmpty()) {
						// Delivery cost is added once per order id, taken from the group's first
						// row. Example: two rows of order A at 3000 and 2000 with delivery 3000
						// give 8000.
						totalCost += Integer.parseInt(orders.get(0).getDelv_cost());
					}	
					totalPrice +=totalCost;
				}
				// The balance must be strictly greater than the total: with cash 8000 and a total
				// of 8000, nothing is uploaded and only the warning is shown.
				if(cash > totalPrice) {
					// Typing the local path into the file input is how Selenium attaches the
					// generated sheet for upload.
					driver.findElement(By.xpath("/html/body/div[2]/div[2]/div/div/div[2]/div/div[2]/div[2]/form/div/div/input")).sendKeys(excel_file.getPath());
					Thread.sleep(1000);			
					driver.findElement(By.cssSelector("button.btn_excel_order")).click();
					Thread.sleep(1000);			
					// Two browser alerts are accepted in turn. If either one is not present,
					// switchTo().alert() throws, and the exception is rethrown to the caller.
					Alert alert = driver.switchTo().alert();
					alert.accept();
					Thread.sleep(2000);
					alert = driver.switchTo().alert();
					alert.accept();
					YDMAStringUtil.Print(excel_file+" 업로드 성공");
					// 셀러프렌드 주문번호 가져오기
					getOrderNo(cookies,listOrder,page,console,shopdto.getShopseq());
				}else {
					MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", 0);
					MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "적립금이 부족합니다.", 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			// Runs on success and failure alike, so the generated sheet never outlives the call;
			// the browser is also always quit.
			if(excel_file.exists()) {
				if(excel_file.delete()) {
					YDMAStringUtil.Print("파일삭제 성공"); 					
				}else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}
			if(in != null) {
				in.close();
			}
			if(out != null) {
				out.close();
			}
			driver.quit();
		}
		
		return ret;
	}
	// 셀러프렌드 주문번호 가져오기
	public static void getOrderNo(Map<String, String> cookies,List<ShopOrderMstDto>listOrder,int page,YDMAProgressBar console,String salersseq) throws Exception {
		// Scans a single fetch of the order list and matches rows with status "p1" by goodsNo
		// only, not by receiver or order id; an order takes the first such row only. page is a
		// local copy, so the caller's count is unchanged.
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			 // 주문 상품의 goodsNo 목록
	        Set<String> goodsNoSet = new HashSet<>();
			for(ShopOrderMstDto order  : listOrder) {
				// 각 Order의 goodsNo를 Set에 추가
				goodsNoSet.add(order.getGoodsNo());
			}
			
			
			// A single GET of the order list with the browser's cookies. The jsoup timeout is in
			// milliseconds, so 3000000 allows up to 50 minutes.
			Connection.Response res = Jsoup.connect("https://www.sellerfriend.co.kr/mypage/order_list.php")
					.cookies(cookies)
					.timeout(3000000)
			         .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			         .header("Origin", "www.sellerfriend.co.kr")
			         .referrer("https://www.sellerfriend.co.kr/main/index.php")
			         .method(Connection.Method.GET)
			         .ignoreHttpErrors(true)
			         .ignoreContentType(true)
			         .followRedirects(true)
			         .execute();
			// JSoup으로 문서 파싱
	        Document doc = Jsoup.parseBodyFragment(res.body());

	        // data-order-no 속성이 있는 tr 요소들을 선택
	        Elements orderRows = doc.select("tr[data-order-no]");
	        // 각 주문을 순회하면서 order_no와 goodsNo를 가져옴
	        for (Element orderRow : orderRows) {
	            String orderNo = orderRow.attr("data-order-no"); // 주문번호 가져오기
	            String orderStatus = orderRow.attr("data-order-status"); // 주문상태 가져오기
	            // 해당 주문의 상품 정보 추출
	            Elements productLinks = orderRow.select("td.td_left .pick_add_info a[href*='goodsNo']");
	            for (Element productLink : productLinks) {
	                String productUrl = productLink.attr("href");
	                // Takes everything after "goodsNo=" in the link, e.g. an href ending in
	                // "goodsNo=1000" gives "1000".
	                String goodsNo = productUrl.split("goodsNo=")[1]; // goodsNo 추출

	                // listOrder에 해당 goodsNo가 포함되어 있고, 주문 상태가 p1인 경우에만 처리
	                for (ShopOrderMstDto order : listOrder) {
	                    if (order.getGoodsNo().equals(goodsNo) && orderStatus.equals("p1") && !ret.contains(order)) {
	                        // 주문번호 및 상태 설정
	                        order.setDs_order_status("셀러신규");
	                        order.setOrder_status("500");
	                        // The stored code is site order number plus "-" plus the shop seq,
	                        // e.g. "2401-7". OrderListComplateCallBack splits on "-" to get "2401"
	                        // back.
	                        order.setDosinOrder_code(orderNo+ "-" +salersseq);
	                        // 성공 결과 코드 설정
	                        order.setResult_code("1");
	                        
	                        // 수집한 주문 번호와 주문 상태를 리스트에 추가
	                        ret.add(order);						
							
							// page count
							page += 1;
							String firstMsg = " → 처리되었습니다.\n     ";
							String orderMsg = String.format(
									"수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다."
									, order.getReceive_name(), order.getDosinOrder_code(), order.getCompayny_goods_cd(),  order.getSale_cnt() );
							
							// A null console selects the job code "ORD_DOD", and any console
							// selects "ORD_DOD_SCH".
							String jobSeCd = (console == null) ? "ORD_DOD" : "ORD_DOD_SCH";
							setValueOrder(console, firstMsg+orderMsg, page, order, jobSeCd, "성공", orderMsg);
	                    }
	                }
	            }
	        }					

			// Saving comes before the shared list is extended, so a failed save leaves
			// instance.ret without this batch. The catch below reports the failure and swallows
			// it.
			ShopOrderDao.get().SaveOrUpdate(ret);
			// Relies on OrderListComplate having already set instance.ret to a list during the
			// same run.
			instance.ret.addAll(ret);
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, "---------------------------------------------------------------------------------------", page);
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("[셀러프렌드 결과] 주문 건수 %s건 입니다.", page), page);
		} catch (Exception e) {
			e.printStackTrace();
			MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, String.format("적립금이 부족하거나 예상치 못한 오류가 발생했습니다."), page);
		}
		
		
	}
	
	/**
	 * Re-reads each order's state from the site and returns the orders it matched. An error is
	 * reported to the console rather than thrown, and the orders handled so far are still
	 * returned.
	 */
	public List<ShopOrderMstDto>OrderListComplateCallBack(List<ShopOrderMstDto>listOrder,ShoppingMallDetailDto shopdto,YDMAProgressBar console, boolean allSave) throws Exception {	
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<>();
		// Site order numbers already handled. Shared across all per-order searches, so a row
		// returned by more than one search is applied only once.
		Set<String> processedOrderNos = new HashSet<>(); // 이미 처리된 주문번호를 저장할 Set
		ChromeDriver driver = null;
		try {			
			driver  = IShopCommonLogin.loginSellerfriend(shopdto.getShoppingid(), shopdto.getPassword(),"shop9989",true); 
			
			// 쿠키 정보를 저장할 Map
	         Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			
					
			for(ShopOrderMstDto param : listOrder) {
	    		// JSoup을 이용해서 주문번호로 주문 정보 가져오기
				 List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(param.getShopid());
				 
				 // Recovers the site order number from the stored code: "2401-7" gives "2401", and
				 // a code without "-" is used whole.
				 String salersfriendOrderNo = 
						 (param.getDosinOrder_code().contains("-") ? (param.getDosinOrder_code().split("-")[0])
								 									: param.getDosinOrder_code());
				 Connection.Response res = Jsoup.connect("https://sellerfriend.co.kr/mypage/order_list.php?"
				 		+"wDate%5B%5D="+param.getStartDt()+"&wDate%5B%5D="+param.getEndDt()+"&"
				 		+"key=orderNo&keyword="+salersfriendOrderNo+"&orderStatus=")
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
				 // JSoup으로 문서 파싱
		         Document doc = Jsoup.parseBodyFragment(res.body());

		         // data-order-no 속성이 있는 tr 요소들을 선택
		         Elements orderRows = doc.select("tr[data-order-no]");
		         // 각 주문을 순회하면서 order_no와 goodsNo를 가져옴
		         for (Element orderRow : orderRows) {
		            String orderNo = orderRow.attr("data-order-no");
		            String orderStatus = orderRow.attr("data-order-status");
		        	 // 이미 처리된 order_no인지 확인			  				
					if (processedOrderNos.contains(orderNo)) {
						continue;
					}
		            
		            // 해당 주문의 상품 정보 추출
		            Elements productLinks = orderRow.select("td.td_left .pick_add_info a[href*='goodsNo']");
		            for (Element productLink : productLinks) {
		                String productUrl = productLink.attr("href");
		                String goodsNo = productUrl.split("goodsNo=")[1]; // goodsNo 추출

		                // 주문번호가 일치하는 주문 찾기
		                for (ShopOrderMstDto order : listOrder) {
		                	// Every order in the list is compared against the row, not just param,
		                	// so one search can update any order carrying that site number.
		                	salersfriendOrderNo = (order.getDosinOrder_code().contains("-") ? (order.getDosinOrder_code().split("-")[0]) : order.getDosinOrder_code());
				    		
		                    if (salersfriendOrderNo.equals(orderNo)) { // 주문번호가 일치하는 경우
		                        // 현재 주문의 상태 및 추가 정보 설정
		                        Elements cells = orderRow.select("td");
		                        // The em text in the fourth cell is the status label chosen by the
		                        // switch below; the fifth cell holds the invoice number.
		                        String orderDate = cells.get(3).select("em").text().trim(); // 주문 상태
		                        String deliveryNumber = cells.get(4).text().trim(); // 송장번호
		                        String deliveryCode = "롯데택배";
		                        
		                        // Cleared before the switch, so any status other than the two
		                        // shipping labels ends with an empty delivery id and invoice.
		                        order.setDelivery_id(""); // 배송업체 코드 set
	    						order.setInvoice_no(""); // 송장번호 set  
	    		                // "결제완료" only sets the seller status; "상품준비중" also sets
	    		                // order_status 501; both shipping labels copy the label, courier
	    		                // id and invoice and set 402; any other label is copied as is.
	    		                switch (orderDate) {
	    				    		case "결제완료":
	    				    			order.setDs_order_status("셀러신규");
	    				    			break;
	    				    		case "상품준비중":	    				    			
	    				    			order.setDs_order_status("셀러준비");
	    				    			order.setOrder_status("501");	    				    			
	    				    			break;
	    				    			
	    				    		case "배송중":
	    				    		case "배송완료":
	    				    			// 비교해서 Code담기
	    				    			ShopDeliveryDto shippingCode = datasource.stream().filter(r -> r.getDs_code().replaceAll(" ", "").contains(deliveryCode)).findAny().orElse(null);
	    				    			
	    				    			order.setDs_order_status(orderDate);
	    				    			order.setDelivery_id((shippingCode != null) ? shippingCode.getDlvID() : ""); // 배송업체 코드 set
	    								order.setInvoice_no(deliveryNumber); // 송장번호 set
	    								order.setOrder_status("402");
	    				    			break;
	    				    		default : 
	    				    			order.setDs_order_status(orderDate);
	    				    			break;
	    		                }  		                   
	                            // 성공 결과 코드 설정
	                            order.setResult_code("1");
	    						// 수집한 주문 번호와 주문 상태를 리스트에 추가
	                            ret.add(order);
	                            // 처리된 order_no를 Set에 추가
	                            processedOrderNos.add(orderNo);
	        					
	        					// page count
	        					page += 1;	        					
	    						// The progress text uses param from the outer loop, not the
	    						// matched order. It falls back to p_product_name when product_name
	    						// is empty.
	    						YDMAProgressBar.get().setValue(String.format("%s, %s, %s ", param.getProduct_name().equals("") ? param.getP_product_name()  : param.getProduct_name(),
	    								param.getReceive_name(), param.getDs_order_status()), page);	    						
	    						// An empty invoice, meaning the order has not shipped, passes
	    						// false to showDomeMessage; a filled invoice passes true.
	    						if(order.getInvoice_no().equals("")) {
	    							MLinkDomeOrderCollectConnection.get().showDomeMessage(param, page,"", false, console);
	    						}else {
	    							MLinkDomeOrderCollectConnection.get().showDomeMessage(param, page,"", true, console);
	    						}
		                    }
		                }
		            }
		         }
			}		
			
			// The closing summary lines are written only when allSave is false.
			if(!allSave) {
				setValue(console, "---------------------------------------------------------------------------------------", page);
				setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			setValue(console, "셀러프렌드 동기화 중에 에러가 발생하였습니다. ["+e+"]", page);
		} finally {
			if (driver != null) {
				driver.quit();
			}
		}
		return ret;
	}
	
	/**
	 * Thin wrapper that sends a progress message through MLinkCommon.
	 */
	private void setValue(YDMAProgressBar console,String jobMsg,int jobSeq) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, jobMsg, jobSeq);
	}
	
	/**
	 * Wrapper that records a per-order result through MLinkCommon, always passing false as the
	 * last flag.
	 */
	private static void setValueOrder(YDMAProgressBar console, String jobMsg, int jobSeq, ShopOrderMstDto order, String jobSeCd, String jobResultMsg, String jobResultCodeMsg) {
		MLinkCommon.get().setValueOrder(console, jobMsg, jobSeq, order, jobSeCd, jobResultMsg, jobResultCodeMsg, false);
	}
}
