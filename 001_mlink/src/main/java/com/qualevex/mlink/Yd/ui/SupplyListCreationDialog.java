/*
 * A dialog that collects an allocation date and sequence and a shipment date and sequence, then
 * asks PickupDao to build the shipment list from that allocation for the brand given at
 * construction. createDialogArea lays out the form, and the produce button runs getDBProduce,
 * which checks the allocation and any existing shipment details before generating. The dialog
 * closes only through that method's direct call to super.okPressed or through the single close
 * button.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDao;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class SupplyListCreationDialog extends CommandDialog {
	public static String ID = "com.qualevex.mlink.Yd.command.PickupExpListCreationDialog.ID";
	public static String TITLE = "온라인 출고 생성";
	
	SupplyManager opener;
	
	DateTime dt_asigndt_1;
	DateTime dt_suppdt;
	
	Combo cb_asignseq_1;
	Combo cb_suppseq;
	
	/**
	 * Brand code fixed at construction and passed unchanged to every PickupDao call in
	 * getDBProduce.
	 */
	private int brandcd;
	private Button btnCancel;
	
	public SupplyListCreationDialog(Shell parentShell, SupplyManager opener, int brandcd) {
		super(parentShell);
		this.brandcd = brandcd;
		// Adds RESIZE to the standard dialog trim and keeps the default orientation.
		setShellStyle((SWT.DIALOG_TRIM | SWT.RESIZE) | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Bordered inner panel that stacks three parts top to bottom: a blank spacer, the
		// four-column form and a second spacer.
		Composite containerx = new Composite(container, SWT.BORDER);
		containerx.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerx.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Fixed-height blank area above the form.
		gd_composite_1.heightHint = 31;
		composite_1.setLayoutData(gd_composite_1);
		
		Composite composite_main = new Composite(containerx, SWT.NONE);
		// The grid fills cells left to right, so each row below is padded to exactly four controls
		// with empty Labels. For example, the four labels that follow form a blank first row.
		composite_main.setLayout(new GridLayout(4, false));
		GridData gd_composite_main = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_main.widthHint = 409;
		composite_main.setLayoutData(gd_composite_main);
		
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		// Section caption row: the caption plus three fillers makes four cells.
		Label label = new Label(composite_main, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label.setText("1.온라인 할당");
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		Label lblNewLabel = new Label(composite_main, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setText("할당 일자");
		
		// The picker spans two columns, so caption (1) + picker (2) + one filler = 4 cells.
		dt_asigndt_1 = new DateTime(composite_main, SWT.BORDER);
		dt_asigndt_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		new Label(composite_main, SWT.NONE);
		
		Label lblNewLabel_1 = new Label(composite_main, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("할당 차수");
		
		// Read-only with index 0 preselected, so the user can only choose 1 to 5.
		// getSelectionIndex in getDBProduce therefore stays within 0..4 and getItem is never
		// passed -1.
		cb_asignseq_1 = new Combo(composite_main, SWT.READ_ONLY);
		cb_asignseq_1.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_asignseq_1.select(0);
		cb_asignseq_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// The first two fillers close the row begun by the caption and combo (2 + 2 = 4). The next
		// four make a blank separator row.
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		Label label_1 = new Label(composite_main, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_1.setText("2.출고 생성");
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		Label label_3 = new Label(composite_main, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_3.setText("출고 일자");
		label_3.setAlignment(SWT.RIGHT);
		
		dt_suppdt = new DateTime(composite_main, SWT.BORDER);
		dt_suppdt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		new Label(composite_main, SWT.NONE);
		
		Label label_2 = new Label(composite_main, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_2.setText("출고 차수");
		
		// Same fixed choices as the allocation sequence; the selected text is passed as suppseq.
		cb_suppseq = new Combo(composite_main, SWT.READ_ONLY);
		cb_suppseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_suppseq.select(0);
		// One filler and then the button complete the row: caption, combo, filler, button.
		new Label(composite_main, SWT.NONE);
		
		Button btn_Produce = new Button(composite_main, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setToolTipText("온라인 할당 생성");
		btn_Produce.setText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));
		// Clicking runs the whole generate flow. The inherited OK handling is overridden to do
		// nothing, so this is the only path that generates and closes.
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				 getDBProduce();
			}
			
			
		});
		Composite composite_2 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Fixed-height blank area below the form.
		gd_composite_2.heightHint = 24;
		composite_2.setLayoutData(gd_composite_2);
		
		return container;
	}
	
	/**
	 * Reads the four inputs and drives PickupDao. It stops with a notice when no allocation exists
	 * for brandcd/asigndt/asignseq. When shipment details already exist for suppdt/suppseq, it
	 * asks before overwriting. Otherwise it generates directly. Dates come from
	 * YDMATimeUtil.getOrddtDate, and the sequences are the combo texts "1" to "5".
	 */
	protected void getDBProduce() {
		String asigndt = YDMATimeUtil.getOrddtDate(dt_asigndt_1);
		String asignseq = cb_asignseq_1.getItem(cb_asignseq_1.getSelectionIndex());
		String suppdt = YDMATimeUtil.getOrddtDate(dt_suppdt);
		String suppseq = cb_suppseq.getItem(cb_suppseq.getSelectionIndex());
		
		PickupDao dao;
		try {
			// A new DAO is made per click. Any exception from construction or a query is printed,
			// and super.okPressed is skipped, so the dialog stays open.
			dao = new PickupDao();

			if (!dao.isPickupExp(brandcd, asigndt, asignseq)) {
				MessageDialog.openInformation(this.getShell(), TITLE, "온라인 피킹리스트에서 할당을 먼저하신다음 진행하여 주시기 바랍니다.");
				return;
			}
			// Details already exist: answering No skips generation but still falls through to
			// close the dialog.
			if (dao.isSuppDtl(brandcd, suppdt, suppseq)) {
				if (MessageDialog.openQuestion(this.getShell(), TITLE, "저장되어있는파일이 있습니다 \n새로 저장하시겠습니까?")) {
					dao.getExpSupplyList(brandcd, asigndt, asignseq, suppdt, suppseq);
				}
			}
			else {
				dao.getExpSupplyList(brandcd, asigndt, asignseq, suppdt, suppseq);
			}
			
			// Calls the base OK handling directly, because okPressed below is overridden to do
			// nothing.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left empty so no OK_ID route can close the dialog while bypassing getDBProduce.
	 */
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only one button is added. It uses CANCEL_ID, so clicking it reaches cancelPressed and
		// closes without generating anything.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	
	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels, 561 wide by 359 high.
		return new Point(561, 359);
	}

}
