/*
 * Edits the warehouse and rack position (rack letter, floor, cell) of one product for the brand
 * chosen in the opener. When given a row list, the dialog fills its warehouse combo from
 * YDMASessonUtil and preloads the stored values from fixed list indices. On save it inserts or
 * updates the rack record through RackDao and reads it back. It then writes the stored rack, floor
 * and cell into the same row list and refreshes the opener's master table.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.RackDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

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
	 * Row from the caller, read by index: 1 warehouse code, 3 product code, 5 product name, 6 rack
	 * letter, 7 floor, 8 cell. It may be null.
	 */
	List<String> list;
	private Text txt_prodcd;
	private Text txt_prodnm;
	Combo combo_neccd1_rack;
	Combo combo_neccd3_cell;
	Combo combo_neccd2_floor;
	Combo cb_wares;
	BrandCombo bcb_wares;
	private int brandcd;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ProductRackDetail(Shell parentShell, List<String> list, ProductRackManager opener) {
		super(parentShell);
		// The brand is read from the opener's brand combo when the dialog is constructed. Later
		// changes to that combo do not affect this dialog.
		brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.list = list;
	}
	

	/**
	 * Create contents of the dialog.
	 * 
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
		
		// -------------------------첫번째-----------------------
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1_1.setText("창고");
		lblNewLabel_1_1.setAlignment(SWT.RIGHT);
		
		// Holds only the "창고선택" placeholder until setProdcutRackInfo adds the warehouses. With a
		// null row list it is never filled.
		cb_wares = new Combo(composite, SWT.NONE);
		cb_wares.setItems(new String[] { "창고선택" });
		GridData gd_cb_wares = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_wares.widthHint = 150;
		cb_wares.setLayoutData(gd_cb_wares);
		
		cb_wares.select(0);
		bcb_wares = new BrandCombo(cb_wares);
		
		// -------------------------두번째-----------------------
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 200;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		
		// -------------------------세번째-----------------------
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("상품명");

		txt_prodnm = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodnm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_prodnm.widthHint = 150;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		
		// -------------------------네번째-----------------------
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("랙위치");
		
		combo_neccd1_rack = new Combo(composite, SWT.READ_ONLY);
		// Item order must match the letter-to-index chain in setProdcutRackInfo. "IV" and "IX" sit
		// at indices 26 and 27 after "Z".
		combo_neccd1_rack.setItems(new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX"});
		GridData gd_combo_neccd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd1.widthHint = 30;
		combo_neccd1_rack.setLayoutData(gd_combo_neccd1);
		
		combo_neccd1_rack.select(0);
		
		// -------------------------다섯번째-----------------------
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("층");
		
		combo_neccd2_floor = new Combo(composite, SWT.READ_ONLY);
		GridData gd_combo_neccd2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd2.widthHint = 30;
		combo_neccd2_floor.setLayoutData(gd_combo_neccd2);
		// Unlike the rack combo, floor and cell get no default selection here. When no row is
		// loaded they stay empty until the user picks one, and okPressed checks for that.
		combo_neccd2_floor.setItems(new String[] { "1", "2", "3", "4", "5" });
		
		
		// -------------------------여섯번째-----------------------
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("셀");
		
		combo_neccd3_cell = new Combo(composite, SWT.READ_ONLY);
		GridData gd_combo_neccd3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_neccd3.widthHint = 30;
		combo_neccd3_cell.setLayoutData(gd_combo_neccd3);
		combo_neccd3_cell.setItems(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"});
		// Preloading runs last, after every combo and text field exists, because
		// setProdcutRackInfo writes into all of them.
		if (list != null) {
			setProdcutRackInfo(list);
		}

		return container;
	}


	public void setProdcutRackInfo(List<String> list) {
		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto warelist : contents) {
				bcb_wares.add(warelist.getWarenm(), warelist.getWarecd(), warelist.getDspseq());
			}
			// Selects the warehouse whose code equals list[1] as an int. If parsing or loading
			// fails, the trace is printed and the product fields below are still filled.
			bcb_wares.selectValue(Integer.parseInt(list.get(1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		txt_prodcd.setText(list.get(3));
		txt_prodnm.setText(list.get(5));

		// Product code and name are locked because okPressed keys the insert-or-update decision on
		// the product code.
		txt_prodcd.setEditable(false);
		txt_prodnm.setEditable(false);

		int selectIdx = -1;
		String neccd1 = list.get(6);
		if (neccd1 == null || "".equals(neccd1 )){
			neccd1 = "A";
		}
		// Maps the rack letter to its combo index. An empty or null code is first treated as "A"
		// (index 0), and "IX" gives 27.
		if (neccd1.equals("A")) selectIdx = 0;			
		else if (neccd1.equals("B")) selectIdx = 1;		
		else if (neccd1.equals("C")) selectIdx = 2;		
		else if (neccd1.equals("D")) selectIdx = 3;		
		else if (neccd1.equals("E")) selectIdx = 4;		
		else if (neccd1.equals("F")) selectIdx = 5;		
		else if (neccd1.equals("G")) selectIdx = 6;		
		else if (neccd1.equals("H")) selectIdx = 7;		
		else if (neccd1.equals("I")) selectIdx = 8;		
		else if (neccd1.equals("J")) selectIdx = 9;		
		else if (neccd1.equals("K")) selectIdx = 10;	
		else if (neccd1.equals("L")) selectIdx = 11;	
		else if (neccd1.equals("M")) selectIdx = 12;	
		else if (neccd1.equals("N")) selectIdx = 13;	
		else if (neccd1.equals("O")) selectIdx = 14;	
		else if (neccd1.equals("P")) selectIdx = 15;	
		else if (neccd1.equals("Q")) selectIdx = 16;	
		else if (neccd1.equals("R")) selectIdx = 17;	
		else if (neccd1.equals("S")) selectIdx = 18;	
		else if (neccd1.equals("T")) selectIdx = 19;	
		else if (neccd1.equals("U")) selectIdx = 20;	
		else if (neccd1.equals("V")) selectIdx = 21;	
		else if (neccd1.equals("W")) selectIdx = 22;	
		else if (neccd1.equals("X")) selectIdx = 23;	
		else if (neccd1.equals("Y")) selectIdx = 24;	
		else if (neccd1.equals("Z")) selectIdx = 25;	
		else if (neccd1.equals("IV")) selectIdx = 26;	
		else if (neccd1.equals("IX")) selectIdx = 27;	
		
		// If the code matched none of the cases, selectIdx stays -1. SWT's Combo.select ignores
		// out-of-range indices, so the "A" selected in createDialogArea remains.
		combo_neccd1_rack.select(selectIdx);
		
		String floorStr = list.get(7);
		if (floorStr == null || floorStr.length() == 0) {
			combo_neccd2_floor.select(0);
		}else{
			// Floors are 1-based in the data and 0-based in the combo: "3" selects index 2. An
			// empty value selects the first floor "1".
			combo_neccd2_floor.select(Integer.parseInt(list.get(7))-1);
		}
		
		String cellStr = list.get(8);
		if (cellStr == null || cellStr.length() == 0) {
			combo_neccd3_cell.select(0);
		}else{
			// Same 1-based to 0-based conversion for the cell: "11" selects index 10, the last
			// item.
			combo_neccd3_cell.select(Integer.parseInt(list.get(8))-1);
		}
		
	}

	@Override
	protected void okPressed() {
		String prodcd = txt_prodcd.getText().trim();
		String rackno = combo_neccd1_rack.getText();
		String neccd3_cell = combo_neccd3_cell.getText();
		String neccd2_floor = combo_neccd2_floor.getText();
		
		// Floor and cell combos are read-only, so an empty text means nothing was ever selected.
		if (neccd3_cell.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "셀위치를 입력하세요.");
			combo_neccd3_cell.setFocus();
			return;
		}
		
		if (neccd2_floor.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "층위치를 입력하세요.");
			combo_neccd2_floor.setFocus();
			return;
		}

		try {
			
			RackDao dao = new RackDao();
			// Reads the warehouse code mapped to the current combo item by BrandCombo.
			int warecd = bcb_wares.getSelectionValue();
			
			// If no rack record exists for the product code, one is inserted with the brand
			// captured in the constructor. Otherwise the existing record is updated without the
			// brand.
			if (!dao.checkRackInfo(prodcd)) {
				dao.insertRackInfo(brandcd, warecd, prodcd, rackno, neccd2_floor, neccd3_cell);
			} else {
				dao.updateRackInfo(warecd, prodcd, rackno, neccd2_floor, neccd3_cell);
			}
			
			// The saved record is re-read so the row reflects what the database stored. Elements
			// 3, 4 and 5 of the result are copied into row positions 6, 7 and 8 (rack, floor,
			// cell).
			List<String> list_db = dao.selectRackInfo(brandcd, prodcd);
			
			if (list != null) {
				list.set(6, list_db.get(3));
				list.set(7, list_db.get(4));
				list.set(8, list_db.get(5));
			}
			
			// Redraws the opener's master table so the row's new values appear.
			opener.tableViewer_mst.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, "상품정보를 수정하였습니다.");

			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure shows its message, and the dialog stays open with the user's input
			// intact.
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	};

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	private Button OK_ID;
	private Button bt_allchg;
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		OK_ID = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		// bt_allchg holds the close (cancel) button.
		bt_allchg = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		OK_ID.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		bt_allchg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(629, 349);
	}
}
