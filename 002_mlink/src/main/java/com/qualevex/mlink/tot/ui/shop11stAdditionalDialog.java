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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the shop's additional-information settings. It also takes shop callbacks through
 * IShopListener. Apart from dto11st and the fixed arrays, every field here starts as null (or 0
 * for seq) and holds nothing until the dialog fills it.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {
	/**
	 * TITLE is a mutable instance field, not a static constant, so each dialog instance carries
	 * its own copy and code can reassign it.
	 */
	String TITLE="11번가  부가정보 관리";
	
	private Button btnOk;
	private Button btnCancel;
	String shopseq;
	
	// column header and width pairs for the category grids
	String [][]column_name_large = { {"코드", "0"}, {"-----대분류 선택-----", "170"}};
	/**
	 * Same {code, name} row layout as the large-level array. The four level arrays differ only in
	 * header text. Index 0 is always the code column and index 1 the visible name column, so
	 * anything reading them by position relies on that order.
	 */
	String [][]column_name_midium = { {"코드", "0"}, {"-----중분류 선택-----", "170"}};
	/**
	 * Widths are stored as strings ("0", "170"), so whatever builds the grid columns has to parse
	 * them. A width of 0 leaves the code column with no visible space while it can still carry the
	 * value.
	 */
	String [][]column_name_small = { {"코드", "0"}, {"-----소분류 선택-----", "170"}};
	String [][]column_name_detail = { {"코드", "0"}, {"-----세분류 선택-----", "170"}};
	/**
	 * Starts as null rather than an empty list, so any reader has to check for null before
	 * iterating or asking for its size.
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
	/**
	 * SWT radio buttons that share a parent deselect each other only when the user clicks them. A
	 * setSelection(true) call from code does not clear the siblings, so code that sets a choice
	 * must clear the other buttons in that group itself.
	 */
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
	/**
	 * A ScrolledComposite scrolls only after its content and minimum size are set. The content
	 * composite is kept alongside it so the minimum size can be recomputed whenever its children
	 * change.
	 */
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_11;
	private Label lblNewLabel_28;
	private Label lblNewLabel_29;
	private Label lblNewLabel_30;
	private Button btnCheckButton_3;
	private Combo combo_10;
	/**
	 * GridData objects are kept as fields so their hints, such as widthHint or exclude, can be
	 * changed after creation. A change only shows once the parent composite is laid out again.
	 */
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
	/**
	 * Delivery amounts are read as text. Any arithmetic on them needs a parse step that deals with
	 * blank or non-numeric input.
	 */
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
	/**
	 * SWT DateTime months run from 0 to 11. A month read from this widget or the other DateTime
	 * fields needs +1 before it is formatted as a calendar month, e.g. March reads as 2 and must
	 * be written as 3. Days and years are not offset.
	 */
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
	/**
	 * Each category level has a Grid, its GridTableViewer and a Label. These four levels match the
	 * four column_name arrays above, so adding or removing a level means changing all four pieces
	 * together.
	 */
	private Grid large_grid;
	private GridTableViewer gtv_large;
	private Grid midium_grid;
	private GridTableViewer gtv_midium;
	private Grid small_grid;
	private GridTableViewer gtv_small;
	private Grid detail_grid;
	private GridTableViewer gtv_detail;
	private Label txt_large;
	private Label txt_midium;
	private Label txt_small;
	private Label txt_detail;
	private Combo combo_7;
	private ShopOrderMstDto dto;
	private Label txt_allcate;
	private String lrgnm;
	private String smanm;
	private String midnm;
	
	
	/**
	 * Created eagerly, so this holder is never null once the dialog is constructed. addidto below
	 * has no initializer and stays null until something assigns it.
	 */
	shop11stAdditionalDto dto11st = new shop11stAdditionalDto();
	private ShopCombo scb_express;
	private List<ProductIforDto> attrsource;
	/**
	 * These code strings start as null, not empty. A check that only tests for emptiness will miss
	 * a value that was never set.
	 */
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
	/**
	 * Primitive int, so it reads 0 until assigned; "not set yet" and an explicit 0 look the same.
	 * It is separate from the String shopseq above.
	 */
	private int seq;

	/**
	 * Each ShopCombo is held next to the plain SWT Combo it is used with. Several pairs share a
	 * suffix (cbPlus/scbPlus, cbBold/scbBold, cbAgeSelect/scbAgeSelect and others), and renaming
	 * one side means renaming its partner.
	 */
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
	private ShopCombo scb_deliv1;
	private ShopCombo scb_deliv1a;
	private ShopCombo scb_payment;
	private ShopCombo scb_deliv2;
	private ShopCombo scb_deliv3;
	shop11stAdditionalDto addidto;
	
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
	/**
	 * Rate and margin values are held as text. Any calculation needs parsing first, and input that
	 * is not a number has to be caught rather than assumed valid.
	 */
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

}
