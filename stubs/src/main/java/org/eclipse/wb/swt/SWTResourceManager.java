/*
 * Stand-in for WindowBuilder's SWTResourceManager, which no package registry serves: hands out
 * shared colours, fonts and images (from image files) for the current display, making each one
 * once and keeping it for the life of the program; callers never dispose them.
 */
package org.eclipse.wb.swt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Each colour, font and file image is kept in a static map, synchronized on the class, and is made
 * again only once it has been disposed.
 */
public class SWTResourceManager {

	private static final Map<RGB, Color> COLORS = new HashMap<>();
	private static final Map<String, Font> FONTS = new HashMap<>();
	private static final Map<String, Image> FILE_IMAGES = new HashMap<>();

	protected static Display display() {
		Display d = Display.getCurrent();
		return d != null ? d : Display.getDefault();
	}

	/** The display's system colour for an SWT.COLOR_* id. */
	public static Color getColor(int systemColorID) {
		return display().getSystemColor(systemColorID);
	}

	/** The colour with these red, green, blue parts (0-255). */
	public static synchronized Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = COLORS.get(rgb);
		if (color == null || color.isDisposed()) {
			color = new Color(display(), rgb);
			COLORS.put(rgb, color);
		}
		return color;
	}

	/** The font of this face name, point height and SWT.NORMAL/BOLD/ITALIC style. */
	public static synchronized Font getFont(String name, int height, int style) {
		String key = name + '|' + height + '|' + style;
		Font font = FONTS.get(key);
		if (font == null || font.isDisposed()) {
			font = new Font(display(), name, height, style);
			FONTS.put(key, font);
		}
		return font;
	}

	/** The image in the file at path (absolute or relative to the working directory), or null if it cannot be read. */
	public static synchronized Image getImage(String path) {
		if (path == null) {
			return null;
		}
		Image image = FILE_IMAGES.get(path);
		if (image == null || image.isDisposed()) {
			// A missing or unreadable file gives null here, unlike WindowBuilder's
			// SWTResourceManager, which hands back a shared placeholder image instead.
			if (!new File(path).isFile()) {
				return null;
			}
			try {
				image = new Image(display(), path);
			} catch (SWTException e) {
				return null;
			}
			FILE_IMAGES.put(path, image);
		}
		return image;
	}
}
