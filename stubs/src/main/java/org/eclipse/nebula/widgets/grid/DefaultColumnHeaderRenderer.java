/*
 * Stand-in for the Nebula Grid default column header renderer, which no package registry serves:
 * draws one column header (background, bottom/right rule, centred text) inside getBounds() and
 * measures it. Project header renderers extend it and set its colours.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class DefaultColumnHeaderRenderer extends GridHeaderRenderer {

	private static final int MARGIN = 4;

	@Override
	public void paint(GC gc, Object value) {
		GridColumn column = (GridColumn) value;
		Rectangle b = getBounds();
		gc.setBackground(getBackground() != null ? getBackground()
				: getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		gc.fillRectangle(b);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(b.x, b.y + b.height - 1, b.x + b.width - 1, b.y + b.height - 1);
		gc.drawLine(b.x + b.width - 1, b.y, b.x + b.width - 1, b.y + b.height - 1);
		gc.setForeground(getForeground() != null ? getForeground()
				: getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		// Text is always centred, and no column image or sort arrow is drawn. Nebula's header
		// renderer follows the column's alignment and sort state.
		String text = column.getText();
		Point ext = gc.textExtent(text);
		gc.setClipping(b);
		gc.drawText(text, b.x + Math.max(MARGIN, (b.width - ext.x) / 2), b.y + Math.max(0, (b.height - ext.y) / 2), true);
		gc.setClipping((Rectangle) null);
	}

	@Override
	public Point computeSize(GC gc, int wHint, int hHint, Object value) {
		GridColumn column = (GridColumn) value;
		Point ext = gc.textExtent(column.getText());
		int w = ext.x + 2 * MARGIN;
		int h = ext.y + 2 * MARGIN;
		return new Point(wHint == SWT.DEFAULT ? w : wHint, hHint == SWT.DEFAULT ? h : hHint);
	}
}
