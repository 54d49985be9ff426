/*
 * Starts the workbench application. It first takes a single-instance lock through JUnique, and if
 * another process holds the lock it asks the user whether to go on anyway. Next it shows the login
 * dialog. It then brings local data up to date from the remote server through FtpUtil: database
 * scripts are applied one by one through DBControlDao, and selected files are synchronised. Only
 * after that does it run the workbench, until the workbench closes. stop() closes the shared
 * browser driver and the workbench on the UI thread.
 */
package com.qualevex.mlink.Yd;

import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.DBControlDao;
import com.qualevex.mlink.Yd.ui.Login;
import com.qualevex.mlink.shop.common.ChromeExtention;

import it.sauronsoftware.junique.AlreadyLockedException;
import it.sauronsoftware.junique.JUnique;
import it.sauronsoftware.junique.MessageHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class Application implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		ExecutionEvent event = null;
		boolean retVal = true;
		String appId = "com.qualevex.mlink.Yd";
		boolean alreadyRunning;
		try {
			// acquireLock throws AlreadyLockedException when another process already holds the
			// lock for the same id. The handler ignores incoming messages and answers null.
			JUnique.acquireLock(appId, new MessageHandler() {
				public String handle(String message) {
					return null;
				}
			});
			alreadyRunning = false;
		} catch (AlreadyLockedException e) {
			alreadyRunning = true;
		}
		if (alreadyRunning) {
			// Runs only when the lock is held elsewhere. A false result skips login and all
			// updates.
			retVal = checkMultiLogin(event);
		}

		// Tells the launcher that startup has reached the running state. The dialogs below are
		// shown after this point.
		context.applicationRunning();
		if (retVal) {
			try {
				// False only when creating or opening Login throws. An ordinary close of the
				// dialog still returns true.
				boolean flag = openLoginDialog(event);
				if (!flag) {
					return IApplication.EXIT_OK;
				} 

				// Login type 2 runs the same three steps but skips the thumbnail sync. The schema
				// update always runs before the optimisation scripts and the file sync.
				if (YDMASessonUtil.getLoginType() == 2) {
					updateDBupdate();
					updateDBOptimization();
					updateMlinkFile();
				} else {
					updateDBupdate();
					updateDBOptimization();
					updateMlinkFile();
					updateThumbImage();
				}

				// Blocks until the workbench closes. A restart request maps to EXIT_RESTART so the
				// launcher starts the application again.
				int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
				if (returnCode == PlatformUI.RETURN_RESTART) {
					return IApplication.EXIT_RESTART;
				}
				
				return IApplication.EXIT_OK;
			} finally {
				// Disposes the display on every exit from this branch, including the early return
				// after a failed login.
				display.dispose();
			}
		} else {
			// Reached when the user chose to abort. Sends an empty message to the instance that
			// holds the lock, then returns null instead of an exit code.
			for (int i = 0; i < 1; i++) {
				JUnique.sendMessage(appId, "");
			}
			return null;
		}
	}

	private boolean checkMultiLogin(ExecutionEvent event) throws Exception {
		try {
			boolean retVal = true;

			String msg = "M-Link의 작업 공간을 잠글 수 없습니다.\n" + "다른 M-Link 프로그램이 실행 중인 것 같습니다.\n"
					+ "이를 무시하고 잠금 없이 작업할 수 있지만 이전 프로그램을 종료하는 것이 좋습니다. 그렇지 않으면 작업 공간 데이터가 손상될 수 있습니다.";
			String[] button = { "중단", "무시" };
			// Button 0 is the default, so pressing Enter aborts.
			MessageDialog dg = new MessageDialog(getShell(event), "Confirm Exit", null, msg, MessageDialog.QUESTION_WITH_CANCEL,
					button, 0);
			// Only result 0 stops startup. Result 1, or any other return code, keeps the default
			// true. An exception also yields false.
			switch (dg.open()) {
			case 0:
				retVal = false;
				break;
			case 1:
				retVal = true;
				break;
			}
			return retVal;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean openLoginDialog(ExecutionEvent event) throws Exception {
		try {
			Login d = new Login(getShell(event));
			d.open();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Applies the entries of db_update.txt in file order. Each entry has CR and LF stripped before
	 * it is passed to setUpdateTable. Errors are printed and swallowed, so startup goes on with
	 * the workbench.
	 */
	private void updateDBupdate() throws Exception {
		int Check = 0;

		JFrame frame = new JFrame("데이터베이스를 튜닝하는 중입니다. 잠시만 기다려주세요");
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		URL imageIconS = null;
		imageIconS = getClass().getResource("/icons/MLink32_red.png");
		ImageIcon imgicon = new ImageIcon(imageIconS);
		frame.setIconImage(imgicon.getImage());
		JProgressBar bar = new JProgressBar();

		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// Centres the 570x80 frame by subtracting half its width (285) and half its height (40)
		// from the screen centre.
		frame.setLocation((screen.width / 2) - 285, (screen.height / 2) - 40);
		try {
			String remoteDir = "";
			String filename = "db_update.txt";
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			String[] file = FtpUtil.downSFtpFileWithSplit(remoteDir, filename);
			for (int i = 0; i < file.length; i++) {
				String text = file[i].replace("\n", "").replace("\r", "");
				DBControlDao.get().setUpdateTable(text);

				if (file.length >= Check) {
					bar.setMaximum(file.length);
					// The value is set after entry i is applied, with Check still equal to i. With
					// 5 entries, the bar shows 0 through 4 out of 5.
					bar.setValue(Check);
					bar.setStringPainted(true);
					frame.setVisible(true);
				}
				Check++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Hides the progress frame whether the updates succeed or fail.
			frame.setVisible(false);
		}
	}

	private void updateDBOptimization() throws Exception {
		try {
			String remoteDir = "";
			String filename = "dump_procedure_test_01.sql";
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			// Uses the Plus split variant, and passes each entry to setUpdateTable without
			// removing line breaks.
			String[] file = FtpUtil.downSFtpFileWithSplitPlus(remoteDir, filename);
			for (int i = 0; i < file.length; i++) {
				String text = file[i];
				DBControlDao.get().setUpdateTable(text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateMlinkFile() {
		try {
			String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			// The local directory ends in a backslash, a Windows-style separator.
			String localDir = YDMASessonUtil.getAppPath() + "\\";
			// Compares only against a list that names mlinkBroswer.jar.
			FtpUtil.compareFtptoLocalFile(remoteDir, localDir, Arrays.asList("mlinkBroswer.jar"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateThumbImage() {
		try {
			// The remote thumbnail path is ftp.imagepath, then the user's image folder name, then
			// /thumb1/. The local path is the app path, then the configured product image
			// directory, then the same folder name.
			String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.imagepath")
					+ YDMASessonUtil.getImageFolderName() + "/thumb1/";

			String localDir = YDMASessonUtil.getAppPath()
					+ YDMAProperties.getInstance().getAppProperty("Product.image.productImage") + "\\"
					+ YDMASessonUtil.getImageFolderName() + "\\";
			FtpUtil.compareFtptoLocalFile(remoteDir, localDir);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Shell getShell(ExecutionEvent event) {
		return null;
	}

	public void stop() {
		// Does nothing if the workbench never started, for example after a failed login.
		if (!PlatformUI.isWorkbenchRunning())
			return;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		// syncExec runs the block on the UI thread and waits for it. The browser driver is quit
		// before the workbench closes.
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

}
