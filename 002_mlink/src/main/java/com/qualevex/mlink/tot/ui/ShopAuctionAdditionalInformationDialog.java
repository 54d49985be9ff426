package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.awt.FileDialog;
import java.util.List;

import javax.swing.JFrame;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that manages the Auction additional information.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
    /**
     * Title text for this dialog. It is neither static nor final, so each instance holds its own
     * copy and it can be reassigned after construction.
     */
    String TITLE = "옥션 부가정보 관리";
    /**
     * This field and opener4 share the type ProductSetDialog but are separate references. Setting
     * one leaves the other unchanged, so code that reads an opener must use the same field that
     * was assigned.
     */
    private ProductSetDialog opener;
    /**
     * This is null until assigned, so a reader must handle null as well as an empty list.
     */
    private List<String> list; 
    private ShopOrderMstDto mstdto;
    /**
     * Java names are case-sensitive, so shopseq and shopSeq are two independent fields. A value
     * stored in one is never visible through the other.
     */
    private String shopseq;
    /**
     * This is null until assigned. An empty list and a null list are different states for any
     * caller iterating it.
     */
    private List<ShopDeliveryDto> datasource;
    /**
     * Package-private rather than private, so other classes in com.qualevex.mlink.tot.ui can read
     * or change it directly.
     */
    String status;
    private ShopAdditionalSendDialog opener2;
    private Product11stManager opener3;
    private IShopProgress loading;
    /**
     * This is a second ProductSetDialog reference, distinct from opener.
     */
    private ProductSetDialog opener4;
    private String shoppingId;	
    /**
     * This is a separate field from shopseq despite the near-identical name.
     */
    private String shopSeq;
	
    /**
     * Static, so one value is shared by every instance of this dialog. A change made through one
     * dialog is seen by all others in the same class loader.
     */
    static String host;
    
	/**
	 * SWT widgets throw SWTException once disposed, and these references outlive the dialog's
	 * shell. Any access after the dialog closes must first check isDisposed().
	 */
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	
	/**
	 * These are AWT/Swing objects, while every other widget here is SWT. SWT widgets may only be
	 * touched on the SWT display thread, and AWT components belong to the AWT event thread. Work
	 * passed between the two must be handed across threads.
	 */
	JFrame frame;	
	FileDialog fd;
	
	private Composite composite;
	private Composite container;
	/**
	 * An SWT TabFolder orders its tabs by the sequence in which TabItems are created with it as
	 * parent. The numeric suffixes on tabItem through tabItem_4 do not set that order.
	 */
	private TabFolder tabFolder;
	private TabItem tabItem;
	/**
	 * A ScrolledComposite shows nothing until setContent is called. It only scrolls once its
	 * content has a size or a minimum size with expansion set, so resizing the inner composite
	 * without updating that leaves parts unreachable.
	 */
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	private Text txt_title;
	private Label lblNewLabel;
	private Button btn_salesmethod;
	private Label lblNewLabel_1;
	private Label label_2;
	private Label label_3;
	private Label lblNewLabel_2;
	/**
	 * An SWT Combo, kept apart from scb_saleperiod of type ShopCombo. Assigning or filling one
	 * does not populate the other.
	 */
	private Combo cb_saleperiod;
	private Label label_4;
	private Label lblNewLabel_3;
	private Composite composite_1;
	private Button btn_preordersale02;
	private Button btn_preordersale01;
	private Label lblNewLabel_4;
	private Text txt_preordersalevalue1;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label label_5;
	private Label lblNewLabel_7;
	private Composite composite_2;
	private Button btn_prodstatus1;
	private Button btn_prodstatus2;
	private Label label_6;
	private Label lblNewLabel_8;
	private Composite composite_3;
	private Text txt_joinapplication;
	private Label lblNewLabel_9;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private Label label_7;
	private Label lblNewLabel_13;
	private Composite composite_4;
	private Button btnCheckButton;
	private Label lblNewLabel_14;
	private Label label_8;
	private Label lblNewLabel_15;
	private Label label_9;
	private Composite composite_5;
	private Label lblNewLabel_23;
	private Composite composite_9;
	/**
	 * SWT makes radio-style buttons under one parent mutually exclusive. If these Y/N buttons are
	 * radios, each pair must stay under its own composite, or selecting one clears choices in
	 * unrelated groups.
	 */
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Label label_10;
	private Label lblNewLabel_24;
	private Composite composite_10;
	private Label label_11;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Label lblNewLabel_25;
	private Composite composite_11;
	private Text txt_standard;
	/**
	 * The Combo cb_standard1 and the ShopCombo scb_standard1 are distinct fields. This pairing
	 * repeats for soldoutOption, OptionLength, specialDiscount5, addImage1 and deliveryFeeSelect.
	 */
	private Combo cb_standard1;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Label label_12;
	private Button btnStandard2;
	private Label lblNewLabel_28;
	private Composite composite_12;
	private Label lblNewLabel_29;
	private Text txt_coupon;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Label label_13;
	private Label label_14;
	private Label lblNewLabel_32;
	private Composite composite_13;
	private Button btnSellerNicknameN;
	private Button btnSellerNicknameY;
	private Label label_15;
	private Label lblNewLabel_33;
	private Composite composite_14;
	private Button btnModelNameN;
	private Label lblNewLabel_34;
	private Button btnModelName1;
	private Button btnModelName2;
	private Label lblNewLabel_35;
	private Label lblNewLabel_36;
	private Label label_16;
	private Label lblNewLabel_37;
	private Composite composite_15;
	private Label label_17;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand1_2;
	private Label lblNewLabel_38;
	private Button btnBrand2_1;
	private Button btnBrand2_2;
	private Label lblNewLabel_39;
	private Label lblNewLabel_40;
	private Label label_18;
	private Label lblNewLabel_41;
	private Composite composite_16;
	private Button btnReuiredOptionY;
	private Button btnReuiredOptionN;
	private Label label_19;
	private Label lblNewLabel_42;
	private Label lblNewLabel_43;
	private Composite composite_17;
	private Button btnAdditionalBuyY;
	private Button btnAdditionalBuyN;
	private Label label_20;
	private Label lblNewLabel_44;
	private Composite composite_18;
	private Button btnOptionPrice;
	private Label lblNewLabel_45;
	private Label lblNewLabel_46;
	private Label lblNewLabel_47;
	private Label lblNewLabel_48;
	private Label label_21;
	private Label lblNewLabel_49;
	private Composite composite_19;
	private Button btnOptionInventY;
	private Button btnOptionInventN;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Label label_22;
	private Label lblNewLabel_52;
	private Composite composite_20;
	private Label label_23;
	private Button btnOptionCnt;
	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	private Label lblNewLabel_57;
	private Label lblNewLabel_58;
	private Composite composite_21;
	private Combo cb_soldoutOption;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label label_24;
	private Label lblNewLabel_61;
	private Composite composite_22;
	private Button btnRecommendOptionN;
	private Button btnRecommendOptionY;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Label label_25;
	private Label lblNewLabel_65;
	private Composite composite_23;
	private Button btnOptionValue1;
	private Button btnOptionValue2;
	private Button btnOptionValue3;
	private Label label_26;
	private Label lblNewLabel_66;
	private Label label_27;
	private Combo cb_OptionLength;
	private Label label_28;
	private Label lblNewLabel_67;
	private Composite composite_24;
	private Label label_29;
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Composite composite_25;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Composite composite_26;
	private Text txt_sellerDiscount3_1;
	private Label lblNewLabel_72;
	private Text txt_sellerDiscount3_2;
	private Label lblNewLabel_73;
	private Composite composite_27;
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	private Label label_30;
	private Label lblNewLabel_74;
	private Composite composite_28;
	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;
	private Label label_31;
	private Label lblNewLabel_75;
	private Composite composite_29;
	private Label label_32;
	private Button btnSiteDiscountY;
	private Button btnSiteDiscountN;
	private Label lblNewLabel_76;
	private Label lblNewLabel_77;
	private Label lblNewLabel_78;
	private Composite composite_30;
	private Button btnSpecialDiscountN;
	private Button btnSpecialDiscountY;
	private Composite composite_31;
	private Text txt_specialDiscount1_1;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Text txt_specialDiscount1_2;
	private Label lblNewLabel_81;
	private Button btnSpecialDiscount2;
	private Label lblNewLabel_82;
	/**
	 * Declared as Text despite the btn prefix, so it holds typed input and has no selection state.
	 */
	private Text btnSpecialDiscount3;
	private Label lblNewLabel_83;
	private Button btnSpecialDiscount4;
	private Label lblNewLabel_84;
	private Combo cb_specialDiscount5;
	private Label lblNewLabel_85;
	private Text txt_specialDiscount6;
	private Label lblNewLabel_86;
	private Label label_33;
	private Label lblNewLabel_87;
	private Composite composite_32;
	private Button btnSmileCashN;
	private Button btnSmileCashY;
	private Label label_34;
	private Composite composite_33;
	private Label lblNewLabel_88;
	private Text txt_smileCash1;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Composite composite_34;
	private Label label_35;
	private Label lblNewLabel_92;
	private Button btnDonationN;
	private Button btnDonationY;
	private Composite composite_35;
	/**
	 * This is a separate composite from composite_35, not an alias of it.
	 */
	private Composite composite_35_1;
	private Label lblNewLabel_93;
	private Text txt_donation1_1;
	private Label lblNewLabel_94;
	private Text txt_donation1_2;
	private Label lblNewLabel_95;
	private Text txt_donation2;
	private Label lblNewLabel_96;
	private Label lblNewLabel_97;
	private Composite composite_36;
	private Label lblNewLabel_98;
	private Button btnChanceN;
	private Button btnChanceY;
	private Composite composite_37;
	private Label lblNewLabel_99;
	private Text txt_chance1;
	private Label lblNewLabel_100;
	private Composite composite_38;
	private Label lblNewLabel_101;
	private Text txt_chance2_1;
	private Label lblNewLabel_102;
	private Text txt_chance2_2;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Label lblNewLabel_106;
	private Label label_36;
	private Label lblNewLabel_107;
	private Label label_37;
	private Composite composite_39;
	private Button btnAddImageN;
	private Button btnAddImageY;
	private Label lblNewLabel_108;
	private Label lblNewLabel_109;
	private Composite composite_40;
	private Label label_38;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Label lblNewLabel_113;
	private Label lblNewLabel_114;
	private Composite composite_41;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Label lblNewLabel_115;
	private Label lblNewLabel_116;
	private Label label_39;
	private Label lblNewLabel_117;
	private Composite composite_42;
	private Label label_40;
	private Label lblNewLabel_118;
	private Combo cb_dupliRegist;
	private Label lblNewLabel_119;
	private Label lblNewLabel_120;
	private Label lblNewLabel_121;
	private Composite composite_43;
	private Label label_41;
	private Button btnFreeGiftN;
	private Button btnFreeGiftY;
	private Label lblNewLabel_122;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_44;
	private Label label_42;
	private Label lblNewLabel_123;
	private Composite composite_45;
	private Combo cb_shipmentPolicy;
	private Text txt_shipmentPolicy;
	private Label lblNewLabel_124;
	private Label lblNewLabel_125;
	private Label label_43;
	private Label lblNewLabel_126;
	private Button btnNewButton;
	private Label label_44;
	private Label lblNewLabel_127;
	private Composite composite_46;
	private Combo cb_outAddress;
	private Label lblNewLabel_128;
	private Label lblNewLabel_129;
	private Label lblNewLabel_130;
	private Label lblNewLabel_131;
	private Label label_45;
	private Label lblNewLabel_132;
	private Composite composite_47;
	/**
	 * Six independent Text fields. Their numbering says nothing about tab or layout order.
	 */
	private Text text_24;
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;
	private Label lblNewLabel_133;
	private Label label_47;
	private Label label_49;
	private Label label_48;
	private Label lblNewLabel_134;
	private Label label_50;
	private Label label_53;
	private Label lblNewLabel_135;
	private Label label_51;
	private Label label_54;
	private Label lblNewLabel_136;
	private Label label_52;
	private Label label_55;
	private Label lblNewLabel_137;
	private Label label_46;
	private Label lblNewLabel_138;
	private Composite composite_48;
	private Button btnDeliveryMethod1;
	private Button btnDeliveryMethod2;
	private Button btnDeliveryMethod3;
	private Composite composite_49;
	private Label lblNewLabel_139;
	private Combo cb_deliveryMethod;
	private Label lblNewLabel_140;
	private Label lblNewLabel_141;
	private Label label_56;
	private Label lblNewLabel_142;
	private Composite composite_50;
	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;
	private Composite composite_51;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Label label_57;
	private Composite composite_52;
	private Label lblNewLabel_143;
	private Text txt_addDelivery2;
	private Composite composite_53;
	private Label lblNewLabel_144;
	private Text txt_addDelivery3;
	private Composite composite_54;
	private Label lblNewLabel_145;
	private Text txt_addDelivery4;
	private Label label_58;
	private Label lblNewLabel_146;
	private Composite composite_55;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Composite composite_57;
	private Button btnDeliveryFeeSelect2_1;
	private Button btnDeliveryFeeSelect2_2;
	private Button btnDeliveryFeeSelect2_3;
	private Button btnDeliveryFeeSelect2_4;
	private Composite composite_58;
	private Text txt_deliveryFeeSelect3;
	private Label lblNewLabel_151;
	private Composite composite_59;
	private Label lblNewLabel_152;
	private Combo cb_deliveryFeeSelect4;
	private Label lblNewLabel_153;
	private Composite composite_60;
	private Text txt_deliveryFeeSelect5;
	private Label lblNewLabel_154;
	private Text txt_deliveryFeeSelect6;
	private Label lblNewLabel_155;
	private Composite composite_61;
	private Button btnDeliveryFeeSelect7_1;
	private Button btnDeliveryFeeSelect7_2;
	private Composite composite_62;
	private Label label_59;
	private Label label_60;
	private Label label_61;
	private Label label_62;
	private Label label_63;
	private Label label_64;
	private Label label_65;
	private Label label_66;
	private Label label_67;
	private Label label_68;
	private Text txt_deliveryFeeSelect8;
	private Label lblNewLabel_156;
	private Text txt_deliveryFeeSelect9;
	private Label lblNewLabel_157;
	private Text txt_deliveryFeeSelect10;
	private Label lblNewLabel_158;
	private Text txt_deliveryFeeSelect11;
	private Label label_69;
	private Text txt_deliveryFeeSelect12;
	private Text txt_deliveryFeeSelect14;
	private Text txt_deliveryFeeSelect16;
	private Label lblNewLabel_159;
	private Label lblNewLabel_160;
	private Label lblNewLabel_161;
	private Text txt_deliveryFeeSelect13;
	private Text txt_deliveryFeeSelect15;
	private Text txt_deliveryFeeSelect17;
	private Label lblNewLabel_162;
	private Label lblNewLabel_163;
	private Label lblNewLabel_164;
	private Label label_70;
	private Label lblNewLabel_165;
	private Composite composite_63;
	private Text txt_asInfo;
	private Label lblNewLabel_166;
	private Label label_71;
	private Label lblNewLabel_147;
	private Composite composite_56;
	private Combo cb_returnAddr;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_167;
	private Label lblNewLabel_168;
	private Label label_72;
	private Label lblNewLabel_169;
	private Composite composite_64;
	private Label lblNewLabel_170;
	private Text txt_returnAddr1;
	private Label lblNewLabel_171;
	private Label lblNewLabel_172;
	private Label lblNewLabel_173;
	private Text txt_returnAddr2;
	private Text txt_returnAddr3;
	private Text txt_returnAddr4;
	private Label label_73;
	private Label lblNewLabel_174;
	private Label label_74;
	private Composite composite_65;
	private Text txt_retExcheDeliFee;
	private Label lblNewLabel_175;
	private Label lblNewLabel_176;
	private Label lblNewLabel_177;
	private TabItem tabItem_2;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_66;
	private Label label_75;
	private Label lblNewLabel_178;
	private Composite composite_67;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Composite composite_68;
	private Combo cb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private Label label_76;
	private Label lblNewLabel_182;
	private Composite composite_69;
	private Button btnTitleY;
	private Button btnTitleN;
	private Label lblNewLabel_183;
	private Label lblNewLabel_184;
	private Label lblNewLabel_185;
	private Label label_77;
	private Label lblNewLabel_186;
	private Composite composite_70;
	private Text txt_estiDeliveryPeriod;
	private Label lblNewLabel_187;
	private Label lblNewLabel_188;
	private Label label_78;
	private Label lblNewLabel_189;
	private Composite composite_71;
	private Text txt_otherSpecialNote;
	private Label lblNewLabel_190;
	private Label lblNewLabel_191;
	private Label lblNewLabel_192;
	private Label label_79;
	private Label lblNewLabel_193;
	private Composite composite_72;
	private Button btnMedicalCertInfoY;
	private Button btnMedicalCertInfoN;
	private Composite composite_73;
	private Label lblNewLabel_194;
	private Text txt_medicalCertInfo1;
	private Label lblNewLabel_195;
	private Label lblNewLabel_196;
	private Text txt_medicalCertInfo2;
	private Label lblNewLabel_197;
	private Label lblNewLabel_198;
	private Text txt_medicalCertInfo3;
	private Text txt_medicalCertInfo4;
	private Label label_80;
	private Label lblNewLabel_199;
	private Composite composite_74;
	private Button btnProdGosiLengthY;
	private Button btnProdGosiLengthN;
	private Label lblNewLabel_200;
	private Label lblNewLabel_201;
	private Label lblNewLabel_202;
	private Label label_81;
	private TabItem tabItem_3;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_75;
	private Label label_82;
	private Label lblNewLabel_203;
	private Combo cb_prodNmOutput;
	private Label label_83;
	private Label lblNewLabel_204;
	private Label lblNewLabel_205;
	private Label lblNewLabel_206;
	private Label label_84;
	private Label lblNewLabel_207;
	private Text txt_prodNmAddBack;
	private Text txt_prodNmAddFront;
	private Label lblNewLabel_208;
	private Label lblNewLabel_209;
	private Label label_85;
	private Label lblNewLabel_210;
	private Composite composite_76;
	private Text txt_prodDetailFront;
	private Label lblNewLabel_211;
	private Label lblNewLabel_212;
	private Label label_86;
	private Label label_87;
	private Composite composite_77;
	private Text txt_prodDetailBack;
	private Label label_88;
	private Label label_89;
	private Label label_90;
	private Label lblNewLabel_213;
	private Composite composite_78;
	private Combo cb_prodDetailOutput;
	private Label lblNewLabel_214;
	private Label label_91;
	private TabItem tabItem_4;
	private ScrolledComposite scrolledComposite_4;
	private Composite composite_79;
	private Label label_92;
	private Label lblNewLabel_215;
	private Composite composite_80;
	private Label lblNewLabel_216;
	private Label lblNewLabel_217;
	private Label lblNewLabel_218;
	private Label label_93;
	private Composite composite_81;
	private Combo cb_premium1;
	private Button btnPremiumY;
	private Label lblNewLabel_219;
	private Composite composite_82;
	private Button btnPremiumPlusY;
	private Combo cb_premiumPlus1;
	private Composite composite_83;
	private Label lblNewLabel_220;
	private Label lblNewLabel_221;
	private Label lblNewLabel_222;
	private Label lblNewLabel_223;
	private Label lblNewLabel_224;
	private Label lblNewLabel_225;
	private Label lblNewLabel_226;
	private Label lblNewLabel_227;
	private Label lblNewLabel_228;
	private Label label_94;
	private Label lblNewLabel_229;
	private Label lblNewLabel_230;
	private Composite composite_84;
	private Button btnProdNmVoldY;
	private Label lblNewLabel_231;
	private Combo cb_prodNmVold1;
	private Label label_95;
	/**
	 * Declared as ShopCombo, separate from the plain Combo cb_saleperiod.
	 */
	private ShopCombo scb_saleperiod;
	private Composite composite_6;
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Button btn_maximumbuy3;
	private Button btn_maximumbuy4;
	private Composite composite_7;
	private Label lblNewLabel_16;
	private Text txt_maximumvalue1;
	private Label lblNewLabel_17;
	private Composite composite_8;
	private Label lblNewLabel_18;
	private Text txt_maximumbuyvalue2;
	private Label lblNewLabel_19;
	private Text txt_maximumbuyvalue3;
	private Label lblNewLabel_20;
	private Composite composite_85;
	private Label lblNewLabel_21;
	private Text txt_maximumbuyvalue4;
	private Label lblNewLabel_22;
	private Label lblNewLabel_232;
	private Label label_96;
	private Composite composite_86;
	private Button btnOrigin1;
	private Button btnOrigin2;
	private Button btnOrigin3;
	private Button btnOrigin4;
	private Button btnOrigin5;
	private Label lblNewLabel_233;
	private ShopCombo scb_standard1;
	private ShopCombo scb_soldoutOption;
	private ShopCombo scb_OptionLength;
	private ShopCombo scb_specialDiscount5;
	private Combo cb_addImage1;
	private Label lblNewLabel_234;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_dupliRegist;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	/**
	 * This plain Combo is a different field from cb_deliveryFeeSelect4 and from
	 * scb_deliveryFeeSelect, despite the shared prefix.
	 */
	private Combo cb_deliveryFeeSelect;
	private ShopCombo scb_deliveryFeeSelect;
	private Label lblNewLabel_1471;

}
