/*
 * Builds a dialog that collects one option row and appends it to the `grid_addOption` grid of the
 * product dialog that opened it. Each constructor stores a different opener, and every method
 * tests `addOpener == null` to decide which opener's grid and column headers to read and write.
 * `flag` chooses which column header prefills the option name, and whether the item name is copied
 * from the grid and locked. `okPressed` checks the user code and the added amount, then writes the
 * option-name header and a new grid row, and closes.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 옵션 항목을 입력받아 상품 Dialog 의 옵션 그리드에 추가하는 Dialog
 */
public class GridAddOptionDialog2 extends CommandDialog {
	
	/**
	 * Used as the window title and as the title of every message box this dialog opens.
	 */
	public static String TITLE = "추가";

	/**
	 * Only one of the two openers is set, depending on which constructor ran; the other stays
	 * null.
	 */
	ShopProductAddDialog addOpener;
	ShopProductDialog modifyOpener;
	
	/**
	 * Compared against the literal strings "추가구매옵션" and "필수옵션" in `createDialogArea`; any other
	 * value takes the non-"필수옵션" branches.
	 */
	String flag;

	private Text addItemNameText;
	private Text optionValueText;
	private Text optionNameText;
	private Label addAmtLabel;
	private Text text_addAmt;
	private Label saleQtyLabel;
	private Text text_saleQty;
	private Label extraWgtLabel;
	private Text text_extraWgt;
	private Label barcodeLabel;
	private Text text_barcode;
	private Label userCodeLabel;
	private Text text_userCode;
	
	
	private Button btnOk;
	private Button btnCancel;
	private Composite infoComposite;
	private Composite inputComposite;
	
	private Composite addItemNameRow;
	private Label addItemNameLabel;
	private Composite optionNameRow;
	private Label optionNameLabel;
	private Composite optionValueRow;
	private Label optionValueLabel;
	private Label addAmtNoticeLabel;
	private Label helpLabel1;
	private Label helpLabel2;
	private Label helpLabel3;
	private Label spareLabel;
	private Label wonLabel;
	private Label unitLabel;
	private Label gramLabel;
	private Label userCodeNoticeLabel;
	
	
	
	public GridAddOptionDialog2(Shell parentShell, ShopProductAddDialog opener, String flag){
		super(parentShell);
		this.addOpener = opener;
		this.flag = flag;
	}

	public GridAddOptionDialog2(Shell parentShell, ShopProductDialog opener, String flag){
		super(parentShell);
		this.modifyOpener = opener;
		this.flag = flag;
	}

	/**
	 * A FormLayout stacks a bordered help panel over the input panel, and the help panel's labels
	 * follow their creation order in a one-column GridLayout.
	 */
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		infoComposite = new Composite(container, SWT.BORDER);
		FormData fd_infoComposite = new FormData();
		fd_infoComposite.top = new FormAttachment(0, 10);
		fd_infoComposite.right = new FormAttachment(100, -10);
		fd_infoComposite.left = new FormAttachment(0, 10);
		infoComposite.setLayoutData(fd_infoComposite);
		infoComposite.setLayout(new GridLayout(1, false));
		
		helpLabel1 = new Label(infoComposite, SWT.NONE);
		helpLabel1.setText(" - 옵션명과 옵션값은 \"_\" 을 구분으로 입력해 주세요.");
		
		helpLabel2 = new Label(infoComposite, SWT.NONE);
		helpLabel2.setText("   예시 ) 옵션명 : 단품 | 색상 | 색상_사이즈");
		
		helpLabel3 = new Label(infoComposite, SWT.NONE);
		helpLabel3.setText("            옵션값 : 단품 | 검정 | 검정_S");
		
