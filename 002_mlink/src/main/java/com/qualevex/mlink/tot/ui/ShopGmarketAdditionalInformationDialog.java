/*
 * Edits one set of marketplace listing defaults (sale, option, discount, delivery, return, display
 * and category settings) in an SWT dialog and saves them as a ShopGmarketAdditionDto through
 * ShoppingMallDao. init logs in with the order master's credentials and keeps the session cookies
 * in the static IShopCategoryAuctionCommand.loginCookie. It then fills the carrier,
 * shipment-place, shipping-policy, return-address and fee-template combos from seller-site
 * requests that reuse those cookies, copies adto into the widgets, and calls the set* helpers that
 * enable, disable or show dependent controls. A category chain loads the large, middle, small and
 * detail levels through ShopCategoryContext commands, caches each level in a Hashtable keyed by
 * the parent code, and categorySave turns the chosen codes into catDto. okPressed validates the
 * widgets in a fixed order, builds a new dto from them, and either inserts it or updates adto's
 * row depending on adto and status.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;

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
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.util.Map;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The class implements IShopListener only so it can be registered on category commands. Its
 * addEventListner and onEvent are empty, so that registration has no effect on the dialog. The
 * widgets are fields because init, the set* helpers and okPressed all read them directly, which
 * means every one of those methods needs the controls to exist before it runs.
 */
