package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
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
 * Dialog for the additional settings of one shop. Each constructor takes a parent shell, an
 * opener, the order master DTO, an additional-info DTO, a status string and a progress handle.
 * None of the constructors keeps the opener.
 */
public class ShopMelchiAdditionalDialog extends CommandDialog implements IShopListener {
	String TITLE = "멸치쇼핑 부가정보 관리";
	/**
	 * Every constructor sets this, so it is filled once construction ends, though it may still
	 * hold whatever null the caller passed.
	 */
	private ShopOrderMstDto mstdto;
	String status;
	/**
	 * The caller supplies this progress handle and every constructor stores it. The dialog does
	 * not create one of its own.
	 */
	private IShopProgress loading;
	Map<String, String> cookies;
	private ShopMelchiAdditionalDto mdto;
	/**
	 * Among the constructors, only the eight-argument overload sets shoppingId and shopSeq. With
	 * the other three they stay null, so code that reads them must allow for that.
	 */
	private String shoppingId;
	private String shopSeq;


	/**
	 * Among the constructors, only the Product11stManager overload fills addiDto. The other three
	 * put the passed DTO in mdto instead.
	 */
	ShopMelchiAdditionalDto addiDto;
	ShopOrderMstDto dto;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;
	/**
	 * These lists start out empty rather than null, so they can be iterated or appended to
	 * straight after construction.
	 */
	List<List<String>> contents = new ArrayList<>();
	private String shopcd ="";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * These maps are java.util.Hashtable. Its methods are synchronized, and it throws
	 * NullPointerException on a null key or value. Any code that fills these maps must therefore
	 * skip or replace null entries before calling put.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	/**
	 * This DTO is built along with the dialog, so catDto is never null at construction.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	private Text txt_title;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_44;
	private Label label_42;
	private TabItem tabItem_2;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_66;
	private Label label_75;
	private TabItem tabItem_3;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_75;
	private Label label_82;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;

	private Label label_26;
	private Label label_27;
	private Label label_34;
	private Label label_35;
	private Label label_51;
	private Label Salse;

	private Composite composite_22;
	private Label label_38;

	private Composite composite_34;
	private Label label_39;

	private Label label_50;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Label label_52;
	private Label lblNewLabel_52;

	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label label_53;
	private Label label_54;
	private Label label_55;
	private Label label_56;
	private Composite composite_35;

	private Composite composite_36;
	private Composite composite_45;

	private Composite composite_47;
	private Composite composite_48;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	private Text text_8;
	private Label lblNewLabel_57;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Composite composite_43;
	private Composite composite_51;
	private Composite composite_52;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Label lblNewLabel_84;
	private Label lblNewLabel_85;
	private Label label_57;
	private Composite composite_53;
	private Composite composite_54;
	private Label label_59;
	private Label lblNewLabel_86;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;

	private Composite composite_58;
	private Label lblNewLabel_93;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Label lblNewLabel_96;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Label label_60;
	private Label label_61;
	private Label label_64;
	private Label label_66;
	private Label label_68;
	private Composite composite_59;
	private Composite composite_60;
	private Composite composite_61;
	private Composite composite_62;
	private Composite composite_63;
	private Label lblNewLabel_101;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Label lblNewLabel_106;
	private Label lblNewLabel_107;
	private Label lblNewLabel_99;
	private Label lblNewLabel_100;
	private Button btn_isTaxedY;
	private Button btn_isTaxedN;
	private Button btn_saleDisplayTypeY;
	private Button btn_isAdultAuth;
	private Button btn_isUsedProductOptionY;
	private Button btn_isUsedProductOptionN;
	private Button btn_overseas_goods_sales_N;
	private Button btn_overseas_goods_sales_Y;
	private Text txt_releaseTerm;
	private Button btn_shippingMethodY;
	private Button btn_shippingMethodN;
	private Text txt_returnShippingFee;
	private Text txt_changeShippingFee;
	private Button btn_isReturnedAddressY;
	private Button btn_isReturnedAddressN;
	// 타이틀 앞이나 뒤에 상품명 붙을지 여부
	private Button btn_titleUseY ;
	private Button btn_titleUseN;
	// 상품명 일괄반영
	private Button btn_totalApplicationN;
	private Button btn_totalApplicationY;
	// 상품상세정보 등록 방식
	private Button btn_productDiRegMethodY;
	private Button btn_productDiRegMethodN;

	private Combo cb_prodnmout;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private Combo cb_remarkendout;


	private Button btn_shippingFeeType_1;
	private Button btn_shippingFeeType_2;
	private Button btn_shippingFeeType_3;
	private Button btn_shippingFeeType_4;
	private Text txt_shippingFeeTmp2;
	private Text txt_shippingFeeTmp4;
	private Text txt_freeShippingAmount;
	private Combo cb_shippingFeePayTypeTmp2;
	private Combo cb_shippingFeeTypeTmp3;
	private Combo cb_shippingFeePayTypeTmp4;
	private Button btn_UI_limitCntUseYn;
	private Button btn_UI_quantityCntUseYn;
	private Text txt_UI_limitCnt;
	private ShopCombo cb_shippingFeePayTypeTmp11;
	private ShopCombo cb_shippingFeePayTypeTmp22;
	private ShopCombo cb_shippingFeePayTypeTmp33;
	private Button btn_reset;
	private Label lblNewLabel;
	private Text txt_expprc;
	private Button btn_expprc;
	private Button btn_isAdditionalShippingFee;
	private Label label_4;
	private Label label_8;
	private Label label_3;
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
	private Label label_2;
	private Label label_5;
	private GridData gd_lblNewLabel_79;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label lblNewLabel_8;
	private Composite composite_262;
	private Label label_259;
	private Button btn_mirrorImgYN;
	private Label label_269;
	private Label label_359;
	private Label label_85;

	/**
	 * This overload sets mstdto, mdto, loading and status. It leaves shoppingId, shopSeq and
	 * addiDto at null.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		super(parentShell);
		this.mstdto = mstdto2;
		this.mdto = mdto2;
		this.loading = progress;
		this.status = status2;
	}

	/**
	 * This overload sets the same four fields as the ProductSetDialog overload above. It differs
	 * only in the opener type, which is not kept.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		super(parentShell);
		this.mstdto = mstdto2;
		this.mdto = mdto2;
		this.loading = progress;
		this.status = status2;
	}

	/**
	 * This overload works like the shorter ProductSetDialog one but also stores shoppingId and
	 * shopSeq. Use it where later steps need those two values.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ProductSetDialog productSetDialog, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress, String shoppingId2,
			String shopSeq2) {
		super(parentShell);
		mstdto = mstdto2;
		this.mdto = mdto2;
		loading = progress;
		status = status2;
		shoppingId = shoppingId2;
		shopSeq = shopSeq2;
	}

	/**
	 * Unlike the other overloads, this one stores the additional-info DTO in addiDto and leaves
	 * mdto unset. Code reached from here has to read addiDto.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, Product11stManager product11stManager, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		super(parentShell);
		this.mstdto = mstdto2;
		addiDto = mdto2;
		status = status2;
		loading = progress;
	}

	
	/**
	 * Plain holder for one address record, with a getter and a setter per field and no checks or
	 * conversion. It is a non-static inner class, so each instance needs an enclosing dialog. Its
	 * fields match OutAddress name for name, so a change to one class usually belongs in both.
	 */
	class InAddress {
		private String addrNm;
		private String addrSeqno;
		private String addrTp;
		/**
		 * The Yn flags are kept as the raw strings given. Nothing here limits them to particular
		 * values or maps them to booleans.
		 */
		private String basicAddrYn;
		/**
		 * Dates are held as strings with no parsing, so their format is whatever the setter
		 * received.
		 */
		private String createDt;
		private String creator;
		private String foreignAddrYn;
		private String managerNm;
		private String partnerAddr;
		private String partnerDetailAddr;
		private String partnerNo;
		private String partnerRoadNmAddr;
		private String partnerTelNo;
		private String partnerZipCd;
		private String updateDt;
		private String updater;
		private String useYn;

