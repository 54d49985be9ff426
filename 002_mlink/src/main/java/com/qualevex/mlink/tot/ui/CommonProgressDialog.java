/*
 * A single shared progress window for product jobs. start opens a modeless shell with a log text,
 * a progress bar and an optional cancel button, the setValue methods append a line and move the
 * bar, and end disposes the shell. Every widget access goes through ui: on the UI thread it runs
 * at once and then pumps pending events, and from other threads it is posted asynchronously, so
 * jobs may call from either. The Prod variants also insert a job log row through JobLogDAO. The
 * order is start, then values, then end; messages sent after end only reach the console.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.jobLog.JobLogDAO;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The progress window of the product jobs (operating/discontinued products, imports, uploads): a log of
 * messages, a progress bar and, when the job can be cancelled, a cancel button. One window at a time
 * (singleton). The job may run on the UI thread (each message then lets the window repaint) or on a
 * worker thread (messages go to the UI thread). Messages of the ...Prod kind also write a job log row.
 *
 * The ...Back methods report jobs that may run without the window (background collection): with no
 * window open the message only goes to the console.
 */
public class CommonProgressDialog {

	/** Told when the user presses the cancel button of the window. */
	public interface OperationCanceledListener {
		void onOperationCanceled();
	}

	/**
	 * Created eagerly, so get never returns null.
	 */
	private static CommonProgressDialog instance = new CommonProgressDialog();

	private Shell shell;
	private Text log;
	private ProgressBar bar;
	/**
	 * Scale of the bar itself; setValue values are used as they are, while setValueBack values are
	 * rescaled from maximumBack into it.
	 */
	private int maximum = 100;
	private int maximumBack = 100;
	/**
	 * Only one listener is held at a time; setOperationCanceledListener replaces it.
	 */
	private OperationCanceledListener listener;

	private CommonProgressDialog() {
	}

	public static CommonProgressDialog get() {
		return instance;
	}

	private static Display display() {
		// Display.getCurrent is non-null only on a UI thread; other threads fall back to the
		// default display.
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}

	/** Runs r on the UI thread: at once when called there, otherwise without waiting. */
	private void ui(Runnable r) {
		Display display = display();
		if (display.isDisposed()) {
			return;
		}
		// On the UI thread r runs synchronously, so the log and the bar are updated before the
		// caller continues.
		if (Display.getCurrent() == display) {
			r.run();
			// let the window repaint and the cancel button work while the job holds the UI thread
			while (!display.isDisposed() && display.readAndDispatch()) {
			}
		} else {
			// The caller does not wait; posted runnables run in the order they were posted, so the
			// window opened by start exists before a worker's first message is applied.
			display.asyncExec(r);
		}
	}

	private boolean isOpen() {
		return shell != null && !shell.isDisposed();
	}

	/**
	 * Opens the window titled title. maximum is the scale of setValue, maximumBack the scale of
	 * setValueBack; cancelable adds the cancel button.
	 */
	public void start(String title, int maximum, int maximumBack, boolean cancelable) {
		// A non-positive scale falls back to 100, e.g. start(title, 0, 0, false) uses 100 for both
		// scales.
		this.maximum = maximum > 0 ? maximum : 100;
		this.maximumBack = maximumBack > 0 ? maximumBack : 100;
		// The scales are stored on the calling thread before open runs, so messages posted right
		// after start already use them.
		ui(() -> open(title, cancelable));
	}

	/** Opens the window like start; used by the excel upload, which registers its cancel listener first. */
	public void startTest(String title, int maximum, int maximumBack, boolean cancelable) {
		start(title, maximum, maximumBack, cancelable);
	}

