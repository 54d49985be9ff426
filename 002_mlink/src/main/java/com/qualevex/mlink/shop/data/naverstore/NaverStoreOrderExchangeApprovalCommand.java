/*
 * Approves exchange claims by driving a shared Chrome browser through the seller-center exchange
 * page. Completed loads the page once, then for each DTO calls getSearchCondition, which injects
 * scripts to filter by the order id and returns the grid row count. When a row exists, it ticks
 * the first row, presses a button that opens a popup window, runs the release action there,
 * accepts alerts, presses the confirm button and marks the DTO E02. Every step works on the one
 * driver taken from ChromeExtention, so calls must not overlap.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.Alert;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class NaverStoreOrderExchangeApprovalCommand extends IShopOrderNaverStoreCommand {
	ChromeExtention chrome = ChromeExtention.getInstace();
	/**
	 * Captured once when the singleton is built during class loading, and never fetched again
	 * afterwards.
	 */
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	private static IShopOrderCommand instance = new NaverStoreOrderExchangeApprovalCommand();
	public static IShopOrderCommand getInstance() { return instance; }
	
	private NaverStoreOrderExchangeApprovalCommand() {
	}

	/**
	 * Sets the status filter to EXCHANGE_REQUEST and the detail search to ORDER_NO. It then clears
	 * and fills the keyword box and runs the search. The result is the number of body rows in the
	 * grid, parsed with convertToInt.
	 */
	private int getSearchCondition(String orderNo) throws InterruptedException {
		ChromeScript.get()
				.addScript(
					"nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"EXCHANGE_REQUEST\");")
				.addScript(
					"nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
				 .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", "
				 					+ "\"ORDER_NO\");")
				 .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
				 .addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
				 .addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
				 .addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"", orderNo))
				 .addScript("nmp.seller_admin.order.claim.returnClaim.search()")
				 .executeScripter(driver);
		// One-second wait, then a wait until the grid shows the searched order or no row, so rows
		// left from the previous order are not counted. An empty grid before a slow response still
		// counts 0.
		Thread.sleep(1000);
		waitForClaimGrid(driver, orderNo);
		String ret = ChromeScript.get()
					.returnCallbackScripter("return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid "
							+ "> div._inflexible_area.inflexible_area > div._body.body > div._table_container "
							+"> table > tbody > tr\").length.toString();", driver);
		return YDMAStringUtil.convertToInt(ret);
	}
	
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
        List<ShopOrderMstDto> retList=new ArrayList<>();
		try {
			String URL = "https://sell.smartstore.naver.com/#/naverpay/claim/exchange";
			int cnt = 0;
			// The page is loaded only once, and each search in the loop reuses it.
			ChromeScript.get().get(driver, URL);
			for(ShopOrderMstDto dto : param) {
				cnt = getSearchCondition(dto.getOrder_id());
				// Result code "0" means no matching claim, which tells it apart from "1" for
				// success. The status is left unchanged.
				if(cnt == 0) {
					dto.setResult_code("0");
					retList.add(dto);
					continue;
				}
				
				// Only the first row is ticked, even if the search matched several.
				ChromeScript.get()
					.addScript( "let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid "
										+ "> div._inflexible_area.inflexible_area > div._body.body > div._table_container "
										+"> table > tbody > tr\") ];" )
					.addScript("list[0].cells[0].children[0].click();")
					.executeScripter(driver);
				
				driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();
				Thread.sleep(1000);
				
				ArrayList<String> popup = new ArrayList<String>(driver.getWindowHandles());
				// If no second window opens, the DTO is added with no result code set.
				if(popup.size() > 1) {
					String mainWindow = driver.getWindowHandle();
					driver.switchTo().window(popup.get(1));
					ChromeScript.get()
						.addScript("nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();")
						.executeScripter(driver);
					Thread.sleep(1000);
					 // Accepts up to two alerts after the popup action and one after the confirm
					 // button. The order is marked E02 success only when these steps complete.
					 try {
						if(ExpectedConditions.alertIsPresent().apply(driver) != null) {
							Alert alert = driver.switchTo().alert();
							alert.accept();
						}
						if(ExpectedConditions.alertIsPresent().apply(driver) != null) {						
						    Alert alert = driver.switchTo().alert();
						    alert.accept();
						}
						driver.switchTo().defaultContent();
						driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();
						
						if(ExpectedConditions.alertIsPresent().apply(driver) != null) {						
						    Alert alert = driver.switchTo().alert();
						    alert.accept();
						}
						dto.setOrder_status("E02");
						dto.setResult_code("1");
						dto.setResult_text("정상 처리 되었습니다.");
					}catch (Exception e) {
						e.printStackTrace();
					}
					// closePopups receives the main window handle captured before switching, so
					// the next DTO starts from that window.
					ChromeScript.get().closePopups(driver, mainWindow);
				}
				retList.add(dto);
			}
		}catch (Exception e) {
			throw e;
		}
		return retList;
	}
}
