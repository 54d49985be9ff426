/*
 * Shows a content string as a page in a resizable, maximisable dialog. It renders the string in an
 * SWT Browser and, when that widget cannot be created, falls back to a read-only multi-line Text
 * holding the raw markup.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 상세내역 보기 of the wholesale update log: shows a product's detail content (HTML) as a page; where no
 * browser widget is available, as text.
 */
public class WholeSaleDetailPreview extends CommandDialog {
	public static String TITLE = "상세내역 보기";
	private final String content;

	public WholeSaleDetailPreview(Shell parentShell, String content) {
		super(parentShell);
		// PRIMARY_MODAL blocks only the parent window; MAX and RESIZE let the user enlarge the
		// page view.
		setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | SWT.MAX);
		// Null becomes "", so neither widget is ever given a null string.
		this.content = content == null ? "" : content;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new FillLayout());
		try {
			Browser browser = new Browser(container, SWT.NONE);
			browser.setText(content);
		} catch (SWTError e) {
			Text text = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
			text.setText(content);
		}
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The only button is 닫기 with the cancel id, made the default so Enter closes the dialog.
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", true);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(TITLE);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 700);
	}
}