		public String getAddrNm() {
			return addrNm;
		}

		public void setAddrNm(String addrNm) {
			this.addrNm = addrNm;
		}

		public String getAddrSeqno() {
			return addrSeqno;
		}

		public void setAddrSeqno(String addrSeqno) {
			this.addrSeqno = addrSeqno;
		}

		public String getAddrTp() {
			return addrTp;
		}

		public void setAddrTp(String addrTp) {
			this.addrTp = addrTp;
		}

		public String getBasicAddrYn() {
			return basicAddrYn;
		}

		public void setBasicAddrYn(String basicAddrYn) {
			this.basicAddrYn = basicAddrYn;
		}

		public String getCreateDt() {
			return createDt;
		}

		public void setCreateDt(String createDt) {
			this.createDt = createDt;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getForeignAddrYn() {
			return foreignAddrYn;
		}

		public void setForeignAddrYn(String foreignAddrYn) {
			this.foreignAddrYn = foreignAddrYn;
		}

		public String getManagerNm() {
			return managerNm;
		}

		public void setManagerNm(String managerNm) {
			this.managerNm = managerNm;
		}

		public String getPartnerAddr() {
			return partnerAddr;
		}

		public void setPartnerAddr(String partnerAddr) {
			this.partnerAddr = partnerAddr;
		}

		public String getPartnerDetailAddr() {
			return partnerDetailAddr;
		}

		public void setPartnerDetailAddr(String partnerDetailAddr) {
			this.partnerDetailAddr = partnerDetailAddr;
		}

		public String getPartnerNo() {
			return partnerNo;
		}

		public void setPartnerNo(String partnerNo) {
			this.partnerNo = partnerNo;
		}

		public String getPartnerRoadNmAddr() {
			return partnerRoadNmAddr;
		}

		public void setPartnerRoadNmAddr(String partnerRoadNmAddr) {
			this.partnerRoadNmAddr = partnerRoadNmAddr;
		}

		public String getPartnerTelNo() {
			return partnerTelNo;
		}

		public void setPartnerTelNo(String partnerTelNo) {
			this.partnerTelNo = partnerTelNo;
		}

		public String getPartnerZipCd() {
			return partnerZipCd;
		}

		public void setPartnerZipCd(String partnerZipCd) {
			this.partnerZipCd = partnerZipCd;
		}

		public String getUpdateDt() {
			return updateDt;
		}

		public void setUpdateDt(String updateDt) {
			this.updateDt = updateDt;
		}

		public String getUpdater() {
			return updater;
		}

		public void setUpdater(String updater) {
			this.updater = updater;
		}

		public String getUseYn() {
			return useYn;
		}

		public void setUseYn(String useYn) {
			this.useYn = useYn;
		}
	}
// ExpressPolicy
	class ExpressMethod {

