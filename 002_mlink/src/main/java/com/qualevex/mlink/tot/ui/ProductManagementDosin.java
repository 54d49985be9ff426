/*
 * Runs an SWT panel that receives product lists from wholesale sources, shows them page by page in
 * a Nebula grid, and lets the user save, delete, preview or export them to Excel. A receive dialog
 * hands its result map to one of three listener fields. Each listener flattens the items, regroups
 * them into totalList keyed by page number, rebuilds the page combo and shows page 1 on the UI
 * thread. The paging buttons, the page combo and the page-size combo all read totalList together
 * with the combo text, and countReset copies allcount and totalpage into the tab title and page
 * label. Save, delete and export work either on the grid selection or on every page, depending on
 * the value of scb_listall.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopDomeMallAllDataListener;
import com.qualevex.mlink.shop.common.IShopDosinDataListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.IShopSellmallDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;
import com.qualevex.mlink.shop.jobLog.JobLogManager;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.shop.mlink.MLinkSessonUtil;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.awt.Desktop;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Keeps all received rows in totalList and the current page number only as the text of cb_paing.
 * Every page lookup parses that text as the map key, so any code that replaces totalList must also
 * rebuild cb_paing, or the lookups will miss.
 */
public class ProductManagementDosin extends Composite {
	public static String ID = "com.qualevex.mlink.tot.command.ProductManagementDosin.ID";
	/**
	 * TITLE is the caption of every message box this panel opens.
	 */
	public static String TITLE = "상품수신";
	public static String TITLE_SUB = "종속상품관리";

	/*
	  제품정보 컬럼들
	 */
	String[][] column_name_mst =
		{ {" \n대표이미지\n\n","90"},
		  {"카테고리명\n상품코드\n업체코드\n","300"},
		  {"상품명\n키워드\n","600"},
		  {"공급가\n소비자가\n가격정책\n판매준수가","150"},				  
		  {"배송정책\n묶음배송수량\n반품정책\n","150"},
		  {"판매상태\n상품구분\n과세/면세\n성인전용","150"},
		  {"원산지\n브랜드\n제조사\n","250"},				  
		  {"인증구분\n인증선택\n인증번호\n","300"},
		  {"\n최초등록일\n최근수정일\n","250"} 
		};

	
	/**
	 * Label and width pairs in the same shape as column_name_mst, where every CID entry has width
	 * "0".
	 */
	String[][] categ =
		{ {"대분류","120"},{"CID","0"},    
		  {"중분류","120"},{"CID","0"},    
		  {"소분류","120"},{"CID","0"},    
		  {"세분류","120"},{"CID","0"}
		};

	/**
	 * The shell is captured once when the object is built. The loading bars and all three receive
	 * dialogs are parented to it.
	 */
	final Shell shell = getShell();
    /**
     * Filled by setGridColumns with a field key, a header label and a width for each of the
     * indices 0 through 52.
     */
    YDMAGridColumnList        col_list = new YDMAGridColumnList(); 
    List<List<String>>        cate     = new ArrayList<List<String>>(); 
	private Button btn_excel;
	private Combo cb_paing;
	private ComboViewer comboViewer_1;
	private TabFolder tabFolder;
	private Composite composite_13;
	private Combo        cb_choicepage;
	private Button btn_back;
	private Button btn_next;

	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private TabItem tabItem_1;
	/**
	 * Wraps the source combo at the top of the panel. Its selected value is the source code that
	 * getDomeMallProduct switches on and that the first listener reads again for its extra
	 * filters.
	 */
	ShopCombo scb_shoplist   ; 
	private Button btn_preview;
	static String host;

	
	GridTableViewer gridTableViewer ;
	Grid            grid ;
	Button          month6;
	private Combo cb_listall;
	/**
	 * Page-size combo. Its text is parsed with Integer.parseInt every time pages are rebuilt, so
	 * it must always hold one of the numeric entries added in the constructor.
	 */
	ShopCombo scb_choicepage ; 
	/**
	 * Holds "S" to act only on grid-selected rows, or "A" to act on every page. save, delete and
	 * saveAsExcel branch on this value.
	 */
	private ShopCombo scb_listall;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;


    /**
     * Set to the row count of the page currently shown, then printed by countReset in the tab
     * title.
     */
    int allcount = 0 ;
	/**
	 * Updated from the grid's selection count on every selection change.
	 */
	int checkcount = 0 ;
	ShopCombo scb_searchstats ; 

	/**
	 * The number of page groups in totalList, shown after the slash by countReset. delete resets
	 * it to 0 when everything is cleared.
	 */
	private int totalpage;

	/**
	 * Category name text from the last receive. The listeners put it in the summary instead of the
	 * raw code whenever a category filter was given.
	 */
	private String catNm1;

    /**
     * Maps page number to that page's rows. The code reads it with keys starting at 1, so each
     * page label in cb_paing is also its key. The field is null until the first receive, and after
     * a full save or delete.
     */
    Map <Integer, List<ProductItemDto>> totalList = null;
	/**
	 * The result map from the most recent receive dialog, keyed by whatever the dialog used. Only
	 * its items lists are read.
	 */
	Map <String, ProductResultDto>      map_datasource = null ;
	Map <String, ProductResultDto>      map_datasource2 = null ;

	Map <String, ProductOwnerClanDialog.CategoryOwnerClan> map_dataOwnersource = null ;


	Map <Integer, List<ProductOwnerClanDialog.Edges>> totalOwnerList = null;

	/**
	 * Registers 53 export-style column definitions, in order, in col_list. Each call takes the
	 * column index, the DTO field key, the header text and the width. Indices 31 to 52 are the
	 * gosi1 to gosi22 notice fields.
	 */
	public void setGridColumns() {
	      col_list.add(0, "icode",           "상품코드",100); 
	      col_list.add(1, "iname",           "상품명",300);    
	      col_list.add(2, "cid",             "도매의 신 \n카테고리",180);    
	      col_list.add(3, "es_coupang",      "쿠팡\n카테고리",80);
	      col_list.add(4, "icountry",        "원산지정보",140);    
	      col_list.add(5, "maker",           "제조사",200);    
	      
	      col_list.add(6, "brand",           "브랜드명",120);    
	      col_list.add(7, "tax",             "과세여부",60);    
	      col_list.add(8, "vender_code",     "공급사코드",80);        
	      
	      
	      col_list.add(9, "delivery_type",   "배송구분",80); 	         	         

	      col_list.add(10, "delivery_amount",   "배송비",100);    
	      col_list.add(11, "delivery_qty",   "묶음배송수량",100);   	      
	      col_list.add(12, "keyword",        "상품검색키워드",400);         
	      col_list.add(13, "price",          "판매가",100);  
	      col_list.add(14, "price_consumer", "일반소비자 가격",100);         	      
	      
	      
	      col_list.add(15, "islimit",        "소비자가 준수여부",80);  
	      col_list.add(16, "limit_price",    "가격준수가",100);    
	      col_list.add(17, "content",        "상품상세설명",200);         
	      col_list.add(18, "img",            "상품이미지",100); 
	      
	      
	      
	      col_list.add(19, "select_option",  "상품선택옵션",100); 
	      col_list.add(20, "text_option",    "상품입력옵션",100); 
	      col_list.add(21, "notice",         "상품개별공지",80);         
	      col_list.add(22, "itype",          "상품상태타입",80);      
	      col_list.add(23, "status",         "상품판매상태",80);      
	      col_list.add(24, "adult",          "성인상품여부",80);      
	      col_list.add(25, "isreturn",       "반품가능여부",80);      
	      col_list.add(26, "is_overseas",    "해외직배송여부",40);      
	      
	      col_list.add(27, "cert_type",      "상품인증타입",120);         
	      col_list.add(28, "cert",           "상품인증코드",120);         
	      col_list.add(29, "cert_no",        "상품인증번호",120);    
	      col_list.add(30, "gosi_code",      "상품고시코드",120); 
	      col_list.add(31, "gosi1",          "상품고시 \n항목1",200); 
	      col_list.add(32, "gosi2",          "상품고시 \n항목2",200); 
	      col_list.add(33, "gosi3",          "상품고시 \n항목3",200); 
	      col_list.add(34, "gosi4",          "상품고시 \n항목4",200); 
	      col_list.add(35, "gosi5",          "상품고시 \n항목5",200); 
	      col_list.add(36, "gosi6",          "상품고시 \n항목6",200); 
	      col_list.add(37, "gosi7",          "상품고시 \n항목7",200); 
	      col_list.add(38, "gosi8",          "상품고시 \n항목8",200); 
	      col_list.add(39, "gosi9",          "상품고시 \n항목9",200); 
	      col_list.add(40, "gosi10",         "상품고시 \n항목10",200); 
	      col_list.add(41, "gosi11",         "상품고시 \n항목11",200); 
	      col_list.add(42, "gosi12",         "상품고시 \n항목12",200); 
	      col_list.add(43, "gosi13",         "상품고시 \n항목13",200);    
	      col_list.add(44, "gosi14",         "상품고시 \n항목14",200);          
	      col_list.add(45, "gosi15",         "상품고시 \n항목15",200); 
	      col_list.add(46, "gosi16",         "상품고시 \n항목16",200); 
	      col_list.add(47, "gosi17",         "상품고시 \n항목17",200); 
	      col_list.add(48, "gosi18",         "상품고시 \n항목18",200); 
	      col_list.add(49, "gosi19",         "상품고시 \n항목19",200); 
	      col_list.add(50, "gosi20",         "상품고시 \n항목20",200); 
	      col_list.add(51, "gosi21",         "상품고시 \n항목21",200); 
	      col_list.add(52, "gosi22",         "상품고시 \n항목22",200);	         
	}

