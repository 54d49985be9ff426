package com.qualevex.mlink.tot.command;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Running this command has no effect; execute always returns null.
 */
public class OrderListUpload11stManagerHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}
}
