/*
 * Builds an Eclipse workbench view with a menu tree on the left, which runs workbench commands by
 * id, and a closable tab folder on the right. When the login type is 2 and the home display
 * setting is on, the view adds a home tab. That tab shows a scraped notice board, banner images
 * and a grid of shopping-mall accounts. The account list is loaded from ShopCommonDao, queued into
 * HomeWorkDataQueue for the background worker, and refreshed through the HomeObserver update
 * callback, which moves the new list onto the UI thread. Each account row has a reconnect button
 * that logs in through a helper chosen by shop code, and a context-menu action collects and
 * confirms new orders for the selected rows. State such as shoplist, flag, url_link, driverHome
 * and the hidden date widgets is shared across these paths, so the grid needs its input before its
 * buttons are attached, and getOrderStatusData must run before getQnaStatusData.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDao;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.data.kdjhome.HomePageDao;
import com.qualevex.mlink.shop.domesin.BannerDto;
import com.qualevex.mlink.shop.domesin.NoticesDto;
import com.qualevex.mlink.shop.domesin.PersonalNoticesDto;
import com.qualevex.mlink.shop.domesin.ReservedListDto;
import com.qualevex.mlink.shop.mlink.HomeObserver;
import com.qualevex.mlink.shop.mlink.HomeWorkBackground;
import com.qualevex.mlink.shop.mlink.HomeWorkDataQueue;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkOrderConnection;
import com.qualevex.mlink.shop.mlink.MLinkShopStateUpdate;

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
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * The view part registers as a HomeObserver so the background account worker can push refreshed
 * account lists back into the home tab grid.
 */
public class MainView extends ViewPart implements ISelectionListener, HomeObserver{

	/**
	 * Static status line handle, captured at the very end of createPartControl; it stays null
	 * until then, which is why the label provider checks it before writing.
	 */
	public static IActionBars statusBar;
	
	public static String ID = "com.qualevex.mlink.Yd.ui.MainView.ID"; //$NON-NLS-1$

	/**
	 * Each row is a header text and a pixel width, parsed with Integer.parseInt when grid_top's
	 * columns are built; the width "0" column keeps the article id hidden while LableProvider1
	 * still supplies it as column 4.
	 */
	String column_name[][] = new String[][] {{"문의구분","100" },{"제목","640" },{"작성자","100" },{"작성일","160"},{"url","0"},};
	/**
	 * Thirteen columns matched by index in MyLableProvider: 0-10 are text and counts, 11 is the
	 * connection status, and 12 gets no text because setGridReConnectfresh places a reconnect
	 * button there.
	 */
	String column_name3[][] = new String[][] {{"쇼핑몰","100"}, {"쇼핑몰ID","100"}, {"별칭","75"}, {"신규주문","75"}, {"발송대기","75"},{"취소/반품","75" },{"상품정보","75" },{"판매중","75" },{"종료예정","75" },{"긴급메시지","75" },{"고객문의","75" },{"연결상태","60" },{"연결","75" }};
	
	/**
	 * SashForm weights for the tree pane and the tab folder; the tab-folder double-click handler
	 * restores this split after collapsing the tree.
	 */
	int sashLeft = 7,sashRight = 93;
	Composite parent,composite_main;
	CTabFolder mainTabFolder;
	TreeViewer treeViewer;
	
	private ToolBar toolBar_2_1;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private Label m_name;
	private Label saveprod;
	private Label saleprod;
	private Label endready;
	private Label neword;
	private Label outReady;
	private Label canRequest;
	private Label urgmessage;
	private Label custquest;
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
	 * Ten banner link targets: slots 0-4 belong to the left banners and 5-9 to the right banners,
	 * filled by getB2bBanner and read by urlB2bLink.
	 */
	String[] url_link = {"","","","","","","","","",""};
	GridTableViewer tableViewer_Reserved;
	Grid grid_Reserved;

	GridTableViewer gridTableViewer_top;
	Grid grid_top;
	GridTableViewer gridTableViewer_bottom;
	Grid grid_bottom;

	/**
	 * Browser session reused across left-banner clicks; urlB2bLink passes it to browserChrome and
	 * stores whatever driver comes back.
	 */
	ChromeDriver driverHome = null;

	private Composite composite_2;
	private TabFolder tabFolder;
	private TabFolder tabFolder_1;
	
	GridTableViewer tableViewer;
	private Grid table;

	private Label lblNewLabel_4;
	/**
	 * Current account list, sorted in getShoppingMallStatus and replaced wholesale whenever update
	 * receives the queue's data.
	 */
	List<ShoppingMallDetailDto> shoplist = new ArrayList<ShoppingMallDetailDto>();
	/**
	 * Toggles sort direction in headerClickSort; the same field is also passed as a login argument
	 * in connectShoppingMall, so its value there depends on how many header sorts have happened.
	 */
	protected boolean flag = true;
	
	public MainView() {
		
	}
	/**
	 * Creates every control in a fixed order: the tree and the tab folder inside a sash, the
	 * optional home tab, then the menu tree. Tab 0 is selected next, then the StackLayout is
	 * pointed at composite_main, and the status bar is captured last.
	 */
	@Override
	
