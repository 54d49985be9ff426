/*
 * Callback pair for observers: update reports a change and updateComplete reports finished work.
 * The payload is typed Object, so implementors must cast it.
 */
package com.qualevex.mlink.shop.mlink;

/**
 * Receives the changes of the home screen's work queue (HomeWorkDataQueue). Both callbacks take an
 * untyped payload, normally the queue itself.
 */
public interface HomeObserver {
	public void update(Object obj);

	public void updateComplete(Object obj);
}
