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

/**
 * Settings dialog for Gmarket add-on information. It is both a CommandDialog and an IShopListener,
 * so it can be passed to code that expects either type. Every field below starts as null until
 * code assigns it.
 */
public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {
	
	/**
	 * One shipment entry for the shipMents list. As a non-static inner class, each instance holds
	 * a reference to its enclosing dialog. It can only be created through a dialog instance, as in
	 * dialog.new ShipMent(), and never from a static context.
	 */
	class ShipMent 
	{
		 private String shipmentno;
		 private String delvtyp;
		 /**
		  * The fee is stored as text, so any sum or comparison must parse it first. String order
		  * gives the wrong answer here: "3000".compareTo("500") is negative because '3' sorts
		  * before '5'.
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
	 * One return or exchange address entry for the inaddress list. Like ShipMent, it is a
	 * non-static inner class and needs a dialog instance to be created. Every field stays null
	 * until its setter runs.
	 */
	class InAddress
	{
		private String incode;
		private String incodenm;
		private String inaddr;
		/**
		 * Phone numbers are kept as String so leading zeros and separators survive. Holding "031"
		 * as an int would turn it into 31.
		 */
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
	 * One shipping fee policy entry for the express list, pairing a description with its policy
	 * number.
	 */
	class ExpressMethod
	{
		private String transpolicydesc;
		/**
		 * The policy number is text, so compare it with equals(), not ==. Two equal numbers read
		 * at different times are generally different String objects, and == compares references.
		 */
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
	 * This is an instance field that is neither static nor final. Each dialog holds its own copy,
	 * and any class in this package that holds the dialog can reassign it.
	 */
	String TITLE = "지마켓 부가정보 관리";
	
	/**
	 * opener and opener4 are both ProductSetDialog, and opener1 and opener3 are both
	 * Product11stManager. They are four independent fields, so assigning one leaves the others
	 * null.
	 */
	private ProductSetDialog opener;

	private List<String> list;

	
	private ShopOrderMstDto mstdto;
	/**
	 * shopseq and shopSeq (declared further down) are two separate fields. Java names are
	 * case-sensitive, so writing to one never changes the other.
	 */
	private String shopseq;
	
	private List<ShopDeliveryDto> datasource;
	
	ShopProductGmarketAdditionDto gmarketdto; //지마켓 상품정보
	/**
	 * OutAddress entries, like the inner classes here, are held in a list that stays null until
	 * assigned.
	 */
	List<OutAddress> outaddress; //출고지 정보
	List<ExpressMethod> express; //배송비정책 정보
	List<InAddress> inaddress; //반품지,교환지 정보
	/**
	 * Like outaddress, express and inaddress, this list is null until assigned. Iterating it or
	 * calling size() before then throws NullPointerException.
	 */
	List<ShipMent> shipMents;
	
	/**
	 * adto is a ShopGmarketAdditionDto, a different type from gmarketdto
	 * (ShopProductGmarketAdditionDto). The two are separate references and are not
	 * interchangeable.
	 */
	private ShopGmarketAdditionDto adto;

	private Product11stManager opener1;
	private List<String> proddto;

	/**
	 * Package-private, so other classes in this package can read or overwrite it directly.
	 */
	String status;

	private ShopAdditionalSendDialog opener2;

	
	private Product11stManager opener3;

	/**
	 * The IShopProgress used by this dialog. It is null until set, so any call through it must
	 * come after assignment.
	 */
	private IShopProgress loading;

	private ProductSetDialog opener4;

	private String shoppingId;

	/**
	 * Distinct from shopseq above; see the note there.
	 */
	private String shopSeq;
	/**
	 * Static, so one value is shared by every instance of this dialog. Assigning it from one
	 * dialog changes it for all of them, and the value outlives any single dialog while the class
	 * stays loaded.
	 */
	static String host;
	
	Button btnOk;
	Button btnCancel;
	
	Button btn_help;
	/**
	 * frame and fd are AWT/Swing objects, outside the SWT widget tree built from container and
	 * composite. Disposing the SWT widgets does not dispose them; an AWT window is released only
	 * by its own dispose().
	 */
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
	 * The scb_ fields are ShopCombo objects, a different type from the SWT Combo fields with the
	 * cb_ prefix. A pair such as cb_saleperiod and scb_saleperiod are two separate fields holding
	 * separate references.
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
	/**
	 * scb_standard1 has no cb_standard1 field, so the scb_ and cb_ names do not always come in
	 * pairs.
	 */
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
	 * cb_deliveryFeeSelect, cb_deliveryFeeSelect1 and cb_deliveryFeeSelect4 each have their own
	 * ShopCombo field (scb_deliveryFeeSelect, scb_deliveryFeeSelect1, scb_deliveryFeeSelect4). The
	 * numeric suffix must match when pairing them by name.
	 */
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
	 * Package-private like scb_sptmethod, so it is reachable from the rest of the package.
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
	
}
