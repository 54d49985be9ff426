package com.qualevex.mlink.tot.common;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/** Access to the running workbench: the active shell, a view by id, the monitor size. */
public class YDMAPluginUtils {

	private YDMAPluginUtils() {
	}

	private static IWorkbenchWindow activeWindow() {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0) {
			window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
		}
		return window;
	}

	/**
	 * The shell of the active workbench window; without a workbench, the display's active shell
	 * (or its first shell).
	 */
	public static Shell getShell() {
		IWorkbenchWindow window = activeWindow();
		if (window != null) {
			return window.getShell();
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Shell shell = display.getActiveShell();
		if (shell == null && display.getShells().length > 0) {
			shell = display.getShells()[0];
		}
		return shell;
	}

	/** The view with the given id in the active page, opened when it is not shown yet; null without a page. */
	public static IViewPart getView(String id) {
		IWorkbenchWindow window = activeWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null) {
			return null;
		}
		IViewPart view = page.findView(id);
		if (view == null) {
			try {
				view = page.showView(id);
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
		return view;
	}

	/** Bounds of the primary monitor. */
	public static Rectangle getMonitorSize() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getPrimaryMonitor().getBounds();
	}
}
