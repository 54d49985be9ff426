package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.SBNetProdcut;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class SabangNetProductHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // A null from getUserInfo() ends the command with an information dialog and no change to the
    // tab folder.
    if (YDMASessonUtil.getUserInfo() == null) {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    
    boolean existed = false;
    int idx = -1;
    
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    
    // The view found for MainView.ID must be a MainView for this cast; its folder holds every tab
    // the handler checks.
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    // A later match replaces an earlier idx, so with [SBNetProdcut, Z, SBNetProdcut] tab 2 is
    // brought forward.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof SBNetProdcut) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText(SBNetProdcut.TITLE);
      
      // Parenting on mainTabFolder is required for it to serve as the control of a CTabItem in
      // that folder.
      SBNetProdcut orderListPart = new SBNetProdcut(mainTabFolder, SWT.NONE);
      
      tabItem.setControl(orderListPart);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      mainTabFolder.setSelection(idx);
    }
    
    return null;
  }
}