	public void createPartControl(Composite parent) {
		this.parent = parent;
		
		// A StackLayout shows only its topControl, so nothing is visible until topControl is
		// assigned near the end of this method.
		parent.setLayout(new StackLayout());
		composite_main = new Composite(parent, SWT.NONE);
		GridLayout gl_composite_main = new GridLayout(1, false);
		composite_main.setLayout(gl_composite_main);

		SashForm sashForm = new SashForm(composite_main, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Expanding in both directions makes the tree fill the pane; the minimum size computed
		// from the tree decides when scroll bars appear.
		ScrolledComposite scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		{
			treeViewer = new TreeViewer(scrolledComposite, SWT.BORDER);
			// Double-clicking a tree node runs the node's id as a workbench command; nodes whose
			// id is null or empty act only as groups and are ignored.
			treeViewer.addDoubleClickListener(new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					if(selection == null)
						return;
					
					MenuModel temp = (MenuModel)selection.getFirstElement();
					
					String menuID = temp.getId();
					if(menuID == null || menuID.length() == 0)
						return;
					
					processCommand(menuID);
					// Every double-click that runs a command also adds another close listener,
					// which sets doit to false while the selected tab's text is "home" and to true
					// otherwise.
					mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
				          public void close(CTabFolderEvent event) {
				        	  // home 탭은 닫지 않는다
				        	  if(mainTabFolder.getSelection().getText().equals("home")) {
					        	  event.doit = false;
					          }else {
					        	  event.doit = true;
					          }
				          }
				        });
				}
			});
			Tree tree = treeViewer.getTree();
			scrolledComposite.setContent(tree);
			scrolledComposite.setMinSize(tree.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}

		mainTabFolder = new CTabFolder(sashForm, SWT.CLOSE|SWT.BORDER);
		
		// On close, the folder's selected item is treated as the tab being closed. For the
		// claim-receive title, the control is cast to ClaimReceiveManager and its sub dialogs are
		// disposed before the tab goes away.
		mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void close(CTabFolderEvent event) {
				CTabFolder sourceFolder = (CTabFolder)event.getSource();
	            sourceFolder.getItems();
	            CTabItem sourceItem = sourceFolder.getItem(sourceFolder.getSelectionIndex());
	            String title = sourceItem.getText();
	            if(title.equals("상담접수")) {
	            	ClaimReceiveManager crm = (ClaimReceiveManager)sourceItem.getControl();
	            	crm.disposeSubDialogs();
	            } else if(title.equals("상담처리")) {
	            	ClaimSolveManager control = (ClaimSolveManager)sourceItem.getControl();
	            }
			}
		});
		
		mainTabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			          public void close(CTabFolderEvent event) {
			        	  if(mainTabFolder.getSelection().getText().equals("home")) {
				        	  event.doit = false;
				          }else {
				        	  event.doit = true;
				          }
			          }
			        });
			}
			
		});
		
			// A mouse press on the tab folder clears any message left on the status line by
			// processCommand or by the grid's colour provider.
			mainTabFolder.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
					statusBar.getStatusLineManager().setMessage(""); //$NON-NLS-1$
				}

				@Override
				public void mouseDoubleClick(MouseEvent e) {
					sashForm.getSashWidth();
					int[] sashWeights = sashForm.getWeights();
					if(sashWeights[1] == 1000) {
						sashForm.setWeights(new int[] {sashLeft,sashRight});	
					}else {
						sashForm.setWeights(new int[] {0,100});
					}
				}
			});
			mainTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			mainTabFolder.setSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			sashForm.setWeights(new int[] { sashLeft, sashRight });
		
		treeViewer.setLabelProvider(new MenuTreeLabelProvider());
		treeViewer.setContentProvider(new MenuTreeContentProvider());
		
		// The home tab is built only when getLoginType() is 2 and the display-home setting equals
		// "Y". Any exception while reading the configuration or building the tab is printed, and
		// the view continues without a home tab.
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			if (YDMASessonUtil.getLoginType() == 2 && dto.getDisplayHome().equals("Y")) {
				// try-with-resources closes the loading bar as soon as the home tab has been
				// built, including when building throws.
				try(IShopProgress loading = new ShopLoadingBar(getShell())){
					createB2bHomeControl();
				}
			} 
		}catch(Exception e) {
			e.printStackTrace();
		}
						
		mainTabFolder.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {		
				mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			          public void close(CTabFolderEvent event) {
			        	  if(mainTabFolder.getSelection().getText().equals("home")) {
				        	  event.doit = false;
				          }else {
				        	  event.doit = true;
				          }
			          }
			        });
			}			
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// The menu tree gets its input before expandAll, so there are nodes to expand.
		setMenuTree();
		treeViewer.expandAll();
		// Selecting index 0 shows the home tab when one was created.
		mainTabFolder.setSelection(0);
		mainTabFolder.showSelection();
		((StackLayout) parent.getLayout()).topControl = composite_main;
		parent.layout();
		// The status bar comes from this view's site; the listeners that use it only fire after
		// the view is shown, when this assignment has already run.
		statusBar = getViewSite().getActionBars();
	}

	/**
	 * Builds the home tab as a three-column layout: a left banner column, a middle column and a
	 * right banner column. The middle column holds the greeting, the pay button, the notice grid
	 * and the account grid. The steps are ordered so data loads only after the matching grid has
	 * its columns: initB2b fills grid_top, then getShoppingMallStatus and initDefaultSet fill the
	 * account grid.
	 */
	private void createB2bHomeControl() {
		CTabItem tabItem = new CTabItem(mainTabFolder, SWT.NONE);
		tabItem.setText("home");
		// The home tab shows no close button, and close buttons of unselected tabs are hidden
		// folder-wide.
		tabItem.setShowClose(false);
		mainTabFolder.setUnselectedCloseVisible(false);
		// This listener sets doit to false on every close event it receives from the folder.
		mainTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void close(CTabFolderEvent event) {
				  event.doit = false;
			}
		});

		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(mainTabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);

		Composite composite = new Composite(scrolledComposite_1, SWT.NONE);
		GridLayout gl_composite = new GridLayout(3, false);
		composite.setLayout(gl_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_1 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_1 = new GridLayout(1, false);
		gl_composite_1.marginTop = 13;
		composite_1.setLayout(gl_composite_1);
		// The left banner column spans five grid rows at a fixed 895-pixel height, matching the
		// middle column.
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 5);
		gd_composite_1.heightHint = 895;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		ToolBar toolBar = new ToolBar(composite_1, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Left banners 1-5 open url_link slots 0-4 through urlB2bLink.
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
		// Disabled holder for the two zero-sized date widgets that getOrderStatusData and
		// getQnaStatusData use as date storage.
		composite_10.setEnabled(false);
		composite_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_10.setLayout(new GridLayout(1, false));

		// 조회 기간 보관용 (화면에는 보이지 않음)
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

		composite_2 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_2 = new GridLayout(6, false);
		gl_composite_2.marginTop = 13;
		composite_2.setLayout(gl_composite_2);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 5);
		gd_composite_2.heightHint = 895;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_41 = new Composite(composite_2, SWT.NONE);
		composite_41.setLayout(new GridLayout(2, false));
		GridData gd_composite_41 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_41.widthHint = 1040;
		composite_41.setLayoutData(gd_composite_41);
		composite_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		m_name = new Label(composite_41, SWT.NONE);
		m_name.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		m_name.setText("");
		m_name.setFont(SWTResourceManager.getFont("맑은고딕", 22, SWT.BOLD));
		m_name.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_2 = new Label(composite_41, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_2.setText("님 반갑습니다.");
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은고딕", 15, SWT.BOLD));
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The pay button opens the paid-features store page in the system browser.
		Button btnPay = new Button(composite_2, SWT.NONE);
		btnPay.setText("유료 기능 결제하기");
		btnPay.setBackground(new Color(null,246,246,246));
		btnPay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				YDMAHttpUtil.browser("https://store.example/category/paid-features?cp=1");
			}
		});
		
		// The period label and the end-of-use label start hidden; initB2b shows them when the
		// user's price type is "1" or "2".
		lbl_notiDate = new Label(composite_2, SWT.NONE);
		lbl_notiDate.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_notiDate.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_notiDate.setText(" 유료 기능 사용 가능 기간 :");
		lbl_notiDate.setVisible(false);
		
		lbl_enduse = new Label(composite_2, SWT.NONE);
		lbl_enduse.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_lbl_enduse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lbl_enduse.widthHint = 185;
		lbl_enduse.setLayoutData(gd_lbl_enduse);
		lbl_enduse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_enduse.setText("");
		lbl_enduse.setVisible(false);
		
		// Three empty labels fill the rest of the six-column row that holds the pay button and the
		// two period labels.
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
		
		// A single header renderer is shared by both grids; its colours are reset at the later
		// setRGB/setFGC call before any column is created.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		MyCellRenderer myCell = new MyCellRenderer();
		
		Composite composite_42 = new Composite(composite_2, SWT.BORDER);
		GridLayout gl_composite_42 = new GridLayout(20, false);
		composite_42.setLayout(gl_composite_42);
		GridData gd_composite_42 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_42.widthHint = 1040;
		gd_composite_42.heightHint = 145;
		composite_42.setLayoutData(gd_composite_42);
		composite_42.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tabFolder = new TabFolder(composite_42, SWT.NONE);
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_tabFolder.widthHint = 1040;
		tabFolder.setLayoutData(gd_tabFolder);
		
		// The notice grid is created inside tabFolder, but it is shown only once initB2b makes it
		// the control of the registered tab.
		gridTableViewer_top = new GridTableViewer(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		grid_top = gridTableViewer_top.getGrid();
		grid_top.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.CENTER));
		grid_top.setLinesVisible(true);
		grid_top.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid_top.setHeaderVisible(true);
		grid_top.setCellHeaderSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
		// Double-clicking a notice row opens that article in the browser.
		gridTableViewer_top.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				getLinkFAQ();
			}
		});

		gridTableViewer_top.setContentProvider(new ContentProvider1());
		gridTableViewer_top.setLabelProvider(new LableProvider1());
		
		Composite composite_3 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_3 = new GridLayout(1, false);
		gl_composite_3.marginTop = 13;
		composite_3.setLayout(gl_composite_3);
		GridData gd_composite_3 = new GridData(SWT.FILL , SWT.FILL, false, false, 1, 5);
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		ToolBar toolBar_3 = new ToolBar(composite_3, SWT.FLAT | SWT.RIGHT);
		toolBar_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Right banners 1-5 open url_link slots 5-9, which urlB2bLink sends to the system browser.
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

		// The scrolled container takes the whole home layout as its content, and its minimum size
		// comes from that layout's preferred size.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Both grids' columns are created after this point, so every header uses a white
		// background with black text.
		myHeaderRender.setRGB(255, 255, 255);
		myHeaderRender.setFGC(SWT.COLOR_BLACK);
		// One centred column per column_name row, with the width parsed from the second element.
		for (int i=0;i<column_name.length;i++) {
			String[] column = column_name[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid_top,SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}
		
		// initB2b runs after grid_top's columns exist, because it fills that grid with notices.
		initB2b();
		
		Composite composite_43 = new Composite(composite_2, SWT.BORDER);
		GridLayout gl_composite_43 = new GridLayout(20, false);
		composite_43.setLayout(gl_composite_43);
		GridData gd_composite_43 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 6, 1);
		gd_composite_43.widthHint = 1040;
		gd_composite_43.heightHint = 645;
		composite_43.setLayoutData(gd_composite_43);
		composite_43.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Multi-selection lets the context-menu order action run over several accounts; hash
		// lookup speeds up element-to-item mapping on refresh.
		tableViewer = new GridTableViewer(composite_43, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableViewer.setUseHashlookup(true);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				getConnectingShoppingMall();
			}
		});
		table = tableViewer.getGrid();
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1);
		gd_table.heightHint = 645;
		gd_table.widthHint = 1040;
		table.setLayoutData(gd_table);
		
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		tableViewer.setLabelProvider(new MyLableProvider());
		tableViewer.setContentProvider(new MyContentProvider());
		
		// Account columns come from column_name3; their order must match the indices in
		// MyLableProvider and the button column 12 in setGridReConnectfresh.
		for (int i=0;i<column_name3.length;i++) {
			String[] column = column_name3[i];
			GridColumn tableViewerColumn_x = new GridColumn(table,SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
		}

		// Loads and shows the accounts and adds reconnect buttons; initDefaultSet then subscribes
		// to queue updates, which replace the input later.
		getShoppingMallStatus();
		initDefaultSet();
		this.createContextMenu(tableViewer);
		// A press whose y lies within the header height counts as a header click; the text of the
		// column under the pointer chooses the sort key.
		table.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if(e.y < table.getHeaderHeight()) {
					String headerName = table.getColumn(new Point(e.x, e.y)).getText();
					headerClickSort(headerName,tableViewer);
				}
			}
		});
	}

	/**
	 * Loads all account details, sorts them by shop code and then by shopping id as plain strings,
	 * and shows them. Example: (shop0075,b), (shop0004,z), (shop0075,a) becomes (shop0004,z),
	 * (shop0075,a), (shop0075,b). Each account is then queued for the background worker, which is
	 * started only if it is not already alive. Any failure is printed and leaves the grid as it
	 * was.
	 */
	private void getShoppingMallStatus() {
		try {
			this.shoplist = ShopCommonDao.get().ShoppingMallDetailList();
			Comparator<ShoppingMallDetailDto> compare = Comparator.comparing(ShoppingMallDetailDto::getShopcd).thenComparing(ShoppingMallDetailDto::getShoppingid);
			this.shoplist = this.shoplist.stream().sorted(compare).collect(Collectors.toList());
			this.tableViewer.setInput(this.shoplist);
			// Reconnect buttons are attached to existing GridItems, so this must follow setInput.
			this.setGridReConnectfresh();
			for(ShoppingMallDetailDto shopinfo:this.shoplist) {
				HomeWorkDataQueue.get().add(shopinfo);
			}
			if(!HomeWorkBackground.get().isAlive()) {
				HomeWorkBackground.get().start();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one reconnect push button per current grid row, placed in column 12 with a GridEditor.
	 * The row index at creation time is captured as a string, so a button keeps pointing at its
	 * original position even if the rows are later re-sorted.
	 */
	private void setGridReConnectfresh() {
		Grid grid = this.tableViewer.getGrid();
		GridItem[] items = grid.getItems();

		for(int i=0;i<items.length;i++) {
			GridEditor editor = new GridEditor(grid);
			GridItem item = items[i];
	 
			// 재연결 버튼
			Button laredit = new Button(table, SWT.PUSH);
			laredit.setText("재연결");
			laredit.setSize(20, 20);
			laredit.pack();
			 
			// Column 12 is the last column of column_name3, the one left without text by the label
			// provider.
			editor.setEditor(laredit, item, 12);
			editor.horizontalAlignment = SWT.CENTER;
			editor.grabHorizontal = true;
			editor.minimumWidth = 50;
			laredit.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N재연결.png"));
			// The row index is stored as text; connectShoppingMall parses it back with
			// Integer.parseInt.
			laredit.addSelectionListener(new CSelectionAdapter("M", String.valueOf(i)) {
				@Override
				public void widgetSelected(SelectionEvent e) {
					try {
						connectShoppingMall(value);
					} catch(Exception e1) {
						e1.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Logs in to the shopping mall of the given row index, asks MLinkShopStateUpdate for the
	 * refreshed account state, and resets the grid input. The row is found by selecting the index
	 * and reading the selection back from the input list, so grid row order must match the input
	 * list order. Login or update failures are printed rather than rethrown, and a store-login
	 * browser is closed in finally.
	 */
	private void connectShoppingMall(String value) throws Exception{
		ChromeDriver driver = null;
		try (IShopProgress loading = new ShopLoadingBar(getShell())){
			IShopCommonLogin i = new IShopCommonLogin() {};
			// Selecting the row first makes getSelectionIndex below return this same index.
			this.table.setSelection(Integer.parseInt(value));
			@SuppressWarnings("unchecked")
			List<ShoppingMallDetailDto> contents = (List<ShoppingMallDetailDto>)this.tableViewer.getInput();
			ShoppingMallDetailDto list = contents.get(this.tableViewer.getGrid().getSelectionIndex());
			
			String loginID = list.getShoppingid();
			String password = list.getPassword();
			String shopcd = list.getShopcd();
			String authkey1 = list.getAuthkey1();
			String channelNo = list.getNicknm1();
			
			// Chooses the login helper by shop code; codes listed with only a break, and codes not
			// listed, skip the login but still get the status update below.
			switch(shopcd) {
			case "shop0003":
				break;
			case "shop0004":
				IShopCommonLogin.getInterPark(loginID, password, shopcd, authkey1);
				break;
			case "shop0041":
				i.loginNaverPay(loginID, password, this.flag, authkey1, channelNo, "", shopcd);
				break;
			case "shop0055":
				// The API key may hold two comma-separated store values. For example, "a,b" passes
				// "a" and "b", while a key without a comma passes two empty strings.
				List<String> multistore = Arrays.asList(list.getApikey().split(","));
				if(multistore != null && multistore.size() > 1) {
					driver = i.loginNaverStore(loginID, password, this.flag, authkey1, multistore.get(0),multistore.get(1), shopcd);
				}else {
					driver = i.loginNaverStore(loginID, password, this.flag, authkey1, "", "", shopcd);
				}
				break;
			case "shop0067":
			case "shop0068":
				IShopCommonLogin.getCookiesAuctionOrGmarket2(loginID, password, shopcd);
				break;
			case "shop0075":
				i.loginCoupang(loginID, password, true,shopcd);
				break;
			case "shop0076":
				IShopCommonLogin.getCookieTmon(loginID, password);
				break;
			case "shop0106":
				i.loginMelchi(loginID, password, shopcd, true);
				break;
			case "shop0273":
			case "shop0287":
			case "shop0372":
			case "shop0411":
				break;
			case "shop9982":
				IShopCommonLogin.loginTossShopping(loginID, password, shopcd, true, authkey1);
				break;
			case "shop9984":
				IShopCommonLogin.loginAlwayz(loginID, password, shopcd, true);
				break;
			case "shop00031":
				break;
			case "shop00671":
			case "shop00681":
				IShopCommonLogin.getCookiesAuctionOrGmarket2(loginID, password, shopcd);
				break;
			}
			// mallStatusUpdate is called with true and the selected row's DTO; its returned DTO is
			// matched to list entries by shop code and shop sequence.
			ShoppingMallDetailDto result_dto = MLinkShopStateUpdate.get().mallStatusUpdate(true, list);
			for(ShoppingMallDetailDto dto:this.shoplist) {
				if(dto.getShopcd().equals(result_dto.getShopcd()) 
					&& dto.getShopseq().equals(result_dto.getShopseq())) {
					dto = result_dto;
				}
			}
			this.tableViewer.setInput(this.shoplist);
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(driver!=null) {
				driver.close();
				driver.quit();	
			}
		}
	}
	
	/**
	 * Fills the greeting with the session user's name and shows the period labels for price types
	 * "1" and "2". It then rebuilds the notice tab and loads notices and banners. Exceptions from
	 * the tab or loading steps are printed; a null user or price type fails before the try.
	 */
	private void initB2b() {
		m_name.setText(YDMASessonUtil.getUserInfo().getUsernam());
		if(YDMASessonUtil.getUserInfo().getPricetype().equals("1") || YDMASessonUtil.getUserInfo().getPricetype().equals("2")) {
			lbl_notiDate.setVisible(true);
			lbl_enduse.setVisible(true);
		}
		lbl_enduse.setText(YDMASessonUtil.getUserInfo().getEnduse());
		try {
			// Existing tabs are disposed first so repeated calls leave a single notice tab.
			for(TabItem tabItem:tabFolder.getItems()) {
				tabItem.dispose();
			}
			
			// Registering the same key "mlink000" again replaces the map entry, so the singleton
			// does not keep the disposed tab.
			TabManagerList.get().addUp("mlink000", "공지사항", tabFolder);
			// setControlUp gives grid_top to every registered up tab, which is how the notice grid
			// becomes visible.
			TabManagerList.get().setControlUp(grid_top);
			
			getFaq();
			getB2bBanner();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches the notice list and tries a second time if the first fetch returned nothing. Setting
	 * the input to null before the list forces the viewer to rebuild all rows.
	 */
	private void getFaq() {
		List<PersonalNoticesDto> persNoticeInfo = getCafeFAQ();
		if(persNoticeInfo.size() == 0)	// 비어 있으면 한 번 더 조회
			persNoticeInfo = getCafeFAQ();
		gridTableViewer_top.setInput(null);
		gridTableViewer_top.setInput(persNoticeInfo);
	}

	/**
	 * Downloads the notice board page with Jsoup and turns it into PersonalNoticesDto rows. Pinned
	 * articles come first, marked with the pinned status, followed by rows from ordinary table
	 * rows, each with subject, writer, date and article id. A network failure (IOException)
	 * returns whatever was collected so far, often an empty list, which lets getFaq's retry apply.
	 */
	private List<PersonalNoticesDto> getCafeFAQ() {
		List<PersonalNoticesDto> persNoticeInfo = new ArrayList<PersonalNoticesDto>();
		try {
			Connection.Response rs1 = Jsoup.connect("https://board.example/ArticleList.nhn?search.clubid=10000001&search.menuid=6&search.boardtype=L")	//공지사항
															.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
															.method(Connection.Method.GET)
															.ignoreContentType(true)
															.followRedirects(true)
															.execute();
			Document doc1 = Jsoup.parseBodyFragment(rs1.body());

			// data1 is the board's table body; the pinned loop reads its first match, so a page
			// without that body makes get(0) throw an exception that is not an IOException and
			// reaches initB2b's catch.
			Elements data1 = doc1.select("div.article-board.m-tcol-c > table > tbody");
			Elements data_tr1 = data1.select("tr");
			
			// Pinned entries are matched by position: the i-th article anchor is paired with the
			// i-th writer link and the i-th table row's date.
			Elements elements = data1.get(0).select("td.td_article > div.board-list > div > a");
			String articleid = "";
			int cnt = 0;
			if (!elements.isEmpty()) {
				for (int i = 0; i < elements.size(); i++) {
					if (elements.get(i).hasClass("article")) {
						PersonalNoticesDto perlist = new PersonalNoticesDto();
						perlist.setStatus("고정공지");
						perlist.setSubject(elements.get(i).text());
						perlist.setWriter(data1.get(0).select("td.td_name > div > table > tbody > tr > td > a").get(i).text());
						perlist.setQ_datetime(data_tr1.get(i).select("td.td_date").text());
						
						String href = elements.get(i).attr("href");
						// The article id is the value of the articleid query parameter. For
						// example, href "x?clubid=1&articleid=42&page=1" splits on "&", the part
						// "articleid=42" splits on "=", and "42" is stored.
						String[] params = href.split("&");
						for (String param : params) {
							if (param.startsWith("articleid=")) {
								articleid = param.split("=")[1];
								break;
							}
						}
						perlist.setUrl(articleid);
						persNoticeInfo.add(perlist);
						cnt ++;
					}
				}
			}
			
			// Rows without the _noticeArticle class are read one by one, and rows that have no
			// article anchor are skipped.
			Elements allRows = data1.select("tr:not(._noticeArticle)");
			for (Element row : allRows) {
				Elements noticeContent = row.select("td.td_article > div.board-list > div > a.article");
		        if (noticeContent.isEmpty()) {
		            continue;
		        }
		        PersonalNoticesDto perlist = new PersonalNoticesDto();
		        perlist.setStatus("일반공지");
				perlist.setSubject(noticeContent.text());
		        perlist.setWriter(row.select("td.td_name > div > table > tbody > tr > td > a").text());
		        perlist.setQ_datetime(row.select("td.td_date").text());
		        
		        String href = noticeContent.attr("href");
				String[] params = href.split("&");
				for (String param : params) {
					if (param.startsWith("articleid=")) {
						articleid = param.split("=")[1];
						break;
					}
				}
				perlist.setUrl(articleid);
		        persNoticeInfo.add(perlist);
		    }
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return persNoticeInfo;
	}

	/**
	 * Opens the first selected notice in the system browser by appending its stored article id to
	 * the board's article-read address; with nothing selected it returns at once.
	 */
	private void getLinkFAQ() {
		//[공지사항 더블클릭시]
		GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
		if(gridItem_top.length == 0)
			return;
		
		PersonalNoticesDto list = Arrays.stream(gridItem_top).map(d->(PersonalNoticesDto)d.getData()).findFirst().orElse(null);
		
		String url = list.getUrl();
		YDMAHttpUtil.browser("https://board.example/ArticleRead.nhn?clubid=10000001&articleid="+url+"&referrerAllArticles=true");
	}
	
	/**
	 * Setting null before the new list makes the viewer drop all old rows before showing the FAQ
	 * list.
	 */
	private void getB2bFaq() {
		List<PersonalNoticesDto> persNoticeInfo = HomePageDao.get().getB2bFaq();
		gridTableViewer_top.setInput(null);
		gridTableViewer_top.setInput(persNoticeInfo);
		gridTableViewer_top.refresh();
	}

	/**
	 * The same null-then-list reload as getB2bFaq, applied to the bottom grid with HomePageDao
	 * notices.
	 */
	private void B2bNotices() {
		List<NoticesDto> noticeInfo = HomePageDao.get().B2bNotices();
		gridTableViewer_bottom.setInput(null);
		gridTableViewer_bottom.setInput(noticeInfo);
		gridTableViewer_bottom.refresh();
	}

	/**
	 * Builds the reserved-balance list: the MLink entry first, then one lookup per code item in
	 * order. Entries whose mname is null are left out. The reserved grid is then reloaded with
	 * this list.
	 */
	protected void setPersonalReserved(List<CodeItem> domeList) {
		List<ReservedListDto> reserveList = new ArrayList<ReservedListDto>();
		ReservedListDto reserve = new ReservedListDto();
		reserve = PersonalReserved("mlink000","MLink");
		if(reserve.getMname() != null) {
			reserveList.add(reserve);
		}
		for(CodeItem dome:domeList) {
			reserve = PersonalReserved(dome.getCode(),dome.getSname());
			if(reserve.getMname() != null) {
				reserveList.add(reserve);
			}
		}
		tableViewer_Reserved.setInput(null);
		tableViewer_Reserved.setInput(reserveList);
		tableViewer_Reserved.refresh();
	}
	
	private ReservedListDto PersonalReserved(String shopcd, String shopnm) {
		ReservedListDto reserve = new ReservedListDto();
		
		switch(shopcd) {
		case "shop0120":
			break;
		}
		return reserve;
	}
	
	/**
	 * Clears the top grid, finds the shop code of the selected up tab through TabManagerList, and
	 * reloads the grid with the collected list. getShopNameUp needs a selected tab, because it
	 * reads the first element of the selection array.
	 */
	protected void searchTopDomeMall() {
		gridTableViewer_top.setInput(null); //clear
		gridTableViewer_top.refresh();
		String shopcd = TabManagerList.get().getShopNameUp(tabFolder);
		
		List<PersonalNoticesDto> list = new ArrayList<PersonalNoticesDto>();
		// Errors inside the loading block are printed; the grid is still reset with the list
		// below.
		try(IShopProgress loading = new ShopLoadingBar(getShell())){
			switch(shopcd) {
			case "shop0120":
				break;
			default:
				break;
			}
									
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		gridTableViewer_top.setInput(null);
		gridTableViewer_top.setInput(list);
		gridTableViewer_top.refresh();
	}
	
	/**
	 * The bottom-grid counterpart of searchTopDomeMall, resolving the shop code from tabFolder_1
	 * through the down map.
	 */
	protected void searchBottomDomeMall() {
		gridTableViewer_bottom.setInput(null); //clear
		gridTableViewer_bottom.refresh();
		List<NoticesDto> noticeInfo = new ArrayList<NoticesDto>();
		
		String shopcd = TabManagerList.get().getShopNameDwn(tabFolder_1);
		try(IShopProgress loading = new ShopLoadingBar(getShell())){
			switch(shopcd) {
			case "shop0120":
				break;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		gridTableViewer_bottom.setInput(null); //clear
		gridTableViewer_bottom.setInput(noticeInfo);
		gridTableViewer_bottom.refresh();
	}

	/**
	 * Posts an empty form to the banner API, maps the JSON into BannerList and applies at most ten
	 * banners. Each banner image is downloaded into a temporary PNG, set on the next free left or
	 * right ToolItem, and deleted again. An empty or null response leaves the banners untouched.
	 */
	private void getB2bBanner() {
		try {
			String path = "/API/banner.php";
			String response = null;
			String postForm = "";
			response = HttpClientEx.get().addParam("ContentType" , "application/x-www-form-urlencoded").Post(MLinkCommon.get().APIPath.concat(path), postForm);
			if(response != null && response.length() > 0) {
				ObjectMapper mapper = new ObjectMapper();
				BannerList bannerInfo = mapper.readValue(response,BannerList.class);
				// Reads at most ten banners, the number of banner slots in url_link.
				int maxDebug = (bannerInfo.lists.length > 10 ? 10 : bannerInfo.lists.length);
				int lfnum = 0;
				int rtnum = 5;
				String SRC_FILE = "";
				
				for(int idx=0; idx < maxDebug; idx++) {
					// 배너 이미지를 임시 파일로 내려받는다
					String imagename = bannerInfo.lists[idx].img_url;
					// Each index writes to its own relative file name in the working directory; a
					// failed download is printed and the loop goes on to assign the link.
					SRC_FILE = "tmp" + idx + ".png";
				    try {
				        URL url = new URL(imagename);
				        BufferedImage image = ImageIO.read(url);
				        File file = new File(SRC_FILE);
				        ImageIO.write(image, "png", file);
				      } catch (IOException e) {
				    	YDMAStringUtil.Print("Unable to retrieve Image!!!");
				        e.printStackTrace();
				      }
				    
					// Position "L" fills left slots from 0, and any other position fills right
					// slots from 5. For example, positions L, R, L give url_link[0], url_link[5]
					// and url_link[1], shown on left_banner1, right_banner1 and left_banner2.
					if(bannerInfo.lists[idx].position.equals("L")) {
						url_link[lfnum] = bannerInfo.lists[idx].url;
						lfnum++;
						if(lfnum ==1)
							left_banner1.setImage(ResourceManager.getImage(SRC_FILE));
						if(lfnum ==2)
							left_banner2.setImage(ResourceManager.getImage(SRC_FILE));
						if(lfnum ==3)
							left_banner3.setImage(ResourceManager.getImage(SRC_FILE));
						if(lfnum ==4)
							left_banner4.setImage(ResourceManager.getImage(SRC_FILE));
						if(lfnum ==5)
							left_banner5.setImage(ResourceManager.getImage(SRC_FILE));
					}else {
						url_link[rtnum] = bannerInfo.lists[idx].url;
						rtnum++;
						if(rtnum ==6)
							right_banner1.setImage(ResourceManager.getImage(SRC_FILE));
						if(rtnum ==7)
							right_banner2.setImage(ResourceManager.getImage(SRC_FILE));
						if(rtnum ==8)
							right_banner3.setImage(ResourceManager.getImage(SRC_FILE));
						if(rtnum ==9)
							right_banner4.setImage(ResourceManager.getImage(SRC_FILE));
						if(rtnum ==10)
							right_banner5.setImage(ResourceManager.getImage(SRC_FILE));
					}
					// The temporary file is removed once it has been handed to ResourceManager.
					File file = new File(SRC_FILE);
					file.delete();
				}
			}
		}catch(Exception e) {
			e.getStackTrace();
		}
	}

	/**
	 * Fills the summary labels with order, product and inquiry counts. Order code "100" sets the
	 * new-order label directly. Codes "500" and "501" add to the shipping count, and "C01", "R01"
	 * and "E01" add to the cancel/exchange/return count. For example, rows (100,3), (500,2),
	 * (501,4), (C01,1) give 3, 6 and 1. The order and inquiry labels change only when their query
	 * returned rows.
	 */
	private void personalB2bStatus() {
		String strText = "";
		List<List<String>> ord_contents = getOrderStatusData();
		int addDelivery = 0;
		int addretNexchg = 0;

		if(ord_contents.size() > 0) {
			for(List<String> lists:ord_contents) {
				if(lists.get(0).equals("100")) {
					strText = String.format("%s(%s)", "● 신규주문",lists.get(1));
					neword.setText(strText);
				}else{
					if(lists.get(0).equals("500") || lists.get(0).equals("501")||
					   lists.get(0).equals("500") || lists.get(0).equals("501")) {
						addDelivery += Integer.parseInt(lists.get(1));
					}else{
						if(lists.get(0).equals("C01") || lists.get(0).equals("R01") || lists.get(0).equals("E01")) {
							addretNexchg += Integer.parseInt(lists.get(1));
						}
					}
				}
			}
			strText = String.format("%s(%s)", "● 배송준비중",addDelivery);
			outReady.setText(strText);
			strText = String.format("%s(%s)", "● 취소/교환/반품",addretNexchg);
			canRequest.setText(strText);
		}
		
		// The product array holds saved, on-sale and ending-soon counts in that order, as produced
		// by getProductStatusData.
		int[] prod_contents = getProductStatusData();		// 저장중,판매중인,종료예정 total
		strText = String.format("%s(%s)", "● 저장된 상품",prod_contents[0]);
		saveprod.setText(strText);
		strText = String.format("%s(%s)", "● 판매중인 상품",prod_contents[1]);
		saleprod.setText(strText);
		strText = String.format("%s(%s)", "● 종료예정 상품",prod_contents[2]);
		endready.setText(strText);
		
		// An inquiry type containing the urgent keyword adds to the urgent count; otherwise a type
		// containing the customer or board keyword adds to the question count.
		List<List<String>> qna_contents = getQnaStatusData();		//urgmsg,quest total
		int urgmsg = 0;
		int quest = 0;
		
		if(qna_contents.size() > 0) {
			for(List<String> lists:qna_contents) {
				if(lists.get(0).contains("긴급")) {
					urgmsg += Integer.parseInt(lists.get(1));
				}else{
					if(lists.get(0).contains("고객") || lists.get(0).contains("게시판")) {
						quest += Integer.parseInt(lists.get(1));
					}
				}
			}
			strText = String.format("%s(%s)", "● 긴급메세지",urgmsg);
			urgmessage.setText(strText);
			strText = String.format("%s(%s)", "● 고객문의",quest);
			custquest.setText(strText);
		}
		
	}

	/**
	 * Opens the selected FAQ row's url. For shop code "mlink000" it uses the system browser; for
	 * any other shop it logs in with the row's id and password through IShopCommonLogin.login and
	 * loads the url in the returned browser. Login failures are printed.
	 */
	private void getB2bLinkFaq() {
		GridItem[] gridItem_top = gridTableViewer_top.getGrid().getSelection();
		if(gridItem_top.length == 0)
			return;
		
		PersonalNoticesDto list = Arrays.stream(gridItem_top).map(d->(PersonalNoticesDto)d.getData()).findFirst().orElse(null);
		
		String url = list.getUrl();
		String id = list.getUserid();
		String pw = list.getUserpw();
		String shopcd = list.getShopcd();
		if(shopcd.equals("mlink000")) {
			YDMAHttpUtil.browser(url);
		}else {
			IShopCommonLogin l = new IShopCommonLogin() {};
			ChromeDriver driver = null;
			try {
				driver = l.login(id, pw, shopcd, false,"","","");
				driver.get(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Left banners (index below 5) open in a reused browser session kept in driverHome; right
	 * banners open in the system browser.
	 */
	private void urlB2bLink(int idx) {
		//[배너 클릭시 링크연결]
		String url = this.url_link[idx];
		if(idx < 5) {
			this.driverHome = YDMAHttpUtil.browserChrome(url,this.driverHome,idx);
		}else {
			YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Jackson target for the banner API response, mapping the JSON "lists" array into BannerDto
	 * elements.
	 */
	private static final class BannerList{
		@JsonProperty(value = "lists")
		public BannerDto[] lists;
	}
	/**
	 * Computes the order query range and stores it in the hidden date widgets. The end date is the
	 * first entry from getZMonthDiffDay(-1, "yyyyMMdd"), and the start date is today moved back by
	 * the configured order period. The result is the per-status order counts from ShopOrderDao; on
	 * any failure an empty list is returned.
	 */
	private List<List<String>> getOrderStatusData(){
		List<List<String>> contents = new ArrayList<List<String>>();
		try {
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			String[] days =  YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
			
			// The yyyyMMdd string is cut at positions 0-4, 4-6 and 6-8; the month is lowered by
			// one because SWT DateTime months count from 0.
			int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
			int monCurrnet = Integer.valueOf(days[0].substring(4, 6));
			int dayCurrnet = Integer.valueOf(days[0].substring(6, 8));
			dateTime_to.setYear(yearCurrnet );
			dateTime_to.setMonth(monCurrnet - 1);
			dateTime_to.setDay(dayCurrnet);
			Calendar calender_dateTime_from = Calendar.getInstance();
			// With an order period of "7" the start moves back 6 days, so the range covers seven
			// days including today; when compno is null the start stays at today.
			if(dto.getCompno() != null)
				calender_dateTime_from.add(Calendar.DATE, -(Integer.parseInt(dto.getOrdperiod()) - 1));
			Date date_from = calender_dateTime_from.getTime();		//오늘날짜로 부터...
			String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
			dateTime_from.setYear(Integer.parseInt(str_date_from.substring(0, 4)));
			dateTime_from.setMonth(Integer.parseInt(str_date_from.substring(4, 6)) - 1);
			dateTime_from.setDay(Integer.parseInt(str_date_from.substring(6, 8)));
						
			// Appending "0000" and "2359" makes the range run from the start of the first day to
			// the last minute of the end day.
			String dateFrom=YDMATimeUtil.getOrddtDate(dateTime_from).concat("0000");
			String dateTo=YDMATimeUtil.getOrddtDate(dateTime_to).concat("2359");
			contents = ShopOrderDao.get().getPersonalOrdStatus(dateFrom,dateTo);
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return contents;
	}
	
	/**
	 * Returns three counts: index 0 is the sum of every value in the tab count map (for example
	 * {"a":"3","b":"5"} gives 8), index 1 is the on-sale count and index 2 is the count ending
	 * within the configured enddate. A failure leaves the remaining entries at 0.
	 */
	private int[] getProductStatusData(){
		int[] contents = new int[3];	// 저장중,판매중인,종료예정
		try {
			Map<String, String> dataSet = ShopProductDao.get().getShopProductTabAllCount("", "", "", "", "", "", "");
			for(String key:dataSet.keySet()) {
				contents[0] += YDMAStringUtil.convertToInt(String.valueOf(dataSet.get(key)));
			}
			contents[1] = ShopProductDao.get().getShopProductInCount();
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			int enddate = Integer.parseInt(dto.getEnddate());
			contents[2] = ShopProductDao.get().getShopProductInEndCount(enddate);
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return contents;
	}
	
	/**
	 * Reads inquiry counts for a single day taken from dateTime_to, so getOrderStatusData must
	 * have run first to set that widget; personalStatus calls them in that order.
	 */
	private List<List<String>> getQnaStatusData(){
		List<List<String>> contents = new ArrayList<List<String>>();
		QuestListDao dao = new QuestListDao();
		String from=YDMATimeUtil.getOrddtDate(dateTime_to);
		String to=YDMATimeUtil.getOrddtDate(dateTime_to);
		try {
			contents = dao.getPersonalQnaStatus(from,to);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return contents;
	}

	/**
	 * Computes the same order, product and inquiry summaries as personalB2bStatus and writes them
	 * to the same labels.
	 */
	private void personalStatus() {
		String strText = "";
		List<List<String>> ord_contents = getOrderStatusData();
		int addDelivery = 0;
		int addretNexchg = 0;

		if(ord_contents.size() > 0) {
			for(List<String> lists:ord_contents) {
				if(lists.get(0).equals("100")) {
					strText = String.format("%s(%s)", "● 신규주문",lists.get(1));
					neword.setText(strText);
				}else {
					if(lists.get(0).equals("500") || lists.get(0).equals("501") ||
					   lists.get(0).equals("500") || lists.get(0).equals("501")) {
						addDelivery += Integer.parseInt(lists.get(1));
					}else {
						if(lists.get(0).equals("C01") || lists.get(0).equals("R01")|| lists.get(0).equals("E01")) {
							addretNexchg += Integer.parseInt(lists.get(1));
						}
					}
				}
			}
			strText = String.format("%s(%s)", "● 배송준비중",addDelivery);
			outReady.setText(strText);
			strText = String.format("%s(%s)", "● 취소/교환/반품",addretNexchg);
			canRequest.setText(strText);
		}
		
		int[] prod_contents = getProductStatusData();		// 저장중,판매중인,종료예정 total
		strText = String.format("%s(%s)", "● 저장된 상품",prod_contents[0]);
		saveprod.setText(strText);
		strText = String.format("%s(%s)", "● 판매중인 상품",prod_contents[1]);
		saleprod.setText(strText);
		strText = String.format("%s(%s)", "● 종료예정 상품",prod_contents[2]);
		endready.setText(strText);
		
		List<List<String>> qna_contents = getQnaStatusData();		//urgmsg,quest total
		int urgmsg = 0;
		int quest = 0;
		
		if(qna_contents.size() > 0) {
			for(List<String> lists:qna_contents) {
				if(lists.get(0).contains("긴급")) {
					urgmsg += Integer.parseInt(lists.get(1));
				}else{
					if(lists.get(0).contains("고객") || lists.get(0).contains("게시판")) {
						quest += Integer.parseInt(lists.get(1));
					}
				}
			}
			strText = String.format("%s(%s)", "● 긴급메세지",urgmsg);
			urgmessage.setText(strText);
			strText = String.format("%s(%s)", "● 고객문의",quest);
			custquest.setText(strText);
		}
	}

	/**
	 * Opens the first selected bottom-grid notice: shop code "mlink000" goes to the system
	 * browser, and any other code logs in with the row's credentials and loads the url in the
	 * returned browser.
	 */
	private void getB2bNoticeDetail() {
		GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
		if(gridItem_bottom.length == 0)
			return;
		
		NoticesDto list = Arrays.stream(gridItem_bottom).map(d->(NoticesDto)d.getData()).findFirst().orElse(null);

		String url = list.getUrl();
		String id = list.getUserid();
		String pw = list.getUserpw();
		String shopcd = list.getShopcd();
		if (shopcd.equals("mlink000")) {
			YDMAHttpUtil.browser(url);
		} else {
			IShopCommonLogin l = new IShopCommonLogin() {};
			ChromeDriver driver = null;
			try {
				driver = l.login(id, pw, shopcd, false,"","","");
				driver.get(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	/**
	 * 트리 메뉴에 대한 세팅
	 * */
	public void setMenuTree() {
		
		MenuModel root = null;
		
		//공통
		root = new MenuModel(null, "MLink", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The operations groups are added to root only in this branch, so other login types see
		// just the common groups below.
		if (YDMASessonUtil.getLoginType() == 0) {
			//기본정보 구성...
			MenuModel basic_info = new MenuModel(root, "기본정보", ""); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, "상품관리", ProductManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, "처리유형 관리", ClaimProcTypeManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, ProductRackManager.TITLE, ProductRackManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, ProductExpManager.TITLE, ProductExpManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, "거래처관리", CustomerManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, "적정재고", OrderSaleWareListDialog.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			basic_info.child.add(new MenuModel(basic_info, "사용자", UserInfo.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			//입고관리 구성...
			MenuModel recieve = new MenuModel(root, "입고관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
			recieve.child.add(new MenuModel(recieve, "입고관리", HousingManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			//출고관리 구성...
			MenuModel supply = new MenuModel(root, "출고관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
			supply.child.add(new MenuModel(supply, "주문업로드", OrderListUploadManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			supply.child.add(new MenuModel(supply, "주문내역관리", OrderListManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			supply.child.add(new MenuModel(supply, "랙별 피킹리스트", PickupRackListDialog.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			supply.child.add(new MenuModel(supply, "할당관리", PickupExpListViewManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			supply.child.add(new MenuModel(supply, "출고확정", SupplyManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			
			//재고정보 구성...
			MenuModel stockmanage = new MenuModel(root, "재고정보", ""); //$NON-NLS-1$ //$NON-NLS-2$
			stockmanage.child.add(new MenuModel(stockmanage, "기초재고", BaseStockManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			stockmanage.child.add(new MenuModel(stockmanage, "재고현황", WarehouseProductList.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			stockmanage.child.add(new MenuModel(stockmanage, "기간재고현황", WarePeriodProdList.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			stockmanage.child.add(new MenuModel(stockmanage, "기간판매현황", SalesRankItem.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			stockmanage.child.add(new MenuModel(stockmanage, "LOC이동", LocationMoveManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			//고객관리 구성...
			MenuModel customermanage = new MenuModel(root, "고객관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
			customermanage.child.add(new MenuModel(customermanage, "상담접수", ClaimReceiveManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			customermanage.child.add(new MenuModel(customermanage, "상담처리", ClaimSolveManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
	
			//발주관리 구성..
			MenuModel ordermanage = new MenuModel(root,"발주관리",""); //$NON-NLS-1$ //$NON-NLS-2$
			ordermanage.child.add(new MenuModel(ordermanage,"발주관리", OrderManager.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			ordermanage.child.add(new MenuModel(ordermanage,"과다재고", OverStockList.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			//메세지관리 구성...
			MenuModel alrim = new MenuModel(root, "메세지관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
			alrim.child.add(new MenuModel(alrim, "알림톡관리", SendKakaoDialog.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			//연계사이트 구성...
			MenuModel managesite = new MenuModel(root, "연계사이트관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
			managesite.child.add(new MenuModel(managesite, "사방넷상품등록", SBNetProdcut.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			managesite.child.add(new MenuModel(managesite, "이카운트상품등록", EcountProduct.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			managesite.child.add(new MenuModel(managesite, "이카운트재고차감", EcountStock.ID)); //$NON-NLS-1$ //$NON-NLS-2$
			
			root.child.add(basic_info);
			root.child.add(recieve);
			root.child.add(supply);
			root.child.add(stockmanage);
			root.child.add(customermanage);
			root.child.add(ordermanage);
			root.child.add(alrim);
			root.child.add(managesite);
		}
				
		//환경설정 구성
		MenuModel configure = new MenuModel(root, "환경설정", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		MenuModel shoppingmall = new MenuModel(root, "마켓연동", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		MenuModel category = new MenuModel(root, "CS관리", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		//통계정보 구성 //모든 사용자에게 보이기....
		MenuModel Statistical = new MenuModel(root,"통계정보","");
		
		//키워드검색
		MenuModel YellowLime = new MenuModel(root,"키워드검색","");
		
		// 상위에 있는 것들만 root 부모로 삼기....
		root.child.add(configure);
		root.child.add(shoppingmall);
		root.child.add(category);
		root.child.add(Statistical);
		root.child.add(YellowLime);
				
		// Setting the root as input makes MenuTreeContentProvider walk the child lists built
		// above.
		treeViewer.setInput(root);
	}
	
	public CTabFolder getMainTabFolder() {
		return mainTabFolder;
	}	
	
	/**
	 * 명령어을 실행시키기 위한 부분!!!
	 * */
	private void processCommand(String menuID) {
		IHandlerService handlerService = (IHandlerService) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite()
				.getService(IHandlerService.class);
		
		ICommandService commandService = (ICommandService) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite()
				.getService(ICommandService.class);
		
		Command generateCodeCmd = commandService.getCommand(menuID);
		ExecutionEvent executionEvent = handlerService.createExecutionEvent(generateCodeCmd, new Event());
		
		try {
			statusBar.getStatusLineManager().setMessage(menuID);
			generateCodeCmd.executeWithChecks(executionEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Accepts an array or any Collection and returns an empty array for anything else, so
	 * setInput(null) clears the grid.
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
	 * Text and colours for the account grid, one case per column_name3 index. Count columns show
	 * "-" for negative values, column 11 shows "OK" when cookies are non-empty, and column 12
	 * stays blank for the reconnect button.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unused")
		@Override
		public String getColumnText(Object element, int columnIndex) {	
			ShoppingMallDetailDto dto = (ShoppingMallDetailDto) element;
			
			String value = "";
			switch (columnIndex) {
				// 쇼핑몰
				case 0:
					value = dto.getShopnm();
					break;
				//쇼핑몰 아이디
				case 1:
					value = dto.getShoppingid();
					break;
				// 쇼핑몰 별칭	
				case 2:
					value = dto.getNicknm1();
					break;
				// 신규주문 
				case 3:			
					// A negative count is rendered as "-"; zero and positive counts are shown as
					// numbers.
					value = dto.getNeworder() < 0 ? "-" : Integer.toString(dto.getNeworder());
					break;
				// 발송대기
				case 4:			
					value = dto.getShippedbefore() < 0 ? "-" : Integer.toString(dto.getShippedbefore());
					break;
				// 취소/반품
				case 5:
					value = dto.getCancellationorder() < 0 ? "-" : Integer.toString(dto.getCancellationorder());
					break;
				//상품정보		
				case 6:
					value = dto.getRegisterproduct() < 0 ? "-" : Integer.toString(dto.getRegisterproduct());
					break;
				//판매중
				case 7:			
					value = dto.getOnsaleproduct() < 0 ? "-" : Integer.toString(dto.getOnsaleproduct());
					break;
				//종료예정	
				case 8:
					value = dto.getClosesale() < 0 ? "-" : Integer.toString(dto.getClosesale());
					break;
				//긴급메시지	
				case 9:
					value = dto.getShopnotice() < 0 ? "-" : Integer.toString(dto.getShopnotice());
					break;
				//고객문의	
				case 10:
					value = dto.getCustomerqna() < 0 ? "-": Integer.toString(dto.getCustomerqna());
					break;
				//연결상태		
				case 11:
					value = dto.getCookies() != null && !dto.getCookies().equals("") ? "OK" : "";
					break;
				default:
					break;
			}
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			ShoppingMallDetailDto dto = (ShoppingMallDetailDto)element;
			
			if (columnIndex == 3 && dto.getNeworder() > 0) {
				bgColor = SWTResourceManager.getColor(255,252,0); // 노란색
				if (statusBar != null) {
					statusBar.getStatusLineManager().setMessage("주문("+dto.getNeworder()+")");
				}
			} else if (columnIndex == 4 && dto.getShippedbefore() > 0) {
				bgColor = SWTResourceManager.getColor(255,252,0); // 노란색
			} else if (columnIndex == 5 && dto.getCancellationorder() > 0) {
				bgColor = SWTResourceManager.getColor(255,252,0); // 노란색
			} else if (columnIndex == 9 && dto.getShopnotice() > 0) {
				bgColor = SWTResourceManager.getColor(255,252,0); // 노란색
			}  else if (columnIndex == 10 && dto.getCustomerqna() > 0) {
				bgColor = SWTResourceManager.getColor(255,252,0); // 노란색
			} else {
				bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
			}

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
	
	
	
	/**
	 * Same array or Collection handling as MyContentProvider, used by the notice grid.
	 */
	class ContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {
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
	 * Maps PersonalNoticesDto fields to the five notice columns in column_name order; the url
	 * column carries only the article id.
	 */
	class LableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unused")
		@Override
		public String getColumnText(Object element, int columnIndex) {	
			PersonalNoticesDto dto = (PersonalNoticesDto) element;
			
			String value = "";
			switch (columnIndex) {
				// 문의구분
				case 0:
					value = dto.status;
					break;
				// 제목
				case 1:
					value = dto.subject;
					break;
				// 작성자	
				case 2:
					value = dto.writer;
					break;
				// 작성일 
				case 3:			
					value = dto.q_datetime;
					break;
				// url
				case 4:			
					value = dto.url;
					break;
				default:
					value = "";
					break;
			}
			return value;
		}
	

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			PersonalNoticesDto dto = (PersonalNoticesDto)element;
			try {				
				// Pinned entries, marked with the status set in getCafeFAQ's first loop, get a
				// yellow background. If the status is null, the exception is printed and null is
				// returned, which leaves the default colour.
				if (dto.getStatus().equals("고정공지")) {
					bgColor = SWTResourceManager.getColor(SWT.COLOR_YELLOW); 
				} else {
					bgColor = SWTResourceManager.getColor(SWT.COLOR_WHITE);
				}
			}catch(Exception e) {
					e.printStackTrace();
			}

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

	/**
	 * The third copy of the array or Collection content provider.
	 */
	class ContentProvider2 extends ArrayContentProvider implements IStructuredContentProvider {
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
	 * Maps NoticesDto fields to six columns: subject, date, url, user id, password and shop code.
	 */
	class LableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unused") 
		@Override
		public String getColumnText(Object element, int columnIndex) {	
			NoticesDto dto = (NoticesDto) element;
			
			String value = "";
			switch (columnIndex) {
				// 공지사항
				case 0:
					value = dto.subject;
					break;
				// 작성일
				case 1:
					value = dto.w_date;
					break;
				// url	
				case 2:
					value = dto.url;
					break;
				// 아이디 
				case 3:			
					value = dto.userid;
					break;
				// 암호
				case 4:			
					value = dto.userpw;
					break;
				// 쇼핑몰코드
				case 5:			
					value = dto.shopcd;
					break;
				default:
					value = "";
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

	/**
	 * Maps ReservedListDto to two columns, the mall name and its balance.
	 */
	class LableProvider3 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@SuppressWarnings("unused") 
		@Override
		public String getColumnText(Object element, int columnIndex) {	
			ReservedListDto dto = (ReservedListDto) element;
			
			String value = "";
			switch (columnIndex) {
				// 특판몰
				case 0:
					value = dto.mname;
					break;
				// 적립금
				case 1:
					value = dto.mycash;
					break;
				default:
					value = "";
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

	/**
	 * Returns null; every ShopLoadingBar in this class is built with this value.
	 */
	private Shell getShell() {
		return null;
	}
	
	/**
	 * A single static instance keeps two maps from shop code to TabManager: managerList for tabs
	 * in the upper folder and managerListDwn for the lower folder. A tab's shop code is found by
	 * matching the selected tab's text against the registered tabs.
	 */
	private static class TabManagerList{
		static TabManagerList instance = new TabManagerList();
		Map<String,TabManager> managerList;
		Map<String,TabManager> managerListDwn;
		public static TabManagerList get() {
			return instance;
		}
		
		TabManagerList(){
			this.managerList = new HashMap<String,TabManager>();
			this.managerListDwn = new HashMap<String,TabManager>();
		}
		
		/**
		 * put replaces any earlier manager under the same shop code; the new TabManager creates
		 * its TabItem immediately.
		 */
		public void addUp(String shopcd,String shopnm,TabFolder parent){
			this.managerList.put(shopcd,new TabManager(shopnm,shopcd,parent));
		}
		public void setControlUp(Composite control) { 
			for(String key:this.managerList.keySet()) {
				TabItem tabItem = this.managerList.get(key).getTabItem();
				tabItem.setControl(control);
			}
		}
		
		public void addDwn(String shopcd,String shopnm,TabFolder parent){
			this.managerListDwn.put(shopcd,new TabManager(shopnm,shopcd,parent));
		}
		public void setControlDwn(Composite control) {
			for(String key:this.managerListDwn.keySet()) {
				TabItem tabItem = this.managerListDwn.get(key).getTabItem();
				tabItem.setControl(control);
			}
		}
		/**
		 * Returns the shop code whose tab text equals the first selected tab's text, or "" when
		 * none matches. For example, a selected tab titled with the notice name registered under
		 * "mlink000" returns "mlink000". An empty selection makes the [0] access throw.
		 */
		public String getShopNameUp(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			return this.managerList.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p -> p.getValue().shopcd).findAny().orElse("");
		}
		
		public String getShopNameDwn(TabFolder tabFolder) {
			String tabText = tabFolder.getSelection()[0].getText();
			return this.managerListDwn.entrySet().stream().filter(p -> tabText.equals(p.getValue().getTabItem().getText())).map(p -> p.getValue().shopcd).findAny().orElse("");
		}
	}
	/**
	 * Owns one TabItem created in the parent folder on construction, together with the shop code
	 * it stands for.
	 */
	private static class TabManager{
		TabItem tabItem;
		String shopcd;
		
		public TabManager(String shopnm,String shopcd,TabFolder parent) {
			this.tabItem = new TabItem(parent,SWT.NONE);
			this.tabItem.setText(shopnm);
			this.shopcd = shopcd;
		}
		
		public void setText(String text) {
			this.tabItem.setText(text);
		}
		
		public TabItem getTabItem() {
			return this.tabItem;
		}
	}
	
	/**
	 * Opens the selected account's shop in a logged-in session. The selected row is mapped to the
	 * input list, and the login data is packed in order: shop URL, id, password, shop code,
	 * authkey1, then the two API-key parts when the key has a comma. The list goes to
	 * ProductService.urlLogin2 through the bean ProductFactory registers for that shop code. With
	 * no selection the index is -1 and contents.get throws before the try.
	 */
	private void getConnectingShoppingMall() {
		@SuppressWarnings("unchecked")
		List<ShoppingMallDetailDto> contents = (List<ShoppingMallDetailDto>)this.tableViewer.getInput();
		ShoppingMallDetailDto list = contents.get(this.tableViewer.getGrid().getSelectionIndex());
		List<String> selData = new ArrayList<String>();
		selData.add(list.getShopUrl());
		selData.add(list.getShoppingid());
		selData.add(list.getPassword());
		selData.add(list.getShopcd());
		selData.add(list.getAuthkey1());
		List<String> multistore = Arrays.asList(list.getApikey().split(","));
		if(multistore != null && multistore.size() > 1) {
			selData.add(multistore.get(0));
			selData.add(multistore.get(1));
		}
		
		try {
			ProductService service = new ProductService(ProductFactory.getRegisterBean(list.getShopcd()));
			service.urlLogin2(selData);
		}catch(Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Subscribes to the queue and then calls update once directly, so the grid shows the queue's
	 * current data without waiting for the next notification.
	 */
	private void initDefaultSet() {
		
		try {
			HomeWorkDataQueue.get().addObserver(this);
			this.update(HomeWorkDataQueue.get());
			
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		
	}
	/**
	 * setRemoveAllWhenShown empties the menu each time it opens, and the listener refills it
	 * through fillContextMenu.
	 */
	protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Adds the standard additions marker and one action that collects new orders for the selected
	 * accounts and confirms them.
	 */
	protected void fillContextMenu(IMenuManager contextMenu) {
		contextMenu.add(new GroupMarker("additions"));
		contextMenu.add(new Action("주문수집및확정") {
			public void run() {
				getOrderData(true,true);
			}
		});
	}
	/**
	 * Collects new orders for every selected account. The selected indices are mapped to the input
	 * list and turned into request DTOs by getSelectItemList. Each shop's new orders are saved
	 * with ShopOrderDao and, if orderconf is set, confirmed. Progress and per-shop results go to
	 * YDMAProgressBar, and a failure in one shop is reported and the loop moves on to the next.
	 */
	private void getOrderData(boolean ordernew,boolean orderconf) {
		
		List<ShoppingMallDetailDto> items = new ArrayList<ShoppingMallDetailDto>();
		
		// Selection indices are looked up in the input list, which relies on grid rows being in
		// input-list order; headerClickSort keeps this true by replacing the input with the sorted
		// list.
		int[] topsize = this.tableViewer.getGrid().getSelectionIndices();
		@SuppressWarnings("unchecked")
		List<ShoppingMallDetailDto> selList = (List<ShoppingMallDetailDto>)this.tableViewer.getInput();
		
		for(int i=0;i<topsize.length;i++) {
			items.add(selList.get(topsize[i]));
		}
		
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		// If building the request list throws, for example because of the settings check, the list
		// stays empty and the run reports zero totals.
		try {
			list = getSelectItemList(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		int maxcount = list.size();
		int count=0,tot_newordcnt=0,tot_sycordcnt=0;
		// The progress maximum is the number of selected shops, and count advances by one per shop
		// that completes without an exception.
		YDMAProgressBar.get().start("데이타 수집", maxcount, 100, true);
		for (ShopOrderMstDto dto : list) {
			String shopinfo = String.format("(%s-%s) %s", dto.getShopnm(), 
											  dto.getNickname(),dto.getShop_userid());
			try {
				int newordcnt = 0;
				int sycordcnt = 0;
				List<ShopOrderMstDto> resultList = new ArrayList<ShopOrderMstDto>();

				// 신규주문 수집
				if (ordernew) {
					YDMAProgressBar.get().setValue(shopinfo + " ID " + "주문 정보 수집을 시작합니다.", count);
					// Fetched orders are saved only when at least one arrived; confirmation uses
					// the saved list and replaces resultList with the connection's answer.
					resultList = MLinkOrderConnection.get().getOrderNew(dto);
					newordcnt = resultList.size();
					if (newordcnt > 0) {
						ShopOrderDao.get().SaveOrderCreate(resultList, false);
						
						for(int i=0;i<resultList.size();i++) {
							YDMAProgressBar.get().setValue(String.format(" -> 주문(%s)을 저장하였습니다. %s,%s(%s) %s 원",
									resultList.get(i).getMall_product_id(),
									resultList.get(i).getP_product_name(),
									resultList.get(i).getP_sku_value(),
									resultList.get(i).getSale_cnt(),
									resultList.get(i).getTotal_cost()), count);
						}
						
						if(orderconf) {
							YDMAProgressBar.get().setValue(String.format(" -> 확인(%s)처리를 시작합니다.",dto.getNickname()), count);
							resultList = MLinkOrderConnection.get().getOrderConf(dto,resultList);
						}
					}
				}
				
				count += 1;
				
				YDMAProgressBar.get().setValue(String.format(" [결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.",newordcnt, sycordcnt), count);
				YDMAProgressBar.get().setValue(shopinfo + " ID " + "주문 정보 수집을 종료합니다.",count);
				YDMAProgressBar.get().setValue("---------------------------------------------------------------------------------------",count);
				tot_newordcnt += newordcnt;
				tot_sycordcnt += sycordcnt;				
			}catch(Exception ex) {
				ex.printStackTrace();
				YDMAProgressBar.get().setValue(shopinfo + String.format("에러발생 :%s",ex.getMessage()),count);
			}
		}
		YDMAProgressBar.get().setValue(String.format("[전체결과]수집된 신규주문 %s건, 동기화 건수 %s건 입니다. 수집건과 동기화건이 다를 경우 문의바랍니다.",tot_newordcnt,tot_sycordcnt),count);
	}


	/**
	 * Turns each selected account into a ShopOrderMstDto carrying its shop id, credentials, keys,
	 * vendor, sequence, cost settings and nickname, plus a shared date range. The range ends on
	 * the current date and starts at the date getNetworkDayToSubtract derives with -3. Times are
	 * stored as "0000" and "2359" suffixes. Any exception ends the whole call with nothing
	 * returned.
	 */
	public List<ShopOrderMstDto> getSelectItemList(List<ShoppingMallDetailDto> selList) throws Exception {

		List<ShopOrderMstDto> params = new ArrayList<ShopOrderMstDto>();

		String edate = YDMATimeUtil.getCurrentDateHanjin();
		String sdate = YDMATimeUtil.getNetworkDayToSubtract(edate, -3);

		for (ShoppingMallDetailDto d : selList) {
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
			dto.setSuppstditem(d.getSuppcostitem());
			dto.setSuppstdrati(d.getSuppcostrati());
			dto.setNickname(d.getNicknm1());		
			// For these three shop codes the order-import setting must parse as an integer; any
			// failure reading or parsing it throws, with a message asking to save the general
			// settings first.
			if (d.getShopcd().equals("shop0075") || d.getShopcd().equals("shop0273") || d.getShopcd().equals("shop0287")) {
				try {
					ShopPreferencesDto dto1 = ShopCommonDao.get().getSystemConf();
					if (Integer.parseInt(dto1.getOrdimptper()) > 30) {
						Calendar calender_dateTime_from = Calendar.getInstance();
						calender_dateTime_from.add(Calendar.DATE, -29);
						Date date_from = calender_dateTime_from.getTime();
						String str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);
					}
				} catch(Exception e) {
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
	 * Sorts the grid by the clicked column for the new-order, shipping-wait and cancel/return
	 * headers and ignores all other headers. flag alternates the direction: true sorts ascending
	 * and sets it false, false sorts descending and sets it true. Because the toggle is shared,
	 * clicking new-order and then shipping-wait gives ascending and then descending.
	 */
	private void headerClickSort(String headerName, GridTableViewer x) {
		
		switch(headerName) {
		case "신규주문":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				// The sorted copy becomes the new input, so later index lookups into getInput()
				// see the sorted order.
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getNeworder)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;									
			}else {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getNeworder).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;	
			}break;
		case "발송대기":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShippedbefore)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;									
			}else {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getShippedbefore).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;	
			}
			break;
		case "취소/반품":
			if (flag) {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getCancellationorder)).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = false;									
			}else {
				@SuppressWarnings("unchecked")
				List<ShoppingMallDetailDto> toplist = (List<ShoppingMallDetailDto>)x.getInput();
				toplist = toplist.stream().sorted(Comparator.comparing(ShoppingMallDetailDto::getCancellationorder).reversed()).collect(Collectors.toList());
				x.setInput(toplist);
				x.refresh();
				flag = true;	
			}break;
		}	
	}
	
	@Override
	public void update(Object obj) {
		if(obj instanceof HomeWorkDataQueue) {
			HomeWorkDataQueue queue = (HomeWorkDataQueue)obj;
			
			this.shoplist = queue.getAllData();
			
			// The viewer is changed only inside Display.asyncExec, so it runs on the UI thread
			// whichever thread calls update, and it reads getAllData again when it runs.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					MainView.this.tableViewer.setInput(queue.getAllData());
				}
			});
		}
	}

	@Override
	public void updateComplete(Object obj) {
	}
	
}
