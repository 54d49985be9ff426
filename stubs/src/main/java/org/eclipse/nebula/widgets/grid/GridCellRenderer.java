/*
 * Stand-in for the Nebula Grid cell renderer base, which no package registry serves. It holds
 * what a cell renderer decides for the columns it is set on (text alignment, word wrap, the
 * column index being drawn, check/focus/selection flags). The stand-in Grid is an SWT Table, so
 * a renderer's alignment is applied to the columns that use it (GridColumn.setCellRenderer).
 */
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;

public abstract class GridCellRenderer extends AbstractRenderer {

	private int column;
	private int alignment = SWT.LEFT;
	private boolean alignmentSet;
	private boolean wordWrap;
	private boolean check;
	private boolean cellSelected;
	private boolean cellFocus;
	private boolean rowFocus;
	private boolean rowHover;
	private boolean columnHover;

	/** Columns this renderer is set on; they follow later alignment changes. */
	private final List<GridColumn> columns = new ArrayList<>();

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getAlignment() {
		return alignment;
	}

	/** SWT.LEFT, SWT.CENTER or SWT.RIGHT; every column using this renderer is realigned. */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
		this.alignmentSet = true;
		for (GridColumn c : new ArrayList<>(columns)) {
			if (c.isDisposed()) {
				columns.remove(c);
			} else if (c.getCellRenderer() == this) {
				c.applyRendererAlignment(alignment);
			}
		}
	}

	/** True once setAlignment was called; a renderer left at its default keeps the column's own alignment. */
	boolean isAlignmentSet() {
		return alignmentSet;
	}

	void attach(GridColumn c) {
		if (!columns.contains(c)) {
			columns.add(c);
		}
	}

	public boolean isWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isCellSelected() {
		return cellSelected;
	}

	public void setCellSelected(boolean cellSelected) {
		this.cellSelected = cellSelected;
	}

	public boolean isCellFocus() {
		return cellFocus;
	}

	public void setCellFocus(boolean cellFocus) {
		this.cellFocus = cellFocus;
	}

	public boolean isRowFocus() {
		return rowFocus;
	}

	public void setRowFocus(boolean rowFocus) {
		this.rowFocus = rowFocus;
	}

	public boolean isRowHover() {
		return rowHover;
	}

	public void setRowHover(boolean rowHover) {
		this.rowHover = rowHover;
	}

	public boolean isColumnHover() {
		return columnHover;
	}

	public void setColumnHover(boolean columnHover) {
		this.columnHover = columnHover;
	}
}
