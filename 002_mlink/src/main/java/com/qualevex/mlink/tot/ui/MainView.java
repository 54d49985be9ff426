/*
 * Builds the application's main workbench view. On the left is a menu tree; double-clicking an
 * item runs the workbench command whose id the item holds. On the right is a closable tab folder.
 * When the session login type is 2 and the system configuration enables it, a non-closable "home"
 * tab is built first. It holds banner images fetched from the shop server, a notices grid filled
 * from a cafe board JSON API, and a grid of registered shopping malls with a reconnect button on
 * each row. Mall rows are loaded from the DAO and pushed into HomeWorkDataQueue, after which the
 * background worker is started. The view observes that queue and reloads the mall grid on the UI
 * thread whenever update is called. A context menu on the mall grid collects and confirms new
 * orders for the selected rows and reports each step through YDMAProgressBar.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.BannerDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;
import com.qualevex.mlink.shop.jobLog.JobLogManager;
import com.qualevex.mlink.shop.liteOrder.LiteIntegratedOrderManager;
import com.qualevex.mlink.shop.mlink.HomeObserver;
import com.qualevex.mlink.shop.mlink.HomeWorkBackground;
import com.qualevex.mlink.shop.mlink.HomeWorkDataQueue;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.shop.mlink.MLinkShopStateUpdate;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Implements HomeObserver so HomeWorkDataQueue can push refreshed mall data back through
 * update(Object). Most widget fields are created only in createB2bHomeControl, so they stay null
 * when the home tab is not built.
 */
@SuppressWarnings("restriction")
public class MainView extends ViewPart implements ISelectionListener, HomeObserver {
	
	/**
	 * Static, so it is shared by every instance of the view. It is assigned as the last step of
	 * createPartControl and is then used to write the status line from mouse handlers,
	 * processCommand and the mall grid's colour provider.
	 */
	public static IActionBars statusBar;
	
	public static String ID="com.qualevex.mlink.tot.ui.MainView.ID";
	
	/**
	 * Each row is {header text, pixel width}, and the width is parsed with Integer.parseInt when
	 * the column is created. The row order must match the column indexes in LableProvider1 (0
	 * status, 1 subject, 2 writer, 3 date, 4 url). Width "0" keeps the url column in the model but
	 * hides it on screen.
	 */
	String[][] column_name = { { "문의구분", "100" }, { "제목", "640" }, { "작성자", "100" }, { "작성일", "160" },
			{ "url", "0" }, };
	
	/**
	 * The thirteen mall-grid columns, in the order MyLableProvider's switch uses. Index 11 shows
	 * "OK" when cookies exist, and index 12 ("연결") holds the reconnect button that
	 * setGridReConnectfresh attaches through a GridEditor. The label provider has no text case for
	 * index 12.
	 */
	String[][] column_name3 = { { "쇼핑몰", "100" },
            { "쇼핑몰ID", "100" },
            { "별칭", "75" },
            { "신규주문", "75" },
            { "발송대기", "75" },
            { "취소/반품", "75" },
            { "상품정보", "75" },
            { "판매중", "75" },
            { "종료예정", "75" },
            { "긴급메시지", "75" },
            { "고객문의", "75" },
            { "연결상태", "70" }, 
            { "연결", "75" },
	};

	/**
	 * Relative SashForm weights for the menu tree and the tab folder (7:93). Double-clicking the
	 * tab folder switches between these weights and a layout with the menu hidden.
	 */
	int sashLeft = 7; // 메뉴
	int sashRight = 93;

	Composite parent;

	Composite composite_main;
	CTabFolder mainTabFolder;

	TreeViewer treeViewer;
	
	private ToolBar toolBar_2_1;
	
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	
	private Label m_name;
	Label saveprod ;// 보유상품
	Label saleprod ;// 판매상품
	Label endready ;// 종료대기
	Label neword ;// 신규주문
	Label outReady ;// 출고대기
	Label canRequest ;// 회수요청
	Label urgmessage ;// 긴급메세지
	Label custquest ;// 쇼핑몰문의
	
	private Label lbl_enduse;
	private Label lbl_notiDate;
	private ToolItem left_banner1;
	private ToolItem left_banner2;
	private ToolItem left_banner3;
	private ToolItem left_banner4;
	private ToolItem left_banner5;
	private ToolItem right_banner1;
	private ToolItem right_banner2;
	private ToolItem right_banner3;
	private ToolItem right_banner4;
	private ToolItem right_banner5;
	
	/**
	 * Ten banner target URLs. Slots 0–4 belong to the left banners and slots 5–9 to the right
	 * ones; getB2bBanner fills them and urlB2bLink reads them by slot index. A slot that gets no
	 * banner keeps its empty string.
	 */
	String[] url_link= {"","","","","","","","","",""};
	
	/** 예약금 table 보유금액 **/
	GridTableViewer tableViewer_Reserved;
	Grid grid_Reserved;
	GridTableViewer gridTableViewer_top;
	Grid grid_top;
	GridTableViewer gridTableViewer_bottom;
	Grid grid_bottom;
	
	/**
	 * Chrome driver reused across left-banner clicks: urlB2bLink passes it to
	 * YDMAHttpUtil.browserChrome and stores whatever driver that call returns.
	 */
	ChromeDriver driverHome = null;
	private Composite composite_2;
	private TabFolder tabFolder;
	TabFolder tabFolder_1;
	GridTableViewer tableViewer;
	private Grid table;
	Label lblNewLabel_4 ;
	
	/**
	 * Mall rows currently known to the view. getShoppingMallStatus fills it with a sorted DAO
	 * list, and update() replaces it with the queue's data.
	 */
	List<ShoppingMallDetailDto> shoplist = new ArrayList<>();	
	/**
	 * Sort direction shared by all three sortable headers: true means the next header click sorts
	 * ascending, and every click flips it. For example, clicking "신규주문" sorts ascending and sets
	 * it false, so a following click on "발송대기" sorts that column descending.
	 */
	protected boolean flag=true;
	
	/**
	 * Builds the view in a fixed order: sash with menu tree and tab folder, then the optional home
	 * tab and start tab from system configuration, then the menu tree data. The status bar is
	 * fetched last.
	 */
	public void createPartControl(Composite parent) 
	{
		
		this.parent = parent;
		/** main layout */
		StackLayout stackLayoutArea = new StackLayout();
		// A StackLayout shows only its topControl, so composite_main stays invisible until it is
		// made the top control right before the final parent.layout().
		parent.setLayout(stackLayoutArea);
		composite_main = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		
		composite_main.setLayout(gridLayout);
		
		SashForm sashForm = new SashForm(composite_main, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));	
		
		/** menu tree */
		ScrolledComposite scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		treeViewer = new TreeViewer(scrolledComposite, SWT.BORDER);
		 
