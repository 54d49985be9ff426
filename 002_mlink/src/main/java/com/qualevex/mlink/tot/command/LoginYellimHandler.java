/*
 * Command handler that opens the LoginYellim dialog over the command's shell once it has checked
 * that a user is logged in; without one it only shows a notice.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.LoginYellim;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Opens the 옐림 로그인 settings dialog (LoginYellim) for a logged-in user, like the 엠링크 로그인 of
 * OpenDialogHandler.
 */
public class LoginYellimHandler extends NodeHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
		// getShell falls back to the workbench shell when the event has no active shell.
		new LoginYellim(getShell(event)).open();
		return null;
	}
}
