/*
 * A dialog for creating or editing one market selling-price setting: a title, a shop ID, six
 * numeric price inputs, a market price and a use flag. A null uplist puts it in insert mode; a
 * non-null uplist holds an existing row and puts it in update mode. createDialogArea builds the
 * widgets, then getIdList fills the shop-ID combo, then init copies the row into the widgets. The
 * save button runs SelPriceInsert, which validates the input, calls MarginInsert or MarginUpdate
 * on DomesinShopDao and then closes the dialog through the base okPressed.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.shop.domesin.DomesinWorkTaskDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class ProductManagementDetail1 extends CommandDialog {
	
	/**
	 * Used both as the shell text in configureShell and as the title of every message box in
	 * SelPriceInsert.
	 */
	public String TITLE = "마켓 판매가 설정";
	
	ShopMarginManager opener;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Spinner sp_price1;
	private Spinner sp_price2;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Spinner sp_price3;
	private Label lblNewLabel_6;
	private Spinner sp_price4;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_9;
	private Spinner sp_price5;
	private Spinner sp_price6;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Button btn_pricecalculation;
	private Label lblNewLabel_12;
	private Label lblNewLabel_14;
	private Composite composite;
	private Button btn_gridview;
	DomesinWorkTaskDto dto;
	private Text txt_totalprice;
	private Label lblNewLabel_13;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Text txt_title;
	private Composite composite_1;
	private Composite composite_2;
	private Label lblNewLabel_17;
	private Combo cb_shopid;
	private Composite composite_3;
	private Label lblNewLabel_18;
	private Composite composite_4;
	private Label lblNewLabel_19;
	private Combo cb_useyn;
	String shopnm;
	/**
	 * Insert mode fills this from getShopMstOneSelect, and its first element is both the key for
	 * the shop-ID lookup and the last argument to MarginInsert. Update mode leaves it as an empty
	 * list, which SelPriceInsert never reads on that path.
	 */
	List<String> idcheck;
	/**
	 * Existing row for update mode, read by position. Index 1 keys the shop-ID lookup, 2 is the
	 * title, 3 the shop ID, 4 to 9 the six spinner values as integer strings, 10 the market price
	 * and 11 the use flag. The whole list is also handed to MarginUpdate.
	 */
	List<String> uplist;
	
	public ProductManagementDetail1(Shell shell, ShopMarginManager in_opener, String shopnm, List<String> uplist) {
		super(shell);
		// Dialog trim plus SWT.RESIZE lets the user resize the window; getInitialSize sets the
		// starting size.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.shopnm = shopnm;
		this.opener = in_opener;
		this.uplist = uplist;
		
	}

	/**
	 * The order of the last calls matters: getIdList must fill cb_shopid before init runs, because
	 * setidsetting can only select an item that already exists.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		
		Group grpDs = new Group(container, SWT.NONE);
		grpDs.setLayout(new GridLayout(3, false));
		grpDs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDs.setText("판매가 설정");
		
		composite_1 = new Composite(grpDs, SWT.NONE);
		composite_1.setLayout(new GridLayout(2, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_16 = new Label(composite_1, SWT.NONE);
		GridData gd_lblNewLabel_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_16.widthHint = 120;
		lblNewLabel_16.setLayoutData(gd_lblNewLabel_16);
		lblNewLabel_16.setText("제 목");
		
		txt_title = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		composite_2 = new Composite(grpDs, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_17 = new Label(composite_2, SWT.NONE);
		GridData gd_lblNewLabel_17 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_17.widthHint = 120;
		lblNewLabel_17.setLayoutData(gd_lblNewLabel_17);
		lblNewLabel_17.setText("쇼핑몰ID");
		
		// An editable combo, so the user can type an ID not in the list. getSelectionIndex is then
		// -1, which passes the placeholder check, and getText saves the typed value.
		cb_shopid = new Combo(composite_2, SWT.NONE);
		GridData gd_cb_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_shopid.widthHint = 100;
		cb_shopid.setLayoutData(gd_cb_shopid);
		
		composite_3 = new Composite(grpDs, SWT.NONE);
		composite_3.setLayout(new GridLayout(4, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_18 = new Label(composite_3, SWT.NONE);
		// Spans eight rows, so it holds the first of the four columns for the whole block. Each of
		// the eight rows then fills the other three cells: caption, input, unit. The calculate
		// button and the market-price row count as rows seven and eight.
		GridData gd_lblNewLabel_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 8);
		gd_lblNewLabel_18.widthHint = 120;
		lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
		lblNewLabel_18.setText("금액산정");
		
		lblNewLabel = new Label(composite_3, SWT.NONE);
		lblNewLabel.setAlignment(SWT.CENTER);
		lblNewLabel.setText("테스트용 가격");
		
		sp_price1 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price1.widthHint = 70;
		sp_price1.setLayoutData(gd_sp_price1);
		// Raised to 10,000,000 because this spinner takes an amount in won. The percent spinners
		// keep the SWT default range of 0 to 100.
		sp_price1.setMaximum(10000000);
		
		lblNewLabel_4 = new Label(composite_3, SWT.NONE);
		lblNewLabel_4.setText("원");
		
		lblNewLabel_1 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 150;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText("판매자즉시할인");
		
		sp_price2 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price2.widthHint = 70;
		sp_price2.setLayoutData(gd_sp_price2);
		
		lblNewLabel_5 = new Label(composite_3, SWT.NONE);
		lblNewLabel_5.setText("%");
		
		lblNewLabel_2 = new Label(composite_3, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setText("할인율");
		
		sp_price3 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price3.widthHint = 70;
		sp_price3.setLayoutData(gd_sp_price3);
		
		lblNewLabel_6 = new Label(composite_3, SWT.NONE);
		lblNewLabel_6.setText("%");
		
		lblNewLabel_3 = new Label(composite_3, SWT.NONE);
		lblNewLabel_3.setAlignment(SWT.CENTER);
		lblNewLabel_3.setText("정액할인");
		
		sp_price4 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price4.widthHint = 70;
		sp_price4.setLayoutData(gd_sp_price4);
		// Amount field, so it gets the same high maximum as the test price.
		sp_price4.setMaximum(10000000);
		
		lblNewLabel_7 = new Label(composite_3, SWT.NONE);
		lblNewLabel_7.setText("원");
		
		lblNewLabel_8 = new Label(composite_3, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.CENTER);
		lblNewLabel_8.setText("마진율");
		
		sp_price5 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price5.widthHint = 70;
		sp_price5.setLayoutData(gd_sp_price5);
		
		lblNewLabel_10 = new Label(composite_3, SWT.NONE);
		lblNewLabel_10.setText("%");
		
		lblNewLabel_9 = new Label(composite_3, SWT.NONE);
		lblNewLabel_9.setAlignment(SWT.CENTER);
		lblNewLabel_9.setText("수수료율");
		
		sp_price6 = new Spinner(composite_3, SWT.BORDER);
		GridData gd_sp_price6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sp_price6.widthHint = 70;
		sp_price6.setLayoutData(gd_sp_price6);
		
		lblNewLabel_11 = new Label(composite_3, SWT.NONE);
		lblNewLabel_11.setText("%");
		
		btn_pricecalculation = new Button(composite_3, SWT.NONE);	
		// Spans the three non-caption columns so it fills a whole row of the grid.
		btn_pricecalculation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		btn_pricecalculation.setText("계산하기");
		btn_pricecalculation.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
		
		lblNewLabel_12 = new Label(composite_3, SWT.NONE);
		lblNewLabel_12.setAlignment(SWT.CENTER);
		lblNewLabel_12.setText("마켓판매가");
		
		txt_totalprice = new Text(composite_3, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_totalprice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_totalprice.widthHint = 90;
		txt_totalprice.setLayoutData(gd_txt_totalprice);
		
		lblNewLabel_14 = new Label(composite_3, SWT.NONE);
		lblNewLabel_14.setText("원");
		
		lblNewLabel_13 = new Label(grpDs, SWT.NONE);
		GridData gd_lblNewLabel_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		// An empty label three pixels high, used only as a spacer across all three columns.
		gd_lblNewLabel_13.heightHint = 3;
		lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
		lblNewLabel_13.setText("");
		
		lblNewLabel_15 = new Label(grpDs, SWT.NONE);
		GridData gd_lblNewLabel_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_lblNewLabel_15.heightHint = 3;
		lblNewLabel_15.setLayoutData(gd_lblNewLabel_15);
		lblNewLabel_15.setText("");
		
		composite_4 = new Composite(container, SWT.NONE);
		composite_4.setLayout(new GridLayout(2, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_19 = new Label(composite_4, SWT.NONE);
		GridData gd_lblNewLabel_19 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_19.widthHint = 120;
		lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
		lblNewLabel_19.setText("사용여부");
		
		cb_useyn = new Combo(composite_4, SWT.NONE);
		GridData gd_cb_useyn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_useyn.widthHint = 100;
		cb_useyn.setLayoutData(gd_cb_useyn);
		// Index 0 is a prompt that SelPriceInsert rejects. Index 1 saves as "Y" and index 2 as
		// "N".
		cb_useyn.setItems(new String[] {"사용여부", "사용중", "미사용"});
		cb_useyn.select(0);
		
		composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_gridview = new Button(composite, SWT.NONE);
		btn_gridview.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
		btn_gridview.setText("판매가저장");
		btn_gridview.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		
		btn_gridview.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelPriceInsert();
			};
		});
		
		getIdList();
		init();
		return container;
	}
	
	/**
	 * Builds the combo items as one comma-joined string with the prompt first, then splits it. For
	 * example, rows [x,"s1"] and [y,"s2"] give "쇼핑몰ID,s1,s2,". The split drops the trailing empty
	 * part and yields three items. An empty result leaves only the prompt. An ID that contains a
	 * comma would become two items.
	 */
	private void getIdList() {
		ShoppingMallDao dao = new ShoppingMallDao();
		idcheck = new ArrayList<String>();
		List<List<String>> shoplist = new ArrayList<List<String>>();
		try {
			// Insert mode finds the shop master by shop name and uses its first value as the
			// lookup key. Update mode takes the key straight from the row. An empty lookup result
			// throws at get(0), and the catch block below then leaves the combo without items.
			if(uplist == null) {
				idcheck = dao.getShopMstOneSelect(shopnm);
				shoplist = dao.getShopidListCheck(idcheck.get(0));
			}else {
				shoplist = dao.getShopidListCheck(uplist.get(1));
			}
			String id = "쇼핑몰ID,";
			for(List<String> idche : shoplist) {
				id += idche.get(1) + ",";
			}
			cb_shopid.setItems(id.split(","));
			// Selects the prompt, so a new setting cannot be saved until an ID is picked.
			cb_shopid.select(0);
		} catch (Exception e) {
			e.getStackTrace();
		}
	}
	
	/**
	 * Runs only in update mode. A non-numeric value at index 4 to 9 makes parseInt throw; nothing
	 * here catches it, so dialog-area creation fails.
	 */
	private void init() {
		if(uplist != null) {
			txt_title.setText(uplist.get(2));
			setidsetting(uplist.get(3));
			// Spinner.setSelection clamps values into the min/max range, so a stored percentage
			// above 100 shows as 100 and is saved back that way.
			sp_price1.setSelection(Integer.parseInt(uplist.get(4)));
			sp_price2.setSelection(Integer.parseInt(uplist.get(5)));
			sp_price3.setSelection(Integer.parseInt(uplist.get(6)));
			sp_price4.setSelection(Integer.parseInt(uplist.get(7)));
			sp_price5.setSelection(Integer.parseInt(uplist.get(8)));
			sp_price6.setSelection(Integer.parseInt(uplist.get(9)));
			txt_totalprice.setText(uplist.get(10));
			// Only the exact string "Y" selects "in use"; any other value selects "not in use",
			// never the prompt.
			cb_useyn.select(uplist.get(11).equals("Y") ? 1 : 2);
		}
	}
	
	/**
	 * Linear search for an exact text match. If no item matches, the prompt selected by getIdList
	 * stays, and saving is blocked until the user picks an ID.
	 */
	void setidsetting(String info) {
		for (int i = 0; i < cb_shopid.getItems().length;i++) {
			String type = cb_shopid.getItems()[i];
			if (type.equals(info)) {
				cb_shopid.select(i);
				break;
			}
		}
	}
	
	/**
	 * Checks the title, then the shop ID, then the use flag, and stops at the first failure with a
	 * message. The title check ignores surrounding spaces, but the untrimmed title is what gets
	 * saved. The dialog stays open so the user can correct the input.
	 */
	protected void SelPriceInsert() {
		if(txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		if(cb_shopid.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		if(cb_useyn.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		String title = txt_title.getText();
		String shopid = cb_shopid.getText();
		// Spinner values go to the DAO as their displayed text, not as integers.
		String testprice = sp_price1.getText();
		String sellerdiscount = sp_price2.getText();
		String discountrate = sp_price3.getText();
		String cumdiscount = sp_price4.getText();
		String marginrate = sp_price5.getText();
		String commrate = sp_price6.getText();
		// A blank market price is stored as "0". Any other text, numeric or not, is passed through
		// unchanged.
		String marketselprice = txt_totalprice.getText().trim().length() == 0 ? "0" : txt_totalprice.getText();
		String useyn = cb_useyn.getSelectionIndex() == 1 ? "Y" : "N";
		try {
			int result = 0;
			if(uplist == null) {
				result = DomesinShopDao.get().MarginInsert(title, shopid, testprice, sellerdiscount, discountrate, cumdiscount, marginrate, commrate, marketselprice, useyn, idcheck.get(0));
				// A non-zero result from the DAO counts as success.
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "마켓 판매가 설정이 성공적으로 저장이 되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "마켓 판매가 설정을 저장하는데 오류가 발생하였습니다.");
				}
			}else {
				result = DomesinShopDao.get().MarginUpdate(title, shopid, testprice, sellerdiscount, discountrate, cumdiscount, marginrate, commrate, marketselprice, useyn, uplist);
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "마켓 판매가 설정이 성공적으로 수정 되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "마켓 판매가 설정을 수정하는데 오류가 발생하였습니다.");
				}
			}
			// The base-class close is needed because this class overrides okPressed with an empty
			// body. It runs after either message, so a zero result still closes the dialog. Only
			// an exception leaves it open.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns arrays as they are, converts collections with toArray and returns an empty array for
	 * any other input, including null.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}

	}

	/**
	 * Each element must be a List<String> whose position matches the column index. Any other
	 * element type throws ClassCastException, and a row shorter than the column count throws
	 * IndexOutOfBoundsException. Returning null for colours and images keeps the table defaults.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> _rowContent = (List<String>) element;

			value = _rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Same behaviour as MyLableProvider: a list cast with one cell per column and default colours,
	 * with no image.
	 */
	class MyLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> _rowContent = (List<String>) element;

			value = _rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	/**
	 * Left empty so the standard OK path never closes the dialog. Closing after a save goes
	 * through SelPriceInsert.
	 */
	@Override
	protected void okPressed() {
		
	}
	
	@Override
	protected void cancelPressed() {
		// Hides the shell instead of closing it, so the dialog is not disposed here.
		this.getShell().setVisible(false);
	}
	
	/**
	 * Creates no buttons, so the save button inside the dialog area is the only command.
	 */
	protected void createButtonsForButtonBar(Composite parent) {

	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before the base configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);

	}
	
	/**
	 * Fixed starting size of 690 by 540 pixels, which ignores the computed preferred size of the
	 * content.
	 */
	protected Point getInitialSize() {
		return new Point(690, 540);
	}

}
