/*
 * Plug-in relative icon paths, kept as constants named by image.
 */
package com.qualevex.mlink.tot;

public interface IImageKeys {

	public static final String ONLINE_Mlink = "icons/MLink16_red.png";
	public static final String ONLINE_Ezup = "icons/ezup216x16.png";
}
