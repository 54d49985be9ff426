package com.qualevex.mlink.tot.command;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ShoppingMallSearchManagerHandler extends NodeHandler {

	/**
	 * Does nothing and returns null for any event.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
