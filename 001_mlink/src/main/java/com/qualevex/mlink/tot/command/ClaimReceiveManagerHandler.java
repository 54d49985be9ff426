/*
 * A command handler that brings ClaimReceiveManager up as a tab in MainView's main tab folder. It
 * refuses to act without a session user; otherwise it focuses an existing ClaimReceiveManager tab
 * or builds a new titled one and focuses it.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.ClaimReceiveManager;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class ClaimReceiveManagerHandler extends NodeHandler {
	
	/**
	 * 신규 Tab 방식으로 처리함
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
				
		// The login check comes first, so with no user the main view and its folder are never
		// looked up.
		if (YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(
				YDMAPluginUtils.getShell(),
				"로그인", //$NON-NLS-1$
				"로그인 사용자가 아닙니다.  로그인 해주세요"); //$NON-NLS-1$
			return null;
		}
		
		boolean existed = false;
		int idx = -1;
		
		CTabFolder mainTabFolder = ((MainView)YDMAPluginUtils.getView(MainView.ID)).getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();
		// Existing tabs are found by control type. With no early exit, when several match, idx
		// points at the last of them.
		for (int i=0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof ClaimReceiveManager) {
				existed = true;
				idx = i;
			}
		}
		if (!existed) {
			// If no such tab exists, one is appended to the folder, given the manager's TITLE and
			// a new manager as its control, and then selected.
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(ClaimReceiveManager.TITLE);
			ClaimReceiveManager balanceStock = new ClaimReceiveManager(mainTabFolder, SWT.NONE);
			tabItem.setControl(balanceStock);
			mainTabFolder.setSelection(tabItem);
			
		} else {
			mainTabFolder.setSelection(idx);
		}
		
		return null;
	}
}
