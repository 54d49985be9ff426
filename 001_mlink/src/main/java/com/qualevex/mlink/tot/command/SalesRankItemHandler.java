package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.MainView;
import com.qualevex.mlink.tot.ui.SalesRankItem;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.ui.IViewPart;

public class SalesRankItemHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    if (YDMASessonUtil.getUserInfo() == null)
    {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    
    boolean existed = false;
    int idx = -1;
    
    // Only MainView's folder is searched, so SalesRankItem tabs placed in any other folder are not
    // reused.
    IViewPart view = YDMAPluginUtils.getView(MainView.ID);
    MainView mainView = (MainView) view;
    CTabFolder mainTabFolder = mainView.getMainTabFolder();
    CTabItem[] items = mainTabFolder.getItems();
    // The check is on the control's type; idx keeps the last matching position, so with [W,
    // SalesRankItem] it is 1.
    for (int i = 0; i < items.length; i++) {
      CTabItem item = items[i];
      
      if (item.getControl() instanceof SalesRankItem) {
        existed = true;
        idx = i;
      }
    }
    if (existed == false) {
      CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
      tabItem.setText(SalesRankItem.TITLE);
      
      // The tab folder is the parent because a CTabItem can show only a child of its own folder.
      SalesRankItem manager = new SalesRankItem(mainTabFolder, SWT.NONE);
      
      tabItem.setControl(manager);
      mainTabFolder.setSelection(tabItem);
    }
    else {
      // Reusing the tab keeps the SalesRankItem already built there and only changes which tab is
      // visible.
      mainTabFolder.setSelection(idx);
    }
    
    return null;
  }
}
