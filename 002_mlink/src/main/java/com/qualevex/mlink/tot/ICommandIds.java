/*
 * Command id strings for the open and open-message commands.
 */
package com.qualevex.mlink.tot;

public interface ICommandIds {

	public static final String CMD_OPEN = "com.qualevex.mlink.tot.open";
	public static final String CMD_OPEN_MESSAGE = "com.qualevex.mlink.tot.openMessage";
}
