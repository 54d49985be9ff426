package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.PickupRackListDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

public class RackPickupListHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {

    // The command id is read and discarded; it has no effect on what follows.
    event.getCommand().getId();

    
    if (YDMASessonUtil.getUserInfo() == null)
    {
      MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
      return null;
    }
    PickupRackListDialog d = new PickupRackListDialog(this.getShell(event));
    d.open();
    return null;
  }
}
