package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.ProductManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class ProductManagerHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    // A null from getUserInfo() means no user info is held; a login notice is shown and the method
    // returns before touching MainView.
    if (YDMASessonUtil.getUserInfo() == null) {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    boolean existed = false;
    int idx = -1;
    
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    // The scan does not stop at the first hit, so idx holds the position of the last
    // ProductManager tab; with [ProductManager, X] it is 0.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof ProductManager) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      // This tab is labelled with ProductManager.TITLE_MST, not a TITLE field as the other
      // handlers use.
      tabItem.setText(ProductManager.TITLE_MST);
      
      ProductManager orderListPart = new ProductManager(mainTabFolder, SWT.NONE);
      
      // setControl needs a control whose parent is this folder, which is why the manager was
      // created on mainTabFolder.
      tabItem.setControl(orderListPart);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      mainTabFolder.setSelection(idx);
    }
    
    return null;
  }
}
