package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.ShopCategoryMappingManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Opens the category mapping tab once; later runs bring the existing tab forward.
 */
public class ShopCategoryMappingManagerHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without a logged-in session user, only a notice appears.
		if(YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
		
		boolean existed = false;
		int idx = -1;
		MainView mainView = (MainView)YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = mainView.getMainTabFolder();
		CTabItem[] items = mainTabFolder.getItems();
		// Matched by control type, not title; with several matches idx ends on the last.
		for(int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if(item.getControl() instanceof ShopCategoryMappingManager) {
				existed = true;
				idx = i;
			}
		}

		if(existed == false) {
		
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(ShopCategoryMappingManager.TITLE);

			// The folder is the parent because SWT requires a tab control to be its child.
			ShopCategoryMappingManager orderListPart = new ShopCategoryMappingManager(mainTabFolder, SWT.NONE);
			
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
		} else {
			mainTabFolder.setSelection(idx);
		}
		return null;
	}
}
