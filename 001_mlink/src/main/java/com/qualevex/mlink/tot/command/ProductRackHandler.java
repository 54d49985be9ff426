package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.ProductRackManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class ProductRackHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // Without user info the command ends here with an information dialog and adds no tab.
    if (YDMASessonUtil.getUserInfo() == null)
    {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }

    boolean existed = false;
    int idx = -1;
    
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    // Tabs are found by the class of their control, not by their text, so renaming TITLE does not
    // stop a tab from being reused.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof ProductRackManager) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText(ProductRackManager.TITLE);
      
      // The folder is passed as the parent because CTabItem.setControl accepts only a child of the
      // item's folder.
      ProductRackManager orderListPart = new ProductRackManager(mainTabFolder, SWT.NONE);
      
      tabItem.setControl(orderListPart);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      mainTabFolder.setSelection(idx);
    }
    
    return null;
  }
}
