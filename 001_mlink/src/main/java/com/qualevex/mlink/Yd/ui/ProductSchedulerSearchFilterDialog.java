/*
 * Shows a search filter dialog: a bold titled group holding a label, a search text box and a combo
 * wrapped by ShopCombo, with a single close button. The widgets are package-visible fields, so
 * code in the same package can read the entered text or the combo after the dialog is built. They
 * stay null until JFace calls createDialogArea.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.ShopCombo;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ProductSchedulerSearchFilterDialog extends CommandDialog {

	public static String TITLE="등록 검색 필터";
	
	 
	Text txt_search;
	Combo cb_dtlSearch;
	ShopCombo scb_dtlSearch;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ProductSchedulerSearchFilterDialog(Shell parentShell) 
	{
		super(parentShell);
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
				
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
				
		Group grp_filter = new Group(composite, SWT.NONE);
		// The group has 8 columns but its children take 1 + 2 + 2 = 5 cells, so all three sit on
		// one row with three cells left empty.
		grp_filter.setLayout(new GridLayout(8, false));
		GridData gd_grp_filter = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grp_filter.setLayoutData(gd_grp_filter);
		grp_filter.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		grp_filter.setText("검색 조건");
						
		Label lblNewLabel_3 = new Label(grp_filter, SWT.NONE);
		GridData gd_lblNewLabel_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_3.widthHint = 70;
		lblNewLabel_3.setLayoutData(gd_lblNewLabel_3);
		// GridLayout sets child bounds itself when it lays out the group, so this setBounds and
		// the one on the combo give way to the width hints.
		lblNewLabel_3.setBounds(797, 86, 74, 20);
		lblNewLabel_3.setText("검색항목");

		txt_search = new Text(grp_filter, SWT.BORDER | SWT.ICON_SEARCH | SWT.SINGLE);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_search.widthHint = 196;
		txt_search.setLayoutData(gd_txt_search);
		
		cb_dtlSearch = new Combo(grp_filter, SWT.NONE);
		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
		cb_dtlSearch.setBounds(3, 2, 96, 20);
		
		// The wrapper is built over the empty combo; no entries are added in this class.
		scb_dtlSearch = new ShopCombo(cb_dtlSearch);
				
		return container;
	}

	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a cancel-id button is created, so the button bar never reaches okPressed and
		// closing through it returns CANCEL.
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {		
		// Fixed initial size, wider than tall.
		return new Point(500, 550);
	}	
	
}
