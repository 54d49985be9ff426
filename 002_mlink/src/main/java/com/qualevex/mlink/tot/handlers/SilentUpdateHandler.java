package com.qualevex.mlink.tot.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.p2.operations.ProvisioningJob;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.equinox.p2.ui.ProvisioningUI;

public final class SilentUpdateHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        runSilentUpdate();
        return null;
    }

    /* Public entry point so other code can call it directly */
    public static void runSilentUpdate() {
        ProvisioningUI ui = ProvisioningUI.getDefaultUI();
        UpdateOperation op = new UpdateOperation(ui.getSession());

        // Blocks the calling thread until resolution finishes. The null monitor means no progress
        // is reported.
        IStatus rs = op.resolveModal(null);
        // A null status or any other non-OK result also returns without scheduling.
        if (rs != null && rs.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE) {
            return; // no updates available
        }
        if (rs != null && rs.isOK()) {
            ProvisioningJob job = op.getProvisioningJob(null);
            if (job == null) return;
            // Not a user job and marked system, so it runs in the background without a progress
            // dialog.
            job.setUser(false);
            job.setSystem(true);
            job.schedule();
        }
    }
}
