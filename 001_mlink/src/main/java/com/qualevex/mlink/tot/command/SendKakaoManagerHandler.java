package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.SendKakaoDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

public class SendKakaoManagerHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    if (YDMASessonUtil.getUserInfo() == null) {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    
    // The dialog's parent shell comes from the triggering event, not from
    // YDMAPluginUtils.getShell() as the notice uses.
    SendKakaoDialog d = new SendKakaoDialog(this.getShell(event), "", "", null, true);
    d.open();
    return null;
  }
}
