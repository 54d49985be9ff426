package com.qualevex.mlink.shop.common;

/**
 * Observer 리스팅 변화 확인 클래스
 */
public interface Observerable {
	public void addObserver(Observer o);
	public void deleteObserver(Observer o);
	/**
	 * Counterpart of addObserver and deleteObserver; targets the registered Observer instances.
	 */
	public void notifyObservers();
}
