package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.awt.FileDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for managing Coupang additional product information.
 */
public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "쿠팡 부가정보 관리";

	ProductSetDialog opener;
	Product11stManager opener1;

	Button btnOk, btnCancel, btn_help;

	JFrame frame;
	FileDialog fd;

	Composite composite_opt;


	public org.eclipse.nebula.jface.gridviewer.GridTableViewer tableViewer_opt;

	Label lbImage1;

	JLabel lb;

	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;

	String Prodprodcd;

	private Label label_3;

	List<String> joinlist;
	String shopseq;

	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	/**
	 * Stays null until a constructor's lookup succeeds.
	 */
	private List<ShopDeliveryDto> datasource = null;
	String shopid;
	String shopcd;

	private Text txt_brandnm;
	Button btn_proddtl;

	Button btn_setdtl;

	Composite composite_3;
	Label lblNewLabel_3;
	Label lblNewLabel_4;
	Label lblNewLabel_5;

	private Text txt_barcodersp;




	private Text txt_salest;
	private Text txt_saleed;
	private Text txt_asno;
	private Text txt_max;
	private Text txt_permax;
	private Text txt_outtime;
	private Text txt_retcost;
	private Text txt_retcentercd;
	private Text txt_retmanager;
	private Text txt_rettel;


	private Text txt_retzipcd;
	private Text txt_retaddr;
	private Text txt_retdtl;


	private Text txt_outnm;
	private Text txt_outtel;
	private Text txt_outtel2;
	private Text txt_outzipcd;
	private Text txt_outaddr;
	private Text txt_outdtl;


	private Text txt_initcost;
	private Text txt_condcost;
	private Text txt_basiccost;
	private Text txt_delvcosttyp;
	private Text txt_func;
	private Text txt_document;
	private Text txt_invoice;
	private Text txt_import;
	private Text txt_car;
	private Text txt_cossale;
	private Text txt_cos;
	private Text txt_mobile;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;

	private Text txt_title;
	private Text txt_discount;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;

	Button btn_discountN, btn_discountY;

	Composite composite_39;
	Label lblNewLabel_34;
	Label lblNewLabel_107;
	Label lblNewLabel_106;

	Composite composite_40;
	Label lblNewLabel_108;

	Composite composite_105;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	Label lblNewLabel_114;

	Label label_47;
	private Text txt_useddetail;

	Composite composite_106;
	Label lblNewLabel_109;

	Combo cb_usedstatus;
	Label label_48;
	Label lblNewLabel_115;


	Button btn_usedN;
	Button btn_usedY;
	Button btn_importN;
	Button btn_importY;

	Composite composite_33;
	Label lblNewLabel_27;

	Button btn_coutomcdN;
	Button btn_coutomcdY;

	Button btn_overareaY;
	Button btn_overareaN;


	Composite composite_9;

	Combo cb_image1;

	Combo cb_image2;


	Composite composite_30;
	Label lblNewLabel_22;

	Combo cb_barcode;

	private Text txt_asdetail;

	Combo cb_as;
	Combo cb_delvcosttyp;
	Combo cb_express;

	Button btn_shippingY, btn_shippingN;

	Combo cb_productinfo;
	private ShopCombo scb_productinfo;
	/**
	 * Filled after datasource in the same try. It can be null even when datasource is not.
	 */
	private List<ProductIforDto> attrsource = null;

	ShopOrderMstDto dto;

	private ShopCombo scb_outset;
	private ShopCombo scb_retset;
	private List<DeliveryAddressDto> addressOutDto = null;
	private List<DeliveryAddressDto> addressRetDto = null;
	Combo cb_outset;
	Combo cb_retset;
	Button btn_allage,
	btn_prodoptY,
	btn_prodoptN,
	btn_19age;
	Button btn_keywordY;
	Button btn_keywordN;
	Button btn_barcodeY;
	Button btn_barcodeN;
	Button btn_currantyN;
	Button btn_currantyY;
	Button btn_islandY;
	Button btn_islandN;
	Combo cb_delvmethod;
	Button btn_exchange1;
	Button btn_exchange2;
	Button btn_exchange3;
	Button btn_exchange4; 
	Button btn_exchange5; 

	Button btn_prepayY;
	Button btn_prepayN;

	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;

	ShopCoupangAdditionalDto addiDto;
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;

	/**
	 * Set only by the constructors that take a status argument; null otherwise.
	 */
	String status;

	private Button btnCheckButton;

	private Label lblNewLabel_31;
	private Label lblNewLabel_12;
	private Label lblNewLabel_89;
	private IShopProgress loading;
	private Text txt_expprc;
	Label lblNewLabel_21;
	private String shoppingId;
	/**
	 * shopSeq is a separate field from shopseq, and shoppingId is separate from shopid and shopId.
	 * The names differ only in case or spelling, so check which one is meant before assigning.
	 */
	private String shopSeq;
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
	private Label label_5;
	private Button btn_mirrorImgYN;
	private Label label_6;
	private Label label_15;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;

	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;

	/**
	 * 카테고리 매칭 정보
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();

	/**
	 * Hashtable rejects null keys and values with NullPointerException, so every key and list
	 * stored in these tables must be non-null.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<>();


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
	private Label label_37;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Combo cb_detcate2;
	private Combo cb_detcate3;
	private ShopCombo scb_categdetcd2;
	private ShopCombo scb_categdetcd3;

	/**
	 * Keeps the opener; status, shoppingId and shopSeq stay null.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ProductSetDialog obj, ShopOrderMstDto dto, ShopCoupangAdditionalDto addi, IShopProgress loading) {
		super(parentShell);
		opener = obj;
		this.dto = dto;
		this.addiDto = addi;
		this.loading = loading;
		try {
			// A null order dto throws inside this try and is swallowed like any lookup failure. If
			// getExpress fails, both lists stay null. If only getAttrCode fails, datasource is
			// filled and attrsource stays null. Code reading either list must allow for null.
			datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource  = ShopCommonDao.get().getAttrCode();
		}catch(Exception e) {

		}
	}

	/**
	 * The parameter named dto is the additional-info record stored in addiDto, and dto2 becomes
	 * this.dto. The shop id must therefore be read through this.dto, because the bare name dto
	 * refers to the parameter here.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ProductSetDialog obj, ShopOrderMstDto dto2, ShopCoupangAdditionalDto dto, String status2, IShopProgress loading) {
		super(parentShell);
		opener = obj;
		this.dto = dto2;
		this.addiDto = dto;
		this.status = status2;
		this.loading = loading;
		try {
			// this.dto is required because the local dto is a ShopCoupangAdditionalDto, which is a
			// different type.
			datasource = ShopCommonDao.get().getExpress(this.dto.getShopid());
			attrsource  = ShopCommonDao.get().getAttrCode();
		}catch(Exception e) {

		}
	}

	/**
	 * The ShopAdditionalSendDialog argument is not stored, so opener stays null on this path.
	 * status also stays null.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog obj, ShopOrderMstDto dto, ShopCoupangAdditionalDto addi, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = addi;
		this.loading = loading;
		try {
			datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource  = ShopCommonDao.get().getAttrCode();
		}catch(Exception e) {

		}
	}

	/**
	 * Same as the ShopAdditionalSendDialog constructor above, but this one also sets status.
	 * opener is not assigned and stays null.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog obj, ShopOrderMstDto dto2, ShopCoupangAdditionalDto dto, String status2, IShopProgress loading) {
		super(parentShell);
		this.dto = dto2;
		this.addiDto = dto;
		this.status = status2;
		this.loading = loading;
		try {
			datasource = ShopCommonDao.get().getExpress(this.dto.getShopid());
			attrsource  = ShopCommonDao.get().getAttrCode();
		}catch(Exception e) {

		}
	}

	/**
	 * The Product11stManager argument is not stored; opener and opener1 both stay null. As in the
	 * other status constructors, string becomes status and dto2 becomes this.dto.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, Product11stManager obj, ShopOrderMstDto dto2, ShopCoupangAdditionalDto dto, String string, IShopProgress loading) {
		super(parentShell);
		this.dto = dto2;
		this.addiDto = dto;
		this.status = string;
		this.loading = loading;
		try {
			datasource = ShopCommonDao.get().getExpress(this.dto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		}catch (Exception e) {

		}
	}

	
	/**
	 * This is the only constructor that sets shoppingId and shopSeq. It does not set opener, even
	 * though it receives a ProductSetDialog.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ProductSetDialog obj, ShopOrderMstDto dto2
			, ShopCoupangAdditionalDto dto, String status2, IShopProgress loading, String shoppingID, String shopseq2) {
		super(parentShell);
		this.dto = dto2;
		this.addiDto = dto;
		this.status = status2;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopseq2;
		try {
			datasource = ShopCommonDao.get().getExpress(this.dto.getShopid());
			attrsource  = ShopCommonDao.get().getAttrCode();
		}catch(Exception e) {

		}
	}

}
