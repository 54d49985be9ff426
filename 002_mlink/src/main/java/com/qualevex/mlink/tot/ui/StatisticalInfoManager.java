/*
 * Shows sales and product-registration statistics in a Nebula grid inside an SWT composite, with a
 * summary pane above it. Each toolbar button sets the mode code in statis and calls init(), which
 * replaces the grid, builds the columns for that mode and sets the tab title. The search button
 * runs getStatisticalProceder(), which queries ShopOrderDao or WorkmgrlogDao for the picked date
 * range, shop code and shop id. For order modes it moves one summary row aside, prepends a totals
 * row and fills the grid and summary pane. statis is the shared state read by init, the label
 * provider, the totals row and the search; the Excel export instead picks its YDMAGridColumnList
 * by the tab title that getTabMenuText wrote.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.WorkmgrlogDao;
import com.qualevex.mlink.shop.dao.WorkmgrlogDto;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class StatisticalInfoManager extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.StatisticalInfoManager.ID";
	public List<ShopOrderMstDto> datasource = null;
	ShopOrderMstDto selectRowMst = null;
	List<List<String>> deleviryList = null;
	int selectOrdSeq = 0;
	/**
	 * Header text and pixel width for each column of the daily grid (statis "2").
	 * setGridTableVierwerRefresh reads entry [0] as the header and parses entry [1] with
	 * Integer.parseInt, so every width must be a numeric string.
	 */
	String[][] column_name2 = { { "날짜", "150", }, { "주문건수", "100", 	}, { "판매수량", "100" }, { "판매금액", "100" }, { "반품수량", "100" },
			{ "반품금액", "100" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "100" }, { "정산예정가", "100" }, { "배송비", "100" },
			{ "수익", "100" } };

	/**
	 * Column headers and widths for the monthly grid (statis "3"). The layout is the same as the
	 * daily one, and the label provider fills both modes through the same branch.
	 */
	String[][] column_name3 = { { "날짜", "150", }, { "주문건수", "100", }, { "판매수량", "100" }, { "판매금액", "100" },
			{ "반품수량", "100" }, { "반품금액", "100" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "100" }, { "정산예정가", "100" },
			{ "배송비", "100" }, { "수익", "100" }, };

	/**
	 * Column headers and widths for the per-seller grid (statis "4"). Its 15 entries become grid
	 * columns 0 to 14, and the label provider's "4" branch supplies text for indices 0 to 13.
	 */
	String[][] column_name4 = { { "쇼핑몰", "120", }, { "상품코 드", "120" }, { "닉네임", "120" }, { "주문건수", "100" }, { "판매수량", "100" },
			{ "판매금액", "100" }, { "반품수량", "100" }, { "반품금액", "100" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "100" },
			{ "정산예정가", "100" }, { "배송비", "100" }, { "수익", "100" }, { "정산현황", "100" }, 
	};
	/**
	 * Column headers and widths for the per-product grid (statis "1"). Its first two columns, code
	 * and name, get a left-aligned cell renderer in setGridTableVierwerRefresh.
	 */
	String[][] column_name1 = { { "판매자상품코드", "150", }, { "상품명", "150", }, { "주문건수", "100" }, { "판매수량", "100" }, { "판매금액", "100" },
			{ "반품수량", "100" }, { "반품금액", "100" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "100" }, { "정산예정가", "100" },
			{ "배송비", "100" }, { "수익", "100" } };

	
	/**
	 * Column headers and widths for the per-customer grid (statis "5"). The last entry has width
	 * "0", so that column is created but takes no visible space.
	 */
	String[][] column_name5 = { { "이름", "150", }, { "주문건수", "100" }, { "판매수량", "100" }, { "판매금액", "100" },{ "반품수량", "100" },
			{ "반품금액", "100" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "100" }, { "정산예정가", "100" }, { "배송비", "100" },
			{ "수익", "100" }, { "닉네임", "0" } };
	
	/**
	 * Column layout used by the final else branch of setGridTableVierwerRefresh, which covers any
	 * statis value outside "1" to "6".
	 */
	String[][] column_name6 = { { "상품코드", "100", }, { "상품명", "200", }, { "쇼핑몰", "70" },{ "아이디", "80" },{ "주문자", "60" },{ "주문번호", "100" },
			{ "주문일자", "120" }, { "주문건수", "100" }, { "판매수량", "100" }, { "판매가", "100" }, { "원가", "100" }, { "카테고리수수로율", "100" },
			{ "가격비교수수료율", "100" }, { "판매금액", "80" },{ "반품수량", "80" },
			{ "반품금액", "80" }, { "취소수량", "100" }, { "취소금액", "100" }, { "원가", "60" }, { "총판매금액", "100" }, { "총수수료", "100" },{ "정산예정가", "100" },
			{ "배송비", "100" }, { "수익", "100" }, 
	};
	
	/**
	 * Column layout for the product registration report (statis "6"). Its 27 entries line up with
	 * columnIndex 0 to 26 in the label provider's WorkmgrlogDto branch, so adding or moving a
	 * header here needs a matching case there.
	 */
	String[][] productRegReportColumn = {
			{"등록날짜",  "150"},
			{"쇼핑몰",  "100"},
			{"판매자ID",  "150"},
			{"닉네임",  "100"},
			{"상품코드",  "100"},
			{"상태",  "80"},
			{"메세지",  "500"},

			{"부가정보이름",  "300"},
			{"이미지 1:1 사용",  "120"},
			{"할인율",  "50"},
			{"마진율",  "50"},
			{"수수료율",  "60"},

			{"대표사이즈변경 X",  "120"},
			{"대표사이즈변경 Y",  "120"},
			{"대표사이즈변경 W",  "120"},
			{"대표사이즈변경 H",  "120"},

			{"이미지 회전각도",  "100"},
			{"이미지 확대율",  "100"},
			{"이미지 반전 사용",  "200"},

			{"도매몰",  "100"},
			{"소분류코드,",  "200"},
			{"카테고리 풀네임",  "200"},
			{"작업번호",  "350"},
			{"원가",  "60"},
			{"배송비",  "30"},
			{"상품키워드",  "100"},
			{"주문수량",  "100"},

	};

	Image downloadImage = ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/download.png");

	/**
	 * Export column list for the daily and monthly tabs. col_list1 serves the per-product tab, and
	 * col_list2 serves any tab title that printQuestionsList does not match by name.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	YDMAGridColumnList col_list1 = new YDMAGridColumnList();
	YDMAGridColumnList col_list2 = new YDMAGridColumnList();
	public static String TITLE = "통계정보";
	int selectedRowNoMst = -1;
	String orderListFullPath;
	String tabmenu = "";
	String orderDayStrFrom ;
	String orderDayStrTo ;
	Grid grid;
	Composite composite_table;
	GridTableViewer tableViewer;
	private Composite composite_2;
	private DateTime dateTime_from;
	private DateTime dateTime_to;
	private Label label_31;
	private Label lb_orderget2;
	private Label label_10;
	private Combo cmbSearch3;
	private Composite composite_8;
	private Label lblMLinkSend;
	TreeItem allitem;
	private Label lbltextSearch;
	private Label label_3;
	private Label label_5;
	private Label label_7;
	private Label label_11;
	GridData gd_tabFolder_2;
	private int select;
	List<ShopDeliveryDto> list;
	GridTableViewer gridTableViewer;
	/**
	 * Current statistics mode. It starts at "2", so the init() call in the constructor builds the
	 * daily layout first. Each toolbar button overwrites it before calling init(), and the search,
	 * the totals row and the label provider all branch on it.
	 */
	String statis = "2";
	List<List<String>> shopcheck = new ArrayList<List<String>>();
	TabItem tabItem;
	TabFolder tabFolder_1;
	Label dayNsale;
	Composite composite_5;
	/**
	 * Grand totals that setTotalPrice recomputes on every order search and copies into the totals
	 * row. They are int, so sums above Integer.MAX_VALUE wrap around to negative values.
	 */
	private int ord_cnt = 0;
	private int sale_cnt = 0;
	private int sale_cost = 0;
	private int ret_cnt = 0;
	private int ret_cost = 0;
	private int cnc_cnt = 0;
	private int cnc_cost = 0;
	private int goods_cost = 0;
	private int mall_cost = 0;
	private int delv_cost = 0;
	private int profit_cost= 0;

	Composite composite_9;
	Composite composite_16;
	private SashForm sashForm;
	Label day;
	Label salepoint;
	Label content;
	private Browser browser;
	private Browser browser_1;
	private Button btn_excel;
	private Combo combo;
	private Combo combo_1;
	private ComboViewer comboViewer;
	private String shopnm;
	private String shopcd;
	ShopCombo scb_comboId ;
	private String shopId;

	/**
	 * Fills col_list with field key, header text and width for the daily and monthly export.
	 * printQuestionsList looks up each column's field name to read the value from a
	 * ShopOrderMstDto through getFieldValue, and scales the width for the sheet.
	 */
	public void setGridColumns() {
       
        col_list.add(0, "REG_DATE",    "날짜", 150);
        col_list.add(1, "ORD_CNT",    "주문수량", 100);
        col_list.add(2, "SALE_CNT",    "판매수량", 100);
        col_list.add(3, "SALE_COST",    "판매금액", 100);
        col_list.add(4, "RET_CNT",    "반품수량", 100);
        col_list.add(5, "RET_COST",    "반품금액", 100);
        col_list.add(6, "CNC_CNT",    "취소수량", 100);
        col_list.add(7, "CNC_COST",    "취소금액", 100);
        col_list.add(8, "GOODS_COST",    "원가", 100);
        col_list.add(9, "MALL_WON_COST",    "정산예정가", 100);
        col_list.add(10, "DELV_COST",    "배송비", 100);
        col_list.add(11, "PROFIT",    "수익", 100);
		
	}

	/**
	 * Export columns for the per-product tab, in the order the Excel header row will show them.
	 * This order does not have to match the on-screen grid.
	 */
	public void setGridColumns1() {

		col_list1.add(0, "COMPAYNY_GOODS_CD",    "상품코드", 120);
		col_list1.add(1, "P_PRODUCT_NAME", "상품명", 250);
		col_list1.add(2, "NICKNAME", "닉네임", 100);
		col_list1.add(3, "ORD_CNT",    "주문수량", 100);
		col_list1.add(4, "SALE_CNT",    "판매수량", 100);
		col_list1.add(5, "SALE_COST",    "판매금액", 100);
		col_list1.add(6, "RET_CNT",    "반품수량", 100);
		col_list1.add(7, "RET_COST",    "반품금액", 100);
		col_list1.add(8, "CNC_CNT",    "취소수량", 100);
		col_list1.add(9, "CNC_COST",    "취소금액", 100);
		col_list1.add(10, "GOODS_COST",    "원가", 100);
		col_list1.add(11, "MALL_WON_COST",    "정산예정가", 100);
		col_list1.add(12, "DELV_COST",    "배송비", 100);
		col_list1.add(13, "PROFIT",    "수익", 100);
	}
	
	/**
	 * Export columns for the fallback branch of printQuestionsList, keyed by shop name first. That
	 * branch is used for tab titles not listed before it, such as the claim tab.
	 */
	public void setGridColumns2() {
		col_list2.add(0, "SHOPNM", "쇼핑몰",150);
		col_list2.add(1, "ORD_CNT",    "주문수량", 100);
		col_list2.add(2, "SALE_CNT",    "판매수량", 100);
		col_list2.add(3, "SALE_COST",    "판매금액", 100);
		col_list2.add(4, "RET_CNT",    "반품수량", 100);
		col_list2.add(5, "RET_COST",    "반품금액", 100);
		col_list2.add(6, "CNC_CNT",    "취소수량", 100);
		col_list2.add(7, "CNC_COST",    "취소금액", 100);
		col_list2.add(8, "GOODS_COST",    "원가", 100);
		col_list2.add(9, "MALL_WON_COST",    "정산예정가", 100);
		col_list2.add(10, "DELV_COST",    "배송비", 100);
		col_list2.add(11, "PROFIT",    "수익", 100);
	}
	
	YDMAGridColumnList col_list4 = new YDMAGridColumnList();
	private Composite composite_3;
	private Label lblNewLabel;

	/**
	 * Export columns for the per-customer tab. These start with user name and nickname, while the
	 * on-screen grid starts with the name and places the nickname last.
	 */
	public void setGridColumns4() {
   
		col_list4.add(0, "USER_NAME",    "이름", 150);
		col_list4.add(1, "NICKNAME",    "닉네임", 100);
		col_list4.add(2, "P_PRODUCT_NAME", "상품명", 250);
		col_list4.add(3, "ORD_CNT",    "주문수량", 100);
		col_list4.add(4, "SALE_CNT",    "판매수량", 100);
		col_list4.add(5, "SALE_COST",    "판매금액", 100);
		col_list4.add(6, "RET_CNT",    "반품수량", 100);
		col_list4.add(7, "RET_COST",    "반품금액", 100);
		col_list4.add(8, "CNC_CNT",    "취소수량", 100);
		col_list4.add(9, "CNC_COST",    "취소금액", 100);
		col_list4.add(10, "GOODS_COST",    "원가", 100);
		col_list4.add(11, "MALL_WON_COST",    "정산예정가", 100);
		col_list4.add(12, "DELV_COST",    "배송비", 100);
		col_list4.add(13, "PROFIT",    "수익", 100);
	}
	
	YDMAGridColumnList col_list3 = new YDMAGridColumnList();
	/**
	 * Export columns for the per-seller tab. They list shop name, shop user id and nickname before
	 * the shared numeric fields.
	 */
	public void setGridColumns3() {
    
        col_list3.add(0, "SHOPNM",    "쇼핑몰", 150);
        col_list3.add(1, "SHOP_USERID",    "아이디", 150);
		col_list3.add(2, "NICKNAME", "닉네임", 150);
        col_list3.add(3, "ORD_CNT",    "주문수량", 100);
        col_list3.add(4, "SALE_CNT",    "판매수량", 100);
        col_list3.add(5, "SALE_COST",    "판매금액", 100);
        col_list3.add(6, "RET_CNT",    "반품수량", 100);
        col_list3.add(7, "RET_COST",    "반품금액", 100);
        col_list3.add(8, "CNC_CNT",    "취소수량", 100);
        col_list3.add(9, "CNC_COST",    "취소금액", 100);
        col_list3.add(10, "GOODS_COST",    "원가", 100);
        col_list3.add(11, "MALL_WON_COST",    "정산예정가", 100);
        col_list3.add(12, "DELV_COST",    "배송비", 100);
        col_list3.add(13, "PROFIT",    "수익", 100);
	}
	
	YDMAGridColumnList col_list5 = new YDMAGridColumnList();
	public void setGridColumnProductReg() {

		col_list5.add(0, "SHOPNM",   "쇼핑몰", 70);
		col_list5.add(1, "SHOPPINGID",   "판매자ID", 150);
		col_list5.add(2, "NICKNM1",   "닉네임", 100);
		col_list5.add(3, "PRODSEQ",   "상품코드", 150);
		col_list5.add(4, "STATUS",  "상태", 150);
		col_list5.add(5, "MESSAGE",   "메세지", 150);
		col_list5.add(6, "SHOPNM",   "쇼핑몰", 150);
		col_list5.add(7, "SHOPNM",   "쇼핑몰", 150);
		col_list5.add(8, "SHOPNM",   "쇼핑몰", 150);
	}
	YDMAGridColumnList col_list_ProductReport = new YDMAGridColumnList();
	/**
	 * Export columns for the product registration report. Each field key is resolved against a
	 * WorkmgrlogDto by getFieldValue, and the export writes one sheet column per entry in
	 * getColumns().
	 */
	public void setGridColumnProductReport() {

		col_list_ProductReport.add(0, "INSERTDT","등록 일자", 150);
		col_list_ProductReport.add(1, "SHOPNM","쇼핑몰이름", 100);
		col_list_ProductReport.add(2, "SHOPPINGID","로그인 ID", 100);
		col_list_ProductReport.add(3, "NICKNM1","닉네임", 100);
		col_list_ProductReport.add(4, "PRODSEQ","자체상품코드", 100);
		col_list_ProductReport.add(5, "STATUS","판매상태", 50);
		col_list_ProductReport.add(6, "WORKGRP","작업관리ID", 300);
		col_list_ProductReport.add(7, "MESSAGE","작업 관련 메세지", 300);
		col_list_ProductReport.add(8, "ADDITIONALTITLE","부가정보 제목", 150);
		col_list_ProductReport.add(9, "IMGONEONONE","이미지 리사이징 사용여부", 150);
		col_list_ProductReport.add(10, "DSCAMTPERCENT","할인율", 150);
		col_list_ProductReport.add(11, "MARGINDC","마진율", 150);
		col_list_ProductReport.add(12, "COMMDC","수수료율", 150);
		col_list_ProductReport.add(13, "CHANGESIZEX","대표사진사이즈변경 X", 150);
		col_list_ProductReport.add(14, "CHANGESIZEY","대표사진사이즈변경 Y", 150);
		col_list_ProductReport.add(15, "CHANGESIZEW","대표사진사이즈변경 W", 150);
		col_list_ProductReport.add(16, "CHANGESIZEH","대표사진사이즈변경 H", 150);
		col_list_ProductReport.add(17, "IMG_ANGLE","이미지 회전 각도", 100);
		col_list_ProductReport.add(18, "IMG_SCALE_PERCENT","이미지 확대율", 100);
		col_list_ProductReport.add(19, "MIRRORIMGYN","반전사용여부", 100);
		col_list_ProductReport.add(20, "GOODS_KEYWORD","도매몰", 100);
		col_list_ProductReport.add(21, "CLASS_CD3","소분류코드", 250);
		col_list_ProductReport.add(22, "FULL_NAME","카테고리 풀이름", 300);
		col_list_ProductReport.add(23, "GOODS_COST","원가", 150);
		col_list_ProductReport.add(24, "DELV_COST","배송비", 150);
		col_list_ProductReport.add(25, "GOODS_SEARCH","키워드", 150);
		col_list_ProductReport.add(36, "SALE_CNT","주문수량", 150);
	}
	
	/**
	 * Fills the export column lists before building any widget, then builds the toolbar row and
	 * the sash with its two panes. It then loads the shop combo, calls init() and sets the default
	 * dates. The last three calls must follow widget creation because they touch combo, tabItem,
	 * grid and both DateTime controls.
	 */
	public StatisticalInfoManager(Composite parent, int style) {
		super(parent, style);

		setGridColumns();
		setGridColumns1();
		setGridColumns2();
		setGridColumns3();
		setGridColumns4();
		setGridColumnProductReport();
        
		// The outer composite stacks the toolbar row (composite_1) above the sash form. Zero
		// margins and spacing let both fill the view edge to edge.
		setLayout(new FillLayout(SWT.HORIZONTAL));

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 0;
		composite.setLayout(gl_composite);

		Composite composite_1 = new Composite(composite, SWT.NONE);
		// The 23 layout columns match the 23 children added below: eleven button groups, each
		// followed by a separator label, plus the trailing notice label. This keeps them on one
		// row.
		composite_1.setLayout(new GridLayout(23, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// The sash form holds the summary pane (composite_16) and the grid pane (composite_table).
		// Weights of {0, 100} hide the summary until a search calls setToggleSetting.
		sashForm = new SashForm(composite, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Composite composite_10000 = new Composite(composite_1, SWT.NONE);
		composite_10000.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		composite_10000.setLayout(new GridLayout(1, false));

		ToolBar toolBarSearch = new ToolBar(composite_10000, SWT.FLAT);
		toolBarSearch.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem itemSearch = new ToolItem(toolBarSearch, SWT.PUSH);
		itemSearch.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N일별통계.png"));
		// Switches to the daily mode and rebuilds the grid. No query runs here; the grid stays
		// empty until the search button is pressed.
		itemSearch.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "2";
                init();
            }
        });

		lbltextSearch = new Label(composite_10000, SWT.NONE);
		lbltextSearch.setText("일별 통계");
		lbltextSearch.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lbltextSearch.setAlignment(SWT.CENTER);
		lbltextSearch.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});

		label_5 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_5.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));

		composite_2 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_composite_2.heightHint = 87;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setLayout(new GridLayout(1, false));

		ToolBar toolTotalSearch = new ToolBar(composite_2, SWT.FLAT);
		toolTotalSearch.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		ToolItem itemTotalSearch = new ToolItem(toolTotalSearch, SWT.PUSH);
		itemTotalSearch.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N월별통계.png"));
		// Switches to the monthly mode. Only in this mode's tab can the chart button build a
		// chart, since openStatisticalInfoChart checks the tab title.
		itemTotalSearch.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "3";
                init();
            }
        });

		label_3 = new Label(composite_2, SWT.NONE);
		GridData gd_label_3 = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gd_label_3.heightHint = 26;
		label_3.setLayoutData(gd_label_3);
		label_3.setText("월별 통계");
		label_3.setAlignment(SWT.CENTER);

		label_7 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_7.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		composite_8 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_8 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_composite_8.heightHint = 86;
		composite_8.setLayoutData(gd_composite_8);
		composite_8.setLayout(new GridLayout(1, false));

		ToolBar toolOrderget = new ToolBar(composite_8, SWT.FLAT);
		toolOrderget.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, true, 1, 2));

		ToolItem itemOrderTaget = new ToolItem(toolOrderget, SWT.PUSH);
		itemOrderTaget.setWidth(26);
		itemOrderTaget.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N판매처별통계.png"));
		// Switches to the per-seller mode. The grid then uses column_name4 and the label
		// provider's "4" branch.
		itemOrderTaget.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "4";
                init();
            }
        });

		lb_orderget2 = new Label(composite_8, SWT.NONE);
		lb_orderget2.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, true, 1, 1));
		lb_orderget2.setAlignment(SWT.CENTER);
		lb_orderget2.setText("판매처별");

		label_11 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_11.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));

		Composite composite_18 = new Composite(composite_1, SWT.NONE);
		composite_18.setLayout(new GridLayout(1, false));
		GridData gd_composite_18 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_18.heightHint = 35;
		composite_18.setLayoutData(gd_composite_18);

		ToolBar toolBarMlinkSend = new ToolBar(composite_18, SWT.FLAT);
		toolBarMlinkSend.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemMlinkSend = new ToolItem(toolBarMlinkSend, SWT.PUSH);
		itemMlinkSend.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품별통계.png"));
		// Switches to the per-product mode. Its totals row puts its label in the goods-code field,
		// and setGridrefresh merges that cell across the name column.
		itemMlinkSend.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "1";
                init();
            }
        });

		lblMLinkSend = new Label(composite_18, SWT.NONE);
		lblMLinkSend.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		lblMLinkSend.setText("상품별");
		lblMLinkSend.setAlignment(SWT.CENTER);

		Label label_6 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_6.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		Composite composite_13 = new Composite(composite_1, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));

		ToolBar toolBar = new ToolBar(composite_13, SWT.FLAT);
		toolBar.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemOrderExpress = new ToolItem(toolBar, SWT.PUSH);
		itemOrderExpress.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N고객별통계.png"));
		// Switches to the per-customer mode. Its totals row puts its label in the user-name field.
		itemOrderExpress.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "5";
                init();
            }
        });

		Label label_8 = new Label(composite_13, SWT.NONE);
		GridData gd_label_8 = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_label_8.heightHint = 14;
		label_8.setLayoutData(gd_label_8);
		label_8.setText("고객별");
		label_8.setAlignment(SWT.CENTER);

		Label label_12 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_12.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		Composite composite_14 = new Composite(composite_1, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));

		ToolBar toolBar_1 = new ToolBar(composite_14, SWT.FLAT);
		toolBar_1.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput = new ToolItem(toolBar_1, SWT.PUSH);
		itemCntInput.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N클레임통계.png"));
		// Switches to the product registration report and collapses the summary pane first.
		// getStatisticalProceder never fills that pane for statis "6".
		itemCntInput.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "6";
				sashForm.setWeights(new int[] { 0, 100 });
                init();
            }
        });

		Label label_13 = new Label(composite_14, SWT.NONE);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_13.setText("상품 등록 통계");
		label_13.setAlignment(SWT.CENTER);

		Label label_4 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_4.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		Composite composite_141 = new Composite(composite_1, SWT.NONE);
		composite_141.setLayout(new GridLayout(1, false));

		ToolBar toolBar_12 = new ToolBar(composite_141, SWT.FLAT);
		toolBar_12.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput11 = new ToolItem(toolBar_12, SWT.PUSH);
		// This button and the ones after it are created disabled. Their listeners only show a
		// not-ready notice.
		itemCntInput11.setEnabled(false);
		itemCntInput11.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N도매몰별통계.png"));
		itemCntInput11.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				statis = "7";
				MessageDialog.openInformation(getShell(), TITLE, "준비 중입니다..");
            }
        });

		Label label_131 = new Label(composite_141, SWT.NONE);
		label_131.setEnabled(false);
		label_131.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_131.setText("도매몰별");
		label_131.setAlignment(SWT.CENTER);

		Label label_41 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_41.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		Composite composite_1411 = new Composite(composite_1, SWT.NONE);
		composite_1411.setLayout(new GridLayout(1, false));

		ToolBar toolBar_121 = new ToolBar(composite_1411, SWT.FLAT);
		toolBar_121.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput111 = new ToolItem(toolBar_121, SWT.PUSH);
		itemCntInput111.setEnabled(false);
		itemCntInput111.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N카테고리별통계.png"));
		itemCntInput111.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비 중입니다..");
            }
        });

		Label label_1311 = new Label(composite_1411, SWT.NONE);
		label_1311.setEnabled(false);
		label_1311.setFont(SWTResourceManager.getFont("맑은 고딕", 8, SWT.NORMAL));
		label_1311.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_1311.setText("카테고리별");
		label_1311.setAlignment(SWT.CENTER);

		Label label_411 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_411.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));

		Composite composite_14111 = new Composite(composite_1, SWT.NONE);
		composite_14111.setLayout(new GridLayout(1, false));

		ToolBar toolBar_1211 = new ToolBar(composite_14111, SWT.FLAT);
		toolBar_1211.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput1111 = new ToolItem(toolBar_1211, SWT.PUSH);
		itemCntInput1111.setEnabled(false);
		itemCntInput1111.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품CTG통계.png"));
		itemCntInput1111.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비 중입니다..");
            }
        });

		Label label_13111 = new Label(composite_14111, SWT.NONE);
		label_13111.setEnabled(false);
		label_13111.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_13111.setText("상품CTG");
		label_13111.setAlignment(SWT.CENTER);

		Label label_4111 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_4111.setLayoutData(new GridData(SWT.TRAIL, SWT.FILL, false, false, 1, 1));
		label_13111.setAlignment(SWT.CENTER);

		Composite composite_141111 = new Composite(composite_1, SWT.NONE);
		composite_141111.setLayout(new GridLayout(1, false));

		ToolBar toolBar_12111 = new ToolBar(composite_141111, SWT.FLAT);
		toolBar_12111.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput11111 = new ToolItem(toolBar_12111, SWT.PUSH);
		itemCntInput11111.setEnabled(false);
		itemCntInput11111.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N가격대별통계.png"));
		itemCntInput11111.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비 중입니다..");
            }
        });

		Label label_1311112 = new Label(composite_141111, SWT.NONE);
		label_1311112.setEnabled(false);
		label_1311112.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_1311112.setText("가격대별");

		Label label_41111 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_41111.setLayoutData(new GridData(SWT.TRAIL, SWT.FILL, false, false, 1, 1));

		Composite composite_141112 = new Composite(composite_1, SWT.NONE);
		composite_141112.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		composite_141112.setLayout(new GridLayout(1, false));

		ToolBar toolBar_12112 = new ToolBar(composite_141112, SWT.FLAT);
		toolBar_12112.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

		ToolItem itemCntInput11112 = new ToolItem(toolBar_12112, SWT.PUSH);
		itemCntInput11112.setEnabled(false);
		itemCntInput11112.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내DB현황.png"));
		itemCntInput11112.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				MessageDialog.openInformation(getShell(), TITLE, "준비 중입니다..");
            }
        });

		Label label_131112 = new Label(composite_141112, SWT.NONE);
		label_131112.setEnabled(false);
		label_131112.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1));
		label_131112.setText("내DB현황");
		label_131112.setAlignment(SWT.CENTER);

		Label label_41112 = new Label(composite_1, SWT.SEPARATOR | SWT.BORDER);
		label_41112.setLayoutData(new GridData(SWT.TRAIL, SWT.FILL, false, false, 1, 1));

		Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_1.setText(
				"통계자료는 판매자의 편의를 위해 제공되는 자료로, 참고 용도로만 사용해 주시기 바랍니다.");

		gd_tabFolder_2 = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);

		// Summary pane in a two-column grid layout: a title label across both columns, two spacer
		// rows, a sales line, two side-by-side browsers for the percentage boxes, a heading and a
		// wide advice text. setToggleSetting fills all of them.
		composite_16 = new Composite(sashForm, SWT.BORDER);
		composite_16.setLayout(new GridLayout(2, false));
		composite_16.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		day = new Label(composite_16, SWT.NONE);
		day.setAlignment(SWT.CENTER);
		day.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		day.setFont(ResourceManager.getFont("맑은고딕", 25, SWT.BOLD));

		// Four empty labels fill two full rows of the two-column layout, which puts vertical space
		// under the title.
		new Label(composite_16, SWT.NONE);
		new Label(composite_16, SWT.NONE);
		new Label(composite_16, SWT.NONE);
		new Label(composite_16, SWT.NONE);

		dayNsale = new Label(composite_16, SWT.NONE);
		dayNsale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		browser = new Browser(composite_16, SWT.NONE);
		GridData gd_browser = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_browser.heightHint = 150;
		browser.setLayoutData(gd_browser);

		browser_1 = new Browser(composite_16, SWT.NONE);
		GridData gd_browser_1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_browser_1.heightHint = 150;
		browser_1.setLayoutData(gd_browser_1);

		salepoint = new Label(composite_16, SWT.NONE);
		salepoint.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		salepoint.setText("● 판매 POINT");
		salepoint.setFont(ResourceManager.getFont("맑은고딕", 11, SWT.BOLD));

		content = new Label(composite_16, SWT.NONE);
		content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		composite_table = new Composite(sashForm, SWT.NONE);
		composite_table.setLayout(new GridLayout(1, false));
		composite_table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_table.setBounds(0, 0, 64, 64);


		// Search bar with exactly ten children in ten layout columns: date-basis combo, from date,
		// tilde, to date, shop combo, shop-id combo, search, Excel, help and the hidden chart
		// button.
		composite_9 = new Composite(composite_table, SWT.BORDER);
		composite_9.setLayout(new GridLayout(10, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		// Shows the date basis of the current mode. init() switches its single item between order
		// date and registration date.
		cmbSearch3 = new Combo(composite_9, SWT.NONE);
		cmbSearch3.setItems(new String[] { "주문일" });
		cmbSearch3.select(0);

		dateTime_from = new DateTime(composite_9, SWT.BORDER);

		label_31 = new Label(composite_9, SWT.NONE);
		label_31.setText("~");

		dateTime_to = new DateTime(composite_9, SWT.BORDER);

		// Lists shop names with a placeholder first. Selecting an entry stores the visible text in
		// shopnm and reloads the shop-id combo through getIdList.
		combo = new Combo(composite_9, SWT.NONE);
		combo.setItems(new String[] { "쇼핑몰선택" });
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 188;
		combo.setLayoutData(gd_combo);
		combo.select(0);
        combo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shopnm = combo.getText();
				getIdList();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		// The second setLayoutData call replaces the first, so the combo uses the 123-pixel width
		// hint and does not grab extra space.
		comboViewer = new ComboViewer(composite_9, SWT.NONE);
		combo_1 = comboViewer.getCombo();
		combo_1.setItems(new String[] { "쇼핑몰아이디" });
		combo_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		combo_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_1.select(0);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 123;
		combo_1.setLayoutData(gd_combo_1);
		
		// Wrapper that holds CodeItem data for the id combo. getStatisticalProceder reads its
		// selection value, and an empty value means all ids.
		scb_comboId = new ShopCombo(combo_1);

		Button buttonWait = new Button(composite_9, SWT.FLAT);
		GridData gd_buttonWait = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_buttonWait.heightHint = 25;
		gd_buttonWait.widthHint = 65;
		buttonWait.setLayoutData(gd_buttonWait);
		buttonWait.setSelection(true);
		buttonWait.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		buttonWait.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		buttonWait.setText("검색");
        // Runs the query for the current mode with the dates and shop filters from this bar.
        buttonWait.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				getStatisticalProceder();
            }
        });
		btn_excel = new Button(composite_9, SWT.NONE);
		GridData gd_btn_excel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_excel.heightHint = 25;
		btn_excel.setLayoutData(gd_btn_excel);
		btn_excel.setText("엑셀저장");
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		// Exports the current grid input to an .xlsx file chosen by the user.
		btn_excel.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				saveExcel();
            }
        });

		Button btn_help = new Button(composite_9, SWT.NONE);
		btn_help.setText("도움말");
		GridData gd_btn_help = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btn_help.heightHint = 25;
		btn_help.setLayoutData(gd_btn_help);
		btn_help.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		// Opens the help article in the external browser. Nothing happens when
		// MLinkHelpArticleManager returns no URL.
		btn_help.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				String url = MLinkHelpArticleManager.getUrl("StatisticalInfoManager", "Common");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
            }
        });
		
		// Hidden at creation. init() makes it visible for one specific user id, and the chart it
		// opens only works on the monthly tab.
		btn_chart = new Button(composite_9, SWT.NONE);
		btn_chart.setText("통계 차트 보기");
		btn_chart.setVisible(false);
		btn_chart.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
				openStatisticalInfoChart();
            }
        });

		composite_5 = new Composite(composite_table, SWT.BORDER);
		composite_5.setLayout(new GridLayout(1, false));
		composite_5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The folder holds a single tab item. init() later replaces that tab's control with a
		// freshly built grid.
		tabFolder_1 = new TabFolder(composite_5, SWT.NONE);
		tabFolder_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem = new TabItem(tabFolder_1, SWT.NONE);
		// Initial viewer for the constructor. The init() call at the end of the constructor
		// replaces it with a new viewer that has the columns of the starting mode.
		gridTableViewer = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setHeaderVisible(true);
		tabItem.setControl(grid);
        sashForm.setWeights(new int[] { 0, 100 });
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		// setShopCode must run before any search, since getStatisticalProceder compares combo's
		// text with the placeholder.
		setShopCode();
		init();
		setDefaultDate();
	}

	/**
	 * 쇼핑몰 코드값 세팅
	 */
	private void setShopCode() {

		// Builds the shop combo items by appending the second element of each row from
		// getShopDealTrade to a comma-separated string and splitting it. For rows [x, "A"] and [y,
		// "B"], the string is placeholder + ",A,B," and split gives three items, because
		// String.split drops the trailing empty string. A shop name that contains a comma would
		// become two items.
		ShoppingMallDao dao = new ShoppingMallDao();
		String shop = "쇼핑몰선택,";
		try {
			List<List<String>> contents = dao.getShopDealTrade();
			for (List<String> list : contents) {
				shop += list.get(1) + ",";
			}
			combo.setItems(shop.split(","));
			combo.select(0);

			combo.setItems(shop.split(","));
			combo.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 쇼핑몰아이디 combox 세팅
	 */
	private void getIdList() {


		// Looks up the shop master row for the selected name and passes its first element to
		// getShopidListCheck. Each returned row becomes a CodeItem built from its fourth and
		// second elements. If the master lookup returns an empty list, get(0) throws and the catch
		// leaves the id combo's data as it was.
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<String> idcheck = dao.getShopMstOneSelect(shopnm);
			List<List<String>> shoplist = dao.getShopidListCheck(idcheck.get(0));
			String id = "쇼핑몰ID,";
			for (List<String> idche : shoplist) {
				id += idche.get(1) + ",";
			}
			List<CodeItem> datas = shoplist.stream().map(item -> new CodeItem(item.get(3), item.get(1))).collect(Collectors.toList());
			scb_comboId.setDataSource(datas);
		} catch (Exception e) {
			e.getStackTrace();

		}

	}

	/**
	 * Rebuilds the grid for the current statis. It sets the tab title, creates a new viewer and
	 * grid on the tab, adds the mode's columns and attaches the providers. The new grid must exist
	 * before setGridTableVierwerRefresh, which adds columns to the grid field. No input is set, so
	 * the grid stays empty until a search.
	 */
	private void init() {

		getTabMenuText();

		gridTableViewer = new GridTableViewer(tabFolder_1, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setHeaderVisible(true);
		tabItem.setControl(grid);

		setGridTableVierwerRefresh();
		gridTableViewer.setLabelProvider(new MyLableProvider());
		gridTableViewer.setContentProvider(new MyContentProvider());
		// The registration report filters by registration date and every other mode filters by
		// order date, so the combo label changes with the mode.
		if (statis.equals("6")) {
			cmbSearch3.setItems(new String[] { "등록일" });
			cmbSearch3.select(0);
		} else {
			cmbSearch3.setItems(new String[] { "주문일" });
			cmbSearch3.select(0);
		}
		if (MLinkSessonUtil.get().getUserId().equals("test1")) {
			btn_chart.setVisible(true);
		}
		

	}

	/**
	 * Exports only when the viewer has a non-empty input. The List cast here is only used for
	 * size(), so it also works when the input holds WorkmgrlogDto rows. The selected tab's title
	 * is passed on and decides which column list printQuestionsList uses.
	 */
	protected void saveExcel() {
		if (gridTableViewer.getInput() != null && ((List<ShopOrderMstDto>) gridTableViewer.getInput()).size() != 0) {
			String title = tabFolder_1.getSelection()[0].getText();
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String fileSavePath = fileSelectionDialog.open();

			// The file dialog returns null when the user cancels, which ends the export quietly.
			if (fileSavePath == null)
				return;

			try {
				printQuestionsList(fileSavePath, title);
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE, e.getMessage());
			}
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "엑셀파일로 저장할 주문내역이 없습니다.");
		}

	}

	/**
	 * Builds chart data from the monthly grid only. Row 0 is skipped because setTotalPrice
	 * inserted the totals row there, so both arrays hold rowCount - 1 entries. Column 3 holds the
	 * sales amount formatted with thousands separators, so "1,234,000" loses its commas and parses
	 * to 1234000.
	 */
	private void openStatisticalInfoChart() {
		String title = tabFolder_1.getSelection()[0].getText();
		if (title.equals("월별 매출")) {
			int rowCount = grid.getItemCount();
			String[] dates = new String[rowCount - 1];
			int[] sales = new int[rowCount - 1];
			for (int i = 1; i < rowCount; i ++) {
				GridItem item = grid.getItem(i);
				dates[i - 1] = item.getText(0);
				sales[i - 1] = Integer.parseInt(item.getText(3).replace(",", ""));
			}
			StatisticalInfoChart statisticalInfoChart = new StatisticalInfoChart(getShell(), this, dates, sales);
			statisticalInfoChart.open();
		}
	}

	/**
	 * Writes the viewer input to one sheet named after the tab title. Row 0 holds the headers from
	 * the chosen column list, and each element of the input then fills one row, with values read
	 * by field name through getFieldValue. The sheet width is the list width times 30, in units of
	 * 1/256 of a character: 150 gives 4500, about 17.6 characters.
	 */
	private int printQuestionsList(String fileSavePath, String title) {
		List<ShopOrderMstDto> sheetContents = (List<ShopOrderMstDto>) gridTableViewer.getInput();
		String newfile = fileSavePath;
		Row row = null;
		try {
			XSSFWorkbook workbook = new XSSFWorkbook();

			XSSFColor color_fail = new XSSFColor();
			color_fail.setIndexed(IndexedColors.RED.getIndex());
			XSSFColor color_pass = new XSSFColor();
			color_pass.setIndexed(IndexedColors.BLUE.getIndex());
			XSSFColor color_normal = new XSSFColor();
			color_normal.setIndexed(IndexedColors.WHITE.getIndex());

			// Header cells use cs_center and data cells use cs_left. Both are filled solid with
			// the indexed white color.
			XSSFCellStyle cs_left = workbook.createCellStyle();
			cs_left.setAlignment(HorizontalAlignment.LEFT);
			cs_left.setFillForegroundColor(color_normal);
			cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_right = workbook.createCellStyle();
			cs_right.setAlignment(HorizontalAlignment.RIGHT);
			cs_right.setFillForegroundColor(color_normal);
			cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			XSSFCellStyle cs_center = workbook.createCellStyle();
			cs_center.setAlignment(HorizontalAlignment.LEFT);
			cs_center.setFillForegroundColor(color_normal);
			cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

			Sheet sheet = workbook.createSheet(title);
			if (sheet == null)
				return -1;

			Row row_head = sheet.createRow(0);

			// Daily and monthly tabs share col_list because both modes fill the same
			// ShopOrderMstDto fields.
			if (title.equals("일별 매출") || title.equals("월별 매출")) {
				for (int i = 0; i < col_list.getColumns().size(); i++) {

					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				// Data rows start at sheet row 1 under the header, so the totals row at index 0 of
				// the input becomes the first data row of the sheet.
				for (ShopOrderMstDto dto : sheetContents) {
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						// Every value is written with the String overload of setCellValue, so
						// numbers appear in the sheet as text.
						value = col_list.getFieldValue(dto, col_list.getFieldName(i));
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}

			} else if (title.equals("상품별 매출")) {
				for (int i = 0; i < col_list1.getColumns().size(); i++) {

					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list1.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list1.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				for (ShopOrderMstDto dto : sheetContents) {
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list1.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						value = col_list1.getFieldValue(dto, col_list1.getFieldName(i));
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}

			} else if (title.equals("판매처별 매출")) {
				for (int i = 0; i < col_list3.getColumns().size(); i++) {

					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list3.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list3.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				for (ShopOrderMstDto dto : sheetContents) {
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list3.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						value = col_list3.getFieldValue(dto, col_list3.getFieldName(i));
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}

			} else if (title.equals("고객별 매출")) {
				for (int i = 0; i < col_list4.getColumns().size(); i++) {

					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list4.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list4.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				for (ShopOrderMstDto dto : sheetContents) {
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list4.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						value = col_list4.getFieldValue(dto, col_list4.getFieldName(i));
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}

			} else if(title.equals("상품 등록 통계")) {
				
				for (int i = 0; i < col_list_ProductReport.getColumns().size(); i++) {
					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list_ProductReport.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list_ProductReport.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				
				// In the registration report the input holds WorkmgrlogDto rows, so the list is
				// re-read with that element type. getFieldValue resolves the field names against
				// that class.
				List<WorkmgrlogDto> workmgrlogcontents = (List<WorkmgrlogDto>) gridTableViewer.getInput();
				for (WorkmgrlogDto dto : workmgrlogcontents) {
					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list_ProductReport.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						value = col_list_ProductReport.getFieldValue(dto, col_list_ProductReport.getFieldName(i));
						cell.setCellValue(value);cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}
			} else {

				for (int i = 0; i < col_list2.getColumns().size(); i++) {

					Cell cell = row_head.createCell(i);
					cell.setCellValue(col_list2.getColumns().get(i).getText());
					sheet.setColumnWidth(i, col_list2.getColumns().get(i).getWidth() * 10 * 3);
					cell.setCellStyle(cs_center);
				}
				int rowIdx = 1;
				for (ShopOrderMstDto dto : sheetContents) {

					row = sheet.createRow(rowIdx);
					for (int i = 0; i < col_list2.getColumns().size(); i++) {
						Cell cell = row.createCell(i);
						String value = "";
						value = col_list2.getFieldValue(dto, col_list2.getFieldName(i));
						cell.setCellValue(value);
						cell.setCellStyle(cs_left);
					}
					rowIdx++;
				}
			}
			// The stream is closed right after the workbook is written. If an IOException occurs
			// while writing, it is printed, and the method still logs and returns 0 without
			// showing a dialog.
			FileOutputStream fileOut = new FileOutputStream(newfile);
			workbook.write(fileOut);
			fileOut.close();

			boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "통계정보를 엑셀로 저장하였습니다..파일을 여시겠습니까?");

			if (retVal) {
				// Desktop.edit opens the saved file in the application the system registers for
				// editing that file type.
				Desktop.getDesktop().edit(new File(fileSavePath));
			}

		} catch (IOException e) {

			e.printStackTrace();
		}

		YDMAStringUtil.Print(newfile + " 주문내역 생성 종료");
		return 0;
	}

	/**
	 * Adds one GridColumn per entry of the mode's column array to the current grid. Every header
	 * uses the same renderer colors, RGB 68, 80, 94 with white text. The first column, and also
	 * the second for statis "1", gets a left-aligned cell renderer. The columns are added to the
	 * existing grid, so the method relies on init() having just created a new one.
	 */
	private void setGridTableVierwerRefresh() {

		if (statis.equals("1")) {
			// **** 상품별 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name1.length; i++) {
				String[] column = column_name1[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				// In the per-product grid, the goods code and product name columns are text and
				// are drawn left-aligned. All other columns stay centered.
				if (i == 0 || i == 1) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		} else if (statis.equals("2")) {
			// **** 일별 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name2.length; i++) {
				String[] column = column_name2[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		} else if (statis.equals("3")) {
			// **** 월별 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name3.length; i++) {
				String[] column = column_name3[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		} else if (statis.equals("4")) {
			// **** 판매처별 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name4.length; i++) {
				String[] column = column_name4[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		} else if (statis.equals("5")) {
			// **** 고객별 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name5.length; i++) {
				String[] column = column_name5[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		} else if (statis.equals("6")) {// **** 상품 등록 통계 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);
			
			for (int i = 0; i < productRegReportColumn.length; i++) {
				String[] column = productRegReportColumn[i];
				
				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);
				
				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}
				
			}
		} else {
			// **** 클래임 매출 ****//
			MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
			myHeaderRender.setRGB(68, 80, 94);
			myHeaderRender.setFGC(SWT.COLOR_WHITE);

			for (int i = 0; i < column_name6.length; i++) {
				String[] column = column_name6[i];

				GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.NONE | SWT.CENTER);
				tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);

				if (i == 0) {
					// 특정 컬럼만
					MyCellRenderer myCellRenderer = new MyCellRenderer();
					myCellRenderer.setColumnAlign(SWT.LEFT);
					tableViewerColumn_x.setCellRenderer(myCellRenderer);
				}

			}
		}

	}

	/**
	 * Maps the mode code to the tab title. printQuestionsList and openStatisticalInfoChart compare
	 * against these exact strings, so renaming a title here needs the same change in those
	 * comparisons.
	 */
	private void getTabMenuText() {

		if (statis.equals("1")) {
			tabItem.setText("상품별 매출");
		} else if (statis.equals("2")) {
			tabItem.setText("일별 매출");
		} else if (statis.equals("3")) {
			tabItem.setText("월별 매출");
		} else if (statis.equals("4")) {
			tabItem.setText("판매처별 매출");
		} else if (statis.equals("5")) {
			tabItem.setText("고객별 매출");
		} else if (statis.equals("6")) {
			tabItem.setText("상품 등록 통계");
		} else {
			tabItem.setText("클레임 매출");
		}

	}

	/**
	 * Runs the search for the current mode. It resolves the shop filters to values or the "%"
	 * wildcard, reads both dates, rebuilds the grid with init(), queries the matching DAO and sets
	 * the viewer input. For order modes it also adds a totals row and fills the summary pane. Any
	 * exception, from a DAO or from parsing a numeric string, ends in the error dialog at the
	 * bottom.
	 */
	protected void getStatisticalProceder() {
		try {
			

			ShoppingMallDao dao = new ShoppingMallDao();
			// The placeholder item stands for all shops and becomes the "%" wildcard. Any other
			// name is turned into a shop code by the DAO.
			shopcd =  (combo.getText().equals("쇼핑몰선택")) ? "%" : dao.getShopcd(combo.getText());
			// An empty selection in the id combo also becomes "%". The registration branch may
			// replace a concrete id with the item's name below.
			shopId = (scb_comboId.getSelectionValue().equals("")) ? "%" : scb_comboId.getSelectionValue();
			String startdt = YDMATimeUtil.getClaimmDate(dateTime_from);
			String enddt = YDMATimeUtil.getClaimmDate(dateTime_to);
			
			
			// init() replaces the grid before the query, so an empty result still leaves a fresh,
			// empty grid with the current mode's columns.
			init();

				List<ShopOrderMstDto>  list2 = new ArrayList<ShopOrderMstDto>();
				if (!this.statis.equals("6")) {
					  List<ShopOrderMstDto> list = ShopOrderDao.get().statisticalInfo(startdt,enddt, statis, shopcd, shopId);
					  if(list.size() == 0){
					  MessageDialog.openInformation(getShell(),TITLE,"검색된 내용이 없습니다."); return; }
					  
					  // Finds the last row whose shop name is null and moves it into list2, where
					  // it feeds the summary percentages. For rows [A, B, N] with only N lacking a
					  // shop name, index becomes 2 and list keeps [A, B]. If no row lacks a shop
					  // name, index stays 0 and the first row is moved out.
					  int index = 0; for (int i = 0; i < list.size(); i++) { ShopOrderMstDto
					   detaillist = list.get(i); if (detaillist.getShopnm() == null) { index = i;
					   } } list2.add(list.remove(index));
					  
					  // Totals are summed over the rows left after that removal, and the totals
					  // row is inserted at index 0 of the same list.
					  List<ShopOrderMstDto> total = setTotalPrice(list);
					  
					  gridTableViewer.setInput(total);
				 
					// Runs after setInput, because it styles grid item 0, which is the totals row.
					setGridrefresh();
				} else {
					
					
					   // The report query takes dashed dates, so the yyyyMMdd strings are sliced
					   // into yyyy-MM-dd. The end date gets 23:59:59 so that records from the
					   // whole last day match.
					   startdt = startdt.substring(0,4) +"-"+startdt.substring(4,6)+"-"+startdt.substring(6,8);
					   enddt = enddt.substring(0,4)+"-"+enddt.substring(4,6)+"-"+enddt.substring(6,8)+" 23:59:59";
					   
					  // For a concrete account the report filters by the selected item's name
					  // instead of the value used by the order queries.
					  if(!shopId.equals("%")) {
						  shopId = scb_comboId.getSelectionItem().getName();
					  }
					  
					  List<WorkmgrlogDto> list = WorkmgrlogDao.get().getWorkmgrlogInfo(startdt, enddt, shopcd, shopId);
					  if(list.size() == 0){
					  MessageDialog.openInformation(getShell(),TITLE,"검색된 내용이 없습니다."); 
					  return;
					  }
					  gridTableViewer.setInput(list);
				}
				// Title for the summary pane, picked from the same mode codes as the tab title but
				// worded as statistics.
				String name = "";
				switch (this.statis) {
					case "1":
						name = "상품별 통계";
						break;
					case "2":
						name = "일별 통계";
						break;
					case "3":
						name = "월별 통계";
						break;
					case "4":
						name = "판매처별 통계";
						break;
					case "5":
						name = "고객별 통계";
						break;
					case "6":
						name = "상품 등록 통계";
						break;
					default:
						name = "클레임 통계";
						break;
				}
				if(this.statis.equals("6")) {
					// A zero weight for the first pane hides the summary for the registration
					// report.
					sashForm.setWeights(new int[] { 0, 80 });
					
				} else {

					// The summary needs three strings from the pickers: the sales-line caption
					// taken from the to date, and start and end values used for month labels and
					// the day number.
					String daynsale2 = YDMATimeUtil.getStatistcal(dateTime_to);
					String stdt = YDMATimeUtil.getStatisDate(dateTime_from);
					String endt = YDMATimeUtil.getStatisDate(dateTime_to);
					setToggleSetting(list2, name,daynsale2, stdt,endt);
				}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, "통계정보를 불러오는데 실패하였습니다. \n에러내용 : "+e.getMessage());
		}		
	

	}

	/**
	 * Styles the totals row, which is grid item 0. At least one item exists here, because
	 * setTotalPrice adds its row even when the list is empty after the summary row is removed. In
	 * per-product mode the first cell is merged with the next column, so the totals label also
	 * covers the blank product-name cell.
	 */
	private void setGridrefresh() {

		if (statis.equals("1")) {
			GridItem items = gridTableViewer.getGrid().getItem(0);
			items.setColumnSpan(0, 1);
		}

		GridItem items = gridTableViewer.getGrid().getItem(0);
		items.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
	}

	/**
	 * Sums each numeric field over the rows and puts a new totals row at index 0, labeled in the
	 * field that column 0 shows for the mode. Setting No to "1" marks the row for the highlighted
	 * background in getBackground. The input list is changed in place and returned. Two rows with
	 * sale costs "1000" and "2500" give a totals row with sale cost "3500".
	 */
	private List<ShopOrderMstDto> setTotalPrice(List<ShopOrderMstDto> list) {
		//**** 총계 입력 ****//
		ord_cnt = getOrd_cntTotal(list);
		sale_cnt = getSale_cntTotal(list);
		sale_cost = getSale_costTotal(list);
		ret_cnt = getRet_cntTotal(list);
		ret_cost = getRet_costTotal(list);
		cnc_cnt = getCnc_cntTotal(list);
		cnc_cost = getCnc_costTotal(list);
		goods_cost = getGoods_costTotal(list);
		mall_cost = getMall_costTotal(list);
		delv_cost = getDelv_costTotal(list);
		profit_cost = getProfit_costTotal(list);
		
	
		//**** 총계 리스트에 입력 ****//
		ShopOrderMstDto dto = new ShopOrderMstDto();
		// The label goes where the label provider reads column 0 for the mode: goods code for "1",
		// shop name for "4", user name for "5" and registration date for the rest. The other name
		// fields are set to empty strings so they show as blank instead of null.
		if (statis.equals("1")) {
			dto.setCompayny_goods_cd("합계");
			dto.setP_product_name("");
			dto.setNickname("");
		} else if (statis.equals("4")) {
			dto.setNickname("");
			dto.setShopnm("합계");
		} else if (statis.equals("5")) {
			dto.setUser_name("합계");
			dto.setNickname("");
		} else {
			dto.setReg_date("합계");
		}
		
		dto.setOrd_cnt(String.valueOf(ord_cnt));
		dto.setSale_cnt(String.valueOf(sale_cnt));
		dto.setSale_cost(String.valueOf(sale_cost));
		dto.setRet_cnt(String.valueOf(ret_cnt));
		dto.setRet_cost(String.valueOf(ret_cost));
		dto.setCnc_cnt(String.valueOf(cnc_cnt));
		dto.setCnc_cost(String.valueOf(cnc_cost));
		dto.setGoods_cost(String.valueOf(goods_cost));
		dto.setMall_won_cost(String.valueOf(mall_cost));
		dto.setDelv_cost(String.valueOf(delv_cost));
		dto.setProfit(String.valueOf(profit_cost));	
		dto.setNo("1");
		list.add(0, dto);
		
		
		return list;
	}

	

	/**
	 * Shows the summary pane at weights 30 to 80 and fills it from the row moved aside in
	 * getStatisticalProceder. Sales count and amount come from the row whose shop name is null and
	 * default to "0" when absent. They are shown with a percent sign in two inline-HTML browser
	 * boxes.
	 */
	private void setToggleSetting(List<ShopOrderMstDto> list, String name, String daynsale2, String stdt, String endt) {
		sashForm.setWeights(new int[] { 30, 80 });
		day.setText(name);
		String start = ""; 
		String end = ""; 
		dayNsale.setText("● " + daynsale2 + " 쇼핑몰 판매현황");
		dayNsale.setFont(ResourceManager.getFont("맑은고딕",10,SWT.BOLD));
		
	    // Characters 4 and 5 of stdt give the month label. The value "00" is shown as month 12 for
	    // both the comparison month and the current month.
	    if(stdt.substring(4, 6).equals("00")) {
	         start = "12";
	         end = "12";
	    }else {
	         start = stdt.substring(4, 6);
	         end = endt.substring(4, 6);
	    }
	    
	    String cnt = ""; 
		String cost = ""; 
	    for (ShopOrderMstDto shopOrderMstDto : list) {
	       if(shopOrderMstDto.getShopnm() == null) {
	          cnt = (shopOrderMstDto.getSale_cnt() == null) ? "0" :   shopOrderMstDto.getSale_cnt();
	          cost = (shopOrderMstDto.getSale_cost() == null) ? "0" :   shopOrderMstDto.getSale_cost();
	       }
	    }
		browser.setText("<html><head><style>body {background-color: #5882FA; "+"text-align: center; margin-left: auto; margin-right: auto; font-family: 'Malgun Gothic'; "+"font-weight: bold;}"+ "</style></head><body><p style = \"color: white\">"+start+"월 대비 판매량<br>("+end+"월 1일~"+endt.substring(6, 8) + "일)</p><h2 style=\"color:yellow\">"+cnt+"%</h2></body></html>");
		browser_1.setText(
				"<html><head> <style>body {background-color: #5882FA; "
						+ "text-align: center; margin-left: auto; margin-right: auto; font-family: 'Malgun Gothic'; "
						+ "font-weight: bold;}"
						+ "</style></head><body><p style = \"color: white\">"+start+"월 대비 판매액<br>("+end+"월 1일~"+endt.substring(6, 8) + 
						"일)</p><h2 style=\"color:yellow\">"+cost+"%</h2></body></html>");

		// Characters 6 and 7 of daynsale2 pick one of twelve advice texts. Any other value leaves
		// the content label as it was.
		String month = daynsale2.substring(6, 8);
		switch (month) {
		case "01":
			content.setText(
					"1월은 새해가 시작되면서 다이어트와 건강 관리에 대한 관심이 급증하는 시기입니다.\n" +
					"많은 사람들이 새해 결심으로 운동과 건강을 계획하는 만큼, 관련 제품의 판매에 집중해 보세요.\n"+

					"또한, 다이어리와 플래너를 통해 새해 목표를 설정하려는 고객들의 수요도 높습니다.\n"+

					" · 추천 상품: 다이어트 식품, 홈 트레이닝 기구, 비타민 및 건강 보조제, 다이어리 및 플래너");
			break;
		case "02":
			content.setText(
					"2월은 밸런타인데이가 있어 연인들을 위한 선물 수요가 급증하는 달입니다.\n" +
					"초콜릿과 로맨틱한 선물세트를 준비하여 고객의 마음을 사로잡아 보세요.\n" +
					"또한, 겨울철 마무리를 위해 스킨케어 제품과 보온성 좋은 의류에 대한 수요도 놓치지 마세요.\n" +
					" · 추천 상품: 초콜릿, 밸런타인데이 선물세트, 스킨케어 제품, 겨울 의류 (코트, 목도리)");
			break;
		case "03":
			content.setText(
					"3월은 새 학기가 시작되는 달로, 학용품과 문구류의 수요가 급증합니다.\n" +
							"학부모와 학생들을 겨냥한 다양한 학습 도구와 함께,\n" +
							"환절기 건강 관리를 위한 제품도 함께 추천합니다.\n" +
							" · 추천 상품: 학용품, 노트북 및 태블릿, 스프링 코트, 면역력 강화 제품");
			break;
		case "04":
			content.setText(
					"4월은 봄이 본격적으로 시작되는 시기로, 야외활동과 여행 관련 상품이 인기를 끕니다.\n" +
					"또한, 미세먼지 대비 제품과 함께 야외활동에 적합한 패션 아이템을 추천합니다.\n" +
					" · 추천 상품: 캠핑용품, 운동화, 피크닉 세트, 미세먼지 대비 마스크 및 공기청정기");
			break;
		case "05":
			content.setText(
					"5월은 가정의 달로, 다양한 기념일이 많아 선물 수요가 증가합니다.\n" +
					"특히 어버이날, 어린이날, 스승의 날을 맞이하여 선물세트를 준비하고,\n" +
					"가족과 함께 즐길 수 있는 다양한 상품을 추천합니다.\n" +
					" · 추천 상품: 선물세트 (가전제품, 건강 관리 제품), 장난감, 꽃, 화분");
			break;
		case "06":
			content.setText(
					"6월은 여름을 준비하는 시기로, 자외선 차단 용품과 여름 의류가 잘 팔리는 시기입니다.\n" +
					"또한, 본격적인 휴가 시즌을 대비한 여행용 가방과\n" +
					"수영복도 인기를 끌 것입니다.\n" +
					" · 추천 상품: 자외선 차단 제품, 여름 의류, 수영복, 여행용 가방");
			break;
		case "07":
			content.setText(
					"7월은 여름휴가의 절정기로, 바캉스를 위한 다양한 상품이 인기를 끕니다.\n" +
					"특히, 선글라스와 바캉스 패션 아이템은\n빠르게 팔리므로,관련 상품의 프로모션을 강화하세요.\n" +
					" · 추천 상품: 선글라스, 바캉스용 의류, 아웃도어 용품, 냉방 가전 (에어컨, 선풍기)");
			break;
		case "08":
			content.setText(
					"8월은 여름의 막바지로, 마지막 바캉스 시즌을 위한 상품과 가을 준비를 위한 패션 아이템이 필요합니다.\n" +
					"또한, 학부모들은 학용품 준비를 위해 일찍부터 구매를 시작합니다.\n" +
					" · 추천 상품: 비치웨어, 가을 신상 의류, 방충망, 학용품");
			break;
		case "09":
			content.setText(
					"9월은 대한민국의 최대 명절인 추석이 있는 달로,\n가족과 친지를 위한 선물세트 수요가 매우 높습니다.\n" +
							"또한, 이사철과 맞물려 가구와 생활용품 판매도 증가할 것으로 예상됩니다.\n" +
							" · 추천 상품: 추석 선물세트 (건강식품, 전통식품), 가구, 주방가전, 생활용품");
			break;
		case "10":
			content.setText(
					"10월은 환절기로 건강 관리에 대한 관심이 높아지는 시기입니다. 이때는 건강 보조제와 공기청정기와 같은 실내 환경 개선 제품이 인기를 끌며, 가을 패션 아이템 역시 중요한 판매 카테고리입니다.\n" +
							" · 추천 상품: 가을 의류 (니트, 트렌치코트), 건강 보조제, 공기청정기, 가습기");
			break;
		case "11":
			content.setText(
					"11월은 블랙프라이데이와 같은 대규모 할인 이벤트가 있는 달입니다. 전자제품, 가전, 패션 아이템 등 폭넓은 카테고리에서 큰 할인이 예상되므로, 고객을 사로잡을 다양한 프로모션을 준비하세요.\n" +
							" · 추천 상품: 전자제품 (TV, 노트북), 가전제품, 패션 아이템, 뷰티 제품");
			break;
		case "12":
			content.setText(
					"12월은 크리스마스와 연말로 이어지는 축제의 달입니다. 선물세트와 함께 겨울철 방한용품을 집중적으로 홍보하며, 파티용품도 큰 인기를 끌 것입니다.\n" +
							" · 추천 상품: 크리스마스 장식품, 선물세트 (화장품, 와인), 겨울 의류 (패딩, 방한용품), 파티용품");
			break;
		default:
			break;
		}
	}

	/**
	 * Adds up the order counts, treating a null field as 0. A non-numeric string throws
	 * NumberFormatException, which reaches the catch in getStatisticalProceder. The other
	 * getXTotal methods below follow the same pattern for their fields.
	 */
	public int getOrd_cntTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += + ((dto.getOrd_cnt() == null) ? 0 : Integer.parseInt(dto.getOrd_cnt()));
		}
		return i;
	}

	public int getSale_cntTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += + ((dto.getSale_cnt() == null) ? 0 : Integer.parseInt(dto.getSale_cnt()));
		}
		return i;
	}

	/**
	 * Sums the sale amounts. The int result wraps around on overflow, so very large totals turn
	 * negative.
	 */
	public int getSale_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += ((dto.getSale_cost() == null) ? 0 : Integer.parseInt(dto.getSale_cost()));
		}
		return i;
	}
	
	public int getRet_cntTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i +=  + ((dto.getRet_cnt() == null) ? 0 : Integer.parseInt(dto.getRet_cnt()));
		}
		return i;
	}

	public int getRet_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i +=  ((dto.getRet_cost() == null) ? 0 : Integer.parseInt(dto.getRet_cost()));
		}
		return i;
	}
	public int getCnc_cntTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += + ((dto.getCnc_cnt() == null) ? 0 : Integer.parseInt(dto.getCnc_cnt()));
		}
		return i;
	}
	
	public int getCnc_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += + ((dto.getCnc_cost() == null) ? 0 : Integer.parseInt(dto.getCnc_cost()));
		}
		return i;
	}
	
	public int getGoods_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i +=  + ((dto.getGoods_cost() == null) ? 0 : Integer.parseInt(dto.getGoods_cost()));
		}
		return i;
	}
	
	public int getMall_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i +=  + ((dto.getMall_won_cost() == null) ? 0 : Integer.parseInt(dto.getMall_won_cost()));
		}
		return i;
	}
	
	public int getDelv_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i += + ((dto.getDelv_cost() == null) ? 0 : Integer.parseInt(dto.getDelv_cost()));
		}
		return i;
	}
	

	public int getProfit_costTotal(List<ShopOrderMstDto> list) {

		int i = 0;
		for (ShopOrderMstDto dto : list) {
			i +=  + ((dto.getProfit() == null) ? 0 : Integer.parseInt(dto.getProfit()));
		}
		return i;
	}
	/**
	 * Supplies the cell text and colors for every mode. For modes other than "6" the element is
	 * cast to ShopOrderMstDto, and the numeric fields are parsed and formatted with thousands
	 * separators, so "1234567" shows as "1,234,567". A null numeric field makes Integer.parseInt
	 * throw while the grid renders.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			ShopOrderMstDto dto = new ShopOrderMstDto();
			if(!statis.equals("6")) {
				dto = (ShopOrderMstDto) element;
			} 
			
			String value = "";
			DecimalFormat df = new DecimalFormat("###,###");
			int format = 0;
			// Daily, monthly and per-customer rows share one layout. Only column 0 differs,
			// showing the user name in mode "5" and the registration date otherwise.
			if (statis.equals("2") || statis.equals("3") || statis.equals("5")) {
				
				switch (columnIndex) {
				case 0:
					value = (statis.equals("4")) ? dto.getShopnm() 
								: (statis.equals("5")) ? dto.getUser_name() 
								: dto.getReg_date();
					break;
				case 1:
					format = Integer.parseInt(dto.getOrd_cnt());
					value = df.format(format);
					
					break;
				case 2:
					format = Integer.parseInt(dto.getSale_cnt());
					value = df.format(format);
					
					break;
				case 3:
					format = Integer.parseInt(dto.getSale_cost());
					value = df.format(format);
					
					break;
				case 4:
					format = Integer.parseInt(dto.getRet_cnt());
					value = df.format(format);
					
					break;
				case 5:
					format = Integer.parseInt(dto.getRet_cost());
					value = df.format(format);
					
					break;
				case 6:
					format = Integer.parseInt(dto.getCnc_cnt());
					value = df.format(format);
					
					break;
				case 7:
					format = Integer.parseInt(dto.getCnc_cost());
					value = df.format(format);
					
					break;
				case 8:
					format = Integer.parseInt(dto.getGoods_cost());
					value = df.format(format);
					
					break;
				case 9:
					format = Integer.parseInt(dto.getMall_won_cost());
					value = df.format(format);
					
					break;
				case 10:
					format = Integer.parseInt(dto.getDelv_cost());
					value = df.format(format);
				
					break;
				case 11:
					format = Integer.parseInt(dto.getProfit());
					value = df.format(format);
					
					break;

				default:
					value = "";
					break;

				}
				
			} else if (statis.equals("1")) {
				
				// Per-product layout: goods code and product name as plain text in columns 0 and
				// 1, followed by the shared numeric fields shifted one column to the right.
				switch (columnIndex) {
				case 0:
					value = dto.getCompayny_goods_cd();
					break;
				case 1:
					value = dto.getP_product_name();
					break;
				case 2:
					format = Integer.parseInt(dto.getOrd_cnt());
					value = df.format(format);
					
					break;
				case 3:
					format = Integer.parseInt(dto.getSale_cnt());
					value = df.format(format);
					
					break;
				case 4:
					format = Integer.parseInt(dto.getSale_cost());
					value = df.format(format);
					
					break;
				case 5:
					format = Integer.parseInt(dto.getRet_cnt());
					value = df.format(format);
					
					break;
				case 6:
					format = Integer.parseInt(dto.getRet_cost());
					value = df.format(format);
					
					break;
				case 7:
					format = Integer.parseInt(dto.getCnc_cnt());
					value = df.format(format);
					
					break;
				case 8:
					format = Integer.parseInt(dto.getCnc_cost());
					value = df.format(format);
					
					break;
				case 9:
					format = Integer.parseInt(dto.getGoods_cost());
					value = df.format(format);
					
					break;
				case 10:
					format = Integer.parseInt(dto.getMall_won_cost());
					value = df.format(format);
					
					break;
				case 11:
					format = Integer.parseInt(dto.getDelv_cost());
					value = df.format(format);
				
					break;
				case 12:
					format = Integer.parseInt(dto.getProfit());
					value = df.format(format);
					
					break;

				default:
					value = "";
					break;

				}
				

			} else if (statis.equals("4")) {
				// Per-seller layout: shop name, shop user id and nickname as text in columns 0 to
				// 2, then the numeric fields from column 3.
				switch (columnIndex) {
				case 0:
					value = (statis.equals("4")) ? dto.getShopnm() 
								: (statis.equals("5")) ? dto.getUser_name() 
								: dto.getReg_date();
					break;
				case 1:
					value = dto.getShop_userid();
					break;
				case 2:
					value = dto.getNickname();
					break;
				case 3:
					format = Integer.parseInt(dto.getOrd_cnt());
					value = df.format(format);
					
					break;
				case 4:
					format = Integer.parseInt(dto.getSale_cnt());
					value = df.format(format);
					
					break;
				case 5:
					format = Integer.parseInt(dto.getSale_cost());
					value = df.format(format);
					
					break;
				case 6:
					format = Integer.parseInt(dto.getRet_cnt());
					value = df.format(format);
					
					break;
				case 7:
					format = Integer.parseInt(dto.getRet_cost());
					value = df.format(format);
					
					break;
				case 8:
					format = Integer.parseInt(dto.getCnc_cnt());
					value = df.format(format);
					
					break;
				case 9:
					format = Integer.parseInt(dto.getCnc_cost());
					value = df.format(format);
					
					break;
				case 10:
					format = Integer.parseInt(dto.getGoods_cost());
					value = df.format(format);
					
					break;
				case 11:
					format = Integer.parseInt(dto.getMall_won_cost());
					value = df.format(format);
					
					break;
				case 12:
					format = Integer.parseInt(dto.getDelv_cost());
					value = df.format(format);
					
					break;
				case 13:
					format = Integer.parseInt(dto.getProfit());
					value = df.format(format);
					
					break;

				default:
					value = "";
					break;

				}
			} else if(statis.equals("6")) {
				// Registration report rows are WorkmgrlogDto objects shown without number
				// formatting. Numeric getters go through String.valueOf, and each case index
				// matches one entry of productRegReportColumn.
				WorkmgrlogDto dto2 = (WorkmgrlogDto) element;
				switch (columnIndex) {
                case 0:
                    value = dto2.getInsertDT();
                    break;
                case 1:
                    value = dto2.getShopnm();
                    break;
                case 2:
                    value = dto2.getShoppingId();
                    break;
                case 3:
                	value = dto2.getNicknm1();
                    break;
                case 4:
                	value = dto2.getProdseq();
                    break;
                case 5:
                	value = dto2.getStatus();
                    break;
                case 6:
                	value = dto2.getMessage();
                    break;
                case 7:
                	value = dto2.getAdditionalTitle();
                    break;
                case 8:
                	value = dto2.getImgoneonone();
                    break;
                case 9:
                	value = dto2.getDscamtpercent();
                    break;
                case 10:
                	value = String.valueOf(dto2.getMargindc());
                    break;
                case 11:
                	value = String.valueOf(dto2.getCommdc());
                    break;
                case 12:
                	value = (dto2.getChangeSizeX());
                    break;
                case 13:
                	value = (dto2.getChangeSizeY());
                	break;
                case 14:
                	value = (dto2.getChangeSizeW());
                	break;
                case 15:
                	value = (dto2.getChangeSizeH());
                	break;
                case 16:
                	value = String.valueOf(dto2.getImg_angle());
                	break;
                case 17:
                	value = String.valueOf(dto2.getImg_scale_percent());
                	break;
                case 18:
                	value = (dto2.getMirrorimgyn());
                	break;
                case 19:
                	value = (dto2.getGoods_keyword());
                	break;
                case 20:
                	value = (dto2.getClass_cd3());
                	break;
                case 21:
                	value = (dto2.getFull_name());
                	break;
                case 22:
                	value = (dto2.getWorkgrp());
                	break;
                case 23:
                	value = (String.valueOf(dto2.getGoods_cost()));
                	break;
                case 24:
                	value = (String.valueOf(dto2.getDelv_cost()));
                    break;
                case 25:
                	value = (dto2.getGoods_search());
                	break;
                case 26:
                	value = (String.valueOf(dto2.getSale_cnt()));
                	
                	break;

				default:
					break;

				}
			}
			else {
				// Mode used for statis values outside "1" to "6". The field strings are shown as
				// they are, without parsing or separators.
				switch (columnIndex) {
                case 0:
                    value = dto.getOrder_date();
                    break;
                case 1:
                    value = dto.getMall_product_id();
                    break;
                case 2:
                    value = dto.getProduct_name();
                    break;
                case 3:
                    value = dto.getShopnm();
                    break;
                case 4:
                    value = dto.getSale_cnt();
                    break;
                case 5:
                    value = dto.getSale_cnt();
                    break;
                case 6:
                    value = dto.getSale_cost();
                    break;
                case 7:
                    value = dto.getGoods_cost();
                    break;
                case 8:
                    value = dto.getTotal_cost();
                    break;
                case 9:
                    value = dto.getRet_cnt();
                    break;
                case 10:
                    value = dto.getRet_cost();
                    break;
                case 11:
                    value = dto.getCnc_cnt();
                    break;
                case 12:
                    value = dto.getCnc_cost();
                    break;
                case 13:
                    value = dto.getGoods_cost();
                    break;
                case 14:
                    value = dto.getMall_won_cost();
                    break;
                case 15:
                    value = dto.getDelv_cost();
                    break;
                case 16:
                    value = dto.getProfit();
                    break;
                case 17:
                    value = "";
                    break;
				default:
					value = "";
					break;

				}
			}
		
			
			
			return value;
		}

		/**
		 * Shows text in red for order rows whose csClose value converts to a positive int.
		 * Registration report rows keep the default color.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			if(statis.equals("6")) {
				return bgColor;
			} 
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			int intcsColse = YDMAStringUtil.convertToInt(dto.getCsClose());
			if(intcsColse > 0) bgColor = SWTResourceManager.getColor(255, 0, 0);
			return bgColor;
		}

		/**
		 * Gives the totals row, marked by No equal to "1", a highlighted background. Other rows
		 * and registration report rows keep the default background.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			if(statis.equals("6")) {
				return bgColor;
			} 
			ShopOrderMstDto dto = (ShopOrderMstDto) element;
			if (dto.getNo() != null && dto.getNo().equals("1")) {
				bgColor = ResourceManager.getColor(129, 150, 247);
			}
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Returns arrays as they are and converts collections to arrays. Any other input, including
	 * null, gives no rows, so an unset input shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}

	}
	private Button btn_chart;
    /**
     * Sets the to picker from days[0] of getZMonthDiffDay(-1, "yyyyMMdd"). It sets the from picker
     * to today minus (stscperiod - 1) days when the system config has a company number, and to
     * today otherwise. A period of "7" moves back 6 days, so the range covers seven days counting
     * today. It returns the days array, or null if the first call fails.
     */
    public String[] setDefaultDate() {
    	String[] days = null;
    	try {
    			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
    			days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
					int yearCurrnet = Integer.valueOf(days[0].substring(0, 4));
					int monCurrnet  = Integer.valueOf(days[0].substring(4, 6));
					int dayCurrnet  = Integer.valueOf(days[0].substring(6, 8));
					// DateTime months are zero-based, so the month parsed from the yyyyMMdd string
					// is reduced by one before it is set.
					dateTime_to.setYear(yearCurrnet);
					dateTime_to.setMonth(monCurrnet-1);
					dateTime_to.setDay(dayCurrnet);
					
					int yearold  = Integer.valueOf(days[1].substring(0, 4));
					int monold  = Integer.valueOf(days[1].substring(4, 6));
					int dayold  = Integer.valueOf(days[1].substring(6, 8));
					
					String str_date_from;
					Calendar calender_dateTime_from = Calendar.getInstance();
		        	if (dto.getCompno() != null) {
		        		calender_dateTime_from.add(Calendar.DAY_OF_MONTH, -(Integer.parseInt(dto.getStscperiod()) - 1));
		        	}

		        	// The from date is formatted back to yyyyMMdd so that its year, month and day
		        	// can be sliced the same way as the to date.
		        	Date date_from = calender_dateTime_from.getTime();
		        	str_date_from = new SimpleDateFormat("yyyyMMdd").format(date_from);

		        	dateTime_from.setYear( Integer.parseInt(str_date_from.substring(0, 4)) );
	        		dateTime_from.setMonth( Integer.parseInt(str_date_from.substring(4, 6)) - 1);
	        		dateTime_from.setDay( Integer.parseInt(str_date_from.substring(6, 8)) );
					
		
		
		}catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return days;
    }
}
