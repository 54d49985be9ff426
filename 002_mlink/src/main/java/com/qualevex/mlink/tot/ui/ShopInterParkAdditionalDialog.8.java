package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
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

public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener {
	String TITLE = "바이즐 부가정보 관리";
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;

	ShopOrderMstDto dto;

	private Text txt_point;
	private Text txt_prieodseller1;

	Button btn_prieodseller2;
	Button btn_prieodseller1;

	Button btn_sellerdiscount;
	private ShopCombo scb_point;

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	public void addEventListner(IShopListener listner) {

	}

	@Override
	public void onEvent(String searchKeyword) {
	}

	/**
	 * dto must be set first. When no help URL is found, nothing opens.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if (url != null)
		{YDMAHttpUtil.browser(url);}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Buttons appear in creation order: help, save, close.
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
		return new Point(1219, 1000);
	}

	// Fills the discount summary fields from the seller discount and point settings
	private void discount(){
		int seller_total=0;
		float seller_rate_total=0;
		int point_total=0;
		float point_rate=0;


		// txt_prieodseller1 feeds both seller values: btn_prieodseller2 reads it as a whole
		// amount, btn_prieodseller1 as a rate, and the rate wins if both are selected.
		if(btn_sellerdiscount.getSelection()){
			if(btn_prieodseller2.getSelection()){
				// Empty text counts as 0, but other non-integer text such as "1.5" makes parseInt
				// throw NumberFormatException.
				seller_total=(txt_prieodseller1.getText().equals("")? 0:Integer.parseInt(txt_prieodseller1.getText()));
				seller_rate_total=0;
			}
			if(btn_prieodseller1.getSelection()){
				seller_total=0;
				seller_rate_total=(txt_prieodseller1.getText().equals("")? 0:Float.valueOf(txt_prieodseller1.getText()));
			}
		}else{
			seller_total=0;
			seller_rate_total=0;
		}

		// Selection "1" reads txt_point as an amount, "0" as a rate; any other value leaves both
		// at 0.
		if(scb_point.getSelectionValue().equals("1")){
			point_total=(txt_point.getText().equals("")? 0:Integer.parseInt(txt_point.getText()));
			point_rate=0;
		}
		if(scb_point.getSelectionValue().equals("0")){
			point_total=0;
			point_rate=(txt_point.getText().equals("")? 0:Float.valueOf(txt_point.getText()));
		}
		// Rates are shown as floats, so 0 displays as "0.0". Only amounts are summed: seller 1000
		// plus point 500 shows "1500".
		txt_insdiscount.setText(String.valueOf(seller_rate_total));
		txt_ratediscount.setText(String.valueOf(point_rate));
		txt_cumdiscount.setText(String.valueOf(seller_total+point_total));
	}
}
