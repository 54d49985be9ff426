/*
 * Shows a tool-style, always-on-top SWT window with a label and an indeterminate bar, centred on
 * the parent's bounds or on the primary monitor. The constructor builds the window synchronously
 * on the display's UI thread, so it is visible once the constructor returns. close disposes it on
 * that same thread, so both calls may come from a worker thread.
 */
package com.qualevex.mlink.shop.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * A small "processing" window with a running bar, centred over the parent shell while a long
 * call runs. Use it in try-with-resources; close() removes it.
 */
public class ShopLoadingBar implements IShopProgress {

	/**
	 * Null until open has run on the UI thread; close treats null as nothing to remove.
	 */
	private Shell shell;

	public ShopLoadingBar(Shell parent) {
		// A missing or disposed parent falls back to the default display, and open then makes a
		// top-level shell instead of a child shell.
		Display display = parent != null && !parent.isDisposed() ? parent.getDisplay() : Display.getDefault();
		display.syncExec(() -> open(display, parent));
	}

	private void open(Display display, Shell parent) {
		shell = parent != null && !parent.isDisposed() ? new Shell(parent, SWT.TOOL | SWT.ON_TOP)
				: new Shell(display, SWT.TOOL | SWT.ON_TOP);
		shell.setLayout(new GridLayout(1, false));
		Label label = new Label(shell, SWT.CENTER);
		label.setText("처리중입니다. 잠시만 기다려 주세요...");
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		ProgressBar bar = new ProgressBar(shell, SWT.HORIZONTAL | SWT.INDETERMINATE);
		bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Point size = new Point(300, 70);
		shell.setSize(size);
		Rectangle area = parent != null && !parent.isDisposed() ? parent.getBounds()
				: display.getPrimaryMonitor().getBounds();
		// Centring example: a parent at x=100 with width 1000 puts the 300-wide window at 100 +
		// (1000 - 300) / 2 = 450.
		shell.setLocation(area.x + (area.width - size.x) / 2, area.y + (area.height - size.y) / 2);
		shell.open();
		// update paints the shell at once rather than waiting for pending paint events, so the
		// message appears before the long call begins.
		shell.update();
	}

	@Override
	public void close() {
		if (shell == null || shell.isDisposed()) {
			return;
		}
		// Disposal must run on the UI thread. The inner check covers a shell disposed between the
		// outer check and the runnable, for example together with its parent.
		shell.getDisplay().syncExec(() -> {
			if (!shell.isDisposed()) {
				shell.dispose();
			}
		});
	}
}
