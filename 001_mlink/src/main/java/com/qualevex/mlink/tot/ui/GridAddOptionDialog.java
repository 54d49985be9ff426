/*
 * Dialog that adds one option row to the option grids of the product dialog that opened it. Either
 * a ShopProductAddDialog or a ShopProductDialog can open it, and the flag picks the target: the
 * required-option grid for "필수옵션", or the additional-purchase grid for "추가구매옵션". createDialogArea
 * builds fixed-position inputs, pre-fills the header-name fields from the opener's column titles,
 * then calls init. On save, okPressed checks input (only for the additional-purchase flag), writes
 * the header names back to the opener's columns, appends a GridItem and closes.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for entering one option; it edits the opener's grid widgets directly instead of returning
 * a value.
 */
public class GridAddOptionDialog extends CommandDialog {

	public static String TITLE = "추가";
	
	/**
	 * Each constructor sets exactly one of these two openers, and the other stays null; every
	 * branch that reaches the opener tests add_opener == null to choose between them.
	 */
	ShopProductAddDialog add_opener;
	ShopProductDialog modify_opener;
	/**
	 * Must be non-null because it is compared with equals in several places; only the two listed
	 * values take a branch in okPressed.
	 */
	String flag; // 필수옵션 or 추가구매옵션
	
	/**
	 * In each pair, the _1 field holds the grid column header name and the plain field holds the
	 * cell value for the new row.
	 */
	private Text text_type1, text_type1_1;
	private Text text_type2, text_type2_1;
	private Text text_type3, text_type3_1;
	private Label label_addAmt;
	private Text text_addAmt;
	private Label label_saleQty;
	private Text text_saleQty;
	private Label label_extraWgt;
	private Text text_extraWgt;
	private Label label_barcode;
	private Text text_barcode;
	private Label label_userCode;
	private Text text_userCode;
	
	private Button btnOk;
	private Button btnCancel;
	
	private Composite composite;
	
	/**
	 * Used when adding a new product; modify_opener stays null.
	 */
	public GridAddOptionDialog(Shell parentShell, ShopProductAddDialog opener, String flag) {
		super(parentShell);
		 this.add_opener = opener;
		 this.flag = flag;
	}
	
	/**
	 * Used when editing an existing product; add_opener stays null.
	 */
	public GridAddOptionDialog(Shell parentShell, ShopProductDialog opener, String flag) {
		super(parentShell);
		 this.modify_opener = opener;
		 this.flag = flag;
	}
	
