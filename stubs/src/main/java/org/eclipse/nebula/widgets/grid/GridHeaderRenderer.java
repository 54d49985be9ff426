/*
 * Stand-in for the Nebula Grid header renderer base, which no package registry serves. It holds
 * what a column header renderer decides: word wrap and the header colours. The stand-in Grid is
 * an SWT Table, whose header takes one background and one foreground colour; the colours of a
 * renderer are applied to the grids of the columns it is set on (GridColumn.setHeaderRenderer).
 */
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;

public abstract class GridHeaderRenderer extends AbstractRenderer {

	private boolean wordWrap;
	private Color background;
	private Color foreground;

	/** Columns this renderer is set on; their grids follow later colour changes. */
	private final List<GridColumn> columns = new ArrayList<>();

	public boolean isWordWrap() {
		return wordWrap;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	/** Header background, or null for the platform's. */
	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
		refreshColumns();
	}

	/** Header text colour, or null for the platform's. */
	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
		refreshColumns();
	}

	void attach(GridColumn c) {
		if (!columns.contains(c)) {
			columns.add(c);
		}
	}

	private void refreshColumns() {
		for (GridColumn c : new ArrayList<>(columns)) {
			if (c.isDisposed()) {
				columns.remove(c);
			} else if (c.getHeaderRenderer() == this) {
				c.applyHeaderColors();
			}
		}
	}
}
