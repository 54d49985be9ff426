/*
 * Places orders for collected shop orders on a wholesale B2B web site and later syncs their status
 * back. getSearchFunN scrapes each order's goods with Jsoup and fills its price, delivery, sale
 * status and option list. OrderListComplate writes the remaining orders into an xls sheet, uploads
 * it, posts each order's option choice and confirms in a logged-in Chrome session. It then calls
 * getOrderNo, which matches today's site orders back onto the list and saves them.
 * OrderListComplateCallBack looks up each order by its site order number to sync status, carrier
 * and invoice. Jsoup calls reuse cookies copied from the Chrome login, so the browser session must
 * stay open while they run.
 */
package com.qualevex.mlink.shop.funnshopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.UnhandledAlertException;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Shared through the single instance below; the field ret is instance state, so two
 * OrderListComplate runs on it at once would mix their results.
 */
public class FunNOrderCommon {

	/**
	 * Created eagerly; the private constructor leaves this and get() as the only ways to reach the
	 * object.
	 */
	public static FunNOrderCommon instance = new FunNOrderCommon();
	
	private FunNOrderCommon(){
	}
	
	public static FunNOrderCommon get(){
		return instance;
	}
	
	/**
	 * Reset at the start of OrderListComplate, appended to by getOrderNo and returned by
	 * OrderListComplate; the local lists named ret in the other methods shadow it.
	 */
	List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();

