/*
 * Edits one base-stock row of a BaseStockManager. The constructor takes the row's BaseStockDto,
 * the opener, a date and brandcd. createDialogArea fills read-only product and book-quantity
 * fields from that DTO, next to an editable real-quantity field and a reason field. Each accepted
 * key release in the real-quantity field recomputes the difference. okPressed asks BaseStockDao
 * whether this date and brand may still be edited, swaps a new DTO into the opener's table at its
 * selected index and writes it through the DAO. It then recomputes and shows the opener's totals,
 * so the edited row must still be selected in the opener when OK is pressed.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.data.dao.BaseStockDao;
import com.qualevex.mlink.Yd.data.dao.BaseStockDto;

import java.util.List;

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

/**
 * 기초재고 상품을 수정하는 화면 
 * 
 */
public class BaseStockDetailDialog extends CommandDialog {
	/** 화면 헤더 제목 */
	String TITLE = "재고관리";
	
	/**
	 * date, together with brandcd, is the key passed to every BaseStockDao call in okPressed.
	 */
	String prodcd, prodnm, date;
	

	/**
	 * Screen that opened the dialog; okPressed reads its final label, replaces an entry in its
	 * tableViewer input, and updates its sums and tableViewer2.
	 */
	BaseStockManager opener;
	
	BaseStockDto dto;
	
	/**
	 * The real-quantity key listener refreshes qty and realqty; diffqty keeps its default 0 and
	 * only supplies the difference field's first text.
	 */
	private int qty, realqty, diffqty;

	
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_specdes;
	private Text txt_qty;
	private Text txt_realqty;
	private Text txt_diffqty;
	private Text txt_reason;
	
	/**
	 * Kept as a field so the reason field's Enter handler can move focus to btnOk.
	 */
	Button btnOk;
	Button btnCancel;

	private int brandcd;


	/**
	 * @wbp.parser.constructor
	 */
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
		txt_prodnm.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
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
		txt_realqty.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				char ch = e.character;
				
