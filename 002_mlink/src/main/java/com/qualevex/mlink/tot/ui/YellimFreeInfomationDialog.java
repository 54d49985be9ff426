/*
 * Shows a fixed notice that a function needs a paid plan, with one button that hands the plan page
 * address to YDMAHttpUtil.browser; nothing else happens. The layout is absolute: null layouts and
 * pixel setBounds rectangles are sized to fit the 434 by 270 initial shell. Any change to the
 * text, font or dialog size means adjusting those bounds by hand.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 유료기능 안내: shown by the product screens when the subscription of the logged-in user has ended or
 * its plan does not include the function. Only tells the user and links to the plan page.
 */
public class YellimFreeInfomationDialog extends CommandDialog {
	public static String TITLE = "유료기능 안내";

	public YellimFreeInfomationDialog(Shell shell) {
		super(shell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);

		Composite composite = new Composite(container, SWT.NONE);
		// 418 pixels wide; the title and message labels span the full width, and the button is
		// centred: (418 - 186) / 2 = 116.
		composite.setBounds(5, 5, 418, 209);
		composite.setLayout(null);

		Label title = new Label(composite, SWT.NONE);
		title.setBounds(0, 21, 418, 32);
		title.setAlignment(SWT.CENTER);
		title.setText("유료 기능 안내");
		title.setFont(SWTResourceManager.getFont("맑은 고딕", 18, SWT.BOLD));
		title.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

		Label text = new Label(composite, SWT.CENTER);
		text.setBounds(0, 67, 418, 68);
		text.setAlignment(SWT.CENTER);
		// Three lines fit in a label 68 pixels high; more lines or a larger font would be clipped
		// unless the bounds grow.
		text.setText("해당 기능은 유료 버전에서 제공되는 기능입니다.\n구독 기간이 만료되었거나 요금제에 포함되지 않은 기능입니다.\n결제 후 반드시 재로그인해 주세요.");
		text.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		text.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));

		Button link = new Button(composite, SWT.NONE);
		link.setBounds(116, 157, 186, 31);
		link.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		link.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		link.setText("요금제 안내 바로가기");
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				YDMAHttpUtil.browser("https://store.example/category/pay-info?cp=1");
			}
		});
		return container;
	}

	/**
	 * Left empty, so no buttons are added to the button bar; the dialog is closed from its title
	 * bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(434, 270);
	}
}
