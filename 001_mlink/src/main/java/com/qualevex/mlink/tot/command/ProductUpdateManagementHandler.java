package com.qualevex.mlink.tot.command;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Runs no login check and opens nothing; execute always returns null.
 */
public class ProductUpdateManagementHandler extends NodeHandler {
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    
    return null;
    
  }
}
