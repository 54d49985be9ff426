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
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import java.util.ArrayList;
import java.util.Hashtable;
import org.eclipse.swt.widgets.Shell;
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
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener
{
	/**
	 * Used both as the shell title in configureShell and as the heading of every MessageDialog
	 * this dialog opens, so changing it changes all of them at once.
	 */
	String TITLE 	= "지마켓2.0 부가정보 관리";
	
	/**
	 * Source of the login ID, password, shop code, auth key and shop sequence. init,
	 * setShopCodeforCategory, helpPressed and okPressed all read it when the dialog is built or
	 * saved.
	 */
	private ShopOrderMstDto mstdto;
	private String shopseq;
	/**
	 * Courier companies filled by getExpress; each entry becomes one item of the courier combo,
	 * with the delivery company code as the value and its name as the label.
	 */
	private List<ShopDeliveryDto> datasource;
	
	/**
	 * Fields declared without an access modifier, such as this one, are package-private. Any class
	 * in com.qualevex.mlink.tot.ui can reach them directly.
	 */
	ShopProductGmarketAdditionDto gmarketdto;
	/**
	 * Ship-from places parsed by getOutAddress; setoutAddress looks an entry up here by place
	 * number to fill the read-only detail fields.
	 */
	List<OutAddress> outaddress;
	/**
	 * Shipping policies loaded by getExpressMethod, the source of the shipment-policy combo.
	 */
	List<ExpressMethod> express;
	/**
	 * Return addresses scraped by getInAddress; setReTurnaddr looks entries up here by incode.
	 */
	List<InAddress> inaddress;
	/**
	 * Fee templates for the ship-from place selected when getShipment last ran; that method
	 * replaces this list on every call.
	 */
	List<ShipMent> shipMents;
	
	/**
	 * Saved record being edited or copied, or null for a new record. init restores controls from
	 * it only when it is non-null, and okPressed inserts when it is null and otherwise updates or
	 * copies according to status.
	 */
	private ShopGmarketAdditionDto adto;
	
	private Product11stManager opener1;
	
	private List<String> proddto;
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
	
	/**
	 * Edit mode given by the caller: "modify" makes okPressed update adto's row, and "copy" makes
	 * it insert a new row and makes init append a copy marker to the title. Constructors without a
	 * status argument leave it null.
	 */
	String status;
	
	/**
	 * Progress indicator opened by the caller; createDialogArea closes it once the controls are
	 * built and filled. Constructors without this argument leave it null, and the empty catch
	 * around the close absorbs the resulting exception.
	 */
	private IShopProgress loading;
	/**
	 * Shop user ID and shop sequence supplied only by the nine-argument constructor; okPressed
	 * stores them on a copy when both are non-null.
	 */
	private String shoppingId;
	private String shopSeq;
	static String host;
	
	Button btnOk;
	Button btn_help;
	Button btnCancel; 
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
	/**
	 * ShopCombo wrappers pair each displayed combo item with a value code; the rest of the class
	 * reads and writes these combos by value through the wrappers rather than by item index.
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
	
	Button btn_quickservice;
	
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
	 * One delivery-fee template from getShipment: its template number, a fee-type label and the
	 * floored fee amount as text.
	 */
	class ShipMent {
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
	 * One return-address row scraped by getInAddress: the row's radio element id as code, a
	 * display name, the address and two phone numbers.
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
	 * One shipping-policy entry from getExpressMethod: policy number and description. Despite its
	 * name it feeds the shipment-policy combo, not the courier combo.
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


	/**
	 * One ship-from place from getOutAddress. The two fee fields hold display text with a label
	 * prefix rather than numbers, and defaultis keeps the raw flag string that getOutAddress
	 * compares with "true".
	 */
	class OutAddress{

		//		• 제휴사회원코드 (필수)
		private String masterid;
		//		• 회원 주소번호 (필수)
		private String membaddrno;
		//		• 출고배송비 고유번호 (선택 (다수가능시 필수))
		private String shipmentplaceno;
		//		• 출고배송비 별칭 (선택 (다수가능시 필수))
		private String shipmentplacename;
		//		• 출고지 주소1 (필수)
		private String addr1;
		//		• 출고지 주소2 (필수)
		private String addr2;
		//		• 출고지 휴대폰번호 (선택)
		private String cellphone;
		//		• 출고지 전화번호 (선택)
		private String hometel;
		//		• 제주추가배송비 (필수)
		private String jejufee;
		//		• 도서산간배송비 (필수)
		private String dtcfee;
		//		• 회원 주소로 유지여부 (필수)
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
	 * Opened from the product-setting dialog without a status, so status stays null and okPressed
	 * treats the save as a non-copy. The opener argument is not stored.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell parentShell,ProductSetDialog opener,ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq,IShopProgress loading) {
		super(parentShell);
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;

	}

	/**
	 * Variant that stores opener1 and a string list but leaves mstdto, status and loading at null.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, Product11stManager opener2,
			List<String> list, ShopGmarketAdditionDto gmarketdto2,
			String seq) {
		super(shell);
		this.opener1 = opener2;
		this.adto = gmarketdto2;
		this.proddto = list;
		this.shopseq = seq;
	}

	/**
	 * Edit or copy entry from the product-setting dialog; status chooses modify or copy behaviour
	 * in init and okPressed.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * Same fields as the first constructor, opened from the send dialog; status stays null.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;
	}

	/**
	 * Opened from the send dialog with a status but no progress indicator, so loading stays null.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq, String status2) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
	}

	/**
	 * Variant taking a Product11stManager opener, which is not stored; sets status and loading
	 * like the others.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, Product11stManager opener2, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status2,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;
	}

	/**
	 * Same fields as the previous constructor, opened from the send dialog.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq, String status2, IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;

	}

	/**
	 * Only constructor that sets shoppingId and shopSeq. When status is "copy" and both are
	 * non-null, okPressed saves the copy under these values instead of mstdto's.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status2,IShopProgress loading,String shoppingID,String shopseq2) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopseq2;
	}

	/**
	 * Large-category rows as [code, name] pairs bound to the large shop-category combo.
	 * getCatefory clears it before each search; getLargeCatefory and the five-argument
	 * getLargeCatefory1 append to it, and the list form of getLargeCatefory1 rebuilds it.
	 */
	List<List<String>> contents = new ArrayList<>();
	/**
	 * Level-1 ESM category rows as [code, name], cleared in getCatefory and filled by
	 * getESM_Level1.
	 */
	private List<List<String>> esm_contents = new ArrayList<>();
	/**
	 * Shop code resolved from the shop name in getCatefory. It starts empty, and categorySave
	 * refuses to run until a search has set it.
	 */
	private String shopcd = "";
	/**
	 * Credentials and keys copied from the shop detail row in getCatefory and reused by every
	 * later category command while the dialog is open.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	/**
	 * Category match list taken from ESM leaf results in getLargeCatefory1 and sent along with
	 * every shop-level category request through setSdcatemath.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Caches of child rows per selected parent code for the shop-category levels: L2 by large
	 * code, L3 by middle code, L4 by small code. They are keyed by the code alone and are cleared
	 * only in the list form of getLargeCatefory1, not by a new search.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	/**
	 * Same caching for the ESM levels: esm_L2 holds level-2 rows keyed by the level-1 code, and so
	 * on up to esm_L6 keyed by the level-5 code.
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
	/**
	 * Wrappers over the four shop-category combos; their selection values drive setCateglarge,
	 * setCategmidium, setCategsmall and categorySave.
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
	 * Category attached to this record. init fills it from adto, categorySave overwrites it,
	 * setcategSetting clears its number and name, and okPressed copies its codes into the saved
	 * DTO.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_59;
	private Button btn_mirrorImgYN;
	private Label label_69;
	private Label label_159;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnUseProductDelviery;
	private Button btnUseAdditionalDelivery;
	private Label label_deliveryType;
	/**
	 * User-Agent header sent with the seller-site requests in getShipment, getInAddress,
	 * getExpressMethod and getOutAddress.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	/**
	 * Shared Gson parser for the JSON bodies of the seller-site fetches.
	 */
	JsonParser jsonparser = new JsonParser();
	private Composite composite_13;
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	private Label lbl_condition;
	
	
	/**
	 * Builds four tabs (basic settings, delivery, product notice, header/footer), each a
	 * ScrolledComposite holding a two-column grid of label cells and control cells. Defaults set
	 * here are provisional: the trailing init call overwrites them from adto, and the set* calls
	 * after it bring enabled and visible states into line with whichever radios ended up selected.
	 * Programmatic setSelection and select calls fire no SWT events, so the listeners added here
	 * run only on user action.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Root composite returned to the dialog; the tab folder fills it in both directions.
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		
		//기본정보설정
		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Tab contents scroll inside a ScrolledComposite; expand flags make the content fill the
		// viewport, and the content and minimum size are assigned near the end of the method once
		// the rows exist.
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		
		// Two-column grid: column one holds bold field labels, column two the control groups;
		// section headers and separators span both columns.
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		
		label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label.setText("기본정보");
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//	*부가정보 이름
		label_1 = new Label(composite, SWT.NONE);
		// Fixed width hint keeps the first column aligned across rows of this tab.
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 150;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("*부가정보 이름");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		txt_title = new Text(composite, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		// Horizontal separators between fields span both grid columns.
		label_2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		//쇼핑몰 카테고리
		Composite composite_c14 = new Composite(composite, SWT.NONE);
		// Nested two-column grid holding the category label and the whole category-search area.
		composite_c14.setLayout(new GridLayout(2, false));
		GridData gd_composite_c14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		composite_c14.setLayoutData(gd_composite_c14);
		
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 170;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		
		// Local holder for the category-search row; it shadows the composite_15 field.
		Composite composite_15 = new Composite(composite_c14, SWT.NONE);
		composite_15.setLayout(new GridLayout(4, false));
		
	    // Checking this box enables the category search row through setcategSetting; clearing it
	    // also wipes the committed category number and name.
	    btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		
		// Three empty labels fill the rest of the first row of the four-column grid, so
		// composite151 begins on a new row.
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		// Seven-column block holding the shop name and ID, two search buttons, five ESM level
		// combos, four shop-level combos, the save button and the read-only results, placed row by
		// row according to their column spans.
		composite151 = new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(7, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Read-only; setShopCodeforCategory fills it from mstdto, and getCatefory resolves the
		// shop code from this text.
		txt_shopnam = new Text(composite151, SWT.BORDER);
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
		// Enables the ESM level combos for the two ESM shop names, then loads the top category
		// level for the shop shown in txt_shopnam.
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				//조회
				categoryEnable(txt_shopnam.getText());
				getCatefory();
			}
		});
		
		// Opens ShopSearchToCategoryNameView through openSearchToCategoryName.
		this.btn_categorySerach = new Button(composite151, SWT.NONE);
		GridData gd_btn_categorySerach = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_categorySerach.heightHint = 25;
		btn_categorySerach.setLayoutData(gd_btn_categorySerach);
		btn_categorySerach.setText("카테고리 검색");
		btn_categorySerach.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_categorySerach.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				//검색
				openSearchToCategoryName();
			}
		});
		// Two empty cells finish the current row of the seven-column grid.
		new Label(composite151, SWT.NONE);
		new Label(composite151, SWT.NONE);
		
        // ESM level combos start disabled; categoryEnable turns them on only for the two ESM shop
        // names. Each selection loads the next level, and any exception from the loader is
        // swallowed by the listener.
        cb_EsmCategory1 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory1.setEnabled(false);
        cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level1(scb_EsmCategory1.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        // The wrapper is created after the listener is registered; the listener reads
        // scb_EsmCategory1 only when an event fires, by which time the field is set.
        scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);
        
        cb_EsmCategory2 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory2.setEnabled(false);
        scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
        cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level2(scb_EsmCategory2.getSelectionValue());
				} catch (Exception e1) {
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
				try {
					selectedESM_Level3(scb_EsmCategory3.getSelectionValue());
				} catch (Exception e1) {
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
				try {
					selectedESM_Level4(scb_EsmCategory4.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        cb_EsmCategory5 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        cb_EsmCategory5.setEnabled(false);
        scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
        cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level5(scb_EsmCategory5.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
		// Shop-category levels start with a single placeholder item selected;
		// setCodeBind(...).build replaces the items when a level is loaded.
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);
		// Choosing a large category loads its middle categories, from L2_contents when already
		// cached.
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setCateglarge(scb_categlagcd.getSelectionValue());
					} catch (Exception e1) {
					}
			}
		});
		scb_categlagcd = new ShopCombo(cb_lagcate);
		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
		cb_midcate.select(0);
		// Choosing a middle category loads its small categories through setCategmidium.
		cb_midcate.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategmidium(scb_categmidcd.getSelectionValue());
				} catch (Exception e1) {
				}
				
			}
		});
		scb_categmidcd = new ShopCombo(cb_midcate);
		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
		cb_smlcate.select(0);
		// Choosing a small category loads its detail categories through setCategsmall.
		cb_smlcate.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategsmall(scb_categsmlcd.getSelectionValue());
				} catch (Exception e1) {
				}
				
			}
		});
		scb_categsmlcd = new ShopCombo(cb_smlcate);
		// Deepest shop level; it has no listener because nothing loads below it, and categorySave
		// reads its value directly.
		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
		cb_detcate.select(0);
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		// Commits the current combo selections into catDto and the result fields through
		// categorySave.
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnCategorySave_1.heightHint = 25;
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		// SelectionListener is implemented in full here, so widgetDefaultSelected needs an empty
		// body.
		btnCategorySave_1.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				categorySave();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// Read-only display of the committed shop category: the full name here and the number in
		// txt_categNo; both are filled by categorySave and init and cleared by setcategSetting.
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		text_esmCategoryNm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		text_esmCategoryNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품이미지
		Label lblNewLabel_pdImg = new Label(composite, SWT.NONE);
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		//기본 이미지 1:1 대 3:4
		Composite composite_pdImg2 = new Composite(composite, SWT.NONE);
		composite_pdImg2.setLayout(new GridLayout(5, false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// The two ratio radios share composite_pdImg2, so SWT treats them as one group;
		// setProductImgRatio re-asserts the pair after each click.
		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		// Empty cell in the label column so the size hints line up under the radios.
		new Label(composite, SWT.NONE);
		Composite composite_pdImg3 = new Composite(composite, SWT.NONE);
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
		
		
		lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("ESM 브랜드");
		
		// Assigns the local composite_15 declared for the category row, not the field; from here
		// on that local refers to the brand section.
		composite_15 = new Composite(composite, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
	
		
		// Checked by default; while checked setBrand disables every brand option, and okPressed
		// saves brand as "N" when checked and "Y" otherwise.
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
		// Brand source radios: product data (saved as brand1 "1") or the text typed in text_2
		// ("2"); setBrand1 enables the controls that belong to whichever is chosen.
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
		
		// Absolute layout; the two failure-handling radios sit in their own composite, so SWT
		// groups them separately from the brand-source radios.
		composite_12 = new Composite(composite_15, SWT.NONE);
		composite_12.setLayout(null);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.heightHint = 48;
		gd_composite_12.widthHint = 332;
		composite_12.setLayoutData(gd_composite_12);
		
		lblNewLabel_38 = new Label(composite_12, SWT.NONE);
		lblNewLabel_38.setBounds(5, 5, 165, 15);
		lblNewLabel_38.setText("* 브랜드가 조회되지 않을 경우");
		
		// Failure handling, saved as brand2 "1" for this radio and "2" for the next, written only
		// when the product-data source is chosen.
		this.btnBrand2_1 = new Button(composite_12, SWT.RADIO);
		btnBrand2_1.setBounds(5, 25, 99, 16);
		btnBrand2_1.setText("실패 처리");
		
		this.btnBrand2_2 = new Button(composite_12, SWT.RADIO);
		btnBrand2_2.setBounds(117, 26, 113, 16);
		btnBrand2_2.setText("브랜드 없이 등록");
		
		lblNewLabel_39 = new Label(composite_15, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_39.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_39.setText("- 검색 결과가 여러 개 일 경우, 첫 번째 항목으로 적용됩니다.");
		
		lblNewLabel_40 = new Label(composite_15, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_40.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_40.setText("- '브랜드 없이 등록'을 선택한 경우, 조회 실패 시 사이트에서 브랜드가 노출되지 않을 수 있습니다.");
		
		//ESM 브랜드 표시
		lblNewLabel_10 = new Label(composite_15, SWT.NONE);
		lblNewLabel_10.setText("ESM 브랜드 :");
		
		// Brand name used with the typed source; saved as brand3 and restored from it.
		text_2 = new Text(composite_15, SWT.BORDER);
		GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_2.widthHint = 200;
		text_2.setLayoutData(gd_text_2);
		
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//판매기간
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("판매기간");
		
		// Three columns: off radio, on radio and the period combo.
		composite_saleperiod = new Composite(composite, SWT.NONE);
		composite_saleperiod.setLayout(new GridLayout(3, false));
		
		// Off is the default; setSaleperiod then keeps the period combo disabled and forced to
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
		
		// Period values are day counts as strings; 120 is preselected, and it is also what
		// okPressed saves whenever the period is off.
		cb_saleperiod = new Combo(composite_saleperiod, SWT.NONE);
		GridData gd_cb_saleperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_saleperiod.widthHint = 71;
		cb_saleperiod.setLayoutData(gd_cb_saleperiod);
		scb_saleperiod = new ShopCombo(cb_saleperiod);
		scb_saleperiod.add("15일", "15", 0);
		scb_saleperiod.add("30일", "30", 1);
		scb_saleperiod.add("60일", "60", 2);
		scb_saleperiod.add("90일", "90", 3);
		scb_saleperiod.add("120일", "120", 4);
		scb_saleperiod.selectValue("120");
		cb_saleperiod.setEnabled(false);
		
		label_7 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		//판매자부담할인
		lblNewLabel_67 = new Label(composite, SWT.NONE);
		lblNewLabel_67.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setText("판매자 부담 할인");
		
		composite_24 = new Composite(composite, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		// Seller discount off/on; each change updates enabled states and reruns discount() so the
		// summary fields follow.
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
		// Empty cell completes the first row of composite_24, so composite_25 starts the second
		// row beside it.
		new Label(composite_24, SWT.NONE);
		btnSellerDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		// Seven-column row: fixed/percent radios, amount field, date-range checkbox, then the two
		// date fields around a tilde label.
		composite_25 = new Composite(composite_24, SWT.NONE);
		composite_25.setLayout(new GridLayout(7, false));
		
		// Fixed amount (saved as "1") versus percent ("2"); they live in composite_25, apart from
		// the off/on radios, so they form their own group. Each click reruns discount(), which
		// reads this pair to decide whether the value is an integer amount or a float rate.
		btnSellerDiscount1_1 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_1.setText("정액(원)");
		btnSellerDiscount1_1.setSelection(true);
		btnSellerDiscount1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		
		btnSellerDiscount1_2 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_2.setText("정율(%)");
		btnSellerDiscount1_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		
		// Discount value typed as text; every key release reruns discount(), which parses it with
		// Integer.parseInt in fixed mode and Float.valueOf in percent mode.
		txt_sellerDiscount2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount2.widthHint = 80;
		txt_sellerDiscount2.setLayoutData(gd_txt_sellerDiscount2);
		txt_sellerDiscount2.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		// Shows or hides the date fields through setSellDiscount1; okPressed saves the dates only
		// while this is checked.
		btnCheckButton_6 = new Button(composite_25, SWT.CHECK);
		btnCheckButton_6.setText("기간설정 사용");
		btnCheckButton_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellDiscount1();
			}
		});
		
		txt_sellerDiscount3_1 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerDiscount3_1.widthHint = 100;
		txt_sellerDiscount3_1.setLayoutData(gd_txt_sellerDiscount3_1);
		// Clicking the field opens a CommonCal picker bound to this Text, which is how the start
		// date is entered.
		txt_sellerDiscount3_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_1);
				calander.open();
			}
		});
		
		lblNewLabel_72 = new Label(composite_25, SWT.NONE);
		lblNewLabel_72.setText("~");
		
		txt_sellerDiscount3_2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerDiscount3_2.widthHint = 100;
		txt_sellerDiscount3_2.setLayoutData(gd_txt_sellerDiscount3_2);
		// Same picker for the end date.
		txt_sellerDiscount3_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_2);
				calander.open();
			}
		});
		
		lblNewLabel_68 = new Label(composite_24, SWT.NONE);
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_68.setText("- 판매자 부담 할인 정보는 실제 적용까지 최대 1분이 소요됩니다.");
		
		lblNewLabel_69 = new Label(composite_24, SWT.NONE);
		lblNewLabel_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_69.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_69.setText("- 변경 내용이 미표시 될 경우 잠시 후 다시 확인해 주시기 바랍니다.");
		
		lblNewLabel_70 = new Label(composite_24, SWT.NONE);
		lblNewLabel_70.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_70.setText("- 정액 : 최소 100원 이상, 10원 단위 입력. 판매가 대비 70%까지 허용");
		
		lblNewLabel_71 = new Label(composite_24, SWT.NONE);
		lblNewLabel_71.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_71.setText("- 정율 : 1~70%까지 가능");
		
		label_6 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//최대구매 허용수량
		lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_15.setText("최대구매 허용수량");
		
		// Two columns with no spacing: each limit radio sits beside the composite holding its
		// inputs, and setMaximumBuy shows only the composite of the selected radio.
		composite_6 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_6 = new GridLayout(2, false);
		gl_composite_6.horizontalSpacing = 0;
		gl_composite_6.marginWidth = 1;
		gl_composite_6.verticalSpacing = 0;
		gl_composite_6.marginHeight = 0;
		composite_6.setLayout(gl_composite_6);
		
		//btn_maximumbuy1
		this.btn_maximumbuy1 = new Button(composite_6, SWT.RADIO);
		GridData gd_btn_maximumbuy1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_maximumbuy1.heightHint = 25;
		btn_maximumbuy1.setLayoutData(gd_btn_maximumbuy1);
		btn_maximumbuy1.setText("제한없음");
		btn_maximumbuy1.setSelection(true);
		
		// Empty cell beside the first radio, which has no inputs.
		new Label(composite_6, SWT.NONE);
		btn_maximumbuy1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		//btn_maximumbuy2
		this.btn_maximumbuy2 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy2.setText("최대구매제한");
		btn_maximumbuy2.addSelectionListener(new SelectionAdapter() {
			@Override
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
		
		lblNewLabel_17 = new Label(composite_7, SWT.NONE);
		lblNewLabel_17.setText("개 까지 구매 가능(최대 999개)");
		
		//btn_maximumbuy3
		this.btn_maximumbuy3 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy3.setText("기간제한");
		btn_maximumbuy3.addSelectionListener(new SelectionAdapter() {
			@Override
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
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_19.setText("일 동안 최대");
		
		txt_maximumbuyvalue3 = new Text(composite_8, SWT.BORDER);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 까지 구매가능");
		
		//btn_maximumbuy4
		this.btn_maximumbuy4 = new Button(composite_6, SWT.RADIO);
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
		txt_maximumbuyvalue4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_22 = new Label(composite_85, SWT.NONE);
		lblNewLabel_22.setText("개까지 구매 가능");
		
		label_11 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//세부정보
		lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_8.setText("세부정보");
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_8.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//모델명
		lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_9.setText("모델명");
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_11 = new Composite(composite, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Checked means no model name: okPressed saves modelname as "N" when checked and "Y" when
		// not.
		btnCheckButton_13 = new Button(composite_11, SWT.CHECK);
		btnCheckButton_13.setText("모델명 등록안함");
		
		label_13 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//카테고리 복수
		lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("카테고리 식품 복수 원산지 체크");
		
		composite_10 = new Composite(composite, SWT.NONE);
		composite_10.setLayout(new GridLayout(3, false));
		
		// Plural-origin radios are disabled, so only init changes them; btnDetailInformation
		// shares the composite and therefore the same radio group.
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
		
		//기타 설정사항
		label_28 = new Label(composite, SWT.NONE);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_28.setText("기타 설정사항");
		label_28.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_28.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//이미지 리사이징
		Label lblNewLabel_109 = new Label(composite, SWT.NONE);
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_109.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_109.setText("이미지 리사이징");
		
		Composite composite_40 = new Composite(composite, SWT.NONE);
		composite_40.setLayout(new GridLayout(4, false));
		
		// Resize off/on; setImageResize enables the size combo only while on.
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
		
		// Target sizes for resizing; the value is saved as imageresize1 only while resizing is on.
		combo = new Combo(composite_40, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 153;
		combo.setLayoutData(gd_combo);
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
		
		label_38 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//해외판매여부
		lblNewLabel_258 = new Label(composite, SWT.NONE);
		lblNewLabel_258.setText("해외판매여부");
		lblNewLabel_258.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_38 = new Composite(composite, SWT.NONE);
		composite_38.setLayout(new GridLayout(1, false));
		
		// Checked saves overseassales as "true", unchecked as "false"; init compares against the
		// same lower-case spelling.
		btn_overarea = new Button(composite_38, SWT.CHECK);
		btn_overarea.setText("해외판매를 진행하지 않음");
		
		this.label_12 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		this.label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//청소년 구매불가
		this.lblNewLabel_23 = new Label(composite, SWT.NONE);
		this.lblNewLabel_23.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		this.lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		this.lblNewLabel_23.setText("청소년 구매불가");
		
		this.composite_9 = new Composite(composite, SWT.NONE);
		this.composite_9.setLayout(new GridLayout(2, false));
		
		// Youth purchase radios save youthbuy as "Y" or "N".
		btnYouthBuyY = new Button(this.composite_9, SWT.RADIO);
		btnYouthBuyY.setText("예");
		
		btnYouthBuyN = new Button(this.composite_9, SWT.RADIO);
		btnYouthBuyN.setText("아니오");
		btnYouthBuyN.setSelection(true);
		
		label_9 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//포털 가격비교 사이트 할인적용
		lblNewLabel_73 = new Label(composite, SWT.NONE);
		lblNewLabel_73.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_73.setText("포털 가격비교 사이트 할인적용");
		
		composite_27 = new Composite(composite, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		// Portal price radios save "True" or "False" with a capital first letter, and init
		// compares against the same spelling.
		btnPortalPriceY = new Button(composite_27, SWT.RADIO);
		btnPortalPriceY.setText("등록함");
		btnPortalPriceY.setSelection(true);
		btnPortalPriceY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		btnPortalPriceN = new Button(composite_27, SWT.RADIO);
		btnPortalPriceN.setText("등록안함");
		btnPortalPriceN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		
		label_10 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//사이트 부담 할인
		lblNewLabel_91 = new Label(composite, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_91.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_91.setText("사이트 부담 할인");
		
		this.composite_34 = new Composite(composite, SWT.NONE);
		this.composite_34.setLayout(new GridLayout(2, false));
		
		// Site discount radios also save "True" or "False".
		btn_siteY = new Button(this.composite_34, SWT.RADIO);
		btn_siteY.setText("적용함");
		btn_siteY.setSelection(true);
		
		btn_siteN = new Button(this.composite_34, SWT.RADIO);
		btn_siteN.setText("적용안함");
		
		
		label_30 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//ISBN 등록여부 
		lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_13.setText("ISBN 등록여부");			
		
		//ISBN
		composite_4 = new Composite(composite, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		// Disabled, so it shows only what init restored; checked saves isbn as the no-ISBN marker
		// text and unchecked as an empty string.
		btnCheckButton = new Button(composite_4, SWT.CHECK);
		btnCheckButton.setText("ISBN 코드없음");
		btnCheckButton.setEnabled(false);
		
		lblNewLabel_14 = new Label(composite_4, SWT.NONE);
		lblNewLabel_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_14.setText("- 도서 카테고리에 ISBN 코드 등록을 사용하지 않으실 경우 설정하십시오.");
		
		label_29 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_97 = new Label(composite, SWT.NONE);
		lblNewLabel_97.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("G마켓 고객혜택 서비스");
		
		this.composite_36 = new Composite(composite, SWT.NONE);
		this.composite_36.setLayout(new GridLayout(1, false));
		
		// Ten-column grid for the multi-purchase discount; the title label spans ten rows down the
		// first column.
		composite_37 = new Composite(this.composite_36, SWT.NONE);
		composite_37.setLayout(new GridLayout(10, false));
		GridData gd_composite_37 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_37.setLayoutData(gd_composite_37);

		lblNewLabel_98 = new Label(composite_37, SWT.NONE);
		GridData gd_lblNewLabel_98 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 10);
		gd_lblNewLabel_98.widthHint = 100;
		lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
		lblNewLabel_98.setText("복수구매 할인");
		lblNewLabel_98.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Multi-purchase off/on: setMulti enables or disables the block and discount() recomputes
		// the totals. The on radio also calls setMultiCheck to apply the current mode.
		btn_multiN = new Button(composite_37, SWT.RADIO);
		btn_multiN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_multiN.setSelection(true);
		btn_multiN.setText("미사용");
		btn_multiN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMulti();
				discount();
			}
		});
		
		btn_multiY = new Button(composite_37, SWT.RADIO);
		btn_multiY.setText("사용");
		btn_multiY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMulti();
				discount();
				setMultiCheck();
			}
		});
		
		cb_multicheck = new Combo(composite_37, SWT.NONE);
		GridData gd_cb_multicheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_cb_multicheck.widthHint = 200;
		cb_multicheck.setLayoutData(gd_cb_multicheck);
		
		// Mode values: "S" for quantity-tier discounts using the txtPlurBuy fields, "P" for a free
		// item using txt_txt_multicnt.
		scb_multicheck = new ShopCombo(cb_multicheck);
		scb_multicheck.add("구매수량별 할인 설정", "S", 0);
		scb_multicheck.add("구매수량별 무료제공 설정", "P", 1);
		scb_multicheck.selectValue("S");
		
		cb_multicheck.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setMultiCheck();
			}
		});
		
		lblNewLabel_99 = new Label(composite_37, SWT.NONE);
		lblNewLabel_99.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_99.setText("- 복수 구매 할인은 상품 등록 후 상품 편집 페이지에서 설정 가능\n");
		
		lblNewLabel_100 = new Label(composite_37, SWT.NONE);
		lblNewLabel_100.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_100.setText("- 적용 기간 : ");
		
		// Period start and end are picked with CommonCal; okPressed requires both whenever
		// multi-purchase is on.
		txt_multisrt = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_multisrt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_multisrt.widthHint = 100;
		txt_multisrt.setLayoutData(gd_txt_multisrt);
		txt_multisrt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_multisrt);
				calander.open();
			}
		});
		
		lblNewLabel_101 = new Label(composite_37, SWT.NONE);
		lblNewLabel_101.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_101.setText(" ~ ");
		
		txt_multiend = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_multiend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_txt_multiend.widthHint = 100;
		txt_multiend.setLayoutData(gd_txt_multiend);
		txt_multiend.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_multiend);
				calander.open();
			}
		});
		
		lblNewLabel_102 = new Label(composite_37, SWT.NONE);
		lblNewLabel_102.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_102.setText("- 적용 기간 시작 날짜 미입력 또는 작업 일자보다 이전 날짜일 시 작업 일자로 등록됩니다.");
		lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_103 = new Label(composite_37, SWT.NONE);
		lblNewLabel_103.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_103.setText("- 적용 기간 종료 날짜 미입력 또는 시작 일자보다 이전 날짜일 시 시작 일자+1일로 \n  등록됩니다.");
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_104 = new Label(composite_37, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_104.setText("- 날짜 형식은 yyyy-mm-dd형식으로 입력해주세요.(예시 : 2019-01-01)");
		lblNewLabel_104.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		lblNewLabel_105 = new Label(composite_37, SWT.NONE);
		lblNewLabel_105.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_105.setText("- 적용사항 :  구매수량 ");

		// Quantity for the free-item mode "P", saved as plurbuy3.
		txt_txt_multicnt = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_txt_multicnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_txt_txt_multicnt.widthHint = 100;
		txt_txt_multicnt.setLayoutData(gd_txt_txt_multicnt);
		
		lblNewLabel_106 = new Label(composite_37, SWT.NONE);
		lblNewLabel_106.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_106.setText(" 개 이상이면 1개 상품을 무료로 제공 ");
		
		//할인 설정
		new Label(composite_37, SWT.NONE);
		// Two empty cells shift the tier row right under the mode controls.
		new Label(composite_37, SWT.NONE);
		// Tier row for mode "S": threshold and its unit, then the discount value and its unit.
		composite_73 = new Composite(composite_37, SWT.NONE);
		composite_73.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		composite_73.setLayout(new GridLayout(4, false));
		
		lblNewLabel_90 = new Label(composite_73, SWT.NONE);
		lblNewLabel_90.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_90.setText("구매수량");
		
		txtPlurBuy4 = new Text(composite_73, SWT.BORDER);
		txtPlurBuy4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		cbPlurBuy5 = new Combo(composite_73, SWT.NONE);
		cbPlurBuy5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Threshold unit: "CN" counts items and "PR" compares an amount; saved as plurbuy5.
		scbPlurBuy5 = new ShopCombo(cbPlurBuy5);
		scbPlurBuy5.add("개(수량)", "CN", 0);
		scbPlurBuy5.add("원(금액)", "PR", 1);
		scbPlurBuy5.select(0);
		
		lblNewLabel_94 = new Label(composite_73, SWT.NONE);
		lblNewLabel_94.setText("이상이면");
		
		lblNewLabel_95 = new Label(composite_73, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_95.setText("└> 상품별 할인");
		
		// Discount value for mode "S"; discount() parses it as an integer when the unit is "PR"
		// and as a float when it is "RT".
		txtPlurBuy6 = new Text(composite_73, SWT.BORDER);
		txtPlurBuy6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtPlurBuy6.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		
		cbPlurBuy7 = new Combo(composite_73, SWT.NONE);
		cbPlurBuy7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cbPlurBuy7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		// Discount unit: "RT" for a percent or "PR" for won; discount() adds "RT" values to the
		// rate total and "PR" values to the amount total.
		scbPlurBuy7 = new ShopCombo(cbPlurBuy7);
		scbPlurBuy7.add("%", "RT", 0);
		scbPlurBuy7.add("원", "PR", 1);
		scbPlurBuy7.select(0);
		
		new Label(composite_73, SWT.NONE);

		lblNewLabel_96 = new Label(composite_37, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_96.setText("예시 : 구매 수량이 3개 이상이면, 전체 10% 할인, 4개인 경우도 전체 10% 할인" );
		lblNewLabel_143 = new Label(composite_37, SWT.NONE);
		lblNewLabel_143.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_143.setText("예시 : 구매 수량이 2개일 경우 1개의 상품을 무료로 제공하고, 4개 구매 시 2개 무료" );
		
		label_99 = new Label(this.composite_36, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Five-column block for seller smile points; the title label spans four rows.
		composite_90 = new Composite(this.composite_36, SWT.NONE);
		composite_90.setLayout(new GridLayout(5, false));
		composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_252 = new Label(composite_90, SWT.NONE);
	    GridData gd_lblNewLabel_252 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 4);
		gd_lblNewLabel_252.widthHint = 100;
		lblNewLabel_252.setLayoutData(gd_lblNewLabel_252);
		lblNewLabel_252.setText("판매자 지급\n스마일포인트");
		lblNewLabel_252.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Smile point off/on; the rate typed in txt_smilepoint is a percent that discount() adds
		// to the rate total.
		btn_smileN = new Button(composite_90, SWT.RADIO);
		btn_smileN.setText("미사용");
		btn_smileN.setSelection(true);
		btn_smileN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmile();
				discount();
			}	
		});
		
		btn_smileY = new Button(composite_90, SWT.RADIO);
		btn_smileY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_smileY.setText("사용");
		btn_smileY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmile();
				discount();
			}
		});
		
		lblNewLabel_253 = new Label(composite_90, SWT.NONE);
		lblNewLabel_253.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_253.setText("상품 가격의 ");
		
		txt_smilepoint = new Text(composite_90, SWT.BORDER);
		GridData gd_txt_smilepoint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_smilepoint.widthHint = 80;
		txt_smilepoint.setLayoutData(gd_txt_smilepoint);
		// Each key release reruns discount(), which parses this text with Float.valueOf.
		txt_smilepoint.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_254 = new Label(composite_90, SWT.NONE);
		lblNewLabel_254.setText("%");
		
		lblNewLabel_255 = new Label(composite_90, SWT.NONE);
		lblNewLabel_255.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_255.setText("- G마일리지 기본 설정이 '미지급'으로 설정된 경우 마일리지 사용이 불가능합니다.");
		lblNewLabel_255.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_256 = new Label(composite_90, SWT.NONE);
		lblNewLabel_256.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_256.setText("- [G마일리지 관리] 기능을 이용하여 기본설정을 변경해 주시기 바랍니다.");
		lblNewLabel_256.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_98 = new Label(this.composite_36, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Six-column block for donation shopping; the title label spans six rows.
		composite_89 = new Composite(this.composite_36, SWT.NONE);
		composite_89.setLayout(new GridLayout(6, false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_241 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_241 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 6);
		gd_lblNewLabel_241.widthHint = 100;
		lblNewLabel_241.setLayoutData(gd_lblNewLabel_241);
		lblNewLabel_241.setText("후원쇼핑");
		lblNewLabel_241.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Donation off/on; setSupport enables the period, amount, limit and field controls, and
		// discount() adds the donation amount to the amount total.
		btn_supportN = new Button(composite_89, SWT.RADIO);
		btn_supportN.setText("미사용");
		btn_supportN.setSelection(true);
		btn_supportN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSupport();
				discount();
			}	
		});
		btn_supportY = new Button(composite_89, SWT.RADIO);
		btn_supportY.setText("사용");
		btn_supportY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSupport();
				discount();
			}
		});
		
		// Three empty cells finish the first row after the two radios.
		new Label(composite_89, SWT.NONE);
		new Label(composite_89, SWT.NONE);
		new Label(composite_89, SWT.NONE);
		
		lblNewLabel_242 = new Label(composite_89, SWT.NONE);
		lblNewLabel_242.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_242.setText("- 지마켓 후원쇼핑은 등록/삭제만 가능하며 수정 시에는 ESM에서 '미사용'으로 설정 후\n  다시 등록하십시오.");
		lblNewLabel_242.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		lblNewLabel_243 = new Label(composite_89, SWT.NONE);
		lblNewLabel_243.setText("후원기간 :");
	
		new Label(composite_89, SWT.NONE);
		// Donation period start and end use the same CommonCal picker; okPressed requires both
		// while donation is on.
		txt_sptperiodst = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptperiodst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptperiodst.widthHint = 100;
		txt_sptperiodst.setLayoutData(gd_txt_sptperiodst);
		txt_sptperiodst.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sptperiodst);
				calander.open();
			}
		});
		
		lblNewLabel_247 = new Label(composite_89, SWT.NONE);
		lblNewLabel_247.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_247.setText(" ~ ");
		
		
		txt_sptperiodend = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptperiodend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptperiodend.widthHint = 100;
		txt_sptperiodend.setLayoutData(gd_txt_sptperiodend);
		txt_sptperiodend.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sptperiodend);
				calander.open();
			}
		});
		
		lblNewLabel_244 = new Label(composite_89, SWT.NONE);
		lblNewLabel_244.setText("후원금액 :");
		
		new Label(composite_89, SWT.NONE);
		txt_sptprc = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptprc.widthHint = 100;
		txt_sptprc.setLayoutData(gd_txt_sptprc);
		// Donation amount in won; discount() parses it with Integer.parseInt on each key release.
		txt_sptprc.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_248 = new Label(composite_89, SWT.NONE);
		lblNewLabel_248.setText("원");

		lblNewLabel_250 = new Label(composite_89, SWT.NONE);
		lblNewLabel_250.setText("* 최소 100원이상 ~ 최대판매가의 80%이하");
		lblNewLabel_250.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_245 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_245 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_245.widthHint = 150;
		lblNewLabel_245.setLayoutData(gd_lblNewLabel_245);
		lblNewLabel_245.setText("누적적립한도액 :");
		
		// Accumulation limit, saved as donation3; okPressed only checks that it is non-empty.
		txt_sptprctotal = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptprctotal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptprctotal.widthHint = 100;
		txt_sptprctotal.setLayoutData(gd_txt_sptprctotal);
		
		lblNewLabel_249 = new Label(composite_89, SWT.NONE);
		lblNewLabel_249.setText("원");
		
		lblNewLabel_251 = new Label(composite_89, SWT.NONE);
		lblNewLabel_251.setText("* 최소 10,000원이상 ~ 최대 제한없음");
		lblNewLabel_251.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_246 = new Label(composite_89, SWT.NONE);
		lblNewLabel_246.setText("후원분야 :");
		
		new Label(composite_89, SWT.NONE);
		cb_sptmethod = new Combo(composite_89, SWT.NONE);
		GridData gd_cb_sptmethod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cb_sptmethod.widthHint = 150;
		cb_sptmethod.setLayoutData(gd_cb_sptmethod);
		// Donation field codes; the first item's value is empty, which okPressed rejects while
		// donation is on.
		scb_sptmethod = new ShopCombo(cb_sptmethod);
		scb_sptmethod.add("후원분야선택", "", 0);
		scb_sptmethod.add("아동복지", "Child", 1);
		scb_sptmethod.add("여성권익", "Woman", 2);
		scb_sptmethod.add("환경보호", "Environment", 3);
		scb_sptmethod.add("국제구호", "International", 4);
		scb_sptmethod.add("소비자권익", "Consumer", 5);
		scb_sptmethod.add("기타", "Etc", 6);
		scb_sptmethod.selectValue("");
		
		label_38 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//판매가설정
		Label label_282 = new Label(composite, SWT.NONE);
		label_282.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_282.setText("판매가설정");
		label_282.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_282.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//판매가 설정
		Label Salse = new Label(composite, SWT.NONE);
		Salse.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		Salse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		Salse.setText("판매가 설정");
		
	
		// Summary grid: three read-only totals computed by discount() and two editable rates,
		// margin and commission.
		composite_87 = new Composite(composite, SWT.NONE);
		composite_87.setLayout(new GridLayout(5, false));	
		
		Label lblNewLabel_235 = new Label(composite_87, SWT.NONE);
		lblNewLabel_235.setAlignment(SWT.CENTER);
		lblNewLabel_235.setText("판매자 즉시할인(%)");
		
		Label lblNewLabel_236 = new Label(composite_87, SWT.NONE);
		lblNewLabel_236.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_236.setAlignment(SWT.CENTER);
		lblNewLabel_236.setText("할인율(%)");
		
		Label lblNewLabel_237 = new Label(composite_87, SWT.NONE);
		lblNewLabel_237.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_237.setText("정액할인(원)");
		
		Label lblNewLabel_238 = new Label(composite_87, SWT.NONE);
		lblNewLabel_238.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_238.setText("마진율(%)");
		
		Label lblNewLabel_239 = new Label(composite_87, SWT.NONE);
		lblNewLabel_239.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_239.setText("수수료율(%)");
		
		Label label_41 = new Label(composite_87, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		//자동생성값 설정
		txt_sellerdc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
		// Read-only totals written by discount(): seller percent, combined rate and combined fixed
		// amount; init restores them from the saved floats.
		GridData gd_txt_sellerdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerdc.widthHint = 130;
		txt_sellerdc.setLayoutData(gd_txt_sellerdc);
		
		txt_dc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_dc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_dc.widthHint = 130;
		txt_dc.setLayoutData(gd_txt_dc);
		
		txt_floatdc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_floatdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_floatdc.widthHint = 130;
		txt_floatdc.setLayoutData(gd_txt_floatdc);
		
		//직접설정값
		txt_margin = new Text(composite_87, SWT.BORDER);
		// Margin and commission default to 10 and 13 here; init overwrites them for an existing
		// record, and okPressed parses empty text as 0.
		GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_margin.widthHint = 130;
		txt_margin.setLayoutData(gd_txt_margin);
		txt_margin.setText("10" );
		
		txt_comm = new Text(composite_87, SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_comm.widthHint = 130;
		txt_comm.setLayoutData(gd_txt_comm);
		txt_comm.setText("13" );	
		
		//배송정보 선택
		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		// Second tab; same ScrolledComposite arrangement as the first.
		scrolledComposite = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		composite_44 = new Composite(scrolledComposite, SWT.NONE);
		GridLayout gl_composite_44 = new GridLayout(2, false);
		composite_44.setLayout(gl_composite_44);
		
		label_42 = new Label(composite_44, SWT.NONE);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_42.setText("배송정보 설정");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//*발송정책
		lblNewLabel_123 = new Label(composite_44, SWT.NONE);
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 180;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_123.setText("*발송정책");
		
		composite_45 = new Composite(composite_44, SWT.NONE);
		composite_45.setLayout(new GridLayout(1, false));
		
		// Shipment policies from getExpressMethod; choosing one copies its name into
		// txt_shipmentPolicy, which okPressed requires to be non-empty.
		cb_shipmentPolicy = new Combo(composite_45, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_7.widthHint = 310;
		cb_shipmentPolicy.setLayoutData(gd_combo_7);
    	scb_shipPolicy = new ShopCombo(cb_shipmentPolicy);
    	
		cb_shipmentPolicy.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setExpressMethod();
			}
		});
		
		// Read-only echo of the selected policy name, set by setExpressMethod.
		txt_shipmentPolicy = new Text(composite_45, SWT.BORDER);
		txt_shipmentPolicy.setEditable(false);
		GridData gd_text_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_23.widthHint = 325;
		txt_shipmentPolicy.setLayoutData(gd_text_23);
		
		lblNewLabel_124 = new Label(composite_45, SWT.NONE);
		lblNewLabel_124.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_124.setText("- 발송정책은 ESM+ 상품등록 페이지에서 추가 가능합니다.");
		
		lblNewLabel_125 = new Label(composite_45, SWT.NONE);
		lblNewLabel_125.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_125.setText("- '조회된 데이터가 없습니다.'로 노출될 경우 ESM+에서 신규 발송정책 추가 후 이용하시기 바랍니다.");
			
		label_46 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//배송 방법
		lblNewLabel_138 = new Label(composite_44, SWT.NONE);
		lblNewLabel_138.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_138.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_138.setText("배송방법");
		
		composite_48 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_48.setLayoutData(gd_composite_48);
		composite_48.setLayout(new GridLayout(3, false));
		
		// The only radio in its composite, so a click cannot clear it; okPressed requires a
		// courier while it is selected.
		btnDeliveryMethod1 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod1.setText("일반택배배송");
		btnDeliveryMethod1.setSelection(true);
		
		new Label(composite_48, SWT.NONE);
		new Label(composite_48, SWT.NONE);

		//택배사 선택
		composite_49 = new Composite(composite_48, SWT.NONE);
		composite_49.setLayout(new GridLayout(3, false));
		composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_139 = new Label(composite_49, SWT.NONE);
		lblNewLabel_139.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_139.setText("택배사 선택 : ");
		
		// Courier list from getExpress, keyed by delivery company code; saved as deliverymethod1.
		cb_deliveryMethod = new Combo(composite_49, SWT.NONE);
		GridData gd_cb_deliveryMethod = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cb_deliveryMethod.widthHint = 150;
		cb_deliveryMethod.setLayoutData(gd_cb_deliveryMethod);
		scb_deliveryMethod = new ShopCombo(cb_deliveryMethod);

		lblNewLabel_140 = new Label(composite_49, SWT.NONE);
		lblNewLabel_140.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_140.setText( " * 판매자가 직접 발송하는 일반택배 택배사를 선택해 주세요.");
		
		lblNewLabel_141 = new Label(composite_48, SWT.NONE);
		lblNewLabel_141.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_141.setText("- 반품 택배사는 발송한 택배사로 선택되며 구매자가 보는 페이지에 배송받은 택배사로 노출됩니다.");

		label_56 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//추가 배송방법
		lblNewLabel_142 = new Label(composite_44, SWT.NONE);
		lblNewLabel_142.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_142.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_142.setText("추가 배송방법");
		
		composite_32 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_32 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_32.setLayoutData(gd_composite_32);
		composite_32.setLayout(new GridLayout(3, false));
		
		// Quick-service checkbox; setQuickService enables its name, phone and area fields, which
		// are saved only while it is checked (adddelivery "2").
		btn_quickservice = new Button(composite_32, SWT.CHECK);
		btn_quickservice.setText("퀵서비스");
		btn_quickservice.addSelectionListener(new SelectionAdapter() {	
			@Override
			public void widgetSelected(SelectionEvent e) {
				setQuickService();
			}
		});
		new Label(composite_32, SWT.NONE);
		new Label(composite_32, SWT.NONE);
		
		//퀵서비스 회사명
		lblNewLabel_83 = new Label(composite_32, SWT.NONE);
		lblNewLabel_83.setText("퀵서비스 회사명 : ");
		
		txt_quicknm = new Text(composite_32, SWT.BORDER);
		GridData gd_txt_quicknm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_quicknm.widthHint = 150;
		txt_quicknm.setLayoutData(gd_txt_quicknm);
		new Label(composite_32, SWT.NONE);
		
		//전화번호
		lblNewLabel_84 = new Label(composite_32, SWT.NONE);
		lblNewLabel_84.setText("전화번호 : ");
		
		txt_quicktel = new Text(composite_32, SWT.BORDER);
		GridData gd_txt_quicktel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_quicktel.widthHint = 150;
		txt_quicktel.setLayoutData(gd_txt_quicktel);
		new Label(composite_32, SWT.NONE);
		
		//배송 가능지역
		lblNewLabel_85 = new Label(composite_32, SWT.NONE);
		lblNewLabel_85.setText("배송 가능지역 : ");
		
		// Multi-line area field; the example label beside it asks for a comma-separated list of
		// regions.
		txt_quickarea = new Text(composite_32, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_quickarea = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_quickarea.heightHint = 50;
		gd_txt_quickarea.widthHint = 300;
		txt_quickarea.setLayoutData(gd_txt_quickarea);
		
		//예시 
		lblNewLabel_86 = new Label(composite_32, SWT.NONE);
		GridData gd_lblNewLabel_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_86.widthHint = 214;
		lblNewLabel_86.setLayoutData(gd_lblNewLabel_86);

		lblNewLabel_86.setText("예시 : 서울,경기,인천 형식으로 \r\n         작성하여 주시기 바랍니다.");
		
		label_15 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//오늘 출발
		composite_33 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_33 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_33.setLayoutData(gd_composite_33);
		composite_33.setLayout(new GridLayout(1, false));
		
		// Same-day dispatch checkbox; setTodayStart enables the notice text and the agreement box,
		// and okPressed records the agreement as adddelivery7 only while this is checked.
		btn_todaystart = new Button(composite_33, SWT.CHECK);
		btn_todaystart.setText("오늘 출발");		
		btn_todaystart.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setTodayStart();
			}
		});
		
		composite_35 = new Composite(composite_33, SWT.NONE);
		composite_35.setLayout(new GridLayout(3, false));
		GridData gd_composite_35 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		composite_35.setLayoutData(gd_composite_35);

		//오늘출발 안내사항
		lblNewLabel_4 = new Label(composite_35, SWT.NONE);
		lblNewLabel_4.setText("안내 : 배송관리 메뉴에서");
		
		lblNewLabel_80 = new Label(composite_35, SWT.NONE);
		lblNewLabel_80.setText("당일 발송 확인을 위해 송장번호를  입력해주시기 바랍니다.");
		
		new Label(composite_35, SWT.NONE);	
		
		// Bordered box with a fixed size holding the notice label placed with absolute bounds.
		composite_13 = new Composite(composite_35, SWT.BORDER);
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_composite_13.heightHint = 177;
		gd_composite_13.widthHint = 490;
		composite_13.setLayoutData(gd_composite_13);
		
		lblNewLabel_82 = new Label(composite_13, SWT.NONE);
		lblNewLabel_82.setBounds(10, 10, 469, 157);
		lblNewLabel_82.setText("설정된 상품은 14시30분 이전 주문 건까지 당일 발송해야 합니다.\r\n(영업일 기준, 주말은 제외)\r\n14시30분 이후 주문 건의 경우도 당일발송을 윈칙으로 합니다.\r\n주말 또는 공휴일 주문의 배송은 영업 가능일에 배송해야 합니다.\n(예: 토요일 오후 주문은 다음 주 월요일 발송)\r\n발송지연으로 인한 구매자 클레임 발생 시 아래 2가지 쿠폰이 구매자에게 보상됩니다.\r\n\r\n보상 내용\r\n1. 무료 반품 쿠폰 / G마켓 부담\r\n2. 무료 배송 쿠폰 / 판매자 부담(해당 판매자 상품에만 적용가능)\r\n");
		
		lblNewLabel_12 = new Label(composite_33, SWT.NONE);
		lblNewLabel_12.setText("※ 필독\r\n    본 내용은 G마켓의 [오늘발송] 선택 시 고지되는 '동의 세부사항'으로써,\r\n    해당 내용을 숙지하시고 체크하시면 고객님의 의사표시로써 G마켓에 '동의 의사표시'로 자동 전송됩니다.\r\n");
		lblNewLabel_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		btnCheckButton_3 = new Button(composite_33, SWT.CHECK);
		btnCheckButton_3.setText("오늘 출발 상품에 대한 약관을 확인 하였으며, 이에 동의 합니다.");
		
		label_58 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//출고지
		lblNewLabel_146 = new Label(composite_44, SWT.NONE);
		lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_146.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_146.setText("* 출고지");

		// Local seven-column holder that shadows the composite_56 field; the place picker and
		// details go inside it.
		Composite composite_56 = new Composite(composite_44, SWT.NONE);
		composite_56.setLayout(new GridLayout(7, false));
		
		composite_47 = new Composite(composite_56, SWT.NONE);
		GridData gd_composite_47 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_composite_47.widthHint = 863;
		composite_47.setLayoutData(gd_composite_47);
		GridLayout gl_composite_47 = new GridLayout(2, false);
		composite_47.setLayout(gl_composite_47);
		
		lblNewLabel_127 = new Label(composite_47, SWT.NONE);
		lblNewLabel_127.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_127.setText("* 출하지");
		
		// Ship-from places from getOutAddress; each selection refills the read-only fields and
		// refetches the fee templates for that place through setoutAddress.
		cb_outAddress = new Combo(composite_47, SWT.NONE);
		GridData gd_cb_outAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_outAddress.widthHint = 200;
		cb_outAddress.setLayoutData(gd_cb_outAddress);
		scb_outAddress = new ShopCombo(cb_outAddress);
		cb_outAddress.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				setoutAddress();
			}
		});
		
		//출하지명
		lblNewLabel_133 = new Label(composite_47, SWT.NONE);
		lblNewLabel_133.setText("출하지명 :");
		
		// Read-only detail fields for the selected place; setoutAddress fills them, and clears
		// them when nothing is selected.
		text_24 = new Text(composite_47, SWT.BORDER);
		GridData gd_text_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_24.widthHint = 226;
		text_24.setLayoutData(gd_text_24);
		text_24.setEditable(false);
		
		//출하지 주소
		lblNewLabel_134 = new Label(composite_47, SWT.NONE);
		lblNewLabel_134.setText("출하지 주소 :");
		
		text_25 = new Text(composite_47, SWT.BORDER);
		text_25.setEditable(false);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_25.widthHint = 529;
		text_25.setLayoutData(gd_text_25);
		
		//출하지 부가정보
		lblNewLabel_135 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_135.widthHint = 121;
		lblNewLabel_135.setLayoutData(gd_lblNewLabel_135);
		lblNewLabel_135.setText("출하지 부가정보 :");
		
		text_26 = new Text(composite_47, SWT.BORDER);
		text_26.setEditable(false);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_26.widthHint = 118;
		text_26.setLayoutData(gd_text_26);
		
		//출하지 연락처(일반)
		lblNewLabel_136 = new Label(composite_47, SWT.NONE);
		lblNewLabel_136.setText("출하지 연락처(일반) : ");
		
		// Two-column holder for two fields shown side by side on one row.
		Composite composite_4701 = new Composite(composite_47, SWT.NONE);
		composite_4701.setLayout(new GridLayout(2, false));
		
		text_27 = new Text(composite_4701, SWT.BORDER);
		text_27.setEditable(false);
		GridData gd_text_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_27.widthHint = 130;
		text_27.setLayoutData(gd_text_27);
		
		text_28 = new Text(composite_4701, SWT.BORDER);
		text_28.setEditable(false);
		GridData gd_text_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_28.widthHint = 150;
		text_28.setLayoutData(gd_text_28);
		
		//출하지 연락처(휴대)
		lblNewLabel_137 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_137 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_137.widthHint = 150;
		lblNewLabel_137.setLayoutData(gd_lblNewLabel_137);
		lblNewLabel_137.setText("출하지 연락처(휴대) : ");

		text_29 = new Text(composite_47, SWT.BORDER);
		text_29.setEditable(false);
		GridData gd_text_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_29.widthHint = 150;
		text_29.setLayoutData(gd_text_29);
		
		//출고지 구분선
		label_70 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_70.widthHint = 1166;
		label_70.setLayoutData(gd_label_70);
		
		//배송비 설정
		lblBundledShipping = new Label(composite_44, SWT.NONE);
		lblBundledShipping.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblBundledShipping.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShipping.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShipping.setText("* 배송비 설정");
		
		// One-column block with the bundled-shipping title, radios and note.
		composite_2_1 = new Composite(composite_44, SWT.NONE);
		composite_2_1.setLayout(new GridLayout(1, false));
	
		lblBundledShoppingTitle = new Label(composite_2_1, SWT.NONE);
		lblBundledShoppingTitle.setText(" * 묶음배송 사용여부");
		lblBundledShoppingTitle.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShoppingTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		compositeBundledShippingYN = new Composite(composite_2_1, SWT.NONE);

		compositeBundledShippingYN.setLayout(new GridLayout(2, false));
		
		// Bundled-shipping radios. The guards call setBundledShipping only for the newly selected
		// button, since SWT also sends a selection event to the radio being cleared.
		btnBundledShippingY = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingY.setText("사용함");
		btnBundledShippingY.setSelection(true);
		btnBundledShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingY.getSelection())
				{
					setBundledShipping();
				}
			}
		});
		
		
		btnBundledShippingN = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingN.setText("사용안함 (개별배송)");
		btnBundledShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingN.getSelection())
				{
					setBundledShipping();
				}
			}
		});
		
		lblNewLabel_1013 = new Label(composite_2_1, SWT.NONE);
		lblNewLabel_1013.setText("- 묶음배송 사용안함을 체크할 경우 배송비 템플릿 선택 기능이 비활성화 됩니다.");
		lblNewLabel_1013.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		// Empty label cell so the price add-on row sits in the control column.
		new Label(composite_44, SWT.NONE);
		
		comp_expprc = new Composite(composite_44, SWT.NONE);
		comp_expprc.setLayout(new GridLayout(3, false));
		
		// Adds a fixed amount to the product price; the value in txt_expprc is saved as expprc
		// only while checked.
		btnCheckButton_1 = new Button(comp_expprc, SWT.CHECK);	
		btnCheckButton_1.setText("상품가격에 ");
		
		txt_expprc = new Text(comp_expprc, SWT.BORDER);
		
		lblNewLabel_7 = new Label(comp_expprc, SWT.NONE);	
		lblNewLabel_7.setText("원 추가");
		
		new Label(composite_44, SWT.NONE);
		
		// Template picker shown while bundled shipping is on; the two read-only fields below show
		// the chosen template's label and number.
		comp_template = new Composite(composite_44, SWT.NONE);
		comp_template.setLayout(new GridLayout(5, false));
		
		lblNewLabel_5 = new Label(comp_template, SWT.NONE);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_5.setText("배송비 템플릿 선택");
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// Fee templates for the selected place, loaded by getShipment; setTemplate mirrors the
		// choice into the read-only fields.
		cb_deliveryFeeSelect1 = new Combo(comp_template, SWT.NONE);
		GridData gd_cb_deliveryFeeSelect1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryFeeSelect1.widthHint = 337;
		cb_deliveryFeeSelect1.setLayoutData(gd_cb_deliveryFeeSelect1);
		
		scb_deliveryFeeSelect1 = new ShopCombo(cb_deliveryFeeSelect1);
		cb_deliveryFeeSelect1.addSelectionListener(new SelectionAdapter() {	
			public void widgetSelected(SelectionEvent e) {
				setTemplate();
			}
		});
		
		// Empty cells finish the first row of the five-column grid so the read-only fields start
		// on the next row.
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		
		txt_deliveryFeeSelect1_1 = new Text(comp_template, SWT.BORDER);
		GridData gd_txt_deliveryFeeSelect1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeSelect1_1.widthHint = 348;
		txt_deliveryFeeSelect1_1.setLayoutData(gd_txt_deliveryFeeSelect1_1);
		txt_deliveryFeeSelect1_1.setEnabled(false);
		txt_deliveryFeeSelect1_1.setEditable(false);
		
		
		lblNewLabel_1471 = new Label(comp_template, SWT.NONE);
		lblNewLabel_1471.setText("배송정책번호 : ");
		
		txt_deliveryFeeSelect1 = new Text(comp_template, SWT.BORDER);
		txt_deliveryFeeSelect1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		txt_deliveryFeeSelect1.setEditable(false);
		
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		
		// The info dialog appears only when the box becomes checked, explaining the 9999 value
		// convention for the added amount.
		btnCheckButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnCheckButton_1.getSelection()) {
					MessageDialog.openInformation(getShell(), "배송비무료", "배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요.\n상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				}	
			}
		});
		
		//묶음배송 사용 안함시 개별배송 표시
		new Label(composite_44, SWT.NONE);
		// Per-item fee block shown instead of the template picker when bundled shipping is off;
		// setBundledShipping toggles the two.
		compositeBundledShipping = new Composite(composite_44, SWT.NONE);
		compositeBundledShipping.setLayout(new GridLayout(1, false));	
		compositeBundledShipping.setVisible(false);
		
			
		// Absolute layout; the fee-source radios sit here and the free/paid/conditional radios in
		// a nested composite, so they form two separate radio groups.
		compositeBundledShippingSelectTitle = new Composite(compositeBundledShipping, SWT.NONE);
		compositeBundledShippingSelectTitle.setLayout(null);
		
		GridData gd_compositeBundledShippingSelectTitle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_compositeBundledShippingSelectTitle.widthHint = 608;
		compositeBundledShippingSelectTitle.setLayoutData(gd_compositeBundledShippingSelectTitle);		
		
		label_deliveryType = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		label_deliveryType.setBounds(5, 5, 92, 15);
		label_deliveryType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_deliveryType.setText("배송비 유형 선택");
		
		// Fee source: the options below (saved "Y") or the product's own data ("N");
		// setDeliveryType enables the free/paid/conditional radios only for "Y".
		btnUseAdditionalDelivery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO);
		btnUseAdditionalDelivery.setBounds(106, 4, 101, 16);
		btnUseAdditionalDelivery.setText("부가정보 사용");
		btnUseAdditionalDelivery.setSelection(true);
		btnUseAdditionalDelivery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		btnUseProductDelviery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO);
		btnUseProductDelviery.setBounds(213, 4, 101, 16);
		btnUseProductDelviery.setText("상품정보 사용");
		btnUseProductDelviery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		lblBundledShippingSelectTitle = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		lblBundledShippingSelectTitle.setBounds(5, 34, 92, 15);
		lblBundledShippingSelectTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShippingSelectTitle.setText("개별 배송비 선택");
			
		compositeBundledShippingSelect = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingSelect.setBounds(102, 28, 195, 26);
		
		compositeBundledShippingSelect.setLayout(null);	
		
		// Free ("N"), paid ("Y") and conditional ("C") radios start disabled until
		// setBundledShipping or setDeliveryType enables them; each click runs
		// setBundledShippingPay for the newly selected one.
		btnBundledShippingFree = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFree.setBounds(5, 5, 45, 16);
		btnBundledShippingFree.setText("무료");
		btnBundledShippingFree.setSelection(true);
		btnBundledShippingFree.setEnabled(false);
		btnBundledShippingFree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingFree.getSelection())
				{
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
				if(btnBundledShippingPay.getSelection())
				{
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
				if(btnBundledShippingFreeWithCondition.getSelection())
				{
					setBundledShippingPay();
				}
			}
		});
		
		// Amount and condition inputs start hidden; setBundledShippingPay shows the amount for
		// paid, both for conditional and neither for free.
		compositeBundledShippingAmount = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingAmount.setBounds(302, 26, 296, 58);
		compositeBundledShippingAmount.setLayout(null);
		
		lblShippingAmount = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblShippingAmount.setBounds(5, 8, 64, 15);
		lblShippingAmount.setText("배송비 금액");
		lblShippingAmount.setVisible(false);
		
		txt_bundledShippingPay = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_bundledShippingPay.setBounds(74, 5, 79, 21);
		txt_bundledShippingPay.setVisible(false);
		
		lblCurrency = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblCurrency.setBounds(158, 8, 12, 15);
		lblCurrency.setText("원");
		lblCurrency.setVisible(false);
		
		txt_condition = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_condition.setBounds(74, 32, 79, 21);
		txt_condition.setVisible(false);
		
		lbl_condition = new Label(compositeBundledShippingAmount, SWT.NONE);
		lbl_condition.setBounds(158, 35, 136, 15);
		lbl_condition.setText("원 이상으로 구매 시 무료");
		lbl_condition.setVisible(false);
		
		lblNewLabel_1110 = new Label(compositeBundledShipping, SWT.NONE);
		lblNewLabel_1110.setText("- 상품별 개별 배송비 설정을 원하실 경우 '사용안함'과 '유료' 버튼을 선택한 뒤 배송비 금액을 입력해주시면 됩니다.");
		lblNewLabel_1110.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		//반품 배송지
		label_170 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_170 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_170.widthHint = 1166;
		label_170.setLayoutData(gd_label_170);
		
		lblNewLabel_147 = new Label(composite_44, SWT.NONE);
		lblNewLabel_147.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_147.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("*반품 배송지");
		
		composite_72 = new Composite(composite_44, SWT.NONE);
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_72.setLayout(new GridLayout(1, false));
		
		//반품 배송지 선택
		cb_returnAddr = new Combo(composite_72, SWT.NONE);
		GridData gd_cb_returnAddr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_returnAddr.widthHint = 250;
		cb_returnAddr.setLayoutData(gd_cb_returnAddr);
		// Return addresses from getInAddress; a selection fills the four read-only fields through
		// setReTurnaddr.
		scb_returnAddr = new ShopCombo(cb_returnAddr);
		cb_returnAddr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setReTurnaddr();
			}
		});
		
		lblNewLabel_148 = new Label(composite_72, SWT.NONE);
		lblNewLabel_148.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_148.setText("- ESM에서 설정한 반품 배송지 주소입니다.");
		
		lblNewLabel_149 = new Label(composite_72, SWT.NONE);
		lblNewLabel_149.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_149.setText("- 선택하면 반품 배송지 정보를 보실  있습니다.");
		
		lblNewLabel_167 = new Label(composite_72, SWT.NONE);
		lblNewLabel_167.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_167.setText("- 반품 배송지 정보는 ESM에서만 수정 가능합니다.");
		
		lblNewLabel_168 = new Label(composite_72, SWT.NONE);
		lblNewLabel_168.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_168.setText("- 상품 등록시 ESM에서 최종 수정된 정보로 등록됩니다.");
	
		label_72 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//반품배송지 정보
		lblNewLabel_169 = new Label(composite_44, SWT.NONE);
		lblNewLabel_169.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_169.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_169.setText("반품배송지 정보");
		
		// Read-only return-address fields, filled and cleared only by setReTurnaddr.
		composite_64 = new Composite(composite_44, SWT.NONE);
		composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_64.setLayout(new GridLayout(2, false));
		
		//반품배송지명
		lblNewLabel_170 = new Label(composite_64, SWT.NONE);
		lblNewLabel_170.setText("반품 배송지명 :");
		
		txt_returnAddr1 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr1.setEditable(false);
		GridData gd_text_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_49.widthHint = 500;
		txt_returnAddr1.setLayoutData(gd_text_49);
		
		//반품배송지 주소
		lblNewLabel_171 = new Label(composite_64, SWT.NONE);
		lblNewLabel_171.setText("반품 배송지 주소 :");
		
		txt_returnAddr2 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr2.setEditable(false);
		GridData gd_text_50 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_50.widthHint = 500;
		txt_returnAddr2.setLayoutData(gd_text_50);
		
		//반품연락처(휴대)
		lblNewLabel_172 = new Label(composite_64, SWT.NONE);
		lblNewLabel_172.setText("반품 연락처(휴대) :");
		
		txt_returnAddr3 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr3.setEditable(false);
		GridData gd_text_51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_51.widthHint = 150;
		txt_returnAddr3.setLayoutData(gd_text_51);
		
		//반품연락처(일반) 
		lblNewLabel_173 = new Label(composite_64, SWT.NONE);
		GridData gd_lblNewLabel_173 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_173.widthHint = 150;
		lblNewLabel_173.setLayoutData(gd_lblNewLabel_173);
		lblNewLabel_173.setText("반품 연락처(일반) :");
		
		txt_returnAddr4 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr4.setEditable(false);
		GridData gd_text_52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_52.widthHint = 150;
		txt_returnAddr4.setLayoutData(gd_text_52);
		
		label_73 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//반품/교환배송비 
		lblNewLabel_174 = new Label(composite_44, SWT.NONE);
		lblNewLabel_174.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_174.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_174.setText("반품/교환 배송비");
		
		composite_65 = new Composite(composite_44, SWT.NONE);
		composite_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	
		composite_65.setLayout(new GridLayout(2, false));
		
		// Return/exchange fee kept as typed text; okPressed only checks that it is non-empty.
		txt_retExcheDeliFee = new Text(composite_65, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_53.widthHint = 80;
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
		
		lblNewLabel_1777 = new Label(composite_65, SWT.NONE);
		lblNewLabel_1777.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1777.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_1777.setText("- 상품정보에 있는 반품 배송비를 사용하고 싶으면 값을 '9999'로 입력해주세요. 상품정보에 반품 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
		
		
		// Content and minimum size of the first two tabs are set once all their rows exist, so the
		// scroll areas match the fully built grids.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(composite_44);
		scrolledComposite.setMinSize(composite_44.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		// Third tab; same ScrolledComposite arrangement.
		scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		composite_66 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_66.setLayout(new GridLayout(2, false));
		
		label_75 = new Label(composite_66, SWT.NONE);
		label_75.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_75.setText("상품정보고시 설정");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//일괄적용 설정
		lblNewLabel_178 = new Label(composite_66, SWT.NONE);
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_178.setText("일괄적용 설정");

		
		composite_67 = new Composite(composite_66, SWT.NONE);
		composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_67.setLayout(new GridLayout(2, false));
		
		// Collect-application radios save "N" or "Y"; setCollectApplication only toggles the
		// explanatory labels.
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationN.setText("[상세정보 별도표기]적용 안함");		
		btnCollectApplicationN.setSelection(true);
		btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});
		
		btnCollectApplicationY = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationY.setText("[상세정보 별도표기]적용함");
		btnCollectApplicationY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});
		
		composite_68 = new Composite(composite_67, SWT.NONE);
		composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		composite_68.setLayout(new GridLayout(1, false));
		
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
		label_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//타이틀 설정
		lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setText("타이틀 사용여부");
		
		composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_69.setLayout(new GridLayout(2, false));
		
		// Title radios save titleyn as "Y" or "N".
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");
		btnTitleY.setSelection(true);
		
		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");
		
		lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정합니다.");
		
		lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 => 품명:exampleshop / 모델명:P0001");
		
		lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 => 275mm / 8cm");

		label_78 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// 기타 특이사항
		lblNewLabel_189 = new Label(composite_66, SWT.NONE);
		lblNewLabel_189.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_189.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_189.setText("기타 특이사항");
		
		composite_71 = new Composite(composite_66, SWT.NONE);
		composite_71.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_71.setLayout(new GridLayout(1, false));
		
		// Free text saved unchanged as otherspecialnote.
		txt_otherSpecialNote = new Text(composite_71, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_otherSpecialNote = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_otherSpecialNote.heightHint = 70;
		gd_txt_otherSpecialNote.widthHint = 700;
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


		
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		// Fourth tab; same ScrolledComposite arrangement.
		scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		composite_75 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));
		
		label_82 = new Label(composite_75, SWT.NONE);
		label_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//상품명 출력방법
		lblNewLabel_203 = new Label(composite_75, SWT.NONE);
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_203.setText("상품명 출력방법");
		
		composite_51 = new Composite(composite_75, SWT.NONE);
		composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_51.setLayout(new GridLayout(1, false));
				
		// Name output format codes "1" to "6", saved as prodnmoutput.
		cb_prodNmOutput = new Combo(composite_51, SWT.NONE);
		GridData gd_cb_prodNmOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_prodNmOutput.widthHint = 200;
		cb_prodNmOutput.setLayoutData(gd_cb_prodNmOutput);
		scb_prodNmOutput = new ShopCombo(cb_prodNmOutput);
		scb_prodNmOutput.add("상품명", "1", 0);
		scb_prodNmOutput.add("모델명", "2", 1);
		scb_prodNmOutput.add("상품명(모델명)", "3", 2);
		scb_prodNmOutput.add("(모델명)상품명", "4", 3);
		scb_prodNmOutput.add("상품명(공백)모델명", "5", 4);
		scb_prodNmOutput.add("모델명(공백)상품명", "6", 5);
		scb_prodNmOutput.select(0);

		label_83 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품명 추가 글귀(앞)
		lblNewLabel_204 = new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		composite_52 = new Composite(composite_75, SWT.NONE);
		composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_52.setLayout(new GridLayout(1, false));
		
		// Front phrase saved as prodnmaddfront, as typed.
		txt_prodNmAddFront = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_prodNmAddFront = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodNmAddFront.widthHint = 330;
		txt_prodNmAddFront.setLayoutData(gd_txt_prodNmAddFront);
		
		lblNewLabel_205 = new Label(composite_52, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_206 = new Label(composite_52, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		
		label_84 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_84.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				
		//상품명 추가 글귀(뒤)	
		lblNewLabel_207 = new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		composite_53 = new Composite(composite_75, SWT.NONE);
		composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_53.setLayout(new GridLayout(1, false));

		// Back phrase saved as prodnmaddback, as typed.
		txt_prodNmAddBack = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_prodNmAddBack = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodNmAddBack.widthHint = 330;
		txt_prodNmAddBack.setLayoutData(gd_txt_prodNmAddBack);
		
		lblNewLabel_208 = new Label(composite_53, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_209 = new Label(composite_53, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며,해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_85 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_85.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		

		//대표사진 설정
		
		composite_5 = new Composite(composite_75, SWT.NONE);
		// Fixed-size cell with absolute layout holding only the section title.
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_5.widthHint = 296;
		gd_composite_5.heightHint = 62;
		composite_5.setLayoutData(gd_composite_5);
		composite_5.setLayout(null);
		
		Label lblNewLabel_21 = new Label(composite_5, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 122, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");

		// Local composite_9 shadows the field of the same name that holds the youth radios; this
		// one holds the X, Y, W, H, rotation and scale fields in an absolute layout.
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.widthHint = 692;
		gd_composite_9.heightHint = 77;
		composite_9.setLayoutData(gd_composite_9);
		composite_9.setLayout(null);
		
		//X
		Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
		// Each control in this block gets two setBounds calls; the second one sets the position
		// actually used.
		lblNewLabel_22.setBounds(5, 8, 18, 15);
		lblNewLabel_22.setBounds(0, 29, 18, 15);
		lblNewLabel_22.setText("X : ");
		
		this.txt_changesizex = new Text(composite_9, SWT.BORDER);
		txt_changesizex.setBounds(69, 5, 73, 21);
		txt_changesizex.setBounds(24, 26, 73, 21);
		
		//Y
		Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
		lblNewLabel_23.setBounds(147, 8, 18, 15);
		lblNewLabel_23.setBounds(103, 29, 18, 15);
		lblNewLabel_23.setText("Y : ");
		
		this.txt_changesizey = new Text(composite_9, SWT.BORDER);
		txt_changesizey.setBounds(195, 5, 73, 21);
		txt_changesizey.setBounds(127, 26, 73, 21);

		//W
		Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
		lblNewLabel_25.setBounds(206, 29, 18, 15);
		lblNewLabel_25.setText("W :");
		
		this.txt_changesizew = new Text(composite_9, SWT.BORDER);
		txt_changesizew.setBounds(296, 5, 73, 21);
		txt_changesizew.setBounds(230, 26, 73, 21);

		//H
		Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
		lblNewLabel_26.setBounds(374, 8, 20, 15);
		lblNewLabel_26.setBounds(309, 29, 20, 15);
		lblNewLabel_26.setText("H : ");
		
		this.txt_changesizeh = new Text(composite_9, SWT.BORDER);
		txt_changesizeh.setBounds(399, 5, 73, 21);
		txt_changesizeh.setBounds(335, 26, 73, 21);
		
		//회전각도
		Label lblNewLabel_925 = new Label(composite_9, SWT.NONE);
		lblNewLabel_925.setBounds(5, 34, 59, 15);
		lblNewLabel_925.setBounds(414, 29, 59, 15);
		lblNewLabel_925.setText("회전각도 : ");
		
		this.txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(69, 31, 73, 21);
		txt_rotaion.setBounds(479, 26, 73, 21);
		
		//확대율
		Label lblNewLabel_9_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_9_1.setBounds(147, 34, 43, 15);
		lblNewLabel_9_1.setText("확대율 :");
		lblNewLabel_9_1.setBounds(558, 29, 46, 15);
		
		this.txt_scaled = new Text(composite_9, SWT.BORDER);
		txt_scaled.setBounds(195, 31, 73, 21);
		txt_scaled.setBounds(610, 26, 73, 21);

		Label label_552 = new Label(composite_9, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBounds(0, 53, 549, 15);
		
		// Enables the four size fields through setsizeSetting; okPressed requires all four while
		// checked and saves them only then.
		btn_changesize = new Button(composite_9, SWT.CHECK);	
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});
		
		Label label_11 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//대표사진 좌우반전 기능 사용 여부 
		label_59 = new Label(composite_75, SWT.NONE);
		label_59.setText("대표사진 좌우반전 기능 사용 여부");
		label_59.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		// Mirror flag saved as "Y" or "N".
		btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");

		new Label(composite_75, SWT.NONE);
		label_69 = new Label(composite_75, SWT.NONE);
		label_69.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		label_159 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_159.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상세페이지 상단 추가
		Composite composite_11 = new Composite(composite_75, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));	
		
		Label lblNewLabel_27 = new Label(composite_11, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");

		// Local three-column holder shadowing the composite_34 field; each row is left HTML, a
		// checkbox and right HTML.
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));		

		this.txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
		GridData gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_4.widthHint = 482;
		txt_detailkeywordL.setLayoutData(gd_text_4);
		
		// Each checkbox enables its row's two fields; okPressed requires both sides while it is
		// checked and saves them only then.
		btn_detailkeyword = new Button(composite_34, SWT.CHECK);
		btn_detailkeyword.setText("키워드");	
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting();
				
			}
		});
		
		this.txt_detailkeywordR = new Text(composite_34, SWT.BORDER);
		GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_7.widthHint = 155;
		txt_detailkeywordR.setLayoutData(gd_text_7);

		this.txt_detailproductcodeL = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductcode = new Button(composite_34, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");		
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting1();
				
			}
		});
		
		this.txt_detailproductcodeR = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		this.txt_detailproductnameL = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductname = new Button(composite_34, SWT.CHECK);
		btn_detailproductname.setText("상품명");	
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();
				
			}
		});
		
		this.txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_12 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품상세설명 앞부분
		lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");

		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_76.setLayout(new GridLayout(1, false));
		
		// HTML placed before the detail description; saved as proddetailfront.
		txt_prodDetailFront = new Text(composite_76, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_62 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_62.widthHint = 700;
		gd_text_62.heightHint = 97;
		txt_prodDetailFront.setLayoutData(gd_text_62);
		
		lblNewLabel_211 = new Label(composite_76, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_211.setText("-본 란은 상품 상세설명 상단에 추가될 HTML입니다.(입력하지 않아도 됩니다.)");
		
		lblNewLabel_212 = new Label(composite_76, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_212.setText("-기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_86 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_86.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
	
		
		
		//상품상세설명 뒷부분
		label_87 = new Label(composite_75, SWT.NONE);
		GridData gd_label_87 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		label_87.setLayoutData(gd_label_87);
		label_87.setText("상품상세설명\n뒷부분 추가내용");
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_77 = new Composite(composite_75, SWT.NONE);
		composite_77.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_77.setLayout(new GridLayout(1, false));
		
		// HTML placed after the detail description; saved as proddetailback.
		txt_prodDetailBack = new Text(composite_77, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_63 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_63.widthHint = 700;
		gd_text_63.heightHint = 98;
		txt_prodDetailBack.setLayoutData(gd_text_63);
		
		label_88 = new Label(composite_77, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_89 = new Label(composite_77, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_90 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품상세설명 뒷부분 출력위치
		lblNewLabel_213 = new Label(composite_75, SWT.NONE);
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒷부분 출력위치");

		composite_78 = new Composite(composite_75, SWT.NONE);
		composite_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_78.setLayout(new GridLayout(1, false));
		
		// Insertion point for the back HTML, codes "1" to "3", saved as proddetailoutput.
		cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_15.widthHint = 300;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		scb_prodDetailOutput = new ShopCombo(cb_prodDetailOutput);

		lblNewLabel_214 = new Label(composite_78, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");

		scb_prodDetailOutput.add("1번 상세설명[상세설명(필수)뒷부분", "1", 0);
		scb_prodDetailOutput.add("2번 상세설명[추가상세설명]뒷부분", "2", 1);
		scb_prodDetailOutput.add("3번 상세설명[광고/홍보]뒷부분", "3", 2);
		scb_prodDetailOutput.select(0);

		// Content and minimum size of this tab are set here, so the computed minimum does not
		// include the option rows added below.
		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		Label label_27 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		composite_35 = new Composite(composite_75, SWT.NONE);
		composite_35.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_28 = new Label(composite_35, SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_28.setText("옵션 추가");
		
		//옵션 추가
		Composite composite_36 = new Composite(composite_75, SWT.NONE);
		// Option text rows: each checkbox enables its field, and the text is saved only while
		// checked.
		composite_36.setLayout(new GridLayout(2, false));
		
		btn_addoptionl = new Button(composite_36, SWT.CHECK);
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting();
			}
		});
		
		this.txt_addoptionl = new Text(composite_36, SWT.BORDER);
		GridData gd_text_10 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_10.widthHint = 372;
		txt_addoptionl.setLayoutData(gd_text_10);
		
		btn_addoptionr = new Button(composite_36, SWT.CHECK);
		btn_addoptionr.setText("오른쪽");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting2();
			}
		});
		
		this.txt_addoptionr = new Text(composite_36, SWT.BORDER);
		txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// init must run before the set* calls: it fills combos and restores selections, and the
		// calls after it sync enabled and visible states to those selections, since programmatic
		// setSelection fires no SWT events.
		init();
		setShopCodeforCategory();
		setMaximumBuy();
		setBrand();
		setSellerDiscount();
		setTemplate();
		setMulti();
		setSmile();
		setSupport();
		setImageResize();
		setExpressMethod();
		setoutAddress();
		setReTurnaddr();
		setQuickService();
		setTodayStart();
		setMultiCheck();
		// loading is null for constructors that do not take one; the empty catch covers that case
		// and any failure while closing.
		try {
			loading.close();
		} catch(Exception e1) {}       	
		return container;
	}
	
	private void openSearchToCategoryName() {
		// Opens the category name search as a child of this dialog's shell, handing it this dialog
		// and mstdto.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(this.getShell(), this , mstdto);
		searchToCategoryNameView.open();
	}
	
	// Enables the controls of the selected multi-purchase mode ("S" or "P") and disables the others
	protected void setMultiCheck() {
		// Acts only while multi-purchase is on; setMulti's off branch disables all of these
		// controls itself. A mode other than "S" or "P" changes nothing.
		if(btn_multiY.getSelection()) {
			if(scb_multicheck.getSelectionValue().equals("S")) {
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
				lblNewLabel_143.setEnabled(true);
			} else if(scb_multicheck.getSelectionValue().equals("P")) {
				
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
				lblNewLabel_143.setEnabled(false);
			}
		}
    }
	
	/**
	 * Copies the selected template's label and number into the read-only fields; with no selection
	 * the fields keep their previous text.
	 */
	protected void setTemplate() {
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		if(!value.equals("")) {
			txt_deliveryFeeSelect1_1.setText(scb_deliveryFeeSelect1.getSelectionItem().getName());
			txt_deliveryFeeSelect1.setText(scb_deliveryFeeSelect1.getSelectionValue());
		}
    }
	
	/**
	 * Fills the return-address fields from the inaddress entry whose incode equals the selection;
	 * an empty selection clears them. findAny().get() throws if nothing matches, so the combo's
	 * values must come from inaddress, as getInAddress builds them.
	 */
	protected void setReTurnaddr() {
		String value = scb_returnAddr.getSelectionValue();
		if(!value.equals("")) {
			InAddress inAddress = inaddress.stream().filter(d -> d.getIncode().equals(value)).findAny().get();
			
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());
			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		}
		else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
    }
	
	/**
	 * Shows the selected policy's name in txt_shipmentPolicy or clears it; okPressed uses that
	 * text to decide whether a policy was chosen.
	 */
	protected void setExpressMethod() {
		String value = scb_shipPolicy.getSelectionValue();
		if(!value.equals("")) {
			txt_shipmentPolicy.setText(scb_shipPolicy.getSelectionItem().getName());
		}
		else {
			txt_shipmentPolicy.setText("");
		}
    }


/**
 * Resets the five data lists, logs in to obtain the session cookie, loads the remote combo data
 * and then, for an existing record, restores every control from adto. mstdto must be set, and
 * status must be set whenever adto is.
 */
private void init() {
// Fresh lists each time, because the fetch methods append rather than replace.
datasource=new ArrayList<ShopDeliveryDto>();
outaddress=new ArrayList<ShopGmarket2AdditionalInformationDialog.OutAddress>();
express=new ArrayList<ShopGmarket2AdditionalInformationDialog.ExpressMethod>();
inaddress=new ArrayList<ShopGmarket2AdditionalInformationDialog.InAddress>();
shipMents=new ArrayList<ShopGmarket2AdditionalInformationDialog.ShipMent>();

String loginID=mstdto.getShop_userid();
String password=mstdto.getShopPw();
String shopcd=mstdto.getShopid();

try{
	// Anonymous implementation created only to call the interface's loginCookie method; the cookie
	// map goes into a static field of IShopCategoryAuctionCommand that every seller-site fetch
	// below sends.
	IShopCommonLogin i=new IShopCommonLogin() {};
	
    IShopCategoryAuctionCommand.loginCookie=i.loginCookie(loginID, password,shopcd, true, mstdto.getAuthkey1());
}catch(Exception e){
	// A login failure only shows a message; the fetches below still run with whatever cookie the
	// static field holds.
	MessageDialog.openInformation(getShell(), TITLE, "로그인 시 오류가 발생하였습니다." + e);
}
// If any fetch fails, by IOException or on a body it cannot read (an error page after a failed
// login), the remaining fetches are skipped, but the restore block after this try still runs.
try {
	// Order matters: getOutAddress preselects a default place, and getShipment, last, reads that
	// selection to fetch its fee templates.
	getExpress();
	
	getOutAddress();

	getExpressMethod(loginID);

	getInAddress();
	
	getShipment();
} catch (IOException | RuntimeException e) {
}
	if(adto!=null){
		// Copy mode appends a marker to the title so the copy can be told apart from its source
		// record.
		if(status.equals("copy")){
			txt_title.setText(adto.getTitle()+"   -복사본-");
		}else{
			txt_title.setText(adto.getTitle());
		}
		
		// Both checks set both radios; the second runs last, so getImgThreeOnFour alone decides
		// the result: "Y" selects 3:4, anything else 1:1. SWT does not clear sibling radios on
		// programmatic setSelection, which is why each pair is set explicitly.
		if(adto.getImgOneOnOne().equals("Y")){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}else{
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
		
		if(adto.getImgThreeOnFour().equals("Y")){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}else{
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		
		// Sale-period flag "N" selects off, anything else on. The combo value is restored next,
		// and the setSaleperiod call further down resets it to 120 for "N".
		if(adto.getSaleperiodyn().equals("N")){
			btnSaleperiodN.setSelection(true);
			btnSaleperiodY.setSelection(false);
		}else{
			btnSaleperiodY.setSelection(true);
			btnSaleperiodN.setSelection(false);
		}
    	scb_saleperiod.selectValue(adto.getSaleperiod());
    	
    	
    	// ISBN holds either the no-code marker text or an empty string, exactly as okPressed
    	// writes it.
    	if(adto.getIsbn().equals("ISBN코드없음")){
    		btnCheckButton.setSelection(true);
    	}else{
    		btnCheckButton.setSelection(false);
    	}
    	
    	// Limit modes "01" to "04" map to the four radios; setMaximumBuy runs before the values
    	// are filled so the matching input composite is visible. Unknown codes leave the built
    	// defaults.
    	switch (adto.getMaximumbuy()) {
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
    	
    	// Free-delivery "Y" means an amount is added to the price; expprc is numeric and shown
    	// through String.valueOf.
    	if(adto.getFreedelivery().equals("Y")){
    		btnCheckButton_1.setSelection(true);
    		txt_expprc.setText(String.valueOf(adto.getExpprc()));
    	}else{
    		btnCheckButton_1.setSelection(false);
    	}
    	
    	if(adto.getYouthbuy().equals("Y")){
    		btnYouthBuyY.setSelection(true);
    		btnYouthBuyN.setSelection(false);
    	}else{
    		btnYouthBuyY.setSelection(false);
    		btnYouthBuyN.setSelection(true);
    	}
    	
    	// Plural-origin "Y" selects the first radio; anything else the second.
    	if(adto.getPluralorigin().equals("Y")){
    		btnPluralOrigin1.setSelection(true);
    		btnPluralOrigin2.setSelection(false);
    	}else{
    		btnPluralOrigin1.setSelection(false);
    		btnPluralOrigin2.setSelection(true);
    	}
    	
    	// setBrand runs before a source radio is chosen, so its setBrand1 step finds neither
    	// selected and changes nothing. createDialogArea calls setBrand again after init, and when
    	// source "1" is selected that pass clears text_2.
    	if(adto.getBrand().equals("Y")){
    		btnBrandN.setSelection(false);
    		text_2.setText(adto.getBrand3());
    		setBrand();
    		if(adto.getBrand1().equals("1")){
    			btnBrand1_1.setSelection(true);
    		
    			// Failure handling is restored only for source "1", matching okPressed, which
    			// writes brand2 only then.
    			if(adto.getBrand2().equals("1")){
    				btnBrand2_1.setSelection(true);
    			}else{
    				btnBrand2_2.setSelection(true);
    			}
    		}else{
    			btnBrand1_2.setSelection(true);
    		}
    	}else{
    		btnBrandN.setSelection(true);
    		setBrand();
    	}
    	
    	// Model name "N" checks the no-model box.
    	if(adto.getModelname().equals("N")){
    		btnCheckButton_13.setSelection(true);
    		
    	}else{
    		btnCheckButton_13.setSelection(false);
    	};
    	
    	// The sale-period flag is applied again, now followed by setSaleperiod, which keeps the
    	// combo disabled and at 120 for "N".
    	if(adto.getSaleperiodyn().equals("N")){
    		btnSaleperiodN.setSelection(true);
    		setSaleperiod();
    	}else{
    		btnSaleperiodY.setSelection(true);
    		setSaleperiod();
    	};
    	
    	// Seller discount "N" keeps the block disabled. Otherwise mode "1" (fixed) or "2"
    	// (percent) selects the sub-radio, and the date range is restored and shown only when a
    	// start date was saved.
    	if(adto.getSellerdiscount().equals("N")){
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
    			
    			txt_sellerDiscount3_2.setText(adto.getSellerenddate());
    			}
    		}else if(adto.getSellerdiscount1().equals("2")){
    			btnSellerDiscount1_1.setSelection(false);
    			btnSellerDiscount1_2.setSelection(true);
    			txt_sellerDiscount2.setText(adto.getSellerdiscount2());
    			if(adto.getSellerstartdate().length()!=0){
    				btnCheckButton_6.setSelection(true);	
    				setSellDiscount1();
    			txt_sellerDiscount3_1.setText(adto.getSellerstartdate());
    			
    			txt_sellerDiscount3_2.setText(adto.getSellerenddate());
    			}
    		}
    	}
    	
    	// Portal price and site discount compare against "True"; overseas sales and multi-purchase
    	// compare against lower-case "true", matching what okPressed writes for each.
    	if(adto.getPortalprice().equals("True")){
    		btnPortalPriceY.setSelection(true);
    	}else{
    		btnPortalPriceY.setSelection(false);
    		btnPortalPriceN.setSelection(true);
    	}
    	if(adto.getSitediscount().equals("True")){
    		btn_siteY.setSelection(true);
    	}else{
    		btn_siteN.setSelection(true);
    		btn_siteY.setSelection(false);
    	}
    	if(adto.getOverseassales().equals("true")){
    		btn_overarea.setSelection(true);
    		
    	}else{
    		btn_overarea.setSelection(false);
    	}
    	
    	// Multi-purchase: the mode is selected before setMultiCheck so the right fields are
    	// enabled, then only that mode's fields are filled.
    	if(adto.getPlurbuy().equals("true")){
    		btn_multiN.setSelection(false);
    		btn_multiY.setSelection(true);
    		setMulti();
    txt_multisrt.setText(adto.getPlurbuystartdate());
    		
    		txt_multiend.setText(adto.getPlurbuyenddate());
    		
    scb_multicheck.selectValue(adto.getPlurbuy1());
    		setMultiCheck();
    		if(adto.getPlurbuy1().equals("S")){
    	txtPlurBuy4.setText(adto.getPlurbuy4());
    	scbPlurBuy5.selectValue(adto.getPlurbuy5());
    	txtPlurBuy6.setText(adto.getPlurbuy6());
    	scbPlurBuy7.selectValue(adto.getPlurbuy7());
    			
    		}else if(adto.getPlurbuy1().equals("P")){
    	txt_txt_multicnt.setText(adto.getPlurbuy3());	
    		}
    	}else{
    		btn_multiN.setSelection(true);
  
    	}
    	
    	// Smile point "1" means on; any other value, including the "2" okPressed writes for off,
    	// selects off.
    	if(adto.getSmilecash().equals("1")){

    		btn_smileY.setSelection(true);
    		btn_smileN.setSelection(false);
    		setSmile();
    		txt_smilepoint.setText(adto.getSmilecash1());
    	}else{
    
    		btn_smileN.setSelection(true);
    		
     setSmile();
    	
    	}
    	
    	// Donation uses the same "1" on / "2" off codes; the donation field is reselected by
    	// value.
    	if(adto.getDonation().equals("1")){
    		btn_supportY.setSelection(true);
    		btn_supportN.setSelection(false);
    		setSupport();
    		txt_sptperiodst.setText(adto.getDonationstartdate());
    		txt_sptperiodend.setText(adto.getDonationenddate());
    		txt_sptprc.setText(adto.getDonation2());
    		txt_sptprctotal.setText(adto.getDonation3());
    		scb_sptmethod.selectValue(adto.getDonation4());
    	}else{
    		btn_supportN.setSelection(true);
    		
     setSupport();
    	
    	}
    	
    	// Resize "Y" enables the size combo before its value is reselected.
    	if(adto.getImageresize().equals("Y")){
    		btnImageResizeY.setSelection(true);
    		btnImageResizeN.setSelection(false);
    		setImageResize();
    		scb_addImage1.selectValue(adto.getImageresize1());
    		}else{
    	btnImageResizeN.setSelection(true);	
    	setImageResize();
    		}
    	
    		// Saved floats are shown with String.valueOf, so 10.0f becomes "10.0"; okPressed
    		// parses them back with Float.parseFloat.
    		txt_sellerdc.setText(String.valueOf(adto.getSellerDc()));
    
    		txt_dc.setText(String.valueOf(adto.getDc()));
    		
    		txt_floatdc.setText(String.valueOf(adto.getFlatDc()));
    		
    		txt_margin.setText(String.valueOf(adto.getMargin()));
    		
    		txt_comm.setText(String.valueOf(adto.getCommission()));
    		
    		// The policy is reselected and its name copied. The place is reselected, and
    		// setoutAddress then fills the place fields and refetches its templates, reselecting
    		// the saved template.
    		scb_shipPolicy.selectValue(adto.getShipmentpolicy());
    		setExpressMethod();
    		scb_outAddress.selectValue(adto.getOutaddress());
    		setoutAddress();
    		
		   // Delivery method "1" is the only value written; the courier is reselected by its code.
		   if(adto.getDeliverymethod().equals("1"))	{
				btnDeliveryMethod1.setSelection(true);
			}
		   
		   scb_deliveryMethod.selectValue(adto.getDeliverymethod1());
		
		   // Additional delivery "2" means quick service; the three fields are filled after
		   // setQuickService enables them.
		   if(adto.getAdddelivery().equals("2")){	
			   btn_quickservice.setSelection(true);
			   setQuickService();
				txt_quicknm.setText(adto.getAdddelivery4());
				txt_quicktel.setText(adto.getAdddelivery5());
				txt_quickarea.setText(adto.getAdddelivery6());
		   }
		   
		// Same-day "Y" checks both the option and its agreement box; setTodayStart, run after
		// init, enables them.
		if(adto.getAdddelivery7().equals("Y")){
			btn_todaystart.setSelection(true);
			btnCheckButton_3.setSelection(true);
		
		}
		
		// Bundled "Y" shows the template picker; anything else shows the per-item block.
		if(adto.getBundledshippingyn().equals("Y")){
			btnBundledShippingY.setSelection(true);
			btnBundledShippingN.setSelection(false);
			setBundledShipping();
			
		}else{
			btnBundledShippingY.setSelection(false);
			btnBundledShippingN.setSelection(true);
			setBundledShipping();
			
		}
		
		// Per-item fee mode "N" is free and "Y" paid with an amount. Any other value, including
		// the empty string okPressed saves while bundled shipping is on, selects the conditional
		// radio and restores amount and condition.
		if(adto.getBundledshippingpayyn().equals("N")){
			btnBundledShippingFree.setSelection(true);
			setBundledShippingPay();
		}else if(adto.getBundledshippingpayyn().equals("Y")){
			btnBundledShippingFree.setSelection(false);
			btnBundledShippingPay.setSelection(true);
			txt_bundledShippingPay.setText(adto.getBundledshippingpay());
			setBundledShippingPay();
		}else{
			btnBundledShippingFree.setSelection(false);
			btnBundledShippingFreeWithCondition.setSelection(true);
			txt_bundledShippingPay.setText(adto.getBundledshippingpay());
			txt_condition.setText(adto.getBundledshippingcondition());
			setBundledShippingPay();
		}
		
		// Fee source "Y" uses the options in this dialog; anything else the product's data.
		if(adto.getUseAdditionalDeliveryType().equals("Y")){
			btnUseAdditionalDelivery.setSelection(true);
			btnUseProductDelviery.setSelection(false);
			setDeliveryType();
		}else{
			btnUseAdditionalDelivery.setSelection(false);
			btnUseProductDelviery.setSelection(true);
			setDeliveryType();
		}
		
		// Return address is reselected and its fields filled; the fee text is restored verbatim.
		scb_returnAddr.selectValue(adto.getReturnaddr());
		setReTurnaddr();
		txt_retExcheDeliFee.setText(adto.getRetexchdelifee());
	
		// Collect-application "Y" selects on; anything else off.
		if(adto.getCollectapplication().equals("Y")){
			btnCollectApplicationY.setSelection(true);
			btnCollectApplicationN.setSelection(false);
			setCollectApplication();
		}else{
			btnCollectApplicationN.setSelection(true);
			
			setCollectApplication();
		}
		
		if(adto.getTitleyn().equals("Y")){
			btnTitleY.setSelection(true);
		}else{
			btnTitleN.setSelection(true);
			btnTitleY.setSelection(false);
		}
		
		// Notice, name phrases, detail HTML and output codes are restored verbatim or by value.
		txt_otherSpecialNote.setText(adto.getOtherspecialnote());
		scb_prodNmOutput.selectValue(adto.getProdnmoutput());//상품명 특수문자 선택 상자
		txt_prodNmAddFront.setText(adto.getProdnmaddfront());
		txt_prodNmAddBack.setText(adto.getProdnmaddback());
		txt_prodDetailFront.setText(adto.getProddetailfront());
		txt_prodDetailBack.setText(adto.getProddetailback());
		scb_prodDetailOutput.selectValue(adto.getProddetailoutput());//상품상세 특수문자 선택 상자
		//이미지 사이즈 조절
		if(adto.getChangesize().equals("Y")){
			// Size fields filled while changesize is "Y"; rotation and scale below are shown in
			// every case.
			btn_changesize.setSelection(true);
			txt_changesizex.setText(adto.getChangeSizeX());
			txt_changesizey.setText(adto.getChangeSizeY());
			txt_changesizew.setText(adto.getChangeSizeW());
			txt_changesizeh.setText(adto.getChangeSizeH());
		}
		txt_rotaion.setText(String.valueOf(adto.getAngle()));
		txt_scaled.setText(String.valueOf(adto.getScalePercent()));
		if(adto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		//상품키워드,코드,옵션 검색어 삽입
		if(adto.getDetailkeywordb().equals("Y")){
			// Each HTML row checkbox is restored with its two fields.
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(adto.getDetailKeywordL());
			txt_detailkeywordR.setText(adto.getDetailKeywordR());
		}
		if(adto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
		}
		if(adto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
		}	
		if(adto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(adto.getAddOptionL());
		}	
		if(adto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(adto.getAddOptionR());
		}
		// The size, HTML and option fields are assigned again unconditionally here, so their text
		// is restored whether or not their checkboxes are on.
		txt_changesizex.setText(adto.getChangeSizeX());
		txt_changesizey.setText(adto.getChangeSizeY());
		txt_changesizew.setText(adto.getChangeSizeW());
		txt_changesizeh.setText(adto.getChangeSizeH());
		if(adto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		// String.valueOf turns a null getter result into the text "null" rather than failing.
		txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));
		txt_addoptionl.setText(adto.getAddOptionL());
		txt_addoptionr.setText(adto.getAddOptionR());

    	// IsCategory "1" checks the shop-category box and "0" clears it; other values leave it as
    	// built.
    	switch (adto.getIsCategory()) {
		//나의 카테고리를 선택한 경우
		case "1":
			btn_isCategY.setSelection(true);
			break;
		//쇼핑몰 카테고리 선택한 경우
		case "0":
			btn_isCategY.setSelection(false);
			
			break;
		default:
			break;
		}
		
		// The saved category is copied into catDto, so okPressed saves it again unchanged unless
		// categorySave or setcategSetting replaces it.
		txt_categNo.setText(adto.getShopcatno());
		txt_shopcatsitenm.setText(adto.getShopcatsitenm());
		catDto.setShoplagcatcd(adto.getLagcatcd());
		catDto.setShopmidcatcd(adto.getMidcatcd());
		catDto.setShopsmlcatcd(adto.getSmlcatcd());
		catDto.setShopdetcatcd(adto.getDetcatcd());
		catDto.setShopcatno(adto.getShopcatno());
		catDto.setShopcatsitenm(adto.getShopcatsitenm());

	}
}
	
	/**
	 * Shows the shop name and user ID in the category row. For one shop id it first rewrites
	 * mstdto's shop name to a label that categoryEnable checks for; the change is made on the
	 * caller's DTO.
	 */
	private void setShopCodeforCategory() {
		if (mstdto.getShopid().equals("shop00681")) {
			mstdto.setShopnm("ESM지마켓 2.0");
		}

		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}

	/**
	 * Turns the five ESM level combos on only when the shown name is one of the two ESM labels;
	 * any other shop gets them disabled.
	 */
	public void categoryEnable(String shopNm) {
		if (shopNm.equals("ESM옥션 2.0")||shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}

	/**
	 * Resolves the shop code from the shown name, loads its credentials through ShoppingMallDao
	 * and loads the top category level with the loader that suits the shop code and whether an API
	 * key is stored. A ShopLoadingBar stays open for the duration and is closed by
	 * try-with-resources.
	 */
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell());) {
				// Top-level rows are cleared so a repeated search does not append duplicates; the
				// per-level caches are kept.
				contents.clear();
				esm_contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				// The detail row is read by position: index 12 API key, 4 password, 7 and 8 the
				// two auth keys. A shorter row throws, and the empty catch below hides it.
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);

				// Two shop codes always use the ESM loader; two others use the key-carrying loader
				// only when a key is stored; every other shop uses getLargeCatefory.
				if (!apiKey.equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					}else if(shopcd.equals("shop0411") || shopcd.equals("shop0372")){
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				} else {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} catch (Exception e1) {
			}
		} catch (Throwable thrown) {
			// The inner catch covers the body and the loading bar's close, so only throwables that
			// are not Exceptions reach this handler; rethrow$ passes them on unchanged.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Loads middle categories for the chosen large code with command "2" and binds them to the
	 * middle combo. Results are cached in L2_contents under the large code, even when empty, so a
	 * repeated choice skips the command; on failure the message is shown, nothing is cached and
	 * whatever rows were collected are bound.
	 */
	protected void setCateglarge(String curr_Select) {
		String command = "2";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		// The match list from the last ESM leaf travels with every shop-level request.
		dto.setSdcatemath(contents_match);
		List<List<String>> midium = new ArrayList<List<String>>();
		if (L2_contents.containsKey(curr_Select)) {
			midium = L2_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				// ctx must also implement IShopListener; a context that does not throws
				// ClassCastException, which lands in the catch.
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
				L2_contents.put(curr_Select, midium);
			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		// Column 0 of each row is the value code and column 1 the label.
		this.scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
	}

	/**
	 * Same pattern one level down: command "3" with the large and middle codes, cached in
	 * L3_contents under the middle code alone, bound to the small combo.
	 */
	protected void setCategmidium(String curr_Select) {
		String command = "3";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(this.scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> small = new ArrayList<List<String>>();
		if (L3_contents.containsKey(curr_Select)) {

			small = L3_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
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
				L3_contents.put(curr_Select, small);

			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		this.scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
	}

	/**
	 * Command "4" with all three parent codes fills the detail combo. Unlike the two levels above,
	 * the cache entry is written only when a context was found.
	 */
	protected void setCategsmall(String curr_Select) {
		String command = "4";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(this.scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(this.scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if (L4_contents.containsKey(curr_Select)) {
			detail = L4_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					L4_contents.put(curr_Select, detail);
				}

			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		this.scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");

	}

	/**
	 * Loads ESM level-1 categories with command "6" into esm_contents and binds them to the first
	 * ESM combo. Any failure, including a missing context, shows the exception message.
	 */
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		String command = "6";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, command);
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
	}

	/**
	 * Loads ESM level 2 for the chosen level-1 code with command "7", cached in esm_L2_contents.
	 * If the first result is marked last, the ESM path has ended: getLargeCatefory1 turns the
	 * results into shop large categories and the method returns without caching or touching the
	 * next ESM combo. Errors are printed, and the combo gets whatever rows were collected.
	 */
	protected void selectedESM_Level1(String curr_Select) throws Exception {
		String command = "7";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L2_contents.containsKey(curr_Select)) {
			datas = esm_L2_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						// Only the first result's isLast flag is checked; it decides for the whole
						// list.
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);
					}
				}
				esm_L2_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				YDMAStringUtil.Print(ex);
			}
		}
		this.scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}

	/**
	 * Level 3 via command "8", cached in esm_L3_contents, with the same leaf handling. Errors are
	 * wrapped and rethrown; the combo listener swallows them, so on failure the third combo keeps
	 * its old items.
	 */
	protected void selectedESM_Level2(String curr_Select) throws Exception {
		String command = "8";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L3_contents.containsKey(curr_Select)) {
			datas = esm_L3_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				throw new Exception(ex);
			}
		}
		this.scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");

	}

	/**
	 * Level 4 via command "9", cached in esm_L4_contents; errors are swallowed and the fourth
	 * combo is rebound with whatever rows were collected.
	 */
	protected void selectedESM_Level3(String curr_Select) throws Exception{
		String command = "9";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L4_contents.containsKey(curr_Select)) {
			datas = esm_L4_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				
			}
		}
		this.scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");

	}

	/**
	 * Level 5 via command "10", cached in esm_L5_contents, handled like the level above.
	 */
	protected void selectedESM_Level4(String curr_Select) throws Exception {
		String command = "10";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L5_contents.containsKey(curr_Select)) {
			datas = esm_L5_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L5_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				
			}
		}
		this.scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");

	}
	
	/**
	 * Command "11" for the chosen level-5 code. There is no sixth combo: a leaf result goes to
	 * getLargeCatefory1 as at other levels, and otherwise the rows are only stored in
	 * esm_L6_contents.
	 */
	protected void selectedESM_Level5(String curr_Select) throws Exception {
		String command = "11";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		if (!esm_L6_contents.containsKey(curr_Select)) {
			
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L6_contents.put(curr_Select, datas);
			} catch (Exception ex) {
				
			}
		} else {
			datas = esm_L6_contents.get(curr_Select);
		}
	}
	
	
	/**
	 * Loads shop large categories with command "1" and the first auth key, appends them to
	 * contents and binds the large combo. Failures show the exception message.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		String command = "1";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, command);
			((IShopListener) ctx).addEventListner(this);
			resultList = ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}

	}

	/**
	 * Makes the leaf results of an ESM level the shop large categories. contents, contents_match
	 * and the three shop-level caches are cleared first. contents_match is reassigned on each
	 * iteration, so it ends as the match list of the last result.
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
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
	}
	/**
	 * Same as getLargeCatefory but also sends the API key; used for the two shop codes that take
	 * one.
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
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			return;
		}	
	}
	/*
	 * 쇼핑몰 카테고리 중 사용자 선택값을 선택하기 시작한다.
	 */
	protected void categorySave() {
		// shopcd is set only by getCatefory, so saving before a search is refused.
		if(shopcd.equals("")) {
    		MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
    		return;
    	}
        try {
        	// 1. 선택값 변수 초기화
        	String lagcd = scb_categlagcd.getSelectionValue();
        	// Lower codes start empty and are replaced below by the current combo values.
        	String midcd = "";
        	String smlcd = "";
        	String detcd = "";
        	// 1-1. shop0068, shop00681 예외처리 (상위 코드를 뺀 값 사용)
            if(shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
            	// For these shop codes each lower code contains its parent's code, which is
            	// removed: with large "10" and middle "1020", midcd becomes "20".
            	midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
            	smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
            	detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
            }else{
            	midcd = scb_categmidcd.getSelectionValue();
            	smlcd = scb_categsmlcd.getSelectionValue();
            	detcd = scb_categdetcd.getSelectionValue();
            }
            // catDto gets the company number from the session and the four codes before the name
            // lookup.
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
            // 1-2. 카테고리 선택값 별 값 초기화
            String val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst().orElse("");
            // The deepest non-empty code becomes the category number: with detcd "", smlcd "300",
            // midcd "20" and lagcd "10" it is "300"; all empty gives "".
            catDto.setShopcatno(val);
            // 1-3. 카테고리 전체 이름 가져오기
        	ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
        	// A null name from the lookup becomes "", which the checks below treat as not found.
        	String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
        	// 1-4. 예외처리
        	catDto.setShopcatsitenm(fullname);
        	// An empty code and name mean nothing was picked; a code without a name means it is
        	// absent from the category map.
        	if(fullname.equals("") && val.equals("")) {
        		MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
        		return;
        	}else if(fullname.equals("")) {
        		MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
        		return;
        	}
        	// 2. 최종 선택된 카테고리 텍스트 값 설정
        	txt_categNo.setText(val);
        	// Only a found name reaches the display fields and the confirmation message.
        	txt_shopcatsitenm.setText(fullname);
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
        }catch (Exception e1) {

        }
        
	}
	/**
	 * 지마켓 2.0 카테고리 정보 설정
	 */
	protected void setcategSetting() {
		// Disabling composite151 blocks input to every control inside it. Unchecking also clears
		// the shown and stored category number and name, so okPressed saves none.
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
	/**
	 * 사이즈 변경 입력 설정
	 */
	protected void setsizeSetting() {
		// Size fields are editable only while the size-change box is checked.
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
	/**
	 * 키워드입력 
	 */
	protected void setdetailSetting() {
		// Keyword HTML fields are editable only while their checkbox is checked.
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	/**
	 * 관리상품코드 입력 
	 */
	protected void setdetailSetting1() {
		// Product-code HTML fields follow their checkbox the same way.
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	/**
	 * 관리명 입력
	 */
	protected void setdetailSetting2() {
		// Product-name HTML fields follow their checkbox the same way.
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * 옵션1-정보 입력
	 */
	protected void setoptionSetting() {
		// Left option field follows its checkbox.
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}
	/**
	 * 옵션2-정보 입력
	 */
	protected void setoptionSetting2() {
		// Right option field follows its checkbox.
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}
	/**
	 * 출고지 기준 배송비 정책 
	 * @throws IOException
	 */
	private void getShipment() throws IOException {
		// Needs a selected ship-from place; with none it returns and leaves the template combo as
		// it was.
		String shipno = scb_outAddress.getSelectionValue();
		if(shipno.equals("")) return;
		// Replaced rather than appended, because this runs again on every place change.
		shipMents = new ArrayList<>();
		// Sends the session cookie from init's login; HTTP errors are not raised, so an error page
		// reaches the JSON parse below and fails there.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetDeliveryFeeTemplates?shipmentPlaceNo="+shipno)
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		// The body must be a JSON array; anything else throws a runtime exception, which init
		// catches.
		JsonArray jsonArray = (JsonArray) jsonparser.parse(rs.body());
		
		for (int i = 0; i < jsonArray.size(); i++) {
			JsonObject data = (JsonObject) jsonArray.get(i);
			ShipMent dto = new ShipMent();
			dto.setShipmentno(data.get("DeliveryFeeTemplateNo").getAsString());			//배송비 정책 번호
			String value = data.get("DeliveryFeeType").getAsString();
			// Fee types "1" to "4" become labels; any other type leaves delvtyp null, which then
			// prints as "null" in the combo label.
			switch (value) {
			case "1": dto.setDelvtyp("무료");  		//배송정책
				break;
			case "2": dto.setDelvtyp("유료");  		//배송정책
				break;
			case "3": dto.setDelvtyp("조건부무료");  		//배송정책
				break;
			case "4": dto.setDelvtyp("수량별차등");  		//배송정책
				break;
			}
			// The fee is floored to a whole number, so 2500.0 becomes "2500".
			dto.setFeeamt(String.valueOf((int)Math.floor(data.get("FeeAmnt").getAsDouble())));    		//배송비금액
			shipMents.add(dto);
		}
		// Label format is type_amount원 (number): a paid template numbered 777 with fee 2500 reads
		// 유료_2500원 (777). The template number is the value.
		List<CodeItem> datas = shipMents.stream()
				.map(p -> new CodeItem(p.getShipmentno(), p.getDelvtyp()+"_"+p.getFeeamt()+"원 (" + p.getShipmentno() + ")"))
				.collect(Collectors.toList());
		scb_deliveryFeeSelect1.setDataSource(datas);
		// When editing, the saved template is reselected by number.
		if(adto != null) {
			scb_deliveryFeeSelect1.selectValue(adto.getDeliveryfeeselect());
		}
	}
	/**
	 * 	회수지 정보
	 * @throws IOException
	 */
	private void getInAddress() throws IOException {
		// Scrapes the return-address popup as HTML rather than JSON.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/sell/popup/MemberAddress?AddrType=RE")
                .cookies(IShopCategoryAuctionCommand.loginCookie)
                .userAgent(mozila)
                .referrer("https://www.esmplus.com/Sell/Goods?menuCode=TDM352")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();
		Document body1 = Jsoup.parseBodyFragment(rs.body());
		// Each table row under #topbase is one address; cells are read by position: 1 default
		// marker, 2 name, 3 address, 4 phone. A shorter row throws IndexOutOfBoundsException.
		Elements ele = body1.select("#topbase > table>tbody>tr");
		for(int i = 0 ; i < ele.size(); i++) {
			InAddress dto = new InAddress();
			Elements tds = ele.get(i).select("td");
			String tel = tds.get(4).text();
			String baseName = tds.get(1).text();
			String nameText = tds.get(2).select("p").text();
			// The radio element's id attribute is the address code used as the combo value.
			dto.setIncode(ele.get(i).select(".rdo").attr("id"));			// 회수지번호
			dto.setInaddr(tds.get(3).text());  										// 회수지 주소
			// A non-empty first cell marks the default address, which gets a [기본] prefix.
			dto.setIncodenm(baseName.isEmpty() ? nameText : "[기본] "+nameText);  	// 회수지 이름
			// Phone text "A B" splits into home A and mobile B; without a space the whole text is
			// the home number and the mobile stays null. Parts after the second are ignored.
			if(tel.contains(" ")) {
				String[] telParts = tel.split(" ");
				dto.setInhometel(telParts[0]);  										// 집 전화번호
				dto.setIncellphone(telParts[1]);  										// 휴대 전화번호
			}else {
				dto.setInhometel(tel);  										// 집 전화번호
			}
			inaddress.add(dto);
		}             
		// Combo values are the codes and labels the display names, in page order.
		List<CodeItem> datas = inaddress.stream()
				.map(p -> new CodeItem(p.getIncode(), p.getIncodenm()))
				.collect(Collectors.toList());
		scb_returnAddr.setDataSource(datas);
	}
	/**
	 * 택배사 설정
	 * @throws IOException
	 */
	private void getExpressMethod(String loginID) throws IOException {
		// Loads the seller's shipping policies for the login ID; each policy number becomes a
		// combo value with its description as label.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetTransPolicyList?siteId=2&sellerId="+loginID)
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
			ExpressMethod dto = new ExpressMethod();
			JsonObject data = (JsonObject) jsonArray.get(i);
			dto.setTranspolicydesc(data.get("TransPolicyDesc").getAsString());  			//택배사
			dto.setTranspolicyno(data.get("TransPolicyNo").getAsString());    					// 번호
			express.add(dto);
		}
		List<CodeItem> datas = express.stream()
				.map(p -> new CodeItem(p.getTranspolicyno(), p.getTranspolicydesc()))
				.collect(Collectors.toList());
		scb_shipPolicy.setDataSource(datas);
	}
	/**
	 * 출고지 기본 설정
	 * @throws IOException
	 */
	private void getOutAddress() throws IOException {
		// Loads ship-from places as JSON and fills the place combo.
		Connection.Response rs = Jsoup.connect("https://www.esmplus.com/SELL/SYI/GetShipmentPlaces")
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
			OutAddress dto = new OutAddress();
			dto.setShipmentplaceno(data.get("ShipmentPlaceNo").getAsString());					// 출고지 번호
			dto.setShipmentplacename(data.get("ShipmentPlaceName").getAsString());					// 출고지 명
			dto.setMembaddrno(data.get("MembAddrNo").getAsString());
			dto.setMasterid(data.get("MasterId").getAsString());
			// Surcharges are floored and prefixed for display: a Jeju fee of 3000.0 becomes "제주도
			// 3000", and the remote-area fee gets the "기타 " prefix the same way.
			dto.setJejufee("제주도 "+String.valueOf((int)Math.floor(data.get("JejuAddDeliveryFee").getAsDouble())));					// 제주도
			dto.setDtcfee("기타 "+String.valueOf((int)Math.floor(data.get("BackwoodsAddDeliveryFee").getAsDouble())));					// 기타
			dto.setDefaultis(data.get("DefaultIs").getAsString());					// 기본 출고지 여부
			// Address lines and phone numbers come from the nested Address object.
			JsonObject data1 = (JsonObject) data.get("Address"); 							// Address
			dto.setAddr1(data1.get("Addr1").getAsString());									//	출고지 주소
			dto.setAddr2(data1.get("Addr2").getAsString());
			dto.setCellphone(data1.get("CellPhone").getAsString());							// 휴대전화
			dto.setHometel(data1.get("HomeTel").getAsString()); 							// 집전화
			outaddress.add(dto);
		}
		
		List<CodeItem> datas = outaddress.stream()
				.map(p -> new CodeItem(p.getShipmentplaceno(), p.getShipmentplacename()))
				.collect(Collectors.toList());
		scb_outAddress.setDataSource(datas);
		// The place whose DefaultIs is the string "true" is preselected; without one the first
		// place is, and an empty list selects nothing.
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

	/**
	 * Loads courier companies from the item API. Only resultCode 0 fills datasource and the
	 * courier combo; any other code leaves the combo empty.
	 */
	private void getExpress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/shipping/deliveryCompany")
				.cookies(IShopCategoryAuctionCommand.loginCookie).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://item.esmplus.com/goods/new").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();

		JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());

		int resultCode = jsonObject.get("resultCode").getAsInt();

		if (resultCode == 0) {

			JsonObject data = jsonObject.getAsJsonObject("data");
			JsonArray deliveryCompaniesArray = data.getAsJsonArray("deliveryCompanies");

			for (int i = 0; i < deliveryCompaniesArray.size(); i++) {
				JsonObject company = (JsonObject) deliveryCompaniesArray.get(i);

				ShopDeliveryDto dto = new ShopDeliveryDto();
				dto.setDlvID(company.get("deliveryCompCode").getAsString());
				dto.setDivNM(company.get("deliveryCompName").getAsString());
				datasource.add(dto);

			}

			List<CodeItem> datas = datasource.stream()
					.map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
					.collect(Collectors.toList());

			scb_deliveryMethod.setDataSource( datas);

		}

	}

	/**
	 * Re-asserts the two ratio radios so one is on after a click; if both were on, 3:4 wins
	 * because its check runs last.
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
	 * Quick-service fields and their labels are enabled only while the box is checked.
	 */
	protected void setQuickService() {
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

	/**
	 * Notice text and agreement box are enabled only while same-day dispatch is checked.
	 */
	protected void setTodayStart() {
		if (btn_todaystart.getSelection()) {
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_80.setEnabled(true);
			lblNewLabel_82.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			btnCheckButton_3.setEnabled(true);
		} else {
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_80.setEnabled(false);
			lblNewLabel_82.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			btnCheckButton_3.setEnabled(false);
		}
	}

	/**
	 * On enables the shared period controls and then lets setMultiCheck pick the fields of the
	 * current mode; off hides the mode combo and disables every multi-purchase control. With
	 * neither radio selected nothing changes.
	 */
	protected void setMulti() {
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
			setMultiCheck();

		} else if (btn_multiN.getSelection()) {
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
			lblNewLabel_143.setEnabled(false);
		}
	}

	/**
	 * Smile-point rate field and its notes are enabled only while smile points are on.
	 */
	protected void setSmile() {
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

	/**
	 * Every donation input and label is enabled only while donation is on.
	 */
	protected void setSupport() {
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

	/**
	 * Fills the read-only place fields from the outaddress entry matching the selection and
	 * refetches that place's fee templates; an empty selection clears the fields. Address lines
	 * are joined without a separator. getShipment's IOException is swallowed here, but a runtime
	 * parse failure propagates to the caller.
	 */
	protected void setoutAddress() {

		String value = this.scb_outAddress.getSelectionValue();

		if (!value.equals("")) {
			OutAddress outAddress = outaddress.stream().filter(d -> d.getShipmentplaceno().equals(value)).findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());

			try {
				getShipment();
			} catch (IOException e1) {

			}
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
	 * The size combo is enabled whenever the off radio is not selected.
	 */
	protected void setImageResize() {
		if (btnImageResizeN.getSelection()) {
			combo.setEnabled(false);
		} else {
			combo.setEnabled(true);
		}
	}

	/**
	 * On enables the three explanatory labels, off disables them.
	 */
	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}

	/**
	 * Off disables the combo and resets it to 120, the value okPressed also saves when off.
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
	 * On enables the template combo, shows the template block and hides the per-item block; off
	 * does the reverse and enables the free/paid/conditional radios only when the dialog's own fee
	 * options are chosen.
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
	 * Paid shows the amount only, conditional shows amount and condition, and free hides both.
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
	 * With the product's data as source, the fee radios are disabled and all amount inputs hidden;
	 * with the dialog's own options they are enabled and setBundledShippingPay decides which
	 * inputs show.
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
	 * Date fields and the tilde label are visible only while the date-range box is checked.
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
	 * Off disables the sub-controls and hides the dates directly; on enables them and lets
	 * setSellDiscount1 decide whether the dates show.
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
	 * Product-data source enables the failure-handling radios and clears and disables the brand
	 * text; the typed source does the reverse but keeps existing text. With neither selected
	 * nothing changes.
	 */
	protected void setBrand1() {
		if (btnBrand1_1.getSelection()) {
			lblNewLabel_38.setEnabled(true);
			btnBrand2_1.setEnabled(true);
			btnBrand2_2.setEnabled(true);
			lblNewLabel_39.setEnabled(true);
			lblNewLabel_40.setEnabled(true);

			lblNewLabel_10.setEnabled(false);
			text_2.setEnabled(false);
			text_2.setText("");
		} else if (btnBrand1_2.getSelection()) {
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);

			lblNewLabel_10.setEnabled(true);
			text_2.setEnabled(true);
		}
	}

	/**
	 * While no-brand is checked every brand control is disabled; otherwise the source radios are
	 * enabled and setBrand1 applies the chosen source.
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

			lblNewLabel_10.setEnabled(false);
			text_2.setEnabled(false);
		} else {
			btnBrand1_1.setEnabled(true);
			btnBrand1_2.setEnabled(true);
			setBrand1();
		}

	}

	/**
	 * Shows only the input composite of the selected limit radio; no limit hides all three.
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
	 * Validates in a fixed order and stops at the first failing check with a message, leaving the
	 * dialog open. It then maps every control onto a new ShopGmarketAdditionDto using the string
	 * codes init understands and saves it; super.okPressed, which closes the dialog, runs only
	 * after a nonzero DAO result.
	 */
	@Override    		
	protected void okPressed() { 
		 
		try {  

			// A title is required; whitespace alone counts as empty.
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE, 
					   	"부가정보 제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// With the category box checked, a category must have been committed through
			// categorySave.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"카테고리를 입력 후 [저장] 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}
			// A courier must be chosen while the general delivery radio is selected.
			if (btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;
			}
			if (txt_retExcheDeliFee.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;
			}
			// The policy check reads the read-only name field that setExpressMethod fills.
			if (txt_shipmentPolicy.getText().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			// A ship-from place must be selected.
			if (scb_outAddress.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;
			}
			// A fee template is required only while bundled shipping is on.
			if (btnBundledShippingY.getSelection() && scb_deliveryFeeSelect1.getSelectionValue().trim().length() == 0) { 
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"배송비 템플릿을 선택하여 주시기 바랍니다.");
				cb_deliveryFeeSelect1.setFocus();
				return;
			}

			
			if (btn_multiY.getSelection()) {//복수구매할인 체크
				
				// Both modes need a full period; mode "P" also needs its quantity, mode "S" its
				// threshold and discount value.
				if (scb_multicheck.getSelectionValue().equals("P")) {
					if (txt_multisrt.getText().length() == 0 || txt_multiend.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수구매할인 적용기간을 설정해주세요");
						return;
					}
					
					if (txt_txt_multicnt.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"구매수량을 입력하여주시기 바랍니다.");
						return;
					}
				} else if (scb_multicheck.getSelectionValue().equals("S")) {
										
					if (txt_multisrt.getText().length() == 0 || txt_multiend.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수구매할인 적용기간을 설정해주세요.");
						return;
					}
					
					if (txtPlurBuy4.getText().length() == 0 || txtPlurBuy6.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"복수 수량별 할인설정 값을 입력하여 주시기 바랍니다.");
						return;
					}
				}
			}
			
			//스마일포인트 금액 입력해라			
			if (btn_smileY.getSelection()) {
				
				// Smile points on requires a rate.
				if (txt_smilepoint.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"판매자지급 스마일포인트 값을 입력하여 주시기 바랍니다.");
					return;
				}				
			}
			
			//후원쇼핑 입력해라
			if (btn_supportY.getSelection()) {
				// Donation on requires both dates, the amount, the accumulation limit and a
				// non-empty field code.
				if (txt_sptperiodst.getText().length() == 0 || txt_sptperiodend.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 날짜를 입력하여 주시기 바랍니다");
					return;			
				} 
				
				if (txt_sptprc.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 후원금액을 입력하여 주시기 바랍니다.");
					return;
				} 
				
				if (txt_sptprctotal.getText().length() == 0) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 누적적립한도액을 입력하여주시기 바랍니다");
					return;
				} 
				
				if (scb_sptmethod.getSelectionValue().equals("")) {
					MessageDialog.openInformation(
							this.getShell(),
							TITLE,
							"후원쇼핑 후원분야를 선택해주시기 바랍니다");
					return;						
				}
			}
			
			// Size change on requires all four size values.
			if (btn_changesize.getSelection() == true
					&& (    txt_changesizex.getText().equals("") 
					     || txt_changesizey.getText().equals("")
					     || txt_changesizew.getText().equals("")
					     || txt_changesizeh.getText().equals("") )) {
				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"변경할 사이즈를 모두 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			// Each enabled HTML row needs both its left and right text.
			if (   btn_detailkeyword.getSelection() == true 
				&& (  txt_detailkeywordL.getText().equals("") 
				   || txt_detailkeywordR.getText().equals(""))) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			} 
			
			if (   btn_detailproductcode.getSelection() == true 
				&& (    txt_detailproductcodeL.getText().equals("") 
				     || txt_detailproductcodeR.getText().equals("") )) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			if (   btn_detailproductname.getSelection() == true 
				&& (    txt_detailproductnameL.getText().equals("") 
				     || txt_detailproductnameR.getText().equals("") )) {

				MessageDialog.openInformation(
						this.getShell(),
						TITLE,
						"추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");				
				txt_changesizex.setFocus();
				return;
			}
			
			// Per-item fees with the dialog's own options: paid needs an amount, conditional needs
			// an amount and a condition, free needs nothing.
			if (btnBundledShippingN.getSelection() && btnUseAdditionalDelivery.getSelection()) {
				if (btnBundledShippingPay.getSelection()) {
					if (txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
				} else if (btnBundledShippingFreeWithCondition.getSelection()) {
					if (txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
					if (txt_condition.getText().length() == 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE,
								"무료 배송 조건 금액을 입력해주세요.");
						txt_condition.setFocus();
						return;
					}
				}
			}
			
			
			// Save...
			ShopGmarketAdditionDto	dto = new ShopGmarketAdditionDto();
		
			// 이미지 옵션
			dto.setTitle(txt_title.getText());
			// Each ratio flag is saved separately as "Y" or "N".
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" :"N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			// 브랜드
			dto.setBrand(btnBrandN.getSelection() ? "N" : "Y");
			// brand1 is "1" only when the product-data radio is on; brand2 is written only in that
			// case.
			dto.setBrand1(btnBrand1_1.getSelection() ? "1" : "2");
			if(dto.getBrand1().equals("1")) {
				dto.setBrand2(btnBrand2_1.getSelection() ? "1" : "2"); 
			}
			dto.setBrand3(text_2.getText());
			// 판매기간
			dto.setSaleperiodyn(btnSaleperiodN.getSelection() ? "N" : 
									btnSaleperiodY.getSelection() ? "Y" : "" 
					            );
			// The period combo's value is saved only when on; otherwise 120.
			if (dto.getSaleperiodyn().equals("Y")) {
				dto.setSaleperiod(scb_saleperiod.getSelectionValue());
			} else {
				dto.setSaleperiod("120");
			}
			// Seller discount "Y" or "N"; its mode, value and dates are written only for "Y", the
			// dates only while the date box is checked.
			dto.setSellerdiscount(btnSellerDiscountY.getSelection() ? "Y" : "N");					// 판매자할인		
			
			if (dto.getSellerdiscount().equals("Y")) {
				dto.setSellerdiscount1(btnSellerDiscount1_1.getSelection() ? "1" :
										btnSellerDiscount1_2.getSelection() ? "2" : ""
					                );
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				if (btnCheckButton_6.getSelection()) {
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());
					dto.setSellerenddate(txt_sellerDiscount3_2.getText());
				} 
			} 
			
			// 무료배송 금액
			dto.setFreedelivery(btnCheckButton_1.getSelection() ? "Y" : "N");
			// The added price amount goes through YDMAStringUtil.convertToInt and is written only
			// when the option is checked.
			if (dto.getFreedelivery().equals("Y")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			// 최대 구매수량
			dto.setMaximumbuy(btn_maximumbuy1.getSelection() ? "01" :  
								btn_maximumbuy2.getSelection() ? "02" :
								btn_maximumbuy3.getSelection() ? "03" : 
								btn_maximumbuy4.getSelection() ? "04" : ""
						     );
		
			// Only the values belonging to the chosen limit mode are written; "01" writes none.
			switch(dto.getMaximumbuy()) {
				case "02"	:	{
								dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
								break;
				}
							  
				case "03"	: 	{
								dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
								dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
								break;
				}
								
				case "04"	:	{
								dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
								break;
				}
				
			}
							
			
			
			dto.setModelname(btnCheckButton_13.getSelection() ? "N" : "Y");
			
			
			// Flags where neither radio is selected fall through to an empty string.
			dto.setPluralorigin(btnPluralOrigin1.getSelection() ? "Y" : // 복수원산지표시여부
				btnPluralOrigin2.getSelection() ? "N" : "" ); 			
			dto.setImageresize(btnImageResizeN.getSelection() ? "N" : 
				btnImageResizeY.getSelection() ? "Y" : "" ); // 이미지리사이즈 여부 
			// The resize size is written only while resizing is on.
			if (btnImageResizeY.getSelection()) {
				dto.setImageresize1(scb_addImage1.getSelectionValue()); // 최대 리사이징
			}
			dto.setOverseassales(btn_overarea.getSelection() ? "true" : "false"); //해외 판매 여부
			
			
			dto.setYouthbuy(btnYouthBuyY.getSelection() ? "Y" : 		// 청소년 구매허용여부
								btnYouthBuyN.getSelection() ? "N" : ""
					       );
			dto.setPortalprice(btnPortalPriceY.getSelection() ? "True" : 	// 포탈가격 사용 여부
								btnPortalPriceN.getSelection() ? "False" : ""
					        );
			dto.setSitediscount(btn_siteY.getSelection() ? "True" : 		// 사이트할인 여부
								btn_siteN.getSelection() ? "False" : ""
					         );
					
			//=======================================================
			// 도서 국제 표준도서번호 (ISBN)
			//=======================================================
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음" : "");       
			
			// Multi-purchase "true"/"false"; mode, period and the chosen mode's values are written
			// only for "true".
			dto.setPlurbuy(btn_multiY.getSelection() ? "true" : 	// 복수구매할인 
						btn_multiN.getSelection() ? "false" : ""
							);
			
			if (dto.getPlurbuy().equals("true")) {
				
				dto.setPlurbuy1(scb_multicheck.getSelectionValue()); // 복수구매할인 유형
				dto.setPlurbuystartdate(txt_multisrt.getText());
				dto.setPlurbuyenddate(txt_multiend.getText());

				if (scb_multicheck.getSelectionValue().equals("S")) {
					
					dto.setPlurbuy4(txtPlurBuy4.getText());
					dto.setPlurbuy5(scbPlurBuy5.getSelectionValue());
					dto.setPlurbuy6(txtPlurBuy6.getText());
					dto.setPlurbuy7(scbPlurBuy7.getSelectionValue());
					
				} else if (scb_multicheck.getSelectionValue().equals("P")) {
					
					dto.setPlurbuy3(txt_txt_multicnt.getText());
					
				}
			}
			
			// 스마일캐쉬__ 판매자 지급여부
			dto.setSmilecash(btn_smileN.getSelection() ? "2" : 
							btn_smileY.getSelection() ? "1" : ""
					 );
			// Smile cash is "1" on and "2" off; the rate is written only when on.
			if (dto.getSmilecash().equals("1")) {
				dto.setSmilecash1(txt_smilepoint.getText());
			} 
			
			// 후원쇼핑
			dto.setDonation(btn_supportN.getSelection() ? "2" : 
				btn_supportY.getSelection() ? "1" : ""
		 );
			
			// Donation is "1" on and "2" off; period, amount, limit and field are written only
			// when on.
			if (dto.getDonation().equals("1")) {
				
				dto.setDonationstartdate(txt_sptperiodst.getText());
				dto.setDonationenddate(txt_sptperiodend.getText());
				dto.setDonation2(txt_sptprc.getText());//2번 후원금액
				dto.setDonation3(txt_sptprctotal.getText());//3번 누적적립한도액
				dto.setDonation4(scb_sptmethod.getSelectionValue());//4번 후원분야
				
			}
			
			// Empty totals parse as 0: "" gives 0.0 and "12.5" gives 12.5. Non-numeric text throws
			// NumberFormatException, reported by the outer catch.
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0" : txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0" : txt_floatdc.getText()));
			
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0" : txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0" : txt_comm.getText()));
			
			// Policy and courier are saved by their codes.
			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			
			// 배송방법
			dto.setDeliverymethod(btnDeliveryMethod1.getSelection() ? "1" : "");
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
			
			// 퀵서비스
			dto.setAdddelivery(btn_quickservice.getSelection() ? "2" : "");
			
			// Quick-service fields are written only for "2".
			if (dto.getAdddelivery().equals("2")) {
				
				dto.setAdddelivery4(txt_quicknm.getText());
				dto.setAdddelivery5(txt_quicktel.getText());
				dto.setAdddelivery6(txt_quickarea.getText());
				
			}
			
			// The agreement flag is written only while same-day dispatch is checked.
			if (btn_todaystart.getSelection()) {
				
				dto.setAdddelivery7(btnCheckButton_3.getSelection() ? "Y" : "N");
				
			}

			
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			// The template code is saved as deliveryfeeselect1.
			dto.setDeliveryfeeselect1(scb_deliveryFeeSelect1.getSelectionValue());
			
			dto.setBundledshippingyn(btnBundledShippingN.getSelection() ? "N" : 
										btnBundledShippingY.getSelection() ? "Y" : "");
			// Per-item fee fields are written only when bundled shipping is off; otherwise the pay
			// flag is the empty string.
			if (dto.getBundledshippingyn().equals("N") ) {
				
				dto.setBundledshippingpayyn(btnBundledShippingFree.getSelection() ? "N" : 
											btnBundledShippingPay.getSelection() ? "Y" : 
											btnBundledShippingFreeWithCondition.getSelection() ? "C" : "");
			
				if (dto.getBundledshippingpayyn().equals("Y")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
				} else if (dto.getBundledshippingpayyn().equals("C")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
					dto.setBundledshippingcondition(txt_condition.getText());
				} else {
					dto.setBundledshippingpay("");
				}
			} else {
				dto.setBundledshippingpayyn("");
			}
			dto.setUseAdditionalDeliveryType(btnUseAdditionalDelivery.getSelection() ? "Y" : "N");
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());
			dto.setCollectapplication(btnCollectApplicationN.getSelection() ? "N" : 
												btnCollectApplicationY.getSelection() ? "Y" : "");
			// The second collect-application field is always saved empty.
			dto.setCollectapplication1("");
			
			
			// 등록정보 사항.
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : 
											btnTitleN.getSelection() ? "N" : "");
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());
			
			//=======================================================
			// 등록정보 : 상품명 조정하여 전송
			//=======================================================
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue()); 
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());

			//=======================================================
			// 등록정보 : 상품 상세정보 조정하여 전송
			//=======================================================
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			// Size values are written only while size change is on; angle, scale and mirror are
			// written in every case.
			if (dto.getChangesize().equals("Y")) { // 이미지 사이즈 체인지
				
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
				
			} 
			
			dto.setAngle(txt_rotaion.getText()); // 회전 각도
			dto.setScalePercent(txt_scaled.getText()); // 확대/축소
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N"); // 대칭이동
			
			
			// HTML rows and option text are written only while their checkboxes are on.
			if (   dto.getDetailkeywordb().equals("Y")) { // 키워드 추가
				
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
				
			}
			
			if (   dto.getDetailproductcodeb().equals("Y") ) { // 상품코드추가
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			} 
			
			if (   dto.getDetailproductnameb().equals("Y") ) { // 상품명 추가
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			} 
			
			if (dto.getAddoptionlb().equals("Y")) { // 좌측 추가 옵션
				dto.setAddOptionL(txt_addoptionl.getText());
			} 
			
			if (dto.getAddoptionrb().equals("Y")) { 
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			
			//=======================================================
			// 카테고리 관리
			//=======================================================
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			// Category codes come from catDto, so they reflect the last restore, commit or clear.
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			dto.setShopcd(mstdto.getShopid());
			
			// A non-copy save keeps mstdto's sequence and user ID; a copy uses shopSeq and
			// shoppingId only when both were supplied.
			if (status == null || status.equals("copy") == false) { 				
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			} else {
				if (shopSeq == null || shoppingId == null) {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				} else {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
			}
				
			// Company number comes from the current session user.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			
			//----------------------------------------------------------------------------------------------------------
			// DB 처리하는 부분.
			//----------------------------------------------------------------------------------------------------------
			ShoppingMallDao	dao = new ShoppingMallDao();

			try {
				if (adto == null) { 
					// A new record gets one more than the sequence number getSeqNumber returns for
					// this shop code.
					int		seq = dao.getSeqNumber(dto.getShopcd());
					int		result = dao.ShopAddrDtlGmarket2Insert1(dto.getShopcd(), dto, (seq + 1));
					
					
					// A nonzero result means saved; only then does the dialog close.
					if (result != 0) {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE, 
							   	"부가정보를 저장하였습니다.");
						super.okPressed();
						
					} else {
						MessageDialog.openInformation(
								this.getShell(),
								TITLE, 
							   	"부가정보 저장에 실패하였습니다.");
					}			
				} else {				
					// "modify" updates the row identified by adto's sequence, "copy" inserts a new
					// row; any other status with a non-null adto saves nothing and shows no
					// message.
					if (status.equals("modify")) { // 수정
						int		result =  dao.ShopAddrDtlGmarket2Update1(dto.getShopcd(), dto, adto.getSeq());
						if (result != 0) {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보 수정에 실패하였습니다.");
						}
					} else if (status.equals("copy")) { // 복사
						int		seq = dao.getSeqNumber(dto.getShopcd());
						int		result = dao.ShopAddrDtlGmarket2Insert1(dto.getShopcd(), dto, (seq + 1));
						if (result != 0) {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(
									this.getShell(),
									TITLE, 
								   	"부가정보 복사에 실패하였습니다.");
						}
					}
				}
			} catch (Exception ex) {
				// DAO exceptions are reported with their message; the dialog stays open.
				MessageDialog.openInformation(
						this.getShell(),
						TITLE, 
					   	"부가정보 DB 저장 시 오류가 발생하였습니다.\n" + ex.getMessage());
			}
			
		} catch (Exception ex) {
			// Failures while reading the form, such as number parsing, are reported here and the
			// dialog stays open.
			MessageDialog.openInformation(
					this.getShell(),
					TITLE, 
				   	"부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + ex.getMessage());
		}
	} //대량구매 추가 할인 - 정액 or 할인율 선택

	/**
	 * Delegates to the default cancel, closing the dialog without saving.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Sets the window title from TITLE before the default shell setup.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed starting size in pixels: width 1112, height 1429.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1112, 1429);
	}

	/**
	 * The dialog is registered as a listener on category commands but keeps no listeners of its
	 * own.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}

	/**
	 * Events from the category commands are ignored.
	 */
	@Override
	public void onEvent(String val) {
	}


	/**
	 * Looks up a help article by the fixed key string and the shop id; nothing opens when no URL
	 * is registered.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url !=null)
			YDMAHttpUtil.browser(url);
	}

	/**
	 * Button IDs are JFace's OK_ID (0), CANCEL_ID (1) and HELP_ID (17). The help case has no
	 * break, but the default case it falls into only breaks.
	 */
	protected void buttonPressed(int buttonId) {

		switch(buttonId) {
		case 0://저장
			okPressed();
			break;
		case 1://닫기
			cancelPressed();
			break;
		case 17://도움말
			helpPressed();
		default:
			break;
		}
	}

	/**
	   * Creates the help, save and close buttons.
	   * @param parent
	   */
	protected void createButtonsForButtonBar(Composite parent) {

		// Created left to right as help, save and close; their IDs route clicks through
		// buttonPressed.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}
	/*
	 * 판매자 할인 계산
	 */
	protected void discount(){

		// Collects six inputs: fixed and percent seller discount, fixed and percent multi-purchase
		// discount, smile-point percent and donation amount. Fixed amounts are integers, rates are
		// floats.
		int sellerDcInt = 0;//윗부분 할인
		float sellerDcFloat = 0f;//윗부분 할인
		int multiInt = 0;//중간부분 할인
		float multiFloat = 0f;//중간부분 할인
		float smileFloat = 0f;//아래부분 할인
		int supportInt = 0;//아래부분 할인

		// Seller discount counts only when on: fixed mode parses an int, percent mode a float, and
		// empty text counts as 0.
		if(btnSellerDiscountY.getSelection()) {
			if(btnSellerDiscount1_1.getSelection()) {
				sellerDcInt = (txt_sellerDiscount2.getText().equals("")) ? 0: Integer.parseInt(txt_sellerDiscount2.getText()); //정액으로 설정되서 int값
				sellerDcFloat = 0f;
			}else if(btnSellerDiscount1_2.getSelection()){
				sellerDcFloat = (txt_sellerDiscount2.getText().equals("")) ? 0: Float.valueOf(txt_sellerDiscount2.getText());// 할인율은 float값
				sellerDcInt = 0;
			}
		}else {
			sellerDcInt = 0;
			sellerDcFloat = 0f;
		}

		// Multi-purchase counts only in mode "S": unit "PR" is an integer amount and "RT" a float
		// rate; mode "P" adds nothing.
		if(btn_multiY.getSelection()) {
			if(scb_multicheck.getSelectionValue().equals("S")) {
				if(scbPlurBuy7.getSelectionValue().equals("PR")) {//정액
					multiInt = (txtPlurBuy6.getText().equals("")) ? 0: Integer.parseInt(txtPlurBuy6.getText());
					multiFloat = 0f;
				}else if(scbPlurBuy7.getSelectionValue().equals("RT")) {//할인율
					multiFloat = (txtPlurBuy6.getText().equals("")) ? 0: Float.valueOf(txtPlurBuy6.getText());
					multiInt = 0;
				}
			}
		}else {
			multiInt = 0;
			multiFloat = 0f;
		}
		// Smile points add a float rate while on.
		if(btn_smileY.getSelection()) {//float형이 되야할 부분
			smileFloat = (txt_smilepoint.getText().equals("")) ? 0: Float.valueOf(txt_smilepoint.getText());
		}else {
			smileFloat = 0f;
		}
		// Donation adds an integer amount while on.
		if(btn_supportY.getSelection()) {
			supportInt = (txt_sptprc.getText().equals("")) ? 0: Integer.parseInt(txt_sptprc.getText());
		}else {
			supportInt = 0;
		}


		// Example: percent seller discount 5, multi "RT" 10, smile 2 and donation 300 give
		// txt_sellerdc "5.0", txt_dc "12.0" and txt_floatdc "300". Non-numeric text makes parseInt
		// or valueOf throw out of the listener that called discount().
		txt_sellerdc.setText(String.valueOf(sellerDcFloat));
		txt_dc.setText(String.valueOf(multiFloat + smileFloat));//float 합계
		txt_floatdc.setText(String.valueOf(sellerDcInt +  multiInt + supportInt)); //int 합계
	}

	/**
	 * Generic rethrow: the cast to T is unchecked and erased, so the original throwable is thrown
	 * unchanged while the declared return type is only RuntimeException, letting callers write
	 * throw rethrow$(t) without declaring checked exceptions.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
