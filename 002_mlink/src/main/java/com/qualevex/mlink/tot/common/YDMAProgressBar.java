package com.qualevex.mlink.tot.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * The work console: a window with a progress bar, a log of messages and a stop button, used
 * while a long job (mall sends, collections, schedulers) runs. get() is the shared console; a
 * job may also make its own. Messages can come from any thread. Without a display (headless)
 * the messages go to standard output only.
 */
public class YDMAProgressBar {

	/** Told when the user presses the stop button. */
	public interface OperationCanceledListener {
		void onOperationCanceled();
	}

	private static final int MAX_LOG_CHARS = 500_000;
	private static YDMAProgressBar instance;

	private JFrame frame;
	private JProgressBar bar;
	private JTextPane log;
	private JButton stopButton;
	private int total = 100;
	private int scale = 100;
	private volatile boolean cancelled;
	private OperationCanceledListener canceledListener;

	public YDMAProgressBar() {
	}

	/** The shared console. */
	public static synchronized YDMAProgressBar get() {
		if (instance == null) {
			instance = new YDMAProgressBar();
		}
		return instance;
	}

	public void setOperationCanceledListener(OperationCanceledListener listener) {
		this.canceledListener = listener;
	}

	/** True once the user pressed stop. */
	protected boolean cancelled() {
		return cancelled;
	}

	// ------------------------------------------------------------------ opening

	/**
	 * Opens the console titled title for total steps; the bar shows the share of steps done on a
	 * scale of 0..scale (100 = percent). withStop shows the stop button.
	 */
	public void start(String title, int total, int scale, boolean withStop) {
		open(title, total, scale, withStop, true);
	}

	/** As start, for the scheduler test run. */
	public void startTest(String title, int total, int scale, boolean withStop) {
		open(title, total, scale, withStop, true);
	}

	/** As start, but the window opens behind the others (scheduler jobs). */
	public void startToBack(String title, int total, int scale, boolean withStop) {
		open(title, total, scale, withStop, false);
	}