		addAmtNoticeLabel = new Label(infoComposite, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label.widthHint = 448;
		addAmtNoticeLabel.setLayoutData(gd_label);
		addAmtNoticeLabel.setText(" - 추가 금액은 10원 이상 입력해 주세요.");
		
		
		inputComposite = new Composite(container, SWT.NONE);
		// Ends the help panel 261 px above the container bottom. The input panel is attached 6 px
		// below it, which leaves room for the fixed-position rows.
		fd_infoComposite.bottom = new FormAttachment(100, -261);
		FormData fd_inputComposite = new FormData();
		fd_inputComposite.bottom = new FormAttachment(100, -10);
		fd_inputComposite.top = new FormAttachment(infoComposite, 6);
		fd_inputComposite.left = new FormAttachment(0, 10);
		fd_inputComposite.right = new FormAttachment(100, -4);
		
		// Created after `inputComposite` but parented to `infoComposite`, so it shows as the last
		// help line.
		userCodeNoticeLabel = new Label(infoComposite, SWT.NONE);
		userCodeNoticeLabel.setText(" - 유저 관리 코드는 필수 입력 사항입니다.");
		
		inputComposite.setLayoutData(fd_inputComposite);
		
		
		// `inputComposite` has no layout, so each row is placed by absolute bounds in steps of
		// about 29 px (y = 10, 38, 67, 96 and so on).
		addItemNameRow = new Composite(inputComposite, SWT.NONE);
		addItemNameRow.setBounds(0, 10, 431, 23);
		
		addItemNameLabel = new Label(addItemNameRow, SWT.NONE);
		addItemNameLabel.setBounds(10, 4, 64, 15);
		addItemNameLabel.setText("추가 상품명");
		
		addItemNameText = new Text(addItemNameRow, SWT.BORDER);
		addItemNameText.setBounds(125, 1, 306, 21);
		// When the flag is "추가구매옵션" and the grid already holds rows, the item name is copied from
		// column 1 of the first row and made read-only. New rows then carry the same item name; an
		// empty grid leaves the field free.
		if(addOpener == null) {
			if(flag.equals("추가구매옵션") && modifyOpener.grid_addOption.getItemCount() != 0) {
				addItemNameText.setText(modifyOpener.grid_addOption.getItem(0).getText(1));
				addItemNameText.setEditable(false);
			}
		} else {
			if(flag.equals("추가구매옵션") && addOpener.grid_addOption.getItemCount() != 0) {
				addItemNameText.setText(addOpener.grid_addOption.getItem(0).getText(1));
				addItemNameText.setEditable(false);
			}
		}
		
		
		
		optionNameRow = new Composite(inputComposite, SWT.NONE);
		optionNameRow.setBounds(0, 38, 431, 23);
		
		optionNameLabel = new Label(optionNameRow, SWT.NONE);
		optionNameLabel.setText("옵션명");
		optionNameLabel.setBounds(10, 4, 56, 15);
		
		optionNameText = new Text(optionNameRow, SWT.BORDER);
		optionNameText.setBounds(125, 1, 306, 21);
		
		// Prefills the option name from header `gridColumn_type2` when the flag is "필수옵션", and
		// from `gridColumn1_type2` otherwise.
		if(addOpener == null) {
			optionNameText.setText(flag.equals("필수옵션") ? modifyOpener.gridColumn_type2.getText() : modifyOpener.gridColumn1_type2.getText());
		} else {
			optionNameText.setText(flag.equals("필수옵션") ? addOpener.gridColumn_type2.getText() : addOpener.gridColumn1_type2.getText());
		}
		
		
		
		
		optionValueRow = new Composite(inputComposite, SWT.NONE);
		optionValueRow.setBounds(0, 67, 431, 23);
		
		optionValueLabel = new Label(optionValueRow, SWT.NONE);
		optionValueLabel.setText("옵션값");
		optionValueLabel.setBounds(10, 4, 56, 15);
		
		optionValueText = new Text(optionValueRow, SWT.BORDER);
		optionValueText.setBounds(125, 1, 306, 21);
		
		Composite addAmtComposite = new Composite(inputComposite, SWT.NONE);
		addAmtComposite.setBounds(0, 96, 431, 23);
		
		addAmtLabel = new Label(addAmtComposite, SWT.NONE);
		addAmtLabel.setText("추가금액");
		addAmtLabel.setBounds(10, 5, 92, 15);
		
		text_addAmt = new Text(addAmtComposite, SWT.BORDER);
		text_addAmt.setBounds(124, 2, 142, 21);
		
		wonLabel = new Label(addAmtComposite, SWT.NONE);
		wonLabel.setBounds(272, 5, 56, 15);
		wonLabel.setText("원");
		
		Composite saleQtyComposite = new Composite(inputComposite, SWT.NONE);
		saleQtyComposite.setBounds(0, 125, 431, 23);
		
		saleQtyLabel = new Label(saleQtyComposite, SWT.NONE);
		saleQtyLabel.setText("판매수량");
		saleQtyLabel.setBounds(10, 5, 92, 15);
		
		text_saleQty = new Text(saleQtyComposite, SWT.BORDER);
		text_saleQty.setBounds(124, 2, 142, 21);
		
		unitLabel = new Label(saleQtyComposite, SWT.NONE);
		unitLabel.setText("개");
		unitLabel.setBounds(271, 5, 56, 15);
		
		Composite extraWgtComposite = new Composite(inputComposite, SWT.NONE);
		extraWgtComposite.setBounds(0, 154, 431, 23);
		
		extraWgtLabel = new Label(extraWgtComposite, SWT.NONE);
		extraWgtLabel.setText("추가무게");
		extraWgtLabel.setBounds(10, 5, 92, 15);
		
		text_extraWgt = new Text(extraWgtComposite, SWT.BORDER);
		text_extraWgt.setBounds(124, 2, 142, 21);
		
		gramLabel = new Label(extraWgtComposite, SWT.NONE);
		gramLabel.setText("g");
		gramLabel.setBounds(272, 5, 56, 15);
		
		Composite barcodeComposite = new Composite(inputComposite, SWT.NONE);
		barcodeComposite.setBounds(0, 185, 431, 23);
		
		barcodeLabel = new Label(barcodeComposite, SWT.NONE);
		barcodeLabel.setText("바코드");
		barcodeLabel.setBounds(10, 5, 92, 15);
		
		text_barcode = new Text(barcodeComposite, SWT.BORDER);
		text_barcode.setBounds(124, 2, 142, 21);
		
		Composite userCodeComposite = new Composite(inputComposite, SWT.NONE);
		userCodeComposite.setBounds(0, 214, 431, 23);
		
		userCodeLabel = new Label(userCodeComposite, SWT.NONE);
		userCodeLabel.setText("유저관리코드");
		userCodeLabel.setBounds(10, 5, 92, 15);
		
		text_userCode = new Text(userCodeComposite, SWT.BORDER);
		text_userCode.setBounds(124, 2, 142, 21);
		
		
		init();
		
		return container;
	}
	
