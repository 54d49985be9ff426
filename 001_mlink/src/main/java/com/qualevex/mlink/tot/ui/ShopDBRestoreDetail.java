/*
 * A modeless dialog that asks where to import database data from and whether to back up the
 * current data first, warning that an import replaces all data on the connected server.
 * createDialogArea builds the form, createButtonsForButtonBar adds an import button and a close
 * button, and the inherited dialog routes their clicks to okPressed and cancelPressed. On import,
 * okPressed optionally opens a backup dialog and then opens the restore detail dialog. The task
 * manager passed to the constructor is kept in opener, while the restore dialog receives the
 * separate opener1 field.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopDBRestoreDetail extends CommandDialog {
	/**
	 * configureShell reads this field, so a change to it only shows in the title if it is made
	 * before the shell is created.
	 */
	public String TITLE = "DB 가져오기 매니저";
	ShopTaskManager opener ;
	Button btn_backup, btnRadioButton_1;
	ShopCombo scb_backperiod;
	private Button btnCheckButton;
	private ShopDBBackupDetail opener1;
	Button button_save;
	private Table table;
	private Button btnCancel;

	public ShopDBRestoreDetail(Shell shell, ShopTaskManager opener) {
		super(shell);
		// MODELESS leaves the owning window usable while this dialog is open, and RESIZE lets the
		// user enlarge the form beyond the fixed initial size.
		setShellStyle(SWT.CLOSE | SWT.MODELESS | SWT.BORDER | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// There are three columns. Headings span all three, and each option row puts a 30-pixel
		// blank label in column one to indent a button that spans the other two.
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		lblNewLabel.setText("DB 백업파일,온라인 서버 등의 경로에서 데이터를 가져올 수 있습니다.\n" + 
				"가져올 데이터 위치를 선택하십시오. ");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		lblNewLabel_1.setText("\n" + 
				"※ 데이터를 가져오면 현재 접속한 DB서버의 데이터를 가져온 데이터로 모두 교체합니다.\n" + 
				"   이 작업 전에 현재 데이터를 반드시 백업 하십시오. ");
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_2.setText("\n" + 
				"\n" + 
				"데이터 위치 선택\n");
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 30;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Neither radio button is selected when the form is built.
		btn_backup = new Button(composite, SWT.RADIO);
		btn_backup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_backup.setText("DB 백업 파일 (1)");
		btn_backup.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 30;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btnRadioButton_1 = new Button(composite, SWT.RADIO);
		btnRadioButton_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnRadioButton_1.setText("온라인 백업 서버 (서비스 준비중) (2)");
		btnRadioButton_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The online option is created disabled, so the backup-file radio is the only one the user
		// can select.
		btnRadioButton_1.setEnabled(false);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_3.setText("\n" + 
				"추가 옵션 설정\n" + 
				"\n");
		lblNewLabel_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 30;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// okPressed reads only this checkbox's state.
		btnCheckButton = new Button(composite, SWT.CHECK);
		btnCheckButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnCheckButton.setText("데이터를 가져오기 전에 백업 작업을 진행합니다.");
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_4.setText("\n" + 
				"\n" + 
				"접속중인 DB서버 : ");
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// This label has no layout data, so it fills the one cell left after the caption that
		// spans two columns.
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setText("\n" + 
				"\n" + 
				"   [호스팅사용]");
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		return container;
	}
	@Override
	protected void okPressed() {
		// When the box is ticked, the backup dialog opens first, with this dialog as its opener.
		if(btnCheckButton.getSelection()) {
			ShopDBBackupDetail d = new ShopDBBackupDetail(getShell(), this);
			d.open();
		} 
		// This dialog opens whether or not the box is ticked. okPressed never calls
		// super.okPressed, so this dialog is not closed by the import button and stays open behind
		// the new one.
		ShopDBRestoreDetailDialog d1 = new ShopDBRestoreDetailDialog(getShell(), opener1);
		d1.open();
	}
	@Override
	protected void cancelPressed() {
		// This only delegates, so closing behaves exactly as in the inherited dialog.
		super.cancelPressed();
	}
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		 // OK_ID and CANCEL_ID are what make the inherited dialog call okPressed and cancelPressed
		 // for these two buttons.
		 button_save = createButton(parent, IDialogConstants.OK_ID, "DB 가져오기", false);
			btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
			// Icons are loaded from the com.qualevex.mlink.tot plugin bundle.
			button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
			btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected Point getInitialSize() {
		// This is a fixed starting size in pixels, not computed from the content. Because the
		// shell is resizable, the user can change it afterwards.
		return new Point(700, 560);
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The title is applied before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
