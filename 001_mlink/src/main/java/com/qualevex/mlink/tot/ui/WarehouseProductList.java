/*
 * Shows per-product stock for one chosen shipper company in an SWT screen with three stacked
 * panes: a 20-column Nebula master grid, a totals strip and a rack grid that starts hidden. A
 * search (Enter, the search button or the show-all button) runs a HousingDao query and adds a
 * safety-stock value to each row. It then feeds the rows to the master grid and recomputes the
 * totals shown as summary column headers. Double-clicking a master row opens a detail dialog, and
 * the rack button loads that product's per-location rows, whose double-click opens a move dialog.
 * Rows are List<String> values read by fixed position, matching the header table.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.BaseStockDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.MoveWareDto;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds the shared screen state: the two header tables (each entry is a header text plus a pixel
 * width kept as a string, where width 0 hides the column), the last computed totals, the three
 * grid viewers split by one vertical SashForm, and the rack rows kept for the move dialog.
 */
public class WarehouseProductList extends Composite {
    /** classID */
    public  static String ID        = "com.qualevex.mlink.tot.command.WarehouseProductList.ID";
    /** screen name */
    public  static String TITLE     = "재고현황";
    
    /** master header info */
    String[][] column_name_mst      = {{"No.",                "65"},
                                       {"상품코드",           "110"},
                                       {"Del",                "30"},
                                       {"I"  ,                "30"},
                                       {"상품명",             "440"},
                                       {"규격",               "180"},
                                       {"기초재고",           "90"},
                                       {"입고",               "90"},
                                       {"판매",               "90"},
                                       {"창고재고",           "90"},
                                       {"인천항재고",         "110"},
                                       {"3일후입고",          "110"}, 
                                       {"반품미확인",         "110"},
                                       {"총재고",             "90"},
                                       {"안전재고",           "90"},
                                       {"예비랙1",            "0"},
                                       {"예비랙2",            "0"},
                                       {"예비랙3",            "0"},
                                       {"예비랙4",            "0"},
                                       {"예비랙5",            "0"}    
                                      };
    /** Rack header info */
    String[][] column_name_mst1     = {{"화주사",             "0"},
                                       {"상품코드",           "150"},
                                       {"창고코드",           "100"},
                                       {"랙위치",             "80"},
                                       {"층",                 "80"},
                                       {"셀",                 "80"},                                   
                                       {"기초재고",           "80"},
                                       {"입고예정수량",         "0"},
                                       {"입고",               "80"},
                                       {"판매",               "80"},
                                       {"창고재고",           "80"},                                   
                                       };
    
    /**
     * Detail dialog opened by the last double-click; it is kept so the next double-click can close
     * it first, leaving at most one referenced here.
     */
    InventoryDetailDialog   idd;
    /** selected row idx */
    int selectedRowNoMst = -1;
    
    /**
     * Totals of the last search, recomputed by getProdcutListByName; they stay 0 until the first
     * search, so the summary headers start out showing "0".
     */
    public  int sumbasicStock;
    public  int sumwearing;
    public  int sumsale;
    public  int sumwarehouseStock;
    public  int sumincheonportStock;
    public  int days3;
    public  int sumunknownReturn;
    public  int sumtotalInventory; 
    public  int sumtotalSafety;
    
    /**
     * Third-pane viewer that shows SummeryDto rack rows through MyLableProvider1, with its 11
     * columns built from column_name_mst1.
     */
    GridTableViewer gridTableViewer;
    Grid   grid;  
    
    Combo cb_option;

    /*
     * Master Table Component
     */
    GridTableViewer tableViewer_mst;
    /**
     * Master grid; its 20 columns come from column_name_mst, and cell i of a row is element i of
     * that row's List<String>.
     */
    Grid    table_prodmst;
    
    /** contents record count */
    Text txt_count;
    /**
     * Search text; its trimmed value goes to getProdcutListByName, where an empty value lists
     * every product of the selected brand.
     */
    Text txt_search_condition;
    
    /*
     * Summary Table Component
     */
    GridTableViewer tableViewer2;
    Grid    table2;
    /**
     * Warehouse list of the selected brand, refreshed into the session and copied here each time
     * rackSum_Warehouseqty runs.
     */
    List<WarehouseDto> warehouseList;

    /**
     * Summary-grid columns whose header text carries the totals; their widths are copied from
     * master columns 6 to 14 so each total sits under its master column.
     */
    GridColumn tableViewerColumn_sumbasicStock;
    GridColumn tableViewerColumn_sumwearing;
    GridColumn tableViewerColumn_sumsale;
    GridColumn tableViewerColumn_sumwarehouseStock;
    GridColumn tableViewerColumn_sumincheonportStock;
    GridColumn tableViewerColumn_days3;
    GridColumn tableViewerColumn_sumunknownReturn;
    GridColumn tableViewerColumn_sumtotalInventory;
    GridColumn tableViewerColumn_safety;

    /** 상품사진 */
    private String img_path = "";
    /**
     * Brand chooser; the selection value read through bcb_brands is -1 when no shipper is chosen,
     * which the search and rack handlers refuse.
     */
    Combo cb_brands;
    BrandCombo bcb_brands;
    
