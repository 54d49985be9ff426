/*
 * Edits where one product sits in a warehouse rack. The dialog shows the warehouse, product code
 * and name, and pickers for rack letter, floor and cell, filled from a row list passed in by the
 * opening ProductRackManager, and on save it writes the location through RackDao. The row is read
 * by position in setProdcutRackInfo: 1 is the warehouse code, 3 the code, 5 the name, and 6 to 8
 * the rack, floor and cell. okPressed writes positions 6 to 8 back into that same list, then
 * refreshes the opener's table viewer.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.RackDao;
import com.qualevex.mlink.Yd.data.dao.WarehouseDto;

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

public class ProductRackDetail extends CommandDialog {
	public String TITLE = "창고관리";
	ProductRackManager opener;
	/**
	 * Row from the opener, addressed by position; when null the fields start blank and the product
	 * code stays editable.
	 */
	List<String> list;
		
	private Text txt_prodcd;
	private Text txt_prodnm;	
	Combo combo_neccd1_rack;
	Combo combo_neccd3_cell;	
	Combo combo_neccd2_floor;
	Combo cb_wares;
	BrandCombo bcb_wares;

	/**
	 * Read once from the opener's brand combo in the constructor, so a later change there does not
	 * reach an open dialog.
	 */
	private int brandcd;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ProductRackDetail(Shell parentShell, List<String> list, ProductRackManager opener) {
		super(parentShell);
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.list = list;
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
		composite.setLayout(new GridLayout(2, false));		
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
						
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_1.setText("창고");
		lblNewLabel_1_1.setAlignment(SWT.RIGHT);
												
		cb_wares = new Combo(composite, SWT.NONE);
		// The placeholder at index 0 gives the combo a selection before any warehouse is added.
		cb_wares.setItems(new String[] {"창고선택"});
		GridData gd_cb_wares = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_wares.widthHint = 150;
		cb_wares.setLayoutData(gd_cb_wares);
		cb_wares.select(0);		
		
		// okPressed reads the selection back as an int through this wrapper and passes it to
		// RackDao as the warehouse code.
		bcb_wares = new BrandCombo(cb_wares);			
				
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 200;		
		txt_prodcd.setLayoutData(gd_txt_prodcd);		
						
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("상품명");
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodnm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_prodnm.widthHint = 150;		
		txt_prodnm.setLayoutData(gd_txt_prodnm);		
						
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("랙위치");		
		
		combo_neccd1_rack = new Combo(composite, SWT.READ_ONLY);
		// Item order must match the letter-to-index chain in setProdcutRackInfo; for example "IV"
		// is index 26 in both places.
		combo_neccd1_rack.setItems(new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX"});
		GridData gd_combo_neccd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd1.widthHint = 30;
		combo_neccd1_rack.setLayoutData(gd_combo_neccd1);		
		// The rack always has a selection, so okPressed does not check it, while floor and cell
		// start with none.
		combo_neccd1_rack.select(0);		
				
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("층");			
				
		combo_neccd2_floor = new Combo(composite, SWT.READ_ONLY);		
		GridData gd_combo_neccd2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd2.widthHint = 30;		
		combo_neccd2_floor.setLayoutData(gd_combo_neccd2);		
		combo_neccd2_floor.setItems(new String[] {"1", "2", "3", "4", "5"});
				
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("셀");		
								
		combo_neccd3_cell = new Combo(composite, SWT.READ_ONLY);
		GridData gd_combo_neccd3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd3.widthHint = 30;
		combo_neccd3_cell.setLayoutData(gd_combo_neccd3);
		combo_neccd3_cell.setItems(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"});				
					
		// Only an existing row fills and locks the fields.
		if(list != null){
			setProdcutRackInfo(list);		
		}
			
		return container;
	}
	
	public void setProdcutRackInfo(List<String> list){		
						
		try {
			
			// Warehouse loading and the parse of list.get(1) share one try, so a failure is
			// printed and the remaining fields are still filled.
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			
			for(WarehouseDto warelist : contents){
				bcb_wares.add(warelist.getWarenm(), warelist.getWarecd(), warelist.getDspseq());
			}
			bcb_wares.selectValue(Integer.parseInt(list.get(1)));
					
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		txt_prodcd.setText(list.get(3));
		txt_prodnm.setText(list.get(5));
		// Code and name identify the row being edited, so they are locked.
		txt_prodcd.setEditable(false);
		txt_prodnm.setEditable(false);
		
		// Maps the stored rack letter to its combo index, treating a null or empty value as "A".
		int j = -1;					
		String temp = list.get(6);
		if(temp == null || "".equals(temp)){
			temp = "A";				
		}
		
		if(temp.equals("A"))			
			j = 0;
		else if(temp.equals("B"))				
			j = 1;
		else if(temp.equals("C"))				
			j = 2;
		else if(temp.equals("D"))				
			j = 3;
		else if(temp.equals("E"))				
			j = 4;
		else if(temp.equals("F"))				
			j = 5;
		else if(temp.equals("G"))				
			j = 6;
		else if(temp.equals("H"))				
			j = 7;
		else if(temp.equals("I"))				
			j = 8;
		else if(temp.equals("J"))				
			j = 9;
		else if(temp.equals("K"))				
			j = 10;
		else if(temp.equals("L"))				
			j = 11;
		else if(temp.equals("M"))				
			j = 12;
		else if(temp.equals("N"))				
			j = 13;
		else if(temp.equals("O"))				
			j = 14;
		else if(temp.equals("P"))				
			j = 15;
		else if(temp.equals("Q"))				
			j = 16;
		else if(temp.equals("R"))				
			j = 17;
		else if(temp.equals("S"))				
			j = 18;
		else if(temp.equals("T"))				
			j = 19;
		else if(temp.equals("U"))				
			j = 20;
		else if(temp.equals("V"))				
			j = 21;
		else if(temp.equals("W"))				
			j = 22;
		else if(temp.equals("X"))				
			j = 23;
		else if(temp.equals("Y"))				
			j = 24;
		else if(temp.equals("Z"))				
			j = 25;	
		else if(temp.equals("IV"))				
			j = 26;
		else if(temp.equals("IX"))				
			j = 27;
		
		// An unmatched letter leaves j at -1, and SWT's Combo.select ignores an out-of-range
		// index, so the combo keeps index 0 from createDialogArea.
		combo_neccd1_rack.select(j);
				
		// Stored floor and cell are 1-based while combo indices are 0-based: floor "3" selects
		// index 2 and cell "11" selects index 10; a blank value picks the first item.
		String str = list.get(7);
		if(str == null || str.length() == 0)
			combo_neccd2_floor.select(0);
		else
			combo_neccd2_floor.select(Integer.parseInt(list.get(7)) - 1);
		
		str = list.get(8);
		if(str == null || str.length() == 0)
			combo_neccd3_cell.select(0);
		else
		combo_neccd3_cell.select(Integer.parseInt(list.get(8)) - 1);
	}
	
	
	@Override
	protected void okPressed() {		
		String prodcd = txt_prodcd.getText().trim();
		String rackno =	combo_neccd1_rack.getText();
		String neccd3_cell = combo_neccd3_cell.getText();
		String neccd2_floor = combo_neccd2_floor.getText();
		
		// Cell is checked before floor, so a new entry with both empty prompts for the cell first;
		// returning without super.okPressed keeps the dialog open.
		if(neccd3_cell.length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "셀위치를 입력하세요.");
			combo_neccd3_cell.setFocus();
			return;
		}

		if(neccd2_floor.length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "층위치를 입력하세요.");
			combo_neccd2_floor.setFocus();
			return;
		}
			
		try {
			RackDao dao = new RackDao();			
			int warecd = bcb_wares.getSelectionValue();
			
			// Keyed only on product code: an existing record is updated without the brand,
			// otherwise a new one is inserted with the brand captured at construction.
			if (dao.checkRackInfo(prodcd) != true) {
				dao.insertRackInfo(brandcd, warecd, prodcd, rackno, neccd2_floor, neccd3_cell);
			} else {
				dao.updateRackInfo(warecd, prodcd, rackno, neccd2_floor, neccd3_cell);
			}
	
			// Reads the stored location back and copies its positions 3 to 5 into the row's
			// positions 6 to 8, so the refreshed table shows what the database holds rather than
			// the combo text.
			List<String> list_db = dao.selectRackInfo(this.brandcd, prodcd);
			list.set(6, list_db.get(3));
			list.set(7, list_db.get(4));
			list.set(8, list_db.get(5));
			opener.tableViewer_mst.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, "상품정보를 수정하였습니다.");
			// The dialog closes only after the save and reload succeed; on an exception the
			// message is shown and it stays open.
			super.okPressed();
					
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}		
	}
		
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	private Button OK_ID;
	private Button bt_allchg;
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Save uses OK_ID so JFace routes it to okPressed; the close button uses CANCEL_ID and is
		// held in bt_allchg.
		OK_ID = createButton(parent, IDialogConstants.OK_ID,"저장", false);
		bt_allchg = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
			
		OK_ID.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
 		bt_allchg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);	
		super.configureShell(newShell);
	}
		
	@Override
	protected Point getInitialSize() {		
		// Fixed size that the dialog always opens at, whatever its contents.
		return new Point(629, 349);
	}
}
