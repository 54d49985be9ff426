/*
 * Approves exchange requests by driving the exchange claim page in the shared Chrome browser.
 * Completed loads the page once, then for each order filters the list to its order number and
 * counts the rows. With no row, the entry gets result 0. Otherwise the first row's first cell is
 * clicked, and a button opens a popup where the holdback release runs; alerts are then accepted
 * and the main window's list button is pressed. Unlike the cancel, confirm and invoice-change
 * commands, the outer catch rethrows, so a failure reaches the caller and the list built so far is
 * not returned.
 */
package com.qualevex.mlink.shop.data.naverPay;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.naverstore.IShopOrderNaverStoreCommand;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class NaverPayOrderExchangeApprovalCommand extends IShopOrderNaverPayCommand {
  ChromeExtention chrome = null;
  final ChromeDriver driver;

  private static IShopOrderCommand instance = new NaverPayOrderExchangeApprovalCommand();

  public static IShopOrderCommand getInstance(){
    return instance;
  }

  /**
   * The static instance is built when the class loads, so the shared driver is taken then and kept
   * for every later call.
   */
  private NaverPayOrderExchangeApprovalCommand() {
    chrome = ChromeExtention.getInstace();
    driver =ChromeExtention.getInstace().getDriver();
  }

  /**
   * Filters the claim list to one order number with page scripts, then waits a fixed second and
   * until the grid shows that order or no row, and counts the result rows.
   */
  private int getSearchCondition(String ordNo) throws InterruptedException {
    //현재 상태조건 찾기
    ChromeScript.get()
            .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"statusSearchType\", \"EXCHANGE_REQUEST\");")
            .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"statusSearchType\",\"statusSearchLabel\");")
            //주문 번호로 검색 조건 설정
            .addScript("nmp.seller_admin.order.common.util.changeSeletedAttrbuteIfEqualSelectedOptionValue(\"detailSearchType\", \"ORDER_NO\");")
            .addScript("nmp.seller_admin.order.common.util.changeSelectLabel(\"detailSearchType\",\"detailSearchLabel\");")
            .addScript("document.getElementById(\"detailSearch.keyword\").removeAttribute(\"disabled\")")
            .addScript("document.getElementById(\"detailSearch.keyword\").value=\"\";")
            .addScript(String.format("document.getElementById(\"detailSearch.keyword\").value=\"%s\"",ordNo))
            .addScript("nmp.seller_admin.order.claim.returnClaim.search()")
            .executeScripter(driver);

    // The fixed one-second pause lets the page scripts start the search before the grid wait.
    Thread.sleep(1000);
    IShopOrderNaverStoreCommand.waitForClaimGrid(driver, ordNo);

    // 검색 결과 행 수
    String ret = ChromeScript.get().returnCallbackScripter("return document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\").length.toString();",this.driver);
    return YDMAStringUtil.convertToInt(ret);
  }

  @Override
  public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception{
    List<ShopOrderMstDto> retList = new ArrayList<>();
    try {
      String URL = "https://admin.pay.naver.com/o/v3/claim/exchange";
      int cnt = 0;

      ChromeScript.get().get(driver, URL);
      for(ShopOrderMstDto dto : param){
        // Searches by order_id, the order number, not by the product order id the other pay
        // commands send.
        cnt = getSearchCondition(dto.getOrder_id());

        // Only a zero count is handled here: the entry is returned with result 0 and its status
        // unchanged. Any other count, even several rows, goes on to approve the first row.
        switch (cnt){
          case 0 : dto.setResult_code("0"); retList.add(dto); continue;
        }

        ChromeScript.get()
                .addScript("let list= [...document.querySelectorAll(\"div._detailGrid._grid_container.uio_grid > div._inflexible_area.inflexible_area > div._body.body > div._table_container > table > tbody > tr\") ];")
                .addScript("list[0].cells[0].children[0].click();")
                .executeScripter(driver);

        // This absolute path depends on the page layout. If no element matches, the exception
        // reaches the outer catch and ends the batch.
        driver.findElementByXPath("/html/body/div[2]/div[2]/div/div/div[2]/div[3]/div[4]/table/tbody/tr[2]/td/button[2]").click();
        Thread.sleep(1000);

        ArrayList<String> popup = new ArrayList<>(driver.getWindowHandles());
        // If no second window opened, the entry is returned without a new status or result code.
        if (popup.size() > 1) {
          String mainWindow = driver.getWindowHandle();
          driver.switchTo().window(popup.get(1));

          ChromeScript.get().addScript("nmp.seller_admin.order.claim.pop.holdbackReleaseBySelection.holdbackRelease();").executeScripter(driver);
          Thread.sleep(1000);

          // Up to two alerts are accepted. The entry is marked E02 only when this block
          // completes without error.
          try{
            if(ExpectedConditions.alertIsPresent().apply(driver)!= null){
              driver.switchTo().alert().accept();
            }
            if(ExpectedConditions.alertIsPresent().apply(driver)!= null){
              driver.switchTo().alert().accept();
            }

            // Returns to the main window before the list button is pressed.
            driver.switchTo().window(mainWindow);
            driver.findElementByXPath("/html/body/div[1]/div[2]/div[3]/div[2]/div[1]/button[1]").click();
            ExpectedConditions.alertIsPresent().apply(driver);

            dto.setOrder_status("E02");
            dto.setResult_code("1");
            dto.setResult_text("정상 처리되었습니다.");
          } catch(Exception e){ e.printStackTrace(); }

          // Runs whether or not the approval block failed, before the next order is searched.
          ChromeScript.get().closePopups(driver, mainWindow);
        }
        // Every order that got past the search is added here, approved or not. An unapproved entry
        // keeps the result code it came in with.
        retList.add(dto);
      }
    } catch ( Exception e){  e.printStackTrace(); throw e; }
    return retList;
  }
}
