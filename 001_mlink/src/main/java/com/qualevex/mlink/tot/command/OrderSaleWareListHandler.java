/*
 * Opens OrderSaleWareListDialog from a command only when YDMASessonUtil.getUserInfo() returns
 * something other than null. Otherwise it shows an information dialog asking the user to log in
 * and returns without opening anything.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.OrderSaleWareListDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

public class OrderSaleWareListHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    if (YDMASessonUtil.getUserInfo() == null)
    {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    // The dialog's parent is the shell taken from the triggering event, while the login prompt
    // uses YDMAPluginUtils.getShell().
    OrderSaleWareListDialog d = new OrderSaleWareListDialog(this.getShell(event));
    
    d.open();
    return null;
  }
}
