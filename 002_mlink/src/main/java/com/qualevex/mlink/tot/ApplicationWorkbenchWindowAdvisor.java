/*
 * Window advisor that sets up the main window before it opens and maximises it afterwards; the
 * action bars come from ApplicationActionBarAdvisor.
 */
package com.qualevex.mlink.tot;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * The main window: menu bar, tool bar (cool bar) and status line filled by
 * ApplicationActionBarAdvisor, opened maximised.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// The initial size is the size the window returns to when it is no longer maximised.
		configurer.setInitialSize(new Point(1280, 860));
		configurer.setShowMenuBar(true);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.setShowPerspectiveBar(false);
		configurer.setShowProgressIndicator(true);
		configurer.setTitle("M-Link");
	}

	@Override
	public void postWindowOpen() {
		// The shell exists only once the window has opened, so maximising is done here rather than
		// in preWindowOpen.
		getWindowConfigurer().getWindow().getShell().setMaximized(true);
	}
}
