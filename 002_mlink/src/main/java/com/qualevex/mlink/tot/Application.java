/*
 * Starts the desktop application: a single-instance lock comes first, then login, then two
 * database update passes fed by text downloaded from the configured update server, and finally the
 * workbench. start() fixes that order, and each later step runs only if the one before it
 * succeeded. The update passes share a base URL property and send each downloaded statement to
 * DBControlDao. The static helpers are separate from that path: they hash a JAR's entry contents
 * with SHA-256 and report that hash to a server.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.tot.common.HttpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.data.dao.DBControlDao;
import com.qualevex.mlink.tot.ui.Login;

import it.sauronsoftware.junique.AlreadyLockedException;
import it.sauronsoftware.junique.JUnique;
import it.sauronsoftware.junique.MessageHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class Application implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {

		// The display is created before any dialog, because getShell and the login and confirm
		// dialogs all depend on the default Display existing.
		Display display = PlatformUI.createDisplay();
		ExecutionEvent event = null;
		boolean retVal = true;
		boolean isAleradyRunning = false;

		/* JUnique 를 이용하여 중복 실행을 방지 */
		String appId = "com.qualevex.mlink.tot";
		try {
			// The handler receives messages from later launches and ignores them by returning
			// null. If another process already holds the lock, acquireLock throws
			// AlreadyLockedException.
			JUnique.acquireLock(appId, new MessageHandler() {
				@Override
				public String handle(String message) {
					return null;
				}
			});
			isAleradyRunning = false; // 프로그램이 첫번째 실행되었을 경우
		} catch (AlreadyLockedException e) {
			isAleradyRunning = true; // 프로그램이 이미 실행중일 경우
		}

		if (isAleradyRunning) {
			// 이미 실행중인 경우 다시 실행할 것인지 물어본다.
			retVal = checkMultiLogin(event);
		}

		// Called before login so the splash screen is taken down before the dialogs appear.
		context.applicationRunning();

		/* 정상 로직 */
		if (retVal) {
			try {
				// 먼저 로그인 처리를 수행합니다.
				boolean loginSuccess = openLoginDialog(event);
				
				// Returning here still runs the finally block, so the display is disposed on a
				// failed or cancelled login too.
				if (!loginSuccess) {
					// 로그인 실패 또는 사용자가 로그인을 취소한 경우 애플리케이션 종료
					return EXIT_OK;
				}
				
				// 로그인 성공 후 DB 업데이트 및 최적화 수행
				updateDBupdate();
				updateDBOptimization();
				
				// 로그인 성공 후 워크벤치 실행
				System.out.println("[MLINK] Workbench 실행 시작");
				try {
	                // 정규 워크벤치 실행
	                int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
	                System.out.println("[MLINK] Workbench 종료, returnCode = " + returnCode);
	                // Only a restart request is passed on as EXIT_RESTART; every other workbench
	                // result falls through to EXIT_OK after the finally block.
	                if (returnCode == PlatformUI.RETURN_RESTART) {
	                    return IApplication.EXIT_RESTART;
	                }
	            } catch (Throwable t) {
	                t.printStackTrace();
	                MessageDialog.openError(getShell(event), "오류", "워크벤치를 여는 중 예외가 발생했습니다:\n" + t.getMessage());
	                return EXIT_OK;
	            }
			} finally {
				display.dispose();
			}
			
			return IApplication.EXIT_OK;
		}

		/* 프로세스가 이미 실행중일 처리(다시 실행 Reject) */
		for (int n = 0; n < 1; n++) {
			// The loop runs exactly once and sends an empty message to the instance holding the
			// lock, whose handler ignores it.
			JUnique.sendMessage(appId, "");
		}

		return null;

	}

	/**
	 * M-Link가 이미 실행되어 있을때 물어본다.
	 * 
	 * @param event
	 * @return 실행 계속 여부 (true : 무시하고 실행, false : 중단)
	 * @throws Exception
	 */
	private boolean checkMultiLogin(ExecutionEvent event) throws Exception {
		try {
			boolean retVal = true;
			String msg = "M-Link의 작업 공간을 잠글 수 없습니다.\n다른 M-Link 프로그램이 실행 중인 것 같습니다.\n이를 무시하고 잠금 없이 작업할 수 있지만 이전 프로그램을 종료하는 것이 좋습니다. "
					+ "그렇지 않으면 작업 공간 데이터가 손상될 수 있습니다.";

			String[] buttons = new String[] { "중단", "무시" };
			// Button index 0 ("중단") is the default, so pressing Enter aborts the launch.
			MessageDialog dg = new MessageDialog(getShell(event), "Confirm Exit", null, msg, MessageDialog.QUESTION_WITH_CANCEL, buttons,
					0);
			int choice = dg.open();

			// Index 0 stops the launch and index 1 continues. Any other return code skips both
			// cases and leaves retVal true.
			switch (choice) {
			case 0:
				retVal = false;
				break;
			case 1:
				retVal = true;
				break;
			}
			return retVal;

		} catch (Exception e) {
			// If the dialog fails to open or show, the launch is refused.
			return false;
		}
	}


	/**
	 * 로그인 다이얼로그를 열어 사용자 인증을 수행
	 * @return 로그인 성공 여부 (true: 성공, false: 실패/취소)
	 * @throws Exception
	 */
	private boolean openLoginDialog(ExecutionEvent event) throws Exception {
		boolean loginSuccess = false;
		
		// 로그인 다이얼로그 생성
		Login loginDialog = new Login(getShell(event));

		// 자동 로그인 정보 확인
		if (loginDialog.hasAutoLoginCredentials()) {
			// 자동 로그인 시도
			if (loginDialog.performAutoLogin()) {
				// 자동 로그인 성공
				loginSuccess = true;
			} else {
				// 자동 로그인 실패, 로그인 다이얼로그 표시
				int result = loginDialog.open();
				
				// A dialog closed with OK still fails unless the Login object reports itself
				// authenticated.
				if (result == Dialog.OK && loginDialog.isAuthenticated()) {
					loginSuccess = true;
				} else {
					loginSuccess = false;
				}
			}
		} else {
			// 자동 로그인 정보 없음, 로그인 다이얼로그 표시
			int result = loginDialog.open();
			
			if (result == Dialog.OK && loginDialog.isAuthenticated()) {
				loginSuccess = true;
			} else {
				loginSuccess = false;
			}
		}
		
		return loginSuccess;
	}

	private void updateDBupdate() throws Exception {
		// Counts only the statements that were actually sent, and drives the progress bar value.
		int check = 0;
		JFrame frame = new JFrame("데이터베이스를 튜닝하는 중입니다. 잠시만 기다려주세요");
		// X 버튼으로 닫히지 않도록 설정
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// 창 이미지 설정
		URL imageIconS = this.getClass().getResource("/icons/MLink32_red.png");
		if (imageIconS != null) {
			ImageIcon imgicon = new ImageIcon(imageIconS);
			frame.setIconImage(imgicon.getImage());
		}
		JProgressBar bar = new JProgressBar();
		bar.setStringPainted(true);
		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// Offsets of half the 570×80 frame centre it on screen; on a 1920×1080 screen the location
		// is (675, 500).
		frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
		try {
			String baseUrl = YDMAProperties.getInstance().getAppProperty("http.update.baseurl");
			String fileUrl = baseUrl + "/db_update.txt";
			
			String content = HttpUtil.downloadText(fileUrl);
			
			// String.split drops trailing empty pieces. "A; B ;" gives ["A", " B "], so the
			// maximum is 2 and the bar reaches 2; an inner ";;" adds an empty piece that still
			// counts toward the maximum.
			String[] file = content.split(";"); 
			
			bar.setMaximum(file.length);
			frame.setVisible(true);
			
			for (String line : file) {
				String text = line.trim();
				if (text.isEmpty()) continue;
				else {
					DBControlDao.get().setUpdateTable(text);
					check++;
					bar.setValue(check);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			frame.setVisible(false);
			frame.dispose();
		}
	}

	private void updateDBOptimization() throws Exception {

		try {
			String baseUrl = YDMAProperties.getInstance().getAppProperty("http.update.baseurl");
			String url = baseUrl + "/dump_procedure_test_01.sql";
			
			String sqlAll = HttpUtil.downloadText(url);
			
			// Splitting on ";;" keeps single semicolons inside a statement, such as procedure
			// bodies, as one piece. Pieces are trimmed only for the empty check and are sent
			// untrimmed.
			for (String stmt : sqlAll.split(";;")) {
				if (stmt.trim().isEmpty()) continue;
				
				DBControlDao.get().setUpdateTable(stmt);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	private Shell getShell(ExecutionEvent event) {
		// The event is ignored; the active shell may be null when no window has focus, which
		// leaves the dialogs without a parent.
		return Display.getDefault().getActiveShell();
	}

	public void stop() {

		// Without a running workbench there is no display to close, so nothing is done.
		if (!PlatformUI.isWorkbenchRunning())
			return;

		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();

		// syncExec runs the block on the UI thread and blocks until it finishes. The Chrome driver
		// is quit before the workbench closes, and only while the display is alive.
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				if (!display.isDisposed()) {
					ChromeExtention.getInstace().getDriver().quit();
					workbench.close();
				}
			}
		});

	}

    /**
     * JAR 파일의 해시값을 계산하는 함수
     * @param jarPath JAR 파일의 경로
     * @return Base64로 인코딩된 JAR 파일 해시값
     */
    public static String computeJarHash(String jarPath) throws Exception {
        // Only entry contents feed the digest, in the order the JarFile stream yields them. Entry
        // names and directories add nothing, so renaming an entry without changing its bytes
        // leaves the hash unchanged.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (JarFile jarFile = new JarFile(jarPath)) {
            jarFile.stream()
                   .filter(jarEntry -> !jarEntry.isDirectory())
                   .forEach(entry -> {
                       updateDigest(digest, jarFile, entry);
                   });
        }
        byte[] hashBytes = digest.digest();
        return Base64.getEncoder().encodeToString(hashBytes);
    }

    /**
     * JAR 엔트리 내용을 읽어 MessageDigest를 업데이트 (IOException 처리 포함)
     */
    private static void updateDigest(MessageDigest digest, JarFile jar, JarEntry entry) {
        // Checked read errors are wrapped in RuntimeException because the forEach lambda in
        // computeJarHash cannot throw them. The wrapped error reaches the caller with the entry
        // name attached.
        try (InputStream is = jar.getInputStream(entry)) {
            // A fixed 4096-byte buffer; only the bytesCount bytes actually read in each pass are
            // added to the digest.
            byte[] byteArray = new byte[4096];
            int bytesCount;
            while ((bytesCount = is.read(byteArray)) != -1) {
                digest.update(byteArray, 0, bytesCount);
            }
        } catch (Exception e) {
            throw new RuntimeException("Error reading JAR entry: " + entry.getName(), e);
        }
    }

    /**
     * 서버에서 응답을 받아 JAR 파일의 해시 값을 검증하는 함수
     * @param hash 계산된 JAR 파일 해시 값
     * @param serverUrl 서버의 URL
     * @param token Authorization Bearer 토큰
     * @return 서버에서 검증된 결과 (true/false)
     */
    public static boolean verifyWithServer(String hash, String serverUrl, String token) {
        try {
            // 서버 URL 설정
            URL url = new URL(serverUrl + "/verifyHash");  // 서버의 /verifyHash 엔드포인트

            // HttpURLConnection 객체 생성
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 메소드 타입 POST로 설정
            conn.setRequestMethod("POST");  // POST 방식 사용
            conn.setRequestProperty("Authorization", "Bearer " + token);  // Authorization 헤더에 Bearer 토큰 추가
            conn.setRequestProperty("Content-Type", "application/json");  // 요청 본문은 JSON 형식으로 전송
            conn.setDoOutput(true);  // POST 요청을 위한 설정

            // 요청 본문에 해시 값 추가
            String jsonInputString = "{\"hash\":\"" + hash + "\"}";

            // JSON 본문을 서버로 전송
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonInputString.getBytes("UTF-8");
                os.write(input, 0, input.length);
            }

            // 서버로부터의 응답 코드 확인
            int responseCode = conn.getResponseCode();
            // Only status 200 counts as valid. Other success codes such as 204, any error status,
            // and any exception all return false.
            if (responseCode == 200) { // 서버로부터 응답을 받으면 200 OK
                return true;  // 해시가 유효
            } else {
                return false; // 해시가 유효하지 않음
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
