/*
 * After the login check, scans the main view's tabs for a ShopAdditionalInforMationManager
 * control, selecting it when found and otherwise appending a new tab with that control and
 * selecting it; matching is by control type, so the tab's text can change freely.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.ShopAdditionalInforMationManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Opens the 부가정보 screen (ShopAdditionalInforMationManager) as a tab of the main view, or brings its open tab to the
 * front, for a logged-in user.
 */
public class ShopAdditionalInforMationManagerHandler extends NodeHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A missing session user only gets this notice on the plugin shell, before any tab is read
		// or made.
		if (YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
		CTabFolder mainTabFolder = ((MainView) YDMAPluginUtils.getView(MainView.ID)).getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();
		// The loop runs from the end and returns on its first hit, so the last matching tab is
		// chosen: matches at 0 and 4 select 4.
		for (int i = items.length - 1; i >= 0; i--) {
			if (items[i].getControl() instanceof ShopAdditionalInforMationManager) {
				mainTabFolder.setSelection(i);
				return null;
			}
		}
		CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
		tabItem.setText(ShopAdditionalInforMationManager.TITLE);
		// The control is created with the folder as parent, which CTabItem.setControl requires.
		tabItem.setControl(new ShopAdditionalInforMationManager(mainTabFolder, SWT.NONE));
		mainTabFolder.setSelection(tabItem);
		return null;
	}
}
