/*
 * Wraps DefaultCellRenderer so a screen can set one column's text alignment through setColumnAlign
 * before attaching the renderer to that column.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.nebula.widgets.grid.DefaultCellRenderer;

/** Grid cell renderer with the text alignment set per column (SWT.LEFT, SWT.CENTER, SWT.RIGHT). */
public class MyCellRenderer extends DefaultCellRenderer {

	public MyCellRenderer() {
		super();
	}

	public void setColumnAlign(int alignment) {
		setAlignment(alignment);
	}
}
