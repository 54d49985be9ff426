/*
 * Shows a JFace dialog that adds one row to a pickup express list. It is prefilled from a string
 * row passed in by the opener view. createDialogArea lays out fixed-position widgets, then
 * setDetailSongJang fills the courier combo and the upload date and sequence fields, and
 * setListDetail copies the row's values into the editable fields. The product and zipcode buttons
 * open search dialogs that receive this dialog; setProdcdInfo and setZipcodeInfo overwrite the
 * matching fields. okPressed validates the numeric fields, inserts through PickupDao, and hands a
 * 47-column row back to opener.setListView.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;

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

public class PickupExpAddListDialog extends CommandDialog{
	String TITLE = "리스트추가";
	PickupExpListViewManager opener;
	List<String> opt;
	private Text txt_seq;
	/**
	 * Row read by position: index 0 is the upload date, and setListDetail reads indices up to 22,
	 * so the row needs at least 23 elements or building the dialog fails.
	 */
	List<String> list; //전체리스트정보
	Combo cb_expnm;
	Button btn_ok;
	Button btn_cancel;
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
	private Text txt_ordernm;
	private Text txt_orderprice;
	private Text txt_othermsg;
	String orddt;
	String seq;
	private Text txt_orddt;
	private Text txt_rorddt;
	private Text txt_zipcode;
	private Text txt_addrdetail;
	private Text txt_shipcls;
	/**
	 * Brand code taken from the opener's brand combo when the dialog is built; later changes there
	 * do not reach this dialog's insert.
	 */
	public int brandcd;
	
	public PickupExpAddListDialog(Shell parentShell, PickupExpListViewManager opener, String orddt, String seq, List<String> list) {
		super(parentShell);
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.orddt = orddt;
		this.seq = seq;
		this.list = list;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// No layout is set on this composite, so every child below is placed by its absolute
		// setBounds values.
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 29;
		composite.setLayoutData(gd_composite);
		
		Label lb_orddt = new Label(composite, SWT.NONE);
		lb_orddt.setBounds(40, 9, 75, 20);
		lb_orddt.setText("업로드일자");
		
		txt_orddt = new Text(composite, SWT.BORDER);
		txt_orddt.setBounds(120, 5, 109, 29);
		// Upload date, serial and round are disabled because setDetailSongJang fills them. The
		// order date below stays enabled but read-only.
		txt_orddt.setEnabled(false);
		
		Label lb_seq = new Label(composite, SWT.NONE);
		lb_seq.setBounds(5, 42, 110, 29);
		lb_seq.setText("주문서 일련번호");
		
		txt_seq = new Text(composite, SWT.BORDER);
		txt_seq.setBounds(120, 39, 109, 29);
		txt_seq.setEnabled(false);
		
		Label lb_Ordseq = new Label(composite, SWT.NONE);
		lb_Ordseq.setBounds(75, 77, 40, 20);
		lb_Ordseq.setText("차  수");
		
		txt_ordseq = new Text(composite, SWT.BORDER);
		txt_ordseq.setBounds(120, 73, 109, 29);
		txt_ordseq.setEnabled(false);
		
		Label lb_rorddt = new Label(composite, SWT.NONE);
		lb_rorddt.setBounds(55, 111, 60, 20);
		lb_rorddt.setText("주문일시");
		
		txt_rorddt = new Text(composite, SWT.BORDER);
		txt_rorddt.setBounds(120, 107, 109, 29);
		txt_rorddt.setEditable(false);
		
		Label lb_rcvnam = new Label(composite, SWT.NONE);
		lb_rcvnam.setBounds(55, 145, 60, 20);
		lb_rcvnam.setText("수취인명");
		
		txt_rcvnam = new Text(composite, SWT.BORDER);
		txt_rcvnam.setBounds(120, 141, 159, 29);
		
		Label lb_prodcd = new Label(composite, SWT.NONE);
		lb_prodcd.setBounds(55, 180, 60, 20);
		lb_prodcd.setText("상품코드");
		
		txt_prodcd = new Text(composite, SWT.BORDER);
		txt_prodcd.setBounds(120, 175, 159, 29);
		
		Button btn_prodcd = new Button(composite, SWT.NONE);
		btn_prodcd.setBounds(285, 175, 28, 30);
		btn_prodcd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_prodcd.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});
		
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodnm.setBounds(320, 175, 220, 29);
		
		Label lb_zipcode = new Label(composite, SWT.NONE);
		lb_zipcode.setBounds(57, 217, 60, 20);
		lb_zipcode.setText("우편번호");
		
		txt_zipcode = new Text(composite, SWT.BORDER);
		txt_zipcode.setBounds(121, 213, 109, 29);
		
		
		txt_addr = new Text(composite, SWT.BORDER);
		txt_addr.setBounds(272, 214, 298, 29);
		
		Button btn_addr = new Button(composite, SWT.NONE);
		btn_addr.setBounds(237, 213, 28, 30);
		btn_addr.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_addr.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				openZipcodeListDialog();
			}
		});
		
		Label lb_addrdetail = new Label(composite, SWT.NONE);
		lb_addrdetail.setBounds(55, 251, 60, 20);
		lb_addrdetail.setText("상세주소");

		txt_addrdetail = new Text(composite, SWT.BORDER);
		txt_addrdetail.setBounds(120, 248, 422, 26);

		Label lb_tel = new Label(composite, SWT.NONE);
		lb_tel.setBounds(55, 283, 60, 20);
		lb_tel.setText("전화번호");
		
		txt_tel = new Text(composite, SWT.BORDER);
		txt_tel.setBounds(120, 279, 209, 29);
		
		Label lb_qty = new Label(composite, SWT.NONE);
		lb_qty.setBounds(85, 317, 30, 20);
		lb_qty.setText("수량");
		
		txt_qty = new Text(composite, SWT.BORDER);
		txt_qty.setBounds(120, 313, 89, 29);
		
		Label lb_shpfee = new Label(composite, SWT.NONE);
		lb_shpfee.setBounds(70, 351, 45, 20);
		lb_shpfee.setText("배송비");
		
		txt_shpfee = new Text(composite, SWT.BORDER);
		txt_shpfee.setBounds(120, 347, 89, 29);
		
		Label lb_credit = new Label(composite, SWT.NONE);
		lb_credit.setBounds(85, 385, 30, 20);
		lb_credit.setText("신용");
		
		txt_credit = new Text(composite, SWT.BORDER);
		txt_credit.setBounds(120, 381, 89, 29);
		
		Label lb_ordernm = new Label(composite, SWT.NONE);
		lb_ordernm.setBounds(15, 457, 100, 20);
		lb_ordernm.setText("주문자(예금주)");
		
		txt_ordernm = new Text(composite, SWT.BORDER);
		txt_ordernm.setBounds(120, 453, 422, 29);
		
		Label lb_orderprice = new Label(composite, SWT.NONE);
		lb_orderprice.setBounds(55, 491, 60, 20);
		lb_orderprice.setText("주문금액");
		
		txt_orderprice = new Text(composite, SWT.BORDER);
		txt_orderprice.setBounds(120, 487, 422, 29);
		
		Label lb_othermsg = new Label(composite, SWT.NONE);
		lb_othermsg.setBounds(40, 527, 75, 20);
		lb_othermsg.setText("기타메시지");
		
		txt_othermsg = new Text(composite, SWT.BORDER);
		txt_othermsg.setBounds(120, 523, 422, 29);
		
		Label lb_message = new Label(composite, SWT.NONE);
		lb_message.setBounds(40, 561, 75, 20);
		lb_message.setText("배송메세지");
		
		txt_message = new Text(composite, SWT.BORDER);
		txt_message.setBounds(120, 557, 422, 29);
		
		Label lb_expnm = new Label(composite, SWT.NONE);
		lb_expnm.setBounds(40, 595, 75, 20);
		lb_expnm.setText("택배업체명");
		
		// Read-only combo, so only listed couriers can be chosen; it has no items yet, and
		// setDetailSongJang fills it and selects the first entry.
		cb_expnm = new Combo(composite, SWT.READ_ONLY);
		cb_expnm.setBounds(120, 591, 220, 28);
		cb_expnm.select(0);
		
		Label lb_invno = new Label(composite, SWT.NONE);
		lb_invno.setBounds(55, 628, 60, 20);
		lb_invno.setText("송장번호");
				
		txt_invno = new Text(composite, SWT.BORDER);
		txt_invno.setBounds(120, 624, 259, 29);
		
		// Created late but placed at y=416, between the credit and orderer rows.
		txt_shipcls = new Text(composite, SWT.BORDER);
		txt_shipcls.setBounds(120, 416, 89, 29);

		Label lb_shipcls = new Label(composite, SWT.NONE);
		lb_shipcls.setText("배송구분");
		lb_shipcls.setBounds(55, 420, 60, 20);
		
		
		// Both fill steps write into the widgets above, so they must run after all widgets are
		// created.
		setDetailSongJang();
		setListDetail();
		return container;
	}
	private void setListDetail(){
		txt_rorddt.setText(list.get(3));
		txt_rcvnam.setText(list.get(4));
		txt_prodcd.setText(list.get(22));
		txt_zipcode.setText(list.get(5));
		txt_addr.setText(list.get(6));
		// Uses the first phone column (index 7) unless it is exactly empty, then falls back to
		// index 8; a row with "" and "010-1234" shows "010-1234".
		txt_tel.setText(list.get(7).equals("")?list.get(8):list.get(7));
		txt_qty.setText(list.get(9));
		txt_shpfee.setText(list.get(10));
		txt_credit.setText(list.get(11));
		txt_shipcls.setText(list.get(15));
		txt_ordernm.setText(list.get(18));
		txt_orderprice.setText(list.get(21));
		txt_othermsg.setText(list.get(19));
		txt_message.setText(list.get(13));
		txt_prodnm.setText(list.get(12));
	}
	
	/**
	 * 우편번호 검색창을 띄운다.
	 */
	void openZipcodeListDialog(){
		String postno = txt_zipcode.getText();
		String addr = txt_addr.getText();
		// The current zipcode and address are passed as the starting search values.
		ZipcodeListForOrderDialog hd = new ZipcodeListForOrderDialog(getShell(), this, null, postno, addr, true);
		hd.open();	
	}
	
	/**
	 * Replaces the zipcode and base address only; the detail address keeps whatever was typed.
	 */
	public void setZipcodeInfo(String zipcode, String addr){
		txt_zipcode.setText(zipcode);
		txt_addr.setText(addr);
	}
	
	/**
	 * 상품검색창을 띄운다.
	 */
	void openProdcutListDialog(){
		ProductListForExpressDialog hd = new ProductListForExpressDialog(getShell(), this, null);
		hd.open();
	}
	public void setProdcdInfo(String prodcd, String prodnm){
		txt_prodcd.setText( prodcd);
		txt_prodnm.setText(prodnm);
	}
	
	// 택배사 목록을 채우고 업로드일자, 차수, 다음 일련번호를 표시한다.
	private void setDetailSongJang(){
		// The placeholder is always the first combo item. Each courier row adds "name_code", built
		// from element 1 then element 0; a row ["04","Courier"] becomes "Courier_04". split drops
		// the trailing empty piece left by the last comma.
		String append = "택배사선택_000,";
		
		try {
			OrderDao dao = new OrderDao();			
			List<List<String>> contents = dao.getExpressCodeList();
			
			// The loop variable shadows the field list, which is why the code after the loop uses
			// this.list.
			for(List<String> list : contents) {
				append += list.get(1) + "_" + list.get(0) + ",";				
			}
			String[] expcode = append.split(",");	
		
			cb_expnm.setItems(expcode);
			cb_expnm.select(0);			
			
			PickupExpressAPIDao expdao = new PickupExpressAPIDao();
			// The DAO number, keyed by the upload date and the constructor's seq, goes into the
			// serial field. The constructor's seq goes into the round field, and okPressed reads
			// them back in that crossed order.
			int ordseq = expdao.getPickupListMaxSeq(this.list.get(0), this.seq);

			txt_orddt.setText(this.list.get(0));
			txt_ordseq.setText(this.seq);
			txt_seq.setText(String.valueOf(ordseq));
						
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Selects the first item whose text contains attrval anywhere; "04" matches "Courier_04" but
	 * also any earlier item containing "04". No match leaves the selection unchanged.
	 */
	void setExpressCode(String attrval) {
		for(int i = 0 ; i < cb_expnm.getItems().length; i++){
			String mall = cb_expnm.getItems()[i];
			if(mall.contains(attrval)){
				cb_expnm.setText(mall);
				break;
			}
		}
		
	}
	@Override
	protected void okPressed() {
		
		String orddt = txt_orddt.getText();
		String seq = txt_seq.getText();
		String ordseq = txt_ordseq.getText();
		String rorddt = txt_rorddt.getText();
		String rcvnam = txt_rcvnam.getText();
		String prodcd = txt_prodcd.getText();
		String prodnm = txt_prodnm.getText();
		String zipcode = txt_zipcode.getText();
		// Base and detail address are stored as one string joined by a space; an empty detail
		// leaves a trailing space.
		String addr = txt_addr.getText() + " " +txt_addrdetail.getText();
		String tel = txt_tel.getText();	
		// Quantity, shipping fee and order amount must parse as a double after trimming, so an
		// empty field is rejected. Values like "1.5" or "-2" pass. Each early return shows a
		// message and keeps the dialog open.
		if(isNumeric(txt_qty.getText().trim()) == false){
			MessageDialog.openInformation(getShell(), TITLE,"수량은 숫자만 입력가능합니다." );
			return;
		}
		// Quantity and shipping fee are stored untrimmed, while the order amount is trimmed.
		String qty = txt_qty.getText();	
		if(isNumeric(txt_shpfee.getText().trim()) == false){
			MessageDialog.openInformation(getShell(), TITLE,"배송비는 숫자만 입력가능합니다." );
			return;
		}
		String shpfee = txt_shpfee.getText();
		String credit = txt_credit.getText();
		String message = txt_message.getText();
		String ordnm = txt_ordernm.getText();
		if(isNumeric(txt_orderprice.getText().trim()) == false){
			MessageDialog.openInformation(getShell(), TITLE,"주문금액은 숫자만 입력가능합니다." );
			return;
		}
		String ordamt = txt_orderprice.getText().trim();
		String etcmsg = txt_othermsg.getText();	
		// Any text containing the placeholder word is saved as an empty courier name.
		String expnm = cb_expnm.getText().contains("택배사선택")?"":cb_expnm.getText();
		String invno = txt_invno.getText() == ""?"":txt_invno.getText();
		String shipcls = txt_shipcls.getText();
		
		try {
				PickupDao dao = new PickupDao();
				// Product lookup by code; its elements 0, 1 and 2 go into the insert, and 0 and 1
				// also go into the view row. A shorter result throws and lands in the catch below.
				List<String> list = dao.ExpFileList(prodcd);
				int result = dao.PickupListInsert(orddt, seq, ordseq ,rorddt, rcvnam, prodcd, prodnm, zipcode, addr, tel, qty, shpfee, credit , message, ordnm, ordamt, list.get(0), list.get(1), etcmsg, invno, expnm, list.get(2), shipcls, brandcd);
				// Only a nonzero result shows the message and updates the list view. A zero result
				// adds nothing, yet the dialog still closes through super.okPressed.
				if(result != 0){
					MessageDialog.openInformation(getShell(), "리스트추가","택배사별리스트를 성공적으로 저장하였습니다." );
					
					// 목록 화면의 열 순서(0~46)에 맞춘 행 데이터
					List<String> view = new ArrayList<>();
					view.add(0, orddt);
					view.add(1, ordseq);
					view.add(2, seq);
					view.add(3, rorddt);
					view.add(4, rcvnam);
					view.add(5, zipcode);
					view.add(6, addr);
					view.add(7, tel);
					view.add(8, "");
					view.add(9, qty);
					view.add(10, shpfee);
					view.add(11, credit);
					view.add(12, prodnm);
					view.add(13, message);
					view.add(14, "");
					view.add(15, shipcls);  //SHPCLS
					view.add(16, "");
					view.add(17, "");
					view.add(18, ordnm);
					view.add(19, etcmsg);
					view.add(20, "");
					view.add(21, ordamt);
					view.add(22, prodcd);
					view.add(23, "");
					view.add(24, "");
					view.add(25, "");
					view.add(26, list.get(0));
					view.add(27, list.get(1));
					view.add(28, "");
					view.add(29, "");
					view.add(30, "");
					view.add(31, "");
					view.add(32, "");
					view.add(33, "");
					view.add(34, "");
					view.add(35, "");
					view.add(36, "");
					view.add(37, "");
					view.add(38, expnm);
					view.add(39, invno);
					view.add(40, "");
					view.add(41, "");
					view.add(42, "");
					view.add(43, "");
					view.add(44, "");
					view.add(45, "");
					view.add(46, "");
					opener.setListView(view);			
				}
					
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, "저장 중 오류가 발생하였습니다.");
			return;
		}
		super.okPressed();
	}
	/**
	 * Accepts anything Double.parseDouble accepts, including signs, decimals, exponents such as
	 * "1e3", and "NaN".
	 */
	public static boolean isNumeric(String s){
		try{
			Double.parseDouble(s);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
		
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is made the default button.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size large enough for the absolutely placed widgets, which reach about y=653.
		return new Point(600, 800);
	}
}
