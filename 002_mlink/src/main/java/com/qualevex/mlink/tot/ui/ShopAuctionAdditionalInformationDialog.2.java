package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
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
 * Dialog state for additional auction listing information. The constructors create no widgets, so
 * every widget field starts null. They only store their arguments and load the delivery list.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog
implements IShopListener {

	private String shopseq;
	
	/**
	 * Assigned only in the constructors, from the delivery lookup keyed by shop id or shop code.
	 */
	private List<ShopDeliveryDto> datasource;
	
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
	
	private shopAuctionAdditionDto adto;
	
	private Composite composite_87;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	
	private List<OutAddress>outaddress;
	private List<ExpressMethod>express;
	private List<InAddress>inaddress;
	private List<ShipMent>shipMents;
	
	private Text txt_comm;
	
	private Composite composite_88;
	private Composite composite_89;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Label lblNewLabel_240;
	private Label lblNewLabel_241;
	private Button btnCheckButton_1;
	private Text txt_expprc;
	private Label lblNewLabel_150;
	private Label lblNewLabel_242;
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
	 * Stores the caller in opener and leaves status null.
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
			// The order master's shop id picks the delivery list only when adto is null. Once adto
			// is given, its shop code decides the lookup and dto is never read here. Every
			// constructor repeats this same rule.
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
	 * Each constructor sets exactly one of opener, opener2, opener3 or opener4, and the other
	 * three stay null. Code that calls back to the caller has to check which one is set.
	 */
	private ProductSetDialog opener;
	private ShopOrderMstDto mstdto;
	/**
	 * This stays null for the constructors that take no status argument.
	 */
	String status;

	/**
	 * Same as the first constructor but also keeps status.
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
	
	private ShopAdditionalSendDialog opener2;
	
	/**
	 * Stores the caller in opener2 and leaves status null.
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
	 * Stores the caller in opener2 and keeps status.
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
	
	private Product11stManager opener3;
	
	/**
	 * Stores the caller in opener3 and keeps status.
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
	
	private ProductSetDialog opener4;
	private String shoppingId;
	private String shopSeq;
	
	/**
	 * Unlike the other constructors, this one stores the opener in opener4 and keeps two sequence
	 * values. The seq argument goes to shopseq, while the parameter named shopseq goes to the
	 * separate field shopSeq, so the two similarly named fields can hold different values.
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
	 * Declared after the constructors but assigned in every one of them.
	 */
	private IShopProgress loading;

	/**
	 * These field initializers are written after the constructors but still run right after
	 * super(...) returns and before each constructor body. So the lists and tables below already
	 * exist when a constructor body runs. The Hashtable maps below reject null keys and null
	 * values, so a put with either one throws.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/*
	 * ESM 카테고리
	 */
	private List<List<String>> esm_contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;
	private String shopPw;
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
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;
	
	/**
	 * This is a non-static inner class, so it can only be created through a dialog instance and
	 * holds a reference to that dialog. It is a plain holder for an inbound address with its phone
	 * numbers.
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
	 * This is a non-static inner holder that pairs a delivery policy number with its description,
	 * both kept as text.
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
	 * This is a non-static inner holder for an outbound address. The fee fields jejufee and dtcfee
	 * are Strings, so they must be parsed before any arithmetic. defaultis is also kept as raw
	 * text, not as a boolean.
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
	 * This is a non-static inner holder for one shipment entry. feeamt is a String, so it must be
	 * parsed before it is summed or compared as a number.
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
}
