/*
 * Shows an HTML description in two tabs: a rendered preview in an embedded SWT Browser, and the
 * raw text in a read-only field. If the Browser cannot be created, the preview tab is removed and
 * only the source tab remains. A null description is shown as empty.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Shows a product's detail description (HTML, as sent to the mall) rendered in a browser, with
 * its source on a second tab. Where no embedded browser is available only the source is shown.
 */
public class ProductDetailView extends CommandDialog {

	String TITLE = "상세설명 보기";
	String html;

	public ProductDetailView(Shell parentShell, String html) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | getDefaultOrientation());
		// Null becomes "", so contains() and setText() below never see null.
		this.html = html == null ? "" : html;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		CTabFolder tabFolder = new CTabFolder(container, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		CTabItem tab_view = new CTabItem(tabFolder, SWT.NONE);
		tab_view.setText("미리보기");
		try {
			Browser browser = new Browser(tabFolder, SWT.NONE);
			// Text without "<html" is wrapped in a page that declares UTF-8, so Korean text
			// renders correctly. The check is case-sensitive, so "<HTML>" also gets wrapped.
			browser.setText(html.contains("<html") ? html
					: "<html><head><meta charset=\"UTF-8\"></head><body>" + html + "</body></html>");
			tab_view.setControl(browser);
		} catch (SWTError e) {
			// No embedded browser on this machine: the source tab still shows the description.
			tab_view.dispose();
		}

		CTabItem tab_source = new CTabItem(tabFolder, SWT.NONE);
		tab_source.setText("HTML");
		Text txt_source = new Text(tabFolder, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		txt_source.setText(html);
		tab_source.setControl(txt_source);

		// Index 0 is the preview when the Browser was created. Otherwise it is the source tab,
		// because the disposed preview item no longer counts.
		tabFolder.setSelection(0);
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a close button is offered, so the dialog always ends with the CANCEL return code.
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before super.configureShell runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 800);
	}
}
