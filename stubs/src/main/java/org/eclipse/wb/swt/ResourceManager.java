/*
 * Stand-in for WindowBuilder's ResourceManager, which no package registry serves: adds to the
 * shared colours, fonts and file images of SWTResourceManager the images of a plug-in, looked up
 * by bundle id and path (e.g. "icons/x.png") in that OSGi bundle when the program runs under
 * OSGi, else (or when that bundle is absent) in the bundle / class path holding this class, else
 * relative to the working directory. Each image is made once and kept; null when not found.
 */
package org.eclipse.wb.swt;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Caches each plug-in image under the bundle id and path joined by '|', and remakes it only after
 * a caller has disposed it; a lookup that finds no resource or fails to decode caches nothing, so
 * the next call searches again.
 */
public class ResourceManager extends SWTResourceManager {

	private static final Map<String, Image> PLUGIN_IMAGES = new HashMap<>();

	/** The image at path inside the plug-in with this symbolic name, or null if there is none. */
	public static synchronized Image getPluginImage(String symbolicName, String path) {
		if (path == null) {
			return null;
		}
		String key = symbolicName + '|' + path;
		Image image = PLUGIN_IMAGES.get(key);
		if (image != null && !image.isDisposed()) {
			return image;
		}
		URL url = findPluginResource(symbolicName, path);
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			image = new Image(display(), in);
		} catch (Exception e) {
			return null;
		}
		PLUGIN_IMAGES.put(key, image);
		return image;
	}

	private static URL findPluginResource(String symbolicName, String path) {
		String relative = path.startsWith("/") ? path.substring(1) : path;
		// the named bundle, when running under OSGi
		if (symbolicName != null) {
			try {
				Bundle bundle = Platform.getBundle(symbolicName);
				if (bundle != null) {
					URL url = FileLocator.find(bundle, new Path(relative), null);
					if (url != null) {
						return url;
					}
				}
			} catch (Throwable notUnderOsgi) {
				// no running platform: fall through to the class path
			}
		}
		// the bundle that holds this class (the program's own plug-in)
		try {
			Bundle own = FrameworkUtil.getBundle(ResourceManager.class);
			if (own != null) {
				URL url = own.getEntry(relative);
				if (url != null) {
					return url;
				}
			}
		} catch (Throwable notUnderOsgi) {
			// no OSGi framework classes: fall through
		}
		ClassLoader loader = ResourceManager.class.getClassLoader();
		URL url = loader != null ? loader.getResource(relative) : ClassLoader.getSystemResource(relative);
		if (url != null) {
			return url;
		}
		File file = new File(path);
		if (file.isFile()) {
			try {
				return file.toURI().toURL();
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
