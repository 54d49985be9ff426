/*
 * Automates ordering on a wholesale site through Jsoup HTTP calls and a logged-in Selenium Chrome
 * session, whose cookies are copied into those HTTP calls. getSearchAtozProd looks up each order's
 * product code and fills in the name, price, delivery cost, stock state and an option table. The
 * order-sending methods drop sold-out orders, write one row per order into a copy of an xlsx
 * template and upload it in the browser. They then compare the shown cash balance with the order
 * total and click to order, after which getAtozOrderNo downloads the seller order sheet, marks
 * each matched order and saves the list. atozOrderListComplateCallBack later searches each site
 * order number and maps the site's state code onto local order status and delivery fields.
 */
package com.qualevex.mlink.shop.domeatoz;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Singleton with a private constructor, so callers reach the single instance through get().
 */
public class DomeAtozOrderCommon {
	public static DomeAtozOrderCommon instance = new DomeAtozOrderCommon();
	private DomeAtozOrderCommon() {

	}
	public static DomeAtozOrderCommon get() {
		return instance;
	}
	
	/*
	 * 아토즈 상품 정보를 조회한다.
	 */
	List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
	/**
	 * Each call builds and returns its own list. An order is added only when the search returns
	 * at least one product, and only the first product is used.
	 */
	public List<ShopOrderMstDto> getSearchAtozProd(Map<String, String> cookies, List<ShopOrderMstDto> list, ChromeDriver driver) throws Exception {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		try {
	
			for (ShopOrderMstDto dto : list) {
				// POSTs a site search with the order's company goods code as the search term; the
				// response body is expected to be JSON, which Jsoup wraps in an HTML document.
				Connection.Response response
				= Jsoup.connect("https://www.domeatoz.com/search?searchType=1&search=")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.header("Origin", "https://www.domeatoz.com")
				.referrer("https://www.domeatoz.com/search?searchType=1&search=")
				.data("page", "1")
				.data("searchType", "1").data("search", dto.getCompayny_goods_cd())
				.data("group_1","").data("group_2","").data("group_3","").data("group_4","").data("research","")
				.method(Connection.Method.POST).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
				Document body = Jsoup.parse(response.body());
				 // Collects every img src in page order from the parsed document; only the first
				 // one is used, and it takes priority over the ProductImage value from the JSON.
				 Pattern r = Pattern.compile("<img\\s+src=\"([^\"]+)\"");
			        Matcher m = r.matcher(body.toString());

			        List<String> imageUrls = new ArrayList<>();
			        while (m.find()) {
			            imageUrls.add(m.group(1));
			        }
				// The document's body text is taken as the JSON string, so a non-JSON response
				// makes the parse throw, and the catch below rethrows it to the caller.
				String jsonStr = body.body().text();
				JsonParser jsonParser = new JsonParser();
				JsonElement jsonElement = jsonParser.parse(jsonStr);
				JsonObject jsonObject = jsonElement.getAsJsonObject();
				JsonArray productList = jsonObject.getAsJsonArray("list");
			    if (productList.size() > 0) {
					JsonObject product = productList.get(0).getAsJsonObject();
					// The JSON keys are read exactly as spelled; a missing key gives null and the
					// getAs call then throws.
					String productCode = product.get("PorductCode").getAsString();
					// ProductState is numeric; only 1 maps to the on-sale status below, and every
					// other value (for example 0 or 2) maps to the sold-out status.
					String status = String.valueOf(product.get("ProductState").getAsInt()); 
					String deliveryType =  String.valueOf(product.get("DeliveryType").getAsString());
					String wholesalePrice = String.valueOf(product.get("WholesalePrice").getAsInt());
					dto.setProduct_name(product.get("ProductName").getAsString());
					dto.setCompayny_goods_cd(productCode);
					// The keyword is set to the same shop id that every login in this class uses.
					dto.setGoods_keyword("shop9991");
					if (imageUrls.size() > 0) {
						dto.setOrdimg(imageUrls.get(0));
					}else {
						dto.setOrdimg(String.valueOf(product.get("ProductImage").getAsString()));
					}				
					dto.setDsGoods_cost(wholesalePrice);
					dto.setDsdelv_cost(String.valueOf(product.get("DeliveryPrice").getAsInt()));
					// Only the prepaid delivery-type text sets the delivery type to "0"; any other
					// text leaves the order's existing delivery type unchanged.
					if (deliveryType.equals("배송비선불")) {
						dto.setDsdelv_type("0");
					}
					if (status.equals("1")) {
						dto.setDosinstatus("판매중");
					}else {
						dto.setDosinstatus("품절");
					}
					
					// 옵션 정보를 가져온다.
					Connection.Response response3
					= Jsoup.connect("https://www.domeatoz.com/product/"+productCode.replace("AZ", ""))
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.method(Connection.Method.GET).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
					Document body3 = Jsoup.parse(response3.body());
					// The option data is the page text from "var arOption" up to the
					// SearchProductCode function. If either marker is missing, substring throws
					// and the outer catch passes the error to the caller.
					String optionTypeScript = body3.toString().substring(body3.toString().indexOf("var arOption"), body3.toString().indexOf("function SearchProductCode(code){"));
					// Takes the JSON object from the first "{" to the last "}" inside the script
					// slice, so braces in trailing script text would be included.
					String optionJsonStr = optionTypeScript.substring(optionTypeScript.indexOf("{"), optionTypeScript.lastIndexOf("}") + 1);
					JsonObject optionJsonObject = jsonParser.parse(optionJsonStr).getAsJsonObject();
					// optionType selects the layout: 2 reads two values per item, 1 reads one, and
					// any other value is treated as a single product with no option lines.
					int optionType = optionJsonObject.get("optionType").getAsInt();
					String optionName1 = "";
					String optionName2 = "";
					// Option names are read only for option products; the second name is set only
					// when the array has one and it is not JSON null, otherwise it stays "".
					if (optionType != 0) {
						optionName1 = optionJsonObject.getAsJsonArray("optionName").get(0).getAsString();
						if (optionJsonObject.getAsJsonArray("optionName").size() > 1
								&& optionJsonObject.getAsJsonArray("optionName").get(1) != null && !optionJsonObject.getAsJsonArray("optionName").get(1).isJsonNull())
							optionName2 = optionJsonObject.getAsJsonArray("optionName").get(1).getAsString();
				    }
					JsonArray optionList = optionJsonObject.getAsJsonArray("items");
					String sku_value = "";
				    String option ="";
				    String option1 ="";
				    String option2 ="";
				    // Two-option items write one header line built from the first item, then one
				    // line per item. Example: items [["Red","S"],["Blue","M"]] at price 5000 give
				    // "[Red=S]\nRed=S=5000=0=0=0\nBlue=M=5000=0=0=0\n".
				    if (optionType == 2) {
				    	 boolean isFirstOption = true;
				    	 for(JsonElement item : optionList) {
				    		 JsonObject  itemObject = item.getAsJsonObject();
				    		 JsonArray  itemNameArray= itemObject.getAsJsonArray("itemName");
				    		 option1 = itemNameArray.get(0).getAsString();				    		 
				    		 option2 = itemNameArray.get(1).getAsString();				    		 
				    		 if (isFirstOption) {
				    		        option += "[" + option1 + "=" + option2 + "]\n";
				    		        isFirstOption = false;
				    		    }
				    		 option += (option1 + "=" + option2 + "=" + wholesalePrice +"=0=0=0\n");				    	
				    	 }

				    	  // Joining the two names with one colon matters: the order methods count
				    	  // exactly one ":" in sku_value to split the chosen option into two
				    	  // spreadsheet columns.
				    	  sku_value = optionName1+":"+optionName2;
				    } else if (optionType == 1) {
				    	boolean isFirstOption = true;
				    	 
				    	 for(JsonElement item : optionList) {
				    		 JsonObject  itemObject = item.getAsJsonObject();
				    		 JsonArray  itemNameArray= itemObject.getAsJsonArray("itemName");
				    		 option1 = itemNameArray.get(0).getAsString();
				    		 if (isFirstOption) {
				    		        option += "[" + option1 + "]\n";
				    		        isFirstOption = false;
				    		    }
				    		 // One-option lines leave the second field empty, e.g.
				    		 // "Red==5000=0=0=0", and every line uses the product's wholesale
				    		 // price.
				    		 option += (option1 + "==" + wholesalePrice +"=0=0=0\n");
				    		
				    	 	}
				    	 sku_value = optionName1;
				    } else {
				    	 // This single-product marker is compared again in the order methods to
				    	 // decide which option cells to fill.
				    	 sku_value = "단품";
				    }
					// The DTOs placed in the result are the input objects themselves, changed in
					// place.
					dto.setDosinoption(option); 			 
					dto.setSku_value(sku_value);
					// 옵션 정보 셋팅 끝
					ret.add(dto);
			    } 
			}

		} catch (Exception e) {
			// The error is printed and then rethrown, so the orders gathered before the failure
			// are not returned.
			e.printStackTrace();
			throw e;
		}
		return ret;
	}	
	