	private void open(final String title, int total, int scale, final boolean withStop, final boolean front) {
		this.total = total > 0 ? total : 1;
		this.scale = scale > 0 ? scale : 100;
		this.cancelled = false;
		System.out.println("[" + title + "] start");
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		onSwing(() -> {
			if (frame != null) {
				frame.dispose();
			}
			frame = new JFrame(title);
			frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			bar = new JProgressBar(0, YDMAProgressBar.this.scale);
			bar.setStringPainted(true);
			log = new JTextPane();
			log.setEditable(false);
			stopButton = new JButton("중지");
			stopButton.setVisible(withStop);
			stopButton.addActionListener(e -> {
				if (stopButton.getText().equals("닫기")) {
					hideAndRelease();
					return;
				}
				int answer = JOptionPane.showConfirmDialog(frame, "작업을 중지하시겠습니까?", title,
						JOptionPane.YES_NO_OPTION);
				if (answer == JOptionPane.YES_OPTION) {
					cancel();
				}
			});
			JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			south.add(stopButton);
			frame.getContentPane().setLayout(new BorderLayout(4, 4));
			frame.getContentPane().add(bar, BorderLayout.NORTH);
			frame.getContentPane().add(new JScrollPane(log), BorderLayout.CENTER);
			frame.getContentPane().add(south, BorderLayout.SOUTH);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(WindowEvent e) {
					synchronized (YDMAProgressBar.this) {
						if (e.getWindow() == frame) {
							frame = null;
						}
					}
				}
			});
			Dimension size = new Dimension(720, 420);
			frame.setSize(size);
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			frame.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
			frame.setAutoRequestFocus(front);
			frame.setVisible(true);
			if (front) {
				frame.toFront();
			} else {
				frame.toBack();
			}
		});
	}

	private void cancel() {
		cancelled = true;
		appendLine("작업 중지를 요청하였습니다.", null);
		if (canceledListener != null) {
			canceledListener.onOperationCanceled();
		}
	}

	// ------------------------------------------------------------------ messages

	/** Adds message to the log, moves the bar to value steps done and brings the window forward. */
	public void setValue(String message, int value) {
		show(message, value, null, true);
	}

	/** As setValue, without bringing the window forward. */
	public void setValueBack(String message, int value) {
		show(message, value, null, false);
	}

	/** As setValueBack, with the message in an AWT font style (Font.BOLD, ...) and size. */
	public void setValueBackWithFont(String message, int value, int fontStyle, int fontSize) {
		SimpleAttributeSet attrs = new SimpleAttributeSet();
		StyleConstants.setBold(attrs, (fontStyle & Font.BOLD) != 0);
		StyleConstants.setItalic(attrs, (fontStyle & Font.ITALIC) != 0);
		StyleConstants.setFontSize(attrs, fontSize);
		show(message, value, attrs, false);
	}

	/** As setValue, shown only, not written to the job log. */
	public void setValueProdUIOnly(String message, int value) {
		setValue(message, value);
	}

	/** As setValue, and writes a product job-log row. */
	public void setValueProd(String message, int value, String shopProdNo, ShopProductDto product,
			ShoppingMallDetailDto mall, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		setValue(message, value);
		try {
			JobLogService.get().addLog(JobLogHelper.createJobLogProd(shopProdNo, product, mall, jobType, jobResult, logMsg, isProdIn));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** As setValue, and writes an order job-log row. */
	public void setValueOrder(String message, int value, ShopOrderMstDto order, String jobType, String jobResult,
			String logMsg, boolean isDomeSync) {
		setValue(message, value);
		try {
			JobLogService.get().addLog(JobLogHelper.createJobLogOrder(order, jobType, jobResult, logMsg, isDomeSync));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** As setValue, and writes an inquiry (Q&A) job-log row. */
	public void setValueQna(String message, int value, QuestListDto quest, String jobType, String jobResult,
			String logMsg) {
		setValue(message, value);
		try {
			JobLogService.get().addLog(JobLogHelper.createJobLogQna(quest, jobType, jobResult, logMsg));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void show(String message, int value, SimpleAttributeSet attrs, boolean front) {
		System.out.println(message);
		if (frame == null) {
			return;
		}
		final int shown = (int) Math.max(0, Math.min(scale, (long) value * scale / total));
		SwingUtilities.invokeLater(() -> {
			if (frame == null) {
				return;
			}
			bar.setValue(shown);
			appendLine(message, attrs);
			if (front && !frame.isActive()) {
				frame.toFront();
			}
		});
	}

	private void appendLine(String message, SimpleAttributeSet attrs) {
		if (log == null) {
			return;
		}
		StyledDocument doc = log.getStyledDocument();
		try {
			if (doc.getLength() > MAX_LOG_CHARS) {
				doc.remove(0, doc.getLength() - MAX_LOG_CHARS / 2);
			}
			doc.insertString(doc.getLength(), (message == null ? "" : message) + "\n", attrs);
			log.setCaretPosition(doc.getLength());
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ closing

	/** Marks the job finished: full bar, and the stop button becomes 닫기. */
	public void end() {
		System.out.println("[end]");
		if (frame == null) {
			return;
		}
		SwingUtilities.invokeLater(() -> {
			if (frame == null) {
				return;
			}
			bar.setValue(bar.getMaximum());
			stopButton.setText("닫기");
			stopButton.setVisible(true);
		});
	}

	/** Closes the window and releases it. */
	public void hideAndRelease() {
		onSwing(() -> {
			if (frame != null) {
				frame.setVisible(false);
				frame.dispose();
				frame = null;
			}
		});
	}

	/** True when no console window is open. */
	public boolean isNullBar() {
		return frame == null;
	}

	/** The console window (null when none is open). */
	public JFrame getFrame() {
		return frame;
	}

	/** Runs r on the Swing thread and waits for it. */
	private static void onSwing(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		}
	}
}
