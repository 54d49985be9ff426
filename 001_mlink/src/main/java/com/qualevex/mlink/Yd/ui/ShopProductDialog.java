package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.LocationOriginDto;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Product detail dialog. It holds the basic product fields, shop and category combos, option
 * grids, six description editor groups and a tree of shop items. The tree has one TreeItem field
 * per shop, plus basic.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
	public String TITLE = "상품상세";
	/**
	 * Starts as "" rather than null, so string calls on it are valid before it is set.
	 */
	String option1 = "";
	String option2 = "";
	/**
	 * Each entry pairs a header text with a width given as a string. There are eight entries, and
	 * the last, SHOPCD, has width "0".
	 */
	String[][] column_name_opt = { { "쇼핑몰", "100" }, { "아이디", "100" }, { "별명", "100" },
			{ "카테고리 코드", "100" }, { "쇼핑몰 카테고리 명칭", "260" }, { "EMS카테고리 코드", "150" },
			{ "EMS카테고리 명칭", "260" }, { "SHOPCD", "0" } };

	/**
	 * Nine entries, the same count as the gridColumn1_ fields declared for grid_addOption.
	 * grid_option declares ten, with an extra type column. Each entry is a header text and a width
	 * given as a string.
	 */
	String[][] column_name_mst = { { "선택", "50" }, { "구분명칭(ex케이블추가선택)", "200" },
			{ "아이템명함(ex1m케이블)", "200" }, { "추가물품가격", "100" }, { "판매수량", "100" }, { "추가무게(g)", "100" },
			{ "품절", "50" }, { "바코드", "300" }, { "유저관리코드", "550" } };

	/**
	 * Each constant's description is the same text as its own name, so getDescription() and name()
	 * return equal strings. Renaming a constant does not change its description, so keep the two
	 * in step. There are five ESM_ levels and four unprefixed levels.
	 */
	public static enum CategoryStaus {
		ESM_대분류("ESM_대분류"), ESM_중분류("ESM_중분류"), ESM_소분류("ESM_소분류"), ESM_세분류("ESM_세분류"), ESM_상세분류(
				"ESM_상세분류"), 대분류("대분류"), 중분류("중분류"), 소분류("소분류"), 세분류("세분류");

		private CategoryStaus(String description) {
			this.description = description;
		}

		private final String description;

		public String getDescription() {
			return description;
		}
	}

	Product11stManager opener;
	/**
	 * Starts at -1, a value no list index can take.
	 */
	int selectedIdx = -1;
	ShopProductDto dto;
	ProductItemDto dto2;
	List<String> claimDB;
	String openFlag;
	List<ShopProductDto> gridProdList;
	List<LocationOriginDto> origins;

	public Text txt_sellerProductCd;

	private Button btn_exist;
	private Combo cb_industryCd;
	private Text text_industryCd;
	private Text text_classify;
	private Combo cb_productNm;
	private Text txt_productNm;
	private Label label_200byte;
	private Button btn_prodNmAll;
	private Text text_summaryProductNm;
	private Label label_100byte;
	private Text txt_modelNm;
	private Text txt_brandNm;
	private Text txt_manufacturer;
	private Combo cb_tax;
	private Combo cb_origin;
	private Text text_origin;
	private Text txt_account;
	private Combo cb_account;
	private Label label_manufactureDate;
	private Text txt_promition;
	private Label label_80byte;
	private Combo cb_keyword;
	private Text txt_keyword;
	private Text text_gift;
	private Label label_40byte;
	private Text txt_salePrice;
	private Button btn_salePriceAll;
	private Combo cb_deliveryType;
	private Button btn_deliveryTypeAll;
	private Text text_salesQt;
	private Button btn_salesQtAll;
	private Text text_marketPrice;
	private Text txt_deliveryFee;
	private Text text_reDeliveryFee;

	private Text txt_prodstatus;
	private Composite composite_korMarket;
	private Text txt_keywordsearchnm;
	private Button btn_keywordsearch;
	private Button btn_keystart;
	private Button btn_keyend;

	Map<String, String> cookie;
	/**
	 * Starts as an empty dto rather than null, so reads made before any shop is chosen get an
	 * object, not a null.
	 */
	ShopDetailDto selectShop = new ShopDetailDto();

	List<List<String>> responseCategory = new ArrayList<List<String>>(); // 전체카테고리
	List<CategoryClassDto> shopApiLargeCategorys = new ArrayList<CategoryClassDto>(); // 대분류
	List<CategoryClassDto> shopApiMidCategorys = new ArrayList<CategoryClassDto>(); // 중분류
	List<CategoryClassDto> shopApiSmallCategorys = new ArrayList<CategoryClassDto>(); // 소분류
	List<CategoryClassDto> shopApiDtlCategorys = new ArrayList<CategoryClassDto>(); // 세분류

	/**
	 * Hashtable throws NullPointerException on a null key or value, unlike the HashMap fields in
	 * this class. Any code that fills these three tables, or the esm_L tables below, must skip or
	 * replace nulls first.
	 */
	Hashtable<String, List<List<String>>> shopMidCategorys = new Hashtable<String, List<List<String>>>(); // 중분류
	Hashtable<String, List<List<String>>> shopSmallCategorys = new Hashtable<String, List<List<String>>>(); // 소분류
	Hashtable<String, List<List<String>>> shopDtlCategorys = new Hashtable<String, List<List<String>>>(); // 세분류

	String categoryFullNm = "";
	String mainCategoryCode = "";
	/**
	 * Keyed by Integer. Reading an absent key returns null, not an empty list.
	 */
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<Integer, List<CategoryClassDto>>();

	List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<ShoppingMallCategoryDto>();
	List<List<String>> categoryInfoList = new ArrayList<List<String>>();
	List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();

	/**
	 * Four levels, matching the unprefixed CategoryStaus constants 대분류 to 세분류. Each Combo is
	 * declared next to an SCombo with the same suffix, so add or remove them in pairs.
	 */
	private Combo cb_largeCategory;
	private SCombo<CategoryClassDto> scb_largeCategory;
	private Combo cb_midCategory;
	private SCombo<CategoryClassDto> scb_midCategory;
	private Combo cb_smallCategory;
	private SCombo<CategoryClassDto> scb_smallCategory;
	private Combo cb_detailCategory;
	private SCombo<CategoryClassDto> scb_detailCategory;
	private GridTableViewer gridTableViewer_category;
	private Grid grid_category;

	private ComboViewer cbViewer_shopId;
	private Combo cb_shopNm;
	private SCombo<ShopDetailDto> scb_shopNm;
	private Combo cb_shopId;
	private SCombo<ShopDetailDto> scb_shopId;
	/**
	 * Five ESM combos, one for each ESM_ constant in CategoryStaus from ESM_대분류 to ESM_상세분류.
	 */
	private Combo cb_EsmCategory1;
	private SCombo<CategoryClassDto> scb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private SCombo<CategoryClassDto> scb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private SCombo<CategoryClassDto> scb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private SCombo<CategoryClassDto> scb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private SCombo<CategoryClassDto> scb_EsmCategory5;

	/**
	 * A second category chain with six combos, two more than the first chain, through
	 * detailCategory2_2 and detailCategory2_3.
	 */
	private Combo cb_largeCategory2;
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private Combo cb_midCategory2;
	private SCombo<CategoryClassDto> scb_midCategory2;
	private Combo cb_smallCategory2;
	private SCombo<CategoryClassDto> scb_smallCategory2;
	private Combo cb_detailCategory2;
	private SCombo<CategoryClassDto> scb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private SCombo<CategoryClassDto> scb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private SCombo<CategoryClassDto> scb_detailCategory2_3;

	/*******************
	 * 옵션영역
	 ***************************/
	private Button btn_noneOption;
	public Button btn_useOption;
	private Group group_useOption;
	private Button btn_selectType;
	private Button btn_combinationType;
	private Button btn_independentType;
	private Label label_optType;
	private Label label_optName;
	private Text txt_optType1;
	private Text txt_optName1;
	private Text txt_optType2;
	private Text txt_optName2;
	private Text txt_optType3;
	private Text txt_optName3;
	private Button btn_combinationReg;
	private Button btn_optExtract;

	private Button btn_allSelect;
	private Button btn_add;
	private Button btn_delete;
	public GridTableViewer gridTableViewer_option;
	public Grid grid_option;
	private GridColumn gridColumn_select;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	private GridColumn gridColumn_addAmt;
	private GridColumn gridColumn_saleQty;
	private GridColumn gridColumn_extraWgt;
	private GridColumn gridColumn_soldout;
	private GridColumn gridColumn_barcode;
	private GridColumn gridColumn_userCode;
	private Button btn_allSelect1;
	private Button btn_add1;
	private Button btn_delete1;
	private Label label_space2;
	public Grid grid_addOption;
	private GridColumn gridColumn1_select;
	public GridColumn gridColumn1_type1;
	public GridColumn gridColumn1_type2;
	private GridColumn gridColumn1_addAmt;
	private GridColumn gridColumn1_saleQty;
	private GridColumn gridColumn1_extraWgt;
	private GridColumn gridColumn1_soldout;
	private GridColumn gridColumn1_barcode;
	private GridColumn gridColumn1_userCode;

	/****************
	 * 옵션영역 끝
	 *********************/

	private static class ShopCategoryInfos {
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

	/**
	 * Holds three option parts and joins them as first:second:third; ("Red", "L", "") gives
	 * "Red:L:". String.concat throws NullPointerException if any part is null. A part that
	 * contains ":" makes the joined text ambiguous.
	 */
	private static class OptionValue {

		public OptionValue(String first, String second, String third) {
			this.first = first;
			this.second = second;
			this.third = third;
		}

		private String first;
		private String second;
		private String third;

		@Override
		public String toString() {
			return first.concat(":").concat(second).concat(":").concat(third);
		}
	}

	/**
	 * Null until a tree item is assigned; check before use.
	 */
	TreeItem selectItem = null;
	ProductDtlDescDto dtlDescDto = new ProductDtlDescDto();
	/**
	 * Unlike dtlDescDto, this starts as null.
	 */
	ProductDtlDescDto newDtlDescDto = null;
	List<ProductDtlDescDto> dtlDescDtoList = new ArrayList<ProductDtlDescDto>();
	/**
	 * One image list for each of the six description editor groups declared below: detail, add,
	 * prmt, eng, chi and jap.
	 */
	List<String> detailDescImgList = new ArrayList<String>();
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();

	/**
	 * A HashMap, so a null key or value is accepted here, unlike the Hashtable fields.
	 */
	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<String, ProductDtlDescDto>();

	private TabItem tabItem_requiredDesc;

	public Tree tree_shopTree;

	public TreeItem treeItem_item_basic;
	public TreeItem treeItem_item_11st;
	public TreeItem treeItem_item_interpark;
	public TreeItem treeItem_item_naver;
	public TreeItem treeItem_item_auction;
	public TreeItem treeItem_item_auction2;
	public TreeItem treeItem_item_gmarket;
	public TreeItem treeItem_item_gmarket2;
	public TreeItem treeItem_item_coupang;
	public TreeItem treeItem_item_tmon;
	public TreeItem treeItem_item_melchi;
	public TreeItem treeItem_item_cafe24;
	public TreeItem treeItem_item_72Time;
	public TreeItem treeItem_item_kakao;
	public TreeItem treeItem_item_wemarket;
	public TreeItem treeItem_item_lotteon;
	public TreeItem treeItem_item_ssg;

	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private Button btn_dtlDescSave;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;

	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private Button btn_addDesc_dtlDescSave;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	private Browser addDesc_browser;

	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private Button btn_prmtDesc_dtlDescSave;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;

	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private Button btn_engDesc_dtlDescSave;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;

	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private Button btn_chiDesc_dtlDescSave;
	private RichTextEditor chiDesc_editor;
	private Browser chiDesc_browser;
	private Text text_chiHtml;

	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private Button btn_japDesc_dtlDescSave;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	private Browser japDesc_browser;

	List<NoticeInfoDto> notiInfoDto = new ArrayList<NoticeInfoDto>();
	List<NoticeInfoDto> noticeCntsInfos = new ArrayList<NoticeInfoDto>();
	private Combo cb_ification;
	private SCombo<NoticeInfoDto> scb_ification;
	private Button btn_templet;

	private Composite composite_itemInfoNeceCon;

	Button button_save;
	Button button_cancel;
	private TabFolder tabFolder;
	private Button btnCheckButton_4;
	private Label lblNewLabel_16;
	private Text txt_goods_cost;

	private Group grpLk;

	List<String> optionlist1 = new ArrayList<String>();
	List<String> optionlist2 = new ArrayList<String>();
	List<String> optionlist3 = new ArrayList<String>();
	List<String> optionlist4 = new ArrayList<String>();
	List<String> optCnt = new ArrayList<String>();
	List<String> optAmt = new ArrayList<String>();
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Label lblNewLabel_22;
	private Label lblNewLabel_23;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Composite composite_9;
	private Composite composite_10;
	private Text txt_shopid;
	private Text txt_shopnm;
	private Text txt_status;
	private Text txt_prodcd;
	private Text txt_salecost;
	private Text txt_salecnt;
	private Text txt_express;
	private Text txt_expcost;
	private Text txt_insertdt;
	private Text txt_finishdt;
	private ScrolledComposite scrolledComposite_1;
	private Composite composite_11;
	/**
	 * Keyed by Integer; HashMap keeps no order, so iteration order is not key order.
	 */
	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<Integer, ShopProductSave>();
	List<String> list1;
	List<String> uplist;
	Combo cb_service;
	Button btn_normal;
	Button btn_world;
	Combo cb_shopid;
	Combo cb_yesorno;
	/**
	 * Both counters start at 0.
	 */
	int checkcount = 0;
	int allcount = 0;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * One table per ESM level below the top, keyed by String. The Hashtable null rule applies to
	 * each of them.
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>(); // esm중분류
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>(); // esm소분류
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>(); // esm세분류
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>(); // esm상세분류
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();
	private Composite composite_18;
	private Text text_5;
	private Label lblNewLabel_57;
	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Label lblNewLabel_65;
	private Label lblNewLabel_66;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Label lblNewLabel_76;
	private Label lblNewLabel_77;
	private Label lblNewLabel_78;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Composite composite_19;
	private Label lblNewLabel_81;
	private Combo combo_2;
	private Label lblNewLabel_82;
	private Button btnRadioButton_7;
	private Button btnRadioButton_8;
	private Label lblNewLabel_83;
	private Label lblNewLabel_84;
	private Label lblNewLabel_85;
	private Text text_6;
	private Label lblNewLabel_86;
	private Spinner spinner;
	private Label lblNewLabel_87;
	private Spinner spinner_1;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;
	private Label lblNewLabel_93;
	private Label lblNewLabel_96;
	private Spinner spinner_2;
	private Spinner spinner_3;
	private Spinner spinner_4;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Spinner spinner_5;
	private Spinner spinner_6;
	private Label lblNewLabel_99;
	private Spinner spinner_7;
	private Label lblNewLabel_104;
	private Label lblNewLabel_117;
	private Label lblNewLabel_118;
	private ShopCombo scb_c;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_20;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Label lblNewLabel_138;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Label lblNewLabel_142;
	private Label lblNewLabel_143;
	private Label lblNewLabel_144;
	private Label lblNewLabel_145;
	private Label lblNewLabel_146;
	private Label lblNewLabel_147;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_150;
	private Composite composite_26;
	private Button btnNewButton_23;
	private Button btnNewButton_24;
	private Composite composite_35;
	private Label image1_2;
	private Label image1_3;
	private Label image1_1;
	private Label image1_4;
	private Label image1_5;
	private Label image1_6;
	private Label image1_7;
	private Label image1_8;
	private Label image1_9;
	private TabItem tbtmNewItem_5;
	private TabItem tbtmNewItem_6;
	private TabItem tbtmNewItem_7;
	private TabItem tbtmNewItem_8;
	private Composite composite_41;
	private Label lblNewLabel_151;
	private Combo cb_ification_1;
	private Text text_46;
	private Button btnNewButton_25;
	private Button btnNewButton_26;
	private Composite composite_43;
	private Label lblNewLabel_152;
	private Combo cb_ification_2;
	private Text text_47;
	private Button btnNewButton_27;
	private Button btnNewButton_28;
	private Composite composite_44;
	private Label lblNewLabel_153;
	private Combo cb_ification_3;
	private Text text_48;
	private Button btnNewButton_29;
	private Button btnNewButton_30;
	private Composite composite_45;

}
