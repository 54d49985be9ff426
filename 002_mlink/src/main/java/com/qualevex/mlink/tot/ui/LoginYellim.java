/*
 * Shows a login dialog that collects a company ID, user ID and password, fills them in from the
 * Eclipse secure-preferences node SAVED, and on OK sends them to the MLink login API. Only a
 * non-null result stores the entered values back to the same node and closes the dialog, along
 * with the auto-login flag, the manual/auto mode and the chosen set name. The auto-login checkbox,
 * the manual/auto radios and the read-only set-name field work together through autoLoginSetting
 * and autoLoginClear. The shared setName field carries the choice back from the set selection
 * dialog. Enter in the ID field moves to the password field, and Enter in the password field
 * submits.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.mlink.MLinkAPI;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.io.IOException;

import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LoginYellim extends CommandDialog {
	public static String ID = "com.qualevex.mlink.tot.command.YellimLogin.ID";
	
	/**
	 * Keys under the SAVED node; readAutoLogin and setAutoLogin use the same keys, so a value
	 * saved after one login is restored when the dialog next opens.
	 */
	private static final String LAST_COMPNO 	= "last-compno";
	private static final String LAST_USER 		= "last-user";
	private static final String PASSWORD 		= "password";
	private static final String SAVED 			= "saved-connections";
	private static final String SAVED_YELLIM 	= "saved-yellim";
	private static final String LAST_AUTO 		= "last-auto";
	private static final String LAST_SET 		= "last-set";
	
	String TITLE = "로그인";
	private Text txt_compno;
	private Text txt_pw;
	private Text txt_id;
	static String host;
	private Button ck_autoLogin;
	private Label lb_message;
	private Label lb_brandName;
	private Label lb_logo;
	private Label lb_compno;
	private Label lb_userid;
	private Button btn_manual;
	private Button btn_auto;
	private Label lb_autoSetName;
	
	


	public LoginYellim(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.TITLE);
	}

	/**
	 * Set name read by autoLoginSetting after the set selection dialog, which is handed this
	 * dialog, returns from open().
	 */
	public String setName = "";
	/**
	 * Read-only and hidden until a set is chosen or restored; setAutoLogin saves this field's text
	 * as LAST_SET, not setName.
	 */
	private Text txt_autoSetName;
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// No layout is set on this composite, so every child is placed by its absolute setBounds
		// call.
		Composite composite = new Composite(container, SWT.BORDER);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		lb_brandName = new Label(composite, SWT.NONE);
		lb_brandName.setText("");
		lb_brandName.setBounds(4,3,168,20);
		
		lb_compno = new Label(composite, SWT.NONE);
		// Placeholder text and bounds; init() replaces both.
		lb_compno.setText("4");
		lb_compno.setAlignment(SWT.RIGHT);
		lb_compno.setBounds(170,38,58,20);
		
		// Has no bounds until init() sets them, so init() must run before the dialog is shown.
		txt_compno = new Text(composite, SWT.BORDER);

		
		lb_userid = new Label(composite, SWT.NONE);
		lb_userid.setAlignment(SWT.RIGHT);
		lb_userid.setBounds(175, 71, 71, 20);
		lb_userid.setText("");
		
		txt_id = new Text(composite, SWT.BORDER);
		txt_id.addKeyListener(new KeyAdapter(){
			@Override
			public void keyReleased(KeyEvent e) {
				if( (e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)){
					txt_pw.setFocus();
				}
			}
		});
		txt_id.setBounds(252, 67, 201, 26);
		txt_id.setFocus();

		

		Label lb_password = new Label(composite, SWT.NONE);
		lb_password.setAlignment(SWT.RIGHT);
		lb_password.setBounds(176, 106, 71, 20);
		lb_password.setText("Password");
		
		txt_pw = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_pw.addFocusListener(new FocusAdapter(){
			@Override
			public void focusGained(FocusEvent e) {
				// Switches the IME to alphabetic input whenever the password field gains focus.
				txt_pw.getShell().setImeInputMode(SWT.ALPHA | SWT.PHONETIC);
			}
		});
		txt_pw.addKeyListener(new KeyAdapter(){
			@Override
			public void keyReleased(KeyEvent e) {
				if( (e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)){
					okPressed();
				}
			}
		});
		
		txt_pw.setBounds(252, 102, 201, 26);

		this.ck_autoLogin = new Button(composite, SWT.CHECK);
		ck_autoLogin.setBounds(198, 169, 112, 16);
		ck_autoLogin.setText("옐림 자동 로그인");
		ck_autoLogin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checking the box only starts set selection when auto mode is already selected;
				// unchecking clears the set name and keeps the box unchecked.
				if(ck_autoLogin.getSelection()) {
					autoLoginSetting(false);
				}else {
					autoLoginClear(true);
				}
			}
		});
		
		lb_message = new Label(composite, SWT.NONE);
		lb_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_message.setBounds(188, 134, 277, 29);
		lb_message.setText("");
		
		lb_logo = new Label(composite, SWT.NONE);
		lb_logo.setAlignment(SWT.CENTER);
		lb_logo.setBounds(24,38,148,153);

		btn_manual = new Button(composite, SWT.RADIO);
		btn_manual.setBounds(347, 169, 50, 16);
		btn_manual.setText("수동");
		btn_manual.setSelection(true);
		btn_manual.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears the shown set name but leaves the auto-login checkbox as it is.
				autoLoginClear(false);
			}
		});
		
		btn_auto = new Button(composite, SWT.RADIO);
		btn_auto.setBounds(403, 169, 50, 16);
		btn_auto.setText("자동");
		btn_auto.setSelection(false);
		btn_auto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT also sends this event when the radio loses selection, so the auto state is
				// checked again. The selector opens only when no set is shown yet, so a restored
				// set is kept.
				if(ck_autoLogin.getSelection()
						&& btn_auto.getSelection()
						&& txt_autoSetName.getText().equals("") ) {
					autoLoginSetting(true);
				}
			}
		});
		lb_autoSetName = new Label(composite, SWT.NONE);
		lb_autoSetName.setText("");
		lb_autoSetName.setBounds(200, 203, 85, 16);
		txt_autoSetName = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_autoSetName.setVisible(false);
		txt_autoSetName.setText("");
		txt_autoSetName.setBounds(293, 200, 148, 19);

		// Widgets must exist before saved values are restored, and init() comes first so restored
		// text lands in correctly placed fields.
		init();
		readAutoLogin();
		
		return container;
	}

	/**
	 * Passing true also unchecks the auto-login box; the manual radio passes false to keep it.
	 */
	private void autoLoginClear(boolean autoLoginUnCheked) {
		lb_autoSetName.setText("");
		txt_autoSetName.setText("");
		txt_autoSetName.setVisible(false);
		if(autoLoginUnCheked) {
			ck_autoLogin.setSelection(false);
		}
	}

	/**
	 * The radio passes true because the box is already checked, so it stays checked if no set is
	 * picked. The checkbox passes false, so the box it just ticked is cleared again when the
	 * selection is cancelled.
	 */
	private void autoLoginSetting(boolean alreadyChecked) {
		
		if(this.btn_auto.getSelection()) {
			AutoStopSetSelectDialog dlg = new AutoStopSetSelectDialog(this.getShell(), this);
			dlg.open();
			// Shows the set only if a name was set and auto mode is still selected after the
			// selection dialog.
			if((setName != "") && btn_auto.getSelection()) {
				lb_autoSetName.setText("- 선택된 세트 : ");
				txt_autoSetName.setText(setName);
				txt_autoSetName.setVisible(true);
				ck_autoLogin.setSelection(true);
			}else {
				lb_autoSetName.setText("");
				txt_autoSetName.setText("");
				txt_autoSetName.setVisible(false);
				if(!alreadyChecked) ck_autoLogin.setSelection(false);
			}
		}
	}	
	private void init() {
		lb_brandName.setText("샘플소프트");
		lb_logo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/Yellim_login_logo.png"));
		lb_compno.setText("회사 ID");
		lb_compno.setBounds(188,38,58,20);
		
		txt_compno.setBounds(252, 32, 58, 26);

		lb_userid.setText("User ID");
	}

	/**
	 * Every value defaults to empty. A StorageException stops reading, so the keys after the
	 * failing one stay empty.
	 */
	private void readAutoLogin() {
		String compno = "";
		String id = "";
		String pw = "";
		String saveYellim = "";
		String saveAuto = "";
		String saveSet = "";

		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		ISecurePreferences conn = root.node(SAVED);
		try {
			compno = conn.get(LAST_COMPNO, "");
			id = conn.get(LAST_USER, "");
			pw = conn.get(PASSWORD, "");
			saveYellim = conn.get(SAVED_YELLIM, "");
			saveAuto = conn.get(LAST_AUTO, "");
			saveSet = conn.get(LAST_SET, "");
		}catch(StorageException e) {

		}

		// Without a saved company ID or user, nothing is restored and the dialog keeps its
		// defaults: manual mode, box unchecked.
		if(compno.equals("") || id.equals("") || id.equals("")) return;
		this.txt_compno.setText(compno);
		this.txt_id.setText(id);
		this.txt_pw.setText(pw);
		
		if(saveYellim.equals("Y")) {
			this.ck_autoLogin.setSelection(true);
		}else {
			this.ck_autoLogin.setSelection(false);
		}

		// Only the exact value "AUTO" selects auto mode; any other value, including empty, selects
		// manual.
		if(saveAuto.equals("AUTO")) {
			this.btn_auto.setSelection(true);
			this.btn_manual.setSelection(false);
			// The set-name field is shown only when a non-empty set name was saved.
			if(!saveSet.equals("")) {
				lb_autoSetName.setText("- 선택된 세트 : ");
				txt_autoSetName.setText(saveSet);
				txt_autoSetName.setVisible(true);
			}
		}else {
			this.btn_auto.setSelection(false);
			this.btn_manual.setSelection(true);
		}

	}
	
	/**
	 * Only the password is stored with encryption (third argument true). The flush afterwards
	 * writes the node to persistent storage.
	 */
	private void setAutoLogin(String compno, String id, String pw, String saveid) {
		String auto = this.btn_auto.getSelection()? "AUTO":"MANUAL";
		
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		try {
			ISecurePreferences conn = root.node(SAVED);
			conn.put(LAST_COMPNO, compno, false);
			conn.put(LAST_USER, id, false);
			conn.put(PASSWORD, pw, true);
			conn.put(SAVED_YELLIM, saveid, false);
			conn.put(LAST_AUTO, auto, false);
			conn.put(LAST_SET, txt_autoSetName.getText(), false);
		} catch (StorageException e) {

		}
		
		try {
			root.flush();
		} catch (IOException e) {

		}
	}
	
	@Override
	protected void okPressed() {
		// Only the user ID and password are checked for emptiness; the trimmed company ID is sent
		// as is.
		String compno = txt_compno.getText().trim();
		String id = txt_id.getText().trim();
		String pw = txt_pw.getText().trim();
		String saveid = "Y";
		
		// The checkbox state becomes the "Y"/"N" flag saved under SAVED_YELLIM.
		if( ck_autoLogin.getSelection() ) {
			saveid = "Y";
		}else {
			saveid = "N";
		}
		
		if (id.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 입력하세요.");
			txt_id.setFocus();
			return;
		}

		if (pw.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하세요.");
			txt_pw.setFocus();
			return;
		}
		
		// Try-with-resources closes the loading bar whether login succeeds or throws.
		// super.okPressed() runs only on success, so a failed login leaves the dialog open with
		// lb_message explaining why.
		try (IShopProgress loading = new ShopLoadingBar(this.getShell())) {
			if(loginAuthentication(compno,id,pw,saveid)) {
				MessageDialog.openInformation(this.getShell(), TITLE,"옐림 로그인 방식이 변경되었습니다.");
				super.okPressed();
			}
		
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Returns true only when the API gives a non-null user, and only then saves the credentials
	 * and settings.
	 */
	private boolean loginAuthentication(
			String compno
			,String id
			,String pw
			,String saveid
	) {
		UserDto dto = null;
		try {
			dto = getUserPermitAPI(compno,id,pw);

			if (dto == null) {
				// A null result covers both a rejected login and any exception inside the API
				// call, since getUserPermitAPI turns exceptions into null.
				lb_message.setText("사용가능 서버인증 불가 또는 사용기간을 초과 했습니다.");
				return false;
			}


			setAutoLogin(compno,id,pw,saveid);

			return true;
		}catch(Exception e) {
			lb_message.setText("사용자 정보를 올바르게 입력하세요");
			return false;
		}
	}
	
	/**
	 * Any exception from the API is turned into null, so the caller shows the server message
	 * rather than the input message.
	 */
	private UserDto getUserPermitAPI(String compno, String id, String pw) {
		UserDto dto = null;
		try {
			dto = MLinkAPI.get().Login(compno, id,pw);
		}catch(Exception e) {
			dto = null;
		}
		return dto;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Wide grid so the help button can span 45 columns and take the spare width, pushing OK
		// and Cancel to the right.
		GridLayout layout = new GridLayout(50, false);
		parent.setLayout(layout);

		// CLIENT_ID is neither OK nor Cancel; its behaviour comes only from the listener added
		// below.
		Button btnSignup = createButton(parent, IDialogConstants.CLIENT_ID, "도움말", false);
		GridData gd_btnSignup = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gd_btnSignup.horizontalSpan = 45;
		gd_btnSignup.minimumWidth = 100;
		btnSignup.setLayoutData(gd_btnSignup);
		btnSignup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					MessageDialog.openInformation(
							LoginYellim.this.getShell()
							,"옐림 로그인 설정 도움말"
							, "엠링크에서 옐림로그인 설정 시, 최종적으로 적용됩니다"
					);
				} catch (Exception e1) {

				}
			}
		});
		
		createButton(parent, IDialogConstants.OK_ID, "확인", false);


		createButton(parent, IDialogConstants.CANCEL_ID, "취소", false);

	}

	@Override
	protected void configureShell(Shell newShell) {
		// The window title is set before the superclass configures the shell.
		newShell.setText("Yellim Login");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size chosen to fit the absolute widget bounds, the furthest reaching x=465.
		return new Point(500, 324);
	}
}
