/*
 * Approves return requests by driving a browser. For each order it searches the return-request
 * page, ticks every grid row with injected script, presses approve and accepts the confirmation
 * alert. One browser is opened per call and stored in the shared singleton's driver field, so
 * calls on this command must not overlap.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class AuctionOrderReturnCommand extends IShopOrderAuctionCommand {
	ChromeExtention chrome = ChromeExtention.getInstace();
	private static IShopOrderCommand instance = new AuctionOrderReturnCommand();
	public static IShopOrderCommand getInstance(){ return instance; }
	private AuctionOrderReturnCommand() {}
	
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		// Delegates unchanged to the parent search.
		return super.Search(URL, startdt, enddt);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		int cnt = 0;
		// A new browser for each call, quit in the finally block below.
		driver = chrome.getDriverForAuctionGmarket();
		try {
			String URL = "http://www.esmplus.com/Escrow/Claim/ReturnRequestManagement?menuCode=TDM118";
			
			// Orders are handled one at a time in the same browser. Each one gets a result code:
			// "0" when nothing was found or no alert came, "1" when the return was approved.
			for(ShopOrderMstDto dto : param) {
				cnt = Search_conf(URL, dto.getStartDt(), dto.getEndDt(), dto.getOrder_id());
				// A count of zero means the order id was not found in its date range, so nothing
				// is clicked.
				if(cnt == 0) {
					dto.setResult_code("0");
					retList.add(dto);
					continue;
				}
				// check every row in the result grid, then press the approve button
				ChromeScript.get()
					.addScript("let length = $('#dataGrid input:checkbox').length;")				
					.addScript("for(let i = 0; i<length; ++i )")				
					.addScript("{")					
					.addScript("$(\"#dataGrid > table > tbody > tr > td:nth-child(1) > [name= 'chk']\")[i].click()")				
					.addScript("}")		
					.addScript("document.querySelector(\"#contents > div.grid_contents > div.grid_type1 > div:nth-child(1) > div > div.menu > span:nth-child(2) > a\").click()")				
					.executeScripter(driver);			
				try {
					// Waits up to 1 second for the confirmation alert. A timeout is printed, and the
					// order is reported with result code "0".
					WebDriverWait wait1 = new WebDriverWait(driver, 1);
					wait1.until(ExpectedConditions.alertIsPresent());				
					if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
						driver.switchTo().alert().accept();
					} 
				}catch (Exception e) {
					e.printStackTrace();
					dto.setResult_code("0");
					retList.add(dto);
					continue;
				}					
				// Set once the alert has been accepted.
				dto.setOrder_status("R02");
				dto.setResult_code("1");
				dto.setResult_text("정상 처리 되었습니다.");
				retList.add(dto);
			}
			return retList;
		} catch(Exception e) {
			// Any failure outside the alert wait replaces the original exception with a fixed
			// message and drops the results gathered so far. The browser is still quit by the
			// finally block.
			throw new Exception("옥션 반품 승인시 에러가 발생 했습니다.");
		} finally {
			if(driver != null)
				driver.quit();		
		}
	}
}
