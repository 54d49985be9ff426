/*
 * Builds the operating-product management screen: a search bar and three filter trees on the left
 * (shop/account, folder, category) feed extractSearchOptionFromDialog, and the resulting
 * ProductOperatingOptionDTO is passed with the shop tree's hidden columns (command ID, shop code,
 * shop sequence) to ProductOperatingUtil and the DAOs to fill a paged product TreeViewer. Status
 * changes, deletion and Excel/CSV export act on the selected rows, the current page or every page;
 * they run under the CommonProgressDialog singleton and then re-run search_selectionEvent to
 * refresh the grid and the tree counts. Paging state lives in static fields of
 * TreeProductProvider, which the viewer's providers share. _commandID remembers the last shop-tree
 * level clicked and decides what the context menu offers. The constructor must build all three
 * trees before init() selects their first items, because most handlers read
 * tree_shop.getSelection()[0].
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jogamp.common.util.InterruptSource;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.controls.CustomCombo;
import com.qualevex.mlink.tot.controls.LoadingBar;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ShoppingmallDAO;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductFolderDTO;
import com.qualevex.mlink.tot.dto.ProductOperatingOptionDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultSearchDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.qualevex.mlink.tot.provider.TreeProductProvider;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.util.ProductAddUtil;
import com.qualevex.mlink.tot.util.ProductOperatingUtil;

import java.awt.Desktop;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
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
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * A Composite whose constructor builds the whole screen. Fields declared further down (tree_shop,
 * sashForm_2, shell, _commandID and others) are still initialized before the constructor body
 * runs, because Java runs field initializers right after super(), wherever they appear in the
 * class.
 */
public class ProductOperatingDialog extends Composite {

	public static String ID = "com.qualevex.mlink.tot.ui.ProductOperatingDialog.ID";
    /**
     * Used as the title of almost every message dialog the class opens, so changing it renames all
     * of those dialogs at once.
     */
    public static String TITLE_MST = "운영상품관리";

    /**
     * Always the same object as this. The anonymous listeners use it to hand this composite to the
     * add and Excel-upload dialogs, since inside an anonymous class "this" would refer to the
     * listener.
     */
    private ProductOperatingDialog _dialog;
    /**
     * Injected by the caller. It supplies the tree items, grid pages, page totals, folder lists
     * and store URLs used throughout, so nearly every data load goes through it.
     */
    private ProductOperatingUtil _util;

    private Text txt_startDate;
    private Text txt_endDate;
    private Text txt_search;
   
    private Button btn_gridNext;
    private Button btn_gridBack;
    
    private Combo cb_dtlSearch;
    private Combo cb_searchType;
    private Combo cb_dome;
    private Combo cb_pageQty;
    private Combo cb_pageIndex;
    private Combo cb_option;
    
    /**
     * Each CustomCombo wraps the raw Combo above it and pairs each display label with a code. The
     * handlers read getSelectionValue() codes, not the visible text, so labels can change freely
     * but codes cannot.
     */
    private CustomCombo ccb_dtlSearch;
    private CustomCombo ccb_dome;
    private CustomCombo ccb_searchType;
    private CustomCombo ccb_pageQty;
    private CustomCombo ccb_pageIndex;
    private CustomCombo ccb_option;
    
    /**
     * Shows " / N", where N is the TOTAL_PAGE of the last page-count query, next to the page index
     * combo.
     */
    private Label lb_pageLastIndex;
   
    private Tree tree_folder;
    private Tree tree_category;
    private TreeViewer treeViewer_product;
    private Tree tree_product;
    private TabItem tabItem_allProd;
    /**
     * A package-visible button that starts hidden. tree_shop_selectionEvent shows it only for an
     * account-level ("U") node whose shop code is "shop9984", because test() casts the selected
     * node's data to a single ShoppingmallDTO.
     */
    Button test;
    
    /**
     * Each row is {header text, width in pixels}, and the row index is the viewer column index.
     * headerClickSort switches on the header text, so renaming a header changes which sort, if
     * any, runs when it is clicked. Columns 5 and 6 are left-aligned by the loop that creates the
     * columns.
     */
    private String[][] column_name_mst = {
    		{"No","60"},
            {"쇼핑몰","90"},
    		{"ID","90"},
    		{"도매몰","90"},
    		{"상품코드","100"},
    		{"상품명","380"},
    		{"카테고리 / 옵션값","330"},
    		{"단가","70"},
    		{"판매량","70"},
    		{"재고수량","70"},
    		{"옵션","90"},
    		{"상품상태","70"},
    		{"쇼핑몰상태","80"},
    		{"상태변경일","120"}
    };
    
    /**
     * Builds the search bar, the three left trees inside a vertical SashForm, and the product tab.
     * It then fills the trees and the grid from the database and finally calls init() to select
     * each tree's first item. The grid's first load uses _commandID, which is still "A" at that
     * point.
     */
    public ProductOperatingDialog(Composite parent, int style, ProductOperatingUtil util) {
        super(parent, style);
        this._dialog = this;
        this._util = util;
        setLayout(new FillLayout(SWT.HORIZONTAL));
        
        Composite composite_main = new Composite(this, SWT.NONE);
        composite_main.setLayout(new GridLayout(2, false));
        composite_main.setBackground(SWTResourceManager.getColor(240, 240, 240));
        Composite composite_search1 = new Composite(composite_main, SWT.NONE);
        composite_search1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        composite_search1.setLayout(new GridLayout(5, false));
        
        Composite composite_search2 = new Composite(composite_search1, SWT.NONE);
        composite_search2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
        GridLayout gl_composite_search2 = new GridLayout(4, false);
        gl_composite_search2.verticalSpacing = 1;
        gl_composite_search2.horizontalSpacing = 1;
        gl_composite_search2.marginHeight = 1;
        gl_composite_search2.marginWidth = 1;
        composite_search2.setLayout(gl_composite_search2);
        
        Composite composite_search3 = new Composite(composite_search2, SWT.NONE);
        composite_search3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
        GridLayout gl_composite_search3 = new GridLayout(11, false);
        gl_composite_search3.verticalSpacing = 3;
        gl_composite_search3.marginHeight = 3;
        composite_search3.setLayout(gl_composite_search3);

        Label lb_searchText = new Label(composite_search3, SWT.NONE);
        lb_searchText.setBounds(797, 86, 74, 20);
        lb_searchText.setText("검색항목");
        GridData gd_lb_searchText = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_searchText.widthHint = 70;
		lb_searchText.setLayoutData(gd_lb_searchText);
        
        // With the default search type, extractSearchOptionFromDialog joins CRLF-separated lines
        // with commas. search_selectionEvent refuses a query that splits into more than 5000
        // comma-separated terms.
        txt_search = new Text(composite_search3, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
        GridData gd_txt_search = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
        gd_txt_search.widthHint = 196;
        txt_search.setLayoutData(gd_txt_search);
        
        cb_dtlSearch = new Combo(composite_search3, SWT.NONE);
		GridData gd_cb_dtlSearch = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_dtlSearch.widthHint = 96;
		cb_dtlSearch.setLayoutData(gd_cb_dtlSearch);
        cb_dtlSearch.setBounds(3, 2, 96, 20);
        // Has a single entry, "부분일치", with an empty code, and that entry is preselected.
        ccb_dtlSearch = new CustomCombo(cb_dtlSearch);
        ccb_dtlSearch.add("부분일치", "", 0);
        ccb_dtlSearch.selectValue("");
       
        cb_searchType = new Combo(composite_search3, SWT.NONE);
        GridData gd_cb_searchType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cb_searchType.widthHint = 145;
        cb_searchType.setLayoutData(gd_cb_searchType);
        // The codes go straight into setSearchType. "COMPAYNY_GOODS_CD" is the default, is
        // restored by the reset button, and is compared as a literal in
        // extractSearchOptionFromDialog, so all three spellings must stay identical.
        ccb_searchType = new CustomCombo(cb_searchType);
        ccb_searchType.add("자체상품코드", "COMPAYNY_GOODS_CD", 0);
        ccb_searchType.add("상품명", "GOODS_NM", 1);
        ccb_searchType.add("쇼핑몰 상품코드", "SHOPPRODNO", 2);
        ccb_searchType.add("카테고리", "GMCATEGNM", 3);
        ccb_searchType.add("판매가(10000<:1만원이상)", "GOODS_COST", 4);
        ccb_searchType.add("옵션여부(단품:옵션없음)", "CHAR_1_NM", 5);
        ccb_searchType.add("전송 불가상품", "IMG_PATH", 6);
        ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
        
        //도매몰 선택
        Composite composite_dome = new Composite(composite_search3, SWT.BORDER);
        composite_dome.setLayout(new GridLayout(1, false));
        composite_dome.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
        
        Label lb_dome = new Label(composite_dome, SWT.NONE);
        lb_dome.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 1));
        lb_dome.setText("도매몰 선택");
        
        cb_dome = new Combo(composite_dome, SWT.NONE);
        GridData gd_cb_dome = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
        gd_cb_dome.widthHint = 80;
		cb_dome.setLayoutData(gd_cb_dome);
		ccb_dome = new CustomCombo(cb_dome);
		// extractSearchOptionFromDialog maps index 0 to "전체", index 1 to an empty string, and any
		// later index to its code. It therefore depends on the positions of the entries this call
		// creates.
		ccb_dome.setDataSourceTotalAndNew(_util.getDomemallComboItems());
        
