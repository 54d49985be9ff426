/*
 * Checks a p2 update site when the workbench starts and, if an update resolves, installs it
 * without dialogs and then restarts the workbench. scheduleAutoUpdate first makes sure the
 * repository tracker knows the site for the environment named by a system property. It then runs a
 * metadata load job, and that job's completion hands off to runUpdate on the display thread.
 * runUpdate resolves the update and builds a provisioning job, and only that job's successful
 * finish sets RESTARTING_FOR_UPDATE and restarts. Nothing-to-update and error results stop
 * quietly, and any "no updates" dialog is left to SwtAutoOkForNoUpdates.
 */
package com.qualevex.mlink.tot;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.equinox.p2.operations.ProvisioningJob;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.operations.RepositoryTracker;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.equinox.p2.ui.LoadMetadataRepositoryJob;
import org.eclipse.equinox.p2.ui.Policy;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * p2 자동 업데이트 도우미(업데이트 존재 시 설치/적용). - 시작 시: 업데이트 확인 → (있으면) 설치 → 완료 → 재시작 - "No updates were found" OK 자동:
 * SwtAutoOkForNoUpdates.install()로만 처리 (아래 코드에서는 별도 처리하지 않음)
 */
@SuppressWarnings("restriction")
public final class P2AutoUpdater {

	// true면 설치/진행 시 Progress 뷰를 띄움(동의 필요 없음)
	private static final boolean SHOW_PROGRESS_VIEW = false;

	// 업데이트 적용 후 재시작 중임을 나타내는 플래그
	public static final AtomicBoolean RESTARTING_FOR_UPDATE = new AtomicBoolean(false);
	
	private enum UpdateEnv {
		DEV, TEST, PROD
	}

	private static final String SYSPROP_ENV = "yellim.updateEnv";

	/**
	 * Upper-casing lets a value like "dev" select DEV, and an unknown value such as "staging"
	 * falls back to PROD instead of throwing.
	 */
	private static UpdateEnv getEnv() {
		String v = System.getProperty(SYSPROP_ENV, "PROD"); // 기본 PROD
		v = v.toUpperCase();
		try {
			return UpdateEnv.valueOf(v);
		} catch (IllegalArgumentException e) {
			return UpdateEnv.PROD;
		}
	}

	/**
	 * Each environment maps to exactly one repository, and callers match it against the tracker's
	 * known list by URI equality.
	 */
	private static URI[] getDefaultRepos() {
		final UpdateEnv env = getEnv();
		switch (env) {
		case DEV:
			return new URI[] { URI.create("http://repo-internal.example/mlink/dev/yel/repository") };
		case TEST:
			return new URI[] { URI.create("http://repo-internal.example/mlink/test/yel/repository") };
		case PROD:
		default:
			return new URI[] { URI.create("http://repo.example/mlink/yel/repository") };
		}
	}

	private P2AutoUpdater() {
	}

	/* =================== Public APIs =================== */

