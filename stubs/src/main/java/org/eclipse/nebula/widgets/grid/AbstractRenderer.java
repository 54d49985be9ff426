/*
 * Stand-in for the Nebula Grid renderer base, which no package registry serves: the state every
 * cell or header renderer carries (bounds, display, selection/focus/hover flags) and the two
 * drawing hooks paint/computeSize that the concrete renderers implement.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractRenderer {

	private final Rectangle bounds = new Rectangle(0, 0, 0, 0);
	private Display display;
	private boolean selected;
	private boolean focus;
	private boolean hover;

	/** Draws value (a GridItem for cells, a GridColumn for headers) inside getBounds(). */
	public abstract void paint(GC gc, Object value);

	/** Returns the size the value needs; a hint of SWT.DEFAULT leaves that side free. */
	public abstract Point computeSize(GC gc, int wHint, int hHint, Object value);

	public Rectangle getBounds() {
		return new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public void setBounds(int x, int y, int width, int height) {
		bounds.x = x;
		bounds.y = y;
		bounds.width = width;
		bounds.height = height;
	}

	public void setBounds(Rectangle r) {
		setBounds(r.x, r.y, r.width, r.height);
	}

	public Point getSize() {
		return new Point(bounds.width, bounds.height);
	}

	public void setSize(int width, int height) {
		bounds.width = width;
		bounds.height = height;
	}

	public void setSize(Point size) {
		setSize(size.x, size.y);
	}

	public void setLocation(int x, int y) {
		bounds.x = x;
		bounds.y = y;
	}

	public void setLocation(Point p) {
		setLocation(p.x, p.y);
	}

	public Display getDisplay() {
		// A display that was never set gives Display.getCurrent() in this stub, which is null off
		// the UI thread. Nebula's renderer returns the field exactly as it was set.
		return display != null ? display : Display.getCurrent();
	}

	public void setDisplay(Display display) {
		this.display = display;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public boolean isHover() {
		return hover;
	}

	public void setHover(boolean hover) {
		this.hover = hover;
	}
}
