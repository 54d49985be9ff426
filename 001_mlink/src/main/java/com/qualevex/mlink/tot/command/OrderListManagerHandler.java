/*
 * Opens the order list screen in a single main-view tab and, when the tab is new, asks for upload
 * options through a dialog before loading. The new tab is selected first, then the dialog opens on
 * the OrderListManager control. Only a return code of 0, the JFace OK code, triggers
 * getOrderListByOption(0, ""). An existing tab is only selected, with no dialog and no reload.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.OrderListManager;
import com.qualevex.mlink.tot.ui.OrderListUploadSelectDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class OrderListManagerHandler extends NodeHandler {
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
		
		// The type check on each tab's control decides reuse, and tab titles play no part. A later
		// match overwrites idx.
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof OrderListManager) {
				existed = true;
				idx = i;
			}
		}

		OrderListUploadSelectDialog orderUploadDlg = null;
		OrderListManager orderListPart = null;
		if (!existed) {
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(OrderListManager.TITLE);
			orderListPart  = new OrderListManager(mainTabFolder, SWT.NONE);
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
			orderUploadDlg = new OrderListUploadSelectDialog(orderListPart);
			orderUploadDlg.open();
			// A cancelled dialog leaves the new tab open without the initial load.
			if(orderUploadDlg.getReturnCode()==0)
			{
				// The arguments 0 and "" are fixed here, so every first load from this handler
				// uses them.
				orderListPart.getOrderListByOption(0,"");
			}
		}else{ 
			CTabItem tabItem = mainTabFolder.getItem(idx);
			mainTabFolder.setSelection(idx);
		}
		
		return null;
	}



}
