/*
 * Edits one record of product listing settings in a four-tab SWT dialog and saves it through
 * ShoppingMallDao. createDialogArea builds the tabs, then init copies addiDto into the controls,
 * then the caller's progress indicator is closed. Selection handlers keep the radio choices
 * consistent and enable the text fields that belong to a ticked check box. On OK, okPressed checks
 * the required fields and reads the controls into a fresh Shop72TimeAdditionalDto, turning combo
 * indices into two-digit codes. It inserts a new record when addiDto is null, otherwise updates or
 * copies it according to status, while each constructor stores the caller context and loads lookup
 * lists from ShopCommonDao.
 */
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;

/**
 * The overridden createDialogArea, okPressed, cancelPressed, createButtonsForButtonBar,
 * configureShell and getInitialSize are the hooks the inherited dialog calls while it builds,
 * shows and closes the window.
 */
public class Shop72TimeAdditionalDialog extends CommandDialog implements  IShopListener {
	/**
	 * Used as the shell text in configureShell and as the title of each message box that okPressed
	 * opens.
	 */
	String TITLE = "72타임 부가정보 관리";
	/**
	 * Exactly one of opener, opener2, opener3 and opener4 is set, and which one depends on the
	 * constructor overload that was called.
	 */
	ProductSetDialog opener;
	Product11stManager opener1;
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
	/**
	 * Supplies the shop id for the delivery lookup in every constructor. When shopseq is null it
	 * also supplies the shop sequence and user id written into the saved DTO.
	 */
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
	/**
	 * The record being edited. When it is null, okPressed takes the insert path and init leaves
	 * the construction-time defaults. When it is non-null, init loads it into the controls and the
	 * update receives it as the existing row.
	 */
	Shop72TimeAdditionalDto addiDto;
	
	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;
	/**
	 * init compares it with "copy" to add a suffix to the title. okPressed compares it with
	 * "modify" and "copy" to choose between update and duplicate. Overloads without a status
	 * parameter leave it null.
	 */
	String status;
	/**
	 * Progress indicator from the caller. createDialogArea closes it once the controls are built
	 * and filled.
	 */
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
	/**
	 * Written into the saved DTO together with shopseq, in place of the masterDto values, whenever
	 * shopseq is non-null.
	 */
	private String shopId;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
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
	/**
	 * Delivery entries for the master shop, loaded by each constructor. It stays null if that
	 * lookup throws, because the exception is only printed.
	 */
	private List<ShopDeliveryDto> datasource;
	private List<ProductIforDto> attrsource;
	private ShopAdditionalSendDialog opener2;
	private Product11stManager opener3;
	private ProductSetDialog opener4;
	/**
	 * Set only by the last constructor, together with shopSeq.
	 */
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
	 * Stores its arguments first, because getExpress needs masterDto, and then runs the two
	 * lookups. A failure in either call, including one caused by a null masterDto, is caught and
	 * printed, so construction still succeeds and the list that was not loaded stays null.
	 */
	public Shop72TimeAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto masterDto, Shop72TimeAdditionalDto selectDto, IShopProgress loading) {
		super(parentShell);
		this.opener = opener;
		this.masterDto = masterDto;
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
	 * The same as the first overload plus status. status decides between modify and copy when
	 * addiDto is non-null.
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
	 * Overload for a ShopAdditionalSendDialog caller, which is kept in opener2. status stays null.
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
	 * Overload for a ShopAdditionalSendDialog caller that also takes a status.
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
	 * Overload for a Product11stManager caller, which is kept in opener3, with a status.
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
	 * Also records shoppingID and shopseq in shoppingId and shopSeq. The ProductSetDialog passed
	 * here is stored in opener4, not in opener.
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
		
		try {
			datasource = ShopCommonDao.get().getExpress(masterDto.getShopid());
			attrsource = ShopCommonDao.get().getAttrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Builds four tabs. Each tab is a ScrolledComposite that wraps a one-column Composite of
	 * labelled rows, with rows divided by horizontal separator labels. Once the last tab exists it
	 * fills the controls from addiDto. The returned container becomes the dialog's content area,
	 * so every widget below must be created before the method returns.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// The folder fills the container in both directions, so the tabs grow with the window.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		// Tabs are identified by a plugin icon only; no tab text is set on any of the four.
		tabItem_basicInfo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		// 스크롤 컨테이너 생성
		ScrolledComposite scrolledComposite_basicInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Makes the scroller this tab's page. Its content and minimum size are attached only after
		// every row of the tab exists.
		tabItem_basicInfo.setControl(scrolledComposite_basicInfo);
		scrolledComposite_basicInfo.setExpandVertical(true); // 세로로 확장하면 전체 화면을 채운다.
		scrolledComposite_basicInfo.setExpandHorizontal(true); // 가로로 확장하면 전체 화면을 채운다.
		scrolledComposite_basicInfo.setAlwaysShowScrollBars(true);

		// UI 배치하기 위한 모체
		Composite composite_basicInfo = new Composite(scrolledComposite_basicInfo, SWT.NONE);
		composite_basicInfo.setForeground(SWTResourceManager.getColor(30, 144, 255));
		// One column, so each section below becomes a full-width row. Each section splits caption
		// and value inside its own grid.
		composite_basicInfo.setLayout(new GridLayout(1, false));

		// 상단 라벨
		Label topLabel_basicInfo = new Label(composite_basicInfo, SWT.NONE);
		topLabel_basicInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		topLabel_basicInfo.setText("기본정보");
		topLabel_basicInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		topLabel_basicInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 부가정보 이름
		composite_additionalNm = new Composite(composite_basicInfo, SWT.NONE);
		composite_additionalNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Two columns: the caption with a 300-pixel width hint on the left and the input on the
		// right. Most sections below repeat this caption width so their value columns line up.
		composite_additionalNm.setLayout(new GridLayout(2, false));
		composite_additionalNm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_additionalNm = new Label(composite_additionalNm, SWT.NONE);
		GridData gd_label_additionalNm = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_additionalNm.widthHint = 300;
		label_additionalNm.setLayoutData(gd_label_additionalNm);
		label_additionalNm.setText("* 부가정보 이름");
		label_additionalNm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_additionalNm.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_additionalNm.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		// 부가정보 이름 입력칸
		composite_additionalNmTxt = new Composite(composite_additionalNm, SWT.NONE);
		composite_additionalNmTxt.setLayout(new GridLayout(1, false));
		composite_additionalNmTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_additionalNmTxt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_additionalNmtitle = new Text(composite_additionalNmTxt, SWT.BORDER);
		GridData gd_txt_additionalNmtitle = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_txt_additionalNmtitle.widthHint = 200;
		txt_additionalNmtitle.setLayoutData(gd_txt_additionalNmtitle);
		txt_additionalNmtitle.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_additionalNmLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_additionalNmLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// 카테고리
		Composite composite_category = new Composite(composite_basicInfo, SWT.NONE);
		composite_category.setLayout(new GridLayout(2, false));
		composite_category.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

		Label label_category_1 = new Label(composite_category, SWT.NONE);
		GridData gd_label_category_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_category_1.widthHint = 300;
		label_category_1.setLayoutData(gd_label_category_1);
		label_category_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_category_1.setText("쇼핑몰 카테고리");

		Composite composite_categoryBtn = new Composite(composite_category, SWT.NONE);
		// Four columns. The check box plus three filler labels complete row one, so
		// composite_categoryDetail starts row two in column one, and the three fillers created
		// after it complete that row.
		composite_categoryBtn.setLayout(new GridLayout(4, false));
		btn_isCategY = new Button(composite_categoryBtn, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});

		new Label(composite_categoryBtn, SWT.NONE);
		new Label(composite_categoryBtn, SWT.NONE);
		new Label(composite_categoryBtn, SWT.NONE);

		composite_categoryDetail = new Composite(composite_categoryBtn, SWT.NONE);
		// Seven columns, filled row by row. Row one: name, id, search button and four fillers. Row
		// two: four combos, a fifth spanning two, and one filler. Row three: four category combos,
		// the save button spanning two, and txt_categNo. Row four: txt_shopcatsitenm spanning four
		// plus three fillers. Each row adds up to 7, for example 4 + 2 + 1.
		composite_categoryDetail.setLayout(new GridLayout(7, false));
		composite_categoryDetail.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_shopnam = new Text(composite_categoryDetail, SWT.BORDER);
		// setEditable(false) blocks typing, so these two fields can only be filled by code.
		txt_shopnam.setEditable(false);
		GridData gd_txt_shopnam = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_shopnam.widthHint = 120;
		txt_shopnam.setLayoutData(gd_txt_shopnam);

		txt_shopid = new Text(composite_categoryDetail, SWT.BORDER);
		txt_shopid.setEditable(false);
		GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopid.widthHint = 120;
		txt_shopid.setLayoutData(gd_txt_shopid);

		btnCategoryQuery = new Button(composite_categoryDetail, SWT.NONE);
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		new Label(composite_categoryDetail, SWT.NONE);
		new Label(composite_categoryDetail, SWT.NONE);
		new Label(composite_categoryDetail, SWT.NONE);
		new Label(composite_categoryDetail, SWT.NONE);

		cb_EsmCategory1 = new Combo(composite_categoryDetail, SWT.NONE);
		cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The cb_EsmCategory combos are created disabled, and each one is wrapped in its ShopCombo
		// field right after it is created.
		cb_EsmCategory1.setEnabled(false);
		cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});
		scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);

		cb_EsmCategory2 = new Combo(composite_categoryDetail, SWT.NONE);
		cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory2.setEnabled(false);
		scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
		cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});

		cb_EsmCategory3 = new Combo(composite_categoryDetail, SWT.NONE);
		cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory3.setEnabled(false);
		scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
		cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});

		cb_EsmCategory4 = new Combo(composite_categoryDetail, SWT.NONE);
		cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory4.setEnabled(false);
		scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
		cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});

		cb_EsmCategory5 = new Combo(composite_categoryDetail, SWT.NONE);
		cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		cb_EsmCategory5.setEnabled(false);
		scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
		cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});

		new Label(composite_categoryDetail, SWT.NONE);

		cb_lagcate = new Combo(composite_categoryDetail, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		// Each of the four category combos starts with a single placeholder item selected at index
		// 0.
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);
		cb_lagcate.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});
		scb_categlagcd = new ShopCombo(cb_lagcate);

		cb_midcate = new Combo(composite_categoryDetail, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
		cb_midcate.select(0);
		cb_midcate.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});
		scb_categmidcd = new ShopCombo(cb_midcate);

		cb_smlcate = new Combo(composite_categoryDetail, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
		cb_smlcate.select(0);
		cb_smlcate.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

		});
		scb_categsmlcd = new ShopCombo(cb_smlcate);

		cb_detcate = new Combo(composite_categoryDetail, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
		cb_detcate.select(0);

		scb_categdetcd = new ShopCombo(cb_detcate);

		// Spans two of the seven columns, taking columns five and six of row three, so txt_categNo
		// lands in column seven.
		Button btnCategorySave_1 = new Button(composite_categoryDetail, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnCategorySave_1.widthHint = 90;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCategorySave_1.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		txt_categNo = new Text(composite_categoryDetail, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		txt_shopcatsitenm = new Text(composite_categoryDetail, SWT.BORDER | SWT.READ_ONLY);
		// Spans four columns. With the three fillers that follow, it makes the fourth full row of
		// seven.
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));

		new Label(composite_categoryDetail, SWT.NONE);
		new Label(composite_categoryDetail, SWT.NONE);
		new Label(composite_categoryDetail, SWT.NONE);

		// These fillers take the three cells of composite_categoryBtn's second row that are left
		// beside composite_categoryDetail.
		new Label(composite_categoryBtn, SWT.NONE);
		new Label(composite_categoryBtn, SWT.NONE);
		new Label(composite_categoryBtn, SWT.NONE);

		Label label_categoryLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_categoryLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// 상품이미지 리사이징
		Composite composite_pdImg1 = new Composite(composite_basicInfo, SWT.NONE);
		// Four columns. The caption spans three columns and two rows, so composite_pdImg2 takes
		// column four of row one, and composite_pdImg3 drops to column four of row two.
		composite_pdImg1.setLayout(new GridLayout(4, false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// * 상품이미지 리사이징 - 좌측
		Label label_pdImg = new Label(composite_pdImg1, SWT.NONE);
		GridData gd_label_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 3, 2);
		gd_label_pdImg.widthHint = 300;
		label_pdImg.setLayoutData(gd_label_pdImg);
		label_pdImg.setText("* 상품이미지 리사이징");
		label_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		// * 상품이미지 리사이징 - 우측
		Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg2.setLayout(new GridLayout(5, false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// SWT treats the two ratio radios as one group because they share composite_pdImg2, so a
		// click on one clears the other.
		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		btn_imgOneOnOne.setSelection(true); // 기본 1:1노출
		// Both ratio radios share this handler. SWT also sends a Selection event to the radio that
		// is being cleared, so one click runs the handler for both buttons.
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProdImgResizeSelectedEvent();
			}
		});

		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProdImgResizeSelectedEvent();
			}
		});

		// 상품 리사이징 오른쪽 하단 설명
		Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(4, false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		label_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		label_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		label_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Label label_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
		label_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		label_pdImg2.setText("- png,jpg,jpeg 형식의 이미지만 등록 가능합니다.");
		label_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Label label_pdImg1Ln = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1Ln.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_pdImg1Ln.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품상태
		composite_pdStatus = new Composite(composite_basicInfo, SWT.NONE);
		// Three columns: the caption, the status combo and a read-only text that mirrors the
		// chosen status.
		composite_pdStatus.setLayout(new GridLayout(3, false));

		label_pdStatus = new Label(composite_pdStatus, SWT.NONE);
		label_pdStatus.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_pdStatus.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_pdStatus = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_pdStatus.widthHint = 300;
		label_pdStatus.setLayoutData(gd_label_pdStatus);
		label_pdStatus.setText("* 상품상태");

		cb_pdStatus = new Combo(composite_pdStatus, SWT.NONE);
		cb_pdStatus.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The item position is the saved code. okPressed writes index 0 to 5 as "00" to "05", and
		// init selects the index that matches the code, so reordering these items changes the
		// meaning of records already stored.
		cb_pdStatus.setItems(new String[] {"신상품", "중고", "리퍼", "전시", "반품", "스크래치"});
		cb_pdStatus.select(0);
		cb_pdStatus.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProdStatusSelectedEvent();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Read-only mirror of the combo text. setProdStatusSelectedEvent keeps it in step on user
		// changes, and init keeps it in step when loading.
		txt_pdStatus = new Text(composite_pdStatus, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_pdStatus = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_pdStatus.widthHint = 70;
		txt_pdStatus.setLayoutData(gd_txt_pdStatus);
		// Seeds the mirror here because select(0) above sends no selection event, so the listener
		// would not fill it.
		txt_pdStatus.setText(cb_pdStatus.getItem(cb_pdStatus.getSelectionIndex()));

		Label label_pdStatusLn_1 = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdStatusLn_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 판매방식
		composite_salesMtd = new Composite(composite_basicInfo, SWT.NONE);
		composite_salesMtd.setLayout(new GridLayout(2, false));

		Label label_salesMtd = new Label(composite_salesMtd, SWT.NONE);
		label_salesMtd.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_salesMtd = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salesMtd.widthHint = 300;
		label_salesMtd.setLayoutData(gd_label_salesMtd);
		label_salesMtd.setText("판매방식");

		cb_salesMtd = new Combo(composite_salesMtd, SWT.NONE);
		cb_salesMtd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Seven items. Each item's index becomes the saved sales-method code, from "00" to "06",
		// in the same way as the status combo.
		cb_salesMtd.setItems(new String[] {"선택안함", "도매", "렌탈", "대여", "할부", "예약판매", "구매대행"});
		cb_salesMtd.select(0);
		cb_salesMtd.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setSalesMtdSelectedEvent();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label_salesMtdLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_salesMtdLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 해외구매대행여부
		Composite composite_overseasYN = new Composite(composite_basicInfo, SWT.NONE);
		composite_overseasYN.setLayout(new GridLayout(3, false));

		Label label_overseasYN = new Label(composite_overseasYN, SWT.NONE);
		label_overseasYN.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_overseasYN = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_overseasYN.widthHint = 300;
		label_overseasYN.setLayoutData(gd_label_overseasYN);
		label_overseasYN.setText("해외구매대행여부");

		// The yes/no pair shares composite_overseasYN, so SWT keeps the two exclusive when the
		// user clicks. okPressed saves "Y" only while the yes radio is selected.
		btn_overseasY = new Button(composite_overseasYN, SWT.RADIO);
		btn_overseasY.setText("예");
		btn_overseasY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setOverseasYNSelectedEvent();
			}
		});

		btn_overseasN = new Button(composite_overseasYN, SWT.RADIO);
		btn_overseasN.setText("아니오");
		btn_overseasN.setSelection(true); // 아니오가 기본
		btn_overseasN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setOverseasYNSelectedEvent();
			}
		});

		Label label_overseasYNLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_overseasYNLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 성인상품
		Composite composite_adultPd = new Composite(composite_basicInfo, SWT.NONE);
		composite_adultPd.setLayout(new GridLayout(3, false));

		Label label_adultPd = new Label(composite_adultPd, SWT.NONE);
		label_adultPd.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_adultPd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_adultPd.widthHint = 300;
		label_adultPd.setLayoutData(gd_label_adultPd);
		label_adultPd.setText("성인상품");

		// Follows the same yes/no pattern as the overseas pair and is saved as adultonlyyn.
		btn_adultPdY = new Button(composite_adultPd, SWT.RADIO);
		btn_adultPdY.setText("예");
		btn_adultPdY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setAdultPdSelectedEvent();
			}
		});

		btn_adultPdN = new Button(composite_adultPd, SWT.RADIO);
		btn_adultPdN.setText("아니오");
		btn_adultPdN.setSelection(true); // 아니오가 기본
		btn_adultPdN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setAdultPdSelectedEvent();
			}
		});

		Label label_adultPdLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_adultPdLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 브랜드
		Composite composite_brand = new Composite(composite_basicInfo, SWT.NONE);
		// Two columns. Row one holds the caption and the combo. The two filler labels occupy
		// column one of rows two and three, so both explanatory labels sit under the combo in
		// column two.
		composite_brand.setLayout(new GridLayout(2, false));

		Label label_brand_1 = new Label(composite_brand, SWT.NONE);
		label_brand_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_brand_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_brand_1.widthHint = 300;
		label_brand_1.setLayoutData(gd_label_brand_1);
		label_brand_1.setText("브랜드");

		cb_brand = new Combo(composite_brand, SWT.NONE);

		new Label(composite_brand, SWT.NONE);
		// Ten items that okPressed and init map by index to brand codes "00" to "09". Index 0 is
		// the placeholder and is still saved as "00".
		cb_brand.setItems(new String[] {"--선택--", "3M", "백장생", "벤틀리오가닉", "빈폴", "삼성전자", "엘리콤", "웅진코웨이", "프라다", "ARMANI"});
		cb_brand.select(0);
		cb_brand.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSelectedEvent();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label_brandSetUp = new Label(composite_brand, SWT.NONE);
		label_brandSetUp.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_brandSetUp.setText("- 브랜드는 세트에서 설정한 값으로만 등록 가능합니다.");

		new Label(composite_brand, SWT.NONE);

		// 신규 브랜드 추가 내용 설명
		Label label_brandNew = new Label(composite_brand, SWT.NONE);
		label_brandNew.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_brandNew.setText("- 신규 브랜드 추가는 'NH마켓 판매자매니저'에서 직접 추가 후 사용하실 수 있습니다.");

		Label label_brandLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_brandLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 제한수량
		Composite composite_limitedQtt = new Composite(composite_basicInfo, SWT.NONE);
		GridData gd_composite_limitedQtt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_limitedQtt.widthHint = 1085;
		composite_limitedQtt.setLayoutData(gd_composite_limitedQtt);
		composite_limitedQtt.setLayout(new GridLayout(2, false));

		label_limitedQtt = new Label(composite_limitedQtt, SWT.NONE);
		label_limitedQtt.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_limitedQtt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_limitedQtt.widthHint = 300;
		label_limitedQtt.setLayoutData(gd_label_limitedQtt);
		label_limitedQtt.setText("제한수량");

		Composite composite_limitedQtt1 = new Composite(composite_limitedQtt, SWT.NONE);
		composite_limitedQtt1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_limitedQtt1.setLayout(new GridLayout(6, false));
		composite_limitedQtt1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// okPressed parses this as an int. Empty text is saved as 0, which the note below
		// describes as no limit; for example "3" is saved as 3.
		txt_limitedQtt = new Text(composite_limitedQtt1, SWT.BORDER);
		GridData gd_txt_limitedQtt = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_txt_limitedQtt.widthHint = 105;
		txt_limitedQtt.setLayoutData(gd_txt_limitedQtt);

		label_limitedQttEA = new Label(composite_limitedQtt1, SWT.NONE);
		label_limitedQttEA.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_limitedQttEA.setText("개");

		new Label(composite_limitedQtt, SWT.NONE);

		// 제한수량 설명
		Composite composite_limitedQtt2 = new Composite(composite_limitedQtt, SWT.NONE);
		composite_limitedQtt2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_limitedQtt2.setLayout(new GridLayout(1, false));
		composite_limitedQtt2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		label_limitedQttZero = new Label(composite_limitedQtt2, SWT.NONE);
		label_limitedQttZero.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
		label_limitedQttZero.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_limitedQttZero.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_limitedQttZero.setText("주문시 한번에 최대 구매할 수 있는 수량을 제한 -0일 경우 무제한");

		Label label_limitedQttLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_limitedQttLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// NH마켓 2% 할인쿠폰
		Composite composite_dcCoupon = new Composite(composite_basicInfo, SWT.NONE);
		composite_dcCoupon.setLayout(new GridLayout(3, false));

		label_dcCoupon = new Label(composite_dcCoupon, SWT.NONE);
		label_dcCoupon.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_dcCoupon = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_dcCoupon.widthHint = 300;
		label_dcCoupon.setLayoutData(gd_label_dcCoupon);
		label_dcCoupon.setText("NH마켓 2% 할인쿠폰");

		// Saved as dccouponyn: "Y" while ticked, "N" otherwise.
		btn_dcCoupon = new Button(composite_dcCoupon, SWT.CHECK);
		btn_dcCoupon.setText("체크해제시 NH마켓의 2%할인쿠폰이 지원되지않습니다.");
		btn_dcCoupon.setSelection(true); // 기본 체크

		new Label(composite_dcCoupon, SWT.NONE);

		Label label_dcCouponLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_dcCouponLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 용량 및 중량
		Composite composite_volumeWeight = new Composite(composite_basicInfo, SWT.NONE);
		composite_volumeWeight.setLayout(new GridLayout(3, false));

		label_volumeWeight = new Label(composite_volumeWeight, SWT.NONE);
		label_volumeWeight.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_volumeWeight = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_volumeWeight.widthHint = 300;
		label_volumeWeight.setLayoutData(gd_label_volumeWeight);
		label_volumeWeight.setText("용량 및 중량");

		// Free text, saved trimmed into standard, with no format check.
		txt_volumeWeight = new Text(composite_volumeWeight, SWT.BORDER);
		GridData gd_txt_volumeWeight = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_volumeWeight.widthHint = 155;
		txt_volumeWeight.setLayoutData(gd_txt_volumeWeight);

		label_volumeWeightEX = new Label(composite_volumeWeight, SWT.NONE);
		GridData gd_label_volumeWeightEX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_volumeWeightEX.widthHint = 85;
		label_volumeWeightEX.setLayoutData(gd_label_volumeWeightEX);
		label_volumeWeightEX.setText("ex)130ml");

		Label label_volumeWeightLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_volumeWeightLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 책임자 및 전화번호
		composite_responsiblePhone = new Composite(composite_basicInfo, SWT.NONE);
		composite_responsiblePhone.setLayout(new GridLayout(3, false));

		label_responsiblePhone = new Label(composite_responsiblePhone, SWT.NONE);
		label_responsiblePhone.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_responsiblePhone = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_responsiblePhone.widthHint = 300;
		label_responsiblePhone.setLayoutData(gd_label_responsiblePhone);
		label_responsiblePhone.setText("책임자 및 전화번호");

		// Saved trimmed as sellerphone. The example label beside it shows the expected name/number
		// form, but nothing enforces that form.
		txt_responsiblePhone = new Text(composite_responsiblePhone, SWT.BORDER);
		GridData gd_txt_responsiblePhone = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_responsiblePhone.widthHint = 240;
		txt_responsiblePhone.setLayoutData(gd_txt_responsiblePhone);

		label_responsiblePhoneEX = new Label(composite_responsiblePhone, SWT.NONE);
		GridData gd_label_responsiblePhoneEX = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_responsiblePhoneEX.widthHint = 200;
		label_responsiblePhoneEX.setLayoutData(gd_label_responsiblePhoneEX);
		label_responsiblePhoneEX.setText("ex)홍길동/02-555-3333");

		Label label_responsiblePhoneLn_1 = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_responsiblePhoneLn_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 옵션수정여부
		composite_optionReYN = new Composite(composite_basicInfo, SWT.NONE);
		composite_optionReYN.setLayout(new GridLayout(3, false));

		label_optionReYN = new Label(composite_optionReYN, SWT.NONE);
		label_optionReYN.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_optionRevise = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_optionRevise.widthHint = 300;
		label_optionReYN.setLayoutData(gd_label_optionRevise);
		label_optionReYN.setText("옵션 수정여부");

		// The two revision radios share composite_optionReYN, and the state is saved as prodoptyn
		// "Y" or "N".
		btn_optionReY = new Button(composite_optionReYN, SWT.RADIO);
		btn_optionReY.setText("수정함");
		btn_optionReY.setSelection(true); // 수정함이 기본
		btn_optionReY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionReYNSelectedEvent();
			}
		});

		btn_optionReN = new Button(composite_optionReYN, SWT.RADIO);
		btn_optionReN.setText("수정안함");
		btn_optionReN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionReYNSelectedEvent();
			}
		});

		Label label_optionReYNLn_1 = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_optionReYNLn_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 옵션가격순정렬
		composite_optionSort = new Composite(composite_basicInfo, SWT.NONE);
		composite_optionSort.setLayout(new GridLayout(2, false));

		label_optionSort = new Label(composite_optionSort, SWT.NONE);
		label_optionSort.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_optionSort = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_optionSort.widthHint = 300;
		label_optionSort.setLayoutData(gd_label_optionSort);
		label_optionSort.setText("옵션가격순정렬");

		// Saved as optionpriceyn "Y" while ticked.
		btn_optionSort = new Button(composite_optionSort, SWT.CHECK);
		btn_optionSort.setText("옵션가격순 정렬");

		new Label(composite_optionSort, SWT.NONE);

		label_optionSortCheck = new Label(composite_optionSort, SWT.NONE);
		label_optionSortCheck.setText("-체크시 옵션 추가 금액이 0원, 마이너스(-), 금액, 플로스(+) 금액 순으로 정렬되어 등록됩니다.");

		Label label_optionSortLn_1 = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_optionSortLn_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 옵션금지언어처리
		composite_forbiddenLan = new Composite(composite_basicInfo, SWT.NONE);
		composite_forbiddenLan.setLayout(new GridLayout(4, false));

		label_forbiddenLan = new Label(composite_forbiddenLan, SWT.NONE);
		label_forbiddenLan.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_forbiddenLan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_forbiddenLan.widthHint = 300;
		label_forbiddenLan.setLayoutData(gd_label_forbiddenLan);
		label_forbiddenLan.setText("옵션 금지언어 처리");

		Label label_forbiddenLanIf = new Label(composite_forbiddenLan, SWT.NONE);
		label_forbiddenLanIf.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_forbiddenLanIf.setText("옵션에 §가 있을 경우");

		// A disabled combo with one fixed item, so the user cannot change this setting.
		cb_forbiddenLan = new Combo(composite_forbiddenLan, SWT.NONE);
		GridData gd_cb_forbiddenLan = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gd_cb_forbiddenLan.widthHint = 60;
		cb_forbiddenLan.setLayoutData(gd_cb_forbiddenLan);
		cb_forbiddenLan.setItems(new String[] {"오류처리"});
		cb_forbiddenLan.select(0);
		cb_forbiddenLan.setEnabled(false);

		Label label_forbiddenLanDo = new Label(composite_forbiddenLan, SWT.NONE);
		label_forbiddenLanDo.setText("한다.");

		Label label_forbiddenLanLn = new Label(composite_basicInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_forbiddenLanLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 판매가 설정
		composite_price = new Composite(composite_basicInfo, SWT.NONE);
		composite_price.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_price.setLayout(new GridLayout(2, false));
		composite_price.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_price = new Label(composite_price, SWT.NONE);
		GridData gd_label_price = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_price.widthHint = 300;
		label_price.setLayoutData(gd_label_price);
		label_price.setText("판매가 설정");
		label_price.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_price.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 판매자즉시할인율
		composite_sellerdc = new Composite(composite_price, SWT.BORDER);
		// Five columns: a header row of five captions, a separator spanning all five, then one
		// value field under each caption.
		composite_sellerdc.setLayout(new GridLayout(5, false));
		composite_sellerdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_sellerdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_sellerdc = new Label(composite_sellerdc, SWT.NONE);
		label_sellerdc.setAlignment(SWT.CENTER);
		GridData gd_label_sellerdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_sellerdc.widthHint = 140;
		label_sellerdc.setLayoutData(gd_label_sellerdc);
		label_sellerdc.setText("판매자즉시할인(%)");
		label_sellerdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 할인율(%)
		label_dcrate = new Label(composite_sellerdc, SWT.NONE);
		label_dcrate.setAlignment(SWT.CENTER);
		GridData gd_label_dcrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_dcrate.widthHint = 110;
		label_dcrate.setLayoutData(gd_label_dcrate);
		label_dcrate.setText("할인율(%)");
		label_dcrate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 정액할인(원)
		label_cumdc = new Label(composite_sellerdc, SWT.NONE);
		label_cumdc.setAlignment(SWT.CENTER);
		GridData gd_label_cumdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cumdc.widthHint = 110;
		label_cumdc.setLayoutData(gd_label_cumdc);
		label_cumdc.setText("정액할인(원)");
		label_cumdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 마진율(%)
		label_margindc = new Label(composite_sellerdc, SWT.NONE);
		label_margindc.setAlignment(SWT.CENTER);
		GridData gd_label_margindc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_margindc.widthHint = 110;
		label_margindc.setLayoutData(gd_label_margindc);
		label_margindc.setText("마진율(%)");
		label_margindc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 수수료율(%)
		label_commdc = new Label(composite_sellerdc, SWT.NONE);
		label_commdc.setAlignment(SWT.CENTER);
		GridData gd_label_commdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_commdc.widthHint = 110;
		label_commdc.setLayoutData(gd_label_commdc);
		label_commdc.setText("수수료율(%)");
		label_commdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_sellerdcLn_1 = new Label(composite_sellerdc, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_sellerdcLn_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		label_sellerdcLn_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// The first three value fields are read-only. okPressed saves 0 for seller discount,
		// discount rate and fixed discount, whatever these fields show.
		txt_sellerdc = new Text(composite_sellerdc, SWT.BORDER | SWT.READ_ONLY);
		txt_sellerdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_dcrate = new Text(composite_sellerdc, SWT.BORDER | SWT.READ_ONLY);
		txt_dcrate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_cumdc = new Text(composite_sellerdc, SWT.BORDER | SWT.READ_ONLY);
		txt_cumdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Margin and commission are the editable fields. They are pre-filled with defaults that
		// init overwrites from addiDto, and okPressed requires both and parses them as ints.
		txt_margindc = new Text(composite_sellerdc, SWT.BORDER);
		txt_margindc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_margindc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_margindc.setText("10");

		// 수수료
		txt_commdc = new Text(composite_sellerdc, SWT.BORDER);
		txt_commdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_commdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_commdc.setText("13");

		// 기본정보 스크롤 컨텐츠 화면
		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		// The minimum size must be computed after every row of this tab exists. Computed earlier,
		// it would be too small and the scroll bars could not reach the lower rows.
		scrolledComposite_basicInfo.setMinSize(composite_basicInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT)); // 전체 컨텐츠가 보이는 화면 크기

		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		scrolledComposite_basicInfo.setMinSize(composite_basicInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT)); // 전체 컨텐츠가 보이는 화면 크기
		GridData gd_cb_brand = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brand.widthHint = 100;
		// Second tab, for delivery settings, built in the same way as the first.
		TabItem tabItem_dvInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_dvInfo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));

		// 스크롤 컨테이너 생성
		ScrolledComposite scrolledComposite_dvInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_dvInfo.setControl(scrolledComposite_dvInfo);
		scrolledComposite_dvInfo.setExpandHorizontal(true);
		scrolledComposite_dvInfo.setExpandVertical(true);

		// UI 배치를 위한 모체
		composite_dvInfo = new Composite(scrolledComposite_dvInfo, SWT.NONE);
		composite_dvInfo.setLayout(new GridLayout(1, false));

		// 상단 라벨
		Label topLabel_dvInfo = new Label(composite_dvInfo, SWT.NONE);
		topLabel_dvInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		topLabel_dvInfo.setText("배송정보 설정");
		topLabel_dvInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		topLabel_dvInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		label_dvInfoLn = new Label(composite_dvInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_dvInfoLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 배송비구분
		composite_dvType = new Composite(composite_dvInfo, SWT.NONE);
		GridData gd_composite_dvType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_dvType.widthHint = 1216;
		composite_dvType.setLayoutData(gd_composite_dvType);
		// Five columns. Each delivery-option row is a filler, the radio or its holder composite, a
		// filler, a description, and a filler. The first row starts with the caption instead of a
		// filler, and composite_bundleDv spans all five columns at the end.
		composite_dvType.setLayout(new GridLayout(5, false));

		Label label_dvType = new Label(composite_dvType, SWT.NONE);
		label_dvType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_dvType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_dvType.widthHint = 300;
		label_dvType.setLayoutData(gd_label_dvType);
		label_dvType.setText("배송비구분");

		// 무료배송
		btn_freeDv = new Button(composite_dvType, SWT.RADIO);
		GridData gd_btn_freeDv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_freeDv.widthHint = 85;
		btn_freeDv.setLayoutData(gd_btn_freeDv);
		btn_freeDv.setText("무료배송");
		// Each of the five delivery radios calls its own handler. That handler sets all five
		// selections and enables only the fee fields its option uses.
		btn_freeDv.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setFreeDvSelectedEvent();
			}
		});

		new Label(composite_dvType, SWT.NONE);

		// 무료배송설명
		Composite composite_freeDv = new Composite(composite_dvType, SWT.NONE);
		composite_freeDv.setLayout(new GridLayout(1, false));

		Label label_freeDv = new Label(composite_freeDv, SWT.NONE);
		label_freeDv.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_freeDv.setText("- 해당 상품은 무료배송합니다.");
		label_freeDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		new Label(composite_dvType, SWT.NONE);

		// 착불
		new Label(composite_dvType, SWT.NONE);
		// btn_freeDv and btn_cashOnDv share composite_dvType, but the other three radios each sit
		// in their own composite. SWT's automatic radio grouping therefore does not span all five,
		// so the handlers clear the others explicitly.
		btn_cashOnDv = new Button(composite_dvType, SWT.RADIO);
		GridData gd_btn_cashOnDv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_cashOnDv.widthHint = 55;
		btn_cashOnDv.setLayoutData(gd_btn_cashOnDv);
		btn_cashOnDv.setText("착불");
		btn_cashOnDv.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setcashOnDvSelectedEvent();
			}
		});

		new Label(composite_dvType, SWT.NONE);

		Composite composite_cashOnDv = new Composite(composite_dvType, SWT.NONE);
		composite_cashOnDv.setLayout(new GridLayout(5, false));

		Label label_cashOnDv = new Label(composite_cashOnDv, SWT.NONE);
		label_cashOnDv.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_cashOnDv.setText("- 착불");
		label_cashOnDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		txt_cashOnDv = new Text(composite_cashOnDv, SWT.BORDER);
		txt_cashOnDv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The cash-on-delivery fee fields start disabled; setcashOnDvSelectedEvent enables them.
		txt_cashOnDv.setEnabled(false);

		Label label_dvWon_1 = new Label(composite_cashOnDv, SWT.NONE);
		label_dvWon_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_dvWon_1.setText("원이며");
		label_dvWon_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

		txt_cashOnDv_1 = new Text(composite_cashOnDv, SWT.BORDER);
		txt_cashOnDv_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_cashOnDv_1.setEnabled(false);

		Label label_freeDv_1 = new Label(composite_cashOnDv, SWT.NONE);
		label_freeDv_1.setText("원 이상이면 무료");

		new Label(composite_dvType, SWT.NONE);

		// 선불
		new Label(composite_dvType, SWT.NONE);
		// This holder has no layout, so the radio inside it is positioned with setBounds.
		Composite composite_2 = new Composite(composite_dvType, SWT.NONE);
		btn_preDv = new Button(composite_2, SWT.RADIO);
		btn_preDv.setBounds(0, 10, 55, 20);
		btn_preDv.setText("선불");
		// Because prepaid starts selected, its two fee fields below are left enabled while the
		// fields of the other options start disabled.
		btn_preDv.setSelection(true); // 선불이 기본
		btn_preDv.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setpreDvSelectedEvent();
			}
		});

		new Label(composite_dvType, SWT.NONE);

		Composite composite_preDv = new Composite(composite_dvType, SWT.NONE);
		GridData gd_composite_preDv = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_preDv.heightHint = 35;
		gd_composite_preDv.widthHint = 445;
		composite_preDv.setLayoutData(gd_composite_preDv);
		composite_preDv.setLayout(new GridLayout(5, false));

		label_preDv = new Label(composite_preDv, SWT.NONE);
		label_preDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		label_preDv.setText("- 선불");

		// For prepaid, this field is saved as deliveryfee and txt_preDv_1 as freedeliveryfee.
		txt_preDv = new Text(composite_preDv, SWT.BORDER);

		label_dvWon = new Label(composite_preDv, SWT.NONE);
		label_dvWon.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		label_dvWon.setText("원이며");

		txt_preDv_1 = new Text(composite_preDv, SWT.BORDER);

		label_freeDv_2 = new Label(composite_preDv, SWT.NONE);
		label_freeDv_2.setText("원 이상이면 무료");

		new Label(composite_dvType, SWT.NONE);

		// 상품수량별 추가 배송비
		new Label(composite_dvType, SWT.NONE);
		Composite composite_4 = new Composite(composite_dvType, SWT.NONE);
		btn_pdQuantityDv = new Button(composite_4, SWT.RADIO);
		btn_pdQuantityDv.setBounds(0, 10, 105, 20);
		btn_pdQuantityDv.setText("상품수량별");
		btn_pdQuantityDv.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setpdQuantityDvSelectedEvent();
			}
		});

		new Label(composite_dvType, SWT.NONE);

		Composite composite_pdQuantityDv = new Composite(composite_dvType, SWT.NONE);
		composite_pdQuantityDv.setLayout(new GridLayout(5, false));

		Label label_pdQuantityDv = new Label(composite_pdQuantityDv, SWT.NONE);
		label_pdQuantityDv.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_pdQuantityDv.setText("- 상품수");
		label_pdQuantityDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		// n개당
		txt_pdQuantityDv = new Text(composite_pdQuantityDv, SWT.BORDER);
		txt_pdQuantityDv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The per-quantity count and fee fields start disabled until setpdQuantityDvSelectedEvent
		// enables them. The count is saved as delprodcnt and the fee as deliveryfee.
		txt_pdQuantityDv.setEnabled(false);

		Label label_dvEA = new Label(composite_pdQuantityDv, SWT.NONE);
		label_dvEA.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_dvEA.setText("개당");
		label_dvEA.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));

		// 원(도서산간 추가배송비 미적용)
		txt_pdQuantityDv_1 = new Text(composite_pdQuantityDv, SWT.BORDER);
		txt_pdQuantityDv_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_pdQuantityDv_1.setEnabled(false);

		Label label_won = new Label(composite_pdQuantityDv, SWT.NONE);
		label_won.setText("원 (도서산간 추가배송비 미적용)");

		new Label(composite_dvType, SWT.NONE);

		// 판매자정책
		new Label(composite_dvType, SWT.NONE);
		// The seller-policy option has no fee fields; okPressed stores only its label as the
		// charge type.
		Composite composite_sellerPolicyDv = new Composite(composite_dvType, SWT.NONE);
		btn_sellerPolicyDv = new Button(composite_sellerPolicyDv, SWT.RADIO);
		btn_sellerPolicyDv.setBounds(0, 10, 105, 20);
		btn_sellerPolicyDv.setText("판매자정책");
		btn_sellerPolicyDv.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setsellerPolicyDvSelectedEvent();
			}
		});

		new Label(composite_dvType, SWT.NONE);

		// 판매자정책 설명
		Label label_sellerPolicyDv = new Label(composite_dvType, SWT.NONE);
		label_sellerPolicyDv.setText("- 판매자의 기본정책을 따릅니다.");
		label_sellerPolicyDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));

		new Label(composite_dvType, SWT.NONE);

		// 묶음배송 안내
		composite_bundleDv = new Composite(composite_dvType, SWT.NONE);
		// Spans all five columns to close the grid. It has no layout, which is why its label is
		// placed with setBounds.
		composite_bundleDv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));

		label_bundleDv = new Label(composite_bundleDv, SWT.NONE);
		label_bundleDv.setBounds(310, 10, 440, 35);
		label_bundleDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_bundleDv.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		label_bundleDv.setText("※ 판매자정책으로 상품등록을 하여야 묶음배송이 가능합니다.");

		Label label_dvTypeLn = new Label(composite_dvInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_dvTypeLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 배송정책
		Composite composite_dvPolicy = new Composite(composite_dvInfo, SWT.NONE);
		composite_dvPolicy.setLayout(new GridLayout(2, false));

		label_dvPolicy = new Label(composite_dvPolicy, SWT.NONE);
		label_dvPolicy.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_dvPolicy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_dvPolicy.widthHint = 301;
		label_dvPolicy.setLayoutData(gd_label_dvPolicy);
		label_dvPolicy.setText("배송정책");

		// A single-line field given extra height by its height hint, saved trimmed as
		// deliverypolicy.
		txt_dvPolicy = new Text(composite_dvPolicy, SWT.BORDER);
		GridData gd_txt_dvPolicy = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_dvPolicy.heightHint = 117;
		gd_txt_dvPolicy.widthHint = 619;
		txt_dvPolicy.setLayoutData(gd_txt_dvPolicy);

		new Label(composite_dvPolicy, SWT.NONE);

		label_dvPolicySet = new Label(composite_dvPolicy, SWT.NONE);
		label_dvPolicySet.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_dvPolicySet.setText("- 설정시 기본 배송정책보다 우선으로 표시 됩니다.");

		label_dvPolicyLn = new Label(composite_dvInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_dvPolicyLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 우편물수령지
		composite_psDv = new Composite(composite_dvInfo, SWT.NONE);
		composite_psDv.setLayout(new GridLayout(2, false));

		label_psDv = new Label(composite_psDv, SWT.NONE);
		GridData gd_label_psDv = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_psDv.widthHint = 300;
		label_psDv.setLayoutData(gd_label_psDv);
		label_psDv.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_psDv.setText("우편물수령지");

		composite_psDvBtn = new Composite(composite_psDv, SWT.NONE);
		// The four mailing-address radios share this composite, so SWT keeps them exclusive on
		// click. okPressed saves them as "00" to "03" in button order.
		composite_psDvBtn.setLayout(new GridLayout(4, false));

		btnPsDvBasic = new Button(composite_psDvBtn, SWT.RADIO);
		btnPsDvBasic.setText("기본");
		btnPsDvBasic.setSelection(true); // 기본 체크
		// All four address radios share setPostDvSelectedEvent.
		btnPsDvBasic.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setPostDvSelectedEvent();
			}
		});

		btnPsDvAdd_1 = new Button(composite_psDvBtn, SWT.RADIO);
		btnPsDvAdd_1.setText("추가1");
		btnPsDvAdd_1.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setPostDvSelectedEvent();
			}
		});

		btnPsDvAdd_2 = new Button(composite_psDvBtn, SWT.RADIO);
		btnPsDvAdd_2.setText("추가2");
		btnPsDvAdd_2.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setPostDvSelectedEvent();
			}
		});

		btnPsDvAdd_3 = new Button(composite_psDvBtn, SWT.RADIO);
		btnPsDvAdd_3.setText("추가3");
		btnPsDvAdd_3.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setPostDvSelectedEvent();
			}
		});

		new Label(composite_psDv, SWT.NONE);

		label_psDvAddSet = new Label(composite_psDv, SWT.NONE);
		label_psDvAddSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_psDvAddSet.setText(
				"- 추가우편물 수령지 설정은 NH마켓 어드민 > 판매자환경설정 > 판매자 기본정보수정 에서 하실 수 있습니다.");

		label_psDvLn = new Label(composite_dvInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_psDvLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_psDvLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 배송정보 스크롤 컨텐츠 화면
		scrolledComposite_dvInfo.setContent(composite_dvInfo);
		// Computed after the last delivery row, for the same reason as on the first tab.
		scrolledComposite_dvInfo.setMinSize(composite_dvInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_pdInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_pdInfo.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));

		// 스크롤 컨테이너 생성
		ScrolledComposite scrolledComposite_pdInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_pdInfo.setControl(scrolledComposite_pdInfo);
		scrolledComposite_pdInfo.setExpandHorizontal(true);
		scrolledComposite_pdInfo.setExpandVertical(true);

		// UI 배치를 위한 모체
		Composite composite_pdInfo = new Composite(scrolledComposite_pdInfo, SWT.NONE);
		composite_pdInfo.setLayout(new GridLayout(1, false));

		// 상단 라벨
		Label topLabel_pdInfo = new Label(composite_pdInfo, SWT.NONE);
		topLabel_pdInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		topLabel_pdInfo.setText("상품정보고시 설정");
		topLabel_pdInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		topLabel_pdInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Label label_pdInfoLn = new Label(composite_pdInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdInfoLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdInfoLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품정보고시 타이틀 사용여부
		Composite composite_pdInfoTitleYN = new Composite(composite_pdInfo, SWT.NONE);
		composite_pdInfoTitleYN.setLayout(new GridLayout(2, false));
		composite_pdInfoTitleYN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdInfoTitleYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_pdInfoTitleYN = new Label(composite_pdInfoTitleYN, SWT.NONE);
		GridData gd_label_pdInfoTitleYN = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_pdInfoTitleYN.widthHint = 300;
		label_pdInfoTitleYN.setLayoutData(gd_label_pdInfoTitleYN);
		label_pdInfoTitleYN.setText("품목고시 타이틀 사용여부");
		label_pdInfoTitleYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdInfoTitleYN.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_titleYN = new Composite(composite_pdInfoTitleYN, SWT.NONE);
		composite_titleYN.setLayout(new GridLayout(2, false));
		composite_titleYN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_titleYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// Saved as attrcdtitleyn: "Y" for the use radio. When a record is loaded, any other value
		// restores the no-title radio.
		btn_titleY = new Button(composite_titleYN, SWT.RADIO);
		btn_titleY.setText("타이틀 사용 함");
		btn_titleY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_titleY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProdInfoTitleYNSelectedEvent();
			}
		});

		btn_titleN = new Button(composite_titleYN, SWT.RADIO);
		btn_titleN.setText("타이틀 사용 안함");
		btn_titleN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_titleN.setSelection(true); // 타이틀 사용 안함이 기본
		btn_titleN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProdInfoTitleYNSelectedEvent();
			}
		});

		Label label_titleDetail = new Label(composite_titleYN, SWT.NONE);
		label_titleDetail.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		label_titleDetail.setText(
				"세부항목으로 나누어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n타이틀 사용함 => 발길이:275mm / 굽높이:8cm\t타이틀 사용안함 => playauto / P0001");
		label_titleDetail.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_titleDetail.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		// 상세설명 내 삽입
		Composite composite_moreInfo = new Composite(composite_pdInfo, SWT.NONE);
		composite_moreInfo.setLayout(new GridLayout(2, false));
		composite_moreInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_moreInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_moreInfo = new Label(composite_moreInfo, SWT.NONE);
		GridData gd_label_moreInfo = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_moreInfo.widthHint = 300;
		label_moreInfo.setLayoutData(gd_label_moreInfo);
		label_moreInfo.setText("상세설명 내 삽입");
		label_moreInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_moreInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_moreInfoBtn = new Composite(composite_moreInfo, SWT.NONE);
		composite_moreInfoBtn.setLayout(new GridLayout(3, false));
		GridData gd_composite_moreInfoBtn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_moreInfoBtn.widthHint = 600;
		composite_moreInfoBtn.setLayoutData(gd_composite_moreInfoBtn);
		composite_moreInfoBtn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// The three detail-insertion radios are saved as moreinfo: "00" for none, "01" for top and
		// "02" for bottom.
		btn_moreinfoN = new Button(composite_moreInfoBtn, SWT.RADIO);
		btn_moreinfoN.setText("상품정보고시 삽입 안함");
		btn_moreinfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_moreinfoN.setSelection(true); // 삽입 안함이 기본
		btn_moreinfoN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setMoreInfoSelectedEvent();
			}
		});

		btn_moreinfoTopY = new Button(composite_moreInfoBtn, SWT.RADIO);
		btn_moreinfoTopY.setText("상세설명 상단에 삽입");
		btn_moreinfoTopY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_moreinfoTopY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setMoreInfoSelectedEvent();
			}
		});

		btn_moreInfoLowY = new Button(composite_moreInfoBtn, SWT.RADIO);
		btn_moreInfoLowY.setText("상세설명 하단에 삽입");
		btn_moreInfoLowY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setMoreInfoSelectedEvent();
			}
		});

		Label label_moreInfoLn = new Label(composite_pdInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_moreInfoLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_moreInfoLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품정보고시 스크롤 컨텐츠 화면
		scrolledComposite_pdInfo.setContent(composite_pdInfo);
		scrolledComposite_pdInfo.setMinSize(composite_pdInfo.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_headerFooter = new TabItem(tabFolder, SWT.NONE);
		tabItem_headerFooter.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));

		// 스크롤 컨테이너 생성
		ScrolledComposite scrolledComposite_headerFooter = new ScrolledComposite(tabFolder,
				SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_headerFooter.setControl(scrolledComposite_headerFooter);
		scrolledComposite_headerFooter.setExpandHorizontal(true);
		scrolledComposite_headerFooter.setExpandVertical(true);

		// UI 배치를 위한 모체
		Composite composite_headerFooter = new Composite(scrolledComposite_headerFooter, SWT.NONE);
		composite_headerFooter.setLayout(new GridLayout(1, false));

		// 상단 라벨
		Label topLabel_headerFooter = new Label(composite_headerFooter, SWT.NONE);
		topLabel_headerFooter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		topLabel_headerFooter.setText("머리말/꼬리말 설정");
		topLabel_headerFooter.setBackground(ResourceManager.getColor(145, 202, 247));
		topLabel_headerFooter.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 상품명 출력방법
		Composite composite_pdNmOut = new Composite(composite_headerFooter, SWT.NONE);
		composite_pdNmOut.setLayout(new GridLayout(2, false));
		composite_pdNmOut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmOut.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_pdNmOut = new Label(composite_pdNmOut, SWT.NONE);
		GridData gd_label_pdNmOut = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_pdNmOut.widthHint = 300;
		label_pdNmOut.setLayoutData(gd_label_pdNmOut);
		label_pdNmOut.setText("상품명 출력방법");
		label_pdNmOut.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_pdNmOut.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_pdNmOutCb = new Composite(composite_pdNmOut, SWT.NONE);
		composite_pdNmOutCb.setLayout(new GridLayout(1, false));
		composite_pdNmOutCb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmOutCb.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		cb_pdNmOut = new Combo(composite_pdNmOutCb, SWT.NONE);
		GridData gd_cb_pdNmOut = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_pdNmOut.widthHint = 100;
		cb_pdNmOut.setLayoutData(gd_cb_pdNmOut);
		cb_pdNmOut.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Six output formats, saved by index as prodouttype "00" to "05".
		cb_pdNmOut.setItems(new String[] {"상품명", "모델명", "상품명 (모델명)", "(모델명) 상품명", "상품명(공백)모델명", "모델명(공백)상품명"});
		cb_pdNmOut.select(0);

		Label label_pdNmOutLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdNmOutLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdNmOutLn.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품명 추가 글귀 - 앞
		Composite composite_pdNmStart = new Composite(composite_headerFooter, SWT.NONE);
		composite_pdNmStart.setLayout(new GridLayout(2, false));
		composite_pdNmStart.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmStart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_pdNmStart = new Label(composite_pdNmStart, SWT.NONE);
		GridData gd_label_pdNmStart = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_pdNmStart.widthHint = 300;
		label_pdNmStart.setLayoutData(gd_label_pdNmStart);
		label_pdNmStart.setText("상품명 추가 글귀(앞)");
		label_pdNmStart.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_pdNmStart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_pdNmStartTxt = new Composite(composite_pdNmStart, SWT.NONE);
		composite_pdNmStartTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmStartTxt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdNmStartTxt.setLayout(new GridLayout(1, false));

		txt_pdNmStart = new Text(composite_pdNmStartTxt, SWT.BORDER);
		txt_pdNmStart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_pdNmStart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pdNmStart.widthHint = 150;
		txt_pdNmStart.setLayoutData(gd_txt_pdNmStart);

		// 상품명 추가 글귀 - 앞 설명
		Label label_pdNmStartTxt = new Label(composite_pdNmStartTxt, SWT.NONE);
		label_pdNmStartTxt.setText(
				"- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_pdNmStartTxt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_pdNmStartTxt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_pdNmStartLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdNmStartLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdNmStartLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품명 추가 글귀 - 뒤
		Composite composite_pdNmEnd = new Composite(composite_headerFooter, SWT.NONE);
		composite_pdNmEnd.setLayout(new GridLayout(2, false));
		composite_pdNmEnd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_pdNmEnd = new Label(composite_pdNmEnd, SWT.NONE);
		GridData gd_label_pdNmEnd = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_pdNmEnd.widthHint = 300;
		label_pdNmEnd.setLayoutData(gd_label_pdNmEnd);
		label_pdNmEnd.setText("상품명 추가 글귀(뒤)");
		label_pdNmEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdNmEnd.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_pdNmEndTxt = new Composite(composite_pdNmEnd, SWT.NONE);
		composite_pdNmEndTxt.setLayout(new GridLayout(1, false));
		composite_pdNmEndTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdNmEndTxt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_pdNmEnd = new Text(composite_pdNmEndTxt, SWT.BORDER);
		GridData gd_txt_pdNmEnd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pdNmEnd.widthHint = 150;
		txt_pdNmEnd.setLayoutData(gd_txt_pdNmEnd);
		txt_pdNmEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품명 추가 글귀 - 뒤 설명
		Label label_pdNmEndTxt = new Label(composite_pdNmEndTxt, SWT.NONE);
		label_pdNmEndTxt.setText(
				"- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_pdNmEndTxt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_pdNmEndTxt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		label_pdNmEndLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdNmEndLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 대표사진 사이즈 변경
		composite_ptSzChange = new Composite(composite_headerFooter, SWT.NONE);
		// Nine columns. Row one is the caption plus the check box spanning eight (1 + 8 = 9). Row
		// two is a filler and four label/field pairs (1 + 8 = 9). The nine fillers at the end form
		// an empty third row.
		composite_ptSzChange.setLayout(new GridLayout(9, false));

		Label label_ptSzChange = new Label(composite_ptSzChange, SWT.NONE);
		label_ptSzChange.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_ptSzChange = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_ptSzChange.widthHint = 300;
		label_ptSzChange.setLayoutData(gd_label_ptSzChange);
		label_ptSzChange.setText("대표사진 사이즈 변경");

		btn_ptSzChange = new Button(composite_ptSzChange, SWT.CHECK);
		btn_ptSzChange.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1));
		btn_ptSzChange.setText("대표사진 변경");

		new Label(composite_ptSzChange, SWT.NONE);
		// The check box enables and disables the four coordinate fields through
		// setImgSizeSelectedEvent.
		btn_ptSzChange.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setImgSizeSelectedEvent();
			}
		});

		// X:
		Label label_ptSzChangeX = new Label(composite_ptSzChange, SWT.NONE);
		label_ptSzChangeX.setText("X : ");

		txt_ptSzChangeX = new Text(composite_ptSzChange, SWT.BORDER);
		GridData gd_txt_ptSzChangeX = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_ptSzChangeX.widthHint = 91;
		txt_ptSzChangeX.setLayoutData(gd_txt_ptSzChangeX);
		// The X, Y, W and H fields start disabled, and okPressed saves them only while the check
		// box is ticked.
		txt_ptSzChangeX.setEnabled(false);

		// Y:
		Label label_ptSzChangeY = new Label(composite_ptSzChange, SWT.NONE);
		label_ptSzChangeY.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ptSzChangeY.setText("Y : ");

		txt_ptSzChangeY = new Text(composite_ptSzChange, SWT.BORDER);
		GridData gd_txt_ptSzChangeY = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_ptSzChangeY.widthHint = 94;
		txt_ptSzChangeY.setLayoutData(gd_txt_ptSzChangeY);
		txt_ptSzChangeY.setEnabled(false);

		// W:
		Label label_ptSzChangeW = new Label(composite_ptSzChange, SWT.NONE);
		label_ptSzChangeW.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ptSzChangeW.setText("W : ");

		txt_ptSzChangeW = new Text(composite_ptSzChange, SWT.BORDER);
		GridData gd_txt_ptSzChangeW = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_ptSzChangeW.widthHint = 91;
		txt_ptSzChangeW.setLayoutData(gd_txt_ptSzChangeW);
		txt_ptSzChangeW.setEnabled(false);

		// H:
		Label label_ptSzChangeH = new Label(composite_ptSzChange, SWT.NONE);
		label_ptSzChangeH.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_ptSzChangeH.setText("H : ");

		txt_ptSzChangeH = new Text(composite_ptSzChange, SWT.BORDER);
		GridData gd_txt_ptSzChangeH = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_ptSzChangeH.widthHint = 98;
		txt_ptSzChangeH.setLayoutData(gd_txt_ptSzChangeH);
		txt_ptSzChangeH.setEnabled(false);

		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);
		new Label(composite_ptSzChange, SWT.NONE);

		label_ptSzChangeLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_ptSzChangeLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 상세페이지 상단 추가
		Composite composite_detailTopAdd = new Composite(composite_headerFooter, SWT.NONE);
		// Six columns per row: a left field spanning two, the check box, and a right field
		// spanning two. Row one starts with the caption and rows two and three with a filler, so
		// each row is 1 + 2 + 1 + 2 = 6.
		composite_detailTopAdd.setLayout(new GridLayout(6, false));

		Label label_detailTopAdd = new Label(composite_detailTopAdd, SWT.NONE);
		label_detailTopAdd.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_detailTopAdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_detailTopAdd.widthHint = 300;
		label_detailTopAdd.setLayoutData(gd_label_detailTopAdd);
		label_detailTopAdd.setText("상세페이지 상단 추가");

		// 키워드 텍스트
		txt_detailKeywordL = new Text(composite_detailTopAdd, SWT.BORDER);
		txt_detailKeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailKeywordL = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailKeywordL.widthHint = 500;
		txt_detailKeywordL.setLayoutData(gd_txt_detailKeywordL);
		// Each keyword, product-code and product-name pair starts disabled; ticking the check box
		// between them enables both fields.
		txt_detailKeywordL.setEnabled(false);

		// 키워드 추가
		btn_detailKeyword = new Button(composite_detailTopAdd, SWT.CHECK);
		btn_detailKeyword.setText("키워드");
		btn_detailKeyword.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailKeywordSelectedEvent();
			}
		});

		txt_detailKeywordR = new Text(composite_detailTopAdd, SWT.BORDER);
		txt_detailKeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailKeywordR = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailKeywordR.widthHint = 185;
		txt_detailKeywordR.setLayoutData(gd_txt_detailKeywordR);

		new Label(composite_detailTopAdd, SWT.NONE);
		txt_detailKeywordR.setEnabled(false);

		// 상품코드 텍스트
		txt_detailPdCodeL = new Text(composite_detailTopAdd, SWT.BORDER);
		GridData gd_txt_detailPdCodeL = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailPdCodeL.widthHint = 500;
		txt_detailPdCodeL.setLayoutData(gd_txt_detailPdCodeL);
		txt_detailPdCodeL.setEnabled(false);

		// 상품코드 추가
		btn_detailPdCode = new Button(composite_detailTopAdd, SWT.CHECK);
		btn_detailPdCode.setText("상품코드");
		btn_detailPdCode.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailPdCodeSelectedEvent();
			}
		});

		txt_detailPdCodeR = new Text(composite_detailTopAdd, SWT.BORDER);
		txt_detailPdCodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailPdCodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		new Label(composite_detailTopAdd, SWT.NONE);
		txt_detailPdCodeR.setEnabled(false);

		// 상품명 텍스트
		txt_detailPdNmL = new Text(composite_detailTopAdd, SWT.BORDER);
		GridData gd_txt_detailPdNmL = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailPdNmL.widthHint = 500;
		txt_detailPdNmL.setLayoutData(gd_txt_detailPdNmL);
		txt_detailPdNmL.setEnabled(false);

		// 상품명 추가
		btn_detailPdNm = new Button(composite_detailTopAdd, SWT.CHECK);
		btn_detailPdNm.setText("상품명");
		btn_detailPdNm.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailPdNmSelectedEvent();
			}
		});

		txt_detailPdNmR = new Text(composite_detailTopAdd, SWT.BORDER);
		txt_detailPdNmR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailPdNmR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		txt_detailPdNmR.setEnabled(false);

		Label label_detailTopAddLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_detailTopAddLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_detailTopAddLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품설명 앞부분 추가
		Composite composite_detailStart = new Composite(composite_headerFooter, SWT.NONE);
		composite_detailStart.setLayout(new GridLayout(2, false));
		composite_detailStart.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailStart.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_detailStart = new Label(composite_detailStart, SWT.NONE);
		GridData gd_label_detailStart = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_detailStart.widthHint = 300;
		label_detailStart.setLayoutData(gd_label_detailStart);
		label_detailStart.setText("상품상세설명\n앞부분 추가 내용");
		label_detailStart.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_detailStart.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_DetailStart_txt = new Composite(composite_detailStart, SWT.NONE);
		composite_DetailStart_txt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_DetailStart_txt.setLayout(new GridLayout(1, false));

		// Multi-line, scrollable HTML fragment saved untrimmed as prodnmdtltop. txt_detailEnd
		// below is saved the same way as prodnmdtlbottom.
		txt_detailStart = new Text(composite_DetailStart_txt, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		txt_detailStart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailStart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_detailStart.widthHint = 600;
		gd_txt_detailStart.heightHint = 100;
		txt_detailStart.setLayoutData(gd_txt_detailStart);

		// 상품 상세설명 앞부분 안내
		Label label_detailStartGuide = new Label(composite_DetailStart_txt, SWT.NONE);
		label_detailStartGuide.setText(
				"- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_detailStartGuide.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_detailStartGuide.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_detailStartLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_detailStartLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_detailStartLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품설명 뒷부분 추가
		Composite composite_detailEnd = new Composite(composite_headerFooter, SWT.NONE);
		composite_detailEnd.setLayout(new GridLayout(2, false));
		composite_detailEnd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_detailEnd = new Label(composite_detailEnd, SWT.NONE);
		GridData gd_label_detailEnd = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_detailEnd.widthHint = 300;
		label_detailEnd.setLayoutData(gd_label_detailEnd);
		label_detailEnd.setText("상품상세설명\n뒷부분 추가 내용");
		label_detailEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_detailEnd.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_detailEnd_txt = new Composite(composite_detailEnd, SWT.NONE);
		composite_detailEnd_txt.setLayout(new GridLayout(1, false));
		composite_detailEnd_txt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailEnd_txt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_detailEnd = new Text(composite_detailEnd_txt, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_txt_detailEnd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_detailEnd.heightHint = 100;
		gd_txt_detailEnd.widthHint = 600;
		txt_detailEnd.setLayoutData(gd_txt_detailEnd);
		txt_detailEnd.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품 상세설명 뒷부분 안내
		Label label_detailEndGuide = new Label(composite_detailEnd_txt, SWT.NONE);
		label_detailEndGuide.setText(
				"- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_detailEndGuide.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_detailEndGuide.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label label_detailEndLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_detailEndLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_detailEndLn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// 상품상세설명 뒷부분 출력위치
		Composite composite_detailEndOut = new Composite(composite_headerFooter, SWT.NONE);
		composite_detailEndOut.setLayout(new GridLayout(2, false));
		composite_detailEndOut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailEndOut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_detailEndOut = new Label(composite_detailEndOut, SWT.NONE);
		GridData gd_label_detailEndOut = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_detailEndOut.widthHint = 300;
		label_detailEndOut.setLayoutData(gd_label_detailEndOut);
		label_detailEndOut.setText("상품상세설명\n뒷부분 출력위치");
		label_detailEndOut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_detailEndOut.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 콤보 왼쪽 텍스트 오른쪽
		Composite composite_detailEndOut_cb = new Composite(composite_detailEndOut, SWT.NONE);
		composite_detailEndOut_cb.setLayout(new GridLayout(2, false));
		composite_detailEndOut_cb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailEndOut_cb.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		cb_detailEndOut = new Combo(composite_detailEndOut_cb, SWT.NONE);
		GridData gd_cb_detailEndOut = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detailEndOut.widthHint = 266;
		cb_detailEndOut.setLayoutData(gd_cb_detailEndOut);
		cb_detailEndOut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Three positions, saved by index as proddetailoutput "00" to "02".
		cb_detailEndOut.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분", "②번 상세설명[추가상세설명] 뒷부분",
				"③번 상세설명[광고/홍보] 뒷부분"});
		// The second position is the initial choice.
		cb_detailEndOut.select(1);
		cb_detailEndOut.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Copies the chosen position into txt_detailEndOut when the user selects one. The
				// programmatic select calls, here and in init, send no event, so the mirror stays
				// empty until the user picks a position.
				txt_detailEndOut.setText(cb_detailEndOut.getText());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Created after the listener that writes to it. This works because the listener only runs
		// on a later user selection.
		txt_detailEndOut = new Text(composite_detailEndOut_cb, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_detailEndOut = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_detailEndOut.widthHint = 316;
		txt_detailEndOut.setLayoutData(gd_txt_detailEndOut);

		Label label_detailEndOutGuide = new Label(composite_detailEndOut_cb, SWT.NONE);
		label_detailEndOutGuide.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label_detailEndOutGuide.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정 합니다.");
		label_detailEndOutGuide.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_detailEndOutGuide.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label label_detailEndOutLn = new Label(composite_headerFooter, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_detailEndOutLn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 옵션추가
		Composite composite_addOption = new Composite(composite_headerFooter, SWT.NONE);
		// Three columns: the caption, the left check box and its field; then a filler, the right
		// check box and its field.
		composite_addOption.setLayout(new GridLayout(3, false));

		Label label_addOption = new Label(composite_addOption, SWT.NONE);
		label_addOption.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_label_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_addOption.widthHint = 300;
		label_addOption.setLayoutData(gd_label_addOption);
		label_addOption.setText("옵션 추가");

		// 왼쪽
		btn_addOptionL = new Button(composite_addOption, SWT.CHECK);
		btn_addOptionL.setText("왼쪽");
		btn_addOptionL.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddOptionLSelectedEvent();
			}
		});

		txt_addOptionL = new Text(composite_addOption, SWT.BORDER);
		GridData gd_txt_addOptionL = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addOptionL.widthHint = 299;
		txt_addOptionL.setLayoutData(gd_txt_addOptionL);

		new Label(composite_addOption, SWT.NONE);
		txt_addOptionL.setEnabled(false);

		// 오른쪽
		btn_addOptionR = new Button(composite_addOption, SWT.CHECK);
		btn_addOptionR.setText("오른쪽");
		btn_addOptionR.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddOptionRSelectedEvent();
			}
		});

		txt_addOptionR = new Text(composite_addOption, SWT.BORDER);
		GridData gd_txt_addOptionR = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addOptionR.widthHint = 308;
		txt_addOptionR.setLayoutData(gd_txt_addOptionR);
		txt_addOptionR.setEnabled(false);

		// 머리말/꼬리말 스크롤 컨텐츠 화면
		scrolledComposite_headerFooter.setContent(composite_headerFooter);
		// The last tab's minimum size, again computed once all of its rows exist.
		scrolledComposite_headerFooter.setMinSize(composite_headerFooter.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Must run after every control above exists, because it writes into them. For a new
		// record, where addiDto is null, it changes nothing.
		init();

		try {
			// Closes the caller's progress indicator once the content is ready. A failure here is
			// only printed, so the dialog still opens.
			loading.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return container;
	}
 
 
 
    /**
     * Copies addiDto into the controls and does nothing when addiDto is null. Otherwise every DTO
     * string read below must be non-null: equals and a string switch on null throw
     * NullPointerException, and SWT setText rejects null with IllegalArgumentException.
     */
    private void init(){
        if(addiDto != null){
            // In copy mode the loaded title gets the " -복사본-" suffix. okPressed then saves
            // whatever the field holds.
            if("copy".equals(status)){
                txt_additionalNmtitle.setText(addiDto.getTitle() + " -복사본-");
            }else{   
                txt_additionalNmtitle.setText(addiDto.getTitle());
            }
            
            //상품 이미지 적용 비율 1:1 /3:4
            if(addiDto.getImgoneonone().equals("Y")) {
                // Any value other than "Y" selects 3:4. Both radios are set because setSelection,
                // unlike a user click, does not clear the other radio in the group.
                btn_imgOneOnOne.setSelection(true);
                btn_imgThreeOnFour.setSelection(false);
            }else {
                btn_imgThreeOnFour.setSelection(true);
                btn_imgOneOnOne.setSelection(false);
            }
            
            // Codes "00" to "05" select the same index. txt_pdStatus is set by hand because select
            // sends no selection event. An unknown code matches no case and keeps index 0.
            switch (addiDto.getProdstatus()) {
            case "00":
                cb_pdStatus.select(0);
                txt_pdStatus.setText(cb_pdStatus.getItem(0));
                break;
            case "01":
                cb_pdStatus.select(1);
                txt_pdStatus.setText(cb_pdStatus.getItem(1));
                break;
            case "02":
                cb_pdStatus.select(2);
                txt_pdStatus.setText(cb_pdStatus.getItem(2));
                break;
            case "03":
                cb_pdStatus.select(3);
                txt_pdStatus.setText(cb_pdStatus.getItem(3));
                break;
            case "04":
                cb_pdStatus.select(4);
                txt_pdStatus.setText(cb_pdStatus.getItem(4));
                break;
            case "05":
                cb_pdStatus.select(5);
                txt_pdStatus.setText(cb_pdStatus.getItem(5));
                break;
            }
            
            // Same code-to-index mapping for the seven sales methods; an unknown code keeps index
            // 0.
            switch (addiDto.getSalesmethod()) {
            case "00":
                cb_salesMtd.select(0);
                break;
            case "01":
                cb_salesMtd.select(1);
                break;
            case "02":
                cb_salesMtd.select(2);
                break;
            case "03":
                cb_salesMtd.select(3);
                break;
            case "04":
                cb_salesMtd.select(4);
                break;
            case "05":
                cb_salesMtd.select(5);
                break;
            case "06":
                cb_salesMtd.select(6);
                break;
               }
            
            // The overseas flag: "Y" selects yes, and any other value selects no, clearing the
            // opposite radio by hand.
            if(addiDto.getOverseaspurchased().equals("Y")) {
                btn_overseasY.setSelection(true);
                btn_overseasN.setSelection(false);
            }else {
                btn_overseasN.setSelection(true);
                btn_overseasY.setSelection(false);
            }
            //2.성인용 (Y) //성인용 (N)
            if(addiDto.getAdultonlyyn().equals("Y")) {
                btn_adultPdY.setSelection(true);
                btn_adultPdN.setSelection(false);
            }else {
                btn_adultPdN.setSelection(true);
                btn_adultPdY.setSelection(false);
            }
            
            // Brand code "07" selects index 7, and so on. An unknown code keeps the placeholder at
            // index 0.
            switch (addiDto.getBrand()) {
            case "00" :
                cb_brand.select(0);
                break;
            case "01" :
                cb_brand.select(1);
                break;
            case "02":
                cb_brand.select(2);
                break;
            case "03":
                cb_brand.select(3);
                break;
            case "04":
                cb_brand.select(4);
                break;
            case "05":
                cb_brand.select(5);
                break;
            case "06":
                cb_brand.select(6);
                break;
            case "07":
                cb_brand.select(7);
                break;
            case "08":
                cb_brand.select(8);
                break;
            case "09":
                cb_brand.select(9);
                break;
        }   

            //최대구매수량
                txt_limitedQtt.setText(Integer.toString(addiDto.getMaximumbuyperson()));
            //중복 할인 쿠폰 사용
            if(addiDto.getDccouponyn().equals("Y")) {
                // Like the other flags, only "Y" ticks the check box, and any other value unticks
                // it.
                btn_dcCoupon.setSelection(true);
            }else {
                btn_dcCoupon.setSelection(false);
            }
            //무게,부피 기준
                txt_volumeWeight.setText(addiDto.getStandard());
                txt_responsiblePhone.setText(addiDto.getSellerphone());
            //상품옵션 재고입력 여부
            if(addiDto.getProdoptyn().equals("Y")) {
                btn_optionReY.setSelection(true);
                btn_optionReN.setSelection(false);
            }else {
                btn_optionReN.setSelection(true);
                btn_optionReY.setSelection(false);
            }
             //옵션 가격 정렬
            if(addiDto.getOptionpriceyn().equals("Y")) {
                btn_optionSort.setSelection(true);
            }else {
                btn_optionSort.setSelection(false);
            }
                // Margin and commission are ints in the DTO and are turned into text here;
                // okPressed parses them back.
                String margindc = Integer.toString(addiDto.getMargindc());
                txt_margindc.setText(margindc);
                String commdc = Integer.toString(addiDto.getCommdc());
                txt_commdc.setText(commdc);
            //배송
            if(addiDto.getDeliverychargetype().equals("무료배송")) {
                // These branches match the charge type against the radio labels, which okPressed
                // saved through getText. The strings must therefore equal the button texts
                // exactly, and a value that matches none keeps the prepaid selection.
                btn_freeDv.setSelection(true);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
            }else if(addiDto.getDeliverychargetype().equals("착불")){
                btn_cashOnDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                // For cash on delivery, the DTO's fee and free-shipping threshold go into the two
                // cash fields.
                txt_cashOnDv.setText(addiDto.getDeliveryfee());
                txt_cashOnDv_1.setText(addiDto.getFreedeliveryfee());
                // Called to enable the two cash fields, which start disabled. It also sets the
                // five radios again, to the same state.
                setcashOnDvSelectedEvent();
            }else if(addiDto.getDeliverychargetype().equals("선불")){
                btn_preDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                // No handler call is needed here, because the prepaid fee fields were created
                // enabled.
                txt_preDv.setText(addiDto.getDeliveryfee());
                txt_preDv_1.setText(addiDto.getFreedeliveryfee());
            }else if(addiDto.getDeliverychargetype().equals("상품수량별")) {
                btn_pdQuantityDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_sellerPolicyDv.setSelection(false);
                // For per-quantity delivery, delprodcnt goes to the count field and deliveryfee to
                // the fee field, mirroring okPressed.
                txt_pdQuantityDv.setText(addiDto.getDelprodcnt());
                txt_pdQuantityDv_1.setText(addiDto.getDeliveryfee());
                setpdQuantityDvSelectedEvent();
            }else if(addiDto.getDeliverychargetype().equals("판매자정책")) {
                btn_sellerPolicyDv.setSelection(true);
                btn_freeDv.setSelection(false);
                btn_cashOnDv.setSelection(false);
                btn_preDv.setSelection(false);
                btn_pdQuantityDv.setSelection(false);
            }
            txt_dvPolicy.setText(addiDto.getDeliverypolicy());
            //추가배송
            switch (addiDto.getPostdelivery()) {
            // Codes "00" to "03" select the basic, first, second and third address radios; an
            // unknown code keeps the basic selection.
            case "00":
                btnPsDvBasic.setSelection(true);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "01":
                btnPsDvAdd_1.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "02":
                btnPsDvAdd_2.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_3.setSelection(false);
                break;
            case "03":
                btnPsDvAdd_3.setSelection(true);
                btnPsDvBasic.setSelection(false);
                btnPsDvAdd_1.setSelection(false);
                btnPsDvAdd_2.setSelection(false);
                break;
            }
            // 타이틀 적용여부
            if(addiDto.getAttrcdtitleyn().equals("Y")) {
                btn_titleY.setSelection(true);
                btn_titleN.setSelection(false);
            }else {
                btn_titleN.setSelection(true);
                btn_titleY.setSelection(false);
            }
            //상품고시 정보 01.상단 고시 정보, [02.하단 고시정보]
            switch (addiDto.getMoreinfo()) {
            // The "00", "01" and "02" codes follow okPressed's none/top/bottom order.
            case "00":   // 'N'
                btn_moreinfoN.setSelection(true);
                btn_moreinfoTopY.setSelection(false);
                btn_moreInfoLowY.setSelection(false);
                break;
            case "01":    // [상단고시정보]
                btn_moreinfoTopY.setSelection(true);
                btn_moreinfoN.setSelection(false);
                btn_moreInfoLowY.setSelection(false);
                break;
    
            case "02":   //상품 상세설명 하단
                btn_moreInfoLowY.setSelection(true);
                btn_moreinfoN.setSelection(false);
                btn_moreinfoTopY.setSelection(false);
                break;
            }
            //추가옵션01.상품명
            switch (addiDto.getProdouttype()) {
            // Codes "00" to "05" select the same index of cb_pdNmOut.
            case "00":
                cb_pdNmOut.select(0);
                break;
            case "01":
                cb_pdNmOut.select(1);
                break;
            case "02":
                cb_pdNmOut.select(2);
                break;
            case "03":
                cb_pdNmOut.select(3);
                break;
            case "04":
                cb_pdNmOut.select(4);
                break;
            case "05":
                cb_pdNmOut.select(5);
                break;
            }
           
            txt_pdNmStart.setText(addiDto.getProdnmfirst()); 
            txt_pdNmEnd.setText(addiDto.getProdnmend());
            //추가 설명 02.이미지 크기 조정
            if(addiDto.getChangesize().equals("Y")) {
                // The coordinates are loaded only when the flag is "Y"; otherwise the four fields
                // keep their empty text.
                btn_ptSzChange.setSelection(true);
                txt_ptSzChangeX.setText(addiDto.getChangesizex());
                txt_ptSzChangeY.setText(addiDto.getChangesizey());
                txt_ptSzChangeW.setText(addiDto.getChangesizew());
                txt_ptSzChangeH.setText(addiDto.getChangesizeh());
            }else {
                btn_ptSzChange.setSelection(false);
            }
            //03.키워드 사용여부
            if(addiDto.getDetailkeywordb().equals("Y")) {
                // Each of the three detail-top options loads its left and right text only when its
                // own flag is "Y".
                btn_detailKeyword.setSelection(true);
                txt_detailKeywordL.setText(addiDto.getDetailkeywordl());;
                txt_detailKeywordR.setText(addiDto.getDetailkeywordr());
            }else {
                btn_detailKeyword.setSelection(false);
            }
            //01.상품번호 사용여부
            if(addiDto.getDetailproductcodeb().equals("Y")) {
                btn_detailPdCode.setSelection(true);
                txt_detailPdCodeL.setText(addiDto.getDetailproductcodel());;
                txt_detailPdCodeR.setText(addiDto.getDetailproductcoder());
            }else {
                btn_detailPdCode.setSelection(false);
            }
            //02.상품명 사용여부
            if(addiDto.getDetailproductnameb().equals("Y")) {
                btn_detailPdNm.setSelection(true);
                txt_detailPdNmL.setText(addiDto.getDetailproductnamel());;
                txt_detailPdNmR.setText(addiDto.getDetailproductnamer());
            }else {
                btn_detailPdNm.setSelection(false);
            }
            //추가설명. 04.추가 설명.
            txt_detailStart.setText(addiDto.getProdnmdtltop());
            txt_detailEnd.setText(addiDto.getProdnmdtlbottom());
            
            //04. 상품설명적용
            switch (addiDto.getProddetailoutput()) {
            // Codes "00" to "02" select the output position; an unknown code keeps index 1.
            case "00":
                cb_detailEndOut.select(0);
                break;
            case "01":
                cb_detailEndOut.select(1);
                break;
            case "02":
                cb_detailEndOut.select(2);
                break;
            }
            
            //추가 옵션 사용한다.
            if(addiDto.getAddoptionlb().equals("Y")) {
                // The left and right option texts are loaded only when their flags are "Y".
                btn_addOptionL.setSelection(true);
                txt_addOptionL.setText(addiDto.getAddoptionl());
            }else {
                btn_addOptionL.setSelection(false);
            }
            //오른쪽 옵션 사용..
            if(addiDto.getAddoptionrb().equals("Y")) {
                btn_addOptionR.setSelection(true);
                txt_addOptionR.setText(addiDto.getAddoptionr());
            }else {
                btn_addOptionR.setSelection(false);
            }
        }
    }

    /*
     * 상품 이미지 적용 비율 1:1 /3:4
     */
    private void setProdImgResizeSelectedEvent() {
        // Sets the radio state again after a click: whichever radio reports selected is set and
        // the other is cleared. Both checks run in order, so if both ever read selected, the 3:4
        // check runs last and wins.
        if(btn_imgOneOnOne.getSelection()) {
            btn_imgOneOnOne.setSelection(true);
            btn_imgThreeOnFour.setSelection(false);
        }
        if(btn_imgThreeOnFour.getSelection()) {
            btn_imgOneOnOne.setSelection(false);
            btn_imgThreeOnFour.setSelection(true);
        }
    }
    private void setProdStatusSelectedEvent() {
        // Copies the selected status item into the read-only mirror; for example, choosing index 2
        // writes the third item's text.
        txt_pdStatus.setText(cb_pdStatus.getItem(cb_pdStatus.getSelectionIndex()));
    }  
    private void setSalesMtdSelectedEvent() {
        cb_salesMtd.getItem(cb_salesMtd.getSelectionIndex()); 
    }
    private void setOverseasYNSelectedEvent() {
        // Same pattern for the overseas pair. The "no" check runs second, so it wins a tie.
        if(btn_overseasY.getSelection()) {
            btn_overseasN.setSelection(false);
            btn_overseasY.setSelection(true);
        }
        if(btn_overseasN.getSelection()) {
            btn_overseasN.setSelection(true);
            btn_overseasY.setSelection(false);
        }
    }  
    
    private void setAdultPdSelectedEvent() {
        // Same pattern for the adult-only pair, where the "no" check also runs last.
        if(btn_adultPdY.getSelection()) {
            btn_adultPdN.setSelection(false);
            btn_adultPdY.setSelection(true);
        }
        if(btn_adultPdN.getSelection()) {
            btn_adultPdN.setSelection(true);
            btn_adultPdY.setSelection(false);
        }
    }
    private void setBrandSelectedEvent() {
        cb_brand.getItem(cb_brand.getSelectionIndex()); 
    }
    private void setoptionReYNSelectedEvent() {
        // Same pattern for option revision; the no-revision check runs last.
        if(btn_optionReY.getSelection()) {
            btn_optionReY.setSelection(true);
            btn_optionReN.setSelection(false);
        } 
        if(btn_optionReN.getSelection()) {
            btn_optionReY.setSelection(false);
            btn_optionReN.setSelection(true);
        }
    }
    
    private void setFreeDvSelectedEvent() {
        // Selecting free delivery clears the other four radios and disables all six fee fields,
        // because okPressed saves a fixed fee of "0" for this type.
        btn_freeDv.setSelection(true);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    private void setcashOnDvSelectedEvent() {
        // Enables only the two cash fields and disables the other four, matching the fields
        // okPressed reads for cash on delivery.
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(true);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(true);
        txt_cashOnDv_1.setEnabled(true);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    
    private void setpreDvSelectedEvent() {
        // Enables txt_preDv and txt_preDv_1, the pair okPressed validates and saves for prepaid.
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(true);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(true);
        txt_preDv_1.setEnabled(true);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
    
    private void setpdQuantityDvSelectedEvent() {
        // Enables the count and fee fields; okPressed requires both to be non-empty for this type.
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(true);
        btn_sellerPolicyDv.setSelection(false);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(true);
        txt_pdQuantityDv_1.setEnabled(true);
    }
    
    private void setsellerPolicyDvSelectedEvent() {
        // Seller policy uses no fee field, so all six are disabled.
        btn_freeDv.setSelection(false);
        btn_cashOnDv.setSelection(false);
        btn_preDv.setSelection(false);
        btn_pdQuantityDv.setSelection(false);
        btn_sellerPolicyDv.setSelection(true);
        txt_cashOnDv.setEnabled(false);
        txt_cashOnDv_1.setEnabled(false);
        txt_preDv.setEnabled(false);
        txt_preDv_1.setEnabled(false);
        txt_pdQuantityDv.setEnabled(false);
        txt_pdQuantityDv_1.setEnabled(false);
    }
	
	// 우체국의 배송정책
	private void setPostDvSelectedEvent()
	{
		// Each radio is checked in turn, and the selected one clears the rest. If several read
		// selected, the last in the order basic, first, second, third wins; for example, basic and
		// second both selected leaves only second.
		if(btnPsDvBasic.getSelection()) {
			btnPsDvBasic.setSelection(true);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_1.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(true);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_2.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(true);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_3.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(true);
		}
		
	}
	// 상품정보제공고시 상품명 출력 앞 뒤 선택
		private void setProdInfoTitleYNSelectedEvent()
		{
			// Same pattern for the title radios; the no-title check runs last and wins a tie.
			if(btn_titleY.getSelection()) {
				btn_titleY.setSelection(true);
				btn_titleN.setSelection(false);
			}
			if(btn_titleN.getSelection()) {
				btn_titleY.setSelection(false);
				btn_titleN.setSelection(true);
			}
			
		}
		// 추가상품 사용상세설명 선택
		private void setMoreInfoSelectedEvent()
		{
			// Three-way version of the pattern: none, top and bottom are checked in that order,
			// and the last selected one wins.
			if(btn_moreinfoN.getSelection()) {
				btn_moreinfoN.setSelection(true);
				btn_moreinfoTopY.setSelection(false);
				btn_moreInfoLowY.setSelection(false);
			}
			if(btn_moreinfoTopY.getSelection()) {
				btn_moreinfoN.setSelection(false);
				btn_moreinfoTopY.setSelection(true);
				btn_moreInfoLowY.setSelection(false);
			}
			if(btn_moreInfoLowY.getSelection()) {
				btn_moreinfoN.setSelection(false);
				btn_moreinfoTopY.setSelection(false);
				btn_moreInfoLowY.setSelection(true);
			}

		}
	// 상품이미지 사이즈 변경 선택 
	private void setImgSizeSelectedEvent()
	{
		// The four coordinate fields are enabled exactly while the check box is ticked. Disabling
		// them keeps their text, which okPressed ignores when the box is unticked.
		if(btn_ptSzChange.getSelection()) {
			txt_ptSzChangeX.setEnabled(true);
			txt_ptSzChangeY.setEnabled(true);
			txt_ptSzChangeW.setEnabled(true);
			txt_ptSzChangeH.setEnabled(true);
		}
		else {
			txt_ptSzChangeX.setEnabled(false);
			txt_ptSzChangeY.setEnabled(false);
			txt_ptSzChangeW.setEnabled(false);
			txt_ptSzChangeH.setEnabled(false);
			
		}
	}
	
	// 상세 키워드 선택
	private void setDetailKeywordSelectedEvent()
	{
		// The keyword pair follows its check box. Text typed while the pair was enabled stays in
		// the fields but is not saved once the box is unticked.
		if(btn_detailKeyword.getSelection()) {
			txt_detailKeywordL.setEnabled(true);
			txt_detailKeywordR.setEnabled(true);
		}
		else {
			txt_detailKeywordL.setEnabled(false);
			txt_detailKeywordR.setEnabled(false);
			
		}
	}
	
	// 아이템 코드 선택
	private void setDetailPdCodeSelectedEvent()
	{
		// The product-code pair follows its check box in the same way.
		if(btn_detailPdCode.getSelection()) {
			txt_detailPdCodeL.setEnabled(true);
			txt_detailPdCodeR.setEnabled(true);
		}
		else {
			txt_detailPdCodeL.setEnabled(false);
			txt_detailPdCodeR.setEnabled(false);
			
		}
	}
	
	// 아이템명 선택
	private void setDetailPdNmSelectedEvent()
	{
		if(btn_detailPdNm.getSelection()) {
			txt_detailPdNmL.setEnabled(true);
			txt_detailPdNmR.setEnabled(true);
		}
		else {
			txt_detailPdNmL.setEnabled(false);
			txt_detailPdNmR.setEnabled(false);
			
		}
	}
	
	// 추가옵션 앞단 적용
	private void setAddOptionLSelectedEvent()
	{
		// Single-field version for the left add-on option; the right option below works the same
		// way.
		if(btn_addOptionL.getSelection()) {
			txt_addOptionL.setEnabled(true);
		}
		else {
			txt_addOptionL.setEnabled(false);
			
		}
	}
	
	// 추가옵션 뒷단 적용
	private void setAddOptionRSelectedEvent()
	{
		if(btn_addOptionR.getSelection()) {
			txt_addOptionR.setEnabled(true);
		}
		else {
			txt_addOptionR.setEnabled(false);
			
		}
	}
	
	/**
	 * Checks the required fields, builds a new DTO from the controls, then inserts, updates or
	 * copies it. The dialog closes only through super.okPressed after a nonzero DAO result. Every
	 * early return or caught error keeps it open with the entered values.
	 */
	@Override
	protected void okPressed() {
		
		
		// Validation stage. Each failed check shows a message, moves focus to the offending field
		// and returns before anything is read or saved.
		try {
			
			// 파라미터 체크
			if(txt_additionalNmtitle.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 이름을 입력해주세요.");
				txt_additionalNmtitle.setFocus();
				return;
			}
			// Margin and commission are only checked for emptiness here. Non-numeric text passes
			// this check and fails later at parseInt.
			if(txt_margindc.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "마진율을 입력해주세요.");
				txt_margindc.setFocus();
				return;
			}			
			if(txt_commdc.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "수수료율을 입력해주세요.");
				txt_commdc.setFocus();
				return;
			}	
			// Only the fee field of the chosen delivery type is required; the free-shipping
			// thresholds may stay empty.
			if(btn_cashOnDv.getSelection())
			{
				if(txt_cashOnDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "착불 배송비를 입력해주세요.");
					txt_cashOnDv.setFocus();
					return;
				}	
			}
			if(btn_preDv.getSelection())
			{
				if(txt_preDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "선불 배송비를 입력해주세요.");
					txt_preDv.setFocus();
					return;
				}	
			}
			// Per-quantity delivery needs both the count and the fee.
			if(btn_pdQuantityDv.getSelection())
			{
				if(txt_pdQuantityDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "배송별 상품수량을 입력해주세요.");
					txt_pdQuantityDv.setFocus();
					return;
				}	
				if(txt_pdQuantityDv_1.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "상품수량별 배송비를 입력해주세요.");
					txt_pdQuantityDv_1.setFocus();
					return;
				}	
			}
			
			
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Build-and-save stage. A NumberFormatException from the limit, margin or commission
		// parse, for example a margin of "10.5", ends up in the outer catch, which reports it and
		// keeps the dialog open.
		try {
			
			
			// A new DTO is built even when editing, and the old record is passed separately to the
			// update. Fields not set below stay as the DTO's constructor left them.
			Shop72TimeAdditionalDto dto = new Shop72TimeAdditionalDto();
			dto.setTitle(txt_additionalNmtitle.getText().trim());
			// Both ratio flags are stored, so with the radio grouping intact exactly one of them
			// is "Y".
			dto.setImgoneonone(btn_imgOneOnOne.getSelection()?"Y":"N");
			dto.setImgthreeonfour(btn_imgThreeOnFour.getSelection()?"Y":"N");
			
			// Turns the index into a two-digit code: index 4 becomes "04". The default branch
			// covers -1, which an editable SWT.NONE combo can return after typed text, and leaves
			// prodstatus unset.
			switch (cb_pdStatus.getSelectionIndex()) {
			case 0:
				dto.setProdstatus("00");
				break;
			case 1:
				dto.setProdstatus("01");
				break;
			case 2:
				dto.setProdstatus("02");
				break;
			case 3:
				dto.setProdstatus("03");
				break;
			case 4:
				dto.setProdstatus("04");
				break;
			case 5:
				dto.setProdstatus("05");
				break;
			default:
				break;
			}
			
			// Same mapping for the seven sales methods, where index 6 becomes "06".
			switch (cb_salesMtd.getSelectionIndex()) {
		    case 0:
		    	dto.setSalesmethod("00");
		        break; 
		    case 1:
		    	dto.setSalesmethod("01");
		        break; 
		    case 2:
		    	dto.setSalesmethod("02");
		        break; 
		    case 3:
		    	dto.setSalesmethod("03");
		        break; 
		    case 4:
		    	dto.setSalesmethod("04");
		        break; 
		    case 5:
		    	dto.setSalesmethod("05");
		        break; 
		    case 6:
		    	dto.setSalesmethod("06");
		        break; 
		    default:
		        break;
			} 
			
			//overseasPurchased	해외직구여부
			dto.setOverseaspurchased(btn_overseasY.getSelection()?"Y":"N");
			//adultOnlyYN	청소년 유해 상품여부
			dto.setAdultonlyyn(btn_adultPdY.getSelection()?"Y":"N");
			// 브랜드 설정
			switch (cb_brand.getSelectionIndex()) {
		    // Brand index 0 to 9 becomes "00" to "09".
		    case 0:
		    	dto.setBrand("00");
		        break; 
		    case 1:
		    	dto.setBrand("01");
		        break; 
		    case 2:
		    	dto.setBrand("02");
		        break; 
		    case 3:
		    	dto.setBrand("03");
		        break; 
		    case 4:
		    	dto.setBrand("04");
		        break; 
		    case 5:
		    	dto.setBrand("05");
		        break; 
		    case 6:
		    	dto.setBrand("06");
		        break; 
		    case 7:
		    	dto.setBrand("07");
		        break; 
		    case 8:
		    	dto.setBrand("08");
		        break; 
		    case 9:
		    	dto.setBrand("09");
		        break;
		    default:
		        break;
			} 
			
			//maximumBuyPersonsCount	제한수량 기본값 :0
			dto.setMaximumbuyperson(txt_limitedQtt.getText().isEmpty()?0:Integer.parseInt(txt_limitedQtt.getText().trim()));
			// The Y/N flags here and below follow a check box or the yes radio. init treats any
			// value other than "Y" as no.
			dto.setDccouponyn(btn_dcCoupon.getSelection()?"Y":"N");
			//standard	규격 -> 체적무게
			dto.setStandard(txt_volumeWeight.getText().trim());
			//sellerPhone	담당전화번호
			dto.setSellerphone(txt_responsiblePhone.getText().trim());
			//prodOptYN	옵션여부
			dto.setProdoptyn(btn_optionReY.getSelection()?"Y":"N");
			//optionPriceYN	옵션순서
			dto.setOptionpriceyn(btn_optionSort.getSelection()?"Y":"N");
			
			
			
			//sellerDC	판매자 기본값 :0
			dto.setSellerdc(0);
			//dcRate	할인율 기본값 :0
			dto.setDcrate(0);
			//cumDC	적립금 기본값 :0
			dto.setCumdc(0);
			//marginDC	마진율
			dto.setMargindc(Integer.parseInt(txt_margindc.getText().trim()));
			//commDC	수수료율
			dto.setCommdc(Integer.parseInt(txt_commdc.getText().trim()));
			
			//배송비타입선택
			// 무료
			if(btn_freeDv.getSelection()) {				
				// The charge type is the radio's own label, the same string init compares against.
				// Free delivery stores a fee of "0" and no threshold.
				dto.setDeliverychargetype(btn_freeDv.getText());
				//deliveryCharge 배송비 :0
				dto.setDeliveryfee("0");
			}
			// 착불
			else if(btn_cashOnDv.getSelection()) {				
				dto.setDeliverychargetype(btn_cashOnDv.getText());
				//deliveryCharge 배송비
				dto.setDeliveryfee(txt_cashOnDv.getText().trim());
				//freeDeliveryFee 무료배송 기준금액
				dto.setFreedeliveryfee(txt_cashOnDv_1.getText().trim());
			}	
			// 선불
			else if(btn_preDv.getSelection()) {				
				dto.setDeliverychargetype(btn_preDv.getText());
				//deliveryCharge 배송비
				dto.setDeliveryfee(txt_preDv.getText().trim());
				//freeDeliveryFee 무료배송 기준금액
				dto.setFreedeliveryfee(txt_preDv_1.getText().trim());
			}	
			// 배송별 수량별 배송비
			else if(btn_pdQuantityDv.getSelection()) {				
				// Per-quantity stores the count as delprodcnt and uses deliveryfee for the
				// per-count fee, as init expects when it reloads.
				dto.setDeliverychargetype(btn_pdQuantityDv.getText());
				dto.setDelprodcnt(txt_pdQuantityDv.getText().trim());
				dto.setDeliveryfee(txt_pdQuantityDv_1.getText().trim());
			}			
			// 판매자 정책에 따른 배송비 선택
			else if(btn_sellerPolicyDv.getSelection()) {				
				// Seller policy stores only its type label, with no fee fields.
				dto.setDeliverychargetype(btn_sellerPolicyDv.getText());
			}	
			
			
			
			dto.setDeliverypolicy(txt_dvPolicy.getText().trim());
			
			
			
			
			// 우체국 배송
			if(btnPsDvBasic.getSelection()) {
				// The address radios map to "00" to "03" in button order. If none is selected,
				// postdelivery stays unset.
				dto.setPostdelivery("00");
			}
			else if(btnPsDvAdd_1.getSelection()) {
				dto.setPostdelivery("01");
			}
			else if(btnPsDvAdd_2.getSelection()) {
				dto.setPostdelivery("02");
			}
			else if(btnPsDvAdd_3.getSelection()) {
				dto.setPostdelivery("03");
			}
			
			// # 상품정보제공고시부분
			dto.setAttrcdtitleyn(btn_titleY.getSelection()?"Y":"N");
			
			// # 추가상품사용상세설명
			if(btn_moreinfoN.getSelection()) {
				// The detail-insertion radios map to "00", "01" and "02".
				dto.setMoreinfo("00");
			}
			else if(btn_moreinfoTopY.getSelection()) {
				dto.setMoreinfo("01");
			}
			else if(btn_moreInfoLowY.getSelection()) {
				dto.setMoreinfo("02");
			}
			
			
			// # 상품명 출력 설정
			switch (cb_pdNmOut.getSelectionIndex()) {
		    // Product-name format index 0 to 5 becomes "00" to "05".
		    case 0:
		    	dto.setProdouttype("00");
		        break; 
		    case 1:
		    	dto.setProdouttype("01");
		        break; 
		    case 2:
		    	dto.setProdouttype("02");
		        break; 
		    case 3:
		    	dto.setProdouttype("03");
		        break; 
		    case 4:
		    	dto.setProdouttype("04");
		        break; 
		    case 5:
		    	dto.setProdouttype("05");
		        break; 
		    default:
		        break;
			} 
			
			
			
			
			// The name prefix and suffix are saved untrimmed, so spaces at their ends are kept.
			dto.setProdnmfirst(txt_pdNmStart.getText());
			dto.setProdnmend(txt_pdNmEnd.getText());	
			
			// The size flag is set first and then read back to decide whether to copy the four
			// coordinates.
			dto.setChangesize(btn_ptSzChange.getSelection()?"Y":"N");
			if(dto.getChangesize().equals("Y"))
			{
				//changeImgSizeX/Y/W/H	이미지규격 변경값
				dto.setChangesizex(txt_ptSzChangeX.getText().trim());
				dto.setChangesizey(txt_ptSzChangeY.getText().trim());
				
				dto.setChangesizew(txt_ptSzChangeW.getText().trim());
				dto.setChangesizeh(txt_ptSzChangeH.getText().trim());
			}
			// When their options are enabled, keyword and product-name texts are copied untrimmed
			// and product-code texts trimmed. Unticked options leave their text fields unset in
			// the DTO.
			dto.setDetailkeywordb(btn_detailKeyword.getSelection()?"Y":"N");
			if(dto.getDetailkeywordb().equals("Y"))
			{
				// 키워드왼쪽
				dto.setDetailkeywordl(txt_detailKeywordL.getText());
				// 키워드오른쪽
				dto.setDetailkeywordr(txt_detailKeywordR.getText());
			}
			
			dto.setDetailproductcodeb(btn_detailPdCode.getSelection()?"Y":"N");
			if(dto.getDetailproductcodeb().equals("Y"))
			{
				// 상품코드왼쪽
				dto.setDetailproductcodel(txt_detailPdCodeL.getText().trim());
				// 상품코드오른쪽
				dto.setDetailproductcoder(txt_detailPdCodeR.getText().trim());


			}
		
			dto.setDetailproductnameb(btn_detailPdNm.getSelection()?"Y":"N");
			if(dto.getDetailproductnameb().equals("Y"))
			{
				// 상품명왼쪽
				dto.setDetailproductnamel(txt_detailPdNmL.getText());
				// 상품명오른쪽
				dto.setDetailproductnamer(txt_detailPdNmR.getText());
			}
			
			
			// Header and footer HTML are copied as typed, line breaks included.
			dto.setProdnmdtltop(txt_detailStart.getText());
			dto.setProdnmdtlbottom(txt_detailEnd.getText());
			
			
			// Output-position index 0 to 2 becomes "00" to "02".
			switch (cb_detailEndOut.getSelectionIndex()) {
		    case 0:
		    	dto.setProddetailoutput("00");
		        break; 
		    case 1:
		    	dto.setProddetailoutput("01");
		        break; 
		    case 2:
		    	dto.setProddetailoutput("02");
		        break; 
		    default:
		        break;
			} 
			
			// 추가옵션 앞단, 뒷단 지정
			dto.setAddoptionlb(btn_addOptionL.getSelection()?"Y":"N");			
			// The add-on option texts are saved only when their flags are "Y".
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddoptionl(txt_addOptionL.getText());
			}
			dto.setAddoptionrb(btn_addOptionR.getSelection()?"Y":"N");
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddoptionr(txt_addOptionR.getText());
			}
			
			
			// A non-null shopseq, together with shopId, replaces the master DTO's shop sequence
			// and user id.
			if(shopseq!=null) {
				dto.setShopseq(shopseq);
				dto.setShopuserid(shopId);
			}
			else {
				dto.setShopseq(masterDto.getShopseq());
				dto.setShopuserid(masterDto.getShopid());
			}
			
			// Database stage. It has its own catch, so a DAO failure is reported as a save error
			// rather than an input error.
			try {
				
				// No loaded record, so this is the insert path. The sequence fetched first keys
				// both the master insert and the detail insert.
				if(addiDto==null) {
					// 마스터 시퀀스 조회
					Object seq = ShoppingMallDao.get().getAdditionalMasterSeq();
					
					// The cast requires the DAO to return a Long. Any other type throws
					// ClassCastException into the catch below.
					int result = ShoppingMallDao.get().insert72TimeAdditionalMaster(dto,"shop0233", (Long)seq);
					// Row counts from both inserts are summed, and any nonzero total counts as
					// success. For example, 1 + 1 = 2 closes the dialog, while 0 + 0 = 0 reports
					// failure and keeps it open.
					result += ShoppingMallDao.get().insert72TimeAdditional(dto,(Long)seq);
					
					if(result!=0)
					{		
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						// Closes the dialog with the OK result, only after the modal success
						// message has been dismissed.
						super.okPressed();						
					}
					else
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					
				}
				else {
					// 수정
					if(status.equals("modify"))
					{
						// Modify passes the new values and the originally loaded record; a nonzero
						// count means success.
						int result = ShoppingMallDao.get().update72TimeAdditional(dto,addiDto);
						
						if(result!=0)
						{				
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();						
						}
						else
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
					}
					// 복사
					else if(status.equals("copy"))
					{
						// 마스터 시퀀스 조회
						Object seq = ShoppingMallDao.get().getAdditionalMasterSeq();
							
						// Copy fetches a fresh sequence and inserts, like the new-record path,
						// instead of calling the update.
						int result = ShoppingMallDao.get().insert72TimeAdditionalMaster(dto,"shop0233", (Long)seq);
						result += ShoppingMallDao.get().insert72TimeAdditional(dto,(Long)seq);
						
						if(result!=0)
						{		
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
							super.okPressed();						
						}
						else
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						
					}
					
					
				}
				
			}
			catch(Exception ex) {
				// Shows the message of any DAO or cast failure and keeps the dialog open.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+ex.getMessage());
			}
			
			
		}
		catch(Exception ex) {
			// Catches failures while reading the controls, such as a NumberFormatException from
			// parseInt, and shows the exception message.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+ex.getMessage());
			ex.printStackTrace();
		}
		
		
	}
	
	@Override
	protected void cancelPressed() {
		// Delegates to the inherited cancel handling; nothing is saved.
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// IDs 0 and 1 match JFace's OK and cancel IDs, which the standard buttonPressed routes to
		// okPressed and cancelPressed. Neither button is made the default button.
		btnOk = createButton(parent, 0, "저장", false);
        btnCancel = createButton(parent, 1, "닫기", false);
        btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));        
	}
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the window title from TITLE before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// Fixed initial width and height in pixels; each tab's content scrolls when the window is
		// smaller.
		return new Point(1889, 1719);
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	@Override
	public void onEvent(String val) {
		
	}
	
	private void discount() {
		if(btn_discountY.getSelection()) {
			
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		
		}else if(btn_discountN.getSelection()){
			
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}		
	}
}
