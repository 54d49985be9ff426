package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderCSDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderCollectConnection;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderProductSettingConnection;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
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
import org.eclipse.nebula.widgets.grid.GridSelectionType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Order list screen: the order tree, the status filter buttons, the search bar, the detail
 * panel and the order grid.
 */
public class OrderListUpload11stManager extends Composite {

	/**
	 * Title of every message dialog on this screen.
	 */
	public static String TITLE = "주문연동";

	/**
	 * Orders currently loaded. The bulk dome actions receive this whole list.
	 */
	public List<ShopOrderMstDto> datasource = null;

	/**
	 * Column definitions for the order grid. setGridColumns fills it before the grid columns are
	 * created, and the Ctrl+C handler reads field names from it.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	private Grid grid;
	private Composite composite_table;
	private Composite composite_2;
	private Label lblOrderOkCount;
	private Label lblInvoiceInputCount;
	private Label lblSendCompleteOkCount;
	private Label lblReturnRequesCount;
	private Label lblReturnCompleteCount;
	private Label lblCancelCompleteCount;
	private Label lblCancelCount;
	private Label lblSendingCount;
	private Label lblCompleteOrderCount;
	private Label lblWaitCount;
	private Label lblReleaseCount;
	private Label lblCalculateCompleteCount;
	private Label lblExchangeRequestCount;
	private Label lblExchangeCompleteCount;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private Label label_31;
	private Label lblNewLabel;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_10;
	private Text lblDelvMsg;
	private Text lblSelfOptionValue;
	private Text lblReceiveCel;
	private Text lblAddr;
	private Text lblUserCel;
	private Text lblRegDate;
	private Text lblProductNM;
	private Text lblSaleCost;
	private Tree tree;
	private Text txtSearch;
	private Combo cmbSearch1;
	private Combo cmbSearch2;
	private Combo cmbSearch3;
	private Label lblNewLabel_14;
	private Button btnNewButton_3;
	private Button btnProdPreView;
	private Button btnNewButton_5;
	private Button btnNewButton_6;
	private Composite composite_5;
	private Text lblOrderID;
	private Label label_24;
	private Text lblReceiveName;
	private Label label_28;
	private Text lblSaleCnt;
	Text txtCs;
	private Button btnCS_Save;
	private Button btnCsComplete;
	private TabItem tabItem;
	Text textCsList;
	private TabItem tabItem_1;
	private Text txtLog;
	private SashForm logsash;
	private GridTableViewer gridTableViewer;
	private SashForm sashForm;
	private ScrolledComposite scrolledComposite;
	private CTabFolder tabFolder_1;
	private ToolBar toolBarOrder;
	private ToolBar toolBarDelv;
	private Label lblTotalCnt;
	private CTabItem tabItem_2;
	private Composite composite_14;
	private Button btn_matching;
	private Composite composite_16;
	private Button btnsms1;
	private Button btnsms2;
	private TabItem tabItem_3;
	private TabFolder tabFolder_2;
	/**
	 * Index of the last tab in tabFolder_2 chosen other than the memo tab. Starts at 0, the 주문CS
	 * tab.
	 */
	private int select;
	private List<ShopDeliveryDto> list;
	private Text lblProductNM111;
	private Composite composite_9;
	private Label lblNewLabel_9;

	private Combo cb_paing;

	private ComboViewer comboViewer;

	private Button btn_next, btn_back;

	private Combo cb_choicepage;

	private Label lblNewLabel_12;

	private ShopCombo scb_choicepage;

	private ToolBar toolBarMlinkSend;

	private ToolItem itemMlinkSend;

	private ToolBar MtoolBar1;

	private ToolItem itemExpress;
	
	private ShopCombo scb_sendDome;
	private ShopCombo scb_getDome;

	private Text lblNewLabel_24;

	private Label lblDomeclaim;

	private Label lblDomeNew;

	private Label lblDomePre;

	/**
	 * Holds "ALL" or the code of the last status button pressed. The search button and the 전체
	 * button reset it to "ALL".
	 */
	protected String orderStatus;
	/**
	 * Field initializers run after super(parent, style) and before the constructor body, so this
	 * control already has its parent and getShell returns the enclosing shell. Every dialog and
	 * bulk action in this class uses this shell.
	 */
	final Shell shell = getShell();

	private ToolBar toolBar_1;
	private Label label_17;
	private ToolBar toolBar_6;
	private ToolBar toolBar_8;
	private ToolItem tltmNewItem_4;
	private Combo cb_sendDome;
	private Combo cb_getDome;
	private ToolItem tltmNewItem_5;
	private ToolItem tltmNewItem_6;
	private ToolItem tltmNewItem_7;
	ToolItem tltmNewItem_9;
	private ToolItem btnexcel;
	private ToolItem btn_excelForm;
	private ToolBar toolBar_9;
	private ToolItem tltmNewItem_help;

