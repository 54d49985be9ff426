/*
 * Edits one courier account row in a JFace dialog: a bold heading, then a three-column grid of
 * label, control and filler for courier name, login id, a password with a show-password check, and
 * a use flag. The row arrives as a positional string list, and its values fill the widgets while
 * the dialog area is built and when init runs. okPressed sends the trimmed id, password and flag,
 * together with the same list, to ShoppingMallDao.ParcelDetailUpdate1. Whenever that call returns,
 * the dialog closes and the opener reloads its courier list.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ParcelDetailEdit extends CommandDialog implements IShopListener {
	
	Button btnOk;
	Button btnCateg;
	Button btnCancel;
	private Text txt_parcelnm;
	private Text txt_shoppingId;
	private Text txt_password;
	private Text txt_nicknm1;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_suppstdrati;
	private Button apiorderYn;
	private ShopCombo scb_supplyprice;
	private ShopCombo scb_site;
	/**
	 * Positional row values: index 2 is the courier name, 3 the login id, 4 the password, and
	 * indexes 5 and 6 both feed the use checkbox.
	 */
	private List<String> list1;
	ShoppingMallManager opener;
	Label lblNewLabel_4;
	Link link;
	Label lblNewLabel_5;
	Link link_1;
	Label lblNewLabel_6;
	Link link_2;
	Label lblNewLabel_7;
	Label lblNewLabel_15;
	Label lblNewLabel_17;
	Link link_3;
	private Button btnCheckButton_1;
	GridData gd_lblNewLabel_7, gd_txt_apikey, gd_txt_authkey1, gd_txt_authkey2, gd_txt_nicknm1;
	Combo cb_store;
	ShopCombo scb_store;
	Button btn_store;
	private Text txt_nickname;
	private Text txt_editapikey1;
	private Text txt_editapikey2;
	boolean flag;
	private Label lblNewLabel_21;
	private Text regCnt;
	private Button excessYn;
	private Text excessCnt;
	private Text shopGroup;
	
	public ParcelDetailEdit(Shell shell, ShoppingMallManager opener, List<String> list1, boolean flag) {
		super(shell);
		this.list1 = list1;
		this.opener = opener;
		this.flag = flag;

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);		
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("택배사 정보 수정/등록");
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		composite.setLayout(new GridLayout(3, false));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("   택배사   ");
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		// list1 must hold at least seven entries, because indexes up to 6 are read while the
		// dialog area is built.
		lblNewLabel_5.setText(list1.get(2));
		
		Button btnNewButton = new Button(composite, SWT.NONE);
		// Invisible buttons fill the third grid column, so each label and control pair starts a
		// new row.
		btnNewButton.setVisible(false);
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setText("   아이디   ");
		
		txt_shoppingId = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 188;
		txt_shoppingId.setLayoutData(gd_text);
		
		Button btnNewButton2 = new Button(composite, SWT.NONE);
		btnNewButton2.setVisible(false);

		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("   비밀번호   ");
		
		txt_password = new Text(composite, SWT.BORDER | SWT.PASSWORD);
		txt_password.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Button btnCheckButton = new Button(composite, SWT.CHECK);
		btnCheckButton.setText("비밀번호 보기");
		btnCheckButton.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// 비밀번호 보기
				if(btnCheckButton.getSelection()) {
					// An echo char of '\0' shows the text as typed; any other char, here '●',
					// masks it.
					txt_password.setEchoChar('\0');
				}else {
					txt_password.setEchoChar('●');
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}});
		
		lblNewLabel_7 = new Label(composite, SWT.NONE);
		gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 110;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("   사용여부");
		
		apiorderYn = new Button(composite, SWT.CHECK);
		if (list1 != null) {
			// This is the first pass at the checkbox, from index 6. init can only add to it, so
			// the box ends checked when index 6 or index 5 is "Y".
			apiorderYn.setSelection(list1.get(6).equals("Y") ? true : false);
		}
		gd_txt_apikey = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_apikey.widthHint = 202;
		apiorderYn.setLayoutData(gd_txt_apikey);
		apiorderYn.setText(" 해당 택배사 사용 시 체크");

		
		// Runs only after every widget exists, because it writes into the text fields and the
		// checkbox.
		init();
		return container;
	}
	
	// 수정을 했을 때 나타낼 데이터
	private void init() {

			// Both fields are filled unconditionally, and SWT's Text.setText rejects null, so
			// indexes 3 and 4 must hold non-null strings.
			txt_shoppingId.setText(list1.get(3));
			txt_password.setText(list1.get(4));
			// This only sets the box; an index 5 other than "Y" leaves whatever state index 6
			// produced.
			if(list1.get(5).equals("Y")) {
			apiorderYn.setSelection(true);
		}
	}

	@Override
	protected void okPressed() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			String userid = txt_shoppingId.getText().trim();
	        String userpw = txt_password.getText().trim();
			// An unchecked box is sent as an empty string, not as "N".
			String service = apiorderYn.getSelection() ? "Y" : "";
			int result = dao.ParcelDetailUpdate1(list1,userid,userpw,service);
			
			// A nonzero result counts as success. A zero result shows a failure message, but the
			// dialog still closes and the list is still reloaded.
			if (result != 0) {
				MessageDialog.openInformation(getShell(), "수정","쇼핑몰 아이디 정보가 수정되었습니다.");
				// Closes the dialog before the opener reloads its list.
				super.okPressed();
				opener.getParcelList();
			} else {
				MessageDialog.openInformation(getShell(), "수정", "쇼핑몰 아이디 정보 수정에 실패했습니다.");
				super.okPressed();
				opener.getParcelList();
			}
		} catch (Exception e) {
			// An exception only prints its trace, so the dialog stays open with its input and the
			// list is not reloaded.
			e.printStackTrace();
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID and CANCEL_ID make JFace route these buttons to okPressed and cancelPressed;
		// neither button is the default.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	/**
	 * The body is empty, so registering a listener here has no effect.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}



}
