/*
 * Approves marketplace cancellation requests by driving the shared Chrome browser. Each order is
 * first looked up with the inherited Search_conf, using its date range and order id. If nothing is
 * found, the result is 0 and the browser is not touched. Otherwise scripts tick the select-all box
 * and press the first grid menu button. A confirmation alert that appears within one second is
 * accepted, and the order is marked C02 with result 1. If a second browser window is open
 * afterwards, it is confirmed and closed, and the result is overwritten to -1 (already cancelled).
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class InterParkOrderCancleApprovalCommand extends IShopOrderInterParkCommand{

	
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * The driver is read once, when the static singleton is built at class load, so later changes
	 * to ChromeExtention's driver are not seen.
	 */
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	
	private static IShopOrderCommand instance = new InterParkOrderCancleApprovalCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	
	private InterParkOrderCancleApprovalCommand() {}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {
			String startdt, enddt;
			int cnt = 0;
			String URL = "http://ipss.interpark.com/order/ProCancelReqResult.do?_method=initial&_style=ipssPro";
			
			for(ShopOrderMstDto dto : param) {
				
				// Dashes are stripped, so a date in yyyy-MM-dd form is passed to the search as
				// yyyyMMdd.
				startdt = dto.getStartDt().replaceAll("-", "");
				enddt = dto.getEndDt().replaceAll("-", "");
				
				// Search_conf is expected to leave the browser on the result grid, which the
				// scripts below click.
				cnt = Search_conf(URL, startdt, enddt, dto.getOrder_id());
				
				if(cnt == 0) {
					dto.setResult_code("0");
					retList.add(dto);	
					continue;
				}
				
				ChromeScript.get()	
				.addScript("$('#cb_list').click();")				
				.executeScripter(driver);
				
				ChromeScript.get()
				.addScript("document.querySelector(\"#girdMenuBtnWrap1 > div > a:nth-child(1) > img\").click();")
				.executeScripter(driver);
				
				// If no alert comes within one second, the timeout is only printed. The order then
				// keeps no result code from this step, and processing moves on to the popup check.
				try {
					WebDriverWait wait = new WebDriverWait(driver, 1);
					
					wait.until(ExpectedConditions.alertIsPresent());		
					
					if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
						driver.switchTo().alert().accept();
					}
					
					dto.setOrder_status("C02");
					dto.setResult_code("1");
					dto.setResult_text("정상 처리 되었습니다.");
					
				}catch (Exception e) {
					e.printStackTrace();
				}

				try {
					
					// Exactly two open windows is treated as the popup case; any other count
					// leaves the result from the alert step in place.
					ArrayList<String> popup= new ArrayList<String>(driver.getWindowHandles());
					
					if(popup.size() == 2) {
						driver.switchTo().window(popup.get(1));		
						
						ChromeScript.get()
						.addScript("confirm(); ")
						.addScript("window.close();")
						.waitTiem(2000)
						.executeScripter(driver);
					
						
						dto.setResult_code("-1");
						dto.setResult_text("이미 취소처리 되었습니다.");
					} 
				}catch (Exception e) {
					e.printStackTrace();
				}
				// Every searched order is added, whether or not either step set its result.
				retList.add(dto);
			}

		}catch (Exception e) {
			throw e;
		}
		
		return retList;
	}

	
	

}
