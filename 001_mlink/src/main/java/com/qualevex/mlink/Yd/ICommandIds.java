package com.qualevex.mlink.Yd;

/**
 * Interface defining the application's command IDs.
 * Key bindings can be defined for specific commands.
 * To associate an action with a command, use IAction.setActionDefinitionId(commandId).
 *
 */
public interface ICommandIds {

	/**
	 * CMD_OPEN is shared by every OpenViewAction; CMD_OPEN_MESSAGE is shared by UpdateAction and
	 * UpdateThumbAction.
	 */
	public static final String CMD_OPEN = "com.qualevex.mlink.Yd.open"; //$NON-NLS-1$
	public static final String CMD_OPEN_MESSAGE = "com.qualevex.mlink.Yd.openMessage"; //$NON-NLS-1$
}
