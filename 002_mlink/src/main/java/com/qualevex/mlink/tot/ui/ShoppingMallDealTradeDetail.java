/*
 * Shows one shopping mall's record in a dialog and lets the user change only its trade status. The
 * code, name, corporate name and market are shown read-only, and the status is picked from a fixed
 * combo. The constructor stores a positional list of the mall's values. createDialogArea builds
 * the widgets and then fills them from fixed indexes of that list, preselecting the stored status
 * when it matches a combo item. On OK the chosen status is written through ShoppingMallDao for the
 * shop code, and the dialog closes only if that write succeeds.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.awt.FileDialog;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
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

/**
 * The buttons created with the OK and CANCEL ids lead to okPressed and cancelPressed, and the
 * dialog's content is built in createDialogArea before anything is shown.
 */
public class ShoppingMallDealTradeDetail extends CommandDialog {

	String[][] column_name_opt = { { "쇼핑몰코드", "140" }, { "쇼핑몰ID", "140" },
			{ "PASSWORD", "0" }, { "SHOPID", "120" },{"발송예정일","100"},{"버전","50"},{"주문엑셀용","120"},{"주문엑셀용2","120"},{"주문엑셀용3","120"},
			{ "API", "270" },{ "거래여부","100"} };

	/**
	 * Used both as the window title and as the title of every message box this dialog opens.
	 */
	String TITLE = "쇼핑몰등록";
	ShoppingMallManager opener;
	static String host;
	Button btnOk;
	Button btnCancel;

	JFrame frame;
	FileDialog fd;

	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;
	private Composite composite;
	private Label label;
	private Text txt_shopnm;
	private Label label_3;
	private Label label_4;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Text txt_cpnm;
	private Text txt_market;
	private Composite composite_1;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_23;
	private Label label_21;
	private Text txt_shopcode;
	java.util.List<String> list;
	private Combo cb_dealtrade;

	/**
	 * The list holds the mall's values by position. setSetUpShoppingMall reads indexes 1, 2, 3, 12
	 * and 14, so the list needs at least 15 entries.
	 */
	public ShoppingMallDealTradeDetail(Shell parentShell, ShoppingMallManager opener,java.util.List<String> list) {
		super(parentShell);
		this.opener = opener;
		this.list=list;

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		

		composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		composite_1 = new Composite(container, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_1.heightHint = 269;
		gd_composite_1.widthHint = 479;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(new GridLayout(2, false));
		
		label_21 = new Label(composite_1, SWT.NONE);
		GridData gd_label_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_21.widthHint = 120;
		label_21.setLayoutData(gd_label_21);
		label_21.setText("쇼핑몰코드");
		
		txt_shopcode = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_shopcode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopcode.heightHint = 30;
		gd_txt_shopcode.widthHint = 250;
		txt_shopcode.setLayoutData(gd_txt_shopcode);
		// The code, name, corporate name and market fields are disabled, so they only display
		// values and the trade-status combo is the one real input.
		txt_shopcode.setEnabled(false);

		label = new Label(composite_1, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label.widthHint = 120;
		label.setLayoutData(gd_label);
		label.setText("쇼핑몰명");

		txt_shopnm = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_shopnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopnm.heightHint = 30;
		gd_txt_shopnm.widthHint = 250;
		txt_shopnm.setLayoutData(gd_txt_shopnm);
		txt_shopnm.setEnabled(false);

		

		
		label_5 = new Label(composite_1, SWT.NONE);
		GridData gd_label_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_5.widthHint = 120;
		label_5.setLayoutData(gd_label_5);
		label_5.setText("법인명");

		txt_cpnm = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_cpnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_cpnm.heightHint = 30;
		gd_txt_cpnm.widthHint = 250;
		txt_cpnm.setLayoutData(gd_txt_cpnm);
		txt_cpnm.setEnabled(false);
		

		label_6 = new Label(composite_1, SWT.NONE);
		GridData gd_label_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 120;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("마켓분류");

		txt_market = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_market = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_market.widthHint = 200;
		gd_txt_market.heightHint = 30;
		txt_market.setLayoutData(gd_txt_market);
		txt_market.setEnabled(false);
		
		label_7 = new Label(composite_1, SWT.NONE);
		GridData gd_label_7 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_7.widthHint = 120;
		label_7.setLayoutData(gd_label_7);
		label_7.setText("거래여부");
		
		cb_dealtrade = new Combo(composite_1, SWT.READ_ONLY);
		GridData gd_cb_dealtrade = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Index 0 is a placeholder prompt, so the three real statuses sit at indexes 1 to 3.
		// okPressed refuses to save while index 0 is selected.
		cb_dealtrade.setItems(new String[] {"거래여부선택","거래중","중지+노출O","중지+노출X"});
		cb_dealtrade.select(0);
		gd_cb_dealtrade.heightHint = 28;
		gd_cb_dealtrade.widthHint = 150;
		cb_dealtrade.setLayoutData(gd_cb_dealtrade);

		// Must run after every widget above exists, because it writes into them. A matching stored
		// status replaces the index 0 selection made just before.
		setSetUpShoppingMall();
		return container;
	}

	private void setSetUpShoppingMall() {

		txt_shopcode.setText(list.get(1));
		txt_shopnm.setText(list.get(2));
		txt_cpnm.setText(list.get(3));
		txt_market.setText(list.get(12));
		
		// The stored status at index 14 must be non-null, since equals is called on it. An empty
		// value leaves the placeholder selected.
		if(!list.get(14).equals("")){
			setcategdetcd(list.get(14));
		}else{
			cb_dealtrade.select(0);
		}
	}

	/** 거래여부 콤보에서 info와 같은 항목을 표시한다. */
	void setcategdetcd(String info){
		// Compares info with each item by exact string equality. On a match, setText on this
		// read-only combo selects that item, e.g. info "거래중" selects index 1. With no match the
		// earlier selection of index 0 stays.
		for (int i=0; i<cb_dealtrade.getItems().length ; i++){
			String type = cb_dealtrade.getItems()[i];
			if(type.equals(info)){
				cb_dealtrade.setText(type);
				break;
			}			
		}		
	}

	@Override
	protected void okPressed() {
		// Returns before any database access, leaving the dialog open so the user can pick a
		// status.
		if(cb_dealtrade.getSelectionIndex()==0){
			MessageDialog.openInformation(getShell(), TITLE, "거래여부를 체크후에 진행하여 주시기 바랍니다.");
			return ;
		}
		String shopcode = txt_shopcode.getText();
		String shopnm = txt_shopnm.getText();
		String cpnm = txt_cpnm.getText();
		String market = txt_market.getText();
		String dealtrade = cb_dealtrade.getText();
		
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// Only the shop code and status are sent to the update. A failure is printed and
			// reported to the user, and the dialog stays open.
			dao.setDealTradeUpdate(shopcode,dealtrade);
		} catch (Exception e) {
			
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, "거래여부 저장 중 오류가 발생하였습니다.");
			return;
		}
		// Reached only after a successful update; the parent then closes the dialog with the OK
		// return code.
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {

		super.cancelPressed();

	}

	/**
	 * Both buttons are created with their standard ids so the inherited handling routes clicks to
	 * okPressed and cancelPressed, and their icons come from the plugin's bundle.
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

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 500 by 400 pixels, which fits the 479-pixel-wide field area.
		return new Point(500, 400);
	}
}
