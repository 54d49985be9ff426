/*
 * An empty SWT composite that holds only the public ID and TITLE strings, besides its parent and
 * style.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.swt.widgets.Composite;

public class BalanceStockManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.BalanceStockManager.ID";
	public static String TITLE = "적정재고";

	public BalanceStockManager(Composite parent, int style) {
		super(parent, style);
	}

}
