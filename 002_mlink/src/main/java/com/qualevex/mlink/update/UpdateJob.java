/*
 * Runs the MLink update on a worker thread: it finds the install root, derives a sibling folder
 * named with a trailing "2", prepares it, and copies data into it unless it already reports
 * complete. It then refreshes the shortcut, writes a completion marker and deletes MLink2.zip. Any
 * exception rolls back the sibling folder. Dialogs go through asyncExec so they run on the UI
 * thread.
 */
package com.qualevex.mlink.update;

import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class UpdateJob extends Job {
	
	private final Shell parentShell;
	
	/**
	 * The shell is kept only as the parent for dialogs, and setUser(false) keeps this job out of
	 * the modal progress dialog.
	 */
	public UpdateJob(Shell shell) {
		super("MLink 업데이트");
		this.parentShell = shell;
		setUser(false);
		setPriority(Job.LONG);
	}
	
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		UpdateService svc = new UpdateService();
		// It stays null if a failure happens before the path is derived, so no rollback runs in
		// that case.
		Path targetMLink2 = null;
		try {
			monitor.beginTask("MLink 업데이트 중...", 4);
			
			Path mlinkRoot = svc.findMLinkRoot();
			monitor.worked(1);
			UpdateLogger.init(mlinkRoot);
			UpdateLogger.log("업데이트 시작");
			
			// Uses concatenation rather than resolve, so a root of C:\MLink gives the sibling
			// C:\MLink2.
			targetMLink2 = Paths.get(mlinkRoot.toString() + "2");
			monitor.worked(1);
			
			svc.prepareMLink2(mlinkRoot);
			monitor.worked(1);
			
			if(!svc.isMLink2Complete2(targetMLink2)) {
				svc.copyYDwmsData(mlinkRoot, targetMLink2);
				monitor.worked(1);
			}
	
			// ⭐ 업데이트 완료 직후 바로가기 / 작업 표시줄 갱신
			ShortcutUtil.updateDesktopShortcut(targetMLink2);
			monitor.worked(1);
			
			InstallMarker.createInstallComplete(targetMLink2);
			// Reached only after the marker is written, so a failed update leaves the zip in
			// place.
			Files.deleteIfExists(mlinkRoot.resolve("MLink2.zip"));
			
			// ⭐ 업데이트 끝난 이 시점에서 바로 호출
			showPinGuide(parentShell);
			return Status.OK_STATUS;
			
		} catch (Exception e) {
			if (targetMLink2 != null) svc.rollback(targetMLink2);
			showError("업데이트 실패", "업데이트 중 오류가 발생했습니다.\n기존 버전은 유지됩니다.\n\n" + e.getMessage());
			return new Status(IStatus.ERROR, "mlink.update", e.getMessage(), e);
		} finally {
			monitor.done();
		}
	}
	
	private void showMessage(String title, String msg) {
		Display.getDefault().asyncExec(() -> MessageDialog.openInformation(parentShell, title, msg));
	}

	private void showError(String title, String msg) {
		Display.getDefault().asyncExec(() -> MessageDialog.openError(parentShell, title, msg));
	}
	
	private void showPinGuide(Shell shell) {

	    Display.getDefault().asyncExec(() -> {

			MessageDialog dialog = new MessageDialog(
			        shell,
			        "업데이트 완료",
			        null,
			        "MLink 업데이트가 완료되었습니다.\n" +
			        "다음 실행부터 새 버전(MLink2)이 사용됩니다.\n\n" +
			        "원활한 사용을 위해 작업표시줄 바로가기 설정이 필요합니다.\n" +
			        "자세한 안내를 확인하시겠습니까?",
			        MessageDialog.INFORMATION,
			        new String[] { "자세히 보기", "닫기" },
			        0
			);

	        int result = dialog.open();

	        // Index 0 is the first button, "자세히 보기"; another button or closing the dialog skips
	        // the browser.
	        if (result == 0) {

		        // 링크 열기
			    YDMAHttpUtil.browser("https://community.example/board/1775");
			    
	        }
	    });
	}
}