	private void init() {
	
	}
	
	/**
	 * Accepts only text that parses as a whole `long` of at least 10. For example, "10" passes,
	 * while "9", "-50", "10.5", "1,000" and values beyond the `long` range all return false.
	 */
	private boolean isValidAddAmt(String text) {
		try {
			return Long.parseLong(text) >= 10;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before delegating to the superclass shell setup.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default button. The listener does nothing, and the save happens
		// through `buttonPressed`, which routes `OK_ID` here to `okPressed`.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

			}
		});
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		// Icons are loaded from the `com.qualevex.mlink.tot` plugin bundle by relative path.
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Button ids other than OK and Cancel are ignored.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void okPressed() {
		try {
			if(text_userCode.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "유저관리코드를 입력해주세요.");
				text_userCode.setFocus();
				return;
			}
			
			// An empty amount short-circuits before parsing, and either failure shows the same
			// 10-won minimum message.
			if(text_addAmt.getText().equals("") || !isValidAddAmt(text_addAmt.getText())) {
				MessageDialog.openInformation(getShell(), TITLE, "추가금액은 10원이상 입력해주세요.");
				text_addAmt.setFocus();
				return;
			}
			
			// Overwrites the `gridColumn1_type2` header with the entered option name whatever the
			// flag, so a later dialog prefills with this name.
			if(addOpener == null) {
				modifyOpener.gridColumn1_type2.setText(optionNameText.getText());
			} else {
				addOpener.gridColumn1_type2.setText(optionNameText.getText());
			}

			
			GridItem gridItem = null;
			
			// The two-argument `GridItem` constructor appends the new row at the end of the
			// opener's grid.
			if(addOpener == null) {
				gridItem = new GridItem(modifyOpener.grid_addOption, SWT.NONE);
				gridItem.setText(1, addItemNameText.getText());
				gridItem.setText(2, optionValueText.getText());
			} else {
				gridItem = new GridItem(addOpener.grid_addOption, SWT.NONE);
				gridItem.setText(1, addItemNameText.getText());
				gridItem.setText(2, optionValueText.getText());
			}
				
			
			gridItem.setText(1, addItemNameText.getText());
			gridItem.setText(2, optionValueText.getText());
			gridItem.setText(3, text_addAmt.getText());
			// A blank sale quantity is stored as "999" and a blank extra weight as "0". Neither
			// field is checked for being numeric, and columns 0 and 6 are left unset.
			gridItem.setText(4, text_saleQty.getText().equals("") ? "999" : text_saleQty.getText());
			gridItem.setText(5, text_extraWgt.getText().equals("") ? "0" : text_extraWgt.getText());
			gridItem.setText(7, text_barcode.getText());
			gridItem.setText(8, text_userCode.getText());
			
			// The dialog closes only after the row has been written.
			super.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
}