    /**
     * Builds the toolbar, then the sash with the master, summary and rack grids, wires the
     * listeners and creates the columns. The brand list is loaded last, because bcb_brands must
     * exist before setBrandNameCheck fills it.
     */
    public WarehouseProductList(Composite parent, int style) {
        super(parent, style);
        setLayout(new FillLayout(SWT.HORIZONTAL));

        Composite composite = new Composite(this, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        Composite composite_1 = new Composite(composite, SWT.NONE);
        composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Seven cells per row: the label, the brand combo and five empty labels fill the first row
        // exactly, so the option combo, search text and five buttons make up the second row.
        composite_1.setLayout(new GridLayout(7, false));

        Label lblNewLabel = new Label(composite_1, SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel.setText("화주사(회사)");

        cb_brands = new Combo(composite_1, SWT.NONE);
        cb_brands.setItems(new String[] {"회사선택"});
        GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_brands.widthHint = 100;
        cb_brands.setLayoutData(gd_cb_brands);
        cb_brands.select(0);
        
        bcb_brands = new BrandCombo(cb_brands);
        
        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);
        new Label(composite_1, SWT.NONE);
        
        // Option index 0 searches by product code and 1 by product name; the index is passed
        // unchanged to the DAO, and name search is preselected.
        ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
        cb_option = comboViewer.getCombo();
        cb_option.setItems(new String[] {"상품코드", "상품명"});
        cb_option.select(1);
        
        txt_search_condition = new Text(composite_1, SWT.BORDER);
        txt_search_condition.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // Switches the shell's IME to SWT.ALPHA | SWT.PHONETIC whenever the search field
                // gains focus, so typing starts in that input mode.
                txt_search_condition.getShell().setImeInputMode(SWT.ALPHA | SWT.PHONETIC);
            }
        });
        txt_search_condition.addKeyListener(new KeyAdapter() {
        	/** 검색어 입력처리  */
            public void keyReleased(KeyEvent e) {
            	// Key code 13 is the carriage return of the main Enter key and SWT.KEYPAD_CR the
            	// keypad Enter; either runs the same search as the search button.
            	if (e.keyCode == 13 || e.keyCode == SWT.KEYPAD_CR) {
            		getProdcutListByName(txt_search_condition.getText().trim());
				}

             }
        });
        
        GridData gd_txt_search_condition = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gd_txt_search_condition.heightHint = 17;
        gd_txt_search_condition.widthHint = 250;
        txt_search_condition.setLayoutData(gd_txt_search_condition);
        txt_search_condition.setBounds(0, 0, 73, 26);
        
        Button btn_search = new Button(composite_1, SWT.NONE);
        GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn_search.heightHint = 25;
        btn_search.setLayoutData(gd_btn_search);
        btn_search.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                getProdcutListByName(txt_search_condition.getText().trim());
            }
        });
        btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
        
        Button btn_refresh = new Button(composite_1, SWT.NONE);
        GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn_refresh.heightHint = 25;
        btn_refresh.setLayoutData(gd_btn_refresh);
        btn_refresh.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // An empty string skips the two-character check and asks the DAO for every product
                // of the selected brand.
                getProdcutListByName("");
            }
        });
        btn_refresh.setText("전체보기");
        btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리.png"));

        Button btn_excell = new Button(composite_1, SWT.NONE);
        GridData gd_btn_excell = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn_excell.heightHint = 25;
        btn_excell.setLayoutData(gd_btn_excell);
        btn_excell.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                saveAsExcel();
            }
        });
        btn_excell.setText("엑셀저장");
        btn_excell.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));

        Button btn_wareRefresh = new Button(composite_1, SWT.NONE);
        GridData gd_btn_wareRefresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btn_wareRefresh.heightHint = 25;
        btn_wareRefresh.setLayoutData(gd_btn_wareRefresh);
        btn_wareRefresh.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Runs the DAO clean-up for the selected brand; the master grid keeps its current
                // rows until the next search.
                refreshWarehouseProductList();
            }
        });
        btn_wareRefresh.setText("오늘이전");
        btn_wareRefresh.setToolTipText("오늘이전 입출고내역 삭제시만 실행");
        btn_wareRefresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
        
        Button btnNewButton = new Button(composite_1, SWT.NONE);
        GridData gd_btnNewButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton.heightHint = 25;
        btnNewButton.setLayoutData(gd_btnNewButton);
        btnNewButton.setText("랙별재고");
        btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품검색.png"));
        
        btnNewButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Loads rack-level stock for the selected master row into the third pane.
                rackSum_Warehouseqty();
            }
        });
        btnNewButton.setToolTipText("랙별재고확인하기");

        /*
         *  apply sashForm
         */
        sashForm = new SashForm(composite, SWT.VERTICAL);
        sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        
        // First sash child holds the master grid with zero margins and spacing, so the grid fills
        // the whole pane.
        Composite composite_2 = new Composite(sashForm, SWT.NONE);
        GridLayout gl_composite_2 = new GridLayout(1, false);
        gl_composite_2.verticalSpacing = 0;
        gl_composite_2.marginWidth = 0;
        gl_composite_2.marginHeight = 0;
        gl_composite_2.horizontalSpacing = 0;
        composite_2.setLayout(gl_composite_2);
        composite_2.setBounds(0, 0, 64, 64);
        
        // Single selection, so the rack and detail handlers always act on one product.
        tableViewer_mst = new GridTableViewer(composite_2, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
        tableViewer_mst.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // Remembers the selected row index; the handlers below read the grid selection
                // directly.
                selectedRowNoMst = table_prodmst.getSelectionIndex();
            }
        });
        tableViewer_mst.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                openInventoryDetail();
            }
        });

        table_prodmst = tableViewer_mst.getGrid();
        table_prodmst.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

        table_prodmst.setItemHeight(24);
        table_prodmst.setLinesVisible(true);
        table_prodmst.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
        GridData gd_table_prodmst = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd_table_prodmst.widthHint = 450;
        table_prodmst.setLayoutData(gd_table_prodmst);
        table_prodmst.setHeaderVisible(true);
        
         /*
          * Summary Table
          */        
        Composite composite_sub = new Composite(sashForm, SWT.BORDER);
        GridLayout gl_composite_sub = new GridLayout(2, false);
        gl_composite_sub.verticalSpacing = 0;
        gl_composite_sub.marginWidth = 0;
        gl_composite_sub.marginHeight = 0;
        gl_composite_sub.horizontalSpacing = 0;
        composite_sub.setLayout(gl_composite_sub);
        
        // No input is set on this viewer in the code here; only its column headers are used, to
        // show the totals.
        tableViewer2 = new GridTableViewer(composite_sub, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
        table2 = tableViewer2.getGrid();
        table2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        GridData gd_table2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
        gd_table2.heightHint = 20;
        table2.setLayoutData(gd_table2);
        table2.setLinesVisible(true);
        table2.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
        table2.setHeaderVisible(true);
        
        GridColumn tableViewerColumn_x_1 = new GridColumn(table2, SWT.CENTER);
        MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
        myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
        myHeaderRender2.setFGC(SWT.COLOR_WHITE);
        tableViewerColumn_x_1.setHeaderRenderer(myHeaderRender2);

        // The "합계" header spans the width of master columns 0 to 5: 65 + 110 + 30 + 30 + 440 + 180
        // = 855 pixels, so the following totals start under master column 6.
        tableViewerColumn_x_1.setWidth(
                     Integer.parseInt(column_name_mst[0][1])
                +    Integer.parseInt(column_name_mst[1][1])
                +    Integer.parseInt(column_name_mst[2][1])
                +    Integer.parseInt(column_name_mst[3][1])
                +    Integer.parseInt(column_name_mst[4][1])
                +    Integer.parseInt(column_name_mst[5][1])
                );

        tableViewerColumn_x_1.setText("합계");
        
        tableViewerColumn_sumbasicStock = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumbasicStock.setWidth(Integer.parseInt(column_name_mst[6][1]));
        // Header text starts as "0" because the int field still holds its default at this point.
        tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));

        tableViewerColumn_sumwearing = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumwearing.setWidth(Integer.parseInt(column_name_mst[7][1]));
        tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));

        tableViewerColumn_sumsale = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumsale.setWidth(Integer.parseInt(column_name_mst[8][1]));
        tableViewerColumn_sumsale.setText(Integer.toString(sumsale));

        tableViewerColumn_sumwarehouseStock = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumwarehouseStock.setWidth(Integer.parseInt(column_name_mst[9][1]));
        tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));

        tableViewerColumn_sumincheonportStock = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumincheonportStock.setWidth(Integer.parseInt(column_name_mst[10][1]));
        tableViewerColumn_sumincheonportStock.setText(Integer.toString(sumincheonportStock));

        tableViewerColumn_days3 = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_days3.setWidth(Integer.parseInt(column_name_mst[11][1]));
        tableViewerColumn_days3.setText(Integer.toString(days3));

        tableViewerColumn_sumunknownReturn = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumunknownReturn.setWidth(Integer.parseInt(column_name_mst[12][1]));
        tableViewerColumn_sumunknownReturn.setText(Integer.toString(sumunknownReturn));

        tableViewerColumn_sumtotalInventory = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_sumtotalInventory.setWidth(Integer.parseInt(column_name_mst[13][1]));
        tableViewerColumn_sumtotalInventory.setText(Integer.toString(sumtotalInventory));

        tableViewerColumn_safety = new GridColumn(table2, SWT.CENTER);
        tableViewerColumn_safety.setWidth(Integer.parseInt(column_name_mst[14][1]));
        // This total comes from getSumSafety, which reads row element 14, the position under the
        // "안전재고" header.
        tableViewerColumn_safety.setText(Integer.toString(sumtotalSafety));
        
        new Label(composite_sub, SWT.NONE);
        new Label(composite_sub, SWT.NONE);
        new Label(composite_sub, SWT.NONE);       

        // Third sash pane for rack stock; its weight of 0 at start hides it until
        // rackSum_Warehouseqty widens it.
        composite_3 = new Composite(sashForm, SWT.NONE);
        composite_3.setLayout(new GridLayout(1, false));
        gridTableViewer = new GridTableViewer(composite_3, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        grid = gridTableViewer.getGrid();
        grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
        grid.setHeaderVisible(true);
        grid.setLinesVisible(true);
        // A double-click anywhere in the rack grid builds the move list from every loaded rack
        // row, not only the clicked one.
        gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
            	viewMoveWareUI();
            }
        });
        
        // MyContentProvider turns a List input into the row array, and any other input, including
        // null, into no rows.
        tableViewer_mst.setContentProvider(new MyContentProvider());
        tableViewer_mst.setLabelProvider(new MyLableProvider());
        
        // Weights 96/4/0 give the master grid almost all the height, a thin strip to the totals
        // and none to the rack pane. getProdcutListByName resets to these values, and
        // rackSum_Warehouseqty switches to 70/4/26.
        sashForm.setWeights(new int[] {96, 4, 0});
        
        MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
        myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
        myHeaderRender.setFGC(SWT.COLOR_WHITE);        
         // makeup table columns 
         for (int i = 0; i < column_name_mst.length; i++ ) {
             // One header renderer instance is shared by every master and rack column, so both
             // grids get dark cyan headers with white text.
             String[] column_item = column_name_mst[i];                
             GridColumn tableViewerColumn_x = new GridColumn(table_prodmst, SWT.CENTER);
             tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
             tableViewerColumn_x.setWidth(Integer.parseInt(column_item[1]));
             tableViewerColumn_x.setText(column_item[0]);
             
             // Columns 0 and 4 to 11 are centered and columns 1 to 3 left aligned, since index 4
             // already matches this first test; columns 12 to 19 fall through to right alignment.
             if (i == 0 || i == 4 || i ==5 || i == 6 || i ==7 || i == 8 || i ==9 || i == 10 || i ==11) {
                 MyCellRenderer myCellRenderer = new MyCellRenderer();
                 myCellRenderer.setColumnAlign(SWT.CENTER);
                 tableViewerColumn_x.setCellRenderer(myCellRenderer); 
             } else if (i == 1 || i == 2 || i ==3 || i ==4 ) {
                 MyCellRenderer myCellRenderer = new MyCellRenderer();
                 myCellRenderer.setColumnAlign(SWT.LEFT);
                 tableViewerColumn_x.setCellRenderer(myCellRenderer); 
             }else {
                 MyCellRenderer myCellRenderer = new MyCellRenderer();
                 myCellRenderer.setColumnAlign(SWT.RIGHT);
                 tableViewerColumn_x.setCellRenderer(myCellRenderer); 
             }
         }       
         
         // Rack columns get only a header and a width; their text comes from MyLableProvider1 by
         // position, so this order must match its switch cases 0 to 10.
         for (int i = 0; i < column_name_mst1.length; i++ ) {
             String[] column_item = column_name_mst1[i];                
             GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
             tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
             tableViewerColumn_x.setWidth(Integer.parseInt(column_item[1]));
             tableViewerColumn_x.setText(column_item[0]);
         }       
         
         
         gridTableViewer.setContentProvider(new MyContentProvider());
         gridTableViewer.setLabelProvider(new MyLableProvider1());
         
         // Fills the brand chooser from the session list once all widgets exist.
         setBrandNameCheck();
         
        
    }

    /** 선택된 상품의 이동재고 List */
    List<SummeryDto> sumLocWarelist = new ArrayList<>();
    
    JFrame frame;
    JProgressBar bar;
    Container container;
    Toolkit tk;
    Dimension screen;
    private SashForm sashForm;
	private Composite composite_3;

	 /**
	  * Clears any previous rack rows and checks that a brand and a master row are chosen. It then
	  * refreshes the brand's warehouse list in the session and asks PickupDao for the per-location
	  * stock of the selected product code. An empty result clears the rack grid; otherwise the
	  * third pane is opened and the rows are shown. Exceptions are only printed, which can leave
	  * sumLocWarelist null.
	  */
	 protected void rackSum_Warehouseqty() {
		sumLocWarelist = null;
		
        int brandcd = bcb_brands.getSelectionValue();
        
        // -1 from BrandCombo means no shipper is selected.
        if (brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        
        GridItem[] items = tableViewer_mst.getGrid().getSelection();
        if (items.length == 0) {
            MessageDialog.openInformation(getShell(), TITLE, "검색하실 상품을 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        
        // Only the first selected item is used, which is the only one under single selection; its
        // data is the row's List<String>.
        List<String> item = Arrays.stream(items).map(d -> (List<String>)d.getData())
        .findFirst().orElse(null);

		PickupDao dao = new PickupDao();
        try {
        	// The warehouse list is fetched for this brand and stored in the session before it is
        	// read back into warehouseList.
        	YDMASessonUtil.setWarecodelist(WarehouseDao.get().getWaresByAll(brandcd));
        	warehouseList = YDMASessonUtil.getWarecodelist();
        	
			// Element 1 of the row is the product code column ("상품코드").
			sumLocWarelist = dao.getSum_warehouseqty(brandcd, item.get(1));
			// With no rows, the input is set to null, which MyContentProvider turns into an empty
			// grid; the sash weights stay as they were.
			if (sumLocWarelist.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
	            gridTableViewer.setInput(null);
				gridTableViewer.refresh();
				return;
			}
			
			// Gives the rack pane 26 of 100 parts so it becomes visible below the totals strip.
			sashForm.setWeights(new int[] {70, 4, 26});
			gridTableViewer.setInput(sumLocWarelist);
		} catch (Exception e) {
			e.printStackTrace();
		}

    }
      
    
    /**
     * 브렌드 이름을 설정한다.
     */
    
   private void setBrandNameCheck() {
	   
	   try {
	        List<BrandsDto> contents;

	        // Adds each brand's name, code and display order to BrandCombo; any exception is only
	        // printed.
	        contents = YDMASessonUtil.getBrandcodelist(); 
	        
	        for(BrandsDto list : contents) {
	         bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
	        }      
	        // Preselects position 1 of BrandCombo; the underlying Combo was created holding the
	        // single placeholder "회사선택".
	        bcb_brands.selectIdex(1);	   
		} catch (Exception e) {
			 e.printStackTrace();
		}
    }
    

    /**
     * 상품 이름을 기준으로 재고현황 List를 가져와서 화면에 보여준다. 
     * @param name
     */
    private void getProdcutListByName(String name) {
        // Loads the stock list for the selected brand, filtered by code or name, and refreshes the
        // totals. Each search first collapses the rack pane back to the 96/4/0 weights, which
        // hides rack rows from an earlier product.
        sashForm.setWeights(new int[] {96, 4, 0});
        
        int brandcd = bcb_brands.getSelectionValue();
        
        if (brandcd == -1) {
            MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
            return;
        }

        // An empty term lists everything; a one-character term such as "가" is rejected, and two or
        // more characters, such as "가방", pass.
        if (name.length() != 0 && name.length() < 2) {
            MessageDialog.openInformation(getShell(), TITLE, "검색어를 2글자이상 입력해주세요");
            return;
        }

        try {
            int opt = cb_option.getSelectionIndex();
            HousingDao dao = new HousingDao();
            // Rows come back as List<List<String>>, with positions that follow column_name_mst
            // except for the one element inserted below.
            List<List<String>> contents = dao.getWarehouseProductList1(opt, name, brandcd);
            // On an empty result the grid and totals keep the previous search's content.
            if (contents.size() == 0) {
                MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
                return;
            }

            // 상품별 안전재고 설정
            List<String> list = dao.getSafetyStock(contents, brandcd);

            for (int i = 0; i < contents.size(); i++) {
                // Inserts the i-th value from getSafetyStock at position 13 of row i, shifting
                // every later element one place right. The lists must therefore be mutable,
                // getSafetyStock must return one value per row in the same order, and each row
                // must end with at least 20 elements for the label provider.
                contents.get(i).add(13,list.get(i));
            }
               
            // Image folder used by MyLableProvider.getColumnImage: the app path for the
            // "Product.image.productImage" property, joined by a backslash to the session's image
            // folder name.
            img_path = String.format("%s\\%s", //
                    YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")),
                    YDMASessonUtil.getImageFolderName());

            tableViewer_mst.setInput(null);
            // apply content to grid viewer
            tableViewer_mst.setInput(contents);
            tableViewer_mst.refresh();
   
            /*
             * sum table update
             */
            
            sumbasicStock = getSumOfbasicStock(contents);
            // Each total is a plain sum over all rows of one element position. An element that is
            // not an integer string throws NumberFormatException, which the catch below reports
            // after the grid has already been filled.
            sumwearing = getSumOfwearing(contents);
            sumsale = getSumOfsale(contents);
            sumwarehouseStock = getSumOfwarehouseStock(contents);
            sumincheonportStock = getSumOfincheonportStock(contents);
            days3 = getSumOfdays3(contents);
            sumunknownReturn = getSumOfknownReturn(contents);
            sumtotalInventory = getSumOftotalInventory(contents);
            sumtotalSafety = getSumSafety(contents);
            
            // The fields are assigned before this call, and updateColumnGirdHeader reads
            // sumtotalSafety from its field, so this order keeps the safety header equal to the
            // value just computed.
            updateColumnGirdHeader(sumbasicStock,
                                   sumwearing,
                                   sumsale,
                                   sumwarehouseStock,
                                   sumincheonportStock,
                                   days3,
                                   sumunknownReturn,
                                   sumtotalInventory,
                                   sumtotalSafety);
            tableViewer2.refresh();            
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a parse error in a total, is printed and shown in a dialog
            // with the exception message.
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
    }

    /** 이전 입출고 내역 삭제 */
    void refreshWarehouseProductList() {        
        try {
            HousingDao dao = new HousingDao();
            int brandcd = bcb_brands.getSelectionValue();
            // Passes the brand combo's current selection value straight to the DAO.
            dao.refreshWarehouseProductList(brandcd);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
    }
    
    /**
     * Sums element 14 of every row, read after the insertion at position 13 in
     * getProdcutListByName. For example, rows holding 10 and 5 there give 15, and an empty list
     * gives 0.
     */
    public int getSumSafety(List<List<String>> contents) {
        int sumbasicStock   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(14);
            sumbasicStock += Integer.parseInt(makingTime);
        }
        return sumbasicStock;
    }


	/**
     * get Sum of Column values
     */
    
    public int getSumOfbasicStock(List<List<String>> contents) {
        // Adds Integer.parseInt of row element 6 ("기초재고") over all rows; the result is 0 for an
        // empty list, and the methods below follow the same pattern.
        int sumbasicStock   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(6);
            sumbasicStock += Integer.parseInt(makingTime);
        }
        return sumbasicStock;
    }
    
    /**
     * Reads row element 7, under the "입고" header.
     */
    public int getSumOfwearing(List<List<String>> contents) {
        int sumwearing   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(7);
            sumwearing += Integer.parseInt(makingTime);
        }
        return sumwearing;
    }

    /**
     * Reads row element 8, under the "판매" header.
     */
    public int getSumOfsale(List<List<String>> contents) {
        int sumsale   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(8);
            sumsale += Integer.parseInt(makingTime);
        }
        return sumsale;
    }

    /**
     * Reads row element 9, under the "창고재고" header.
     */
    public int getSumOfwarehouseStock(List<List<String>> contents) {
        int sumwarehouseStock   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(9);
            sumwarehouseStock += Integer.parseInt(makingTime);
        }
        return sumwarehouseStock;
    }
    
    /**
     * Reads row element 10, under the "인천항재고" header.
     */
    public int getSumOfincheonportStock(List<List<String>> contents) {
        int sumincheonportStock   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(10);
            sumincheonportStock += Integer.parseInt(makingTime);
        }
        return sumincheonportStock;
    }
    
    /**
     * Reads row element 11, under the "3일후입고" header.
     */
    public int getSumOfdays3(List<List<String>> contents) {
        int sumdays3   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(11);
            sumdays3 += Integer.parseInt(makingTime);
        }
        return sumdays3;
    }
    
    /**
     * Reads row element 12, under the "반품미확인" header.
     */
    public int getSumOfknownReturn(List<List<String>> contents) {
        int sumunknownReturn   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(12);
            sumunknownReturn += Integer.parseInt(makingTime);
        }
        return sumunknownReturn;
    }
    
    /**
     * Reads row element 13, the position filled by the inserted getSafetyStock value, which sits
     * under the "총재고" header.
     */
    public int getSumOftotalInventory(List<List<String>> contents) {
        int sumtotalInventory   = 0;
        
        for (List<String> list : contents) {
            String makingTime   = list.get(13);
            sumtotalInventory += Integer.parseInt(makingTime);
        }
        return sumtotalInventory;
    }
    
    
    /** 합계 헤더 내용을 출력한다. 안전재고 합계는 필드 값을 사용한다. */
    public void updateColumnGirdHeader(int sumbasicStock,
                        int sumwearing,
                        int sumsale,
                        int sumwarehouseStock,
                        int sumincheonportStock,
                        int days3,
                        int sumunknownReturn,
                        int sumtotalInventory,
                        int sumtotalSafety2
                        )
    {
        // Writes each total as decimal text into the header of its summary column;
        // getProdcutListByName refreshes tableViewer2 after this call so the new text appears.
        tableViewerColumn_sumbasicStock.setText(Integer.toString(sumbasicStock));
        tableViewerColumn_sumwearing.setText(Integer.toString(sumwearing));
        tableViewerColumn_sumsale.setText(Integer.toString(sumsale));
        tableViewerColumn_sumwarehouseStock.setText(Integer.toString(sumwarehouseStock));
        tableViewerColumn_sumincheonportStock.setText(Integer.toString(sumincheonportStock));
        tableViewerColumn_days3.setText(Integer.toString(days3));
        tableViewerColumn_sumunknownReturn.setText(Integer.toString(sumunknownReturn));
        tableViewerColumn_sumtotalInventory.setText(Integer.toString(sumtotalInventory));
        tableViewerColumn_safety.setText(Integer.toString(sumtotalSafety));
        
    }
    
    /** 재고 상세 정보 */
    void openInventoryDetail() {
        // Opens InventoryDetailDialog for the selected master row, closing and dropping any dialog
        // from an earlier double-click first. The row is taken from the viewer input by the grid's
        // selection index, which lines up because MyContentProvider keeps the list order and no
        // sorter is set here.
        int brandcd = bcb_brands.getSelectionValue();
        
        if (idd != null ) {
            idd.close();
            idd = null;
        }
        
        try {
            int selectedIdx = table_prodmst.getSelectionIndex();
            List<String> list = ((List<List<String>>) tableViewer_mst.getInput()).get(selectedIdx);
            BaseStockDao dao = new BaseStockDao();
            // Latest base-stock date of the brand, passed to the dialog together with row elements
            // 1 (product code) and 3.
            String maxDate = dao.getMaxStkdt(brandcd);
            idd = new InventoryDetailDialog(getShell(), this, maxDate, list.get(1), list.get(3), brandcd);
            idd.open();
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
    }
    
    /** Content Provider class */
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
        public Object[] getElements(Object inputElement) {
            // Arrays are returned as they are and collections are copied with toArray, so the grid
            // shows rows in list order.
            if (inputElement instanceof Object[]) {
                return (Object[]) inputElement;
            } else if (inputElement instanceof Collection<?>) {
                return ((Collection<?>) inputElement).toArray();
            } else {
                // Null or any other type gives an empty array, which is how setInput(null) clears
                // a grid.
                return new Object[0];
            }
        }
    }
    
    /** Label Provider class */
    class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        
        /**
         * Returns element columnIndex of the row list, so every row needs at least 20 elements to
         * fill the 20 master columns.
         */
        public String getColumnText(Object element, int columnIndex) {
            String value = "";
            List<String> rowContent = (List<String>)element;
                        
            value = rowContent.get(columnIndex);
            
            return value;
        }

        public Color   getBackground(Object element, int columnIndex) {
            Color bgColor = null;
            // Column 9 ("창고재고") is yellow, or red when its value is below element 14; for example,
            // 3 against 10 turns red, while 10 against 10 stays yellow.
            if (columnIndex == 9) {
                 bgColor = SWTResourceManager.getColor(SWT.COLOR_YELLOW);
                 List<String> rowContent = (List<String>)element;
                 
                 // 재고는 안전재고 미만인 경우
                 if(Integer.parseInt(rowContent.get(9)) < Integer.parseInt(rowContent.get(14))) {
                     bgColor = SWTResourceManager.getColor(SWT.COLOR_RED);
                 }
                 
            } else if  (columnIndex == 11) {  // 3일후 입고
                List<String> rowContent = (List<String>)element;
                
                // Column 11 stays uncoloured when it holds "0". Otherwise a HousingDao lookup runs
                // each time this cell's colour is requested, using today's date as yyyyMMdd and
                // the product code.
                if (!rowContent.get(11).equals("0")) {
                    try {
                        HousingDao dao = new HousingDao();
                        
                        int result = dao.get3DayInventoryCnt(YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd"), rowContent.get(1));
                        // The count is lowered by one before the test: a count of 2 becomes 1 and
                        // gives green, 3 becomes 2 and gives gray, and any other count, such as 1
                        // or 5, gives yellow.
                        result -=1 ; 
                        if(result == 1) {
                            bgColor = SWTResourceManager.getColor(SWT.COLOR_GREEN);
                        }    
                        else if(result == 2) {
                            bgColor = SWTResourceManager.getColor(SWT.COLOR_GRAY);
                        }
                        else {
                            bgColor = SWTResourceManager.getColor(SWT.COLOR_YELLOW);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a DAO failure the cell gets no colour and the message is shown in a
                        // dialog.
                        MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
                    }
                }
            }
            return bgColor;
        }

        public Color   getForeground(Object element, int columnIndex) {            
            return null;
        }
        
        /**
         * Only column 3 gets an image: the file img_path\<element 3>.jpg, loaded through
         * YMDAResourceManager.
         */
        public Image   getColumnImage(Object element, int columnIndex) {
            Image imgValue = null; 
            if  (columnIndex == 3) {
                List<String> rowContent = (List<String>)element;
                String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex), ".jpg");

	            try {
	                imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
	                YMDAResourceManager.dispose();
	            }catch(NullPointerException e) {
	            	// A NullPointerException during the load leaves the cell without an image.
	            	imgValue = null;
	            }
            }
            
            return imgValue;
        }
    }

    /** Label Provider class */
    class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        
        /**
         * Maps SummeryDto getters to the 11 rack columns by position; columns 0 and 7 have width 0
         * in column_name_mst1, so their text is not visible.
         */
        public String getColumnText(Object element, int columnIndex) {
            
            SummeryDto dto = (SummeryDto)element;
            String value = "";            
            
            switch (columnIndex) {
                case  0: value = dto.getBrandcd(); break;
                case  1: value = dto.getProdcd(); break;
                case  2: value = dto.getWarenm(); break;
                case  3: value = dto.getNeccd1(); break;
                case  4: value = dto.getNeccd2(); break;
                case  5: value = dto.getNeccd3(); break;
                // Empty quantity strings are shown as "0" here and in the next four cases.
                case  6: value = (dto.getBaseqty().equals(""))      ? "0": dto.getBaseqty();      break;
                case  7: value = (dto.getBef_receiveqty().equals(""))   ? "0": dto.getBef_receiveqty();   break;
                case  8: value = (dto.getReceiveqty().equals(""))      ? "0": dto.getReceiveqty();      break;
                case  9: value = (dto.getSaleqty().equals(""))      ? "0": dto.getSaleqty();      break;
                case 10: value = (dto.getWareqty().equals(""))  ? "0"    : dto.getWareqty();  break;
                default: value = "";
            }
            return value;
        }

        public Color   getBackground(Object element, int columnIndex) {
            return null;
        }

        public Color   getForeground(Object element, int columnIndex) {            
            return null;
        }
        
        public Image   getColumnImage(Object element, int columnIndex) {
            return null;
        }
    }

    /* Save Data as excel file */
    private void saveAsExcel() {
        // Export needs a non-empty master list; the input is cast to List<List<String>>, the type
        // that getProdcutListByName sets.
        if ((tableViewer_mst.getInput() == null) || (((List<List<String>>)tableViewer_mst.getInput()).size() == 0)) {
            MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 재고현황이 없습니다.");
            return;
        }
        
        // create file save dialog
        FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
        // open returns null when the user cancels the dialog, and then nothing is written.
        String      fileSavePath = fileSelectionDialog.open();
        
        if (fileSavePath == null) {
            return;
        }
        try {
            // Any error while building or writing the file is printed and shown as an error
            // dialog.
            printWarehouseProductList(fileSavePath);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), TITLE, e.getMessage());    
        }
    }
    
    /**
     * Writes the master rows to one sheet named "재고현황" and returns 0, or -1 if the sheet could not
     * be created.
     */
    private int printWarehouseProductList(String fileSavePath) throws Exception {
        List<List<String>> sheetContents = (List<List<String>>)tableViewer_mst.getInput(); 

        String newfile = fileSavePath;
        XSSFWorkbook workbook = new XSSFWorkbook();  

        XSSFColor color_fail = new XSSFColor();
        color_fail.setIndexed(IndexedColors.RED.getIndex());
        
        XSSFColor color_pass = new XSSFColor();
        color_pass.setIndexed(IndexedColors.BLUE.getIndex());
        
        // White solid fill shared by the left, right and center styles, which differ only in
        // alignment.
        XSSFColor color_normal = new XSSFColor();
        color_normal.setIndexed(IndexedColors.WHITE.getIndex());
        
        XSSFCellStyle cs_left = workbook.createCellStyle(); //Cell스타일 생성
        cs_left.setAlignment(XSSFCellStyle.ALIGN_LEFT);            
        cs_left.setFillForegroundColor(color_normal);
        cs_left.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
        
        XSSFCellStyle cs_right = workbook.createCellStyle(); //Cell스타일 생성
        cs_right.setAlignment(XSSFCellStyle.ALIGN_RIGHT);
        cs_right.setFillForegroundColor(color_normal);
        cs_right.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
        
        XSSFCellStyle cs_center = workbook.createCellStyle(); //Cell스타일 생성
        cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);  
        cs_center.setFillForegroundColor(color_normal);
        cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
        
        Sheet sheet = workbook.createSheet("재고현황");
        if (sheet == null) {
            return -1;
        }
        
        // make header columns
        Row row_head = sheet.createRow(0);
        for (int i = 0; i < column_name_mst.length; i++) {
            Cell cell = row_head.createCell(i);
            cell.setCellValue(column_name_mst[i][0]);
            // The sheet width is the pixel width times 30 in POI width units; for example, 440
            // gives 13200, and columns with width 0 also stay at width 0 in the sheet.
            sheet.setColumnWidth(i, Integer.parseInt(column_name_mst[i][1]) * 10 * 3);
            cell.setCellStyle(cs_center);
        }
        
        // Data rows start at sheet row 1, right below the header row.
        int rowIdx = 1;
        for(List<String> rowContents : sheetContents) {
            Row row = sheet.createRow(rowIdx);
            for (int i = 0; i < column_name_mst.length; i++) {
                Cell cell = row.createCell(i);
                // All 20 column_name_mst positions are read, including the zero-width ones, so
                // every row must have at least 20 elements.
                String value = rowContents.get(i);
                cell.setCellValue(value);
                
                // Columns 1 to 4 are left aligned and all others centered; values are written as
                // strings, so numbers stay text in the sheet.
                if (i == 1 || i == 2 ||i == 3|| i == 4) {
                    cell.setCellStyle(cs_left);
                }
                else {
                    cell.setCellStyle(cs_center);    
                }
            } // for (int i = 0; i < column_name_mst.length; i++) 
            
 	        rowIdx++;
        } // for(List<String> rowContents : sheetContents)
 	    
        // FileOutputStream creates the file at the chosen path, or overwrites it if it already
        // exists.
        FileOutputStream fileOut = new FileOutputStream(newfile);   //파일아웃풋 스트림
        workbook.write(fileOut); 
        fileOut.close();
        YDMAStringUtil.Print(newfile + " 재고현황 생성 종료");
        
        // Success is reported here, so saveAsExcel only has to handle failures.
        MessageDialog.openInformation(getShell(), TITLE, "재고현황을 엑셀파일로 저장하였습니다.\n" + fileSavePath);
        return 0;      
    }
    
    
    /* 
     * 이동 재고 등록
     */
    void viewMoveWareUI() {
    	// Converts every loaded rack row into a MoveWareDto and opens LocationMoveDialog with the
    	// resulting list. Rows are numbered from 1 in list order, the move sequence is set to -1,
    	// and the rack location becomes the "old" side of the move.
    	List<MoveWareDto>  contents 	= new ArrayList<MoveWareDto>();
    	
    	try {
    		int idx = 0;
            // Iterates sumLocWarelist, the rows last loaded by rackSum_Warehouseqty; if that list
            // is empty, the dialog opens with an empty list.
            for (SummeryDto sumloc : sumLocWarelist) {
    	    	MoveWareDto dto = new MoveWareDto();
    			
    	    	// Brand code, warehouse code, the second and third location parts and the quantity
    	    	// are parsed as int. A non-numeric value throws NumberFormatException; the catch
    	    	// prints it and no dialog opens.
    	    	dto.setBrandcd(Integer.parseInt(sumloc.getBrandcd()));
    	    	dto.setMoveseq(-1);
    	    	dto.setProdcd(sumloc.getProdcd());
    	    	dto.setProdnm(sumloc.getProdnm());
    			
    	    	idx++;
    	    	dto.setRownum(idx);
    	    	dto.setOld_warecd(Integer.parseInt(sumloc.getWarecd()));
    	    	dto.setOld_warenm(sumloc.getWarenm());
    	    	// neccd1 is copied as a string, while neccd2 and neccd3 are parsed to int.
    	    	dto.setOld_neccd1(sumloc.getNeccd1());
    	    	dto.setOld_neccd2(Integer.parseInt(sumloc.getNeccd2()));
    	    	dto.setOld_neccd3(Integer.parseInt(sumloc.getNeccd3()));
    			
    	    	// The location's current warehouse quantity becomes the quantity to move.
    	    	dto.setQty(Integer.parseInt(sumloc.getWareqty()));
    	    	
    	    	contents.add(dto);
    		}
            LocationMoveDialog hd = new LocationMoveDialog(getShell(), this, contents);
            hd.open();
    	} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
