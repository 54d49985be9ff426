/*
 * A JFace Dialog base that re-exports the standard button ids and adds two modal message helpers
 * whose boxes are parented to this dialog's shell.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Base of the program's dialogs and screens: a JFace Dialog with the message helpers the screens
 * share.
 */
public class CommandDialog extends Dialog {

	/** Button ids for createButton and buttonPressed. */
	public static final int OK_ID = IDialogConstants.OK_ID;
	/**
	 * These ids have the same values as the JFace constants, so subclasses may use either name.
	 */
	public static final int CANCEL_ID = IDialogConstants.CANCEL_ID;
	public static final int HELP_ID = IDialogConstants.HELP_ID;

	public CommandDialog(Shell parentShell) {
		super(parentShell);
	}

	/** Shows an information box over this dialog. */
	public void openInfoDialog(String title, String message) {
		MessageDialog.openInformation(getShell(), title, message);
	}

	/** Asks a yes/no question over this dialog; true for yes. */
	public boolean questionDialog(String title, String message) {
		// Blocks until the box is answered; choosing No or closing the box gives false.
		return MessageDialog.openQuestion(getShell(), title, message);
	}
}
