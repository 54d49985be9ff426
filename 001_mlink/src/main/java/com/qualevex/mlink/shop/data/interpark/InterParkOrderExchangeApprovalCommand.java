/*
 * Approves exchange claims in the shared Chrome session. For each order, it searches the claim
 * page within that order's date window. When rows are found, it checks all rows and runs the
 * grid's first menu action. It then accepts the alert and handles a second window if one appears,
 * setting each order's result fields. Orders with no hits come back with result code "0". The rest
 * come back with whatever the alert and popup steps set.
 */
package com.qualevex.mlink.shop.data.interpark;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.Alert;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class InterParkOrderExchangeApprovalCommand extends IShopOrderInterParkCommand {

	ChromeExtention chrome = ChromeExtention.getInstace();
	
	/**
	 * Captured once, when the static singleton is built, so every call works on the driver that
	 * existed at that moment.
	 */
	final ChromeDriver driver = ChromeExtention.getInstace().getDriver();
	
    private static IShopOrderCommand instance = new InterParkOrderExchangeApprovalCommand();

    public static IShopOrderCommand getInstance(){
    	return instance;
    }

    private InterParkOrderExchangeApprovalCommand(){

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    @Override
    public List<ShopOrderMstDto>  Completed(List<ShopOrderMstDto> param) throws Exception {

        List<ShopOrderMstDto> retList = new ArrayList<>();

        try{

        	String URL = "https://ipss.interpark.com/claim/proclaimexchangecollectmgt.do?_method=initial&_style=ipssPro";

            for(ShopOrderMstDto dto : param){

            	// Both ends of the window come from the order's own start and end values; hyphens
            	// are stripped from the converted dates before they go to the search.
            	String startdt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getStartDt(), false).replaceAll("-", "");
            	String enddt = YDMATimeUtil.convertSabangNetClaimDateToClmdt(dto.getEndDt(), false).replaceAll("-", "");
            	
            	// Runs the inherited search for this order id within the window and returns the
            	// number of matching rows; zero skips the grid actions entirely.
            	int cnt = this.Search_conf(URL, startdt, enddt, dto.getOrder_id());
                                
            	if(cnt==0) {
            		dto.setResult_code("0");
                	retList.add(dto);
            		continue;
            	}
            	
            	// The header checkbox is clicked first so that every listed row is checked before
            	// the menu action runs on the checked rows.
            	ChromeScript.get()
                .addScript("$('#cb_list').click();")
                .addScript("$('#girdMenuBtnWrap1 > div > a:nth-child(1)').click();")
                .executeScripter(this.driver);

            	try {
            		
            		// The timeout is one second. If no alert appears, `until` throws
            		// `TimeoutException`, which is caught below, so status and result are not set
            		// by this block.
            		WebDriverWait wait1 = new WebDriverWait(this.driver, 1);
            		
                    wait1.until(ExpectedConditions.alertIsPresent());
                    
                    Alert alert1 = ExpectedConditions.alertIsPresent().apply(this.driver);
                    
                    if(alert1!=null)
            			this.driver.switchTo().alert().accept();

                    dto.setOrder_status("C02");
            		dto.setResult_code("1");
            		dto.setResult_text("정상 처리 되었습니다.");
            		
                } catch (Exception e) {
            		e.printStackTrace();
                }
            	
            	try {
                       
                    // A second open window is treated as a popup: its confirm runs, it is closed,
                    // and the order is marked "-1", overriding any success set just above.
                    ArrayList<String> popup1 = new ArrayList<String>(this.driver.getWindowHandles());
                    
                    if(popup1 != null && popup1.size() == 2){
                    	
                        this.driver.switchTo().window(popup1.get(1));
                        
                         ChromeScript.get()
                        .addScript("confirm(); ")
                        .addScript("window.close();")
                        .waitTiem(2000)
                        .executeScripter(this.driver);
                         
                    	dto.setResult_code("-1");
                		dto.setResult_text("이미 교환처리 되었습니다.");   
                    	
                     }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            	// Every order that had search hits is returned, whether or not the alert or popup
            	// steps succeeded.
            	retList.add(dto);
            }

        }catch(Exception e){
            throw e;
        }

        return retList;
    }
}
