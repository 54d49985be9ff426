package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

/**
 * Adds and selects a tab in the main view for a logged-in user. No control or title is set on it.
 */
public class ShopAdditionalInforMationManagerHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // Without a session user only a notice is shown and the tab folder is not changed.
    if (YDMASessonUtil.getUserInfo() == null) {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    boolean existed = false;
    int idx = -1;
    
    // Assumes the view registered under MainView.ID is open and is a MainView.
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
    }
    if (existed == false) {
      // Adds an empty tab without title or content
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      mainTabFolder.setSelection(idx);
    }
    
    return null;
  }
}