        ToolBar toolBar_search = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
        toolBar_search.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        
        ToolItem toolItem_search = new ToolItem(toolBar_search, SWT.NONE);
        toolItem_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/검색2.png"));
        toolItem_search.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// The search icon and most filter changes end up in search_selectionEvent, which
            	// reloads the grid, the paging and all three tree counts.
            	search_selectionEvent();
            }
        });
        
        ToolBar toolBar_productAdd = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
        toolBar_productAdd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        
        ToolItem toolItem_productAdd = new ToolItem(toolBar_productAdd, SWT.NONE);
        toolItem_productAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/상품추가2.png"));
        toolItem_productAdd.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
              	//라이센스 확인
				Date enduse = null;
				// License gate. The end-of-use string must match this exact pattern. A value with
				// only a date part throws ParseException, which leaves enduse null, so the
				// free-information dialog opens instead of the add dialog.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if(enduseStr != null) enduse = formatter.parse(enduseStr);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				// All four conditions are needed: a parsed end date, a price type, the current
				// time before that end date, and a price type between "1" and "6" as checked by
				// isPriceType. Failing any one of them opens YellimFreeInfomationDialog.
				if(enduse != null 
						&& pricetype != null
						&&  today.before(enduse)  
						&& isPriceType(pricetype)) {
            		toolItem_productAdd_selectionEvent();
	        	}else{
	        		YellimFreeInfomationDialog();
	        	}
            }
        });
        
        ToolBar toolBar_excelUpload = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
        toolBar_excelUpload.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        
        ToolItem toolItem_excelUpload = new ToolItem(toolBar_excelUpload, SWT.NONE);
        toolItem_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/엑셀업로드.png"));
        toolItem_excelUpload.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(SelectionEvent e) {
        		//라이센스 확인
				Date enduse = null;
				// Same license gate as the add button, applied to the Excel upload dialog.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if(enduseStr != null) enduse = formatter.parse(enduseStr);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if(enduse != null 
						&& pricetype != null
						&&  today.before(enduse)  
						&& isPriceType(pricetype)) {
					toolItem_excelUpload_selectionEvent();
	        	}else{
	        		YellimFreeInfomationDialog();
	        	}
        	}
        });
        
        ToolBar toolBar_regDiscontinue = new ToolBar(composite_search3, SWT.FLAT | SWT.RIGHT);
        toolBar_regDiscontinue.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
        
        ToolItem toolItem_regDiscontinue = new ToolItem(toolBar_regDiscontinue, SWT.NONE);
        toolItem_regDiscontinue.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/품단종 대상으로 변경.png"));
        toolItem_regDiscontinue.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

            	//라이센스 확인
				Date enduse = null;
				// Same license gate again, this time in front of the bulk change to the
				// discontinue target state.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					YDMASessonUtil.getUserInfo().getY_enduse();
					String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					if(enduseStr != null) enduse = formatter.parse(enduseStr);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				Date today = new Date();
				String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
				if(enduse != null 
						&& pricetype != null
						&&  today.before(enduse)  
						&& isPriceType(pricetype)) {
            		toolItem_regDiscontinue_selectionEvent();
	        	}else{
	        		YellimFreeInfomationDialog();
	        	}
            }
        });
        
        Label lblNewLabel = new Label(composite_search3, SWT.NONE);
        GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 70;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
        lblNewLabel.setBounds(5, 15, 100, 20);
        lblNewLabel.setText("일      자");    	
        
        txt_startDate = new Text(composite_search3, SWT.BORDER);
        GridData gd_txt_datafrom = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datafrom.widthHint = 80;
		txt_startDate.setLayoutData(gd_txt_datafrom);
        // Opens a CommonCal popup bound to this field. extractSearchOptionFromDialog appends "
        // 00:00:00" to the start date and " 23:59:59" to the end date, so both fields are expected
        // to hold plain yyyy-MM-dd text, the format setDefaultDate writes.
        txt_startDate.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseUp(MouseEvent event) {
        		CommonCal calander = new  CommonCal(txt_startDate);
        		calander.open();
        	}
        });
        
        Label lblNewLabel_1 = new Label(composite_search3, SWT.NONE);
        lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_1.setText("~");    	
   
        txt_endDate = new Text(composite_search3, SWT.BORDER);
        GridData gd_txt_datato = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_datato.widthHint = 80;
		txt_endDate.setLayoutData(gd_txt_datato);
        txt_endDate.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseUp(MouseEvent e) {
        		CommonCal calander = new  CommonCal(txt_endDate);
        		calander.open();
        	}
        });

        Composite composite_searchDate = new Composite(composite_search3, SWT.NONE);
		composite_searchDate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_searchDate.setLayout(new GridLayout(12, false));
		
		ToolBar toolBar_searchDate = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
        ToolItem toolItem_searchDate = new ToolItem(toolBar_searchDate, SWT.NONE);
        toolItem_searchDate.setText("검색초기화");
        toolItem_searchDate.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// Clears only the two dates, the search text and the search type. The trees, the
            	// wholesale-mall combo and the page size keep their values, and no search runs
            	// until the user searches again.
            	txt_startDate.setText("");
            	txt_endDate.setText("");
            	txt_search.setText("");
            	ccb_searchType.selectValue("COMPAYNY_GOODS_CD");
            }
        });
        
       
        Label lb_line1 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line1.heightHint = 30;
		lb_line1.setLayoutData(gd_lb_line1);

		ToolBar toolBar_today = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_today = new ToolItem(toolBar_today, SWT.NONE);
		toolItem_today.setText("오늘");
		toolItem_today.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each preset passes a key that must match a case label in setDefaultDate exactly.
				// A key with no matching case leaves both date fields as they were.
				setDefaultDate("오늘");
			}
		});
        
		Label lb_line2 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line2.heightHint = 30;
		lb_line2.setLayoutData(gd_lb_line2);
		
		ToolBar toolBar_1week = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_1week = new ToolItem(toolBar_1week, SWT.NONE);
		toolItem_1week.setText("1주일");
		toolItem_1week.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("week1");
			}
		});
        
		Label lb_line3 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line3.heightHint = 30;
		lb_line3.setLayoutData(gd_lb_line3);
        
		ToolBar toolBar_currentMonth = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_currentMonth = new ToolItem(toolBar_currentMonth, SWT.NONE);
		toolItem_currentMonth.setText("당월");
		toolItem_currentMonth.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("currentmonth");
			}
		});
		
		Label lb_line4 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line4.heightHint = 30;
		lb_line4.setLayoutData(gd_lb_line4);
		
		ToolBar toolBar_1month = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_1month = new ToolItem(toolBar_1month, SWT.NONE);
		toolItem_1month.setText("1개월");
		toolItem_1month.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month1");
			}
		});
		
		Label lb_line5 = new Label(composite_searchDate, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_lb_line5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_line5.heightHint = 30;
		lb_line5.setLayoutData(gd_lb_line5);
		
		ToolBar toolBar_3month = new ToolBar(composite_searchDate, SWT.FLAT | SWT.RIGHT);
		ToolItem toolItem_3month = new ToolItem(toolBar_3month, SWT.NONE);
		toolItem_3month.setText("3개월");
		Label label20 = new Label(composite_searchDate, SWT.NONE);
		
		toolItem_3month.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultDate("month3");
			}
		});
      
		// Splits the left column of trees from the content area. Its weights are set only after
		// both children exist, because SashForm.setWeights needs one weight per child.
		sashForm_2 = new SashForm(composite_main, SWT.HORIZONTAL);
        sashForm_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
        
        Composite composite_sashForm = new Composite(sashForm_2, SWT.NONE);
        composite_sashForm.setLayout(new GridLayout(1, false));
        GridData gd_composite_sashForm = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        gd_composite_sashForm.widthHint = 250;
		composite_sashForm.setLayoutData(gd_composite_sashForm);
        
        
		// Stacks the shop tree, the folder tree and the category tree. The three weights are set
		// at the end of the constructor, once the third pane has been added.
		sashForm_3 = new SashForm(composite_sashForm, SWT.VERTICAL);
		sashForm_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
		Composite composite_treeShop = new Composite(sashForm_3, SWT.BORDER);
		GridData gd_scrolledComposite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		gd_scrolledComposite.widthHint = 250;
		composite_treeShop.setLayoutData(gd_scrolledComposite);
		composite_treeShop.setLayout(new GridLayout(1, false));

		// The tree has three levels: a root "전체" with command "A", one node per shop code with
		// "S", and one node per account with "U". The hidden columns 2 to 4 carry command, shop
		// code and shop sequence, which the handlers read with getText(2..4).
		tree_shop = new Tree(composite_treeShop, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL 
		        | SWT.FULL_SELECTION);
		tree_shop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree_shop.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_shop.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_shop.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_shop.setLinesVisible(true);
		tree_shop.setHeaderVisible(true);
		
		tree_shop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				// Selecting any level reloads the grid for that scope and records the level in
				// _commandID through tree_shop_selectionEvent.
				tree_shop_selectionEvent(item);
			}
		});
		
		TreeColumn col_shopName = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopName.setWidth(150);
		col_shopName.setText("쇼핑몰");
		
		TreeColumn col_cnt = new TreeColumn(tree_shop, SWT.LEFT);
		col_cnt.setWidth(70);
		col_cnt.setText("개수");
		
		TreeColumn col_commandID = new TreeColumn(tree_shop, SWT.CENTER);
		// Zero-width columns keep the command, code and sequence values in each TreeItem without
		// showing them.
		col_commandID.setWidth(0);
		
		TreeColumn col_shopCode = new TreeColumn(tree_shop, SWT.CENTER);
		col_commandID.setWidth(0);

		TreeColumn col_shopSeq = new TreeColumn(tree_shop, SWT.CENTER);
		col_shopSeq.setWidth(0);
     	
        //      Folder View
        scrolledComposite_1 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
        GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gd_scrolledComposite_1.widthHint = 500;
        scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
        scrolledComposite_1.setExpandVertical(true);
        scrolledComposite_1.setExpandHorizontal(true);
        
        
        // Column 1 holds the row type ("T" for the root, "F" for a folder), column 2 the folder
        // name and column 5 the count. extractSearchOptionFromDialog uses the name only when the
        // type is "F", so selecting the root means no folder filter.
        tree_folder = new Tree(scrolledComposite_1, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
        tree_folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        tree_folder.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        tree_folder.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        tree_folder.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
        tree_folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				// The folder and category trees share this handler. It rebuilds the options from
				// every control, so a click in one tree is combined with whatever is selected in
				// the other.
				tree_selectionEvent(item);
			}
        });
        
        TreeColumn column1_1 = new TreeColumn(tree_folder, SWT.CENTER);
        column1_1.setWidth(185);
        
        TreeColumn column2_1 = new TreeColumn(tree_folder, SWT.CENTER);
        column2_1.setWidth(0);
        
        TreeColumn column3_1 = new TreeColumn(tree_folder, SWT.CENTER);
        column3_1.setWidth(0);
        
        TreeColumn column4_1 = new TreeColumn(tree_folder, SWT.CENTER);
        column4_1.setWidth(0);
        
        TreeColumn column5 = new TreeColumn(tree_folder, SWT.CENTER);
        
        TreeColumn column6_1 = new TreeColumn(tree_folder, SWT.LEFT);
        column6_1.setWidth(60);
        
        scrolledComposite_1.setContent(tree_folder);
        // The minimum size is computed now, while the folder tree is still empty.
        scrolledComposite_1.setMinSize(tree_folder.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        // The same minimum size is applied to the category pane further down.
        Point minSize = new Point(271, 85);
        
        
        Composite composite_content = new Composite(sashForm_2, SWT.BORDER);
        composite_content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        composite_content.setLayout(new GridLayout(1, false));
        
        tabFolder = new TabFolder(composite_content, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        tabFolder.setSelection(0);


            //전체 상품 탭	                	
        
        tabItem_allProd = new TabItem(tabFolder, SWT.NONE);
        tabItem_allProd.setText("전체상품");

        Composite composite_allProd = new Composite(tabFolder, SWT.NONE);
        composite_allProd.setLayout(new GridLayout(1, false));
        composite_allProd.setBackground(SWTResourceManager.getColor(240, 240, 240));
        tabItem_allProd.setControl(composite_allProd);
        
    	Composite composite_allProduct = new Composite(composite_allProd, SWT.NONE);
        composite_allProduct.setLayout(new GridLayout(12, false));
        composite_allProduct.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
        // The scope codes SELECTION, CURRENT_PAGE and ALL are shared by the Excel save and delete
        // buttons, and each handler switches on them. A code outside these three does nothing.
        cb_option = new Combo(composite_allProduct, SWT.NONE);
        ccb_option = new CustomCombo(cb_option);
        ccb_option.add("선택내용만", "SELECTION", 0);
        ccb_option.add("현재페이지 자료", "CURRENT_PAGE", 1);
        ccb_option.add("전체자료", "ALL", 2);
        ccb_option.selectValue("SELECTION");
        
    	GridData gd_btn_excelSave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_excelSave.heightHint = 32;
		gd_btn_excelSave.widthHint =90;
    	Button btn_excelSave = new Button(composite_allProduct, SWT.NONE);
    	btn_excelSave.setText("엑셀저장");
    	btn_excelSave.setToolTipText("엑셀 데이터 저장하기");
        btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
    	btn_excelSave.setLayoutData(gd_btn_excelSave);
        btn_excelSave.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// The scope is read at click time, so changing the combo between clicks changes
            	// what gets exported.
            	btn_excelSave_selectionEvent(ccb_option.getSelectionValue());
            }
        });

        GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_delete.heightHint = 32;
		gd_btn_delete.widthHint =85;
        Button btn_delete = new Button(composite_allProduct, SWT.NONE);
    	btn_delete.setText("삭제");
    	btn_delete.setToolTipText("검색조건 해당 상품들 엠링크에서 전체삭제하기");
        btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
    	btn_delete.setLayoutData(gd_btn_delete);
        btn_delete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e){
            	// Deleting with scope ALL pages through every match in blocks of 10000, up to
            	// 50000 rows, and each block asks for its own two confirmations inside
            	// performDelete.
            	btn_delete_selectionEvent(ccb_option.getSelectionValue());
            }
        });
        
        

	    GridData gd_btn_gridUnfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridUnfold.heightHint = 32;
		gd_btn_gridUnfold.widthHint =100;
		Button btn_gridUnfold = new Button(composite_allProduct, SWT.NONE);
		btn_gridUnfold.setText("일괄 펼치기");
		btn_gridUnfold.setToolTipText("데이터 일괄 펼치기");
		btn_gridUnfold.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매수집.png"));
		btn_gridUnfold.setLayoutData(gd_btn_gridUnfold);
		btn_gridUnfold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Expands every top-level product that has options. The fold button below
				// collapses them by resetting the viewer input.
				btn_gridUnfold_selectionEvent();
			}
		});
		
		GridData gd_btn_gridfold = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_gridfold.heightHint = 32;
		gd_btn_gridfold.widthHint =100;
		Button btn_gridFold = new Button(composite_allProduct, SWT.NONE);
		btn_gridFold.setText("일괄 접기");
		btn_gridFold.setToolTipText("데이터 일괄 접기");
		btn_gridFold.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰주문.png"));
		btn_gridFold.setLayoutData(gd_btn_gridfold);
		btn_gridFold.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				btn_gridFold_selectionEvent();
			}
		});
		
		GridData gd_btn_test = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_test.heightHint = 32;
		gd_btn_test.widthHint =80;
		test = new Button(composite_allProduct, SWT.NONE);
		test.setText("추적");
		test.setToolTipText("올웨이즈 이미지 없는 상품 추적하여 리스트 뽑기");
		test.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N매칭대기로복구.png"));
		test.setLayoutData(gd_btn_test);
		// The button is hidden until tree_shop_selectionEvent decides whether the selected account
		// qualifies.
		test.setVisible(false);
		test.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Any failure of the remote trace, including login or JSON parsing, is only
					// printed here.
					test();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
        
    	Label lb_pageQty = new Label(composite_allProduct, SWT.NONE);
		lb_pageQty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_pageQty.setText("페이지당 개수 : ");    	
        
    	cb_pageQty = new Combo(composite_allProduct, SWT.NONE);
    	cb_pageQty.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    	cb_pageQty.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	// Changing the page size jumps back to page 1 and rebuilds the page index combo
            	// for the new total page count.
            	cb_pageQty_selectionEvent();
            }
        });

    	ccb_pageQty = new CustomCombo(cb_pageQty);
    	ccb_pageQty.add("25", "25", 0);
        ccb_pageQty.add("50", "50", 1);
        ccb_pageQty.add("100", "100", 2);
        ccb_pageQty.add("200", "200", 3);
        ccb_pageQty.add("500", "500", 4);
        ccb_pageQty.add("700", "700", 5);
        ccb_pageQty.add("1000", "1000", 6);
        ccb_pageQty.add("1500", "1500", 7);
        ccb_pageQty.add("2000", "2000", 8);
        ccb_pageQty.add("3000", "3000", 9);
        ccb_pageQty.add("4000", "4000", 10);
        ccb_pageQty.add("5000", "5000", 11);
        // Matches the 25 rows that init() and search_selectionEvent write into
        // TreeProductProvider.itemsPerPage.
        ccb_pageQty.selectValue("25");
    	
        btn_gridBack = new Button(composite_allProduct, SWT.NONE);
        btn_gridBack.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
    	btn_gridBack.addSelectionListener(new SelectionAdapter() {
    		@Override
    		public void widgetSelected(SelectionEvent e) {
    			btn_gridBack_selectionEvent();
    		}
            
        });
        
		GridData gd_cb_pageIndex = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_pageIndex.widthHint = 30;
        cb_pageIndex = new Combo(composite_allProduct, SWT.NONE);
        cb_pageIndex.setLayoutData(gd_cb_pageIndex);
        cb_pageIndex.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	cb_pageIndex_selectionEvent();
            }
        });
        
        // Entries are added as label "n", code "n", index n-1 for pages 1 to TOTAL_PAGE. The back,
        // next and jump handlers rely on the selection index being the zero-based page number.
        ccb_pageIndex = new CustomCombo(cb_pageIndex);
        
        lb_pageLastIndex = new Label(composite_allProduct, SWT.NONE);
        lb_pageLastIndex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    	
        btn_gridNext = new Button(composite_allProduct, SWT.NONE);
        btn_gridNext.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
    	btn_gridNext.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	btn_gridNext_selectedEvent();
            }
        });
        
    	
		// The input is a List<ProductDTO>. The content provider supplies option rows as children,
		// which the discontinue handler reads as ProductOptionDTO.
		treeViewer_product = new TreeViewer(composite_allProduct, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		treeViewer_product.setContentProvider(new TreeProductProvider.TreeProductContentProvider());
		treeViewer_product.setLabelProvider(new TreeProductProvider.TreeProductLabelProvider());

		tree_product = treeViewer_product.getTree();
		tree_product.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 20, 1));
		tree_product.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		tree_product.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree_product.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		tree_product.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		tree_product.setHeaderVisible(true);
		tree_product.setLinesVisible(true);
		tree_product.addMouseListener(new MouseAdapter() {
			@Override
            public void mouseDown(MouseEvent e) {
        	// Copies the clicked cell at once, as plain text and as bold RTF, and keeps its text
        	// in _cellText for Ctrl+C. For a cell showing ABC the RTF is {\rtf1\b ABC}. A click
        	// outside any cell makes getCell return null, the exception is swallowed, and
        	// _cellText keeps its previous value.
        	try{
            	// A Clipboard holds native resources, so a new one is created for each copy and
            	// disposed right after setContents.
            	Clipboard clipboard = new Clipboard(shell.getDisplay());
                ViewerCell viewerCell = treeViewer_product.getCell(new Point(e.x, e.y));
                
                _cellText = viewerCell.getText();
                YDMAStringUtil.Print("Cell clicked: " + _cellText);
                
                String plainText = _cellText.toString();
                String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

         	    TextTransfer textTransfer = TextTransfer.getInstance();
                RTFTransfer rftTransfer = RTFTransfer.getInstance();
                
                clipboard.setContents(new String[]{plainText, rtfText}, new Transfer[]{textTransfer, rftTransfer});
                        
	            clipboard.dispose();
        	}catch(Exception ex){
        		
        	}
            }
		});
		
		tree_product.addKeyListener(new KeyAdapter(){
			@Override
            public void keyPressed(KeyEvent e) {
                // 99 is the key code of c. The mask must equal SWT.CTRL
                // exactly, so Ctrl+Shift+C is ignored. The text copied is the last clicked cell,
                // not the current selection.
                if (e.keyCode == 99 && e.stateMask == SWT.CTRL) {
                	Clipboard clipboard = new Clipboard(shell.getDisplay());
                             	
                    String plainText = _cellText.toString();
                    String rtfText = String.format("{\\rtf1\\b %s}", _cellText.toString());

             	    TextTransfer textTransfer = TextTransfer.getInstance();
                    RTFTransfer rftTransfer = RTFTransfer.getInstance();
                    
                    clipboard.setContents(new String[]{plainText, rtfText}, new Transfer[]{textTransfer, rftTransfer});
                            
    	            clipboard.dispose();
                }
 
            }
		});
		
		// Creates one viewer column per column_name_mst row, in row order, with the width parsed
		// from the row's second string.
		for(int i=0; i<column_name_mst.length; i++){
			String[] column = column_name_mst[i];
			
			TreeViewerColumn treeViewerColumn_x = null;

            switch(i){
		 	    // Indexes 5 and 6 are 상품명 and 카테고리 / 옵션값, the two long text columns, so they are
		 	    // left-aligned. All other columns are centred.
		 	    case 5:
		 	    case 6:
         	        treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.LEFT);
	        	    break;
	 		     default:
	 	             treeViewerColumn_x = new TreeViewerColumn(treeViewer_product, SWT.CENTER);
	 	    }

			treeViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
			treeViewerColumn_x.getColumn().setText(column[0]);
			// The label provider is viewer-wide, so each pass replaces the previous one and the
			// last instance set is the one in use.
			treeViewerColumn_x.getViewer().setLabelProvider(new TreeProductProvider.TreeProductLabelProvider());
			treeViewerColumn_x.getColumn().addSelectionListener(new SelectionAdapter() {
	        	@Override
				public void widgetSelected(SelectionEvent e) {
	        		// Passes the header text. Headers with no case in headerClickSort, such as 쇼핑몰
	        		// or ID, leave the order unchanged.
	        		headerClickSort(column[0], treeViewer_product);
	        	}
	        });
		}
		
		try {
			// Loads the shopping-mall detail list into the static CommonCode singleton. A failure
			// is only printed and leaves its maps null.
			CommonCode.get().init();
		} catch (Exception ex) {
			YDMAStringUtil.Print(ex);
		}
	  
        sashForm_2.setWeights(new int[] {15, 85});
        
        