		/**
		 * Pairs a policy description with its number, both as unparsed strings. Like the address
		 * holders, it is a non-static inner class.
		 */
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
	 * Same fields and accessors as InAddress, kept as a separate type. Keep the two in step when a
	 * field is added or renamed.
	 */
	class OutAddress {
		private String addrNm;
		private String addrSeqno;
		private String addrTp;
		private String basicAddrYn;
		private String createDt;
		private String creator;
		private String foreignAddrYn;
		private String managerNm;
		private String partnerAddr;
		private String partnerDetailAddr;
		private String partnerNo;
		private String partnerRoadNmAddr;
		private String partnerTelNo;
		private String partnerZipCd;
		private String updateDt;
		private String updater;
		private String useYn;

		public String getAddrNm() {
			return addrNm;
		}

		public void setAddrNm(String addrNm) {
			this.addrNm = addrNm;
		}

		public String getAddrSeqno() {
			return addrSeqno;
		}

		public void setAddrSeqno(String addrSeqno) {
			this.addrSeqno = addrSeqno;
		}

		public String getAddrTp() {
			return addrTp;
		}

		public void setAddrTp(String addrTp) {
			this.addrTp = addrTp;
		}

		public String getBasicAddrYn() {
			return basicAddrYn;
		}

		public void setBasicAddrYn(String basicAddrYn) {
			this.basicAddrYn = basicAddrYn;
		}

		public String getCreateDt() {
			return createDt;
		}

		public void setCreateDt(String createDt) {
			this.createDt = createDt;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getForeignAddrYn() {
			return foreignAddrYn;
		}

		public void setForeignAddrYn(String foreignAddrYn) {
			this.foreignAddrYn = foreignAddrYn;
		}

		public String getManagerNm() {
			return managerNm;
		}

		public void setManagerNm(String managerNm) {
			this.managerNm = managerNm;
		}

		public String getPartnerAddr() {
			return partnerAddr;
		}

		public void setPartnerAddr(String partnerAddr) {
			this.partnerAddr = partnerAddr;
		}

		public String getPartnerDetailAddr() {
			return partnerDetailAddr;
		}

		public void setPartnerDetailAddr(String partnerDetailAddr) {
			this.partnerDetailAddr = partnerDetailAddr;
		}

		public String getPartnerNo() {
			return partnerNo;
		}

		public void setPartnerNo(String partnerNo) {
			this.partnerNo = partnerNo;
		}

		public String getPartnerRoadNmAddr() {
			return partnerRoadNmAddr;
		}

		public void setPartnerRoadNmAddr(String partnerRoadNmAddr) {
			this.partnerRoadNmAddr = partnerRoadNmAddr;
		}

		public String getPartnerTelNo() {
			return partnerTelNo;
		}

		public void setPartnerTelNo(String partnerTelNo) {
			this.partnerTelNo = partnerTelNo;
		}

		public String getPartnerZipCd() {
			return partnerZipCd;
		}

		public void setPartnerZipCd(String partnerZipCd) {
			this.partnerZipCd = partnerZipCd;
		}

		public String getUpdateDt() {
			return updateDt;
		}

		public void setUpdateDt(String updateDt) {
			this.updateDt = updateDt;
		}

		public String getUpdater() {
			return updater;
		}

		public void setUpdater(String updater) {
			this.updater = updater;
		}

		public String getUseYn() {
			return useYn;
		}

		public void setUseYn(String useYn) {
			this.useYn = useYn;
		}
	}

}
