/*
 * Handles the command by asking the OS to open the runtime log with its default application.
 * Getting the path first initializes AppLog if needed, so the log's directory already exists.
 */
package com.qualevex.mlink.tot.handlers;

import com.qualevex.mlink.tot.logging.AppLog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.program.Program;

/**
 * Opens the runtime log file using the OS default application.
 */
public class OpenLogHandler extends AbstractHandler {
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        Program.launch(AppLog.getLogFile().getAbsolutePath());
        return null;
    }
}
