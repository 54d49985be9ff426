/*
 * Builds a dialog with a keyword search row, a one-line notice and OK/cancel buttons.
 * createDialogArea puts a white container on the dialog area. The container holds a three-column
 * grid row with a label, a text field and a search button. Below that is a composite with no
 * layout, whose info label and separator are placed by pixel coordinates. The constructor stores
 * the opener dialog and a shop name on the instance. createButtonsForButtonBar builds the buttons,
 * and buttonPressed routes their presses to the OK and cancel handlers.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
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

public class ModelMatchDialog extends CommandDialog {

	public static String TITLE = "모델명 검색";
	
	ShopProductAddDialog opener;
	
	private Text text_keywordNm;
	private Button btnOk;
	private Button btnCancel;
	
	String shopNm;
	
	public ModelMatchDialog(Shell shell, ShopProductAddDialog shopProductAddDialog, String shopNm) {
		super(shell);
		this.opener = shopProductAddDialog;
		this.shopNm = shopNm;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composit_search = new Composite(container, SWT.NONE);
		composit_search.setLayout(new GridLayout(3, false));
		GridData gd_composit_search = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// heightHint fixes the search row at 35 px tall, while the FILL/grab settings still
		// stretch it across the container's width.
		gd_composit_search.heightHint = 35;
		composit_search.setLayoutData(gd_composit_search);
		composit_search.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		
		Label label_keywordSearch = new Label(composit_search, SWT.NONE);
		label_keywordSearch.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_keywordSearch.setText("키워드 검색");
		label_keywordSearch.setFont(ResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		label_keywordSearch.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		
		text_keywordNm = new Text(composit_search, SWT.BORDER);
		GridData gd_text_keywordNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// widthHint sets the field's preferred width to 256 px; because it also grabs excess
		// horizontal space, it grows past that when the dialog widens.
		gd_text_keywordNm.widthHint = 256;
		text_keywordNm.setLayoutData(gd_text_keywordNm);
		
		Button btn_search = new Button(composit_search, SWT.NONE);
		btn_search.setText("검색");
		
		// filler cells for the 3-column grid
		new Label(composit_search, SWT.NONE);
		new Label(composit_search, SWT.NONE);
		new Label(composit_search, SWT.NONE);
		
		// This composite gets no layout, so its two children keep the pixel bounds set below; the
		// separator at y 29 sits 8 px under the 21-px-tall label.
		Composite composite = new Composite(container, SWT.NONE);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLocation(0, 0);
		lblNewLabel.setSize(434, 21);
		lblNewLabel.setBackground(SWTResourceManager.getColor(255, 248, 220));
		lblNewLabel.setFont(ResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		lblNewLabel.setText("모델명을 선택하시면 해당 정보로 카테고리/제조사/브랜드/속성 정보가 변경됩니다.");
		
		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		label.setLocation(0, 29);
		label.setSize(434, 2);

		return container;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title comes from the static TITLE field, which is not final, so reassigning it
		// changes the title of any dialog configured afterwards.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	// Button
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Both buttons pass false for the default flag, so neither is made the shell's default
		// button.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		// Icons are looked up by plugin bundle id and a path inside that bundle; the buttons must
		// already exist because setImage is called on them.
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	
	protected void buttonPressed(int buttonId) {
		// Only the OK and cancel ids are handled; any other id matches no case and the press does
		// nothing.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
}
