package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.data.godomall.GodomallProductDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the additional Godomall product settings (images, colours,
 * categories, delivery, naver and info rows).
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener{
	/**
	 * The widget fields below stay null until assigned. SWT widgets may only be touched from the
	 * display thread, and any call on one that has been disposed throws SWTException.
	 */
	private Label label_saleEndDate;
	private Composite composite_12_2;
	private ShopCombo imageStorage;
	private ShopCombo magnifyImageData;
	private ShopCombo listImageData;
	private ShopCombo mainImageData;
	private ShopCombo detailImageData;
	private Combo brandSelect1;
	private Combo brandSelect2;
	private Combo brandSelect3;
	private Button goodsColor_E91818;
	private Button goodsColor_F4D324;
	private Button goodsColor_F2F325;
	private Button goodsColor_191919;
	private Button goodsColor_8C8C8C;
	private Button goodsColor_97D0E8;
	private Button goodsColor_3030F8;
	private Button goodsColor_1E2C89;
	private Button goodsColor_F4AA24;
	private Button goodsColor_FFFFFF;
	private Button goodsColor_C5C5C6;
	private Button goodsColor_37B300;
	private Button goodsColor_A4DC0C;
	private ShopCombo shortDescription;
	private ShopCombo naverImportFlag;
	private ShopCombo naverProductFlag;
	private ShopCombo naverGender;
	private ShopCombo orderDeliveryData;
	private ShopCombo detailInfoDelivery;
	private ShopCombo detailInfoAS;
	private ShopCombo detailInfoRefund;
	private ShopCombo detailInfoExchange;
	/**
	 * A HashMap lookup of a key that was never put returns null, not false, so unboxing the result
	 * straight into a boolean throws NullPointerException. Putting the same key twice keeps only
	 * the last value.
	 */
	private Map<String, Boolean> goodsColor = new HashMap<>();
	/**
	 * An ArrayList keeps insertion order and allows the same title more than once.
	 */
	private List<String> ex_title = new ArrayList<String>();
	private Button btnNewButton_2;
	/**
	 * Package-private and initialised empty, so code in this package can read or replace it, and
	 * iteration before anything is added sees zero elements rather than null.
	 */
	List<GodomallProductDto.Return.Code_data> code_dataList = new ArrayList<>();
	/**
	 * code_data is a CodeDto.Return.Code_data, a different type from the
	 * GodomallProductDto.Return.Code_data elements of code_dataList despite the same simple name.
	 * It is created with the dialog object, so it is not null unless reassigned.
	 */
	CodeDto.Return.Code_data code_data = new CodeDto.Return.Code_data();
	/**
	 * Public, so classes outside this package can reach this button directly, not only through the
	 * dialog's own methods.
	 */
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private String shopnm;
	private Text txt_shopid;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;

	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;

	/**
	 * contents is package-private while esm_contents is private. Both start as empty lists, so a
	 * size check before any rows are added gives 0 rather than a NullPointerException.
	 */
	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();

	/**
	 * shopcd starts as an empty string, while shopId, shopPw, apiKey, authkey1 and authkey2 start
	 * as null. Before assignment, calling length or equals on shopcd works, but on the other five
	 * it throws NullPointerException.
	 */
	private String shopcd = "";
	private  String shopId;
	private  String shopPw;
	private  String apiKey;
	private  String authkey1;
	private  String authkey2;

	/**
	 * Starts empty and, like contents, is package-private.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Hashtable throws NullPointerException on a null key or a null value, unlike HashMap, so
	 * every key and every row list stored in these tables must be non-null. Its methods are
	 * synchronized. Each value is a list of rows, and each row is a list of strings.
	 */
	Hashtable<String, List<List<String>>> G2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> G3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> G4_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * This set has five tables, G2 to G6, where the set above stops at G4. The same Hashtable
	 * rules on null keys and values apply.
	 */
	Hashtable<String, List<List<String>>> esm_G2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G6_contents = new Hashtable<String, List<List<String>>>();
	private ShopCombo  scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	private String lrgnm;
	private String midnm;
	private String smanm;
	/**
	 * catDto is created when the dialog object is constructed, before any widget field is
	 * assigned.
	 */
	ShopCatInfDto	catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	/**
	 * txt_categNo and txt_shopcatsitenm are public, so code outside this class can read or replace
	 * their contents directly.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Label label_37;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Composite composite_261;
	private Button btnCheckButton_6;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Label label_36;
	private Button btnCheckButton_7;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btnCheckButton_8;
	private Button btnCheckButton_9;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Button btnCheckButton_4;
	private Text txt_addoptionl;
	private Button btnCheckButton_5;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Text text_35;
	private Text text_36;
	private Text text_37;
	private Composite composite_26;
	private Composite composite_28;
	private Button btnCategoryQuery_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_86;
	private Label lblNewLabel_87;
	private Composite composite_cateEdit2_1;
	private Button btncshbltyPdY_1;
	private Button btncshbltyPdN_1;
	private Label lblNewLabel_mobile2_1;
	private Composite composite_cateEdit2_2;
	private Button btncshbltyPdY_2;
	private Button btncshbltyPdN_2;
	private Button btn_mobile;
	private Button btn_mobile2;
	private Label lblNewLabel_mobile3;
	private Label lblNewLabel_mobile4;
	private Button btn_mobile3;
	private Button btn_mobile4;
	private Composite composite_4;
	private Composite composite_17;
	private Composite composite_pdStatus2_1;
	private Button btn_pdStatus_1;
	private Button btn_pdStatus2_1;
	private Button btn_pdStatus3_1;
	private Label label_pdStatus_1;
	private Label lblNewLabel_mobile4_1;
	private Composite composite_82;
	private Composite composite_83;
	private Composite composite_81;
	private Label lblNewLabel_88;
	private Composite composite_84;
	private Button btnbookCultCstDdctY_1;
	private Button btnbookCultCstDdctN_1;
	private Label label_12;
	private Composite composite_85;
	private Label lblNewLabel_116;
	private Composite composite_86;
	private Button btnbookCultCstDdctY_2;
	private Button btnbookCultCstDdctN_2;
	private Label label_2;
	private Composite composite_87;
	private Button btnbookCultCstDdctY_3;
	private Button btnbookCultCstDdctN_3;
	private Composite composite_pdImg3_1;
	private Label lblNewLabel_pdImg1_1;
	private Label lblNewLabel_pdImg1_2;
	private Label lblNewLabel_pdImg1_3;
	private Composite composite_88;
	private Label lblNewLabel_117;
	private Composite composite_147;
	private Button btnbookCultCstDdctY_4;
	private Button btn_pdStatusOld;
	private Button goodsStateR;
	private Label label_39;
	private Composite composite_148;
	private Label lblNewLabel_118;
	private Composite composite_149;
	private Button goodsPermissionAll;
	private Button goodsPermissionMember;
	private Button goodsPermissionGroup;
	private Composite composite_pdImg3_2;
	private Label lblNewLabel_pdImg1_4;
	private Label label_44;
	private Composite composite_150;
	private Label lblNewLabel_119;
	private Composite composite_151;
	private Combo combo_28;
	private Label label_67;
	private Composite composite_152;
	private Label lblNewLabel_120;
	private Composite composite_153;
	private Button payLimitFlN;
	private Button payLimitFlY;
	private Composite composite_pdImg3_3;
	private Label lblNewLabel_pdImg1_7;
	private Label label_68;
	private Composite composite_155;
	private Button payLimitGb;
	private Button payLimitPg;
	private Button payLimitGm;
	private Button payLimitGd;
	private Button payLimitPayco;
	private Composite composite_pdImg3_4;
	private Label lblNewLabel_pdImg1_5;
	private Label lblNewLabel_pdImg1_6;
	private Composite composite_156;
	private Label lblNewLabel_134;
	private Button btn_salePeriodN;
	private Button btn_salePeriodY;
	private Composite composite_pdImg3_5;
	private Label lblNewLabel_pdImg1_10;
	private Label label_69;
	private Label lblNewLabel_pdImg1_9;
	/**
	 * salesEndYmd is a Text, so getText returns whatever string was typed; the widget itself does
	 * not restrict input to a date format.
	 */
	private Text salesEndYmd;
	private Composite composite_157;
	private Label lblNewLabel_135;
	private Label lblNewLabel_136;
	private ShopCombo combo_29;
	private Text text_39;
	private Label lblNewLabel_137;
	private Text text_40;
	private Button button_1;
	private Label label_71;
	private Composite composite_158;
	private Label lblNewLabel_138;
	private Composite composite_159;
	private Button relationFlN;
	private Button relationFlA;
	private Button relationFlM;
	private Composite composite_160;
	private Label lblNewLabel_139;
	private Composite composite_161;
	private Button btn_optionFlY;
	private Button btn_optionFlN;
	private Button btn_relatedPdManual_1;
	private Composite composite_162;
	private Label lblNewLabel_140;
	private Composite composite_163;
	private Button optionDisplayFlD;
	private Button optionDisplayFlS;
	private Button btn_relatedPdManual_2;
	private Label label_70;
	private Label label_72;
	private Composite composite_164;
	private Label lblNewLabel_141;
	private Composite composite_165;
	private Button btn_relatedPdNoUse_3;
	private Button btn_relatedPdAuto_3;
	private Label label_73;
	private Label label_74;
	private Composite composite_166;
	private Label lblNewLabel_142;
	private Composite composite_167;
	private Button btn_relatedPdNoUse_4;
	private Button btn_relatedPdAuto_4;
	private Composite composite_12_1;
	private Label lblNewLabel_78_1;
	private Text text_41;
	private Composite composite_12_3;
	private Label lblNewLabel_78_3;
	private Text text_42;
	private Combo combo_33;
	private Composite composite_168;
	private Label lblNewLabel_143;
	private Composite composite_169;
	private Composite composite_pdImg3;
	private Label lblNewLabel_pdImg1;
	private Label lblNewLabel_pdImg1_8;
	private Composite composite_170;
	private Label lblNewLabel_144;
	private Composite composite_pdImg3_6;
	private Label lblNewLabel_pdImg1_11;
	private Label lblNewLabel_pdImg1_12;
	private Label label_75;
	private Composite composite_171;
	private Button onlyAdultFlN;
	private Button onlyAdultFlY;
	private Label label_76;
	private Composite composite_172;
	private Label lblNewLabel_145;
	private Composite composite_173;
	private Button imageUpdateY;
	private Button imageUpdateN;
	private Composite composite_pdImg3_7;
	private Label lblNewLabel_pdImg1_13;
	private Label label_77;
	private Label lblNewLabel_pdImg1_14;
	private Composite composite_174;
	private Label lblNewLabel_146;
	private Composite composite_175;
	private Composite composite_pdImg3_8;
	private Label lblNewLabel_pdImg1_15;
	private Combo combo_32;
	private Text text_44;
	private Composite composite_176;
	private Label lblNewLabel_147;
	private Composite composite_177;
	private Button detailImageDataN;
	private Button detailImageDataY;
	private Composite composite_pdImg3_9;
	private Label lblNewLabel_pdImg1_16;
	private Label lblNewLabel_pdImg1_17;
	private Label label_78;
	private Label label_79;
	private Composite composite_178;
	private Label lblNewLabel_148;
	private Composite composite_179;
	private Combo combo_34;
	private Label label_80;
	private Composite composite_180;
	private Label lblNewLabel_149;
	private Composite composite_181;
	private Button stockFlY;
	private Label label_81;
	private Composite composite_182;
	private Label lblNewLabel_150;
	private Composite composite_183;
	private Button orderCntN;
	private Button orderCntY;
	private Composite composite_pdImg3_10;
	private Label lblNewLabel_pdImg1_18;
	private Label lblNewLabel_pdImg1_19;
	private Label label_82;
	private Composite composite_12_4;
	private Label lblNewLabel_78_4;
	/**
	 * minOrderCnt and maxOrderCnt are Text widgets, so the counts arrive as strings. Parsing an
	 * empty or non-numeric entry with Integer.parseInt throws NumberFormatException.
	 */
	private Text minOrderCnt;
	private Label lblNewLabel_78_5;
	private Label lblNewLabel_78_6;
	private Text maxOrderCnt;
	private Composite composite_184;
	private Label lblNewLabel_151;
	private Composite composite_185;
	private Combo combo_35;
	private Text text_shortDescription;
	private Composite composite_pdImg3_11;
	private Label lblNewLabel_pdImg1_20;
	private Label label_83;
	private Label lblNewLabel_pdImg1_21;
	private Composite composite_186;
	private Label lblNewLabel_152;
	private Composite composite_187;
	private Button imgDetailViewFlY;
	private Button imgDetailViewFlN;
	private Composite composite_pdImg3_12;
	private Label lblNewLabel_pdImg1_22;
	private Label lblNewLabel_pdImg1_23;
	private Label label_84;
	private Label label_85;
	private Composite composite_189;
	private Label lblNewLabel_154;
	private Composite composite_190;
	private Label label_86;
	private Button btn_ex_title;
	private Table table_1;
	private Composite composite_pdImg3_14;
	private Composite composite_191;
	private Label lblNewLabel_155;
	private Composite composite_192;
	private Label label_87;
	private Composite composite_193;
	private Label lblNewLabel_156;
	private Composite composite_194;
	private Button naverFlY;
	private Button naverFlN;
	private Label label_88;
	private Composite composite_195;
	private Label lblNewLabel_157;
	private Combo combo_36;
	private Composite composite_196;
	private Label lblNewLabel_158;
	private Composite composite_197;
	private Button naverAgeGroupA;
	private Button naverAgeGroupY;
	private Button naverAgeGroupC;
	private Button naverAgeGroupB;
	private Composite composite_198;
	private Label lblNewLabel_159;
	private Combo combo_37;
	private Composite composite_199;
	private Label lblNewLabel_160;
	private Combo combo_38;
	private Composite composite_200;
	private Label lblNewLabel_161;
	private Text naverAttribute;
	private Composite composite_pdImg3_15;
	private Label lblNewLabel_pdImg1_28;
	private Label lblNewLabel_pdImg1_29;
	private Composite composite_201;
	private Label lblNewLabel_162;
	private Text naverTag;
	private Composite composite_pdImg3_16;
	private Label lblNewLabel_pdImg1_30;
	private Label lblNewLabel_pdImg1_31;
	private Label label_89;
	private Label label_90;
	private Label label_91;
	private Label label_92;
	private Label label_93;
	private Label label_94;
	private Label label_95;
	private Label label_96;
	private Label lblNewLabel_pdImg1_36;
	private Composite composite_204;
	private Label lblNewLabel_165;
	private Composite composite_205;
	private Combo combo_39;
	private Label lblNewLabel_166;
	private Label label_97;
	private Composite composite_206;
	private Label lblNewLabel_167;
	private Composite composite_207;
	private Button detailInfoDeliveryN;
	private Button detailInfoDeliveryY;
	private Composite composite_208;
	private Label lblNewLabel_168;
	private Composite composite_209;
	private Button detailInfoASN;
	private Button detailInfoASY;
	private Composite composite_210;
	private Label lblNewLabel_169;
	private Composite composite_211;
	private Button detailInfoRefundN;
	private Button detailInfoRefundY;
	private Composite composite_212;
	private Label lblNewLabel_170;
	private Composite composite_213;
	private Button detailInfoExchangeN;
	private Button detailInfoExchangeY;
	private Label label_98;
	private Label label_99;
	private Label label_100;
	private Combo combo_40;
	private Combo combo_41;
	private Combo combo_42;
	private Combo combo_43;
	private Composite composite_214;
	private Label lblNewLabel_90;
	private Composite composite_215;
	private Button exY;
	private Button exN;
	private Label label_102;
	private Composite composite_216;
	private Label lblNewLabel_171;
	private Text text_53;
	private Label lblNewLabel_174;
	private Text text_54;
	private Label lblNewLabel_179;
	private Composite composite_91;
	private Label lblNewLabel_93;
	private Text text_52;
	private Label lblNewLabel_94;
	private Text text_55;
	private Label lblNewLabel_172;
	private Text text_56;
	private Label lblNewLabel_173;
	private Text text_57;
	private Label lblNewLabel_175;
	private Text text_58;
	private Label lblNewLabel_176;
	private Text text_59;
	private Label lblNewLabel_177;
	private Text text_60;
	private Label lblNewLabel_178;
	private Text text_61;
	private Label lblNewLabel_180;
	private Text text_62;
	private Label lblNewLabel_181;
	private Text text_63;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Label lblNewLabel_81;
	private Label lblNewLabel_82;
	private Composite composite_92;
	private Composite composite_ex_title1;
	private Label lblNewLabel_83;
	private Text infoTitle1;
	private Text infoValue1;
	private Composite composite_ex_title2;
	private Label lblNewLabel_84;
	private Text infoTitle2;
	private Text infoValue2;
	private Button btnNewButton_3;
	private Composite composite_ex_title3;
	private Label lblNewLabel_85;
	private Text infoTitle3;
	private Text infoValue3;
	private Button btnNewButton_4;
	private Composite composite_ex_title4;
	private Label lblNewLabel_182;
	private Text infoTitle4;
	private Text infoValue4;
	private Button btnNewButton_5;
	private Composite composite_ex_title5;
	private Label lblNewLabel_183;
	private Text infoTitle5;
	private Text infoValue5;
	private Button btnNewButton_6;
	private Label lblNewLabel_pdImg1_27;
	private Label lblNewLabel_184;
	private Composite composite_218;
	private Label lblNewLabel_185;
	private Composite composite_219;
	private Combo combo_44;
	private Label label_38;
	private Composite composite_pdImg3_25;
	private Label lblNewLabel_pdImg1_38;
	private Composite composite_220;
	private Label lblNewLabel_186;
	private Composite composite_221;
	private Combo combo_45;
	private Composite composite_pdImg3_26;
	private Label lblNewLabel_pdImg1_39;
	private Composite composite_222;
	private Label lblNewLabel_187;
	private Composite composite_223;
	private Combo combo_46;
	private Composite composite_pdImg3_27;
	private Label lblNewLabel_pdImg1_40;
	private Label label_101;
	private Label label_103;
	private Composite composite_224;
	private Label lblNewLabel_188;
	private Composite composite_225;
	private Button imageAutoY;
	private Button imageAutoN;
	private Composite composite_pdImg3_28;
	private Label lblNewLabel_pdImg1_41;
	private Label label_104;
	private Composite composite_188;
	private Label lblNewLabel_153;
	private Composite composite_226;
	private Composite composite_227;
	private Composite composite_pdImg3_13;
	private Label lblNewLabel_189;
	private Label lblNewLabel_190;
	private Label lblNewLabel_191;
	private Label lblNewLabel_192;
	private Composite composite_pdImg3_29;
	private Text text_38;
	private Text text_43;
	private Button btnNewButton_1;

	private Composite composite_pdImg3_34;
	private Label lblNewLabel_pdImg1_24;
	private Text text_45;
	private Text text_47;
	private Text text_74;
	private Text text_75;
	private Button goodsColor_8E562E;
	private Text text_goodsPriceString;
	private Label lblNewLabel_pdImg1_34;
	private Composite composite_202;
	private Label lblNewLabel;
	private Composite composite_217;
	private Text naverCategory;
	private Composite composite_pdImg3_17;
	private Label lblNewLabel_pdImg1_25;
	private Label lblNewLabel_pdImg1_26;
	private Composite composite_203;
	private Label lblNewLabel_163;
	private Composite composite_228;
	private Text naverProductId;
	private Composite composite_pdImg3_18;
	private Label lblNewLabel_pdImg1_32;
	private Label lblNewLabel_pdImg1_33;
	private Combo combo_30;
	private Combo combo_31;
	private Combo combo_47;
	private Composite composite_229;
	private Label lblNewLabel_164;
	private Composite composite_230;
	private Button restockFlY;
	private Button restockFlN;
	private Composite composite_pdImg3_30;
	private Label lblNewLabel_pdImg1_35;
	private Label label_105;
	private Composite composite_231;
	private Button goodsColor_6F822E;
	private Button goodsColor_FDC4DA;
	private Label label_1;
	private ShopCombo scb_brandSelect1;
	private ShopCombo scb_brandSelect2;
	private ShopCombo scb_brandSelect3;
	private Composite composite_ex_title5_3;
	private Label lblNewLabel_193;
	private Text infoTitle6;
	private Text infoValue6;
	private Button btnNewButton_7;
	private Composite composite_ex_title5_4;
	private Label lblNewLabel_194;
	private Text infoTitle7;
	private Text infoValue7;
	private Button btnNewButton_8;
	private Composite composite_ex_title5_5;
	private Label lblNewLabel_195;
	private Text infoTitle8;
	private Text infoValue8;
	private Button btnNewButton_9;
	private Composite composite_ex_title5_6;
	private Label lblNewLabel_196;
	private Text infoTitle9;
	private Text infoValue9;
	private Button btnNewButton_10;
	private Composite composite_ex_title5_7;
	private Label lblNewLabel_197;
	private Text infoTitle10;
	private Text infoValue10;
	private Button btnNewButton_11;
	private Composite composite_ex_title5_8;
	private Label lblNewLabel_198;
	private Text infoTitle11;
	private Text infoValue11;
	private Button btnNewButton_12;
	private Composite composite_ex_title5_9;
	private Label lblNewLabel_199;
	private Text infoTitle12;
	private Text infoValue12;
	private Button btnNewButton_13;
	private Composite composite_ex_title5_10;
	private Label lblNewLabel_200;
	private Text infoTitle13;
	private Text infoValue13;
	private Button btnNewButton_14;
	private Composite composite_ex_title5_11;
	private Label lblNewLabel_201;
	private Text infoTitle14;
}
