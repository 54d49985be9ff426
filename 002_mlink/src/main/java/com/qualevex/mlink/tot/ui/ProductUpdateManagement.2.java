package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.Collection;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Screen for searching and editing product rows. A search bar sits on top, and a paged grid below
 * has its first column holding a check box per row. Checked state is kept both on the GridItem and
 * on its ProductItemDto.
 */
public class ProductUpdateManagement extends Composite {

	public static String TITLE = "상품수정";
	/**
	 * Field initialisers run after super(parent, style) returns, so this is the parent's shell. It
	 * later owns the loading bar shown while a page refreshes.
	 */
	final Shell shell = this.getShell();
	private Button btn_excel;
	private Combo cb_paing;
	private ComboViewer comboViewer_1;
	private TabFolder tabFolder;
	private Composite composite_13;
	private Combo cb_choicepage;
	private Button btn_back;
	private Button btn_next;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private TabItem tabItem_1;
	private Button btn_preview;
	GridTableViewer gridTableViewer;
	Grid grid;
	private Combo cb_listall;
	ShopCombo scb_choicepage;
	private ShopCombo scb_listall;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;
	int checkcount = 0;
	ShopCombo scb_searchstats;
	private Combo combo;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_1;
	ShopCombo scb_shoplist;
	private Composite composite_2;
	private Label lblNewLabel_3;
	private Text txt_search;
	private Combo cb_dtlSearch;
	private ShopCombo scb_dtlSearch;
	private Combo cb_searchstats;
	private ShopCombo scb_domemall;
	private Text txt_datafrom;
	private Text txt_datato;
	private ToolItem tltmNewItem_5;
	private ToolBar toolBar_2;
	private ToolBar toolBar_3;
	private ToolBar toolBar_4;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	private ToolItem tltmNewItem_8;
	private ToolBar toolBar_5;
	private ToolItem tltmNewItem_9;
	private Composite composite_8;
	private ToolBar toolBar_6;
	private ToolBar toolBar_7;
	private ToolBar toolBar_8;
	private ToolBar toolBar_9;
	private ToolBar toolBar_10;
	private ToolBar toolBar_11;
	private ToolItem tltmNewItem_10;
	private Label label_4;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Label label_8;
	private Combo cb_domemall;
	private Label lblNewLabel_1;
	private Composite composite_9;
	private Text text;
	private Button btn_help;
	private Button btn_delete;
	private Button btn_search_img_text;
	private Button btn_remove_img_text;
	private Label lblNewLabel_2;

