/*
 * Shows a web page in an Eclipse view through an SWT browser that uses the Edge engine.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class BrowserView extends ViewPart {

	public static final String ID = "com.qualevex.mlink.tot.ui.BrowserView.ID";
	
	private Browser browser;

	public BrowserView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		// If creation fails, the trace is printed and browser stays null, which setFocus checks
		// for.
		try {
			browser = new Browser(parent, SWT.EDGE);
			browser.setUrl("https://app.example/ai-assistant");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setFocus() {
		if (browser != null && !browser.isDisposed()) {
			browser.setFocus();
		}
	}

}