				// Only digits, backspace and arrow keys are accepted
				if(!Character.isDigit(ch) && !(e.keyCode == 8) && !(e.keyCode > 0x1000000 && e.keyCode < 0x1000005)){
					// Setting doit to false drops the key, so the character never reaches the
					// field.
					e.doit = false;
					return;
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Recomputes the difference as the absolute book quantity minus the real quantity;
				// for example, book -10 and real 7 give 3, and book 10 and real 12 give -2.
				if((e.keyCode > 0x2F && e.keyCode < 0x3A) || e.keyCode == 0x8 || ((e.keyCode > 0x1000000 && e.keyCode < 0x1000005))){
					// An emptied field counts as zero
					String realText = txt_realqty.getText();
					realqty = realText.isEmpty() ? 0 : Integer.parseInt(realText);
					// Book quantity is re-read from its read-only field on every key, not taken
					// from the DTO.
					qty = Integer.parseInt(txt_qty.getText());
					txt_diffqty.setText(Integer.toString(Math.abs(qty) - realqty));
					txt_diffqty.update();
				} else {
					// Enter moves on to the reason field instead of being handled as input.
					if((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPADCR)){
						txt_reason.setFocus();
					}
					e.doit = false;
				}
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
		// Shows 0 until setBaseStkInfo replaces it with the DTO's difference; with a null DTO it
		// stays 0 while the other fields stay empty.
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
			@Override
			public void keyReleased(KeyEvent e) {
				if((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPADCR)){
					// Enter in the reason field only moves focus to the save button; it does not
					// save by itself.
					btnOk.setFocus();
				}
			}
		});
		txt_reason.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Fields are filled, and focus goes to the real quantity, only when a row was passed in.
		if(dto != null) {
			setBaseStkInfo(dto);
			
			txt_realqty.setFocus();
		}
		
		return container;
	}
	
	/**
	 * Fills the fields from the given {@link BaseStockDto}
	 * @param dto
	 */
	private void setBaseStkInfo(BaseStockDto dto) {
		try {
			// A null code, name, spec, quantity or difference makes setText throw, and the catch
			// reports it in an error dialog; a null real quantity shows as "0", and a null reason
			// leaves its field empty.
			txt_prodcd.setText(dto.getProdcd());
			txt_prodnm.setText(dto.getProdnm());
			txt_specdes.setText(dto.getSpecdes());
			txt_qty.setText(dto.getQty());
			txt_realqty.setText(dto.getRealQty() == null ? "0" : dto.getRealQty());
			txt_diffqty.setText(dto.getDiffQty());
			if(dto.getReason() != null) txt_reason.setText(dto.getReason());
			
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage() );
		}
		
	}

	/**
	 * OK 버튼을 클릭했을 경우의 동작 
	 */
	@Override
	protected void okPressed() {
		// The difference saved is whatever the key listener last computed or the DTO supplied; it
		// is not recomputed here.
		String prodcd = txt_prodcd.getText().trim();
		String prodnm = txt_prodnm.getText().trim();
		String specdes = txt_specdes.getText().trim();
		String qty = txt_qty.getText().trim();
		String realqty = txt_realqty.getText().trim();
		String diffqty = txt_diffqty.getText().trim();
		String reason = txt_reason.getText().trim();
		
		BaseStockDao dao = new BaseStockDao();
		
		try {
			// Once a base-stock master exists for this date and brand, editing continues only if
			// the opener's final label is empty, the received date/sequence string is empty, or
			// the two differ in length; otherwise the user is told processing is done and the
			// dialog stays open.
			if(dao.isExistBasstkmst(date, brandcd)) {
				if(!(
						(opener.lblNewLabel_final.getText().length()==0) || 
						(dao.getRecvDtAndSeq(date, brandcd).length() == 0) || 
						(opener.lblNewLabel_final.getText().length() != dao.getRecvDtAndSeq(date, brandcd).length())
						)) {
					MessageDialog.openInformation(getShell(), TITLE, "이미 입출고 처리가 완료되었습니다.");
					return;
				}
			}
			
			BaseStockDto dto_db = new BaseStockDto(prodcd,prodnm,specdes,qty,realqty,diffqty, reason);
			
			@SuppressWarnings("unchecked")
			List<BaseStockDto> contents = (List<BaseStockDto>)opener.tableViewer.getInput();
			// The replaced entry is the one at the grid's selected index, not one looked up by
			// product code; the index must be a valid position in the input list, or get throws
			// and the catch shows the error.
			int selectedIdx = opener.tableViewer.getGrid().getSelectionIndex();
			BaseStockDto dto_orign  = contents.get(selectedIdx);
			// Carries over the original row number, which the field texts do not supply, so the
			// row keeps its identity.
			dto_db.setRowno(dto_orign.getRowno());
			contents.set(selectedIdx, dto_db);
			// Refreshing and reselecting come before the DAO write, so if updateBaseStock throws,
			// the table already shows the new values while the error dialog appears and this
			// dialog stays open.
			opener.tableViewer.refresh();
			opener.tableViewer.getGrid().select(selectedIdx);
			
			dao.updateBaseStock(brandcd, dto_db, date);
			
			//차이 수치 SUM
			opener.sumOfQty = opener.getSumOfQty(contents);
			// All three totals are recomputed from the whole updated list so they include the
			// edited row, then pushed to the grid header and the second viewer.
			opener.sumOfRealQty = opener.getSumOfRealQty(contents);
			opener.sumOfDiffQty = opener.getSumOfDiffQty(contents);
			
			opener.updateColumnGirdHeader( opener.sumOfQty, opener.sumOfRealQty, opener.sumOfDiffQty);
			opener.tableViewer2.refresh();
			
			MessageDialog.openInformation(getShell(), TITLE, "상품정보를 수정하였습니다.");
			
			// Closes the dialog only after the write and UI updates succeed; an exception skips
			// this line.
			super.okPressed();
			
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage() );
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is made the shell's default, so Enter moves focus through the key
		// listeners instead of pressing save.
		btnOk = createButton(parent, OK, "저장", false);
		btnCancel = createButton(parent, CANCEL, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage( "com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage( "com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size of 550 by 350 pixels, not the computed preferred size.
		return new Point(550, 350);
	}
}
