/*
 * Opens the pickup list dialog for a logged-in user. Without a session it shows a login-required
 * notice and returns before any dialog is built. The dialog's parent shell comes from getShell,
 * which is inherited from NodeHandler.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.PickupExpListDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

public class ExpPickupListHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		
		if(YDMASessonUtil.getUserInfo()==null){
			MessageDialog.openInformation(YDMAPluginUtils.getShell(),"로그인","로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
		
		PickupExpListDialog d = new PickupExpListDialog(getShell(event));
		// The handler returns null whether the dialog was confirmed or cancelled, and it does not
		// read the dialog's result.
		d.open();
		
		return null;
	}

}
