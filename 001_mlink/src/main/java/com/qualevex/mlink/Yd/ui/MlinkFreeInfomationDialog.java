/*
 * Shows a fixed-size notice that the requested feature needs the paid version, with two buttons
 * that open the plans page in a browser through YDMAHttpUtil.browser. The content sits at absolute
 * coordinates inside a null-layout container, so getInitialSize must stay large enough to show all
 * of it. The button bar holds only a close button, which uses the cancel id. Closing hides the
 * shell instead of closing the dialog, and the OK action is overridden to do nothing.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;

import org.eclipse.jface.dialogs.IDialogConstants;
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

///////////////////////////////////////////////////////
/// 유료 기능 안내 및 결제 페이지 연결
///////////////////////////////////////////////////////
public class MlinkFreeInfomationDialog extends CommandDialog {
	 /**
	  * Shell title applied in configureShell. Because it is public and static, any code can read
	  * or replace it before the dialog opens.
	  */
	 public static String TITLE = "엠링크 유료기능 안내";
	 	Button btnOk,btnCancel;
	 private Composite composite;
	 private ShopCombo scb_shoplist;
	 IShopFunnShopDataListener IDataFunnBind;
	 private Label lblNewLabel;
	 private Label lblNewLabel_1;
	 private Composite composite_1;
	 private String value;
	 private Label lblNewLabel_2;
	 private Button btnNewButton;
	 private Button btnNewButton_1;
	 private Button btn_cancel;
	 
	 public MlinkFreeInfomationDialog(Shell parentShell) {
		super(parentShell);
	}
	
	 @Override
		protected Control createDialogArea(Composite parent) {
			
			// The container and its nested composites use null layouts, so every child needs an
			// explicit setBounds call, or it stays at zero size and does not show.
			Composite container = new Composite(parent, SWT.NONE);
			container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			container.setLayout(null);
			
			composite = new Composite(container, SWT.NONE);
			// This 418 by 258 area at offset 5,5 must fit, along with the button bar, inside the
			// 434 by 354 size returned by getInitialSize.
			composite.setBounds(5, 5, 418, 258);
			composite.setLayout(null);
			
			lblNewLabel = new Label(composite, SWT.NONE);
			lblNewLabel.setBounds(0, 21, 418, 32);
			lblNewLabel.setAlignment(SWT.CENTER);
			lblNewLabel.setText("엠링크 유료 기능 안내");
			// Fonts and colors come from the SWTResourceManager cache, which owns them, so this
			// dialog does not dispose them.
			lblNewLabel.setFont(SWTResourceManager.getFont("맑은고딕", 20, SWT.BOLD));
			lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			
			lblNewLabel_1 = new Label(composite, SWT.NONE);
			lblNewLabel_1.setBounds(71, 59, 286, 22);
			lblNewLabel_1.setText("해당 기능은 유료 버전 전용 기능입니다.");
			lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은고딕", 14, SWT.BOLD));
			
			lblNewLabel_2 = new Label(composite, SWT.CENTER);
			lblNewLabel_2.setBounds(42, 99, 334, 52);
			lblNewLabel_2.setAlignment(SWT.CENTER);
			// The two line breaks split the text into three lines inside the label's fixed
			// 52-pixel height.
			lblNewLabel_2.setText("결제 후 반드시 재로그인을 해야 합니다. \n결제 이후에도 이 메시지가 나타나는 경우 10분 후 재시도 바랍니다. \n엠링크의 요금 결제 체크 모듈은 10분에 1번씩 작동하고 있습니다.");
			lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 8, SWT.BOLD));
			
			composite_1 = new Composite(composite, SWT.NONE);
			composite_1.setBounds(13, 151, 392, 97);
			composite_1.setLayout(null);
			
			btnNewButton = new Button(composite_1, SWT.NONE);
			btnNewButton.setBounds(104, 10, 186, 31);
			btnNewButton.setFont(SWTResourceManager.getFont("맑은 고딕", 12, SWT.BOLD));
			btnNewButton.setText("결제하기");
			btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/invoiceoutput.png"));
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					urlPaySiteLink();
				}
			});
			
			btnNewButton_1 = new Button(composite_1, SWT.NONE);
			btnNewButton_1.setBounds(104, 56, 186, 31);
			btnNewButton_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
			btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
			btnNewButton_1.setText("요금제 안내");
			btnNewButton_1.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					urlPayInfoSiteLink();
				}
			});
			
			return container;
		}
	 
	 /**
	  * Opens the plans page through YDMAHttpUtil.browser. urlPayInfoSiteLink passes the identical
	  * address, so both buttons lead to the same page.
	  */
	 private void urlPaySiteLink(){
		 YDMAHttpUtil.browser("https://shop.example/category/plans?cp=1");
	 }
	 
	 private void urlPayInfoSiteLink(){
		 YDMAHttpUtil.browser("https://shop.example/category/plans?cp=1");
	 }
	 
	 /**
	  * Left empty. No OK button is created, so this runs only if okPressed is called some other
	  * way.
	  */
	 @Override
	 	protected void okPressed() {
		}

		@Override
		protected void cancelPressed() {
			// Hides the shell rather than calling the base cancelPressed, so the dialog is neither
			// closed nor disposed and its widgets stay alive.
			this.getShell().setVisible(false);
		}

	 
	 /**
	  * Replaces the default OK and Cancel buttons with a single close button. Its CANCEL_ID makes
	  * the base dialog route a press to cancelPressed.
	  */
	 @Override
		protected void createButtonsForButtonBar(Composite parent) {	
			// 취소버튼..
			btn_cancel=createButton(parent, IDialogConstants.CANCEL_ID, "닫기",false);
			btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
			
			
		}
	 
	 @Override
		protected void configureShell(Shell newShell) {
			newShell.setText(TITLE);
			super.configureShell(newShell);
		}
	 

		@Override
		protected Point getInitialSize() {
			// Fixed starting size that has to hold the absolutely positioned content plus the
			// button bar, so change it together with the bounds in createDialogArea.
			return new Point(434, 354);
		}
}
