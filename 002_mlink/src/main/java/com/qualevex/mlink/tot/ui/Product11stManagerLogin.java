/*
 * Shows a modal login dialog that asks for a company ID, a user ID and a password, and checks them
 * through UserDao. createDialogArea places every widget at fixed pixel bounds, then calls init to
 * set labels, logo and positions and to set setupType to 2, and only then calls readAutoLogin.
 * readAutoLogin fills the company and user ID from the secure-preferences node when the stored
 * saved-ID flag is "Y". Pressing OK, or Enter in the password field, validates the input under a
 * loading bar. On success it sets the opener's isLogin flag and closes the dialog; on failure a
 * red message is shown and the dialog stays open.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.tot.data.dao.UserDao;
import com.qualevex.mlink.tot.data.dao.UserDto;

import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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

public class Product11stManagerLogin extends CommandDialog {
	
	public static String ID = "com.qualevex.mlink.tot.command.Login.ID";
	
	
	String TITLE = "로그인";
	
	Product11stManager opener;

	/**
	 * Keys inside the SAVED node of the default secure preferences; readAutoLogin reads the
	 * company, last user and saved-ID flag entries.
	 */
	private static final String LAST_COMPNO = "last-compno";
	private static final String LAST_USER = "last-user";
	private static final String PASSWORD= "password";
	private static final String SAVED_ID= "saved-id";
	private static final String SAVED = "saved-connections";
	
	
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
	
	public Product11stManagerLogin(Shell parentShell,Product11stManager opener) {
		super(parentShell);
		this.opener = opener;
		setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE);
	}
	/**
	 * Starts at 0 and becomes 2 in init, which runs before readAutoLogin; readAutoLogin replaces
	 * the stored company ID with "4" only when this value is 1.
	 */
	int setupType = 0;
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.BORDER);
		composite.setLayoutData(new GridData(SWT.FILL,SWT.FILL, true,true,1,1) );
		
		lb_brandName = new Label(composite, SWT.NONE);
		lb_brandName.setText("");
		lb_brandName.setBounds(4, 3, 168, 20);
		
		lb_compno = new Label(composite, SWT.NONE);
		lb_compno.setText("4");
		lb_compno.setAlignment(SWT.RIGHT);
		lb_compno.setBounds(170, 38, 58, 20);
		
		txt_compno = new Text(composite, SWT.BORDER);
		
		lb_userid = new Label(composite, SWT.NONE);
		lb_userid.setAlignment(SWT.RIGHT);
		lb_userid.setBounds(149, 71, 97, 20);
		lb_userid.setText("");
		
		txt_id = new Text(composite, SWT.BORDER);
		// Enter in the ID field only moves focus to the password field, so the user can type both
		// fields with the keyboard before submitting.
		txt_id.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					txt_pw.setFocus();
				}
			}
		});
		txt_id.setBounds(252, 67, 201, 26);
		// This is the starting focus; readAutoLogin later moves focus to the checkbox when it
		// restores a saved ID.
		txt_id.setFocus();
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setAlignment(SWT.RIGHT);
		lblNewLabel_1.setBounds(176, 106, 71, 20);
		lblNewLabel_1.setText("Password");
		
		txt_pw = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_pw.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				txt_pw.getShell().setImeInputMode(20);
			}
		});
		// Enter in the password field calls okPressed directly, so it goes through the same
		// empty-field checks and Login call as the OK button.
		txt_pw.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					okPressed();
				}
			}
		});
		txt_pw.setBounds(252, 102, 201, 26);
		

		ck_autoLogin = new Button(composite, SWT.CHECK);
		ck_autoLogin.setBounds(198, 175, 119, 16);
		ck_autoLogin.setText("아이디 저장");			
				
		// Login writes its failure text here, so a failed attempt is visible without a popup.
		lb_message = new Label(composite, SWT.NONE);
		lb_message.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lb_message.setBounds(166, 134, 299, 29);
		lb_message.setText("");
		
		
		lb_logo = new Label(composite, SWT.NONE);
		lb_logo.setAlignment(SWT.RIGHT);
		lb_logo.setBounds(24, 38, 139, 133);
		
		// init must run before readAutoLogin because it sets setupType, which readAutoLogin
		// checks.
		init();
		readAutoLogin();
		return container;
	}
	
	private void init() {
		lb_brandName.setText("예시소프트");
		lb_logo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink-removebg.png"));
		lb_compno.setText("회사 ID");
		lb_compno.setBounds(188, 38, 58, 20);
		txt_compno.setBounds(252, 32, 58, 26);
		lb_userid.setText("User ID");
		this.setupType=2;
	}
	
	private void readAutoLogin() {
		String compno = "";
		String id = "" ;
		String pw = "" ;
		String saveid = "";
	
		ISecurePreferences root = SecurePreferencesFactory.getDefault();
		ISecurePreferences conn = root.node(SAVED);
		// If reading storage fails, the values stay "" and the early return below leaves all
		// fields empty.
		try {
			compno = conn.get(LAST_COMPNO, "");
			id = conn.get(LAST_USER, "");
			saveid = conn.get(SAVED_ID, "");
		} catch (StorageException e) {
			e.printStackTrace();
		}
		if(setupType == 1) compno = "4";
		// Nothing is restored unless both the company ID and the user ID were stored.
		if(compno.equals("") || id.equals("") || id.equals("")) return;
		if(saveid.equals("Y")) {			
			txt_compno.setText(compno);
			txt_id.setText(id);
			// pw is never read from storage and is still "" here, so the password field is always
			// left empty.
			txt_pw.setText(pw);			
			ck_autoLogin.setSelection(true);
			ck_autoLogin.setFocus();
		}
	}
	
	@Override
	protected void okPressed() {
		// Only the ID and the password are required below; the company ID is passed to Login as
		// typed, even when empty.
		String compno = txt_compno.getText().trim();
		String id = txt_id.getText().trim();
		String pw = txt_pw.getText().trim();
		if(id.length() == 0) { //아이디 확인
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 입력하세요");
			txt_id.setFocus();
			return;
		}
		if(pw.length() == 0) { //패스워드 확인
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 입력하세요");
			txt_pw.setFocus();
			return;
		}

		// The loading bar is shown while Login runs and is closed when the try block exits, on
		// success or on failure. Exceptions are caught and nothing is done with them, so the
		// dialog stays open.
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			if(Login(compno,id,pw)) {
				opener.isLogin=true;
				super.okPressed();
			}
		}catch (Exception e) {
		}
	}
	
	/**
	 * Returns true only when the DAO returns a user. Both a null result and any exception write
	 * the message label and return false, so okPressed cannot tell a wrong password from a failed
	 * lookup.
	 */
	private boolean Login(String compno,String id,String pw) {
		UserDao dao = new UserDao();
		UserDto dto = null;
		try {
			dto = dao.getUserInfoLogin(compno, id, pw);	
			if(dto != null) {
				return true;
			}
			else {
				lb_message.setText("사용자 정보를 올바르게 입력하세요.");
				return false;
			}
		} catch (Exception e) {
			lb_message.setText("사용자 정보를 올바르게 입력하세요");
			return false;
		}	
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("M-Link Login");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size chosen for the absolute bounds above; the widest controls end at x = 252 +
		// 201 = 453.
		return new Point(500, 311); 
	}

	
}
