package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.awt.FileDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing a Shop72TimeAdditionalDto against a ShopOrderMstDto. Each constructor records
 * exactly one of opener, opener2, opener3 or opener4 and leaves the others null, so code that
 * calls back to the caller has to check which one is set.
 */
public class Shop72TimeAdditionalDialog extends CommandDialog implements  IShopListener {
	String TITLE = "72타임 부가정보 관리";
	ProductSetDialog opener;
	Product11stManager opener1;
	/**
	 * Static, so one value is shared by every instance of this dialog.
	 */
	static String host;
	
	Button btnOk;
	Button btnCancel;
	JFrame frame;
	FileDialog fd;
	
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
	 * Separate from shopSeq below. Only the last constructor takes a shop sequence, and it stores
	 * it in shopSeq, so this field stays null.
	 */
	String shopseq;
	private Label label_preDv;
	Button btn_proddtl;
	Button btn_setdtl;
	
	Composite composite_3;
	Label lblNewLabel_3;
	Label lblNewLabel_4;
	Label lblNewLabel_5;
	private Text txt_detailEnd;
	private Text txt_detailStart;
	private Text txt_pdNmEnd;
	private Text txt_pdNmStart;
	private Text txt_additionalNmtitle;
	private Text txt_discount;
	private Text txt_insdiscount;
	Button btn_discountN;
	Button btn_discountY;
	
	Composite composite_39;
	Label lblNewLabel_34;
	Label lblNewLabel_107;
	Label lblNewLabel_106;
	
	Composite composite_price;
	Label label_price;
	
