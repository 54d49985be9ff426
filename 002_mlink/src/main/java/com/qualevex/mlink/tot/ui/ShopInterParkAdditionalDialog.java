/*
 * Builds a four-tab SWT dialog that edits one named set of additional product-registration
 * settings for a shop account and saves it as a database row. The constructors keep the account in
 * dto, the stored set in addiDto (null when new) and the mode in status. createDialogArea lays out
 * the tabs, loads return addresses from the seller site and runs init to copy addiDto into the
 * widgets. It then calls the set* helpers so that dependent inputs match those selections.
 * Category combos cascade through per-level caches, and okPressed validates, copies every control
 * into a fresh ShopInterParkAdditionalDto and inserts or updates it through ShoppingMallDao.
 */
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
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Implements IShopListener so it can register itself with each category command it runs; both
 * listener methods near the end of the class ignore their calls. Dialog behaviour comes from
 * overriding createDialogArea, okPressed, buttonPressed, createButtonsForButtonBar, configureShell
 * and getInitialSize of CommandDialog.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog   implements IShopCommonLogin, IShopListener {
	/**
	 * Shell title set by configureShell, and the caption of every information box this dialog
	 * opens, whether for validation, category lookup or save results.
	 */
	String TITLE = "바이즘 부가정보 관리";
	/**
	 * These three bar buttons are assigned in createButtonsForButtonBar. Their ids are dispatched
	 * by buttonPressed, so the help button reaches helpPressed even though it is not a standard
	 * JFace button.
	 */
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
	String shopseq;
	String shopid;
	/**
	 * Shop code resolved from the displayed shop name by getCatefory. It stays null until a
	 * category search runs, and every category request as well as categorySave depends on it.
	 */
	String shopcd;
	
	private Text txt_salest;
	private Text txt_saleed;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	/**
	 * txt_insdiscount, txt_ratediscount and txt_cumdiscount are read-only and written by
	 * discount(). txt_margindiscount and txt_commdiscount are typed by the user. okPressed parses
	 * all five with Float.parseFloat and treats a blank box as 0.
	 */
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
	 * Product-notice attribute codes read once in the constructor; setAttrProductNotice turns each
	 * into a code/name item for the notice combo on the third tab.
	 */
	private List<ProductIforDto> attrsource = null;	
	/**
	 * Shop account context supplied by the caller. It provides the shop id, user id, password,
	 * auth key and shop sequence used for login, the category search, the help lookup and the
	 * saved row's keys.
	 */
	ShopOrderMstDto dto;
	/**
	 * Return-address rows rebuilt from the seller site by getRetAddress; each row becomes one
	 * code/address entry of the return-address combo on the delivery tab.
	 */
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
	 * The stored settings being edited. Every constructor replaces this initial empty object with
	 * the caller's argument, so a null here means a new set: init then leaves every default in
	 * place and okPressed inserts instead of updating.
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
	
	/**
	 * Large-category rows as two-element [code, name] lists. getCatefory clears it and
	 * getLargeCatefory appends the answer, then binds it to the first category combo.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Login values for category requests, filled by getCatefory from the shop detail row. They
	 * stay null until a search runs, and the three lower-level requests reuse them.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Passed to every category request through setSdcatemath; this class never adds entries to it.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Per-level category caches: L2 keyed by large code holds middle rows, L3 keyed by middle code
	 * holds small rows, L4 keyed by small code holds detail rows. Entries live as long as the
	 * dialog, so re-selecting a parent reuses the earlier answer without a new request, even after
	 * another search.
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
	/**
	 * Selected category codes, number and site name. init seeds it from addiDto, categorySave
	 * overwrites it, setcategSetting blanks the number and name, and okPressed copies all six
	 * values into the saved record.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	/**
	 * Dialog mode passed by some constructors. init and okPressed test for "copy" and "modify";
	 * the overloads without a status argument leave it null.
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
	 * Progress indicator opened by the caller while the dialog is prepared; createDialogArea
	 * closes it once the tabs are built and filled.
	 */
	private IShopProgress loading;
	private Text txt_expprc;
	private Label lblNewLabel_43;
	/**
	 * Target shop user id and shop sequence for a copy; only the last constructor sets them, and
	 * okPressed reads them only in copy mode.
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
		// Keeps the account, the stored set and the progress handle; status stays null, so
		// okPressed saves with dto's own shop sequence and user id. Attribute codes are fetched
		// here because setAttrProductNotice needs them while createDialogArea runs.
		super(parentShell);
		this.dto = dto;
		this.addiDto =selectinterDto;	 
		this.loading = loading;
		try {
			// A failed lookup is swallowed and leaves attrsource unchanged.
			this.attrsource =ShopCommonDao.get().getAttrCode();
		 } catch(Exception e1) {
		 }
	}
	/**
	 * Same as the first overload except that no progress handle is kept, so loading remains null.
	 * The close call at the end of createDialogArea sits inside a catch that ignores any failure.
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
	 * Adds the dialog mode. With "copy", init appends a copy suffix to the title and okPressed
	 * inserts a new row; with "modify", okPressed updates the row keyed by addiDto's sequence and
	 * shop code.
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
	 * Overload for another opener type; it keeps the same three values as the first overload and
	 * leaves status null.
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
	/**
	 * Overload for the same opener type as above that also records the mode, so copy and modify
	 * behave as described for the mode-taking overloads.
	 */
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
	 * Stores the account, stored set, mode and progress handle, exactly like the other mode-taking
	 * overloads.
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
		 * The only overload that records a target shop user id and sequence. okPressed uses them
		 * for a copy when both are non-null and otherwise falls back to dto's shop sequence and
		 * user id.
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
	
	

	


	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Builds four tabs: basic settings, delivery, product notice, and header/footer with image
		// edits. Each is a ScrolledComposite around a white one-column composite. Widget
		// construction only wires listeners; loading data and the enable/visibility pass run at
		// the end, after every control exists, because the set* helpers reach into several tabs.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// The folder fills the container so it grows with the dialog; each TabItem shows a plug-in
		// icon instead of a text label.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		// The expand flags plus the setMinSize call after the content is built make scrollbars
		// appear only once the window is smaller than the composite's preferred size.
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);

		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setLayout(new GridLayout(1, false));
		composite_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_c0 = new Composite(composite_1, SWT.NONE);
		composite_c0.setLayout(new GridLayout(2,false));
		composite_c0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_c0.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_105 = new Label(composite_c0, SWT.NONE);
			GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_105.widthHint = 300;
			lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
			lblNewLabel_105.setText("* 부가정보제목");
			lblNewLabel_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_105.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_105.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_c00 = new Composite(composite_c0, SWT.NONE);
			composite_c00.setLayout(new GridLayout(1,false));
			composite_c00.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_c00.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			// The set title is required: okPressed rejects text that is blank after trimming and
			// moves focus here.
			txt_title = new Text(composite_c00, SWT.BORDER);
			GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_title.widthHint = 500;
			txt_title.setLayoutData(gd_txt_title);
			txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_15 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2,false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		composite_c14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
			GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_291.widthHint = 300;
			lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
			lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_291.setText("쇼핑몰 카테고리");
			lblNewLabel_291.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Composite composite_15 = new Composite(composite_c14, SWT.NONE);
			composite_15.setLayout(new GridLayout(4,false));
			composite_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Checking enables the search block below; unchecking disables it and blanks the
				// category number and name in both the result boxes and catDto. okPressed demands
				// a stored category number only while this box is checked.
				btn_isCategY = new Button(composite_15, SWT.CHECK);
				btn_isCategY.setText("쇼핑몰 카테고리 사용");
				btn_isCategY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_isCategY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setcategSetting();
					}
				});
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);

				// Seven-column grid holding the name and id boxes and the two search buttons, then
				// the four level combos, the save button and the two result boxes, which wrap onto
				// later rows according to their column spans.
				composite151 = new Composite(composite_15, SWT.NONE);
				composite151.setLayout(new GridLayout(7,false));
				composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				composite151.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Read-only; setShopCodeforCategory fills it and getCatefory resolves the shop
					// code from this exact text, so what is shown here decides which shop is
					// searched.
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

					// Loads the large categories for the shown shop. The four combos stay on their
					// placeholders until this succeeds.
					btnCategoryQuery = new Button(composite151, SWT.NONE);
					GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_btnCategoryQuery.heightHint = 25;
					btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
					btnCategoryQuery.setText("검색");
					btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							getCatefory();
						}
					});

					// Opens the name-based category search view, handing it this dialog and the
					// account.
					btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
					GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
					gd_btnCategoryQuery_1.heightHint = 25;
					btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
					btnCategoryQuery_1.setText("카테고리 검색");

					btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							openSearchToCategoryName();
						}
					});

					// Selecting a large category loads its middle categories into the next combo.
					// Exceptions escaping the load are dropped here; request errors inside
					// setCateglarge are already shown as messages.
					cb_lagcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_cb_lagcate.widthHint = 120;
					cb_lagcate.setLayoutData(gd_cb_lagcate);
					cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
					cb_lagcate.select(0);
					cb_lagcate.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {

							try {
								setCateglarge(scb_categlagcd.getSelectionValue());
							} catch (Exception e1) {
							}
						}
					});
					// The wrapper is created after the listener is added; the listener reads it
					// only when an event fires, by which time it exists.
					scb_categlagcd = new ShopCombo(cb_lagcate);


					// Middle combo: its selection loads the small categories for the current large
					// and chosen middle codes.
					cb_midcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_midcate.widthHint = 120;
					cb_midcate.setLayoutData(gd_cb_midcate);
					cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
					cb_midcate.select(0);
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

					// Small combo: its selection loads the detail categories. The detail combo
					// below has no listener because no level sits beneath it.
					cb_smlcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
					gd_cb_smlcate.widthHint = 120;
					cb_smlcate.setLayoutData(gd_cb_smlcate);
					cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
					cb_smlcate.select(0);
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

					cb_detcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_detcate.widthHint = 120;
					cb_detcate.setLayoutData(gd_cb_detcate);
					cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
					cb_detcate.select(0);

					scb_categdetcd = new ShopCombo(cb_detcate);

					// Resolves and stores the deepest chosen category through categorySave;
					// nothing is written to the database here.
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

					// Read-only outputs written by categorySave and init: the resolved full
					// category name here and the category number in txt_categNo. Both are public
					// fields.
					txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
					txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
					txt_shopcatsitenm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_categNo =  new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
					txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_categNo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);


		Label label_3333 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3333.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Composite composite_pdImg1 = new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(3,false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
			GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
			gd_lblNewLabel_pdImg.widthHint = 300;
			lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
			lblNewLabel_pdImg.setText("* 상품이미지");
			lblNewLabel_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
			composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_pdImg2.setLayout(new GridLayout(5,false));
			composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				// The two ratio radios share one parent, so SWT keeps at most one selected; both
				// call setProductImgRatio. okPressed saves each one separately as Y or N.
				btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO );
				btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
				btn_imgOneOnOne.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setProductImgRatio();
					}
				});

				btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO );
				btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
				btn_imgThreeOnFour.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setProductImgRatio();
					}
				});

			Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
			composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_pdImg3.setLayout(new GridLayout(4,false));
			composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
				lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600입니다.");
				lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
				lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");
				lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));


		Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdImg1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_37 = new Composite(composite_1, SWT.NONE);
		composite_37.setLayout(new GridLayout(2,false));
		composite_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_32 = new Label(composite_37, SWT.NONE);
			GridData gd_lblNewLabel_32 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_32.widthHint = 300;
			lblNewLabel_32.setLayoutData(gd_lblNewLabel_32);
			lblNewLabel_32.setText("판매방식");
			lblNewLabel_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_32.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_38 = new Composite(composite_37, SWT.NONE);
			composite_38.setLayout(new GridLayout(5,false));
			composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Immediate sale is selected by default; choosing reservation shows the
				// release-date label and combo through setSaleMethod.
				btn_salemethod1 = new Button(composite_38, SWT.RADIO );
				btn_salemethod1.setText("즉시판매");
				btn_salemethod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_salemethod1.setSelection(true);
				btn_salemethod1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {

						setSaleMethod();
					}
				});

				btn_salemethod2 = new Button(composite_38, SWT.RADIO );
				btn_salemethod2.setText("예약판매");
				btn_salemethod2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_salemethod2.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleMethod();
					}
				});

				lb_salemethod1 = new Label(composite_38, SWT.NONE);
				lb_salemethod1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lb_salemethod1.setText("\t출시예정일 : ");
				lb_salemethod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Each add call pairs a display label with the value okPressed stores; the entry
				// at index 5 carries 999, the direct-entry marker, which reveals the date box via
				// setSaleMethodPrieod.
				cb_salemethod1 = new Combo(composite_38, SWT.NONE);
				cb_salemethod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				scb_salemethod1 = new ShopCombo(cb_salemethod1);

				scb_salemethod1.add("7일 후","7",0);
				scb_salemethod1.add("15일 후","15",1);
				scb_salemethod1.add("30일","30",2);
				scb_salemethod1.add("60일","60",3);
				scb_salemethod1.add("90일","90",4);
				scb_salemethod1.add("직접입력","999",5);
				// Starts on the 7-day entry; init changes it only for a stored reservation sale.
				scb_salemethod1.selectValue("7");
				cb_salemethod1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleMethodPrieod();
					}
				});

				// A mouse-up opens a calendar bound to this box. The chosen date is saved as
				// presaledate2 only when the combo holds 999.
				txt_salemethod1 = new Text(composite_38, SWT.BORDER);
				GridData gd_txt_salemethod1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_salemethod1.widthHint = 80;
				txt_salemethod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_salemethod1.setLayoutData(gd_txt_salemethod1);
				txt_salemethod1.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						CommonCal calander = new CommonCal(txt_salemethod1);
						calander.open();
					}
				});

		Label label_61 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_61.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_132 = new Composite(composite_1, SWT.NONE);
		composite_132.setLayout(new GridLayout(2,false));
		composite_132.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_132.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_147 = new Label(composite_132, SWT.NONE);
			GridData gd_lblNewLabel_147 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_147.widthHint = 300;
			lblNewLabel_147.setLayoutData(gd_lblNewLabel_147);
			lblNewLabel_147.setText("상품상태");
			lblNewLabel_147.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_147.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_133 = new Composite(composite_132, SWT.NONE);
			composite_133.setLayout(new GridLayout(5,false));
			composite_133.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_133.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Stored values are 01 new, 02 used and 03 returned. Index 1, value 02, is the
				// only one that reveals the used-months row through setNewProduct.
				cb_prodstatus = new Combo(composite_133, SWT.NONE);
				GridData gd_cb_prodstatus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_prodstatus.widthHint = 70;
				cb_prodstatus.setLayoutData(gd_cb_prodstatus);
				cb_prodstatus.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				scb_prodstatus = new ShopCombo(cb_prodstatus);

				scb_prodstatus.add("신상품","01",0);
				scb_prodstatus.add("중고품","02",1);
				scb_prodstatus.add("반품상품","03",2);
				scb_prodstatus.selectValue("01");
				cb_prodstatus.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						setNewProduct();
					}

				});
				lb_used1 = new Label(composite_133, SWT.NONE);
				lb_used1.setText("\t사용개월수 : ");
				lb_used1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				txt_used1 = new Text(composite_133, SWT.BORDER);
				txt_used1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_used1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_used2 = new Label(composite_133, SWT.NONE);
				lb_used2.setText("개월");
				lb_used2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_used3 = new Label(composite_133, SWT.NONE);
				lb_used3.setText("\t*사용 개월수를 입력해 주세요.");
				lb_used3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lb_used3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label label_60 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_60.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_130 = new Composite(composite_1, SWT.NONE);
		composite_130.setLayout(new GridLayout(2,false));
		composite_130.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_130.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_144 = new Label(composite_130, SWT.NONE);
			GridData gd_lblNewLabel_144 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_144.widthHint = 300;
			lblNewLabel_144.setLayoutData(gd_lblNewLabel_144);
			lblNewLabel_144.setText("해외배송여부");
			lblNewLabel_144.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_144.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_131 = new Composite(composite_130, SWT.NONE);
			composite_131.setLayout(new GridLayout(4,false));
			composite_131.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_131.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Neither overseas radio starts selected; okPressed saves 01 for yes, 02 for no
				// and 00 when neither is chosen.
				btn_overareaexpY = new Button(composite_131, SWT.RADIO );
				btn_overareaexpY.setText("해외판매 진행");
				btn_overareaexpY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_overareaexpN = new Button(composite_131, SWT.RADIO );
				btn_overareaexpN.setText("해외판매 진행안함");
				btn_overareaexpN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				new Label(composite_131, SWT.NONE);
				new Label(composite_131, SWT.NONE);

				Label lblNewLabel_145 = new Label(composite_131, SWT.NONE);
				lblNewLabel_145.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
				lblNewLabel_145.setText("- 카테고리가 해외판매를 할 수 있는 카테고리일 경우만 적용됩니다.");
				lblNewLabel_145.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_145.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));


				new Label(composite_131, SWT.NONE);

				Label lblNewLabel_146 = new Label(composite_131, SWT.NONE);
				lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
				lblNewLabel_146.setText("- 해외판매를 진행할 경우 상품정보의 상품무게는 필수입력 값입니다.");
				lblNewLabel_146.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_146.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				new Label(composite_131, SWT.NONE);

		Label label_48 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_35 = new Composite(composite_1, SWT.NONE);
		composite_35.setLayout(new GridLayout(2,false));
		composite_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_31 = new Label(composite_35, SWT.NONE);
			GridData gd_lblNewLabel_31 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_31.widthHint = 300;
			lblNewLabel_31.setLayoutData(gd_lblNewLabel_31);
			lblNewLabel_31.setText("렌탈 전용 추가 설정");
			lblNewLabel_31.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_31.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_36 = new Composite(composite_35, SWT.NONE);
			composite_36.setLayout(new GridLayout(1,false));
			composite_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_36.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Toggles every rental input at once through setRental; the amount boxes then
				// follow their own radios.
				btn_rental = new Button(composite_36, SWT.CHECK );
				btn_rental.setText("카테고리가 렌탈 관련일때 추가 설정 사용함");
				btn_rental.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_rental.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setRental();
					}
				});

				Composite composite_371 = new Composite(composite_36, SWT.NONE);
				composite_371.setLayout(new GridLayout(5,false));
				composite_371.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_371.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_rentalcost1 = new Label(composite_371, SWT.NONE);
				lb_rentalcost1.setText("월렌탈료 : ");
				lb_rentalcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				txt_rentalcost1 = new Text(composite_371, SWT.BORDER);
				GridData gd_txt_rentalcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_txt_rentalcost1.widthHint = 100;
				txt_rentalcost1.setLayoutData(gd_txt_rentalcost1);
				txt_rentalcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_rentalcost2 = new Label(composite_371, SWT.NONE);
				lb_rentalcost2.setText("원");
				lb_rentalcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				new Label(composite_371, SWT.NONE);
				lb_rentalprieod1 = new Label(composite_371, SWT.NONE);
				lb_rentalprieod1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lb_rentalprieod1.setText("의무사용기간 : ");
				lb_rentalprieod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				txt_rentalprieod1 = new Text(composite_371, SWT.BORDER);
				GridData gd_txt_rentalprieod1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_txt_rentalprieod1.widthHint = 100;
				txt_rentalprieod1.setLayoutData(gd_txt_rentalprieod1);
				txt_rentalprieod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_rentalprieod2 = new Label(composite_371, SWT.NONE);
				lb_rentalprieod2.setText("개월");
				lb_rentalprieod2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Composite composite_381 = new Composite(composite_371, SWT.NONE);
				composite_381.setLayout(new GridLayout(6,false));
				composite_381.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_381.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_instcost1 = new Label(composite_381, SWT.NONE);
					lb_instcost1.setText("설치비 : ");
					lb_instcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// This radio has no listener. SWT also sends a selection event to the radio
					// that loses selection, so moving to this choice from one of the other
					// install-cost radios still runs setInstCost through that radio's listener.
					btn_instcost1 = new Button(composite_381, SWT.RADIO );
					btn_instcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_instcost1.setText("해당사항없음");
					btn_instcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_instcost2 = new Button(composite_381, SWT.RADIO );
					btn_instcost2.setText("무료");
					btn_instcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_instcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					btn_instcost3 = new Button(composite_381, SWT.RADIO );
					btn_instcost3.setText("유료");
					btn_instcost3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_instcost3.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					btn_instcost4 = new Button(composite_381, SWT.RADIO );
					btn_instcost4.setText("상세설명참조");
					btn_instcost4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_instcost4.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setInstCost();
						}


					});

					txt_instcost1 = new Text(composite_381, SWT.BORDER);
					GridData gd_txt_instcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_instcost1.widthHint = 70;
					txt_instcost1.setLayoutData(gd_txt_instcost1);
					txt_instcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_instcost2 = new Label(composite_381, SWT.NONE);
					lb_instcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lb_instcost2.setText("원");

					new Label(composite_381, SWT.NONE);
					new Label(composite_381, SWT.NONE);
					new Label(composite_381, SWT.NONE);

				Composite composite_55 = new Composite(composite_371, SWT.NONE);
				composite_55.setLayout(new GridLayout(5,false));
				composite_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_55.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_regcost1 = new Label(composite_55, SWT.NONE);
					lb_regcost1.setText("등록비 : ");
					lb_regcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Registration-fee radios; only the paid choice, btn_regcost2 with code 02,
					// enables the fee box in setRegCost.
					btn_regcost1 = new Button(composite_55, SWT.RADIO );
					btn_regcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_regcost1.setText("면제");
					btn_regcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_regcost1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					btn_regcost2 = new Button(composite_55, SWT.RADIO );
					btn_regcost2.setText("유료");
					btn_regcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_regcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					btn_regcost3 = new Button(composite_55, SWT.RADIO );
					btn_regcost3.setText("상세설명참조");
					btn_regcost3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_regcost3.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRegCost();
						}


					});

					txt_regcost1 = new Text(composite_55, SWT.BORDER);
					GridData gd_txt_regcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_regcost1.widthHint = 70;
					txt_regcost1.setLayoutData(gd_txt_regcost1);
					txt_regcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_regcost2 = new Label(composite_55, SWT.NONE);
					lb_regcost2.setText("원");
					lb_regcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					new Label(composite_55, SWT.NONE);
					new Label(composite_55, SWT.NONE);
				Composite composite_58 = new Composite(composite_371, SWT.NONE);
				composite_58.setLayout(new GridLayout(4,false));
				composite_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				composite_58.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_recommcost1 = new Label(composite_58, SWT.NONE);
					lb_recommcost1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_recommcost1.setText("권장 소비자가 : ");
					lb_recommcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Recommended-price radios; only the second choice, code 02, enables the price
					// box via setRecommCost.
					btn_recommcost1 = new Button(composite_58, SWT.RADIO );
					btn_recommcost1.setText("없음");
					btn_recommcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_recommcost1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRecommCost();
						}
					});

					btn_recommcost2 = new Button(composite_58, SWT.RADIO );
					btn_recommcost2.setText("있음");
					btn_recommcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_recommcost2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRecommCost();
						}
					});

					txt_recommcost1 = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_recommcost1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_recommcost1.widthHint = 70;
					txt_recommcost1.setLayoutData(gd_txt_recommcost1);
					txt_recommcost1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_recommcost2 = new Label(composite_58, SWT.NONE);
					lb_recommcost2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_recommcost2.setText("원");
					lb_recommcost2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					new Label(composite_58, SWT.NONE);
				Label lblNewLabel_109 = new Label(composite_36, SWT.NONE);
				lblNewLabel_109.setText("- 카테고리가 렌탈 카테고리인 경우만 입력해주시기 바랍니다.(렌탈카테고리만 적용)");
				lblNewLabel_109.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_109.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_11 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_31 = new Composite(composite_1, SWT.NONE);
		composite_31.setLayout(new GridLayout(2,false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_31.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_23 = new Label(composite_31, SWT.NONE);
			GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_23.widthHint = 300;
			lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
			lblNewLabel_23.setText("판매기간");
			lblNewLabel_23.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_23.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_32 = new Composite(composite_31, SWT.NONE);
			composite_32.setLayout(new GridLayout(5,false));
			composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Choosing the first radio disables the period inputs and clears both dates and
				// the period combo in setSalePrieod; the second enables them.
				btn_saleprieodN = new Button(composite_32, SWT.RADIO );
				btn_saleprieodN.setText("설정안함");
				btn_saleprieodN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_saleprieodN.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePrieod();
					}
				});

				btn_saleprieodY = new Button(composite_32, SWT.RADIO );
				btn_saleprieodY.setText("설정함");
				btn_saleprieodY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_saleprieodY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePrieod();
					}
				});
				new Label(composite_32, SWT.NONE);
				new Label(composite_32, SWT.NONE);
				new Label(composite_32, SWT.NONE);

				lblNewLabel_24 = new Label(composite_32, SWT.NONE);
				lblNewLabel_24.setText("판매시작일");
				lblNewLabel_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Start and end boxes open a calendar on mouse-up; they are also overwritten
				// whenever the period combo below changes.
				txt_salest = new Text(composite_32, SWT.BORDER);
				GridData gd_txt_salest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_salest.widthHint = 100;
				txt_salest.setLayoutData(gd_txt_salest);
				txt_salest.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_salest.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						CommonCal calander = new CommonCal(txt_salest);
						calander.open();
					}
				});

				lblNewLabel_25 = new Label(composite_32, SWT.NONE);
				lblNewLabel_25.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lblNewLabel_25.setText("판매종료일");
				lblNewLabel_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				txt_saleed = new Text(composite_32, SWT.BORDER);
				GridData gd_txt_saleed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_saleed.widthHint = 100;
				txt_saleed.setLayoutData(gd_txt_saleed);
				txt_saleed.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_saleed.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent e) {
						CommonCal calander = new CommonCal(txt_saleed);
						calander.open();
					}
				});

				// Period choices are an empty placeholder, day counts from 5 to 360, and 999 for
				// direct entry. Any selection recomputes both dates through setSalePeriodText.
				cb_salesrtNend = new Combo(composite_32, SWT.NONE);
				cb_salesrtNend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_salesrtNend.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSalePeriodText();
					}
				});
				scb_salesrtNend = new ShopCombo(cb_salesrtNend);

				scb_salesrtNend.add("선택하세요","",0);
				scb_salesrtNend.add("5일간","5",1);
				scb_salesrtNend.add("7일간","7",2);
				scb_salesrtNend.add("15일간","15",3);
				scb_salesrtNend.add("30일간","30",4);
				scb_salesrtNend.add("60일간","60",5);
				scb_salesrtNend.add("90일간","90",6);
				scb_salesrtNend.add("180일간","180",7);
				scb_salesrtNend.add("360일간","360",8);
				scb_salesrtNend.add("직접입력","999",9);
				scb_salesrtNend.selectValue("");

				lblNewLabel_26 = new Label(composite_32, SWT.NONE);
				lblNewLabel_26.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_26.setText("- 판매시작일을 입력하지 않은 경우 실제 등록한 날짜로 적용됩니다.");
				lblNewLabel_26.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_26.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_140 = new Label(composite_32, SWT.NONE);
				lblNewLabel_140.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_140.setText("- 판매기간을 연장하고 싶은 경우에는 종료대기 -> 판매중 판매기간 연장기능을 이용해 주시기 바랍니다.");
				lblNewLabel_140.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_140.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

				lblNewLabel_141 = new Label(composite_32, SWT.NONE);
				lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
				lblNewLabel_141.setText("- 판매기간은 상품등록, 상품재등록 시에만 적용됩니다.");
				lblNewLabel_141.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_141.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Label label_10 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_27 = new Composite(composite_1, SWT.NONE);
		composite_27.setLayout(new GridLayout(2,false));
		composite_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_27.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_20 = new Label(composite_27, SWT.NONE);
			GridData gd_lblNewLabel_20 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_20.widthHint = 300;
			lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
			lblNewLabel_20.setText("미성년자구매가능");
			lblNewLabel_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_20.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_28 = new Composite(composite_27, SWT.NONE);
			composite_28.setLayout(new GridLayout(2,false));
			composite_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// The first radio, allowing minors, is the default; okPressed stores 01 or 02, or
				// 00 when neither is selected.
				btn_allage = new Button(composite_28, SWT.RADIO);
				btn_allage.setText("예");
				btn_allage.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_allage.setSelection(true);

				btn_19age = new Button(composite_28, SWT.RADIO);
				btn_19age.setText("아니오");
				btn_19age.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_59 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_59.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_127 = new Composite(composite_1, SWT.NONE);
		composite_127.setLayout(new GridLayout(2,false));
		composite_127.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_127.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_138 = new Label(composite_127, SWT.NONE);
			GridData gd_lblNewLabel_138 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_138.widthHint = 300;
			lblNewLabel_138.setLayoutData(gd_lblNewLabel_138);
			lblNewLabel_138.setText("영세상품 여부");
			lblNewLabel_138.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_138.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_128 = new Composite(composite_127, SWT.NONE);
			composite_128.setLayout(new GridLayout(1,false));
			composite_128.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_128.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			btn_tax = new Button(composite_128, SWT.CHECK );
			btn_tax.setText("영세상품임");
			btn_tax.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_139 = new Label(composite_128, SWT.NONE);
			lblNewLabel_139.setText("- 영세상품 여부 비체크 시 [상품정보의 과세여부 값]으로 등록됩니다.");
			lblNewLabel_139.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_139.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_58 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_58.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_121 = new Composite(composite_1, SWT.NONE);
		composite_121.setLayout(new GridLayout(2,false));
		composite_121.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_121.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_135 = new Label(composite_121, SWT.NONE);
			GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_135.widthHint = 300;
			lblNewLabel_135.setLayoutData(gd_lblNewLabel_135);
			lblNewLabel_135.setText("주문 1회 당 판매수량 제한");
			lblNewLabel_135.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_135.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_122 = new Composite(composite_121, SWT.NONE);
			composite_122.setLayout(new GridLayout(4,false));
			composite_122.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
			composite_122.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// No listener of its own; choosing it deselects btn_salecntY, whose listener then
				// runs setSaleCount and hides the limit box.
				btn_salecntN = new Button(composite_122, SWT.RADIO );
				btn_salecntN.setText("제한없음");
				btn_salecntN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_salecntY = new Button(composite_122, SWT.RADIO );
				btn_salecntY.setText("제한있음");
				btn_salecntY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_salecntY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSaleCount();
					}
				});

				txt_salecnt1 = new Text(composite_122, SWT.BORDER);
				txt_salecnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_salecnt1 = new Label(composite_122, SWT.NONE);
				lb_salecnt1.setText("개   [1회 구매시 최대로 구매할 수 있는 상품수량을 입력해 주세요.]");
				lb_salecnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_55 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_55.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_25 = new Composite(composite_1, SWT.NONE);
		composite_25.setLayout(new GridLayout(2,false));
		composite_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_19 = new Label(composite_25, SWT.NONE);
			GridData gd_lblNewLabel_19 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_19.widthHint = 300;
			lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
			lblNewLabel_19.setText("수입신고번호");
			lblNewLabel_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_19.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_26 = new Composite(composite_25, SWT.NONE);
			composite_26.setLayout(new GridLayout(4,false));
			composite_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_26.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Checking reveals the import declaration number row through setImport; the number
				// is saved only while this box is checked.
				btn_importnoY = new Button(composite_26, SWT.CHECK );
				btn_importnoY.setText("수입신고번호 추가입력");
				btn_importnoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_importnoY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setImport();
					}
				});

				lb_import1 = new Label(composite_26, SWT.NONE);
				lb_import1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lb_import1.setText("\t수입신고번호 : ");
				lb_import1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				txt_import1 = new Text(composite_26, SWT.BORDER);
				GridData gd_txt_import1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_import1.widthHint = 120;
				txt_import1.setLayoutData(gd_txt_import1);
				txt_import1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lb_import2 = new Label(composite_26, SWT.NONE);
				lb_import2.setText("('-'제외 입력)");
				lb_import2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_8 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_23 = new Composite(composite_1, SWT.NONE);
		composite_23.setLayout(new GridLayout(2,false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_23.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_18 = new Label(composite_23, SWT.NONE);
			GridData gd_lblNewLabel_18 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_18.widthHint = 300;
			lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
			lblNewLabel_18.setText("해외구매대행상품");
			lblNewLabel_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_18.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_24 = new Composite(composite_23, SWT.NONE);
			composite_24.setLayout(new GridLayout(1,false));
			composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Saved as Y or N; it has no dependent inputs.
				btn_overarea = new Button(composite_24, SWT.CHECK );
				btn_overarea.setText("해외에서 배송되는 상품입니다.");
				btn_overarea.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_27 = new Label(composite_24, SWT.NONE);
				lblNewLabel_27.setText("- 체크 시 주문서에서 개인통관부호를 수집합니다.");
				lblNewLabel_27.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_27.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				Label lblNewLabel_130 = new Label(composite_24, SWT.NONE);
				lblNewLabel_130.setText("- 수집된 정보는 수입통관용으로만 사용해야 하며, 이를 악용하는 경우 개인정보보호법에 의거 처벌받을 수 있습니다.");
				lblNewLabel_130.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_130.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_54 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_54.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_118 = new Composite(composite_1, SWT.NONE);
		composite_118.setLayout(new GridLayout(2,false));
		composite_118.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_118.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_128 = new Label(composite_118, SWT.NONE);
			GridData gd_lblNewLabel_128 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_128.widthHint = 300;
			lblNewLabel_128.setLayoutData(gd_lblNewLabel_128);
			lblNewLabel_128.setText("* A/S 가능여부");
			lblNewLabel_128.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_128.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_128.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

			Composite composite_119 = new Composite(composite_118, SWT.NONE);
			composite_119.setLayout(new GridLayout(1,false));
			composite_119.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_119.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Required: okPressed rejects a value that is blank after trimming and focuses
				// this box.
				txt_as = new Text(composite_119, SWT.BORDER);
				GridData gd_txt_as = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_as.widthHint = 300;
				txt_as.setLayoutData(gd_txt_as);
				txt_as.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_129 = new Label(composite_119, SWT.NONE);
				lblNewLabel_129.setText("- 상품의 A/S 가능여부와 절차 및 기능기준을 입력합니다.");
				lblNewLabel_129.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_129.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_53 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_53.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_116 = new Composite(composite_1, SWT.NONE);
		composite_116.setLayout(new GridLayout(2,false));
		composite_116.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_116.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_126 = new Label(composite_116, SWT.NONE);
			GridData gd_lblNewLabel_126 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_126.widthHint = 300;
			lblNewLabel_126.setLayoutData(gd_lblNewLabel_126);
			lblNewLabel_126.setText("금지언어 제거처리");
			lblNewLabel_126.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_126.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_117 = new Composite(composite_116, SWT.NONE);
			composite_117.setLayout(new GridLayout(1,false));
			composite_117.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_117.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// The selection index, 0 to 2, is what okPressed saves and what init restores with
				// select.
				cb_language = new Combo(composite_117, SWT.NONE);
				cb_language.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_language.setItems(new String[] {"제거안함", "금지언어 제거", "금지언어 치환"});
				cb_language.select(0);

				Label lblNewLabel_127 = new Label(composite_117, SWT.NONE);
				lblNewLabel_127.setText("- 상품작업시 상품명, 홍보문구에 금지어를 자동 제거하고 등록합니다.\n  (금지어 : <, >, `, ', \", ^, \\, ＃, ＆, ＠, §, ※, ☆, ★, ○, ●, ◎, ◇, ◆, □, ■, △,\n   Δ, ▲, ▽, ▼, ◁, ◀, ▷, ▶, ♤, ♠, ♡, ♥, ♧, ♣, ⊙, ◈, ▣, ◐, ◑, α, Λ, θ, Ω, β)");
				lblNewLabel_127.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_127.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_52 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_52.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_114 = new Composite(composite_1, SWT.NONE);
		composite_114.setLayout(new GridLayout(2,false));
		composite_114.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_124 = new Label(composite_114, SWT.NONE);
			GridData gd_lblNewLabel_124 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_124.widthHint = 300;
			lblNewLabel_124.setLayoutData(gd_lblNewLabel_124);
			lblNewLabel_124.setText("특이사항");
			lblNewLabel_124.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_124.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_115 = new Composite(composite_114, SWT.NONE);
			composite_115.setLayout(new GridLayout(1,false));
			composite_115.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_115.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Multi-line free text saved as typed.
				txt_uniqueness = new Text(composite_115, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				GridData gd_txt_uniqueness = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_uniqueness.heightHint = 30;
				gd_txt_uniqueness.widthHint = 500;
				txt_uniqueness.setLayoutData(gd_txt_uniqueness);
				txt_uniqueness.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_125 = new Label(composite_115, SWT.NONE);
				lblNewLabel_125.setText("- 상품설명 외에 추가로 설명하고자 하는 특이사항이 있을 경우에 이용하세요.");
				lblNewLabel_125.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_125.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_51 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_51.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_112 = new Composite(composite_1, SWT.NONE);
		composite_112.setLayout(new GridLayout(2,false));
		composite_112.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_123 = new Label(composite_112, SWT.NONE);
			GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_123.widthHint = 300;
			lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
			lblNewLabel_123.setText("판매자부담 즉시할인");
			lblNewLabel_123.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_123.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_113 = new Composite(composite_112, SWT.NONE);
			composite_113.setLayout(new GridLayout(2,false));
			composite_113.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Checking shows the rate/amount radios and the value box, then discount
				// recomputes the summary row at the bottom of this tab.
				btn_sellerdiscount = new Button(composite_113, SWT.CHECK );
				btn_sellerdiscount.setText("설정함");
				btn_sellerdiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_sellerdiscount.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setSellerdiscout();
						discount();
					}
				});

				Composite composite_7 = new Composite(composite_113, SWT.NONE);
				composite_7.setLayout(new GridLayout(4,false));
				composite_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Rate and fixed-amount radios: each switches the unit label and recomputes
					// the summary. With neither selected, discount counts no seller discount at
					// all.
					btn_prieodseller1 = new Button(composite_7, SWT.RADIO );
					btn_prieodseller1.setText("정률");
					btn_prieodseller1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_prieodseller1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setSellerdiscoutNmargin();
							discount();
						}

					});

					btn_prieodseller2 = new Button(composite_7, SWT.RADIO );
					btn_prieodseller2.setText("정액");
					btn_prieodseller2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_prieodseller2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setSellerdiscoutNmargin();
							discount();
						}

					});

					// Each key release recomputes the summary from the typed value.
					txt_prieodseller1 = new Text(composite_7, SWT.BORDER);
					GridData gd_txt_prieodseller1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodseller1.widthHint = 100;
					txt_prieodseller1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_prieodseller1.setLayoutData(gd_txt_prieodseller1);
					txt_prieodseller1.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							discount();
						}
					});

					lb_prieodseller1 = new Label(composite_7, SWT.NONE);
					lb_prieodseller1.setText("% 할인");
					lb_prieodseller1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Checking reveals the discount period dates through setPrieod; the dates are
				// saved only while it is checked.
				btn_prieodseller = new Button(composite_113, SWT.CHECK );
				btn_prieodseller.setText("할인기간 설정");
				btn_prieodseller.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_prieodseller.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setPrieod();
					}
				});

				Composite composite_231 = new Composite(composite_113, SWT.NONE);
				composite_231.setLayout(new GridLayout(3,false));
				composite_231.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_231.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_prieodsrt = new Text(composite_231, SWT.BORDER);
					GridData gd_txt_prieodsrt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodsrt.widthHint = 80;
					txt_prieodsrt.setLayoutData(gd_txt_prieodsrt);
					txt_prieodsrt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_prieodsrt.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent e) {
							CommonCal calander = new CommonCal(txt_prieodsrt);
							calander.open();
						}
					});

					this.lblNewLabel_18 = new Label(composite_231, SWT.NONE);
					this.lblNewLabel_18.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					this.lblNewLabel_18.setText(" ~ ");
					this.lblNewLabel_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_prieodend = new Text(composite_231, SWT.BORDER);
					GridData gd_txt_prieodend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_prieodend.widthHint = 80;
					txt_prieodend.setLayoutData(gd_txt_prieodend);
					txt_prieodend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_prieodend.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent e) {
							CommonCal calander = new CommonCal(txt_prieodend);
							calander.open();
						}
					});

		Label lblNewLabel_122 = new Label(composite_1, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_122.setText("옵션/추가구매옵션 설정");
		lblNewLabel_122.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_122.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_110 = new Composite(composite_1, SWT.NONE);
		composite_110.setLayout(new GridLayout(2,false));
		composite_110.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_116 = new Label(composite_110, SWT.NONE);
			GridData gd_lblNewLabel_116 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_116.widthHint = 300;
			lblNewLabel_116.setLayoutData(gd_lblNewLabel_116);
			lblNewLabel_116.setText("필수옵션 수정여부");
			lblNewLabel_116.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_116.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_111 = new Composite(composite_110, SWT.NONE);
			composite_111.setLayout(new GridLayout(2,false));
			composite_111.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Option edit radios; okPressed stores Y or N, or 00 when neither is picked. The
				// other option radio pairs below follow the same pattern.
				btn_necoptY = new Button(composite_111, SWT.RADIO );
				btn_necoptY.setText("수정함");
				btn_necoptY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_necoptN = new Button(composite_111, SWT.RADIO );
				btn_necoptN.setText("수정안함");
				btn_necoptN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_121 = new Label(composite_111, SWT.NONE);
				lblNewLabel_121.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_121.setText("- 상품수정 시 상품옵션의 수정여부를 설정합니다.");
				lblNewLabel_121.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_121.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_120 = new Label(composite_111, SWT.NONE);
				lblNewLabel_120.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_120.setText("- 신규등록 시에는 수정함으로 상품이 등록됩니다.");
				lblNewLabel_120.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_120.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_117 = new Label(composite_111, SWT.NONE);
				lblNewLabel_117.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_117.setText("- 스마트옵션은 현재 지원되지 않아 수정 여부를 체크합니다.");
				lblNewLabel_117.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_117.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_118 = new Label(composite_111, SWT.NONE);
				lblNewLabel_118.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_118.setText("- '수정함'일 경우 상품설명의 스마트옵션은 사용되지 않고 편집기로 적용됩니다.");
				lblNewLabel_118.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_118.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_119 = new Label(composite_111, SWT.NONE);
				lblNewLabel_119.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_119.setText("- '수정안함'일 경우 스마트옵션이 등록되어 있다면 유지 됩니다.");
				lblNewLabel_119.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_119.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_50 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_50.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_108 = new Composite(composite_1, SWT.NONE);
		composite_108.setLayout(new GridLayout(2,false));
		composite_108.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_34 = new Label(composite_108, SWT.NONE);
			GridData gd_lblNewLabel_34 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_34.widthHint = 300;
			lblNewLabel_34.setLayoutData(gd_lblNewLabel_34);
			lblNewLabel_34.setText("추가구매옵션 수정여부");
			lblNewLabel_34.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_34.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_109 = new Composite(composite_108, SWT.NONE);
			composite_109.setLayout(new GridLayout(2,false));
			composite_109.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_109.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_addoptY = new Button(composite_109, SWT.RADIO );
				btn_addoptY.setText("수정함");
				btn_addoptY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_addoptN = new Button(composite_109, SWT.RADIO );
				btn_addoptN.setText("수정안함");
				btn_addoptN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_106 = new Label(composite_109, SWT.NONE);
			lblNewLabel_106.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_106.setText("- 상품수정 시 추가구매옵션의 수정여부를 설정합니다.");
			lblNewLabel_106.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_106.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

			lblNewLabel_107 = new Label(composite_109, SWT.NONE);
			lblNewLabel_107.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_107.setText("- 신규등록 시에는 수정함으로 상품이 등록됩니다.");
			lblNewLabel_107.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_107.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_49 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_49.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_39 = new Composite(composite_1, SWT.NONE);
		composite_39.setLayout(new GridLayout(2,false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_39.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_33 = new Label(composite_39, SWT.NONE);
			GridData gd_lblNewLabel_33 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_33.widthHint = 300;
			lblNewLabel_33.setLayoutData(gd_lblNewLabel_33);
			lblNewLabel_33.setText("-50% 초과 옵션 제외 등록 여부");
			lblNewLabel_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_33.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_107 = new Composite(composite_39, SWT.NONE);
			composite_107.setLayout(new GridLayout(1,false));
			composite_107.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_107.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_opt50 = new Button(composite_107, SWT.CHECK );
				btn_opt50.setText(" -50%초과 옵션만 제외 등록");
				btn_opt50.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_13 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_30 = new Composite(composite_1, SWT.NONE);
		composite_30.setLayout(new GridLayout(2,false));
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_30.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_30 = new Label(composite_30, SWT.NONE);
			GridData gd_lblNewLabel_30 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_30.widthHint = 300;
			lblNewLabel_30.setLayoutData(gd_lblNewLabel_30);
			lblNewLabel_30.setText("-20만원 초과 옵션 제외 등록 여부");
			lblNewLabel_30.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_30.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_34 = new Composite(composite_30, SWT.NONE);
			composite_34.setLayout(new GridLayout(1,false));
			composite_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_34.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_opt20 = new Button(composite_34, SWT.CHECK );
				btn_opt20.setText(" -20만원 초과 옵션만 제외 등록");
				btn_opt20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_12 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_22 = new Composite(composite_1, SWT.NONE);
		composite_22.setLayout(new GridLayout(2,false));
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_29 = new Label(composite_22, SWT.NONE);
			GridData gd_lblNewLabel_29 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_29.widthHint = 300;
			lblNewLabel_29.setLayoutData(gd_lblNewLabel_29);
			lblNewLabel_29.setText("옵션정렬기준");
			lblNewLabel_29.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_29.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_29 = new Composite(composite_22, SWT.NONE);
			composite_29.setLayout(new GridLayout(3,false));
			composite_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_29.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_optsort1 = new Button(composite_29, SWT.RADIO );
				btn_optsort1.setText("등록순");
				btn_optsort1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_optsort2 = new Button(composite_29, SWT.RADIO );
				btn_optsort2.setText("가나다순");
				btn_optsort2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_optsort3 = new Button(composite_29, SWT.RADIO );
				btn_optsort3.setText("추가금액오름차순");
				btn_optsort3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_7 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_20 = new Composite(composite_1, SWT.NONE);
		composite_20.setLayout(new GridLayout(2,false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_28 = new Label(composite_20, SWT.NONE);
			GridData gd_lblNewLabel_28 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_28.widthHint = 300;
			lblNewLabel_28.setLayoutData(gd_lblNewLabel_28);
			lblNewLabel_28.setText("추가구성 상품별 주문수량 입력창");
			lblNewLabel_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_28.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_21 = new Composite(composite_20, SWT.NONE);
			composite_21.setLayout(new GridLayout(2,false));
			composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_addiconfY = new Button(composite_21, SWT.RADIO );
				btn_addiconfY.setText("적용");
				btn_addiconfY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_addiconfN = new Button(composite_21, SWT.RADIO );
				btn_addiconfN.setText("비적용");
				btn_addiconfN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_6 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_18 = new Composite(composite_1, SWT.NONE);
		composite_18.setLayout(new GridLayout(2,false));
		composite_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_21 = new Label(composite_18, SWT.NONE);
			GridData gd_lblNewLabel_21 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_21.widthHint = 300;
			lblNewLabel_21.setLayoutData(gd_lblNewLabel_21);
			lblNewLabel_21.setText("품절옵션 전송여부");
			lblNewLabel_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_21.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_19 = new Composite(composite_18, SWT.NONE);
			composite_19.setLayout(new GridLayout(2,false));
			composite_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_soldoutY = new Button(composite_19, SWT.RADIO );
				btn_soldoutY.setText("전송함");
				btn_soldoutY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_soldoutN = new Button(composite_19, SWT.RADIO );
				btn_soldoutN.setText("전송안함");
				btn_soldoutN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_22 = new Label(composite_19, SWT.NONE);
			lblNewLabel_22.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_22.setText("- 옵션의 재고가 0 이거나 품절인 옵션을 등록할지 여부를 설정합니다.");
			lblNewLabel_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_22.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_1 = new Label(composite_1, SWT.BORDER);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_1.setText("기타사항");
		lblNewLabel_1.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_1.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_16 = new Composite(composite_1, SWT.NONE);
		composite_16.setLayout(new GridLayout(2,false));
		composite_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_16.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_17 = new Label(composite_16, SWT.NONE);
			GridData gd_lblNewLabel_17 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_17.widthHint = 300;
			lblNewLabel_17.setLayoutData(gd_lblNewLabel_17);
			lblNewLabel_17.setText("가격비교등록");
			lblNewLabel_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_17.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_17 = new Composite(composite_16, SWT.NONE);
			composite_17.setLayout(new GridLayout(1,false));
			composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_costcomparison = new Button(composite_17, SWT.CHECK );
				btn_costcomparison.setText("가격비교 사이트에 상품정보 노출");
				btn_costcomparison.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_5 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_12 = new Composite(composite_1, SWT.NONE);
		composite_12.setLayout(new GridLayout(2,false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_12 = new Label(composite_12, SWT.NONE);
			GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_12.widthHint = 300;
			lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
			lblNewLabel_12.setText("무이자할부");
			lblNewLabel_12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_12.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_1512 = new Composite(composite_12, SWT.NONE);
			composite_1512.setLayout(new GridLayout(2,false));
			composite_1512.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_1512.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			// Basic installment disables the term dates and month radios in setInstallment;
			// additional enables them. Dates and months are saved only for additional.
			btn_insbasic = new Button(composite_1512, SWT.RADIO );
			btn_insbasic.setText("기본적용");
			btn_insbasic.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_insbasic.setSelection(true);
			btn_insbasic.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setInstallment();
				}
			});

			btn_insnobasic = new Button(composite_1512, SWT.RADIO );
			btn_insnobasic.setText("추가적용");
			btn_insnobasic.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_insnobasic.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setInstallment();
				}
			});


				Composite composite_6 = new Composite(composite_1512, SWT.NONE);
				composite_6.setLayout(new GridLayout(6,false));
				composite_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				composite_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_term = new Label(composite_6, SWT.NONE);
					lb_term.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_term.setText("적용기간 : ");
					lb_term.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_term1 = new Text(composite_6, SWT.BORDER);
					GridData gd_txt_term1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_term1.widthHint = 75;
					txt_term1.setLayoutData(gd_txt_term1);
					txt_term1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_term1 = new Label(composite_6, SWT.NONE);
					lb_term1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_term1.setText(" ~ ");
					lb_term1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_term2 = new Text(composite_6, SWT.BORDER);
					GridData gd_txt_term2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_term2.widthHint = 75;
					txt_term2.setLayoutData(gd_txt_term2);
					txt_term2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_ins1 = new Label(composite_6, SWT.NONE);
					lb_ins1.setText("할부기간 : ");
					lb_ins1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// The month radios map to the codes 03, 06, 10 and 12 in okPressed and back
					// again in init.
					btn_ins3 = new Button(composite_6, SWT.RADIO );
					btn_ins3.setText("3개월");
					btn_ins3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_ins6 = new Button(composite_6, SWT.RADIO );
					btn_ins6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btn_ins6.setText("6개월");
					btn_ins6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_ins10 = new Button(composite_6, SWT.RADIO );
					btn_ins10.setText("10개월");
					btn_ins10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_ins12 = new Button(composite_6, SWT.RADIO );
					btn_ins12.setText("12개월");
					btn_ins12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


					Label lblNewLabel_15 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_15.setText("- 무이자할부 설정 시 반드시 적용기간과 할부개월 모두 작성하여 주시기 바랍니다.");
					lblNewLabel_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_15.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

					Label lblNewLabel_14 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_14.setText("- 행사중 이외의 추가 제공 무이자 할부 수수료는 판매자 부담이며, 판매금액 정산 시 자동으로 차감됩니다.");
					lblNewLabel_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_14.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

					Label lblNewLabel_13 = new Label(composite_1512, SWT.NONE);
					lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_13.setText("- 고객의 상품 주문 시, 카드사/할부 개월 수에 따라 수수료율이 달라집니다.\n  * 구매금액 기준 무이자할부 수수료율 : 2~3개월(2.5%), 4~6개월(4.5%), 7~10개월(7.5%), 11~12개월(10%)");
					lblNewLabel_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_13.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setLayout(new GridLayout(2,false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_8 = new Label(composite_10, SWT.NONE);
			GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_8.widthHint = 300;
			lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
			lblNewLabel_8.setText("포인트 설정");
			lblNewLabel_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_8.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_11 = new Composite(composite_10, SWT.NONE);
			composite_11.setLayout(new GridLayout(2,false));
			composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Point amount; each key release recomputes the summary, reading the value as a
				// percent or as points according to cb_point.
				txt_point = new Text(composite_11, SWT.BORDER);
				txt_point.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_point.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						discount();
					}
				});

				cb_point = new Combo(composite_11, SWT.NONE);
				cb_point.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_point.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						discount();
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
					}

				});

				// Values are 0 for percent and 1 for points. Because each value equals its index,
				// okPressed saves the value while init restores it with
				// select(Integer.parseInt(...)).
				scb_point = new ShopCombo(cb_point);
				scb_point.add("%","0",0);
				scb_point.add("P","1",1);
				scb_point.select(0);


				Label lblNewLabel_9 = new Label(composite_11, SWT.NONE);
				lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_9.setText("- 설정된 포인트는 정산 시 차감되며 다양한 노출과 검색 가중치를 지원합니다.");
				lblNewLabel_9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_9.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label SaleDis = new Label(composite_1, SWT.BORDER);
		SaleDis.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		SaleDis.setText("판매가설정");
		SaleDis.setBackground(ResourceManager.getColor(145, 202, 247));
		SaleDis.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayout(new GridLayout(2,false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_108 = new Label(composite_40, SWT.NONE);
			GridData gd_lblNewLabel_108 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_108.widthHint = 300;
			lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
			lblNewLabel_108.setText("판매가 설정");
			lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_108.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			// Summary grid of five columns: five header labels, a separator spanning all five,
			// then five boxes in the same order.
			composite_105 = new Composite(composite_40, SWT.BORDER);
			composite_105.setLayout(new GridLayout(5,false));
			composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_110 = new Label(composite_105, SWT.NONE);
				lblNewLabel_110.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_110 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_110.widthHint = 135;
				lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
				lblNewLabel_110.setText("판매자즉시할인");
				lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_111 = new Label(composite_105, SWT.NONE);
				lblNewLabel_111.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_111.widthHint = 135;
				lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
				lblNewLabel_111.setText("할인율(%)");
				lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


				lblNewLabel_112 = new Label(composite_105, SWT.NONE);
				lblNewLabel_112.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_112.widthHint = 135;
				lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
				lblNewLabel_112.setText("정액할인(원)");
				lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_113 = new Label(composite_105, SWT.NONE);
				lblNewLabel_113.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_113.widthHint = 135;
				lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
				lblNewLabel_113.setText("마진율(%)");
				lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_114 = new Label(composite_105, SWT.NONE);
				lblNewLabel_114.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_114.widthHint = 135;
				lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
				lblNewLabel_114.setText("수수료율(%)");
				lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
				label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Read-only: discount writes the seller rate here, the point rate into
				// txt_ratediscount and the combined amount into txt_cumdiscount.
				txt_insdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_insdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				txt_ratediscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_ratediscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				txt_cumdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
				txt_cumdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				txt_margindiscount = new Text(composite_105, SWT.BORDER);
				txt_margindiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_margindiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				// Defaults of 10 for margin and 13 for commission; init replaces both with the
				// stored values for an existing set.
				txt_margindiscount.setText("10");

				txt_commdiscount = new Text(composite_105, SWT.BORDER);
				txt_commdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				txt_commdiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_commdiscount.setText("13");


		// The content's preferred size becomes the minimum, so the tab scrolls when the window is
		// smaller.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));

		// Delivery tab, laid out the same way as the first tab.
		final ScrolledComposite scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);

		Composite composite = new Composite(scrolledComposite_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_78 = new Label(composite, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_78.setText("배송정보 설정");
		lblNewLabel_78.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_78.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_72 = new Composite(composite, SWT.NONE);
		composite_72.setLayout(new GridLayout(2,false));
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_72.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_73 = new Label(composite_72, SWT.NONE);
			GridData gd_lblNewLabel_73 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_73.widthHint = 300;
			lblNewLabel_73.setLayoutData(gd_lblNewLabel_73);
			lblNewLabel_73.setText("배송방법");
			lblNewLabel_73.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_73.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_73 = new Composite(composite_72, SWT.NONE);
			composite_73.setLayout(new GridLayout(4,false));
			composite_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_73.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Courier is the default delivery method; okPressed maps the four radios to the
				// codes 01 to 04.
				btn_delvmethod1 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod1.setText("택배");
				btn_delvmethod1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_delvmethod1.setSelection(true);
				btn_delvmethod2 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod2.setText("우편(소포/등기)");
				btn_delvmethod2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_delvmethod3 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod3.setText("화물배달(가구직배송)");
				btn_delvmethod3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_delvmethod4 = new Button(composite_73, SWT.RADIO );
				btn_delvmethod4.setText("배송필요없음");
				btn_delvmethod4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_32 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_56 = new Composite(composite, SWT.NONE);
		composite_56.setLayout(new GridLayout(2,false));
		composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_56.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_49 = new Label(composite_56, SWT.NONE);
			GridData gd_lblNewLabel_49 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 8);
			gd_lblNewLabel_49.widthHint = 300;
			lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
			lblNewLabel_49.setText("배송비설정");
			lblNewLabel_49.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_49.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_57 = new Composite(composite_56, SWT.NONE);
			composite_57.setLayout(new GridLayout(1,false));
			composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_57.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Index 0 follows product info, 1 uses a bundle policy and 2 uses the cost table
				// below. setexpressType enables the matching inputs, and the index itself is saved
				// as delvtype.
				cb_expresstype = new Combo(composite_57, SWT.NONE);
				GridData gd_cb_expresstype = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_expresstype.widthHint = 300;
				cb_expresstype.setLayoutData(gd_cb_expresstype);
				cb_expresstype.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_expresstype.setItems(new String[] {"상품정보기준","묶음배송비 적용","이 상품만 별도 배송비 적용"});
				cb_expresstype.select(0);
				cb_expresstype.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setexpressType();
					}
				});

				Composite composite_5 = new Composite(composite_56, SWT.NONE);
				composite_5.setLayout(new GridLayout(1,false));
				composite_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// The ComboViewer only supplies its Combo; items are managed through the
					// ShopCombo wrapper. okPressed requires a bundle value when index 1 is chosen.
					ComboViewer comboViewer = new ComboViewer(composite_5, SWT.NONE);
					cb_bundle = comboViewer.getCombo();
					GridData gd_cb_bundle = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_cb_bundle.widthHint = 630;
					cb_bundle.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					cb_bundle.setLayoutData(gd_cb_bundle);
					scb_bundle = new ShopCombo(cb_bundle);


				// Eighteen-column grid in which each cost type takes one row. The cost box,
				// payment combo and vertical separators each span eleven rows, so they are shared
				// by every cost type row.
				Composite composite_49 = new Composite(composite_56, SWT.BORDER);
				composite_49.setLayout(new GridLayout(18,false));
				composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_49.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lblNewLabel_39 = new Label(composite_49, SWT.NONE);
					lblNewLabel_39.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_39.setAlignment(SWT.CENTER);
					lblNewLabel_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_39.setText("배송비 종류");

					new Label(composite_49, SWT.NONE);

					lblNewLabel_40 = new Label(composite_49, SWT.NONE);
					lblNewLabel_40.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_40.setAlignment(SWT.CENTER);
					lblNewLabel_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_40.setText("배송비");

					new Label(composite_49, SWT.NONE);

					lblNewLabel_41 = new Label(composite_49, SWT.NONE);
					lblNewLabel_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_41.setAlignment(SWT.CENTER);
					lblNewLabel_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 9, 1));
					lblNewLabel_41.setText("조건");

					new Label(composite_49, SWT.NONE);
					new Label(composite_49, SWT.NONE);
					new Label(composite_49, SWT.NONE);

					lblNewLabel_62 = new Label(composite_49, SWT.NONE);
					lblNewLabel_62.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_62.setAlignment(SWT.CENTER);
					lblNewLabel_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_62.setText("결제방법");

					label_20 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 18, 1));
					label_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Choosing free shows a notice about the 9999 marker, then setDelvCostNCnt
					// enables the free-row inputs and checks btnCheckButton.
					btn_delvfree = new Button(composite_49, SWT.RADIO );
					btn_delvfree.setText("무료");
					btn_delvfree.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_delvfree.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {

							if (btn_delvfree.getSelection() == true){
								MessageDialog.openInformation(getShell(), "배송비무료", "※ 배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
							}

							setDelvCostNCnt();
						}
					});

					new Label(composite_49, SWT.NONE);

					lb_delvfree1 = new Label(composite_49, SWT.NONE);
					lb_delvfree1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
					lb_delvfree1.setText("0원");
					lb_delvfree1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					new Label(composite_49, SWT.NONE);

					lb_delvfree2 = new Label(composite_49, SWT.NONE);
					lb_delvfree2.setText("무료배송(");
					lb_delvfree2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_delvfree1 = new Button(composite_49, SWT.CHECK );
					btn_delvfree1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					btn_delvfree1.setText("일부지역 유료 )");
					btn_delvfree1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// When checked, okPressed saves freedelivery T together with the amount in
					// txt_expprc; unchecked saves F. setDelvCostNCnt checks it whenever the free
					// type is chosen and clears it for the others.
					btnCheckButton = new Button(composite_49, SWT.CHECK );
					btnCheckButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					btnCheckButton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btnCheckButton.setText("상품가격에 ");
					btnCheckButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							if (btnCheckButton.getSelection() == true){
								MessageDialog.openInformation(getShell(), "배송비무료", "※ 배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
							}
						}
					});


					// Amount added to the price; okPressed converts it with
					// YDMAStringUtil.convertToInt only when btnCheckButton is checked.
					txt_expprc = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_expprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_expprc.widthHint = 70;
					txt_expprc.setLayoutData(gd_txt_expprc);

					lblNewLabel_43 = new Label(composite_49, SWT.NONE);
					lblNewLabel_43.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_43.setText("원 추가");
					new Label(composite_49, SWT.NONE);

					lb_delvfree3 = new Label(composite_49, SWT.NONE);
					lb_delvfree3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lb_delvfree3.setText("-");
					lb_delvfree3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					label_21 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 18, 1));
					label_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_delvsemen = new Button(composite_49, SWT.RADIO );
					btn_delvsemen.setText("정액");
					btn_delvsemen.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_delvsemen.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});

					label_30 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_30.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 11));

					// Shared cost box for the fixed, conditional, per-one and per-n types;
					// okPressed requires it for those four and saves a blank one as 0.
					txt_delvcost = new Text(composite_49, SWT.BORDER);
					txt_delvcost.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 11));
					txt_delvcost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_delvcost.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							// Only whole-number text updates the tiers: for 3000 the three n-count
							// price boxes become 3000, 6000 and 9000. Text such as 3,000 or an
							// empty box fails isNumeric and leaves them untouched.
							if(isNumeric(txt_delvcost.getText()) == true){
								int discount = Integer.parseInt(txt_delvcost.getText());

								if(btn_delvncnt.getSelection() == true){
									txt_delvncnt4.setText(String.valueOf(discount));
									txt_delvncnt7.setText(String.valueOf(discount*2));
									txt_delvncnt10.setText(String.valueOf(discount*3));
									// Enter on either the main keys or the keypad. Focus passes
									// through the filled fields in turn and ends on
									// txt_delvncnt10.
									if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR){
										txt_delvncnt4.setFocus();
										txt_delvncnt7.setFocus();
										txt_delvncnt10.setFocus();
									}
								}
							}
						}
					});

					lblNewLabel_42 = new Label(composite_49, SWT.NONE);
					lblNewLabel_42.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 11));
					lblNewLabel_42.setText("원");
					lblNewLabel_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					label_31 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_31.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 11));

					lb_delvsemen1 = new Label(composite_49, SWT.NONE);
					lb_delvsemen1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
					lb_delvsemen1.setText("주문수량/주문금액 관계없이 고정 배송비");
					lb_delvsemen1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					label_33 = new Label(composite_49, SWT.SEPARATOR | SWT.VERTICAL);
					label_33.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 11));

					// Payment choice values 03 for either, 02 and 01; saved as delvprepayyn for
					// every cost type except free.
					cb_prepay = new Combo(composite_49, SWT.NONE);
					cb_prepay.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 11));
					cb_prepay.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					scb_prepay = new ShopCombo(cb_prepay);
					scb_prepay.add("착불/선불 선택가능","03",0);
					scb_prepay.add("선불","02",1);
					scb_prepay.add("착불","01",2);
					scb_prepay.selectValue("03");


					 label_22 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					 label_29 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					label_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Quantity-conditional free: setDelvCostNCnt enables the threshold box, which
					// okPressed then requires.
					btn_delvconf = new Button(composite_49, SWT.RADIO );
					btn_delvconf.setText("수량 조건부 무료");
					btn_delvconf.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_delvconf.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delvconf1 = new Label(composite_49, SWT.NONE);
					lb_delvconf1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lb_delvconf1.setText("해당 상품을 ");
					lb_delvconf1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvconf1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvconf1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvconf1.widthHint = 50;
					txt_delvconf1.setLayoutData(gd_txt_delvconf1);
					txt_delvconf1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvconf2 = new Label(composite_49, SWT.NONE);
					lb_delvconf2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
					lb_delvconf2.setText("개 이상 구매시 무료");
					lb_delvconf2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					label_24 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					 label_28 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					// Per-one cost: enables the optional free-above-quantity check and its count
					// box.
					btn_delv1cnt = new Button(composite_49, SWT.RADIO );
					btn_delv1cnt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
					btn_delv1cnt.setText("1개당 배송비");
					btn_delv1cnt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_delv1cnt.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delv1cnt1 = new Label(composite_49, SWT.NONE);
					lb_delv1cnt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
					lb_delv1cnt1.setText("배송비 = 주문수량 x 1개당 배송비");
					lb_delv1cnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					btn_delv1cnt1 = new Button(composite_49, SWT.CHECK );
					btn_delv1cnt1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					btn_delv1cnt1.setText("단, 해당 상품을 ");
					btn_delv1cnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delv1cnt1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delv1cnt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delv1cnt1.widthHint = 40;
					txt_delv1cnt1.setLayoutData(gd_txt_delv1cnt1);
					txt_delv1cnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delv1cnt2 = new Label(composite_49, SWT.NONE);
					lb_delv1cnt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
					lb_delv1cnt2.setText("개 이상 구매시 무료");
					lb_delv1cnt2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					label_26 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					 label_27 = new Label(composite_49, SWT.SEPARATOR | SWT.HORIZONTAL);
					 label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 11, 1));

					// Per-n cost: only the n box is editable; its key listener derives the three
					// quantity ranges and the cost box's listener derives the three tier prices.
					btn_delvncnt = new Button(composite_49, SWT.RADIO );
					btn_delvncnt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
					btn_delvncnt.setText("n개당 배송비");
					btn_delvncnt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_delvncnt.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setDelvCostNCnt();
						}
					});


					lb_delvncnt1 = new Label(composite_49, SWT.NONE);
					lb_delvncnt1.setText("주문수량");
					lb_delvncnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt1 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
					gd_txt_delvncnt1.widthHint = 60;
					txt_delvncnt1.setLayoutData(gd_txt_delvncnt1);
					txt_delvncnt1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_delvncnt1.addKeyListener(new KeyAdapter() {
						@Override
						public void keyReleased(KeyEvent e) {
							// For n = 5 the ranges become 1~5, 6~10 and 11~15: the boxes receive
							// 1, n, n+1, 2n, 2n+1 and 3n. Text that is not a whole number leaves
							// them unchanged.
							if(isNumeric(txt_delvncnt1.getText()) == true){
								int discount = Integer.parseInt(txt_delvncnt1.getText());

								if(btn_delvncnt.getSelection() == true){
									txt_delvncnt2.setText("1");
									txt_delvncnt3.setText(String.valueOf(discount));
									txt_delvncnt5.setText(String.valueOf(discount+1));
									txt_delvncnt6.setText(String.valueOf(discount*2));
									txt_delvncnt8.setText(String.valueOf((discount*2)+1));
									txt_delvncnt9.setText(String.valueOf(discount*3));

									if(e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR){
										txt_delvncnt2.setFocus();
										txt_delvncnt3.setFocus();
										txt_delvncnt5.setFocus();
										txt_delvncnt6.setFocus();
										txt_delvncnt8.setFocus();
										txt_delvncnt9.setFocus();
									}
								}
							}
						}
					});

					lb_delvncnt2 = new Label(composite_49, SWT.NONE);
					lb_delvncnt2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
					lb_delvncnt2.setText("개 마다 배송비 반복부과");
					lb_delvncnt2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt2 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt2.widthHint = 40;
					txt_delvncnt2.setLayoutData(gd_txt_delvncnt2);
					txt_delvncnt2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt3 = new Label(composite_49, SWT.NONE);
					lb_delvncnt3.setText("개 ~ ");
					lb_delvncnt3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt3 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt3.widthHint = 40;
					txt_delvncnt3.setLayoutData(gd_txt_delvncnt3);
					txt_delvncnt3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt4 = new Label(composite_49, SWT.NONE);
					lb_delvncnt4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt4.setText("개 배송비 ");
					lb_delvncnt4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt4 = new Text(composite_49, SWT.BORDER);
					txt_delvncnt4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					txt_delvncnt4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt5 = new Label(composite_49, SWT.NONE);
					lb_delvncnt5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt5.setText("원");
					lb_delvncnt5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt5 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt5.widthHint = 40;
					txt_delvncnt5.setLayoutData(gd_txt_delvncnt5);
					txt_delvncnt5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt6 = new Label(composite_49, SWT.NONE);
					lb_delvncnt6.setText("개 ~ ");
					lb_delvncnt6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt6 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt6.widthHint = 40;
					txt_delvncnt6.setLayoutData(gd_txt_delvncnt6);
					txt_delvncnt6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt7 = new Label(composite_49, SWT.NONE);
					lb_delvncnt7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt7.setText("개 배송비 ");
					lb_delvncnt7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt7 = new Text(composite_49, SWT.BORDER);
					txt_delvncnt7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
					txt_delvncnt7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt8 = new Label(composite_49, SWT.NONE);
					lb_delvncnt8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt8.setText("원");
					lb_delvncnt8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt8 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt8 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt8.widthHint = 40;
					txt_delvncnt8.setLayoutData(gd_txt_delvncnt8);
					txt_delvncnt8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt9 = new Label(composite_49, SWT.NONE);
					lb_delvncnt9.setText("개 ~ ");
					lb_delvncnt9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt9 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt9.widthHint = 40;
					txt_delvncnt9.setLayoutData(gd_txt_delvncnt9);
					txt_delvncnt9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt10 = new Label(composite_49, SWT.NONE);
					lb_delvncnt10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lb_delvncnt10.setText("개 배송비 ");
					lb_delvncnt10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_delvncnt10 = new Text(composite_49, SWT.BORDER);
					GridData gd_txt_delvncnt10 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
					gd_txt_delvncnt10.widthHint = 60;
					txt_delvncnt10.setLayoutData(gd_txt_delvncnt10);
					txt_delvncnt10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					lb_delvncnt11 = new Label(composite_49, SWT.NONE);
					lb_delvncnt11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					lb_delvncnt11.setText("원");
					lb_delvncnt11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_44 = new Label(composite_56, SWT.NONE);
				lblNewLabel_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_44.setText("- 상품정보에 있는 배송비를 사용하고 싶다면 값을 해당 값을 '9999'로 입력해주세요. 상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				Label lblNewLabel_64 = new Label(composite_56, SWT.NONE);
				lblNewLabel_64.setText("\n당일 퀵배송 :");
				lblNewLabel_64.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// The selection index, 0 or 1, is saved as delvquick and restored by index.
				cb_quick = new Combo(composite_56, SWT.NONE);
				cb_quick.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_quick.setItems(new String[] {"사용안함", "사용함"});
				cb_quick.select(0);

			Label lblNewLabel_65 = new Label(composite_56, SWT.NONE);
			lblNewLabel_65.setText("- SCM에서 당일 퀵배송 서비스가 사용가능한 업체만 적용됩니다.\n\n");
			lblNewLabel_65.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

			// Toggles the Jeju and island cost inputs, which start disabled; the costs are saved
			// only while this is checked, blank as 0.
			btn_jejuNisland = new Button(composite_56, SWT.CHECK );
			btn_jejuNisland.setText("제주 및 도서산간 추가배송비 설정");
			btn_jejuNisland.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_jejuNisland.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setjejuNisland();
				}
			});

				new Label(composite_56, SWT.NONE);

				Composite composite_4 = new Composite(composite_56, SWT.NONE);
				composite_4.setLayout(new GridLayout(6,false));
				composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

					// These this.-qualified labels are fields. The labels with the same names in
					// the image-size block of the fourth tab are locals, so setjejuNisland only
					// toggles the ones created here.
					this.lblNewLabel_82 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_82.setAlignment(SWT.CENTER);
					this.lblNewLabel_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_82.setText("제주 :");
					this.lblNewLabel_82.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					this.lblNewLabel_82.setEnabled(false);


					txt_jeju = new Text(composite_4, SWT.BORDER);
					GridData gd_txt_jeju = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_jeju.widthHint = 80;
					txt_jeju.setLayoutData(gd_txt_jeju);
					txt_jeju.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_jeju.setEnabled(false);

					this.lblNewLabel_84 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_84.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_84.setText("원");
					this.lblNewLabel_84.setEnabled(false);


					this.lblNewLabel_83 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_83.setAlignment(SWT.CENTER);
					this.lblNewLabel_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_83.setText("도서산간 :");
					this.lblNewLabel_83.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					this.lblNewLabel_83.setEnabled(false);


					txt_island = new Text(composite_4, SWT.BORDER);
					GridData gd_txt_island = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_island.widthHint = 80;
					txt_island.setLayoutData(gd_txt_island);
					txt_island.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_island.setEnabled(false);

					this.lblNewLabel_85 = new Label(composite_4, SWT.NONE);
					this.lblNewLabel_85.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
					this.lblNewLabel_85.setText("원");
					this.lblNewLabel_85.setEnabled(false);


				new Label(composite_56, SWT.NONE);
				this.lblNewLabel_81 = new Label(composite_56, SWT.NONE);
				this.lblNewLabel_81.setText("- 판매자 기본 배송비 적용 상품을 여러 개 주문 시 상품별 제주 및 도서산간 추가배송비가 다른 경우 최소금액으로 1회만 부과됩니다.\r\n- 단, 상품별 배송비를 따르는 경우 상품 당 제주 및 도서산간 추가배송비를 부과합니다.\r\n- 1개 당 배송비는 1개 당 추가배송비 부과, N개 당 배송비는 N개 당 추가배송비가 부과됩니다.\r\n- 수량 조건부 무료와 1개 당 배송비의 무료조건 만족 시에도 추가배송비는 부과됩니다.\r\n");
				this.lblNewLabel_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				this.lblNewLabel_81.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
				this.lblNewLabel_81.setEnabled(false);


				Label label_25 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Composite composite_47 = new Composite(composite, SWT.NONE);
				composite_47.setLayout(new GridLayout(2,false));
				composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					Label lblNewLabel_38 = new Label(composite_47, SWT.NONE);
					GridData gd_lblNewLabel_38 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_38.widthHint = 300;
					lblNewLabel_38.setLayoutData(gd_lblNewLabel_38);
					lblNewLabel_38.setText("반품배송지 주소");
					lblNewLabel_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_38.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					Composite composite_48 = new Composite(composite_47, SWT.NONE);
					composite_48.setLayout(new GridLayout(2,false));
					composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

						// Filled by getRetAddress with return-center codes and addresses; a
						// selection copies the code into txt_retexp through setRetExctext.
						ComboViewer comboViewer_2 = new ComboViewer(composite_48, SWT.NONE);
						cb_retexp = comboViewer_2.getCombo();
						GridData gd_cb_retexp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_cb_retexp.widthHint = 500;
						cb_retexp.setLayoutData(gd_cb_retexp);

						scb_retexp = new ShopCombo(cb_retexp);
						cb_retexp.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								setRetExctext();
							}
						});

						txt_retexp = new Text(composite_48, SWT.BORDER);
						txt_retexp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label label_19 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Composite composite_45 = new Composite(composite, SWT.NONE);
				composite_45.setLayout(new GridLayout(2,false));
				composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					Label lblNewLabel_37 = new Label(composite_45, SWT.NONE);
					GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_37.widthHint = 300;
					lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
					lblNewLabel_37.setText("반품/교환 배송비");
					lblNewLabel_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_37.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					lblNewLabel_45 = new Label(composite_45, SWT.NONE);
					lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
					lblNewLabel_45.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_45.setText("- 상품정보에 있는 반품배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요. 상품정보에 반품배송비가 0원이면 환경설정 배송비가 입력됩니다.");

					Composite composite_46 = new Composite(composite_45, SWT.NONE);
					composite_46.setLayout(new GridLayout(4,false));
					composite_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_46.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


					// Index 1 shows the return/exchange cost row; the index is saved as
					// delvretexcyn, and the cost only for index 1.
					cb_retexccost = new Combo(composite_46, SWT.NONE);
					cb_retexccost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					cb_retexccost.setItems(new String[] {"판매자 기본 배송비 적용", "이 상품만 별도 배송비 적용"});
					cb_retexccost.select(0);
					cb_retexccost.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setRetExcCost();
						}
					});

					// Field labels toggled by setRetExcCost; the lblNewLabel_79 and lblNewLabel_80
					// declared in the fourth tab are separate locals.
					this.lblNewLabel_79 = new Label(composite_46, SWT.NONE);
					this.lblNewLabel_79.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					this.lblNewLabel_79.setText("반품/교환 배송비(편도기준) : ");
					this.lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					txt_retexccost = new Text(composite_46, SWT.BORDER);
					txt_retexccost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					this.lblNewLabel_80 = new Label(composite_46, SWT.NONE);
					this.lblNewLabel_80.setText("원");
					this.lblNewLabel_80.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label label_18 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Composite composite_43 = new Composite(composite, SWT.NONE);
				composite_43.setLayout(new GridLayout(2,false));
				composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					Label lblNewLabel_36 = new Label(composite_43, SWT.NONE);
					GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_36.widthHint = 300;
					lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
					lblNewLabel_36.setText("배송비 특이사항");
					lblNewLabel_36.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_36.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

					Composite composite_44 = new Composite(composite_43, SWT.NONE);
					composite_44.setLayout(new GridLayout(1,false));
					composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					// Free text saved as delvuniqueness.
					txt_delvdetail = new Text(composite_44, SWT.BORDER);
					GridData gd_txt_delvdetail = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_delvdetail.widthHint = 400;
					txt_delvdetail.setLayoutData(gd_txt_delvdetail);
					txt_delvdetail.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

					Label lblNewLabel_35 = new Label(composite_44, SWT.NONE);
					lblNewLabel_35.setText("- 배송비 관련 특이사항이 있는 경우 기술하며, 상품최종 배송비 아래 노출됩니다.");
					lblNewLabel_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_35.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));


		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));

		// Product notice tab.
		final ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);

		Composite composite_13 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		composite_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_95 = new Label(composite_13, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_95.setText("상품정보고시 설정");
		lblNewLabel_95.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_95.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_41 = new Composite(composite_13, SWT.NONE);
		composite_41.setLayout(new GridLayout(2,false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_66 = new Label(composite_41, SWT.NONE);
			GridData gd_lblNewLabel_66 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_66.widthHint = 300;
			lblNewLabel_66.setLayoutData(gd_lblNewLabel_66);
			lblNewLabel_66.setText("타이틀 사용여부");
			lblNewLabel_66.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_66.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_90 = new Composite(composite_41, SWT.NONE);
			composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_90.setLayout(new GridLayout(2,false));
			composite_90.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Title use is off by default; okPressed saves Y, N or 00.
				btn_noticeY = new Button(composite_90, SWT.RADIO );
				btn_noticeY.setText("타이틀 사용 함");
				btn_noticeY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				btn_noticeN = new Button(composite_90, SWT.RADIO );
				btn_noticeN.setText("타이틀 사용 안함");
				btn_noticeN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_noticeN.setSelection(true);

			Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
			lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			lblNewLabel_92.setText("- 세부항복으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n- 타이틀 사용함 → 발길이 : 275mm / 굽높이 : 8cm\n- 타이틀 사용안함 → 275mm / 8cm");
			lblNewLabel_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_37 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_91 = new Composite(composite_13, SWT.NONE);
		composite_91.setLayout(new GridLayout(2,false));
		composite_91.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_93 = new Label(composite_91, SWT.NONE);
			GridData gd_lblNewLabel_93 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_93.widthHint = 300;
			lblNewLabel_93.setLayoutData(gd_lblNewLabel_93);
			lblNewLabel_93.setText("일괄적용 설정");
			lblNewLabel_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_93.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_92 = new Composite(composite_91, SWT.NONE);
			composite_92.setLayout(new GridLayout(2,false));
			composite_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Only the apply choice enables the attribute combo through setMoreinfo, and its
				// code is saved only in that case.
				btn_moreinfoN = new Button(composite_92, SWT.RADIO );
				btn_moreinfoN.setText("[상세정보 별도표기] 적용 안함");
				btn_moreinfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_moreinfoN.setSelection(true);
				btn_moreinfoN.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setMoreinfo();
					}
				});

				btn_moreinfoY = new Button(composite_92, SWT.RADIO );
				btn_moreinfoY.setText("[상세정보 별도표기] 적용 함");
				btn_moreinfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_moreinfoY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setMoreinfo();
					}
				});


				// Items come from setAttrProductNotice, which runs before init so that a stored
				// notice code can be selected.
				ComboViewer comboViewer_1 = new ComboViewer(composite_92, SWT.NONE);
				cb_productinfo = comboViewer_1.getCombo();
				GridData gd_cb_productinfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_cb_productinfo.widthHint = 350;
				cb_productinfo.setLayoutData(gd_cb_productinfo);

				scb_productinfo = new ShopCombo(cb_productinfo);

				Label lblNewLabel_94 = new Label(composite_92, SWT.NONE);
				lblNewLabel_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
				lblNewLabel_94.setText("- 상품정보고시를 [상세설명참조]로 일괄 적용 여부 설정합니다.\n- 적용안함 : 상품정보적용\n- 적용함 : 체크 + 분류선택 시 [상세설명참조]로 일괄 적용\n- 일부 항목의 경우 타 오픈마켓과는 다르게 일부항목에 따라 [상세설명참조]로 입력이 불가능하오니 확인 후 등록 작업 부탁드립니다.");
				lblNewLabel_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_94.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_41 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_89 = new Composite(composite_13, SWT.NONE);
		composite_89.setLayout(new GridLayout(2,false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			lblNewLabel_91 = new Label(composite_89, SWT.NONE);
			GridData gd_lblNewLabel_91 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_91.widthHint = 300;
			lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
			lblNewLabel_91.setText("상품정보고시 관련 이미지 등록");
			lblNewLabel_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_42 = new Composite(composite_89, SWT.NONE);
			composite_42.setLayout(new GridLayout(1,false));
			composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Image address for the notice, saved as typed.
				txt_attrimage = new Text(composite_42, SWT.BORDER);
				GridData gd_txt_attrimage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_attrimage.widthHint = 300;
				txt_attrimage.setLayoutData(gd_txt_attrimage);
				txt_attrimage.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				lblNewLabel_67 = new Label(composite_42, SWT.NONE);
				lblNewLabel_67.setText("- 상품정보고시 사항과 관련하여 첨부하고자 하는 이미지가 있는 경우, 이미지 URL을 입력해주세요.");
				lblNewLabel_67.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

				lblNewLabel_68 = new Label(composite_42, SWT.NONE);
				lblNewLabel_68.setText("- 예시 : https://www.sample-shop.example");
				lblNewLabel_68.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));


		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));

		// Header/footer tab, which also holds the image edits and the extra HTML fields.
		final ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);

		Composite composite_14 = new Composite(scrolledComposite_4, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));
		composite_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_104 = new Label(composite_14, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_104.setText("머리말/꼬리말 설정");
		lblNewLabel_104.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_104.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_101 = new Composite(composite_14, SWT.NONE);
		composite_101.setLayout(new GridLayout(2,false));
		composite_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_101.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_103 = new Label(composite_101, SWT.NONE);
			GridData gd_lblNewLabel_103 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_103.widthHint = 300;
			lblNewLabel_103.setLayoutData(gd_lblNewLabel_103);
			lblNewLabel_103.setText("상품명 출력방법");
			lblNewLabel_103.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_103.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Composite composite_102 = new Composite(composite_101, SWT.NONE);
			composite_102.setLayout(new GridLayout(1,false));
			composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

				// Name output format, saved and restored by its index from 0 to 5.
				cb_prodnmout = new Combo(composite_102, SWT.NONE);
				GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_cb_prodnmout.widthHint = 100;
				cb_prodnmout.setLayoutData(gd_cb_prodnmout);
				cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				cb_prodnmout.setItems(new String[] {"상품명", "모델명", "상품명 (모델명)", "(모델명) 상품명", "상품명(공백)모델명", "모델명(공백)상품명"});

				cb_prodnmout.select(0);

		Label label_46 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_100 = new Composite(composite_14, SWT.NONE);
		composite_100.setLayout(new GridLayout(2,false));
		composite_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_100.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_101_1 = new Label(composite_100, SWT.NONE);
			GridData gd_lblNewLabel_101_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101_1.widthHint = 300;
			lblNewLabel_101_1.setLayoutData(gd_lblNewLabel_101_1);
			lblNewLabel_101_1.setText("상품명 추가 글귀(앞)");
			lblNewLabel_101_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_101_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

			Composite composite_99_1 = new Composite(composite_100, SWT.NONE);
			composite_99_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_99_1.setLayout(new GridLayout(1,false));

			// Text placed before the product name, saved as typed.
			txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
			txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodnmstart.widthHint = 150;
			txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);

			Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
			lblNewLabel_102_1.setText("- 등록할 상품명 앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
			lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));


		Label label_45 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_98 = new Composite(composite_14, SWT.NONE);
		composite_98.setLayout(new GridLayout(2,false));
		composite_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_101 = new Label(composite_98, SWT.NONE);
			GridData gd_lblNewLabel_101 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101.widthHint = 300;
			lblNewLabel_101.setLayoutData(gd_lblNewLabel_101);
			lblNewLabel_101.setText("상품명 추가 글귀(뒤)");
			lblNewLabel_101.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_101.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_99 = new Composite(composite_98, SWT.NONE);
			composite_99.setLayout(new GridLayout(1,false));
			composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Text placed after the product name, saved as typed.
				txt_prodnmend = new Text(composite_99, SWT.BORDER);
				GridData gd_txt_prodnmend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_prodnmend.widthHint = 150;
				txt_prodnmend.setLayoutData(gd_txt_prodnmend);
				txt_prodnmend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_102 = new Label(composite_99, SWT.NONE);
				lblNewLabel_102.setText("- 등록할 상품명 뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		label_37 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Null layout: the children are placed with absolute setBounds, and the width and height
		// hints reserve room for them in the parent grid.
		composite_261 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_261 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_261.widthHint = 1112;
		gd_composite_261.heightHint = 77;
		composite_261.setLayoutData(gd_composite_261);
		composite_261.setLayout(null);
		composite_261.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_80 = new Label(composite_261, SWT.NONE);
				lblNewLabel_80.setBounds(5, 5, 214, 15);
				lblNewLabel_80.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_80.setText("대표사진 사이즈 변경");
				lblNewLabel_80.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// setsizeSetting enables or disables the four size boxes. The load sequence at the end of
		// this method does not call it, so they start enabled until this box is toggled.
		btn_changesize = new Button(composite_261, SWT.CHECK);
		btn_changesize.setBounds(315, 5, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});

		// Locals, distinct from the same-named fields used in the delivery tab.
		Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
		lblNewLabel_82.setBounds(315, 29, 18, 15);
		lblNewLabel_82.setText("X : ");
		lblNewLabel_82.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_changesizex = new Text(composite_261, SWT.BORDER);
		txt_changesizex.setBounds(335, 26, 73, 21);

		Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
		lblNewLabel_83.setBounds(416, 29, 18, 15);
		lblNewLabel_83.setText("Y : ");
		lblNewLabel_83.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_changesizey = new Text(composite_261, SWT.BORDER);
		txt_changesizey.setBounds(436, 26, 73, 21);

		Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
		lblNewLabel_84.setBounds(517, 29, 18, 15);
		lblNewLabel_84.setText("W : ");
		lblNewLabel_84.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_changesizew = new Text(composite_261, SWT.BORDER);
		txt_changesizew.setBounds(537, 26, 73, 21);

		Label lblNewLabel_85 = new Label(composite_261, SWT.NONE);
		lblNewLabel_85.setBounds(618, 29, 18, 15);
		lblNewLabel_85.setText("H : ");
		lblNewLabel_85.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_changesizeh = new Text(composite_261, SWT.BORDER);
		txt_changesizeh.setBounds(638, 26, 73, 21);

		lblNewLabel_9 = new Label(composite_261, SWT.NONE);
		lblNewLabel_9.setBounds(719, 29, 59, 15);
		lblNewLabel_9.setText("회전각도 : ");
		lblNewLabel_9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// Rotation and scale are saved as typed, independent of any checkbox.
		txt_rotaion = new Text(composite_261, SWT.BORDER);
		txt_rotaion.setBounds(779, 26, 73, 21);

		Label lblNewLabel_9_1 = new Label(composite_261, SWT.NONE);
		lblNewLabel_9_1.setText("확대율 :");
		lblNewLabel_9_1.setBounds(858, 29, 46, 15);
		lblNewLabel_9_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_scaled = new Text(composite_261, SWT.BORDER);
		txt_scaled.setBounds(910, 26, 73, 21);

		Label label_552 = new Label(composite_261, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_552.setBounds(315, 53, 549, 15);
		label_552.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		new Label(composite_261, SWT.NONE);

		Label label_337 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_337.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_262 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_262 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_262.widthHint = 1112;
		gd_composite_262.heightHint = 48;
		composite_262.setLayoutData(gd_composite_262);
		composite_262.setLayout(null);
		composite_262.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


				label_159 = new Label(composite_262, SWT.NONE);
				label_159.setText("대표사진 좌우반전 기능 사용 여부");
				label_159.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label_159.setBounds(5, 5, 214, 15);
				label_159.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Saved as Y or N; init checks it from the stored flag.
		btn_mirrorImgYN = new Button(composite_262, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		btn_mirrorImgYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mirrorImgYN.setBounds(315, 2, 200, 20);

		new Label(composite_262, SWT.NONE);

		label_169 = new Label(composite_262, SWT.NONE);
		label_169.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_169.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_169.setBounds(315, 28, 300, 20);
		label_169.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_259 = new Label(composite_262, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_259.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_36 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Six-column grid: each row is a label or blank cell, a left HTML box spanning two
		// columns, the checkbox, and a right box spanning two columns.
		Composite composite_281 = new Composite(composite_14, SWT.NONE);
		composite_281.setLayout(new GridLayout(6,false));
		composite_281.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_81 = new Label(composite_281, SWT.NONE);
			lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_81.widthHint = 300;
			lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
			lblNewLabel_81.setText("상세페이지 상단 추가");
			lblNewLabel_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			txt_detailkeywordL = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_text_41 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_41.widthHint = 500;
			txt_detailkeywordL.setLayoutData(gd_text_41);


			// Keyword wrap checkbox; setdetailSetting toggles its two boxes, and okPressed saves
			// their text only while it is checked.
			btn_detailkeyword = new Button(composite_281, SWT.CHECK);
			btn_detailkeyword.setText("키워드");
			btn_detailkeyword.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting();
				}
			});

			txt_detailkeywordR = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_detailkeywordR = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_txt_detailkeywordR.widthHint = 185;
			txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);

			new Label(composite_281, SWT.NONE);

			txt_detailproductcodeL = new Text(composite_281, SWT.BORDER);
			GridData gd_text_42 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_42.widthHint = 500;
			txt_detailproductcodeL.setLayoutData(gd_text_42);
			btn_detailproductcode = new Button(composite_281, SWT.CHECK);
			btn_detailproductcode.setText("상품코드");
			btn_detailproductcode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting1();
				}

			});

			txt_detailproductcodeR = new Text(composite_281, SWT.BORDER);
			txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

			new Label(composite_281, SWT.NONE);

			txt_detailproductnameL = new Text(composite_281, SWT.BORDER);
			GridData gd_text_43 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_43.widthHint = 500;
			txt_detailproductnameL.setLayoutData(gd_text_43);
			btn_detailproductname = new Button(composite_281, SWT.CHECK);
			btn_detailproductname.setText("상품명");
			btn_detailproductname.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_detailproductname.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting2();
				}

			});

			txt_detailproductnameR = new Text(composite_281, SWT.BORDER);
			txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Label label_441 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_441.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_441.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_44 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_97 = new Composite(composite_14, SWT.NONE);
		composite_97.setLayout(new GridLayout(2,false));
		composite_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_100 = new Label(composite_97, SWT.NONE);
			GridData gd_lblNewLabel_100 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_100.widthHint = 300;
			lblNewLabel_100.setLayoutData(gd_lblNewLabel_100);
			lblNewLabel_100.setText("상품상세설명\n앞부분 추가 내용");
			lblNewLabel_100.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_100.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_96_1 = new Composite(composite_97, SWT.NONE);
			composite_96_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_96_1.setLayout(new GridLayout(1,false));

				// HTML added before the detail description, saved as typed.
				txt_remarkstart = new Text(composite_96_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				txt_remarkstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_txt_remarkstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_remarkstart.widthHint = 600;
				gd_txt_remarkstart.heightHint = 100;
				txt_remarkstart.setLayoutData(gd_txt_remarkstart);

				Label lblNewLabel_99_1 = new Label(composite_96_1, SWT.NONE);
				lblNewLabel_99_1.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다.(입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_99_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				lblNewLabel_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_43 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_95 = new Composite(composite_14, SWT.NONE);
		composite_95.setLayout(new GridLayout(2,false));
		composite_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_95.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_98 = new Label(composite_95, SWT.NONE);
			GridData gd_lblNewLabel_98 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_98.widthHint = 300;
			lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
			lblNewLabel_98.setText("상품상세설명\n뒷부분 추가 내용");
			lblNewLabel_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_98.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_96 = new Composite(composite_95, SWT.NONE);
			composite_96.setLayout(new GridLayout(1,false));
			composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// HTML added after the description; cb_remarkendout below chooses which block
				// receives it.
				txt_remarkend = new Text(composite_96, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				GridData gd_txt_remarkend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_remarkend.heightHint = 100;
				gd_txt_remarkend.widthHint = 600;
				txt_remarkend.setLayoutData(gd_txt_remarkend);
				txt_remarkend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				Label lblNewLabel_99 = new Label(composite_96, SWT.NONE);
				lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다.(입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
				lblNewLabel_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_42 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_93 = new Composite(composite_14, SWT.NONE);
		composite_93.setLayout(new GridLayout(2,false));
		composite_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_96 = new Label(composite_93, SWT.NONE);
			GridData gd_lblNewLabel_96 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_96.widthHint = 300;
			lblNewLabel_96.setLayoutData(gd_lblNewLabel_96);
			lblNewLabel_96.setText("상품상세설명\n뒷부분 출력위치");
			lblNewLabel_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_96.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_94 = new Composite(composite_93, SWT.NONE);
			composite_94.setLayout(new GridLayout(1,false));
			composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

				// Which description block receives the trailing HTML; saved by index.
				cb_remarkendout = new Combo(composite_94, SWT.NONE);
				GridData gd_cb_remarkendout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_remarkendout.widthHint = 210;
				cb_remarkendout.setLayoutData(gd_cb_remarkendout);
				cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분", "②번 상세설명[추가상세설명] 뒷부분", "③번 상세설명[광고/홍보] 뒷부분"});

				cb_remarkendout.select(0);

				Label lblNewLabel_97 = new Label(composite_94, SWT.NONE);
				lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");
				lblNewLabel_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label label_38 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_811 = new Composite(composite_14, SWT.NONE);
		composite_811.setLayout(new GridLayout(3,false));
		composite_811.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			Label lblNewLabel_79 = new Label(composite_811, SWT.NONE);
			lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_79.widthHint = 300;
			lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
			lblNewLabel_79.setText("옵션 추가");
			lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			// The left and right option checkboxes each toggle one box; each text is saved only
			// while its box is checked.
			btn_addoptionl = new Button(composite_811, SWT.CHECK);
			btn_addoptionl.setText("왼쪽");
			btn_addoptionl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_addoptionl.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setoptionSetting();
				}

			});

			txt_addoptionl = new Text(composite_811, SWT.BORDER);
			GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_addoptionl.widthHint = 299;
			txt_addoptionl.setLayoutData(gd_txt_addoptionl);

			new Label(composite_811, SWT.NONE);



			btn_addoptionr = new Button(composite_811, SWT.CHECK);
			btn_addoptionr.setText("오른쪽");
			btn_addoptionr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			btn_addoptionr.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setoptionSetting2();
				}

			});

			txt_addoptionr = new Text(composite_811, SWT.BORDER);
			GridData gd_text_36 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_text_36.widthHint = 308;
			txt_addoptionr.setLayoutData(gd_text_36);


		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// load saved values and bring dependent controls into their initial state
		getRetAddress();
		// Runs after getRetAddress and before init, since init selects the stored return and
		// notice codes among these two combos' items.
		setAttrProductNotice();
		// Fills the read-only shop name and id that getCatefory later reads.
		setShopCodeforCategory();
		// Copies the stored set into the widgets; the helpers below then derive enabled and
		// visible states from those selections.
		init();
		setNewProduct();
		setSaleMethod();
		setSaleMethodPrieod();
		setOverarea();
		// setRental runs before the three amount helpers because it disables every amount box;
		// those helpers then re-enable the box whose paid or present radio is selected.
		setRental();
		setInstCost();
		setRegCost();
		setRecommCost();
		setSalePrieod();
		// Runs after init, so whenever a period value is selected the two date boxes are
		// recomputed from today.
		setSalePeriodText();
		setSaleCount();
		setImport();
		setSellerdiscout();
		setSellerdiscoutNmargin();
		setPrieod();
		setInstallment();
		// setexpressType has to precede setDelvCostNCnt: for index 2 it disables every
		// type-specific input, and setDelvCostNCnt then enables those of the selected cost radio.
		setexpressType();
		setDelvCostNCnt();
		setjejuNisland();
		setRetExcCost();
		setMoreinfo();
		setRetExctext();

		try {
			// Closes the caller's progress indicator; any exception, including one from an
			// overload that stored no handle, is ignored so the dialog still opens.
			loading.close();
		} catch (Exception e1) {
		}

		return container;
	}
	
	protected void openSearchToCategoryName() {
		// The view receives this dialog and the account.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
		searchToCategoryNameView.open();
	}
	
	// 판매기간 지정
		protected void setSalePeriodText() {
			// The empty placeholder clears both boxes. Any other value, including 999, sets the
			// start to the current date from YDMATimeUtil and the end from getSaleEndDt(period);
			// an exception is ignored and leaves whatever had already been written.
			String period = scb_salesrtNend.getSelectionValue();
			try {
				if(!period.equals(""))  {
					txt_salest.setText(YDMATimeUtil.getCurrentDateScheduler());
					txt_saleed.setText(YDMATimeUtil.getSaleEndDt(period));
				}
				else {
					txt_salest.setText("");
					txt_saleed.setText("");
				}
			} catch (Exception ee) {
			}
		}
		
		//해외 교차사용설정
		protected void setOverarea() {
				// Keeps the overseas pair to at most one selection, with the second radio taking
				// precedence: if both read as selected, the first is cleared; if neither is, both
				// stay off and okPressed saves 00.
				if(btn_overareaexpN.getSelection()){
					btn_overareaexpN.setSelection(true);
					btn_overareaexpY.setSelection(false);
				} else if(btn_overareaexpY.getSelection()){
					btn_overareaexpY.setSelection(true);
					btn_overareaexpN.setSelection(false);
				} else {
					btn_overareaexpN.setSelection(false);
					btn_overareaexpY.setSelection(false);
				}
		}
		
		
		/* 신상품*/
		protected void setNewProduct() {
			// Index 1 is the used entry, value 02; only then are the months label, box, unit and
			// hint shown.
			if(cb_prodstatus.getSelectionIndex() == 1){
				lb_used1.setVisible(true);
				txt_used1.setVisible(true);
				lb_used2.setVisible(true);
				lb_used3.setVisible(true);
			} else{
				lb_used1.setVisible(false);
				txt_used1.setVisible(false);
				lb_used2.setVisible(false);
				lb_used3.setVisible(false);
			}
		}
		
		/* 구매제한 */
		protected void setSaleMethodPrieod(){
			// Index 5 is the direct-entry item, value 999, the only one that shows the date box.
			if(cb_salemethod1.getSelectionIndex() == 5){
				txt_salemethod1.setVisible(true);
			}else{
				txt_salemethod1.setVisible(false);
			}
		}
		
		// 이미지 사이즈 체크 
			protected void setProductImgRatio() {
				// Leaves exactly one ratio selected; if both read as selected, the second check
				// runs last and 3:4 remains.
				if(btn_imgOneOnOne.getSelection()) {
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				}
				if(btn_imgThreeOnFour.getSelection()) {
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				}
			}
		
		/* 인터파크 구매제한 */
		protected void setSaleMethod(){
			// Reservation shows the release label and combo. Immediate sale hides them and the
			// date box; setSaleMethodPrieod can reveal the date box again when the combo sits on
			// direct entry.
			if(btn_salemethod2.getSelection()){
				lb_salemethod1.setVisible(true);
				cb_salemethod1.setVisible(true);
			} else {
				lb_salemethod1.setVisible(false);
				cb_salemethod1.setVisible(false);
				txt_salemethod1.setVisible(false);
			}
		}
		
		
		//렌탈-추천가
		protected void setRecommCost() {
			// Enabled only for the second choice; typed text is kept while disabled, and okPressed
			// saves it only for code 02.
			if(btn_recommcost2.getSelection()){
				txt_recommcost1.setEnabled(true);
				lb_recommcost2.setEnabled(true);
			} else {
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
			}
		}
		//렌탈-정상가
		protected void setRegCost() {
			// Only the paid radio, code 02, enables the fee box.
			if(btn_regcost2.getSelection()){
				txt_regcost1.setEnabled(true);
				lb_regcost2.setEnabled(true);
			} else {
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
			}
		}
		
		//렌탈-설치비
		protected void setInstCost() {
			// Only the paid radio, code 03, enables the install cost box.
			if(btn_instcost3.getSelection()){
				txt_instcost1.setEnabled(true);
				lb_instcost2.setEnabled(true);
			} else {
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
			}
		}
		
		//렌탈-렌탈비 및 위약금부과 기간
		protected void setRental() {
			// Turning rental on enables labels and radios but keeps each amount box disabled; the
			// three helpers above enable them per radio. Turning it off disables everything; typed
			// text stays but is not saved, because okPressed reads rental values only while this
			// box is checked.
			if(btn_rental.getSelection()){
				lb_rentalcost1.setEnabled(true);
				txt_rentalcost1.setEnabled(true);
				lb_rentalcost2.setEnabled(true);
				
				lb_rentalprieod1.setEnabled(true);
				txt_rentalprieod1.setEnabled(true);
				lb_rentalprieod2.setEnabled(true);
				
				lb_instcost1.setEnabled(true);
				btn_instcost1.setEnabled(true);
				btn_instcost2.setEnabled(true);
				btn_instcost3.setEnabled(true);
				btn_instcost4.setEnabled(true);
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
				
				lb_regcost1.setEnabled(true);
				btn_regcost1.setEnabled(true);
				btn_regcost2.setEnabled(true);
				btn_regcost3.setEnabled(true);
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
				
				lb_recommcost1.setEnabled(true);
				btn_recommcost1.setEnabled(true);
				btn_recommcost2.setEnabled(true);
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
				
			} else {
				lb_rentalcost1.setEnabled(false);
				txt_rentalcost1.setEnabled(false);
				lb_rentalcost2.setEnabled(false);
				
				lb_rentalprieod1.setEnabled(false);
				txt_rentalprieod1.setEnabled(false);
				lb_rentalprieod2.setEnabled(false);
				
				lb_instcost1.setEnabled(false);
				btn_instcost1.setEnabled(false);
				btn_instcost2.setEnabled(false);
				btn_instcost3.setEnabled(false);
				btn_instcost4.setEnabled(false);
				txt_instcost1.setEnabled(false);
				lb_instcost2.setEnabled(false);
	
				lb_regcost1.setEnabled(false);
				btn_regcost1.setEnabled(false);
				btn_regcost2.setEnabled(false);
				btn_regcost3.setEnabled(false);
				txt_regcost1.setEnabled(false);
				lb_regcost2.setEnabled(false);
				
				lb_recommcost1.setEnabled(false);
				btn_recommcost1.setEnabled(false);
				btn_recommcost2.setEnabled(false);
				txt_recommcost1.setEnabled(false);
				lb_recommcost2.setEnabled(false);
			}
		}
		//판매기간
		protected void setSalePrieod() {
			// The set choice enables the period inputs. Otherwise they are disabled and both dates
			// plus the period combo are reset, so turning the setting back on starts empty.
			if(btn_saleprieodY.getSelection()){
				lblNewLabel_24.setEnabled(true);
				txt_salest.setEnabled(true);
				lblNewLabel_25.setEnabled(true);
				txt_saleed.setEnabled(true);
				cb_salesrtNend.setEnabled(true);
				lblNewLabel_26.setEnabled(true);
				lblNewLabel_140.setEnabled(true);
				lblNewLabel_141.setEnabled(true);
			} else {
				lblNewLabel_24.setEnabled(false);
				txt_salest.setEnabled(false);
				lblNewLabel_25.setEnabled(false);
				txt_saleed.setEnabled(false);
				cb_salesrtNend.setEnabled(false);
				lblNewLabel_26.setEnabled(false);
				lblNewLabel_140.setEnabled(false);
				lblNewLabel_141.setEnabled(false);
				txt_salest.setText("");
				txt_saleed.setText("");
				scb_salesrtNend.selectValue("");
			}
		}
		
		
		//판매가능 수량
		protected void setSaleCount(){
			// Visibility, not enablement: the limit box and its hint are hidden unless a limit is
			// chosen.
			if(btn_salecntY.getSelection()){
				txt_salecnt1.setVisible(true);
				lb_salecnt1.setVisible(true);
			} else {
				txt_salecnt1.setVisible(false);
				lb_salecnt1.setVisible(false);
			}
		}
		//수입상품여부
		protected void setImport(){
			if(btn_importnoY.getSelection()){
				lb_import1.setVisible(true);
				txt_import1.setVisible(true);
				lb_import2.setVisible(true);
			} else {
				lb_import1.setVisible(false);
				txt_import1.setVisible(false);
				lb_import2.setVisible(false);
			}
		}
		//인터넷 소비자 판매가
		protected void setPrieod(){
			// Shows the period start, separator and end only while the period checkbox is checked.
			if(btn_prieodseller.getSelection()){
				txt_prieodsrt.setVisible(true);
				lblNewLabel_18.setVisible(true);
				txt_prieodend.setVisible(true);
			} else {
				txt_prieodsrt.setVisible(false);
				lblNewLabel_18.setVisible(false);
				txt_prieodend.setVisible(false);
			}
		}
		
		//인터넷 소비자 판매가 - 할인율 or 할인금액
		protected void setSellerdiscoutNmargin(){
			// The rate radio gets the percent label; anything else, including neither being
			// selected, gets the won label.
			if(btn_prieodseller1.getSelection()){
				lb_prieodseller1.setText("% 할인");
			} else {
				lb_prieodseller1.setText("원 할인");
			}
		}		
		
		//인터넷 소비자 판매가-할인 입력 항목 표시
		protected void setSellerdiscout(){
			// Hides the rate/amount radios, value and unit when the seller discount is off;
			// discount then counts the discount as zero.
			if(btn_sellerdiscount.getSelection()){
				btn_prieodseller1.setVisible(true);
				btn_prieodseller2.setVisible(true);
				txt_prieodseller1.setVisible(true);
				lb_prieodseller1.setVisible(true);
			} else {
				btn_prieodseller1.setVisible(false);
				btn_prieodseller2.setVisible(false);
				txt_prieodseller1.setVisible(false);
				lb_prieodseller1.setVisible(false);
			}
		}
		
		//무이자 할부 유무
		protected void setInstallment(){
			// Basic installment disables the term dates and month radios; additional enables them.
			if(btn_insbasic.getSelection()){
				lb_term.setEnabled(false);
				txt_term1.setEnabled(false);
				lb_term1.setEnabled(false);
				txt_term2.setEnabled(false);
				lb_ins1.setEnabled(false);
			
				btn_ins3.setEnabled(false);
				btn_ins6.setEnabled(false);
				btn_ins10.setEnabled(false);
				btn_ins12.setEnabled(false);
			}else{
				lb_term.setEnabled(true);
				txt_term1.setEnabled(true);
				lb_term1.setEnabled(true);
				txt_term2.setEnabled(true);
				lb_ins1.setEnabled(true);
			
				btn_ins3.setEnabled(true);
				btn_ins6.setEnabled(true);
				btn_ins10.setEnabled(true);
				btn_ins12.setEnabled(true);
			}
		}
		
		//반품배송비 번호 추출
		protected void setRetExctext() {
			// Copies the selected return code into the box; a selection at index 0, or none at
			// all, leaves the box as it was.
			String code ;
			if(cb_retexp.getSelectionIndex()>0) {
				code = scb_retexp.getSelectionValue();
				txt_retexp.setText(code);
			}
		}
		
		/**
		 * True for any text Integer.parseInt accepts, such as "3000" or "-5"; false for empty
		 * text, null, grouping commas, decimals, or values beyond the int range like "3000000000".
		 */
		public static boolean isNumeric(String s) {
		    try {
		        Integer.parseInt(s);
		        return true;
		    } catch (NumberFormatException e) {
		        return false;
		    }
		}
		
	
		// 배송비 유형 선택에 따른 입력 항목 활성화
			protected void setDelvCostNCnt() {
				// Checks the cost radios in a fixed order and applies the first one selected: it
				// enables that type's inputs, disables the others and sets btnCheckButton, checked
				// only for free. With no radio selected nothing changes. At load this runs after
				// init and setexpressType, so a stored F for the free type is shown checked.
				if(btn_delvfree.getSelection()){//무료
					lb_delvfree1.setEnabled(true);
					lb_delvfree2.setEnabled(true);
					lb_delvfree3.setEnabled(true);
					btn_delvfree1.setEnabled(true);
					// Forced check: choosing free always marks the add-to-price option, and
					// okPressed then saves T with the amount in txt_expprc.
					btnCheckButton.setSelection(true);
					
					cb_prepay.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvsemen.getSelection()){//선불
					// Fixed-cost type: only the payment combo and its description are enabled
					// beside the shared cost box.
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvsemen1.setEnabled(true);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvconf.getSelection()){ //착불
					// Quantity-conditional type: enables the payment combo and the threshold label
					// and box.
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvconf1.setEnabled(true);
					lb_delvconf2.setEnabled(true);
					txt_delvconf1.setEnabled(true);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delv1cnt.getSelection()){ // 1구매당
					// Per-one type: enables the payment combo, the description and the free-above
					// check with its count box.
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delv1cnt1.setEnabled(true);
					lb_delv1cnt2.setEnabled(true);
					btn_delv1cnt1.setEnabled(true);
					txt_delv1cnt1.setEnabled(true);
					lb_delvncnt1.setEnabled(false);
					lb_delvncnt2.setEnabled(false);
					lb_delvncnt3.setEnabled(false);
					lb_delvncnt4.setEnabled(false);
					lb_delvncnt5.setEnabled(false);
					lb_delvncnt6.setEnabled(false);
					lb_delvncnt7.setEnabled(false);
					lb_delvncnt8.setEnabled(false);
					lb_delvncnt9.setEnabled(false);
					lb_delvncnt10.setEnabled(false);
					lb_delvncnt11.setEnabled(false);
					txt_delvncnt1.setEnabled(false);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				} else if(btn_delvncnt.getSelection()){// n구매당
					// Per-n type: the labels and the n box are enabled while the six range boxes
					// and three tier prices stay disabled; they are written by the key listeners
					// on txt_delvncnt1 and txt_delvcost.
					lb_delvfree1.setEnabled(false);
					lb_delvfree2.setEnabled(false);
					lb_delvfree3.setEnabled(false);
					btn_delvfree1.setEnabled(false);
					lb_delvsemen1.setEnabled(false);
					lb_delvconf1.setEnabled(false);
					lb_delvconf2.setEnabled(false);
					txt_delvconf1.setEnabled(false);
					lb_delv1cnt1.setEnabled(false);
					lb_delv1cnt2.setEnabled(false);
					btn_delv1cnt1.setEnabled(false);
					txt_delv1cnt1.setEnabled(false);
					btnCheckButton.setSelection(false);
					
					cb_prepay.setEnabled(true);
					lb_delvncnt1.setEnabled(true);
					lb_delvncnt2.setEnabled(true);
					lb_delvncnt3.setEnabled(true);
					lb_delvncnt4.setEnabled(true);
					lb_delvncnt5.setEnabled(true);
					lb_delvncnt6.setEnabled(true);
					lb_delvncnt7.setEnabled(true);
					lb_delvncnt8.setEnabled(true);
					lb_delvncnt9.setEnabled(true);
					lb_delvncnt10.setEnabled(true);
					lb_delvncnt11.setEnabled(true);
					txt_delvncnt1.setEnabled(true);
					txt_delvncnt2.setEnabled(false);
					txt_delvncnt3.setEnabled(false);
					txt_delvncnt4.setEnabled(false);
					txt_delvncnt5.setEnabled(false);
					txt_delvncnt6.setEnabled(false);
					txt_delvncnt7.setEnabled(false);
					txt_delvncnt8.setEnabled(false);
					txt_delvncnt9.setEnabled(false);
					txt_delvncnt10.setEnabled(false);
				}
			}




	/**
	 * Switches the delivery-cost area by type index. The combo listener calls only this method, so
	 * after switching to index 2 the selected cost radio's inputs stay disabled until a radio
	 * click runs setDelvCostNCnt.
	 */
	protected void setexpressType(){
		int type = cb_expresstype.getSelectionIndex();
		// Index 2 enables the cost-type radios, the shared cost box, the separators and
		// btnCheckButton, and disables every type-specific input and the bundle combo.
		if(type == 2){
		label_20.setEnabled(true);
		btn_delvfree.setEnabled(true);
		btn_delvsemen.setEnabled(true);
		btn_delvconf.setEnabled(true);
		btn_delvncnt.setEnabled(true);
		btn_delv1cnt.setEnabled(true);
		btnCheckButton.setEnabled(true);
		label_21.setEnabled(true);
		lb_delvfree3.setEnabled(true);
		label_22.setEnabled(true);
		label_29.setEnabled(true);
		label_26.setEnabled(true);
		label_27.setEnabled(true);
		label_30.setEnabled(true);
		txt_delvcost.setEnabled(true);
		lblNewLabel_42.setEnabled(true);
		label_31.setEnabled(true);
		label_33.setEnabled(true);
		label_24.setEnabled(true);
		label_28.setEnabled(true);

		lb_delvsemen1.setEnabled(false);
		cb_prepay.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);

		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		cb_bundle.setEnabled(false);


		}else
		if(type == 1){
		// Index 1 enables only the bundle combo and disables the whole cost table.
		cb_bundle.setEnabled(true);
		label_20.setEnabled(false);
		btn_delvfree.setEnabled(false);
		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		lb_delvfree3.setEnabled(false);
		btnCheckButton.setEnabled(false);
		label_21.setEnabled(false);

		btn_delvsemen.setEnabled(false);
		label_30.setEnabled(false);
		txt_delvcost.setEnabled(false);
		lblNewLabel_42.setEnabled(false);
		label_31.setEnabled(false);
		lb_delvsemen1.setEnabled(false);

		label_33.setEnabled(false);
		cb_prepay.setEnabled(false);
		label_22.setEnabled(false);
		label_29.setEnabled(false);
		btn_delvconf.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		label_24.setEnabled(false);
		label_28.setEnabled(false);
		btn_delv1cnt.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		label_26.setEnabled(false);
		label_27.setEnabled(false);
		btn_delvncnt.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);
		}
		else{
		// Index 0, or no selection, disables both the bundle combo and the cost table; costs then
		// come from product info.
		cb_bundle.setEnabled(false);
		label_20.setEnabled(false);
		btn_delvfree.setEnabled(false);
		lb_delvfree1.setEnabled(false);
		lb_delvfree2.setEnabled(false);
		btnCheckButton.setEnabled(false);
		btn_delvfree1.setEnabled(false);
		lb_delvfree3.setEnabled(false);
		label_21.setEnabled(false);

		btn_delvsemen.setEnabled(false);
		label_30.setEnabled(false);
		txt_delvcost.setEnabled(false);
		lblNewLabel_42.setEnabled(false);
		label_31.setEnabled(false);
		lb_delvsemen1.setEnabled(false);

		label_33.setEnabled(false);
		cb_prepay.setEnabled(false);
		label_22.setEnabled(false);
		label_29.setEnabled(false);
		btn_delvconf.setEnabled(false);
		lb_delvconf1.setEnabled(false);
		txt_delvconf1.setEnabled(false);
		lb_delvconf2.setEnabled(false);
		label_24.setEnabled(false);
		label_28.setEnabled(false);
		btn_delv1cnt.setEnabled(false);
		lb_delv1cnt1.setEnabled(false);
		btn_delv1cnt1.setEnabled(false);
		txt_delv1cnt1.setEnabled(false);
		lb_delv1cnt2.setEnabled(false);
		label_26.setEnabled(false);
		label_27.setEnabled(false);
		btn_delvncnt.setEnabled(false);
		lb_delvncnt1.setEnabled(false);
		txt_delvncnt1.setEnabled(false);
		lb_delvncnt2.setEnabled(false);
		txt_delvncnt2.setEnabled(false);
		lb_delvncnt3.setEnabled(false);
		txt_delvncnt3.setEnabled(false);
		lb_delvncnt4.setEnabled(false);
		txt_delvncnt4.setEnabled(false);
		lb_delvncnt5.setEnabled(false);
		txt_delvncnt5.setEnabled(false);
		lb_delvncnt6.setEnabled(false);
		txt_delvncnt6.setEnabled(false);
		lb_delvncnt7.setEnabled(false);
		txt_delvncnt7.setEnabled(false);
		lb_delvncnt8.setEnabled(false);
		txt_delvncnt8.setEnabled(false);
		lb_delvncnt9.setEnabled(false);
		txt_delvncnt9.setEnabled(false);
		lb_delvncnt10.setEnabled(false);
		txt_delvncnt10.setEnabled(false);
		lb_delvncnt11.setEnabled(false);

		}
	}

	protected void setjejuNisland(){
		// The checkbox drives seven controls: both region labels, both cost boxes, both unit
		// labels and the note.
		boolean chk = btn_jejuNisland.getSelection();
		if(chk){
		lblNewLabel_82.setEnabled(true);
		txt_jeju.setEnabled(true);
		lblNewLabel_84.setEnabled(true);
		lblNewLabel_83.setEnabled(true);
		txt_island.setEnabled(true);
		lblNewLabel_85.setEnabled(true);
		lblNewLabel_81.setEnabled(true);
		}else{
		lblNewLabel_82.setEnabled(false);
		txt_jeju.setEnabled(false);
		lblNewLabel_84.setEnabled(false);
		lblNewLabel_83.setEnabled(false);
		txt_island.setEnabled(false);
		lblNewLabel_85.setEnabled(false);
		lblNewLabel_81.setEnabled(false);
		}
	}

	protected void setRetExcCost(){
		// Index 1, a separate cost, shows the cost row; index 0 hides it.
		int type = cb_retexccost.getSelectionIndex();
		if(type==1){
			lblNewLabel_79.setVisible(true);
			txt_retexccost.setVisible(true);
			lblNewLabel_80.setVisible(true);
		}else{
			lblNewLabel_79.setVisible(false);
			txt_retexccost.setVisible(false);
			lblNewLabel_80.setVisible(false);
		}
	}

	protected void setMoreinfo(){
		// The attribute combo is usable only while the apply choice is selected.
		if(btn_moreinfoY.getSelection()){
			cb_productinfo.setEnabled(true);
		}else{
			cb_productinfo.setEnabled(false);
		}
	}
	/**
	 * 전시광고 선택시 추가 프리미엄을 선택할 수 없습니다.
	 */
	protected void setpre(){
		//전시광고 선택
		if(btn_exhibitnm.getSelection() && btn_premium.getSelection()){
			MessageDialog.openInformation(getShell(), TITLE, "\ud574\ub2f9 \uc0c1\ud488\uc740 \ud504\ub9ac\ubbf8\uc5c4(AD) or \uc804\uc2dc \uc0c1\ud488\uba85 \ud6a8\uacfc(AD)\uc640 \uc911\ubcf5\uc73c\ub85c\n\uc0ac\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_premium1.setSelection(false);
		btn_premium2.setSelection(false);
		btn_premium3.setSelection(false);
		lb_premium1.setVisible(false);
		cb_premium1.setVisible(false);
		lb_premium2.setVisible(false);
		cb_premium2.setVisible(false);
		lb_premium3.setVisible(false);
		cb_premium3.setVisible(false);
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_prodbold1.setSelection(false);
		btn_prodcolor1.setSelection(false);
		lb_prodbold1.setEnabled(false);
		btn_prodbold1.setEnabled(false);
		lb_prodcolor1.setEnabled(false);
		btn_prodcolor1.setEnabled(false);
		lb_prodcolor2.setVisible(false);
		cb_prodcolor1.setVisible(false);
		lb_prodcolor3.setVisible(false);
		txt_prodcolor1.setVisible(false);
		lb_prodbold2.setVisible(false);
		cb_prodbold1.setVisible(false);
		lb_prodbold3.setVisible(false);
		txt_prodbold1.setVisible(false);
		return;
		}
		if(btn_premiumYN.getSelection() && btn_premium.getSelection()){
			MessageDialog.openInformation(getShell(), TITLE, "\ud574\ub2f9 \uc0c1\ud488\uc740 \ud504\ub9ac\ubbf8\uc5c4(AD) or \uc804\uc2dc \uc0c1\ud488\uba85 \ud6a8\uacfc(AD)\uc640 \uc911\ubcf5\uc73c\ub85c\n\uc0ac\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
		btn_premiumYN.setSelection(false);
		btn_premium.setSelection(false);
		btn_premiumYN1.setSelection(false);
		btn_premiumtema1.setSelection(false);
		lb_premiumYN2.setVisible(false);
		cb_premiumYN1.setVisible(false);
		lb_premiumYN3.setVisible(false);
		txt_premiumYN1.setVisible(false);
		lb_premiumtema2.setVisible(false);
		cb_premiumtema1.setVisible(false);
		lb_premiumtema3.setVisible(false);
		txt_premiumtema1.setVisible(false);
		btn_exhibitnm.setSelection(false);
		btn_premium.setSelection(false);
		btn_premium1.setSelection(false);
		btn_premium2.setSelection(false);
		btn_premium3.setSelection(false);
		lb_premium1.setVisible(false);
		cb_premium1.setVisible(false);
		lb_premium2.setVisible(false);
		cb_premium2.setVisible(false);
		lb_premium3.setVisible(false);
		cb_premium3.setVisible(false);
		return;
		}

	}
	
	private void init(){
		// With no stored set every widget keeps its default. Otherwise each stored code is mapped
		// back to selections. A string switch throws NullPointerException on a null code, so every
		// code read by a switch must be present, and a value matching no case leaves the default
		// selection.
		if(addiDto!=null){				
			// In copy mode the title gets a copy suffix so the new row is distinguishable; other
			// modes show the title as stored.
			if(status.equals("copy")){
				txt_title.setText(addiDto.getTitle()+"   -복사본-");				
			}else{
				txt_title.setText(addiDto.getTitle());
			}
			
			
			// "1" checks category use and "0" clears it. The four combos are not refilled from the
			// stored codes; only catDto and the two result boxes are.
			switch(addiDto.getIsCategory()){
			case "0": btn_isCategY.setSelection(false); break;
			case "1": btn_isCategY.setSelection(true);  break;
			}
	    	
	    	txt_categNo.setText(addiDto.getShopcatno());
    		txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
    		
    		// Seeding catDto means saving without touching the category keeps the stored codes,
    		// number and name.
    		catDto.setShoplagcatcd(addiDto.getLagcatcd());
        	catDto.setShopmidcatcd(addiDto.getMidcatcd());
        	catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
        	catDto.setShopdetcatcd(addiDto.getDetcatcd());
        	catDto.setShopcatno(addiDto.getShopcatno());
        	catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
        	
        	
        	//1*1
        	if(addiDto.getImgOneOnOne().equals("Y")){
        		btn_imgOneOnOne.setSelection(true);
        		btn_imgThreeOnFour.setSelection(false);
        	}else{
        		btn_imgOneOnOne.setSelection(false);
        		btn_imgThreeOnFour.setSelection(true);
        	}
        	
        	// This second check runs last and decides the pair: 3:4 Y always ends with 3:4, and
        	// 3:4 N always ends with 1:1, so 1:1 Y with 3:4 N shows 1:1 and both N also shows 1:1.
        	if(addiDto.getImgThreeOnFour().equals("Y")){
        		btn_imgOneOnOne.setSelection(false);
        		btn_imgThreeOnFour.setSelection(true);
        	}else{
        		btn_imgOneOnOne.setSelection(true);
        		btn_imgThreeOnFour.setSelection(false);
        	}
			//판매방식.
			switch(addiDto.getSelmthdcd()){
			case "01" :
				btn_salemethod1.setSelection(true);
				btn_salemethod2.setSelection(false);
				break;
			case "02" :
				btn_salemethod2.setSelection(true);
				btn_salemethod1.setSelection(false);
				break;
			}
			
			// The release code is restored only for reservation sales, and the typed date only
			// when that code is 999.
			if(btn_salemethod2.getSelection()){
				scb_salemethod1.selectValue(addiDto.getPresaledate1());
				if(scb_salemethod1.getSelectionValue().equals("999")){
					txt_salemethod1.setText(addiDto.getPresaledate2());
				}
			}
			
			//상품상태
			scb_prodstatus.selectValue(addiDto.getProdstatus());
			// Months used are restored only for the used status 02.
			if(scb_prodstatus.getSelectionValue().equals("02")){//중고
				txt_used1.setText(addiDto.getUsedmonths());
			}
			// 01 selects yes and 02 no; setOverarea later keeps the pair consistent.
			switch(addiDto.getOverseasdelvyn()){
				case "01" : btn_overareaexpY.setSelection(true); //Y
				btn_overareaexpN.setSelection(false);
				break;
				case "02" : btn_overareaexpN.setSelection(true);// N
				btn_overareaexpY.setSelection(false);
				break;
			}
			
			switch(addiDto.getRentalyn()){
			case "Y" : btn_rental.setSelection(true);
				break;
			case "N" : btn_rental.setSelection(false);
				break;	
			}	
			
			// Rental amounts and fee radios are restored only when rental is on; otherwise they
			// keep their defaults and setRental disables them.
			if(btn_rental.getSelection()){
				txt_rentalcost1.setText(addiDto.getRentalcost());
				txt_rentalprieod1.setText(addiDto.getRentalperiod());		
				
				
				switch(addiDto.getInstyn()){
				
				case "01" :btn_instcost1.setSelection(true);
					  btn_instcost2.setSelection(false);
					  btn_instcost3.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "02" :btn_instcost2.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost3.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "03" :btn_instcost3.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost2.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "04" :btn_instcost4.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost2.setSelection(false);
					  btn_instcost3.setSelection(false);
					  break;
				}
			
				
				// The install amount is restored only for the paid code 03, matching what
				// okPressed saves.
				if(btn_instcost3.getSelection()){
					txt_instcost1.setText(addiDto.getInstcost());
				}
				
				
				
				switch(addiDto.getRegyn()){
				case "01" :
					btn_regcost1.setSelection(true);
					btn_regcost2.setSelection(false);
					btn_regcost3.setSelection(false);
					break;
				case "02" :
					btn_regcost2.setSelection(true);
					btn_regcost1.setSelection(false);
					btn_regcost3.setSelection(false);
					break;
				case "03" :
					btn_regcost3.setSelection(true);
					btn_regcost1.setSelection(false);
					btn_regcost2.setSelection(false);
					break;
				}
				if(btn_regcost2.getSelection()){			
					txt_regcost1.setText(addiDto.getRegcost());
				}
				
				switch(addiDto.getRecommyn()){
				case "01" : //Y
					btn_recommcost1.setSelection(true);
					btn_recommcost2.setSelection(false);
					
					break;
				case "02" : //N
					btn_recommcost2.setSelection(true);
					btn_recommcost1.setSelection(false);
					
					break;
				}
				
				if(btn_recommcost2.getSelection()){
					txt_recommcost1.setText(addiDto.getRecommcost());
				}
			}	
				// Sale period 01 means not set and 02 set; the dates are restored only for the
				// direct-entry value 999.
				switch(addiDto.getSaleperiodyn()){
				case "01" :
					btn_saleprieodN.setSelection(true);
					btn_saleprieodY.setSelection(false);
					break;
				case "02" : //Y
					btn_saleprieodY.setSelection(true);
					btn_saleprieodN.setSelection(false);					
					break;
				}
				
				if(btn_saleprieodY.getSelection()){
					scb_salesrtNend.selectValue(addiDto.getSaleperiodset());
					if(scb_salesrtNend.getSelectionValue().equals("999")){
						txt_salest.setText(addiDto.getSaleperiodsrt());
						txt_saleed.setText(addiDto.getSaleperiodend());
					}
				}
				switch(addiDto.getMinorselcnyn()){
				case "01" :
					btn_allage.setSelection(true);
					btn_19age.setSelection(false);
					break;
				case "02" : //Y
					btn_19age.setSelection(true);
					btn_allage.setSelection(false);					
					break;
				}
				switch(addiDto.getTaxsmall()){
				case "Y" : btn_tax.setSelection(true);
					break;
				case "N" : btn_tax.setSelection(false);
					break;	
				}	
				
				// The codes here are N and Y rather than 01 and 02, as written by okPressed.
				switch(addiDto.getSellimittypcd()){
				case "N" : // No
					btn_salecntN.setSelection(true);
					btn_salecntY.setSelection(false);
					break;
				case "Y" : // Yes
					btn_salecntY.setSelection(true);
					btn_salecntN.setSelection(false);
					break;
				}
				
				if(btn_salecntY.getSelection()){
					txt_salecnt1.setText(addiDto.getSellimittypcnt());
				}
				
				switch(addiDto.getImportdecyn()){
				case "Y" : btn_importnoY.setSelection(true);
					break;
				case "N" : btn_importnoY.setSelection(false);
					break;	
				}	

				if(btn_importnoY.getSelection()){
					txt_import1.setText(addiDto.getImportno());
				}
				switch(addiDto.getForabrdbuyclf()){
				case "Y" : btn_overarea.setSelection(true);
					break;
				case "N" : btn_overarea.setSelection(false);
					break;	
				}

				txt_as.setText(addiDto.getAsdetail());
				// Stored as the combo index, so parsing restores the same entry: "2" selects the
				// third item.
				cb_language.select(Integer.parseInt(addiDto.getProhibitedlan()));
				txt_uniqueness.setText(addiDto.getUniqueness());

				switch(addiDto.getSellburdenyn()){
				case "Y" : btn_sellerdiscount.setSelection(true);
					break;
				case "N" : btn_sellerdiscount.setSelection(false);
					break;	
				}	
				// The rate/amount choice and its value are restored only when the seller discount
				// was on.
				if(btn_sellerdiscount.getSelection()){
					//******************판매자 부담쿠폰 계산******************//
					//판매자 부담할인가 고정비율적용 
					switch(addiDto.getSellburdenfixrateyn()){
					case "01" : btn_prieodseller1.setSelection(true);//Y
						btn_prieodseller2.setSelection(false);
						break;
					case "02" : btn_prieodseller2.setSelection(true);//N 
						btn_prieodseller1.setSelection(false);
						break;	
					}	
					txt_prieodseller1.setText(addiDto.getSellburdenfixratecost());
				}
				
				//판매자 부담기한 선택 여부
				switch(addiDto.getSellburdenperiodyn()){
				case "Y" : btn_prieodseller.setSelection(true);
					break;
				case "N" : btn_prieodseller.setSelection(false);
					break;	
				}	
				if(btn_prieodseller.getSelection()){
					txt_prieodsrt.setText(addiDto.getSellburdenperiodsrt());
					txt_prieodend.setText(addiDto.getSellburdenperiodend());
				}
				
				// The five summary values are floats, so String.valueOf shows them with a decimal
				// part: a stored margin of 10 reads 10.0.
				txt_insdiscount.setText(String.valueOf(addiDto.getSellerDc()));// 가격할인
				txt_ratediscount.setText(String.valueOf(addiDto.getDc()));// 비율할인
				txt_cumdiscount.setText(String.valueOf(addiDto.getFlatDc()));// 누적할인
				txt_margindiscount.setText(String.valueOf(addiDto.getMargin()));// 마진할인
				txt_commdiscount.setText(String.valueOf(addiDto.getCommission()));// 수수료할인
				
				switch(addiDto.getModifyoptyn()){
				case "Y" : btn_necoptY.setSelection(true);
					btn_necoptN.setSelection(false);
					break;
				case "N" : btn_necoptN.setSelection(true);
					btn_necoptY.setSelection(false);
					break;	
				}	
				
				switch(addiDto.getAddoptyn()){
				case "Y" : btn_addoptY.setSelection(true);
					btn_addoptN.setSelection(false);
					break;
				case "N" : btn_addoptN.setSelection(true);
					btn_addoptY.setSelection(false);
					break;	
				}
				switch(addiDto.getOptexcluded50()){
				case "Y" : btn_opt50.setSelection(true);
					break;
				case "N" : btn_opt50.setSelection(false);
					break;	
				}	
				switch(addiDto.getOptexcluded20()){
				case "Y" : btn_opt20.setSelection(true);
					break;
				case "N" : btn_opt20.setSelection(false);
					break;	
				}	
				switch(addiDto.getOptsortyn()){//옵션 정렬사용 선택여부
				case "01" : btn_optsort1.setSelection(true);
					btn_optsort2.setSelection(false);
					btn_optsort3.setSelection(false);
					break;
				case "02" : btn_optsort2.setSelection(true);
					btn_optsort1.setSelection(false);
					btn_optsort3.setSelection(false);
					break;	
				case "03" : btn_optsort3.setSelection(true);
					btn_optsort1.setSelection(false);
					btn_optsort2.setSelection(false);
					break;	
				}
				switch(addiDto.getAddordoptyn()){//추가구매 선텍 여부
				case "Y" : btn_addiconfY.setSelection(true);
					btn_addiconfN.setSelection(false);
					break;
				case "N" : btn_addiconfN.setSelection(true);
					btn_addiconfY.setSelection(false);
					break;	
				}	
				switch(addiDto.getSoldoptyn()){//품절상품 구매 금지
				case "Y" : btn_soldoutY.setSelection(true);
					btn_soldoutN.setSelection(false);
					break;
				case "N" : btn_soldoutN.setSelection(true);
					btn_soldoutY.setSelection(false);
					break;	
				}	
				switch(addiDto.getCostcomparisonyn()){
				case "Y" : btn_costcomparison.setSelection(true);//선택사용
					break;
				case "N" : btn_costcomparison.setSelection(false);
					break;	
				}	
				switch(addiDto.getInteryn()){
				case "01" :
					btn_insbasic.setSelection(true);
					btn_insnobasic.setSelection(false);
					break;
				case "02" :
					btn_insnobasic.setSelection(true);
					btn_insbasic.setSelection(false);
					break;
				}
				// Dates and the month choice are restored only for additional installment, code
				// 02.
				if(btn_insnobasic.getSelection()){
					txt_term1.setText(addiDto.getInterperiodsrt());
					txt_term2.setText(addiDto.getInterperiodend());
					switch(addiDto.getInterperiodyn()){
					case "03" : //3
						btn_ins3.setSelection(true);
						btn_ins6.setSelection(false);
						btn_ins10.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "06" : //6
						btn_ins6.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins10.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "10" : //10 
						btn_ins10.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins6.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "12" : //12 
						btn_ins12.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins6.setSelection(false);
						btn_ins10.setSelection(false);
						break;
					}
				}	
				
				
			//적립금 부분.
				txt_point.setText(addiDto.getIpointcost());// 적립금
				// The point type is stored as the ShopCombo value 0 or 1, which equals the item
				// index, so it can be selected by index.
				cb_point.select(Integer.parseInt(addiDto.getIpointtype()));
				
				switch(addiDto.getDelvmethod()){//배송방법
				case "01" : 
					btn_delvmethod1.setSelection(true);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod3.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "02" : 
					btn_delvmethod2.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod3.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "03" : 
					btn_delvmethod3.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "04" : 
					btn_delvmethod4.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod3.setSelection(false);
					break;
				}
				
				// delvtype holds the index saved by okPressed; the bundle code or cost details are
				// restored only for the matching type.
				cb_expresstype.select(Integer.parseInt(addiDto.getDelvtype()));
				
				if(cb_expresstype.getSelectionIndex() == 1){//묶음배송
					scb_bundle.selectValue(addiDto.getDelvbundlecd());
				}else if(cb_expresstype.getSelectionIndex() == 2){//개별배송이라면..
					// Cost type codes 01 to 05 map to free, fixed, quantity-conditional, per-one
					// and per-n.
					switch(addiDto.getDelvcosttype()){//배송비 옵션
					case "01" : //배송비 옵션 무료  
						btn_delvfree.setSelection(true);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "02" : //배송비 옵션 선불	
						btn_delvsemen.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "03" : //배송비 옵션 조건부무료
						btn_delvconf.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "04" : //배송비 옵션 수량별
						btn_delv1cnt.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "05" : //배송비 옵션 수량별
						btn_delvncnt.setSelection(true);
						btn_delv1cnt.setSelection(false);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						break;
					}				
					
					// For free delivery, T checks the add-to-price box and restores its amount;
					// delvfreeyn restores the partly-paid check.
					if(btn_delvfree.getSelection()){
						// 배송방법 : 무료
						//무료배송 / 유료배송일 경우 
						switch(addiDto.getFreedelivery()){
						case "T" : btnCheckButton.setSelection(true);// 조건부 선택.
							txt_expprc.setText(String.valueOf(addiDto.getExpprc()));
							break;
						case "F" : btnCheckButton.setSelection(false);
							break;
						}
						
						
						switch(addiDto.getDelvfreeyn()){
						case "Y" : btn_delvfree1.setSelection(true);
							break;
						case "N" : btn_delvfree1.setSelection(false);
							break;	
						}	
					}else if(btn_delvsemen.getSelection()){
						// 배송방법 : 선불
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
					}else if(btn_delvconf.getSelection()){
						// 배송방법 : 조건부 무료 
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						// For the conditional type delvcost1 holds the quantity threshold; the
						// per-one and per-n branches reuse delvcost1 for their count.
						txt_delvconf1.setText(addiDto.getDelvcost1());
					}else if(btn_delv1cnt.getSelection()){
						//배송방법 : 수량별 설정
						switch(addiDto.getDelvcntyn()){
						case "Y" : btn_delv1cnt1.setSelection(true);
							break;
						case "N" : btn_delv1cnt1.setSelection(false);
							break;	
						}	
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						txt_delv1cnt1.setText(addiDto.getDelvcost1());
					}else if(btn_delvncnt.getSelection()){
						//배송방법 : 구매개수 
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						txt_delvncnt1.setText(addiDto.getDelvcost1());
					}					
				}

				// Quick delivery, return cost type, name output and remark position are all stored
				// as indexes and restored by parsing them.
				cb_quick.select(Integer.parseInt(addiDto.getDelvquick()));
				
				
				switch(addiDto.getDelvaddcostyn()){
				case "Y" : btn_jejuNisland.setSelection(true);
					break;
				case "N" : btn_jejuNisland.setSelection(false);
					break;	
				}	
				if(btn_jejuNisland.getSelection()){
					txt_jeju.setText(addiDto.getDelvjejucost());
					txt_island.setText(addiDto.getDelvislandcost());
				}
				
				// Selects an entry only if getRetAddress already loaded the return addresses;
				// otherwise nothing is selected.
				scb_retexp.selectValue(addiDto.getReturncd());
				cb_retexccost.select(Integer.parseInt(addiDto.getDelvretexcyn()));
								
				if(cb_retexccost.getSelectionIndex() == 1){
					txt_retexccost.setText(addiDto.getDelvretexccost());
				}
				
				txt_delvdetail.setText(addiDto.getDelvuniqueness());//배송 특이사항.
				
				
				
				//상품정보 제공고시
				switch(addiDto.getNoticetitleyn()){
				case "Y" : btn_noticeY.setSelection(true);
					btn_noticeN.setSelection(false);
					break;
				case "N" : btn_noticeN.setSelection(true);
					btn_noticeY.setSelection(false);
					break;	
				}	
				
				switch(addiDto.getNoticebatchyn()){
					case "Y" : btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
					case "N" : btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;	
				}
				
				if(btn_moreinfoY.getSelection()){
					scb_productinfo.selectValue(addiDto.getNoticecd());//제공고시 상품 정보
				}
				txt_attrimage.setText(addiDto.getNoticeimg());
				
				
				cb_prodnmout.select(Integer.parseInt(addiDto.getProdoutput()));
				txt_prodnmstart.setText(addiDto.getProdnmfirst());// 시작상품명
				txt_prodnmend.setText(addiDto.getProdnmlast());// 끝상품명
				txt_remarkstart.setText(addiDto.getRemarkfirst());// 비고시작
				txt_remarkend.setText(addiDto.getRemarklast());// 비고끝
				cb_remarkendout.select(Integer.parseInt(addiDto.getRemarkoutput()));

				// The size boxes are set again unconditionally further down, so only the checkbox
				// state depends on this flag.
				if(addiDto.getChangesize().equals("Y")){// 사이즈 변경
					btn_changesize.setSelection(true);
					txt_changesizex.setText(addiDto.getChangeSizeX());
					txt_changesizey.setText(addiDto.getChangeSizeY());
					txt_changesizew.setText(addiDto.getChangeSizeW());
					txt_changesizeh.setText(addiDto.getChangeSizeH());
				}
				
				
				// Rotation and scale are restored whatever the flags say.
				txt_rotaion.setText(String.valueOf(addiDto.getAngle()));
				txt_scaled.setText(String.valueOf(addiDto.getScalePercent()));
												
				if(addiDto.getMirrorImgYN().equals("Y")){//이미지 반전
					btn_mirrorImgYN.setSelection(true);
				}
				
				
				// Each detail HTML flag checks its box; the texts themselves are written again
				// below for every stored set.
				if(addiDto.getDetailkeywordb().equals("Y")){
					btn_detailkeyword.setSelection(true);
					txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
					txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
				}
				
				if(addiDto.getDetailproductcodeb().equals("Y")){
					btn_detailproductcode.setSelection(true);
					txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
					txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
				}
				
				if(addiDto.getDetailproductnameb().equals("Y")){
					btn_detailproductname.setSelection(true);
					txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
					txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
				}
				
				if(addiDto.getAddoptionlb().equals("Y")){
					btn_addoptionl.setSelection(true);
					txt_addoptionl.setText(addiDto.getAddOptionL());
				}
				
				if(addiDto.getAddoptionrb().equals("Y")){
					btn_addoptionr.setSelection(true);
					txt_addoptionr.setText(addiDto.getAddOptionR());
				}
			
				// These run after the flag checks, so the size texts always hold the stored
				// values, or stay empty when none was stored.
				txt_changesizex.setText(addiDto.getChangeSizeX() == null ? "" : addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY() == null ? "" : addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW() == null ? "" : addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH() == null ? "" : addiDto.getChangeSizeH());
				
				if(addiDto.getMirrorImgYN().equals("Y")){//이미지 반전
					btn_mirrorImgYN.setSelection(true);
				}
				// These run for every stored set, whatever the flags. String.valueOf renders a
				// null value as the text null rather than passing null to setText.
				txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
				txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
				
				txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
				txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
				
				txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
				txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
				
				// Unlike the lines above, a missing value leaves these boxes empty, because SWT's
				// Text.setText throws IllegalArgumentException on null.
				txt_addoptionl.setText(addiDto.getAddOptionL() == null ? "" : addiDto.getAddOptionL());
				txt_addoptionr.setText(addiDto.getAddOptionR() == null ? "" : addiDto.getAddOptionR());
				
			}
		}
		
	
	private void setShopCodeforCategory()
	{	
		// For one fixed shop id the account's display name is replaced by a fixed name before it
		// is shown; getCatefory looks the shop code up by this displayed text.
		if (dto.getShopid().equals("shop0004"))
			dto.setShopnm("바이즐");
		
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}
	
	
	private void getCatefory()
	{
		// Resolves the shop code from the displayed name, reads the account's detail row and loads
		// the large categories. The inner catch drops any Exception, leaving the combo as it was;
		// errors that are not Exceptions reach the outer catch and are rethrown unchanged through
		// rethrow$.
		try
		{
			ShoppingMallDao dao = new ShoppingMallDao();
			// This local loading bar shadows the field and is closed automatically when the block
			// ends, whether the lookups succeed or throw.
			try(IShopProgress loading = new com.qualevex.mlink.shop.common.ShopLoadingBar(getShell()))
			{
				// Clearing first keeps repeated searches from appending duplicate large
				// categories; the lower-level caches are kept.
				contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				
				
				// Positions 12, 4 and 7 of the detail row are read as the API key, password and
				// auth key; a row with fewer than 13 entries throws and is dropped by the catch
				// below.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);

				getLargeCatefory(shopId, shopPw, shopcd, authkey1);
			}
			catch(Exception ex)
			{
				
			}
		}
		catch(Throwable thrown)
		{
			throw rethrow$(thrown);
		}
	}
	
	
	protected void setCateglarge(String key) {
		 
		// Builds a level-2 request for the chosen large code, reusing cached rows when that code
		// was loaded before. A fresh answer is cached even when no command exists for the shop, as
		// an empty list; a failed request shows its message and is not cached, so choosing the
		// code again retries.
		IShopCategoryCommand ctx= null;
		// This local request object shadows the dto field for the rest of the method.
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);			
		
		List<List<String>> midium = new ArrayList<>();
		
		// Cache check: selecting large code A, then B, then A again sends only two requests.
		if (L2_contents.containsKey(key))
		{
			midium = L2_contents.get(key);
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
						 List<String> list = new ArrayList<>();
						 list.add(catdto.getCatmidcd());
						 list.add(catdto.getCatmidnm());
						 midium.add(list);
					}
				}
				
				L2_contents.put(key, midium);
			} catch (Exception e) {
				
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		
		// Rebinds the middle combo with a placeholder entry; the small and detail combos keep
		// whatever they held before.
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");	
		scb_categlagcd.getSelectionItem();
		
	}

	protected void setCategmidium(String key) {
		
		// Same pattern one level down: the request carries the current large code plus the chosen
		// middle code, and results are cached in L3 under the middle code.
		IShopCategoryCommand ctx= null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);			
		
		List<List<String>> small = new ArrayList<>();
		
		if (L3_contents.containsKey(key))
		{
			small = L3_contents.get(key);
			
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
						 List<String> list = new ArrayList<>();
						 list.add(catdto.getCatsmacd());
						 list.add(catdto.getCatsmanm());
						 small.add(list);
					}
				}

				L3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				
			}
			
		}
		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");	
		
		scb_categmidcd.getSelectionItem();
	}

	protected void setCategsmall(String key) {
		
		// Level 4 carries the large, middle and chosen small codes. Unlike the two levels above,
		// results are cached only when a command exists, so without a level-4 command each
		// selection asks again.
		IShopCategoryCommand ctx= null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
			
		List<List<String>> detail = new ArrayList<>();
		
		if (L4_contents.containsKey(key))
		{
			detail = L4_contents.get(key);
			
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
						 List<String> list = new ArrayList<>();
						 list.add(catdto.getCatdtlcd());
						 list.add(catdto.getCatdtlnm());
						 detail.add(list);
					}
					
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				
			}
			
		}
		scb_categdetcd.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 --");	
		
		scb_categsmlcd.getSelectionItem();
	}
	
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		
		// Level-1 request that sends the auth key instead of the API key. It registers this dialog
		// as listener, appends [code, name] rows to contents and binds them with the first-entry
		// label; any failure is shown as a message.
		IShopCategoryCommand ctx= null;
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);			

		List<ShopCategoryDto> args = Arrays.asList(dto);
		
		List<ShopCategoryDto> resultList =new ArrayList<>();
		
		try {
			
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);
			
			resultList = ctx.Completed(args);
			
			for(ShopCategoryDto catdto : resultList)
			{
				 List<String> list = new ArrayList<>();
				 list.add(catdto.getCatlrgcd());
				 list.add(catdto.getCatlrgnm());
				 contents.add(list);
			}
			
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");	
			
		} catch (Exception e) {			
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());			
		}
	}
	
	/**
	 * Requires that a category search has run, then writes the four chosen codes, company number,
	 * shop code, shop id and timestamp into catDto, resolves the number and full name, and reports
	 * one of three outcomes.
	 */
	protected void categorySave() {
	
		// shopcd is only assigned in getCatefory. Until that runs it is null, which is treated
		// like an empty code.
		if (shopcd == null || shopcd.equals(""))
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
		else			
		{
			try
			{
				String lagcd = scb_categlagcd.getSelectionValue();
				String midcd = scb_categmidcd.getSelectionValue();
				String smlcd = scb_categsmlcd.getSelectionValue();
				String detcd = scb_categdetcd.getSelectionValue();

				// The company number comes from the session. These values overwrite catDto before
				// the name lookup, so after a not-found message catDto already holds the new codes
				// and number with an empty site name.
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
				
				// The most specific selected category level becomes the category number
				String val = Arrays.asList(detcd, smlcd, midcd, lagcd)
					       .stream()
					       .filter(p -> !p.isEmpty())
					       .findFirst()
					       .orElse("");							
				// For detail "", small "S1", middle "M1" and large "L1" the number is S1; with all
				// four empty it is the empty string.
				catDto.setShopcatno(val);			
				
				ShopProductDao dao = ShopProductDao.get();
				
				// Looks up the mall category by shop code and number; a null name counts as not
				// found.
				ShopCateDto.MallCategoryList gmCatefullname = dao.getFindShopCategory(shopcd, val);
				
				String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();					
				
				catDto.setShopcatsitenm(fullname);
				
				// Three outcomes: nothing chosen, a number missing from the category map, or
				// success, which alone updates the two result boxes.
				if (fullname.equals("") && val.equals(""))
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");											
				else if (fullname.equals(""))
					MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				else
				{
					txt_categNo.setText(val);
					txt_shopcatsitenm.setText(fullname);	
					
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");		

				}
				
				
			}
			catch (Exception ex)
			{
				
			}
		}
	}
	
	
	private void setAttrProductNotice()
	{		
		// Maps each attribute to a CodeItem of code and name; this must run before init so the
		// stored notice code can be selected.
		List<CodeItem> datas = attrsource.stream().map(p -> new CodeItem(p.getAttrcd(), p.getAttrnm())).collect(Collectors.toList());
		scb_productinfo.setDataSource(datas);										
	}

	protected void setcategSetting()
	{
		// Disabling the composite blocks input to all of its children. Unchecking also clears the
		// number and site name in both boxes and in catDto, while the four codes in catDto stay.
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

	protected void setsizeSetting()
	{
		// All four size boxes follow the checkbox together.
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
	
	protected void setdetailSetting()
	{
		// Both keyword HTML boxes follow the checkbox together.
		if (btn_detailkeyword.getSelection()) {
			
			txt_detailkeywordL.setEnabled(true);			
			txt_detailkeywordR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailkeywordL.setEnabled(false);			
			 txt_detailkeywordR.setEnabled(false);                  
		    	
			 	     
	     }
	}
	
	protected void setdetailSetting1()
	{
		// Both product-code HTML boxes follow the checkbox together.
		if (btn_detailproductcode.getSelection()) {
			
			txt_detailproductcodeL.setEnabled(true);	
			txt_detailproductcodeR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailproductcodeL.setEnabled(false);	
	    	 txt_detailproductcodeR.setEnabled(false);		    	 
	     }
	}	

	protected void setdetailSetting2()
	{
		// Both product-name HTML boxes follow the checkbox together.
		if (btn_detailproductname.getSelection()) {
			
			txt_detailproductnameL.setEnabled(true);	
			txt_detailproductnameR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailproductnameL.setEnabled(false);	
	    	 txt_detailproductnameR.setEnabled(false);		    	 
	     }
	}
	
	protected void setoptionSetting()
	{
		// The left option box follows its checkbox.
		if (btn_addoptionl.getSelection()) {

			
			txt_addoptionl.setEnabled(true);	


	     } else {
	    	
	    	
	    	 txt_addoptionl.setEnabled(false);	
	     
	     }
	}
	
	protected void setoptionSetting2()
	{
		// The right option box follows its checkbox.
		if (btn_addoptionr.getSelection()) {

			
			txt_addoptionr.setEnabled(true);	


	     } else {
	    	
	    	
	    	 txt_addoptionr.setEnabled(false);	
	     
	     }
	}
	protected void getRetAddress()
	{
		try
		{
			// Starts from an empty list; any failure below is swallowed before setDataSource runs,
			// leaving the return combo without items and showing no message.
			addressRetDto = new ArrayList<>();
			// An empty anonymous implementation is enough to call loginCookie, which the interface
			// itself supplies.
			IShopCommonLogin is = new IShopCommonLogin() {};
			
			// Logs in with the account's credentials; the returned map serves both as the cookie
			// jar for the requests below and as the source of the seller entry number.
			Map<String, String> mapCookie = is.loginCookie(dto.getShop_userid()
					, dto.getShopPw(), dto.getShopid(), true, dto.getAuthkey1());

			String entrNo = mapCookie.get("entrNo");
										
		    // Both requests are GETs that send the login cookies, follow redirects and accept
		    // non-HTML bodies, since the answers are parsed as JSON.
		    Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/enterprise/delivery-cost-policy/list/"+entrNo+"/1/1")
					   .cookies(mapCookie)							   
					   .method(Connection.Method.GET)
					   .ignoreContentType(true)
					   .followRedirects(true)
					   .execute();

		    JsonParser jsonParser = new JsonParser();
			
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			JsonArray jsonArray = jsonObject.get("list").getAsJsonArray();
	
			// Return-center list for the entry number; its "list" array becomes the combo rows.
			rs = Jsoup.connect("https://seller.buyzle.co.kr/enterprise/delivery-address/return-center/list/"+entrNo+"/1/0")
					   .cookies(mapCookie)
					   .method(Connection.Method.GET)
					   .ignoreContentType(true)
					   .followRedirects(true)
					   .execute();
			
			jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			jsonArray = jsonObject.get("list").getAsJsonArray();
			
			if(jsonArray.size() > 0)
			{
				for(int i=0; i < jsonArray.size(); i++)
				{
					JsonObject eachObject = jsonArray.get(i).getAsJsonObject();
					
					DeliveryAddressDto dto = new DeliveryAddressDto();
					
					// The numeric id is normalised through BigDecimal: "1200.00" becomes 1200 and
					// "1234" stays 1234, so the code is the same however the number was
					// serialised.
					BigDecimal bd = new BigDecimal(eachObject.get("entrDelvInfoNo").getAsString());
					dto.setRetcode(bd.stripTrailingZeros().toPlainString());
					
					dto.setRetaddr(eachObject.get("delvAddr1").getAsString() + " " +  eachObject.get("delvAddr2").getAsString());
					dto.setRetcel(eachObject.get("delvHp").getAsString());
					dto.setRettel(eachObject.get("delvTelNo").getAsString());

					addressRetDto.add(dto);
				}
			}
				
			// Code items pair each return code with its address; init later selects the stored
			// code among them.
			List<CodeItem> addrdatas = addressRetDto.stream().map(p -> new CodeItem(p.getRetcode(), p.getRetaddr())).collect(Collectors.toList());
				

			scb_retexp.setDataSource(addrdatas);	
			
		}
		catch(Exception ex)
		{
		}
	}
	
	
	/**
	 * Validates in a fixed order and returns on the first failure, leaving the dialog open; then
	 * builds a new record from every control and saves it. The dialog closes only when the DAO
	 * reports a non-zero result.
	 */
	@Override
	protected void okPressed() {

		try{

			//필수요소 유효성 체크
			if (txt_title.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			}

			// A checked category requires a number stored in catDto by categorySave or init.
			if (btn_isCategY.getSelection()) {
				if (catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"카테고리를 입력 후 [저장] 버튼으로 확인해주세요.");
					btn_isCategY.setFocus();
					return;

				}
			}
			
			if(txt_as.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "A/S 가능여부를 작성하여 주시기 바랍니다.");
				txt_as.setFocus();
				return;
			}
			
			//묶음배송
			if(cb_expresstype.getSelectionIndex()==1){
				//묶음배송코드 체크
				if(scb_bundle.getSelectionValue().equals("")){
					// The bundle combo must hold a non-empty value when the bundle type is chosen.
					MessageDialog.openInformation(getShell(), TITLE, "묶음배송 값을 선택해주시기 바랍니다.");
					return;
				}
			}

			//조건부배송
			if(cb_expresstype.getSelectionIndex() == 2){

				//조건배송 구분 체크
				if(!btn_delvfree.getSelection() && !btn_delvsemen.getSelection() && 
						!btn_delvconf.getSelection() && !btn_delvncnt.getSelection() && !btn_delv1cnt.getSelection()){ 
					// For the separate-cost type a cost radio is required, and each radio then has
					// its own required boxes below.
					MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택하여주시기 바랍니다.");
					return;
				}

				//조건별 입력값 체크
				if (btn_delvsemen.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}	
				}

				if(btn_delvconf.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}	

					if(txt_delvconf1.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "수량 조건부 무료 조건을 입력해 주시기 바랍니다.");
						return;
					}
				}

				if(btn_delv1cnt.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}		
				}

				if(btn_delvncnt.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}

					if(txt_delvncnt1.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "n개 당 배송비 조건을 입력하여 주시기 바랍니다.");
						return;
					}
				}

				//변경 사이즈 체크
				if(btn_changesize.getSelection()){
					// The size and detail HTML checks sit inside the separate-cost block, so they
					// run only when delivery type index 2 is chosen.
					if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || 
							txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가키워드
				if(btn_detailkeyword.getSelection()){
					if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가상품코드
				if(btn_detailproductcode.getSelection()){
					if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가상품명
				if(btn_detailproductname.getSelection()){
					if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}
			}


			// A fresh object collects the values, so fields not written below keep the DTO's own
			// defaults; addiDto itself is not modified.
			ShopInterParkAdditionalDto additiDto = new ShopInterParkAdditionalDto();
			
			additiDto.setTitle(txt_title.getText());
			additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			// The shop code stored with the set is the account's shop id.
			additiDto.setShopcd(dto.getShopid());

			// For a copy, the target shop sequence and user id come from the last constructor when
			// both were given; every other case uses the account's own values.
			if (status!=null){
				if (status.equals("copy")){						//복사 호출시
					if (shopSeq!=null && shoppingID!=null){										//shopSeq: 상품번호
						additiDto.setShopseq(shopSeq);
						additiDto.setShopid(shoppingID);										//쇼핑몰 아이디
					}
					else{																		//따로 받은 값이 없을 때는 dto 값 사용
						additiDto.setShopseq(dto.getShopseq());
						additiDto.setShopid(dto.getShop_userid());	
					}
				}
				else{
					additiDto.setShopseq(dto.getShopseq());
					additiDto.setShopid(dto.getShop_userid());
				}

			}
			else{
				additiDto.setShopseq(dto.getShopseq());
				additiDto.setShopid(dto.getShop_userid());
			}


			// 02 for reservation, else 01; the release code and date are saved only for
			// reservation, and the date only with code 999.
			additiDto.setSelmthdcd(btn_salemethod2.getSelection() ? "02" : "01");
			//판매예정
			if (additiDto.getSelmthdcd().equals("02")){
				additiDto.setPresaledate1(scb_salemethod1.getSelectionValue());
				if (additiDto.getPresaledate1().equals("999")){
					additiDto.setPresaledate2(txt_salemethod1.getText());
				}
			}

			//제품상태
			additiDto.setProdstatus(scb_prodstatus.getSelectionValue());

			//중고일경우
			if (additiDto.getProdstatus().equals("02")){
				additiDto.setUsedmonths(txt_used1.getText());
			}
			//해외직구여부
			additiDto.setOverseasdelvyn(btn_overareaexpY.getSelection() ? "01" : btn_overareaexpN.getSelection() ? "02" : "00");
			//세트상품여부
			additiDto.setSetinfoyn("N");
			//렌탈 여부
			additiDto.setRentalyn(btn_rental.getSelection() ? "Y" : "N");
			//렌탈 시
			if (additiDto.getRentalyn().equals("Y")){
				// Blank rental amounts are saved as "0"; dependent fee amounts are saved only for
				// their paid code, so a free install, code 02, saves no amount.
				additiDto.setRentalcost(txt_rentalcost1.getText().trim().length() == 0 ? "0" : txt_rentalcost1.getText());
				additiDto.setRentalperiod(txt_rentalprieod1.getText().trim().length() == 0 ? "0" : txt_rentalprieod1.getText());
				// Chained conditionals map the first selected radio to its code and fall back to
				// 00 when none is selected; the same pattern is used throughout this method.
				additiDto.setInstyn(btn_instcost1.getSelection() ? "01" : btn_instcost2.getSelection() ? "02" : btn_instcost3.getSelection() ? "03" : btn_instcost4.getSelection() ? "04" : "00");
				if (additiDto.getInstyn().equals("03")){
					additiDto.setInstcost(txt_instcost1.getText().trim().length() == 0 ? "0" : txt_instcost1.getText());
				}
				additiDto.setRegyn(btn_regcost1.getSelection() ? "01" : btn_regcost2.getSelection() ? "02" : btn_regcost3.getSelection() ? "03" : "00");
				if (additiDto.getRegyn().equals("02")){
					additiDto.setRegcost(txt_regcost1.getText().trim().length() == 0 ? "0" : txt_regcost1.getText());
				}
				additiDto.setRecommyn(btn_recommcost1.getSelection() ? "01" : btn_recommcost2.getSelection() ? "02" : "00");
				if (additiDto.getRecommyn().equals("02")){
					additiDto.setRecommcost(txt_recommcost1.getText().trim().length() == 0 ? "0" : txt_recommcost1.getText());
				}
			}
			//판매기간 사용여부
			additiDto.setSaleperiodyn(btn_saleprieodN.getSelection() ? "01" : btn_saleprieodY.getSelection() ? "02" : "00");
			//판매기간 설정
			if (additiDto.getSaleperiodyn().equals("02")){
				additiDto.setSaleperiodset(scb_salesrtNend.getSelectionValue());
				if (additiDto.getSaleperiodset().equals("999")){
					additiDto.setSaleperiodsrt(txt_salest.getText());
					additiDto.setSaleperiodend(txt_saleed.getText());
				}
			}
			//성인상품
			additiDto.setMinorselcnyn(btn_allage.getSelection() ? "01" : btn_19age.getSelection() ? "02" : "00");
			//소형가전
			additiDto.setTaxsmall(btn_tax.getSelection() ? "Y" : "N");
			//브랜드
			additiDto.setBrandyn("00");
			//중분류
			additiDto.setMidcategyn("00");
			//판매수량제한
			additiDto.setSellimittypcd(btn_salecntN.getSelection() ? "N" : btn_salecntY.getSelection() ? "Y" : "00");
			// The limit count is saved only for Y, with a blank box saved as 0.
			if (additiDto.getSellimittypcd().equals("Y")){
				additiDto.setSellimittypcnt(txt_salecnt1.getText().trim().length() == 0 ? "0" : txt_salecnt1.getText());
			}
			//추천도서
			additiDto.setBooklist("N");
			//수입신고
			additiDto.setImportdecyn(btn_importnoY.getSelection() ? "Y" : "N");
			if (additiDto.getImportdecyn().equals("Y")){
				additiDto.setImportno(txt_import1.getText());
			}
			//해외구매대행
			additiDto.setForabrdbuyclf(btn_overarea.getSelection() ? "Y" : "N");
			//AS 서비스 내역
			additiDto.setAsdetail(txt_as.getText());
			//등록금지어
			additiDto.setProhibitedlan(String.valueOf(cb_language.getSelectionIndex()));
			//특이사항
			additiDto.setUniqueness(txt_uniqueness.getText());
			//판매자 부담할인
			additiDto.setSellburdenyn(btn_sellerdiscount.getSelection() ? "Y" : "N");
			//정액할인
			if (additiDto.getSellburdenyn().equals("Y")){
				// Seller discount kind, 01 rate or 02 amount, and its value, blank as 0, are saved
				// only while the discount is on.
				additiDto.setSellburdenfixrateyn(btn_prieodseller1.getSelection() ? "01" : btn_prieodseller2.getSelection() ? "02" : "00");
				additiDto.setSellburdenfixratecost(txt_prieodseller1.getText().trim().length() == 0 ? "0" : txt_prieodseller1.getText());
			}
			//판매자 기간선정
			additiDto.setSellburdenperiodyn(btn_prieodseller.getSelection() ? "Y" : "N");
			// Period dates are saved only while the period checkbox is checked.
			if(additiDto.getSellburdenperiodyn().equals("Y")) {
				additiDto.setSellburdenperiodsrt(txt_prieodsrt.getText());
				additiDto.setSellburdenperiodend(txt_prieodend.getText());
			}
			//판매가에 대한 판매자 일부할인율(%)
			additiDto.setSellerDc(Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			//판매가에 대한 대행사 일부할인
			additiDto.setDc(Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			//판매가에 대한 대행사 정률 할인 금액
			additiDto.setFlatDc(Float.parseFloat(txt_cumdiscount.getText().trim().length() == 0 ? "0" : txt_cumdiscount.getText()));
			//판매가에 대한 마진(%)
			additiDto.setMargin(Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			//판매가에 대한 수수료(%)
			additiDto.setCommission(Float.parseFloat(txt_commdiscount.getText().trim().length() == 0 ? "0" : txt_commdiscount.getText()));
			
			// The five summary values just read are parsed with Float.parseFloat; text that is not
			// a number, such as abc in the margin box, throws, and the outer catch reports it
			// without saving.
			additiDto.setModifyoptyn(btn_necoptY.getSelection() ? "Y" : btn_necoptN.getSelection() ? "N": "00");

			//옵션
			additiDto.setAddoptyn(btn_addoptY.getSelection() ? "Y" : btn_addoptN.getSelection() ? "N" : "00");
			//50개 제외
			additiDto.setOptexcluded50(btn_opt50.getSelection() ? "Y" : "N");
			//20개 제외
			additiDto.setOptexcluded20(btn_opt20.getSelection() ? "Y" : "N");

			//옵션 표출순서
			additiDto.setOptsortyn(btn_optsort1.getSelection() ? "01" : btn_optsort2.getSelection() ? "02" : btn_optsort3.getSelection() ? "03" : "00");
			//추가주문확인사용 유무
			additiDto.setAddordoptyn(btn_addiconfY.getSelection() ? "Y" : btn_addiconfN.getSelection() ? "N" : "00");
			//품절상품 표시
			additiDto.setSoldoptyn(btn_soldoutY.getSelection() ? "Y" : btn_soldoutN.getSelection() ? "N" : "00");
			//가격 비교
			additiDto.setCostcomparisonyn(btn_costcomparison.getSelection() ? "Y" : "N");
			//할부조건
			additiDto.setInteryn(btn_insbasic.getSelection() ? "01" : btn_insnobasic.getSelection() ? "02" : "00");
			// Term dates and the month code are saved only for additional installment, code 02.
			if (additiDto.getInteryn().equals("02")){
				additiDto.setInterperiodsrt(txt_term1.getText());
				additiDto.setInterperiodend(txt_term2.getText());
				additiDto.setInterperiodyn(btn_ins3.getSelection() ? "03" : btn_ins6.getSelection() ? "06" : btn_ins10.getSelection() ? "10" : btn_ins12.getSelection() ? "12" : "00");
			}
			//포인트 적립
			additiDto.setIpointcost(txt_point.getText().trim().length() == 0 ? "0" : txt_point.getText().trim());
			// Saves the ShopCombo value, 0 for percent or 1 for points.
			additiDto.setIpointtype(String.valueOf(scb_point.getSelectionValue()));
			//포인트 추가
			additiDto.setIpointmallyn("N"); // 미사용
			//상품공시서비스
			additiDto.setProdnoticeerryn("0"); //미사용
			//배송방법
			additiDto.setDelvmethod(btn_delvmethod1.getSelection() ? "01" : btn_delvmethod2.getSelection() ? "02" : btn_delvmethod3.getSelection() ? "03" : btn_delvmethod4.getSelection() ? "04" : "00");
			//배송비 유형
			additiDto.setDelvtype(String.valueOf(cb_expresstype.getSelectionIndex()));
			//묶음배송
			if (additiDto.getDelvtype().equals("1")){
				// The bundle code is saved only for delivery type 1.
				additiDto.setDelvbundlecd(scb_bundle.getSelectionValue());
			}
			//조건부배송
			if (additiDto.getDelvtype().equals("2")){
				// Codes 01 to 05 follow the radio order free, fixed, conditional, per-one, per-n;
				// each branch saves only that type's boxes.
				additiDto.setDelvcosttype(btn_delvfree.getSelection() ? "01" : btn_delvsemen.getSelection() ? "02" : btn_delvconf.getSelection() ? "03" : btn_delv1cnt.getSelection() ? "04" : btn_delvncnt.getSelection() ? "05" : "00");
				if (additiDto.getDelvcosttype().equals("01")){
					additiDto.setDelvfreeyn(btn_delvfree1.getSelection() ? "Y" : "N");
					
					// 무료배송 기준금액 사용 여부
					additiDto.setFreedelivery(btnCheckButton.getSelection() ? "T" : "F");
					// The added amount is converted with convertToInt only when the add-to-price
					// box is checked.
					if(additiDto.getFreedelivery().equals("T")) {
						additiDto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
					}
				}
				else if (additiDto.getDelvcosttype().equals("02")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("03")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					// For the conditional type delvcost1 is the quantity threshold; per-one and
					// per-n reuse delvcost1 for their count.
					additiDto.setDelvcost1(txt_delvconf1.getText().trim().length() == 0 ? "0" : txt_delvconf1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("04")){
					additiDto.setDelvcntyn(btn_delv1cnt1.getSelection() ? "Y" : "N");
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvcost1(txt_delv1cnt1.getText().trim().length() == 0 ? "0" : txt_delv1cnt1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("05")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvcost1(txt_delvncnt1.getText().trim().length() == 0 ? "0" : txt_delvncnt1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
			}
			//퀵서비스 설정
			additiDto.setDelvquick(String.valueOf(cb_quick.getSelectionIndex()));
			//제주도
			additiDto.setDelvaddcostyn(btn_jejuNisland.getSelection() ? "Y" : "N");
			// Island costs are saved only while the checkbox is on, blank as 0.
			if (additiDto.getDelvaddcostyn().equals("Y")){
				additiDto.setDelvjejucost(txt_jeju.getText().trim().length() == 0 ? "0" : txt_jeju.getText());
				additiDto.setDelvislandcost(txt_island.getText().trim().length() == 0 ? "0" : txt_island.getText());
			}
			//반품주소
			additiDto.setReturncd(scb_retexp.getSelectionValue());
			// The address text comes from the selected item's name, or is empty when nothing is
			// selected.
			additiDto.setReturnaddr((scb_retexp.getSelectionItem() == null) ? "" : scb_retexp.getSelectionItem().getName());
			//반품교환 배송비
			additiDto.setDelvretexcyn(String.valueOf(cb_retexccost.getSelectionIndex()));
			// The return/exchange cost is saved only for index 1.
			if (additiDto.getDelvretexcyn().equals("1")){
				additiDto.setDelvretexccost(txt_retexccost.getText().trim().length() == 0 ? "0" : txt_retexccost.getText());
			}

			additiDto.setDelvuniqueness(txt_delvdetail.getText());
			//고시정보
			additiDto.setNoticetitleyn(btn_noticeY.getSelection() ? "Y" : btn_noticeN.getSelection() ? "N" : "00");
			additiDto.setNoticebatchyn(btn_moreinfoN.getSelection() ? "N" : btn_moreinfoY.getSelection() ? "Y" : "00");
			//항목선택
			if (additiDto.getNoticebatchyn().equals("Y")){
				additiDto.setNoticecd(scb_productinfo.getSelectionValue());
			}

			additiDto.setNoticeimg(txt_attrimage.getText());
			additiDto.setProdoutput(String.valueOf(cb_prodnmout.getSelectionIndex()));
			additiDto.setProdnmfirst(txt_prodnmstart.getText());
			additiDto.setProdnmlast(txt_prodnmend.getText());
			additiDto.setRemarkfirst(txt_remarkstart.getText());
			additiDto.setRemarklast(txt_remarkend.getText());
			additiDto.setRemarkoutput(String.valueOf(cb_remarkendout.getSelectionIndex()));
			//사이즈 변경
			additiDto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			//추가키워드
			additiDto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			//추가상품코드
			additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			//추가상품명
			additiDto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");

			additiDto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			additiDto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");

			// Size values are saved only when the resize flag is Y.
			if (additiDto.getChangesize().equals("Y")){
				additiDto.setChangeSizeX(txt_changesizex.getText());
				additiDto.setChangeSizeY(txt_changesizey.getText());
				additiDto.setChangeSizeW(txt_changesizew.getText());
				additiDto.setChangeSizeH(txt_changesizeh.getText());
			}

			//대표이미지 회전
			additiDto.setAngle(txt_rotaion.getText());
			//대표이미지 확대 축소
			additiDto.setScalePercent(txt_scaled.getText());			
			//대표이미지 상하 반전
			additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");	
			
			// Each pair of detail HTML texts is saved only when its flag is Y.
			if(additiDto.getDetailkeywordb().equals("Y")){
				additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
				additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(additiDto.getDetailproductcodeb().equals("Y")){
				additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(additiDto.getDetailproductnameb().equals("Y")){
				additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(additiDto.getAddoptionlb().equals("Y")){
				additiDto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(additiDto.getAddoptionrb().equals("Y")){
				additiDto.setAddOptionR(txt_addoptionr.getText());
			}
			// 카테고리
			if(btn_isCategY.getSelection())
				additiDto.setIsCategory("1");
			else 
				additiDto.setIsCategory("0");
			
			// Category codes, number and name come from catDto rather than from the combos, so
			// they reflect the last categorySave or the loaded set.
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());

			ShoppingMallDao dao = new ShoppingMallDao();

			try{
				// With no stored set, the row is inserted with the number getSeqNumber returns
				// plus one.
				if (addiDto == null){
					int seq = dao.getSeqNumber(dto.getShopid());
					int result = dao.ShopInterParkAdditionalInsert(additiDto, seq+1);
			
					if (result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				}
				else{
					// Modify updates the row keyed by the loaded set's sequence and shop code;
					// copy inserts like a new set. Any other status saves nothing and leaves the
					// dialog open.
					if (status.equals("modify")){
						int result = dao.ShopInterParkAdditionalUpdate(addiDto.getSeq(), addiDto.getShopcd(), additiDto);

						if (result !=0){
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					}
					else if (status.equals("copy")){
						int seq = dao.getSeqNumber(dto.getShopid());
						int result = dao.ShopInterParkAdditionalInsert(additiDto, seq+1);

						if (result !=0){
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}
				}

			}catch (Exception e){
				// Database errors keep the dialog open and show the exception message.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}

		}catch (Exception e){
			// Exceptions raised while reading the controls, such as a non-numeric summary value,
			// are reported here.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Both IShopListener methods do nothing here; the category commands receive this dialog as
	 * their listener, but its events are ignored.
	 */
	@Override
	public void addEventListner(IShopListener listner) {

	}

	@Override
	public void onEvent(String searchKeyword) {
	}

	/**
	 * Looks up a help page by a fixed key and the shop id, and opens it in a browser only when a
	 * page address is found.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if (url != null)
		{YDMAHttpUtil.browser(url);}
	}

	/**
	 * Routes the three button ids to their handlers; any other id is ignored.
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
	 * Creates help, save and close in that order, which fixes their order in the button bar.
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
	 * The title is set before the superclass configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed starting size; each tab scrolls when its content is larger.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1219, 1000);
	}

	// Fills the discount summary fields from the seller discount and point settings
	private void discount(){
		int seller_total=0;
		float seller_rate_total=0;
		int point_total=0;
		float point_rate=0;


		// Seller part: the amount radio gives a whole-won total and the rate radio a percent, both
		// zero when the discount is off or neither radio is chosen. Amounts are parsed as int and
		// rates as float.
		if(btn_sellerdiscount.getSelection()){
			if(btn_prieodseller2.getSelection()){
				seller_total=(txt_prieodseller1.getText().equals("")? 0:Integer.parseInt(txt_prieodseller1.getText()));
				seller_rate_total=0;
			}
			if(btn_prieodseller1.getSelection()){
				seller_total=0;
				seller_rate_total=(txt_prieodseller1.getText().equals("")? 0:Float.valueOf(txt_prieodseller1.getText()));
			}
		}else{
			seller_total=0;
			seller_rate_total=0;
		}

		// Point part uses the ShopCombo value: 1 counts points as an amount, 0 as a percent.
		// Example: rate 10 with points at 3 percent writes 10.0, 3.0 and 0; amount 2000 with 500
		// points writes 0.0, 0.0 and 2500.
		if(scb_point.getSelectionValue().equals("1")){
			point_total=(txt_point.getText().equals("")? 0:Integer.parseInt(txt_point.getText()));
			point_rate=0;
		}
		if(scb_point.getSelectionValue().equals("0")){
			point_total=0;
			point_rate=(txt_point.getText().equals("")? 0:Float.valueOf(txt_point.getText()));
		}
		// The seller rate goes to the first box, the point rate to the second, and the sum of the
		// two amounts to the third.
		txt_insdiscount.setText(String.valueOf(seller_rate_total));
		txt_ratediscount.setText(String.valueOf(point_rate));
		txt_cumdiscount.setText(String.valueOf(seller_total+point_total));
	}

	/**
	 * Generic throw helper: the cast to T is erased at run time, so any Throwable, checked or not,
	 * leaves a method that declares none. Callers write throw before the call only to satisfy the
	 * compiler.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