	/**
	 * Content provider for the order grid, so it accepts either an array or a collection as input.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Arrays are returned as they are and collections are copied to an array. Any other
			// input, including null, yields an empty grid instead of an exception.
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
	 * Builds the screen from top to bottom: the search bar, the tree/grid sash, the status filter
	 * row, and the detail and CS area. Login type 2 adds the dome combos and the bulk dome
	 * actions. Login type 0 relabels two toolbar buttons. The last steps are setMenuTree,
	 * setDefaultDate and getShopnm.
	 */
	public OrderListUpload11stManager(Composite parent, int style) {

		super(parent, style);
		
		// Must run before the grid columns are built further down. That loop creates one
		// GridColumn per entry of col_list, and the Ctrl+C handler reads field names from the same
		// list.
		setGridColumns();

		setLayout(new FillLayout(SWT.VERTICAL));

		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1,false));

		// Created here so it is the first row of the screen. Its layout and controls are added
		// further down. The 35-pixel height hint fixes the row height.
		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
		gd_composite_1.heightHint = 35;
		composite_1.setLayoutData(gd_composite_1);
		
		composite_table = new Composite(composite, SWT.NONE);
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setLayout(new GridLayout(3, false));
		composite_table.setBounds(0, 0, 64, 64);
		
		sashForm = new SashForm(composite_table, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		tree = new Tree(scrolledComposite, SWT.BORDER);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree.setBounds(10, 10, 680, 200);
		// Only the first column, 200 pixels wide, is visible. The other seven have width 0, so
		// they exist but take no space.
		TreeColumn column1 = new TreeColumn(tree, SWT.CENTER);
		column1.setWidth(200);
		TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
		column2.setWidth(0);
		TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
		column3.setWidth(0);
		TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
		column4.setWidth(0);
		TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
		column5.setWidth(0);
		TreeColumn column6 = new TreeColumn(tree, SWT.CENTER);
		column6.setWidth(0);
		TreeColumn column7 = new TreeColumn(tree, SWT.CENTER);
		column7.setWidth(0);
		TreeColumn column8 = new TreeColumn(tree, SWT.CENTER);
		column8.setWidth(0);
		
		tree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selected TreeItem from the event is what processCommand receives.
				TreeItem item = (TreeItem) e.item;
				processCommand(item);
			}
		});
		scrolledComposite.setContent(tree);
		// The minimum scroll size is computed once, from the tree as it is at this point.
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		tabFolder_1 = new CTabFolder(sashForm, SWT.BORDER);
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		
		tabItem_2 = new CTabItem(tabFolder_1, SWT.NONE);
		tabItem_2.setText("전체주문");
		
		composite_5 = new Composite(tabFolder_1, SWT.NONE);
		tabItem_2.setControl(composite_5);
		// Eleven columns. The order toolbar and the delivery toolbar span two each. The page-size
		// label, page-size combo, back button, page combo, page count label, next button and one
		// filler make up the other seven. The grid below spans all 11.
		composite_5.setLayout(new GridLayout(11, false));
		
		toolBarOrder = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);
		toolBarOrder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		ToolItem btnGridAllSelect_1 = new ToolItem(toolBarOrder, SWT.PUSH);
		btnGridAllSelect_1.setText("전체선택");
		btnGridAllSelect_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnGridAllSelect_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				allCheck();
			}
		});
		
		ToolItem itemOrderWait = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderWait.setText("보류");
		itemOrderWait.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류.png"));
		itemOrderWait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Hold passes "202" and release passes "203" to commandOrder. 202 is also the code
				// of the 보류 status filter.
				commandOrder("202", null);
			}
		});
		
		ToolItem itemOrderWaitCancle = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderWaitCancle.setText("보류해제");
		itemOrderWaitCancle.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N보류해제.png"));
		itemOrderWaitCancle.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder("203", null);
			}
		});
		
		ToolItem itemOrderInputInvoice = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderInputInvoice.setText("송장입력");
		itemOrderInputInvoice.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장입력.png"));
		itemOrderInputInvoice.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
						// Invoice entry opens a popup instead of calling commandOrder.
						openPopupExpress();
			}
		});
		
		ToolItem itemOrderInvoicePrint = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderInvoicePrint.setText("송장출력");
		itemOrderInvoicePrint.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장출력.png"));
		itemOrderInvoicePrint.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					commandOrder("301", null);
			}
		});

		ToolItem itemOrderOut = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderOut.setText("출고");
		itemOrderOut.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N출고.png"));
		itemOrderOut.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 402 here and 403 for 발송 below are also the codes of the 출고 and 배송 중 filters.
				commandOrder("402", null);
			}
		});
		
		ToolItem itemOrderSend = new ToolItem(toolBarOrder, SWT.PUSH);
		itemOrderSend.setText("발송");
		itemOrderSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N발송.png"));
		itemOrderSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder("403", null);
			}
		});
		
		itemExpress = new ToolItem(toolBarOrder, SWT.NONE);
		itemExpress.setText("송장조회");
		itemExpress.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장조회.png"));
		itemExpress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expressCheck();
			}
		});
		tltmNewItem_5 = new ToolItem(toolBarOrder, SWT.NONE);
		tltmNewItem_5.setText("송장수정");
		tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장수정.png"));
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				commandOrder("303", null);
			}
		});			
		
		btnexcel = new ToolItem(toolBarOrder, SWT.NONE);
		btnexcel.setText("엑셀저장");
		btnexcel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btnexcel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});
			
		btn_excelForm = new ToolItem(toolBarOrder, SWT.NONE);
		btn_excelForm.setText("엑셀양식설정");
		btn_excelForm.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelForm.addSelectionListener(
				new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					openUserExcelForm();
				}
			});

		// The bulk dome order and bulk dome collect items exist only for login type 2. Both
		// receive the whole datasource and the current date range, not the grid selection.
		if (YDMASessonUtil.getLoginType() == 2) {
			tltmNewItem_6 = new ToolItem(toolBarOrder, SWT.NONE);
			tltmNewItem_6.setText("도매몰일괄주문");
			tltmNewItem_6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
			tltmNewItem_6.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					try {
						// A failure is only printed; the user sees no message.
						MLinkDomeOrderProductSettingConnection.get().SendDomeOrderAll(OrderListUpload11stManager.this, shell,datasource,dateTime_from, dateTime_to);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
			tltmNewItem_7 = new ToolItem(toolBarOrder, SWT.NONE);
			tltmNewItem_7.setText("도매몰일괄수집");
			tltmNewItem_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
			tltmNewItem_7.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					
					MLinkDomeOrderCollectConnection.get().CollectDomeOrderAll(OrderListUpload11stManager.this, shell, datasource, dateTime_from, dateTime_to,null,null,false,null);
				}
			});
		}
		toolBarDelv = new ToolBar(composite_5, SWT.FLAT | SWT.RIGHT);		
		toolBarDelv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		tltmNewItem_9 = new ToolItem(toolBarDelv, SWT.NONE);
		tltmNewItem_9.setText("송장수신");
		tltmNewItem_9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N송장조회.png"));
		tltmNewItem_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		lblNewLabel_9 = new Label(composite_5, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_9.setText("페이지당 개수 : ");
		
		cb_choicepage = new Combo(composite_5, SWT.NONE);
		cb_choicepage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_choicepage.select(0);
		scb_choicepage =  new ShopCombo(cb_choicepage);
		// Changing the page size calls PageRefresh. Picking a page in cb_paing calls BindData.
		// Both are distinct from bindData, which search uses.
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PageRefresh();
			}
		});
		btn_back = new Button(composite_5, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						gridListBack();
					}
				});
		
		comboViewer = new ComboViewer(composite_5, SWT.NONE);
		cb_paing = comboViewer.getCombo();
		GridData gd_cb_paing = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_paing.widthHint = 36;
		cb_paing.setLayoutData(gd_cb_paing);
		cb_paing.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_paing.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				BindData();
			}
		});
		lblNewLabel_12 = new Label(composite_5, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 27;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		// Initial total-page text shown before any data is loaded.
		lblNewLabel_12.setText("/ 1");
		btn_next = new Button(composite_5, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						gridListNext();
					}
				});
		
		// Filler that completes the 11-cell toolbar row, so the grid starts on a new row.
		new Label(composite_5, SWT.NONE);
		
		gridTableViewer = new GridTableViewer(composite_5, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		grid = gridTableViewer.getGrid();
		grid.setRowsResizeable(true);
		grid.setRowHeaderVisible(true);
		grid.setAutoHeight(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		grid.setMoveOnTab(true);
		grid.setSelectionType(GridSelectionType.SINGLE);
		
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Only presses inside the header band sort. The clicked column's header text is
				// what headerClickSort receives.
				if ( e.y < grid.getHeaderHeight() ) {
					String headerName = grid.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName, gridTableViewer);
				}
			}
		});
		
		// Cell selection has to be enabled for getCellSelection in the Ctrl+C handler to report
		// columns.
		grid.setCellSelectionEnabled(true);
		grid.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Ctrl+C: copy the selected columns of the selected rows as tab-separated text
				if ( e.keyCode == 'c' && e.stateMask == SWT.CONTROL) {
					// stateMask must equal SWT.CONTROL exactly, so Ctrl+Shift+C or Ctrl+Alt+C is
					// not handled. A new Clipboard is opened for each key press and disposed at
					// the end of this block. setContents hands the data to the system clipboard
					// first, so the copy survives the dispose.
					Clipboard clipboard = new Clipboard(shell.getDisplay()); GridItem[] gridItem = OrderListUpload11stManager.this.gridTableViewer.getGrid().getSelection();
					// Columns come from the cell selection, where x is the column index,
					// deduplicated and kept in the order first met. Rows come from the row
					// selection. Example: selected cells (2,0), (0,0) and (2,1) give columns [2,
					// 0] for every selected row.
					List<Integer> col_idxs = Arrays.asList(OrderListUpload11stManager.this.gridTableViewer.getGrid().getCellSelection()).stream().map(p -> p.x).distinct().collect(Collectors.toList());
					List<ShopOrderMstDto> list = Arrays.stream(gridItem).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
					StringBuilder sbText = new StringBuilder();
					for(ShopOrderMstDto dto : list) {
						List<String> col_values = new ArrayList<String>();
						for(Integer idx : col_idxs) {
							String value = col_list.getFieldValue(dto, col_list.getFieldName(idx));
							col_values.add(value);
						}
						// Each row becomes its values joined by tabs, and every row ends with
						// CRLF, including the last. Example: two rows with values a,b and c,d copy
						// as "a\tb\r\nc\td\r\n".
						sbText.append(String.join("\t", col_values));
						sbText.append("\r\n");
					}
					String plainText = sbText.toString();
					// The RTF flavour wraps the same text in an rtf1 group with \b, so rich-text
					// targets paste it in bold. Plain-text targets get plainText.
					String rtfText = String.format("{\\rtf1\\b %s}", sbText.toString());
					TextTransfer textTransfer = TextTransfer.getInstance();
					RTFTransfer rftTransfer = RTFTransfer.getInstance();
					// The two arrays are matched by position: plainText goes with TextTransfer and
					// rtfText with RTFTransfer.
					clipboard.setContents(new String[] {plainText, rtfText}, new Transfer[] {textTransfer, rftTransfer});
					clipboard.dispose();
				}
			}
		});

		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Every selection change refreshes the detail panel below the grid.
				bindDetailSelection();
			}
		});
		
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Same action as the 주문상세 button in the detail panel.
				openOrderDetail();
			}
		});
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
				
		tabFolder_1.setSelection(tabItem_2);
		
		tabFolder_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				int[] sashWeights = sashForm.getWeights();
				// getWeights reports each child's share scaled to a total of 1000, so 1000 for the
				// second child means the tree pane is fully collapsed. Double-clicking the tab
				// strip toggles between a 7:93 split and a collapsed tree (0:100). It never
				// returns to the 155:1750 split set at the end of the constructor.
				if (sashWeights[1] == 1000) {
					sashForm.setWeights(new int[] {7, 93});
				} else {
					sashForm.setWeights(new int[] {0, 100});
				}
			}
		});
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_1.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));

		composite_2 = new Composite(composite, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Fixed width of 1696 pixels for the status row.
		gd_composite_2.widthHint = 1500+196;
		composite_2.setLayoutData(gd_composite_2);
		// 37 columns hold everything on a single row. They are the 전체 toolbar and its count, 17
		// status buttons each followed by a count label, and one trailing filler.
		GridLayout gl_composite_2 = new GridLayout(37, false);
		gl_composite_2.verticalSpacing = 0;
		gl_composite_2.marginHeight = 0;
		gl_composite_2.marginWidth = 0;
		composite_2.setLayout(gl_composite_2);

		ToolBar toolTotalSearch = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		ToolItem itemTotalSearch = new ToolItem(toolTotalSearch, SWT.PUSH);
		itemTotalSearch.setSelection(true);
		itemTotalSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		itemTotalSearch.setText("전체");
		itemTotalSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// "ALL" stands for no single status. It is set before the tree item is
				// reprocessed.
				orderStatus = "ALL";
				TreeItem[] treeItem = tree.getSelection();
				// With nothing selected, or with the first top-level item selected, the first item
				// is selected and processed again.
				if ( treeItem.length == 0 ) {
					tree.select(tree.getItem(0));
					processCommand(tree.getItem(0));
				} else {
					if ( treeItem[0].equals(tree.getItem(0))) {
						tree.select(tree.getItem(0));
						processCommand(tree.getItem(0));
					} else {
						if ( !treeItem[0].getParent().equals(tree.getItem(0))) {
							tree.select(treeItem[0].getParentItem());
							processCommand(treeItem[0].getParentItem());
						}
					}
				}
			}
		});

		
		lblTotalCnt = new Label(composite_2, SWT.NONE);
		GridData gd_lblTotalCnt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblTotalCnt.widthHint = 45;
		lblTotalCnt.setLayoutData(gd_lblTotalCnt);
		lblTotalCnt.setText("(0)");
		lblTotalCnt.setAlignment(SWT.CENTER);

		Button buttonCompleteOrder = new Button(composite_2, SWT.FLAT);
		buttonCompleteOrder.setToolTipText("결제가 완료된 신규 상태의 주문을 나타냅니다.\n쇼핑몰에서 막 수집해온 데이터는 이상태로 표시되고\n아직 아무런 처리를 하지않은 상태를 의미합니다.");
		buttonCompleteOrder.setSelection(true);
		buttonCompleteOrder.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		// Each button's color is looked up in OrderStatus by a status code. For every button
		// except the dome claim button, this is the same code it filters on, so the button matches
		// how that status is colored elsewhere.
		buttonCompleteOrder.setBackground(OrderStatus.getInstance().findColor("100"));
		GridData gd_buttonCompleteOrder = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonCompleteOrder.widthHint = 55;
		buttonCompleteOrder.setLayoutData(gd_buttonCompleteOrder);
		buttonCompleteOrder.setText("신규주문");
		buttonCompleteOrder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each status button runs the filter first and only then records its code. While
				// fiterStatusGrid runs, orderStatus still holds the previously chosen status.
				// Swapping these two lines changes what the filter sees.
				fiterStatusGrid("100");
				orderStatus = "100";
			}
		});

		lblCompleteOrderCount = new Label(composite_2, SWT.CENTER);
		lblCompleteOrderCount.setAlignment(SWT.LEFT);
		GridData gd_lblCompleteOrderCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblCompleteOrderCount.widthHint = 30;
		lblCompleteOrderCount.setLayoutData(gd_lblCompleteOrderCount);
		lblCompleteOrderCount.setText("(0)");

		Button buttonOrderOk = new Button(composite_2, SWT.FLAT);
		buttonOrderOk.setSelection(true);
		buttonOrderOk.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk.setBackground(OrderStatus.getInstance().findColor("201"));
		GridData gd_buttonOrderOk = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk.widthHint = 50;
		buttonOrderOk.setLayoutData(gd_buttonOrderOk);
		buttonOrderOk.setText("주문확인");
		buttonOrderOk.setToolTipText("주문,부분취소,부분배송 등 사이트에서 주문상태가 중복으로 검색되어\n주문처리에 대한 판단이 확실치 않은 상태의 모든 주문건들은\n동기화를 통해 주문확인상태로 변경됩니다.");
		buttonOrderOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("201");
				orderStatus = "201";
			}
		});

		lblOrderOkCount = new Label(composite_2, SWT.CENTER);
		lblOrderOkCount.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount.widthHint = 30;
		lblOrderOkCount.setLayoutData(gd_lblOrderOkCount);
		lblOrderOkCount.setText("(0)");

		
		Button buttonOrderOk1 = new Button(composite_2, SWT.FLAT);
		buttonOrderOk1.setSelection(true);
		buttonOrderOk1.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk1.setBackground(OrderStatus.getInstance().findColor("500"));
		GridData gd_buttonOrderOk1 = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk1.widthHint = 50;
		buttonOrderOk1.setLayoutData(gd_buttonOrderOk1);
		buttonOrderOk1.setText("도매신규");
		buttonOrderOk1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("500");
				orderStatus = "500";
			}
		});

		lblDomeNew = new Label(composite_2, SWT.CENTER);
		lblDomeNew.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount1.widthHint = 30;
		lblDomeNew.setLayoutData(gd_lblOrderOkCount1);
		lblDomeNew.setText("(0)");
						
		
		Button buttonOrderOk11 = new Button(composite_2, SWT.FLAT);
		buttonOrderOk11.setSelection(true);
		buttonOrderOk11.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk11.setBackground(OrderStatus.getInstance().findColor("501"));
		GridData gd_buttonOrderOk11 = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk11.widthHint = 50;
		buttonOrderOk11.setLayoutData(gd_buttonOrderOk11);
		buttonOrderOk11.setText("도매준비");
		buttonOrderOk11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("501");
				orderStatus = "501";
			}
		});

		lblDomePre = new Label(composite_2, SWT.CENTER);
		lblDomePre.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount1a = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount1a.widthHint = 30;
		lblDomePre.setLayoutData(gd_lblOrderOkCount1a);
		lblDomePre.setText("(0)");
						
		
		Button buttonOrderOk1a = new Button(composite_2, SWT.FLAT);
		buttonOrderOk1a.setSelection(true);
		buttonOrderOk1a.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonOrderOk1a.setBackground(OrderStatus.getInstance().findColor("505"));
		GridData gd_buttonOrderOk1a = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonOrderOk1a.widthHint = 64;
		buttonOrderOk1a.setLayoutData(gd_buttonOrderOk1a);
		buttonOrderOk1a.setText("도매클레임");
		buttonOrderOk1a.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This button differs from the other status buttons. It filters through
				// fiterStatusGridDome, which takes no code. It records "503" in orderStatus, while
				// its color is looked up with "505".
				fiterStatusGridDome();
				orderStatus = "503";
			}
		});

		

		lblDomeclaim = new Label(composite_2, SWT.CENTER);
		lblDomeclaim.setAlignment(SWT.LEFT);
		GridData gd_lblOrderOkCount111 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblOrderOkCount111.widthHint = 30;
		lblDomeclaim.setLayoutData(gd_lblOrderOkCount111);
		lblDomeclaim.setText("(0)");

		Button buttonWait = new Button(composite_2, SWT.FLAT);
		buttonWait.setSelection(true);
		buttonWait.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonWait.setBackground(OrderStatus.getInstance().findColor("202"));
		GridData gd_buttonWait = new GridData(SWT.FILL, SWT.CENTER, false, true);
		gd_buttonWait.widthHint = 50;
		buttonWait.setLayoutData(gd_buttonWait);
		buttonWait.setText("보     류");
		buttonWait.setToolTipText("배송처리 전, 상품의 품절 또는 예약배송 등으로 인해 바로 발송하지 \n못하는 주문건은 이 단계로 판매자가 수동으로 변경해둡니다.\n이 단계는[가져오기/보내기]등의 자동동기화 작업에 의해\n 상태가 자동으로 변경되지 않으며, 추후 정상적으로 발송이 \n가능할 때 [보류해제] 등의 상태로 수동 변경하셔야 합니다");
		buttonWait.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("202");
				orderStatus = "202";
			}
		});

		lblWaitCount = new Label(composite_2, SWT.CENTER);
		lblWaitCount.setAlignment(SWT.LEFT);
		GridData gd_lblWaitCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblWaitCount.widthHint = 25;
		lblWaitCount.setLayoutData(gd_lblWaitCount);
		lblWaitCount.setText("(0)");

		Button buttonInvoiceInput = new Button(composite_2, SWT.FLAT);
		buttonInvoiceInput.setSelection(true);
		buttonInvoiceInput.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonInvoiceInput.setBackground(OrderStatus.getInstance().findColor("401"));
		GridData gd_buttonInvoiceInput = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonInvoiceInput.widthHint = 50;
		buttonInvoiceInput.setLayoutData(gd_buttonInvoiceInput);
		buttonInvoiceInput.setText("송장입력");
		buttonInvoiceInput.setToolTipText("주문 건에 송장번호(배송정보)가 등록된 상태로,\n송장번호EXCEL일괄 업로드 및 송장 발행기능을 통해\n각 주문건과 실제 송장번호가 입력 완료된 상태를 나타냅니다.");
		buttonInvoiceInput.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("401");
				orderStatus = "401";
			}
		});

		lblInvoiceInputCount = new Label(composite_2, SWT.CENTER);
		lblInvoiceInputCount.setAlignment(SWT.LEFT);
		GridData gd_lblInvoiceInputCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblInvoiceInputCount.widthHint = 30;
		lblInvoiceInputCount.setLayoutData(gd_lblInvoiceInputCount);
		lblInvoiceInputCount.setText("(0)");

		Button buttonRelease = new Button(composite_2, SWT.FLAT);
		buttonRelease.setSelection(true);
		buttonRelease.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonRelease.setBackground(OrderStatus.getInstance().findColor("402"));
		GridData gd_buttonRelease = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonRelease.widthHint = 50;
		buttonRelease.setLayoutData(gd_buttonRelease);
		buttonRelease.setText("출     고");
		buttonRelease.setToolTipText("도매의 신에서 배송처리하고 [가져오기]버튼을 클릭시에 송장번호,택배사를\n 가지고 온 경우  이 상태로 존재하는 주문 건들은 [보내기]작업을\n 통해 실제 송장번호를 각각의 쇼핑몰에 전송할 수 있습니다.");
		buttonRelease.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("402");
				orderStatus = "402";
			}
		});

		lblReleaseCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReleaseCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblReleaseCount.widthHint = 30;
		lblReleaseCount.setLayoutData(gd_lblReleaseCount);
		lblReleaseCount.setText("(0)");

		Button buttonSending = new Button(composite_2, SWT.FLAT);
		buttonSending.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonSending.setSelection(true);
		buttonSending.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonSending.setBackground(OrderStatus.getInstance().findColor("403"));
		GridData gd_buttonSending = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonSending.widthHint = 55;
		buttonSending.setLayoutData(gd_buttonSending);
		buttonSending.setText("배 송 중");
		buttonSending.setToolTipText("송장번호가 각 쇼핑몰에 등록되어 실제 상품이 배송중인 상태입니다.\n본 상태는[보내기]작업을 통해 자동으로 변경되며,\n[가져오기] 작업을 통해 실제 쇼핑몰의 상태에 동일하게 자동으로 동기화 됩니다.");
		buttonSending.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("403");
				orderStatus = "403";
			}
		});

		lblSendingCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblSendingCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblSendingCount.widthHint = 40;
		lblSendingCount.setLayoutData(gd_lblSendingCount);
		lblSendingCount.setText("(0)");
		
		Button buttonSendCompleteOk = new Button(composite_2, SWT.FLAT);
		buttonSendCompleteOk.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonSendCompleteOk.setSelection(true);
		buttonSendCompleteOk.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonSendCompleteOk.setBackground(OrderStatus.getInstance().findColor("410"));
		GridData gd_buttonSendCompleteOk = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonSendCompleteOk.widthHint = 50;
		buttonSendCompleteOk.setLayoutData(gd_buttonSendCompleteOk);
		buttonSendCompleteOk.setText("수취확인");
		buttonSendCompleteOk.setToolTipText("고객이 상품을 수취하여 수취확인 완료된 상태로\n[가져오기]작업을 통해 자동으로 동기화 됩니다.\n수취확인 단계가 없는 쇼핑몰은 배송완료로 판단될 수 \n있는 상태에 맞춰서 동기화 됩니다.");
		buttonSendCompleteOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("410");
				orderStatus = "410";
			}
		});

		lblSendCompleteOkCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblSendCompleteOkCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblSendCompleteOkCount.widthHint = 40;
		lblSendCompleteOkCount.setLayoutData(gd_lblSendCompleteOkCount);
		lblSendCompleteOkCount.setText("(0)");

		
		
		Button buttonCalculateComplete = new Button(composite_2, SWT.FLAT);
		buttonCalculateComplete.setSelection(true);
		buttonCalculateComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCalculateComplete.setBackground(OrderStatus.getInstance().findColor("900"));
		GridData gd_buttonCalculateComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCalculateComplete.widthHint = 50;
		buttonCalculateComplete.setLayoutData(gd_buttonCalculateComplete);
		buttonCalculateComplete.setText("정산완료");
		buttonCalculateComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("900");
				orderStatus = "900";
			}
		});

		lblCalculateCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCalculateCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCalculateCompleteCount.widthHint = 25;
		lblCalculateCompleteCount.setLayoutData(gd_lblCalculateCompleteCount);
		lblCalculateCompleteCount.setText("(0)");

		Button buttonCancel = new Button(composite_2, SWT.FLAT);
		buttonCancel.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonCancel.setSelection(true);
		buttonCancel.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCancel.setBackground(OrderStatus.getInstance().findColor("C01"));
		GridData gd_buttonCancel = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCancel.widthHint = 55;
		buttonCancel.setLayoutData(gd_buttonCancel);
		buttonCancel.setText("취소요청");
		buttonCancel.setToolTipText("상품을 발송하기 전 고객이 취소한 단계입니다.");
		buttonCancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("C01");
				orderStatus = "C01";
			}
		});

		lblCancelCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCancelCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblCancelCount.widthHint = 25;
		lblCancelCount.setLayoutData(gd_lblCancelCount);
		lblCancelCount.setText("(0)");

		Button buttonReturnReques = new Button(composite_2, SWT.FLAT);
		buttonReturnReques.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonReturnReques.setSelection(true);
		buttonReturnReques.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonReturnReques.setBackground(OrderStatus.getInstance().findColor("R01"));
		GridData gd_buttonReturnReques = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonReturnReques.widthHint = 50;
		buttonReturnReques.setLayoutData(gd_buttonReturnReques);
		buttonReturnReques.setText("반품요청");
		buttonReturnReques.setToolTipText("상품을 수취한 고객이 반품을 요청한 상태로\n실제로 반품된 상품이 회수되면 판매자께서 [가져오기]\n작업을 통해 반품확인을 완료하셔야 합니다.");
		buttonReturnReques.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("R01");
				orderStatus = "R01";
			}
		});

		lblReturnRequesCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReturnRequesCount = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblReturnRequesCount.widthHint = 30;
		lblReturnRequesCount.setLayoutData(gd_lblReturnRequesCount);
		lblReturnRequesCount.setText("(0)");

		Button buttonExchangeRequest = new Button(composite_2, SWT.FLAT);
		buttonExchangeRequest.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		buttonExchangeRequest.setSelection(true);
		buttonExchangeRequest.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonExchangeRequest.setBackground(OrderStatus.getInstance().findColor("E01"));
		GridData gd_buttonExchangeRequest = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonExchangeRequest.widthHint = 50;
		buttonExchangeRequest.setLayoutData(gd_buttonExchangeRequest);
		buttonExchangeRequest.setText("교환요청");
		buttonExchangeRequest.setToolTipText("상품을 수취한 고객이 교환을 요청한 상태 입니다.\n 이 상태의 주문은 교환을 위한 연락 및 처리를 진행해 주셔야 하며, \n고객의 반품건이 도착하면 [교환마감] 상태로 변경하셔야 합니다");
		buttonExchangeRequest.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("E01");
				orderStatus = "E01";
			}
		});

		lblExchangeRequestCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblExchangeRequestCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblExchangeRequestCount.widthHint = 25;
		lblExchangeRequestCount.setLayoutData(gd_lblExchangeRequestCount);
		lblExchangeRequestCount.setText("(0)");

		Button buttonCancelComplete = new Button(composite_2, SWT.FLAT);
		buttonCancelComplete.setSelection(true);
		buttonCancelComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonCancelComplete.setBackground(OrderStatus.getInstance().findColor("C02"));
		GridData gd_buttonCancelComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonCancelComplete.widthHint = 55;
		buttonCancelComplete.setLayoutData(gd_buttonCancelComplete);
		buttonCancelComplete.setText("취소마감");
		buttonCancelComplete.setToolTipText("쇼핑몰-고객-판매자간의 취소에 대한 모든 작업이 완료된 상태입니다.");
		buttonCancelComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("C02");
				orderStatus = "C02";
			}
		});

		lblCancelCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblCancelCompleteCount = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_lblCancelCompleteCount.widthHint = 40;
		lblCancelCompleteCount.setLayoutData(gd_lblCancelCompleteCount);
		lblCancelCompleteCount.setText("(0)");

		Button buttonReturnComplete = new Button(composite_2, SWT.FLAT);
		buttonReturnComplete.setSelection(true);
		buttonReturnComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonReturnComplete.setBackground(OrderStatus.getInstance().findColor("R02"));
		GridData gd_buttonReturnComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonReturnComplete.widthHint = 50;
		buttonReturnComplete.setLayoutData(gd_buttonReturnComplete);
		buttonReturnComplete.setText("반품마감");
		buttonReturnComplete.setToolTipText("쇼핑몰-고객-판매자간 반품에 대한 모든 작업이 완료된 상태입니다.");
		buttonReturnComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("R02");
				orderStatus = "R02";
			}
		});

		lblReturnCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblReturnCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblReturnCompleteCount.widthHint = 40;
		lblReturnCompleteCount.setLayoutData(gd_lblReturnCompleteCount);
		lblReturnCompleteCount.setText("(0)");

		Button buttonExchangeComplete = new Button(composite_2, SWT.FLAT);
		buttonExchangeComplete.setSelection(true);
		buttonExchangeComplete.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.BOLD));
		buttonExchangeComplete.setBackground(OrderStatus.getInstance().findColor("E02"));
		GridData gd_buttonExchangeComplete = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd_buttonExchangeComplete.widthHint = 50;
		buttonExchangeComplete.setLayoutData(gd_buttonExchangeComplete);
		buttonExchangeComplete.setText("교환마감");
		buttonExchangeComplete.setToolTipText("쇼핑몰-고객-판매자간 교환에 대한 모든 작업이 완료된 상태입니다.");
		buttonExchangeComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fiterStatusGrid("E02");
				orderStatus = "E02";
			}
		});
		
		lblExchangeCompleteCount = new Label(composite_2, SWT.NONE);
		GridData gd_lblExchangeCompleteCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblExchangeCompleteCount.widthHint = 30;
		lblExchangeCompleteCount.setLayoutData(gd_lblExchangeCompleteCount);
		lblExchangeCompleteCount.setText("(0)");
		
		// Trailing filler, the 37th cell of the status row.
		new Label(composite_2, SWT.NONE);

		Composite composite_1000_1 = new Composite(composite,SWT.NONE);
		composite_1000_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		Composite composite_1000 = new Composite(composite_1000_1,SWT.NONE);
		// Fixed bounds. composite_1000_1 has no layout, so this area keeps its size of 1690 by
		// 224.
		composite_1000.setBounds(5, 5, 1690, 224);
		
		
		SashForm form =new SashForm(composite_1000, SWT.NONE);
		form.setBounds(5, 5, 1675, 218);

		form.setLayout(new GridLayout(2, false));
		Composite composite_1001 = new Composite(form,SWT.BORDER);
		composite_1001.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Composite composite_1002 = new Composite(form,SWT.BORDER);
		composite_1002.setBounds(5, 5, 100,100);
		composite_1002.setLayout(new GridLayout(1, false));

		logsash = new SashForm(composite_1002, SWT.VERTICAL);
		// Size hints for the CS/log sash inside the right-hand pane: 577 wide and 197 high.
		GridData gd_logsash = new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1);
		gd_logsash.heightHint = 197;
		gd_logsash.widthHint = 577;
		logsash.setLayoutData(gd_logsash);
		
		tabFolder_2 = new TabFolder(logsash, SWT.NONE);
		tabFolder_2.setBounds(0, 0, 100, 100);
	
		tabItem = new TabItem(tabFolder_2, SWT.NONE);
		tabItem.setText("주문CS");
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문CS.png"));
		
		textCsList = new Text(tabFolder_2, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		tabItem.setControl(textCsList);

		tabItem_1 = new TabItem(tabFolder_2, SWT.NONE);
		tabItem_1.setText("로그");
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
		
		txtLog = new Text(tabFolder_2, SWT.BORDER | SWT.V_SCROLL);
		tabItem_1.setControl(txtLog);
		
		tabItem_3 = new TabItem(tabFolder_2, SWT.NONE);
		tabItem_3.setText("주문메모상담관리");
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문메모상담관리.png"));
		
		composite_9 = new Composite(logsash, SWT.NONE);
		
	
		txtCs = new Text(composite_9, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		txtCs.setBounds(3, 2, 397, 55);
		

		btnCS_Save = new Button(composite_9, SWT.NONE);
		btnCS_Save.setBounds(406, 2, 65, 55);
		btnCS_Save.setText("등록");
		btnCS_Save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		btnCsComplete = new Button(composite_9, SWT.CENTER);
		btnCsComplete.setBounds(477, 2, 100, 55);
		btnCsComplete.setText("처리완료");
		btnCsComplete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		
		// The CS/log tabs take 134 parts of the height and the memo input row 62.
		logsash.setWeights(new int[] {134, 62});

		
		// 20 columns. Without the two login-type-2 dome combos the row holds 18 controls, and the
		// two fillers at its end bring it to 20.
		composite_1.setLayout(new GridLayout(20, false));
		Label label_6 = new Label(composite_1, SWT.NONE);
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_6.setAlignment(SWT.CENTER);
		GridData gd_label_6 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_6.widthHint = 39;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("검색 : ");
		txtSearch = new Text(composite_1, SWT.BORDER);
		GridData gd_txtSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtSearch.widthHint = 190;
		txtSearch.setLayoutData(gd_txtSearch);
		txtSearch.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Enter in the search box, main or keypad, reloads through bindData directly. It
				// shows no loading bar and does not reset orderStatus, unlike the 조회 button.
				if ( e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR ) {
					bindData();
				}
			}
		});

		cmbSearch1 = new Combo(composite_1, SWT.NONE);
		cmbSearch1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch1.setItems(new String[] {"부분일치", "완전일치"});
		cmbSearch1.select(0);

		cmbSearch2 = new Combo(composite_1, SWT.NONE);
		cmbSearch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSearch2.setItems(new String[] {"전체", "원주문번호", "주문자명", "아이디", "수령자명", "상품명", "상품코드", "송장번호"});
		cmbSearch2.select(0);
		
		Label label_8 = new Label(composite_1, SWT.NONE);
		label_8.setAlignment(SWT.RIGHT);
		GridData gd_label_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 33;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("날짜");

		dateTime_from = new DateTime(composite_1, SWT.BORDER);
		GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_from.widthHint = 90;
		dateTime_from.setLayoutData(gd_dateTime_from);
		
		label_31 = new Label(composite_1, SWT.NONE);
		label_31.setText("~");
		
		dateTime_to = new DateTime(composite_1, SWT.BORDER);
		GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_to.widthHint = 90;
		dateTime_to.setLayoutData(gd_dateTime_to);

		cmbSearch3 = new Combo(composite_1, SWT.NONE);
		GridData gd_cmbSearch3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbSearch3.heightHint = 19;
		cmbSearch3.setLayoutData(gd_cmbSearch3);
		cmbSearch3.setItems(new String[] {"주문일", "수집일", "송장전송일", "배송예정일"});
		cmbSearch3.select(0);
		
		toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem today = new ToolItem(toolBar_1, SWT.PUSH);
		today.setText("오늘");
		ToolItem week1 = new ToolItem(toolBar_1, SWT.PUSH);
		week1.setText("1주일");
		ToolItem month1 = new ToolItem(toolBar_1, SWT.PUSH);
		month1.setText("1개월");
		ToolItem month3 = new ToolItem(toolBar_1, SWT.PUSH);
		month3.setText("3개월");
		ToolItem month6 = new ToolItem(toolBar_1, SWT.PUSH);
		month6.setText("6개월");
		month6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setDefaultDate is keyed by these literal strings: "month6", "month3", "month1",
				// "week1" and "오늘". The overload without arguments runs at the end of the
				// constructor.
				setDefaultDate("month6");
			}
		});
		month3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
		month1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		week1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
		today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The today key is the Korean label text, unlike the English keys above. It must
				// match what setDefaultDate compares against.
				setDefaultDate("오늘");
			}
		});

		toolBar_6 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemSearch = new ToolItem(toolBar_6, SWT.PUSH);
		itemSearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		itemSearch.setText("조회");
		itemSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					// The loading bar is a try-with-resources resource, so it closes whether
					// bindData returns or throws. Exceptions are only printed. Searching also
					// resets orderStatus to "ALL", dropping any status filter.
					try (IShopProgress progress = new ShopLoadingBar(shell)) {
						orderStatus = "ALL";
						bindData();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
		
		});
		
		label_17 = new Label(composite_1, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_17.heightHint = 30;
		label_17.setLayoutData(gd_label_17);
		
		
		ToolBar toolOrderget = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemOrderTaget = new ToolItem(toolOrderget, SWT.PUSH);
		itemOrderTaget.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문수집.png"));
		itemOrderTaget.setText("주문수집");
		itemOrderTaget.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Order collection opens only when isPaymentCompleted is true. Otherwise
				// mlinkFreeInfo is shown instead.
				if ( MLinkCommon.get().isPaymentCompleted() ) {
					openOrderListUploadDetail();
				} else {
					MLinkCommon.get().mlinkFreeInfo(shell);
				}
			}
		});
		
		ToolBar toolOrderSend = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem itemOrderExpress = new ToolItem(toolOrderSend, SWT.PUSH);
		itemOrderExpress.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		itemOrderExpress.setText("내보내기");
		itemOrderExpress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				openOrderListShoppingMall();
			}
		});
		
		
		// scb_sendDome is created only here and scb_getDome only in the matching block below, both
		// for login type 2. For other login types both fields remain null.
		if ( YDMASessonUtil.getLoginType() == 2) {
		cb_sendDome = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_sendDome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_sendDome.widthHint = 60;
		cb_sendDome.setLayoutData(gd_cb_sendDome);
		scb_sendDome = new ShopCombo(cb_sendDome);
		}
			
		toolBarMlinkSend = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		itemMlinkSend = new ToolItem(toolBarMlinkSend, SWT.PUSH);
		itemMlinkSend.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
		itemMlinkSend.setText("도매몰주문");
		// Login type 0 keeps the same action under a different label. The collect button below is
		// relabelled the same way.
		if (YDMASessonUtil.getLoginType() == 0) {
			itemMlinkSend.setText("주문업로드");
		}
		itemMlinkSend.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				// Sends the currently selected grid rows, together with the current date range. It
				// uses the dome chosen in scb_sendDome and that entry's shop seq.
				MLinkDomeOrderProductSettingConnection.get().SendDomeOrder(OrderListUpload11stManager.this,scb_sendDome.getSelectionValue(),scb_sendDome.getSelectionItem().getShopseq(),shell,gridTableViewer.getGrid().getSelection(),dateTime_from, dateTime_to);
			}
		});
		
		if (YDMASessonUtil.getLoginType() == 2) {
		cb_getDome = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_getDome = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_getDome.widthHint = 60;
		cb_getDome.setLayoutData(gd_cb_getDome);
		scb_getDome =new ShopCombo(cb_getDome); 
		scb_getDome.selectValue("shop0283");
		}
		
		MtoolBar1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		ToolItem tltmNewItem_1 = new ToolItem(MtoolBar1, SWT.NONE);
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
		tltmNewItem_1.setText("도매수집");
		if (YDMASessonUtil.getLoginType() == 0) {
			tltmNewItem_1.setText("송장수신");
		}
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				
				// Works on the currently selected grid rows and the date range. It uses the dome
				// chosen in scb_getDome and that entry's shop seq.
				MLinkDomeOrderCollectConnection.get().CollectDomeOrder(OrderListUpload11stManager.this,scb_getDome.getSelectionValue(),scb_getDome.getSelectionItem().getShopseq(),shell,gridTableViewer.getGrid().getSelection(),dateTime_from, dateTime_to);
			}
		});
		
		toolBar_8 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_4 = new ToolItem(toolBar_8, SWT.NONE);
		tltmNewItem_4.setText("스케쥴러");
		tltmNewItem_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N스케쥴러.png"));
		tltmNewItem_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				openScheduler();
			}
		});
					
	
		toolBar_9 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_help = new ToolItem(toolBar_9, SWT.NONE);
		tltmNewItem_help.setText("도움말");
		tltmNewItem_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		tltmNewItem_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// The help page is looked up by this screen's key and "Common". A null url opens
				// nothing.
				String url = MLinkHelpArticleManager.getUrl("OrderListUpload11stManager", "Common");
				if ( url != null ) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
	
		// No layout: every child of this area is placed by setBounds, so moving a field means
		// editing its coordinates.
		composite_1001.setLayout(null);

		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(composite_1001, SWT.NONE);
		scrolledComposite_1.setBounds(5, 5, 1062, 209);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);

		composite_14 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_14.setLayout(null);
		
		composite_16 = new Composite(composite_14, SWT.NONE);
		composite_16.setBounds(5, 5, 97, 198);
		composite_16.setLayout(null);
		
		btnNewButton_3 = new Button(composite_16, SWT.NONE);
		btnNewButton_3.setBounds(5, 102, 88, 27);
		btnNewButton_3.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_3.setText("주문상세");
		btnNewButton_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N주문상세.png"));
		btnNewButton_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openOrderDetail();
			}
		});
		
		btnProdPreView = new Button(composite_16, SWT.NONE);
		btnProdPreView.setBounds(5, 134, 88, 27);
		btnProdPreView.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnProdPreView.setText("미리보기");
		btnProdPreView.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
		btnProdPreView.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shoppingmallView();
			}
		});
		
		btnNewButton_5 = new Button(composite_16, SWT.NONE);
		btnNewButton_5.setBounds(5, 166, 88, 27);
		btnNewButton_5.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_5.setText("상품수정");
		btnNewButton_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품수정.png"));
		btnNewButton_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				moveProductErrorPage();
			}
		});
		
		btnNewButton_6 = new Button(composite_16, SWT.NONE);
		btnNewButton_6.setBounds(5, 166, 60, 27);
		btnNewButton_6.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnNewButton_6.setText("상품검색");
		// Kept hidden. It sits at the same position as 상품수정, so showing it would overlap that
		// button.
		btnNewButton_6.setVisible(false);
		
		lblNewLabel_14 = new Label(composite_16, SWT.CENTER | SWT.SHADOW_NONE);
		lblNewLabel_14.setLocation(5, 4);
		lblNewLabel_14.setSize(88, 92);
		lblNewLabel_14.setAlignment(SWT.CENTER);
		lblNewLabel_14.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink20.png"));
		
		Composite composite_10 = new Composite(composite_14, SWT.BORDER|SWT.NONE);
		composite_10.setBounds(103, 5, 949, 198);
		composite_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite_10.setLayout(null);
		
		lblNewLabel = new Label(composite_10, SWT.NONE);
		lblNewLabel.setBounds(15, 10, 49, 20);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("상품명 :");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblProductNM = new Text(composite_10, SWT.NONE);
		lblProductNM.setBounds(100, 10, 789, 20);
		lblProductNM.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblProductNM.setText("-");
		lblProductNM.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel1 = new Label(composite_10, SWT.NONE);
		lblNewLabel1.setBounds(435, 36, 93, 20);
		lblNewLabel1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel1.setText("사이트상품코드 :");
		lblNewLabel1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblProductNM111 = new Text(composite_10, SWT.NONE);
		lblProductNM111.setBounds(534, 36, 215, 20);
		lblProductNM111.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblProductNM111.setText("-");
		lblProductNM111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_matching = new Button(composite_10, SWT.NONE);
		btn_matching.setBounds(303, 57, 93, 25);
		btn_matching.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btn_matching.setText("상품매칭");
		btn_matching.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N상품매칭.png"));
		btn_matching.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openProductMapping();
			}
		});
		
		label_24 = new Label(composite_10, SWT.NONE);
		label_24.setBounds(15, 36, 81, 20);
		label_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_24.setText("자체상품코드 :");
		label_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSelfOptionValue = new Text(composite_10, SWT.NONE);
		lblSelfOptionValue.setBounds(100, 36, 132, 20);
		lblSelfOptionValue.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSelfOptionValue.setText("-");
		lblSelfOptionValue.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_2 = new Label(composite_10, SWT.NONE);
		lblNewLabel_2.setBounds(15, 62, 62, 20);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("주문번호 :");
		lblNewLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblOrderID = new Text(composite_10, SWT.NONE);
		lblOrderID.setBounds(100, 62, 250, 20);
		lblOrderID.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblOrderID.setText("-");
		lblOrderID.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_10 = new Label(composite_10, SWT.NONE);
		lblNewLabel_10.setBounds(435, 62, 49, 20);
		lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_10.setText("수집일 :");
		lblNewLabel_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblRegDate = new Text(composite_10, SWT.NONE);
		lblRegDate.setBounds(534, 62, 178, 20);
		lblRegDate.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblRegDate.setText("-");
		lblRegDate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_7 = new Label(composite_10, SWT.NONE);
		lblNewLabel_7.setBounds(732, 62, 44, 20);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_7.setText("판매가 :");
		lblNewLabel_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSaleCost = new Text(composite_10, SWT.NONE);
		lblSaleCost.setBounds(779, 62, 80, 20);
		lblSaleCost.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSaleCost.setText("-");
		lblSaleCost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_28 = new Label(composite_10, SWT.NONE);
		label_28.setBounds(865, 62, 31, 20);
		label_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_28.setText("수량 :");
		label_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblSaleCnt = new Text(composite_10, SWT.NONE);
		lblSaleCnt.setBounds(901, 62, 50, 20);
		lblSaleCnt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblSaleCnt.setText("-");
		lblSaleCnt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_13 = new Label(composite_10, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.BORDER);
		label_13.setBounds(15, 86, 909, 1);
		label_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		lblNewLabel_3 = new Label(composite_10, SWT.NONE);
		lblNewLabel_3.setBounds(15, 95, 75, 20);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3.setText("주문/수령자 :");
		lblNewLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblReceiveName = new Text(composite_10, SWT.NONE);
		lblReceiveName.setBounds(100, 95, 250, 20);
		lblReceiveName.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblReceiveName.setText("-");
		lblReceiveName.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_4 = new Label(composite_10, SWT.NONE);
		lblNewLabel_4.setBounds(15, 120, 65, 20);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_4.setText("주문자TEL :");
		lblNewLabel_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblUserCel = new Text(composite_10, SWT.NONE);
		lblUserCel.setBounds(100, 120, 224, 20);
		lblUserCel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblUserCel.setText("-");
		lblUserCel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btnsms1 = new Button(composite_10, SWT.NONE);
		btnsms1.setBounds(331, 114, 65, 25);
		btnsms1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btnsms1.setText("문자");
		btnsms1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N문자.png"));
		btnsms1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Detail fields show "-" when empty, and the dash becomes an empty number before
				// sendKakaoopen. The 문자 button for the receiver does the same.
				sendKakaoopen(lblUserCel.getText().equals("-") ? "" : lblUserCel.getText());
			}
		});
		
		lblNewLabel_6 = new Label(composite_10, SWT.NONE);
		lblNewLabel_6.setBounds(435, 120, 72, 20);
		lblNewLabel_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_6.setText("배송메세지 :");
		lblNewLabel_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblDelvMsg = new Text(composite_10, SWT.NONE);
		lblDelvMsg.setBounds(534, 120, 414, 20);
		lblDelvMsg.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblDelvMsg.setText("-");
		lblDelvMsg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_5 = new Label(composite_10, SWT.NONE);
		lblNewLabel_5.setBounds(15, 145, 62, 20);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_5.setText("수령자TEL :");
		lblNewLabel_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblReceiveCel = new Text(composite_10, SWT.NONE);
		lblReceiveCel.setBounds(100, 145, 228, 20);
		lblReceiveCel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblReceiveCel.setText("-");
		lblReceiveCel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btnsms2 = new Button(composite_10, SWT.NONE);
		btnsms2.setBounds(331, 139, 65, 25);
		btnsms2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		btnsms2.setText("문자");
		btnsms2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N문자.png"));
		btnsms2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sendKakaoopen(lblReceiveCel.getText().equals("-") ? "" : lblReceiveCel.getText());
			}
		});
		
		lblNewLabel_8 = new Label(composite_10, SWT.NONE);
		lblNewLabel_8.setBounds(15, 170, 38, 20);
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_8.setText("주소 :");
		lblNewLabel_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblAddr = new Text(composite_10, SWT.NONE);
		lblAddr.setBounds(100, 170, 736, 20);
		lblAddr.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblAddr.setText("-");
		lblAddr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_23 = new Label(composite_10,SWT.NONE);
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_23.setBounds(435, 95, 38, 20);
		lblNewLabel_23.setText("옵션 : ");
		
		lblNewLabel_24 = new Text(composite_10, SWT.NONE);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_24.setBounds(534, 95, 346, 20);
		lblNewLabel_24.setText("-");
		
		scrolledComposite_1.setContent(composite_14);
		// Without a layout, computeSize covers the union of child bounds, so the scrolled area can
		// reach every field.
		scrolledComposite_1.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// The detail panel and the CS/log pane share the width 1154:647.
		form.setWeights(new int[] {1154, 647});
		
		btnCsComplete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Both CS buttons require a selected row. Each selected order's CS record is
				// updated with "N", and bindData runs once after the loop. A failure for one order
				// is printed and the loop goes on.
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if ( item.length == 0 ) {
					MessageDialog.openError(shell, TITLE, "그리드를 선택해 주세요");
					return;
				} else {
					List<ShopOrderMstDto> items =  Arrays.stream(item).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
					for(ShopOrderMstDto dtoItem : items) {
						int seq = YDMAStringUtil.convertToInt(dtoItem.getOrdseq());
						
						
						try {
							ShopOrderCSDao.get().updateShopordcs(seq, "N");
							// Removes the placeholder text "기록된 내용이 없습니다." before real entries are
							// shown.
							textCsList.setText(textCsList.getText().replaceAll("기록된 내용이 없습니다.", ""));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					bindData();
					txtCs.setText("");
				}
			}
		});
		btnCS_Save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Blank or whitespace-only input is rejected before the selection is checked.
				if (txtCs.getText().trim().isEmpty()) {
					MessageDialog.openError(shell, TITLE, "주문 cs 입력해 주세요");
					return;
				} else {
					GridItem[] item = gridTableViewer.getGrid().getSelection();
					if ( item.length == 0 ) {
						MessageDialog.openError(shell, TITLE, "그리드를 선택해 주세요");
						return;
					} else {
						List<ShopOrderMstDto> items =  Arrays.stream(item).map(d -> (ShopOrderMstDto)d.getData()).collect(Collectors.toList());
						// The same text is stored for every selected order. The input is cleared
						// only after the loop, and bindData runs once at the end.
						for(ShopOrderMstDto dtoItem : items) {
							int seq = YDMAStringUtil.convertToInt(dtoItem.getOrdseq());
								try {
									textCsList.setText(textCsList.getText().replaceAll("기록된 내용이 없습니다.", ""));
									ShopOrderCSDao.get().insertShopordcs(seq, txtCs.getText(), "Y");
									// Example entry: "<time> user1 님의말 :\r\n hello". The time
									// comes from YDMATimeUtil and the user id from the session.
									String log = String.format("%s %s 님의말 :\r\n %s",
											  YDMATimeUtil.getCurrentTimeByYDFormat(),
											  YDMASessonUtil.getUserInfo().getUserId(),
											  txtCs.getText()
									);
									// The entry is appended after the existing text with a CRLF,
									// so the view keeps a running log with one entry per selected
									// order.
									log = String.join("\r\n", textCsList.getText(), log);
									textCsList.setText(log);
									// Scrolls to the last line so the new entry is visible.
									textCsList.setTopIndex(textCsList.getLineCount() - 1);
								
								
								} catch (Exception e1) {
									e1.printStackTrace();
								}
						}
						bindData();
						txtCs.setText("");
					}
				}
			}
		});
		
		tabFolder_2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Runs on every tab change, before the memo-tab check.
				logSetVisible();
				// The memo tab behaves like a button. Choosing it reselects the last ordinary tab,
				// whose index is in select, and opens the CS window instead. The check compares
				// tab text, so this string and the text given to tabItem_3 must stay identical.
				if (tabFolder_2.getSelection()[0].getText().equals("주문메모상담관리")) {
					tabFolder_2.setSelection(select);
					openOrderCS();
				} else {
					// Only ordinary tabs are remembered, so select never points at the memo tab.
					select = tabFolder_2.getSelectionIndex();
				}
			}
		});
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		// Header colors match the tree header: RGB 68, 80, 94 with white text. One renderer
		// instance is shared by every column.
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		
		// Columns are added in col_list order, so a grid column index is also a position in
		// col_list. The Ctrl+C handler depends on this when it passes a cell's column index to
		// getFieldName. Reordering or skipping entries here would make it copy the wrong fields.
		for(YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			MyCellRenderer myCellRenderer =  new MyCellRenderer();
			// Columns with seq 16 through 21 are right aligned; every other column is left
			// aligned. Each column gets its own renderer, so alignment is set per column.
			if ( col.getSeq() == 16 || col.getSeq() == 17 || col.getSeq() == 18 || col.getSeq() == 19 || col.getSeq() == 20 || col.getSeq() == 21) {
				myCellRenderer.setColumnAlign(SWT.RIGHT);
			} else {
				myCellRenderer.setColumnAlign(SWT.LEFT);
			}
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
	
	
		// Labels and values are the same strings: 25, 50, 100, 200 and 500 rows per page, with 25
		// selected at start.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("25");
		
		if (YDMASessonUtil.getLoginType() == 2) {
			try {
				// One dome list, loaded with the key "ORDERCOLLECT", feeds both combos. The check
				// repeats the login-type test under which the combos were created. A load failure
				// is only printed.
				List<CodeItem> dome = ShopProductDao.get().getDomeName("ORDERCOLLECT");
				scb_sendDome.setDataSourceNew(dome);
				scb_getDome.setDataSourceNew(dome);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		createContextMenu(gridTableViewer);
		// These 11 empty labels fill one further row of the 11-column layout below the grid.
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		new Label(composite_5, SWT.NONE);
		// Tree pane to order pane, 155:1750.
		sashForm.setWeights(new int[] {155, 1750});
		// These run last, after every widget in the constructor exists.
		setMenuTree();
		setDefaultDate();
		getShopnm();
	}
	
}
