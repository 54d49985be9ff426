package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.naverstore.IShopOrderNaverStoreCommand;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * 
 * Description : 네이버페이 주문 교환 승인 클래스
 * 
 */
public class NaverPayOrderExchangeApprovalCommand extends IShopOrderNaverPayCommand {
	/**
	 * Resolved once, when the eager singleton is built, so all calls drive the same browser
	 * window.
	 */
	ChromeExtention chrome = ChromeExtention.getInstace();
	final ChromeDriver driver = chrome.getDriver();

	private static IShopOrderCommand instance = new NaverPayOrderExchangeApprovalCommand();

	public static IShopOrderCommand getInstance() {
		return instance;
	}

	private NaverPayOrderExchangeApprovalCommand() {
	}

	/**
	 * Searches the exchange claim grid for one order number and returns the number of result rows,
	 * where 0 means no match. The status and detail-search selects are set through the page's own
	 * scripts. The keyword field is enabled and cleared before the order number is written into
	 * it. After a one-second sleep it waits until the grid shows the searched order or no row, so rows
	 * left from the previous order are not counted.
	 */
	private int getSearchCondition(String ordNo) throws InterruptedException {
		ChromeScript.get()
				.addScript(
						"nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"EXCHANGE_REQUEST\");")
				.addScript(
						"nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
				.addScript(
						"nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", \"ORDER_NO\");")
				.addScript(
						"nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
				.addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
				.addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
				.addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"", ordNo))
				.addScript("nmp.seller_admin.order.claim.returnClaim.search()")
				.executeScripter(driver);
		Thread.sleep(1000);
		IShopOrderNaverStoreCommand.waitForClaimGrid(driver, ordNo);
		String ret = ChromeScript.get().returnCallbackScripter(
				"return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\").length.toString();",
				driver);
		return YDMAStringUtil.convertToInt(ret);
	}

	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		final List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
		try {
			String URL = "https://admin.pay.naver.com/o/v3/claim/exchange";
			int cnt = 0;

			ChromeScript.get().get(driver, URL);
			for (ShopOrderMstDto dto : param) {
				// Matching is by order id, not by mall_exp_cd.
				cnt = getSearchCondition(dto.getOrder_id());
				// No match: result code 0, the order is still returned, and its status is left
				// unchanged.
				if (cnt == 0) {
					dto.setResult_code("0");
					retList.add(dto);
					continue;
				}

				// Only the first result row is selected, even when the search returns several.
				ChromeScript.get()
						.addScript(
								"let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\") ];")
						.addScript("list[0].cells[0].children[0].click();").executeScripter(driver);
				driver.findElementByXPath("/html/body/div[2]/div[2]/div/div/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();
				Thread.sleep(1000);

				// The button is expected to open a popup, and the second window handle is taken to
				// be that popup. If no popup opens, the order is returned with its result fields
				// unchanged.
				ArrayList<String> popup = new ArrayList<String>(driver.getWindowHandles());
				if (popup.size() > 1) {
					String mainWindow = driver.getWindowHandle();
					driver.switchTo().window(popup.get(1));
					ChromeScript.get().addScript(
							"nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();")
							.executeScripter(driver);
					Thread.sleep(1000);
					// Up to two confirmation alerts are accepted. The order is marked as processed
					// only when this block completes without error.
					try {
						if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
							driver.switchTo().alert().accept();
						}
						if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
							driver.switchTo().alert().accept();
						}
						driver.switchTo().window(mainWindow);
						driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();
						ExpectedConditions.alertIsPresent().apply(driver);

						dto.setOrder_status("E02");
						dto.setResult_code("1");
						dto.setResult_text("정상 처리되었습니다.");
					} catch (Exception e) {
						e.printStackTrace();
					}

					ChromeScript.get().closePopups(driver, mainWindow);
				}

				retList.add(dto);
			}

			return retList;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

}
