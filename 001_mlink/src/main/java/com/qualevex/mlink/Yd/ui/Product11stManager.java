/*
 * An empty SWT composite that only passes its parent and style on to Composite.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.widgets.Composite;

public class Product11stManager extends Composite {

	/**
	 * Create the composite.
	 */
	public Product11stManager(Composite parent, int style) {
		super(parent, style);

	}

}
