/*
 * Lets the user pick an allocation date and sequence and a shipment date and sequence for one
 * brand, then builds the online shipment list from that allocation through PickupDao.
 * createDialogArea builds the form. The create button calls getDBProduce, which reads the four
 * inputs and checks that the allocation exists. It then asks before replacing an existing shipment
 * for the same date and sequence, and closes the dialog with the OK code. The button bar holds
 * only a close button.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;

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
	public static String ID="com.qualevex.mlink.tot.command.PickupExpListCreationDialog.ID";
	public static String TITLE = "온라인 출고 생성";
	SupplyManager opener;
	DateTime dt_asigndt_1;
	DateTime dt_suppdt;
	
	Combo cb_asignseq_1;
	Combo cb_suppseq;

	private int brandcd;
	private Button btnCancel;


	/**
	 * brandcd is passed to every PickupDao call in getDBProduce, so the whole dialog works on that
	 * one brand.
	 */
	public SupplyListCreationDialog(Shell parentShell, SupplyManager opener,int brandcd) {
		super(parentShell);	
		this.brandcd = brandcd;
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		container.setLayout(new GridLayout(1, false));
		
		
		// This bordered panel stacks a spacer about 31 pixels high, the form grid and a 24-pixel
		// spacer below it.
		Composite containerx = new Composite(container, SWT.BORDER);
		containerx.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerx.setLayout(new GridLayout(1, false));
		
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_1.heightHint = 31;
		composite_1.setLayoutData(gd_composite_1);
		
		
		Composite composite_main = new Composite(containerx, SWT.NONE);
		// The form is a four-column grid. The empty labels below are placeholders that fill cells
		// so each caption and control lands in its intended row and column; adding or removing one
		// shifts every later cell.
		composite_main.setLayout(new GridLayout(4, false));
		GridData gd_composite_main = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_main.widthHint = 409;
		composite_main.setLayoutData(gd_composite_main);
		
		// 1.온라인 할당
		
		new Label(composite_main, SWT.NONE);
		// Together with the blank label above, these make a blank first row of four cells.
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		Label label = new Label(composite_main, SWT.NONE);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label.setText("1.온라인 할당");
		
		// Three blanks finish the section-title row.
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);

		
		Label lblNewLabel = new Label(composite_main, SWT.NONE);
		
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setText("할당 일자");
		
		dt_asigndt_1 = new DateTime(composite_main, SWT.BORDER);
		// The date picker spans two columns, and the empty label after it fills the fourth cell.
		dt_asigndt_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		new Label(composite_main, SWT.NONE);
		
		Label lblNewLabel_1 = new Label(composite_main, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("할당 차수");
		
		
		// Both sequence combos are read-only with items 1 to 5 and start on the first item, so
		// getSelectionIndex never returns -1 when getDBProduce reads them.
		cb_asignseq_1 = new Combo(composite_main, SWT.READ_ONLY);
		cb_asignseq_1.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_asignseq_1.select(0);
		cb_asignseq_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		
		// Six blanks: two finish the allocation-sequence row and four make a blank separator row.
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);

		//////////////////////////////////////////////////////////////////////////////////////////////////
		
		// 2.출고생성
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
		
		cb_suppseq = new Combo(composite_main, SWT.READ_ONLY);
		cb_suppseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_suppseq.select(0);

		// This one blank puts the create button in the fourth column of the shipment-sequence row.
		new Label(composite_main, SWT.NONE);

		//////////////////////////////////////////////////////////////////////////////////////////////////

		// 생성 버튼		
		Button btn_Produce = new Button(composite_main, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Produce.widthHint = 90;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setToolTipText("온라인 할당 생성");
		btn_Produce.setText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce();
			}	});

		Composite composite_2 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_2.heightHint = 24;
		composite_2.setLayoutData(gd_composite_2);
		return container;
	}
	

	protected void getDBProduce() {
		// Dates are converted by YDMATimeUtil.getOrddtDate; sequences are the selected combo text,
		// such as "1".
		String asigndt = YDMATimeUtil.getOrddtDate(dt_asigndt_1);
		String asignseq =cb_asignseq_1.getItem(cb_asignseq_1.getSelectionIndex());
		
		String suppdt = YDMATimeUtil.getOrddtDate(dt_suppdt);
		String suppseq =cb_suppseq.getItem(cb_suppseq.getSelectionIndex());
		try {
			PickupDao dao = new PickupDao();
			
			// Without an allocation for this brand, date and sequence, the user is told to
			// allocate in the online picking list first, and the dialog stays open.
			if( !dao.isPickupExp(brandcd, asigndt, asignseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "온라인 피킹리스트에서 할당을 먼저하신다음 진행하여 주시기 바랍니다.");
				return;
			}
			// isSuppDtl reports whether shipment rows already exist for the chosen shipment date
			// and sequence. If they do, the list is built again only when the user agrees;
			// otherwise nothing is written.
			boolean chk = dao.isSuppDtl(brandcd, suppdt, suppseq);
			if(chk ) {
				if( MessageDialog.openQuestion(getShell(), TITLE, "저장되어있는파일이 있습니다 \n새로 저장하시겠습니까?")) {
					dao.getExpSupplyList(brandcd,asigndt,asignseq,suppdt,suppseq);
				}
			}else {
				dao.getExpSupplyList(brandcd,asigndt,asignseq,suppdt,suppseq);
			}
			// Reached after either branch, even when the user declines to overwrite. It calls the
			// inherited okPressed directly because this class's own okPressed is empty, and the
			// dialog closes with the OK return code.
			super.okPressed();
		}catch (Exception e) {
			// A failure is only printed to the console; the dialog stays open and the user sees no
			// message.
			e.printStackTrace();
		}
	}
	
	/**
	 * Empty, so an OK id cannot close the dialog; closing with OK happens only through
	 * getDBProduce.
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
		// Only a close button with the cancel id is added.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,	"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// The shell opens at a fixed 561 by 359.
		return new Point( 561, 359);
	}
}
