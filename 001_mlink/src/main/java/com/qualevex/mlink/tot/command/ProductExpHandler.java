package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.ProductExpManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class ProductExpHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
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
    // idx stays -1 only while no tab matches; it is used only in the branch where existed is true,
    // so the -1 value never reaches setSelection.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof ProductExpManager) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText(ProductExpManager.TITLE);
      
      // The new manager is parented on the folder itself, which is what setControl requires of a
      // CTabItem's control.
      ProductExpManager orderListPart = new ProductExpManager(mainTabFolder, SWT.NONE);
      
      tabItem.setControl(orderListPart);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      // Selecting by index brings the existing tab forward without rebuilding its control, so its
      // current contents stay as they are.
      mainTabFolder.setSelection(idx);
    }
    return null;
    
  }
}
