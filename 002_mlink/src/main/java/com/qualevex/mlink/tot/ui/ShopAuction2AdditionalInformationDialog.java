package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import java.util.List;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the Auction 2.0 additional settings of one shop entry. The constructor takes either
 * an order master or an addition DTO as the source of the shop key. It also registers as an
 * IShopListener through the implemented interface.
 */
public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {

	/**
	 * Dialog title text ("Auction 2.0 additional information management"). It is neither final nor
	 * private, so other classes in the package can reassign it.
	 */
	String TITLE = "옥션2.0 부가정보 관리";
	private ShopOrderMstDto mstdto;
	/**
	 * Receives the seq constructor argument. It is a different field from shopSeq below, which
	 * differs only in case and is not assigned by the constructor.
	 */
	private String shopseq;
	/**
	 * Delivery entries returned by ShopCommonDao.getExpress. This is null if the lookup in the
	 * constructor threw.
	 */
	private List<ShopDeliveryDto> datasource;
	String status;
	/**
	 * Progress callback passed in by the caller. The constructor only stores it and never calls
	 * it.
	 */
	private IShopProgress loading;
	private String shoppingId;
	private String shopSeq;
	/**
	 * These four widgets are public, so code outside this class can read or replace them directly.
	 * Each one is null until it is created.
	 */
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
	/**
	 * These three buttons have package access rather than private.
	 */
	Button btnOk, btnCancel, btn_help;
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
	private Label label_8;
	private Label lblNewLabel_15;
	private Label label_9;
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
	private Label label_13;
	private Label label_14;
	private Label lblNewLabel_33;
	private Composite composite_14;
	private Button btnModelNameN;
	private Label lblNewLabel_37;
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
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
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
	 * Declared as a Text, not a Button, despite the btn prefix. Any code that uses it must treat
	 * it as a text field.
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
	private Label lblNewLabel_93;
	private Text txt_donation1_1;
	private Label lblNewLabel_94;
	private Text txt_donation1_2;
	private Label lblNewLabel_95;

	private Text txt_donation2;
	private Label lblNewLabel_96;

	private Label label_37;
	private Label lblNewLabel_109;

	private Composite composite_40;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;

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

	private Label lblNewLabel_127;

	private Composite composite_46;
	private Combo cb_outAddress;
	private Label label_45;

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
	private Label lblNewLabel_142;

	private Composite composite_50;

	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;

	private Composite composite_51;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Composite composite_52;
	private Label lblNewLabel_143;
	private Text txt_addDelivery2;

	private Composite composite_53;
	private Label lblNewLabel_144;
	private Text txt_addDelivery3;

	private Composite composite_54;

	private Label lblNewLabel_145;
	private Text txt_addDelivery4;
	private Label lblNewLabel_146;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Label label_70;

	private Label lblBundledShipping;
	private Composite compositeBundledShipping;
	private Button btnBundledShippingY;
	private Button btnBundledShippingN;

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
	private ShopCombo scb_specialDiscount5;
	private ShopCombo scb_addImage1;

	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;
	private Label lblNewLabel_1471;
	private Combo cb_deliveryFeeSelect1;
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
	 * Same object as the adto constructor argument, so it may be null.
	 */
	private shopAuctionAdditionDto adto;
	private Composite composite_87;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;

	/**
	 * The constructor does not assign these lists of inner-class holders, so they are null until
	 * they are filled.
	 */
	private List<OutAddress> outaddress;
	private List<InAddress> inaddress;
	private List<ShipMent> shipMents;
	private Composite composite_88;
	private Label label_2;
	private Label lblNewLabel_1;
	private Label label_97;
	private Composite composite_91;
	private Button btnCheckButton_2;
	private Button btnCheckButton_3;
	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Text text_1;
	private Label label_98;
	private Label label_4;
	private Label lblNewLabel_3;
	private Composite composite_1;
	private Button btnCheckButton_11;
	private Label lblNewLabel_4;
	private Text text_3;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Text text_4;
	private Button btnCheckButton_1;
	private Combo combo;
	private Text txt_expprc;
	private Label lblNewLabel_7;
	private Label lblNewLabel_9;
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
	private Text text;
	private Text text_8;
	private Text text_9;
	private Text text_10;
	private Text text_11;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Composite composite151;
	private Text txt_shopnam;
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
	 * Non-static inner class, so each instance holds an implicit reference to the enclosing dialog
	 * and can only be created through a dialog instance. All three values, the fee amount
	 * included, are kept as strings. The setters do no parsing or checking, so any text, empty
	 * string or null is accepted as given.
	 */
	class ShipMent {
		private String shipmentno, delvtyp, feeamt;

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
	 * Non-static inner holder for an address entry, with the same rules as ShipMent: it is bound
	 * to a dialog instance, stores every value as a string and does not check anything on set.
	 */
	class InAddress {
		private String incode, incodenm, inaddr, inhometel, incellphone;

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
	 * Stores the order master, the addition DTO, the sequence string and the progress callback,
	 * then loads the delivery list. None of the widget fields is created here, so every Button,
	 * Text, Combo and ShopCombo field is still null when the constructor returns.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto,
			shopAuctionAdditionDto adto, String seq, IShopProgress progress) {
		super(parentShell);
		this.mstdto = dto;
		this.shopseq = seq;
		// adto may be null. The field keeps that null, and the lookup below branches on it.
		this.adto = adto;
		loading = progress;

		// Any exception thrown while loading the delivery list is dropped here, including a
		// NullPointerException when both adto and dto are null. datasource then stays null and the
		// dialog is still constructed, so any code that reads datasource must allow for null.
		try {
			// The key passed to getExpress depends on which DTO is present. With no addition DTO
			// it is the order master's shop id; otherwise it is the addition DTO's shop code. dto
			// is read only on the null branch, so a null dto is tolerated whenever adto is
			// supplied.
			if (adto == null)
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			else
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());

		} catch (Exception ex) {
		}
	}

}
