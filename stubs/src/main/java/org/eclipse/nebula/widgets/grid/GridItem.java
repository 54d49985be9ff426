/*
 * Stand-in for the Nebula Grid row (GridItem), which no package registry serves, built on an SWT
 * TableItem of the stand-in Grid. Adds what the Table row lacks: a checked state for every column
 * (shown as a check box image in the columns created with SWT.CHECK), per-column images kept
 * apart from those boxes, and a remembered column span.
 */
package org.eclipse.nebula.widgets.grid;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

public class GridItem extends TableItem {

	private final Map<Integer, Boolean> checked = new HashMap<>();
	private final Map<Integer, Image> images = new HashMap<>();
	private final Map<Integer, Integer> spans = new HashMap<>();

	public GridItem(Grid parent, int style) {
		super(parent, style);
		showCheckBoxes();
	}

	public GridItem(Grid parent, int style, int index) {
		super(parent, style, index);
		showCheckBoxes();
	}

	@Override
	protected void checkSubclass() {
		// this row is meant to extend TableItem
	}

	@Override
	public Grid getParent() {
		return (Grid) super.getParent();
	}

	/** Puts the check box image into every check column of this new row. */
	private void showCheckBoxes() {
		Grid grid = getParent();
		for (int i = 0; i < grid.getColumnCount(); i++) {
			if (grid.isCheckColumn(i)) {
				showCheckBox(i);
			}
		}
	}

	void showCheckBox(int column) {
		super.setImage(column, checkImage(getDisplay(), getChecked(column)));
	}

	// ---- bounds in grid coordinates (rows start below the header)

	@Override
	public Rectangle getBounds(int column) {
		return toGrid(super.getBounds(column));
	}

	@Override
	public Rectangle getBounds() {
		return toGrid(super.getBounds());
	}

	@Override
	public Rectangle getImageBounds(int column) {
		return toGrid(super.getImageBounds(column));
	}

	@Override
	public Rectangle getTextBounds(int column) {
		return toGrid(super.getTextBounds(column));
	}

	private Rectangle toGrid(Rectangle r) {
		r.y += getParent().rowsOffset();
		return r;
	}

	@Override
	public void setText(int column, String text) {
		super.setText(column, text == null ? "" : text);
	}

	@Override
	public void setText(String text) {
		setText(0, text);
	}

	/** Checked state of the first column. */
	@Override
	public boolean getChecked() {
		return getChecked(0);
	}

	/** Sets the checked state of the first column. */
	@Override
	public void setChecked(boolean value) {
		setChecked(0, value);
	}

	public boolean getChecked(int column) {
		checkWidget();
		Boolean b = checked.get(column);
		return b != null && b;
	}

	public void setChecked(int column, boolean value) {
		checkWidget();
		checked.put(column, value);
		if (getParent().isCheckColumn(column)) {
			showCheckBox(column);
		}
	}

	@Override
	public Image getImage() {
		return getImage(0);
	}

	@Override
	public Image getImage(int column) {
		checkWidget();
		return images.get(column);
	}

	@Override
	public void setImage(Image image) {
		setImage(0, image);
	}

	/** In a check column the check box stays in view; the image is kept and returned by getImage. */
	@Override
	public void setImage(int column, Image image) {
		checkWidget();
		if (image == null) {
			images.remove(column);
		} else {
			images.put(column, image);
		}
		// Here the box takes the Table cell's only image slot, so an image set on a check column
		// is stored but not drawn, whereas Nebula's default cell renderer draws the check box and
		// the image side by side.
		if (getParent().isCheckColumn(column)) {
			showCheckBox(column);
		} else {
			super.setImage(column, image);
		}
	}

	/** Remembers that the cell at column covers span more columns (a Table draws every cell on its own). */
	public void setColumnSpan(int column, int span) {
		checkWidget();
		spans.put(column, span);
	}

	public int getColumnSpan(int column) {
		checkWidget();
		Integer s = spans.get(column);
		return s == null ? 0 : s;
	}

	private static final String CHECK_KEY = GridItem.class.getName() + ".checked";
	private static final String UNCHECK_KEY = GridItem.class.getName() + ".unchecked";

	/** A 13x13 check box image, drawn once per display and disposed with it. */
	static Image checkImage(Display display, boolean on) {
		String key = on ? CHECK_KEY : UNCHECK_KEY;
		Image img = (Image) display.getData(key);
		if (img == null || img.isDisposed()) {
			img = new Image(display, 13, 13);
			GC gc = new GC(img);
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, 13, 13);
			gc.setForeground(display.getSystemColor(SWT.COLOR_DARK_GRAY));
			gc.drawRectangle(0, 0, 12, 12);
			if (on) {
				gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
				gc.setLineWidth(2);
				gc.drawPolyline(new int[] { 3, 6, 5, 9, 10, 3 });
			}
			gc.dispose();
			display.setData(key, img);
			display.disposeExec(img::dispose);
		}
		return img;
	}
}
