/*
 * Edits one stored set of Coupang listing defaults in a four-tab SWT/JFace dialog and saves it
 * through ShoppingMallDao. The constructors keep the order/shop DTO, the existing additional DTO
 * (null for a new set), an optional status and a progress handle, and they preload the courier and
 * notice-attribute lists. createDialogArea builds the widgets, loads outbound and return places
 * from the Coupang open API, and fills the combos. It then copies the stored set in through init
 * and runs the enable helpers so dependent fields match. Category combos fill level by level on
 * selection, with results cached per parent code. okPressed validates the form, builds a new DTO
 * and inserts or updates it.
 */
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
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkAdditionalCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.stream.Collectors;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Dialog for managing Coupang additional product information.
 */
public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener {

	/**
	 * Window title, and the caption of every message box this dialog opens, including the
	 * validation and save results in okPressed.
	 */
	String TITLE = "쿠팡 부가정보 관리";

	ProductSetDialog opener;
	Product11stManager opener1;

	/**
	 * btnOk, btnCancel and btn_help are created in createButtonsForButtonBar, and buttonPressed
	 * routes their ids to the matching handlers.
	 */
	Button btnOk, btnCancel, btn_help;

	/**
	 * Owner handed to every AWT FileDialog opened by the setImage* pickers.
	 */
	JFrame frame;
	/**
	 * Holds the most recent file picker. Each setImage* method replaces it with a new load dialog
	 * before showing it.
	 */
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

	/**
	 * Wraps the delivery-charge-type combo. Four entries share the value CONDITIONAL_FREE, so
	 * setDelvCostType and init tell them apart by item name and by the indices 2, 3, 4 and 6, not
	 * by value.
	 */
	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	/**
	 * Courier list loaded by each constructor from ShopCommonDao.getExpress for the order's shop
	 * id, then mapped into scb_express by setExpress. A failed load is swallowed and leaves it
	 * null.
	 */
	private List<ShopDeliveryDto> datasource = null;
	String shopid;
	/**
	 * Shop code resolved in getCatefory from the displayed shop name. The category context lookups
	 * and categorySave key on it.
	 */
	String shopcd;

	private Text txt_brandnm;
	Button btn_proddtl;

	Button btn_setdtl;

	Composite composite_3;
	Label lblNewLabel_3;
	Label lblNewLabel_4;
	Label lblNewLabel_5;

	private Text txt_barcodersp;




	/**
	 * Sale start and end dates, stored as text in the 1999-01-01 pattern shown to the user. They
	 * are filled by the CommonCal popup or typed, and okPressed replaces a blank start with today
	 * and a blank end with 2099-01-01.
	 */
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


	/**
	 * Delivery charge inputs, read back as text in okPressed, where a blank value is stored as
	 * "0". Their enablement follows the charge type chosen in setDelvCostType.
	 */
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

	/**
	 * txt_insdiscount mirrors txt_discount through discount(). The margin and commission fields
	 * start at 10 and 13. okPressed parses every one of these with Float.parseFloat except
	 * txt_discount, which is stored as text.
	 */
	private Text txt_title;
	private Text txt_discount;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;

	/**
	 * Radio pair for the discount base price. setDisCount reads it to enable the input, and
	 * discount() reads it to pick the applied value.
	 */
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

	/**
	 * Used-goods grade combo, wrapped by scb_usedstatus with stored codes such as REFURBISHED.
	 * setUsed enables it only while btn_usedY is selected.
	 */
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
	/**
	 * Delivery charge type combo. Index 0 is the placeholder, which okPressed rejects.
	 */
	Combo cb_delvcosttyp;
	Combo cb_express;

	Button btn_shippingY, btn_shippingN;

	/**
	 * Product-notice attribute combo, wrapped by scb_productinfo and filled from attrsource.
	 */
	Combo cb_productinfo;
	private ShopCombo scb_productinfo;
	/**
	 * Notice attribute codes loaded by each constructor from ShopCommonDao.getAttrCode.
	 * setAttrProductNotice maps them into scb_productinfo.
	 */
	private List<ProductIforDto> attrsource = null;

	/**
	 * Order/shop record that supplies the shop id, shop user id, shop seq, the two API keys and
	 * the vendor id. setShopCodeforCategory may overwrite its shop name.
	 */
	ShopOrderMstDto dto;

	/**
	 * Place combos and their backing lists. getOutAddress and getRetAddress fill both. The
	 * set*Address handlers look up the selected code in the matching list and copy that place's
	 * address into the text fields.
	 */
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

	/**
	 * Set being edited. A null value means a new set, which okPressed inserts under a new seq
	 * instead of updating.
	 */
	ShopCoupangAdditionalDto addiDto;
	/**
	 * ShopCombo wrappers that map display labels to stored codes for the delivery method, used
	 * grade, A/S text and barcode reason combos.
	 */
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;

	/**
	 * Caller's mode. "copy" adds a suffix to the loaded title and saves as a new record, and
	 * "modify" updates the stored record. It stays null for the constructors that do not take it.
	 */
	String status;

	private Button btnCheckButton;

	private Label lblNewLabel_31;
	private Label lblNewLabel_12;
	private Label lblNewLabel_89;
	/**
	 * Progress handle opened by the caller and closed at the end of createDialogArea, once all
	 * widgets and remote data are ready.
	 */
	private IShopProgress loading;
	/**
	 * Extra amount added to the product price while btnCheckButton is checked. okPressed converts
	 * it with YDMAStringUtil.convertToInt and stores it only in that case.
	 */
	private Text txt_expprc;
	Label lblNewLabel_21;
	/**
	 * Target shop user id and seq, set only by the eight-argument constructor. In copy mode
	 * okPressed stores the copy under these when both are non-null.
	 */
	private String shoppingId;
	private String shopSeq;
	private Composite composite_261;
	/**
	 * Crop rectangle for the main image. setsizeSetting enables the four fields together, and they
	 * are saved only while btn_changesize is checked.
	 */
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Label label_36;
	/**
	 * Detail-page insert options. Each checkbox enables its left and right HTML fields, and
	 * okPressed requires both fields to be filled while that checkbox is set.
	 */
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

	/**
	 * Large-category rows, each a two-element list of code then name. getCatefory clears it first,
	 * and the rows are then bound to scb_categlagcd.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Shop credentials read in getCatefory from ShoppingMallDao.getShopdtlOneList and copied into
	 * every category request DTO built by the level handlers.
	 */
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
	 * Per-level caches of child category rows. L2 maps a large code to middle rows, L3 a middle
	 * code to small rows, L4 a small code to detail rows, and L5 and L6 map detail codes to the
	 * second and third detail levels. All five go to MLinkAdditionalCommon.getLargeCateforyApi
	 * when the shop has an API key.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<>();


	/**
	 * Wrappers over the category combos. getSelectionValue returns the selected code, which each
	 * level's handler passes down as the parent key for the next level.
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
	 * Holds the category to store. init seeds it from addiDto, categorySave rewrites it,
	 * setcategSetting clears its number and name, and okPressed copies it field by field into the
	 * new DTO.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	/**
	 * Read-only result fields that show the saved category number and full name.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Label label_37;
	private Button btnCategoryQuery_1;
	/**
	 * Rotation angle and scale percent for the main image. Unlike the crop fields, okPressed saves
	 * them whatever the state of btn_changesize.
	 */
	private Text txt_rotaion;
	private Text txt_scaled;
	private Combo cb_detcate2;
	private Combo cb_detcate3;
	private ShopCombo scb_categdetcd2;
	private ShopCombo scb_categdetcd3;

	/**
	 * Opens from ProductSetDialog with no status. Like every constructor it preloads the courier
	 * list for dto's shop id and the notice attribute codes before any widget exists, because
	 * createDialogArea streams both lists. Any load failure is swallowed and leaves that list
	 * null.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ProductSetDialog obj, ShopOrderMstDto dto, ShopCoupangAdditionalDto addi, IShopProgress loading) {
		super(parentShell);
		opener = obj;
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
	 * Opens from ProductSetDialog with a status such as "copy" or "modify", with the same
	 * preloading. Here the parameter named dto is the additional set and dto2 is the order record.
	 */
	public ShopCoupangAdditionalDialog(Shell parentShell, ProductSetDialog obj, ShopOrderMstDto dto2, ShopCoupangAdditionalDto dto, String status2, IShopProgress loading) {
		super(parentShell);
		opener = obj;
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
	 * Opens from ShopAdditionalSendDialog without a status. The caller reference is not stored.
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
	 * Opens from ShopAdditionalSendDialog with a status. The parameters map to fields the same way
	 * as in the ProductSetDialog variant that takes a status.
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
	 * Opens from Product11stManager with the status passed as string. The caller reference is not
	 * stored.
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
	 * Opens from ProductSetDialog with a status plus a target shop user id and seq. In copy mode
	 * okPressed saves the copy under these instead of under dto's shop seq and user id.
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



	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Builds four tabs in order: basic information, delivery, product notice, and
		// header/footer. Each tab's content sits in a ScrolledComposite whose minimum size is
		// computed after its last child is added, so the scroll range covers the whole form. The
		// closing calls load remote data, copy the stored set into the widgets, then sync the
		// dependent enablement.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Tabs carry only plugin icons, no text.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Only this first tab always shows its scroll bars. The other tabs show them when the
		// content exceeds the view.
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);
		
		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setLayout(new GridLayout(1, false));
		composite_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Section headers share a light blue background. Each section below uses a 300-pixel bold
		// label on the left and an input composite on the right.
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_103 = new Composite(composite_1, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		composite_103.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_103.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_105 = new Label(composite_103, SWT.NONE);
		GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_105.widthHint = 300;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setText("* 부가정보제목");
		lblNewLabel_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_105.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_105.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_104 = new Composite(composite_103, SWT.NONE);
		composite_104.setLayout(new GridLayout(1, false));
		composite_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_104.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Required: okPressed refuses a title that is blank after trimming and puts the focus back
		// here.
		txt_title = new Text(composite_104, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_15 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		//====================================================
		// 쇼핑몰 카테고리
		//====================================================
			Composite composite_c14 = new Composite(composite_1, SWT.NONE);
			// Shop-category block. The checkbox enables composite151, whose combos drill down from
			// large to detail categories.
			composite_c14.setLayout(new GridLayout(2, false));
			composite_c14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
			composite_c14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
			GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_291.widthHint = 300;
			lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
			lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_291.setText("쇼핑몰 카테고리");
			lblNewLabel_291.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Composite composite_1515 = new Composite(composite_c14, SWT.NONE);
				composite_1515.setLayout(new GridLayout(4, false));
				composite_1515.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					
					// Toggles composite151 through setcategSetting. Unchecking also clears the
					// stored category number and name, and okPressed requires a saved category
					// only while this is checked.
					btn_isCategY = new Button(composite_1515, SWT.CHECK);
					btn_isCategY.setText("쇼핑몰 카테고리 사용");
					btn_isCategY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_isCategY.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent e)
						{
							setcategSetting();
						}
					});
					// Filler labels complete the four-column row so composite151 starts on the
					// next grid row.
					new Label(composite_1515, SWT.NONE);
					new Label(composite_1515, SWT.NONE);
					new Label(composite_1515, SWT.NONE);
					
						composite151 = new Composite(composite_1515, SWT.NONE);
						composite151.setLayout(new GridLayout(7, false));
						composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
						composite151.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
							// Read-only shop name and user id, written by setShopCodeforCategory.
							// getCatefory reads them back to resolve the shop code and
							// credentials.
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
					
							// Loads the large categories for the shop shown in txt_shopnam.
							btnCategoryQuery = new Button(composite151, SWT.NONE);
							GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_btnCategoryQuery.heightHint = 25;
							btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
							btnCategoryQuery.setText("검색");
							btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					
							btnCategoryQuery.addSelectionListener(new SelectionAdapter()
							{
								public void widgetSelected(SelectionEvent e)
								{
									getCatefory();
								}
							});
				
							// Opens the name-based category search and passes this dialog to the
							// view.
							btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
							GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
							gd_btnCategoryQuery_1.heightHint = 25;
							btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
							btnCategoryQuery_1.setText("카테고리 검색");
							btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
							btnCategoryQuery_1.addSelectionListener(new SelectionAdapter()
							{
								@Override
								public void widgetSelected(SelectionEvent e)
								{
									openSearchToCategoryName();
								}
							});
						
							new Label(composite151, SWT.NONE);
						
								// Starts with one placeholder item. Once getCatefory binds the
								// rows, selecting one fetches or reuses its middle categories.
								// Exceptions from the lookup are dropped, so a failed level leaves
								// the next combo unchanged.
								cb_lagcate = new Combo(composite151, SWT.NONE);
								GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								gd_cb_lagcate.widthHint = 120;
								cb_lagcate.setLayoutData(gd_cb_lagcate);
								cb_lagcate.setItems(new String[] { "-- 대분류 선택 --" });
								cb_lagcate.select(0);
								cb_lagcate.addSelectionListener(new SelectionAdapter()
								{
									public void widgetSelected(SelectionEvent e)
									{
										try
										{
											setCateglarge(scb_categlagcd.getSelectionValue());
										}
										catch(Exception e1)
										{
											
										}
									}
								});
								// Wrapped after the listener is attached. The listener reads
								// scb_categlagcd only when an event fires, and by then the field
								// is assigned.
								scb_categlagcd = new ShopCombo(cb_lagcate);
								
								// Middle level. Selecting an item loads its small categories
								// through setCategmidium.
								cb_midcate = new Combo(composite151, SWT.NONE);
								GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_midcate.widthHint = 120;
								cb_midcate.setLayoutData(gd_cb_midcate);
								cb_midcate.setItems(new String[] { "-- 중분류 선택 --" });
								cb_midcate.select(0);
								cb_midcate.addSelectionListener(new SelectionAdapter()
								{
									@Override
									public void widgetSelected(SelectionEvent e)
									{
										try
										{
											setCategmidium(scb_categmidcd.getSelectionValue());
										}
										catch(Exception e1)
										{
											
										}
									}
								});
								scb_categmidcd = new ShopCombo(cb_midcate);						
								
								// The small level spans three columns, so the detail combos wrap
								// onto the next grid row.
								cb_smlcate = new Combo(composite151, SWT.NONE);
								GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
								gd_cb_smlcate.widthHint = 120;
								cb_smlcate.setLayoutData(gd_cb_smlcate);
								cb_smlcate.setItems(new String[] { "-- 소분류 선택 --" });
								cb_smlcate.select(0);
								cb_smlcate.addSelectionListener(new SelectionAdapter()
								{
									public void widgetSelected(SelectionEvent e)
									{
										try
										{
											setCategsmall(scb_categsmlcd.getSelectionValue());
										}
										catch(Exception e1)
										{
										}
										
									}
								});
								scb_categsmlcd = new ShopCombo(cb_smlcate);
								
								cb_detcate = new Combo(composite151, SWT.NONE);
								GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_detcate.widthHint = 120;
								cb_detcate.setLayoutData(gd_cb_detcate);
								cb_detcate.setItems(new String[] { "-- 세분류 선택 --" });
								cb_detcate.select(0);
								// First detail level. Selecting an item fills the second detail
								// combo from the L5 cache.
								scb_categdetcd = new ShopCombo(cb_detcate);
								cb_detcate.addSelectionListener(new SelectionAdapter()
								{
								public void widgetSelected(SelectionEvent e)
								{
								try
								{
								    setCategDetail(scb_categdetcd.getSelectionValue());
								}
								catch(Exception e1)
								{
								}
								    
								}
								});
						
						
						// Stores the deepest selected code through categorySave and shows its full
						// name in the result fields.
						Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
						GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_btnCategorySave_1.heightHint = 25;
						gd_btnCategorySave_1.widthHint = 92;
						btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
						btnCategorySave_1.setText("저장");
						btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
						btnCategorySave_1.addSelectionListener(new SelectionListener()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								categorySave();
							}
							
							@Override
							public void widgetDefaultSelected(SelectionEvent e)
							{
							}									
						});
						
							// Second detail level. Selecting an item fills the third detail combo
							// from the L6 cache.
							cb_detcate2 = new Combo(composite151, SWT.NONE);
							cb_detcate2.setLayoutData(gd_cb_detcate);
							cb_detcate2.setItems(new String[] { "-- 세분류 선택2 --" });
							cb_detcate2.select(0);
							scb_categdetcd2 = new ShopCombo(cb_detcate2);
							cb_detcate2.addSelectionListener(new SelectionAdapter()
							{
								public void widgetSelected(SelectionEvent e)
								{
									try
									{
										setCategDetail2(scb_categdetcd2.getSelectionValue());
									}
									catch(Exception e1)
									{										
									}							    
								}
							});
							
							
							// The third detail level has no listener. Only categorySave reads its
							// value.
							cb_detcate3 = new Combo(composite151, SWT.NONE);
							cb_detcate3.setLayoutData(gd_cb_detcate);
							cb_detcate3.setItems(new String[] { "-- 세분류 선택3 --" });
							cb_detcate3.select(0);
							scb_categdetcd3 = new ShopCombo(cb_detcate3);
						
								// Result fields filled by categorySave or init. They are
								// read-only, so only those paths change them.
								txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
								txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
								
								txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
								txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
							
								new Label(composite_1515, SWT.NONE);
								new Label(composite_1515, SWT.NONE);
								new Label(composite_1515, SWT.NONE);
								
								label_3= new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
								label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));		
					//====================================================
					// 상품이미지 
					//====================================================
							Composite composite_pdImg1 = new Composite(composite_1, SWT.NONE);
							// Image-ratio section. Both radios are disabled, so the stored flags
							// change only through init.
							composite_pdImg1.setLayout(new GridLayout(3, false));
							composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
							composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
								Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
								GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
								gd_lblNewLabel_pdImg.widthHint = 300;
								lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
								lblNewLabel_pdImg.setText("상품이미지");
								lblNewLabel_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
							Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
							composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							composite_pdImg2.setLayout(new GridLayout(5, false));
							composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					
								// Selected by default. Both radios call setProductImgRatio, which
								// keeps only one of them selected.
								btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
								btn_imgOneOnOne.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
								btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");	
								btn_imgOneOnOne.setEnabled(false);
								btn_imgOneOnOne.setSelection(true);
								btn_imgOneOnOne.addSelectionListener(new SelectionAdapter()
								{
									public void widgetSelected(SelectionEvent e)
									{
										setProductImgRatio();
									}
								});
					
								btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
								btn_imgThreeOnFour.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
								btn_imgThreeOnFour.setEnabled(false);
								btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter()
								{
									@Override
										public void widgetSelected(SelectionEvent e)
										{
											setProductImgRatio();
										}
								});
					
							Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
							composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							composite_pdImg3.setLayout(new GridLayout(4, false));
							composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					
								Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
								lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
								lblNewLabel_pdImg1.setText("- 쿠팡에서는 이미지가 자동으로 정사각형으로 보정되므로 별도로 선택하지 않으셔도 됩니다.");
								lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
								
								Label label_12 = new Label(composite_pdImg3, SWT.NONE);
								label_12.setText("- 이미지 권장 사이즈는 600x600 입니다.");
								label_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
								label_12.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					
								new Label(composite_pdImg3, SWT.NONE);
								new Label(composite_pdImg3, SWT.NONE);
								new Label(composite_pdImg3, SWT.NONE);
								
								Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
								lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
								lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");	
								lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
								
					
					
				//====================================================
				// 할인율 기준가
				//==================================================== 
				Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				// Discount base price section, followed by the used-goods, sale-period and other
				// option sections, each separated by a horizontal line.
				label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_37 = new Composite(composite_1, SWT.NONE);
				composite_37.setLayout(new GridLayout(2, false));
				composite_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					Label lblNewLabel_32 = new Label(composite_37, SWT.NONE);
					GridData gd_lblNewLabel_32 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_32.widthHint = 300;
					lblNewLabel_32.setLayoutData(gd_lblNewLabel_32);
					lblNewLabel_32.setText("할인율 기준가");					
					lblNewLabel_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_32.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
					Composite composite_38 = new Composite(composite_37, SWT.NONE);
					composite_38.setLayout(new GridLayout(2, false));
					composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					// Both radios run setDisCount before discount(). The input's enablement is
					// updated first, and then its value, or "0", is copied into the
					// applied-discount field.
					btn_discountN = new Button(composite_38, SWT.RADIO);
					btn_discountN.setText("사용안함");
					btn_discountN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_discountN.setSelection(true);
	
					btn_discountN.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent e)
						{
							setDisCount();
							discount();
						}
					});
					
					btn_discountY = new Button(composite_38, SWT.RADIO);
					btn_discountY.setText("사용함");
					btn_discountY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_discountY.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent e)
						{
							setDisCount();
							discount();
						}
					});
				
					Label lblNewLabel_33 = new Label(composite_38, SWT.NONE);
					lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_33.setText("- 할인율 기준가 사용안함 선택시 상품정보 내 시중가로 반영됩니다.");				
					lblNewLabel_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_33.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		
					composite_39 = new Composite(composite_37, SWT.NONE);
					composite_39.setLayout(new GridLayout(3, false));
					composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_39.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					lblNewLabel_34 = new Label(composite_39, SWT.NONE);
					lblNewLabel_34.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_34.setText("할인 전 할인률 : ");
					lblNewLabel_34.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					// Each key release copies the typed text through discount(). No numeric check
					// happens here, and okPressed stores the rate as the raw string, or "0" when
					// blank.
					txt_discount = new Text(composite_39, SWT.BORDER);
					GridData gd_txt_discount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_discount.widthHint = 100;
					txt_discount.setLayoutData(gd_txt_discount);
					txt_discount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_discount.addKeyListener(new KeyAdapter()
					{
						@Override
						public void keyReleased(KeyEvent e)
						{
							discount();
						}
					});
	
					lblNewLabel_107 = new Label(composite_39, SWT.NONE);
					lblNewLabel_107.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_107.setText("%");			
					lblNewLabel_107.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					lblNewLabel_106 = new Label(composite_39, SWT.NONE);
					lblNewLabel_106.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
					// Help text shown in red. setDisCount greys it out together with the input.
					lblNewLabel_106.setText("\n상품 수정 시, 할인율 기준가 변경은 상품등록 후 승인이 완료되어 옵션아이디가 발급된 후, 수정 작업을 하셔야 적용됩니다.\n할인율 기준가 변경을 하는 경우 모든 옵션에 전체 적용됩니다.\n할인율 기준가는 0원 부터 10원 단위로 입력 가능합니다.");				
					lblNewLabel_106.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_106.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
					
				Label label_14 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_35 = new Composite(composite_1, SWT.NONE);
				composite_35.setLayout(new GridLayout(2, false));
				composite_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					lblNewLabel_31 = new Label(composite_35, SWT.NONE);
					GridData gd_lblNewLabel_31 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_31.widthHint = 300;
					lblNewLabel_31.setLayoutData(gd_lblNewLabel_31);
					lblNewLabel_31.setText("중고상품 등록");					
					lblNewLabel_31.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_31.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
					Composite composite_36 = new Composite(composite_35, SWT.NONE);
					composite_36.setLayout(new GridLayout(2, false));
					composite_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_36.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					// Both radios call setUsed, which enables or disables the grade combo and the
					// detail text.
					btn_usedN = new Button(composite_36, SWT.RADIO);
					btn_usedN.setText("사용안함");
					btn_usedN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_usedN.setSelection(true);
					btn_usedN.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent e)
						{
							setUsed();
						}
					});
		
					btn_usedY = new Button(composite_36, SWT.RADIO);
					btn_usedY.setText("사용함");
					btn_usedY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_usedY.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent e)
						{
							setUsed();
						}
					});
				
						composite_106 = new Composite(composite_35, SWT.NONE);
						composite_106.setLayout(new GridLayout(2, false));
						composite_106.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_106.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
							lblNewLabel_109 = new Label(composite_106, SWT.NONE);
							GridData gd_lblNewLabel_109 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
							gd_lblNewLabel_109.widthHint = 200;
							lblNewLabel_109.setLayoutData(gd_lblNewLabel_109);
							lblNewLabel_109.setText("상품 상태");
							lblNewLabel_109.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_109.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
						    // Display labels map to the stored codes REFURBISHED, USED_BEST,
						    // USED_GOOD and USED_NORMAL, with REFURBISHED as the default.
						    // okPressed stores the grade and detail only when btn_usedY is
						    // selected.
						    cb_usedstatus = new Combo(composite_106, SWT.NONE);
							cb_usedstatus.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							scb_usedstatus = new ShopCombo(cb_usedstatus);
							scb_usedstatus.add("리퍼", "REFURBISHED", 0);
							scb_usedstatus.add("중고상품_최상", "USED_BEST", 1);
							scb_usedstatus.add("중고상품_상", "USED_GOOD", 2);
							scb_usedstatus.add("중고상품_중", "USED_NORMAL", 3);	
							scb_usedstatus.selectValue("REFURBISHED");
							
							
							
							label_48 = new Label(composite_106, SWT.SEPARATOR | SWT.HORIZONTAL);
							label_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
							label_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
						    lblNewLabel_115 = new Label(composite_106, SWT.NONE);
							GridData gd_lblNewLabel_115 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
							gd_lblNewLabel_115.widthHint = 200;
							lblNewLabel_115.setLayoutData(gd_lblNewLabel_115);
							lblNewLabel_115.setText("상품 상태 상세설명");
							lblNewLabel_115.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_115.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
						    // Multi-line free text for the used-goods condition, saved as
						    // useddetail.
						    txt_useddetail = new Text(composite_106, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
							GridData gd_txt_useddetail = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_txt_useddetail.heightHint = 100;
							gd_txt_useddetail.widthHint = 400;
							txt_useddetail.setLayoutData(gd_txt_useddetail);
							txt_useddetail.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Label label_11 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_31 = new Composite(composite_1, SWT.NONE);
				composite_31.setLayout(new GridLayout(2, false));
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
					composite_32.setLayout(new GridLayout(4, false));
					composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
						Label lblNewLabel_24 = new Label(composite_32, SWT.NONE);
						lblNewLabel_24.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
						lblNewLabel_24.setText("판매시작일");	
						lblNewLabel_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
						// Clicking opens a CommonCal calendar bound to this field. Typed text is
						// accepted as is, and a blank start date becomes
						// YDMATimeUtil.getCurrentDateScheduler() when saving.
						txt_salest = new Text(composite_32, SWT.BORDER);
						GridData gd_txt_salest = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_salest.widthHint = 100;
						txt_salest.setLayoutData(gd_txt_salest);
						txt_salest.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						txt_salest.addMouseListener(new MouseAdapter()
						{
							@Override
							public void mouseUp(MouseEvent e)
							{
								CommonCal calander = new CommonCal(txt_salest);
								calander.open();				
							}
						});
				
						Label lblNewLabel_25 = new Label(composite_32, SWT.NONE);
						lblNewLabel_25.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
						lblNewLabel_25.setText("판매종료일");					
						lblNewLabel_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
						// A blank end date is saved as 2099-01-01, which the help label below
						// tells the user.
						txt_saleed = new Text(composite_32, SWT.BORDER);
						GridData gd_txt_saleed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_saleed.widthHint = 100;
						txt_saleed.setLayoutData(gd_txt_saleed);
						txt_saleed.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						txt_saleed.addMouseListener(new MouseAdapter()
						{
							@Override
							public void mouseUp(MouseEvent e)
							{
								CommonCal calander = new CommonCal(txt_saleed);
								calander.open();
							}
						});
		
						Label lblNewLabel_26 = new Label(composite_32, SWT.NONE);
						lblNewLabel_26.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
						lblNewLabel_26.setText("- 1999-01-01 의 형식으로 입력해주십시오.\r\n- 시작일을 입력하지 않은 경우 오늘날짜로 입력됩니다.\r\n- 종료일을 입력하지 않은 경우 2099-01-01 로 입력됩니다.\r\n");			
						lblNewLabel_26.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_26.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		
					
				Label label_10 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_27 = new Composite(composite_1, SWT.NONE);
				composite_27.setLayout(new GridLayout(2, false));
				composite_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_27.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_20 = new Label(composite_27, SWT.NONE);
					GridData gd_lblNewLabel_20 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_20.widthHint = 300;
					lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
					lblNewLabel_20.setText("19세이상");
					lblNewLabel_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_20.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_28 = new Composite(composite_27, SWT.NONE);
					composite_28.setLayout(new GridLayout(2, false));
					composite_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Saved as EVERYONE while this radio is selected, otherwise as ADULT_ONLY.
					btn_allage = new Button(composite_28, SWT.RADIO);
					btn_allage.setText("전체 판매가능");
					btn_allage.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_allage.setSelection(true);
					
					btn_19age = new Button(composite_28, SWT.RADIO);
					btn_19age.setText("19세이상 판매가능");
					btn_19age.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					
				Label label_9 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_25 = new Composite(composite_1, SWT.NONE);
				composite_25.setLayout(new GridLayout(2, false));
				composite_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_19 = new Label(composite_25, SWT.NONE);
					lblNewLabel_19.setEnabled(false);
					GridData gd_lblNewLabel_19 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_19.widthHint = 300;
					lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
					lblNewLabel_19.setText("병행수입여부");
					lblNewLabel_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_19.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_26 = new Composite(composite_25, SWT.NONE);
					composite_26.setLayout(new GridLayout(2, false));
					composite_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_26.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Disabled, so only init changes it. It is saved as NOT_PARALLEL_IMPORTED
					// while N is selected, otherwise as PARALLEL_IMPORTED.
					btn_importN = new Button(composite_26, SWT.RADIO);
					btn_importN.setEnabled(false);
					btn_importN.setText("아니오");
					btn_importN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_importN.setSelection(true);
					
					btn_importY = new Button(composite_26, SWT.RADIO);
					btn_importY.setEnabled(false);
					btn_importY.setText("예");
					btn_importY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
				Label label_8 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_23 = new Composite(composite_1, SWT.NONE);
				composite_23.setLayout(new GridLayout(2, false));
				composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_23.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_18 = new Label(composite_23, SWT.NONE);
					lblNewLabel_18.setEnabled(false);
					GridData gd_lblNewLabel_18 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_18.widthHint = 300;
					lblNewLabel_18.setLayoutData(gd_lblNewLabel_18);
					lblNewLabel_18.setText("해외구매대행여부");
					lblNewLabel_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_18.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_24 = new Composite(composite_23, SWT.NONE);
					composite_24.setLayout(new GridLayout(2, false));
					composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					// Disabled radios. Each selection reruns setOverarea, so the customs-code
					// question is enabled only for overseas purchases.
					btn_overareaN = new Button(composite_24, SWT.RADIO);
					btn_overareaN.setEnabled(false);
					btn_overareaN.setText("아니오");
					btn_overareaN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_overareaN.setSelection(true);
					btn_overareaN.addSelectionListener(new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							setOverarea();
						}								
					});
					
					btn_overareaY = new Button(composite_24, SWT.RADIO);
					btn_overareaY.setEnabled(false);
					btn_overareaY.setText("예");
					btn_overareaY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							btn_overareaY.addSelectionListener(new SelectionAdapter()
							{
								@Override
								public void widgetSelected(SelectionEvent e)
								{
									setOverarea();
								}								
							});
					
						// The group setOverarea enables and disables: the question label plus its
						// two radios.
						composite_33 = new Composite(composite_23, SWT.NONE);
						composite_33.setLayout(new GridLayout(3, false));
						composite_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
							lblNewLabel_27 = new Label(composite_33, SWT.NONE);
							lblNewLabel_27.setEnabled(false);
							lblNewLabel_27.setText("구매시 개인통관부호를 반드시 입력해야하는 상품입니까?");					
							lblNewLabel_27.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
							// Saved as pccneeded "false" or "true", and only while the overseas
							// radio is selected.
							btn_coutomcdN = new Button(composite_33, SWT.RADIO);
							btn_coutomcdN.setEnabled(false);
							btn_coutomcdN.setText("아니오");
							btn_coutomcdN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							btn_coutomcdN.setSelection(true);
		
							btn_coutomcdY = new Button(composite_33, SWT.RADIO);
							btn_coutomcdY.setEnabled(false);
							btn_coutomcdY.setText("예");
							btn_coutomcdY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
				Label label_7 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_21 = new Composite(composite_1, SWT.NONE);
				composite_21.setLayout(new GridLayout(2, false));
				composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_15 = new Label(composite_21, SWT.NONE);
					lblNewLabel_15.setEnabled(false);
					GridData gd_lblNewLabel_15 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_15.widthHint = 300;
					lblNewLabel_15.setLayoutData(gd_lblNewLabel_15);
					lblNewLabel_15.setText("상품옵션 수정여부");
					lblNewLabel_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_15.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_22 = new Composite(composite_21, SWT.NONE);
					composite_22.setLayout(new GridLayout(2, false));
					composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Disabled options that keep their loaded or default state and are saved as Y
					// or N.
					btn_prodoptY = new Button(composite_22, SWT.RADIO);
					btn_prodoptY.setEnabled(false);
					btn_prodoptY.setText("수정함");
					btn_prodoptY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_prodoptY.setSelection(true);
					
					btn_prodoptN = new Button(composite_22, SWT.RADIO);
					btn_prodoptN.setEnabled(false);
					btn_prodoptN.setText("수정안함");
					btn_prodoptN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_17 = new Label(composite_22, SWT.NONE);
					lblNewLabel_17.setEnabled(false);
					lblNewLabel_17.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_17.setText("- 상품 수정 시에만 해당 선택사항이 적용됩니다.\n- 수정안함 선택시에도 [대표이미지,상세설명,고시정보,인증정보,과세여부,업체상품코드,모델번호]는 수정됩니다.\n- 키워드는 아래 키워드 수정여부 선택사항에 따라 적용됩니다.");			
					lblNewLabel_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_17.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
					
				label_6 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_19 = new Composite(composite_1, SWT.NONE);
				composite_19.setLayout(new GridLayout(2, false));
				composite_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_13 = new Label(composite_19, SWT.NONE);
					lblNewLabel_13.setEnabled(false);
					GridData gd_lblNewLabel_13 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_13.widthHint = 300;
					lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
					lblNewLabel_13.setText("키워드 수정여부");
					lblNewLabel_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_13.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_20 = new Composite(composite_19, SWT.NONE);
					composite_20.setLayout(new GridLayout(2, false));
					composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Same pattern for the keyword-update option, saved as keywordyn.
					btn_keywordY = new Button(composite_20, SWT.RADIO);
					btn_keywordY.setEnabled(false);
					btn_keywordY.setText("수정함");
					btn_keywordY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_keywordY.setSelection(true);
					
					btn_keywordN = new Button(composite_20, SWT.RADIO);
					btn_keywordN.setEnabled(false);
					btn_keywordN.setText("수정안함");
					btn_keywordN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_14 = new Label(composite_20, SWT.NONE);
					lblNewLabel_14.setEnabled(false);
					lblNewLabel_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_14.setText("- 상품 수정 시에만 해당 선택사항이 적용됩니다.");			
					lblNewLabel_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_14.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
					
				label_5 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_17 = new Composite(composite_1, SWT.NONE);
				composite_17.setLayout(new GridLayout(2, false));
				composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					lblNewLabel_12 = new Label(composite_17, SWT.NONE);
					GridData gd_lblNewLabel_12 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_12.widthHint = 300;
					lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
					lblNewLabel_12.setText("바코드 등록여부");
					lblNewLabel_12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_12.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_18 = new Composite(composite_17, SWT.NONE);
					composite_18.setLayout(new GridLayout(2, false));
					composite_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Saved as barcodeyn Y or N, independently of the reason combo below.
					btn_barcodeY = new Button(composite_18, SWT.RADIO);
					btn_barcodeY.setText("등록함");
					btn_barcodeY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					btn_barcodeN = new Button(composite_18, SWT.RADIO);
					btn_barcodeN.setText("등록안함");
					btn_barcodeN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_barcodeN.setSelection(true);
					
				Label label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_15 = new Composite(composite_1, SWT.NONE);
				composite_15.setLayout(new GridLayout(2, false));
				composite_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_11 = new Label(composite_15, SWT.NONE);
					GridData gd_lblNewLabel_11 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_11.widthHint = 300;
					lblNewLabel_11.setLayoutData(gd_lblNewLabel_11);
					lblNewLabel_11.setText("바코드 미등록 사유");
					lblNewLabel_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_11.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_16 = new Composite(composite_15, SWT.NONE);
					composite_16.setLayout(new GridLayout(1, false));
					composite_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_16.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						// The first six entries store their label as the value. "직접입력" at index 6
						// stores an empty value, so okPressed saves txt_barcodersp as the reason
						// and setBarcode enables that field.
						cb_barcode = new Combo(composite_16, SWT.NONE);
						cb_barcode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
						cb_barcode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						scb_barcode = new ShopCombo(cb_barcode);
						scb_barcode.add("바코드 없음","바코드 없음", 0);
						scb_barcode.add("온라인 판매를 위한 소규모 제작 상품임","온라인 판매를 위한 소규모 제작 상품임", 1);
						scb_barcode.add("주문 제작으로 유통하는 상품임","주문 제작으로 유통하는 상품임", 2);
						scb_barcode.add("색상이 다르지만 바코드가 동일한 상품임","색상이 다르지만 바코드가 동일한 상품임", 3);
						scb_barcode.add("국내외 표준 바코드가 아닌 상품임","국내외 표준 바코드가 아닌 상품임", 4);
						scb_barcode.add("제조사에서 바코드를 제공 받지 못함","제조사에서 바코드를 제공 받지 못함", 5);
						scb_barcode.add("직접입력","", 6);
						scb_barcode.selectValue("바코드 없음");
						cb_barcode.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setBarcode();
								
							}
							
						});
						
						// Reason row that setBarcode enables only for the manual entry.
						composite_30 = new Composite(composite_15, SWT.NONE);
						composite_30.setLayout(new GridLayout(2, false));
						composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_30.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
							lblNewLabel_22 = new Label(composite_30, SWT.NONE);
							lblNewLabel_22.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
							lblNewLabel_22.setText("사유  : ");	
							lblNewLabel_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							txt_barcodersp = new Text(composite_30, SWT.BORDER);
							GridData gd_txt_barcodersp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_txt_barcodersp.widthHint = 200;
							txt_barcodersp.setLayoutData(gd_txt_barcodersp);
							txt_barcodersp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							
							
				
				Label label_1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				Composite composite_2 = new Composite(composite_1, SWT.NONE);
				composite_2.setLayout(new GridLayout(2, false));
				composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_9 = new Label(composite_2, SWT.NONE);
					lblNewLabel_9.setEnabled(false);
					GridData gd_lblNewLabel_9 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_9.widthHint = 300;
					lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
					lblNewLabel_9.setText("쿠런티");
					lblNewLabel_9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_9.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_12 = new Composite(composite_2, SWT.NONE);
					composite_12.setLayout(new GridLayout(2, false));
					composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_12.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Disabled radios, saved as curranty N while N is selected, otherwise Y.
					btn_currantyN = new Button(composite_12, SWT.RADIO);
					btn_currantyN.setEnabled(false);
					btn_currantyN.setText("사용안함");
					btn_currantyN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_currantyN.setSelection(true);
					
					btn_currantyY = new Button(composite_12, SWT.RADIO);
					btn_currantyY.setEnabled(false);
					btn_currantyY.setText("사용함");
					btn_currantyY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_10 = new Label(composite_12, SWT.NONE);
					lblNewLabel_10.setEnabled(false);
					lblNewLabel_10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_10.setText("쿠런티 자격을 얻은 판매자만 사용 가능합니다.\n쿠런티는 상품등록 후 승인이 완료되어 옵션아이디가 발급된 후, 상품 수정을 하셔야 적용됩니다.\n예약상품, 중고상품, 그리고 일부 카테고리는 쿠런티를 적용할 수 없습니다.\n쿠런티를 사용하는 경우 모든 옵션에 전체 적용됩니다.\n쿠런티를 한번 적용한 옵션은, 사용안함으로 바꾸어 수정해도 바뀌지 않고 쿠런티로 남습니다.");	
					lblNewLabel_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_10.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
					
					
				Label lblNewLabel_1 = new Label(composite_1, SWT.BORDER);
				lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				lblNewLabel_1.setText("기타사항");
				lblNewLabel_1.setBackground(ResourceManager.getColor(145, 202, 247));
				lblNewLabel_1.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				Composite composite_10 = new Composite(composite_1, SWT.NONE);
				composite_10.setLayout(new GridLayout(2, false));
				composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_10.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_6 = new Label(composite_10, SWT.NONE);
					lblNewLabel_6.setEnabled(false);
					GridData gd_lblNewLabel_6 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_6.widthHint = 300;
					lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
					lblNewLabel_6.setText("이미지 개별 설정");
					lblNewLabel_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_6.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_11 = new Composite(composite_10, SWT.NONE);
					composite_11.setLayout(new GridLayout(2, false));
					composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_11.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// The selection index is saved as mainimage. Index 2 reveals cb_image2 through
					// setImage, and init restores the index with Integer.parseInt.
					cb_image1 = new Combo(composite_11, SWT.NONE);
					cb_image1.setEnabled(false);
					cb_image1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					cb_image1.setItems(new String[] {"선택안함", "7번 이미지 제외", "7번 이미지 대체"});
					cb_image1.select(0);
					cb_image1.addSelectionListener(new SelectionAdapter()
							{
						public void widgetSelected(SelectionEvent e)
						{
							setImage();
						}
							});
					
					// Image numbers 1 to 10 map to indexes 0 to 9. The index is saved as subimage
					// only when mainimage is "2".
					cb_image2 = new Combo(composite_11, SWT.NONE);
					cb_image2.setEnabled(false);
					cb_image2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					cb_image2.setItems(new String[] {"1번 이미지", "2번 이미지", "3번 이미지", "4번 이미지", "5번 이미지", "6번 이미지", "7번 이미지", "8번 이미지", "9번 이미지", "10번 이미지"});
					cb_image2.select(0);
						
						
					Label lblNewLabel_7 = new Label(composite_11, SWT.NONE);
					lblNewLabel_7.setEnabled(false);
					lblNewLabel_7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_7.setText("쿠팡의 경우 상품이미지는 정사각형으로만 등록 가능합니다.\n이미지 7번에 직사각형 이미지가 있을 경우, 제외 또는 다른 이미지로 대체 할 수 있습니다.\n\nEx. 선택안함 : 상품 정보에 등록된 순서대로 등록\n 7번 이미지 제외 : 7번 이미지를 제외 후 순서대로 등록\n 7번 이미지 대체 - 이미지 번호선택 : 7번 이미지를 대신 선택한 이미지로 등록\n\n");	
					lblNewLabel_7.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_7.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
					
					
					Label lblNewLabel_8 = new Label(composite_11, SWT.NONE);
					lblNewLabel_8.setEnabled(false);
					lblNewLabel_8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_8.setText("등록된 이미지 사이즈가 500 x 500 보다 작을 경우 500 x 500 사이즈로 리사이징.\n5,000 x 5,000 보다 클 경우 5,000 x 5,000 으로 리사이징되어 등록됩니다.\n자동 리사이징 되는 경우 이미지가 깨질 수 있으니 사이트 정책에 맞는 이미지로 등록하여 이용해 주시기 바랍니다.");	
					lblNewLabel_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_8.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
					
					
				Label label = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
				label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				composite_3 = new Composite(composite_1, SWT.NONE);
				composite_3.setLayout(new GridLayout(2, false));
				composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
					Label lblNewLabel_2 = new Label(composite_3, SWT.NONE);
					GridData gd_lblNewLabel_2 = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 2);
					gd_lblNewLabel_2.widthHint = 300;
					lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
					lblNewLabel_2.setText("브랜드 등록 방식");
					lblNewLabel_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_2.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
						Composite composite_8 = new Composite(composite_3, SWT.NONE);
						composite_8.setLayout(new GridLayout(2, false));
						composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_8.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
							// The product-info source saves brandyn Y and disables the brand name.
							// The set-info source saves N together with the typed brand name.
							btn_proddtl = new Button(composite_8, SWT.RADIO);
							btn_proddtl.setText("상품정보 사용");
							btn_proddtl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							btn_proddtl.setSelection(true);
							btn_proddtl.addSelectionListener(new SelectionAdapter()
							{
								public void widgetSelected(SelectionEvent e)
								{
									setBrand();
								}
							});
							
							btn_setdtl = new Button(composite_8, SWT.RADIO);
							btn_setdtl.setText("세트정보 사용");
							btn_setdtl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							btn_setdtl.addSelectionListener(new SelectionAdapter()
							{
								public void widgetSelected(SelectionEvent e)
								{
									setBrand();
								}
							});
							
						// Brand name row, enabled or disabled as a whole by setBrand.
						composite_9 = new Composite(composite_3, SWT.NONE);
						composite_9.setLayout(new GridLayout(2, false));
						composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_9.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							lblNewLabel_3 = new Label(composite_9, SWT.NONE);
							lblNewLabel_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
							lblNewLabel_3.setText("브랜드명 : ");
							lblNewLabel_3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							txt_brandnm = new Text(composite_9, SWT.BORDER);
							GridData gd_txt_brandnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_txt_brandnm.widthHint = 200;
							txt_brandnm.setLayoutData(gd_txt_brandnm);
					
							lblNewLabel_4 = new Label(composite_9, SWT.NONE);
							lblNewLabel_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
							lblNewLabel_4.setText("- 직접입력 : 세트 정보에 입력된 모델명 사용");
							lblNewLabel_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_4.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
							
							lblNewLabel_5 = new Label(composite_9, SWT.NONE);
							lblNewLabel_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
							lblNewLabel_5.setText("- 상품정보 사용 : 마스터 상품 → 기본정보탭 내 브랜드 사용");
							lblNewLabel_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_5.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
							
				Label SaleDist = new Label(composite_1, SWT.NONE);
				SaleDist.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				SaleDist.setText("판매가설정");
				SaleDist.setBackground(ResourceManager.getColor(145, 202, 247));
				SaleDist.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				composite_40 = new Composite(composite_1, SWT.NONE);
				composite_40.setLayout(new GridLayout(2, false));
				composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
					lblNewLabel_108 = new Label(composite_40, SWT.NONE);
					GridData gd_lblNewLabel_108 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_108.widthHint = 300;
					lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
					lblNewLabel_108.setText("판매가 설정");
					lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_108.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
						// Five-column grid: five headers, a separator spanning all five columns,
						// then the five fields, so each field sits under its header.
						composite_105 = new Composite(composite_40, SWT.BORDER);
						composite_105.setLayout(new GridLayout(5, false));
						composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
						composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
							lblNewLabel_110 = new Label(composite_105, SWT.NONE);
							lblNewLabel_110.setAlignment(SWT.CENTER);
							GridData gd_lblNewLabel_110 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblNewLabel_110.widthHint = 110;
							lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
							lblNewLabel_110.setText("판매자즉시할인(%)");
							lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							lblNewLabel_111 = new Label(composite_105, SWT.NONE);
							lblNewLabel_111.setAlignment(SWT.CENTER);
							GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblNewLabel_111.widthHint = 110;
							lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
							lblNewLabel_111.setText("할인율(%)");
							lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							lblNewLabel_112 = new Label(composite_105, SWT.NONE);
							lblNewLabel_112.setAlignment(SWT.CENTER);
							GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblNewLabel_112.widthHint = 110;
							lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
							lblNewLabel_112.setText("정액할인(원)");	
							lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
							lblNewLabel_113 = new Label(composite_105, SWT.NONE);
							lblNewLabel_113.setAlignment(SWT.CENTER);
							GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblNewLabel_113.widthHint = 110;
							lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
							lblNewLabel_113.setText("마진율(%)");
							lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							lblNewLabel_114 = new Label(composite_105, SWT.NONE);
							lblNewLabel_114.setAlignment(SWT.CENTER);
							GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
							gd_lblNewLabel_114.widthHint = 110;
							lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
							lblNewLabel_114.setText("수수료율(%)");	
							lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
								label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
								label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
								label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
							    // Read-only mirror of the discount input, filled by discount() and
							    // by init.
							    txt_insdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
								GridData gd_txt_insdiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								txt_insdiscount.setLayoutData(gd_txt_insdiscount);
								
								// Read-only. Only init fills these from the stored set, and
								// okPressed parses whatever they show as floats.
								txt_ratediscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
								GridData gd_txt_ratediscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								txt_ratediscount.setLayoutData(gd_txt_ratediscount);
								
								txt_cumdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
								GridData gd_txt_cumdiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								txt_cumdiscount.setLayoutData(gd_txt_cumdiscount);
								
								// Editable margin and commission percentages with defaults of 10
								// and 13. init overwrites them when a set is loaded.
								txt_margindiscount = new Text(composite_105, SWT.BORDER);
								GridData gd_txt_margindiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								txt_margindiscount.setLayoutData(gd_txt_margindiscount);
								txt_margindiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								txt_margindiscount.setText("10");
								
								txt_commdiscount = new Text(composite_105, SWT.BORDER);
								GridData gd_txt_commdiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								txt_commdiscount.setLayoutData(gd_txt_commdiscount);
								txt_commdiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								txt_commdiscount.setText("13");
				
		// Must follow the last child of composite_1, because computeSize measures the children
		// present at the time of the call.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		ScrolledComposite scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		scrolledComposite_2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite = new Composite(scrolledComposite_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_78 = new Label(composite, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_78.setText("배송정보 설정");
		lblNewLabel_78.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_78.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
			Composite composite_76 = new Composite(composite, SWT.NONE);
			composite_76.setLayout(new GridLayout(2, false));
			composite_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_76.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_76 = new Label(composite_76, SWT.NONE);
				GridData gd_lblNewLabel_76 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_76.widthHint = 300;
				lblNewLabel_76.setLayoutData(gd_lblNewLabel_76);
				lblNewLabel_76.setText("합배송");
				lblNewLabel_76.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_76.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				
					Composite composite_77 = new Composite(composite_76, SWT.NONE);
					composite_77.setLayout(new GridLayout(2, false));
					composite_77.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_77.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						// Combined shipping is the default. setDelvCostType refuses 착불배송 while
						// this is selected. That check runs on charge-type selection and once when
						// the dialog opens.
						btn_shippingY = new Button(composite_77, SWT.RADIO);
						btn_shippingY.setText("합배송");
						btn_shippingY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						btn_shippingY.setSelection(true);
						
						btn_shippingN = new Button(composite_77, SWT.RADIO);
						btn_shippingN.setText("개별배송");
						btn_shippingN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						Label lblNewLabel_77 = new Label(composite_77, SWT.NONE);
						lblNewLabel_77.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_77.setText("- 기본정보 탭의 카테고리 저장버튼 클릭 후 활성화 됩니다.\n* 묶음배송 조건\n- 묶음배송 설정시 출고지 정보를 필수로 입력해야하며, 출고지 정보가 같은 상품만 묶음배송 가능합니다.\n- 배송비 종류가 착불배송인 경우 묶음배송 설정이 불가합니다.");		
						lblNewLabel_77.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_77.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));						
						
		Label label_34 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_34.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_74 = new Composite(composite, SWT.NONE);
			composite_74.setLayout(new GridLayout(2, false));
			composite_74.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_74.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_74 = new Label(composite_74, SWT.NONE);
				GridData gd_lblNewLabel_74 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_74.widthHint = 300;
				lblNewLabel_74.setLayoutData(gd_lblNewLabel_74);
				lblNewLabel_74.setText("도서산간배송 여부");
				lblNewLabel_74.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_74.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
					Composite composite_75 = new Composite(composite_74, SWT.NONE);
					composite_75.setLayout(new GridLayout(2, false));
					composite_75.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_75.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Saved as remoteareadeliverable Y or N.
					btn_islandY = new Button(composite_75, SWT.RADIO);
					btn_islandY.setText("가능");
					btn_islandY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_islandY.setSelection(true);
					
					btn_islandN = new Button(composite_75, SWT.RADIO);
					btn_islandN.setText("불가");
					btn_islandN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_75 = new Label(composite_75, SWT.NONE);
					lblNewLabel_75.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_75.setText("- 제주/도서산간 지역 배송지의 경우 구매자가 추가 운송비를 부담하게 됩니다.");			
					lblNewLabel_75.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_75.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));		
				
		Label label_33 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_33.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_72 = new Composite(composite, SWT.NONE);
			composite_72.setLayout(new GridLayout(2, false));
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
					composite_73.setLayout(new GridLayout(1, false));
					composite_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_73.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						cb_delvmethod = new Combo(composite_73, SWT.NONE);
						GridData gd_cb_delvmethod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
						gd_cb_delvmethod.widthHint = 120;
						cb_delvmethod.setLayoutData(gd_cb_delvmethod);
						
						// Labels map to the stored codes SEQUENCIAL, MAKE_ORDER, AGENT_BUY,
						// COLD_FRESH and VENDOR_DIRECT, with SEQUENCIAL selected by default. init
						// reselects by stored code.
						scb_delvmethod = new ShopCombo(cb_delvmethod);
						scb_delvmethod.add("일반배송","SEQUENCIAL", 0);
						scb_delvmethod.add("주문제작","MAKE_ORDER", 1);
						scb_delvmethod.add("구매대행","AGENT_BUY", 2);
						scb_delvmethod.add("신선냉동","COLD_FRESH", 3);
						scb_delvmethod.add("설치배송 또는 판매자 직접 전달","VENDOR_DIRECT", 4);
						scb_delvmethod.selectValue("SEQUENCIAL");
		
		Label label_32 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_70 = new Composite(composite, SWT.NONE);
			composite_70.setLayout(new GridLayout(2, false));
			composite_70.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_70.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_72 = new Label(composite_70, SWT.NONE);
				GridData gd_lblNewLabel_72 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_72.widthHint = 300;
				lblNewLabel_72.setLayoutData(gd_lblNewLabel_72);
				lblNewLabel_72.setText("* 택배사");
				lblNewLabel_72.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_72.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_72.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					Composite composite_71 = new Composite(composite_70, SWT.NONE);
					composite_71.setLayout(new GridLayout(1, false));
					composite_71.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_71.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Filled by setExpress with courier id and name pairs. okPressed treats index
					// 0 as no courier chosen.
					ComboViewer comboViewer = new ComboViewer(composite_71, SWT.NONE);
					cb_express = comboViewer.getCombo();
					GridData gd_cb_express = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_express.widthHint = 100;
					cb_express.setLayoutData(gd_cb_express);
					scb_express = new ShopCombo(cb_express);
					Label lblNewLabel_761 = new Label(composite_71, SWT.NONE);
					lblNewLabel_761.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
					lblNewLabel_761.setText("- 도서산간지역 배송 시 출고지에 등록된 택배사만 선택할 수 있습니다.\r\n- 택배사 계약이 없다면, 우체국 또는 편의점 (CVS택배)을 선택해주세요.");		
					lblNewLabel_761.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_761.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));					
		
		Label label_31 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_31.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_68 = new Composite(composite, SWT.NONE);
			composite_68.setLayout(new GridLayout(2, false));
			composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_68.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_71 = new Label(composite_68, SWT.NONE);
				GridData gd_lblNewLabel_71 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_71.widthHint = 300;
				lblNewLabel_71.setLayoutData(gd_lblNewLabel_71);
				lblNewLabel_71.setText("* 배송비종류");
				lblNewLabel_71.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_71.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					Composite composite_69 = new Composite(composite_68, SWT.NONE);
					composite_69.setLayout(new GridLayout(5, false));
					composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_69.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					cb_delvcosttyp = new Combo(composite_69, SWT.NONE);
					cb_delvcosttyp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
					cb_delvcosttyp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					// Index 0 is a placeholder with an empty value. The three threshold entries
					// and the plain conditional entry all carry CONDITIONAL_FREE, so the chosen
					// index, not the value, tells which one was picked.
					scb_delvtype = new ShopCombo(cb_delvcosttyp);
					scb_delvtype.add("--선택하세요--","", 0);
					//=============================================
					// 무료배송, 조건부무료(금액별), 유료배송, 착불배송
					scb_delvtype.add("무료배송","FREE", 1);
					scb_delvtype.add("9800이상 무료배송","CONDITIONAL_FREE", 2);
					scb_delvtype.add("19800이상 무료배송","CONDITIONAL_FREE", 3);
					scb_delvtype.add("30000이상 무료배송","CONDITIONAL_FREE", 4);
					scb_delvtype.add("유료배송","NOT_FREE", 5);
					scb_delvtype.add("조건부무료배송","CONDITIONAL_FREE", 6);
					scb_delvtype.add("착불배송","CHARGE_RECEIVED", 7);		
					scb_delvtype.selectValue("");
					//=============================================
					cb_delvcosttyp.addSelectionListener(new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							setDelvCostType();
							
						}
						
					});
					// Shows the name of the chosen charge type, written by setDelvCostType.
					txt_delvcosttyp = new Text(composite_69, SWT.BORDER);
					GridData gd_txt_delvcosttyp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_delvcosttyp.widthHint = 110;
					txt_delvcosttyp.setLayoutData(gd_txt_delvcosttyp);
					txt_delvcosttyp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					
					// When checked, this shows how the value "9999" is read. It is saved as
					// freedelivery T or F, and txt_expprc is stored only for T.
					btnCheckButton = new Button(composite_69, SWT.CHECK);
					btnCheckButton.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					btnCheckButton.setText("상품가격에 ");
					btnCheckButton.addSelectionListener(new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							if (btnCheckButton.getSelection())
							{								
								MessageDialog.openInformation(getShell(), "상품가격에 배송비 추가", 
										"※ 배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 \"9999\"로 입력해주세요. \r\n"
										+ "상품정보에 배송비가 0원이면 환경설정 > 일반 > 주문관리 기본 (반품)배송비가 입력됩니다.");
							}
						}
					});
					
					
					// Amount to add to the price. setDelvCostType enables it together with its
					// checkbox and label on every run.
					txt_expprc = new Text(composite_69, SWT.BORDER);
					
					lblNewLabel_21 = new Label(composite_69, SWT.NONE);
					lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_21.setText("원 추가");
		
		Label label_30 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_30.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_66 = new Composite(composite, SWT.NONE);
			composite_66.setLayout(new GridLayout(2, false));
			composite_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_66.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_69 = new Label(composite_66, SWT.NONE);
				GridData gd_lblNewLabel_69 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_69.widthHint = 300;
				lblNewLabel_69.setLayoutData(gd_lblNewLabel_69);
				lblNewLabel_69.setText("* 기본배송비");
				lblNewLabel_69.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_69.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					Composite composite_67 = new Composite(composite_66, SWT.NONE);
					composite_67.setLayout(new GridLayout(2, false));
					composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_67.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
						// Default "0". Disabled for free delivery, cash on delivery and the
						// placeholder.
						txt_basiccost = new Text(composite_67, SWT.BORDER);
						GridData gd_txt_basiccost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_basiccost.widthHint = 80;
						txt_basiccost.setLayoutData(gd_txt_basiccost);
						txt_basiccost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						txt_basiccost.setText("0");
							
							Label lblNewLabel_70 = new Label(composite_67, SWT.NONE);
							lblNewLabel_70.setText("원");							
							lblNewLabel_70.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							Label lblNewLabel_28 = new Label(composite_67, SWT.NONE);
							lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
							lblNewLabel_28.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_28.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_28.setText("- 상품정보에 있는 배송비를 사용하고 싶다면 값을 해당 값을 \"9999\"로 입력해주세요.\r\n  상품정보에 배송비가 0원이면 환경설정 > 일반 > 주문관리 기본 (반품)배송비가 입력됩니다.");		
		
		Label label_29 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_29.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_64 = new Composite(composite, SWT.NONE);
			composite_64.setLayout(new GridLayout(2, false));
			composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_64.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_67 = new Label(composite_64, SWT.NONE);
				GridData gd_lblNewLabel_67 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_67.widthHint = 300;
				lblNewLabel_67.setLayoutData(gd_lblNewLabel_67);
				lblNewLabel_67.setText("* 조건부무료");
				lblNewLabel_67.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_67.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					Composite composite_65 = new Composite(composite_64, SWT.NONE);
					composite_65.setLayout(new GridLayout(2, false));
					composite_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_65.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// For the threshold entries, setDelvCostType writes the entry's label into
					// this field, and init later matches that text to reselect the entry. Example:
					// choosing "19800이상 무료배송" saves that label as freeshipovercharge, and
					// reopening selects index 3.
					txt_condcost = new Text(composite_65, SWT.BORDER);
					GridData gd_txt_condcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_condcost.widthHint = 110;
					txt_condcost.setLayoutData(gd_txt_condcost);
					txt_condcost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_condcost.setText("0");
						
						Label lblNewLabel_68 = new Label(composite_65, SWT.NONE);
						lblNewLabel_68.setText("원");		
						lblNewLabel_68.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_28 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_28.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_62 = new Composite(composite, SWT.NONE);
			composite_62.setLayout(new GridLayout(2, false));
			composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_62.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_64 = new Label(composite_62, SWT.NONE);
				GridData gd_lblNewLabel_64 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_64.widthHint = 300;
				lblNewLabel_64.setLayoutData(gd_lblNewLabel_64);
				lblNewLabel_64.setText("* 초도배송비(편도)");
				lblNewLabel_64.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_64.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_64.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					Composite composite_63 = new Composite(composite_62, SWT.NONE);
					composite_63.setLayout(new GridLayout(2, false));
					composite_63.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_63.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
						// Enabled only for 무료배송, by setDelvCostType.
						txt_initcost = new Text(composite_63, SWT.BORDER);
						GridData gd_txt_initcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_initcost.widthHint = 80;
						txt_initcost.setLayoutData(gd_txt_initcost);
						txt_initcost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						txt_initcost.setText("0");
							
							Label lblNewLabel_65 = new Label(composite_63, SWT.NONE);
							lblNewLabel_65.setText("원");							
							lblNewLabel_65.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
							Label lblNewLabel_66 = new Label(composite_63, SWT.NONE);
							lblNewLabel_66.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
							lblNewLabel_66.setText("- 무료배송인 경우 반품시 소비자가 지불하는 배송비입니다.");		
							lblNewLabel_66.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_66.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Label label_27 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_27.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_59 = new Composite(composite, SWT.NONE);
			composite_59.setLayout(new GridLayout(2, false));
			composite_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_59.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_57 = new Label(composite_59, SWT.NONE);
				GridData gd_lblNewLabel_57 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
				gd_lblNewLabel_57.widthHint = 300;
				lblNewLabel_57.setLayoutData(gd_lblNewLabel_57);
				lblNewLabel_57.setText("* 출고지 설정");
				lblNewLabel_57.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_57.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_57.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					// Selecting a place copies its details into the editable fields below.
					// okPressed saves both the place code and the field texts, so later hand edits
					// are kept.
					ComboViewer comboViewer_2 = new ComboViewer(composite_59, SWT.NONE);
					cb_outset = comboViewer_2.getCombo();
					GridData gd_cb_outset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_outset.widthHint = 500;
					cb_outset.setLayoutData(gd_cb_outset);
					scb_outset = new ShopCombo(cb_outset);
					cb_outset.addSelectionListener(new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							setDeliveryOutAddress();
							
						}
						
					});
								
					
				
					Composite composite_60 = new Composite(composite_59, SWT.NONE);
					composite_60.setLayout(new GridLayout(1, false));
					composite_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_60.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Composite composite_61 = new Composite(composite_60, SWT.BORDER);
					composite_61.setLayout(new GridLayout(6, false));
					composite_61.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_58 = new Label(composite_61, SWT.NONE);
					lblNewLabel_58.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_58 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_58.widthHint = 70;
					lblNewLabel_58.setLayoutData(gd_lblNewLabel_58);
					lblNewLabel_58.setText("출고지\n 이름");
					lblNewLabel_58.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Outbound place details. okPressed requires a non-blank address.
					txt_outnm = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_outnm.widthHint = 120;
					txt_outnm.setLayoutData(gd_txt_outnm);
					txt_outnm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_59 = new Label(composite_61, SWT.NONE);
					lblNewLabel_59.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_59 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_59.widthHint = 70;
					lblNewLabel_59.setLayoutData(gd_lblNewLabel_59);
					lblNewLabel_59.setText("연락처");
					lblNewLabel_59.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));					
					
					txt_outtel = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outtel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outtel.widthHint = 120;
					txt_outtel.setLayoutData(gd_txt_outtel);
					txt_outtel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					Label lblNewLabel_60 = new Label(composite_61, SWT.NONE);
					lblNewLabel_60.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_60 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_60.widthHint = 70;
					lblNewLabel_60.setLayoutData(gd_lblNewLabel_60);
					lblNewLabel_60.setText("비상\n연락처");
					lblNewLabel_60.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_outtel2 = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outtel2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outtel2.widthHint = 120;
					txt_outtel2.setLayoutData(gd_txt_outtel2);
					txt_outtel2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));					
					
					Label lblNewLabel_61 = new Label(composite_61, SWT.NONE);
					lblNewLabel_61.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_61 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_61.widthHint = 70;
					lblNewLabel_61.setLayoutData(gd_lblNewLabel_61);
					lblNewLabel_61.setText("우편번호");	
					lblNewLabel_61.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_outzipcd = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outzipcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outzipcd.widthHint = 120;
					txt_outzipcd.setLayoutData(gd_txt_outzipcd);
					txt_outzipcd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));					
					
					Label lblNewLabel_62 = new Label(composite_61, SWT.NONE);
					lblNewLabel_62.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_62 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_62.widthHint = 70;
					lblNewLabel_62.setLayoutData(gd_lblNewLabel_62);
					lblNewLabel_62.setText("주소");	
					lblNewLabel_62.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_outaddr = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outaddr = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outaddr.widthHint = 120;
					txt_outaddr.setLayoutData(gd_txt_outaddr);
					txt_outaddr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));									
					
					Label lblNewLabel_63 = new Label(composite_61, SWT.NONE);
					lblNewLabel_63.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_63 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_63.widthHint = 70;
					lblNewLabel_63.setLayoutData(gd_lblNewLabel_63);
					lblNewLabel_63.setText("상세주소");		
					lblNewLabel_63.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));									
					
					txt_outdtl = new Text(composite_61, SWT.BORDER);
					GridData gd_txt_outdtl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outdtl.widthHint = 120;
					txt_outdtl.setLayoutData(gd_txt_outdtl);
					txt_outdtl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));					
					
					
		Label label_26 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_26.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_56 = new Composite(composite, SWT.NONE);
			composite_56.setLayout(new GridLayout(3, false));
			composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_56.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_49 = new Label(composite_56, SWT.NONE);
				GridData gd_lblNewLabel_49 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 2);
				gd_lblNewLabel_49.widthHint = 300;
				lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
				lblNewLabel_49.setText("* 반송지 설정");					
				lblNewLabel_49.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_49.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_49.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				
					// Filled by getRetAddress, which appends a manual-entry item with the value
					// NO_RETURN_CENTERCODE after the loaded centers.
					ComboViewer comboViewer_3 = new ComboViewer(composite_56, SWT.NONE);
					cb_retset = comboViewer_3.getCombo();
					GridData gd_cb_retset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_retset.widthHint = 500;
					cb_retset.setLayoutData(gd_cb_retset);
					cb_retset.addSelectionListener(new SelectionListener() 
					{
						
						@Override
						public void widgetSelected(SelectionEvent e) 
						{
							setDeliveryRetAddress();
						}
						
						@Override
						public void widgetDefaultSelected(SelectionEvent e) 
						{
						}
					});
					
					// Wrapped after the listener is attached. setDeliveryRetAddress reads
					// scb_retset only when a selection event arrives.
					scb_retset = new ShopCombo(cb_retset);
				
					new Label(composite_56, SWT.NONE);	
					
					Composite composite_57 = new Composite(composite_56, SWT.NONE);
					composite_57.setLayout(new GridLayout(1, false));
					composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_57.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						Label lblNewLabel_50 = new Label(composite_57, SWT.NONE);
						lblNewLabel_50.setText("- 직접입력 선택시 반품지 자동연동회수가 되지 않습니다.");
						lblNewLabel_50.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_50.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));	

													
				// Four-column grid of label and field pairs for the return place.
				Composite composite_58 = new Composite(composite_57, SWT.BORDER);
				composite_58.setLayout(new GridLayout(4, false));
				composite_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				composite_58.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_52 = new Label(composite_58, SWT.NONE);
					lblNewLabel_52.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_52 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_52.widthHint = 80;
					lblNewLabel_52.setLayoutData(gd_lblNewLabel_52);
					lblNewLabel_52.setText("반품지\n 이름");					
					lblNewLabel_52.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					txt_retmanager = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_retmanager = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retmanager.widthHint = 200;
					txt_retmanager.setLayoutData(gd_txt_retmanager);
					txt_retmanager.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					Label lblNewLabel_51 = new Label(composite_58, SWT.NONE);
					lblNewLabel_51.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_51 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_51.widthHint = 80;
					lblNewLabel_51.setLayoutData(gd_lblNewLabel_51);
					lblNewLabel_51.setText("센터코드");	
					lblNewLabel_51.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// The center code is hidden and disabled, yet setDeliveryRetAddress still
					// writes the selected code into it and okPressed saves it as retaddrcd.
					lblNewLabel_51.setVisible(false);
						
					txt_retcentercd = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_retcentercd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retcentercd.widthHint = 200;
					txt_retcentercd.setLayoutData(gd_txt_retcentercd);
					txt_retcentercd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					txt_retcentercd.setEnabled(false);
					txt_retcentercd.setVisible(false);
					
					Label lblNewLabel_53 = new Label(composite_58, SWT.NONE);
					lblNewLabel_53.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_53.widthHint = 80;
					lblNewLabel_53.setLayoutData(gd_lblNewLabel_53);
					lblNewLabel_53.setText("연락처");					
					lblNewLabel_53.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_rettel = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_rettel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_rettel.widthHint = 200;
					txt_rettel.setLayoutData(gd_txt_rettel);
					txt_rettel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					Label lblNewLabel_54 = new Label(composite_58, SWT.NONE);
					lblNewLabel_54.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_54 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_54.widthHint = 80;
					lblNewLabel_54.setLayoutData(gd_lblNewLabel_54);
					lblNewLabel_54.setText("우편번호");					
					lblNewLabel_54.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_retzipcd = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_retzipcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retzipcd.widthHint = 200;
					txt_retzipcd.setLayoutData(gd_txt_retzipcd);
					txt_retzipcd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					Label lblNewLabel_55 = new Label(composite_58, SWT.NONE);
					lblNewLabel_55.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_55 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_55.widthHint = 80;
					lblNewLabel_55.setLayoutData(gd_lblNewLabel_55);
					lblNewLabel_55.setText("주소");	
					lblNewLabel_55.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_retaddr = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_retaddr = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retaddr.widthHint = 200;
					txt_retaddr.setLayoutData(gd_txt_retaddr);
					txt_retaddr.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));				
					
					Label lblNewLabel_56 = new Label(composite_58, SWT.NONE);
					lblNewLabel_56.setAlignment(SWT.CENTER);
					GridData gd_lblNewLabel_56 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_56.widthHint = 80;
					lblNewLabel_56.setLayoutData(gd_lblNewLabel_56);
					lblNewLabel_56.setText("상세주소");	
					lblNewLabel_56.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));										
					
					txt_retdtl = new Text(composite_58, SWT.BORDER);
					GridData gd_txt_retdtl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retdtl.widthHint = 200;
					txt_retdtl.setLayoutData(gd_txt_retdtl);
					txt_retdtl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));								
					
					
				new Label(composite_56, SWT.NONE);
		
		Label label_25 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_25.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_54 = new Composite(composite, SWT.NONE);
			composite_54.setLayout(new GridLayout(2, false));
			composite_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_54.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_46 = new Label(composite_54, SWT.NONE);
				GridData gd_lblNewLabel_46 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_46.widthHint = 300;
				lblNewLabel_46.setLayoutData(gd_lblNewLabel_46);
				lblNewLabel_46.setText("* 반품배송비");		
				lblNewLabel_46.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_46.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_46.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));							
				
					Composite composite_55 = new Composite(composite_54, SWT.NONE);
					composite_55.setLayout(new GridLayout(2, false));
					composite_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_55.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Required by okPressed. It would be saved as "0" only if blank, which
					// validation already rules out.
					txt_retcost = new Text(composite_55, SWT.BORDER);
					GridData gd_txt_retcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_retcost.widthHint = 80;
					txt_retcost.setLayoutData(gd_txt_retcost);
					txt_retcost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						Label lblNewLabel_47 = new Label(composite_55, SWT.NONE);
						lblNewLabel_47.setText("원");							
						lblNewLabel_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						Label lblNewLabel_48 = new Label(composite_55, SWT.NONE);
						lblNewLabel_48.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_48.setText("- 반품 회수시 편도배송비 입니다.");		
						lblNewLabel_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
						
						Label lblNewLabel_29 = new Label(composite_55, SWT.NONE);
						lblNewLabel_29.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
						lblNewLabel_29.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_29.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_29.setText("- 상품정보에 있는 반품배송비를 사용하고 싶다면 값을 \"9999\"로 입력해주세요.\r\n  상품정보에 반품배송비가 0원이면 환경설정 > 일반 > 주문관리 기본 (반품)배송비가 입력됩니다.");		
						
		Label label_24 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_24.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_52 = new Composite(composite, SWT.NONE);
			composite_52.setLayout(new GridLayout(2, false));
			composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_52.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_43 = new Label(composite_52, SWT.NONE);
				GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_43.widthHint = 300;
				lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
				lblNewLabel_43.setText("* 출고리드타임");		
				lblNewLabel_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_43.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_43.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));		
				
					Composite composite_53 = new Composite(composite_52, SWT.NONE);
					composite_53.setLayout(new GridLayout(2, false));
					composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_53.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Lead time in days, required by okPressed and stored as text.
					txt_outtime = new Text(composite_53, SWT.BORDER);
					GridData gd_txt_outtime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_outtime.widthHint = 80;
					txt_outtime.setLayoutData(gd_txt_outtime);
					txt_outtime.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						Label lblNewLabel_44 = new Label(composite_53, SWT.NONE);
						lblNewLabel_44.setText("일");							
						lblNewLabel_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						Label lblNewLabel_45 = new Label(composite_53, SWT.NONE);
						lblNewLabel_45.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_45.setText("- '일'단위로 입력해주세요 (익일(D+1)출고: '1')");		
						lblNewLabel_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			
		Label label_22 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_51 = new Composite(composite, SWT.NONE);
			composite_51.setLayout(new GridLayout(2, false));
			composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_51.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_42 = new Label(composite_51, SWT.NONE);
				GridData gd_lblNewLabel_42 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_42.widthHint = 300;
				lblNewLabel_42.setLayoutData(gd_lblNewLabel_42);
				lblNewLabel_42.setText("인당최대구매수량");		
				lblNewLabel_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_42.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				Composite composite_50_1 = new Composite(composite_51, SWT.NONE);
				composite_50_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_50_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				composite_50_1.setLayout(new GridLayout(2, false));
				
					// Optional per-person limit. A blank value is saved as "0".
					txt_permax = new Text(composite_50_1, SWT.BORDER);
					txt_permax.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					GridData gd_txt_permax = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_permax.widthHint = 80;
					txt_permax.setLayoutData(gd_txt_permax);
					
					lblNewLabel_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
						Label lblNewLabel_40_1 = new Label(composite_50_1, SWT.NONE);
						lblNewLabel_40_1.setText("개");							
						lblNewLabel_40_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
						Label lblNewLabel_41_1 = new Label(composite_50_1, SWT.NONE);
						lblNewLabel_41_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_41_1.setText("- 미입력시 무제한으로 설정됩니다.\n- 상품수정시, 상품옵션 수정안함 선택하면 수정되지 않습니다.");
						lblNewLabel_41_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
						lblNewLabel_41_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));						
			
		Label label_21 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_49 = new Composite(composite, SWT.NONE);
			composite_49.setLayout(new GridLayout(2, false));
			composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_49.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_39 = new Label(composite_49, SWT.NONE);
				GridData gd_lblNewLabel_39 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_39.widthHint = 300;
				lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
				lblNewLabel_39.setText("최대 구매수량기간\n(일)");			
				lblNewLabel_39.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_39.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
					Composite composite_50 = new Composite(composite_49, SWT.NONE);
					composite_50.setLayout(new GridLayout(2, false));
					composite_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_50.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Optional purchase-limit period in days. A blank value is saved as "0".
					txt_max = new Text(composite_50, SWT.BORDER);
					GridData gd_txt_max = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_max.widthHint = 80;
					txt_max.setLayoutData(gd_txt_max);
					txt_max.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
						Label lblNewLabel_40 = new Label(composite_50, SWT.NONE);
						lblNewLabel_40.setText("일");							
						lblNewLabel_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		

						Label lblNewLabel_41 = new Label(composite_50, SWT.NONE);
						lblNewLabel_41.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
						lblNewLabel_41.setText("- 미입력시 무제한으로 설정됩니다.\n- 상품수정시, 상품옵션 수정안함 선택하면 수정되지 않습니다.");
						lblNewLabel_41.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
						lblNewLabel_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
		Label label_20 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_47 = new Composite(composite, SWT.NONE);
			composite_47.setLayout(new GridLayout(2, false));
			composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_38 = new Label(composite_47, SWT.NONE);
				lblNewLabel_38.setEnabled(false);
				GridData gd_lblNewLabel_38 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_38.widthHint = 300;
				lblNewLabel_38.setLayoutData(gd_lblNewLabel_38);
				lblNewLabel_38.setText("교환방법");
				lblNewLabel_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_38.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
					Composite composite_48 = new Composite(composite_47, SWT.NONE);
					composite_48.setLayout(new GridLayout(5, false));
					composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_48.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Disabled radios. okPressed maps the first selected one to "1" through "4"
					// and falls back to "5".
					btn_exchange1 = new Button(composite_48, SWT.RADIO);
					btn_exchange1.setEnabled(false);
					btn_exchange1.setText("선교환");
					btn_exchange1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_exchange1.setSelection(true);
					
					btn_exchange2 = new Button(composite_48, SWT.RADIO);
					btn_exchange2.setEnabled(false);
					btn_exchange2.setText("후교환");
					btn_exchange2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					btn_exchange3 = new Button(composite_48, SWT.RADIO);
					btn_exchange3.setEnabled(false);
					btn_exchange3.setText("맞교환");
					btn_exchange3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					btn_exchange4 = new Button(composite_48, SWT.RADIO);
					btn_exchange4.setEnabled(false);
					btn_exchange4.setText("후교환(업체직송)");
					btn_exchange4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					btn_exchange5 = new Button(composite_48, SWT.RADIO);
					btn_exchange5.setEnabled(false);
					btn_exchange5.setText("교환불가");
					btn_exchange5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
		Label label_19 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_19.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_45 = new Composite(composite, SWT.NONE);
			composite_45.setLayout(new GridLayout(2, false));
			composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_37 = new Label(composite_45, SWT.NONE);
				lblNewLabel_37.setEnabled(false);
				GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_37.widthHint = 300;
				lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
				lblNewLabel_37.setText("착불여부");
				lblNewLabel_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_37.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				Composite composite_46 = new Composite(composite_45, SWT.NONE);
				composite_46.setLayout(new GridLayout(2, false));
				composite_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_46.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				// Saved as paymentyn Y while prepaid is selected, otherwise N.
				btn_prepayY = new Button(composite_46, SWT.RADIO);
				btn_prepayY.setEnabled(false);
				btn_prepayY.setText("선불");		
				btn_prepayY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				btn_prepayY.setSelection(true);
				
				btn_prepayN = new Button(composite_46, SWT.RADIO);
				btn_prepayN.setEnabled(false);
				btn_prepayN.setText("착불");		
				btn_prepayN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
		Label label_18 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_18.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_43 = new Composite(composite, SWT.NONE);
			composite_43.setLayout(new GridLayout(2, false));
			composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_36 = new Label(composite_43, SWT.NONE);
				GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_36.widthHint = 300;
				lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
				lblNewLabel_36.setText("A/S 안내");
				lblNewLabel_36.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_36.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
				Composite composite_44 = new Composite(composite_43, SWT.NONE);
				composite_44.setLayout(new GridLayout(1, false));
				composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				cb_as = new Combo(composite_44, SWT.NONE);
				GridData gd_cb_as = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_as.widthHint = 400;
				cb_as.setLayoutData(gd_cb_as);
				cb_as.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				// Index 0, "직접입력", has an empty value and enables txt_asdetail through setAS. The
				// other entries store their own text, and okPressed saves the detail text only for
				// the empty value.
				scb_as = new ShopCombo(cb_as);
				scb_as.add("직접입력", "", 0);
				scb_as.add("제조사의 A/S 기준에 따릅니다.", "제조사의 A/S 기준에 따릅니다.", 1);
				scb_as.add("A/S는 판매자와의 연락 후 가능합니다. (단, 병행수입상품은 A/S 불가, 교환 및 반품만 가능)", "A/S는 판매자와의 연락 후 가능합니다. (단, 병행수입상품은 A/S 불가, 교환 및 반품만 가능)", 2);
				scb_as.add("주문제작 상품은 판매자와 A/S 별도 연락 후 가능합니다.", "주문제작 상품은 판매자와 A/S 별도 연락 후 가능합니다.", 3);
				scb_as.add("식품 상품은 A/S 불가합니다.", "식품 상품은 A/S 불가합니다.", 4);
				scb_as.add("해외구매대행 상품은 A/S 불가합니다.", "해외구매대행 상품은 A/S 불가합니다.", 5);
				scb_as.selectValue("");
				
				cb_as.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						setAS();
					}
				});
				
				
				// Free A/S text, enabled only for the manual entry.
				txt_asdetail = new Text(composite_44, SWT.BORDER);
				GridData gd_txt_asdetail = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_txt_asdetail.widthHint = 700;
				txt_asdetail.setLayoutData(gd_txt_asdetail);
				
		Label label_17= new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_41 = new Composite(composite, SWT.NONE);
			composite_41.setLayout(new GridLayout(2, false));
			composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_35 = new Label(composite_41, SWT.NONE);
				GridData gd_lblNewLabel_35 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
				gd_lblNewLabel_35.widthHint = 300;
				lblNewLabel_35.setLayoutData(gd_lblNewLabel_35);
				lblNewLabel_35.setText("* A/S 전화번호");		
				lblNewLabel_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_35.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_35.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
				
				Composite composite_42 = new Composite(composite_41, SWT.NONE);
				composite_42.setLayout(new GridLayout(1, false));
				composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				// Required by okPressed.
				txt_asno = new Text(composite_42, SWT.BORDER);
				GridData gd_txt_asno = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_txt_asno.widthHint = 200;
				txt_asno.setLayoutData(gd_txt_asno);
				txt_asno.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		
		// Same late sizing as the first tab, for the delivery content.
		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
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
			
				Composite composite_91 = new Composite(composite_13, SWT.NONE);
				composite_91.setLayout(new GridLayout(2, false));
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
					composite_92.setLayout(new GridLayout(2, false));
					composite_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Saved as batchyn N while N is selected, otherwise Y.
					btn_moreinfoN = new Button(composite_92, SWT.RADIO);
					btn_moreinfoN.setText("[상세정보 별도표기] 적용 안함");
					btn_moreinfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_moreinfoN.setSelection(true);
										
					btn_moreinfoY = new Button(composite_92, SWT.RADIO);
					btn_moreinfoY.setText("[상세정보 별도표기] 적용 함");
					btn_moreinfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Filled by setAttrProductNotice. The selected code is saved as attrcd, and
					// init reselects it by that code.
					ComboViewer comboViewer_1 = new ComboViewer(composite_92, SWT.NONE);
					cb_productinfo = comboViewer_1.getCombo();
					GridData gd_cb_productinfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_cb_productinfo.widthHint = 350;
					cb_productinfo.setLayoutData(gd_cb_productinfo);						
					scb_productinfo = new ShopCombo(cb_productinfo);					
					
					Label lblNewLabel_94 = new Label(composite_92, SWT.NONE);
					lblNewLabel_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
					lblNewLabel_94.setText("- 상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.\n- 적용안함 : 상품정보적용\n- 적용함 : 체크 + 분류선택시 [상품정보 별도표기]로 일괄 적용");			
					lblNewLabel_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_94.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));						
					
			Label label_41 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			
				Composite composite_89 = new Composite(composite_13, SWT.NONE);
				composite_89.setLayout(new GridLayout(2, false));
				composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_91 = new Label(composite_89, SWT.NONE);
					GridData gd_lblNewLabel_91 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_91.widthHint = 300;
					lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
					lblNewLabel_91.setText("품목고시 타이틀\n사용여부");
					lblNewLabel_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_90 = new Composite(composite_89, SWT.NONE);
					composite_90.setLayout(new GridLayout(2, false));
					composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_90.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Saved as attrcdtitleyn Y or N.
					btn_noticeY = new Button(composite_90, SWT.RADIO);
					btn_noticeY.setText("타이틀 사용 함");
					btn_noticeY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_noticeY.setSelection(true);
					
					btn_noticeN = new Button(composite_90, SWT.RADIO);
					btn_noticeN.setText("타이틀 사용 안함");
					btn_noticeN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
										
					Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
					lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
					lblNewLabel_92.setText("- 세부항복으로 나누어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n- 타이틀 사용함 → 발길이:275mm / 굽높이:8cm\n- 타이틀 사용안함 → MLink / M0001");			
					lblNewLabel_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));						
										
			Label lblNewLabel_90 = new Label(composite_13, SWT.NONE);
			lblNewLabel_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			lblNewLabel_90.setText("상품정보고시 추가정보 (휴대폰 선택 시 필수)");
			lblNewLabel_90.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_90.setBackground(ResourceManager.getColor(145, 202, 247));
			
			
				Composite composite_87 = new Composite(composite_13, SWT.NONE);
				composite_87.setLayout(new GridLayout(2, false));
				composite_87.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_87.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					lblNewLabel_89 = new Label(composite_87, SWT.NONE);
					GridData gd_lblNewLabel_89 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_89.widthHint = 300;
					lblNewLabel_89.setLayoutData(gd_lblNewLabel_89);
					lblNewLabel_89.setText("이동통신 가입조건");
					lblNewLabel_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_89.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_88 = new Composite(composite_87, SWT.NONE);
					composite_88.setLayout(new GridLayout(1, false));
					composite_88.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_88.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					// Free text saved as mobilenotice.
					txt_mobile = new Text(composite_88, SWT.BORDER);
					GridData gd_txt_mobile = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_mobile.widthHint = 650;
					txt_mobile.setLayoutData(gd_txt_mobile);
					txt_mobile.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
			Label lblNewLabel_88 = new Label(composite_13, SWT.NONE);
			lblNewLabel_88.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			lblNewLabel_88.setText("인증구비서류");
			lblNewLabel_88.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_88.setBackground(ResourceManager.getColor(145, 202, 247));
			
			Label lblNewLabel_87 = new Label(composite_13, SWT.NONE);
			lblNewLabel_87.setEnabled(false);
			lblNewLabel_87.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_87.setText(" 상품 수정 작업시, 사이트에 5개 이상의 첨부 파일이 존재하는 경우 1~5번째 항목까지만 수정 적용되며, 6번째 부터는 수정 적용 되지 않습니다.");			
			lblNewLabel_87.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_87.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			
				Composite composite_86 = new Composite(composite_13, SWT.NONE);
				composite_86.setLayout(new GridLayout(2, false));
				composite_86.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_86.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_86 = new Label(composite_86, SWT.NONE);
					lblNewLabel_86.setEnabled(false);
					GridData gd_lblNewLabel_86 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_86.widthHint = 300;
					lblNewLabel_86.setLayoutData(gd_lblNewLabel_86);
					lblNewLabel_86.setText("화장품제조업등록필증");
					lblNewLabel_86.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_86.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
					
					Composite composite_81_1_1_1_1_1 = new Composite(composite_86, SWT.NONE);
					composite_81_1_1_1_1_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81_1_1_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					composite_81_1_1_1_1_1.setLayout(new GridLayout(3, false));
					
						// Disabled path field. Its Browse button calls setImageCos, which writes
						// the chosen file's path here.
						txt_cos = new Text(composite_81_1_1_1_1_1, SWT.BORDER);
						txt_cos.setEnabled(false);
						txt_cos.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						GridData gd_txt_cos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_cos.widthHint = 400;
						txt_cos.setLayoutData(gd_txt_cos);
						
						Button btn_cos = new Button(composite_81_1_1_1_1_1, SWT.NONE);
						btn_cos.setEnabled(false);
						btn_cos.setText("Browse..");
						btn_cos.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						
						btn_cos.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageCos();
							}
							
						});
						
						
						Button btn_cosdel = new Button(composite_81_1_1_1_1_1, SWT.NONE);
						btn_cosdel.setEnabled(false);
						btn_cosdel.setText("파일삭제");
						btn_cosdel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
						
							Label lblNewLabel_81_1_1_1_1_1 = new Label(composite_81_1_1_1_1_1, SWT.NONE);
							lblNewLabel_81_1_1_1_1_1.setEnabled(false);
							lblNewLabel_81_1_1_1_1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81_1_1_1_1_1.setText("해당 항목은 상품고시정보 화장품 분류일 경우 필수입력값 입니다.");		
							lblNewLabel_81_1_1_1_1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_81_1_1_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							
			Label label_40 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							
				Composite composite_85 = new Composite(composite_13, SWT.NONE);
				composite_85.setLayout(new GridLayout(2, false));
				composite_85.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_85.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_85 = new Label(composite_85, SWT.NONE);
					lblNewLabel_85.setEnabled(false);
					GridData gd_lblNewLabel_85 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_85.widthHint = 300;
					lblNewLabel_85.setLayoutData(gd_lblNewLabel_85);
					lblNewLabel_85.setText("화장품제조판매업\n등록필증");
					lblNewLabel_85.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_85.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_81_1_1_1_1 = new Composite(composite_85, SWT.NONE);
					composite_81_1_1_1_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81_1_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					composite_81_1_1_1_1.setLayout(new GridLayout(3, false));
					
						// Same path pattern for the other certification documents, each with its
						// own setImage* picker and disabled controls.
						txt_cossale = new Text(composite_81_1_1_1_1, SWT.BORDER);
						txt_cossale.setEnabled(false);
						txt_cossale.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						GridData gd_txt_cossale = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_cossale.widthHint = 400;
						txt_cossale.setLayoutData(gd_txt_cossale);
						
						Button btn_cossale= new Button(composite_81_1_1_1_1, SWT.NONE);
						btn_cossale.setEnabled(false);
						btn_cossale.setText("Browse..");
						btn_cossale.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						btn_cossale.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageCosSale();
							}
							
						});
						Button btn_cossaledel = new Button(composite_81_1_1_1_1, SWT.NONE);
						btn_cossaledel.setEnabled(false);
						btn_cossaledel.setText("파일삭제");						
						btn_cossaledel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
						
						
							Label lblNewLabel_81_1_1_1_1 = new Label(composite_81_1_1_1_1, SWT.NONE);
							lblNewLabel_81_1_1_1_1.setEnabled(false);
							lblNewLabel_81_1_1_1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81_1_1_1_1.setText("해당 항목은 상품고시정보 화장품 분류일 경우 필수입력값 입니다.");		
							lblNewLabel_81_1_1_1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_81_1_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));					
																		
			Label label_39 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_39.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			
				Composite composite_84 = new Composite(composite_13, SWT.NONE);
				composite_84.setLayout(new GridLayout(2, false));
				composite_84.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_84.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_84 = new Label(composite_84, SWT.NONE);
					lblNewLabel_84.setEnabled(false);
					GridData gd_lblNewLabel_84 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_84.widthHint = 300;
					lblNewLabel_84.setLayoutData(gd_lblNewLabel_84);
					lblNewLabel_84.setText("자동차부품 자기인증");
					lblNewLabel_84.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_84.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_81_1_1_1 = new Composite(composite_84, SWT.NONE);
					composite_81_1_1_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					composite_81_1_1_1.setLayout(new GridLayout(3, false));
					
						txt_car = new Text(composite_81_1_1_1, SWT.BORDER);
						txt_car.setEnabled(false);
						txt_car.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						GridData gd_txt_car = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_car.widthHint = 400;
						txt_car.setLayoutData(gd_txt_car);
						
						Button btn_car= new Button(composite_81_1_1_1, SWT.NONE);
						btn_car.setEnabled(false);
						btn_car.setText("Browse..");
						btn_car.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						btn_car.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageCar();
							}
							
						});
						Button btn_cardel = new Button(composite_81_1_1_1, SWT.NONE);
						btn_cardel.setEnabled(false);
						btn_cardel.setText("파일삭제");						
						btn_cardel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));						
						
							Label lblNewLabel_81_1_1_1 = new Label(composite_81_1_1_1, SWT.NONE);
							lblNewLabel_81_1_1_1.setEnabled(false);
							lblNewLabel_81_1_1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81_1_1_1.setText("해당 항목은 상품고시정보 자동차용품 분류일 경우 필수입력값 입니다.");		
							lblNewLabel_81_1_1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_81_1_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));						
						
			Label label_38 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			
				Composite composite_83 = new Composite(composite_13, SWT.NONE);
				composite_83.setLayout(new GridLayout(2, false));
				composite_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_83.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_83 = new Label(composite_83, SWT.NONE);
					lblNewLabel_83.setEnabled(false);
					GridData gd_lblNewLabel_83 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_83.widthHint = 300;
					lblNewLabel_83.setLayoutData(gd_lblNewLabel_83);
					lblNewLabel_83.setText("수입신고필증");
					lblNewLabel_83.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_83.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_81_1_1 = new Composite(composite_83, SWT.NONE);
					composite_81_1_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					composite_81_1_1.setLayout(new GridLayout(3, false));
					
						txt_import = new Text(composite_81_1_1, SWT.BORDER);
						txt_import.setEnabled(false);
						txt_import.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						GridData gd_txt_import = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_import.widthHint = 400;
						txt_import.setLayoutData(gd_txt_import);
						Button btn_import= new Button(composite_81_1_1, SWT.NONE);
						btn_import.setEnabled(false);
						btn_import.setText("Browse..");
						btn_import.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						btn_import.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageImport();
							}
							
						});						
						Button btn_importdel = new Button(composite_81_1_1, SWT.NONE);
						btn_importdel.setEnabled(false);
						btn_importdel.setText("파일삭제");						
						btn_importdel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));						
						
						
							Label lblNewLabel_81_1_1 = new Label(composite_81_1_1, SWT.NONE);
							lblNewLabel_81_1_1.setEnabled(false);
							lblNewLabel_81_1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81_1_1.setText("해당 항목은 병행수입 선택시 필수입력값 입니다.");		
							lblNewLabel_81_1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_81_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));							
					
			label_37 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Composite composite_82 = new Composite(composite_13, SWT.NONE);
				composite_82.setLayout(new GridLayout(2, false));
				composite_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_82.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_82 = new Label(composite_82, SWT.NONE);
					lblNewLabel_82.setEnabled(false);
					GridData gd_lblNewLabel_82 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_82.widthHint = 300;
					lblNewLabel_82.setLayoutData(gd_lblNewLabel_82);
					lblNewLabel_82.setText("인보이스영수증");
					lblNewLabel_82.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_82.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_81_1 = new Composite(composite_82, SWT.NONE);
					composite_81_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					composite_81_1.setLayout(new GridLayout(3, false));
					
						txt_invoice = new Text(composite_81_1, SWT.BORDER);
						txt_invoice.setEnabled(false);
						txt_invoice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						GridData gd_txt_invoice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_invoice.widthHint = 400;
						txt_invoice.setLayoutData(gd_txt_invoice);
						Button btn_invoice = new Button(composite_81_1, SWT.NONE);
						btn_invoice.setEnabled(false);
						btn_invoice.setText("Browse..");
						btn_invoice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));						
						btn_invoice.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageInvoice();
							}
							
						});
						Button btn_invoicedel = new Button(composite_81_1, SWT.NONE);
						btn_invoicedel.setEnabled(false);
						btn_invoicedel.setText("파일삭제");												
						btn_invoicedel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));		
						
						
							Label lblNewLabel_81_1 = new Label(composite_81_1, SWT.NONE);
							lblNewLabel_81_1.setEnabled(false);
							lblNewLabel_81_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81_1.setText("해당 항목은 해외구매대행 선택시 필수입력값 입니다.");		
							lblNewLabel_81_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_81_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));	
							
			label_36= new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_36.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
														
				Composite composite_80 = new Composite(composite_13, SWT.NONE);
				composite_80.setLayout(new GridLayout(2, false));
				composite_80.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_80.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_80 = new Label(composite_80, SWT.NONE);
					lblNewLabel_80.setEnabled(false);
					GridData gd_lblNewLabel_80 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_80.widthHint = 300;
					lblNewLabel_80.setLayoutData(gd_lblNewLabel_80);	
					lblNewLabel_80.setText("국내제품 정품인증서류");	
					lblNewLabel_80.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_80.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_81 = new Composite(composite_80, SWT.NONE);
					composite_81.setLayout(new GridLayout(3, false));
					composite_81.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						txt_document= new Text(composite_81, SWT.BORDER);
						txt_document.setEnabled(false);
						GridData gd_txt_document = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_txt_document.widthHint = 400;
						txt_document.setLayoutData(gd_txt_document);
						txt_document.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						Button btn_document= new Button(composite_81, SWT.NONE);
						btn_document.setEnabled(false);
						btn_document.setText("Browse..");
						btn_document.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
						btn_document.addSelectionListener(new SelectionAdapter()
						{
							@Override
							public void widgetSelected(SelectionEvent e)
							{
								setImageDocument();
							}
							
						});
				
						Button btn_documentdel = new Button(composite_81, SWT.NONE);
						btn_documentdel.setEnabled(false);
						btn_documentdel.setText("파일삭제");						
						btn_documentdel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
				
							Label lblNewLabel_81 = new Label(composite_81, SWT.NONE);
							lblNewLabel_81.setEnabled(false);
							lblNewLabel_81.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
							lblNewLabel_81.setText("해당 항목은 고위험군 카테고리 선택시 필수입력값 입니다.");			
							lblNewLabel_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_81.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
					
			Label label_35 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_35.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
								
				Composite composite_78 = new Composite(composite_13, SWT.NONE);
				composite_78.setLayout(new GridLayout(2, false));
				composite_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_78.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					Label lblNewLabel_79 = new Label(composite_78, SWT.NONE);
					lblNewLabel_79.setEnabled(false);
					GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
					gd_lblNewLabel_79.widthHint = 300;
					lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
					lblNewLabel_79.setText("기능성표시*\n광고심의결과통보서");
					lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_79.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));				
					
					Composite composite_79 = new Composite(composite_78, SWT.NONE);
					composite_79.setLayout(new GridLayout(3, false));
					composite_79.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					composite_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
							txt_func = new Text(composite_79, SWT.BORDER);
							txt_func.setEnabled(false);
							GridData gd_txt_func = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_txt_func.widthHint = 400;
							txt_func.setLayoutData(gd_txt_func);							
							txt_func.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));							
						
							Button btn_func= new Button(composite_79, SWT.NONE);
							btn_func.setEnabled(false);
							btn_func.setText("Browse..");
							btn_func.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));							
							btn_func.addSelectionListener(new SelectionAdapter()
							{
								@Override
								public void widgetSelected(SelectionEvent e)
								{
									setImageFunc();
								}
								
							});							
							
							
							Button btn_funcdel= new Button(composite_79, SWT.NONE);
							btn_funcdel.setEnabled(false);
							btn_funcdel.setText("파일삭제");
							btn_funcdel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
						
		// Late sizing for the notice tab.
		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
		scrolledComposite_4.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_14 = new Composite(scrolledComposite_4, SWT.NONE);
			composite_14.setLayout(new GridLayout(1, false));
			composite_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				Label lblNewLabel_104 = new Label(composite_14, SWT.NONE);
				lblNewLabel_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				lblNewLabel_104.setText("머리말/꼬리말 설정");
				lblNewLabel_104.setBackground(ResourceManager.getColor(145, 202, 247));
				lblNewLabel_104.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				
					Composite composite_101 = new Composite(composite_14, SWT.NONE);
					composite_101.setLayout(new GridLayout(2, false));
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
						composite_102.setLayout(new GridLayout(1, false));
						composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						
							// The selection index is saved as prodouttype and restored with
							// Integer.parseInt in init.
							cb_prodnmout = new Combo(composite_102, SWT.NONE);
							GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_cb_prodnmout.widthHint = 100;
							cb_prodnmout.setLayoutData(gd_cb_prodnmout);
							cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							cb_prodnmout.setItems(new String[] { "상품명", "모델명", "상품명 (모델명)", "(모델명) 상품명", "상품명(공백)모델명", "모델명(공백)상품명", });
							cb_prodnmout.select(0);
							
							
				Label label_46 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				
								
					Composite composite_100 = new Composite(composite_14, SWT.NONE);
					composite_100.setLayout(new GridLayout(2, false));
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
						composite_99_1.setLayout(new GridLayout(1, false));
						
							// Text placed before the product name, saved as prodnmfirst.
							txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
							txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_txt_prodnmstart.widthHint = 150;
							txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);							
						
							Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
							lblNewLabel_102_1.setText("- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");		
							lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							
							
				Label label_45 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
								
					Composite composite_98 = new Composite(composite_14, SWT.NONE);
					composite_98.setLayout(new GridLayout(2, false));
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
						composite_99.setLayout(new GridLayout(1, false));
						composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						composite_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
							// Text placed after the product name, saved as prodnmend.
							txt_prodnmend = new Text(composite_99, SWT.BORDER);
							GridData gd_txt_prodnmend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
							gd_txt_prodnmend.widthHint = 150;
							txt_prodnmend.setLayoutData(gd_txt_prodnmend);
							txt_prodnmend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));							
						
							Label lblNewLabel_102 = new Label(composite_99, SWT.NONE);
							lblNewLabel_102.setText("- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");		
							lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
							
							
				Label label_44 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				label_44.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				//====================================================
				// 대표사진 사이즈 변경
				//====================================================
				composite_261 = new Composite(composite_14, SWT.NONE);
					// Main-image size block. It sits in the grid at a fixed size hint, but its own
					// layout is null, so every child below is placed with absolute setBounds
					// coordinates.
					GridData gd_composite_261 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_composite_261.widthHint = 1112;
					gd_composite_261.heightHint = 77;
					composite_261.setLayoutData(gd_composite_261);
					composite_261.setLayout(null);
					composite_261.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
						Label lblNewLabel_801 = new Label(composite_261, SWT.NONE);
						lblNewLabel_801.setBounds(5, 5, 214, 15);
						lblNewLabel_801.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						lblNewLabel_801.setText("대표사진 사이즈 변경");
						lblNewLabel_801.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
						
										
							// Enables the four crop fields through setsizeSetting. okPressed
							// requires all four while this is checked.
							btn_changesize = new Button(composite_261, SWT.CHECK);
							btn_changesize.setBounds(315, 5, 97, 16);
							btn_changesize.setText("대표사진 변경");							
							btn_changesize.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
							btn_changesize.addSelectionListener(new SelectionAdapter()
							{
								@Override
								public void widgetSelected(SelectionEvent e)
								{
									setsizeSetting();
								}						
							});
																		
								Label lblNewLabel_821 = new Label(composite_261, SWT.NONE);
								lblNewLabel_821.setBounds(315, 29, 18, 15);
								lblNewLabel_821.setText("X : ");
								lblNewLabel_821.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								txt_changesizex = new Text(composite_261, SWT.BORDER);
								txt_changesizex.setBounds(335, 26, 73, 21);
							
								// Reuses the local variable declared for an earlier heading. That
								// label stays where it was, and only the variable now refers to
								// this one.
								lblNewLabel_83 = new Label(composite_261, SWT.NONE);
								lblNewLabel_83.setBounds(416, 29, 18, 15);
								lblNewLabel_83.setText("Y : ");
								lblNewLabel_83.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								
								txt_changesizey = new Text(composite_261, SWT.BORDER);
								txt_changesizey.setBounds(436, 26, 73, 21);
								
								lblNewLabel_84 = new Label(composite_261, SWT.NONE);
								lblNewLabel_84.setBounds(517, 29, 22, 15);
								lblNewLabel_84.setText("W : ");
								lblNewLabel_84.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								
								txt_changesizew = new Text(composite_261, SWT.BORDER);
								txt_changesizew.setBounds(545, 26, 73, 21);
								
								lblNewLabel_85 = new Label(composite_261, SWT.NONE);
								lblNewLabel_85.setBounds(624, 29, 20, 15);
								lblNewLabel_85.setText("H : ");
								lblNewLabel_85.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								
								txt_changesizeh = new Text(composite_261, SWT.BORDER);
								txt_changesizeh.setBounds(650, 26, 73, 21);
								
								Label lblNewLabel_9_0 = new Label(composite_261, SWT.NONE);
								lblNewLabel_9_0.setBounds(729, 29, 59, 15);		
								lblNewLabel_9_0.setText("회전각도 : ");
								lblNewLabel_9_0.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								// Rotation and scale inputs are always enabled and saved as
								// entered.
								txt_rotaion = new Text(composite_261, SWT.BORDER);
								txt_rotaion.setBounds(794, 26, 73, 21);
								
								Label lblNewLabel_9_1 = new Label(composite_261, SWT.NONE);
								lblNewLabel_9_1.setText("확대율 :");
								lblNewLabel_9_1.setBounds(873, 29, 46, 15);
								lblNewLabel_9_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								
								
								txt_scaled = new Text(composite_261, SWT.BORDER);
								txt_scaled.setBounds(925, 26, 73, 21);
								
								Label label_552 = new Label(composite_261, SWT.NONE);
								label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
								label_552.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
								label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
								label_552.setBounds(315, 53, 549, 15);
																
									new Label(composite_261, SWT.NONE);
									
								Label label_54= new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
								label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								label_54.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

			//====================================================
			// 대표사진 좌우반전 기능 사용 여부
			//====================================================					
			composite_262 = new Composite(composite_14, SWT.NONE);
			GridData gd_composite_262 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_composite_262.widthHint = 1112;
			gd_composite_262.heightHint = 48;
			composite_262.setLayoutData(gd_composite_262);
			composite_262.setLayout(null);
			composite_262.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
				label_5 = new Label(composite_262, SWT.NONE);
				label_5.setText("대표사진 좌우반전 기능 사용 여부");
				label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label_5.setBounds(5, 5, 214, 15);
				label_5.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
										
					// Saved as mirrorImgYN Y or N.
					btn_mirrorImgYN = new Button(composite_262, SWT.CHECK);
					btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
					btn_mirrorImgYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					btn_mirrorImgYN.setBounds(315, 2, 200, 20);
	
						new Label(composite_262, SWT.NONE);
						
					label_6 = new Label(composite_262, SWT.NONE);
					label_6.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");				
					label_6.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					label_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
					label_6.setBounds(315, 28, 300, 20);					
					
			// Reassigns the field. The separator created earlier for the first tab stays in its
			// own parent.
			label_15 = new Label(composite_262, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));		
				label_36= new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));														
			//====================================================
			// 상세페이지 상단 추가
			//====================================================					
				Composite composite_281 = new Composite(composite_14, SWT.NONE);
				composite_281.setLayout(new GridLayout(6, false));
				GridData gd_composite_281 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				composite_281.setLayoutData(gd_composite_281);
				composite_281.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
																						
					// Reuses an earlier local variable for this heading.
					lblNewLabel_81 = new Label(composite_281, SWT.NONE);
					lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					GridData gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_lblNewLabel_81.widthHint = 300;
					lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
					lblNewLabel_81.setText("상세페이지 상단 추가");
					lblNewLabel_81.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));						
												
							new Label(composite_81, SWT.NONE);										
							new Label(composite_81, SWT.NONE);
							new Label(composite_81, SWT.NONE);							
							// Left and right HTML for the keyword insert. The checkbox next to it
							// enables both through setdetailSetting.
							txt_detailkeywordL = new Text(composite_281, SWT.BORDER);
							txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
							GridData gd_text_41 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
							gd_text_41.widthHint = 500;
							txt_detailkeywordL.setLayoutData(gd_text_41);
							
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
					
					// Product-code insert, toggled by setdetailSetting1.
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
					
					// Product-name insert, toggled by setdetailSetting2.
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
		
			Composite composite_97 = new Composite(composite_14, SWT.NONE);
			composite_97.setLayout(new GridLayout(2, false));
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
				composite_96_1.setLayout(new GridLayout(1, false));
				
					// HTML placed above the detail description, saved as prodnmdtltop.
					txt_remarkstart = new Text(composite_96_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
					txt_remarkstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
					GridData gd_txt_remarkstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_remarkstart.widthHint = 600;
					gd_txt_remarkstart.heightHint = 100;
					txt_remarkstart.setLayoutData(gd_txt_remarkstart);
					
					Label lblNewLabel_99_1 = new Label(composite_96_1, SWT.NONE);
					lblNewLabel_99_1.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");			
					lblNewLabel_99_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
					lblNewLabel_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_43 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
			Composite composite_95 = new Composite(composite_14, SWT.NONE);
			composite_95.setLayout(new GridLayout(2, false));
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
				composite_96.setLayout(new GridLayout(1, false));
				composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					// HTML placed below the description, saved as prodnmdtlbottom.
					txt_remarkend = new Text(composite_96, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
					GridData gd_txt_remarkend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_remarkend.heightHint = 100;
					gd_txt_remarkend.widthHint = 600;
					txt_remarkend.setLayoutData(gd_txt_remarkend);
					txt_remarkend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					
					Label lblNewLabel_99 = new Label(composite_96, SWT.NONE);
					lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");			
					lblNewLabel_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));					
		//======================================================
		// 상세설명 뒷부분 추가내용 출력위치 설정
		//======================================================
		Label label_42 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
							
			Composite composite_93 = new Composite(composite_14, SWT.NONE);
			composite_93.setLayout(new GridLayout(2, false));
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
				composite_94.setLayout(new GridLayout(1, false));
				composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				composite_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
					// Index 0, 1 or 2 chooses which description receives the bottom text. The
					// index is saved as prodremarktype.
					cb_remarkendout = new Combo(composite_94, SWT.NONE);
					GridData gd_cb_remarkendout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_remarkendout.widthHint = 210;
					cb_remarkendout.setLayoutData(gd_cb_remarkendout);
					cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분", "②번 상세설명[추가상세설명] 뒷부분", "③번 상세설명[광고/홍보] 뒷부분"});
					cb_remarkendout.select(0);
					Label lblNewLabel_97 = new Label(composite_94, SWT.NONE);
					lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정 합니다.");				
					lblNewLabel_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
					lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));	
															
			Label label_381 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_381.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));	
				
			Composite composite_811 = new Composite(composite_14, SWT.NONE);
			composite_811.setLayout(new GridLayout(3, false));
			composite_811.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				lblNewLabel_79 = new Label(composite_811, SWT.NONE);
				lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				gd_lblNewLabel_79 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_79.widthHint = 300;
				lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
				lblNewLabel_79.setText("옵션 추가");
				lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));						
												
								
					// Each checkbox enables its option text field through setoptionSetting or
					// setoptionSetting2. okPressed saves the text only while the checkbox is set.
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
								
		
		
		
		
		
		// Late sizing for the fourth tab.
		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Repeats the first tab's content and size setup after all tabs exist.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Places and combo data are loaded before init so the stored codes can be selected. init
		// runs before the enable helpers so they see the restored radio and combo states.
		getOutAddress();
		getRetAddress();
		setExpress();
		setAttrProductNotice();
		setShopCodeforCategory();
		init();		
		// 기본정보 세팅
		setDisCount();
		setUsed();
		setOverarea();
		setBarcode();
		setImage();
		setBrand();
		
		//배송정보 세팅
		setAS();
		setDelvCostType();		
			
		// Closes the caller's progress handle. A failure to close it is ignored, so the dialog
		// still opens.
		try{
			loading.close();
	    }
	    catch(Exception e1)
	    {
	    }		
		
		
		return container;
	}
		
	/**
	 * Copies addiDto into the widgets. With no stored set, the defaults chosen in createDialogArea
	 * stay. Every getter used in equals or in a switch must return non-null, because a null String
	 * in either throws NullPointerException and stops the rest of the copy. A switch value that
	 * matches no case leaves the previous selection.
	 */
	private void init() {		
		YDMAStringUtil.Print();
		if (addiDto != null) {
			
			// A copy keeps the stored title with a visible suffix, so the two sets can be told
			// apart in lists.
			if( "copy".equals(status)  ) {
				txt_title.setText(addiDto.getTitle() + "   -복사본-");
			} else {
				txt_title.setText(addiDto.getTitle());
			}

			// The second test below decides the final state: imgThreeOnFour Y selects 3:4, and
			// anything else selects 1:1.
			if( addiDto.getImgOneOnOne().equals("Y") ) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			
			if( addiDto.getImgThreeOnFour().equals("Y") ) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
						
				switch (addiDto.getRateyn()) {
				case "N":
					btn_discountN.setSelection(true);
					btn_discountY.setSelection(false);
					break;
				case "Y":
					btn_discountY.setSelection(true);
					btn_discountN.setSelection(false);
					break;
				}
				// Float values become text through String.valueOf, so 5.0f shows as "5.0".
				txt_discount.setText(addiDto.getRate());
				txt_insdiscount.setText(String.valueOf(addiDto.getSellerDc()));
				txt_ratediscount.setText(String.valueOf(addiDto.getDc()));
				txt_cumdiscount.setText(String.valueOf(addiDto.getFlatDc()));
				txt_margindiscount.setText(String.valueOf(addiDto.getMargin()));
				txt_commdiscount.setText(String.valueOf(addiDto.getCommission()));

				switch (addiDto.getUsedyn()) {
				case "N":
					btn_usedN.setSelection(true);
					btn_usedY.setSelection(false);
					break;
				case "Y":
					btn_usedY.setSelection(true);
					btn_usedN.setSelection(false);
					break;
				}
				
				// Grade and detail are restored only for used goods, matching what okPressed
				// stores.
				if( btn_usedY.getSelection() ) {
					scb_usedstatus.selectValue(addiDto.getUsedstatus());
					txt_useddetail.setText(addiDto.getUseddetail());
				}

				// Dates are shown exactly as stored.
				txt_salest.setText(addiDto.getSalefromdate());
				txt_saleed.setText(addiDto.getSaletodate());

				switch (addiDto.getAdultonly()) {
				case "EVERYONE":
					btn_allage.setSelection(true);
					btn_19age.setSelection(false);
					break;
				case "ADULT_ONLY":
					btn_19age.setSelection(true);
					btn_allage.setSelection(false);
					break;
				}
				
				switch (addiDto.getParallelimport()) {
				case "PARALLEL_IMPORTED":
					btn_importY.setSelection(true);
					btn_importN.setSelection(false);
					break;
				case "NOT_PARALLEL_IMPORTED":
					btn_importN.setSelection(true);
					btn_importY.setSelection(false);
					break;
				}
				switch (addiDto.getOverseaspurchased()) {
				case "OVERSEAS_PURCHASED":
					btn_overareaY.setSelection(true);
					btn_overareaN.setSelection(false);
					break;
				case "NOT_OVERSEAS_PURCHASED":
					btn_overareaN.setSelection(true);
					btn_overareaY.setSelection(false);
					break;
				}
				
				// The customs-code answer is restored only for overseas purchases. Its stored
				// values are the strings "true" and "false".
				if( btn_overareaY.getSelection() ) {
					switch( addiDto.getPccneeded() ) {
					case "true":
						btn_coutomcdY.setSelection(true);
						btn_coutomcdN.setSelection(false);
						break;
					case "false":
						btn_coutomcdN.setSelection(true);
						btn_coutomcdY.setSelection(false);
						break;
					}
					
				}
				

				// Update flags for options and keywords, restored from Y or N.
				switch( addiDto.getProdoptyn() ) {
				case "Y":
					btn_prodoptY.setSelection(true);
					btn_prodoptN.setSelection(false);
					break;
				case "N":
					btn_prodoptN.setSelection(true);
					btn_prodoptY.setSelection(false);
					break;
				}

				switch( addiDto.getKeywordyn() ) {
				case "Y":
					btn_keywordY.setSelection(true);
					btn_keywordN.setSelection(false);
					break;
				case "N":
					btn_keywordN.setSelection(true);
					btn_keywordY.setSelection(false);
					break;
				}
				
				switch( addiDto.getBarcodeyn() ) {
				case "Y":
					btn_barcodeY.setSelection(true);
					btn_barcodeN.setSelection(false);
					break;
				case "N":
					btn_barcodeN.setSelection(true);
					btn_barcodeY.setSelection(false);
					break;
				}
				
				// The reason text belongs only to the manual entry at index 6.
				scb_barcode.selectValue(addiDto.getBarcode());
				if( cb_barcode.getSelectionIndex() == 6 ) {
					txt_barcodersp.setText( addiDto.getBarcodereason() );
				}
				
				switch( addiDto.getCurranty() ) {
				case "Y":
					btn_currantyY.setSelection(true);
					btn_currantyN.setSelection(false);
					break;
				case "N":
					btn_currantyN.setSelection(true);
					btn_currantyY.setSelection(false);
					break;
				}
				
				// The stored index is parsed with Integer.parseInt, so a non-numeric value throws
				// NumberFormatException. cb_image2 is restored only for index 2.
				cb_image1.select( Integer.parseInt(addiDto.getMainimage()) );
				if( cb_image1.getSelectionIndex() == 2 ) {
					cb_image2.select( Integer.parseInt(addiDto.getSubimage()) );
				}
				
				switch( addiDto.getBrandyn() ) {
				case "N":
					btn_setdtl.setSelection(true);
					btn_proddtl.setSelection(false);
					break;
				case "Y":
					btn_proddtl.setSelection(true);
					btn_setdtl.setSelection(false);
					break;
				}
				
				// The typed brand name is restored only while the set-info source is selected.
				if( btn_setdtl.getSelection() ) {
					txt_brandnm.setText(addiDto.getBrandnm());
				}
				
				
				// Combined-shipping and remote-area flags, restored from Y or N.
				switch( addiDto.getUniondeliverytype() ) {
				case "Y":
					btn_shippingY.setSelection(true);
					btn_shippingN.setSelection(false);
					break;
				case "N":
					btn_shippingN.setSelection(true);
					btn_shippingY.setSelection(false);
					break;
				}
				
				switch( addiDto.getRemoteareadeliverable() ) {
				case "Y":
					btn_islandY.setSelection(true);
					btn_islandN.setSelection(false);
					break;
				case "N":
					btn_islandN.setSelection(true);
					btn_islandY.setSelection(false);
					break;
				}
				
				// These combos are matched by stored code.
				scb_delvmethod.selectValue(addiDto.getDeliverymethod());
				scb_express.selectValue(addiDto.getDeliverycompanycd());

				scb_delvtype.selectValue(addiDto.getDeliverychargetype()); 
				
				// 9800, 19800, 30000 맞춤 
				if( addiDto.getDeliverychargetype().equals("CONDITIONAL_FREE") ) {
					if( addiDto.getFreeshipovercharge().equals("9800이상 무료배송") ) {
						scb_delvtype.select(2);
					} else if( addiDto.getFreeshipovercharge().equals("19800이상 무료배송")) {
						scb_delvtype.select(3);
					} else if( addiDto.getFreeshipovercharge().equals("30000이상 무료배송") )  {
						scb_delvtype.select(4);
					} else {
						scb_delvtype.select(6);
					}
				}

				// The extra amount is shown only when the add-to-price flag is T.
				if( addiDto.getFreedelivery().equals("T")) {
					btnCheckButton.setSelection(true);
					txt_expprc.setText(String.valueOf(addiDto.getExpprc()));
				} else {
					btnCheckButton.setSelection(false);
				}
				
				txt_basiccost.setText(addiDto.getDeliverycharge());
				txt_condcost.setText(addiDto.getFreeshipovercharge());
				txt_initcost.setText(addiDto.getDeliveryretcharge());
				
				
				// The place code is selected first, and then the saved texts are written over the
				// fields, so values edited by hand are kept.
				scb_outset.selectValue(addiDto.getOutaddrplace());
				txt_outnm.setText(addiDto.getOutaddrname());
				txt_outtel.setText(addiDto.getOutaddrcel());
				txt_outtel2.setText(addiDto.getOutaddrtel());
				txt_outzipcd.setText(addiDto.getOutaddrzipcd());
				txt_outaddr.setText(addiDto.getOutaddr());
				txt_outdtl.setText(addiDto.getOutaddrdtl());
				
				// Same for the return place, including the hidden center code.
				scb_retset.selectValue(addiDto.getRetaddrplace());
				txt_retcentercd.setText(addiDto.getRetaddrcd());
				txt_retmanager.setText(addiDto.getRetaddrname());
				txt_rettel.setText(addiDto.getRetaddrcel());
				txt_retzipcd.setText(addiDto.getRetaddrzipcd());
				txt_retaddr.setText(addiDto.getRetaddr());
				txt_retdtl.setText(addiDto.getRetaddrdtl());
				txt_retcost.setText(addiDto.getReturncharge());
				
				// Lead time and purchase limits are shown as stored strings.
				txt_outtime.setText(addiDto.getOutboundshoptimeday());

				txt_permax.setText(addiDto.getMaximumbuyperson());
				txt_max.setText(addiDto.getMaximumbuypersonperiod());
				
				// Values "1" to "5" select the matching radio and clear the rest.
				switch( addiDto.getExchangetype() ) {
				case "1":
					btn_exchange1.setSelection(true);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "2":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(true);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "3":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(true);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(false);
					break;
				case "4":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(true);
					btn_exchange5.setSelection(false);
					break;
				case "5":
					btn_exchange1.setSelection(false);
					btn_exchange2.setSelection(false);
					btn_exchange3.setSelection(false);
					btn_exchange4.setSelection(false);
					btn_exchange5.setSelection(true);
					break;
				}
				
				switch( addiDto.getPaymentyn() ) {
				case "Y":
					btn_prepayY.setSelection(true);
					btn_prepayN.setSelection(false);
					break;
				case "N":
					btn_prepayN.setSelection(true);
					btn_prepayY.setSelection(false);
					break;
				}
				
				scb_as.selectValue(addiDto.getAsinfomation());
				// Detail text belongs only to the manual entry at index 0.
				if( cb_as.getSelectionIndex() == 0 ) {
					txt_asdetail.setText(addiDto.getAsinfomationdtl());
				}
				txt_asno.setText(addiDto.getAscontactnum());
				
				// Batch-notice and title-usage flags, restored from Y or N.
				switch( addiDto.getBatchyn() ) {
				case "Y":
					btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
				case "N":
					btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;
				}
				
				scb_productinfo.selectValue(addiDto.getAttrcd());
				
				switch( addiDto.getAttrcdtitleyn() ) {
				case "Y":
					btn_noticeY.setSelection(true);
					btn_noticeN.setSelection(false);
					break;
				case "N":
					btn_noticeN.setSelection(true);
					btn_noticeY.setSelection(false);
					break;
				}
				
				// Document paths are shown as stored. They are only read again on save.
				txt_mobile.setText(addiDto.getMobilenotice());
				txt_cos.setText(addiDto.getPaintimage());
				txt_cossale.setText(addiDto.getPaintsaleimage());
				txt_car.setText(addiDto.getCarimage());
				txt_import.setText(addiDto.getIncomeimage());
				txt_invoice.setText(addiDto.getOverseasreceipt());
				txt_document.setText(addiDto.getProdgenuineimage());
				txt_func.setText(addiDto.getNoticeimage());
				
				
				// Both combo indexes are stored as decimal strings and parsed back here.
				cb_prodnmout.select( Integer.parseInt(addiDto.getProdouttype()) );
				txt_prodnmstart.setText(addiDto.getProdnmfirst());
				txt_prodnmend.setText(addiDto.getProdnmend());
			
				txt_remarkstart.setText(addiDto.getProdnmdtltop());
				txt_remarkend.setText(addiDto.getProdnmdtlbottom());
				
				cb_remarkendout.select( Integer.parseInt(addiDto.getProdremarktype()) );
				
				// Crop values are first loaded only when resizing is on. Later lines load them
				// again unconditionally.
				if( addiDto.getChangesize().equals("Y") ) {
					btn_changesize.setSelection(true);
					txt_changesizex.setText(addiDto.getChangeSizeX());
					txt_changesizey.setText(addiDto.getChangeSizeY());
					txt_changesizew.setText(addiDto.getChangeSizeW());
					txt_changesizeh.setText(addiDto.getChangeSizeH());						
				}
				txt_rotaion.setText( String.valueOf( addiDto.getAngle() ) );
				txt_scaled.setText( String.valueOf(addiDto.getScalePercent()) );
								
				if( addiDto.getMirrorImgYN().equals("Y") ) {
					btn_mirrorImgYN.setSelection(true);
				}
				
				// Each insert checkbox is restored together with its two HTML fields.
				if( addiDto.getDetailkeywordb().equals("Y")) {
					btn_detailkeyword.setSelection(true);	
					txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
					txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
				}
				if( addiDto.getDetailproductcodeb().equals("Y")) {
					btn_detailproductcode.setSelection(true);
					txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
					txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
				}
				
				if( addiDto.getDetailproductnameb().equals("Y") ) {
					btn_detailproductname.setSelection(true);
					txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
					txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());						
				}
				
				if( addiDto.getAddoptionlb().equals("Y") ) {
					btn_addoptionl.setSelection(true);						
					txt_addoptionl.setText(addiDto.getAddOptionL());						
				}
				
				if( addiDto.getAddoptionrb().equals("Y") ) {
					btn_addoptionr.setSelection(true);
					txt_addoptionr.setText(addiDto.getAddOptionR());
				}
				
				// These lines write all crop, insert and option texts whatever the checkbox flags.
				// String.valueOf turns a null detail getter into the text "null", while the direct
				// setText calls pass the value through unchanged.
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());						
				
				if( addiDto.getMirrorImgYN().equals("Y") ) {
					btn_mirrorImgYN.setSelection(true);
				}
				
				txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
				txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
				txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
				txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
				txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
				txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
				txt_addoptionl.setText(addiDto.getAddOptionL());
				txt_addoptionr.setText(addiDto.getAddOptionR());
				
				
				// "1" checks the category box and "0" clears it.
				switch( addiDto.getIsCategory() ) {
				case "0":
						btn_isCategY.setSelection(false);
						break;
				case "1":
						btn_isCategY.setSelection(true);
						break;
				}
				
				// The stored category number and full name go into the result fields.
				txt_categNo.setText(addiDto.getShopcatno());
				txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
				
		        // Seeding catDto lets okPressed save the stored category again without the user
		        // pressing the category save button.
		        catDto.setShoplagcatcd(addiDto.getLagcatcd());
		        catDto.setShopmidcatcd(addiDto.getMidcatcd());
		        catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
		        catDto.setShopdetcatcd(addiDto.getDetcatcd());
		        catDto.setShopcatno(addiDto.getShopcatno());
		        catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
				
		}
		
	}
	
	
	/**
	 * Fills the read-only shop name and user id. For one specific shop id, the name is replaced by
	 * a fixed Korean label before display, and getCatefory later reads that displayed name back to
	 * find the shop code.
	 */
	private void setShopCodeforCategory() {
		
		if(dto.getShopid().equals("shop0075")) {
			dto.setShopnm("쿠팡");
		}
		
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());	
		
		
	}
	
	
	/*
	 * 대분류
	 * 
	 *  */
	private void getCatefory() {
		// anything escaping the inner block is rethrown without being declared
		try {
			// Loads the large categories, with a ShopLoadingBar shown through try-with-resources.
			// The shop code comes from the displayed name. The credentials come from the shop
			// detail row: index 12 is the API key, 4 the password, 7 and 8 the auth keys. With a
			// non-empty API key, MLinkAdditionalCommon is called with the five child caches in
			// level order. Otherwise getLargeCatefory asks the category context. Exceptions inside
			// are dropped.
			ShoppingMallDao shopingmallDao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell());){
				// Clears earlier rows, so a repeated search does not append duplicates.
				contents.clear();
				
				shopcd = shopingmallDao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = shopingmallDao.getShopdtlOneList(shopId, shopcd);
				
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);
				
				if(!apiKey.equals("")) {

					// List order matters: the callee receives L2 through L6 by position.
					List<Hashtable<String, List<List<String>>>> childContents = new ArrayList<Hashtable<String, List<List<String>>>>();
				    childContents.add( L2_contents);
				    childContents.add( L3_contents);
				    childContents.add( L4_contents);
				    childContents.add( L5_contents);
				    childContents.add( L6_contents);
				    
					MLinkAdditionalCommon.get().getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2, scb_categlagcd, contents, childContents);
				}else {		
					getLargeCatefory(shopId,shopPw, shopcd, authkey1);			
				}
				
			}catch(Exception e1) {
			}
		} catch (Throwable undeclared$) {
			// Only throwables that get past the inner catch arrive here, for example Errors or a
			// failure while closing the loading bar.
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Opens the search-by-name view for dto's shop and passes this dialog to it.
	 */
	protected void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
		searchToCategoryNameView.open();
	}
	
	/**
	 * Fills the middle combo for a large code. A list cached in L2 is reused. Otherwise the
	 * level-2 context gets catSelect "1" and the parent code, and each result becomes a [middle
	 * code, middle name] row. The list is cached even when no context exists, so that key stays
	 * empty until the dialog is reopened. On failure a message appears, nothing is cached, and the
	 * combo is rebuilt from the rows gathered so far.
	 */
	protected void setCateglarge(String key) {
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		// This local dto shadows the order field of the same name for the rest of the method.
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("1");
		//상위 분류값
		dto.setCatlrgcd(key);	
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> midium = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L2_contents.containsKey(key)) {
			midium  = L2_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
						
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
		// Column 0 supplies the codes and column 1 the names. The placeholder becomes the first
		// item.
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");
		
	}
	/**
	 * Same flow one level down. The request carries the selected large code and this middle code
	 * with catSelect "2". The level-3 context is asked, and [small code, small name] rows are
	 * cached in L3 under the middle code before the small combo is rebuilt.
	 */
	protected void setCategmidium(String key) {
		
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("2");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> small = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L3_contents.containsKey(key)) {
			small  = L3_contents.get(key);
		}else {			
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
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
	}
	
	/**
	 * Same flow for the detail level, with catSelect "3" and the level-4 context. Unlike the two
	 * levels above, L4 is written only when a context exists, so a missing context is retried on
	 * the next selection of the same key.
	 */
	protected void setCategsmall(String key) {
		
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("3");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(key);	
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L4_contents.containsKey(key)) {
			detail  = L4_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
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
	}
	
	/**
	 * Fills the second detail combo from L5 alone, with no remote call. A key missing from L5
	 * leaves that combo with only its placeholder. L5 is read only here, and getCatefory hands it
	 * to MLinkAdditionalCommon.getLargeCateforyApi.
	 */
	protected void setCategDetail(String key) {
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("4");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());	
		dto.setCatdtlcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L5_contents.containsKey(key)) {
			detail  = L5_contents.get(key);
		}
		
		scb_categdetcd2.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 2 --");
	}
	
	/**
	 * Fills the third detail combo from L6 the same way, again without a remote call.
	 */
	protected void setCategDetail2(String key) {
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("5");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());	
		dto.setCatdtlcd(scb_categdetcd.getSelectionValue());	
		dto.setCatdtlcd2(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L6_contents.containsKey(key)) {
			detail  = L6_contents.get(key);
		}
		
		scb_categdetcd3.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 2 --");
	}
	
	/**
	 * Route for shops without an API key. It asks the level-1 category context with the user id,
	 * password, shop code and first auth key. Then it appends [large code, large name] rows to
	 * contents and binds them under the placeholder "대분류". Any failure, including a missing
	 * context, ends in a message box.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		
		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");	
			((IShopListener) ctx).addEventListner(this);	
			resultList = ctx.Completed(args);	
			
			for(ShopCategoryDto catdto: resultList) {
				List<String> list = new ArrayList<String>();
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
	 * Stores the deepest selected category and needs shopcd, which getCatefory sets. The six combo
	 * codes are recorded. The first non-empty code, searching from the deepest level up, becomes
	 * the category number. Example: detcd3 and detcd2 empty and detcd "50012345" give "50012345".
	 * The full name is then looked up. An empty number and name asks for a selection, a missing
	 * name reports the category as unmapped, and success fills both result fields. Exceptions are
	 * dropped.
	 */
	protected void categorySave() {
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			String detcd2 = scb_categdetcd2.getSelectionValue();
			String detcd3 = scb_categdetcd3.getSelectionValue();
			

			// The company number comes from the current session.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");		//해당 쇼핑몰 카테고리 명칭
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2(detcd2);
			catDto.setShopdetcatcd3(detcd3);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			String val = Arrays.asList(detcd3, detcd2, detcd, smlcd, midcd, lagcd)
					.stream()
					.filter(p -> !p.isEmpty())
					.findFirst().orElse("");
			
			//shopcatno 값
			catDto.setShopcatno(val);
			
			// Looks up the full category name for the shop code and the chosen number.
			ShopCateDto.MallCategoryList gmCatefullname  = ShopProductDao.get().getFindShopCategory(shopcd, val);
			
			
			// A null name is treated as empty.
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			

			if(fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}else if(fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}else {
				txt_categNo.setText(val);
				txt_shopcatsitenm.setText(fullname);
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");
			}			
		} catch (Exception e1) {
		}
	}
 
	
	
	/**
	 * Enables composite151 only while the box is checked. Unchecking clears both result fields and
	 * the number and name in catDto, so the saved category starts empty.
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
	 * Enables the four crop fields together with the checkbox.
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
	 * The keyword insert fields follow their checkbox.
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
	
	/**
	 * The product-code insert fields follow their checkbox.
	 */
	protected void setdetailSetting1() {
		
	      if (btn_detailproductcode.getSelection()) {
	    	  txt_detailproductcodeL.setEnabled(true);
	    	  txt_detailproductcodeR.setEnabled(true);
	        } else {
	        	txt_detailproductcodeL.setEnabled(false);
	        	txt_detailproductcodeR.setEnabled(false);
	        }
	}
	
	/**
	 * The product-name insert fields follow their checkbox.
	 */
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
	 * The left option text follows its checkbox.
	 */
	protected void setoptionSetting() {
		
	      if (btn_addoptionl.getSelection()) {
	    	  txt_addoptionl.setEnabled(true);
	        } else {
	        	txt_addoptionl.setEnabled(false);
	        }
	}
	
	/**
	 * The right option text follows its checkbox.
	 */
	protected void setoptionSetting2() {
		
	      if (btn_addoptionr.getSelection()) {
	    		  txt_addoptionr.setEnabled(true);
	        } else {
	        	txt_addoptionr.setEnabled(false);
	        }
	}
	
	/**
	 * Copies the chosen return center into the fields. The manual-entry value writes
	 * NO_RETURN_CENTERCODE as the center code and clears the rest for typing. A loaded code copies
	 * that center's contact and address, and an empty value clears everything.
	 */
	protected void setDeliveryRetAddress() {
		
		String ret = scb_retset.getSelectionValue();
		
		if(ret.equals("NO_RETURN_CENTERCODE")) {
			txt_retcentercd.setText(ret);
			txt_rettel.setText("");
			txt_retaddr.setText("");
			txt_retmanager.setText("");
			txt_retzipcd.setText("");
			txt_retdtl.setText("");	
		} else if(!ret.equals("")) {
			// findFirst().get() relies on the code being present in addressRetDto, which holds for
			// items added to the combo from that list.
			DeliveryAddressDto dto =  addressRetDto.stream().filter(d -> d.getRetcode().equals(ret)).findFirst().get();
			txt_retcentercd.setText(ret);
			txt_rettel.setText(dto.getRetcel());
			txt_retaddr.setText(dto.getRetaddr());
			txt_retmanager.setText(dto.getRetname());
			txt_retzipcd.setText(dto.getRetzipcode());
			txt_retdtl.setText(dto.getRetaddrdtl());
		}else {
			txt_retcentercd.setText("");
			txt_rettel.setText("");
			txt_retaddr.setText("");
			txt_retmanager.setText("");
			txt_retzipcd.setText("");
			txt_retdtl.setText("");	
		}
	}

	/**
	 * Outbound counterpart. A non-empty code copies that place's name, numbers and address, and an
	 * empty value clears the fields.
	 */
	protected void setDeliveryOutAddress() {
		String out = scb_outset.getSelectionValue();
		if (!out.equals("")) {
			DeliveryAddressDto dto = addressOutDto.stream().filter(d -> d.getOutcode().equals(out)).findFirst().get();
			txt_outnm.setText(dto.getOutname());
			txt_outtel.setText(dto.getOutcel());
			txt_outtel2.setText(dto.getOuttel());
			txt_outzipcd.setText(dto.getOutzipcode());
			txt_outaddr.setText(dto.getOutaddr());
			txt_outdtl.setText(dto.getOutaddrdtl());
		} else {
			txt_outnm.setText("");
			txt_outtel.setText("");
			txt_outtel2.setText("");
			txt_outzipcd.setText("");
			txt_outaddr.setText("");
			txt_outdtl.setText("");
		}
	}

	// 출고
	protected void getOutAddress() {
		// Loads up to 50 outbound places (page 1, size 50) from the Coupang open API and binds
		// them to scb_outset as code and name pairs. A fresh list replaces any earlier one, so
		// repeated calls do not accumulate entries.
		addressOutDto = new ArrayList<DeliveryAddressDto>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			
			// Relative API path. Scheme, host and port are added later.
			String URL = "/v2/providers/marketplace_openapi/apis/api/v1/vendor/shipping-place/outbound";
			String acessKey = dto.getAuthkey1();
			String secretKey = dto.getAuthKey2();

			URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("pageSize", "50")
					.addParameter("pageNum", "1");
			// The HMAC signature covers the method and the relative path with its query. It is
			// computed before the scheme, host and port are set, so the signed string leaves out
			// the host.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			
			// The host and HTTPS port 443 are added only now, after signing.
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

		
			// A new client per call. The finally block closes it.
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			// Any other status skips parsing and binds an empty list.
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				// The body is decoded as UTF-8 so Korean place names read correctly.
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br); // 전체 파싱.
				JsonArray datas = (JsonArray) resObject.get("content");
				for (int i = 0; i < datas.size(); i++) {
					JsonObject child = (JsonObject) datas.get(i);
					DeliveryAddressDto dto = new DeliveryAddressDto();
					dto.setOutcode(child.get("outboundShippingPlaceCode").isJsonNull() ? ""
							: child.get("outboundShippingPlaceCode").getAsString());
					dto.setOutname(child.get("shippingPlaceName").isJsonNull() ? ""
							: child.get("shippingPlaceName").getAsString());
					JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
					// Only the first address of each place is read. phoneNumber2 may be absent, so
					// it is checked with has(). The other keys are expected to be present, and a
					// missing one aborts the whole loop through the outer catch before the combo
					// is bound.
					JsonObject child1 = (JsonObject) placeAddresses.get(0);
					dto.setOutcel(child1.get("companyContactNumber").isJsonNull() ? ""
							: child1.get("companyContactNumber").getAsString());
					dto.setOuttel(!child1.has("phoneNumber2") || child1.get("phoneNumber2").isJsonNull() ? ""
							: child1.get("phoneNumber2").getAsString());
					dto.setOutzipcode(child1.get("returnZipCode").isJsonNull() ? ""
							: child1.get("returnZipCode").getAsString());
					dto.setOutaddr(child1.get("returnAddress").isJsonNull() ? ""
							: child1.get("returnAddress").getAsString());
					dto.setOutaddrdtl(child1.get("returnAddressDetail").isJsonNull() ? ""
							: child1.get("returnAddressDetail").getAsString());
					addressOutDto.add(dto);
				}
			}
			// Each place becomes a CodeItem of its code and name.
			List<CodeItem> datas = addressOutDto.stream()
					.map(p -> new CodeItem(p.getOutcode(), p.getOutname()))
					.collect(Collectors.toList());
			
			scb_outset.setDataSource(datas);

		} catch (Exception e) {
			// errors are ignored; the combo keeps whatever was loaded
		} finally {
			// Response and client are closed separately, so a failure closing one still lets the
			// other close.
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
				}
		}
	}

	//반품지
	protected void getRetAddress() {
		// Loads return centers for dto's vendor id, formatted into the path. It uses the same
		// signing, paging and closing steps as getOutAddress. The payload wraps the list in
		// data.content, and only entries marked usable are kept.
		addressRetDto = new ArrayList<DeliveryAddressDto>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnShippingCenters";
			String acessKey = dto.getAuthkey1();
			String secretKey = dto.getAuthKey2();
			String vendorid= dto.getVendorId();
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("pageSize", "50")
					.addParameter("pageNum", "1");
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br); // 전체 파싱.
				JsonObject datas = (JsonObject) resObject.get("data");
				JsonArray contents = (JsonArray) datas.get("content");
				for (int i = 0; i < contents.size(); i++) {
					try {
					JsonObject child = (JsonObject) contents.get(i);
					// A center whose usable flag is false is left out of the combo.
					if (child.get("usable").getAsBoolean()) {
						DeliveryAddressDto dto = new DeliveryAddressDto();
						// A missing key, where get returns null, becomes an empty string. An
						// explicit JSON null instead throws from getAsString, and the per-entry
						// catch skips that center.
						dto.setRetcode(child.get("returnCenterCode") == null ? "" : child.get("returnCenterCode").getAsString());
						dto.setRetname(child.get("shippingPlaceName") == null ? "" : child.get("shippingPlaceName").getAsString());
						dto.setRetdelvcode(child.get("deliverCode") == null ? "" : child.get("deliverCode").getAsString());
						JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
						JsonObject child1 = (JsonObject) placeAddresses.get(0);
						dto.setRetcel(child1.get("companyContactNumber") == null ? "" : child1.get("companyContactNumber").getAsString());
						dto.setRettel(child1.has("phoneNumber2") && !child1.get("phoneNumber2").isJsonNull()
								? child1.get("phoneNumber2").getAsString() : "");
						dto.setRetzipcode(child1.get("returnZipCode") == null ? "" : child1.get("returnZipCode").getAsString());
						dto.setRetaddr(child1.get("returnAddress") == null ? "" : child1.get("returnAddress").getAsString());
						dto.setRetaddrdtl(child1.get("returnAddressDetail") == null ? "" : child1.get("returnAddressDetail").getAsString());
						addressRetDto.add(dto);
					}
					}catch(Exception e) {
						// skip entries that cannot be read
					}
				}
			}
			List<CodeItem> datas = addressRetDto.stream()
					.map(p -> new CodeItem(p.getRetcode(), p.getRetname()))
					.collect(Collectors.toList());
			scb_retset.setDataSource(datas);
			
			// The manual entry is appended after the loaded centers. With three centers its order
			// argument is 4.
			scb_retset.add("직접입력", "NO_RETURN_CENTERCODE", datas.size()+1);

		} catch (Exception e) {
			// errors are ignored; the combo keeps whatever was loaded
		} finally {
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
				}
		}
	}

	/**
	 * Opens a modal AWT load dialog, and setVisible(true) blocks until it closes. On cancel,
	 * getFile returns null and the field is left unchanged. Otherwise the directory and file name,
	 * joined by the platform separator, become the field text.
	 */
	protected void setImageFunc() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_func.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the genuineness-document field.
	 */
	protected void setImageDocument() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_document.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the invoice field.
	 */
	protected void setImageInvoice() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_invoice.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the import-declaration field.
	 */
	protected void setImageImport() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_import.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the car-part certification field.
	 */
	protected void setImageCar() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_car.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the cosmetics sales-registration field.
	 */
	protected void setImageCosSale() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_cossale.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Same picker, writing into the cosmetics manufacturing-registration field.
	 */
	protected void setImageCos() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_cos.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	/**
	 * Maps the notice attribute codes preloaded by the constructor into code and name items. It
	 * needs attrsource to be non-null, which a failed constructor load does not provide.
	 */
	private void setAttrProductNotice() { //상품고시정보
		
		
		List<CodeItem> datas = attrsource.stream()
				.map(p -> new CodeItem(p.getAttrcd(), p.getAttrnm()))
				.collect(Collectors.toList());
		
		scb_productinfo.setDataSource(datas);
	}

	/**
	 * Same mapping for the couriers, using dlvID as the code and DivNM as the name.
	 */
	public void setExpress() {  //택배리스트
		
		List<CodeItem> datas = datasource.stream()
				.map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
			
		scb_express.setDataSource(datas);
	}

	/**
	 * Syncs the cost fields with the charge type chosen, matched by item name. Combined shipping
	 * with 착불배송 is refused with a message, and the placeholder is reselected. Otherwise basic cost
	 * is disabled for free, cash-on-delivery and placeholder. The condition amount is editable
	 * only for plain conditional, set to the label for thresholds and to "0" otherwise. Initial
	 * cost is enabled only for free. Example: 유료배송 enables basic cost, sets the condition to "0"
	 * and disables initial cost.
	 */
	protected void setDelvCostType() { 
		
		if ((btn_shippingY.getSelection()) && (scb_delvtype.getSelectionItem().getName().equals("착불배송"))) {
			MessageDialog.openInformation(getShell(), TITLE, "합배송 사용 가능일 경우, 착불배송은 설정 할 수 없습니다.");
			scb_delvtype.selectValue("");
			return;
		}
		
		txt_delvcosttyp.setText(scb_delvtype.getSelectionItem().getName());
		// These three are re-enabled on every accepted change, whatever the charge type.
		btnCheckButton.setEnabled(true);
		txt_expprc.setEnabled(true);
		lblNewLabel_21.setEnabled(true);
		
		if (scb_delvtype.getSelectionItem().getName().equals("무료배송")
			|| scb_delvtype.getSelectionItem().getName().equals("착불배송")
			|| scb_delvtype.getSelectionItem().getName().equals("--선택하세요--")) {
			txt_basiccost.setEnabled(false);
		}else {
			txt_basiccost.setEnabled(true);
		}
		
		if (scb_delvtype.getSelectionItem().getName().equals("조건부무료배송")) {
			txt_condcost.setEnabled(true);
		}else {
			txt_condcost.setEnabled(false);
			if (scb_delvtype.getSelectionItem().getName().equals("9800이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else if (scb_delvtype.getSelectionItem().getName().equals("19800이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else if (scb_delvtype.getSelectionItem().getName().equals("30000이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else {
				txt_condcost.setText("0");
			}
		}
		if (scb_delvtype.getSelectionItem().getName().equals("무료배송")) {
			txt_initcost.setEnabled(true);
		}else {
			txt_initcost.setEnabled(false);
		}
		
	}

	

	/**
	 * Manual A/S text is enabled only while index 0 is selected.
	 */
	protected void setAS() {
		
		if (cb_as.getSelectionIndex() != 0) {
			txt_asdetail.setEnabled(false);
		} else {
			txt_asdetail.setEnabled(true);
		}
		
		
	}

	/**
	 * The barcode reason row is enabled only for the manual entry at index 6.
	 */
	protected void setBarcode() {
		if (cb_barcode.getSelectionIndex() != 6) {
			composite_30.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			txt_barcodersp.setEnabled(false);
		} else {
			composite_30.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			txt_barcodersp.setEnabled(true);
		}
	}
	
	/**
	 * Hides, rather than disables, the replacement-image combo unless index 2 is selected.
	 */
	protected void setImage() {
		if (cb_image1.getSelectionIndex() != 2) {
			cb_image2.setVisible(false);
		} else {
			cb_image2.setVisible(true);
		}
	}
	
	/**
	 * The brand name row is disabled while the product-info source is selected.
	 */
	protected void setBrand() {
		if (btn_proddtl.getSelection()) {
			composite_9.setEnabled(false);
			lblNewLabel_3.setEnabled(false);
			txt_brandnm.setEnabled(false);
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_5.setEnabled(false);
		} else {
			composite_9.setEnabled(true);
			lblNewLabel_3.setEnabled(true);
			txt_brandnm.setEnabled(true);
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_5.setEnabled(true);
		}
	}

	/**
	 * The customs-code question is disabled while the purchase is not overseas.
	 */
	protected void setOverarea() {
		if (btn_overareaN.getSelection()) {
			composite_33.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			btn_coutomcdN.setEnabled(false);
			btn_coutomcdY.setEnabled(false);
		} else {
			composite_33.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			btn_coutomcdN.setEnabled(true);
			btn_coutomcdY.setEnabled(true);
		}
		
	}
	
	/**
	 * Keeps the two ratio radios exclusive. If both read as selected, the 3:4 check runs last and
	 * wins.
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
	 * The grade and detail row is enabled only for used goods.
	 */
	protected void setUsed() {
		if (btn_usedN.getSelection()) {
			composite_106.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			cb_usedstatus.setEnabled(false);
			label_48.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			txt_useddetail.setEnabled(false);
		} else {
			composite_106.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			cb_usedstatus.setEnabled(true);
			label_48.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			txt_useddetail.setEnabled(true);
		}
	}

	/**
	 * When the discount is unused, disables the input and resets the applied discount to "0".
	 * Selecting use only enables the input, leaving discount() to copy its value.
	 */
	protected void setDisCount() {
		
		if (btn_discountN.getSelection()) {
			composite_39.setEnabled(false);
			lblNewLabel_34.setEnabled(false);
			txt_discount.setEnabled(false);
			lblNewLabel_107.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		} else {
			composite_39.setEnabled(true);
			lblNewLabel_34.setEnabled(true);
			txt_discount.setEnabled(true);
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_106.setEnabled(true);
		}
	}

    @Override
    protected void okPressed() {
        // Checks fields in a fixed order and stops at the first failure with a message and focus
        // on that field. Order: title, saved category, courier, charge type, the three costs, both
        // places, outbound address, return cost, lead time, A/S number, then paired inputs of
        // checked image and insert options. It then builds a DTO from the widgets and saves it. A
        // parse failure reaches the outer catch, which keeps the dialog open.
        try {
            // 부가정보제목 체크
            if(txt_title.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"부가정보제목을 입력하시기 바랍니다.");
                txt_title.setFocus();
                return;
            }

            // 전시카테고리 체크
            if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
                MessageDialog.openInformation(getShell(), TITLE,"카테고리를 입력후 저장버튼으로 확인 해주세요.");
                btn_isCategY.setFocus();
                return;
            }

            // 택배사 체크
            if(cb_express.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"택배사를 선택하여 주시기 바랍니다.");
                cb_express.setFocus();
                return;
            }

            // 배송비종류 체크
            if(cb_delvcosttyp.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"배송비종류를 선택하여 주시기 바랍니다.");
                cb_delvcosttyp.setFocus();
                return;
            }

            // 기본배송비 체크
            if(txt_basiccost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"기본배송비를 입력하여 주시기 바랍니다.");
                txt_basiccost.setFocus();
                return;
            }

            // 조건부무료배송비 체크
            if(txt_condcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"조건부무료배송비를 입력하여 주시기 바랍니다.");
                txt_condcost.setFocus();
                return;
            }

            // 초도배송비(편도) 체크
            if(txt_initcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"초도배송비(편도)를 입력하여 주시기 바랍니다.");
                txt_initcost.setFocus();
                return;
            }

            // 출고지
            if(cb_outset.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고지를 설정하여 주시기 바랍니다.");
                cb_outset.setFocus();
                return;
            }

            // 반품지
            if(cb_retset.getSelectionIndex()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"반품지를 설정하여 주시기 바랍니다.");
                cb_retset.setFocus();
                return;
            }

            // 출고지 주소 체크
            if(txt_outaddr.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고지를 선택하여 주시기 바랍니다.");
                txt_outaddr.setFocus();
                return;
            }

            // 반품배송비 체크
            if(txt_retcost.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"반품배송비를 입력하여 주시기 바랍니다.");
                txt_retcost.setFocus();
                return;
            }

            // 출고리드타임 체크
            if(txt_outtime.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"출고리드타임을 입력하여 주시기 바랍니다.");
                txt_outtime.setFocus();
                return;
            }

            // A/S 전화번호 체크
            if(txt_asno.getText().trim().length()==0) {
                MessageDialog.openInformation(getShell(), TITLE,"A/S전화번호를 입력하여 주시기 바랍니다.");
                txt_asno.setFocus();
                return;
            }
            // 사이즈변경
            if(btn_changesize.getSelection() && (txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
                txt_changesizex.setFocus();
                return;
            }
            // 추가 키워드
            if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailkeywordL.setFocus();
                return;
            }
            // 추가 상품코드
            if(btn_detailproductcode.getSelection() && (txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailproductcodeL.setFocus();
                return;
            }
            // 추가 상품명
            if(btn_detailproductname.getSelection() && (txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))) {
                MessageDialog.openInformation(getShell(), TITLE,"추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
                txt_detailproductnameL.setFocus();
                return;
            }
            // A new DTO is always built, so fields whose condition is off stay unset instead of
            // carrying old values.
            ShopCoupangAdditionalDto additiDto = new ShopCoupangAdditionalDto();
            additiDto.setIsCategory(btn_isCategY.getSelection()?"1":"0");
            additiDto.setLagcatcd(catDto.getShoplagcatcd());
            additiDto.setMidcatcd(catDto.getShopmidcatcd());
            additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
            additiDto.setDetcatcd(catDto.getShopdetcatcd());
            additiDto.setShopcatno(catDto.getShopcatno());
            additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
            additiDto.setTitle(txt_title.getText());
            additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection()?"Y":"N");
            additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection()?"Y":"N");

            additiDto.setShopcd(dto.getShopid());
            // A copy goes to the overriding shop only when both overrides are present. Otherwise,
            // and in the other modes, dto's seq and user id are used.
            if(status !=null && status.equals("copy")) {
                if(shopSeq!=null && shoppingId !=null) {
                    additiDto.setShopseq(shopSeq);
                    additiDto.setShopid(shoppingId);
                }else {
                    additiDto.setShopseq(dto.getShopseq());
                    additiDto.setShopid(dto.getShop_userid());
                }
            }else {
                additiDto.setShopseq(dto.getShopseq());
                additiDto.setShopid(dto.getShop_userid());
            }

            // The rate is kept as text, while the price columns below are parsed as floats.
            additiDto.setRateyn(btn_discountN.getSelection()?"N":"Y");
            additiDto.setRate((txt_discount.getText().trim().length()==0?"0":txt_discount.getText()));
            // Float.parseFloat accepts "5" or "5.0". Text such as "5%" throws
            // NumberFormatException and aborts the save through the outer catch.
            additiDto.setSellerDc(Float.parseFloat(txt_insdiscount.getText().trim().length()==0?"0":txt_insdiscount.getText()));
            additiDto.setDc(Float.parseFloat(txt_ratediscount.getText().trim().length()==0?"0":txt_ratediscount.getText()));
            additiDto.setFlatDc(Float.parseFloat(txt_cumdiscount.getText().trim().length()==0?"0":txt_cumdiscount.getText()));
            additiDto.setMargin(Float.parseFloat(txt_margindiscount.getText().trim().length()==0?"0":txt_margindiscount.getText()));
            additiDto.setCommission(Float.parseFloat(txt_commdiscount.getText().trim().length()==0?"0":txt_commdiscount.getText()));
            additiDto.setUsedyn(btn_usedN.getSelection()?"N":"Y");
            if(additiDto.getUsedyn().equals("Y")) {
                additiDto.setUsedstatus(scb_usedstatus.getSelectionValue());
                additiDto.setUseddetail(txt_useddetail.getText());
            }
            // Blank dates get today's date and 2099-01-01.
            additiDto.setSalefromdate(txt_salest.getText().trim().length()==0?YDMATimeUtil.getCurrentDateScheduler():txt_salest.getText());
            additiDto.setSaletodate(txt_saleed.getText().trim().length()==0?"2099-01-01":txt_saleed.getText());
            additiDto.setAdultonly(btn_allage.getSelection()?"EVERYONE":"ADULT_ONLY");
            additiDto.setParallelimport(btn_importN.getSelection()?"NOT_PARALLEL_IMPORTED":"PARALLEL_IMPORTED");
            additiDto.setOverseaspurchased(btn_overareaN.getSelection()?"NOT_OVERSEAS_PURCHASED":"OVERSEAS_PURCHASED");
            // The customs-code answer is stored only for overseas purchases, mirroring init.
            if(additiDto.getOverseaspurchased().equals("OVERSEAS_PURCHASED")) {
                additiDto.setPccneeded(btn_coutomcdN.getSelection()?"false":"true");
            }
            additiDto.setProdoptyn(btn_prodoptY.getSelection()?"Y":"N");
            additiDto.setKeywordyn(btn_keywordY.getSelection()?"Y":"N");
            additiDto.setBarcodeyn(btn_barcodeY.getSelection()?"Y":"N");
            additiDto.setBarcode(scb_barcode.getSelectionValue());
            // An empty barcode value means the manual entry was chosen.
            if(additiDto.getBarcode().equals("")) {
                additiDto.setBarcodereason(txt_barcodersp.getText());
            }
            additiDto.setCurranty(btn_currantyN.getSelection()?"N":"Y");
            // The combo index is stored as a decimal string, so index 2 becomes "2".
            additiDto.setMainimage(String.valueOf(cb_image1.getSelectionIndex()));
            if(additiDto.getMainimage().equals("2")) {
                additiDto.setSubimage(String.valueOf(cb_image2.getSelectionIndex()));
            }
            additiDto.setBrandyn(btn_proddtl.getSelection()?"Y":"N");
            if(additiDto.getBrandyn().equals("N")) {
                additiDto.setBrandnm(txt_brandnm.getText());
            }
            additiDto.setFreedelivery(btnCheckButton.getSelection()?"T":"F");
            if(additiDto.getFreedelivery().equals("T")) {
                additiDto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
            }
            additiDto.setUniondeliverytype(btn_shippingY.getSelection()?"Y":"N");
            additiDto.setRemoteareadeliverable(btn_islandY.getSelection()?"Y":"N");
            additiDto.setDeliverymethod(scb_delvmethod.getSelectionValue());
            additiDto.setDeliverycompanycd(scb_express.getSelectionValue());
            // The stored value is the shared code. The threshold label kept in freeshipovercharge
            // is what lets init tell the entries apart.
            additiDto.setDeliverychargetype(scb_delvtype.getSelectionValue());
            additiDto.setDeliverycharge(txt_basiccost.getText().trim().length()==0?"0":txt_basiccost.getText());
            additiDto.setFreeshipovercharge(txt_condcost.getText().trim().length()==0?"0":txt_condcost.getText());
            additiDto.setDeliveryretcharge(txt_initcost.getText().trim().length()==0?"0":txt_initcost.getText());
            // Both place codes and the possibly hand-edited field texts are stored.
            additiDto.setOutaddrplace(scb_outset.getSelectionValue());
            additiDto.setOutaddrname(txt_outnm.getText());
            additiDto.setOutaddrcel(txt_outtel.getText());
            additiDto.setOutaddrtel(txt_outtel2.getText());
            additiDto.setOutaddrzipcd(txt_outzipcd.getText());
            additiDto.setOutaddr(txt_outaddr.getText());
            additiDto.setOutaddrdtl(txt_outdtl.getText());
            additiDto.setRetaddrplace(scb_retset.getSelectionValue());
            additiDto.setRetaddrcd(txt_retcentercd.getText());
            additiDto.setRetaddrname(txt_retmanager.getText());
            additiDto.setRetaddrcel(txt_rettel.getText());
            additiDto.setRetaddrzipcd(txt_retzipcd.getText());
            additiDto.setRetaddr(txt_retaddr.getText());
            additiDto.setRetaddrdtl(txt_retdtl.getText());
            additiDto.setReturncharge(txt_retcost.getText().trim().length()==0?"0":txt_retcost.getText());
            additiDto.setOutboundshoptimeday(txt_outtime.getText().trim().length()==0?"0":txt_outtime.getText());
            additiDto.setMaximumbuyperson(txt_permax.getText().trim().length()==0?"0":txt_permax.getText());
            additiDto.setMaximumbuypersonperiod(txt_max.getText().trim().length()==0?"0":txt_max.getText());
            // The first selected radio wins, from 1 to 4. With none of those selected, the value
            // is "5".
            additiDto.setExchangetype(btn_exchange1.getSelection()?"1"             : btn_exchange2.getSelection()?"2"             : btn_exchange3.getSelection()?"3"             : btn_exchange4.getSelection()?"4"             :"5");
            additiDto.setPaymentyn(btn_prepayY.getSelection()?"Y":"N");
            additiDto.setAsinfomation(scb_as.getSelectionValue());
            // An empty A/S value means the manual entry, so the typed detail is stored.
            if(additiDto.getAsinfomation().equals("")) {
                additiDto.setAsinfomationdtl(txt_asdetail.getText());
            }
            additiDto.setAscontactnum(txt_asno.getText());
            additiDto.setBatchyn(btn_moreinfoN.getSelection()?"N":"Y");
            additiDto.setAttrcd(scb_productinfo.getSelectionValue());
            additiDto.setAttrcdtitleyn(btn_noticeY.getSelection()?"Y":"N");
            additiDto.setMobilenotice(txt_mobile.getText());
            additiDto.setPaintimage(txt_cos.getText());
            additiDto.setPaintsaleimage(txt_cossale.getText());
            additiDto.setCarimage(txt_car.getText());
            additiDto.setIncomeimage(txt_import.getText());
            additiDto.setOverseasreceipt(txt_invoice.getText());
            additiDto.setProdgenuineimage(txt_document.getText());
            additiDto.setNoticeimage(txt_func.getText());
            additiDto.setProdouttype(String.valueOf(cb_prodnmout.getSelectionIndex()));
            additiDto.setProdnmfirst(txt_prodnmstart.getText());
            additiDto.setProdnmend(txt_prodnmend.getText());
            additiDto.setProdnmdtltop(txt_remarkstart.getText());
            additiDto.setProdnmdtlbottom(txt_remarkend.getText());
            additiDto.setProdremarktype(String.valueOf(cb_remarkendout.getSelectionIndex()));
            // Option flags are written first, so the checks below can read them back from the DTO.
            additiDto.setChangesize(btn_changesize.getSelection()?"Y":"N");
            additiDto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");
            additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");
            additiDto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");
            additiDto.setAddoptionlb(btn_addoptionl.getSelection()?"Y":"N");
            additiDto.setAddoptionrb(btn_addoptionr.getSelection()?"Y":"N");
            if(additiDto.getChangesize().equals("Y")) {
                additiDto.setChangeSizeX(txt_changesizex.getText());
                additiDto.setChangeSizeY(txt_changesizey.getText());
                additiDto.setChangeSizeW(txt_changesizew.getText());
                additiDto.setChangeSizeH(txt_changesizeh.getText());
            }
            // Rotation and scale are stored as typed, with no checkbox condition.
            additiDto.setAngle(txt_rotaion.getText());
            additiDto.setScalePercent(txt_scaled.getText());
            additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection()?"Y":"N");
            if(additiDto.getDetailkeywordb().equals("Y")) {
                additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
                additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
            }
            if(additiDto.getDetailproductcodeb().equals("Y")) {
                additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
                additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
            }
            if(additiDto.getDetailproductnameb().equals("Y")) {
                additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
                additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
            }
            if(additiDto.getAddoptionlb().equals("Y")) {
                additiDto.setAddOptionL(txt_addoptionl.getText());
            }
            if(additiDto.getAddoptionrb().equals("Y")) {
                additiDto.setAddOptionR(txt_addoptionr.getText());
            }

            ShoppingMallDao dao = new ShoppingMallDao();
            try {
                // For a new set, the seq passed to the insert is the value from getSeqNumber plus
                // 1, so 7 becomes 8. The dialog closes only on a non-zero insert result.
                if(addiDto == null) {
                    int seq = dao.getSeqNumber(dto.getShopid());
                    int result = dao.ShopCoupangAdditionalInsert(additiDto,(seq+1));
                    if(result!=0) {
                        MessageDialog.openInformation(getShell(), TITLE,"부가정보를 저장하였습니다.");
                        super.okPressed();
                    }else {
                        MessageDialog.openInformation(getShell(), TITLE,"부가정보저장에 실패하였습니다.");
                    }
                }else {
                    // Modify updates by the original seq and shop code. Copy inserts under a new
                    // seq, like a new set. Any other status value saves nothing.
                    if(status.equals("modify")) {
                        int result = dao.ShopCoupangAdditionalUpdate(addiDto.getSeq(), addiDto.getShopcd(),additiDto);
                        if(result!=0) {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보를 수정하였습니다.");
                            super.okPressed();
                        }else {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보수정에 실패하였습니다.");
                        }
                    }else if(status.equals("copy")) {
                        int seq = dao.getSeqNumber(dto.getShopid());
                        int result = dao.ShopCoupangAdditionalInsert(additiDto,(seq+1));
                        if(result!=0) {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
                            super.okPressed();
                        }else {
                            MessageDialog.openInformation(getShell(), TITLE,"부가정보복사에 실패하였습니다.");
                        }
                    }
                }
            } catch (Exception e) {
                MessageDialog.openInformation(getShell(), TITLE,"부가정보 DB저장 시 오류가 발생하였습니다\n"+e.getMessage());
            }
        } catch (Exception e) {
            MessageDialog.openInformation(getShell(), TITLE,"부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
        }
    }

	/**
	 * The IShopListener methods are empty, so events from the category contexts this dialog
	 * registers with are ignored.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}

	@Override
	public void onEvent(String val) {
	}
	
	/**
	 * Looks up the help article for the key "Product11stManager" and dto's shop id, and passes the
	 * URL to YDMAHttpUtil.browser when one exists.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
		if ( url != null ) {
			YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Routes the OK, cancel and help ids to their handlers. Any other id does nothing.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch( buttonId ) {
		case IDialogConstants.OK_ID: 
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID: 
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		}
	}
	
	/**
	 * Creates the help, save and close buttons in that order. None of them is the default button.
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
	 * Sets the title before calling super, which configures the rest of the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed initial size in pixels. The tabs scroll when their content is larger.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1259, 1040);
	}
	
	// Copies the discount into the applied-discount field, or "0" when no discount is selected
	private void discount() {
		// When neither radio is selected, the field is left unchanged.
		if(btn_discountY.getSelection()) {
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		}else if (btn_discountN.getSelection()) {
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));	
		}
		
	}
	
	/**
	 * Delegates to the JFace cancel behaviour, which closes the dialog without saving.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Throws any throwable while the compiler sees only an unchecked exception: T is erased, so
	 * the cast is not checked at runtime. The RuntimeException return type lets callers write
	 * throw rethrow$(x). The method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
