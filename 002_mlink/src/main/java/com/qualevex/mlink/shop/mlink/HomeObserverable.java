/*
 * Registration and broadcast contract. notifyObservers takes no argument, so the implementor
 * decides what payload each observer receives.
 */
package com.qualevex.mlink.shop.mlink;

/**
 * Subject side of the home screen's observer pair: keeps the registered HomeObserver instances and
 * notifies them.
 */
public interface HomeObserverable {
	public void addObserver(HomeObserver o);

	public void deleteObserver(HomeObserver o);

	public void notifyObservers();
}
