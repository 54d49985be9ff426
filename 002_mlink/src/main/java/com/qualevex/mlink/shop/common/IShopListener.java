package com.qualevex.mlink.shop.common;

/**
 * Progress messages from a shop command to the screen that started it. The screen registers
 * itself with addEventListner and the command forwards each message through onEvent.
 */
public interface IShopListener {

	/** Registers the listener that receives the messages of this object. */
	void addEventListner(IShopListener listener);

	/** One progress or status message. */
	void onEvent(String val);
}
