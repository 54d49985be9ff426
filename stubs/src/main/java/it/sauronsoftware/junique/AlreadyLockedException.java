/*
 * Stand-in for the JUnique "already locked" error, which no package registry serves: thrown by
 * JUnique.acquireLock when another running program (or this one) already holds the lock id.
 */
package it.sauronsoftware.junique;

public class AlreadyLockedException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String id;

	public AlreadyLockedException(String id) {
		super("Lock already held: " + id);
		this.id = id;
	}

	public String getID() {
		return id;
	}
}
