/*
 * Builds the preferences screen as one SWT composite: a 일반 tab whose nested tabs hold job, order,
 * product-sync, statistics and 옐림 settings, plus three grid tabs for shopping malls, dome malls
 * and parcel carriers. The constructor creates every control and fills the option combos. It then
 * calls init to replace the defaults with the stored configuration from ShopCommonDao, and finally
 * loads the three grids through ShoppingMallDao. The 저장 button runs setSaveORUpdate, which reads
 * all controls into one ShopPreferencesDto and updates or inserts it. Grid rows are List<String>
 * values whose positions match the column tables, and double-clicking a row opens an editor dialog
 * and then reloads that grid.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.common.ShoppingMallManagerService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Extends Composite, so a parent view embeds it and its lifetime follows that parent. The widget
 * fields are shared state. The constructor creates them, the inline listeners keep related
 * controls consistent, init writes stored values into them, and setSaveORUpdate reads them back. A
 * setting added to this screen therefore has to be wired into both init and setSaveORUpdate to be
 * restored and saved.
 */
public class ShoppingMallManager extends Composite {

	public static String ID = "com.qualevex.mlink.tot.command.ShoppingMallManager.ID";
	/**
	 * Used as the title of every error dialog and of most information dialogs here; the folder and
	 * API clearing and upload success messages use their own 폴더구성 or api구성 titles instead.
	 */
	public static String TITLE = "환경설정";

	/**
	 * Header text and pixel width for the shop and dome grids. The constructor parses each width
	 * with Integer.parseInt, so every width must be a decimal string. A column's index is also the
	 * position MyLabelProvider reads from each row list, except index 13 (ID수), whose text is
	 * computed by a DAO count instead. Indexes 2, 3 and 15 get the left-aligned cell renderer.
	 */
	String[][] column_name = { { "No.", "50" }, { "쇼핑몰코드", "100" }, { "쇼핑몰명", "150" }, { "법인명", "200" }, { "상품등록", "80" },
			{ "상품수정", "80" }, { "상품품절", "80" }, { "재고송신", "80" }, { "주문수집", "80" }, { "송장송신", "80" }, { "클레임수집", "80" }, { "문의처리", "80" },
			{ "마켓분류", "80" }, { "ID수", "60" }, { "거래여부", "80" }, { "URL", "500" } };
	/**
	 * Header and width pairs for the carrier grid. Width "0" on 택배사코드 keeps that value in the row
	 * list while hiding the column, and the nine blank headers still take 100 pixels each.
	 * MyLabelProviderDelv reads row.get(i) for every one of these 16 columns, so each carrier row
	 * list needs at least 16 entries, or rendering throws IndexOutOfBoundsException.
	 */
	String[][] delv_column_name = { { "No.", "50" }, { "쇼핑몰코드", "100" }, { "쇼핑몰명", "100" }, { "택배사코드", "0" },
			{ "택배사명", "100" }, { "사용여부", "80" }, { "정렬순서", "80" }, { "", "100" }, { "", "100" }, { "", "100" }, { "", "100" },
			{ "", "100" }, { "", "100" }, { "", "100" }, { "", "100" }, { "", "100" }, };

	int selectedRowNo = -1;

	private Text txt_search_condition;

	private Grid table;
	GridTableViewer tableViewer;
	private Combo cb_deal;
	private Combo cb_shopping;
	private TabFolder tabFolder;

	Combo cb_process;
	Combo cb_process_1;
	Combo cb_odperiod;
	Combo cb_odall;
	Combo cb_odperiod2;
	Combo cb_prodperiod1;
	Combo cb_shoppingdome;
	Combo cb_shoppingdelv;
	Combo cb_servicedelv;
	Combo cb_servicedome;
	Combo cb_dealdome;
	Combo cb_dealdelv;
	Combo cb_startMenu;
	Combo cb_y_startMenu;

	/**
	 * Each ShopCombo wraps a Combo, so options are added as (label, value, position) and are
	 * chosen or read by value. The constructor and init call selectValue with the second argument
	 * of add, and setSaveORUpdate stores getSelectionValue. The stored configuration therefore
	 * holds values such as "7" or "ALL", not the visible labels.
	 */
	ShopCombo scb_process;
	ShopCombo scb_process_1;
	ShopCombo scb_odperiod;
	ShopCombo scb_odall;
	ShopCombo scb_odperiod2;
	ShopCombo scb_prodperiod1;
	ShopCombo scb_startMenu;
	ShopCombo scb_y_startMenu;

	Combo cb_statistical;
	ShopCombo scb_statistical;
	Button btn_prodkeyword;
	// 상품명 자동 자르기 버튼
	Button btn_prodsize;

	private ShopCombo scb_combo;
	private ShopCombo scb_combo_1;
	private ShopCombo scb_allowLossOrder;

	/**
	 * Carrier list loaded by init from ShopCommonDao.getExpress. It stays null if that call fails,
	 * and only init reads it, to build the 자주사용 택배사 combo items.
	 */
	private List<ShopDeliveryDto> datasource = null;
	GridTableViewer tableViewer_dome;
	Grid table_dome;
	GridTableViewer tableViewer_delv;
	Grid table_delv;

	Button btn_prodsearchyn;
	Button btn_prodsearchyn2;
	private Button btn_proddup1;
	private Button btn_proddup2;
	private Button btn_proddup3;
	private Text txt_DeliveryCost;
	Button btn_prodcpyyn;
	Button btn_prod_loc_left;
	Button btn_prod_loc_right;
	Button btn_11stSecondAuth;
	Button btn_displayHome;
	Button btn_Outofprodinfo;
	Button btn_saveProductReport;
	Button btn_slackyn;
	Text txt_slackurl;
	private Text txt_slackkey;
	private Text txt_slackid;
	/**
	 * btnSelfChange is the 설정값 우선 적용 box, saved as selfchangeyn. btnSelfChange_1 to
	 * btnSelfChange_13 are the item boxes, declared in the order of their codes 1 to 9 and A to D.
	 * getSelectedSelfmod_no relies on that order when it turns array positions into codes.
	 */
	private Button btnSelfChange;
	private Button btnSelfChange_1;
	private Button btnSelfChange_2;
	private Button btnSelfChange_3;
	private Button btnSelfChange_4;
	private Button btnSelfChange_5;
	private Button btnSelfChange_6;
	private Button btnSelfChange_7;
	private Button btnSelfChange_8;
	private Button btnSelfChange_9;
	private Button btnSelfChange_10;
	private Button btnSelfChange_11;
	private Button btnSelfChange_12;
	private Button btnSelfChange_13;

	/**
	 * Radio buttons that pick what happens to products, split by status (mod, pd) and by sales
	 * (yes, no). Each set of three has its own parent composite, and SWT makes radio buttons
	 * exclusive only within one parent, so the four triples are chosen independently.
	 */
	private Button btn_pd_yes_delete;
	private Button btn_pd_yes_stop;
	private Button btn_pd_yes_keep;
	private Button btn_pd_no_delete;
	private Button btn_pd_no_stop;
	private Button btn_pd_no_keep;
	private Button btn_mod_yes_delete;
	private Button btn_mod_yes_stop;
	private Button btn_mod_yes_keep;
	private Button btn_mod_no_delete;
	private Button btn_mod_no_stop;
	private Button btn_mod_no_keep;
	Button prod;
	private Text txt_prodkeyword;
	private Text txt_url_prodrecv;
	private Text txt_dome;
	private Text txt_delv;

	Text text;
	Text text_1;
	Text text_2;
	Text text_3;
	Text text_4;

	/**
	 * Builds the whole screen top down in tab order, then runs the steps that need the controls to
	 * exist. The combo options are added first, init then selects the stored values among them,
	 * and the three grids are loaded last. init must follow the option lists: they end with
	 * default selectValue calls, which would otherwise overwrite what init restored.
	 */
	public ShoppingMallManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Twelve columns, so the tab folder below can span the full width with horizontalSpan 12.
		// The width and height hints give the folder a starting size, while FILL and grab let it
		// follow the window.
		composite_1.setLayout(new GridLayout(12, false));
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_1.heightHint = 693;
		composite_1.setLayoutData(gd_composite_1);

