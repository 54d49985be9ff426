/*
 * Workbench-level hooks: supplies the window advisor and initial perspective, schedules a P2
 * auto-update check before startup, posts the SwtAutoOkForNoUpdates install to the UI thread, and
 * decides at shutdown whether to prompt the user or let an update restart go through. Every path
 * that lets shutdown proceed first reports the user as "InActive" through MLinkAPI.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.mlink.MLinkAPI;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	/** Perspective Id */
	private static final String PERSPECTIVE_ID = "com.qualevex.mlink.tot.perspective";
	
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
			IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}
	
	@Override
    public void initialize(IWorkbenchConfigurer configurer) {
        super.initialize(configurer);
        // asyncExec queues the install for the UI thread, to run after initialize returns.
        Display.getDefault().asyncExec(SwtAutoOkForNoUpdates::install);
    }
	/** 시작 시 자동 업데이트 확인 예약 */
    @Override
    public void preStartup() {
        P2AutoUpdater.scheduleAutoUpdate(true);
    }


	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}

	/**
	 * Returning false vetoes the shutdown. A restart flagged by P2AutoUpdater shows no dialogs,
	 * and finally makes the InActive report run even if the queue check throws. Otherwise the user
	 * confirms, is asked again when work remains queued, and only then is reported InActive.
	 */
	@Override
    public boolean preShutdown() {
        if (P2AutoUpdater.RESTARTING_FOR_UPDATE.get()) {
        	try {
        		ShopWorkDataQueue.get().isExistsDataQueue();
            } finally {
            	MLinkAPI.get().setUserCountPermitAPI("InActive");
            }
            return true; // 업데이트로 인한 재시작은 강제 진행
        }
        Shell shell = getShell();
        boolean confirmExit = MessageDialog.openQuestion(shell, "Confirm Exit", "정말 종료하시겠습니까?");
        if(!confirmExit) {
        	return false;
        }
        
        if(ShopWorkDataQueue.get().isExistsDataQueue()) {
        	confirmExit = MessageDialog.openQuestion(shell, "Confirm Exit", "현재 실행중인 작업이 있습니다.\n비정상 중단하고 종료하시겠습니까?");
        	if(!confirmExit) {
            	return false;
            }
        }
        
        MLinkAPI.get().setUserCountPermitAPI("InActive");
        return true;
    }

    private Shell getShell() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }
}
