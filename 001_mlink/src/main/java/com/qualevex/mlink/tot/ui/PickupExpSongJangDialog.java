/*
 * Shows an editable form for one pickup order row and saves the edits. The row arrives as a list
 * of strings whose columns are read by fixed positions. The constructor keeps the row and reads
 * the opener's selected brand code once. createDialogArea builds the widgets, then
 * setDetailSongJang fills the courier combo from the courier code list and copies the row's values
 * into the fields. okPressed reads every field and sends the values with the brand code to
 * PickupDao.ExpCodeNExpnmUpdate. Only after that call returns does it write the edited values back
 * into the same row list.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class PickupExpSongJangDialog extends CommandDialog {
	
	String TITLE = "송장입력";
	/**
	 * Source of the brand code; it is read only in the constructor.
	 */
	PickupExpListViewManager opener;
	List<String> opt;
	private Text txt_seq;
	/**
	 * Row being edited; it must hold at least 40 entries because positions up to 39 are read, and
	 * this same list object is changed in place after a successful save.
	 */
	List<String> list;
	/**
	 * Courier choice whose items read "name_code", with the placeholder "택배사선택_000" always first
	 * once the code list has loaded.
	 */
	Combo cb_expnm;
	
	Button btn_ok, btn_cancel ;
	private Text txt_ordseq;
	private Text txt_rcvnam;
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_invno;
	private Text txt_addr;
	private Text txt_tel;
	private Text txt_qty;
	private Text txt_shpfee;
	private Text txt_credit;
	private Text txt_message;
	private Text txt_sabangno;
	private Text txt_ordernm;
	private Text txt_orderprice;
	private Text txt_express;
	private Text txt_othermsg;
	private Label label_4;
	private Text txt_zipcode;
	/**
	 * Brand code captured when the dialog is built, so changing the opener's brand selection while
	 * the dialog is open does not change what is saved.
	 */
	private int brandcd;
	private Label label_6;
	private Text txt_qty2;

	
	public PickupExpSongJangDialog(Shell parentShell,
								   PickupExpListViewManager opener,
								   List<String> list) {
		super(parentShell);
		this.opener = opener;
		this.list=list;
		brandcd=opener.bcb_brands.getSelectionValue();
		
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// With a null layout every child below is placed by setBounds in pixels, so inserting a
		// row means shifting the y values of all rows beneath it and possibly the initial size.
		composite.setLayout(null);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 29;
		composite.setLayoutData(gd_composite);
		
		Label lb_seq = new Label(composite, SWT.NONE);
		lb_seq.setBounds(5, 5, 110, 29);
		lb_seq.setText("주문서 일련번호");
		
		txt_seq = new Text(composite, SWT.BORDER);
		txt_seq.setBounds(120, 5, 109, 29);
		// Serial and round are shown read-only; they are sent to the update but never written back
		// into the row.
		txt_seq.setEnabled(false);
		
		Label lb_Ordseq = new Label(composite, SWT.NONE);
		lb_Ordseq.setBounds(75, 43, 40, 20);
		lb_Ordseq.setText("차  수");
		
		txt_ordseq = new Text(composite, SWT.BORDER);
		txt_ordseq.setBounds(120, 39, 109, 29);
		txt_ordseq.setEnabled(false);
		
		Label lb_rcvnam = new Label(composite, SWT.NONE);
		lb_rcvnam.setBounds(55, 77, 60, 20);
		lb_rcvnam.setText("수취인명");
		
		txt_rcvnam = new Text(composite, SWT.BORDER);
		txt_rcvnam.setBounds(120, 73, 159, 29);
		
		Label lb_prodcd = new Label(composite, SWT.NONE);
		lb_prodcd.setBounds(55, 111, 60, 20);
		lb_prodcd.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		txt_prodcd.setBounds(120, 107, 259, 29);
		
		Label lb_prodnm = new Label(composite, SWT.NONE);
		lb_prodnm.setBounds(55, 145, 60, 20);
		lb_prodnm.setText("배송상품");
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodnm.setBounds(120, 141, 359, 29);
		
		label_4 = new Label(composite, SWT.NONE);
		label_4.setBounds(55, 178, 60, 20);
		label_4.setText("우편번호");
		
		txt_zipcode = new Text(composite, SWT.BORDER);
		txt_zipcode.setBounds(120, 175, 109, 26);
		
		Label lb_addr = new Label(composite, SWT.NONE);
		lb_addr.setBounds(85, 210, 30, 20);
		lb_addr.setText("주소");
		
		txt_addr = new Text(composite, SWT.BORDER);
		txt_addr.setBounds(120, 206, 455, 29);
		
		Label lb_tel = new Label(composite, SWT.NONE);
		lb_tel.setBounds(55, 244, 60, 20);
		lb_tel.setText("전화번호");
		
		txt_tel = new Text(composite, SWT.BORDER);
		txt_tel.setBounds(120, 240, 209, 29);
		
		Label lb_qty = new Label(composite, SWT.NONE);
		lb_qty.setBounds(85, 278, 30, 20);
		lb_qty.setText("수량");
		
		txt_qty = new Text(composite, SWT.BORDER);
		txt_qty.setBounds(120, 274, 89, 29);
		
		Label lb_shpfee = new Label(composite, SWT.NONE);
		lb_shpfee.setBounds(70, 312, 45, 20);
		lb_shpfee.setText("배송비");
		
		txt_shpfee = new Text(composite, SWT.BORDER);
		txt_shpfee.setBounds(120, 308, 89, 29);
		
		Label lb_credit = new Label(composite, SWT.NONE);
		lb_credit.setBounds(85, 346, 30, 20);
		lb_credit.setText("신용");
		
		txt_credit = new Text(composite, SWT.BORDER);
		txt_credit.setBounds(120, 342, 89, 29);
		
		Label label = new Label(composite, SWT.NONE);
		label.setBounds(10, 380, 105, 20);
		label.setAlignment(SWT.RIGHT);
		label.setText("사방넷주문번호");
		
		txt_sabangno = new Text(composite, SWT.BORDER);
		txt_sabangno.setBounds(120, 376, 455, 29);
		
		Label label_1 = new Label(composite, SWT.NONE);
		label_1.setBounds(15, 414, 100, 20);
		label_1.setText("주문자(예금주)");
		
		txt_ordernm = new Text(composite, SWT.BORDER);
		txt_ordernm.setBounds(120, 410, 455, 29);
		
		Label label_2 = new Label(composite, SWT.NONE);
		label_2.setBounds(55, 448, 60, 20);
		label_2.setText("주문금액");
		
		txt_orderprice = new Text(composite, SWT.BORDER);
		txt_orderprice.setBounds(120, 444, 455, 29);
		
		Label label_3 = new Label(composite, SWT.NONE);
		label_3.setBounds(70, 482, 45, 20);
		label_3.setText("택배사");
		
		txt_express = new Text(composite, SWT.BORDER);
		txt_express.setBounds(120, 478, 455, 29);
		
		Label label_5 = new Label(composite, SWT.NONE);
		label_5.setBounds(40, 516, 75, 20);
		label_5.setText("기타메시지");
		
		txt_othermsg = new Text(composite, SWT.BORDER);
		txt_othermsg.setBounds(120, 512, 455, 29);
		
		Label lb_message = new Label(composite, SWT.NONE);
		lb_message.setBounds(40, 550, 75, 20);
		lb_message.setText("배송메세지");
		
		txt_message = new Text(composite, SWT.BORDER);
		txt_message.setBounds(120, 546, 455, 29);
		
		Label lb_expnm = new Label(composite, SWT.NONE);
		lb_expnm.setBounds(40, 584, 75, 20);
		lb_expnm.setText("택배업체명");
		
		cb_expnm = new Combo(composite, SWT.READ_ONLY);
		cb_expnm.setBounds(120, 580, 220, 28);
		cb_expnm.select(0);
		
		Label lb_invno = new Label(composite, SWT.NONE);
		lb_invno.setBounds(55, 617, 60, 20);
		lb_invno.setText("송장번호");
		
		txt_invno = new Text(composite, SWT.BORDER);
		txt_invno.setBounds(120, 609, 259, 29);
		
		// Search button beside the zip code field that opens the zip code lookup.
		Button button = new Button(composite, SWT.NONE);
		
		button.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		button.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
			
		button.setBounds(235, 175, 33, 26);
		
		label_6 = new Label(composite, SWT.NONE);
		label_6.setText("발주수량");
		label_6.setBounds(55, 647, 60, 20);
		
		txt_qty2 = new Text(composite, SWT.BORDER);
		txt_qty2.setBounds(120, 644, 89, 26);
		
		
		button.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				openZipcodeListDialog();
				
			}
		});
		
		// Must run after every widget above exists, since it fills them and replaces the combo
		// items.
		setDetailSongJang();
		

		return container;
	}
	
	/**
	 * Public entry point that replaces both the zip code and address fields at once; nothing is
	 * saved until okPressed.
	 */
	public void setZipcodeInfo(String zipcode, String addr) {
		txt_zipcode.setText(zipcode);
		txt_addr.setText(addr);
	}
	
	/**
	 * Opens the lookup as a child of this dialog's shell, passing this dialog, a one-element list
	 * holding "PICK", and the current zip code and address typed so far.
	 */
	protected void openZipcodeListDialog(){
		String postno = txt_zipcode.getText();
		String addr = txt_addr.getText();
		List<String> pick = new ArrayList<String>();
		pick.add("PICK");
		ZipcodeListForOrderDialog hd=new ZipcodeListForOrderDialog(getShell(), this, pick,postno,addr,false);
		hd.open();
	}
	
	/**
	 * The combo items are built as one comma-joined string and then split. Example: code rows
	 * ["01","A"] and ["02","B"] build "택배사선택_000,A_01,B_02,". Splitting drops the trailing empty
	 * piece, which leaves three items with the placeholder at index 0.
	 */
	private void setDetailSongJang(){
		String append = "택배사선택_000,";
		try {
			OrderDao dao = new OrderDao();
			List<List<String>> contents=dao.getExpressCodeList();
			
			for(List<String> list:contents){
				append+=list.get(1)+"_"+list.get(0)+","; 	
			}
			
			String[] expcode=append.split(",");
			cb_expnm.setItems(expcode);
			cb_expnm.select(0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Each field reads a fixed row position; okPressed writes back to the same positions, so a
		// change here must be mirrored there.
		txt_seq.setText(list.get(2));
		txt_ordseq.setText(list.get(1));
		txt_rcvnam.setText(list.get(4));
		txt_prodcd.setText(list.get(22));
		txt_prodnm.setText(list.get(12));
		txt_zipcode.setText(list.get(5));
		txt_addr.setText(list.get(6));
		txt_tel.setText(list.get(7));
		txt_qty.setText(list.get(9));
		txt_shpfee.setText(list.get(10));
		txt_credit.setText(list.get(11));
		txt_message.setText(list.get(13).equals("")?"":list.get(13));
		txt_sabangno.setText(list.get(16));
		txt_ordernm.setText(list.get(18));
		txt_orderprice.setText(list.get(21));
		txt_express.setText(list.get(27));
		txt_othermsg.setText(list.get(19));
		
		// An empty invoice number or courier at positions 39 and 38 leaves the invoice field blank
		// and the placeholder selected.
		if(!list.get(39).equals("")){
			txt_invno.setText(list.get(39));
		}
		if(!list.get(38).equals("")){
		    setExpressCode(list.get(38));
		}
		
		// The order quantity comes from position 33 and is saved back there.
		txt_qty2.setText(list.get(33));
		
	}
	
	/**
	 * Shows the first item whose text contains attrval. okPressed stores the whole item text, for
	 * example "A_01", at position 38, so reopening the row finds that same item. If nothing
	 * matches, the current selection stays.
	 */
	void setExpressCode(String attrval){
		for(int i=0; i<cb_expnm.getItems().length; i++){
			String mall = cb_expnm.getItems()[i];
			if(mall.contains(attrval)){
				cb_expnm.setText(mall);
				break;
			}
		}
	}
	
	@Override
	protected void okPressed() {

		
		String seq = txt_seq.getText(); //일련번호
		String ordseq = txt_ordseq.getText(); //차수
		String rcvnam = txt_rcvnam.getText(); //수취인
		String prodcd = txt_prodcd.getText(); // 상품코드
		String prodnm = txt_prodnm.getText(); // 상품명
		// When the placeholder is selected the courier is saved as an empty string; otherwise the
		// full "name_code" item text is sent, for example "A_01".
		String expnm = cb_expnm.getText().contains("택배사선택")?"":cb_expnm.getText(); //택배업체명
		String invno = txt_invno.getText()==""?"":txt_invno.getText();

		// The order date has no field here; it is passed through from position 0 unchanged.
		String orddt = list.get(0); // 주문날자
		String zipcode = txt_zipcode.getText(); // 우편번호
		String addr = txt_addr.getText(); // 주소
		String tel = txt_tel.getText(); // 전화번호		
		String qty = txt_qty.getText(); // 수량		
		String shpfee = txt_shpfee.getText(); // 배송비
		String credit = txt_credit.getText(); // 신용
		String message = txt_message.getText(); // 메시지
		
		String sabordno = txt_sabangno.getText(); // 사방넷주문번호
		String ordnm = txt_ordernm.getText(); // 주문자명(예금주)
		// Only the order amount is trimmed; all other values are sent exactly as typed.
		String ordamt = txt_orderprice.getText().trim(); // 주문금액
		String expcd = txt_express.getText(); // 택배사
		String etcmsg = txt_othermsg.getText(); // 기타주문정보
		String qty2 = txt_qty2.getText();// 발주수량
		 
		
		try {
			PickupDao dao = new PickupDao();
			// The arguments are positional Strings plus the int brand code, so their order must
			// match the update method's parameter list exactly.
			dao.ExpCodeNExpnmUpdate(seq,
								    ordseq,
								    rcvnam, 
								    prodcd, 
								    prodnm, 
								    invno, 
								    expnm,
								    
								    orddt,
								    addr,
								    tel,
								    
								    qty,
								    shpfee,
								    credit,
								    message,
								    
								    sabordno,
								    ordnm,
								    ordamt,
								    expcd,
								    
								    etcmsg,
								    zipcode,
								    brandcd,
								    qty2);
			// Reached only if the update returned normally, so the caller's row mirrors what was
			// saved; the positions match those read in setDetailSongJang.
			list.set(4,rcvnam);
			list.set(5,zipcode);
			list.set(6,addr);
			list.set(7,tel);

			list.set(22, prodcd);
			list.set(9, qty);				
			list.set(10,shpfee);
			list.set(11,credit);
			list.set(12, prodnm);
			list.set(13, message);
			list.set(38, expnm);
			list.set(39, invno);
			list.set(16,sabordno);
			list.set(18, ordnm);
			list.set(21, ordamt);
			list.set(27, expcd);
			list.set(19, etcmsg);
			list.set(33, qty2);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Shows the exception message under the dialog title; the return skips super.okPressed
			// so the user's edits stay on screen.
			MessageDialog.openError(getShell(), TITLE, "저장에 실패했습니다.\n" + e.getMessage());
			return;
		}
		// Runs only after a successful save; a failed update keeps the dialog open.
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();

	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK id makes "저장" run okPressed, and the cancel id makes "닫기" close through
		// cancelPressed without saving.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
	 	btn_cancel = createButton(parent,IDialogConstants.CANCEL_ID, "닫기", false);
	 	
        btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	 	
		
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before delegating to the superclass's shell setup.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed size chosen to fit the absolute layout, whose last row, the order quantity, ends
		// near y 670 inside the bordered container.
		return new Point(600, 780);
	}

}
