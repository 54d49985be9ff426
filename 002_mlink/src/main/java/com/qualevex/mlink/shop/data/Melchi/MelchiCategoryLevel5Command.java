/*
 * Ends the chain at catdtlcd. getHTMLParseManager picks param's first catdtlcd in #cat-selector-3
 * on the page open in the shared driver and waits a second. It then reads the service-fee text and
 * reports its digits to the listener. Completed hands param back untouched, and one shared
 * instance comes from getInstance.
 */
package com.qualevex.mlink.shop.data.Melchi;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

class MelchiCategoryLevel5Command extends IShopCategoryMelchiCommand implements IShopListener {
	
	private static IShopCategoryCommand instance = new MelchiCategoryLevel5Command();

	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	IShopListener listener = null;

	private MelchiCategoryLevel5Command() {
	}

	@Override
	
	public void Login(String loginID, String loginPw, String shopcd, String authkey ) throws Exception {
		super.setFileDown(
				false);
		super.setHeadlessMode(
				true);

		super.Login(loginID, loginPw, shopcd, authkey);

	}

	@Override
	public int Search(String URL, String loginID, String loginPw) throws Exception {

		return super.Search(URL, loginID, loginPw);
	}

	@Override
	public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {

		 // Returns the same list object, with no request and no change.
		 return param;
	}
  
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
		driver = ChromeExtention.getInstace().getDriver();
		
	    //#cat-selector-3
		String categ = param.get(0).getCatdtlcd();  //세카테고리 
	    WebElement select = driver.findElement(By.id("cat-selector-3"));
		
	    Select dropDown = new Select(select);
		List<WebElement> Options = dropDown.getOptions();

		// If no option matches, nothing is clicked and the fee read reflects the page as it was.
		for (WebElement option : Options) {
 			if (option.getAttribute("value").equals(categ)) {
	 				option.click();
					break;
			}
		}
		
		Thread.sleep(1000);

	    // 커미션 조회 
		String comm = ChromeScript.get().returnCallbackScripter("return  $(\"#service-fee-result\").text();", ChromeExtention.getInstace().getDriver());

			    // Follows the same rule as the level-4 read: "null" or empty sends "", and
			    // anything else is reduced to digits, so "fee 3%" becomes "3".
			    if( !comm.equals("null") &&   !comm.isEmpty()) {
			     	comm = comm.replaceAll("[^0-9]", "");
			     	onEvent(comm);
			     	
			    }else {
			    	onEvent("");
			    }

		// The fee goes out only through onEvent, and callers get null rather than a list. There is
		// no try here, so any failure reaches the caller unwrapped.
		return null;
		
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

 	@Override
	public void onEvent(String val) {
		listener.onEvent(val);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualevex.mlink.shop.common.IShopCategoryCommand#excute(java.util.List)
	 */
	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
		return null;
	}
}