	/**
	 * Looks up each order's goods on the site and fills its price, delivery cost, status, image
	 * and option list. If any step throws, the error is passed on to the caller.
	 */
	public List<ShopOrderMstDto> getSearchFunN(Map<String, String> cookies, List<ShopOrderMstDto> list , ChromeDriver driver) throws Exception {
		// Only orders the site search finds end up here, so the result can be shorter than the
		// input list.
		List<ShopOrderMstDto> ret = new ArrayList<>();
		try {
			// Read once before the loop; setCompanyGoodsCd uses it to set each order's company
			// goods code, which is the search word below.
			ShopPreferencesDto shopPreferencesDto = ShopCommonDao.get().getSystemConf();
			for (ShopOrderMstDto dto : list) {
				MLinkCommon.get().setCompanyGoodsCd(dto, shopPreferencesDto);
					// Search form post by goods code; the params value repeats the form fields as
					// a query string with the same code inserted.
					Response response = Jsoup.connect("https://b2b.funn.co.kr/goods/search.asp")
										.cookies(cookies)
										.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
										.header("Origin", "http://b2b.funn.co.kr")
										.referrer("http://b2b.funn.co.kr/goods/search.asp")
										.data("sword", dto.getCompayny_goods_cd())
										.data("sStock", "")
										.data("listsize", "30")
										.data("sorttype", "newsort")
										.data("viewtype", "list")
										.data("params", "level=&bigcate=&middlecate=&smallcate=&ssdate=&sedate=&sdealer=&sdealertext=&sstock=&listsize=30&listsort=&skey=all&sword="+dto.getCompayny_goods_cd()+"&resword=&sCateTax=&sCateFreePrice=&sSprice=&sEprice=&sDVUnLimit=UNLIMIT&sDVLimitFree=&sDVHealthFood=&sDVOverAge=&sDVMedical=&sDVPriceView=&sorttype=newsort&viewtype=list&page=")
										.data("skey","all")
										.data("sDVUnLimit","UNLIMIT")
										.method(Method.POST)
										.ignoreHttpErrors(true)
										.ignoreContentType(true)
										.followRedirects(true)
										.execute();
					Document body = Jsoup.parseBodyFragment(response.body());
					Elements ele = body.select("table[class=__article_table result_count_tb]");	
					// Text of the red status icon, empty when the page has none; only two of its
					// values are kept below.
					String status1= body.select("span[class=__s_icon_rred]").text();
					// The second strong in the result-count header holds the hit count; "0" skips
					// the order, so it gets no status and is dropped later by OrderListComplate.
					String status = ele.select("thead>tr>th>strong").get(1).text();
					if(status.equals("0"))continue;
					// The delivery text is split on spaces. One token is the type alone, with fee
					// "0". Two tokens are read as [type, fee], otherwise tokens 1 and 2 are used.
					// "X 2,500원" gives fee "2500".
					String ele1 = body.select("td[class=price]").textNodes().get(1).text();
					String[] ele2 = ele1.split(" ");
					String option= "";
					String sku_value= "";
					// Goods price from the first strong in the price cell with commas removed,
					// e.g. "12,000" gives "12000"; it is parsed as an int when option prices are
					// built.
					String prodPrice=  body.select("td[class=price]>span>Strong").get(0).text().replaceAll(",","");
					String deliveryType= "";
					String deliveryFee= "";
					if(ele2.length == 1) {
						deliveryType=  ele2[0];
						deliveryFee=  "0";
					}else if(ele2.length == 2) {
						deliveryType=  ele2[0];
						deliveryFee=  ele2[1].replaceAll(",","").replaceAll("원","");
					}else {
						deliveryType=  ele2[1];
						deliveryFee=  ele2[2].replaceAll(",","").replaceAll("원","");
					}
					dto.setDsdelv_cost(deliveryFee);
					// Only "품절" and "판매금지" are copied from the page; an empty or any other icon
					// text becomes "판매중".
					if(status1.equals("품절") || status1.equals("판매금지") ) {
						dto.setDosinstatus(status1);	
					}else {
						dto.setDosinstatus("판매중");
					}
					String img = body.select("td.tmb > a > img").attr("src").toString();
					dto.setOrdimg(img);
					dto.setDsGoods_cost(prodPrice);
					dto.setDsdelv_type(deliveryType);
					// Drops the first four characters of the goods code to get the site's guid,
					// e.g. "ABCD12345" gives "12345"; codes shorter than four characters throw.
					String prodNo =  dto.getCompayny_goods_cd().substring(4, dto.getCompayny_goods_cd().length());
				
					Response response1 = Jsoup.connect("https://b2b.funn.co.kr/goods/content.asp?guid="+prodNo)
								.cookies(cookies)
								.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
								.method(Method.GET)
								.ignoreHttpErrors(true)
								.ignoreContentType(true)
								.followRedirects(true)
								.execute();
					Document body1 = Jsoup.parseBodyFragment(response1.body());
					// Entries of the first option select; the first one is removed, so only the
					// entries after it become option values.
					List<String> optvalue1 = body1.select("#optValue1>option").eachText(); 
					if(optvalue1.size() > 0)optvalue1.remove(0);
					// The option header is the first cell of the second row of the second article
					// table body; its number of ':' decides how many option levels the goods has.
					Element prodOption = body1.select(".__article_table > tbody ").get(1);
					Element prodOption1 = prodOption.select("tr").get(1);
					String prodOption2 = prodOption1.select("td").get(0).text();
					int countMatches = StringUtils.countMatches(prodOption2, ":");
					// One ':' means one option level: option starts with "[name]\n" and each value
					// adds a line "value==price=0=0=0".
					if(countMatches ==1 ) {
						String prodOption3[] = prodOption2.split(" ");
						String option1 = prodOption3[0];
						option = "["+option1+"]\n";
						for(int i =0 ; i< optvalue1.size(); i++ ) {
							String str = optvalue1.get(i);
							// For an entry "Red (1000)" with goods cost 12000: optionA is "Red "
							// (text before the last "("), cost is "1000" plus 12000, giving the
							// line "Red ==13000=0=0=0".
							String optionA = str.replace(str.subSequence(str.lastIndexOf("("), str.length()),"");
							String cost = str.subSequence(str.lastIndexOf("(") + 1, str.length()-1).toString();
							cost = String.valueOf(Integer.parseInt(cost) +Integer.parseInt(dto.getDsGoods_cost()));
							option = option + optionA+ "==" +cost+"=0=0=0\n";
						}
						sku_value= option1;
					}else if(countMatches == 2 ) {
						String prodOption3[] = prodOption2.split(" ");
						String option1 = prodOption3[0];
						String option2 = prodOption3[3];
						sku_value= option1 + ":"+ option2;
						option = "["+option1+"="+option2+"]\n";
						for(int i = 0 ; i < optvalue1.size(); i++ ) {
							String str = optvalue1.get(i);
							// For each first-level value the option service returns a JSON array
							// of second-level choices with "Option" and "Price" fields.
							Response response2 = Jsoup.connect("https://b2b.funn.co.kr/goods/ajax/getOption.asp")
										.cookies(cookies)
										.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
										.data("guid", prodNo)
										.data("optValue1", str)
										.method(Method.POST)
										.ignoreHttpErrors(true)
										.ignoreContentType(true)
										.followRedirects(true)
										.execute();
							JsonParser jsonParser= new JsonParser();
							// The cast throws when the body is not a JSON array, which aborts the
							// whole method through the catch below.
							JsonArray jsonarray = (JsonArray) jsonParser.parse(response2.body());
							for(int j =0 ; j < jsonarray.size() ; j++) {
								JsonObject opt = (JsonObject) jsonarray.get(j);
								String optValue2 = opt.get("Option").getAsString();
								String cost = opt.get("Price").getAsString();
								cost = String.valueOf(Integer.parseInt(cost) +Integer.parseInt(dto.getDsGoods_cost()));
								// Each second-level choice adds "value1=value2=price=0=0=0", with
								// price again the sum of the option price and the goods cost.
								option = option + str+"="+optValue2+"="+cost+"=0=0=0\n";
							}
						}
					} else{
						// Any other ':' count, including zero, leaves option empty and marks the
						// goods "단품", which the order methods treat as having no option.
						sku_value= "단품";
					}
					dto.setDosinoption(option);
					dto.setSku_value(sku_value);
					ret.add(dto);
			}
			return ret;
		}catch (Exception e) {
			// Rethrown after printing, so one failing order stops the loop and the caller gets no
			// list at all.
			e.printStackTrace();
			throw e;
		}		
	}

