/*
 * Shows a fixed-size notice that a function is only in the paid version, with one button that
 * opens a pricing page through YDMAHttpUtil.browser. createDialogArea places every widget at
 * absolute pixel positions, and getInitialSize sets the window size they are laid out for. The
 * button bar is left empty, and cancelPressed only hides the shell.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 *	유료기능 안내 창
 */
public class MlinkFreeInfomationDialog  extends CommandDialog {
	public static String TITLE = "엠링크 유료기능 안내";
	Button btnOk;
	Button btnCancel;
	private Composite composite;
	private ShopCombo scb_shoplist;
	
	IShopFunnShopDataListener  IDataFunnBind;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private String value;
	private Label lblNewLabel_2;
	private Button btnNewButton;
	private Button btnNewButton_1;
	private Button btn_cancel;
	
	public MlinkFreeInfomationDialog(Shell shell) {
		super(shell);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// With a null layout, each child keeps the bounds set below. The inner composite spans 5
		// to 423 horizontally, which fits inside the 434-pixel width set by getInitialSize.
		container.setLayout(null);
		
		composite = new Composite(container, SWT.NONE);
		composite.setBounds(5, 5, 418, 209);
		composite.setLayout(null);
		
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBounds(0, 21, 418, 32);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setText("엠링크 유료 기능 안내");	
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 18, SWT.BOLD));
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		
		// The message text contains newlines. The label's height of 68 is sized for its four lines
		// at a 10-point font.
		lblNewLabel_2 = new Label(composite, SWT.CENTER);
		lblNewLabel_2.setBounds(0, 67, 418, 68);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setText("해당 기능은 유료 버전에서 제공되는 기능입니다.\n원활한 이용을 위해 결제 후 반드시 재로그인해 주세요.\n결제 완료 후 기간 연장이 반영되기까지 최대 2시간이\n소요될 수 있는 점 양해 부탁드립니다.");
		lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		
		btnNewButton_1 = new Button(composite, SWT.NONE);
		btnNewButton_1.setBounds(116, 157, 186, 31);
		btnNewButton_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnNewButton_1.setText("요금제 안내 바로가기");
		// The only action the dialog offers: selecting the button hands a fixed address to
		// YDMAHttpUtil.browser. The dialog itself stays open afterwards.
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlPayInfoSiteLink();
			}
		});		
		return container;
	}
	
	private void urlPaySiteLink() {
		YDMAHttpUtil.browser("https://store.example/category/pay-info?cp=1");
	}
	
	private void urlPayInfoSiteLink() {
		YDMAHttpUtil.browser("https://store.example/category/pay-info?cp=1");
	}
	
	@Override
	protected void okPressed() {
	
	}
	
	@Override
	protected void cancelPressed() {
		// Hides the window without calling the superclass, so the shell and its widgets are not
		// disposed. A later setVisible(true) would show the same instance again.
		getShell().setVisible(false);
	}

	// 버튼바에는 버튼을 두지 않는다
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	/**
	 * The shell title is read from the static TITLE field at the moment the shell is configured.
	 */
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed size in pixels: 434 by 270. It must stay consistent with the absolute bounds in
	 * createDialogArea, because a null layout does not resize or reflow the children.
	 */
	protected Point getInitialSize() {
		return new Point(434, 270);
	}	
	

}
