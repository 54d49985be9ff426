/*
 * Exposes the inherited cancelled() and hideAndRelease() under the names isCancelled and close,
 * delegating straight to them and adding no state of its own.
 */
package com.qualevex.mlink.tot.common;

/** A work console whose job polls isCancelled() between steps and closes it when done. */
public class YDMAProgressBar2 extends YDMAProgressBar {

	public YDMAProgressBar2() {
		super();
	}

	/** True once the user pressed the stop button. */
	public boolean isCancelled() {
		return cancelled();
	}

	/** Closes the console window. */
	public void close() {
		hideAndRelease();
	}
}
