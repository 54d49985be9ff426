package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Each constructor stores its caller in its own field (opener, opener1, opener2, opener3 or
 * opener4), so at most one of them is non-null per instance. Code that reports back to the caller
 * has to test all five. Any field a constructor does not take stays null.
 */
public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener{
	private ProductSetDialog opener;
	private ShopOrderMstDto mstdto;
	/**
	 * Set by every constructor. shopSeq below differs only in case, is set only by the last
	 * constructor, and is a separate field, so the two must not be merged.
	 */
	private String shopseq;
	private ShopGmarketAdditionDto adto;
	private Product11stManager opener1;
	private List<String> proddto;
	/**
	 * Null unless one of the constructors taking a status argument was used.
	 */
	String status;
	private ShopAdditionalSendDialog opener2;
	private Product11stManager opener3;
	private IShopProgress loading;
	private ProductSetDialog opener4;
	private String shoppingId;
	private String shopSeq;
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
	 * Public, so other classes can read and change this widget directly.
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
	 * Inner classes here are non-static, so each instance keeps a reference to its enclosing
	 * dialog and can only be created through one. Every field is a String, including amounts, so
	 * any arithmetic has to parse them first.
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
	 * The fee fields and the defaultis flag are held as text, not as numbers or a boolean.
	 */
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
		// status, shoppingId and shopSeq are not set here and stay null.
		super(parentShell);
		this.opener = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, 	Product11stManager opener1, List<String> dto, ShopGmarketAdditionDto adto, String seq) {
		// This is the only constructor that fills proddto instead of mstdto. loading is never
		// assigned, so it stays null for dialogs built this way.
		super(shell);
		this.opener1 = opener1;
		this.adto = adto;
		this.proddto = dto;
		this.shopseq = seq;
	}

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
	/**
	 * The Product11stManager goes into opener3, not opener1. Dialogs built here and through the
	 * list constructor therefore report to different fields.
	 */
	public ShopGmarketAdditionalInformationDialog(Shell shell, Product11stManager opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading) {
		super(shell);
		this.opener3 = opener;
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}
	public ShopGmarketAdditionalInformationDialog(Shell shell, ProductSetDialog opener, ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq, String status, IShopProgress loading, String shoppingId, String shopSeq) {
		super(shell);
		// The ProductSetDialog goes into opener4, not opener, so code that checks only opener will
		// not see this caller.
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
	 * These initializers run after super(...) returns and before the rest of the constructor body.
	 * Any code run from the superclass constructor would still see these fields as null.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	private List<List<String>> esm_contents = new ArrayList<List<String>>();

	/**
	 * Starts as an empty string rather than null, so comparisons against it do not need a null
	 * check.
	 */
	private String shopcd = "";

	private String shopId;
	private String shopPw;
	private String apiKey;

	private String authkey1;
	private String authkey2;

	/**
	 * Default values are placed in catDto and the collections from here down when the instance is
	 * created, not when the dialog is opened.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Hashtable throws NullPointerException on a null key or a null value, so every key and list
	 * put here must be non-null. Its methods are synchronized.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
    /**
     * These tables are separate objects from L2_contents through L4_contents, so entries for the
     * ESM category levels never mix with the other tree.
     */
    Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>();
    Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();

	private ShopCombo scb_categlagcd;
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

    ShopCatInfDto catDto = new ShopCatInfDto();
    private Button btnCategoryQuery;
    /**
     * Public, like txt_shopcatsitenm, so other classes can read the category number and site name
     * straight from the widgets.
     */
    public Text txt_categNo;
	public Text txt_shopcatsitenm;

	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Label lblNewLabel_150;
	private Composite composite_80;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;

}
