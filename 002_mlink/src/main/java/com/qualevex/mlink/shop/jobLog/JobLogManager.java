/*
 * Provides an SWT panel for searching and browsing job log records, either embedded in a parent
 * composite or opened in its own resizable dialog through showDialog. The constructor builds a
 * filter bar and a Nebula grid, loads the shop list once into activeShops, fills the shop combo
 * from it, and applies a default date. Pressing search reads every filter control, passes the
 * values to JobLogDAO.selectJobLog, and hands the resulting JobLogDTO list to the grid, where the
 * content provider turns it into rows and the label provider fills each column. The column_name
 * table and the label provider's switch use the same column order, so they must be changed
 * together. Clicking a cell copies its text to the clipboard, and double-clicking a JSON log
 * message on a product or yellim modification row opens a JobLogDetail popup.
 */
package com.qualevex.mlink.shop.jobLog;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;
import com.qualevex.mlink.tot.ui.ProductManagementDosin;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class JobLogManager    extends Composite {

	/**
	 * Public static identifier string for this view; nothing in this class reads it.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.JobLogManager.ID"; //$NON-NLS-1$
	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png");
	/**
	 * Each entry is {header text, column width in pixels}, in the order the grid columns are
	 * created. A width of "0" leaves the column in place but collapsed, as with No, the three job
	 * category columns and shopseq. The position of each entry is the columnIndex that
	 * MyLableProvider.getColumnText switches on, and the double-click handler looks up headers by
	 * that same index.
	 */
	String[][] column_name = { { "No", "0" }, { "처리 날짜", "140" }, { "작업종류", "140" }, { "작업 대분류", "0" },{ "작업 중분류", "0" },
			{ "작업 소분류", "0" },  { "자체상품코드", "120" }, { "쇼핑몰", "120" },  { "쇼핑몰 아이디", "120" }, { "shopseq", "0" },
			{ "닉네임", "130" }, { "쇼핑몰 상품코드", "110" }, { "주문번호", "130" }, { "상품명", "130" },  { "옵션", "130" }, { "판매수량", "75" },
			{ "주문금액", "75" }, { "수령자", "70" }, { "결과", "50" }, { "로그 메세지", "750" } };

	YDMAGridColumnList col_list = new YDMAGridColumnList();
	/**
	 * Used as the title of the information dialogs this panel opens.
	 */
	public static String TITLE = "로그관리";
	ProductManagementDosin productManagementDosin_opener ;

	int selectedRowNoMst = -1;

	String orderListFullPath;

	Button today;
	Button week1;

	Label lb_all;

	CTabFolder tabFolder;
	private Grid grid;
	CTabItem tabItem_1;
	private GridTableViewer gridTableViewer;

	ShopCombo scb_choicepage;

	int allcount = 0;
	int checkcount = 0;
	TreeItem item;
	ToolItem btn_all;
	protected String status;
	private Text txt_search;
	private Combo cmb_gubun;
	private SashForm sashForm;
	private Composite composite_5;
	private TabFolder tabFolder_1;
	private TabItem tabItem_2;
	private Composite composite_10;
	private DateTime dateTime_from;
	private Label lblNewLabel_1;
	private DateTime dateTime_to;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_help;
	private Composite composite_6;
	private Composite composite_7;
	private Composite composite_8;
	private Combo cmb_shopId;
	private Combo cmb_setDate;
	private ShopCombo scb_setDate;
	private ShopCombo scb_gubun;
	private ShopCombo scb_matchType;
	private Composite composite_11;
	private Composite composite_12;
	private Composite composite_13;
	private Composite composite_14;
	private Composite composite_15;
	private Label lblNewLabel_2;
	private Combo cmb_jobMain;
	private ShopCombo scb_jobSub;
	private ShopCombo scb_jobMain;
	private Combo cmb_shop;
	/**
	 * Shops loaded once by setList. setShopCombo reads it to fill the shop combo, and the shop
	 * combo listener filters it again to fill the shop ID combo.
	 */
	private List<ShoppingMallDetailDto> activeShops = null;
	private Composite composite_2;
	private Label label_1;
	private Combo cmb_jobResult;
	private ShopCombo scb_jobResult;
	private Combo cmb_jobSub;
	private Combo cmb_matchType;

	/**
	 * The order of calls matters. createContents must run first because setShopCombo and
	 * setDefaultDate write into combos and date widgets it creates. setList must run before
	 * setShopCombo, because activeShops stays null until then and the stream in setShopCombo would
	 * fail.
	 */
	public JobLogManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));

		createContents();
		
		setList();
		setShopCombo();

		// "week1" matches no case in setDefaultDate's switch, so this call only sets the end date
		// from days[0] and leaves the start date unchanged.
		setDefaultDate("week1");
	}
	/**
	 * Wraps a new JobLogManager in a JFace dialog, so the panel can be opened from any shell
	 * without a hosting view.
	 */
	public static void showDialog(Shell parentShell) {
        Dialog dialog = new Dialog(parentShell) {
            @Override
            protected Control createDialogArea(Composite parent) {
                Composite container = (Composite) super.createDialogArea(parent);
                container.setLayout(new FillLayout());

                // 스크롤 가능 영역
                ScrolledComposite scrolled = new ScrolledComposite(container,
                        SWT.H_SCROLL | SWT.V_SCROLL);
                // Expanding both ways together with the minimum size set below means the panel
                // fills the dialog when there is room and shows scrollbars when the 800x600 shell
                // is smaller than the panel's preferred size.
                scrolled.setExpandHorizontal(true);
                scrolled.setExpandVertical(true);

                JobLogManager jobLogManager = new JobLogManager(scrolled, SWT.NONE);
                scrolled.setContent(jobLogManager);
                // The minimum size is computed once, right after the panel is built, so its
                // preferred size at that moment is what triggers scrolling.
                scrolled.setMinSize(jobLogManager.computeSize(SWT.DEFAULT, SWT.DEFAULT));

                return container;
            }

            @Override
            protected void configureShell(Shell newShell) {
                super.configureShell(newShell);
                newShell.setText("로그관리");
                newShell.setSize(800, 600);
            }

            // Overriding this with an empty body removes the default OK and Cancel buttons, so the
            // window is closed only through its title bar.
            @Override
            protected void createButtonsForButtonBar(Composite parent) {
                // 버튼 없앰 (닫기만)
            }

            @Override
            protected int getShellStyle() {
                return SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MIN | SWT.MAX;
            }
        };

        dialog.open();
	}
	/**
	 * Builds every widget and wires the listeners. Its child controls are assigned to fields that
	 * search, setDefaultDate, setCmb_jobSub and setShopCombo use later, so this must run before
	 * any of them.
	 */
	private void createContents() {
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLocation(-323, -941);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.verticalSpacing = 1;
		gl_composite.horizontalSpacing = 1;
		gl_composite.marginHeight = 1;
		gl_composite.marginWidth = 1;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.BORDER);
		GridLayout gl_composite_1 = new GridLayout(2, false);
		gl_composite_1.verticalSpacing = 0;
		gl_composite_1.horizontalSpacing = 0;
		gl_composite_1.marginTop = 5;
		gl_composite_1.marginLeft = 5;
		composite_1.setLayout(gl_composite_1);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_composite_1.widthHint = 1626;
		gd_composite_1.heightHint = 111;
		composite_1.setLayoutData(gd_composite_1);

		composite_12 = new Composite(composite_1, SWT.NONE);
		GridLayout gl_composite_12 = new GridLayout(2, false);
		gl_composite_12.verticalSpacing = 0;
		composite_12.setLayout(gl_composite_12);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.widthHint = 841;
		composite_12.setLayoutData(gd_composite_12);
				
				composite_6 = new Composite(composite_12, SWT.NONE);
				composite_6.setLayout(new GridLayout(5, false));
		
				Label lblNewLabel_8 = new Label(composite_6, SWT.NONE);
				lblNewLabel_8.setAlignment(SWT.TRAIL);
				lblNewLabel_8.setText("일자 : ");
				dateTime_from = new DateTime(composite_6, SWT.BORDER);
						lblNewLabel_1 = new Label(composite_6, SWT.NONE);
						lblNewLabel_1.setText("~");
						dateTime_to = new DateTime(composite_6, SWT.BORDER);
				
						cmb_setDate = new Combo(composite_6, SWT.NONE);
						GridData gd_cmb_setDate = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
						gd_cmb_setDate.widthHint = 79;
						cmb_setDate.setLayoutData(gd_cmb_setDate);
						// The preset combo feeds its selected value, not its label, into
						// setDefaultDate. The labels carry trailing spaces but the values do not,
						// and the switch there compares against the values.
						cmb_setDate.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								setDefaultDate(scb_setDate.getSelectionValue());
							}
						});
						
								// The first entry has an empty value. setDefaultDate sends it to
								// its default case, which changes only the end date.
								scb_setDate = new ShopCombo(cmb_setDate);
								scb_setDate.add("기간설정", "", 0);
								scb_setDate.add("오늘", "오늘", 1);
								scb_setDate.add("어제", "어제", 2);
								scb_setDate.add("일주일 ", "일주일", 3);
								scb_setDate.add("1개월 ", "1개월", 4);
								scb_setDate.add("3개월 ", "3개월", 5);
								scb_setDate.add("6개월 ", "6개월", 6);
								
								scb_setDate.select(0);
		
				composite_7 = new Composite(composite_12, SWT.NONE);
				GridData gd_composite_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_composite_7.widthHint = 455;
				composite_7.setLayoutData(gd_composite_7);
				composite_7.setLayout(new GridLayout(3, false));
		
				cmb_gubun = new Combo(composite_7, SWT.NONE);
				GridData gd_cb_sccode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_sccode.widthHint = 107;
				cmb_gubun.setLayoutData(gd_cb_sccode);
				
						// The selected value is passed to the DAO as prodType: an empty string for
						// all fields, "PRODCD" for the own product code or "SHOPPRODNO" for the
						// mall product code. The product code option is selected by default.
						scb_gubun = new ShopCombo(cmb_gubun);
						scb_gubun.add("전체", "", 0);
						scb_gubun.add("자체상품코드", "PRODCD",1);
						scb_gubun.add("쇼핑몰 상품코드", "SHOPPRODNO",2);
						scb_gubun.select(1);
				
						cmb_matchType = new Combo(composite_7, SWT.NONE);
						GridData gd_cmb_matchType = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
						gd_cmb_matchType.widthHint = 92;
						cmb_matchType.setLayoutData(gd_cmb_matchType);
						// "E" (exact match) or "F" (partial match) is passed to the DAO as
						// matchType and decides how the search text is compared.
						scb_matchType = new ShopCombo(cmb_matchType);
						scb_matchType.add("전체 일치", "E", 0);
						scb_matchType.add("부분 일치", "F", 1);
						scb_matchType.select(0);
				
				txt_search = new Text(composite_7, SWT.BORDER);
				GridData gd_txt_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_search.widthHint = 207;
				txt_search.setLayoutData(gd_txt_search);

		composite_11 = new Composite(composite_1, SWT.NONE);
		composite_11.setLayout(new GridLayout(3, false));
		GridData gd_composite_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_11.widthHint = 843;
		composite_11.setLayoutData(gd_composite_11);
				
				composite_8 = new Composite(composite_11, SWT.NONE);
				GridData gd_composite_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_composite_8.widthHint = 325;
				composite_8.setLayoutData(gd_composite_8);
				composite_8.setLayout(new GridLayout(3, false));
		
				Label lblNewLabel = new Label(composite_8, SWT.NONE);
				lblNewLabel.setText("작업 종류 : ");
				
				cmb_jobMain = new Combo(composite_8, SWT.NONE);
				GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_combo.widthHint = 108;
				cmb_jobMain.setLayoutData(gd_combo);
				
						// The main category codes PRD, YEL, ORD, QNA and OLT are the keys
						// setCmb_jobSub branches on. The empty value of the first entry means no
						// main category filter.
						scb_jobMain = new ShopCombo(cmb_jobMain);
						scb_jobMain.add("대분류 전체", "", 0);
						scb_jobMain.add("상품", "PRD",1);
						scb_jobMain.add("옐림", "YEL",2);
						scb_jobMain.add("주문", "ORD",3);
						scb_jobMain.add("문의", "QNA",4);
						scb_jobMain.add("주문라이트", "OLT",5);
						scb_jobMain.select(0);
				
				cmb_jobSub = new Combo(composite_8, SWT.NONE);
				cmb_jobSub.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				
				// This startup list combines the sub categories of every main category. Some
				// values repeat: "COL" appears for both collect and import, and "SND" for both
				// send and export, so those entries filter identically. Some values carry two
				// comma-separated codes, such as "MDY,EDT", and these are passed to the DAO as one
				// string.
				scb_jobSub = new ShopCombo(cmb_jobSub);
				scb_jobSub.add("중분류 전체", "", 0);
				scb_jobSub.add("도매검색", "DOM",1);
				scb_jobSub.add("수신", "SAV",2);
				scb_jobSub.add("등록", "REG",3);
				scb_jobSub.add("수정", "MDY,EDT",4);
				scb_jobSub.add("삭제", "DEL,FDE",5);
				scb_jobSub.add("동기화", "SNY",6);
				scb_jobSub.add("추가", "ADD",7);
				scb_jobSub.add("중단", "DIS",8);
				scb_jobSub.add("재개", "RSL",9);
				scb_jobSub.add("수집", "COL",10);
				scb_jobSub.add("확인", "CON",11);
				scb_jobSub.add("도매주문", "DOD",12);
				scb_jobSub.add("도매수집", "DCL",13);
				scb_jobSub.add("도매동기화", "DSN",14);
				scb_jobSub.add("발송", "SND",15);
				scb_jobSub.add("가져오기", "COL",16);
				scb_jobSub.add("내보내기", "SND",17);
				scb_jobSub.add("답변", "RPL",18);
				scb_jobSub.add("송장일괄수정", "IED",19);
				scb_jobSub.add("취소승인", "CAP",20);
				scb_jobSub.select(0);
		
				// Changing the main category rebuilds the sub category list so it shows only the
				// sub categories of that category.
				cmb_jobMain.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setCmb_jobSub();
					}
				});
				
				Composite composite_9 = new Composite(composite_11, SWT.NONE);
				composite_9.setLayout(new GridLayout(3, false));
		
				Label label = new Label(composite_9, SWT.NONE);
				label.setText("쇼핑몰 : ");
				
				cmb_shop = new Combo(composite_9, SWT.NONE);
				GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_combo_1.widthHint = 157;
				cmb_shop.setLayoutData(gd_combo_1);
				// Index 0 is an "all shops" placeholder. search treats index 0 as no shop filter,
				// and the shop listener treats it as a signal to reset the shop ID combo.
				cmb_shop.add("쇼핑몰 전체");
				cmb_shop.select(0);
				
				cmb_shopId = new Combo(composite_9, SWT.NONE);
				cmb_shopId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				// Index 0 of the shop ID combo likewise means no shop account filter.
				cmb_shopId.add("쇼핑몰 ID 전체");
				cmb_shopId.select(0);
						
								composite_2 = new Composite(composite_11, SWT.NONE);
								composite_2.setLayout(new GridLayout(2, false));
						
								label_1 = new Label(composite_2, SWT.NONE);
								label_1.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
								label_1.setText("결과 : ");
								
								cmb_jobResult = new Combo(composite_2, SWT.NONE);
								GridData gd_cmb_jobResult = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cmb_jobResult.widthHint = 64;
								cmb_jobResult.setLayoutData(gd_cmb_jobResult);
								// The result values "성공" and "실패" are passed to the DAO as plain
								// text, and the empty value of the first entry means any result.
								scb_jobResult = new ShopCombo(cmb_jobResult);
								scb_jobResult.add("결과전체", "", 0);
								scb_jobResult.add("성공", "성공", 1);
								scb_jobResult.add("실패", "실패", 2);
								scb_jobResult.select(0);

		composite_13 = new Composite(composite_1, SWT.NONE);
		composite_13.setLayout(new GridLayout(2, false));
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_13.widthHint = 141;
		composite_13.setLayoutData(gd_composite_13);

		ToolBar toolBar_2 = new ToolBar(composite_13, SWT.FLAT |  SWT.RIGHT);
		ToolItem btn_search = new ToolItem(toolBar_2, SWT.NONE);
				btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
				btn_search.setText("검색");
				
				btn_search.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						search();
					}
				});
				
				toolBar_1 = new ToolBar(composite_13, SWT.FLAT |  SWT.RIGHT);
				tltmNewItem_help = new ToolItem(toolBar_1, SWT.NONE);
				tltmNewItem_help.setText("도움말");
				tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
				tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// The browser is opened only when a help URL is found for the given key.
						// Otherwise the click does nothing.
						String url = MLinkHelpArticleManager.getUrl("CSShoppingMallManager", "Common");
						if (url != null) YDMAHttpUtil.browser(url);
					}
				});


		tabFolder_1 = new TabFolder(composite, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_2 = new TabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("로그");

		composite_10 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_10);
		GridLayout gl_composite_10 = new GridLayout(1, false);
		gl_composite_10.verticalSpacing = 1;
		gl_composite_10.horizontalSpacing = 1;
		gl_composite_10.marginHeight = 1;
		gl_composite_10.marginWidth = 1;
		composite_10.setLayout(gl_composite_10);

		sashForm = new SashForm(composite_10, SWT.HORIZONTAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		composite_5 = new Composite(sashForm, SWT.NONE);
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_5.widthHint = 646;
		composite_5.setLayoutData(gd_composite_5);
		GridLayout gl_composite_5 = new GridLayout(9, false);
		gl_composite_5.verticalSpacing = 1;
		gl_composite_5.horizontalSpacing = 1;
		gl_composite_5.marginHeight = 1;
		gl_composite_5.marginWidth = 1;
		composite_5.setLayout(gl_composite_5);
		
		composite_14 = new Composite(composite_5, SWT.NONE);
		
		composite_15 = new Composite(composite_14, SWT.NONE);
		composite_15.setBounds(0, 0, 1615, 32);
		
		// search rewrites this label after every query with the number of rows returned.
		lblNewLabel_2 = new Label(composite_15, SWT.NONE);
		lblNewLabel_2.setBounds(10, 10, 196, 15);
		lblNewLabel_2.setText("- 개수 : 0건");
		
		Composite composite_16 = new Composite(composite_15, SWT.RIGHT);
		composite_16.setBounds(1030, 0, 370, 44);
		composite_16.setLayout(new GridLayout(6, false));
		
		Label lblNewLabel_4 = new Label(composite_16, SWT.NONE);
		lblNewLabel_4.setText("페이지당 개수 : ");
		
		Combo combo = new Combo(composite_16, SWT.NONE);
		
		Button btn_back = new Button(composite_16, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		ComboViewer comboViewer = new ComboViewer(composite_16, SWT.NONE);
		Combo cmb_paging = comboViewer.getCombo();
		cmb_paging.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			@Override
			public void widgetSelected(SelectionEvent e) {

			}
		});
		
		ShopCombo setPaging = new ShopCombo(cmb_paging);
		
		Label lblNewLabel_5 = new Label(composite_16, SWT.NONE);
		lblNewLabel_5.setText("/ 1");
		
		Button btn_next = new Button(composite_16, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		new Label(composite_5, SWT.NONE);
				new Label(composite_5, SWT.NONE);
						new Label(composite_5, SWT.NONE);
				new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
				new Label(composite_5, SWT.NONE);
						new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);

		// The grid allows multiple selection, which girdAllChecked relies on to select every row
		// at once.
		gridTableViewer = new GridTableViewer(composite_5, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		grid = gridTableViewer.getGrid();
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 9, 1);
		gd_grid.widthHint = 645;
		grid.setLayoutData(gd_grid);
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		// Cell selection lets getCell resolve the exact cell under the mouse, which both mouse
		// handlers below use.
		grid.setCellSelectionEnabled(true);

		new Label(composite, SWT.NONE);

		// Captured once here so the mouse listener can reach the display when it creates a
		// clipboard.
		Shell shell = getShell();

			// The content provider turns the list given to setInput into rows. The label provider
			// then fills each cell by column index.
			gridTableViewer.setContentProvider(new MyContentProvider());
			gridTableViewer.setLabelProvider(new MyLableProvider());
						
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68,80,94);
			myHeaderRender.setFGC(1);

			// Creates one grid column per column_name entry, in table order. The header renderer
			// object is shared by all of them, and each width is parsed from the second field of
			// its entry.
			for(int i=0; i<column_name.length; i++) {
				String[] column = column_name[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);
				
				// Only columns 8 to 14 and column 19 (shop user ID through option, plus the log
				// message) get a left-aligned cell renderer. Every other column keeps the grid's
				// default renderer.
				if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7 && i != 15 && i != 16 && i != 17 && i != 18) {
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}
			}
			
			gridTableViewer.getGrid().addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					try {
						Clipboard clipboard = new Clipboard(shell.getDisplay());
						
						ViewerCell viewerCell = gridTableViewer.getCell(new Point(e.x, e.y));
						String cellText = viewerCell.getText();
				
						String plainText = cellText.toString();
						// The RTF version wraps the text in a bold group. For example, "ABC"
						// becomes {\rtf1\b ABC}.
						String rtfText = String.format("{\\rtf1\\b %s}", cellText.toString());
				
						TextTransfer textTransfer = TextTransfer.getInstance();
						RTFTransfer rftTransfer = RTFTransfer.getInstance();
				
						// The two arrays are matched by position: the plain text goes with
						// TextTransfer and the RTF string with RTFTransfer.
						clipboard.setContents(new String[] {plainText, rtfText}, new Transfer[] { textTransfer, rftTransfer});
				
						clipboard.dispose();
					}catch (Exception e2) { }
				}
				
				  @Override
			        public void mouseDoubleClick(MouseEvent e) {
			            try {
			                ViewerCell viewerCell = gridTableViewer.getCell(new Point(e.x, e.y));
			                if (viewerCell == null) return;

			                int columnIndex = viewerCell.getColumnIndex();

			                // 컬럼 제목 가져오기
			                String columnName = column_name[columnIndex][0];
			                
			                GridItem item = (GridItem) viewerCell.getItem();

			                String jobType = item.getText(2);

			                // 더블클릭한 셀의 텍스트 가져오기
			                String logMessage = item.getText(columnIndex);

			                boolean isJson = isJsonFormat(logMessage);

			                if (("로그 메세지".equals(columnName))
			                         && isJson && ("상품 수정".equals(jobType) || "옐림 수정".equals(jobType))) {
			                    // 팝업 열기
			                    openJobLogDetail(logMessage);
			                }
			            } catch (Exception ex) {
			                // Failures are printed and swallowed, so a bad double-click never
			                // reaches the SWT event loop.
			                ex.printStackTrace();
			            }
			        }
			});
	}
	  // JSON 검사 함수
    private boolean isJsonFormat(String msg) {
        // Only the first and last characters are checked after trimming, not the full syntax. For
        // example, " {a} " counts as an object and "[1,2" does not count. Null returns false.
        if (msg == null) return false;
        msg = msg.trim();
        if (msg.startsWith("[") && msg.endsWith("]")) return true; // JSON 배열
        if (msg.startsWith("{") && msg.endsWith("}")) return true; // JSON 객체
        return false;
    }
    /**
     * Opens the detail dialog modeless or modal according to JobLogDetail's own settings, and
     * passes this panel and the raw log message to it.
     */
    protected void openJobLogDetail(String logMessage) {
    	JobLogDetail dialog = new JobLogDetail(getShell(), this, logMessage);
        dialog.open();
	}
	/**
	 * Rebuilds the sub category combo to match the main category just chosen, and each branch
	 * resets the selection to the "all" entry at index 0. If the main category value matches no
	 * branch, which includes the empty "all" value, the sub category list stays as it was.
	 */
	private void setCmb_jobSub() {
		String data = scb_jobMain.getSelectionValue();
		if (data.equals("PRD")) {
			cmb_jobSub.removeAll();
			scb_jobSub.add("중분류 전체", "", 0);
			scb_jobSub.add("도매검색", "DOM",1);
			scb_jobSub.add("수신", "SAV",2);
			scb_jobSub.add("등록", "REG",3);
			scb_jobSub.add("수정", "MDY,EDT",4);
			scb_jobSub.add("삭제", "DEL,FDE",5);
			scb_jobSub.add("동기화", "SNY",6);
			scb_jobSub.add("중단", "DIS",7);
			scb_jobSub.add("재개", "RSL",8);
			scb_jobSub.select(0);
		}else if (data.equals("YEL")) {
			cmb_jobSub.removeAll();
			scb_jobSub.add("중분류 전체", "", 0);
			scb_jobSub.add("수정", "MDY,EDT", 1);
			scb_jobSub.add("삭제", "DEL,FDE", 2);
			scb_jobSub.add("추가", "ADD", 3);
			scb_jobSub.add("중단", "DIS", 4);
			scb_jobSub.select(0);
		}else if (data.equals("ORD")) {
			cmb_jobSub.removeAll();
			scb_jobSub.add("중분류 전체", "", 0);
			scb_jobSub.add("수집", "COL",1);
			scb_jobSub.add("확인", "CON",2);
			scb_jobSub.add("동기화", "SNY",3);
			scb_jobSub.add("도매주문", "DOD",4);
			scb_jobSub.add("도매수집", "DCL",5);
			scb_jobSub.add("도매동기화", "DSN",6);
			scb_jobSub.add("발송", "SND",7);
			scb_jobSub.select(0);
		}else if (data.equals("QNA")) {
			cmb_jobSub.removeAll();
			scb_jobSub.add("중분류 전체", "", 0);
			scb_jobSub.add("가져오기", "COL", 1);
			scb_jobSub.add("내보내기", "SND", 2);
			scb_jobSub.select(0);
		}
		else if (data.equals("OLT")) {
			cmb_jobSub.removeAll();
			scb_jobSub.add("중분류 전체", "", 0);
			scb_jobSub.add("수집", "COL", 1);
			scb_jobSub.add("확인", "CON", 2);
			scb_jobSub.add("발송", "SND", 3);
			// In this branch the invoice entry is labelled "송장수정", while the startup list used
			// "송장일괄수정" for the same code, IED.
			scb_jobSub.add("송장수정", "IED", 4);
			scb_jobSub.add("취소승인", "CAP", 5);
			scb_jobSub.select(0);
		}
	}
	/**
	 * Always sets the end date from days[0], which is parsed as yyyyMMdd. The preset then decides
	 * the start date, and for "어제" the end date as well. It returns the days array to the caller.
	 * SWT DateTime months are zero-based, so every month parsed from a string has 1 subtracted
	 * before it is set.
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
		int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
		int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
		dateTime_to.setYear(yearCurrnet);
		dateTime_to.setMonth(monCurrnet-1);
		dateTime_to.setDay(dayCurrnet);
		
		int yearCurrnet2 = Integer.valueOf(days[1].substring(0, 4));
		int monCurrnet2 = Integer.valueOf(days[1].substring(4, 6));
		int dayCurrnet2 = Integer.valueOf(days[1].substring(6, 8));
		
		switch (data) {
		case "오늘":
			// Sets only the start date to the current system date. The end date keeps the value
			// taken from days[0] above.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);
			dateTime_from.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(mTime.substring(4, 6))-1);
			dateTime_from.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;
			
		case "어제":
			// Sets both ends to yesterday. For example, on 20240301 both dates become 20240229.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -1);
			Date date = calendar.getTime();
			String dateText = new SimpleDateFormat("yyyyMMdd").format(date);
		 	dateTime_from.setYear(Integer.parseInt(dateText.substring(0, 4)));
		 	dateTime_from.setMonth(Integer.parseInt(dateText.substring(4, 6))-1);
		 	dateTime_from.setDay(Integer.parseInt(dateText.substring(6, 8)));
		 	
		 	dateTime_to.setYear(Integer.parseInt(dateText.substring(0, 4)));
		 	dateTime_to.setMonth(Integer.parseInt(dateText.substring(4, 6))-1);
		 	dateTime_to.setDay(Integer.parseInt(dateText.substring(6, 8)));
			break;
			
		case "일주일":
			Calendar calendar1 = Calendar.getInstance();
			// Subtracting 6 days rather than 7 means the range from the start date through today
			// covers seven calendar days.
			calendar1.add(Calendar.DATE, -6);
			Date date1 = calendar1.getTime();
			String aa1 = new SimpleDateFormat("yyyyMMdd").format(date1);
		 	dateTime_from.setYear(Integer.parseInt(aa1.substring(0, 4)));
		 	dateTime_from.setMonth(Integer.parseInt(aa1.substring(4, 6))-1);
		 	dateTime_from.setDay(Integer.parseInt(aa1.substring(6, 8)));
			break;
			
		case "1개월":
			Calendar calendar2 = Calendar.getInstance();
			// Calendar.add with MONTH keeps the day of month when it can and otherwise clamps it
			// to the last day of the target month. For example, 20240331 minus one month gives
			// 20240229. The 3 and 6 month cases below behave the same way.
			calendar2.add(Calendar.MONTH, -1);
			Date date2= calendar2.getTime();
			String aa2 = new SimpleDateFormat("yyyyMMdd").format(date2);
		 	dateTime_from.setYear(Integer.parseInt(aa2.substring(0, 4)));
		 	dateTime_from.setMonth(Integer.parseInt(aa2.substring(4, 6))-1);
		 	dateTime_from.setDay(Integer.parseInt(aa2.substring(6, 8)));

			break;
			
		case "3개월":
			Calendar calendar3 = Calendar.getInstance();
			calendar3.add(Calendar.MONTH, -3);
			Date date3 = calendar3.getTime();
			String aa3 = new SimpleDateFormat("yyyyMMdd").format(date3);
			dateTime_from.setYear(Integer.parseInt(aa3.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa3.substring(4, 6))-1);
			dateTime_from.setDay(Integer.parseInt(aa3.substring(6, 8)));
			break;
			
		case "6개월":
			Calendar calendar4 = Calendar.getInstance();
			calendar4.add(Calendar.MONTH, -6);
			Date date4 = calendar4.getTime();
			String aa4 = new SimpleDateFormat("yyyyMMdd").format(date4);
			dateTime_from.setYear(Integer.parseInt(aa4.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(aa4.substring(4, 6))-1);
			dateTime_from.setDay(Integer.parseInt(aa4.substring(6, 8)));
			break;
			
		default:	break;
		}
		
		return days;
	}
	/**
	 * Collects every filter into DAO arguments, runs the query, and shows the result. The loading
	 * bar is a try-with-resources resource, so it is closed when the query ends or throws. Any
	 * exception is printed and the grid keeps its previous contents.
	 */
	protected void search() {

		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			
			// Extends the date-only values to the start and end of day, so rows stamped at any
			// time on the end date are included.
			String startDate = YDMATimeUtil.getRoRddtDate(dateTime_from).concat(" 00:00:00");
			String endDate = YDMATimeUtil.getRoRddtDate(dateTime_to).concat(" 23:59:59");
			String prodType = scb_gubun.getSelectionValue();
			String prodCd = txt_search.getText();
			String jobMain = scb_jobMain.getSelectionValue();
			String jobSub = scb_jobSub.getSelectionValue();
			String shopCd ="";
			String shopUserId = "";
			int shopCdIndex = cmb_shop.getSelectionIndex();
			int shopIdIndex = cmb_shopId.getSelectionIndex();
			String jobResult = scb_jobResult.getSelectionValue();
			String matchType = scb_matchType.getSelectionValue();
			
			// A shop account filter is applied only when a specific shop is chosen. With shop
			// index 0, both shopCd and shopUserId stay empty strings even if an account is
			// selected.
			if (shopCdIndex!=0) {
				shopCd = ShopCommon.getShopCd(cmb_shop.getItem(cmb_shop.getSelectionIndex()));
				if (shopIdIndex!=0) {
					// Shop ID entries are built as "shoppingid - nickname" by the shop listener.
					// Only the text before the first hyphen, trimmed, is sent as the user ID.
					String[] shopppingIdInfo = cmb_shopId.getItem(shopIdIndex).split("-");
					shopUserId = shopppingIdInfo[0].trim();
				}
			}

			List<JobLogDTO> datasource = JobLogDAO.get().selectJobLog(prodType,prodCd,jobMain,jobSub,shopCd, shopUserId,startDate,endDate,jobResult,matchType);
    		
			int size = datasource.size();
    		// A new input replaces all rows. Even an empty result is set, which clears the grid
    		// before the "nothing found" message appears.
    		gridTableViewer.setInput(datasource);
    		if( size == 0 ) { MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다."); }
    		
    		NumberFormat formatter = NumberFormat.getInstance();
    		// The count uses the default locale's grouping, so 12345 rows shows as "12,345건".
    		lblNewLabel_2.setText("- 개수 : " + formatter.format(size) + "건");
			
		}catch(Exception e) { e.printStackTrace(); }
	}

	private void checkProdCopyUsed() {
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			if( conf.getProdcpyyn().equals("Y") == true ) {
			}
		} catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * Selects every row by index, from 0 to size minus 1. Only the size of the input list is read,
	 * so the element type does not matter. Before the first search the input is null and the user
	 * is told there is nothing to select.
	 */
	protected void girdAllChecked() {
		List<List<String>> contents_target =  (List<List<String>>) gridTableViewer.getInput();

		List<Integer> select = new ArrayList<Integer>();
		if( contents_target == null ) {
			MessageDialog.openInformation(getShell(), TITLE, "전체선택할 내용이 없습니다.");
			return;
		}
		for(int i=0; i<contents_target.size(); i++) { select.add(i); }
		int[] num = new int[select.size()];
		for(int i=0; i<select.size(); i++) { num[i] = select.get(i); }
		grid.setSelection(num);
	}

		/**
		 * A failed load falls back to an empty list, so setShopCombo and the shop listener never
		 * see null.
		 */
		private void setList() {
			try {
				activeShops = ShopCommonDao.get().ShoppingMallDetailList();
			}catch(Exception e) {
				activeShops = new ArrayList<>();
			}
		}
		
		/**
		 * Adds one display name per distinct shop code, after the "all shops" placeholder. If no
		 * shops are loaded it returns before registering the listener, so the shop ID combo then
		 * only ever holds its "all" entry.
		 */
		private void setShopCombo() {
			List<String> shopcdList = activeShops.stream()
					.map(ShoppingMallDetailDto::getShopcd) // ShoppingMallDetailDTO에서 shopcd 추출
	                .distinct()                           // 중복 제거
	                .collect(Collectors.toList());        // 리스트로 수집
			if (shopcdList.size() > 0) {
				for (String shopcd: shopcdList) {
					cmb_shop.add(ShopCommon.getShoppingMallName(shopcd));
				}
			}else {
				return;
			}

			cmb_shop.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					 // The listener maps the chosen display name back to a shop code with
					 // ShopCommon.getShopCd. It then lists every account of that shop as "id -
					 // nickname", the format search later splits. Choosing index 0 resets the ID
					 // combo to its "all" entry.
					 int index = cmb_shop.getSelectionIndex();
					if (index>0) {
						List<String> shoppingIdList = activeShops.stream()
								.filter(dto -> (ShopCommon.getShopCd(cmb_shop.getItem(index))).equals(dto.getShopcd()))
				                .map(dto -> dto.getShoppingid() + " - " +dto.getNicknm1())
				                .collect(Collectors.toList());

		                cmb_shopId.removeAll();
		                cmb_shopId.add("쇼핑몰 ID 전체");
		                for(String shoppingID : shoppingIdList) {
		                	cmb_shopId.add(shoppingID);
		                }
		                cmb_shopId.select(0);
					}else {
						cmb_shopId.removeAll();
						cmb_shopId.add("쇼핑몰 ID 전체");
						cmb_shopId.select(0);
					}
				}
			});
		}

		/**
		 * Arrays are returned as they are and collections are copied into an array. Any other
		 * input, including null before the first search, yields no rows.
		 */
		class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
			@Override
			public Object[] getElements(Object inputElement) {
				if( inputElement instanceof Object[] ) {
					return (Object[]) inputElement;
				}
				if( inputElement instanceof Collection ) {
					return ((Collection<?>) inputElement).toArray();
				}

				return new Object[0];
			}
		}

		/**
		 * Returns text only. Icons and colors are null, so the grid and the cell renderers use
		 * their own defaults.
		 */
		class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
			@Override
		   public Image getColumnImage(Object element, int columnIndex) {
		      return null;
		   }

			 @Override
			 public String getColumnText(Object element, int columnIndex) {
				 String value = "";
				 JobLogDTO dto = (JobLogDTO) element;
					 switch(columnIndex) {
				 		case 0: value = String.valueOf(dto.getSeq()); break;
				 		case 1: value = dto.getJobDate(); break;
				 		case 2: value = JobLogHelper.setJobTypeName(dto.getJobType()); break;
				 		case 3: value = dto.getJobMain(); break;
				 		case 4: value = dto.getJobSub(); break;
				 		case 5: value = dto.getJobDetail(); break;
				 		case 6: value = dto.getProdCd(); break;
				 		case 7: value = ShopCommon.getShoppingMallName(dto.getShopCd()); break;
				 		case 8: value = dto.getShopUserId(); break;
				 		case 9: value = String.valueOf(dto.getShopSeq());break;
				 		case 10: value = dto.getNickname(); break;
				 		case 11: value = dto.getShopProdNo(); break;
				 		case 12: value = dto.getOrdId(); break;
				 		case 13: value = dto.getProductName(); break;
				 		case 14: value = dto.getOptionName(); break;
				 		// A zero sale count or cost shows as blank instead of "0". Other values
				 		// get thousands separators, so 1234 becomes "1,234".
				 		case 15:value = dto.getSaleCnt() == 0 ? "" : String.format("%,d", dto.getSaleCnt()); break;
				 		case 16:value = dto.getSaleCost() == 0 ? "" : String.format("%,d", dto.getSaleCost()); break;
				 		// The receiver name is shown only after passing through
				 		// JobLogHelper.maskName.
				 		case 17: value = JobLogHelper.maskName(dto.getReceiveName()); break;
				 		case 18: value = dto.getJobResult(); break;
				 		case 19: value = dto.getLogMessage(); break;
				 		default: value = ""; break;
				 		
				 }

				return value;
			}

			 @Override
			 public Color getForeground(Object element, int columnIndex) {
				 return null;
			}

			 @Override
			 public Color getBackground(Object element, int columnIndex) {
				 return null;
			}
		}

}
