/*
 * Composite that OrderListUpload11stDetail receives as its opener; it holds a static ID string and
 * declares no behaviour of its own.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.widgets.Composite;

public class OrderListUpload11stManager extends Composite {

		private static final Product11stManager Product11stManager = null;

		public static String ID = "com.qualevex.mlink.Yd.command.OrderListUpload11stManager.ID";
		
	public OrderListUpload11stManager(Composite parent, int style) {
		super(parent, style);
		
	}
}
