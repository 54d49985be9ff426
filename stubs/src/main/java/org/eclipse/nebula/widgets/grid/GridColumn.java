/*
 * Stand-in for the Nebula Grid column (GridColumn), which no package registry serves, built on an
 * SWT TableColumn of the stand-in Grid. Adds check columns (style SWT.CHECK: each row shows a
 * check box the user toggles with the mouse), cell and header renderers (their alignment and
 * header colours are applied to the Table), a control shown over the header, and the header
 * click delivered to the grid's mouse listeners as Nebula does.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableColumn;

public class GridColumn extends TableColumn {

	private final boolean checkColumn;
	private boolean checkable;
	private boolean wordWrap;
	private boolean headerWordWrap;
	private GridCellRenderer cellRenderer;
	private GridHeaderRenderer headerRenderer;
	private Control headerControl;

	public GridColumn(Grid parent, int style) {
		// Only the alignment bits reach the TableColumn. SWT.CHECK is kept in checkColumn, and
		// each row's box is a cell image set through GridItem.showCheckBox, whereas Nebula's cell
		// renderer paints the check box itself.
		super(parent, style & (SWT.LEFT | SWT.CENTER | SWT.RIGHT));
		checkColumn = (style & SWT.CHECK) != 0;
		checkable = checkColumn;
		cellRenderer = new DefaultCellRenderer();
		cellRenderer.setCheck(checkColumn);
		headerRenderer = new DefaultColumnHeaderRenderer();
		addListener(SWT.Selection, e -> getGrid().headerClicked(this));
		addListener(SWT.Resize, e -> getGrid().layoutHeaderControls());
		addListener(SWT.Move, e -> getGrid().layoutHeaderControls());
		if (checkColumn) {
			int index = parent.indexOf(this);
			for (GridItem item : parent.getItems()) {
				item.showCheckBox(index);
			}
		}
	}

	@Override
	protected void checkSubclass() {
		// this column is meant to extend TableColumn
	}

	public Grid getGrid() {
		return (Grid) getParent();
	}

	/** True for a column created with SWT.CHECK. */
	public boolean isCheck() {
		return checkColumn;
	}

	/** Whether the user may toggle the check boxes of this column. */
	public boolean getCheckable() {
		return checkable;
	}

	public void setCheckable(boolean checkable) {
		checkWidget();
		this.checkable = checkable;
	}

	public boolean getWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		checkWidget();
		this.wordWrap = wordWrap;
		cellRenderer.setWordWrap(wordWrap);
	}

	public boolean getHeaderWordWrap() {
		return headerWordWrap;
	}

	public void setHeaderWordWrap(boolean headerWordWrap) {
		checkWidget();
		this.headerWordWrap = headerWordWrap;
		headerRenderer.setWordWrap(headerWordWrap);
	}

	public GridCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	/** Uses renderer for the cells; an alignment set on the renderer becomes the column's. */
	public void setCellRenderer(GridCellRenderer renderer) {
		checkWidget();
		if (renderer == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		cellRenderer = renderer;
		renderer.setColumn(getGrid().indexOf(this));
		renderer.setDisplay(getDisplay());
		renderer.attach(this);
		if (renderer.isAlignmentSet()) {
			applyRendererAlignment(renderer.getAlignment());
		}
	}

	void applyRendererAlignment(int alignment) {
		super.setAlignment(alignment);
	}

	public GridHeaderRenderer getHeaderRenderer() {
		return headerRenderer;
	}

	/** Uses renderer for the header; its colours become the grid's header colours. */
	public void setHeaderRenderer(GridHeaderRenderer renderer) {
		checkWidget();
		if (renderer == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		headerRenderer = renderer;
		renderer.setDisplay(getDisplay());
		renderer.attach(this);
		applyHeaderColors();
	}

	void applyHeaderColors() {
		Grid grid = getGrid();
		if (headerRenderer.getBackground() != null) {
			grid.setHeaderBackground(headerRenderer.getBackground());
		}
		if (headerRenderer.getForeground() != null) {
			grid.setHeaderForeground(headerRenderer.getForeground());
		}
	}

	public Control getHeaderControl() {
		return headerControl;
	}

	/** Shows control (a child of the grid) over this column's header, following its size and place. */
	public void setHeaderControl(Control control) {
		checkWidget();
		headerControl = control;
		getGrid().layoutHeaderControls();
	}

	public String getHeaderTooltip() {
		return getToolTipText();
	}

	public void setHeaderTooltip(String tooltip) {
		setToolTipText(tooltip);
	}
}
