/*
 * Holds two plugin-relative icon paths as shared string constants.
 */
package com.qualevex.mlink.Yd;

public interface IImageKeys {
	public static final String ONLINE_Mlink = "icons/MLink16_red.png"; //$NON-NLS-1$
	public static final String ONLINE_Ezup = "icons/ezup216x16.png"; //$NON-NLS-1$
}