//      Category Tree List
        scrolledComposite_2 = new ScrolledComposite(sashForm_3, SWT.V_SCROLL);
        scrolledComposite_2.setExpandVertical(true);
        scrolledComposite_2.setExpandHorizontal(true);
        // Column 1 holds the level ("T" for the root, then "1" to "4"), column 2 the category code
        // and column 5 the rolled-up count. extractSearchOptionFromDialog reads the code from
        // column 2.
        tree_category = new Tree(scrolledComposite_2, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
        tree_category.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        tree_category.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        tree_category.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
        tree_category.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
        tree_category.setLinesVisible(true);
        tree_category.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TreeItem item = (TreeItem)e.item;
				tree_selectionEvent(item);
			}
        });
        
        column1_2 = new TreeColumn(tree_category, SWT.CENTER);
        column1_2.setWidth(185);
        
        column2_2 = new TreeColumn(tree_category, SWT.CENTER);
        column2_2.setWidth(0);
        
        column3_2 = new TreeColumn(tree_category, SWT.CENTER);
        column3_2.setWidth(0);
        
        column4_2 = new TreeColumn(tree_category, SWT.CENTER);
        column4_2.setWidth(0);
        
        column5_2 = new TreeColumn(tree_category, SWT.CENTER);
        
        column6_2 = new TreeColumn(tree_category, SWT.LEFT);
        column6_2.setWidth(60);
        
        scrolledComposite_2.setContent(tree_category);
        scrolledComposite_2.setMinSize(tree_category.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolledComposite_2.setMinSize(minSize);
        // There must be exactly three weights, one for each pane added to sashForm_3: the shop,
        // folder and category panes.
        sashForm_3.setWeights(new int[] {363,70,151});
     	
        // 기타 
        new Label(composite_main, SWT.NONE);

		MenuManager contextMenu = new MenuManager("#Main");
		// The menu is emptied before each showing, so fillContextMenu rebuilds it from the current
		// _commandID every time it opens.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
            @Override
			public void menuAboutToShow(IMenuManager mgr) {
                try {
					fillContextMenu(mgr, treeViewer_product);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
		});
		
		
		Menu menu = contextMenu.createContextMenu(treeViewer_product.getControl());
		treeViewer_product.getControl().setMenu(menu);
        
//      databinding
        initDataBinding_tree_shop();
        initDataBinding_tree_folder();
        initDataBinding_tree_category();
        initDataBinding_treeViewer_product();
        init();
    }
    
	/**
	 * "보기" is added only when _commandID is "S" or "U", because it needs a store product number.
	 * The 상태변경 submenu, with its single 품절 action sending 4000, is added at every level.
	 */
	private void fillContextMenu(IMenuManager contextMenu, Viewer viewer) throws Exception {		
		contextMenu.add(new GroupMarker("additions"));
		
		if(_commandID.equals("S") || _commandID.equals("U")) {
			contextMenu.add(new Action("보기") {
				@Override
				public void run() {
					contextMenuShow_clickEvent();
				}
			});
		}
	
		
		MenuManager subMenu = new MenuManager("상태변경", null);
		subMenu.add(new Action("품절") {
			@Override
			public void run() {
				contextMenu_clickEvent(4000);
			}
		});
		
		contextMenu.add(subMenu);
	}
	
	/**
	 * Opens the store page of exactly one selected product. The store URL is built per shop code
	 * and opened through YDMAHttpUtil.browser, and an empty URL produces a message instead.
	 */
	private void contextMenuShow_clickEvent() {
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		
        if(treeItem.length == 0) return;
        
        if(treeItem.length > 1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품 한개씩 선택하여 진행하여 주십시오.");
			return;
        }
        
        ProductDTO dto = Arrays.stream(treeItem).map(o -> (ProductDTO)o.getData()).findFirst().orElse(null);
		if(dto.getShopprodno().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "쇼핑몰 상품코드(Shopprodno)를 찾을수 없습니다.");
			return;
		}
        
		String shopprodno = dto.getShopprodno();
		String vendorItemId = "";
		String url = "";
		try {
			// Some shop codes need extra identifiers. For shop0075 the util returns two codes,
			// index 0 replacing the product number and index 1 the vendor item id. Codes with no
			// special case use MallCode.getProductPreviewURL.
			switch(dto.getShopcd()) {
				case "shop0055":
					url = _util.getNaverURL(dto);
					break;
				case "shop0075":
					List<String> codes = _util.getCoupangProductCodes(dto);
					shopprodno = codes.get(0);
					vendorItemId = codes.get(1);
					url = MallCode.getProductPreviewURL1(dto.getShopcd(), shopprodno, vendorItemId);   	
					break;
				case "shop0110":
				case "shop0211":
					url = MallCode.getProductPreviewURL2(dto.getShopcd(), shopprodno, dto.getSHOP_USERID());
					break;
				case "shop0273":
					//카카오 
					String domain = _util.getKakaoDomain(dto);
					url = ShopCommon.ProductUrl1(dto.getShopcd(), shopprodno, domain);
					break;
				default:
					url = MallCode.getProductPreviewURL(dto.getShopcd(), shopprodno);
			}
			
			if(!url.isEmpty()){
				YDMAHttpUtil.browser(url);
			}else{
				MessageDialog.openInformation(getShell(), "쇼핑몰 보기", "쇼핑몰 URL이 없습니다.");
	    	}
		
	   	 } catch (Exception e) {
	   		 e.printStackTrace();
	   	}
	}
	
	private void contextMenu_clickEvent(int _id) {
		
		// Maps the menu id to a status code: 9000 gives "0", 4000 gives "1", 3000 or 2000 gives
		// "3", and anything else keeps "9999". The 품절 action sends 4000, so it writes "1".
		String processStatus = "9999";
		if(_id == 9000) {
			processStatus = "0";
		} else if (_id == 4000) {
			processStatus = "1";
		} else if (_id == 3000 || _id == 2000) {
			processStatus =  "3";
		} 
		
		//마스터 상태 변경 선택
		TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
		//쇼핑목몰 레벨
		TreeItem[] tree = tree_shop.getSelection();
		
        // The scope comes from the current shop-tree selection, not from _commandID, and a
        // selection is required.
        String commandID = tree[0].getText(2);
            
		int totalCount = 0;
		CommonProgressDialog.get().start( "[운영상품관리] 상태 변경" , 100,100, true);
    	try {
    		
    		List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
    		List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
    		
    		totalCount = products.size();
    		setValue(String.format("총 %s건에 대해 상태 변경 작업을 진행합니다.", String.valueOf(totalCount)), 0);
    		
    		//All
    		if(commandID.equals("A") ) {
    			// At the root level only the master product rows change. At shop or account level
    			// the master rows change first and then the store-side rows, and each step is
    			// logged separately.
    			int cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
				logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[운영상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
    		}
    		
    		if(commandID.equals("S") || commandID.equals("U")) {
        		//등록상품 상태 변경
    			int cnt = 0;
    			
    			cnt = ProductDAO.get().updateProductInfoStatus(productCodes, processStatus);
    			logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[운영상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false);
    			
    			cnt = ProductDAO.get().updateProductInStatus(products, processStatus);
    			logProdDetail(products, cnt, commandID, "YEL_MDY_RCL", "[운영상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true);
    		}

    		setValue("--------------------------------------------------------------------------------------", 100);
    		setValue(String.format("총 %s건의 상품이 상태 변경 처리되었습니다.", String.valueOf(totalCount)), 100);
    		InterruptSource.Thread.sleep(400L);
    	
    	} catch (Exception e) {
    		e.printStackTrace();
    		MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
    		
    	} finally {
    		// The progress dialog is closed even on failure. The search below then runs in either
    		// case, so the grid shows the state after the attempt.
    		CommonProgressDialog.get().end();
    	}
    	

        //all search
    	search_selectionEvent();
	}
	 
    /**
     * Builds the shop tree from the trading malls. The root count is the sum of COUNTS over every
     * row from getShoppingMallTreeItems, and shop nodes follow the order of
     * MallCode.getTradeShopList().
     */
    private void initDataBinding_tree_shop() {
    	// The root item is created before the try, so init() still finds item 0 to select when the
    	// database calls fail.
    	TreeItem item = new TreeItem(tree_shop, SWT.NONE);
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		try (IShopProgress loading = new LoadingBar(getShell())) {

			List<ShoppingmallDTO> shopDetails = ShoppingmallDAO.get().selectTradingShoppingMallAllData();
			List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(searchOption);

			long allcnt = prouducts.stream().mapToLong(o -> o.getCOUNTS()).sum();

			String commandID = "A";
			String shopCode = "";
			String shopSequence = "";

			item.setText(new String[] { "전체", String.valueOf(allcnt), commandID, shopCode, shopSequence });

			for (String shopCode2 : MallCode.getTradeShopList()) {
				
				// Picks this shop code's accounts and sorts them by SHOPPINGID. A code with no
				// trading accounts gets no node at all.
				List<ShoppingmallDTO> shopInfos = shopDetails.stream().filter(p -> p.getSHOPCD().equals(shopCode2)).sorted(Comparator.comparing(ShoppingmallDTO::getSHOPPINGID)).collect(Collectors.toList());

				if (shopInfos == null || shopInfos.size() == 0) {
					continue;
				}

				TreeItem subItem = new TreeItem(item, SWT.NONE);

				// Sums COUNTS over every row with this shop code. Example: rows of 3 and 4 for two
				// accounts give the shop node 7.
				int count = prouducts.stream().filter(p -> p.getShopcd().equals(shopCode2)).mapToInt(o -> o.getCOUNTS()).sum();

				subItem.setText(new String[]{ shopInfos.get(0).getSHOPNM(), String.valueOf(count), "S", shopInfos.get(0).getSHOPCD(), "" });
				// Shop nodes carry the list of their accounts and account nodes a single
				// ShoppingmallDTO. test() casts to the single DTO, so it only works on account
				// nodes.
				subItem.setData(shopInfos);

				for (ShoppingmallDTO info : shopInfos) {
					
					TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);

					// Takes the count of the first row matching both shop code and sequence, or 0
					// when the account has no products.
					int num = prouducts.stream().filter(p -> p.getShopcd().equals(shopCode2) && p.getShopseq().equals(String.valueOf(info.getSHOPSEQ()))).map(o -> o.getCOUNTS()).findFirst().orElse(0);

					// A non-blank nickname is prefixed. Nickname "A" with id "b" shows "A-b",
					// while a blank nickname shows just "b".
					String shoppingid = (info.getNICKNM1() == null || info.getNICKNM1().trim().length() == 0) ? info.getSHOPPINGID() : info.getNICKNM1().concat("-").concat(info.getSHOPPINGID());
					
					subsubItem.setText(new String[] { shoppingid , String.valueOf(num), "U", info.getSHOPCD(), String.valueOf(info.getSHOPSEQ()) });
					subsubItem.setData(info);
				}
			}
			
			// The expand calls sit inside the innermost loop, so the root expands only when at
			// least one account node exists.
			for(TreeItem shopItem : tree_shop.getItems()) {
				for(TreeItem level2Item : shopItem.getItems()) {
					for(TreeItem level3Item : level2Item.getItems()) {
						shopItem.setExpanded(true);
						level2Item.setExpanded(false);	
						level3Item.setExpanded(false);	
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Builds the folder tree. The root count is the number of folder rows, and each child shows
     * how many rows share its folder name.
     */
    private void initDataBinding_tree_folder() {
    	
    	try {
    		List<ProductFolderDTO> folders = _util.getProductFolders();
    		long totalCount = folders.stream().count();
    		
    		TreeItem item_folder = new TreeItem(tree_folder, SWT.NONE);
    		item_folder.setText(new String[] { "전체", "T", "", "", "", String.valueOf(totalCount) });

    		// groupingBy collects into a hash map, so the folder children appear in map order, not
    		// sorted by name.
    		Map<String, List<ProductFolderDTO>> folderMap = 
    				folders.parallelStream()
    					   .collect(Collectors.groupingBy(o -> o.getFOLDER()));
    		
    		for (String folder : folderMap.keySet()) {
    			long count = folderMap.get(folder).stream().count();
    			
    			TreeItem subItem_folder = new TreeItem(item_folder, SWT.NONE);
    			subItem_folder.setText(new String[] { folder, "F", folder, "", "", String.valueOf(count) });
    		}

    		for(TreeItem folderItem : tree_folder.getItems()) {
    			folderItem.setExpanded(true);
    		}
    	
    	} catch (Exception ex){
    		ex.printStackTrace();
    	}
    	
    }
 
    /**
     * Builds the category tree with counts rolled up from the leaves. Children are grouped into
     * TreeMaps, so each level is sorted by category code.
     */
    private void initDataBinding_tree_category() {
    	
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		try (IShopProgress loading = new LoadingBar(getShell())) {
		 
	  		List<CategoryDTO> categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
	  		
	  		// Each pass adds the sum of its direct children's COUNTS to a parent. The passes run
	  		// from level 3 up to level 1 so deep counts reach the top. Example: level-4 counts 2
	  		// and 3 under a level-3 count of 1 make it 6, and a level-2 parent at 0 whose only
	  		// child is that node then becomes 6.
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				// The long sum is narrowed to int before being added.
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
	  		
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
	  		
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
	    	
	    	// Level-1 categories are the ones whose parent code is "0". The root total is the sum
	    	// of their already rolled-up counts.
	    	Map<String,List<CategoryDTO>> cateMap1 = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
    															   .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	    	
	    	long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
				    		                   .mapToLong(o -> o.getCOUNTS()).sum();
	    	
	        TreeItem item_2 = new TreeItem(tree_category, SWT.NONE);
	        item_2.setText(new String[]{"전체","T","","","",String.valueOf(allcnt)});
	    	
	        for(String code : cateMap1.keySet())
	        {
	
	        	TreeItem subItem_2=new TreeItem(item_2,SWT.NONE);
	        	
	        	// Shows the name and count of the first DTO with this code. The type column
	        	// carries the level number and column 2 the code.
	        	subItem_2.setText(new String[]{cateMap1.get(code).get(0).getNAME(),"1",code,"","",String.valueOf(cateMap1.get(code).get(0).getCOUNTS())});
	         	
	         	Map<String,List<CategoryDTO>> mapListL2=categorys.stream().filter(s -> s.getPARENT_CODE().equals(code))
	         			                                                           .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	            
	         	for(String codeLv2:mapListL2.keySet())
	        	{
	        		TreeItem subsubItem_2=new TreeItem(subItem_2,SWT.NONE);
	        		subsubItem_2.setText(new String[]{mapListL2.get(codeLv2).get(0).getNAME(),"2",codeLv2,"","",String.valueOf(mapListL2.get(codeLv2).get(0).getCOUNTS())});
	        		
	        		Map<String,List<CategoryDTO>> mapListL3=categorys.stream().filter(s -> s.getPARENT_CODE().equals(codeLv2))
	        				                                                          .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	        		
	        		for(String codeLv3:mapListL3.keySet())
	        		{
	        			TreeItem subsubsubItem_2=new TreeItem(subsubItem_2,SWT.NONE);
	        			subsubsubItem_2.setText(new String[]{mapListL3.get(codeLv3).get(0).getNAME(),"3",codeLv3,"","",String.valueOf(mapListL3.get(codeLv3).get(0).getCOUNTS())});	
	        			
	        			Map<String,List<CategoryDTO>> mapListL4=categorys.stream().filter(s -> s.getPARENT_CODE().equals(codeLv3))
                                .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	        		    
	        			// A level-3 category with no children gets no fourth level.
	        			if(mapListL4.size()<1)
	        				continue;
	        			
	        			for(String codeLv4:mapListL4.keySet())
	        			{
	        				TreeItem subsubsubsubItem_1=new TreeItem(subsubsubItem_2,SWT.NONE);
	        				subsubsubsubItem_1.setText(new String[]{mapListL4.get(codeLv4).get(0).getNAME(),"4",codeLv4,"","",String.valueOf(mapListL4.get(codeLv4).get(0).getCOUNTS())});	
	        			}
		     		}
	        	}
	     	}
	        
	        // As in the shop tree, expanding the root depends on at least one level-4 node
	        // existing.
	        for(TreeItem shopItem : tree_category.getItems()) {
				for(TreeItem level2Item : shopItem.getItems()) {
					for(TreeItem level3Item : level2Item.getItems()) {
						for(TreeItem level4Item : level3Item.getItems()) {
							shopItem.setExpanded(true);
	        				level2Item.setExpanded(false);	
	        				level3Item.setExpanded(false);
	        				level4Item.setExpanded(false);
						}
					}
				}
			}
    	      
	    } catch (Exception e) {
			e.printStackTrace();
		} 
    }
    
	/**
	 * The first grid load uses page 0, _commandID (still "A" here) and an empty shop code and
	 * sequence. It then fills the page combo with 1 to TOTAL_PAGE and selects "1".
	 */
	private void initDataBinding_treeViewer_product() {
		ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
		dto.setSearchPage(0);
		
		try {
			List<ProductDTO> products = _util.getGridItems(dto, _commandID, "", "", false);
			treeViewer_product.setInput(products);
			
			ResultSearchDTO searchData = _util.getProductTotalPage(dto, _commandID, "", "");
			for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}
			ccb_pageIndex.selectValue("1");
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
		} catch (Exception ex){
    		ex.printStackTrace();	
    	}
		
  	}
   
    public void search_selectionEvent() {
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
    	searchOption.setSearchPage(0);
      
    	// Only text containing a comma is checked. Text that splits into 5001 terms shows the
    	// message and cancels the search.
    	if(txt_search.getText().contains(",")) {
    		String[] txt = txt_search.getText().split(",");
    		if(txt.length > 5000) {
    			MessageDialog.openInformation(getShell(), TITLE_MST, "검색어를 5000개 이하로 검색 부탁드립니다.");
   			 	return;
    		}
    	}
    	
		try (IShopProgress loading = new LoadingBar(getShell())) {
			TreeItem[] tree = tree_shop.getSelection();
			
			// Requires a shop-tree selection, which init() provides at startup.
			String commandID = tree[0].getText(2); 
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4); 
			 
			
			//테이블 값 세팅
			TreeProductProvider.currentPageIndex = 1;
			TreeProductProvider.itemsPerPage = 25;
			
			List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false); 
			// Clearing the input first makes the viewer drop all old items and expansion state,
			// even when the new list is equal to the old one.
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
			//Product tab 페이징처리
			ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);
			for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}
			// searchPage was set to 0, so this selects "1".
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
			
			//도매몰 카운트
			initDataBindingCount_tree_shop(searchOption);
			initDataBindingCount_tree_folder();
			initDataBindingCount_tree_category(commandID, shopCode, shopSeq);
		   
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    private void toolItem_productAdd_selectionEvent() {
    	// Opens the add dialog with this composite as its owner reference.
    	ProductAddDialog dialog = new ProductAddDialog(getShell(), _dialog, new ProductAddUtil()); 
        dialog.open();
    }
    private void toolItem_excelUpload_selectionEvent() {
    	ProductExcelUploadDialog dialog = new ProductExcelUploadDialog(getShell(), _dialog); 
        dialog.open();
    }
    /**
     * Sets status "1" on the selected rows. The type of the first selected row chooses the product
     * branch or the option branch, and every row is then cast to that type.
     */
    private void toolItem_regDiscontinue_selectionEvent() {
    	
      	int cnt = 0;
        
        //마스터 상태 변경 선택
        TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
        //쇼핑목몰 레벨
        TreeItem[] tree = tree_shop.getSelection();
        
        String commandID = tree[0].getText(2);
    	
    	int totalCount = 0;
        
        //check
        if(treeItem.length == 0) {
            MessageDialog.openInformation(getShell(), TITLE_MST, "상태변경 대상 상품을 선택 후에 다시 진행하여 주시기 바랍니다.");
        	return;
        }
        
    	CommonProgressDialog.get().start( "[운영상품관리] 픔단종 대상으로 변경" , 100,100, true);
    	try {
    		
    		//Master product all update
    		if(treeItem[0].getData() instanceof ProductDTO) {
    			
    			List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());
    			List<String> productCodes = products.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
    			List<String> sendSeqs = products.stream().map(p -> String.valueOf(p.getSENDSEQ())).collect(Collectors.toList());
    			
    			totalCount = products.size();
    			setValue(String.format("총 %s건에 대해 '품단종 대상으로 변경' 작업을 진행합니다.", String.valueOf(totalCount)), 0);
    			
    			// Scope decides the tables touched. "A" updates master info, all store rows and
    			// their option rows. "S" updates store rows by sequence, then options by send
    			// sequence. "U" updates store rows, then options by send sequence.
    			switch(commandID) {
    		    	case "A":
    		        	cnt = ProductDAO.get().updateProductInfoStatus(productCodes, "1");
        				logProdDetail(products, cnt, commandID, "YEL_MDY", "[운영상품관리 - 품단종변경] 마스터 상품이 품단종 대상으로 수정되었습니다.", false);
        				
        				int cnt2 = ProductDAO.get().updateAllProductInStatus(products, "1");
        				logProdDetail(products, cnt2, commandID, "YEL_MDY", "[운영상품관리 - 품단종변경] 상품이 품단종 대상으로 수정되었습니다.", true);
        		
        				ProductDAO.get().updateAllOptProductInStatus(products, "1");
        				break;
    	        	case "S":
    	        		cnt = ProductDAO.get().updateProductInStatusInSEQ(products, "1");
    	        		logProdDetail(products, cnt, commandID, "YEL_MDY", "[운영상품관리 - 품단종변경] 상품이 품단종 대상으로 수정되었습니다.", true);
        		
    	        		ProductDAO.get().updateOptProductInStatus(sendSeqs, "1");
    		        	break;
    		        case "U":
    		        	
        				cnt = ProductDAO.get().updateProductInStatus(products, "1");
        				logProdDetail(products, cnt, commandID, "YEL_MDY", "[운영상품관리 - 품단종변경] 상품이 품단종 대상으로 수정되었습니다.", true);
        				
        				ProductDAO.get().updateOptProductInStatus(sendSeqs, "1");
    		    }
    		}
    		
    		//option
    		if(treeItem[0].getData() instanceof ProductOptionDTO) {
    			List<ProductOptionDTO> options = Arrays.stream(treeItem).map(p -> (ProductOptionDTO)p.getData()).collect(Collectors.toList());
    
        		switch(commandID) {
        	    	case "A":
        	        	for(ProductOptionDTO option : options) {
        	        		int ret = ProductDAO.get().updateOptProductInfoStatus(option.getPRODSEQ(), option.getSKUSEQ(), "1");
        	        		// Option codes pass through convertOptProdin first. Only the count
        	        		// returned by this second update is added to cnt.
        	        		ret = ProductDAO.get().updateOptProductInStatus(convertOptProdin(option.getOPTPRODCD()), "1");
        		            cnt += ret;
        	        	}
        	        	break;
        	        case "S":
        	        case "U":
        	        	for(ProductOptionDTO option : options) {
        	        		// At shop or account level each option is updated by its send sequence
        	        		// and SKU sequence.
        	        		int ret = ProductDAO.get().updateOptProductInStatus(option.getSENDSEQ(), option.getSKUSEQ(), "1");
        	        		cnt += ret;
        	        	}
    	            	break;
        		}
    		}

    		setValue("--------------------------------------------------------------------------------------", 100);
    		setValue(String.format("총 %s건의 상품이 품단종 대상으로 변경 처리되었습니다.", String.valueOf(totalCount)), 100);
    		InterruptSource.Thread.sleep(400L);
    	
    	} catch (Exception e) {
    		e.printStackTrace();
    		MessageDialog.openInformation(getShell(), TITLE_MST, e.getMessage());
    		
    	} finally {
    		CommonProgressDialog.get().end();
    	}
    	

        //all search
        search_selectionEvent();
    }
    
    /**
     * Writes one log entry per product, and only when cnt is above 0. cnt also becomes the
     * progress value. For store-side rows the comment is prefixed with " [mall name - user id]".
     */
    private void logProdDetail(List<ProductDTO> products, int cnt, String commandID, String jobType, String logMsg, boolean isProdIn) {
    	
    	if(cnt > 0) {
			for(ProductDTO product : products) {	
				String shopInfo = "";
				String comment = "";
				
				if(isProdIn) {
					shopInfo = String.format(" [%s - %s]", ShopCommon.getShoppingMallName(product.getShopcd()), product.getSHOP_USERID());
					comment = String.format("%s [%s] 상품 상태가 엠링크에서 수정되었습니다.", shopInfo, product.getCompayny_goods_cd());	
				} else { 
					comment = String.format("%s [%s] 마스터 상품 상태가 수정되었습니다.", shopInfo, product.getCompayny_goods_cd());	
				}
				
			    setValueProd(comment, cnt, product, null, jobType, "성공", logMsg, isProdIn);
			}
		}
    }
    

    private void btn_delete_selectionEvent(String _id) {
    	
    	// Dispatches on the scope code from ccb_option. All three paths end in performDelete.
    	switch(_id) {
    		case "SELECTION":
    			deleteSelectedItems();
    			break;
            case "CURRENT_PAGE":
            	deleteCurrentPageItems();	
                break;
            case "ALL":
            	deleteAllItems();
                break;
    	}

    }
    
    private void deleteSelectedItems() {
        TreeItem[] treeItem = treeViewer_product.getTree().getSelection();
        
        if(treeItem.length == 0) {
        	MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품을 선택 후에 다시 진행하여 주시기 바랍니다.");
        	return;
        }
        
        List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());    
        performDelete(products);
    }

    private void deleteCurrentPageItems() {
        // getItems() returns only top-level rows, so the current page means its products, not
        // their expanded option rows.
        TreeItem[] treeItem = treeViewer_product.getTree().getItems();
        
        if(treeItem == null || treeItem.length == 0) {
        	MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
        	return;
        }
        
        List<ProductDTO> products = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData()).collect(Collectors.toList());       
        performDelete(products);
    }
    
    /**
     * Deletes every match of the current filters in blocks of 10000 rows, up to 50000 in total.
     * Example: 23000 matches are handled as 10000, 10000 and then 3000, which is under a full
     * block, so the loop stops at 23000.
     */
    private void deleteAllItems() {
        	
        	try {
            	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
            	// The block size must equal the 10000 used in the short-page test below, or the
            	// loop would stop early or fetch too much.
            	dto.setSearchBlock(10000);
    	      	
            	TreeItem[] tree = tree_shop.getSelection();
            	if(tree.length == 0) {
            		 MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 트리 항목을 선택해주세요.");
            		 return;
            	}    	
    	      	
            	String commandID = tree[0].getText(2); 
            	String shopCode = tree[0].getText(3);
            	String shopSeq = tree[0].getText(4); 
            	
            	int currentPage = 0;
                int totalItems = 0;
                final int maxItems = 50000;

                while (totalItems < maxItems) {
                    // Fetch items for the current page
                    dto.setSearchPage(currentPage);
                    List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false);
                    
                    if (items == null || items.isEmpty()) {
                        break;
                    }

                    // Determine how many items to delete from this page
                    int itemsToDelete = Math.min(items.size(), maxItems - totalItems);
                    List<ProductDTO> itemsToProcess = items.subList(0, itemsToDelete);

                    // Perform the deletion on the subset of items
                    boolean isDeleted = performDelete(itemsToProcess);
                    
                    // Stop when the deletion was cancelled or failed
                    if (!isDeleted) {
                    	break;
                    }
                    totalItems += itemsToDelete;

                    // Check if we have reached the maximum limit or if there are no more items to process
                    if (totalItems >= maxItems || items.size() < 10000) {
                        break;
                    }
                    
                    // Deleted rows drop out of the search, so the next block is again the first page
                    currentPage = 0;
                }
                
                // Update the UI with the total number of deleted items
            	MessageDialog.openInformation(getShell(), TITLE_MST, "선택된 상품 총 " + totalItems + "건이 삭제되었습니다.");
			   
        	} catch (Exception e) {
        		e.printStackTrace();
        		MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
			} 
    }
    
    /**
     * Returns true only after a confirmed, completed deletion. deleteAllItems uses that result to
     * decide whether to fetch another block.
     */
    private boolean performDelete(List<ProductDTO> products) {
    	
    	if(products.isEmpty()) {
        	MessageDialog.openInformation(getShell(), TITLE_MST, "삭제할 상품이 없습니다.");
        	return false;
        }
    	
        TreeItem[] tree = tree_shop.getSelection();
        
        // The shop level decides what is removed: master products by PRODSEQ at "A", or store-side
        // rows by SENDSEQ at "S" and "U".
        String commandID = tree[0].getText(2); 
        
        // Two separate confirmations are required, and the second one states the row count.
        final boolean result = MessageDialog.openQuestion(getShell(), "상품 삭제", "<주의>\n엠링크와 옘림에서만 삭제되고, 실제 쇼핑몰에서 삭제되지 않습니다.\n선택하신 상품을 삭제하시겠습니까?");
        if(!result) return false;

        int itemCount = products.size();
        boolean confirm1 = MessageDialog.openQuestion(getShell(), "삭제 확인", String.format("<주의>\n선택하신 상품 %d개를 엠링크와 옘림에서만 삭제하려고 합니다.\n진행하시겠습니까?", itemCount));
        if (!confirm1) return false;
        
        CommonProgressDialog.get().start( "[운영상품관리] 삭제" , 100,100, true);
    	try {
    		int totalCount = products.size();
    		int processedCount = 0;
    		setValue(String.format("총 %s건에 대해 삭제 작업을 진행합니다.", String.valueOf(totalCount)), 0);
    		
    		switch(commandID) {
    	    	case "A":
    	    		List<String> prodSeqs = products.stream().map(p -> p.getPRODSEQ()).collect(Collectors.toList());
    				int cnt = ProductDAO.get().deleteProductInfo(prodSeqs);
    	        	
    	        	if(cnt > 0) {
    	        		
    	        		for(ProductDTO dto : products) {
	    	        		processedCount++;
	        				// Progress is the share of rows logged so far. With 4 rows it reads
	        				// 25, 50, 75 and 100.
	        				int progress = (int)(processedCount * 100.0 / totalCount);
	        				String comment = String.format(" [%s] 상품 삭제 완료", dto.getCompayny_goods_cd()); 
	        				
	        				setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[운영상품관리 - 삭제] 마스터 상품이 삭제되었습니다.", false);
	    	        	}
    	        	}
    	        	
    	        	break;
    	        case "S":
    	        case "U":
    	        	List<String> sendSeqs = products.stream().map(p -> p.getSENDSEQ()).collect(Collectors.toList());
    	        	
    	        	cnt = ProductDAO.get().deleteProductIn(sendSeqs);
    	        	
    	        	if(cnt > 0) {
    	        		
    	        		for(ProductDTO dto : products) {
	    	        		processedCount++;
	        				int progress = (int)(processedCount * 100.0 / totalCount);
	        				String comment = String.format(" [%s] 상품 삭제 완료", dto.getCompayny_goods_cd()); 
	        				
	        				setValueProd(comment, progress, dto, null, "YEL_DEL", "성공", "[운영상품관리 - 삭제] 판매중인 상품이 엠링크에서 삭제되었습니다.", true);
	    	        	}
    	        	}
    	        	
    		        break;
    		}

    		setValue("--------------------------------------------------------------------------------------", 100);
    		setValue(String.format("총 %s건의 상품이 삭제 처리되었습니다.", String.valueOf(products.size())), 100);
    		InterruptSource.Thread.sleep(400L);
    	
    	} catch (Exception e) {
    		e.printStackTrace();
    		// Returning from the catch still runs the finally block, but it skips the search
    		// below, so the grid keeps the pre-delete rows after a failure.
    		return false;
    		
    	} finally {
    		CommonProgressDialog.get().end();
    	}
    	
        //all search
        search_selectionEvent();
        
        return true;
    }
    
    private void btn_excelSave_selectionEvent(String _id) {
		
    	// Same scope codes as delete. All paths end in saveToExcel.
    	switch(_id) {
	    	case "SELECTION":
				saveSelectedItemsToExcel();
				break;
	        case "CURRENT_PAGE":
	        	saveCurrentPageItemsToExcel();	
	            break;
	        case "ALL":
	        	saveAllItemsToExcel();
	            break;
    	}

    }
    
    private void saveSelectedItemsToExcel() {
   	  	
    	try {
            // Exports the selected rows. Any rows that are selected get exported.
            TreeItem[] TreeItem = treeViewer_product.getTree().getSelection();
            if(TreeItem.length == 0) {
            	MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 데이터가 존재하지 않습니다.");
            	return;
            }
            
            List<ProductDTO> list = Arrays.stream(TreeItem).map(p -> (ProductDTO)p.getData())
            															.collect(Collectors.toList());
			
			if(list.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 내역이 없습니다. 선택 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			saveToExcel(list);
				   
		} catch (Exception e) {
			e.printStackTrace();
  			MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
		}
    }
    
    private void saveCurrentPageItemsToExcel() {
    	try {
      		// Like delete, the current page here means top-level product rows only.
      		TreeItem[] treeItem = treeViewer_product.getTree().getItems();
			if(treeItem == null || treeItem.length == 0){
				MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
				return;
            }
      		    		
			List<ProductDTO> list = Arrays.stream(treeItem).map(p -> (ProductDTO)p.getData())
					 		                                       .collect(Collectors.toList());
			
			saveToExcel(list);
			   
		} catch (Exception e) {
			e.printStackTrace();
  			MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
		}
    }

    /**
     * Unlike deleteAllItems, this moves to the next page each round. Example: 25000 matches are
     * fetched as pages 0, 1 and 2 (10000, 10000, 5000), and the short last page ends the loop.
     */
    private void saveAllItemsToExcel() {
         	
    	try {
         	
        	boolean saveYn = MessageDialog.openQuestion(getShell(), TITLE_MST, "전체데이터를 저장하시겠습니까?");
        	if(saveYn == false) return;
        	
        	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
        	dto.setSearchBlock(10000);
	      	
	      	TreeItem[] tree = tree_shop.getSelection();
	      	if(tree.length == 0) {
	      		MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 트리 항목을 선택해주세요.");
	      		return;
	      	}    	
	      	
	      	String commandID = tree[0].getText(2); 
	      	String shopCode = tree[0].getText(3);
	      	String shopSeq = tree[0].getText(4); 
	      	
	      	List<ProductDTO> allItems = new ArrayList<>();
	        int currentPage = 0;
	        int totalItems = 0;
	        final int maxItems = 1000000;

	        while (totalItems < maxItems) {
	            // Fetch items for the current page
	            dto.setSearchPage(currentPage);
	            List<ProductDTO> items = _util.getItemsByExcel(dto, commandID, shopCode, shopSeq, false);
	            
	            if (items == null || items.isEmpty()) {
	                break;
	            }

	            // Add items to the main list
	            allItems.addAll(items);
	            totalItems += items.size();

	            // Check if we have reached the maximum limit
	            if (totalItems >= maxItems) {
	            	// Trims the combined list to exactly 1000000 rows when the last page went past
	            	// the limit.
	            	allItems = allItems.subList(0, maxItems);
	                break;
	            }
	            
	            // If the number of items retrieved is less than the page size, we have reached the end of the pages
	            if (items.size() < 10000) {
	                break;
	            }
	            
	            // Move to the next page
	            currentPage++;
	        }
    	
        	if(allItems.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE_MST, "저장할 상품이 없습니다.");
				return;
	        }
        	
        	saveToExcel(allItems);
        	
		   
        } catch (Exception e) {
      		e.printStackTrace();
      		MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
		} 
    }
    
    public void saveToExcel(List<ProductDTO> list) {
    	try {
           
    		String savePath = "";
    		
    		// Up to 50000 rows go to an Excel file chosen through the factory dialog. From 50001
    		// rows on, a plain save dialog filtered to *.csv is used and the data is written as
    		// CSV.
    		if(list.size() > 50000) {
    			FileDialog dialog = new FileDialog(YDMAPluginUtils.getShell(), SWT.SAVE);
    			String[] filters = new String[] {"*.csv"};
    			dialog.setFilterExtensions(filters);
    			savePath = dialog.open();
    			// A cancelled dialog returns null, and the method returns silently without writing
    			// anything.
    			if (savePath == null || savePath.isEmpty()) {
	        		return;
	        	}
    			
    			ProductOperatingUtil.exportDataToCsv(savePath, list);
    			
    		}else{
    			FileDialog fileDialog = MyDataManagerFactory.createExcelFileSaveDialog();
    			savePath = fileDialog.open();
        	
	        	if (savePath == null || savePath.isEmpty()) {
	        		return;
	        	}
	        	
	        	ProductOperatingUtil.exportDataToExcel(savePath, list); 
    		
    		}

        	boolean retVal = MessageDialog.openQuestion(getShell(), TITLE_MST, "선택하신 데이터를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
        	// Desktop.edit opens the file in whatever application the system associates with
        	// editing it.
        	if(retVal) Desktop.getDesktop().edit(new File(savePath));
    		
        } catch (Exception e) {
    		e.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE_MST, e.getMessage());
		}
    }
  
   
	
	private void btn_gridUnfold_selectionEvent() {
		
		// Keeps only products whose option list is non-empty. Those are the only rows that have
		// children to expand.
		List<ProductDTO> products = ((List<ProductDTO>)treeViewer_product.getInput())
												.stream()
												.filter(p -> p.getOPTIONS().size() > 0)
												.collect(Collectors.toList());
		
		try (IShopProgress loading = new LoadingBar(getShell())) {
			
			if(products.size() > 0) {
				treeViewer_product.setExpandedElements(products.toArray());
			}
		    	    
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Setting the same list again rebuilds every item collapsed, which is how folding is done.
	 */
	private void btn_gridFold_selectionEvent() {
		List<ProductDTO> items = (List<ProductDTO>)treeViewer_product.getInput();
		treeViewer_product.setInput(null);
		treeViewer_product.setInput(items);
	}
	
	private void cb_pageQty_selectionEvent() {
	  	// The combo codes are plain numbers, so parseInt cannot fail on them.
	  	TreeProductProvider.itemsPerPage = Integer.parseInt(ccb_pageQty.getSelectionValue());

    	setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
    	
	  	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
	  	// Starts at page 0 and selects "1" once the page combo has been rebuilt for the new size.
	  	dto.setSearchPage(0);
	  	
	  	TreeItem[] tree = tree_shop.getSelection();
		String commandID = tree[0].getText(2); 
    	String shopCode = tree[0].getText(3);
    	String shopSeq = tree[0].getText(4); 
	  	
		try (IShopProgress loading = new LoadingBar(getShell())) {
			
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false); 
			treeViewer_product.setInput(null);
  			treeViewer_product.setInput(items);
  			
  			//페이징처리
			ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(dto, commandID, shopCode, shopSeq);
			for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}	
			ccb_pageIndex.selectValue("1");
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
		   
		} catch (Exception ex){
    		ex.printStackTrace();	
    	}
	}
    
    /**
     * The combo's selection index is the zero-based page, so index 0 means the first page and
     * shows a message. Example: on page 3 (index 2) the provider gets 2, the combo moves to index
     * 1, and the options read searchPage 1.
     */
    private void btn_gridBack_selectionEvent() {
    	
    	int index = cb_pageIndex.getSelectionIndex();
    	if((index - 1) == -1) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "처음 페이지 입니다.");
    		return;
    	}
    	
    	if (index == 0) {
    		TreeProductProvider.currentPageIndex = 1;
    	} else {
    		TreeProductProvider.currentPageIndex = index ;
    	}
    	
    	setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
    	
    	// The combo moves before the options are built, because extractSearchOptionFromDialog
    	// takes searchPage from the combo's selection index.
    	ccb_pageIndex.select(index - 1);
    	
    	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
    	TreeItem[] tree = tree_shop.getSelection();
		String commandID = tree[0].getText(2); 
    	String shopCode = tree[0].getText(3);
    	String shopSeq = tree[0].getText(4); 
	    	
		try (IShopProgress loading = new LoadingBar(getShell())) {
	    	
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false); 
    		
			treeViewer_product.setInput(null);
	   		treeViewer_product.setInput(items);
			   
    	} catch (Exception ex){
    		ex.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
    	}
    }
    
    /**
     * Combo codes are one-based page numbers, and searchPage is set explicitly to code minus 1.
     */
    private void cb_pageIndex_selectionEvent() {
    	TreeProductProvider.currentPageIndex = Integer.parseInt(ccb_pageIndex.getSelectionValue());
    	
    	setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
    	    	
    	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
    	dto.setSearchPage(TreeProductProvider.currentPageIndex - 1);
    	
    	TreeItem[] tree = tree_shop.getSelection();
		String commandID = tree[0].getText(2); 
    	String shopCode = tree[0].getText(3);
    	String shopSeq = tree[0].getText(4); 
    	
		try (IShopProgress loading = new LoadingBar(getShell())) {
			
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false); 
    		
			treeViewer_product.setInput(null);
	   		treeViewer_product.setInput(items);
			   
    	} catch (Exception ex){
    		ex.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
    	}
    }
    
    private void btn_gridNext_selectedEvent() {
    	
    	int index = cb_pageIndex.getSelectionIndex();
    	// index + 2 is the one-based number of the next page.
    	TreeProductProvider.currentPageIndex = index + 2;
    	
    	// The largest code in the combo is the last page, or -1 when the combo is empty. Example:
    	// with 5 pages, a press on page 5 (index 4) gives 6, which is over 5, so the last-page
    	// message opens.
    	int maxPage = ccb_pageIndex.getDataAll().entrySet().stream()
			    										  .map(x -> Integer.parseInt(x.getValue().getCode()))
			    										  .max((a, b) -> a.compareTo(b)).orElse(-1);
    	
    	if (maxPage == -1 || TreeProductProvider.currentPageIndex > maxPage) {
    		MessageDialog.openInformation(getShell(), TITLE_MST, "마지막 페이지 입니다.");
    		return;
    	}
    	
    	setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
    	
    	ccb_pageIndex.select(index + 1);
    	
    	ProductOperatingOptionDTO dto = extractSearchOptionFromDialog();
    	// Example: from page 3 (index 2), the combo moves to index 3 and searchPage becomes 3,
    	// the zero-based number of page 4.
    	
    	TreeItem[] tree = tree_shop.getSelection();
		String commandID = tree[0].getText(2); 
    	String shopCode = tree[0].getText(3);
    	String shopSeq = tree[0].getText(4); 
    	
		try (IShopProgress loading = new LoadingBar(getShell())) {
			
			List<ProductDTO> items = _util.getGridItems(dto, commandID, shopCode, shopSeq, false); 
    		
			treeViewer_product.setInput(null);
	   		treeViewer_product.setInput(items);
			   
    	} catch (Exception ex){
    		ex.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
    	}
    }
    
 
	/**
	 * A static singleton holding the shopping-mall detail list grouped by shop code, plus an
	 * optional current shop code and sequence. The constructor calls init() to fill the maps.
	 */
	public static class CommonCode{

		/**
		 * Filled once, when the eager singleton below is constructed during class loading, from
		 * the "PRODUCT_SHOP" common codes.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream()
				.map(o -> o.getCode()).collect(Collectors.toList());

		private static CommonCode instance = new CommonCode();

		Map<String, List<ShoppingMallDetailDto>> mapShopUserList;
		 
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;

		public Map<String, List<ShoppingMallDetailDto>> getMapShopUserList() {
			return mapShopUserList;
		}

		/**
		 * Looks up the list under the current shopcd field, then returns the first entry with this
		 * sequence, or null when none matches.
		 */
		public ShoppingMallDetailDto getShoppingMallDetailDto(String shopseq) {
			return mapShopUserList.get(shopcd).stream().filter(p -> p.getShopseq().equals(shopseq)).findAny().orElse(null);
		}   
		 
		public List<ShoppingMallDetailDto> filterShoppingMallDetailList(String shopcd) {
			return mapShopUserList.get(shopcd);
		}

		public void setMapShopUserList(Map<String, List<ShoppingMallDetailDto>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}

		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}

		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}

		/**
		 * Resets the current shop code to empty and reloads and regroups the detail list, so
		 * calling it again discards any earlier setShopcd.
		 */
		public void init() throws Exception {
			shopcd = "";
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			mapShopUserList = shoppingMallDetailDtos.stream()
					.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd));
		}

		private String shopcd = "";
		private String shopSeq = "";

		static CommonCode get() { return instance; }

		public String getShopcd() { return shopcd; }

		public void setShopcd(String shopcd) { this.shopcd = shopcd; }
		public String getShopSeq() { return shopSeq; }
		public void setShopSeq(String shopSeq) { this.shopSeq = shopSeq; }

		public List<String> getAllShopCode() { return ShopList; }

		/**
		 * Returns a one-element list when a shop code is set, otherwise the whole PRODUCT_SHOP
		 * list.
		 */
		public List<String> getShopCode() {
			if (!shopcd.isEmpty()) {
				return Arrays.asList(shopcd);
			}
			return ShopList;
		}

	}
	 
	/**
	 * One toggle is shared by every sortable header. Clicking a different column continues the
	 * alternation: 상품명 ascending leaves it false, so a following click on 단가 sorts descending.
	 */
	protected boolean flag = true;
	
	private class Info {
		
		@JsonProperty("condition")
		private Condition condition;
		@JsonProperty("page")          
		private int page;
		@JsonProperty("pageLimit")
		private int pageLimit;
		
		public Info() {
			condition = new Condition();
		}
		
		private class Condition {
			
			@JsonProperty("type")
			private String type;
			@JsonProperty("itemCondition")
			private ItemCondition itemCondition;
			@JsonProperty("itemSortCondition")
			private ItemSortCondition itemSortCondition;
			
			private Condition () {
				itemCondition = new ItemCondition();
				itemSortCondition = new ItemSortCondition();
			}
		}
		
		private class ItemCondition {
			@JsonProperty("mainImageUris")
			private String[] mainImageUris = new String[0];
		}
		
		
		private class ItemSortCondition {
			@JsonProperty("createdAt")
			private int createdAt;
		}
	}
	
	/**
	 * Logs in with the selected account's credentials, then posts one page request at a time and
	 * collects each returned item's _id and recommendItemCode. When a response's status is not
	 * 2000, it prints both lists and stops. A thrown call also ends it.
	 */
	private void test() throws Exception {
				 
		TreeItem[] selectedItems = tree_shop.getSelection();
	    // The selected node's data is cast to a single ShoppingmallDTO, so this relies on the
	    // button appearing only for account-level nodes.
	    TreeItem item = selectedItems[0];
	    
	    if(selectedItems.length > 0) {
	    	
			 CommonProgressDialog.get().start("데이타 수집", 100,100, true);
			 CommonProgressDialog.get().setValue("올웨이즈 이미지 빈 상품이 있는지 추적 시작합니다. . .", 0);
							
			 ShoppingmallDTO dto = (ShoppingmallDTO)item.getData();
			 Map<String, String> loginInfo = LoginHelper.loginAlwayzInfo(dto.getSHOPPINGID(), dto.getPASSWORD(), dto.getSHOPCD());	
		
		    boolean isContinue = true;
		    int page = 1;
		    
		    List<String> noneImageOrderIdList = new ArrayList<>();
		    List<String> noneImageCompanyGoodscdList = new ArrayList<>();
		    
		    while(isContinue) {
		    	
		    	CommonProgressDialog.get().setValue(page + "페이지 시작. . .", 0);
		    	
		    	Info info = new Info();
		    	   info.condition.type = "item";
		    	   info.condition.itemSortCondition.createdAt = -1;
		    	   info.page = page;
		    	   info.pageLimit = 50;
		    	   		    	   
			    ObjectMapper mapper = new ObjectMapper();
	            String json = mapper.writeValueAsString(info);  
		        
			    Connection.Response rs = Jsoup.connect("https://alwayz-seller-back.ilevit.com/sellers/items/v2/list-request")
				    	 .header("Connection", "keep-alive")
						 .header("x-access-token", loginInfo.get("token"))   //세션 
						 .header("Content-Type", "application/json")
						 .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
						 .method(Connection.Method.POST)
						 .requestBody(json) 
				         .ignoreHttpErrors(true)
					     .ignoreContentType(true)
				         .followRedirects(true)
			             .execute();
		        
		        String body = rs.body();
		         
		        JsonParser jsonParser = new JsonParser();
		   	 	JsonObject jsonObject = (JsonObject) jsonParser.parse(body);
		   	 	
		   	 	// toString on a JsonElement gives its JSON text, so this matches a numeric 2000.
		   	 	// The collected ids keep the quotes that JSON strings carry.
		   	 	if(jsonObject.get("status").toString().equals("2000")) {
		   	 		
		   	 		jsonObject = jsonObject.getAsJsonObject("data");
		   	 		JsonArray dataArr = jsonObject.getAsJsonArray("itemsInfo");
		   	 		
		   	 		for(int i=0; i<dataArr.size(); i++) {
		   	 			JsonObject data = dataArr.get(i).getAsJsonObject();
		   	 			  
		   	 			// Items without a recommendItemCode are recorded as "도매코드없음", so the two
		   	 			// lists stay the same length.
		   	 			String companyGoodsCD = data.get("recommendItemCode") == null ? "도매코드없음" : data.get("recommendItemCode").toString();
		   	 			 
		   	 			CommonProgressDialog.get().setValue(" 주문번호 : " + data.get("_id").toString() + " [" +"도매코드 : " + companyGoodsCD+ " ] 발견 . .", 0);
		   	 			noneImageOrderIdList.add(data.get("_id").toString());
		   	 			noneImageCompanyGoodscdList.add(companyGoodsCD);
		    	 	}
		   	 		
		    	 } else {
		    		 
		    		 String result = noneImageOrderIdList.stream().collect(Collectors.joining(","));
		    		 String result2 = noneImageCompanyGoodscdList.stream().collect(Collectors.joining(","));
		    		 
			    	CommonProgressDialog.get().setValue("=========================== 도매코드 =========================", 0);
			    	CommonProgressDialog.get().setValue(result2, 0);
			    	CommonProgressDialog.get().setValue("============================================================", 0);
			    	CommonProgressDialog.get().setValue("============================================================", 0);
			    	CommonProgressDialog.get().setValue("=========================== 주문번호 ==========================", 0);
			    	CommonProgressDialog.get().setValue(result, 0);
			    	CommonProgressDialog.get().setValue("============================================================", 0);
		    		 
			    	CommonProgressDialog.get().setValue("추적 종료합니다. . .", 0);
			    	isContinue = false;
		    	 }
		    	
		    	page++;
			}
	    } 
	}
	
	/**
	 * Thin wrappers over the CommonProgressDialog singleton. They work only between its start()
	 * and end() calls made by the bulk handlers.
	 */
	private void setValue(String message, int value) {
		CommonProgressDialog.get().setValue(message, value);
    }
	
	private void setValueProd(String message, int value, ProductDTO product, ShoppingmallDTO shopInfo, String jobType, String jobResult, String logMsg, boolean isProdIn) {
		CommonProgressDialog.get().setValueProd(message, value, product, shopInfo, jobType, jobResult, logMsg, isProdIn);
    }
    
	
	/**
	 * Public helper returning per-shop counts. With no date, text, folder or category filter it
	 * uses the tree-item query, otherwise a distinct-item DAO query. Exceptions are printed and
	 * give an empty list.
	 */
	public List<ProductDTO> getProductInCountForMenuTree() {
        
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
        
        _util.getShoppingMallTreeItems(searchOption); 
        
        List<ProductDTO> list = new ArrayList<>(); 
        
		try (IShopProgress loading = new LoadingBar(getShell())) { 

			if( searchOption.getStartDate().equals("")
					&& searchOption.getEndDate().equals("")
					&& searchOption.getSearchText().equals("")
					&& searchOption.getFolder().equals("")
					&& searchOption.getCategory().equals("") ) {
					
				list = _util.getShoppingMallTreeItems(searchOption);
				
			} else {
				
				list = ProductDAO.get().getOperatingProductInDistinctItem(searchOption);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;		
    }
    
	/**
	 * Updates only the count column of the existing shop tree, matching shop nodes by the code in
	 * column 3 and accounts by the sequence in column 4. Shops with no rows show 0.
	 */
	private void initDataBindingCount_tree_shop(ProductOperatingOptionDTO dto) {
		try (IShopProgress loading = new LoadingBar(getShell())) { 
	    	    List<ProductDTO> prouducts = _util.getShoppingMallTreeItems(dto);
	    	   
	    		int allcnt = prouducts.stream().mapToInt(ProductDTO::getCOUNTS).sum();
	    		TreeItem root = tree_shop.getItems()[0];
	    		root.setText(1, String.valueOf(allcnt));
	    		
	    		Map<String, List<ProductDTO>> mapList = prouducts.parallelStream()
	    														.collect(Collectors.groupingBy(ProductDTO::getShopcd));
	    		
	    		for(TreeItem sub : root.getItems()) {
	    			
	    			int count = 0;
	    			
	    			//상위 도매몰 집계 실시
	    			if(mapList.get(sub.getText(3)) != null) { 
				        count = mapList.get(sub.getText(3)).stream()
				        							   .mapToInt(ProductDTO::getCOUNTS).sum();
	    			}
	    			sub.setText(1, String.valueOf(count));
	    			
	    			//하위 도매몰별 ID 집계
	    			for(TreeItem subsub : sub.getItems()) {
	    				count = 0;
	    				
	    				List<ProductDTO> shopProductlist = mapList.get(subsub.getText(3));
	    				if(shopProductlist == null)  {
	    					shopProductlist = new ArrayList<ProductDTO>();
	    				}
	    				
	    				count = shopProductlist.stream().filter(p -> p.getShopseq().equals(subsub.getText(4)))
	    													  .mapToInt(ProductDTO::getCOUNTS).sum();
	    				
	    				subsub.setText(1, String.valueOf(count));
	    			}
	    		}
	    } catch (Exception e) {
			e.printStackTrace();
		} 
    }
    
	/**
	 * Recounts rows per folder name into column 5. Children are neither added nor removed, so the
	 * folder set stays as it was built at startup.
	 */
	private void initDataBindingCount_tree_folder() {
   
    	try {
    		List<ProductFolderDTO> products = _util.getProductFolders();
    		long allcnt = products.stream().count();
     		
    		Map<String, List<ProductFolderDTO>> mapList = products.parallelStream()
    													.collect(Collectors.groupingBy(ProductFolderDTO::getFOLDER));
    		
    		TreeItem root = tree_folder.getItems()[0];
    		root.setText(5, String.valueOf(allcnt));
    		
    		for(TreeItem s : root.getItems()) {
    			long count = mapList.get(s.getText(2)).stream().count();
    			s.setText(5, String.valueOf(count));
    		}
    		
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    }
    
	/**
	 * Chooses the count query by scope: product-info counts at "A", store-side counts per shop at
	 * "S", and per shop and sequence at "U". It then rolls the counts up exactly as
	 * initDataBinding_tree_category does.
	 */
	private void initDataBindingCount_tree_category(String commandID, String shopcd, String shopseq) {
		
		ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		try (IShopProgress loading = new LoadingBar(getShell())) {
		
	    	List<CategoryDTO> categorys = new ArrayList<>();
	    	   
	    	if(commandID.equals("A")) {
	    		categorys = CategoryDAO.get().selectCategoryWithProductInfoCount(searchOption);
	    	} else if (commandID.equals("S")) {
	    		categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, "");
	    	} else if (commandID.equals("U")) {
	    		categorys = CategoryDAO.get().selectCategoryWithProductInCount(searchOption, commandID, shopcd, shopseq);
	    	}
	    	
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 3).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
	  		
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 2).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
	  		
	  		for (CategoryDTO dto : categorys.stream().filter(p -> p.getLEVEL() == 1).collect(Collectors.toList())) {
	  			Long cnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals(dto.getCODE())).mapToLong(o -> o.getCOUNTS()).sum();
	  			
	  			if (cnt > 0) {
	  				dto.setCOUNTS(dto.getCOUNTS() + Long.valueOf(cnt).intValue());
	  			}
	  		}
		  		
	    	Map<String,List<CategoryDTO>> cateMap1 = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
				 		   															          			      .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
    	    	
	    	long allcnt = categorys.stream().filter(p -> p.getPARENT_CODE().equals("0"))
				    		                      .mapToLong(o -> o.getCOUNTS()).sum();
	    	    	
	    	TreeItem root = tree_category.getItems()[0];
	    	root.setText(5, String.valueOf(allcnt));
	    	
	    	for(TreeItem sub : root.getItems()){	    		
	    		// Nodes are matched to the new data by the category code in column 2, so the tree
	    		// shape from startup is kept and only the counts change.
	    		sub.setText(5, String.valueOf(cateMap1.get(sub.getText(2)).get(0).getCOUNTS()));
	    		
	    		Map<String,List<CategoryDTO>> cateMap2 = categorys.stream().filter(p -> p.getPARENT_CODE().equals(sub.getText(2)))
									    		                      			  .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	    	    		
	    		for(TreeItem subsub : sub.getItems()){
	    			subsub.setText(5, String.valueOf(cateMap2.get(subsub.getText(2)).get(0).getCOUNTS()));
	    			
	    			Map<String,List<CategoryDTO>> cateMap3 = categorys.stream().filter(p -> p.getPARENT_CODE().equals(subsub.getText(2)))
					    		                                                        .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	    	    			
	    			for(TreeItem subsubsub : subsub.getItems()){
	    				subsubsub.setText(5, String.valueOf(cateMap3.get(subsubsub.getText(2)).get(0).getCOUNTS()));
	    				
	    				Map<String,List<CategoryDTO>> cateMap4 = categorys.stream().filter(p -> p.getPARENT_CODE().equals(subsubsub.getText(2)))
						    		                                                        .collect(Collectors.groupingBy(CategoryDTO::getCODE, TreeMap::new, Collectors.toList()));
	    				
	    				if(cateMap4.size() < 1)
	    		        	continue;
	    				
	    				for(TreeItem subsubsubsub : subsubsub.getItems()){
    		        		subsubsubsub.setText(5,String.valueOf(cateMap4.get(subsubsubsub.getText(2)).get(0).getCOUNTS()));
    		    		}
	    		    }  		    
	    		}
	    	}		
   
	    } catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	/**
	 * Fills both date fields as yyyy-MM-dd. Start dates come from Calendar arithmetic and end
	 * dates from YDMATimeUtil.getCurrentDateScheduler(). For month1 and month3, Calendar clamps
	 * the day to the shorter target month's last day, so the 31st never rolls into the following
	 * month.
	 */
	public void setDefaultDate(String _data){

        switch(_data){
        	case "오늘":
        		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd" , Locale.KOREA);
	           	Date currentTime = new Date();
	           	String mTime = mSimpleDateFormat.format(currentTime);
	           	txt_startDate.setText(mTime);
	           	String date = YDMATimeUtil.getCurrentDateScheduler();
	           	txt_endDate.setText(date);
	           	break;
        	case "어제":
        		Calendar calendar = Calendar.getInstance();
        		calendar.add(Calendar.DATE, -1);
        		Date date2 = calendar.getTime();
        		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(date2);
           		txt_startDate.setText( yesterday );
           		txt_endDate.setText( yesterday );
           		break;
           	case "week1":
           		Calendar calendar3 = Calendar.getInstance(); 
           		calendar3.add(Calendar.DATE, -7);
        		Date date3 = calendar3.getTime();
        		String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(date3);
           		txt_startDate.setText( weekAgo );
           		String date4 = YDMATimeUtil.getCurrentDateScheduler();
           		txt_endDate.setText(date4);
           		break;
           	case "currentmonth":
           		SimpleDateFormat SimpleDateFormat1 = new SimpleDateFormat("yyyy-MM", Locale.KOREA);
           		Date current = new Date();
           		String Time = SimpleDateFormat1.format(current);
           		// The current month's first day is built by appending "-01" to the yyyy-MM text.
           		txt_startDate.setText( Time + "-01");
           		String date5 = YDMATimeUtil.getCurrentDateScheduler();
           		txt_endDate.setText(date5);
           		break;
           	case "month1":
           		Calendar calendar2 = Calendar.getInstance(); 
           		calendar2.add(Calendar.MONTH, -1);
        		Date date23 = calendar2.getTime();
        		String monthAgo = new SimpleDateFormat("yyyy-MM-dd").format(date23);
           		txt_startDate.setText( monthAgo );
           		String date22 = YDMATimeUtil.getCurrentDateScheduler();
           		txt_endDate.setText(date22);
           		break;
           	case "month3":
           		Calendar calendar4 = Calendar.getInstance(); 
           		calendar4.add(Calendar.MONTH, -3);
        		Date date24 = calendar4.getTime();
        		String threeMonthsAgo = new SimpleDateFormat("yyyy-MM-dd").format(date24);
           		txt_startDate.setText( threeMonthsAgo );
           		String date6 = YDMATimeUtil.getCurrentDateScheduler();
           		txt_endDate.setText(date6);
           		break;
        }
        
    }
    
	/**
	 * Each case sorts the current input into a new list, sets it as input, refreshes and flips
	 * flag. Example for "No": row numbers "9" and "10" are compared as integers, so 9 sorts before
	 * 10, where a string comparison would put "10" first.
	 */
	private void headerClickSort(String data, TreeViewer x){
    	DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    	switch(data){
    		case "No":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			return Integer.parseInt(h1.getRowno()) - Integer.parseInt(h2.getRowno());
	            		}
	            	}).collect(Collectors.toList());
	            	x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			return Integer.parseInt(h2.getRowno()) - Integer.parseInt(h1.getRowno());
	            		}
	            	}).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "상품코드":
	        	if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd)).collect(Collectors.toList());	    			
	            	x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getCompayny_goods_cd).reversed()).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
	        	
    		case "쇼핑몰코드":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno)).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getShopprodno).reversed()).collect(Collectors.toList());
	        		x.setInput(toplist);
	        		x.refresh();
	    			flag = true;
	    			break;
	        	}
	        	
    		case "상품명":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm)).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGoods_nm).reversed()).collect(Collectors.toList());
	            	x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "카테고리 / 옵션값":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm)).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getGmcategnm).reversed()).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "부가정보명":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq)).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(ProductDTO::getSeq).reversed()).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "단가":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			return Integer.parseInt(h1.getGoods_price()) - Integer.parseInt(h2.getGoods_price());
	            		}
	            	}).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			return Integer.parseInt(h2.getGoods_price()) - Integer.parseInt(h1.getGoods_price());
	            		}
	            	}).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "판매량":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			// Empty sales text counts as 0, so those rows sort as if no sales were
	            			// recorded.
	            			return Integer.parseInt(h1.getDescrition().equals("") ? "0" : h1.getDescrition()) - Integer.parseInt(h2.getDescrition().equals("") ? "0" : h2.getDescrition());
	            		}
	            	}).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(new Comparator<ProductDTO>() {
	            		@Override
	            		public int compare(ProductDTO h1, ProductDTO h2) {
	            			return Integer.parseInt(h2.getDescrition().equals("") ? "0" : h2.getDescrition()) - Integer.parseInt(h1.getDescrition().equals("") ? "0" : h1.getDescrition());
	            		}
	            	}).collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    		case "상태변경일":
    			if(flag){
	    			List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	// The change date is modifydt, or insertdt when modifydt is empty, parsed with
	            	// the yyyy-MM-dd HH:mm:ss pattern before comparing.
	            	toplist = toplist.stream().sorted(Comparator.comparing(     p -> LocalDateTime.parse( p.getModifydt().equals("") ? p.getInsertdt() : p.getModifydt() ,   formatter) )        )
	            									.collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = false;
	        		break;
	        	}else{
	        		List<ProductDTO> toplist = (List<ProductDTO>)x.getInput();
	            	toplist = toplist.stream().sorted(Comparator.comparing(     (ProductDTO p) -> LocalDateTime.parse( p.getModifydt().equals("") ? p.getInsertdt() : p.getModifydt() ,   formatter)      ).reversed()        )
	            									.collect(Collectors.toList());
	        		x.setInput(toplist);
	   	        	x.refresh();
	    			flag = true;
	        		break;
	        	}
    	}
    }
    
	/**
	 * Only the first matching suffix, checked from -01 to -09, is rewritten, and every occurrence
	 * of it is replaced. Example: "A-03" becomes "A-3", "A-01-02" becomes "A-1-02", and "A-10" is
	 * returned unchanged.
	 */
	private String convertOptProdin(String _shopOptProdCd) {
   	 	if(_shopOptProdCd.contains("-01")) {
			 return _shopOptProdCd.replace("-01", "-1");
		 } else if(_shopOptProdCd.contains("-02")) {
			 return _shopOptProdCd.replace("-02", "-2");
		 } else if(_shopOptProdCd.contains("-03")) {
			 return _shopOptProdCd.replace("-03", "-3");
		 } else if(_shopOptProdCd.contains("-04")) {
			 return _shopOptProdCd.replace("-04", "-4");
		 } else if(_shopOptProdCd.contains("-05")) {
			 return _shopOptProdCd.replace("-05", "-5");
		 } else if(_shopOptProdCd.contains("-06")) {
			 return _shopOptProdCd.replace("-06", "-6");
		 } else if(_shopOptProdCd.contains("-07")) {
			 return _shopOptProdCd.replace("-07", "-7");
		 } else if(_shopOptProdCd.contains("-08")) {
			 return _shopOptProdCd.replace("-08", "-8");
		 } else if(_shopOptProdCd.contains("-09")) {
			 return _shopOptProdCd.replace("-09", "-9");
		 }
   	 
    	return _shopOptProdCd;
    }
    
	private boolean isPriceType(String pricetype) {
    	// Exact string matches only: "1" to "6" pass, while " 1" or "01" fail.
    	if(pricetype.equals("1") || pricetype.equals("2") || pricetype.equals("3") || pricetype.equals("4") || pricetype.equals("5") || pricetype.equals("6") ) {
    		return true;
        }else{
        	return false;
        }
    }
    
	protected void YellimFreeInfomationDialog() {
		//무료기간 라이센스 만료
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(getShell());
    	// Opens the free-period information dialog whenever a license gate fails.
    	d.open();
	}
    
	// 현재 페이지 개수,페이지 당 데이터 개수 변경
	public void setPageInfo(int currentPageIndex, int itemsPerPage) {
		
		// The paging state is static on TreeProductProvider, so every viewer that uses that
		// provider sees these values.
		TreeProductProvider.currentPageIndex = currentPageIndex;
		TreeProductProvider.itemsPerPage = itemsPerPage;
    	
    }
    
  	public void createCompositeTopTabList(){
  		// Adds a 13-column panel to tabFolder and keeps it in composite_4.
  		composite_4 = new Composite(tabFolder, SWT.NONE);
  		composite_4.setLayout(new GridLayout(13, false));
  		composite_4.setBackground(SWTResourceManager.getColor(240, 240, 240));
  	}
  	
  	public void createCompositeBottomTabList(){
  		composite_bottom = new Composite(tabFolder_1, SWT.NONE);
  		composite_bottom.setLayout(new GridLayout(13, false));
  		composite_bottom.setBackground(SWTResourceManager.getColor(240, 240, 240));
  	}
   
    protected void searchChild(int start){
    	// Shows the bottom grid's rows stored under key start.
    	gridTableViewer_bottom.setInput(null);
    	gridTableViewer_bottom.setInput(totalList_bottom.get(start));
    	gridTableViewer_bottom.refresh();
    }
    
    protected void searchTopsetting(int start){
    	// The top grid is refreshed only at account level ("U").
    	if(_commandID.equals("U")){
	    	gridTableViewer_top.setInput(null);
	    	gridTableViewer_top.setInput(totalList.get(start));
	    	gridTableViewer_top.refresh();
    	}
    }

	List<String> filter_productList = new ArrayList<>(); 
    
    /**
     * The grid rows come from a fresh read of the dialog, while the page totals and the selected
     * page come from selectOption. Its searchPage is selected as given, without adding 1.
     */
    protected void searchTopUserID(ProductOperatingOptionDTO selectOption, String commandID, String shopCd, String shopSeq, boolean isSearch){
	    	
		try(IShopProgress loading = new LoadingBar(getShell())){
			 
			List<ProductDTO> products = ProductDAO.get().getOperatingProductsIn(extractSearchOptionFromDialog(), commandID, shopCd, shopSeq, false);
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(products);
			
			ResultSearchDTO searchData = _util.getProductTotalPage(selectOption, commandID, shopCd, shopSeq);
			for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(selectOption.getSearchPage()));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
		} catch (Exception ex){
    		ex.printStackTrace();	
    	} 
    }
    
    protected void createContextMenu(Viewer viewer) {
		MenuManager contextMenu = new MenuManager("#Main");
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
            @Override
			public void menuAboutToShow(IMenuManager mgr) {
                try {
					// fillContextMenu ignores its viewer argument, so passing null does no harm.
					fillContextMenu(mgr, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
		});
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
    
    /**
     * Runs after super(), so getShell() already returns the parent's shell. The clipboard
     * listeners use it for the display.
     */
    final Shell shell = getShell();
	final ProductOperatingDialog parent = this;
    
    private SashForm sashForm_2;
    private SashForm sashForm_3;
    private Tree tree_shop;
    private GridTableViewer gridTableViewer_bottom;
    private GridTableViewer gridTableViewer_top;
    private Composite composite_bottom;
 
    /**
     * Page-keyed row lists read by searchChild and searchTopsetting.
     */
    private Map<Integer, List<ProductDTO>> totalList =  null;
    private Map<Integer, List<ProductDTO>> totalList_bottom = null;
    
    private TabFolder tabFolder;
    private Composite composite_4;
    private TabFolder tabFolder_1;
    
    private ScrolledComposite scrolledComposite_1;
    private ScrolledComposite scrolledComposite_2;
    
    private TreeColumn column1_2;
    private TreeColumn column2_2;
    private TreeColumn column3_2;
    private TreeColumn column4_2;
    TreeColumn column5_2;
    private TreeColumn column6_2;
    
    /**
     * Reads every filter control into a new options object. Any exception is printed and the
     * partly filled object is still returned.
     */
    private ProductOperatingOptionDTO extractSearchOptionFromDialog() {
    	
    	ProductOperatingOptionDTO dto = new ProductOperatingOptionDTO();
    	
    	try {
    		
    		dto.setSearchType(ccb_searchType.getSelectionValue());
    			
    		if(ccb_searchType.getSelectionValue().equals("COMPAYNY_GOODS_CD")) {
    			// Example: with the code search type, "A\r\nB" becomes "A,B".
    			dto.setSearchText(String.join(",", txt_search.getText().split("\\r\\n")));
    		} else {
    			dto.setSearchText(txt_search.getText());
    		}
    		dto.setStartDate(txt_startDate.getText().trim().length() > 0 ? txt_startDate.getText() + " 00:00:00" : "");
    		dto.setEndDate(txt_endDate.getText().trim().length() > 0 ? txt_endDate.getText() + " 23:59:59" : "");
    		
    		if(tree_folder.getSelection().length > 0) {
        		dto.setFolder(tree_folder.getSelection()[0].getText(1).equals("F") ? tree_folder.getSelection()[0].getText(2) : "");
    		} else {
    			dto.setFolder("");
    		}
    		
    		if(tree_category.getSelection().length > 0) {
    			// Trailing zeros are stripped, and the code is then padded to an even length with
    			// one zero. Example: "10200" becomes "102", then "1020", while "0102000" becomes
    			// "0102" and stays that way.
    			String category = tree_category.getSelection()[0].getText(2).replaceAll("0+$","");
        		dto.setCategory(category.length() % 2 != 0 ? category.concat("0") : category);
    		} else {
    			dto.setCategory("");
    		}
    		
    		//도매몰 선택
    		if (ccb_dome.getSelectionValueIndex() == 0) {
    			dto.setDomemall("전체");
    		} else if (ccb_dome.getSelectionValueIndex() == 1) {
    			dto.setDomemall("");
    		} else {
    			dto.setDomemall(ccb_dome.getSelectionValue());
    		}
    		
    		dto.setSearchBlock(Integer.parseInt(ccb_pageQty.getSelectionValue()));
    		// The selection index is zero-based and is -1 when nothing is selected.
    		dto.setSearchPage(cb_pageIndex.getSelectionIndex());
    		
    	 } catch (Exception ex){
	    		ex.printStackTrace();
    	 }
    	
    	return dto;
    }
    
    /**
     * Selecting the first item of each tree makes the getSelection()[0] calls in the handlers
     * valid from the start. It also resets the static paging to page 1 with 25 rows.
     */
    private void init() {
    	
		TreeProductProvider.currentPageIndex = 1;
		TreeProductProvider.itemsPerPage = 25;
		
		tree_folder.setSelection(tree_folder.getItem(0));
		tree_category.setSelection(tree_category.getItem(0));
		tree_shop.setSelection(tree_shop.getItem(0));
		tabFolder.setSelection(0);
    }
    
    /**
     * The category counts are refreshed for the clicked scope, then the grid is loaded on page 0
     * and the test button is shown or hidden. _commandID is updated last, so a failure keeps the
     * previous scope for the context menu.
     */
    private void tree_shop_selectionEvent(TreeItem item) {
    	
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
    	searchOption.setSearchPage(0);
    	
    	TreeProductProvider.currentPageIndex = 1;
    	
    	setPageInfo(TreeProductProvider.currentPageIndex, TreeProductProvider.itemsPerPage);
    	
		try (IShopProgress loading = new LoadingBar(getShell())) {
			
			String commandID = item.getText(2); 
			String shopCode = item.getText(3);
			String shopSeq = item.getText(4); 
			
    		initDataBindingCount_tree_category(commandID, shopCode, shopSeq);
    		
    		List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false); 
    		treeViewer_product.setInput(null);
    		treeViewer_product.setInput(items);
    		
    		if(shopCode.equals("shop9984") && commandID.equals("U")) {
    			test.setVisible(true);
    			
    		}else {
    			test.setVisible(false);
    		}
    		
    		ccb_pageIndex.clear();
    		ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);
    		for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
    			ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
    		}
    		ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
    		lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
    		
    		tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
    		
    		_commandID = commandID;
			   
		} catch (Exception ex){
    		ex.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE_MST, ex.getMessage());
    	} 
    }
    
    /**
     * searchPage is not reset here, so the query uses the page combo's current index. Example:
     * from page 3 it fetches zero-based page 2 under the new filter and then selects "3" if that
     * page still exists.
     */
    private void tree_selectionEvent(TreeItem item_2) {
    	
    	ProductOperatingOptionDTO searchOption = extractSearchOptionFromDialog();
		
		try (IShopProgress loading = new LoadingBar(getShell())) {
			TreeItem[] tree = tree_shop.getSelection();
			
			String commandID = tree[0].getText(2); 
			String shopCode = tree[0].getText(3);
			String shopSeq = tree[0].getText(4); 
			
			//도매몰 카운트
			initDataBindingCount_tree_shop(searchOption);
			
			List<ProductDTO> items = _util.getGridItems(searchOption, commandID, shopCode, shopSeq, false); 
			treeViewer_product.setInput(null);
			treeViewer_product.setInput(items);
			
			ccb_pageIndex.clear();
			ResultSearchDTO searchData = _util.getProductTotalPage(searchOption, commandID, shopCode, shopSeq);
			for(int i=0; i < searchData.getTOTAL_PAGE(); i++) {
				ccb_pageIndex.add(String.valueOf(i+1), String.valueOf(i+1), i);
			}
			ccb_pageIndex.selectValue(String.valueOf(searchOption.getSearchPage() + 1));
			lb_pageLastIndex.setText(" / " + String.valueOf(searchData.getTOTAL_PAGE()));
			tabItem_allProd.setText("전체상품(" + searchData.getTOTAL_CNT() + ")");
		 
		 } catch (Exception e) {
				e.printStackTrace();
			}
    }
    
    /**
     * "A" matches the root item that init() selects. fillContextMenu, searchTopsetting and the
     * initial grid load all read this value.
     */
    private String _commandID = "A";
    /**
     * Empty until the first cell click, so pressing Ctrl+C before any click copies an empty
     * string.
     */
    private String _cellText = "";
}