		// Double-clicking a tree node runs the command whose id the node's MenuModel carries.
		// Group nodes are built with an empty id, so the check below skips them.
		treeViewer.addDoubleClickListener(new IDoubleClickListener() 
		{
			@Override
			public void doubleClick(org.eclipse.jface.viewers.DoubleClickEvent event) 
			{
				IStructuredSelection selection = ((IStructuredSelection) event.getSelection());
				if (selection == null) 
				{
					return;
				}
				MenuModel temp = (MenuModel) selection.getFirstElement();
				String menuID = temp.getId();
				
				if (!(menuID == null || menuID.length()==0)) 
				{
					processCommand(menuID);
					// Registers another close listener each time a command is run from the tree.
					// It vetoes closing while the selected tab's text is "home".
					mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
				        public void close(CTabFolderEvent event) 
				        {				        			
				        	// The decision reads the folder's currently selected tab, not the tab
				        	// named in the close event.
				        	if ((mainTabFolder.getSelection().getText().equals("home"))) {
				        		event.doit = false;
				        	} 
				        	else {
				        		event.doit = true;
				        	}
				        }
				      });
					
				}
			}
		});
		Tree tree = treeViewer.getTree();		
		scrolledComposite.setContent(tree);
		scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			
		/** main tab folder */
		mainTabFolder = new CTabFolder(sashForm, SWT.BORDER | SWT.CLOSE);
		// When the selected tab is titled "상담접수", its control is a ClaimReceiveManager. Its
		// sub-dialogs are disposed here so they do not outlive the tab being closed.
		mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
	        public void close(CTabFolderEvent event) 
	        {
	            CTabFolder sourceFolder = (CTabFolder)event.getSource();
	            CTabItem sourceItem = sourceFolder.getItem(sourceFolder.getSelectionIndex());
	            String title = sourceItem.getText();
	            if(title.equals("상담접수"))
	            {
	            	ClaimReceiveManager crm = (ClaimReceiveManager) sourceItem.getControl();
	            	crm.disposeSubDialogs();
	            }
	        }
		});
		mainTabFolder.addSelectionListener(new SelectionAdapter() {
	        @Override
	        public void widgetSelected(SelectionEvent e) 
	        {
	        	mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
				        public void close(CTabFolderEvent event) 
				        {				        			
				        	if ((mainTabFolder.getSelection().getText().equals("home"))) {
				        		event.doit = false;
				        	} 
				        	else {
				        		event.doit = true;
				        	}
				        }
				      });
	        }
	    });
		// mouseDown clears the status-line message left by processCommand or by the mall grid's
		// colour provider. mouseDoubleClick switches the menu tree between hidden and shown.
		mainTabFolder.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseDown(MouseEvent e) 
			{
				statusBar.getStatusLineManager().setMessage("");
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) 
			{
				int[] weights = sashForm.getWeights();

				// getWeights reports weights scaled to a total of about 1000. After
				// setWeights({0,100}) it reads {0,1000}, so this branch restores 7:93; otherwise
				// the menu is hidden with {0,100}.
				if (weights[1] == 1000) {
					sashForm.setWeights(new int[] { sashLeft, sashRight });
				} else {
					sashForm.setWeights(new int[] { 0, 100 });
				}
			}
		});
		mainTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		mainTabFolder.setSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		sashForm.setWeights(new int[] {sashLeft, sashRight});
		
		treeViewer.setLabelProvider(new MenuTreeLabelProvider());
		treeViewer.setContentProvider(new MenuTreeContentProvider());
		
		//new homeControl
		try 
		{
        	// The configuration decides two things: whether the home tab is built (login type 2
        	// and displayHome "Y"), and which manager tab opens at start. startMenu "N" opens
        	// none; any other value is matched against the Korean menu labels below. Exceptions
        	// from the configuration read are printed and leave the folder without these tabs.
        	ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();         
        	if(YDMASessonUtil.getLoginType() == 2 && ((ShopPreferencesDto)dto).getDisplayHome().equals("Y")) {
            	// The home tab is built inside a try-with-resources ShopLoadingBar, so the
            	// progress indicator is closed even when building throws. The exception is then
            	// printed and startup continues.
            	try (IShopProgress loading = new ShopLoadingBar(getShell()) ) {
        			createB2bHomeControl();
        		} catch (Exception ex) {
        				ex.printStackTrace();
        		}
            }
        	if(!dto.getStartMenu().equals("N"))
        	{
        		// The tab item is created before the switch, and each case fills in its title and
        		// manager control.
        		CTabItem tabItem = new CTabItem(mainTabFolder,SWT.NONE);
                switch (dto.getStartMenu()) 
                {
                case "문의연동":
                	tabItem.setText(QuestionsShoppingMallManager.TITLE); 
                	QuestionsShoppingMallManager questionsShoppingMallManager = new QuestionsShoppingMallManager(mainTabFolder, SWT.NONE);
                	tabItem.setControl(questionsShoppingMallManager);
                    break;
                case "상품관리":
                	tabItem.setText(Product11stManager.TITLE_MST);
         			Product11stManager product11stManager = new Product11stManager(mainTabFolder, SWT.NONE);
         			tabItem.setControl(product11stManager);	
                    break;                
                case "작업관리":
                	tabItem.setText(ShopTaskManager.TITLE);
         			ShopTaskManager shopTaskManager = new ShopTaskManager(mainTabFolder,SWT.NONE);
         			tabItem.setControl(shopTaskManager);
                    break;
                case "주문연동":
                	tabItem.setText(OrderListUpload11stManager.TITLE); 
                	OrderListUpload11stManager orderListUpload11stManager = new OrderListUpload11stManager(mainTabFolder, SWT.NONE);
                	tabItem.setControl(orderListUpload11stManager);
                    break;             
                case "통계정보":
                	tabItem.setText(StatisticalInfoManager.TITLE);
                	StatisticalInfoManager statisticalInfoManager = new StatisticalInfoManager(mainTabFolder,SWT.NONE);
                	tabItem.setControl(statisticalInfoManager);

                	break;
                    
                case "상품수정":
                	tabItem.setText(ProductUpdateManagement.TITLE);
                	ProductUpdateManagement productUpdateManagement = new ProductUpdateManagement(mainTabFolder,SWT.NONE);
                	tabItem.setControl(productUpdateManagement);

                	break;
                case "상품수신":
                	tabItem.setText(ProductManagementDosin.TITLE);
                	ProductManagementDosin productManagementDosin = new ProductManagementDosin(mainTabFolder,SWT.NONE);
                	tabItem.setControl(productManagementDosin);

                	break;
                default:
                    break;
                }       		
        	}
		} catch(Exception e) {e.printStackTrace();}
		/**end**/
		
		mainTabFolder.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			        public void close(CTabFolderEvent event) 
			        {				        			
			        	if ((mainTabFolder.getSelection().getText().equals("home"))) {
			        		event.doit = false;
			        	} 
			        	else {
			        		event.doit = true;
			        	}
			        }
			      });
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		/* create menu tree */		
		/** initData */
		setMenuTree();
		treeViewer.expandAll();
		// When the home tab was built it was created first, so index 0 selects it; otherwise index
		// 0 is the start-menu tab, if any.
		mainTabFolder.setSelection(0);
		mainTabFolder.showSelection();
		stackLayoutArea.topControl = composite_main;
		parent.layout();
		
		// Fetched only after every widget exists. Handlers that write the status line assume this
		// field is set.
		statusBar = getViewSite().getActionBars();
	}
	
	/**
	 * Lays out the home tab as a three-column grid: left banners, a centre column (greeting,
	 * paid-period line, notices grid, mall grid) and right banners. Columns for both grids are
	 * added before their data is loaded, and the mall grid is filled only after its columns exist,
	 * because the reconnect buttons go into column 12.
	 */
	private void createB2bHomeControl() {
			
		/**start*/
		final CTabItem tabItem = new CTabItem(mainTabFolder,SWT.NONE);
		tabItem.setText("home");
		// setShowClose(false) removes the close button from this tab.
		// setUnselectedCloseVisible(false) limits close buttons on the other tabs to the selected
		// one.
		tabItem.setShowClose(false);
		mainTabFolder.setUnselectedCloseVisible(false);
		// Every close event on the folder passes through this listener and has doit set false.
		// Listeners registered later see the same event and may set doit again, so the final value
		// comes from the last listener run.
		mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
	        public void close(CTabFolderEvent event) 
	        {				        			
	        	
	        		event.doit = false;
	        	
	        }
	      });
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(mainTabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);				
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);			
		
		Composite composite = new Composite(scrolledComposite_1,SWT.NONE);
		GridLayout gl_composite = new GridLayout(3, false);
		composite.setLayout(gl_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		//왼쪽 배너 부분 
		Composite composite_1 = new Composite(composite, SWT.NONE);		
		GridLayout gl_composite_1 = new GridLayout(1, false);
		gl_composite_1.marginTop = 13;
		composite_1.setLayout(gl_composite_1);
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 5);
		gd_composite_1.heightHint = 895;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		ToolBar toolBar = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));		
		
		left_banner1 = new ToolItem(toolBar, SWT.NONE);
		left_banner1.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(0);
			}

		});
		
		ToolBar toolBar_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		left_banner2 = new ToolItem(toolBar_1, SWT.NONE);
		left_banner2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(1);
			}
		});
		
		ToolBar toolBar_2 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		left_banner3 = new ToolItem(toolBar_2, SWT.NONE);
		left_banner3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(2);
			}
		});

		toolBar_2_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar_2_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		left_banner4 = new ToolItem(toolBar_2_1, SWT.NONE);
		left_banner4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(3);
			}
		});

		ToolBar toolBar_2_1_1 = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar_2_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		left_banner5 = new ToolItem(toolBar_2_1_1, SWT.NONE);
		left_banner5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(4);
			}
		});

		Composite composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_10.setEnabled(false);
		composite_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_10.setLayout(new GridLayout(1, false));

		dateTime_from = new DateTime(composite_10, SWT.BORDER);
		dateTime_from.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		dateTime_from.setEnabled(false);
		GridData gd_dateTime_from = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_from.heightHint = 0;
		gd_dateTime_from.widthHint = 0;
		dateTime_from.setLayoutData(gd_dateTime_from);

		dateTime_to = new DateTime(composite_10, SWT.BORDER);
		dateTime_to.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		dateTime_to.setEnabled(false);
		GridData gd_dateTime_to = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_dateTime_to.heightHint = 0;
		gd_dateTime_to.widthHint = 0;
		dateTime_to.setLayoutData(gd_dateTime_to);
		
		composite_2 = new Composite(composite,SWT.NONE); 
		GridLayout gl_composite_2 = new GridLayout(6, false);
		gl_composite_2.marginTop = 13;
		composite_2.setLayout(gl_composite_2);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 5);
		gd_composite_2.heightHint = 895;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		//name
		Composite composite_41 = new Composite(composite_2, SWT.NONE); //메시지
		// Two columns: the user name in a large bold font, followed by the greeting text.
		composite_41.setLayout(new GridLayout(2, false));
		GridData gd_composite_41 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_41.widthHint = 1040;
		composite_41.setLayoutData(gd_composite_41);
		composite_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		m_name  = new Label(composite_41, SWT.NONE);
		m_name.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		m_name.setText("");
		m_name.setFont(SWTResourceManager.getFont("맑은고딕", 22, SWT.BOLD));
		m_name.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_2 = new Label(composite_41, SWT.NONE); //인사 문구
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_2.setText("님 반갑습니다.");
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 15, SWT.BOLD));
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		//유료기능 사용 기간
		Button btnPay = new Button(composite_2, SWT.NONE); //유료기능 결제하기
		btnPay.setText("유료 기능 결제하기");		
		btnPay.setBackground(new Color(null,246,246,246));
		btnPay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				YDMAHttpUtil.browser("https://smartstore.naver.com/samplestore/category/b2d4c3b44fb848c2b165d8089656d068?cp=1");
			}
		});				
		
		lbl_notiDate = new Label(composite_2, SWT.NONE); //유료기능 사용가능기간
		lbl_notiDate.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_notiDate.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_notiDate.setText(" 유료 기능 사용 가능 기간 :");
		
		
		lbl_enduse = new Label(composite_2, SWT.NONE);
		lbl_enduse.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_lbl_enduse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbl_enduse.widthHint = 118;
		lbl_enduse.setLayoutData(gd_lbl_enduse);
		lbl_enduse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_enduse.setText("");	
		
		// Re-reads the paid-feature end date from the session user info. initB2b sets it only
		// once, so this button is the way to refresh it.
		Button btn_refreshEnduse = new Button(composite_2, SWT.NONE);
		btn_refreshEnduse.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N새로고침.png"));
		btn_refreshEnduse.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_refreshEnduse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				lbl_enduse.setText(YDMASessonUtil.getUserInfo().getEnduse());								
			}
		});

		// The two empty labels fill the last cells of this six-column row (pay button, period
		// caption, end date, refresh button, blank, blank), so the next composite, which spans six
		// columns, starts on a new row.
		new Label(composite_2, SWT.NONE);

		new Label(composite_2, SWT.NONE);
		
		// One renderer instance is shared by the columns of both grids. The colour and FGC values
		// it has when the columns are created come from the later setRGB(255,255,255)/setFGC(2)
		// call.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer(); 
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);
		
		//1/4 공지사항
		Composite composite_42 = new Composite(composite_2, SWT.BORDER);
		GridLayout gl_composite_42 = new GridLayout(20, false);
		composite_42.setLayout(gl_composite_42);
		GridData gd_composite_42 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_42.widthHint = 1040;
		gd_composite_42.heightHint = 145;
		composite_42.setLayoutData(gd_composite_42);
		composite_42.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The notices grid lives in this TabFolder. initB2b replaces the folder's tabs with a
		// single "공지사항" tab whose control is grid_top.
		tabFolder = new TabFolder(composite_42, SWT.NONE);	
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_tabFolder.widthHint = 1040;
		tabFolder.setLayoutData(gd_tabFolder);
		
		gridTableViewer_top = new GridTableViewer(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_top = gridTableViewer_top.getGrid();
		grid_top.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.CENTER));
		grid_top.setLinesVisible(true);
		grid_top.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_top.setHeaderVisible(true);
		grid_top.setCellHeaderSelectionBackground(SWTResourceManager.getColor(32));
		// Double-clicking a notice row opens that article in the browser through getLinkFAQ.
		gridTableViewer_top.addDoubleClickListener(new IDoubleClickListener() {			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				getLinkFAQ();
			}
		});
		gridTableViewer_top.setContentProvider(new ContentProvider1());
		gridTableViewer_top.setLabelProvider(new LableProvider1());
		
		//우측 베너		
		Composite composite_3 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_3 = new GridLayout(1, false);
		gl_composite_3.marginTop = 13;
		composite_3.setLayout(gl_composite_3);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 5));
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		ToolBar toolBar_3 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		right_banner1 = new ToolItem(toolBar_3, SWT.NONE);
		right_banner1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(5);
			}
		});

		ToolBar toolBar_4 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		right_banner2 = new ToolItem(toolBar_4, SWT.NONE);
		right_banner2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(6);
			}
		});

		ToolBar toolBar_5 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		right_banner3 = new ToolItem(toolBar_5, SWT.NONE);
		right_banner3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(7);
			}
		});

		ToolBar toolBar_4_1 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_4_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		right_banner4 = new ToolItem(toolBar_4_1, SWT.NONE);
		right_banner4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(8);
			}
		});

		ToolBar toolBar_4_1_1 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_4_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
		right_banner5 = new ToolItem(toolBar_4_1_1, SWT.NONE);
		right_banner5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				urlB2bLink(9);
			}
		});

		scrolledComposite_1.setContent(composite);
		// The minimum size is computed once here, and again with changed=true after initB2b has
		// set the user name, end date and banner images, so the scroll area matches the final
		// content.
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		myHeaderRender.setRGB(255, 255, 255);
		myHeaderRender.setFGC(2);
		
		for(int i=0; i < column_name.length;i++) {
			String[] column = column_name[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(grid_top,  SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			// Widths come from column_name as strings. A non-numeric width would throw
			// NumberFormatException and stop the home tab from being built.
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);	
		}
		initB2b();
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
		//end
		
		//2/4쇼핑몰현황
		Composite composite_43 = new Composite(composite_2,SWT.BORDER );
		GridLayout gl_composite_43 = new GridLayout(20, false);
		composite_43.setLayout(gl_composite_43);
		GridData gd_composite_43 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_43.widthHint = 1040;
		gd_composite_43.heightHint = 645;
		composite_43.setLayoutData(gd_composite_43);
		composite_43.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// SWT.MULTI allows several rows to be selected, which getOrderData relies on to collect
		// orders for more than one mall at once. Hash lookup lets the viewer find items by element
		// without a linear scan.
		tableViewer = new GridTableViewer(composite_43, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		tableViewer.setUseHashlookup(true);
		tableViewer.addDoubleClickListener(new IDoubleClickListener(){
			@Override
			public void doubleClick(DoubleClickEvent event) {
				
				getConnectingShoppingMall();
			}
			
		});
		
		table = tableViewer.getGrid();
		
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_table.heightHint = 645;
		gd_table.widthHint = 1040;
		
		table.setLayoutData(gd_table);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		tableViewer.setLabelProvider(new MyLableProvider());
		tableViewer.setContentProvider(new MyContentProvider());
		
		for(int i=0; i < column_name3.length;i++) {
			
			String[] column = column_name3[i];
			
			GridColumn tableViewerColumn_x = new GridColumn(table,  SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);	
		}
		
		// Order matters: the rows and reconnect buttons need the columns above; initDefaultSet
		// then registers the view with the queue and pulls its current data; the context menu is
		// attached last.
		getShoppingMallStatus();
		initDefaultSet();
		createContextMenu(tableViewer);
		
		table.addMouseListener(new MouseAdapter() { 
			
			@Override
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {
								
				// Clicks above getHeaderHeight() are on the header row. The column under the
				// pointer gives the header text that chooses the sort key.
				if (e.y < table.getHeaderHeight()) {
					String headerName = table.getColumn(new Point(e.x, e.y))
							.getText();
					headerClickSort(headerName, tableViewer);
				} 
			}

		});  
	} 


		/**
		 * Loads the mall list, sorts it by shop code and then by shopping id, shows it, adds
		 * reconnect buttons, and queues every mall for the background worker. The worker is
		 * started only if it is not already alive. Any exception is printed, leaving the grid with
		 * whatever was set before the failure.
		 */
		private void getShoppingMallStatus() {
			try 
			{
			     
				shoplist = ShopCommonDao.get().ShoppingMallDetailList();
				Comparator<ShoppingMallDetailDto> compare =Comparator.comparing(ShoppingMallDetailDto::getShopcd).thenComparing(ShoppingMallDetailDto::getShoppingid);
				shoplist = shoplist.stream().sorted(compare).collect(Collectors.toList());
				
				tableViewer.setInput(shoplist);
				setGridReConnectfresh();				
				// Each mall is queued so the background worker can fetch its counters. The
				// worker's results come back through update().
				for(ShoppingMallDetailDto shopinfo : shoplist)
				{
					HomeWorkDataQueue.get().add(shopinfo);					
				}
				
				if(!HomeWorkBackground.get().isAlive())
					HomeWorkBackground.get().start();
			} 
			catch(Exception e) 
			{
				e.printStackTrace();
			}	
		}
		
		/**
		 * Adds one "재연결" button per current grid row, placed in column 12 through a GridEditor.
		 * The button is parented to the grid because a GridEditor places controls inside that
		 * grid.
		 */
		private void setGridReConnectfresh() {
			Grid grid = tableViewer.getGrid();
			GridItem[] items = grid.getItems();
			for( int i=0; i<items.length;i++ ) {
				GridEditor editor = new GridEditor(grid);
				GridItem item= items[i];
				Button laredit =new Button(table, SWT.PUSH);   
				laredit.setText("재연결");
				laredit.setSize(20, 20);
				laredit.pack();				
				editor.setEditor(laredit, item, 12); 
				editor.horizontalAlignment = SWT.CENTER;
				editor.grabHorizontal = true;
				editor.minimumWidth = 50;
				laredit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
				
				// The row position at creation time is stored as a string in the adapter and read
				// back as value. For example, the button on the third row carries "2".
				laredit.addSelectionListener(new CSelectionAdapter("M",String.valueOf(i)) {					
						@Override	
						public void widgetSelected(SelectionEvent e) 
						{	
							try {
			
							connectShoppingMall(value);

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					 
				});
				
			}
		}

		/**
		 * Selects the row named by value, so "2" selects row 2 and contents.get(2) is the mall
		 * sent to mallStatusUpdate. The input is set again afterwards to redraw the grid.
		 * Exceptions from the status update or the redraw are swallowed inside the loading-bar
		 * block.
		 */
		private void connectShoppingMall(String value) throws Exception{
	
			try (IShopProgress loading = new ShopLoadingBar(getShell()) ) {
				table.setSelection(Integer.parseInt(value));
				List<ShoppingMallDetailDto> contents = (List<ShoppingMallDetailDto>) tableViewer.getInput();		
				ShoppingMallDetailDto list = contents.get(tableViewer.getGrid().getSelectionIndex());

				//중복 처리 db 업데이트.
				ShoppingMallDetailDto result_dto = MLinkShopStateUpdate.get().mallStatusUpdate(true, list); //mall정보 업데이트	
				for(ShoppingMallDetailDto dto : shoplist)
				{
					if(dto.getShopcd().equals(result_dto.getShopcd()) && dto.getShopseq().equals(result_dto.getShopseq())) 
						dto = result_dto;					
				}
				tableViewer.setInput(shoplist);
			} catch (Exception e) {
				//update 후 화면 초기화 오류.				
			}
												
		}

		/**
		 * Shows the session user's name and paid-feature end date, then rebuilds the notices tab
		 * and loads notices and banners. Failures in the tab or loading steps are printed and do
		 * not stop the rest of the home tab.
		 */
		private void initB2b() {
			
			
			m_name.setText(YDMASessonUtil.getUserInfo().getUsernam());	
			lbl_enduse.setText(YDMASessonUtil.getUserInfo().getEnduse());
			
			
				try 
				{	
					// Existing tabs are disposed first. addUp always creates a new TabItem, and
					// replacing a map entry with the same key would not remove the old tab from
					// the folder.
					for(TabItem tabItem : tabFolder.getItems())
					tabItem.dispose();
					TabManagerList.get().addUp("mlink000", "공지사항", tabFolder); //공지사항
					TabManagerList.get().setControlUp(grid_top);
					
					getFaq();
					getB2bBanner();				
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			
		}
		
		/**
		 * Tries the notice fetch a second time when the first returns nothing. Setting null before
		 * the real list makes the viewer drop its old elements before showing the new ones.
		 */
		private void getFaq() {		
			List<PersonalNoticesDto> persNoticeInfo = getCafeFAQ();
			
			if (persNoticeInfo.size() == 0) {
				persNoticeInfo = getCafeFAQ();
			}
			
			gridTableViewer_top.setInput(null);
			gridTableViewer_top.setInput(persNoticeInfo);
		}
		
		

		/**
		 * Returns pinned notices first, then the first page of up to 15 general notices, each
		 * tagged with the status text LableProvider1 colours by. Both fetches share one try block,
		 * so if the pinned fetch throws, the general fetch is skipped and the list comes back
		 * empty.
		 */
		private List<PersonalNoticesDto> getCafeFAQ() {
		    List<PersonalNoticesDto> persNoticeInfo = new ArrayList<>();
		    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		    try {
		        // 고정 공지사항 가져오기
		        String fixedNoticeUrl = "https://apis.naver.com/cafe-web/cafe-boardlist-api/v1/cafes/31267526/notices/menus/6";
		        persNoticeInfo.addAll(fetchNotices(fixedNoticeUrl, "고정공지", dateFormat));

		        // 일반 공지사항 가져오기
		        String generalNoticeUrl = "https://apis.naver.com/cafe-web/cafe-boardlist-api/v1/cafes/31267526/menus/6/articles?page=1&pageSize=15&sortBy=TIME&viewType=L";
		        persNoticeInfo.addAll(fetchNotices(generalNoticeUrl, "일반공지", dateFormat));

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return persNoticeInfo;
		}

		/**
		 * Sends a GET request with browser-like headers and a 30-second timeout. ignoreContentType
		 * lets Jsoup accept the JSON response body. Each entry under result.articleList becomes
		 * one PersonalNoticesDto.
		 */
		private List<PersonalNoticesDto> fetchNotices(String url, String status, SimpleDateFormat dateFormat) throws IOException {
		    List<PersonalNoticesDto> noticeList = new ArrayList<>();

		    org.jsoup.Connection.Response response = Jsoup.connect(url)
		            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		            .header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
		            .referrer("https://cafe.naver.com/")
		            .timeout(30000)
		            .method(org.jsoup.Connection.Method.GET)
		            .ignoreContentType(true)
		            .followRedirects(true)
		            .execute();

		    String json = response.body();
		    ObjectMapper mapper = new ObjectMapper();
		    // path() returns a missing node instead of null when a key is absent, and iterating a
		    // missing node yields nothing, so an unexpected response shape gives an empty list
		    // rather than an exception.
		    JsonNode articleList = mapper.readTree(json).path("result").path("articleList");

		    for (JsonNode article : articleList) {
		        JsonNode item = article.path("item");
		        String subject = item.path("subject").asText();
		        String articleId = item.path("articleId").asText();
		        String writer = item.path("writerInfo").path("nickName").asText();
		        // The timestamp is in milliseconds. A missing value reads as 0 and is formatted as
		        // the epoch date in the local time zone.
		        long writeDateTimestamp = item.path("writeDateTimestamp").asLong();
		        String formattedDate = dateFormat.format(new Date(writeDateTimestamp));

		        PersonalNoticesDto notice = new PersonalNoticesDto();
		        notice.setStatus(status);
		        notice.setSubject(subject);
		        notice.setWriter(writer);
		        notice.setQ_datetime(formattedDate);
		        // The url field holds only the article id. getLinkFAQ builds the full article
		        // address from it when the row is double-clicked.
		        notice.setUrl(articleId);

		        noticeList.add(notice);
		    }

		    return noticeList;
		}
		private void getLinkFAQ() {
			GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
			if(gridItem_top.length == 0)
				return;			
			// With several rows selected, only the first one is opened.
			PersonalNoticesDto list = Arrays.stream(gridItem_top).map(d -> (PersonalNoticesDto)d.getData()).findFirst().orElse(null);
			String url = list.getUrl();
			// 일반적으로 GET 요청으로 글을 볼 수 있는 링크 구성
			YDMAHttpUtil.browser("https://cafe.naver.com/ArticleRead.nhn?clubid=31267526&articleid="+url+"&referrerAllArticles=true");			
		}

		/**
		 * POSTs an empty form to the shop server's banner endpoint and binds the JSON to
		 * BannerList. At most ten banners are shown. Each image is downloaded to a temporary PNG
		 * in the working directory, loaded into its ToolItem, and the file is deleted. Any
		 * exception in the request or parsing is caught and ends the loading.
		 */
		private void getB2bBanner() {
			try 
			{                         
		        String path = "/API/banner.php";
		        String response = null;            
		        String postForm= "";			
				response = HttpClientEx.get()
					.addParam("ContentType", "application/x-www-form-urlencoded")
				    .Post(MLinkCommon.get().defaultShopUrl.concat(path), postForm);    
				
				if( response == null || response.length() <= 0)
					return;				
				ObjectMapper mapper = new ObjectMapper();					
				BannerList bannerInfo = mapper.readValue(response, BannerList.class);
				// Caps the loop at ten because there are ten banner slots. For example, a response
				// with 12 entries processes entries 0–11 only up to index 9.
				int maxDebug = bannerInfo.lists.length > 10 ? 10 : bannerInfo.lists.length;
				int lfnum = 0;
				int rtnum = 5;
				String SRC_FILE="";
				for(int idx=0;idx < maxDebug;idx++)
				{	
					String imagename = bannerInfo.lists[idx].img_url;	

					// Each banner index gets its own file name, such as tmp3.png for index 3, so
					// images loaded in the same pass do not share a path.
					SRC_FILE = "tmp"+idx+".png"; //임시파일 다운로드 
					  try {
				        // Open a URL Stream
				        URL url = new URL(imagename);
				        BufferedImage image = ImageIO.read(url);
				        
				        // Save As PNG
				        File file = new File(SRC_FILE);				        
				        ImageIO.write(image, "png", file);
				      } catch (IOException e) {
				    	  YDMAStringUtil.Print("Unable to retrieve Image!!!");
				    	  e.printStackTrace();
				      }

					// Banners fill their side's slots in response order. For example, positions L,
					// R, L give url_link[0], url_link[5] and url_link[1], with images on
					// left_banner1, right_banner1 and left_banner2. Any position other than "L"
					// counts as right.
					if(bannerInfo.lists[idx].position.equals("L"))
					{
						url_link[lfnum] = bannerInfo.lists[idx].url;
						lfnum++;
						if(lfnum == 1)
						{
							left_banner1.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(lfnum == 2)
						{
							left_banner2.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(lfnum == 3)
						{
							left_banner3.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(lfnum == 4)
						{
							left_banner4.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(lfnum == 5) 
						{
							left_banner5.setImage(ResourceManager.getImage(SRC_FILE));
						}
					} else {
						url_link[rtnum] = bannerInfo.lists[idx].url;
						rtnum++;
						if(rtnum == 6) 
						{
							right_banner1.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(rtnum == 7) 
						{
							right_banner2.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(rtnum == 8) 
						{
							right_banner3.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(rtnum == 9) 
						{
							right_banner4.setImage(ResourceManager.getImage(SRC_FILE));
						}
						if(rtnum == 10) 
						{
							right_banner5.setImage(ResourceManager.getImage(SRC_FILE));
						}
					}
					File file = new File(SRC_FILE);
					file.delete();
			  }
				
			} 
			catch(Exception e) 
			{
				e.getStackTrace();
			}
			
			
		}
		
		/**
		 * Left slots (0–4) open in the shared Chrome driver, and the slot index is passed along
		 * with it. Right slots (5–9) open in the system browser.
		 */
		private void urlB2bLink(int idx) {
			String url = url_link[idx];		
			
			if(idx < 5) 
			{
				driverHome = YDMAHttpUtil.browserChrome(url, driverHome,idx);
			} else {
				YDMAHttpUtil.browser(url);
			}		
		}
		
		  /**
		   * Jackson target for the banner response: the top-level "lists" array maps onto
		   * BannerDto entries.
		   */
		  private static final class BannerList 
		  {
		      @JsonProperty("lists")
		      public BannerDto[] lists;	      
		  }
		  
		
	/**
	 * Builds the menu model and sets it as the tree input. Each leaf's third argument is the
	 * command id that processCommand executes; group nodes get an empty id. Login type 0 first
	 * gets eight warehouse, order and customer groups. Every login type then gets the settings,
	 * market, CS, statistics, keyword, log and lite-order groups, in that order.
	 */
	public void setMenuTree() {
		

		MenuModel root = new MenuModel(null, "MLink", "");
		
		if(YDMASessonUtil.getLoginType() == 0)
		{
			MenuModel basic_info = new MenuModel(root, "기본정보", "");
			
			basic_info.child.add(new MenuModel(basic_info, "상품관리", ProductManager.ID));
			basic_info.child.add(new MenuModel(basic_info, "처리유형 관리", ClaimProcTypeManager.ID));
			basic_info.child.add(new MenuModel(basic_info, ProductRackManager.TITLE, ProductRackManager.ID));
			basic_info.child.add(new MenuModel(basic_info, ProductExpManager.TITLE, ProductExpManager.ID));
			
			basic_info.child.add(new MenuModel(basic_info, "거래처관리", CustomerManager.ID));
			basic_info.child.add(new MenuModel(basic_info, "적정재고", OrderSaleWareListDialog.ID));
			basic_info.child.add(new MenuModel(basic_info, "사용자", UserInfo.ID));
			
			MenuModel recieve = new MenuModel(root, "입고관리","");
			recieve.child.add(new MenuModel(recieve, "입고관리", HousingManager.ID));
			
			MenuModel supply = new MenuModel(root, "출고관리", "");
			supply.child.add(new MenuModel(supply, "주문업로드", OrderListUploadManager.ID));
			supply.child.add(new MenuModel(supply, "주문내역관리", OrderListManager.ID));
			supply.child.add(new MenuModel(supply, "랙별 피킹리스트", PickupRackListDialog.ID));
			supply.child.add(new MenuModel(supply, "할당관리", PickupExpListViewManager.ID));
			supply.child.add(new MenuModel(supply, "출고확정", SupplyManager.ID));			
						
			MenuModel stockmanage = new MenuModel(root, "재고정보", "");
			stockmanage.child.add(new MenuModel(stockmanage, "기초재고", BaseStockManager.ID));
			stockmanage.child.add(new MenuModel(stockmanage, "재고현황", WarehouseProductList.ID));
			stockmanage.child.add(new MenuModel(stockmanage, "기간재고현황", WarePeriodProdList.ID));
			stockmanage.child.add(new MenuModel(stockmanage, "기간판매현황", SalesRankItem.ID));
			stockmanage.child.add(new MenuModel(stockmanage, "LOC이동", LocationMoveManager.ID));
			
			MenuModel customermanage = new MenuModel(root, "고객관리", "");
			customermanage.child.add(new MenuModel(customermanage, "상담접수", ClaimReceiveManager.ID));
			customermanage.child.add(new MenuModel(customermanage, "상담처리", ClaimSolveManager.ID));
			
			MenuModel ordermanage = new MenuModel(root, "발주관리", "");
			ordermanage.child.add(new MenuModel(ordermanage, "발주관리", OrderManager.ID));
			ordermanage.child.add(new MenuModel(ordermanage, "과다재고", OverStockList.ID)); 
			
			MenuModel alrim = new MenuModel(root, "메세지관리", "");
			alrim.child.add(new MenuModel(alrim, "알림톡관리", SendKakaoDialog.ID));
			
			MenuModel managesite = new MenuModel(root, "연계사이트관리", "");
			managesite.child.add(new MenuModel(managesite, "사방넷상품등록", SBNetProdcut.ID));
			managesite.child.add(new MenuModel(managesite, "이카운트상품등록", EcountProduct.ID));
			managesite.child.add(new MenuModel(managesite, "이카운트재고차감", EcountStock.ID));
			
			root.child.add(basic_info);
			root.child.add(recieve);
			root.child.add(supply);
			
			root.child.add(stockmanage);
			root.child.add(customermanage);
			root.child.add(ordermanage);
			root.child.add(alrim);
			root.child.add(managesite);
		}
		
		// These groups are added for every login type, after the login-type-0 groups when those
		// exist.
		MenuModel configure = new MenuModel(root, "환경설정","");
		configure.child.add(new MenuModel(configure, "환경설정", ShoppingMallManager.ID));
		
		
		MenuModel  shoppingmall= new MenuModel (root, "마켓연동", "");
		
		shoppingmall.child.add(new MenuModel(shoppingmall, "상품수신", ProductManagementDosin.ID));
		shoppingmall.child.add(new MenuModel(shoppingmall, "상품수정", ProductUpdateManagement.ID));
		shoppingmall.child.add(new MenuModel(shoppingmall, "상품관리", Product11stManager.ID));
		shoppingmall.child.add(new MenuModel(shoppingmall, "작업관리", ShopTaskManager.ID));		
		shoppingmall.child.add(new MenuModel(shoppingmall, "주문연동", OrderListUpload11stManager.ID));
		shoppingmall.child.add(new MenuModel(shoppingmall, "문의연동", QuestionsShoppingMallManager.ID));
		
		MenuModel category= new MenuModel (root, "CS관리", "");
		category.child.add(new MenuModel(category, "CS메모관리", CSShoppingMallManager.ID));
		
		MenuModel Statistical= new MenuModel (root, "통계정보", "");
		Statistical.child.add(new MenuModel(Statistical, "통계정보", StatisticalInfoManager.ID));
		
		MenuModel YellowLime= new MenuModel (root, "키워드검색", "");
		YellowLime.child.add(new MenuModel(YellowLime, "키워드검색", YellowLimeCategoryMapping.ID));
				
		MenuModel jobLog= new MenuModel (root, "로그관리", "");
		jobLog.child.add(new MenuModel(jobLog, "로그관리", JobLogManager.ID));
				
		root.child.add(configure);
		root.child.add(shoppingmall);
		root.child.add(category);
		root.child.add(Statistical);
		root.child.add(YellowLime);
		root.child.add(jobLog);
				
		MenuModel OrderManagerLite= new MenuModel (root, "주문관리 LITE", "");
		OrderManagerLite.child.add(new MenuModel(OrderManagerLite, "주문 LITE", LiteIntegratedOrderManager.ID));
		root.child.add(OrderManagerLite);
		
		
		treeViewer.setInput(root);
	}

	/**
	 * Returns null until createPartControl has run.
	 */
	public CTabFolder getMainTabFolder() {
		return mainTabFolder;
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Looks up the command by id through the services of the active part's site, then executes it
	 * with checks. A command that is undefined, disabled or has no handler throws, and the
	 * exception is printed. The status line keeps showing the id either way.
	 */
	private void processCommand(String menuID) {
		IHandlerService handlerService = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart().getSite()
				.getService(IHandlerService.class);
		ICommandService commandService = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActivePart().getSite()
				.getService(ICommandService.class);

		// 실행하기를 원하는 명령에 대한ID
		Command generateCodeCmd = commandService.getCommand(menuID);

		ExecutionEvent executionEvent = handlerService.createExecutionEvent(generateCodeCmd, new Event());
		try {
			// The status message is set before the command runs. A click on the tab folder clears
			// it.
			statusBar.getStatusLineManager().setMessage(menuID);
			generateCodeCmd.executeWithChecks(executionEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		
	}
	/**
	 * Arrays are returned as they are and collections are copied to an array. Null or any other
	 * input shows no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {			
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[])
					return (Object[]) inputElement;
				if (inputElement instanceof Collection)
					return ((Collection<?>) inputElement).toArray();
				return new Object[0];
			}
		}	
		
		/**
		 * Supplies the text and background colour for the mall grid, with each column index
		 * matching column_name3.
		 */
		class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider 
		{
			
			@Override
			public String getColumnText(Object element, int columnIndex) {
				
				ShoppingMallDetailDto dto =(ShoppingMallDetailDto)element;					
				String value ="";
				switch(columnIndex) 
				{
					
					case 0: //쇼핑몰
						value = dto.getShopnm();
						break;
						
					case 1: //쇼핑몰Id
						value =dto.getShoppingid();
						break;
						
					case 2: //별칭
						value = dto.getNicknm1();
						break;

					case 3: //신규주문
						// A negative count means "not known" and is shown as "-". Zero and
						// positive counts are shown as numbers.
						value =dto.getNeworder() < 0 ? "-" : Integer.toString(dto.getNeworder());
						break;
							
					case 4: // 발송대기
						value =dto.getShippedbefore()< 0? "-" : Integer.toString(dto.getShippedbefore());
						break;
				
					case 5: //취소/반품
						value =dto.getCancellationorder()< 0? "-" : Integer.toString(dto.getCancellationorder());
					    break;
									
					case 6: //상품정보
						value =dto.getRegisterproduct()< 0? "-" : Integer.toString(dto.getRegisterproduct());
					    break;
					
					case 7: //판매중 
						value =dto.getOnsaleproduct() < 0 ? "-" : Integer.toString(dto.getOnsaleproduct());
						break;
													
					case 8: //종료예정
						value =dto.getClosesale() < 0 ? "-" : Integer.toString(dto.getClosesale());
						break;
						
					case 9: //긴급메세지 
						value =dto.getShopnotice() < 0 ? "-" : Integer.toString(dto.getShopnotice());
						break;
						
					case 10: //고객문의
						value =dto.getCustomerqna() < 0 ? "-" : Integer.toString(dto.getCustomerqna());
						break;
	
					case 11: //연결OK
						// Shows "OK" once the mall has non-empty cookies and nothing otherwise.
						// Column 12 has no case and stays empty because it holds the reconnect
						// button.
						value = dto.getCookies() == null || dto.getCookies().equals("") ? "" : "OK";
						break;
				}
				return value;
			}
			
			
			
			/**
			 * Highlights in yellow the new-order, awaiting-shipment, cancel/return, urgent-message
			 * and customer-question cells whose counts are above zero. Product columns 6–8 and
			 * every other cell stay white.
			 */
			@Override
			public Color getBackground(Object element, int columnIndex) 
			{
				
				Color bgColor = null;			
				ShoppingMallDetailDto dto = (ShoppingMallDetailDto)element;
				
				//신규주문
				if (columnIndex == 3 && dto.getNeworder() > 0)
				{			 
					bgColor = SWTResourceManager.getColor(255, 252, 0);
					// Runs while cells are painted, so the status line ends up showing the
					// new-order count of the last highlighted row painted.
					statusBar.getStatusLineManager().setMessage("주문("+dto.getNeworder()+")");
				//발송대기	
				} else if (columnIndex == 4 && dto.getShippedbefore() > 0) 
				{	
					bgColor = SWTResourceManager.getColor(255, 252, 0);
				//취소/반품 
				} else if (columnIndex == 5 && dto.getCancellationorder() > 0) 
				{
					bgColor = SWTResourceManager.getColor(255, 252, 0);	
				//긴급메세지 
				} else if (columnIndex == 9 && dto.getShopnotice() > 0) 
				{ 
					bgColor = SWTResourceManager.getColor(255, 252, 0);	
				//고객문의
				} else if (columnIndex == 10 && dto.getCustomerqna() > 0) 
				{ 
					bgColor = SWTResourceManager.getColor(255, 252, 0);	
				} else 
				{
					bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
				}
				return bgColor;
			}			
			
			@Override
			public Color getForeground(Object element, int columnIndex) {
				
				return null;
			}
			
			@Override
			public Image getColumnImage(Object element, int columnIndex) 
			{	
				return null;
			}

		}
		
		


		/**
		 * Same input rules as MyContentProvider, used for the notices grid.
		 */
		class ContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {			
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[])
					return (Object[]) inputElement;
				if (inputElement instanceof Collection)
					return ((Collection<?>) inputElement).toArray();
				return new Object[0];

			}
		}  
		/**
		 * Maps notice fields to the five notice columns. Pinned notices ("고정공지") get system colour
		 * constant 7 as background and all other rows are white. If reading the status throws, the
		 * exception is printed and the default background (null) is used.
		 */
		class LableProvider1 extends LabelProvider implements ITableLabelProvider,
				ITableColorProvider {
			@Override
			public String getColumnText(Object element, int columnIndex) {
				PersonalNoticesDto dto=(PersonalNoticesDto)element;
				String value="";
				switch (columnIndex) {
				case 0:
					value=dto.status;
					break;
				case 1:
					value=dto.subject;    
					break;
				case 2:
					value=dto.writer;  
					break;
				case 3:
					value=dto.q_datetime;
					break;
				case 4:
					value=dto.url;
					break;
				default:
					value="";
					break;
				}
				return value;
			}
			@Override
			public Color getBackground(Object element, int columnIndex) {

				Color bgColor = null;
				PersonalNoticesDto dto = (PersonalNoticesDto)element;
				try
				{
					if (dto.getStatus().equals("고정공지"))
					{
						bgColor = SWTResourceManager.getColor(7); 	
					} else
					{  
						bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);  
					}
				} catch(Exception e) {e.printStackTrace();}
				
				return bgColor;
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
		class ContentProvider2 extends ArrayContentProvider implements IStructuredContentProvider {			
			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[])
					return (Object[]) inputElement;
				if (inputElement instanceof Collection)
					return ((Collection<?>) inputElement).toArray();
				return new Object[0];

			}
		}

		class LableProvider2 extends LabelProvider implements ITableLabelProvider,
				ITableColorProvider {
			@Override
			public String getColumnText(Object element, int columnIndex) {
				NoticesDto dto=(NoticesDto)element;
				String value="";
				switch (columnIndex) {
				case 0:
					value=dto.subject;
					break;
				case 1:
					value=dto.w_date;
					break;
				case 2:
					value=dto.url;
					break;
				case 3:
					value=dto.userid;
					break;
				case 4:
					value=dto.userpw;
					break;
				case 5:
					value=dto.shopcd;
					break;
				default:
					value="";
					break;
				}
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
		class LableProvider3 extends LabelProvider implements ITableLabelProvider,
				ITableColorProvider {
			@Override
			public String getColumnText(Object element, int columnIndex) {
				ReservedListDto dto=(ReservedListDto)element;
				String value="";
				switch (columnIndex) {
				case 0:
					value=dto.mname;
					break;
				case 1:
					value=dto.mycash;
					break;
				default:
					value="";
					break;
				}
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
	private Shell getShell() {
		return null;
	}
	
	/**
	 * Process-wide singleton that maps a code to the TabManager whose tab it created. addUp
	 * creates the tab immediately, and putting an existing key replaces only the map entry, not
	 * the tab.
	 */
	private static class TabManagerList
	{
		static TabManagerList instance = new TabManagerList();
		Map<String,TabManager> managerList = new HashMap<>();
		Map<String,TabManager> managerListDwn = new HashMap<>();
		public static TabManagerList get() {return instance;}
		public void addUp(String shopcd,String shopnm,TabFolder parent) { managerList.put(shopcd, new TabManager(shopnm,shopcd,parent));   }
		/**
		 * Gives the same control to every registered tab. In this view there is one tab, which
		 * gets grid_top.
		 */
		public void setControlUp(Composite control) 
		{
			for(String key : managerList.keySet()) 
			{		
				TabItem tabItem = managerList.get(key).getTabItem();
				tabItem.setControl(control);
			}			
		}
		public void addDwn(String shopcd,String shopnm,TabFolder parent) { managerListDwn.put(shopcd, new TabManager(shopnm,shopcd,parent));   }
		public void setControlDwn(Composite control) 
		{
			for(String key : managerListDwn.keySet()) 
			{		
				TabItem tabItem = managerListDwn.get(key).getTabItem();
				tabItem.setControl(control);
			}			
		}
		public String getShopNameUp(TabFolder tabFolder){
			String tabText = tabFolder.getSelection()[0].getText();				
			return managerList.entrySet().stream().filter(p->tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().shopcd).findAny().orElse("");
		}
		public String getShopNameDwn(TabFolder tabFolder){
			String tabText = tabFolder.getSelection()[0].getText();				
			return managerListDwn.entrySet().stream().filter(p->tabText.equals(p.getValue().getTabItem().getText())).map(p->p.getValue().shopcd).findAny().orElse("");
		}
	}
	/**
	 * Creating one appends a new tab to the given folder straight away, titled with shopnm, and
	 * keeps the code alongside it.
	 */
	private static class TabManager
	{
		TabItem tabItem;
		String shopcd;
		public TabManager(String shopnm,String shopcd,TabFolder parent) 
		{
			tabItem = new TabItem(parent,SWT.NONE);
			tabItem.setText(shopnm);		
			this.shopcd = shopcd;
		}
		public void setText(String text)
		{
			tabItem.setText(text);
		}
		
		public TabItem getTabItem(){return tabItem;}
	}
	
	/**
	 * Called on double-click of a mall row. Builds the login data list in a fixed order (shop URL,
	 * id, password, shop code, auth key 1) and hands it to urlLogin2 on a ProductService built for
	 * that shop code.
	 */
	private void getConnectingShoppingMall()
	{
	
		List<ShoppingMallDetailDto> contents = (List<ShoppingMallDetailDto>) tableViewer.getInput();		
		ShoppingMallDetailDto list = contents.get(tableViewer.getGrid().getSelectionIndex());

		List<String> selData = new ArrayList<>();
		selData.add(list.getShopUrl());
		selData.add(list.getShoppingid());
		selData.add(list.getPassword());
		selData.add(list.getShopcd());
		selData.add(list.getAuthkey1());
		// When the API key holds several comma-separated parts, the first two are appended:
		// "a,b,c" adds "a" and "b", while "a" adds nothing.
		List<String> multistore = Arrays.asList(list.getApikey().split(","));
		if(multistore!=null && multistore.size()>1) 
		{
			selData.add(multistore.get(0));
			selData.add(multistore.get(1));				
		}
		
		try {
			ProductService service = new ProductService(ProductFactory.getRegisterBean(list.getShopcd()));
			service.urlLogin2(selData);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}		
	
	/**
	 * Registers the view as an observer, then calls update once with the queue so the grid shows
	 * what the queue already holds instead of waiting for the next notification. Any exception is
	 * printed.
	 */
	private void initDefaultSet() {
			
			try 
			{
				
				HomeWorkDataQueue.get().addObserver(this);
				update(HomeWorkDataQueue.get());//초기값 셋팅
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}			
	}
	/**
	 * manager 상위 context메뉴 생성
	 * @param viewer
	 */
	protected void createContextMenu(Viewer viewer) {
		MenuManager menuManager = new MenuManager("#Main");
		// setRemoveAllWhenShown(true) empties the menu each time before it opens, and the listener
		// then refills it, so fillContextMenu's actions are never duplicated.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Context menu 구성
	 * @param menuManager
	 */
	protected void fillContextMenu(IMenuManager menuManager) {

		// "additions" is the standard group where other contributions can add their items.
		menuManager.add(new GroupMarker("additions"));
		menuManager.add(new Action("주문수집및확정") {
			@Override
			public void run()
			{
				getOrderData(true, true);
			}
		});//신규주문	
		
	} 
	
	/**
	 * Collects new orders for each selected mall row and, when orderconf is true, confirms them,
	 * reporting every step to the progress bar. An exception for one shop is reported on its line
	 * and the loop moves on to the next shop. For example, two shops returning 3 and 0 new orders
	 * end with a total of 3.
	 */
	private void getOrderData( boolean ordernew,boolean orderconf ) 
	{

		List<ShoppingMallDetailDto> items = new ArrayList<>();
		// Selection indices refer to positions in the current input list, which follows any header
		// sort.
		int[] topsize = tableViewer.getGrid().getSelectionIndices();
		List<ShoppingMallDetailDto> selList = (List<ShoppingMallDetailDto>) tableViewer.getInput();  


		for(int i=0;i<topsize.length;i++) 
		{		
			items.add( selList.get(topsize[i]));

		}

		List<ShopOrderMstDto> list = new ArrayList<>();
		// If building the request list throws, the list stays empty: the progress bar starts with
		// a maximum of 0 and reports a total of 0 orders.
		try { list = getSelectItemList(items); } catch(Exception e) { e.printStackTrace(); } 	

		int maxcount = list.size();
		int count = 0;
		String shopinfo;
		
		
		int tot_newordcnt = 0;

		YDMAProgressBar.get().start("데이타 수집", maxcount, 100, true);

		for(ShopOrderMstDto dto : list)
		{

			count++;
			shopinfo = String.format("[%s - %s(%s)]", dto.getShopnm(), dto.getShop_userid(), dto.getNickname());
			try 
			{							
				List<ShopOrderMstDto> resultList = new ArrayList<>();
				
				int newordcnt = 0;
				int sycordcnt = 0;
				if ( ordernew )
				{
					setValue(shopinfo + " 주문 수집을 시작합니다.", count);
					resultList = MLinkOrderConnection.get().getOrderNew(dto);						
					newordcnt  = resultList.size();	
					
					if(newordcnt > 0)
					{
						// New orders are saved before confirmation is requested, so they are kept
						// even if the confirmation call throws.
						ShopOrderDao.get().SaveOrderCreate(resultList,false);							
						logOrderDetails(resultList, count, "ORD_COL", "주문을 수집하였습니다.", "성공");
						
						if ( orderconf ) { 
								
							// The confirmation result replaces resultList, and the following log
							// lists the items it returns.
							resultList = MLinkOrderConnection.get().getOrderConf(dto, resultList);	
							logOrderDetails(resultList, count, "ORD_CON", "주문을 확인하였습니다.", "성공");
						}
							
					}
				}										
				
				YDMAProgressBar.get().setValue(String.format(" → [결과] 신규주문 %s건", newordcnt), count); 	
				YDMAProgressBar.get().setValue(shopinfo + " 주문 수집을 종료합니다.", count);
				YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------", count);
				
				// Only reached when the shop's steps did not throw, so a failing shop adds nothing
				// to the total.
				tot_newordcnt += newordcnt;
				
			}
			catch(Exception ex) 
			{
				ex.printStackTrace();
				YDMAProgressBar.get().setValue(shopinfo+String.format("에러발생 : %s", ex.getMessage()), count);
			}						
		}
		setValue(String.format("[전체결과] 신규주문 %s건입니다.", tot_newordcnt), count);
} 
	/**
	 * Writes a header line, then one indented line per item. For example, name "Shirt", option
	 * "Red", count 2 and cost 20000 give "Shirt | Red | 2개 | 20000원"; an empty option drops the "
	 * | Red" part. A null or empty list writes nothing.
	 */
	private void logOrderDetails(List<ShopOrderMstDto> resultList, int count, String jobType, String header, String result) {
        
        if(resultList == null || resultList.isEmpty())
            return;

        setValue(String.format(" → %s", header), count);
        for(ShopOrderMstDto item : resultList)
        {
            
        	String option = item.getP_sku_value();
        	String optionText = (option != null && !option.isEmpty()) ? (" | " + option) : "";
        	String baseText = String.format("%s%s | %s개 | %s원", 
                    item.getP_product_name(), optionText,
                    item.getSale_cnt(),
                    item.getTotal_cost());
            YDMAProgressBar.get().setValueOrder("     " +baseText, count, item, jobType, result, baseText,
                    false);
            		
        
        }
		
	}

	/**
	 * Turns each selected mall into an order query DTO carrying its credentials and a date window,
	 * with the window's start computed once for all malls. For three specific shop codes, the
	 * general settings are read first, and a failure to read or parse them aborts the whole list
	 * with a message asking the user to save the general settings.
	 */
	public List<ShopOrderMstDto> getSelectItemList(List<ShoppingMallDetailDto> selList) throws Exception 
	{		
		List<ShopOrderMstDto> params = new ArrayList<>();
			
		// The window ends at edate and starts at the value getNetworkDayToSubtract returns for
		// edate and -3. The "0000" and "2359" suffixes set the start and end times.
		String edate = YDMATimeUtil.getCurrentDateHanjin();
		String sdate = YDMATimeUtil.getNetworkDayToSubtract(edate,-3);
		
		
		for(ShoppingMallDetailDto d : selList) 
		{
			ShopOrderMstDto dto = new ShopOrderMstDto();
		
			dto.setShopid(d.getShopcd());			
			dto.setShop_userid(d.getShoppingid());	
			dto.setShopnm(d.getShopnm());
			dto.setShopPw(d.getPassword());
			dto.setApikey(d.getApikey());
			dto.setAuthkey1(d.getAuthkey1());
			dto.setAuthKey2(d.getAuthkey2());
			dto.setVendorId(d.getVendorId());
			dto.setShopseq(d.getShopseq());
			dto.setSuppstditem(d.getSuppstditem());
			dto.setSuppstdrati(d.getSuppstdrati());
			dto.setNickname(d.getNicknm1());					
			if(d.getShopcd().equals("shop0075") || d.getShopcd().equals("shop0273") || d.getShopcd().equals("shop0287")) 
			{
				try {
					ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
					
						if(Integer.parseInt(dto1.getOrdimptper()) > 30 ) 
						{						
							Calendar calender_dateTime_from = Calendar.getInstance();
							calender_dateTime_from.add(Calendar.DATE, -29);
						}
				} catch(Exception e) 
				{
					 throw new Exception("환경설정에서 일반을 저장하신 후에 진행하여 주시기 바랍니다.");
				}
			}
			dto.setStartDt(sdate.concat("0000"));
			dto.setEndDt(edate.concat("2359")); 
			
			params.add(dto);					
		}		
		
		return params;
	}
	
	/**
	 * Only "신규주문", "발송대기" and "취소/반품" are sortable; other header clicks do nothing. Each sort
	 * builds a new list, sets it as input and flips the shared flag.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) 
	{
		List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>) x.getInput();

		switch (headerName) {
		case "신규주문":
			if (flag) 
			{
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getNeworder)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getNeworder).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;

			}
			break;
				
		case "발송대기":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShoppingMallDetailDto::getShippedbefore)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShoppingMallDetailDto::getShippedbefore).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;

			}

			break;
		case "취소/반품":
			if (flag) {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShoppingMallDetailDto::getCancellationorder)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;
			} else {
				toplist = toplist.stream()
						.sorted(Comparator.comparing(ShoppingMallDetailDto::getCancellationorder).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;

			}
			break;	    	
		}
	}

	/**
	 * The shared field is replaced at once on the calling thread. The grid is changed later
	 * through asyncExec, so this can be called from a background thread as well as the UI thread.
	 * The Runnable reads the queue again, so the grid shows the queue's contents at the time it
	 * runs.
	 */
	@Override
	public void update(Object obj) 
	{
		if(obj instanceof HomeWorkDataQueue)
		{	
			HomeWorkDataQueue queue = (HomeWorkDataQueue) obj;
			shoplist = queue.getAllData();
			
				Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run()
				{				
					//tableViewer 업데이트 
					tableViewer.setInput(queue.getAllData());
				}
			});
			
		}
	}
	@Override
	public void updateComplete(Object obj) {
		
	}
	
	/**
	 * Thin wrapper that forwards a message and the current step to YDMAProgressBar.
	 */
	private void setValue( final String message, final int value )
	{
		YDMAProgressBar.get().setValue(message,value);		
	}
}