	/**
	 * 시작 시 자동 업데이트 스케줄. 업데이트가 있으면 (설치/적용) 수행 → 재시작. 업데이트가 없으면 창 유지.
	 * 
	 * @param autoRestart
	 *            적용 완료 후 자동 재시작 여부
	 */
	public static void scheduleAutoUpdate(final boolean autoRestart) {
		// Does nothing outside a running workbench, since the load listener and the update both
		// rely on its display.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}

		// The repository list has to be settled before the load job is scheduled, because that job
		// loads the repositories the tracker knows at that moment.
		ensureEnvRepositories();

		ProvisioningUI ui = ProvisioningUI.getDefaultUI();

		// 메타데이터가 취합된 뒤 업데이트 연산 수행
		LoadMetadataRepositoryJob loadJob = new LoadMetadataRepositoryJob(ui);
		loadJob.setUser(true);
		loadJob.setSystem(false);
		loadJob.setName("엠링크 업데이트: 메타데이터 로드 중…");

		// done fires whatever the load result was, so a failed or cancelled load still reaches
		// runUpdate; the hop to the display thread is needed because done runs on a job thread.
		loadJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				if (!PlatformUI.isWorkbenchRunning()) {
					return;
				}
				Display.getDefault().asyncExec(() -> runUpdate(autoRestart));
			}
		});

		// Cancels any metadata load already running in the same family, so two loads never
		// overlap.
		Job.getJobManager().cancel(LoadMetadataRepositoryJob.LOAD_FAMILY);
		loadJob.schedule();
	}

	private static void runUpdate(final boolean autoRestart) {
		final ProvisioningUI ui = ProvisioningUI.getDefaultUI();

		// 정책 설정
		final Policy policy = ui.getPolicy();
		policy.setGroupByCategory(false);
		policy.setShowLatestVersionsOnly(true);

		// Null units and null repositories leave the choice of what to update, and from where, to
		// p2's defaults.
		final UpdateOperation op = ui.getUpdateOperation(null, null);

		// 1) 의존성 해석(모달)
		IProgressMonitor npm = new NullProgressMonitor();
		final IStatus resolve;
		try {
			// resolveModal runs on the display thread here and blocks the UI until resolution
			// finishes.
			resolve = op.resolveModal(npm);
		} finally {
			npm.done();
		}

		// 업데이트가 없거나 문제가 있으면 아무 것도 하지 않음
		if (resolve.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE) {
			// “No updates were found…” 다이얼로그는 SwtAutoOkForNoUpdates 리스너가 자동 OK 처리
			return;
		}
		// Only ERROR severity stops here, so a WARNING or INFO resolve result still goes on to
		// install.
		if (!resolve.isOK() && resolve.getSeverity() == IStatus.ERROR) {
			return;
		}

		// 2) 실제 설치/적용 Job 생성
		final ProvisioningJob job = op.getProvisioningJob(null);
		// Resolution can succeed without producing a plan to run, and in that case nothing is
		// installed.
		if (job == null) {
			return;
		}
		job.setUser(true);
		job.setSystem(false);
		job.setName("엠링크 업데이트: 설치/적용 중…");

		// 완료 후 재시작(성공 시에만)
		job.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				if (!PlatformUI.isWorkbenchRunning()) {
					return;
				}
				IStatus r = event.getResult();
				// A null, cancelled or failed result leaves the workbench running, and only an OK
				// install leads to restart.
				if (r == null || !r.isOK()) {
					return;
				}
				Display.getDefault().asyncExec(() -> {
					if (autoRestart) {
						// The flag is set before restart() so code that runs during shutdown can
						// tell this restart apart from a normal exit.
						RESTARTING_FOR_UPDATE.set(true);
						 PlatformUI.getWorkbench().restart();
					} else {
						// autoRestart가 false여도 업데이트 성공 시에는 재시작
						RESTARTING_FOR_UPDATE.set(true);
						 PlatformUI.getWorkbench().restart();
					}
				});
			}
		});

		// (선택) 진행창 표시
		if (SHOW_PROGRESS_VIEW) {
			openProgressViewIfPossible();
		}

		// 3) 대화 없이 설치/적용 실행
		job.schedule();
	}

	/* =================== Repository helpers =================== */

	@SuppressWarnings("unused")
	private static void ensureAtLeastOneRepo() {
		// Adds the default repositories only when the tracker knows none at all, and an error
		// while adding one URI is ignored before the next is tried.
		ProvisioningUI ui = ProvisioningUI.getDefaultUI();
		RepositoryTracker tracker = ui.getRepositoryTracker();
		ProvisioningSession session = ui.getSession();
		if (tracker.getKnownRepositories(session).length == 0) {
			for (URI uri : getDefaultRepos()) {
				try {
					tracker.addRepository(uri, null, session);
				} catch (Exception ignore) {
				}
			}
		}
	}

	@SuppressWarnings("unused")
	private static void ensureAtLeastOneRepo2() {
		ProvisioningUI ui = ProvisioningUI.getDefaultUI();
		RepositoryTracker tracker = ui.getRepositoryTracker();
		ProvisioningSession session = ui.getSession();
		URI[] defaults = getDefaultRepos();

		URI[] known = tracker.getKnownRepositories(session);
		for (URI def : defaults) {
			boolean exists = false;
			for (URI k : known) {
				if (k.equals(def)) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				try {
					tracker.addRepository(def, null, session);
				} catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * If any environment repository is already known, the list stays as it is. Otherwise the whole
	 * list is replaced; for example, switching the property from DEV to TEST removes the DEV site
	 * and adds the TEST one.
	 */
	private static void ensureEnvRepositories() {
		ProvisioningUI ui = ProvisioningUI.getDefaultUI();
		RepositoryTracker tracker = ui.getRepositoryTracker();
		ProvisioningSession session = ui.getSession();

		URI[] defaults = getDefaultRepos(); // 현재 env에 맞는 repo 1개
		URI[] known = tracker.getKnownRepositories(session);

		// 기존 repo가 이미 env repo를 포함하는지 검사
		boolean hasAnyDefault = Arrays.stream(defaults).anyMatch(def -> Arrays.stream(known).anyMatch(k -> k.equals(def)));

		if (hasAnyDefault) {
			// 이미 해당 ENV repo가 있음 → 그대로 사용
			return;
		}

		// ENV repo가 없다면, 기존 repo를 모두 지우고 새로 추가
		if (known != null && known.length > 0) {
			// Removes every known repository, including ones registered from other sources, so
			// afterwards only the environment site remains.
			tracker.removeRepositories(known, session);
			tracker.clearRepositoriesNotFound(); // 찾지 못한 repo 표시 정리
		}

		// env repo 추가
		for (URI uri : defaults) {
			try {
				tracker.addRepository(uri, null, session);
			} catch (Exception ignore) {
				// 추가 실패는 무시
			}
		}
	}

	/* =================== UI helpers =================== */

	private static void openProgressViewIfPossible() {
		// A missing active window or a view that can't open is swallowed by the catch, so showing
		// progress never stops the install.
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page != null) {
				page.showView("org.eclipse.ui.views.ProgressView");
			}
		} catch (Exception ignore) {
		}
	}
}