	/**
	 * Accepts an array or any Collection as viewer input. Anything else, null included, gives zero
	 * rows instead of an exception.
	 */
	class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}

		}

	}

	/**
	 * Create the composite.
	 */
	public ProductUpdateManagement(Composite parent, int style) {
		super(parent, style);
		// FillLayout lets the single child composite take the whole area of this control.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_21 = new Composite(composite, SWT.NONE);
		composite_21.setLayout(new GridLayout(2, false));
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Composite composite_22 = new Composite(composite_21, SWT.NONE);
		composite_22.setLayout(new GridLayout(3, false));
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		combo = new Combo(composite_22, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 150;
		combo.setLayoutData(gd_combo);
		// The field tltmNewItem_1 keeps pointing at the "상품검색" item created below. The later local
		// of the same name at the "1주일" button shadows the field and does not change it.
		scb_shoplist = new ShopCombo(combo);

		toolBar_1 = new ToolBar(composite_22, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_1 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_1.setText("상품검색");
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getDomeMallProduct();

			}
		});

		Label label = new Label(composite_22, SWT.NONE);

		text = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		composite_1.setLayout(new GridLayout(5, false));

		Composite composite_11 = new Composite(composite_1, SWT.NONE);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		GridLayout gl_composite_11 = new GridLayout(4, false);
		gl_composite_11.verticalSpacing = 1;
		gl_composite_11.horizontalSpacing = 1;
		gl_composite_11.marginHeight = 1;
		gl_composite_11.marginWidth = 1;
		composite_11.setLayout(gl_composite_11);

		composite_2 = new Composite(composite_11, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(20, false);
		gl_composite_2.marginLeft = 7;
		gl_composite_2.verticalSpacing = 3;
		gl_composite_2.marginHeight = 3;
		composite_2.setLayout(gl_composite_2);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));

		lblNewLabel_3 = new Label(composite_2, SWT.NONE);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_3.widthHint = 70;
		lblNewLabel_3.setLayoutData(gd_lblNewLabel_3);
		lblNewLabel_3.setBounds(797, 86, 74, 20);
		lblNewLabel_3.setText("검색항목 : ");

		txt_search = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_txt_search.widthHint = 196;
		txt_search.setLayoutData(gd_txt_search);

		cb_dtlSearch = new Combo(composite_2, SWT.NONE);
		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
		scb_dtlSearch = new ShopCombo(cb_dtlSearch);

		cb_searchstats = new Combo(composite_2, SWT.NONE);
		GridData gd_cb_searchstats = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_cb_searchstats.widthHint = 145;
		cb_searchstats.setLayoutData(gd_cb_searchstats);
		scb_searchstats = new ShopCombo(cb_searchstats);

		composite_9 = new Composite(composite_2, SWT.BORDER);
		composite_9.setLayout(new GridLayout(1, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));

		lblNewLabel_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_1.setText("도매몰 선택");

		cb_domemall = new Combo(composite_9, SWT.NONE);
		GridData gd_cb_domemall = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_cb_domemall.widthHint = 80;
		cb_domemall.setLayoutData(gd_cb_domemall);
		scb_domemall = new ShopCombo(cb_domemall);

		// Reassigns toolBar_1, so the field no longer refers to the toolbar holding "상품검색". That
		// toolbar stays in composite_22 and is reachable only through the widget tree.
		toolBar_1 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_5 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색_64.png"));
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String prodFrom = "";
				String prodTo = "";
				String searchtxt = txt_search.getText();
				// The term count is only checked when a comma is present. split drops trailing
				// empty strings, so "a,b," counts as 2 terms and "a,b,c" as 3. More than 5000
				// terms stops the search before any state changes.
				if (searchtxt.contains(",")) {
					String[] txt = searchtxt.split(",");
					if (txt.length > 5000) {
						MessageDialog.openInformation(getShell(), TITLE, "검색어를 5000개 이하로 검색 부탁드립니다.");
						return;

					}
				}
				// A date range is applied only when both fields are non-blank; one blank field
				// means no date filter at all. The end of the range gets 23:59:59 so that the
				// whole end day is included. The check trims but the appended text does not, so
				// stray spaces in a field stay in the value.
				if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
					prodFrom = txt_datafrom.getText() + " 00:00:00";
					prodTo = txt_datato.getText() + " 23:59:59";

				}

				// The shared shop code and shop sequence are set to empty every time this button
				// searches, before search(...) runs.
				Product11stManager.CommonCode.get().setShopcd("");
				Product11stManager.CommonCode.get().setShopSeq("");
				search(prodFrom, prodTo, true);
			}
		});

		toolBar_2 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_6 = new ToolItem(toolBar_2, SWT.NONE);
		tltmNewItem_6.setEnabled(false);
		tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택상품수정.png"));
		tltmNewItem_6.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});

		toolBar_3 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_7 = new ToolItem(toolBar_3, SWT.NONE);
		tltmNewItem_7.setEnabled(false);
		tltmNewItem_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정사항적용.png"));
		tltmNewItem_7.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});

		toolBar_4 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_8 = new ToolItem(toolBar_4, SWT.NONE);
		tltmNewItem_8.setEnabled(false);
		tltmNewItem_8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N부가정보관리.png"));
		tltmNewItem_8.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});

		toolBar_5 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_9 = new ToolItem(toolBar_5, SWT.NONE);
		tltmNewItem_9.setEnabled(false);
		tltmNewItem_9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품추가.png"));
		tltmNewItem_9.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});

		Label lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 70;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setBounds(5, 15, 100, 20);
		lblNewLabel.setText("일      자 : ");

		txt_datafrom = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datafrom.widthHint = 80;
		txt_datafrom.setLayoutData(gd_txt_datafrom);
		txt_datafrom.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// A new CommonCal is built on every mouse-up, including clicks that only move the
				// caret.
				CommonCal calander = new CommonCal(txt_datafrom);
				calander.open();
			}
		});

		lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("~");

		txt_datato = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_datato = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datato.widthHint = 80;
		txt_datato.setLayoutData(gd_txt_datato);
		txt_datato.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_datato);
				calander.open();
			}
		});

		composite_8 = new Composite(composite_2, SWT.NONE);
		composite_8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1));
		composite_8.setLayout(new GridLayout(11, false));

		toolBar_6 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_10 = new ToolItem(toolBar_6, SWT.NONE);
		tltmNewItem_10.setText("검색초기화");
		tltmNewItem_10.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only the date range is cleared. The search text and the three combos keep their
				// values.
				txt_datafrom.setText("");
				txt_datato.setText("");
			}
		});

		label_4 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_4.heightHint = 30;
		label_4.setLayoutData(gd_label_4);

		toolBar_7 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem = new ToolItem(toolBar_7, SWT.NONE);
		tltmNewItem.setText("오늘");
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The key strings passed to setDefaultDate ("오늘", "week1", "currentmonth",
				// "month1", "month3") must match what that method compares against.
				setDefaultDate("오늘");
			}
		});

		label_5 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_5.heightHint = 30;
		label_5.setLayoutData(gd_label_5);

		toolBar_8 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_1 = new ToolItem(toolBar_8, SWT.NONE);
		tltmNewItem_1.setText("1주일");
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});

		label_6 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_6.heightHint = 30;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("");

		toolBar_9 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_2_1 = new ToolItem(toolBar_9, SWT.NONE);
		tltmNewItem_2_1.setText("당월");
		tltmNewItem_2_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});

		label_7 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_7.heightHint = 30;
		label_7.setLayoutData(gd_label_7);
		label_7.setText("");

		toolBar_10 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_3 = new ToolItem(toolBar_10, SWT.NONE);
		tltmNewItem_3.setText("1개월");
		tltmNewItem_3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});

		label_8 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_8.heightHint = 30;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("");

		toolBar_11 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		ToolItem tltmNewItem_4 = new ToolItem(toolBar_11, SWT.NONE);
		tltmNewItem_4.setText("3개월");
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});

		// Single entry, selected by its value right after being added.
		scb_dtlSearch.add("부분일치", "", 0);
		scb_dtlSearch.selectValue("");

		// The second argument is the value a search sends, and it must be spelled exactly as used
		// downstream. selectValue below depends on "COMPAYNY_GOODS_CD" matching character for
		// character. The display labels carry the code meanings and thresholds shown to the user.
		// The third argument runs 0..13 in list order.
		scb_searchstats.add("상품코드 ", "COMPAYNY_GOODS_CD", 0);
		scb_searchstats.add("상품명칭 ", "GOODS_NM", 1);
		scb_searchstats.add("업체코드", "PARTNER_ID", 2);
		scb_searchstats.add("키워드", "GOODS_SEARCH", 3);
		scb_searchstats.add("상태코드(0정품,1품절,2단종,3종료)", "STATUS", 4);
		scb_searchstats.add("수정내용", "SHOPMODIFYCONTENT", 5);
		scb_searchstats.add("카테고리", "GMCATEGNM", 6);
		scb_searchstats.add("배송타입(0유료1무료2착불3수량별)", "DELV_TYPE", 7);
		scb_searchstats.add("해외직배송(0국내1해외)", "IS_OVERSEAS", 8);
		scb_searchstats.add("성인상품여부(0전체이용가,1성인)", "ADULT", 9);
		scb_searchstats.add("원가(10000< :1만원이상)", "GOODS_COST", 10);
		scb_searchstats.add("판매량(10< :10개이상)", "DESCRITION", 11);
		scb_searchstats.add("쿠팡노출상품ID", "IMG_PATH22", 12);
		scb_searchstats.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 13);
		scb_searchstats.selectValue("COMPAYNY_GOODS_CD");

		// If loading the mall list fails, the stack trace is printed and the combo stays empty,
		// while the rest of the screen is still built.
		try {
			List<CodeItem> dome = ShopProductDao.get().getDomeName("");
			scb_domemall.setDataSourceTotal(dome);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Composite composite_mst = new Composite(composite, SWT.BORDER);
		composite_mst.setLayout(new GridLayout(1, false));
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);

		tabFolder = new TabFolder(composite_mst, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		// The count in this title starts at 0.
		tabItem_1.setText("전체 상품 (0)");

		composite_13 = new Composite(tabFolder, SWT.NONE);
		tabItem_1.setControl(composite_13);
		composite_13.setLayout(new GridLayout(18, false));
		composite_13.setBackground(SWTResourceManager.getColor(240, 240, 240));

		comboViewer_15 = new ComboViewer(composite_13, SWT.NONE);
		cb_listall = comboViewer_15.getCombo();
		cb_listall.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The combo has no items yet at this point. The effective default comes from
		// scb_listall.selectValue("S") further down.
		cb_listall.select(0);
		scb_listall = new ShopCombo(cb_listall);

		btn_excel = new Button(composite_13, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 30;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_excel.setText("엑셀저장");
		btn_excel.setToolTipText("검색자료저장하기");
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveAsExcel();
			}
		});

		btn_sendshopok = new Button(composite_13, SWT.NONE);
		GridData gd_btn_sendshopok = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_sendshopok.heightHint = 30;
		btn_sendshopok.setLayoutData(gd_btn_sendshopok);
		btn_sendshopok.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_sendshopok.setText("저장");
		btn_sendshopok.setToolTipText("상품쇼핑몰에송신하기");
		btn_sendshopok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_sendshopok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});

		btn_preview = new Button(composite_13, SWT.NONE);
		GridData gd_btn_preview = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_preview.heightHint = 30;
		btn_preview.setLayoutData(gd_btn_preview);
		btn_preview.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_preview.setText("미리보기");
		btn_preview.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
		btn_preview.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Preview uses the highlighted grid selection, not the check boxes. With several
				// rows selected, only the first is opened.
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if (item.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "미리보기하실 내용을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				ProductItemDto dtoItem = (ProductItemDto) item[0].getData();
				String shop = dtoItem.getSearch();
				String code = dtoItem.getIcode();
				// The product URL is built from the row's shop (getSearch) and the product id
				// derived from that shop and the row's code.
				String url = ShopCommon.ProductUrl(shop, ShopCommon.getProductID(shop, code));
				YDMAHttpUtil.browser(url);
			}
		});

		Button btnNewButton_1 = new Button(composite_13, SWT.NONE);
		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.heightHint = 30;
		btnNewButton_1.setLayoutData(gd_btnNewButton_1);
		btnNewButton_1.setText("업로드");
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				upload();
			}
		});

		btn_delete = new Button(composite_13, SWT.NONE);
		btn_delete.setText("삭제");
		GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 30;
		btn_delete.setLayoutData(gd_btn_delete);
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));

		btn_delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});

		btn_search_img_text = new Button(composite_13, SWT.CENTER);
		GridData gd_btnSearchImgText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnSearchImgText.heightHint = 30;
		gd_btnSearchImgText.widthHint = 142;
		btn_search_img_text.setLayoutData(gd_btnSearchImgText);
		btn_search_img_text.setText("이미지 텍스트 검색");
		btn_search_img_text.setToolTipText("선택한 검색조건 내에서 상품의 이미지 텍스트를 검색합니다.");
		btn_search_img_text.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search_img_text.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				imageTextSearch();
			}
		});

		btn_remove_img_text = new Button(composite_13, SWT.CENTER);
		GridData gd_btnRemoveImgText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnRemoveImgText.heightHint = 30;
		gd_btnRemoveImgText.widthHint = 142;
		btn_remove_img_text.setLayoutData(gd_btnRemoveImgText);
		btn_remove_img_text.setText("이미지 텍스트 제거");
		btn_remove_img_text.setToolTipText("선택한 상품의 이미지에서 텍스트를 제거합니다.");
		btn_remove_img_text.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
		btn_remove_img_text.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				imageTextRemove();
			}
		});

		btn_help = new Button(composite_13, SWT.CENTER);
		btn_help.setText("도움말");
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		GridData gd_btn_help = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_help.heightHint = 30;
		btn_help.setLayoutData(gd_btn_help);
		btn_help.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A null URL means no help article is configured, and the click does nothing.
				String url = MLinkHelpArticleManager.getUrl("ProductUpdateManagement", "Common");
				if (null != url) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		lblNewLabel_12 = new Label(composite_13, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		lblNewLabel_12.setBackground(SWTResourceManager.getColor(240, 240, 240));

		lblNewLabel_11 = new Label(composite_13, SWT.NONE);
		lblNewLabel_11.setText("페이지당 개수 : ");

		cb_choicepage = new Combo(composite_13, SWT.NONE);
		// Same as above: no items exist yet, and "25" is selected by scb_choicepage.selectValue
		// further down.
		cb_choicepage.select(0);
		scb_choicepage = new ShopCombo(cb_choicepage);
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// try-with-resources closes the loading bar even when PageRefresh throws. The
				// exception is then swallowed, so a failed refresh shows no message.
				try (IShopProgress loading = new ShopLoadingBar(shell)) {
					PageRefresh();
				} catch (Exception ex) {

				}
			}
		});

		btn_back = new Button(composite_13, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				gridListBack();
			}
		});

		comboViewer_1 = new ComboViewer(composite_13, SWT.NONE);
		cb_paing = comboViewer_1.getCombo();
		cb_paing.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_paing.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Choosing a page number rebinds the grid.
				BindData();
			}
		});

		lblNewLabel_10 = new Label(composite_13, SWT.NONE);
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 40;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		// Total-page label, starting at one page.
		lblNewLabel_10.setText("/ 1");

		btn_next = new Button(composite_13, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				gridListNext();
			}
		});

		Composite composite_15 = new Composite(composite_13, SWT.NONE);
		composite_15.setLayout(new GridLayout(1, false));
		GridData gd_composite_15 = new GridData(SWT.FILL, SWT.FILL, true, true, 18, 1);
		gd_composite_15.widthHint = 1224;
		composite_15.setLayoutData(gd_composite_15);

		gridTableViewer = new GridTableViewer(composite_15, 16777986);
		grid = gridTableViewer.getGrid();

		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_grid.widthHint = 1273;
		grid.setLayoutData(gd_grid);
		grid.setWordWrapHeader(true);
		grid.setAutoHeight(true);
		grid.setLineColor(SWTResourceManager.getColor(18));
		grid.setHeaderVisible(true);
		// A click in the first column toggles the row's check box
		grid.addListener(SWT.MouseDown, event -> {
			// Finds the clicked column by testing each cell's bounds. A click outside every cell
			// leaves columnIndex at -1 and changes nothing.
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item != null) {
				int columnIndex = -1;
				for (int i = 0; i < grid.getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(point)) {
						columnIndex = i;
						break;
					}
				}
				// Toggles the GridItem and its ProductItemDto together so the two stay in step.
				// Every row's data must be a ProductItemDto, or the cast throws.
				if (columnIndex == 0) {
					boolean isChecked = item.getChecked();
					item.setChecked(!isChecked);
					ProductItemDto data = (ProductItemDto) item.getData();
					data.setSelect_checkBox(!isChecked);
				}

			}
		});

		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Counts highlighted rows, not checked ones; the check boxes do not change this
				// value.
				checkcount = grid.getSelectionCount();
				countReset();
			}
		});

		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {

			}
		});

		gridTableViewer.setContentProvider(new ProdMstContentProvider());
		gridTableViewer.setLabelProvider(new ProdMstLableProvider());

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// The header check box is hosted by column 0 in the loop below. It must exist before that
		// loop runs.
		Button headerCheckbox = new Button(grid, SWT.CHECK);
		headerCheckbox.setText(" 전체선택");
		headerCheckbox.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		headerCheckbox.setSelection(false);
		headerCheckbox.setBackground(SWTResourceManager.getColor(68, 80, 94));
		headerCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean isChecked = headerCheckbox.getSelection();
				// Only rows currently in the grid (the bound page) are changed. Both the GridItem
				// and its ProductItemDto get the same state.
				for (GridItem item : grid.getItems()) {
					item.setChecked(isChecked);
					ProductItemDto data = (ProductItemDto) item.getData();
					data.setSelect_checkBox(isChecked);
				}

			}
		});

		// Each entry of column_name_mst is {header text, width}. The width must parse as an int,
		// or Integer.parseInt throws and the whole control fails to build. Index 0 becomes the
		// check-box column.
		for (int i = 0; i < column_name_mst.length; i++) {
			String[] column = column_name_mst[i];
			GridColumn tableViewerColumn;
			if (i == 0) {
				tableViewerColumn = new GridColumn(grid, SWT.CHECK);
				tableViewerColumn.setAlignment(SWT.CENTER);
				tableViewerColumn.setHeaderControl(headerCheckbox);
			} else {
				tableViewerColumn = new GridColumn(grid, SWT.LEFT);
			}
			// One header renderer is shared by all columns, but each column gets its own cell
			// renderer.
			tableViewerColumn.setHeaderRenderer(myHeaderRender);
			tableViewerColumn.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn.setText(column[0]);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
			tableViewerColumn.setHeaderWordWrap(true);
			tableViewerColumn.setCellRenderer(myCellRenderer);

		}

		// Scope for the Excel export, defaulting to checked/selected rows only.
		scb_listall.add("선택내용만", "S", 0);
		scb_listall.add("현재페이지", "P", 1);
		scb_listall.add("전체자료", "A", 2);
		scb_listall.selectValue("S");

		// Page-size choices. Changing the selection triggers PageRefresh through the listener
		// above.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("25");

		// The shop list is filled only for login type 2. For any other type, combo stays empty. A
		// load failure is printed and also leaves it empty.
		if (YDMASessonUtil.getLoginType() == 2) {
			try {
				List<CodeItem> dome2 = ShopProductDao.get().getDomeName("PRODMODIFY");
				scb_shoplist.setDataSource(dome2);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

}
