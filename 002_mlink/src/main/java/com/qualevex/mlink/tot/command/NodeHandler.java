/*
 * Abstract base for command handlers that adds a shell look-up working with or without an
 * execution event.
 */
package com.qualevex.mlink.tot.command;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/** Base of the program's command handlers, which open their screen as a tab of MainView. */
public abstract class NodeHandler extends AbstractHandler {

	public NodeHandler() {
		super();
	}

	/** The shell the command was run from; the workbench shell when the event has none. */
	protected Shell getShell(ExecutionEvent event) {
		// A null event skips HandlerUtil entirely, and a null active shell falls back the same
		// way.
		Shell shell = event == null ? null : HandlerUtil.getActiveShell(event);
		return shell != null ? shell : YDMAPluginUtils.getShell();
	}
}
