/*
 * Routes several command ids to modal dialogs from one handler, choosing by the id of the command
 * that fired. The login command is reachable without a session. The API automation dialog further
 * requires the logged-in user id to equal "admin". Each dialog is opened on the shell from
 * getShell, and execute always returns null.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.ui.ApiAutomation;
import com.qualevex.mlink.tot.ui.Login;
import com.qualevex.mlink.tot.ui.PickupExpListDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;

public class OpenDialogHandler extends NodeHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// This check runs before dispatch, so every command id here except the login one is
		// refused while no user is logged in.
		if(YDMASessonUtil.getUserInfo()==null && !event.getCommand().getId().equals(Login.ID)){
			MessageDialog.openInformation(YDMAPluginUtils.getShell(),"로그인","로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}
	
		String commandId = event.getCommand().getId();
		// Comparing commandId against constants lets one handler class serve several commands. An
		// id that matches none of the branches falls through to return null with nothing shown.
		if(commandId.equals(Login.ID))
			openLoginDialog(event);
		else if(commandId.equals(ApiAutomation.ID)){
			// getUserInfo is non-null here, since the check above returns early for every id other
			// than login when no user is logged in.
			if(!YDMASessonUtil.getUserInfo().getUserId().equals("admin")){
				MessageDialog.openInformation(YDMAPluginUtils.getShell(),"로그인","관리자만 사용할 수 있는 메뉴입니다.");
				return null;
			}
			
			openApiInfoDialog(event);
		}
		else if(commandId.equals(PickupExpListDialog.ID)) openExpPickupDialog(event);
		else if(commandId.equals(PickupExpListDialog.ID)) openExpPickupDialog(event);
		else if(commandId.equals("com.qualevex.mlink.tot.command.OrderListUpload.ID")) ;
		
		return null;
	}
	
	/**
	 * Login opens even when a user is already logged in, because this path does not check the
	 * session.
	 */
	private void openLoginDialog(ExecutionEvent event) {
		Login d = new Login(getShell(event));
		d.open();
	}
	
	private void openApiInfoDialog(ExecutionEvent event) {
		ApiAutomation d = new ApiAutomation(getShell(event));
		d.open();
	}
	
	private void openExpPickupDialog(ExecutionEvent event) {
		PickupExpListDialog d = new PickupExpListDialog(getShell(event));
		d.open();
	}
	
}
