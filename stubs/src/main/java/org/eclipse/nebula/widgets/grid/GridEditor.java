/*
 * Stand-in for the Nebula Grid cell editor placement (GridEditor), which no package registry
 * serves: keeps a control (a child of the stand-in Grid) over one cell, sized and aligned by the
 * ControlEditor fields (grabHorizontal, grabVertical, horizontalAlignment, verticalAlignment,
 * minimumWidth, minimumHeight), and follows the cell when the grid is resized or scrolled or
 * its columns are resized or moved.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public class GridEditor extends ControlEditor {

	private final Grid grid;
	private GridItem item;
	private int column = -1;
	private GridColumn hookedColumn;
	private final Listener columnListener = e -> layout();

	public GridEditor(Grid grid) {
		super(grid);
		this.grid = grid;
	}

	public GridItem getItem() {
		return item;
	}

	public int getColumn() {
		return column;
	}

	/** Shows editor over the cell of item at column. */
	public void setEditor(Control editor, GridItem item, int column) {
		this.item = item;
		this.column = column;
		hookColumn();
		super.setEditor(editor);
	}

	private void hookColumn() {
		if (hookedColumn != null && !hookedColumn.isDisposed()) {
			hookedColumn.removeListener(SWT.Resize, columnListener);
			hookedColumn.removeListener(SWT.Move, columnListener);
		}
		hookedColumn = column >= 0 && column < grid.getColumnCount() ? grid.getColumn(column) : null;
		if (hookedColumn != null) {
			hookedColumn.addListener(SWT.Resize, columnListener);
			hookedColumn.addListener(SWT.Move, columnListener);
		}
	}

	@Override
	public void layout() {
		Control editor = getEditor();
		if (editor == null || editor.isDisposed() || item == null || item.isDisposed() || grid.isDisposed()) {
			return;
		}
		int columns = grid.getColumnCount();
		if ((columns == 0 && column != 0) || (columns > 0 && (column < 0 || column >= columns))) {
			return;
		}
		Rectangle cell = item.getBounds(column);
		// children sit in the Table's own row coordinates (no header above 0)
		cell.y -= grid.rowsOffset();
		int width = grabHorizontal ? Math.max(cell.width, minimumWidth) : minimumWidth;
		int height = grabVertical || minimumHeight == 0 ? Math.max(cell.height, minimumHeight) : minimumHeight;
		int x = cell.x;
		if (horizontalAlignment == SWT.CENTER) {
			x += (cell.width - width) / 2;
		} else if (horizontalAlignment == SWT.RIGHT) {
			x += cell.width - width;
		}
		int y = cell.y;
		if (verticalAlignment == SWT.CENTER) {
			y += (cell.height - height) / 2;
		} else if (verticalAlignment == SWT.BOTTOM) {
			y += cell.height - height;
		}
		editor.setBounds(x, y, width, height);
	}

	@Override
	public void dispose() {
		if (hookedColumn != null && !hookedColumn.isDisposed()) {
			hookedColumn.removeListener(SWT.Resize, columnListener);
			hookedColumn.removeListener(SWT.Move, columnListener);
		}
		hookedColumn = null;
		item = null;
		super.dispose();
	}
}
