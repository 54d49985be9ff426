/*
 * Shows ShopLoadingBar over a shell and queues its own close on the UI thread's event queue, so
 * the bar disappears once that thread next runs pending events.
 */
package com.qualevex.mlink.tot.controls;

import com.qualevex.mlink.shop.common.ShopLoadingBar;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The "processing" window of the product screens, shown over the parent shell while a long call runs on
 * the UI thread. Use it in try-with-resources; close() removes it. It also goes away by itself as soon
 * as the UI thread handles events again (a window opened next, or the call being over), so a bar that
 * is not closed does not stay.
 */
public class LoadingBar extends ShopLoadingBar {

	public LoadingBar(Shell parent) {
		super(parent);
		// A null or disposed parent falls back to the default display for queuing the close.
		Display display = parent != null && !parent.isDisposed() ? parent.getDisplay() : Display.getDefault();
		display.asyncExec(this::close);
	}
}
