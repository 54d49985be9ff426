/*
 * Opens a standalone SWT window with an embedded browser on a seller login page. After each page
 * load, a script fills in a login id and password. A location listener records the URL of the
 * login-check redirect, and once it is captured, each later load also shows that URL in a page
 * alert.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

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
	static String callbak_url = "";

	public static void main(String[] args) {

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());

		String id = "user@example.com";
		String pw = "PASSWORD";

		// The script looks for either of two id pairs for the email and password fields and
		// retries every 1000 ms until both exist. id and pw are pasted into single-quoted
		// literals, so they must not contain a quote or a backslash.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("var setIdAndPw = function(){ ");
		stringBuilder.append("		var loginEmail = document.getElementById('loginEmail') || document.getElementById('id_email_2'); ");
		stringBuilder.append("		var loginPw = document.getElementById('loginPw') || document.getElementById('id_password_3'); ");
		stringBuilder.append("		if (loginEmail && loginPw) { ");
		stringBuilder.append("		loginEmail.value = '" + id + "'; ");
		stringBuilder.append("		loginPw.value = '" + pw + "'; ");
		stringBuilder.append("		} else { ");
		stringBuilder.append("			setTimeout(setIdAndPw, 1000); ");
		stringBuilder.append("		} ");
		stringBuilder.append("	}; ");
		stringBuilder.append("	setIdAndPw(); ");
		Browser browser = new Browser(shell, SWT.NONE);

		String url = "https://comm-auth-web.kakao.com/seller/login";
		browser.setUrl(url);

		browser.addLocationListener(new LocationListener() {
			@Override
			public void changing(LocationEvent event) {
				YDMAStringUtil.Print(event.location);
				// Only navigations whose URL contains the login-check path are kept; each one
				// overwrites the one before.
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

		browser.addProgressListener(new ProgressAdapter() {
			@Override
			public void completed(ProgressEvent event) {
				browser.execute(stringBuilder.toString());

				// This compares references, so it stays false until changing has stored an event
				// location in place of the initial empty literal.
				if (callbak_url != "") {
					browser.execute("alert('" + callbak_url + "');");
				}
			}
		});

		shell.pack();
		shell.open();

		// The standard SWT event loop runs until the shell closes; then the display is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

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
