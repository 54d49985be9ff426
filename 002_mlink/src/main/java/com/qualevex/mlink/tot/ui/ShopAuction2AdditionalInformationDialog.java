/*
 * Lets a user create, edit or copy one stored set of extra listing settings for a seller account
 * in a four-tab dialog. Constructors keep the order master dto, the stored set (null for a new
 * one) and a mode string, and load the courier list. createDialogArea lays out the widgets, logs
 * in through init, fetches ship places, policies, return addresses and fee templates from the
 * seller site, and restores the stored set through modify. The set... methods match sub-controls
 * to their radio or check box, and okPressed validates, builds a fresh dto and saves it through
 * ShoppingMallDao.
 */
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
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import java.util.ArrayList;
import java.util.Hashtable;
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {

	/**
	 * Shown as the shell title by configureShell and used as the heading of every message box this
	 * dialog opens.
	 */
	String TITLE = "옥션2.0 부가정보 관리";
	/**
	 * Account and shop data for the seller. init and the fetch methods take the login id, password
	 * and shop id from it, and okPressed takes the shop code and the default target account from
	 * it. init reads it outside any try, so it must be non-null.
	 */
	private ShopOrderMstDto mstdto;
	private String shopseq;
	/**
	 * Courier rows for the delivery-method combo, looked up by shop code in each constructor and
	 * mapped by setExpress. The constructors drop any exception from that lookup, which leaves
	 * this field unset.
	 */
	private List<ShopDeliveryDto> datasource;
	/**
	 * Mode string passed by the caller. modify adds a copy suffix to the title for "copy", and
	 * okPressed updates for "modify" or inserts a new row for "copy". The first and third
	 * constructors never set it, so it stays null there.
	 */
	String status;
	/**
	 * Progress indicator handed in by the caller and closed at the end of createDialogArea. One
	 * constructor leaves it null, which that close tolerates because it sits inside a try.
	 */
	private IShopProgress loading;
	/**
	 * Target account id and sequence, set only by the last constructor. In copy mode okPressed
	 * saves the new row under these two when both are non-null, instead of under mstdto's account.
	 */
	private String shoppingId;
	private String shopSeq;
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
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
	 * Stored settings being edited or copied; null means a new set. init and modify copy it into
	 * the widgets, getShipment uses its template number as the preselection, and okPressed picks
	 * insert or update from it. okPressed builds a new dto and never writes into this one.
	 */
	private shopAuctionAdditionDto adto;
	private Composite composite_87;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;

	/**
	 * Ship places, return addresses and fee templates as last fetched. setoutAddress and
	 * setReturnAddr look the chosen combo value up in the first two lists, so each combo's values
	 * must come from these lists.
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
	 * One fee template row built by getShipment: the template number, a type label and the fee as
	 * a whole-number string. The number becomes the combo value and the other two go into the
	 * shown text.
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
	 * One return address row scraped from the HTML table in getInAddress. incode is the id of the
	 * row's radio input and is the combo value that setReturnAddr matches.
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
	 * Keeps the inputs and looks up the courier list, by the stored set's shop code when editing
	 * or copying and by the order master's shop id otherwise. A lookup failure is dropped, so the
	 * dialog still opens with datasource unset.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto,
			shopAuctionAdditionDto adto, String seq, IShopProgress progress) {
		super(parentShell);
		this.mstdto = dto;
		this.shopseq = seq;
		this.adto = adto;
		loading = progress;

		try {
			// The stored set's shop code wins over mstdto's so an edited set keeps the couriers of
			// the shop it was saved for.
			if (adto == null)
				datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			else
				datasource = ShopCommonDao.get().getExpress(adto.getShopcd());

		} catch (Exception ex) {
		}
	}


	
	/**
	 * Same as the first constructor but also records the mode string that modify and okPressed
	 * read; the opener argument is not kept.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , ProductSetDialog parent,ShopOrderMstDto dto,shopAuctionAdditionDto auctiondto,String seq ,String status ,IShopProgress loading) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auctiondto;
		this.status = status;
		this.loading = loading;
			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}
	
	
	
	/**
	 * Takes a different opener type and no mode string, so status stays null here.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , ShopAdditionalSendDialog parent,ShopOrderMstDto dto,shopAuctionAdditionDto auctiondto,String seq ,IShopProgress loading) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auctiondto;
		this.loading = loading;
			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}
	
	/**
	 * Takes no progress indicator, so loading stays null; the close at the end of createDialogArea
	 * is wrapped in a try and copes with that.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , ShopAdditionalSendDialog parent,ShopOrderMstDto dto,shopAuctionAdditionDto auctiondto,String seq ,String status) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auctiondto;
		this.status = status;

			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}
	
	/**
	 * Records the mode string and progress indicator; the opener is accepted only to select this
	 * overload and is not stored.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , Product11stManager parent,ShopOrderMstDto dto,shopAuctionAdditionDto auction2dto,String seq,String status,IShopProgress loading) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auction2dto;
		this.status = status;
		this.loading = loading;
			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}
	
	
	
	/**
	 * Same field setup as the previous constructor, for a different opener type.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , ShopAdditionalSendDialog parent,ShopOrderMstDto dto,shopAuctionAdditionDto auction2dto,String seq,String status,IShopProgress loading) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auction2dto;
		this.status = status;
		this.loading = loading;
			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}
	
	/**
	 * Also stores a target account id and sequence, which okPressed uses in copy mode to save the
	 * copy under that account.
	 */
	public ShopAuction2AdditionalInformationDialog(Shell parentShell , ProductSetDialog parent,ShopOrderMstDto dto,shopAuctionAdditionDto auction2dto,String seq,String status,IShopProgress loading,String shoppingID , String shopseq2 ) {
		super(parentShell);
		mstdto = dto;
		shopseq = seq;
		adto = auction2dto;
		this.status = status;
		this.loading = loading;
		shoppingId = shoppingID;
		shopSeq = shopseq2;
			try {
				if (adto == null) {
					datasource = ShopCommonDao.get().getExpress(dto.getShopid());
				}else {
					datasource = ShopCommonDao.get().getExpress(adto.getShopcd());
				}
				
			} catch (Exception e) {
			}
	}

	/**
	 * Rows of [code, name] for the large-category combo; getLargeCatefory1 clears and refills it,
	 * and getCatefory clears it before a new search.
	 */
	List<List<String>> contents = new ArrayList<List<String>>() ;
	
	/**
	 * Rows of [code, name] for the first-level combo. getCatefory clears it before each search, so
	 * a repeated search does not append to the old rows.
	 */
	private List<List<String>> esm_contents = new ArrayList<List<String>>() ;

	/**
	 * Shop code resolved from the shown shop name by getCatefory. It stays empty until a search
	 * runs, and categorySave refuses to save while it is empty.
	 */
	private String shopcd = "";
	/**
	 * Account id and password filled by getCatefory and sent in every level lookup; both are null
	 * until a search has run.
	 */
	private String shopId;
	private String shopPw;
	
	/**
	 * Match list taken from the rows passed to getLargeCatefory1; that loop replaces it on each
	 * row, so it ends with the last row's list.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	
	
	Hashtable<String , List<List<String>>> L2_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> L3_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> L4_contents = new Hashtable<String , List<List<String>>>();
	
	
	/**
	 * Child rows per parent code, one table per level, so choosing the same parent again binds
	 * from memory instead of asking the seller site. Results that turn out to be a last level are
	 * never stored, so those are asked again each time.
	 */
	Hashtable<String , List<List<String>>> esm_L2_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> esm_L3_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> esm_L4_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> esm_L5_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> esm_L6_contents = new Hashtable<String , List<List<String>>>();
	
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;

	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	
	/**
	 * The shop category choice that okPressed copies into the saved dto. init fills it from the
	 * stored set, categorySave overwrites it, and setcategSetting clears its number and name when
	 * category use is turned off.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label lblNewLabel_10;
	private Composite composite_2;
	private Composite comp_expprc;
	private Composite comp_template;
	private Label label_5;
	private Button btn_mirrorImgYN;
	private Label label_6;
	private Label label_15;
	private Button btnUseProductDelviery;
	private Button btnUseAdditionalDelivery;
	private Label label_deliveryType;
	/**
	 * Browser user-agent header sent with every seller-site request in this dialog.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	/**
	 * One parser shared by all fetch methods; each casts the parsed body straight to JsonArray or
	 * JsonObject, so a body of another shape throws ClassCastException.
	 */
	JsonParser jsonparser = new JsonParser();
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	private Label lbl_condition;
	
	class ExpressMethod{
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
	 * One ship place row from getOutAddress. shipmentplaceno is the combo value that setoutAddress
	 * looks up, and jejufee and dtcfee already carry a region label in front of the whole-number
	 * fee.
	 */
	class OutAddress{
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
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Root returned to the dialog; the tab folder fills it. Each tab is a ScrolledComposite
		// whose content and minimum size are set only after all of its rows exist.
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Scroll bars are always shown on the first tab, the longest one; its content is attached
		// by setContent near the end of this method.
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		
		// Two-column grid used by most rows of the first tab: a bold title on the left and the
		// row's controls on the right, with separators and section headers spanning both columns.
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		
		GridLayout gl_composite = new GridLayout(2, false);
		composite.setLayout(gl_composite);
		
		label = new Label(composite, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label.widthHint = 1166;
		label.setLayoutData(gd_label);
		label.setText("기본정보");
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		label_1 = new Label(composite, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 300;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("*부가정보 이름");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		txt_title = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 273;
		txt_title.setLayoutData(gd_text);
		
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_3.setLayoutData(gd_label_3);
		
		Composite composite_c14= new Composite(composite, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2, false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		

		Composite composite_15 = new Composite(composite_c14, SWT.NONE);
		composite_15.setLayout(new GridLayout(4, false));

		// Turning this on or off runs setcategSetting, which enables the whole category area or,
		// when off, clears the chosen category from the result fields and from catDto.
		btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		// Six-column area holding the shop name and id, two search buttons, five level combos,
		// four shop category combos, a save button and the read-only results; setcategSetting
		// enables or disables it as a whole.
		composite151= new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(6, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		/* 업체명, 업체아이디 */
		txt_shopnam = new Text(composite151, SWT.BORDER);
		// Read-only. setShopCodeforCategory fills it, and getCatefory turns this text back into a
		// shop code, so the shown name must match a stored shop name.
		txt_shopnam.setEditable(false);
		GridData gd_txt_shopnam = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_shopnam.widthHint = 120;
		txt_shopnam.setLayoutData(gd_txt_shopnam);

		txt_shopid = new Text(composite151, SWT.BORDER);
		txt_shopid.setEditable(false);
		GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopid.widthHint = 123;
		txt_shopid.setLayoutData(gd_txt_shopid);
		
		btnCategoryQuery = new Button(composite151, SWT.NONE);
		GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategoryQuery.heightHint = 25;
		btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		// Enables the five level combos only when the shown name is one of the two accepted
		// labels, then loads the first level; categoryEnable runs first so the combos are usable
		// by the time their items arrive.
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				categoryEnable(txt_shopnam.getText());
				getCatefory();
			}
		});
		
		btn_categorySerach = new Button(composite151, SWT.NONE);
		GridData gd_btn_categorySerach = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_categorySerach.heightHint = 25;
		btn_categorySerach.setLayoutData(gd_btn_categorySerach);
		btn_categorySerach.setText("카테고리 검색");
		btn_categorySerach.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		// Opens the search-by-name view, giving it this dialog and mstdto; the category result
		// fields of this dialog are public.
		btn_categorySerach.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				openSearchToCategoryName();
				
			}
		});		
		
		new Label(composite151, SWT.NONE);
		
		// All five level combos start disabled until categoryEnable runs. Each combo's listener
		// fetches the children of the chosen code and fills the next combo; exceptions are dropped
		// there, so a failed lookup leaves the next combo as it was.
		cb_EsmCategory1 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory1.setEnabled(false);
		cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level1(scb_EsmCategory1.getSelectionValue());
				}catch(Exception e1){
				}
			}
		});
		 
		// The listener above reads the chosen code through this wrapper. It is created here,
		// before the dialog opens, so it exists before any selection event can arrive.
		scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);

		
		cb_EsmCategory2 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory2.setEnabled(false);
		scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
		cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level2(scb_EsmCategory2.getSelectionValue());
				}catch(Exception e1){
					
				}
		 

			}
		});
				
		
		cb_EsmCategory3 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cb_EsmCategory3.setEnabled(false);
		scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
		cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level3(scb_EsmCategory3.getSelectionValue());	
				}catch(Exception e1){
					
				}
		 

			}
		});
		
		cb_EsmCategory4 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory4.setEnabled(false);
		scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
		cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level4(scb_EsmCategory4.getSelectionValue());
				}catch(Exception e1){
					
				}
		 

			}
		});
		
		
		cb_EsmCategory5 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory5.setEnabled(false);
		scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
		cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{ 
					selectedESM_Level5(scb_EsmCategory5.getSelectionValue());
				}catch(Exception e1){
					
				}
		 

			}
		});
		
		
		// Four shop category combos that start with one placeholder item each; getLargeCatefory1
		// binds the large categories, and categorySave reads the codes of all four.
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.setItems(new String[] { "-- 대분류 선택 --" });
		cb_lagcate.select(0);
		scb_categlagcd = new ShopCombo(cb_lagcate);

		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] { "-- 중분류 선택 --" });
		cb_midcate.select(0);
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] { "-- 소분류 선택 --" });
		cb_smlcate.select(0);
		scb_categsmlcd = new ShopCombo(cb_smlcate);
		

		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] { "-- 세분류 선택 --" });
		cb_detcate.select(0);
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		// Runs categorySave, which stores the chosen codes in catDto and shows the resolved number
		// and path in the read-only fields below.
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave_1.heightHint = 25;
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCategorySave_1.addSelectionListener(new SelectionListener() {	
			@Override
			public void widgetSelected(SelectionEvent e) {
				categorySave();					
			}			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
		});
		
		// Read-only results: the shop category path and number, set by categorySave or init, then
		// two more fields for a second category name and number.
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		text_esmCategoryNm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		text_esmCategoryNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 상품이미지 */
		Label lblNewLabel_pdImg = new Label(composite, SWT.NONE); //타이틀
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_pdImg2 = new Composite(composite, SWT.NONE); //버튼포함된 콤포짓
		composite_pdImg2.setLayout(new GridLayout(5, false));	
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
		
		// Both ratio radios share one parent, so clicking one clears the other; setProductImgRatio
		// reasserts the pair. okPressed saves each as its own Y or N.
		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO); //기본 이미지 노출 1:1
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO); //기본 이미지 노출 3:4
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		new Label(composite, SWT.NONE);
		
		Composite composite_pdImg3 = new Composite(composite, SWT.NONE); //설명포함된 콤포짓
		composite_pdImg3.setLayout(new GridLayout(4, false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_pdImg1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_pdImg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_label_pdImg1.widthHint = 1166;
		label_pdImg1.setLayoutData(gd_label_pdImg1);
		
		/* 브랜드 */
		lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("브랜드");
		
		composite_15 = new Composite(composite, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		
		// Checked by default, so setBrand at the end of createDialogArea disables every other
		// brand control until this is cleared.
		btnBrandN = new Button(composite_15, SWT.CHECK);
		btnBrandN.setText("브랜드 등록안함");
		btnBrandN.setSelection(true);
		btnBrandN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand();
			}
		});
		new Label(composite_15, SWT.NONE);
		
		// Product-info choice. setBrand1 enables the fallback choice below and empties text_4; the
		// other radio instead enables text_4 for a typed brand name.
		btnBrand1_1 = new Button(composite_15, SWT.RADIO);
		btnBrand1_1.setText("상품정보 사용");
		btnBrand1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand1();
			}
		});
		
		btnBrand1_2 = new Button(composite_15, SWT.RADIO);
		btnBrand1_2.setText("부가정보 사용");
		btnBrand1_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand1();
			}
		});
		
		// Null layout: the fallback label and its two radios are placed by fixed pixel bounds.
		composite_88 = new Composite(composite_15, SWT.NONE);
		composite_88.setLayout(null);
		GridData gd_composite_88 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_88.widthHint = 279;
		composite_88.setLayoutData(gd_composite_88);
		
		lblNewLabel_38 = new Label(composite_88, SWT.NONE);
		lblNewLabel_38.setBounds(5, 5, 185, 15);
		lblNewLabel_38.setText("* 브랜드가 조회되지 않을 경우");
		
		btnBrand2_1 = new Button(composite_88, SWT.RADIO);
		btnBrand2_1.setBounds(5, 25, 100, 16);
		btnBrand2_1.setText("실패처리");
		
		btnBrand2_2 = new Button(composite_88, SWT.RADIO);
		btnBrand2_2.setBounds(115, 26, 113, 16);
		btnBrand2_2.setText("브랜드 없이 등록");
		
		lblNewLabel_39 = new Label(composite_15, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_39.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_39.setText("검색 결과가 여러 개 일 경우, 첫 번째 항목으로 적용됩니다.");	
		
		lblNewLabel_40 = new Label(composite_15, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_40.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_40.setText("'브랜드 없이 등록'을 선택하였을 경우, 조회 실패 시 사이트에서 브랜드가 노출되지 않을 수 있습니다.");
		
		lblNewLabel_6 = new Label(composite_15, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("ESM 브랜드");
		
		text_4 = new Text(composite_15, SWT.BORDER);
		GridData gd_text_4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_4.widthHint = 200;
		text_4.setLayoutData(gd_text_4);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		label_98 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 판매기간 설정 */
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("판매기간");
		
		composite_saleperiod = new Composite(composite, SWT.NONE);
		composite_saleperiod.setLayout(new GridLayout(3, false));
		
		// Off by default; while off, setSaleperiod disables the day combo and forces it back to
		// 120.
		btnSaleperiodN = new Button(composite_saleperiod, SWT.RADIO);
		btnSaleperiodN.setText("사용안함");
		btnSaleperiodN.setSelection(true);
		btnSaleperiodN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSaleperiod();
			}
		});
		
		btnSaleperiodY = new Button(composite_saleperiod, SWT.RADIO);
		btnSaleperiodY.setText("사용함");
		btnSaleperiodY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSaleperiod();
			}
		});
		
		cb_saleperiod = new Combo(composite_saleperiod, SWT.NONE);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 71;
		cb_saleperiod.setLayoutData(gd_combo);
		scb_saleperiod = new ShopCombo(cb_saleperiod);
		// Values are day counts as strings, 15 to 120. 120 is preselected, and okPressed saves 120
		// whenever sale period is not on.
		scb_saleperiod.add("15일", "15", 0);
		scb_saleperiod.add("30일", "30", 1);
		scb_saleperiod.add("60일", "60", 2);
		scb_saleperiod.add("90일", "90", 3);
		scb_saleperiod.add("120일", "120", 4);
		scb_saleperiod.selectValue("120");
		cb_saleperiod.setEnabled(false);
		
		
		
		
		label_7 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_7.widthHint = 1166;
		label_7.setLayoutData(gd_label_7);


		lblNewLabel_67 = new Label(composite, SWT.NONE);
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_67.setText("판매자 부담 할인");
		
		composite_24 = new Composite(composite, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		// Each seller discount control first updates enabled state, then runs discount, so the
		// summary fields in the pricing row follow at once.
		btnSellerDiscountN = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountN.setText("사용안함");
		btnSellerDiscountN.setSelection(true);
		btnSellerDiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		btnSellerDiscountY = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountY.setText("사용함");
		new Label(composite_24, SWT.NONE);
		btnSellerDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		composite_25 = new Composite(composite_24, SWT.NONE);
		composite_25.setLayout(new GridLayout(5, false));
		
		// Fixed amount versus percentage: discount reads the same text as whole won for the first
		// and as a float percentage for the second, and zeroes the other value.
		btnSellerDiscount1_1 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_1.setText("정액(원)");
		btnSellerDiscount1_1.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnSellerDiscount1_2 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_2.setText("정률(%)");
		btnSellerDiscount1_2.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		txt_sellerDiscount2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount2.widthHint = 71;
		txt_sellerDiscount2.setLayoutData(gd_txt_sellerDiscount2);
		new Label(composite_25, SWT.NONE);
		// Recomputes the summary after every key release, so the fields follow while typing.
		txt_sellerDiscount2.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		
		// Shows or hides the date pair below through setSellDiscount1; okPressed saves the dates
		// only while this is checked.
		btnCheckButton_6 = new Button(composite_25, SWT.CHECK);
		btnCheckButton_6.setText("기간설정 사용");
		btnCheckButton_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellDiscount1();
			}
		});
		
		composite_26 = new Composite(composite_25, SWT.NONE);
		composite_26.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 5, 1));
		composite_26.setLayout(new GridLayout(3, false));
		
		txt_sellerDiscount3_1 = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount3_1.widthHint = 100;
		txt_sellerDiscount3_1.setLayoutData(gd_txt_sellerDiscount3_1);
		// A mouse-up opens a CommonCal popup tied to this field; the other date fields in this
		// dialog work the same way.
		txt_sellerDiscount3_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_1);
				calander.open(); 
				
			}
		});
		
		lblNewLabel_72 = new Label(composite_26, SWT.NONE);
		lblNewLabel_72.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_72.setText("~");
		
		txt_sellerDiscount3_2 = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount3_2.widthHint = 100;
		txt_sellerDiscount3_2.setLayoutData(gd_txt_sellerDiscount3_2);
		txt_sellerDiscount3_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_2);
				calander.open(); 
				
			}
			
		});
		
		
		lblNewLabel_68 = new Label(composite_24, SWT.NONE);
		lblNewLabel_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_68.setText("- 판매자 부담 할인 정보는 실제 적용까지 최대 1분이 소요됩니다.");
		
		lblNewLabel_69 = new Label(composite_24, SWT.NONE);
		lblNewLabel_69.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_69.setText("- 변경 내용이 미표시 될 경우 잠시 후 다시 확인해 주시기 바랍니다.");
		
		lblNewLabel_70 = new Label(composite_24, SWT.NONE);
		lblNewLabel_70.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_70.setText("- 정액 : 최소 100원 이상, 10원 단위 입력. 판매가 대비 70%까지 허용");
		
		lblNewLabel_71 = new Label(composite_24, SWT.NONE);
		lblNewLabel_71.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_71.setText("- 정율 : 1~70%까지 가능");
		
		label_8 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_8.widthHint = 1166;
		label_8.setLayoutData(gd_label_8);
		
		/* 최대 구매 허용수량 */
		lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_15.setText("최대 구매 허용수량");
		
		composite_6 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_6 = new GridLayout(2, false);
		gl_composite_6.horizontalSpacing = 0;
		gl_composite_6.marginWidth = 1;
		gl_composite_6.verticalSpacing = 0;
		gl_composite_6.marginHeight = 0;
		composite_6.setLayout(gl_composite_6);
		
		// Unlimited is the default. setMaximumBuy shows only the row of the chosen radio, and
		// okPressed saves the choice as 01 to 04 in this order.
		btn_maximumbuy1 = new Button(composite_6, SWT.RADIO);
		GridData gd_btn_maximumbuy1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_maximumbuy1.heightHint = 22;
		btn_maximumbuy1.setLayoutData(gd_btn_maximumbuy1);
		btn_maximumbuy1.setText("제한없음");
		btn_maximumbuy1.setSelection(true);
		new Label(composite_6, SWT.NONE);
		btn_maximumbuy1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		btn_maximumbuy2 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy2.setText("최대구매제한");
		btn_maximumbuy2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		composite_7 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_7 = new GridLayout(3, false);
		gl_composite_7.verticalSpacing = 1;
		gl_composite_7.marginHeight = 1;
		composite_7.setLayout(gl_composite_7);
		
		lblNewLabel_16 = new Label(composite_7, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_16.setText(" : 구매자 1명이 최대");
		
		txt_maximumvalue1 = new Text(composite_7, SWT.BORDER);
		GridData gd_txt_maximumvalue1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumvalue1.widthHint = 60;
		txt_maximumvalue1.setLayoutData(gd_txt_maximumvalue1);
		
		lblNewLabel_17 = new Label(composite_7, SWT.NONE);
		lblNewLabel_17.setText("개 까지 구매 가능(최대 999개)");
		
		btn_maximumbuy3 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy3.setText("기간제한");
		btn_maximumbuy3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		composite_8 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_8 = new GridLayout(5, false);
		gl_composite_8.verticalSpacing = 1;
		gl_composite_8.marginHeight = 1;
		composite_8.setLayout(gl_composite_8);
		
		lblNewLabel_18 = new Label(composite_8, SWT.NONE);
		lblNewLabel_18.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_18.setText(" : 구매자 1명이");
		
		txt_maximumbuyvalue2 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_maximumbuyvalue2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumbuyvalue2.widthHint = 60;
		txt_maximumbuyvalue2.setLayoutData(gd_txt_maximumbuyvalue2);
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_19.setText("일 동안 최대");
		
		txt_maximumbuyvalue3 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_maximumbuyvalue3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumbuyvalue3.widthHint = 60;
		txt_maximumbuyvalue3.setLayoutData(gd_txt_maximumbuyvalue3);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 까지 구매가능");
		
		btn_maximumbuy4 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy4.setText("1회제한");
		btn_maximumbuy4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		composite_85 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_85 = new GridLayout(3, false);
		gl_composite_85.marginHeight = 1;
		gl_composite_85.verticalSpacing = 1;
		composite_85.setLayout(gl_composite_85);
		
		lblNewLabel_21 = new Label(composite_85, SWT.NONE);
		lblNewLabel_21.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_21.setText(" : 1회 구매 시 최대");
		
		txt_maximumbuyvalue4 = new Text(composite_85, SWT.BORDER);
		GridData gd_txt_maximumbuyvalue4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_maximumbuyvalue4.widthHint = 60;
		txt_maximumbuyvalue4.setLayoutData(gd_txt_maximumbuyvalue4);
		
		lblNewLabel_22 = new Label(composite_85, SWT.NONE);
		lblNewLabel_22.setText("개까지 구매 가능");
		
		/* 세부정보 */
		label_14 = new Label(composite, SWT.NONE);
		GridData gd_label_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_14.widthHint = 1166;
		label_14.setLayoutData(gd_label_14);
		label_14.setText("세부정보");
		label_14.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_14.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_33 = new Label(composite, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_33.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_33.setText("모델명");
		
		composite_14 = new Composite(composite, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));
		
		// Checked by default and has no action of its own; okPressed saves model name N while
		// checked and Y otherwise.
		btnModelNameN = new Button(composite_14, SWT.CHECK);
		btnModelNameN.setText("모델명 등록안함");
		btnModelNameN.setSelection(true);
		btnModelNameN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		label_10 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_10.widthHint = 1166;
		label_10.setLayoutData(gd_label_10);
		
		lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("카테고리 식품 복수 원산지 체크");
		
		composite_10 = new Composite(composite, SWT.NONE);
		composite_10.setLayout(new GridLayout(3, false));
		
		// Both origin radios are disabled, so only modify changes them from a stored value;
		// okPressed still saves Y or N from them.
		btnPluralOrigin1 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin1.setText("복수원산지");
		btnPluralOrigin1.setEnabled(false);

		btnPluralOrigin2 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin2.setText("복수원산지 아님");
		btnPluralOrigin2.setSelection(true);	
		btnPluralOrigin2.setEnabled(false);
		
		btnDetailInformation = new Button(composite_10, SWT.RADIO);
		btnDetailInformation.setText("상세설명 참조");
		btnDetailInformation.setSelection(true);
		
		label_28 = new Label(composite, SWT.NONE);
		GridData gd_label_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_28.widthHint = 1166;
		label_28.setLayoutData(gd_label_28);
		label_28.setText("기타 설정사항");
		label_28.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_28.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_109 = new Label(composite, SWT.NONE);
		lblNewLabel_109.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_109.setText("이미지 리사이징");
		
		composite_40 = new Composite(composite, SWT.NONE);
		composite_40.setLayout(new GridLayout(4, false));
		
		btnImageResizeN = new Button(composite_40, SWT.RADIO);
		btnImageResizeN.setText("적용안함");
		btnImageResizeN.setSelection(true);
		btnImageResizeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setImageResize();
			}
		});
		
		btnImageResizeY = new Button(composite_40, SWT.RADIO);
		btnImageResizeY.setText("적용함");
		btnImageResizeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setImageResize();
			}
		});
		
		// Target size for resizing, enabled only while resize is on; the values are the same as
		// the shown texts, 600*600 or 1000*1000.
		combo = new Combo(composite_40, SWT.NONE);
		GridData gd_combo1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo1.widthHint = 132;
		combo.setLayoutData(gd_combo1);
		scb_addImage1 = new ShopCombo(combo);
		scb_addImage1.add("600*600", "600*600", 0);
		scb_addImage1.add("1000*1000", "1000*1000", 1);

		new Label(composite_40, SWT.NONE);
		
		lblNewLabel_110 = new Label(composite_40, SWT.NONE);
		lblNewLabel_110.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("- 등록하시려는 이미지가 설정한 사이즈보다 작은 경우, 600x600 사이즈로 리사이징 합니다. ");
		
		lblNewLabel_111 = new Label(composite_40, SWT.NONE);
		lblNewLabel_111.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("- 작은 이미지를 크게 늘릴 경우 이미지가 깨질 수 있으니 등록 후 반드시 이미지를 확인해주세요.");
		
		label_37 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_37 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_37.widthHint = 1166;
		label_37.setLayoutData(gd_label_37);
		
        /* 예약판매 */
		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_3.setText("예약판매");
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Shows the delivery start date only while checked. okPressed saves the check as the
		// string true or false and saves the date text either way.
		btnCheckButton_11 = new Button(composite_1, SWT.CHECK);
		btnCheckButton_11.setText("설정하기");
		btnCheckButton_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPre_sale();
			}
		});
		
		lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("\t배송시작일 :");
		
		text_3 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_3.widthHint = 120;
		text_3.setLayoutData(gd_text_3);
		text_3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(text_3);
				calander.open(); 
			}
			
		});
		
		label_9 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_9.widthHint = 1166;
		label_9.setLayoutData(gd_label_9);
		
		/* 청소년 구매불가 */
		lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setText("청소년 구매불가");
		
		composite_9 = new Composite(composite, SWT.NONE);
		composite_9.setLayout(new GridLayout(2, false));
		
		btnYouthBuyY = new Button(composite_9, SWT.RADIO);
		
		btnYouthBuyY.setText("예");
		btnYouthBuyN = new Button(composite_9, SWT.RADIO);
		btnYouthBuyN.setText("아니오");
		btnYouthBuyN.setSelection(true);
		
		label_13 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_13.widthHint = 1166;
		label_13.setLayoutData(gd_label_13);
		
		/* 포털 가격비교 사이트 상품등록*/
		lblNewLabel_73 = new Label(composite, SWT.NONE);
		lblNewLabel_73.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_73.setText("포털 가격비교 사이트 상품등록");
		
		composite_27 = new Composite(composite, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		// Only the not-register radio has a listener: a radio losing its selection also gets a
		// selection event, so setPrice_comparison runs whichever of the two the user picks.
		btnPortalPriceY = new Button(composite_27, SWT.RADIO);
		btnPortalPriceY.setText("등록함");
		btnPortalPriceY.setSelection(true);
		
		btnPortalPriceN = new Button(composite_27, SWT.RADIO);
		btnPortalPriceN.setText("등록안함");
		btnPortalPriceN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPrice_comparison();
			}
		});
		
		label_30 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_30.widthHint = 1166;
		label_30.setLayoutData(gd_label_30);
		
		/* 포털 가격비교 사이트 할인적용*/
		lblNewLabel_74 = new Label(composite, SWT.NONE);
		lblNewLabel_74.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_74.setText("포털 가격비교 사이트 할인적용");
		
		composite_28 = new Composite(composite, SWT.NONE);
		composite_28.setLayout(new GridLayout(2, false));
		
		btnPriceComparisonY = new Button(composite_28, SWT.RADIO);
		btnPriceComparisonY.setText("적용함");
		btnPriceComparisonY.setSelection(true);
		
		btnPriceComparisonN = new Button(composite_28, SWT.RADIO);
		btnPriceComparisonN.setText("적용안함");
		
		label_31 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_31.widthHint = 1166;
		label_31.setLayoutData(gd_label_31);
		
		/* 사이트 부담 할인 */
		lblNewLabel_75 = new Label(composite, SWT.NONE);
		lblNewLabel_75.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_75.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_75.setText("사이트 부담 할인");
		
		composite_29 = new Composite(composite, SWT.NONE);
		composite_29.setLayout(new GridLayout(2, false));
		
		btnSiteDiscountY = new Button(composite_29, SWT.RADIO);
		btnSiteDiscountY.setText("적용함");
		btnSiteDiscountY.setSelection(true);
		
		btnSiteDiscountN = new Button(composite_29, SWT.RADIO);
		btnSiteDiscountN.setText("적용안함");
		
		label_32 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_32.widthHint = 1166;
		label_32.setLayoutData(gd_label_32);
		
		/* ISBN */
		lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_13.setText("ISBN 등록여부");
		
		composite_4 = new Composite(composite, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		btnCheckButton = new Button(composite_4, SWT.CHECK);
		btnCheckButton.setText("ISBN 코드없음");
		btnCheckButton.setEnabled(false);
		
		lblNewLabel_14 = new Label(composite_4, SWT.NONE);
		lblNewLabel_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_14.setText("- 도서 카테고리에 ISBN 코드 등록을 사용하지 않으실 경우 설정하십시오.");
		
		label_4 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 특별할인 */
		lblNewLabel_78 = new Label(composite, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_78.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_78.setText("특별할인\n(우수/복수)");
		
		composite_30 = new Composite(composite, SWT.NONE);
		composite_30.setLayout(new GridLayout(2, false));
		
		// Each special discount control updates enabled state first and then reruns discount.
		btnSpecialDiscountN = new Button(composite_30, SWT.RADIO);
		btnSpecialDiscountN.setText("미사용");
		btnSpecialDiscountN.setSelection(true);
		btnSpecialDiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
				discount();
			}
		});
		
		btnSpecialDiscountY = new Button(composite_30, SWT.RADIO);
		btnSpecialDiscountY.setText("사용");
		btnSpecialDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
				discount();
			}
		});

		new Label(composite_30, SWT.NONE);
		
		 
		composite_31 = new Composite(composite_30, SWT.NONE);
		composite_31.setLayout(new GridLayout(4, false));
		
		lblNewLabel_79 = new Label(composite_31, SWT.NONE);
		lblNewLabel_79.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_79.setText("적용기간");
		
		txt_specialDiscount1_1 = new Text(composite_31, SWT.BORDER);
		GridData gd_txt_specialDiscount1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_specialDiscount1_1.widthHint = 100;
		txt_specialDiscount1_1.setLayoutData(gd_txt_specialDiscount1_1);
		txt_specialDiscount1_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_specialDiscount1_1);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_80 = new Label(composite_31, SWT.NONE);
		lblNewLabel_80.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_80.setText("~");
		
		txt_specialDiscount1_2 = new Text(composite_31, SWT.BORDER);
		GridData gd_txt_specialDiscount1_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_specialDiscount1_2.widthHint = 100;
		txt_specialDiscount1_2.setLayoutData(gd_txt_specialDiscount1_2);
		txt_specialDiscount1_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_specialDiscount1_2);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_81 = new Label(composite_31, SWT.NONE);
		lblNewLabel_81.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_81.setText("적용대상");
		
		// Good-member discount. While checked, setSpecialDiscount2 enables btnSpecialDiscount3, a
		// text field holding the amount, which discount adds to the fixed-amount total.
		btnSpecialDiscount2 = new Button(composite_31, SWT.CHECK);
		btnSpecialDiscount2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnSpecialDiscount2.setText("우수회원 - 구매등급 '사파이어' 이상");
		btnSpecialDiscount2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount2();
				discount();
			}
		});
				
		lblNewLabel_82 = new Label(composite_31, SWT.NONE);
		lblNewLabel_82.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_82.setText("구매수량당");
		
		btnSpecialDiscount3 = new Text(composite_31, SWT.BORDER);
		btnSpecialDiscount3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnSpecialDiscount3.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_83 = new Label(composite_31, SWT.NONE);
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_83.setText("원 할인(100원 단위 입력)");
		
		btnSpecialDiscount4 = new Button(composite_31, SWT.CHECK);
		btnSpecialDiscount4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnSpecialDiscount4.setText("복수 구매할인 주문수량");
		btnSpecialDiscount4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount4();
				discount();
			}
		});
		
		lblNewLabel_84 = new Label(composite_31, SWT.NONE);
		lblNewLabel_84.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_84.setText("주문수량");
		
	    cb_specialDiscount5 = new Combo(composite_31, SWT.NONE);
	    cb_specialDiscount5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_31, SWT.NONE);
		new Label(composite_31, SWT.NONE);
		// Order quantity for the plural discount, 2 to 5 with 2 preselected; it is saved only
		// while btnSpecialDiscount4 is checked.
		scb_specialDiscount5 = new ShopCombo(cb_specialDiscount5);
		scb_specialDiscount5.add("2", "2", 0);
		scb_specialDiscount5.add("3", "3", 1);
		scb_specialDiscount5.add("4", "4", 2);
		scb_specialDiscount5.add("5", "5", 3);
		scb_specialDiscount5.selectValue("2");
		
		lblNewLabel_85 = new Label(composite_31, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_85.setText("구매수량당");
		
		// Amount for the plural discount, parsed as a whole number by discount and required by
		// okPressed while its check box is on.
		txt_specialDiscount6 = new Text(composite_31, SWT.BORDER);
		txt_specialDiscount6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_specialDiscount6.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_86 = new Label(composite_31, SWT.NONE);
		lblNewLabel_86.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_86.setText("원 할인(100원 단위 입력)");
		
		label_33 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_33.widthHint = 1166;
		label_33.setLayoutData(gd_label_33);
		
		/* 판매자 지급 스마일캐시 */
		lblNewLabel_87 = new Label(composite, SWT.NONE);
		lblNewLabel_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_87.setText("판매자 지급 스마일캐시");
		 
		composite_32 = new Composite(composite, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		// Smile cash: discount copies the rate as a float into txt_dc, and okPressed codes the
		// choice as 1 for use and 2 for not, saving the rate only for use.
		btnSmileCashN = new Button(composite_32, SWT.RADIO);
		btnSmileCashN.setText("미사용");
		btnSmileCashN.setSelection(true);
		btnSmileCashN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
				discount();
			}
		});
		
		btnSmileCashY = new Button(composite_32, SWT.RADIO);
		btnSmileCashY.setText("사용");
		btnSmileCashY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
				discount();
			}
		});
		
		composite_33 = new Composite(composite_32, SWT.NONE);
		composite_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_33.setLayout(new GridLayout(3, false));
		
		lblNewLabel_88 = new Label(composite_33, SWT.NONE);
		lblNewLabel_88.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_88.setText("적립률 :");
		
		txt_smileCash1 = new Text(composite_33, SWT.BORDER);
		GridData gd_txt_smileCash1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_smileCash1.widthHint = 71;
		txt_smileCash1.setLayoutData(gd_txt_smileCash1);
		txt_smileCash1.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_89 = new Label(composite_33, SWT.NONE);
		lblNewLabel_89.setText("% 적립");
		
		lblNewLabel_90 = new Label(composite_32, SWT.NONE);
		lblNewLabel_90.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_90.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_90.setText("- 적립률은 0.5% ~ 50%까지, 0.1% 단위로 입력 가능합니다.");
		
		label_34 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_34 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_34.widthHint = 1166;
		label_34.setLayoutData(gd_label_34);
		
		/* 기부 여부 선택 */
		lblNewLabel_91 = new Label(composite, SWT.NONE);
		lblNewLabel_91.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_91.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_91.setText("기부 여부 선택");
		
		composite_34 = new Composite(composite, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		lblNewLabel_92 = new Label(composite_34, SWT.NONE);
		lblNewLabel_92.setText("나눔쇼핑 :");
		
		// Donation, coded 1 for use and 2 for not in okPressed. Its amount joins the fixed-amount
		// total in discount, and the period and amount are saved only for use.
		btnDonationN = new Button(composite_34, SWT.RADIO);
		btnDonationN.setText("미사용");
		btnDonationN.setSelection(true);
		btnDonationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDonation();
				discount();
			}
		});
		
		btnDonationY = new Button(composite_34, SWT.RADIO);
		btnDonationY.setText("사용");
		new Label(composite_34, SWT.NONE);
		new Label(composite_34, SWT.NONE);
		btnDonationY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDonation();
				discount();
			}
		});
		
		
		composite_35 = new Composite(composite_34, SWT.NONE);
		composite_35.setLayout(new GridLayout(4, false));
		
		lblNewLabel_93 = new Label(composite_35, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_93.setText("적용기간 : ");
		
		txt_donation1_1 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_donation1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_donation1_1.widthHint = 100;
		txt_donation1_1.setLayoutData(gd_txt_donation1_1);
		txt_donation1_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_donation1_1);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_94 = new Label(composite_35, SWT.NONE);
		lblNewLabel_94.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_94.setText("~");
		
		txt_donation1_2 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_donation1_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_donation1_2.widthHint = 100;
		txt_donation1_2.setLayoutData(gd_txt_donation1_2);
		txt_donation1_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_donation1_2);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_95 = new Label(composite_35, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_95.setText("나눔금액 : ");
		
		txt_donation2 = new Text(composite_35, SWT.BORDER);
		txt_donation2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_donation2.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_96 = new Label(composite_35, SWT.NONE);
		lblNewLabel_96.setText("원");
		
		new Label(composite_35, SWT.NONE);
		
		label_35 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_35 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_35.widthHint = 1166;
		label_35.setLayoutData(gd_label_35);
		
		/* 판매가설정 */
		Label label_282 = new Label(composite, SWT.NONE);
		label_282.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_282.setText("판매가설정");
        label_282.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
        label_282.setBackground(SWTResourceManager.getColor(145, 202, 247));
        
        Label Salse = new Label(composite, SWT.NONE);
        Salse.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        Salse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
        Salse.setText("판매가 설정");

        // Five-column pricing summary: labels, a separator across all five, then the fields. The
        // first three are read-only and filled by discount or modify; margin and commission are
        // typed by the user.
        composite_87 = new Composite(composite, SWT.NONE);
		composite_87.setLayout(new GridLayout(5, false));

		Label lblNewLabel_235 = new Label(composite_87, SWT.NONE);
		lblNewLabel_235.setAlignment(SWT.CENTER);
		lblNewLabel_235.setText("판매자 즉시할인(%)");

		Label lblNewLabel_236 = new Label(composite_87, SWT.NONE);
		lblNewLabel_236.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_236.setAlignment(SWT.CENTER);
		lblNewLabel_236.setText("할인율(%)");

		Label lblNewLabel_237 = new Label(composite_87, SWT.NONE);
		lblNewLabel_237.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_237.setText("정액할인(원)");

		Label lblNewLabel_238 = new Label(composite_87, SWT.NONE);
		lblNewLabel_238.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_238.setText("마진율(%)");

		Label lblNewLabel_239 = new Label(composite_87, SWT.NONE);
		lblNewLabel_239.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_239.setText("수수료율(%)");

		Label label_41 = new Label(composite_87, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		// Receives the seller percentage from discount, for example 5.0 for a 5 percent entry, and
		// 0.0 when the seller discount is off or fixed.
		txt_sellerdc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_sellerdc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_sellerdc.widthHint = 130;
		txt_sellerdc.setLayoutData(gd_txt_sellerdc);

		// Receives the smile cash rate from discount, for example 1.5.
		txt_dc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_dc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_dc.widthHint = 130;
		txt_dc.setLayoutData(gd_txt_dc);

		// Receives the sum of all fixed won amounts from discount, for example 1600 for
		// good-member 1000, plural 500 and donation 100.
		txt_floatdc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_floatdc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_floatdc.widthHint = 130;
		txt_floatdc.setLayoutData(gd_txt_floatdc);

		txt_margin = new Text(composite_87,SWT.BORDER);
		GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER,false,false, 1,1);
		gd_txt_margin.widthHint = 130;
		txt_margin.setLayoutData(gd_txt_margin);
		// Default margin 10.0 and, below, commission 13.0 for a new set; modify overwrites both
		// from the stored set, and okPressed treats a blank field as zero.
		txt_margin.setText("10.0");

		txt_comm = new Text(composite_87,SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_comm.widthHint = 130;
		txt_comm.setLayoutData(gd_txt_comm);
		txt_comm.setText("13.0");

		
		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		scrolledComposite = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		composite_44 = new Composite(scrolledComposite, SWT.NONE);
		
		GridLayout gl_composite_44 = new GridLayout(2, false);
		composite_44.setLayout(gl_composite_44);
		
		label_42 = new Label(composite_44, SWT.NONE);
		gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_42.setLayoutData(gd_label_3);
		label_42.setText("배송정보 설정");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_123 = new Label(composite_44, SWT.NONE); //발송정책 타이틀
		lblNewLabel_123.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 300;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setText("* 발송정책");
		
		composite_45 = new Composite(composite_44, SWT.NONE); //발송정책 선택
		composite_45.setLayout(new GridLayout(1, false));
		
		// Shipment policy combo: a placeholder with an empty value comes first, and getTransPolicy
		// appends each policy after it at index i+1. okPressed rejects the placeholder.
		cb_shipmentPolicy = new Combo(composite_45, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_7.widthHint = 310;
		cb_shipmentPolicy.setLayoutData(gd_combo_7);
		scb_shipPolicy = new ShopCombo(cb_shipmentPolicy);
		scb_shipPolicy.add("--선택--", "", 0);
		scb_shipPolicy.select(0);
		
		// Copies the shown policy text into the read-only field below.
		cb_shipmentPolicy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setShipmentPolicy();
			}			
		});
		
		txt_shipmentPolicy = new Text(composite_45, SWT.BORDER);
		txt_shipmentPolicy.setEditable(false);
		GridData gd_text_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_23.widthHint = 526;
		txt_shipmentPolicy.setLayoutData(gd_text_23);
		
		lblNewLabel_124 = new Label(composite_45, SWT.NONE);
		lblNewLabel_124.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_124.setText("- 발송정책은 ESM+ 상품등록 페이지에서 추가 가능합니다.");
		
		lblNewLabel_125 = new Label(composite_45, SWT.NONE);
		lblNewLabel_125.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_125.setText("- '조회된 데이터가 없습니다.'로 노출될 경우 ESM+에서 신규 발송정책 추가 후 이용하시기 바랍니다.");

		label_43 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_43.widthHint = 1166;
		label_43.setLayoutData(gd_label_43);
		
		/* 배송방법 */
		lblNewLabel_138 = new Label(composite_44, SWT.NONE);
		lblNewLabel_138.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_138.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_138.setText("* 배송방법");
		lblNewLabel_138.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		composite_48 = new Composite(composite_44, SWT.NONE);
		composite_48.setLayout(new GridLayout(3, false));
		
		// Delivery method, saved as 1, 2 or 3 in this order; a courier from the combo below is
		// required only for the first.
		btnDeliveryMethod1 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod1.setText("택배/소포/등기");
		btnDeliveryMethod1.setSelection(true);
		
		btnDeliveryMethod2 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod2.setText("화물배달(가구직배송)");
		
		btnDeliveryMethod3 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod3.setText("판매자 직배송(필수선택안함)");
		
		composite_49 = new Composite(composite_48, SWT.NONE);
		composite_49.setLayout(new GridLayout(3, false));
		composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_139 = new Label(composite_49, SWT.NONE);
		lblNewLabel_139.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_139.setText("택배사 선택 : ");
		
		// Filled by setExpress from the courier list; modify selects the stored courier by its id.
		cb_deliveryMethod = new Combo(composite_49, SWT.NONE);
		cb_deliveryMethod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scb_deliveryMethod = new ShopCombo(cb_deliveryMethod);
		
		lblNewLabel_140 = new Label(composite_49, SWT.NONE);
		lblNewLabel_140.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_140.setText("* 판매자가 직접 발송하는 일반 택배 택배사를 선택해 주세요.");
		
		lblNewLabel_141 = new Label(composite_48, SWT.NONE);
		lblNewLabel_141.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_141.setText("- 반품 택배사는 발송한 택배사로 선택되며 구매자가 보는 페이지에 배송받은 택배사로 노출됩니다.");

		label_46 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_46 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_46.widthHint = 1166;
		label_46.setLayoutData(gd_label_46);

		/* 추가 배송방법 */
		lblNewLabel_142 = new Label(composite_44, SWT.NONE);
		lblNewLabel_142.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_142 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3);
		gd_lblNewLabel_142.widthHint = 300;
		lblNewLabel_142.setLayoutData(gd_lblNewLabel_142);
		lblNewLabel_142.setText("추가 배송방법");
		
		composite_50 = new Composite(composite_44, SWT.NONE); 
		composite_50.setLayout(new GridLayout(2, false));

		// Extra delivery by post or quick service; each check box enables its own rows through
		// setAddDeliveryP or setAddDeliveryQ.
		btnAddDeliveryP = new Button(composite_50, SWT.CHECK); 
		btnAddDeliveryP.setText("우편(소포/등기)");
		btnAddDeliveryP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddDeliveryP();
			}
		});
		btnAddDeliveryQ = new Button(composite_50, SWT.CHECK);
		btnAddDeliveryQ.setText("퀵서비스");
		btnAddDeliveryQ.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddDeliveryQ();
			}
		});
		
		composite_51 = new Composite(composite_44, SWT.NONE); 
		composite_51.setLayout(new GridLayout(2, false)); 

		// Free or prepaid post delivery, saved as 1 or 2 only while the post check box is on; with
		// neither chosen the saved value is empty.
		btnAddDelivery1_1 = new Button(composite_51, SWT.RADIO);
		btnAddDelivery1_1.setText("무료");

		btnAddDelivery1_2 = new Button(composite_51, SWT.RADIO);
		btnAddDelivery1_2.setText("선결제");
		
		composite_52 = new Composite(composite_44, SWT.NONE);
		GridLayout gl_composite_52 = new GridLayout(2, false);
		gl_composite_52.verticalSpacing = 1;
		gl_composite_52.horizontalSpacing = 1;
		gl_composite_52.marginWidth = 1;
		gl_composite_52.marginHeight = 1;
		composite_52.setLayout(gl_composite_52);

		lblNewLabel_143 = new Label(composite_52, SWT.NONE);
		GridData gd_lblNewLabel_143 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_143.widthHint = 109;
		lblNewLabel_143.setLayoutData(gd_lblNewLabel_143);
		lblNewLabel_143.setText("퀵서비스 회사명 :");
		
		txt_addDelivery2 = new Text(composite_52, SWT.BORDER);
		GridData gd_text_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_30.widthHint = 247;
		txt_addDelivery2.setLayoutData(gd_text_30);
		
		composite_53 = new Composite(composite_52, SWT.NONE);
		composite_53.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_composite_53 = new GridLayout(2, false);
		gl_composite_53.horizontalSpacing = 1;
		gl_composite_53.marginWidth = 1;
		gl_composite_53.verticalSpacing = 1;
		gl_composite_53.marginHeight = 1;
		composite_53.setLayout(gl_composite_53);
		
		lblNewLabel_144 = new Label(composite_53, SWT.NONE);
		GridData gd_lblNewLabel_144 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_144.widthHint = 109;
		lblNewLabel_144.setLayoutData(gd_lblNewLabel_144);
		lblNewLabel_144.setText("연락처 : ");
		
		txt_addDelivery3 = new Text(composite_53, SWT.BORDER);
		GridData gd_text_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_31.widthHint = 247;
		txt_addDelivery3.setLayoutData(gd_text_31);
		
		composite_54 = new Composite(composite_53, SWT.NONE);
		composite_54.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_composite_54 = new GridLayout(2, false);
		gl_composite_54.verticalSpacing = 1;
		gl_composite_54.horizontalSpacing = 1;
		gl_composite_54.marginHeight = 1;
		gl_composite_54.marginWidth = 1;
		composite_54.setLayout(gl_composite_54);
		
		lblNewLabel_145 = new Label(composite_54, SWT.NONE);
		GridData gd_lblNewLabel_145 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_145.widthHint = 109;
		lblNewLabel_145.setLayoutData(gd_lblNewLabel_145);
		lblNewLabel_145.setText("배송지역 :  ");
		
		// Multi-line area text, enabled and disabled together with the other quick service fields.
		txt_addDelivery4 = new Text(composite_54, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_text_32 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_32.heightHint = 54;
		gd_text_32.widthHint = 245;
		txt_addDelivery4.setLayoutData(gd_text_32);

		
		label_45 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL); //배송정보 구분선
		gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_45.setLayoutData(gd_label_3);
		
		lblNewLabel_146 = new Label(composite_44, SWT.NONE); // 출고지 분류
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_146.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_146.setText("* 출고지");

		composite_56 = new Composite(composite_44, SWT.NONE); //출고지 정보
		composite_56.setLayout(new GridLayout(7, false));  
		
		lblNewLabel_127 = new Label(composite_56, SWT.NONE);
		lblNewLabel_127.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_127.setText("* 출하지");
		
		composite_46 = new Composite(composite_56, SWT.NONE);
		composite_46.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		composite_46.setLayout(new GridLayout(1, false)); 
		
		// Choosing a ship place runs setoutAddress, which fills the read-only detail fields and
		// reloads the fee templates for that place.
		cb_outAddress = new Combo(composite_46, SWT.NONE);
		GridData gd_cb_outAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_outAddress.widthHint = 291;
		cb_outAddress.setLayoutData(gd_cb_outAddress);
		cb_outAddress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setoutAddress();
			}			
		});
		
		scb_outAddress = new ShopCombo(cb_outAddress);
		scb_outAddress.add("--선택--", "", 0);
		scb_outAddress.select(0);

		composite_47 = new Composite(composite_56, SWT.NONE);
		composite_47.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		GridLayout gl_composite_47 = new GridLayout(3, false);
		gl_composite_47.verticalSpacing = 1;
		gl_composite_47.marginHeight = 1;
		gl_composite_47.horizontalSpacing = 1;
		gl_composite_47.marginWidth = 1;
		composite_47.setLayout(gl_composite_47);
		
		lblNewLabel_133 = new Label(composite_47, SWT.NONE);
		lblNewLabel_133.setText("출하지명 :");
		
		// Read-only ship place details filled by setoutAddress: name, joined address, the two
		// labelled region fees and the two phone numbers.
		text_24 = new Text(composite_47, SWT.BORDER);
		text_24.setEditable(false);
		GridData gd_text_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_24.widthHint = 202;
		text_24.setLayoutData(gd_text_24);

		lblNewLabel_134 = new Label(composite_47, SWT.NONE);
		lblNewLabel_134.setText("출하지 주소 :");
		
		text_25 = new Text(composite_47, SWT.BORDER);
		text_25.setEditable(false);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_25.widthHint = 529;
		text_25.setLayoutData(gd_text_25);
		lblNewLabel_135 = new Label(composite_47, SWT.NONE);
		lblNewLabel_135.setText("출하지 부가정보 : ");
		
		text_26 = new Text(composite_47, SWT.BORDER);
		text_26.setEditable(false);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_26.widthHint = 118;
		text_26.setLayoutData(gd_text_26);
		

		text_27 = new Text(composite_47, SWT.BORDER);
		text_27.setEditable(false);
		GridData gd_text_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_27.widthHint = 130;
		text_27.setLayoutData(gd_text_27);
		
		lblNewLabel_136 = new Label(composite_47, SWT.NONE);
		lblNewLabel_136.setText("출하지 연락처(일반) : ");
		
		text_28 = new Text(composite_47, SWT.BORDER);
		text_28.setEditable(false);
		GridData gd_text_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_28.widthHint = 150;
		text_28.setLayoutData(gd_text_28);
		
		lblNewLabel_137 = new Label(composite_47, SWT.NONE);
		lblNewLabel_137.setText("출하지 연락처(휴대) :");
		
		text_29 = new Text(composite_47, SWT.BORDER);
		text_29.setEditable(false);
		GridData gd_text_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_29.widthHint = 150;
		text_29.setLayoutData(gd_text_29);
		
		
		new Label(composite_47, SWT.NONE);

		
		label_70 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_70.widthHint = 1166;
		label_70.setLayoutData(gd_label_70);

		
		lblBundledShipping = new Label(composite_44, SWT.NONE);
		lblBundledShipping.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShipping.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblBundledShipping.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShipping.setText("* 배송비 설정");
		
		composite_2 = new Composite(composite_44, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		
		lblBundledShoppingTitle = new Label(composite_2, SWT.NONE);
		lblBundledShoppingTitle.setText(" * 묶음배송 사용여부");
		lblBundledShoppingTitle.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShoppingTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		compositeBundledShippingYN = new Composite(composite_2, SWT.NONE);
		compositeBundledShippingYN.setLayout(new GridLayout(2, false));
		
		// Bundled shipping on by default keeps the template row shown and the custom fee area
		// hidden.
		btnBundledShippingY = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingY.setText("사용함");
		btnBundledShippingY.setSelection(true); // 기본 선택으로 사용함 선택
		btnBundledShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 라디오 해제 시에도 이벤트가 오므로 선택된 경우만 처리
				if(btnBundledShippingY.getSelection()){
					setBundledShipping();
				}
			}
		});
		
		
		btnBundledShippingN = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingN.setText("사용안함 (개별배송)");
		btnBundledShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingN.getSelection()){
					setBundledShipping();
				}
			}
		});

		
		lblNewLabel_10 = new Label(composite_2, SWT.NONE);
		lblNewLabel_10.setText("※ 묶음배송 사용안함을 체크할 경우 배송비 템플릿 선택 기능이 비활성화 됩니다.");
		lblNewLabel_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		new Label(composite_44, SWT.NONE);
		
		comp_expprc = new Composite(composite_44, SWT.NONE);
		comp_expprc.setLayout(new GridLayout(3, false));
		
		// When checked, a message explains how the amount is used; okPressed then saves
		// freedelivery Y and the amount parsed by YDMAStringUtil.convertToInt.
		btnCheckButton_1 = new Button(comp_expprc, SWT.CHECK);
		btnCheckButton_1.setText("상품가격에 ");
		btnCheckButton_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(btnCheckButton_1.getSelection() == true){
					MessageDialog.openInformation(getShell(), "배송비무료", "배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요.\n" +
									"상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				}
			}
		});
		
		txt_expprc= new Text(comp_expprc, SWT.BORDER);

		lblNewLabel_7 = new Label(comp_expprc, SWT.NONE);
		lblNewLabel_7.setText("원 추가");

		new Label(composite_44, SWT.NONE);
		
		comp_template = new Composite(composite_44, SWT.NONE);
		comp_template.setLayout(new GridLayout(4, false));
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_3.heightHint = 56;
		gd_composite_3.widthHint = 754;
		comp_template.setLayoutData(gd_composite_3);

		lblNewLabel_5 = new Label(comp_template, SWT.NONE);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_5.setText("배송비 템플릿 선택");
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Fee template combo, refilled by getShipment for the chosen ship place; a selection
		// copies the text and template number into the fields below.
		cb_deliveryFeeSelect1 = new Combo(comp_template, SWT.NONE);
		GridData gd_cb_deliveryFeeSelect1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryFeeSelect1.widthHint = 332;
		cb_deliveryFeeSelect1.setLayoutData(gd_cb_deliveryFeeSelect1);
		cb_deliveryFeeSelect1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBundledSelect();
			}
		});
		
		scb_deliveryFeeSelect1 = new ShopCombo(cb_deliveryFeeSelect1);

		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE); 
		new Label(comp_template, SWT.NONE);

		// Disabled copy of the chosen template text; the number field after it is what okPressed
		// saves as deliveryfeeselect1.
		txt_deliveryFeeSelect1_1 = new Text(comp_template, SWT.BORDER);
		GridData gd_txt_deliveryFeeSelect1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gd_txt_deliveryFeeSelect1_1.widthHint = 348;
		txt_deliveryFeeSelect1_1.setLayoutData(gd_txt_deliveryFeeSelect1_1);
		txt_deliveryFeeSelect1_1.setEnabled(false);
		txt_deliveryFeeSelect1_1.setEditable(false);

		lblNewLabel_1471 = new Label(comp_template, SWT.NONE);
		lblNewLabel_1471.setText("배송정책번호 : ");

		txt_deliveryFeeSelect1 = new Text(comp_template, SWT.BORDER);
		txt_deliveryFeeSelect1.setEditable(false);
		
		
		new Label(composite_44, SWT.NONE);
		
		// Custom fee area, hidden while bundled shipping is on; setBundledShipping swaps its
		// visibility with the template row.
		compositeBundledShipping = new Composite(composite_44, SWT.NONE); // 묶음배송비 설정 및 배송비 선택
		compositeBundledShipping.setLayout(new GridLayout(1, false));
		compositeBundledShipping.setVisible(false); // 기본 상태는 숨김
		
		
		compositeBundledShippingSelectTitle = new Composite(compositeBundledShipping, SWT.NONE);
		compositeBundledShippingSelectTitle.setLayout(null);
		GridData gd_compositeBundledShippingSelectTitle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_compositeBundledShippingSelectTitle.widthHint = 711;
		compositeBundledShippingSelectTitle.setLayoutData(gd_compositeBundledShippingSelectTitle);
		
		label_deliveryType = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		label_deliveryType.setBounds(5, 5, 92, 15);
		label_deliveryType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_deliveryType.setText("배송비 유형 선택");
		
		// Fee source, this set or the product data. setDeliveryType enables the three fee radios
		// only for this set, and okPressed saves Y or N.
		btnUseAdditionalDelivery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO); //부가정보 사용
		btnUseAdditionalDelivery.setBounds(118, 5, 101, 16);
		btnUseAdditionalDelivery.setText("부가 정보 사용");
		btnUseAdditionalDelivery.setSelection(true);
		btnUseAdditionalDelivery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		btnUseProductDelviery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO); //상품 사용
		btnUseProductDelviery.setBounds(244, 5, 101, 16);
		btnUseProductDelviery.setText("상품 정보 사용");
		btnUseProductDelviery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		lblBundledShippingSelectTitle = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		lblBundledShippingSelectTitle.setBounds(5, 30, 92, 15);
		lblBundledShippingSelectTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShippingSelectTitle.setText("개별 배송비 선택");
		
		compositeBundledShippingSelect = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingSelect.setBounds(114, 27, 195, 26);
		compositeBundledShippingSelect.setLayout(null);
		
		// Free, paid and conditional radios, all disabled until setBundledShipping or
		// setDeliveryType enables them; okPressed saves them as N, Y or C.
		btnBundledShippingFree = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFree.setBounds(5, 5, 45, 16);
		btnBundledShippingFree.setText("무료");
		btnBundledShippingFree.setSelection(true); // 기본 선택으로 무료 선택
		btnBundledShippingFree.setEnabled(false);
		btnBundledShippingFree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingFree.getSelection()){
					setBundledShippingPay();
				}
			}
		});
		
		
		btnBundledShippingPay = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingPay.setBounds(55, 5, 45, 16);
		btnBundledShippingPay.setText("유료");
		btnBundledShippingPay.setEnabled(false);
		btnBundledShippingPay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingPay.getSelection()){
					setBundledShippingPay();
				}
			}
		});
				

		btnBundledShippingFreeWithCondition = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFreeWithCondition.setBounds(105, 5, 85, 16);
		btnBundledShippingFreeWithCondition.setText("조건부 무료"); 
		btnBundledShippingFreeWithCondition.setEnabled(false);
		btnBundledShippingFreeWithCondition.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingFreeWithCondition.getSelection()){
					setBundledShippingPay();
				}
			}
		});
		
		compositeBundledShippingAmount = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingAmount.setBounds(318, 27, 299, 57);
		compositeBundledShippingAmount.setLayout(null);
		
		lblShippingAmount = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblShippingAmount.setBounds(5, 8, 64, 15);
		lblShippingAmount.setText("배송비 금액");
		
		// Fee amount, shown for paid and conditional; the threshold field below shows only for
		// conditional. okPressed requires the fee, and the threshold too for conditional.
		txt_bundledShippingPay = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_bundledShippingPay.setBounds(74, 5, 79, 21);
		txt_bundledShippingPay.setEnabled(true);
		
		lblCurrency = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblCurrency.setBounds(158, 8, 12, 15);
		lblCurrency.setText("원");
		
		txt_condition = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_condition.setBounds(74, 31, 79, 21);
		txt_condition.setEnabled(true);
		
		lbl_condition = new Label(compositeBundledShippingAmount, SWT.NONE);
		lbl_condition.setBounds(158, 34, 136, 15);
		lbl_condition.setText("원 이상으로 구매 시 무료");

		label_170 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_170 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_170.widthHint = 1166;
		label_170.setLayoutData(gd_label_170);
		
		lblNewLabel_147 = new Label(composite_44, SWT.NONE); 
		lblNewLabel_147.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_147.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("*반품 배송지");

		composite_56 = new Composite(composite_44, SWT.NONE);
		composite_56.setLayout(new GridLayout(1, false)); 
		
		// Return address combo: a placeholder with an empty value, then the rows from
		// getInAddress; setReturnAddr fills the details on selection.
		cb_returnAddr = new Combo(composite_56, SWT.NONE);
		cb_returnAddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scb_returnAddr = new ShopCombo(cb_returnAddr);
		scb_returnAddr.add("--선택--", "", 0);
		scb_returnAddr.select(0);
		cb_returnAddr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setReturnAddr();
			}			
		});

		
		lblNewLabel_148 = new Label(composite_56, SWT.NONE); 
		lblNewLabel_148.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_148.setText("- ESM에서 설정한 반품 배송지 주소입니다.");
		
		lblNewLabel_149 = new Label(composite_56, SWT.NONE);
		lblNewLabel_149.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_149.setText("- 선택하면 반품 배송지 정보를 보실 수 있습니다.");

		lblNewLabel_167 = new Label(composite_56, SWT.NONE);
		lblNewLabel_167.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_167.setText("- 반품 배송지 정보는 ESM에서만 수정 가능합니다.");
		
		lblNewLabel_168 = new Label(composite_56, SWT.NONE);
		lblNewLabel_168.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_168.setText("- 상품 등록시 ESM에서 최종 수정된 정보로 등록됩니다.");
		
		label_72 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_72 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_72.widthHint = 1166;
		label_72.setLayoutData(gd_label_72);
		
		
		lblNewLabel_169 = new Label(composite_44, SWT.NONE); // 반품배송지 정보
		lblNewLabel_169.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_169.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_169.setText("반품배송지 정보");
		
		composite_64 = new Composite(composite_44, SWT.NONE);
		composite_64.setLayout(new GridLayout(2, false));
		
		lblNewLabel_170 = new Label(composite_64, SWT.NONE);
		lblNewLabel_170.setText("반품 배송지명 :");
		
		txt_returnAddr1 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr1.setEditable(false);
		GridData gd_text_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_49.widthHint = 180;
		txt_returnAddr1.setLayoutData(gd_text_49);

		lblNewLabel_171 = new Label(composite_64, SWT.NONE);
		lblNewLabel_171.setText("반품 배송지 주소 : ");
		
		txt_returnAddr2 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr2.setEditable(false);
		GridData gd_text_50 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_50.widthHint = 591;
		txt_returnAddr2.setLayoutData(gd_text_50);
		
		lblNewLabel_172 = new Label(composite_64, SWT.NONE);
		lblNewLabel_172.setText("반품 연락처(휴대) : ");

		
		txt_returnAddr3 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr3.setEditable(false);
		GridData gd_text_51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_51.widthHint = 150;
		txt_returnAddr3.setLayoutData(gd_text_51);
		
		lblNewLabel_173 = new Label(composite_64, SWT.NONE);
		lblNewLabel_173.setText("반품 연락처(일반) : ");
		
		txt_returnAddr4 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr4.setEditable(false);
		GridData gd_text_52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_52.widthHint = 150;
		txt_returnAddr4.setLayoutData(gd_text_52);
		
		label_73 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_73 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_73.widthHint = 1166;
		label_73.setLayoutData(gd_label_73);
		
		lblNewLabel_174 = new Label(composite_44, SWT.NONE);
		lblNewLabel_174.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_174.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_174.setText("반품/교환 배송비");
		
		composite_65 = new Composite(composite_44, SWT.NONE);
		composite_65.setLayout(new GridLayout(2, false));
		
		// Required by okPressed after trimming, but saved as typed, with no numeric parse.
		txt_retExcheDeliFee = new Text(composite_65, SWT.BORDER);
		GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_53.widthHint = 104;
		txt_retExcheDeliFee.setLayoutData(gd_text_53);
		
		lblNewLabel_175 = new Label(composite_65, SWT.NONE);
		lblNewLabel_175.setText("원");
		
		lblNewLabel_176 = new Label(composite_65, SWT.NONE);
		lblNewLabel_176.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_176.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_176.setText("- 반품/교환 배송비는 편도 1회, 구매자 부담금액 기준입니다.");
		
		lblNewLabel_177 = new Label(composite_65, SWT.NONE);
		lblNewLabel_177.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_177.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_177.setText("- 반품/교환 배송비는 편도금액 20만원을 초과하여 입력할 수 없습니다.");
		
		

			
		lblNewLabel_9 = new Label(composite_65, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_9.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_9.setText("- 상품정보에 있는 반품배송비를 사용하고싶으시면 값을 '9999'로 입력해주세요. 상품정보에 반품배송비가 0원이면 환경설정 배송비가 입력됩니다.");
		
		// Content and minimum size are set only now, after both first tabs are fully built, so
		// computeSize measures every row and the scroll range reaches the last one.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(composite_44);
		scrolledComposite.setMinSize(composite_44.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Third tab, for the product notice settings; its scroll content is attached right after
		// its rows.
		tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		composite_66 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_66.setLayout(new GridLayout(2, false));
		
		label_75 = new Label(composite_66, SWT.NONE);
		GridData gd_label_75 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_75.widthHint = 1166;
		label_75.setLayoutData(gd_label_75);
		label_75.setText("상품정보고시 설정");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		/* 일괄적용설정 */
		lblNewLabel_178 = new Label(composite_66, SWT.NONE); 
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setText("일괄적용 설정");
		
		composite_67 = new Composite(composite_66, SWT.NONE); //일괄적용설정
		composite_67.setLayout(new GridLayout(2, false));
		
		// Not-applied is the default; setCollectApplication enables the category combo and its
		// notes only for applied.
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO); //일괄적용설정-안함
		btnCollectApplicationN.setText("[상세정보 별도표기]적용 안함");
		btnCollectApplicationN.setSelection(true);
		btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setCollectApplication();
			}			
		});

		btnCollectApplicationY = new Button(composite_67, SWT.RADIO); //일괄적용설정-함
		btnCollectApplicationY.setText("[상세정보 별도표기]적용함");
		btnCollectApplicationY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setCollectApplication();
			}			
		});
		
		composite_68 = new Composite(composite_67, SWT.NONE);
		composite_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_68.setLayout(new GridLayout(1, false));

		cb_collectApplication1 = new Combo(composite_68, SWT.NONE);
		cb_collectApplication1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Holds only a placeholder with an empty value; okPressed saves this combo's value as
		// empty in every case.
		scb_collectApplication1 = new ShopCombo(cb_collectApplication1);
		scb_collectApplication1.add("상품고시분류선택", "", 0);
		scb_collectApplication1.select(0);
		
		lblNewLabel_179 = new Label(composite_68, SWT.NONE);
		lblNewLabel_179.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_179.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.");

		lblNewLabel_180 = new Label(composite_68, SWT.NONE);
		lblNewLabel_180.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_180.setText("적용안함 : 상품정보적용");

		lblNewLabel_181 = new Label(composite_68, SWT.NONE);
		lblNewLabel_181.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_181.setText("적용함 : 체크 + 분류선택시 [상세정보 별도표기]로 일괄 적용");

		label_76 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_76 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_76.widthHint = 1166;
		label_76.setLayoutData(gd_label_76);
		
		/* 타이틀 사용여부 */
		lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setText("타이틀 사용여부");
		
		composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		
		// Title use, off by default; okPressed saves Y or N and modify restores it.
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");
		
		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");
		btnTitleN.setSelection(true);
		
		lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정합니다.");
		
		lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 => 품명:exampleco / 모델명:P0001");
		
		lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 => 275mm / 8cm");
		
		label_78 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_78 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_78.widthHint = 1166;
		label_78.setLayoutData(gd_label_78);
		
		lblNewLabel_189 = new Label(composite_66, SWT.NONE);//기타 특이사항
		lblNewLabel_189.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_189.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_189.setText("기타 특이사항");
		
		composite_71 = new Composite(composite_66, SWT.NONE);
		composite_71.setLayout(new GridLayout(1, false));
		
		// Multi-line note that modify restores and okPressed saves as typed.
		txt_otherSpecialNote= new Text(composite_71, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_txt_otherSpecialNote = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_otherSpecialNote.heightHint = 70;
		txt_otherSpecialNote.setLayoutData(gd_txt_otherSpecialNote);
		
		lblNewLabel_190 = new Label(composite_71, SWT.NONE);
		lblNewLabel_190.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_190.setText("- 구매,교환,반품,배송,설치 등과 관련하여 추가비용,제한조건 등의 특이사항이 있는 경우 입력하여 주십시오.");
		
		lblNewLabel_191 = new Label(composite_71, SWT.NONE);
		lblNewLabel_191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_191.setText("- 최대 1000bytes(한글 500자, 영문/숫자 1000자)까지 입력 가능합니다.");
		
		lblNewLabel_192 = new Label(composite_71, SWT.NONE);
		lblNewLabel_192.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_192.setText("- 여기에 입력한 정보는 구매자에게 이메일로 제공됩니다.");
		
		scrolledComposite_2.setContent(composite_66);
		scrolledComposite_2.setMinSize(composite_66.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		// Fourth tab, for name and description additions and image edits.
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		composite_75 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));
		
		label_82= new Label(composite_75, SWT.NONE);
		GridData gd_label_82 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_82.widthHint = 1166;
		label_82.setLayoutData(gd_label_82);
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_203= new Label(composite_75, SWT.NONE);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);
		lblNewLabel_203.setText("상품명 출력방법");
		
		// Product name layout codes 1 to 6 in the order shown; the first is preselected.
		cb_prodNmOutput = new Combo(composite_75, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_14.widthHint = 208;
		cb_prodNmOutput.setLayoutData(gd_combo_14);
		scb_prodNmOutput = new ShopCombo(cb_prodNmOutput);
		scb_prodNmOutput.add("상품명", "1", 0);
		scb_prodNmOutput.add("모델명", "2", 1);
		scb_prodNmOutput.add("상품명(모델명)", "3", 2);
		scb_prodNmOutput.add("(모델명)상품명", "4", 3);
		scb_prodNmOutput.add("상품명(공백)모델명", "5", 4);
		scb_prodNmOutput.add("모델명(공백)상품명", "6", 5);
		scb_prodNmOutput.select(0);
		
		label_83= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_83 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_83.widthHint = 1166;
		label_83.setLayoutData(gd_label_83);
		
		lblNewLabel_204= new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_4 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3);
		lblNewLabel_204.setLayoutData(gd_4);
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		txt_prodNmAddFront= new Text(composite_75, SWT.BORDER);
		GridData gd_text_60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_60.widthHint = 330;
		txt_prodNmAddFront.setLayoutData(gd_text_60);
		
		lblNewLabel_205= new Label(composite_75, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_206= new Label(composite_75, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_84= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_84 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_84.widthHint = 1166;
		label_84.setLayoutData(gd_label_84);
		
		lblNewLabel_207= new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		txt_prodNmAddBack= new Text(composite_75, SWT.BORDER);
		GridData gd_text_61 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_61.widthHint = 330;
		txt_prodNmAddBack.setLayoutData(gd_text_61);
		new Label(composite_75, SWT.NONE);
		
		lblNewLabel_208= new Label(composite_75, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		new Label(composite_75, SWT.NONE);
		
		lblNewLabel_209= new Label(composite_75, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며,해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_85= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_85 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_85.widthHint = 1166;
		label_85.setLayoutData(gd_label_85);
		
		/* 대표사진 사이즈 변경 */
		Label lblNewLabel_21 = new Label(composite_75, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 214, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");
		
		// A local that reuses the name composite_9; the field with that name still holds the youth
		// purchase row.
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.heightHint = 77;
		gd_composite_9.widthHint = 725;
		composite_9.setLayoutData(gd_composite_9);
		composite_9.setLayout(null);
		
		// Enables the four size fields through setsizeSetting; okPressed requires all four while
		// checked and saves them only then, but always saves rotation and scale.
		btn_changesize = new Button(composite_9, SWT.CHECK);
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				setsizeSetting();
			}
		}); 
		
		Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
		lblNewLabel_22.setBounds(0, 29, 18, 15);
		lblNewLabel_22.setText("X : ");
		
		txt_changesizex = new Text(composite_9, SWT.BORDER);
		txt_changesizex.setBounds(20, 26, 73, 21);

		Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
		lblNewLabel_23.setBounds(101, 29, 18, 15);
		lblNewLabel_23.setText("Y : ");

		txt_changesizey = new Text(composite_9, SWT.BORDER);
		txt_changesizey.setBounds(121, 26, 73, 21);
		
		Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
		lblNewLabel_25.setBounds(202, 29, 18, 15);
		lblNewLabel_25.setText("W : ");

		txt_changesizew = new Text(composite_9, SWT.BORDER);
		txt_changesizew.setBounds(222, 26, 73, 21);
		
		Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
		lblNewLabel_26.setBounds(303, 29, 18, 15);
		lblNewLabel_26.setText("H : ");
		
		txt_changesizeh = new Text(composite_9, SWT.BORDER);
		txt_changesizeh.setBounds(323, 26, 73, 21);		
		
		Label lblNewLabel_599 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599.setBounds(404, 29, 59, 15);
		lblNewLabel_599.setText("회전각도 : ");
		
		txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(464, 26, 73, 21);
		
		Label lblNewLabel_599_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599_1.setBounds(543, 29, 48, 15);
		lblNewLabel_599_1.setText("확대율 :");
		
		txt_scaled = new Text(composite_9, SWT.BORDER);
		txt_scaled.setBounds(593, 26, 73, 21);			
		
		Label label_552 = new Label(composite_9, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBounds(0, 53, 549, 15);
		
		Label label_11= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// 대표이미지 좌우반전 기능 사용 여부
		label_5 = new Label(composite_75, SWT.NONE);
		label_5.setText("대표사진 좌우반전 기능 사용 여부");
		label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Mirror flag, saved as Y or N and restored by init.
		btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		
		new Label(composite_75, SWT.NONE);
		
		label_6 = new Label(composite_75, SWT.NONE);
		label_6.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_15= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 상세페이지 상단 추가 */
		Composite composite_11 = new Composite(composite_75, SWT.NONE); //타이틀
		composite_11.setLayout(new GridLayout(1, false));
		Label lblNewLabel_27 = new Label(composite_11,SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");
		
		// A local that reuses the field name composite_34; it holds three rows of left text, check
		// box and right text.
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		// Left and right HTML around the keyword; okPressed requires both while the check box is
		// on and saves them only then. The code and name rows below work the same way.
		txt_detailkeywordL  = new Text(composite_34, SWT.BORDER);
		gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);  
		gd_text_4.widthHint = 482;    
		txt_detailkeywordL.setLayoutData(gd_text_4); 
		
		
		btn_detailkeyword = new Button(composite_34, SWT.CHECK); 
		btn_detailkeyword.setText("키워드");
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setdetailSetting();
			 }
		});
		
		txt_detailkeywordR = new Text(composite_34, SWT.BORDER);
		GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_7.widthHint = 155;
		txt_detailkeywordR.setLayoutData(gd_text_7);

		txt_detailproductcodeL = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductcode = new Button(composite_34, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setdetailSetting1(); //상품코드 설정
			 }
		});
		
		txt_detailproductcodeR = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		txt_detailproductnameL = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductname = new Button(composite_34, SWT.CHECK);
		btn_detailproductname.setText("상품명");
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setdetailSetting2(); //상품명 설정
			 }
		});
		
		txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_12= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");
		
		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayout(new GridLayout(1, false));
		
		txt_prodDetailFront= new Text(composite_76, SWT.BORDER | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
		GridData gd_text_61_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_61_1.widthHint = 500;
		gd_text_61_1.heightHint = 98;
		txt_prodDetailFront.setLayoutData(gd_text_61_1);
		
		lblNewLabel_211= new Label(composite_76, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_211.setText("-본 란은 상품 상세설명 상단에 추가될 HTML입니다.(입력하지 않아도 됩니다.)");
		
		lblNewLabel_212= new Label(composite_76, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_212.setText("-기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_86= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_86.widthHint = 1166;
		label_86.setLayoutData(gd_label_86);
		
		label_87= new Label(composite_75, SWT.NONE);
		label_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_87.setText("상품상세설명\n뒤부분 추가내용"); 
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_77 = new Composite(composite_75, SWT.NONE);
		composite_77.setLayout(new GridLayout(1, false));
		
		txt_prodDetailBack= new Text(composite_77, SWT.BORDER | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
		GridData gd_text_63_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_63_1.widthHint = 500;
		gd_text_63_1.heightHint = 124;
		txt_prodDetailBack.setLayoutData(gd_text_63_1);
		
		label_88= new Label(composite_77, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_89= new Label(composite_77, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_90= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_90.widthHint = 1166;
		label_90.setLayoutData(gd_label_90);
		
		lblNewLabel_213= new Label(composite_75, SWT.NONE);
		GridData gd_lblNewLabel_213 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		lblNewLabel_213.setLayoutData(gd_lblNewLabel_213);
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒤부분 출력위치");
		
		composite_78 = new Composite(composite_75, SWT.NONE);
		composite_78.setLayout(new GridLayout(1, false));
		
		// Position of the back description text, codes 1 to 3 in the order shown.
		cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 276;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		scb_prodDetailOutput = new ShopCombo(cb_prodDetailOutput);
		scb_prodDetailOutput.add("1번 상세설명[상세설명(필수)뒤부분", "1", 0);
		scb_prodDetailOutput.add("2번 상세설명[추가상세설명]뒤부분", "2", 1);
		scb_prodDetailOutput.add("3번 상세설명[광고/홍보]뒤부분", "3", 2);
		scb_prodDetailOutput.select(0);
		
		lblNewLabel_214= new Label(composite_75, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒤부분 추가 내용이 삽입이 되는 부분을 설정합니다.");
		
		label_91= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_91 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_91.widthHint = 1166;
		label_91.setLayoutData(gd_label_91);
		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
        /**
         * 옵션추가
         */
		composite_35 = new Composite(composite_75, SWT.NONE);
		composite_35.setLayout(new GridLayout(1, false));

		Label lblNewLabel_28 = new Label(composite_35,SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_28.setText("옵션 추가");

		Composite composite_36 = new Composite(composite_75, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));

		// Left and right option texts, each enabled by its own check box and saved only while that
		// box is checked.
		btn_addoptionl = new Button(composite_36, SWT.CHECK); //추가옵션설명
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setoptionSetting();
			 }
		});
		
		txt_addoptionl = new Text(composite_36, SWT.BORDER);
		GridData gd_text_10 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_10.widthHint = 372;
		txt_addoptionl.setLayoutData(gd_text_10);

		btn_addoptionr = new Button(composite_36, SWT.CHECK); //추가옵션설명
		btn_addoptionr.setText("오른쪽");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setoptionSetting2();
			 }
		});
		
		txt_addoptionr = new Text(composite_36, SWT.BORDER);
		txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Order matters here. init logs in and stores the cookie that getOutAddress, getInAddress
		// and getShipment send. The set... calls match enabled state to the default selections.
		// Couriers, ship places, policies and return addresses load before modify so its
		// selectValue calls find the stored values. getShipment then loads templates for the
		// restored ship place, and setoutAddress and setReturnAddr fill the detail fields for the
		// restored choices.
		init();
		setMaximumBuy(); // 최대구매 허용 수량
		setBrand(); //브랜드  
		setShopCodeforCategory();
		setPre_sale(); // 예약 판매
		setSellerDiscount(); // 판매자 부담 할인
		setSpecialDiscount(); // 특별가 할인
		setSmileCash(); //스마일캐시
		setDonation(); // 기부 여부 선택
		
		
		setCollectApplication(); //일괄적용설정
		setExpress();
		getOutAddress();
		
		getTransPolicy(); /* 발송정책 가져오기 */
		getInAddress();
		setExpress();
		modify();

		getShipment();
		
		setAddDeliveryP();
		setAddDeliveryQ();
		
		setImageResize();
		setoutAddress(); // 출고지정보 붙여넣기
		setReturnAddr();
		// Closes the progress indicator; the try covers the constructor that leaves it null.
		try{loading.close();}catch(Exception e1){}
		return container;
	}
	
	private void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, mstdto);
		searchToCategoryNameView.open();
	} //수정시 정보를 불러오기 위한 dto
	
	/* 사전판매 체크 여부 */
	protected void setPre_sale() {
		// Hides the start date row while pre-sale is off; its text is kept and still saved.
		if(btnCheckButton_11.getSelection()) {
			lblNewLabel_4.setVisible(true);
			text_3.setVisible(true);
		} else {
			lblNewLabel_4.setVisible(false);
			text_3.setVisible(false);
		}
	}
	
	/* portal 가격반영 여부 */
	protected void setPrice_comparison() {
		// The portal discount radios are disabled while not-register is chosen and enabled
		// otherwise; their selection is kept and saved either way.
		if(btnPortalPriceN.getSelection() == true) {
			btnPriceComparisonY.setEnabled(false);
			btnPriceComparisonN.setEnabled(false);
		} else {
			btnPriceComparisonY.setEnabled(true);
			btnPriceComparisonN.setEnabled(true);
		}
	}
	/* end 가격반영 여부 */

	private void modify() {
		// Copies the stored set into the widgets. setSelection on an SWT button fires no selection
		// event, so each block calls the matching set... method itself, and sets the sibling radio
		// off because a programmatic select does not clear it. Every getter used here must return
		// non-null, since each result is compared with equals.
		if(adto != null){
			//제목
			if("copy".equals(this.status)){
				// Marks the title of a copy with a suffix so the new row can be told apart from
				// its source.
				txt_title.setText(adto.getTitle()+"   -복사본-");				
			}else{
				txt_title.setText(adto.getTitle());
			}
			//판매기간
			if(adto.getSaleperiodyn().equals("N")){
				btnSaleperiodN.setSelection(true);
				btnSaleperiodY.setSelection(false);
			}else{
				btnSaleperiodY.setSelection(true);
				btnSaleperiodN.setSelection(false);
			}
			// The day combo takes the stored period here, but the later sale period block runs
			// setSaleperiod, which resets it to 120 when the stored flag is N.
			scb_saleperiod.selectValue(adto.getSaleperiod());
			
			//ISBN 없음체크
			if(adto.getIsbn().equals("ISBN코드없음")){
				// Round-trips the same literal that okPressed writes when the ISBN check box is
				// on.
				btnCheckButton.setSelection(true);
			}else{
				btnCheckButton.setSelection(false);
			}			
			
			//1인 최대 구매수량
			switch (adto.getMaximumbuy()) {
			// Codes match okPressed: 01 unlimited, 02 per buyer, 03 per period, 04 per purchase.
			// setMaximumBuy runs before the values are filled, and any other code leaves the
			// default radio.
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

			default:
				break;
			}	
			
			//청소년 구입 여부
			if(adto.getYouthbuy().equals("Y")){
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			}else{
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}	
			
			// plural_origin 설정
			if(adto.getPluralorigin().equals("Y")){
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			}else{
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}	
			
			//제주도,산간지역배송비 설정
			if(adto.getFreedelivery().equals("Y")){
				// Y restores the added amount through String.valueOf and checks the box.
				btnCheckButton_1.setSelection(true);
				txt_expprc.setText(String.valueOf(adto.getExpprc()));
			}else{
				btnCheckButton_1.setSelection(false);
			}	
			
			//사전판매 설정
			if(adto.getPreordersale().equals("true")){
				// Stored as the strings true or false; the check is set before setPre_sale so the
				// date row is visible when the date is filled.
				btnCheckButton_11.setSelection(true);
				setPre_sale();
				text_3.setText(adto.getPreordersalevalue1());
			}else{
				btnCheckButton_11.setSelection(false);
				setPre_sale();
			}			
			
			//모델명 표시 설정
			if(adto.getModelname().equals("Y")){
				// Any model name value other than Y or N leaves the default checked state.
				btnModelNameN.setSelection(false);
			}else if(adto.getModelname().equals("N")){
				btnModelNameN.setSelection(true);
			}	
			
			//브랜드 사용 설정
			if(adto.getBrand().equals("Y")){
				// setBrand runs before a radio is chosen, so its call to setBrand1 changes
				// nothing; the radio is set next and setBrand1 runs again. Brand1 1 also restores
				// the fallback choice, and 2 restores the typed brand into text_4.
				btnBrandN.setSelection(false);
				setBrand();
				
				if(adto.getBrand1().equals("1")){
					btnBrand1_1.setSelection(true);
					setBrand1();
					
					if(adto.getBrand2().equals("1")){
						btnBrand2_1.setSelection(true);
					}else if(adto.getBrand2().equals("2")){
						btnBrand2_2.setSelection(true);
					}
					
				}else if(adto.getBrand1().equals("2")){
					btnBrand1_2.setSelection(true);
					text_4.setText(adto.getBrand3());
				}
			}else{
				btnBrandN.setSelection(true);
				setBrand();
			}
			
			//판매기간 설정
			if(adto.getSaleperiodyn().equals("N")){
				// Repeats the sale period restore, this time with setSaleperiod to enable or
				// disable the day combo.
				btnSaleperiodN.setSelection(true);
				setSaleperiod();
			}else{
				btnSaleperiodY.setSelection(true);
				setSaleperiod();
			}
			
			//판매자 할인가 설정
			if(adto.getSellerdiscount().equals("N")){
				// Values 1 and 2 of the second field mean fixed amount and percentage, as in
				// okPressed. Dates come back only when a non-empty start date was stored; the
				// period box is set and setSellDiscount1 run first so they are visible.
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			}else{
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				
				if(adto.getSellerdiscount1().equals("1")){
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					if(adto.getSellerstartdate().length()!=0){
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}

				}else if(adto.getSellerdiscount1().equals("2")){
					btnSellerDiscount1_2.setSelection(true);
					btnSellerDiscount1_1.setSelection(false);
					txt_sellerDiscount2.setText(adto.getSellerdiscount2());
					
					if(adto.getSellerstartdate().length()!=0){
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						
						txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
						txt_sellerDiscount3_2.setText(adto.getSellerendtdate());
					}

				}
			}
			
			// 포탈가격반영 설정
			if(adto.getPortalprice().equals("True")){
				// Portal, comparison and site flags use the capitalised strings True and False,
				// unlike the lower-case true used by other flags.
				btnPortalPriceY.setSelection(true);
			}else{
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
			}	
			
			// 가격비교가 설정
			if(adto.getPricecomparison().equals("True")){
				btnPriceComparisonY.setSelection(true);
			}else{
				btnPriceComparisonN.setSelection(true);				
				btnPriceComparisonY.setSelection(false);
			}	
			
			// 사이트 할인 적용 여부 설정
			if(adto.getSitediscount().equals("True")){
				btnSiteDiscountY.setSelection(true);
			}else{
				btnSiteDiscountN.setSelection(true);				
				btnSiteDiscountY.setSelection(false);
			}	
			
			//특별설정 설정
			if(adto.getSpecialdiscount().equals("1")){
				// 1 means on and anything else off, matching okPressed's 1 and 2. The main radio
				// and setSpecialDiscount come first, then each check box and its own setter, so a
				// sub-row ends up enabled only when both levels allow it.
				btnSpecialDiscountY.setSelection(true);
				btnSpecialDiscountN.setSelection(false);
				setSpecialDiscount();
				txt_specialDiscount1_1.setText(adto.getSpecialstartdate());
				txt_specialDiscount1_2.setText(adto.getSpecialenddate());
				
				if(adto.getSpecialdiscount2().equals("true")){
					btnSpecialDiscount2.setSelection(true);
					setSpecialDiscount2();
					btnSpecialDiscount3.setText(adto.getSpecialdiscount3());
					
				}else{
					btnSpecialDiscount2.setSelection(false);
				}
				
				if(adto.getSpecialdiscount4().equals("true")){
					btnSpecialDiscount4.setSelection(true);
					setSpecialDiscount4();
					scb_specialDiscount5.selectValue(adto.getSpecialdiscount5());
					txt_specialDiscount6.setText(adto.getSpecialdiscount6());
				}else{
					btnSpecialDiscount4.setSelection(false);
					setSpecialDiscount4();
				}
				
			}else{
				btnSpecialDiscountN.setSelection(true);	
				setSpecialDiscount();
			}
			
			//스마일캐시 설정
			if(adto.getSmilecash().equals("1")){
				// Smile cash 1 restores the rate; any other value selects not-used.
				btnSmileCashY.setSelection(true);
				btnSmileCashN.setSelection(false);
				setSmileCash();
				txt_smileCash1.setText(adto.getSmilecash1());
				
			}else{
				btnSmileCashN.setSelection(true);				
				setSmileCash();
			}
			
			//기부 헹복나눔
			if(adto.getDonation().equals("1")){
				// Donation 1 restores the period and amount; any other value selects not-used.
				btnDonationY.setSelection(true);
				btnDonationN.setSelection(false);
				setDonation();
				
				txt_donation1_1.setText(adto.getDonationstartdate());
				txt_donation1_2.setText(adto.getDonationenddate());
				
				txt_donation2.setText(adto.getDonation2());
				
			}else{
				btnDonationN.setSelection(true);				
				setDonation();
			}	
			
			//이미지 크기 설정
			if(adto.getImageresize().equals("Y")){
				// Y restores the size choice by its value text.
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				setImageResize();
				scb_addImage1.selectValue(adto.getImageresize1());
				
			}else{
				btnImageResizeN.setSelection(true);				
				setImageResize();
			}	
			//마진설정 마진율 관련 설정
			txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
			// The summary fields show the stored floats, for example 10.0; discount is not rerun
			// here, so they change only after the next discount edit.
			txt_dc.setText(String.valueOf(adto.getDc()));
			txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
			txt_margin.setText(String.valueOf(adto.getMargin()));
			txt_comm.setText(String.valueOf(adto.getCommission()));
			
			//옥션 배송정책
			scb_shipPolicy.selectValue(adto.getShipmentpolicy());
			// selectValue fires no event, so setShipmentPolicy is called to copy the policy text.
			// The ship place selected next gets its detail fields from the setoutAddress call near
			// the end of createDialogArea.
			setShipmentPolicy();
			
			//출고지 주소 선택
			scb_outAddress.selectValue(adto.getOutaddress());
			
			//배송방법
			switch (adto.getDeliverymethod()) {
			// Only method 1 restores a courier; any other code leaves the radios as built.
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

			default:
				break;
			}
			
			// 추가배송비 설정
			if(adto.getAdddeliveryP().equals("true")){
				// Post delivery restores its free or prepaid choice, where anything but 1 selects
				// prepaid.
				btnAddDeliveryP.setSelection(true);
				setAddDeliveryP();
				
				if(adto.getAdddelivery1().equals("1")){
					btnAddDelivery1_1.setSelection(true);					
				}else{
					btnAddDelivery1_2.setSelection(true);
				}
			}
			
			// Quick service restores company, contact and area after setAddDeliveryQ enables them.
			if(adto.getAdddeliveryQ().equals("true")){
				btnAddDeliveryQ.setSelection(true);
				setAddDeliveryQ();
				txt_addDelivery2.setText(adto.getAdddelivery2());
				txt_addDelivery3.setText(adto.getAdddelivery3());
				txt_addDelivery4.setText(adto.getAdddelivery4());				
			}
			
			// 묶음배송 설정			
			if(adto.getBundledshippingyn().equals("Y")){
				// Restored in this order: bundled on or off, the fee radio, then the fee source.
				// setBundledShipping may enable the fee radios from the default source, and
				// setDeliveryType then sets them to match the stored source.
				btnBundledShippingY.setSelection(true);
				btnBundledShippingN.setSelection(false);
				setBundledShipping();
				
			}else{
				btnBundledShippingY.setSelection(false);
				btnBundledShippingN.setSelection(true);				
				setBundledShipping();
			}
			
			// 묶음배송 비용지불 설정 (묶음배송을 사용할 경우 활성,비활성을 위해 사용)
			if(adto.getBundledshippingpayyn().equals("N")){
				// N selects free, Y paid, and any other value conditional. When bundled shipping
				// was on, okPressed saved an empty value, which reaches the last branch while the
				// section stays hidden.
				btnBundledShippingFree.setSelection(true);
				setBundledShippingPay();
			}else if(adto.getBundledshippingpayyn().equals("Y")){
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingPay.setSelection(true);	
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				
				setBundledShippingPay();
			}else{
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingFreeWithCondition.setSelection(true);	//조건부 무료배송 처리
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				txt_condition.setText(adto.getBundledshippingcondition());
				
				setBundledShippingPay();
			}
			
			// Y:추가배송지사용, 그 외:상품배송
			if(adto.getUseAdditionalDeliveryType().equals("Y")){
				// Y selects this set as fee source; anything else selects product data.
				btnUseAdditionalDelivery.setSelection(true);
				btnUseProductDelviery.setSelection(false);
				setDeliveryType();
				
			}else{
				btnUseAdditionalDelivery.setSelection(false);
				btnUseProductDelviery.setSelection(true);
				setDeliveryType();
			}
			
			// 반송교환지 주소지 선택
			scb_returnAddr.selectValue(adto.getReturnaddr());
			// Restores the return address by its row id and fills its details; the return fee is
			// plain text.
			setReturnAddr();
			txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
			
			// 회수신청여부
			if(adto.getCollectapplication().equals("Y")){
				// Y selects applied and anything else not-applied.
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
				
			}else{
				btnCollectApplicationN.setSelection(true);				
				setCollectApplication();
			}	
			
			//제목 표시 여부
			if(adto.getTitleyn().equals("Y")){
				// Y selects title use and anything else not.
				btnTitleY.setSelection(true);
				btnTitleN.setSelection(false);
			}else{
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}
			
			// 특이사항 설정
			txt_otherSpecialNote.setText(adto.getOtherspecialnote());
			
			// 상품명 추가
			scb_prodNmOutput.selectValue(adto.getProdnmoutput());
			// Restores the name layout value and the front and back texts.
			txt_prodNmAddFront.setText(adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(adto.getProdnmaddback());
			
			
			// 상품 상세 추가 설정
			txt_prodDetailFront.setText(adto.getProddetailfront());
			txt_prodDetailBack.setText(adto.getProddetailback());
			scb_prodDetailOutput.selectValue(adto.getProddetailoutput());
			
		}
	}
	
	/**
	 * Recreates the three fetch lists and logs in for the session cookie, then, for an existing
	 * set, copies category, image and description settings into the widgets. modify runs later and
	 * restores most other settings.
	 */
	private void init() {
		
		outaddress = new ArrayList<>();
		inaddress = new ArrayList<>();
		shipMents = new ArrayList<>();
		
		
		String loginID = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopcd = mstdto.getShopid();
		try {
			// An empty anonymous subclass, made only to call loginCookie.
			IShopCommonLogin login = new IShopCommonLogin() {};
			
			// The cookie goes into a static field of IShopCategoryAuctionCommand, shared by every
			// user of that field; getOutAddress, getInAddress and getShipment send it. A failed
			// login keeps the previous value and shows the exception in a message.
			IShopCategoryAuctionCommand.loginCookie =  login.loginCookie(loginID, password, shopcd, true, mstdto.getAuthkey1());
		} catch (Exception e) {
			MessageDialog.openInformation(this.getShell(), TITLE, "로그인시 오류가 발생하였습니다."+e);
		}
		
		if (adto != null) {
			// 0 and 1 map to off and on; any other value leaves the box unchecked.
			switch (adto.getIsCategory()) {
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			// catDto takes the stored codes so okPressed can save them unchanged when the user
			// does not run categorySave again.
			txt_categNo.setText(adto.getShopcatno());
			txt_shopcatsitenm.setText(adto.getShopcatsitenm());
			catDto.setShoplagcatcd(adto.getLagcatcd());
			catDto.setShopmidcatcd(adto.getMidcatcd());
			catDto.setShopsmlcatcd(adto.getSmlcatcd());
			catDto.setShopdetcatcd(adto.getDetcatcd());
			catDto.setShopcatno(adto.getShopcatno());
			catDto.setShopcatsitenm(adto.getShopcatsitenm());
			
			// Size fields are filled here only when change size is on, and again unconditionally
			// further down.
			if (adto.getChangesize().equals("Y")){
				btn_changesize.setSelection(true);
				txt_changesizex.setText(adto.getChangeSizeX());
				txt_changesizey.setText(adto.getChangeSizeY());
				txt_changesizew.setText(adto.getChangeSizeW());
				txt_changesizeh.setText(adto.getChangeSizeH());
			}
			
			
			// Angle and scale shown through String.valueOf.
			txt_rotaion.setText(String.valueOf(adto.getAngle()));
			txt_scaled.setText(String.valueOf(adto.getScalePercent()));
			if (adto.getMirrorImgYN().equals("Y")) btn_mirrorImgYN.setSelection(true);
			
			//키워드
			if (adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(adto.getDetailKeywordL());
				txt_detailkeywordR.setText(adto.getDetailKeywordR());
			}

			//상품코드
			if (adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
			}


			//상품명
			if (adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
			}


			//옵션문구
			if (adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(adto.getAddOptionL());
			}

			//옵션문구(우측)
			if (adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(adto.getAddOptionR());
			}



			//이미지 사이즈 변경
			txt_changesizex.setText(adto.getChangeSizeX());
			txt_changesizey.setText(adto.getChangeSizeY());
			txt_changesizew.setText(adto.getChangeSizeW());
			txt_changesizeh.setText(adto.getChangeSizeH());
			
			
			
			if (adto.getMirrorImgYN().equals("Y")) btn_mirrorImgYN.setSelection(true);
			
			
			//키워드
			txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
			// These refills use String.valueOf, so a null getter shows the text null instead of
			// throwing.
			txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));

			//상품코드
			txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));

			//상품명
			txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));

			//옵션문구
			txt_addoptionl.setText(adto.getAddOptionL());
			//옵션문구(우측)
			txt_addoptionr.setText(adto.getAddOptionR());

			//이미지편집
			if (adto.getImgOneOnOne().equals("Y")) {
				// The second ratio block below decides the final state, so only imgThreeOnFour
				// counts: Y gives 3:4, anything else 1:1. For example, one-on-one Y with
				// three-on-four N gives 1:1.
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			
			//이미지편집3on4
			if (adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			
			
			//묶음배송 무료배송
			if (adto.getBundledshippingpayyn().equals("N")) {
				// Same fee restore as in modify; it runs before the fee source radios below are
				// restored.
				btnBundledShippingFree.setSelection(true);
				setBundledShippingPay();
			}

			//묶음배송
			else if (adto.getBundledshippingpayyn().equals("Y")) {
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingPay.setSelection(true);
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				setBundledShippingPay();	
			}
			
			//조건부묶음배송
			else {
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingFreeWithCondition.setSelection(true);
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				txt_condition.setText(adto.getBundledshippingcondition());
				setBundledShippingPay();	
			}
			
			
			//배송비 입력 방법
			if (adto.getUseAdditionalDeliveryType().equals("Y")) {
				// Fee source restore, also repeated later by modify.
				btnUseAdditionalDelivery.setSelection(true);
				btnUseProductDelviery.setSelection(false);
				setDeliveryType();	
			}else {
				btnUseAdditionalDelivery.setSelection(false);
				btnUseProductDelviery.setSelection(true);
				setDeliveryType();	
			}
			

		//가격비교 사용여부
		if ("False".equals(adto.getPortalprice())) {
			// False disables the comparison radios, matching setPrice_comparison for not-register;
			// any other value, including null, enables them.
			btnPriceComparisonY.setEnabled(false);
			btnPriceComparisonN.setEnabled(false);
		} else {
			btnPriceComparisonY.setEnabled(true);
			btnPriceComparisonN.setEnabled(true);
		};
		}
	}

	private void setShopCodeforCategory() {
		// For the shop id shop00671 the name becomes one of the two labels categoryEnable accepts;
		// other ids show the stored name.
		if (mstdto.getShopid().equals("shop00671")) mstdto.setShopnm("ESM옥션 2.0");
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}
	
	/**
	 * Exact, case-sensitive comparison against two labels; any other name disables all five level
	 * combos.
	 */
	public void categoryEnable(String shopNm) {
		if (!shopNm.equals("ESM옥션 2.0")&&
			!shopNm.equals("ESM지마켓 2.0")
			) {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		} else {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}
	}
	
	/**
	 * Resolves the shop code from the shown name and the password from the account details, then
	 * loads the first level. The loading bar sits in try-with-resources so it closes when done;
	 * exceptions in the inner try are dropped, and anything else is passed on through rethrow$
	 * without a throws clause.
	 */
	@SuppressWarnings("unused")
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try( IShopProgress loading = new ShopLoadingBar(getShell());
					
					) {
				contents.clear();
				esm_contents.clear();
			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
			// The password is the fifth entry of the detail list; a shorter list throws here and
			// the search stops without a message.
			shopPw = shopdtl.get(4);
			
			getESM_Level1(shopId,  shopPw, shopcd);
			
			} catch (Exception e) {
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Asks the category context picked by the shop code and "6" for first-level rows, adds each as
	 * [code, name], and binds them with code column 0 and name column 1. esm_contents is only
	 * cleared in getCatefory, which runs before this.
	 */
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		IShopCategoryCommand ctx = null;
        ShopCategoryDto dto = new ShopCategoryDto();
        dto.setShop_userid(shopId);
        dto.setShopPw(shopPw);
        dto.setShopcd(shopCd);
        List<ShopCategoryDto> args = Arrays.asList(dto);
        List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList = ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
			
		} catch (Exception e) {
            MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
        
		}
	}

	/**
	 * Looks up the children of a first-level code. A cached list is bound directly; otherwise the
	 * context for "7" is asked. If the first result is a last level, the whole list goes to
	 * getLargeCatefory1 and nothing is cached or bound here. On an exception the error is printed
	 * and the empty list is still bound, without caching.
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
		if (!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if (ctx != null) {
					resultList = ctx.Completed(args);
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
						getLargeCatefory1(resultList);
						return;
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);
					}
				}
				// Cached even when empty or when no context was found, so that parent is not asked
				// again.
				esm_L2_contents.put(key, datas);
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		} else {
			datas = esm_L2_contents.get(key);
		}
		
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}
	
	/**
	 * Same pattern one level down with context "8". Here an exception is wrapped and thrown, and
	 * the combo listener drops it, so the third combo keeps its old items.
	 */
	protected void selectedESM_Level2(String key) throws Exception {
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
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
						getLargeCatefory1(resultList);
						return;
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(key, datas);
			} catch (Exception e) {
				throw new Exception(e);
			}
		} else {
			datas = esm_L3_contents.get(key);
		}
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}
	
	/**
	 * Same pattern with context "9"; an exception is dropped and the empty list is bound without
	 * caching.
	 */
	protected void selectedESM_Level3(String key) throws Exception {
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
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
						getLargeCatefory1(resultList);
						return;
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L4_contents.get(key);
		}
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}

	/**
	 * Same pattern with context "10", binding the fifth combo.
	 */
	protected void selectedESM_Level4(String key) throws Exception {

		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> _datas = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if (ctx != null) {
					resultList = ctx.Completed(_datas);
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}

					for (ShopCategoryDto catdto : resultList) {
						List<String> lists = new ArrayList<String>();
						lists.add(catdto.getCat_esm_level5_cd());
						lists.add(catdto.getCat_esm_level5_nm());
						datas.add(lists);
					}
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L5_contents.get(key);
		}
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}

	/**
	 * Context "11"; the rows are cached in esm_L6_contents only, and the visible change comes
	 * through getLargeCatefory1 when the result is a last level.
	 */
	protected void selectedESM_Level5(String key) throws Exception {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		if (!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> _datas = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if (ctx != null) {
					resultList = ctx.Completed(_datas);
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}

					for (ShopCategoryDto catdto : resultList) {
						List<String> lists = new ArrayList<String>();
						lists.add(catdto.getCat_esm_level5_cd());
						lists.add(catdto.getCat_esm_level5_nm());
						datas.add(lists);
					}
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L6_contents.get(key);
		}

	}

	/**
	 * Moves a last-level result into the large-category combo as [code, name] rows. contents_match
	 * is replaced on each row, so it ends with the last row's list. The L2 to L4 tables are
	 * cleared with the rows.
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
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, e1.getMessage());
		}
	}

	/**
	 * Stores the four chosen codes and the resolved number and path in catDto, then shows them.
	 * Nothing goes to the database here; okPressed carries catDto into the saved set.
	 */
	protected void categorySave() {

		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// these shops' child codes contain the parent code, which is stripped here
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
				// Worked example: large 01 and middle 0105 give middle 05; small 010503 minus 0105
				// gives 03. replace removes every occurrence, not only a leading one.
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
			// the deepest selected category code
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
			// Example: detail empty, small 03, middle 05 and large 01 give 03; all four empty give
			// an empty number.
			catDto.setShopcatno(val);

			// The name lookup uses the shop code and that number. catDto is already updated before
			// the two checks below, so a rejected save still leaves the new codes in catDto; only
			// the shown fields wait for success. Exceptions are dropped without a message.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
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

		} catch (Exception e1) {
		}
	}

	/**
	 * Turning category use off also blanks the number and name in catDto, which lets okPressed
	 * pass its category check; the four codes stay.
	 */
	protected void setcategSetting() {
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
	 * Reasserts the pair. Only one radio is selected after a click, so at most one branch changes
	 * anything.
	 */
	protected void setProductImgRatio() {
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
	 * Only the four size fields follow the check box; rotation and scale stay enabled.
	 */
	protected void setsizeSetting() {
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
	 * This and the next two methods enable a left and right text pair while their check box is on;
	 * the text is kept when disabled.
	 */
	protected void setdetailSetting() {
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	protected void setdetailSetting1() {
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	protected void setdetailSetting2() {
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * Left and right option texts each follow their own check box.
	 */
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);

		}
	}
	/**
	 * Copies the combo's shown text, not its value, into the read-only field.
	 */
	protected void setShipmentPolicy() {
		txt_shipmentPolicy.setText(cb_shipmentPolicy.getText());
	}	//휴대폰번호

	/**
	 * Shows the chosen template text and takes the part before the first comma as the number.
	 * getShipment's values hold no comma, so for 12345 the whole value is kept.
	 */
	protected void setBundledSelect() {

		String value = scb_deliveryFeeSelect1.getSelectionValue();
		txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
		txt_deliveryFeeSelect1.setText(value.split(",")[0]);
	}


	/**
	 * Finds the row whose incode equals the chosen value and shows name, address and both phones.
	 * A value missing from inaddress makes get throw NoSuchElementException; the placeholder's
	 * empty value clears the fields.
	 */
	protected void setReturnAddr() {

		String value = scb_returnAddr.getSelectionValue();


		if(!value.equals("")) {
			InAddress inAddress = inaddress.stream()
			.filter( (d) -> d.getIncode().equals(value))
			.findAny().get();
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());
			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		}else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
	}
	/**
	 * Finds the chosen ship place and shows its details, then reloads the fee templates for it.
	 * Address parts are joined with no separator, so A and B give AB. As in setReturnAddr, a value
	 * missing from the list throws.
	 */
	protected void setoutAddress() {

		String value = scb_outAddress.getSelectionValue();

		if(!value.equals("")) {
			OutAddress outAddress = outaddress.stream()
			.filter( (d) -> d.getShipmentplaceno().equals(value))
			.findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
			getShipment();
		}else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
		}
	}
	/**
	 * Enables the size combo and its two notes only while resize is on.
	 */
	protected void setImageResize() {
		if (btnImageResizeY.getSelection()) {
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			combo.setEnabled(true);
		} else {
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			combo.setEnabled(false);
		}
	}

	/**
	 * Company, contact and area rows follow the quick service check box; their texts are kept when
	 * disabled.
	 */
	protected void setAddDeliveryQ() {
		if (btnAddDeliveryQ.getSelection()) {
			lblNewLabel_143.setEnabled(true);
			txt_addDelivery2.setEnabled(true);
			lblNewLabel_144.setEnabled(true);
			txt_addDelivery3.setEnabled(true);
			lblNewLabel_145.setEnabled(true);
			txt_addDelivery4.setEnabled(true);
		} else {
			lblNewLabel_143.setEnabled(false);
			txt_addDelivery2.setEnabled(false);
			lblNewLabel_144.setEnabled(false);
			txt_addDelivery3.setEnabled(false);
			lblNewLabel_145.setEnabled(false);
			txt_addDelivery4.setEnabled(false);
		}
	}
	/**
	 * The free and prepaid radios follow the post check box; their selection is kept.
	 */
	protected void setAddDeliveryP() {
		if (btnAddDeliveryP.getSelection()) {
			btnAddDelivery1_1.setEnabled(true);
			btnAddDelivery1_2.setEnabled(true);
		} else {
			btnAddDelivery1_1.setEnabled(false);
			btnAddDelivery1_2.setEnabled(false);
		}
	}

	/**
	 * The category combo and its three notes follow the applied radio.
	 */
	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}

	/**
	 * Off disables the day combo and resets it to 120, so a set without a sale period always shows
	 * 120.
	 */
	protected void setSaleperiod() {
		if (btnSaleperiodN.getSelection()) {
			cb_saleperiod.setEnabled(false);
			scb_saleperiod.selectValue("120");
		} else {
			cb_saleperiod.setEnabled(true);
		}
	}

	/**
	 * On: template combo enabled and shown, custom area hidden. Off: the reverse, and the three
	 * fee radios are enabled only when this set is the fee source, in which case
	 * setBundledShippingPay shows the fields for the current radio.
	 */
	protected void setBundledShipping() {
		if (btnBundledShippingY.getSelection()) {
			cb_deliveryFeeSelect1.setEnabled(true);
			compositeBundledShipping.setVisible(false);
			comp_template.setVisible(true);
		} else {
			cb_deliveryFeeSelect1.setEnabled(false);
			compositeBundledShipping.setVisible(true);
			comp_template.setVisible(false);

			if (btnUseAdditionalDelivery.getSelection()) {
				btnBundledShippingFree.setEnabled(true);
				btnBundledShippingPay.setEnabled(true);
				btnBundledShippingFreeWithCondition.setEnabled(true);
				setBundledShippingPay();
			} else {
				btnBundledShippingFree.setEnabled(false);
				btnBundledShippingPay.setEnabled(false);
				btnBundledShippingFreeWithCondition.setEnabled(false);
			}
		}
	}

	/**
	 * Paid shows the fee fields only, conditional shows fee and threshold, and free or none hides
	 * all five.
	 */
	protected void setBundledShippingPay() {
		if (btnBundledShippingPay.getSelection()) {
			lblShippingAmount.setVisible(true);
			txt_bundledShippingPay.setVisible(true);
			lblCurrency.setVisible(true);
			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);

		} else if(btnBundledShippingFreeWithCondition.getSelection()) {
			lblShippingAmount.setVisible(true);
			txt_bundledShippingPay.setVisible(true);
			lblCurrency.setVisible(true);
			txt_condition.setVisible(true);
			lbl_condition.setVisible(true);
		}else {
			lblShippingAmount.setVisible(false);
			txt_bundledShippingPay.setVisible(false);
			lblCurrency.setVisible(false);
			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);
			
		}
	}

	/**
	 * Product data as source disables the fee radios and hides every amount field; this set as
	 * source enables them and leaves the fields to setBundledShippingPay.
	 */
	protected void setDeliveryType() {
		if (!btnUseAdditionalDelivery.getSelection()) {
			// NOT USE ADDITIONAL DELIVERY

			btnBundledShippingFree.setEnabled(false);
			btnBundledShippingPay.setEnabled(false);
			btnBundledShippingFreeWithCondition.setEnabled(false);
			
			btnUseAdditionalDelivery.setSelection(false);

			lblShippingAmount.setVisible(false);
			txt_bundledShippingPay.setVisible(false);
			lblCurrency.setVisible(false);

			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);
		} else {
			btnBundledShippingFree.setEnabled(true);
			btnBundledShippingPay.setEnabled(true);
			btnBundledShippingFreeWithCondition.setEnabled(true);
			setBundledShippingPay();
		}

	}

	/**
	 * The two dates and the tilde between them follow the period check box.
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
	 * On enables the type radios, amount and period box and lets setSellDiscount1 decide the
	 * dates; off hides the dates whatever the box says.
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
	 * Choosing btnBrand1_1 also empties text_4. If neither radio is selected, nothing changes.
	 */
	protected void setBrand1() {
		if (btnBrand1_1.getSelection()) {
			lblNewLabel_38.setEnabled(true);
			btnBrand2_1.setEnabled(true);
			btnBrand2_2.setEnabled(true);
			lblNewLabel_39.setEnabled(true);
			lblNewLabel_40.setEnabled(true);

			lblNewLabel_6.setEnabled(false);
			text_4.setEnabled(false);
			text_4.setText("");
		} else if (btnBrand1_2.getSelection()) {
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);

			lblNewLabel_6.setEnabled(true);
			text_4.setEnabled(true);
		}
	}

	/**
	 * N disables every brand control but leaves text_4's content as it is. Any other state
	 * re-enables the first pair and lets setBrand1 decide the rest.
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

			lblNewLabel_6.setEnabled(false);
			text_4.setEnabled(false);
		} else {
			btnBrand1_1.setEnabled(true);
			btnBrand1_2.setEnabled(true);
			setBrand1();
		}

	}

	/**
	 * Shows one value row for the chosen radio and hides the others; with no radio chosen nothing
	 * changes.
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
	 * Rate label, field and unit follow the use radio.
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
	 * Period and amount rows follow the use radio.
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
	 * Checks the form in a fixed order and stops at the first problem with a message, often moving
	 * focus to the field. Then it builds a new dto from the widgets and inserts or updates it. The
	 * dialog closes only when the database call reports a non-zero result; any exception is shown
	 * and keeps it open.
	 */
	@Override
	protected void okPressed() {
		try {
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;			
			}
			
			// catDto's number is set by init or categorySave and cleared when category use is
			// turned off.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력 후 [저장] 버튼으로 확인 해주세요.");
				btn_isCategY.setFocus();
				return;			
			}
			
			// All four size texts must be non-empty; they are not trimmed, so a single space
			// passes.
			if (btn_changesize.getSelection() && 
					(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || 
						txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;			
			}
			
			if (btn_detailkeyword.getSelection() && 
					(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;			
			}
			
			if (btn_detailproductcode.getSelection() && 
					(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;			
			}

			if (btn_detailproductname.getSelection() && 
					(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;			
			}
			
			// A courier is required only for the first delivery method.
			if (btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;			
			}
			
			if (txt_retExcheDeliFee.getText().trim().length() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;			
			}
			

			// The placeholder has an empty value, so an unchosen policy fails here.
			if (scb_shipPolicy.getSelectionValue().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			
			if(scb_outAddress.getSelectionValue().trim().length() == 0  ){
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;			
			}
			
			// A template is needed only while bundled shipping is on.
			if(btnBundledShippingY.getSelection() && scb_deliveryFeeSelect1.getSelectionValue().trim().length() == 0 ){
				MessageDialog.openInformation(getShell(), TITLE, "배송비 템플릿을 선택하여 주시기 바랍니다.");
				cb_deliveryFeeSelect1.setFocus();
				return;			
			}
			
			// The else-if chain reports only the first missing special discount value.
			if(btnSpecialDiscountY.getSelection()) {
				if(txt_specialDiscount1_1.getText().length() == 0 || txt_specialDiscount1_2.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 기간을 선택해주세요.");
					return;
				}
				else if(btnSpecialDiscount2.getSelection() && btnSpecialDiscount3.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 우수회원 구매 할인 값을 확인 부탁드립니다");
					return;
				}
				else if(btnSpecialDiscount4.getSelection() && txt_specialDiscount6.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 복수구매 할인 값을 확인 부탁드립니다");
					return;
				}
			}
			if(btnSmileCashY.getSelection() && txt_smileCash1.getText().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "판매자 지급 스마일 캐시 값을 확인 부탁드립니다.");
				return;
			}
			
			// Custom fees are checked only when bundled shipping is off and this set is the fee
			// source: paid needs a fee, conditional a fee and a threshold.
			if(btnBundledShippingN.getSelection() && btnUseAdditionalDelivery.getSelection()) {
				if(btnBundledShippingPay.getSelection()) {
					// 개별 배송비 설정
					if(txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
				}
				else if(btnBundledShippingFreeWithCondition.getSelection()) {
					// 개별 배송비 설정
					if(txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
					if(txt_condition.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "무료 배송 조건 금액을 입력해주세요.");
						txt_condition.setFocus();
						return;
					}
				}
			}
			
			
			
			// A fresh dto, so fields not set below keep the dto's defaults rather than the stored
			// values.
			shopAuctionAdditionDto dto = new shopAuctionAdditionDto();

			dto.setTitle(txt_title.getText());
			dto.setIsCategory(btn_isCategY.getSelection() == true ? "1" : "0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() == true ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() == true ? "Y" : "N");
			
			// Brand is N while the no-brand box is checked. brand1 and brand2 fall back to 2
			// whenever their first radio is not chosen, even if neither is.
			dto.setBrand(btnBrandN.getSelection() ? "N" : "Y");
			
//			브랜드 입력여부
			dto.setBrand1(btnBrand1_1.getSelection() ? 
					"1"
					:
					"2");
			
//			셀렉션 이용여부
			dto.setBrand2(btnBrand2_1.getSelection() ? 
					"1"
					:
					"2"
				);
			
//			브랜드명 입력 ( brand 정보  )
			dto.setBrand3(text_4.getText());
			
//			판매기간
			dto.setSaleperiodyn(btnSaleperiodN.getSelection() ? 
					"N"
					:
						(btnSaleperiodY.getSelection() ? "Y" : "")
				);
			// A sale period other than Y saves 120 days.
			if(dto.getSaleperiodyn().equals("Y")) dto.setSaleperiod(scb_saleperiod.getSelectionValue());
			else dto.setSaleperiod("120");
			
			
//			판매자 복수구매 할인
			dto.setSellerdiscount(btnSellerDiscountY.getSelection() ? 
					"Y"
					:
					"N");
			
			// Discount type, amount and optional dates are saved only when the seller discount is
			// on; the type is empty if neither radio is chosen.
			if(dto.getSellerdiscount().equals("Y")){
//				판매자 복수구매 할인 입력값
				dto.setSellerdiscount1(
						btnSellerDiscount1_1.getSelection() ? "1" : 
							(btnSellerDiscount1_2.getSelection() ? "2" : "")
					);
				
//				판매자 복수구매 할인 %값 입력
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				
//				특정기간 체크박스
				if(btnCheckButton_6.getSelection()) {
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());	// <--옥션2.0 부가정보 판매자복수구매할인 기간 시작날짜
					dto.setSellerendtdate(txt_sellerDiscount3_2.getText());	// <--옥션2.0 부가정보 판매자복수구매할인 기간 끝날짜
				}
			}
			
//			최대구매 수량제한
			dto.setMaximumbuy(
					( btn_maximumbuy1.getSelection() ) ? "01" :
						( btn_maximumbuy2.getSelection() ? "02" : 
							( btn_maximumbuy3.getSelection() ? "03" : 
								( btn_maximumbuy4.getSelection() ? "04" : ""))));
				
			
			// Saves only the value fields of the chosen limit; an empty code matches no case and
			// saves none.
			switch(dto.getMaximumbuy()) {
				case "01" :
					break;
				case "02" :
					dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
					break;
				case "03" :
					dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
					dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
					break;
				case "04" :
					dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
					break;
			}
			
			dto.setModelname(btnModelNameN.getSelection() ? "N" : "Y");
			
			dto.setPluralorigin(
					btnPluralOrigin1.getSelection() ? "Y" :
						(btnPluralOrigin2.getSelection() ? "N" : "")
				);
			
			
			dto.setImageresize(
					btnImageResizeN.getSelection() ? "N" : 
						(btnImageResizeY.getSelection() ? "Y" : "")
				);
			
			
			if(btnImageResizeY.getSelection()) {
//				이미지 활용
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			
//			사전예약 비활성화
			dto.setPreordersale(btnCheckButton_11.getSelection() ? "true" : "false");
			dto.setPreordersalevalue1(text_3.getText());// 사전예약 비활성화 날짜
			
			
//			청소년 구매 제한
			dto.setYouthbuy( btnYouthBuyY.getSelection() ? "Y" :
						(btnYouthBuyN.getSelection() ? "N" : "")
				);
			
//			옥션 2.0 부가 정보 포탈탭영역
			dto.setPortalprice(
					btnPortalPriceY.getSelection() ? "True" :
						( btnPortalPriceN.getSelection() ? "False" : "")
				);
	
			dto.setPricecomparison(
				btnPriceComparisonY.getSelection() ? "True" :
					( btnPriceComparisonN.getSelection() ? "False" : "")
			);
			
			dto.setSitediscount(
				btnSiteDiscountY.getSelection() ? "True" :
					( btnSiteDiscountN.getSelection() ? "False" : "")
			);
			
			// Saves the literal that modify compares, or an empty string.
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음" : "" );
			
			// Special discount is 2 for not used and 1 for used; the dates are saved either way.
			dto.setSpecialdiscount(
				btnSpecialDiscountN.getSelection() ? "2" :
					(btnSpecialDiscountY.getSelection() ? "1" : "")
			);
			
			dto.setSpecialstartdate(txt_specialDiscount1_1.getText());	// <--옥션2.0 부가정보 특별할인 - 특별할인기간 시작날짜
			dto.setSpecialenddate(txt_specialDiscount1_2.getText());		// <--옥션2.0 부가정보 특별할인 - 특별할인기간 끝날짜 
			
			dto.setSpecialdiscount2(btnSpecialDiscount2.getSelection() ? "true" : "false");	// <--옥션2.0 부가정보 우수회원 구매 할인여부
			if(dto.getSpecialdiscount2().equals("true")) {
				dto.setSpecialdiscount3(btnSpecialDiscount3.getText());	// 우수회원 구매 할인 값 (%)
			}
			
			dto.setSpecialdiscount4(btnSpecialDiscount4.getSelection() ? "true" : "false");	// <--옥션2.0 부가정보 복수구매할인 여부
			if(dto.getSpecialdiscount4().equals("true")) {
				dto.setSpecialdiscount5(scb_specialDiscount5.getSelectionValue());	// <--옥션2.0 부가정보 % 또는 원 선택
				dto.setSpecialdiscount6(txt_specialDiscount6.getText());				// <--옥션2.0 부가정보 % 또는 원 값
			}
			
			// Smile cash is 2 for not used and 1 for used, with the rate only when used.
			dto.setSmilecash(btnSmileCashN.getSelection() ? "2" : (btnSmileCashY.getSelection() ? "1" : ""));
			if(dto.getSmilecash().equals("1")) {
				dto.setSmilecash1(txt_smileCash1.getText());	// <--옥션2.0 부가정보 판매자지급 스마일캐시
			}
			
			// Donation uses the same 2 and 1 coding, with period and amount only when used.
			dto.setDonation(btnDonationN.getSelection() ? "2" : (btnDonationY.getSelection() ? "1" : ""));
			if(dto.getDonation().equals("1")) {
				dto.setDonationstartdate(txt_donation1_1.getText());	// <--옥션2.0 부가정보 기부하기 시작날짜
				dto.setDonationenddate(txt_donation1_2.getText());	// <--옥션2.0 부가정보 기부하기 끝날짜
				dto.setDonation2(txt_donation2.getText());			// <--옥션2.0 부가정보 기부하기 센스타일 비율
			}
			
//			옥션 2.0 부가 정보 판매탭영역
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0" : txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0" : txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0" : txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0" : txt_comm.getText()));

			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			
			// Falls back to 3 when neither of the first two methods is chosen.
			dto.setDeliverymethod(
					btnDeliveryMethod1.getSelection() ? "1" : 
						(btnDeliveryMethod2.getSelection() ? "2" : "3"));
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
			
			// Extra delivery flags are true or empty, and their details are saved only when true.
			dto.setAdddeliveryP(btnAddDeliveryP.getSelection() ? "true" : "");
			dto.setAdddeliveryQ(btnAddDeliveryQ.getSelection() ? "true" : "");
			
			if(dto.getAdddeliveryP().equals("true")) {				
				dto.setAdddelivery1(
						btnAddDelivery1_1.getSelection() ? "1" : 
							(btnAddDelivery1_2.getSelection() ? "2" : ""));
			}
			
			// The added amount is saved only while the check box is on.
			dto.setFreedelivery(btnCheckButton_1.getSelection() ? "Y" : "N");
			
			if(dto.getFreedelivery().equals("Y")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			
			if(dto.getAdddeliveryQ().equals("true")) {
				dto.setAdddelivery2(txt_addDelivery2.getText());
				dto.setAdddelivery3(txt_addDelivery3.getText());
				dto.setAdddelivery4(txt_addDelivery4.getText());
			}
			
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			dto.setDeliveryfeeselect1(txt_deliveryFeeSelect1.getText());
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());
			// Bundled shipping N saves the fee type as N free, Y paid or C conditional with its
			// amounts; Y saves an empty fee type.
			dto.setBundledshippingyn(btnBundledShippingN.getSelection() ? "N" : 
										(btnBundledShippingY.getSelection() ? "Y" : ""));
			
			if(dto.getBundledshippingyn().equals("N")) {
				dto.setBundledshippingpayyn(btnBundledShippingFree.getSelection() ? "N" : 
											(btnBundledShippingPay.getSelection() ? "Y" : btnBundledShippingFreeWithCondition.getSelection() ?  "C" : ""));
				// 개별 배송비 설정
				if(dto.getBundledshippingpayyn().equals("Y")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
				}
				else if(dto.getBundledshippingpayyn().equals("C")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
					dto.setBundledshippingcondition(txt_condition.getText());
				}
				else {	// 개별 배송비 설정 N일경우 공백 반환
					dto.setBundledshippingpay("");
				}
			}
			else {
				dto.setBundledshippingpayyn("");
			}
			
			// Fee source Y for this set, N for product data.
			dto.setUseAdditionalDeliveryType(btnUseAdditionalDelivery.getSelection()?"Y":"N");
			
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());
			
			dto.setCollectapplication(btnCollectApplicationN.getSelection() ? "N" : (btnCollectApplicationY.getSelection() ? "Y" : ""));
			dto.setCollectapplication1("");
			
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));	// <-- 사은품 여부
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());
			
			
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());		
			
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
			
			// Each optional text group is flagged Y or N here and its texts are saved below only
			// when Y.
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			// Rotation and scale are saved as typed, whatever the size check box says.
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			
			
			
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			
			// The shop code always comes from mstdto. In copy mode with both target values given,
			// the row goes to that account; otherwise to mstdto's account.
			dto.setShopcd(mstdto.getShopid());