	/**
	 * Builds the whole panel top-down. First comes a toolbar row with the source combo, the search
	 * item and the action buttons, then a read-only summary line, then a single tab holding the
	 * paging controls and the product grid. Event handlers only call the methods below, so all
	 * state changes happen there.
	 */
	public ProductManagementDosin(Composite parent, int style) {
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
		composite_1.setLayout(new GridLayout(2, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Composite composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(7, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		// The source combo is left empty here and only filled at the end of the constructor when
		// the login type is 2.
		combo = new Combo(composite_2, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 150;
		combo.setLayoutData(gd_combo);
		scb_shoplist = new ShopCombo(combo);
		
		toolBar_1 = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		tltmNewItem_1 = new ToolItem(toolBar_1, SWT.NONE);
		tltmNewItem_1.setText("상품검색");
		tltmNewItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		tltmNewItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens the receive dialog that fits the selected source. Its listener later fills
				// the grid.
				getDomeMallProduct();
			}
		});
		
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
		

		Composite composite_3 = new Composite(composite_2, SWT.RIGHT);
		composite_3.setLayout(new GridLayout(5, false));
		
		
		// The log viewer button is created only when the session user id equals one fixed value.
		// For other users, composite_3 holds one button fewer.
		if (MLinkSessonUtil.get().getUserId().equals("test1")) {
			btnNewButton = new Button(composite_3, SWT.NONE);
			btnNewButton.setText("로그 보기");
			btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					JobLogManager.showDialog(parent.getShell());
				}
			});
		}
		
		
		btn_multiUpload = new Button(composite_3, SWT.NONE);
		btn_multiUpload.setText("다중 업로드");
		btn_multiUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		// Both upload buttons open the same ProductManagementUpload dialog. The only difference is
		// the mode string they pass, "MULTI" or "".
		btn_multiUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				multiUpload();
			}
		});

		
		
		Button btnNewButton_1 = new Button(composite_3, SWT.NONE);
		btnNewButton_1.setText("업로드");
		btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btnNewButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				upload();
			}
		});
		
		
		Button btn_scheduler = new Button(composite_3, SWT.NONE);
		btn_scheduler.setText("스케쥴러");
		btn_scheduler.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N스케쥴러.png"));
		btn_scheduler.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ProductReceptionSchedulerDialog d = new ProductReceptionSchedulerDialog(getShell());
				d.open();
			}
		});
		
		
		btn_help = new Button(composite_3, SWT.NONE);
		btn_help.setText("도움말");
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btn_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Looks up a help URL by this class's simple name and the "Common" section. The
				// browser opens only when the lookup returns non-null.
				String url = MLinkHelpArticleManager.getUrl(ProductManagementDosin.class.getSimpleName(),"Common");
				if(url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		composite_3.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 3, 1));
		
		// Read-only line where every receive listener writes its summary of the search conditions,
		// joined with " , ".
		text = new Text(composite_2, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));

		
		Composite composite_mst = new Composite(composite, SWT.BORDER);
		composite_mst.setLayout(new GridLayout(1, false));
		composite_mst.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_mst.setBounds(0, 0, 64, 64);
		
		
		
		// Holds a single tab. Its text starts at "전체 상품 (0)" and is rewritten by countReset.
		tabFolder = new TabFolder(composite_mst, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	    
	    tabItem_1 = new TabItem(tabFolder, SWT.NONE);
	    tabItem_1.setText("전체 상품 (0)");
        composite_13 = new Composite(tabFolder, SWT.NONE);
	    tabItem_1.setControl(composite_13);
	    // Seventeen grid columns let the paging controls sit in one row. composite_15 later spans
	    // all 17 so the product grid fills the full width underneath.
	    composite_13.setLayout(new GridLayout(17, false));
	    composite_13.setBackground( SWTResourceManager.getColor(240, 240, 240));
	    
	    
	    

	    // The viewer is kept only to obtain its Combo. Items are added further down through the
	    // ShopCombo wrapper, not through the viewer.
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
	    	@Override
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
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
				// Saving needs a completed payment. Otherwise the free-plan notice opens and
				// nothing is sent.
				if (MLinkCommon.get().isPaymentCompleted()) {
		    		save() ;
				}else {
					MLinkCommon.get().mlinkFreeInfo(getShell());
				}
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
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
	    		// Only the first selected row is previewed, even if several are selected. With no
	    		// selection, a message is shown and nothing opens.
	    		GridItem[] item = gridTableViewer.getGrid().getSelection();
	    		if (item.length == 0 ) {
	                MessageDialog.openInformation(
	                        getShell(), TITLE,
	                        "미리보기하실 내용을 선택하시고 진행하여 주시기 바랍니다.");
	                return;    			
	    		}

	    		ProductItemDto      dtoItem = (ProductItemDto)item[0].getData();
	    		String              shop = dtoItem.getSearch();
	    		String              code = dtoItem.getIcode();
	    		// The product URL is built from the row's source code and the id derived from its
	    		// product code.
	    		String              url = ShopCommon.ProductUrl(shop, ShopCommon.getProductID(shop, code));

	    		// These two source codes are opened through a driven Chrome session that searches
	    		// for the code. All other sources open the built URL in the default browser.
	    		if (shop.equals("shop9992") || shop.equals("shop9996")) {
	    			setChromeDriver(shop,code);
	    		}else {
		    		YDMAHttpUtil.browser(url);
	    		}
	    	}
	    });
	     
	    
	    btn_delete = new Button(composite_13, SWT.NONE);
	   
	    GridData gd_btn_delete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btn_delete.heightHint = 30;
	    btn_delete.setLayoutData(gd_btn_delete);
	    btn_delete.setText("삭제");
	    btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
	    btn_delete.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
		         delete() ;	    		
	    	}
	    });
	    
	    
	    new Label(composite_13, SWT.NONE);
	    new Label(composite_13, SWT.NONE);
	    new Label(composite_13, SWT.NONE);
	    
	    lblNewLabel_12 = new Label(composite_13, SWT.NONE);
	    lblNewLabel_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
	    lblNewLabel_12.setBackground(SWTResourceManager.getColor(240, 240, 240));
	    
	    lblNewLabel_11 = new Label(composite_13, SWT.NONE);
	    lblNewLabel_11.setText("페이지당 개수 : ");
	    
	    cb_choicepage = new Combo(composite_13, SWT.NONE);
	    cb_choicepage.select(0);
	    scb_choicepage = new ShopCombo(cb_choicepage);
	    // Changing the page size rebuilds all pages under a loading bar. Any exception from the
	    // rebuild is discarded.
	    cb_choicepage.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
				try(IShopProgress loading = new ShopLoadingBar(shell)){
					PageRefresh();
				}catch(Exception ex) {
				}
	    	
	    	}
	    });
	    
	    
	    btn_back = new Button(composite_13, SWT.NONE);
	    btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
	    btn_back.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
	    		gridListBack();
	    	}
	    });
	    
	    comboViewer_1 = new ComboViewer(composite_13, SWT.NONE);
	    cb_paing = comboViewer_1.getCombo();
	    cb_paing.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
	    // Picking a page number loads that page through BindData. The combo text is the key into
	    // totalList.
	    cb_paing.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
	    		BindData() ;
	    	}
	    });
	    
	    lblNewLabel_10 = new Label(composite_13, SWT.NONE);
	    GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_lblNewLabel_10.widthHint = 40;
	    lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
	    // Starts at "/ 1" and is replaced by countReset with the real total.
	    lblNewLabel_10.setText("/ 1");
	    
	    btn_next = new Button(composite_13, SWT.NONE);
	    btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
	    btn_next.addSelectionListener(new SelectionAdapter() {
	    	@Override
	    	public void widgetSelected(SelectionEvent e) {
	    		gridListNext();
	    	}
	    });

	    
	    Composite composite_15 = new Composite(composite_13, SWT.NONE);
	    composite_15.setLayout(new GridLayout(1, false));
	    composite_15.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 17, 1));
		
	    
	    // MULTI selection is what lets save, delete and export act on several rows. Their row
	    // lookups use the current selection indices and data.
	    this.gridTableViewer = new GridTableViewer(composite_15, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.CENTER);
		
		this.grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setWordWrapHeader(true);
		// Auto height lets each row grow to fit the multi-line text built by the label provider,
		// for example four lines in the price column.
		grid.setAutoHeight(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		this.grid.setHeaderVisible(true);
		
		gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The selection count is recorded and the labels are refreshed. countReset itself
				// only shows allcount and totalpage.
				checkcount = grid.getSelectionCount() ;
				
	    		countReset() ;
			}
		});
				
		// The content provider turns the page list passed to setInput into rows. The label
		// provider turns each ProductItemDto into the multi-line cells that match the headers
		// below.
		gridTableViewer.setContentProvider(new ProdMstContentProvider());
		gridTableViewer.setLabelProvider  (new ProdMstLableProvider());
		
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setRGB  (68, 80, 94);
		myHeaderRender2.setFGC  (SWT.COLOR_WHITE);
		// Creates one grid column per entry of column_name_mst, in order. Entry 0 is width 90 with
		// the image header, so the label provider's column index 0 is the image column. All
		// columns share one header renderer, and each gets its own word-wrapping cell renderer.
		for (int i = 0; i< column_name_mst.length; i++) {
			String[]     column     = column_name_mst[i]; 
	        GridColumn   tableViewerColumn_x = new GridColumn(grid, SWT.LEFT);
	        tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);	        
	        // The width comes from the second string of each pair, so each of those strings must
	        // stay a plain integer or Integer.parseInt throws during construction.
	        tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
	        tableViewerColumn_x.setText(column[0]);
	        
	        MyCellRenderer myCellRenderer = new MyCellRenderer();
	        myCellRenderer.setWordWrap(true);
	        tableViewerColumn_x.setHeaderWordWrap(true);
	        tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
	    // Displayed text, stored value and position for each option. "S" is selected by default,
	    // so actions start in selection-only mode.
	    scb_listall.add("선택내용만", "S" , 0) ;
	    scb_listall.add("전체자료" , "A" , 1) ;
	    scb_listall.selectValue("S");
	    
	    // The stored values are the same numbers as the labels, because PageRefresh and the
	    // listeners parse the combo text as the page size. 25 is the default.
	    scb_choicepage.add("25", "25", 0);
	    scb_choicepage.add("50", "50", 1);
	    scb_choicepage.add("100", "100", 2);
	    scb_choicepage.add("200", "200", 3);
	    scb_choicepage.add("500", "500", 4);
	    scb_choicepage.selectValue("25");
	    
	    
	    // The source list is loaded only for login type 2. Otherwise the combo stays empty, and
	    // getDomeMallProduct then sees an empty selection.
	    if (YDMASessonUtil.getLoginType() == 2) {
		    try {
				List<CodeItem> dome = ShopProductDao.get().getDomeName("PRODREGIS");
				scb_shoplist.setDataSource(dome);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	    }

	}

	/**
	 * Searches for one product code on a source site in a Chrome session. Only the two codes
	 * listed in the preview handler are sent here. Any other code takes the else branch and is
	 * treated like the second site.
	 */
	protected void setChromeDriver(String shopcd, String prodcd) {
		// 함수 종료시 Driver는 반드시 종료되어야 함.
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(false,true);
		try {
			if (shopcd.equals("shop9992")) {
	    		String URL = "http://w-trading.co.kr/";
		        ChromeScript.get().get(driver, URL);
		        // Fills the site's search box through a jQuery call in the page, then clicks its
		        // submit button in a separate script run. The code is placed inside double quotes
		        // in the script, so a quote in the code would break it.
		        ChromeScript
					.get()
					.addScript("$('#topSearchTf').val(\"" + prodcd +"\");") 
					.executeScripter(driver); 
		        ChromeScript
					.get()
					.addScript("document.querySelector(\"#topSearch > form > fieldset > button\").click();")
					.executeScripter(driver); 
				// Waits until the browser has left the start URL, meaning the search navigation
				// has happened.
				ChromeScript.get().waitOtherPageSleep(URL); 
	    	}else {
	    		// This site takes the search text in the query string, so the code is appended to
	    		// the URL. The script then clicks the first result's image link.
	    		String URL = "https://www.onch3.co.kr/idx_search_main.php?sear_txt=" + prodcd;
		        ChromeScript.get().get(driver, URL);
		        ChromeScript
					.get()
					.addScript("document.querySelector(\"body > div > div.main > div > div.con_box > div > div.product_group > div.prd_wrapper > div.prd_list_group > form > ul > li > ul > li.prd_img > a\").click();") 
					.executeScripter(driver);
				ChromeScript.get().waitOtherPageSleep(URL);
	    	}
		}catch(Exception e) {
        	// Any failure is shown as a message with the exception text. The finally block still
        	// closes the driver.
        	MessageDialog.openInformation(
                    getShell(),
                    TITLE,
                    e.getMessage());
			return;
		}finally {
			//Close Driver
			driver.close();
			driver.quit();
		}
	}

	/**
	 * Opens the receive dialog that belongs to the selected source. The dialog's result comes back
	 * through one of the three listener fields, not through a return value.
	 */
	protected void getDomeMallProduct() {
     	String shopcd = scb_shoplist.getSelectionValue();
     	// An empty value means no source was chosen, so the user is asked to pick one first.
     	if (shopcd.equals("")) {
            MessageDialog.openInformation(
                    getShell(),
                    TITLE,
                    "도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
     	}
     	
        switch( shopcd ){
	        case "shop0203":
	        case "shop0120":
	        case "shop0286":
	        case "shop9992":
	        case "shop9995":
	        case "shop9991":
	        case "shop0316":
	        case "shop0319":
	        case "shop0284":
	        case "shop9994":
	        case "shop5001":
	        	// A dialog is opened only if none exists yet or the existing one is no longer
	        	// showing. This keeps a second click from stacking duplicate dialogs. This group
	        	// shares one dialog class that is given the source code and its table name.
	        	if (ProductDomeMallAllDialog.get() == null) {     
	        		ProductDomeMallAllDialog.show(this.shell, IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));	        		
	       		}else {
					if (!ProductDomeMallAllDialog.get().isShowing()) {
			      		ProductDomeMallAllDialog.show(this.shell, IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));
					}	       			
	       		}
	        break;
	        // These two codes have no receive dialog. Codes not listed in any case also do
	        // nothing.
	        case "shop0000":
	        case "shop9996":
	        	// 수신 대화상자 없음
				break;
	        case "shop0283":
	        	if (ProductDomesinDialog.get() == null) {     
	        		ProductDomesinDialog.show(this.shell, IDataBind);
	        	}else {
					if (!ProductDomesinDialog.get().isShowing()) {
			      		ProductDomesinDialog.show(this.shell, IDataBind);
					}	       			
	        	}
			break;
	        case "shop7777":
	        	if (ProductSellmallDialog.get() == null) {     
	        		ProductSellmallDialog.show(this.shell, IDataSellmallBind);
	        	}else {
					if (!ProductSellmallDialog.get().isShowing()) {
			      		ProductSellmallDialog.show(this.shell, IDataSellmallBind);
					}	       			
	        	}
			break;
			
		}   
        	
	}    
		
    /**
     * Rebuilds the pages with the current page-size setting. All pages are flattened back into one
     * list in key order, regrouped, and the view returns to page 1. delete calls it after removing
     * rows, so the page numbers are redistributed.
     */
    protected void PageRefresh() {
    	List<ProductItemDto> list = new ArrayList<ProductItemDto>(); 
    	// With nothing received yet there is nothing to regroup.
    	if (totalList == null)
    		return ;
    	
    	for (int key : this.totalList.keySet() ) {
    		list.addAll(this.totalList.get(key));
    	}
    	// totalpage becomes the number of groups returned. For three groups, the combo below lists
    	// 1, 2 and 3 and selects 1.
    	this.totalList = ShopCommon.getBlockGroup((Integer.parseInt(this.cb_choicepage.getText())),list.size(),list);
	    this.totalpage = this.totalList.size();
	    
	    this.cb_paing.removeAll();
	    for (int i=0; i<this.totalpage; i++) {
	    	cb_paing.add(String.valueOf(i+1), i);
	    }
	    cb_paing.select(0);  	
	    
	    // Page 1 is shown and allcount becomes its row count.
	    gridTableViewer.setInput(this.totalList.get(1));  		    	
		gridTableViewer.refresh();
		this.allcount = totalList.get(1).size() ; 
		countReset() ;    	
    }


	/**
	 * Moves one page forward. The combo text is the current page number and the item count is the
	 * last page number, so when they are equal there is no next page.
	 */
	protected void gridListNext() {
		int idx = cb_paing.getItemCount(); 
		// For example, with 4 pages on page "4", the user gets the last-page message and nothing
		// changes.
		if (cb_paing.getText().equals (String.valueOf(idx))) {
			MessageDialog.openInformation(this.getShell(),TITLE,"마지막 페이지 입니다. 다음으로 가실수 없습니다."); 
			return ;
		}
		
		// Advancing the selection index changes the combo text. That new text is then parsed as
		// the key of the page to show.
		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		
    	gridTableViewer.setInput(this.totalList.get(Integer.parseInt(cb_paing.getText())));
    	
		gridTableViewer.refresh();
		this.allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size() ; 
		countReset() ;
	}

	/**
	 * Moves one page back. Page "1" is the first key, so going back from there is refused with a
	 * message.
	 */
	protected void gridListBack() {
		if (cb_paing.getText().equals ("1")) {
			MessageDialog.openInformation(this.getShell(),TITLE,"처음 페이지 입니다. 이전으로 가실수 없습니다."); 
			return ;
		}
		
		cb_paing.select(cb_paing.getSelectionIndex() -1);
		
    	gridTableViewer.setInput(this.totalList.get(Integer.parseInt(cb_paing.getText())));
    	
		gridTableViewer.refresh();
		this.allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size() ; 
		countReset() ;  
		
	}
	
	/**
	 * Receives results from the shared dialog used by most sources. Parameter keys here start with
	 * "V_".
	 */
	private IShopDomeMallAllDataListener IDataBindDomeAll = new IShopDomeMallAllDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm) {
			
			// The results are stored in fields before the dialog closes, so the UI runnable below
			// can read them later.
			map_datasource = datalist ;
			catNm1 = catNm ;
			
			try {
				// The dialog is closed first. Close failures are only printed, and the grid is
				// still filled.
				ProductDomeMallAllDialog.close(); 
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
						
			    // All widget work is posted to the display thread with asyncExec, because SWT
			    // widgets may only be touched from that thread.
			    Display.getDefault().asyncExec(new Runnable() {
			           @Override
			           public void run() {
			               try {
								// An empty result shows a message and clears the grid. totalList
								// and the page combo keep their earlier contents.
								if (map_datasource.size() == 0) {
			                        MessageDialog.openInformation(
			                                getShell(),
			                                TITLE,
			                                "검색된 내용이 없습니다.");
			                        gridTableViewer.setInput(null);
									return ;
								}
								
								List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
								
					        	// Every result entry's items list is appended, so rows from all
					        	// entries end up in one list before paging.
					        	for (String key : map_datasource.keySet() ) {
					        		datasource.addAll(map_datasource.get(key).items);	   
					        	}
					        	
					        	
					        	// Paging works the same as in PageRefresh: the current page-size
					        	// text is the group size and the page combo is rebuilt from 1.
					        	totalList = ShopCommon.getBlockGroup((Integer.parseInt(cb_choicepage.getText())),datasource.size(),datasource);
	
					        	totalpage = totalList.size();
					            
					            cb_paing.removeAll();
					            for (int i=0; i<totalpage; i++) {
					            	cb_paing.add(String.valueOf(i+1), i);
					            }
					            cb_paing.select(0);  	
					            
								String    value     = "";
								String    itemValue = "";
								String    keyValue  = "";
								// Builds the summary line from the search parameters. Coded values
								// such as "0" and "1" are turned into words, and each parameter
								// becomes "label : value".
								for (String key : parameters.keySet() ) {
								    value     = parameters.get(key).trim();
								    
									if (key.equals("V_SDATE")) {
										itemValue = "시작일 : " + value;
									}else if (key.equals("V_EDATE")) {
										itemValue = "종료일자 : " + value;
									}else if (key.equals("V_CID_TYPE")) {
										// Filter mode codes: "0" means include and "1" means
										// exclude. Any other value is shown unchanged.
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "카테고리 : " + value;
									}else if (key.equals("V_ES_CODE")) {
										if (!value.equals(""))
											value = catNm1;
									}else if (key.equals("V_MIN_AMOUNT")) {
										itemValue = "최소금액 : " + value;
									}else if (key.equals("V_MAX_AMOUNT")) {
										itemValue = "최대금액 : " + value;
									}else if (key.equals("V_DELIVERY_AMOUNT_MIN")) {
										itemValue = "최소배송비 : " + value;
									}else if (key.equals("V_DELIVERY_AMOUNT_MAX")) {
										itemValue = "최대배송비 : " + value;
									}else if (key.equals("V_RDELIVERY_AMOUNT_MIN")) {
										itemValue = "최소반품배송비 : " + value;
									}else if (key.equals("V_RDELIVERY_AMOUNT_MAX")) {
										itemValue = "최대반품배송비 : " + value;
									}else if (key.equals("V_VENDER_M_CODE_TYPE")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "공급사유형 : " + value;
									}else if (key.equals("V_VENDER_M_CODE")) {
										itemValue = "공급사코드 : " + value;
									}else if (key.equals("V_ICODE_TYPE")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "상품유형 : " + value;
									}else if (key.equals("V_ICODE_ARR")) {
										itemValue = "상품코드 : " + value;
									}else if (key.equals("V_IS_OVERSEAS")) {
										// 해외직배송여부는 표시하지 않음
									}else if (key.equals("V_Q")) {
										itemValue = "검색어 : " + value;										
									}else if (key.equals("V_IS_TAX")) {
										switch (value) {case "0": value = "과세"; break; case "1": value = "면세"; break; case "": value = "전체"; break;}
										itemValue = "과세여부 : " + value;
									}else if (key.equals("V_IS_RETURN")) {
										switch (value) {case "0": value = "반품가능"; break; case "1": value = "반품불가"; break; case "": value = "전체"; break;}
										itemValue = "과세여부 : " + value;
									}else if (key.equals("V_IS_LIMIT")) {
										switch (value) {case "0": value = "가격자율상품"; break; case "1": value = "가격준수상품"; break; case "": value = "전체"; break;}
										itemValue = "가격준수여부 : " + value;
									}else if (key.equals("V_ADULT")) {
										switch (value) {case "0": value = "전체이용가"; break; case "1": value = "성인용품"; break; case "": value = "전체"; break;}
										itemValue = "성인여부 : " + value;
									}else if (key.equals("V_STATUS")) {
										switch (value) {case "0": value = "전체"; break; case "1": value = "판매중"; break; case "2": value = "품절"; break; case "3": value = "단종"; break; }
										itemValue = "상품상태 : " + value;
									}else if (key.equals("V_DELIVERY_TYPE")) {
										switch (value) {case "0": value = "기본"; break; case "1": value = "무료"; break; case "2": value = "착불"; break; case "3": value = "수량별배송"; break; }
										itemValue = "배송타입 : " + value;
									}
									// Two sources also report health-food and medical-device
									// filters. Their labels are added only when one of those
									// sources is selected.
									String shopcd = scb_shoplist.getSelectionValue();
									if (shopcd.equals("shop0120") || shopcd.equals("shop0286")) {
										if (key.equals("V_IS_H_FOOD")) {
											switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; case "": value = "전체"; break;}
											itemValue = "건강기능식품 : " + value;
										}else if (key.equals("V_IS_MEDICAL")) {
											switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; case "": value = "전체"; break;}
											itemValue = "의료기기 : " + value;
										}										
									}

									
									
									// Paging, source and option-use keys are left out of the
									// summary. Every other key adds its itemValue, with " , "
									// between entries.
									if (key.equals("V_PAGE") || key.equals("V_DOME") || key.equals("V_LIST_OPTION_USE")) {										
									}else {
										if (keyValue.equals("")) {
											keyValue = itemValue;
										}else {
											keyValue = keyValue + " , " + itemValue ; 
										}
									}
								}
								// The summary goes into the read-only line under the toolbar.
								text.setText(keyValue);
								
								
								MessageDialog.openInformation(
		                                getShell(),
		                                TITLE,
		                                String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));
		                        
		                        // Page 1 is shown only after the count message has been closed,
		                        // because openInformation blocks until then.
		                        gridTableViewer.setInput(totalList.get(1));
		                        
		                        allcount = totalList.get(1).size() ; 
		                        
		                        countReset() ;
		                        
								// Auto height is set again so the newly bound multi-line rows get
								// their full height.
								grid.setAutoHeight(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
			           }
			    });
		}
	};	
	/**
	 * Receives results from the dialog of source shop0283. It also builds a full category name for
	 * each row, and its parameter keys carry no prefix.
	 */
	private IShopDosinDataListener IDataBind = new IShopDosinDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener, Map<String, String> parameters, String catNm) {
			map_datasource = datalist ;
			catNm1 = catNm ;
			
			try {
				ProductDomesinDialog.close(); 
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
						
			    Display.getDefault().asyncExec(new Runnable() {
			           @Override
			           public void run() {
			               try {
								if (map_datasource.size() == 0) {
			                        MessageDialog.openInformation(
			                                getShell(),
			                                TITLE,
			                                "검색된 내용이 없습니다.");
			                        gridTableViewer.setInput(null);
									return ;
								}
								
								List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

				        		String class_cd4;
				        		String class_cd3;
				        		
				        		
					        	for (String key : map_datasource.keySet() ) {
					        		datasource.addAll(map_datasource.get(key).items);	   
					        	}
					        	
					        	// 4단계 카테고리는 상위(3단계) 카테고리 기준으로 전체 카테고리명을 만든다
					        	for(ProductItemDto item : datasource) {
					        		class_cd4 = "";
				        			class_cd3 = "";
					        		// For a depth "4" row, the name is built from its parent code,
					        		// looked up from the session. For any other depth, the row's
					        		// own cid is used. A depth-4 row with cid X therefore shows
					        		// the full name of X's parent.
					        		if (item.getCate_depth().equals("4")) {
					        			class_cd4 = item.getCid();
					        			class_cd3 = DomesinSessonUtil.get().getParentClassCd(class_cd4);
					        		}else {
					        			class_cd3 = item.getCid();
					        		}
					        		
					        		String full_cateName = DomesinSessonUtil.get().getFullCateName(class_cd3);
	
					        		item.setCateg_nm(full_cateName);
					        	}
					        	
					        	
					        	totalList = ShopCommon.getBlockGroup((Integer.parseInt(cb_choicepage.getText())),datasource.size(),datasource);
	
					        	totalpage = totalList.size();
					            
					            cb_paing.removeAll();
					            for (int i=0; i<totalpage; i++) {
					            	cb_paing.add(String.valueOf(i+1), i);
					            }
					            cb_paing.select(0);  	
					            
								String    value     = "";
								String    itemValue = "";
								String    keyValue  = "";
								// Summary labels in fixed order. Each parameter that is not
								// skipped takes the next label, so the n-th kept key is shown with
								// names[n].
								String[] names = {"시작일", "종료일자", "카테고리선택", "카테고리", "최소금액", "최대금액", 
									              "배송비 최소", "배송비 최대", "반품비 최소", "반품비 최대", "공급사유형", "공급사코드", 
									              "상품유형", "상품코드", "검색어", "해외직배송상품", "과세여부", "반품가능여부",
									              "가격준수여부", "배송타입", "옵션여부", "성인여부", "상품상태", "전용상품여부"};
								
								int idx = 0 ;
								for (String key : parameters.keySet() ) {
								    value     = parameters.get(key).trim();
									if (key.equals("cid_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
									}else if (key.equals("cid_arr")) {
										if (!value.equals(""))
											value = catNm1;
									}else if (key.equals("vender_m_code_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
									}else if (key.equals("is_overseas")) {
										switch (value) {case "0": value = "국내배송상품"; break; case "1": value = "해외직배송상품"; break; case "": value = "전체"; break; }
									}else if (key.equals("is_tax")) {
										switch (value) {case "0": value = "과세"; break; case "1": value = "면세"; break; case "": value = "전체"; break;}
									}else if (key.equals("isreturn")) {
										switch (value) {
										  case "0": value = "반품가능"; 
										  break; 
										  case "1": value = "반품불가"; 
										  break; 
										  case "": 
										   	value = "전체"; 
										  break;
									    }
									}else if (key.equals("islimit")) {
										switch (value) {case "0": value = "가격자율상품"; break; case "1": value = "가격준수상품"; break; case "": value = "전체"; break;}
									}else if (key.equals("list_option_use")) {
										switch (value) {case "0": value = "일반상품"; break; case "1": value = "옵션상품"; break; case "": value = "전체"; break;}
									}else if (key.equals("adult")) {
										switch (value) {case "0": value = "전체이용가"; break; case "1": value = "성인용품"; break; case "": value = "전체"; break;}
									}else if (key.equals("icode_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
									}else if (key.equals("status")) {
										switch (value) {case "0": value = "전체"; break; case "1": value = "판매중"; break; case "2": value = "품절"; break; case "3": value = "단종"; break; }
									}else if (key.equals("delivery_type")) {
										switch (value) {case "0": value = "기본"; break; case "1": value = "무료"; break; case "2": value = "착불"; break; case "3": value = "수량별배송"; break; }
									}else if (key.equals("mb_pv")) {
										switch (value) {case "0": value = "일반상품"; break; case "1": value = "VIP전용"; break; case "2": value = "폐쇄몰전용"; break; case "3": value = "파트너전용"; break; case "4": value = "관리자전용"; break; }
									}	
									
									
									// These keys are left out and do not use up a label. That
									// includes the key named api_key, so its value is never shown
									// in the summary.
									if (key.equals("page") || 
										key.equals("m_id") || 
										key.equals("api_key") || 
										key.equals("date_type") || 										
										key.equals("seq") 										
									   ) {										
									}else {
										// idx moves forward only for kept keys. With more kept
										// keys than the 24 labels, the lookup would throw and the
										// catch below would print it.
										itemValue = names[idx] + " : " + value ;
										idx = idx + 1 ; 
										
										if (keyValue.equals("")) {
											keyValue = itemValue;
										}else {
											keyValue = keyValue + " , " + itemValue ; 
										}
									}
								}
								text.setText(keyValue);
								
								
								
								MessageDialog.openInformation(
		                                getShell(),
		                                TITLE,
		                                String.format("%s개의 상품을 수신 완료 했습니다.",
		                                datasource.size()));
		                        
		                        gridTableViewer.setInput(totalList.get(1));
		                        
		                        allcount = totalList.get(1).size() ; 
		                        
		                        countReset() ;
		                        
								grid.setAutoHeight(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
			           }
			    });
		}
	};	

	
	/**
	 * Receives results from the sell-mall dialog. Its parameters are Objects, so each value is
	 * turned into a string before matching.
	 */
	private IShopSellmallDataListener IDataSellmallBind = new IShopSellmallDataListener() {
		@Override
		public void onDataBind(Map<String, ProductResultDto> datalist, Object listener,Map<String, Object> parameters, String catNm) {
			map_datasource = datalist ;
			catNm1 = catNm ;
			
			try {
				ProductSellmallDialog.close();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
						
			    Display.getDefault().asyncExec(new Runnable() {
			           @Override
			           public void run() {
			               try {
								if (map_datasource.size() == 0) {
			                        MessageDialog.openInformation(
			                                getShell(),
			                                TITLE,
			                                "검색된 내용이 없습니다.");
			                        gridTableViewer.setInput(null);
									return ;
								}
								
								List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

						    	for (String key : map_datasource.keySet() ) {
					        		datasource.addAll(map_datasource.get(key).items);	   
					        	}
					        	
					        	totalList = ShopCommon.getBlockGroup((Integer.parseInt(cb_choicepage.getText())),datasource.size(),datasource);
	
					        	totalpage = totalList.size();
					            
					            cb_paing.removeAll();
					            for (int i=0; i<totalpage; i++) {
					            	cb_paing.add(String.valueOf(i+1), i);
					            }
					            cb_paing.select(0);  	
					            
								String    value     = "";
								String    itemValue = "";
								String    keyValue  = "";
								for (String key : parameters.keySet() ) {
								    // toString is called on every value, so a null parameter value
								    // would throw and be caught by the handler below.
								    value     = parameters.get(key).toString().trim();
								    
									if (key.equals("start_date")) {
										itemValue = "시작일 : " + value;
									}else if (key.equals("end_date")) {
										itemValue = "종료일자 : " + value;
									}else if (key.equals("cid_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "카테고리 : " + value;
									}else if (key.equals("cid_arr")) {
										if (!value.equals(""))
											value = catNm1;										
									}else if (key.equals("min_amount")) {
										itemValue = "최소금액 : " + value;
									}else if (key.equals("max_amount")) {
										itemValue = "최대금액 : " + value;
									}else if (key.equals("delivery_amount_min")) {
										itemValue = "최소배송비 : " + value;
									}else if (key.equals("delivery_amount_max")) {
										itemValue = "최대배송비 : " + value;
									}else if (key.equals("rdelivery_amount_min")) {
										itemValue = "최소반품배송비 : " + value;
									}else if (key.equals("rdelivery_amount_max")) {
										itemValue = "최대반품배송비 : " + value;
									}else if (key.equals("vender_m_code_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "공급사유형 : " + value;
									}else if (key.equals("vender_m_code")) {
										itemValue = "공급사코드 : " + value;
									}else if (key.equals("icode_type")) {
										switch (value) {case "0": value = "포함"; break; case "1": value = "제외"; break; }
										itemValue = "상품유형 : " + value;
									}else if (key.equals("icode_arr")) {
										itemValue = "상품코드 : " + value;
									}else if (key.equals("is_overseas")) {
										// 해외직배송여부는 표시하지 않음
									}else if (key.equals("q")) {
										itemValue = "검색어 : " + value;										
									}else if (key.equals("is_tax")) {
										switch (value) {case "0": value = "과세"; break; case "1": value = "면세"; break; case "": value = "전체"; break;}
										itemValue = "과세여부 : " + value;
									}else if (key.equals("isreturn")) {
										switch (value) {case "0": value = "반품가능"; break; case "1": value = "반품불가"; break; case "": value = "전체"; break;}
										itemValue = "과세여부 : " + value;
									}else if (key.equals("islimit")) {
										switch (value) {case "0": value = "가격자율상품"; break; case "1": value = "가격준수상품"; break; case "": value = "전체"; break;}
										itemValue = "가격준수여부 : " + value;
									}else if (key.equals("adult")) {
										switch (value) {case "0": value = "전체이용가"; break; case "1": value = "성인용품"; break; case "": value = "전체"; break;}
										itemValue = "성인여부 : " + value;
									}else if (key.equals("status")) {
										switch (value) {case "0": value = "전체"; break; case "1": value = "판매중"; break; case "2": value = "품절"; break; case "3": value = "단종"; break; }
										itemValue = "상품상태 : " + value;
									}else if (key.equals("delivery_type")) {
										switch (value) {case "0": value = "기본"; break; case "1": value = "무료"; break; case "2": value = "착불"; break; case "3": value = "수량별배송"; break; }
										itemValue = "배송타입 : " + value;
									}
									
									// These keys are left out of the summary. Because the
									// exclusion check is separate from the labelling chain, a key
									// that is not labelled above still adds the previous
									// itemValue.
									if (key.equals("date_type") || 
										key.equals("seq") || 
										key.equals("list_option_use") ||
										key.equals("page") ||
										key.equals("size")
									   ) {	
									}else {
										if (keyValue.equals("")) {
											keyValue = itemValue;
										}else {
											keyValue = keyValue + " , " + itemValue ; 
										}
									}
								}
								text.setText(keyValue);
								
								
								
								MessageDialog.openInformation(
		                                getShell(),
		                                TITLE,
		                                String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));
		                        
		                        gridTableViewer.setInput(totalList.get(1));
		                        
		                        allcount = totalList.get(1).size() ; 
		                        
		                        countReset() ;
		                        
								grid.setAutoHeight(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
			           }
			    });
		}
	};	
	
	
	
	
	/**
	 * Shows the page named by the combo text under a loading bar and updates the counts. Errors,
	 * such as no data loaded yet, are only printed.
	 */
	private void BindData() {
		try(IShopProgress loading = new ShopLoadingBar(shell)){
	    	gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));  		    	
			gridTableViewer.refresh();
			allcount = totalList.get(Integer.parseInt(cb_paing.getText())).size() ; 
			countReset() ;
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exports rows to Excel. In mode "S" it exports only the selected rows of the current page. In
	 * any other mode it exports all pages after a confirmation, split into files of 20,000 rows.
	 */
	protected void saveAsExcel() {
		if (totalList == null) {
            MessageDialog.openInformation(
                    getShell(),
                    TITLE,
                    "저장할 상품이 존재하지 않습니다.");
			return ;
		}
		List<ProductItemDto> params      = new ArrayList<ProductItemDto>();  		
		
		
		if (scb_listall.getSelectionValue().equals("S") ) {
			List<String> idList  = getGridIdSelectionList();
			// In selection mode, an empty selection stops the export with a prompt to select rows.
			if (idList.isEmpty()) {
	            MessageDialog.openInformation(
	                    getShell(),
	                    TITLE,
	                    "엑셀로 저장할 상품을 선택해 주세요.");
				return ;
			}
			
			// Each selected product code is matched against the current page's list, and the first
			// row with that code is taken. Two selected rows with the same code therefore both add
			// that first match.
			for (String prodSeq : idList) {
				totalList.get(Integer.parseInt(cb_paing.getText())).stream()
	            .filter(p -> p.getIcode().equals(prodSeq))
	            .findFirst()
	            .ifPresent(item -> {
	            	params.add(item);
	            });
	    	}			

			fileSave(params) ;
			return ;
		}
		
		// Pages are added in key order, so the workbook rows follow the on-screen page order.
		for (int key : this.totalList.keySet()) {
			params.addAll(this.totalList.get(key));
		}
		
		
		boolean flag = MessageDialog.openQuestion(
                getShell(),
                "엑셀저장", 
                "전체 " + params.size() + "건의 데이터를 엑셀저장 하시겠습니까? \n(20,000건씩 파일로 나누어 저장됩니다.)");
		
		// Declining the confirmation exits before any file dialog opens.
		if (!flag) return ;
		
		fileSave(params) ;
	}

	/**
	 * Asks for a target path and writes the rows there. A cancelled dialog returns null, and
	 * nothing is written. Export errors are printed and also shown to the user.
	 */
	private void fileSave(List<ProductItemDto> params) {
		FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
		String fileSavePath = fileSelectionDialog.open();
		if (fileSavePath == null) return ;

		try {
			printExpPickupList(fileSavePath, params);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(
	                getShell(),
	                TITLE,
	                e.getMessage());
		}
	}

	/**
	 * Writes the rows to one or more .xlsx files of at most 20,000 rows each, then offers to open
	 * the first file. The return value is always 0.
	 */
	private int printExpPickupList(String fileSavePath, List<ProductItemDto> params) throws Exception {
		int totalSize = params.size();
		// Floating-point division rounds the file count up. For example, 45,000 rows gives
		// ceil(2.25) = 3, so the chunks are rows 0 to 19,999, 20,000 to 39,999 and 40,000 to
		// 44,999.
		int repeatCount = (int) Math.ceil(totalSize / 20000.0);
		
		
        // DTO property names, one per export column, matched by position with prod11stmst_name
        // below. A name that does not match a property of the converted map gives an empty cell.
        String[]     prod11stmst      = {"search","vender_code","icode","iname","keyword"
        ,"img","content","select_option","price","islimit"
        ,"limit_price","delivery_type","delivery_amount","r_delivery_amount","delivery_qty"
        ,"isreturn","itype","tax","icountry","cate_depth"
        ,"cid","categ_nm","es"      ,"gosi_code","gosi1"
        ,"gosi2"   ,"gosi3","gosi4","gosi5","gosi6"
        ,"gosi7"   ,"gosi8","gosi9","gosi10","gosi11"
        ,"gosi12"  ,"gosi13","gosi14","gosi15","gosi16"
        ,"gosi17"  ,"gosi18","gosi19","gosi20","gosi21"
        ,"gosi22"
        ,"status","maker","brand","reg_datetime","up_datetime"
        ,"adult","cert_type","cert","cert_no","notice"
        ,"price_consumer","text_option","is_overseas","reg_datetime"
        ,"es_coupang","es_auction","esm_auction","es_gmarket","esm_gmarket"
        ,"es_11st","es_interpark","es_storefarm","es_wemarket","es_kakao"
        ,"es_tmon","es_ssg","es_lotteon","es_melchi","es_tossShopping"
        ,"es_alwayz","es_gsshop"};                                     
        // Header labels for the same columns. Several of them carry a legend of the stored codes,
        // for example 0 for free pricing and 1 for a required selling price.
        String[]     prod11stmst_name = {"도매몰코드","공급사코드","상품코드","상품명","키워드"
        ,"상품이미지","상품상세설명","옵션","원가"
        ,"가격정책\n0:자율판매,1:판매가 준수상품","가격준수가","배송정책\t\n0:기본배송,1:무료배송,2:착불배송,3:수량별 배송"
        ,"배송비","반품배송비","묶음배송수량","반품정책\n0:반품불가,1:반품가능"
        ,"상품구분\n0:새상품,1:중고상품","과세/면세\n0:과세,1:면세","원산지","","도매 카테고리코드"
        ,"도매 카테고리 명칭","이셀러스카테고리코드","상품고시코드","상품고시항목1"
        ,"상품고시항목2","상품고시항목3","상품고시항목4","상품고시항목5","상품고시항목6"
        ,"상품고시항목7","상품고시항목8","상품고시항목9","상품고시항목10","상품고시항목11"
        ,"상품고시항목12","상품고시항목13","상품고시항목14","상품고시항목15","상품고시항목16"
        ,"상품고시항목17","상품고시항목18","상품고시항목19","상품고시항목20","상품고시항목21"
        ,"상품고시항목22"
        ,"판매상태","제조사","브랜드","등록일","수정일","성인상품여부\n0:전체이용가,1:성인전용상품","인증구분\n0:인증대상아님,1:인증대상,2:상세설명에 표기","인증선택","인증번호","상품개별공지","일반소비자 가격","상품입력옵션","해외직배송여부\n0:국내배송상품,1:해외직배송상품","등록일자"
        ,"카테고리-쿠팡","카테고리-옥션1","카테고리-옥션2","카테고리-지마켓1","카테고리-지마켓2"
        ,"카테고리-11번가","카테고리-바이즐","카테고리-스마트스토어","카테고리-위메프","카테고리-카카오"
        ,"카테고리-티몬","카테고리-SSG","카테고리-롯데온","카테고리-멸치쇼핑","카테고리-토스쇼핑"
        ,"카테고리-올웨이즈","카테고리-지에스샵"
        };                                                
        
		// Jackson's convertValue turns each DTO into a map keyed by its serialized property names.
		// That lets the columns be read by name instead of through one getter per field.
		ObjectMapper oMapper = new ObjectMapper();
		
		// 20,000건 단위로 파일을 나누어 저장
		for (int j=0; j<repeatCount; j++) {
    		int startIdx = j * 20000;
    		int endIdx = Math.min((j + 1) * 20000, totalSize);
    		List<ProductItemDto> chunk = params.subList(startIdx, endIdx);

	        // The first chunk uses the chosen path. Later chunks insert _j before ".xlsx", so
	        // "a.xlsx" becomes "a_1.xlsx" and then "a_2.xlsx". A path without ".xlsx" would be
	        // reused for every chunk.
	        String newfile = (j==0) ? fileSavePath : fileSavePath.replace(".xlsx", "_" + j + ".xlsx");	

			// A new workbook is built for each chunk. try-with-resources closes it even if writing
			// fails.
			try (XSSFWorkbook workbook = new XSSFWorkbook();) {

				FileOutputStream fileOut = null;

				try {
				Sheet         prodmanager  = workbook.createSheet("상품관리");       
				XSSFCellStyle cs_center    = workbook.createCellStyle();
				cs_center.setAlignment(HorizontalAlignment.CENTER);
				cs_center.setFillForegroundColor(IndexedColors.GREY_40_PERCENT.getIndex());
				cs_center.setFillPattern      (FillPatternType.SOLID_FOREGROUND);
				cs_center.setWrapText(true);
				
				// The header goes in row index 1 and data starts at index 2, so the first sheet
				// row stays empty.
				Row headerRow = prodmanager.createRow(1);
				headerRow.setHeightInPoints(100F);
				for (int i = 0; i < prod11stmst_name.length; i++) {
					Cell cell = headerRow.createCell(i);
					cell.setCellValue(prod11stmst_name[i]);
					cell.setCellStyle(cs_center);
					
					// POI widths are in 1/256 of a character. The name, keyword, image,
					// description and option columns (indices 3 to 7) get 8000, and all others get
					// 3000.
					prodmanager.setColumnWidth(i, (i == 3 || i == 4 || i == 5 || i == 6 || i == 7 ) ? 8000 : 3000);
				}
				
				int rowIdx1 = 2;

				for(ProductItemDto dto : chunk) {
						Row row = prodmanager.createRow(rowIdx1++);
						Map<String, Object> map = oMapper.convertValue(dto, Map.class);
						for (int i = 0; i < prod11stmst.length; i++) {
							Object rawValue = map.get(prod11stmst[i]);
							// Missing values become empty cells. Only the last three category keys
							// get a single space instead.
							String value = (rawValue != null) ? rawValue.toString()
									: (prod11stmst[i].equals("es_tossShopping") ||
										prod11stmst[i].equals("es_alwayz") ||
										prod11stmst[i].equals("es_gsshop")) ? " " : "";

							row.createCell(i).setCellValue(value);
						}
				}

				fileOut = new FileOutputStream(newfile);
								
				workbook.write(fileOut);
				} finally {
					// The stream is closed in finally so a failed write does not leave the file
					// handle open. The workbook itself is closed by the outer try.
					if (fileOut != null) fileOut.close();
				}
			}
		}		
    
		// Only the first file's path is opened, through the desktop's default editor for the file
		// type.
		boolean retVal = MessageDialog.openQuestion(
        		getShell(), TITLE,
                "상품수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
    	// 파일실행
    	if (retVal) {
            Desktop.getDesktop().edit(new File(fileSavePath));
    	}
		
		return 0;
	}
	/**
	 * Returns the product codes of the selected grid rows, in the order of the selection array.
	 * Each row's data must be a ProductItemDto, as set by the content provider.
	 */
	private List<String> getGridIdSelectionList() {
		GridItem[] gridItem =   grid.getSelection();
		
		List<String> items = Arrays.stream(gridItem)
		        .map(d -> (ProductItemDto) d.getData())
		        .map(d -> d.getIcode())
		        .collect(Collectors.toList());
		
		return items;
	}
     
	
	/**
	 * Sends rows to the server. It sends the selected rows of the current page in mode "S", or all
	 * pages otherwise. It shows the saved and failed counts, then removes what was sent from the
	 * view.
	 */
	protected void save() {	
		try {
		// For login type 2, when the session has no large-category data yet, a login runs first so
		// the session is filled before saving.
		if (YDMASessonUtil.getLoginType() == 2) {
		    if (DomesinSessonUtil.get().getLargeCategory() == null) {
		    	DomesinLogin.get().Login();
		    }
		}
	    
	    List<ProductItemDto> params      = new ArrayList<ProductItemDto>();
	    int[]                selectedRowNoMst = {};
	    
	    if (scb_listall.getSelectionValue().equals("S")) {
			// The indices are kept so the same rows can be removed from the grid after a
			// successful save.
			selectedRowNoMst = grid.getSelectionIndices();
	    	
	    	if (selectedRowNoMst.length == 0) {
	            MessageDialog.openInformation(
	                    getShell(),
	                    TITLE,
	                    "선택된 상품이 없습니다.");
	            return ;
	    	}
			List<String> idList  = getGridIdSelectionList();
	    	
			// Rows are matched by product code within the current page only, the same way as in
			// saveAsExcel.
			for (String prodSeq : idList) {
				totalList.get(Integer.parseInt(cb_paing.getText())).stream()
				.filter(p -> p.getIcode().equals(prodSeq))
				.findFirst()
				.ifPresent(item -> {
					
					params.add(item);
				});
	    	}				   
	    }else {
	    	if (totalList == null) {
	            MessageDialog.openInformation(
	                    getShell(),
	                    TITLE,
	                    "저장할 상품이 없습니다.");
				return ;
	    	}
	    	// Every page's rows are added and the grid is fully selected.
	    	for (int key : this.totalList.keySet()) {
	    		params.addAll(this.totalList.get(key));
	    		grid.selectAll();
	    	}	 
	    }
	    
	    String modi = "" ; 
	    
	    if (params.size() > 0) {
		    
		    // A one-element array lets saveProdInfo2 report back how many rows succeeded, because
		    // Java has no out parameters.
		    int[] resultCount = new int[1]; 

          // A progress window with a cancel option is opened before the server call and closed in
          // the finally block whatever the outcome.
          YDMAProgressBar2 console = new YDMAProgressBar2();
          
          try {

              // 대화상자(console) 오픈
              console.start(
          			"상품 저장 작업 시작",
                    100,
                    50,
                    true);

              // 서버 작업
        	  boolean success = DomesinShopDao.get().saveProdInfo2(
             		 console, 
             		 modi, 
             		 params,
             		 resultCount,
             		 null, 
             		 "PRD_SAV",
             		 "[상품수신 - 저장] 상품을 저장하였습니다.");
        	  
              // 작업중지 유무확인
              if (console.isCancelled()) {
          		// On cancel, the user sees how many rows were processed and the grid is left
          		// unchanged.
          		MessageDialog.openInformation(
          				getShell(),
          		                                TITLE,
          				"사용자에 의해 상품 저장 작업이 중단되었습니다.\n"+
          				"처리된 건수: " + resultCount[0] + " 건");
                  return ;
              }
              
           	if (success) {
            	// Failures are what remains after the reported successes. For example, sending 100
            	// rows with 97 saved gives "실패건수 [ 3 ]".
            	int failedCount = params.size() - resultCount[0];
        		MessageDialog
        			.openInformation(
        					getShell(),
        			                    TITLE,
        					params.size() + "개의 상품 중 "+resultCount[0]+"개의 상품을 등록했습니다. 실패건수 [ " +
        					failedCount + " ]건");  

        		if (scb_listall.getSelectionValue().equals("S")) {
        			// In selection mode, only the rows saved from the grid are removed, by the
        			// indices captured before the call.
        			grid.remove(selectedRowNoMst);
        			grid.refreshData();  
        		}else {
        			// Saving all rows clears the data and the grid. The page combo and the counts
        			// keep their old values.
        			totalList   = null ;
    				gridTableViewer.setInput(null);
        		}        		
        	}else {
        		// A false result from the server call is reported as a general failure, and the
        		// grid is kept.
        		MessageDialog.openInformation(
                        getShell(),
                        TITLE,
        				"오류가 발생하여 해당 상품을 등록하지 못했습니다.");        		
        	}	          
          }finally {
              console.close();	     
          }
	    }else {
	        // Reached when the selection matched no rows in the current page.
	        MessageDialog.openInformation(
	                getShell(),
	                TITLE,
    				"오류가 발생하여 해당 상품을 등록하지 못했습니다.");	      
	    }
		}catch(Exception e) {
			// Any exception from the login, the lookups or the server call is printed and shown
			// with its message.
			e.printStackTrace();
    		MessageDialog.openInformation(
                    getShell(),
                    TITLE,
    				"오류가 발생하여 해당 상품을 등록하지 못했습니다.\n ("+e.getMessage()+")");
		}
	}
	

	/**
	 * Removes rows from the panel only, with no server call. Mode "A" clears everything after a
	 * confirmation. Mode "S" removes the selected rows and then rebuilds the pages.
	 */
	protected void delete() {	
		try {
	    List<ProductItemDto> params      = new ArrayList<ProductItemDto>();
	    int[]                selectedRowNoMst = {};
	    
	    if (!scb_listall.getSelectionValue().equals("S")) {
	    	
	    	for (int key : this.totalList.keySet()) {
	    		params.addAll(this.totalList.get(key));
	    		
	    	}
    		// The count in the question is the total across all pages.
    		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE,"전체 자료 " + params.size() + "개의 상품을 삭제하시겠습니까?");
	    	if (retVal) {
	    		// Clearing totalList and zeroing both counts makes the tab read "(0)" and the page
	    		// label "/ 0".
	    		totalList   = null ;
				gridTableViewer.setInput(null);
	    		MessageDialog.openInformation(getShell(), TITLE,"전체 상품을 삭제했습니다.");
	    		allcount = 0 ;
	    		totalpage = 0 ;
	    		countReset() ;
	    	}
	    	return ;
		}
	    
	    
	    
		selectedRowNoMst = grid.getSelectionIndices();
    	
    	if (selectedRowNoMst.length == 0) {
            MessageDialog.openInformation(
                    getShell(),
                    TITLE,
                    "선택된 상품이 없습니다.");
            return ;
    	}
		List<String> idList  = getGridIdSelectionList();
    	
		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE,idList.size() + "개의 상품을 삭제하시겠습니까?");
	    if (retVal) {
			// The rows leave the grid first, and then the matching codes are removed from the
			// current page's list. The list is what PageRefresh rebuilds from.
			grid.remove(selectedRowNoMst);
			
			for (String prodSeq : idList) {
				// Every row on the current page with that code is removed, so duplicates of a code
				// disappear together.
				totalList.get(Integer.parseInt(cb_paing.getText())).removeIf(p -> p.getIcode().equals(prodSeq));
	    	}				   
			
    		MessageDialog.openInformation(getShell(), TITLE,"해당 상품을 삭제했습니다.");
    		
			grid.refreshData();
			
			// Regrouping renumbers the pages and goes back to page 1. For example, deleting 3 rows
			// from page 2 of 60 rows at 25 per page leaves 57 rows, which are regrouped from the
			// start.
			try(IShopProgress loading = new ShopLoadingBar(shell)){
				PageRefresh();
			}
			
	    }
		
		}catch(Exception e) {
			// The failure text is the same one save uses.
			e.printStackTrace();
    		MessageDialog.openInformation(
                    getShell(),
                    TITLE,
    				"오류가 발생하여 해당 상품을 등록하지 못했습니다.\n ("+e.getMessage()+")");
		}
	}
	
    int                                sendFailCnt = 0 ;
	private Text text;
	private Combo combo;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_1;
	private Button btn_help;
	private Button btn_delete;
	private Button btn_multiUpload;
	private Button btnNewButton;
    
    
    /**
     * Opens the upload dialog in its default mode and hands it this panel. setGridBinding is the
     * public entry point that takes a ProductResultDto for display.
     */
    protected void upload() {
        ProductManagementUpload d = 
                new ProductManagementUpload(getShell(),this,"");
        d.open();

	}    
    
    
    /**
     * Asks for confirmation first, because the multi-upload mode supports only one source, and
     * then opens the same dialog with mode "MULTI".
     */
    protected void multiUpload() {
    	
    	boolean answer = MessageDialog.openQuestion(this.getShell(), "다중 업로드", "현재 다중 업로드 기능은 오너클랜만 사용할 수 있습니다. 계속 진행하시겠습니까?");
    	
    	if (!answer) return;

        ProductManagementUpload d = 
                new ProductManagementUpload(getShell(),this,"MULTI");
        d.open();
	}  
    
    
    /**
     * Shows a single result set. It is wrapped in a one-entry map so the same flatten-and-page
     * steps as the listeners apply. Unlike the listeners, it does not post to the display thread,
     * so it must be called on the UI thread.
     */
    public void setGridBinding(ProductResultDto prodresult) {	
    	Map <String, ProductResultDto> resultProdList  = new HashMap<String, ProductResultDto>();  
    	resultProdList.put("1", prodresult);
    	
		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
    	
	    	for (String key : resultProdList.keySet() ) {
	    		datasource.addAll(resultProdList.get(key).items);	   
	    	}
	    		        	    	
        	// Pages are built with the current page-size text, and the page combo is rebuilt from
        	// 1.
        	totalList = ShopCommon.getBlockGroup((Integer.parseInt(cb_choicepage.getText())),datasource.size(),datasource);

        	totalpage = totalList.size();
            
            cb_paing.removeAll();
            for (int i=0; i<totalpage; i++) {
            	cb_paing.add(String.valueOf(i+1), i);
            }
            cb_paing.select(0);  	
            
			MessageDialog.openInformation(
                    getShell(),
                    TITLE,
                    String.format("%s개의 상품을 수신 완료했습니다.", datasource.size()));
	        	    	
        	gridTableViewer.setInput(totalList.get(1));
		    allcount = totalList.get(1).size() ; 
		    countReset() ;

        	grid.setAutoHeight(true);
	}
	
	/**
	 * Writes the row count of the shown page into the tab title and the page total after the
	 * slash. Every path that changes the data or the page calls this.
	 */
	private void countReset() {
		tabItem_1.setText ("전체 상품 (" + allcount  +")");
		lblNewLabel_10.setText("/ " + totalpage);          
	}
	

	/**
	 * Accepts an array or any Collection as viewer input. Anything else, including null, gives no
	 * rows, which is how setInput(null) clears the grid.
	 */
	class ProdMstContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		
		public ProdMstContentProvider() {
		}
		
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}
	
	/**
	 * Turns each ProductItemDto into the text and image cells for the nine grid columns. Column 0
	 * holds only the first product image, loaded once per row and kept in a cache.
	 */
	class ProdMstLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Cached images are keyed by row object. Each SWT Image holds native resources, so every
		 * cached image is freed in dispose.
		 */
		private final Map<Object, Image> imageCache = new HashMap<Object, Image>();

		/**
		 * Disposes every cached image before the provider itself is disposed, so none of their
		 * native handles stay allocated.
		 */
		@Override
		public void dispose() {
			for (Image img : imageCache.values()) img.dispose();
			imageCache.clear();
			super.dispose();
		}

		/**
		 * Builds one newline-separated string per column in the same line order as that column's
		 * header. Blank fields show "-", and coded fields are turned into words.
		 */
		public String getColumnText(Object element, int columnIndex) {
			ProductItemDto dto   = (ProductItemDto) element;
			String    value = ""; 
	            
        	switch(columnIndex) {
        	case 0: 
	    			// Column 0 carries only the image from getColumnImage, so its text is left
	    			// empty.
	    			value = "";                                                                                                        
        		break;
        	case 1: 
	    			// The trailing blank lines add height to this cell, and null or empty category
	    			// names show "-". The product and supplier codes are checked only for empty,
	    			// so they must not be null.
	    			value = String.format("%s\n%s\n%s\n\n\n",
		        			(dto.getCateg_nm()  == null )                  ? "-" : dto.getCateg_nm().equals("")              ? "-" : dto.getCateg_nm(),
		        			dto.getIcode().equals("") ? "-" : dto.getIcode(),
		        			dto.getVender_code().equals("") ? "-" : dto.getVender_code());
        		break;
        	case 2:                                                                                                                  				
	    			value = String.format("%s\n%s\n",
		        				dto.getIname().equals("") ? "-" : dto.getIname(),
		        				dto.getKeyword().equals("") ? "-" : dto.getKeyword());
        		break;
        	case 3:                                                                                                                  				
	    			// islimit "0" shows free pricing and any other non-empty value shows the
	    			// required selling price. The consumer price is the only field here that is
	    			// checked for null.
	    			value = String.format("%s\n%s\n%s\n%s",
	        				dto.getPrice().equals("") ? "-" : dto.getPrice(),
	        				(dto.getPrice_consumer()     == null || dto.getPrice_consumer().equals("")) ? "-" : dto.getPrice_consumer(),
		        			dto.getIslimit().equals("") ? "-" : dto.getIslimit().equals("0") ? "자율판매" : "판매가 준수상품",
			        		dto.getLimit_price().equals("") ? "-" : dto.getLimit_price());
        		break;            
        	case 4:                                                                                                                  				
	    			// Delivery types "0", "1" and "2" map to basic, free and cash-on-delivery, and
	    			// anything else shows as per-quantity. For isreturn, "1" means returnable and
	    			// anything else non-empty means non-returnable.
	    			value = String.format("%s\n%s\n%s\n",
		        			dto.getDelivery_type().equals("") ? "-" : dto.getDelivery_type().equals("0") ? "기본배송" : dto.getDelivery_type().equals("1") ? "무료" : dto.getDelivery_type().equals("2") ? "착불" : "수량별",
	        				dto.getDelivery_qty().equals("") ? "-" : dto.getDelivery_qty(),
		        			dto.getIsreturn().equals("") ? "-" : dto.getIsreturn().equals("1") ? "반품가능" : "반품불가");
        		break;
        	case 5:                                                                                                                  				
	    			// Status "0" to "4" each have a word and any other value shows "?". itype is
	    			// printed as it is. For tax, "0" is taxable and for adult, "0" is for all
	    			// ages.
	    			value = String.format("%s\n%s\n%s\n%s",
	        				dto.getStatus().equals("") ? "-" : dto.getStatus().equals("0") ? "판매중" :  dto.getStatus().equals("1") ? "품절" : dto.getStatus().equals("2") ? "단종" : dto.getStatus().equals("3") ? "종료" : dto.getStatus().equals("4") ? "Clean" : "?",
	        				dto.getItype(),
		        			dto.getTax().equals("") ? "-" : dto.getTax().equals("0") ? "과세" : "면세",
			        		dto.getAdult().equals("") ? "-" : dto.getAdult().equals("0") ? "전체이용가" : "성인전용상품");
        		break; 
        	case 6:
	    			value = String.format("%s\n%s\n%s",
	        				dto.getIcountry().equals("") ? "-" : dto.getIcountry(),
	        				dto.getBrand().equals("") ? "-" : dto.getBrand(),
	        				dto.getMaker().equals("") ? "-" : dto.getMaker());
        		break; 
        	case 7:
	    			// For cert_type, "0" means no certification needed, "1" means certification
	    			// needed, and any other non-empty value means it is noted in the description.
	    			value = String.format("%s\n%s\n%s",
		        			(dto.getCert_type() == null ) ? "-" : 
		        			   dto.getCert_type().equals("") ? "-" : 
		        			   (dto.getCert_type().equals("0") ? "인증대상아님" : 
		        			    (dto.getCert_type().equals("1") ? "인증대상"     : "상세설명에 표기")), 
			        		(dto.getCert()      == null || dto.getCert().equals("")) ? "-" : dto.getCert(),
		        			(dto.getCert_no()   == null || dto.getCert_no().equals("")) ? "-" : dto.getCert_no());
        		break; 
        	case 8:
	    			// Both dates treat null and empty the same and show "-" for either.
	    			value = String.format("%s\n%s",
		        			(dto.getReg_datetime() == null) ? "-" : dto.getReg_datetime().equals("") ? "-" : dto.getReg_datetime(),
		        			(dto.getUp_datetime()  == null) ? "-" : dto.getUp_datetime().equals("") ? "-" : dto.getUp_datetime());
        		break;
        	default:   	
	    			value = ""; 
        		break;
        	}
            
			return value;
		}
		/**
		 * Returning null for both colours keeps the grid's default colours.
		 */
		public Color getBackground(Object element, int columnIndex) {
			return null ;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null ;
		}
		
		
		/**
		 * Loads, scales and caches the first product image for column 0. If the row has no images
		 * or the load fails, the cell shows no image. The next paint tries again, because only
		 * successful loads are cached.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null ;
			
	        ProductItemDto dto   = (ProductItemDto) element;
	        
			if (dto.getImg().length > 0 && columnIndex == 0) {
				// A cached image is reused so repainting or scrolling does not fetch the same URL
				// again.
				if (imageCache.containsKey(element)) return imageCache.get(element);
				try {
					BufferedImage image = null ;
				    URL u = null;
				    String imagePath = dto.getImg()[0];
			        String domeCode = dto.getSearch();
				    
					// Any path starting with "http" is treated as a URL. The "https" test is
					// already covered by that prefix, and anything else is read as a local file.
					if (imagePath.startsWith("http") || imagePath.startsWith("https")) {
					    if (    domeCode.equals("shop0286")
					    	 || domeCode.equals("shop9987")
					    	 || domeCode.equals("shop0000")
					    	 || domeCode.equals("shop9985")
					    	 || domeCode.equals("shop9986")
						     )
					    {
							// For these sources only, a ".webp" suffix is replaced with ".gif"
							// before the fetch, because ImageIO in the standard JDK has no WebP
							// reader.
							URI uri = new URI(imagePath.contains(".webp") ? imagePath.replace(".webp",  ".gif"): imagePath);
					        u = uri.toURL();
					    }
						else {
					        // For all other sources, every "https" in the trimmed path becomes
					        // "http", so the image is fetched over plain HTTP.
					        URI uri = new URI(imagePath.trim().replaceAll("https","http"));
					        u = uri.toURL();
					    }
				        if (domeCode.equals("shop0120")) {
				        	// This source is fetched through a connection that sends a browser
				        	// User-Agent header. A failed read is printed and leaves image null.
				        	HttpURLConnection connection = (HttpURLConnection) u.openConnection();
				        	connection.setRequestProperty("User-Agent", "Mozilla/5.0");
				        	connection.connect();
				        	try (InputStream input = connection.getInputStream()) {
				        		image = ImageIO.read(input);
				        	} catch (Exception e) {
				        		e.printStackTrace();
				        	}
				        }else{
					        // ImageIO.read returns null when no reader recognises the data, so the
					        // read is tried once more before giving up.
					        image = ImageIO.read(u);
					        // 첫 읽기가 실패하면 한 번 더 시도
					        if (image == null) {
						        image = ImageIO.read(u);
					        }
				        }
					}else {
				        File file= new File(imagePath); 
				        image = ImageIO.read(file);
					}
					// Every image is scaled to 80 by 80 and converted to SWT ImageData before an
					// Image is created on the default display. A null image from a failed read
					// ends up in the catch.
					image = ShopCommon.resize(image,80,80);
					ImageData data = ShopCommon.convertToSWT2(image);
					Display display = Display.getDefault();
					imgValue = new Image(display, data);
					imageCache.put(element, imgValue);
				} catch (Exception e) {
					e.printStackTrace();
					imgValue = null ;
				}
			}
			
			return imgValue;
		}
	

	}
	
	/**
	 * Label provider for another result shape, where each row is an Edges whose node holds the
	 * product. It fills the same nine columns as the main provider, using that shape's field names
	 * and status words.
	 */
	class ProdMstLableProviderOwner extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			ProductOwnerClanDialog.Edges dto   = (ProductOwnerClanDialog.Edges) element;
			
			String    value = ""; 
	            
        	switch(columnIndex) {
        	case 0: 
	    			value = "";                                                                                                        
        		break;
        	case 1: 
	    			// Shows the category full name, the node key and the vendor key, with "-" for
	    			// empty values.
	    			value = String.format("%s\n%s\n%s\n\n\n",
		        			dto.getNode().getCategory().getFullName().equals("") ? "-" : dto.getNode().getCategory().getFullName(),
		        			dto.getNode().getKey().equals("") ? "-" : dto.getNode().getKey(),
		        			dto.getNode().getMetadata().getVendorKey().equals("") ? "-" : dto.getNode().getMetadata().getVendorKey());
        		break;
        	case 2:
	    			// Search keywords are joined with commas into one line, and an empty join
	    			// shows "-".
	    			String search = Arrays.asList(dto.getNode().getSearchKeywords()).stream().collect(Collectors.joining(","));                                                                                                                  				
	    			value = String.format("%s\n%s\n",
		        				dto.getNode().getName().equals("") ? "-" : dto.getNode().getName(),
		        				search.equals("") ? "-" : search);
        		break;
        	case 3:                                                                                                                  				
	    			// The price appears on both the supply and consumer lines. The pricing policy
	    			// "free" means free pricing and any other non-null policy means a required
	    			// selling price.
	    			value = String.format("%s\n%s\n%s\n%s",
	        				dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice(),
	        				dto.getNode().getPrice().equals("") ? "-" : dto.getNode().getPrice(),
		        			(dto.getNode().getPricePolicy()   == null ) ? "-" : (dto.getNode().getPricePolicy().equals("free") ? "자율판매" : "판매가 준수상품"),
			        		(dto.getNode().getFixedPrice()== null ) ? "-" : dto.getNode().getFixedPrice());
        		break;            
        	case 4:                                                                                                                  				
	    			value = String.format("%s\n%s\n%s\n",
		        			dto.getNode().getShippingType().equals("") ? "-" : dto.getNode().getShippingType().equals("inAdvance") ? "선불" : dto.getNode().getShippingType().equals("free") ? "무료" : "착불",
	        				dto.getNode().getBoxQuantity().equals("") ? "-" : dto.getNode().getBoxQuantity(),
		        			(dto.getNode().isReturnable() ? "반품가능" : "반품불가"));
        		break;
        	case 5:                                                                                                                  				
	    			// Status "available" means on sale, "soldout" means sold out, "discontinued"
	    			// means discontinued, and any other non-empty value means not handled.
	    			value = String.format("%s\n%s\n%s\n%s",
	        				dto.getNode().getStatus().equals("") ? "-" : dto.getNode().getStatus().equals("available") ? "판매중" :  dto.getNode().getStatus().equals("soldout") ? "품절" : dto.getNode().getStatus().equals("discontinued") ? "단종" : "취급불가",
	        				"-",
		        			(dto.getNode().isTaxFree() ? "면세" : "과세"),
			        		(dto.getNode().isAdultOnly()) ? "성인전용상품" : "전체이용가");
        		break; 
        	case 6:
	    			value = String.format("%s\n%s\n%s",
	        				dto.getNode().getOrigin().equals("") ? "-" : dto.getNode().getOrigin(),
	        				"-",
	        				dto.getNode().getProduction().equals("") ? "-" : dto.getNode().getProduction());
        		break; 
        	case 7:
	    			value = String.format("%s\n%s\n%s",
		        			(dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "인증대상아님" : dto.getNode().getMetadata().getCertificateInformation().get(0).getCertificateCode().contains("상세") ? "상세설명에 표기" : "인증대상"), 
		        			(dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-" : dto.getNode().getMetadata().getCertificateInformation().get(0).getCertificateType()),
		        			(dto.getNode().getMetadata().getCertificateInformation().size() == 0 ? "-" : dto.getNode().getMetadata().getCertificateInformation().get(0).getCertificateCode()));
        		break; 
        	case 8:
        		String from = "";
        		String update = "";
        		// Creation and update times go through the shared date formatter. On failure, the
        		// dates stay empty and show "-".
        		try {
        			from = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getCreatedAt()));
        			update = YDMATimeUtil.getDate1(String.valueOf(dto.getNode().getUpdatedAt()));
        		}catch(Exception e) {e.printStackTrace();}
	    			value = String.format("%s\n%s",
		        			from.equals("") ? "-" : from,
		        			update.equals("") ? "-" : update);	
        		break;
        	default:   	
	    			value = ""; 
        		break;
        	}
            
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null ;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null ;
		}
		
		
		/**
		 * Unlike the main provider, images are fetched on every call with no cache. Any failure,
		 * including an empty image array, gives no image.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			Image imgValue = null ;
			
	        ProductOwnerClanDialog.Edges dto   = (ProductOwnerClanDialog.Edges) element;
	        
			if (columnIndex == 0) {
				BufferedImage image = null ;
				try {
				  URI uri = URI.create(dto.getNode().getImages()[0]);
				  URL u = uri.toURL();
				  image = ImageIO.read(u);
				  image = ShopCommon.resize(image,80,80);
				  ImageData data = ShopCommon.convertToSWT2(image);
				  Display display = Display.getDefault();
				  imgValue = new Image(display, data);
				} catch (Exception e) {
					imgValue = null;
				} 
			}
			
			return imgValue;
		}
	

	}
	/**
	 * The same input handling as ProdMstContentProvider: arrays and collections become rows, and
	 * anything else gives none.
	 */
	class ProdSubContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		
		public ProdSubContentProvider() {
		}
		
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * For rows that are lists of strings, each column shows the list entry at the same index.
	 * Colours and images are left at their defaults.
	 */
	class ProdSubLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			String    value = ""; 
	    	
    		// The row must be a List<String> with at least as many entries as the grid has
    		// columns, or get throws.
    		List<String> rowContent=(List<String>) element;
    		value = rowContent.get(columnIndex);
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null ;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null ;
		}
		public Image getColumnImage(Object element, int columnIndex) {
			return null ;
		}
	}
}
