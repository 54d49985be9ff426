/*
 * Drives a Chrome browser through Selenium for page automation. Polling helpers wait for a popup,
 * an alert, a page load, a URL change or a script result by sleeping in short steps up to a cap. A
 * singleton gathers JavaScript lines into an arrow function that runs once the document reports
 * complete. The shared instance keeps the script buffer and a pre-run delay, and get() resets
 * both, so callers chain addScript and waitTiem on what get() returns before executeScripter.
 * Overloads without a driver argument use the one from ChromeExtention, and the jsoup helpers map
 * form elements to their values.
 */
package com.qualevex.mlink.shop.common;

import com.google.common.base.Function;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.Cookie;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.FluentWait;
import org.openqa.selenium.support.ui.Wait;

public class ChromeScript {

	/**
	 * There is a single instance, so sbScript and time are shared by every caller of get().
	 */
	private static ChromeScript instance = new ChromeScript();
	/**
	 * Stays null until the first addScript call; clear() sets it back to null so the next
	 * addScript opens a fresh wrapper.
	 */
	private StringBuffer sbScript = null;
	/**
	 * Milliseconds to sleep before a script runs; 0 means no delay.
	 */
	private long time;

	private ChromeScript() {

	}

	/**
	 * Each call wipes any script or delay a previous caller left, so a builder chain has to start
	 * from this call.
	 */
	public static ChromeScript get() {
		instance.clear();
		return instance;
	}

	public void setMainWindow(ChromeDriver driver) {
		List<String> windowHandles = new ArrayList<String>(driver.getWindowHandles());
		// Index 0 is the first handle in the driver's set, so the set's order decides which window
		// becomes current.
		driver.switchTo().window(windowHandles.get(0));
	}
	/** Closes every window but mainWindow, then switches back to it. */
	public void closePopups(ChromeDriver driver, String mainWindow) {
		for (String handle : driver.getWindowHandles()) {
			if (!handle.equals(mainWindow)) {
				driver.switchTo().window(handle);
				driver.close();
			}
		}
		driver.switchTo().window(mainWindow);
	}
	/**
	 * Polls once a second for exactly two open windows and switches to the second handle. After
	 * five checks (count 0 through 4, about 4 s of sleep) it returns without switching.
	 */
	public void setSwitchPopup(ChromeDriver driver) throws InterruptedException {
		boolean flag = true;
		Integer count = 0;
		while (flag) {
			List<String> windowHandles = new ArrayList<String>(driver.getWindowHandles());
			// With three or more windows this never matches, so the loop ends only on the count
			// limit.
			if (windowHandles.size() == 2) {
				driver.switchTo().window(windowHandles.get(1));
				flag = false;
				break;
			}

			if (count > 3) {
				break;
			}

			Thread.sleep(1000);
			count++;
		}

	}

