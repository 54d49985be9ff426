/*
 * Checks for p2 updates and installs them in a user job, off the UI thread. Resolution,
 * installation and the restart request all run in the job, and every dialog goes to the UI thread
 * through syncExec, which blocks the job until the user answers. The checks run in this order:
 * nothing to update, cancelled, error, then the user's consent.
 */
package com.qualevex.mlink.tot.command;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.operations.ProvisioningJob;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The menu's update command: looks for updates in the agent's p2 repositories in the background,
 * asks before installing them, and offers a restart when they are installed.
 */
public class UpdateHandler2 {

	private static final String TITLE = "업데이트";

	public UpdateHandler2() {
	}

	public void execute(final IProvisioningAgent agent, final IWorkbench workbench) {
		Job job = new Job("업데이트 확인") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// A new session is built on the given agent for each run.
				UpdateOperation operation = new UpdateOperation(new ProvisioningSession(agent));
				IStatus status = operation.resolveModal(monitor);
				if (status.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE) {
					inform("설치할 업데이트가 없습니다.");
					return Status.OK_STATUS;
				}
				// A cancelled check ends quietly, with no dialog.
				if (status.getSeverity() == IStatus.CANCEL) {
					return Status.CANCEL_STATUS;
				}
				if (status.getSeverity() == IStatus.ERROR) {
					inform("업데이트를 확인하지 못하였습니다.\n" + status.getMessage());
					return Status.OK_STATUS;
				}
				if (!ask("새 업데이트가 있습니다. 설치하시겠습니까?")) {
					return Status.CANCEL_STATUS;
				}
				// Null means the resolution cannot be provisioned, and its result message says
				// why.
				ProvisioningJob provisioning = operation.getProvisioningJob(monitor);
				if (provisioning == null) {
					inform("업데이트를 설치할 수 없습니다.\n" + operation.getResolutionResult().getMessage());
					return Status.OK_STATUS;
				}
				IStatus result = provisioning.runModal(monitor);
				if (result.isOK()) {
					if (ask("업데이트를 설치하였습니다. 지금 다시 시작하시겠습니까?")) {
						// The restart is posted to the UI thread and runs after this job has
						// returned.
						Display.getDefault().asyncExec(workbench::restart);
					}
				} else {
					inform("업데이트 설치에 실패하였습니다.\n" + result.getMessage());
				}
				return Status.OK_STATUS;
			}
		};
		// A user job shows its progress to the user.
		job.setUser(true);
		job.schedule();
	}

	private static Shell shell() {
		Display display = Display.getDefault();
		Shell shell = display.getActiveShell();
		// Prefers the active shell, then the first open shell, and otherwise null, so dialogs
		// still get a parent when the window is not focused.
		return shell != null ? shell : (display.getShells().length > 0 ? display.getShells()[0] : null);
	}

	private static void inform(String message) {
		Display.getDefault().syncExec(() -> MessageDialog.openInformation(shell(), TITLE, message));
	}

	private static boolean ask(String message) {
		// A one-element array carries the answer out of the lambda, since captured locals cannot
		// be assigned.
		final boolean[] answer = new boolean[1];
		Display.getDefault().syncExec(() -> answer[0] = MessageDialog.openQuestion(shell(), TITLE, message));
		return answer[0];
	}
}
