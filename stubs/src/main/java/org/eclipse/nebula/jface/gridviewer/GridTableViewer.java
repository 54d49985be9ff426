/*
 * Stand-in for the Nebula GridTableViewer, which no package registry serves: a JFace
 * AbstractTableViewer over the stand-in Grid (an SWT Table whose rows are GridItems), so content
 * providers, ITableLabelProvider / ColumnLabelProvider, input, refresh, update, selection and
 * double-click events and getCell(Point) work as in any JFace table viewer. Cell editing is not
 * offered (createViewerEditor gives none). The row header label provider is kept; the Table
 * shows no row header.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.AbstractTableViewer;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ViewerRow;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

public class GridTableViewer extends AbstractTableViewer {

	private final Grid grid;
	private CellLabelProvider rowHeaderLabelProvider;

	/** Creates a Grid with style in parent and views it. */
	public GridTableViewer(Composite parent, int style) {
		this(new Grid(parent, style));
	}

	/** Views an existing grid. */
	public GridTableViewer(Grid grid) {
		this.grid = grid;
		hookControl(grid);
	}

	public Grid getGrid() {
		return grid;
	}

	@Override
	public Control getControl() {
		return grid;
	}

	public CellLabelProvider getRowHeaderLabelProvider() {
		return rowHeaderLabelProvider;
	}

	public void setRowHeaderLabelProvider(CellLabelProvider provider) {
		this.rowHeaderLabelProvider = provider;
	}

	// ---- rows

	@Override
	protected ViewerRow internalCreateNewRowPart(int style, int rowIndex) {
		GridItem item = rowIndex >= 0 ? new GridItem(grid, style, rowIndex) : new GridItem(grid, style);
		return getViewerRowFromItem(item);
	}

	@Override
	protected ViewerRow getViewerRowFromItem(Widget item) {
		return item instanceof GridItem ? new GridViewerRow((GridItem) item) : null;
	}

	@Override
	protected Item getItemAt(Point point) {
		return grid.getItem(point);
	}

	@Override
	protected int doIndexOf(Item item) {
		return grid.indexOf((TableItem) item);
	}

	@Override
	protected int doGetItemCount() {
		return grid.getItemCount();
	}

	@Override
	protected void doSetItemCount(int count) {
		int n = grid.getItemCount();
		if (count < n) {
			grid.remove(count, n - 1);
		}
		for (int i = n; i < count; i++) {
			new GridItem(grid, SWT.NONE);
		}
	}

	@Override
	protected Item[] doGetItems() {
		return grid.getItems();
	}

	@Override
	protected Item doGetItem(int index) {
		return grid.getItem(index);
	}

	@Override
	protected void doClearAll() {
		grid.clearAll();
	}

	@Override
	protected void doClear(int index) {
		grid.clear(index);
	}

	@Override
	protected void doResetItem(Item item) {
		GridItem row = (GridItem) item;
		for (int i = 0; i < Math.max(1, grid.getColumnCount()); i++) {
			row.setText(i, "");
			row.setImage(i, null);
		}
	}

	@Override
	protected void doRemove(int start, int end) {
		grid.remove(start, end);
	}

	@Override
	protected void doRemove(int[] indices) {
		grid.remove(indices);
	}

	@Override
	protected void doRemoveAll() {
		grid.removeAll();
	}

	@Override
	protected void doShowItem(Item item) {
		grid.showItem((TableItem) item);
	}

	// ---- selection

	@Override
	protected Item[] doGetSelection() {
		return grid.getSelection();
	}

	@Override
	protected int[] doGetSelectionIndices() {
		return grid.getSelectionIndices();
	}

	@Override
	protected void doDeselectAll() {
		grid.deselectAll();
	}

	@Override
	protected void doSetSelection(Item[] items) {
		TableItem[] rows = new TableItem[items.length];
		System.arraycopy(items, 0, rows, 0, items.length);
		grid.setSelection(rows);
	}

	@Override
	protected void doSetSelection(int[] indices) {
		grid.setSelection(indices);
	}

	@Override
	protected void doSelect(int[] indices) {
		grid.select(indices);
	}

	@Override
	protected void doShowSelection() {
		grid.showSelection();
	}

	// ---- columns

	@Override
	protected int doGetColumnCount() {
		return grid.getColumnCount();
	}

	@Override
	protected Widget doGetColumn(int index) {
		return grid.getColumn(index);
	}

	@Override
	protected Widget getColumnViewerOwner(int columnIndex) {
		int count = grid.getColumnCount();
		if (columnIndex < 0 || (columnIndex > 0 && columnIndex >= count)) {
			return null;
		}
		return count == 0 ? grid : grid.getColumn(columnIndex);
	}

	@Override
	protected ColumnViewerEditor createViewerEditor() {
		// Cell editing is not offered here: Nebula's GridTableViewer returns a GridViewerEditor at
		// this point, so cell editors can be activated.
		return null;
	}
}
