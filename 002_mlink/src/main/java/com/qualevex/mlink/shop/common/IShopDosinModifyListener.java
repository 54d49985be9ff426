/*
 * Callback for a modify dialog: edited values arrive keyed by field name, with the listener passed
 * through.
 */
package com.qualevex.mlink.shop.common;

import java.util.Map;

/**
 * Hands the values edited in a wholesale product modify dialog back to the screen that opened it.
 */
public interface IShopDosinModifyListener {

	void onDataBind(Map<String, String> datalist, Object listener);
}
