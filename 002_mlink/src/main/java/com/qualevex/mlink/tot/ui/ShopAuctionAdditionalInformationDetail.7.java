package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopAuctionAdditionalInformationDetail extends CommandDialog {
	String TITLE = "옥션 부가정보 관리";

	Button btnOk;
	Button btnCancel;

	/**
	 * Blank or whitespace-only input becomes "0"; other values come back untrimmed, and null
	 * throws NullPointerException.
	 */
	private String setNumberFormat(String value) {
		if (value.trim().length() == 0) {
			value = "0";
		}
		return value;
	}

	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Neither button is the default, so pressing Enter does not trigger save.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCancel.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// Fixed pixel size, ignoring the contents' computed preferred size.
		return new Point(1454, 1450);
	}
	private Text txt_shippolicy;

	public void setShippingPolicyText(String shippingPolicyInfo) {
		txt_shippolicy.setText(shippingPolicyInfo);
	}

}
