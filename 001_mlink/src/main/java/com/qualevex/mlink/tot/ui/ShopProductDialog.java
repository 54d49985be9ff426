package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.data.dao.CategoryClassDto;
import com.qualevex.mlink.tot.data.dao.LocationOriginDto;
import com.qualevex.mlink.tot.data.dao.NoticeInfoDto;
import com.qualevex.mlink.tot.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.tot.data.dao.ShopDetailDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;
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
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.sql.SQLException;
import javax.swing.JFrame;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import java.util.function.Consumer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.widgets.TreeColumn;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.shop.common.SCodeItem;
import java.io.File;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import java.util.Arrays;
import java.util.stream.Collectors;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.NaverRanks;
import com.qualevex.mlink.shop.common.ShopCommon;
import java.io.IOException;
import java.util.Comparator;
import org.jsoup.Connection;
import com.qualevex.mlink.tot.common.TimeUtils;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.google.gson.JsonElement;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import java.util.Objects;
import com.qualevex.mlink.shop.common.Tuple;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import java.util.Iterator;
import com.qualevex.mlink.shop.common.OrderStatus;
import java.util.LinkedHashMap;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.imageio.ImageIO;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.ImageData;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryJsonDto;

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


	
	private OrderListUpload11stManager opener1;
	
	private QuestionsShoppingMallManager opener2;
	private Label lblNewLabel_154;
	private Combo cb_ification_4;
	private Text text_49;
	private Button btnNewButton_31;
	private Button btnNewButton_32;
	
	/**
	 * Each suffix _1 to _4 below is one set of 28 numbered rows. Each row is a numN label, an
	 * lb_attrnmN label and a text field. They are declared in pairs N and N+14.
	 */
	private Composite composite_47;
	private Composite composite_48;
	private Label num1_1;
	private Label lb_attrnm1_1;
	private Text text_51;
	private Label num15_1;
	private Label lb_attrnm15_1;
	private Text text_52;
	private Label num2_1;
	private Label lb_attrnm2_1;
	private Text text_53;
	private Label num16_1;
	private Label lb_attrnm16_1;
	private Text text_54;
	private Label num3_1;
	private Label lb_attrnm3_1;
	private Text text_55;
	private Label num17_1;
	private Label lb_attrnm17_1;
	private Text text_56;
	private Label num4_1;
	private Label lb_attrnm4_1;
	private Text text_57;
	private Label num18_1;
	private Label lb_attrnm18_1;
	private Text text_58;
	private Label num5_1;
	private Label lb_attrnm5_1;
	private Text text_59;
	private Label num19_1;
	private Label lb_attrnm19_1;
	private Text text_60;
	private Label num6_1;
	private Label lb_attrnm6_1;
	private Text text_61;
	private Label num20_1;
	private Label lb_attrnm20_1;
	private Text text_62;
	private Label num7_1;
	private Label lb_attrnm7_1;
	private Text text_63;
	private Label num21_1;
	private Label lb_attrnm21_1;
	private Text text_64;
	private Label num8_1;
	private Label lb_attrnm8_1;
	private Text text_65;
	private Label num22_1;
	private Label lb_attrnm22_1;
	private Text text_66;
	private Label num9_1;
	private Label lb_attrnm9_1;
	private Text text_67;
	private Label num23_1;
	private Label lb_attrnm23_1;
	private Text text_68;
	private Label num10_1;
	private Label lb_attrnm10_1;
	private Text text_69;
	private Label num24_1;
	private Label lb_attrnm24_1;
	private Text text_70;
	private Label num11_1;
	private Label lb_attrnm11_1;
	private Text text_71;
	private Label num25_1;
	private Label lb_attrnm25_1;
	private Text text_72;
	private Label num12_1;
	private Label lb_attrnm12_1;
	private Text text_73;
	private Label num26_1;
	private Label lb_attrnm26_1;
	private Text text_74;
	private Label num13_1;
	private Label lb_attrnm13_1;
	private Text text_75;
	private Label num27_1;
	private Label lb_attrnm27_1;
	private Text text_76;
	private Label num14_1;
	private Label lb_attrnm14_1;
	private Text text_77;
	private Label num28_1;
	private Label lb_attrnm28_1;
	private Text text_78;
	private Composite composite_49;
	private Composite composite_50;
	private Label num1_2;
	private Label lb_attrnm1_2;
	private Text text_79;
	private Label num15_2;
	private Label lb_attrnm15_2;
	private Text text_80;
	private Label num2_2;
	private Label lb_attrnm2_2;
	private Text text_81;
	private Label num16_2;
	private Label lb_attrnm16_2;
	private Text text_82;
	private Label num3_2;
	private Label lb_attrnm3_2;
	private Text text_83;
	private Label num17_2;
	private Label lb_attrnm17_2;
	private Text text_84;
	private Label num4_2;
	private Label lb_attrnm4_2;
	private Text text_85;
	private Label num18_2;
	private Label lb_attrnm18_2;
	private Text text_86;
	private Label num5_2;
	private Label lb_attrnm5_2;
	private Text text_87;
	private Label num19_2;
	private Label lb_attrnm19_2;
	private Text text_88;
	private Label num6_2;
	private Label lb_attrnm6_2;
	private Text text_89;
	private Label num20_2;
	private Label lb_attrnm20_2;
	private Text text_90;
	private Label num7_2;
	private Label lb_attrnm7_2;
	private Text text_91;
	private Label num21_2;
	private Label lb_attrnm21_2;
	private Text text_92;
	private Label num8_2;
	private Label lb_attrnm8_2;
	private Text text_93;
	private Label num22_2;
	private Label lb_attrnm22_2;
	private Text text_94;
	private Label num9_2;
	private Label lb_attrnm9_2;
	private Text text_95;
	private Label num23_2;
	private Label lb_attrnm23_2;
	private Text text_96;
	private Label num10_2;
	private Label lb_attrnm10_2;
	private Text text_97;
	private Label num24_2;
	private Label lb_attrnm24_2;
	private Text text_98;
	private Label num11_2;
	private Label lb_attrnm11_2;
	private Text text_99;
	private Label num25_2;
	private Label lb_attrnm25_2;
	private Text text_100;
	private Label num12_2;
	private Label lb_attrnm12_2;
	private Text text_101;
	private Label num26_2;
	private Label lb_attrnm26_2;
	private Text text_102;
	private Label num13_2;
	private Label lb_attrnm13_2;
	private Text text_103;
	private Label num27_2;
	private Label lb_attrnm27_2;
	private Text text_104;
	private Label num14_2;
	private Label lb_attrnm14_2;
	private Text text_105;
	private Label num28_2;
	private Label lb_attrnm28_2;
	private Text text_106;
	private Composite composite_62;
	private Composite composite_63;
	private Label num1_3;
	private Label lb_attrnm1_3;
	private Text text_107;
	private Label num15_3;
	private Label lb_attrnm15_3;
	private Text text_108;
	private Label num2_3;
	private Label lb_attrnm2_3;
	private Text text_109;
	private Label num16_3;
	private Label lb_attrnm16_3;
	private Text text_110;
	private Label num3_3;
	private Label lb_attrnm3_3;
	private Text text_111;
	private Label num17_3;
	private Label lb_attrnm17_3;
	private Text text_112;
	private Label num4_3;
	private Label lb_attrnm4_3;
	private Text text_113;
	private Label num18_3;
	private Label lb_attrnm18_3;
	private Text text_114;
	private Label num5_3;
	private Label lb_attrnm5_3;
	private Text text_115;
	private Label num19_3;
	private Label lb_attrnm19_3;
	private Text text_116;
	private Label num6_3;
	private Label lb_attrnm6_3;
	private Text text_117;
	private Label num20_3;
	private Label lb_attrnm20_3;
	private Text text_118;
	private Label num7_3;
	private Label lb_attrnm7_3;
	private Text text_119;
	private Label num21_3;
	private Label lb_attrnm21_3;
	private Text text_120;
	private Label num8_3;
	private Label lb_attrnm8_3;
	private Text text_121;
	private Label num22_3;
	private Label lb_attrnm22_3;
	private Text text_122;
	private Label num9_3;
	private Label lb_attrnm9_3;
	private Text text_123;
	private Label num23_3;
	private Label lb_attrnm23_3;
	private Text text_124;
	private Label num10_3;
	private Label lb_attrnm10_3;
	private Text text_125;
	private Label num24_3;
	private Label lb_attrnm24_3;
	private Text text_126;
	private Label num11_3;
	private Label lb_attrnm11_3;
	private Text text_127;
	private Label num25_3;
	private Label lb_attrnm25_3;
	private Text text_128;
	private Label num12_3;
	private Label lb_attrnm12_3;
	private Text text_129;
	private Label num26_3;
	private Label lb_attrnm26_3;
	private Text text_130;
	private Label num13_3;
	private Label lb_attrnm13_3;
	private Text text_131;
	private Label num27_3;
	private Label lb_attrnm27_3;
	private Text text_132;
	private Label num14_3;
	private Label lb_attrnm14_3;
	private Text text_133;
	private Label num28_3;
	private Label lb_attrnm28_3;
	private Text text_134;
	private Composite composite_64;
	private Composite composite_65;
	private Label num1_4;
	private Label lb_attrnm1_4;
	private Text text_135;
	private Label num15_4;
	private Label lb_attrnm15_4;
	private Text text_136;
	private Label num2_4;
	private Label lb_attrnm2_4;
	private Text text_137;
	private Label num16_4;
	private Label lb_attrnm16_4;
	private Text text_138;
	private Label num3_4;
	private Label lb_attrnm3_4;
	private Text text_139;
	private Label num17_4;
	private Label lb_attrnm17_4;
	private Text text_140;
	private Label num4_4;
	private Label lb_attrnm4_4;
	private Text text_141;
	private Label num18_4;
	private Label lb_attrnm18_4;
	private Text text_142;
	private Label num5_4;
	private Label lb_attrnm5_4;
	private Text text_143;
	private Label num19_4;
	private Label lb_attrnm19_4;
	private Text text_144;
	private Label num6_4;
	private Label lb_attrnm6_4;
	private Text text_145;
	private Label num20_4;
	private Label lb_attrnm20_4;
	private Text text_146;
	private Label num7_4;
	private Label lb_attrnm7_4;
	private Text text_147;
	private Label num21_4;
	private Label lb_attrnm21_4;
	private Text text_148;
	private Label num8_4;
	private Label lb_attrnm8_4;
	private Text text_149;
	private Label num22_4;
	private Label lb_attrnm22_4;
	private Text text_150;
	private Label num9_4;
	private Label lb_attrnm9_4;
	private Text text_151;
	private Label num23_4;
	private Label lb_attrnm23_4;
	private Text text_152;
	private Label num10_4;
	private Label lb_attrnm10_4;
	private Text text_153;
	private Label num24_4;
	private Label lb_attrnm24_4;
	private Text text_154;
	private Label num11_4;
	private Label lb_attrnm11_4;
	private Text text_155;
	private Label num25_4;
	private Label lb_attrnm25_4;
	private Text text_156;
	private Label num12_4;
	private Label lb_attrnm12_4;
	private Text text_157;
	private Label num26_4;
	private Label lb_attrnm26_4;
	private Text text_158;
	private Label num13_4;
	private Label lb_attrnm13_4;
	private Text text_159;
	private Label num27_4;
	private Label lb_attrnm27_4;
	private Text text_160;
	private Label num14_4;
	private Label lb_attrnm14_4;
	private Text text_161;
	private Label num28_4;
	private Label lb_attrnm28_4;
	private Text text_162;
	private Composite composite_27;
	private Label lblNewLabel_37;
	private Composite composite_28;
	private Label lblNewLabel_38;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Composite composite_29;
	private Label lblNewLabel_39;
	private Combo cb_certfield;
	private Label lblNewLabel_40;
	private Text text_22;
	private Label lblNewLabel_41;
	private Combo combo_4;
	private Label lblNewLabel_42;
	private Text txt_cert_agency;
	private Label lblNewLabel_43;
	private Text txt_certno;
	private Button btnNewButton_7;
	private Label lblNewLabel_44;
	private Text text_25;
	private Label lblNewLabel_45;
	private Label lblNewLabel_46;
	List<ShopProductDto> ordList;
	private TabItem tabItem_3;
	private Group group_3;
	private Label mainimage;
	private Composite composite_38;
	private Label lblNewLabel_32;
	private Label lblNewLabel_48;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Composite composite_39;
	private Label image1;
	private Label image2;
	private Label image3;
	private Label image4;
	private Label image5;
	private Label image6;
	private Label image7;
	private Label image8;
	private Label image9;
	private Label image10;
	private Button btnRadioButton_3;
	private ShopCombo scb_cert;
	private ShopCombo scb_exemptiontype;
	private Label lblNewLabel_100;
	private Label lblNewLabel_101;
	private Label lblNewLabel_102;
	private Composite composite_51;
	private Label lblNewLabel_107;
	private Label label_1;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Label lblNewLabel_116;
	private Label lblNewLabel_120;
	private Label lblNewLabel_122;
	private Composite composite_52;
	private Label lblNewLabel_103;
	private Label lblNewLabel_105;
	private Link link;
	private Composite composite_61;
	private Label lblNewLabel_47;
	private Label lblNewLabel_106;
	private Link link_2;
	protected GridItem gridItem;
	/**
	 * Image URLs indexed by slot and filled through addStrImages. Entry 0 is the one
	 * createDialogArea loads into mainimage.
	 */
	private List<String> strImages = new ArrayList<String>();
	private Composite composite_7;
	private Button btnNewButton_14;
	private Button btnNewButton_15;
	private Composite composite_66;
	private Button button_6;
	private Button button_7;
	private Composite composite_67;
	private Button button_8;
	private Button button_9;
	private Composite composite_68;
	private Button button_10;
	private Button button_11;
	private Composite composite_69;
	private Button button_12;
	private Button button_13;
	private Composite composite_70;
	private Button button_14;
	private Button button_15;
	private Composite composite_71;
	private Button button_16;
	private Button button_17;
	private Composite composite_72;
	private Button button_18;
	private Button button_19;
	private Composite composite_73;
	private Button button_20;
	private Button button_21;
	private Composite composite_74;
	private Button button_22;
	private Button button_23;
	
	JFrame frame;
	FileDialog fd;
	String fdirectory;
	String fname;
	private String imageselect;
	private Text text_9;
	private Text text_10;
	private Text txt_expiredt;
	private Text txt_manufactureDate;
	private Label label_2;
	private Link link_1;
	/**
	 * Starts false for every new dialog.
	 */
	private boolean flag=false;
	GridData gd_composite_51;
	private Button btnCategorySave_1;
	private TabItem tabItem_model;
	private Label lblNewLabel_7;
	private Button btnCategorySave;
	private Button btnBasicSave;
	private Button btnCategSave;
	private Button btnOptionSave;
	private Button btnkorMarketSave;
	private Button btnDescSave;
	private Button btnModelSave;
	private Button btnCertSave;
	private Button btnItemInfoSave;
	private Combo cb_origin_1;
	private Combo cb_origin_2;
	private Label label_promotion_1;
	private Button btnCategSave_1;
	private Label label_sellerProductCd_1;
	private Text text_1;
	private Label label_sellerProductCd_2;
	
	String cmdID;

	/**
	 * Keeps the basic-tab Text widgets together with a send sequence and shop code. It holds the
	 * widgets themselves, not their text, so a value read through it is whatever the widget shows
	 * at that moment. The two strings are fixed when the object is built.
	 */
	private static class ShopProductSave {
		private String sendseq;
		private String shopcd;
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

		public ShopProductSave(
			Text txt_shopid,
			Text txt_shopnm,
			Text txt_status,
			Text txt_prodcd,
			Text txt_salecost,
			Text txt_salecnt,
			Text txt_express,
			Text txt_expcost,
			Text txt_insertdt,
			Text txt_finishdt,
			String sendseq,
			String shopcd
		) {
			
			this.txt_shopid = txt_shopid;
			this.txt_shopnm = txt_shopnm;
			this.txt_status = txt_status;
			this.txt_prodcd = txt_prodcd;
			this.txt_salecost = txt_salecost;
			this.txt_salecnt = txt_salecnt;
			this.txt_express = txt_express;
			this.txt_expcost = txt_expcost;
			this.txt_insertdt = txt_insertdt;
			this.txt_finishdt = txt_finishdt;
			this.sendseq = sendseq;
			this.shopcd = shopcd;
		}
	}
	
	/**
	 * Built from Product11stManager. This is the only constructor that sets cmdID, openFlag and
	 * gridProdList. It leaves opener1 and opener2 null. The url and connected arguments are not
	 * stored.
	 */
	public ShopProductDialog(Shell parentShell, Product11stManager opener, ShopProductDto dto, String url, boolean connected, String cmdID, String openFlag, List<ShopProductDto> gridProdList){
		super(parentShell);
		this.opener = opener;
		this.dto = dto;
		this.cmdID = cmdID;
		this.openFlag = openFlag;
		this.gridProdList = gridProdList;
	}

	/**
	 * Built from OrderListUpload11stManager. Only opener1 and dto are stored, so opener, opener2,
	 * cmdID, openFlag and gridProdList stay null. The option lists, url, depth and flag arguments
	 * are not kept.
	 */
	public ShopProductDialog(Shell shell, OrderListUpload11stManager opener1, ShopProductDto dto,
			List<ShopProductOptionDto> optlist, String url, int depth, boolean b, List<ShopOptionDto> optListNew) {
		super(shell);
		this.opener1 = opener1;
		this.dto = dto;
	}

	/**
	 * Built from QuestionsShoppingMallManager. Only opener2 and dto are stored, so opener,
	 * opener1, cmdID, openFlag and gridProdList stay null. The option lists, url, depth and flag
	 * arguments are not kept.
	 */
	public ShopProductDialog(Shell shell, QuestionsShoppingMallManager opener2, ShopProductDto dto,
			List<ShopProductOptionDto> optlist, String url, int depth, boolean b, List<ShopOptionDto> optListNew) {
		super(shell);
		this.opener2 = opener2;
		this.dto = dto;
		
	}
	
	
	
	@Override
	protected Control createDialogArea(Composite parent) {
		// The loading bar is closed when this block exits, including on an exception.
		// Try-with-resources closes it before the catch below runs, so it is already gone when the
		// error message opens.
		try(IShopProgress progress = new ShopLoadingBar(getShell())) { 
			Composite container = new Composite(parent, SWT.BORDER);
			container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
			container.setLayout(new GridLayout(1, false));
			
			tabFolder = new TabFolder(container, SWT.NONE);
			
			// Each call adds its own tab to tabFolder, so this order is the order of the tabs.
			createBasicDialogArea();
			createCategoryDialogArea();
			createOptionDialogArea();
			createAddOptionDialogArea();
			createDetailDialogArea();
			createCertificateDialogArea();
			createInfomationDialogArea();
			
			// If this lookup fails, neither field is reassigned. They keep whatever they held
			// before, which for a new dialog is the empty map and list from their initializers.
			try {
				//카테고리조회
				categoryClassInfo = CategoryDao.get().getCategoryClass();
				notiInfoDto = ShopProductDao.get().getNoticeInfo();
				
			} catch (SQLException e) {
				// A database failure is only printed. The dialog still opens, with the category
				// and notice data left as described above.
				e.printStackTrace();
			}
			
			// init() and optiondisplay() run only after the tabs are built and the lookups have
			// been attempted. Anything they read from those widgets or from categoryClassInfo and
			// notiInfoDto is therefore already in place. Moving them above either step changes
			// what they see.
			init();
			optiondisplay();
			
			try {
				
				// An empty strImages makes get(0) throw, and so does a null first entry (through
				// length()). The catch below absorbs both, so the dialog still builds with no main
				// image. An empty first URL is skipped on purpose, so nothing is loaded for it.
				if(strImages.get(0).length()>0)
				{
					String imageview0 = strImages.get(0);
					setOpenImageMain(imageview0,mainimage);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return container;
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "상품기본 정보가 완전하지 않습니다. 상품 기본정보 확인 바랍니다..");
			// Returns the parent instead of the half-built container, so the caller still gets a
			// non-null Control.
			return parent;
		}
	}

	/**
	 * Puts an image URL at a slot in strImages. An index inside the current size overwrites that
	 * slot. Any larger index appends at the end, so the URL lands at position size(), not at the
	 * index given. For example, with two entries, index 5 stores the URL at position 2.
	 */
	private void addStrImages(int index, String url) {
		if(strImages.size() > index)
			strImages.set(index, url);
		else
			strImages.add(url);
	}

	/**
	 * Builds the whole 기본정보 tab into tabFolder, which must already exist when this runs. Widgets
	 * fill each GridLayout in creation order, so the statement order here is the on-screen order.
	 */
	private void createBasicDialogArea() {
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Same width hint as the inner 국내마켓 folder below, so the two line up.
		gd_tabFolder.widthHint = 1235;
		tabFolder.setLayoutData(gd_tabFolder);

		// 기본정보
		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_basicInfo.setText("기본정보");
		
		// The tab content lives in a ScrolledComposite. With both expand flags set, the content
		// stretches to fill a larger viewport, and scrollbars appear only when the viewport is
		// smaller than the minimum size set at the end of this method.
		ScrolledComposite scrolledComposite_basicInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_basicInfo.setControl(scrolledComposite_basicInfo);
		scrolledComposite_basicInfo.setExpandHorizontal(true);
		scrolledComposite_basicInfo.setExpandVertical(true);

		Composite composite_basicInfo = new Composite(scrolledComposite_basicInfo, SWT.NONE);
		composite_basicInfo.setLayout(new GridLayout(1, false));
		
		btnBasicSave = new Button(composite_basicInfo, SWT.NONE);
		btnBasicSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnBasicSave.setText("기본저장");
		btnBasicSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnBasicSave.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setBasicSave();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		
		Group group_basicInfo = new Group(composite_basicInfo, SWT.NONE);
		group_basicInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		group_basicInfo.setLayout(new GridLayout(1, false));
	   	group_basicInfo.setText("기본정보");

		// 기본정보2
		Composite composite_basicInfo1 = new Composite(group_basicInfo, SWT.NONE);
		// Eight columns. Row 1: code label, code text (2 cells), filler, 중복확인, 상태코드 label, status
		// text and legend, giving 8. Row 2 uses 3 cells plus 5 fillers. Row 3 uses 5 cells plus 3
		// fillers.
		GridLayout gl_composite_basicInfo1 = new GridLayout(8, false);
		gl_composite_basicInfo1.marginHeight = 0;
		composite_basicInfo1.setLayout(gl_composite_basicInfo1);
		composite_basicInfo1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label label_sellerProductCd = new Label(composite_basicInfo1, SWT.NONE);
		// System color owned by the display, so this dialog must not dispose it.
		label_sellerProductCd.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd.setText("관리상품코드");

		txt_sellerProductCd = new Text(composite_basicInfo1, SWT.BORDER);

		GridData gd_text_sellerProductCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_sellerProductCd.widthHint = 251;
		txt_sellerProductCd.setLayoutData(gd_text_sellerProductCd);
		
		// Filler in column 4 that keeps 중복확인 in column 5.
		new Label(composite_basicInfo1, SWT.NONE);
		
		btn_exist = new Button(composite_basicInfo1, SWT.NONE);
		GridData gd_btn_exist = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_exist.heightHint = 22;
		btn_exist.setLayoutData(gd_btn_exist);
		btn_exist.setText("중복확인");
		btn_exist.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btn_exist.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				existProductCode();
			}
		});
		
		Label label_sellerProductCd_1 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_sellerProductCd_1.setText("상태코드 : ");

		txt_prodstatus = new Text(composite_basicInfo1, SWT.CENTER | SWT.BORDER);
		GridData gd_txt_prodstatus = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		// 30 pixels fits the single digit 0 to 3 listed in the legend beside it.
		gd_txt_prodstatus.widthHint = 30;
		txt_prodstatus.setLayoutData(gd_txt_prodstatus);
		
		label_sellerProductCd_2 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_2.setText("(0:판매중, 1:품절, 2:단종, 3:종료)");
		label_sellerProductCd_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_industryCd = new Label(composite_basicInfo1, SWT.NONE);
		label_industryCd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_industryCd.setText("표준산업코드");
		label_industryCd.setAlignment(SWT.RIGHT);

		cb_industryCd = new Combo(composite_basicInfo1, SWT.NONE);
		// Disabled, with select(0) below, so it shows the first code type. The setItems order
		// fixes the index of each entry.
		cb_industryCd.setEnabled(false);
		GridData gd_combo_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_combo_industryCd.widthHint = 48;
		cb_industryCd.setLayoutData(gd_combo_industryCd);
		cb_industryCd.setItems(new String[] {"JAN 코드", "KAN 코드", "ISBN코드", "UPC코드", "EAN 코드", "HS 코드"});
		cb_industryCd.select(0);

		text_industryCd = new Text(composite_basicInfo1, SWT.BORDER);
		text_industryCd.setEditable(false);
		text_industryCd.setEnabled(false);

		GridData gd_text_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_industryCd.widthHint = 96;
		text_industryCd.setLayoutData(gd_text_industryCd);
		// Five fillers complete row 2, since the label, combo and text use only 3 of the 8
		// columns.
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		Label label_classify = new Label(composite_basicInfo1, SWT.NONE);
		label_classify.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_classify.setText("임의분류");
		label_classify.setAlignment(SWT.RIGHT);

		text_classify = new Text(composite_basicInfo1, SWT.BORDER);
		text_classify.setEnabled(false);
		text_classify.setEditable(false);
		GridData gd_text_classify = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_classify.widthHint = 251;
		text_classify.setLayoutData(gd_text_classify);
		// Filler in column 4, so the button below sits in column 5, under 중복확인.
		new Label(composite_basicInfo1, SWT.NONE);

		Button btn_userClassify = new Button(composite_basicInfo1, SWT.NONE);
		btn_userClassify.setEnabled(false);
		GridData gd_btn_userClassify = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_btn_userClassify.heightHint = 25;
		btn_userClassify.setLayoutData(gd_btn_userClassify);
		btn_userClassify.setText("사용자 임의분류 설정");
		btn_userClassify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더초기화.png"));
		// Three fillers complete row 3, where 5 of the 8 columns are used.
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);

		// 국내마켓
		TabFolder tabFolder_korMarket = new TabFolder(composite_basicInfo, SWT.NONE);

		GridData gd_tabFolder_korMarket = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder_korMarket.widthHint = 1235;
		tabFolder_korMarket.setLayoutData(gd_tabFolder_korMarket);
		TabItem tbtmNewItem_korMarket = new TabItem(tabFolder_korMarket, SWT.NONE);
		tbtmNewItem_korMarket.setText("국내마켓");

		composite_korMarket = new Composite(tabFolder_korMarket, SWT.NONE);
		composite_korMarket.setLayout(new GridLayout(1, false));
		tbtmNewItem_korMarket.setControl(composite_korMarket);

		Group group_productInfo = new Group(composite_korMarket, SWT.NONE);
		group_productInfo.setLayout(new GridLayout(1, false));
		group_productInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_productInfo.setText("상품정보");

		// 상품명
		Composite composite_productNm = new Composite(group_productInfo, SWT.NONE);
		GridData gd_composite_productNm = new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1);
		gd_composite_productNm.heightHint = 24;
		composite_productNm.setLayoutData(gd_composite_productNm);
		// Five columns: label, language combo, name text, byte label and ALL button.
		GridLayout gl_composite_productNm = new GridLayout(5, false);
		gl_composite_productNm.marginHeight = 0;
		composite_productNm.setLayout(gl_composite_productNm);

		Label label_productNm = new Label(composite_productNm, SWT.NONE);
		label_productNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_productNm.setAlignment(SWT.RIGHT);
		GridData gd_label_productNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_productNm.widthHint = 80;
		label_productNm.setLayoutData(gd_label_productNm);
		label_productNm.setText("* 상품명");

		cb_productNm = new Combo(composite_productNm, SWT.NONE);

		GridData gd_cb_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_productNm.widthHint = 40;
		cb_productNm.setLayoutData(gd_cb_productNm);
		// Index 0 "기본" is preselected. No listener is attached to this combo here.
		cb_productNm.setItems(new String[] {"기본","영어","일본어","중국어"});
		cb_productNm.select(0);

		txt_productNm = new Text(composite_productNm, SWT.BORDER);
		GridData gd_txt_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_productNm.widthHint = 834;
		txt_productNm.setLayoutData(gd_txt_productNm);
		// Uses keyReleased rather than keyPressed so the byte count sees the text after the
		// keystroke is applied.
		txt_productNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});	

		label_200byte = new Label(composite_productNm, SWT.NONE);
		GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_135.widthHint = 80;
		label_200byte.setLayoutData(gd_lblNewLabel_135);
		label_200byte.setText("/200byte");

		btn_prodNmAll = new Button(composite_productNm, SWT.NONE);
		// Created disabled, like the other ALL buttons, so its handler cannot fire until the
		// button is enabled.
		btn_prodNmAll.setEnabled(false);
		GridData gd_btn_prodNmAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_prodNmAll.heightHint = 24;
		gd_btn_prodNmAll.widthHint = 57;
		btn_prodNmAll.setLayoutData(gd_btn_prodNmAll);
		btn_prodNmAll.setText("ALL");
		btn_prodNmAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btn_prodNmAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The bulk copy to the per-site entries runs only if the user answers yes.
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					changeGoodsNameWithMall();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});	

		// 요약상품명
		Composite composite_summaryProductNm = new Composite(group_productInfo, SWT.NONE);
		composite_summaryProductNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		GridLayout gl_composite_summaryProductNm = new GridLayout(3, false);
		gl_composite_summaryProductNm.marginHeight = 0;
		composite_summaryProductNm.setLayout(gl_composite_summaryProductNm);
		Label label_summaryProductNm = new Label(composite_summaryProductNm, SWT.NONE);
		label_summaryProductNm.setAlignment(SWT.RIGHT);
		GridData gd_label_summaryProductNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_summaryProductNm.widthHint = 81;
		label_summaryProductNm.setLayoutData(gd_label_summaryProductNm);
		label_summaryProductNm.setText("요약상품명");

		text_summaryProductNm = new Text(composite_summaryProductNm, SWT.BORDER);	
		// Disabled and not editable, so the key listener below cannot fire while the field stays
		// in this state.
		text_summaryProductNm.setEditable(false);
		text_summaryProductNm.setEnabled(false);
		GridData gd_text_summaryProductNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_summaryProductNm.widthHint = 529;
		text_summaryProductNm.setLayoutData(gd_text_summaryProductNm);
		text_summaryProductNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName2();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});	

		label_100byte = new Label(composite_summaryProductNm, SWT.NONE);
		GridData gd_label_100byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_100byte.widthHint = 80;
		label_100byte.setLayoutData(gd_label_100byte);
		label_100byte.setText("/100byte");
		
		// etc1
		Composite composite_etc1 = new Composite(group_productInfo, SWT.NONE);
		// Nine columns. Row 1 is a filler plus the note spanning 8. Row 2 has three label/text
		// pairs, a filler, then the tax label and combo: 6 + 1 + 2 = 9.
		GridLayout gl_composite_etc1 = new GridLayout(9, false);
		gl_composite_etc1.marginHeight = 0;
		composite_etc1.setLayout(gl_composite_etc1);
		composite_etc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
	
		new Label(composite_etc1, SWT.NONE);
		Label label_etc1 = new Label(composite_etc1, SWT.NONE);
		GridData gd_label_etc1 = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 8, 1);
		gd_label_etc1.widthHint = 946;
		label_etc1.setLayoutData(gd_label_etc1);
		label_etc1.setText(". 스토어팜(구-샵N)의 경우 모델명 입력시 스토어팜(구-샵N)에서 자동으로 매칭된 브랜드,제조사,카테고리로 변경되어 등록 될 수 있습니다.");
		
		Label label_modelNm = new Label(composite_etc1, SWT.NONE);
		label_modelNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_modelNm.setAlignment(SWT.RIGHT);
		GridData gd_label_modelNm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_modelNm.widthHint = 80;
		label_modelNm.setLayoutData(gd_label_modelNm);
		label_modelNm.setText("모델명");

		txt_modelNm = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_modelNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_modelNm.widthHint = 151;
		txt_modelNm.setLayoutData(gd_txt_modelNm);

		Label label_brandNm = new Label(composite_etc1, SWT.NONE);
		label_brandNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_brandNm.setAlignment(SWT.RIGHT);
		GridData gd_label_brandNm = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_brandNm.widthHint = 80;
		label_brandNm.setLayoutData(gd_label_brandNm);
		label_brandNm.setText("브랜드");

		txt_brandNm = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_brandNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_brandNm.widthHint = 162;
		txt_brandNm.setLayoutData(gd_txt_brandNm);

		Label label_manufacturer = new Label(composite_etc1, SWT.NONE);
		label_manufacturer.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_manufacturer.setAlignment(SWT.RIGHT);
		GridData gd_label_manufacturer = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_manufacturer.widthHint = 80;
		label_manufacturer.setLayoutData(gd_label_manufacturer);
		label_manufacturer.setText("제조사");	

		txt_manufacturer = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_manufacturer = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_manufacturer.widthHint = 171;
		txt_manufacturer.setLayoutData(gd_txt_manufacturer);
		new Label(composite_etc1, SWT.NONE);

		Label label_tax = new Label(composite_etc1, SWT.NONE);
		label_tax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_tax.setAlignment(SWT.RIGHT);
		GridData gd_label_tax = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_tax.widthHint = 80;
		label_tax.setLayoutData(gd_label_tax);	
		label_tax.setText("* 과세여부");

		cb_tax = new Combo(composite_etc1, SWT.NONE);
		GridData gd_cb_tax = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_tax.widthHint = 140;	
		cb_tax.setLayoutData(gd_cb_tax);
		cb_tax.setItems(new String[] {"과세", "면세"});
		cb_tax.select(0);

		// etc2
		Composite composite_etc2 = new Composite(group_productInfo, SWT.NONE);
		composite_etc2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		// Thirteen columns in one row. Origin label and three combos take 4, origin text spans 4,
		// the example label spans 3, and the account label and text take 2: 4 + 4 + 3 + 2 = 13.
		GridLayout gl_composite_etc2 = new GridLayout(13, false);
		gl_composite_etc2.marginHeight = 0;
		composite_etc2.setLayout(gl_composite_etc2);
		
		Label label_origin = new Label(composite_etc2, SWT.NONE);
		label_origin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_origin.setAlignment(SWT.RIGHT);
		GridData gd_label_origin = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_origin.widthHint = 80;
		label_origin.setLayoutData(gd_label_origin);	
		label_origin.setText("* 원산지");								

		cb_origin = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_origin.widthHint = 90;
		cb_origin.setLayoutData(gd_cb_origin);

		cb_origin.setItems(new String[] {"선택", "국내", "해외", "기타"});
		// The listener is registered before select(0). A programmatic select does not send a
		// selection event in SWT, so selectEventOrigin does not run at build time.
		cb_origin.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			selectEventOrigin();
		}
	});	
		cb_origin.select(0);

		// The second and third origin combos start with no items; this method does not fill them.
		cb_origin_1 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_1.setLayoutData(gd_cb_origin_1);
		// The width hint is set after setLayoutData. This still takes effect because the control
		// keeps this same GridData object and reads it at layout time.
		gd_cb_origin_1.widthHint = 100;

		cb_origin_2 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_2.setLayoutData(gd_cb_origin_2);
		gd_cb_origin_2.widthHint = 100;
		
		text_origin = new Text(composite_etc2, SWT.BORDER);	
		GridData gd_text_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_text_origin.widthHint = 235;	
		text_origin.setLayoutData(gd_text_origin);
		label_promotion_1 = new Label(composite_etc2, SWT.NONE);
		label_promotion_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_promotion_1.setText("ex(해외|아시아|중국)");
		label_promotion_1.setAlignment(SWT.RIGHT);
		
		Label label_account = new Label(composite_etc2, SWT.NONE);				
		GridData gd_label_account = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_account.widthHint = 64;
		label_account.setLayoutData(gd_label_account);					
		label_account.setText("거래처 ID");
		label_account.setAlignment(SWT.RIGHT);
		
		txt_account = new Text(composite_etc2, SWT.BORDER);
		GridData gd_txt_account = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_account.widthHint = 140;
		txt_account.setLayoutData(gd_txt_account);

		// etc3
		Composite composite_etc3 = new Composite(group_productInfo, SWT.NONE);
		// Eight columns in one row: date label and text, 유효일자 label, combo and date text, 홍보문구
		// label and text, then the byte label.
		GridLayout gl_composite_etc3 = new GridLayout(8, false);
		gl_composite_etc3.marginHeight = 0;
		composite_etc3.setLayout(gl_composite_etc3);
		composite_etc3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		this.label_manufactureDate = new Label(composite_etc3, SWT.NONE);

		label_manufactureDate.setText("제조일자");	
		label_manufactureDate.setAlignment(SWT.RIGHT);
		GridData gd_label_manufactureDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_manufactureDate.widthHint = 80;
		label_manufactureDate.setLayoutData(gd_label_manufactureDate);

		txt_manufactureDate = new Text(composite_etc3, SWT.BORDER);	
		GridData gd_txt_manufactureDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_manufactureDate.widthHint = 80;
		txt_manufactureDate.setLayoutData(gd_txt_manufactureDate);
		// Each mouse-up on the field opens a new CommonCal bound to this text.
		txt_manufactureDate.addMouseListener(new MouseAdapter() {
				
		@Override
			public void mouseUp(MouseEvent e) {
		
				CommonCal calander = new CommonCal(txt_manufactureDate);
				calander.open();
			}
		});
                             								
		Label label_effectiveDate = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_effectiveDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_effectiveDate.widthHint = 152;
		label_effectiveDate.setLayoutData(gd_label_effectiveDate);
		label_effectiveDate.setText("유효일자");
		label_effectiveDate.setAlignment(SWT.RIGHT);

		Combo cb_effectiveDate = new Combo(composite_etc3, SWT.NONE);
		GridData gd_cb_effectiveDate = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_effectiveDate.widthHint = 50;
		cb_effectiveDate.setLayoutData(gd_cb_effectiveDate);
		// Index 0 is 직접입력 and is preselected. Indexes 2 to 13 carry month offsets 1 to 12, so
		// months = index - 1; for example, index 4 gives 3개월.
		cb_effectiveDate.setItems(new String[] {"직접입력", "면세", "제조일로부터1개월", "제조일로부터2개월", "제조일로부터3개월", "제조일로부터4개월", "제조일로부터5개월", "제조일로부터6개월", "제조일로부터7개월", "제조일로부터8개월", "제조일로부터9개월", "제조일로부터10개월", "제조일로부터11개월",  "제조일로부터12개월"});
		cb_effectiveDate.select(0);
		


		// Filled through the calendar on mouse-up, like the manufacture date.
		txt_expiredt = new Text(composite_etc3, SWT.BORDER);	
		GridData gd_dateTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime.widthHint = 80;
		txt_expiredt.setLayoutData(gd_dateTime);
		txt_expiredt.addMouseListener(new MouseAdapter() {
			
			@Override
				public void mouseUp(MouseEvent e) {
			
					CommonCal calander = new CommonCal(txt_expiredt);
					calander.open();
				}
			});

		Label label_promotion = new Label(composite_etc3, SWT.NONE);				
		GridData gd_label_promotion = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_promotion.widthHint = 82;
		label_promotion.setLayoutData(gd_label_promotion);					
		label_promotion.setText("홍보문구");
		label_promotion.setAlignment(SWT.RIGHT);

		txt_promition = new Text(composite_etc3, SWT.BORDER);	
		// Disabled and not editable, so its byte-count listener cannot fire in this state.
		txt_promition.setEditable(false);
		txt_promition.setEnabled(false);
		GridData gd_txt_promition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_promition.widthHint = 420;
		txt_promition.setLayoutData(gd_txt_promition);
		txt_promition.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName3();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});	
		label_80byte = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_80byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_80byte.widthHint = 80;
		label_80byte.setLayoutData(gd_label_80byte);
		label_80byte.setText("/80byte");

		// etc4
		Composite composite_etc4 = new Composite(group_productInfo, SWT.NONE);
		composite_etc4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Eleven columns: the label, language combo and keyword text use 3, and the eight fillers
		// finish the row.
		GridLayout gl_composite_etc4 = new GridLayout(11, false);
		gl_composite_etc4.marginHeight = 0;
		composite_etc4.setLayout(gl_composite_etc4);
		
		Label label_keyword = new Label(composite_etc4, SWT.NONE);
		label_keyword.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_keyword.setAlignment(SWT.RIGHT);
		GridData gd_label_keyword = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_keyword.widthHint = 80;
		label_keyword.setLayoutData(gd_label_keyword);
		label_keyword.setText("키워드");
		
		cb_keyword = new Combo(composite_etc4, SWT.NONE);

		GridData gd_cb_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_keyword.widthHint = 40;
		cb_keyword.setLayoutData(gd_cb_keyword);
		cb_keyword.setItems(new String[] {"기본","영어","일본어","중국어"});
		cb_keyword.select(0);

		txt_keyword = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword.widthHint = 1100;
		txt_keyword.setLayoutData(gd_txt_keyword);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		
		// etc5 
		Composite composite_2 = new Composite(group_productInfo, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Seven columns: label, search text, search button, two radios and two fillers.
		GridLayout gl_composite_2 = new GridLayout(7, false);
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
						
		Label lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 80;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("키워드검색");
		
		txt_keywordsearchnm = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_keywordsearchnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_keywordsearchnm.widthHint = 100;
		txt_keywordsearchnm.setLayoutData(gd_txt_keywordsearchnm);
		
		btn_keywordsearch = new Button(composite_2, SWT.NONE);
		GridData gd_btn_keywordsearch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_keywordsearch.heightHint = 25;
		btn_keywordsearch.setLayoutData(gd_btn_keywordsearch);
		btn_keywordsearch.setText("검색");
		btn_keywordsearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N키워드검색.png"));
		btn_keywordsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// The emptiness test uses trimmed text, so spaces alone count as empty. The
				// untrimmed text is what gets passed to webCrawling.
				if (txt_keywordsearchnm.getText().trim().length() != 0 ) {
				  
					// try-with-resources closes the loading bar whether webCrawling returns or
					// throws.
					try (IShopProgress loading = new ShopLoadingBar(getShell())) {
						webCrawling(txt_keywordsearchnm.getText(), true, loading);										
					} catch (Exception e1) {   }					
						
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "검색할 내용이 없습니다. 글을 작성후에 진행하여 주시기 바랍니다.");
				}
			}});
		
		// Both radios share this parent, so SWT treats them as one group and selecting one clears
		// the other. 뒤에 is the default.
		btn_keystart = new Button(composite_2, SWT.RADIO);
		btn_keystart.setText("기존 키워드 앞에추가하기");

		btn_keyend = new Button(composite_2, SWT.RADIO);
		btn_keyend.setText("기존 키워드 뒤에추가하기");
		btn_keyend.setSelection(true);
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);

		// 마스터가격정보	
		Group group_mstPriceInfo = new Group(composite_korMarket, SWT.NONE);
		group_mstPriceInfo.setLayout(new GridLayout(1, false));
		group_mstPriceInfo.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		group_mstPriceInfo.setText("마스터 가격 정보");

		Composite composite_mstPriceInfo = new Composite(group_mstPriceInfo, SWT.NONE);
		// Eleven columns, three rows. Row 1 holds the 판매가, 배송비선택 and 실판매수량 groups of label, field
		// and ALL, with a spacer after each of the first two: 3 + 1 + 3 + 1 + 3 = 11. Rows 2 and 3
		// use fillers so their fields stay under row 1.
		GridLayout gl_composite_mstPriceInfo = new GridLayout(11, false);
		gl_composite_mstPriceInfo.marginHeight = 0;
		composite_mstPriceInfo.setLayout(gl_composite_mstPriceInfo);
		composite_mstPriceInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_salePrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salePrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salePrice.setAlignment(SWT.RIGHT);
		GridData gd_label_salePrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salePrice.widthHint = 80;
		label_salePrice.setLayoutData(gd_label_salePrice);
		label_salePrice.setText("* 판매가");

		txt_salePrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_salePrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_salePrice.widthHint = 140;
		txt_salePrice.setLayoutData(gd_txt_salePrice);
		
		btn_salePriceAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salePriceAll.setEnabled(false);
		GridData gd_btnCheckButton_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_1.widthHint = 63;
		gd_btnCheckButton_1.heightHint = 24;
		btn_salePriceAll.setLayoutData(gd_btnCheckButton_1);
		btn_salePriceAll.setText("ALL");
		btn_salePriceAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btn_salePriceAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					save();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});			
		
		Label label_space = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space.widthHint = 80;
		label_space.setLayoutData(gd_label_space);

		
		Label label_deliveryType = new Label(composite_mstPriceInfo, SWT.NONE);
	    label_deliveryType.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_deliveryType.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryType.widthHint = 80;
		label_deliveryType.setLayoutData(gd_label_deliveryType);
		label_deliveryType.setText("배송비선택");

		cb_deliveryType = new Combo(composite_mstPriceInfo, SWT.NONE);
		GridData gd_cb_deliveryType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryType.widthHint = 140;
		cb_deliveryType.setLayoutData(gd_cb_deliveryType);
		// Unlike the other combos in this tab, no item is preselected, so the text starts empty.
		cb_deliveryType.setItems(new String[] {"유료", "무료", "착불", "수량별"});
		cb_deliveryType.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs on every user change of the delivery type.
				setFreeDelivery();
			
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});					

		btn_deliveryTypeAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_deliveryTypeAll.setEnabled(false);
		GridData gd_btn_deliveryTypeAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_deliveryTypeAll.widthHint = 63;
		gd_btn_deliveryTypeAll.heightHint = 24;
		btn_deliveryTypeAll.setLayoutData(gd_btn_deliveryTypeAll);
		btn_deliveryTypeAll.setText("ALL");
		btn_deliveryTypeAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btn_deliveryTypeAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					changeDelv_type();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
	
		
		Label label_space1 = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space1.widthHint = 80;
		label_space1.setLayoutData(gd_label_space1);
			
		Label label_salesQt = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salesQt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_salesQt.setAlignment(SWT.RIGHT);
		GridData gd_label_salesQt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salesQt.widthHint = 80;
		label_salesQt.setLayoutData(gd_label_salesQt);
		label_salesQt.setText("실판매수량");
		                  
		text_salesQt = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_salesQt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salesQt.widthHint = 100;
		text_salesQt.setLayoutData(gd_text_salesQt);
			
		btn_salesQtAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salesQtAll.setEnabled(false);
		GridData gd_btn_salesQtAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_salesQtAll.widthHint = 61;
		gd_btn_salesQtAll.heightHint = 24;
		btn_salesQtAll.setLayoutData(gd_btn_salesQtAll);
		btn_salesQtAll.setText("ALL");
		btn_salesQtAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		
		btn_salesQtAll.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
			if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
				salecnt();
				}
				}
					});
		
		Label label_marketPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_marketPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_marketPrice.widthHint = 80;
		label_marketPrice.setLayoutData(gd_label_marketPrice);
		label_marketPrice.setText("Tag가-소비자가");
		                  
		text_marketPrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_marketPrice.widthHint = 149;
		text_marketPrice.setLayoutData(gd_text_marketPrice);
		
		// Two fillers skip columns 3 and 4 so 배송비금액 lands in column 5, under 배송비선택.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		Label label_deliveryFee = new Label(composite_mstPriceInfo, SWT.NONE);
		label_deliveryFee.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_deliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryFee.widthHint = 80;
		label_deliveryFee.setLayoutData(gd_label_deliveryFee);
		label_deliveryFee.setText("배송비금액");                
			                  
		txt_deliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFee.widthHint = 134;
		txt_deliveryFee.setLayoutData(gd_txt_deliveryFee);
		
		btnCheckButton_4 = new Button(composite_mstPriceInfo, SWT.NONE);
		btnCheckButton_4.setEnabled(false);
		GridData gd_btnCheckButton_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_4.widthHint = 63;
		gd_btnCheckButton_4.heightHint = 24;
		btnCheckButton_4.setLayoutData(gd_btnCheckButton_4);
		btnCheckButton_4.setText("ALL");
		btnCheckButton_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		// Four fillers end row 2 at columns 8 to 11. The listener is registered on the button
		// afterwards, which does not affect layout.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		btnCheckButton_4.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
				saveDelv_cost();
			}
			
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
			
		lblNewLabel_16 = new Label(composite_mstPriceInfo, SWT.NONE);
		lblNewLabel_16.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_16 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_16.widthHint = 80;
		lblNewLabel_16.setLayoutData(gd_lblNewLabel_16);
		lblNewLabel_16.setText("원가");
		
		
		txt_goods_cost = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_161 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_161.widthHint = 149;
		txt_goods_cost.setLayoutData(gd_text_161);
		// Two fillers skip columns 3 and 4 so 반품배송비 lands in column 5.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);		
		
		Label label_standardPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_standardPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_standardPrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_standardPrice.widthHint = 80;
		label_standardPrice.setLayoutData(gd_label_standardPrice);
		label_standardPrice.setText("반품배송비");                
			                  
		text_reDeliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_reDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_reDeliveryFee.widthHint = 134;
		text_reDeliveryFee.setLayoutData(gd_text_reDeliveryFee);
		
		// Five fillers end row 3 at columns 7 to 11.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
	
		
		// 이미지	
		group_3 = new Group(composite_korMarket, SWT.NONE);
		// Two columns: the 300x300 preview on the left, and the notes and slot grid on the right.
		group_3.setLayout(new GridLayout(2, false));
		GridData gd_group_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_group_3.heightHint = 341;
		group_3.setLayoutData(gd_group_3);
		group_3.setText("이미지");

		 // Large preview. The thumbnail handlers draw the clicked slot into this label.
		 mainimage = new Label(group_3, SWT.BORDER);
		GridData gd_lblNewLabel_311 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_311.widthHint = 300;
		gd_lblNewLabel_311.heightHint = 300;
		mainimage.setLayoutData(gd_lblNewLabel_311);
		
		composite_38 = new Composite(group_3, SWT.NONE);
		GridData gd_composite_38 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_38.heightHint = 310;
		gd_composite_38.widthHint = 922;
		composite_38.setLayoutData(gd_composite_38);
		GridLayout gl_composite_38 = new GridLayout(1, false);
		gl_composite_38.marginHeight = 0;
		composite_38.setLayout(gl_composite_38);
		
		lblNewLabel_32 = new Label(composite_38, SWT.NONE);
		lblNewLabel_32.setText("사이즈는 600X600 PIXEL을 권장하며,JPG,GIF,BMP,PNG,JPEG 형식의 파일만 등록이 가능합니다.");
		
		lblNewLabel_48 = new Label(composite_38, SWT.NONE);
		lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_48.setText("'(대표이미지)'는 필수 입력 값입니다.");
		
		lblNewLabel_50 = new Label(composite_38, SWT.NONE);
		lblNewLabel_50.setText("목록이미지는 '이미지5'를 기본으로 등록됩니다.");
		
		lblNewLabel_51 = new Label(composite_38, SWT.NONE);
		lblNewLabel_51.setText("스토어팜(구-샵N)의 목록 큰 이미지뷰와 오가게의 직사각형 이미지는 '이미지7'로 등록이 가능합니다.");
		
		
		composite_39 = new Composite(composite_38, SWT.NONE);
		composite_39.setVisible(true);
		composite_39.setTouchEnabled(true);
		GridData gd_composite_39 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_39.heightHint = 138;
		composite_39.setLayoutData(gd_composite_39);
		// Ten columns. Row 1 holds the ten thumbnails and row 2 the ten +/- pairs, so each pair
		// sits under its thumbnail.
		GridLayout gl_composite_39 = new GridLayout(10, false);
		gl_composite_39.marginHeight = 0;
		composite_39.setLayout(gl_composite_39);
		
		image1 = new Label(composite_39, SWT.BORDER);
		image1.setTouchEnabled(true);
		GridData gd_lblNewLabel_57 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_57.widthHint = 80;
		gd_lblNewLabel_57.heightHint = 80;
		image1.setLayoutData(gd_lblNewLabel_57);
		// Thumbnail number and list index differ. image1 shows strImages[0] (대표이미지), and imageN
		// shows strImages[N-1], labelled 이미지N-1.
		image1.setText("대표이미지");
		image1.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Reads the slot directly. An empty string means no image, so the preview is left
				// unchanged.
				String imageview0 = strImages.get(0);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image2 = new Label(composite_39, SWT.BORDER);
		image2.setVisible(true);
		image2.setTouchEnabled(true);
		GridData gd_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image2.widthHint = 80;
		gd_image2.heightHint = 80;
		image2.setLayoutData(gd_image2);
		image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image2.setText("이미지1");
		image2.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(1);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image3 = new Label(composite_39, SWT.BORDER);
		image3.setTouchEnabled(true);
		GridData gd_image3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image3.widthHint = 80;
		gd_image3.heightHint = 80;
		image3.setLayoutData(gd_image3);
		image3.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image3.setText("이미지2");
		image3.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(2);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image4 = new Label(composite_39, SWT.BORDER);
		image4.setTouchEnabled(true);
		GridData gd_image4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image4.widthHint = 80;
		gd_image4.heightHint = 80;
		image4.setLayoutData(gd_image4);
		image4.setText("이미지3");
		image4.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(3);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image5 = new Label(composite_39, SWT.BORDER);
		image5.setTouchEnabled(true);
		GridData gd_image5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image5.widthHint = 80;
		gd_image5.heightHint = 80;
		image5.setLayoutData(gd_image5);
		image5.setText("이미지4");
		image5.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(4);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);	
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image6 = new Label(composite_39, SWT.BORDER);
		image6.setTouchEnabled(true);
		GridData gd_image6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image6.widthHint = 80;
		gd_image6.heightHint = 80;
		image6.setLayoutData(gd_image6);
		image6.setText("이미지5");
		image6.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(5);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image7 = new Label(composite_39, SWT.BORDER);
		image7.setTouchEnabled(true);
		GridData gd_image7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image7.widthHint = 80;
		gd_image7.heightHint = 80;
		image7.setLayoutData(gd_image7);
		image7.setText("이미지6");
		image7.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(6);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image8 = new Label(composite_39, SWT.BORDER);
		image8.setTouchEnabled(true);
		GridData gd_image8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image8.widthHint = 80;
		gd_image8.heightHint = 80;
		image8.setLayoutData(gd_image8);
		image8.setText("이미지7");
		image8.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(7);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image9 = new Label(composite_39, SWT.BORDER);
		image9.setTouchEnabled(true);
		GridData gd_image9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image9.widthHint = 80;
		gd_image9.heightHint = 80;
		image9.setLayoutData(gd_image9);
		image9.setText("이미지8");
		image9.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(8);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image10 = new Label(composite_39, SWT.BORDER);
		image10.setTouchEnabled(true);
		GridData gd_image10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image10.widthHint = 80;
		gd_image10.heightHint = 80;
		image10.setLayoutData(gd_image10);
		image10.setText("이미지9");
		image10.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(9);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);	
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		composite_7 = new Composite(composite_39, SWT.NONE);
		composite_7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gl_composite_7 = new GridLayout(2, false);
		gl_composite_7.marginHeight = 0;
		composite_7.setLayout(gl_composite_7);
		
		btnNewButton_14 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_14.widthHint = 30;
		btnNewButton_14.setLayoutData(gd_btnNewButton_14);
		btnNewButton_14.setText("+");
		btnNewButton_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Order matters here. The file is picked first, its path is stored in slot 0, and
				// the thumbnail is then drawn from the list, so the label shows what the slot
				// holds.
				getImageFileMain();
				addStrImages(0, imageselect);
				setOpenImage(strImages.get(0), image1);
			}
			
		});
		btnNewButton_15 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_15.widthHint = 30;
		btnNewButton_15.setLayoutData(gd_btnNewButton_15);
		btnNewButton_15.setText("-");
		btnNewButton_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears both the label and the slot, so a later click on the thumbnail cannot
				// preview the removed path.
				image1.setImage(null);
				strImages.set(0, "");
			}
			
		});
		
		composite_66 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_66 = new GridLayout(2, false);
		gl_composite_66.marginHeight = 0;
		composite_66.setLayout(gl_composite_66);
		
		button_6 = new Button(composite_66, SWT.NONE);
		GridData gd_button_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_6.widthHint = 30;
		button_6.setLayoutData(gd_button_6);
		button_6.setText("+");
		// Same pick, store and draw sequence as the 대표이미지 slot, for slot 1.
		button_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(1, imageselect);
				setOpenImage(strImages.get(1), image2);			
			}
			
		});
		button_7 = new Button(composite_66, SWT.NONE);
		GridData gd_button_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_7.widthHint = 30;
		button_7.setLayoutData(gd_button_7);
		button_7.setText("-");
		button_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image2.setImage(null);
				strImages.set(1, "");
			}
			
		});
		
		composite_67 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_67 = new GridLayout(2, false);
		gl_composite_67.marginHeight = 0;
		composite_67.setLayout(gl_composite_67);
		
		
		button_8 = new Button(composite_67, SWT.NONE);
		GridData gd_button_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_8.widthHint = 30;
		button_8.setLayoutData(gd_button_8);
		button_8.setText("+");
		button_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(2, imageselect);
				setOpenImage(strImages.get(2), image3);
			}
		});
		
		button_9 = new Button(composite_67, SWT.NONE);
		GridData gd_button_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_9.widthHint = 30;
		button_9.setLayoutData(gd_button_9);
		button_9.setText("-");
		button_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image3.setImage(null);
				strImages.set(2, "");
			}
		});
		
		composite_68 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_68 = new GridLayout(2, false);
		gl_composite_68.marginHeight = 0;
		composite_68.setLayout(gl_composite_68);
		
		
		button_10 = new Button(composite_68, SWT.NONE);
		GridData gd_button_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_10.widthHint = 30;
		button_10.setLayoutData(gd_button_10);
		button_10.setText("+");
		button_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(3, imageselect);
				setOpenImage(strImages.get(3), image4);				
			}
		});
		
		button_11 = new Button(composite_68, SWT.NONE);
		GridData gd_button_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_11.widthHint = 30;
		button_11.setLayoutData(gd_button_11);
		button_11.setText("-");
		button_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image4.setImage(null);
				strImages.set(3, "");
			}
		});
		
		composite_69 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_69 = new GridLayout(2, false);
		gl_composite_69.marginHeight = 0;
		composite_69.setLayout(gl_composite_69);
		
		button_12 = new Button(composite_69, SWT.NONE);
		GridData gd_button_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_12.widthHint = 30;
		button_12.setLayoutData(gd_button_12);
		button_12.setText("+");
		button_12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(4, imageselect);
				setOpenImage(strImages.get(4), image5);				
			}
		});
		
		button_13 = new Button(composite_69, SWT.NONE);
		GridData gd_button_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_13.widthHint = 30;
		button_13.setLayoutData(gd_button_13);
		button_13.setText("-");
		button_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image5.setImage(null);
				strImages.set(4, "");
			}
		});
		
		composite_70 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_70 = new GridLayout(2, false);
		gl_composite_70.marginHeight = 0;
		composite_70.setLayout(gl_composite_70);
		
        button_14 = new Button(composite_70, SWT.NONE);
		GridData gd_button_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_14.widthHint = 30;
		button_14.setLayoutData(gd_button_14);
		button_14.setText("+");
		button_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(5, imageselect);
				setOpenImage(strImages.get(5), image6);
			}
		});
		
		button_15 = new Button(composite_70, SWT.NONE);
		GridData gd_button_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_15.widthHint = 30;
		button_15.setLayoutData(gd_button_15);
		button_15.setText("-");
		button_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image6.setImage(null);
				strImages.set(5, "");
			}
		});
		
		composite_71 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_71 = new GridLayout(2, false);
		gl_composite_71.marginHeight = 0;
		composite_71.setLayout(gl_composite_71);
		
		button_16 = new Button(composite_71, SWT.NONE);
		GridData gd_button_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_16.widthHint = 30;
		button_16.setLayoutData(gd_button_16);
		button_16.setText("+");
		button_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(6, imageselect);
				setOpenImage(strImages.get(6), image7);
			}
		});
		
		button_17 = new Button(composite_71, SWT.NONE);
		GridData gd_button_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_17.widthHint = 30;
		button_17.setLayoutData(gd_button_17);
		button_17.setText("-");
		button_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image7.setImage(null);
				strImages.set(6, "");
			}
		});
		
		composite_72 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_72 = new GridLayout(2, false);
		gl_composite_72.marginHeight = 0;
		composite_72.setLayout(gl_composite_72);
		
		button_18 = new Button(composite_72, SWT.NONE);
		GridData gd_button_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_18.widthHint = 30;
		button_18.setLayoutData(gd_button_18);
		button_18.setText("+");
		button_18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(7, imageselect);
				setOpenImage(strImages.get(7), image8);
			}
		});
		
		button_19 = new Button(composite_72, SWT.NONE);
		GridData gd_button_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_19.widthHint = 30;
		button_19.setLayoutData(gd_button_19);
		button_19.setText("-");
		button_19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image8.setImage(null);
				strImages.set(7, "");
			}
		});
		
		composite_73 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_73 = new GridLayout(2, false);
		gl_composite_73.marginHeight = 0;
		composite_73.setLayout(gl_composite_73);
		
		button_20 = new Button(composite_73, SWT.NONE);
		GridData gd_button_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_20.widthHint = 30;
		button_20.setLayoutData(gd_button_20);
		button_20.setText("+");
		button_20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(8, imageselect);
				setOpenImage(strImages.get(8), image9);
			}
		});
		
		button_21 = new Button(composite_73, SWT.NONE);
		GridData gd_button_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_21.widthHint = 30;
		button_21.setLayoutData(gd_button_21);
		button_21.setText("-");
		button_21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image9.setImage(null);
				strImages.set(8, "");
			}
		});
		
		composite_74 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_74 = new GridLayout(2, false);
		gl_composite_74.marginHeight = 0;
		composite_74.setLayout(gl_composite_74);
		
		button_22 = new Button(composite_74, SWT.NONE);
		GridData gd_button_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_22.widthHint = 30;
		button_22.setLayoutData(gd_button_22);
		button_22.setText("+");
		button_22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(9, imageselect);
				setOpenImage(strImages.get(9), image10);
			}
		});
		
		button_23 = new Button(composite_74, SWT.NONE);
		GridData gd_button_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_23.widthHint = 30;
		button_23.setLayoutData(gd_button_23);
		button_23.setText("-");
		button_23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image10.setImage(null);
				strImages.set(9, "");
			}
		});
		
		// The only radio in its parent. A selected radio cannot be deselected by clicking it, so
		// the user cannot clear this one.
		btnRadioButton_3 = new Button(composite_38, SWT.RADIO);
		btnRadioButton_3.setText("목록사진 직접업로드");
		btnRadioButton_3.setSelection(true);
		
		// 공백
		composite_18 = new Composite(composite_korMarket, SWT.NONE);
		composite_18.setLayout(new GridLayout(1, false));

		// 추가정보 입력사항
		lblNewLabel_7 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		lblNewLabel_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_7.setText("추가정보 입력사항");

		// Free-text field for extra information. The labels below show the expected line format
		// "사이트명=key==value".
		text_5 = new Text(composite_korMarket, SWT.BORDER);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_5.heightHint = 80;
		text_5.setLayoutData(gd_text_5);

		lblNewLabel_57 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_57.setText("1. 추가정보 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		lblNewLabel_58 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_58.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_58.setText("    - 현대백화점 TAG 입력 예시(이미지가 여러 개인 경우, 엔터로 구분하여 입력)");

		lblNewLabel_59 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_59.setText("       현대H몰(백화점)=TAG==https://vendor.example//img/1.jpg");

		lblNewLabel_60 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_60.setText("       더현대=TAG==https://vendor.example/img/1.jpg");

		lblNewLabel_61 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_61.setText("  ");

		lblNewLabel_62 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_62.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_62.setText("    - 현대백화점 브랜드 바코드 입력 예시(세트에 입력되어 있는 경우, 세트 값을 우선으로 등록합니다.)");

		lblNewLabel_63 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_63.setText("       현대H몰(백화점)=바코드==1234567890");

		lblNewLabel_64 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_64.setText("       더현대=바코드==1234567890");

		lblNewLabel_65 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_65.setText("       ");

		lblNewLabel_66 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_66.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_66.setText("    - 쿠팡바코드 입력 예시(단일상품에만 적용, 옵션상품의 경우 옵션정보 사용)");

		lblNewLabel_67 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_67.setText("       쿠팡(신)=바코드==123456789");

		lblNewLabel_68 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_68.setText("    ");

		lblNewLabel_69 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_69.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_69.setText("    - 이지웰몰 입력 예시(이지웰=최저가링크==https://vendor.example/img/1.jpg");

		lblNewLabel_70 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_70.setText("  ");

		lblNewLabel_71 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_71.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_71.setText("    - ESM 구매혜택 입력 예시(사은품관리코드와 덤관리코드는 각각 기재해주셔야 합니다.)");

		lblNewLabel_72 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_72.setText("       옥션=사은품관리코드==AMG123456789");

		lblNewLabel_73 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_73.setText("       옥션=덤관리코드==AMG987654321");

		lblNewLabel_74 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_74.setText("  ");

		lblNewLabel_75 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_75.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_75.setText("2. 추가키워드 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		lblNewLabel_76 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_76.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_76.setText("( 지원쇼핑몰 : 쿠팡, 72TIME, 고도몰, 블로그페이, SSG(통합), 카페24(신), 오너클랜, 위메프2.0, 도매꾹(신), 11번가(단일), 1300K, 텐바이텐, 메이크샵)");

		lblNewLabel_77 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_77.setText("   ");

		lblNewLabel_78 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_78.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_78.setText("    - 사이트명=추가키워드==추가키워드1,추가키워드2,추가키워드3");

		lblNewLabel_79 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_79.setText("       각 사이트별로 입력제한이 상이하므로 관련 공지사항을 참고하시기 바랍니다.");

		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		// 추가 기본정보
		lblNewLabel_80 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_80.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_80.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		lblNewLabel_80.setText("추가 기본 정보");

		composite_19 = new Composite(composite_korMarket, SWT.NONE);
		// Twelve columns. Row 1 uses 6: label, combo spanning 2, label and two radios. Of the
		// seven fillers after it, six finish the row and the seventh takes column 1 of row 2, so
		// the 9-wide note starts in column 2.
		composite_19.setLayout(new GridLayout(12, false));

		lblNewLabel_81 = new Label(composite_19, SWT.NONE);
		lblNewLabel_81.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_81.setText("생산지국가(통관용) : ");

		combo_2 = new Combo(composite_19, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_2.widthHint = 120;
		combo_2.setLayoutData(gd_combo_2);
		scb_c = new ShopCombo(combo_2);
		// Entries are added through the ShopCombo wrapper rather than through setItems on combo_2.
		scb_c.add("---선택하세요---", "1", 0);
		scb_c.add("국가 연결시켜야 함", "2", 1);
		scb_c.select(0);

		lblNewLabel_82 = new Label(composite_19, SWT.NONE);
		lblNewLabel_82.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_82.setText("포장방법 : ");

		// 박스 and 봉투 are the only radios in composite_19, so they form one group. Neither is
		// preselected.
		btnRadioButton_7 = new Button(composite_19, SWT.RADIO);
		btnRadioButton_7.setText("박스");

		btnRadioButton_8 = new Button(composite_19, SWT.RADIO);
		btnRadioButton_8.setText("봉투");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_83 = new Label(composite_19, SWT.NONE);
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_83.setText("※ 대표상품의 생산지국가를 선택하시면 됩니다.");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_84 = new Label(composite_19, SWT.NONE);
		lblNewLabel_84.setText("    ");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_85 = new Label(composite_19, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_85.setText("전세계배송코드 : ");

		text_6 = new Text(composite_19, SWT.BORDER);
		text_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Three fillers skip columns 4 to 6, so the size block starts at column 7 with 가로 in
		// column 8.
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_90 = new Label(composite_19, SWT.NONE);
		lblNewLabel_90.setText("사이즈 : ");

		lblNewLabel_91 = new Label(composite_19, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_91.setText("가로 ");

		spinner_2 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_2.widthHint = 74;
		spinner_2.setLayoutData(gd_spinner_2);

		lblNewLabel_97 = new Label(composite_19, SWT.NONE);
		lblNewLabel_97.setText("cm(센티미터) <->");

		spinner_6 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_6.widthHint = 74;
		spinner_6.setLayoutData(gd_spinner_6);

		lblNewLabel_99 = new Label(composite_19, SWT.NONE);
		lblNewLabel_99.setText("in(인치)");

		lblNewLabel_86 = new Label(composite_19, SWT.NONE);
		lblNewLabel_86.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_86.setText("상품무게 : ");

		spinner = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner.widthHint = 56;
		spinner.setLayoutData(gd_spinner);

		lblNewLabel_87 = new Label(composite_19, SWT.NONE);
		lblNewLabel_87.setText("kg(킬로그램) <->");

		spinner_1 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner_1.widthHint = 56;
		spinner_1.setLayoutData(gd_spinner_1);

		lblNewLabel_88 = new Label(composite_19, SWT.NONE);
		// Spans 3 columns so the 세로 label lands in column 8, under 가로.
		lblNewLabel_88.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_88.setText("lb(파운드)");

		lblNewLabel_92 = new Label(composite_19, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_92.setText("세로");

		spinner_3 = new Spinner(composite_19, SWT.BORDER);
		spinner_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_98 = new Label(composite_19, SWT.NONE);
		lblNewLabel_98.setText("cm(센티미터) <->");

		spinner_7 = new Spinner(composite_19, SWT.BORDER);
		spinner_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_117 = new Label(composite_19, SWT.NONE);
		lblNewLabel_117.setText("in(인치)");
		// Filler in column 1 of the next row, so the weight note can start at column 2.
		new Label(composite_19, SWT.NONE);

		lblNewLabel_89 = new Label(composite_19, SWT.NONE);
		// Spans 6 columns (2 to 7), so 높이 lands in column 8 and the three cm/in spinner pairs line
		// up.
		lblNewLabel_89.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_89.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 kg으로 저장됩니다.");

		lblNewLabel_93 = new Label(composite_19, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_93.setText("높이");

		spinner_4 = new Spinner(composite_19, SWT.BORDER);
		spinner_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_104 = new Label(composite_19, SWT.NONE);
		lblNewLabel_104.setText("cm(센티미터) <->");

		spinner_5 = new Spinner(composite_19, SWT.BORDER);
		spinner_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_118 = new Label(composite_19, SWT.NONE);
		lblNewLabel_118.setText("in(인치)");
		// Seven fillers start the last row, so the 5-wide note below fills columns 8 to 12, under
		// the size spinners.
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_96 = new Label(composite_19, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_96.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 cm으로 저장됩니다.");
		
		// The content is set only after every child exists. The minimum size is fixed at 1195x2026
		// rather than computed, so any widgets added to this tab need these numbers raised, or
		// they fall outside the scrollable area.
		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		scrolledComposite_basicInfo.setMinSize(new Point(1195, 2026));
	}
	
	// Content Provider 클래스
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * Arrays and collections become rows. Any other input, including null, gives an empty
		 * table instead of an error.
		 */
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

	// Label Provider 클래스
	class MyLableProvider  extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		/**
		 * Each row element must be a List<String> with at least columnIndex + 1 entries. Otherwise
		 * the cast or get throws. A null entry is returned as is.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;

			value = rowContent.get(columnIndex);
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	
	/**
	 * 카테고리 Tab
	 */
	private void createCategoryDialogArea() {
		TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
		tabItem_category.setText("카테고리");

		// Create the composite, which is the parent "container" of the dialog area
		Composite composite_category = new Composite(tabFolder, SWT.NONE);
		// TabItem.setControl needs a control whose parent is the tab folder, which is why the
		// composite is created on tabFolder.
		tabItem_category.setControl(composite_category);
		composite_category.setLayout(new GridLayout(2, false));
		
		btnCategSave = new Button(composite_category, SWT.NONE);
		btnCategSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
		btnCategSave.setText("카테고리저장");
		btnCategSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png")); // 저장버튼 이미지
		
		btnCategSave.addSelectionListener(new SelectionListener() {	// 카테고리 저장버튼
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCategSave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// In this 2-column grid each blank label fills column 1, which pushes the next title or
		// notice into column 2. The two labels at 169 and 170 leave a blank row above the bordered
		// box.
		new Label(composite_category, SWT.NONE);
		
		Label label_openCategory = new Label(composite_category, SWT.NONE);
		label_openCategory.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		label_openCategory.setText("오픈마켓 카테고리");
		new Label(composite_category, SWT.NONE);
		
		Label label_noti = new Label(composite_category, SWT.NONE);
		label_noti.setText(" · 카테고리는 등록시에만 적용되며 수정시에는 반영되지 않습니다.(쇼핑몰 자체에서 등록 후 카테고리 수정이 안됩니다.)");
		new Label(composite_category, SWT.NONE);
		
		Label label_noti1 = new Label(composite_category, SWT.NONE);
		label_noti1.setText(" · 카테고리는 마지막 카테고리까지 정확히 선택해 주십시오");
		new Label(composite_category, SWT.NONE);
		new Label(composite_category, SWT.NONE);
		
		Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
		composite_category1.setLayout(new GridLayout(2, false));
		GridData gd_composite_category1 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_composite_category1.widthHint = 1130;
		composite_category1.setLayoutData(gd_composite_category1);
		
		Label label_category1 = new Label(composite_category1, SWT.NONE);
		// The label spans 2 rows, so the level combos and the grid below stack in column 2 beside
		// it.
		label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		label_category1.setText("카테고리");
		
		Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);	// 카테고리 레벨 부분 콤포지트
		// There are 5 columns: four level combos plus the search button.
		composite_categoryLevel.setLayout(new GridLayout(5, false));
		
		cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 대분류 콤보박스
		cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_largeCategory.setItems(new String[] {"대분류 선택"});
		
		cb_largeCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The number is the level loaded into the child combo: choosing a large category
				// fills the mid combo with level 2 and puts this placeholder first. The mid and
				// small listeners pass 3 and 4 the same way. scb_midCategory is read when the
				// event fires, not now, so it is already built even though it is assigned further
				// down.
				getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			}
		});
		
		scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);

		cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 중분류 콤보박스
		cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_midCategory.setItems(new String[] {"중분류 선택"});
		
		cb_midCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			}
		});
		
		scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);
		
		cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 소분류 콤보박스
		cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_smallCategory.setItems(new String[] {"소분류 선택"});
		
		cb_smallCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			}
		});
		
		scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);
		
		cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);	// 세분류 콤보박스
		cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The detail combo has no listener, so the category chain ends at this level.
		cb_detailCategory.setItems(new String[] {"세분류 선택"});
		
		scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);
		
		Button btn_Search = new Button(composite_categoryLevel, SWT.NONE);	// 카테고리 레벨 부분 콤보박스 검색버튼
		btn_Search.setText("검색");
		btn_Search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		btn_Search.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				try {
					// class_nm1 is cleared before the lookup. Any exception from it is only
					// printed and the dialog stays open.
					dto.setClass_nm1("");
					getCategoryMappingInfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);	// 카테고리 테이블
		grid_category = gridTableViewer_category.getGrid();
		GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grid.heightHint = 500;
		gd_grid.widthHint = 1028;
		grid_category.setLayoutData(gd_grid);
		grid_category.setHeaderVisible(true);
		gridTableViewer_category.setContentProvider(new MyContentProvider());
		gridTableViewer_category.setLabelProvider(new MyLableProvider());
		
						
		// One header renderer instance is shared by every column.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Each entry is {header text, width}. The width must be a decimal string, so {"이름", "200"}
		// gives a 200 px column, and a non-number throws NumberFormatException here.
		for (int i = 0; i < column_name_opt.length; i++) {	// 카테고리 테이블 컬럼 리스트 생성
			String[] column = column_name_opt[i];
			GridColumn tableViewerColumn_x = new GridColumn(grid_category, SWT.LEFT);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setWordWrap(true);
			tableViewerColumn_x.setHeaderWordWrap(true);
		}
		
		Composite composite_shopCategoryMapping = new Composite(composite_category, SWT.BORDER);
		composite_shopCategoryMapping.setLayout(new GridLayout(2, false));
		composite_shopCategoryMapping.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);	// 쇼핑몰 카테고리 매핑 부분 라벨
		label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
		
		Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
		composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));
		
		Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);	// 쇼핑몰 카테고리 매핑 콤보박스 모음 콤포지트
		composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
		composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰명 콤보박스
		GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cb_shopNm.widthHint = 120;
		cb_shopNm.setLayoutData(gd_cb_shopNm);

		//쇼핑몰명 선택 시 쇼핑몰ID 콤보 변경 이벤트
		cb_shopNm.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Combo parent 		= (Combo) e.widget;	// 현재 선택된 컴포
				Combo data 			= (Combo)parent.getData("CHILD");
								
				// The dependent combos are reset before shop IDs are reloaded. Otherwise
				// categories of the previous shop would stay selectable under the new one.
				initCatagory_combo_map(0);
				getShopId();
				
				String selectedShop = cb_shopNm.getText();
				
				//쇼핑몰명이 올웨이즈, 쿠팡일 경우 세분류 콤보 2, 3 보이기
				if (selectedShop.equals("올웨이즈") || selectedShop.equals("쿠팡")) {
					cb_detailCategory2_2.setVisible(true);
					cb_detailCategory2_3.setVisible(true);
				} else {
					cb_detailCategory2_2.setVisible(false);
					cb_detailCategory2_3.setVisible(false);				
				}
				
				// Without relayout the changed visibility is not reflected in the grid. Hidden
				// combos still keep their cells because GridData.exclude is never set, so the row
				// does not shift.
				composite_shopCategoryMapping2.layout();
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);
		
		cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰ID 콤보박스
		cb_shopId = cbViewer_shopId.getCombo();
		cb_shopId.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_shopId.widthHint = 123;
		cb_shopId.setLayoutData(gd_cb_shopId);
		// The placeholder is item 0 and is selected, so index 0 means no shop ID has been chosen
		// yet.
		cb_shopId.setItems(new String[]{"쇼핑몰 ID"});
		cb_shopId.select(0);
		
		cb_shopId.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The order matters here. Reset first, then load the large categories for this
				// shop ID, then enable the combos, so they are never enabled while holding the old
				// shop's lists.
				initCatagory_combo_map(0);
				getShopLargeCategory();
				setCategoryEnable();
			}
		});

		// Four filler labels complete the first row of this 6-column grid. The shop name and shop
		// ID take 2 cells and the labels take the other 4, so ESM level 1 starts on a new row.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		
		scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
		
		cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 대분류 콤보박스
		cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The ESM combos start disabled. In this method only the shop ID listener calls
		// setCategoryEnable.
		cb_EsmCategory1.setEnabled(false);
		cb_EsmCategory1.setItems(new String[]{"-- 대분류 선택 --"});
		cb_EsmCategory1.select(0);
		
		cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(1);
				// selectShop is never null because the field is initialized. The shop code used is
				// whatever it holds when the event fires.
				getShopMidEsmCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory1 = new SCombo<CategoryClassDto>(cb_EsmCategory1);
		
		cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 중분류 콤보박스
		cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory2.setEnabled(false);
		cb_EsmCategory2.setItems(new String[]{"-- 중분류 선택 --"});
		cb_EsmCategory2.select(0);

		cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(2);
				getShopEsmSmallCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory2 = new SCombo<CategoryClassDto>(cb_EsmCategory2);

		cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 소분류 콤보박스
		cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory3.setEnabled(false);
		cb_EsmCategory3.setItems(new String[]{"-- 소분류 선택 --"});
		cb_EsmCategory3.select(0);

		cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(3);
				getShopEsmDtlCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory3 = new SCombo<CategoryClassDto>(cb_EsmCategory3);
		
		cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 세분류 콤보박스
		cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory4.setEnabled(false);
		cb_EsmCategory4.setItems(new String[]{"-- 세분류 선택 --"});
		cb_EsmCategory4.select(0);
		
		cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				initCatagory_combo_map(4);
				getESMDtlCategory();
			}
		});
		
		scb_EsmCategory4 = new SCombo<CategoryClassDto>(cb_EsmCategory4);
		
		cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// ESM 상세분류 콤보박스
		// This combo spans 2 cells, so the ESM row fills all 6 columns (4 single combos plus this
		// one). The shop category row then starts at column 1.
		cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cb_EsmCategory5.setEnabled(false);
		cb_EsmCategory5.setItems(new String[]{"-- 상세분류 선택 --"});
		cb_EsmCategory5.select(0);
		
		cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The fifth ESM combo passes 6. The indexes used here are 0 for the shop name and
				// shop ID, 1 to 4 for the ESM levels, and 7 to 11 for the shop row, so 5 is never
				// passed from this dialog.
				initCatagory_combo_map(6);
				getShopDetailEsmCategory(selectShop.getShopcd());
			}
		});
		
		scb_EsmCategory5 = new SCombo<CategoryClassDto>(cb_EsmCategory5);

		// ** ROW2
		cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 대분류 콤보박스
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 120;
		cb_largeCategory2.setLayoutData(gd_combo);
		cb_largeCategory2.setItems(new String[]{"-- 대분류 선택 --"});
		cb_largeCategory2.select(0);
		
		cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(7);
				getShopMidCategory(selectShop.getShopcd());
			}
		});

		scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);
		
		cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 중분류 콤보박스
		GridData gd_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_midCategory2.widthHint = 120;
		cb_midCategory2.setLayoutData(gd_midCategory2);
		cb_midCategory2.setItems(new String[]{"-- 중분류 선택 --"});
		cb_midCategory2.select(0);
		
		cb_midCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(8);
				getShopSmallCategory(selectShop.getShopcd());
			}
		});

		scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);
		
		cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 소분류 콤보박스
		GridData gd_smallCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_smallCategory2.widthHint = 120;
		cb_smallCategory2.setLayoutData(gd_smallCategory2);
		cb_smallCategory2.setItems(new String[]{"-- 소분류 선택 --"});
		cb_smallCategory2.select(0);
		
		cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(9);
				getShopDtlCategory(selectShop.getShopcd());
			}
		});

		scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);
		
		cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 콤보박스
		GridData gd_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2.widthHint = 120;
		cb_detailCategory2.setLayoutData(gd_detailCategory2);
		cb_detailCategory2.setItems(new String[]{"-- 세분류 선택 --"});
		cb_detailCategory2.select(0);
		
		cb_detailCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(10);
				getShopDtlCategory2(selectShop.getShopcd());
			}
		});
		
		scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);
		
		btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 카테고리 매핑 선택 저장 버튼
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave_1.widthHint = 130;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("선택쇼핑몰저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png")); // 저장버튼 이미지
		
		btnCategorySave_1.addSelectionListener(new SelectionListener() {	// 선택쇼핑몰 버튼
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This button saves the selected shop's category mapping through setCategorySave.
				// The top button uses setCategSave instead.
				setCategorySave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// The save button and this label complete the third row: four category combos, the button
		// and the label make 6 cells.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		
		cb_detailCategory2_2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 2 콤보박스
		GridData gd_detailCategory2_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2_2.widthHint = 120;
		cb_detailCategory2_2.setLayoutData(gd_detailCategory2_2);
		cb_detailCategory2_2.setItems(new String[]{"-- 세분류 선택 2 --"});
		cb_detailCategory2_2.select(0);
		
		cb_detailCategory2_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				initCatagory_combo_map(11);
				getShopDtlCategory3(selectShop.getShopcd());
			}
		});
		
		scb_detailCategory2_2 = new SCombo<CategoryClassDto>(cb_detailCategory2_2);
		// It stays hidden until the shop name listener shows it for the two listed shops.
		cb_detailCategory2_2.setVisible(false);
		
		cb_detailCategory2_3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);	// 쇼핑몰 세분류 3 콤보박스
		GridData gd_detailCategory2_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_detailCategory2_3.widthHint = 120;
		cb_detailCategory2_3.setLayoutData(gd_detailCategory2_3);
		cb_detailCategory2_3.setItems(new String[]{"-- 세분류 선택 3 --"});
		cb_detailCategory2_3.select(0);
		
		// This is the last level of the shop category row, so no selection listener is attached.
		scb_detailCategory2_3 = new SCombo<CategoryClassDto>(cb_detailCategory2_3);
		cb_detailCategory2_3.setVisible(false);
		
		// Together with the two extra detail combos, these four labels fill the last 6-cell row
		// even when those combos are hidden.
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		new Label(composite_shopCategoryMapping2, SWT.NONE);
		// composite_shopCategoryMapping1 has 4 columns. The combo composite plus these three
		// labels fill its single row.
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		new Label(composite_shopCategoryMapping1, SWT.NONE);
		
	}
	
	/**
	 * Keys 1 to 5 hold the cb_EsmCategory chain and 6 to 11 the second chain, so a reset from key
	 * 5 or below also clears the whole second chain. For example, val 5 resets keys 6 to 11, and
	 * val 11 resets nothing.
	 */
	Map<Integer,Consumer<Void>> catagory_combo_map = new HashMap<>();
	// Resets every category combo whose key is greater than val to its placeholder item.
	private void initCatagory_combo_map(Integer val) {
		// Filled once, on first use. The lambdas read the combo fields when they run, so they
		// always act on the current combos.
		if(catagory_combo_map.size() == 0) {
			catagory_combo_map.put(1, (Consumer<Void>)v->{
				cb_EsmCategory1.setItems(new String[]{"-- 대분류 선택 --"});
				cb_EsmCategory1.select(0);
			});
			catagory_combo_map.put(2, (Consumer<Void>)v->{
				cb_EsmCategory2.setItems(new String[]{"-- 중분류 선택 --"});
				cb_EsmCategory2.select(0);
			});
			catagory_combo_map.put(3, (Consumer<Void>)v->{
				cb_EsmCategory3.setItems(new String[]{"-- 소분류 선택 --"});
				cb_EsmCategory3.select(0);
			});
			catagory_combo_map.put(4, (Consumer<Void>)v->{
				cb_EsmCategory4.setItems(new String[]{"-- 세분류 선택 --"});
				cb_EsmCategory4.select(0);
			});
			catagory_combo_map.put(5, (Consumer<Void>)v->{
				cb_EsmCategory5.setItems(new String[]{"-- 상세분류 선택 --"});
				cb_EsmCategory5.select(0);
			});
			catagory_combo_map.put(6, (Consumer<Void>)v->{
				cb_largeCategory2.setItems(new String[]{"-- 대분류 선택 --"});
				cb_largeCategory2.select(0);
			});
			catagory_combo_map.put(7, (Consumer<Void>)v->{
				cb_midCategory2.setItems(new String[]{"-- 중분류 선택 --"});
				cb_midCategory2.select(0);
			});
			catagory_combo_map.put(8, (Consumer<Void>)v->{
				cb_smallCategory2.setItems(new String[]{"-- 소분류 선택 --"});
				cb_smallCategory2.select(0);
			});
			catagory_combo_map.put(9, (Consumer<Void>)v->{
				cb_detailCategory2.setItems(new String[]{"-- 세분류 선택 --"});
				cb_detailCategory2.select(0);
			});
			catagory_combo_map.put(10, (Consumer<Void>)v->{
				cb_detailCategory2_2.setItems(new String[]{"-- 세분류 선택 2 --"});
				cb_detailCategory2_2.select(0);
			});
			catagory_combo_map.put(11, (Consumer<Void>)v->{
				cb_detailCategory2_3.setItems(new String[]{"-- 세분류 선택 3 --"});
				cb_detailCategory2_3.select(0);
			});
		}
		// HashMap order is unspecified, which is harmless here because each reset touches only its
		// own combo.
		for(Map.Entry<Integer, Consumer<Void>> entry : catagory_combo_map.entrySet()) {
			if(entry.getKey() > val) {
				entry.getValue().accept(null);
			}
		}
	}
	/**
	 * Matching is by reference, so a combo that equals none of these fields changes nothing.
	 */
	public void comboInit(Combo combo) {
		if(combo == cb_EsmCategory1)
			initCatagory_combo_map(1);
		if(combo == cb_EsmCategory2)
			initCatagory_combo_map(2);
		if(combo == cb_EsmCategory2)
			initCatagory_combo_map(3);
		if(combo == cb_EsmCategory3)
			initCatagory_combo_map(4);
		if(combo == cb_EsmCategory4)
			initCatagory_combo_map(5);
		if(combo == cb_EsmCategory5)
			initCatagory_combo_map(6);
		if(combo == cb_largeCategory2)
			initCatagory_combo_map(7);
		if(combo == cb_midCategory2)
			initCatagory_combo_map(8);
		if(combo == cb_detailCategory2)
			initCatagory_combo_map(9);
		if(combo == cb_detailCategory2_2)
			initCatagory_combo_map(10);
		if(combo == cb_detailCategory2_3)
			initCatagory_combo_map(11);
	}


	/**
	 * Builds the required-option tab inside tabFolder, so tabFolder must already exist when this
	 * runs, because SWT rejects a null parent. Widgets are kept in fields so other methods can
	 * read them later.
	 */
	private void createOptionDialogArea(){
		/******************************************************************************
		 * 필수옵션 탭
		 ******************************************************************************/	
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		// The page composite takes tabFolder as its parent because TabItem.setControl accepts only
		// a control whose parent is that same folder.
		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		btnOptionSave = new Button(composite_option, SWT.NONE);
		btnOptionSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnOptionSave.setText("필수옵션저장");
		btnOptionSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));	
		btnOptionSave.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setOptionSave();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		Label label_noti = new Label(composite_option, SWT.NONE);
		label_noti.setText("＊국내 마켓 필수옵션 설정과 글로벌 마켓 필수옵션 등록 방식이 달라 국내/해외 구분하여 tab별로 설정해 주셔야 합니다.");
		Label label_noti1 = new Label(composite_option, SWT.NONE);
		label_noti1.setText("＊나라별 설정되는 기본언어, 판매 금액 통화가 다르오니 꼭 확인해 주시기 바랍니다.");

		TabFolder tabFolder_basicOption;
		TabItem tabItem_basicOption;
		Composite composite_basicOption; 
		GridLayout gridLayout;
		// The inner folder fills and grabs in both directions, so the basic-option page and the
		// grid inside it get the space left below the notices.
		tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));	

		tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		/*--------------------------------------------------------
		 *  기본옵션 탭 
		 *--------------------------------------------------------*/
		composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);	
		tabItem_basicOption.setControl(composite_basicOption);
		// Five columns. The blank labels created below are spacer cells that put the two radios in
		// columns 3 and 5. Removing one shifts the radios out of place. The group after them spans
		// all five columns, so it starts on its own row.
		composite_basicOption.setLayout(new GridLayout(5, false));
		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");

		new Label(composite_basicOption, SWT.NONE);
		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);	
		btn_noneOption.setText("없음");

		new Label(composite_basicOption, SWT.NONE);

		btn_noneOption.setEnabled(true);
		// asyncExec defers optiondisplay until the current selection event has finished, so it
		// reads the final state of both radios. SWT also sends a selection event to the radio
		// being deselected, so one toggle can queue optiondisplay twice. It must give the same
		// result when repeated.
		btn_noneOption.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {     
						optiondisplay();
					}
				});
			}
		});
		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");
		btn_useOption.addSelectionListener(new SelectionAdapter(){            	
			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {            
						optiondisplay();
					}
				});
			}
		});

		// The group is a separate parent, so its radios form their own exclusive set and never
		// clear the none/use pair above.
		group_useOption = new Group(composite_basicOption, SWT.NONE);
		gridLayout = new GridLayout(3, false);
		group_useOption.setLayout(gridLayout);
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));

		// This is a check box, not a radio, so the select type can be ticked together with either
		// the combination or the independent type. Those two radios still exclude each other.
		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");
		btn_combinationType = new Button(group_useOption, SWT.RADIO);
		btn_combinationType.setText("조합형");
		btn_independentType = new Button(group_useOption, SWT.RADIO);
		btn_independentType.setText("독립형");

		Label label_noti2 = new Label(group_useOption, SWT.NONE);
		label_noti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti2.setText("하단의 옵션 기준에 맞지 않는 경우는 <구매자 입력형> 옵션으로 사용하시기 바랍니다.");
		Label label_noti3 = new Label(group_useOption, SWT.NONE);
		label_noti3.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti3.setText("다음의 기호는 입력이 불가능합니다 (=,엔터)");
		Label label_noti4 = new Label(group_useOption, SWT.NONE);
		label_noti4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti4.setText("＊일부 쇼핑몰의 경우 옵션타입이 구분2 까지만 등록 가능하오니, 옵션 설정시 주의하여 주시기 바랍니다.");		
		Label label_noti5 = new Label(group_useOption, SWT.NONE);
		label_noti5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti5.setText("＊상품등록 시, 옵션의 재고 수량이 0이하 이거나 [품절] 인 경우는 제외등록 되며,");
		Label label_noti6 = new Label(group_useOption, SWT.NONE);
		label_noti6.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti6.setText("＊상품수정 시에는 판매중인 옵션이 품절 처리 됩니다. (단, 옵션별 재고관리 기능이 제공되지 않는 쇼핑몰은 반영되지 않습니다.)");
		Label label_noti7 = new Label(group_useOption, SWT.NONE);
		label_noti7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti7.setText("＊상기 내용은 사이트의 특성에 따라 적용되지 않을 수 있으니 이용에 참고해 주시기 바랍니다.");
		Label label_noti8 = new Label(group_useOption, SWT.NONE);
		label_noti8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti8.setText("＊일부 쇼핑몰의 경우 해당 쇼핑몰 상품등록 정책에 따라 옵션 가격이 반영되지 않을 수 있습니다.");		
		Label label_noti9 = new Label(group_useOption, SWT.NONE);
		label_noti9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));		
		label_noti9.setText("＊ESM+(옥션,G마켓)는 세트정보의 옵션 재고수량 관리에 따라 '재고관리 사용함' 으로 설정하셔야만 옵션 별 품절이 가능합니다.");
		
		
		Label label_contour = new Label(group_useOption, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_contour = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_label_contour.widthHint = 732;
		label_contour.setLayoutData(gd_label_contour);

		// Two columns hold the header labels, then one type/name row per option level 1 to 3, then
		// the two action buttons side by side.
		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_textOption.setLayout(new GridLayout(2, false));

		label_optType = new Label(composite_textOption, SWT.NONE);
		label_optType.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optType.setText("옵션타입");

		label_optName = new Label(composite_textOption, SWT.NONE);
		label_optName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optName.setText("옵션명");



		txt_optType1 = new Text(composite_textOption, SWT.BORDER);
		txt_optType1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName1 = new Text(composite_textOption, SWT.BORDER);
		txt_optName1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType2 = new Text(composite_textOption, SWT.BORDER);
		txt_optType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName2 = new Text(composite_textOption, SWT.BORDER);
		txt_optName2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType3 = new Text(composite_textOption, SWT.BORDER);
		txt_optType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName3 = new Text(composite_textOption, SWT.BORDER);
		txt_optName3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_combinationReg = new Button(composite_textOption, SWT.NONE);
		btn_combinationReg.setText("옵션 조합 등록");
		btn_combinationReg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표하.png"));	
		btn_combinationReg.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				regCombinationOption(true,null);
			}
			public void widgetDefaultSelected(SelectionEvent e) {}		
		});

		btn_optExtract = new Button(composite_textOption, SWT.NONE);
		btn_optExtract.setText("현재 옵션 추출");
		btn_optExtract.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표상.png"));
		btn_optExtract.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				extractOption();
			}
		});

		// Three columns put select-all, add and delete on the first row, and the grid below spans
		// all three.
		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		GridData gd_composite_optionInfo = new GridData(SWT.LEFT, SWT.FILL, true, true, 6, 1);
		gd_composite_optionInfo.widthHint = 1182;
		composite_optionInfo.setLayoutData(gd_composite_optionInfo);
		composite_optionInfo.setLayout(new GridLayout(3, false));

		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));	
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setAllSelect();         	
			}
		});	

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_add.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				setAddOptionRow("필수옵션");
			}
		});
		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter(){            	

			public void widgetSelected(SelectionEvent e) {
				setDeleteOptionRow();
			}
		});

		// MULTI together with cell selection lets several cells across rows be selected at once.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo,SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI);
		grid_option = gridTableViewer_option.getGrid();

		GridData gd_grid_option = new GridData(SWT.LEFT, SWT.CENTER, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		// This width hint matches the sum of the column widths set below: 50 + 3×160 + 3×80 + 60 +
		// 130 + 200 = 1160. When a column width changes, this hint should change with it.
		gd_grid_option.widthHint = 1160;
		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		grid_option.setCellSelectionEnabled(true);

		// Column creation order fixes the cell indices: select 0, types 1 to 3, added amount 4,
		// sale quantity 5, extra weight 6, sold out 7, barcode 8, user code 9. Code that reads or
		// writes cells by index depends on this order. Select is a check column, so its value is a
		// checked state rather than text.
		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setAlignment(SWT.CENTER);
		gridColumn_select.setWordWrap(true);
		gridColumn_select.setHeaderWordWrap(true);
		gridColumn_select.setText("선택");
		gridColumn_select.setWidth(50);
		gridColumn_select.setCheckable(true);

		gridColumn_type1 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type1.setAlignment(SWT.CENTER);   
		gridColumn_type1.setWordWrap(true);
		gridColumn_type1.setHeaderWordWrap(true);
		gridColumn_type1.setText("타입1");
		gridColumn_type1.setWidth(160);        

		gridColumn_type2 = new GridColumn(grid_option, SWT.NONE);     
		gridColumn_type2.setAlignment(SWT.CENTER);
		gridColumn_type2.setWordWrap(true);
		gridColumn_type2.setHeaderWordWrap(true);
		gridColumn_type2.setText("타입2");
		gridColumn_type2.setWidth(160);

		gridColumn_type3 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type3.setAlignment(SWT.CENTER);
		gridColumn_type3.setWordWrap(true);
		gridColumn_type3.setHeaderWordWrap(true);
		gridColumn_type3.setText("타입3");
		gridColumn_type3.setWidth(160);

		gridColumn_addAmt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_addAmt.setAlignment(SWT.CENTER);
		gridColumn_addAmt.setWordWrap(true);
		gridColumn_addAmt.setHeaderWordWrap(true);
		gridColumn_addAmt.setText("추가금액");
		gridColumn_addAmt.setWidth(80);

		gridColumn_saleQty = new GridColumn(grid_option, SWT.NONE);     
		gridColumn_saleQty.setAlignment(SWT.CENTER);
		gridColumn_saleQty.setWordWrap(true);
		gridColumn_saleQty.setHeaderWordWrap(true);
		gridColumn_saleQty.setText("판매수량");
		gridColumn_saleQty.setWidth(80);

		gridColumn_extraWgt = new GridColumn(grid_option, SWT.NONE);     
		gridColumn_extraWgt.setAlignment(SWT.CENTER);
		gridColumn_extraWgt.setWordWrap(true);
		gridColumn_extraWgt.setHeaderWordWrap(true);
		gridColumn_extraWgt.setText("추가무게(g)");
		gridColumn_extraWgt.setWidth(80);

		// Sold out is also a check column, so its value is a checked state and not cell text.
		gridColumn_soldout = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_soldout.setAlignment(SWT.CENTER);
		gridColumn_soldout.setWordWrap(true);
		gridColumn_soldout.setHeaderWordWrap(true);
		gridColumn_soldout.setText("품절");
		gridColumn_soldout.setWidth(60);
		
		gridColumn_barcode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_barcode.setAlignment(SWT.CENTER);
		gridColumn_barcode.setWordWrap(true);
		gridColumn_barcode.setHeaderWordWrap(true);
		gridColumn_barcode.setText("바코드");
		gridColumn_barcode.setWidth(130);

		gridColumn_userCode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_userCode.setAlignment(SWT.CENTER);
		gridColumn_userCode.setWordWrap(true);
		gridColumn_userCode.setHeaderWordWrap(true);
		gridColumn_userCode.setText("유저관리코드");
		gridColumn_userCode.setWidth(200);



	}

	/**
	 * Builds the add-on purchase option tab, with its toolbar buttons, option grid and column definitions.
	 */
	private void createAddOptionDialogArea() {
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");

		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");
		
		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		// This panel is a 33-column GridLayout filled strictly in creation order, so every row
		// must add up to 33 cells. The bare Labels below are filler cells that push the next real
		// widget onto the right row. Adding, removing or re-spanning any widget without changing
		// the filler count shifts everything after it.
		composite_korMarket.setLayout(new GridLayout(33, false));
		
		btnkorMarketSave = new Button(composite_korMarket, SWT.NONE);
		btnkorMarketSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnkorMarketSave.setText("추가구매옵션저장");
		btnkorMarketSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		// Only widgetSelected saves. widgetDefaultSelected is left empty, so a default selection
		// on the button does nothing.
		btnkorMarketSave.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				setbtnkorMarketSave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		// 32 fillers complete row one: the save button takes 1 cell, and 1 + 32 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_addBuyOption = new Label(composite_korMarket, SWT.NONE);
		label_addBuyOption.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addBuyOption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 24, 1));
		label_addBuyOption.setText("추가구매 옵션");
		
		// Nine fillers close the title row: 24 + 9 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_space = new Label(composite_korMarket, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space.setText("  ");

		// The spacer spans 32 cells, and this single filler makes 33.
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice1 = new Label(composite_korMarket, SWT.NONE);
		label_notice1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 28, 1));
		label_notice1.setText("＊ 구매자가 본 상품 구매 시 추가로 구매할 수 있는 옵션이 있다면 작성하십시오.");
		
		// Five fillers follow the 28-cell notice: 28 + 5 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice2 = new Label(composite_korMarket, SWT.NONE);
		label_notice2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notice2.setText("＊ 옵션구분 : 최대 15개/ 옵션당 상세물품: 최대 300개로 제한 됩니다.");		
		// Thirty-five fillers follow a 31-cell notice. Two finish its row (31 + 2), and the other
		// 33 make one whole empty row before the next notice.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
			
		// This notice spans all 33 columns, so it needs no filler.
		Label label_notice3 = new Label(composite_korMarket, SWT.NONE);
		label_notice3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 33, 1));
		label_notice3.setText("＊ 판매된 옵션 금액은 본 상품과 동일하게 낙찰 수수료 차감 됩니다.");
		
		Label label_space1 = new Label(composite_korMarket, SWT.NONE);
		label_space1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space1.setText("    ");
		
		// Each 32-span line from here on is closed by one filler (32 + 1 = 33).
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice4 = new Label(composite_korMarket, SWT.NONE);
		label_notice4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_notice4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		// This notice tells users that a quantity of 0 marks an option as sold out, or hides it,
		// depending on the shop. Whatever handles the sale-quantity column has to keep that
		// meaning.
		label_notice4.setText("＊ 옵션 별로 품절을 원하실 경우 수량을 0 으로 넣어주시면 인터파크를 제외한 쇼핑몰은 품절 표시가 되며 인터파크는 해당 옵션이 노출되지 않습니다.");		
		
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice5 = new Label(composite_korMarket, SWT.NONE);
		label_notice5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_notice5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		// The listed characters are stated as not allowed. Any input check on the grid is expected
		// to enforce this text.
		label_notice5.setText("＊ 다음의 기호는 입력이 불가능합니다. (=,엔터)");
		
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notcie6 = new Label(composite_korMarket, SWT.NONE);
		label_notcie6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notcie6.setText("\t※ 추가무게(g)는 11번가 전세계배송 상품의 경우에만 등록해 주시면 됩니다.");
		
		// Two fillers close the 31-cell notice: 31 + 2 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Label label_notice7 = new Label(composite_korMarket, SWT.NONE);
		label_notice7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 25, 1));
		label_notice7.setText("\t※ 유저관리코드 ~현재재고 항목은 재고관리 부가서비스를 사용하시는 판매자 분들만 등록해 주시면 됩니다.");		
		// Eight fillers close the 25-cell notice: 25 + 8 = 33.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		
		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		// The option panel takes 1 column and spans 2 rows, which changes the filler count at the
		// end of the method.
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		// The inner panel has six columns: the three buttons, the spacer label and two fillers
		// make row one, and the grid spans all six below them.
		composite_optionGrid.setLayout(new GridLayout(6, false));
		
		btn_allSelect1 = new Button(composite_optionGrid, SWT.NONE);
		btn_allSelect1.setText("전체선택");
		btn_allSelect1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btn_allSelect1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddOptAllSelect();
			}
		});

		btn_add1 = new Button(composite_optionGrid, SWT.NONE);
		btn_add1.setText("추가");
		btn_add1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_add1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The string passed here matches the text of this tab, which is set at the top of
				// this method.
				setAddOptionRow("추가구매옵션");
			}
		});

		btn_delete1 = new Button(composite_optionGrid, SWT.NONE);
		btn_delete1.setText("삭제");
		btn_delete1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeleteAddOptionRow();
			}
		});

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		// The spacer's text width, not a layout hint, pushes any later cell in this row to the
		// right. Shortening the string changes the toolbar spacing.
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");
		
		new Label(composite_optionGrid, SWT.NONE);

		new Label(composite_optionGrid, SWT.NONE);

		// Column order follows creation order below. The index of each column is its position in
		// that sequence: select 0, type1 1, type2 2, amount 3, quantity 4, weight 5, sold out 6,
		// barcode 7, user code 8. Inserting a column shifts every index after it.
		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		// With cell selection enabled, selection works per cell rather than per row.
		grid_addOption.setVisibleLinesColumnPack(true);
		grid_addOption.setCellSelectionEnabled(true);

		// SWT.CHECK makes this a checkbox column. The "sold out" column is built the same way.
		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setAlignment(SWT.CENTER);
		gridColumn1_select.setWordWrap(true);
		gridColumn1_select.setHeaderWordWrap(true);
		gridColumn1_select.setText("선택");
		gridColumn1_select.setWidth(50);

		gridColumn1_type1 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type1.setAlignment(SWT.CENTER);
		gridColumn1_type1.setText("추가상품명");
		gridColumn1_type1.setWidth(200);
		
		gridColumn1_type2 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type2.setAlignment(SWT.CENTER);
		// This column is created with an empty header.
		gridColumn1_type2.setText("");
		gridColumn1_type2.setWidth(200);
		
		gridColumn1_addAmt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_addAmt.setAlignment(SWT.CENTER);
		gridColumn1_addAmt.setText("추가금액");
		gridColumn1_addAmt.setWidth(120);
		
		gridColumn1_saleQty = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_saleQty.setAlignment(SWT.CENTER);
		gridColumn1_saleQty.setText("판매수량");
		gridColumn1_saleQty.setWidth(100);

		gridColumn1_extraWgt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_extraWgt.setAlignment(SWT.CENTER);
		gridColumn1_extraWgt.setText("추가무게(g)");
		gridColumn1_extraWgt.setWidth(100);

		gridColumn1_soldout = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldout.setAlignment(SWT.CENTER);
		gridColumn1_soldout.setText("품절");
		gridColumn1_soldout.setWidth(45);

		gridColumn1_barcode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_barcode.setAlignment(SWT.CENTER);
		gridColumn1_barcode.setText("바코드");
		gridColumn1_barcode.setWidth(150);
		
		gridColumn1_userCode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_userCode.setAlignment(SWT.CENTER);
		gridColumn1_userCode.setText("유저관리코드");
		gridColumn1_userCode.setWidth(200);
		
		// The 64 trailing fillers complete the two rows the option panel spans. The first row has
		// 33 - 1 = 32 free cells, and the second also has 32 because the panel's vertical span
		// holds column one: 32 + 32 = 64.
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
	}

        // Builds the detail-description tab: shop tree plus one sub-tab per description kind
        private void createDetailDialogArea() {

                //상세설명
                tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
                tabItem_requiredDesc.setText("상세설명");

                Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
                tabItem_requiredDesc.setControl(composite_requiredDesc);
                // Five columns. The four empty labels below fill columns one to four of the first
                // row so the save button lands in column five. Below them the notice spans all
                // five columns, and the tree (one column) plus the inner tab folder (four columns)
                // make up the five again.
                composite_requiredDesc.setLayout(new GridLayout(5, false));

                // Placeholders only; removing any of them shifts the save button left and
                // misaligns every later row of this grid.
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용

                // Top-level save for all descriptions, separate from the per-tab temporary saves
                // below.
                btnDescSave = new Button(composite_requiredDesc, SWT.NONE);
                // Right-aligned in the fifth column, which is the only cell of the first row not
                // taken by a placeholder.
                btnDescSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
                btnDescSave.setText("상세설명저장");
                btnDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
                // A full SelectionListener is used, but default selection does nothing. Only a
                // normal click saves.
                btnDescSave.addSelectionListener(new SelectionListener() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // Unlike the per-tab save buttons, this one does not check
                                // selectItem before saving.
                                setDescSave();
                        }

                        @Override
                        public void widgetDefaultSelected(SelectionEvent e) {
                        }
                });

                Composite composite_requiredDescNoti = new Composite(composite_requiredDesc, SWT.NONE);
                composite_requiredDescNoti.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                // Spans all five columns of the parent grid so the notices take a full row.
                composite_requiredDescNoti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
                composite_requiredDescNoti.setLayout(new GridLayout(1, false));
                Label label_requiredDescNoti1 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                label_requiredDescNoti1.setText("- 상품 상세설명은 상세설명(필수), 추가상세설명, 광고/홍보 3가지의 항목으로 구분되어 등록 가능합니다.");
                Label label_requiredDescNoti2 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti2.setText("- ESM의 경우 (신)상세설명 사용 시 각 항목에 맞게 등록되며, 타 쇼핑몰의 경우 3개의 상세설명이 조합되어 등록됩니다.");
                label_requiredDescNoti2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                Label label_requiredDescNoti3 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti3.setText("- 상품 상세설명은 상세설명(필수) 항목만 입력하여도 정상적으로 등록됩니다.");
                label_requiredDescNoti3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

                Composite composite_shopTree = new Composite(composite_requiredDesc, SWT.NONE);
                GridData gd_composite_shopTree = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
                // Fixes the tree area at 180 pixels while the description tabs beside it take the
                // remaining width.
                gd_composite_shopTree.widthHint = 180;
                composite_shopTree.setLayoutData(gd_composite_shopTree);
                composite_shopTree.setLayout(new GridLayout(1, false));
                tree_shopTree = new Tree(composite_shopTree, SWT.BORDER);
                tree_shopTree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tree_shopTree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
                tree_shopTree.setHeaderVisible(true);
                tree_shopTree.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // A tree's selection event carries the chosen TreeItem in e.item.
                                // It is kept so the save buttons can reuse it after the tree loses
                                // focus.
                                selectItem = (TreeItem) e.item;

                                // Selecting a row calls processCommand with false and no button,
                                // whereas the save buttons call it with true and their own button.
                                processCommand(false, selectItem, null);

                                // Only the required-description save button is enabled here; the
                                // save buttons of the other five tabs keep whatever state they
                                // already have.
                                btn_dtlDescSave.setEnabled(true);
                        }
                });
                // Only this first column is visible, at 168 pixels, which fits inside the 180
                // pixel width hint of the tree's composite.
                TreeColumn treeColumn_header = new TreeColumn(tree_shopTree, SWT.NONE);
                treeColumn_header.setWidth(168);
                treeColumn_header.setText("쇼핑몰 별 상세설명");
                // Columns two to eight are created with zero width. Each row therefore carries
                // eight cells while showing one. Code that reads a TreeItem's text by column index
                // depends on this count and order.
                TreeColumn column2 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column2.setWidth(0);
                TreeColumn column3 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column3.setWidth(0);
                TreeColumn column4 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column4.setWidth(0);
                TreeColumn column5 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column5.setWidth(0);
                TreeColumn column6 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column6.setWidth(0);
                TreeColumn column7 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column7.setWidth(0);
                TreeColumn column8 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column8.setWidth(0);

                // Tabs are added in a fixed order: required, additional, promotion, English,
                // Chinese, Japanese. Anything that addresses these tabs by index relies on it.
                TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
                // Spans four columns so that, with the one-column tree beside it, the row adds up
                // to the five columns of composite_requiredDesc.
                tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

                //상세설명(필수)
                TabItem tabItem_detailDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_detailDesc.setText("상세설명(필수)");
                Composite composite_detailDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_detailDesc.setControl(composite_detailDesc);
                composite_detailDesc.setLayout(new GridLayout(1, false));
                Composite composite_detailDesc_btnArea = new Composite(composite_detailDesc, SWT.NONE);
                composite_detailDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_detailDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_noUseEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
                btn_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_noUseEditor.setText("에디터 사용안함");
                // Both radios share one parent, so SWT treats them as one group. Switching sends a
                // selection event to the button being cleared and to the button being set, and
                // setEditorEnable runs twice per switch. It has to read the radios' current state
                // instead of assuming which one was clicked.
                btn_noUseEditor.setSelection(true);
                btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEditorEnable();
                        }
                });
                btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
                btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_useEditor.setText("에디터 사용함");
                // Starts unselected so that exactly one radio in the group is on: the "no editor"
                // one set just above.
                btn_useEditor.setSelection(false);
                btn_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEditorEnable();
                        }

                });
                btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
                btn_imgUpload.setText("이미지 업로드");
                btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                // Starts disabled while the "no editor" radio is the default selection.
                btn_imgUpload.setEnabled(false);
                btn_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // Whatever openFileDialog returns, including for a cancelled
                                // dialog, is passed to setImgUpload unchecked.
                                String imgDir = openFileDialog();
                                // "BASIC" names the required description for setImgUpload. The
                                // other tabs use "ADD", "PRMT", "ENG", "CHI" and "JAP", and these
                                // keys must stay paired with the matching tab.
                                setImgUpload(imgDir, "BASIC");
                        }
                });

                btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
                btn_dtlDescSave.setText("상세설명(필수) 임시저장");
                btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
                btn_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                // A row of the shop tree must be selected first. Otherwise the
                                // user gets an information dialog and nothing is saved.
                                if (selectItem != null) {
                                        // The pressed button is passed on; it is the only argument
                                        // that differs among the six per-tab save buttons, since
                                        // they all share selectItem.
                                        processCommand(true, selectItem, btn_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                // Each description tab has its own inner folder with browser, editor and HTML tabs
                // in that order. Its listener fires when the user switches between them.
                TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
                tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Every argument belongs to this tab: its own radio, browser,
                                // editor, HTML text and image list. Copying this block for another
                                // tab means replacing all five together.
                                viewBrowserEditor(tabItem, btn_noUseEditor, browser, editor, text_html, detailDescImgList);

                                // This runs after viewBrowserEditor so any change it makes to the
                                // browser is already in the copied text. The tab is matched by its
                                // label, so renaming the "HTML" tab stops this refresh. Each time
                                // the tab is opened, whatever was typed into text_html is replaced
                                // by the browser's current document.
                                if (tabItem.getText().equals("HTML")) {
                                        text_html.setText(browser.getText());
                                }
                        }
                });

                // A style of 0 is the same as SWT.NONE.
                TabItem tabItem_browser = new TabItem(tabFolder_editor, SWT.NONE);
                tabItem_browser.setText("상세설명");
                Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_browser.setControl(composite_parentBrowser);
                composite_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_browser.setExpandHorizontal(true);
                scrolledComposite_browser.setExpandVertical(true);
                Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
                scrolledComposite_browser.setContent(composite_childBrowser);
                // The minimum size is measured while the child composite is still empty, before
                // its layout and browser are added. The browser's size therefore comes from
                // setExpandHorizontal and setExpandVertical stretching the child to the visible
                // area, not from its content.
                scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_childBrowser.setLayout(new GridLayout(1, false));

                browser = new Browser(composite_childBrowser, SWT.NONE);
                browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_editor = new TabItem(tabFolder_editor, SWT.NONE);
                tabItem_editor.setText("에디터");
                Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_editor.setControl(composite_editor);
                composite_editor.setLayout(new GridLayout(1, false));
                editor = new RichTextEditor(composite_editor);
                editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // This call replaces the GridData set on the line above, so the editor actually
                // fills its cell, grabs spare space both ways and asks for a height of 100 pixels.
                // The earlier LEFT/CENTER data with a span of 2 never takes effect; to change the
                // layout, change this line, since any setLayoutData placed before it is
                // overwritten.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(editor);


                TabItem tabItem_html = new TabItem(tabFolder_editor, SWT.NONE);
                tabItem_html.setText("HTML");
                Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_html.setControl(composite_html);
                composite_html.setLayout(new GridLayout(1, false));
                // The only HTML field created as multi-line with wrapping and scroll bars.
                text_html = new Text(composite_html, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
                text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //추가상세설명
                TabItem tabItem_addDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_addDesc.setText("추가 상세설명");
                Composite composite_addDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_addDesc.setControl(composite_addDesc);
                composite_addDesc.setLayout(new GridLayout(1, false));
                Composite composite_addDesc_btnArea = new Composite(composite_addDesc, SWT.NONE);
                composite_addDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_addDesc_btnArea.setLayout(new GridLayout(4, false));
                // Same radio pair as the required tab. Both buttons call setAddEditorEnable, once
                // each per switch.
                btn_addDesc_noUseEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
                btn_addDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_addDesc_noUseEditor.setText("에디터 사용안함");
                btn_addDesc_noUseEditor.setSelection(true);
                btn_addDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setAddEditorEnable();
                        }
                });
                btn_addDesc_useEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
                btn_addDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_addDesc_useEditor.setText("에디터 사용함");
                btn_addDesc_useEditor.setSelection(false);
                btn_addDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setAddEditorEnable();
                        }

                });
                btn_addDesc_imgUpload = new Button(composite_addDesc_btnArea, SWT.NONE);
                btn_addDesc_imgUpload.setText("이미지 업로드");
                btn_addDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                btn_addDesc_imgUpload.setEnabled(false);
                btn_addDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "ADD" pairs this upload with the additional description.
                                setImgUpload(imgDir, "ADD");
                        }
                });

                btn_addDesc_dtlDescSave = new Button(composite_addDesc_btnArea, SWT.NONE);
                btn_addDesc_dtlDescSave.setText("추가 상세설명 임시저장");
                btn_addDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

                btn_addDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Same rule as the required tab: a tree row must be
                                        // selected, and the pressed button identifies this tab.
                                        processCommand(true, selectItem, btn_addDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_addDesc_editor = new TabFolder(composite_addDesc, SWT.NONE);
                tabFolder_addDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_addDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and addDescImgList.
                                viewBrowserEditor(tabItem, btn_addDesc_noUseEditor, addDesc_browser, addDesc_editor, text_addHtml, addDescImgList);

                                // Same label-based refresh; it overwrites text_addHtml with the
                                // browser's document each time the HTML tab opens.
                                if (tabItem.getText().equals("HTML")) {
                                        text_addHtml.setText(addDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_addDesc_browser = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_browser.setText("상세설명");
                Composite composite_addDesc_parentBrowser = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_browser.setControl(composite_addDesc_parentBrowser);
                composite_addDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_addDesc_browser = new ScrolledComposite(composite_addDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_addDesc_browser.setExpandHorizontal(true);
                scrolledComposite_addDesc_browser.setExpandVertical(true);
                Composite composite_addDesc_childBrowser = new Composite(scrolledComposite_addDesc_browser, SWT.NONE);
                scrolledComposite_addDesc_browser.setContent(composite_addDesc_childBrowser);
                scrolledComposite_addDesc_browser.setMinSize(composite_addDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_addDesc_childBrowser.setLayout(new GridLayout(1, false));
                addDesc_browser = new Browser(composite_addDesc_childBrowser, SWT.NONE);
                addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_addDesc_editor = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_editor.setText("에디터");
                Composite composite_addDesc_editor = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_editor.setControl(composite_addDesc_editor);
                composite_addDesc_editor.setLayout(new GridLayout(1, false));
                addDesc_editor = new RichTextEditor(composite_addDesc_editor);
                addDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above, as for the required tab's editor.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(addDesc_editor);
                TabItem tabItem_addDesc_html = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_html.setText("HTML");
                Composite composite_addDesc_html = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_html.setControl(composite_addDesc_html);
                composite_addDesc_html.setLayout(new GridLayout(1, false));
                text_addHtml = new Text(composite_addDesc_html, SWT.BORDER);
                text_addHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //광고/홍보 상세설명
                TabItem tabItem_prmtDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_prmtDesc.setText("광고/홍보 상세설명");
                Composite composite_prmtDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_prmtDesc.setControl(composite_prmtDesc);
                composite_prmtDesc.setLayout(new GridLayout(1, false));
                Composite composite_prmtDesc_btnArea = new Composite(composite_prmtDesc, SWT.NONE);
                composite_prmtDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_prmtDesc_btnArea.setLayout(new GridLayout(4, false));
                // Same radio pair. Both buttons call setPrmtEditorEnable, once each per switch.
                btn_prmtDesc_noUseEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
                btn_prmtDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_prmtDesc_noUseEditor.setText("에디터 사용안함");
                btn_prmtDesc_noUseEditor.setSelection(true);
                btn_prmtDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setPrmtEditorEnable();
                        }
                });
                btn_prmtDesc_useEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
                btn_prmtDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_prmtDesc_useEditor.setText("에디터 사용함");
                btn_prmtDesc_useEditor.setSelection(false);
                btn_prmtDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setPrmtEditorEnable();
                        }

                });
                btn_prmtDesc_imgUpload = new Button(composite_prmtDesc_btnArea, SWT.NONE);
                btn_prmtDesc_imgUpload.setText("이미지 업로드");
                btn_prmtDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                btn_prmtDesc_imgUpload.setEnabled(false);
                btn_prmtDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "PRMT" pairs this upload with the promotion description.
                                setImgUpload(imgDir, "PRMT");
                        }
                });

                btn_prmtDesc_dtlDescSave = new Button(composite_prmtDesc_btnArea, SWT.NONE);
                btn_prmtDesc_dtlDescSave.setText("광고/홍보 상세설명 임시저장");
                btn_prmtDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
                btn_prmtDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the promotion tab.
                                        processCommand(true, selectItem, btn_prmtDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_prmtDesc_editor = new TabFolder(composite_prmtDesc, SWT.NONE);
                tabFolder_prmtDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_prmtDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and prmtDescImgList.
                                viewBrowserEditor(tabItem, btn_prmtDesc_noUseEditor, prmtDesc_browser, prmtDesc_editor, text_prmtHtml, prmtDescImgList);

                                // Overwrites text_prmtHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_prmtHtml.setText(prmtDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_prmtDesc_browser = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_browser.setText("상세설명");
                Composite composite_prmtDesc_parentBrowser = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_browser.setControl(composite_prmtDesc_parentBrowser);
                composite_prmtDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_prmtDesc_browser = new ScrolledComposite(composite_prmtDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_prmtDesc_browser.setExpandHorizontal(true);
                scrolledComposite_prmtDesc_browser.setExpandVertical(true);
                Composite composite_prmtDesc_childBrowser = new Composite(scrolledComposite_prmtDesc_browser, SWT.NONE);
                scrolledComposite_prmtDesc_browser.setContent(composite_prmtDesc_childBrowser);
                scrolledComposite_prmtDesc_browser.setMinSize(composite_prmtDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_prmtDesc_childBrowser.setLayout(new GridLayout(1, false));
                prmtDesc_browser = new Browser(composite_prmtDesc_childBrowser, SWT.NONE);
                prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_prmtDesc_editor = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_editor.setText("에디터");
                Composite composite_prmtDesc_editor = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_editor.setControl(composite_prmtDesc_editor);
                composite_prmtDesc_editor.setLayout(new GridLayout(1, false));
                prmtDesc_editor = new RichTextEditor(composite_prmtDesc_editor);
                prmtDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(prmtDesc_editor);
                TabItem tabItem_prmtDesc_html = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_html.setText("HTML");
                Composite composite_prmtDesc_html = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_html.setControl(composite_prmtDesc_html);
                composite_prmtDesc_html.setLayout(new GridLayout(1, false));
                text_prmtHtml = new Text(composite_prmtDesc_html, SWT.BORDER);
                text_prmtHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //영어 상세설명
                TabItem tabItem_engDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_engDesc.setText("영어 상세설명");
                Composite composite_engDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_engDesc.setControl(composite_engDesc);
                composite_engDesc.setLayout(new GridLayout(1, false));
                Composite composite_engDesc_btnArea = new Composite(composite_engDesc, SWT.NONE);
                composite_engDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                // Unlike the other description tabs, this row has seven columns: two radios, the
                // upload button and the save button fill four, and the three empty labels below
                // fill the rest.
                composite_engDesc_btnArea.setLayout(new GridLayout(7, false));
                btn_engDesc_noUseEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
                btn_engDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_engDesc_noUseEditor.setText("에디터 사용안함");
                btn_engDesc_noUseEditor.setSelection(true);
                btn_engDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEngEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setEngEditorEnable, once each per switch.
                btn_engDesc_useEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
                btn_engDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_engDesc_useEditor.setText("에디터 사용함");
                btn_engDesc_useEditor.setSelection(false);
                btn_engDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEngEditorEnable();
                        }

                });
                btn_engDesc_imgUpload = new Button(composite_engDesc_btnArea, SWT.NONE);
                btn_engDesc_imgUpload.setText("이미지 업로드");
                btn_engDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                btn_engDesc_imgUpload.setEnabled(false);
                btn_engDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "ENG" pairs this upload with the English description.
                                setImgUpload(imgDir, "ENG");
                        }
                });

                btn_engDesc_dtlDescSave = new Button(composite_engDesc_btnArea, SWT.NONE);
                btn_engDesc_dtlDescSave.setText("영어 상세설명 임시저장");
                btn_engDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
                // These three labels only fill the remaining cells of the seven-column row. Adding
                // or removing a widget here means changing the column count to match.
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용

                btn_engDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the English tab.
                                        processCommand(true, selectItem, btn_engDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_engDesc_editor = new TabFolder(composite_engDesc, SWT.NONE);
                tabFolder_engDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_engDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and engDescImgList.
                                viewBrowserEditor(tabItem, btn_engDesc_noUseEditor, engDesc_browser, engDesc_editor, text_engHtml, engDescImgList);

                                // Overwrites text_engHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_engHtml.setText(engDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_engDesc_browser = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_browser.setText("상세설명");
                Composite composite_engDesc_parentBrowser = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_browser.setControl(composite_engDesc_parentBrowser);
                composite_engDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_engDesc_browser = new ScrolledComposite(composite_engDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_engDesc_browser.setExpandHorizontal(true);
                scrolledComposite_engDesc_browser.setExpandVertical(true);
                Composite composite_engDesc_childBrowser = new Composite(scrolledComposite_engDesc_browser, SWT.NONE);
                scrolledComposite_engDesc_browser.setContent(composite_engDesc_childBrowser);
                scrolledComposite_engDesc_browser.setMinSize(composite_engDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_engDesc_childBrowser.setLayout(new GridLayout(1, false));
                engDesc_browser = new Browser(composite_engDesc_childBrowser, SWT.NONE);
                engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_engDesc_editor = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_editor.setText("에디터");
                Composite composite_engDesc_editor = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_editor.setControl(composite_engDesc_editor);
                composite_engDesc_editor.setLayout(new GridLayout(1, false));
                engDesc_editor = new RichTextEditor(composite_engDesc_editor);
                engDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(engDesc_editor);
                TabItem tabItem_engDesc_html = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_html.setText("HTML");
                Composite composite_engDesc_html = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_html.setControl(composite_engDesc_html);
                composite_engDesc_html.setLayout(new GridLayout(1, false));
                text_engHtml = new Text(composite_engDesc_html, SWT.BORDER);
                text_engHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //중국어 상세설명
                TabItem tabItem_chiDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_chiDesc.setText("중국어 상세설명");
                Composite composite_chiDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_chiDesc.setControl(composite_chiDesc);
                composite_chiDesc.setLayout(new GridLayout(1, false));
                Composite composite_chiDesc_btnArea = new Composite(composite_chiDesc, SWT.NONE);
                composite_chiDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_chiDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_chiDesc_noUseEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
                btn_chiDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_chiDesc_noUseEditor.setText("에디터 사용안함");
                btn_chiDesc_noUseEditor.setSelection(true);
                btn_chiDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setChiEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setChiEditorEnable, once each per switch.
                btn_chiDesc_useEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
                btn_chiDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_chiDesc_useEditor.setText("에디터 사용함");
                btn_chiDesc_useEditor.setSelection(false);
                btn_chiDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setChiEditorEnable();
                        }

                });
                btn_chiDesc_imgUpload = new Button(composite_chiDesc_btnArea, SWT.NONE);
                btn_chiDesc_imgUpload.setText("이미지 업로드");
                btn_chiDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                btn_chiDesc_imgUpload.setEnabled(false);
                btn_chiDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "CHI" pairs this upload with the Chinese description.
                                setImgUpload(imgDir, "CHI");
                        }
                });

                btn_chiDesc_dtlDescSave = new Button(composite_chiDesc_btnArea, SWT.NONE);
                btn_chiDesc_dtlDescSave.setText("중국어 상세설명 임시저장");
                btn_chiDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

                btn_chiDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the Chinese tab.
                                        processCommand(true, selectItem, btn_chiDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });


                TabFolder tabFolder_chiDesc_editor = new TabFolder(composite_chiDesc, SWT.NONE);
                tabFolder_chiDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_chiDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and chiDescImgList.
                                viewBrowserEditor(tabItem, btn_chiDesc_noUseEditor, chiDesc_browser, chiDesc_editor, text_chiHtml, chiDescImgList);

                                // Overwrites text_chiHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_chiHtml.setText(chiDesc_browser.getText());
                                }
                        }
                });

                TabItem tabItem_chiDesc_browser = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_browser.setText("상세설명");
                Composite composite_chiDesc_parentBrowser = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_browser.setControl(composite_chiDesc_parentBrowser);
                composite_chiDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_chiDesc_browser = new ScrolledComposite(composite_chiDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_chiDesc_browser.setExpandHorizontal(true);
                scrolledComposite_chiDesc_browser.setExpandVertical(true);
                Composite composite_chiDesc_childBrowser = new Composite(scrolledComposite_chiDesc_browser, SWT.NONE);
                scrolledComposite_chiDesc_browser.setContent(composite_chiDesc_childBrowser);
                scrolledComposite_chiDesc_browser.setMinSize(composite_chiDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_chiDesc_childBrowser.setLayout(new GridLayout(1, false));
                chiDesc_browser = new Browser(composite_chiDesc_childBrowser, SWT.NONE);
                chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_chiDesc_editor = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_editor.setText("에디터");
                Composite composite_chiDesc_editor = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_editor.setControl(composite_chiDesc_editor);
                composite_chiDesc_editor.setLayout(new GridLayout(1, false));
                chiDesc_editor = new RichTextEditor(composite_chiDesc_editor);
                chiDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(chiDesc_editor);

                TabItem tabItem_chiDesc_html = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_html.setText("HTML");
                Composite composite_chiDesc_html = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_html.setControl(composite_chiDesc_html);
                composite_chiDesc_html.setLayout(new GridLayout(1, false));
                text_chiHtml = new Text(composite_chiDesc_html, SWT.BORDER);
                text_chiHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //일본어 상세설명
                TabItem tabItem_japDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_japDesc.setText("일본어 상세설명");
                Composite composite_japDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_japDesc.setControl(composite_japDesc);
                composite_japDesc.setLayout(new GridLayout(1, false));
                Composite composite_japDesc_btnArea = new Composite(composite_japDesc, SWT.NONE);
                composite_japDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_japDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_japDesc_noUseEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
                btn_japDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_japDesc_noUseEditor.setText("에디터 사용안함");
                btn_japDesc_noUseEditor.setSelection(true);
                btn_japDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setJapEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setJapEditorEnable, once each per switch.
                btn_japDesc_useEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
                btn_japDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_japDesc_useEditor.setText("에디터 사용함");
                btn_japDesc_useEditor.setSelection(false);
                btn_japDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setJapEditorEnable();
                        }

                });
                btn_japDesc_imgUpload = new Button(composite_japDesc_btnArea, SWT.NONE);
                btn_japDesc_imgUpload.setText("이미지 업로드");
                btn_japDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
                btn_japDesc_imgUpload.setEnabled(false);
                btn_japDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "JAP" pairs this upload with the Japanese description.
                                setImgUpload(imgDir, "JAP");
                        }
                });

                btn_japDesc_dtlDescSave = new Button(composite_japDesc_btnArea, SWT.NONE);
                btn_japDesc_dtlDescSave.setText("일본어 상세설명 임시저장");
                btn_japDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));

                btn_japDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the Japanese tab.
                                        processCommand(true, selectItem, btn_japDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });


                TabFolder tabFolder_japDesc_editor = new TabFolder(composite_japDesc, SWT.NONE);
                tabFolder_japDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_japDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and japDescImgList.
                                viewBrowserEditor(tabItem, btn_japDesc_noUseEditor, japDesc_browser, japDesc_editor, text_japHtml, japDescImgList);

                                // Overwrites text_japHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_japHtml.setText(japDesc_browser.getText());
                                }
                        }
                });

                TabItem tabItem_japDesc_browser = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_browser.setText("상세설명");
                Composite composite_japDesc_parentBrowser = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_browser.setControl(composite_japDesc_parentBrowser);
                composite_japDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_japDesc_browser = new ScrolledComposite(composite_japDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_japDesc_browser.setExpandHorizontal(true);
                scrolledComposite_japDesc_browser.setExpandVertical(true);
                Composite composite_japDesc_childBrowser = new Composite(scrolledComposite_japDesc_browser, SWT.NONE);
                scrolledComposite_japDesc_browser.setContent(composite_japDesc_childBrowser);
                scrolledComposite_japDesc_browser.setMinSize(composite_japDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_japDesc_childBrowser.setLayout(new GridLayout(1, false));
                japDesc_browser = new Browser(composite_japDesc_childBrowser, SWT.NONE);
                japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_japDesc_editor = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_editor.setText("에디터");
                Composite composite_japDesc_editor = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_editor.setControl(composite_japDesc_editor);
                composite_japDesc_editor.setLayout(new GridLayout(1, false));
                japDesc_editor = new RichTextEditor(composite_japDesc_editor);
                japDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(japDesc_editor);

                TabItem tabItem_japDesc_html = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_html.setText("HTML");
                Composite composite_japDesc_html = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_html.setControl(composite_japDesc_html);
                composite_japDesc_html.setLayout(new GridLayout(1, false));
                text_japHtml = new Text(composite_japDesc_html, SWT.BORDER);
                text_japHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        }

	/**
	 * Builds the 인증정보 tab. The widgets are created in grid order, so the creation order is the
	 * layout. Moving a widget or a blank Label shifts every later cell in the same composite.
	 */
	private void createCertificateDialogArea(){
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setText("인증정보");

		composite_27 = new Composite(tabFolder, SWT.NONE);
		// SWT only accepts a page whose parent is the folder itself, so composite_27 is created on
		// tabFolder and not on the TabItem.
		tabItem_3.setControl(composite_27);
		composite_27.setLayout(new GridLayout(1, false));

		btnCertSave = new Button(composite_27, SWT.NONE);
		btnCertSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnCertSave.setText("인증정보저장");
		btnCertSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCertSave.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setCertSave();

			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		lblNewLabel_37 = new Label(composite_27, SWT.NONE);
		lblNewLabel_37.setText("사이트별 인증정보 입력\n\n");
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_28 = new Composite(composite_27, SWT.NONE);
		composite_28.setLayout(new GridLayout(5, false));
		GridData gd_composite_28 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_composite_28.heightHint = 50;
		composite_28.setLayoutData(gd_composite_28);

		lblNewLabel_38 = new Label(composite_28, SWT.NONE);
		lblNewLabel_38.setText("인증정보");

		// Blank spacer that fills the second of the five columns, so the label and the three radio
		// buttons sit on one row.
		new Label(composite_28, SWT.NONE);

		btnRadioButton_4 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_4.setText("신고대상 아님");
		// The first two options both call falseenabled(). Only 신고대상 calls enabled(). No radio is
		// preselected here.
		btnRadioButton_4.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btnRadioButton_5 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_5.setText("상세설명 내 등록");
		btnRadioButton_5.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				falseenabled();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btnRadioButton_6 = new Button(composite_28, SWT.RADIO);
		btnRadioButton_6.setText("신고대상");
		btnRadioButton_6.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				enabled();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		label_2 = new Label(composite_27, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		composite_29 = new Composite(composite_27, SWT.NONE);
		// Each row of this grid must add up to eight cells. For example, the first row is label 1
		// + cb_certfield 4 + label 1 + combo_4 1 + blank 1. The blank Labels below only pad rows
		// to eight.
		composite_29.setLayout(new GridLayout(8, false));
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		lblNewLabel_39 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_39 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_39.heightHint = 50;
		gd_lblNewLabel_39.widthHint = 100;
		lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
		lblNewLabel_39.setText("인증유형");

		cb_certfield = new Combo(composite_29, SWT.NONE);
		GridData gd_cb_certfield = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_cb_certfield.widthHint = 200;
		cb_certfield.setLayoutData(gd_cb_certfield);
		
		
		// The third argument runs 0 to 43 in insertion order, but the values skip "12". Up to
		// 친환경인증 - 유기축산물인증 the value is index + 1 (index 10 gives "11"). From 도축등명서 on it is index
		// + 2 (index 11 gives "13", and 살생물제품 at index 43 gives "45"). Inserting an entry means
		// renumbering the indexes that follow it.
		scb_cert = new ShopCombo(cb_certfield);
		scb_cert.add("국가통합인증(KC마크)","1",0);
		scb_cert.add("공산품 안전인증(KPS)","2",1);
		scb_cert.add("전기용품안전인증(KCC)","3",2);
		scb_cert.add("공산품 자율안전확인(KPS)","4",3);
		scb_cert.add("전기용품자율안전확인(KCC)","5",4);
		scb_cert.add("방송통신기기 인증(MIC)","6",5);
		
		scb_cert.add("친환경인증 - 유기농산물","7",6);
		scb_cert.add("친환경인증 - 무농약농산물","8",7);
		scb_cert.add("친환경인증 - 저농약농산물","9",8);
		
		scb_cert.add("우수농산물(GAP인증)","10",9);
		scb_cert.add("친환경인증 - 유기축산물인증","11",10);
		scb_cert.add("도축등명서","13",11);
		scb_cert.add("HACCP(위해요소중점관리우수축산물)","14",12);
		scb_cert.add("농산물이력추척","15",13);
		scb_cert.add("친환경수산물","16",14);
		scb_cert.add("수산물 품질인증","17",15);
		
		scb_cert.add("수산특산물 품질인증","18",16);
		scb_cert.add("가공식품 표준화인증(KS)","19",17);
		scb_cert.add("유기가공식품인증","20",18);
		scb_cert.add("등급판정확인서","21",19);
		scb_cert.add("우수건강식품제조기준(GMP)인증","22",20);
		scb_cert.add("건강기능식품인증","23",21);
		scb_cert.add("의료기기광고사전심의","24",22);
		scb_cert.add("건강기능식품 광고사전심의","25",23);
		scb_cert.add("원산지증명","26",24);
		scb_cert.add("해외안전인증서류","27",25);
		scb_cert.add("수입신고필증","28",26);
		scb_cert.add("형식승인","29",27);
		scb_cert.add("형식검정 / 형식등록","30",28);
		scb_cert.add("전자파적합등록","31",29);
		scb_cert.add("공산품 어린이 보호포장(KPS)","32",30);
		scb_cert.add("전통식품품질 인증","33",31);
		scb_cert.add("생활용품 공급자적합성","34",32);
		scb_cert.add("전기용품 공급자적합성","35",33);
		scb_cert.add("방송통신기기 적합등록","36",34);
		scb_cert.add("방송통신기기 잠정인증","37",35);
		scb_cert.add("수산전통식품품질인증","38",36);
		scb_cert.add("친환경수산가공품품질인증","39",37);
		scb_cert.add("어린제품 안전인증","40",38);
		scb_cert.add("어린이제품 안전확인","41",39);
		scb_cert.add("어린이제품 공급자적합성확인","42",40);
		scb_cert.add("위해우려제품 자가검사번호","43",41);
		scb_cert.add("생활화학제품","44",42);
		scb_cert.add("살생물제품","45",43);
		
		// Preselects the entry added with index 0, so the certificate type is never left blank
		// when the tab opens.
		scb_cert.select(0);

		lblNewLabel_41 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_41 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_41.heightHint = 50;
		gd_lblNewLabel_41.widthHint = 100;
		lblNewLabel_41.setLayoutData(gd_lblNewLabel_41);
		lblNewLabel_41.setText("면제유형");

		combo_4 = new Combo(composite_29, SWT.NONE);
		GridData gd_combo_4 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_combo_4.widthHint = 200;
		combo_4.setLayoutData(gd_combo_4);
		
		scb_exemptiontype = new ShopCombo(combo_4);
		
		new Label(composite_29, SWT.NONE);
		lblNewLabel_42 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_42.heightHint = 50;
		gd_lblNewLabel_42.widthHint = 100;
		lblNewLabel_42.setLayoutData(gd_lblNewLabel_42);
		lblNewLabel_42.setText("인증기관");

		// These entries are added between widget creations, but that does not affect the grid,
		// because only Label and Text creation decides cell order. Here the value equals the
		// display text, unlike the numeric codes of scb_cert.
		scb_exemptiontype.add("안전기준 준수대상","안전기준 준수대상",0);
		scb_exemptiontype.add("구매대행 면제대상","구매대행 면제대상",1);
		scb_exemptiontype.add("병행수입 면제대상","병행수입 면제대상",2);
		scb_exemptiontype.add("사용안함","사용안함",3);
		
		// The default depends on this string matching the value added for 사용안함 exactly. Renaming
		// either one leaves the default unselected.
		scb_exemptiontype.selectValue("사용안함");

		txt_cert_agency = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_cert_agency = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_txt_cert_agency.widthHint = 215;
		txt_cert_agency.setLayoutData(gd_txt_cert_agency);
		lblNewLabel_43 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_43.heightHint = 50;
		gd_lblNewLabel_43.widthHint = 100;
		lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
		lblNewLabel_43.setText("인증번호");

		txt_certno = new Text(composite_29, SWT.BORDER);
		GridData gd_txt_certno = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_txt_certno.widthHint = 215;
		txt_certno.setLayoutData(gd_txt_certno);
		// Completes the second row: label, agency span 4, label, number field, and this button
		// make eight cells.
		btnNewButton_7 = new Button(composite_29, SWT.NONE);
		GridData gd_btnNewButton_7 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_btnNewButton_7.heightHint = 25;
		btnNewButton_7.setLayoutData(gd_btnNewButton_7);
		btnNewButton_7.setText("추가");
		btnNewButton_7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		lblNewLabel_40 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_40 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_40.heightHint = 50;
		gd_lblNewLabel_40.widthHint = 100;
		lblNewLabel_40.setLayoutData(gd_lblNewLabel_40);
		lblNewLabel_40.setText("인증모델");

		text_22 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_text_22.widthHint = 215;
		text_22.setLayoutData(gd_text_22);
		lblNewLabel_44 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_44 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_44.heightHint = 50;
		gd_lblNewLabel_44.widthHint = 100;
		lblNewLabel_44.setLayoutData(gd_lblNewLabel_44);
		lblNewLabel_44.setText("인증상호");

		text_25 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_25.widthHint = 215;
		text_25.setLayoutData(gd_text_25);
		new Label(composite_29, SWT.NONE);
		lblNewLabel_45 = new Label(composite_29, SWT.NONE);
		GridData gd_lblNewLabel_45 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_45.heightHint = 50;
		lblNewLabel_45.setLayoutData(gd_lblNewLabel_45);
		lblNewLabel_45.setText("인증일");

		text_9 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_9.widthHint = 80;
		text_9.setLayoutData(gd_text_9);
		// clicking the field opens a date picker
		text_9.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent event) {
				// A new picker is built on every mouse-up and is bound to text_9.
				CommonCalander calander = new CommonCalander(text_9);
				calander.open();
			}
		});

		lblNewLabel_46 = new Label(composite_29, SWT.NONE);
		lblNewLabel_46.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_46.setText("~ 인증만료일");

		text_10 = new Text(composite_29, SWT.BORDER);
		GridData gd_text_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_text_10.widthHint = 80;
		text_10.setLayoutData(gd_text_10);
		// Same picker as the start date, bound to the expiry field instead.
		text_10.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent event) {
				CommonCalander calander = new CommonCalander(text_10);
				calander.open();
			}
		});
		// Three blanks fill columns 6 to 8 after text_10, which spans columns 4 and 5.
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		new Label(composite_29, SWT.NONE);
		// Sits in the single-column page between the form and the description area. Its handler is
		// the only place shown that reacts to clicks on it.
		link_1 = new Link(composite_27, SWT.NONE);
		link_1.setText("<a> <설명 참조> </a>");
		link_1.setToolTipText("클릭시 설명이 표시됩니다.");

		link_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setExcludeComposite();
			}
		});
		composite_51 = new Composite(composite_27, SWT.NONE);
		gd_composite_51 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		composite_51.setLayoutData(gd_composite_51);
		composite_51.setLayout(new GridLayout(4, false));

		// Starts hidden because flag starts false. The area still reserves its cell unless
		// gd_composite_51.exclude is set.
		composite_51.setVisible(flag);
		composite_52 = new Composite(composite_51, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));
		composite_52.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		// A control only shows when it and all its ancestors are visible. This inner composite is
		// hidden on its own, so showing composite_51 alone does not reveal it.
		composite_52.setVisible(flag);
		lblNewLabel_103 = new Label(composite_52, SWT.NONE);
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_103.setText("※ 매칭될 인증 유형 ");
		lblNewLabel_105 = new Label(composite_52, SWT.NONE);
		GridData gd_lblNewLabel_105 = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gd_lblNewLabel_105.widthHint = 439;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// Starts empty. The width hint keeps the cell 439 pixels wide even with no text.
		lblNewLabel_105.setText("");
		label_1 = new Label(composite_51, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		// Every notice line spans all four columns, so each one takes a full row.
		lblNewLabel_107 = new Label(composite_51, SWT.NONE);
		lblNewLabel_107.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_107.setText("· 인증유형을 설정하시면 각 쇼핑몰 입력될 인증 유형이 표시 됩니다.");
		lblNewLabel_108 = new Label(composite_51, SWT.NONE);
		lblNewLabel_108.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_108.setText("· 인증 유형에 사용안함을 선택시 인증정보가 입력이 되지 않고 등록됩니다.");
		lblNewLabel_109 = new Label(composite_51, SWT.NONE);
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_109.setText("· 상세설명 내 등록을 사용하실 경우 인증정보를 상세 설명 부분에 입력하여 주시기 바랍니다.");
		lblNewLabel_110 = new Label(composite_51, SWT.NONE);
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("· 인증유형을 선택했을 시 각 쇼핑몰별 표시되는 부분에 인증유형이 나타나지 않으면 인증정보가 입력이 되지 않습니다.");
		lblNewLabel_111 = new Label(composite_51, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("· 옥션의 경우 인증기관의 내용은 적용되지 않으며 인증유형과 인증번호의 내용만 적용됩니다.");
		lblNewLabel_112 = new Label(composite_51, SWT.NONE);
		lblNewLabel_112.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_112.setText("· G마켓의 경우 인증기관은 인증유형 선택시 ESM 상의 인증기관으로 자동설정되며 인증기관에 입력한 정보는 적용이 안됩니다.");
		lblNewLabel_113 = new Label(composite_51, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_113.setText(" (단, 인증유형이 공산품 자율안전확인 일 경우, 입력하신 인증기관으로 설정됩니다.)");
		lblNewLabel_114 = new Label(composite_51, SWT.NONE);
		lblNewLabel_114.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_114.setText("· 인터파크의 경우 인증유형에 설정된 값은 입력이 안되며 인증기관에 입력된 인증정보와 인증번호만 입력됩니다.");
		lblNewLabel_115 = new Label(composite_51, SWT.NONE);
		lblNewLabel_115.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_115.setText("· 인증상호 란 적합성 평가를 받은 자의 상호로써, 각 인증상호 조회기관에서 조회 및 확인 가능합니다.");
		lblNewLabel_116 = new Label(composite_51, SWT.NONE);
		// Spans two columns so that, together with the link and the closing ")" label, it fills
		// the four-column row.
		lblNewLabel_116.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_116.setText(" (국립전파연구원 >적합성평가현황 검색 :");
		link = new Link(composite_51, SWT.NONE);
		link.setText("<a>링크</a>");

		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "https://www.rra.go.kr/ko/license/A_c_search.do";
				YDMAHttpUtil.browser(url);
			}
		});
		lblNewLabel_120 = new Label(composite_51, SWT.NONE);
		lblNewLabel_120.setText(")");
		// The second reference line gets its own three-column composite so its label, link and ")"
		// stay packed together instead of following the four-column grid above.
		composite_61 = new Composite(composite_51, SWT.NONE);
		composite_61.setLayout(new GridLayout(3, false));
		composite_61.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_47 = new Label(composite_61, SWT.NONE);
		lblNewLabel_47.setText(" (제품안전정보센터 > 인증정보검색 :");
		link_2 = new Link(composite_61, SWT.NONE);
		link_2.setText("<a>링크</a>");

		link_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "http://www.safetykorea.kr/release/certificationsearch";
				YDMAHttpUtil.browser(url);
			}
		});
		lblNewLabel_106 = new Label(composite_61, SWT.NONE);
		lblNewLabel_106.setText(")");
		lblNewLabel_122 = new Label(composite_51, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_122.setText("· 변경사항이 존재하면 본사로 문의하여 주시기 바랍니다.");
	
					
	}

    // Builds the product information tab with its sub-tabs, combos, buttons and hidden attribute fields.
    private void createInfomationDialogArea() {
        // Precondition: tabFolder must already exist and must not be disposed. SWT throws
        // IllegalArgumentException for a null parent and SWTException for a disposed one. Tabs
        // show in creation order, so this tab comes after any tab added to tabFolder earlier.
        TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
        tabItem_itemInfo.setText("품목정보");

        Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
        // setControl accepts only a control whose parent is this same TabFolder, and SWT throws
        // otherwise. That is why composite_itemInfo is created on tabFolder rather than inside the
        // tab item.
        tabItem_itemInfo.setControl(composite_itemInfo);
        composite_itemInfo.setLayout(new GridLayout(1, false));

        btnItemInfoSave = new Button(composite_itemInfo, SWT.NONE);
        btnItemInfoSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnItemInfoSave.setText("품목정보저장");
        // The icon loads from the plug-in bundle named by this symbolic id, so the id must match
        // the bundle that ships the icons folder.
        btnItemInfoSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        // Saving runs only on a click. Default selection is left empty, so it does nothing.
        btnItemInfoSave.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                setItemInfoSave();
            }

            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        // None of the notice labels has SWT.WRAP, so their long lines stay on one line and widen
        // the preferred size of the tab. Only the first notice grabs spare horizontal space.
        Label label_noti1 = new Label(composite_itemInfo, SWT.NONE);
        label_noti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        // The notice tells users that a literal marker typed into a field makes the four markets
        // listed in the text use their own detailed-description reference. The marker must be
        // typed exactly as shown. The apply button further down carries the same marker in its
        // caption.
        label_noti1.setText("＊ 4대 오픈마켓(옥션,G마켓,11번가,인터파크)의 경우 각 입력 정보에 '[상세설명참조]' 를 입력하시면 각 마켓의 상세설명참조로 적용됩니다.");

        Label label_noti2 = new Label(composite_itemInfo, SWT.NONE);
        // Warns that bulk-applying the marker can cause registration errors on some malls. The
        // apply button does that bulk step.
        label_noti2.setText("＊ [상세설명참조] 문구 일괄 적용 시 종합몰 등록 형식에 따라 등록 오류가 발생 할 수 있습니다.");

        Label label_noti3 = new Label(composite_itemInfo, SWT.NONE);
        // This notice speaks of entering item information up to level 5. The five sub-tabs below
        // match it: one required sub-tab plus 품목정보2 to 품목정보5.
        label_noti3.setText("＊ 쇼핑몰에 따라 원하는 품목정보가 상이한 경우, 분류5 까지 품목정보를 입력해 주시면 해당 쇼핑몰이 원하는 정보로 등록이 가능합니다.");

        TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
        GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The width hint fixes the preferred width at 1215 px whatever the content. Each attribute
        // grid below needs at least 2 × 380 = 760 px for its two text columns, plus room for the
        // name labels and margins.
        gd_tabFolder_itemInfo.widthHint = 1215;
        tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);

        TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tabItem_itemInfoNece.setText("품목정보(필수)");

        Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
        tabItem_itemInfoNece.setControl(composite_itemInfoNece);
        // Six columns: the spacer label, combo, template button, apply button (spanning 2) and a
        // filler label give 1 + 1 + 1 + 2 + 1 = 6. That completes the row, so
        // composite_itemInfoNeceCon starts a full row of its own.
        composite_itemInfoNece.setLayout(new GridLayout(6, false));

        Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
        label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        // Takes column 1 so the combo starts in column 2, matching the header rows of sub-tabs 2
        // to 5.
        label_space.setText(" ");

        cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
        GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Every sub-tab uses the same 328 px hint for its combo, so the combo keeps its size when
        // the user switches sub-tabs.
        gd_cb_ification.widthHint = 328;
        cb_ification.setLayoutData(gd_cb_ification);
        // setNotice is reached only by a user's selection. Calling select or setText on the combo
        // from code sends no selection event. Any exception is only printed to stderr, and the
        // dialog shows no error.
        cb_ification.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    setNotice(dto);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        scb_ification = new SCombo<NoticeInfoDto>(cb_ification);

        btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
        GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_templet.heightHint = 25;
        btn_templet.setLayoutData(gd_btnNewButton_templet);
        btn_templet.setText("템플릿");
        btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));

        Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
        // Spans 2 columns, so one filler label is enough to bring the row to 6 cells.
        GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btn_apply.heightHint = 25;
        btn_apply.setLayoutData(gd_btn_apply);
        btn_apply.setText("상세설명참조 일괄적용");
        btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));
        btn_apply.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                setDefaultNoticeVal();
            }
        });

        // Empty label for column 6, closing the first row of the required sub-tab.
        new Label(composite_itemInfoNece, SWT.NONE);

        composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
        // Spans all 6 columns and grabs space both ways, so it takes the rest of the required
        // sub-tab. It is created empty, and its one-column layout stacks any children one below
        // another.
        GridData gd_composite_37 = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
        composite_itemInfoNeceCon.setLayoutData(gd_composite_37);
        composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));

        // Sub-tabs 2 to 5 share one layout. Fields ending in _1 belong to this sub-tab, _2 to
        // 품목정보3, _3 to 품목정보4 and _4 to 품목정보5.
        tbtmNewItem_5 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_5.setText("품목정보2");

        composite_41 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_5.setControl(composite_41);
        // Header row: spacer, combo, filler, read-only text and two icon buttons make 6 cells.
        // composite_47 spans 6, so it starts on the next row.
        composite_41.setLayout(new GridLayout(6, false));

        lblNewLabel_151 = new Label(composite_41, SWT.NONE);
        lblNewLabel_151.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        // Single space taking column 1, so the combo sits in column 2 as on the required sub-tab.
        lblNewLabel_151.setText(" ");

        cb_ification_1 = new Combo(composite_41, SWT.NONE);
        GridData gd_cb_ification_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_1.widthHint = 328;
        cb_ification_1.setLayoutData(gd_cb_ification_1);

        // Empty label filling column 3, which pushes the read-only text into column 4. Without it
        // every later header cell moves left by one.
        new Label(composite_41, SWT.NONE);

        // Users cannot type into a READ_ONLY text; only code can change its content.
        text_46 = new Text(composite_41, SWT.BORDER | SWT.READ_ONLY);
        text_46.setText("");
        GridData gd_text_46 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_46.widthHint = 114;
        text_46.setLayoutData(gd_text_46);

        btnNewButton_25 = new Button(composite_41, SWT.NONE);
        btnNewButton_25.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));
        GridData gd_btnNewButton_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_25.heightHint = 25;
        btnNewButton_25.setLayoutData(gd_btnNewButton_25);
        btnNewButton_25.setText("");

        btnNewButton_26 = new Button(composite_41, SWT.NONE);
        GridData gd_btnNewButton_26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_26.heightHint = 25;
        btnNewButton_26.setLayoutData(gd_btnNewButton_26);
        btnNewButton_26.setText("");
        btnNewButton_26.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));

        composite_47 = new Composite(composite_41, SWT.NONE);
        // Spans the whole 6-column header width. Its one-column layout lets composite_48 take its
        // own preferred size.
        composite_47.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_47.setLayout(new GridLayout(1, false));

        composite_48 = new Composite(composite_47, SWT.NONE);
        // Six columns hold two attributes per row, each as a num label, a name label and a text
        // field. The creation order 1, 15, 2, 16 … 14, 28 puts attribute n on the left and
        // attribute n + 14 on the right of the same row, giving 14 rows. Moving or removing one
        // triple shifts every cell after it into the wrong column.
        composite_48.setLayout(new GridLayout(6, false));

        // Hidden controls still keep their grid cell, because they have no layout data with
        // exclude set. This keeps the three-cell pattern while the num labels stay invisible.
        num1_1 = new Label(composite_48, SWT.NONE);
        num1_1.setVisible(false);

        // Unlike the num label and text beside it, the name label is not hidden at start.
        // Attribute 1 starts with empty text, and attributes 2 to 28 start with the literal "New
        // Label".
        lb_attrnm1_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_1.setText("");

        // The text fields start hidden. With SWT.MULTI and a 43 px height hint each one shows a
        // few lines. Attribute n (1 to 14) uses text_(51 + 2(n − 1)) and attribute n + 14 uses
        // text_(52 + 2(n − 1)). For example, attribute 2 uses text_53, attribute 15 uses text_52
        // and attribute 28 uses text_78.
        text_51 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_51.setVisible(false);
        text_51.setText("");
        GridData gd_text_51 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_51.widthHint = 380;
        gd_text_51.heightHint = 43;
        text_51.setLayoutData(gd_text_51);

        num15_1 = new Label(composite_48, SWT.NONE);
        num15_1.setVisible(false);

        lb_attrnm15_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm15_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_1.setText("New Label");

        // Right-hand cell of row 1: attribute 15 sits beside attribute 1 because it is created
        // straight after it.
        text_52 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_52.setVisible(false);
        text_52.setText("");
        GridData gd_text_52 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_52.widthHint = 380;
        gd_text_52.heightHint = 43;
        text_52.setLayoutData(gd_text_52);

        num2_1 = new Label(composite_48, SWT.NONE);
        num2_1.setVisible(false);

        lb_attrnm2_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm2_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_1.setText("New Label");

        text_53 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_53.setVisible(false);
        text_53.setText("");
        GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_53.widthHint = 380;
        gd_text_53.heightHint = 43;
        text_53.setLayoutData(gd_text_53);

        num16_1 = new Label(composite_48, SWT.NONE);
        num16_1.setVisible(false);

        lb_attrnm16_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm16_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_1.setText("New Label");

        text_54 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_54.setVisible(false);
        text_54.setText("");
        GridData gd_text_54 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_54.widthHint = 380;
        gd_text_54.heightHint = 43;
        text_54.setLayoutData(gd_text_54);

        num3_1 = new Label(composite_48, SWT.NONE);
        num3_1.setVisible(false);

        lb_attrnm3_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm3_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_1.setText("New Label");

        text_55 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_55.setVisible(false);
        text_55.setText("");
        GridData gd_text_55 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_55.widthHint = 380;
        gd_text_55.heightHint = 43;
        text_55.setLayoutData(gd_text_55);

        num17_1 = new Label(composite_48, SWT.NONE);
        num17_1.setVisible(false);

        lb_attrnm17_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm17_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_1.setText("New Label");

        text_56 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_56.setVisible(false);
        text_56.setText("");
        GridData gd_text_56 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_56.widthHint = 380;
        gd_text_56.heightHint = 43;
        text_56.setLayoutData(gd_text_56);

        num4_1 = new Label(composite_48, SWT.NONE);
        num4_1.setVisible(false);

        lb_attrnm4_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm4_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_1.setText("New Label");

        text_57 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_57.setVisible(false);
        text_57.setText("");
        GridData gd_text_57 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_57.widthHint = 380;
        gd_text_57.heightHint = 43;
        text_57.setLayoutData(gd_text_57);

        num18_1 = new Label(composite_48, SWT.NONE);
        num18_1.setVisible(false);

        lb_attrnm18_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm18_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_1.setText("New Label");

        text_58 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_58.setVisible(false);
        text_58.setText("");
        GridData gd_text_58 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_58.widthHint = 380;
        gd_text_58.heightHint = 43;
        text_58.setLayoutData(gd_text_58);

        num5_1 = new Label(composite_48, SWT.NONE);
        num5_1.setVisible(false);

        lb_attrnm5_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm5_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_1.setText("New Label");

        text_59 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_59.setVisible(false);
        text_59.setText("");
        GridData gd_text_59 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_59.widthHint = 380;
        gd_text_59.heightHint = 43;
        text_59.setLayoutData(gd_text_59);

        num19_1 = new Label(composite_48, SWT.NONE);
        num19_1.setVisible(false);

        lb_attrnm19_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm19_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_1.setText("New Label");

        text_60 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_60.setVisible(false);
        text_60.setText("");
        GridData gd_text_60 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_60.widthHint = 380;
        gd_text_60.heightHint = 43;
        text_60.setLayoutData(gd_text_60);

        num6_1 = new Label(composite_48, SWT.NONE);
        num6_1.setVisible(false);

        lb_attrnm6_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm6_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_1.setText("New Label");

        text_61 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_61.setVisible(false);
        text_61.setText("");
        GridData gd_text_61 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_61.widthHint = 380;
        gd_text_61.heightHint = 43;
        text_61.setLayoutData(gd_text_61);

        num20_1 = new Label(composite_48, SWT.NONE);
        num20_1.setVisible(false);

        lb_attrnm20_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm20_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_1.setText("New Label");

        text_62 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_62.setVisible(false);
        text_62.setText("");
        GridData gd_text_62 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_62.widthHint = 380;
        gd_text_62.heightHint = 43;
        text_62.setLayoutData(gd_text_62);

        num7_1 = new Label(composite_48, SWT.NONE);
        num7_1.setVisible(false);

        lb_attrnm7_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm7_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_1.setText("New Label");

        text_63 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_63.setVisible(false);
        text_63.setText("");
        GridData gd_text_63 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_63.widthHint = 380;
        gd_text_63.heightHint = 43;
        text_63.setLayoutData(gd_text_63);

        num21_1 = new Label(composite_48, SWT.NONE);
        num21_1.setVisible(false);

        lb_attrnm21_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm21_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_1.setText("New Label");

        text_64 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_64.setVisible(false);
        text_64.setText("");
        GridData gd_text_64 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_64.widthHint = 380;
        gd_text_64.heightHint = 43;
        text_64.setLayoutData(gd_text_64);

        num8_1 = new Label(composite_48, SWT.NONE);
        num8_1.setVisible(false);

        lb_attrnm8_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm8_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_1.setText("New Label");

        text_65 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_65.setVisible(false);
        text_65.setText("");
        GridData gd_text_65 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_65.widthHint = 380;
        gd_text_65.heightHint = 43;
        text_65.setLayoutData(gd_text_65);

        num22_1 = new Label(composite_48, SWT.NONE);
        num22_1.setVisible(false);

        lb_attrnm22_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm22_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_1.setText("New Label");

        text_66 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_66.setVisible(false);
        text_66.setText("");
        GridData gd_text_66 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_66.widthHint = 380;
        gd_text_66.heightHint = 43;
        text_66.setLayoutData(gd_text_66);

        num9_1 = new Label(composite_48, SWT.NONE);
        num9_1.setVisible(false);

        lb_attrnm9_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm9_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_1.setText("New Label");

        text_67 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_67.setVisible(false);
        text_67.setText("");
        GridData gd_text_67 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_67.widthHint = 380;
        gd_text_67.heightHint = 43;
        text_67.setLayoutData(gd_text_67);

        num23_1 = new Label(composite_48, SWT.NONE);
        num23_1.setVisible(false);

        lb_attrnm23_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm23_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_1.setText("New Label");

        text_68 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_68.setVisible(false);
        text_68.setText("");
        GridData gd_text_68 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_68.widthHint = 380;
        gd_text_68.heightHint = 43;
        text_68.setLayoutData(gd_text_68);

        num10_1 = new Label(composite_48, SWT.NONE);
        num10_1.setVisible(false);

        lb_attrnm10_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm10_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_1.setText("New Label");

        text_69 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_69.setVisible(false);
        text_69.setText("");
        GridData gd_text_69 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_69.widthHint = 380;
        gd_text_69.heightHint = 43;
        text_69.setLayoutData(gd_text_69);

        num24_1 = new Label(composite_48, SWT.NONE);
        num24_1.setVisible(false);

        lb_attrnm24_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm24_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_1.setText("New Label");

        text_70 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_70.setVisible(false);
        text_70.setText("");
        GridData gd_text_70 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_70.widthHint = 380;
        gd_text_70.heightHint = 43;
        text_70.setLayoutData(gd_text_70);

        num11_1 = new Label(composite_48, SWT.NONE);
        num11_1.setVisible(false);

        lb_attrnm11_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm11_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_1.setText("New Label");

        text_71 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_71.setVisible(false);
        text_71.setText("");
        GridData gd_text_71 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_71.widthHint = 380;
        gd_text_71.heightHint = 43;
        text_71.setLayoutData(gd_text_71);

        num25_1 = new Label(composite_48, SWT.NONE);
        num25_1.setVisible(false);

        lb_attrnm25_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm25_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_1.setText("New Label");

        text_72 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_72.setVisible(false);
        text_72.setText("");
        GridData gd_text_72 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_72.widthHint = 380;
        gd_text_72.heightHint = 43;
        text_72.setLayoutData(gd_text_72);

        num12_1 = new Label(composite_48, SWT.NONE);
        num12_1.setVisible(false);

        lb_attrnm12_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm12_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_1.setText("New Label");

        text_73 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_73.setVisible(false);
        text_73.setText("");
        GridData gd_text_73 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_73.widthHint = 380;
        gd_text_73.heightHint = 43;
        text_73.setLayoutData(gd_text_73);

        num26_1 = new Label(composite_48, SWT.NONE);
        num26_1.setVisible(false);

        lb_attrnm26_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm26_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_1.setText("New Label");

        text_74 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_74.setVisible(false);
        text_74.setText("");
        GridData gd_text_74 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_74.widthHint = 380;
        gd_text_74.heightHint = 43;
        text_74.setLayoutData(gd_text_74);

        num13_1 = new Label(composite_48, SWT.NONE);
        num13_1.setVisible(false);

        lb_attrnm13_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm13_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_1.setText("New Label");

        text_75 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_75.setVisible(false);
        text_75.setText("");
        GridData gd_text_75 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_75.widthHint = 380;
        gd_text_75.heightHint = 43;
        text_75.setLayoutData(gd_text_75);

        num27_1 = new Label(composite_48, SWT.NONE);
        num27_1.setVisible(false);

        lb_attrnm27_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm27_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_1.setText("New Label");

        text_76 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_76.setVisible(false);
        text_76.setText("");
        GridData gd_text_76 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_76.widthHint = 380;
        gd_text_76.heightHint = 43;
        text_76.setLayoutData(gd_text_76);

        num14_1 = new Label(composite_48, SWT.NONE);
        num14_1.setVisible(false);

        lb_attrnm14_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm14_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_1.setText("New Label");

        text_77 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_77.setVisible(false);
        text_77.setText("");
        GridData gd_text_77 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_77.widthHint = 380;
        gd_text_77.heightHint = 43;
        text_77.setLayoutData(gd_text_77);

        num28_1 = new Label(composite_48, SWT.NONE);
        num28_1.setVisible(false);

        lb_attrnm28_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm28_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_1.setText("New Label");

        text_78 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_78.setVisible(false);
        text_78.setText("");
        GridData gd_text_78 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_78.widthHint = 380;
        gd_text_78.heightHint = 43;
        text_78.setLayoutData(gd_text_78);

        // Sub-tab 품목정보3. Its fields end in _2, and its layout matches 품목정보2 cell for cell.
        tbtmNewItem_6 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_6.setText("품목정보3");

        composite_43 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_6.setControl(composite_43);
        // Same 6-cell header as 품목정보2: spacer, combo, filler, read-only text and two icon buttons.
        composite_43.setLayout(new GridLayout(6, false));

        lblNewLabel_152 = new Label(composite_43, SWT.NONE);
        lblNewLabel_152.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_152.setText(" ");

        cb_ification_2 = new Combo(composite_43, SWT.NONE);
        GridData gd_cb_ification_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_2.widthHint = 328;
        cb_ification_2.setLayoutData(gd_cb_ification_2);

        // Filler for column 3, as on 품목정보2. Without it the read-only text and buttons move one
        // column left.
        new Label(composite_43, SWT.NONE);

        text_47 = new Text(composite_43, SWT.BORDER | SWT.READ_ONLY);
        text_47.setText("");
        GridData gd_text_47 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_47.widthHint = 114;
        text_47.setLayoutData(gd_text_47);

        btnNewButton_27 = new Button(composite_43, SWT.NONE);
        GridData gd_btnNewButton_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_27.heightHint = 25;
        btnNewButton_27.setLayoutData(gd_btnNewButton_27);
        btnNewButton_27.setText("");
        btnNewButton_27.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));

        btnNewButton_28 = new Button(composite_43, SWT.NONE);
        GridData gd_btnNewButton_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_28.heightHint = 24;
        btnNewButton_28.setLayoutData(gd_btnNewButton_28);
        btnNewButton_28.setText("");
        btnNewButton_28.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));

        composite_49 = new Composite(composite_43, SWT.NONE);
        // Spans the header width and holds composite_50, the attribute grid of this sub-tab.
        composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_49.setLayout(new GridLayout(1, false));

        composite_50 = new Composite(composite_49, SWT.NONE);
        // Two attributes per row in the same 1, 15, 2, 16 … 14, 28 order as composite_48.
        // Attribute n uses text_(79 + 2(n − 1)) and attribute n + 14 uses text_(80 + 2(n − 1)).
        // For example, attribute 8 uses text_93 and attribute 28 uses text_106.
        composite_50.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell, so the three-cell pattern per attribute holds.
        num1_2 = new Label(composite_50, SWT.NONE);
        num1_2.setVisible(false);

        // Stays visible from the start. Only the num label and text field of each triple are
        // hidden.
        lb_attrnm1_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm1_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_2.setText("");

        text_79 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_79.setVisible(false);
        text_79.setText("");
        GridData gd_text_79 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_79.widthHint = 380;
        gd_text_79.heightHint = 43;
        text_79.setLayoutData(gd_text_79);

        num15_2 = new Label(composite_50, SWT.NONE);
        num15_2.setVisible(false);

        lb_attrnm15_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm15_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_2.setText("New Label");

        text_80 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_80.setVisible(false);
        text_80.setText("");
        GridData gd_text_80 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_80.widthHint = 380;
        gd_text_80.heightHint = 43;
        text_80.setLayoutData(gd_text_80);

        num2_2 = new Label(composite_50, SWT.NONE);
        num2_2.setVisible(false);

        lb_attrnm2_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm2_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_2.setText("New Label");

        text_81 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_81.setVisible(false);
        text_81.setText("");
        GridData gd_text_81 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_81.widthHint = 380;
        gd_text_81.heightHint = 43;
        text_81.setLayoutData(gd_text_81);

        num16_2 = new Label(composite_50, SWT.NONE);
        num16_2.setVisible(false);

        lb_attrnm16_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm16_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_2.setText("New Label");

        text_82 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_82.setVisible(false);
        text_82.setText("");
        GridData gd_text_82 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_82.widthHint = 380;
        gd_text_82.heightHint = 43;
        text_82.setLayoutData(gd_text_82);

        num3_2 = new Label(composite_50, SWT.NONE);
        num3_2.setVisible(false);

        lb_attrnm3_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm3_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_2.setText("New Label");

        text_83 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_83.setVisible(false);
        text_83.setText("");
        GridData gd_text_83 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_83.widthHint = 380;
        gd_text_83.heightHint = 43;
        text_83.setLayoutData(gd_text_83);

        num17_2 = new Label(composite_50, SWT.NONE);
        num17_2.setVisible(false);

        lb_attrnm17_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm17_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_2.setText("New Label");

        text_84 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_84.setVisible(false);
        text_84.setText("");
        GridData gd_text_84 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_84.widthHint = 380;
        gd_text_84.heightHint = 43;
        text_84.setLayoutData(gd_text_84);

        num4_2 = new Label(composite_50, SWT.NONE);
        num4_2.setVisible(false);

        lb_attrnm4_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm4_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_2.setText("New Label");

        text_85 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_85.setVisible(false);
        text_85.setText("");
        GridData gd_text_85 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_85.widthHint = 380;
        gd_text_85.heightHint = 43;
        text_85.setLayoutData(gd_text_85);

        num18_2 = new Label(composite_50, SWT.NONE);
        num18_2.setVisible(false);

        lb_attrnm18_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm18_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_2.setText("New Label");

        text_86 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_86.setVisible(false);
        text_86.setText("");
        GridData gd_text_86 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_86.widthHint = 380;
        gd_text_86.heightHint = 43;
        text_86.setLayoutData(gd_text_86);

        num5_2 = new Label(composite_50, SWT.NONE);
        num5_2.setVisible(false);

        lb_attrnm5_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm5_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_2.setText("New Label");

        text_87 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_87.setVisible(false);
        text_87.setText("");
        GridData gd_text_87 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_87.widthHint = 380;
        gd_text_87.heightHint = 43;
        text_87.setLayoutData(gd_text_87);

        num19_2 = new Label(composite_50, SWT.NONE);
        num19_2.setVisible(false);

        lb_attrnm19_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm19_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_2.setText("New Label");

        text_88 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_88.setVisible(false);
        text_88.setText("");
        GridData gd_text_88 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_88.widthHint = 380;
        gd_text_88.heightHint = 43;
        text_88.setLayoutData(gd_text_88);

        num6_2 = new Label(composite_50, SWT.NONE);
        num6_2.setVisible(false);

        lb_attrnm6_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm6_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_2.setText("New Label");

        text_89 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_89.setVisible(false);
        text_89.setText("");
        GridData gd_text_89 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_89.widthHint = 380;
        gd_text_89.heightHint = 43;
        text_89.setLayoutData(gd_text_89);

        num20_2 = new Label(composite_50, SWT.NONE);
        num20_2.setVisible(false);

        lb_attrnm20_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm20_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_2.setText("New Label");

        text_90 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_90.setVisible(false);
        text_90.setText("");
        GridData gd_text_90 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_90.widthHint = 380;
        gd_text_90.heightHint = 43;
        text_90.setLayoutData(gd_text_90);

        num7_2 = new Label(composite_50, SWT.NONE);
        num7_2.setVisible(false);

        lb_attrnm7_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm7_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_2.setText("New Label");

        text_91 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_91.setVisible(false);
        text_91.setText("");
        GridData gd_text_91 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_91.widthHint = 380;
        gd_text_91.heightHint = 43;
        text_91.setLayoutData(gd_text_91);

        num21_2 = new Label(composite_50, SWT.NONE);
        num21_2.setVisible(false);

        lb_attrnm21_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm21_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_2.setText("New Label");

        text_92 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_92.setVisible(false);
        text_92.setText("");
        GridData gd_text_92 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_92.widthHint = 380;
        gd_text_92.heightHint = 43;
        text_92.setLayoutData(gd_text_92);

        num8_2 = new Label(composite_50, SWT.NONE);
        num8_2.setVisible(false);

        lb_attrnm8_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm8_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_2.setText("New Label");

        text_93 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_93.setVisible(false);
        text_93.setText("");
        GridData gd_text_93 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_93.widthHint = 380;
        gd_text_93.heightHint = 43;
        text_93.setLayoutData(gd_text_93);

        num22_2 = new Label(composite_50, SWT.NONE);
        num22_2.setVisible(false);

        lb_attrnm22_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm22_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_2.setText("New Label");

        text_94 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_94.setVisible(false);
        text_94.setText("");
        GridData gd_text_94 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_94.widthHint = 380;
        gd_text_94.heightHint = 43;
        text_94.setLayoutData(gd_text_94);

        num9_2 = new Label(composite_50, SWT.NONE);
        num9_2.setVisible(false);

        lb_attrnm9_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm9_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_2.setText("New Label");

        text_95 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_95.setVisible(false);
        text_95.setText("");
        GridData gd_text_95 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_95.widthHint = 380;
        gd_text_95.heightHint = 43;
        text_95.setLayoutData(gd_text_95);

        num23_2 = new Label(composite_50, SWT.NONE);
        num23_2.setVisible(false);

        lb_attrnm23_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm23_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_2.setText("New Label");

        text_96 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_96.setVisible(false);
        text_96.setText("");
        GridData gd_text_96 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_96.widthHint = 380;
        gd_text_96.heightHint = 43;
        text_96.setLayoutData(gd_text_96);

        num10_2 = new Label(composite_50, SWT.NONE);
        num10_2.setVisible(false);

        lb_attrnm10_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm10_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_2.setText("New Label");

        text_97 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_97.setVisible(false);
        text_97.setText("");
        GridData gd_text_97 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_97.widthHint = 380;
        gd_text_97.heightHint = 43;
        text_97.setLayoutData(gd_text_97);

        num24_2 = new Label(composite_50, SWT.NONE);
        num24_2.setVisible(false);

        lb_attrnm24_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm24_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_2.setText("New Label");

        text_98 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_98.setVisible(false);
        text_98.setText("");
        GridData gd_text_98 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_98.widthHint = 380;
        gd_text_98.heightHint = 43;
        text_98.setLayoutData(gd_text_98);

        num11_2 = new Label(composite_50, SWT.NONE);
        num11_2.setVisible(false);

        lb_attrnm11_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm11_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_2.setText("New Label");

        text_99 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_99.setVisible(false);
        text_99.setText("");
        GridData gd_text_99 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_99.widthHint = 380;
        gd_text_99.heightHint = 43;
        text_99.setLayoutData(gd_text_99);

        num25_2 = new Label(composite_50, SWT.NONE);
        num25_2.setVisible(false);

        lb_attrnm25_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm25_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_2.setText("New Label");

        text_100 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_100.setVisible(false);
        text_100.setText("");
        GridData gd_text_100 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_100.widthHint = 380;
        gd_text_100.heightHint = 43;
        text_100.setLayoutData(gd_text_100);

        num12_2 = new Label(composite_50, SWT.NONE);
        num12_2.setVisible(false);

        lb_attrnm12_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm12_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_2.setText("New Label");

        text_101 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_101.setVisible(false);
        text_101.setText("");
        GridData gd_text_101 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_101.widthHint = 380;
        gd_text_101.heightHint = 43;
        text_101.setLayoutData(gd_text_101);

        num26_2 = new Label(composite_50, SWT.NONE);
        num26_2.setVisible(false);

        lb_attrnm26_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm26_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_2.setText("New Label");

        text_102 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_102.setVisible(false);
        text_102.setText("");
        GridData gd_text_102 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_102.widthHint = 380;
        gd_text_102.heightHint = 43;
        text_102.setLayoutData(gd_text_102);

        num13_2 = new Label(composite_50, SWT.NONE);
        num13_2.setVisible(false);

        lb_attrnm13_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm13_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_2.setText("New Label");

        text_103 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_103.setVisible(false);
        text_103.setText("");
        GridData gd_text_103 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_103.widthHint = 380;
        gd_text_103.heightHint = 43;
        text_103.setLayoutData(gd_text_103);

        num27_2 = new Label(composite_50, SWT.NONE);
        num27_2.setVisible(false);

        lb_attrnm27_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm27_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_2.setText("New Label");

        text_104 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_104.setVisible(false);
        text_104.setText("");
        GridData gd_text_104 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_104.widthHint = 380;
        gd_text_104.heightHint = 43;
        text_104.setLayoutData(gd_text_104);

        num14_2 = new Label(composite_50, SWT.NONE);
        num14_2.setVisible(false);

        lb_attrnm14_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm14_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_2.setText("New Label");

        text_105 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_105.setVisible(false);
        text_105.setText("");
        GridData gd_text_105 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_105.widthHint = 380;
        gd_text_105.heightHint = 43;
        text_105.setLayoutData(gd_text_105);

        num28_2 = new Label(composite_50, SWT.NONE);
        num28_2.setVisible(false);

        lb_attrnm28_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm28_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_2.setText("New Label");

        text_106 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_106.setVisible(false);
        text_106.setText("");
        GridData gd_text_106 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_106.widthHint = 380;
        gd_text_106.heightHint = 43;
        text_106.setLayoutData(gd_text_106);

        // Sub-tab 품목정보4. Its fields end in _3, and its layout matches 품목정보2.
        tbtmNewItem_7 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_7.setText("품목정보4");

        composite_44 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_7.setControl(composite_44);
        // Same 6-cell header as the other numbered sub-tabs.
        composite_44.setLayout(new GridLayout(6, false));

        lblNewLabel_153 = new Label(composite_44, SWT.NONE);
        lblNewLabel_153.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_153.setText(" ");

        cb_ification_3 = new Combo(composite_44, SWT.NONE);
        GridData gd_cb_ification_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_3.widthHint = 328;
        cb_ification_3.setLayoutData(gd_cb_ification_3);

        // Filler for column 3, so the read-only text lands in column 4.
        new Label(composite_44, SWT.NONE);

        text_48 = new Text(composite_44, SWT.BORDER | SWT.READ_ONLY);
        text_48.setText("");
        GridData gd_text_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_48.widthHint = 114;
        text_48.setLayoutData(gd_text_48);

        btnNewButton_29 = new Button(composite_44, SWT.NONE);
        GridData gd_btnNewButton_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_29.heightHint = 24;
        btnNewButton_29.setLayoutData(gd_btnNewButton_29);
        btnNewButton_29.setText("");
        btnNewButton_29.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));

        btnNewButton_30 = new Button(composite_44, SWT.NONE);
        GridData gd_btnNewButton_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_30.heightHint = 24;
        btnNewButton_30.setLayoutData(gd_btnNewButton_30);
        btnNewButton_30.setText("");
        btnNewButton_30.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));

        composite_62 = new Composite(composite_44, SWT.NONE);
        // Spans the header width and holds composite_63, the attribute grid of this sub-tab.
        composite_62.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_62.setLayout(new GridLayout(1, false));

        composite_63 = new Composite(composite_62, SWT.NONE);
        // Two attributes per row in the 1, 15, 2, 16 … order. Attribute n uses text_(107 + 2(n −
        // 1)) and attribute n + 14 uses text_(108 + 2(n − 1)). For example, attribute 1 uses
        // text_107 and attribute 28 uses text_134.
        composite_63.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell like the num labels on the other sub-tabs.
        num1_3 = new Label(composite_63, SWT.NONE);
        num1_3.setVisible(false);

        lb_attrnm1_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm1_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_3.setText("");

        text_107 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_107.setVisible(false);
        text_107.setText("");
        GridData gd_text_107 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_107.widthHint = 380;
        gd_text_107.heightHint = 43;
        text_107.setLayoutData(gd_text_107);

        num15_3 = new Label(composite_63, SWT.NONE);
        num15_3.setVisible(false);

        lb_attrnm15_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm15_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_3.setText("New Label");

        text_108 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_108.setVisible(false);
        text_108.setText("");
        GridData gd_text_108 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_108.widthHint = 380;
        gd_text_108.heightHint = 43;
        text_108.setLayoutData(gd_text_108);

        num2_3 = new Label(composite_63, SWT.NONE);
        num2_3.setVisible(false);

        lb_attrnm2_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm2_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_3.setText("New Label");

        text_109 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_109.setVisible(false);
        text_109.setText("");
        GridData gd_text_109 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_109.widthHint = 380;
        gd_text_109.heightHint = 43;
        text_109.setLayoutData(gd_text_109);

        num16_3 = new Label(composite_63, SWT.NONE);
        num16_3.setVisible(false);

        lb_attrnm16_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm16_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_3.setText("New Label");

        text_110 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_110.setVisible(false);
        text_110.setText("");
        GridData gd_text_110 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_110.widthHint = 380;
        gd_text_110.heightHint = 43;
        text_110.setLayoutData(gd_text_110);

        num3_3 = new Label(composite_63, SWT.NONE);
        num3_3.setVisible(false);

        lb_attrnm3_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm3_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_3.setText("New Label");

        text_111 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_111.setVisible(false);
        text_111.setText("");
        GridData gd_text_111 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_111.widthHint = 380;
        gd_text_111.heightHint = 43;
        text_111.setLayoutData(gd_text_111);

        num17_3 = new Label(composite_63, SWT.NONE);
        num17_3.setVisible(false);

        lb_attrnm17_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm17_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_3.setText("New Label");

        text_112 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_112.setVisible(false);
        text_112.setText("");
        GridData gd_text_112 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_112.widthHint = 380;
        gd_text_112.heightHint = 43;
        text_112.setLayoutData(gd_text_112);

        num4_3 = new Label(composite_63, SWT.NONE);
        num4_3.setVisible(false);

        lb_attrnm4_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm4_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_3.setText("New Label");

        text_113 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_113.setVisible(false);
        text_113.setText("");
        GridData gd_text_113 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_113.widthHint = 380;
        gd_text_113.heightHint = 43;
        text_113.setLayoutData(gd_text_113);

        num18_3 = new Label(composite_63, SWT.NONE);
        num18_3.setVisible(false);

        lb_attrnm18_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm18_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_3.setText("New Label");

        text_114 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_114.setVisible(false);
        text_114.setText("");
        GridData gd_text_114 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_114.widthHint = 380;
        gd_text_114.heightHint = 43;
        text_114.setLayoutData(gd_text_114);

        num5_3 = new Label(composite_63, SWT.NONE);
        num5_3.setVisible(false);

        lb_attrnm5_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm5_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_3.setText("New Label");

        text_115 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_115.setVisible(false);
        text_115.setText("");
        GridData gd_text_115 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_115.widthHint = 380;
        gd_text_115.heightHint = 43;
        text_115.setLayoutData(gd_text_115);

        num19_3 = new Label(composite_63, SWT.NONE);
        num19_3.setVisible(false);

        lb_attrnm19_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm19_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_3.setText("New Label");

        text_116 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_116.setVisible(false);
        text_116.setText("");
        GridData gd_text_116 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_116.widthHint = 380;
        gd_text_116.heightHint = 43;
        text_116.setLayoutData(gd_text_116);

        num6_3 = new Label(composite_63, SWT.NONE);
        num6_3.setVisible(false);

        lb_attrnm6_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm6_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_3.setText("New Label");

        text_117 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_117.setVisible(false);
        text_117.setText("");
        GridData gd_text_117 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_117.widthHint = 380;
        gd_text_117.heightHint = 43;
        text_117.setLayoutData(gd_text_117);

        num20_3 = new Label(composite_63, SWT.NONE);
        num20_3.setVisible(false);

        lb_attrnm20_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm20_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_3.setText("New Label");

        text_118 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_118.setVisible(false);
        text_118.setText("");
        GridData gd_text_118 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_118.widthHint = 380;
        gd_text_118.heightHint = 43;
        text_118.setLayoutData(gd_text_118);

        num7_3 = new Label(composite_63, SWT.NONE);
        num7_3.setVisible(false);

        lb_attrnm7_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm7_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_3.setText("New Label");

        text_119 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_119.setVisible(false);
        text_119.setText("");
        GridData gd_text_119 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_119.widthHint = 380;
        gd_text_119.heightHint = 43;
        text_119.setLayoutData(gd_text_119);

        num21_3 = new Label(composite_63, SWT.NONE);
        num21_3.setVisible(false);

        lb_attrnm21_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm21_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_3.setText("New Label");

        text_120 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_120.setVisible(false);
        text_120.setText("");
        GridData gd_text_120 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_120.widthHint = 380;
        gd_text_120.heightHint = 43;
        text_120.setLayoutData(gd_text_120);

        num8_3 = new Label(composite_63, SWT.NONE);
        num8_3.setVisible(false);

        lb_attrnm8_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm8_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_3.setText("New Label");

        text_121 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_121.setVisible(false);
        text_121.setText("");
        GridData gd_text_121 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_121.widthHint = 380;
        gd_text_121.heightHint = 43;
        text_121.setLayoutData(gd_text_121);

        num22_3 = new Label(composite_63, SWT.NONE);
        num22_3.setVisible(false);

        lb_attrnm22_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm22_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_3.setText("New Label");

        text_122 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_122.setVisible(false);
        text_122.setText("");
        GridData gd_text_122 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_122.widthHint = 380;
        gd_text_122.heightHint = 43;
        text_122.setLayoutData(gd_text_122);

        num9_3 = new Label(composite_63, SWT.NONE);
        num9_3.setVisible(false);

        lb_attrnm9_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm9_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_3.setText("New Label");

        text_123 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_123.setVisible(false);
        text_123.setText("");
        GridData gd_text_123 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_123.widthHint = 380;
        gd_text_123.heightHint = 43;
        text_123.setLayoutData(gd_text_123);

        num23_3 = new Label(composite_63, SWT.NONE);
        num23_3.setVisible(false);

        lb_attrnm23_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm23_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_3.setText("New Label");

        text_124 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_124.setVisible(false);
        text_124.setText("");
        GridData gd_text_124 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_124.widthHint = 380;
        gd_text_124.heightHint = 43;
        text_124.setLayoutData(gd_text_124);

        num10_3 = new Label(composite_63, SWT.NONE);
        num10_3.setVisible(false);

        lb_attrnm10_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm10_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_3.setText("New Label");

        text_125 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_125.setVisible(false);
        text_125.setText("");
        GridData gd_text_125 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_125.widthHint = 380;
        gd_text_125.heightHint = 43;
        text_125.setLayoutData(gd_text_125);

        num24_3 = new Label(composite_63, SWT.NONE);
        num24_3.setVisible(false);

        lb_attrnm24_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm24_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_3.setText("New Label");

        text_126 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_126.setVisible(false);
        text_126.setText("");
        GridData gd_text_126 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_126.widthHint = 380;
        gd_text_126.heightHint = 43;
        text_126.setLayoutData(gd_text_126);

        num11_3 = new Label(composite_63, SWT.NONE);
        num11_3.setVisible(false);

        lb_attrnm11_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm11_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_3.setText("New Label");

        text_127 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_127.setVisible(false);
        text_127.setText("");
        GridData gd_text_127 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_127.widthHint = 380;
        gd_text_127.heightHint = 43;
        text_127.setLayoutData(gd_text_127);

        num25_3 = new Label(composite_63, SWT.NONE);
        num25_3.setVisible(false);

        lb_attrnm25_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm25_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_3.setText("New Label");

        text_128 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_128.setVisible(false);
        text_128.setText("");
        GridData gd_text_128 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_128.widthHint = 380;
        gd_text_128.heightHint = 43;
        text_128.setLayoutData(gd_text_128);

        num12_3 = new Label(composite_63, SWT.NONE);
        num12_3.setVisible(false);

        lb_attrnm12_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm12_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_3.setText("New Label");

        text_129 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_129.setVisible(false);
        text_129.setText("");
        GridData gd_text_129 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_129.widthHint = 380;
        gd_text_129.heightHint = 43;
        text_129.setLayoutData(gd_text_129);

        num26_3 = new Label(composite_63, SWT.NONE);
        num26_3.setVisible(false);

        lb_attrnm26_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm26_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_3.setText("New Label");

        text_130 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_130.setVisible(false);
        text_130.setText("");
        GridData gd_text_130 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_130.widthHint = 380;
        gd_text_130.heightHint = 43;
        text_130.setLayoutData(gd_text_130);

        num13_3 = new Label(composite_63, SWT.NONE);
        num13_3.setVisible(false);

        lb_attrnm13_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm13_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_3.setText("New Label");

        text_131 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_131.setVisible(false);
        text_131.setText("");
        GridData gd_text_131 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_131.widthHint = 380;
        gd_text_131.heightHint = 43;
        text_131.setLayoutData(gd_text_131);

        num27_3 = new Label(composite_63, SWT.NONE);
        num27_3.setVisible(false);

        lb_attrnm27_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm27_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_3.setText("New Label");

        text_132 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_132.setVisible(false);
        text_132.setText("");
        GridData gd_text_132 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_132.widthHint = 380;
        gd_text_132.heightHint = 43;
        text_132.setLayoutData(gd_text_132);

        num14_3 = new Label(composite_63, SWT.NONE);
        num14_3.setVisible(false);

        lb_attrnm14_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm14_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_3.setText("New Label");

        text_133 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_133.setVisible(false);
        text_133.setText("");
        GridData gd_text_133 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_133.widthHint = 380;
        gd_text_133.heightHint = 43;
        text_133.setLayoutData(gd_text_133);

        num28_3 = new Label(composite_63, SWT.NONE);
        num28_3.setVisible(false);

        lb_attrnm28_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm28_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_3.setText("New Label");

        text_134 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_134.setVisible(false);
        text_134.setText("");
        GridData gd_text_134 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_134.widthHint = 380;
        gd_text_134.heightHint = 43;
        text_134.setLayoutData(gd_text_134);

        // Sub-tab 품목정보5, the last one. Its fields end in _4, and its layout matches 품목정보2.
        tbtmNewItem_8 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_8.setText("품목정보5");

        composite_45 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_8.setControl(composite_45);
        // Same 6-cell header as the other numbered sub-tabs.
        composite_45.setLayout(new GridLayout(6, false));

        lblNewLabel_154 = new Label(composite_45, SWT.NONE);
        lblNewLabel_154.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_154.setText(" ");

        cb_ification_4 = new Combo(composite_45, SWT.NONE);
        GridData gd_cb_ification_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_4.widthHint = 328;
        cb_ification_4.setLayoutData(gd_cb_ification_4);

        // Filler for column 3, so the read-only text lands in column 4.
        new Label(composite_45, SWT.NONE);

        text_49 = new Text(composite_45, SWT.BORDER | SWT.READ_ONLY);
        text_49.setText("");
        GridData gd_text_49 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_49.widthHint = 114;
        text_49.setLayoutData(gd_text_49);

        btnNewButton_31 = new Button(composite_45, SWT.NONE);
        GridData gd_btnNewButton_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_31.heightHint = 24;
        btnNewButton_31.setLayoutData(gd_btnNewButton_31);
        btnNewButton_31.setText("");
        btnNewButton_31.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));

        btnNewButton_32 = new Button(composite_45, SWT.NONE);
        GridData gd_btnNewButton_32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_32.heightHint = 23;
        btnNewButton_32.setLayoutData(gd_btnNewButton_32);
        btnNewButton_32.setText("");
        btnNewButton_32.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));

        composite_64 = new Composite(composite_45, SWT.NONE);
        // Spans the header width and holds composite_65, the attribute grid of this sub-tab.
        composite_64.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_64.setLayout(new GridLayout(1, false));

        composite_65 = new Composite(composite_64, SWT.NONE);
        // Two attributes per row in the 1, 15, 2, 16 … order. Attribute n uses text_(135 + 2(n −
        // 1)) and attribute n + 14 uses text_(136 + 2(n − 1)). For example, attribute 14 uses
        // text_161 and attribute 28 uses text_162.
        composite_65.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell like the num labels on the other sub-tabs.
        num1_4 = new Label(composite_65, SWT.NONE);
        num1_4.setVisible(false);

        lb_attrnm1_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm1_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_4.setText("");

        text_135 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_135.setVisible(false);
        text_135.setText("");
        GridData gd_text_135 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_135.widthHint = 380;
        gd_text_135.heightHint = 43;
        text_135.setLayoutData(gd_text_135);

        num15_4 = new Label(composite_65, SWT.NONE);
        num15_4.setVisible(false);

        lb_attrnm15_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm15_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_4.setText("New Label");

        text_136 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_136.setVisible(false);
        text_136.setText("");
        GridData gd_text_136 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_136.widthHint = 380;
        gd_text_136.heightHint = 43;
        text_136.setLayoutData(gd_text_136);

        num2_4 = new Label(composite_65, SWT.NONE);
        num2_4.setVisible(false);

        lb_attrnm2_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm2_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_4.setText("New Label");

        text_137 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_137.setVisible(false);
        text_137.setText("");
        GridData gd_text_137 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_137.widthHint = 380;
        gd_text_137.heightHint = 43;
        text_137.setLayoutData(gd_text_137);

        num16_4 = new Label(composite_65, SWT.NONE);
        num16_4.setVisible(false);

        lb_attrnm16_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm16_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_4.setText("New Label");

        text_138 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_138.setVisible(false);
        text_138.setText("");
        GridData gd_text_138 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_138.widthHint = 380;
        gd_text_138.heightHint = 43;
        text_138.setLayoutData(gd_text_138);

        num3_4 = new Label(composite_65, SWT.NONE);
        num3_4.setVisible(false);

        lb_attrnm3_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm3_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_4.setText("New Label");

        text_139 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_139.setVisible(false);
        text_139.setText("");
        GridData gd_text_139 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_139.widthHint = 380;
        gd_text_139.heightHint = 43;
        text_139.setLayoutData(gd_text_139);

        num17_4 = new Label(composite_65, SWT.NONE);
        num17_4.setVisible(false);

        lb_attrnm17_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm17_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_4.setText("New Label");

        text_140 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_140.setVisible(false);
        text_140.setText("");
        GridData gd_text_140 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_140.widthHint = 380;
        gd_text_140.heightHint = 43;
        text_140.setLayoutData(gd_text_140);

        num4_4 = new Label(composite_65, SWT.NONE);
        num4_4.setVisible(false);

        lb_attrnm4_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm4_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_4.setText("New Label");

        text_141 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_141.setVisible(false);
        text_141.setText("");
        GridData gd_text_141 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_141.widthHint = 380;
        gd_text_141.heightHint = 43;
        text_141.setLayoutData(gd_text_141);

        num18_4 = new Label(composite_65, SWT.NONE);
        num18_4.setVisible(false);

        lb_attrnm18_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm18_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_4.setText("New Label");

        text_142 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_142.setVisible(false);
        text_142.setText("");
        GridData gd_text_142 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_142.widthHint = 380;
        gd_text_142.heightHint = 43;
        text_142.setLayoutData(gd_text_142);

        num5_4 = new Label(composite_65, SWT.NONE);
        num5_4.setVisible(false);

        lb_attrnm5_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm5_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_4.setText("New Label");

        text_143 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_143.setVisible(false);
        text_143.setText("");
        GridData gd_text_143 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_143.widthHint = 380;
        gd_text_143.heightHint = 43;
        text_143.setLayoutData(gd_text_143);

        num19_4 = new Label(composite_65, SWT.NONE);
        num19_4.setVisible(false);

        lb_attrnm19_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm19_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_4.setText("New Label");

        text_144 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_144.setVisible(false);
        text_144.setText("");
        GridData gd_text_144 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_144.widthHint = 380;
        gd_text_144.heightHint = 43;
        text_144.setLayoutData(gd_text_144);

        num6_4 = new Label(composite_65, SWT.NONE);
        num6_4.setVisible(false);

        lb_attrnm6_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm6_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_4.setText("New Label");

        text_145 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_145.setVisible(false);
        text_145.setText("");
        GridData gd_text_145 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_145.widthHint = 380;
        gd_text_145.heightHint = 43;
        text_145.setLayoutData(gd_text_145);

        num20_4 = new Label(composite_65, SWT.NONE);
        num20_4.setVisible(false);

        lb_attrnm20_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm20_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_4.setText("New Label");

        text_146 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_146.setVisible(false);
        text_146.setText("");
        GridData gd_text_146 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_146.widthHint = 380;
        gd_text_146.heightHint = 43;
        text_146.setLayoutData(gd_text_146);

        num7_4 = new Label(composite_65, SWT.NONE);
        num7_4.setVisible(false);

        lb_attrnm7_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm7_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_4.setText("New Label");

        text_147 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_147.setVisible(false);
        text_147.setText("");
        GridData gd_text_147 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_147.widthHint = 380;
        gd_text_147.heightHint = 43;
        text_147.setLayoutData(gd_text_147);

        num21_4 = new Label(composite_65, SWT.NONE);
        num21_4.setVisible(false);

        lb_attrnm21_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm21_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_4.setText("New Label");

        text_148 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_148.setVisible(false);
        text_148.setText("");
        GridData gd_text_148 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_148.widthHint = 380;
        gd_text_148.heightHint = 43;
        text_148.setLayoutData(gd_text_148);

        num8_4 = new Label(composite_65, SWT.NONE);
        num8_4.setVisible(false);

        lb_attrnm8_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm8_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_4.setText("New Label");

        text_149 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_149.setVisible(false);
        text_149.setText("");
        GridData gd_text_149 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_149.widthHint = 380;
        gd_text_149.heightHint = 43;
        text_149.setLayoutData(gd_text_149);

        num22_4 = new Label(composite_65, SWT.NONE);
        num22_4.setVisible(false);

        lb_attrnm22_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm22_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_4.setText("New Label");

        text_150 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_150.setVisible(false);
        text_150.setText("");
        GridData gd_text_150 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_150.widthHint = 380;
        gd_text_150.heightHint = 43;
        text_150.setLayoutData(gd_text_150);

        num9_4 = new Label(composite_65, SWT.NONE);
        num9_4.setVisible(false);

        lb_attrnm9_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm9_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_4.setText("New Label");

        text_151 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_151.setVisible(false);
        text_151.setText("");
        GridData gd_text_151 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_151.widthHint = 380;
        gd_text_151.heightHint = 43;
        text_151.setLayoutData(gd_text_151);

        num23_4 = new Label(composite_65, SWT.NONE);
        num23_4.setVisible(false);

        lb_attrnm23_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm23_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_4.setText("New Label");

        text_152 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_152.setVisible(false);
        text_152.setText("");
        GridData gd_text_152 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_152.widthHint = 380;
        gd_text_152.heightHint = 43;
        text_152.setLayoutData(gd_text_152);

        num10_4 = new Label(composite_65, SWT.NONE);
        num10_4.setVisible(false);

        lb_attrnm10_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm10_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_4.setText("New Label");

        text_153 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_153.setVisible(false);
        text_153.setText("");
        GridData gd_text_153 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_153.widthHint = 380;
        gd_text_153.heightHint = 43;
        text_153.setLayoutData(gd_text_153);

        num24_4 = new Label(composite_65, SWT.NONE);
        num24_4.setVisible(false);

        lb_attrnm24_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm24_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_4.setText("New Label");

        text_154 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_154.setVisible(false);
        text_154.setText("");
        GridData gd_text_154 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_154.widthHint = 380;
        gd_text_154.heightHint = 43;
        text_154.setLayoutData(gd_text_154);

        num11_4 = new Label(composite_65, SWT.NONE);
        num11_4.setVisible(false);

        lb_attrnm11_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm11_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_4.setText("New Label");

        text_155 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_155.setVisible(false);
        text_155.setText("");
        GridData gd_text_155 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_155.widthHint = 380;
        gd_text_155.heightHint = 43;
        text_155.setLayoutData(gd_text_155);

        num25_4 = new Label(composite_65, SWT.NONE);
        num25_4.setVisible(false);

        lb_attrnm25_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm25_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_4.setText("New Label");

        text_156 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_156.setVisible(false);
        text_156.setText("");
        GridData gd_text_156 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_156.widthHint = 380;
        gd_text_156.heightHint = 43;
        text_156.setLayoutData(gd_text_156);

        num12_4 = new Label(composite_65, SWT.NONE);
        num12_4.setVisible(false);

        lb_attrnm12_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm12_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_4.setText("New Label");

        text_157 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_157.setVisible(false);
        text_157.setText("");
        GridData gd_text_157 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_157.widthHint = 380;
        gd_text_157.heightHint = 43;
        text_157.setLayoutData(gd_text_157);

        num26_4 = new Label(composite_65, SWT.NONE);
        num26_4.setVisible(false);

        lb_attrnm26_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm26_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_4.setText("New Label");

        text_158 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_158.setVisible(false);
        text_158.setText("");
        GridData gd_text_158 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_158.widthHint = 380;
        gd_text_158.heightHint = 43;
        text_158.setLayoutData(gd_text_158);

        num13_4 = new Label(composite_65, SWT.NONE);
        num13_4.setVisible(false);

        lb_attrnm13_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm13_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_4.setText("New Label");

        text_159 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_159.setVisible(false);
        text_159.setText("");
        GridData gd_text_159 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_159.widthHint = 380;
        gd_text_159.heightHint = 43;
        text_159.setLayoutData(gd_text_159);

        num27_4 = new Label(composite_65, SWT.NONE);
        num27_4.setVisible(false);

        lb_attrnm27_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm27_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_4.setText("New Label");

        text_160 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_160.setVisible(false);
        text_160.setText("");
        GridData gd_text_160 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_160.widthHint = 380;
        gd_text_160.heightHint = 43;
        text_160.setLayoutData(gd_text_160);

        num14_4 = new Label(composite_65, SWT.NONE);
        num14_4.setVisible(false);

        lb_attrnm14_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm14_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_4.setText("New Label");

        text_161 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_161.setVisible(false);
        text_161.setText("");
        GridData gd_text_161 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_161.widthHint = 380;
        gd_text_161.heightHint = 43;
        text_161.setLayoutData(gd_text_161);

        num28_4 = new Label(composite_65, SWT.NONE);
        num28_4.setVisible(false);

        lb_attrnm28_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm28_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_4.setText("New Label");

        text_162 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_162.setVisible(false);
        text_162.setText("");
        GridData gd_text_162 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_162.widthHint = 380;
        gd_text_162.heightHint = 43;
        text_162.setLayoutData(gd_text_162);
    }
	
	/** 원산지 선택 */
	private void selectEventOrigin() {
		// Selection index 3 disables the free-text origin field; every other index enables it.
		if(cb_origin.getSelectionIndex() == 3) {
			text_origin.setEnabled(false);
		}else {
			text_origin.setEnabled(true);
		}
	}
	/**
	 * 업로드할 이미지 파일 선택.
	 */
	private String openFileDialog() {
		String imgDir = "";
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		// After the dialog closes, the chosen folder and file name are read back. The method
		// returns "" only when getFileName gives null; otherwise it joins the folder and file name
		// with the platform separator.
		fileDialog.open();
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		
		if (fileNm != null) imgDir = fileDir + File.separator + fileNm;
		
		return imgDir;
	}
	
	/** 상품옵션 전체선택 */
	private void setAddOptAllSelect() {
		try {
			// Only unchecked rows are changed. An empty grid shows a message instead.
			if (grid_addOption.getItems().length > 0) {
				for (int i = 0; i < grid_addOption.getItems().length; i++) {
					boolean status = grid_addOption.getItem(i).getChecked();
					if (status == false) grid_addOption.getItem(i).setChecked(true);
				}
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
				return;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 상품이미지 업로드 */
	private void setImgUpload(String imgDir, String flag) {
		try {
			// The seller product code is part of the uploaded file name, so an upload is refused
			// until the code is set.
			if (txt_sellerProductCd.getText().trim().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 설정 하신 후 다시 시도해주세요.");
				txt_sellerProductCd.setFocus();
				return;
			}
			// try-with-resources closes the loading bar on every path, including the "image not
			// found" message.
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				if (imgDir.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
				} else {
					String imgPath = "", imgUrl = "";
					try {
						// The target name is always .jpg, whatever the source file type. For
						// example, flag "BASIC" with code "A100" gives "Dtl-BASICA100.jpg".
						String targetFile = "Dtl-"+flag+""+txt_sellerProductCd.getText().trim() + ".jpg";
						// The company number and user id are joined with no separator. The same
						// string names both the FTP folder and the URL folder, so the two stay in
						// step.
						String userDir = YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId();
						
						imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imgPath = imgPath + "/" + userDir;
						imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
						String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);
						// The URL uses the name returned by uploadnCreateDir, not targetFile, so
						// it points at the name the file was actually stored under.
						String image = imgUrl + userDir + "/" + templateFileNm;
						
						if (!image.equals("")) {
							// The flag picks which description's image list gets the tag. Any
							// other flag uploads the file but records no tag.
							if (flag.equals("BASIC")) {
								detailDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("ADD")) {
								addDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("PRMT")) {
								prmtDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("ENG")) {
								engDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("CHI")) {
								chiDescImgList.add("<img src='"+image+"'><br/>");
							}else if(flag.equals("JAP")) {
								japDescImgList.add("<img src='"+image+"'><br/>");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/** 상세설명 확장에디터 사용안함  */
	private void setEditorEnable() {
		// The two mode buttons are kept mutually exclusive. Editor mode enables the rich editor
		// and image upload and disables the raw HTML field; the other mode does the reverse.
		if(btn_noUseEditor.getSelection()) {
			btn_noUseEditor.setSelection(true);
			btn_useEditor.setSelection(false);
			btn_imgUpload.setEnabled(false);
			editor.setEnabled(false);
			text_html.setEnabled(true);
		}else {
			btn_noUseEditor.setSelection(false);
			btn_useEditor.setSelection(true);
			btn_imgUpload.setEnabled(true);
			editor.setEnabled(true);
			text_html.setEnabled(false);
		}
	}
	
	/** 상세설명 추가설명 확장에디터 사용안함 */
	private void setAddEditorEnable() {
		// Same rule as setEditorEnable, for the additional-description controls.
		if(btn_addDesc_noUseEditor.getSelection()) {
			btn_addDesc_noUseEditor.setSelection(true);
			btn_addDesc_useEditor.setSelection(false);
			btn_addDesc_imgUpload.setEnabled(false);
			addDesc_editor.setEnabled(false);
			text_addHtml.setEnabled(true);
		}else {
			btn_addDesc_noUseEditor.setSelection(false);
			btn_addDesc_useEditor.setSelection(true);
			btn_addDesc_imgUpload.setEnabled(true);
			addDesc_editor.setEnabled(true);
			text_addHtml.setEnabled(false);
		}
	}
	
	/** 상세설명 프로모션 확장에디터 사용안함 */
	private void setPrmtEditorEnable() {
		// Same rule as setEditorEnable, for the promotion controls.
		if(btn_prmtDesc_noUseEditor.getSelection()) {
			btn_prmtDesc_noUseEditor.setSelection(true);
			btn_prmtDesc_useEditor.setSelection(false);
			btn_prmtDesc_imgUpload.setEnabled(false);
			prmtDesc_editor.setEnabled(false);
			text_prmtHtml.setEnabled(true);
		}else {
			btn_prmtDesc_noUseEditor.setSelection(false);
			btn_prmtDesc_useEditor.setSelection(true);
			btn_prmtDesc_imgUpload.setEnabled(true);
			prmtDesc_editor.setEnabled(true);
			text_prmtHtml.setEnabled(false);
		}
	}
	
	/** 영문표기 확장에디터 사용안함 */
	private void setEngEditorEnable() {
		// Same rule as setEditorEnable, for the English controls.
		if(btn_engDesc_noUseEditor.getSelection()) {
			btn_engDesc_noUseEditor.setSelection(true);
			btn_engDesc_useEditor.setSelection(false);
			btn_engDesc_imgUpload.setEnabled(false);
			engDesc_editor.setEnabled(false);
			text_engHtml.setEnabled(true);
		}else {
			btn_engDesc_noUseEditor.setSelection(false);
			btn_engDesc_useEditor.setSelection(true);
			btn_engDesc_imgUpload.setEnabled(true);
			engDesc_editor.setEnabled(true);
			text_engHtml.setEnabled(false);
		}
	}
	
	/** 중문표기 확장에디터 사용안함 */
	private void setChiEditorEnable() {
		// Same rule as setEditorEnable, for the Chinese controls.
		if(btn_chiDesc_noUseEditor.getSelection()) {
			btn_chiDesc_noUseEditor.setSelection(true);
			btn_chiDesc_useEditor.setSelection(false);
			btn_chiDesc_imgUpload.setEnabled(false);
			chiDesc_editor.setEnabled(false);
			text_chiHtml.setEnabled(true);
		}else {
			btn_chiDesc_noUseEditor.setSelection(false);
			btn_chiDesc_useEditor.setSelection(true);
			btn_chiDesc_imgUpload.setEnabled(true);
			chiDesc_editor.setEnabled(true);
			text_chiHtml.setEnabled(false);
		}
	}
	
	/** 일문표기 확장에디터 사용안함 */
	private void setJapEditorEnable() {
		// Same rule as setEditorEnable, for the Japanese controls.
		if(btn_japDesc_noUseEditor.getSelection()) {
			btn_japDesc_noUseEditor.setSelection(true);
			btn_japDesc_useEditor.setSelection(false);
			btn_japDesc_imgUpload.setEnabled(false);
			japDesc_editor.setEnabled(false);
			text_japHtml.setEnabled(true);
		}else {
			btn_japDesc_noUseEditor.setSelection(false);
			btn_japDesc_useEditor.setSelection(true);
			btn_japDesc_imgUpload.setEnabled(true);
			japDesc_editor.setEnabled(true);
			text_japHtml.setEnabled(false);
		}
	}
	
	/**
	 * 상세설명 확장에디터 미리보기
	 * @param tabItem		TabItem객체
	 * @param btn			확장버튼
	 * @param browser		Browser객체
	 * @param editor		Editor객체
	 * @param text			html 웹페이지 레이아웃
	 * @param imgList		업로드 이미지 리스트
	 */
	private void viewBrowserEditor(TabItem tabItem, Button btn, Browser browser, RichTextEditor editor, Text text, List<String> imgList) {
		// The browser only changes when the tab title is "상세설명". When btn is selected, it shows
		// the editor's text with tags stripped by Jsoup, or the raw HTML field if the editor is
		// empty.
		if(btn.getSelection()) {
			if(tabItem.getText().equals("상세설명")) {
				if(editor.getText().equals("")) {
					browser.setText(text.getText());
				}else {
					Document doc = Jsoup.parse(editor.getText());
					browser.setText(doc.text());
				}
			}
		}else {
			if(tabItem.getText().equals("상세설명")) {
				StringBuilder stringBuilder = new StringBuilder();
				// With editor content, the preview centers the editor HTML and then each uploaded
				// image tag, each followed by a line break. With an empty editor, it shows the raw
				// HTML field and no images.
				if(!editor.getText().equals("")) {
					stringBuilder.append("<div style='text-align:center;'>");
					stringBuilder.append(editor.getText());
					stringBuilder.append("<br/>");
					for(int i = 0; i < imgList.size(); i++) {
						stringBuilder.append(imgList.get(i));
						stringBuilder.append("<br/>");
					}
					stringBuilder.append("</div>");
					browser.setText(stringBuilder.toString());
				}else {
					browser.setText(text.getText());
				}
			}
		}
	}
	
	/**
	 * 공통상품안내정보 조회.
	 */
	private NoticeInfoDto findNoticeCode(List<SCodeItem> noticeInfos, String comNoticeCode) {
		// Every item must hold a NoticeInfoDto, otherwise the cast throws. This returns any item
		// whose attrcd matches, or null when none does.
		return noticeInfos.stream()
				.map(p -> (NoticeInfoDto) p.getItem())
				.filter(p -> p.getAttrcd().equals(comNoticeCode))
				.findAny()
				.orElseGet(() -> null);
	}

	// Loads the notice mapping of the selected notice category for the shop of the product.
	// Entries whose sequence holds several comma separated values are added again once per value.
	private List<NoticeInfoDto> getNoticeMappingList(ShopProductDto dto) throws Exception {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		try {
			// Switching on a null goods keyword throws NullPointerException. Keywords not listed
			// fall through to the DEFAULTSEQ lookup after the switch. The keyword-to-column pairs
			// here must match those in setDomeNotice, which parses the same sequence column for
			// row numbers.
			switch (dto.getGoods_keyword()) {
			case "shop0120": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "OWNERCLANSEQ");
				// The multi-value entries are collected into their own list first, so the loop
				// below can append to noticeMappingList without changing the list it is iterating.
				// Appending to the list being iterated would raise
				// ConcurrentModificationException.
				List<NoticeInfoDto> ownerList = noticeMappingList.stream()
						.filter(p -> p.getOwnerclanseq().contains(",")).collect(Collectors.toList());
				if (ownerList.size() > 0) {
					for (NoticeInfoDto owner : ownerList) {
						String[] seqArr = owner.getOwnerclanseq().split(",");
						for (String seq : seqArr) {
							owner.setOwnerclanseq(seq);
							noticeMappingList.add(owner);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0283": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOSINSEQ");
				List<NoticeInfoDto> dosinList = noticeMappingList.stream()
						.filter(p -> p.getDosinseq().contains(",")).collect(Collectors.toList());
				if (dosinList.size() > 0) {
					for (NoticeInfoDto dosin : dosinList) {
						String[] seqArr = dosin.getDosinseq().split(",");
						for (String seq : seqArr) {
							dosin.setDosinseq(seq);
							noticeMappingList.add(dosin);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0286": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "FUNNSEQ");
				List<NoticeInfoDto> funnList = noticeMappingList.stream()
						.filter(p -> p.getFunnseq().contains(",")).collect(Collectors.toList());
				if (funnList.size() > 0) {
					for (NoticeInfoDto funn : funnList) {
						String[] seqArr = funn.getFunnseq().split(",");
						for (String seq : seqArr) {
							funn.setFunnseq(seq);
							noticeMappingList.add(funn);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0316": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "TOBIZONSEQ");
				List<NoticeInfoDto> tobizList = noticeMappingList.stream()
						.filter(p -> p.getTobizonseq().contains(",")).collect(Collectors.toList());
				if (tobizList.size() > 0) {
					for (NoticeInfoDto tobiz : tobizList) {
						String[] seqArr = tobiz.getTobizonseq().split(",");
						for (String seq : seqArr) {
							tobiz.setTobizonseq(seq);
							noticeMappingList.add(tobiz);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0319": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOMEGGOOKSEQ");
				List<NoticeInfoDto> domegList = noticeMappingList.stream()
						.filter(p -> p.getDomeggookseq().contains(",")).collect(Collectors.toList());
				if (domegList.size() > 0) {
					for (NoticeInfoDto domeg : domegList) {
						String[] seqArr = domeg.getDomeggookseq().split(",");
						for (String seq : seqArr) {
							domeg.setDomeggookseq(seq);
							noticeMappingList.add(domeg);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop5001": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "HUBSELLSEQ");
				List<NoticeInfoDto> hubList = noticeMappingList.stream()
						.filter(p -> p.getHubsellseq().contains(",")).collect(Collectors.toList());
				if (hubList.size() > 0) {
					for (NoticeInfoDto hub : hubList) {
						String[] seqArr = hub.getHubsellseq().split(",");
						for (String seq : seqArr) {
							hub.setHubsellseq(seq);
							noticeMappingList.add(hub);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop9992": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "WTRADINGSEQ");
				List<NoticeInfoDto> wtradList = noticeMappingList.stream()
						.filter(p -> p.getWtradingseq().contains(",")).collect(Collectors.toList());
				if (wtradList.size() > 0) {
					for (NoticeInfoDto wtrad : wtradList) {
						String[] seqArr = wtrad.getWtradingseq().split(",");
						for (String seq : seqArr) {
							wtrad.setWtradingseq(seq);
							noticeMappingList.add(wtrad);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			default:
				break;
			}
			// Reached only for keywords without a case of their own above.
			noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
			List<NoticeInfoDto> defaultList = noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(","))
					.collect(Collectors.toList());
			if (defaultList.size() > 0) {
				for (NoticeInfoDto defaults : defaultList) {
					String[] seqArr = defaults.getDefaultseq().split(",");
					for (String seq : seqArr) {
						defaults.setDefaultseq(seq);
						noticeMappingList.add(defaults);
					}
				}
				return noticeMappingList;
			}
			return noticeMappingList;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns the 28 notice values in slot order, so list index i belongs to slot i + 1. The list
	 * is fixed-size and keeps null slots, so callers always get 28 entries even when most slots
	 * are empty.
	 */
	private List<String> getNoticeVal(ShopProductDto dto) {
		return Arrays.asList(new String[] { dto.getProp_val1(), dto.getProp_val2(), dto.getProp_val3(),
				dto.getProp_val4(), dto.getProp_val5(), dto.getProp_val6(), dto.getProp_val7(), dto.getProp_val8(),
				dto.getProp_val9(), dto.getProp_val10(), dto.getProp_val11(), dto.getProp_val12(), dto.getProp_val13(),
				dto.getProp_val14(), dto.getProp_val15(), dto.getProp_val16(), dto.getProp_val17(), dto.getProp_val18(),
				dto.getProp_val19(), dto.getProp_val20(), dto.getProp_val21(), dto.getProp_val22(), dto.getProp_val23(),
				dto.getProp_val24(), dto.getProp_val25(), dto.getProp_val26(), dto.getProp_val27(),
				dto.getProp_val28() });
	}

	// Draws one label/text row per notice value; the label comes from the mapping entry whose
	// shop-specific sequence equals the row number.
	private void setDomeNotice(ShopProductDto dto, List<NoticeInfoDto> noticeMappingList, List<String> noticeList) {
		// Each call appends one label/text pair per notice value to composite_itemInfoNeceCon
		// without clearing what is already there. Keywords without a case fall through to the
		// DEFAULTSEQ loop after the switch.
		switch (dto.getGoods_keyword()) {
		case "shop0120":
			for (int i = 0; i < noticeList.size(); i++) {
				// Sequences are 1-based: i = 0 gives idx 1, so prop_val1 is labeled by the entry
				// whose sequence is "1". The copy is needed because the lambda may only capture an
				// effectively final value, which the loop counter is not.
				int idx = i + 1;
				// The row number is found by parsing each entry's sequence, so every entry must
				// hold plain digits. A null, blank or space-padded value such as " 3" left by the
				// comma split throws NumberFormatException and stops drawing, with the earlier
				// rows already added. If several entries carry the same number, findAny does not
				// fix which label is used.
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				// A row with no mapped entry is still drawn, under a fixed fallback label.
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				// SWT's Text.setText rejects null, so every prop value drawn here has to be
				// non-null.
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0283":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getDosinseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0286":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getFunnseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0316":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getTobizonseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0319":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getDomeggookseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop5001":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getHubsellseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop9992":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getWtradingseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		default:
			break;
		}
		for (int i = 0; i < noticeList.size(); i++) {
			int idx = i + 1;
			NoticeInfoDto notice = noticeMappingList.stream()
					.filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
			Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
			label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
			label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, SWT.BOLD));
			label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
			Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			text.setText(noticeList.get(i));
		}
	}

	private void setNotice(ShopProductDto dto) throws Exception {
		// Old notice rows are disposed first so that repeated calls replace the fields instead of
		// stacking new rows under the old ones.
		for (Control comno : composite_itemInfoNeceCon.getChildren()) {
			comno.dispose();
		}

		List<NoticeInfoDto> noticeList = getNoticeMappingList(dto);

		// An empty mapping list leaves the composite with no children and skips the relayout.
		if (noticeList.size() > 0) {
			// each shop keeps its own ordering of the notice attributes
			switch (dto.getGoods_keyword()) {
			case "shop0120":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					// Rows are 1-based, and each one is matched against that shop's own sequence
					// column. A seq that is not numeric makes parseInt throw out of setNotice. A
					// position with no match still gets a row, labelled "기타사항". Every row adds a
					// Label followed by a Text.
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0283":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDosinseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0286":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getFunnseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0316":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getTobizonseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop0319":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDomeggookseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop5001":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getHubsellseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			case "shop9992":
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getWtradingseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			default:
				for (int i = 0; i < noticeList.size(); i++) {
					int idx = i + 1;
					NoticeInfoDto noticeInfo = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
					Label label = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");

					Text text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text.setText("");
				}
				break;
			}

			// The children changed after the composite may already be showing, so both this
			// composite and its descendants are laid out again.
			composite_itemInfoNeceCon.layout(true, true);
		}
	}
	
	private void setDefaultNoticeVal() {
		// Only the Text value fields are picked by class name, so the Labels built in setNotice
		// keep their attribute names. All the value fields are filled with the same "상세설명참조".
		List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
				.filter(p -> p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
		
		if(textList.size() > 0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);

				text.setText("상세설명참조");
			}
		} else {
			return;
		}
	}
	
	/**
	 * The flag holds the current visibility of both composites, and each call flips them together.
	 * The flag starts false, so the first call shows them.
	 */
	protected void setExcludeComposite() {
		if(flag) {
			flag = false;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		} else {
			flag = true;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}
	}
	private void getByteFromGoodsName() {
		// getBytes() uses the platform default charset, so a Hangul character counts as 2 bytes
		// under MS949 and 3 under UTF-8. For example, "가나" shows 4/200 or 6/200. The counter only
		// displays the count and does not cut the text.
		label_200byte.setText(String.valueOf(String.valueOf(txt_productNm.getText().getBytes().length) + "/200 Byte"));
	}
	
	private void getByteFromGoodsName2() {
		label_100byte.setText(String.valueOf(String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/100 Byte"));
	}
	private void getByteFromGoodsName3() {
		label_80byte.setText(String.valueOf(String.valueOf(txt_promition.getText().getBytes().length) + "/80 Byte"));
	}
	private void getByteFromGoodsName4() {
		label_40byte.setText(String.valueOf(String.valueOf(text_gift.getText().getBytes().length) + "/40 Byte"));
	}

	/**
	 * num is a 1-based image slot, and strImages must already hold at least num entries for
	 * set(num - 1). An empty path or one containing "http:" is not uploaded. comlist needs at
	 * least two entries because index 1 becomes part of the web path. A nonzero upload result
	 * counts as success.
	 */
	protected void setftpimage(String mainimg, int num) {
		CompInfoDao cdao = new CompInfoDao();
		String prodcd = dto.getCompayny_goods_cd();
		try {
			List<String> comlist = cdao.getCompno();
			if (mainimg.length() > 0 && !mainimg.contains("http:")) {
				int result = FtpUtil.uploadImage(prodcd, mainimg, num, comlist);
				if (result != 0) {
					String ImagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
					imageselect = ImagePath + comlist.get(1) + prodcd + "01.jpg";
					strImages.set(num - 1, imageselect);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "파일을 저장하지 못하였습니다");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void getImageFileMain() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		fd.open();

		fdirectory = fd.getFilterPath();
		fname = fd.getFileName();
		// a cancelled dialog leaves an empty file name
		if (fname != null && !fname.isEmpty()) {
			// On cancel, fdirectory and fname are still overwritten, but imageselect keeps its
			// earlier value.
			imageselect = fdirectory + File.separator + fname;
		}
	}
	public void webCrawling(String name, boolean flag, IShopProgress loading) throws Exception {
		try {
			// If fetching the cookie fails, the error is only printed and the request goes ahead
			// with whatever cookie holds.
			cookie = IShopCommonLogin.surfCookie();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<NaverRanks> naverRank = new ArrayList<NaverRanks>();
		try {
			// ignoreHttpErrors keeps error status pages from throwing, so their body reaches the
			// parsing below and the error-page check.
			Connection.Response rs = Jsoup.connect("http://surffing.net/keywordSearch").cookies(cookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.102 Safari/537.36")
					.header("Host", "surffing.net")
					.header("Connection", "keep-alive")
					.header("Accept", "text/html, */*; q=0.01")
					.header("X-Requested-With", "XMLHttpRequest")
					.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					.header("Origin", "http://surffing.net")
					.header("AJAX_REQUEST_HEADER", "AJAX_REQUEST_HEADER")
					.header("Accept-Encoding", "gzip, deflate")
					.header("Accept-Language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7")
					.data("keyword", name)
					.referrer("http://surffing.net/")
					.method(Connection.Method.GET).ignoreHttpErrors(true).execute();
			Document body = Jsoup.parseBodyFragment(rs.body());
			// the keyword data is embedded as JSON.parse('...') in the tenth script tag
			String script = body.select("script").get(9).html();
			// The offset 12 is the length of "JSON.parse('", and the payload ends at the first
			// "');". If either marker is missing, indexOf gives -1 and substring throws.
			String jsonStr = script.substring(script.indexOf("JSON.parse('") + 12, script.indexOf("');"));

			JsonParser parser = new JsonParser();
			JsonObject jsonObject = parser.parse(jsonStr).getAsJsonObject();

			JsonArray keywordList = jsonObject.getAsJsonArray("keywordList");

			for (int i = 0; i < keywordList.size(); i++) {
				JsonObject keywordData = keywordList.get(i).getAsJsonObject();

				NaverRanks dto = new NaverRanks();
				dto.setKeyword(keywordData.get("relKeyword").getAsString());
				String pcSearchStr = keywordData.get("monthlyPcQcCnt").getAsString();
				// Any count containing "<" is stored as 9. Otherwise the text must parse as a
				// plain integer.
				int pcSearch = pcSearchStr.contains("<") ? 9 : Integer.parseInt(pcSearchStr);

				dto.setPcsearch(String.valueOf(pcSearch));

				String mbSearchStr = keywordData.get("monthlyMobileQcCnt").getAsString();
				int mbSearch = mbSearchStr.contains("<") ? 9 : Integer.parseInt(mbSearchStr);

				dto.setMbsearch(mbSearch);
				naverRank.add(dto);
			}
			// On the site's error page the loading indicator is closed and no result dialog opens.
			// This check runs only after the parsing above succeeded.
			if (rs.body().contains("오류발생 알림화면")) {
				loading.close();
				MessageDialog.openInformation(getShell(), "검색어", "사이트가 불안정하여 검색을 하지 못하였습니다. 재검색하시기 바랍니다.");
				return;
			}

			// Keywords are ordered by monthly mobile search count, highest first, before being
			// shown.
			naverRank = naverRank.stream().sorted(Comparator.comparingInt(NaverRanks::getMbsearch).reversed())
					.collect(Collectors.toList());
			ProductManagement2NaverSearchDetail search = new ProductManagement2NaverSearchDetail(getShell(), this,
					naverRank, flag, loading);
			search.open();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setSearchNM(List<NaverRanks> contents_search, boolean flag) {
		// The selected keywords are joined with commas, for example "a,b,c". btn_keystart picks
		// mode "1" when checked and "2" otherwise for merging them into the existing keyword text.
		String searchnm = contents_search.stream().map(p -> p.getKeyword()).collect(Collectors.joining(","));
		String add = btn_keystart.getSelection() ? "1" : "2";
		txt_keyword.setText(ShopCommon.setAddKeywordAdd(txt_keyword.getText(), searchnm, add));
	}

	/**
	 * Fills the certification labels according to the selected certification type.
	 */
	protected void cert() {

		// With no selection the method returns before touching any label, so all four keep the
		// text an earlier call gave them.
		if(scb_cert.getSelectionValue() != null) {
			// Label 105 echoes the raw selection in parentheses, e.g. a selection of 원산지증명 shows
			// "(원산지증명)". It is set before any matching, so it changes even when no branch below
			// matches.
			lblNewLabel_105.setText("(" + scb_cert.getSelectionValue() + ")");
		} else {
			return;
		}

		// Every branch but one compares the whole selection text exactly, so spacing and wording
		// must match the combo's values character for character. Branches are tried top to bottom
		// and the first match wins. A value no branch names leaves labels 100 to 102 with their
		// earlier text while label 105 already shows the new selection.
		if (scb_cert.getSelectionValue().equals("국가통합인증(KC마크)")) {

			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 공급자적합성확인");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("공산품 안전인증(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 안전인증확인");
			lblNewLabel_101.setText("[생활용품] 안전인증");
			lblNewLabel_102.setText("공산품 안정인증");

		} else if (scb_cert.getSelectionValue().equals("전기용품안전인증(KCC)")) {

			lblNewLabel_100.setText("[전기용품] 안전인증확인");
			lblNewLabel_101.setText("[전기용품] 안전인증");
			lblNewLabel_102.setText("전기용품 안정인증");

		} else if (scb_cert.getSelectionValue().equals("공산품 자율안전확인(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 자율안전확인");
			lblNewLabel_102.setText("공산품 자율안전확인");

		} else if (scb_cert.getSelectionValue().equals("전기용품자율안전확인(KCC)")) {

			lblNewLabel_100.setText("[전기용품] 자율안전확인");
			lblNewLabel_101.setText("[전기용품] 안전확인");
			lblNewLabel_102.setText("전기용품 자율 안전 확인");

		} else if (scb_cert.getSelectionValue().equals("방송통신기기 인증(MIC)")) {

			lblNewLabel_100.setText("[방송통신용품] 적합성인증확인");
			lblNewLabel_101.setText("[방송통신기자재] 적합성평가(적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합인증");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 유기농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-유기농산물");
			lblNewLabel_101.setText("유기농산물");
			lblNewLabel_102.setText("친환경농산물인증-유기농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 무농약농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-무농약농산물");
			lblNewLabel_101.setText("무농약농산물");
			lblNewLabel_102.setText("친환경농산물인증-무농약농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 저농약농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-저농약농산물");
			lblNewLabel_101.setText("저농약농산물");
			lblNewLabel_102.setText("인증대상");

		} else if (scb_cert.getSelectionValue().equals("우수농산물(GAP인증)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("농산물 우수관리인증(GAP)");
			lblNewLabel_102.setText("농산물 우수관리인증(GAP)");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 유기축산물인증")) {

			lblNewLabel_100.setText("친환경인증 상품-유기축산물");
			lblNewLabel_101.setText("유기축산물");
			lblNewLabel_102.setText("친환경농산물인증-유기축산물");

		} else if (scb_cert.getSelectionValue().equals("도축등명서")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("도축검사증명서");

		} else if (scb_cert.getSelectionValue().equals("HACCP(위해요소중점관리우수축산물)")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("위해요소 중점관리(HACCP)");
			lblNewLabel_102.setText("HACCP");

		} else if (scb_cert.getSelectionValue().equals("농산물이력추척")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("이력추적관리농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경수산물")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("친환경수산물");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("수산물 품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산물 품질인증");
			lblNewLabel_102.setText("수산물 품질인증");

		} else if (scb_cert.getSelectionValue().equals("가공식품 표준화인증(KS)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("가공식품 표준화인증 (KS)");
			lblNewLabel_102.setText("가공식품산업표준KS인증");

		} else if (scb_cert.getSelectionValue().equals("유기가공식품인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("유기가공식품 인증");
			lblNewLabel_102.setText("유기가공품식품인증");

		} else if (scb_cert.getSelectionValue().equals("등급판정확인서")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("축산물등급판정확인서");

		} else if (scb_cert.getSelectionValue().equals("우수건강식품제조기준(GMP)인증")) {

			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("GMP-우수건강기능식품제조기준");

		} else if (scb_cert.getSelectionValue().equals("건강기능식품인증")) {

			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("의료기기광고사전심의")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("의료기기 광고사전심의");

		} else if (scb_cert.getSelectionValue().equals("건강기능식품 광고사전심의")) {

			lblNewLabel_100.setText("사전광고심의 대상");
			lblNewLabel_101.setText("건강기능식품 광고심의");
			lblNewLabel_102.setText("건강기능식품 광고사전심의");

		} else if (scb_cert.getSelectionValue().equals("원산지증명")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("원산지 증명");

		} else if (scb_cert.getSelectionValue().equals("해외안전인증서류")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("해외안정인증");

		} else if (scb_cert.getSelectionValue().equals("수입신고필증")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수입신고필증");

		} else if (scb_cert.getSelectionValue().equals("형식승인")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식승인");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("형식검정 / 형식등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식검정/형식등록");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("전자파적합등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("전자파적합등록");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 어린이보호포장");
			lblNewLabel_101.setText("어린이보호포장");
			lblNewLabel_102.setText("공산품 어린이보호포장");

		} else if (scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산전통식품 품질인증");
			lblNewLabel_102.setText("전통식품품질인증");

		} else if (scb_cert.getSelectionValue().equals("생활용품 공급자적합성")) {

			lblNewLabel_100.setText("[생활용품] 안전품질 표시");
			lblNewLabel_101.setText("[생활용품]공급자적합성확인");
			lblNewLabel_102.setText("생활용품 공급자적합성확인");

		} else if (scb_cert.getSelectionValue().equals("전기용품 공급자적합성")) {

			lblNewLabel_100.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_101.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_102.setText("전기용품 공급자적합성");

		} else if (scb_cert.getSelectionValue().contains("방송통신기기 적합등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("[방송통신기재]적합성평가 (적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합등록");

		} else if (scb_cert.getSelectionValue().equals("방송통신기기 잠정인증")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("방송통신기기 잠정인증");

		} else if (scb_cert.getSelectionValue().equals("수산전통식품품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수산전통식품품질인증");

		} else if (scb_cert.getSelectionValue().equals("친환경수산가공품품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("어린제품 안전인증")) {

			lblNewLabel_100.setText("[어린이제품] 안전인증");
			lblNewLabel_101.setText("[어린이제품] 안전인증");
			lblNewLabel_102.setText("어린이제품 안전인증");

		} else if (scb_cert.getSelectionValue().equals("어린제품 안전확인")) {

			lblNewLabel_100.setText("[어린이제품] 안전확인");
			lblNewLabel_101.setText("[어린이제품] 안전확인");
			lblNewLabel_102.setText("어린이제품 안전확인");

		} else if (scb_cert.getSelectionValue().equals("어린이제품 공급자적합성확인")) {

			lblNewLabel_100.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_101.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_102.setText("어린이제품 공급자적합성확인");

		} else if (scb_cert.getSelectionValue().equals("위해우려제품 자가검사번호")) {

			lblNewLabel_100.setText("해당없음");
			lblNewLabel_101.setText("[위해우려제품]자가검사번호");
			lblNewLabel_102.setText("해당없음");

		} else if (scb_cert.getSelectionValue().equals("생활화학제품")) {

			lblNewLabel_100.setText("[화학용품]생활화학제품(위해우려제품)신고확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[생활화학제품]안전확인/승인/신고");

		} else if (scb_cert.getSelectionValue().equals("살생물제품")) {

			lblNewLabel_100.setText("[화학용품]살생물제품 승인확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[살생물제품]승인번호");

		}
	}

	private void setItemInfoSave() {
		try {
			ShopProductDto infoDto = dto.clone();
			infoDto.setProp1_cd(scb_ification.getSelectionValue().getAttrcd());

			// Text children are taken in child order and matched by simple class name. Position n
			// fills prop_val(n+1), so reordering the controls in the composite changes which value
			// is saved where.
			List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
			.filter(p -> p.getClass().getSimpleName().equals("Text"))
			.collect(Collectors.toList());

			// If there are fewer than 28 Text fields, the remaining prop values are saved as "".
			// Fields beyond the 28th are ignored.
			infoDto.setProp_val1(textList.size() > 0 ? ((Text) textList.get(0)).getText() : "");
			infoDto.setProp_val2(textList.size() > 1 ? ((Text) textList.get(1)).getText() : "");
			infoDto.setProp_val3(textList.size() > 2 ? ((Text) textList.get(2)).getText() : "");
			infoDto.setProp_val4(textList.size() > 3 ? ((Text) textList.get(3)).getText() : "");
			infoDto.setProp_val5(textList.size() > 4 ? ((Text) textList.get(4)).getText() : "");
			infoDto.setProp_val6(textList.size() > 5 ? ((Text) textList.get(5)).getText() : "");
			infoDto.setProp_val7(textList.size() > 6 ? ((Text) textList.get(6)).getText() : "");
			infoDto.setProp_val8(textList.size() > 7 ? ((Text) textList.get(7)).getText() : "");
			infoDto.setProp_val9(textList.size() > 8 ? ((Text) textList.get(8)).getText() : "");
			infoDto.setProp_val10(textList.size() > 9 ? ((Text) textList.get(9)).getText() : "");
			infoDto.setProp_val11(textList.size() > 10 ? ((Text) textList.get(10)).getText() : "");
			infoDto.setProp_val12(textList.size() > 11 ? ((Text) textList.get(11)).getText() : "");
			infoDto.setProp_val13(textList.size() > 12 ? ((Text) textList.get(12)).getText() : "");
			infoDto.setProp_val14(textList.size() > 13 ? ((Text) textList.get(13)).getText() : "");
			infoDto.setProp_val15(textList.size() > 14 ? ((Text) textList.get(14)).getText() : "");
			infoDto.setProp_val16(textList.size() > 15 ? ((Text) textList.get(15)).getText() : "");
			infoDto.setProp_val17(textList.size() > 16 ? ((Text) textList.get(16)).getText() : "");
			infoDto.setProp_val18(textList.size() > 17 ? ((Text) textList.get(17)).getText() : "");
			infoDto.setProp_val19(textList.size() > 18 ? ((Text) textList.get(18)).getText() : "");
			infoDto.setProp_val20(textList.size() > 19 ? ((Text) textList.get(19)).getText() : "");
			infoDto.setProp_val21(textList.size() > 20 ? ((Text) textList.get(20)).getText() : "");
			infoDto.setProp_val22(textList.size() > 21 ? ((Text) textList.get(21)).getText() : "");
			infoDto.setProp_val23(textList.size() > 22 ? ((Text) textList.get(22)).getText() : "");
			infoDto.setProp_val24(textList.size() > 23 ? ((Text) textList.get(23)).getText() : "");
			infoDto.setProp_val25(textList.size() > 24 ? ((Text) textList.get(24)).getText() : "");
			infoDto.setProp_val26(textList.size() > 25 ? ((Text) textList.get(25)).getText() : "");
			infoDto.setProp_val27(textList.size() > 26 ? ((Text) textList.get(26)).getText() : "");
			infoDto.setProp_val28(textList.size() > 27 ? ((Text) textList.get(27)).getText() : "");
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			// On any count other than 1, dto keeps its previous value and only a message is shown.
			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			// The exception is only printed. The user gets no message and dto is left as it was.
			e.printStackTrace();
		}
	}

	private void setCertSave() {
		try {
			ShopProductDto infoDto = dto.clone();

			// Only the first selected radio applies. Only the third button copies the certificate
			// fields. The other choices change cert_type alone and keep the cloned values.
			if (btnRadioButton_4.getSelection()) {
				infoDto.setCert_type("0");
			} else if (btnRadioButton_5.getSelection()) {
				infoDto.setCert_type("2");
			} else if (btnRadioButton_6.getSelection()) {
				infoDto.setCert_type("1");
				infoDto.setCert_agency(txt_cert_agency.getText());
				infoDto.setCertmodel(text_22.getText());
				infoDto.setCertname(text_25.getText());
				infoDto.setExemptiontype(scb_exemptiontype.getSelectionValue());
				infoDto.setCertdate(text_9.getText());
				infoDto.setIssuedate(text_9.getText());
				infoDto.setCert(scb_cert.getSelectionValue());
				infoDto.setCertno(txt_certno.getText());
				infoDto.setAvlst_dm(text_9.getText());
				infoDto.setAvled_dm(text_10.getText());
			} 
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setModelSave() {
		
	}

	
	private void setDescSave() {
		try {
			ShopProductDto infoDto = dto.clone();

			// The description fields are copied only when descSaveMap holds a "shopB" entry.
			// Otherwise the clone is saved unchanged.
			if (descSaveMap.get("shopB") != null) {
				infoDto.setGoods_remarks(text_html.getText());
				infoDto.setGoods_remarks2(text_prmtHtml.getText());
				infoDto.setGoods_remarks3(prmtDesc_browser.getText());
			}
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setbtnkorMarketSave() {
		try {
			this.dto.clone();

			// Add-option rows are replaced as a whole. They are deleted first, then rebuilt from
			// the grid with 1-based skuseq. An empty grid only deletes.
			if(grid_addOption.getItems().length > 0) {
				ShopProductDao.get().deleteShopaddprodinfo(this.dto.getProdseq());
				List<ShopAddProdInfoDto> addOptDtoList = new ArrayList<>();
				
				for(int i=0; i<grid_addOption.getItems().length; i++) {
					ShopAddProdInfoDto addOptDto = new ShopAddProdInfoDto();
					addOptDto.setProdseq(Integer.parseInt(this.dto.getProdseq()));
					addOptDto.setSkuseq(i+1);
					addOptDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					addOptDto.setCompayny_goods_cd(txt_sellerProductCd.getText());
					addOptDto.setUser_code(grid_addOption.getItem(i).getText(8));
					addOptDto.setProd_type1(gridColumn1_type1.getText());
					addOptDto.setProd_val1(grid_addOption.getItem(i).getText(1));
					addOptDto.setProd_type2(gridColumn1_type2.getText());
					addOptDto.setProd_val2(grid_addOption.getItem(i).getText(2));
					// Column 3 is the amount and column 4 the count. Both must parse as integers,
					// or the exception ends the save after the delete above.
					addOptDto.setProd_amt(Integer.parseInt(grid_addOption.getItem(i).getText(3)));
					addOptDto.setProd_cnt(Integer.parseInt(grid_addOption.getItem(i).getText(4)));
					addOptDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
					addOptDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
					addOptDtoList.add(addOptDto);
				}
				
				ShopProductDao.get().insertAddProdInfo(addOptDtoList);
			} else {
				ShopProductDao.get().deleteShopaddprodinfo(this.dto.getProdseq());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setOptionSave() {
		try {
			ShopProductDto infoDto = dto.clone();


			// With no options selected, select_option is "", optionYN is "00" and the first option
			// name is "단품". A header left at its placeholder is treated the same way: type1
			// becomes "단품" and type2 becomes "".
			infoDto.setSelect_option(btn_noneOption.getSelection() ? "" : getStringOption());
			infoDto.setOptionYN(btn_noneOption.getSelection() ? "00" : "01");
			infoDto.setChar_1_nm(btn_noneOption.getSelection() ? "단품" : (gridColumn_type1.getText().equals("타입1") ? "단품" : gridColumn_type1.getText()));
			infoDto.setChar_1_val(btn_noneOption.getSelection() ? "" : txt_optName1.getText().trim());
			infoDto.setChar_2_nm(btn_noneOption.getSelection() ? "" : (gridColumn_type2.getText().equals("타입2") ? "" : gridColumn_type2.getText()));
			infoDto.setChar_2_val(btn_noneOption.getSelection() ? "" : txt_optName2.getText().trim());


			// 옵션정보를 저장한다.
			if(btn_useOption.getSelection() == true) {
				// Existing option rows for this prodseq are deleted before the grid is reinserted.
				// If parseInt throws on a cell below, the catch ends the method after the delete
				// and before the insert.
				ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(dto.getProdseq()));
				List<ShopOptProdInfoDto> optionList = new ArrayList<ShopOptProdInfoDto>();

				for(int i=0; i<grid_option.getItems().length; i++) {
					ShopOptProdInfoDto optDto = new ShopOptProdInfoDto();
					optDto.setProdseq(Integer.parseInt(dto.getProdseq()));
					optDto.setSkuseq(i+1);
					optDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					optDto.setProdcd(this.txt_sellerProductCd.getText());
					
					// A blank code in column 9 falls back to the seller code plus "-" plus the
					// zero-based row index. For seller code "ABC", the first row gets "ABC-0"
					// while its skuseq is 1.
					optDto.setOptprodcd(grid_option.getItem(i).getText(9).equals("") ? this.txt_sellerProductCd.getText().concat("-").concat(Integer.toString(i)) : grid_option.getItem(i).getText(9));
					optDto.setOptea(0);
					optDto.setOptsale("");
					// A check in column 7 marks the option sold out ("Y") and sets its stock to 0.
					// Otherwise the stock is the column 5 value.
					optDto.setOptsaleout(grid_option.getItem(i).getChecked(7) ? "Y" : "N");
					optDto.setOptnotuse("");
					optDto.setOptsafestock(String.valueOf(Integer.parseInt(grid_option.getItem(i).getText(5))));
					optDto.setOptvertstock(grid_option.getItem(i).getChecked(7) ? 0 : Integer.parseInt(grid_option.getItem(i).getText(5)));
					optDto.setOptaddamt(String.valueOf(Integer.parseInt(grid_option.getItem(i).getText(4))));
					optDto.setLimit_price(0);
					optDto.setOptdelyn("");
					optDto.setBarcode(grid_option.getItem(i).getText(8));
					optDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
					optDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
					optDto.setModifydt("");
					optDto.setModifyid("");
					
					// The header texts set the option depth. A header still showing its
					// placeholder ("타입3", "타입2") counts as unused. Type3 is checked first, so a
					// renamed type3 header always produces three ":"-joined parts, for example
					// "A:B:C".
					if (!gridColumn_type3.getText().equals("타입3")) {
						optDto.setOptprodnm(gridColumn_type1.getText().concat(":").concat(gridColumn_type2.getText()).concat(":").concat(gridColumn_type3.getText()));
						optDto.setOptspecdes(grid_option.getItem(i).getText(1).concat(":").concat(grid_option.getItem(i).getText(2)).concat(":").concat(grid_option.getItem(i).getText(3)));
					}
					else if (!gridColumn_type2.getText().equals("타입2")) {
						optDto.setOptprodnm(gridColumn_type1.getText().concat(":").concat(gridColumn_type2.getText()));
						optDto.setOptspecdes(grid_option.getItem(i).getText(1).concat(":").concat(grid_option.getItem(i).getText(2)));
					}
					else {
						optDto.setOptprodnm(gridColumn_type1.getText());
						optDto.setOptspecdes(grid_option.getItem(i).getText(1));
					}
					
					optionList.add(optDto);
				}

				ShopProductDao.get().insertOptProdInfo(optionList, this.txt_sellerProductCd.getText(), Integer.parseInt(dto.getProdseq()));
			} else {
				ShopProductDao.get().deleteOptionInfo2(Integer.parseInt(dto.getProdseq()));
			}				

			// The product row is updated after the option rows are rewritten, so the option rows
			// stay changed even when this update does not return 1.
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void setCategSave() {
		try {
			ShopProductDto infoDto = dto.clone();
			infoDto.setShop_cid_info(getCategoryJson());
			// class_cd3 and shopcatno both take mainCategoryCode. This is "" if no main category
			// was set.
			infoDto.setClass_cd3(mainCategoryCode);
			infoDto.setShopcatno(mainCategoryCode);
			
			// g카테고리에 대한 인포를 가져온다.
			String gmarketCatNm = categoryInfoList.stream()
			.filter(p -> p.get(7).equals("shop0068"))
			.map(p -> p.get(4)).findAny().orElseGet(() -> "");
			// This takes the column 4 value of any category row whose column 7 is "shop0068", or
			// "" when there is none. Every row needs at least eight entries for get(7).
			infoDto.setGmcategnm(gmarketCatNm);
			
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	private void setBasicSave() {
		try {
			// Edits go to a clone, so the dialog's dto stays untouched until the database confirms
			// the update below.
			ShopProductDto infoDto = dto.clone();

			infoDto.setStatus(txt_prodstatus.getText());
			infoDto.setGoods_nm(txt_productNm.getText().trim());
			infoDto.setModel_nm(txt_modelNm.getText().trim());
			infoDto.setBrand_nm(txt_brandNm.getText().trim());
			
			infoDto.setCompayny_goods_cd(txt_sellerProductCd.getText().trim());
			infoDto.setGoods_search(txt_keyword.getText());
			infoDto.setMaker(txt_manufacturer.getText().trim());
			infoDto.setOrigin(text_origin.getText().trim());
			infoDto.setPartner_id(txt_account.getText().trim());
			infoDto.setTax_yn(String.valueOf(cb_tax.getSelectionIndex()));
			infoDto.setMake_dm(txt_manufactureDate.getText());
			infoDto.setExpire_dm(txt_expiredt.getText());
			// 배송구분 Combo
			switch (cb_deliveryType.getItem(cb_deliveryType.getSelectionIndex())) {
			case "유료":
				infoDto.setDelv_type("0");
				break;
			case "무료":
				infoDto.setDelv_type("1");
				break;
			case "착불":
				infoDto.setDelv_type("2");
				break;
			case "수량별":
				infoDto.setDelv_type("3");
				break;
			}
			// Blank fee and price fields are saved as "0" rather than as empty strings.
			infoDto.setDelv_cost(txt_deliveryFee.getText().trim().equals("") ? "0" : txt_deliveryFee.getText().trim());
			infoDto.setDelv_r_cost(
					text_reDeliveryFee.getText().trim().equals("") ? "0" : text_reDeliveryFee.getText().trim());

			
			infoDto.setGoods_cost(txt_goods_cost.getText().trim().equals("")?"0":txt_goods_cost.getText().trim());	
			
			 // == 가격수정
			infoDto.setGoods_price(txt_salePrice.getText().trim().equals("") ? "0" : txt_salePrice.getText().trim());
			infoDto.setMarket_price(txt_salePrice.getText().trim().equals("") ? "0" : txt_salePrice.getText().trim());
			infoDto.setGoods_consumer_price(
					text_marketPrice.getText().trim().equals("") ? "0" : text_marketPrice.getText().trim());
			
			infoDto.setDescrition(text_salesQt.getText());
			
			// == 가격수정 끝

			for (int i = 0; i < strImages.size(); i++) {
				if (strImages.get(i).contains("http") || strImages.get(i).equals("")) {
					continue;
				}
				String img = ShopCommon.downloadImgFileJPG(strImages.get(i).toString(), 600, 600, infoDto, i);

				Path sourceDirectory = Paths.get(img);
				Path targetDirectory = Paths.get(ShopCommon.getImgPathLocalThumnail() + "/" + sourceDirectory.getFileName());

				try {
					// REPLACE_EXISTING lets the same image be saved again without the copy failing
					// on an existing file.
					Files.copy(sourceDirectory, targetDirectory, StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					System.out.println(e.toString());
				}
				strImages.set(i, targetDirectory.toString());
			}

			// Only the first ten list entries are stored, in slots img_path to img_path9. A slot
			// with no entry is saved as "".
			infoDto.setImg_path (strImages.size()  <  1 ? "":strImages.get(0));
			infoDto.setImg_path1(strImages.size()  <  2 ? "":strImages.get(1));
			infoDto.setImg_path2(strImages.size()  <  3 ? "":strImages.get(2));
			infoDto.setImg_path3(strImages.size()  <  4 ? "":strImages.get(3));
			infoDto.setImg_path4(strImages.size()  <  5 ? "":strImages.get(4));
			infoDto.setImg_path5(strImages.size()  <  6 ? "":strImages.get(5));
			infoDto.setImg_path6(strImages.size()  <  7 ? "":strImages.get(6));
			infoDto.setImg_path7(strImages.size()  <  8 ? "":strImages.get(7));
			infoDto.setImg_path8(strImages.size()  <  9 ? "":strImages.get(8));
			infoDto.setImg_path9(strImages.size()  < 10 ? "":strImages.get(9));
			
			int successProdCnt = ShopProductDao.get().updateProductInfo(infoDto);

			// Only exactly one updated row counts as success. Only then does the saved clone
			// become the dialog's dto.
			if (successProdCnt == 1) {
				dto = infoDto;
				MessageDialog.openInformation(getShell(), TITLE, "상품 수정이 정상적으로 완료 되었습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void existProductCode() {
		try {

			// The code is checked against product codes first and then against option codes. The
			// first match reports and returns, so the second query runs only when there are no
			// product matches.
			long prodCnt = ShopProductDao.get().getProdInfoExistYn(txt_sellerProductCd.getText());

			if (prodCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품 코드가 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}

			long optCnt = ShopProductDao.get().getOptInfoExistYn(txt_sellerProductCd.getText());

			if (optCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션 상품 코드와 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}

			if (prodCnt == 0 && optCnt == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "사용가능한 상품코드 입니다.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setFreeDelivery() {
		// Index 1 is the second delivery-type item. Choosing it forces the base fee to 0.
		if (cb_deliveryType.getSelectionIndex() == 1) {
			txt_deliveryFee.setText("0");
		}
	}
	
	/**
	 * Centimetres to inches using a factor of 0.39, so 10 becomes about 3.9. Text that is blank or
	 * not numeric makes parseFloat throw NumberFormatException, and it is not caught here.
	 */
	protected void sizeconversion(Text fromtext, Text totext) {
		float cm = Float.parseFloat(fromtext.getText());
		float in = (float) 0.39;
		float total = cm*in;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Inches to centimetres using 2.54, so 10 becomes about 25.4.
	 */
	protected void sizeconversion1(Text fromtext, Text totext) {
		float cm = (float) 2.54;
		float in = Float.parseFloat(fromtext.getText());
		float total = cm*in;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Kilograms to pounds using 2.2, so 10 becomes about 22.
	 */
	protected void weightconversion(Text fromtext, Text totext) {
		float lb = (float) 2.2;
		float kg = Float.parseFloat(fromtext.getText());
		float total = kg*lb;
		totext.setText(String.valueOf(total));
	}
	/**
	 * Pounds to kilograms using 0.45, so 10 becomes about 4.5.
	 */
	protected void weightconversion1(Text fromtext, Text totext) {
		float lb = Float.parseFloat(fromtext.getText());
		float kg = (float) 0.45;
		float total = kg*lb;
		totext.setText(String.valueOf(total));
	}

	private void getCategoryMappingInfo() {
		try {
			// When the product has no standard category yet, the selected small category is used.
			// Its id, full name and shop category info are written back into dto.
			if (dto.getClass_nm1().equals("")) {
				categoryFullNm = scb_smallCategory.getSelectionValue().getFull_name();
			} else {
				categoryFullNm = dto.getClass_nm1();
			}

			// The grid is emptied first, so a failed lookup leaves no rows from the previous
			// category.
			gridTableViewer_category.setInput(new ArrayList<List<String>>());

			categoryInfoList = new ArrayList<List<String>>();

			CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);

			if (dto.getClass_nm1().equals("")) {
				dto.setClass_cd3(categoryDto.getId());
				dto.setClass_nm1(categoryDto.getFull_name());
				dto.setShop_cid_info(categoryDto.getShopcate());
			}

			for (ShopDetailDto shopdtl : shopDtlList) {
				// 순서: 쇼핑몰명, ID, 별칭, 쇼핑몰카테고리코드, 쇼핑몰카테고리, 표준코드, 표준카테고리, 쇼핑몰코드
				List<String> categoryInfo = new ArrayList<String>();

				ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(),
						shopdtl.getShopcd());

				// A row is added only for shops that have a category mapping. If the shop category
				// itself is missing, the four category columns are left blank but the row keeps
				// eight columns with the shop code last.
				if (shopCateItem != null) {

					ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(),
							shopCateItem.getCid());

					if (shopCategory != null) {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add(shopCateItem.getCid());
						categoryInfo.add(shopCategory.getShopCateNm());
						categoryInfo.add(shopCategory.getEsmCode());
						categoryInfo.add(shopCategory.getEsmShopCateNm());
						categoryInfo.add(shopdtl.getShopcd());
					} else {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add("");
						categoryInfo.add(shopdtl.getShopcd());
					}
					categoryInfoList.add(categoryInfo);
				}
			}
			gridTableViewer_category.setInput(categoryInfoList);

			// This is set only after every lookup succeeds. Any exception keeps the old value and
			// shows the error message instead.
			mainCategoryCode = categoryDto.getId();
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
		}
	}
	
	private void setCategoryEnable() {
		// The five ESM category combos are enabled only for these two shop names.
		if(cb_shopNm.getText().equals("ESM옥션 2.0")||cb_shopNm.getText().equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}

	private void setShoppingMallLargeCategory() {
		Map<String, String> shopCategoryMap = new HashMap<String, String>();

		try {
			shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));

			for (int i = 0; i < shopCategoryList.size(); i++) {
				// Each large category is the text before the first '>'; a name without '>' is used
				// whole. The map removes duplicates, and HashMap ordering leaves the combo order
				// unspecified.
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");

				shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
			}

			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream()
					.map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());
			scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void getShopId() {
		String shopName = cb_shopNm.getText();
		try {
			// Lists only the accounts of the shop named in the combo, labelled by nickname.
			List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
			List<SCodeItem> shopIdList = shopNmList.stream().map(p -> new SCodeItem(p.getNicknm1(),p)).collect(Collectors.toList());
			scb_shopId.setDataSource(shopIdList, "쇼핑몰 ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void getShopLargeCategory() {
		try {
			selectShop = scb_shopId.getSelectionValue();
			String shopcd = selectShop.getShopcd();
			
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				
				// The account is matched by both shop code and shopping id, since one shop can
				// have several accounts.
				ShopDetailDto shopDetailDto = shopDtlList.stream().filter(p -> p.getShopcd().equals(shopcd))
						.filter(p -> p.getShoppingid().equals(selectShop.getShoppingid())).findAny().orElseGet(() -> null);

				//api 가 없이 esm 예정인 쇼핑몰
				if (shopDetailDto.getApikey() == null || shopDetailDto.getApikey().equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESMLargeCategory();
					}else {
						getLargeCategoryContext();
					}
				} else {
					//api 를 이용한 쇼핑몰 Api
					if (shopcd.equals("shop0003") || shopcd.equals("shop00031") ||shopcd.equals("shop0075")) {
						getLargeCategoryApi1(shopcd, shopDetailDto.getApikey(), shopDetailDto.getAuthkey1(),
								shopDetailDto.getAuthkey2());
					} else if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESMLargeCategory();
					} else if (shopcd.equals("shop0411") || shopcd.equals("shop0372") || shopcd.equals("shop0273")) {
						getLargeCategoryContext();
					} else {
						//api를 이용한 쇼핑몰 db화
						getLargeCategoryContext();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private void getLargeCategoryApi1(String shopcd, String apikey, String authkey1, String authkey2) {
		// Two shop codes need only the API key. Any other code passed here also needs both auth
		// keys.
		if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			responseCategory = ShoppingMallDao.get().getLargeCategory(apikey);
		} else {
			responseCategory = ShoppingMallDao.get().getCoupangCategory(apikey, authkey1, authkey2);
		}

		// Each row is read as [level, name, id]. Rows are sorted by the level text as a string,
		// and only level "1" rows become large categories.
		Collections.sort(responseCategory, Comparator.comparing(e -> e.get(0)));

		List<List<String>> categorys = responseCategory.stream().filter(p -> p.get(0).equals("1"))
				.collect(Collectors.toList());

		// Cleared first, so the combo never mixes categories from a previously selected shop.
		shopApiLargeCategorys.clear();
		for (int i = 0; i < categorys.size(); i++) {
			CategoryClassDto shopLargeCategory = new CategoryClassDto();

			shopLargeCategory.setLevel(Integer.parseInt(categorys.get(i).get(0)));
			shopLargeCategory.setName(categorys.get(i).get(1));
			shopLargeCategory.setId(categorys.get(i).get(2));

			shopApiLargeCategorys.add(shopLargeCategory);
		}
		scb_largeCategory2.setDataSource(getSCodeItemList(shopApiLargeCategorys), "-- 대분류 선택 --");
	}
	
	
	private void getESMLargeCategory() {
		try {
				List<CategoryClassDto> categorys = getESMCategoryContext("6", null);
				
				scb_EsmCategory1.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
				
			} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	
	private void getLargeCategoryContext() {
			try {
						List<CategoryClassDto> categorys = getCategoryContext("1", null);

						scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
						
					} catch (Exception e) {
					e.printStackTrace();
				}
	} 
	
	private List<SCodeItem> LargeCategoryEsmCache = new ArrayList<SCodeItem>();

	private void getShopMidEsmCategory(String shopcd) {
		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("7", null);

			// A null result means getESMCategoryContext already filled the large category combo,
			// so this combo is left as is.
			if (categorys != null) {
				this.scb_EsmCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads level "11" through the ESM path, but the result goes to the large category combo
	 * rather than an ESM combo.
	 */
	private void getShopDetailEsmCategory(String shopcd) {
		
		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("11", null);

			if (categorys != null) {
				this.scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 중분류 카테고리 데이터 가져와서 콤보박스 데이터 세팅
	 */
	private void getShopMidCategory(String shopcd) {

		try {

			// These three shops read categories from responseCategory, which is already in memory;
			// every other shop queries through getCategoryContext.
			if (shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0075")) {
				// Rows are read by position: 0 level, 1 name, 2 id, 6 parent id. Only level "2"
				// rows whose parent is the selected large category are kept.
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("2"))
						.filter(p -> p.get(6).equals(this.scb_largeCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				// The list is cleared before refilling so it holds only the current parent's
				// children. With no rows, the combo is still reset and shows only its placeholder.
				shopApiMidCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();

						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiMidCategorys.add(_shopMidCategory);
					}
				}
				this.scb_midCategory2.setDataSource(getSCodeItemList(shopApiMidCategorys), "-- 중분류 선택 --");
			} else {

				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("2", scb_largeCategory2);

				this.scb_midCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");

			}

		} catch (Exception ex) {
			// Any exception is only printed, and the combo is not refilled.
			ex.printStackTrace();
		}

	}

	/**
	 * ESM 소분류 카테고리
	 * @param shopcd
	 */

	private void getShopEsmSmallCategory(String shopcd) {

		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("8", null);

			if (categorys != null) {
				this.scb_EsmCategory3.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 소분류 카테고리
	 * @param shopcd
	 */

	private void getShopSmallCategory(String shopcd) {

		try {

			if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("3"))
						.filter(p -> p.get(6).equals(this.scb_midCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiSmallCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();

						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiSmallCategorys.add(_shopMidCategory);
					}
				}
				this.scb_smallCategory2.setDataSource(getSCodeItemList(shopApiSmallCategorys), "-- 소분류 선택 --");
				
			} else {


				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("3", scb_midCategory2);
				
				this.scb_smallCategory2.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * ESM 세분류 카테고리
	 * @param shopcd
	 */

	private void getShopEsmDtlCategory(String shopcd) {

		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("9", null);

			if (categorys != null) {
				this.scb_EsmCategory4.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 세분류 카테고리
	 * @param shopcd
	 */

	private void getShopDtlCategory(String shopcd) {

		try {

			if (shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("4"))
						.filter(p -> p.get(6).equals(this.scb_smallCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				// shopApiDtlCategorys is shared by levels 4, 5 and 6, so it holds only the level
				// loaded last.
				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
				}
				this.scb_detailCategory2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택 --");
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("4", scb_smallCategory2);
				// Unlike the in-memory branch, an empty result leaves the combo's previous items
				// in place.
				if(categorys.size() > 0) {
					this.scb_detailCategory2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
				}				
			}
			


		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void getShopDtlCategory2(String shopcd) {
		
		try {
			// Only shop0075 reads levels 5 and 6 from responseCategory.
			if(shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("5"))
						.filter(p -> p.get(6).equals(this.scb_detailCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
					this.scb_detailCategory2_2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택2 --");
				}else {
					// With no rows, scb_detailCategory2_2 keeps its old items even though
					// shopApiDtlCategorys is already cleared.
					return;
				}
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("5", scb_detailCategory2);
				if(categorys.size() > 0) {
					this.scb_detailCategory2_2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 2 --");
				}				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	private void getShopDtlCategory3(String shopcd) {
		
		try {
			if(shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("6"))
						.filter(p -> p.get(6).equals(this.scb_detailCategory2_2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
					this.scb_detailCategory2_3.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택3 --");
				}else {
					// With no rows, scb_detailCategory2_3 keeps its old items even though
					// shopApiDtlCategorys is already cleared.
					return;
				}
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("6", scb_detailCategory2_2);
				if(categorys.size() > 0) {
					this.scb_detailCategory2_3.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 3 --");
				}				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * ESM 상세분류 카테고리
	 */

	private void getESMDtlCategory() {
		List<CategoryClassDto> categorys = this.getESMCategoryContext("10", null);
		// A null result means the large category combo was filled instead.
		if (categorys != null) {
			this.scb_EsmCategory5.setDataSource(getSCodeItemList(categorys), "-- 상세분류 선택 --");
		}
	}

	/**
	 * Returns one entry per response row, built for the given level from the current combo
	 * selections.
	 */
	private List<CategoryClassDto> getCategoryContext(String level, SCombo<CategoryClassDto> parent) {

		List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
		try {
			ShopCategoryDto _dto = new ShopCategoryDto();
			_dto.setApikey(selectShop.getApikey());
			_dto.setShop_userid(selectShop.getShoppingid());
			_dto.setShopPw(selectShop.getPassword());
			_dto.setShopcd(selectShop.getShopcd());
			_dto.setAuthkey(selectShop.getAuthkey1());
			// Each level sends the selected ids of every level above it; for example, level 4
			// sends the large, mid and small ids. Level "1" sends none, so it needs no selection.
			if (level.equals("2")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
			} else if (level.equals("3")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
			} else if (level.equals("4")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
			} else if (level.equals("5")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd(this.scb_detailCategory2.getSelectionValue().getId());
			} else if(level.equals("6")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd(this.scb_detailCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd2(this.scb_detailCategory2_2.getSelectionValue().getId());
			}

			List<ShopCategoryDto> args = Arrays.asList(_dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			String shopcd = selectShop.getShopcd();
			// "shop00671" is looked up under the "shop0067" context, but the request still carries
			// selectShop's own code.
			if (selectShop.getShopcd().equals("shop00671")) {
				shopcd = "shop0067";
			}
			if (selectShop.getShopcd().equals("shop00681")) {
				shopcd = "shop00681";
			}
			// The returned command must also implement IShopListener, or the cast throws and an
			// empty list comes back. The dialog registers itself on every call.
			IShopCategoryCommand context = ShopCategoryContext.getContext(shopcd, level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);

			for (int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				// The level must be numeric; otherwise parsing throws, the error is printed, and
				// the entries built so far are returned.
				category.setLevel(Integer.parseInt(level));
				// The response field that is read follows the level: 1 large, 2 mid, 3 small, 4
				// detail, 5 detail2, 6 detail3. Any other level gives entries with no name or id.
				if (level.equals("1")) {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
				} else if (level.equals("2")) {
					category.setName(resultList.get(i).getCatmidnm());
					category.setId(resultList.get(i).getCatmidcd());
				} else if (level.equals("3")) {
					category.setName(resultList.get(i).getCatsmanm());
					category.setId(resultList.get(i).getCatsmacd());
				} else if (level.equals("4")) {
					category.setName(resultList.get(i).getCatdtlnm());
					category.setId(resultList.get(i).getCatdtlcd());
				} else if (level.equals("5")) {
					category.setName(resultList.get(i).getCatdtlnm2());
					category.setId(resultList.get(i).getCatdtlcd2());
				} else if (level.equals("6")) {
					category.setName(resultList.get(i).getCatdtlnm3());
					category.setId(resultList.get(i).getCatdtlcd3());
				}

				categorys.add(category);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Never null: on failure the list is empty or partial, which is why callers only check its
		// size.
		return categorys;

	}

	/**
	 * Queries ESM categories using the current ESM combo selections. Returns null when the result
	 * was placed in the large category combo instead.
	 */
	private List<CategoryClassDto> getESMCategoryContext(String level, SCombo<CategoryClassDto> parent) {

		List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
		try {
			ShopCategoryDto _dto = new ShopCategoryDto();
			_dto.setShop_userid(selectShop.getShoppingid());
			_dto.setShopPw(selectShop.getPassword());
			_dto.setShopcd(selectShop.getShopcd());
			String cate1 = "";
			String cate2 = "";
			String cate3 = "";
			String cate4 = "";
			String cate5 = "";

			// SWT reports -1 when nothing is selected. Index 0 is treated the same way, so both
			// send an empty code.
			if (this.cb_EsmCategory1.getSelectionIndex() != 0 && this.cb_EsmCategory1.getSelectionIndex() != -1) {
				cate1 = this.scb_EsmCategory1.getSelectionValue().getId();
			} else {
				cate1 = "";
			}

			if (this.cb_EsmCategory2.getSelectionIndex() != 0 && this.cb_EsmCategory2.getSelectionIndex() != -1) {
				cate2 = this.scb_EsmCategory2.getSelectionValue().getId();
			} else {
				cate2 = "";
			}

			if (this.cb_EsmCategory3.getSelectionIndex() != 0 && this.cb_EsmCategory3.getSelectionIndex() != -1) {
				cate3 = this.scb_EsmCategory3.getSelectionValue().getId();
			} else {
				cate3 = "";
			}

			if (this.cb_EsmCategory4.getSelectionIndex() != 0 && this.cb_EsmCategory4.getSelectionIndex() != -1) {
				cate4 = this.scb_EsmCategory4.getSelectionValue().getId();
			} else {
				cate4 = "";
			}

			if (this.cb_EsmCategory5.getSelectionIndex() != 0 && this.cb_EsmCategory5.getSelectionIndex() != -1) {
				cate5 = this.scb_EsmCategory5.getSelectionValue().getId();
			} else {
				cate5 = "";
			}

			// All five codes are always sent, with unselected levels left empty, whatever level is
			// requested.
			_dto.setCat_esm_level1_cd(cate1);
			_dto.setCat_esm_level2_cd(cate2);
			_dto.setCat_esm_level3_cd(cate3);
			_dto.setCat_esm_level4_cd(cate4);
			_dto.setCat_esm_level5_cd(cate5);

			List<ShopCategoryDto> args = Arrays.asList(_dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			IShopCategoryCommand context = ShopCategoryContext.getContext(selectShop.getShopcd(), level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			
			List<SCodeItem> largeCategory = new ArrayList<SCodeItem>();
			boolean isLastCode = false;
			// 결과에 빈 대분류 코드가 있으면 레벨 "11" 카테고리로 다시 조회
			if(resultList.size() > 0) {
				long last = resultList.stream().filter(p -> p.getCatlrgcd() + "" == "" ).count();
				if(last > 0) {
					IShopCategoryCommand context1 = ShopCategoryContext.getContext(selectShop.getShopcd(), "11");
					((IShopListener) context1).addEventListner(this);
					// The retry sends the same request, so the ESM selections stay as sent the
					// first time.
					resultList = context1.Completed(args);
				}
			}
			

			for (int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				// Any row carrying a large category code is taken as a large category and sets
				// isLastCode; these entries get no level.
				if(resultList.get(i).getCatlrgcd() != null && resultList.get(i).getCatdtlcd() != "") {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
					categorys.add(category);
					isLastCode = true;
				}else {
					category.setLevel(Integer.parseInt(level));
					// Otherwise the first non-null ESM code wins, from level 1 down to level 5. A
					// row with none of them adds nothing.
					if (resultList.get(i).getCat_esm_level1_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level1_nm());
						category.setId(resultList.get(i).getCat_esm_level1_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level2_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level2_nm());
						category.setId(resultList.get(i).getCat_esm_level2_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level3_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level3_nm());
						category.setId(resultList.get(i).getCat_esm_level3_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level4_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level4_nm());
						category.setId(resultList.get(i).getCat_esm_level4_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level5_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level5_nm());
						category.setId(resultList.get(i).getCat_esm_level5_cd());
						categorys.add(category);
					}
				}								
			}
			
			// 대분류 코드가 온 경우 대분류 콤보에 직접 세팅하고 null 반환
			if(isLastCode) {
				List<SCodeItem> ret = getLargeCategoryEsmContext(categorys);
				if(ret.size() > 0) {
					this.scb_largeCategory2.setDataSource(ret, "-- 대분류 선택 --");
					// Returning null tells the ESM loaders to leave their own combo alone, because
					// the result went to the large category combo instead. If no id matched the
					// cache, the large category entries are returned as a list, with no level set,
					// and the caller puts them into its ESM combo.
					categorys = null;
				}				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return categorys;
	}

	private List<SCodeItem> getLargeCategoryEsmContext(List<CategoryClassDto> filter) {
		List<SCodeItem> ret = new ArrayList<SCodeItem>();		
		try {
			// Loaded on first use only, and later calls reuse it whatever shop is selected then.
			// An empty load is tried again on the next call.
			if (LargeCategoryEsmCache.size() == 0) {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("1", null);
				
				LargeCategoryEsmCache = getSCodeItemList(categorys);
			}
			
			
			// The output follows the order of filter, and ids not found in the cache are dropped.
			for(CategoryClassDto dto : filter) {
				String id = dto.getId();
				SCodeItem item = LargeCategoryEsmCache.stream()
						.filter(p -> ((CategoryClassDto) p.getItem()).getId().equals(id)).findAny().orElse(null);
				if(item != null) {
					ret.add(item);
				}
				System.out.println(dto.toString());
			}			

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Pads the array to four entries with empty strings; an array of four or more is returned
	 * unchanged, since the padding loop then does not run.
	 */
	private List<String> changeArr(String [] arr)
	{
		List<String> list = new ArrayList<>();

		for(int i = 0; i < arr.length; i++)
		{
			list.add(arr[i]);
		}

		if(list.size() != 4)
		{
			int addIndex = 4 - list.size();

			for(int j = 0 ; j <addIndex ; j++)
			{
				list.add("");
			}

			return list;
		}else
		{
			return list;
		}
	}

	private void setCategorySave()
	{
		String esm_cateLevel1 = "";
	    String esm_cateLevel2 = "";
	    String esm_cateLevel3 = "";
	    String esm_cateLevel4 = "";
	    String esm_cateLevel5 = "";
	    String esmLargeNm = "";
	    String esmMidNm = "";
	    String esmSmallNm = "";
	    String esmDetailNm = "";
	    String esmFullCatgoryNm = "";

		String lagcd = "";
		String midcd = "";
		String smlcd = "";
		String detcd = "";
		String detcd2 = "";
		String detcd3 = "";
	    String detailNm3 = "";
	    String detailNm2 = "";
		String detailNm = "";
		String smallNm = "";
		String midNm = "";
		String largeNm = "";
		String fullCatgoryNm = "";

		/* 선택한 쇼핑몰 정보 */
		ShopDetailDto shopDetail = scb_shopId.getSelectionValue();

		//카테고리 부분
		if(shopDetail.getShopcd().equals("shop9984") || shopDetail.getShopcd().equals("shop0075"))
		{
			detailNm3 = cb_detailCategory2_3.getText().equals(
					"-- 세분류 선택 3 --") ? "" : cb_detailCategory2_3.getText();

			// Names are built bottom-up so a level gets a trailing ">" only when the level below
			// it is selected, e.g. large "A", mid "B", small unselected gives "A>B".
			detailNm2 = cb_detailCategory2_2.getText().equals(
					"-- 세분류 선택 2 --") ? ""
					: detailNm3.equals("") ? cb_detailCategory2_2.getText() : cb_detailCategory2_2.getText() + ">";

			detailNm = cb_detailCategory2.getText().equals(
					"-- 세분류 선택 --") ? ""
							: detailNm2.equals("") ? cb_detailCategory2.getText() : cb_detailCategory2.getText() + ">";

			smallNm = cb_smallCategory2.getText()
					.equals("-- 소분류 선택 --") ? "" : detailNm.equals("") ?  cb_smallCategory2.getText() :  cb_smallCategory2.getText() + ">";
			midNm = cb_midCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
			largeNm = cb_largeCategory2.getText().equals(
					"-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">";

			fullCatgoryNm = largeNm + midNm + smallNm + detailNm + detailNm2 + detailNm3;

			// Large and mid are read without a placeholder check, so both must have a selected
			// value here.
			lagcd = scb_largeCategory2.getSelectionValue().getId();

			// Each lower code is stored as a suffix: the parent's id is removed from the child's
			// id, e.g. large "10" and mid "1020" give midcd "20"; replace removes every
			// occurrence, not just the prefix.
			midcd = scb_midCategory2.getSelectionValue().getId()
					.replace(scb_largeCategory2.getSelectionValue().getId(), "");

			smlcd = cb_smallCategory2.getText().equals(
					"-- 소분류 선택 --") ? ""
							: scb_smallCategory2.getSelectionValue().getId()
									.replace(scb_midCategory2.getSelectionValue().getId(), "");

			detcd = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? ""
					: scb_detailCategory2.getSelectionValue().getId()
							.replace(scb_smallCategory2.getSelectionValue().getId(), "");

			detcd2 = cb_detailCategory2_2.getText().equals(
					"-- 세분류 선택 2 --") ? ""
							: scb_detailCategory2_2.getSelectionValue().getId()
									.replace(scb_detailCategory2.getSelectionValue().getId(), "");

			detcd3 = cb_detailCategory2_3.getText().equals(
					"-- 세분류 선택 3 --") ? ""
							: scb_detailCategory2_3.getSelectionValue().getId()
									.replace(scb_detailCategory2_2.getSelectionValue().getId(), "");
		}
		else
		{
			detailNm = cb_detailCategory2.getText().equals(
					"-- 세분류 선택 --") ? ""
							: cb_detailCategory2.getText();
			smallNm = cb_smallCategory2.getText()
					.equals("-- 소분류 선택 --") ? "" :
						detailNm.equals("") ?  cb_smallCategory2.getText() :  cb_smallCategory2.getText() + ">";
			midNm = cb_midCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
			largeNm = cb_largeCategory2.getText().equals(
					"-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">";

			fullCatgoryNm = largeNm + midNm + smallNm + detailNm;

			lagcd = scb_largeCategory2.getSelectionValue().getId();

			midcd = scb_midCategory2.getSelectionValue().getId()
					.replace(scb_largeCategory2.getSelectionValue().getId(), "");

			smlcd = cb_smallCategory2.getText().equals(
					"-- 소분류 선택 --") ? ""
							: scb_smallCategory2.getSelectionValue().getId()
									.replace(scb_midCategory2.getSelectionValue().getId(), "");

			detcd = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? ""
					: scb_detailCategory2.getSelectionValue().getId()
							.replace(scb_smallCategory2.getSelectionValue().getId(), "");
		}

		//esm 카테고리 쪽
		if(shopDetail.getShopcd().equals("shop00681") || shopDetail.getShopcd().equals("shop00671"))
		{
			// Levels 1 to 3 are read directly and must be selected; levels 4 and 5 are optional
			// and become "" when their placeholder is shown.
			esm_cateLevel1 = scb_EsmCategory1.getSelectionValue().getId();
			esm_cateLevel2 = scb_EsmCategory2.getSelectionValue().getId();
			esm_cateLevel3 = scb_EsmCategory3.getSelectionValue().getId();
			esm_cateLevel4 = cb_EsmCategory4.getText().equals("-- 세분류 선택 --") ? "" : scb_EsmCategory4.getSelectionValue().getId();
			esm_cateLevel5 = cb_EsmCategory5.getText().equals("-- 상세분류 선택 --") ? "" : scb_EsmCategory5.getSelectionValue().getId();

			if(cb_EsmCategory5.getText().equals("-- 상세분류 선택 --"))
	    	{
	    		esmDetailNm = cb_EsmCategory4.getText().equals(
						"-- 세분류 선택 --") ? ""
								: cb_EsmCategory4.getText();
	    	}else
	    	{
	    		// Level 5 is folded into the detail name with ">" so the full name carries all
	    		// five levels.
	    		esmDetailNm = cb_EsmCategory4.getText().equals(
						"-- 세분류 선택 --") ? ""
								: cb_EsmCategory4.getText() + ">" + cb_EsmCategory5.getText();
	    	}

			esmSmallNm = cb_EsmCategory3.getText()
					.equals("-- 소분류 선택 --") ? "" : esmDetailNm.equals("") ?  cb_EsmCategory3.getText() :  cb_EsmCategory3.getText() + ">";
			esmMidNm = cb_EsmCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : esmSmallNm.equals("") ? cb_EsmCategory2.getText() : cb_EsmCategory2.getText() + ">";
			esmLargeNm = cb_EsmCategory1.getText().equals(
					"-- 대분류 선택 --") ? "" : esmMidNm.equals("") ? cb_EsmCategory1.getText() : cb_EsmCategory1.getText() + ">";

			esmFullCatgoryNm = esmLargeNm + esmMidNm + esmSmallNm + esmDetailNm;

		}

		String val = "";

		if(shopDetail.getShopcd().equals("shop0004") || shopDetail.getShopcd().equals("shop0273"))
		{
			// For these two shops the suffixes are concatenated back into the full id, e.g. "10" +
			// "20" + "" + "" = "1020".
			val = lagcd.concat(midcd).concat(smlcd).concat(detcd);
		}
		else if(shopDetail.getShopcd().equals("shop9984") || shopDetail.getShopcd().equals("shop0075"))
		{
			// Other shops keep only the deepest selected segment: the first non-empty of detcd3
			// down to lagcd, or "" if none.
			val = Arrays.asList(detcd3,detcd2,detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
		}
		else
		{
			val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
		}
		// ESM ids are kept whole, not stripped, and the deepest non-empty level wins; for shops
		// without ESM all levels stay "" and valEsm is "".
		String valEsm = Arrays.asList(esm_cateLevel5,esm_cateLevel4,esm_cateLevel3,esm_cateLevel2,esm_cateLevel1).stream().filter(p -> !p.isEmpty()).findFirst()
				.orElse("");

		try {
			if (gridTableViewer_category.getInput() != null) {

				for (int i = 0; i < categoryInfoList.size(); i++) {
					// Row layout: index 7 is the shop code, 3 the code, 4 the name, 5 the ESM
					// code, 6 the ESM name.
					if (categoryInfoList.get(i).get(7).equals(shopDetail.getShopcd())) {

						categoryInfoList.get(i).set(3, val);
						categoryInfoList.get(i).set(4, fullCatgoryNm);
						categoryInfoList.get(i).set(5, valEsm);
						categoryInfoList.get(i).set(6, esmFullCatgoryNm.equals("") ? "" : esmFullCatgoryNm);

					}
					else
					{
						// Selecting shop00681 also updates rows for shop0068, with the ESM name
						// left empty.
						if(categoryInfoList.get(i).get(7).equals("shop0068") && shopDetail.getShopcd().equals("shop00681"))
						{
							categoryInfoList.get(i).set(3, val);
							categoryInfoList.get(i).set(4, fullCatgoryNm);
							categoryInfoList.get(i).set(5, valEsm);
							categoryInfoList.get(i).set(6, "");
						}
					}
				}
				// Setting the same list again makes the grid show the edited rows.
				gridTableViewer_category.setInput(categoryInfoList);

				// 등록된 카테고리 정보가 없으면 새로 등록
				ShoppingMallCategoryDto shopCategoryDto = CategoryDao.get().getShopCategoryInfo2(shopDetail.getShopcd(),
						val);

				if (shopCategoryDto == null) {

					List<ShopCateDto.MallCategoryList> list = new ArrayList<>();
					ShopCateDto.MallCategoryList resDto = new ShopCateDto.MallCategoryList();
					resDto.setShopcd(shopDetail.getShopcd()); //몰코드
					resDto.setCode(val); // 카테고리 코드
					resDto.setShopcatenm(fullCatgoryNm); // 카테고리 네임
					resDto.setEsmcode(valEsm); // esm 카테고리코드
					resDto.setEsmshopcatenm(esmFullCatgoryNm.equals("") ? "" : esmFullCatgoryNm); // esm  카테고리네임
					list.add(resDto);

					ShopCommonDao.get().setShopCategorysInsertNUpdate(list,shopDetail.getShopcd());

				}

				// 카테고리 맵핑
				String retJsoncate = ShopCommonDao.get().getEsmCategorySetting(
						dto.getShop_cid_info(), shopDetail.getShopcd(), val, valEsm);

				JsonParser jsonParser = new JsonParser();
				JsonArray jsonArray = jsonParser.parse(retJsoncate).getAsJsonArray();

				boolean insert = true;

				// shop_cid_info holds one entry per shopcd; an existing entry is rewritten only
				// when its cid differs, otherwise nothing changes, and a new entry is appended
				// only when none matched.
				for (JsonElement obj : jsonArray) {
					JsonObject jsonObject = obj.getAsJsonObject();
					String parsedShopcd = jsonObject.get("shopcd").getAsString();
					String parsedCid = jsonObject.get("cid").getAsString();

					if (parsedShopcd.equals(shopCategoryDto.getShopCd())) {
						insert = false;
						if (!parsedCid.equals(shopCategoryDto.getCode())) {
							jsonObject.addProperty("cid", shopCategoryDto.getCode());
							jsonObject.addProperty("esm_auction", valEsm);
							jsonObject.addProperty("esm_gmarket", valEsm);

							YDMAStringUtil.Print("업데이트 : " + parsedShopcd + ", " + parsedCid);
						}
					}
				}

				if (insert) {
					JsonObject newObject = new JsonObject();
					newObject.addProperty("cid", shopCategoryDto.getCode());
					newObject.addProperty("shopcd", shopCategoryDto.getShopCd());
					newObject.addProperty("esm_auction", valEsm);
					newObject.addProperty("esm_gmarket", valEsm);

					jsonArray.add(newObject);
				}

				retJsoncate = jsonArray.toString();
				dto.setShop_cid_info(retJsoncate);

				// 카테고리 맵 조회
				List<String> catData = ShopCommonDao.get().getCategoryMapList(dto.getClass_cd3());

				// 로컬 카테고리맵에 업데이트
				ShopCommonDao.get().setNewCategoryMapUpdate(dto.getClass_cd3(), retJsoncate, catData.get(0));

				// A failure here is reported as saved locally only, and the method still returns
				// without the outer handler.
				try {
					// API 적용
					if (YDMASessonUtil.getUserInfo().getUserId().equals("test1")) {
						ShopCommonDao.get().setCategoryMapUpdateApi(dto.getClass_cd3(), retJsoncate, catData.get(0));
					}
				} catch (Exception e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"로컬 카테고리맵에는 저장하였습니다. 다만 서버 카테고리맵에 저장하지 못했습니다. ");
				}

				return;
			}
			// Reached only when the grid has no input, so nothing was written.
			MessageDialog.openInformation(getShell(), TITLE,
					"카테고리 그리드에 카테고리 정보가 없습니다. 카테고리 검색을 하신 후 다시 저장해주세요.");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * 인증필드 활성화 / 비활성화 함수
	 */
	protected void enabled() {
		cb_certfield.setEnabled(true);
		combo_4.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
		text_22.setEnabled(true);
		text_25.setEnabled(true);
		text_9.setEnabled(true);
		text_10.setEnabled(true);

	}

	/**
	 * Text fields 9 and 10 are cleared as well as disabled; enabled() does not restore their
	 * values.
	 */
	protected void falseenabled() {
		cb_certfield.setEnabled(false);
		combo_4.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
		text_22.setEnabled(false);
		text_25.setEnabled(false);
		text_9.setText("");
		text_10.setText("");
		text_9.setEnabled(false);
		text_10.setEnabled(false);
	}

	// null 이면 빈 문자열 반환
	private String getSafeString(String input) {
		return input != null ? input : "";
	}

	// 상위 분류 선택값에 따라 하위 분류 콤보 목록 설정
	private void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String text) {

		try {
			// Without a parent selection the child combo is reset to an empty list showing only
			// the placeholder text.
			if (scbInfo == null || scbInfo.getSelectionValue() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), text);
				return;
			}

			CategoryClassDto categoryDto = scbInfo.getSelectionValue();

			if (categoryDto == null || categoryDto.getId() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), text);
				return;
			}

			// level must be a key in categoryClassInfo; children are matched by parent_code
			// against the parent's id, with null treated as "".
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream().filter(
					p -> Objects.equals(getSafeString(p.getParent_code()), getSafeString(categoryDto.getId())))
					.collect(Collectors.toList());

			applyScbInfo.setDataSource(getSCodeItemList(list), text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {
		List<SCodeItem> codeItems = list.stream()
				.map(p -> new SCodeItem(p.getName(), p))
				.collect(Collectors.toList());
		return codeItems;
	}

	protected void changeGoodsNameWithMall() {
		// Copies the product name into every mall's name field, in no set order.
		for (Integer seq : list_shopProductSave.keySet()) {
			ShopProductSave shopProductSave = list_shopProductSave.get(seq);
			shopProductSave.txt_shopnm.setText(txt_productNm.getText());
		}
	}

	/**
	 * Copies the dialog's delivery type into every per-shop entry. An empty map changes nothing.
	 */
	protected void changeDelv_type() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_express.setText(cb_deliveryType.getText());
		}
	}

	/**
	 * Copies the sales quantity text into every per-shop entry.
	 */
	protected void salecnt() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_salecnt.setText(text_salesQt.getText());
		}
	}

	/**
	 * Shows or hides the option group to match btn_useOption. Turning options on forces the
	 * independent type, and turning them off selects btn_noneOption.
	 */
	protected void optiondisplay() {
		if (btn_useOption.getSelection() == true) {
			group_useOption.setVisible(true);
			btn_independentType.setSelection(true);
			group_useOption.setEnabled(true);
			btn_independentType.setEnabled(true);
			label_optType.setEnabled(true);
			label_optName.setEnabled(true);
			txt_optType1.setEnabled(true);
			txt_optName1.setEnabled(true);
			txt_optType2.setEnabled(true);
			txt_optName2.setEnabled(true);
			btn_combinationReg.setEnabled(true);
			btn_optExtract.setEnabled(true);
			btn_allSelect.setEnabled(true);
			btn_add.setEnabled(true);
			btn_delete.setEnabled(true);
		} else {
			group_useOption.setVisible(false);
			btn_noneOption.setSelection(true);
			btn_independentType.setSelection(false);
			group_useOption.setEnabled(false);
			btn_independentType.setEnabled(false);
			label_optType.setEnabled(false);
			label_optName.setEnabled(false);
			txt_optType1.setEnabled(false);
			txt_optName1.setEnabled(false);
			txt_optType2.setEnabled(false);
			txt_optName2.setEnabled(false);
			btn_combinationReg.setEnabled(false);
			btn_optExtract.setEnabled(false);
			btn_allSelect.setEnabled(false);
			btn_add.setEnabled(false);
			btn_delete.setEnabled(false);
		}
	}

	/**
	 * Copies the delivery fee into every per-shop entry.
	 */
	protected void saveDelv_cost() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);
			s.txt_expcost.setText(txt_deliveryFee.getText());
		}
	}

	/**
	 * Copies only the sale price into every per-shop entry.
	 */
	protected void save() {
		Integer seq;
		ShopProductSave s;
		for (Iterator iterator = list_shopProductSave.keySet().iterator(); iterator.hasNext();) {
			seq = (Integer) iterator.next();
			s = list_shopProductSave.get(seq);

			s.txt_salecost.setText(txt_salePrice.getText());
		}
	}

	/**
	 * Collects the 25 image paths in order and drops null and empty ones, so the result holds 0 to
	 * 25 entries.
	 */
	private List<String> getProdImgList(ShopProductDto dto) {
		List<String> list = new ArrayList<String>();
		List<String> imgList = Arrays.asList(dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(),
				dto.getImg_path3(), dto.getImg_path4(), dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(),
				dto.getImg_path8(), dto.getImg_path9(), dto.getImg_path10(), dto.getImg_path11(), dto.getImg_path12(),
				dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(), dto.getImg_path16(),
				dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(), dto.getImg_path20(),
				dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(), dto.getImg_path24());

		imgList = imgList.stream().filter(p -> p != null && !p.equals("")).collect(Collectors.toList());

		for (String img : imgList) {
			list.add(img);
		}

		return list;
	}

	private void init() throws Exception {
		try {
			// 기본정보
			txt_sellerProductCd.setText(dto.getCompayny_goods_cd());
			txt_prodstatus.setText(dto.getStatus());
			// Industry and product-name combos are reset to their first entry.
			cb_industryCd.select(0);
			text_industryCd.setText("");
			text_classify.setText("");
			cb_productNm.select(0);
			txt_productNm.setText(dto.getGoods_nm());
			getByteFromGoodsName();
			text_summaryProductNm.setText("");
			getByteFromGoodsName2();
			txt_modelNm.setText(dto.getModel_nm());
			txt_brandNm.setText(dto.getBrand_nm());
			txt_manufacturer.setText(dto.getMaker());

			int taxYn;
			// A tax value of "과세", an empty string, or the literal text "null" maps to index 0.
			// Any other value is parsed as a combo index, and a non-numeric value throws
			// NumberFormatException out of init.
			if (dto.getTax_yn().equals("과세")) {
				taxYn = 0;
			} else if (dto.getTax_yn().equals("") || dto.getTax_yn().equals("null")) {
				taxYn = 0;
			} else {
				taxYn = Integer.parseInt(dto.getTax_yn());
			}

			cb_tax.select(taxYn);
			// The origin is stored with "_" separators and shown with "|", so "A_B" displays as
			// "A|B".
			text_origin.setText(dto.getOrigin().replace("_", "|"));
			txt_account.setText(dto.getPartner_id());
			// 제조일자, 유효기간
			txt_manufactureDate.setText(dto.getMake_dm());
			txt_expiredt.setText(dto.getExpire_dm());
			txt_promition.setText("");
			getByteFromGoodsName3();

			txt_keyword.setText(dto.getGoods_search());

			// 판매가격
			txt_salePrice.setText(dto.getGoods_price());

			// 배송비 정책
			int delvType;
			// An empty value or the literal text "null" maps to index 0. Otherwise the stored
			// value is used directly as the combo index.
			if (dto.getDelv_type().equals("") || dto.getDelv_type().equals("null")) {
				delvType = 0;
			} else {
				delvType = Integer.parseInt(dto.getDelv_type());
			}

			cb_deliveryType.select(delvType);
			text_salesQt.setText(dto.getDescrition());
			text_marketPrice.setText(dto.getGoods_consumer_price());
			txt_deliveryFee.setText(dto.getDelv_cost());
			txt_goods_cost.setText(dto.getGoods_cost());
			text_reDeliveryFee.setText(dto.getDelv_r_cost());

			// 판매카테고리 (대>중>소>세분류)
			String[] categorys = dto.getClass_nm1().split(">");
			scb_largeCategory.setDataSource(getSCodeItemList(categoryClassInfo.get(Integer.valueOf(1))),
					"대분류 선택");

			scb_largeCategory.selectValue(categorys[0]);

			// getCategory is given the parent combo only after that combo's value is selected.
			// Keep each select ahead of the next level's getCategory call.
			getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
			if (categorys.length > 1) {
				scb_midCategory.selectValue(categorys[1]);
			}

			getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
			if (categorys.length > 2) {
				scb_smallCategory.selectValue(categorys[2]);
			}

			getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
			if (categorys.length > 3) {
				scb_detailCategory.selectValue(categorys[3]);
			}

			// 쇼핑몰명
			shopDtlList = ShoppingMallDao.get().getShopInfo();
			getCategoryMappingInfo();

			// Duplicates are removed on the (shop code, shop name) pair, so one code under two
			// names stays as two entries. SCodeItem takes the name first and the code second.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p -> Tuple.of(p.getShopcd(), p.getShopnm(), ""))
					.collect(Collectors.toList()).stream().distinct() // 중복값 제거
					.map(p -> new SCodeItem(p.getB(), p.getA())).collect(Collectors.toList());

			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");

			// 옵션정보
			grid_option.clearItems();
			if (dto.getChar_1_nm().equals("단품")) {
				// 단품이면
				btn_noneOption.setSelection(true);
				// The selection is set before optiondisplay runs because that method reads
				// btn_useOption.
				btn_useOption.setSelection(false);
				optiondisplay();

			} else {
				// 옵션
				btn_noneOption.setSelection(false);
				btn_useOption.setSelection(true);
				optiondisplay();

				// 옵션값 가져오기
				List<ShopOptionDto> shopOptionDtos = getProductOptions();

				// Option type names come only from the first option found. Its name is split on
				// ":", so "color:size" fills type 1 and type 2 and leaves type 3 blank.
				List<String> optionType = shopOptionDtos.stream().map(p -> Arrays.asList(p.getName().split(":")))
						.findAny().orElseGet(() -> null);

				txt_optType1.setText(optionType.size() > 0 ? optionType.get(0) : "");
				txt_optType2.setText(optionType.size() > 1 ? optionType.get(1) : "");
				txt_optType3.setText(optionType.size() > 2 ? optionType.get(2) : "");

				txt_optName1.setText(optionType.size() > 0 ? getStringOptValue(0, shopOptionDtos) : "");
				txt_optName2.setText(optionType.size() > 1 ? getStringOptValue(1, shopOptionDtos) : "");
				txt_optName3.setText(optionType.size() > 2 ? getStringOptValue(2, shopOptionDtos) : "");

				regCombinationOption(false, shopOptionDtos);
			}

			// 복수구매옵션
			grid_addOption.clearItems();

			List<ShopAddProdInfoDto> addOptions = ShopProductDao.get()
					.getAddProdInfo(dto.getProdseq());

			// Column headers come from the first row, so all rows are taken to share its two type
			// names. Column 5 starts at "0" and column 7 starts blank.
			if (addOptions.size() > 0) {
				gridColumn1_type1.setText(addOptions.get(0).getProd_type1());
				gridColumn1_type2.setText(addOptions.get(0).getProd_type2());

				for (int i = 0; i < addOptions.size(); i++) {
					GridItem gridItem = new GridItem(grid_addOption, SWT.NONE);
					gridItem.setText(1, (addOptions.get(i).getProd_val1().equals("") ? "" : addOptions.get(i).getProd_val1()));
					gridItem.setText(2, (addOptions.get(i).getProd_val2().equals("") ? "" : addOptions.get(i).getProd_val2()));
					gridItem.setText(3, Integer.toString(addOptions.get(i).getProd_amt()));
					gridItem.setText(4, Integer.toString(addOptions.get(i).getProd_cnt()));
					gridItem.setText(5, "0");
					gridItem.setText(7, "");
					gridItem.setText(8, addOptions.get(i).getUser_code());
				}
			}

			// 상세정보
			setMenuTree(dto);

			// 상품상세설명
			// 에디터 초기설정
			setEditorEnable();
			setAddEditorEnable();
			setPrmtEditorEnable();
			setEngEditorEnable();
			setChiEditorEnable();
			setJapEditorEnable();

			// descSaveMap must hold a "shopB" entry by this point. A null description is shown as
			// empty in both the browser and the raw HTML text.
			browser.setText(
					descSaveMap.get("shopB").getHtml_desc() == null ? "" : descSaveMap.get("shopB").getHtml_desc());
			text_html.setText(
					descSaveMap.get("shopB").getHtml_desc() == null ? "" : descSaveMap.get("shopB").getHtml_desc());
			addDesc_browser.setText(
					descSaveMap.get("shopB").getAdd_desc() == null ? "" : descSaveMap.get("shopB").getAdd_desc());
			text_addHtml.setText(
					descSaveMap.get("shopB").getAdd_desc() == null ? "" : descSaveMap.get("shopB").getAdd_desc());
			prmtDesc_browser.setText(
					descSaveMap.get("shopB").getPrmt_desc() == null ? "" : descSaveMap.get("shopB").getPrmt_desc());
			text_prmtHtml.setText(
					descSaveMap.get("shopB").getPrmt_desc() == null ? "" : descSaveMap.get("shopB").getPrmt_desc());

			// 상품고시정보분류선택
			List<SCodeItem> items = notiInfoDto.stream().map(p -> new SCodeItem(p.getAttrnm(), p))
					.collect(Collectors.toList());

			NoticeInfoDto noticeInfoDto = findNoticeCode(items, dto.getProp1_cd());

			scb_ification.setDataSource(items, "분류 선택", noticeInfoDto);

			if (noticeInfoDto != null) {
				List<NoticeInfoDto> noticeMappingList = getNoticeMappingList(dto);
				// Empty notice values are dropped before being passed on.
				List<String> noticeList = getNoticeVal(dto).stream().filter(p -> !p.equals(""))
						.collect(Collectors.toList());
				// 기존 고시정보 입력 위젯 제거 후 다시 생성
				for (Control control : composite_itemInfoNeceCon.getChildren()) {
					control.dispose();
				}
				setDomeNotice(dto, noticeMappingList, noticeList);
			}

			composite_itemInfoNeceCon.layout(true, true);

			// 인증정보
			btnRadioButton_5.setSelection(true);
			falseenabled();

			switch (dto.getCert_type()) {
				case "0": {
					btnRadioButton_4.setSelection(true);
					btnRadioButton_5.setSelection(false);
					btnRadioButton_6.setSelection(false);
					text_9.setEnabled(false);
					text_10.setEnabled(false);
					break;
				}
				case "1": {
					btnRadioButton_4.setSelection(false);
					btnRadioButton_5.setSelection(false);
					btnRadioButton_6.setSelection(true);
					scb_cert.selectValue(dto.getCert());
					scb_exemptiontype.selectValue(dto.getExemptiontype());
					text_22.setText(dto.getCertmodel());
					text_25.setText(dto.getCertname());
					text_9.setEnabled(true); 
					text_10.setEnabled(true);
					text_9.setText(dto.getCertdate());
					text_10.setText(dto.getAvled_dm());
					txt_cert_agency.setText(dto.getCert_agency());
					txt_certno.setText(dto.getCertno());

					break;
				}
				case "2": {
					btnRadioButton_4.setSelection(false);
					btnRadioButton_5.setSelection(true);
					btnRadioButton_6.setSelection(false);
					text_9.setEnabled(false);
					text_10.setEnabled(false);
				}
			}

			getProductImages();

			int len = strImages.size();

			// 이미지 목록을 10개까지 빈 값으로 채움
			if (len < 10) {
				for (int i = 0; i < 10 - len; i++) {
					strImages.add("");
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Builds one ShopOptionDto per stored option row for this product. A DAO failure is printed
	 * and whatever was built so far is returned, so the result is never null but may be empty.
	 */
	public List<ShopOptionDto> getProductOptions() {

		List<ShopOptionDto> options = new ArrayList<>();

		ShopOptionProductInfoDao dao = new ShopOptionProductInfoDao();

		try {
			List<ShopProductOptionDto> list = dao.getShopOptProdInfoListByProdseq(dto.getProdseq());

			for (ShopProductOptionDto optdto : list) {
				ShopOptionDto opt = new ShopOptionDto();
				// Sequence and amount are stored as strings. Seller and vendor item ids start
				// blank.
				opt.setSkuseq(String.valueOf(optdto.getSkuseq())); // 옵션 순번
				opt.setName(optdto.getOptprodnm()); // 옵션분류:옵션명
				opt.setOptspecdes(optdto.getOptspecdes());
				opt.setCnt(optdto.getOptvertstock()); // 옵션재고
				opt.setAmt(String.valueOf(optdto.getOptaddamt())); // 옵션금액
				opt.setOptcompanycd(optdto.getOptprodcd());
				opt.setLimit_price(optdto.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return options;
	}
	/**
	 * 온라인몰 정보 들어가는 영역
	 */
	public void getShoppingMallList(Composite composite_korMarket) {
		grpLk = new Group(composite_korMarket, SWT.NONE);
		grpLk.setLayout(new GridLayout(1, false));
		GridData gd_grpLk = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_grpLk.heightHint = 250;
		grpLk.setLayoutData(gd_grpLk);
		grpLk.setText("슬레이브 가격 정보");
		
		composite_9 = new Composite(grpLk, SWT.NONE);
		// Ten columns, one for each header label below. This must stay equal to the ten fields per
		// row in composite_10, or headers and cells will no longer line up.
		GridLayout gl_composite_9 = new GridLayout(10, false);
		gl_composite_9.marginHeight = 0;
		composite_9.setLayout(gl_composite_9);
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_18 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_18 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_18.widthHint = 165;
		lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
		lblNewLabel_18.setAlignment(SWT.CENTER);
		lblNewLabel_18.setText("쇼핑몰/아이디");
		lblNewLabel_18.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_18.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_19 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_19.widthHint = 305;
		lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
		lblNewLabel_19.setAlignment(SWT.CENTER);
		lblNewLabel_19.setText("상품명");
		lblNewLabel_19.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_19.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_20 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_20.widthHint = 80;
		lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
		lblNewLabel_20.setAlignment(SWT.CENTER);
		lblNewLabel_20.setText("상태");
		lblNewLabel_20.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_20.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_21 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_21.widthHint = 105;
		lblNewLabel_21.setLayoutData(gd_lblNewLabel_21);
		lblNewLabel_21.setAlignment(SWT.CENTER);
		lblNewLabel_21.setText("상품코드");
		lblNewLabel_21.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_21.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_22 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_22.widthHint = 67;
		lblNewLabel_22.setLayoutData(gd_lblNewLabel_22);
		lblNewLabel_22.setAlignment(SWT.CENTER);
		lblNewLabel_22.setText("단가");
		lblNewLabel_22.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_22.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_23 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_23.widthHint = 67;
		lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
		lblNewLabel_23.setAlignment(SWT.CENTER);
		lblNewLabel_23.setText("판매수량");
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_23.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_24 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_24.widthHint = 100;
		lblNewLabel_24.setLayoutData(gd_lblNewLabel_24);
		lblNewLabel_24.setAlignment(SWT.CENTER);
		lblNewLabel_24.setText("배송방법");
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_24.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_25 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_25.widthHint = 45;
		lblNewLabel_25.setLayoutData(gd_lblNewLabel_25);
		lblNewLabel_25.setAlignment(SWT.CENTER);
		lblNewLabel_25.setText("배송비");
		lblNewLabel_25.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_25.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_26 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_26.widthHint = 85;
		lblNewLabel_26.setLayoutData(gd_lblNewLabel_26);
		lblNewLabel_26.setAlignment(SWT.CENTER);
		lblNewLabel_26.setText("등록일");
		lblNewLabel_26.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_26.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_27 = new Label(composite_9, SWT.BORDER);
		GridData gd_lblNewLabel_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_27.widthHint = 85;
		lblNewLabel_27.setLayoutData(gd_lblNewLabel_27);
		lblNewLabel_27.setAlignment(SWT.CENTER);
		lblNewLabel_27.setText("수정일");
		lblNewLabel_27.setBackground(SWTResourceManager.getColor(68, 80, 94));
		lblNewLabel_27.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		scrolledComposite_1 = new ScrolledComposite(grpLk, SWT.BORDER | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		composite_11 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		composite_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gl_composite_11 = new GridLayout(1, false);
		gl_composite_11.marginHeight = 0;
		composite_11.setLayout(gl_composite_11);
		
		composite_10 = new Composite(composite_11, SWT.NONE);
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		composite_10.setTouchEnabled(true);
		composite_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Ten columns to match the header row. Each loop pass adds exactly ten Texts, so each pass
		// fills one line.
		GridLayout gl_composite_10 = new GridLayout(10, false);
		gl_composite_10.marginHeight = 0;
		composite_10.setLayout(gl_composite_10);
		
		int seq = 0;
		// ordList must be set before this method runs; a null list throws here.
		for (ShopProductDto d : ordList) {
			String shopnm = null;
			// A new DAO and one lookup are made for every row.
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				shopnm = dao.getShopnm(d.getShopcd());
			} catch(Exception e1) {
				e1.printStackTrace();
			}
			txt_shopid = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_shopid.widthHint = 150;
			txt_shopid.setLayoutData(gd_txt_shopid);
			// If the lookup throws, shopnm stays null and the cell reads "null/" followed by the
			// user id.
			txt_shopid.setText(shopnm+"/"+d.getShopuserid());
			txt_shopid.setEnabled(false);
			
			txt_shopnm = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_shopnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_shopnm.widthHint = 300;
			txt_shopnm.setLayoutData(gd_txt_shopnm);
			txt_shopnm.setText(d.getGoods_nm());
			txt_shopnm.setEnabled(false);
			
			txt_status = new Text(composite_10, SWT.CENTER);
			GridData gd_txt_status = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_status.widthHint = 70;
			txt_status.setLayoutData(gd_txt_status);
			String value = ShopCommon.getCommonCodeList("PRODUCT_SEND").stream().filter(p -> p.getCode().equals(d.getSendstats())).map(p -> p.getName()).findAny().orElse("");
			txt_status.setText(value);
			txt_status.setBackground(OrderStatus.getInstance().findProductColor(d.getSendstats()));
			
			txt_prodcd = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodcd.widthHint = 100;
			txt_prodcd.setLayoutData(gd_txt_prodcd);
			txt_prodcd.setText(d.getSendseq());
			txt_prodcd.setEnabled(false);
			
			txt_salecost = new Text(composite_10, SWT.RIGHT | SWT.BORDER);
			GridData gd_txt_salecost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_salecost.widthHint = 60;
			txt_salecost.setLayoutData(gd_txt_salecost);
			txt_salecost.setText(d.getGoods_price());
			txt_salecost.setEnabled(false);
			
			txt_salecnt = new Text(composite_10, SWT.RIGHT | SWT.BORDER);
			GridData gd_txt_salecnt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_salecnt.widthHint = 60;
			txt_salecnt.setLayoutData(gd_txt_salecnt);
			txt_salecnt.setText(d.getDescrition());
			txt_salecnt.setEnabled(false);
			
			txt_express = new Text(composite_10, SWT.CENTER | SWT.BORDER);
			GridData gd_txt_express = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_express.widthHint = 90;
			txt_express.setLayoutData(gd_txt_express);
			txt_express.setEnabled(false);
			// A null delivery type throws in this switch. Codes other than "0" to "4" leave the
			// cell empty.
			switch(d.getDelv_type()) {
				case "0":
					txt_express.setText("유료");
					break;
				case "1":
					txt_express.setText("무료");
					break;
				case "2":
					txt_express.setText("착불");
					break;
				case "3":
					txt_express.setText("선결제");
					break;
				case "4":
					txt_express.setText("착불/선결제");
					break;
			}
			
			txt_expcost = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_expcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_expcost.widthHint = 40;
			txt_expcost.setLayoutData(gd_txt_expcost);
			txt_expcost.setText(d.getDelv_cost());
			txt_expcost.setEnabled(false);
			
			txt_insertdt = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_insertdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_insertdt.widthHint = 80;
			txt_insertdt.setLayoutData(gd_txt_insertdt);
			txt_insertdt.setText(d.getInsertdt());
			txt_insertdt.setEnabled(false);
			
			txt_finishdt = new Text(composite_10, SWT.BORDER);
			GridData gd_txt_finishdt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_finishdt.widthHint = 80;
			txt_finishdt.setLayoutData(gd_txt_finishdt);
			txt_finishdt.setText(d.getSaleenddt());
			txt_finishdt.setEnabled(false);
			
			// An empty send sequence is stored as "-1". A null one throws here, because isEmpty is
			// called on it directly.
			String sendseq = d.getSendseq().isEmpty()?"-1":d.getSendseq();
			// Keys run 0, 1, 2… in ordList order, so a key is the row's position on screen.
			this.list_shopProductSave.put( seq, new ShopProductSave(txt_shopid, txt_shopnm, txt_status, txt_prodcd, txt_salecost, txt_salecnt, txt_express, txt_expcost, txt_insertdt, txt_finishdt, sendseq, d.getShopcd()));
			seq++;
		}
		
		// Content is set after all rows exist, so the minimum size below covers every row. Without
		// setMinSize the scrollbar cannot reach rows past the visible height.
		scrolledComposite_1.setContent(composite_11);
		scrolledComposite_1.setMinSize(composite_11.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	private void extractOption() {
		// With no rows there is nothing to read back, so the fields are left unchanged.
		if(grid_option.getItems().length==0) {
			MessageDialog.openInformation(getShell(), TITLE, "그리드에 등록된 옵션이 없습니다.");
			return;
		}
		
		txt_optType1.setText(gridColumn_type1.getText());
		txt_optType2.setText(gridColumn_type2.getText());
		txt_optType3.setText(gridColumn_type3.getText());
		txt_optName1.setText(getStringOptType(1, grid_option.getItems()));
		txt_optName2.setText(getStringOptType(2, grid_option.getItems()));
		txt_optName3.setText(getStringOptType(3, grid_option.getItems()));
	}
	private String getStringOptType(int index, GridItem[] options) {
		// Only rows with a non-empty column 1 count, and distinct keeps first-seen order. For rows
		// (Red,S), (Red,M), (Blue,S), index 1 gives "Red,Blue" and index 2 gives "S,M".
		return Arrays.asList(options).stream().filter(p -> !p.getText(1).equals("")).map(p -> p.getText(index)).distinct().collect(Collectors.joining(","));
	}
	
	//옵션 조합
	private void regCombinationOption(boolean isNotInit, List<ShopOptionDto> shopOptionDtos) {
		if(isNotInit) {
			// The first option needs both a type and at least one name; the later checks assume
			// this.
			if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "첫번째 옵션은 반드시 1개 이상 입력해주세요.");
				return;
			}
			// A third option is rejected only when type 2 and name 2 are both empty. A type 2 with
			// no name 2 passes this check.
			if(txt_optType2.getText().equals("") && txt_optName2.getText().equals("")) {
				if(!txt_optType3.getText().equals("") || !txt_optName3.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
					return;
				}
			}

		}
		// Blank types are dropped, so headings close up. With only type 1 "Color" and type 3
		// "Size" filled, column 2 is headed "Size" and column 3 falls back to "타입3".
		List<String> optTypes = getOptionTypeList(Arrays.asList(txt_optType1, txt_optType2, txt_optType3));
		gridColumn_type1.setText(optTypes.size()>0?optTypes.get(0):"타입1");
		gridColumn_type2.setText(optTypes.size()>1?optTypes.get(1):"타입2");
		gridColumn_type3.setText(optTypes.size()>2?optTypes.get(2):"타입3");
		if(isNotInit) {
			// When isNotInit is false this branch is skipped and shopOptionDtos is used instead.
			// An empty name field still splits to one empty string, not to no values.
			List<OptionValue> optVals = getOptionValList(Arrays.asList(txt_optName1.getText().split(","))
					, Arrays.asList(txt_optName2.getText().split(","))
					, Arrays.asList(txt_optName3.getText().split(",")));
			for(int i=0; i<optVals.size(); i++) {
				// This local gridItem shadows the field, so the field is never set here. Rows are
				// only appended, so each call adds to whatever the grid already holds.
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				String[] vals = optVals.get(i).toString().split(":");
				for(int j=0; j<vals.length; j++) {
					// Option values start at column 1; columns 4 to 9 are filled separately below.
					gridItem.setText(j+1, vals[j]);	
				}
				// New combinations start with amount 0 and count 999, with columns 8 and 9 blank
				// and 7 unticked.
				gridItem.setText(4, "0");
				gridItem.setText(5, "999");
				gridItem.setText(6, "0");
				
				gridItem.setText(8, "");
				gridItem.setChecked(7, false);
				gridItem.setText(9, "");
			}
		}else {
			for(int i=0; i<shopOptionDtos.size(); i++) {
				GridItem gridItem = new GridItem(grid_option, SWT.NONE);
				// The stored spec uses the same ":"-joined layout as OptionValue.toString, so each
				// part lands in grid columns 1 to 3.
				String[] vals = shopOptionDtos.get(i).getOptspecdes().split(":");
				for(int j=0; j<vals.length; j++) {
					gridItem.setText(j+1, vals[j]);
				}
				gridItem.setText(4, shopOptionDtos.get(i).getAmt());
				gridItem.setText(5, shopOptionDtos.get(i).getCnt());
				gridItem.setText(6, "0");
				
				// A stored count of exactly "0" ticks column 7; any other text, "00" included,
				// leaves it unticked.
				gridItem.setChecked(7, shopOptionDtos.get(i).getCnt().equals("0"));
				gridItem.setText(8, shopOptionDtos.get(i).getOptcompanycd());
				gridItem.setText(9, "");
			}
		}
		
	}
	
	//옵션타입(1차,2차,3차)
	private List<String> getOptionTypeList(List<Text> list){
		List<String> result = new ArrayList<>();
		for(Text text : list) {
			// Types are trimmed before use, so a type made only of spaces counts as empty.
			if(!text.getText().trim().equals("")) {
				result.add(text.getText().trim());
			}
		}
		return result;
	}

	/**
	 * Builds the cartesian product of the option lists. An empty later list adds blank parts
	 * instead of dropping the row, so [R,B] x [S] x [] gives R:S: and B:S:. An empty first list
	 * gives nothing.
	 */
	private List<OptionValue> getOptionValList(List<String> firstOptions, List<String> secondOptions, List<String> thirdOptions){
		List<OptionValue> result = new ArrayList<>();
		for(String first : firstOptions){
			if(secondOptions.size()==0){
				result.add(new OptionValue(first, "", ""));
			}
			for(String second : secondOptions){
				if(thirdOptions.size()==0){
					result.add(new OptionValue(first, second, ""));
				}
				for(String third : thirdOptions) {
					result.add(new OptionValue(first, second, third));
				}
			}
		}
		return result;
	}

	/**
	 * Every optspecdes must have a non-empty part at index. split drops trailing empty parts, so
	 * "R::" yields only one element and index 1 throws. Values keep first-seen order, for example
	 * "R,B".
	 */
	private String getStringOptValue(int index, List<ShopOptionDto> shopOptionDtos) {
		return shopOptionDtos.stream().map(p -> Arrays.asList(p.getOptspecdes().split(":")).get(index)).distinct().collect(Collectors.joining(","));
	}

	private void setAllSelect() {
		try {
			// An empty grid only shows a notice. Already checked rows are left as they are.
			if(grid_option.getItems().length > 0){
				for(int i = 0; i < grid_option.getItems().length; i++) {
					boolean status = grid_option.getItem(i).getChecked();
					if(!status) {
						grid_option.getItem(i).setChecked(true);
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Additional-purchase options need a saved product code first. Flags other than the two
	 * handled here do nothing.
	 */
	private void setAddOptionRow(String flag) {
		if(flag.equals("추가구매옵션") && txt_sellerProductCd.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
			return; 
		}
		if(flag.equals("추가구매옵션")){
			GridAddOptionDialog2 gridAddOptionDialog2 = new GridAddOptionDialog2(getShell(), this, flag);
			gridAddOptionDialog2.open();
		} else if(flag.equals("필수옵션")){
			GridAddOptionDialog gridAddOptionDialog = new GridAddOptionDialog(getShell(), this, flag);
			gridAddOptionDialog.open();
		}
	}
	
	private void setDeleteAddOptionRow() {
		List<Integer> indexList = new ArrayList<>();
		try {
			// Unlike the option grid, having no checked rows here removes nothing and shows no
			// message.
			if(grid_addOption.getItems().length > 0){
				for(int i = 0; i < grid_addOption.getItems().length; i++) {
					boolean status = grid_addOption.getItem(i).getChecked();
					if(status) {
						indexList.add(i);
					}
				}
				
				// each removal shifts the later rows up by one
				for(int i = 0; i < indexList.size(); i++) {
					grid_addOption.remove(indexList.get(i));
					if(i+1 != indexList.size()) {
						// Only the next entry is adjusted, from its original value, by the number
						// of rows already removed. For checked rows 2, 5 and 7, the removals are
						// 2, then 4, then 5.
						indexList.set(i+1, indexList.get(i+1) - (i+1) );
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void setDeleteOptionRow() {
		List<Integer> indexList = new ArrayList<>();
		try {
			if(grid_option.getItems().length > 0){
				for(int i = 0; i < grid_option.getItems().length; i++) {
					boolean status = grid_option.getItem(i).getChecked();
					if(status) {
						indexList.add(i);
					}
				}
				
				if(indexList.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터를 선택 후 삭제를 진행해주세요.");
					return;
				}
				
				// each removal shifts the later rows up by one
				for(int i = 0; i < indexList.size(); i++) {
					grid_option.remove(indexList.get(i));
					if(i+1 != indexList.size()) {
						indexList.set(i+1, indexList.get(i+1) - (i+1) );
					}
				}
			}else{
				MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	
	}
	

	public void setMenuTree(ShopProductDto prodInfo) {
		TreeItem item = new TreeItem (tree_shopTree, SWT.NONE);
        item.setText (new String[] {"기본(공통상세설명)", "A", "shopB", "", "", "", "", ""});

        try {
        	List<ProductDtlDescDto> list = new ArrayList<ProductDtlDescDto>();
     
        	List<ProductDtlDescDto> descList = ShopProductDao.get().getDetailDesc(prodInfo.getProdseq());
        	List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
        	// Type 2 is the common default, type 1 a temporary per-account entry, and type 0 the
        	// sale entry.
        	ProductDtlDescDto defaultDto = descList.stream().filter(p -> p.getShopcd().equals("shopB")).filter(p -> p.getType() == 2).findAny().orElseGet(() -> null);
			descSaveMap.put("shopB", defaultDto);
        	list.add(defaultDto);
        	List<ProductDtlDescDto> shopList = ShoppingMallDao.get().getShopUserInfoList();
        	for(ProductDtlDescDto shop : shopList){
				// The type 0 lookup matches on shopcd only. The type 1 lookup below also matches
				// on shoppingid.
				ProductDtlDescDto saleDto = descList.stream().filter(p -> p.getShopcd().equals(shop.getShopcd())).filter(p -> p.getType() == 0).findAny().orElseGet(() -> null);
				if(saleDto != null){
					String code = String.format("%s%s%s", saleDto.getShopcd(),saleDto.getShopseq(),saleDto.getShoppingid());
					descSaveMap.put(code, saleDto);
					list.add(saleDto);
				}else{
					ProductDtlDescDto tempDto = descList.stream().filter(p -> p.getShopcd().equals(shop.getShopcd())).filter(p -> p.getShoppingid().equals(shop.getShoppingid())).filter(p -> p.getType() == 1).findAny().orElseGet(() -> null);
					if(tempDto != null){
						String code = String.format("%s%s%s", tempDto.getShopcd(),tempDto.getShopseq(),tempDto.getShoppingid());
						descSaveMap.put(code, tempDto);
						list.add(tempDto);
					}else{
						String code = String.format("%s%s%s", shop.getShopcd(),shop.getShopseq(),shop.getShoppingid());
						// An account with neither entry gets a copy of the default description,
						// retagged with that account's keys.
						ProductDtlDescDto initDto = getInitDescDto(defaultDto, shop);
						descSaveMap.put(code, initDto);
						list.add(initDto);
					}
				}
			}
        	// This shop is left out of the tree but keeps its entry in descSaveMap.
        	list = list.stream().filter(p -> !p.getShopcd().equals("shop00031")).collect(Collectors.toList());
			
        	Map<String, Map<String, List<ProductDtlDescDto>>> mapList = list.stream().collect(Collectors.groupingBy(ProductDtlDescDto::getShopcd, Collectors.groupingBy(ProductDtlDescDto::getShoppingid)));
			Collections.sort(items);
			
			// Only shop codes in the PRODUCT_SHOP code list appear, in sorted order. Accounts
			// within a shop are ordered by shoppingid.
			for(String shopid : items) {
				Map<String, List<ProductDtlDescDto>> map = new LinkedHashMap<>();
				
				if(mapList.get(shopid) == null){
					continue;
				}
				mapList.get(shopid).entrySet().stream()
							.sorted(Map.Entry.comparingByKey())
							.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				TreeItem subItem = new TreeItem(item, SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ProductDtlDescDto> listdto  = map.get(shopUserID);
					subItem.setText(new String[]{listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", "", "", ""});
					for(ProductDtlDescDto dto : listdto) {
						TreeItem subsubItem = new TreeItem(subItem, SWT.NONE);
						
						String shoppingid = dto.getNicknm1() != null && dto.getNicknm1().trim().length() != 0 ? dto.getNicknm1().concat("-").concat(dto.getShoppingid()) : dto.getShoppingid();
						
						subsubItem.setText(new String[]{shoppingid, "U", dto.getShopcd(), dto.getShopnm(), Integer.toString(dto.getShopseq()), dto.getShoppingid()});
					}
				}
			}
			
			// Only top items that have grandchildren get expanded.
			for(TreeItem topItem : tree_shopTree.getItems()) {
				for(TreeItem midItem : topItem.getItems()) {
					for(TreeItem leafItem : midItem.getItems()) {
						topItem.setExpanded(true);
						midItem.setExpanded(false);
						leafItem.setExpanded(false);
					}
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ProductDtlDescDto getInitDescDto(ProductDtlDescDto defaultDto, ProductDtlDescDto shopDescDto) throws CloneNotSupportedException {
		ProductDtlDescDto initDto = defaultDto.clone();
		
		initDto.setShopcd(shopDescDto.getShopcd());
		initDto.setShopseq(shopDescDto.getShopseq());
		initDto.setShoppingid(shopDescDto.getShoppingid());
		initDto.setShopnm(shopDescDto.getShopnm());
		initDto.setNicknm1(shopDescDto.getNicknm1());
		
		return initDto;
	}
	
	private void processCommand(boolean isTempSave, TreeItem item, Button saveBtn) {
		String cmdID = item.getText(1);
		// "C" rows (shop groups) carry no description and are ignored.
		if(cmdID.equals("A") || cmdID.equals("U")) {
			// Tree columns are 0 label, 1 command, 2 shopcd, 3 shopnm, 4 shopseq, 5 shoppingid.
			// The root row leaves 4 and 5 empty, so its key is just "shopB", which matches the key
			// used in setMenuTree.
			String code = String.format("%s%s%s", item.getText(2), item.getText(4), item.getText(5));
			if(isTempSave) {
				ProductDtlDescDto dto = descSaveMap.get(code);
				// This mutates the object already held in the map, so the put below only restates
				// it.
				dto = setKeyDescDto(dto, cmdID);
				dto = setDescDto(dto, saveBtn);
				descSaveMap.put(code, dto);
				if(descSaveMap.get(code) != null) {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명 임서저장이 완료되었습니다.");		
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명을 임시저장하는 도중에 오류가 발생했습니다.");
				}
			}else {
				
				// All panes are cleared first, so a code with no entry shows blank panes instead
				// of the previous account's text.
				browser.setText("");
				editor.setText("");
				text_html.setText("");
				addDesc_browser.setText("");
				addDesc_editor.setText("");
				text_addHtml.setText("");
				prmtDesc_browser.setText("");
				prmtDesc_editor.setText("");
				text_prmtHtml.setText("");
				engDesc_browser.setText("");
				engDesc_editor.setText("");
				text_engHtml.setText("");
				chiDesc_browser.setText("");
				chiDesc_editor.setText("");
				text_chiHtml.setText("");
				japDesc_browser.setText("");
				japDesc_editor.setText("");
				text_japHtml.setText("");
				
				ProductDtlDescDto descDto = descSaveMap.get(code);
				if(descDto != null) {
					// Only the browsers and HTML text fields are reloaded. The rich text editors
					// stay empty.
					browser.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					text_html.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					addDesc_browser.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					text_addHtml.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					prmtDesc_browser.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					text_prmtHtml.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					engDesc_browser.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					text_engHtml.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					chiDesc_browser.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					text_chiHtml.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					japDesc_browser.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
					text_japHtml.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
				}
			}
		}
	}
	
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto, String cmdID) {
		// "U" marks a per-account description (type 1). Anything else, meaning "A", marks the
		// default (type 2).
		dto.setType(cmdID.equals("U") ? 1 : 2);
		// Integer.parseInt throws NumberFormatException if the session company number is not
		// numeric.
		dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
	
		return dto;
	}
	
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto, Button saveBtn) {
	
		// The pane is chosen by the exact button label. Any other label leaves the dto unchanged.
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection() ? text_html.getText() : getUseEditorHtml(editor, detailDescImgList));
		}else if(saveBtn.getText().equals("추가 상세설명 임시저장")) {
			dto.setAdd_desc(btn_addDesc_noUseEditor.getSelection() ? text_addHtml.getText() : getUseEditorHtml(addDesc_editor, addDescImgList));
		}else if(saveBtn.getText().equals("광고/홍보 상세설명 임시저장")) {
			dto.setPrmt_desc(btn_prmtDesc_noUseEditor.getSelection() ? text_prmtHtml.getText() : getUseEditorHtml(prmtDesc_editor, prmtDescImgList));
		}else if(saveBtn.getText().equals("영어 상세설명 임시저장")) {
			dto.setEng_desc(btn_engDesc_noUseEditor.getSelection() ? text_engHtml.getText() : getUseEditorHtml(engDesc_editor, engDescImgList));
		}else if(saveBtn.getText().equals("중국어 상세설명 임시저장")) {
			dto.setChi_desc(btn_chiDesc_noUseEditor.getSelection() ? text_chiHtml.getText() : getUseEditorHtml(chiDesc_editor, chiDescImgList));
		}else if(saveBtn.getText().equals("일본어 상세설명 임시저장")) {
			dto.setJap_desc(btn_japDesc_noUseEditor.getSelection() ? text_japHtml.getText() : getUseEditorHtml(japDesc_editor, japDescImgList));
		}
	
		return dto;
	}
	
	/**
	 * Wraps the editor text and each image entry in a centered div, each followed by <br/>. Text
	 * "Hi" with images [a,b] gives <div style='text-align:center;'>Hi<br/>a<br/>b<br/></div>.
	 */
	private String getUseEditorHtml(RichTextEditor editor, List<String> imgList) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<div style='text-align:center;'>");
		stringBuilder.append(editor.getText());
		stringBuilder.append("<br/>");
		for(int i = 0; i < imgList.size(); i++) {
			stringBuilder.append(imgList.get(i));
			stringBuilder.append("<br/>");
		}
		stringBuilder.append("</div>");
		return stringBuilder.toString();
	}
	
	
	/**
	 * Rebuilds the per-shop detail description map for the given product from the shop tree.
	 * @param prodInfo 
	 */
	private void setNextProdMenuTree(ShopProductDto prodInfo)
	{
		descSaveMap.clear();
		
		TreeItem basicData = tree_shopTree.getItem(0);
    	
    	try {
    		List<ProductDtlDescDto> listDto = new ArrayList<ProductDtlDescDto>();
    		List<ProductDtlDescDto> descList =  ShopProductDao.get().getDetailDesc(prodInfo.getProdseq());
    		// The shopB entry of type 2 is the fallback for every account without its own entry.
    		// It may be null, so entries in descSaveMap can be null.
    		ProductDtlDescDto defaultDto = descList.stream().filter(p->p.getShopcd().equals("shopB")).filter(p->p.getType()==2).findAny().orElseGet(()->null);
    		
    		if(defaultDto != null)
    			descSaveMap.put("shopB", defaultDto);
    		
    		// Item 0 is the root. Its children are shop nodes, and their children are account
    		// nodes named "nicknm1-shoppingid". Any exception on the way stops the loop and leaves
    		// the map holding only what was filled so far.
    		for(int i=0;i<basicData.getItems().length;i++)
        	{
    			TreeItem shopData = basicData.getItem(i);
    			// Each shop node's text must equal some shopnm, or shopDto is null and the next
    			// line throws.
    			ShopDetailDto shopDto = shopDtlList.stream().filter(p->p.getShopnm().equals(shopData.getText())).findAny().orElseGet(()->null);
    			ProductDtlDescDto saleDto = descList.stream().filter(p->p.getShopcd().equals(shopDto.getShopcd()))
    						.filter(p->p.getType()==0).findAny().orElseGet(()->null);
    					
    			for(int j=0;j<shopData.getItems().length;j++)
            	{
            		TreeItem shopDtlData = shopData.getItem(j);
            		// A node text without a "-" throws at index 1.
            		ShopDetailDto dtlDto = shopDtlList.stream().filter(p->p.getNicknm1().equals(shopDtlData.getText().split("-")[0]))
                    		.filter(p->p.getShoppingid().equals(shopDtlData.getText().split("-")[1]))
                    		.findAny().orElseGet(()->null);
            		
            		if(saleDto != null)
            		{
            			// The type 0 entry goes only to the account whose "nicknm1-shoppingid"
            			// equals the node text. Every other account of that shop gets the default.
            			if(saleDto.getNicknm1().concat("-").concat(saleDto.getShoppingid()).equals(shopDtlData.getText()))
                		{
                			// Keys join shopcd, shopseq and shoppingid with no separator, e.g.
                			// "S01", 3 and "id9" give "S013id9".
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, saleDto);
                		}
                		else
                		{
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, defaultDto);
                		}
            		}
            		else
            		{
            			// A type 1 entry is looked up only when the shop has no type 0 entry. It
            			// is matched by shop and shoppingid first, then its nickname is checked
            			// against the node text.
            			ProductDtlDescDto tempDto = descList.stream().filter(p->p.getShopcd().equals(shopDto.getShopcd()))
        						.filter(p->p.getShoppingid().equals(shopDtlData.getText().split("-")[1]))
        						.filter(p->p.getType()==1).findAny().orElseGet(()->null);
                		if(tempDto != null)
                		{
                			if(tempDto.getNicknm1().concat("-").concat(tempDto.getShoppingid()).equals(shopDtlData.getText()))
                    		{
                    			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                    			descSaveMap.put(code, tempDto);
                    		}
                    		else
                    		{
                    			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                    			descSaveMap.put(code, defaultDto);
                    		}
                		}
                		else
                		{
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, defaultDto);
                		}
            		}
            	}
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills strImages for dto and shows up to ten of them: the first as the main picture and as
	 * thumbnail 1, the rest in order.
	 */
	public void getProductImages()
	{
		strImages.clear();
		try {
			if(dto.getGoods_keyword().equals("shop0319"))
			{
				// For this keyword, each image is downloaded as a 600x600 JPG and re-uploaded over
				// FTP. strImages then holds the uploaded URLs.
				List<String> images = getProdImgList(dto);
			
				for(int i=0;i<images.size();i++)
				{
					String xmlfile = "";
					// A blank source still adds "" so later entries keep their position. A failed
					// download adds nothing.
					if(!images.get(i).equals(""))
					{
				
						String img = ShopCommon.downloadImgFileJPG(images.get(i), 600, 600, dto,i);
						// a failed download leaves no entry for this image
						if(img.equals(""))
							continue;

						String imagePath = "",imageUrl = "";
						imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
		
						// Company number and user id are joined with no separator, e.g. "12" and
						// "u1" give "12u1".
						String userdir =  new StringBuilder().append(YDMASessonUtil.getCompnoInfo().getCompno()).append(YDMASessonUtil.getUserInfo().getUserId()).toString();
						imagePath = new StringBuilder().append(imagePath).append("/").append(userdir).toString();
						String ext1 = "jpg";
									 					
						// The index keeps names unique per product, e.g. code A100 and i=3 give
						// "A100_3.jpg".
						String targetFile = new StringBuilder().append(dto.getCompayny_goods_cd()).append("_").append(Integer.toString(i)).append(".").append(ext1).toString();				
								
						String templatefilename = FtpUtil.uploadnCreateDir(imagePath, img, targetFile);
	            
						// The URL uses the name returned by the upload, not targetFile.
						xmlfile = new StringBuilder().append(imageUrl).append(userdir).append("/").append(templatefilename).toString();
					}
			
					strImages.add(xmlfile);
				}
				
				
			}
			else
			{
				// This replaces the list object, so the clear above has no effect on this branch.
				strImages = getProdImgList(dto);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the count of non-empty entries is used here. The slots below read strImages by
		// position.
		List<String> ret =  strImages.stream().filter(p->p != null && !p.isEmpty()).collect(Collectors.toList());
		
		// mainimage is not cleared, so it keeps its old picture when there are no images.
		setOpenImageClear();
		
		for(int i=0;i<ret.size();i++)
		{
			switch(i)
			{
			
				case 0 : setOpenImageMain(strImages.get(i),mainimage); setOpenImage(strImages.get(i), image1); break;
				case 1 : setOpenImage(strImages.get(i), image2); break;
				case 2 : setOpenImage(strImages.get(i), image3); break;
				case 3 : setOpenImage(strImages.get(i), image4); break;
				case 4 : setOpenImage(strImages.get(i), image5); break;
				case 5 : setOpenImage(strImages.get(i), image6); break;
				case 6 : setOpenImage(strImages.get(i), image7); break;
				case 7 : setOpenImage(strImages.get(i), image8); break;
				case 8 : setOpenImage(strImages.get(i), image9); break;
				case 9 : setOpenImage(strImages.get(i), image10); break;
			}
			
		}
	}

	private void setOpenImageClear()
	{
		image1.setImage(null);
		image2.setImage(null);
		image3.setImage(null);
		image4.setImage(null);
		image5.setImage(null);
		image6.setImage(null);
		image7.setImage(null);
		image8.setImage(null);
		image9.setImage(null);
		image10.setImage(null);
	}
	
	/**
	 * Loads an image from a URL or local path and shows it as an 80x80 thumbnail. Errors are
	 * printed and the label is left unchanged.
	 */
	private void setOpenImage(String string,Label label) {
		Image imgValue = null;

		try {
	        // ImageIO cannot read WebP without a plugin, so the same name with .gif is loaded
	        // instead.
	        String imagename = string.contains(".webp")? string.replace(".webp",".gif") : string;
	       
	        if(imagename != null) {
	 
				BufferedImage image = null;
				URL u = null;
				// Both http and https names match and are read over the network. Anything else is
				// read as a file path.
				if(imagename.contains("http")) {
					u = new URL(imagename);
					
					image = ImageIO.read(u.openStream());
				}
				else
				{
					image= ImageIO.read(new File(imagename));
				}
				
				
				image = ShopCommon.resize(image, 80, 80);
				ImageData data = ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				label.setImage(imgValue);
	        }                            

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setOpenImage but at 300x300 and with convertToSWT2a. A null name throws and is
	 * caught.
	 */
	private void setOpenImageMain(String string ,Label label) {
		Image imgValue = null;

		Shell shell = getShell();

		try {
			
			String imagename = string.contains(".webp")? string.replace(".webp",".gif") : string;
	       
	        {
	       
				BufferedImage image = null;
				URL u = null;
				if(imagename.contains("http")) {
					u = new URL(imagename);
					image = ImageIO.read(u.openStream());
				}
				else
				{
					image= ImageIO.read(new File(imagename));
				}
	            
				image = ShopCommon.resize(image, 300, 300);
	            ImageData data = ShopCommon.convertToSWT2a(image);
	            Display display = Display.getDefault();
	            imgValue = new Image(display, data);
	            label.setImage(imgValue);
	        }                            

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void backPressed()
	{
		try
		{
			// rowno is 1-based, so row 1 has no previous product.
			if(Integer.parseInt(dto.getRowno()) == 1)
			{
				MessageDialog.openInformation(getShell(), TITLE, "처번째 상품 입니다.");
			}
			else
			{
				int backIndex = Integer.parseInt(dto.getRowno())-1;
				// If no row has that number, dto becomes null and init throws into the catch
				// below.
				dto = gridProdList.stream().filter(p->p.getRowno().equals(Integer.toString(backIndex))).findAny().orElseGet(()->null);
			
				try(IShopProgress loading = new ShopLoadingBar(getShell())){
					init();
					
					 optiondisplay();
					 
					// An empty strImages throws here after init and optiondisplay have run. The
					// inner catch only prints it.
					if(strImages.get(0).length() > 0)
					{
						String imageview0 = strImages.get(0);
						setOpenImageMain(imageview0,mainimage);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}
		catch (Throwable thrown)
		{
			// rethrows unchanged, checked or not
			throw rethrow$(thrown);
		}

	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void nextPressed()
	{
		try
		{
			int nextIndex = Integer.parseInt(dto.getRowno())+1;
			// Example: with 5 rows, rowno 5 gives nextIndex 6, which exceeds the size, so it is
			// the last product.
			if(gridProdList.size() < nextIndex)
			{
				MessageDialog.openInformation(getShell(), TITLE, "마지막 상품 입니다.");
			}
			else
			{
				
				dto = gridProdList.stream().filter(p->p.getRowno().equals(Integer.toString(nextIndex))).findAny().orElseGet(()->null);
				
				try(IShopProgress loading = new ShopLoadingBar(getShell())){
					init();
					
					 optiondisplay();
					 
					if(strImages.get(0).length() > 0)
					{
						String imageview0 = strImages.get(0);
						setOpenImageMain(imageview0,mainimage);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow$(thrown);
		}
	}
	
	//상품코드 확인 후 복사 팝업
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void copyPressed()
	{
		try {
	
		   try(IShopProgress loading = new ShopLoadingBar(getShell())){
				
				// Copying needs a product code in the text field.
				if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")){
					CopyProductCdDialog copyProductCdDialog = new CopyProductCdDialog(getShell(), this);
					copyProductCdDialog.open();
				}
				else
				{
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void deletePressed()
	{
		try {
			
		    try(IShopProgress loading = new ShopLoadingBar(getShell())){
		    	
		    	if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")){
					// A product still registered in a shop is not deleted. The DAO result is cast
					// to Long.
					Object cnt = ShopProductDao.get().getProdInExistYn(txt_sellerProductCd.getText());
					
					if((Long) cnt > 0)
					{
						MessageDialog.openInformation(getShell(), TITLE, "현재 쇼핑몰에서 판매 중인 상품 입니다. 쇼핑몰에서 상품을 삭제하신 후에 다시 시도해주세요.");
					}
					else
					{
						// The product row goes first. Remarks, options and add-on rows are removed
						// only after it reports at least one deleted row.
						int result = ShopProductDao.get().setProductDelete(txt_sellerProductCd.getText());
						if(result > 0)
						{	
							ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt(dto.getProdseq()));
							
							// Option and add-on rows are deleted based on the dialog's current
							// checkbox and grid state, not on what is stored.
							if(btn_useOption.getSelection())
								ShopProductDao.get().deleteOptionInfo(txt_sellerProductCd.getText());
							
							if(grid_addOption.getItems().length > 0)
								ShopProductDao.get().deleteShopaddprodinfo(dto.getProdseq());
							
							MessageDialog.openInformation(getShell(), TITLE, "상품이 정상적으로 삭제되었습니다.");
							// Closes without going through cancelPressed.
							super.close();
						}
						else
						{
							MessageDialog.openInformation(getShell(), TITLE, "데이터 삭제에 실패했습니다.");
							// Sends control into the catch below, which shows a second failure
							// message.
							throw new Exception();
						}
					}
		    	}
				else
				{
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				}
				
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, new StringBuilder("데이터 삭제에 실패했습니다. ").append(e.getMessage()).toString());
				e.printStackTrace();
			}
		}
		catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	protected void helpPressed()
	{
		YDMAHttpUtil.browser("https://cafe.example/ArticleRead.nhn?clubid=00000000&page=1&boardtype=L&articleid=130&referrerAllArticles=true");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		// Ids 11 and 13 must match the ones given in createButtonsForButtonBar.
		case 11: // copy
			copyPressed();
			break;
		case 13: // delete
			deletePressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		case IDialogConstants.BACK_ID:
			backPressed();
			break;
		case IDialogConstants.NEXT_ID:
			nextPressed();
			break;
		default:
			break;
		}
	}
	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// No OK button is created, and okPressed does nothing.
		Button button_copy = createButton(parent, 11, "복사", false);
		Button button_delete = createButton(parent, 13, "삭제", false);
		Button button_cancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		Button button_help = createButton(parent, IDialogConstants.HELP_ID,"도움말", false);
		button_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		Button button_back = createButton(parent, IDialogConstants.BACK_ID,"이전상품", false);
		Button button_next = createButton(parent, IDialogConstants.NEXT_ID,"다음상품", false);
		button_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		button_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		button_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));

		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels.
		return new Point(1372, 1040);
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}

	private String getCategoryJson() throws JsonProcessingException {
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		for (int i = 0; i < grid_category.getItems().length; i++) {
			@SuppressWarnings("unchecked")
			List<String> data = (List<String>) grid_category.getItem(i).getData();

			// only the first category row per shop code is taken
			if (!checkShop.contains(data.get(7))) {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(data.get(3));
				categoryDto.setShopcd(data.get(7));
				categoryDto.setEsm_auction(data.get(5));
				categoryDto.setEsm_gmarket(data.get(5));
				// The trailing space separates recorded codes, e.g. "A B " after shops A and B.
				checkShop += data.get(7) + " ";
				categoryDtoList.add(categoryDto);
			}
		}
		return mapper.writeValueAsString(categoryDtoList);
	}

	private String getStringOption() {
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// a column still carrying its default header text is not in use
			if (!gridColumn_type3.getText().equals("타입3")) {
				stringBuilder.append("[" + gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "="
						+ gridColumn_type3.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					// Option values are read from column 1 onward; column 0 is never written out.
					stringBuilder.append(grid_option.getItem(i).getText(1));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(3));

					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());

					stringBuilder.append("=0=0=0" + System.lineSeparator());
				}

			} else if (!gridColumn_type2.getText().equals("타입2")) {
				stringBuilder.append(
						"[" + gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					stringBuilder.append(grid_option.getItem(i).getText(1));

					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));

					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0" + System.lineSeparator());

				}
			} else {
				stringBuilder.append("[" + gridColumn_type1.getText() + "]" + System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					// The doubled "=" leaves the second value empty, so a one-type row has the
					// same six fields as a two-type row, e.g. "Red==15000=0=0=0".
					stringBuilder.append("==");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0" + System.lineSeparator());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return stringBuilder.toString();
	}

	public void categoryEnable(String shopNm) {
		// Only these two exact names enable the ESM combos; any other name disables all five, and
		// a null name throws.
		if (shopNm.equals("ESM옥션 2.0") || shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		} else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static class CategorySelection extends SelectionAdapter {

		@SuppressWarnings("unused")
		public String name;

		public CategorySelection() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
		}

	}
}
