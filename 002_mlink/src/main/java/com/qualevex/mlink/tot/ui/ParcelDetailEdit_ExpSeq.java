/*
 * Edits a courier's sort order and use flag in a JFace dialog laid out with absolute pixel bounds
 * instead of a layout manager. createDialogArea shows the courier and shop names from a positional
 * string list, adds a spinner for the order and a use checkbox, and then init loads the spinner
 * and checkbox from the same list. okPressed sends the spinner text and flag, with the list, to
 * ShoppingMallDao.ParcelDetailUpdate_ExpSeq. After that call returns, and also on cancel, the
 * opener reloads its sort-order courier list.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ParcelDetailEdit_ExpSeq extends CommandDialog implements IShopListener {
	
	Button btnOk;
	Button btnCateg;
	Button btnCancel;
	private Text txt_parcelnm;
	private Text txt_nicknm1;
	private Text txt_authkey1;
	private Text txt_authkey2;
	private Text txt_apikey;
	private Text txt_suppstdrati;
	private Button apiorderYn;
	private ShopCombo scb_supplyprice;
	private ShopCombo scb_site;
	/**
	 * Positional row values: index 2 is shown as the shop name, index 4 is shown as the courier
	 * name and is also checked for "Y", and index 6 feeds both the spinner and the checkbox.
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
	GridData gd_txt_authkey1, gd_txt_authkey2, gd_txt_nicknm1;
	Combo cb_store;
	ShopCombo scb_store;
	Button btn_store;
	private Text txt_nickname;
	private Text txt_editapikey1;
	private Text txt_editapikey2;
	boolean flag;
	Spinner spn_ExpSeq;
	private Label lblNewLabel_21;
	private Text regCnt;
	private Button excessYn;
	private Text excessCnt;
	private Text shopGroup;
	
	public ParcelDetailEdit_ExpSeq(Shell shell, ShoppingMallManager opener, List<String> list1, boolean flag) {
		super(shell);
		this.list1 = list1;
		this.opener = opener;
		this.flag = flag;

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);		
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout, every child needs an explicit setBounds or it stays zero-sized.
		container.setLayout(null);
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(10, 5, 137, 15);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("택배사 정보 수정/등록");
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(5, 25, 305, 129);
		composite.setLayout(null);
		
		//1st
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBounds(5, 10, 60, 15);
		lblNewLabel_1.setText("   · 택배사   ");
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setBounds(120, 10, 148, 15);
		lblNewLabel_5.setText(list1.get(4));
		
		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.setBounds(327, 5, 12, 25);
		btnNewButton.setVisible(false);
		
		//2nd
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setBounds(5, 40, 72, 15);
		lblNewLabel_2.setText("   · 쇼핑몰명   ");

		Label lbl_shopNm = new Label(composite, SWT.NONE);
		lbl_shopNm.setBounds(120, 40, 148, 15);
		lbl_shopNm.setText(list1.get(2));
		
		Button btnNewButton2 = new Button(composite, SWT.NONE);
		btnNewButton2.setBounds(327, 35, 12, 25);
		btnNewButton2.setVisible(false);
		
		//3rd
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setBounds(5, 68, 76, 15);
		lblNewLabel_3.setText("   · 정렬 순서   ");
		
		//4th
		lblNewLabel_7 = new Label(composite, SWT.NONE);
		lblNewLabel_7.setBounds(5, 98, 110, 15);
		lblNewLabel_7.setText("   · 사용여부");
		
		apiorderYn = new Button(composite, SWT.CHECK);
		apiorderYn.setBounds(120, 93, 202, 25);
		if (list1 != null) {
			// The box is checked here only when index 6 is "Y". init may check it again from index
			// 4 but never clears it.
			apiorderYn.setSelection(list1.get(6).equals("Y") ? true : false);
		}
		apiorderYn.setText(" 해당 택배사 사용 시 체크");
		
		//정렬순서
		spn_ExpSeq = new Spinner(composite, SWT.BORDER);
		// The spinner keeps SWT's default range of 0 to 100.
		spn_ExpSeq.setBounds(120, 65, 62, 22);
		
		// Runs only after the spinner is created, because init writes into it.
		init();
		return container;
	}
	
	private void init() {

		// An empty entry leaves the spinner at 0. Any other value must parse as an int, or
		// NumberFormatException escapes createDialogArea. An out-of-range value is clamped by the
		// spinner: for example, "150" shows 100.
		if(!list1.get(6).equals("")) {	
			spn_ExpSeq.setSelection(Integer.parseInt(list1.get(6)));
		}

		if(list1.get(4).equals("Y")) {
			apiorderYn.setSelection(true);
		}
	}

	@Override
	protected void okPressed() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// The spinner's text is sent as a string, for example "3", rather than its int
			// selection.
			String expSeq = spn_ExpSeq.getText().trim();
			// An unchecked box is sent as an empty string, not as "N".
			String service = apiorderYn.getSelection() ? "Y" : "";
			int result = dao.ParcelDetailUpdate_ExpSeq(list1,expSeq,service);
			
			// Both outcomes close the dialog and reload the opener's list; only the message
			// differs.
			if (result != 0) {
				MessageDialog.openInformation(getShell(), "수정","택배사 정보가 수정되었습니다.");
				super.okPressed();
				opener.getParcelList_ExpSeq();
			} else {
				MessageDialog.openInformation(getShell(), "수정", "택배사 정보 수정에 실패했습니다.");
				super.okPressed();
				opener.getParcelList_ExpSeq();
			}
		} catch (Exception e) {
			// An exception only prints its trace, so the dialog stays open and the list is not
			// reloaded.
			e.printStackTrace();
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
		// Cancel reloads the list as well, so it is refreshed whether or not anything was saved.
		opener.getParcelList_ExpSeq();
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

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}



}
