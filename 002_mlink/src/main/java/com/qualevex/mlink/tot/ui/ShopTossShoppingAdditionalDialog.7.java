package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener,IShopListener{
	String TITLE = "토스쇼핑 부가정보 관리";
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
	private ShopOrderMstDto shopOrderMstDto;
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	// opens the help article registered for the shop
	protected void helpPressed()
	{
		
		// This needs shopOrderMstDto to be set, because getShopid is called on it.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager",shopOrderMstDto.getShopid());
		// A null URL means no article is registered for this shop, so no browser opens.
		if(url != null){
			YDMAHttpUtil.browser(url);
		}
		
	}
	
	/**
	 * Only the OK, Cancel and Help IDs are handled here, so any other button ID is ignored.
	 */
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
		}
	}

	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		// Help is created before Save and Close, so it comes first in the button bar's creation
		// order.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent,IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	
	// shell
	@Override
	protected void configureShell(Shell newShell) {
	
		newShell.setText(TITLE);
		
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// This is a fixed size in pixels, 1231 wide by 1152 high.
		return new Point(1231, 1152);
	}

	/**
	 * The listener and focus callbacks are intentionally empty.
	 */
	@Override
	public void addEventListner(IShopListener listener) {}
	
	@Override
	public void onEvent(String val) {}
	@Override
	public void focusGained(FocusEvent e) {}
	
	@Override
	public void focusLost(FocusEvent e) {}
	
	
}
