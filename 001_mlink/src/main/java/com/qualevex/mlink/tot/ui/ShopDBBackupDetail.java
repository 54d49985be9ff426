/*
 * Shows a backup form where the user picks which data categories to back up (settings, products,
 * orders, inquiries) and, for orders and inquiries, how many months back to include. The
 * radio-button listeners write the chosen month count into orderfrom and inquiryfrom, where 0
 * means the whole history. setDate enables or disables each row of period radios to match that
 * row's category checkbox. When the backup button is pressed, okPressed reads the four checkboxes,
 * rejects an empty selection, and hands the flags and month counts to ShopDBBackupDetailDialog
 * before closing this form. Three different caller dialogs can open it, and each constructor
 * records only its own caller.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;

import java.util.Calendar;

import javax.swing.ButtonGroup;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The overridden hooks follow the JFace dialog pattern: while building the shell, the base class
 * calls configureShell, createDialogArea and createButtonsForButtonBar, and later it routes the OK
 * and Cancel ids to okPressed and cancelPressed.
 */
public class ShopDBBackupDetail extends CommandDialog {

	/**
	 * Serves both as the shell caption and as the title of the "select at least one item" message
	 * box, so changing it changes both.
	 */
	public String TITLE = "DB 백업 매니저";
	/**
	 * Set only by the task-manager constructor; it stays null when the form is opened from the
	 * optimization or restore dialogs.
	 */
	ShopTaskManager opener;
	ButtonGroup orderbtn_group = new ButtonGroup();
	ButtonGroup inquirybtn_group = new ButtonGroup();
	Button button_save;
	private Table table;
	private Composite composite_1;
	private Button btn_inquiry;
	private Button btn_inquiry_all;
	private Button btn_inquiry_1m;
	private Button btn_inquiry_3m;
	private Button btn_inquiry_6m;
	private Button btn_inquiry_12m;
	private Button btn_inquiry_24m;
	private Composite composite_2;
	private Button btn_order;
	private Button btn_order_all;
	private Button btn_order_1m;
	private Button btn_order_3m;
	private Button btn_order_6m;
	private Button btn_order_12m;
	private Button btn_order_24m;
	private Composite composite_3;
	private Button btn_product;
	private Button btn_environment;
	/**
	 * Months of order history chosen by the order radios: 0, 1, 3, 6, 12 or 24, with 0 meaning
	 * everything. It starts at 0 to match the "all" radio, which is created already selected.
	 */
	int orderfrom = 0;
	/**
	 * Same encoding as orderfrom but set by the inquiry radios; also starts at 0 to agree with the
	 * preselected "all" inquiry radio.
	 */
	int inquiryfrom = 0;
	ShopCombo scb_backperiod;
	ShopDBOptimizationDetail opener1;
	private ShopDBRestoreDetail opener2;
	private Composite composite_4;
	private Button btn_product_1;

