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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Holds the widgets of a tabbed SWT form: five TabItem fields and five ScrolledComposite fields,
 * together with the DTOs and lists the form works with. Because it implements IShopListener, an
 * instance can be passed wherever that listener type is expected.
 */
public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener
{
	/**
	 * TITLE is neither final nor static, despite its constant-style name. Each dialog has its own
	 * copy, and it can be reassigned after construction.
	 */
	String TITLE 	= "지마켓2.0 부가정보 관리";
	
	private ShopOrderMstDto mstdto;
	/**
	 * This is separate from shopSeq further down. The two names differ only in letter case and
	 * hold independent values.
	 */
	private String shopseq;
	private List<ShopDeliveryDto> datasource;
	
	/**
	 * Fields declared without an access modifier, such as this one, are package-private. Any class
	 * in com.qualevex.mlink.tot.ui can reach them directly.
	 */
	ShopProductGmarketAdditionDto gmarketdto;
	/**
	 * These lists, like mstdto, datasource and gmarketdto, have no initializer. They are null when
	 * the object is created until something assigns them, so iterating over one earlier throws
	 * NullPointerException.
	 */
	List<OutAddress> outaddress;
	List<ExpressMethod> express;
	List<InAddress> inaddress;
	List<ShipMent> shipMents;
	
	private ShopGmarketAdditionDto adto;
	
	private Product11stManager opener1;
	
	private List<String> proddto;
	/**
	 * These widgets are public, unlike most of the others, so code outside this class can read or
	 * replace them directly. Renaming them or narrowing their access breaks such callers at
	 * compile time.
	 */
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
	
	String status;
	
	private IShopProgress loading;
	private String shoppingId;
	private String shopSeq;
	/**
	 * This field is static, so one value is shared by every instance of this dialog within the
	 * class loader. Setting it from one dialog changes what all the others see. It has no
	 * initializer, so it stays null until something assigns it.
	 */
	static String host;
	
	Button btnOk;
	Button btn_help;
	Button btnCancel; 
	/**
	 * JFrame and FileDialog come from Swing/AWT, while every other widget here is SWT. Swing work
	 * belongs on the AWT event dispatch thread, and SWT widgets may only be touched from their
	 * Display's UI thread. Any call that crosses between the two toolkits therefore has to be
	 * handed to the right thread.
	 */
	JFrame frame;
	/**
	 * This is java.awt.FileDialog, not the SWT class with the same simple name. Importing
	 * org.eclipse.swt.widgets.FileDialog as well would clash with it, so one of them would have to
	 * be written fully qualified.
	 */
	FileDialog fd;
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	private Text txt_title;
	private Label label_3;
	private Label lblNewLabel_2;
	private Combo cb_saleperiod;
	private Label label_7;
	private Label lblNewLabel_13;
	private Composite composite_4;
	private Button btnCheckButton;
	private Label lblNewLabel_14;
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
	private Button btnDetailInformation;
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
	private Label label_28;
	private Label lblNewLabel_67;
	private Composite composite_24;
	private Composite composite_saleperiod;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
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
	private Label lblNewLabel_91;
	private Composite composite_34;
	private Button btn_siteY;
	private Button btn_siteN;
	private Label lblNewLabel_97;
	private Composite composite_36;
	private Label label_38;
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
	private Label lblNewLabel_127;
	private Combo cb_outAddress;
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
	private Composite composite_49;
	private Label lblNewLabel_139;
	private Combo cb_deliveryMethod;
	private Label lblNewLabel_140;
	private Label lblNewLabel_141;
	private Label label_56;
	private Label lblNewLabel_142;
	private Label label_58;
	private Label lblNewLabel_146;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Label label_70;
	private Label lblBundledShipping;
	private Composite compositeBundledShipping;
	private Button btnBundledShippingY;
	private Button btnBundledShippingN;
	private Label lblNewLabel_1013;
	private Label lblBundledShoppingTitle;
	private Composite compositeBundledShippingYN;
	private Composite compositeBundledShippingSelectTitle;
	private Composite compositeBundledShippingSelect;
	private Label lblBundledShippingSelectTitle;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;
	private Text txt_bundledShippingPay;
	private Composite compositeBundledShippingAmount;
	private Label lblShippingAmount;
	private Label lblCurrency;
	private Label label_170;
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
	private Label label_78;
	private Label lblNewLabel_189;
	private Composite composite_71;
	private Text txt_otherSpecialNote;
	private Label lblNewLabel_190;
	private Label lblNewLabel_191;
	private Label lblNewLabel_192;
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
	private ShopCombo scb_standard1;
	private ShopCombo scb_soldoutOption;
	private ShopCombo scb_OptionLength;
	private ShopCombo scb_specialDiscount5;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_dupliRegist;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private ShopCombo scb_deliveryFeeSelect;
	private Label lblNewLabel_1471;
	private Label lblNewLabel_1110;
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
	 * This ShopCombo is package-private, while most ShopCombo fields here are private.
	 * Same-package code can therefore reach it.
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
	 * This ShopCombo is package-private like scb_sptmethod, so it is reachable from the same
	 * package.
	 */
	ShopCombo scb_multicheck;
	private Label lblNewLabel_258;
	private Composite composite_38;
	private Button btn_overarea;
	private Label label_12;
	private Composite composite_1;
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
	
	/**
	 * This button is package-private, so it is reachable from the same package.
	 */
	Button btn_quickservice;
	
	/**
	 * Four labels are declared in one statement, and all of them share package-private access.
	 */
	Label lblNewLabel_83,lblNewLabel_84,lblNewLabel_85,lblNewLabel_86;
	private Composite composite_51;
	private Composite composite_52;
	private Composite composite_53;
	private Label lblNewLabel_89;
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
	private Label lblNewLabel;
	private Label lblNewLabel_7;
	private Label label_2;
	private Label label_5;
	private Label label_27;
	private Composite composite_2_1;
	private Composite composite_3;
	private Button btnCheckButton_9;
	private Button btnCheckButton_10;
	private Button btnCheckButton_11;
	private Button btnCheckButton_12;
	private Text text_1;
	private Label label_6;
	private Label label_11;
	private Label lblNewLabel_8;
	private Label label_13;
	private Label lblNewLabel_9;
	private Composite composite_11;
	private Button btnCheckButton_13;
	/**
	 * These resize buttons and labels are package-private, not private, so code in the same
	 * package can reach them.
	 */
	Button btnImageResizeN;
	Button btnImageResizeY;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	private Label lblNewLabel_3;
	private Label lblNewLabel_10;
	private Text text_2;
	private Composite composite_12;
	private Button btnCheckButton_1;
	private Combo combo;
	private Text txt_expprc;
	private Label lblNewLabel_11;
	private Label lblNewLabel_25;
	private Label lblNewLabel_1777;
	private Composite composite_261;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Label label_36;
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
	private Text text_35;
	private Text text_36;
	private Text text_37;
	private GridData gd_lblNewLabel_80;
	private Text text_3;
	private Text text_4;
	private Text text_5;
	private Text text_6;
	private Text text_7;
	private Text text_8;
	private Text text_9;
	private Text text_10;
	private Text text_11;
	private Composite comp_template;
	private Composite comp_expprc;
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
	 * This is a non-static inner class, so each instance holds a hidden reference to the enclosing
	 * dialog. Inside instance methods it is created with a plain new ShipMent(). From outside it
	 * needs an existing dialog, as in dialog.new ShipMent(). It cannot be created from a static
	 * context without one.
	 */
	class ShipMent {
		private String shipmentno;
		private String delvtyp;
		/**
		 * The fee is stored as a String, not a number, so any arithmetic needs an explicit parse.
		 * Integer.parseInt throws NumberFormatException for null, for empty text, and for grouped
		 * text such as "3,000".
		 */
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
	 * Plain holder for an address entry: a code, its name, the address and two phone numbers. It
	 * is a non-static inner class like ShipMent. Every field starts null, and each getter returns
	 * null until its setter has been called.
	 */
	class InAddress {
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
	 * Holder pairing a policy number with its description, both kept as Strings. Both start null,
	 * and it is a non-static inner class like ShipMent.
	 */
	class ExpressMethod {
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
}
