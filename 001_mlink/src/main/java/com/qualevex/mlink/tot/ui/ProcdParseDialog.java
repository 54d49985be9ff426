/*
 * Shows a progress window while a ProdcdParserThread works through uploaded sheet rows. The dialog
 * builds a label, a progress bar and a hidden read-only text area, then starts the thread, passing
 * it the dialog itself, the bar and the rows. It adds no buttons of its own.
 */
package com.qualevex.mlink.tot.ui;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProcdParseDialog extends CommandDialog {
	ProgressBar progressBar;
	/**
	 * Rows handed unchanged to the parser thread.
	 */
	List<List<String>> sheetContents;

	public ProcdParseDialog(Shell parentShell, List<List<String>> sheetContents) {
		super(parentShell);
		this.sheetContents = sheetContents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setText("주문내역 분석중...");


		progressBar = new ProgressBar(container, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		txt_info = new Text(container, SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		txt_info.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_info.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		txt_info.setVisible(false);

		// Must run after progressBar is created, because the thread receives that reference. The
		// thread starts while the dialog is still being built, and SWT allows widget access only
		// on the display thread, so its updates must be posted there.
		startAnalizeThread();
		return container;
	}

	private void startAnalizeThread() {
		ProdcdParserThread thread = new ProdcdParserThread(this, progressBar, sheetContents);
		thread.start();
	}

	// 버튼 없이 분석 진행 상태만 표시한다.
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title names the upload step, while the label above names the analysis in progress.
		newShell.setText("주문업로드");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(571, 175);
	}

	private Text txt_info;

}