	private void open(String title, boolean cancelable) {
		if (isOpen()) {
			// A second start replaces the window instead of stacking another one, and the earlier
			// log text is lost.
			shell.dispose();
		}
		Display display = display();
		Shell parent = display.getActiveShell();
		// Parented to the active shell when there is one, so it stays above it; modeless, so the
		// main window stays usable during the job.
		shell = parent != null ? new Shell(parent, SWT.TITLE | SWT.RESIZE | SWT.MODELESS)
				: new Shell(display, SWT.TITLE | SWT.RESIZE | SWT.MODELESS);
		shell.setText(title == null ? "" : title);
		shell.setLayout(new GridLayout(1, false));

		log = new Text(shell, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
		log.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		bar = new ProgressBar(shell, SWT.HORIZONTAL | SWT.SMOOTH);
		// The bar's maximum is fixed at open; a later setmaximumBack changes only how setValueBack
		// values are rescaled.
		bar.setMaximum(maximum);
		bar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		if (cancelable) {
			Button cancel = new Button(shell, SWT.PUSH);
			cancel.setText("취소");
			cancel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
			cancel.addListener(SWT.Selection, e -> {
				// The button disables itself, so a second click cannot tell the listener twice;
				// the window stays open and the job must stop itself.
				cancel.setEnabled(false);
				appendLine("작업 취소를 요청했습니다.");
				if (listener != null) {
					listener.onOperationCanceled();
				}
			});
		}

		shell.setSize(640, 420);
		Rectangle area = parent != null ? parent.getBounds() : display.getPrimaryMonitor().getBounds();
		// Centred on the parent, or on the primary monitor, e.g. a parent 1280 wide at x 0 gives x
		// = (1280 − 640) / 2 = 320.
		shell.setLocation(area.x + (area.width - 640) / 2, area.y + (area.height - 420) / 2);
		shell.open();
	}

	private void appendLine(String message) {
		if (isOpen() && !log.isDisposed()) {
			log.append((message == null ? "" : message) + Text.DELIMITER);
			// Scrolls so that the newest line stays visible.
			log.setTopIndex(log.getLineCount() - 1);
		}
	}

	private void show(String message, int value, int scale) {
		// Printed to the console always, even when no window is open.
		YDMAStringUtil.Print(message);
		ui(() -> {
			if (!isOpen()) {
				return;
			}
			appendLine(message);
			// A value on the bar's own scale is used directly; otherwise it becomes value ×
			// maximum / scale in long arithmetic, so large counts do not overflow, e.g. 25 of a
			// back scale of 50 with maximum 100 gives 50.
			int selection = scale == maximum ? value : (int) ((long) value * maximum / Math.max(1, scale));
			// Clamped to 0..maximum, so values beyond the scale fill the bar without error.
			bar.setSelection(Math.max(0, Math.min(maximum, selection)));
		});
	}

	/** Adds message to the log and moves the bar to value (on the scale given to start). */
	public void setValue(String message, int value) {
		show(message, value, maximum);
	}

	/** Like setValue for a job that may run without the window; value is on the scale of setmaximumBack. */
	public void setValueBack(String message, int value) {
		show(message, value, maximumBack);
	}

	/** Sets the scale of setValueBack (e.g. the number of products of the job). */
	public void setmaximumBack(int maximumBack) {
		// May change during a job; the next setValueBack rescales with the new value, e.g. the
		// number of products once it is known.
		this.maximumBack = maximumBack > 0 ? maximumBack : 100;
	}

	/**
	 * setValue plus a job log row for product item: jobType (e.g. YEL_ADD), jobResult (성공/실패) and logMsg;
	 * isProdIn says the product is a mall account's product (the log then names the account, shopInfo or
	 * the product's own shop when shopInfo is null).
	 */
	public void setValueProd(String message, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType,
			String jobResult, String logMsg, boolean isProdIn) {
		// The window is updated first, then the log row is written; the row is written even when
		// no window is open.
		setValue(message, value);
		writeJobLog(item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}

	/** setValueBack plus a job log row, as setValueProd. */
	public void setValueBackProd(String message, int value, ProductDTO item, ShoppingmallDTO shopInfo, String jobType,
			String jobResult, String logMsg, boolean isProdIn) {
		setValueBack(message, value);
		writeJobLog(item, shopInfo, jobType, jobResult, logMsg, isProdIn);
	}

	private void writeJobLog(ProductDTO item, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg,
			boolean isProdIn) {
		// No row is written without a product.
		if (item == null) {
			return;
		}
		try {
			JobLogDTO dto = new JobLogDTO();
			// jobMain and jobSub come from JobLogHelper parsing jobType, so an unknown jobType
			// affects only those two columns.
			Map<String, String> parsed = JobLogHelper.parseJobType(jobType);
			dto.setJobDate(YDMATimeUtil.getCurrentTimeByYDFormat());
			dto.setJobType(jobType);
			dto.setJobMain(parsed.get("jobMain"));
			dto.setJobSub(parsed.get("jobSub"));
			dto.setJobDetail("");
			// Null text fields of the product are stored as "" rather than null.
			dto.setProdCd(item.getCompayny_goods_cd() == null ? "" : item.getCompayny_goods_cd());
			dto.setOrdId("");
			dto.setProductName(item.getGoods_nm() == null ? "" : item.getGoods_nm());
			dto.setOptionName("");
			dto.setSaleCnt(0);
			dto.setSaleCost(0);
			dto.setReceiveName("");
			dto.setJobResult(jobResult);
			dto.setLogMessage(logMsg);
			// For a mall account's product, the account comes from shopInfo when given, otherwise
			// from the product's own shop fields; for other products all shop columns are blank
			// and the sequence is 0.
			if (isProdIn) {
				dto.setShopProdNo(item.getShopprodno() == null ? "" : item.getShopprodno());
				if (shopInfo != null) {
					dto.setShopCd(shopInfo.getSHOPCD());
					dto.setShopUserId(shopInfo.getSHOPPINGID());
					dto.setNickname(shopInfo.getNICKNM1() == null ? "" : shopInfo.getNICKNM1());
					dto.setShopSeq(shopInfo.getSHOPSEQ());
				} else {
					dto.setShopCd(item.getShopcd() == null ? "" : item.getShopcd());
					dto.setShopUserId(item.getSHOP_USERID() == null ? "" : item.getSHOP_USERID());
					dto.setNickname("");
					dto.setShopSeq(seq(item.getShopseq()));
				}
			} else {
				dto.setShopProdNo("");
				dto.setShopCd("");
				dto.setShopUserId("");
				dto.setNickname("");
				dto.setShopSeq(0);
			}
			JobLogDAO.get().insertJobLog(dto);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a shop sequence, e.g. " 12 " gives 12, while null or non-numeric text gives 0.
	 */
	private static int seq(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The listener told when the user cancels (replaces the one before). */
	public void setOperationCanceledListener(OperationCanceledListener listener) {
		this.listener = listener;
	}

	/** Closes the window. */
	public void end() {
		// shell is cleared even when already disposed, so later messages only print; from a worker
		// thread the window closes only when the UI thread runs this.
		ui(() -> {
			if (isOpen()) {
				shell.dispose();
			}
			shell = null;
		});
	}
}
