/*
 * Callback contract with two methods, each handed an untyped Object.
 */
package com.qualevex.mlink.shop.common;

public interface Observer {
	public void update(Object obj);
	
	public void updateComplete(Object obj);
}
