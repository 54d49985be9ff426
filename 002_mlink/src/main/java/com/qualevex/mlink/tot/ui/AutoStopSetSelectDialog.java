/*
 * Lets the user pick one saved automatic-run set name from a read-only combo and returns the
 * choice by writing opener.setName. createDialogArea builds the widgets and then calls init, which
 * fills the combo from ShoppingMallDao and records whether any real set exists. okPressed and
 * cancelPressed then use that flag and the combo text before closing.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class AutoStopSetSelectDialog extends CommandDialog {

	/**
	 * Receives the chosen name. okPressed and cancelPressed both dereference it, so the
	 * constructor that takes an opener must be used.
	 */
	private LoginYellim opener;
	private Combo cbo_setName;
	
	/**
	 * True only when the DAO returned at least one name. It tells okPressed whether the combo text
	 * is a real set or the placeholder.
	 */
	private boolean isExistSet;
	
	
	public AutoStopSetSelectDialog(Shell parentShell) {
		super(parentShell);
	}
	
	
	public AutoStopSetSelectDialog(Shell parentShell, LoginYellim opener) {
		super(parentShell);
		this.opener = opener;
	}
	

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With no layout, the children are placed by the absolute pixel values given to setBounds
		// below.
		container.setLayout(null);

		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(21, 22, 431, 51);
		
		cbo_setName = new Combo(composite_1, SWT.READ_ONLY | SWT.BORDER);
		cbo_setName.setBounds(123, 3, 287, 23);
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 7, 121, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NONE));
		lb2.setText("자동 실행 세트정보 : ");
		
		// Only the combo is in the tab order, so keyboard focus skips the label.
		composite_1.setTabList(new Control[] { cbo_setName });
		
		init();
		
		return container;
	}
	
	private void init() {
		List<String> nameList = ShoppingMallDao.get().getAutoStopSearchSetName();
		// With an empty list, a placeholder entry is still added and selected, so the combo never
		// shows blank.
		if (nameList.size() > 0) {
			isExistSet = true;
			for (String name : nameList) {
				cbo_setName.add(name);
			}
			cbo_setName.select(0);
		} else {
			isExistSet = false;
			cbo_setName.add("세트가 존재하지 않습니다.");
			cbo_setName.select(0);
		}
	}
	
	
	@Override
	protected void okPressed() {
		if (isExistSet) {
			opener.setName = cbo_setName.getText();	
		} else {
			// When the placeholder is selected, an empty name is returned instead of its text.
			opener.setName = "";
		}
		
		super.okPressed();
	}
	
	@Override
	protected void cancelPressed() {
		// Closing without saving always clears the opener's name.
		opener.setName = "";
		super.cancelPressed();
	}
	
	@Override
	// Creates standard buttons for dialog bottom  
	protected void createButtonsForButtonBar(Composite parent) {
		GridData gridData = new GridData();
		gridData.widthHint = 120;
		
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("옐림 자동 실행 세트 정보 선택");
		super.configureShell(newShell);
	}
	
}
