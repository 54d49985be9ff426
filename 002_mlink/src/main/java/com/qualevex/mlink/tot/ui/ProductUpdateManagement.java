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

/**
 * SWT screen for editing products. ID and TITLE are static, so every instance shares them.
 */
public class ProductUpdateManagement extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.ProductUpdateManagement.ID";
	public static String TITLE = "상품수정";

	/**
	 * Each row pairs a header label with its width, kept as a string that must be parsed before
	 * use. "\n" splits a label into lines, so the category header stacks one line per marketplace
	 * group. The blank trailing lines differ per row, so they do not give every header the same
	 * height.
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
	 * Field initializers run after the Composite constructor has attached this widget to its
	 * parent, so getShell() already has a shell to return here.
	 */
	final Shell shell = getShell();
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
	 * Both counters start at zero for each new instance.
	 */
	int allcount = 0;
	int checkcount =0;
	Button btn_search_order;	
	ShopCombo scb_searchstats;	
	private int totalpage;
	private String catNm1;
	private Combo combo;
	private ToolBar toolBar_1;
	private ToolItem tltmNewItem_1;
	ShopCombo scb_shoplist;
	/**
	 * Null until a product list is loaded, so reads before that must check for null.
	 */
	Map<Integer, List<ProductItemDto>> totalList = null; 									//전체상품리스트 	
    /**
     * Both result maps are also null until filled.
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
	 * Registers the grid columns with an index, a field key, a header label and a width. Indices
	 * run from 0 to 52 without gaps, giving 53 columns. A new column would take index 53 unless
	 * the others are renumbered.
	 */
	public void setGridColumns() {	    		    
		
		col_list.add(0, "icode",    "상품코드", 100);
		col_list.add(1, "iname",    "상품명", 300);
		// The "\n" in a label breaks the header into two lines.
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
		// The gosi items sit at index N + 30, so gosi1 is at 31 and gosi22 is at 52.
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
}
