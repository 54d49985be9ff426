/*
 * Edits one stored set of marketplace listing settings for a seller account in a JFace dialog:
 * sale method and period, product state, purchase limits, discounts, delivery fees, return and A/S
 * text, shop category, and image and description tweaks. Each constructor loads the courier list;
 * createDialogArea then builds a two-column form of titled rows, fills the data-driven combos and
 * calls init, which copies the stored shop11stAdditionalDto into the widgets. Toggle methods such
 * as delivery, salesmethod and selectdeliveryfee enable or disable dependent controls. The
 * category methods fetch each level through ShopCategoryContext commands and cache child rows per
 * parent code. okPressed validates the form in a fixed order, copies every control into dto11st,
 * and then inserts a new record (new or copy) or updates the stored one through ShoppingMallDao.
 * The widget fields, dto11st, catDto and the category caches are the state these steps share, so
 * init must run after the combos are filled.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;
import java.util.List;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkAdditionalCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.util.Collection;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;

public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {
	/**
	 * Used as the shell text by configureShell and as the title of every message box the dialog
	 * opens.
	 */
	String TITLE="11번가  부가정보 관리";
	
	private Button btnOk;
	private Button btnCancel;
	String shopseq;
	
	// column header and width pairs for the category grids
	String [][]column_name_large = { {"코드", "0"}, {"-----대분류 선택-----", "170"}};
	/**
	 * Each pair is a header and a width string, and categoryGrid parses the width with
	 * Integer.parseInt, so it must stay a plain integer. The width 0 keeps the code column out of
	 * view, while MyLableProvider still reads column 0 of each row as the code and column 1 as the
	 * name.
	 */
	String [][]column_name_midium = { {"코드", "0"}, {"-----중분류 선택-----", "170"}};
	String [][]column_name_small = { {"코드", "0"}, {"-----소분류 선택-----", "170"}};
	String [][]column_name_detail = { {"코드", "0"}, {"-----세분류 선택-----", "170"}};
	/**
	 * Courier rows for the dto's shop id, loaded by every constructor before any widget exists.
	 * setExpress maps them into the courier combo. If the lookup threw, the constructor swallowed
	 * the exception and this stays null.
	 */
	private List<ShopDeliveryDto> datasource = null;
	private Text txt_title;
	private Text text_1;
	private Text text_2;
	private Text text_3;
	private Text text_4;
	private Text text_5;
	private Text text_6;
	private Text text_7;
	private Text text_9;
	private Text text_8;
	private Text text_10;
	private Text text_11;
	private Text text_12;
	private Text text_13;
	private Text text_14;
	private Label lblNewLabel;
	private Label lblNewLabel_105;
	private Label lblNewLabel_1;
	private Combo combo_2;
	private Combo cb_shopid;
	private Combo combo;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Button btnRadioButton_8;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;
	private Button btnCheckButton;
	private Button btnRadioButton_9;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Button btnRadioButton_12;
	private Button btnRadioButton_13;
	private Button btnRadioButton_14;
	private Button btnRadioButton_15;
	private Button btnRadioButton_16;
	private Button btnRadioButton_17;
	private Button btnRadioButton1;
	private Button btnRadioButton_111;
	private Button btnRadioButton_2a;
	private Button btnRadioButton_3a;
	private Button btnRadioButton_5a;
	private Button btnRadioButton_4a;
	private Button btnRadioButton_6a;
	private Button btnRadioButton_7a;
	private Button btnRadioButton_8a;
	private Button btnRadioButton_9a;
	private Button btnRadioButton_10a;
	private Button btnRadioButton_11a;
	private Button btnRadioButton_12a;
	private Button btnRadioButton_18;
	private Button btnRadioButton_19;
	private Button btnRadioButtona;
	private Button btnRadioButton_1a;
	private Button btnRadioButton_21;
	private Combo combo_1a;
	private Button btnRadioButton_31;
	private Button btnRadioButton_41;
	private Button btnRadioButton_51;
	private Combo cbAgeSelect;
	private Button btnRadioButton1a;
	private Button btnRadioButton_111a;
	private Button btnRadioButton_211;
	private Button btnRadioButton_61;
	private Button btnRadioButton_71;
	private Button btnRadioButton_81;
	private Button btnCheckButtona;
	private Combo cbProdOptionModify;
	private Button btnCheckButton1;
	private Combo cbAddProdModify;
	private Button btnRadioButton11;
	private Button btnRadioButton_1111;
	private Button btnRadioButton_2111;
	private Button btnRadioButton_311;
	private Button btnRadioButton_411;
	private Button btnProdOptionException;
	private Button btnAddOptionException;
	private Combo combo_111;
	private Button btnImageResizingF;
	private Button btnImageResizingT;
	private Button btnRadioButton_21111;
	private Button btnRadioButton_3111;
	private Button btnRadioButton_4111;
	private Button btnNewButton;
	private Button btnNewButton_1;
	private Button btnRadioButton_511;
	private Button btnRadioButton_611;
	private Combo combo_1111;
	private Button btnCheckButton11;
	private Button btnRadioButton1111;
	private Button btnRadioButton_111111;
	private Combo combo_211;
	private Button btnRadioButton_211111;
	private Button btnRadioButton_31111;
	private Combo combo_3;
	private Button btnRadioButton_41111;
	private Button btnRadioButton_711;
	private Combo combo_4;
	private Combo combo_5;
	private Button btnCheckButton_11;
	private Button btnRadioButton_811;
	private Button btnRadioButton_91;
	private Combo combo_6;
	private Button btnRadioButton_101;
	private Button btnRadioButton_1111111;
	private Button btnRadioButton_121;
	private Button btnRadioButton_13a;
	private Button btnRadioButton1aa;
	private Button btnRadioButton_11aa;
	private Combo combo_11a;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_11;
	private Label lblNewLabel_28;
	private Label lblNewLabel_29;
	private Label lblNewLabel_30;
	private Button btnCheckButton_3;
	private Combo combo_10;
	private GridData gd_combo_10;
	private Button btnCheckButton_4;
	private Combo cb_exp;
	private Combo combo_13;
	private GridData gd_combo_13;
	private Combo combo_14;
	private GridData gd_combo_14;
	private Label lblNewLabel_48;
	private GridData gd_lblNewLabel_48;
	private Combo combo_15;
	private GridData gd_combo_15;
	private Label lblNewLabel_32;
	private GridData gd_lblNewLabel_32;
	private Composite composite_13;
	private Composite composite_19;
	private GridData gd_lblNewLabel_28;
	private Composite composite_12;
	private GridData gd_lblNewLabel_29;
	private Combo combo_8;
	private GridData gd_combo_8;
	private Composite composite_13a;
	private GridData gd_lblNewLabel_30;
	private Label lblNewLabel_32a;
	private Label lblNewLabel_33;
	private Label lblNewLabel_34;
	private Label lblNewLabel_35;
	private Label lblNewLabel_36;
	private Label lblNewLabel_37;
	private Label lblNewLabel_38;
	private Label lblNewLabel_39;
	private Composite composite_14;
	private Label lblNewLabel_40;
	private Combo combo_9;
	private GridData gd_combo_9;
	private GridData gd_lblNewLabel_40;
	private Composite composite_15;
	private Label lblNewLabel_42;
	private GridData gd_lblNewLabel_42;
	private Composite composite_16;
	private Label lblNewLabel_43;
	private GridData gd_lblNewLabel_43;
	private GridData gd_combo_12;
	private Composite composite_17;
	private Label lblNewLabel_44;
	private GridData gd_lblNewLabel_44;
	private Composite container;
	private Label lblNewLabel_47;
	private GridData gd_lblNewLabel_47;
	private Composite composite_18;
	private Label lblNewLabel_46;
	private Label lblNewLabel_45;
	private Combo combo_16;
	private Button btnCheckButton_5;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private TabItem tabItem_1;
	private GridData gd_combo_16;
	private Text text_15;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Composite composite_20;
	private Label lblNewLabel_52;
	private Text text_16;
	private Label lblNewLabel_53;
	private Label lblNewLabel_56;
	private Label lblNewLabel_55;
	private Label lblNewLabel_54;
	private Label lblNewLabel_57;
	private Label lblNewLabel_59;
	private Label lblNewLabel_58;
	private Label lblNewLabel_60;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Button btnRadioButton_20;
	private Label lblNewLabel_65;
	private Combo combo_17;
	private Label lblNewLabel_67;
	private Text text_17;
	private Button btnRadioButton_24;
	private Button btnRadioButton_25;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Button btnRadioButton_23;
	private Button btnRadioButton_22;
	private Group group_1;
	private Label lblNewLabel_70;
	private Label lblNewLabel_69;
	private Label lblNewLabel_68;
	private Text text_18;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Text text_19;
	private Label lblNewLabel_77;
	private Composite composite_26;
	private Text text_20;
	private Label lblNewLabel_78;
	private Label lblNewLabel_79;
	private Composite composite_27;
	private Text txt_delv_price1;
	private Label lblNewLabel_80;
	private Text txt_more_price1;
	private Text txt_less_price1;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Text text_24;
	private Label lblNewLabel_84;
	private Text text_25;
	private Button btnNewButton_2;
	private Button btnNewButton_3;
	private Label lblNewLabel_85;
	private Combo combo_18;
	private Composite composite_28;
	private Text text_26;
	private Label lblNewLabel_86;
	private Label lblNewLabel_87;
	private Label lblNewLabel_88;
	private Composite composite_29;
	private Text text_27;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Combo combo_19;
	private Composite composite_30;
	private Label lblNewLabel_92;
	private Combo combo_20;
	private Label lblNewLabel_93;
	private Composite composite_1;
	private Combo combo_22;
	private Composite composite_32;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Label lblNewLabel_96;
	private Text text_28;
	private Text text_29;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Text text_30;
	private Text text_31;
	private Label lblNewLabel_99;
	private Label lblNewLabel_76;
	private Composite composite_22;
	private Composite composite_23;
	private ScrolledComposite scrolledComposite_1;
	private TabItem tabItem_2;
	private Composite composite_34;
	private Composite composite_33;
	private Composite composite_35;
	private Composite composite_36;
	private TabItem tabItem_3;
	private TabItem tabItem_4;
	private ScrolledComposite scrolledComposite;
	private Composite composite_37;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_38;
	private ScrolledComposite scrolledComposite_4;
	private Composite composite_39;
	private Label lblNewLabel_100;
	private Composite composite_40;
	private Label lblNewLabel_102;
	private Button btnRadioButton_30;
	private Button btnRadioButton_32;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_106;
	private Composite composite_42;
	private Label lblNewLabel_107;
	private Button btnCollectiveAppN;
	private Button btnCollectiveAppY;
	private Combo cbCollectiveApp1;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Label lblNewLabel_110;
	private Composite composite_43;
	private Label lblNewLabel_112;
	private Composite composite_44;
	private Label lblNewLabel_113;
	private DateTime dateTime_4;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Composite composite_45;
	private Label lblNewLabel_116;
	private Text text_32;
	private Composite composite_46;
	private Label lblNewLabel_117;
	private Text text_33;
	private Composite composite_47;
	private Label lblNewLabel_118;
	private Text text_34;
	private Composite composite_48;
	private Label lblNewLabel_119;
	private Text text_35;
	private Composite composite_49;
	private Label lblNewLabel_120;
	private Text text_36;
	private Composite composite_50;
	private Label lblNewLabel_122;
	private Text text_37;
	private Composite composite_52;
	private Label lblNewLabel_123;
	private Button btnRadioButton_35;
	private Button btnRadioButton_36;
	private Label lblNewLabel_124;
	private Composite composite_53;
	private Label lblNewLabel_125;
	private Composite composite_54;
	private Label lblNewLabel_126;
	private Text text_38;
	private Composite composite_55;
	private Label lblNewLabel_127;
	private Text text_39;
	private Composite composite_56;
	private Label lblNewLabel_128;
	private Text text_40;
	private Composite composite_57;
	private Label lblNewLabel_129;
	private Composite composite_58;
	private Label lblNewLabel_130;
	private Text text_41;
	private Label lblNewLabel_132;
	private Composite composite_59;
	private Label label;
	private Text text_42;
	private Label label_1;
	private Composite composite_60;
	private Label label_2;
	private Text text_43;
	private Label label_3;
	private Composite composite_62;
	private Label lblNewLabel_133;
	private Composite composite_63;
	private Label lblNewLabel_134;
	private Combo combo_24;
	private Composite composite_64;
	private Label lblNewLabel_135;
	private Text text_44;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Composite composite_65;
	private Label label_4;
	private Text text_45;
	private Label label_5;
	private Label label_6;
	private Composite composite_66;
	private Label lblNewLabel_138;
	private Text text_46;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Composite composite_67;
	private Label label_7;
	private Text text_47;
	private Label label_8;
	private Label label_9;
	private Composite composite_68;
	private Label lblNewLabel_142;
	private Combo combo_25;
	private Label lblNewLabel_143;
	private Composite composite_69;
	private Label lblNewLabel_144;
	private Composite composite_70;
	private Label lblNewLabel_145;
	private Label lblNewLabel_146;
	private Label lblNewLabel_147;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_150;
	private Composite composite_72;
	private Label lblNewLabel_152;
	private Button btnCheckButton_6;
	private Label lblNewLabel_153;
	private Label lblNewLabel_154;
	private Label lblNewLabel_155;
	private Combo cbPlus;
	private Label lblNewLabel_156;
	private Label lblNewLabel_157;
	private Composite composite_73;
	private Label lblNewLabel_158;
	private Button btnCheckButton_7;
	private Label lblNewLabel_159;
	private Label lblNewLabel_160;
	private Label lblNewLabel_162;
	private Label lblNewLabel_163;
	private Combo cbGifImage;
	private Label lblNewLabel_164;
	private Composite composite_74;
	private Label lblNewLabel_165;
	private Button btnCheckButton_8;
	private Label lblNewLabel_166;
	private Label lblNewLabel_167;
	private Combo cbBold;
	private Label lblNewLabel_168;
	private Composite composite_75;
	private Label lblNewLabel_169;
	private Button btnCheckButton_9;
	private Combo cbBackgroundColor;
	private Label lblNewLabel_170;
	private Label lblNewLabel_172;
	private Label lblNewLabel_173;
	private Composite composite_2;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_6;
	private Label lblNewLabel_11;
	private Label lblNewLabel_41;
	private Label lblNewLabel_51;
	private Composite composite_31;
	private Label lblNewLabel_31;
	private Label lblNewLabel_61;
	private Label lblNewLabel_81;
	private Label lblNewLabel_91;
	private Label lblNewLabel_101;
	private Label lblNewLabel_71;
	private Label lblNewLabel_111;
	private Label lblNewLabel_121;
	private Composite composite_76;
	private Label lblNewLabel_174;
	private Button btnCheckButton_10;
	private Combo cbPlusUp;
	private Label lblNewLabel_175;
	private Label lblNewLabel_176;
	private Label lblNewLabel_177;
	private Label lblNewLabel_178;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_76a;
	private Composite composite_77;
	private Label lblNewLabel_182;
	private Text text;
	private Label lblNewLabel_183;
	private Button btnCheckButton_12;
	private Label lblNewLabel_184;
	private Text text_48;
	private Label lblNewLabel_185;
	private Label lblNewLabel_186;
	private DateTime dateTime_10;
	private Label lblNewLabel_187;
	private DateTime dateTime_12;
	private Label lblNewLabel_188;
	private Button btnCheckButton_13;
	private Label lblNewLabel_189;
	private Composite composite_78;
	private Label lblNewLabel_190;
	private Label lblNewLabel_192;
	private DateTime dateTime_13;
	private Label lblNewLabel_193;
	private Label lblNewLabel_194;
	private Label lblNewLabel_7a;
	private Label lblNewLabel_5a;
	private Label lblNewLabel_195;
	private DateTime dateTime_14;
	private Label lblNewLabel_12a;
	private Label lblNewLabel_13111;
	private Label lblNewLabel_14111;
	private DateTime dateTime1a;
	private DateTime dateTime_1;
	private Label lblNewLabel_181;
	private Label lblNewLabel_15111;
	private Label lblNewLabel_171;
	private Label lblNewLabel_21111111;
	private Label lblNewLabel_311111;
	private DateTime dateTime1;
	private Label lblNewLabel_411111;
	private DateTime dateTime_11;
	private Label lblNewLabel_511111;
	private Label lblNewLabel_7111111;
	private Label lblNewLabel_811111;
	private Label lblNewLabel_1011111;
	private Label lblNewLabel_1111111;
	private Label lblNewLabel_1211111;
	private Label lblNewLabel_141111;
	private Label lblNewLabel_151111;
	private Label lblNewLabel_16111;
	private DateTime dateTime_2;
	private Label lblNewLabel_1711;
	private DateTime dateTime_3;
	private Label lblNewLabel_201;
	private Label lblNewLabel_211111111;
	private Composite composite_79;
	private Grid large_grid;
	private GridTableViewer gtv_large;
	private Grid midium_grid;
	private GridTableViewer gtv_midium;
	private Grid small_grid;
	private GridTableViewer gtv_small;
	private Grid detail_grid;
	private GridTableViewer gtv_detail;
	/**
	 * In the grid-based category path these labels hold the code picked at each level.
	 * setCategmidium() and setCategsmall() read txt_large and txt_midium back as the parent codes
	 * of their queries, so the levels have to be picked top-down.
	 */
	private Label txt_large;
	private Label txt_midium;
	private Label txt_small;
	private Label txt_detail;
	private Combo combo_7;
	/**
	 * The shop account the dialog works for. It supplies the shop id (courier lookup, help link,
	 * shopcd on save), the user id shown as seller nickname, the shop seq, and the api key for the
	 * address and schedule lookups. setShopCodeforCategory may overwrite its shop name.
	 */
	private ShopOrderMstDto dto;
	private Label txt_allcate;
	/**
	 * Names of the large, middle and small category chosen so far. Each setCateg method stores its
	 * level's name here, and the later levels use these names to build the breadcrumb shown in
	 * txt_allcate.
	 */
	private String lrgnm;
	private String smanm;
	private String midnm;
	
	
	/**
	 * Target that okPressed fills. It starts empty for each dialog, and many setters run only when
	 * their control applies: size fields only with the size check, tier fees only with the
	 * quantity-tier radio. Fields that are skipped keep whatever default the dto itself has.
	 */
	shop11stAdditionalDto dto11st = new shop11stAdditionalDto();
	private ShopCombo scb_express;
	/**
	 * Attribute code list fetched alongside datasource in each constructor. The same swallowed
	 * exception leaves it null if that fetch fails.
	 */
	private List<ProductIforDto> attrsource;
	private String bndldlvcnyn;
	private String delivery;
	private String dlvwycd;
	private String dlvcnareacd;
	private String pludscmthdcd;
	private String pludsccd;
	private String intfreemonclfcd;
	private String pay11wycd;
	private String cupndscmthdcd;
	private String image;
	private String buy;
	private String prdstatcd;
	private String selprdclfcd;
	private String sale;
	private String dlvcstinfocd;
	private ShopCombo scb_delivery1;
	private int seq;

	private ShopCombo scb_sale_method;
	private ShopCombo scb_salesperiod;
	private ShopCombo scb_sales1;
	private ShopCombo scb_image;
	private ShopCombo scb_discount;
	private ShopCombo scb_11pay;
	private ShopCombo scb_intfree;
	private ShopCombo scb_buys;
	private ShopCombo scb_wonpercnt;
	private ShopCombo scb_hope;
	private ShopCombo scb_salesarea;
	private ShopCombo scb_delivmethod;
	/**
	 * The fee source combo ("00" uses the product's fee, "01" a custom fee). scb_deliv1a,
	 * scb_deliv2 and scb_deliv3 are the bundle combos of the free, quantity-tier and fixed fee
	 * types.
	 */
	private ShopCombo scb_deliv1;
	private ShopCombo scb_deliv1a;
	private ShopCombo scb_payment;
	private ShopCombo scb_deliv2;
	private ShopCombo scb_deliv3;
	/**
	 * The stored record being edited or copied; null means a new record. init copies it into the
	 * widgets, and okPressed uses its seq and shopcd when it updates.
	 */
	shop11stAdditionalDto addidto;
	
	/**
	 * Address combos whose values have the form "seq,memno", built by getFactoryAddress and split
	 * again on the comma in okPressed.
	 */
	private ShopCombo scb_addrout;
	private ShopCombo scb_addrreturn;
	private ShopCombo scb_delischedule;
	private Composite composite_6;
	private Combo combo_12;
	private Text text_49;

	private Combo combo_30;
	private ShopCombo scb_exterior;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private ShopCombo scb_cardview;
	private ShopCombo scb_prodnm;
	private ShopCombo scb_output;
	private Label lblNewLabel_18;
	private ShopCombo scb_prodcountry;
	private ShopCombo scbPlus;
	private Text text_50;
	private Text text_51;
	private ShopCombo scbPlusUp;
	private ShopCombo scbGifImage;
	private Text text_52;
	private Text text_53;
	private Text text_54;
	private ShopCombo scbBold;
	private ShopCombo scbBackgroundColor;
	private ShopCombo scbCollectiveApp1;
	private ShopCombo scbAgeSelect;
	private ShopCombo scbProdOptionModify;
	private ShopCombo scbAddProdModify;
	private Composite composite;
	private Label label_10;
	private Composite composite_3;
	private Label label_11;
	private Label label_12;
	private Label label_13;
	private Label label_14;
	private Label label_15;
	private Label label_16;
	private Text txt_saller_dc_rate;
	private Label label_18;
	private Text txt_dc_rate;
	private Label label_19;
	private Text txt_float_dc;
	private Label label_20;
	private Text txt_margin_rate;
	private Label label_21;
	private Text txt_commission_rate;
	private Label label_22;
	private Composite composite_7;
	/**
	 * "copy" or "modify" as handed in by the caller; constructors without a status argument leave
	 * it null. init marks the title when it is "copy", and okPressed chooses between update and
	 * insert by it when addidto is set.
	 */
	private String status;
	private Composite composite_103;
	private Button btnCheckButton_1;
	private Label lblNewLabel_1311;
	private Label lblNewLabel_1411;
	private Label lblNewLabel_1511;
	private Label lblNewLabel_211111;
	private Label lblNewLabel_3111;
	private Label lblNewLabel_4111;
	private Label lblNewLabel_9111;
	private Label lblNewLabel_10111;
	private Label lblNewLabel_11111;
	private Label lblNewLabel_12111;
	private Label lblNewLabel_2111111;
	private Label lblNewLabel_31111;
	private Label lblNewLabel_41111;
	private Label lblNewLabel_51111;


	private Label lblNewLabel_41a;
	private Label lblNewLabel_51a;
	private Label lblNewLabel_61a;
	private Label lblNewLabel_71a;
	private Label lblNewLabel_81a;
	private Label lblNewLabel_91a;
	/**
	 * Progress handle handed in by some constructors. getCatefory opens its own ShopLoadingBar in
	 * a try-with-resources instead.
	 */
	private IShopProgress loading;
	private Text txt_expprc;
	private Label lblNewLabel_5;
	private Label lblNewLabel_7;
	/**
	 * Seller id and shop seq of the target account for a copy. init shows shoppingID as the
	 * nickname whenever it is non-null. okPressed applies the pair only when both are non-null and
	 * otherwise falls back to the dto's values.
	 */
	private String shoppingID;
	private String shopSeq;
	private Label lblNewLabel_8;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_59;
	private Button btn_mirrorImgYN;
	private Label label_69;
	private Label label_159;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;

	/**
	 * Large category rows, each a two-element list of code then name. The grid path indexes this
	 * list by the large grid's selection, so its order must match the rows the grid shows.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Cleared together with contents at the start of each category load in getCatefory.
	 */
	private List<List<String>> esm_contents=new ArrayList<List<String>>();
	/**
	 * Shop code looked up by shop name in getCatefory. It stays empty until that lookup runs, and
	 * categorySave refuses to save while it is empty.
	 */
	private String shopcd="";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	/**
	 * Match list placed into every category query dto. getLargeCatefory1 replaces it with the list
	 * carried by the last large-category result.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match=new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Per-parent caches of child rows (code, name). L2 maps a large code to its middle rows, L3 a
	 * middle code to small rows, and L4 a small code to detail rows. A key present here is not
	 * fetched again, even if it was stored with an empty list. L5 and L6 are only handed to the
	 * API loader.
	 */
	Hashtable<String,List<List<String>>>L2_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L3_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L4_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L5_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L6_contents=new Hashtable<String,List<List<String>>>();
	/**
	 * Combo chain for the shop category. setCateglarge(String), setCategmidium(String) and
	 * setCategsmall(String) each take the chosen code of one level and bind the next combo.
	 */
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	/**
	 * Holds the chosen shop category codes, number and full site name. init seeds it from the
	 * stored record, categorySave overwrites it, setcategSetting clears the number and name, and
	 * okPressed copies it into dto11st.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	/**
	 * Public read-only displays of the category number and full name that categorySave confirmed
	 * or init restored.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Composite composite_80;
	private Composite composite_262;
	private Composite composite_82;
	private Label label_23;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	private Label lblNewLabel_9;
	private Text txt_delv_price2;
	private Text txt_more_price2;
	private Text txt_delv_price3;
	private Label label_27;
	private Text txt_less_price2;
	private Label label_28;
	private Text txt_more_price3;
	private Label label_24;
	private Text txt_less_price3;
	private Label label_25;
	private Label label_26;
	private Label label_29;
	private Text txt_delv_price4;
	private Label label_30;
	private Text txt_more_price4;
	private Text txt_less_price4;
	private Label label_31;
	private Label label_32;
	private Text txt_delv_price5;
	private Label label_33;
	private Text txt_more_price5;
	private Label label_34;
	private Text txt_less_price5;
	private Label label_35;
	private Text txt_delv_price6;
	private Label label_38;
	private Text txt_more_price6;
	private Label label_39;
	private Text txt_less_price6;
	private Label label_40;
	private Text txt_delv_price7;
	private Label label_41;
	private Text txt_more_price7;
	private Label label_42;
	private Text txt_less_price7;
	private Label label_43;
	private Text txt_delv_price8;
	private Label label_44;
	private Text txt_more_price8;
	private Label label_45;
	private Text txt_less_price8;
	private Label label_46;
	private Text txt_delv_price9;
	private Label label_47;
	private Text txt_more_price9;
	private Label label_48;
	private Text txt_less_price9;
	private Label label_49;
	private Text txt_delv_price10;
	private Label label_50;
	private Text txt_more_price10;
	private Label label_51;
	/**
	 * @wbp.parser.constructor
	 */
	public shop11stAdditionalDialog(Shell parentShell,ShopOrderMstDto dto,shop11stAdditionalDto addidto) {
		// Takes no status, so status stays null. This form fits a new record, since okPressed
		// needs "modify" or "copy" to decide what to do with a stored one.
		super(parentShell);
		this.dto=dto;
		this.addidto=addidto;
		// Both lookups run before any widget exists. An exception is swallowed here, leaving
		// datasource or attrsource null. setExpress, called while the dialog area is built, then
		// streams datasource.
		try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	/**
	 * @wbp.parser.constructor
	 */
	public shop11stAdditionalDialog(Shell shell,ShopOrderMstDto dto,shop11stAdditionalDto addidto,String status,IShopProgress loading) {
		 // Adds the status that init and okPressed branch on, and keeps the caller's progress
		 // handle.
		 super(shell);
	     this.dto=dto;
	  	 this.addidto=addidto;
	  	 this.status=status;
	  	 this.loading=loading;
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	// product11stManager is accepted but not kept
	public shop11stAdditionalDialog(Shell shell, Product11stManager product11stManager, ShopOrderMstDto shopOrderMstDto,
			shop11stAdditionalDto selDto, String status, IShopProgress loading) {
		super(shell);
	     this.dto=shopOrderMstDto;
	  	 this.addidto=selDto;
	  	 this.status=status;
	  	 this.loading=loading;
	  	// Same two lookups as the other constructors, keyed by the given shop order's shop id.
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	public shop11stAdditionalDialog(Shell shell, ShopOrderMstDto shopDto,
			shop11stAdditionalDto addiDto2, IShopProgress loading) {
		// Like the first form but keeps the progress handle; status stays null.
		super(shell);
	     this.dto=shopDto;
	  	 this.addidto=addiDto2;
	  	 this.loading=loading;
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	public shop11stAdditionalDialog(Shell shell, ShopOrderMstDto shopDto,
			shop11stAdditionalDto addiDto2, String status2,
			IShopProgress loading2, String shoppingID, String shopSeq) {
		// The fullest form. Besides status and the progress handle, it takes the seller id and
		// shop seq that a copy should be saved under.
		super(shell);
	     this.dto=shopDto;
	  	 this.addidto=addiDto2;
	  	 this.status=status2;
	  	 this.loading=loading2;
	  	 this.shoppingID=shoppingID;
	  	 this.shopSeq=shopSeq;
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}



	/**
	 * The dialog's fields in simple groups (one titled row per setting), in a scrolled area, then
	 * the combos the code fills and init() with the stored values.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The superclass area is the parent of a scrolled composite, because the form is taller
		// than the fixed 1220 by 1251 size that getInitialSize returns.
		Composite area = (Composite) super.createDialogArea(parent);
		ScrolledComposite sc = new ScrolledComposite(area, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite c = new Composite(sc, SWT.NONE);
		// Two columns: row() puts each setting's title label in the first column and a composite
		// for its widgets in the second, so every row() call adds exactly two children here.
		c.setLayout(new GridLayout(2, false));
		sc.setContent(c);
		Composite r;

		/* 기본 정보 */
		r = row(c, "* 부가정보 제목", 1);
		txt_title = new Text(r, SWT.BORDER);
		txt_title.setLayoutData(new GridData(400, SWT.DEFAULT));
		// Both fields are read-only and filled by setShopCodeforCategory. getCatefory later reads
		// them back to find the shop code and the shop id.
		r = row(c, "쇼핑몰 / 아이디", 2);
		txt_shopnam = new Text(r, SWT.BORDER | SWT.READ_ONLY);
		txt_shopid = new Text(r, SWT.BORDER | SWT.READ_ONLY);
		r = row(c, "* 판매자 닉네임", 1);
		cb_shopid = new Combo(r, SWT.READ_ONLY);
		// Index 0 is a placeholder that okPressed rejects. init fills the empty slot 1 with the
		// dto's user id, or with shoppingID when copying. The saved nickname is
		// cb_shopid.getText(), so it is whatever text that slot holds.
		cb_shopid.setItems(new String[] { "선택해주세요", "" });
		cb_shopid.select(0);

		/* 카테고리 */
		r = row(c, "쇼핑몰 카테고리", 1);
		btn_isCategY = check(r, "쇼핑몰 카테고리 사용");
		composite151 = new Composite(r, SWT.NONE);
		composite151.setLayout(new GridLayout(6, false));
		// Four read-only combos, one per category level, followed by the two read-only texts that
		// show the saved category number and full name. setcategSetting enables or disables the
		// whole composite at once.
		scb_categlagcd = new ShopCombo(new Combo(composite151, SWT.READ_ONLY));
		scb_categmidcd = new ShopCombo(new Combo(composite151, SWT.READ_ONLY));
		scb_categsmlcd = new ShopCombo(new Combo(composite151, SWT.READ_ONLY));
		scb_categdetcd = new ShopCombo(new Combo(composite151, SWT.READ_ONLY));
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		// Four columns: the check, the level combo, and the breadcrumb label spanning two cells.
		// Then come the four category grids side by side, and under them four labels that hold
		// each level's picked code.
		r = row(c, "카테고리 선택", 4);
		btnCheckButton = check(r, "카테고리 선택");
		combo_7 = new Combo(r, SWT.READ_ONLY);
		txt_allcate = label(r, "");
		txt_allcate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		large_grid = categoryGrid(r, column_name_large);
		gtv_large = categoryViewer(large_grid);
		midium_grid = categoryGrid(r, column_name_midium);
		gtv_midium = categoryViewer(midium_grid);
		small_grid = categoryGrid(r, column_name_small);
		gtv_small = categoryViewer(small_grid);
		detail_grid = categoryGrid(r, column_name_detail);
		gtv_detail = categoryViewer(detail_grid);
		txt_large = label(r, "");
		txt_midium = label(r, "");
		txt_small = label(r, "");
		txt_detail = label(r, "");

		/* 판매방식, 판매기간 */
		r = row(c, "* 판매방식", 2);
		combo = new Combo(r, SWT.READ_ONLY);
		// okPressed saves the values "01", "04" and "05" as selmthdcd. salesmethod() tests the
		// combo index instead (1 for "04", 2 for "05"), and init reads the arrival date only for
		// "04".
		scb_sale_method = new ShopCombo(combo);
		scb_sale_method.add("고정가판매", "01", 0);
		scb_sale_method.add("예약판매", "04", 1);
		scb_sale_method.add("중고판매", "05", 2);
		scb_sale_method.select(0);
		lblNewLabel_7a = label(r, "- 예약판매는 입고예정일, 중고판매는 중고상품 정보를 입력하세요.");
		r = row(c, "* 판매기간", 3);
		combo_2 = new Combo(r, SWT.READ_ONLY);
		scb_salesperiod = new ShopCombo(combo_2);
		scb_salesperiod.add("선택해주세요", "", 0);
		// Each pair is a label and the stored value; for example, the 7-day label stores "7:103".
		// "0:100" is the entry that takes an explicit end date: init parses aplenddy for it, and
		// okPressed saves dateTime_14 and today's date for it.
		String[][] periods = { { "3일", "3:101" }, { "5일", "5:102" }, { "7일", "7:103" }, { "15일", "15:104" }, { "30일", "30:105" },
				{ "60일", "60:106" }, { "90일", "90:107" }, { "120일", "120:108" }, { "종료일 지정", "0:100" } };
		// The placeholder was added at 0, so the nine periods receive 1 to 9. The end-date entry
		// receives 9, the index salesperiod() tests to enable the end-date picker.
		for (int i = 0; i < periods.length; i++) scb_salesperiod.add(periods[i][0], periods[i][1], i + 1);
		scb_salesperiod.select(0);
		lblNewLabel_195 = label(r, "종료일");
		dateTime_14 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		// Seven columns hold the arrival date picker, the undecided check and two notes. okPressed
		// saves the picker, or a fixed marker when the check is set, only while the sale method
		// combo is at index 1.
		r = row(c, "예약판매 입고예정일", 7);
		lblNewLabel_190 = label(r, "입고예정일");
		dateTime_13 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_192 = label(r, "까지 입고");
		btnCheckButton_12 = check(r, "입고예정일 미정");
		lblNewLabel_193 = label(r, "- 예약판매 상품은 입고예정일 이후 발송됩니다.");
		lblNewLabel_194 = label(r, "");
		lblNewLabel_5a = label(r, "");

		/* 상품상태 */
		r = row(c, "상품상태", 9);
		// All nine radios share this row's composite, so SWT treats them as one radio group.
		// okPressed maps them, in this order, to state codes 01, 03, 10, 02, 08, 04, 05, 09 and
		// 07, and init's switch maps the same codes back; the two must stay in step.
		btnRadioButton = radio(r, "새상품", true);
		btnRadioButton_1 = radio(r, "재고상품", false);
		btnRadioButton_2 = radio(r, "스크래치상품", false);
		btnRadioButton_3 = radio(r, "중고상품", false);
		btnRadioButton_8 = radio(r, "희귀소장품", false);
		btnRadioButton_4 = radio(r, "리퍼상품", false);
		btnRadioButton_5 = radio(r, "전시상품", false);
		btnRadioButton_6 = radio(r, "주문제작상품", false);
		btnRadioButton_7 = radio(r, "반품상품", false);
		// Usage months, purchase price and purchase date range. okPressed saves the months and
		// price only while the used-state radio is selected, and salesmethod() enables these
		// inputs only for the used sale method.
		r = row(c, "중고상품 정보", 6);
		lblNewLabel_182 = label(r, "사용기간");
		text = new Text(r, SWT.BORDER);
		lblNewLabel_183 = label(r, "개월");
		lblNewLabel_184 = label(r, "구입 시 가격");
		text_48 = new Text(r, SWT.BORDER);
		lblNewLabel_185 = label(r, "원");
		lblNewLabel_186 = label(r, "구입일");
		dateTime_10 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_187 = label(r, "~");
		dateTime_12 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_188 = label(r, "");
		btnCheckButton_13 = check(r, "구입일 모름");
		r = row(c, "", 3);
		lblNewLabel_189 = label(r, "외관/기능상 특이사항");
		// The exterior note combo is created without READ_ONLY. Choosing the value "직접입력" (direct
		// entry) lets exterior() enable text_49, whose text okPressed then saves as the note; for
		// any other entry it saves the combo's own text.
		combo_30 = new Combo(r, SWT.NONE);
		scb_exterior = new ShopCombo(combo_30);
		scb_exterior.add("선택해주세요", "", 0);
		scb_exterior.add("직접입력", "직접입력", 1);
		scb_exterior.select(0);
		text_49 = new Text(r, SWT.BORDER);

		/* 모델명, 브랜드 */
		r = row(c, "모델명", 6);
		// The model radios save model codes "1" (direct, with the name from text_1), "2", "3" and
		// "4". None starts selected, and modelname() enables the name field only for the direct
		// choice.
		btnRadioButton_9 = radio(r, "직접입력", false);
		lblNewLabel_12a = label(r, "모델명");
		text_1 = new Text(r, SWT.BORDER);
		btnRadioButton_10 = radio(r, "상품정보 모델명", false);
		btnRadioButton_11 = radio(r, "입력 안함", false);
		btnRadioButton_12 = radio(r, "상세설명 참조", false);
		r = row(c, "브랜드", 5);
		// The brand radios save "1" (direct, with text_2 as the brand), "2" or "3". The last one
		// starts selected, so a new record defaults to the third option.
		btnRadioButton_13 = radio(r, "직접입력", false);
		lblNewLabel_18 = label(r, "브랜드명");
		text_2 = new Text(r, SWT.BORDER);
		btnRadioButton_14 = radio(r, "알수 없음", false);
		btnRadioButton_15 = radio(r, "상품상세설명 참조", true);
		r = row(c, "미성년자 구매", 2);
		// Neither radio starts selected, so on a new record okPressed leaves minorselcnyn unset
		// until one is chosen.
		btnRadioButton_16 = radio(r, "가능", false);
		btnRadioButton_17 = radio(r, "불가", false);

		/* 구매수량 */
		r = row(c, "최소구매수량", 5);
		// "00" means no limit and "01" a limit, with text_3 as the minimum quantity. minimumcnt()
		// enables the quantity only for the limit radio.
		btnRadioButton1 = radio(r, "제한 안함", true);
		btnRadioButton_111 = radio(r, "제한", false);
		lblNewLabel_41 = label(r, "최소");
		text_3 = new Text(r, SWT.BORDER);
		lblNewLabel_51 = label(r, "개");
		r = row(c, "최대구매수량", 13);
		// Three modes are saved as sellimittypcd: "00" none, "01" per order with text_4 as the
		// quantity, and "02" per period with text_5 as the day count and text_6 as the quantity.
		// Thirteen columns keep all of the row's widgets on one line.
		btnRadioButton_2a = radio(r, "제한 안함", true);
		btnRadioButton_3a = radio(r, "1회 제한", false);
		lblNewLabel_61 = label(r, "1회");
		text_4 = new Text(r, SWT.BORDER);
		lblNewLabel_71 = label(r, "개");
		btnRadioButton_5a = radio(r, "기간 제한", false);
		lblNewLabel_81 = label(r, "최근");
		text_5 = new Text(r, SWT.BORDER);
		lblNewLabel_91 = label(r, "일 동안");
		text_6 = new Text(r, SWT.BORDER);
		lblNewLabel_101 = label(r, "개");
		lblNewLabel_111 = label(r, "");
		lblNewLabel_121 = label(r, "");

		/* 기타 설정 */
		r = row(c, "가격비교 사이트 등록", 2);
		// Price comparison registration saves prccmpexpyn "Y" or "N"; neither radio starts
		// selected.
		btnRadioButton_4a = radio(r, "등록함", false);
		btnRadioButton_6a = radio(r, "등록 안함", false);
		r = row(c, "도서/공연비 소득공제", 2);
		btnRadioButton_7a = radio(r, "적용", false);
		btnRadioButton_8a = radio(r, "미적용", false);
		r = row(c, "해외구매대행", 2);
		// The overseas proxy radio saves forabrdbuyclf "02" and also sets outsideynout "Y" and
		// outsideynin "N". The general sale radio saves only "01".
		btnRadioButton_9a = radio(r, "일반판매", false);
		btnRadioButton_10a = radio(r, "해외구매대행", false);
		r = row(c, "부가세/면세", 4);
		// Tax class codes "00" to "03", in the order taxed, tax-free, zero-rated and mixed.
		btnRadioButton_11a = radio(r, "과세상품", false);
		btnRadioButton_12a = radio(r, "면세상품", false);
		btnRadioButton_18 = radio(r, "영세상품", false);
		btnRadioButton_19 = radio(r, "복합과세", false);
		r = row(c, "관부가세", 3);
		// Import duty codes: "01" included, "02" separate, "03" not applicable, which is the
		// default.
		btnRadioButtona = radio(r, "포함", false);
		btnRadioButton_1a = radio(r, "별도", false);
		btnRadioButton_21 = radio(r, "해당없음", true);
		r = row(c, "해외 구매처", 1);
		// Overseas purchase place values are "01" online and "02" offline. The placeholder's empty
		// value is saved as it is.
		scb_sales1 = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_sales1.add("선택해주세요", "", 0);
		scb_sales1.add("현지 온라인쇼핑몰", "01", 1);
		scb_sales1.add("현지 오프라인 매장", "02", 2);
		scb_sales1.select(0);
		r = row(c, "배송 구분", 3);
		// Delivery class "01" domestic, "02" overseas (preselected), "03" both.
		btnRadioButton_31 = radio(r, "국내배송", false);
		btnRadioButton_41 = radio(r, "해외배송", true);
		btnRadioButton_51 = radio(r, "국내/해외배송", false);
		r = row(c, "원재료 유형", 6);
		// Raw material codes run from "00" none (the default) to "05" other, in radio order.
		btnRadioButton1a = radio(r, "해당없음", true);
		btnRadioButton_111a = radio(r, "농산물", false);
		btnRadioButton_211 = radio(r, "수산물", false);
		btnRadioButton_61 = radio(r, "축산물", false);
		btnRadioButton_71 = radio(r, "가공식품", false);
		btnRadioButton_81 = radio(r, "기타", false);
		r = row(c, "옵션 수정", 4);
		// The value "Y" or "N" is saved as prodOptionModify; the exception check beside it saves
		// its own "Y" or "N".
		scbProdOptionModify = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scbProdOptionModify.add("옵션 수정 안함", "N", 0);
		scbProdOptionModify.add("옵션 수정", "Y", 1);
		scbProdOptionModify.select(0);
		btnProdOptionException = check(r, "옵션 수정 제외");
		scbAddProdModify = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scbAddProdModify.add("추가구성 수정 안함", "N", 0);
		scbAddProdModify.add("추가구성 수정", "Y", 1);
		scbAddProdModify.select(0);
		btnAddOptionException = check(r, "추가구성 수정 제외");
		r = row(c, "구매 연령", 1);
		// The empty value means all ages and "19" the adult-only choice; the value is saved as
		// ageselect.
		scbAgeSelect = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scbAgeSelect.add("전체", "", 0);
		scbAgeSelect.add("19세 이상", "19", 1);
		scbAgeSelect.select(0);
		r = row(c, "상품 노출", 5);
		// Exposure codes "00" to "04" in radio order; "00" is full exposure and the default.
		btnRadioButton11 = radio(r, "전체 노출", true);
		btnRadioButton_1111 = radio(r, "검색 노출 안함", false);
		btnRadioButton_2111 = radio(r, "카테고리 노출 안함", false);
		btnRadioButton_311 = radio(r, "가격비교 노출 안함", false);
		btnRadioButton_411 = radio(r, "노출 안함", false);
		r = row(c, "대표 이미지", 3);
		// Representative image value "" or "01". When both ratio checks are set,
		// setProductImgRatio unchecks one of them, and init leaves exactly one checked.
		scb_image = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_image.add("기본 이미지", "", 0);
		scb_image.add("목록 이미지", "01", 1);
		scb_image.select(0);
		btn_imgOneOnOne = check(r, "1:1 비율");
		btn_imgThreeOnFour = check(r, "3:4 비율");

		/* 사은품 */
		r = row(c, "사은품", 3);
		// Gift settings save usegiftyn as "00" (not set, the default), "N" or "Y". Only "Y" saves
		// the name, the two dates and the info text.
		btnRadioButton_21111 = radio(r, "설정 안함", true);
		btnRadioButton_3111 = radio(r, "사용 안함", false);
		btnRadioButton_4111 = radio(r, "사용함", false);
		r = row(c, "사은품 정보", 6);
		lblNewLabel_13111 = label(r, "사은품명");
		text_7 = new Text(r, SWT.BORDER);
		lblNewLabel_14111 = label(r, "기간");
		dateTime1a = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_181 = label(r, "~");
		dateTime_1 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_15111 = label(r, "이미지");
		text_9 = new Text(r, SWT.BORDER);
		btnNewButton = new Button(r, SWT.PUSH);
		btnNewButton.setText("찾기");
		btnNewButton_1 = new Button(r, SWT.PUSH);
		btnNewButton_1.setText("삭제");
		lblNewLabel_171 = label(r, "사은품 정보");
		text_8 = new Text(r, SWT.BORDER);

		/* 할인, 혜택 */
		r = row(c, "기본즉시할인", 2);
		// Instant discount saves cuponcheck "N" or "Y"; with "Y", text_10 holds the discount
		// value.
		btnRadioButton_511 = radio(r, "사용 안함", true);
		btnRadioButton_611 = radio(r, "사용함", false);
		r = row(c, "즉시할인 값", 10);
		lblNewLabel_21111111 = label(r, "판매가에서");
		text_10 = new Text(r, SWT.BORDER);
		combo_1111 = new Combo(r, SWT.READ_ONLY);
		scb_discount = new ShopCombo(combo_1111);
		// Here "01" means won and "02" percent. This is the reverse of the 11Pay,
		// multiple-purchase and donation unit combos, where "01" is percent, and sellerdiscount
		// reads each combo with its own meaning.
		scb_discount.add("원", "01", 0);
		scb_discount.add("%", "02", 1);
		scb_discount.select(0);
		lblNewLabel_311111 = label(r, "할인");
		// With this check set, okPressed saves cupnuselmtdyyn "Y" and the end date from
		// dateTime_11; without it, it saves "N".
		btnCheckButton11 = check(r, "할인기간 설정");
		dateTime1 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_411111 = label(r, "~");
		dateTime_11 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_511111 = label(r, "까지");
		r = row(c, "11Pay 포인트 지급", 2);
		// 11Pay point saves pay11yn "N" (the default) or "Y", along with text_11 and the unit
		// value.
		btnRadioButton1111 = radio(r, "사용 안함", true);
		btnRadioButton_111111 = radio(r, "사용함", false);
		r = row(c, "11Pay 포인트 값", 5);
		lblNewLabel_7111111 = label(r, "지급");
		text_11 = new Text(r, SWT.BORDER);
		combo_211 = new Combo(r, SWT.READ_ONLY);
		scb_11pay = new ShopCombo(combo_211);
		// "%" is "01" and "원" is "02", the same scheme as the multiple-purchase and donation
		// units.
		scb_11pay.add("%", "01", 0);
		scb_11pay.add("원", "02", 1);
		scb_11pay.select(0);
		lblNewLabel_811111 = label(r, "지급");
		lblNewLabel_7 = label(r, "");
		r = row(c, "무이자 할부", 2);
		// Interest-free instalments save intfreeyn "N" or "Y", and with "Y" the month value "02",
		// "03" or "06".
		btnRadioButton_211111 = radio(r, "사용 안함", true);
		btnRadioButton_31111 = radio(r, "사용함", false);
		r = row(c, "무이자 할부 개월", 4);
		lblNewLabel_1011111 = label(r, "할부");
		combo_3 = new Combo(r, SWT.READ_ONLY);
		scb_intfree = new ShopCombo(combo_3);
		scb_intfree.add("2개월", "02", 0);
		scb_intfree.add("3개월", "03", 1);
		scb_intfree.add("6개월", "06", 2);
		scb_intfree.select(0);
		lblNewLabel_1111111 = label(r, "무이자");
		lblNewLabel_1211111 = label(r, "");
		r = row(c, "복수구매 할인", 2);
		// The multiple-purchase discount saves pluyn. With "Y" it also saves the basis type, the
		// threshold text_12, the unit and the amount text_13, plus a period when btnCheckButton_11
		// is set.
		btnRadioButton_41111 = radio(r, "사용 안함", true);
		btnRadioButton_711 = radio(r, "사용함", false);
		r = row(c, "복수구매 할인 값", 12);
		combo_4 = new Combo(r, SWT.READ_ONLY);
		scb_buys = new ShopCombo(combo_4);
		scb_buys.add("수량 기준", "01", 0);
		scb_buys.add("금액 기준", "02", 1);
		scb_buys.select(0);
		text_12 = new Text(r, SWT.BORDER);
		lblNewLabel_141111 = label(r, "이상 구매 시");
		text_13 = new Text(r, SWT.BORDER);
		combo_5 = new Combo(r, SWT.READ_ONLY);
		scb_wonpercnt = new ShopCombo(combo_5);
		scb_wonpercnt.add("%", "01", 0);
		scb_wonpercnt.add("원", "02", 1);
		scb_wonpercnt.select(0);
		lblNewLabel_151111 = label(r, "할인");
		lblNewLabel_16111 = label(r, "");
		btnCheckButton_11 = check(r, "할인기간 설정");
		dateTime_2 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		lblNewLabel_1711 = label(r, "~");
		dateTime_3 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		r = row(c, "희망후원", 2);
		// Donation saves hopeshpyn, and with "Y" also text_14 and the unit.
		btnRadioButton_811 = radio(r, "사용 안함", true);
		btnRadioButton_91 = radio(r, "사용함", false);
		r = row(c, "희망후원 값", 4);
		lblNewLabel_201 = label(r, "후원");
		text_14 = new Text(r, SWT.BORDER);
		combo_6 = new Combo(r, SWT.READ_ONLY);
		scb_hope = new ShopCombo(combo_6);
		scb_hope.add("%", "01", 0);
		scb_hope.add("원", "02", 1);
		scb_hope.select(0);
		lblNewLabel_211111111 = label(r, "후원");
		r = row(c, "리뷰 노출", 2);
		// Review display saves "N" (the default) or "Y".
		btnRadioButton_101 = radio(r, "노출 안함", true);
		btnRadioButton_1111111 = radio(r, "노출함", false);
		r = row(c, "할인율 / 할인금액", 6);
		// sellerdiscount writes these three results. okPressed saves them as floats, and an empty
		// field becomes 0.
		label(r, "판매자 할인율");
		txt_saller_dc_rate = new Text(r, SWT.BORDER);
		label(r, "할인율");
		txt_dc_rate = new Text(r, SWT.BORDER);
		label(r, "할인금액");
		txt_float_dc = new Text(r, SWT.BORDER);
		r = row(c, "* 마진율 / 수수료율", 4);
		// Both fields are required: okPressed rejects a blank margin or commission before saving,
		// then parses them with Float.parseFloat.
		label(r, "마진율");
		txt_margin_rate = new Text(r, SWT.BORDER);
		label(r, "수수료율");
		txt_commission_rate = new Text(r, SWT.BORDER);

		/* 배송 */
		r = row(c, "배송가능지역", 1);
		// Delivery area "01" is nationwide and "02" excludes the islands; the value is saved as
		// dlvcnareacd.
		scb_salesarea = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_salesarea.add("전국", "01", 0);
		scb_salesarea.add("전국(제주, 도서산간 제외)", "02", 1);
		scb_salesarea.select(0);
		r = row(c, "전세계배송", 3);
		// Checked, the default, means worldwide delivery is off, and okPressed saves gbldlvyn "N".
		// Unchecked saves "Y" together with the HS country code from combo_9, which prodcountry
		// fills.
		btnCheckButton_3 = check(r, "전세계배송 사용 안함");
		btnCheckButton_3.setSelection(true);
		lblNewLabel_40 = label(r, "HS 코드 국가");
		combo_9 = new Combo(r, SWT.READ_ONLY);
		scb_prodcountry = new ShopCombo(combo_9);
		r = row(c, "* 배송방법", 3);
		// Method "03" (direct hand-over) is the one case in which setDeliverys disables the
		// courier and okPressed skips the courier check.
		scb_delivmethod = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_delivmethod.add("택배", "01", 0);
		scb_delivmethod.add("우편(소포/등기)", "02", 1);
		scb_delivmethod.add("직접전달(화물배달)", "03", 2);
		scb_delivmethod.select(0);
		lblNewLabel_43 = label(r, "택배사");
		cb_exp = new Combo(r, SWT.READ_ONLY);
		// setExpress fills this from datasource. okPressed treats index 0 as no choice whenever
		// the method is not "03".
		scb_express = new ShopCombo(cb_exp);
		r = row(c, "* 발송예정일", 1);
		combo_13 = new Combo(r, SWT.READ_ONLY);
		// The schedule, ship-from and return address combos are filled after the form is built, by
		// getFactoryAddress1 and getFactoryAddress. okPressed requires a non-empty value in each.
		scb_delischedule = new ShopCombo(combo_13);
		r = row(c, "* 출고지 주소", 1);
		combo_14 = new Combo(r, SWT.READ_ONLY);
		scb_addrout = new ShopCombo(combo_14);
		r = row(c, "* 반품/교환지 주소", 1);
		combo_15 = new Combo(r, SWT.READ_ONLY);
		scb_addrreturn = new ShopCombo(combo_15);
		r = row(c, "추가 배송비", 3);
		// Checked saves freedelivery "T" with txt_expprc converted by YDMAStringUtil.convertToInt;
		// unchecked saves "F".
		btnCheckButton_1 = check(r, "추가 배송비 사용");
		txt_expprc = new Text(r, SWT.BORDER);
		lblNewLabel_5 = label(r, "원");

		/* 배송비 */
		r = row(c, "배송비", 2);
		// "00" uses the product's own fee, while "01" saves a fee type from the block below.
		// selectdeliveryfee() disables that block for "00".
		scb_deliv1 = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_deliv1.add("상품정보 배송비 사용", "00", 0);
		scb_deliv1.add("배송비 직접 설정", "01", 1);
		scb_deliv1.select(0);
		lblNewLabel_57 = label(r, "- 직접 설정할 때 아래에서 배송비 종류를 선택하세요.");
		r = row(c, "배송비 종류", 1);
		// Six columns, with blank labels as padding so each fee-type radio starts a line of six
		// cells. For example, the free radio, its label, combo_17 and three blanks fill one line.
		// All seven fee radios share this composite and so form one radio group.
		Composite dr = new Composite(r, SWT.NONE);
		dr.setLayout(new GridLayout(6, false));
		lblNewLabel_58 = label(dr, "결제방법");
		combo_22 = new Combo(dr, SWT.READ_ONLY);
		// Payment type "01" prepaid, "02" cash on delivery, "03" either. For a fixed fee with
		// "02", the info combo beside it is saved as dlvcstinfocd.
		scb_payment = new ShopCombo(combo_22);
		scb_payment.add("선결제", "01", 0);
		scb_payment.add("착불", "02", 1);
		scb_payment.add("선결제/착불", "03", 2);
		scb_payment.select(0);
		lblNewLabel_59 = label(dr, "착불 배송비 안내");
		combo_20 = new Combo(dr, SWT.READ_ONLY);
		scb_delivery1 = new ShopCombo(combo_20);
		scb_delivery1.add("해당 없음", "00", 0);
		scb_delivery1.add("배송비 별도 부과", "01", 1);
		scb_delivery1.select(0);
		lblNewLabel_92 = label(dr, "");
		lblNewLabel_93 = label(dr, "");
		// Free delivery saves type "01" with the bundle value from combo_17.
		btnRadioButton_20 = radio(dr, "무료", false);
		lblNewLabel_63 = label(dr, "묶음배송");
		combo_17 = new Combo(dr, SWT.READ_ONLY);
		scb_deliv1a = bundle(combo_17);
		lblNewLabel_64 = label(dr, "");
		lblNewLabel_65 = label(dr, "");
		lblNewLabel_26 = label(dr, "");
		// Seller-conditional free delivery saves type "07" with the payment type.
		btnRadioButton_22 = radio(dr, "판매자 조건부 무료", false);
		lblNewLabel_67 = label(dr, "");
		lblNewLabel_68 = label(dr, "");
		lblNewLabel_69 = label(dr, "");
		lblNewLabel_27 = label(dr, "");
		lblNewLabel_60 = label(dr, "");
		// Ship-from-conditional free delivery saves type "08" with the payment type.
		btnRadioButton_23 = radio(dr, "출고지 조건부 무료", false);
		lblNewLabel_74 = label(dr, "");
		lblNewLabel_75 = label(dr, "");
		lblNewLabel_76a = label(dr, "");
		lblNewLabel_80 = label(dr, "");
		lblNewLabel_62 = label(dr, "");
		// Product-conditional free delivery saves type "03", with text_17 as the fee and text_18
		// as the free-delivery threshold amount.
		btnRadioButton_24 = radio(dr, "상품 조건부 무료", false);
		lblNewLabel_70 = label(dr, "배송비");
		text_17 = new Text(dr, SWT.BORDER);
		lblNewLabel_72 = label(dr, "원,");
		text_18 = new Text(dr, SWT.BORDER);
		lblNewLabel_73 = label(dr, "원 이상 무료");
		// Quantity tiers save type "04" with the tier block and the bundle value from combo_18.
		btnRadioButton_25 = radio(dr, "수량별 차등", false);
		lblNewLabel_82 = label(dr, "묶음배송");
		combo_18 = new Combo(dr, SWT.READ_ONLY);
		scb_deliv2 = bundle(combo_18);
		lblNewLabel_83 = label(dr, "구간별 배송비 / 이상 / 미만 (수량)");
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Nine columns put three tiers on a line, each tier being a fee, an at-least count and a
		// below count. Tier 10 has no below field, so the block holds 29 texts.
		Composite tiers = new Composite(dr, SWT.NONE);
		tiers.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		tiers.setLayout(new GridLayout(9, false));
		// okPressed saves tier n's fee as dlvcst3_n (tier 1 as dlvcst3) and its two counts as
		// dlvcnt(2n-1) and dlvcnt(2n). Tier 3, for example, goes to dlvcst3_3, dlvcnt5 and
		// dlvcnt6, and tier 10 to dlvcst3_10 and dlvcnt19. init reads them back by the same
		// scheme, and only tier 1 is required.
		txt_delv_price1 = new Text(tiers, SWT.BORDER); txt_more_price1 = new Text(tiers, SWT.BORDER); txt_less_price1 = new Text(tiers, SWT.BORDER);
		txt_delv_price2 = new Text(tiers, SWT.BORDER); txt_more_price2 = new Text(tiers, SWT.BORDER); txt_less_price2 = new Text(tiers, SWT.BORDER);
		txt_delv_price3 = new Text(tiers, SWT.BORDER); txt_more_price3 = new Text(tiers, SWT.BORDER); txt_less_price3 = new Text(tiers, SWT.BORDER);
		txt_delv_price4 = new Text(tiers, SWT.BORDER); txt_more_price4 = new Text(tiers, SWT.BORDER); txt_less_price4 = new Text(tiers, SWT.BORDER);
		txt_delv_price5 = new Text(tiers, SWT.BORDER); txt_more_price5 = new Text(tiers, SWT.BORDER); txt_less_price5 = new Text(tiers, SWT.BORDER);
		txt_delv_price6 = new Text(tiers, SWT.BORDER); txt_more_price6 = new Text(tiers, SWT.BORDER); txt_less_price6 = new Text(tiers, SWT.BORDER);
		txt_delv_price7 = new Text(tiers, SWT.BORDER); txt_more_price7 = new Text(tiers, SWT.BORDER); txt_less_price7 = new Text(tiers, SWT.BORDER);
		txt_delv_price8 = new Text(tiers, SWT.BORDER); txt_more_price8 = new Text(tiers, SWT.BORDER); txt_less_price8 = new Text(tiers, SWT.BORDER);
		txt_delv_price9 = new Text(tiers, SWT.BORDER); txt_more_price9 = new Text(tiers, SWT.BORDER); txt_less_price9 = new Text(tiers, SWT.BORDER);
		txt_delv_price10 = new Text(tiers, SWT.BORDER); txt_more_price10 = new Text(tiers, SWT.BORDER);
		// Per-item fee saves type "05" with text_26; okPressed forces the bundle value to "N" for
		// this type.
		btnRadioButton_26 = radio(dr, "1개당 배송비", false);
		composite_28 = new Composite(dr, SWT.NONE);
		composite_28.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		composite_28.setLayout(new GridLayout(4, false));
		text_26 = new Text(composite_28, SWT.BORDER);
		lblNewLabel_86 = label(composite_28, "원");
		lblNewLabel_87 = label(composite_28, "");
		lblNewLabel_88 = label(composite_28, "");
		// Fixed fee saves type "02" with text_27 and the bundle value from combo_19.
		btnRadioButton_27 = radio(dr, "고정 배송비", false);
		text_27 = new Text(dr, SWT.BORDER);
		lblNewLabel_89 = label(dr, "원");
		lblNewLabel_90 = label(dr, "묶음배송");
		combo_19 = new Combo(dr, SWT.READ_ONLY);
		scb_deliv3 = bundle(combo_19);
		r = row(c, "제주/도서산간 추가배송비", 10);
		// When checked, okPressed requires both the Jeju fee and the island fee and saves them.
		// init checks the box only when both stored values are non-empty.
		btnCheckButton_5 = check(r, "사용");
		lblNewLabel_49 = label(r, "제주");
		text_15 = new Text(r, SWT.BORDER);
		lblNewLabel_50 = label(r, "원");
		lblNewLabel_52 = label(r, "도서산간");
		text_16 = new Text(r, SWT.BORDER);
		lblNewLabel_53 = label(r, "원");
		lblNewLabel_54 = label(r, "");
		lblNewLabel_55 = label(r, "");
		lblNewLabel_56 = label(r, "");

		/* 반품, 교환, A/S */
		r = row(c, "* 반품배송비(편도)", 3);
		// The return fee text is required. The radios save rtngddlvcd "01" (charged) or "02" (not
		// charged) for when the initial delivery was free.
		text_28 = new Text(r, SWT.BORDER);
		btnRadioButton_28 = radio(r, "초기배송비 무료 시 부과", false);
		btnRadioButton_29 = radio(r, "초기배송비 무료 시 미부과", false);
		r = row(c, "* 교환배송비(왕복)", 1);
		// okPressed requires the exchange fee, the A/S text and the return/exchange text, in that
		// order, after the return fee.
		text_29 = new Text(r, SWT.BORDER);
		r = row(c, "* A/S 안내", 1);
		text_30 = new Text(r, SWT.BORDER);
		text_30.setLayoutData(new GridData(500, SWT.DEFAULT));
		r = row(c, "* 교환/반품 안내", 1);
		text_31 = new Text(r, SWT.BORDER);
		text_31.setLayoutData(new GridData(500, SWT.DEFAULT));

		/* 상품 정보 */
		r = row(c, "제조일자", 1);
		// okPressed always saves this picker through YDMATimeUtil.getQuestDate, and init always
		// parses the stored mnfcdy by fixed character positions.
		dateTime_4 = new DateTime(r, SWT.DATE | SWT.DROP_DOWN);
		r = row(c, "상품명 타이틀", 2);
		// Saved as titleyn "Y" or "N", or "" if neither radio is selected; "사용 안함" (not used)
		// starts selected.
		btnRadioButton_30 = radio(r, "사용", false);
		btnRadioButton_32 = radio(r, "사용 안함", true);
		r = row(c, "일괄 적용", 2);
		// Saved as collectiveapp: "Y" when the first radio is chosen, "N" otherwise.
		btnCollectiveAppY = radio(r, "사용", false);
		btnCollectiveAppN = radio(r, "사용 안함", true);
		r = row(c, "장바구니 제외", 2);
		// Cart exclusion saves bcktexyn "N" or "Y"; neither radio starts selected.
		btnRadioButton_35 = radio(r, "아니오", false);
		btnRadioButton_36 = radio(r, "예", false);
		r = row(c, "인증정보 매칭", 2);
		// Certificate matching saves certmatching "00" or "01", and the language row below saves
		// prolanguage "00" (Korean) or "01" (foreign).
		btnRadioButton_121 = radio(r, "매칭 안함", false);
		btnRadioButton_13a = radio(r, "매칭", false);
		r = row(c, "상품 언어", 2);
		btnRadioButton1aa = radio(r, "한국어", false);
		btnRadioButton_11aa = radio(r, "외국어", false);
		r = row(c, "카드뷰 이미지", 1);
		// The value "" or "Y" is saved as prdimage10.
		scb_cardview = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		scb_cardview.add("사용 안함", "", 0);
		scb_cardview.add("대표 이미지 사용", "Y", 1);
		scb_cardview.select(0);
		r = row(c, "도서/음반/공연", 8);
		// Twelve book, disc and ticket fields are saved one to one: the original title as
		// maintitle, then translator, picture, ISBN13, ISBN10, add-on code, publisher as
		// publication, kind, ticket name, maker, DVD title and artist.
		label(r, "원제목");
		text_32 = new Text(r, SWT.BORDER);
		label(r, "번역자");
		text_33 = new Text(r, SWT.BORDER);
		label(r, "사진");
		text_34 = new Text(r, SWT.BORDER);
		label(r, "ISBN13");
		text_35 = new Text(r, SWT.BORDER);
		label(r, "ISBN10");
		text_36 = new Text(r, SWT.BORDER);
		label(r, "부가기호");
		text_37 = new Text(r, SWT.BORDER);
		label(r, "출판사");
		text_38 = new Text(r, SWT.BORDER);
		label(r, "종류");
		text_39 = new Text(r, SWT.BORDER);
		label(r, "티켓명");
		text_40 = new Text(r, SWT.BORDER);
		label(r, "제조사");
		text_41 = new Text(r, SWT.BORDER);
		label(r, "DVD 타이틀");
		text_42 = new Text(r, SWT.BORDER);
		label(r, "아티스트");
		text_43 = new Text(r, SWT.BORDER);

		/* 상품명, 상세설명 출력 */
		r = row(c, "상품명 출력", 5);
		scb_prodnm = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		String[] names = { "상품명", "모델명", "상품명(모델명)", "(모델명)상품명", "상품명(공백)모델명", "모델명(공백)상품명" };
		// Each layout's value is its index as a string, from "0" for the name alone up to "5" for
		// model, space, name. The front and back texts beside the combo are saved separately.
		for (int i = 0; i < names.length; i++) scb_prodnm.add(names[i], String.valueOf(i), i);
		scb_prodnm.select(0);
		label(r, "앞");
		text_44 = new Text(r, SWT.BORDER);
		label(r, "뒤");
		text_45 = new Text(r, SWT.BORDER);
		r = row(c, "상세설명 출력", 5);
		scb_output = new ShopCombo(new Combo(r, SWT.READ_ONLY));
		// "0" outputs the detail text alone; "1" adds the front and back texts around it.
		scb_output.add("상세설명만", "0", 0);
		scb_output.add("앞뒤 문구 추가", "1", 1);
		scb_output.select(0);
		label(r, "앞");
		text_46 = new Text(r, SWT.BORDER);
		label(r, "뒤");
		text_47 = new Text(r, SWT.BORDER);

		/* 이미지, 상세설명 편집 */
		r = row(c, "이미지 자르기", 5);
		// When checked, okPressed requires all four values (X, Y, width, height) and saves them as
		// entered text.
		btn_changesize = check(r, "사이즈 변경 (X, Y, 너비, 높이)");
		txt_changesizex = new Text(r, SWT.BORDER);
		txt_changesizey = new Text(r, SWT.BORDER);
		txt_changesizew = new Text(r, SWT.BORDER);
		txt_changesizeh = new Text(r, SWT.BORDER);
		r = row(c, "이미지 회전/확대", 5);
		label(r, "회전");
		// Rotation and scale are saved as raw text without validation, and the mirror check as "Y"
		// or "N".
		txt_rotaion = new Text(r, SWT.BORDER);
		label(r, "확대(%)");
		txt_scaled = new Text(r, SWT.BORDER);
		btn_mirrorImgYN = check(r, "좌우반전");
		r = row(c, "상세설명 추가", 3);
		// When set, each of these checks makes okPressed require both its left and its right HTML
		// text.
		btn_detailkeyword = check(r, "검색어 (좌, 우 HTML)");
		txt_detailkeywordL = new Text(r, SWT.BORDER);
		txt_detailkeywordR = new Text(r, SWT.BORDER);
		btn_detailproductcode = check(r, "상품코드 (좌, 우 HTML)");
		txt_detailproductcodeL = new Text(r, SWT.BORDER);
		txt_detailproductcodeR = new Text(r, SWT.BORDER);
		btn_detailproductname = check(r, "상품명 (좌, 우 HTML)");
		txt_detailproductnameL = new Text(r, SWT.BORDER);
		txt_detailproductnameR = new Text(r, SWT.BORDER);
		r = row(c, "옵션명 추가", 4);
		// The front and back option texts are saved only when their check is set; neither text is
		// validated.
		btn_addoptionl = check(r, "앞");
		txt_addoptionl = new Text(r, SWT.BORDER);
		btn_addoptionr = check(r, "뒤");
		txt_addoptionr = new Text(r, SWT.BORDER);

		// These calls fill the combos that init selects into, so init has to come after them. In
		// order: shop name and id, courier list, country list, ship-from addresses (true), return
		// addresses (false), and the schedule list keyed by the dto's api key.
		setShopCodeforCategory();
		setExpress();
		prodcountry();
		getFactoryAddress(true);
		getFactoryAddress(false);
		getFactoryAddress1(true, dto.getApikey());
		init();
		// ScrolledComposite does not size its content itself, so the content is set to its
		// preferred size once every row exists. Rows added after this point would not be counted
		// in the scrollable size.
		c.setSize(c.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return area;
	}

	/** A titled row of the dialog: the title, then a composite of cols columns for its widgets. */
	private static Composite row(Composite parent, String title, int cols) {
		Label l = new Label(parent, SWT.NONE);
		l.setText(title);
		// SWT.TOP keeps each title at the top of tall rows such as the fee block.
		l.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		// Each row gets its own composite, so SWT radio groups never span rows: radios in one row
		// exclude each other, and radios in different rows do not.
		Composite r = new Composite(parent, SWT.NONE);
		r.setLayout(new GridLayout(cols, false));
		return r;
	}

	private static Label label(Composite parent, String text) {
		Label l = new Label(parent, SWT.NONE);
		l.setText(text);
		return l;
	}

	private static Button radio(Composite parent, String text, boolean selected) {
		Button b = new Button(parent, SWT.RADIO);
		b.setText(text);
		// The selection given here is the default for a new record, since init changes radios only
		// when a stored record is present.
		b.setSelection(selected);
		return b;
	}

	private static Button check(Composite parent, String text) {
		Button b = new Button(parent, SWT.CHECK);
		b.setText(text);
		return b;
	}

	/** 묶음배송 가능/불가 (bndldlvcnyn). */
	private static ShopCombo bundle(Combo combo) {
		ShopCombo s = new ShopCombo(combo);
		// "Y" means bundle shipping is allowed and "N" that it is not; the three fee-type bundle
		// combos all use this pair.
		s.add("묶음배송 가능", "Y", 0);
		s.add("묶음배송 불가", "N", 1);
		s.select(0);
		return s;
	}

	/** A category grid: the code column (width 0) and the name column of the level. */
	private Grid categoryGrid(Composite parent, String[][] columns) {
		Grid g = new Grid(parent, SWT.BORDER | SWT.V_SCROLL);
		g.setHeaderVisible(true);
		// One GridColumn is added per header pair, in order, so column 0 is the code and column 1
		// the name, which is how MyLableProvider uses the column index.
		for (String[] col : columns) {
			org.eclipse.nebula.widgets.grid.GridColumn gc = new org.eclipse.nebula.widgets.grid.GridColumn(g, SWT.NONE);
			gc.setText(col[0]);
			gc.setWidth(Integer.parseInt(col[1]));
		}
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		// Fixed 120-pixel height; the V_SCROLL style lets longer lists scroll inside it.
		gd.heightHint = 120;
		g.setLayoutData(gd);
		return g;
	}

	private GridTableViewer categoryViewer(Grid g) {
		GridTableViewer v = new GridTableViewer(g);
		// The content provider accepts a list of rows or null, and the label provider reads each
		// row as a list of strings.
		v.setContentProvider(new MyContentProvider());
		v.setLabelProvider(new MyLableProvider());
		return v;
	}
    protected void openSearchToCategoryName() {
        // The search view receives this dialog and the dto; btn_isCategY, txt_categNo and
        // txt_shopcatsitenm are the public members on this side. YDMAStringUtil.Print runs once
        // open returns.
        ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this ,dto);
        searchToCategoryNameView.open();

        YDMAStringUtil.Print();
    }

    protected void setDeliverys() {
    	// For direct hand-over the courier combo and its label are disabled and the combo is asked
    	// to select the empty value. okPressed skips the courier check for the same method.
    	if(scb_delivmethod.getSelectionValue().equals("03")) {
    		cb_exp.setEnabled(false);
    		lblNewLabel_43.setEnabled(false);
    		scb_express.selectValue("");
    	}else{
    		cb_exp.setEnabled(true);
    		lblNewLabel_43.setEnabled(true);
    	}
    }

    protected void delivery() {
    	// Enables only the inputs of the selected fee type. Free enables its bundle combo and
    	// disables payment. Every other type enables payment plus its own inputs: text_17 and
    	// text_18, the tier block and combo_18, text_26, or text_27 and combo_19. With no fee
    	// radio selected, only the extra-fee controls at the end change.
    	if(btnRadioButton_20.getSelection()) {
    		combo_17.setEnabled(true);
    		combo_22.setEnabled(false);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);

    	}else if(btnRadioButton_22.getSelection()) {
    		// Seller-conditional free delivery needs only the payment combo.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_23.getSelection()) {
    		// Ship-from-conditional free delivery also needs only the payment combo.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_24.getSelection()) {
    		// Product-conditional free delivery: payment plus the fee and threshold texts.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(true);
    		text_18.setEnabled(true);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_25.getSelection()) {
    		// Quantity tiers: payment, all 29 tier texts and the tier bundle combo.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(true);
            txt_more_price1.setEnabled(true);
            txt_less_price1.setEnabled(true);
            txt_delv_price2.setEnabled(true);
            txt_more_price2.setEnabled(true);
            txt_less_price2.setEnabled(true);
            txt_delv_price3.setEnabled(true);
            txt_more_price3.setEnabled(true);
            txt_less_price3.setEnabled(true);
            txt_delv_price4.setEnabled(true);
            txt_more_price4.setEnabled(true);
            txt_less_price4.setEnabled(true);
            txt_delv_price5.setEnabled(true);
            txt_more_price5.setEnabled(true);
            txt_less_price5.setEnabled(true);
            txt_delv_price6.setEnabled(true);
            txt_more_price6.setEnabled(true);
            txt_less_price6.setEnabled(true);
            txt_delv_price7.setEnabled(true);
            txt_more_price7.setEnabled(true);
            txt_less_price7.setEnabled(true);
            txt_delv_price8.setEnabled(true);
            txt_more_price8.setEnabled(true);
            txt_less_price8.setEnabled(true);
            txt_delv_price9.setEnabled(true);
            txt_more_price9.setEnabled(true);
            txt_less_price9.setEnabled(true);
            txt_delv_price10.setEnabled(true);
            txt_more_price10.setEnabled(true);
    		combo_18.setEnabled(true);
    		text_26.setEnabled(false);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_26.getSelection()) {
    		// Per-item fee: payment and text_26 only.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(true);
    		text_27.setEnabled(false);
    		combo_19.setEnabled(false);
    	}else if(btnRadioButton_27.getSelection()) {
    		// Fixed fee: payment, text_27 and its bundle combo combo_19.
    		combo_17.setEnabled(false);
    		combo_22.setEnabled(true);
    		text_17.setEnabled(false);
    		text_18.setEnabled(false);
            txt_delv_price1.setEnabled(false);
            txt_more_price1.setEnabled(false);
            txt_less_price1.setEnabled(false);
            txt_delv_price2.setEnabled(false);
            txt_more_price2.setEnabled(false);
            txt_less_price2.setEnabled(false);
            txt_delv_price3.setEnabled(false);
            txt_more_price3.setEnabled(false);
            txt_less_price3.setEnabled(false);
            txt_delv_price4.setEnabled(false);
            txt_more_price4.setEnabled(false);
            txt_less_price4.setEnabled(false);
            txt_delv_price5.setEnabled(false);
            txt_more_price5.setEnabled(false);
            txt_less_price5.setEnabled(false);
            txt_delv_price6.setEnabled(false);
            txt_more_price6.setEnabled(false);
            txt_less_price6.setEnabled(false);
            txt_delv_price7.setEnabled(false);
            txt_more_price7.setEnabled(false);
            txt_less_price7.setEnabled(false);
            txt_delv_price8.setEnabled(false);
            txt_more_price8.setEnabled(false);
            txt_less_price8.setEnabled(false);
            txt_delv_price9.setEnabled(false);
            txt_more_price9.setEnabled(false);
            txt_less_price9.setEnabled(false);
            txt_delv_price10.setEnabled(false);
            txt_more_price10.setEnabled(false);
    		combo_18.setEnabled(false);
    		text_26.setEnabled(false);
    		text_27.setEnabled(true);
    		combo_19.setEnabled(true);
    	}

    	// Whatever the fee type, the extra-fee check and its amount stay enabled.
    	btnCheckButton_1.setEnabled(true);
		txt_expprc.setEnabled(true);
		lblNewLabel_5.setEnabled(true);
    }


    protected void exterior() {
    	// Compares the selection value, so only the "직접입력" entry enables the free text for the
    	// exterior note.
    	if(scb_exterior.getSelectionValue().equals("직접입력")) {
    		text_49.setEnabled(true);
    	}else {
    		text_49.setEnabled(false);
    	}
    }

    protected void brand() {
    	// The direct choice enables the brand name text and its label, and the other two choices
    	// disable them; with no brand radio selected nothing changes.
    	if(btnRadioButton_13.getSelection()) {
    		text_2.setEnabled(true);
    		lblNewLabel_18.setEnabled(true);
    	}else if(btnRadioButton_14.getSelection()) {
    		text_2.setEnabled(false);
    		lblNewLabel_18.setEnabled(false);
    	}else if(btnRadioButton_15.getSelection()) {
    		text_2.setEnabled(false);
    		lblNewLabel_18.setEnabled(false);
    	}
    }

	protected void category() {
		// The check toggles all four grids, their code labels, the breadcrumb label and the level
		// combo together.
		if(btnCheckButton.getSelection()) {
			large_grid.setEnabled(true);
			midium_grid.setEnabled(true);
			small_grid.setEnabled(true);
			detail_grid.setEnabled(true);
	    	txt_large.setEnabled(true);
	    	txt_midium.setEnabled(true);
	    	txt_small.setEnabled(true);
	    	txt_detail.setEnabled(true);
	    	txt_allcate.setEnabled(true);
	    	combo_7.setEnabled(true);
		}else {
			large_grid.setEnabled(false);
			midium_grid.setEnabled(false);
			small_grid.setEnabled(false);
			detail_grid.setEnabled(false);
	    	txt_large.setEnabled(false);
	    	txt_midium.setEnabled(false);
	    	txt_small.setEnabled(false);
	    	txt_detail.setEnabled(false);
	    	txt_allcate.setEnabled(false);
	    	combo_7.setEnabled(false);
		}

	}

	protected void support() {
		// The donation value, unit combo and both labels follow the "사용함" (used) radio.
		if(btnRadioButton_91.getSelection()) {
			lblNewLabel_201.setEnabled(true);
			text_14.setEnabled(true);
			combo_6.setEnabled(true);
			lblNewLabel_211111111.setEnabled(true);
		}else {
			lblNewLabel_201.setEnabled(false);
			text_14.setEnabled(false);
			combo_6.setEnabled(false);
			lblNewLabel_211111111.setEnabled(false);
		}
	}

	protected void discountterm() {
		// Controls only the multiple-purchase period pickers; multiplepurchase() enables or
		// disables the check that drives this method.
		if(btnCheckButton_11.getSelection()) {
			dateTime_2.setEnabled(true);
			lblNewLabel_1711.setEnabled(true);
			dateTime_3.setEnabled(true);
		}else {
			dateTime_2.setEnabled(false);
			lblNewLabel_1711.setEnabled(false);
			dateTime_3.setEnabled(false);
		}
	}

	protected void multiplepurchase() {
		// Also enables or disables btnCheckButton_11 itself, but its pickers keep their state
		// until discountterm runs.
		if(btnRadioButton_711.getSelection()) {
			combo_4.setEnabled(true);
			text_12.setEnabled(true);
			lblNewLabel_141111.setEnabled(true);
			lblNewLabel_151111.setEnabled(true);
			text_13.setEnabled(true);
			combo_5.setEnabled(true);
			lblNewLabel_16111.setEnabled(true);
			btnCheckButton_11.setEnabled(true);
		}else {
			combo_4.setEnabled(false);
			text_12.setEnabled(false);
			lblNewLabel_141111.setEnabled(false);
			lblNewLabel_151111.setEnabled(false);
			text_13.setEnabled(false);
			combo_5.setEnabled(false);
			lblNewLabel_16111.setEnabled(false);
			btnCheckButton_11.setEnabled(false);
		}
	}

	protected void interestfree() {
		// The month combo and its labels follow the interest-free "사용함" (used) radio.
		if(btnRadioButton_31111.getSelection()) {
			combo_3.setEnabled(true);
			lblNewLabel_1011111.setEnabled(true);
			lblNewLabel_1111111.setEnabled(true);
			lblNewLabel_1211111.setEnabled(true);
		}else {
			combo_3.setEnabled(false);
			lblNewLabel_1011111.setEnabled(false);
			lblNewLabel_1111111.setEnabled(false);
			lblNewLabel_1211111.setEnabled(false);
		}
	}

	protected void pay11() {
		// The 11Pay value, unit combo and labels follow the 11Pay "사용함" (used) radio.
		if(btnRadioButton_111111.getSelection()) {
			lblNewLabel_7111111.setEnabled(true);
			text_11.setEnabled(true);
			combo_211.setEnabled(true);
			lblNewLabel_811111.setEnabled(true);
			lblNewLabel_7.setEnabled(true);
		}else {
			lblNewLabel_7111111.setEnabled(false);
			text_11.setEnabled(false);
			combo_211.setEnabled(false);
			lblNewLabel_811111.setEnabled(false);
			lblNewLabel_7.setEnabled(false);
		}
	}

	protected void coupon() {
		// Period pickers of the instant discount; discount() enables or disables the check that
		// drives this method.
		if(btnCheckButton11.getSelection()) {
			dateTime1.setEnabled(true);
			lblNewLabel_411111.setEnabled(true);
			dateTime_11.setEnabled(true);
			lblNewLabel_511111.setEnabled(true);
		}else {
			dateTime1.setEnabled(false);
			lblNewLabel_411111.setEnabled(false);
			dateTime_11.setEnabled(false);
			lblNewLabel_511111.setEnabled(false);
		}
	}

	protected void discount() {
		// The instant discount value, its unit combo and the period check follow the "사용함" (used)
		// radio.
		if(btnRadioButton_611.getSelection()) {
			lblNewLabel_21111111.setEnabled(true);
			text_10.setEnabled(true);
			combo_1111.setEnabled(true);
			lblNewLabel_311111.setEnabled(true);
			btnCheckButton11.setEnabled(true);
		}else {
			lblNewLabel_21111111.setEnabled(false);
			text_10.setEnabled(false);
			combo_1111.setEnabled(false);
			lblNewLabel_311111.setEnabled(false);
			btnCheckButton11.setEnabled(false);
		}
	}
	
	protected void setgifts() {
		// Only "사용함" enables the gift name, the period and the info text. The image text and its
		// find and delete buttons stay disabled in all three states, and if no radio is selected
		// nothing changes.
		if (this.btnRadioButton_21111.getSelection()== true) {
			this.lblNewLabel_13111.setEnabled(false);
			this.text_7.setEnabled(false);
			this.lblNewLabel_14111.setEnabled(false);
			this.dateTime1a.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
			this.dateTime_1.setEnabled(false);
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(false);
			this.text_8.setEnabled(false);
		} else if (this.btnRadioButton_4111.getSelection() == true) {
			this.lblNewLabel_13111.setEnabled(true);
			this.text_7.setEnabled(true);
			this.lblNewLabel_14111.setEnabled(true);
			this.dateTime1a.setEnabled(true);
			this.lblNewLabel_181.setEnabled(true);
			this.dateTime_1.setEnabled(true);
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(true);
			this.text_8.setEnabled(true);
		} else if (this.btnRadioButton_3111.getSelection() == true) {
			this.lblNewLabel_13111.setEnabled(false);
			this.text_7.setEnabled(false);
			this.lblNewLabel_14111.setEnabled(false);
			this.dateTime1a.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
			this.dateTime_1.setEnabled(false);
			this.lblNewLabel_15111.setEnabled(false);
			this.text_9.setEnabled(false);
			this.btnNewButton.setEnabled(false);
			this.btnNewButton_1.setEnabled(false);
			this.lblNewLabel_171.setEnabled(false);
			this.text_8.setEnabled(false);
		}
	}

	
	protected void modelname() {
		// The model name text and its label are enabled only for the direct-entry radio.
		if(this.btnRadioButton_9.getSelection() == true) {
			this.lblNewLabel_12a.setEnabled(true);
			text_1.setEnabled(true);
		}else{
			this.lblNewLabel_12a.setEnabled(false);
			text_1.setEnabled(false);
		}
	}
	
	protected void salesperiod(){
		// Index 9 is the end-date entry (placeholder at 0, nine periods after it), so only that
		// choice enables the end-date picker.
		if(this.combo_2.getSelectionIndex()==9){
			this.lblNewLabel_195.setEnabled(true);
			this.dateTime_14.setEnabled(true);
		}else{
			this.lblNewLabel_195.setEnabled(false);
			this.dateTime_14.setEnabled(false);
		}
	}

	protected void setProductImgRatio(){
		// If 1:1 is checked, 3:4 is unchecked. The second test then sees 3:4 only if 1:1 was not
		// checked, so 1:1 wins when both are set, a lone 3:4 stays, and two unchecked boxes stay
		// unchecked.
		if(this.btn_imgOneOnOne.getSelection()){
			this.btn_imgOneOnOne.setSelection(true);
			this.btn_imgThreeOnFour.setSelection(false);
		}
		
		if(this.btn_imgThreeOnFour.getSelection()){
			this.btn_imgOneOnOne.setSelection(false);
			this.btn_imgThreeOnFour.setSelection(true);
		}
	}
	
	protected void salesmethod(){
		// Branches by combo index: 2 is the used sale ("05"), 1 the reservation ("04"), anything
		// else fixed price. The used sale enables the used-product inputs, the arrival-date row,
		// and the rare, refurbished, display, custom, returned and used states. Reservation
		// enables only the stock state and the arrival-date row. Fixed price enables the new,
		// stock and scratch states. Enabling changes no selection, so a radio chosen earlier stays
		// selected even when disabled, and okPressed still reads it.
		if(this.combo.getSelectionIndex() == 2){
			this.btnRadioButton.setEnabled(false);
			this.btnRadioButton_1.setEnabled(false);
			this.btnRadioButton_2.setEnabled(false);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(true);
			this.btnRadioButton_4.setEnabled(true);
			this.btnRadioButton_5.setEnabled(true);
			this.btnRadioButton_6.setEnabled(true);
			this.btnRadioButton_7.setEnabled(true);
			this.lblNewLabel_7a.setEnabled(true);
			this.lblNewLabel_182.setEnabled(true);
			this.text.setEnabled(true);
			this.lblNewLabel_183.setEnabled(true);
			this.btnCheckButton_12.setEnabled(true);
			this.lblNewLabel_184.setEnabled(true);
			this.text_48.setEnabled(true);
			this.lblNewLabel_185.setEnabled(true);
			this.lblNewLabel_186.setEnabled(true);
			this.dateTime_10.setEnabled(true);
			this.lblNewLabel_187.setEnabled(true);
			this.dateTime_12.setEnabled(true);
			this.lblNewLabel_188.setEnabled(true);
			this.btnCheckButton_13.setEnabled(true);
			this.lblNewLabel_189.setEnabled(true);
			this.combo_30.setEnabled(true);
			this.text_49.setEnabled(true);
			this.lblNewLabel_190.setEnabled(true);
			this.lblNewLabel_192.setEnabled(true);
			this.dateTime_13.setEnabled(true);
			this.lblNewLabel_193.setEnabled(true);
			this.lblNewLabel_194.setEnabled(true);
			this.lblNewLabel_5a.setEnabled(true);
			// Re-enables the used-state radio that the start of this branch disabled, so it ends
			// enabled.
			this.btnRadioButton_3.setEnabled(true);
		} else if(this.combo.getSelectionIndex() == 1){
			this.btnRadioButton.setEnabled(false);
			this.btnRadioButton_1.setEnabled(true);
			this.btnRadioButton_2.setEnabled(false);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(false);
			this.btnRadioButton_4.setEnabled(false);
			this.btnRadioButton_5.setEnabled(false);
			this.btnRadioButton_6.setEnabled(false);
			this.btnRadioButton_7.setEnabled(false);
			this.lblNewLabel_182.setEnabled(false);
			this.text.setEnabled(false);
			this.lblNewLabel_183.setEnabled(false);
			this.btnCheckButton_12.setEnabled(false);
			this.lblNewLabel_184.setEnabled(false);
			this.text_48.setEnabled(false);
			this.lblNewLabel_185.setEnabled(false);
			this.lblNewLabel_186.setEnabled(false);
			this.dateTime_10.setEnabled(false);
			this.lblNewLabel_187.setEnabled(false);
			this.dateTime_12.setEnabled(false);
			this.lblNewLabel_188.setEnabled(false);
			this.btnCheckButton_13.setEnabled(false);
			this.lblNewLabel_189.setEnabled(false);
			this.combo_30.setEnabled(false);
			this.text_49.setEnabled(false);
			this.lblNewLabel_190.setEnabled(true);
			this.lblNewLabel_192.setEnabled(true);
			this.dateTime_13.setEnabled(true);
			this.lblNewLabel_193.setEnabled(true);
			this.lblNewLabel_194.setEnabled(true);
			this.lblNewLabel_5a.setEnabled(true);
			this.lblNewLabel_7a.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
		} else {
			this.btnRadioButton.setEnabled(true);
			this.btnRadioButton_1.setEnabled(true);
			this.btnRadioButton_2.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
			this.btnRadioButton_8.setEnabled(false);
			this.btnRadioButton_4.setEnabled(false);
			this.btnRadioButton_5.setEnabled(false);
			this.btnRadioButton_6.setEnabled(false);
			this.btnRadioButton_7.setEnabled(false);
			this.lblNewLabel_182.setEnabled(false);
			this.text.setEnabled(false);
			this.lblNewLabel_183.setEnabled(false);
			this.btnCheckButton_12.setEnabled(false);
			this.lblNewLabel_184.setEnabled(false);
			this.text_48.setEnabled(false);
			this.lblNewLabel_185.setEnabled(false);
			this.lblNewLabel_186.setEnabled(false);
			this.dateTime_10.setEnabled(false);
			this.lblNewLabel_187.setEnabled(false);
			this.dateTime_12.setEnabled(false);
			this.lblNewLabel_188.setEnabled(false);
			this.btnCheckButton_13.setEnabled(false);
			this.lblNewLabel_189.setEnabled(false);
			this.combo_30.setEnabled(false);
			this.text_49.setEnabled(false);
			this.lblNewLabel_190.setEnabled(false);
			this.lblNewLabel_192.setEnabled(false);
			this.dateTime_13.setEnabled(false);
			this.lblNewLabel_193.setEnabled(false);
			this.lblNewLabel_194.setEnabled(false);
			this.lblNewLabel_7a.setEnabled(true);
			this.btnRadioButton_3.setEnabled(false);
		}
		
	}

	protected void adddelivery(){
		// The Jeju and island fee texts and all their labels follow the check.
		if(this.btnCheckButton_5.getSelection() == true){
			this.lblNewLabel_49.setEnabled(true);
			this.text_15.setEnabled(true);
			this.lblNewLabel_50.setEnabled(true);
			this.lblNewLabel_52.setEnabled(true);
			this.text_16.setEnabled(true);
			this.lblNewLabel_53.setEnabled(true);
			this.lblNewLabel_54.setEnabled(true);
			this.lblNewLabel_55.setEnabled(true);
			this.lblNewLabel_56.setEnabled(true);
		}else{
			this.lblNewLabel_49.setEnabled(false);
			this.text_15.setEnabled(false);
			this.lblNewLabel_50.setEnabled(false);
			this.lblNewLabel_52.setEnabled(false);
			this.text_16.setEnabled(false);
			this.lblNewLabel_53.setEnabled(false);
			this.lblNewLabel_54.setEnabled(false);
			this.lblNewLabel_55.setEnabled(false);
			this.lblNewLabel_56.setEnabled(false);
		}
	}

	protected void selectdeliveryfee(){
		// "00" disables the whole custom fee block, including the bundle, payment and info combos.
		// Any other value enables all of it regardless of the chosen fee radio; delivery() is what
		// narrows it to that type.
		if("00".equals(this.scb_deliv1.getSelectionValue())){
			this.lblNewLabel_57.setEnabled(false);
			this.lblNewLabel_58.setEnabled(false);
			this.lblNewLabel_59.setEnabled(false);
			this.lblNewLabel_60.setEnabled(false);
			this.lblNewLabel_62.setEnabled(false);
			this.lblNewLabel_63.setEnabled(false);
			this.lblNewLabel_64.setEnabled(false);
			this.btnRadioButton_20.setEnabled(false);
			this.lblNewLabel_65.setEnabled(false);
			this.lblNewLabel_26.setEnabled(false);
			this.lblNewLabel_27.setEnabled(false);
			this.combo_17.setEnabled(false);
			this.lblNewLabel_67.setEnabled(false);
			this.lblNewLabel_68.setEnabled(false);
			this.btnRadioButton_22.setEnabled(false);
			this.lblNewLabel_69.setEnabled(false);
			this.lblNewLabel_74.setEnabled(false);
			this.combo_22.setEnabled(false);
			this.btnRadioButton_23.setEnabled(false);
			this.lblNewLabel_75.setEnabled(false);
			this.btnRadioButton_24.setEnabled(false);
			this.text_17.setEnabled(false);
			this.lblNewLabel_70.setEnabled(false);
			this.lblNewLabel_72.setEnabled(false);
			this.text_18.setEnabled(false);
			this.lblNewLabel_73.setEnabled(false);
			this.lblNewLabel_76a.setEnabled(false);
			this.btnRadioButton_25.setEnabled(false);
			this.lblNewLabel_80.setEnabled(false);
			this.txt_delv_price1.setEnabled(false);
			this.txt_more_price1.setEnabled(false);
			this.txt_less_price1.setEnabled(false);
			this.txt_delv_price2.setEnabled(false);
			this.txt_more_price2.setEnabled(false);
			this.txt_less_price2.setEnabled(false);
			this.txt_delv_price3.setEnabled(false);
			this.txt_more_price3.setEnabled(false);
			this.txt_less_price3.setEnabled(false);
			this.txt_delv_price4.setEnabled(false);
			this.txt_more_price4.setEnabled(false);
			this.txt_less_price4.setEnabled(false);
			this.txt_delv_price5.setEnabled(false);
			this.txt_more_price5.setEnabled(false);
			this.txt_less_price5.setEnabled(false);
			this.txt_delv_price6.setEnabled(false);
			this.txt_more_price6.setEnabled(false);
			this.txt_less_price6.setEnabled(false);
			this.txt_delv_price7.setEnabled(false);
			this.txt_more_price7.setEnabled(false);
			this.txt_less_price7.setEnabled(false);
			this.txt_delv_price8.setEnabled(false);
			this.txt_more_price8.setEnabled(false);
			this.txt_less_price8.setEnabled(false);
			this.txt_delv_price9.setEnabled(false);
			this.txt_more_price9.setEnabled(false);
			this.txt_less_price9.setEnabled(false);
			this.txt_delv_price10.setEnabled(false);
			this.txt_more_price10.setEnabled(false);
			this.lblNewLabel_82.setEnabled(false);
			this.lblNewLabel_83.setEnabled(false);
			this.combo_18.setEnabled(false);
			this.btnRadioButton_26.setEnabled(false);
			this.composite_28.setEnabled(false);
			this.text_26.setEnabled(false);
			this.lblNewLabel_86.setEnabled(false);
			this.lblNewLabel_87.setEnabled(false);
			this.lblNewLabel_88.setEnabled(false);
			this.btnRadioButton_27.setEnabled(false);
			this.text_27.setEnabled(false);
			this.lblNewLabel_89.setEnabled(false);
			this.lblNewLabel_90.setEnabled(false);
			this.combo_19.setEnabled(false);
			this.lblNewLabel_92.setEnabled(false);
			this.combo_20.setEnabled(false);
			this.lblNewLabel_93.setEnabled(false);
		} else {
			this.lblNewLabel_57.setEnabled(true);
			this.lblNewLabel_58.setEnabled(true);
			this.lblNewLabel_59.setEnabled(true);
			this.lblNewLabel_60.setEnabled(true);
			this.lblNewLabel_62.setEnabled(true);
			this.lblNewLabel_63.setEnabled(true);
			this.lblNewLabel_64.setEnabled(true);
			this.btnRadioButton_20.setEnabled(true);
			this.lblNewLabel_65.setEnabled(true);
			this.combo_17.setEnabled(true);
			this.lblNewLabel_67.setEnabled(true);
			this.lblNewLabel_68.setEnabled(true);
			this.btnRadioButton_22.setEnabled(true);
			this.lblNewLabel_69.setEnabled(true);
			this.lblNewLabel_74.setEnabled(true);
			this.combo_22.setEnabled(true);
			this.btnRadioButton_23.setEnabled(true);
			this.lblNewLabel_75.setEnabled(true);
			this.btnRadioButton_24.setEnabled(true);
			this.text_17.setEnabled(true);
			this.lblNewLabel_70.setEnabled(true);
			this.lblNewLabel_72.setEnabled(true);
			this.text_18.setEnabled(true);
			this.lblNewLabel_73.setEnabled(true);
			this.lblNewLabel_76a.setEnabled(true);
			this.btnRadioButton_25.setEnabled(true);
			this.lblNewLabel_26.setEnabled(true);
			this.lblNewLabel_27.setEnabled(true);
			this.lblNewLabel_80.setEnabled(true);
			this.lblNewLabel_82.setEnabled(true);
			this.txt_delv_price1.setEnabled(true);
			this.txt_more_price1.setEnabled(true);
			this.txt_less_price1.setEnabled(true);
			this.txt_delv_price2.setEnabled(true);
			this.txt_more_price2.setEnabled(true);
			this.txt_less_price2.setEnabled(true);
			this.txt_delv_price3.setEnabled(true);
			this.txt_more_price3.setEnabled(true);
			this.txt_less_price3.setEnabled(true);
			this.txt_delv_price4.setEnabled(true);
			this.txt_more_price4.setEnabled(true);
			this.txt_less_price4.setEnabled(true);
			this.txt_delv_price5.setEnabled(true);
			this.txt_more_price5.setEnabled(true);
			this.txt_less_price5.setEnabled(true);
			this.txt_delv_price6.setEnabled(true);
			this.txt_more_price6.setEnabled(true);
			this.txt_less_price6.setEnabled(true);
			this.txt_delv_price7.setEnabled(true);
			this.txt_more_price7.setEnabled(true);
			this.txt_less_price7.setEnabled(true);
			this.txt_delv_price8.setEnabled(true);
			this.txt_more_price8.setEnabled(true);
			this.txt_less_price8.setEnabled(true);
			this.txt_delv_price9.setEnabled(true);
			this.txt_more_price9.setEnabled(true);
			this.txt_less_price9.setEnabled(true);
			this.txt_delv_price10.setEnabled(true);
			this.txt_more_price10.setEnabled(true);
			this.lblNewLabel_83.setEnabled(true);
			this.combo_18.setEnabled(true);
			this.btnRadioButton_26.setEnabled(true);
			this.composite_28.setEnabled(true);
			this.text_26.setEnabled(true);
			this.lblNewLabel_86.setEnabled(true);
			this.lblNewLabel_87.setEnabled(true);
			this.lblNewLabel_88.setEnabled(true);
			this.btnRadioButton_27.setEnabled(true);
			this.text_27.setEnabled(true);
			this.lblNewLabel_89.setEnabled(true);
			this.lblNewLabel_90.setEnabled(true);
			this.combo_19.setEnabled(true);
			this.lblNewLabel_92.setEnabled(true);
			this.combo_20.setEnabled(true);
			this.lblNewLabel_93.setEnabled(true);
		}
		// As in delivery(), the extra-fee controls stay enabled for both fee sources.
		this.btnCheckButton_1.setEnabled(true);
		this.txt_expprc.setEnabled(true);
		this.lblNewLabel_5.setEnabled(true);
	}
	
	protected void setworlddelivery(){
		// The check means "not used", so the HS country combo and its label are enabled only while
		// it is unchecked.
		if(this.btnCheckButton_3.getSelection()==false){
			this.lblNewLabel_40.setEnabled(true);
			this.combo_9.setEnabled(true);
		}else{
			this.lblNewLabel_40.setEnabled(false);
			this.combo_9.setEnabled(false);
		}
	}
	
	protected void maximumcnt(){
		// Per order enables text_4 and its labels. Per period enables the day count text_5 and the
		// quantity text_6 with their labels. No limit disables all of them.
		if(this.btnRadioButton_3a.getSelection()){
			this.text_4.setEnabled(true);
			this.lblNewLabel_61.setEnabled(true);
			
			this.lblNewLabel_81.setEnabled(false);
			this.text_5.setEnabled(false);
			this.lblNewLabel_91.setEnabled(false);
			this.text_6.setEnabled(false);
			this.lblNewLabel_101.setEnabled(false);
			this.lblNewLabel_71.setEnabled(true);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_121.setEnabled(false);
		} else if(this.btnRadioButton_5a.getSelection()) {
			this.text_4.setEnabled(false);
			this.lblNewLabel_61.setEnabled(false);
		
			this.lblNewLabel_81.setEnabled(true);
			this.text_5.setEnabled(true);
			this.lblNewLabel_91.setEnabled(true);
			this.text_6.setEnabled(true);
			this.lblNewLabel_101.setEnabled(true);
			this.lblNewLabel_71.setEnabled(false);
			this.lblNewLabel_111.setEnabled(true);
			this.lblNewLabel_121.setEnabled(true);
		} else {
			this.text_4.setEnabled(false);
			this.lblNewLabel_61.setEnabled(false);
		
			this.lblNewLabel_81.setEnabled(false);
			this.text_5.setEnabled(false);
			this.lblNewLabel_91.setEnabled(false);
			this.text_6.setEnabled(false);
			this.lblNewLabel_101.setEnabled(false);
			this.lblNewLabel_71.setEnabled(false);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_121.setEnabled(false);
		}
	}
	
	protected void minimumcnt(){
		// The minimum quantity text and its two labels follow the limit radio.
		if(this.btnRadioButton_111.getSelection()){
			this.text_3.setEnabled(true);
			this.lblNewLabel_41.setEnabled(true);
			this.lblNewLabel_51.setEnabled(true);
		} else {
			this.text_3.setEnabled(false);
			this.lblNewLabel_41.setEnabled(false);
			this.lblNewLabel_51.setEnabled(false);
			
		}
	}

	/**
	 * Runs once from createDialogArea, after the combos are filled. For a stored record it copies
	 * each field into its control. The stored getters are expected to return non-null strings,
	 * since most are compared with equals or switched on directly.
	 */
	private void init() {
		// Done before the addidto test, so a new record also shows the user id in slot 1 while the
		// placeholder stays selected and okPressed asks for a choice.
		cb_shopid.setItem(1, dto.getShop_userid());

		if(addidto != null){

				// A null status (a constructor that sets none) counts as no copy. A copy gets a
				// marked title and can take shoppingID in place of the dto's own shop id.
				if("copy".equals(status)){
					// The suffix "   -복사본-" marks a copy. txt_title is saved verbatim, so the new
					// record keeps the marked title unless the user edits it.
					txt_title.setText(addidto.getTitle() + "   -복사본-");
					if(shoppingID != null){
						cb_shopid.setItem(1,shoppingID );
					}else{
						cb_shopid.setItem(1,dto.getShop_userid() );
					}
					
					cb_shopid.select(1);
				}else{
					txt_title.setText(addidto.getTitle());
					// Slot 1 is reset to the dto's user id and selected, so an edited record
					// passes okPressed's nickname check.
					cb_shopid.setItem(1, dto.getShop_userid() );
					cb_shopid.select(1);
				}
				
				// The second test decides the final state: 3:4 ends checked exactly when
				// getImgThreeOnFour is "Y", and 1:1 otherwise. The first test's result is
				// overwritten either way.
				if(addidto.getImgOneOnOne().equals("Y")){
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				} else{
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				}
				
				if(addidto.getImgThreeOnFour().equals("Y")){
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				} else{
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				}
				
				// The stored sale method and period values go back into their combos by value, so
				// they must match the values added in createDialogArea, for example "04" or
				// "7:103".
				scb_sale_method.selectValue(addidto.getSelmthdcd());
				scb_salesperiod.selectValue(addidto.getSelprdclfcd());

				
				// The end date is read by fixed positions: characters 0-3 as year, 5-6 as month
				// and 8-9 as day, so the stored text needs separators at positions 4 and 7. SWT
				// DateTime months start at 0, hence the minus one; the month text "03" becomes 2.
				if(addidto.getSelprdclfcd().equals("0:100")){
				dateTime_14.setYear(Integer.valueOf(addidto.getAplenddy().substring(0, 4)));
				dateTime_14.setMonth(Integer.valueOf(addidto.getAplenddy().substring(5, 7))-1);
				dateTime_14.setDay(Integer.valueOf(addidto.getAplenddy().substring(8, 10)));}

				
				// The arrival date is parsed the same way, but only for the reservation sale
				// method "04".
				if(addidto.getSelmthdcd().equals("04")){
				
				dateTime_13.setYear(Integer.valueOf(addidto.getWrhsplndy().substring(0, 4)));
				dateTime_13.setMonth(Integer.valueOf(addidto.getWrhsplndy().substring(5, 7))-1);
				dateTime_13.setDay(Integer.valueOf(addidto.getWrhsplndy().substring(8, 10)));}
				//-----------------------------------------
				//상품상태
				switch(addidto.getPrdstatcd()){
				// SWT's setSelection on a radio does not unselect its siblings, so each case other
				// than "01" clears the new-product radio that createDialogArea preselected. A code
				// with no case keeps new-product selected, and okPressed saves it back as "01".
				case "01":
					btnRadioButton.setSelection(true);
					break;
				case "02":  
					btnRadioButton_3.setSelection(true);;
					btnRadioButton.setSelection(false);
					// For the used state ("02"), the usage months, purchase price and exterior
					// note are restored. The note goes into text_49 only when the combo ends on
					// the "직접입력" entry.
					text.setText(addidto.getUsemon());
					text_48.setText(addidto.getPaidselprc());
					scb_exterior.selectValue(addidto.getExteriorspecialnote());
					
					if(scb_exterior.getSelectionValue().equals("직접입력")){
						text_49.setText(addidto.getExteriorspecialnote());
					}
					
					break;
				case "03":  btnRadioButton_1.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "04":  btnRadioButton_4.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "05":  btnRadioButton_5.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "07":  btnRadioButton_7.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "08":  btnRadioButton_8.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "09":  btnRadioButton_6.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "10":  btnRadioButton_2.setSelection(true);
				btnRadioButton.setSelection(false);
				break;
				}
				

				//모델 코드 
				switch(addidto.getModel()){
				// Each model case selects one radio and explicitly clears the other three; only
				// "1" restores the model name text.
				case "1":  btnRadioButton_9.setSelection(true);
				text_1.setText(addidto.getModelnm());
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(false);
							break;
				case "2":  
				btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(true);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(false);
							break;
				case "3":  btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(true);
				btnRadioButton_12.setSelection(false);
							break;
				case "4":  btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(true);
							break;
				}
				
				
				//Brand 
				switch(addidto.getBrandmethod()){
				// Brand "1" restores the name and clears the preselected third radio.
				case "1":  btnRadioButton_13.setSelection(true);
				btnRadioButton_15.setSelection(false);
				text_2.setText(addidto.getBrand());
							break;
				case "2":  btnRadioButton_14.setSelection(true);
							break;
				case "3":  btnRadioButton_15.setSelection(true);
							break;
				}
				//미성년자구매 코드 
				switch(addidto.getMinorselcnyn()){
				// A stored "Y" or "N" selects the matching radio; any other value leaves both
				// unselected.
				case "Y":  btnRadioButton_16.setSelection(true);
							break;
				case "N":  btnRadioButton_17.setSelection(true);
							break;
				}
				//최소구매제한유무 
				switch(addidto.getSelminlimittypcd()){
				// "01" also clears the preselected no-limit radio and restores the minimum
				// quantity into text_3.
				case "00":  btnRadioButton1.setSelection(true);
							break;
				case "01":  btnRadioButton_111.setSelection(true);
				btnRadioButton1.setSelection(false);
				text_3.setText(addidto.getSelminlimitqty());
							break;
				
			
				}
				//최대구매 제한 유무 코드  
				switch(addidto.getSellimittypcd()){
				// The per-period case puts the quantity into text_6 and the day count into text_5,
				// the same fields okPressed reads them from.
				case "00":  btnRadioButton_2a.setSelection(true);
				btnRadioButton_3a.setSelection(false);
				btnRadioButton_5a.setSelection(false);
							break;
				case "01":  btnRadioButton_3a.setSelection(true);
				btnRadioButton_2a.setSelection(false);
				btnRadioButton_5a.setSelection(false);
				text_4.setText(addidto.getSellimitqty());
							break;
				case "02":  btnRadioButton_5a.setSelection(true);
				btnRadioButton_2a.setSelection(false);
				btnRadioButton_3a.setSelection(false);
				text_6.setText(addidto.getSellimitqty());
				text_5.setText(addidto.getTownsellmtdy());
							break;
				}
				//가격비교 노출 여부 코드 
				switch(addidto.getPrccmpexpyn()){
				// Price comparison "Y" or "N" selects one radio and clears the other.
				case "Y":  btnRadioButton_4a.setSelection(true);
				btnRadioButton_6a.setSelection(false);
							break;
				case "N":  btnRadioButton_6a.setSelection(true);
				btnRadioButton_4a.setSelection(false);
							break;
				}
				//연말정산 유무 코드 
				switch(addidto.getYearendtaxyn()){
				case "Y":  btnRadioButton_7a.setSelection(true);
				btnRadioButton_8a.setSelection(false);
							break;
				case "N":  btnRadioButton_8a.setSelection(true);
				btnRadioButton_7a.setSelection(false);
							break;
				}
				//해외구매 코드 
				switch(addidto.getForabrdbuyclf()){
				// A stored "01" or "02" selects general or proxy sale and clears the other radio.
				case "01":  btnRadioButton_9a.setSelection(true);
				btnRadioButton_10a.setSelection(false);
							break;
				case "02":  btnRadioButton_10a.setSelection(true);
				btnRadioButton_9a.setSelection(false);
							break;
				}
				//부가세/면세 구분 코드 
				switch(addidto.getSupldtyfrprdclfcd()){
				// Each tax class case selects its radio and clears the other three.
				case "00":  btnRadioButton_11a.setSelection(true);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_19.setSelection(false);
				btnRadioButton_12a.setSelection(false);
							break;
				case "01":  btnRadioButton_12a.setSelection(true);
				btnRadioButton_11a.setSelection(false);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_19.setSelection(false);
							break;
				case "02":  btnRadioButton_18.setSelection(true);
				btnRadioButton_19.setSelection(false);
				btnRadioButton_12a.setSelection(false);
				btnRadioButton_11a.setSelection(false);
							break;
				case "03":  btnRadioButton_19.setSelection(true);
				btnRadioButton_11a.setSelection(false);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_12a.setSelection(false);
							break;
				}
				//수입대행 서비스 
				switch(addidto.getImportfeecd()){
				// Both non-default cases clear the preselected not-applicable radio.
				case "01":  btnRadioButtona.setSelection(true);
				btnRadioButton_21.setSelection(false);
							break;
				case "02":  btnRadioButton_1a.setSelection(true);
				btnRadioButton_21.setSelection(false);
							break;
				case "03":  btnRadioButton_21.setSelection(true);
							break;
				}
				//구매처 
				scb_sales1.selectValue(addidto.getAbrdbuyplace());
				
				//배송 주체 
				switch(addidto.getDlvclf()){
				// "01" and "03" clear the preselected overseas radio; "02" selects that radio
				// again.
				case "01":  btnRadioButton_31.setSelection(true);
				btnRadioButton_41.setSelection(false);
							break;
				case "02":  btnRadioButton_41.setSelection(true);
							break;
				case "03":  btnRadioButton_51.setSelection(true);
				btnRadioButton_41.setSelection(false);
							break;
				}
				//원재료 유형 
				switch(addidto.getRmaterialtypcd()){
				// Every case other than "00" clears the preselected no-raw-material radio.
				case "00":  btnRadioButton1a.setSelection(true);
							break;
				case "01":  btnRadioButton_111a.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "02":  btnRadioButton_211.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "03":  btnRadioButton_61.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "04":  btnRadioButton_71.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "05":  btnRadioButton_81.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				}
				
				// 옵션 수정여부, 추가상품 수정여부 
				scbProdOptionModify.selectValue(addidto.getProdOptionModify());
				scbAddProdModify.selectValue(addidto.getAddProdModify());
				// 옵션예외, 추가상품예외
				if("Y".equals(addidto.getProdOptionException())){
					// The exception checks are only ever set here, never cleared, because the
					// controls start unchecked.
					btnProdOptionException.setSelection(true);
				}
				if("Y".equals(addidto.getAddOptionException())){
					btnAddOptionException.setSelection(true);
				}
				
				// 연령등급 선택
				scbAgeSelect.selectValue(addidto.getAgeselect());
				
				//상품 노출 여부 
				switch(addidto.getPrdexposeclfcd()){
				// Every case other than "00" clears the preselected full-exposure radio.
				case "00":  btnRadioButton11.setSelection(true);
							break;
				case "01":  btnRadioButton_1111.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "02":  btnRadioButton_2111.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "03":  btnRadioButton_311.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "04":  btnRadioButton_411.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
	
				}
				
				//상품노출 이미지 
				scb_image.selectValue(addidto.getImage());
				
				//사은품 유무
				switch(addidto.getUsegiftyn()){
				// "Y" restores the name, the info and both dates, parsing the dates by the same
				// fixed positions as the end date. "00" selects the not-set radio, which is
				// already the default.
				case "N":  btnRadioButton_3111.setSelection(true);
				btnRadioButton_21111.setSelection(false);
							break;
				case "Y":  btnRadioButton_4111.setSelection(true);
				btnRadioButton_21111.setSelection(false);
				text_7.setText(addidto.getGiftnm());
				text_8.setText(addidto.getGiftinfo());
				dateTime1a.setYear(Integer.valueOf(addidto.getAplbgndt().substring(0, 4)));
				dateTime1a.setMonth(Integer.valueOf(addidto.getAplbgndt().substring(5, 7))-1);
				dateTime1a.setDay(Integer.valueOf(addidto.getAplbgndt().substring(8, 10)));
				dateTime_1.setYear(Integer.valueOf(addidto.getAplenddt().substring(0, 4)));
				dateTime_1.setMonth(Integer.valueOf(addidto.getAplenddt().substring(5, 7))-1);
				dateTime_1.setDay(Integer.valueOf(addidto.getAplenddt().substring(8, 10)));
							break;
				case "00":  btnRadioButton_21111.setSelection(true);
				
				}
				
				//쿠폰 여부 
				switch(addidto.getCuponcheck()){
				// "Y" restores the value and selects its unit by the stored cupndscmthdcd. Both
				// unit cases do the same thing, and any other unit leaves the value blank with the
				// first unit still selected.
				case "N":  btnRadioButton_511.setSelection(true);
							btnRadioButton_611.setSelection(false);
					break;
				case "Y":  btnRadioButton_611.setSelection(true);
				btnRadioButton_511.setSelection(false);
							
				switch(addidto.getCupndscmthdcd()){
				case "01":  
				text_10.setText(addidto.getDscamtpercnt());
				scb_discount.selectValue(addidto.getCupndscmthdcd());
				break;
				
				case "02":  
				text_10.setText(addidto.getDscamtpercnt());
				scb_discount.selectValue(addidto.getCupndscmthdcd());
				break;
							
				}
				
				
				
				
				break;
				
				}
				
				// Restores the seller discount rate as text; sellerdiscount recomputes this field
				// from the discount inputs when it runs.
				txt_saller_dc_rate.setText(String.valueOf(addidto.getSellerDc()));
				
				txt_saller_dc_rate.setText(String.valueOf(addidto.getSellerDc()));
				
				
				//11페이적립 유무 
				switch(addidto.getPay11yn()){
				// "Y" also restores the 11Pay value and its unit.
				case "N":  btnRadioButton1111.setSelection(true);
				btnRadioButton_111111.setSelection(false);
							break;
				case "Y":  btnRadioButton_111111.setSelection(true);
				btnRadioButton1111.setSelection(false);
						text_11.setText(addidto.getPay11value());
						scb_11pay.selectValue(addidto.getPay11wycd());
							break;
	
				}
				
				//무이자할부유무 
				switch(addidto.getIntfreeyn()){
				// "Y" also restores the instalment month value.
				case "N":  btnRadioButton_211111.setSelection(true);
				btnRadioButton_31111.setSelection(false);
							break;
				case "Y":  btnRadioButton_31111.setSelection(true);
				btnRadioButton_211111.setSelection(false);
						scb_intfree.selectValue(addidto.getIntfreemonclfcd());
							break;
	
				}
				
				//PLU사용유무
				   switch(addidto.getPluyn()){
				   // "Y" restores the basis type, threshold, unit and amount. A stored period
				   // ("Y") checks the box and parses both pickers by fixed positions, like the
				   // other dates.
				   case "N":  btnRadioButton_41111.setSelection(true);
				   btnRadioButton_711.setSelection(false);
				   break;
				   case "Y":  btnRadioButton_711.setSelection(true);
				   btnRadioButton_41111.setSelection(false);
				   scb_buys.selectValue(addidto.getPludsccd());
				   text_12.setText(addidto.getPludscbasis());
				   scb_wonpercnt.selectValue(addidto.getPludscmthdcd());
				   text_13.setText(addidto.getPludscamtpercnt());
               	switch(addidto.getPluuselmtdyyn()){
               	case "Y":  btnCheckButton_11.setSelection(true);
               	dateTime_2.setYear(Integer.valueOf(addidto.getPlulssstartdy().substring(0, 4)));
               	dateTime_2.setMonth(Integer.valueOf(addidto.getPlulssstartdy().substring(5, 7))-1);
               	dateTime_2.setDay(Integer.valueOf(addidto.getPlulssstartdy().substring(8, 10)));
               	dateTime_3.setYear(Integer.valueOf(addidto.getPlulssenddy().substring(0, 4)));
               	dateTime_3.setMonth(Integer.valueOf(addidto.getPlulssenddy().substring(5, 7))-1);
               	dateTime_3.setDay(Integer.valueOf(addidto.getPlulssenddy().substring(8, 10)));
               	break;
               	}
			
						break;
						}
				
				//희망후원 유무
				   switch(addidto.getHopeshpyn()){
				   // "Y" restores the donation value and its unit.
				   case "N":  btnRadioButton_811.setSelection(true);
				   btnRadioButton_91.setSelection(false);
				   break;
				   case "Y":  btnRadioButton_91.setSelection(true);
				   btnRadioButton_811.setSelection(false);
				   text_14.setText(addidto.getHopeshpnt());
					   	   scb_hope.selectValue(addidto.getHopeshpwycd());
					   	   break;
					   	   }
				
				   //상품평노출유무
				   switch(addidto.getReviewdispyn()){
				   // Review display "N" or "Y" selects one radio and clears the other.
				   case "N":  btnRadioButton_101.setSelection(true);
				   btnRadioButton_1111111.setSelection(false);
				   break;
				   case "Y":  btnRadioButton_1111111.setSelection(true);
				   btnRadioButton_101.setSelection(false);
				   break;
				   }
				   // The delivery area is restored by value, "01" or "02".
				   scb_salesarea.selectValue(addidto.getDlvcnareacd());
					   	   
				//해외배송등록유무
				   switch(addidto.getGbldlvyn()){
				   // "N" checks the not-used box. "Y" unchecks it and restores the HS country
				   // code, which has to be one of the codes prodcountry added.
				   case "N":  btnCheckButton_3.setSelection(true);
				   break;
				   case "Y":  btnCheckButton_3.setSelection(false);
				   scb_prodcountry.selectValue(addidto.getGblhscode());
				   break;
				 
				   }
				   // Method, courier and schedule are restored by value; the courier value has to
				   // exist in the list that setExpress built.
				   scb_delivmethod.selectValue(addidto.getDlvwycd());
				   scb_express.selectValue(addidto.getDlvetprscd());
				   scb_delischedule.selectValue(addidto.getDlvsendclosetmpltno());
				   // Rebuilds the "seq,memno" value format that getFactoryAddress gave each
				   // address entry. For example, seq "12" and member number "345" give "12,345",
				   // the same string okPressed later splits on the comma.
				   scb_addrout.selectValue(addidto.getAddrseqout() +","+addidto.getAddseqoutmemno());
				   scb_addrreturn.selectValue(addidto.getAddrseqin() +","+addidto.getAddseqinmemno());
				   
				   // "T" checks the extra-fee box and shows the amount; anything else unchecks it.
				   if(addidto.getFreedelivery().equals("T")){
						btnCheckButton_1.setSelection(true);
						txt_expprc.setText(String.valueOf(addidto.getExpprc()));
					}else{
						btnCheckButton_1.setSelection(false);

					}
					//배송비 
				   switch(addidto.getDelivery()){
				    // The custom fee type is read only when the fee source is "01".
				    case "00":  scb_deliv1.selectValue(addidto.getDelivery());
			    		break;
					case "01":  scb_deliv1.selectValue(addidto.getDelivery());
						//배송비 종류별 
						   switch(addidto.getDlvcstinstbasicd()){
						   // Fee type codes map back to radios as okPressed writes them: "01"
						   // free, "02" fixed, "03" product-conditional, "04" quantity tiers, "05"
						   // per item, "07" seller-conditional, "08" ship-from-conditional. No
						   // case clears other radios, and none of the fee radios starts selected.
						   case "01":  btnRadioButton_20.setSelection(true);
						   scb_deliv1a.selectValue(addidto.getBndldlvcnyn());
						   break;
						   case "02":  btnRadioButton_27.setSelection(true);
						   text_27.setText(addidto.getDlvcst1());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   // The COD info combo is restored only when payment is "02", the same
						   // condition under which okPressed saves it.
						   if(scb_payment.getSelectionValue().equals("02")){
							   scb_delivery1.selectValue(addidto.getDlvcstinfocd());
						   }
						   //묶음배송
						  scb_deliv3.selectValue(addidto.getBndldlvcnyn());
						   
						   break;
						   case "03":  btnRadioButton_24.setSelection(true);
						   text_17.setText(addidto.getDlvcst1());
						   text_18.setText(addidto.getPrdfrdlvbasiamt());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   case "04":  
							   btnRadioButton_25.setSelection(true);
							   // Tier fields are restored by the scheme okPressed writes them
							   // with: tier n's fee from dlvcst3_n (tier 1 from dlvcst3), and its
							   // counts from dlvcnt(2n-1) and dlvcnt(2n).
							   txt_delv_price1.setText(addidto.getDlvcst3());
							   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
							   txt_more_price1.setText(addidto.getDlvcnt1());
							   txt_less_price1.setText(addidto.getDlvcnt2());
							   scb_deliv2.selectValue(addidto.getBndldlvcnyn());
							   //(2)
							   txt_delv_price2.setText(addidto.getDlvcst3_2());
							   txt_more_price2.setText(addidto.getDlvcnt3());
							   txt_less_price2.setText(addidto.getDlvcnt4());
							   //(3)
							   txt_delv_price3.setText(addidto.getDlvcst3_3());
							   txt_more_price3.setText(addidto.getDlvcnt5());
							   txt_less_price3.setText(addidto.getDlvcnt6());
						//4	   
							   txt_delv_price4.setText(addidto.getDlvcst3_4());
							   txt_more_price4.setText(addidto.getDlvcnt7());
							   txt_less_price4.setText(addidto.getDlvcnt8());
						//5
							   txt_delv_price5.setText(addidto.getDlvcst3_5());
							   txt_more_price5.setText(addidto.getDlvcnt9());
							   txt_less_price5.setText(addidto.getDlvcnt10());
						//6	
							   txt_delv_price6.setText(addidto.getDlvcst3_6());
							   txt_more_price6.setText(addidto.getDlvcnt11());
							   txt_less_price6.setText(addidto.getDlvcnt12());
						//7
							   txt_delv_price7.setText(addidto.getDlvcst3_7());
							   txt_more_price7.setText(addidto.getDlvcnt13());
							   txt_less_price7.setText(addidto.getDlvcnt14());
					    //8
							   txt_delv_price8.setText(addidto.getDlvcst3_8());
							   txt_more_price8.setText(addidto.getDlvcnt15());
							   txt_less_price8.setText(addidto.getDlvcnt16());
					    //9	   
							   txt_delv_price9.setText(addidto.getDlvcst3_9());
							   txt_more_price9.setText(addidto.getDlvcnt17());
							   txt_less_price9.setText(addidto.getDlvcnt18());
					    //10	   
							   txt_delv_price10.setText(addidto.getDlvcst3_10());
							   txt_more_price10.setText(addidto.getDlvcnt19());
							   
							   break;
						   case "05":  btnRadioButton_26.setSelection(true);
						   text_26.setText(addidto.getDlvcst4());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   case "07":  btnRadioButton_22.setSelection(true);
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   case "08":  btnRadioButton_23.setSelection(true);
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   }
						   break;
					}
					//도서산간별 배송비
					if(!addidto.getJejudlvcst().equals("")&&!addidto.getIslanddlvcst().equals("")){
						btnCheckButton_5.setSelection(true);
						text_15.setText(addidto.getJejudlvcst());
						text_16.setText(addidto.getIslanddlvcst());
						lblNewLabel_49.setEnabled(true);
						text_15.setEnabled(true);
						lblNewLabel_50.setEnabled(true);
						lblNewLabel_52.setEnabled(true);
						text_16.setEnabled(true);
						lblNewLabel_53.setEnabled(true);
						
						lblNewLabel_54.setEnabled(true);
						lblNewLabel_55.setEnabled(true);
						lblNewLabel_56.setEnabled(true);
						
					}
					//반송비
					text_28.setText(addidto.getRtngddlvcst());
					// The return charge code "01" or "02" selects its radio.
					switch(addidto.getRtngddlvcd()){
					case "01":  btnRadioButton_28.setSelection(true);
						   break;
					case "02":  btnRadioButton_29.setSelection(true);
					   		   break;
					}
					
					text_29.setText(addidto.getExchdlvcst());
					text_30.setText(addidto.getAsdetail());
					text_31.setText(addidto.getRtngexchdetail());
				   
				   // These depend on the 11Pay, multiple-purchase and donation radios set above,
				   // so they have to stay after those switches. With none of the three chosen, the
				   // rate and amount fields stay empty.
				   if(btnRadioButton_111111.getSelection()||btnRadioButton_711.getSelection()||btnRadioButton_91.getSelection()){
						txt_dc_rate.setText(String.valueOf(addidto.getDc()));
					}
					if(btnRadioButton_111111.getSelection()||btnRadioButton_711.getSelection()||btnRadioButton_91.getSelection()){
						txt_float_dc.setText(String.valueOf(addidto.getFlatDc()));
					}
					txt_margin_rate.setText(String.valueOf(addidto.getMargin()));
					txt_commission_rate.setText(String.valueOf(addidto.getCommission()));
					
					//제조일자 
					dateTime_4.setYear(Integer.valueOf(addidto.getMnfcdy().substring(0, 4)));
					dateTime_4.setMonth(Integer.valueOf(addidto.getMnfcdy().substring(5, 7))-1);
					dateTime_4.setDay(Integer.valueOf(addidto.getMnfcdy().substring(8, 10)));
				
					text_32.setText(addidto.getMaintitle());
					switch(addidto.getBcktexyn()){
					case "N":  btnRadioButton_35.setSelection(true);
						   break;
					case "Y":  btnRadioButton_36.setSelection(true);
					   		   break;
					
					}
					
					 
					// Any value other than "Y" selects the not-used title radio.
					if("Y".equals(addidto.getTitleyn())){
						btnRadioButton_30.setSelection(true);
						btnRadioButton_32.setSelection(false);
					}else{ 
						btnRadioButton_30.setSelection(false);
						btnRadioButton_32.setSelection(true);
					}
				    
					//복수구매 유무 
					if("Y".equals(addidto.getCollectiveapp())){
						// Likewise, any value other than "Y" selects the not-used collective
						// radio.
						btnCollectiveAppY.setSelection(true);
						btnCollectiveAppN.setSelection(false);
					}else{
						btnCollectiveAppN.setSelection(true);
						btnCollectiveAppY.setSelection(false);
					}
					
					text_41.setText(addidto.getMaker());
					text_42.setText(addidto.getDvdtitle());
					text_43.setText(addidto.getArtist());
					
					//일치여부 
					switch(addidto.getCertmatching()){
					case "00":  btnRadioButton_121.setEnabled(true);
						   break;
					case "01":  btnRadioButton_13a.setEnabled(true);
					   break;
					
					}
					//언어 
					switch(addidto.getProlanguage()){
					// Language "00" or "01" selects its radio; neither radio starts selected.
					case "00":  btnRadioButton1aa.setSelection(true);
						   break;
					case "01":  btnRadioButton_11aa.setSelection(true);
					   		   break;
					
					}
					
					//카드 뷰
					scb_cardview.selectValue(addidto.getPrdimage10());
					
					text_34.setText(addidto.getPicture());
					text_35.setText(addidto.getIsbn13());
					text_36.setText(addidto.getIsbn10());
					text_37.setText(addidto.getAddicode());
					text_38.setText(addidto.getPublication());
					text_39.setText(addidto.getKind());
					text_40.setText(addidto.getTicketnm());
				
					
					//상품명구성
					scb_prodnm.selectValue(addidto.getProdoutput());
					
					 //상품명구성 
					text_44.setText(addidto.getProdnmfront());
					text_45.setText(addidto.getProdnmback());
					text_46.setText(addidto.getProddetailfront());
					text_47.setText(addidto.getProddetailback());
					scb_output.selectValue(addidto.getProddetailoutput());
					text_33.setText(addidto.getTranslator());
					
					// The size, keyword, code, name and option texts are restored inside their
					// checks and then again unconditionally below, so each text shows its stored
					// value whether or not its check is set.
					if(addidto.getChangesize().equals("Y")){
						btn_changesize.setSelection(true);
						txt_changesizex.setText(addidto.getChangeSizeX());
						txt_changesizey.setText(addidto.getChangeSizeY());
						txt_changesizew.setText(addidto.getChangeSizeW());
						txt_changesizeh.setText(addidto.getChangeSizeH());
					}
					
					txt_rotaion.setText(String.valueOf(addidto.getAngle()));
					txt_scaled.setText(String.valueOf(addidto.getScalePercent()));
					if(addidto.getMirrorImgYN().equals("Y")){
						btn_mirrorImgYN.setSelection(true);
					}
					if(addidto.getDetailkeywordb().equals("Y")){
						btn_detailkeyword.setSelection(true);
						txt_detailkeywordL.setText(addidto.getDetailKeywordL());
						txt_detailkeywordR.setText(addidto.getDetailKeywordR());
					}
					if(addidto.getDetailproductcodeb().equals("Y")){
						btn_detailproductcode.setSelection(true);
						txt_detailproductcodeL.setText(addidto.getDetailProductCodeL());
						txt_detailproductcodeR.setText(addidto.getDetailProductCodeR());
					}
					if(addidto.getDetailproductnameb().equals("Y")){
						btn_detailproductname.setSelection(true);
						txt_detailproductnameL.setText(addidto.getDetailProdcutNameL());
						txt_detailproductnameR.setText(addidto.getDetailProdcutNameR());
					}
					if(addidto.getAddoptionlb().equals("Y")){
						btn_addoptionl.setSelection(true);
						txt_addoptionl.setText(addidto.getAddOptionL());
					}
					if(addidto.getAddoptionrb().equals("Y")){
						btn_addoptionr.setSelection(true);
						txt_addoptionr.setText(addidto.getAddOptionR());
					}
						txt_changesizex.setText(addidto.getChangeSizeX());
						txt_changesizey.setText(addidto.getChangeSizeY());
						txt_changesizew.setText(addidto.getChangeSizeW());
						txt_changesizeh.setText(addidto.getChangeSizeH());
					if(addidto.getMirrorImgYN().equals("Y")){
						btn_mirrorImgYN.setSelection(true);
					}
						// String.valueOf turns a null getter result into the text "null"; the
						// option texts right after it are passed to setText directly.
						txt_detailkeywordL.setText(String.valueOf(addidto.getDetailKeywordL()));
						txt_detailkeywordR.setText(String.valueOf(addidto.getDetailKeywordR()));
						txt_detailproductcodeL.setText(String.valueOf(addidto.getDetailProductCodeL()));
					    txt_detailproductcodeR.setText(String.valueOf(addidto.getDetailProductCodeR()));
						txt_detailproductnameL.setText(String.valueOf(addidto.getDetailProdcutNameL()));
						txt_detailproductnameR.setText(String.valueOf(addidto.getDetailProdcutNameR()));
						txt_addoptionl.setText(addidto.getAddOptionL());
					    txt_addoptionr.setText(addidto.getAddOptionR());
					    
					    // "1" checks the shop category box and "0" unchecks it.
					    switch(addidto.getIsCategory()){
					    case "0":  this.btn_isCategY.setSelection(false);
					    	break;
					    case "1":  this.btn_isCategY.setSelection(true);
					    	break;
					    }
					    //카테고리
					    this.txt_categNo.setText(addidto.getShopcatno());
					    this.txt_shopcatsitenm.setText(addidto.getShopcatsitenm());
					    catDto.setShoplagcatcd(addidto.getLagcatcd());
						catDto.setShopmidcatcd(addidto.getMidcatcd());
						catDto.setShopsmlcatcd(addidto.getSmlcatcd());
						catDto.setShopdetcatcd(addidto.getDetcatcd());
						catDto.setShopcatno(addidto.getShopcatno());
						catDto.setShopcatsitenm(addidto.getShopcatsitenm());
		}
		
	}

	// 상세크기 비활성화 처리
	protected void setsizeSetting() {
		// The four size texts follow the change-size check; okPressed requires all four when it is
		// set.
		if (btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);

		} else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);

		}
	}

	// 상세키워드 비활성화 처리
	protected void setdetailSetting() {
		// The keyword's left and right HTML texts follow their check.
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);

		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);

		}
	}

	// 상품코드 비활성화 처리
	protected void setdetailSetting1() {
		// The product code's left and right HTML texts follow their check.
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);

		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);

		}
	}

	// 상품명 비활성화 처리
	protected void setdetailSetting2() {
		// The product name's left and right HTML texts follow their check.
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);

		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);

		}
	}

	// 추가옵션(좌) 비활성화 처리
	protected void setoptionSetting() {
		// The front option text follows its check; okPressed saves it only while the check is set.
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);

		} else {
			txt_addoptionl.setEnabled(false);

		}
	}

	// 추가옵션(우) 비활성화 처리
	protected void setoptionSetting2() {
		// The back option text follows its check in the same way.
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);

		} else {
			txt_addoptionr.setEnabled(false);

		}
	}

	// 쇼핑몰 카테고리
	private void setShopCodeforCategory() {

		// Gives the two known shop ids a fixed display name; any other id keeps the dto's own
		// name. The name shown here is what getCatefory later uses to look up the shop code.
		if (dto.getShopid().equals("shop0003")) {
			dto.setShopnm("11번가");
		} else if(dto.getShopid().equals("shop00031")) {
			dto.setShopnm("11번가 2.0");
		}

		// The dto's user id is shown as the shop id, and getCatefory reads it back as shopId for
		// the detail lookup.
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());

	}

	// 대분류 부터 세분류까지 api에서 받기
	private void getCatefory() {
		// The outer handler passes anything thrown outside the inner try, such as from the
		// ShoppingMallDao constructor or an Error, unchanged through rethrow$. Exceptions inside
		// the inner try, including those from creating and closing the loading bar, are swallowed
		// by the inner catch.
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			// The loading bar is a try-with-resources resource, so it closes when the lookups
			// finish or fail.
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {

				// Clearing contents first makes a repeat load replace the large-category rows
				// rather than append to them; the L caches are not cleared here.
				contents.clear();
				esm_contents.clear();

				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();

				// The detail row is read by position: index 4 is the password, 7 and 8 the two
				// auth keys, and 12 the api key, so the list must have at least 13 entries. A
				// shorter list throws, the inner catch swallows it, and the category combos stay
				// unfilled.
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);

				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);

				// A non-empty api key selects the API loader, which receives the five caches in
				// level order, L2 to L6. Otherwise getLargeCatefory queries the large level
				// through the category command "1".
				if (!apiKey.equals("")) {
					List<Hashtable<String, List<List<String>>>> childContents = new ArrayList<>();

					childContents.add(L2_contents);
					childContents.add(L3_contents);
					childContents.add(L4_contents);
					childContents.add(L5_contents);
					childContents.add(L6_contents);

					MLinkAdditionalCommon.get( ).getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2, scb_categlagcd, contents, childContents);

				} else {
					getLargeCatefory(shopId, shopPw, shopcd, authkey1);
				}

			} catch (Exception e) {

			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Combo path for the large level. Child rows come from L2 when cached. Otherwise the level "2"
	 * command runs with a query dto carrying the shop credentials, the code and the match list;
	 * each result becomes a [code, name] row, and the list is cached under the key. On failure a
	 * message is shown and the rows collected so far are bound.
	 */
	protected void setCateglarge(String key) {
		IShopCategoryCommand ctx= null;
		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> midium = new ArrayList<>();
		if (L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		}
		else {

			// Arrays.asList wraps the single query dto as the command's argument list.
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				// The context is looked up by shop code and level. When no command exists for this
				// shop, the empty list is cached and bound, so this key is not queried again.
				ctx = ShopCategoryContext.getContext(shopcd, "2");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				L2_contents.put(key, midium);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

			// The rows are handed to setCodeBind with element 0 as code and element 1 as name,
			// plus the placeholder label. The selected large name is kept in lrgnm for later
			// breadcrumbs.
			scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
			if(scb_categlagcd.getSelectionItem() != null) {
				lrgnm = scb_categlagcd.getSelectionItem().getName();
			}
	}

	/**
	 * Same flow one level down: the query carries the large code selected in the large combo and
	 * the given middle code, uses command "3", and caches small rows in L3.
	 */
	protected void setCategmidium(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> small = new ArrayList<>();
		if (L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		}
		else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());

						small.add(list);
					}
				}
				L3_contents.put(key, small);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		// Binds the small combo the same way and keeps the selected middle name in midnm.
		scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		if(scb_categmidcd.getSelectionItem() != null) {
			midnm = scb_categmidcd.getSelectionItem().getName();
		}
	}

	/**
	 * Level "4", caching detail rows in L4. Unlike the two levels above, the cache entry is
	 * written only when a command was found, so for a shop without one the same key is queried
	 * again on the next pick.
	 */
	protected void setCategsmall(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> detail = new ArrayList<>();
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		}
		else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());

						detail.add(list);
					}
					L4_contents.put(key, detail);

				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		// Binds the detail combo and keeps the selected small name in smanm.
		scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(scb_categsmlcd.getSelectionItem() != null) {
			smanm = scb_categsmlcd.getSelectionItem().getName();
		}

	}

	/**
	 * Non-API path for the first level. Rows are appended to contents, which getCatefory cleared
	 * beforehand, and the large combo is bound with its placeholder label. Any exception ends in a
	 * message box.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		dto.setShopcd(shopCd);
		// Only the first auth key goes into this query.
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");

			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Replaces the large rows from a result list a caller delivers. It first clears contents, the
	 * match list and the L2 to L4 caches so that no child rows of an earlier load survive; L5 and
	 * L6 are kept.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		contents.clear();
		contents_match.clear();

		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();

		try {

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);

				// Each iteration overwrites contents_match, so it ends as the match list of the
				// last result.
				contents_match = catdto.getSdcatemath();
			}

			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	// 쇼핑몰 카테고리 코드 저장 버튼
	protected void categorySave() {
		// 쇼핑몰 카테고리 저장작업
		// 쇼핑몰 코드 값이 있어야 쇼핑몰 카테고리 저장 가능
		if (shopcd.equals("")) {
			// shopcd is filled only by getCatefory, so nothing can be saved until the categories
			// have been loaded for this shop.
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		// Copies the four combo values into catDto with the company number, shop code, shop id and
		// a timestamp. The name fields are blanked first and refilled from the lookup below.
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();

			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());

			// 가장 하위의 선택된 분류 코드를 카테고리 번호로 사용
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream()
					   .filter(p -> !p.isEmpty()).findFirst().orElse("");
			// The deepest non-empty code becomes the category number: with detail "" and small
			// "S1", val is "S1", and with all four empty it is "". Each selection value must be
			// non-null for isEmpty to run.
			catDto.setShopcatno(val);

			//카테고리 조회하여 가져오기
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			// The full name comes from the shop category map, and a null name counts as missing.
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// Three outcomes: nothing picked, a code absent from the map, or success. Only success
			// updates the two read-only displays. catDto keeps the codes and number set above in
			// all three cases.
			if(fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
				}else if(fullname.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
					return;
				}else {
					txt_categNo.setText(val);
					txt_shopcatsitenm.setText(fullname);
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
				}

		} catch (Exception e) {

		}

	}

	protected void setcategSetting() {
		// 11번가 카테고리 사용여부 비활성화
		if (btn_isCategY.getSelection()) {
			// Unchecking clears both displays and catDto's number and name, so okPressed then
			// saves an empty category number; the level codes in catDto are kept.
			composite151.setEnabled(true);
		} else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}

	}

	@Override
	protected void okPressed() {

		try {
			// Validation runs first, in roughly form order, and stops at the first problem with a
			// message and focus on the offending control. Nothing is written to dto11st until
			// every check passes.
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 제목을 입력해주세요.");
				txt_title.setFocus();
				return;
			}

			// When the shop category box is checked, the category must have been confirmed through
			// categorySave or come from the stored record.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리 입력 후 [저장] 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}

			// Index 0 is the nickname placeholder.
			if (cb_shopid.getSelectionIndex() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "판매자 닉네임을 선택해주세요.");
				cb_shopid.setFocus();
				return;
			}

			if(scb_salesperiod.getSelectionValue()== "") {

				MessageDialog.openInformation(getShell(), TITLE, "판매 기간을 선택해주세요.");
				combo_2.setFocus();
				return;
			}

			// The courier check applies to every delivery method except "03", direct hand-over.
			if( !scb_delivmethod.getSelectionValue().equals("03")) {
				if(cb_exp.getSelectionIndex()==0){

					MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택해주세요.");
					cb_exp.setFocus();
					return;
				}
			}

			// The fee-type inputs are checked only for a custom fee. The free, seller-conditional
			// and ship-from-conditional types need none, and for quantity tiers only tier 1 is
			// required.
			if(scb_deliv1.getSelectionValue() == "01") {



				if(btnRadioButton_24.getSelection()) {
					// 상품의 결제 금액에 따라
					if(text_17.getText().trim().length() == 0 || text_18.getText().trim().length() == 0) {

						MessageDialog.openInformation(getShell(), TITLE, "상품조건 배송비 및 기준을 입력해주세요.");
						btnRadioButton_24.setFocus();
						return;
					}
				}
				// 수량에 따라
				if(btnRadioButton_25.getSelection()) {

					if( txt_delv_price1.getText().trim().length() == 0 ||  txt_more_price1.getText().trim().length() == 0
							|| txt_less_price1.getText().trim().length() == 0) {


						MessageDialog.openInformation(getShell(), TITLE, "수량별 배송비 및 수량을 입력해주세요.");
						return;
					}

				}

				// 1개당
				if(btnRadioButton_26.getSelection()) {

					if(text_26.getText().trim().length() ==0) {
						MessageDialog.openInformation(getShell(), TITLE, "1개 당 배송비를 입력해주세요.");
						text_26.setFocus();
						return;
					}
				}

				// 고정
				if(btnRadioButton_27.getSelection()) {

					if(text_27.getText().trim().length() == 0) {

						MessageDialog.openInformation(getShell(), TITLE, "고정배송비를 입력해주세요.");
						text_27.setFocus();
						return;
					}
				}
			}


			// 11. 제주 추가배송비 선택
			if(btnCheckButton_5.getSelection()) {
				// 제주지역 추가배송비
				if(text_15.getText().trim().length() ==0) {

					// Jeju is checked first, then the island fee, each with focus on its own text.
					MessageDialog.openInformation(getShell(), TITLE, "제주 추가배송비를 입력해주세요.");
					text_15.setFocus();
					return;
				}
				if( text_16.getText().trim().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "도서산간 추가배송비를 입력해주세요.");
					text_16.setFocus();
					return;
				}
			}

			// The schedule, ship-from and return address combos each need a non-empty selection
			// value.
			if(scb_delischedule.getSelectionValue() == "") {

				MessageDialog.openInformation(getShell(), TITLE, "발송예정일을 설정하여 주시기 바랍니다.");
				combo_13.setFocus();
				return;
			}

			/**
			 * 출고지 주소
			 */
			if(scb_addrout.getSelectionValue() == "") {
				MessageDialog.openInformation(getShell(), TITLE, "출고지 주소를 설정하여 주시기 바랍니다.");
				combo_14.setFocus();
				return;
			}

			/**
			 * 반품지 주소
			 */
			if(scb_addrreturn.getSelectionValue() == ""){
				MessageDialog.openInformation(getShell(), TITLE, "반품지 주소를 설정하여 주시기 바랍니다.");
				combo_15.setFocus();
				return;
			}


			/**
			 * 반품비
			 */
			if(text_28.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품배송비를 입력해주세요.");
				text_28.setFocus();
				return;
			}

			/**
			 * 교환비
			 */
			if(text_29.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환배송비를 입력해주세요.");
				text_29.setFocus();
				return;
			}

			/**
			 * AS 상세설명
			 */
			if(text_30.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "A/S안내정보를 입력해주세요.");
				text_30.setFocus();
				return;
			}

			/**
			 * 교환/반품 상세
			 */
			if(text_31.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환/반품 안내를 입력해주세요.");
				text_31.setFocus();
				return;
			}
	
			// The gift name and info are checked by raw length, so a value of spaces passes,
			// unlike the trimmed checks above.
			if(btnRadioButton_4111.getSelection()) {
				
				if(text_7.getText().length() == 0 ) {
					
					MessageDialog.openInformation(getShell(), TITLE, "사은품명을 입력해주세요.");
					text_7.setFocus();
					return;
				}
				
				if(text_8.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "사은품 정보를 입력해주세요.");
					text_8.setFocus();
					return;
				}
			}

			// With the instant discount on, its value must not be empty.
			if(btnRadioButton_611.getSelection()) {

				if(text_10.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "기본즉시할인 값을 입력해주세요.");
					text_10.setFocus();
					return;
				}
			}

			if(btnRadioButton_111111.getSelection()) {

				if(text_11.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "11Pay Point 지급 값을 입력해주세요.");
					text_11.setFocus();
					return;
				}
			}

			// The multiple-purchase discount requires both the threshold and the amount; focus
			// goes to the threshold either way.
			if(btnRadioButton_711.getSelection()) {

				if(text_12.getText().length() == 0 || text_13.getText().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "복수 구매 할인 값을 입력해주세요.");
					text_12.setFocus();
					return;
				}
			}

			if(btnRadioButton_91.getSelection()) {

				if(text_14.getText().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "희망후원 설정 값을 입력해주세요.");
					text_14.setFocus();
					return;
				}
			}


			// Each detail tweak that is checked requires all of its texts; unchecked ones are not
			// looked at.
			if(btn_changesize.getSelection() &&
					(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") 
					|| txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력해주세요.");
				txt_changesizex.setFocus();
				return;
			}

			if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") ||
					txt_detailkeywordR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailkeywordL.setFocus();
				return;
			}

			if(btn_detailproductcode.getSelection() &&
					(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailproductcodeL.setFocus();
				return;
			}

			if(btn_detailproductname.getSelection() &&
					(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailproductnameL.setFocus();
				return;
			}

			// Margin and commission are required here and parsed as floats when saving. A
			// non-numeric value makes the parse throw, and the inner handler reports a save error.
			if(txt_margin_rate.getText() == null || txt_margin_rate.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "마진율을 입력해주세요.");
				txt_margin_rate.setFocus();
				return;
			}

			if(txt_commission_rate.getText() == null || txt_commission_rate.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "수수료을을 입력해주세요.");
				txt_commission_rate.setFocus();
				return;
			}

			// From here the controls are copied into dto11st. Any exception, such as a failed
			// number parse or an address value without a comma, is reported by the inner handler
			// and the dialog stays open.
			try {
				this.dto11st.setTitle(txt_title.getText());
				this.dto11st.setImgOneOnOne((btn_imgOneOnOne.getSelection())? "Y":"N");
				this.dto11st.setImgThreeOnFour((btn_imgThreeOnFour.getSelection())? "Y":"N");
				this.dto11st.setChangesize((btn_changesize.getSelection())? "Y":"N");
				this.dto11st.setDetailkeywordb((btn_detailkeyword.getSelection())? "Y":"N");
				this.dto11st.setDetailproductcodeb((btn_detailproductcode.getSelection())? "Y":"N");
				this.dto11st.setDetailproductnameb((btn_detailproductname.getSelection())? "Y":"N");
				this.dto11st.setAddoptionlb((btn_addoptionl.getSelection())? "Y":"N");
				this.dto11st.setAddoptionrb((btn_addoptionr.getSelection())? "Y":"N");

				// The change-size, keyword, code, name and option texts are copied only when their
				// flag is "Y", so unchecked ones stay unset in dto11st.
				if(dto11st.getChangesize().equals("Y")) {

					this.dto11st.setChangeSizeX(txt_changesizex.getText());
					this.dto11st.setChangeSizeY(txt_changesizey.getText());
					this.dto11st.setChangeSizeW(txt_changesizew.getText());
					this.dto11st.setChangeSizeH(txt_changesizeh.getText());
				}

				// Rotation and scale are copied as entered, even when empty.
				this.dto11st.setAngle(txt_rotaion.getText());
				this.dto11st.setScalePercent(txt_scaled.getText());
				this.dto11st.setMirrorImgYN((btn_mirrorImgYN.getSelection())? "Y":"N");

				if(dto11st.getDetailkeywordb().equals("Y")) {

					this.dto11st.setDetailKeywordL(txt_detailkeywordL.getText());
					this.dto11st.setDetailKeywordR(txt_detailkeywordR.getText());
				}

				if(dto11st.getDetailproductcodeb().equals("Y")) {

					this.dto11st.setDetailProductCodeL(txt_detailproductcodeL.getText());
					this.dto11st.setDetailProductCodeR(txt_detailproductcodeR.getText());
				}

				if(dto11st.getDetailproductnameb().equals("Y")) {

					this.dto11st.setDetailProdcutNameL(txt_detailproductnameL.getText());
					this.dto11st.setDetailProdcutNameR(txt_detailproductnameR.getText());
				}


				if(dto11st.getAddoptionlb().equals("Y")) {
					this.dto11st.setAddOptionL(txt_addoptionl.getText());
				}

				if(dto11st.getAddoptionrb().equals("Y")) {
					this.dto11st.setAddOptionR(txt_addoptionr.getText());
				}

				// The category comes from catDto, not from the combos, so only what categorySave
				// confirmed or init restored is saved.
				this.dto11st.setIsCategory(btn_isCategY.getSelection()? "1":"0");
				this.dto11st.setLagcatcd(this.catDto.getShoplagcatcd());
				this.dto11st.setMidcatcd(this.catDto.getShopmidcatcd());
				this.dto11st.setSmlcatcd(this.catDto.getShopsmlcatcd());
				this.dto11st.setDetcatcd(this.catDto.getShopdetcatcd());
				this.dto11st.setShopcatno(this.catDto.getShopcatno());
				this.dto11st.setShopcatsitenm(this.catDto.getShopcatsitenm());
				this.dto11st.setSelmthdcd(scb_sale_method.getSelectionValue());
				// The saved nickname is the combo text, i.e. the user id or shoppingID placed in
				// slot 1.
				this.dto11st.setSelmnbdncknm(cb_shopid.getText());
				this.dto11st.setSelprdclfcd(scb_salesperiod.getSelectionValue());

				// Only the end-date period saves dates: the start is today's date from
				// YDMATimeUtil and the end comes from dateTime_14.
				if(scb_salesperiod.getSelectionValue().equals("0:100")) {
					String aplenddy = YDMATimeUtil.getShop11stAddDate(dateTime_14);
					String aplbgndy = YDMATimeUtil.getCurrentDate1();
					this.dto11st.setAplbgndy(aplbgndy);

					this.dto11st.setAplenddy(aplenddy);

				}


				// 판매상태
				if(btnRadioButton.getSelection()) {
					// The first selected radio in this order wins, matching the codes init maps
					// back. prdstatcd keeps its last value if no radio is selected.
					prdstatcd = "01";

				}else if(btnRadioButton_1.getSelection()){
					prdstatcd = "03";
				}else if(btnRadioButton_2.getSelection()) {
					prdstatcd = "10";
				}else if(btnRadioButton_3.getSelection()) {
					prdstatcd = "02";
				}else if(btnRadioButton_8.getSelection()) {
					prdstatcd = "08";
				}else if(btnRadioButton_4.getSelection()) {
					prdstatcd = "04";
				}else if(btnRadioButton_5.getSelection()) {
					prdstatcd = "05";
				}else if(btnRadioButton_6.getSelection()) {
					prdstatcd = "09";
				}else if(btnRadioButton_7.getSelection()) {
					prdstatcd = "07";
				}

				this.dto11st.setPrdstatcd(prdstatcd);


				//입고예정일

				if(combo.getSelectionIndex()== 1) {
					// Sale method index 1 is the reservation sale. The undecided check replaces
					// the picker date with a fixed marker.
					this.dto11st.setWrhsplndy(YDMATimeUtil.getShop11stAddDate(dateTime_13));

					if(btnCheckButton_12.getSelection()) {
						this.dto11st.setWrhsplndy("99999");
					}
					
				}


				// Used-product details are saved only with the used state. The exterior note is
				// the typed text for "직접입력" and the combo's displayed text otherwise.
				if(btnRadioButton_3.getSelection()) {
					
					this.dto11st.setUsemon(text.getText());
					this.dto11st.setPaidselprc(text_48.getText());

					this.dto11st.setExteriorspecialnote(scb_exterior.getSelectionValue());

					if(scb_exterior.getSelectionValue().equals("직접입력")) {
						this.dto11st.setExteriorspecialnote(text_49.getText());
					} else {
						this.dto11st.setExteriorspecialnote(combo_30.getText());
					}
				}

				//모델명
				if(btnRadioButton_9.getSelection()) {


					// Model code and name are saved in the form init reads back; only the direct
					// choice saves a name.
					this.dto11st.setModel("1");
					this.dto11st.setModelnm(text_1.getText());

				}else if(btnRadioButton_11.getSelection()){

					this.dto11st.setModel("3");

				}else if(btnRadioButton_12.getSelection()) {

					this.dto11st.setModel("4");

				}else if(btnRadioButton_10.getSelection()){

					this.dto11st.setModel("2");

				}

				//브랜드

				if(btnRadioButton_13.getSelection()) {

					// Brand "1" also saves the typed brand name; the other two save only the
					// method.
					this.dto11st.setBrandmethod("1");
					this.dto11st.setBrand(text_2.getText());

				}else if(btnRadioButton_14.getSelection()){

					this.dto11st.setBrandmethod("2");

				}else if(btnRadioButton_15.getSelection()){

					this.dto11st.setBrandmethod("3");
				}



				//미성년자 구매가능여부
				if(btnRadioButton_16.getSelection()) {

					this.dto11st.setMinorselcnyn("Y");

				}else if(btnRadioButton_17.getSelection()){

					this.dto11st.setMinorselcnyn("N");

				}




				//9.최소구매수량설정
				if(btnRadioButton1.getSelection()) {

					// "00" saves no quantity; "01" also saves text_3.
					this.dto11st.setSelminlimittypcd("00");


				}else if(btnRadioButton_111.getSelection()){

					this.dto11st.setSelminlimittypcd("01");
					this.dto11st.setSelminlimitqty(text_3.getText());

				}


				//10. 재고수량 설정

				if(btnRadioButton_2a.getSelection()) {

					this.dto11st.setSellimittypcd("00");


				}else if(btnRadioButton_3a.getSelection()){

					// Per order saves text_4 as the quantity.
					this.dto11st.setSellimittypcd("01");
					this.dto11st.setSellimitqty(text_4.getText());

				}else if(btnRadioButton_5a.getSelection()) {

					// Per period saves text_6 as the quantity and text_5 as the day count.
					this.dto11st.setSellimittypcd("02");
					this.dto11st.setSellimitqty(text_6.getText());
					this.dto11st.setTownsellmtdy(text_5.getText());

				}


				//11. 가격비교 옵션 선택

				if(btnRadioButton_4a.getSelection()) {

					this.dto11st.setPrccmpexpyn("Y");


				}else if(btnRadioButton_6a.getSelection()){

					this.dto11st.setPrccmpexpyn("N");

				}




				//12. 연말정산 선택

				if(btnRadioButton_7a.getSelection()) {

					this.dto11st.setYearendtaxyn("Y");

				}else if(btnRadioButton_8a.getSelection()){

					this.dto11st.setYearendtaxyn("N");

				}





				//13. 해외판매방법  선택

				if(btnRadioButton_9a.getSelection()) {

					this.dto11st.setForabrdbuyclf("01");



				}else if(btnRadioButton_10a.getSelection()){

					// Proxy sale also records the outside flags as "Y" out and "N" in.
					this.dto11st.setOutsideynout("Y");
					this.dto11st.setOutsideynin("N");
					this.dto11st.setForabrdbuyclf("02");

				}

				//14. 사업기념 유무  선택

				if(btnRadioButton_11a.getSelection()) {

					this.dto11st.setSupldtyfrprdclfcd("00");

				}else if(btnRadioButton_12a.getSelection()){

					this.dto11st.setSupldtyfrprdclfcd("01");

				}else if(btnRadioButton_18.getSelection()) {

					this.dto11st.setSupldtyfrprdclfcd("02");


				}else if(btnRadioButton_19.getSelection()){

					this.dto11st.setSupldtyfrprdclfcd("03");

				}




				//15. 관세구분 선택

				if(btnRadioButtona.getSelection()) {

					this.dto11st.setImportfeecd("01");



				}else if(btnRadioButton_1a.getSelection()){

					this.dto11st.setImportfeecd("02");


				}else if(btnRadioButton_21.getSelection()) {

					this.dto11st.setImportfeecd("03");


				}


				//18. 해외배송대행지 설정
				this.dto11st.setAbrdbuyplace(scb_sales1.getSelectionValue());



				//19. 패션상품 배송 선택

				if(btnRadioButton_31.getSelection()) {

					this.dto11st.setDlvclf("01");



				}else if(btnRadioButton_41.getSelection()){

					this.dto11st.setDlvclf("02");



				}else if(btnRadioButton_51.getSelection()) {

					this.dto11st.setDlvclf("03");


				}


				//20. 성인구분
				this.dto11st.setAgeselect(scbAgeSelect.getSelectionValue());


				//23. 성분유형 구분

				if(btnRadioButton1a.getSelection()) {

					this.dto11st.setRmaterialtypcd("00");


				}else if(btnRadioButton_111a.getSelection()){

					this.dto11st.setRmaterialtypcd("01");



				}else if(btnRadioButton_211.getSelection()) {

					this.dto11st.setRmaterialtypcd("02");


				}else if(btnRadioButton_61.getSelection()) {

					this.dto11st.setRmaterialtypcd("03");


				}else if(btnRadioButton_71.getSelection()) {

					this.dto11st.setRmaterialtypcd("04");


				}else if(btnRadioButton_81.getSelection()) {

					this.dto11st.setRmaterialtypcd("05");


				}


				//24. 상품옵션 수정
				this.dto11st.setProdOptionModify(scbProdOptionModify.getSelectionValue());

				//25. 추가 구성 상품 설정
				this.dto11st.setAddProdModify(scbAddProdModify.getSelectionValue());

				//26. 상품옵션 수정 예외
				this.dto11st.setProdOptionException((btnProdOptionException.getSelection())? "Y":"N");

				//27. 추가 구성 상품 설정
				this.dto11st.setAddOptionException((btnAddOptionException.getSelection())? "Y":"N");

				// 28. 상품 연동


				if(btnRadioButton11.getSelection()) {

					this.dto11st.setPrdexposeclfcd("00");


				}else if(btnRadioButton_1111.getSelection()){

					this.dto11st.setPrdexposeclfcd("01");

				}else if(btnRadioButton_2111.getSelection()) {

					this.dto11st.setPrdexposeclfcd("02");


				}else if(btnRadioButton_311.getSelection()) {

					this.dto11st.setPrdexposeclfcd("03");


				}else if(btnRadioButton_411.getSelection()) {

					this.dto11st.setPrdexposeclfcd("04");


				}


				// 29. 상품이미지 설정
				this.dto11st.setImage(scb_image.getSelectionValue());

				// 30. 사은품 설정

				if(btnRadioButton_21111.getSelection()) {

					// usegiftyn "00" means not set; no gift fields are saved for it or for "N".
					this.dto11st.setUsegiftyn("00");


				}else if(btnRadioButton_3111.getSelection()){

					this.dto11st.setUsegiftyn("N");

				}else if(btnRadioButton_4111.getSelection()) {

					this.dto11st.setUsegiftyn("Y");
					this.dto11st.setGiftnm(text_7.getText());
					// Gift dates go through YDMATimeUtil.getShop11stAddDate, and init's
					// fixed-position parsing expects that output.
					this.dto11st.setAplbgndt(YDMATimeUtil.getShop11stAddDate(dateTime1a));
					this.dto11st.setAplenddt(YDMATimeUtil.getShop11stAddDate(dateTime_1));
					this.dto11st.setGiftinfo(text_8.getText());


				}

				// 31. 즉시할인 쿠폰도 선택

				if(btnRadioButton_511.getSelection()) {

					this.dto11st.setCuponcheck("N");
				}else if(btnRadioButton_611.getSelection()) {

					// With the instant discount on, the unit switch copies "01" or "02" as the
					// method code; any other unit value leaves it unset.
					this.dto11st.setCuponcheck("Y");
					this.dto11st.setDscamtpercnt(text_10.getText());
					switch(scb_discount.getSelectionValue()) {

					case "01":
						this.dto11st.setCupndscmthdcd("01");
						break;

					case "02":
						this.dto11st.setCupndscmthdcd("02");
						break;
					}

					// The period flag is "Y" with the end date from dateTime_11, or "N".
					if(btnCheckButton11.getSelection()) {
						this.dto11st.setCupnuselmtdyyn("Y");
						this.dto11st.setCupnlssenddy(YDMATimeUtil.getShop11stAddDate(dateTime_11));
					}else  {
						this.dto11st.setCupnuselmtdyyn("N");
					}




				}





				// 32 11pay




				if(btnRadioButton1111.getSelection()) {

					this.dto11st.setPay11yn("N");
				}else if(btnRadioButton_111111.getSelection()) {

					// With 11Pay on, the value and unit are saved as entered.
					this.dto11st.setPay11yn("Y");
					this.dto11st.setPay11value(text_11.getText());
					this.dto11st.setPay11wycd(scb_11pay.getSelectionValue());



				}


				// 33 무이자 할부 옵션



				if(btnRadioButton_211111.getSelection()) {

					this.dto11st.setIntfreeyn("N");
				}else if(btnRadioButton_31111.getSelection()) {

					this.dto11st.setIntfreeyn("Y");
					// Only the month value is saved with the interest-free option.
					this.dto11st.setIntfreemonclfcd(scb_intfree.getSelectionValue());


				}

				//34. Plu 전용 상품설정

				if(btnRadioButton_41111.getSelection()) {

					this.dto11st.setPluyn("N");
				}else if(btnRadioButton_711.getSelection()) {

					// With the multiple-purchase discount on, the basis type, threshold, unit and
					// amount are saved as entered.
					this.dto11st.setPluyn("Y");
					this.dto11st.setPludsccd(scb_buys.getSelectionValue());
					this.dto11st.setPludscbasis(text_12.getText());
					this.dto11st.setPludscmthdcd(scb_wonpercnt.getSelectionValue());
					this.dto11st.setPludscamtpercnt(text_13.getText());


					// A set period saves "Y" with both dates; otherwise "N" is saved.
					if(btnCheckButton_11.getSelection()) {

						this.dto11st.setPluuselmtdyyn("Y");
						this.dto11st.setPlulssstartdy(YDMATimeUtil.getShop11stAddDate(dateTime_2));
						this.dto11st.setPlulssenddy(YDMATimeUtil.getShop11stAddDate(dateTime_3));
					}else {
						this.dto11st.setPluuselmtdyyn("N");
					}


				}

				//35. 희망후원 설정
				if(btnRadioButton_811.getSelection()) {

					this.dto11st.setHopeshpyn("N");
				}else if(btnRadioButton_91.getSelection()) {

					// With donation on, the value and unit are saved as entered.
					this.dto11st.setHopeshpyn("Y");
					this.dto11st.setHopeshpnt(text_14.getText());
					this.dto11st.setHopeshpwycd(scb_hope.getSelectionValue());


				}
				//36. 후기 게시판 노출 설정


				if(btnRadioButton_101.getSelection()) {

					this.dto11st.setReviewdispyn("N");
				}else if(btnRadioButton_1111111.getSelection()) {

					this.dto11st.setReviewdispyn("Y");
				}

				//40. 국가 별 노출 리스트 설정

				this.dto11st.setDlvcnareacd(scb_salesarea.getSelectionValue());



				//41. 해외 배송 설정
				if(btnCheckButton_3.getSelection()) {

					// The check means "not used", hence "N" when checked; otherwise the HS country
					// code is saved too.
					this.dto11st.setGbldlvyn("N");

				}else {

					this.dto11st.setGbldlvyn("Y");

					this.dto11st.setGblhscode(scb_prodcountry.getSelectionValue());


				}

				// 43. 택배사 리스트
				this.dto11st.setDlvwycd(scb_delivmethod.getSelectionValue());
				this.dto11st.setDlvetprscd(scb_express.getSelectionValue());

				// 46. 발송 마감 시간
				this.dto11st.setDlvsendclosetmpltno(scb_delischedule.getSelectionValue());

				// Address values have the form "seq,memno" built by getFactoryAddress. For
				// "12,345", element 0 ("12") is saved as the address seq and element 1 ("345") as
				// the member number. A value without a comma throws at index 1, and the inner
				// handler reports it.
				String outMemNo = this.scb_addrout.getSelectionValue().split(",")[1];
				this.dto11st.setAddrseqout(this.scb_addrout.getSelectionValue().split(",")[0]);
				this.dto11st.setAddseqoutmemno(outMemNo);

				String inMemNo = this.scb_addrreturn.getSelectionValue().split(",")[1];
				this.dto11st.setAddrseqin(this.scb_addrreturn.getSelectionValue().split(",")[0]);
				this.dto11st.setAddseqinmemno(inMemNo);

				delivery = "";
				// Fee source "00" saves nothing more. "01" saves the chosen fee type's code and
				// inputs; the type tests are separate ifs, and the fee radios share one radio
				// group.
				switch(scb_deliv1.getSelectionValue()) {

				case "00":
					this.dto11st.setDelivery("00");
					break;
				case "01":
					this.dto11st.setDelivery("01");


					//45. 배송정책 설정 정보
					if(btnRadioButton_20.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("01");
						this.dto11st.setBndldlvcnyn(scb_deliv1a.getSelectionValue());
					}

					if(btnRadioButton_22.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("07");
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_23.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("08");
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_24.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("03");
						this.dto11st.setDlvcst1(text_17.getText());
						this.dto11st.setPrdfrdlvbasiamt(text_18.getText());
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_25.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("04");
						this.dto11st.setDlvcst3(txt_delv_price1.getText());
						this.dto11st.setDlvcnt1(txt_more_price1.getText());
						this.dto11st.setDlvcnt2(txt_less_price1.getText());
						this.dto11st.setBndldlvcnyn(scb_deliv2.getSelectionValue());

						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());


						this.dto11st.setDlvcst3_2(txt_delv_price2.getText());
						this.dto11st.setDlvcnt3(txt_more_price2.getText());
						this.dto11st.setDlvcnt4(txt_less_price2.getText());

						this.dto11st.setDlvcst3_3(txt_delv_price3.getText());
						this.dto11st.setDlvcnt5(txt_more_price3.getText());
						this.dto11st.setDlvcnt6(txt_less_price3.getText());

						this.dto11st.setDlvcst3_4(txt_delv_price4.getText());
						this.dto11st.setDlvcnt7(txt_more_price4.getText());
						this.dto11st.setDlvcnt8(txt_less_price4.getText());

						this.dto11st.setDlvcst3_5(txt_delv_price5.getText());
						this.dto11st.setDlvcnt9(txt_more_price5.getText());
						this.dto11st.setDlvcnt10(txt_less_price5.getText());

						this.dto11st.setDlvcst3_6(txt_delv_price6.getText());
						this.dto11st.setDlvcnt11(txt_more_price6.getText());
						this.dto11st.setDlvcnt12(txt_less_price6.getText());

						this.dto11st.setDlvcst3_7(txt_delv_price7.getText());
						this.dto11st.setDlvcnt13(txt_more_price7.getText());
						this.dto11st.setDlvcnt14(txt_less_price7.getText());

						this.dto11st.setDlvcst3_8(txt_delv_price8.getText());
						this.dto11st.setDlvcnt15(txt_more_price8.getText());
						this.dto11st.setDlvcnt16(txt_less_price8.getText());

						this.dto11st.setDlvcst3_9(txt_delv_price9.getText());
						this.dto11st.setDlvcnt17(txt_more_price9.getText());
						this.dto11st.setDlvcnt18(txt_less_price9.getText());

						this.dto11st.setDlvcst3_10(txt_delv_price10.getText());
						this.dto11st.setDlvcnt19(txt_more_price10.getText());
					}

					if(btnRadioButton_26.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("05");
						// The per-item fee always saves bundle "N", whatever the other bundle
						// combos show.
						this.dto11st.setBndldlvcnyn("N");
						this.dto11st.setDlvcst4(text_26.getText());
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_27.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("02");

						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
						this.dto11st.setDlvcst1(text_27.getText());
						this.dto11st.setBndldlvcnyn(scb_deliv3.getSelectionValue());


						// The COD info code is saved only for a fixed fee with payment "02".
						if(scb_payment.getSelectionValue().equals("02")) {
							this.dto11st.setDlvcstinfocd(scb_delivery1.getSelectionValue());
						}
					}

					break;

				}

				// "T" or "F", as init expects; the amount is converted with
				// YDMAStringUtil.convertToInt only for "T".
				this.dto11st.setFreedelivery(btnCheckButton_1.getSelection()? "T":"F");
				if(dto11st.getFreedelivery().equals("T")) {

					this.dto11st.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
				}


				// Island fees are saved only when their check is set, which okPressed already
				// validated above.
				if(btnCheckButton_5.getSelection()) {
					this.dto11st.setJejudlvcst(text_15.getText());
					this.dto11st.setIslanddlvcst(text_16.getText());

				}

				//44. 반품 배송비
				this.dto11st.setRtngddlvcst(text_28.getText());

				if(btnRadioButton_28.getSelection()) {

					this.dto11st.setRtngddlvcd("01");

				}else if(btnRadioButton_29.getSelection()) {

					this.dto11st.setRtngddlvcd("02");
				}

				//47. 교환 배송비
				this.dto11st.setExchdlvcst(text_29.getText());

				//48. AS 안내정보
				this.dto11st.setAsdetail(text_30.getText());



				//49. 교환 및 반품 안내

				this.dto11st.setRtngexchdetail(text_31.getText());



				// Empty discount fields count as "0", and values such as "5.0" written by
				// sellerdiscount parse directly. A non-numeric text throws NumberFormatException
				// into the inner handler.
				this.dto11st.setSellerDc(Float.parseFloat(txt_saller_dc_rate.getText().equals("")? "0":txt_saller_dc_rate.getText()));
				this.dto11st.setDc(Float.parseFloat(txt_dc_rate.getText().equals("")? "0":txt_dc_rate.getText()));
				this.dto11st.setFlatDc(Float.parseFloat(txt_float_dc.getText().equals("")? "0":txt_float_dc.getText()));
				this.dto11st.setMargin(Float.parseFloat(txt_margin_rate.getText()));
				this.dto11st.setCommission(Float.parseFloat(txt_commission_rate.getText()));				
				// "" is saved only if neither title radio is selected.
				this.dto11st.setTitleyn(btnRadioButton_30.getSelection()? "Y" :btnRadioButton_32.getSelection()? "N":"");

				this.dto11st.setCollectiveapp(btnCollectiveAppY.getSelection()? "Y":"N");
				
				// The manufacture date is always saved, in the format YDMATimeUtil.getQuestDate
				// produces.
				this.dto11st.setMnfcdy(YDMATimeUtil.getQuestDate(dateTime_4));
				this.dto11st.setMaintitle(text_32.getText());
				this.dto11st.setTranslator(text_33.getText());

				if(btnRadioButton_35.getSelection()) {

					this.dto11st.setBcktexyn("N");

				}else if(btnRadioButton_36.getSelection()) {

					this.dto11st.setBcktexyn("Y");
				}
				this.dto11st.setMaker(text_41.getText());
				this.dto11st.setDvdtitle(text_42.getText());
				this.dto11st.setArtist(text_43.getText());
				// shopcd is the dto's shop id; an update is keyed by the stored record's own
				// shopcd instead.
				this.dto11st.setShopcd(dto.getShopid());

				// A copy is saved under shopSeq and shoppingID only when both were given.
				// Otherwise, as for new and edited records, it uses the dto's seq and user id.
				if(this.status != null && this.status.equals("copy")) {		// 복사한 경우 
					if(this.shopSeq != null && this.shoppingID != null) {
						this.dto11st.setShopseq(this.shopSeq);
						this.dto11st.setShopuserid(this.shoppingID);
					}else {
						this.dto11st.setShopseq(dto.getShopseq());
						this.dto11st.setShopuserid(dto.getShop_userid());	
					}
				}else {
					this.dto11st.setShopseq(dto.getShopseq());
					this.dto11st.setShopuserid(dto.getShop_userid());
				}
				

				if(btnRadioButton_121.getSelection()) {

					this.dto11st.setCertmatching("00");

				}else if(btnRadioButton_13a.getSelection()) {

					this.dto11st.setCertmatching("01");
				}

				if(btnRadioButton1aa.getSelection()) {

					this.dto11st.setProlanguage("00");

				}else if(btnRadioButton_11aa.getSelection()) {

					this.dto11st.setProlanguage("01");
				}
				this.dto11st.setPrdimage10(scb_cardview.getSelectionValue());

				this.dto11st.setPicture(text_34.getText());
				this.dto11st.setIsbn13(text_35.getText());


				this.dto11st.setIsbn10(text_36.getText());
				this.dto11st.setAddicode(text_37.getText());
				this.dto11st.setPublication(text_38.getText());
				this.dto11st.setKind(text_39.getText());
				this.dto11st.setTicketnm(text_40.getText());
				this.dto11st.setProdoutput(scb_prodnm.getSelectionValue());
				this.dto11st.setProdnmfront(text_44.getText());
				this.dto11st.setProdnmback(text_45.getText());
				this.dto11st.setProddetailfront(text_46.getText());
				this.dto11st.setProddetailback(text_47.getText());
				this.dto11st.setProddetailoutput(scb_output.getSelectionValue());

				ShoppingMallDao dao = new ShoppingMallDao();
				// For a new record, the sequence number is getSeqNumber's result plus one, so a
				// result of 7 saves the record as 8. A zero result from the insert counts as
				// failure and keeps the dialog open.
				if(this.addidto == null) { // 신규 등록

					int seq = dao.getSeqNumber(this.dto.getShopid());
					int result = dao.Shop11stAdditionalInsert(this.dto11st, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE , "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE , "부가정보 저장에 실패하였습니다.");
					}

				} else { // 수정 또는 복사

					// With a stored record, status picks the action: "modify" updates the record
					// by its own seq and shop code, and "copy" inserts under a fresh sequence
					// number like a new record. Any other non-null status saves nothing and leaves
					// the dialog open.
					if(status.equals("modify")) {
						int result = dao.Shop11stAdditionalUpdate(this.addidto.getSeq(), this.addidto.getShopcd(), this.dto11st);

						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보를 수정하였습니다.");
							// super.okPressed runs only after a successful insert or update, in
							// each of the three branches.
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보 수정에 실패하였습니다.");
						}

					}else if(status.equals("copy")) {

						int seq = dao.getSeqNumber(this.dto.getShopid());
						int result = dao.Shop11stAdditionalInsert(this.dto11st, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보를 복사하였습니다. 다시 한번 수정해주시기 바랍니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보 복사에 실패하였습니다.");
						}

					}


				}
			}
			catch(Exception e) {
				// Errors while copying or saving are reported here, with the exception message
				// appended.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장 시 오류가 발생하였습니다\n" + e.getMessage());
			}
		}
		catch(Exception e) {
			// The outer handler covers the validation phase.
			MessageDialog.openInformation(getShell(), TITLE , "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	/**
	 * Required by IShopListener. Each category lookup registers this dialog with its command, and
	 * both hooks ignore what they receive.
	 */
	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}

	@Override
	protected void cancelPressed() {
		// Cancel does nothing beyond the superclass behaviour; nothing is saved.
		super.cancelPressed();
	}

	protected void helpPressed() {
		// Looks up the help page by the key "Product11stManager" and the shop id; no page opens
		// when no URL is found.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Routes the three button ids to their handlers and ignores any other id.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:

			helpPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Create the buttons for this dialog's button bar.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// Help comes first, then save and close; none of the three is the default button.
		Button btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);

		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {

		// Fixed size; the scrolled composite in createDialogArea handles content that does not
		// fit.
		return new Point(1220, 1251);
	}

	/**
	 * Turns a viewer input into the rows to show. An array is passed through, a collection (the
	 * row lists the setCateg methods set) is copied with toArray, and anything else, including the
	 * null used to clear a grid, yields no rows.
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
	 * Shows element columnIndex of each row's string list, so column 0 (hidden) gets the code and
	 * column 1 the name; it supplies no colours and no images.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			// Each element is assumed to be a List<String> with at least as many entries as the
			// grid has columns.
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

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Grid path for the large level. It clears the lower labels and grids, takes the row of
	 * contents at the large grid's selection index, fetches or reuses its middle rows as the combo
	 * path does, and records the code in txt_large and the name as the first breadcrumb part.
	 */
	protected void setCateglarge() {
		txt_midium.setText("");
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");

		// Both deeper grids get null input, which MyContentProvider turns into no rows.
		gtv_small.setInput(null);

		gtv_detail.setInput(null);

		List<List<String>> contents_target = contents;

		// A selection index of -1, meaning nothing is selected, makes get throw.
		List<String> large = contents_target.get(gtv_large.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);

		List<List<String>> midium = new ArrayList<>();
		// 캐시에 있으면 다시 조회하지 않는다.
		if (L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				L2_contents.put(key, midium);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		// The middle grid is given the row list itself; setCategmidium() later reads it back
		// through getInput.
		gtv_midium.setInput(midium);

		txt_large.setText(key);
		// 대분류 이름을 상세정보에 표시
		lrgnm = contents.get(gtv_large.getGrid().getSelectionIndex()).get(1);
		txt_allcate.setText(lrgnm);
	}

	/**
	 * Grid path for the middle level. The rows come back from the middle grid's own input, so that
	 * list must match what the grid shows, and the parent code is read from txt_large.
	 */
	protected void setCategmidium() {
		// 중분류 선택시에,,,
		txt_small.setText("");
		txt_detail.setText("");
		txt_allcate.setText("");

		// 세분류 테이블 클리어하기
		gtv_detail.setInput(null);

		List<List<String>> contents_target = (List<List<String>>) gtv_midium.getInput();
		List<String> large = contents_target.get(gtv_midium.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(txt_large.getText()); // 대분류 코드 입력
		dto.setCatmidcd(key); // 중분류 코드 입력
		dto.setShopcd(shopcd);

		List<List<String>> small = new ArrayList<>();
		// 캐시에 있으면 다시 조회하지 않는다.
		if (L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}

		}

		gtv_small.setInput(small);

		txt_midium.setText(key);
		// 중분류 이름 상세카테고리 창에 입력
		midnm = large.get(1);
		// The breadcrumb joins lrgnm and midnm with " > ", giving for example "A > B".
		txt_allcate.setText(lrgnm + " > " + midnm);
	}

	/**
	 * Grid path for the small level: level "4" with parent codes from txt_large and txt_midium.
	 * Detail rows are cached in L4 only when a command exists.
	 */
	protected void setCategsmall() {
		txt_detail.setText("");
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_small.getInput();
		List<String> large = contents_target.get(gtv_small.getGrid().getSelectionIndex());
		String key = large.get(0);
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(txt_large.getText()); // 대분류 코드 입력
		dto.setCatmidcd(txt_midium.getText()); // 중분류 코드 입력
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);

		List<List<String>> detail = new ArrayList<>();

		// 캐시에 있으면 다시 조회하지 않는다.
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		gtv_detail.setInput(detail);

		txt_small.setText(key);
		smanm = large.get(1);
		// Three-part breadcrumb, for example "A > B > C", using the names stored by the two
		// earlier levels.
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm);
	}

	/**
	 * Grid path for the last level. It fetches with command "5", caches under the detail code in
	 * L4, then shows the detail code and the full four-part breadcrumb; the fetched rows are not
	 * bound to any grid.
	 */
	protected void setCategdetail() {
		txt_allcate.setText("");
		List<List<String>> contents_target = (List<List<String>>) gtv_detail.getInput();
		List<String> large = contents_target.get(gtv_detail.getGrid().getSelectionIndex());
		String key = large.get(0);

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		// The query uses catSelect "3", as the small level does, with only the detail code set.
		dto.setCatSelect("3");
		dto.setCatdtlcd(key); // 세분류 코드 입력
		dto.setShopcd(shopcd);

		List<List<String>> detail = new ArrayList<>();

		// 캐시에 있으면 다시 조회하지 않는다.
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "5");
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args); // 서비스를 직접 호출할 경우
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
			L4_contents.put(key, detail);
		}

		// The breadcrumb needs lrgnm, midnm and smanm from the three earlier levels, giving for
		// example "A > B > C > D".
		txt_detail.setText(large.get(0));
		txt_allcate.setText(lrgnm + " > " + midnm + " > " + smanm + " > " + large.get(1));
	}

	public void setExpress() {
		// Each courier row becomes a CodeItem of its id and name. This relies on datasource having
		// been loaded by the constructor.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
		scb_express.setDataSource(datas);

	}

	protected void getFactoryAddress(boolean flag) {
		ShoppingMallDao dao = new ShoppingMallDao();
		String apikey = dto.getApikey();
		// true loads ship-from addresses into scb_addrout and false loads return addresses into
		// scb_addrreturn, both using the dto's api key.
		List<List<String>> contents = dao.getFactoryAddress(flag, apikey);
		// Each row's value joins elements 2 and 4 with a comma, and its label is element 0;
		// okPressed splits this value and init rebuilds it.
		List<CodeItem> datas = contents.stream()
				.map(p -> new CodeItem(p.get(2) + "," + p.get(4) ,  p.get(0)))
				.collect(Collectors.toList());

		if (flag) {

			scb_addrout.setDataSource(datas);
		}

		else {

			scb_addrreturn.setDataSource(datas);
		}

	}

	protected void getFactoryAddress1(boolean flag, String apikey) {
		ShoppingMallDao dao = new ShoppingMallDao();
		List<List<String>> contents = dao.getFactoryAddress1(flag, apikey);
		// The value is element 4 and the label element 3. Only the true flag binds anything (the
		// schedule combo), and createDialogArea calls this only with true.
		List<CodeItem> datas = contents.stream().map(p -> new CodeItem(p.get(4), p.get(3)))
				.collect(Collectors.toList());

		if (flag) {

			scb_delischedule.setDataSource(datas);
		}

	}
	
	   // Fills the product country combo box with country names, their codes and positions.
	   private void prodcountry()
	    {
	        // 233 entries with positions 0 to 232 and no placeholder. The two-letter value is what
	        // okPressed saves as gblhscode and what init selects back.
	        scb_prodcountry.add("가나","GH",0);
	        scb_prodcountry.add("가봉","GA",1);
	        scb_prodcountry.add("가이아나","GY",2);
	        scb_prodcountry.add("감비아","GM",3);
	        scb_prodcountry.add("과테말라","GT",4);
	        scb_prodcountry.add("그레나다","GD",5);
	        scb_prodcountry.add("그루지아","GE",6);
	        scb_prodcountry.add("그리스","GR",7);
	        scb_prodcountry.add("기니","GN",8);
	        scb_prodcountry.add("기니비사우","GW",9);
	        scb_prodcountry.add("나미비아","NA",10);
	        scb_prodcountry.add("나우루","NR",11);
	        scb_prodcountry.add("나이지리아","NG",12);
	        scb_prodcountry.add("남아프리카공화국","ZA",13);
	        scb_prodcountry.add("네델란드(네덜란드)","NL",14);
	        scb_prodcountry.add("네델란드(네델란드령앤틸리스)","AN",15);
	        scb_prodcountry.add("네델란드(아루바섬)","AW",16);
	        scb_prodcountry.add("네팔","NP",17);
	        scb_prodcountry.add("노르웨이","NO",18);
	        scb_prodcountry.add("뉴질란드","NZ",19);
	        scb_prodcountry.add("뉴질란드(니베섬)","NU",20);
	        scb_prodcountry.add("뉴질란드(쿡제도)","CK",21);
	        scb_prodcountry.add("뉴질란드(토켈라우제도)","TK",22);
	        scb_prodcountry.add("니제르","NE",23);
	        scb_prodcountry.add("니카라과","NI",24);
	        scb_prodcountry.add("대만","TW",25);
	        scb_prodcountry.add("대한민국","KR",26);
	        scb_prodcountry.add("덴마크","DK",27);
	        scb_prodcountry.add("덴마크(그리인란드)","GL",28);
	        scb_prodcountry.add("덴마크(페로즈제도)","FO",29);
	        scb_prodcountry.add("도미니카공화국","DO",30);
	        scb_prodcountry.add("도미니카연방","DM",31);
	        scb_prodcountry.add("독일","DE",32);
	        scb_prodcountry.add("동티모르","TP",33);
	        scb_prodcountry.add("라오스","LA",34);
	        scb_prodcountry.add("라이베리아","LR",35);
	        scb_prodcountry.add("라트비아","LV",36);
	        scb_prodcountry.add("러시아","RU",37);
	        scb_prodcountry.add("레바논","LB",38);
	        scb_prodcountry.add("레소토","LS",39);
	        scb_prodcountry.add("루마니아","RO",40);
	        scb_prodcountry.add("룩셈부르크","LU",41);
	        scb_prodcountry.add("르완다","RW",42);
	        scb_prodcountry.add("리비아","LY",43);
	        scb_prodcountry.add("리첸쉬테인","LI",44);
	        scb_prodcountry.add("리투아니아","LT",45);
	        scb_prodcountry.add("마다가스카르","MG",46);
	        scb_prodcountry.add("마요트","YT",47);
	        scb_prodcountry.add("마이크로네시아","FM",48);
	        scb_prodcountry.add("마케도니아","MK",49);
	        scb_prodcountry.add("말라위","MW",50);
	        scb_prodcountry.add("말레이지아","MY",51);
	        scb_prodcountry.add("말리","ML",52);
	        scb_prodcountry.add("멕시코","MX",53);
	        scb_prodcountry.add("모나코","MC",54);
	        scb_prodcountry.add("모로코","MA",55);
	        scb_prodcountry.add("모리셔스","MU",56);
	        scb_prodcountry.add("모리타니","MR",57);
	        scb_prodcountry.add("모잠비크","MZ",58);
	        scb_prodcountry.add("몬테네그로","MJ",59);
	        scb_prodcountry.add("몰도바","MD",60);
	        scb_prodcountry.add("몰디브","MV",61);
	        scb_prodcountry.add("몰타","MT",62);
	        scb_prodcountry.add("몽골","MN",63);
	        scb_prodcountry.add("미국","US",64);
	        scb_prodcountry.add("미국(구암섬)","GU",65);
	        scb_prodcountry.add("미국(마리아나제도)","MP",66);
	        scb_prodcountry.add("미국(마아샬제도)","MH",67);
	        scb_prodcountry.add("미국(버진제도)","VI",68);
	        scb_prodcountry.add("미국(사모아제도)","AS",69);
	        scb_prodcountry.add("미국(팔라우섬)","PW",70);
	        scb_prodcountry.add("미국(푸에르토리코섬)","PR",71);
	        scb_prodcountry.add("미얀마","MM",72);
	        scb_prodcountry.add("바누아투","VU",73);
	        scb_prodcountry.add("바레인","BH",74);
	        scb_prodcountry.add("바베이도스","BB",75);
	        scb_prodcountry.add("바티칸","VA",76);
	        scb_prodcountry.add("바하마","BS",77);
	        scb_prodcountry.add("방글라데시","BD",78);
	        scb_prodcountry.add("베네수엘라","VE",79);
	        scb_prodcountry.add("베넹","BJ",80);
	        scb_prodcountry.add("베트남","VN",81);
	        scb_prodcountry.add("벨기에","BE",82);
	        scb_prodcountry.add("벨라루스","BY",83);
	        scb_prodcountry.add("벨리세","BZ",84);
	        scb_prodcountry.add("보스니아헤르체코비나","BA",85);
	        scb_prodcountry.add("보츠와나","BW",86);
	        scb_prodcountry.add("볼리비아","BO",87);
	        scb_prodcountry.add("부룬디","BI",88);
	        scb_prodcountry.add("부르키나파소","BF",89);
	        scb_prodcountry.add("부탄","BT",90);
	        scb_prodcountry.add("북한","KP",91);
	        scb_prodcountry.add("불가리아","BG",92);
	        scb_prodcountry.add("브라질","BR",93);
	        scb_prodcountry.add("브루네이(나이)","BN",94);
	        scb_prodcountry.add("사우디아라비아","SA",95);
	        scb_prodcountry.add("사이프러스","CY",96);
	        scb_prodcountry.add("산마리노","SM",97);
	        scb_prodcountry.add("상토메프린시페","ST",98);
	        scb_prodcountry.add("서사모아","WS",99);
	        scb_prodcountry.add("세네갈","SN",100);
	        scb_prodcountry.add("세르비아","RB",101);
	        scb_prodcountry.add("세이쉘","SC",102);
	        scb_prodcountry.add("세인트루시아","LC",103);
	        scb_prodcountry.add("세인트빈센트그레나딘","VC",104);
	        scb_prodcountry.add("세인트크리스토퍼네비스","KN",105);
	        scb_prodcountry.add("소말리아","SO",106);
	        scb_prodcountry.add("솔로몬아일란드","SB",107);
	        scb_prodcountry.add("수단","SD",108);
	        scb_prodcountry.add("수리남","SR",109);
	        scb_prodcountry.add("스리랑카","LK",110);
	        scb_prodcountry.add("스와질란드","SZ",111);
	        scb_prodcountry.add("스웨덴","SE",112);
	        scb_prodcountry.add("스위스","CH",113);
	        scb_prodcountry.add("스페인(에스파니아)","ES",114);
	        scb_prodcountry.add("슬로박","SK",115);
	        scb_prodcountry.add("슬로베니아","SI",116);
	        scb_prodcountry.add("시리아","SY",117);
	        scb_prodcountry.add("시에라리온","SL",118);
	        scb_prodcountry.add("싱가포르","SG",119);
	        scb_prodcountry.add("아랍에미레이트연합국","AE",120);
	        scb_prodcountry.add("아르메니아","AM",121);
	        scb_prodcountry.add("아르헨티나","AR",122);
	        scb_prodcountry.add("아이티","HT",123);
	        scb_prodcountry.add("아일란드(에이레)","IE",124);
	        scb_prodcountry.add("아제르바이잔","AZ",125);
	        scb_prodcountry.add("아프가니스탄","AF",126);
	        scb_prodcountry.add("안도라","AD",127);
	        scb_prodcountry.add("안티과다부다","AG",128);
	        scb_prodcountry.add("알바니아","AL",129);
	        scb_prodcountry.add("알제리","DZ",130);
	        scb_prodcountry.add("앙골라","AO",131);
	        scb_prodcountry.add("에리트리아","ER",132);
	        scb_prodcountry.add("에스토니아","EE",133);
	        scb_prodcountry.add("에콰도르","EC",134);
	        scb_prodcountry.add("엘살바도르","SV",135);
	        scb_prodcountry.add("영국","GB",136);
	        scb_prodcountry.add("영국(몽세라)","MS",137);
	        scb_prodcountry.add("영국(버뮤다섬)","BM",138);
	        scb_prodcountry.add("영국(버진제도)","VG",139);
	        scb_prodcountry.add("영국(아센션섬)","SH",140);
	        scb_prodcountry.add("영국(안귈라섬)","AI",141);
	        scb_prodcountry.add("영국(지브롤터)","GI",142);
	        scb_prodcountry.add("영국(케이만제도)","KY",143);
	        scb_prodcountry.add("영국(터크스케이코스제도)","TC",144);
	        scb_prodcountry.add("영국(포클란드제도)","FK",145);
	        scb_prodcountry.add("예멘","YE",146);
	        scb_prodcountry.add("오만","OM",147);
	        scb_prodcountry.add("오스트레일리아(노오퍽섬)","NF",148);
	        scb_prodcountry.add("오스트레일리아(코코스제도)","CC",149);
	        scb_prodcountry.add("오스트레일리아(크리스마스섬)","CX",150);
	        scb_prodcountry.add("오스트레일리아(호주)","AU",151);
	        scb_prodcountry.add("오스트리아","AT",152);
	        scb_prodcountry.add("온두라스","HN",153);
	        scb_prodcountry.add("요르단","JO",154);
	        scb_prodcountry.add("우간다","UG",155);
	        scb_prodcountry.add("우루과이","UY",156);
	        scb_prodcountry.add("우즈베크","UZ",157);
	        scb_prodcountry.add("우크라이나","UA",158);
	        scb_prodcountry.add("유고연방","CS",159);
	        scb_prodcountry.add("이디오피아","ET",160);
	        scb_prodcountry.add("이라크","IQ",161);
	        scb_prodcountry.add("이란","IR",162);
	        scb_prodcountry.add("이스라엘","IL",163);
	        scb_prodcountry.add("이집트","EG",164);
	        scb_prodcountry.add("이탈리아(이태리)","IT",165);
	        scb_prodcountry.add("인도","IN",166);
	        scb_prodcountry.add("인도네시아","ID",167);
	        scb_prodcountry.add("일본","JP",168);
	        scb_prodcountry.add("자메이카","JM",169);
	        scb_prodcountry.add("잠바브웨","ZW",170);
	        scb_prodcountry.add("잠비아","ZM",171);
	        scb_prodcountry.add("적도기니","GQ",172);
	        scb_prodcountry.add("중국","CN",173);
	        scb_prodcountry.add("중국(마카오)","MO",174);
	        scb_prodcountry.add("중국(홍콩)","HK",175);
	        scb_prodcountry.add("중앙아프리카","CF",176);
	        scb_prodcountry.add("지부티","DJ",177);
	        scb_prodcountry.add("차드","TD",178);
	        scb_prodcountry.add("체코","CZ",179);
	        scb_prodcountry.add("칠레","CL",180);
	        scb_prodcountry.add("카나리군도","CW",181);
	        scb_prodcountry.add("카메룬","CM",182);
	        scb_prodcountry.add("카보베르데","CV",183);
	        scb_prodcountry.add("카자흐","KZ",184);
	        scb_prodcountry.add("카타르","QA",185);
	        scb_prodcountry.add("캄보디아","KH",186);
	        scb_prodcountry.add("캐나다","CA",187);
	        scb_prodcountry.add("케냐","KE",188);
	        scb_prodcountry.add("케도","KB",189);
	        scb_prodcountry.add("코모르","KM",190);
	        scb_prodcountry.add("코스타리카","CR",191);
	        scb_prodcountry.add("코트디봐르","CI",192);
	        scb_prodcountry.add("콜롬비아","CO",193);
	        scb_prodcountry.add("콩고","CG",194);
	        scb_prodcountry.add("콩고민주공화국","CD",195);
	        scb_prodcountry.add("쿠바","CU",196);
	        scb_prodcountry.add("쿠웨이트","KW",197);
	        scb_prodcountry.add("크로아티아","HR",198);
	        scb_prodcountry.add("키르키즈","KG",199);
	        scb_prodcountry.add("키리바티","KI",200);
	        scb_prodcountry.add("타지크","TJ",201);
	        scb_prodcountry.add("탄자니아","TZ",202);
	        scb_prodcountry.add("태국","TH",203);
	        scb_prodcountry.add("터키","TR",204);
	        scb_prodcountry.add("토고","TG",205);
	        scb_prodcountry.add("통가","TO",206);
	        scb_prodcountry.add("투르크멘","TM",207);
	        scb_prodcountry.add("투발루","TV",208);
	        scb_prodcountry.add("튀니지","TN",209);
	        scb_prodcountry.add("트리니다드토바고","TT",210);
	        scb_prodcountry.add("파나마","PA",211);
	        scb_prodcountry.add("파라과이","PY",212);
	        scb_prodcountry.add("파키스탄","PK",213);
	        scb_prodcountry.add("파푸아뉴기니","PG",214);
	        scb_prodcountry.add("페루","PE",215);
	        scb_prodcountry.add("포르투갈","PT",216);
	        scb_prodcountry.add("폴란드","PL",217);
	        scb_prodcountry.add("프랑스","FR",218);
	        scb_prodcountry.add("프랑스(과데루프섬)","GP",219);
	        scb_prodcountry.add("프랑스(기아나)","GF",220);
	        scb_prodcountry.add("프랑스(뉴칼레도니아섬)","NC",221);
	        scb_prodcountry.add("프랑스(르위니용섬)","RE",222);
	        scb_prodcountry.add("프랑스(마르티니크섬)","MQ",223);
	        scb_prodcountry.add("프랑스(쌍뻬에르미켈론섬)","PM",224);
	        scb_prodcountry.add("프랑스(왈리스푸투나제도)","WF",225);
	        scb_prodcountry.add("프랑스(폴리네시아)","PF",226);
	        scb_prodcountry.add("프랑스(프랑스령동남및남극권)","TF",227);
	        scb_prodcountry.add("피지","FJ",228);
	        scb_prodcountry.add("피티켄제도","PN",229);
	        scb_prodcountry.add("핀란드","FI",230);
	        scb_prodcountry.add("필리핀","PH",231);
	        scb_prodcountry.add("헝가리","HU",232);	    
	    }
	
	// Reads the selected discount options and writes the seller rate, the summed
	// rates and the summed amounts into the result text fields.
	private void sellerdiscount(){
		

		// Amounts are ints parsed with Integer.parseInt and rates are floats. An empty text counts
		// as 0, while a decimal in an amount field such as "1.5" throws NumberFormatException out
		// of this method.
		int discountAmt = 0;
		float discountRate= 0;
		int pay11Amt = 0;
		float pay11Rate= 0;
		int wonPercentAmt = 0;
		float wonPercentRate = 0;
		int hopeAmt = 0;
		float hopeRate = 0;
		
		// Instant discount: unit "01" is an amount and "02" a rate.
		if(btnRadioButton_611.getSelection()){
			if(scb_discount.getSelectionValue().equals("01")){
				discountAmt = (text_10.getText().equals(""))? 0:Integer.parseInt(text_10.getText());
				discountRate= 0;
			}
			if(scb_discount.getSelectionValue().equals("02")){
				discountAmt = 0;
				discountRate= (text_10.getText().equals(""))? 0:Float.valueOf(text_10.getText());
			}
		}else{
			discountAmt = 0;
			discountRate= 0;
		}
		
		if(btnRadioButton_111111.getSelection()){
			// 11Pay: "01" is a rate and "02" an amount, the reverse of the instant discount combo.
			if(scb_11pay.getSelectionValue().equals("01")){
				pay11Amt = 0;
				pay11Rate= (text_11.getText().equals(""))? 0:Float.valueOf(text_11.getText());
			}
			if(scb_11pay.getSelectionValue().equals("02")){
				pay11Amt = (text_11.getText().equals(""))? 0:Integer.parseInt(text_11.getText());
				pay11Rate= 0;
			}
		}else{
			pay11Amt = 0;
			pay11Rate= 0;
		}

		if(btnRadioButton_711.getSelection()){
			// Multiple-purchase: "01" is a rate and "02" an amount, read from text_13.
			if(scb_wonpercnt.getSelectionValue().equals("01")){
				wonPercentRate = (text_13.getText().equals(""))? 0:Float.valueOf(text_13.getText());
				wonPercentAmt = 0;
			}
			if(scb_wonpercnt.getSelectionValue().equals("02")){
				wonPercentAmt = (text_13.getText().equals(""))? 0:Integer.parseInt(text_13.getText());
				wonPercentRate = 0;
			}
		}else{
			wonPercentRate = 0;
			wonPercentAmt = 0;
		}
		
		if(btnRadioButton_91.getSelection()){
			// Donation: "01" is a rate and "02" an amount, read from text_14.
			if(scb_hope.getSelectionValue().equals("01")){
				hopeRate = (text_14.getText().equals(""))? 0:Float.valueOf(text_14.getText());
				hopeAmt = 0;
			}
			if(scb_hope.getSelectionValue().equals("02")){
				hopeAmt = (text_14.getText().equals(""))? 0:Integer.parseInt(text_14.getText());
				hopeRate = 0;
			}
		}else{
			hopeRate = 0;
			hopeAmt = 0;
		}
		
		// Worked example: instant discount 5 with "%" ("02"), 11Pay 2 with "%" ("01") and
		// multiple-purchase 1000 with "원" ("02") give a seller rate of "5.0", a rate sum of "2.0"
		// and an amount sum of "1000". The instant discount's rate goes only into the seller
		// field, never into the summed rate.
		txt_saller_dc_rate.setText(String.valueOf(discountRate));
		txt_dc_rate.setText(String.valueOf(pay11Rate+wonPercentRate+hopeRate));
		txt_float_dc.setText(String.valueOf(discountAmt+pay11Amt+wonPercentAmt+hopeAmt));
	}

	/**
	 * Throws any Throwable without declaring it. The unchecked cast to T is erased at runtime, so
	 * a checked exception passes through unchanged and getCatefory's "throw rethrow$(...)"
	 * compiles without a throws clause; the return type only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
