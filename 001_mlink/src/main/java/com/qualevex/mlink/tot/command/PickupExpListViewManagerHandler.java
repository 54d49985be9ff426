package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.PickupExpListViewManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class PickupExpListViewManagerHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    if (YDMASessonUtil.getUserInfo() == null)
    {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    
    boolean existed = false;
    int idx = -1;
    
    // The cast to MainView requires the part returned for MainView.ID to be a MainView; the tab
    // folder is reached only through it.
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    // Each tab is checked, and a later match overwrites an earlier idx. In a folder with two
    // matching tabs at 0 and 2, tab 2 is selected.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof PickupExpListViewManager) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText(PickupExpListViewManager.TITLE);
      
      // The control's parent must be mainTabFolder for setControl to accept it.
      PickupExpListViewManager orderListPart = new PickupExpListViewManager(mainTabFolder, SWT.NONE);
      
      tabItem.setControl(orderListPart);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      mainTabFolder.setSelection(idx);
    }
    return null;
    
  }
}