//			옥션 2.0 부가정보 복사하기로 들어왔을 때
			if(status != null && status.equals("copy")) {
				if(shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
				else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			}
			else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			
			
			// The company number comes from the logged-in session.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			ShoppingMallDao dao = new ShoppingMallDao();
			
			try {
				
				// No stored set: insert with the next sequence, for example 8 when getSeqNumber
				// returns 7. A stored set with status modify updates its own sequence, and copy
				// inserts a new one. When adto is given, status must be non-null; a null throws
				// here and shows the database error message. Any other status does nothing and
				// keeps the dialog open.
				if(adto == null) {					
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlAuction2Insert(dto.getShopcd(), dto, seq +1);
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						// Closes the dialog with OK only after a successful insert.
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				
				}				
				else if(status.equals("modify")) {
					
					int result = dao.ShopAddrDtlAuction2Update1(dto.getShopcd(), dto, adto.getSeq());
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
					}
					
					
				}
				
				else if(status.equals("copy")) {
					
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlAuction2Insert(dto.getShopcd(), dto, seq +1);
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
						super.okPressed();		
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
					}
				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}
			
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
		
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Opens the help page for a fixed page key and the shop id in a browser; a null address does
	 * nothing.
	 */
	protected void helpPressed() {

		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	/**
	 * Routes the help id to helpPressed; the OK and cancel ids go to the overridden handlers.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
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
	 * Help, save and close buttons in that order; none of them is made the default button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));

		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	/**
	 * 국내택배사 설정
	 */
	private void setExpress() {
		// Turns each courier row into a code item of id and name for the combo. It needs
		// datasource to be set, so a failed lookup in the constructor makes this throw.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
		scb_deliveryMethod.setDataSource(datas);
	}

	/**
	 * 옥션 출고지 가져오기
	 */
	protected void getAutionOutAddress() {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject place = (JsonObject) jsonArray.get(i);

				String placeName = place.get("ShipmentPlaceName").getAsString();
				String placeNo = place.get("ShipmentPlaceNo").getAsString();
				DecimalFormat df = new DecimalFormat("#.##");

				JsonObject address = (JsonObject) place.get("Address");
				String address1 = address.get("Addr1").getAsString() + address.get("Addr2").getAsString() + "(우)"
						+ address.get("ZipCode").getAsString();
				String phoneNo = address.get("CellPhone").getAsString();
				String telNo = address.get("HomeTel").getAsString();
				String code = address.get("MembAddrNo").getAsString();

				// 제주
				Double jeju = place.get("JejuAddDeliveryFee").getAsDouble();
				String jeju1 = df.format(jeju);

				// 기타
				Double other = place.get("BackwoodsAddDeliveryFee").getAsDouble();
				String other1 = df.format(other);

				scb_outAddress.add(placeName, code + "," + placeName + "," + address1 + "," + phoneNo + "," + telNo + "," + placeNo
						+ "," + jeju1 + "," + other1, i + 1);

			}
		} catch (Exception e1) {
		}
	}

	/**
	 * 옥션 반품지 출고지 가져오기
	 */
	protected void getReturnAutionOutAddress(String code1) {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetMemberAddress?memberAddressNo="
									+ code1)
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());

			String str = jsonObject.get("PresidentName").getAsString();
			String code = jsonObject.get("MembAddrNo").getAsString();

			String address1 = jsonObject.get("Addr1").getAsString() + jsonObject.get("Addr2").getAsString() + "(우)"
					+ jsonObject.get("ZipCode").getAsString();
			String phoneNo = jsonObject.get("CellPhone").getAsString();
			String telNo = jsonObject.get("HomeTel").getAsString();

			scb_returnAddr.add(str, code + "," + str + "," + address1 + "," + phoneNo + "," + telNo, 1);
		} catch (Exception e1) {
		}
	}

	/**
	 * 옥션 배송템플릿 가져오기
	 */
	protected void getBundledDelivery(String code1) {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		/**
		 * 추상클래스 내부 함수 사용을 위해 사용하묘, 함수내부에서만 만들고 사용하고, 삭제.
		 */
		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {

			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect(
							"https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="
									+ code1)
					.cookies(cookies)
					.userAgent(mozila)
					.referrer(
							"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
									+ loginId)
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			DecimalFormat df = new DecimalFormat("#.##");

			String deliveryName = "";

			for (int i = 0; i < jsonArray.size(); i++) {

				JsonObject jsonObject = (JsonObject) jsonArray.get(i);

				String deliveryType = jsonObject.get("DeliveryFeeType").getAsString();
				String code = jsonObject.get("DeliveryFeeTemplateNo").getAsString();
				Double fee = jsonObject.get("FeeAmnt").getAsDouble();
				String fee1 = df.format(fee);
				String prepayIs = jsonObject.get("PrepayIs").getAsString();
				String CodIs = jsonObject.get("PrepayIs").getAsString();
				String condition = "";
				String prepayCod = "";
				if (prepayIs.equals("true") && CodIs.equals("true")) {
					prepayCod = "착불&선결제선택";
				} else if (prepayIs.equals("true")) {
					prepayCod = "선결제선택";
				} else if (CodIs.equals("true")) {
					prepayCod = "착불선택";
				}
				if (deliveryType.equals("3")) {
					Connection.Response rs1 = Jsoup
							.connect(
									"https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplateDetails?deliveryFeeTemplateNo="
											+ code)
							.cookies(cookies)
							.userAgent(mozila)
							.referrer(
									"http://www.esmplus.com/Sell/Popup/DeliveryFeeAddService?itemSiteType=1&localType=DeliveryFeeAddService&sellerIds="
											+ loginId)
							.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();
					JsonArray jsonArray1 = (JsonArray) jsonparser.parse(rs1.body());
					JsonObject jsononject1 = (JsonObject) jsonArray1.get(0);
					condition = jsononject1.get("Condition").getAsString();
				}

				switch (deliveryType) {

				case "1":
					deliveryName = "무료(" + code + ")";
					break;
				case "2":

					deliveryName = "유료/" + fee1 + "원/" + prepayCod + "(" + code + ")";
					break;
				case "3":

					deliveryName = "조건부 무료/" + condition + "원 이상 무료/" + condition + "원 미만" + fee1 + "원/" + prepayCod
							+ "(" + code + ")";
					break;

				}
				scb_deliveryFeeSelect1.add(deliveryName, code, i + 1);

			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Sets the window title before the base class configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);

		super.configureShell(newShell);

	}

	/**
	 * IShopListener needs these two methods; the dialog registers no listeners and ignores events.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}

	/**
	 * Logs in again with its own cookie and appends each policy as text with its number as value,
	 * after the placeholder. Any failure leaves only the placeholder, which okPressed rejects.
	 */
	protected void getTransPolicy() {
		String loginId = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopid = mstdto.getShopid();
		String authkey = "";

		IShopCommonLogin l = new IShopCommonLogin() {
		};

		try {
			Map<String, String> cookies = l.loginCookie(loginId, password, shopid, true, authkey);
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=1&sellerId=" + loginId)
					.cookies(cookies)
					.userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).execute();

			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject jsonObject = (JsonObject) jsonArray.get(i);
				String code = jsonObject.get("TransPolicyNo").getAsString();
				String text = jsonObject.get("TransPolicyDesc").getAsString();
				scb_shipPolicy.add(text, code, i + 1);
			}
		} catch (Exception e1) {
		}

	}

	/**
	 * Loads ship places with the cookie from init, stores them in outaddress and binds number and
	 * name to the combo. Fees are floored to whole numbers after a label, so 3000.0 becomes 3000.
	 */
	private void getOutAddress() {
		try {
			// ignoreHttpErrors lets an error page reach the parser. Any exception, such as one from
			// missing cookies, a non-array body or a missing field, is dropped here.
			Connection.Response rs = Jsoup
					.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());

			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject data = (JsonObject) jsonArray.get(i);
				OutAddress dto = new OutAddress();
				dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());
				dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());
				dto.setMembaddrno(data.get("MembAddrNo").getAsString());
				dto.setMasterid(data.get("MasterId").getAsString());
				dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));
				dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));
				dto.setDefaultis(data.get("DefaultIs").getAsString());

				JsonObject data1 = (JsonObject) data.get("Address");

				dto.setAddr1(data1.get("Addr1").getAsString());
				dto.setAddr2(data1.get("Addr2").getAsString());
				dto.setCellphone(data1.get("CellPhone").getAsString());
				dto.setHometel(data1.get("HomeTel").getAsString());

				outaddress.add(dto);
			}
			List<CodeItem> datas = outaddress.stream()
					.map(p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()))
					.collect(Collectors.toList());
			scb_outAddress.setDataSource(datas);
		} catch (Exception e1) {
		}

	}

	/**
	 * Scrapes the return address page: each table row gives a radio id as the code, cell 3 as the
	 * address and cell 2's paragraph text as the name. A non-empty cell 1 marks a default address
	 * and puts a label in front of the name.
	 */
	private void getInAddress() {
		try {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
					.cookies(IShopCategoryAuctionCommand.loginCookie).userAgent(mozila).referrer("http://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET).ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true)
					.execute();
			Document body = Jsoup.parseBodyFragment(rs.body());
			Elements ele = body.select("#topbase > table>tbody>tr");
			YDMAStringUtil.Print();
			// Each row must have at least five td cells, or get() throws; the catch below drops
			// that, like an error from missing cookies.
			for (int i = 0; i < ele.size(); i++) {
				InAddress dto = new InAddress();
				String tel = ele.get(i).select("td").get(4).text();
				String basic = ele.get(i).select("td").get(1).text();
				dto.setIncode(ele.get(i).select(".rdo").attr("id"));
				dto.setInaddr(ele.get(i).select("td").get(3).text());
				dto.setIncodenm(basic.equals("") ? "" + ele.get(i).select("td").get(2).select("p").text()
						: "[기본] " + ele.get(i).select("td").get(2).select("p").text());
				// A space in the phone cell splits it into home and cell numbers, so 111 222 gives
				// 111 and 222; without a space the whole text is the home number and the cell
				// number stays null.
				if (tel.contains(" ")) {
					dto.setInhometel(tel.split(" ")[0]);
					dto.setIncellphone(tel.split(" ")[1]);
				} else {
					dto.setInhometel(tel);
				}
				inaddress.add(dto);
			}

			List<CodeItem> datas = inaddress.stream().map(p -> new CodeItem(p.getIncode(), p.getIncodenm()))
					.collect(Collectors.toList());

			scb_returnAddr.setDataSource(datas);

		} catch (Exception e1) {
		}

	}
	
	// 선택한 출고지의 배송비 템플릿을 불러와 배송비 선택 목록을 채운다
	private void getShipment() {
		// Without a chosen ship place nothing is fetched and the old templates stay; otherwise the
		// list is replaced, not appended.
		String shipno = scb_outAddress.getSelectionValue();
		if (shipno.equals("")) return;
		
		shipMents = new ArrayList<>();
		
		try {
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo=" + shipno)
					.cookies(IShopCategoryAuctionCommand.loginCookie)
					.userAgent(mozila)
					.referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.execute();

			JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject data = (JsonObject) jsonArray.get(i);

				ShipMent dto = new ShipMent();
				dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());
				String delvtyp = null;
				String value = data.get("DeliveryFeeType").getAsString();
				// Type codes 1 to 4 become text labels for the combo.
				switch (value) {
					case "1":	delvtyp = "무료"; break;
					case "2":	delvtyp = "유료"; break;
					case "3":	delvtyp = "조건부무료"; break;
					case "4":	delvtyp = "수량별차등"; break;
				}

				dto.setDelvtyp(delvtyp);
				dto.setFeeamt(String.valueOf((int) Math.floor(data.get("FeeAmnt").getAsDouble())));
				shipMents.add(dto);
			}

			// The shown text joins label, underscore, whole fee, the won sign and the number in
			// parentheses, so type 2, fee 2500.0 and number 12345 give the paid label, _2500, won
			// and (12345). The value is the number alone.
			List<CodeItem> datas = shipMents.stream().map(shipMent -> new CodeItem(shipMent.getShipmentno(), shipMent.getDelvtyp() + "_" + shipMent.getFeeamt() + "원 (" + shipMent.getShipmentno() + ")")).collect(Collectors.toList());
			scb_deliveryFeeSelect1.setDataSource(datas);
			// Preselects the stored template, then setBundledSelect mirrors it into the two
			// fields. Only IOException is caught here, so a body of another shape propagates to
			// the caller.
			if (adto != null) {
				scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect1());
			}
			setBundledSelect();

		} catch(IOException e) {

		}
	}
	
	/**
	 * Recomputes the three read-only summaries: seller percentage, smile cash rate, and the sum of
	 * all fixed won amounts. For example, seller percent 5, good-member 1000, plural 500, smile
	 * cash 1.5 and donation 100 give 5.0, 1.5 and 1600; switching the seller type to fixed 2000
	 * gives 0.0 and 3600. Fixed amounts go through Integer.parseInt, so they must be whole
	 * numbers.
	 */
	private void discount() {
		int div1  = 0;
		float div2  = 0 ;
		int div3  = 0;
		int div4  = 0;
		float div5  = 0 ;
		int div6  = 0;
		
		//판매자
		if(btnSellerDiscountY.getSelection()) {
			if(btnSellerDiscount1_1.getSelection()) {
				// Blank counts as zero, and the other type's value is zeroed so only one seller
				// value counts.
				div1 = txt_sellerDiscount2.getText().equals("")? 0 : Integer.parseInt(txt_sellerDiscount2.getText());
				div2 = 0 ;
			}
			if(btnSellerDiscount1_2.getSelection()) {
				div2 = txt_sellerDiscount2.getText().equals("")? 0 : Float.valueOf(txt_sellerDiscount2.getText());
				div1 = 0 ;
			}
		}else {
			div1 = 0 ;
			div2 = 0 ;
		}
		
		//특별할인
		if(btnSpecialDiscountY.getSelection()) {
			if(btnSpecialDiscount2.getSelection()) {
				div3 = btnSpecialDiscount3.getText().equals("")? 0 : Integer.parseInt(btnSpecialDiscount3.getText());
			}else {
				div3= 0;
			}
			if(btnSpecialDiscount4.getSelection()) {
				div4 = txt_specialDiscount6.getText().equals("")? 0 : Integer.parseInt(txt_specialDiscount6.getText());
			}else {
				div4 = 0;
			}
		}else {
			div3= 0;
			div4 = 0;
		}
		
		//스마일캐시
		if(btnSmileCashY.getSelection()) {
			div5 = txt_smileCash1.getText().equals("")? 0 : Float.valueOf(txt_smileCash1.getText());
		}else {
			div5 = 0;
		}
		
		//기부나눔
		if(btnDonationY.getSelection()) {
			div6 = txt_donation2.getText().equals("")? 0 : Integer.parseInt(txt_donation2.getText());
		}else {
			div6 = 0;
		}
		
		
		// txt_sellerdc shows div2 and txt_dc shows div5, both as floats; txt_floatdc shows the
		// integer sum.
		txt_sellerdc.setText(String.valueOf(div2));
		txt_dc.setText(String.valueOf(div5));
		txt_floatdc.setText(String.valueOf(div1+div3+div4+div6));
	}

	/**
	 * Throws any Throwable unchanged without declaring it: T is inferred as an unchecked type at
	 * the call site, so the checked-exception rule is not applied. The method never returns;
	 * callers write throw before it so the statement still ends the path.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
