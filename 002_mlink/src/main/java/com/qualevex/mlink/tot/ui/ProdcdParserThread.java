/*
 * Trims every cell of the uploaded rows in place on a daemon thread and turns whole numbers with a
 * zero-only fraction into plain integers. It reports progress to the dialog's progress bar through
 * blocking syncExec calls. When the pass ends, whether it finished or failed, it closes the dialog
 * through asyncExec. The rows are changed in the caller's own lists, so the caller reads the
 * cleaned values from the list it passed in.
 */
package com.qualevex.mlink.tot.ui;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Background pass of ProcdParseDialog over the rows read from an uploaded sheet: every cell is
 * trimmed in place (product codes and quantities read from Excel often carry spaces or a ".0"
 * tail, which is dropped from whole numbers) while the dialog's progress bar follows the rows; the
 * dialog is closed when the pass ends, so the opener continues with the cleaned rows.
 */
public class ProdcdParserThread extends Thread {

	private final ProcdParseDialog dialog;
	private final ProgressBar progressBar;
	private final List<List<String>> sheetContents;

	public ProdcdParserThread(ProcdParseDialog dialog, ProgressBar progressBar, List<List<String>> sheetContents) {
		super("ProdcdParserThread");
		setDaemon(true);
		this.dialog = dialog;
		this.progressBar = progressBar;
		this.sheetContents = sheetContents;
	}

	@Override
	public void run() {
		// If the bar is missing or already disposed, the default display is used instead, and ui()
		// then skips every update because it checks the bar again.
		Display display = progressBar == null || progressBar.isDisposed() ? Display.getDefault() : progressBar.getDisplay();
		final int total = sheetContents == null ? 0 : sheetContents.size();
		ui(display, () -> {
			progressBar.setMinimum(0);
			// The Math.max keeps the maximum above the minimum of 0 when the sheet is empty, so an
			// empty sheet still gives a valid range.
			progressBar.setMaximum(Math.max(total, 1));
			progressBar.setSelection(0);
		});
		try {
			for (int i = 0; i < total; i++) {
				List<String> row = sheetContents.get(i);
				if (row != null) {
					for (int c = 0; c < row.size(); c++) {
						String v = row.get(c);
						if (v == null) {
							continue;
						}
						String t = v.trim();
						// For example, " 12.00 " trims to "12.00" and becomes "12", and "-3.0"
						// becomes "-3". Values such as "1.5" or "12." do not match, because the
						// fraction must be one or more zeros only.
						if (t.matches("-?\\d+\\.0+")) {
							t = t.substring(0, t.indexOf('.'));
						}
						// The row is written only when the value changed, so rows that are already
						// clean never reach set().
						if (!t.equals(v)) {
							try {
								row.set(c, t);
							} catch (UnsupportedOperationException ignore) {
								// read-only row: keep it as it is
							}
						}
					}
				}
				final int done = i + 1;
				// Each update blocks on the UI thread, so updates are limited to every 20th row
				// and the last row. With 45 rows the bar is set at 20, 40 and 45.
				if (done == total || done % 20 == 0) {
					ui(display, () -> progressBar.setSelection(done));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs in finally and is queued without waiting, so the dialog closes even after
			// an exception. It is skipped if the shell is already gone.
			display.asyncExec(() -> {
				if (dialog.getShell() != null && !dialog.getShell().isDisposed()) {
					dialog.close();
				}
			});
		}
	}

	/**
	 * Runs r on the UI thread and waits for it. It does nothing if the display or the progress bar
	 * has been disposed.
	 */
	private void ui(Display display, Runnable r) {
		if (display == null || display.isDisposed()) {
			return;
		}
		display.syncExec(() -> {
			if (progressBar != null && !progressBar.isDisposed()) {
				r.run();
			}
		});
	}
}
