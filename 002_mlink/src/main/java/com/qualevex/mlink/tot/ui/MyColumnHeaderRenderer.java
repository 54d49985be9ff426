/*
 * Extends the Nebula default header renderer with colour setters that resolve colours on the
 * renderer's display.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.nebula.widgets.grid.DefaultColumnHeaderRenderer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Grid column header renderer with the program's header colours: background from an SWT colour
 * constant (setBGC) or an RGB value (setRGB), text from an SWT colour constant (setFGC).
 */
public class MyColumnHeaderRenderer extends DefaultColumnHeaderRenderer {

	public MyColumnHeaderRenderer() {
		super();
	}

	/** Background from an SWT.COLOR_* constant. */
	public void setBGC(int swtColor) {
		setBackground(display().getSystemColor(swtColor));
	}

	/** Text colour from an SWT.COLOR_* constant. */
	public void setFGC(int swtColor) {
		setForeground(display().getSystemColor(swtColor));
	}

	/** Background from red, green and blue (0-255). */
	public void setRGB(int red, int green, int blue) {
		// System colours come from the display and are shared, whereas this setter creates a new
		// Color on each call.
		setBackground(new Color(display(), new RGB(red, green, blue)));
	}

	private Display display() {
		Display d = getDisplay();
		// When getDisplay gives null, colours come from Display.getDefault, so the setters can be
		// called right after construction, as the dialogs here do.
		return d != null ? d : Display.getDefault();
	}
}
