/*
 * Loads local image files as SWT images no larger than 60 pixels a side and caches them by path.
 * getImage fills the static cache and remembers the image it handed out last. dispose empties the
 * cache except that image, and both methods lock on the class.
 */
package com.qualevex.mlink.tot.common;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Product thumbnails read from local image files for table cells. Images are scaled to fit a
 * 60x60 cell. dispose() frees every image except the one handed out last, so a label provider
 * can fetch an image, call dispose() and still return it.
 */
public class YMDAResourceManager {

	private static final int MAX_SIZE = 60;
	private static final Map<String, Image> images = new LinkedHashMap<String, Image>();
	private static Image last;

	private YMDAResourceManager() {
	}

	/** The image of the file at path (backslashes allowed), or null when the file is missing or unreadable. */
	public static synchronized Image getImage(String path) {
		String p = path.replace('\\', File.separatorChar);
		Image image = images.get(p);
		// A cached image that has been disposed is loaded again; a missing file returns null
		// without touching the cache or last.
		if (image == null || image.isDisposed()) {
			if (!new File(p).isFile()) {
				return null;
			}
			try {
				ImageData data = new ImageData(p);
				int w = data.width;
				int h = data.height;
				if (w > MAX_SIZE || h > MAX_SIZE) {
					// Keeps the aspect ratio: a 120x80 image gives f = min(0.5, 0.75) = 0.5 and
					// becomes 60x40, and max(1, ...) stops a thin side from reaching 0.
					double f = Math.min((double) MAX_SIZE / w, (double) MAX_SIZE / h);
					data = data.scaledTo(Math.max(1, (int) (w * f)), Math.max(1, (int) (h * f)));
				}
				image = new Image(Display.getDefault(), data);
				images.put(p, image);
			} catch (Exception e) {
				return null;
			}
		}
		last = image;
		return image;
	}

	/** Disposes all images but the last one handed out. */
	public static synchronized void dispose() {
		Iterator<Map.Entry<String, Image>> it = images.entrySet().iterator();
		while (it.hasNext()) {
			Image image = it.next().getValue();
			if (image != last) {
				if (!image.isDisposed()) {
					image.dispose();
				}
				it.remove();
			}
		}
	}
}
