package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener {
	String TITLE = "쿠팡 부가정보 관리"; 
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	
	ShopOrderMstDto dto;

	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}
	
	protected void helpPressed() {
		// dto must be assigned before Help is pressed, otherwise getShopid() throws a
		// NullPointerException.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		// With no help URL mapped for this key and shop, Help does nothing.
		if ( url != null ) {
			YDMAHttpUtil.browser(url);
		}
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Button ids other than OK, Cancel and Help are ignored.
		switch( buttonId ) {
		case IDialogConstants.OK_ID: 
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID: 
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		}
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Buttons appear in the order they are created, so Help comes first, then Save, then
		// Close.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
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
		// Fixed pixel size rather than a size computed from the dialog's contents.
		return new Point(1259, 1040);
	}
	
	private Text txt_discount;
	private Text txt_insdiscount;
	
	Button btn_discountN;
	Button btn_discountY;
	
	// Copies the discount into the applied-discount field, or "0" when no discount is selected
	private void discount() {
		// When neither radio button is selected, the applied-discount field keeps its previous
		// text; if both report selected, the Y branch wins.
		if(btn_discountY.getSelection()) {
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		}else if (btn_discountN.getSelection()) {
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));	
		}
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
}