public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {
	
	/**
	 * Holds one delivery fee template row built by getShipment. shipmentno is the template number
	 * and becomes the combo value. delvtyp is the label chosen from the fee type code. feeamt is
	 * the fee floored to a whole number and kept as text.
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

	
	/**
	 * Holds one return or exchange address parsed from an HTML table by getInAddress. incode is
	 * the id of the row's radio element. It is both the value in scb_returnAddr and the key that
	 * setReTurnaddr searches inaddress for.
	 */
	class InAddress
	{
		private String incode;
		private String incodenm;
		private String inaddr;
		private String inhometel;
		private String incellphone;
		
		
		
		public String getIncode() {
			return incode;
		}
		public void setIncode(String incode) {
			this.incode = incode;
		}
		public String getIncodenm() {
			return incodenm;
		}
		public void setIncodenm(String incodenm) {
			this.incodenm = incodenm;
		}
		public String getInaddr() {
			return inaddr;
		}
		public void setInaddr(String inaddr) {
			this.inaddr = inaddr;
		}
		public String getInhometel() {
			return inhometel;
		}
		public void setInhometel(String inhometel) {
			this.inhometel = inhometel;
		}
		public String getIncellphone() {
			return incellphone;
		}
		public void setIncellphone(String incellphone) {
			this.incellphone = incellphone;
		}
		
		
		
	}
	
	/**
	 * Holds one transport policy from getExpressMethod. transpolicyno becomes the value in
	 * scb_shipPolicy and transpolicydesc its label, and setExpressMethod copies that label into
	 * txt_shipmentPolicy.
	 */
	class ExpressMethod
	{
		private String transpolicydesc;
		private String transpolicyno;
		
		public String getTranspolicydesc() {
			return transpolicydesc;
		}
		public void setTranspolicydesc(String transpolicydesc) {
			this.transpolicydesc = transpolicydesc;
		}
		public String getTranspolicyno() {
			return transpolicyno;
		}
		public void setTranspolicyno(String transpolicyno) {
			this.transpolicyno = transpolicyno;
		}
		
		
	}
	
	/**
	 * Used as the shell caption and as the title of every message box this dialog opens.
	 * configureShell applies it before the superclass sets up the shell.
	 */
	String TITLE = "지마켓 부가정보 관리";
	
	private ProductSetDialog opener;

	private List<String> list;

	
	/**
	 * The order master supplies several things. init takes the login ID, password, shop code and
	 * auth key from it. setShopCodeforCategory shows its shop name and user ID. okPressed writes
	 * its shop code, sequence and user ID on save. setShopCodeforCategory can also rename its shop
	 * in place.
	 */
	private ShopOrderMstDto mstdto;
	private String shopseq;
	
	/**
	 * Holds the carriers loaded by getExpress. setExpress rebuilds the carrier combo from this
	 * list without sending a new request.
	 */
	private List<ShopDeliveryDto> datasource;
	
	ShopProductGmarketAdditionDto gmarketdto; //지마켓 상품정보
	/**
	 * init replaces outaddress, express, inaddress and shipMents with empty lists, and the fetch
	 * methods then append to them. setoutAddress and setReTurnaddr search these lists by the
	 * current combo value and call get() on the result. The selected value must therefore exist in
	 * the matching list, or NoSuchElementException is thrown.
	 */
	List<OutAddress> outaddress; //출고지 정보
	List<ExpressMethod> express; //배송비정책 정보
	List<InAddress> inaddress; //반품지,교환지 정보
	List<ShipMent> shipMents;
	
	/**
	 * The settings being edited; null means a new record. When it is set, init copies each of its
	 * fields into the widgets. okPressed then uses it together with status to choose between
	 * update and copy, and reads adto.getSeq() for updates.
	 */
	private ShopGmarketAdditionDto adto;

	private Product11stManager opener1;
	private List<String> proddto;

	/**
	 * okPressed acts on two values: "modify" updates adto's row and "copy" inserts a new row. init
	 * also adds a copy marker to the title for "copy". Constructors that take no status argument
	 * leave it null.
	 */
	String status;

	private ShopAdditionalSendDialog opener2;

	
	private Product11stManager opener3;

	private IShopProgress loading;

	private ProductSetDialog opener4;

	/**
	 * shoppingId and shopSeq come only from the last constructor. When status is "copy" and both
	 * are non-null, okPressed writes them as the shop ID and sequence. Otherwise it falls back to
	 * mstdto's values.
	 */
	private String shoppingId;

	private String shopSeq;
	static String host;
	
	/**
	 * createButtonsForButtonBar creates these buttons, so they are null until the button bar has
	 * been built.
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
	private Text txt_title;
	private Label lblNewLabel;
	private Button btn_salesmethod;
	private Label lblNewLabel_1;
	private Label label_2;
	private Label label_3;
	private Label lblNewLabel_2;
	private Combo cb_saleperiod;
	private Label label_5;
	private Label lblNewLabel_7;
	private Composite composite_2;
	private Button btn_prodstatus1;
	private Button btn_prodstatus2;
	private Label label_6;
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
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Label label_10;
	private Label lblNewLabel_24;
	private Composite composite_10;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Label label_14;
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
	private Label label_34;
	private Label lblNewLabel_91;
	private Composite composite_34;
	private Label label_35;
	private Button btn_siteY;
	private Button btn_siteN;
	private Label lblNewLabel_97;
	private Composite composite_36;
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
	private Text text_24;
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;
	private Label lblNewLabel_133;
	private Label lblNewLabel_134;
	private Label lblNewLabel_135;
	private Label lblNewLabel_136;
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
	private Button btn_pickup;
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
	private Text txt_adInfo;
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
	private Label label_78;
	private Label lblNewLabel_189;
	private Composite composite_71;
	private Text txt_otherSpecialNote;
	private Label lblNewLabel_190;
	private Label lblNewLabel_191;
	private Label lblNewLabel_192;
	private Label label_80;
	private Label lblNewLabel_199;
	private Composite composite_74;
	private Button btnProdGosiLengthY;
	private Button btnProdGosiLengthN;
	private Label lblNewLabel_200;
	private Label lblNewLabel_201;
	private Label lblNewLabel_202;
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
	private TabItem tabItem_4;
	private ScrolledComposite scrolledComposite_4;
	private Composite composite_79;
	private Label label_92;
	private Label lblNewLabel_215;
	private Label label_93;
	private Composite composite_81;
	private Combo cb_premium1;
	private Button btnPremiumY;
	private Label lblNewLabel_219;
	private Composite composite_82;
	private Button btnPremiumPlusY;
	private Combo cb_premiumPlus1;
	private Label lblNewLabel_223;
	private Label lblNewLabel_229;
	/**
	 * Each ShopCombo field wraps one of the plain Combo fields. Code reads and sets selections as
	 * code values through getSelectionValue and selectValue, and an empty string means nothing is
	 * chosen. getSelectionItem().getName() gives the visible label.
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
	private Composite composite_87;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	private Label lblNewLabel_240;
	private Label label_97;
	private Composite composite_88;
	private Button btn_license1;
	private Button btn_license2;
	private Composite composite_89;
	private Label lblNewLabel_241;
	private Button btn_supportN;
	private Button btn_supportY;
	private Label lblNewLabel_242;
	private Label lblNewLabel_243;
	private Label lblNewLabel_244;
	private Label lblNewLabel_245;
	private Label lblNewLabel_246;
	private Text txt_sptperiodst;
	private Label lblNewLabel_247;
	private Text txt_sptperiodend;
	private Text txt_sptprc;
	private Text txt_sptprctotal;
	private Combo cb_sptmethod;
	private Label lblNewLabel_248;
	private Label lblNewLabel_249;
	private Label lblNewLabel_250;
	private Label lblNewLabel_251;
	private Label label_98;
	/**
	 * Package-private, unlike the private widgets around it, so other classes in
	 * com.qualevex.mlink.tot.ui can read or replace it directly.
	 */
	ShopCombo scb_sptmethod;
	private Composite composite_90;
	private Label lblNewLabel_252;
	private Button btn_smileN;
	private Button btn_smileY;
	private Label lblNewLabel_253;
	private Text txt_smilepoint;
	private Label lblNewLabel_254;
	private Label lblNewLabel_255;
	private Label lblNewLabel_256;
	private Composite composite_37;
	private Label lblNewLabel_98;
	private Button btn_multiN;
	private Button btn_multiY;
	private Combo cb_multicheck;
	private Label lblNewLabel_99;
	private Label label_99;
	private Label lblNewLabel_100;
	private Text txt_multisrt;
	private Label lblNewLabel_101;
	private Text txt_multiend;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Text txt_txt_multicnt;
	private Label lblNewLabel_106;
	/**
	 * Selects the multi-buy discount type. The code handles two values: "S" uses the quantity
	 * tiers in txtPlurBuy4 to cbPlurBuy7, and "P" uses the single count in txt_txt_multicnt.
	 */
	ShopCombo scb_multicheck;
	private Label lblNewLabel_258;
	private Composite composite_38;
	private Button btn_overarea;
	private Label label_100;
	private Label lblNewLabel_92;
	private Label lblNewLabel_93;
	private Composite composite_26;
	private Label lblNewLabel_25;
	private Composite composite_11;
	private Combo cb_category;
	private Text txt_category;
	private Label lblNewLabel_26;
	private Label label_11;
	private Label lblNewLabel_27;
	private Composite composite_12;
	private Text txt_unitcnt;
	private Label lblNewLabel_28;
	private Text txt_unitprc;
	private Label lblNewLabel_29;
	

	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Label label_12;
	private Label lblNewLabel_32;
	private Composite composite_13;
	private Label lblNewLabel_75;
	private Label label_13;
	private Label lblNewLabel_76;
	private Composite composite_29;
	private Button btn_shopcategoryN;
	private Button btn_shopcategoryY;
	private Label lblNewLabel_77;
	private Label lblNewLabel_78;
	private Label lblNewLabel_79;
	private Composite composite_3;
	private Button btn_prodstatus2_1;
	private Button btn_prodstatus2_2;
	private Button btn_prodstatus2_3;
	private Button btn_prodstatus2_4;
	private Label lblNewLabel_8;
	private Text txt_prodstatusperiod;
	private Label lblNewLabel_9;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Composite composite_1;
	private Composite composite_30;
	private Label lblNewLabel_3;
	private Composite composite_31;
	private Button btnCheckButton_1;
	private Label label_4;
	private Composite composite_32;
	private Composite composite_33;
	private Button btn_todaystart;
	private Label label_15;
	private Composite composite_35;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Label lblNewLabel_12;
	private Button btnCheckButton_3;
	private Label lblNewLabel_80;
	private Label lblNewLabel_81;
	private Label lblNewLabel_82;
	private Text txt_quicknm;
	private Text txt_quicktel;
	private Text txt_quickarea;
	Button btn_quickservice;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_85;
	Label lblNewLabel_86;
	private Button btn_pickup1;
	private Button btn_pickup2;
	private Text txt_pickup1;
	private Label lblNewLabel_87;
	private Button btn_pickup3;
	private Text txt_pickup2;
	private Label lblNewLabel_88;
	private Combo cb_pickup;
	private Label label_17;
	private Composite composite_51;
	private Composite composite_52;
	private Composite composite_53;
	private Label lblNewLabel_89;
	private Composite composite_54;
	private Composite composite_72;
	private Composite composite_73;
	private Label lblNewLabel_90;
	private Text txtPlurBuy4;
	private Combo cbPlurBuy5;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Text txtPlurBuy6;
	private Combo cbPlurBuy7;
	private Label lblNewLabel_96;
	private Label lblNewLabel_143;
	private ShopCombo scbPlurBuy5;
	private ShopCombo scbPlurBuy7;
	private Button btnCheckButton_2;
	private Text txt_expprc;
	private Label lblNewLabel_144;
	private Label lblNewLabel_145;
	private Label lblNewLabel_1777;
	private Composite composite_261;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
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
	 * Public so that code outside this class can read or set the category toggle. While it is
	 * checked, okPressed requires a saved category number in catDto.
	 */
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private String shopnm;
	private Text txt_shopid;
	/**
	 * The five level combos of the ESM category chain. categoryEnable always turns all five on or
	 * off together.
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
	
	class OutAddress {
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
		public String getMasterid() {
			return masterid;
		}
		public void setMasterid(String masterid) {
			this.masterid = masterid;
		}
		public String getMembaddrno() {
			return membaddrno;
		}
		public void setMembaddrno(String membaddrno) {
			this.membaddrno = membaddrno;
		}
		public String getShipmentplaceno() {
			return shipmentplaceno;
		}
		public void setShipmentplaceno(String shipmentplaceno) {
			this.shipmentplaceno = shipmentplaceno;
		}
		public String getShipmentplacename() {
			return shipmentplacename;
		}
		public void setShipmentplacename(String shipmentplacename) {
			this.shipmentplacename = shipmentplacename;
		}
		public String getAddr1() {
			return addr1;
		}
		public void setAddr1(String addr1) {
			this.addr1 = addr1;
		}
		public String getAddr2() {
			return addr2;
		}
		public void setAddr2(String addr2) {
			this.addr2 = addr2;
		}
		public String getCellphone() {
			return cellphone;
		}
		public void setCellphone(String cellphone) {
			this.cellphone = cellphone;
		}
		public String getHometel() {
			return hometel;
		}
		public void setHometel(String hometel) {
			this.hometel = hometel;
		}
		public String getJejufee() {
			return jejufee;
		}
		public void setJejufee(String jejufee) {
			this.jejufee = jejufee;
		}
		public String getDtcfee() {
			return dtcfee;
		}
		public void setDtcfee(String dtcfee) {
			this.dtcfee = dtcfee;
		}		
	}

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ShopGmarketAdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, IShopProgress loading) {
		// The constructors differ in two ways: which opener field holds the caller, and whether
		// status, shoppingId and shopSeq are passed. Every constructor stores adto and the
		// sequence argument. All except the list variant also store mstdto and loading.
		super(parentShell);
		this.opener = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, 	Product11stManager opener1, List<String> dto, ShopGmarketAdditionDto adto, String seq) {
		super(shell);
		this.opener1 = opener1;
		this.adto = adto;
		this.proddto = dto;
		this.shopseq = seq;
	}

	/**
	 * Takes the same arguments as the first constructor plus a status. init and okPressed read
	 * status whenever adto is non-null.
	 */
	public ShopGmarketAdditionalInformationDialog(Shell shell, ProductSetDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading) {
		super(shell);
		this.opener = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, IShopProgress loading) {
		super(shell);
		this.opener2 = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading) {
		super(shell);
		this.opener2 = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, Product11stManager opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading) {
		super(shell);
		this.opener3 = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}
	/**
	 * The only constructor that supplies shoppingId and shopSeq. okPressed uses them when status
	 * is "copy". The caller is stored in opener4.
	 */
	public ShopGmarketAdditionalInformationDialog(Shell shell, ProductSetDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading, String shoppingId, String shopSeq) {
		super(shell);
		this.opener4 = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingId;
		this.shopSeq = shopSeq;
	}

	/**
	 * Holds the large-category rows as [code, name] pairs bound to scb_categlagcd. getCatefory
	 * clears the list before each load and the loaders append to it. getLargeCatefory1(List)
	 * rebuilds it from an ESM last-level result.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Holds the level-one ESM rows bound to scb_EsmCategory1. getCatefory clears this list
	 * together with contents before loading.
	 */
	private List<List<String>> esm_contents = new ArrayList<List<String>>();

	/**
	 * The shop code, resolved by getCatefory from the shop name text. It stays empty until then,
	 * and categorySave refuses to run while it is empty. init declares a local variable with the
	 * same name, which does not touch this field.
	 */
	private String shopcd = "";

	/**
	 * getCatefory sets shopId, shopPw, apiKey, authkey1 and authkey2 from the shop detail row.
	 * Every later category request in this class reuses them.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;

	private String authkey1;
	private String authkey2;

	/**
	 * The category match list, sent with each large-category child request.
	 * getLargeCatefory1(List) replaces it with the list carried by the ESM last-level result.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Caches of child rows keyed by the parent code. L2 holds middle rows per large code, L3 holds
	 * small rows per middle code, and L4 holds detail rows per small code. A cache hit skips the
	 * request entirely. getLargeCatefory1(List) clears all three because the large list they hang
	 * from has been rebuilt.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
    /**
     * The same kind of cache for the ESM chain, one table per level, keyed by the code chosen at
     * the level above. No method in this class clears them, so results stay cached for the life of
     * the dialog.
     */
    Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();

	/**
	 * The four combos of the category cascade. setCateglarge, setCategmidium and setCategsmall
	 * each take the code of one level and rebind the combo one level down.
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
     * The names of the large, middle and small choices. Each is captured after the child combo has
     * been rebound, and only when an item is selected in the parent combo.
     */
    private String lrgnm;
    private String midnm;
    private String smanm;

    /**
     * The category that okPressed saves. init seeds it from adto, and categorySave overwrites its
     * codes, number and site name. setcategSetting clears its number and name when the category
     * toggle is turned off.
     */
    ShopCatInfDto catDto = new ShopCatInfDto();
    private Button btnCategoryQuery;
    public Text txt_categNo;
	public Text txt_shopcatsitenm;

	/**
	 * The image ratio pair. init sets both buttons from adto, and setProductImgRatio keeps them
	 * exclusive.
	 */
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Label lblNewLabel_150;
	private Composite composite_80;
	private Button btnCategoryQuery_1;
	/**
	 * The angle and scale texts. init fills them through String.valueOf, and okPressed saves them
	 * as entered through setAngle and setScalePercent.
	 */
	private Text txt_rotaion;
	private Text txt_scaled;

	/**
	 * Switches between the two multi-buy input groups. "S" disables the count field and enables
	 * the tier fields; "P" does the reverse. Nothing changes unless btn_multiY is selected, so
	 * setMulti has to run first when the feature is turned on. Any other type value also leaves
	 * the controls as they were.
	 */
	protected void setMultiCheck() {
		if(scb_multicheck.getSelectionValue().equals("S")) {
			if(btn_multiY.getSelection()) {
				lblNewLabel_105.setEnabled(false);
				txt_txt_multicnt.setEnabled(false);
				lblNewLabel_106.setEnabled(false);
				lblNewLabel_143.setEnabled(false);

				lblNewLabel_90.setEnabled(true);
				txtPlurBuy4.setEnabled(true);
				cbPlurBuy5.setEnabled(true);
				lblNewLabel_94.setEnabled(true);
				lblNewLabel_95.setEnabled(true);
				txtPlurBuy6.setEnabled(true);
				cbPlurBuy7.setEnabled(true);
				lblNewLabel_96.setEnabled(true);
			}
		} else if(scb_multicheck.getSelectionValue().equals("P")) {
			if(btn_multiY.getSelection()) {
				lblNewLabel_105.setEnabled(true);
				txt_txt_multicnt.setEnabled(true);
				lblNewLabel_106.setEnabled(true);
				lblNewLabel_143.setEnabled(true);

				lblNewLabel_90.setEnabled(false);
				txtPlurBuy4.setEnabled(false);
				cbPlurBuy5.setEnabled(false);
				lblNewLabel_94.setEnabled(false);
				lblNewLabel_95.setEnabled(false);
				txtPlurBuy6.setEnabled(false);
				cbPlurBuy7.setEnabled(false);
				lblNewLabel_96.setEnabled(false);
			}
		}
	}

	/**
	 * Copies the chosen fee template's label into txt_deliveryFeeSelect1_1 and its value into
	 * txt_deliveryFeeSelect1. An empty selection leaves both fields unchanged instead of clearing
	 * them.
	 */
	protected void setTemplate() {
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		if(!value.equals("")) {
			txt_deliveryFeeSelect1_1.setText(scb_deliveryFeeSelect1.getSelectionItem().getName());
			txt_deliveryFeeSelect1.setText(scb_deliveryFeeSelect1.getSelectionValue());
		}
	}

	protected void setReTurnaddr() {
		String value = scb_returnAddr.getSelectionValue();
		if(!value.equals("")) {
			// Finds the address whose incode equals the selection and calls get() on the result,
			// which throws if nothing matches. A match is assured as long as inaddress and the
			// combo were filled by the same getInAddress call.
			InAddress inAddress = inaddress.stream().filter(d->d.getIncode().equals(value)).findAny().get();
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
	 * Copies the chosen policy's label, not its number, into txt_shipmentPolicy. okPressed refuses
	 * to save while that text is blank, so an empty policy selection here blocks saving.
	 */
	protected void setExpressMethod() {
		String value = scb_shipPolicy.getSelectionValue();
		if(!value.equals("")) {
			txt_shipmentPolicy.setText(scb_shipPolicy.getSelectionItem().getName());
		} else {
			txt_shipmentPolicy.setText("");
		}
	}

	private void init() {
		// Creates fresh lists on every call. The fetch methods append to these lists, so reusing
		// the old ones would duplicate rows in the combos.
		datasource = new ArrayList<ShopDeliveryDto>();
		outaddress = new ArrayList<OutAddress>();
		express = new ArrayList<ExpressMethod>();
		inaddress = new ArrayList<InAddress>();
		shipMents = new ArrayList<ShipMent>();
		// Takes the credentials from mstdto. The local shopcd shadows the field of the same name,
		// so the category shop code is not set here.
		String loginID = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopcd = mstdto.getShopid();
		try {
			// An anonymous IShopCommonLogin with no overrides, used only for its loginCookie
			// method.
			IShopCommonLogin login = new IShopCommonLogin() {
			};

			// 로그인 후 쿠키값 저장
			IShopCategoryAuctionCommand.loginCookie = login.loginCookie(loginID, password, shopcd, true, mstdto.getAuthkey1());

		} catch (Exception ex) {
			// A failed login is shown to the user but does not stop init. loginCookie keeps
			// whatever value it had before, and the fetches below run with that value.
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "로그인시 오류가 발생하였습니다."
					+ ex);
		}
		// 콤보박스 값 셋팅.
		try {
			// If one of these calls throws IOException or cannot read its answer (an error page
			// after a failed login), the calls after it in this list are skipped. Field setting
			// below still runs with whatever lists were filled.
			getExpress();
			getOutAddress();
			getExpressMethod(loginID);
			getInAddress();
			// getShipment has to run after getOutAddress. It reads the shipment place that
			// getOutAddress selects, and returns without loading any templates when no place is
			// selected.
			getShipment();

		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}

		// 값 셋팅
		if (this.adto != null) {
			// A copy gets a visible suffix on its title so it can be told apart from the source
			// record. Other statuses show the stored title unchanged. status is read here whenever
			// adto is set.
			if (this.status.equals("copy")) {
				txt_title.setText(this.adto.getTitle() + "   -복사본-");

			} else {
				txt_title.setText(this.adto.getTitle());

			}
			if (this.adto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			// This check runs after the 1:1 check and sets both buttons again, so it decides the
			// final selection. "Y" leaves 3:4 chosen and any other value leaves 1:1 chosen.
			if (this.adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);

			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			// Only "1" checks the sales-method box. Any other value leaves the box in its current
			// state.
			if (this.adto.getSalesmethod().equals("1")) {
				btn_salesmethod.setSelection(true);
			}
			scb_saleperiod.selectValue(this.adto.getSaleperiod());

			// "01" selects the first status. Every other value selects the second status and then
			// uses prodstatus1 to pick a sub-status. A sub-status outside "01" to "04" leaves the
			// sub-buttons and the period text as they were.
			if (this.adto.getProdstatus().equals("01")) {
				btn_prodstatus1.setSelection(true);
				btn_prodstatus2.setSelection(false);
			} else {
				btn_prodstatus1.setSelection(false);
				btn_prodstatus2.setSelection(true);
				switch (this.adto.getProdstatus1()) {
				case "01":
					btn_prodstatus2_1.setSelection(true);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "02":
					btn_prodstatus2_2.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "03":
					btn_prodstatus2_3.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "04":
					btn_prodstatus2_4.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				}
			}
			// The no-ISBN marker is a fixed literal. okPressed writes the same literal when the
			// box is checked and an empty string otherwise, so any other stored value loads as
			// unchecked.
			if (this.adto.getIsbn().equals("ISBN코드없음")) {
				btnCheckButton.setSelection(true);
			} else {
				btnCheckButton.setSelection(false);
			}
			// 상품수량 가격
			txt_unitcnt.setText(this.adto.getStandard());
			txt_unitprc.setText(this.adto.getStandard1());

			// 최대구매수
			switch (this.adto.getMaximumbuy()) {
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
				txt_maximumvalue1.setText(this.adto.getMaximumbuyvalue1());
				break;
			case "03":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(true);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				txt_maximumbuyvalue2.setText(this.adto.getMaximumbuyvalue2());
				txt_maximumbuyvalue3.setText(this.adto.getMaximumbuyvalue3());
				break;
			case "04":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(true);
				setMaximumBuy();
				txt_maximumbuyvalue4.setText(this.adto.getMaximumbuyvalue4());
				break;
			}

			// 19세구매
			if (this.adto.getYouthbuy().equals("Y")) {
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			} else {
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}

			// 원산지

			switch (this.adto.getOrigin()) {
			// Origin codes "0" to "4" each select one origin button. "4" selects btnOrigin5, and
			// each of the other codes clears btnOrigin5. Unknown codes change nothing.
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
			// 원산지 복수표시
			if (this.adto.getPluralorigin().equals("Y")) {
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			} else {
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}
			// 모델명
			if (this.adto.getModelname().equals("Y")) {
				// The stored values are codes, not Korean literals. Only the exact codes matched
				// here turn the model-name and brand options on. Any other value falls into the
				// "not registered" branch.
				btnModelNameN.setSelection(false);
				// Called after btnModelNameN is cleared, so the choices beneath it are enabled
				// before one is selected. "1" selects the first choice and any other value selects
				// the second.
				setModelName();
				if (this.adto.getModelname1().equals("1")) {

					btnModelName1.setSelection(true);

				} else {
					btnModelName2.setSelection(true);
				}
			} else {
				btnModelNameN.setSelection(true);
			}
			// 브랜드
			if (this.adto.getBrand().equals("Y")) {
				// For a registered brand, a brand1 of "1" lets brand2 choose between btnBrand2_1
				// and btnBrand2_2, and any other brand1 selects btnBrand1_2. For an unregistered
				// brand, setBrand disables the whole group after btnBrandN is selected.
				btnBrandN.setSelection(false);
				setBrand();
				if (this.adto.getBrand1().equals("1")) {
					if (this.adto.getBrand2().equals("1")) {
						btnBrand2_1.setSelection(true);
					} else {
						btnBrand2_2.setSelection(true);
					}
				} else {
					btnBrand1_2.setSelection(true);
				}

			} else {
				btnBrandN.setSelection(true);
				setBrand();
			}

			// 옵션
			if (this.adto.getRequiredoption().equals("Y")) {
				btnReuiredOptionY.setSelection(true);
			} else {
				btnReuiredOptionN.setSelection(true);
				btnReuiredOptionY.setSelection(false);
			}
			// 추가구매
			if (this.adto.getAdditionalbuy().equals("Y")) {
				btnAdditionalBuyY.setSelection(true);
			} else {
				btnAdditionalBuyN.setSelection(true);
				btnAdditionalBuyY.setSelection(false);

			}
			// 옵션제외등록
			if (this.adto.getOptionprice().equals("1")) {
				btnOptionPrice.setSelection(true);
			} else {
				btnOptionPrice.setSelection(false);
			}
			// 옵션개수제외
			if (this.adto.getOptioncnt().equals("1")) {
				btnOptionCnt.setSelection(true);
			} else {
				btnOptionCnt.setSelection(false);
			}
			// 재고관리
			if (this.adto.getOptioninvent().equals("Y")) {
				// setOptionInvent runs before the sold-out value is selected, so the combo is
				// already enabled when it receives the stored value.
				btnOptionInventY.setSelection(true);
				btnOptionInventN.setSelection(false);
				setOptionInvent();

				scb_soldoutOption.selectValue(this.adto.getSoldoutoption());
			} else {
				btnOptionInventN.setSelection(true);
				setOptionInvent();
			}
			// 추천옵션
			if (this.adto.getRecommendoption().equals("추천옵션사용")) {
				btnRecommendOptionY.setSelection(true);
			} else {
				btnRecommendOptionN.setSelection(true);
			}
			// 옵션값 정렬
			switch (this.adto.getOptionvalue()) {
			// Sort codes "1" to "3" select one of the three buttons and clear the other two. An
			// unknown code leaves all three as they were.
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
			// 옵션길이
			scb_OptionLength.selectValue(this.adto.getOptionlength());

			// 판매자가격할인
			if (this.adto.getSellerdiscount().equals("N")) {
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			} else {
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				if (this.adto.getSellerdiscount1().equals("1")) {
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(this.adto.getSellerdiscount2());
					if (this.adto.getSellerstartdate().length() != 0) {
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(this.adto
								.getSellerstartdate());
						txt_sellerDiscount3_2.setText(this.adto
								.getSellerenddate());
					}

				} else if (this.adto.getSellerdiscount1().equals("2")) {
					btnSellerDiscount1_1.setSelection(false);
					btnSellerDiscount1_2.setSelection(true);
					txt_sellerDiscount2.setText(this.adto.getSellerdiscount2());
					if (this.adto.getSellerstartdate().length() != 0) {
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(this.adto
								.getSellerstartdate());
						txt_sellerDiscount3_2.setText(this.adto
								.getSellerenddate());
					}
				}
			}
			// 포탈가격
			if (this.adto.getPortalprice().equals("True")) {
				btnPortalPriceY.setSelection(true);
				setPortalPrice();

			} else {
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
				setPortalPrice();
			}

			// 가격비교사이트
			if (this.adto.getPricecomparison().equals("True")) {
				btnPriceComparisonY.setSelection(true);

			} else {
				btnPriceComparisonN.setSelection(true);
				btnPriceComparisonY.setSelection(false);
			}
			// 사이트할인
			if (this.adto.getSitediscount().equals("True")) {
				btn_siteY.setSelection(true);
			} else {
				btn_siteN.setSelection(true);
				btn_siteY.setSelection(false);
			}
			// 이벤트 상품
			if (this.adto.getEventyn().equals("true")) {
				btnCheckButton_1.setSelection(true);
			} else {
				btnCheckButton_1.setSelection(false);
			}
			// 해외사이트 판매
			if (this.adto.getOverseassales().equals("true")) {
				btn_overarea.setSelection(true);
			} else {
				btn_overarea.setSelection(false);
			}
			// 복수구매
			if (this.adto.getPlurbuy().equals("true")) {
				// The order matters here. setMulti enables the whole multi-buy block, then the
				// type is selected, then setMultiCheck disables the group that type does not use.
				// "S" fills the tier fields and "P" fills the count.
				btn_multiN.setSelection(false);
				btn_multiY.setSelection(true);
				setMulti();
				txt_multisrt.setText(this.adto.getPlurbuystartdate()); // 시작일
				txt_multiend.setText(this.adto.getPlurbuyenddate());// 종료일
				scb_multicheck.selectValue(this.adto.getPlurbuy1()); // 유형
				setMultiCheck();
				if (this.adto.getPlurbuy1().equals("S")) {
					txtPlurBuy4.setText(this.adto.getPlurbuy4());
					scbPlurBuy5.selectValue(this.adto.getPlurbuy5());
					txtPlurBuy6.setText(this.adto.getPlurbuy6());
					scbPlurBuy7.selectValue(this.adto.getPlurbuy7());

				} else if (this.adto.getPlurbuy1().equals("P")) {
					txt_txt_multicnt.setText(this.adto.getPlurbuy3());
				}
			} else {
				btn_multiN.setSelection(true);
			}
			// 스마일캐시
			if (this.adto.getSmilecash().equals("1")) {
				// Smile cash, donation and free gift use "1" for on, and okPressed writes "2" for
				// off. Any value other than "1" loads as off.
				btn_smileY.setSelection(true);
				btn_smileN.setSelection(false);
				setSmile();
				txt_smilepoint.setText(this.adto.getSmilecash1());
			} else {
				btn_smileN.setSelection(true);
				setSmile();

			}
			// 기부하기
			if (this.adto.getDonation().equals("1")) {
				// setSupport runs right after the radio is set, so the donation dates, amounts and
				// field combo are enabled before they receive their stored values.
				btn_supportY.setSelection(true);
				btn_supportN.setSelection(false);
				setSupport();
				txt_sptperiodst.setText(this.adto.getDonationstartdate()); // 기부기간 시작일
				txt_sptperiodend.setText(this.adto.getDonationenddate()); // 기부기간 종료일

				// 기부금액
				txt_sptprc.setText(this.adto.getDonation2());
				txt_sptprctotal.setText(this.adto.getDonation3());
				// 최대 기부 금액

				scb_sptmethod.selectValue(this.adto.getDonation4());
			} else {
				btn_supportN.setSelection(true);
				setSupport();
			}
			// 생산자 크리에이터
			if (this.adto.getBusinesslicense().equals("01")) {
				// "01" selects the first licence option and every other value selects the second.
				// This matches the "01"/"02" codes that okPressed writes.
				btn_license1.setSelection(true);
			} else {
				btn_license2.setSelection(true);
			}
			// 추가이미지
			if (this.adto.getAddimage().equals("Y")) {
				btnAddImageY.setSelection(true);
				btnAddImageN.setSelection(false);
			} else {
				btnAddImageN.setSelection(true);
			}
			// 이미지 리사이즈
			if (this.adto.getImageresize().equals("Y")) {
				// Follows the same pattern: the radio is set, then setImageResize shows the resize
				// combo before the stored size is selected into it.
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				setImageResize();
				scb_addImage1.selectValue(this.adto.getImageresize1());
			} else {
				btnImageResizeN.setSelection(true);
				setImageResize();
			}
			// 상세설명
			if (this.adto.getDetailexplain().equals("1")) {
				// "1" and "2" each select one detail-explain button. Any other value leaves both
				// buttons as they were.
				btnDetailExplain1.setSelection(true);
			} else if (this.adto.getDetailexplain().equals("2")) {
				btnDetailExplain2.setSelection(true);
			}
			// 중복 등록방지 사용
			scb_dupliRegist.selectValue(this.adto.getDupliregist());

			// 사은품행사 이용함
			if (this.adto.getFreegift().equals("1")) {
				btnFreeGiftY.setSelection(true);
				btnFreeGiftN.setSelection(false);
			} else {
				btnFreeGiftN.setSelection(true);

			}

			// Float values are displayed through String.valueOf, so a stored 5 shows as "5.0".
			// okPressed parses these texts back with Float.parseFloat.
			txt_sellerdc.setText(String.valueOf(this.adto.getSellerDc()));

			txt_dc.setText(String.valueOf(this.adto.getDc()));
			txt_floatdc.setText(String.valueOf(this.adto.getFlatDc()));
			txt_margin.setText(String.valueOf(this.adto.getMargin()));
			txt_comm.setText(String.valueOf(this.adto.getCommission()));
			// 배송
			scb_shipPolicy.selectValue(this.adto.getShipmentpolicy());
			// 택배사
			this.setExpressMethod();
			// 출고지 주소
			scb_outAddress.selectValue(this.adto.getOutaddress());
			// Fills the six shipment-place fields from the place just selected. After this, the
			// Jeju and remote-area fee texts hold the prefixed strings built by getOutAddress, and
			// okPressed saves them as they are.
			this.setoutAddress();

			// 선결제
			if (this.adto.getDeliverymethod().equals("1")) {

				// Only "1" checks the prepaid carrier option. While it is checked, okPressed
				// requires a carrier to be selected in scb_deliveryMethod.
				btnDeliveryMethod1.setSelection(true);
			}

			// 후불착불
			scb_deliveryMethod.selectValue(this.adto.getDeliverymethod1());

			// 추가 배송비
			switch (this.adto.getAdddelivery()) {
			// The codes follow okPressed: "1" means pickup only, "2" quick service only, and "3"
			// both, in which case the pickup block runs first and the quick-service block after
			// it. Each block selects its checkbox before calling its set* helper, so the fields
			// are enabled before they are filled.
			case "1":
				btn_pickup.setSelection(true);
				setAddDeliveryP();
				if (this.adto.getAdddelivery1().equals("1")) {

					btn_pickup1.setSelection(true);
				} else if (this.adto.getAdddelivery1().equals("2")) {
					btn_pickup2.setSelection(true);

					txt_pickup1.setText(this.adto.getAdddelivery2());
				} else if (this.adto.getAdddelivery1().equals("3")) {

					btn_pickup3.setSelection(true);

					txt_pickup2.setText(this.adto.getAdddelivery3());
				}

				break;
			case "2":
				btn_quickservice.setSelection(true);
				setQuickService();
				txt_quicknm.setText(this.adto.getAdddelivery4());
				txt_quicktel.setText(this.adto.getAdddelivery5());

				txt_quickarea.setText(this.adto.getAdddelivery6());

				break;
			case "3":
				btn_pickup.setSelection(true);
				setAddDeliveryP();
				if (this.adto.getAdddelivery1().equals("1")) {

					btn_pickup1.setSelection(true);
				} else if (this.adto.getAdddelivery1().equals("2")) {
					btn_pickup2.setSelection(true);

					txt_pickup1.setText(this.adto.getAdddelivery2());
				} else if (this.adto.getAdddelivery1().equals("3")) {

					btn_pickup3.setSelection(true);

					txt_pickup2.setText(this.adto.getAdddelivery3());
				}

				btn_quickservice.setSelection(true);
				setQuickService();
				txt_quicknm.setText(this.adto.getAdddelivery4());
				txt_quicktel.setText(this.adto.getAdddelivery5());

				txt_quickarea.setText(this.adto.getAdddelivery6());

				break;
			}
			// 오늘출발
			if (this.adto.getAdddelivery7().equals("Y")) {

				// Both the today-start button and its confirmation checkbox are selected from the
				// single stored flag. okPressed saves only the state of btnCheckButton_3.
				btn_todaystart.setSelection(true);
				btnCheckButton_3.setSelection(true);

			}
			// 배송비선택
			scb_deliveryFeeSelect.selectValue(this.adto.getDeliveryfeeselect());
			// setDeliveryFeeSelect runs right after the selection so the enabled state matches it.
			// For "2", the template value is split on commas and only the first part is shown:
			// "2001,abc" shows "2001", and a value without a comma shows whole. The label comes
			// from the combo's visible text.
			setDeliveryFeeSelect();
			if (this.adto.getDeliveryfeeselect().equals("2")) {
				scb_deliveryFeeSelect1.selectValue(this.adto
						.getDeliveryfeeselect1());
				String values2 = scb_deliveryFeeSelect1.getSelectionValue();
				txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1
						.getText());

				txt_deliveryFeeSelect1.setText(values2.split(",")[0]);

			}
			// 배송비 유형
			switch (this.adto.getDeliveryfeeselect2()) {
			// Fee type codes "1" to "4" match the four radios. Each case selects its radio first,
			// so setDeliveryFeeSelect1 enables that type's fields before they are filled. For "1",
			// the threshold price is shown only when freedelivery is "T".
			case "1":
				btnDeliveryFeeSelect2_1.setSelection(true);
				setDeliveryFeeSelect1();
				if (this.adto.getFreedelivery().equals("T")) {
					btnCheckButton_2.setSelection(true);
					txt_expprc.setText(String.valueOf(this.adto.getExpprc()));
				} else {
					btnCheckButton_2.setSelection(false);
				}

				break;
			case "2":
				btnDeliveryFeeSelect2_2.setSelection(true);
				setDeliveryFeeSelect1();
				txt_deliveryFeeSelect3.setText(this.adto.getDeliveryfeeselect3());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());
				break;
			case "3":
				btnDeliveryFeeSelect2_3.setSelection(true);
				setDeliveryFeeSelect1();
				txt_deliveryFeeSelect5.setText(this.adto.getDeliveryfeeselect5());
				txt_deliveryFeeSelect6.setText(this.adto.getDeliveryfeeselect6());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());
				break;
			case "4":
				btnDeliveryFeeSelect2_4.setSelection(true);
				setDeliveryFeeSelect1();
				if (this.adto.getDeliveryfeeselect7().equals("1")) {
					btnDeliveryFeeSelect7_1.setSelection(true);

				} else if (this.adto.getDeliveryfeeselect7().equals("2")) {
					btnDeliveryFeeSelect7_2.setSelection(true);

				}
				txt_deliveryFeeSelect8.setText(this.adto.getDeliveryfeeselect8());
				txt_deliveryFeeSelect9.setText(this.adto.getDeliveryfeeselect9());
				txt_deliveryFeeSelect10.setText(this.adto
						.getDeliveryfeeselect10());
				txt_deliveryFeeSelect11.setText(this.adto
						.getDeliveryfeeselect11());
				txt_deliveryFeeSelect12.setText(this.adto
						.getDeliveryfeeselect12());

				txt_deliveryFeeSelect13.setText(this.adto
						.getDeliveryfeeselect13());
				txt_deliveryFeeSelect14.setText(this.adto
						.getDeliveryfeeselect14());
				txt_deliveryFeeSelect15.setText(this.adto
						.getDeliveryfeeselect15());
				txt_deliveryFeeSelect16.setText(this.adto
						.getDeliveryfeeselect16());

				txt_deliveryFeeSelect17.setText(this.adto
						.getDeliveryfeeselect17());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());

				break;

			}
			// The return address is handled in two steps: selectValue, then setReTurnaddr, which
			// copies the name, address and phones from inaddress into the four text fields.
			txt_adInfo.setText(this.adto.getAsinfo());
			scb_returnAddr.selectValue(this.adto.getReturnaddr());
			scb_returnAddr.getSelectionValue();
			this.setReTurnaddr();

			txt_retExcheDeliFee.setText(this.adto.getRetexchdelifee());// 수동 반품비
			// 수거신청
			if (this.adto.getCollectapplication().equals("Y")) {
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);

				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			// 타이틀
			if (this.adto.getTitleyn().equals("Y")) {
				btnTitleY.setSelection(true);
			} else {
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}

			// The estimated delivery period is one of the texts okPressed always requires, so an
			// empty stored value has to be filled in before the dialog can save.
			txt_estiDeliveryPeriod.setText(this.adto.getEstideliveryperiod());// 배송예상기간
			txt_otherSpecialNote.setText(this.adto.getOtherspecialnote());// 기타특이사항
			// 상품고시 길이 제한 해제
			if (this.adto.getProdgosilength().equals("Y")) {
				btnProdGosiLengthY.setSelection(true);
			} else {
				btnProdGosiLengthN.setSelection(true);
				btnProdGosiLengthY.setSelection(false);
			}
			// 상품명 치환 기능
			scb_prodNmOutput.selectValue(this.adto.getProdnmoutput());
			txt_prodNmAddFront.setText(this.adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(this.adto.getProdnmaddback());
			txt_prodDetailFront.setText(this.adto.getProddetailfront());
			txt_prodDetailBack.setText(this.adto.getProddetailback());
			scb_prodDetailOutput.selectValue(this.adto.getProddetailoutput());
			// 지마켓 프리미엄 광고
			if (this.adto.getFocus().equals("Y")) {
				btnPremiumY.setSelection(true);
				setPremium();
				scb_premium1.selectValue(this.adto.getFocus1());
			} else {
				btnPremiumY.setSelection(false);
				setPremium();

			}
			// 지마켓 프리미엄 플러스 광고
			if (this.adto.getFocusplus().equals("Y")) {
				// The premium-plus box is set before setPremiumPlus is called, so the plus combo
				// is enabled when it receives the stored value.
				btnPremiumPlusY.setSelection(true);
				setPremiumPlus();
				scb_premiumPlus.selectValue(this.adto.getFocusplus1());
			} else {
				btnPremiumPlusY.setSelection(false);
				setPremiumPlus();

			}
			// 대표 컷 사이즈 변경
			if (this.adto.getChangesize().equals("Y")) {
				// When the flag is "Y" the size box is checked. The four size fields are filled
				// again further down whatever the flag says.
				btn_changesize.setSelection(true);
				txt_changesizex.setText(this.adto.getChangeSizeX());
				txt_changesizey.setText(this.adto.getChangeSizeY());
				txt_changesizew.setText(this.adto.getChangeSizeW());
				txt_changesizeh.setText(this.adto.getChangeSizeH());
			}
			// Angle and scale are shown through String.valueOf. okPressed writes the texts back
			// unparsed.
			txt_rotaion.setText(String.valueOf(this.adto.getAngle()));//각
			txt_scaled.setText(String.valueOf(this.adto.getScalePercent()));//비율
			if(this.adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(this.adto.getDetailKeywordL());
				txt_detailkeywordR.setText(this.adto.getDetailKeywordR());
			}
			if(this.adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(this.adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(this.adto.getDetailProductCodeR());	
			}
			if(this.adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(this.adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(this.adto.getDetailProdcutNameR());
				
			}
			if(this.adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(this.adto.getAddOptionL());
			}
			if(this.adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(this.adto.getAddOptionR());
			}
			
			// These fields are refilled from adto regardless of their checkboxes, so stored texts
			// stay visible even when the matching option is off. The keyword, product-code and
			// product-name texts go through String.valueOf.
			txt_changesizex.setText(this.adto.getChangeSizeX());
			txt_changesizey.setText(this.adto.getChangeSizeY());
			txt_changesizew.setText(this.adto.getChangeSizeW());
			txt_changesizeh.setText(this.adto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(this.adto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(this.adto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(this.adto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(this.adto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(this.adto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(this.adto.getDetailProdcutNameR()));
			txt_addoptionl.setText(this.adto.getAddOptionL());
			txt_addoptionr.setText(this.adto.getAddOptionR());
			
			
			// 지마켓 카테고리
			switch (this.adto.getIsCategory()) {
			// "0" and "1" set the category toggle. Any other value keeps its current state.
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			txt_categNo.setText(this.adto.getShopcatno());

			txt_shopcatsitenm.setText(this.adto.getShopcatsitenm());
			// catDto is seeded from adto so that a save which never touches the category keeps the
			// stored codes, number and site name.
			catDto.setShoplagcatcd(this.adto.getLagcatcd());
			catDto.setShopmidcatcd(this.adto.getMidcatcd());
			catDto.setShopsmlcatcd(this.adto.getSmlcatcd());
			catDto.setShopdetcatcd(this.adto.getDetcatcd());
			catDto.setShopcatno(this.adto.getShopcatno());
			catDto.setShopcatsitenm(this.adto.getShopcatsitenm());

		}
	}

	
		
			/**
	 * 쇼핑몰 코드 설정 메서드
	 */
	private void setShopCodeforCategory() {
		
		// For shop0068, the shop name in mstdto is overwritten before it is displayed. getCatefory
		// later resolves the shop code from txt_shopnam, so this displayed text decides which code
		// it finds.
		if(mstdto.getShopid().equals("shop0068")) {
			mstdto.setShopnm("ESM지마켓");
		}
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
		
	}
	

	
	/**
	 * 쇼핑몰별 ESM 카테고리 콤보의 활성화 여부를 결정 메서드
	 * @param shopNm
	 */
	public void categoryEnable(String shopNm) {
		
		//ESM 오픈마켓등록확인
		if (shopNm.equals("ESM옥션 2.0") || shopNm.equals("ESM지마켓 2.0")){	
			// Only two exact shop names enable the five level combos. The comparison is case- and
			// space-sensitive, and any other name disables all five.
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else{
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);	
	}
	}
	
	
	
	/**
	 * API와 DB를 선별적으로 해당 카테고리를 호출하는 메서드
	 */
	private void getCatefory() {

		try {
			// Resolves the shop, reads its credentials and loads the first category level. The
			// loading bar is opened with try-with-resources, so it closes whether loading succeeds
			// or fails. Exceptions thrown inside that block are only printed; anything that
			// escapes it goes to the outer catch.
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				contents.clear();
		        esm_contents.clear();
		        
		        
		        // The shop code is looked up from the displayed shop name, so
		        // setShopCodeforCategory or the user must have filled txt_shopnam first.
		        shopcd=dao.getShopcd(txt_shopnam.getText());
		        shopId=txt_shopid.getText();
			    
				/**
				 * 쇼핑몰 상세정보 단건 조회
				 */
			    List<String> shopdtl=dao.getShopdtlOneList(shopId, shopcd);
			    apiKey=shopdtl.get(12);//13:api Key
			    // The credentials are read from fixed positions in the detail row: 4 is the
			    // password, 7 and 8 are the two auth keys, and 12 is the API key. get throws
			    // IndexOutOfBoundsException if the row has fewer than 13 entries.
			    shopPw=shopdtl.get(4);
			    authkey1=shopdtl.get(7);
			    authkey2=shopdtl.get(8);
			    
			    
				// Both branches send shop00671 and shop00681 to the ESM loader. Only when an API
				// key is present do shop0411 and shop0372 use the API loader. Every other shop
				// uses getLargeCatefory.
				if (apiKey.equals("")) {
					       
					if(shopcd.equals("shop00671")||shopcd.equals("shop00681")){
						
						getESM_Level1(shopId, shopPw, shopcd);
					}
					else {
						
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}else {
					if(shopcd.equals("shop00671")||shopcd.equals("shop00681")){
						
						getESM_Level1(shopId, shopPw, shopcd);
					}
					else if(shopcd.equals("shop0411")||shopcd.equals("shop0372")){
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					}
					else {
						
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			// rethrow$ throws the caught Throwable unchanged and unchecked. A checked exception
			// from the DAO constructor therefore leaves this method as itself, even though the
			// method declares no throws clause.
			throw rethrow$(thrown);
		}
	}

	
	/**
	 * 쇼핑몰 검색 분류번호반환 창 오픈
	 */
	protected void openSearchToCategoryName() {
		
		// Opens the search view, passing this dialog and mstdto. Nothing is read back from the
		// view here after open returns.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(this.getShell(), this,  mstdto);
		searchToCategoryNameView.open();
		
		
	}
		
	
	/**
	 * 대분류카테고리 선택시 콜백 이벤트	
	 * @param key 
	 */
	protected void setCateglarge(String key) {
		
		
		// Loads the middle categories under the large code key. The request dto carries catSelect
		// "1", the large code, the credentials, the API key and the match list, and
		// ShopCategoryContext level "2" answers it. Results are cached in L2_contents, so choosing
		// the same large code again binds the cached rows without a request.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> midium= new ArrayList<List<String>>();

		if(L2_contents.containsKey(key)) {
			midium=L2_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					// The dialog registers itself as a listener before Completed is called. Its
					// onEvent ignores those callbacks.
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());	
						list.add(catdto.getCatmidnm());
						midium.add(list);;
					}
				}
				// The put is inside the try, after the loop. A null context therefore caches an
				// empty list for key, and later choices of that key skip the request. An exception
				// skips the put, so the next choice of the key tries again.
				L2_contents.put(key,midium);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		
		// The middle combo is rebound even after a failure, with whatever rows were collected and
		// a placeholder as the first item. The large name is recorded only when a large item is
		// selected.
		scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		if(scb_categlagcd.getSelectionItem()!=null){
		lrgnm=scb_categlagcd.getSelectionItem().getName();
		}
		
	}
	
	/**
	 *중분류카테고리 선택시 콜백 이벤트
	 */
	protected void setCategmidium(String key) {

		// Follows the same pattern one level down: catSelect "2", the selected large code plus the
		// middle key, context level "3", and rows cached in L3_contents by middle code and bound
		// to the small combo.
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
		
		List<List<String>> small= new ArrayList<List<String>>();
		
		if(L3_contents.containsKey(key)) {
			small=L3_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());	
						list.add(catdto.getCatsmanm());
						small.add(list);;
					}
				}
				L3_contents.put(key,small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		
		if(scb_categmidcd.getSelectionItem()!=null){
			midnm=scb_categmidcd.getSelectionItem().getName();
		}
	}
	
	/**
	 * 소분류카테고리 선택시 콜백 이벤트
	 */
	protected void setCategsmall(String key) {
		
		// Handles the detail level: catSelect "3" with the large, middle and small codes, context
		// level "4", and rows bound to the detail combo.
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
		
		List<List<String>> detail= new ArrayList<List<String>>();

		if(L4_contents.containsKey(key)) {
			detail=L4_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());	
						list.add(catdto.getCatdtlnm());
						detail.add(list);;
					}
					// Unlike the two levels above, this put is inside the null check. A missing
					// context caches nothing, so every choice of this key sends the request again.
					L4_contents.put(key,detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(scb_categsmlcd.getSelectionItem()!=null){
			smanm=scb_categsmlcd.getSelectionItem().getName();
		}

	}	
	
	
	
	/**************************************************************************
	 ****************************ESM에서 사용하는 카테고리********************
	 *************************************************************************/
	
	/**
	 * ESM 대분류 카테고리 호출
	 */
	private void getESM_Level1(String shopId2, String shopPw2, String shopCd) {
		// Loads the level-one ESM categories through context level "6" and appends them to
		// esm_contents, which getCatefory has just cleared. A null context throws inside the try,
		// and the error is reported through a message box.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId2);
		dto.setShopPw(shopPw2);
		dto.setShopcd(shopCd);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList= ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCat_esm_level1_cd());	
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);;
			}
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());					
		}

	}
	

	
	
	/**
	 * ESM 중분류 카테고리 호출
	 */
	protected void selectedESM_Level1(String key) throws Exception {
		// Loads the level-two rows under key through context level "7" and caches them in
		// esm_L2_contents. Errors are only printed. In that case nothing is cached, and the combo
		// is bound to whatever rows were collected.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					
					if(resultList.size()>0) {
						// When the first result is marked last, the chain has ended and the
						// results carry large-category rows instead. getLargeCatefory1 rebuilds
						// the large combo from them, and the method returns without binding the
						// next ESM combo or caching anything, so the same key is requested again
						// next time.
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level2_cd());	
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);;
					}			
				}
				esm_L2_contents.put(key, datas);
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		}else {
			datas=esm_L2_contents.get(key);

		}
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}
	
	
	/**
	 * ESM 소분류 카테고리 호출
	 */
	protected void selectedESM_Level2(String key) throws Exception {
		// Loads level three through context "8" and caches it in esm_L3_contents. Unlike level
		// one, a failure is wrapped in a new Exception and thrown, so the combo is not rebound.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L3_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "8");
				if(ctx != null) {
					resultList= ctx.Completed(args);
				
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level3_cd());	
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);;
					}						
				}
				esm_L3_contents.put(key, datas);
			} catch (Exception e) {
				throw new Exception(e);
			}
		}else {
			datas=esm_L3_contents.get(key);

		}
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}

	
	

	/**
	 * ESM 세분류 카테고리 호출
	 */
	protected void selectedESM_Level3(String key) throws Exception {
		// Loads level four through context "9" and caches it in esm_L4_contents. A failure leaves
		// nothing cached and binds the rows gathered so far.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L4_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "9");
				if(ctx != null) {
					resultList= ctx.Completed(args);
			
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level4_cd());	
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);;
					}					
				}
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L4_contents.get(key);

		}
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}
	

	/**
	 * ESM 상세분류 카테고리 호출
	 */
	protected void selectedESM_Level4(String key) throws Exception {
		// Loads level five through context "10", caches it in esm_L5_contents and binds it to
		// scb_EsmCategory5. It uses the same last-level handoff as the levels above.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}

					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());	
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);;
					}					
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L5_contents.get(key);

		}
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}
	
	
	
	
	/**
	 * ESM 세세분류 카테고리 호출
	 */
	protected void selectedESM_Level5(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		if(!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				// Uses context level "11". A result marked last triggers the same handoff to
				// getLargeCatefory1.
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());	
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);;
					}					
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L6_contents.get(key);

		}
	}

	
	/**
	 * 대분류 카테고리 초기화
	 * @param shopId2
	 * @param shopPw2
	 * @param shopCd
	 * @param authkey1
	 */

	private void getLargeCatefory(String shopId2, String shopPw2, String shopCd, String authkey1) {
	
		// Loads the large categories, with the auth key, through context level "1" and appends
		// [code, name] rows to contents before binding them. A null context fails on the listener
		// call, and the error is shown in a message box.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId2);
		dto.setShopPw(shopPw2);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {	
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
			resultList= ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());	
				list.add(catdto.getCatlrgnm());
				contents.add(list);;
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
		
	}
	
	
	/**
	 * ESM카테고리의 마지막 단계에서 반환된 객체로 대분류 카테고리와 매칭 리스트를 다시 구성
	 * @param resultList
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		
		// Drops the previous large list and every middle, small and detail cache built under it,
		// then binds the rows returned by the ESM last level.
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
				// This assignment is replaced on each pass, so after the loop the match list is
				// the one carried by the last result. An empty result leaves the list cleared.
				contents_match=catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
		
	}

	private void getLargeCatefory1(String shopId, String shopPw, String shopCd
			, String authkey, String apikey) {

		// The API-key variant used for shop0411 and shop0372. It sends the same level-"1" request
		// with the API key added and appends the rows to contents.
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setApikey(apikey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(this);

			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();

				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);

			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(),TITLE,e.getMessage());
		}
	}

	protected void categorySave() {
		// Depends on getCatefory having set shopcd. If it is empty, the user is asked to enable
		// and pick a category, and the method returns.
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {

			txt_shopid.getText();
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For these two shops, each child code contains its parent's code, so the parent part
			// is removed. For example, large "10", middle "1020" and small "102030" give middle
			// "20" and small "30". String.replace removes every occurrence of the parent code, not
			// only a leading one.
			if(shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
			}else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}


			// catDto is updated before the checks below. A rejected save therefore still leaves
			// the new codes in catDto for okPressed.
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

			List<String> list = Arrays.asList(detcd,smlcd,midcd,lagcd);

			// the most detailed non-empty category code
			String val = list.stream() //컬렉션을 스트림으로 변환
					.filter(p -> !p.isEmpty())
					.findFirst().orElse("");

			// For example, detail "", small "30", middle "20" and large "10" give "30", and all
			// empty gives "".
			catDto.setShopcatno(val);

			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			// A null name from the lookup counts as empty. An empty name with an empty code means
			// nothing was chosen; an empty name with a code means the code has no mapping. Each
			// case ends with a message and leaves the display unchanged.
			String fullname = gmCatefullname.getShopcatenm() == null? "":gmCatefullname.getShopcatenm();

			catDto.setShopcatsitenm(fullname);

			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}
			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setcategSetting() {
		// Turning the toggle off clears the category number and site name both on screen and in
		// catDto, so okPressed saves them empty. The large-to-detail codes in catDto are kept.
		if(btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		}else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");

		}
	}


	protected void setProductImgRatio() {
		// Keeps the two ratio buttons exclusive. If both report selected, the second check runs
		// last and leaves 3:4 chosen. If neither reports selected, nothing changes.
		if(btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}

		if(btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);

		}
	}

	protected void setsizeSetting() {
		// The four crop fields are editable only while the size box is checked. While it is
		// checked, okPressed requires all four to be filled.
		if(btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		}else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}

	protected void setdetailSetting() {
		// setdetailSetting, setdetailSetting1 and setdetailSetting2 each tie a pair of left and
		// right HTML fields to their checkbox. okPressed requires both fields of any checked pair.
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}

	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}

	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}


	protected void setoptionSetting() {
		// Each option-name text field is editable only while its own checkbox is selected.
		// okPressed saves its text only in that state.
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}

	protected void setMaximumBuy() {

		// Shows at most one input composite: the first choice shows none, the second shows
		// composite_7, the third composite_8 and the fourth composite_85. With no radio selected,
		// visibility is left unchanged.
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
	 * N disables every brand control. Any other state enables them again.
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
			lblNewLabel_38.setEnabled(true);
			btnBrand2_1.setEnabled(true);
			btnBrand2_2.setEnabled(true);
			lblNewLabel_39.setEnabled(true);
			lblNewLabel_40.setEnabled(true);
		}
	}

	protected void setSellerDiscount() {
		// When the discount is on, the date fields follow the period checkbox through
		// setSellDiscount1. When it is off, they are hidden whatever the checkbox says, and the
		// checkbox keeps its selection.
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

	protected void setSellDiscount1() {
		// The date range uses visibility rather than the enabled state, so the fields disappear
		// entirely while the period box is clear.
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
	 * 배송비 설정: "2" is bundled shipping and uses the bundle combo and its two fields. "3" is
	 * individual shipping and uses the four fee-type radios, whose fields setDeliveryFeeSelect1
	 * then sets. Any other value disables both groups.
	 */
	protected void setDeliveryFeeSelect() {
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
	 * 배송비 정책 선택
	 */
	protected void setDeliveryFeeSelect1() {
		// The first option is the only one that enables btnCheckButton_2 and txt_expprc. It is
		// also the only one that disables cb_deliveryFeeSelect4, which the other three share.
		if ( this.btnDeliveryFeeSelect2_1.getSelection() ) {
			this.btnCheckButton_2.setEnabled(true);
			this.txt_expprc.setEnabled(true);
			this.lblNewLabel_144.setEnabled(true);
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
			this.btnCheckButton_2.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_144.setEnabled(false);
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
			this.btnCheckButton_2.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_144.setEnabled(false);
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
			// The tiered option enables the payment-policy combo, the surcharge radios and all ten
			// tier fields. It is the only branch that enables the tier fields.
			this.btnCheckButton_2.setEnabled(false);
			this.txt_expprc.setEnabled(false);
			this.lblNewLabel_144.setEnabled(false);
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

	private void getShipment() throws IOException {

		// Reads the templates for the selected shipment place using the stored login cookies. HTTP
		// errors do not throw because ignoreHttpErrors is set. A non-JSON error body then fails in
		// the parser or the cast with a RuntimeException, which init catches.
		String shipno = scb_outAddress.getSelectionValue();

		if(shipno.equals("")) return;
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){

            JsonObject data = (JsonObject) jsonArray.get(i);
            ShipMent dto = new ShipMent();

            dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());

            String value = data.get("DeliveryFeeType").getAsString();

			// Fee type codes "1" to "4" become readable labels. An unknown code leaves delvtyp
			// unset.
			switch(value){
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

            // The fee is floored and then cast to int: 2500.0 gives "2500" and 2999.9 gives
            // "2999".
            dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));


            shipMents.add(dto);
        }

        // Each label combines the type, the fee and the template number, so type "2", fee 3000 and
        // template 1234 give "유료_3000원 (1234)". The template number alone is the value.
        List<CodeItem> datas = shipMents.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getShipmentno(),p.getDelvtyp()+"_"+p.getFeeamt()+"원 ("+p.getShipmentno()+")") ).collect(Collectors.toList());

        scb_deliveryFeeSelect1.setDataSource(datas);

	}

	private void getInAddress() throws IOException {
		// Return addresses arrive as an HTML page, not JSON, and each row of the table under
		// #topbase is one address. Cell 1 marks the default, cell 2 holds the name inside a p
		// element, cell 3 the address and cell 4 the phones. A row with fewer than five cells
		// throws IndexOutOfBoundsException and ends the loading.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		Document body = Jsoup.parseBodyFragment(rs.body());

		Elements ele = body.select("#topbase > table>tbody>tr");

		YDMAStringUtil.Print();

		for(int i=0;i<ele.size();i++) {
			InAddress dto = new InAddress();

			String tel = ele.get(i).select("td").get(4).text();
			String basic = ele.get(i).select("td").get(1).text();

			dto.setIncode(ele.get(i).select(".rdo").attr("id"));
			dto.setInaddr(ele.get(i).select("td").get(3).text());

			// A non-empty default cell adds the prefix "[기본] " to the name. Otherwise the name is
			// used as is.
			dto.setIncodenm(basic.equals("")?""+ele.get(i).select("td").get(2).select("p").text():"[기본] "+ele.get(i).select("td").get(2).select("p").text());

			// Phones are split on spaces: "02-1 010-2" gives home "02-1" and cell "010-2". A value
			// with no space becomes the home phone, and the cell phone stays null.
			if(tel.contains(" ")) {
				dto.setInhometel(tel.split(" ")[0]);
				dto.setIncellphone(tel.split(" ")[1]);
			}else {
				dto.setInhometel(tel);
			}
			inaddress.add(dto);
		}

		List<CodeItem> datas = inaddress.stream() //컬렉션을 스트림으로 변환
			.map(p -> new CodeItem(p.getIncode(),p.getIncodenm()) ).collect(Collectors.toList());

		scb_returnAddr.setDataSource(datas);

	}

	private void getExpressMethod(String loginID) throws IOException {
		// Loads the transport policies for this seller ID. Each becomes a CodeItem in
		// scb_shipPolicy, with the policy number as its value and the description as its label.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){
        	ExpressMethod dto = new ExpressMethod();
            JsonObject data = (JsonObject) jsonArray.get(i);

            dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString());
            dto.setTranspolicyno(data.get("TransPolicyNo").getAsString());

            express.add(dto);
        }

        List<CodeItem> datas = express.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getTranspolicyno(),p.getTranspolicydesc()) ).collect(Collectors.toList());

        scb_shipPolicy.setDataSource(datas);

	}
	private void getOutAddress() throws IOException {
		// Shipment places arrive as a JSON array. The nested Address object supplies the street
		// lines and phones.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
				.cookies(IShopCategoryAuctionCommand.loginCookie)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();

		String body = rs.body();
		JsonParser jsonparser =  new JsonParser();
        JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

        for(int i=0; i < jsonArray.size(); i++){

            JsonObject data = (JsonObject) jsonArray.get(i);
            OutAddress dto = new OutAddress();

             dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());

            dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
            dto.setMembaddrno(data.get("MembAddrNo").getAsString());
            dto.setMasterid(data.get("MasterId").getAsString());
            // Surcharges are floored to whole numbers and stored with a label prefix, so a Jeju
            // fee of 3000.0 becomes "제주도 3000". setoutAddress shows these prefixed strings and
            // okPressed saves them.
            dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));
            dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));
            // DefaultIs is kept as text. getAsString on a JSON boolean gives "true" or "false",
            // and the default-place search below compares against "true".
            dto.setDefaultis(data.get("DefaultIs").getAsString());

            JsonObject data1 = (JsonObject) data.get("Address");

            dto.setAddr1(data1.get("Addr1").getAsString());
            dto.setAddr2(data1.get("Addr2").getAsString());
            dto.setCellphone(data1.get("CellPhone").getAsString());
            dto.setHometel(data1.get("HomeTel").getAsString());

            outaddress.add(dto);
        }

        List<CodeItem> datas = outaddress.stream() //컬렉션을 스트림으로 변환
        	.map(p -> new CodeItem(p.getShipmentplaceno(),p.getShipmentplacename())).collect(Collectors.toList());

        scb_outAddress.setDataSource(datas);

        // select the default shipment place, otherwise the first one
        OutAddress shipmentno = outaddress.stream()
			.filter(d -> d.getDefaultis().equals("true"))
			.findAny()
			.orElse(null);

        if(shipmentno == null) {
        	if(outaddress.size() > 0) {
        		scb_outAddress.selectValue(outaddress.get(0).getShipmentplaceno());
        	}
        }else {
        	scb_outAddress.selectValue(shipmentno.getShipmentplaceno());
        }
	}
	
	
	private void getExpress() throws IOException {
		// Carrier codes and names go into datasource and then into scb_deliveryMethod, as value
		// and label.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTranscName") 
				.cookies(IShopCategoryAuctionCommand.loginCookie) // 로그인 쿠키
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
				.method(Connection.Method.GET)
				.ignoreContentType(true)
				.followRedirects(true)
				.ignoreHttpErrors(true)
				.execute();
		String body = rs.body();
		JsonParser jsonparser = new JsonParser();
		JsonArray jsonArray =  (JsonArray) jsonparser.parse(body);
		for(int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShopDeliveryDto dto = new ShopDeliveryDto();
			dto.setDlvID(data.get("TranscCode").getAsString());
			dto.setDivNM(data.get("TranscName").getAsString());
			datasource.add(dto);					 
		}
		List<CodeItem> datas = datasource.stream().map((ShopDeliveryDto item) -> new CodeItem(item.getDlvID(),item.getDivNM())).collect(Collectors.toList());
		scb_deliveryMethod.setDataSource(datas);
		
	}
	// 퀵서비스 항목 활성화 여부
	protected void setQuickService () {
		// The quick-service name, phone and area fields are editable only while the quick-service
		// box is checked.
		if (btn_quickservice.getSelection()) {
			lblNewLabel_83.setEnabled(true);
			txt_quicknm.setEnabled(true);
			lblNewLabel_84.setEnabled(true);
			txt_quicktel.setEnabled(true);
			lblNewLabel_85.setEnabled(true);
			txt_quickarea.setEnabled(true);
			lblNewLabel_86.setEnabled(true);

		} else {
			lblNewLabel_83.setEnabled(false);
			txt_quicknm.setEnabled(false);
			lblNewLabel_84.setEnabled(false);
			txt_quicktel.setEnabled(false);
			lblNewLabel_85.setEnabled(false);
			txt_quickarea.setEnabled(false);
			lblNewLabel_86.setEnabled(false);

		}
	}

	// 오늘출발 항목 활성화 여부
	protected void setTodayStart () {
		// The today-start labels and btnCheckButton_3 follow btn_todaystart. Disabling
		// btnCheckButton_3 keeps its selection, and okPressed still saves that selection.
		if (btn_todaystart.getSelection()) {
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_80.setEnabled(true);
			lblNewLabel_81.setEnabled(true);
			lblNewLabel_82.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			btnCheckButton_3.setEnabled(true);

		} else {
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_80.setEnabled(false);
			lblNewLabel_81.setEnabled(false);
			lblNewLabel_82.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			btnCheckButton_3.setEnabled(false);

		}
	}

	// 상품상태 항목 활성화 여부
	protected void setProdStatus () {
		// The sub-status radios and the period field can be used only under the second product
		// status.
		if (btn_prodstatus2.getSelection()) {
			btn_prodstatus2_1.setEnabled(true);
			btn_prodstatus2_2.setEnabled(true);
			btn_prodstatus2_3.setEnabled(true);
			btn_prodstatus2_4.setEnabled(true);
			lblNewLabel_8.setEnabled(true);
			txt_prodstatusperiod.setEnabled(true);
			lblNewLabel_9.setEnabled(true);
			lblNewLabel_10.setEnabled(true);
			lblNewLabel_11.setEnabled(true);

		} else {
			btn_prodstatus2_1.setEnabled(false);
			btn_prodstatus2_2.setEnabled(false);
			btn_prodstatus2_3.setEnabled(false);
			btn_prodstatus2_4.setEnabled(false);
			lblNewLabel_8.setEnabled(false);
			txt_prodstatusperiod.setEnabled(false);
			lblNewLabel_9.setEnabled(false);
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_11.setEnabled(false);

		}
	}

	// 카테고리 선택가능로직
	protected void setShopcateg () {
		// The category area is enabled only while btn_shopcategoryY is selected.
		if (btn_shopcategoryY.getSelection()) {
			lblNewLabel_32.setEnabled(true);
			composite_13.setEnabled(true);
			lblNewLabel_75.setEnabled(true);
		} else {
			lblNewLabel_32.setEnabled(false);
			composite_13.setEnabled(false);
			lblNewLabel_75.setEnabled(false);
		}
	}	
	
	// 복수구매 항목 활성화 여부
	protected void setMulti () {
		// When on, the type combo is shown and both input groups are enabled; setMultiCheck then
		// narrows them to the chosen type. When off, the combo is hidden and every multi-buy field
		// is disabled.
		if (btn_multiY.getSelection()) {
			cb_multicheck.setVisible(true);
			lblNewLabel_99.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			txt_multisrt.setEnabled(true);
			lblNewLabel_101.setEnabled(true);
			txt_multiend.setEnabled(true);
			lblNewLabel_102.setEnabled(true);
			lblNewLabel_103.setEnabled(true);
			lblNewLabel_104.setEnabled(true);
			lblNewLabel_105.setEnabled(true);
			txt_txt_multicnt.setEnabled(true);
			lblNewLabel_106.setEnabled(true);	
			lblNewLabel_143.setEnabled(true);
			lblNewLabel_90.setEnabled(true);
			txtPlurBuy4.setEnabled(true);
			cbPlurBuy5.setEnabled(true);
			lblNewLabel_94.setEnabled(true);
			lblNewLabel_95.setEnabled(true);
			txtPlurBuy6.setEnabled(true);
			cbPlurBuy7.setEnabled(true);
			lblNewLabel_96.setEnabled(true);

		} else {
			cb_multicheck.setVisible(false);
			lblNewLabel_99.setEnabled(false);
			lblNewLabel_100.setEnabled(false);
			txt_multisrt.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			txt_multiend.setEnabled(false);
			lblNewLabel_102.setEnabled(false);
			lblNewLabel_103.setEnabled(false);
			lblNewLabel_104.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			txt_txt_multicnt.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			lblNewLabel_143.setEnabled(false);
			lblNewLabel_90.setEnabled(false);
			txtPlurBuy4.setEnabled(false);
			cbPlurBuy5.setEnabled(false);
			lblNewLabel_94.setEnabled(false);
			lblNewLabel_95.setEnabled(false);
			txtPlurBuy6.setEnabled(false);
			cbPlurBuy7.setEnabled(false);
			lblNewLabel_96.setEnabled(false);
		}
	}

	// 스마일포인트 로직
	protected void setSmile () {
		// The smile point field and its labels are enabled only while btn_smileY is selected.
		if (btn_smileY.getSelection()) {
			lblNewLabel_253.setEnabled(true);
			txt_smilepoint.setEnabled(true);
			lblNewLabel_254.setEnabled(true);
			lblNewLabel_255.setEnabled(true);
			lblNewLabel_256.setEnabled(true);
		} else {
			lblNewLabel_253.setEnabled(false);
			txt_smilepoint.setEnabled(false);
			lblNewLabel_254.setEnabled(false);
			lblNewLabel_255.setEnabled(false);
			lblNewLabel_256.setEnabled(false);
		}
	}
	// 지원 항목 활성화 여부
	protected void setSupport () {
		// The donation dates, amounts and field combo are enabled only while btn_supportY is
		// selected. okPressed checks each of them in that state.
		if (btn_supportY.getSelection()) {
			lblNewLabel_243.setEnabled(true);
			txt_sptperiodst.setEnabled(true);
			lblNewLabel_247.setEnabled(true);
			txt_sptperiodend.setEnabled(true);
			lblNewLabel_244.setEnabled(true);
			txt_sptprc.setEnabled(true);
			lblNewLabel_248.setEnabled(true);
			lblNewLabel_250.setEnabled(true);
			lblNewLabel_245.setEnabled(true);
			txt_sptprctotal.setEnabled(true);
			lblNewLabel_249.setEnabled(true);
			lblNewLabel_251.setEnabled(true);
			lblNewLabel_246.setEnabled(true);
			cb_sptmethod.setEnabled(true);
		} else {
			lblNewLabel_243.setEnabled(false);
			txt_sptperiodst.setEnabled(false);
			lblNewLabel_247.setEnabled(false);
			txt_sptperiodend.setEnabled(false);
			lblNewLabel_244.setEnabled(false);
			txt_sptprc.setEnabled(false);
			lblNewLabel_248.setEnabled(false);
			lblNewLabel_250.setEnabled(false);
			lblNewLabel_245.setEnabled(false);
			txt_sptprctotal.setEnabled(false);
			lblNewLabel_249.setEnabled(false);
			lblNewLabel_251.setEnabled(false);
			lblNewLabel_246.setEnabled(false);
			cb_sptmethod.setEnabled(false);
		}
	}

	// 발송지 선택 시 자동로직변경
	protected void setoutAddress () {
		String value = scb_outAddress.getSelectionValue();
		// The address lines are joined with no separator, so "Main St" and "12" give "Main St12".
		// The fees are already prefixed strings, so String.valueOf leaves them unchanged.
		if(!value.equals("")) {
			OutAddress outAddress = outaddress.stream().filter(address -> address.getShipmentplaceno().equals(value)).findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
		}else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
			
		}
	}

	// 추가이미지관련 (선택부분)
	protected void setImageResize () {
		// The resize combo and its label are shown or hidden, while the explanatory labels are
		// only enabled or disabled.
		if (btnImageResizeY.getSelection()) {
			cb_addImage1.setVisible(true);
			lblNewLabel_234.setVisible(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
		} else {
			cb_addImage1.setVisible(false);
			lblNewLabel_234.setVisible(false);
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			lblNewLabel_112.setEnabled(false);
			lblNewLabel_113.setEnabled(false);
		}
	}

	// 수령 방법 항목 활성화 여부
	protected void setAddDeliveryP () {
		// The pickup choices, their texts and cb_pickup are enabled only while btn_pickup is
		// checked.
		if (btn_pickup.getSelection()) {
			btn_pickup1.setEnabled(true);
			btn_pickup2.setEnabled(true);
			txt_pickup1.setEnabled(true);
			lblNewLabel_87.setEnabled(true);
			btn_pickup3.setEnabled(true);
			txt_pickup2.setEnabled(true);
			lblNewLabel_88.setEnabled(true);
			cb_pickup.setEnabled(true);
		} else {
			btn_pickup1.setEnabled(false);
			btn_pickup2.setEnabled(false);
			txt_pickup1.setEnabled(false);
			lblNewLabel_87.setEnabled(false);
			btn_pickup3.setEnabled(false);
			txt_pickup2.setEnabled(false);
			lblNewLabel_88.setEnabled(false);
			cb_pickup.setEnabled(false);
		}		
	}

	// 프리미엄플러스 사용유무
	protected void setPremiumPlus () {
		if(btnPremiumPlusY.getSelection()) {
			cb_premiumPlus.setEnabled(true);
			lblNewLabel_223.setEnabled(false);
		}else {
			cb_premiumPlus.setEnabled(false);
			lblNewLabel_223.setEnabled(true);
		}
	}
	// 프리미엄 사용유무
	protected void setPremium () {		
		// Shows a warning when both premium and premium plus are checked, but unchecks neither.
		// okPressed saves both flags as they are.
		if(btnPremiumY.getSelection()) {
			cb_premium1.setEnabled(true);
			lblNewLabel_89.setEnabled(false);
		}else {
			cb_premium1.setEnabled(false);
			lblNewLabel_89.setEnabled(true);
		}	
		
		if(btnPremiumY.getSelection() && btnPremiumPlusY.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "프리미엄과 프리미엄플러스는 중복으로 사용할수 없습니다.");
		}
	}

	// 수집 신청 사용유무
	protected void setCollectApplication () {
		// The collection combo and its labels are enabled only while collection is on. okPressed
		// always saves collectapplication1 as empty.
		if(btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		}else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}




	@Override
	protected void okPressed() {
		// The checks run in a fixed order. The first failure shows a message, often focuses the
		// field, and returns with the dialog still open. Only after every check passes is a fresh
		// dto built from the widgets.
		try {
			if(txt_title.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			else if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")){
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
				btn_isCategY.setFocus();
				return;
			}
			else if(btn_changesize.getSelection() &&
					(   txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("")
					 || txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;
			}
			else if(btn_detailkeyword.getSelection() &&
					(   txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;
			}
			else if(btn_detailproductcode.getSelection() &&
					(   txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;
			}
			else if(btn_detailproductname.getSelection() &&
					(   txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))

			){
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;
			}

			// A carrier is required only for the prepaid option. The return fee, policy text,
			// shipment place and delivery period are always required.
			if(btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;
			}
			else if(txt_retExcheDeliFee.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;
			}
			else if(txt_shipmentPolicy.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			else if(scb_outAddress.getSelectionValue().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;
			}
			else if(txt_estiDeliveryPeriod.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
				txt_estiDeliveryPeriod.setFocus();
				return;
			}

			// Multi-buy needs a period for both types, then either a count for "P" or both tier
			// values for "S". No other type value is checked.
			if(btn_multiY.getSelection()){
				if(scb_multicheck.getSelectionValue().equals("P")){
					if(txt_multisrt.getText().length() == 0
							|| txt_multiend.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					if(txt_txt_multicnt.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"구매수량을 입력하여주시기 바랍니다.");
						return;
					}
				}
				else if(scb_multicheck.getSelectionValue().equals("S")){
					if(txt_multisrt.getText().length() == 0
							|| txt_multiend.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					if(txtPlurBuy4.getText().length() == 0
							|| txtPlurBuy6.getText().length() == 0){
						MessageDialog.openInformation(getShell(), TITLE,"복수 수량별 할인설정 값을 입력하여 주시기 바랍니다.");
						return;
					}
				}
			}
			if(btn_smileY.getSelection()){
				if(txt_smilepoint.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"판매자지급 스마일포인트 값을 입력하여 주시기 바랍니다");
					return;
				}
			}
			if(btn_supportY.getSelection()){
				if(txt_sptperiodst.getText().length() == 0 || txt_sptperiodend.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 날짜를 입력하여 주시기 바랍니다");
					return;
				}
				else if(txt_sptprc.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 후원금액을 입력하여 주시기 바랍니다.");
					return;
				}
				else if(txt_sptprctotal.getText().length() == 0){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 누적적립한도액을 입력하여주시기 바랍니다");
					return;
				}
				else if(scb_sptmethod.getSelectionValue().equals("")){
					MessageDialog.openInformation(getShell(), TITLE,"후원쇼핑 후원분야를 선택해주시기 바랍니다");
					return;
				}
			}
			ShopGmarketAdditionDto dto = new ShopGmarketAdditionDto();
			/*기본정보*/
			dto.setTitle(txt_title.getText());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");

			/*판매방식*/
			dto.setSalesmethod(btn_salesmethod.getSelection()?"1":"");
			dto.setSaleperiod(scb_saleperiod.getSelectionValue());		//판매기간

			/*판매상태*/
			dto.setProdstatus(btn_prodstatus1.getSelection()?"01":btn_prodstatus2.getSelection()?"02":"");
			if(dto.getProdstatus().equals("02")){
				dto.setProdstatus1(btn_prodstatus2_1.getSelection()?"01":btn_prodstatus2_2.getSelection()?"02":btn_prodstatus2_3.getSelection()?"03":btn_prodstatus2_4.getSelection()?"04":"");	//상품상태
				dto.setProdstatus2(txt_prodstatusperiod.getText());
			}
			/*digitalContents*/
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음":"");
			dto.setStandard(txt_unitcnt.getText()); /*판매단위1*/
			dto.setStandard1(txt_unitprc.getText());

			// Only the chosen limit's values are copied. The other maximum-buy fields stay unset
			// on the new dto.
			dto.setMaximumbuy(btn_maximumbuy1.getSelection()?"01":btn_maximumbuy2.getSelection()?"02":btn_maximumbuy3.getSelection()?"03"
					:btn_maximumbuy4.getSelection()?"04":"");/*최대구매수량*/
			switch (dto.getMaximumbuy()) {
			case "01":
				break;
			case "02":
				dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
				break;
			case "03":
				dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
				dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
				break;
			case "04":
				dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
				break;
			default:
				break;
			}

			// Paired radios are written as their code, or as empty when neither button is
			// selected.
			dto.setYouthbuy(btnYouthBuyY.getSelection()?"Y":btnYouthBuyN.getSelection()?"N":"");/*미성년자구매*/
			dto.setOrigin(btnOrigin1.getSelection()?"0":btnOrigin2.getSelection()?"1":btnOrigin3.getSelection()?"2"
					:btnOrigin4.getSelection()?"3":btnOrigin5.getSelection()?"4":"");	/*원산지*/
			dto.setPluralorigin(btnPluralOrigin1.getSelection()?"Y":btnPluralOrigin2.getSelection()?"N":"");	/*복수원산지*/

			/*메이커 모델명*/
			dto.setModelname(btnModelNameN.getSelection()?"N":"Y");
			// modelname1, brand1 and brand2 are written even when their option is off. Each
			// defaults to "2" when its first button is not selected.
			dto.setModelname1(btnModelName1.getSelection()?"1":"2");
			/*메이커 모델명 end*/

			/*브랜드*/
			dto.setBrand(btnBrandN.getSelection()?"N":"Y");
			dto.setBrand1(btnBrand1_1.getSelection()?"1":"2");
			dto.setBrand2(btnBrand2_1.getSelection()?"1":"2");
			dto.setBrand3("");

			/*옵션관련*/
			dto.setRequiredoption(btnReuiredOptionY.getSelection()?"Y":"N");	/*선택필수*/
			dto.setAdditionalbuy(btnAdditionalBuyY.getSelection()?"Y":"N");		/*추가구성*/
			dto.setOptionprice(btnOptionPrice.getSelection()?"1":"");			/*재고/가격별*/
			dto.setOptioncnt(btnOptionCnt.getSelection()?"1":"");				/*합산별*/
			dto.setOptioninvent(btnOptionInventY.getSelection()?"Y":btnOptionInventN.getSelection()?"N":"");		/*품절옵션 표시*/
			// The sold-out option is saved only when inventory management is on.
			if(dto.getOptioninvent().equals("Y")){
				dto.setSoldoutoption(scb_soldoutOption.getSelectionValue());/*품절옵션표시*/
			}
			dto.setRecommendoption(btnRecommendOptionN.getSelection()?"N":btnRecommendOptionY.getSelection()?"Y":"");	/*상품 추천옵션*/
			dto.setOptionvalue(btnOptionValue1.getSelection()?"1":btnOptionValue2.getSelection()?"2":btnOptionValue3.getSelection()?"3":"");	/*옵션명 바로등록*/
			dto.setOptionlength(scb_OptionLength.getSelectionValue());			/*옵션길이*/

			/*판매자쿠폰모듈*/
			dto.setSellerdiscount(btnSellerDiscountN.getSelection()?"N":btnSellerDiscountY.getSelection()?"Y":"");	/*사용여부*/
			// The seller discount sub-fields are saved only for "Y", and the dates only while the
			// period box is checked.
			if(dto.getSellerdiscount().equals("Y")){
				dto.setSellerdiscount1(btnSellerDiscount1_1.getSelection()?"1":btnSellerDiscount1_2.getSelection()?"2":"");
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				if(btnCheckButton_6.getSelection()){			/*체크시 기간설정*/
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());
					dto.setSellerenddate(txt_sellerDiscount3_2.getText());
				}
			}
			dto.setPortalprice(btnPortalPriceY.getSelection()?"True":btnPortalPriceN.getSelection()?"False":"");
			dto.setPricecomparison(btnPriceComparisonY.getSelection()?"True":btnPriceComparisonN.getSelection()?"False":"");
			dto.setSitediscount(btn_siteY.getSelection()?"True":btn_siteN.getSelection()?"False":"");

			dto.setEventyn(btnCheckButton_1.getSelection() ? "true":"false");	/*이벤트*/
			dto.setOverseassales(btn_overarea.getSelection() ? "true":"false");	/*해외판매 */

			// Multi-buy uses lowercase "true" and "false". Its type and period are saved only when
			// it is on, followed by either the tier values for "S" or the count for "P".
			dto.setPlurbuy(btn_multiY.getSelection()?"true":btn_multiN.getSelection()?"false":"");	/*복수*/
			if(dto.getPlurbuy().equals("true")){
				dto.setPlurbuy1(scb_multicheck.getSelectionValue());	//P:할인 S:설정
				dto.setPlurbuystartdate(txt_multisrt.getText());
				dto.setPlurbuyenddate(txt_multiend.getText());
				if(scb_multicheck.getSelectionValue().equals("S")){	//S:설정
					dto.setPlurbuy4(txtPlurBuy4.getText());
					dto.setPlurbuy5(scbPlurBuy5.getSelectionValue());
					dto.setPlurbuy6(txtPlurBuy6.getText());
					dto.setPlurbuy7(scbPlurBuy7.getSelectionValue());
				}
				else if(scb_multicheck.getSelectionValue().equals("P")){	//P:할인
					dto.setPlurbuy3(txt_txt_multicnt.getText());
				}
			}

			// Smile cash, donation and free gift write "1" for on and "2" for off. Their
			// sub-fields are saved only for "1".
			dto.setSmilecash(btn_smileN.getSelection()?"2":btn_smileY.getSelection()?"1":"");	/*판매자지급 스마일포인트*/
			if(dto.getSmilecash().equals("1")){
				dto.setSmilecash1(txt_smilepoint.getText());
			}
			dto.setDonation(btn_supportN.getSelection()?"2":btn_supportY.getSelection()?"1":"");	/*후원쇼핑*/
			if(dto.getDonation().equals("1")){		/*후원쇼핑 체크시*/
				dto.setDonationstartdate(txt_sptperiodst.getText());
				dto.setDonationenddate(txt_sptperiodend.getText());
				dto.setDonation2(txt_sptprc.getText());
				dto.setDonation3(txt_sptprctotal.getText());
				dto.setDonation4(scb_sptmethod.getSelectionValue());	//후원분야
			}

			dto.setBusinesslicense(btn_license1.getSelection()?"01":btn_license2.getSelection()?"02":"");/*영업신고증 번호입력*/
			dto.setAddimage(btnAddImageN.getSelection()?"N":btnAddImageY.getSelection()?"Y":"");	/*추가이미지*/
			dto.setImageresize(btnImageResizeN.getSelection()?"N":btnImageResizeY.getSelection()?"Y":"");/*이미지 리사이징*/
			if(dto.getImageresize().equals("Y")){
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			dto.setDetailexplain(btnDetailExplain1.getSelection()?"1":btnDetailExplain2.getSelection()?"2":"");


			dto.setDupliregist(scb_dupliRegist.getSelectionValue());	/*상품 중복 등록*/
			dto.setFreegift(btnFreeGiftN.getSelection()?"2":btnFreeGiftY.getSelection()?"1":"");	/*사은품2:사용안함 ,1:사용함*/

			/** 할인/마진/수수료 문자열에서 float로 변환 */
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0":txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0":txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0":txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0":txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0":txt_comm.getText()));


			/*배송*/
			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			// The Jeju and remote-area fees are saved from the displayed texts, including the
			// prefixes getOutAddress added.
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			dto.setJejuAddDeliveryFee(text_26.getText());				//제주 추가배송가능
			dto.setBackwoodsAddDeliveryFee(text_27.getText());			//도서산간 추가배송가능


			dto.setDeliverymethod(btnDeliveryMethod1.getSelection()?"1":"");				//배송사 1:택배
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());				/*배송사*/
			// Pickup and quick service are encoded together: "3" when both are checked, "1" for
			// pickup only, "2" for quick service only, and empty for neither.
			dto.setAdddelivery(btn_pickup.getSelection() && btn_quickservice.getSelection() ? "3":btn_pickup.getSelection()?"1":btn_quickservice.getSelection()?"2":"");
			if(dto.getAdddelivery().equals("1") || dto.getAdddelivery().equals("3")){
				dto.setAdddelivery1(btn_pickup1.getSelection()?"1":btn_pickup2.getSelection()?"2":btn_pickup3.getSelection()?"3":"");
				if(dto.getAdddelivery1().equals("2")){
					dto.setAdddelivery2(txt_pickup1.getText());
				}
				else if(dto.getAdddelivery1().equals("3")){
					dto.setAdddelivery3(txt_pickup2.getText());
				}
			}
			// Runs for "2" and "3". For "3" it runs after the pickup block, and its values go to
			// Adddelivery4 to Adddelivery6.
			if(dto.getAdddelivery().equals("2") || dto.getAdddelivery().equals("3")){
				dto.setAdddelivery4(txt_quicknm.getText());
				dto.setAdddelivery5(txt_quicktel.getText());
				dto.setAdddelivery6(txt_quickarea.getText());
			}
			dto.setAdddelivery7(btnCheckButton_3.getSelection() ?"Y":"N");
			dto.setDeliveryfeeselect(scb_deliveryFeeSelect.getSelectionValue());	//배송비 설정
			if(dto.getDeliveryfeeselect().equals("2")){		//배송비 설정
				dto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());//배송비 종류
			}
			// The fee-type fields are written only for setting "3". For "2", only the template
			// value is saved.
			if(dto.getDeliveryfeeselect().equals("3")){
				dto.setDeliveryfeeselect2(btnDeliveryFeeSelect2_1.getSelection()?"1":btnDeliveryFeeSelect2_2.getSelection()?"2"
						:btnDeliveryFeeSelect2_3.getSelection()?"3":btnDeliveryFeeSelect2_4.getSelection()?"4":"");

				if(dto.getDeliveryfeeselect2().equals("1")){

					dto.setFreedelivery(btnCheckButton_2.getSelection() ? "T":"F");	//조건부배송비
					if(dto.getFreedelivery().equals("T")){
						// The threshold price is converted with YDMAStringUtil.convertToInt and
						// saved only when the free-delivery box is checked.
						dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
					}

				}

				if(dto.getDeliveryfeeselect2().equals("2")){
					dto.setDeliveryfeeselect3(txt_deliveryFeeSelect3.getText());						//고정배송비액
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());	 //배송비 결제정책
				}

				if(dto.getDeliveryfeeselect2().equals("3")){
					dto.setDeliveryfeeselect5(txt_deliveryFeeSelect5.getText());					//구매금액 입력
					dto.setDeliveryfeeselect6(txt_deliveryFeeSelect6.getText());					//배송비부과액 입력
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());			//지불방식 설정
				}
				if(dto.getDeliveryfeeselect2().equals("4")){			/*조건부 설정*/
					dto.setDeliveryfeeselect7(btnDeliveryFeeSelect7_1.getSelection()?"1":btnDeliveryFeeSelect7_2.getSelection()?"2":"");		//가산배송비부과설정

					dto.setDeliveryfeeselect8(txt_deliveryFeeSelect8.getText());
					dto.setDeliveryfeeselect9(txt_deliveryFeeSelect9.getText());

					dto.setDeliveryfeeselect10(txt_deliveryFeeSelect10.getText());
					dto.setDeliveryfeeselect11(txt_deliveryFeeSelect11.getText());

					dto.setDeliveryfeeselect12(txt_deliveryFeeSelect12.getText());
					dto.setDeliveryfeeselect13(txt_deliveryFeeSelect13.getText());

					dto.setDeliveryfeeselect14(txt_deliveryFeeSelect14.getText());
					dto.setDeliveryfeeselect15(txt_deliveryFeeSelect15.getText());

					dto.setDeliveryfeeselect16(txt_deliveryFeeSelect16.getText());
					dto.setDeliveryfeeselect17(txt_deliveryFeeSelect17.getText());
					dto.setDeliveryfeeselect4(scb_deliveryFeeSelect4.getSelectionValue());			//지불방식 설정
				}
			}
			/*반품/교환 정보*/
			dto.setAsinfo(txt_adInfo.getText());
			// The return address is saved as the row's radio id, which setReTurnaddr later looks
			// up again.
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());				//발송지/반품지 설정
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());	//반품/교환배송비
			dto.setCollectapplication(btnCollectApplicationN.getSelection()?"N":btnCollectApplicationY.getSelection()?"Y":"");	//회수신청
			dto.setCollectapplication1("");

			/*추가정보*/
			dto.setTitleyn(btnTitleY.getSelection()?"Y":btnTitleN.getSelection()?"N":"");
			dto.setEstideliveryperiod(txt_estiDeliveryPeriod.getText());		//예상 배송기간
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());		//기타 특이사항

			dto.setProdgosilength(btnProdGosiLengthY.getSelection()?"Y":btnProdGosiLengthN.getSelection()?"N":"");
			//상품명출력
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());
			//상세설명 출력
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());

			/*프리미엄*/
			dto.setFocus(btnPremiumY.getSelection()?"Y":"N");
			dto.setFocus1(scb_premium1.getSelectionValue());

			/*프리미엄플러스*/
			dto.setFocusplus(btnPremiumPlusY.getSelection()?"Y":"N");
			dto.setFocusplus1(scb_premiumPlus.getSelectionValue());

			//지마켓 컨트롤 추가
			dto.setChangesize(btn_changesize.getSelection()?"Y":"N");	/*이미지 사본생성*/
			dto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");	/*keyword 추가*/
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");	/*상품코드 추가*/
			dto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");	/*상품명 추가*/
			dto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");	/*좌 텍스트 추가(옵션명)*/
			dto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");	/*우 텍스트 추가(옵션명)*/
			//변수 셋팅
			if(dto.getChangesize().equals("Y")){	//이미지 사본생성 사용으로
				dto.setChangeSizeX(txt_changesizex.getText());//x 좌표
				dto.setChangeSizeY(txt_changesizey.getText());//y 좌표
				dto.setChangeSizeW(txt_changesizew.getText());//넓이 값
				dto.setChangeSizeH(txt_changesizeh.getText());//높이 값
			}

			dto.setAngle(txt_rotaion.getText());						//이미지 회전
			dto.setScalePercent(txt_scaled.getText());


			if(dto.getDetailkeywordb().equals("Y")){	//keyword 추가에서	체크하면
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if(dto.getDetailproductcodeb().equals("Y")){	//상품코드 추가에서	체크하면
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if(dto.getDetailproductnameb().equals("Y")){	//상품명 추가에서		체크하면
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if(dto.getAddoptionlb().equals("Y")){	//좌 텍스트 추가에서	체크하면
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if(dto.getAddoptionrb().equals("Y")){	//우 텍스트 추가에서	체크하면
				dto.setAddOptionR(txt_addoptionr.getText());
			}

			/*카테고리*/
			dto.setIsCategory(btn_isCategY.getSelection()?"1":"0");		/*카테고리 연동*/
            // The category fields come from catDto, not from the combos. Only categorySave,
            // setcategSetting or the seeding from adto change what is saved.
            dto.setLagcatcd(catDto.getShoplagcatcd());
            dto.setMidcatcd(catDto.getShopmidcatcd());
            dto.setSmlcatcd(catDto.getShopsmlcatcd());
            dto.setDetcatcd(catDto.getShopdetcatcd());
            dto.setShopcatno(catDto.getShopcatno());
            dto.setShopcatsitenm(catDto.getShopcatsitenm());
            //category data end-----------------

			dto.setShopcd(mstdto.getShopid());

			// A copy goes to the shop given to the last constructor when both shopSeq and
			// shoppingId are set. Otherwise, and for every other status, mstdto's sequence and
			// user ID are used.
			if(status!=null && status.equals("copy")){
				if(shopSeq != null && shoppingId != null){
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
				else{
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			}
			else{
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			// The company number comes from the user session here, while categorySave takes
			// catDto's company number from getCompnoInfo.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());		//유저 compno


			/** DB 저장 */
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// New records and copies are inserted at one more than getSeqNumber returns, so 41
				// gives 42. "modify" updates adto's own seq. The dialog closes through
				// super.okPressed only when the DAO reports a non-zero result; a zero result or an
				// exception leaves it open with a message.
				if(adto == null){
					/*마스터메인 seq*/
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlGmarketInsert1(dto.getShopcd(), dto, seq+1);
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				}
				else if(status.equals("modify")){
					int result = dao.ShopAddrDtlGmarketUpdate1(dto.getShopcd(), dto, adto.getSeq());
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
					}
				}
				else if(status.equals("copy")){
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlGmarketInsert1(dto.getShopcd(), dto, seq+1);
					if(result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
					}
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}

	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The caption is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// A fixed initial size in pixels, 1258 wide and 1133 high.
		return new Point(1258, 1133);
	}

	/**
	 * Both listener methods are empty. The dialog registers itself on category commands but reacts
	 * to none of their events.
	 */
	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}
	

	protected void helpPressed() {
		
		 // The help article is looked up under the key "Product11stManager" and this shop's ID.
		 // When no URL is found, nothing opens.
		 String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());

		if(url != null)
			YDMAHttpUtil.browser(url);
	}
	
	
	protected void buttonPressed(int buttonId) {
		// Routes the OK, cancel and help IDs to their handlers. The help case continues into
		// default, which only breaks. Other IDs do nothing.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
		default:
			break;
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {

		// Creates the help, save and close buttons in that order, none of them as the default
		// button, and loads each image from the plugin's icons folder.
		btn_help = this.createButton(parent, IDialogConstants.HELP_ID,
				"도움말", false);

		btn_help
				.setImage(ResourceManager.getPluginImage(
						"com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = this
				.createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = this.createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);

		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
				"icons/N저장.png"));
		btnCancel
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot",
						"icons/N취소.png"));

	}

	private void setExpress(){

		// Rebinds the carrier combo from datasource without sending another request.
		List<CodeItem> datas = datasource.stream().map(p->new CodeItem(p.getDlvID(),p.getDivNM())).collect(Collectors.toList());	
		scb_deliveryMethod.setDataSource(datas);
	}

	
	/**
	 * Loads the seller's shipment places from ESM Plus into the outbound address combo.
	 */
	protected void getAutionOutAddress() {

		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";


		IShopCommonLogin loginHelper = new IShopCommonLogin() {};

		// Logs in again with relogin set to true and an empty auth key. The returned cookies stay
		// local, and the shared loginCookie is not changed.
		boolean relogin = true;

		try {

			Map<String, String> cookies = loginHelper.loginCookie(loginId,  password, shopid, relogin, authkey);

			// ignoreHttpErrors is not set, so an error status throws. The catch below only prints
			// it and leaves the combo as it was.
			Connection.Response response = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(cookies) // 서비에 전달할 쿠키
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="+loginId)
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();

			String body = response.body();

			JsonParser jsonparser = new JsonParser();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(body);

			for(int i=0;i<jsonArray.size();i++){
				JsonObject placeObject = (JsonObject)jsonArray.get(i);
				String shipmentPlaceName = placeObject.get("ShipmentPlaceName").getAsString();

				String code = placeObject.get("ShipmentPlaceNo").getAsString();
				
				JsonObject address = (JsonObject)placeObject.get("Address");
				// The address text joins Addr1 and Addr2 directly, then adds the zip code after a
				// "(우)" marker: "Main St", "12" and "04524" give "Main St12(우)04524".
				String address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString()+"(우)"+address.get("ZipCode").getAsString();
				String phoneNo = address.get("CellPhone").getAsString();
				String telNo = address.get("HomeTel").getAsString();


				scb_outAddress.add(shipmentPlaceName, code+","+shipmentPlaceName+","+address1+","+phoneNo+","+telNo ,i+1);
				scb_outAddress.add(shipmentPlaceName, code ,i+1);

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}

	}
	
	
	protected void discount() {
		
		// Recomputes the three summary fields from the discount widgets. Fixed amounts are parsed
		// as int and summed into txt_floatdc. Rates are parsed as float: the seller rate goes to
		// txt_sellerdc, and the multi-buy rate plus smile points go to txt_dc.
		int sellerDiscountInt = 0;
		float sellerDiscountFloat = 0;
		
		int plurBuyInt = 0;
		float plurBuyFloat = 0;
		
		float smilePointFloat = 0;
		
		int supportAmount = 0;
		
		
		// The first seller option is read as an int and the second as a float. A blank text counts
		// as 0, and a non-number throws NumberFormatException.
		if(btnSellerDiscountY.getSelection()) {
			
			if(btnSellerDiscount1_1.getSelection()) {
				sellerDiscountInt = txt_sellerDiscount2.getText().equals("")?0:Integer.parseInt(txt_sellerDiscount2.getText());
				sellerDiscountFloat = 0;
			}else if(btnSellerDiscount1_2.getSelection()) {
				sellerDiscountFloat = txt_sellerDiscount2.getText().equals("")?0:Float.valueOf(txt_sellerDiscount2.getText());
				sellerDiscountInt = 0;
			}
			
		}else {
			sellerDiscountInt = 0;
			sellerDiscountFloat = 0;
		}
		
		
		if(btn_multiY.getSelection()) {
			
			// Only type "S" contributes here: "PR" reads the tier value as an amount and "RT" as a
			// rate. Type "P" adds nothing.
			if(scb_multicheck.getSelectionValue().equals("S")) {
				if(scbPlurBuy7.getSelectionValue().equals("PR")) {
					plurBuyInt = txtPlurBuy6.getText().equals("")?0:Integer.parseInt(txtPlurBuy6.getText());
					plurBuyFloat = 0;
				}else if(scbPlurBuy7.getSelectionValue().equals("RT")) {
					plurBuyFloat = txtPlurBuy6.getText().equals("")?0:Float.valueOf(txtPlurBuy6.getText());
					plurBuyInt = 0;
				}
				
			}
			
		}else {
			plurBuyInt = 0;
			plurBuyFloat = 0;
		}
		
		if(btn_smileY.getSelection()) {
			//스마일페이상품체크
			smilePointFloat = txt_smilepoint.getText().equals("")?0:Float.valueOf(txt_smilepoint.getText());
			
		}else {
			smilePointFloat = 0;
		}
		
		
		if(btn_supportY.getSelection()) {
			supportAmount = txt_sptprc.getText().equals("")?0:Integer.parseInt(txt_sptprc.getText());
		}else {
			supportAmount = 0;
		}
		
		// For example, seller option one with "1000", multi-buy "S"/"PR" with "500", smile "2.5"
		// and support "100" give txt_sellerdc "0.0", txt_dc "2.5" and txt_floatdc "1600".
		txt_sellerdc.setText(String.valueOf(sellerDiscountFloat));
		
		txt_dc.setText(String.valueOf(plurBuyFloat+smilePointFloat));
		
		txt_floatdc.setText(String.valueOf(sellerDiscountInt+plurBuyInt+supportAmount));
		
	}

	/**
	 * Rethrows without wrapping. The cast to T is unchecked and erased, and T is inferred as
	 * RuntimeException at the call site, so the original Throwable is thrown unchanged and no
	 * throws clause is needed. The RuntimeException return type only lets callers write throw
	 * rethrow$(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
