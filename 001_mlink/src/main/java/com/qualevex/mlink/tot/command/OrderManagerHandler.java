/*
 * Shows the order manager screen as a main-view tab, creating it on first use and selecting it
 * afterwards. It refuses to act without a logged-in user. Reuse is decided by whether any tab's
 * control is an OrderManager. The new tab is selected right after its control is attached, with no
 * dialog step.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.OrderManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class OrderManagerHandler  extends NodeHandler{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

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
		// Scans every tab. A later match overwrites idx, so the last matching tab is the one
		// selected.
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof OrderManager) {
				existed = true;
				idx = i;
			}
		}
		
		if (!existed) {
			// The item is added at the end of the folder's tab list, since no index is given to
			// the constructor.
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(OrderManager.TITLE);
			OrderManager orderListPart  = new OrderManager(mainTabFolder, SWT.NONE);
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
		}else{ // 컨트롤이 있을때
			mainTabFolder.setSelection(idx);
		}

		return null;
	}

}
