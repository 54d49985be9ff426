/*
 * Stand-in for the Nebula Grid widget, which no package registry serves, built on an SWT Table
 * (subclassed, so listeners, layout data, fonts and the row/selection calls are the Table's own).
 * Rows are GridItems and columns GridColumns. It adds what the Grid offers over a Table and the
 * callers use: column lookup by point, a cell selection (rows x clicked columns), check columns
 * toggled by the mouse, single/multi selection switching, selection switched off, a fixed row
 * height, controls over column headers, and header clicks reported to the grid's MouseDown
 * listeners. Pure looks a Table cannot show (row header, grid-line colour, header word wrap,
 * row resizing) are remembered only.
 *
 * Coordinates are the Grid's: y = 0 is the top of the header, rows start at getHeaderHeight().
 * (The GTK Table counts from the first row and puts its header at negative y; mouse events,
 * getItem(Point) and the GridItem bounds are moved by the header height to match.)
 */
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class Grid extends Table {

	/** Style bits passed on to the Table; others (VIRTUAL, READ_ONLY, CENTER...) mean nothing to a grid. */
	private static final int TABLE_STYLES = SWT.SINGLE | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL
			| SWT.HIDE_SELECTION | SWT.NO_SCROLL | SWT.FULL_SELECTION;

	private Color lineColor;
	private Color cellHeaderSelectionBackground;
	private boolean autoHeight;
	private boolean autoWidth;
	private boolean rowHeaderVisible;
	private boolean rowsResizeable;
	private boolean moveOnTab;
	private boolean wordWrapHeader;
	private boolean visibleLinesColumnPack;

	private GridSelectionType selectionType;
	private boolean selectionEnabled = true;
	private boolean cellSelectionEnabled;
	private final TreeSet<Integer> selectedColumns = new TreeSet<>();
	private int anchorColumn = -1;

	private int itemHeight = -1;
	private Listener measureListener;

	/** Check box pressed and not yet released: toggled on release unless a listener already did. */
	private GridItem pressedItem;
	private int pressedColumn = -1;
	private boolean pressedState;

	public Grid(Composite parent, int style) {
		super(parent, (style & TABLE_STYLES) | SWT.FULL_SELECTION);
		// first listeners of the grid: every later mouse listener sees grid coordinates
		Listener toGridCoordinates = e -> e.y += rowsOffset();
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp, SWT.MouseDoubleClick, SWT.MouseMove, SWT.MouseHover,
				SWT.MouseEnter, SWT.MouseExit, SWT.MouseWheel, SWT.DragDetect }) {
			addListener(type, toGridCoordinates);
		}
		selectionType = (style & SWT.MULTI) != 0 ? GridSelectionType.MULTI : GridSelectionType.SINGLE;
		addListener(SWT.MouseDown, this::onMouseDown);
		addListener(SWT.MouseUp, this::onMouseUp);
		addListener(SWT.Selection, this::onSelection);
		addListener(SWT.Resize, e -> layoutHeaderControls());
		ScrollBar h = getHorizontalBar();
		if (h != null) {
			h.addListener(SWT.Selection, e -> layoutHeaderControls());
		}
	}

	@Override
	protected void checkSubclass() {
		// this grid is meant to extend Table
	}

	// ---- rows and columns with the grid's types

	@Override
	public GridItem getItem(int index) {
		return (GridItem) super.getItem(index);
	}

	/** The row under point (grid coordinates), or null. */
	@Override
	public GridItem getItem(Point point) {
		checkWidget();
		if (point == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		int y = point.y - rowsOffset();
		return y < 0 ? null : (GridItem) super.getItem(new Point(point.x, y));
	}

	/** How far the Table's own row coordinates lie below the grid's: the visible header's height. */
	int rowsOffset() {
		return getHeaderVisible() ? super.getHeaderHeight() : 0;
	}

	@Override
	public GridItem[] getItems() {
		TableItem[] items = super.getItems();
		GridItem[] result = new GridItem[items.length];
		System.arraycopy(items, 0, result, 0, items.length);
		return result;
	}

	@Override
	public GridItem[] getSelection() {
		TableItem[] items = super.getSelection();
		GridItem[] result = new GridItem[items.length];
		System.arraycopy(items, 0, result, 0, items.length);
		return result;
	}

	@Override
	public GridColumn getColumn(int index) {
		return (GridColumn) super.getColumn(index);
	}

	@Override
	public GridColumn[] getColumns() {
		TableColumn[] cols = super.getColumns();
		GridColumn[] result = new GridColumn[cols.length];
		System.arraycopy(cols, 0, result, 0, cols.length);
		return result;
	}

	/** The column whose horizontal span holds point.x (header or rows), or null. */
	public GridColumn getColumn(Point point) {
		checkWidget();
		int x = columnsOriginX();
		for (int index : getColumnOrder()) {
			GridColumn c = getColumn(index);
			int w = c.getWidth();
			if (point.x >= x && point.x < x + w) {
				return c;
			}
			x += w;
		}
		return null;
	}

	/** Left edge of column in grid coordinates (scrolling included). */
	int columnX(GridColumn column) {
		int x = columnsOriginX();
		for (int index : getColumnOrder()) {
			GridColumn c = getColumn(index);
			if (c == column) {
				return x;
			}
			x += c.getWidth();
		}
		return x;
	}

	private int columnsOriginX() {
		if (getItemCount() > 0 && getColumnCount() > 0) {
			return super.getItem(getTopIndex()).getBounds(getColumnOrder()[0]).x;
		}
		ScrollBar h = getHorizontalBar();
		return h != null ? -h.getSelection() : 0;
	}

	boolean isCheckColumn(int index) {
		return index >= 0 && index < getColumnCount() && getColumn(index).isCheck();
	}

	/** Removes every row. */
	public void clearItems() {
		checkWidget();
		removeAll();
	}

	/** Redraws the rows from their current contents. */
	public void refreshData() {
		checkWidget();
		layoutHeaderControls();
		redraw();
		update();
	}

	@Override
	public void removeAll() {
		super.removeAll();
		selectedColumns.clear();
		anchorColumn = -1;
	}

	// ---- selection

	public GridSelectionType getSelectionType() {
		return selectionType;
	}

	/** SINGLE keeps at most one row selected from now on. */
	public void setSelectionType(GridSelectionType type) {
		checkWidget();
		selectionType = type;
		if (type == GridSelectionType.SINGLE && getSelectionCount() > 1) {
			setSelection(getSelectionIndex());
		}
	}

	public boolean getSelectionEnabled() {
		return selectionEnabled;
	}

	/** false: clicks and keys no longer select rows. */
	public void setSelectionEnabled(boolean enabled) {
		checkWidget();
		selectionEnabled = enabled;
		if (!enabled) {
			deselectAll();
		}
	}

	public boolean getCellSelectionEnabled() {
		return cellSelectionEnabled;
	}

	/** true: clicks also pick columns, and getCellSelection reports the picked cells of the selected rows. */
	public void setCellSelectionEnabled(boolean enabled) {
		checkWidget();
		cellSelectionEnabled = enabled;
		if (!enabled) {
			selectedColumns.clear();
			anchorColumn = -1;
		}
	}

	/**
	 * Selected cells as points (x = column index, y = row index): every selected row with every
	 * column picked by the clicks (Ctrl adds a column, Shift a range); all columns when cell
	 * selection is off or no column was picked.
	 */
	public Point[] getCellSelection() {
		checkWidget();
		int[] rows = getSelectionIndices();
		List<Integer> cols = new ArrayList<>();
		if (cellSelectionEnabled && !selectedColumns.isEmpty()) {
			for (int c : selectedColumns) {
				if (c < getColumnCount()) {
					cols.add(c);
				}
			}
		} else {
			for (int c = 0; c < Math.max(1, getColumnCount()); c++) {
				cols.add(c);
			}
		}
		List<Point> cells = new ArrayList<>();
		for (int row : rows) {
			for (int c : cols) {
				cells.add(new Point(c, row));
			}
		}
		return cells.toArray(new Point[0]);
	}

	@Override
	public void selectAll() {
		super.selectAll();
		if (cellSelectionEnabled) {
			selectedColumns.clear();
			for (int c = 0; c < getColumnCount(); c++) {
				selectedColumns.add(c);
			}
		}
	}

	@Override
	public void deselectAll() {
		super.deselectAll();
		selectedColumns.clear();
	}

	private void onSelection(Event e) {
		if (e.detail == SWT.CHECK) {
			return;
		}
		if (!selectionEnabled) {
			super.deselectAll();
			return;
		}
		if (selectionType == GridSelectionType.SINGLE && getSelectionCount() > 1 && e.item instanceof TableItem) {
			setSelection((TableItem) e.item);
		}
	}

	private int columnIndexAt(GridItem item, Point p) {
		for (int i = 0; i < Math.max(1, getColumnCount()); i++) {
			if (item.getBounds(i).contains(p)) {
				return i;
			}
		}
		GridColumn c = getColumn(p);
		return c == null ? -1 : indexOf(c);
	}

	private void onMouseDown(Event e) {
		pressedItem = null;
		if (e.y < rowsOffset()) {
			return;
		}
		Point p = new Point(e.x, e.y);
		GridItem item = getItem(p);
		if (item == null) {
			return;
		}
		int col = columnIndexAt(item, p);
		if (col < 0) {
			return;
		}
		if (cellSelectionEnabled) {
			if ((e.stateMask & SWT.MOD2) != 0 && anchorColumn >= 0) {
				selectedColumns.clear();
				for (int c = Math.min(anchorColumn, col); c <= Math.max(anchorColumn, col); c++) {
					selectedColumns.add(c);
				}
			} else if ((e.stateMask & SWT.MOD1) != 0) {
				selectedColumns.add(col);
				anchorColumn = col;
			} else {
				selectedColumns.clear();
				selectedColumns.add(col);
				anchorColumn = col;
			}
		}
		if (e.button == 1 && isCheckColumn(col) && getColumn(col).getCheckable()) {
			Rectangle box = item.getImageBounds(col);
			Rectangle cell = item.getBounds(col);
			// the box, widened to the full row height
			Rectangle hit = new Rectangle(box.x - 2, cell.y, box.width + 4, cell.height);
			if (box.width > 0 && hit.contains(p)) {
				pressedItem = item;
				pressedColumn = col;
				pressedState = item.getChecked(col);
			}
		}
	}

	private void onMouseUp(Event e) {
		GridItem item = pressedItem;
		pressedItem = null;
		if (item == null || item.isDisposed() || e.button != 1) {
			return;
		}
		if (getItem(new Point(e.x, e.y)) != item || item.getChecked(pressedColumn) != pressedState) {
			return;
		}
		item.setChecked(pressedColumn, !pressedState);
		Event sel = new Event();
		sel.item = item;
		sel.detail = SWT.CHECK;
		sel.index = pressedColumn;
		notifyListeners(SWT.Selection, sel);
	}

	/**
	 * A header click (the Table reports it to the column only): passed on to the grid's
	 * MouseDown/MouseUp listeners at the column's middle, above getHeaderHeight(), as Nebula does.
	 */
	void headerClicked(GridColumn column) {
		if (isDisposed() || column.isDisposed()) {
			return;
		}
		Event down = new Event();
		down.x = columnX(column) + column.getWidth() / 2;
		// given in the Table's row coordinates: the first listener moves it to grid coordinates
		down.y = rowsOffset() / 2 - rowsOffset();
		down.button = 1;
		down.count = 1;
		notifyListeners(SWT.MouseDown, down);
		if (isDisposed()) {
			return;
		}
		Event up = new Event();
		up.x = down.x;
		up.y = down.y;
		up.button = 1;
		up.count = 1;
		notifyListeners(SWT.MouseUp, up);
	}

	/** Places each column's header control over its header cell. */
	void layoutHeaderControls() {
		if (isDisposed()) {
			return;
		}
		int hh = rowsOffset();
		for (GridColumn c : getColumns()) {
			Control hc = c.getHeaderControl();
			if (hc == null || hc.isDisposed()) {
				continue;
			}
			if (hh <= 0) {
				hc.setVisible(false);
				continue;
			}
			// child controls are placed in the Table's own row coordinates, where the header is above 0
			hc.setBounds(columnX(c) + 1, -hh + 1, Math.max(0, c.getWidth() - 2), Math.max(0, hh - 2));
			hc.setVisible(true);
			hc.moveAbove(null);
		}
	}

	/** Height of the header, 0 while it is hidden. */
	@Override
	public int getHeaderHeight() {
		return rowsOffset();
	}

	@Override
	public void setHeaderVisible(boolean show) {
		super.setHeaderVisible(show);
		layoutHeaderControls();
	}

	// ---- row height

	/** Every row gets this height (pixels). */
	public void setItemHeight(int height) {
		checkWidget();
		// Heights below 1 are accepted in this stub and leave the Table's own row height in place.
		// Nebula's Grid throws an invalid-argument error for them.
		itemHeight = height;
		if (measureListener == null) {
			measureListener = e -> {
				if (itemHeight > 0) {
					e.height = itemHeight;
				}
			};
			addListener(SWT.MeasureItem, measureListener);
		}
		redraw();
	}

	@Override
	public int getItemHeight() {
		return itemHeight > 0 ? itemHeight : super.getItemHeight();
	}

	// ---- looks a Table draws its own way: remembered

	public Color getLineColor() {
		return lineColor;
	}

	public void setLineColor(Color lineColor) {
		checkWidget();
		this.lineColor = lineColor;
	}

	public void setCellHeaderSelectionBackground(Color color) {
		checkWidget();
		// This value is only stored: in this stub the headers of columns holding selected cells
		// are not recoloured, as they are in Nebula's Grid.
		this.cellHeaderSelectionBackground = color;
	}

	public Color getCellHeaderSelectionBackground() {
		return cellHeaderSelectionBackground;
	}

	public boolean isAutoHeight() {
		return autoHeight;
	}

	public void setAutoHeight(boolean autoHeight) {
		checkWidget();
		// This value is only stored: in this stub rows keep one shared height, while Nebula's Grid
		// grows each row to fit its content when auto height is on.
		this.autoHeight = autoHeight;
	}

	public boolean isAutoWidth() {
		return autoWidth;
	}

	public void setAutoWidth(boolean autoWidth) {
		checkWidget();
		this.autoWidth = autoWidth;
	}

	public boolean isRowHeaderVisible() {
		return rowHeaderVisible;
	}

	public void setRowHeaderVisible(boolean show) {
		checkWidget();
		this.rowHeaderVisible = show;
	}

	public boolean getRowsResizeable() {
		return rowsResizeable;
	}

	public void setRowsResizeable(boolean rowsResizeable) {
		checkWidget();
		this.rowsResizeable = rowsResizeable;
	}

	public boolean isMoveOnTab() {
		return moveOnTab;
	}

	public void setMoveOnTab(boolean moveOnTab) {
		// This value is only stored: in this stub Tab keeps the Table's own traversal, while
		// Nebula's Grid moves the focus cell on Tab.
		checkWidget();
		this.moveOnTab = moveOnTab;
	}

	public boolean isWordWrapHeader() {
		return wordWrapHeader;
	}

	public void setWordWrapHeader(boolean wordWrapHeader) {
		checkWidget();
		this.wordWrapHeader = wordWrapHeader;
	}

	public boolean isVisibleLinesColumnPack() {
		return visibleLinesColumnPack;
	}

	public void setVisibleLinesColumnPack(boolean visibleLinesColumnPack) {
		checkWidget();
		this.visibleLinesColumnPack = visibleLinesColumnPack;
	}

}
