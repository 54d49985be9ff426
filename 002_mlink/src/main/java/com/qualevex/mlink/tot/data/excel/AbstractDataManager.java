/*
 * Stores the file path used by the Excel managers and rejects a null or empty path at construction
 * with FileNotFoundException; the file itself does not have to exist yet.
 */
package com.qualevex.mlink.tot.data.excel;

import java.io.FileNotFoundException;

/** Base of the data file managers: the path of the file read and written. */
public abstract class AbstractDataManager {

	/** Path of the managed file. */
	protected String uriStr;

	protected AbstractDataManager(String uriStr) throws FileNotFoundException {
		if (uriStr == null || uriStr.isEmpty()) {
			throw new FileNotFoundException("no file given");
		}
		this.uriStr = uriStr;
	}
}