	Composite composite_sellerdc;
	Label label_sellerdc;
	Label label_dcrate;
	Label label_cumdc;
	Label label_margindc;
	Label label_commdc;
	Label label_sellerdcLn;
	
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
	Combo cb_as;
	Combo cb_delvcosttyp;
	Combo cb_express;
	ShopOrderMstDto masterDto;
	Combo cb_retset;
	Button btn_allage;
	Button btn_prodoptY;
	Button btn_prodoptN;
	Button btn_19age;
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
	Button btn_moreinfoTopY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_pdNmOut;
	Combo cb_detailEndOut;
	Shop72TimeAdditionalDto addiDto;
	
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;
	String status;
	private IShopProgress loading;
	Label lblNewLabel_21;
	private Label label_additionalNm;
	private Composite composite_additionalNmTxt;
	private Composite composite_additionalNm;
	private Composite composite_dvInfo;
	private Label label_dvInfoLn;
	private Label label_dvPolicyLn;
	private Composite composite_psDv;
	private Label label_psDv;
	private Composite composite_psDvBtn;
	private Label label_psDvLn;
	private Button btnPsDvBasic;
	private Button btnPsDvAdd_1;
	private Button btn_titleY;
	private Button btn_titleN;
	
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private Text txt_detailEndOut;
	private Label label_psDvAddSet;
	private Button btn_isCategY;
	private Composite composite_categoryDetail;
	private Text txt_shopnam;
	private Text txt_shopid;
	
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	
	List<List<String>> contents = new ArrayList<>();
	private String shopId;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Hashtable throws a NullPointerException on a null key or value, so every key and list stored
	 * in these tables must be non-null.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
	
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	private Text txt_categNo;
	private Text txt_shopcatsitenm;
	private Label label_pdNmEndLn;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Composite composite_ptSzChange;
	private Text txt_ptSzChangeX;
	private Text txt_ptSzChangeY;
	private Text txt_ptSzChangeW;
	private Text txt_ptSzChangeH;
	private Label label_ptSzChangeLn;
	private Button btn_detailKeyword;
	private Text txt_detailKeywordL;
	private Text txt_detailKeywordR;
	private Button btn_detailPdCode;
	private Text txt_detailPdCodeL;
	private Text txt_detailPdCodeR;
	private Button btn_detailPdNm;
	private Text txt_detailPdNmL;
	private Text txt_detailPdNmR;
	private Text txt_addOptionL;
	private Text txt_addOptionR;
	private Button btn_ptSzChange;
	private Button btn_addOptionL;
	private Button btn_addOptionR;
	private Composite composite_pdStatus;
	private Label label_pdStatus;
	private Combo cb_pdStatus;
	private Composite composite_salesMtd;
	private Label label_limitedQtt;
	private Label label_dcCoupon;
	private Label label_volumeWeight;
	private Text txt_limitedQtt;
	private Label label_limitedQttEA;
	private Label label_limitedQttZero;
	private Button btn_dcCoupon;
	private Text txt_volumeWeight;
	private Label label_volumeWeightEX;
	private Composite composite_responsiblePhone;
	private Label label_responsiblePhone;
	private Label label_responsiblePhoneEX;
	private Label label_optionReYN;
	private Label label_optionSort;
	private Composite composite_optionReYN;
	private Composite composite_optionSort;
	private Composite composite_forbiddenLan;
	private Button btn_optionReY;
	private Button btn_optionReN;
	private Button btn_optionSort;
	private Label label_optionSortCheck;
	private Text txt_pdStatus;
	private Label label_forbiddenLan;
	private Text txt_responsiblePhone;
	private Button btnPsDvAdd_2;
	private Button btnPsDvAdd_3;
	private Composite composite_dvType;
	private Label label_bundleDv;
	private Text txt_preDv;
	private Label label_dvPolicy;
	private Text txt_preDv_1;
	private Label label_dvPolicySet;
	private Text txt_dvPolicy;
	private Label label_dvWon;
	private Button btn_moreInfoLowY;
	private Button btn_overseasY;
	private Button btn_overseasN;
	private Button btn_adultPdY;
	private Button btn_adultPdN;
	private Combo cb_salesMtd;
	private Combo cb_brand;
	private Combo cb_forbiddenLan;
	private Button btn_preDv;
	private Button btn_freeDv;
	private Button btn_cashOnDv;
	private Button btn_pdQuantityDv;
	private Button btn_sellerPolicyDv;
	private Composite composite_bundleDv;
	private Text txt_cashOnDv_1;
	private Text txt_pdQuantityDv;
	private Text txt_pdQuantityDv_1;
	private Text txt_cashOnDv;
	private Label label_freeDv_2;
	private List<ShopDeliveryDto> datasource;
	private List<ProductIforDto> attrsource;
	private ShopAdditionalSendDialog opener2;
	private Product11stManager opener3;
	private ProductSetDialog opener4;
	private String shoppingId;
	private String shopSeq;
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	/**
	 * Keeps the ProductSetDialog in opener. status stays null because this overload takes none.
	 */
	public Shop72TimeAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto masterDto, Shop72TimeAdditionalDto selectDto, IShopProgress loading) {
		super(parentShell);
		this.opener = opener;
		this.masterDto = masterDto;
		this.addiDto = selectDto;
		this.loading = loading;
		
		// Reads masterDto through the field, so the assignment above must come first. Any
		// exception is printed and swallowed, including a NullPointerException from a null
		// masterDto. Construction then still succeeds, with datasource and attrsource both null,
		// or with only datasource set if getAttrCode fails.
		try {
			// The delivery list is loaded per shop id. The attribute code list below takes no
			// argument and is the same for every shop.
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	
	}
	
	/**
	 * Same as the first constructor but also keeps status.
	 */
	public Shop72TimeAdditionalDialog(Shell shell, ProductSetDialog productSetDialog,
                                      ShopOrderMstDto dto, Shop72TimeAdditionalDto selectDto,
                                      String status,
                                      IShopProgress loading) {
		super(shell);
		this.opener = productSetDialog;
		this.masterDto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
		
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For a ShopAdditionalSendDialog caller, kept in opener2. status stays null.
	 */
	public Shop72TimeAdditionalDialog(Shell shell,
                                      ShopAdditionalSendDialog shopAdditionalSendDialog,
                                      ShopOrderMstDto dto, Shop72TimeAdditionalDto selectDto,
                                      IShopProgress loading) {
		super(shell);
		this.opener2 = shopAdditionalSendDialog;
		this.masterDto = dto;
		this.addiDto = selectDto;
		this.loading = loading;
		
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * As above, but also keeps status.
	 */
	public Shop72TimeAdditionalDialog(Shell shell,
                                      ShopAdditionalSendDialog shopAdditionalSendDialog,
                                      ShopOrderMstDto dto, Shop72TimeAdditionalDto selectDto,
                                      String status,
                                      IShopProgress loading) {
		super(shell);
		this.opener2 = shopAdditionalSendDialog;
		this.masterDto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
		
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Keeps the Product11stManager in opener3. The field opener1 has the same type but no
	 * constructor assigns it.
	 */
	public Shop72TimeAdditionalDialog(Shell shell,
                                      Product11stManager product11stManager,
                                      ShopOrderMstDto dto, Shop72TimeAdditionalDto selectDto,
                                      String status,
                                      IShopProgress loading) {
		super(shell);
		this.opener3 = product11stManager;
		this.masterDto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
		
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The only overload that sets shoppingId and shopSeq. Its ProductSetDialog goes to opener4, so
	 * opener stays null here even though the type matches.
	 */
	public Shop72TimeAdditionalDialog(Shell shell, ProductSetDialog opener,
                                      ShopOrderMstDto dto, Shop72TimeAdditionalDto selectDto,String status,
                                      IShopProgress loading, String shoppingID, String shopseq) {
		super(shell);
		opener4 = opener;
		this.masterDto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopseq;
		
		// Same loading and failure handling as the first constructor: on any exception both lists
		// may be left null.
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
