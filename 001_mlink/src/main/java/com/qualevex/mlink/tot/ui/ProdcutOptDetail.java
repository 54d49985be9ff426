/*
 * A modal dialog that adds an option product under the product shown in the opening
 * ProductMstDetail, or saves one of that product's existing option rows. The constructor takes the
 * brand code, the row to edit (or null) and a flag list. createDialogArea builds the form and
 * fills it from that row through setOpt, or from the parent's code and EA. okPressed checks the
 * inputs, writes through ProductMstDao and ProductOptDao, and then changes the opener's
 * tableViewer_opt input list in place, so the grid shows the added or changed row without a
 * reload. Pressing Enter in each field moves focus to the next field and finally to the save
 * button.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.dao.ProductOptDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class ProdcutOptDetail extends CommandDialog {
	/**
	 * Used as the shell title and as the heading of every message box in this dialog.
	 */
	String TITLE = "옵션상품";
	ProductMstDetail opener;
	/**
	 * The row being edited, or null to add a new option. Index 0 is the row number in the grid; 1
	 * to 11 are the code, name, spec, EA, three "1"/"0" flags, safe stock, virtual stock, extra
	 * amount and delete flag.
	 */
	List<String> opt;
	private Text text_optprodcd;
	private Text text_optprodnm;
	private Text text_optspecdes;
	private Text text_optea;
	private Button ck_optsale;
	private Button ck_optsaleout;
	private Button ck_optnotuse;
	private Text text_safestock;
	private Text text_vertstock;
	private Text text_addamt;
	private Combo cb_delyn;
	/**
	 * Read only at index 0, and only when opt is non-null. A value of "0" locks the code field and
	 * sends saving down the update path; any other value keeps the code editable and saves the row
	 * as a new insert.
	 */
	List<String> optlist;
	/**
	 * Read once from the opener's brand selector at construction, so every existence check and
	 * insert uses the brand that was selected when the dialog opened.
	 */
	private int brandcd;
	
	public ProdcutOptDetail(Shell parentShell,ProductMstDetail opener,List<String> opt,List<String> optlist) {
		super(parentShell);
		brandcd = opener.opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.opt = opt;
		this.optlist = optlist;
	}
	 /**
	  * Lays out label and field pairs in a two-column grid. JFace calls this before
	  * createButtonsForButtonBar, so btn_ok is still null here, but it is set by the time the
	  * Enter listener on the amount field runs.
	  */
	 protected Control createDialogArea(Composite parent) {
		 Composite container = new Composite(parent, SWT.BORDER);
		 container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		 container.setLayout(new GridLayout(1, false));
		 
		 Composite composite = new Composite(container, SWT.NONE);
		 composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		 composite.setLayout(new GridLayout(2, false));
		 
		  Label lblNewLabel = new Label(composite, SWT.NONE);
		  lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel.setText("*옵션상품코드");
		  
		  text_optprodcd = new Text(composite, SWT.BORDER);
		  text_optprodcd.addFocusListener(new FocusAdapter() {
		  	@Override
		  	public void focusGained(FocusEvent e) {
		  		// Switches the IME to alphabetic input while the code field has focus.
		  		text_optprodcd.getShell().setImeInputMode(SWT.ALPHA);
		  	}
		  	@Override
		  	public void focusLost(FocusEvent e) {
		  		// Normalises the code on leaving the field, for example " ab123 " becomes "AB123".
		  		// okPressed only trims, so the comparisons there against the uppercased parent
		  		// code depend on this step.
		  		text_optprodcd.setText(text_optprodcd.getText().trim().toUpperCase());
		  	}
		  });
		  text_optprodcd.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		// Enter or keypad Enter moves focus on. The same pattern links name, spec, EA,
		  		// safe stock, virtual stock and extra amount, and ends on the save button.
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_optprodnm.setFocus();
		  		}
		  		
		  	}
		  });
		  GridData gd_text_optprodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_optprodcd.widthHint = 200;
		  text_optprodcd.setLayoutData(gd_text_optprodcd);
		  
		  Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		  lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_1.setText("*옵션상세명");
		  
		  text_optprodnm = new Text(composite, SWT.BORDER);
		  text_optprodnm.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_optspecdes.setFocus();
		  		}
		  	}
		  });
		  GridData gd_text_optprodnm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		  gd_text_optprodnm.widthHint = 400;
		  text_optprodnm.setLayoutData(gd_text_optprodnm);
		  
		  Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		  lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_2.setText("규격");
		  
		  text_optspecdes = new Text(composite, SWT.BORDER);
		  text_optspecdes.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_optea.setFocus();
		  		}
		  	}
		  });
		  GridData gd_text_optspecdes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_optspecdes.widthHint = 350;
		  text_optspecdes.setLayoutData(gd_text_optspecdes);
		  
		  Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		  lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_3.setText("EA");
		  
		  text_optea = new Text(composite, SWT.BORDER | SWT.RIGHT);
		  text_optea.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_safestock.setFocus();
		  		}
		  	}
		  });
		  // Numeric fields start at "0", and okPressed turns a blank entry back into "0".
		  text_optea.setText("0");
		  GridData gd_text_optea = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_optea.widthHint = 40;
		  text_optea.setLayoutData(gd_text_optea);
		  
		  Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		  lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_4.setText("판매");
		  
		  ck_optsale = new Button(composite, SWT.CHECK);
		  ck_optsale.setText("");
		  
		  Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		  lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_5.setText("품절");
		  
		  ck_optsaleout = new Button(composite, SWT.CHECK);
		  ck_optsaleout.setText("");
		  
		  Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		  lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_6.setText("미사용");
		  
		  ck_optnotuse = new Button(composite, SWT.CHECK);
		  ck_optnotuse.setText("");
		  
		  Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		  lblNewLabel_7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_7.setText("안전재고");
		  
		  text_safestock = new Text(composite, SWT.BORDER | SWT.RIGHT);
		  text_safestock.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_vertstock.setFocus();
		  		}
		  	}
		  });
		  text_safestock.setText("0");
		  GridData gd_text_safestock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_safestock.widthHint = 60;
		  text_safestock.setLayoutData(gd_text_safestock);
		  
		  Label lblNewLabel_8 = new Label(composite, SWT.NONE);
		  lblNewLabel_8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_8.setText("가상재고");
		  
		  text_vertstock = new Text(composite, SWT.BORDER | SWT.RIGHT);
		  text_vertstock.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			text_addamt.setFocus();
		  		}
		  	}
		  });
		  text_vertstock.setText("0");
		  GridData gd_text_vertstock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_vertstock.widthHint = 60;
		  text_vertstock.setLayoutData(gd_text_vertstock);
		  
		  Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		  lblNewLabel_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_9.setText("추가금액");
		  
		  text_addamt = new Text(composite, SWT.BORDER | SWT.RIGHT);
		  text_addamt.addKeyListener(new KeyAdapter() {
		  	@Override
		  	public void keyReleased(KeyEvent e) {
		  		if(e.keyCode==SWT.CR || e.keyCode==SWT.KEYPAD_CR) {
		  			btn_ok.setFocus();
		  		}
		  	}
		  });
		  text_addamt.setText("0");
		  GridData gd_text_addamt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_text_addamt.widthHint = 60;
		  text_addamt.setLayoutData(gd_text_addamt);
		  
		  Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		  lblNewLabel_11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		  lblNewLabel_11.setText("삭제");
		  
		  ComboViewer comboViewer_1 = new ComboViewer(composite, SWT.READ_ONLY);
		  cb_delyn = comboViewer_1.getCombo();
		  // Index 0 is "N" and index 1 is "Y"; setOpt and the select(0) default below rely on this
		  // order.
		  cb_delyn.setItems(new String[] {"N", "Y"});
		  GridData gd_cb_delyn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		  gd_cb_delyn.widthHint = 30;
		  cb_delyn.setLayoutData(gd_cb_delyn);
		  cb_delyn.select(0);
		  // Editing an existing row: the form is filled from it, and the user is reminded that
		  // changing the code needs a delete and a fresh add.
		  if(opt!=null) {
			 
			  if(!(optlist.get(0).equals("0"))) {
				  setOpt(opt);
				  MessageDialog.openInformation(getShell(), TITLE, "상품코드 변경시에는 삭제후 다시 진행하여 주시기 바랍니다");
				  text_optprodcd.setEditable(true);
			  }else {
				  // When optlist[0] is "0", the code is read-only and tinted, because the update
				  // path in okPressed finds the stored option by this code.
				  setOpt(opt);
				  MessageDialog.openInformation(getShell(), TITLE, "상품코드 변경시에는 삭제후 다시 진행하여 주시기 바랍니다");
				  text_optprodcd.setEditable(false);
				  text_optprodcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
			  }
			  
		  }else {
			  // New option: the form is prefilled with the parent product's uppercased code and
			  // its EA, with the caret after the last character of the code.
			  text_optprodcd.setText(opener.txt_prodcd.getText().trim().toUpperCase());
			  text_optprodcd.setSelection(text_optprodcd.getText().length());
			  text_optea.setText(opener.txt_ea.getText().trim());
		  }
		  text_optprodcd.setFocus();
		  return container;
	}
	 /**
	  * Copies positions 1 to 11 of the row into the form and ignores position 0. A flag is checked
	  * only when its value is exactly "1". The delete combo shows "N" only for exactly "N"; any
	  * other value selects "Y".
	  */
	 private void setOpt(List<String> opt) {
			text_optprodcd.setText(opt.get(1));
			text_optprodnm.setText(opt.get(2));
			text_optspecdes.setText(opt.get(3));
			text_optea.setText(opt.get(4));
			ck_optsale.setSelection(opt.get(5).equals("1"));
			ck_optsaleout.setSelection(opt.get(6).equals("1"));
			ck_optnotuse.setSelection(opt.get(7).equals("1"));
			text_safestock.setText(opt.get(8));
			text_vertstock.setText(opt.get(9));
			text_addamt.setText(opt.get(10));
			cb_delyn.select(opt.get(11).equals("N") ? 0 : 1);
		}
	 @Override
	 protected void okPressed() {
		 
		 // All inputs are read up front. Code, name and spec are only trimmed, so the case of the
		 // code comes from the focus-lost handler.
		 String optprodcd = text_optprodcd.getText().trim();
		 String optprodnm = text_optprodnm.getText().trim();
		 String optspecdes = text_optspecdes.getText().trim();
		 String optea = text_optea.getText().trim();
		 // A blank numeric field becomes "0"; any other text is passed on unchanged.
		 optea = optea.length() == 0 ? "0" : optea;
		 // Check boxes are stored as "1" or "0", the same encoding that setOpt reads.
		 String optsale = ck_optsale.getSelection() ? "1" : "0";
		 String optsaleout = ck_optsaleout.getSelection() ? "1" : "0";
		 String optnotuse = ck_optnotuse.getSelection() ? "1" : "0";
		 String optsafestock = text_safestock.getText().trim();
		 optsafestock = optsafestock.length() == 0 ? "0" : optsafestock;
		 String optvertstock = text_vertstock.getText().trim();
		 optvertstock = optvertstock.length() == 0 ? "0" : optvertstock;
		 String optaddamt = text_addamt.getText().trim();
		 optaddamt = optaddamt.length() == 0 ? "0" : optaddamt;
		 // The combo is read-only and preselected in createDialogArea, so a selection exists when
		 // this runs.
		 String optdelyn = cb_delyn.getItem(cb_delyn.getSelectionIndex());
		 if(optprodcd.length()==0) {
			 MessageDialog.openInformation(getShell(), TITLE, "옵션상품코드를 입력하세요");
			 text_optprodcd.setFocus();
			 return;
		 }
		 // The code must be at least five characters: "AB12" is rejected, "AB123" passes.
		 if(optprodcd.length()<5) {
			 MessageDialog.openInformation(getShell(), TITLE, "옵션상품코드의 길이는 5글자 이상 입력하여야 합니다.");
			 text_optprodcd.setFocus();
			 return;
		 }
		 if (optprodnm.length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션상세명를 입력하세요");
				text_optprodnm.setFocus();
				return;
			}
		 // An exception from the DAOs or the grid goes to the catch below, and the dialog stays
		 // open.
		 try {
				// Add path: the option code must differ from the parent code and must not already
				// exist for this brand.
				if (opt == null) {
					 if(opener.txt_prodcd.getText().trim().toUpperCase().equals(optprodcd)) {
						 MessageDialog.openInformation(getShell(), TITLE, "옵션상품의 코드가 상품코드와 동일합니다.");
						 text_optprodcd.setFocus();
						 return;
					 }
						ProductMstDao dao_mst = new ProductMstDao();
						
						if(dao_mst.isExistProduct(brandcd, optprodcd)) {
							openInfoDialog(TITLE, "이미 등록된 상품코드입니다.");
							return;
						}
						ProductOptDao dao = new ProductOptDao();
						// Inserts with the last argument false. The parent code and its ecount
						// code come from the opener's text fields, trimmed and uppercased.
						dao.processProductOptInsert(brandcd, opener.txt_prodcd.getText().trim().toUpperCase(), opener.txt_ecountcd.getText().trim().toUpperCase(), optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, optaddamt, optdelyn,false);
						@SuppressWarnings("unchecked")
						List<List<String>> contents = (List<List<String>>) opener.tableViewer_opt.getInput();
						// First option for this product: the viewer is given an empty list so that
						// the new row can be appended to it.
						if (contents == null) {
							contents = new ArrayList<List<String>>();
							opener.tableViewer_opt.setInput(contents);
						}
						// Reads the stored option back so the grid shows what was saved, then
						// overwrites position 0 with the next row number. With 3 rows present it
						// becomes "4".
						List<String> opt = dao.getProdcutOptInfo(opener.txt_prodcd.getText().trim().toUpperCase(), optprodcd);
						opt.set(0, String.valueOf(contents.size() + 1));
						contents.add(opt);
						// Clears the input and re-applies the same list, with a refresh after each
						// step, so the viewer rebuilds its rows including the appended one. It
						// then selects that row (index 3 in the example above).
						opener.tableViewer_opt.setInput(null);
						opener.tableViewer_opt.refresh();
						opener.tableViewer_opt.setInput(contents);
						opener.tableViewer_opt.refresh();
						opener.tableViewer_opt.getGrid().select(contents.size() - 1);
						MessageDialog.openInformation(getShell(), TITLE, "옵션상품을 추가하였습니다.");
						// Closes with OK only after the grid holds the new row.
						super.okPressed();
					} else {
						// optlist[0] is "0": edit path. If the parent product is not found for
						// this brand, the option is inserted with the last argument true.
						if(optlist.get(0).equals("0")) {
							ProductMstDao mdao = new ProductMstDao();
							if(!mdao.isExistProduct(brandcd, opener.txt_prodcd.getText().trim().toUpperCase())) {
								ProductOptDao dao = new ProductOptDao();
								dao.processProductOptInsert(brandcd, opener.txt_prodcd.getText().trim().toUpperCase(), opener.txt_ecountcd.getText().trim().toUpperCase(), optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, optaddamt, optdelyn,true);
								super.okPressed();
							}
							// Updates the option found by parent code and option code, then puts
							// the re-read row into the grid at the current selection, keeping the
							// old row's number in position 0.
							ProductOptDao dao = new ProductOptDao();
							dao.processProductOptUpdate(opener.txt_prodcd.getText().trim().toUpperCase(), optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, optaddamt, optdelyn);
							int selecedIdx = opener.tableViewer_opt.getGrid().getSelectionIndex();

							List<String> opt = dao.getProdcutOptInfo(opener.txt_prodcd.getText().trim().toUpperCase(), optprodcd);
							@SuppressWarnings("unchecked")
							List<List<String>> contents = (List<List<String>>) opener.tableViewer_opt.getInput();
							// Needs the grid's selected index to still point at the row this
							// dialog was opened for.
							List<String> opt_orign = contents.get(selecedIdx);
							opt.set(0, opt_orign.get(0));
							contents.set(selecedIdx, opt);
							opener.tableViewer_opt.refresh();
							opener.tableViewer_opt.getGrid().select(selecedIdx);
							MessageDialog.openInformation(getShell(), TITLE, "옵션상품을 수정하였습니다.");
							super.okPressed();
						}else {
							if(opener.txt_prodcd.getText().trim().toUpperCase().equals(optprodcd)) {
								MessageDialog.openInformation(getShell(), TITLE, "옵션상품의 코드가 상품코드와 동일합니다.");
								text_optprodcd.setFocus();
								return;
							}
							ProductMstDao dao_mst = new ProductMstDao();
							
							if(!dao_mst.isExistProduct(brandcd, optprodcd)) {
								ProductOptDao dao = new ProductOptDao();
								dao.processProductOptInsert(brandcd, opener.txt_prodcd.getText().trim().toUpperCase(), opener.txt_ecountcd.getText().trim().toUpperCase(), optprodcd, optprodnm, optspecdes, optea, optsale, optsaleout, optnotuse, optsafestock, optvertstock, optaddamt, optdelyn,false);
								@SuppressWarnings("unchecked")
								List<List<String>> contents = (List<List<String>>) opener.tableViewer_opt.getInput();
								if (contents == null) {
									contents = new ArrayList<List<String>>();
									opener.tableViewer_opt.setInput(contents);
								}
								List<String> opt = dao.getProdcutOptInfo(opener.txt_prodcd.getText().trim().toUpperCase(), optprodcd);
								opt.set(0, String.valueOf(contents.size() + 1));
								contents.add(opt);
								opener.tableViewer_opt.setInput(null);
								opener.tableViewer_opt.refresh();
								opener.tableViewer_opt.setInput(contents);
								opener.tableViewer_opt.refresh();
								opener.tableViewer_opt.getGrid().select(contents.size() - 1);
								MessageDialog.openInformation(getShell(), TITLE, "옵션상품을 추가하였습니다.");
								super.okPressed();
							}else {
								openInfoDialog(TITLE, "이미 등록된 상품코드입니다.");
								return;
							}
						}
						
					}
			} catch (Exception e) {
				// The exception message is shown in an error box, and the form stays open so the
				// input can be corrected.
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
	 }
	 @Override
	 protected void cancelPressed() {
		 super.cancelPressed();
	 }
	 /**
	  * Assigned in createButtonsForButtonBar; btn_ok is where focus goes after Enter in the
	  * extra-amount field.
	  */
	 Button btn_ok = null;
	 Button btn_cancel = null;
	 protected void createButtonsForButtonBar(Composite parent) {
			// Neither button is the default, so Enter in a text field is left to the key
			// listeners, which move focus instead of saving.
			btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
			btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

			// Both icons are loaded from the plug-in by bundle id and relative path.
			btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
			btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		}
	 @Override
	 protected void configureShell(Shell newShell) {
			// Uses the same title as the message boxes.
			newShell.setText(TITLE);
			super.configureShell(newShell);
		}
		@Override
		protected Point getInitialSize() {
			// Fixed initial size in pixels: 673 wide and 520 high.
			return new Point(673, 520);
		}
}
