/*
 * Edits one auction additional-information record. A saved shopAuctionAdditionDto, or none for a
 * new record, is copied into the dialog's SWT widgets by modify and init. okPressed validates the
 * widgets, reads them back into a fresh dto and has ShoppingMallDao insert or update it. The many
 * set* handlers enable, disable or hide controls that depend on a radio or checkbox, and modify
 * calls them after restoring each value so the screen matches the data. Category combos fill level
 * by level through ShopCategoryContext commands, each level cached by parent code. Shipment
 * places, return addresses, policies and fee templates are fetched as JSON or HTML with Jsoup and
 * login cookies.
 */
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
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.wb.swt.ResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Dialog that manages the Auction additional information.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
    /**
     * Used as the shell text by configureShell and as the title of every MessageDialog this class
     * opens. It has no access modifier and is not final, so other classes in the package can read
     * or replace it.
     */
    String TITLE = "옥션 부가정보 관리";
    /**
     * Caller passed by the first two constructors. Each constructor fills exactly one of the four
     * opener fields (opener, opener2, opener3, opener4) and leaves the other three null.
     */
    private ProductSetDialog opener;
    private List<String> list; 
    /**
     * Shop master record for the account being edited. init, okPressed, setShopCodeforCategory and
     * the fetch methods read its login id, password, shop code and sequence without null checks,
     * so it has to be set by the time they run.
     */
    private ShopOrderMstDto mstdto;
    /**
     * Holds the seq argument of every constructor. It is a separate field from shopSeq, which only
     * the nine-argument constructor sets; the two names differ only in case.
     */
    private String shopseq;
    /**
     * Delivery companies loaded by each constructor, and mapped by setExpress into the courier
     * combo. If the lookup throws, the exception is dropped and the field stays null.
     */
    private List<ShopDeliveryDto> datasource;
    /**
     * Package-private rather than private, so other classes in com.qualevex.mlink.tot.ui can read
     * or change it directly.
     */
    String status;
    private ShopAdditionalSendDialog opener2;
    private Product11stManager opener3;
    /**
     * Progress indicator handed in by the caller. getCatefory opens its own ShopLoadingBar in a
     * local variable of the same name and closes that one, not this field.
     */
    private IShopProgress loading;
    private ProductSetDialog opener4;
    /**
     * Target shop user id for a copy. okPressed uses it together with shopSeq in place of the
     * master dto's values only when status is "copy" and both fields are non-null.
     */
    private String shoppingId;	
    /**
     * Target shop sequence for a copy, paired with shoppingId. Only the nine-argument constructor
     * sets it.
     */
    private String shopSeq;
	
    static String host;
    
	/**
	 * Button bar controls assigned in createButtonsForButtonBar; they stay null until the button
	 * bar has been built.
	 */
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	
	JFrame frame;	
	FileDialog fd;
	
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	/**
	 * Record title. okPressed refuses to save when the trimmed text is empty, and modify appends a
	 * copy marker to it when status is "copy".
	 */
	private Text txt_title;
	private Label lblNewLabel;
	/**
	 * Single checkbox for the sales method. okPressed saves "1" when it is checked and an empty
	 * string otherwise, and modify checks it only for "1".
	 */
	private Button btn_salesmethod;
	private Label lblNewLabel_1;
	private Label label_2;
	private Label label_3;
	private Label lblNewLabel_2;
	private Combo cb_saleperiod;
	private Label label_4;
	private Label lblNewLabel_3;
	private Composite composite_1;
	/**
	 * Preorder radio pair. The 01 button is saved as "true" and the 02 button as "false".
	 * setProdOrdersale shows the date field and its label only while 01 is selected.
	 */
	private Button btn_preordersale02;
	private Button btn_preordersale01;
	private Label lblNewLabel_4;
	private Text txt_preordersalevalue1;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label label_5;
	private Label lblNewLabel_7;
	private Composite composite_2;
	/**
	 * Product condition radios, saved as "01" and "02". Only "02" also saves the detail choice
	 * from btnRadioButton ("01") or btnRadioButton_1 ("02").
	 */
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
	/**
	 * When checked, the ISBN field is saved as the literal no-ISBN marker text. Otherwise it is
	 * saved as an empty string, and modify restores the check only from that exact marker.
	 */
	private Button btnCheckButton;
	private Label lblNewLabel_14;
	private Label label_8;
	private Label lblNewLabel_15;
	private Label label_9;
	private Composite composite_5;
	private Label lblNewLabel_23;
	private Composite composite_9;
	/**
	 * Youth purchase radios, saved as "Y", "N", or an empty string when neither is selected.
	 * modify treats every value except "Y" as N.
	 */
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Label label_10;
	private Label lblNewLabel_24;
	private Composite composite_10;
	private Label label_11;
	/**
	 * Plural-origin radios, saved as "Y" or "N" and restored the same way as the youth purchase
	 * pair.
	 */
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Label lblNewLabel_25;
	private Composite composite_11;
	private Text txt_standard;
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
	/**
	 * Required-option radios. okPressed collapses them to two states: "Y" when the Y button is
	 * selected and "N" in every other case.
	 */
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
	/**
	 * Option price and option count are single checkboxes, each saved as "1" when checked and as
	 * an empty string otherwise.
	 */
	private Button btnOptionPrice;
	private Label lblNewLabel_45;
	private Label lblNewLabel_46;
	private Label lblNewLabel_47;
	private Label lblNewLabel_48;
	private Label label_21;
	private Label lblNewLabel_49;
	private Composite composite_19;
	/**
	 * Option inventory radios. While Y is selected, setOptionInvent enables the sold-out combo,
	 * and okPressed saves that combo's value only in that state.
	 */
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
	/**
	 * Sold-out option combo, wrapped by scb_soldoutOption. modify enables it before selecting the
	 * saved value.
	 */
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
	/**
	 * Three option value radios, saved as "1" to "3" in order. When none is selected the value is
	 * saved as an empty string.
	 */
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
	/**
	 * Seller discount radios. Y unlocks the won/rate choice, the amount and the optional period
	 * checkbox through setSellerDiscount; N disables them and hides the period row.
	 */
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
	/**
	 * Seller discount period checkbox. setSellDiscount1 shows the start and end fields only while
	 * it is checked, and okPressed saves the dates only in that state.
	 */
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
	 * Good-member discount amount field, typed as Text despite its name. setSpecialDiscount2
	 * enables it, okPressed requires it when btnSpecialDiscount2 is checked, and discount() parses
	 * it as an int.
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
	/**
	 * Smile cash radios, saved as "1" for Y and "2" for N. okPressed requires a non-empty amount
	 * in txt_smileCash1 when Y is selected.
	 */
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
	/**
	 * Shipment policy combo and its mirror text box. setShipmentPolicy copies the combo's display
	 * text into the box, while okPressed saves and validates the combo's code value.
	 */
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
	 * Display fields for the selected shipment place. setoutAddress fills them in order with the
	 * name, the joined address, the two extra fees, the home phone and the cell phone, and clears
	 * all six when nothing is selected.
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
	/**
	 * Delivery method radios saved as "1" to "3". Only method 1 requires and restores a courier
	 * from scb_deliveryMethod.
	 */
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
	/**
	 * Two independent additional-delivery checkboxes, each saved as "true" or an empty string. P
	 * gates the btnAddDelivery1 radios, and Q gates the three text fields 2 to 4.
	 */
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
	/**
	 * Bundle template display: the first field holds the combo's label and the second holds the
	 * part of the template value before its first comma. setBundledSelect and modify fill both.
	 */
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Composite composite_57;
	/**
	 * Fee type radios for individual shipping, saved as "1" to "4". setDeliveryFeeSelect1 enables
	 * only the selected type's inputs.
	 */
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
	/**
	 * Quantity-based fee mode radios, saved as "1" or "2". They are used only with fee type 4,
	 * which okPressed rejects if neither is selected.
	 */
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
	/**
	 * Tiered fee inputs 8 to 17. They are enabled only for fee type 4 and are saved as raw text
	 * without parsing.
	 */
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
	/**
	 * Return address combo. Its values are the incode ids that getInAddress collects, and
	 * setReturnAddr resolves them back to full entries.
	 */
	private Combo cb_returnAddr;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_167;
	private Label lblNewLabel_168;
	private Label label_72;
	private Label lblNewLabel_169;
	private Composite composite_64;
	private Label lblNewLabel_170;
	/**
	 * Return address display fields, filled by setReturnAddr in order with the name, the address,
	 * the cell phone and the home phone.
	 */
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
	/**
	 * Return and exchange delivery fee. okPressed rejects a blank value and saves the text
	 * unparsed.
	 */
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
	/**
	 * Collect-application radios, saved as "Y" or "N". setCollectApplication enables the combo and
	 * its labels only for Y.
	 */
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
	/**
	 * Estimated delivery period after ordering. okPressed requires it to be non-blank and saves it
	 * as entered.
	 */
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
	/**
	 * Medical certification radios. Y enables four text fields through setMedicalCertInfo, and
	 * okPressed saves those fields only while Y is selected.
	 */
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
	/**
	 * Product notice length radios. okPressed saves "Y" or "N", and modify treats every value
	 * except "Y" as N.
	 */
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
	/**
	 * Product name output combo, wrapped by scb_prodNmOutput. Its code value is restored and saved
	 * directly.
	 */
	private Combo cb_prodNmOutput;
	private Label label_83;
	private Label lblNewLabel_204;
	private Label lblNewLabel_205;
	private Label lblNewLabel_206;
	private Label label_84;
	private Label lblNewLabel_207;
	/**
	 * Text added after and before the product name. Both are saved as entered, with no switch
	 * controlling them.
	 */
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
	/**
	 * Premium combo, enabled only while btnPremiumY is checked. setPremium unchecks premium if
	 * premium plus is already on.
	 */
	private Combo cb_premium1;
	private Button btnPremiumY;
	private Label lblNewLabel_219;
	private Composite composite_82;
	/**
	 * Premium plus checkbox. It is exclusive with both premium and bold name, and setPremiumPlus
	 * unchecks it when either conflict is found.
	 */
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
	/**
	 * Bold product name checkbox. It is exclusive with premium plus, and setProdNmVold unchecks it
	 * when both are on.
	 */
	private Button btnProdNmVoldY;
	private Label lblNewLabel_231;
	private Combo cb_prodNmVold1;
	private Label label_95;
	/**
	 * ShopCombo wrappers pair a Combo with code values. modify restores a saved code with
	 * selectValue, and okPressed reads it back with getSelectionValue, so the dto stores codes
	 * rather than display text.
	 */
	private ShopCombo scb_saleperiod;
	private Composite composite_6;
	/**
	 * Four purchase-limit radios saved as "01" to "04". setMaximumBuy shows composite_7,
	 * composite_8 or composite_85 for choices 2, 3 and 4, and okPressed saves only the chosen
	 * panel's values.
	 */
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
	/**
	 * Origin radios saved as "0" to "4" in order. An empty value is saved when none of them is
	 * selected.
	 */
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
	private Combo cb_deliveryFeeSelect;
	private ShopCombo scb_deliveryFeeSelect;
	private Label lblNewLabel_1471;


	
	private Label lblNewLabel_1481;
	private Label lblNewLabel_1491;
	private Combo cb_deliveryFeeSelect1;
	private ShopCombo scb_deliveryFeeSelect4;
	private ShopCombo scb_deliveryFeeSelect1;
	private ShopCombo scb_returnAddr;
	private ShopCombo scb_collectApplication1;
	private ShopCombo scb_prodNmOutput;
	private ShopCombo scb_prodDetailOutput;
	private ShopCombo scb_premium1;
	private ShopCombo scb_premiumPlus;
	private Combo cb_premiumPlus;
	private ShopCombo scb_prodNmVold1;
	
	/**
	 * Saved record being edited or copied, or null for a new one. A null value makes okPressed
	 * insert. A non-null value makes it update when status is "modify" and insert a copy when
	 * status is "copy".
	 */
	private shopAuctionAdditionDto adto;
	
	private Composite composite_87;
	/**
	 * Price setting fields. discount() writes computed values into the first three. okPressed
	 * parses these four and txt_comm as floats, and treats blank text as 0.
	 */
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	
	/**
	 * Shipment places appended by getOutAddress and searched by setoutAddress by place number.
	 * init replaces it with an empty list.
	 */
	private List<OutAddress>outaddress;
	/**
	 * Transfer policies appended by getExpressMethod before they are bound to scb_shipPolicy.
	 */
	private List<ExpressMethod>express;
	/**
	 * Return addresses appended by getInAddress. setReturnAddr searches it by incode.
	 */
	private List<InAddress>inaddress;
	/**
	 * Fee templates appended by getShipment before they are bound to scb_deliveryFeeSelect1.
	 */
	private List<ShipMent>shipMents;
	
	private Text txt_comm;
	
	private Composite composite_88;
	private Composite composite_89;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Label lblNewLabel_240;
	private Label lblNewLabel_241;
	private Button btnCheckButton_1;
	/**
	 * Free-shipping threshold. It is enabled only for fee type 1, and okPressed saves it through
	 * YDMAStringUtil.convertToInt only when btnCheckButton_1 is checked.
	 */
	private Text txt_expprc;
	private Label lblNewLabel_150;
	private Label lblNewLabel_242;
	private Label lblNewLabel_1777;
	private Composite composite_261;
	/**
	 * Size-change rectangle fields. setsizeSetting enables all four together, and okPressed
	 * requires all four and saves them only while btn_changesize is checked.
	 */
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btnCheckButton_7;
	/**
	 * Keyword HTML wrapper pair (left and right text). okPressed saves them only while
	 * btn_detailkeyword is checked and, in that state, requires both.
	 */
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
	/**
	 * Left added-option text. It is enabled and saved only while btn_addoptionl is checked; the
	 * right-side pair works the same way with btn_addoptionr.
	 */
	private Text txt_addoptionl;
	private Button btnCheckButton_5;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Text text_35;
	private Text text_36;
	private Text text_37;
	private GridData gd_lblNewLabel_80;
	private Text text;
	private Text text_1;
	private Text text_2;
	private Text text_3;
	private Text text_4;
	private Text text_5;
	private Text text_6;
	private Text text_7;
	private Text text_8;
	private Text text_9;
	private Text text_10;
	private Text text_11;
	/**
	 * Category usage switch. It is public, so code outside the class can read or set it. okPressed
	 * saves "1" or "0" and, when it is checked, requires a category number in catDto.
	 */
	public Button btn_isCategY;
	/**
	 * Container of the category pickers. setcategSetting enables it only while btn_isCategY is
	 * checked.
	 */
	private Composite composite151;
	/**
	 * Shop name shown to the user. getCatefory resolves the shop code from this text through
	 * ShoppingMallDao.getShopcd, so the text must match a known shop name.
	 */
	private Text txt_shopnam;
	private String shopnm;
	private Text txt_shopid;
	/**
	 * Five level combos for the second category tree. categoryEnable enables all five only for the
	 * two exact shop names it checks.
	 */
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
	 * Variant used by ProductSetDialog callers. It stores the caller as opener and leaves status,
	 * shoppingId and shopSeq unset.
	 */
	public ShopAuctionAdditionalInformationDialog(Shell parentShell,ProductSetDialog opener, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, IShopProgress loading) 
	{
		super(parentShell);
		this.opener = opener;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.loading = loading;
		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			// The delivery-company lookup is keyed by the saved record's shop code when a record
			// exists, and by the master dto's shop id otherwise.
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e) 
		{
			// Only the message is read, so a failed lookup gives no feedback and datasource stays
			// null.
			e.getMessage();
		}

	}

	/**
	 * Same as the first constructor, but it also records status, which modify and okPressed
	 * compare against "copy" and "modify".
	 */
	public ShopAuctionAdditionalInformationDialog(Shell shell,ProductSetDialog productSetDialog, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, String status, IShopProgress loading) 
	{
		super(shell);
		this.opener = productSetDialog;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.status = status;
		this.loading = loading;
		
		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e) 
		{
			e.getMessage();
		}

	}
	
	/**
	 * Variant for ShopAdditionalSendDialog callers. The caller goes into opener2, and status is
	 * left unset.
	 */
	public ShopAuctionAdditionalInformationDialog(Shell shell,ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, IShopProgress loading) 
	{
		super(shell);
		this.opener2 = shopAdditionalSendDialog;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.loading = loading;

		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e)
		{
			e.getMessage();
		}

	}
	
	/**
	 * Like the previous constructor, but it also records status.
	 */
	public ShopAuctionAdditionalInformationDialog(Shell shell,ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, String status, IShopProgress loading) 
	{
		super(shell);
		this.opener2 = shopAdditionalSendDialog;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.status = status;
		this.loading = loading;

		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e)
		{
			e.getMessage();
		}

	}
	
	/**
	 * Variant for Product11stManager callers, stored as opener3. It takes status like the other
	 * status-aware constructors.
	 */
	public ShopAuctionAdditionalInformationDialog(Shell shell,Product11stManager product11stManager, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, String status, IShopProgress loading) 
	{
		super(shell);
		this.opener3 = product11stManager;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.status = status;
		this.loading = loading;

		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e)
		{
			e.getMessage();
		}

	}
	
	/**
	 * Stores the caller as opener4 and also takes a target shop user id and sequence. okPressed
	 * uses these instead of the master dto's values when status is "copy". The seq argument goes
	 * to shopseq, and the last argument goes to shopSeq.
	 */
	public ShopAuctionAdditionalInformationDialog(Shell shell,ProductSetDialog productSetDialog, ShopOrderMstDto dto, shopAuctionAdditionDto adto, String seq, String status, IShopProgress loading, String shoppingID, String shopseq) 
	{
		super(shell);
		this.opener4 = productSetDialog;
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopseq;
		
		/*
		 * 배송정보 가져오기
		 */
		try 
		{
			if(this.adto == null)
			{
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			}
			else
			{
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
			}
		}
		catch (Exception e) 
		{
			e.getMessage();
		}

	}

	/**
	 * Top-level category rows, each a two-item list in code-then-name order, bound to
	 * scb_categlagcd. getCatefory clears it before a reload, and getLargeCatefory1(List) replaces
	 * its content.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/*
	 * ESM 카테고리
	 */
	private List<List<String>> esm_contents = new ArrayList<List<String>>();
	/**
	 * Stays empty until getCatefory resolves a code, and categorySave refuses to run while it is
	 * empty. Every level handler sends it to ShopCategoryContext.
	 */
	private String shopcd = "";
	/**
	 * Credentials for the category commands, read from the shop detail row in getCatefory. Every
	 * later level lookup reuses them.
	 */
	private String shopId;
	private String shopPw;
	/**
	 * An empty key sends getCatefory down a login-based loader. A non-empty key picks an API or
	 * keyed loader for some shop codes.
	 */
	private String apiKey;
	private String authkey1;
	private String authkey2;

	/*
	 * 카테고리 정보 테이블 읽어오기
	 */

	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();

	/*
	 * 2달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * 3달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * 4달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * ESM 2 달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * ESM 3 달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * ESM 4 달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * ESM 5 달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>();
	/*
	 * ESM 6 달라미 읽어오기
	 */
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();
	
	/**
	 * Wrappers for the four category levels. Selecting in one level's combo loads the next level's
	 * list into the following wrapper through setCateglarge, setCategmidium and setCategsmall.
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
	 * Display names of the selected large, middle and small categories. Each is captured after the
	 * next level has been bound.
	 */
	private String lrgnm;
	private String midnm;
	private String smanm;
	/**
	 * Category choice carried into okPressed. init seeds it from the saved record, categorySave
	 * fills it from the combos, and setcategSetting blanks its number and site name when
	 * categories are turned off.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	/**
	 * Category number and full site name. Both are public so code outside the class can write into
	 * them. categorySave and init fill them.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	/**
	 * Image ratio pair. okPressed saves each one separately as "Y" or "N".
	 */
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	/**
	 * Rotation angle and scale percent. init restores them through String.valueOf, and okPressed
	 * saves the raw text.
	 */
	private Text txt_rotaion;
	private Text txt_scaled;
	
	/**
	 * Return address row parsed from the HTML table in getInAddress. incode is the id of the row's
	 * .rdo element and is the value that setReturnAddr matches against the combo selection.
	 */
	class InAddress
	{
		private String incode;
		private String incodenm;
		private String inaddr;
		private String inhometel;
		private String incellphone;
		public String getIncode()
		{
			return incode;
		}
		public void setIncode(String incode) 
		{
			this.incode = incode;
		}
		public String getIncodenm() 
		{
			return incodenm;
		}
		public void setIncodenm(String incodenm)
		{
			this.incodenm = incodenm;
		}
		public String getInaddr()
		{
			return inaddr;
		}
		public void setInaddr(String inaddr) 
		{
			this.inaddr = inaddr;
		}
		public String getInhometel() 
		{
			return inhometel;
		}
		public void setInhometel(String inhometel)
		{
			this.inhometel = inhometel;
		}
		public String getIncellphone()
		{
			return incellphone;
		}
		public void setIncellphone(String incellphone) 
		{
			this.incellphone = incellphone;
		}
	}
	
	/**
	 * Transfer policy row built by getExpressMethod. The number becomes the combo value and the
	 * description becomes its label.
	 */
	class ExpressMethod
	{
		private String transpolicydesc;
		private String transpolicyno;
		public String getTranspolicydesc() 
		{
			return transpolicydesc;
		}
		public void setTranspolicydesc(String transpolicydesc)
		{
			this.transpolicydesc = transpolicydesc;
		}
		public String getTranspolicyno() 
		{
			return transpolicyno;
		}
		public void setTranspolicyno(String transpolicyno) 
		{
			this.transpolicyno = transpolicyno;
		}
	}
	
	/**
	 * Shipment place row built by getOutAddress. jejufee and dtcfee hold display text (a prefix
	 * plus a floored amount) rather than numbers. defaultis keeps the site's default flag as text.
	 */
	class OutAddress
	{
		private String masterid;
		private String membaddrno;
		private String shipmentplaceno;
		private String shipmentplacename;
		private String addr1;
		private String addr2;
		private String cellphone;
		private String hometel;
		
		private String jejufee;
		private String dtcfee;
		private String defaultis;
		public String getDefaultis() {
			return defaultis;
		}
		public void setDefaultis(String defaultis) {
			this.defaultis = defaultis;
		}
		public String getMasterid() 
		{
			return masterid;
		}
		public void setMasterid(String masterid)
		{
			this.masterid = masterid;
		}
		public String getMembaddrno() 
		{
			return membaddrno;
		}
		public void setMembaddrno(String membaddrno) 
		{
			this.membaddrno = membaddrno;
		}
		public String getShipmentplaceno()
		{
			return shipmentplaceno;
		}
		public void setShipmentplaceno(String shipmentplaceno) 
		{
			this.shipmentplaceno = shipmentplaceno;
		}
		public String getShipmentplacename() 
		{
			return shipmentplacename;
		}
		public void setShipmentplacename(String shipmentplacename) 
		{
			this.shipmentplacename = shipmentplacename;
		}
		public String getAddr1() 
		{
			return addr1;
		}
		public void setAddr1(String addr1) 
		{
			this.addr1 = addr1;
		}
		public String getAddr2()
		{
			return addr2;
		}
		public void setAddr2(String addr2)
		{
			this.addr2 = addr2;
		}
		public String getCellphone() 
		{
			return cellphone;
		}
		public void setCellphone(String cellphone)
		{
			this.cellphone = cellphone;
		}
		public String getHometel() 
		{
			return hometel;
		}
		public void setHometel(String hometel) 
		{
			this.hometel = hometel;
		}
		public String getJejufee() 
		{
			return jejufee;
		}
		public void setJejufee(String jejufee) 
		{
			this.jejufee = jejufee;
		}
		public String getDtcfee()
		{
			return dtcfee;
		}
		public void setDtcfee(String dtcfee)
		{
			this.dtcfee = dtcfee;
		}
	}
	
	/**
	 * Fee template row built by getShipment. delvtyp holds a display label mapped from the site's
	 * type code, and feeamt holds the floored fee as text.
	 */
	class ShipMent
	{
		private String shipmentno;
		private String delvtyp;
		private String feeamt;
		public String getShipmentno() {
			return shipmentno;
		}
		public void setShipmentno(String shipmentno) {
			this.shipmentno = shipmentno;
		}
		public String getDelvtyp() {
			return delvtyp;
		}
		public void setDelvtyp(String delvtyp) {
			this.delvtyp = delvtyp;
		}
		public String getFeeamt() {
			return feeamt;
		}
		public void setFeeamt(String feeamt) {
			this.feeamt = feeamt;
		}
	}
	
	//갱신 모드
	private void modify()
	{
		// Does nothing for a new record. Otherwise it copies each saved value into its widget and
		// then calls the matching set* handler, so dependent controls end up enabled or visible as
		// if the user had clicked. The saved strings are compared with equals and no null checks,
		// so each compared field is expected to carry a value, even if it is empty.
		if(adto != null)
		{
			// A copy shows the source title with a visible suffix, so the user can tell the new
			// record from the original before saving.
			if(status.equals("copy"))
				txt_title.setText(adto.getTitle() + "   -복사본-");
			else
				txt_title.setText(adto.getTitle());
			// Only "1" checks the sales method box. Any other value leaves the box unchanged.
			if(adto.getSalesmethod().equals("1"))
				btn_salesmethod.setSelection(true);
			
			scb_saleperiod.selectValue(adto.getSaleperiod());
			
			// Preorder is stored as the text "true". setProdOrdersale runs before the date is
			// filled, so the field is already visible when it receives text.
			if(adto.getPreordersale().equals("true"))
			{
				btn_preordersale01.setSelection(true);
				btn_preordersale02.setSelection(false);
				setProdOrdersale();
				txt_preordersalevalue1.setText(adto.getPreordersalevalue1());
			}
			else
			{
				btn_preordersale01.setSelection(false);
				btn_preordersale02.setSelection(true);
			}
			
			if(adto.getProdstatus().equals("01"))
			{
				btn_prodstatus1.setSelection(true);
				btn_prodstatus2.setSelection(false);
			}
			else
			{
				btn_prodstatus1.setSelection(false);
				btn_prodstatus2.setSelection(true);
			}
				
			// The condition detail is restored only when the second condition is selected, which
			// matches okPressed saving it only for "02". A detail other than "01" or "02" selects
			// neither radio.
			if(btn_prodstatus2.getSelection())
			{
				switch(adto.getProdStatusDetail())
				{
				case "01":
					btnRadioButton.setSelection(true);
					break;
				case "02":
					btnRadioButton_1.setSelection(true);
					break;
				}
			}
			
			txt_joinapplication.setText(adto.getJoinapplication());
			
			if(adto.getIsbn().equals("ISBN코드없음"))
				btnCheckButton.setSelection(true);
			else
				btnCheckButton.setSelection(false);
			
			// Each case selects one of the four limit radios, calls setMaximumBuy to show the
			// matching value panel, and fills only that panel's fields. An unknown code selects
			// nothing and leaves the panels as they were.
			switch(adto.getMaximumbuy())
			{
			case "01":
				btn_maximumbuy1.setSelection(true);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				
				setMaximumBuy();
				break;
			case "02":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(true);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				
				setMaximumBuy();
				txt_maximumvalue1.setText(adto.getMaximumbuyvalue1());
				break;
			case "03":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(true);
				btn_maximumbuy4.setSelection(false);
				
				setMaximumBuy();
				txt_maximumbuyvalue2.setText(adto.getMaximumbuyvalue2());
				txt_maximumbuyvalue3.setText(adto.getMaximumbuyvalue3());
				break;
			case "04":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(true);
				
				setMaximumBuy();
				txt_maximumbuyvalue4.setText(adto.getMaximumbuyvalue4());
				
				break;
			}
			
			if(adto.getYouthbuy().equals("Y"))
			{
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			}
			else
			{
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}
			
			// Codes "0" to "3" select btnOrigin1 to btnOrigin4 and also clear btnOrigin5. "4"
			// selects btnOrigin5 only.
			switch(adto.getOrigin())
			{
			case "0":
				btnOrigin1.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "1":
				btnOrigin2.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "2":
				btnOrigin3.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "3":
				btnOrigin4.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
				
			case "4":
				btnOrigin5.setSelection(true);
				break;
			}
			
			if(adto.getPluralorigin().equals("Y"))
			{
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			}
			else
			{
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}
			
			txt_standard.setText(adto.getStandard());
			
			scb_standard1.selectValue(adto.getStandard1());
			
			// Only "true" checks the second standard box. Other values leave it unchanged.
			if(adto.getStandard2().equals("true"))
				btnStandard2.setSelection(true);
			
			txt_coupon.setText(adto.getCoupon());
			
			if(adto.getSellernickname().equals("Y"))
			{
				btnSellerNicknameY.setSelection(true);
				btnSellerNicknameN.setSelection(false);
			}
			else
			{
				btnSellerNicknameN.setSelection(true);
			}
			
			// "Y" clears the N checkbox and enables the failure choices through setModelName
			// before selecting the saved one ("1" or "2"). "N" only checks the N box.
			if(adto.getModelname().equals("Y"))
			{		
				btnModelNameN.setSelection(false);
				setModelName();
					
				if(adto.getModelname1().equals("1"))
					btnModelName1.setSelection(true);
				else if(adto.getModelname1().equals("2"))
					btnModelName2.setSelection(true);
			}
			else if(adto.getModelname().equals("N"))
			{
				btnModelNameN.setSelection(true);
			}
	
			// Brand has two nested levels. Brand1 "1" enables the brand2 choices through setBrand1
			// before selecting one, and brand1 "2" selects the second radio. Any brand value other
			// than "Y" checks N and disables every brand control through setBrand.
			if(adto.getBrand().equals("Y"))
			{
				btnBrandN.setSelection(false);
				setBrand();
					
				if(adto.getBrand1().equals("1"))
				{
					btnBrand1_1.setSelection(true);
					setBrand1();
						
					if(adto.getBrand2().equals("1"))
						btnBrand2_1.setSelection(true);
					else if(adto.getBrand2().equals("2"))
						btnBrand2_2.setSelection(true);
				}
				else if(adto.getBrand1().equals("2"))
				{
					btnBrand1_2.setSelection(true);
				}
			}
			else
			{
				btnBrandN.setSelection(true);
				setBrand();
			}
			
			if(adto.getRequiredoption().equals("Y"))
			{
				btnReuiredOptionY.setSelection(true);
			}
			else
			{
				btnReuiredOptionN.setSelection(true);
				btnReuiredOptionY.setSelection(false);
			}
			
			if(adto.getAdditionalbuy().equals("Y"))
			{
				btnAdditionalBuyY.setSelection(true);
			}
			else
			{
				btnAdditionalBuyN.setSelection(true);
				btnAdditionalBuyY.setSelection(false);
			}
			
			if(adto.getOptionprice().equals("1"))
				btnOptionPrice.setSelection(true);
			else
				btnOptionPrice.setSelection(false);
			
			if(adto.getOptioncnt().equals("1"))
				btnOptionCnt.setSelection(true);
			else
				btnOptionCnt.setSelection(false);
				
			// setOptionInvent enables the sold-out combo before its saved value is selected. For N
			// it disables the combo again.
			if(adto.getOptioninvent().equals("Y"))
				{
					btnOptionInventY.setSelection(true);
					btnOptionInventN.setSelection(false);
					setOptionInvent();
					scb_soldoutOption.selectValue(adto.getSoldoutoption());
				}
				else
				{
					btnOptionInventN.setSelection(true);
					setOptionInvent();
				}
			
			if(adto.getRecommendoption().equals("2"))
				btnRecommendOptionY.setSelection(true);
			else
				btnRecommendOptionN.setSelection(true);
			
			
			switch(adto.getOptionvalue())
			{
			case "1":
				btnOptionValue1.setSelection(true);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(false);
				break;
			case "2":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(true);
				btnOptionValue3.setSelection(false);
				break;
			case "3":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(true);
				break;
			}
			
			scb_OptionLength.selectValue(adto.getOptionlength());
			
			// "N" disables the seller discount controls. Any other value selects Y, restores the
			// won/rate radio and the amount, and shows and fills the period fields only when a
			// start date was saved.
			if(adto.getSellerdiscount().equals("N"))
			{
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			}
			else
			{
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				
				if(adto.getSellerdiscount1().equals("1"))
				{
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					// A non-empty start date is the sign that a period was saved, because
					// okPressed writes the dates only while btnCheckButton_6 is checked.
					if(adto.getSellerstartdate().length() != 0)
					{	
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}
				}
				else if(adto.getSellerdiscount1().equals("2"))
				{
					btnSellerDiscount1_2.setSelection(true);
					btnSellerDiscount1_1.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					if(adto.getSellerstartdate().length() != 0)
					{
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}
				}
			}
				
			// Portal price is stored as "True" with a capital T, unlike the lower-case "true"
			// flags. setPortalPrice then enables or disables the price comparison pair.
			if(adto.getPortalprice().equals("True"))
			{	btnPortalPriceY.setSelection(true);	
				setPortalPrice(); }
			else
			{
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
				setPortalPrice();
			}
			
			if(adto.getPricecomparison().equals("True"))
				btnPriceComparisonY.setSelection(true);
			else
			{
				btnPriceComparisonN.setSelection(true);
				btnPriceComparisonY.setSelection(false);
			}
			
			if(adto.getSitediscount().equals("True"))
				btnSiteDiscountY.setSelection(true);
			else
			{
				btnSiteDiscountN.setSelection(true);
				btnSiteDiscountY.setSelection(false);
			}
			
			// Special discount "1" enables the section and restores the period, then each
			// sub-option in turn. The good-member amount is restored only when specialdiscount2 is
			// "true", and the plural-buy quantity and amount only when specialdiscount4 is "true".
			if(adto.getSpecialdiscount().equals("1"))
				{
					btnSpecialDiscountY.setSelection(true);
					btnSpecialDiscountN.setSelection(false);
					setSpecialDiscount();
					
					txt_specialDiscount1_1.setText(adto.getSpecialstartdate());
					txt_specialDiscount1_2.setText(adto.getSpecialenddate());
					if(adto.getSpecialdiscount2().equals("true"))
						{	btnSpecialDiscount2.setSelection(true);					
							setSpecialDiscount2();
						    btnSpecialDiscount3.setText(adto.getSpecialdiscount3());}
					else
						btnSpecialDiscount2.setSelection(false);
					
					if(adto.getSpecialdiscount4().equals("true"))
						{	btnSpecialDiscount4.setSelection(true);
							setSpecialDiscount4();

							scb_specialDiscount5.selectValue(adto.getSpecialdiscount5());
							txt_specialDiscount6.setText(adto.getSpecialdiscount6());}
					else
					{	btnSpecialDiscount4.setSelection(false);
					setSpecialDiscount4();}

				}
			else
				{
					btnSpecialDiscountN.setSelection(true);
					setSpecialDiscount();
				}
			
			// Smile cash "1" selects Y, enables the amount through setSmileCash and fills it. Any
			// other value selects N and disables it.
			if(adto.getSmilecash().equals("1"))
			{
				btnSmileCashY.setSelection(true);
				btnSmileCashN.setSelection(false);
				setSmileCash();
				txt_smileCash1.setText(adto.getSmilecash1());
			}
			else
			{
				btnSmileCashN.setSelection(true);
				setSmileCash();
			}
			
			// Donation "1" enables and fills the period and amount. Any other value selects N and
			// disables those fields.
			if(adto.getDonation().equals("1"))
			{
				btnDonationY.setSelection(true);
				btnDonationN.setSelection(false);
				setDonation();
				txt_donation1_1.setText(adto.getDonationstartdate());
				txt_donation1_2.setText(adto.getDonationenddate());
				txt_donation2.setText(adto.getDonation2());
			}
			else
			{
				btnDonationN.setSelection(true);
				setDonation();
			}
			
			// Chance "1" enables and fills the count and period. Any other value selects N and
			// disables them.
			if(adto.getChance().equals("1"))
			{
				btnChanceY.setSelection(true);
				btnChanceN.setSelection(false);
				setChance();
				txt_chance1.setText(adto.getChance1());
				txt_chance2_1.setText(adto.getChancestartdate());
				txt_chance2_2.setText(adto.getChanceenddate());
			}
			else
			{
				btnChanceN.setSelection(true);
				setChance();
			}
			
			// Only the exact values "Y" and "N" select a radio. Anything else leaves both
			// add-image radios as they are.
			if(adto.getAddimage().equals("Y"))
			{	
				btnAddImageY.setSelection(true);
				btnAddImageN.setSelection(false);		
			} 
			else if(adto.getAddimage().equals("N"))
			{
				btnAddImageN.setSelection(true);
				btnAddImageY.setSelection(false);
			}
				
			// "Y" enables the resize combo and its labels before selecting the saved size. Any
			// other value selects N and disables them.
			if(adto.getImageresize().equals("Y"))
			{	
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				
				setImageResize();
				scb_addImage1.selectValue(adto.getImageresize1());
			} 
			else
			{
				btnImageResizeN.setSelection(true);
				setImageResize();
			}
				
			if(adto.getDetailexplain().equals("1"))
				btnDetailExplain1.setSelection(true);
			else if(adto.getDetailexplain().equals("2"))
				btnDetailExplain2.setSelection(true);
				
			scb_dupliRegist.selectValue(adto.getDupliregist());
			
			if(adto.getFreegift().equals("1"))
			{	
				btnFreeGiftY.setSelection(true);
				btnFreeGiftN.setSelection(false);
			}
			else if(adto.getFreegift().equals("2"))
			{
				btnFreeGiftN.setSelection(true);
				btnFreeGiftY.setSelection(false);
			}
			
			// The five price settings are numbers in the dto, shown through String.valueOf. For
			// example, a float margin of 10 shows as "10.0".
			txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
			txt_dc.setText(String.valueOf(adto.getDc()));
			txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
			txt_margin.setText(String.valueOf(adto.getMargin()));
			txt_comm.setText(String.valueOf(adto.getCommission()));
			
			// The policy text box mirrors the combo's display text, so setShipmentPolicy runs
			// right after the saved code is selected.
			scb_shipPolicy.selectValue(adto.getShipmentpolicy());
			setShipmentPolicy();		
			
			scb_outAddress.selectValue(adto.getOutaddress());
			
			// Delivery method "1" also restores the courier from scb_deliveryMethod. "2" and "3"
			// only pick their radio, and an unknown value picks none.
			switch(adto.getDeliverymethod())
			{
			case "1":
				btnDeliveryMethod1.setSelection(true);
				btnDeliveryMethod2.setSelection(false);
				btnDeliveryMethod3.setSelection(false);
				
				scb_deliveryMethod.selectValue(adto.getDeliverymethod1());
				break;
			case "2":
				
				btnDeliveryMethod1.setSelection(false);
				btnDeliveryMethod2.setSelection(true);
				btnDeliveryMethod3.setSelection(false);
				break;
			case "3":
				btnDeliveryMethod1.setSelection(false);
				btnDeliveryMethod2.setSelection(false);
				btnDeliveryMethod3.setSelection(true);
				break;
			}
					
			
			// The additional-delivery P and Q flags are restored separately. Each handler runs
			// only when its flag is "true", and the P branch then selects the second radio for any
			// btnAddDelivery1 value other than "1".
			if(adto.getAdddeliveryP().equals("true"))
				{	btnAddDeliveryP.setSelection(true);
					setAddDeliveryP();
				
					if(adto.getAdddelivery1().equals("1"))
						btnAddDelivery1_1.setSelection(true);
					else
						btnAddDelivery1_2.setSelection(true);
				}
		
			if(adto.getAdddeliveryQ().equals("true"))
			{	
				btnAddDeliveryQ.setSelection(true);
				setAddDeliveryQ();
				
				txt_addDelivery2.setText(adto.getAdddelivery2());
				txt_addDelivery3.setText(adto.getAdddelivery3());
				txt_addDelivery4.setText(adto.getAdddelivery4());
			}
			
			// The fee selection is restored first. setDeliveryFeeSelect then enables the bundle
			// group for "2" or the fee-type radios for "3".
			scb_deliveryFeeSelect.selectValue(adto.getDeliveryfeeselect());
			setDeliveryFeeSelect();
			
			// For bundled shipping, the saved template is selected and the two display fields are
			// filled: the label from the combo text, and the part of the value before its first
			// comma. For example, "12345" yields "12345", and "12345,x" also yields "12345".
			if(adto.getDeliveryfeeselect().equals("2"))
			{
				scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect1());
				
				String temPre = scb_deliveryFeeSelect1.getSelectionValue();
				txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
				txt_deliveryFeeSelect1.setText(temPre.split(",")[0]);
			}
			
			// Fee types "1" to "4" each select their radio and call setDeliveryFeeSelect1 to
			// enable their own inputs before filling them. Type "1" restores the threshold only
			// when freedelivery is "T".
			switch(adto.getDeliveryfeeselect2())
			{
			case "1":
				btnDeliveryFeeSelect2_1.setSelection(true);	
				setDeliveryFeeSelect1();
				
				if(adto.getFreedelivery().equals("T"))
				{
					btnCheckButton_1.setSelection(true);
					txt_expprc.setText(String.valueOf(adto.getExpprc()));
				}
				else
				{
					btnCheckButton_1.setSelection(false);
				}
				break;
			case "2":
				btnDeliveryFeeSelect2_2.setSelection(true);
				setDeliveryFeeSelect1();
				
				txt_deliveryFeeSelect3.setText(adto.getDeliveryfeeselect3());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;
			case "3":
				btnDeliveryFeeSelect2_3.setSelection(true);
				setDeliveryFeeSelect1();
				
				txt_deliveryFeeSelect5.setText(adto.getDeliveryfeeselect5());
				txt_deliveryFeeSelect6.setText(adto.getDeliveryfeeselect6());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;
			case "4":
				btnDeliveryFeeSelect2_4.setSelection(true);
				setDeliveryFeeSelect1();
				
				if(adto.getDeliveryfeeselect7().equals("1"))
					btnDeliveryFeeSelect7_1.setSelection(true);
				else if(adto.getDeliveryfeeselect7().equals("2"))
					btnDeliveryFeeSelect7_2.setSelection(true);			
				txt_deliveryFeeSelect8.setText(adto.getDeliveryfeeselect8());
				txt_deliveryFeeSelect9.setText(adto.getDeliveryfeeselect9());
				txt_deliveryFeeSelect10.setText(adto.getDeliveryfeeselect10());
				txt_deliveryFeeSelect11.setText(adto.getDeliveryfeeselect11());
				txt_deliveryFeeSelect12.setText(adto.getDeliveryfeeselect12());
				txt_deliveryFeeSelect13.setText(adto.getDeliveryfeeselect13());
				txt_deliveryFeeSelect14.setText(adto.getDeliveryfeeselect14());
				txt_deliveryFeeSelect15.setText(adto.getDeliveryfeeselect15());				
				txt_deliveryFeeSelect16.setText(adto.getDeliveryfeeselect16());
				txt_deliveryFeeSelect17.setText(adto.getDeliveryfeeselect17());
				scb_deliveryFeeSelect4.selectValue(adto.getDeliveryfeeselect4());
				break;		
			}
			
			txt_asInfo.setText(adto.getAsinfo());
			
			// setReturnAddr looks the selected code up in inaddress. For a non-empty saved value,
			// that list must already hold the matching entry.
			scb_returnAddr.selectValue(adto.getReturnaddr());
			setReturnAddr();
			
			txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
			
			
			// "Y" enables the collect-application combo and labels through setCollectApplication.
			// Any other value selects N and disables them.
			if(adto.getCollectapplication().equals("Y"))
			{	btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);			
				setCollectApplication();
				}
			else
			{
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			
			if(adto.getTitleyn().equals("Y"))
				{btnTitleY.setSelection(true);
				}
			else 
				{btnTitleN.setSelection(true);
				 btnTitleY.setSelection(false);
				
				}
			
			txt_estiDeliveryPeriod.setText(adto.getEstideliveryperiod());
			txt_otherSpecialNote.setText(adto.getOtherspecialnote());
			
			// "Y" enables and fills the four certification fields. Any other value selects N and
			// disables them without clearing their text.
			if(adto.getMedicalcertinfo().equals("Y"))
			{	btnMedicalCertInfoY.setSelection(true);
				btnMedicalCertInfoN.setSelection(false);
				setMedicalCertInfo();
				
				txt_medicalCertInfo1.setText(adto.getMedicalcertinfo1());
				txt_medicalCertInfo2.setText(adto.getMedicalcertinfo2());
				txt_medicalCertInfo3.setText(adto.getMedicalcertinfo3());
				txt_medicalCertInfo4.setText(adto.getMedicalcertinfo4());
				
				}
			else
			{	btnMedicalCertInfoY.setSelection(false);
				btnMedicalCertInfoN.setSelection(true);
				setMedicalCertInfo();
			}
			if(adto.getProdgosilength().equals("Y"))
			{
				btnProdGosiLengthY.setSelection(true);
			}
			else
			{
				btnProdGosiLengthN.setSelection(true);
				btnProdGosiLengthY.setSelection(false);
			}
				
			//상품명 정보
			scb_prodNmOutput.selectValue(adto.getProdnmoutput());
			// The product name and detail prefix/suffix texts are restored as stored, with no
			// switch controlling them.
			txt_prodNmAddFront.setText(adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(adto.getProdnmaddback());
			txt_prodDetailFront.setText(adto.getProddetailfront());
			txt_prodDetailBack.setText(adto.getProddetailback());
			scb_prodDetailOutput.selectValue(adto.getProddetailoutput());  
			
			//프리미엄
			if(adto.getPremium().equals("Y"))
				{
					// Premium is checked before setPremium runs, so the handler's conflict check
					// sees the restored state.
					btnPremiumY.setSelection(true);
					setPremium();
					
					scb_premium1.selectValue(adto.getPremium1());
				}
			else
				{
					btnPremiumY.setSelection(false);
					setPremium();
				}
			
			//프리미엄 플러스
			if(adto.getPremiumplus().equals("Y"))
				{
					// Premium plus is restored after premium. If both were saved as "Y",
					// setPremiumPlus shows the conflict message and unchecks premium plus, so
					// premium wins.
					btnPremiumPlusY.setSelection(true);
					setPremiumPlus();

					scb_premiumPlus.selectValue(adto.getPremiumplus1());
				}
			else 
				{
					btnPremiumPlusY.setSelection(false);
					setPremiumPlus();
				}
			
			//상품명 유해정보
			if(adto.getProdnmvold().equals("Y"))
				{
					// Bold name is restored last. If premium plus is still checked at this point,
					// setProdNmVold shows the conflict message and unchecks bold.
					btnProdNmVoldY.setSelection(true);
					setProdNmVold();

					scb_prodNmVold1.selectValue(adto.getProdnmvold1());
				}
			else 
				{
					btnProdNmVoldY.setSelection(false);
					setProdNmVold();
				}
		}
	}

	
	/**
	 * Resets the four lookup lists and logs in once, storing the cookies in the static
	 * IShopCategoryAuctionCommand.loginCookie. getOutAddress, getExpressMethod, getInAddress and
	 * getShipment send those cookies. It then restores category, image and detail-tag settings
	 * from the saved record. A failed login only shows a message, and the static field keeps
	 * whatever value it held before.
	 */
	private void init() {
		outaddress = new ArrayList<>();
		express = new ArrayList<>();
		
		inaddress = new ArrayList<>();
		shipMents = new ArrayList<>();
		
		String loginID = this.mstdto.getShop_userid();
		String password = this.mstdto.getShopPw();
		String shopcd = this.mstdto.getShopid();
		try {
			IShopCommonLogin i = new IShopCommonLogin() {
				};
			// The anonymous class adds nothing, so this call uses IShopCommonLogin's own
			// loginCookie with the master dto's credentials and first auth key. The static field
			// is shared by every instance of this dialog.
			IShopCategoryAuctionCommand.loginCookie = i.loginCookie(loginID, password, shopcd, true, this.mstdto.getAuthkey1());
		}catch(Exception e) {
			  e.printStackTrace();
			  MessageDialog.openInformation(getShell(), this.TITLE, "로그인시 오류가 발생하였습니다." + e);
		}
		
		if(this.adto != null) {
			
			// "1" checks the category switch and "0" clears it. Any other value leaves it
			// unchanged.
			switch(this.adto.getIsCategory()) {
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			
			// catDto is seeded from the record, so okPressed can resave the same category without
			// the user pressing the category save button again.
			this.txt_categNo.setText(this.adto.getShopcatno());
	        this.txt_shopcatsitenm.setText(this.adto.getShopcatsitenm());
	        this.catDto.setShoplagcatcd(this.adto.getLagcatcd());
	        this.catDto.setShopmidcatcd(this.adto.getMidcatcd());
	        this.catDto.setShopsmlcatcd(this.adto.getSmlcatcd());
	        this.catDto.setShopdetcatcd(this.adto.getDetcatcd());  
	        this.catDto.setShopcatno(this.adto.getShopcatno());
	        this.catDto.setShopcatsitenm(this.adto.getShopcatsitenm());
			
			// 이미지변환부분
			if (adto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			// This second check decides the result. ImgThreeOnFour "Y" selects 3:4, and anything
			// else selects 1:1, whatever the first check chose.
			if (adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			
			
			// 이미지 사이즈변환 부분
			if (adto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(adto.getChangeSizeX());
				txt_changesizey.setText(adto.getChangeSizeY());
				txt_changesizew.setText(adto.getChangeSizeW());
				txt_changesizeh.setText(adto.getChangeSizeH());
			}
			// Angle and scale are restored through String.valueOf whether or not any size change
			// is enabled.
			this.txt_rotaion.setText(String.valueOf(adto.getAngle()));
			this.txt_scaled.setText(String.valueOf(adto.getScalePercent()));
			
			// 상세설명 태그 부분
			if (adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(adto.getDetailKeywordL());
				txt_detailkeywordR.setText(adto.getDetailKeywordR());
			}
			
			if (adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
			}
			
			if (adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
			}

			// 추가옵션 부분
			if (adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(adto.getAddOptionL());
			}

			if (adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(adto.getAddOptionR());
			}
			
			// These assignments run whatever the checkboxes say, so the text boxes show the
			// record's values even when their feature is off. okPressed still saves them only
			// while the matching box is checked.
			this.txt_changesizex.setText(adto.getChangeSizeX());
			this.txt_changesizey.setText(adto.getChangeSizeY());
			this.txt_changesizew.setText(adto.getChangeSizeW());
			this.txt_changesizeh.setText(adto.getChangeSizeH());
			this.txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
			this.txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));
			
			this.txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
			this.txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));
			
			this.txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
			this.txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));
			
			this.txt_addoptionl.setText(adto.getAddOptionL());
			this.txt_addoptionr.setText(adto.getAddOptionR());
		}
	}
	
	
	
	/**
	 * For shop code shop0067, the master dto's shop name is replaced with a fixed display name
	 * before it is shown. The change is made on the dto object the caller passed in. getCatefory
	 * later resolves the shop code from this displayed name.
	 */
	private void setShopCodeforCategory() {
		if(mstdto.getShopid().equals("shop0067"))
			mstdto.setShopnm("ESM옥션");
		this.txt_shopnam.setText(this.mstdto.getShopnm());
		this.txt_shopid.setText(this.mstdto.getShop_userid());
	}
	
	/**
	 * Enables the five level combos only when the name equals one of the two names exactly. Any
	 * other name disables all five, and a null name throws.
	 */
	public void categoryEnable(String shopNm) {
		if(shopNm.equals("ESM옥션 2.0")  || shopNm.equals("ESM지마켓 2.0") ) {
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
	
	/**
	 * Reloads the top category list for the shop named in txt_shopnam. It clears both top-level
	 * lists, reads the shop detail row for the user id and code, and picks a loader. The loading
	 * bar is closed in finally. Any exception, including a detail row that is too short, is
	 * printed and swallowed.
	 */
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			IShopProgress loading = new ShopLoadingBar(getShell());
			try {
				contents.clear();
				esm_contents.clear();

				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				// Fixed positions in the detail row: index 12 is read as the API key, 4 as the
				// password, and 7 and 8 as the two auth keys. A row with fewer than 13 items
				// throws here.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1  = shopdtl.get(7);
				authkey2  = shopdtl.get(8);
				
				// With no API key, shop00671 and shop00681 use the level-1 tree and all other
				// shops use the login loader. With a key, shop0003, shop00031 and shop0075 use the
				// API loader, shop00671 and shop00681 the level-1 tree, shop0411 and shop0372 the
				// keyed loader, and the rest the login loader.
				if (apiKey.equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				} else {
					if (shopcd.equals("shop0003") || 
						shopcd.equals("shop00031") || 
						shopcd.equals("shop0075")) {
						getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2);
					} else if (shopcd.equals("shop00671") || 
						shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else if (shopcd.equals("shop0411") || 
						shopcd.equals("shop0372")) {
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} finally {
				if (loading != null)
					loading.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches the whole category table in one call and splits it into levels in memory. Index 0 of
	 * a row is the level "1" to "4". Index 2 then index 1 form the two-item list. Index 6 is the
	 * parent key for that level's Hashtable. Rows with any other level are skipped.
	 */
	@SuppressWarnings("unchecked")
	private void getLargeCateforyApi(String shopcd, String apikey, String authkey1, String authkey2) {
		List<List<String>> categapi = new ArrayList<>();
		
		ShoppingMallDao dao = new ShoppingMallDao();
		if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			// 옥션 대분류 조회 
			categapi = dao.getLargeCategory(apiKey);
		} else {
			categapi = dao.getCoupangCategory(apiKey, authkey1, authkey2);
		}

		
		// Collections.sort is stable, so rows with the same level text keep their source order,
		// and children added under one parent key appear in that order.
		Collections.sort(categapi, Comparator.comparing(e -> e.get(0)));
        for(int i=0 ; i<categapi.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(categapi.get(i).get(2));
            list.add(categapi.get(i).get(1));
            String key = categapi.get(i).get(6);
            
            if(categapi.get(i).get(0).equals("1")) {
                contents.add(list);
            } else if(categapi.get(i).get(0).equals("2")){
            	// Each parent key gets its list on first use. The selection handlers later find
            	// these lists with containsKey and skip the remote call.
            	if( L2_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
                    L2_contents.put(key, tempList);
            	}
                L2_contents.get(key).add(list);
            } else if(categapi.get(i).get(0).equals("3")){         
            	if( L3_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
                    L3_contents.put(key, tempList);
            	}
                L3_contents.get(key).add(list);
            } else if(categapi.get(i).get(0).equals("4")) {
            	if( L4_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
            		L4_contents.put(key, tempList);
            	}
                L4_contents.get(key).add(list);
            }
        }

        // Only level 1 is bound here. Levels 2 to 4 wait in the Hashtables until a parent is
        // selected.
        scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("-- 대분류 선택 --");
	}

	/**
	 * Passes this dialog and the master dto to the name search view and opens it.
	 */
	protected void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this,this.mstdto);
		searchToCategoryNameView.open();
	}
	
	
	// 대분류 선택시 중분류 조회
	protected void setCateglarge(String key) {
		// Loads middle categories for the large code key. It reuses L2_contents when the key was
		// loaded before, for example by getLargeCateforyApi's bulk load. Otherwise it runs context
		// "2" for the shop with a one-item request that carries the credentials, the key and
		// contents_match.
		IShopCategoryCommand ctx = null;
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> midium = new ArrayList<>();

		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				
				// When a command exists, it is registered with this dialog as its listener before
				// running. The cast requires the command to also implement IShopListener, and this
				// dialog's onEvent ignores whatever it receives.
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
				
						midium.add(list);
					}
				}
				// The result is cached even when it is empty or no command exists. A thrown call
				// skips the cache, shows the message, and is retried on the next selection.
				L2_contents.put(key, midium);
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		// The middle combo is rebound even after a failure, then with an empty list, so a middle
		// list from the previous parent does not stay visible. The large name is then captured
		// into lrgnm.
		this.scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		if(this.scb_categlagcd.getSelectionItem() != null)
			this.lrgnm = this.scb_categlagcd.getSelectionItem().getName();
	}
	
	/**
	 * Same pattern one level down: the cache is L3_contents, the context is "3", and the request
	 * also carries the current large selection.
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
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> small = new ArrayList<>();
		
		if(L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();

						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(key, small);
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		this.scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		if(this.scb_categmidcd.getSelectionItem() != null)
			this.midnm = this.scb_categmidcd.getSelectionItem().getName();
	}
	
	/**
	 * Same pattern for detail categories through context "4". The request carries the large and
	 * middle selections as well as the small key.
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
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> detail = new ArrayList<>();
		
		if(L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// Unlike the two levels above, the result is cached only when a command
					// exists. With no command, the next selection of the same key tries the lookup
					// again.
					L4_contents.put(key, detail);
				}
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		this.scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(this.scb_categsmlcd.getSelectionItem() != null)
			this.smanm = this.scb_categsmlcd.getSelectionItem().getName();
	}
	
	/**
	 * Loads the first level of the second category tree through context "6" into esm_contents and
	 * binds it to scb_EsmCategory1. Any exception during the lookup is shown in a message.
	 */
	@SuppressWarnings("unchecked")
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		
		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				
				esm_contents.add(list);
				
			}
			this.scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			
		}
	}
	
	
	/**
	 * Loads level 2 under the level-1 code through context "7" and caches it in esm_L2_contents.
	 * If the first returned row reports isLast, the key is a leaf: the rows go to
	 * getLargeCatefory1(List) to fill the normal large combo, and nothing is cached or bound for
	 * level 2.
	 */
	protected void selectedESM_Level1(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		
		if(!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if(ctx != null) {
					resultList = ctx.Completed(args);
					
					// Only the first row's isLast is checked, so a response is treated as either
					// all leaves or all branches.
					if(resultList.size() > 0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						
						datas.add(list);
					}
				}
				esm_L2_contents.put(key, datas);
			} catch(Exception e) {
				// Errors are only printed, and the cache put above is skipped. The level-2 combo
				// is then bound with an empty list.
				YDMAStringUtil.Print(e);
			}
		} else {
			datas = esm_L2_contents.get(key);
		}
		
		this.scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
		
	}

	/**
	 * 레벨2 카테고리
	 */
	protected void selectedESM_Level2(String key) throws Exception {
		// Loads level 3 through context "8" into esm_L3_contents, with the same leaf check as
		// level 1. A failure is rethrown wrapped in a new Exception, so the caller sees it and the
		// level-3 combo is not rebound.
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();

		if (!esm_L3_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "8");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(key, datas);

			} catch (Exception e) {
				// Wrapping keeps the original exception as the cause. Because the exception
				// propagates, the bind at the end of the method is skipped.
				throw new Exception(e);
			}
		} else
			datas = esm_L3_contents.get(key);
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}

	/**
	 * 레벨 3 카테고리
	 */
	protected void selectedESM_Level3(String key) throws Exception {
		// Loads level 4 through context "9" into esm_L4_contents, with the same leaf check. A
		// failure is swallowed without a message, and the combo is bound with the empty list.
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();
		if (!esm_L4_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "9");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L4_contents.get(key);
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}

	/**
	 * 레벨 4 카테고리
	 */
	protected void selectedESM_Level4(String key) throws Exception {
		// Loads level 5 through context "10" into esm_L5_contents and binds scb_EsmCategory5.
		// Failures are handled the same way as at level 4.
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();
		if (!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L5_contents.get(key);
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}

	/**
	 * 레벨 5 카테고리
	 */
	protected void selectedESM_Level5(String key) throws Exception {
		// The context "11" result is keyed by the level-5 code in esm_L6_contents. Leaf rows go to
		// getLargeCatefory1(List). Other rows are read with the level-5 getters and only cached,
		// since no sixth combo is bound.
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();
		YDMAStringUtil.Print();
		if (!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L6_contents.get(key);
	}

	/**
	 * Login-based loader. It asks context "1" for the shop's large categories using the user id,
	 * password and first auth key, appends them to contents, and binds scb_categlagcd. contents is
	 * appended to rather than cleared, so the caller clears it first, as getCatefory does.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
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
	 * Turns a leaf response from the second tree into the normal large-category list. It clears
	 * contents, the match list and the level 2 to 4 caches, then adds each row's large code and
	 * name.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		contents.clear();
		contents_match.clear();
		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();

		try {

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
				// After the loop, contents_match refers to the last row's match list.
				// setCateglarge and the lower handlers send it with each request.
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * Same as getLargeCatefory, but the request also carries the API key. getCatefory uses it for
	 * shop0411 and shop0372 when a key is present.
	 */
	private void getLargeCatefory1(String shopId, String shopPw, String shopCd, String authkey1, String apiKey) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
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
	 * 쇼핑몰 카테고리 저장
	 */
	protected void categorySave() {
		// Resolves the deepest chosen category into catDto and shows it. shopcd stays empty until
		// getCatefory has run, so that is checked first.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			txt_shopid.getText();

			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For shop0068 and shop00681, each level code is stored without its parent's code by
			// removing the parent text. For example, large "01", middle "0105" and small "010502"
			// give middle "05" and small "02".
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")) { // 상위 카테고리 코드 접두어 제거
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
			} else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}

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

			// The category number is the deepest non-empty code, checked from detail upward, after
			// any prefix removal. For example, detail "", small "3", middle "2" and large "1" give
			// "3". All empty gives "".
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
			catDto.setShopcatno(val);

			// The number is looked up in the shop's mapped category table, and a null full name
			// becomes "". catDto already holds the codes at this point, even if one of the checks
			// below returns early.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// Both values empty means nothing was chosen. A code with no name means the map lacks
			// that code. Each case shows its own message and leaves the text fields unchanged.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			}

			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");

		} catch (Exception e) {
			// Any exception, including one from a null selection or from the lookup, is printed,
			// and the dialog keeps its current state.
			e.printStackTrace();
		}
	}

	/**
	 * 카테고리설정 사용여부
	 */
	protected void setcategSetting() {
		// Turning categories off blanks the number and site name in both the text fields and
		// catDto, so okPressed saves empty category data. Turning them on only enables the pickers
		// again.
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		} else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}

	}

	/**
	 * 이미지 비율설정
	 */
	protected void setProductImgRatio() {
		// If both boxes are checked, the first block clears 3:4 and 1:1 stays selected. If neither
		// is checked, nothing changes.
		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}

		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}

	/**
	 * 사이즈 설정
	 */
	protected void setsizeSetting() {
		// The four size fields follow the checkbox. Their text is kept when they are disabled, and
		// okPressed saves it only while the box is checked.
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

	/**
	 * 상세설명 설정
	 */
	protected void setdetailSetting() {
		// Enables the keyword HTML pair only while btn_detailkeyword is checked. The text is kept
		// while the fields are disabled.
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}

	/**
	 * 상세설명 설정
	 */
	protected void setdetailSetting1() {
		// Same rule for the product code HTML pair and btn_detailproductcode.
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}

	/**
	 * 상세설명 설정
	 */
	protected void setdetailSetting2() {
		// Same rule for the product name HTML pair and btn_detailproductname.
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}

	/**
	 * 옵션 설정
	 */
	protected void setoptionSetting() {
		// The left added-option field follows btn_addoptionl.
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}

	}

	/**
	 * 옵션 설정
	 */
	protected void setoptionSetting2() {
		// The right added-option field follows btn_addoptionr.
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);
		}

	}

	/**
	 * 배송비 설정
	 */
	protected void setShipmentPolicy() {
		// Copies the combo's display text, not its code, into the text box. okPressed validates
		// the combo value rather than this text.
		txt_shipmentPolicy.setText(cb_shipmentPolicy.getText());
	}

	/**
	 * Shows the chosen bundle template's label and the part of its value before the first comma,
	 * for example "12345" for "12345,abc". An empty selection gives an empty second field, because
	 * splitting "" yields one empty string.
	 */
	protected void setBundledSelect() {
		// 묶음배송
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
		txt_deliveryFeeSelect1.setText(value.split(",")[0]);
	}

	// 반품지 설정
	protected void setReturnAddr() {
		// Fills the name, address, cell phone and home phone from the inaddress entry whose incode
		// equals the selected value, and clears all four for an empty selection. A non-empty value
		// with no matching entry makes get() throw NoSuchElementException.
		String value = scb_returnAddr.getSelectionValue();
		if (!value.equals("")) {
			InAddress inAddress = inaddress.stream().filter(d -> d.getIncode().equals(value)).findAny().get();
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());

			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		} else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
	}

	/**
	 * 출고지
	 */
	protected void setoutAddress() {
		// Finds the selected place in outaddress by place number. The address box shows addr1 and
		// addr2 joined with no separator, and the fee boxes show the prefixed text built in
		// getOutAddress.
		String value = scb_outAddress.getSelectionValue();
		if (!value.equals("")) {
			OutAddress outAddress = outaddress.stream().filter(d -> d.getShipmentplaceno().equals(value)).findAny()
					.get();

			text_24.setText(outAddress.getShipmentplacename());
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
		} else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
		}
	}
	/**
	 * 이미지 크기 설정
	 */
	protected void setImageResize() {
		// The resize size combo and its four labels follow the Y radio.
		if ( this.btnImageResizeY.getSelection() ) {
			this.cb_addImage1.setEnabled(true);
			this.lblNewLabel_234.setEnabled(true);
			this.lblNewLabel_110.setEnabled(true);
			this.lblNewLabel_111.setEnabled(true);
			this.lblNewLabel_112.setEnabled(true);
			this.lblNewLabel_113.setEnabled(true);
		}
		else {
			this.cb_addImage1.setEnabled(false);
			this.lblNewLabel_234.setEnabled(false);
			this.lblNewLabel_110.setEnabled(false);
			this.lblNewLabel_111.setEnabled(false);
			this.lblNewLabel_112.setEnabled(false);
			this.lblNewLabel_113.setEnabled(false);
		}
	}

	/**
	 * 추가 배송 입력란 설정
	 */
	protected void setAddDeliveryQ() {
		// The three additional-delivery text fields and their labels follow the Q checkbox.
		if ( this.btnAddDeliveryQ.getSelection() ) {
			this.lblNewLabel_143.setEnabled(true);
			this.txt_addDelivery2.setEnabled(true);
			this.lblNewLabel_144.setEnabled(true);
			this.txt_addDelivery3.setEnabled(true);
			this.lblNewLabel_145.setEnabled(true);
			this.txt_addDelivery4.setEnabled(true);
		}
		else {
			this.lblNewLabel_143.setEnabled(false);
			this.txt_addDelivery2.setEnabled(false);
			this.lblNewLabel_144.setEnabled(false);
			this.txt_addDelivery3.setEnabled(false);
			this.lblNewLabel_145.setEnabled(false);
			this.txt_addDelivery4.setEnabled(false);
		}
	}

	/**
	 * 배송지 추가
	 */
	protected void setAddDeliveryP() {
		// The two btnAddDelivery1 radios follow the P checkbox. Their selection is kept while they
		// are disabled.
		if ( this.btnAddDeliveryP.getSelection() ) {
			this.btnAddDelivery1_1.setEnabled(true);
			this.btnAddDelivery1_2.setEnabled(true);
		}
		else {
			this.btnAddDelivery1_1.setEnabled(false);
			this.btnAddDelivery1_2.setEnabled(false);
		}
	}

	/**
	 * 상품명 굵게 설정
	 */
	protected void setProdNmVold() {
		// Bold name and premium plus cannot both be on. This handler unchecks bold, while
		// setPremiumPlus unchecks premium plus instead, so the control whose handler runs is the
		// one reverted.
		if ( this.btnProdNmVoldY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "'상품명 굵게'와  프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnProdNmVoldY.setSelection(false);
		}

		if ( this.btnProdNmVoldY.getSelection() ) {
			this.cb_prodNmVold1.setEnabled(true);
		}
		else {
			this.cb_prodNmVold1.setEnabled(false);
		}
	}

	/**
	 * 프리미엄 플러스
	 */
	protected void setPremiumPlus() {
		// Two exclusion checks run in order, premium first and then bold. Once the first has
		// cleared premium plus, the second cannot fire, so at most one message appears.
		if ( this.btnPremiumY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnPremiumPlusY.setSelection(false);
		}

		if ( this.btnProdNmVoldY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "'상품명 굵게'와  프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnPremiumPlusY.setSelection(false);
		}

		if ( this.btnPremiumPlusY.getSelection() ) {
			this.cb_premiumPlus.setEnabled(true);
		}
		else {
			this.cb_premiumPlus.setEnabled(false);
		}

	}

	/**
	 * 프리미엄
	 */
	protected void setPremium() {
		// Premium and premium plus are exclusive. This handler unchecks premium, and the premium
		// combo is then enabled only if premium is still checked.
		if ( this.btnPremiumY.getSelection() && this.btnPremiumPlusY.getSelection() ) {
			MessageDialog.openInformation(getShell(), this.TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
			this.btnPremiumY.setSelection(false);
		}

		if ( this.btnPremiumY.getSelection() ) {
			this.cb_premium1.setEnabled(true);
		}
		else {
			this.cb_premium1.setEnabled(false);
		}
	}

	/**
	 * 의료 인증정보 옵션
	 */
	protected void setMedicalCertInfo() {
		// The four certification fields and their five labels follow the Y radio.
		if ( this.btnMedicalCertInfoY.getSelection() ) {
			this.lblNewLabel_194.setEnabled(true);
			this.txt_medicalCertInfo1.setEnabled(true);
			this.lblNewLabel_196.setEnabled(true);
			this.txt_medicalCertInfo2.setEnabled(true);
			this.lblNewLabel_197.setEnabled(true);
			this.txt_medicalCertInfo3.setEnabled(true);
			this.lblNewLabel_198.setEnabled(true);
			this.txt_medicalCertInfo4.setEnabled(true);
			this.lblNewLabel_195.setEnabled(true);
		}
		else {
			this.lblNewLabel_194.setEnabled(false);
			this.txt_medicalCertInfo1.setEnabled(false);
			this.lblNewLabel_196.setEnabled(false);
			this.txt_medicalCertInfo2.setEnabled(false);
			this.lblNewLabel_197.setEnabled(false);
			this.txt_medicalCertInfo3.setEnabled(false);
			this.lblNewLabel_198.setEnabled(false);
			this.txt_medicalCertInfo4.setEnabled(false);
			this.lblNewLabel_195.setEnabled(false);
		}
	}

	/**
	 * 수집 신청 옵션
	 */
	protected void setCollectApplication() {
		// The collect-application combo and its three labels follow the Y radio.
		if ( this.btnCollectApplicationY.getSelection() ) {
			this.cb_collectApplication1.setEnabled(true);
			this.lblNewLabel_179.setEnabled(true);
			this.lblNewLabel_180.setEnabled(true);
			this.lblNewLabel_181.setEnabled(true);
		}
		else {
			this.cb_collectApplication1.setEnabled(false);
			this.lblNewLabel_179.setEnabled(false);
			this.lblNewLabel_180.setEnabled(false);
			this.lblNewLabel_181.setEnabled(false);
		}

	}

	/**
	 * 배송비 정책 선택
	 */
	protected void setDeliveryFeeSelect1() {
		// Enables only the selected fee type's inputs. Type 1 gets the threshold checkbox and
		// amount; 2 gets the fixed fee and cb_deliveryFeeSelect4; 3 gets the two condition fields
		// and that combo; 4 gets the quantity radios, the tiered fields and that combo. With no
		// radio selected, nothing changes.
		if ( this.btnDeliveryFeeSelect2_1.getSelection() ) {
			this.btnCheckButton_1.setEnabled(true);
			this.txt_expprc.setEnabled(true);
			this.lblNewLabel_150.setEnabled(true);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(false);
			this.cb_deliveryFeeSelect4.setEnabled(false);
			this.lblNewLabel_153.setEnabled(false);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_2.getSelection() ) {
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(true);
			this.lblNewLabel_151.setEnabled(true);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_3.getSelection() ) {
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(true);
			this.lblNewLabel_154.setEnabled(true);
			this.txt_deliveryFeeSelect6.setEnabled(true);
			this.lblNewLabel_155.setEnabled(true);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(false);
			this.btnDeliveryFeeSelect7_2.setEnabled(false);
			this.txt_deliveryFeeSelect8.setEnabled(false);
			this.lblNewLabel_156.setEnabled(false);
			this.txt_deliveryFeeSelect9.setEnabled(false);
			this.lblNewLabel_157.setEnabled(false);
			this.txt_deliveryFeeSelect10.setEnabled(false);
			this.lblNewLabel_158.setEnabled(false);
			this.txt_deliveryFeeSelect11.setEnabled(false);
			this.label_69.setEnabled(false);
			this.txt_deliveryFeeSelect12.setEnabled(false);
			this.lblNewLabel_159.setEnabled(false);
			this.txt_deliveryFeeSelect13.setEnabled(false);
			this.lblNewLabel_162.setEnabled(false);
			this.txt_deliveryFeeSelect14.setEnabled(false);
			this.lblNewLabel_160.setEnabled(false);
			this.txt_deliveryFeeSelect15.setEnabled(false);
			this.lblNewLabel_163.setEnabled(false);
			this.txt_deliveryFeeSelect16.setEnabled(false);
			this.lblNewLabel_161.setEnabled(false);
			this.txt_deliveryFeeSelect17.setEnabled(false);
			this.lblNewLabel_164.setEnabled(false);
		}
		else if ( this.btnDeliveryFeeSelect2_4.getSelection() ) {
			this.btnCheckButton_1.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_150.setEnabled(false);
			this.txt_deliveryFeeSelect3.setEnabled(false);
			this.lblNewLabel_151.setEnabled(false);
			this.txt_deliveryFeeSelect5.setEnabled(false);
			this.lblNewLabel_154.setEnabled(false);
			this.txt_deliveryFeeSelect6.setEnabled(false);
			this.lblNewLabel_155.setEnabled(false);
			this.lblNewLabel_152.setEnabled(true);
			this.cb_deliveryFeeSelect4.setEnabled(true);
			this.lblNewLabel_153.setEnabled(true);
			this.btnDeliveryFeeSelect7_1.setEnabled(true);
			this.btnDeliveryFeeSelect7_2.setEnabled(true);
			this.txt_deliveryFeeSelect8.setEnabled(true);
			this.lblNewLabel_156.setEnabled(true);
			this.txt_deliveryFeeSelect9.setEnabled(true);
			this.lblNewLabel_157.setEnabled(true);
			this.txt_deliveryFeeSelect10.setEnabled(true);
			this.lblNewLabel_158.setEnabled(true);
			this.txt_deliveryFeeSelect11.setEnabled(true);
			this.label_69.setEnabled(true);
			this.txt_deliveryFeeSelect12.setEnabled(true);
			this.lblNewLabel_159.setEnabled(true);
			this.txt_deliveryFeeSelect13.setEnabled(true);
			this.lblNewLabel_162.setEnabled(true);
			this.txt_deliveryFeeSelect14.setEnabled(true);
			this.lblNewLabel_160.setEnabled(true);
			this.txt_deliveryFeeSelect15.setEnabled(true);
			this.lblNewLabel_163.setEnabled(true);
			this.txt_deliveryFeeSelect16.setEnabled(true);
			this.lblNewLabel_161.setEnabled(true);
			this.txt_deliveryFeeSelect17.setEnabled(true);
			this.lblNewLabel_164.setEnabled(true);
		}
	}

	/**
	 * Shows at most one of the three value panels. Choice 1 hides all three, and choices 2 to 4
	 * show composite_7, composite_8 and composite_85 respectively. With no radio selected,
	 * visibility is left as it was.
	 */
	protected void setMaximumBuy() {

		if (btn_maximumbuy1.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(false);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy2.getSelection()) {
			composite_7.setVisible(true);
			composite_8.setVisible(false);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy3.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(true);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy4.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(false);
			composite_85.setVisible(true);
		}

	}

	/**
	 * The preorder date field and its label are shown only while preorder sale is on.
	 */
	protected void setProdOrdersale() {
		if (btn_preordersale01.getSelection()) {
			lblNewLabel_4.setVisible(true);
			txt_preordersalevalue1.setVisible(true);
		} else {
			lblNewLabel_4.setVisible(false);
			txt_preordersalevalue1.setVisible(false);
		}
	}

	/**
	 * The failure choices follow the model name checkbox: registering no model name disables them.
	 */
	protected void setModelName() {
		if (btnModelNameN.getSelection()) {
			lblNewLabel_34.setEnabled(false);
			btnModelName1.setEnabled(false);
			btnModelName2.setEnabled(false);
			lblNewLabel_35.setEnabled(false);
			lblNewLabel_36.setEnabled(false);
		} else {
			lblNewLabel_34.setEnabled(true);
			btnModelName1.setEnabled(true);
			btnModelName2.setEnabled(true);
			lblNewLabel_35.setEnabled(true);
			lblNewLabel_36.setEnabled(true);
		}
	}

	/**
	 * The sold-out option combo is used only while option inventory is on.
	 */
	protected void setOptionInvent() {
		if (btnOptionInventY.getSelection()) {
			cb_soldoutOption.setEnabled(true);
		} else {
			cb_soldoutOption.setEnabled(false);
		}
	}

	/**
	 * Choosing N for the portal price disables both price comparison buttons, and any other state
	 * enables them. Their selections are left as they are.
	 */
	protected void setPortalPrice() {
		if (btnPortalPriceN.getSelection()) {
			btnPriceComparisonY.setEnabled(false);
			btnPriceComparisonN.setEnabled(false);
		} else {
			btnPriceComparisonY.setEnabled(true);
			btnPriceComparisonN.setEnabled(true);
		}
	}

	/**
	 * Choosing btnBrand1_1 enables the failure choices, btnBrand1_2 disables them. If neither radio
	 * is selected, nothing changes.
	 */
	protected void setBrand1() {
		if (btnBrand1_1.getSelection()) {
			lblNewLabel_38.setEnabled(true);
			btnBrand2_1.setEnabled(true);
			btnBrand2_2.setEnabled(true);
			lblNewLabel_39.setEnabled(true);
			lblNewLabel_40.setEnabled(true);
		} else if (btnBrand1_2.getSelection()) {
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);
		}
	}

	/**
	 * N disables every brand control. Any other state re-enables the first pair and lets
	 * setBrand1 decide the rest.
	 */
	protected void setBrand() {
		if (btnBrandN.getSelection()) {
			btnBrand1_1.setEnabled(false);
			btnBrand1_2.setEnabled(false);
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);
		} else {
			btnBrand1_1.setEnabled(true);
			btnBrand1_2.setEnabled(true);
			setBrand1();
		}

	}

	/**
	 * Disabling hides the period row rather than disabling it. Enabling hands that row to
	 * setSellDiscount1, so it is shown only while btnCheckButton_6 is checked. The period text is
	 * kept either way.
	 */
	protected void setSellerDiscount() {
		if (btnSellerDiscountY.getSelection()) {
			btnSellerDiscount1_1.setEnabled(true);
			btnSellerDiscount1_2.setEnabled(true);
			txt_sellerDiscount2.setEnabled(true);
			btnCheckButton_6.setEnabled(true);
			setSellDiscount1();
		} else {
			btnSellerDiscount1_1.setEnabled(false);
			btnSellerDiscount1_2.setEnabled(false);
			txt_sellerDiscount2.setEnabled(false);
			btnCheckButton_6.setEnabled(false);
			txt_sellerDiscount3_1.setVisible(false);
			lblNewLabel_72.setVisible(false);
			txt_sellerDiscount3_2.setVisible(false);
		}
	}

	/**
	 * Shows or hides the start field, the separator label and the end field together.
	 */
	protected void setSellDiscount1() {
		if (btnCheckButton_6.getSelection()) {
			txt_sellerDiscount3_1.setVisible(true);
			lblNewLabel_72.setVisible(true);
			txt_sellerDiscount3_2.setVisible(true);
		} else {
			txt_sellerDiscount3_1.setVisible(false);
			lblNewLabel_72.setVisible(false);
			txt_sellerDiscount3_2.setVisible(false);
		}
	}

	/**
	 * Y enables the period and target controls and lets setSpecialDiscount2 and
	 * setSpecialDiscount4 decide their own rows. N disables every special-discount control.
	 */
	protected void setSpecialDiscount() {
		if (btnSpecialDiscountY.getSelection()) {
			lblNewLabel_79.setEnabled(true);
			txt_specialDiscount1_1.setEnabled(true);
			lblNewLabel_80.setEnabled(true);
			txt_specialDiscount1_2.setEnabled(true);
			lblNewLabel_81.setEnabled(true);
			btnSpecialDiscount2.setEnabled(true);
			btnSpecialDiscount4.setEnabled(true);
			setSpecialDiscount2();
			setSpecialDiscount4();
		} else {
			lblNewLabel_79.setEnabled(false);
			txt_specialDiscount1_1.setEnabled(false);
			lblNewLabel_80.setEnabled(false);
			txt_specialDiscount1_2.setEnabled(false);
			lblNewLabel_81.setEnabled(false);
			btnSpecialDiscount2.setEnabled(false);
			lblNewLabel_82.setEnabled(false);
			btnSpecialDiscount3.setEnabled(false);
			lblNewLabel_83.setEnabled(false);
			btnSpecialDiscount4.setEnabled(false);
			lblNewLabel_84.setEnabled(false);
			cb_specialDiscount5.setEnabled(false);
			lblNewLabel_85.setEnabled(false);
			txt_specialDiscount6.setEnabled(false);
			lblNewLabel_86.setEnabled(false);
		}
	}

	/**
	 * The amount row for good members follows btnSpecialDiscount2.
	 */
	protected void setSpecialDiscount2() {
		if (btnSpecialDiscount2.getSelection()) {
			lblNewLabel_82.setEnabled(true);
			btnSpecialDiscount3.setEnabled(true);
			lblNewLabel_83.setEnabled(true);
		} else {
			lblNewLabel_82.setEnabled(false);
			btnSpecialDiscount3.setEnabled(false);
			lblNewLabel_83.setEnabled(false);
		}
	}

	/**
	 * The quantity and amount rows for plural buying follow btnSpecialDiscount4.
	 */
	protected void setSpecialDiscount4() {
		if (btnSpecialDiscount4.getSelection()) {
			lblNewLabel_84.setEnabled(true);
			cb_specialDiscount5.setEnabled(true);
			lblNewLabel_85.setEnabled(true);
			txt_specialDiscount6.setEnabled(true);
			lblNewLabel_86.setEnabled(true);
		} else {
			lblNewLabel_84.setEnabled(false);
			cb_specialDiscount5.setEnabled(false);
			lblNewLabel_85.setEnabled(false);
			txt_specialDiscount6.setEnabled(false);
			lblNewLabel_86.setEnabled(false);
		}
	}

	/**
	 * The amount field and its labels follow the Y radio. okPressed also requires a non-empty
	 * amount when Y is selected.
	 */
	protected void setSmileCash() {
		if (btnSmileCashY.getSelection()) {
			lblNewLabel_88.setEnabled(true);
			txt_smileCash1.setEnabled(true);
			lblNewLabel_89.setEnabled(true);
		} else {
			lblNewLabel_88.setEnabled(false);
			txt_smileCash1.setEnabled(false);
			lblNewLabel_89.setEnabled(false);
		}
	}

	/**
	 * The donation period, the amount and their labels follow the Y radio.
	 */
	protected void setDonation() {
		if (btnDonationY.getSelection()) {
			lblNewLabel_93.setEnabled(true);
			txt_donation1_1.setEnabled(true);
			lblNewLabel_94.setEnabled(true);
			txt_donation1_2.setEnabled(true);
			lblNewLabel_95.setEnabled(true);
			txt_donation2.setEnabled(true);
			lblNewLabel_96.setEnabled(true);
		} else {
			lblNewLabel_93.setEnabled(false);
			txt_donation1_1.setEnabled(false);
			lblNewLabel_94.setEnabled(false);
			txt_donation1_2.setEnabled(false);
			lblNewLabel_95.setEnabled(false);
			txt_donation2.setEnabled(false);
			lblNewLabel_96.setEnabled(false);
		}
	}

	/**
	 * The chance count, the period and their labels follow the Y radio.
	 */
	protected void setChance() {
		if (btnChanceY.getSelection()) {
			lblNewLabel_99.setEnabled(true);
			txt_chance1.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			lblNewLabel_101.setEnabled(true);
			txt_chance2_1.setEnabled(true);
			lblNewLabel_102.setEnabled(true);
			txt_chance2_2.setEnabled(true);
		} else {
			lblNewLabel_99.setEnabled(false);
			txt_chance1.setEnabled(false);
			lblNewLabel_100.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			txt_chance2_1.setEnabled(false);
			lblNewLabel_102.setEnabled(false);
			txt_chance2_2.setEnabled(false);
		}
	}

	/**
	 * 배송비 설정: "2" is bundled shipping and uses the bundle combo and its two fields. "3" is
	 * individual shipping and uses the four fee-type radios, whose fields setDeliveryFeeSelect1
	 * then sets. Any other value disables both groups.
	 */
	protected void setDeliveryFeeSelect() {
		// An empty or unknown selection reaches the last branch and disables both groups.
		String value = scb_deliveryFeeSelect.getSelectionValue();
		if (value.equals("2")) {
			cb_deliveryFeeSelect1.setEnabled(true);
			txt_deliveryFeeSelect1_1.setEnabled(true);
			txt_deliveryFeeSelect1.setEnabled(true);
			btnDeliveryFeeSelect2_1.setEnabled(false);
			btnDeliveryFeeSelect2_2.setEnabled(false);
			btnDeliveryFeeSelect2_3.setEnabled(false);
			btnDeliveryFeeSelect2_4.setEnabled(false);
		} else if (value.equals("3")) {
			cb_deliveryFeeSelect1.setEnabled(false);
			txt_deliveryFeeSelect1_1.setEnabled(false);
			txt_deliveryFeeSelect1.setEnabled(false);
			btnDeliveryFeeSelect2_1.setEnabled(true);
			btnDeliveryFeeSelect2_2.setEnabled(true);
			btnDeliveryFeeSelect2_3.setEnabled(true);
			btnDeliveryFeeSelect2_4.setEnabled(true);
			setDeliveryFeeSelect1();
		} else {
			cb_deliveryFeeSelect1.setEnabled(false);
			txt_deliveryFeeSelect1_1.setEnabled(false);
			txt_deliveryFeeSelect1.setEnabled(false);
			btnDeliveryFeeSelect2_1.setEnabled(false);
			btnDeliveryFeeSelect2_2.setEnabled(false);
			btnDeliveryFeeSelect2_3.setEnabled(false);
			btnDeliveryFeeSelect2_4.setEnabled(false);
		}
	}

	/**
	 * Validates in a fixed order and stops at the first problem with a message, often moving focus
	 * to the control at fault. It then builds a new dto from the widgets and saves it. The dialog
	 * closes through super.okPressed only when the DAO returns nonzero, so a failed save keeps the
	 * input on screen.
	 */
	@Override
	protected void okPressed() {
		try
		{
			if(txt_title.getText().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// With categories on, catDto must already hold a category number. Only categorySave or
			// init put one there, so choosing in the combos alone is not enough.
			if(this.btn_isCategY.getSelection()==true&&this.catDto.getShopcatno().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
				this.btn_isCategY.setFocus();
				return;
			}
			// A courier is required only for delivery method 1.
			if(this.btnDeliveryMethod1.getSelection()==true&&this.scb_deliveryMethod.getSelectionValue().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				this.cb_deliveryMethod.setFocus();
				return;
			}
			if(txt_retExcheDeliFee.getText().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				this.txt_retExcheDeliFee.setFocus();
				return;
			}
			// This check reads the combo's value but moves focus to the text box that mirrors it.
			if(scb_shipPolicy.getSelectionValue().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				this.txt_shipmentPolicy.setFocus();
				return;
			}
			if(scb_outAddress.getSelectionValue().trim().length()==0)
			{
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				this.cb_outAddress.setFocus();
				return;
			}
			if(txt_estiDeliveryPeriod.getText().trim().length()==0){
				MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
				this.txt_estiDeliveryPeriod.setFocus();
				return;
			}
			if(this.btnSmileCashY.getSelection()&&txt_smileCash1.getText().length()==0){
				MessageDialog.openInformation(getShell(), TITLE, "판매자 지급 스마일 캐시 값을 확인 부탁드립니다.");
				this.txt_smileCash1.setFocus();
				return;
			}
			// Bundled shipping ("2") requires a chosen fee template.
			if(this.scb_deliveryFeeSelect.getSelectionValue().equals("2")&&this.scb_deliveryFeeSelect1.getSelectionValue().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "묶음 배송비 설정을 확인 부탁드립니다.");
				return;
			}
		    // With special discount on, both period dates are required, and each enabled
		    // sub-option must have its amount filled.
		    if(this.btnSpecialDiscountY.getSelection()==true)
		    {
		    	if(this.txt_specialDiscount1_1.getText().length()==0||this.txt_specialDiscount1_2.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 기간을 선택해주세요.");
		    		return;
		    	}
		    	if(this.btnSpecialDiscount2.getSelection()&&this.btnSpecialDiscount3.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 우수회원 구매 할인 값을 확인 부탁드립니다");
		    		return;
		    	}
		    	if(this.btnSpecialDiscount4.getSelection()&&this.txt_specialDiscount6.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 복수구매 할인 값을 확인 부탁드립니다");
		    		return;
		    	}
		    }
		    // For individual shipping ("3"), a fee type is required along with that type's inputs.
		    // The size and HTML tag checks that follow are also inside this block, so they run
		    // only when the fee selection is "3".
		    if(this.scb_deliveryFeeSelect.getSelectionValue().equals("3")){
		    	if(this.btnDeliveryFeeSelect2_1.getSelection()==false&&this.btnDeliveryFeeSelect2_2.getSelection()==false
		    			&&this.btnDeliveryFeeSelect2_3.getSelection()==false&&this.btnDeliveryFeeSelect2_4.getSelection()==false){
		    		MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_2.getSelection()&&this.txt_deliveryFeeSelect3.getText().length()==0){
		    		MessageDialog.openInformation(getShell(), TITLE, "유료배송 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_3.getSelection()&&(this.txt_deliveryFeeSelect5.getText().length()==0
		    			||this.txt_deliveryFeeSelect6.getText().length()==0)){
		    		MessageDialog.openInformation(getShell(), TITLE, "조건부 무료 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	if(this.btnDeliveryFeeSelect2_4.getSelection()&&
		    			(this.btnDeliveryFeeSelect7_1.getSelection()==false&&this.btnDeliveryFeeSelect7_2.getSelection()==false)){
		    		MessageDialog.openInformation(getShell(), TITLE, "수량별 차등 배송 설정값을 확인해 주시기 바랍니다.");
		    		return;
		    	}
		    	// If the size change is on, all four rectangle values are required.
		    	if(this.btn_changesize.getSelection()&&(this.txt_changesizex.getText().equals("")
		    			||this.txt_changesizey.getText().equals("")
		    			||this.txt_changesizew.getText().equals("")
		    			||this.txt_changesizeh.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailkeyword.getSelection()&&(this.txt_detailkeywordL.getText().equals("")
		    			||this.txt_detailkeywordR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailproductcode.getSelection()&&(this.txt_detailproductcodeL.getText().equals("")
		    			||this.txt_detailproductcodeR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    	
		    	if(this.btn_detailproductname.getSelection()&&(this.txt_detailproductnameL.getText().equals("")
		    			||this.txt_detailproductnameR.getText().equals(""))){
		    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
		    		this.txt_changesizex.setFocus();
		    		return;
		    	}
		    }
		    // A fresh dto is built instead of editing adto, so fields not set below keep the dto's
		    // defaults. Conditional fields, such as the preorder date, are set only while their
		    // switch is on.
		    shopAuctionAdditionDto sdto=new shopAuctionAdditionDto();
		    sdto.setTitle(txt_title.getText());
		    sdto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
		    sdto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");
		    sdto.setSalesmethod(btn_salesmethod.getSelection()?"1":"");
		    sdto.setSaleperiod(scb_saleperiod.getSelectionValue());
		    // Three-state mapping: the first radio gives "true", the second "false", and neither
		    // gives an empty string. Most radio pairs below follow this pattern with their own
		    // codes.
		    sdto.setPreordersale(btn_preordersale01.getSelection()?"true"
		    		:btn_preordersale02.getSelection()?"false":"");
		    if(btn_preordersale01.getSelection()){
		    	sdto.setPreordersalevalue1(this.txt_preordersalevalue1.getText());
		    }
		    sdto.setProdstatus(btn_prodstatus1.getSelection()?"01"
		    		:btn_prodstatus2.getSelection()?"02":"");
		    // The condition detail is saved only for the second condition, matching what modify
		    // restores.
		    if(sdto.getProdstatus().equals("02")){
		    	sdto.setProdStatusDetail(btnRadioButton.getSelection()?"01"
		    			:btnRadioButton_1.getSelection()?"02":"");
		    }
		    sdto.setJoinapplication(txt_joinapplication.getText());
		    sdto.setIsbn(btnCheckButton.getSelection()?"ISBN코드없음":"");
		    sdto.setMaximumbuy(btn_maximumbuy1.getSelection()?"01"
		    		:btn_maximumbuy2.getSelection()?"02"
		    		:btn_maximumbuy3.getSelection()?"03"
		    		:btn_maximumbuy4.getSelection()?"04":"");
		    // Only the chosen limit's values are saved. "01" and an empty choice save none.
		    switch (sdto.getMaximumbuy()) {
			case "02":
				sdto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
				break;
			case "03":
				sdto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
				sdto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
				break;
			case "04":
				sdto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
				break;
			}
		    sdto.setYouthbuy(btnYouthBuyY.getSelection()?"Y":btnYouthBuyN.getSelection()?"N":"");
		    sdto.setOrigin(btnOrigin1.getSelection()?"0"
		    		:btnOrigin2.getSelection()?"1"
		    		:btnOrigin3.getSelection()?"2"
		    		:btnOrigin4.getSelection()?"3"
		    		:btnOrigin5.getSelection()?"4":"");
		    sdto.setPluralorigin(btnPluralOrigin1.getSelection()?"Y":btnPluralOrigin2.getSelection()?"N":"");
		    sdto.setStandard(txt_standard.getText());
	        sdto.setStandard1(scb_standard1.getSelectionValue());
	        sdto.setStandard2(btnStandard2.getSelection()?"true":"false");
	        sdto.setCoupon(txt_coupon.getText());
	        sdto.setSellernickname(btnSellerNicknameY.getSelection()?"Y":btnSellerNicknameN.getSelection()?"N":"");
	        // Model name and brand flags have two states: any state other than N counts as "Y".
	        // Their sub-choices save "2" whenever the first radio is off, even while the section
	        // is disabled.
	        sdto.setModelname(btnModelNameN.getSelection()?"N":"Y");
	        sdto.setModelname1(btnModelName1.getSelection()?"1":"2");
	        sdto.setBrand(btnBrandN.getSelection()?"N":"Y");
	        sdto.setBrand1(btnBrand1_1.getSelection()?"1":"2");
	        sdto.setBrand2(btnBrand2_1.getSelection()?"1":"2");
	        sdto.setBrand3("");
	        sdto.setRequiredoption(btnReuiredOptionY.getSelection()?"Y":"N");
	        sdto.setAdditionalbuy(btnAdditionalBuyY.getSelection()?"Y":"N");
	        sdto.setOptionprice(btnOptionPrice.getSelection()?"1":"");
	        sdto.setOptioncnt(btnOptionCnt.getSelection()?"1":"");
	        sdto.setOptioninvent(btnOptionInventY.getSelection()?"Y":btnOptionInventN.getSelection()?"N":"");
	        if(sdto.getOptioninvent().equals("Y")){
	        	sdto.setSoldoutoption(this.scb_soldoutOption.getSelectionValue());
	        }
	        // Recommend option N is saved as "1" and Y as "2", the same pairing modify reads back.
	        sdto.setRecommendoption(btnRecommendOptionN.getSelection()?"1"
	        		:btnRecommendOptionY.getSelection()?"2":"");
	        sdto.setOptionvalue(btnOptionValue1.getSelection()?"1"
					:btnOptionValue2.getSelection()?"2"
						:btnOptionValue3.getSelection()?"3":"");
	        sdto.setOptionlength(scb_OptionLength.getSelectionValue());
	        // For a seller discount of "Y", the won/rate choice and amount are saved, and the
	        // period is saved only while the period box is checked.
	        sdto.setSellerdiscount(btnSellerDiscountN.getSelection()?"N"
	        		:btnSellerDiscountY.getSelection()?"Y":"");
	        if(sdto.getSellerdiscount().equals("Y")){
	        	sdto.setSellerdiscount1(btnSellerDiscount1_1.getSelection()?"1"
	        			:btnSellerDiscount1_2.getSelection()?"2":"");
	        	sdto.setSellerdiscount2(txt_sellerDiscount2.getText());
	        	if(btnCheckButton_6.getSelection()){
	        		sdto.setSellerstartdate(txt_sellerDiscount3_1.getText());
	        		sdto.setSellerendtdate(txt_sellerDiscount3_2.getText());
	        	}
	        }
	        // Portal price, price comparison and site discount are saved as "True" or "False",
	        // matching the capitalised comparisons in modify.
	        sdto.setPortalprice(btnPortalPriceY.getSelection()?"True"
        			:btnPortalPriceN.getSelection()?"False":"");
	        sdto.setPricecomparison(btnPriceComparisonY.getSelection()?"True"
        			:btnPriceComparisonN.getSelection()?"False":"");
	        sdto.setSitediscount(btnSiteDiscountY.getSelection()?"True"
        			:btnSiteDiscountN.getSelection()?"False":"");
	        // Special discount saves "2" for N and "1" for Y. The period is saved whatever the
	        // state, while each sub-amount is saved only when its own box is "true".
	        sdto.setSpecialdiscount(btnSpecialDiscountN.getSelection()?"2"
        			:btnSpecialDiscountY.getSelection()?"1":"");
	        sdto.setSpecialstartdate(txt_specialDiscount1_1.getText());
	        sdto.setSpecialenddate(txt_specialDiscount1_2.getText());
	        sdto.setSpecialdiscount2(btnSpecialDiscount2.getSelection()?"true":"false");
	        if(sdto.getSpecialdiscount2().equals("true")){
	        	sdto.setSpecialdiscount3(btnSpecialDiscount3.getText());
	        }
	        sdto.setSpecialdiscount4(btnSpecialDiscount4.getSelection()?"true":"false");
	        if(sdto.getSpecialdiscount4().equals("true")){
	        	sdto.setSpecialdiscount5(this.scb_specialDiscount5.getSelectionValue());
	        	sdto.setSpecialdiscount6(txt_specialDiscount6.getText());
	        }
	        // Smile cash and donation use "1" for Y and "2" for N. Their amounts and dates are
	        // saved only for "1".
	        sdto.setSmilecash(btnSmileCashN.getSelection()?"2"
	        		:btnSmileCashY.getSelection()?"1":"");
	        if(sdto.getSmilecash().equals("1")){
	        	sdto.setSmilecash1(txt_smileCash1.getText());
	        }
	        sdto.setDonation(btnDonationN.getSelection()?"2"
	        		:btnDonationY.getSelection()?"1":"");
	        if(sdto.getDonation().equals("1")){
	        	sdto.setDonationstartdate(txt_donation1_1.getText());
	        	sdto.setDonationenddate(txt_donation1_2.getText());
	        	sdto.setDonation2(txt_donation2.getText());
	        }
	        // Chance has two states: anything but N, including no selection at all, saves "1"
	        // along with its count and period.
	        sdto.setChance(btnChanceN.getSelection()?"2":"1");
	        if(sdto.getChance().equals("1")){
	        	sdto.setChance1(txt_chance1.getText());
	        	sdto.setChancestartdate(txt_chance2_1.getText());
	        	sdto.setChanceenddate(txt_chance2_2.getText());
	        }
	        sdto.setAddimage(btnAddImageN.getSelection()?"N"
	        		:btnAddImageY.getSelection()?"Y":"");
	        sdto.setImageresize(btnImageResizeN.getSelection()?"N"
	        		:btnImageResizeY.getSelection()?"Y":"");
	        if(sdto.getImageresize().equals("Y")){
	        	sdto.setImageresize1(scb_addImage1.getSelectionValue());
	        }
	        sdto.setDetailexplain(btnDetailExplain1.getSelection()?"1":btnDetailExplain2.getSelection()?"2":"");
	        sdto.setDupliregist(scb_dupliRegist.getSelectionValue());
	        sdto.setFreegift(btnFreeGiftN.getSelection()?"2":btnFreeGiftY.getSelection()?"1":"");
	        //판매가 셋팅값
	        sdto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length()==0?"0":txt_sellerdc.getText()));
	        // Blank price fields count as 0, and Float.parseFloat ignores surrounding spaces, so "
	        // 5" gives 5.0. Other non-numeric text throws NumberFormatException, which the outer
	        // handler reports as an input error.
	        sdto.setDc(Float.parseFloat(txt_dc.getText().trim().length()==0?"0":txt_dc.getText()));
	        sdto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length()==0?"0":txt_floatdc.getText()));
	        sdto.setMargin(Float.parseFloat(txt_margin.getText().trim().length()==0?"0":txt_margin.getText()));
	        sdto.setCommission(Float.parseFloat(txt_comm.getText().trim().length()==0?"0":txt_comm.getText()));
	        //쇼핑몰 기타정보
	        sdto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
	        sdto.setOutaddress(scb_outAddress.getSelectionValue());
	        // Any state other than methods 1 and 2 is saved as "3". The courier value is saved for
	        // every method.
	        sdto.setDeliverymethod(btnDeliveryMethod1.getSelection()?"1"
	        		:btnDeliveryMethod2.getSelection()?"2":"3");
	        sdto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
	        sdto.setAdddeliveryP(btnAddDeliveryP.getSelection()?"true":"");
	        sdto.setAdddeliveryQ(btnAddDeliveryQ.getSelection()?"true":"");
	        if(sdto.getAdddeliveryP().equals("true")){
	        	sdto.setAdddelivery1(btnAddDelivery1_1.getSelection()?"1"
	        			:btnAddDelivery1_2.getSelection()?"2":"");
	        }
	        if(sdto.getAdddeliveryQ().equals("true")){
	        	sdto.setAdddelivery2(txt_addDelivery2.getText());
	        	sdto.setAdddelivery3(txt_addDelivery3.getText());
	        	sdto.setAdddelivery4(txt_addDelivery4.getText());
	        }
	        sdto.setDeliveryfeeselect(scb_deliveryFeeSelect.getSelectionValue());
	        
	        // The bundle template is saved only for fee selection "2", and the fee type and its
	        // inputs only for "3".
	        if(sdto.getDeliveryfeeselect().equals("2")){
	        	sdto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());
	        }
	        if(sdto.getDeliveryfeeselect().equals("3")){
	        	sdto.setDeliveryfeeselect2(btnDeliveryFeeSelect2_1.getSelection()?"1"
	        			:btnDeliveryFeeSelect2_2.getSelection()?"2"
	        			:btnDeliveryFeeSelect2_3.getSelection()?"3"
	        			:btnDeliveryFeeSelect2_4.getSelection()?"4":"");
	        	// Free shipping stores "T" or "F". The threshold is converted to an int and saved
	        	// only with "T".
	        	if(sdto.getDeliveryfeeselect2().equals("1")){ //무료배송
	        		sdto.setFreedelivery(btnCheckButton_1.getSelection()?"T":"F");
	        		if(sdto.getFreedelivery().equals("T")){
	        			sdto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
	        		}
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("2")){ //유료배송
	        		sdto.setDeliveryfeeselect3(txt_deliveryFeeSelect3.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("3")){ //조건부무료
	        		sdto.setDeliveryfeeselect5(txt_deliveryFeeSelect5.getText());
	        		sdto.setDeliveryfeeselect6(txt_deliveryFeeSelect6.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        	if(sdto.getDeliveryfeeselect2().equals("4")){ //수량별차등배송비
	        		sdto.setDeliveryfeeselect7(btnDeliveryFeeSelect7_1.getSelection()?"1":btnDeliveryFeeSelect7_2.getSelection()?"2":"");
	        		sdto.setDeliveryfeeselect8(txt_deliveryFeeSelect8.getText());
	        		sdto.setDeliveryfeeselect9(txt_deliveryFeeSelect9.getText());
	        		sdto.setDeliveryfeeselect10(txt_deliveryFeeSelect10.getText());
	        		sdto.setDeliveryfeeselect11(txt_deliveryFeeSelect11.getText());
	        		sdto.setDeliveryfeeselect12(txt_deliveryFeeSelect12.getText());
	        		sdto.setDeliveryfeeselect13(txt_deliveryFeeSelect13.getText());
	        		sdto.setDeliveryfeeselect14(txt_deliveryFeeSelect14.getText());
	        		sdto.setDeliveryfeeselect15(txt_deliveryFeeSelect15.getText());
	        		sdto.setDeliveryfeeselect16(txt_deliveryFeeSelect16.getText());
	        		sdto.setDeliveryfeeselect17(txt_deliveryFeeSelect17.getText());
	        		sdto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());
	        	}
	        }
	        sdto.setAsinfo(txt_asInfo.getText());
	        sdto.setReturnaddr(scb_returnAddr.getSelectionValue());
	        sdto.setRetexchdelifee(txt_retExcheDeliFee.getText());
	        sdto.setCollectapplication(btnCollectApplicationN.getSelection()?"N"
		        	:btnCollectApplicationY.getSelection()?"Y":"");
	        sdto.setCollectapplication1("");
	        sdto.setTitleyn(btnTitleY.getSelection()?"Y":btnTitleN.getSelection()?"N":"");
	        sdto.setEstideliveryperiod(txt_estiDeliveryPeriod.getText());
	        sdto.setOtherspecialnote(this.txt_otherSpecialNote.getText());
	        sdto.setMedicalcertinfo(btnMedicalCertInfoY.getSelection()?"Y":btnMedicalCertInfoN.getSelection()?"N":"");
	        if(sdto.getMedicalcertinfo().equals("Y")){
	        	sdto.setMedicalcertinfo1(txt_medicalCertInfo1.getText());
	        	sdto.setMedicalcertinfo2(txt_medicalCertInfo2.getText());
	        	sdto.setMedicalcertinfo3(txt_medicalCertInfo3.getText());
	        	sdto.setMedicalcertinfo4(txt_medicalCertInfo4.getText());
	        }
	        
	        sdto.setProdgosilength(btnProdGosiLengthY.getSelection()?"Y":btnProdGosiLengthN.getSelection()?"N":"");
	        sdto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
	        sdto.setProdnmaddfront(txt_prodNmAddFront.getText());
	        sdto.setProdnmaddback(txt_prodNmAddBack.getText());
	        sdto.setProddetailfront(txt_prodDetailFront.getText());
	        sdto.setProddetailback(txt_prodDetailBack.getText());
	        sdto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
	        // The premium, premium plus and bold combo values are saved even when their checkbox
	        // is off.
	        sdto.setPremium(btnPremiumY.getSelection()?"Y":"N");
	        sdto.setPremium1(scb_premium1.getSelectionValue());
	        sdto.setPremiumplus(btnPremiumPlusY.getSelection()?"Y":"N");
	        sdto.setPremiumplus1(scb_premiumPlus.getSelectionValue());
	        sdto.setProdnmvold(btnProdNmVoldY.getSelection()?"Y":"N");
	        sdto.setProdnmvold1(scb_prodNmVold1.getSelectionValue());
	        
	        // Each image and detail option saves its own "Y"/"N" flag, and its text values are
	        // saved only when the flag is "Y".
	        sdto.setChangesize(btn_changesize.getSelection()?"Y":"N");
	        sdto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");
	        sdto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");
	        sdto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");
	        sdto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");
	        sdto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");
	        if(sdto.getChangesize().equals("Y")){
	        	sdto.setChangeSizeX(txt_changesizex.getText());
	        	sdto.setChangeSizeY(txt_changesizey.getText());
	        	sdto.setChangeSizeW(txt_changesizew.getText());
	        	sdto.setChangeSizeH(txt_changesizeh.getText());
	        }
	        // Angle and scale are saved as raw text, with no numeric check.
	        sdto.setAngle(txt_rotaion.getText());
	        sdto.setScalePercent(txt_scaled.getText());
	        if(sdto.getDetailkeywordb().equals("Y")){
	        	sdto.setDetailKeywordL(txt_detailkeywordL.getText());
	        	sdto.setDetailKeywordR(txt_detailkeywordR.getText());
	        }
	        if(sdto.getDetailproductcodeb().equals("Y")){
	        	sdto.setDetailProductCodeL(txt_detailproductcodeL.getText());
	        	sdto.setDetailProductCodeR(txt_detailproductcodeR.getText());
	        }
	        if(sdto.getDetailproductnameb().equals("Y")){
	        	sdto.setDetailProdcutNameL(txt_detailproductnameL.getText());
	        	sdto.setDetailProdcutNameR(txt_detailproductnameR.getText());
	        }
	        if(sdto.getAddoptionlb().equals("Y")){
	        	sdto.setAddOptionL(txt_addoptionl.getText());
	        }
	        if(sdto.getAddoptionrb().equals("Y")){
	        	sdto.setAddOptionR(txt_addoptionr.getText());
	        }
	        
	        //코드 셋팅 부분
	        sdto.setIsCategory(btn_isCategY.getSelection()?"1":"0");
	        // The category codes, number and site name come from catDto, not from the current
	        // combo selection. A category chosen but not saved with categorySave is therefore not
	        // stored.
	        sdto.setLagcatcd(catDto.getShoplagcatcd());
	        sdto.setMidcatcd(catDto.getShopmidcatcd());
	        sdto.setSmlcatcd(catDto.getShopsmlcatcd());
	        sdto.setDetcatcd(catDto.getShopdetcatcd());
	        sdto.setShopcatno(catDto.getShopcatno());
	        sdto.setShopcatsitenm(catDto.getShopcatsitenm());
	        // The shop code comes from the master dto and is the first argument of each DAO call
	        // below.
	        sdto.setShopcd(mstdto.getShopid());
	        
	        // 복사 시 지정된 쇼핑몰 순번/아이디가 있으면 그 값을 사용
			if(status != null && status.equals("copy"))
			{
				if(shopSeq != null && shoppingId != null)
				{
					sdto.setShopseq(shopSeq);
					sdto.setShopid(shoppingId);
				}
				else
				{
					sdto.setShopseq(mstdto.getShopseq());
			        sdto.setShopid(mstdto.getShop_userid());
				}
			}
			else
			{
				sdto.setShopseq(mstdto.getShopseq());
		        sdto.setShopid(mstdto.getShop_userid());
			}
			// The company number comes from the session's user info.
			sdto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			ShoppingMallDao dao = new ShoppingMallDao();
			
			try{
				// A new record takes the next sequence for the shop code. For example, if
				// getSeqNumber returns 7, the record is inserted as 8.
				if(adto==null){
					int seq = dao.getSeqNumber(sdto.getShopcd());
					int result = dao.ShopAddrDtlAuctionInsert1(sdto.getShopcd(), sdto,seq+1);
					if(result!=0)
					{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				}
				else{
					// "modify" updates the record under its own seq, and "copy" inserts with the
					// next sequence. Any other status writes nothing and leaves the dialog open.
					if(status.equals("modify")){
						int result = dao.ShopAddrDtlAuctionUpdate1(sdto.getShopcd(), sdto,adto.getSeq());
						if(result!=0)
						{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
						}
					}else if(status.equals("copy")){ 
						int seq = dao.getSeqNumber(sdto.getShopcd());
						int result = dao.ShopAddrDtlAuctionInsert1(sdto.getShopcd(), sdto,seq+1);
						if(result!=0)
						{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						}
					}
				}
			}catch(Exception ste){
				// DAO exceptions get their own message, separate from the input error message of
				// the outer catch, and the dialog stays open.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n" + ste.getMessage());
			}			
		}catch(Exception e)
		{
			// Reached by exceptions thrown before the DAO block, such as a NumberFormatException
			// from the price fields.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
	
	
	
	/**
	 * Registrations made on this dialog are discarded.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}

	/**
	 * Events from the category commands this dialog listens to are ignored.
	 */
	@Override
	public void onEvent(String val) {}
	
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Looks up the help page under the fixed key "Product11stManager" for this shop code, and
	 * opens it in a browser only when a URL is found.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url!=null) {
		  YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Routes the three bar buttons. OK goes through okPressed's validation, and any other id is
	 * ignored.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch(buttonId) {
	 		case IDialogConstants.OK_ID:  
		    	 this.okPressed();
		 	 break;
		 	 
		 	case IDialogConstants.CANCEL_ID:
		 		this.cancelPressed();
		 	 break;
		 	 
		    case IDialogConstants.HELP_ID:
			     helpPressed();
			 break;	 	 
		}
	}
	
	/**
	 * Creates the help, save and close buttons in that order, each with a plugin icon. None of
	 * them is made the shell's default button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		this.btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png") );
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N취소.png"));		
	}
	
	/**
	 * Maps each delivery company to a CodeItem of id and name and replaces the courier combo's
	 * data. datasource must have been loaded by the constructor.
	 */
	private void setExpress() {
		List<CodeItem> datas = datasource.stream()
			.map( p -> new CodeItem(p.getDlvID(), p.getDivNM()) )
			.collect(Collectors.toList())
		;
		this.scb_deliveryMethod.setDataSource( datas );
	
	}

	
	//출고지 세팅
	protected void getAutionOutAddress() {
	  // Logs in with an empty auth key, fetches the shipment places as a JSON array, and adds one
	  // entry per place to scb_outAddress, labelled with the place name, at position i+1. Failures
	  // are printed, and any entries added before the error remain.
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  // The request sends the login cookies with a fixed browser user agent and referrer,
		  // accepts a non-HTML content type, and follows redirects.
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
    		  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
			  JsonObject place = null;
			  JsonObject address = null;
			  
			  for(int i= 0; i<jsonArray.size(); i++) {
				  place = (JsonObject) jsonArray.get(i);
				  
				  String placeName = place.get("ShipmentPlaceName").getAsString();
				  String placeNo = place.get("ShipmentPlaceNo").getAsString();
				  
				  DecimalFormat df = new DecimalFormat("#.##");

				  
				  address = (JsonObject) place.get("Address");
				  // The address is Addr1 and Addr2 joined with no separator, followed by a zip
				  // code marker and the ZipCode.
				  String  address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString() + "(우)" + address.get("ZipCode").getAsString() ;
				  String phoneNo = address.get("CellPhone").getAsString();
				  String telNo = address.get("HomeTel").getAsString();
				   
				  String code = address.get("MembAddrNo").getAsString();
				  
				  
				  Double jeju = place.get("JejuAddDeliveryFee").getAsDouble();
				  String jeju1 =df.format(jeju);
				  
				  Double other = place.get("BackwoodsAddDeliveryFee").getAsDouble();
				  String other1 =df.format(other);
		  
				  
				  // The value packs eight comma-joined fields: address number, place name,
				  // address, cell phone, home phone, place number, and the two extra fees
				  // formatted with "#.##". For example, 3000.0 becomes "3000" and 2500.5 becomes
				  // "2500.5".
				  scb_outAddress.add(placeName, code+","+placeName+","+address1+","+phoneNo+"," +telNo+","+placeNo+","+jeju1+","+other1, i+1);
			  } 
			  
			  
	  }catch(Exception e){
		  e.printStackTrace();
	  }	  
	}
	
	//반품지 세팅
	protected void getReturnAutionOutAddress(String code1) {
	  // Fetches one member address by the given number and adds it as entry 1 of scb_returnAddr.
	  // It is labelled with the PresidentName field, and its value joins five fields: address
	  // number, name, address with zip, cell phone and home phone.
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetMemberAddress?memberAddressNo="+code1)
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
	
			  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  JsonObject jsonObject = (JsonObject) jsonparser.parse(body);
			  

			  String str = jsonObject.get("PresidentName").getAsString(); // 이름
			  String code = jsonObject.get("MembAddrNo").getAsString();

			  
			  String  address1 = jsonObject.get("Addr1").getAsString() + jsonObject.get("Addr2").getAsString() + "(우)" + jsonObject.get("ZipCode").getAsString();
			  String phoneNo =jsonObject.get("CellPhone").getAsString();
			  String telNo = jsonObject.get("HomeTel").getAsString();
			  
			  // The value's first field is the member address number, so splitting on the first
			  // comma gives that number back.
			  scb_returnAddr.add(str, code+","+str+","+address1+","+phoneNo+","+telNo, 1);
	  }catch(Exception e){
		  e.printStackTrace();
		}
	}
	
	/**
	 * Lists fee templates for the shipment place code1 and adds each one to
	 * scb_deliveryFeeSelect1, with the template number as value and a built label at position i+1.
	 * For example, a type "3" template 777 with condition 30000, fee 2500.0 and neither payment
	 * flag true gets the label 조건부 무료/30000원 이상 무료/30000원 미만2500원/(777).
	 */
	protected void getBundledDelivery(String code1) {
	  String loginId = this.mstdto.getShop_userid();
	  String password = this.mstdto.getShopPw();
	  String shopid = this.mstdto.getShopid();
	  String authkey = "";
	  
	  IShopCommonLogin l = new IShopCommonLogin() {};
	  
	  try {
		  
		  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
		  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+code1)
				  				.cookies(cookies)
				  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
				  				.method(Connection.Method.GET)
				  				.ignoreContentType(true)
				  				.followRedirects(true)
				  				.execute();
		  
		  String body = rs.body();
		  JsonParser jsonparser = new JsonParser();
		  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		  JsonObject jsonObject = null;
		  DecimalFormat df = new DecimalFormat("#.##");
		  String deliveryName = "";
		  
		  
		  for(int i= 0; i<jsonArray.size(); i++) {

			  jsonObject = (JsonObject) jsonArray.get(i);

			  
			  String deliveryType = jsonObject.get("DeliveryFeeType").getAsString();
			  String code = jsonObject.get("DeliveryFeeTemplateNo").getAsString();
			  
			  // Fees are formatted with "#.##", so whole amounts lose their decimal part.
			  Double fee = jsonObject.get("FeeAmnt").getAsDouble(); // 택배비
			  String fee1 =df.format(fee);
			  
			  String prepayIs = jsonObject.get("PrepayIs").getAsString(); 	// 선결제 가능여부
			  String CodIs = jsonObject.get("PrepayIs").getAsString(); 	// 착불가능여부
			  
			  String condition = "";
			  String prepayCod = "";
			  
			  if(prepayIs.equals("true") && CodIs.equals("true")) {
				  prepayCod ="착불&선결제선택";
			  }else if(prepayIs.equals("true")) {
				  prepayCod ="선결제선택";		    
			  }else if(CodIs.equals("true")) {
				  prepayCod ="착불선택";
			  }
			  
			  // Only conditional templates need a threshold, so a second request per type "3"
			  // template reads Condition from the first detail row. An empty detail array throws
			  // into the outer catch and ends the whole loop.
			  if(deliveryType.equals("3")) {
				  Connection.Response rs1 = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplateDetails?deliveryFeeTemplateNo="+code)
	  				.cookies(cookies)
	  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
	  				.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds=" + loginId )
	  				.method(Connection.Method.GET)
	  				.ignoreContentType(true)
	  				.followRedirects(true)
	  				.execute();
				  
				  String body1 = rs1.body();
				  JsonArray jsonArray1 = (JsonArray) jsonparser.parse(body1);
				  JsonObject jsononject1 = null;
				  
				  jsononject1 = (JsonObject) jsonArray1.get(0);
				  
				  condition = jsononject1.get("Condition").getAsString();
				  
			  }
			  
			  
			  switch(deliveryType) {
			  
			  case ("1"):  
				  deliveryName = "무료("+code+")";
				  break;
			  case ("2"):  
				  deliveryName = "유료/"+fee1+"원/"+prepayCod+"("+code+")";
				  break;
			  case ("3"):  
				  deliveryName = "조건부 무료/" + condition + "원 이상 무료/" + condition + "원 미만"+fee1+"원/" + prepayCod + "("+code+")"; 
				  break;
				  
			  }
			  
			  
			  // Each template number becomes the entry's value, which setBundledSelect and
			  // okPressed read back.
			  scb_deliveryFeeSelect1.add(deliveryName, code, i+1);
			} 
	  }catch(Exception e) {
		  e.printStackTrace();
	  }
	}


	/**
	 * Sets the title before the superclass configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText( TITLE );
		super.configureShell(newShell);
	}
	
	/**
	 * Fetches transfer policies for site 1 with its own login and adds each description and number
	 * pair to scb_shipPolicy at position i+1. getExpressMethod loads the site 2 list through
	 * setDataSource instead.
	 */
	protected void getTransPolicy() {
		  String loginId = this.mstdto.getShop_userid();
		  String password = this.mstdto.getShopPw();
		  String shopid = this.mstdto.getShopid();
		  String authkey = "";
		  
		  IShopCommonLogin l = new IShopCommonLogin() {};
		  
		  try {
			  
			  Map<String,String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			  Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=1&sellerId="+loginId)
					  				.cookies(cookies)
					  				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					  				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					  				.method(Connection.Method.GET)
					  				.ignoreContentType(true)
					  				.followRedirects(true)
					  				.execute();
			  
			  String body = rs.body();
			  JsonParser jsonparser = new JsonParser();
			  JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
			  JsonObject jsonObject = null;
			  
			  for(int i= 0; i<jsonArray.size(); i++) {

				  jsonObject = (JsonObject) jsonArray.get(i); 
				  String code = jsonObject.get("TransPolicyNo").getAsString();
				  String text = jsonObject.get("TransPolicyDesc").getAsString();
				  scb_shipPolicy.add(text, code, i+1);
			  }
		  }catch(Exception e) {
			  e.printStackTrace();
		  }
	}
	
	/**
	 * Uses the static cookies set in init and does not stop on HTTP error statuses, so an error
	 * page reaches the JSON parser and fails there. Each place is appended to outaddress, and the
	 * whole list then replaces scb_outAddress's data, with the place number as value and the name
	 * as label.
	 */
	@SuppressWarnings("unused")
	private void getOutAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShopAuctionAdditionalInformationDialog.OutAddress dto = new ShopAuctionAdditionalInformationDialog.OutAddress();
			
			dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());
			dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
			dto.setMembaddrno(data.get("MembAddrNo").getAsString());
			dto.setMasterid(data.get("MasterId").getAsString());
			// Fees are floored to whole units after a fixed prefix. For example, 3000.9 is stored
			// with 3000 after the prefix.
			dto.setJejufee("제주도 "+String.valueOf((int)Math.floor( data.get("JejuAddDeliveryFee").getAsDouble() )));
			dto.setDtcfee("기타 "+String.valueOf((int)Math.floor( data.get("BackwoodsAddDeliveryFee").getAsDouble() )));
			dto.setDefaultis(data.get("DefaultIs").getAsString());
			
			
			JsonObject data1 = (JsonObject) data.get("Address");
			dto.setAddr1(data1.get("Addr1").getAsString()); 
			dto.setAddr2(data1.get("Addr2").getAsString()); 
			dto.setCellphone(data1.get("CellPhone").getAsString());
			dto.setHometel(data1.get("HomeTel").getAsString());
			this.outaddress.add(dto);
		}
		
		List<CodeItem> datas = this.outaddress.stream()
				.map( p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()) )
				.collect(Collectors.toList())
				;
		this.scb_outAddress.setDataSource( datas );
		
	}
	
	/**
	 * Loads transfer policies for site 2 with the static cookies, appends them to express, and
	 * replaces scb_shipPolicy's data with number as value and description as label.
	 */
	private void getExpressMethod(String loginID) throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonArray jsonArray = (JsonArray) jsonparser.parse(body);
		for (int i = 0; i < jsonArray.size(); i++) {
			ShopAuctionAdditionalInformationDialog.ExpressMethod dto = new ShopAuctionAdditionalInformationDialog.ExpressMethod();
			
			JsonObject data = (JsonObject) jsonArray.get(i);
			dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString()); 
			dto.setTranspolicyno(data.get("TransPolicyNo").getAsString()); 
			
			this.express.add(dto);
		}
		
		List<CodeItem> datas = this.express.stream()
				.map( p -> new CodeItem(p.getTranspolicyno(), p.getTranspolicydesc()) )
				.collect(Collectors.toList())
				;
		this.scb_shipPolicy.setDataSource( datas );
		
	}
	
	/**
	 * Parses the return address popup's HTML table row by row. Cell 2's paragraph is the name,
	 * cell 3 the address, cell 4 the phones, and the row's .rdo element id the code. A non-empty
	 * cell 1 adds the "[기본] " prefix to the name.
	 */
	private void getInAddress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();
		
		Document body = Jsoup.parseBodyFragment(rs.body());
		Elements ele = body.select("#topbase > table>tbody>tr");
		YDMAStringUtil.Print();
		for (int i = 0; i < ele.size(); i++) {
			ShopAuctionAdditionalInformationDialog.InAddress dto = new ShopAuctionAdditionalInformationDialog.InAddress();
			
			String tel = ele.get(i).select("td").get(4).text();
			String basic = ele.get(i).select("td").get(1).text();
			dto.setIncode(ele.get(i).select(".rdo").attr("id"));
			dto.setInaddr(ele.get(i).select("td").get(3).text()); 
			dto.setIncodenm(basic.equals("")? ""+ele.get(i).select("td").get(2).select("p").text() : "[기본] "+ele.get(i).select("td").get(2).select("p").text());
			// Phones are split on spaces. For example, "02-1 010-2" gives home "02-1" and cell
			// "010-2". Text without a space becomes the home phone, and the cell phone stays
			// unset.
			if(tel.contains(" ")) {
				dto.setInhometel(tel.split(" ")[0]);
				dto.setIncellphone(tel.split(" ")[1]);
			}else {
				dto.setInhometel(tel);
			}
			this.inaddress.add(dto);
		}
		
		List<CodeItem> datas = this.inaddress.stream()
				.map( p -> new CodeItem(p.getIncode(), p.getIncodenm()) )
				.collect(Collectors.toList())
				;
		this.scb_returnAddr.setDataSource( datas );
		
	}
	
	/**
	 * Loads fee templates for the selected shipment place and returns before any request when
	 * nothing is selected. Each template becomes a ShipMent, and the list replaces
	 * scb_deliveryFeeSelect1's data with the template number as value.
	 */
	private void getShipment() throws IOException{
		String shipno=scb_outAddress.getSelectionValue();
		// An empty place number means no place is chosen, so the combo keeps its current data.
		if(shipno.equals(""))
			return;

		Connection.Response response = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
		.cookies(IShopCategoryAuctionCommand.loginCookie)
		.userAgent(
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
		.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352").method(Connection.Method.GET)
		.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
		.execute();
		
		String body=response.body();
		
		JsonParser jsonparser= new JsonParser();
		
		JsonArray jsonArray=(JsonArray)jsonparser.parse(body);

		for(int i=0; i< jsonArray.size();i++) {
			JsonObject data=(JsonObject)jsonArray.get(i);
			
			ShipMent dto=new ShipMent();
			dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());
			
			switch(data.get("DeliveryFeeType").getAsString()) {
			case "1":
				dto.setDelvtyp("무료");
				break;
			case "2":
				dto.setDelvtyp("유료");
				break;
			case "3":
				dto.setDelvtyp("조건부무료");
				break;
			case "4":
				dto.setDelvtyp("수량별차등");
				break;
			}
			dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));
			
			shipMents.add(dto);
			
		}

		List<CodeItem> datas = shipMents.stream()
											.map(p->new CodeItem(p.getShipmentno(),p.getDelvtyp() + "_" + p.getFeeamt() + "원 (" + p.getShipmentno() + ")"))
											.collect(Collectors.toList());
		scb_deliveryFeeSelect1.setDataSource(datas);
	}
	
	/**
	 * Recomputes the summary price boxes. txt_sellerdc gets the seller rate, txt_dc the smile cash
	 * amount, and txt_floatdc the sum of the seller won discount, both special amounts and the
	 * donation. For example, 1000, 500, 0 and 100 give "1600". Blank inputs count as 0, while
	 * other non-numeric text throws NumberFormatException.
	 */
	private void discount() {
		int sellerDiscountWon = 0;
		float sellerDiscountRate = 0;
		int specialDiscount2Won = 0;
		int specialDiscount4Won = 0;
		float smileCashWon = 0;
		int donationWon = 0;
								// 판매자할인
		if (btnSellerDiscountY.getSelection() == true) {
									// 판매자할인 (원)
			if (btnSellerDiscount1_1.getSelection() == true) {
				// Won and rate are exclusive: the won radio zeroes the rate and the rate radio
				// zeroes the won amount, so only one of them can be non-zero.
				sellerDiscountWon = txt_sellerDiscount2.getText().equals("") ? 0
						: Integer.parseInt(txt_sellerDiscount2.getText());
				sellerDiscountRate = 0;
			}
									// 판매자할인 (율)
			if (btnSellerDiscount1_2.getSelection() == true) {
				sellerDiscountRate = txt_sellerDiscount2.getText().equals("") ? 0
						: Float.valueOf(txt_sellerDiscount2.getText());
				sellerDiscountWon = 0;
			}
		}  
								// 특별할인
		if (btnSpecialDiscountY.getSelection() == true) {
									// 특별할인 적용
			if (btnSpecialDiscount2.getSelection() == true) {
				// While special discount Y is off, this block is skipped and both special amounts
				// stay at their initial 0.
				specialDiscount2Won = btnSpecialDiscount3.getText().equals("") ? 0
						: Integer.parseInt(btnSpecialDiscount3.getText());
			} else {
				specialDiscount2Won = 0;
			}
			if (btnSpecialDiscount4.getSelection() == true) {
				specialDiscount4Won = txt_specialDiscount6.getText().equals("") ? 0
						: Integer.parseInt(txt_specialDiscount6.getText());
			} else {
				specialDiscount4Won = 0;
			}
		}
								// 스마일캐쉬적립
		if (btnSmileCashY.getSelection() == true) {
			smileCashWon = txt_smileCash1.getText().equals("") ? 0
					: Float.valueOf(txt_smileCash1.getText());
		} else {
			smileCashWon = 0;
		}
								// 기부적립
		if (btnDonationY.getSelection() == true) {
			donationWon = txt_donation2.getText().equals("") ? 0
					: Integer.parseInt(txt_donation2.getText());
		} else {
			donationWon = 0;
		} 
		
		

	
		// The rate is written with String.valueOf on a float, so an input of 5 shows as "5.0".
		txt_sellerdc.setText(String.valueOf(sellerDiscountRate));
		txt_dc.setText(String.valueOf(smileCashWon));
		txt_floatdc.setText(String.valueOf(sellerDiscountWon+specialDiscount2Won+specialDiscount4Won+donationWon));
	}
}
