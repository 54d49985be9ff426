/*
 * Stand-in for the Nebula Grid default cell renderer, which no package registry serves: draws one
 * cell of a GridItem (background, check box of a check column, image, text in the renderer's
 * alignment) inside getBounds(), and measures it. Project renderers extend it.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class DefaultCellRenderer extends GridCellRenderer {

	private static final int MARGIN = 3;

	@Override
	public void paint(GC gc, Object value) {
		// This stub draws no grid lines, focus frame, tree toggle or wrapped text. Nebula's
		// DefaultCellRenderer can paint all of these.
		GridItem item = (GridItem) value;
		Rectangle b = getBounds();
		int col = getColumn();
		Color bg = isSelected() || isCellSelected()
				? getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION)
				: item.getBackground(col);
		Color fg = isSelected() || isCellSelected()
				? getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT)
				: item.getForeground(col);
		gc.setBackground(bg);
		gc.fillRectangle(b);
		gc.setForeground(fg);
		gc.setFont(item.getFont(col));

		int x = b.x + MARGIN;
		if (isCheck()) {
			Image box = GridItem.checkImage(getDisplay(), item.getChecked(col));
			Rectangle ib = box.getBounds();
			gc.drawImage(box, x, b.y + (b.height - ib.height) / 2);
			x += ib.width + MARGIN;
		}
		Image img = item.getImage(col);
		if (img != null) {
			Rectangle ib = img.getBounds();
			gc.drawImage(img, x, b.y + (b.height - ib.height) / 2);
			x += ib.width + MARGIN;
		}
		String text = item.getText(col);
		Point ext = gc.textExtent(text);
		int room = b.x + b.width - MARGIN - x;
		int tx = x;
		if (getAlignment() == SWT.CENTER) {
			tx = x + Math.max(0, (room - ext.x) / 2);
		} else if (getAlignment() == SWT.RIGHT) {
			tx = x + Math.max(0, room - ext.x);
		}
		gc.setClipping(b);
		gc.drawText(text, tx, b.y + Math.max(0, (b.height - ext.y) / 2), true);
		gc.setClipping((Rectangle) null);
	}

	@Override
	public Point computeSize(GC gc, int wHint, int hHint, Object value) {
		GridItem item = (GridItem) value;
		int col = getColumn();
		gc.setFont(item.getFont(col));
		Point ext = gc.textExtent(item.getText(col));
		int w = ext.x + 2 * MARGIN;
		int h = ext.y + 2 * MARGIN;
		if (isCheck()) {
			w += GridItem.checkImage(getDisplay(), false).getBounds().width + MARGIN;
		}
		Image img = item.getImage(col);
		if (img != null) {
			w += img.getBounds().width + MARGIN;
			h = Math.max(h, img.getBounds().height + 2 * MARGIN);
		}
		return new Point(wHint == SWT.DEFAULT ? w : wHint, hHint == SWT.DEFAULT ? h : hHint);
	}
}
