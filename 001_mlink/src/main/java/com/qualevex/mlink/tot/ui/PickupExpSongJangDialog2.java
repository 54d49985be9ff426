/*
 * Shows one pickup row's delivery and invoice details in an editable form and saves the edits. The
 * constructor keeps the row object and the brand code read from the opener's brand selector.
 * createDialogArea places the labelled fields at fixed coordinates and then calls
 * setDetailSongJang, which loads the courier combo from OrderDao and copies the row's values into
 * the fields. Pressing save reads every field, sends them with the brand code to PickupDao, copies
 * the edited values back into the same row object and closes; if the save fails, an error is shown
 * and the dialog stays open. The zipcode button opens a lookup dialog that is handed this dialog
 * and the current zipcode and address, and setZipcodeInfo writes a zipcode and address into their
 * two fields.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;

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

public class PickupExpSongJangDialog2 extends CommandDialog{
	/**
	 * Used both as the window title and as the title of the save-error message box.
	 */
	String TITLE = "송장입력";
	PickupExpListViewManager2 opener;
	List<String> opt;
	private Text txt_seq;
	/**
	 * A single row, not a collection; because save writes into this same object, the caller that
	 * passed it in sees the edited values afterwards.
	 */
	PickupDto list;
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
	private Text txt_sabangno;
	private Text txt_ordernm;
	private Text txt_orderprice;
	private Text txt_express;
	private Text txt_othermsg;
	private Label label_4;
	private Text txt_zipcode;
	/**
	 * Read once at construction, so a later change to the opener's brand selection does not change
	 * the brand sent by this dialog's save.
	 */
	private int brandcd;
	private Label label_6;
	private Text txt_qty2;

	public PickupExpSongJangDialog2(Shell parentShell, PickupExpListViewManager2 opener_, PickupDto list_) {
		super(parentShell);
		this.opener = opener_;		
		this.list = list_;
		this.brandcd = opener.bcb_brands.getSelectionValue();
	}
	
    protected Control createDialogArea(Composite parent) {
        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(1, false));
        
        
        Composite composite = new Composite(container, SWT.NONE);
        // With no layout manager, every child below is placed only by its setBounds call; the 690
        // height hint leaves room for the lowest row, which ends at 644 + 26 = 670.
        composite.setLayout(null);
        GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd_composite.heightHint = 690;
        composite.setLayoutData(gd_composite);
        
        Label lb_seq = new Label(composite, SWT.NONE);
        lb_seq.setBounds(5, 5, 110, 29);
        lb_seq.setText("주문서 일련번호");
        
        txt_seq = new Text(composite, SWT.BORDER);
        txt_seq.setBounds(120, 5, 109, 29);
        // The serial and round fields are read-only here, yet okPressed still reads their text and
        // passes it to the update.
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
        // The combo has no items at this point; setDetailSongJang sets the real item list and
        // selects the placeholder.
        cb_expnm.select(0);
        
        
        Label lb_invno = new Label(composite, SWT.NONE);
        lb_invno.setBounds(55, 617, 60, 20);
        lb_invno.setText("송장번호");
        
        txt_invno = new Text(composite, SWT.BORDER);
        txt_invno.setBounds(120, 609, 259, 29);
        
        
        Button button = new Button(composite, SWT.NONE);
        button.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
        button.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        // The search button sits just right of the zipcode field, which spans x 120 to 229.
        button.setBounds(235, 175, 33, 26);
        
        label_6 = new Label(composite, SWT.NONE);
        label_6.setText("발주수량");
        label_6.setBounds(55, 652, 60, 20);
        
        txt_qty2 = new Text(composite, SWT.BORDER);
        txt_qty2.setBounds(120, 644, 89, 26);
        button.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		openZipcodeListDialog();
        	}
        });
        
        // This must run after every widget above exists, because it writes into all the text
        // fields and the combo.
        setDetailSongJang();
        
        return container;
    }
    
	/**
	 * Overwrites both fields with the given values without checking them; the save later sends
	 * whatever the fields hold.
	 */
	public void setZipcodeInfo(String zipcode, String addr) {
		this.txt_zipcode.setText(zipcode);
		this.txt_addr.setText(addr);
	}
		
	/**
	 * The lookup starts from the current zipcode and address text, gets a one-item list holding
	 * "PICK" and false, and receives this dialog as its owner.
	 */
	protected void openZipcodeListDialog() {
		String postno = this.txt_zipcode.getText();
		String addr = this.txt_addr.getText();
		List<String> pick = new ArrayList<String>();
		pick.add("PICK");
		ZipcodeListForOrderDialog2 hd = new ZipcodeListForOrderDialog2(getShell(), this, pick, postno, addr, false);
		hd.open();
	}
    
    /**
     * Builds the combo items as "name_code" strings. For example, rows [["01","A"],["02","B"]]
     * give "택배사선택_000,A_01,B_02,", and split(",") drops the trailing empty part, which leaves
     * three items.
     */
    private void setDetailSongJang(){
    	// combo items are "name_code"; the first one is the "select" placeholder
    	String append = "택배사선택_000,";
    	
    	try {
			OrderDao dao = new OrderDao();
			List<List<String>> contents = dao.getExpressCodeList();
			for(List<String> list:contents){
				append = append + list.get(1) +"_"+list.get(0)+",";
			}
			String [] expcode = append.split(",");
			this.cb_expnm.setItems(expcode);
			this.cb_expnm.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    	
        this.txt_seq.setText(this.list.getSeq());
        this.txt_ordseq.setText(this.list.getOrdseq());
        this.txt_rcvnam.setText(this.list.getRcvnam());
        this.txt_prodcd.setText(this.list.getProdcd());
        this.txt_prodnm.setText(this.list.getExpprodnm());
        this.txt_zipcode.setText(this.list.getPstno());
        this.txt_addr.setText(this.list.getAddr());
        this.txt_tel.setText(this.list.getClpno());
        this.txt_qty.setText(this.list.getQty());
        this.txt_shpfee.setText(this.list.getShpfee());
        this.txt_credit.setText(this.list.getCredit());
        this.txt_message.setText(this.list.getMessge());
        this.txt_sabangno.setText(this.list.getSabordno());
        this.txt_ordernm.setText(this.list.getOrdnm());
        this.txt_orderprice.setText(this.list.getOrdamt());
        this.txt_express.setText(this.list.getExpcd());
        this.txt_othermsg.setText(this.list.getEtcmsg());
        // The invoice number and courier are applied only when non-empty; otherwise the invoice
        // field stays blank and the combo stays on the placeholder. A null from either getter
        // would throw a NullPointerException here.
        if(this.list.getInvno().length() >0){
        	this.txt_invno.setText(this.list.getInvno());
        }
        if(this.list.getExpnm().length() > 0){
        	setExpressCode(this.list.getExpnm());
        }
        this.txt_qty2.setText(this.list.getQty2());
        
    }
    
    /**
     * Selects the first combo item that contains attrval as a substring; if none matches, the
     * selection is unchanged. A saved value such as "A_01" is a whole item, so it matches that
     * item exactly.
     */
    void setExpressCode(String attrval){
    	for(int i=0 ;i < this.cb_expnm.getItems().length ; i++){
    		String mall = this.cb_expnm.getItems()[i];
    		if(mall.contains(attrval)){
    			this.cb_expnm.setText(mall);
    			break;
    		}
    	}
    }
    
    @Override
    protected void okPressed(){
    	String seq = this.txt_seq.getText();
    	String ordseq = this.txt_ordseq.getText();
    	String rcvnam = this.txt_rcvnam.getText();
    	String prodcd = this.txt_prodcd.getText();
    	String prodnm = this.txt_prodnm.getText();
    	// The placeholder becomes an empty courier name; any other choice is stored as the full
    	// "name_code" item text, which is why setExpressCode can find it again on reopen.
    	String expnm = this.cb_expnm.getText().contains("택배사선택") ? "" : this.cb_expnm.getText(); 	
    	String invno =  this.txt_invno.getText() == ""? "" : this.txt_invno.getText();
    	// The order date is not shown in the form, so it is taken from the row and sent unchanged.
    	String orddt = this.list.getOrddt();
    	String zipcode = txt_zipcode.getText();
    	String addr = this.txt_addr.getText();
    	String tel = this.txt_tel.getText();
    	String qty  = this.txt_qty.getText();
    	String shpfee = this.txt_shpfee.getText();
    	String credit = this.txt_credit.getText();
    	String message = this.txt_message.getText();
    	String sabordno = this.txt_sabangno.getText();
    	String ordnm = this.txt_ordernm.getText();
    	// Only the order amount is trimmed; every other field is sent exactly as typed.
    	String ordamt = this.txt_orderprice.getText().trim();
    	String expcd = this.txt_express.getText();
    	String etcmsg = this.txt_othermsg.getText();
    	String qty2 = this.txt_qty2.getText();

        try {
			PickupDao dao = new PickupDao();
			// The DTO is updated only after the DAO call returns without throwing, so on failure
			// it keeps its old values. On failure an error is shown and the dialog stays open.
			dao.ExpCodeNExpnmUpdate(seq, ordseq, rcvnam, prodcd, prodnm, invno, expnm, orddt, addr, tel, qty, shpfee, credit, message, sabordno, ordnm, ordamt, expcd, etcmsg, zipcode, brandcd, qty2);
			// The serial, round and order date are not written back, since the form does not let
			// them change.
			this.list.setRcvnam(rcvnam);
			this.list.setPstno(zipcode);
			this.list.setAddr(addr);
			this.list.setClpno(tel);
			this.list.setProdcd(prodcd);
			this.list.setQty(qty);
			this.list.setShpfee(shpfee);
			this.list.setCredit(credit);
			this.list.setExpprodnm(prodnm);
			this.list.setMessge(message);
			this.list.setExpnm(expnm);
			this.list.setInvno(invno);
			this.list.setSabordno(sabordno);
			this.list.setOrdnm(ordnm);
			this.list.setOrdamt(ordamt);
			this.list.setExpcd(expcd);
			this.list.setEtcmsg(etcmsg);
			this.list.setQty2(qty2);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), this.TITLE, "저장하지 못했습니다.\n" + e.getMessage());
            return;
        }
		
		// Reached only after the update succeeded; this closes the dialog with the OK result.
		super.okPressed();
    }

    @Override
    protected void cancelPressed(){        
        // Closes without writing anything, so the row object keeps the values it had when the
        // dialog opened.
        super.cancelPressed();
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent){
        
        // Passing false means neither button becomes the shell's default button, so pressing Enter
        // in a field does not trigger a save.
        btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
        btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		this.btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		this.btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

    }
    
    @Override
    protected void configureShell(Shell newShell){
        newShell.setText(this.TITLE);
        super.configureShell(newShell);
    }
    
    @Override
    protected Point getInitialSize() {
        // A fixed starting size; the widest fields end at x 575 (120 + 455), inside the 600 width.
        return new Point(600, 780);
    }
}