	/**
	 * 얼럿을 받을때가지 대기해준후 클릭한다.
	 * @param driver
	 * @throws InterruptedException
	 */
	public void waitAlertOk(ChromeDriver driver) throws InterruptedException {
		// Polls every 10 ms and accepts the first alert. cnt rises by 10 per miss, so going from
		// 10 to past 5000 allows 500 misses (about 5 s plus call time) before it returns without
		// error.
		boolean flag = true;
		Integer max = 5000;
		Integer cnt = 10;
		while (flag) {

			if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
				flag = false;
				driver.switchTo().alert().accept();
			} else {
				Thread.sleep(10);
				cnt += 10;
			}

			if (cnt > max) {
				break;
			}

		}
	}

	/**
	 * 얼럿을 받을때가지 대기해준후 클릭한다.
	 * @throws InterruptedException
	 */
	public void waitAlertOk() throws InterruptedException {
		// Same loop as the overload above, but with the driver held by ChromeExtention.
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		boolean flag = true;
		Integer max = 5000;
		Integer cnt = 10;
		while (flag) {

			if (ExpectedConditions.alertIsPresent().apply(driver) != null) {
				flag = false;
				driver.switchTo().alert().accept();
			} else {
				Thread.sleep(10);
				cnt += 10;
			}

			if (cnt > max) {
				break;
			}

		}
	}

	/**
	 * 요소가 나타날대까지 대기한다.
	 * @param jpathElement
	 * @param driver
	 * @return
	 * @throws InterruptedException
	 */
	public boolean visibleUntilWait(String jpathElement, ChromeDriver driver) throws InterruptedException {

		// jpathElement is pasted in as a JavaScript expression, such as
		// document.querySelector('#id'). The script returns '1' once that value is not undefined
		// or null. cnt going from 10 past 5000 allows 500 tries, and each try also waits for
		// readyState.
		int max = 5000;
		int cnt = 10;
		String ret = "0";
		while (ret.equals("0")) {
			String tag = String.format("let tag = %s; ", jpathElement);
			// get() resets the shared instance here, so a script a caller was building is
			// discarded.
			ret = ChromeScript.get().returnCallbackScripter(
							tag +
							"return (typeof tag === 'undefined' || tag===null || tag ==='null') ? '0' : '1'; "
							, driver);
			ChromeScript.get().clear();
			// A null result counts as not found, so the loop keeps polling instead of failing on
			// equals.
			if(ret==null || ret.equals("null")) {
				ret = "0";
			}

			cnt += 10;
			YDMAStringUtil.Print(ret);
			if (cnt > max) {
				break;
			}
			Thread.sleep(10);
		}

		return !ret.equals("0");
	}

	public Map<String, String> getCookies(ChromeDriver driver) {
		Map<String, String> mapCookie = new HashMap<String, String>();
		for (Cookie cookie : driver.manage().getCookies()) {
			if (cookie.getName().trim().length() > 0) {
				mapCookie.put(cookie.getName(), cookie.getValue());
			}
		}

		return mapCookie;
	}

	/**
	 * Elements without an id share the key jsoup returns for a missing attribute, so later
	 * elements overwrite earlier ones.
	 */
	public Map<String, String> getElementIdOrValue(Elements elements) {
		Map<String, String> datas = new HashMap<String, String>();
		for (Element e : elements) {
			datas.put(e.attr("id"), e.val());
		}
		return datas;
	}

	public Map<String, String> getElementValue(Elements elements) {
		Map<String, String> datas = new HashMap<String, String>();
		for (Element e : elements) {
			// Falls back to the name attribute when the id is empty; on duplicate keys the last
			// element's value wins.
			String id = "" + e.attr("id");
			if(id.isEmpty()) {
				id = "" + e.attr("name");
			}
			datas.put(id, e.val());
		}
		return datas;
	}

	public Map<String, String> getElementNameOrValue(Elements elements) {
		Map<String, String> datas = new HashMap<String, String>();
		for (Element e : elements) {
			datas.put(e.attr("name"), e.val());
		}
		return datas;
	}

	/**
	 * 요소가 나타날대까지 대기한다.
	 * @param jpathElement
	 * @return
	 * @throws InterruptedException
	 */
	public boolean visibleUntilWait(String jpathElement) throws InterruptedException {

		// This overload has a smaller cap: cnt going from 10 past 1000 allows 100 tries.
		int max = 1000;
		int cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		String ret = "0";
		while (ret.equals("0")) {
			String tag = String.format("let tag = %s; ", jpathElement);
			ret = ChromeScript.get().returnCallbackScripter(
							tag +
							"return (typeof tag === 'undefined' || tag===null || tag ==='null') ? '0' : '1'; "
							, driver);
			ChromeScript.get().clear();

			if(ret==null || ret.equals("null")) {
				ret = "0";
			}

			cnt += 10;
			YDMAStringUtil.Print(ret);
			if (cnt > max) {
				break;
			}
			Thread.sleep(10);
		}

		return !ret.equals("0");
	}

	/**
	 * 스크립트를 반환받을때까지 기다린다.
	 * @param script
	 * @param driver
	 * @throws InterruptedException
	 */
	public void selectWatUntil(String script, ChromeDriver driver) throws InterruptedException {
		// Reruns the script until YDMAStringUtil.convertToInt gives a non-zero value or about 100
		// tries pass; the cast needs the script to return a string.
		Integer max = 1000;
		Integer cnt = 10;

		int ret = 0;
		while (ret == 0) {
			ChromeScript.get().clear();
			String val = (String)driver.executeScript(script, "");
			ret = YDMAStringUtil.convertToInt(val);
			cnt += 10;

			if (cnt > max) {
				break;
			}

			Thread.sleep(10);
		}
	}


	/**
	 * Passes a cap of 1000, which gives the same 100 tries as the driver overload.
	 */
	public void selectWatUntil(String script) throws InterruptedException {
		Integer max = 1000;
		selectWatUntil(script, max);
	}

	/**
	 * 스크립트가 정상수행될때까지 대기한다.
	 * @param script
	 * @param tiemr
	 * @throws InterruptedException
	 */
	public void selectWatUntil(String script, int tiemr) throws InterruptedException {
		// tiemr caps the counter and is not a millisecond count. With 1000 the loop runs about 100
		// times, sleeping 10 ms between tries.
		int cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		int ret = 0;
		while (ret == 0) {
			ChromeScript.get().clear();
			String val = (String)driver.executeScript(script, "");
			ret = YDMAStringUtil.convertToInt(val);
			cnt += 10;

			if (cnt > tiemr) {
				break;
			}

			Thread.sleep(10);
		}
	}

	/**
	 * <pre> 다른페이지로 이동할때 까지 대기 </pre>
	 * @param URL
	 * @param driver
	 */
	public void waitOtherPageSleep(String URL, ChromeDriver driver) {
		// Waits for the current URL to differ from URL, then sleeps 500 ms more before leaving.
		// With no change it gives up after about 100 polls (about 1 s), and interrupts are printed
		// and ignored.
		Integer max = 1000;
		Integer cnt = 10;
		boolean flag = true;
		while (flag) {
			if (!URL.equals(driver.getCurrentUrl())) {

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				flag = false;
			}
			cnt += 10;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (cnt > max) {
				break;
			}

		}
	}

	/**
	 * <pre> 다른 페이지로 이동할때 까지 대기 </pre>
	 * @param URL
	 */
	public void waitOtherPageSleep(String URL) {
		Integer max = 1000;
		Integer cnt = 10;
		ChromeDriver driver = ChromeExtention.getInstace().getDriver();
		boolean flag = true;
		while (flag) {
			if (!URL.equals(driver.getCurrentUrl())) {

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				flag = false;
			}
			cnt += 10;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (cnt > max) {
				break;
			}

		}
	}

	/**
	 * 특정페이지를 호출하고 로딩이 될때까지 기다린다.
	 * @param driver
	 * @param url
	 */
	public void get(ChromeDriver driver, String url) {
		// Loads url, then polls document.readyState every 10 ms until it reads 'complete'. After
		// 999 sleeps cnt reaches 10000 and the method returns anyway, after about 10 s.
		String readyState = "";
		Integer max = 10000;
		Integer cnt = 10;
		driver.get(url);

		while (true) {
			readyState = (String) driver.executeScript("return document.readyState");
			if (readyState != null && readyState.equals("complete")) {
				return;
			} else {
				try {
					cnt += 10;
					Thread.sleep(10);
					// The loop stops on equality, not greater-than. This works because cnt moves
					// in steps of 10 from 10 and so lands exactly on max.
					if (cnt.intValue() != max.intValue()) {
						continue;
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}

				return;
			}
		}
	}

	/**
	 * 누적된 스크립트 정보를 초기화한다.
	 */
	public void clear() {
		sbScript = null;
		time = 0;
	}

	/**
	 * 실행할 스크립트를 누적한다.
	 * @param script
	 * @return
	 */
	public ChromeScript addScript(String script) {
		// The first call opens the arrow-function wrapper that executeScripter closes, so added
		// lines can declare locals without clashing with the page's globals.
		if (sbScript == null) {
			sbScript = new StringBuffer();
			sbScript.append("(()=>{    \r\n");
		}
		// Every line ends with CRLF, so a line ending in a // comment cannot swallow the next one.
		sbScript.append(script.concat("\r\n"));
		return this;
	}

	/**
	 * 스크립트 실행 전 대기 시간을 설정한다.
	 * @param time
	 * @return
	 */
	public ChromeScript waitTiem(long time) {
		// Passed straight to Thread.sleep as milliseconds; get() and clear() reset it to 0.
		this.time = time;
		return this;
	}

	/**
	 * 특정 요소가 나타날때까지 대기한다.
	 * @param driver
	 * @param r
	 * @return
	 */
	public WebElement until(WebDriver driver, Supplier<WebElement> r) {
	    // Calls the supplier every 2 s for up to 30 s. A NoSuchElementException or a null return
	    // counts as not ready, and after the timeout FluentWait throws a TimeoutException.
	    Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
	            .withTimeout(30, TimeUnit.SECONDS)
	            .pollingEvery(2, TimeUnit.SECONDS)
	            .ignoring(NoSuchElementException.class);
	 
	    return wait.until(new Function<WebDriver, WebElement>() {

			@Override
			public WebElement apply(WebDriver driver) {
				return r.get();
			}
	    });
	}

	/**
	 * 특정 요소가 나타날때까지 클릭을 시도한다.
	 * @param driver
	 * @param r
	 * @return
	 */
	public WebElement untilClick(WebDriver driver, Supplier<WebElement> r) {
	    Wait<WebDriver> wait = new FluentWait<WebDriver>(driver)
	            .withTimeout(5, TimeUnit.SECONDS)
	            .pollingEvery(2, TimeUnit.SECONDS)
	            .ignoring(NoSuchElementException.class);
	 
	    return wait.until(new Function<WebDriver, WebElement>() {

			@Override
			public WebElement apply(WebDriver driver) {
				// r is called twice per try, once to click and once for the result. If the click
				// raises NoSuchElementException, it retries every 2 s within 5 s.
				r.get().click();
				return r.get();
			}
	    });
	}

	/**
	 * 페이지 로딩을 기다린 후 누적된 스크립트를 실행한다.
	 * @param driver
	 * @return
	 * @throws InterruptedException
	 */
	public String executeScripter(ChromeDriver driver) throws InterruptedException {
		// Closes the wrapper opened by addScript, so at least one addScript is needed since the
		// last get() or clear().
		sbScript.append(" })();");
		YDMAStringUtil.Print(sbScript.toString());
		String ret = "";
		String readyState = "";
		Predicate<String> isReadyState = r -> r.equals("complete");
		Integer max = 10000;
		Integer cnt = 10;

		boolean isNotFind = true;
		// Waits until readyState is 'complete' or cnt reaches exactly 10000 (999 polls), whichever
		// comes first; the script runs in both cases.
		while (isNotFind) {
			readyState = (String) driver.executeScript("return document.readyState");
			if (isReadyState.test(readyState)) {
				isNotFind = false;
			}
			try {
					cnt += 10;
					Thread.sleep(10);
					if (cnt.intValue() != max.intValue()) {
						continue;
					}
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
			break;
		}

		// Optional delay from waitTiem, applied after the page reports ready.
		if (time > 0) {
			Thread.sleep(time);
		}
		// The cast needs the script's result to be a string or null.
		ret = (String) driver.executeScript(sbScript.toString());

		return ret;
	}

	/**
	 * 페이지 로딩을 기다린 후 스크립트를 실행하고 결과를 반환한다.
	 * @param script
	 * @param driver
	 * @return
	 * @throws InterruptedException
	 */
	public String returnCallbackScripter(String script, ChromeDriver driver) throws InterruptedException {

		// Uses the same readiness wait and delay as executeScripter but runs script as given,
		// without the buffer, so the caller writes its own return statement.
		String ret = "";
		String readyState = "";
		Predicate<String> isReadyState = r -> r.equals("complete");
		Integer max = 10000;
		Integer cnt = 10;

		boolean isNotFind = true;
		while (isNotFind) {
			readyState = (String) driver.executeScript("return document.readyState");
			if (isReadyState.test(readyState)) {
				isNotFind = false;
			}
			try {
					cnt += 10;
					Thread.sleep(10);
					if (cnt.intValue() != max.intValue()) {
						continue;
					}
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
			break;
		}

		if (time > 0) {
			Thread.sleep(time);
		}
		YDMAStringUtil.Print(script);
		ret = (String) driver.executeScript(script);

		return ret;
	}

	/**
	 * window.retValue 값을 반환한다.
	 * @param driver
	 * @return
	 */
	public String returnCallbackScripter(ChromeDriver driver) {
		// Skips the readiness wait and reads window.retValue as a string; an earlier script has to
		// set it, or the result is null.
		String ret = "";
		if (time > 0) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		ret = (String) driver.executeScript("return window.retValue");

		return ret;
	}


}