	/**
	 * Uses absolute pixel bounds inside a null layout, so moving or adding a row means adjusting
	 * the y offsets of every row below it, which are spaced 29 px apart.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// A null layout is why every child below calls setBounds; without bounds the controls
		// would have zero size.
		container.setLayout(null);
		
		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(15, 10, 92, 25);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 14, SWT.BOLD));
		lblNewLabel.setText(" 옵션추가");
		
		composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 40, 391, 244);
		
		Composite composite_type1 = new Composite(composite, SWT.NONE);
		composite_type1.setBounds(10, 10, 372, 23);
		
		text_type1 = new Text(composite_type1, SWT.BORDER);
		text_type1.setBounds(124, 2, 240, 21);
		
		text_type1_1 = new Text(composite_type1, SWT.BORDER);
		text_type1_1.setBounds(10, 2, 93, 21);
		// The first header name is never editable here, so it always keeps the text pre-filled
		// from the opener's column.
		text_type1_1.setEnabled(false);
		// Tab order puts the header field before the value field even though the value field is
		// created first.
		composite_type1.setTabList(new Control[]{text_type1_1, text_type1});
		
		Composite composite_type2 = new Composite(composite, SWT.NONE);
		composite_type2.setBounds(10, 39, 372, 23);
		
		text_type2 = new Text(composite_type2, SWT.BORDER);
		text_type2.setBounds(124, 2, 240, 21);
		
		text_type2_1 = new Text(composite_type2, SWT.BORDER);
		text_type2_1.setBounds(10, 2, 93, 21);
		composite_type2.setTabList(new Control[]{text_type2_1, text_type2});
		
		Composite composite_type3 = new Composite(composite, SWT.NONE);
		composite_type3.setBounds(10, 68, 372, 23);
		
		text_type3 = new Text(composite_type3, SWT.BORDER);
		text_type3.setBounds(124, 2, 240, 21);
		
		text_type3_1 = new Text(composite_type3, SWT.BORDER);
		text_type3_1.setBounds(10, 2, 93, 21);
		composite_type3.setTabList(new Control[]{text_type3_1, text_type3});
		
		Composite composite_addAmt = new Composite(composite, SWT.NONE);
		composite_addAmt.setBounds(10, 97, 372, 23);
		
		label_addAmt = new Label(composite_addAmt, SWT.NONE);
		label_addAmt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addAmt.setText(" 추가금액");
		label_addAmt.setBounds(10, 5, 92, 15);
		
		text_addAmt = new Text(composite_addAmt, SWT.BORDER);
		text_addAmt.setBounds(124, 2, 240, 21);
		
		Composite composite_saleQty = new Composite(composite, SWT.NONE);
		composite_saleQty.setBounds(10, 126, 372, 23);
		
		label_saleQty = new Label(composite_saleQty, SWT.NONE);
		label_saleQty.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_saleQty.setText(" 판매수량");
		label_saleQty.setBounds(10, 5, 92, 15);
		
		text_saleQty = new Text(composite_saleQty, SWT.BORDER);
		text_saleQty.setBounds(124, 2, 240, 21);
		
		Composite composite_extraWgt = new Composite(composite, SWT.NONE);
		composite_extraWgt.setBounds(10, 155, 372, 23);
		
		label_extraWgt = new Label(composite_extraWgt, SWT.NONE);
		label_extraWgt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_extraWgt.setText(" 추가무게(g)");
		label_extraWgt.setBounds(10, 5, 92, 15);
		
		text_extraWgt = new Text(composite_extraWgt, SWT.BORDER);
		text_extraWgt.setBounds(124, 2, 240, 21);
		
		Composite composite_barcode = new Composite(composite, SWT.NONE);
		composite_barcode.setBounds(10, 184, 372, 23);
		
		label_barcode = new Label(composite_barcode, SWT.NONE);
		label_barcode.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_barcode.setText(" 바코드");
		label_barcode.setBounds(10, 5, 92, 15);
		
		text_barcode = new Text(composite_barcode, SWT.BORDER);
		text_barcode.setBounds(124, 2, 240, 21);
		
		Composite composite_userCode = new Composite(composite, SWT.NONE);
		composite_userCode.setBounds(10, 213, 372, 23);
		
		label_userCode = new Label(composite_userCode, SWT.NONE);
		label_userCode.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_userCode.setText(" 유저관리코드");
		label_userCode.setBounds(10, 5, 92, 15);
		
		text_userCode = new Text(composite_userCode, SWT.BORDER);
		text_userCode.setBounds(124, 2, 240, 21);
		

		// For the edit opener, the first and second header fields copy from gridColumn_typeN under
		// "필수옵션" and from gridColumn1_typeN otherwise; the add opener uses the fixed "추가상품명" text
		// for the first header of the additional-purchase grid.
		if (this.add_opener == null) {
			text_type1_1.setText(this.flag.equals("필수옵션") ? modify_opener.gridColumn_type1.getText() : modify_opener.gridColumn1_type1.getText());
		} else {
			text_type1_1.setText(this.flag.equals("필수옵션") ? add_opener.gridColumn_type1.getText() : "추가상품명");
		}
		if (this.add_opener == null) {
			text_type2_1.setText(this.flag.equals("필수옵션") ? modify_opener.gridColumn_type2.getText() : modify_opener.gridColumn1_type2.getText());
		} else {
			// In the add-opener, additional-purchase case both branches of the inner ternary give
			// the current header text of gridColumn1_type2.
			text_type2_1.setText(this.flag.equals("필수옵션") ? add_opener.gridColumn_type2.getText() : (!add_opener.gridColumn1_type2.getText().equals("타입") ? add_opener.gridColumn1_type2.getText() : "타입"));
		}
		if (this.add_opener == null) {
			// The additional-purchase grid has no third header, so the field is left empty and
			// init disables it.
			text_type3_1.setText(this.flag.equals("필수옵션") ? modify_opener.gridColumn_type3.getText() : "");
		} else {
			text_type3_1.setText(this.flag.equals("필수옵션") ? add_opener.gridColumn_type3.getText() : "");
		}
		
		// Runs after the header texts are set, so the fields it disables already hold their final
		// values.
		init();

		return container;		
	}

	/**
	 * Disables both third-type inputs for "추가구매옵션", because okPressed writes only two type columns
	 * for that grid.
	 */
	private void init() {
		if (this.flag.equals("추가구매옵션")) {
			text_type3.setEnabled(false);
			text_type3_1.setEnabled(false);
		}
	}
	
