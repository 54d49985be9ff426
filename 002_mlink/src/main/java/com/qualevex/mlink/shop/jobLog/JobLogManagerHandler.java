/*
 * Opens the job log viewer as a tab in the main view's tab folder when a user is logged in. An
 * existing viewer tab is brought to the front; otherwise a new tab holding a JobLogManager is
 * created and selected.
 */
package com.qualevex.mlink.shop.jobLog;

import com.qualevex.mlink.tot.command.NodeHandler;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * - 실행 작업 로그 조회 창을 열어주는 컴포넌트.
 *
 */
public class JobLogManagerHandler extends NodeHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // A missing user info means no login, so only an information dialog is shown and no tab is
        // touched.
        if (YDMASessonUtil.getUserInfo() == null){
            MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.");
            return null;
        }

        boolean isOpened = false;
        int index = -1;
        MainView mainView = (MainView)YDMAPluginUtils.getView(MainView.ID);
        CTabFolder tabFolder = mainView.getMainTabFolder();
        CTabItem[] items = tabFolder.getItems();
        // The loop does not break, so if several tabs hold a JobLogManager, index ends at the last
        // one.
        for (int i = 0; i < items.length; i++) {
            CTabItem item = items[i];
            if (item.getControl() instanceof JobLogManager) {
                isOpened = true;
                index = i;
            }
        }

        if (!isOpened) {
            CTabItem item = new CTabItem(tabFolder, SWT.NONE);
            item.setText(JobLogManager.TITLE);
            JobLogManager manager = new JobLogManager(tabFolder, SWT.NONE);
            item.setControl(manager);

            tabFolder.setSelection(item);
        }
        else {
            // Selecting by position reuses the open viewer instead of adding a duplicate tab.
            tabFolder.setSelection(index);
        }

        return null;
    }

}
