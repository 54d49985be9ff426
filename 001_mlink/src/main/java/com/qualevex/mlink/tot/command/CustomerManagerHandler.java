/*
 * Opens the customer manager screen as a tab in the main view's tab folder, or brings forward the
 * tab it already has. A session check comes first: without a logged-in user it only shows a
 * login-required notice and returns. The tab search looks at the type of each tab's control, not
 * at the tab's title.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.CustomerManager;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class CustomerManagerHandler  extends NodeHandler{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Returning here, before the main view is looked up, means no tab is created without a
		// session.
		if(YDMASessonUtil.getUserInfo()==null){
			MessageDialog.openInformation(YDMAPluginUtils.getShell(),"로그인","로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}

		// 메인 탭 폴더 검색
		boolean existed = false;
		int idx = -1;
		MainView view = (MainView) YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = view.getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();
		// If several tabs hold this control type, idx ends at the last one. With none, idx stays
		// -1 and is never used.
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof CustomerManager) {
				existed = true;
				idx = i;
			}
		}
		
		if (!existed) {
			// The tab item is created before its control, so the new control can be attached with
			// setControl and then selected.
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(com.qualevex.mlink.tot.ui.CustomerManager.TITLE);
			CustomerManager orderListPart  = new CustomerManager(mainTabFolder, SWT.NONE);
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
		}else{ // 컨트롤이 있을때
			mainTabFolder.setSelection(idx);
		}

		return null;
	}

}