	/**
	 * Accepts only whole numbers of at least 10. For example, "10" passes, while "9", "-5", "1.5"
	 * and "abc" are all rejected; a parse error counts as invalid instead of being thrown.
	 */
	private boolean isValidAddAmt(String text) {
		try {
			return Long.parseLong(text) >= 10;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Sets the window title from TITLE before handing the shell to the base dialog setup.
	 */
	@Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }

	/**
	 * Both buttons are created as non-default, so pressing Enter in a text field does not trigger
	 * save.
	 */
	protected void createButtonsForButtonBar(Composite parent) {    	
    	btnOk = createButton(parent, OK, "저장", false);
    	btnCancel = createButton(parent, CANCEL, "닫기", false);
    	btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
    	btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

    /**
     * Sends the two button ids to the overridden handlers; any other id is ignored.
     */
    protected void buttonPressed(int buttonId) {
		switch(buttonId) {
		case OK:
			okPressed();
			break;
		case CANCEL:
			cancelPressed();
			break;
		default:
			break;
		}
	}
    
    /**
     * Closes only after a row is added. On a failed check it returns early with the dialog still
     * open, and with a flag other than the two values it adds nothing and just closes.
     */
    @Override
	protected void okPressed() {   	
    	try {
    		    		
        	// Required options skip validation. Empty amount and extra weight become "0", and
        	// empty sale quantity becomes "999".
        	if (this.flag.equals("필수옵션")) {
        		
        		// header
        		if (add_opener == null) {
        			modify_opener.gridColumn_type1.setText(text_type1_1.getText());
                	modify_opener.gridColumn_type2.setText(text_type2_1.getText());
                	modify_opener.gridColumn_type3.setText(text_type3_1.getText());
        		} else {
        			add_opener.gridColumn_type1.setText(text_type1_1.getText());
                	add_opener.gridColumn_type2.setText(text_type2_1.getText());
                	add_opener.gridColumn_type3.setText(text_type3_1.getText());
        		}
   		
            	// The new GridItem is appended at the end of the opener's grid, and the text is
            	// set by column index after creation.
            	GridItem gridItem = null;
            	
        		if (add_opener == null) {	        		
        			gridItem = new GridItem(modify_opener.grid_option, SWT.NONE); 	
        		} else {
        			gridItem = new GridItem(add_opener.grid_option, SWT.NONE); 	
        		}        		
        		// Column 7 is never written here, so it stays empty in the new row; barcode and
        		// user code go into 8 and 9.
        		gridItem.setText(1, text_type1.getText());
        		gridItem.setText(2, text_type2.getText());
        		gridItem.setText(3, text_type3.getText());
        		gridItem.setText(4, (text_addAmt.getText().equals("")?"0":text_addAmt.getText())); // 추가금액
        		gridItem.setText(5, (text_saleQty.getText().equals("")?"999":text_saleQty.getText())); // 판매수량
        		gridItem.setText(6, (text_extraWgt.getText().equals("")?"0":text_extraWgt.getText())); // 추가무게
        		gridItem.setText(8, text_barcode.getText()); // 바코드
        		gridItem.setText(9, text_userCode.getText()); // 유저관리코드
        		
        	} else if (this.flag.equals("추가구매옵션")) {
        		
        		// 유저관리코드가 공백일 경우
        		if (text_userCode.getText().equals("")) {
        			// A user code is mandatory only for additional-purchase options; focus returns
        			// to the field so the user can fix it.
        			MessageDialog.openInformation(getShell(), TITLE, "유저관리코드를 입력해주세요.");
        			text_userCode.setFocus();
        			return;
        		}
        		
        		// 추가금액이 공백일 경우
        		if (text_addAmt.getText().equals("") || !isValidAddAmt(text_addAmt.getText())) {
        			MessageDialog.openInformation(getShell(), TITLE, "추가금액은 10원이상 입력해주세요.");
        			text_addAmt.setFocus();
        			return;
        		}
        		
        		// header
        		if (add_opener == null) {
        			modify_opener.gridColumn1_type1.setText(text_type1_1.getText());
                	modify_opener.gridColumn1_type2.setText(text_type2_1.getText());	 
        		} else {
        			add_opener.gridColumn1_type1.setText(text_type1_1.getText());
                	add_opener.gridColumn1_type2.setText(text_type2_1.getText());	    	
        		}
        		
        		GridItem gridItem = null;
        		// The two branches fill the same columns and differ only in which opener's
        		// grid_addOption gets the row; this grid uses one column fewer than the
        		// required-option grid, with barcode at 7 and user code at 8.
        		if (add_opener == null) {       			
        			gridItem = new GridItem(modify_opener.grid_addOption, SWT.NONE);              		
            		gridItem.setText(1, text_type1.getText()); // 추가상품명
            		gridItem.setText(2, text_type2.getText()); // 타입
            		// Written as typed with no default, because validation has already ensured it
            		// parses to at least 10.
            		gridItem.setText(3, text_addAmt.getText()); // 추가금액
            		gridItem.setText(4, (text_saleQty.getText().equals("")?"999":text_saleQty.getText())); // 판매수량
            		gridItem.setText(5, (text_extraWgt.getText().equals("")?"0":text_extraWgt.getText())); // 추가무게
            		gridItem.setText(7, text_barcode.getText()); // 바코드
            		gridItem.setText(8, text_userCode.getText()); // 유저관리코드
    			} else {
            		gridItem = new GridItem(add_opener.grid_addOption, SWT.NONE);
            		gridItem.setText(1, text_type1.getText()); // 추가상품명
            		gridItem.setText(2, text_type2.getText()); // 타입
            		gridItem.setText(3, text_addAmt.getText()); // 추가금액
            		gridItem.setText(4, (text_saleQty.getText().equals("")?"999":text_saleQty.getText())); // 판매수량
            		gridItem.setText(5, (text_extraWgt.getText().equals("")?"0":text_extraWgt.getText())); // 추가무게
            		gridItem.setText(7, text_barcode.getText()); // 바코드
            		gridItem.setText(8, text_userCode.getText()); // 유저관리코드
    			}
    		}		

          // Reached only when no exception occurred; otherwise the stack trace is printed and the
          // dialog stays open, possibly with a header already updated.
          super.close();    			
    	} catch(Exception e) {
    		e.printStackTrace();
    	}	
    }
	
	/**
	 * Only delegates to the base class, which closes without touching the opener's grids.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

}