	/**
	 * Orders are filtered, uploaded as a sheet, given their options and confirmed in the browser,
	 * then getOrderNo records the site order numbers. Returns the field ret as filled by
	 * getOrderNo, or null when the confirm alert is not the success text.
	 */
	public List<ShopOrderMstDto> OrderListComplate(List<ShopOrderMstDto> list, ShoppingMallDetailDto shopdto, YDMAProgressBar console)
			throws Exception {
		InputStream inputStream  = null;
		FileOutputStream outputStream  = null;
		// Orders with no status or with "품절" are dropped; "판매금지" orders are kept.
		list = list.stream().filter(d -> d.getDosinstatus() != null && !d.getDosinstatus().equals("품절") ).collect(Collectors.toList());
		
		setValue(console, "품절 상품 및 동일 배송지 제외 "+list.size()+"건의 주문정보 전송을 시작합니다.",0);
		
		// The Chrome login supplies the cookies, so the Jsoup uploads and posts below act in the
		// same site session as the browser.
		ChromeDriver driver = IShopCommonLogin.loginFunN(shopdto.getShoppingid(), shopdto.getPassword(), true);			
		Map<String, String> cookies = ChromeScript.get().getCookies(driver);
		int page  = 0;
		// Cleared before getOrderNo appends this run's matches, so earlier results are not
		// returned again.
		ret = new ArrayList<ShopOrderMstDto>();
		// ORDER.xls is the generated upload file; ExcelOrder.xls is the template it is built from.
		File excel_file = new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls");
		try {
			inputStream = new FileInputStream(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ExcelOrder.xls");
			outputStream= new FileOutputStream(new File(YDMASessonUtil.getAppPath()+"\\YDwmsData\\03.SabangNet\\template\\ORDER.xls"));
			HSSFWorkbook workbook = new HSSFWorkbook(inputStream);
			HSSFSheet sheet = workbook.getSheetAt(0);
			//엑셀 첫줄 필드리스트부터
			int i = 1;
			for (ShopOrderMstDto dto : list) {
				HSSFRow row = sheet.createRow(i);
				row.createCell(0).setCellValue(dto.getCompayny_goods_cd());
				row.createCell(1).setCellValue("");
				// With one ':' the option cell pairs each name in sku_value with the chosen value
				// in p_sku_value2, e.g. sku "Color:Size" and choice "Red:L" give
				// "Color:Red,Size:L"; a one-level "Color" with "Red" gives "Color:Red"; "단품"
				// leaves it blank.
				if(StringUtils.countMatches(dto.getSku_value(), ":")==1) {
					row.createCell(2).setCellValue(dto.getSku_value().split(":")[0]+":"+dto.getP_sku_value2().split(":")[0]+","+dto.getSku_value().split(":")[1]+":"+dto.getP_sku_value2().split(":")[1]);
				}else if(!dto.getSku_value().equals("단품")) {
					row.createCell(2).setCellValue(dto.getSku_value()+":"+dto.getP_sku_value2().split(":")[0]);	
				}else {
					row.createCell(2).setCellValue("");
				}
				row.createCell(3).setCellValue(dto.getSale_cnt());
				row.createCell(4).setCellValue("무료");
				row.createCell(5).setCellValue(dto.getDelv_msg());
				row.createCell(6).setCellValue(dto.getReceive_zipcode());
				row.createCell(7).setCellValue(dto.getReceive_addr());
				row.createCell(8).setCellValue(dto.getReceive_name());
				// The mobile number is used unless it is an empty string, in which case the
				// landline is used; the same value fills columns 9 and 10.
				row.createCell(9).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(10).setCellValue(dto.getReceive_cel().equals("") ? dto.getReceive_tel() : dto.getReceive_cel());
				row.createCell(11).setCellValue(dto.getOrder_id());
				row.createCell(12).setCellValue("");;
				i++;
			}
			// Written and closed before the file is reopened for upload, so the upload reads the
			// complete sheet.
			workbook.write(outputStream);
			outputStream.close();
			//주문정보 엑셀 및 상품별 주문정보 주문등록 자동화 로직 
			InputStream file = new FileInputStream(excel_file);
			String URL = "https://b2b.funn.co.kr/my/Order_Uploadlist.asp"; 
			ChromeScript.get().get(driver,URL);
			// Runs the page's delete script for earlier uploads and accepts its confirm; a second
			// alert is then dismissed, or accepted when dismissing throws UnhandledAlertException.
			driver.executeScript("orderupload_Del()","");
			driver.switchTo().alert().accept();
			Thread.sleep(1000);
			try {
				driver.switchTo().alert().dismiss();
			} catch (UnhandledAlertException f) {
				try {
					driver.switchTo().alert().accept();
				} catch (NoAlertPresentException e) {
					e.printStackTrace();
				}
			}	
			Thread.sleep(1000);
			// Multipart upload of the sheet as field "attach"; the response is not read, and the
			// order rows are checked only through the export read later.
			Jsoup.connect("https://b2b.funn.co.kr/my/order_uploadOK.asp")
												.cookies(cookies)
												.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
												.header("Origin","http://b2b.funn.co.kr")
												.referrer("http://b2b.funn.co.kr/my/Order_Upload.asp")
												.data("attach", excel_file.getName(), file)
												.method(Method.POST)
												.ignoreHttpErrors(true)
												.ignoreContentType(true)
												.followRedirects(true)
												.execute();
			file.close();
			inputStream.close();
			
			// The upload file is removed once sent; the finally block checks exists() before
			// trying again.
			if (excel_file.exists()) {
				if (excel_file.delete()) {
					YDMAStringUtil.Print("파일 삭제 성공");
				} else {
					YDMAStringUtil.Print("파일 삭제 실패");
				}
			}
			
			// After the upload each order's option choice is posted separately, with a one-second
			// pause between posts.
			for (ShopOrderMstDto dto : list) {	//건별 옵션 선택
				String prodNo =  dto.getCompayny_goods_cd().substring(4, dto.getCompayny_goods_cd().length());
				String url = "https://b2b.funn.co.kr/goods/ajax/getOptionPricee.asp";
				if(!dto.getSku_value().equals("단품")) {
					// A two-level order sends both chosen values; a one-level order sends only the
					// part of p_sku_value2 before the first ':'.
					if(StringUtils.countMatches(dto.getSku_value(), ":")==1) {
						Jsoup.connect(url)
							 .cookies(cookies)
							 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
							 .header("Origin", "http://b2b.funn.co.kr")
							 .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
							 .data("guid", prodNo)
							 .data("optValue1", dto.getP_sku_value2().split(":")[0])
							 .data("optValue2", dto.getP_sku_value2().split(":")[1])
							 .referrer("http://b2b.funn.co.kr/my/Order_Uploadlist.asp")
							 .method(Method.POST)
							 .ignoreHttpErrors(true)
							 .ignoreContentType(true)
							 .followRedirects(true)
							 .execute();
							Thread.sleep(1000);
					}else if(dto.getSku_value().length() > 0){
						Jsoup.connect(url)
						 .cookies(cookies)
						 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
						 .data("guid", prodNo)
						 .data("optValue1", dto.getP_sku_value2().split(":")[0])
						 .header("Origin", "http://b2b.funn.co.kr")
						 .referrer("http://b2b.funn.co.kr/my/Order_Uploadlist.asp")
						 .method(Method.POST)
						 .ignoreHttpErrors(true)
						 .ignoreContentType(true)
						 .followRedirects(true)
						 .execute();
						Thread.sleep(1000);
					}		
				}
			}
			URL = "https://b2b.funn.co.kr/my/Order_Uploadlist.asp"; 
			ChromeScript.get().get(driver,URL);
			// The list script raises an alert whose text decides the outcome: the balance-too-low
			// text or any unknown text is reported and the method returns null, while the success
			// text is accepted and the run goes on; the finally block still runs on those returns.
			driver.executeScript("orderupload_list()","");
			Thread.sleep(1000);
			String message = driver.switchTo().alert().getText();
			if(message.equals("적립금이 구매금액보다 적습니다. 적립금을 충전해 주세요.")) {
				setValue(console, message, 100);
				driver.quit();
				return null;				
			}else if(message.equals("적용 되었습니다. 주문하기를 눌러주세요.")){
				driver.switchTo().alert().accept();
			}else {
				setValue(console, message, 100);
				driver.quit();
				return null;
			}
			// Final order submission; its response is ignored, and success is judged only by what
			// getOrderNo finds in the export.
			Jsoup.connect("https://b2b.funn.co.kr/my/order_uploadlistOK.asp ")
				 .cookies(cookies)
				 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				 .header("Origin", "http://b2b.funn.co.kr")
				 .referrer("http://b2b.funn.co.kr/my/Order_Uploadlist.asp")
				 .method(Method.POST)
				 .ignoreHttpErrors(true)
				 .ignoreContentType(true)
				 .followRedirects(true)
				 .execute();
			// page starts at 0 and is only used by getOrderNo to number console lines.
			getOrderNo(cookies , list,page , console , shopdto.getShopseq());
		}catch (Exception e) {
			// Rethrown; the finally block still deletes the file, closes both streams and quits
			// the browser.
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
			if(inputStream != null) {
				inputStream.close();
			}
			if(outputStream != null) {
				outputStream.close();
			}
			driver.quit();
		}		
		return ret;			
	}

	/**
	 * Reads today's order export (orderstate=200) as an HTML table and marks each matching order
	 * as placed on the site. Errors are printed and swallowed, so the caller continues and the
	 * field ret gets nothing from a failed run.
	 */
	public void getOrderNo(Map<String, String> cookies,List<ShopOrderMstDto> list, int page, YDMAProgressBar console, String shopSeq)
			throws Exception {
			// Collects matches across all rows; the whole list so far is saved again after each
			// order is checked.
			List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
			try {
				// The same current date is both start and end of the range, so only orders placed
				// today are read.
				String url = "https://b2b.funn.co.kr/my/order_list_excel.asp?listsort=Regdate&listkind=ALL&ssdate="+YDMATimeUtil.getCurrentDateScheduler()+"&sedate="+YDMATimeUtil.getCurrentDateScheduler()+"&orderstate2=&orderstate=200&OSKey=&OSword=";
				Response response_Search = Jsoup.connect(url)
												.cookies(cookies)
												.timeout(3000000)
												.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
												.header("Origin","http://b2b.funn.co.kr")
												.referrer("http://b2b.funn.co.kr/my/Order_Uploadlist.asp")
												.method(Method.POST)
												.ignoreHttpErrors(true)
												.ignoreContentType(true)
												.followRedirects(true)
												.execute();
				Document body = Jsoup.parseBodyFragment(response_Search.body());
			
				Elements ele = body.select("table[border=\"1\"]>tbody>tr");
				// Row 0 is the header; columns used are 10 for own order ids, 1 for the site order
				// number, 2 for product codes and 4 for the recipient.
				for (int i = 1 ; i < ele.size(); i++) {
					String orderNo = ele.get(i).select("td").get(10).text();
					String funNOrderNo = ele.get(i).select("td").get(1).text();
					String prodNo = ele.get(i).select("td").get(2).text();
					String name = ele.get(i).select("td").get(4).text();
					// One site row can hold several order ids and product codes separated by
					// spaces; index k pairs each id with the code at the same place.
					List<String> orderNos = Arrays.asList(orderNo.split(" "));
					List<String> prodNos = Arrays.asList(prodNo.split(" "));
					for (ShopOrderMstDto dto : list) {
						for(int k =0 ; k < orderNos.size() ; k ++) {
							String companyGoodsCd = prodNos.get(k);
							String orderId = orderNos.get(k);
							// A match needs the goods code to contain the row's code, the same
							// recipient and an order id containing the row's id.
							if(dto.getCompayny_goods_cd().contains(companyGoodsCd) && dto.getReceive_name().equals(name) && dto.getOrder_id().contains(orderId)) {
								dto.setDs_order_status("펀앤신규");
								dto.setOrder_status("500");
								// The stored code is the site number plus shop sequence, e.g.
								// "A100" and "3" give "A100-3"; OrderListComplateCallBack splits
								// on "-" to get "A100" back.
								dto.setDosinOrder_code(funNOrderNo+"-"+shopSeq);
								dto.setResult_code("1");
								ret.add(dto);
							}
						}
						// These steps run for every order on every row, matched or not, so page
						// grows by the list size per row and every order is logged with "성공".
						ShopOrderDao.get().SaveOrUpdate(ret);
						page++;
						String headerText = " → 처리되었습니다.\n     ";
						String comment = String.format("수취인명 : %s | 주문번호 : %s | 상품코드 : %s | 수량 : %s",  dto.getReceive_name(), dto.getDosinOrder_code(), dto.getCompayny_goods_cd(), dto.getSale_cnt());
						// A null console means a manual run ("ORD_DOD"); otherwise the scheduler
						// job type "ORD_DOD_SCH" is logged.
						String jobType = console == null ?"ORD_DOD":"ORD_DOD_SCH";
						setValueOrder(console, headerText + comment, page, dto, jobType, "성공", comment);
					}
				}
				// Reached only when no exception occurred, so a failed read adds nothing to the
				// result of OrderListComplate.
				this.ret.addAll(ret);
				setValue(console, "---------------------------------------------------------------------------------------", page);
				setValue(console, String.format("[펀앤 결과] 주문 건수 %s건 입니다.", page), page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
	}

	
	/**
	 * For each order, checks its goods code prefix, searches the site order list by the order's
	 * site number over its date range, and maps the row's status and delivery text onto the order.
	 * Errors go to the console instead of the caller; the browser is always quit; isAll suppresses
	 * the closing summary.
	 */
	public List<ShopOrderMstDto> OrderListComplateCallBack(List<ShopOrderMstDto> list,
			ShoppingMallDetailDto shopdto, YDMAProgressBar console, boolean isAll) throws Exception {
		int page = 0;
		List<ShopOrderMstDto> ret = new ArrayList<>();
		List<ShopOrderMstDto> search = new ArrayList<>();
		ChromeDriver driver = IShopCommonLogin.loginFunN(shopdto.getShoppingid(), shopdto.getPassword(), true);
		try {
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			for (ShopOrderMstDto dto : list) {
				// A goods code without the "shop0286" prefix throws; the catch below reports it,
				// and the orders after it are not synced.
				if(!dto.getCompayny_goods_cd().startsWith(ShopCommon.findDome("shop0286"))) {
					throw new Exception("도매의신 상품이 아닙니다. 상품코드를 확인해 주세요. "+ dto.getCompayny_goods_cd());
				}
				// Carrier list for the order's shop, used to turn the carrier name on the site
				// into a delivery id.
				List<ShopDeliveryDto> datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				String funOrderNo = "";
				// Strips the "-shopSeq" suffix that getOrderNo appends, leaving the site order
				// number for the search.
				if(dto.getDosinOrder_code().contains("-")) {
					funOrderNo = dto.getDosinOrder_code().split("-")[0];
				}else {
					funOrderNo = dto.getDosinOrder_code();
				}
				Response response_Search = Jsoup.connect("https://b2b.funn.co.kr/my/orderlist.asp")
						.cookies(cookies)
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36")
						.header("Origin", "http://b2b.funn.co.kr")
						.referrer("http://b2b.funn.co.kr/my/Order_Uploadlist.asp")
						.data("listsort","Regdate")
						.data("listkind","ALL")
						.data("ssdate",dto.getStartDt())
						.data("sedate",dto.getEndDt())
						.data("orderstate2","")
						.data("orderstate=","")
						.data("listsort","Regdate")
						.data("OSKey","OrderNo")
						.data("OSword",funOrderNo.trim())
						.timeout(10000000)
						.method(Method.POST)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.followRedirects(true)
						.execute();
				Document body = Jsoup.parseBodyFragment(response_Search.body());
				// Rows of the fifth child table on the result page; unlike the export read there
				// is no header row to skip.
				Elements ele = body.select("#mypage > div > table:nth-child(5)>tbody>tr");
				for (int i = 0 ; i < ele.size(); i++) {
					String funNOrderNo = ele.get(i).select("td").get(0).text();
					String name = ele.get(i).select("td").get(5).text();
					// search is reused and cleared per row; it becomes non-empty when any order in
					// the list has the row's recipient and site order number.
					search.clear();
					for(int k = 0; k < list.size() ; k ++) {
						String orderNo = list.get(k).getDosinOrder_code().contains("-") ? list.get(k).getDosinOrder_code().split("-")[0] : list.get(k).getDosinOrder_code();
						if(list.get(k).getReceive_name().equals(name) && orderNo.equals(funNOrderNo)) {
							search.add(dto);
						}
					}
						if(search.size() > 0) {
							// Delivery id and invoice are cleared first, so only a row with
							// delivery text sets them again.
							dto.setDelivery_id("");
							dto.setInvoice_no("");
							String status1 = ele.get(i).select("td").get(3).text();
							// An empty delivery cell means not shipped: "배송준비" sets status 501,
							// "신규주문" keeps the order status, any other text is copied as is.
							if(ele.get(i).select("td").get(4).text().equals("")) {
								if(status1.equals("배송준비")) {
									dto.setOrder_status("501");
									dto.setDs_order_status("펀앤준비");
								}else if(status1.equals("신규주문")) {
									dto.setDs_order_status("펀앤신규");
								}else {
									dto.setDs_order_status(status1);
								}
							}else if(status1.equals("배송완료")) {
								// Delivery text is split on spaces as carrier then invoice, e.g.
								// "CarrierName 123456" gives carrier "CarrierName", looked up
								// through findDelvName, and invoice "123456"; the order status
								// becomes 402.
								String[] delvInfo  = ele.get(i).select("td").get(4).text().split(" ");
								String delv =delvInfo[0]  == null  ? "" : delvInfo[0] ;
								ShopDeliveryDto delvname = MLinkDomeOrderCollectConnection.get().findDelvName(dto , delv, datasource);
								dto.setDs_order_status(ele.get(i).select("td").get(3).text());
								dto.setDelivery_id(delvname.getDlvID());
								dto.setInvoice_no(delvInfo[1] == null ? "": delvInfo[1] );
								dto.setOrder_status("402");
							}else {
								dto.setDs_order_status(status1);
							}
							page ++;
							dto.setResult_code("1");
							// An empty invoice tells showDomeMessage that no shipment was found
							// for this order.
							if(dto.getInvoice_no().equals("")) {
								MLinkDomeOrderCollectConnection.get().showDomeMessage(dto,page,"",false , console);
							}else {
								MLinkDomeOrderCollectConnection.get().showDomeMessage(dto,page,"",true , console);
							}
						}
					}
					// Added once per order after all its rows are checked, so every input order is
					// returned whether or not it matched.
					ret.add(dto);
				}
				// The summary is skipped when isAll is set.
				if(!isAll) {
					setValue(console, "---------------------------------------------------------------------------------------", page);
					setValue(console, String.format("[결과] 동기화 %s건 입니다.", page), page);
				}
			}catch (Exception e) {
				e.printStackTrace();
				// The error is reported with the count reached so far; the orders synced before it
				// are still returned.
				setValue(console, String.format("펀앤쇼핑 동기화 중 에러가 발생하였습니다. [" + e + "]", page) , page);
			}finally {
				driver.quit();	
			}
			return ret;	
		}
	
	private void setValue(YDMAProgressBar console , String message ,int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
	private void setValueOrder(YDMAProgressBar console ,String message , int page , ShopOrderMstDto shopOrderMstDto ,String jobType , String jobResult , String logMsg) {
		MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg , false);
	}
	

}
