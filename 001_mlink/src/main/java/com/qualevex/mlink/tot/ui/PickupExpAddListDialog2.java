/*
 * Shows a fixed-position SWT form that adds a pickup list row, pre-filled from an existing
 * PickupDto. The courier combo and the upload date, round and next serial come from OrderDao and
 * PickupExpressAPIDao. The address and product fields can be refilled by child search dialogs
 * through setZipcodeInfo and setProdcdInfo. Pressing save checks the numeric fields, looks up the
 * product's courier form info and inserts the row with PickupDao. It then hands an equivalent
 * PickupDto back to the opening view manager.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;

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

public class PickupExpAddListDialog2 extends CommandDialog {
	String TITLE = "리스트추가";

	/**
	 * View manager that opened the dialog; it supplies the brand code at construction and receives
	 * the saved row through setListView.
	 */
	PickupExpListViewManager2 opener;

	List<String> opt;

	private Text txt_seq;

	/**
	 * Existing row whose values pre-fill the form; its getters must return non-null strings, since
	 * they are passed straight to setText and clpno is compared with equals.
	 */
	PickupDto list;

	Combo cb_expnm;
	Button btn_ok, btn_cancel;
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
	/**
	 * Round number given by the caller; it is shown in the round field and also used as the key
	 * for looking up the next serial.
	 */
	String seq;
	private Text txt_orddt;
	private Text txt_rorddt;
	private Text txt_zipcode;
	private Text txt_addrdetail;

	private Text txt_shipcls;
	/**
	 * Brand code read once from the opener's brand selector when the dialog is built, so a later
	 * change of brand in the opener does not affect this dialog's insert.
	 */
	public int brandcd;
	
	public PickupExpAddListDialog2(Shell parentShell, PickupExpListViewManager2 opener, String orddt, String seq, PickupDto list) {
		super(parentShell);
		// Reads the opener before storing it, so a null opener fails here with a
		// NullPointerException.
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
				
		// Children are placed with absolute setBounds because this composite has no layout, so
		// heightHint does not limit them; the fixed initial size in getInitialSize is what keeps
		// the lower fields visible.
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 29;
		composite.setLayoutData(gd_composite);
		
		Label label_4 = new Label(composite, SWT.NONE);
		label_4.setBounds(40, 9, 75, 20);
		label_4.setText("업로드일자");
		
		txt_orddt = new Text(composite, SWT.BORDER);
		txt_orddt.setBounds(120, 5, 109, 29);
		// Upload date, serial and round are disabled because setDetailSongJang fills them from the
		// row and the DAO, not from the user.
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
		
		Label label_6 = new Label(composite, SWT.NONE);
		label_6.setBounds(55, 111, 60, 20);
		label_6.setText("주문일시");
		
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
		btn_prodcd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});
		
		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodnm.setBounds(320, 175, 220, 29);
		
		Label label_7 = new Label(composite, SWT.NONE);
		label_7.setBounds(57, 217, 60, 20);
		label_7.setText("우편번호");
		
		txt_zipcode = new Text(composite, SWT.BORDER);
		txt_zipcode.setBounds(121, 213, 109, 29);
		
		txt_addr = new Text(composite, SWT.BORDER);
		txt_addr.setBounds(272, 214, 298, 29);
		
		Button btn_addr = new Button(composite, SWT.NONE);
		btn_addr.setBounds(237, 213, 28, 30);
		btn_addr.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_addr.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openZipcodeListDialog();
			}
		});
		
		Label label_8 = new Label(composite, SWT.NONE);
		label_8.setBounds(55, 251, 60, 20);
		label_8.setText("상세주소");
		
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
		
		Label label_1 = new Label(composite, SWT.NONE);
		label_1.setBounds(15, 457, 100, 20);
		label_1.setText("주문자(예금주)");
		
		txt_ordernm = new Text(composite, SWT.BORDER);
		txt_ordernm.setBounds(120, 453, 422, 29);
		
		Label label_2 = new Label(composite, SWT.NONE);
		label_2.setBounds(55, 491, 60, 20);
		label_2.setText("주문금액");
		
		txt_orderprice = new Text(composite, SWT.BORDER);
		txt_orderprice.setBounds(120, 487, 422, 29);
		
		Label label_5 = new Label(composite, SWT.NONE);
		label_5.setBounds(40, 527, 75, 20);
		label_5.setText("기타메시지");
		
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
		
		cb_expnm = new Combo(composite, SWT.READ_ONLY);
		cb_expnm.setBounds(120, 591, 220, 28);
		// Selecting index 0 of a combo that has no items yet has no effect; the real items and
		// selection are set in setDetailSongJang.
		cb_expnm.select(0);
		
		Label lb_invno = new Label(composite, SWT.NONE);
		lb_invno.setBounds(55, 628, 60, 20);
		lb_invno.setText("송장번호");
		
		txt_invno = new Text(composite, SWT.BORDER);
		txt_invno.setBounds(120, 624, 259, 29);
		
		txt_shipcls = new Text(composite, SWT.BORDER);
		txt_shipcls.setBounds(120, 416, 89, 29);
		
		Label label = new Label(composite, SWT.NONE);
		label.setText("배송구분");
		label.setBounds(55, 420, 60, 20);
		
		// Fills the combo and the key fields first, then copies the row's other values; both run
		// after every widget exists, because each one writes to the widgets.
		setDetailSongJang();
		
		setListDetail();
		
		return container;
	}
	
	private void setListDetail() {
		txt_rorddt.setText(list.getRorddt());		txt_rcvnam.setText(list.getRcvnam());		txt_prodcd.setText(list.getProdcd());
		// Prefers the mobile number and falls back to the landline only when the mobile is an
		// empty string, e.g. clpno "" and telno "02-123" shows "02-123". Detail address and
		// invoice number are left blank.
		txt_zipcode.setText(list.getPstno());		txt_addr.setText(list.getAddr());			txt_tel.setText(list.getClpno().equals("") ? list.getTelno() : list.getClpno());
		txt_qty.setText(list.getQty());				txt_shpfee.setText(list.getShpfee());		txt_credit.setText(list.getCredit());	txt_shipcls.setText(list.getShipcls());
		txt_ordernm.setText(list.getOrdnm());		txt_orderprice.setText(list.getOrdamt());	txt_othermsg.setText(list.getEtcmsg());	txt_message.setText(list.getMessge());
		txt_prodnm.setText(list.getExpprodnm());
	}

	/* 주소검색화면  */
	void openZipcodeListDialog() {
		String postno = txt_zipcode.getText();
		String addr = txt_addr.getText();
		ZipcodeListForOrderDialog2 hd = new ZipcodeListForOrderDialog2(getShell(), this, null, postno, addr, true);
		hd.open();
	}
	
	/**
	 * Callback from the address search; it overwrites both fields, and the detail address is kept
	 * separately.
	 */
	public void setZipcodeInfo(String zipcode, String addr) {
		txt_zipcode.setText(zipcode);
		txt_addr.setText(addr);
	}
	/* 주소검색화면  */
	
	/* 택배상품검색화면 */
	void openProdcutListDialog() {
		// The product search receives this dialog so that it can return the chosen code and name
		// through setProdcdInfo.
		ProductListForExpressDialog hd = new ProductListForExpressDialog(getShell(), this, null);
		hd.open();
	}
		
	public void setProdcdInfo(String prodcd, String prodnm) {
		txt_prodcd.setText(prodcd);
		txt_prodnm.setText(prodnm);
	}
	/* 택배상품검색화면 */
	
	// 택배업체 코드 리스트
	private void setDetailSongJang() {
		// Builds "name_code" combo entries in one comma-joined string with a placeholder first.
		// For example, a row [01, A] gives "택배사선택_000,A_01,", which split turns into two items
		// because trailing empty strings are dropped. A courier name that contains a comma would
		// be split into extra items.
		String append = "택배사선택_000,";
		
		try {
			OrderDao dao = new OrderDao();
			List<List<String>> contents = dao.getExpressCodeList();
			
			for(List<String> list : contents) {
				append = append + list.get(1) + "_" + list.get(0) + ",";
			}
			
			String[] expcode = append.split(",");
			
			cb_expnm.setItems(expcode);
			cb_expnm.select(0);
		
			PickupExpressAPIDao expdao = new PickupExpressAPIDao();
			// The serial shown is the value the DAO returns for this upload date and round, while
			// the round field shows the seq passed by the caller.
			int ordseq = expdao.getPickupListMaxSeq(list.getOrddt(), seq);
			
			txt_orddt.setText(list.getOrddt());
			txt_ordseq.setText(seq);
			txt_seq.setText(String.valueOf(ordseq));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void setExpressCode(String attrval) {
		// Selects the first combo item that contains attrval as a substring; if none matches, the
		// current selection is left unchanged.
		for(int i = 0; i < cb_expnm.getItems().length; i++) {
			String mall = cb_expnm.getItems()[i];
			if(mall.contains(attrval)) {
				cb_expnm.setText(mall);
				break;
			}
		}
	}

	@Override
	protected void okPressed() {
		String orddt = this.txt_orddt.getText(); 	// 업로드일자
		String seq = this.txt_seq.getText();		// 일련번호
		String ordseq = this.txt_ordseq.getText(); 	// 차수
		String rorddt = this.txt_rorddt.getText();	// 주문일시
		String rcvnam = this.txt_rcvnam.getText();	// 수취인명
		String prodcd = this.txt_prodcd.getText();	// 상품코드
		String prodnm = this.txt_prodnm.getText();	// 상품코드명
		String zipcode = this.txt_zipcode.getText();// 우편번호
		// Address and detail are joined with one space, so an empty detail leaves a trailing space
		// in the stored address.
		String addr = this.txt_addr.getText() + " " + this.txt_addrdetail.getText(); // 주소 + 상세주소
		
		String tel = this.txt_tel.getText(); // 전화번호
		
		// Each failed numeric check shows a message and returns before super.okPressed, so the
		// dialog stays open for correction; credit is not checked.
		if(!isNumeric(this.txt_qty.getText().trim())) {
			MessageDialog.openInformation(getShell(), this.TITLE, "수량은 숫자만 입력가능합니다.");
			return;
		}
		
		String qty = this.txt_qty.getText();	// 수량
		
		if(!isNumeric(this.txt_shpfee.getText().trim())) {
			MessageDialog.openInformation(getShell(), this.TITLE, "배송비는 숫자만 입력가능합니다.");
			return;
		}
		
		String shpfee = this.txt_shpfee.getText();	// 배송비
		String credit = this.txt_credit.getText();	// 신용
		
		String message = this.txt_message.getText();// 배송메세지
		
		String ordnm = this.txt_ordernm.getText();	// 주문자명(예금주명)
		
		if(!isNumeric(this.txt_orderprice.getText().trim())) {
			MessageDialog.openInformation(getShell(), this.TITLE, "주문금액은 숫자만 입력가능합니다.");
			return;
		}
		
		String ordamt = this.txt_orderprice.getText().trim();
		
		String etcmsg = this.txt_othermsg.getText();// 기타메세지
		
		// With the placeholder selected the courier name is stored empty; otherwise the whole
		// "name_code" combo text is stored.
		String expnm = this.cb_expnm.getText().contains("택배사선택") ? "" : this.cb_expnm.getText();
		String invno = this.txt_invno.getText() == "" ? "" : this.txt_invno.getText();		// 송장번호
		
		String shipcls = this.txt_shipcls.getText();
		
		try {
			PickupDao dao = new PickupDao();
			
			// The result must have at least three elements; a shorter list throws inside the try,
			// and the exception is only printed.
			List<String> list = dao.ExpFileList(prodcd); // 택배양식 정보 (양식파일, 택배사코드, ...)

			// The dialog's brand code and the first three values of the product's form info go
			// into the insert alongside the form fields.
			int result = dao.PickupListInsert(orddt, seq, ordseq, rorddt, rcvnam, prodcd, prodnm, zipcode, addr, tel, qty, shpfee
					, credit, message, ordnm, ordamt, list.get(0), list.get(1), etcmsg, invno, expnm, list.get(2), shipcls, brandcd);
			
			// A zero result shows no message and does not update the opener, yet the dialog still
			// closes below.
			if(result != 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사별리스트를 성공적으로 저장하였습니다.");
				
				// Rebuilds the saved row for display: the phone goes into clpno with telno
				// emptied, and the fields the form does not edit are set to empty strings.
				PickupDto view = new PickupDto();
				
				view.setOrddt(orddt);		view.setOrdseq(ordseq);			view.setSeq(seq);			view.setRorddt(rorddt); 	view.setRcvnam(rcvnam); 	view.setPstno(zipcode); 
				view.setAddr(addr); 		view.setClpno(tel);				view.setTelno(""); 			view.setQty(qty); 			view.setShpfee(shpfee); 
				view.setCredit(credit); 	view.setExpprodnm(prodnm);		view.setMessge(message); 
				view.setPkgclss(""); 		view.setShipcls(shipcls);		view.setSabordno(""); 		view.setShopid(""); 			view.setOrdnm(ordnm); 
				view.setEtcmsg(etcmsg); 	view.setMallcd(""); 			view.setOrdamt(ordamt); 	view.setProdcd(prodcd); 		view.setOptdesc(""); 
				view.setExpbundnm(""); 		view.setBoxcnt(""); 			view.setExpfile(list.get(0)); 		view.setExpcd(list.get(1)); 
				view.setFlagset(""); 		view.setProdcd(""); 			view.setExpinvqty(""); 				view.setProdnm(""); 				view.setSpecdes(""); 
				view.setQty2(""); 			view.setRacknm(""); 			view.setOptprodcd(""); 				view.setExpinner(""); 				view.setExpcostnm(""); 
				view.setExpnm(expnm); 		view.setInvno(invno); 			view.setEtc(""); 				view.setExpsenddt(""); 				view.setExprecvdt(""); 
				view.setNeccd1(""); 		view.setNeccd2(""); 			view.setNeccd3(""); 		view.setFlag(""); 
				
				opener.setListView(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached after a successful save, a zero result or a caught exception alike, so the
		// dialog closes in all three cases; only a failed numeric check keeps it open.
		super.okPressed();
	}
	
	/**
	 * Accepts anything Double.parseDouble parses, e.g. "1.5", "-3" or "1e3". It returns false for
	 * "", "abc" and "1,000". A null argument throws NullPointerException, which is not caught.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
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
		// Neither button is made the default, so pressing Enter in a field does not trigger a
		// save.
		btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
        btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        
        btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(this.TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed at 600 by 800 to fit the absolutely positioned fields, whose lowest row ends near
		// y 653.
		return new Point(600, 800);
	}
}