	/**
	 * Style adds close and resize to a bordered, titled shell; opener1 and opener2 stay null on
	 * this path.
	 */
	public ShopDBBackupDetail(Shell parentShell, ShopTaskManager opener) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;

	}
	
	/**
	 * Used when opened from the optimization dialog; only opener1 is set.
	 */
	public ShopDBBackupDetail(Shell parentShell, ShopDBOptimizationDetail shopDBOptimizationDetail) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | getDefaultOrientation());
		this.opener1 = shopDBOptimizationDetail;
	}
	
	/**
	 * Used when opened from the restore dialog; only opener2 is set.
	 */
	public ShopDBBackupDetail(Shell parentShell, ShopDBRestoreDetail shopDBRestoreDetail) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE | getDefaultOrientation());
		this.opener2 = shopDBRestoreDetail;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// A seven-column grid filled strictly in creation order. Each bare new Label below is an
		// empty filler cell, so adding or removing one shifts every later widget into a different
		// column or row.
		composite.setLayout(new GridLayout(7, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 253;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		// Spanning all seven columns makes this text take a full row, so the next widget starts a
		// new row.
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1));
		lblNewLabel.setText("현재 접속하신 DB서버의 모든 데이터를 파일, M-Link 온라인 서버 등으로\n백업 할 수 있습니다. 백업 방법을 선택하십시오.");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));
		lblNewLabel_1.setText("\n※ 백업 파일은 강력한 64bit 기반 알고리즘으로 암호화 되어 보호 됩니다.\n"
				+ "   백업시 사용한 비밀번호를 분실하실 경우는 M-Link 본사에서도\n   복구가 불가능 합니다. 백업시 사용하는 비밀번호를 안전히 보관하시기 바랍니다.");
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1_1 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 7, 1);
		gd_lblNewLabel_1_1.widthHint = 373;
		gd_lblNewLabel_1_1.heightHint = 81;
		lblNewLabel_1_1.setLayoutData(gd_lblNewLabel_1_1);
		lblNewLabel_1_1.setText("\n\n\n백업할 항목을 선택하십시오.");
		lblNewLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// These fillers, plus the spacer labels with a 30-pixel width hint, step the cursor across
		// the grid so that composite_4 lands in the intended column.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 30;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 30;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		
		// Holds only the environment checkbox, in a one-column layout of its own.
		composite_4 = new Composite(composite, SWT.NONE);
		composite_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_4.setLayout(new GridLayout(1, false));
		
		btn_environment = new Button(composite_4, SWT.CHECK);
		btn_environment.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_environment.setText("환경설정 정보");
		// Starts checked, and it is the only category checkbox left enabled, so it is the one the
		// user can clear before pressing backup.
		btn_environment.setSelection(true);
		btn_environment.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 30;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		composite_3 = new Composite(composite, SWT.NONE);
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_3.widthHint = 54;
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_3.setLayout(new GridLayout(7, false));
		
		btn_product = new Button(composite_3, SWT.CHECK);
		// Created disabled but checked, so unless other code enables it, okPressed reads true for
		// products.
		btn_product.setEnabled(false);
		btn_product.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_product.setText("상품");
		btn_product.setSelection(true);
		btn_product.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Six empty cells complete composite_3's seven-column row next to the product checkbox.
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		btn_product.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		// Spans five of the outer grid's seven columns so the checkbox and its six period radios
		// fit on one line.
		composite_2 = new Composite(composite, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_2.setLayout(new GridLayout(7, false));
		
		btn_order = new Button(composite_2, SWT.CHECK);
		// Disabled and checked like the product box. Its listener calls setDate so that the period
		// radios follow the checkbox if it is ever toggled.
		btn_order.setEnabled(false);
		btn_order.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDate();
				
			}
		});
		btn_order.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_order.setText("주문");
		btn_order.setSelection(true);
		btn_order.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// SWT radio buttons sharing one parent are mutually exclusive, so composite_2 keeps
		// exactly one order period chosen; the inquiry radios in composite_1 form a separate set.
		btn_order_all = new Button(composite_2, SWT.RADIO);
		btn_order_all.setText("전체");
		btn_order_all.setSelection(true);
		btn_order_all.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each radio writes its own month count. For example, clicking "6개월" sets
				// orderfrom to 6, and that 6 is what okPressed passes on.
				orderfrom = 0;
			}
		});
		
		btn_order_1m = new Button(composite_2, SWT.RADIO);
		btn_order_1m.setText("1개월");
		btn_order_1m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_1m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				orderfrom = 1;
				
			}
		});
		
		btn_order_3m = new Button(composite_2, SWT.RADIO);
		btn_order_3m.setText("3개월");
		btn_order_3m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_3m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				orderfrom = 3;
				
			}
		});
		
		btn_order_6m = new Button(composite_2, SWT.RADIO);
		btn_order_6m.setText("6개월");
		btn_order_6m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_6m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				orderfrom = 6;
				
			}
		});
		
		btn_order_12m = new Button(composite_2, SWT.RADIO);
		btn_order_12m.setText("1년");
		btn_order_12m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_12m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				orderfrom = 12;
				
			}
		});
		
		btn_order_24m = new Button(composite_2, SWT.RADIO);
		btn_order_24m.setText("2년");
		btn_order_24m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_order_24m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				orderfrom = 24;
			}
		});
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		// The inquiry row mirrors the order row: a checkbox plus six period radios in a
		// seven-column grid, with the height fixed at 27 pixels.
		composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_1.heightHint = 27;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_1.setLayout(new GridLayout(7, false));
		
		btn_inquiry = new Button(composite_1, SWT.CHECK);
		btn_inquiry.setEnabled(false);
		btn_inquiry.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_inquiry.setText("문의");
		btn_inquiry.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDate();
			}
		});
		
		// Setting the selection from code does not fire a SelectionEvent in SWT, so setDate is not
		// run here and the radios keep their default enabled state.
		btn_inquiry.setSelection(true);
		btn_inquiry.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_inquiry_all = new Button(composite_1, SWT.RADIO);
		btn_inquiry_all.setText("전체");
		btn_inquiry_all.setSelection(true);
		btn_inquiry_all.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_inquiry_all.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 0;
			}
		});
		
		btn_inquiry_1m = new Button(composite_1, SWT.RADIO);
		btn_inquiry_1m.setText("1개월");
		btn_inquiry_1m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_inquiry_1m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 1;
				
			}
		});
		
		btn_inquiry_3m = new Button(composite_1, SWT.RADIO);
		btn_inquiry_3m.setText("3개월");
		btn_inquiry_3m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_inquiry_3m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 3;
				
			}
		});
		
		btn_inquiry_6m = new Button(composite_1, SWT.RADIO);
		btn_inquiry_6m.setText("6개월");
		btn_inquiry_6m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_inquiry_6m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 6;
				
			}
		});
		
		btn_inquiry_12m = new Button(composite_1, SWT.RADIO);
		btn_inquiry_12m.setText("1년");
		btn_inquiry_12m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_inquiry_12m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 12;
				
			}
		});
		
		btn_inquiry_24m = new Button(composite_1, SWT.RADIO);
		btn_inquiry_24m.setText("2년");
		btn_inquiry_24m.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// This filler is added to the outer composite, not to composite_1, so it completes the
		// outer grid's row even though it sits among the inquiry statements.
		new Label(composite, SWT.NONE);
		btn_inquiry_24m.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquiryfrom = 24;
				
			}
		});

		return container;
	}
	
	@Override
	protected void okPressed() {
		
		// The flags are read from the widgets at press time, while the month counts come from the
		// fields last written by the radio listeners.
		boolean product = btn_product.getSelection();
		boolean env = btn_environment.getSelection();
		boolean order = btn_order.getSelection();
		boolean inquiry = btn_inquiry.getSelection();
		
		Calendar.getInstance();
		Calendar.getInstance();
		
		// With nothing checked, an information box is shown and the method returns early, so the
		// form stays open for another try.
		if (!env && !product && !order && !inquiry) {
			MessageDialog.openInformation(getShell(), TITLE, "1개 이상의 백업항목을 선택하십시오.");
			return;
		}
		// Receives this form as its owner plus the two month counts and four flags. For example,
		// the defaults with only orders set to 3 months pass 0 for orderfrom changed to 3, 0 for
		// inquiries, and true for all four flags.
		ShopDBBackupDetailDialog d = new ShopDBBackupDetailDialog(getShell(), this, orderfrom, inquiryfrom, env, product, order, inquiry);
		d.open();
		// Runs only after d.open() returns; it closes this form with the OK return code.
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		// Only delegates, closing the form with the Cancel code without starting any backup.
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Using OK_ID makes a press of this button reach okPressed; the button is kept in
		// button_save. The Cancel id does the same for the close button.
		button_save = createButton(parent, IDialogConstants.OK_ID, "DB 백업하기", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

	}

	// configure the dialog (e.g. title)
	@Override
	protected void configureShell(Shell newShell) {
		// The caption is set before delegating to the base implementation.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	// specify the dialog's intial size //
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; the shell style includes RESIZE, so the user can still
		// change it.
		return new Point(700, 560);
	}

	// enables the period radio buttons only for the checked categories
	protected void setDate() {
		// Each category is handled on its own. For example, unchecking the order box disables all
		// six order radios, while orderfrom keeps its last value and is still passed on by
		// okPressed.
		if(btn_order.getSelection()) {
			btn_order_all.setEnabled(true);
			btn_order_1m.setEnabled(true);
			btn_order_3m.setEnabled(true);
			btn_order_6m.setEnabled(true);
			btn_order_12m.setEnabled(true);
			btn_order_24m.setEnabled(true);
		}else {
			btn_order_all.setEnabled(false);
			btn_order_1m.setEnabled(false);
			btn_order_3m.setEnabled(false);
			btn_order_6m.setEnabled(false);
			btn_order_12m.setEnabled(false);
			btn_order_24m.setEnabled(false);
		}
		// Same rule for inquiries: the six inquiry radios are enabled only while the inquiry
		// checkbox is checked.
		if(btn_inquiry.getSelection()) {
			btn_inquiry_all.setEnabled(true);
			btn_inquiry_1m.setEnabled(true);
			btn_inquiry_3m.setEnabled(true);
			btn_inquiry_6m.setEnabled(true);
			btn_inquiry_12m.setEnabled(true);
			btn_inquiry_24m.setEnabled(true);
		}else {
			btn_inquiry_all.setEnabled(false);
			btn_inquiry_1m.setEnabled(false);
			btn_inquiry_3m.setEnabled(false);
			btn_inquiry_6m.setEnabled(false);
			btn_inquiry_12m.setEnabled(false);
			btn_inquiry_24m.setEnabled(false);
		}
	}
}
