package com.qualevex.mlink.tot.command;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CSShoppingMallManagerHandler extends NodeHandler {
	
	/**
	 * Executing this handler changes nothing; it only returns null.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
