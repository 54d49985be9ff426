/*
 * Dialog for adding or editing one customer record. createDialogArea builds a two-column form of
 * labelled fields and fills it from a passed row list when one is given. okPressed checks the
 * input and writes it through CustomerDao. A null row list means a new entry, while a non-null
 * list is an existing row whose business number field is locked. After a save, the opener's master
 * table viewer is refreshed; on update, the row list is also overwritten in place with values
 * reread from the database. The dialog closes only when a save succeeds, so failed checks and
 * exceptions leave it open.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.CustomerDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class CustomerDetail extends CommandDialog {
	/**
	 * Used as the shell title and as the title of every message box this dialog opens.
	 */
	public String TITLE = "거래처관리";
	/**
	 * Owner window whose tableViewer_mst is refreshed after each insert or update.
	 */
	CustomerManager opener;
	/**
	 * Row of the selected customer, or null for a new entry. Indices 1 to 11 hold the form values
	 * and index 0 is not read here; on update the list is written back in place.
	 */
	List<String> list;
	private Text txt_prodcd;
	private Text txt_prodnm;
	Combo combo_neccd1_rack;
	Combo combo_neccd3_cell;
	Combo combo_neccd2_floor;
	private Text txt_custno;
	private Text txt_custnm;
	private Text txt_ceonm;
	private Text txt_telno;
	private Text txt_cphon;
	private Text txt_address;
	private Combo cb_useyn;
	private Text txt_faxno;
	private Text txt_kakao;
	private Text txt_email;
	Combo cb_jiksong;
	/**
	 * Passed unchanged to both insertCustomer and updateCustomer.
	 */
	private int brandcd;
	
	public CustomerDetail(Shell parentShell,List<String>list,CustomerManager opener,int brandcd) {
		super(parentShell);
		this.opener = opener;
		// The list is kept by reference, so later writes in okPressed change the caller's own list
		// object.
		this.list = list;
		this.brandcd = brandcd;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));	
		// Each label takes the left column and its input the right column of this two-column grid,
		// so widgets must be added in label-input pairs to keep rows aligned.
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("사업자번호");
		
		txt_custno = new Text(composite, SWT.BORDER);
		// Key code 13 is the carriage return. Enter moves focus along custno, custnm, ceonm,
		// telno, cphon, address and then the use combo; txt_faxno, txt_kakao and txt_email are not
		// in this chain and are reached by Tab or mouse.
		txt_custno.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Enter or keypad Enter moves focus to the next field
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					txt_custnm.setFocus();
				}
			}
		});
		GridData gd_txt_custno = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_custno.widthHint = 100;
		txt_custno.setLayoutData(gd_txt_custno);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("사업자명");
		
		txt_custnm = new Text(composite, SWT.BORDER);
		txt_custnm.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					txt_ceonm.setFocus();
				}
			}
		});
		GridData gd_txt_custnm = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_custnm.widthHint = 242;
		txt_custnm.setLayoutData(gd_txt_custnm);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("대표자");
		
		txt_ceonm = new Text(composite, SWT.BORDER);
		txt_ceonm.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					txt_telno.setFocus();
				}
			}
		});
		GridData gd_txt_ceonm = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_ceonm.widthHint = 100;
		txt_ceonm.setLayoutData(gd_txt_ceonm);
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("대표전화");
		
		txt_telno = new Text(composite, SWT.BORDER);
		txt_telno.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					txt_cphon.setFocus();
				}
			}
		});
		GridData gd_txt_telno = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_telno.widthHint = 139;
		txt_telno.setLayoutData(gd_txt_telno);
		
		Label lb_faxno = new Label(composite, SWT.NONE);
		lb_faxno.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_faxno.setText("FAX번호");
		
		txt_faxno = new Text(composite, SWT.BORDER);
		GridData gd_txt_faxno = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_faxno.widthHint = 140;
		txt_faxno.setLayoutData(gd_txt_faxno);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("휴대전화");
		
		txt_cphon = new Text(composite, SWT.BORDER);
		txt_cphon.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
					txt_address.setFocus();
				}
			}
		});
		GridData gd_txt_cphon = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_cphon.widthHint = 139;
		txt_cphon.setLayoutData(gd_txt_cphon);
		
		Label lb_telno = new Label(composite, SWT.NONE);
		lb_telno.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_telno.setText("카톡아이디");
		
		txt_kakao = new Text(composite, SWT.BORDER);
		GridData gd_txt_kakao = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_kakao.widthHint = 240;
		txt_kakao.setLayoutData(gd_txt_kakao);
		
		Label lb_email = new Label(composite, SWT.NONE);
		lb_email.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_email.setText("EMAIL");
		
		txt_email = new Text(composite, SWT.BORDER);
		GridData gd_txt_email = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_email.widthHint = 240;
		txt_email.setLayoutData(gd_txt_email);
			
		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label.setText("주소");
		
		txt_address = new Text(composite, SWT.BORDER);
		// Runs on every focus gain, so the input mode is set again each time the field is entered.
		txt_address.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// switch the IME input mode when the address field gains focus
				txt_address.getShell().setImeInputMode(20);
			}
		});
		txt_address.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if(e.keyCode == 13||e.keyCode == SWT.KEYPAD_CR) {
					cb_useyn.setFocus();
				}
			}
		});
		GridData gd_txt_address = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_address.widthHint = 423;
		txt_address.setLayoutData(gd_txt_address);
		
		Label lb_Jigsong = new Label(composite, SWT.NONE);
		lb_Jigsong.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_Jigsong.setText("직송가능여부");
		
		// Read-only combo with index 0 holding N and index 1 holding Y; setCustomerInfo selects by
		// these indices and okPressed reads the item at the selected index.
		cb_jiksong = new Combo(composite, SWT.READ_ONLY);
		cb_jiksong.setItems(new String[] {"N", "Y"});
		GridData gd_cb_jiksong = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_jiksong.widthHint = 40;
		cb_jiksong.setLayoutData(gd_cb_jiksong);
		// Preselecting an item means getSelectionIndex in okPressed does not return -1 for a new
		// entry, which getItem would reject.
		cb_jiksong.select(1);
		
		Label label_1 = new Label(composite, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_1.setText("사용유무");
		
		cb_useyn = new Combo(composite, SWT.READ_ONLY);
		cb_useyn.setItems(new String[] {"N", "Y"});
		GridData gd_cb_useyn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_useyn.widthHint = 40;
		cb_useyn.setLayoutData(gd_cb_useyn);
		cb_useyn.select(1);		
		
		// Filling happens only after every widget exists, because setCustomerInfo writes to all of
		// them. Locking the business number keeps the key of an edited row from changing, which
		// the insert-or-update choice in okPressed relies on.
		if(list!=null) {
			setCustomerInfo(list);
			txt_custno.setEditable(false);
		}
		return container;
	}
	
	/**
	 * Expects at least 12 elements. Indices 1 to 9 fill custno, custnm, ceonm, telno, faxno,
	 * cphon, kakao, email and address in that order, and indices 10 and 11 drive the two combos.
	 * Any value other than exactly Y, such as y or an empty string, selects N.
	 */
	public void setCustomerInfo(List<String> list) {
		txt_custno.setText(list.get(1));
		txt_custnm.setText(list.get(2));
		txt_ceonm.setText(list.get(3));
		txt_telno.setText(list.get(4));
		txt_faxno.setText(list.get(5));
		txt_cphon.setText(list.get(6));
		txt_kakao.setText(list.get(7));
		txt_email.setText(list.get(8));
		txt_address.setText(list.get(9));
		String direct = list.get(10);
		if(direct.equals("Y")) {
			cb_jiksong.select(1);
		}
		else {
			cb_jiksong.select(0);
		}
		String useyn = list.get(11);
		if(useyn.equals("Y")) {
			cb_useyn.select(1);
		}
		else {
			cb_useyn.select(0);
		}
	}
	
	@Override
	protected void okPressed() {
		// Text values are trimmed, so input of only spaces counts as empty in the length checks
		// below.
		String custno = txt_custno.getText().trim();
		String custnm = txt_custnm.getText().trim();
		String ceonm = txt_ceonm.getText().trim();
		String telno = txt_telno.getText().trim();
		String cphon = txt_cphon.getText().trim();
		String address = txt_address.getText().trim();
		String useyn = cb_useyn.getItem(cb_useyn.getSelectionIndex());
		String faxno = txt_faxno.getText().trim();
		String kakao = txt_kakao.getText().trim();
		String email = txt_email.getText().trim();
		String jiksong = cb_jiksong.getItem(cb_jiksong.getSelectionIndex());
		
		// Only an upper bound is checked: an empty business number passes, while an 11-character
		// one such as 12345678901 is rejected.
		if(custno.length()>10) {
			MessageDialog.openInformation(getShell(), TITLE, "사업자번호를 올바르게 입력하세요.(10자)");
			txt_custno.setFocus();
			return;
		}
		
		// Two or more characters are required: 0 is rejected and 02 passes.
		if(telno.length()<2) {
			MessageDialog.openInformation(getShell(), TITLE, "대표전화번호를 올바르게 입력하세요.(1자이상)");
			txt_telno.setFocus();
			return;
		}
		
		// At least four characters are required, so abc is rejected.
		if(address.length()<4) {
			MessageDialog.openInformation(getShell(), TITLE, "주소를 확인을 올바르게 입력하세요.(4자이상)");
			txt_address.setFocus();
			return;
		}
		
		try {
			CustomerDao dao = new CustomerDao();
			
			// The business number decides insert or update. An existing number is updated when
			// editing and rejected for a new entry.
			if(!dao.checkExistCustomer(custno)) {
				// This branch is also taken while editing if the number no longer exists in the
				// database, so such a row is inserted again. The list is not changed on this path.
				dao.insertCustomer(custno,custnm,ceonm,telno,cphon,address,useyn,faxno,kakao,email,jiksong,brandcd);
				opener.tableViewer_mst.refresh();
				MessageDialog.openInformation(getShell(), TITLE, "거래처정보를 추가하였습니다.");
			}
			else if(list == null) {
				// Returning before super.okPressed keeps the dialog open so the user can change
				// the number.
				MessageDialog.openInformation(getShell(), TITLE, "이미 등록된 사업자번호입니다.");
				txt_custno.setFocus();
				return;
			}
			else {
				dao.updateCustomer(custno,custnm,ceonm,telno,cphon,address,useyn,faxno,kakao,email,jiksong,brandcd);
		
				// The reread row is zero-based while list is offset by one, so list_db index 0
				// goes to list index 1 and so on up to index 10 going to 11. The stored database
				// values, not the typed ones, end up in list.
				List <String> list_db = dao.getCustomerInfoByCustno(custno);
				
				list.set(1, list_db.get(0));
				list.set(2, list_db.get(1));
				list.set(3, list_db.get(2));
				list.set(4, list_db.get(3));
				list.set(5, list_db.get(4));
				list.set(6, list_db.get(5));
				list.set(7, list_db.get(6));
				list.set(8, list_db.get(7));
				list.set(9, list_db.get(8));
				list.set(10, list_db.get(9));
				list.set(11, list_db.get(10));
				// Refresh comes after list is rewritten, so the viewer redraws from the new
				// values.
				opener.tableViewer_mst.refresh();
				MessageDialog.openInformation(getShell(), TITLE, "거래처정보를 수정하였습니다.");
				
			}
			
			// Reached only after a successful insert or update; JFace then sets the OK return code
			// and closes the dialog.
			super.okPressed();
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passing false for the default flag keeps both buttons from being the shell default.
		// Pressing Enter in a field therefore moves focus instead of triggering a save.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기",false);
		// Icons are loaded from the plugin bundle named here by its identifier.
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));	
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The shell title comes from TITLE, so it matches the message boxes.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed size in pixels, used in place of the size computed from the layout.
		return new Point(629, 700);   
	}
	/**
	 * Assigned in createButtonsForButtonBar and null until the button bar is built.
	 */
	private Button btnOk;
	private Button btnCancel;
}
