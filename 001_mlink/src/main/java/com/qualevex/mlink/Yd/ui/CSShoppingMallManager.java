/*
 * Empty Composite screen that defines only its constructor and a public static command ID string.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * 	쇼핑몰 CS관리 
 */
public class CSShoppingMallManager extends Composite {
	public static String ID = "com.qualevex.mlink.Yd.command.CSShoppingMallManager.ID";

	public CSShoppingMallManager(Composite parent, int style) {
		super(parent, style);
		
	}

}
