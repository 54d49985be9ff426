/*
 * Stand-in for the JUnique message handler, which no package registry serves: receives the
 * messages that later starts of the program send to the instance holding the lock, and answers.
 */
package it.sauronsoftware.junique;

public interface MessageHandler {

	/** Handles message from another start; the returned text (may be null) goes back to the sender. */
	String handle(String message);
}
