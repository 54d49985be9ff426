/*
 * Follows the same flow as the other tab handlers, for the EcountProduct screen. It refuses to act
 * without a session, then looks through the main tab folder for a tab whose control is an
 * EcountProduct. It then either builds and selects a new tab or selects the tab it found by index,
 * with no dialog step in between.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.EcountProduct;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

public class EcountProductHandler  extends NodeHandler{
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
		// The loop does not stop at a match, so a later matching tab overwrites idx.
		for (int i = 0; i < items.length; i++) {
			CTabItem item = items[i];
			if (item.getControl() instanceof EcountProduct) {
				existed = true;
				idx = i;
			}
		}
		
		if (!existed) {
			CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
			tabItem.setText(com.qualevex.mlink.tot.ui.EcountProduct.TITLE);
			// The control's parent is the tab folder itself, which CTabItem.setControl requires of
			// the control it attaches.
			EcountProduct orderListPart  = new EcountProduct(mainTabFolder, SWT.NONE);
			tabItem.setControl(orderListPart);
			mainTabFolder.setSelection(tabItem);
		}else{ // 컨트롤이 있을때
			mainTabFolder.setSelection(idx);
		}

		return null;
	}

}
