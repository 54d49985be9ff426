/*
 * Asks the user to confirm quitting and closes the active workbench window only on a yes answer.
 * Unlike the other handlers, it has no session check and extends AbstractHandler directly.
 */
package com.qualevex.mlink.tot.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ExitHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// openQuestion blocks until the user answers and returns true only for yes.
		boolean exitFlag = MessageDialog.openQuestion(null, "시스템종료", "프로그램을 종료하시겠습니까?");
		if (exitFlag)
			HandlerUtil.getActiveWorkbenchWindow(event).close();

		return null;
	}

}
