/*
 * Opens the order upload screen in one main-view tab and, on first opening, runs a
 * source-selection dialog before loading. The control is created and selected before the dialog,
 * and the dialog is built on that control. loadOrderList runs only when the dialog returns 0, the
 * JFace OK code. When an OrderListUploadManager tab already exists, it is simply selected by its
 * index, with no dialog or reload.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.OrderListSourceSelectDialog;
import com.qualevex.mlink.tot.ui.OrderListUploadManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class OrderListUploadHandler extends NodeHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Without a logged-in user the main view is never looked up, so nothing is created.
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
		// The loop does not stop on a match, so with several matching tabs idx is the last one.
		// With none, existed stays false and idx stays -1, unused.
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof OrderListUploadManager) {
				existed = true;
				idx = i;
			}
		}

		OrderListSourceSelectDialog orderUploadDlg = null;
		OrderListUploadManager orderListPart = null;
		if (!existed) {
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(OrderListUploadManager.TITLE);
			orderListPart  = new OrderListUploadManager(mainTabFolder, SWT.NONE);
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
			orderUploadDlg = new OrderListSourceSelectDialog(orderListPart);
			orderUploadDlg.open();
			// On cancel the new tab stays open without loadOrderList having been called.
			if(orderUploadDlg.getReturnCode()==0)
			{
				orderListPart.loadOrderList();
			}
		}else{ 
			CTabItem tabItem = mainTabFolder.getItem(idx);
			mainTabFolder.setSelection(idx);
		}

		return null;
	}



}
