/*
 * Gives the workbench its window advisor and initial perspective, and runs P2Util.doExecuteAndLoad
 * before startup. preShutdown asks the user to confirm exit, and asks again when ShopWorkDataQueue
 * reports queued data.
 */
package com.qualevex.mlink.Yd;

import com.qualevex.mlink.shop.common.ShopWorkDataQueue;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String PERSPECTIVE_ID = "com.qualevex.mlink.Yd.perspective"; //$NON-NLS-1$

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}
	
	public void preStartup() {
		P2Util updateStatus = new P2Util();
		updateStatus.doExecuteAndLoad();
	}
	
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}
	
	@Override
    public boolean preShutdown() {
		boolean retVal = true;
		retVal = MessageDialog.openQuestion(getShell(),
				"Confirm Exit", 
				"정말 종료하시겠습니까?");
		
		// The second question appears only after a yes to the first. Its answer becomes the
		// result, so a no at either step keeps the workbench open.
		if (retVal) {
			if (ShopWorkDataQueue.get().isExistsDataQueue()) {
				retVal = MessageDialog.openQuestion(getShell(),
						"Confirm Exit", 
						"현재 실행중인 작업이 있습니다. \n비정상 중단하고 종료하시겠습니까?");
			}
		}
		
		return retVal;
    }

	private Shell getShell() {
		return null;
	}

}
