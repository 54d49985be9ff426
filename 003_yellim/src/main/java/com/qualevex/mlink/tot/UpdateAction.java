/*
 * Menu or toolbar action that starts a p2 software update: when run, it takes the provisioning
 * agent from the default provisioning UI's session and passes it, with the window's workbench, to
 * UpdateHandler2.execute.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.tot.command.UpdateHandler2;

import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

public class UpdateAction extends Action {
	
	private final IWorkbenchWindow window;

	// 액션 아이디를 선언한다.
	UpdateAction(String text, IWorkbenchWindow window) {
		super(text);
		this.window = window;
		// The action id and the command definition id are both set to the same string, so key
		// bindings for that command reach this action.
		setId("com.qualevex.mlink.tot.openMessage");
		setActionDefinitionId("com.qualevex.mlink.tot.openMessage");
		setImageDescriptor(Activator.getImageDescriptor("/icons/downloads-16.png"));
	}

	public void run() {
        IWorkbench wb = (IWorkbench)this.window.getWorkbench();
        
        // The agent comes from ProvisioningUI.getDefaultUI() through the overridable
        // getProvisioningUI below, not from the window.
        IProvisioningAgent agent = this.getProvisioningUI().getSession().getProvisioningAgent();
        UpdateHandler2 update = new UpdateHandler2();
        update.execute(agent, wb);		
	}
	
    /**
     * A subclass can override this to supply a different provisioning UI to run.
     */
    protected ProvisioningUI getProvisioningUI() {
        return ProvisioningUI.getDefaultUI();
    }
    
}
