package com.qualevex.mlink.tot.ui;

import java.awt.Desktop;
import java.net.URI;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/*
 * class ClickableUrlMouseAdapter
 * OS의 기본 URL Prtocol에 따라 브라우지를 오픈한다.
 */
class ClickableUrlMouseAdapter extends MouseAdapter {
	final ShoppingMallDetailEditCheck owner; // 메인Form
	private final String clickableUrl; // URL 주소

	/**
	 * 생성자
	 */
	ClickableUrlMouseAdapter(final ShoppingMallDetailEditCheck owner,
			final String clickableUrl) {
		this.owner = owner;
		this.clickableUrl = clickableUrl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events
	 * .MouseEvent)
	 */
	public void mouseDown(final MouseEvent e) {
		try {
			// Any failure is swallowed and the click does nothing. This covers a malformed URL, a
			// platform without Desktop support, or a browse error.
			Desktop.getDesktop().browse(new URI(clickableUrl));
		} catch (Exception ignored) {
		}
	}
}
