/*
 * Plain container subclass with only the parent-and-style constructor.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.widgets.Composite;

public class ShoppingMallManager  extends Composite {

	public ShoppingMallManager( Composite parent, int style) {
		super(parent, style);
	}


}
