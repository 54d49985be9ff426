package com.qualevex.mlink.shop.common;

/**
 * A progress window opened around a long shop call; used in try-with-resources so it closes when
 * the call ends.
 */
public interface IShopProgress extends AutoCloseable {

	/** Closes the progress window. */
	@Override
	void close();
}
