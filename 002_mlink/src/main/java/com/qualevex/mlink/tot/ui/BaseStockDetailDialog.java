/*
 * Edits one stock-count row of the BaseStockManager screen that opened it. The fields are filled
 * from the given row, and only the actual quantity and the reason can be typed. The difference is
 * recomputed as keys are released. On save, the dialog stops if the receive/issue step for the
 * date and brand is already complete. Otherwise it replaces the opener's selected row, writes it
 * through BaseStockDao, and recomputes the opener's totals and grids.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BaseStockDto;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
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

public class BaseStockDetailDialog extends CommandDialog{

	/**
	 * The owning screen. okPressed reads its table input, selection, final label and totals, and
	 * writes the totals back to it.
	 */
	BaseStockManager opener;
	/**
	 * The row shown on open. When it is null, the fields start empty and focus is not moved.
	 */
	BaseStockDto dto;

	String TITLE = "재고관리";

	String prodcd;
	String prodnm;
	String date;
	/**
	 * qty and realqty hold parsed copies of the two quantity fields, refreshed on each accepted
	 * key release. diffqty is only read once, as 0, to seed the difference field.
	 */
	private int qty;
	private int realqty;
	private int diffqty;
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_specdes;
	private Text txt_qty;
	private Text txt_realqty;
	private Text txt_diffqty;
	private Text txt_reason;
	Button btnOk;
	Button btnCancel;
	/**
	 * Together with date, this selects the stock master rows that are checked and updated on save.
	 */
	private int brandcd;
	
	public BaseStockDetailDialog(Shell parentShell, BaseStockDto dto, BaseStockManager opener, String date, int brandcd) {
		super(parentShell);
		this.dto = dto;
		this.opener = opener;
		this.date = date;
		this.brandcd = brandcd;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setBounds(0, 0, 71, 20);
		lblNewLabel.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		txt_prodcd.setEditable(false);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		txt_prodcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 200;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_1.setText("상품명");
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		txt_prodnm.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		txt_prodnm.setEditable(false);
		txt_prodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("규격");
		
		txt_specdes = new Text(composite, SWT.BORDER);
		txt_specdes.setEditable(false);
		txt_specdes.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		txt_specdes.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_txt_specdes = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_specdes.widthHint = 200;
		txt_specdes.setLayoutData(gd_txt_specdes);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_3.setText("장부수량");
		
		txt_qty = new Text(composite, SWT.BORDER);
		txt_qty.setEditable(false);
		txt_qty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		txt_qty.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_txt_qty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_qty.widthHint = 200;
		txt_qty.setLayoutData(gd_txt_qty);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("실재고수량");
		
		txt_realqty = new Text(composite, SWT.BORDER);
		// keyPressed filters the input. keyReleased recomputes the difference, or moves focus when
		// Enter is pressed.
		txt_realqty.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				char c = e.character;
		        
		        // 숫자, 백스페이스, 방향키만 허용한다.
		        if (!Character.isDigit(c) && e.keyCode != SWT.BS && !(e.keyCode > 0x1000000 && e.keyCode < 0x1000005)) {
		            e.doit = false;
		            return;
		        }
			}
			public void keyReleased(KeyEvent e) {
				// Key codes 48 to 57 are the ASCII digits '0' to '9'. These keys, Backspace and
				// the arrows trigger a recount.
				if ((e.keyCode > 47 && e.keyCode < 58) 
						|| e.keyCode == SWT.BS
						|| (e.keyCode > 0x1000000 && e.keyCode < 0x1000005)) {
					
					// If either field is empty or not an integer, for example after every digit is
					// deleted, the parse fails and the old difference stays shown.
					try {
						realqty =  Integer.parseInt(txt_realqty.getText());
						qty =  Integer.parseInt(txt_qty.getText());
					} catch (NumberFormatException ex) {
						return;
					}
					// The difference is the absolute book quantity minus the actual quantity. Book
					// 10 and actual 7 give 3; book -4 and actual 1 give 4 - 1 = 3; book 5 and
					// actual 8 give -3.
					txt_diffqty.setText(Integer.toString(Math.abs(qty) - realqty));
					
					txt_diffqty.update();
					return;
				} else if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) { // 엔터 키
					txt_reason.setFocus();
				}
				
				// Reached for Enter and for any key that is not a digit, Backspace or an arrow.
				e.doit = false;
			}
		});
		txt_realqty.setTextLimit(100);
		GridData gd_txt_realqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_realqty.widthHint = 200;
		txt_realqty.setLayoutData(gd_txt_realqty);
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_5.setText("차이수량");
		
		txt_diffqty = new Text(composite, SWT.BORDER);
		txt_diffqty.setText(Integer.toString(diffqty));
		txt_diffqty.setEditable(false);
		txt_diffqty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		txt_diffqty.setBackground(SWTResourceManager.getColor(SWT.COLOR_INFO_BACKGROUND));
		GridData gd_txt_diffqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_diffqty.widthHint = 200;
		txt_diffqty.setLayoutData(gd_txt_diffqty);
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("사유");
		
		txt_reason = new Text(composite, SWT.BORDER);
		txt_reason.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) { // 엔터 키
					// Enter only moves focus to the save button; saving still needs that button to
					// be activated.
					btnOk.setFocus();
				}
			}
		});
		txt_reason.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		if (dto != null) {
			setBaseStkInfo(dto);
			
			// 실재고 수량에 포커스
			txt_realqty.setFocus();
		}
		
		return container;
	}
	
	// 기존정보 세팅
	private void setBaseStkInfo(BaseStockDto dto){
		try {
			txt_prodcd.setText(dto.getProdcd());
			txt_prodnm.setText(dto.getProdnm());
			txt_specdes.setText(dto.getSpecdes());
			txt_qty.setText(dto.getQty());
			// A missing actual quantity is shown as 0. If any other value is null, SWT's setText
			// throws, and the catch prints and reports the error while the dialog stays open.
			txt_realqty.setText(dto.getRealQty() == null ? "0" : dto.getRealQty());
			txt_diffqty.setText(dto.getDiffQty());
			if (dto.getReason() != null) 
				txt_reason.setText(dto.getReason());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void okPressed() {
		// The values are read as trimmed field text, so the stored row keeps its quantities as
		// strings.
		String prodcd = txt_prodcd.getText().trim();
		String prodnm = txt_prodnm.getText().trim();
		String specdes = txt_specdes.getText().trim();
		String qty = txt_qty.getText().trim();
		String realqty = txt_realqty.getText().trim();
		String diffqty = txt_diffqty.getText().trim();
		String reason = txt_reason.getText().trim();
		
		BaseStockDao dao = new BaseStockDao();
		
		try {
			// 이미 입출고 처리가 완료되었는지 여부 확인
			if (dao.isExistBasstkmst(date, brandcd) 
					&& opener.lblNewLabel_final.getText().length() != 0
					&& dao.getRecvDtAndSeq(date, brandcd).length() != 0
					&& opener.lblNewLabel_final.getText().length() == dao.getRecvDtAndSeq(date, brandcd).length()) {
				MessageDialog.openInformation(this.getShell(), TITLE, "이미 입출고 처리가 완료되었습니다.");
				return;
			}
			
			// The row is rebuilt from the field texts; only its row number is carried over from
			// the original row.
			BaseStockDto dto_db = new BaseStockDto(prodcd, prodnm, specdes, qty, realqty, diffqty, reason);
			
			@SuppressWarnings("unchecked")
			List<BaseStockDto> contents = (List<BaseStockDto>) opener.tableViewer.getInput();
			// The opener's grid selection picks the row to replace. A negative index makes get
			// throw, and the catch reports that.
			int selectedIdx = opener.tableViewer.getGrid().getSelectionIndex();
			
			BaseStockDto dto_orign = contents.get(selectedIdx); 
			dto_db.setRowno(dto_orign.getRowno());
			
			// The row is replaced inside the list the viewer already holds as input, so refresh
			// shows the edit without new input being set.
			contents.set(selectedIdx, dto_db);
			
			// 그리드 재설정
			opener.tableViewer.refresh();
			// 선택 상태 유지
			opener.tableViewer.getGrid().select(selectedIdx);
			
			// 수정된 정보 디비에도 반영
			dao.updateBaseStock(brandcd, dto_db, date);
			
			// 집계 수량 재설정
			opener.sumOfQty = opener.getSumOfQty(contents);
			// The totals are recomputed over the whole updated list and then pushed into the grid
			// column headers.
			opener.sumOfRealQty = opener.getSumOfRealQty(contents);
			opener.sumOfDiffQty = opener.getSumOfDiffQty(contents);
			opener.updateColumnGirdHeader(opener.sumOfQty, opener.sumOfRealQty, opener.sumOfDiffQty);
			
			// 두번째 그리드 갱신
			opener.tableViewer2.refresh();
			
			MessageDialog.openInformation(this.getShell(), TITLE, "상품정보를 수정하였습니다.");
			
			// The dialog closes only after every step above has succeeded. Any exception leaves it
			// open and shows an error box.
			super.okPressed();
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	// Creates standard buttons for dialog bottom  
	protected void createButtonsForButtonBar(Composite parent) {
		// The buttons are kept in fields because the reason field's Enter handler moves focus to
		// btnOk.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);		
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);		
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
		
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(550, 350);
	}

}
