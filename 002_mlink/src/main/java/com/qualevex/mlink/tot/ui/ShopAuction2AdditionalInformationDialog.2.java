package com.qualevex.mlink.tot.ui;
import com.google.gson.JsonParser;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	
	/**
	 * These fields are assigned in the constructor bodies, so they are set only after the field
	 * initializers below have run.
	 */
	private ShopOrderMstDto mstdto;
	private String shopseq;
	private List<ShopDeliveryDto> datasource;

	String status;
	
	private IShopProgress loading;
	
	private String shoppingId;
	private String shopSeq;
	
	private shopAuctionAdditionDto adto;
	
	/**
	 * Every constructor picks the delivery source the same way: the addition DTO's shop code wins
	 * when one is passed, otherwise the order's shop id is used. Any exception, including a
	 * NullPointerException when both DTOs are null, is swallowed, and datasource then stays null.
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
	 * This overload never sets status, so it keeps its default of null.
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
	 * This overload never sets loading, so it stays null. Code that reports progress must allow
	 * for that.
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
	 * Only this overload fills shoppingId and shopSeq. shopSeq is a separate field from shopseq,
	 * which comes from seq, even though the two names differ only in case.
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
	 * Field initializers run right after super(parentShell) returns and before the rest of each
	 * constructor body, so these collections already exist when the constructor assigns its own
	 * fields.
	 */
	List<List<String>> contents = new ArrayList<List<String>>() ;
	
	private List<List<String>> esm_contents = new ArrayList<List<String>>() ;

	/**
	 * Starts as an empty string rather than null, unlike shopId and shopPw, which stay null until
	 * assigned.
	 */
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	
	
	/**
	 * Hashtable rejects null keys and values with a NullPointerException, so any level key or row
	 * list stored here must be non-null.
	 */
	Hashtable<String , List<List<String>>> L2_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> L3_contents = new Hashtable<String , List<List<String>>>();
	Hashtable<String , List<List<String>>> L4_contents = new Hashtable<String , List<List<String>>>();
	
	
	/**
	 * This second set of tables is separate from the L2 to L4 tables above and goes two levels
	 * deeper, to L6. Each one maps a string key to a list of rows, and each row is a list of
	 * strings. The same no-null rule applies.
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
	 * A fixed desktop browser User-Agent value, kept as a plain field so it can be changed in one
	 * place.
	 */
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	JsonParser jsonparser = new JsonParser();
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	private Label lbl_condition;

	/**
	 * Plain holder for one shipment entry. The fee is kept as text and is not parsed here, so a
	 * numeric check has to happen wherever it is used. Being a non-static inner class, each
	 * instance holds a reference to this dialog.
	 */
	class ShipMent{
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
	 * Holder for an inbound address entry. Every field is a String and none is validated, so any
	 * of them may be null.
	 */
	class InAddress{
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
	 * Pairs a delivery policy number with its description. Both are strings, so comparisons must
	 * use equals.
	 */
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
	 * Holder for an outbound shipping place. The regional fee fields are strings, so they need
	 * parsing before any arithmetic.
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
		
		/**
		 * The default flag is kept as raw text and not as a boolean, so callers compare it to
		 * whatever marker value they use.
		 */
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

}
