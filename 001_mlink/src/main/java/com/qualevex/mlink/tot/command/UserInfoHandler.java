package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.UserInfo;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Opens the user info tab once, for the admin account only.
 */
public class UserInfoHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// With no session user, only a notice is shown.
		if(YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
		
		// Only the id exactly equal to "admin" passes; the comparison is case-sensitive.
		if(!YDMASessonUtil.getUserInfo().getUserId().equals("admin")) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "관리자만 사용할 수 있는 메뉴입니다.");
			return null;
		}
		
		boolean existed = false;
		int idx = -1;
		MainView mainView = (MainView)YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = mainView.getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();
		// Matched by control type, not title; several matches leave idx on the last.
		for(int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if(item.getControl() instanceof UserInfo) {
				existed = true;
				idx = i;
			}
		}

		if(existed == false) {
		
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(UserInfo.TITLE);

			// SWT requires the tab's control to be a child of the folder.
			UserInfo orderListPart = new UserInfo(mainTabFolder, SWT.NONE);
			
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
		} else {
			mainTabFolder.setSelection(idx);
		}
		return null;
	}

}
