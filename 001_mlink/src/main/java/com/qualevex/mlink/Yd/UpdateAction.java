package com.qualevex.mlink.Yd;

import com.qualevex.mlink.Yd.command.UpdateHandler2;

import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Menu action that hands a p2 update to UpdateHandler2.
 */
public class UpdateAction extends Action {
    private final IWorkbenchWindow window;

    UpdateAction(String text, IWorkbenchWindow window) {
        super(text);
        this.window = window;
        // The id is used to refer to the action in a menu or toolbar
        setId(ICommandIds.CMD_OPEN_MESSAGE);
        // Associate the action with a pre-defined command, to allow key bindings.
        setActionDefinitionId(ICommandIds.CMD_OPEN_MESSAGE);
    	setImageDescriptor(Activator.getImageDescriptor("/icons/downloads-16.png")); //$NON-NLS-1$
    }
    
	public void run() {
		// The window's workbench is cast to the e4 IWorkbench type that UpdateHandler2.execute
		// takes.
		IWorkbench wb = (IWorkbench) window.getWorkbench();
		// The provisioning agent comes from the default ProvisioningUI session.
		final IProvisioningAgent agent = getProvisioningUI().getSession().getProvisioningAgent();
		UpdateHandler2 update2 = new UpdateHandler2();
        update2.execute(agent, wb);
	}
	
    protected ProvisioningUI getProvisioningUI() {
        return ProvisioningUI.getDefaultUI();
    }
}
