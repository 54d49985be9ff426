/*
 * Empty Composite screen that exposes a command ID string and a display title as public static
 * fields.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * 적정재고 관리 
 */
public class BalanceStockManager extends Composite {
	public static String ID = "com.qualevex.mlink.Yd.command.BalanceStockManager.ID";
	
	public static String TITLE = "적정재고";
	
	public BalanceStockManager(Composite parent, int style) {
		super(parent, style);
		
	}

}
