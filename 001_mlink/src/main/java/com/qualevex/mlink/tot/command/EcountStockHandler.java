/*
 * Opens the stock screen in a main-view tab and, on first opening, also runs a dialog built on
 * that screen before loading data. Order matters: the tab and control exist and are selected
 * before the dialog opens. setOrderList is called only after the dialog closes with return code 0,
 * the JFace OK code. If the tab already exists, it is only selected and no dialog is shown.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.EcountStock;
import com.qualevex.mlink.tot.ui.EcountStockDialog;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class EcountStockHandler extends NodeHandler {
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
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof EcountStock) {
				existed = true;
				idx = i;
			}
		}

		EcountStockDialog ecountStockDlg = null;
		EcountStock ecountStock = null;
		if (!existed) {
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(EcountStock.TITLE);
			ecountStock  = new EcountStock(mainTabFolder, SWT.NONE);
			tabItem.setControl(ecountStock);
			mainTabFolder.setSelection(tabItem);
			ecountStockDlg = new EcountStockDialog(ecountStock);
			ecountStockDlg.open();
			// Cancelling or otherwise closing the dialog leaves the new tab open without
			// setOrderList having run.
			if(ecountStockDlg.getReturnCode()==0)
			{
				ecountStock.setOrderList();
			}
		}else{ 
			// Reopening an existing tab skips both the dialog and the reload, so nothing in the
			// tab is changed.
			CTabItem tabItem = mainTabFolder.getItem(idx);
			mainTabFolder.setSelection(idx);
		}

		return null;
	}





}
