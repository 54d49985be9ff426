/*
 * Provides a dialog that registers a new user or edits an existing one, and writes the result back
 * into the list shown by the opening `UserInfo` window. A null `dto` puts the dialog in create
 * mode and a non-null one puts it in edit mode, and both `createDialogArea` and `okPressed` branch
 * on this. `createDialogArea` builds the form, fills it from `dto` when editing, and then loads
 * the brand combo through `setBrandNameCheck`. `okPressed` validates the fields in a fixed order,
 * then either inserts a user and appends a row to `opener.tableViewer`'s input list, or updates
 * the user and copies the edited values into `dto` before refreshing the viewer.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.UserDao;
import com.qualevex.mlink.tot.data.dao.UserDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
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

public class UserInfoDetail extends CommandDialog {
	
	public String TITLE = "사용자관리";
	
	/**
	 * The caller's window: its `tableViewer` input list receives new rows and is refreshed after
	 * edits, and its `selectedRowNo` is moved to the inserted row.
	 */
	UserInfo opener;
	/**
	 * Null means create mode, and it stays null after an insert, so every OK in a create dialog
	 * performs another insert.
	 */
	UserDto dto;
	private Text txt_name;
	private Text txt_id;
	private Text txt_pwd_1;
	private Text txt_pwd_2;
	private Text txt_email;
	private Combo cb_useyn;
	private Text txt_compno;
	
	private Combo cb_brands;
	private BrandCombo bcb_brands;
	
	private Button btnOk;
	private Button btnCancel;

	public UserInfoDetail(Shell parentShell, UserDto dto, UserInfo opener) {
		super(parentShell);
		
		this.opener = opener;
		this.dto = dto;
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("사용자명");
		
		txt_name = new Text(composite, SWT.BORDER);
		GridData gd_txt_name = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_name.widthHint = 200;
		txt_name.setLayoutData(gd_txt_name);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("아이디");
		
		txt_id = new Text(composite, SWT.BORDER);
		GridData gd_txt_id = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_id.widthHint = 150;
		txt_id.setLayoutData(gd_txt_id);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("비밀번호");
		
		txt_pwd_1 = new Text(composite, SWT.PASSWORD | SWT.BORDER);

		GridData gd_txt_pwd_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_pwd_1.widthHint = 100;
		txt_pwd_1.setLayoutData(gd_txt_pwd_1);
		
		Label lb_space = new Label(composite, SWT.NONE);
		lb_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_space.setText("");
		
		txt_pwd_2 = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		GridData gd_txt_pwd_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_pwd_2.widthHint = 100;
		txt_pwd_2.setLayoutData(gd_txt_pwd_2);
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("(비밀번호 확인)");
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("이메일");
		
		txt_email = new Text(composite, SWT.BORDER);
		GridData gd_txt_email = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_email.widthHint = 300;
		txt_email.setLayoutData(gd_txt_email);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("사용유무");
		
		cb_useyn = new Combo(composite, SWT.READ_ONLY);
		GridData gd_cb_useyn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_useyn.widthHint = 40;
		cb_useyn.setLayoutData(gd_cb_useyn);
		// Index 0 is "N" and index 1 is "Y"; `setUserInfo` selects by these indexes, so reordering
		// the items would invert the flag.
		cb_useyn.setItems(new String[] {"N", "Y"});
		cb_useyn.select(1);
		
		Label label = new Label(composite, SWT.NONE);
		label.setText("회사코드");
		label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		txt_compno = new Text(composite, SWT.BORDER);
		GridData gd_txt_compno = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_compno.widthHint = 30;
		txt_compno.setLayoutData(gd_txt_compno);
		
		// Empty filler cell that completes the three-column row, so the brand label starts on a
		// new row.
		new Label (composite, SWT.NONE); 
		
		/* Brands */ 
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("화주사(회사)");
		
		cb_brands = new Combo(composite, SWT.NONE);
		cb_brands.setItems(new String[]{"회사선택"});
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_brands.select(0);
		// From here on the brand list is filled and read only through `bcb_brands`, not through
		// `cb_brands` directly.
		bcb_brands = new BrandCombo (cb_brands);
		
		new Label (composite, SWT.NONE);
		
		// The form is filled before the brands are loaded. In edit mode the id field becomes
		// read-only, so `okPressed` sends the same id it was given.
		if(dto != null) {
			setUserInfo(dto);
			txt_id.setEditable(false);
		}
		
		setBrandNameCheck();
		return container;
	}

	/**
	 * Adds every brand from the session's brand code list (name, code, display order). It then
	 * selects index 0 for a new user, or the entry whose value equals `dto`'s brand code parsed as
	 * an int. A non-numeric code throws inside the try, and the exception is only printed, leaving
	 * the combo filled but with no edit-mode selection.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for ( BrandsDto list : contents ) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			
			if ( dto == null ) {
				bcb_brands.selectIdex(0);
			} else {
				bcb_brands.selectValue(Integer.parseInt(dto.getBrandcd()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setUserInfo(UserDto dto) {
		
		txt_name.setText(dto.getUsernam());
		txt_id.setText(dto.getUserId());
		// The stored password goes into both boxes, so the match check in `okPressed` passes when
		// the user leaves them untouched.
		txt_pwd_1.setText(dto.getUserpwd());
		txt_pwd_2.setText(dto.getUserpwd());
		txt_email.setText(dto.getEmail());
		// Any value other than exactly "Y" shows as "N".
		if(dto.getUseyn().equals("Y")) cb_useyn.select(1);
		else cb_useyn.select(0);
		txt_compno.setText(dto.getCompno());
	}

	@Override
	protected void okPressed() {
		
		String username = txt_name.getText().trim();
		String userid = txt_id.getText().trim();
		// Passwords are trimmed like the other fields, so surrounding spaces are dropped before
		// the length check and before saving.
		String pwd_1 = txt_pwd_1.getText().trim();
		String pwd_2 = txt_pwd_2.getText().trim();
		String email = txt_email.getText().trim();
		// The combo is read-only and always has a selection, so the index is never -1 here.
		String useyn = cb_useyn.getItem(cb_useyn.getSelectionIndex());
		String compno = txt_compno.getText().trim();
		
		int brandcd = bcb_brands.getSelectionValue();
		
		// Checks run in this order and stop at the first failure, focusing that field and leaving
		// the dialog open. For example, name "A" (length 1) fails before the id is checked, and
		// passwords "abcd" and "abce" pass the length check but fail the match.
		if(username.length() < 2) {
			MessageDialog.openInformation(getShell(), TITLE, "사용자명을 올바르게 입력하세요.(2자이상)");
			txt_name.setFocus();
			return;
		}
		if(userid.length() < 4) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 올바르게 입력하세요.(4자이상)");
			txt_id.setFocus();
			return;
		}
		if(pwd_1.length() < 4) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호를 올바르게 입력하세요.(4자이상)");
			txt_pwd_1.setFocus();
			return;
		}
		if(!pwd_2.equals(pwd_1)) {
			MessageDialog.openInformation(getShell(), TITLE, "비밀번호가 일치하지 않습니다.");
			txt_pwd_2.setFocus();
			return;
		}
		
		UserDao dao = new UserDao();
		try {
			if(dto == null) {
				// The duplicate-id check runs before the confirmation question, so a taken id is
				// reported without asking.
				boolean flag = dao.checkExistUser(userid);
				if(flag) {
					MessageDialog.openInformation(getShell(), TITLE, "아이디가 동일한 사용자가 존재합니다.");
					return;
				}
				
				flag = MessageDialog.openQuestion(getShell(), TITLE, "새로운 사용자를 등록 하시겠습니까?");
				if(!flag) return;
				
				dao.insertUser(username, userid, pwd_1, email, useyn, compno, "0", brandcd);
				
				// If the opener's viewer has no input yet, a new list is installed first, so the
				// added row has somewhere to appear.
				List<UserDto> list = (List<UserDto>)opener.tableViewer.getInput();
				if(list == null) {
					list = new ArrayList<UserDto>();
					opener.tableViewer.setInput(list);
				}
				
				UserDto user = new UserDto();
				
				user.setEmail(email);
				user.setUserId(userid);
				user.setUsernam(username);
				user.setUserpwd(pwd_1);
				user.setUseyn(useyn);
				user.setCompno(compno);
				
				// The row number is 1-based and computed before the add. With 3 rows the new user
				// gets "4" and becomes index 3.
				user.setRowno(String.valueOf(list.size()+1));
				user.setBrandcd(String.valueOf(brandcd));
				list.add(user);
				
				opener.tableViewer.refresh();
				// `size()-1` after the add is the index of the new row, and the same index is
				// stored as the opener's selected row.
				opener.tableViewer.getGrid().setSelection(list.size()-1);
				opener.selectedRowNo = list.size()-1;
				
				MessageDialog.openInformation(getShell(), TITLE, "새로운 사용자를 등록하였습니다.");
				
				/* txt 빈칸처리 */
				
				txt_name.setText("");
				txt_id.setText("");
				txt_pwd_1.setText("");
				txt_pwd_2.setText("");
				txt_email.setText("");
				txt_compno.setText("");
				
				return;
			}
			
			// Edit path: a confirmation is required before `updateUser` is called.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "사용자정보를 저장하시겠습니까?");
			if(!flag) return;
			
			int result = dao.updateUser(username, userid, pwd_1, email, useyn, compno, brandcd);
			
			
			// The edited values are written into `dto` itself before the opener's viewer is
			// refreshed.
			dto.setUsernam(username);
			dto.setUserId(userid);
			dto.setUserpwd(pwd_1);
			dto.setEmail(email);
			dto.setUseyn(useyn);
			dto.setCompno(compno);
			dto.setBrandcd(String.valueOf(brandcd));
			
			if(flag) {
				opener.tableViewer.refresh();
				// The follow-up question appears only when `updateUser` returns 1. Answering no
				// closes the dialog; otherwise, or for any other result, the dialog stays open.
				if(result == 1) {
					flag = MessageDialog.openQuestion(getShell(), TITLE, "사용자정보를 수정하였습니다.\n 작업을 계속하시겠습니까?");
					if(!flag) {
						cancelPressed();
						return;
					}
				}
			}
			return;
		} catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	protected void createButtonsForButtonBar(Composite parent) {

		// Neither button is the default button, so pressing Enter does not trigger save by
		// default.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(414, 349);
	}

}