		tabFolder = new TabFolder(composite_1, SWT.NONE);
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 12, 1);
		gd_tabFolder.heightHint = 706;
		gd_tabFolder.widthHint = 1200;
		tabFolder.setLayoutData(gd_tabFolder);

		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setText("일반");

		Composite composite_5 = new Composite(tabFolder, SWT.NONE);
		tabItem_2.setControl(composite_5);
		composite_5.setLayout(new GridLayout(1, false));

		// The 일반 tab holds a second tab folder for the settings groups. The shared help and 저장
		// buttons sit below it in composite_2, so one save covers all five sub-tabs.
		Composite composite_14 = new Composite(composite_5, SWT.NONE);
		composite_14.setLayout(new GridLayout());
		GridData gd_composite_14 = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_composite_14.heightHint = 625;
		composite_14.setLayoutData(gd_composite_14);

		TabFolder tabFolder_1 = new TabFolder(composite_14, SWT.NONE);
		GridData gd_tabFolder_1 = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_tabFolder_1.heightHint = 595;
		tabFolder_1.setLayoutData(gd_tabFolder_1);

		TabItem tabItem_7 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_7.setText("작업관리");

		Composite composite_21 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_7.setControl(composite_21);
		composite_21.setLayout(new GridLayout(1, false));

		Composite composite_9 = new Composite(composite_21, SWT.NONE);
		// Four-column grid. Each settings row is a label spanning two cells, a control, and a
		// description, so every row must fill exactly four cells. Rows with nothing for a cell add
		// an empty Label; removing one shifts every following control into the wrong column.
		composite_9.setLayout(new GridLayout(4, false));

		Label lblNewLabel_3 = new Label(composite_9, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_3.setText("- 최대 프로세스 개수 :   ");

		cb_process = new Combo(composite_9, SWT.NONE);
		GridData gd_cb_process = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_process.widthHint = 90;
		cb_process.setLayoutData(gd_cb_process);
		scb_process = new ShopCombo(cb_process);

		Label lblNewLabel_4 = new Label(composite_9, SWT.NONE);
		lblNewLabel_4.setText(" 개 입니다. (보유하신 P/C 코어 수를 확인 후, 각각 절반 이하로 설정해 주세요.)");
		
		Label label_5 = new Label(composite_9, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label_5.setText("- Home 표시유무 : ");

		btn_displayHome = new Button(composite_9, SWT.CHECK);
		btn_displayHome.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_displayHome.setText("");
		btn_displayHome.setSelection(true);
		
		Label label_6 = new Label(composite_9, SWT.NONE);
		label_6.setText(" 체크 시 프로그램 로딩 속도가 느려질 수 있으며, 체크 해제 시에는 Home 화면이 나타나지 않지만 로딩 속도가 더 빨라집니다.");
		label_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label lblNewLabel_3_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_3_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_3_1.setText("- Home 상태 주기 : ");

		cb_process_1 = new Combo(composite_9, SWT.NONE);
		cb_process_1.setEnabled(true);
		GridData gd_cb_process_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_process_1.widthHint = 90;
		cb_process_1.setLayoutData(gd_cb_process_1);
		scb_process_1 = new ShopCombo(cb_process_1);

		Label lblNewLabel_4_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_4_1.setText(" home 화면의 쇼핑몰별 상태변경 주기를 선택 합니다.");
		lblNewLabel_4_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label label_7 = new Label(composite_9, SWT.NONE);
		label_7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label_7.setText("- 엠링크 시작메뉴 설정 : ");

		cb_startMenu = new Combo(composite_9, SWT.NONE);
		cb_startMenu.setEnabled(true);
		GridData gd_cb_startMenu = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_startMenu.widthHint = 90;
		cb_startMenu.setLayoutData(gd_cb_startMenu);
		scb_startMenu = new ShopCombo(cb_startMenu);
		
		// Empty fourth cell after the start-menu combo, so the next label starts a new row.
		new Label(composite_9, SWT.NONE);
		
		Label lblNewLabel_8_1_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_8_1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_8_1_1.setText("- SMS 자동전송 유무 :");

		btn_slackyn = new Button(composite_9, SWT.CHECK);
		btn_slackyn.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_slackyn.setText("");
		btn_slackyn.setSelection(true);
		
		// Holds the help button and its note with absolute bounds, since no layout is set on it.
		// The widthHint reserves room for both inside the grid cell.
		Composite composite_10 = new Composite(composite_9, SWT.NONE);
		GridData gd_composite_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_10.widthHint = 433;
		composite_10.setLayoutData(gd_composite_10);
		
		Button btn_helpSlack = new Button(composite_10, SWT.NONE);
		btn_helpSlack.setText("도움말");
		btn_helpSlack.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btn_helpSlack.setBounds(0, 0, 98, 30);
		
		btn_helpSlack.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each help button looks up an article URL by screen key and topic. When getUrl
				// returns null, nothing opens.
				String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", "Slack"); 
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		
		Label label_11 = new Label(composite_10, SWT.NONE);
		label_11.setBounds(104, 8, 182, 15);
		label_11.setText(" 2차 인증을 자동으로 처리합니다.");
		label_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		// The Slack key row is a label, an empty cell, then the text field spanning two cells,
		// which again totals the four grid cells.
		Label lblNewLabel_8_1_1_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_8_1_1_1.setAlignment(SWT.RIGHT);
		lblNewLabel_8_1_1_1.setText("- Slack Key :");
		
		new Label(composite_9, SWT.NONE);
		
		txt_slackkey = new Text(composite_9, SWT.BORDER);
		GridData gd_txt_slackkey = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_slackkey.widthHint = 500;
		txt_slackkey.setLayoutData(gd_txt_slackkey);
		txt_slackkey.setEnabled(true);
		
		Label lblNewLabel_8_1_1_1_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_8_1_1_1_1.setAlignment(SWT.RIGHT);
		lblNewLabel_8_1_1_1_1.setText("- Slack ID :");
		
		new Label(composite_9, SWT.NONE);
		
		txt_slackid = new Text(composite_9, SWT.BORDER);
		txt_slackid.setEnabled(true);
		GridData gd_txt_slackid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_slackid.widthHint = 500;
		txt_slackid.setLayoutData(gd_txt_slackid);

		// Enables the Slack key and ID fields from the box's state at mouse release. Only mouse
		// input runs this, so init applies the same rule when it restores slackyn, which keeps the
		// fields consistent with the stored value on load.
		btn_slackyn.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				if (btn_slackyn.getSelection()) {
					txt_slackkey.setEnabled(true);
					txt_slackid.setEnabled(true);
				} else {
					txt_slackkey.setEnabled(false);
					txt_slackid.setEnabled(false);
				}
			}
		});

		// The Home status period only matters while Home is shown, so its combo is disabled when
		// the box is unchecked. init applies the same rule when restoring displayHome. The period
		// value is still saved while the combo is disabled.
		btn_displayHome.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				if (btn_displayHome.getSelection()) {
					cb_process_1.setEnabled(true);
				} else {
					cb_process_1.setEnabled(false);
				}
			}
		});

		TabItem tabItem_8 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_8.setText("주문관리");

		Composite composite_8 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_8.setControl(composite_8);
		composite_8.setLayout(new GridLayout(1, false));

		Composite composite_22 = new Composite(composite_8, SWT.NONE);
		// Three columns: a label, a control, and either a blue note or an empty Label placeholder,
		// so each row fills the grid exactly.
		composite_22.setLayout(new GridLayout(3, false));

		Label lblNewLabel_5 = new Label(composite_22, SWT.NONE);
		lblNewLabel_5.setText("- 기본 검색 일자 : ");

		cb_odperiod = new Combo(composite_22, SWT.NONE);
		GridData gd_cb_odperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_odperiod.widthHint = 90;
		cb_odperiod.setLayoutData(gd_cb_odperiod);
		scb_odperiod = new ShopCombo(cb_odperiod);

		new Label(composite_22, SWT.NONE);

		Label lblNewLabel_6 = new Label(composite_22, SWT.NONE);
		lblNewLabel_6.setText("- 기본 표시 주문 상태 :   ");

		cb_odall = new Combo(composite_22, SWT.NONE);
		GridData gd_cb_odall = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_odall.widthHint = 90;
		cb_odall.setLayoutData(gd_cb_odall);
		scb_odall = new ShopCombo(cb_odall);

		new Label(composite_22, SWT.NONE);

		Label lblNewLabel_7 = new Label(composite_22, SWT.NONE);
		lblNewLabel_7.setText("- 주문 검색기간 : ");

		cb_odperiod2 = new Combo(composite_22, SWT.NONE);
		GridData gd_cb_odperiod2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_odperiod2.widthHint = 90;
		cb_odperiod2.setLayoutData(gd_cb_odperiod2);
		scb_odperiod2 = new ShopCombo(cb_odperiod2);

		Label lblNewLabel_1 = new Label(composite_22, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_1.setText("(일부 쇼핑몰은 최대 7일까지만 가능합니다.)");

		Label lblNewLabel_9 = new Label(composite_22, SWT.NONE);
		lblNewLabel_9.setText("- 자주사용 택배사 : ");

		// No options are added here. init fills this combo from the carrier list, using each
		// carrier name as both label and value.
		Combo combo_1 = new Combo(composite_22, SWT.NONE);
		scb_combo_1 = new ShopCombo(combo_1);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 90;
		combo_1.setLayoutData(gd_combo_1);

		new Label(composite_22, SWT.NONE);

		Label lblNewLabel_12 = new Label(composite_22, SWT.NONE);
		lblNewLabel_12.setText("- 기본 (반품)배송비 : ");

		txt_DeliveryCost = new Text(composite_22, SWT.BORDER);
		// Shown until init replaces it with the stored deliverycost. setSaveORUpdate saves the
		// text as typed, without parsing it.
		txt_DeliveryCost.setText("2500");
		GridData gd_txt_DeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_DeliveryCost.widthHint = 105;
		txt_DeliveryCost.setLayoutData(gd_txt_DeliveryCost);

		new Label(composite_22, SWT.NONE);
		
		Label label_9 = new Label(composite_22, SWT.NONE);
		label_9.setText("- 역마진 주문 처리 : ");
		
		// The options N (exclude) and Y (allow) are added at the end of the constructor, with N
		// selected by default.
		Combo cmb_allowLossOrder = new Combo(composite_22, SWT.NONE);
		cmb_allowLossOrder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scb_allowLossOrder = new ShopCombo(cmb_allowLossOrder);

		new Label(composite_22, SWT.NONE);

		TabItem tabItem_9 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_9.setText("상품연동");

		Composite composite_23 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_9.setControl(composite_23);
		composite_23.setLayout(new GridLayout(1, false));

		Composite composite_24 = new Composite(composite_23, SWT.NONE);
		// Three-column grid for the product-sync rows. Controls that need more room sit in
		// absolute-positioned child composites spanning columns two and three.
		composite_24.setLayout(new GridLayout(3, false));
		GridData gd_composite_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_24.heightHint = 589;
		composite_24.setLayoutData(gd_composite_24);

		Label lblNewLabel_8 = new Label(composite_24, SWT.NONE);
		lblNewLabel_8.setText("- 기본 검색 일자 : ");

		cb_prodperiod1 = new Combo(composite_24, SWT.NONE);
		scb_prodperiod1 = new ShopCombo(cb_prodperiod1);

		new Label(composite_24, SWT.NONE);

		Label lblNewLabel_8_1 = new Label(composite_24, SWT.NONE);
		lblNewLabel_8_1.setText("- 쇼핑 상품 검색 : ");

		btn_Outofprodinfo = new Button(composite_24, SWT.CENTER | SWT.CHECK);
		btn_Outofprodinfo.setAlignment(SWT.CENTER);
		btn_Outofprodinfo.setText("사용");
		btn_Outofprodinfo.setSelection(true);

		Label label_6_1 = new Label(composite_24, SWT.NONE);
		label_6_1.setText("상품관리 메뉴에서 전체상품 검색 시 상품정보 아래 쇼핑몰 상품정보 포함 여부");
		label_6_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label lblNewLabel_14 = new Label(composite_24, SWT.NONE);
		lblNewLabel_14.setText("- 금지 키워드 사용 : ");

		btn_prodkeyword = new Button(composite_24, SWT.CHECK);
		btn_prodkeyword.setText(" 사용");

		Label lblNewLabel_15 = new Label(composite_24, SWT.NONE);
		lblNewLabel_15.setText("콤마로 구분 예시 : 할인,주의 (금지 키워드는 콤마를 포함하여 200글자 이내로 해야 합니다.)");
		lblNewLabel_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		new Label(composite_24, SWT.NONE);

		// The keyword text is saved only while btn_prodkeyword is checked; otherwise an empty
		// string is stored. init fills it only when the stored flag is Y. Its enabled state
		// follows the box through the mouse listener further down.
		txt_prodkeyword = new Text(composite_24, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_txt_prodkeyword = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_prodkeyword.heightHint = 46;
		gd_txt_prodkeyword.widthHint = 592;
		txt_prodkeyword.setLayoutData(gd_txt_prodkeyword);

		Label lblNewLabel_16 = new Label(composite_24, SWT.NONE);
		lblNewLabel_16.setText("- 상품명 자동 자르기 : ");

		btn_prodsize = new Button(composite_24, SWT.CHECK);
		btn_prodsize.setText(" 사용");

		Label lblNewLabel_22 = new Label(composite_24, SWT.NONE);
		lblNewLabel_22.setText("상품명 길이 제한 초과 시 자동으로 잘라서 전송합니다.");
		lblNewLabel_22.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label lblNewLabel_2 = new Label(composite_24, SWT.NONE);
		lblNewLabel_2.setText("- 종료대기 전환일자 : ");

		Combo combo = new Combo(composite_24, SWT.NONE);
		scb_combo = new ShopCombo(combo);

		new Label(composite_24, SWT.NONE);

		Label lblNewLabel_11 = new Label(composite_24, SWT.NONE);
		lblNewLabel_11.setText("- 상품등록 중복체크 : ");

		Composite composite_12 = new Composite(composite_24, SWT.NONE);
		composite_12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Null layout, so the three duplicate-check boxes are placed by setBounds. The
		// setBtn_proddup handlers make checking one clear the other two.
		composite_12.setLayout(null);

		btn_proddup1 = new Button(composite_12, SWT.CHECK);
		btn_proddup1.setBounds(0, 5, 241, 16);
		btn_proddup1.setText("쇼핑몰 내 사업자 그룹 코드 별 중복 체크");

		btn_proddup2 = new Button(composite_12, SWT.CHECK);
		btn_proddup2.setBounds(251, 5, 133, 16);
		btn_proddup2.setText("쇼핑몰 별 중복 체크 ");

		btn_proddup3 = new Button(composite_12, SWT.CHECK);
		btn_proddup3.setBounds(389, 5, 141, 16);
		btn_proddup3.setText("엠링크 전체 중복 체크");

		new Label(composite_24, SWT.NONE);
		
		Label lblNewLabel_18 = new Label(composite_24, SWT.NONE);
		lblNewLabel_18.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_18.setText(" 하나만 선택해주세요. 미선택 시 중복 확인을 생략합니다.");
		lblNewLabel_18.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_2_1 = new Label(composite_24, SWT.NONE);
		lblNewLabel_2_1.setText("- 폴더별 상품구성 : ");

		Composite composite_6 = new Composite(composite_24, SWT.NONE);
		GridData gd_composite_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_6.widthHint = 569;
		composite_6.setLayoutData(gd_composite_6);
		composite_6.setLayout(null);

		Button btn_folder = new Button(composite_6, SWT.NONE);
		btn_folder.setText("폴더별 상품 구성 설정");
		btn_folder.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N환경설정.png"));
		btn_folder.setBounds(0, 0, 168, 30);

		// The folder, Naver category API and image API buttons each open a dialog built with the
		// shell and this composite. These openers do not reload anything on this screen
		// afterwards.
		btn_folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSetFolderDialog(false);
			}
		});
		
		Button btn_helpFolder = new Button(composite_6, SWT.NONE);
		btn_helpFolder.setText("도움말");
		btn_helpFolder.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btn_helpFolder.setBounds(174, 0, 98, 30);
		
		btn_helpFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", "SetFolderDialog");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		Label lblNewLabel_19 = new Label(composite_24, SWT.NONE);
		lblNewLabel_19.setText("- 복사 상품코드 : ");

		btn_prodcpyyn = new Button(composite_24, SWT.CHECK);
		btn_prodcpyyn.setText(" 사용");
		btn_prodcpyyn.setSelection(false);

		Label lblNewLabel_13 = new Label(composite_24, SWT.NONE);
		lblNewLabel_13.setText("도매몰 상품코드를 복사하여 다중으로 관리하는 경우 체크");
		lblNewLabel_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		new Label(composite_24, SWT.NONE);

		Composite composite_7 = new Composite(composite_24, SWT.NONE);
		composite_7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_7.setLayout(null);

		// The position boxes start disabled. They are enabled only while 복사 상품코드 is checked, by
		// setBtn_loc on click and by init on load. setBtn_prod_loc_left and setBtn_prod_loc_right
		// make them a pair in which at most one is checked.
		btn_prod_loc_left = new Button(composite_7, SWT.CHECK);
		btn_prod_loc_left.setBounds(0, 5, 130, 16);
		btn_prod_loc_left.setText("(왼쪽)_자체상품코드");
		btn_prod_loc_left.setEnabled(false);

		
		btn_prod_loc_right = new Button(composite_7, SWT.CHECK);
		btn_prod_loc_right.setBounds(140, 5, 142, 16);
		btn_prod_loc_right.setText("자체상품코드_(오른쪽)");
		btn_prod_loc_right.setEnabled(false);
		
		Label lblNewLabel_21 = new Label(composite_24, SWT.NONE);
		lblNewLabel_21.setText("- 11번가 2차 인증 : ");

		btn_11stSecondAuth = new Button(composite_24, SWT.CHECK);
		btn_11stSecondAuth.setText(" 사용");
		btn_11stSecondAuth.setSelection(false);

		new Label(composite_24, SWT.NONE);
		new Label(composite_24, SWT.NONE);

		Composite composite_11 = new Composite(composite_24, SWT.NONE);
		composite_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_11.setLayout(null);

		Label lbl_11stSecondAuthInfo = new Label(composite_11, SWT.NONE);
		lbl_11stSecondAuthInfo.setBounds(0, 0, 497, 15);
		lbl_11stSecondAuthInfo.setText(" 11번가 셀러오피스 판매자정보관리에서 로그인 2단계 인증사용 여부를 먼저 설정해주세요.");
		lbl_11stSecondAuthInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_4 = new Label(composite_11, SWT.NONE);
		label_4.setBounds(0, 20, 660, 15);
		label_4.setText(" 2차 인증 사용 시 홈 화면에서 11번가의 상품 개수를 볼 수 있으며, 11번가 품단종 작업 시 상품 삭제까지 할 수 있습니다.");
		label_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label lblNewLabel_2_1_1 = new Label(composite_24, SWT.NONE);
		lblNewLabel_2_1_1.setText("- 서버 접속 사이트 :");

		txt_url_prodrecv = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_url_prodrecv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_url_prodrecv.widthHint = 313;
		txt_url_prodrecv.setLayoutData(gd_txt_url_prodrecv);
		
		Label lalnewLabel = new Label(composite_24, SWT.NONE);
		lalnewLabel.setText("- 네이버 카테고리 API :");
		
		Composite composite_15 = new Composite(composite_24, SWT.NONE);
		GridData gd_composite_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_15.widthHint = 608;
		composite_15.setLayoutData(gd_composite_15);
		composite_15.setLayout(null);
		
		Button btn_helpNaverCateAPI = new Button(composite_15, SWT.NONE);
		btn_helpNaverCateAPI.setBounds(191, 0, 98, 30);
		btn_helpNaverCateAPI.setText("도움말");
		btn_helpNaverCateAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
				
		Button btn_setNaverAPI = new Button(composite_15, SWT.NONE);
		btn_setNaverAPI.setText("네이버 카테고리 API 설정");
		btn_setNaverAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N환경설정.png"));
		btn_setNaverAPI.setBounds(0, 0, 185, 30);
		
		btn_setNaverAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSetNaverCategoryAPIDialog(false);
			}
		});
		
		btn_helpNaverCateAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", "SetNaverCategoryAPIDialog");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		
		Label lalnewLabel_1 = new Label(composite_24, SWT.NONE);
		lalnewLabel_1.setText("- 이미지 처리 API :      ");
		
		Composite composite_18 = new Composite(composite_24, SWT.NONE);
		GridData gd_composite_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_18.widthHint = 595;
		composite_18.setLayoutData(gd_composite_18);
		composite_18.setLayout(null);
		
		Button btn_helpImageAPI = new Button(composite_18, SWT.NONE);
		btn_helpImageAPI.setBounds(165, 0, 98, 30);
		btn_helpImageAPI.setText("도움말");
		btn_helpImageAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
				
		Button btn_setImgAPI = new Button(composite_18, SWT.NONE);
		btn_setImgAPI.setBounds(0, 0, 159, 30);
		btn_setImgAPI.setText("이미지 처리 API 설정");
		btn_setImgAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N환경설정.png"));
		
		Label lalnewLabel_1_1_1 = new Label(composite_24, SWT.NONE);
		GridData gd_lalnewLabel_1_1_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lalnewLabel_1_1_1.widthHint = 132;
		lalnewLabel_1_1_1.setLayoutData(gd_lalnewLabel_1_1_1);
		lalnewLabel_1_1_1.setText("- 수정유지(셀러우선) : ");
		
		Composite composite_16 = new Composite(composite_24, SWT.NONE);
		GridData gd_composite_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_16.heightHint = 45;
		gd_composite_16.widthHint = 996;
		composite_16.setLayoutData(gd_composite_16);
		
		// composite_16 has no layout, so these boxes use setBounds. Codes 1 to 5 sit on the y=0
		// row, and 6 to 9 plus A on the y=23 row. B and C stack at x=400, and D sits at x=480 on
		// the top row. All start checked until init replaces them with the stored codes.
		btnSelfChange_1 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_1.setTouchEnabled(true);
		btnSelfChange_1.setText("1:카테고리");
		btnSelfChange_1.setSelection(true);
		btnSelfChange_1.setBounds(0, 0, 78, 23);
		
		btnSelfChange_2 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_2.setTouchEnabled(true);
		btnSelfChange_2.setText("2:상품명");
		btnSelfChange_2.setSelection(true);
		btnSelfChange_2.setBounds(81, 0, 67, 23);
		
		btnSelfChange_3 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_3.setTouchEnabled(true);
		btnSelfChange_3.setText("3:키워드");
		btnSelfChange_3.setSelection(true);
		btnSelfChange_3.setBounds(158, 0, 67, 23);
		
		btnSelfChange_4 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_4.setTouchEnabled(true);
		btnSelfChange_4.setText("4:썸네일");
		btnSelfChange_4.setSelection(true);
		btnSelfChange_4.setBounds(230, 0, 67, 23);
		
		btnSelfChange_5 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_5.setTouchEnabled(true);
		btnSelfChange_5.setText("5:상세페이지");
		btnSelfChange_5.setSelection(true);
		btnSelfChange_5.setBounds(300, 0, 99, 23);
		

		btnSelfChange_6 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_6.setTouchEnabled(true);
		btnSelfChange_6.setText("6:단가");
		btnSelfChange_6.setSelection(true);
		btnSelfChange_6.setBounds(0, 23, 58, 23);
		// Boxes 6 (단가) and 9 (옵션) mirror each other: changing either one sets the other to the
		// same state, so they are always saved together. In SWT, setSelection called from code
		// sends no selection event, so the two listeners do not trigger each other in a loop.
		btnSelfChange_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnSelfChange_6.getSelection()) {
					btnSelfChange_9.setSelection(true);
				} else {
					btnSelfChange_9.setSelection(false);
				}
			}
		});
		
		btnSelfChange_7 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_7.setTouchEnabled(true);
		btnSelfChange_7.setText("7:배송비");
		btnSelfChange_7.setSelection(true);
		btnSelfChange_7.setBounds(82, 23, 67, 23);
		
		btnSelfChange_8 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_8.setTouchEnabled(true);
		btnSelfChange_8.setText("8:원산지");
		btnSelfChange_8.setSelection(true);
		btnSelfChange_8.setBounds(158, 23, 67, 23);
		
		btnSelfChange_9 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_9.setTouchEnabled(true);
		btnSelfChange_9.setText("9:옵션");
		btnSelfChange_9.setSelection(true);
		btnSelfChange_9.setBounds(230, 23, 58, 23);
		// Mirror of the 단가 listener above. Both must stay symmetric, or toggling 옵션 alone would
		// split the pair.
		btnSelfChange_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnSelfChange_9.getSelection()) {
					btnSelfChange_6.setSelection(true);
				} else {
					btnSelfChange_6.setSelection(false);
				}
			}
		});
		
		btnSelfChange_10 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_10.setTouchEnabled(true);
		btnSelfChange_10.setText("A:반품배송비");
		btnSelfChange_10.setSelection(true);
		btnSelfChange_10.setBounds(300, 23, 99, 23);
		
		btnSelfChange_11 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_11.setTouchEnabled(true);
		btnSelfChange_11.setText("B:모델 No");
		btnSelfChange_11.setSelection(true);
		btnSelfChange_11.setBounds(400, 0, 78, 23);
		
		btnSelfChange_12 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_12.setTouchEnabled(true);
		btnSelfChange_12.setText("C:브랜드");
		btnSelfChange_12.setSelection(true);
		btnSelfChange_12.setBounds(400, 23, 99, 23);
		
		btnSelfChange_13 = new Button(composite_16, SWT.CHECK);
		btnSelfChange_13.setTouchEnabled(true);
		btnSelfChange_13.setText("D:제조회사");
		btnSelfChange_13.setSelection(true);
		btnSelfChange_13.setBounds(480, 0, 99, 23);
		
		new Label(composite_24, SWT.NONE);
		
		// Saved as selfchangeyn. The note below tells the user that checking it applies the kept
		// items to existing and new products alike.
		btnSelfChange = new Button(composite_24, SWT.CHECK);
		btnSelfChange.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnSelfChange.setText("설정값 우선 적용");
		btnSelfChange.setSelection(true);
		btnSelfChange.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		new Label(composite_24, SWT.NONE);
		
		Composite composite_11_1 = new Composite(composite_24, SWT.NONE);
		composite_11_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_11_1.setLayout(null);
		
		Label lbl_11stSecondAuthInfo_1 = new Label(composite_11_1, SWT.NONE);
		lbl_11stSecondAuthInfo_1.setText("체크된 항목은 도매몰에서 상품 변경 시에도 유지됩니다. '설정값 우선 적용' 체크 시 기존 상품+신규 상품 모두에 적용됩니다.");
		lbl_11stSecondAuthInfo_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lbl_11stSecondAuthInfo_1.setBounds(0, 0, 848, 15);
		
		new Label(composite_24, SWT.NONE);
		
		new Label(composite_24, SWT.NONE);
		
		new Label(composite_24, SWT.NONE);
		
		btn_setImgAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSetImgAPIDialog(false);
			}
		});
		
		btn_helpImageAPI.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", "SetImgAPIDialog"); 
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		btn_prod_loc_right.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_prod_loc_right();
			}
		});

		btn_prod_loc_left.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_prod_loc_left();
			}
		});

		btn_prodcpyyn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_loc();
			}
		});

		// The three duplicate-check boxes act as one-of-three with none allowed. Checking one
		// clears the other two, and unchecking leaves all three clear. The note tells the user
		// that with no box checked the check is skipped.
		btn_proddup3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_proddup3();
			}
		});

		btn_proddup2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_proddup2();
			}
		});

		btn_proddup1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBtn_proddup1();
			}
		});

		// Enables the keyword text from the box state at mouse release, in the same way as the
		// Slack listener.
		btn_prodkeyword.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				if (btn_prodkeyword.getSelection()) {
					txt_prodkeyword.setEnabled(true);
				} else {
					txt_prodkeyword.setEnabled(false);
				}
			}
		});
		
		TabItem tabItem_6 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_6.setText("통계관리");

		Composite composite_20 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_6.setControl(composite_20);
		composite_20.setLayout(new GridLayout(1, false));

		Composite composite_17 = new Composite(composite_20, SWT.NONE);
		composite_17.setLayout(new GridLayout(2, false));

		Label label_3 = new Label(composite_17, SWT.NONE);
		label_3.setText("- 기본 검색 일자 : ");

		cb_statistical = new Combo(composite_17, SWT.NONE);
		GridData gd_cb_statistical = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_statistical.widthHint = 90;
		cb_statistical.setLayoutData(gd_cb_statistical);
		scb_statistical = new ShopCombo(cb_statistical);

		Label label_8 = new Label(composite_17, SWT.NONE);
		label_8.setText("- 상품 등록 통계 저장 : ");

		btn_saveProductReport = new Button(composite_17, SWT.CHECK);
		btn_saveProductReport.setText("사용");
		btn_saveProductReport.setSelection(false);
		
		new Label(composite_17, SWT.NONE);
		
		Label label_introduce = new Label(composite_17, SWT.NONE);
		label_introduce.setText("사용 시 상품등록 결과가 저장되고, 통계관리 메뉴의 [상품 등록 통계]에서 조회 가능합니다.");
		label_introduce.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		TabItem tabItem_yellim = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_yellim.setText("옐림설정");
		
		Composite composite_yellim = new Composite(tabFolder_1, SWT.NONE);
		tabItem_yellim.setControl(composite_yellim);
		
		GridLayout layout = new GridLayout(1, false);
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		composite_yellim.setLayout(layout);
		
		// The 옐림설정 content is a two-column grid. The 시작메뉴 combo fills the first row, then a
		// right-hand column stacks the modify group, the sold-out group and a note about sales
		// data.
		Composite composite_13 = new Composite(composite_yellim, SWT.NONE);
		composite_13.setLayout(new GridLayout(2, false));
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_13.heightHint = 334;
		gd_composite_13.widthHint = 776;
		composite_13.setLayoutData(gd_composite_13);
		
		Label lblSetting = new Label(composite_13, SWT.NONE);
		lblSetting.setText("- 옐림(수동) 시작메뉴 설정 : ");
		
		cb_y_startMenu = new Combo(composite_13, SWT.NONE);
		cb_y_startMenu.setEnabled(true);
		scb_y_startMenu = new ShopCombo(cb_y_startMenu);
		
		Label lblYellimTitle = new Label(composite_13, SWT.NONE);
		lblYellimTitle.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblYellimTitle.setText("- 옐림(자동) 실행 시 : ");

		Composite compYellim = new Composite(composite_13, SWT.NONE);
		GridLayout glRight = new GridLayout(1, false);
		glRight.marginWidth = 0;
		glRight.verticalSpacing = 10;
		compYellim.setLayout(glRight);
		
		Group groupModify = new Group(compYellim, SWT.NONE);
		groupModify.setText("수정 상태 상품 처리");
		groupModify.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gdModify = new GridData(SWT.LEFT, SWT.TOP, false, false);
		gdModify.widthHint = 400;
		groupModify.setLayoutData(gdModify);
		GridLayout glModify = new GridLayout(1, false);
		glModify.marginWidth = 10;
		glModify.verticalSpacing = 8;
		groupModify.setLayout(glModify);
		
		Composite compChk = new Composite(groupModify, SWT.NONE);
		compChk.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// RowLayout places the two include boxes side by side, with a blank label as a spacer.
		compChk.setLayout(new RowLayout(SWT.HORIZONTAL));
		
		btn_prodsearchyn = new Button(compChk, SWT.CHECK);
		btn_prodsearchyn.setText("수정대기 상품 포함");
		
		Label lblNewLabel_17 = new Label(compChk, SWT.NONE);
		lblNewLabel_17.setText("    ");
		
		btn_prodsearchyn2 = new Button(compChk, SWT.CHECK);
		btn_prodsearchyn2.setText("자체수정 상품 포함");
		
		// Each row of radios gets its own composite so that it forms a separate exclusive group.
		// Putting two rows in one parent would make all six buttons exclusive together.
		Composite compModYes = new Composite(groupModify, SWT.NONE);
		compModYes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		compModYes.setLayout(new GridLayout(4, false));
		
		new Label(compModYes, SWT.NONE).setText("판매량 있음 : ");
		
		btn_mod_yes_delete = new Button(compModYes, SWT.RADIO);
		btn_mod_yes_delete.setText("삭제");
		
		btn_mod_yes_stop = new Button(compModYes, SWT.RADIO);
		btn_mod_yes_stop.setText("판매중단");
		
		btn_mod_yes_keep = new Button(compModYes, SWT.RADIO);
		btn_mod_yes_keep.setText("유지");
		
		Composite compModNo = new Composite(groupModify, SWT.NONE);
		compModNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		compModNo.setLayout(new GridLayout(4, false));
		
		new Label(compModNo, SWT.NONE).setText("판매량 없음 : ");
		
		btn_mod_no_delete = new Button(compModNo, SWT.RADIO);
		btn_mod_no_delete.setText("삭제");
		
		btn_mod_no_stop = new Button(compModNo, SWT.RADIO);
		btn_mod_no_stop.setText("판매중단");
		
		btn_mod_no_keep = new Button(compModNo, SWT.RADIO);
		btn_mod_no_keep.setText("유지");
		
		Label lblModifyDesc = new Label(groupModify, SWT.NONE);
		lblModifyDesc.setText(" 수정대기 또는 자체수정 체크 시 위 설정에 따라 자동 처리합니다.");
		lblModifyDesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		lblModifyDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Group groupSoldOut = new Group(compYellim, SWT.NONE);
		groupSoldOut.setText("품단종 상태 상품 처리");
		groupSoldOut.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gdSoldout = new GridData(SWT.LEFT, SWT.TOP, false, false);
		gdSoldout.widthHint = 400;
		groupSoldOut.setLayoutData(gdSoldout);
		GridLayout glSoldout = new GridLayout(1, false);
		glSoldout.marginWidth = 10;
		glSoldout.verticalSpacing = 8;
		groupSoldOut.setLayout(glSoldout);
		
		Composite compPdYes = new Composite(groupSoldOut, SWT.NONE);
		compPdYes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		compPdYes.setLayout(new GridLayout(4, false));
		
		new Label(compPdYes, SWT.NONE).setText("판매량 있음 : ");
		
		btn_pd_yes_delete = new Button(compPdYes, SWT.RADIO);
		btn_pd_yes_delete.setText("삭제");
		
		btn_pd_yes_stop = new Button(compPdYes, SWT.RADIO);
		btn_pd_yes_stop.setText("판매중단");
		
		btn_pd_yes_keep = new Button(compPdYes, SWT.RADIO);
		btn_pd_yes_keep.setText("유지");
		
		Composite compPdNo = new Composite(groupSoldOut, SWT.NONE);
		compPdNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		compPdNo.setLayout(new GridLayout(4, false));
		
		new Label(compPdNo, SWT.NONE).setText("판매량 없음 : ");
		
		btn_pd_no_delete = new Button(compPdNo, SWT.RADIO);
		btn_pd_no_delete.setText("삭제");
		
		btn_pd_no_stop = new Button(compPdNo, SWT.RADIO);
		btn_pd_no_stop.setText("판매중단");
		
		btn_pd_no_keep = new Button(compPdNo, SWT.RADIO);
		btn_pd_no_keep.setText("유지");
		
		Label lblSoldoutDesc = new Label(groupSoldOut, SWT.NONE);
		lblSoldoutDesc.setText(" 품단종 상태 상품을 위 설정에 따라 자동 처리합니다.");
		lblSoldoutDesc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		lblSoldoutDesc.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label lblNewLabel_23 = new Label(compYellim, SWT.NONE);
		lblNewLabel_23.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_23.setText("엠링크로 주문 수집을 해야 판매량이 기록되며, 엠링크를 사용하지 않으면 판매 여부를 알 수 없습니다.");

		// End-wait options are filled here rather than with the other option lists at the end of
		// the constructor. Either place works, because init runs after both.
		scb_combo.add("7일", "7", 0);
		scb_combo.add("15일", "15", 1);
		scb_combo.add("30일", "30", 2);
		scb_combo.add("60일", "60", 3);
		scb_combo.add("90일", "90", 4);
		scb_combo.selectValue("7");

		// The help and 저장 buttons sit below the nested tab folder, inside the 일반 tab, so they act
		// on all settings sub-tabs at once.
		Composite composite_2 = new Composite(composite_5, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_composite_2.widthHint = 154;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setLayout(new GridLayout(2, false));
		
				Button btn_help = new Button(composite_2, SWT.NONE);
				btn_help.setText("도움말");
				btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
				
						btn_help.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								String url = MLinkHelpArticleManager.getUrl("ShoppingMallManager", "Common");
								if (url != null) {
									YDMAHttpUtil.browser(url);
								}
							}
						});

		Button btn_ok = new Button(composite_2, SWT.NONE);
		btn_ok.setText("저장");
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSaveORUpdate();
			}
		});

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("쇼핑몰/ID관리");

		Composite composite_3 = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite_3);
		composite_3.setLayout(new GridLayout(9, false));

		Label lblNewLabel = new Label(composite_3, SWT.NONE);
		lblNewLabel.setBounds(0, 0, 71, 20);
		lblNewLabel.setText("검색항목");

		cb_shopping = new Combo(composite_3, SWT.READ_ONLY);
		// The selection index, not the text, is passed to the DAO search. Index 0 (조건선택) is
		// refused by getSearchShoppingManager, and 1 to 3 choose the field searched. The default
		// is 1.
		cb_shopping.setItems(new String[] { "조건선택", "쇼핑몰명", "쇼핑몰코드", "마켓분류" });
		cb_shopping.select(1);

		txt_search_condition = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_search_condition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_search_condition.widthHint = 200;
		txt_search_condition.setLayoutData(gd_txt_search_condition);
		// Enter or keypad Enter, on key release, runs the same search as the 검색 button.
		txt_search_condition.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				if ((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)) {
					getSearchShoppingManager();
				}
			}
		});

		Button btn_search = new Button(composite_3, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);
		btn_search.setToolTipText("찾기");
		btn_search.setText("검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSearchShoppingManager();
			}
		});

		Label label = new Label(composite_3, SWT.NONE);
		label.setText("선택사항");

		Combo cb_service = new Combo(composite_3, SWT.READ_ONLY);
		cb_service.setItems(new String[] { "연동여부선택", "서비스" });
		cb_service.select(1);

		// 거래여부 선택
		cb_deal = new Combo(composite_3, SWT.READ_ONLY);
		// The combo text itself, 전체 or 거래중, is what the loaders compare and pass on. 전체 selects
		// the load-all query, and 거래중 goes to the DAO as the filter value.
		cb_deal.setItems(new String[] { "전체", "거래중" });
		cb_deal.select(1);
		// Changing the deal filter reloads through getDealTradeList, which reads only this combo.
		// Any text in the search box is therefore not applied to the reloaded list.
		cb_deal.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getDealTradeList();
			}
		});

		// 엑셀 버튼 3개 추가
		Composite shoppingMallExcelComposite = new Composite(composite_3, SWT.NONE);
		shoppingMallExcelComposite.setLayout(new GridLayout(3, false));
		// 엑셀저장(쇼핑몰 관리에 사용할 양식)
		Button btn_excelFormSave = new Button(shoppingMallExcelComposite, SWT.NONE);
		btn_excelFormSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelFormSave.setText("엑셀 양식 저장");
		btn_excelFormSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().exportToExcel(false, getShell());
			}
		});
		// 엑셀저장(데이터 넣어서 쇼핑몰/ID 관리의 정보를 보여주기 위함)
		Button btn_excelDataSave = new Button(shoppingMallExcelComposite, SWT.NONE);
		btn_excelDataSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelDataSave.setText("엑셀 데이터 내보내기");
		btn_excelDataSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().exportToExcel(true, getShell());
			}
		});
		// 엑셀 업로드
		Button btn_excelUpload = new Button(shoppingMallExcelComposite, SWT.NONE);
		btn_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btn_excelUpload.setText("엑셀 업로드");
		btn_excelUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().uploadToExcel(getShell());
				// excel 업로드 후에 현재 테이블에 입력된 정보를 출력하게 위함
				getDealTradeList();
			}
		});

		Label label_2 = new Label(composite_3, SWT.NONE);
		GridData gd_label_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_2.widthHint = 100;
		label_2.setLayoutData(gd_label_2);

		// SINGLE selection, so getSelectionIndex in openSettingDetail names one row. Double click
		// opens the detail editor, which is where row changes are made.
		tableViewer = new GridTableViewer(composite_3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.READ_ONLY);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSettingDetail();
			}
		});
		table = tableViewer.getGrid();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1));
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);
		// false makes column 13 count IDs through getShopIdCount; the dome grid below passes true
		// to use getDomeIdCount.
		tableViewer.setLabelProvider(new MyLabelProvider(false));
		tableViewer.setContentProvider(new MyContentProvider());
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1); // white

		// One renderer instance serves the left-aligned columns of both grids. setColumnAlign is
		// called with the same LEFT value every time, so the shared instance gives the same
		// alignment everywhere.
		MyCellRenderer myCellRenderer = new MyCellRenderer();

		// Creates one GridColumn per column_name entry, in order, so column i shows row element i.
		// All headers, including the dome and carrier grids, share one header renderer.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			if (i == 2 || i == 3 || i == 15) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		TabItem tb_dome = new TabItem(tabFolder, SWT.NONE);
		tb_dome.setText("도매몰/ID관리");

		Composite composite_3_1 = new Composite(tabFolder, SWT.NONE);
		tb_dome.setControl(composite_3_1);
		composite_3_1.setLayout(new GridLayout(9, false));

		Label lblNewLabel_10 = new Label(composite_3_1, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_10.setText("검색항목");

		cb_shoppingdome = new Combo(composite_3_1, SWT.READ_ONLY);
		cb_shoppingdome.setItems(new String[] { "조건선택", "쇼핑몰명", "쇼핑몰코드", "마켓분류" });
		cb_shoppingdome.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingdome.select(1);

		txt_dome = new Text(composite_3_1, SWT.BORDER);
		GridData gd_txt_dome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_dome.widthHint = 200;
		txt_dome.setLayoutData(gd_txt_dome);
		txt_dome.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				if ((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)) {
					getSearchShoppingManagerDome();
				}
			}
		});

		Button btn_searchdome = new Button(composite_3_1, SWT.NONE);
		GridData gd_btn_searchdome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_searchdome.heightHint = 25;
		btn_searchdome.setLayoutData(gd_btn_searchdome);
		btn_searchdome.setToolTipText("찾기");
		btn_searchdome.setText("검색");
		btn_searchdome.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_searchdome.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSearchShoppingManagerDome();
			}
		});

		Label label_1 = new Label(composite_3_1, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_1.setText("선택사항");

		cb_servicedome = new Combo(composite_3_1, SWT.READ_ONLY);
		cb_servicedome.setItems(new String[] { "연동여부선택", "서비스" });
		cb_servicedome.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_servicedome.select(1);

		// 거래여부 선택
		cb_dealdome = new Combo(composite_3_1, SWT.READ_ONLY);
		cb_dealdome.setItems(new String[] { "전체", "거래중" });
		cb_dealdome.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_dealdome.select(1);
		cb_dealdome.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getDealTradeListDome();
			}
		});

		// 엑셀 버튼 3개 추가
		Composite domeMallExcelComposite = new Composite(composite_3_1, SWT.NONE);
		domeMallExcelComposite.setLayout(new GridLayout(3, false));
		// 엑셀저장(도매몰 관리에 사용할 양식)
		Button btn_excelFormSave2 = new Button(domeMallExcelComposite, SWT.NONE);
		btn_excelFormSave2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelFormSave2.setText("엑셀 양식 저장");
		btn_excelFormSave2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().exportToExcelDome(false, getShell());
			}
		});
		// 엑셀저장(데이터 넣어서 도매몰 관리의 정보를 보여주기 위함)
		Button btn_excelDataSave2 = new Button(domeMallExcelComposite, SWT.NONE);
		btn_excelDataSave2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelDataSave2.setText("엑셀 데이터 내보내기");
		btn_excelDataSave2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().exportToExcelDome(true, getShell());
			}
		});
		// 엑셀 업로드
		Button btn_excelUpload2 = new Button(domeMallExcelComposite, SWT.NONE);
		btn_excelUpload2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btn_excelUpload2.setText("엑셀 업로드");
		btn_excelUpload2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ShoppingMallManagerService.get().uploadToExcelDome(getShell());
				// excel 업로드 후에 현재 테이블에 입력된 정보를 출력하게 위함
				getDealTradeListDome();
			}
		});

		Label label_2_1 = new Label(composite_3_1, SWT.NONE);
		GridData gd_label_2_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_2_1.widthHint = 100;
		label_2_1.setLayoutData(gd_label_2_1);

		tableViewer_dome = new GridTableViewer(composite_3_1, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.READ_ONLY);
		tableViewer_dome.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSettingDetailDome();
			}
		});
		table_dome = tableViewer_dome.getGrid();
		table_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1));
		table_dome.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_dome.setLinesVisible(true);
		table_dome.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_dome.setHeaderVisible(true);

		tableViewer_dome.setLabelProvider(new MyLabelProvider(true));
		tableViewer_dome.setContentProvider(new MyContentProvider());

		// Same column table and renderers as the shop grid, so dome rows must follow the same
		// 16-position layout.
		for (int i = 0; i < column_name.length; i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_dome, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);

			if (i == 2 || i == 3 || i == 15) {
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}

		TabItem tb_delv = new TabItem(tabFolder, SWT.NONE);
		tb_delv.setText("택배사/ID관리");

		Composite composite_4 = new Composite(tabFolder, SWT.NONE);
		tb_delv.setControl(composite_4);
		composite_4.setLayout(new GridLayout(9, false));

		Label lblNewLabel_20 = new Label(composite_4, SWT.NONE);
		lblNewLabel_20.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_20.setText("검색항목");

		cb_shoppingdelv = new Combo(composite_4, SWT.READ_ONLY);
		// The item order here differs from the shop and dome tabs: index 1 is 쇼핑몰코드 and index 2 is
		// 쇼핑몰명, and index 2 is the default. The index goes straight to getSearchconditionDelv, so
		// reordering the items changes which field is searched.
		cb_shoppingdelv.setItems(new String[] { "조건선택", "쇼핑몰코드", "쇼핑몰명", "택배사명" });
		cb_shoppingdelv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_shoppingdelv.select(2);

		txt_delv = new Text(composite_4, SWT.BORDER);
		GridData gd_txt_delv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delv.widthHint = 200;
		txt_delv.setLayoutData(gd_txt_delv);
		txt_delv.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				if ((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)) {
					getSearchShoppingManagerDelv();
				}
			}
		});

		Button btn_searchdelv = new Button(composite_4, SWT.NONE);
		GridData gd_btn_searchdelv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_searchdelv.heightHint = 25;
		btn_searchdelv.setLayoutData(gd_btn_searchdelv);
		btn_searchdelv.setToolTipText("찾기");
		btn_searchdelv.setText("검색");
		btn_searchdelv.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		// Empty cell after the search button, taking the place the Excel buttons hold in the other
		// tabs. This keeps this tab's row at nine cells, like the other two tabs.
		new Label(composite_4, SWT.NONE);
		btn_searchdelv.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSearchShoppingManagerDelv();
			}
		});

		Label label_10 = new Label(composite_4, SWT.NONE);
		label_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_10.setText("선택사항");

		cb_servicedelv = new Combo(composite_4, SWT.READ_ONLY);
		cb_servicedelv.setItems(new String[] { "연동여부선택", "서비스" });
		cb_servicedelv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_servicedelv.select(1);

		// 거래여부 선택
		cb_dealdelv = new Combo(composite_4, SWT.READ_ONLY);
		cb_dealdelv.setItems(new String[] { "전체", "거래중" });
		cb_dealdelv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The carrier list defaults to 전체 (index 0), unlike the shop and dome lists, which default
		// to 거래중.
		cb_dealdelv.select(0);
		cb_dealdelv.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getParcelList_ExpSeq();
			}
		});

		Label label_2_2 = new Label(composite_4, SWT.NONE);
		GridData gd_label_2_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_2_2.widthHint = 100;
		label_2_2.setLayoutData(gd_label_2_2);

		// Unlike the other two grids, these columns get only the shared header renderer and no
		// left-aligned cell renderer.
		tableViewer_delv = new GridTableViewer(composite_4, SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		table_delv = tableViewer_delv.getGrid();
		table_delv.setLinesVisible(true);
		table_delv.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_delv.setHeaderVisible(true);
		table_delv.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_delv.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1));

		for (int i = 0; i < delv_column_name.length; i++) {
			String[] column = delv_column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_delv, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		tableViewer_delv.setLabelProvider(new MyLabelProviderDelv());
		tableViewer_delv.setContentProvider(new MyContentProvider());
		tableViewer_delv.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openParcelDetail();
			}
		});

		// Process count options 1 to 10, with label and value equal. The default is 1 until init
		// restores suggprocnt.
		scb_process.add("1", "1", 0);
		scb_process.add("2", "2", 1);
		scb_process.add("3", "3", 2);
		scb_process.add("4", "4", 3);
		scb_process.add("5", "5", 4);
		scb_process.add("6", "6", 5);
		scb_process.add("7", "7", 6);
		scb_process.add("8", "8", 7);
		scb_process.add("9", "9", 8);
		scb_process.add("10", "10", 9);

		scb_process.selectValue("1");

		// Values are minute counts as strings. setSaveORUpdate parses the selected one with
		// Integer.parseInt, and init turns the stored int back with Integer.toString, so every
		// value here must be an integer string. 없음 maps to 0.
		scb_process_1.add("없음", "0", 0);
		scb_process_1.add("5분", "5", 1);
		scb_process_1.add("10분", "10", 2);
		scb_process_1.add("30분", "30", 3);
		scb_process_1.add("60분", "60", 4);

		scb_process_1.selectValue("0");

		scb_odperiod.add("7일간 자료", "7", 0);
		scb_odperiod.add("15일간 자료", "15", 1);
		scb_odperiod.add("30일간 자료", "30", 2);
		scb_odperiod.add("60일간 자료", "60", 3);
		scb_odperiod.add("90일간 자료", "90", 4);
		scb_odperiod.selectValue("7");

		// Order status filter: the label is shown and the code string is stored. ALL is selected
		// by default, and init replaces it with the stored ordstatus.
		scb_odall.add("전체보기", "ALL", 0);
		scb_odall.add("신규주문", "100", 1);
		scb_odall.add("주문확인", "201", 2);
		scb_odall.add("보류", "202", 3);
		scb_odall.add("송장출력", "301", 4);
		scb_odall.add("송장입력", "401", 5);
		scb_odall.add("출고", "402", 6);
		scb_odall.add("배송중", "403", 7);
		scb_odall.add("수취확인", "410", 8);
		scb_odall.add("정산완료", "900", 9);
		scb_odall.add("취소요청", "C01", 10);
		scb_odall.add("반품요청", "R01", 11);
		scb_odall.add("교환요청", "E01", 12);
		scb_odall.add("취소마감", "C02", 13);
		scb_odall.add("반품마감", "R02", 14);
		scb_odall.add("교환마감", "E02", 15);
		scb_odall.add("작업화면", "작업화면", 16);
		scb_odall.selectValue("ALL");

		// The order search span defaults to 90 days, the largest option. The note beside the combo
		// warns that some malls accept at most 7.
		scb_odperiod2.add("2일", "2", 0);
		scb_odperiod2.add("7일", "7", 1);
		scb_odperiod2.add("15일", "15", 2);
		scb_odperiod2.add("30일", "30", 3);
		scb_odperiod2.add("60일", "60", 4);
		scb_odperiod2.add("90일", "90", 5);
		scb_odperiod2.selectValue("90");

		scb_prodperiod1.add("7일간 자료", "7", 0);
		scb_prodperiod1.add("15일간 자료", "15", 1);
		scb_prodperiod1.add("30일간 자료", "30", 2);
		scb_prodperiod1.add("60일간 자료", "60", 3);
		scb_prodperiod1.add("90일간 자료", "90", 4);
		scb_prodperiod1.selectValue("7");

		scb_statistical.add("7일간 자료", "7", 0);
		scb_statistical.add("15일간 자료", "15", 1);
		scb_statistical.add("30일간 자료", "30", 2);
		scb_statistical.add("60일간 자료", "60", 3);
		scb_statistical.add("90일간 자료", "90", 4);
		scb_statistical.selectValue("7");
		
		// N is both the 없음 value and the default, which is why init skips selectValue when the
		// stored start menu is N.
		scb_startMenu.add("없음", "N", 0);
		scb_startMenu.add("상품수신", "상품수신", 1);
		scb_startMenu.add("상품수정", "상품수정", 2);
		scb_startMenu.add("상품관리", "상품관리", 3);
		scb_startMenu.add("작업관리", "작업관리", 4);
		scb_startMenu.add("주문연동", "주문연동", 5);
		scb_startMenu.add("문의연동", "문의연동", 6);
		scb_startMenu.add("통계정보", "통계정보", 7);
		scb_startMenu.selectValue("N");
		
		scb_y_startMenu.add("없음", "N", 0);
		scb_y_startMenu.add("운영상품", "운영상품", 1);
		scb_y_startMenu.add("품단종상품", "품단종상품", 2);
		scb_y_startMenu.selectValue("N");
		
		scb_allowLossOrder.add("역마진 주문 제외", "N", 0);
		scb_allowLossOrder.add("역마진 주문 허용", "Y", 1);
		scb_allowLossOrder.selectValue("N");
		
		// init runs after every option list and default exists. The grid loads follow it, and each
		// reads the deal combo text set earlier in the constructor.
		init();
		getDealTradeList();
		getDealTradeListDome();
		getParcelList_ExpSeq();
	}

	/**
	 * Opens the editor for the selected dome row. The grid selection index is used directly as an
	 * index into the viewer input. That holds because MyContentProvider keeps the list order and
	 * no sorter or filter is set. The row is passed with true and "dome", where the shop tab
	 * passes false and an empty string, and the dome list is reloaded once open() returns.
	 */
	protected void openSettingDetailDome() {
		int selectedIdx = table_dome.getSelectionIndex();
		if (selectedIdx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 없습니다. 정보를 선택 후 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> list = ((List<List<String>>) tableViewer_dome.getInput()).get(selectedIdx);
		ShoppingMallDetail d = new ShoppingMallDetail(getShell(), this, list, true, "dome");
		d.open();

		getDealTradeListDome();
	}

	/**
	 * Loads the dome grid by the deal combo's text. 전체 loads all rows, and any other text is
	 * passed to the DAO as the filter. On an exception the grid keeps its current input and no
	 * message is shown.
	 */
	protected void getDealTradeListDome() {
		String deal = cb_dealdome.getText().trim();
		List<List<String>> contents = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			if (deal.equals("전체")) {
				contents = dao.getAllDealTradeListDome();
			} else {
				contents = dao.getDealTradeListDome(deal);
			}
			tableViewer_dome.setInput(contents);
		} catch (Exception e) {
		}
	}

	/**
	 * Same deal rule for the carrier grid, using getParcelList. The constructor, the deal listener
	 * and openParcelDetail call getParcelList_ExpSeq instead.
	 */
	protected void getParcelList() {
		String deal = cb_dealdelv.getText().trim();
		List<List<String>> contents = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			if (deal.equals("전체")) {
				contents = dao.getParcelList();
			} else {
				contents = dao.getParcelList(deal);
			}
			tableViewer_delv.setInput(contents);
		} catch (Exception e) {
		}
	}

	/**
	 * Carrier grid loader, used at start, on deal change and after the carrier editor closes.
	 * Unlike the shop and dome loaders, it keeps the search box in effect. With search text
	 * present, it searches with the current field index and deal. Otherwise it lists by deal
	 * alone.
	 */
	protected void getParcelList_ExpSeq() {
		String deal = cb_dealdelv.getText().trim();
		List<List<String>> contents = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();

		int result = cb_shoppingdelv.getSelectionIndex();
		String search = txt_delv.getText().trim();

		try {
			// 검색어가 있으면 검색 조건으로 조회
			if (!txt_delv.getText().equals("")) {
				// The emptiness test reads the raw text while the search term is trimmed, so text
				// of only spaces takes this branch with an empty term. This branch does not run
				// the index-0 and length checks of getSearchShoppingManagerDelv.
				contents = dao.getSearchconditionDelv(result, search, deal);
			} else {

				if (deal.equals("전체")) {
					contents = dao.getParcelList_ExpSeq();
				} else {
					contents = dao.getParcelList_ExpSeq(deal);
				}
			}
			tableViewer_delv.setInput(contents);
		} catch (Exception e) {
		}
	}

	/**
	 * Validates before querying. Index 0 means no field was chosen, and a one-character term is
	 * refused while an empty term is allowed. For example, "a" is refused, while "ab" and "" both
	 * reach getSearchconditionDome together with the deal text.
	 */
	protected void getSearchShoppingManagerDome() {
		int result = cb_shoppingdome.getSelectionIndex();
		String search = txt_dome.getText().trim();
		String deal = cb_dealdome.getText().trim();

		if (result == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색 항목을 체크 후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (search.length() > 0 && (search.length() < 2)) {
			MessageDialog.openInformation(getShell(), TITLE, "2글자 이상 입력하여 주시기 바랍니다.");
			return;
		}

		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			List<List<String>> contents = dao.getSearchconditionDome(result, search, deal);
			tableViewer_dome.setInput(contents);

		} catch (Exception e) {
		}
	}

	/**
	 * Same checks as the dome search, but for the carrier grid. The index follows this tab's own
	 * item order, where 1 is 쇼핑몰코드 and 3 is 택배사명.
	 */
	protected void getSearchShoppingManagerDelv() {
		int result = cb_shoppingdelv.getSelectionIndex();
		String search = txt_delv.getText().trim();
		String deal = cb_dealdelv.getText().trim();

		if (result == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색 항목을 체크 후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (search.length() > 0 && (search.length() < 2)) {
			MessageDialog.openInformation(getShell(), TITLE, "2글자 이상 입력하여 주시기 바랍니다.");
			return;
		}

		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			List<List<String>> contents = dao.getSearchconditionDelv(result, search, deal);
			tableViewer_delv.setInput(contents);

		} catch (Exception e) {
		}
	}

	/**
	 * Collects every setting into one ShopPreferencesDto and writes it. Validation comes first and
	 * returns without saving when it fails. Then each checkbox becomes Y or N, each ShopCombo
	 * contributes its selected value, and text fields are copied as typed.
	 */
	protected void setSaveORUpdate() {
		// Rejects only the case where all three boxes are checked. The click handlers already
		// clear the other two when one is checked, so normally at most one is checked here.
		if (btn_proddup1.getSelection() == true && btn_proddup2.getSelection() == true
				&& btn_proddup3.getSelection() == true) {
			MessageDialog.openInformation(getShell(), TITLE, "상품등록 중복체크 항목에서 한 가지만 선택해주세요.");
			return;
		}

		ShopPreferencesDto dto = new ShopPreferencesDto();
		dto.setSuggprocnt(scb_process.getSelectionValue());
		// autostat is stored as an int. The option values 0, 5, 10, 30 and 60 all parse, so for
		// example 10분 is stored as 10.
		dto.setAutostat(Integer.parseInt(scb_process_1.getSelectionValue()));
		dto.setOrdperiod(scb_odperiod.getSelectionValue());
		dto.setOrdstatus(scb_odall.getSelectionValue());
		dto.setOrdimptper(scb_odperiod2.getSelectionValue());
		dto.setProdmng(scb_prodperiod1.getSelectionValue());
		dto.setExcepkeywdyn(btn_prodkeyword.getSelection() ? "Y" : "N");
		dto.setProdsearchyn(btn_prodsearchyn.getSelection() ? "Y" : "N");
		dto.setProdsearchyn2(btn_prodsearchyn2.getSelection() ? "Y" : "N");
		dto.setProddup1(btn_proddup1.getSelection() ? "Y" : "N");
		dto.setProddup2(btn_proddup2.getSelection() ? "Y" : "N");
		dto.setProddup3(btn_proddup3.getSelection() ? "Y" : "N");
		dto.setDeliverycost(txt_DeliveryCost.getText());

		dto.setProdcpyyn(btn_prodcpyyn.getSelection() ? "Y" : "N");
		// A copy-code position is required only while copying is on: left if its box is checked,
		// otherwise right. With copying off, prodcpy_loc is not set on the dto at all.
		if (dto.getProdcpyyn().equals("Y")) {
			if (btn_prod_loc_left.getSelection() || btn_prod_loc_right.getSelection()) {
				dto.setProdcpy_loc(btn_prod_loc_left.getSelection() ? "left" : "right");
			} else {
				MessageDialog.openInformation(getShell(), TITLE,
						"복사 상품코드 위치\n(왼쪽)_자체상품코드 / 자체상품코드_(오른쪽) 중 하나를 선택해주세요.");
				return;
			}
		}

		// The keyword text is cleared first and filled only when the feature is on, so turning it
		// off stores an empty keyword list.
		dto.setExcepkeywd("");
		if (dto.getExcepkeywdyn().equals("Y")) {
			dto.setExcepkeywd(txt_prodkeyword.getText());
		}

		dto.setProdnm_lenmngyn(btn_prodsize.getSelection() ? "Y" : "N");
		dto.setStscperiod(scb_statistical.getSelectionValue());
		dto.setEnddate(scb_combo.getSelectionValue());
		// Carrier combo values are names, because init builds each item with the name as both
		// label and value.
		dto.setDeliverynm(scb_combo_1.getSelectionValue());
		dto.setUrl_prodrecv(txt_url_prodrecv.getText());
		dto.setSecondAuth11styn(btn_11stSecondAuth.getSelection() ? "Y" : "N");
		dto.setDisplayHome(btn_displayHome.getSelection() ? "Y" : "N");
		dto.setOutofprodinfo(btn_Outofprodinfo.getSelection() ? "Y" : "N");

		dto.setSaveproductlogyn(btn_saveProductReport.getSelection() ? "Y" : "N");

		dto.setSlackyn(btn_slackyn.getSelection() ? "Y" : "N");
		dto.setSlackkey(txt_slackkey.getText());
		dto.setSlackid(txt_slackid.getText());

		dto.setStartMenu(scb_startMenu.getSelectionValue());
		dto.setY_startMenu(scb_y_startMenu.getSelectionValue());
		
		dto.setSelfchangeyn(btnSelfChange.getSelection() ? "Y" : "N");
		dto.setSelfmod_no(getSelectedSelfmod_no());
		
		// Each radio triple becomes D, S or K. With none selected, the nested ternary falls
		// through to K, the same as choosing 유지.
		dto.setModify_yes_sale_action(
			btn_mod_yes_delete.getSelection() ? "D" :
			btn_mod_yes_stop.getSelection() ? "S" : "K");
		dto.setModify_no_sale_action(
			btn_mod_no_delete.getSelection() ? "D" :
			btn_mod_no_stop.getSelection() ? "S" : "K");
		dto.setSoldout_yes_sale_action(
			btn_pd_yes_delete.getSelection() ? "D" :
			btn_pd_yes_stop.getSelection() ? "S" : "K");
		dto.setSoldout_no_sale_action(
			btn_pd_no_delete.getSelection() ? "D" :
			btn_pd_no_stop.getSelection() ? "S" : "K");
		
		dto.setAllowLossOrder(scb_allowLossOrder.getSelectionValue());

		try {
			// isCompno chooses between update and insert. A zero row count shows no message, and
			// an exception ends the save with an error message.
			boolean flag = ShopCommonDao.get().isCompno();
			int result = 0;
			if (flag == true) {
				result = ShopCommonDao.get().systemConfUpdate(dto);
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "환경설정이 정상적으로 수정되었습니다.");
				}
			} else {
				result = ShopCommonDao.get().systemConfInsert(dto);
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "환경설정이 정상적으로 등록되었습니다.");
				}
			}

		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}

	/**
	 * Turns the 13 item boxes into a colon-joined code string. Positions 0 to 8 give 1 to 9, and
	 * positions 9 to 12 give A to D, matching the box labels. For example, with boxes 1, 2, 6, 9
	 * and 10 checked the result is "1:2:6:9:A". With none checked, String.join returns an empty
	 * string. init parses this format back.
	 */
	private String getSelectedSelfmod_no() {
		Button[] btnSelfChange = { btnSelfChange_1, btnSelfChange_2, btnSelfChange_3, btnSelfChange_4, btnSelfChange_5, btnSelfChange_6,
				btnSelfChange_7, btnSelfChange_8, btnSelfChange_9, btnSelfChange_10, btnSelfChange_11, btnSelfChange_12, btnSelfChange_13 };
		
		List<String> selectedList = new ArrayList<String>();
		for (int i = 0; i < btnSelfChange.length; ++i) {
			if (btnSelfChange[i].getSelection()) {
				if ( i < 9 ) {
					selectedList.add(String.valueOf(i + 1));
				}
				else if (i == 9) {
					selectedList.add("A");
				}
				else if (i == 10) {
					selectedList.add("B");
				}
				else if (i == 11) {
					selectedList.add("C");
				}
				else if (i == 12) {
					selectedList.add("D");
				}
			}
		}
		return String.join(":", selectedList);
	}

	/**
	 * Restores the stored settings into the controls. It first fills the carrier combo, then reads
	 * the system configuration, and a null compno means nothing is stored, so the constructor
	 * defaults stay. The whole body shares one try with an empty catch. An exception at any step,
	 * such as equals on a null field, stops the restore there and leaves the later controls at
	 * their defaults, with no message.
	 */
	private void init() {
		try {
			datasource = ShopCommonDao.get().getExpress("shop0003");

			// Each carrier's name is used as both label and value, so the saved deliverynm is the
			// name itself.
			List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDivNM(), p.getDivNM()))
					.collect(Collectors.toList());
			scb_combo_1.setDataSource(datas);

			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			if (dto.getCompno() != null) {
				scb_process.selectValue(dto.getSuggprocnt());
				// autostat comes back as an int and is turned into the option value string; for
				// example, 30 becomes "30", matching the 30분 option.
				scb_process_1.selectValue(Integer.toString(dto.getAutostat()));
				scb_odperiod.selectValue(dto.getOrdperiod());
				scb_odall.selectValue(dto.getOrdstatus());
				scb_odperiod2.selectValue(dto.getOrdimptper());
				scb_prodperiod1.selectValue(dto.getProdmng());
				txt_DeliveryCost.setText(dto.getDeliverycost());

				// The keyword text is restored only when the flag is Y, so a stored keyword string
				// with the flag N is not shown.
				btn_prodkeyword.setSelection(dto.getExcepkeywdyn().equals("Y") ? true : false);
				if (btn_prodkeyword.getSelection()) {
					txt_prodkeyword.setText(dto.getExcepkeywd());
				}

				btn_prodsearchyn.setSelection(dto.getProdsearchyn().equals("Y") ? true : false);
				btn_prodsearchyn2.setSelection(dto.getProdsearchyn2().equals("Y") ? true : false);
				btn_prodcpyyn.setSelection(dto.getProdcpyyn().equals("Y") ? true : false);
				// Enables the position boxes as setBtn_loc would. Setting the selection from code
				// fires no selection event, so the click handler does not run here.
				if (btn_prodcpyyn.getSelection()) {
					btn_prod_loc_left.setEnabled(true);
					btn_prod_loc_right.setEnabled(true);
				}
				// A stored position other than left or right leaves both boxes unchecked, as they
				// were created.
				if (dto.getProdcpy_loc().equals("left")) {
					btn_prod_loc_left.setSelection(true);
					btn_prod_loc_right.setSelection(false);
				} else if (dto.getProdcpy_loc().equals("right")) {
					btn_prod_loc_left.setSelection(false);
					btn_prod_loc_right.setSelection(true);
				}

				btn_prodsize.setSelection(dto.getProdnm_lenmngyn().equals("Y") ? true : false);
				// An empty stored carrier name is skipped, so the combo stays as setDataSource
				// left it.
				if (dto.getDeliverynm().length() != 0) {
					scb_combo_1.selectValue(dto.getDeliverynm());
				}

				String period = dto.getStscperiod();
				scb_statistical.selectValue(period);

				scb_combo.selectValue(dto.getEnddate());
				if (dto.getProddup1().equals("Y")) {
					btn_proddup1.setSelection(true);
				} else {
					btn_proddup1.setSelection(false);
				}
				if (dto.getProddup2().equals("Y")) {
					btn_proddup2.setSelection(true);
				} else {
					btn_proddup2.setSelection(false);
				}
				if (dto.getProddup3().equals("Y")) {
					btn_proddup3.setSelection(true);
				} else {
					btn_proddup3.setSelection(false);
				}
				txt_url_prodrecv.setText(dto.getUrl_prodrecv());

				if (dto.getSecondAuth11styn().equals("Y")) {
					btn_11stSecondAuth.setSelection(true);
				} else {
					btn_11stSecondAuth.setSelection(false);
				}

				// Restores the Home box and applies the same enable rule as its mouse listener.
				if (dto.getDisplayHome().equals("Y")) {
					btn_displayHome.setSelection(true);
					cb_process_1.setEnabled(true);
				} else {
					btn_displayHome.setSelection(false);
					cb_process_1.setEnabled(false);
				}

				if (dto.getOutofprodinfo().equals("Y")) {
					btn_Outofprodinfo.setSelection(true);
				} else {
					btn_Outofprodinfo.setSelection(false);
				}
				if (dto.getSaveproductlogyn().equals("Y")) {
					btn_saveProductReport.setSelection(true);
				} else {
					btn_saveProductReport.setSelection(false);
				}
				// Restores slackyn together with the enabled state of the key and ID fields,
				// matching the Slack checkbox listener.
				if (dto.getSlackyn().equals("Y")) {
					btn_slackyn.setSelection(true);
					txt_slackkey.setEnabled(true);
					txt_slackid.setEnabled(true);
				} else {
					btn_slackyn.setSelection(false);
					txt_slackkey.setEnabled(false);
					txt_slackid.setEnabled(false);
				}
				txt_slackkey.setText(dto.getSlackkey());
				txt_slackid.setText(dto.getSlackid());
				
				// N is already the default selection, so only another value is applied.
				if(!dto.getStartMenu().equals("N")) {
					scb_startMenu.selectValue(dto.getStartMenu());
				}
				
				if(!dto.getY_startMenu().equals("N")) {
					scb_y_startMenu.selectValue(dto.getY_startMenu());
				}
				
				if(!dto.getSelfchangeyn().equals("Y")) {
					btnSelfChange.setSelection(false);
				} else {
					btnSelfChange.setSelection(true);
				}
				
				// These switches only select, and radios start unselected. A stored value other
				// than D, S or K leaves the triple empty, which setSaveORUpdate then saves as K.
				switch(dto.getModify_yes_sale_action()) {
					case "D":
						btn_mod_yes_delete.setSelection(true);
						break;
					case "S":
						btn_mod_yes_stop.setSelection(true);
						break;
					case "K":
						btn_mod_yes_keep.setSelection(true);
						break;
				}
				switch(dto.getModify_no_sale_action()) {
					case "D":
						btn_mod_no_delete.setSelection(true);
						break;
					case "S":
						btn_mod_no_stop.setSelection(true);
						break;
					case "K":
						btn_mod_no_keep.setSelection(true);
						break;
				}
				
				switch(dto.getSoldout_yes_sale_action()) {
					case "D":
						btn_pd_yes_delete.setSelection(true);
						break;
					case "S":
						btn_pd_yes_stop.setSelection(true);
						break;
					case "K":
						btn_pd_yes_keep.setSelection(true);
						break;
				}
				switch(dto.getSoldout_no_sale_action()) {
					case "D":
						btn_pd_no_delete.setSelection(true);
						break;
					case "S":
						btn_pd_no_stop.setSelection(true);
						break;
					case "K":
						btn_pd_no_keep.setSelection(true);
						break;
				}
				
				// Parses the colon-joined codes written by getSelectedSelfmod_no. All 13 boxes are
				// cleared first, because the constructor checks them all. Then each trimmed token
				// checks its box: "1:6:9:A" checks boxes 1, 6, 9 and 10. Unknown tokens are
				// ignored, and an empty string splits into one empty token, which leaves all boxes
				// clear.
				String value = dto.getSelfmod_no();
				String[] tokens = value.split(":");
				btnSelfChange_1.setSelection(false);
				btnSelfChange_2.setSelection(false);
				btnSelfChange_3.setSelection(false);
				btnSelfChange_4.setSelection(false);
				btnSelfChange_5.setSelection(false);
				btnSelfChange_6.setSelection(false);
				btnSelfChange_7.setSelection(false);
				btnSelfChange_8.setSelection(false);
				btnSelfChange_9.setSelection(false);
				btnSelfChange_10.setSelection(false);
				btnSelfChange_11.setSelection(false);
				btnSelfChange_12.setSelection(false);
				btnSelfChange_13.setSelection(false);
				for(String token : tokens) {
					switch(token.trim()) {
					case "1":
						btnSelfChange_1.setSelection(true);
						break;
					case "2":
						btnSelfChange_2.setSelection(true);
						break;
					case "3":
						btnSelfChange_3.setSelection(true);
						break;
					case "4":
						btnSelfChange_4.setSelection(true);
						break;
					case "5":
						btnSelfChange_5.setSelection(true);
						break;
					case "6":
						btnSelfChange_6.setSelection(true);
						break;
					case "7":
						btnSelfChange_7.setSelection(true);
						break;
					case "8":
						btnSelfChange_8.setSelection(true);
						break;
					case "9":
						btnSelfChange_9.setSelection(true);
						break;
					case "A":
						btnSelfChange_10.setSelection(true);
						break;
					case "B":
						btnSelfChange_11.setSelection(true);
						break;
					case "C":
						btnSelfChange_12.setSelection(true);
						break;
					case "D":
						btnSelfChange_13.setSelection(true);
						break;
					}
				}
				
				// N is already selected by default, so only another stored value is applied.
				if (!dto.getAllowLossOrder().equals("N")) {
					scb_allowLossOrder.selectValue(dto.getAllowLossOrder());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shop grid loader, using the same deal rule as the dome loader. It runs at start, on deal
	 * change, after an Excel upload and after the detail editor closes. It ignores the search box,
	 * so each of those shows the unfiltered list for the chosen deal.
	 */
	protected void getDealTradeList() {
		String deal = cb_deal.getText().trim();
		List<List<String>> contents = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			if (deal.equals("전체")) {
				contents = dao.getAllDealTradeList();
			} else {
				contents = dao.getDealTradeList(deal);
			}
			tableViewer.setInput(contents);
		} catch (Exception e) {
		}
	}

	/**
	 * Same validation as the dome search: index 0 and one-character terms are refused, and an
	 * empty term passes. The term, field index and deal text then go to getSearchcondition.
	 */
	protected void getSearchShoppingManager() {
		int result = cb_shopping.getSelectionIndex();
		String search = txt_search_condition.getText().trim();
		String deal = cb_deal.getText().trim();
		if (result == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색항목을 체크후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (search.length() > 0 && (search.length() < 2)) {
			MessageDialog.openInformation(getShell(), TITLE, "2글자 이상 입력하여 주시기 바랍니다.");
			return;
		}

		ShoppingMallDao dao = new ShoppingMallDao();

		try {
			List<List<String>> contents = dao.getSearchcondition(result, search, deal);
			tableViewer.setInput(contents);

		} catch (Exception e) {
		}
	}

	/**
	 * Opens the editor for the selected shop row. The selection index maps to the input list for
	 * the same reason as in openSettingDetailDome. The shop list is reloaded after open() returns.
	 */
	protected void openSettingDetail() {
		int selectedIdx = table.getSelectionIndex();
		if (selectedIdx < 0) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 정보가 없습니다. 정보를 선택후 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> list = ((List<List<String>>) tableViewer.getInput()).get(selectedIdx);
		ShoppingMallDetail d = new ShoppingMallDetail(getShell(), this, list, false, "");
		d.open();

		getDealTradeList();
	}

	/**
	 * With no row selected, it shows a message instead of opening the editor. The carrier list is
	 * reloaded in both cases.
	 */
	protected void openParcelDetail() {
		List<String> list = null;

		int selectedIdx = table_delv.getSelectionIndex();
		if (selectedIdx >= 0) {
			list = ((List<List<String>>) tableViewer_delv.getInput()).get(selectedIdx);
			ParcelDetailEdit_ExpSeq d = new ParcelDetailEdit_ExpSeq(getShell(), this, list, false);
			d.open();
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "수정할 ID를 선택해 주시기 바랍니다.");
		}

		getParcelList_ExpSeq();
	}

	@SneakyThrows
	protected void upload() {

		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();
		if (filePath == null) {
			return;
		}

		// try-with-resources closes the loading bar before the catch runs, so an error dialog
		// appears after the bar is gone, while the success dialog opens with the bar still up. A
		// row with fewer than two cells throws on list.get(1) before anything is written, and ends
		// in the error dialog.
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);

			List<ShopProdFolderDto> items = new ArrayList<ShopProdFolderDto>();
			for (List<String> list : sheetContents) {
				ShopProdFolderDto dto = new ShopProdFolderDto();
				// compno comes from the session, not the sheet, so every uploaded row gets the
				// same compno whatever the file contains. Cell 0 is the folder and cell 1 the
				// company goods code.
				dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
				dto.setFolder(list.get(0).toString());
				dto.setCompany_goods_cd(list.get(1).toString());
				items.add(dto);
			}
			// Existing folders are cleared before the new rows are written (in one transaction, so a
			// failed insert leaves the old rows), so the upload replaces the whole mapping rather
			// than merging into it. With 3 old rows and 5 new ones the message reads "3건 삭제 후 5건
			// 등록했습니다."
			int[] result = ShopCommonDao.get().replaceShopProdFolders(items);
			MessageDialog.openInformation(getShell(), "폴더구성",
					String.format("%s건 삭제 후 %s건 등록했습니다.", result[0], result[1]));
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}

	/**
	 * Acts only when the box has just been checked. Unchecking leaves the others as they are, so
	 * all three can end up clear.
	 */
	protected void setBtn_proddup1() {
		if (btn_proddup1.getSelection() == true) {
			btn_proddup2.setSelection(false);
			btn_proddup3.setSelection(false);
		}
	}

	protected void setBtn_proddup2() {
		if (btn_proddup2.getSelection() == true) {
			btn_proddup1.setSelection(false);
			btn_proddup3.setSelection(false);
		}
	}

	protected void setBtn_proddup3() {
		if (btn_proddup3.getSelection() == true) {
			btn_proddup1.setSelection(false);
			btn_proddup2.setSelection(false);
		}
	}

	/**
	 * Enabling follows the copy box. Disabling keeps the position boxes' checked state, which
	 * setSaveORUpdate ignores while copying is off.
	 */
	protected void setBtn_loc() {
		if (btn_prodcpyyn.getSelection()) {
			btn_prod_loc_left.setEnabled(true);
			btn_prod_loc_right.setEnabled(true);
		} else {
			btn_prod_loc_left.setEnabled(false);
			btn_prod_loc_right.setEnabled(false);
		}
	}

	/**
	 * Together with setBtn_prod_loc_right, keeps at most one position box checked. Unchecking one
	 * leaves the other as it is, so neither may be checked, which setSaveORUpdate refuses while
	 * copying is on.
	 */
	protected void setBtn_prod_loc_left() {
		// 왼쪽
		if (btn_prod_loc_left.getSelection()) {
			btn_prod_loc_right.setSelection(false);
		}
	}

	protected void setBtn_prod_loc_right() {
		// 오른쪽
		if (btn_prod_loc_right.getSelection()) {
			btn_prod_loc_left.setSelection(false);
		}
	}

	/**
	 * Returns arrays as they are and collections through toArray, in their own order. Anything
	 * else, including null input, gives an empty array, so setInput(null) shows an empty grid.
	 * Because the order is kept, a grid selection index equals the index into the input list,
	 * which the open-detail methods rely on.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	/**
	 * Supplies row text for the shop and dome grids, where each element is a List<String> from the
	 * DAO. isDome chooses which DAO count fills the ID수 column. Colours and images return null, so
	 * the grid uses its defaults.
	 */
	class MyLabelProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		private ShoppingMallDao dao = new ShoppingMallDao();
		private boolean isDome;
		
		public MyLabelProvider(boolean isDome) {
			this.isDome = isDome;
		}
		
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			
			// 각 쇼핑몰/도매몰별 사용되는 ID 수 조회 및 설정
			if (columnIndex == 13) {
			   // Column 13 ignores the row's own value and asks the DAO for the ID count of the
			   // mall code at position 1. This happens each time this cell's text is requested, so
			   // each repaint of that column queries the DAO again. For example, a code with 3 IDs
			   // shows "3".
			   String shopCd = rowContent.get(1);
			    int count = isDome ? dao.getDomeIdCount(shopCd) : dao.getShopIdCount(shopCd);
			    value = String.valueOf(count);
			    return value;
			}

			// Every other column shows the row element at the same index, so a row list shorter
			// than the column count throws IndexOutOfBoundsException.
			value = rowContent.get(columnIndex);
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
	 * Carrier grid text, taken straight from row position columnIndex with no computed columns.
	 * Colours and images return null, so the grid defaults apply.
	 */
	class MyLabelProviderDelv extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;

			value = rowContent.get(columnIndex);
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
	 * Deletes all product-folder mappings and reports the count; for example, four deleted rows
	 * give "4건 삭제했습니다.". It uses the same loading-bar and error-dialog pattern as upload.
	 */
	@SneakyThrows
	protected void uploadInit() {
		try (IShopProgress loading = new ShopLoadingBar(getShell());) {
			int result1 = ShopCommonDao.get().clearShopProdFolders();
			MessageDialog.openInformation(getShell(), "폴더구성", String.format("%s건 삭제했습니다.", result1));
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}

	/**
	 * Clears the stored Naver category API records with the same pattern and reports how many were
	 * deleted.
	 */
	@SneakyThrows
	protected void uploadInitApi() {
		try (IShopProgress loading = new ShopLoadingBar(getShell());) {
			int result1 = ShopCommonDao.get().clearNaverCateApiInfos();
			MessageDialog.openInformation(getShell(), "api구성", String.format("%s건 삭제했습니다.", result1));
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}
	
	/**
	 * Same pattern as uploadInitApi, but the ShopCommonDao call clears a different API record set.
	 */
	@SneakyThrows
	protected void uploadInitApi_1() {
		try (IShopProgress loading = new ShopLoadingBar(getShell());) {
			int result1 = ShopCommonDao.get().clearCloudinaryApiInfo();
			MessageDialog.openInformation(getShell(), "api구성", String.format("%s건 삭제했습니다.", result1));
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
		}
	}

	/**
	 * Opens the image API dialog with the shell and this composite. Nothing on this screen is
	 * refreshed after open() returns.
	 */
	protected void openSetImgAPIDialog(boolean isFolder) {
		SetImgAPIDialog dialog = new SetImgAPIDialog(getShell(), this);

		dialog.open();
	}

	protected void openSetNaverCategoryAPIDialog(boolean isFolder) {
		SetNaverCategoryAPIDialog dialog = new SetNaverCategoryAPIDialog(getShell(), this);

		dialog.open();
	}
	
	protected void openSetFolderDialog(boolean isFolder) {
		SetFolderDialog dialog = new SetFolderDialog(getShell(), this);
		dialog.open();
	}
}
