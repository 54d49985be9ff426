/*
 * Cancels orders by driving the cancel-claim page in a Chrome driver that the instance holds. The
 * page is opened once, then each order is searched by order_id through the page's scripts. When
 * rows are found, the first row is selected, a button opens a popup, a release script runs there,
 * and alerts are accepted around a final button click. Popups are closed back to the main window
 * before the next order. Result code "0" means nothing was found, and "1" with status C02 means
 * the alert steps finished.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class NaverStoreOrderCancleProcessCommand extends IShopOrderNaverStoreCommand{
	/**
	 * Both fields are set when the eager singleton is built, so the driver is obtained as soon as
	 * this class initialises and is reused for every call.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	
	private static IShopOrderCommand instance = new NaverStoreOrderCancleProcessCommand();
	public static IShopOrderCommand getInstance() { 
		return instance;
	}
	
	private NaverStoreOrderCancleProcessCommand() {}
	
	/**
	 * Sets the search form through the page's own scripts, runs the search by order number and
	 * returns the row count of the result grid. The scripts use CANCEL_REQUEST and
	 * returnClaim.search. ordNo goes into a JS string literal as is.
	 */
	private int getSearchCondition(String ordNo) throws InterruptedException {
		
		ChromeScript.get().addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"CANCEL_REQUEST\");")
		                  .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
		                  .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", \"ORDER_NO\");")
		                  .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
		                  .addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
		                  .addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
		                  .addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"",ordNo))
		                  .addScript("nmp.seller_admin.order.claim.returnClaim.search()")
		                  .executeScripter(driver);
				
		// One-second wait, then a wait until the grid shows the searched order or no row, so rows
		// left from the previous order are not counted. An empty grid before a slow response still
		// counts 0.
		Thread.sleep(1000);
		waitForClaimGrid(driver, ordNo);
		
		 // number of rows found in the result grid
		 String ret = ChromeScript.get().returnCallbackScripter("return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\").length.toString();" ,  driver);
		 return YDMAStringUtil.convertToInt( ret );
	}

	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		
		
		List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		
		try {					
			
			
			ArrayList<String> popup =  null;
			String  URL = "https://sell.smartstore.naver.com/#/naverpay/claim/cancel";
			
			int cnt = 0;
			// The claim page is loaded once for the whole batch. Each order only reruns the search
			// on it.
			ChromeScript.get().get(this.driver, URL);
			
			for(ShopOrderMstDto dto : param ) {								
				
					// The search uses order_id, and its result is the number of grid rows found.
					cnt = getSearchCondition(dto.getOrder_id());	
					
					
					// With no rows the DTO gets result code "0" and is returned with nothing else
					// changed.
					if (cnt == 0)  { 
						dto.setResult_code("0") ;
						retList.add(dto); 
					}else {
						
						// Only the first row's selection element is clicked, even when the search
						// returns several rows.
						ChromeScript.get().addScript("let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\") ];")
						.addScript("list[0].cells[0].children[0].click();")
						.executeScripter(this.driver);		               
							
						// Kept so closePopups can return to the claim page after the popup work.
						String mainHandle = this.driver.getWindowHandle();
						this.driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();
						Thread.sleep(1000);
						popup =  new ArrayList<String>(this.driver.getWindowHandles());
						
						
						// If no second window appeared, the DTO is still returned but its result
						// fields are left as they were.
						if(popup.size() > 1 ) {									      
							this.driver.switchTo().window(popup.get(1));
					                  

					              
							ChromeScript.get().addScript("nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();")
											  .executeScripter(this.driver);
							Thread.sleep(1000);
							
							boolean confirmed = false;
							try {
								// alertIsPresent().apply returns the alert or null without
								// waiting. Up to two alerts are accepted after the release script
								// and one more after the button click.
								if (ExpectedConditions.alertIsPresent().apply(this.driver) != null) 
									driver.switchTo().alert().accept();
								
								if (ExpectedConditions.alertIsPresent().apply(this.driver) != null) 
									driver.switchTo().alert().accept();
								
								
								this.driver.switchTo().defaultContent();
								this.driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();
							
								if (ExpectedConditions.alertIsPresent().apply(this.driver) != null) 
									driver.switchTo().alert().accept();
								
								confirmed = true;
							}catch(Exception e) {
								e.printStackTrace();
							}
							
							// Runs whether or not the steps above succeeded, so the next order
							// starts from the main window.
							ChromeScript.get().closePopups(this.driver, mainHandle);
								
							
							
							
							// Set only when the alert steps above completed without an exception.
							if (confirmed) {
								dto.setOrder_status("C02") ; 
								dto.setResult_code("1") ;
								dto.setResult_text("정상 처리 되었습니다.");	
							}
											
						}
						
						retList.add(dto); 
								
					}
			}
	        
			
			return retList;		
			
		} catch (Exception e) {
			throw e;
		}
	
	}

}
