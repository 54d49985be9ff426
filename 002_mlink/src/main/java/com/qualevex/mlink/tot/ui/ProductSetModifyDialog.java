/*
 * Edits the title and Y/N use flag of the ShopAddrMstDto record passed in. createDialogArea builds
 * a fixed-position form and then calls init. In MODIFY mode, init fills the read-only shop name,
 * shop id, sequence and insert date from the two DTOs given to the constructor. okPressed checks
 * the title and use flag and sends them with the record's shop code, shop sequence and sequence to
 * ShopProductDao.setShopAddrMst. The dialog closes only when that call returns non-zero.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSetModifyDialog extends CommandDialog {
	public String _title = "부가정보 수정";
	private ProductSetDialog _opener;
	private ShopAddrMstDto _item;
	private ShopOrderMstDto _item2;
	/**
	 * Only the exact value "MODIFY" makes init copy data into the form; any other value leaves
	 * every field empty and the use flag at its default.
	 */
	private String _flag;
	
	private Text txt_seq;
	private ShopCombo scb_useYN;
	private Combo cmb_useYN;
	private Text txt_shopnm;
	private Text txt_shopid;
	private Text txt_title;
	private Text txt_insertdt;

	public ProductSetModifyDialog(Shell shell, ProductSetDialog opener, String title, ShopOrderMstDto item2, ShopAddrMstDto item, String flag) {
		super(shell);
		_opener = opener;
		_title = title;
		_item = item;
		_item2 = item2;
		_flag = flag;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout each child is placed only by its setBounds call, so moving or
		// widening a field means editing its coordinates by hand.
		container.setLayout(null);
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setBounds(21, 22, 445, 225);
		
		
		Label lb2 = new Label(composite_1, SWT.NONE);
		lb2.setBounds(0, 3, 86, 15);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb2.setText("  쇼핑몰명");
		
		txt_shopnm = new Text(composite_1, SWT.BORDER);
		// The shop name, shop id, sequence and insert date fields are display-only context; only
		// the title and use flag are read back and saved in okPressed.
		txt_shopnm.setEditable(false);
		txt_shopnm.setBounds(105, 0, 201, 21);
		
		Label lb3 = new Label(composite_1, SWT.NONE);
		lb3.setBounds(0, 29, 86, 15);
		lb3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb3.setText("  쇼핑몰ID");
		
		txt_shopid = new Text(composite_1, SWT.BORDER);
		txt_shopid.setEditable(false);
		txt_shopid.setBounds(105, 26, 201, 21);
		
		Label lb4 = new Label(composite_1, SWT.NONE);
		lb4.setBounds(0, 55, 70, 15);
		lb4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb4.setText("  순번");
		
		txt_seq = new Text(composite_1, SWT.BORDER);
		txt_seq.setEditable(false);
		txt_seq.setBounds(105, 52, 34, 21);
		
		Label lb5 = new Label(composite_1, SWT.NONE);
		lb5.setBounds(0, 81, 90, 15);
		lb5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb5.setText("  부가정보 제목");		
		
		
		
		
		txt_title = new Text(composite_1, SWT.BORDER);
		txt_title.setBounds(105, 78, 305, 21);
		
		Label lb7 = new Label(composite_1, SWT.NONE);
		lb7.setBounds(0, 111, 56, 15);
		lb7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lb7.setText("  사용여부");
		
		cmb_useYN = new Combo(composite_1, SWT.NONE);
		cmb_useYN.setBounds(105, 107, 103, 23);
		// ShopCombo pairs each label with a stored value, and init and okPressed work with the
		// "Y"/"N" values rather than the labels; index 0 makes a new form start at "Y".
		scb_useYN = new ShopCombo(cmb_useYN);
		scb_useYN.add("사용함", "Y", 0);
		scb_useYN.add("사용안함", "N", 1);
		scb_useYN.select(0);
		
		Label label = new Label(composite_1, SWT.NONE);
		label.setBounds(0, 143, 44, 15);
		label.setText("  등록일");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		txt_insertdt = new Text(composite_1, SWT.BORDER);
		txt_insertdt.setEditable(false);
		txt_insertdt.setBounds(105, 140, 187, 21);
		// The tab order follows the visual top-to-bottom order, including the read-only fields.
		composite_1.setTabList(new Control[]{txt_shopnm, txt_shopid, txt_seq, txt_title, cmb_useYN, txt_insertdt});
		
		// init must run after all widgets above exist, because it writes straight into them.
		init();
		
		return container;
	}
	
	public void init(){
		// Any exception here, such as from a null _flag, is printed and swallowed, so the dialog
		// can still open with some fields left blank.
		try {
			if(_flag.equals("MODIFY")) {
				txt_shopnm.setText(this._item2.getShopnm());
				txt_shopnm.setFocus();
				// A blank or null nickname shows the shop user id; otherwise nickname "A" and shop
				// id "B" display as "A-B".
				String shoppingid = (_item2.getNickname()==null||_item2.getNickname().trim().length()==0) ? _item2.getShop_userid() : _item2.getNickname().concat("-").concat(_item2.getShopid());
				txt_shopid.setText(shoppingid);
				txt_seq.setText(_item.getSeq());
				txt_title.setText(_item.getTitle());
				scb_useYN.selectValue(_item.getUseyn());
				txt_insertdt.setText(_item.getInsertdt());				
			} else {
				txt_shopnm.setFocus();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	

	@Override
    protected void okPressed() {
		// An empty title keeps the dialog open and returns focus to the title field, so nothing is
		// saved.
		if(txt_title.getText() == null || txt_title.getText().equals("")) {
			MessageDialog.openInformation(this.getShell(), _title, "제한 사용율을 입력해주세요.");
			txt_title.setFocus();
		} else {
			
			if(scb_useYN.getSelectionValue().equals("")) {
				MessageDialog.openInformation(this.getShell(), _title, "사용유무를 선택해주세요.");
				cmb_useYN.setFocus();
				return;
			}
			
			// The DTO only carries the two edited values into the DAO call; it is not passed on as
			// a whole.
			ShopAddrMstDto dto = new ShopAddrMstDto();
			dto.setTitle(txt_title.getText());
			
			dto.setUseyn(scb_useYN.getSelectionValue());
			
			try {
				// The record key (shop code, shop sequence, sequence) comes from the original
				// _item, not from the form, so the read-only fields cannot change which row is
				// updated.
				int result = ShopProductDao.get().setShopAddrMst(_item.getShopcd(), _item.getShopseq(), _item.getSeq(), dto.getTitle(), dto.getUseyn());
				
				// A non-zero result counts as success and closes the dialog; zero shows a failure
				// notice and leaves the dialog open so the user can retry.
				if(result != 0) {
					MessageDialog.openInformation(this.getShell(), _title, "마스터 부가정보을 수정하였습니다.");
					super.okPressed();						
				} else {
					MessageDialog.openInformation(this.getShell(), _title, "마스터 부가정보을 수정에 실패하였습니다.");
				}
			} catch(Exception e) {
				// On an exception the error text is shown and the dialog stays open.
				e.printStackTrace();
				MessageDialog.openError(this.getShell(), _title, e.getMessage());
			}
		}
	}

	@Override
    protected void cancelPressed() {
        super.cancelPressed();
    }
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(this._title);
		super.configureShell(newShell);
	}
}
