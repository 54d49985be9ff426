/*
 * Builds the product-edit screen: a search bar, a paged product grid, and buttons that export,
 * save, delete, upload and run image-text tools over the listed products. Products come from one
 * of three loads: the database search, the wholesale-mall dialog callback, or an uploaded xlsx
 * sheet. Each load converts rows to ProductItemDto and splits them into totalList, a map from page
 * number to that page's items. The page combo, the count labels, export, save, delete and both
 * image tools all read that shared map, so one of the loads has to run before they do. Image text
 * detection and removal copy images into a tool directory, run an external program on them, and
 * read its output files back.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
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
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.CommonCal;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import java.util.Collection;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.IShopDomeMallAllDataListener;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import java.lang.reflect.InvocationTargetException;
import org.eclipse.swt.widgets.Display;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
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
import org.eclipse.swt.widgets.FileDialog;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import com.qualevex.mlink.shop.ImageUpload.UnifiedUploadManager;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;
import java.nio.file.Paths;
import com.qualevex.mlink.tot.common.YDMAProperties;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import javax.imageio.ImageIO;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.ImageData;

public class ProductUpdateManagement extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.ProductUpdateManagement.ID";
	/**
	 * Used as the title of every message dialog opened by this screen.
	 */
	public static String TITLE = "상품수정";

	/**
	 * Header text and pixel width for each grid column. The constructor turns row 0 into the
	 * check-box column and parses each row's second entry with Integer.parseInt, so every width
	 * must be a plain integer string. Column 6 has ten header lines, matching the ten lines
	 * ProdMstLableProvider writes into that column.
	 */
	String[][] column_name_mst = {{" 선택\n\n\n",         "90"},
			                       {" 대표이미지\n\n\n\n",  "90"},
			                       {"상품코드\n상품명\n키워드\n\n\n",         "300"},
			                       {"이미지경로1\n이미지경로2\n이미지경로3\n이미지경로4\n이미지경로5\n\n",        "400"},
			                       {"상세페이지\n\n\n\n",                                                   "700"},
			                       {"옵션\n\n\n\n",                 "200"},
			                       {"대표카테고리(수정못함)\n카테고리-옥션\n카테고리-지마켓\n카테고리-11번가, 바이즌\n카테고리-스토어팜, 쿠팡\n카테고리-위메프, 카카오스토어\n카테고리-티몬, SSG닷컴\n카테고리-롯데온, 멸치쇼핑\n카테고리-토스쇼핑, 올웨이즈\n카테고리-지에스샵", "240"},
			                       {"배송비\n반품배송비\n\n\n",          "90"}
	                            };

	public List<ShopProductDto> datasource = null;
	/**
	 * Field initialisers run after the super call in the constructor, so the composite already has
	 * its parent when getShell() is read here.
	 */
	final Shell shell = getShell();
	/**
	 * Filled by setGridColumns with a field key, header and width for each of 53 positions.
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	List<List<String>> cate = new ArrayList<List<String>>();
	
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

	
	static String host;	
	
	GridTableViewer gridTableViewer ;
	Grid grid;
	Button month6;
	private Combo cb_listall;
	ShopCombo scb_choicepage; 
	private ShopCombo scb_listall;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;
	/**
	 * Row count of the page currently bound to the grid. Every rebind sets it from the page list
	 * it binds.
	 */
	int allcount = 0;
	/**
	 * Number of highlighted grid rows, updated by the viewer's selection listener.
	 */
	int checkcount =0;
	Button btn_search_order;	
	ShopCombo scb_searchstats;	
	/**
	 * Number of entries in totalList. countReset shows it after the slash in the pager label.
	 */
	private int totalpage;
	/**
	 * Category name handed over by the wholesale-mall dialog callback. The parameter summary uses
	 * it in place of the raw cid_arr value.
	 */
	private String catNm1;
	private Combo combo;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_1;
	ShopCombo scb_shoplist;
	/**
	 * Keys are the page numbers shown in cb_paing, starting at 1. Every lookup parses the combo
	 * text, and entry i is added with the text i + 1. It is null until the first load and again
	 * after a delete of all data.
	 */
	Map<Integer, List<ProductItemDto>> totalList = null; 									//전체상품리스트 	
    /**
     * Latest result map from the wholesale-mall dialog. Each callback replaces it, and the items
     * of all its values are flattened into totalList.
     */
    Map<String, ProductResultDto> map_datasource = null;
    Map<String, ProductResultDto> map_datasource2 = null;
    Map<String, ProductOwnerClanDialog.CategoryOwnerClan> map_dataOwnersource = null;		//전체상품 판매자분류코드리스트
    Map<Integer, List<ProductOwnerClanDialog.Edges>> totalOwnerList = null;		            //전체상품 판매자분류코드리스트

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

	/**
	 * Fills col_list with 53 entries at positions 0 to 52. Each entry names a ProductItemDto field
	 * key, a header (a newline splits it over two lines) and a width. The 22 notice fields gosi1
	 * to gosi22 take positions 31 to 52.
	 */
	public void setGridColumns() {	    		    
		
		col_list.add(0, "icode",    "상품코드", 100);
		col_list.add(1, "iname",    "상품명", 300);
		col_list.add(2, "cid",      "도매의 신 \n카테고리", 180);		
		col_list.add(3, "es_coupang",      "쿠팡\n카테고리", 80);		
		col_list.add(4,  "icountry",  "원산지정보", 140);		
		col_list.add(5,  "maker",    "제조사", 200);
		col_list.add(6,  "brand",    "브랜드명", 120);
		col_list.add(7,  "tax",      "과세여부", 60);
		col_list.add(8,  "vender_code",   "공급사코드", 80);	
		col_list.add(9,  "delivery_type",    "배송구분", 80);
		col_list.add(10,  "delivery_amount",  "배송비", 100);		
		col_list.add(11, "delivery_qty",  "묶음배송수량", 100);		
		col_list.add(12, "keyword",  "상품검색키워드", 400);
		col_list.add(13, "price",   "판매가", 100);
		col_list.add(14, "price_consumer",      "일반소비자 가격", 100);
		col_list.add(15, "islimit",  "소비자가 준수여부", 80);		
		col_list.add(16, "limit_price",    "가격준수가", 100);		
		col_list.add(17, "content",   "상품상세설명", 200);	
		col_list.add(18, "img",       "상품이미지", 100);
		col_list.add(19, "select_option", "상품선택옵션", 100);
		col_list.add(20, "text_option",   "상품입력옵션", 100);
		col_list.add(21, "notice",  "상품개별공지", 80);		
		col_list.add(22, "itype",    "상품상태타입",  80);
		col_list.add(23, "status",    "상품판매상태", 80);		
		col_list.add(24, "adult", "성인상품여부", 80);		
		col_list.add(25, "isreturn", "반품가능여부", 80);		
		col_list.add(26, "is_overseas",  "해외직배송여부", 40);		
		col_list.add(27, "cert_type",   "상품인증타입", 120);	
		col_list.add(28, "cert",      "상품인증코드", 120);
		col_list.add(29, "cert_no",   "상품인증번호", 120);		
		col_list.add(30, "gosi_code",  "상품고시코드", 120);		
		col_list.add(31, "gosi1",    "상품고시 \n항목1", 200);
		col_list.add(32, "gosi2",    "상품고시 \n항목2", 200);
		col_list.add(33, "gosi3",    "상품고시 \n항목3", 200);
		col_list.add(34, "gosi4",    "상품고시 \n항목4", 200);
		col_list.add(35, "gosi5",    "상품고시 \n항목5", 200);
		col_list.add(36, "gosi6",    "상품고시 \n항목6", 200);
		col_list.add(37, "gosi7",    "상품고시 \n항목7", 200);
		col_list.add(38, "gosi8",    "상품고시 \n항목8", 200);
		col_list.add(39, "gosi9",    "상품고시 \n항목9", 200);
		col_list.add(40, "gosi10",    "상품고시 \n항목10", 200);
		col_list.add(41, "gosi11",    "상품고시 \n항목11", 200);
		col_list.add(42, "gosi12",    "상품고시 \n항목12", 200);
		col_list.add(43, "gosi13",    "상품고시 \n항목13", 200);
		col_list.add(44, "gosi14",    "상품고시 \n항목14", 200);
		col_list.add(45, "gosi15",    "상품고시 \n항목15", 200);
		col_list.add(46, "gosi16",    "상품고시 \n항목16", 200);
		col_list.add(47, "gosi17",    "상품고시 \n항목17", 200);
		col_list.add(48, "gosi18",    "상품고시 \n항목18", 200);
		col_list.add(49, "gosi19",    "상품고시 \n항목19", 200);
		col_list.add(50, "gosi20",    "상품고시 \n항목20", 200);
		col_list.add(51, "gosi21",    "상품고시 \n항목21", 200);
		col_list.add(52, "gosi22",    "상품고시 \n항목22", 200);
	}	

	private Text text;
	private Button btn_help;
	private Button btn_delete;
	private Button btn_search_img_text;
	private Button btn_remove_img_text;
	private Label lblNewLabel_2;

	/**
	 * Lets the viewer accept an array or any Collection, such as a page list from totalList or the
	 * filtered list from the text search. Any other input, including null, yields no rows, which
	 * is how setInput(null) clears the grid.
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
		// ShopCombo pairs each entry's display text with a value. This one holds wholesale-mall
		// codes and is filled only for login type 2, at the end of the constructor.
		scb_shoplist = new ShopCombo(combo);

		toolBar_1 = new ToolBar(composite_22, SWT.FLAT | SWT.RIGHT);

		tltmNewItem_1 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_1.setText("상품검색");
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		// This toolbar opens the wholesale-mall product dialog. Its products arrive later through
		// IDataBindDomeAll, not through search().
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getDomeMallProduct();

			}
		});

		Label label = new Label(composite_22, SWT.NONE);

		// Read-only. After a wholesale-mall load it shows the filter parameters used, as joined by
		// onDataBind.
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

		// The field toolBar_1 is assigned a second time here. After construction it therefore
		// refers to this search toolbar, not the one created above.
		toolBar_1 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		toolBar_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));

		tltmNewItem_5 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색_64.png"));
		tltmNewItem_5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String prodFrom = "";
				String prodTo = "";
				String searchtxt = txt_search.getText();
				// A comma turns the text into a list of terms, so "A,B,C" is three terms. More
				// than 5000 terms are refused before any query runs. Text without a comma is not
				// counted at all.
				if (searchtxt.contains(",")) {
					String[] txt = searchtxt.split(",");
					if (txt.length > 5000) {
						MessageDialog.openInformation(getShell(), TITLE, "검색어를 5000개 이하로 검색 부탁드립니다.");
						return;

					}
				}
				// A date range is applied only when both fields are non-blank. The bounds are
				// widened to the first and last second, so equal from and to dates cover that
				// whole day. If either field is blank, both bounds stay empty and no date filter
				// is sent.
				if (txt_datafrom.getText().trim().length() > 0 && txt_datato.getText().trim().length() > 0) {
					prodFrom = txt_datafrom.getText() + " 00:00:00";
					prodTo = txt_datato.getText() + " 23:59:59";

				}

				// Empties the shop code and sequence held in Product11stManager.CommonCode before
				// every database search from this button.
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
		// Each click opens a CommonCal picker bound to this field. The search listener later reads
		// the picked text as the start date.
		txt_datafrom.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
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
		// Clears only the date range. The search text and the combos keep their values.
		tltmNewItem_10.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				txt_datafrom.setText("");
				txt_datato.setText("");
			}
		});

		label_4 = new Label(composite_8, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_4.heightHint = 30;
		label_4.setLayoutData(gd_label_4);

		toolBar_7 = new ToolBar(composite_8, SWT.FLAT | SWT.RIGHT);

		// The period buttons pass keys handled by setDefaultDate's switch. They fill both date
		// fields but start no search.
		ToolItem tltmNewItem = new ToolItem(toolBar_7, SWT.NONE);
		tltmNewItem.setText("오늘");
		tltmNewItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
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

		// There is only one match mode, and its value is empty.
		scb_dtlSearch.add("부분일치", "", 0);
		scb_dtlSearch.selectValue("");

		// The selected entry's value is passed to the DAO as searchgubun together with the search
		// text. The value, not the label, decides which stored column is matched. Some labels
		// describe the expected text format, such as "10000<" for the cost entry. The first entry
		// is the default.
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

		// If the mall names cannot be loaded, the stack trace is printed, the combo stays empty
		// and the screen still builds.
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
		// countReset rewrites this caption with the item total across all pages.
		tabItem_1.setText("전체 상품 (0)");

		composite_13 = new Composite(tabFolder, SWT.NONE);
		tabItem_1.setControl(composite_13);
		composite_13.setLayout(new GridLayout(18, false));
		composite_13.setBackground(SWTResourceManager.getColor(240, 240, 240));

		comboViewer_15 = new ComboViewer(composite_13, SWT.NONE);
		cb_listall = comboViewer_15.getCombo();
		cb_listall.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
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
				// Only the first highlighted row is previewed. Its search value (set from
				// goods_keyword by getModel) is the shop argument, and its icode is the product
				// code from which ShopCommon builds the page address.
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				if (item.length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "미리보기하실 내용을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				ProductItemDto dtoItem = (ProductItemDto) item[0].getData();
				String shop = dtoItem.getSearch();
				String code = dtoItem.getIcode();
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
				// Nothing opens when no help address is registered for this screen and section.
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
		cb_choicepage.select(0);
		scb_choicepage = new ShopCombo(cb_choicepage);
		// Changing the page size re-splits every loaded item under a loading bar. Any exception is
		// swallowed without a message.
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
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
		// Picking a page number binds that page's list from totalList, using the combo text as the
		// key.
		cb_paing.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BindData();
			}
		});

		lblNewLabel_10 = new Label(composite_13, SWT.NONE);
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 40;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		// Placeholder until countReset writes the real page total.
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
		// Word wrap and auto height let each row grow to fit the multi-line text the label
		// provider builds, up to ten lines in the category column.
		grid.setWordWrapHeader(true);
		grid.setAutoHeight(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		// A click in the first column toggles the row's check box
		grid.addListener(SWT.MouseDown, event -> {
			Point point = new Point(event.x, event.y);
			GridItem item = grid.getItem(point);
			if (item != null) {
				// The mouse event carries only coordinates. The column under the pointer is found
				// by testing each column's cell bounds on the clicked item, and -1 remains when
				// the click falls between cells.
				int columnIndex = -1;
				for (int i = 0; i < grid.getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(point)) {
						columnIndex = i;
						break;
					}
				}
				// The DTO flag is set together with the check mark. Save, export and the image
				// tools read isSelect_checkBox from the items in totalList, not from the grid, so
				// the two must agree.
				if (columnIndex == 0) {
					boolean isChecked = item.getChecked();
					item.setChecked(!isChecked);
					ProductItemDto data = (ProductItemDto) item.getData();
					data.setSelect_checkBox(!isChecked);
				}

			}
		});

		// Stores the highlight count and refreshes the tab caption and the page label.
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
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

		// One header renderer is shared by all columns. Each column gets its own word-wrapping
		// cell renderer in the loop below.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// Acts as the header of column 0. It checks or unchecks only the rows currently bound to
		// the grid, which is one page. Items on other pages keep their flags, which the "S" scope
		// still reads.
		Button headerCheckbox = new Button(grid, SWT.CHECK);
		headerCheckbox.setText(" 전체선택");
		headerCheckbox.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		headerCheckbox.setSelection(false);
		headerCheckbox.setBackground(SWTResourceManager.getColor(68, 80, 94));
		headerCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean isChecked = headerCheckbox.getSelection();
				for (GridItem item : grid.getItems()) {
					item.setChecked(isChecked);
					ProductItemDto data = (ProductItemDto) item.getData();
					data.setSelect_checkBox(isChecked);
				}

			}
		});

		// Column 0 is created with SWT.CHECK and the header check box as its header control. All
		// other columns are left-aligned text, in the order of column_name_mst.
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
			tableViewerColumn.setHeaderRenderer(myHeaderRender);
			tableViewerColumn.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn.setText(column[0]);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
			tableViewerColumn.setHeaderWordWrap(true);
			tableViewerColumn.setCellRenderer(myCellRenderer);

		}

		// Scope values read by export, save, delete and both image tools. "S" means checked rows
		// (export and save fall back to highlighted rows), "P" the current page list, and "A"
		// every page in totalList. For delete, "S" means the highlighted rows instead of check
		// boxes. "S" is the default.
		scb_listall.add("선택내용만", "S", 0);
		scb_listall.add("현재페이지", "P", 1);
		scb_listall.add("전체자료", "A", 2);
		scb_listall.selectValue("S");

		// Page sizes. Every loader reads the choice back with cb_choicepage.getText() and parses
		// it as an integer. The combo is editable, so typed text that is not a number makes that
		// parse fail.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.selectValue("25");

		// The mall list for the top combo, and the per-mall filter in search(), are only used when
		// the login type is 2.
		if (YDMASessonUtil.getLoginType() == 2) {
			try {
				List<CodeItem> dome2 = ShopProductDao.get().getDomeName("PRODMODIFY");
				scb_shoplist.setDataSource(dome2);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
		
	/**
	 * 디비정보 임시 저장
	 */
	private static class ShopCateItem{
		/**
		 * One element of a product's shop_cid_info JSON array: a shop code, that shop's category
		 * id and, for two shop codes, a second category id. Jackson fills it through the setters,
		 * and getModel and upload read cid and shopcd directly. With default ObjectMapper
		 * settings, a JSON property other than these four makes parsing fail.
		 */
		private String cid;
		private String shopcd;
		private String esm_auction;
		private String esm_gmarket;
		public String getCid() {
			return cid;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public String getShopcd() {
			return shopcd;
		}
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		public String getEsm_auction() {
			return esm_auction;
		}
		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}
		public String getEsm_gmarket() {
			return esm_gmarket;
		}
		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}
	}
	
	
	/***********************************************
	 * 한달,오늘,어제 등 기간 셋팅
	 * @param data
	 * @return
	 ***********************************************/
	public String[] setDefaultDate(String data) {
		// days comes from YDMATimeUtil and is returned unchanged whatever key is passed. The
		// switch only fills the two text fields, and an unknown key leaves them as they were.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		switch (data) {
		// The start is seven days before now, formatted yyyy-MM-dd. The end is whatever
		// getCurrentDateScheduler returns, which the other cases use as well.
		case "week1":
			Calendar c1 = Calendar.getInstance();

			// 오늘날짜에서 -7 일한다.
			c1.add(Calendar.DATE, -7);

			// date형으로 받음
			Date resultdate1 = c1.getTime();

	        String aa = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate1 );
	        	
			txt_datafrom.setText( aa );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			break;
		case "month1":
			
			// Calendar.add with MONTH keeps the day of month where the target month has it.
			// Otherwise it clamps to that month's last day, so the start of a one- or three-month
			// range can fall a few days later than the same day number.
			Calendar c2 = Calendar.getInstance();
			c2.add(Calendar.MONTH, -1);
			Date resultdate2 = c2.getTime();
	        String bb = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate2 );
			
			txt_datafrom.setText(bb);
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			break;
		case "month3":
			Calendar c3 = Calendar.getInstance();
			c3.add(Calendar.MONTH, -3);
			Date resultdate3 = c3.getTime();
	        String cc = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate3 );
			txt_datafrom.setText(cc);
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			
			break;
	    // Both bounds are yesterday, so after the search appends the times the range covers
	    // exactly that one day.
	    case "어제":
	    	Calendar c5 = Calendar.getInstance();
			c5.add(Calendar.DATE, -1);
			Date resultdate5 = c5.getTime();
	        SimpleDateFormat mSimpleDateFormat1 = new SimpleDateFormat ( "yyyy-MM-dd" );
	        
	        	
	        String mTime1 = mSimpleDateFormat1.format ( resultdate5 );
	    	
	    	txt_datafrom.setText( mTime1 );
			txt_datato.setText( mTime1 );
	    	break;
	    case "오늘":
	        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyy-MM-dd", java.util.Locale.KOREA );
	        Date currentTime = new Date();
	        	
	        String mTime = mSimpleDateFormat.format ( currentTime );
	    	
	    	txt_datafrom.setText( mTime );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
	    	
	    	break;
	    // The start is day 01 of the current month, built by appending "-01" to the yyyy-MM
	    // string.
	    case "currentmonth":
	    	SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat ( "yyyy-MM", java.util.Locale.KOREA );
	    	Date currentTime2 = new Date();
	        String mTime2 = mSimpleDateFormat2.format ( currentTime2 );
	        
	    	txt_datafrom.setText( mTime2+"-01" );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
	    	
	    	break;
		}
		
		return days;
	}

	/***********************************************
	 * 데이터 검색
	 ***********************************************/
	protected void search(String prodFrom, String prodTo, boolean isSearch) {
		try {
			// searchgubun is the value of the chosen search item, a stored column name, not the
			// label the user sees.
			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			
			String dome = "";
			if (YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}

			String category = "";
			
			String count = "";
			try {
				// The count is fetched first so memory can be checked before the full list loads.
				// If counting throws, the grid is cleared and the search ends without a message.
				count = ShopProductDao.get().getNewCountShopProdInfoForUpdate(dome, category, searchgubun, searchtxt, prodFrom, prodTo);
			}catch(Exception e) {
				gridTableViewer.setInput(null);
				return;
			}
			try {
				// A count that is not an integer throws NumberFormatException here. The
				// IOException handler does not catch it, so it leaves through the outer Throwable
				// handler.
				if(!checkMemory(count)) {
					MessageDialog.openInformation(getShell(), TITLE, "여유 메모리가 부족합니다.");
					gridTableViewer.setInput(null);
					return;
				}
			} catch (IOException e) {
				gridTableViewer.setInput(null);
				return;
			}
			
			try (IShopProgress loading = new ShopLoadingBar(getShell())){

				List<ShopProductDto> parents_original = ShopProductDao.get().getNewShopProductInfoForUpdate(dome, category, searchgubun, searchtxt, prodFrom, prodTo);

				if( parents_original.size() == 0 ) {
					// The loading bar is closed explicitly before the dialog opens. The
					// try-with-resources close then runs on an already closed bar.
					loading.close();
					MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");

					gridTableViewer.setInput(null);
					return;
				}
				
				// The converted result is stored under the single key "1" and flattened back, so
				// every item from getModel ends up in one list in database order.
				Map<String, ProductResultDto> resultProdList = new HashMap<>();
			
						ProductResultDto productDome = getModel(parents_original);
						resultProdList.put("1", productDome);

				List<ProductItemDto> datasource = new ArrayList<>();
				for (String key : resultProdList.keySet()) {
					datasource.addAll(resultProdList.get(key).items);
				}

				// getBlockGroup splits the list by the chosen page size. The page combo is
				// refilled with entries 1 to totalpage, and each entry's text is its key, so page
				// 1 is bound first.
				totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
				totalpage = totalList.size();

				cb_paing.removeAll();

				for (int i = 0; i < totalpage; i++) {
					cb_paing.add(String.valueOf(i + 1), i);
				}

				cb_paing.select(0);

				MessageDialog.openInformation(getShell(), TITLE,
						String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));

				gridTableViewer.setInput(totalList.get(1));
				//재조정 한다.
				allcount = (totalList.get(1).size());
				
				countReset();
				
				grid.setAutoHeight(true);

			} catch (Exception e) {
				// Failures while loading or converting are only printed. The user sees no dialog
				// and the grid is not cleared.
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			// 검사 예외를 그대로 다시 던진다.
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * 
	 * @param count
	 * @throws IOException 
	 */
	protected boolean checkMemory(String count) throws IOException {
			// Compares the heap the JVM reports as free right now with count times 6992 bytes. For
			// example, 10,000 products need 69,920,000 bytes, so less free heap than that refuses
			// the search. freeMemory does not count heap the JVM could still grow into up to
			// maxMemory.
			long freeMemory = Runtime.getRuntime().freeMemory();
		
			// 상품 1개당 약 6992바이트로 필요한 메모리를 추정한다.
			if(freeMemory< (Integer.parseInt(count) * 6992L) ) {
				return false;
			} else {
				return true;
			}
	}
	
	
	/**
	 * 
	 * @param list
	 * @return
	 * @throws IOException
	 */
	public static long getBytesFromList(List<ShopProductDto> list) throws IOException {
		//입력받은 리스트를 ByteArrayOutputStream을 통해 바이트 배열로 변환한다.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();// byteArrayOS
		// Sizes a list by Java-serialising it into memory and counting the bytes. Every element
		// must be Serializable, or writeObject throws NotSerializableException. The count includes
		// stream headers and class descriptors, so it exceeds the raw field data.
		ObjectOutputStream out = new ObjectOutputStream(baos);
		out.writeObject(list);
		out.close();
		
		//ByteArrayOutputStream에 저장된 바이트 배열의 길이를 반환한다.
		return baos.toByteArray().length;
	}
	
	/**
	 * 상품 정보를 화면용 항목 DTO로 변환한다.
	 * @param parents_original
	 * @return
	 */
	private ProductResultDto getModel(List<ShopProductDto> parents_original) {
		
		// Converts each database row into a ProductItemDto in input order. A failure inside one
		// product's JSON parse is tolerated, but any other exception ends the loop. The result is
		// then returned without this method's item list assigned.
		ProductResultDto prodresult = new ProductResultDto();
		List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
		try {
			
			
			for (ShopProductDto proddto : parents_original) {
				
				ProductItemDto dto = new ProductItemDto();
				
				dto.setSelect_option(proddto.getSelect_option());	//필수옵션 set
				dto.setIname(proddto.getGoods_nm());	//품명 set

				dto.setSearch(proddto.getGoods_keyword());	//제품검색어 set

				dto.setIcode(proddto.getModel_nm());	//모델명 set

				dto.setBrand(proddto.getBrand_nm());	//브랜드명 set

				dto.setIcode(proddto.getCompayny_goods_cd());	//자체상품코드 set

				
				dto.setVender_code(proddto.getPartner_id());	//업체코드 set
				dto.setKeyword(proddto.getGoods_search());	//추가 검색어 set
				
				dto.setR_delivery_amount(proddto.getDelv_r_cost());

				//set카테고리
				if(!proddto.getClass_cd4().equals("")) {
					// The chain picks the deepest non-empty class code. For example, class_cd4 ""
					// and class_cd3 "123" give depth "3" and cid "123". When all four are empty,
					// cid and depth keep the DTO's defaults.
					dto.setCate_depth("4");
					dto.setCid(proddto.getClass_cd4()
					);
				}else if(!proddto.getClass_cd3().equals("")) {
					dto.setCate_depth("3");
					dto.setCid(proddto.getClass_cd3()
					);
				}else if(!proddto.getClass_cd2().equals("")) {
					dto.setCate_depth("2");
					dto.setCid(proddto.getClass_cd2()
					);
				}else if(!proddto.getClass_cd1().equals("")) {
					dto.setCate_depth("1");
					dto.setCid(proddto.getClass_cd1()
					);
				}
				
				String json = proddto.getShop_cid_info();
				ObjectMapper mapper = new ObjectMapper();

				// A product whose category JSON is missing or cannot be parsed keeps no shop
				// categories, and the other products are still converted.
				ShopCateItem[] response = new ShopCateItem[0];
				try {
					response = mapper.readValue(json, ShopCateItem[].class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// 판매몰 코드별 카테고리 설정
				for(ShopCateItem shopCateItem : response) {
					// Entries with an empty cid are skipped, and shop codes not listed leave every
					// category field untouched. A later entry with the same shop code overwrites
					// an earlier one.
					if(!shopCateItem.cid.equals("")) {
						switch (shopCateItem.shopcd) {
						// Only the two codes whose cases set an esm field copy the second id,
						// esm_auction or esm_gmarket, from the same element.
						case "shop00671":	//옥션(ESM 포함)
							dto.setEs_auction(shopCateItem.getCid());
							dto.setEsm_auction(shopCateItem.getEsm_auction());
							break;
						case "shop0233":
							dto.setEs_seventytwo(shopCateItem.getCid());
							break;
						case "shop0055"://스토어팜
							dto.setEs_storefarm(shopCateItem.getCid());
							break;
						case "shop00031": //11번가
							dto.setEs_11st(shopCateItem.getCid());
							break;
						case "shop00681"://지마켓(ESM 포함)
							dto.setEs_gmarket(shopCateItem.getCid());
							dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());
							break;
						case "shop0287"://위메프
							dto.setEs_wemarket(shopCateItem.getCid());
							break;
						case "shop9982"://토스
							dto.setEs_tossShopping(shopCateItem.getCid());
							break;
						case "shop0106"://멜치 
							dto.setEs_melchi(shopCateItem.getCid());
							break;	
						case "shop0004": //인터파크
							dto.setEs_interpark(shopCateItem.getCid());
							break;
						case "shop0273": //카카오
							dto.setEs_kakao(shopCateItem.getCid());
							break;	
						case "shop0007": //GS샵
							dto.setEs_gsshop(shopCateItem.getCid());
							break;
						case "shop0411": //SSG
							dto.setEs_ssg(shopCateItem.getCid());
							break;
						case "shop0075": //쿠팡
							dto.setEs_coupang(shopCateItem.getCid());
							break;
						case "shop9984": //올웨이즈
							dto.setEs_alwayz(shopCateItem.getCid());
							break;
						case "shop0076": //티몬 
							dto.setEs_tmon(shopCateItem.getCid());
							break;
						case "shop0372": //롯데온
							dto.setEs_lotteon(shopCateItem.getCid());
							break;
							
						}
						
				
					}
					
					
				}

				dto.setText_option(proddto.getText_option());	//텍스트 옵션 set
				dto.setMaker(proddto.getMaker());	//제조사 set
				
				dto.setIcountry(proddto.getOrigin());	//제조국 set
						
				dto.setStatus(proddto.getStatus());	//판매상태 set
				
				dto.setTax(proddto.getTax_yn());	//부가세 set
				dto.setDelivery_type(proddto.getDelv_type());		//배송비 타입 set
				dto.setDelivery_amount(proddto.getDelv_cost());	//배송비 set
				
				dto.setPrice(proddto.getGoods_cost());	//판매가 set
				
				dto.setPrice(proddto.getGoods_cost());	//판매가 set
				dto.setPrice_consumer(proddto.getGoods_consumer_price());	//소비자가 set
				
				dto.setIslimit(proddto.getIslimit());
				dto.setLimit_price(proddto.getLimit_price());
				dto.setIs_overseas(proddto.getIs_overseas());
				
				dto.setAdult(proddto.getAdult());
				dto.setIsreturn(proddto.getIsreturn());
				
				dto.setItype(proddto.getItype());
				
				// Ten image slots are filled from img_path to img_path9. The grid text, the export
				// and the thumbnail read only the first slots.
				String[] img = new String[10];

				img[0] = proddto.getImg_path();
				img[1] = proddto.getImg_path1();
				img[2] = proddto.getImg_path2();
				img[3] = proddto.getImg_path3();
				img[4] = proddto.getImg_path4();
				img[5] = proddto.getImg_path5();
				img[6] = proddto.getImg_path6();
				img[7] = proddto.getImg_path7();
				img[8] = proddto.getImg_path8();
				img[9] = proddto.getImg_path9();

				dto.setImg(img);
				dto.setContent(proddto.getGoods_remarks());
				dto.setCert_type(proddto.getCert_type());
				dto.setCert(proddto.getCert());
				dto.setCert_no(proddto.getCertno());
				// The save puts "0" before the two-digit code (as 업로드 hands it), so the stored "035" goes as "35".
				dto.setGosi_code(proddto.getProp1_cd().replaceFirst("^0", ""));;
				dto.setGosi1(proddto.getProp_val1());
				dto.setGosi2(proddto.getProp_val2());
				dto.setGosi3(proddto.getProp_val3());
				dto.setGosi4(proddto.getProp_val4());
				dto.setGosi5(proddto.getProp_val5());
				dto.setGosi6(proddto.getProp_val6());
				dto.setGosi7(proddto.getProp_val7());
				dto.setGosi8(proddto.getProp_val8());
				dto.setGosi9(proddto.getProp_val9());
				dto.setGosi10(proddto.getProp_val10());
				dto.setGosi11(proddto.getProp_val11());
				dto.setGosi12(proddto.getProp_val12());
				dto.setGosi13(proddto.getProp_val13());
				dto.setGosi14(proddto.getProp_val14());
				dto.setGosi15(proddto.getProp_val15());
				dto.setGosi16(proddto.getProp_val16());
				dto.setGosi17(proddto.getProp_val17());
				dto.setGosi18(proddto.getProp_val18());
				dto.setGosi19(proddto.getProp_val19());
				dto.setGosi20(proddto.getProp_val20());
				dto.setGosi21(proddto.getProp_val21());
				dto.setGosi22(proddto.getProp_val22());
				dto.setPa_gmarket(proddto.getGmcategnm());

				dto.setDelivery_qty(proddto.getDelv_qty());
				

				proditems.add(dto);
			}
			
			prodresult.items = proditems;
			return prodresult;
			
			
		} //try
		catch (Exception e) {
			e.printStackTrace();
		}
		return prodresult;
	}
	
	
	protected void getDomeMallProduct() {
		//도매몰 전체 상품 가져오기
		String shopcd = scb_shoplist.getSelectionValue();
		
		// An empty value means no mall was picked in the top combo.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE, "도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// Only the listed mall codes go on to the dialog. Any other code returns without a
		// message.
		switch (shopcd) {
			case "shop0000":
			case "shop9992":
			case "shop5001":
			case "shop0120":
			case "shop0316":
			case "shop0283":
			case "shop9995":
			case "shop9994":
			case "shop0286":
			case "shop0203":
			case "shop9996":
			case "shop0319":
			case "shop7777":
		break;
		default:
			return;
		}
		
		// A new dialog opens when none exists, or when the existing one is no longer showing, so a
		// second click while it is open does nothing. The dialog gets the callback, the mall code
		// and the mall's table name from MLinkCommon.
		if (ProductUpdateDomeMallAllDialog.get() == null) ProductUpdateDomeMallAllDialog.show(shell,IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));//기본 상품리스트 가져오기
		else if(ProductUpdateDomeMallAllDialog.get().isShowing() == false){
			ProductUpdateDomeMallAllDialog.show(shell,IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));//기본 상품리스트 가져오기
		}
	}
	
	private IShopDomeMallAllDataListener IDataBindDomeAll= new IShopDomeMallAllDataListener() {
		
		@Override
		public void onDataBind(Map<String,ProductResultDto> datalist,Object obj, Map<String, String> parameters,String CatNm) {
			// Receives the dialog's results, closes the dialog's progress view, and queues all
			// widget work on the UI thread with asyncExec, since SWT widgets may only be touched
			// there. Each call replaces the previous map and category name.
			map_datasource=datalist;//도매몰 전체 리스트 가져오기   
			catNm1=CatNm;
			try {
				//진행창 닫기
				ProductUpdateDomeMallAllDialog.close();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// The queued work reads map_datasource when it runs, so a newer callback arriving
			// first would be what this run binds.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					try {
						// An empty result map clears the grid and shows the no-result message.
						// totalList and the pager keep their previous contents.
						if (map_datasource.size() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
							gridTableViewer.setInput(null);
							return;
						}
						List<ProductItemDto> datasource=new ArrayList<ProductItemDto>();
						// Flattens every value's items in the map's key iteration order. The
						// result is the single list that is then paged.
						for (String key : map_datasource.keySet()) {
							datasource.addAll(map_datasource.get(key).items); // 도매몰전체 상품리스트 가져오기 중복상품코드 없이 1차 리스트에 2차리스트 추가하기
						}
						//상품별 전체 카테고리명 설정
						for (ProductItemDto item : datasource) {
							// Each item's full category name is looked up from its cid in the
							// shared category cache before paging.
							String full_cateName= CaffeineCategoryCache.getInstance().getFullCategoryName(item.getCid());
							item.setCateg_nm(full_cateName);
						}
						
						
						
						totalList=ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);//도매몰전체 상품리스트 가져오기 페이지 나누기 
						totalpage=totalList.size(); // 페이지 갯수
						cb_paing.removeAll(); // 페이지 갯수 삭제
						for (int i = 0; i < totalpage; i++)
							cb_paing.add(String.valueOf(i+1),i); // 페이지 갯수 넣기
						cb_paing.select(0); // 페이지 갯수 첫번째 선택
						// Builds the summary for the read-only field from the filter parameters.
						// Each known key becomes a labelled piece, and coded values are
						// translated, so cid_type "0" reads 포함. Pieces are joined with " , " in
						// the map's iteration order, as in "시작일 : A , 종료일자 : B". V_PAGE and dome
						// add nothing.
						String value="";
						String itemValue="";
						String keyValue="";
						for (String k : parameters.keySet()) {
							value=parameters.get(k).trim();
							if (k.equals("start_date")) {
								itemValue="시작일 : "+value;
							}
							else if (k.equals("end_date")) {
								itemValue="종료일자 : "+value;
							}
							else if (k.equals("cid_type")) {//카테고리 선택 (포함:0,제외:1)
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="카테고리 : "+value;
							}
							else if (k.equals("cid_arr")) {//카테고리 ID(복수)
								
								// A non-empty cid_arr value is swapped for the category name the
								// dialog passed as CatNm.
								if (!value.equals("")) {
									value=catNm1;
								}
								
							}
							else if (k.equals("min_amount")) {//최소금액
								itemValue="최소금액 : "+value;
							}
							else if (k.equals("max_amount")) {//최대금액
								itemValue="최대금액 : "+value;
							}
							else if (k.equals("delivery_amount_min")) {//최소배송비
								itemValue="최소배송비 : "+value;
							}
							else if (k.equals("delivery_amount_max")) {//최대배송비
								itemValue="최대배송비 : "+value;
							}
							else if (k.equals("rdelivery_amount_min")) {//최소반품배송비
								itemValue="최소반품배송비 : "+value;
							}
							else if (k.equals("rdelivery_amount_max")) {//최대반품배송비
								itemValue="최대반품배송비 : "+value;
							}
							else if (k.equals("vender_m_code_type")) {//공급사 선택 (포함:0,제외:1)
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="공급사유형 : "+value;
							}
							else if (k.equals("vender_m_code")) {//공급사 선택
								itemValue="공급사코드 : "+value;
							}
							else if (k.equals("icode_type")) {//상품관리코드
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="상품유형 : "+value;
							}
							else if (k.equals("icode_arr")) {//상품관리코드
								itemValue="상품코드 : "+value;
							}
							else if (k.equals("is_overseas")) {//해외배송은 표시하지 않음
							}
							else if (k.equals("q")) {//검색어
								itemValue="검색어 : "+value;
							}
							else if (k.equals("is_tax")) {//과세 (전체:공백(''),과세:0,면세:1)
								// For is_tax and the other tri-state keys below, an empty value
								// means all products.
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="과세";
									break;
								case "1":
									value="면세";
									break;
								}
								itemValue="과세여부 : "+value;
							}
							else if (k.equals("반품가능여부")) {//반품가능여부 (전체:공백(''),반품가능:0,반품불가:1)
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="반품가능";
									break;
								case "1":
									value="반품불가";
									break;
								}
								itemValue="반품가능여부 : "+value;
							}
							else if (k.equals("V_PAGE")) {
								
							}
							else if (k.equals("islimit")) {
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="가격자율상품";
									break;
								case "1":
									value="가격준수상품";
									break;
								}
								itemValue="가격준수여부 : "+value;
							}
							else if (k.equals("adult")) {
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="전체이용가";
									break;
								case "1":
									value="성인용품";
									break;
								}
								itemValue="성인여부 : "+value;
							}
							else if (k.equals("status")) {
								switch (value) {
								case "0":
									value="전체";
									break;
								case "1":
									value="판매중";
									break;
								case "2":
									value="품절";
									break;
								case "3":
									value="단종";
									break;
								}
								itemValue="상품상태 : "+value;
							}
							else if (k.equals("dome")) {
							}
							else if (k.equals("delivery_type")) {
								switch (value) {
								case "0":
									value="기본";
									break;
								case "1":
									value="무료";
									break;
								case "2":
									value="착불";
									break;
								case "3":
									value="수량별배송";
									break;
								}
								itemValue="배송타입 : "+value;
							}
							
							
							// Every key except V_PAGE and dome appends the current itemValue. The
							// first piece starts the string, and later ones follow a " , "
							// separator.
							if (k.equals("V_PAGE") == false && k.equals("dome") == false) {
								if (keyValue.equals("")) {
									keyValue=itemValue;
								}
								else keyValue += " , "+itemValue;
							}
							
						}
						text.setText(keyValue);
						MessageDialog.openInformation(getShell(),TITLE,String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));
						gridTableViewer.setInput(totalList.get(1));
						allcount=totalList.get(1).size();
						countReset();
						grid.setAutoHeight(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	};
	
	
	//[PM] 페이지당 개수에 맞춰 전체 목록을 다시 나누기
	protected void PageRefresh() {
		// Re-splits everything currently in totalList by the page size in cb_choicepage and
		// returns to page 1. It runs after a page-size change and after the page and selection
		// deletes. Before the first load, or after deleting all data, totalList is null and
		// nothing happens.
		List<ProductItemDto> datasource=new ArrayList<ProductItemDto>();
		if (totalList == null) return;
		// Pages are flattened in the key iteration order of totalList before the new split, so
		// item order across pages is kept.
		for (int key : totalList.keySet()) {
			datasource.addAll(totalList.get(key));
		}
		
		totalList=ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
		
		totalpage=totalList.size();
		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) 
			cb_paing.add(String.valueOf(i+1),i);
		cb_paing.select(0);
		
		gridTableViewer.setInput(totalList.get(1));
		gridTableViewer.refresh();
		allcount =totalList.get(1).size();
		countReset();
	}
	
	//[CM] 다음버튼 
	protected void gridListNext() {
		// The last page is reached when the combo text equals the number of entries, so with 3
		// pages the text "3" stops here. Otherwise the next entry is selected, and its text is the
		// key of the list to bind.
		int idx=cb_paing.getItemCount();
		if (cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(getShell(),TITLE, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
			return;
		}

		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount =totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}
	
	//[CM] 이전 버튼 
	protected void gridListBack() {
		// Page 1 is the first. Otherwise the previous entry is selected and its page bound the
		// same way as in gridListNext.
		if (cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}

		cb_paing.select(cb_paing.getSelectionIndex() - 1);

		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount=totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}

	private void BindData() {
		// Binds the page whose number is the combo text, refreshes the viewer and updates allcount
		// and the labels.
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}
	
	protected void saveAsExcel() {
		
		// Gathers items by the scope combo and hands them to fileSave. "S" takes checked items
		// from every page. If none are checked, it takes the current page's highlighted rows,
		// matching each code to the first item on that page with the same icode.
		List<ProductItemDto> params = new ArrayList<>();
		if(scb_listall.getSelectionValue().equals("S")) {
			List<ProductItemDto> checkedItems = new ArrayList<>();
			for(int key : totalList.keySet()) {
				totalList.get(key).stream().filter(ProductItemDto::isSelect_checkBox).forEach(checkedItems::add);
			}
			if(checkedItems.isEmpty()) {
				List<String> idList = getGridIdSelectionList();
				//선택한 상품코드로 데이터 가져오기
				for(String prodSeq: idList) {
					totalList.get(Integer.parseInt(cb_paing.getText())).stream()
					.filter(p -> p.getIcode().equals(prodSeq))
					.findFirst()
					.ifPresent(item -> params.add(item));
				}
			}else {
				params.addAll(checkedItems);
			}
			fileSave(params);
			return;
		}else if(scb_listall.getSelectionValue().equals("A")) {
			for(int key : totalList.keySet()) {
				params.addAll(totalList.get(key));
			}
			// Only the "A" scope asks for confirmation, showing the item count and the 20,000-row
			// split.
			boolean flag = MessageDialog.openQuestion(getShell(), "엑셀저장", "전체 " + params.size() + "건의 데이터를 엑셀저장 하시겠습니까?"
					+ " \n (20,000건씩 파일로 나누어 저장됩니다.)");

			if(!flag) {
				return;
			}
			fileSave(params);
			
		}else if(scb_listall.getSelectionValue().equals("P")) {
			// "P" exports the list of the page whose number is in the combo.
			int currentPage = Integer.parseInt(cb_paing.getText());
			params.addAll(totalList.get(currentPage));
			fileSave(params);
		}
	}

	private void fileSave(List<ProductItemDto> params) {
		// A cancelled dialog returns null and nothing is written. A failure while writing is
		// printed and shown with its message.
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if(fileSavePath==null) {
			return;
		}
		try {
			printExpPickupList(fileSavePath, params);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	private int printExpPickupList(String fileSavePath,final List<ProductItemDto> params) throws Exception{
		try {
		
		// repeatCount is ceil(size / 20000). For example, 45,000 items give three workbooks
		// holding items 0 to 19,999, 20,000 to 39,999 and 40,000 to 44,999. An empty list gives
		// zero workbooks, so no file is created.
		int totalSize = params.size();
		int repeatCount = (int) Math.ceil(totalSize / 20000.0);
		// These are 31 headers. Each is filled from the field the row loop picks for the same
		// index. upload reads each position back one place later, because it puts a row number in
		// front.
		String[] prod11stmst = { "NO.","상품코드", "상품명", "키워드", "이미지1", "이미지2", "이미지3", "이미지4", "이미지5", "상세페이지", "옵션", "엠링크카테고리", 
				"카테고리-옥션1", "카테고리-옥션2", "카테고리-지마켓1", "카테고리-지마켓2", "카테고리-11번가", "카테고리-바이즐"
				, "카테고리-스토아팜", "카테고리-쿠팡", "카테고리-위메프", "카테고리-카카오스토어", "카테고리-티몬", "카테고리-SSG닷컴"
				, "카테고리-롯데온", "카테고리-멸치쇼핑", "카테고리-토스쇼핑", "카테고리-올웨이즈", "카테고리-지에스샵", "배송비", "반품배송비"};
		// 20,000건씩 나누어 파일별로 저장
		for(int j = 0; j < repeatCount; j++) {
			List<ProductItemDto> chunk = params.subList(j * 20000, Math.min((j + 1) * 20000, totalSize));
			// The first workbook goes to the chosen path. Later ones insert _j before ".xlsx",
			// giving list.xlsx, list_1.xlsx and list_2.xlsx. String.replace changes nothing in a
			// path without ".xlsx".
			String newfile = j == 0 ? fileSavePath : fileSavePath.replace(".xlsx", "_" + j + ".xlsx");
			try (XSSFWorkbook workbook = new XSSFWorkbook()){
				FileOutputStream fileOut = null;
				try {
				 
				Sheet prodmanager = workbook.createSheet("상품관리");
				
				XSSFColor color_fail = new XSSFColor();
				color_fail.setIndexed(IndexedColors.RED.getIndex());
				
				XSSFColor color_pass = new XSSFColor();
				color_pass.setIndexed(IndexedColors.BLUE.getIndex());
				
				XSSFColor color_normal = new XSSFColor();
				color_normal.setIndexed(IndexedColors.WHITE.getIndex());
				
				XSSFCellStyle cs_left = workbook.createCellStyle();
				cs_left.setAlignment(HorizontalAlignment.LEFT);
				cs_left.setFillForegroundColor(color_normal);
				cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				XSSFCellStyle cs_right = workbook.createCellStyle();
				cs_right.setAlignment(HorizontalAlignment.RIGHT);
				cs_right.setFillForegroundColor(color_normal);
				cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				XSSFCellStyle cs_center = workbook.createCellStyle();
				cs_center.setAlignment(HorizontalAlignment.CENTER);
				cs_center.setFillForegroundColor(color_normal);
				cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);

				Row row_head = prodmanager.createRow(0);
				for (int i = 0; i < prod11stmst.length; i++) {
					Cell cell = row_head.createCell(i);
					cell.setCellValue(prod11stmst[i]);
					// POI measures column widths in 1/256 of a character. The number column gets
					// 1000, name, keyword, first image and detail page get 8000, and the rest get
					// 3000.
					if(i==0) {
						prodmanager.setColumnWidth(i, 1000);
					}else if(i==2||i==3||i==4||i==9) {
						prodmanager.setColumnWidth(i, 8000);
					}else {
						prodmanager.setColumnWidth(i, 3000);
					}
				}

				// rowIdx is the sheet row below the header. rowq is the value in the NO. column,
				// and it restarts at 1 in every workbook.
				int rowIdx = 1;
				int rowq = 1;
				for (ProductItemDto dto : chunk) {
					Row row = prodmanager.createRow(rowIdx++);
					Cell cell = null;

					for (int i=0; i<prod11stmst.length; i++) {
						if(i ==0) {
							cell = row.createCell(0);
							cell.setCellValue(String.valueOf(rowq++));
						}else if (i == 1) {
							cell = row.createCell(i);
							String value = dto.getIcode();
							cell.setCellValue(value);
						} else if (i == 2) {
							cell = row.createCell(i);
							String value = dto.getIname();
							cell.setCellValue(value);
						} else if (i == 3) {
							cell = row.createCell(i);
							String value = dto.getKeyword();
							cell.setCellValue(value);
						} else if (i == 4) {
							cell = row.createCell(i);
							// Only the first five image slots are written. An item whose img array
							// has fewer than five entries throws ArrayIndexOutOfBoundsException,
							// which ends the export.
							String value = dto.getImg()[0];
							cell.setCellValue(value);
						} else if (i == 5) {
							cell = row.createCell(i);
							String value = dto.getImg()[1];
							cell.setCellValue(value);
						} else if (i == 6) {
							cell = row.createCell(i);
							String value = dto.getImg()[2];
							cell.setCellValue(value);
						} else if (i == 7) {
							cell = row.createCell(i);
							String value = dto.getImg()[3];
							cell.setCellValue(value);
						} else if (i == 8) {
							cell = row.createCell(i);
							String value = dto.getImg()[4];
							cell.setCellValue(value);
						} else if (i == 9) {
							cell = row.createCell(i);
							String value = dto.getContent();
							cell.setCellValue(value);
						} else if (i == 10) {
							cell = row.createCell(i);
							String value = dto.getSelect_option();
							cell.setCellValue(value);
						} else if (i == 11) {
							cell = row.createCell(i);
							String value = dto.getCid();
							cell.setCellValue(value);
						} else if (i == 12) {
							cell = row.createCell(i);
							String value = dto.getEs_auction();
							cell.setCellValue(value);
						} else if (i == 13) {
							cell = row.createCell(i);
							String value = dto.getEsm_auction();
							cell.setCellValue(value);
						} else if (i == 14) {
							cell = row.createCell(i);
							String value = dto.getEs_gmarket();
							cell.setCellValue(value);
						} else if (i == 15) {
							cell = row.createCell(i);
							String value = dto.getEsm_gmarket();
							cell.setCellValue(value);
						} else if (i == 16) {
							cell = row.createCell(i);
							String value = dto.getEs_11st();
							cell.setCellValue(value);
						} else if (i == 17) {
							cell = row.createCell(i);
							// The column headed 카테고리-바이즐 carries es_interpark. upload reads this
							// position back into es_interpark.
							String value = dto.getEs_interpark();
							cell.setCellValue(value);
						} else if (i == 18) {
							cell = row.createCell(i);
							String value = dto.getEs_storefarm();
							cell.setCellValue(value);
						} else if (i == 19) {
							cell = row.createCell(i);
							String value = dto.getEs_coupang();
							cell.setCellValue(value);
						} else if (i == 20) {
							cell = row.createCell(i);
							String value = dto.getEs_wemarket();
							cell.setCellValue(value);
						} else if (i == 21) {
							cell = row.createCell(i);
							String value = dto.getEs_kakao();
							cell.setCellValue(value);
						} else if (i == 22) {
							cell = row.createCell(i);
							String value = dto.getEs_tmon();
							cell.setCellValue(value);
						} else if (i == 23) {
							cell = row.createCell(i);
							String value = dto.getEs_ssg();
							cell.setCellValue(value);
						} else if (i == 24) {
							cell = row.createCell(i);
							String value = dto.getEs_lotteon();
							cell.setCellValue(value);
						} else if (i == 25) {
							cell = row.createCell(i);
							String value = dto.getEs_melchi();
							cell.setCellValue(value);
						} else if (i == 26) {
							cell = row.createCell(i);
							String value = dto.getEs_tossShopping();
							cell.setCellValue(value);
						} else if (i == 27) {
							cell = row.createCell(i);
							String value = dto.getEs_alwayz();
							cell.setCellValue(value);
						} else if (i == 28) {
							cell = row.createCell(i);
							String value = dto.getEs_gsshop();
							cell.setCellValue(value);
						} else if (i == 29) {
							cell = row.createCell(i);
							String value = dto.getDelivery_amount();
							cell.setCellValue(value);
						} else if (i == 30) {
							cell = row.createCell(i);
							String value = dto.getR_delivery_amount();
							cell.setCellValue(value);
						}
					}
				}
				
				// The stream is closed in finally whether or not write succeeds. The workbook
				// itself is closed by the surrounding try-with-resources.
				fileOut = new FileOutputStream(newfile);
				workbook.write(fileOut);
				
				} finally {
					if (fileOut != null) {
						fileOut.close();
					}
				}
			}

		}

		// Only the first file, the one at the chosen path, is opened with the desktop's default
		// editor.
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "상품정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");

		if (retVal == true) {
			//		 기존 파일 열기
			Desktop.getDesktop().edit(new File(fileSavePath));
		}

		return 0;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
		
	private List<String> getGridIdSelectionList() {
		// Product codes of the highlighted rows on the current page, in the grid's selection
		// order. Callers match them back to items by icode.
		GridItem[] gridItem = gridTableViewer.getGrid().getSelection();
		List<String> items = Arrays.stream(gridItem)
				.map(d -> (ProductItemDto) d.getData())
				.map(d -> d.getIcode())
				.collect(Collectors.toList());
		return items;
	}
	
	private List<String> getCurrentPageGridIdList() {
		// Codes of every row bound to the grid, which is the current page.
		GridItem[] gridItem = gridTableViewer.getGrid().getItems();
		List<String> items = Arrays.stream(gridItem)
				.map(d -> (ProductItemDto) d.getData())
				.map(d -> d.getIcode())
				.collect(Collectors.toList());
		return items;
	}
	
    protected void save() {
		try {
			
			// Collects items by scope the way saveAsExcel does and writes them through
			// DomesinShopDao.excelUpdateOrdInfo. For any login type other than 2, the items are
			// collected but nothing is written and no message appears.
			List<ProductItemDto> params = new ArrayList<ProductItemDto>();
			
			YDMAStringUtil.Print();
			if(scb_listall.getSelectionValue().equals("S")) { //선택
				
				List<ProductItemDto> checkedItems = new ArrayList<>();
				// Checked items are taken from every page, not just the one on screen.
				for (int key : totalList.keySet()) {
					totalList.get(key).stream().filter(ProductItemDto::isSelect_checkBox)
					.forEach(checkedItems::add);
				}
				
				if(!checkedItems.isEmpty()) {
					params.addAll(checkedItems);
				}else {
					// Without checks, the highlighted rows are required. When none are
					// highlighted, a message is shown and nothing is saved.
					int selectedRowNoMst[] = grid.getSelectionIndices();
					
					
					if (selectedRowNoMst.length == 0) {
						MessageDialog.openInformation(this.getShell(), TITLE, "선택된 상품이 없습니다. 다시 확인 부탁드립니다.");
						return;
					}
					
					List<String> idList = getGridIdSelectionList();
					
					for(String prodSeq : idList) {
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.stream()
						.filter(p->p.getIcode().equals(prodSeq))
						.findFirst()
						.ifPresent(item->params.add(item));
					}
				}
			}else if(scb_listall.getSelectionValue().equals("A")) { //전체
				for (int key : totalList.keySet()) {
					params.addAll(totalList.get(key));
					// selectAll runs once per page key and highlights every row of the grid. The
					// removal after a successful save therefore clears the whole grid.
					grid.selectAll();
				}
			}else if(scb_listall.getSelectionValue().equals("P")) { //페이지
				
				int currentPage = Integer.parseInt(cb_paing.getText());
				params.addAll(totalList.get(currentPage));
			}
			
			// The highlighted indices are read after the scope branch. In "A" mode they cover
			// every row, and in "P" mode only what the user highlighted.
			int selectedRowNoMst[] = grid.getSelectionIndices();
			
			if(YDMASessonUtil.getLoginType() == 2) {
				if(DomesinShopDao.get().excelUpdateOrdInfo(params)){
		    		MessageDialog.openInformation(this.getShell(), TITLE, "해당 상품을 수정했습니다.");
		    		// Removes rows from the grid widget only. The items stay in totalList, so they
		    		// appear again after a page change or a PageRefresh.
		    		grid.remove(selectedRowNoMst);
		    		grid.refreshData();
		    	}else {
		    		MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 수정하지 못했습니다.");
		    	}
			}
			
			
		} catch (Exception e) {
			// Any exception from collecting or writing is shown with its text, and the grid is
			// left as it was.
			MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 수정하지 못했습니다." + e);
		}
	}
	
    protected void delete() {
    	// Removes items from the in-memory lists only; no DAO is called. The inner handler shows
    	// Exceptions, while Errors and other Throwables leave unchanged through rethrow$.
    	try {
    	try {
    		
    		List<ProductItemDto> params = new ArrayList<ProductItemDto>();
			
    		boolean retVal = false;
    		int selectedRowNoMst[] = {};
    		
    		// In "S" mode the rows to delete are the highlighted ones, not the checked ones.
    		if(scb_listall.getSelectionValue().equals("S")) { //선택
    			
    			// 화면의 행선택값 취득
				selectedRowNoMst = grid.getSelectionIndices();
				
				if (selectedRowNoMst.length == 0) {
					MessageDialog.openInformation(this.getShell(), TITLE, "선택된 상품이 없습니다. 다시 확인 부탁드립니다.");
					return;
				}
				List<String> idList = getGridIdSelectionList();
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, idList.size() + "개의 상품을 삭제하시겠습니까?");
				
				if(retVal) {
					
					// Grid rows go first. Then every item on the current page with a matching
					// icode is removed from the page list, so two items sharing a code both
					// disappear. PageRefresh then re-splits the remaining items from page 1.
					grid.remove(selectedRowNoMst);
					
					for(String prodSeq : idList) {
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.removeIf(p->p.getIcode().equals(prodSeq));
					}
					
					MessageDialog.openInformation(this.getShell(), TITLE, "해당 상품을 삭제했습니다.");
					grid.refreshData();
					
					try (IShopProgress loading = new ShopLoadingBar(shell);){
	        			PageRefresh();
	        		}
				}
			}else if(scb_listall.getSelectionValue().equals("A")) { //전체
				
				for (int key : totalList.keySet()) {
					params.addAll(totalList.get(key));
				}
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, "전체 자료 " + params.size() + "개의 상품을 삭제하시겠습니까?");
				if(retVal) {
					
					// Setting totalList to null empties every page at once. PageRefresh and
					// countReset both treat null as no data, and the labels drop to zero.
					totalList = null;
					gridTableViewer.setInput(null);
					
					MessageDialog.openInformation(this.getShell(), TITLE, "전체 상품을 삭제했습니다.");
					
					allcount=0;
					totalpage=0;
					
					countReset(); // 전체 삭제하면 카운트(건수) 및 페이지숫자 초기화
				}
			}else if(scb_listall.getSelectionValue().equals("P")) { //페이지
				
				// "P" removes every code bound to the grid from the current page list. The emptied
				// page then vanishes when PageRefresh re-splits.
				List<String> idList = getCurrentPageGridIdList();
				
				retVal = MessageDialog.openQuestion(getShell(), TITLE, 
						 "현재 페이지 " + idList.size() + "개의 상품을 삭제하시겠습니까?");
				if(retVal) {
					
					for(String prodSeq : idList) {
						totalList.get(Integer.parseInt(cb_paing.getText()))
						.removeIf(p->p.getIcode().equals(prodSeq));
					}
					
					MessageDialog.openInformation(this.getShell(), TITLE, "현재 페이지 상품을 삭제했습니다.");
					grid.refreshData();

					try (IShopProgress loading = new ShopLoadingBar(shell);){
	        			PageRefresh();
	        		}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.getShell(), TITLE, "오류가 발생하여 해당 상품을 등록하지 못했습니다.\n" + e.getMessage());
		}
    	} catch (Throwable undeclared$) {
    		throw rethrow$(undeclared$);
    	}
	}
    
    protected void imageTextSearch() {
    	try {
    		// Scope "S" here reads check boxes only. Unlike export and save, it does not fall back
    		// to highlighted rows.
    		String selectedValue = scb_listall.getSelectionValue();
    		List<ProductItemDto> itemsToProcess = new ArrayList<>();
    		
    		// 선택된 범위의 상품 가져오기
			if(selectedValue.equals("S")) { // 선택
				for (int key : totalList.keySet()) {
					totalList.get(key).stream()
					.filter(ProductItemDto::isSelect_checkBox)
					.forEach(itemsToProcess::add);
				}
			}else if(selectedValue.equals("A")) { // 전체
				for (int key : totalList.keySet()) {
					itemsToProcess.addAll(totalList.get(key));
				}
			}else if(selectedValue.equals("P")) { // 페이지
				int currentPage = Integer.parseInt(cb_paing.getText());
				itemsToProcess.addAll(totalList.get(currentPage));
			}
			
			if(itemsToProcess.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
				return;
			}
			
			boolean confirm = MessageDialog.openQuestion(getShell(), "이미지 텍스트 검색", 
				String.format("%d개의 상품에서 텍스트를 검색하시겠습니까?", itemsToProcess.size()));
				
			if(confirm) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				
				// run(true, true, ...) forks the work onto a non-UI thread and offers a cancel
				// button. Results come back to the UI thread through asyncExec before any widget
				// is touched.
				dialog.run(true, true, monitor -> {
					// 이미지에서 텍스트 감지
					List<ProductItemDto> filteredList = detectTextInImage(itemsToProcess, monitor);
					
					Display.getDefault().asyncExec(() -> {
						if(!filteredList.isEmpty()) {
							
							gridTableViewer.setInput(filteredList);
							
							// On hits, the loaded data is replaced. totalList is rebuilt from only
							// the items whose images held text, and the pager restarts at page 1,
							// so the earlier search results are gone from this screen.
							totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), filteredList.size(), filteredList);
							totalpage = totalList.size(); // 구한 페이지 전역변수 저장
							
							cb_paing.removeAll(); // 기존 콤보아이템을 모두 제거처리
									
							for(int i = 0; i < totalpage; i++) { // 페이지 수 만큼 콤보아이템에 추가
								cb_paing.add(String.valueOf(i+1), i);
							}
							
							cb_paing.select(0); // 콤보목록 0번째 선택처리
							
							countReset(); // 건수 및 페이지건수 일괄리셋
							
							MessageDialog.openInformation(getShell(), "이미지 텍스트 검색 결과", 
								String.format("%d개의 상품에서 텍스트가 감지되었습니다.", filteredList.size()));
						}else {
							MessageDialog.openInformation(getShell(), "이미지 텍스트 검색 결과", 
							"텍스트가 감지된 상품이 없습니다.");
						}
					});
				});
			}
    	}catch(Exception e) {
    		e.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE, "작업 중 오류가 발생했습니다: " + e.getMessage());
    	}
	}
    
    protected void imageTextRemove() {
    	try {
    		// Scopes are gathered as in imageTextSearch. Here "S" also reads check boxes only.
    		String selectedValue = scb_listall.getSelectionValue();
    		List<ProductItemDto> itemsToProcess = new ArrayList<>();
    		
    		// 선택된 범위의 상품 가져오기
			if(selectedValue.equals("S")) { // 선택
				for (int key : totalList.keySet()) {
					totalList.get(key).stream()
					.filter(ProductItemDto::isSelect_checkBox)
					.forEach(itemsToProcess::add);
				}
			}else if(selectedValue.equals("P")) { // 페이지
				int currentPage = Integer.parseInt(cb_paing.getText());
				itemsToProcess.addAll(totalList.get(currentPage));
			}else if(selectedValue.equals("A")) { // 전체
				for (int key : totalList.keySet()) {
					itemsToProcess.addAll(totalList.get(key));
				}
			}
			
			if(itemsToProcess.isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 상품이 없습니다.");
				return;
			}
			
			boolean confirm = MessageDialog.openQuestion(getShell(), "이미지 텍스트 제거", 
				String.format("%d개의 상품의 이미지에서 텍스트를 제거하시겠습니까?", itemsToProcess.size()));
				
			if(confirm) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				
				// removeImageText posts its own grid update, so this handler only reports how many
				// items came back processed.
				dialog.run(true, true, monitor -> {
					// 이미지에서 텍스트 제거
					List<ProductItemDto> processedList = removeImageText(itemsToProcess, monitor);
					
					Display.getDefault().asyncExec(() -> {
						if(!processedList.isEmpty()) {
							// 그리드뷰 새로고침하지 않음
							MessageDialog.openInformation(getShell(), "이미지 텍스트 제거 완료", 
								String.format("%d개의 상품의 이미지에서 텍스트가 성공적으로 제거되었습니다.", processedList.size()));
						}else {
							MessageDialog.openInformation(getShell(), "이미지 텍스트 제거 결과", 
							"텍스트가 제거된 상품이 없습니다.");
						}
					});
				});
			}
    	}catch(Exception e) {
    		e.printStackTrace();
    		MessageDialog.openError(getShell(), TITLE, "작업 중 오류가 발생했습니다: " + e.getMessage());
    	}
	}

	int sendFailCnt=0;

	protected void upload() {
		// Reads the first sheet from row 1 on, row 0 being the header written by
		// printExpPickupList. Each listed product is loaded from the database, the sheet's values
		// are laid over it, and the result is bound as a fresh totalList that replaces what was
		// loaded before.
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
		String filePath = fileSelectionDialog.open();
		if (filePath == null)
			return;

		try (IShopProgress loading = new ShopLoadingBar(getShell());) {
			// Load Excel File.
			MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
			readExcelManager.loadData();

			
			int sheetIndex = 0;
			int firstRow = 1;

			List<List<String>> sheetDataEachRow = readExcelManager.getSheetContents(sheetIndex, firstRow);// 엑셀의
																											// 각
																											// row의
																											// 목록.
			int rowNum = 1;

			ProductResultDto prodresult = new ProductResultDto();
			List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
			for (List<String> list : sheetDataEachRow) { // where list is a List<String> representing an excel row.
				List<String> listTemp = new ArrayList<String>();

				// listTemp puts a row number at position 0 and the trimmed cells after it, so
				// export column i sits at position i + 1. The product code is at 2, the name at 3,
				// the keyword at 4 and images at 5 to 9.
				listTemp.add(String.valueOf(rowNum));
				for (int i = 0; i < list.size(); i++) {
					listTemp.add(list.get(i).trim());
				}
				String prodcd = listTemp.get(2).toString();
				// Rows without a code are skipped. So are codes for which the database returns an
				// empty company code.
				if(prodcd.length() == 0)
					continue;
				ShopProductDto proddto = ShopProductDao.get().getShopProductInfoItem("", prodcd);
				if (proddto.getCompayny_goods_cd().equals(""))
					continue;

				// 카테고리 설정

				ProductItemDto dto = new ProductItemDto();
				dto.setSelect_option(proddto.getSelect_option());
				dto.setIname(proddto.getGoods_nm());
				dto.setSearch(proddto.getGoods_keyword());
				dto.setBrand(proddto.getBrand_nm());
				dto.setIcode(proddto.getCompayny_goods_cd());
				dto.setVender_code(proddto.getPartner_id());
				dto.setKeyword(proddto.getGoods_search());

				if (!proddto.getClass_cd4().equals("")) {
					dto.setCate_depth("4");
					dto.setCid(proddto.getClass_cd4());
				} else if (!proddto.getClass_cd3().equals("")) {
					dto.setCate_depth("3");
					dto.setCid(proddto.getClass_cd3());
				} else if (!proddto.getClass_cd2().equals("")) {
					dto.setCate_depth("2");
					dto.setCid(proddto.getClass_cd2());
				} else if (!proddto.getClass_cd1().equals("")) {
					dto.setCate_depth("1");
					dto.setCid(proddto.getClass_cd1());
				}
				/*******************************************************
				 * 카테고리 설정
				 *******************************************************/
				String json = proddto.getShop_cid_info();

				ObjectMapper mapper = new ObjectMapper();
				// Unlike getModel, a parse failure here is not caught per product. It ends the
				// whole upload in the outer handler with an error dialog, and nothing is bound.
				ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
				for (ShopCateItem shopCateItem : response) {
					if(shopCateItem.cid.equals(""))
						continue;
					switch (shopCateItem.shopcd) {
					case "shop00031":
						dto.setEs_11st(shopCateItem.getCid());
						break;
					case "shop00671":
						dto.setEs_auction(shopCateItem.getCid());
						dto.setEsm_auction(shopCateItem.getEsm_auction());
						break;
					case "shop00681":
						dto.setEs_gmarket(shopCateItem.getCid());
						dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());
						break;
					case "shop0004":
						dto.setEs_interpark(shopCateItem.getCid());
						break;
					case "shop0055":
						dto.setEs_storefarm(shopCateItem.getCid());
						break;
					case "shop0075":
						dto.setEs_coupang(shopCateItem.getCid());
						break;
					case "shop0076":
						dto.setEs_tmon(shopCateItem.getCid());
						break;
					case "shop0106":
						dto.setEs_melchi(shopCateItem.getCid());
						break;
					case "shop9984":
						dto.setEs_alwayz(shopCateItem.getCid());
						break;
					case "shop9982":
						dto.setEs_tossShopping(shopCateItem.getCid());
						break;
					case "shop0411":
						dto.setEs_ssg(shopCateItem.getCid());
						break;
					case "shop0233":
						dto.setEs_seventytwo(shopCateItem.getCid());
						break;
					case "shop0372":
						dto.setEs_lotteon(shopCateItem.getCid());
						break;
					case "shop0273":
						dto.setEs_kakao(shopCateItem.getCid());
						break;
					case "shop0287":
						dto.setEs_wemarket(shopCateItem.getCid());
						break;
					case "shop0007":
						dto.setEs_gsshop(shopCateItem.getCid());
					default:
						break;
					}
				}

				dto.setText_option(proddto.getText_option());
				dto.setMaker(proddto.getMaker());
				dto.setIcountry(proddto.getOrigin());
				dto.setStatus(proddto.getStatus());
				dto.setTax(proddto.getTax_yn());
				dto.setDelivery_type(proddto.getDelv_type());
				dto.setDelivery_amount(proddto.getDelv_cost());
				dto.setPrice(proddto.getGoods_cost());
				dto.setPrice(proddto.getGoods_cost());
				dto.setPrice_consumer(proddto.getGoods_consumer_price());
				dto.setIslimit(proddto.getIslimit());
				dto.setLimit_price(proddto.getLimit_price());
				dto.setIs_overseas(proddto.getIs_overseas());
				dto.setAdult(proddto.getAdult());
				dto.setIsreturn(proddto.getIsreturn());
				dto.setItype(proddto.getItype());
								
				String[] img = new String[10];
				img[0] = proddto.getImg_path();
				img[1] = proddto.getImg_path1();
				img[2] = proddto.getImg_path2();
				img[3] = proddto.getImg_path3();
				img[4] = proddto.getImg_path4();
				img[5] = proddto.getImg_path5();
				img[6] = proddto.getImg_path6();
				img[7] = proddto.getImg_path7();
				img[8] = proddto.getImg_path8();
				img[9] = proddto.getImg_path9();
				dto.setImg(img);
				
				dto.setContent(proddto.getGoods_remarks());
				dto.setCert_type(proddto.getCert_type());
				dto.setCert(proddto.getCert());
				dto.setCert_no(proddto.getCertno());
				
				// The notice code is padded to two digits, so a stored "5" becomes "05" and "35"
				// stays. A non-numeric code throws NumberFormatException and aborts the upload.
				int propcd = Integer.parseInt(proddto.getProp1_cd());
				String prop1_cd = "";
				if(propcd < 10)
					prop1_cd = "0" + propcd;
				else
					prop1_cd = String.valueOf(propcd);
				
				dto.setGosi_code(prop1_cd);
				dto.setGosi1(proddto.getProp_val1());
				dto.setGosi2(proddto.getProp_val2());
				dto.setGosi3(proddto.getProp_val3());
				dto.setGosi4(proddto.getProp_val4());
				dto.setGosi5(proddto.getProp_val5());
				dto.setGosi6(proddto.getProp_val6());
				dto.setGosi7(proddto.getProp_val7());
				dto.setGosi8(proddto.getProp_val8());
				dto.setGosi9(proddto.getProp_val9());
				dto.setGosi10(proddto.getProp_val10());
				dto.setGosi11(proddto.getProp_val11());
				dto.setGosi12(proddto.getProp_val12());
				dto.setGosi13(proddto.getProp_val13());
				dto.setGosi14(proddto.getProp_val14());
				dto.setGosi15(proddto.getProp_val15());
				dto.setGosi16(proddto.getProp_val16());
				dto.setGosi17(proddto.getProp_val17());
				dto.setGosi18(proddto.getProp_val18());
				dto.setGosi19(proddto.getProp_val19());
				dto.setGosi20(proddto.getProp_val20());
				dto.setGosi21(proddto.getProp_val21());
				dto.setGosi22(proddto.getProp_val22());
				dto.setPa_gmarket(proddto.getGmcategnm());
				dto.setDelivery_qty(proddto.getDelv_qty());
				dto.setUp_datetime(proddto.getModifyid());
				
				// From here the sheet's values overwrite the database values for code, name,
				// keyword, images, detail page, option and the shop categories.
				dto.setIcode(prodcd);
				dto.setIname(listTemp.get(3).toString());
				dto.setKeyword(listTemp.get(4).toString());
				String[] img1 = new String[5];
				int idx = 4;
				// i from 0 to 4 reads positions 5 to 9. A non-empty value without "http" is taken
				// as a local file and sent through uploadImagetoFtp, which yields the uploaded
				// name or "" on failure. A five-slot array replaces the ten slots set above.
				for (int i = 0; i < 5; i++) {
					idx++;
					if(!(listTemp.get(idx).toString().contains("http")) && !listTemp.get(idx).toString().equals("")){
						img1[i] = uploadImagetoFtp(listTemp.get(idx).toString(), prodcd, i + 1);
					}
					else
						img1[i] = listTemp.get(idx).toString();
					
				}
				
				dto.setImg(img1);
				
				dto.setContent(listTemp.get(10).toString());

				dto.setSelect_option(listTemp.get(11).toString());
				// Position 12, the exported top category, is not read back. cid and depth stay as
				// the database gave them.
				dto.setEs_auction(listTemp.get(13).toString());
				dto.setEsm_auction(listTemp.get(14).toString());
				dto.setEs_gmarket(listTemp.get(15).toString());
				dto.setEsm_gmarket(listTemp.get(16).toString());

				dto.setEs_11st(listTemp.get(17).toString());
				dto.setEs_interpark(listTemp.get(18).toString());
				dto.setEs_storefarm(listTemp.get(19).toString());
				dto.setEs_coupang(listTemp.get(20).toString());
				dto.setEs_wemarket(listTemp.get(21).toString());
				dto.setEs_kakao(listTemp.get(22).toString());
				dto.setEs_tmon(listTemp.get(23).toString());
				dto.setEs_ssg(listTemp.get(24).toString());
				dto.setEs_lotteon(listTemp.get(25).toString());
				dto.setEs_melchi(listTemp.get(26).toString());
				dto.setEs_tossShopping(listTemp.get(27).toString());
				dto.setEs_alwayz(listTemp.get(28).toString());
				
				// 29 cells add the delivery amount, 30 cells also the return delivery amount, and 31
				// cells (this screen's export) add the GS shop category before both; with any other
				// count the stored delivery cost stays.
				if(listTemp.size() == 32) {
					dto.setEs_gsshop(listTemp.get(29).toString());
					dto.setDelivery_amount(listTemp.get(30).toString().equals("") ? proddto.getDelv_cost() : listTemp.get(30).toString());
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					// When the delivery cell at position 30 is empty or "0", the return cost comes
					// from the system configuration. Otherwise it is taken from position 31.
					dto.setR_delivery_amount(listTemp.get(30).toString().equals("") || listTemp.get(30).toString().equals("0") ? systemconf.getDeliverycost() : listTemp.get(31).toString());
				}
				else if(listTemp.size() == 30) {
					dto.setDelivery_amount(listTemp.get(29).toString().equals("") ? proddto.getDelv_cost() : listTemp.get(29).toString());
				}
				else if(listTemp.size() == 31) {
					dto.setDelivery_amount(listTemp.get(29).toString().equals("") ? proddto.getDelv_cost() : listTemp.get(29).toString());
					ShopPreferencesDto systemconf = ShopCommonDao.get().getSystemConf();
					dto.setR_delivery_amount(listTemp.get(29).toString() == null || listTemp.get(29).toString().equals("") || listTemp.get(29).toString().equals("0") ? systemconf.getDeliverycost() : listTemp.get(30).toString());
					
				}
				proditems.add(dto);
			}

			prodresult.items = proditems;
			Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
			resultProdList.put("1", prodresult);

			/*******************************************************
			 * 뷰어 설정
			 *******************************************************/

			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

			for (String key : resultProdList.keySet()) {
				datasource.addAll(resultProdList.get(key).items);
			}

			// Paging is done the same way as in search(): split by the page size, refill the page
			// combo with 1 to totalpage, then bind page 1.
			totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
			// 설정된 페이지기준으로 페이지블럭을 만들어 화면에 셋팅한다.
			totalpage = totalList.size();

			// 분할된 페이지수를 콤보페이지에 설정한다.
			cb_paing.removeAll();
			for (int i = 0; i < totalpage; i++) {
				cb_paing.add(String.valueOf(i + 1), i);
			}

			cb_paing.select(0);
			MessageDialog.openInformation(ProductUpdateManagement.this.getShell(), TITLE,
					String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));

			gridTableViewer.setInput(totalList.get(1));
			allcount = totalList.get(1).size();
			countReset();
			grid.setAutoHeight(true);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(ProductUpdateManagement.this.getShell(), TITLE, e.getMessage());
		}

	}
	private String uploadImagetoFtp(String strImages,String icode, int seq) {
		String templatefilename = "";
		// Uploads the local file at strImages through UnifiedUploadManager and returns what its
		// upload call returns. Any exception is printed and the empty string is returned.
		try {
			UnifiedUploadManager manager = new UnifiedUploadManager();
			templatefilename = manager.upload(Paths.get(strImages));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return templatefilename;
	}

	private void countReset() {
		// The tab shows the item total of all pages, not allcount, so pages of 50, 50 and 20 items
		// show 120. The label shows totalpage. With totalList null, the total is 0.
		int totalItemCount = 0;
		if(totalList != null) {
			totalItemCount = totalList.values().stream().mapToInt(List::size).sum();
		}

		tabItem_1.setText("전체 상품 (" + totalItemCount + ")");
		lblNewLabel_10.setText("/ " + totalpage);
	}

	private List<ProductItemDto> removeImageText(List<ProductItemDto> items, IProgressMonitor monitor) {
		// Processes items in batches of 100, so 250 items run as 0 to 99, 100 to 199 and 200 to
		// 249. For each batch, the images are copied as JPEGs into the tool directory, the
		// external tool runs once in mode "1", and the items whose output could be read are
		// collected. The monitor is sized by item count.
		List<ProductItemDto> processedListTot = new ArrayList<>();
		int batchSize = 100;
		int totalWork = items.size();
		Process activeProcess = null;  // 실행 중인 프로세스 추적용 변수

		if (monitor != null) {
			monitor.beginTask("이미지 텍스트 제거 중...", totalWork);
		}

		try {
			String basePath = YDMASessonUtil.getAppPath("");
			// The tool directory is the application path plus the Product.imageChangePath
			// property, with '/' turned into the platform separator.
			String exePath = basePath
					+ YDMAProperties.getInstance().getAppProperty("Product.imageChangePath")
					.replace("/", File.separator);
			String exeDirectory = exePath;

			// A cancel seen between batches stops the loop and returns what earlier batches
			// produced. A cancel inside a batch throws InterruptedException, which is only logged
			// and skips the queued grid update.
			for (int i = 0; i < items.size(); i += batchSize) {
				// 각 배치마다 모니터 상태 확인
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					Display.getDefault()
						.syncExec(() -> MessageDialog.openInformation(null, "작업 취소", "사용자에 의해 작업이 취소되었습니다."));
					return processedListTot;
				}

				// subList is a view of items, so batches share the caller's ProductItemDto
				// objects. Changes made to them later show in totalList.
				List<ProductItemDto> batchItems = items.subList(i, Math.min(i + batchSize, items.size()));
				List<String> imagePaths = new ArrayList<>();
				// Keys are the per-item lists of file names. HashMap compares list keys by their
				// contents.
				Map<List<String>, ProductItemDto> imageMap = new HashMap<>();

				for (ProductItemDto dto : batchItems) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					String[] imageUrls = dto.getImg();
					if (imageUrls != null && imageUrls.length > 0) {
						List<String> itemImagePaths = writeImageLocalFolder(dto, imageUrls, exeDirectory);
						imagePaths.addAll(itemImagePaths);
						imageMap.put(itemImagePaths, dto);
					}
				}

				if (!imagePaths.isEmpty()) {
					List<ProductItemDto> processedList = execConvImage(imagePaths, imageMap, exeDirectory,
							activeProcess, monitor, totalWork);
					processedListTot.addAll(processedList);
				}
			}

			// The grid update is queued on the UI thread only after every batch has finished.
			Display.getDefault().asyncExec(() -> updateGridTable(processedListTot));

		} catch (InterruptedException e) {
			YDMAStringUtil.Print("작업이 사용자에 의해 취소되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}

		return processedListTot;
	}

	private void updateGridTable(List<ProductItemDto> processedList) {
        // For each grid row whose item was processed, loads the new first image from disk as an
        // SWT Image, puts it in column 0 and disposes the image the row had there.
        // Collectors.toMap throws IllegalStateException when two processed items are equal, and
        // the handler only prints it.
        try {
            // 처리된 상품들의 맵 생성
            Map<ProductItemDto, String> processedMap = processedList.stream()
                    .collect(Collectors.toMap(
                            dto -> dto,
                            dto -> dto.getImg()[0]
                    ));

            // 현재 그리드의 모든 아이템 순회
            for (GridItem item : gridTableViewer.getGrid().getItems()) {
                ProductItemDto dto = (ProductItemDto) item.getData();

                // 처리된 상품 목록에 현재 아이템이 있으면 이미지 업데이트
                if (processedMap.containsKey(dto)) {
                    // The path is the slot-0 value that returnFolderInConverImage wrote into the
                    // item's img array. Display.getCurrent() is not null here because this runs
                    // through asyncExec on the UI thread.
                    String updatedImagePath = processedMap.get(dto);

                    // 새로운 이미지 생성
                    Image newImage = new Image(Display.getCurrent(), updatedImagePath);

                    // 기존 이미지 리소스 해제
                    Image oldImage = item.getImage(0);
                    if (oldImage != null) {
                        oldImage.dispose();
                    }

                    // 새 이미지 설정
                    item.setImage(0, newImage);
                }
            }

            // 그리드 새로고침
            gridTableViewer.refresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	// 폴더에 이미지를 가져오는 처리
	private List<String> writeImageLocalFolder(ProductItemDto dto, String[] imageUrls, String exeDirectory)
			throws Exception {
		// Returns one name per input slot, in slot order, so position k of the result belongs to
		// img[k]. returnFolderInConverImage relies on that to put converted files back in the
		// right slot. Empty slots and images that cannot be read get the shared placeholder name.
		List<String> imagePaths = new ArrayList<>();

		try {
			for (int i = 0; i < imageUrls.length; i++) {
				String imageUrl = imageUrls[i];
				BufferedImage image = null;
				String domeCode = dto.getSearch();

				// 빈 이미지 URL 처리
				if (imageUrl.isEmpty()) {
					String placeholder = "empty_placeholder.jpg";
					imagePaths.add(placeholder);
					continue;
				}

				// 이미지 다운로드 및 로컬 파일 읽기
				if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
					URL url = null;
					// For the listed mall codes, a ".webp" address is fetched as ".gif" instead.
					// For all other codes, every "https" in the trimmed address becomes "http".
					if (domeCode.equals("shop0286") ||
							domeCode.equals("shop9987") ||
							domeCode.equals("shop0000") ||
							domeCode.equals("shop9985") ||
							domeCode.equals("shop9986")) {

						url = URI.create(imageUrl.contains(".webp") ? imageUrl.replace(".webp", ".gif")
								: imageUrl).toURL();
					}
					else {
						url = URI.create(imageUrl.trim().replaceAll("https", "http")).toURL();
					}

					// This mall's images are fetched over a connection with an explicit User-Agent
					// header. A failed read there leaves image null, so the slot gets the
					// placeholder.
					if (domeCode.equals("shop0120")) {
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setRequestProperty("User-Agent",
								"Mozilla/5.0");
						connection.connect();

						try (InputStream in = connection.getInputStream()) {
							image = ImageIO.read(in);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else {
						image = ImageIO.read(url);
						// ImageIO.read returns null when no registered reader accepts the data.
						// That case is retried once before the slot falls back to the placeholder.
						if (image == null) {
							image = ImageIO.read(url);
						}
					}
				}
				else {
					File file = new File(imageUrl);
					image = ImageIO.read(file);
				}

				// RGB로 변환 후 JPG로 저장
				if (image != null) {
					// Images of any other type, such as ARGB PNGs, are drawn onto a plain RGB
					// canvas, because JPEG stores no alpha channel. Fully transparent pixels come
					// out black.
					if (image.getType() != BufferedImage.TYPE_INT_RGB) {
						BufferedImage rgbImage = new BufferedImage(image.getWidth(),
								image.getHeight(),
								BufferedImage.TYPE_INT_RGB);
						Graphics2D g = rgbImage.createGraphics();
						g.drawImage(image, 0, 0, null);
						g.dispose();
						image = rgbImage;
					}

					// The name is icode followed by the slot index, so icode "A100" in slot 2
					// gives "A1002.jpg". An earlier file of that name in the tool directory is
					// overwritten.
					String fileName = dto.getIcode() + Integer.toString(i) + ".jpg";
					File outputfile = new File(exeDirectory + File.separator + fileName);

					ImageIO.write(image, "jpg", outputfile);
					imagePaths.add(fileName);
				}
				else {
					imagePaths.add("empty_placeholder.jpg");
				}
			}

		}
		catch (IOException e) {
			// An IOException, such as an unreachable address, ends the loop and returns the names
			// gathered so far. Later slots of this item then have no entry.
			e.printStackTrace();
		}

		return imagePaths;
	}

	// 이미지 텍스트 제거 이미지 만드는 실행
	private List<ProductItemDto> execConvImage(List<String> imagePaths,
			Map<List<String>, ProductItemDto> imageMap, String exeDirectory, Process activeProcess,
			IProgressMonitor monitor, int totalWork) throws Exception {
		// Placeholders are not sent to the tool. The full list, placeholders included, stays in
		// imageMap for slot matching.
		List<String> validImagePaths = imagePaths.stream()
				.filter(path -> !path.equals("empty_placeholder.jpg"))
				.collect(Collectors.toList());

		String exeFile = exeDirectory + File.separator
				+ YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
		// This path passes mode "1" and execTextDetection passes "0". The program's output files
		// are then read from the tool directory by name.
		activeProcess = imgexec(validImagePaths, exeFile, exeDirectory, "1");

		// 실행 결과 기다리기
		waitResult(activeProcess, monitor, totalWork);

		return returnFolderInConverImage(imageMap, exeDirectory, monitor, activeProcess);
	}

	// 이미지 텍스트 검색 실행
	private List<ProductItemDto> execTextDetection(List<String> imagePaths,
			Map<List<String>, ProductItemDto> imageMap, String exeDirectory, Process activeProcess,
			IProgressMonitor monitor, int totalWork) throws Exception {
		List<String> validImagePaths = imagePaths.stream()
				.filter(path -> !path.equals("empty_placeholder.jpg"))
				.collect(Collectors.toList());

		String exeFile = exeDirectory + File.separator
				+ YDMAProperties.getInstance().getAppProperty("Product.imageChangeFile");
		activeProcess = imgexec(validImagePaths, exeFile, exeDirectory, "0");

		// 실행 결과 기다리기
		waitResult(activeProcess, monitor, totalWork);

		return getFilteredResults(imageMap, exeDirectory, monitor, activeProcess);
	}

	// 이미지파일 실행
	private Process imgexec(List<String> imagePaths, String exeFile, String exeDirectory, String type)
			throws IOException {
		// 검색할 이미지 목록을 문자열로 변환
		String imagesToProcess = String.join(",", imagePaths);
		// The tool gets "-l" and one argument holding the mode and every file name joined by
		// commas, wrapped in literal double quotes. For example, mode "0" with A1000.jpg and
		// A1001.jpg gives "\"0,A1000.jpg,A1001.jpg\"" as a single ProcessBuilder argument.
		String commandImagesArg = String.format("\"%s,%s\"", type, imagesToProcess);

		// ProcessBuilder로 실행
		ProcessBuilder builder = new ProcessBuilder(exeFile, "-l", commandImagesArg);
		// Running inside the tool directory lets the bare file names in the argument resolve to
		// the copied images.
		builder.directory(new File(exeDirectory));
		// stderr is merged into stdout, so waitResult drains one stream and the tool cannot stall
		// on a full error pipe.
		builder.redirectErrorStream(true);

		return builder.start();  // 여기서 프로세스 시작
	}

	// 실행후 결과 나올때까지 기다리는 처리
	private int waitResult(Process activeProcess, IProgressMonitor monitor, int totalWork) throws Exception {
		// Reads the tool's output until it closes it. Each line containing "ETA: 0s" counts as one
		// finished file and advances the monitor by one while the count is below totalWork. A
		// cancel seen after any line destroys the process and throws InterruptedException. The
		// return value is the number of such lines.
		int processedFiles = 0;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(activeProcess.getInputStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.contains("ETA: 0s")) {
					processedFiles++;
					if(processedFiles < totalWork) {
						monitor.worked(1);
						monitor.subTask(String.format("진행 중: %d/%d", processedFiles, totalWork));
					}
				}
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					throw new InterruptedException("작업이 취소되었습니다.");
				}
			}
		}

		return processedFiles;
	}

	// 이미지 텍스트 제거 이미지 만드는 실행 후 폴더안에 있는 데이타 가져와서 처리하는 부분
	private List<ProductItemDto> returnFolderInConverImage(Map<List<String>, ProductItemDto> imageMap,
			String exeDirectory, IProgressMonitor monitor, Process activeProcess) throws Exception {
		// Waits for the tool to exit, and any non-zero exit code returns an empty list. Otherwise
		// slot k keeps its original image when it was a placeholder or when no "out_" file exists,
		// and takes the out file's full path when one does. The copied input file is deleted
		// either way.
		List<ProductItemDto> processedList = new ArrayList<>();
		int exitCode = activeProcess.waitFor();
		if (exitCode == 0) {
			for (List<String> imagePath : imageMap.keySet()) {
				ProductItemDto item = imageMap.get(imagePath);
				List<String> newImagePath = new ArrayList<>();
				int sw = 0;
				for (String originalImage : imagePath) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					if(originalImage.equals("empty_placeholder.jpg")) {
						newImagePath.add(item.getImg()[sw]);
					}
					else {
						String outputImagePath = exeDirectory + File.separator + "out_" + originalImage;

						// 파일이 실제로 있는지 확인 후 사용
						if (new File(outputImagePath).exists()) {
							if(sw == 0) {
								// Slot 0 is also written into the item's img array in place.
								// updateGridTable loads that path as the new row image.
								item.getImg()[0] = outputImagePath;
							}
							newImagePath.add(outputImagePath);
						}
						else {
							newImagePath.add(item.getImg()[sw]);
						}
						new File(exeDirectory + File.separator + originalImage).delete();
					}
					sw++;
				}
				ObjectMapper om = new ObjectMapper();
				// The new slot list is stored as a JSON array string, such as
				// ["dir/out_A1000.jpg","second original image"], and the item is counted as
				// processed whatever each slot ended up with.
				String userList = om.writeValueAsString(newImagePath);
				item.setImage(userList);
				processedList.add(item);
			}
		}
		return processedList;
	}

	private List<ProductItemDto> detectTextInImage(List<ProductItemDto> items, IProgressMonitor monitor) {
		// Uses the same batching, cancelling and tool directory as removeImageText, but runs mode
		// "0". It keeps only the items for which any output file appeared, and it does not touch
		// the grid itself.
		List<ProductItemDto> filteredListTot = new ArrayList<>();
		int batchSize = 100;
		int totalWork = items.size();
		Process activeProcess = null;  // 실행 중인 프로세스 추적용 변수

		if (monitor != null) {
			monitor.beginTask("이미지 텍스트 검색 중...", totalWork);
		}

		try {
			String basePath = YDMASessonUtil.getAppPath("");
			String exePath = basePath
					+ YDMAProperties.getInstance().getAppProperty("Product.imageChangePath")
					.replace("/", File.separator);
			String exeDirectory = exePath;

			for (int i = 0; i < items.size(); i += batchSize) {
				// 각 배치마다 모니터 상태 확인
				if (monitor.isCanceled()) {
					cleanupProcess(activeProcess);
					Display.getDefault()
						.syncExec(() -> MessageDialog.openInformation(null, "작업 취소", "사용자에 의해 작업이 취소되었습니다."));
					return filteredListTot;
				}

				List<ProductItemDto> batchItems = items.subList(i, Math.min(i + batchSize, items.size()));
				List<String> imagePaths = new ArrayList<>();
				Map<List<String>, ProductItemDto> imageMap = new HashMap<>();

				for (ProductItemDto item : batchItems) {
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}

					String[] imageUrls = item.getImg();
					if (imageUrls != null && imageUrls.length > 0) {
						List<String> itemImagePaths = writeImageLocalFolder(item, imageUrls, exeDirectory);
						imagePaths.addAll(itemImagePaths);
						imageMap.put(itemImagePaths, item);
					}
				}

				if (!imagePaths.isEmpty()) {
					List<ProductItemDto> filteredList = execTextDetection(imagePaths, imageMap,
							exeDirectory, activeProcess, monitor, totalWork);
					filteredListTot.addAll(filteredList);
				}
			}
		} catch (InterruptedException e) {
			YDMAStringUtil.Print("작업이 사용자에 의해 취소되었습니다.");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}

		return filteredListTot;
	}

    /**
     * Looks up strings for the rows of the table.
     */
    class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        /**
         * Cache keyed by image path, so rows with equal first-image paths share one SWT Image. The
         * provider's dispose frees all of them.
         */
        private final Map<String, Image> thumbnails = new HashMap<>();

        @Override
        public void dispose() {
            for (Image thumbnail : thumbnails.values()) {
                thumbnail.dispose();
            }
            thumbnails.clear();
            super.dispose();
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";
            if (element instanceof ProductItemDto) {
                ProductItemDto dto = (ProductItemDto) element;
                // Column 0 holds the check box and column 1 the image, so both get empty text.
                // Elsewhere an empty field shows as "-".
                switch (columnIndex) {
                case 0:
                    value = "";
                    break;
                case 1:
                    value = "";
                    break;
                case 2: // 상품코드
                    value = String.format("%s\n%s\n%s\n\n\n", dto.getIcode().equals("") ? "-" : dto.getIcode(),
                            dto.getIname().equals("") ? "-" : dto.getIname(),
                            dto.getSearch().equals("") ? "-" : dto.getSearch());
                    break;

                case 3: // 이미지
                    // Needs at least five image slots. Empty third and fourth slots show as "-" on
                    // lines three and four.
                    value = String.format("%s\n%s\n%s\n%s\n%s",
                            dto.getImg()[0].equals("") ? "-" : dto.getImg()[0],
                            dto.getImg()[1].equals("") ? "-" : dto.getImg()[1],
                            dto.getImg()[2].equals("") ? "-" : dto.getImg()[2],
                            dto.getImg()[3].equals("") ? "-" : dto.getImg()[3],
                            dto.getImg()[4].equals("") ? "-" : dto.getImg()[4]);
                    break;
                case 4:
                    value = String.format("%s", dto.getContent().equals("") ? "-" : dto.getContent());
                    break;
                case 5:
                    value = String.format("%s",
                            dto.getSelect_option().equals("") ? "-" : dto.getSelect_option());
                    break;
                case 6:
                    // Ten lines in the order of column 6's header: the top category, then eight
                    // pairs of shop categories, then the last shop alone. The gsshop value may be
                    // null, and null shows as "-".
                    value = String.format(
                            "%s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s, %s\n%s",
                            dto.getCid(), dto.getEs_auction().length() == 0 ? "-" : dto.getEs_auction(),
                            
                            dto.getEsm_auction().equals("")? "-" : dto.getEsm_auction(),
                            dto.getEs_gmarket().length() == 0 ? "-" : dto.getEs_gmarket(),
                            dto.getEsm_gmarket().equals("")? "-" : dto.getEsm_gmarket(),
                            dto.getEs_11st().length() == 0 ? "-" : dto.getEs_11st(),
                            dto.getEs_interpark().length() == 0 ? "-" : dto.getEs_interpark(),
                            dto.getEs_storefarm().length() == 0 ? "-" : dto.getEs_storefarm(),
                            dto.getEs_coupang().length() == 0 ? "-" : dto.getEs_coupang(),
                            dto.getEs_wemarket().length() == 0 ? "-" : dto.getEs_wemarket(),
                            dto.getEs_kakao().length() == 0 ? "-" : dto.getEs_kakao(),
                            dto.getEs_tmon().length() == 0 ? "-" : dto.getEs_tmon(),
                            dto.getEs_ssg().length() == 0 ? "-" : dto.getEs_ssg(),
                            dto.getEs_lotteon().length() == 0 ? "-" : dto.getEs_lotteon(),
                            dto.getEs_melchi().length() == 0 ? "-" : dto.getEs_melchi(),
                            dto.getEs_tossShopping().length() == 0 ? "-" : dto.getEs_tossShopping(),
                            dto.getEs_alwayz().length() == 0 ? "-" : dto.getEs_alwayz(),
                            dto.getEs_gsshop() != null && (!dto.getEs_gsshop().isEmpty()) ? dto.getEs_gsshop() : "-");
                    break;
                case 7: // 배송비 설정
                    // A null or empty delivery or return cost shows as "-".
                    value = String.format("%s\n%s",
                            dto.getDelivery_amount() != null && (!dto.getDelivery_amount().isEmpty()) ? dto.getDelivery_amount() : "-",
                            dto.getR_delivery_amount() != null && (!dto.getR_delivery_amount().isEmpty()) ? dto.getR_delivery_amount() : "-");
                    break;
                default:
                    value = "";
                }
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

        /**
         * Shows the first product image as an 80x80 thumbnail in column 1.
         */
        public Image getColumnImage(Object element, int columnIndex) {

            // Only column 1 gets an image. A cached, undisposed image for the path is reused.
            // Otherwise the image is fetched with the same address rewriting and header case as
            // writeImageLocalFolder, on the thread asking for labels. On any failure null is
            // returned and nothing is cached, so the next paint tries again.
            Image imgValue = null;
            if (element instanceof ProductItemDto) {

                ProductItemDto dto = (ProductItemDto) element;

                if (dto.getImg().length > 0 && columnIndex == 1) {

                    try {

                        BufferedImage image = null;
                        URL u = null;
                        String imagePath = dto.getImg()[0];
                        String domeCode = dto.getSearch();
                        Image cached = thumbnails.get(imagePath);
                        if (cached != null && !cached.isDisposed()) {
                            return cached;
                        }
                        if (imagePath.startsWith("http") || imagePath.startsWith("https")) {
                            if (domeCode.equals("shop0286") || domeCode.equals("shop9987")
                                    || domeCode.equals("shop0000") || domeCode.equals("shop9985")
                                    || domeCode.equals("shop9986")) {

                                u = URI.create(
                                        imagePath.contains(".webp") ? imagePath.replace(".webp", ".gif") : imagePath)
                                        .toURL();
                            } else {
                                u = URI.create(imagePath.trim().replaceAll("https", "http")).toURL();
                            }

                            if (domeCode.equals("shop0120")) {
                                HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                                connection.connect();
                                try (InputStream stream = connection.getInputStream()) {
                                    image = ImageIO.read(stream);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                image = ImageIO.read(u);
                                if (image == null) {
                                    image = ImageIO.read(u); // no Image 일때 한번만 더 리드함
                                }
                            }
                        } else {
                            File file = new File(imagePath);
                            image = ImageIO.read(file);
                        }

                        image = ShopCommon.resize(image, 80, 80);

                        ImageData data = ShopCommon.convertToSWT2(image);

                        final Display display = Display.getDefault();
                        // One SWT Image is allocated per image path on the default display and
                        // kept until this provider is disposed.
                        imgValue = new Image(display, data);
                        thumbnails.put(imagePath, imgValue);

                    } catch (Exception e) {
                        e.printStackTrace();
                        imgValue = null;

                    }
                }

            }

            return imgValue;
        }
    }

    class ProdMstLableProviderOwner extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        @Override
        public String getColumnText(Object element, int columnIndex) {
            // The element is cast to ProductOwnerClanDialog.Edges without a type check, and every
            // cell reads through getNode().
            ProductOwnerClanDialog.Edges dto = (ProductOwnerClanDialog.Edges) element;
            String value = "";

            switch (columnIndex) {
            case 0:
                value = "";
                break;

            case 1: // 상품코드
                value = String.format("%s\n%s\n%s\n\n\n",
                        (dto.getNode().getCategory().getFullName().equals("") ? "-"
                                : dto.getNode().getCategory().getFullName()),
                        (dto.getNode().getKey().equals("") ? "-" : dto.getNode().getKey()),
                        dto.getNode().getMetadata().getVendorKey().equals("") ? "-"
                                : dto.getNode().getMetadata().getVendorKey());

                break;
            case 2: // 이름 검색키워드
                String search = Arrays.asList(dto.getNode().getSearchKeywords()).stream()
                        .collect(Collectors.joining(","));
                value = String.format("%s\n%s\n", dto.getNode().getName().equals("") ? "-" : dto.getNode().getName(),
                        search.equals("") ? "-" : search);
                break;

            case 3: // 가격
                // The price appears on two lines. A price policy of "free" reads 자율판매, any other
                // non-null policy reads 판매가 준수상품, and a null policy shows "-".
                value = String.format("%s\n%s\n%s\n%s",
                        (dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice()),
                        (dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice()),
                        dto.getNode().getPricePolicy() == null ? "-"
                                : (dto.getNode().getPricePolicy().equals("free") ? "자율판매" : "판매가 준수상품"),
                        dto.getNode().getFixedPrice() == null ? "-" : dto.getNode().getFixedPrice()); // 고정판매가
                break;
            case 4: // 배송 구매
                // inAdvance maps to 선불 and free to 무료. Any other non-empty type shows 착불.
                value = String.format("%s\n%s\n%s\n",
                        (dto.getNode().getShippingType().equals("") ? "-"
                                : (dto.getNode().getShippingType().equals("inAdvance") ? "선불"
                                        : (dto.getNode().getShippingType().equals("free") ? "무료" : "착불"))),
                        (dto.getNode().getBoxQuantity().equals("") ? "-" : dto.getNode().getBoxQuantity()),
                        (dto.getNode().isReturnable() ? "반품가능" : "반품불가")); // 반품
                break;
            case 5: // 판매
                // available, soldout and discontinued map to their labels. Any other non-empty
                // status shows 취급불가, and the second line is always "-".
                value = String.format("%s\n%s\n%s\n%s",
                        dto.getNode().getStatus().equals("") ? "-"
                                : (dto.getNode().getStatus().equals("available") ? "판매중"
                                        : (dto.getNode().getStatus().equals("soldout") ? "품절"
                                                : (dto.getNode().getStatus().equals("discontinued") ? "단종" : "취급불가"))),
                        "-", // 상품상태
                        (dto.getNode().isTaxFree() ? "면세" : "과세"), // 면세상품
                        (dto.getNode().isAdultOnly() ? "성인전용상품" : "전체이용가")); // 성인전용
                break;

            case 6:
                value = String.format("%s\n%s\n%s",
                        (dto.getNode().getOrigin().equals("") ? "-" : dto.getNode().getOrigin()), "-",
                        (dto.getNode().getProduction().equals("") ? "-" : dto.getNode().getProduction())); // 제조사
                break;

            case 7: // 인증대상
                // Only the first certificate entry is shown. A code containing 상세 is labelled
                // 상세설명에 표기, and an empty list shows 인증대상아님 with "-" for type and code.
                value = String.format("%s\n%s\n%s",
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "인증대상아님"
                                : (dto.getNode().getMetadata().getCertificateInformation().get(0)
                                        .getCertificateCode().contains("상세") ? "상세설명에 표기" : "인증대상")),
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-"
                                : dto.getNode().getMetadata().getCertificateInformation().get(0).getCertificateType()),
                        (dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-"
                                : dto.getNode().getMetadata().getCertificateInformation().get(0)
                                        .getCertificateCode())); // 인증번호
                break;

            case 8: // 등록일, 수정일
                String from = "";
                String update = "";
                // A failed date conversion is printed. The value is then empty or keeps whatever
                // was converted before the failure, and an empty value shows as "-".
                try {

                    from = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getCreatedAt()));
                    update = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getUpdatedAt()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                value = String.format("%s\n%s", (from.equals("") ? "-" : from), (update.equals("") ? "-" : update));
                break;
            default:
                value = "";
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

        /**
         * Shows the first product image as an 80x80 thumbnail in column 0.
         */
        public Image getColumnImage(Object element, int columnIndex) {

            Image imgValue = null;
            ProductOwnerClanDialog.Edges dto = (ProductOwnerClanDialog.Edges) element;
            // No cache is kept here. Every call fetches the first image and allocates a new SWT
            // Image, and any failure returns null without a trace.
            if (columnIndex == 0) {
                try {

                    BufferedImage image = null;
                    URL u = null;
                    URI uri = URI.create(dto.getNode().getImages()[0]);
                    u = uri.toURL();

                    image = ImageIO.read(u);

                    image = ShopCommon.resize(image, 80, 80);
                    ImageData data = ShopCommon.convertToSWT2(image);

                    final Display display = Display.getDefault();
                    imgValue = new Image(display, data);

                } catch (Exception e) {
                    imgValue = null;
                }
            }
            return imgValue;
        }
    }

    /**
     * Follows the same element rules as ProdMstContentProvider: arrays and Collections become
     * rows, and anything else yields no rows.
     */
    class ProdSubContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

        @Override
        public Object[] getElements(Object inputElement) {
            if (inputElement instanceof Object[]) {

                return (Object[]) inputElement;
            } else if (inputElement instanceof Collection) {

                return ((Collection<?>) inputElement).toArray();
            }
            return new Object[0];
        }

    }

    /**
     * Looks up strings for the rows of the table.
     */
    class ProdSubLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
        @Override
        public String getColumnText(Object element, int columnIndex) {
            String value = "";

            // Each element is one row of strings, and the column index picks the cell. A row
            // shorter than the column count throws IndexOutOfBoundsException.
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

        /**
         * No images are shown in this table.
         */
        @Override
        public Image getColumnImage(Object element, int columnIndex) {

            return null;
        }
    }
    
    private List<ProductItemDto> getFilteredResults(Map<List<String>, ProductItemDto> imageMap, String exeDirectory,
			IProgressMonitor monitor, Process activeProcess) throws Exception {
		// Waits for the tool to exit, and a non-zero exit code returns no items. An item counts as
		// having text when an "out_" file exists for any of its non-placeholder images. The copied
		// inputs are deleted, but the out files stay in the tool directory.
		List<ProductItemDto> filteredList = new ArrayList<>();
		
		int exitCode = activeProcess.waitFor();
		if (exitCode == 0) {
			// 이미지 필터링 작업
			for (List<String> keyPaths : imageMap.keySet()) {
				
				ProductItemDto item = imageMap.get(keyPaths);
				boolean hasText = false;
				
				for (String fileName : keyPaths) {
					
					if (monitor.isCanceled()) {
						cleanupProcess(activeProcess);
						throw new InterruptedException("작업이 취소되었습니다.");
					}
					
					if (!fileName.equals("empty_placeholder.jpg")) {
						String outputImagePath = exeDirectory + File.separator + "out_" + fileName;
						if (new File(outputImagePath).exists()) {
							hasText = true;
						}

						// 원본 이미지 즉시 삭제
						new File(exeDirectory + File.separator + fileName).delete();
					}
				}
				
				// 텍스트가 있는 이미지만 추가
				if (hasText) {
					filteredList.add(item);
				}
			}
		}
		
		return filteredList;
	}
    

	private void cleanupProcess(Process process) {
		// Does nothing for a null process or one that has already ended.
		if (process != null && process.isAlive()) {
			process.destroy();
		}
	}

	/**
	 * Rethrows any Throwable unchanged without declaring it. The unchecked cast to T lets checked
	 * exceptions pass the compiler. Callers write throw rethrow$(e) so the compiler sees the path
	 * end there; no RuntimeException is ever returned.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
