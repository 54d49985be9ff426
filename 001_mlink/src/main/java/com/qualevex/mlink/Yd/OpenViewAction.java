/*
 * An action that shows an icon chosen by its label. When run, it either opens a fixed help page in
 * the browser or executes the workbench command whose id was passed in as menuID. The command is
 * dispatched through the handler and command services of the active part's site, not through the
 * stored window.
 */
package com.qualevex.mlink.Yd;

import com.qualevex.mlink.Yd.common.YDMAHttpUtil;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

public class OpenViewAction extends Action {
    private final IWorkbenchWindow window;
    private int instanceNum = 0;
    /**
     * This is the command id that run executes. The CMD_OPEN id set in the constructor only
     * identifies the action in menus and toolbars.
     */
    private final String menuID;
    public static IActionBars statusBar;	// StatusBar
    /**
     * Holds whatever setToolBarMgr last assigned; run does not read it.
     */
    private ToolBarManager tbMgr;
    
    public OpenViewAction(IWorkbenchWindow window, String label, String menuID) {
        this.window = window;
        this.menuID = menuID;
        setText(label);
        // The id is used to refer to the action in a menu or toolbar
        setId(ICommandIds.CMD_OPEN);
        // Associate the action with a pre-defined command, to allow key bindings.
        setActionDefinitionId(ICommandIds.CMD_OPEN);
        
        // The icon is chosen by exact string match on the label. Any label not listed, including
        // one that differs in case or spacing, falls back to expget.png.
        if (label.equals("상품수신")) { //$NON-NLS-1$
        		setImageDescriptor(Activator.getImageDescriptor("/icons/N상품수신.png")); //$NON-NLS-1$
        }else if (label.equals("상품관리")) { //$NON-NLS-1$
        		setImageDescriptor(Activator.getImageDescriptor("/icons/N상품관리.png")); //$NON-NLS-1$
        }else if (label.equals("상품수정")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N상품수정.png")); //$NON-NLS-1$
        }else if (label.equals("작업관리")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N작업관리.png")); //$NON-NLS-1$
        }else if (label.equals("주문연동")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N주문연동.png")); //$NON-NLS-1$
        }else if (label.equals("문의연동")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N문의연동.png")); //$NON-NLS-1$
        }else if (label.equals("CS메모관리")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/NCS메모관리.png")); //$NON-NLS-1$
        }else if (label.equals("키워드검색")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N키워드검색.png")); //$NON-NLS-1$
        }else if (label.equals("통계정보")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N통계정보.png")); //$NON-NLS-1$
        }else if (label.equals("환경설정")) { //$NON-NLS-1$
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N환경설정.png")); //$NON-NLS-1$
        }else if (label.equals("도움말")) {
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/help_20.png")); //$NON-NLS-1$
        }else if (label.equals("home")) {
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/N홈.png")); //$NON-NLS-1$
        }else{
	    	setImageDescriptor(Activator.getImageDescriptor("/icons/expget.png")); //$NON-NLS-1$
        }
    }
    
    public void setToolBarMgr( ToolBarManager tbmgr){
    	tbMgr = tbmgr;
    }
    
    public void run() {
    	
    	// The help branch tests getText(), so a later setText on this action also changes which
    	// branch runs.
    	if(getText().equals("도움말")){ //$NON-NLS-1$
    		YDMAHttpUtil.browser("https://help.example/ArticleRead.nhn?articleid=110"); //$NON-NLS-1$
    		
    	}else{
    		// window is only null-checked here. The services below come from the active window's
    		// active page and active part, so the command runs in the context of whichever part
    		// currently has focus.
    		if (window != null) {
    			IHandlerService handlerService = ( IHandlerService ) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().  getService( IHandlerService.class );
    			ICommandService commandService = ( ICommandService ) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().  getService( ICommandService.class );
    			final String commandId = menuID;
    			Command generateCodeCmd = commandService.getCommand( commandId );
    			// An empty SWT Event is passed as the trigger of the execution event.
    			ExecutionEvent executionEvent = handlerService.createExecutionEvent( generateCodeCmd, new Event() );
    			try {
    				// executeWithChecks throws if the command is not defined, not enabled or has
    				// no handler. Every such failure, like a failure of the handler itself, is
    				// only printed to stderr and the action returns normally.
    				generateCodeCmd.executeWithChecks( executionEvent );
    			} catch ( Exception e ) {
    				e.printStackTrace();
    			}
    			
    		}
        }
    }
}
