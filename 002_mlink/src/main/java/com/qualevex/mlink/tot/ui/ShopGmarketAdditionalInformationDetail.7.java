package com.qualevex.mlink.tot.ui;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ShopGmarketAdditionalInformationDetail extends CommandDialog {

	String TITLE = "지마켓 부가정보 관리";

	Button btnOk;
	Button btnCancel;
	
	private Text txt_shippolicy;

	

	/**
	 * Whitespace-only input becomes "0"; anything else is returned untrimmed, so " 5 " keeps its
	 * spaces. Null input throws.
	 */
	private String setNumberFormat(String text) {
		String value = "";
		if (text.trim().length() == 0) {
			value = "0";
		} else {
			value = text;
		}
		return value;
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	
	/**
	 * The false flag leaves neither button as the default, so Enter does not trigger save.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, OK, "저장", false);
		btnCancel = createButton(parent, CANCEL, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		return new Point(1454, 1450);
	}
	
	public void setShippingPolicyText(String text) {
		txt_shippolicy.setText(text);
	}
}
