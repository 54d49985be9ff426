/*
 * Runs a blocking p2 update at start-up with the default provisioning UI's session. It first
 * resolves what can be updated and, if something can, runs the provisioning job to completion on
 * the calling thread. Nothing is returned; the outcome is printed and kept in lastStatus.
 */
package com.qualevex.mlink.tot;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.p2.operations.ProvisioningJob;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.equinox.p2.ui.ProvisioningUI;

/**
 * Start-up update: before the first window opens, checks the p2 repositories of the default
 * provisioning session and installs what they offer. The new version is used after the next
 * restart.
 */
public class P2Util {

	/**
	 * Status of the last step that ran, resolution or installation; it is overwritten on each
	 * call.
	 */
	private IStatus lastStatus;

	public P2Util() {
	}

	/** Checks for updates and installs them, waiting for both; failures are logged, never thrown. */
	public void doExecuteAndLoad() {
		try {
			ProvisioningUI ui = ProvisioningUI.getDefaultUI();
			ProvisioningSession session = ui.getSession();
			UpdateOperation operation = new UpdateOperation(session);
			NullProgressMonitor monitor = new NullProgressMonitor();
			// Resolves against the session's repositories and blocks until done; the monitor
			// reports nowhere and never cancels.
			lastStatus = operation.resolveModal(monitor);
			if (lastStatus.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE || lastStatus.getSeverity() == IStatus.ERROR
					|| lastStatus.getSeverity() == IStatus.CANCEL) {
				System.out.println("[P2Util] no update installed: " + lastStatus.getMessage());
				return;
			}
			// Null means the resolution gave nothing that can be installed, so nothing runs.
			ProvisioningJob job = operation.getProvisioningJob(monitor);
			if (job == null) {
				return;
			}
			lastStatus = job.runModal(monitor);
			System.out.println("[P2Util] update result: " + lastStatus.getMessage());
		} catch (Throwable t) {
			// no p2 agent (e.g. started outside a provisioned installation)
			System.out.println("[P2Util] update check skipped: " + t);
		}
	}
}