	/**
	 * Sends each order through atozOrderListComplate on its own, so each one gets its own login,
	 * spreadsheet and upload. Because each call's list has size 1, the bulk-order branch there is
	 * never taken and the pay button path is used.
	 */
	public  List<ShopOrderMstDto> processOrdersIndividually2(List<ShopOrderMstDto> list, String shopseq, YDMAProgressBar console) throws Exception {
	    List<ShopOrderMstDto> results = new ArrayList<>();
	    // 각 주문을 개별적으로 처리
	    for (ShopOrderMstDto order : list) {
	        // 단일 주문을 포함하는 리스트 생성
	        List<ShopOrderMstDto> singleOrderList = new ArrayList<>();
	        singleOrderList.add(order);
	        // 단일 주문 처리
	        List<ShopOrderMstDto> result = atozOrderListComplate(singleOrderList, shopseq, console);
	        // A null result (cash short) or an empty one is skipped, so the returned list holds
	        // only orders from successful single uploads.
	        if (result != null && !result.isEmpty()) {
	            results.addAll(result); // 성공적으로 처리된 주문 추가
	        }
	    }
	    return results; // 처리된 주문 리스트 반환
	}

	
	/*
	 * 아토즈 주문 처리
	 */
	public List<ShopOrderMstDto> atozOrderListComplate(List<ShopOrderMstDto> list, String shopseq, YDMAProgressBar console) throws Exception {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		// The three id lists are taken before the sold-out filter; getAtozOrderNo matches the
		// site's OutCode against the list that fits each order's shop id.
		List<String> addedOrderIds = list.stream().map(p->p.getMall_exp_cd()).collect(Collectors.toList());
		List<String> addedOrderIds2 = list.stream().map(p->p.getLabel()).collect(Collectors.toList());
		List<String> addedOrderIds3 = list.stream().map(p->p.getOrder_id()).collect(Collectors.toList());
		// Orders whose stock status is null are dropped along with sold-out ones.
		list = list.stream().filter(d-> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절 상품 및 동일 배송지 제외 "+list.size()+"건의 주문정보 전송을 시작합니다.",0);
		ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlIdWithDome("shop9991", shopseq);	
		// Logs in with the account stored for this shop sequence; the cookies read right after let
		// the Jsoup calls in getAtozOrderNo share the browser session.
		ChromeDriver driver = IShopCommonLogin.loginAtoz(dto1.getShoppingid(),dto1.getPassword(), "shop9991", true);			
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		int page=0; 
		// excel_file is set before the try so the finally block can delete the generated file even
		// when writing or uploading fails.
		File excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");	
		try {
			inputStream = new FileInputStream(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\Atoz_ExcelOrder.xlsx");
			outputStream = new FileOutputStream(new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			XSSFWorkbook workbook = new XSSFWorkbook(inputStream);  
			XSSFSheet sheet = workbook.getSheetAt(0); // 첫 번째 시트 가져오기
			// Row 0 of the template sheet is left as it is; order rows start at row 1.
			int i = 1;
			for (ShopOrderMstDto dto : list) {
			XSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(dto.getCompayny_goods_cd());
				row.createCell(1).setCellValue(dto.getSale_cnt());
				row.createCell(2).setCellValue("선불");
				row.createCell(3).setCellValue(dto.getReceive_name());
				// Columns 4 and 5 both get the mobile number, or the phone number when the mobile
				// is an empty string.
				row.createCell(4).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(5).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(6).setCellValue(dto.getReceive_zipcode()); 
				row.createCell(7).setCellValue(dto.getReceive_addr());
				row.createCell(8).setCellValue(dto.getDelv_msg());
				row.createCell(9).setCellValue("");
				row.createCell(10).setCellValue("");
				//옵션 2개 사용중
				if(StringUtils.countMatches(dto.getSku_value(), ":")==1) {
					String option1 = "";
					String option2 = "";
					if(dto.getP_sku_value2() != null) {
					option1 = dto.getP_sku_value2().split(":")[0].trim();
					}
					if(dto.getP_sku_value2() != null) {
					option2 = dto.getP_sku_value2().split(":")[1].trim();
					}
					row.createCell(10).setCellValue(option1);
					row.createCell(11).setCellValue(option2);
				}else if(!dto.getSku_value().equals("단품")){
					row.createCell(10).setCellValue(dto.getP_sku_value2());	
				} else {					
					row.createCell(11).setCellValue("");
				}
				row.createCell(12).setCellValue("");
				// Column 13 carries the code the site reports back as OutCode: the label for four
				// shop ids, the order id for two, and the mall code otherwise. getAtozOrderNo uses
				// the same mapping, so both places must change together.
				if(dto.getShopid().equals("shop00671") || dto.getShopid().equals("shop00681") || dto.getShopid().equals("shop0067") || dto.getShopid().equals("shop0068")) {
					row.createCell(13).setCellValue(dto.getLabel());
				}else if(dto.getShopid().equals("shop0273") || dto.getShopid().equals("shop0287"))
					row.createCell(13).setCellValue(dto.getOrder_id());
				else {
					row.createCell(13).setCellValue(dto.getMall_exp_cd());
				}
				i++;
			}
					
				// The stream is closed here so the file is complete before the browser uploads it;
				// the finally block closes it again.
				workbook.write(outputStream); // 시트에 입력한 데이터를 엑셀파일로 쓰기
				outputStream.close(); // 엑셀출력 파일스트림 닫기
					
			InterruptSource.Thread.sleep(1000);
			try {
				excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://www.domeatoz.com/orderExcel");			
				// The file input is found by an absolute XPath, and sendKeys with the local path
				// selects the file; a page layout change makes this throw into the catch below.
				driver.findElement(By.xpath("/html/body/div[3]/div/div[2]/div[2]/div[1]/table/tbody/tr[2]/td[2]/input[1]")).sendKeys(excel_file.getPath());// 파일 선택
				InterruptSource.Thread.sleep(1000);
				// Runs the page's own upload function, named as the page spells it, then waits for
				// the page to react.
				driver.executeScript("excelUplode();","");
				InterruptSource.Thread.sleep(1000);
				// The generated file is deleted right after the upload; the finally block checks
				// again in case this step was skipped.
				if (excel_file.exists()) { 
					if (excel_file.delete()) {
						InterruptSource.Thread.sleep(1000);
						YDMAStringUtil.Print("파일삭제 성공");
					} else {
						YDMAStringUtil.Print("파일 삭제 실패");
					}
				}
				YDMAStringUtil.Print(excel_file + " 업로드 성공");
			} catch (Exception e) {
				e.printStackTrace();
			} 
			WebElement cashElement = driver.findElement(By.id("Cash2"));
			String cashText = cashElement.getText();
			// 숫자만 추출하여 정수로 변환
			int availableCash = Integer.parseInt(cashText.replaceAll("[^0-9]", ""));
			WebElement totalElement = driver.findElement(By.cssSelector(".price-total .total"));
			String totalText = totalElement.getText();
			// 숫자만 추출하여 정수로 변환
			int totalAmount = Integer.parseInt(totalText.replaceAll("[^0-9]", ""));
			
			// The bulk order button is used only when cash is strictly above the total and more
			// than one order was sent. Example: cash 10000 and total 10000 goes to the else
			// branch, is not short, and clicks the pay button.
			if (availableCash > totalAmount && list.size() > 1) {		
				driver.findElement(By.xpath("//button[contains(text(), '전체 주문하기')]")).click();
				InterruptSource.Thread.sleep(1000);
				getAtozOrderNo(cookies,addedOrderIds,addedOrderIds2, addedOrderIds3, list, page,console, shopseq);
			} else {
				// When cash is short the pay button is still clicked so the site's alert can be
				// accepted; returning null here still runs the finally block, which deletes the
				// file and quits the driver.
				if (availableCash < totalAmount) {
					setValue(console, "적립금이 부족합니다!",0);
					driver.findElement(By.cssSelector(".payBtn")).click();
					InterruptSource.Thread.sleep(1000);
					Alert alert = driver.switchTo().alert();
				    alert.accept(); 
				    driver.close();
					return null;
				}
				driver.findElement(By.cssSelector(".payBtn")).click();
		        InterruptSource.Thread.sleep(1000);
		        getAtozOrderNo(cookies,addedOrderIds,addedOrderIds2, addedOrderIds3, list, page,console, shopseq);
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
			// The driver is quit on every path, including the early null return and thrown errors.
			driver.quit();
		}
		// This returns the orders sent by this upload.
		return list;
	}
	
	/**
	 * Same flow as atozOrderListComplate, but logs in with the single account from
	 * getShopDtlOneIdWithDome and always uses the bulk order button. The returned list is the
	 * empty ret on both success and error; results reach storage only through getAtozOrderNo.
	 */
	public List<ShopOrderMstDto> atozOrderListComplateAll(List<ShopOrderMstDto> list, String shopseq, YDMAProgressBar console) throws Exception {
		List<ShopOrderMstDto 	> ret = new ArrayList<ShopOrderMstDto>();
		int page = 0;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		List<String> addedOrderIds = list.stream().map(p->p.getMall_exp_cd()).collect(Collectors.toList());
		List<String> addedOrderIds2 = list.stream().map(p->p.getLabel()).collect(Collectors.toList());
		List<String> addedOrderIds3 = list.stream().map(p->p.getOrder_id()).collect(Collectors.toList());
		// 품절된 상품 제외
		list = list.stream().filter(d-> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절")).collect(Collectors.toList());
		setValue(console, "품절 상품 및 동일 배송지 제외 "+list.size()+"건의 주문정보 전송을 시작합니다.",0);
		ShoppingMallDetailDto dto1 = ShopCommonDao.get().getShopDtlOneIdWithDome("shop9991");	
		ChromeDriver driver = IShopCommonLogin.loginAtoz(dto1.getShoppingid(),dto1.getPassword(), "shop9991", true);			
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		File excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		 
		try {
			inputStream = new FileInputStream(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\Atoz_ExcelOrder.xlsx");
			outputStream = new FileOutputStream(new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			// 여기다. 엑셀데이터를 입력한다.
			XSSFWorkbook workbook = new XSSFWorkbook(inputStream);  
			XSSFSheet sheet = workbook.getSheetAt(0); // 첫 번째 시트 가져오기
			int i = 1;
			for (ShopOrderMstDto dto : list) {
			XSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(dto.getCompayny_goods_cd());
				row.createCell(1).setCellValue(dto.getSale_cnt());
				row.createCell(2).setCellValue("선불");
				row.createCell(3).setCellValue(dto.getReceive_name());
				row.createCell(4).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(5).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(6).setCellValue(dto.getReceive_zipcode()); 
				row.createCell(7).setCellValue(dto.getReceive_addr());
				row.createCell(8).setCellValue(dto.getDelv_msg());
				row.createCell(9).setCellValue("");
				row.createCell(10).setCellValue("");
				//옵션 2개 사용중
				if(StringUtils.countMatches(dto.getSku_value(), ":")==1) {
					String option1 = "";
					String option2 = "";
					if(dto.getP_sku_value2() != null) {
					option1 = dto.getP_sku_value2().split(":")[0].trim();
					}
					if(dto.getP_sku_value2() != null) {
					option2 = dto.getP_sku_value2().split(":")[1].trim();
					}
					row.createCell(10).setCellValue(option1);
					row.createCell(11).setCellValue(option2);
				}else if(!dto.getSku_value().equals("단품")){
					row.createCell(10).setCellValue(dto.getP_sku_value2());	
				} else {					
					row.createCell(11).setCellValue("");
				}
				row.createCell(12).setCellValue("");
				if(dto.getShopid().equals("shop0067") || dto.getShopid().equals("shop00671") || dto.getShopid().equals("shop0068") || dto.getShopid().equals("shop00681")) {
					row.createCell(13).setCellValue(dto.getLabel());
				}else if(dto.getShopid().equals("shop0287") || dto.getShopid().equals("shop0273"))
					row.createCell(13).setCellValue(dto.getOrder_id());
				else {
					row.createCell(13).setCellValue(dto.getMall_exp_cd());
				}
				i++;
			}
					
				workbook.write(outputStream); // 시트에 입력한 데이터를 엑셀파일로 쓰기
				outputStream.close(); // 엑셀출력 파일스트림 닫기
					
			InterruptSource.Thread.sleep(1000);
			try {
				excel_file = new File(YDMASessonUtil.getAppPath() + "\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
				driver.get("https://www.domeatoz.com/orderExcel");
				//파일추가 버튼				
				driver.findElement(By.xpath("/html/body/div[3]/div/div[2]/div[2]/div[1]/table/tbody/tr[2]/td[2]/input[1]")).sendKeys(excel_file.getPath());// 파일 선택
				InterruptSource.Thread.sleep(1000);
				driver.executeScript("excelUplode();","");
				InterruptSource.Thread.sleep(1000);
				if (excel_file.exists()) { 
					if (excel_file.delete()) {
						InterruptSource.Thread.sleep(1000);
						YDMAStringUtil.Print("파일 삭제 성공");
					} else {
						YDMAStringUtil.Print("파일 삭제 실패");
					}
				}
				YDMAStringUtil.Print(excel_file + " 업로드 성공");
			} catch (Exception e) {
				e.printStackTrace();
			} 
			WebElement cashElement = driver.findElement(By.id("Cash2"));
			String cashText = cashElement.getText();
			// 숫자만 추출하여 정수로 변환
			int availableCash = Integer.parseInt(cashText.replaceAll("[^0-9]", ""));
			WebElement totalElement = driver.findElement(By.cssSelector(".price-total .total"));
			String totalText = totalElement.getText();
			// 숫자만 추출하여 정수로 변환
			int totalAmount = Integer.parseInt(totalText.replaceAll("[^0-9]", ""));
			
			// When cash is short the bulk button is clicked so the site's alert can be accepted,
			// and null is returned after the finally block cleans up.
			if (availableCash < totalAmount) {
				setValue(console, "적립금이 부족합니다!",0);
				driver.findElement(By.xpath("//button[contains(text(), '전체 주문하기')]")).click();
				InterruptSource.Thread.sleep(1000);
				Alert alert = driver.switchTo().alert();
			    alert.accept(); 
			    driver.close();
				return null;
			}
		    //전체 주문하기 버튼 클릭
			driver.findElement(By.xpath("//button[contains(text(), '전체 주문하기')]")).click();
			InterruptSource.Thread.sleep(1000);
	        getAtozOrderNo(cookies,addedOrderIds,addedOrderIds2, addedOrderIds3, list, page,console, shopseq);
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			return ret;
		} finally {
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일 삭제 성공");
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
			driver.quit();
		}
	}
	
	
	
	
	/*
	 * 주문전송 후 주문번호를 주문전송테이블에 업데이트
	 */
	public void getAtozOrderNo(Map<String, String> cookies, List<String> addedOrderIds, List<String> addedOrderIds2, List<String> addedOrderIds3,List<ShopOrderMstDto> list, int page, YDMAProgressBar console,  String shopSeq) throws Exception {
		try {
			Connection.Response response
			= Jsoup.connect("https://www.domeatoz.com/orderSellerSheetDown")
			.cookies(cookies)
			.timeout(3000000)
			.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
			.header("Origin", "https://www.domeatoz.com")
			.referrer("https://www.domeatoz.com/orderlist")
			.method(Connection.Method.POST).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
			Document body = Jsoup.parse(response.body());
			String jsonStr = body.body().text();
			JsonParser jsonParser = new JsonParser();
			JsonElement jsonElement = jsonParser.parse(jsonStr);
			JsonObject jsonObject = jsonElement.getAsJsonObject();
			JsonArray orderList = jsonObject.getAsJsonArray("data");
			// Three separate streams are needed because a stream can be consumed only once; each
			// is filtered by a different id list.
			Stream<JsonElement> stream = StreamSupport.stream(orderList.spliterator(), true);
			Stream<JsonElement> stream2 = StreamSupport.stream(orderList.spliterator(), true);
			Stream<JsonElement> stream3 = StreamSupport.stream(orderList.spliterator(), true);
			
			// The OutCode value is compared with each collected id; a row without OutCode makes
			// get return null and the call throws.
			List<JsonObject> vlist = stream.map(p -> p.getAsJsonObject()).filter(p-> addedOrderIds.contains(p.get("OutCode").getAsString())).collect(Collectors.toList());
			List<JsonObject> vlist2 = stream2.map(p -> p.getAsJsonObject()).filter(p-> addedOrderIds2.contains(p.get("OutCode").getAsString())).collect(Collectors.toList());
			List<JsonObject> vlist3 = stream3.map(p -> p.getAsJsonObject()).filter(p-> addedOrderIds3.contains(p.get("OutCode").getAsString())).collect(Collectors.toList());
			 
			// The key chosen per shop id mirrors column 13 of the uploaded sheet, and the first
			// sheet row with an equal OutCode is taken.
			for (ShopOrderMstDto dto : list) {
					if (dto.getShopid().equals("shop00671") || dto.getShopid().equals("shop00681") || dto.getShopid().equals("shop0067") || dto.getShopid().equals("shop0068")) {
						JsonObject orderItem  =  vlist2.stream().filter(p-> p.get("OutCode").getAsString().equals(dto.getLabel())).findFirst().orElse(null);
						if(orderItem == null) {
			    			continue;
			    		}else {
			    			String orderNumber =  orderItem.get("OrderNumber").getAsString();
			    			String receiverName = orderItem.get("receiverName").getAsString();
			    			String outCode = orderItem.get("OutCode").getAsString();
			    			JsonObject orderObject = jsonParser.parse(orderItem.toString()).getAsJsonObject();
			    			JsonElement orderJsonVendorElement = orderObject.get("OrderJsonVendor");
			    			// OrderJsonVendor holds a JSON array encoded as a string, so it is
			    			// parsed a second time to read the ordered product codes.
			    			String jsonVendorString = orderJsonVendorElement.getAsString();
			    			JsonArray  orderJsonVendor = jsonParser.parse(jsonVendorString).getAsJsonArray();
			    			// A row that matches the code but does not contain this order's
			    			// product code is skipped, leaving the order unchanged.
			    			boolean flag = isProduct(orderJsonVendor, dto.getCompayny_goods_cd());
			    			//주문 상품에 해당 상품코드가 없으면 넘어간다.
			    			if(!flag) {
			    				continue;
			    			}
			    			dto.setLabel(outCode);
		    				dto.setReceive_name(receiverName);
		    				dto.setDs_order_status("아토즈신규");
							dto.setOrder_status("500");
							// The site order number gets "-" and the shop sequence appended, e.g.
							// "A100" with shopSeq "3" gives "A100-3"; the sync method splits on
							// "-" to get "A100" back.
							dto.setDosinOrder_code(orderNumber+"-"+shopSeq);
		    				dto.setResult_code("1");
		    				String headerText = " → 처리되었습니다.\n     ";
		    				String comment = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
		    				// The job type depends only on whether a progress console was passed.
		    				String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
		    				setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
			    		}
					}else if (dto.getShopid().equals("shop0287") || dto.getShopid().equals("shop0273")){
						JsonObject orderItem  =  vlist3.stream().filter(p-> p.get("OutCode").getAsString().equals(dto.getOrder_id())).findFirst().orElse(null);
						   if(orderItem == null) {
				    			continue;
				    		}else {
				    			String orderNumber =  orderItem.get("OrderNumber").getAsString();
				    			String receiverName = orderItem.get("receiverName").getAsString();
				    			String outCode = orderItem.get("OutCode").getAsString();
				    			JsonObject orderObject = jsonParser.parse(orderItem.toString()).getAsJsonObject();
				    			JsonElement orderJsonVendorElement = orderObject.get("OrderJsonVendor");
				    			String jsonVendorString = orderJsonVendorElement.getAsString();		
				    			JsonArray  orderJsonVendor = jsonParser.parse(jsonVendorString).getAsJsonArray();
				    			boolean flag = isProduct(orderJsonVendor, dto.getCompayny_goods_cd());
				    			//주문 상품에 해당 상품코드가 없으면 넘어간다.
				    			if(!flag) {
				    				continue;
				    			}
				    			dto.setOrder_id(outCode);
			    				dto.setReceive_name(receiverName);
			    				dto.setDs_order_status("아토즈신규");
								dto.setOrder_status("500");
								dto.setDosinOrder_code(orderNumber+"-"+shopSeq);
			    				dto.setResult_code("1");			    				
								String headerText = " → 처리되었습니다.\n     ";
			    				String comment = String.format("수취인명 : %s, 주문번호 : %s, 상품코드 : %s, 수량 : %s 주문이 성공했습니다.",dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
			    				String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";
			    				setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);								
				    		}
					}else {
			    		JsonObject orderItem  =  vlist.stream().filter(p-> p.get("OutCode").getAsString().equals(dto.getMall_exp_cd())).findFirst().orElse(null);
			    		if(orderItem == null) {
			    			continue;
			    		}else {
			    			String orderNumber =  orderItem.get("OrderNumber").getAsString();
			    			String receiverName = orderItem.get("receiverName").getAsString();
			    			String outCode = orderItem.get("OutCode").getAsString();
			    			JsonObject orderObject = jsonParser.parse(orderItem.toString()).getAsJsonObject();
			    			JsonElement orderJsonVendorElement = orderObject.get("OrderJsonVendor");
			    			String jsonVendorString = orderJsonVendorElement.getAsString();
			    			JsonArray  orderJsonVendor = jsonParser.parse(jsonVendorString).getAsJsonArray();
			    			boolean flag = isProduct(orderJsonVendor, dto.getCompayny_goods_cd());
			    			//주문 상품에 해당 상품코드가 없으면 넘어간다.
			    			if(!flag) {
			    				continue;
			    			}
			    			dto.setMall_exp_cd(outCode);
		    				dto.setReceive_name(receiverName);
		    				dto.setDs_order_status("아토즈신규");
							dto.setOrder_status("500");
							dto.setDosinOrder_code(orderNumber+"-"+shopSeq);
		    				dto.setResult_code("1");
		    				String headerText = " → 처리되었습니다.\n     ";
		    				String comment = String.format("수취인명 : %s, 주문번호 : %s | 상품코드 : %s | 수량 : %s",dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
		    				String jobType = console == null ? "ORD_DOD" : "ORD_DOD_SCH";		    				
							setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
				    		}
					}
				}
			// The whole list is saved, including orders that found no match and keep their earlier
			// values.
			ShopOrderDao.get().SaveOrUpdate(list);
			setValue(console, "---------------------------------------------------------------------------------------",page);
			// The count shown is the page argument; both callers here pass 0.
			setValue(console, String.format("[도매아토즈 결과] 주문 건수 %s건 입니다.", page),page);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}	
	}

	/**
	 * Scans the vendor array and returns true on the first entry whose ProductCode equals the
	 * code; an empty array gives false, and an entry without ProductCode throws.
	 */
	private boolean isProduct(JsonArray orderJsonVendor, String companyGoodsCd) {
		for (JsonElement productElement : orderJsonVendor) {
			JsonObject productInfo = productElement.getAsJsonObject();
			String v_productCode = productInfo.get("ProductCode").getAsString();
			if(companyGoodsCd.equals(v_productCode)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * 아토즈 주문정보 동기화
	 */
	public List<ShopOrderMstDto> atozOrderListComplateCallBack(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto1,YDMAProgressBar console, boolean isAll) throws Exception {
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> search = new ArrayList<ShopOrderMstDto>();
		ChromeDriver driver = IShopCommonLogin.loginAtoz(dto1.getShoppingid(),dto1.getPassword(), "shop9991", true);	
		try {
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			for (ShopOrderMstDto dto : list) {
				// Delivery companies are loaded per order's shop id so a site courier name can be
				// mapped to a local courier id in states 2 and 3.
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				String atozOrderNo = "";
				// Removes the "-shopSeq" suffix added by getAtozOrderNo, e.g. "A100-3" searches
				// for "A100"; a code without "-" is used as it is.
				if (dto.getDosinOrder_code().contains("-")) {
					atozOrderNo = dto.getDosinOrder_code().split("-")[0];
				} else {
					atozOrderNo = dto.getDosinOrder_code();
				}
				Connection.Response response
				= Jsoup.connect("https://www.domeatoz.com/request-orderList")
				.cookies(cookies)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36")
				.header("Origin", "https://www.domeatoz.com")
				.referrer("https://www.domeatoz.com/orderlist")
				.data("getdate1",dto.getStartDt())
				.data("getdate2",dto.getEndDt())
				.data("searchType","0")
				.data("search", atozOrderNo.trim()).timeout(10000000)
				.method(Connection.Method.POST).ignoreHttpErrors(true).ignoreContentType(true).followRedirects(true).execute();
				Document body = Jsoup.parse(response.body());
				String jsonStr = body.body().text();
				JsonParser jsonParser = new JsonParser();
				JsonElement jsonElement = jsonParser.parse(jsonStr);
				JsonObject jsonObject = jsonElement.getAsJsonObject();
				JsonArray orderList = jsonObject.getAsJsonArray("list");
				// Each returned row is checked against the whole list by receiver name and bare
				// order number.
				for (JsonElement element : orderList) {
					JsonObject orderItem = element.getAsJsonObject();
			        String orderNumber = orderItem.get("IO_OrderNumber").getAsString();
			        String receiverName = orderItem.get("IO_receiverName").getAsString();
			        String status = orderItem.get("IO_State").getAsString(); 
			        String delv = "";
			        String invoice_no = "";
		            JsonElement deliveryNameElement = orderItem.get("IO_DeliveryName");
		            if (deliveryNameElement != null && !deliveryNameElement.isJsonNull()) {
		                delv = deliveryNameElement.getAsString();
		            }
		            JsonElement deliveryNumberElement = orderItem.get("IO_DeliveryNumber");
		            if (deliveryNumberElement != null && !deliveryNumberElement.isJsonNull()) {
		                invoice_no = deliveryNumberElement.getAsString();
		            }
		            // search is cleared for each row, so the status block below runs only when
		            // this row matches an order in the list.
		            search.clear();
		            // Any list entry with the same trimmed receiver name and bare order number
		            // counts as a match, and the current outer order is what gets updated.
		            for (int i = 0; i< list.size(); i++) {
		            	String orderNo = list.get(i).getDosinOrder_code().contains("-") ? list.get(i).getDosinOrder_code().split("-")[0] : list.get(i).getDosinOrder_code();
		            	if (list.get(i).getReceive_name().trim().equals(receiverName) && orderNo.equals(orderNumber)) {
		            		search.add(dto);
		            	}
		            }
					if (search.size() >0) {
						// Courier and invoice are cleared first, so only states 2 and 3 leave them
						// set.
						dto.setDelivery_id("");
						dto.setInvoice_no("");
						//상태 처리 시작
						if (status.equals("1")) {
							dto.setOrder_status("501");
							dto.setDs_order_status("아토즈준비");
						} else if (status.equals("0")) {
							dto.setDs_order_status("아토즈신규");
						} else if(status.equals("2")) {
							ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
							dto.setDs_order_status("배송중");
							dto.setDelivery_id(delvname.getDlvID());
							dto.setInvoice_no(invoice_no);
							dto.setOrder_status("402");			
						} else if(status.equals("3")) {
							ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto, delv, datasource);
							dto.setDs_order_status("배송완료");
							dto.setDelivery_id(delvname.getDlvID());
							dto.setInvoice_no(invoice_no);
							dto.setOrder_status("402");			
						} else if(status.equals("4")) {
							dto.setDs_order_status("취소요청");
						} else if(status.equals("5")) {
							dto.setDs_order_status("취소완료");
						} else if(status.equals("6")) {
							dto.setDs_order_status("반품요청");
						} else if(status.equals("9")) {
							dto.setDs_order_status("판매사반품진행");
						} else if(status.equals("10")) {
							dto.setDs_order_status("공급사반품진행");
						} else if(status.equals("7")) {
							dto.setDs_order_status("반품완료");
						} else if(status.equals("8")) {
							dto.setDs_order_status("공급사취소");
						}else {
							dto.setDs_order_status(status);
						}
						// 상태처리 끝
						page++;
						// The message flag is true only when an invoice number was set, which
						// happens only in states 2 and 3.
						if (dto.getInvoice_no().equals("")) {
							MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", false, console);
						} else {
							MLinkDomeOrderCollectConnection.get().showDomeMessage(dto, page, "", true, console);
						}						
						dto.setResult_code("1");
					}
				}
				// Each order is added once after its rows are checked, whether or not any row
				// matched.
				ret.add(dto);
			}
			// The summary is skipped when isAll is true.
			if (!isAll) {
				setValue(console, "---------------------------------------------------------------------------------------",page);
				setValue(console, String.format("[결과] 동기화 %s건 입니다.", page),page);
			}
		}catch (Exception e) {
			e.printStackTrace();
			// The error is shown on the console and not rethrown, so the caller gets the orders
			// gathered before the failure.
			setValue(console, "도매아토즈 동기화 중 에러가 발생하였습니다. ["+e+"]",page);
		}finally {
			driver.quit();
		}
		return ret;
	}

	private void setValue(YDMAProgressBar console, String message, int page) {
		// All progress messages pass through MLinkCommon, which receives the console, the text and
		// the running count.
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message,page);
	}

	private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto,
			String jobType, String jobResult, String logMsg) {
		// Order-level messages also carry the order, job type, result text and log text, so
		// MLinkCommon can record the result for that order.
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, false);
	}
}
