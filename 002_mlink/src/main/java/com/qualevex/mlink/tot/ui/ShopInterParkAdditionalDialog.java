package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JLabel;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing the additional listing settings held in a ShopInterParkAdditionalDto. The
 * constructors only store their arguments and load the attribute codes; none of them builds a
 * widget, so every control field stays null until the dialog creates its contents.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog   implements IShopCommonLogin, IShopListener {
	String TITLE = "바이즘 부가정보 관리";
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	
	Composite composite_opt;
	
	public GridTableViewer tableViewer_opt;
	

	Label lbImage1;
	JLabel lb;
	
	
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;
	List<String> joinlist;
	/**
	 * This field is separate from shopSeq below, which differs only in case. The constructors
	 * never assign shopseq, so setting one does not change the other.
	 */
	String shopseq;
	String shopid;
	String shopcd;
	
	private Text txt_salest;
	private Text txt_saleed;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;

	Button btn_salemethod1;
	Button btn_salemethod2;
	Composite composite_40;
	Label lblNewLabel_108;
	Composite composite_105;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	Label lblNewLabel_114;
	Label label_47;
	Label lblNewLabel_27;
	private Text txt_delvdetail;
	Combo cb_productinfo;
	private ShopCombo scb_productinfo;
	/**
	 * Holds the attribute codes loaded by every constructor. It stays null if that lookup throws,
	 * so code that reads it must allow for null.
	 */
	private List<ProductIforDto> attrsource = null;	
	ShopOrderMstDto dto;
	private List<DeliveryAddressDto> addressRetDto =null ;
	Button btn_allage;
	Button btn_19age;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	/**
	 * Every constructor overwrites this default with the selectinterDto argument, even when that
	 * argument is null. A caller that passes null therefore leaves addiDto null, not an empty DTO.
	 */
	ShopInterParkAdditionalDto addiDto = new ShopInterParkAdditionalDto() ;
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;
	private Text txt_point;	
	private Text txt_uniqueness;
	private Text txt_as;
	private Text txt_delvcost;
	private Text txt_delvconf1;
	private Text txt_delv1cnt1;
	private Text txt_delvncnt1;
	private Text txt_delvncnt2;
	private Text txt_delvncnt5;
	private Text txt_delvncnt8;
	private Text txt_delvncnt3;
	private Text txt_delvncnt6;
	private Text txt_delvncnt9;
	private Text txt_delvncnt4;
	private Text txt_delvncnt7;
	private Text txt_delvncnt10;
	private Text txt_retexp;
	private Text txt_attrimage;
	Combo cb_premium3;
	Label lb_premium3;
	Button btn_premium3;
	Label lblNewLabel_77;
	Combo cb_premium2;
	Label lb_premium2;
	Button btn_premium2;
	Label lblNewLabel_76;
	Combo cb_premium1;
	Label lb_premium1;
	Button btn_premium1;
	Label lblNewLabel_75;
	Button btn_premium;
	ShopCombo scb_premium1;
	ShopCombo scb_premium2;
	ShopCombo scb_premium3;
	private Text txt_prodbold1;
	private Text txt_prodcolor1;
	Label lb_exhibitnmimg;
	Label lb_exhibitnm;
	Label lb_prodcolor3;
	Combo cb_prodcolor1;
	Label lb_prodcolor2;
	Button btn_prodcolor1;
	Label lb_prodcolor1;
	Label lb_prodbold3;
	Combo cb_prodbold1;
	Label lb_prodbold2;
	Button btn_prodbold1;
	Label lb_prodbold1;
	Button btn_exhibitnm;
	ShopCombo scb_prodcolor1;
	ShopCombo scb_prodbold1;
	private Text txt_premiumYN1;
	private Text txt_premiumtema1;
	Label lb_premiumtema3;
	Combo cb_premiumtema1;
	Label lb_premiumtema2;
	Button btn_premiumtema1;
	Label lb_premiumtema1;
	Label lb_premiumYN3;
	Combo cb_premiumYN1;
	Label lb_premiumYN2;
	Button btn_premiumYN1;
	Label lb_premiumYN1;
	Button btn_premiumYN;
	ShopCombo scb_premiumtema1;
	ShopCombo scb_premiumYN1;
	Combo cb_retexccost;
	private Text txt_retexccost;
	Label lblNewLabel_80;
	Label lblNewLabel_79;
	private Text txt_jeju;
	private Text txt_island;
	Label lblNewLabel_81;
	Label lblNewLabel_85;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_82;
	Button btn_jejuNisland;
	Combo cb_quick;
	Combo cb_expresstype;
	Label lb_delvncnt11;
	Label lb_delvncnt10;
	Label lb_delvncnt9;
	Label lb_delvncnt8;
	Label lb_delvncnt7;
	Label lb_delvncnt6;
	Label lb_delvncnt5;
	Label lb_delvncnt4;
	Label lb_delvncnt3;
	Label lb_delvncnt2;
	Label lb_delvncnt1;
	Button btn_delvncnt;
	Label label_27;
	Label label_26;
	Label lb_delv1cnt2;
	Button btn_delv1cnt1;
	Label lb_delv1cnt1;
	Button btn_delv1cnt;
	Label label_28;
	Label label_24;
	Label lb_delvconf2;
	Label lb_delvconf1;
	Button btn_delvconf;
	Label label_29;
	Label label_22;
	Combo cb_prepay;
	Label label_33;
	Label lb_delvsemen1;
	Label label_31;
	Label lblNewLabel_42;
	Label label_30;
	Button btn_delvsemen;
	Label label_21;
	Label lb_delvfree3;
	Button btn_delvfree1;
	Label lb_delvfree2;
	Label lb_delvfree1;
	Button btn_delvfree;
	Label label_20;
	Label lblNewLabel_62;
	Label lblNewLabel_41;
	Label lblNewLabel_40;
	Label lblNewLabel_39;
	ShopCombo scb_prepay;
	Combo cb_bundle;
	ShopCombo scb_bundle;
	Combo cb_retexp;
	ShopCombo scb_retexp;
	Combo cb_byte;
	Button btn_pointcomp;
	Combo cb_point;
	private Text txt_term1;
	private Text txt_term2;
	Button btn_ins12;
	Button btn_ins10;
	Button btn_ins6;
	Button btn_ins3;
	Label lb_ins1;
	Label lb_term1;
	Label lb_term;
	Button btn_insnobasic;
	Button btn_insbasic;
	Button btn_costcomparison;
	Button btn_soldoutN;
	Button btn_soldoutY;
	Button btn_addiconfN;
	Button btn_addiconfY;
	Button btn_optsort3;
	Button btn_optsort2;
	Button btn_optsort1;
	Button btn_opt20;
	Button btn_opt50;
	Button btn_addoptN;
	Button btn_addoptY;
	Button btn_necoptN;
	Button btn_necoptY;
	private Text txt_prieodseller1;
	private Text txt_prieodsrt;
	private Text txt_prieodend;
	Button btn_prieodseller;
	Label lb_prieodseller1;
	Button btn_prieodseller2;
	Button btn_prieodseller1;
	Button btn_sellerdiscount;
	Label lblNewLabel_18;
	Combo cb_language;
	Button btn_overarea;
	Button btn_importnoY;
	private Text txt_import1;
	Label lb_import2;
	Label lb_import1;
	private Text txt_salecnt1;
	Label lb_salecnt1;
	Button btn_booklistY;
	Button btn_salecntY;
	Button btn_salecntN;
	Button btn_midcategN;
	Button btn_midcategY;
	Button btn_brandN;
	Button btn_brandY;
	Button btn_tax;
	Combo cb_salesrtNend;
	ShopCombo scb_salesrtNend;
	Button btn_saleprieodN;
	Button btn_saleprieodY;
	Label lblNewLabel_24;
	Label lblNewLabel_25;
	Label lblNewLabel_26;
	Label lblNewLabel_140;
	Label lblNewLabel_141;
	private Text txt_rentalcost1;
	private Text txt_rentalprieod1;
	private Text txt_instcost1;
	private Text txt_regcost1;
	private Text txt_recommcost1;
	Label lb_recommcost2;
	Button btn_recommcost2;
	Button btn_recommcost1;
	Label lb_recommcost1;
	Label lb_regcost2;
	Button btn_regcost3;
	Button btn_regcost2;
	Button btn_regcost1;
	Label lb_regcost1;
	Label lb_instcost2;
	Button btn_instcost4;
	Button btn_instcost3;
	Button btn_instcost2;
	Button btn_instcost1;
	Label lb_instcost1;
	Label lb_rentalprieod2;
	Label lb_rentalprieod1;
	Label lb_rentalcost2;
	Label lb_rentalcost1;
	Button btn_rental;
	Text txt_setage2_1;
	Text txt_setage2_2;
	Text txt_setage3_1;
	Combo cb_setage3_2;
	Combo cb_setage3_1;
	Label lb_setage3_1;
	Combo cb_setage2_1;
	Label lb_setage2_2;
	Label lb_setage2_1;
	Button btn_setage3;
	Button btn_setage2;
	Button btn_setage1;
	Label lb_setage;
	Button btn_setsex3;
	Button btn_setsex2;
	Button btn_setsex1;
	Label lb_setsex;
	Button btn_set;
	Button btn_overareaexpN;
	Button btn_overareaexpY;
	Combo cb_prodstatus;
	Combo cb_salemethod1;
	ShopCombo scb_salemethod1;
	Label lb_salemethod1;
	private Text txt_salemethod1;
	ShopCombo scb_prodstatus;
	private Text txt_used1;
	Label lb_used3;
	Label lb_used2;
	Label lb_used1;
	Button btn_delvmethod4;
	Button btn_delvmethod3;
	Button btn_delvmethod2;
	Button btn_delvmethod1;
	private ShopCombo scb_point;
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
	private Composite composite_262;
	private Label label_159;
	private Button btn_mirrorImgYN;
	private Label label_169;
	private Label label_259;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;
	
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Hashtable throws NullPointerException on a null key or value. A category code or row list
	 * used with L2_contents, L3_contents or L4_contents must be non-null before it is put in or
	 * looked up.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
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
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	/**
	 * Stays null unless the dialog was built with one of the constructors that take a status
	 * argument.
	 */
	String status;
	private Button btnCheckButton;
	private Label lblNewLabel_19;
	private Label lblNewLabel_116;
	private Label lblNewLabel_121;
	private Label lblNewLabel_120;
	private Label lblNewLabel_117;
	private Label lblNewLabel_118;
	private Label lblNewLabel_119;
	private Label lblNewLabel_34;
	private Label lblNewLabel_106;
	private Label lblNewLabel_107;
	private Label lblNewLabel_33;
	private Label lblNewLabel_30;
	private Label lblNewLabel_28;
	private Label lblNewLabel_21;
	private Label lblNewLabel_22;
	private Label lblNewLabel_91;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	/**
	 * Stays null when the dialog is built with the constructor taking only a Product11stManager
	 * and no status, because that constructor never assigns it. Code that uses loading must allow
	 * for null.
	 */
	private IShopProgress loading;
	private Text txt_expprc;
	private Label lblNewLabel_43;
	/**
	 * shoppingID and shopSeq are set only by the constructor that takes them as its last two
	 * arguments. With any other constructor both stay null.
	 */
	private String shoppingID;
	private String shopSeq;
	private Label lblNewLabel_44;
	private Label lblNewLabel_45;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;

	

	/**
	 * Create the dialog.
	 */
	public ShopInterParkAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto, ShopInterParkAdditionalDto selectinterDto, IShopProgress loading) {
		// The opener argument is not kept. Only the order DTO, the additional-info DTO and the
		// progress handle are stored.
		super(parentShell);
		this.dto = dto;
		this.addiDto =selectinterDto;	 
		this.loading = loading;
		try {
			// Any exception from the attribute-code lookup is dropped here, so construction still
			// succeeds and attrsource keeps its null initial value.
			this.attrsource =ShopCommonDao.get().getAttrCode();
		 } catch(Exception e1) {
		 }
	}
	/**
	 * This constructor takes no progress handle or status, so loading and status both stay null.
	 * It is the only constructor that leaves loading unset.
	 */
	public ShopInterParkAdditionalDialog(Shell parentShell, Product11stManager product11stManager, ShopOrderMstDto shopOrderMstDto, ShopInterParkAdditionalDto selectinterDto) {
		super(parentShell);
		this.dto = shopOrderMstDto;
		this.addiDto =selectinterDto;	 
		try {
			this.attrsource =ShopCommonDao.get().getAttrCode();
		 } catch(Exception e1) {
		 }
	}
	/**
	 * Same as the first constructor, but it also stores status.
	 */
	public ShopInterParkAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto, ShopInterParkAdditionalDto selectinterDto, String status, IShopProgress loading){
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectinterDto;
		this.status = status;
		this.loading = loading;
		try {
			this.attrsource =ShopCommonDao.get().getAttrCode();
		} catch(Exception e1) {
		}
	}
	/**
	 * The ShopAdditionalSendDialog argument is not kept. The fields set here are the same as in
	 * the ProductSetDialog form.
	 */
	public ShopInterParkAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, ShopInterParkAdditionalDto selectinterDto, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto =selectinterDto;	 
		this.loading = loading;
		try {
			this.attrsource =ShopCommonDao.get().getAttrCode();
		 } catch(Exception e1) {
		 }
	}
	public ShopInterParkAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, ShopInterParkAdditionalDto selectinterDto, String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto =selectinterDto;	 
		this.status = status;
		this.loading = loading;
		try {
			this.attrsource =ShopCommonDao.get().getAttrCode();
		} catch(Exception e1) {
		}
	}
	/**
	 * This is the only Product11stManager form that sets loading and status. The manager argument
	 * itself is not stored.
	 */
	public ShopInterParkAdditionalDialog(Shell parentShell, Product11stManager product11stManager, ShopOrderMstDto shopOrderMstDto, ShopInterParkAdditionalDto selectinterDto, String status, IShopProgress loading){
		super(parentShell);
		this.dto = shopOrderMstDto;
		this.addiDto = selectinterDto;
		this.status = status;
		this.loading = loading;
		try {
			this.attrsource =ShopCommonDao.get().getAttrCode();
		} catch(Exception e1) {
		}
	}
	
	
		/**
		 * This is the only constructor that sets shoppingID and shopSeq. Like the others, it drops
		 * any exception from the attribute-code lookup and leaves attrsource null.
		 */
		public ShopInterParkAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto dto, ShopInterParkAdditionalDto selectinterDto, String status, IShopProgress loading, String shoppingID, String shopSeq) {
			super(parentShell);
			this.dto = dto;
			this.addiDto =selectinterDto;	 
			this.status = status;
			this.loading = loading;
			this.shoppingID = shoppingID;
			this.shopSeq = shopSeq;
			try {
				this.attrsource =ShopCommonDao.get().getAttrCode();
			} catch(Exception e1) {
			}
		}
	
	

	
}
