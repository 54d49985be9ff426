/*
 * A standalone SWT program that opens a browser window on a seller login page and fills the login
 * form through injected JavaScript. A location listener records any navigation to the login-check
 * address in the static callbak_url. After every completed page load, the fill script runs again,
 * and a recorded URL is shown in a JavaScript alert. The main loop dispatches events until the
 * shell is closed, then disposes the display.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAStringUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.browser.ProgressAdapter;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Test {
	
	
	public static void main(String[] args) {
		 Display display = new Display();
	        Shell shell = new Shell(display);
	        shell.setLayout(new FillLayout());
	        /*
	         *  id, pw
	         */
	        String id = "seller@example.com";
	        String pw = "YOUR_PASSWORD";
	        
	        StringBuilder stringBuilder = new StringBuilder();
	        // The script accepts either of two element ids for each field. If both fields are not
	        // yet in the DOM, it reschedules itself every 1000 ms, so a form that renders late
	        // still gets filled.
	        stringBuilder.append("var setIdAndPw = function(){ ");
	        stringBuilder.append("\t\tvar loginEmail = document.getElementById('loginEmail') || document.getElementById('id_email_2'); ");
	        stringBuilder.append("\t\tvar loginPw = document.getElementById('loginPw') || document.getElementById('id_password_3'); ");
	        stringBuilder.append("\t\tif (loginEmail && loginPw) { ");
	        // The values are concatenated straight into single-quoted JavaScript string literals.
	        stringBuilder.append("\t\tloginEmail.value = '" + id + "'; ");
	        stringBuilder.append("\t\tloginPw.value = '" + pw + "'; ");
	        stringBuilder.append("\t\t} else { ");
	        stringBuilder.append("\t\t\tsetTimeout(setIdAndPw, 1000); ");
	        stringBuilder.append("\t\t} ");
	        stringBuilder.append("\t}; ");
	        stringBuilder.append("\tsetIdAndPw(); ");
	        
	        Browser browser = new Browser(shell, SWT.NONE);
	        
	        String url = "https://comm-auth-web.kakao.com/seller/login";
	        browser.setUrl(url);
	        // changing fires before each navigation, so the check sees the target URL even when
	        // that page never finishes loading.
	        browser.addLocationListener(new LocationListener() {
				@Override
				public void changing(LocationEvent event) {
					YDMAStringUtil.Print(event.location);
					if (event.location.contains("https://comm-auth-web.kakao.com/seller/loginCheck")) {
						callbak_url = event.location;
						YDMAStringUtil.Print(callbak_url);
					}
				}
				
				@Override
				public void changed(LocationEvent event) {
				}
			});
	        
	        StringBuilder strCookies = new StringBuilder();
	        strCookies.append("let c = document.cookie.split(\";\").reduce( (ac, cv, i) => Object.assign(ac, {[cv.split('=')[0]]: cv.split('=')[1]}), {}); \n");
	        strCookies.append("alert(c)");
	        
	        // Fires after every page load, including redirects, so the fill script is injected on
	        // each page of the flow.
	        browser.addProgressListener(new ProgressAdapter() {
	            @Override
	            public void completed(ProgressEvent event) {
	                browser.execute(stringBuilder.toString());
	                if (callbak_url != "")
	                	browser.execute("alert('" + callbak_url + "');");
	            }
	        });
	        shell.pack();
	        shell.open();
	        // Standard SWT event loop: it sleeps when no events are pending and exits once the
	        // window is closed.
	        while (!shell.isDisposed()) {
	            if (!display.readAndDispatch()) {
	                display.sleep();
	            }
	        }
	        display.dispose();
	}
	
	/**
	 * Shared by both listeners: written in changing and read in completed. It starts empty.
	 */
	static String callbak_url = "";
	/**
	 * Once constructed with a name, this becomes callable from page JavaScript under that name. It
	 * prints a message and returns null to the script.
	 */
	private static class JavaFunction extends BrowserFunction {
		JavaFunction(Browser browser, String name) {
			super(browser, name);
		}

		public Object function(Object[] arguments) {
			YDMAStringUtil.Print("Button pressed!");
			return null;
		}
	}

}
