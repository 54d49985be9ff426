/*
 * Opens or brings forward the job log tab in the main view's tab folder, but only when session
 * user info exists. It scans the open tabs for one hosting a JobLogManager and selects it by
 * index; otherwise it builds a new titled tab around a fresh JobLogManager and selects that.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.JobLogManager;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class JobLogManagerHandler extends NodeHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Step 0. 로그인 정보 체크
		if(YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.");
			return null;
		}

		boolean isExist = false;
		int idx = -1;
		MainView mainView = (MainView) YDMAPluginUtils.getView(MainView.ID);
		CTabFolder tabFolder = mainView.getMainTabFolder();
		CTabItem[] tabItems = tabFolder.getItems();
		
		// Reuse an already open job log tab (the last one found) instead of opening another
		for(int i = 0; i < tabItems.length; i++) {
			CTabItem tabItem = tabItems[i];
			// Tabs are matched by control type, not by tab text.
			if(tabItem.getControl() instanceof JobLogManager) {
				isExist = true;
				idx = i;
			}
		}

		if(!isExist) {
			CTabItem tabItem = new CTabItem(tabFolder, SWT.NONE);
			tabItem.setText(JobLogManager.TITLE);

			// The manager is parented to the tab folder because SWT requires a CTabItem's control
			// to be a child of its folder.
			JobLogManager instance = new JobLogManager(tabFolder, SWT.NONE);
			tabItem.setControl(instance);
			tabFolder.setSelection(tabItem);
		}else {
			// idx is set whenever isExist is true, so -1 never reaches this call.
			tabFolder.setSelection(idx);
		}
		
		return null;
	}
}
