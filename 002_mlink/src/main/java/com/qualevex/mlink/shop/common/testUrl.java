/*
 * Keeps one frame created when the class loads; get prints a fixed marker, builds a CefSettings
 * object and returns that shared frame, and aa prints another marker.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.tot.common.YDMAStringUtil;

import javax.swing.JFrame;

import org.cef.CefSettings;

public class testUrl extends JFrame{
	private static final long serialVersionUID = -5570653778104813836L;
	static testUrl instance = new testUrl();
	public static testUrl get(String startURL, boolean useOSR, boolean isTransparent) {
		YDMAStringUtil.Print("bbbb");
		CefSettings  settings = new CefSettings();
		
		return instance;
		
	}
	
	public void aa() {
		YDMAStringUtil.Print("aaaaa");
	}

}
