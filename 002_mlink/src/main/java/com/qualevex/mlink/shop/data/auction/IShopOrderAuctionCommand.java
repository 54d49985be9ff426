/*
 * Drives a Selenium Chrome browser through the seller site's order screens by injecting jQuery:
 * Login fills the sign-in form, and each search method loads a page, sets the date range and
 * search options, clicks search and reads back how many checkbox rows the result grid holds. Every
 * method uses the driver field, which this class never assigns, so it must be set before Login or
 * any search runs. The search methods share one pattern: load, wait, script the form, wait again,
 * recount and convert the count to an int. Each one replaces any failure with one generic message.
 */
package com.qualevex.mlink.shop.data.auction;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IShopOrderAuctionCommand implements IShopOrderCommand {

    // The browser the searches work in; the commands that approve claims open it as they start.
    ChromeDriver driver;

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the backslash placed before a quote is not doubled
        // again: it's becomes it\'s.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

        try {
            String URL = "https://www.esmplus.com/Member/SignIn/LogOn";
            // Loads the sign-in page through ChromeScript rather than the driver directly.
            ChromeScript.get().get(driver, URL);

            // A fixed two-second pause lets the form render before the script fills it.
            Thread.sleep(2000);

            // gubun is placed unescaped into the :eq() selector, so it must be a plain radio index
            // such as 0 or 1.
            ChromeScript.get()
                    .addScript(String.format("$('input:radio[name=rdoSiteSelect]:eq(%s)').trigger('click');", gubun))
                    .addScript(String.format("$('#SiteId').val('%s');", escapeJs(loginID)))
                    .addScript(String.format("$('#SitePassword').val('%s');", escapeJs(loginPw)))
                    .addScript("$('#btnSiteLogOn').trigger('click'); ")
                    .executeScripter(driver);

            // Gives the sign-in request time to finish before a following call loads another page.
            Thread.sleep(2000);

        } catch (Exception e) {
            // The password is shown as asterisks; only this message reaches the caller, not the
            // cause.
            String message = String.format("사용자 아이디 : %s , 패스워드 : %s 로그인이  실패했습니다.", loginID, "******");
            throw new Exception(message);

        }
    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {

        String isData = "";

        try {
            // Waits a fixed five seconds after loading instead of using waitOtherPageSleep as the
            // other searches do.
            ChromeScript.get().get(driver, URL);
            Thread.sleep(5000);
            // The start and end dates pass through YDMATimeUtil before they go into the date
            // fields.
            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);
            // Option indexes are positions in each drop-down: search type 3 and paging size 6 are
            // fixed here.
            ChromeScript.get()
                    .addScript(String.format("$('#searchSDT').val('%s')", startdate))
                    .addScript(String.format("$('#searchEDT').val('%s')", enddate))
                    .addScript("$('#searchType').find('option:eq(3)').prop('selected', true);")
                    .addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
                    .addScript("$('#btnSearch').click();")
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            // The count set right after the click can describe the grid before the search reloads
            // it, so it is taken again after this wait.
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            ChromeScript.get()
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            // The checkbox count comes back as text and is turned into the int result.
            isData = ChromeScript.get().returnCallbackScripter(driver);
        } catch (Exception e) {

            // Any failure in loading, scripting or reading becomes this one generic message.
            String message = String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
            throw new Exception(message);
        }

        return YDMAStringUtil.convertToInt(isData);

    }

    /**
     * Same search as Search, but the form lives inside the ifm_contents1 frame, and page waits
     * replace the fixed sleep.
     */
    public int Search2(String URL, String startdt, String enddt) throws Exception {

        String isData = "";

        try {
            ChromeScript.get().get(driver, URL);
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            // The driver stays switched into this frame after the method returns, so later calls
            // on the same driver run inside it.
            driver.switchTo().frame("ifm_contents1");

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);

            ChromeScript.get()
                    .addScript(String.format("$('#searchSDT').val('%s')", startdate))
                    .addScript(String.format("$('#searchEDT').val('%s')", enddate))
                    .addScript("$('#searchType').find('option:eq(3)').prop('selected', true);")
                    .addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
                    .addScript("$('#btnSearch').click();")
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            ChromeScript.get()
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            // A further wait before the count is read back.
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            isData = ChromeScript.get().returnCallbackScripter(driver);
        } catch (Exception e) {

            String message = String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
            throw new Exception(message);
        }

        return YDMAStringUtil.convertToInt(isData);

    }

    /**
     * Like Search, but the caller picks the search-type option by index; the value is placed
     * unescaped into the selector, so it must be a plain number.
     */
    public int Search(String URL, String startdt, String enddt, String searchType) throws Exception {

        String isData = "";

        try {
            ChromeScript.get().get(driver, URL);
            ChromeScript.get().waitOtherPageSleep(URL, driver);

            String startdate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(startdt, false);
            String enddate = YDMATimeUtil.convertSabangNetClaimDateToClmdt(enddt, false);

            ChromeScript.get()
                    .addScript(String.format("$('#searchSDT').val('%s')", startdate))
                    .addScript(String.format("$('#searchEDT').val('%s')", enddate))
                    .addScript(String.format("$('#searchType').find('option:eq(%s)').prop('selected', true);", searchType))
                    .addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
                    .addScript("$('#btnSearch').click();")
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            ChromeScript.get()
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            isData = ChromeScript.get().returnCallbackScripter(driver);
        } catch (Exception e) {

            String message = String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
            throw new Exception(message);
        }

        return YDMAStringUtil.convertToInt(isData);

    }

    /**
     * Searches by keyword with search-type option 0; the dates are written as given, without the
     * YDMATimeUtil conversion the other searches apply.
     */
    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {
        String isData = "";

        try {
            ChromeScript.get().get(driver, URL);
            ChromeScript.get().waitOtherPageSleep(URL, driver);

            // Only the keyword is escaped, since it is the one free-text value placed inside a
            // quoted string.
            ChromeScript.get()
                    .addScript(String.format("$('#searchSDT').val('%s')", startdt))
                    .addScript(String.format("$('#searchEDT').val('%s')", enddt))
                    .addScript(String.format("$('#searchKeyword').val('%s')", escapeJs(searchkeyword)))
                    .addScript("$('#searchType').find('option:eq(0)').prop('selected', true);")
                    .addScript("$('#selPagingSize').find('option:eq(6)').prop('selected', true);")
                    .addScript("$('#btnSearch').click();")
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);
            // Waits for the result page, then recounts the grid rows so the count reflects the
            // finished search.
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            ChromeScript.get()
                    .addScript("window.retValue= $('#dataGrid input:checkbox').length +'';")
                    .executeScripter(driver);

            ChromeScript.get().waitOtherPageSleep(URL, driver);
            isData = ChromeScript.get().returnCallbackScripter(driver);
        } catch (Exception e) {

            String message = String.format("옥션 조회 스트립트에서 에러가 발생 했습니다. ");
            throw new Exception(message);
        }

        return YDMAStringUtil.convertToInt(isData);
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {
        // Returns null without reading dto.
        return null;
    }

}
