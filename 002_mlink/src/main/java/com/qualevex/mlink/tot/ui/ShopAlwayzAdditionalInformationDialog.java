/*
 * Edits one record of marketplace add-on settings (a ShopAlwayzAdditionDto) in a four-tab SWT
 * dialog and saves it through ShoppingMallDao. createDialogArea builds the basic, shipping,
 * product-notice and header/footer tabs, then init loads the shipping-day list, fetches the
 * courier list over HTTP with the shop's API key and, when a record was passed in, copies its
 * values into the widgets. The optional shop category is picked through a cascade: a search loads
 * the top level, each combo selection loads the next level through ShopCategoryContext with a
 * per-parent cache, and categorySave turns the deepest chosen code into catDto. okPressed checks
 * the required fields and builds a fresh DTO from the widgets and catDto. It inserts the record
 * when none was given or status is "copy", updates it when status is "modify", and closes only
 * when the DAO returns a nonzero count.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Implements IShopListener so it can pass itself to each category context through addEventListner;
 * its own listener methods at the end are empty, so events from those contexts are accepted and
 * ignored.
 */
public class ShopAlwayzAdditionalInformationDialog extends CommandDialog implements IShopListener {

	/**
	 * Used both as the shell title in configureShell and as the caption of every message box this
	 * dialog opens.
	 */
	String TITLE = "올웨이즈 부가정보 관리";

	/**
	 * The record being edited. When null, okPressed inserts a new row under a new sequence number;
	 * when set, init copies its fields into the form and status decides between update and copy.
	 */
	private ShopAlwayzAdditionDto alwayzDto;
	/**
	 * Source of the shop context: the API key (token), the shop name and user id shown in the
	 * category row, the shop id saved as SHOPCD, and the default SHOPSEQ/SHOPID.
	 */
	private ShopOrderMstDto shopOrderMstDto;
	/**
	 * Rebuilt by getExpress from the courier API response, one entry per courier, and then mapped
	 * into the courier combo.
	 */
	private List<ShopDeliveryDto> shopDeliveryList;

	/**
	 * Compared with "copy" and "modify" in init and okPressed; "copy" also appends a copy suffix
	 * to the title and inserts a new row instead of updating.
	 */
	String status;
	/**
	 * Progress indicator handed in by the caller; createDialogArea closes it once the form is
	 * built and filled.
	 */
	private IShopProgress loading;
	/**
	 * shoppingId and shopSeq are set only by the eight-argument constructor and replace
	 * SHOPID/SHOPSEQ in okPressed when status is "copy" and both are non-null.
	 */
	private String shoppingId;
	private String shopSeq;

	/**
	 * API key read from shopOrderMstDto in init; it goes into the x-access-token header of the
	 * courier request and into every category query DTO.
	 */
	private String token;
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;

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
	private Label label_3;
	private Label label_43;
	private Composite composite_35;
	private Label label_37;
	private Label lblNewLabel_109;
	private Composite composite_40;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Label lblNewLabel_110;
	private Label lblNewLabel_111;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_44;
	private Label label_42;
	private Label label_10;
	private Label lbl_title_shippingCompany;
	private Composite composite_45;
	private Combo cmb_shippingCompany;
	private Text txt_shippingCompany;
	private Label label_45;
	private Label label_46;
	private Label lbl_title_shippingDays;
	private Label lbl_title_shippingFeeInfo;
	private TabItem tabItem_2;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_66;
	private Label label_75;
	private Label lblNewLabel_178;
	private Composite composite_67;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Composite composite_68;
	private Combo cb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private Label label_76;
	private Label lblNewLabel_182;
	private Composite composite_69;
	private Button btnTitleY;
	private Button btnTitleN;
	private Label lblNewLabel_183;
	private Label lblNewLabel_184;
	private Label lblNewLabel_185;
	private TabItem tabItem_3;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_75;
	private Label label_82;
	private Label lblNewLabel_203;
	private Combo cb_prodNmOutput;
	private Label label_83;
	private Label lblNewLabel_204;
	private Label lblNewLabel_205;
	private Label lblNewLabel_206;
	private Label label_84;
	private Label lblNewLabel_207;
	private Text txt_prodNmAddBack;
	private Text txt_prodNmAddFront;
	private Label lblNewLabel_208;
	private Label lblNewLabel_209;
	private Label label_85;
	private Label lblNewLabel_210;
	private Composite composite_76;
	private Text txt_prodDetailFront;
	private Label lblNewLabel_211;
	private Label lblNewLabel_212;
	private Label label_86;
	private Label label_87;
	private Composite composite_77;
	private Text txt_prodDetailBack;
	private Label label_88;
	private Label label_89;
	private Label label_90;
	private Label lblNewLabel_213;
	private Composite composite_78;
	private Combo cb_prodDetailOutput;
	private Label lblNewLabel_214;
	private Label label_91;
	private ShopCombo scb_addImageSize;
	private ShopCombo scb_shippingDays;
	private ShopCombo scb_shippingCompany;
	private ShopCombo scb_collectApplication1;
	private ShopCombo scb_prodNmOutput;
	private ShopCombo scb_prodDetailOutput;
	private Composite composite_87;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	private Combo combo;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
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
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private ShopCombo scb_teamPurchasePriceUnit;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;

	/**
	 * Leaves status, shoppingId and shopSeq unset, so in okPressed SHOPSEQ and SHOPID come from
	 * shopOrderMstDto.
	 */
	public ShopAlwayzAdditionalInformationDialog(Shell parentShell
			,ProductSetDialog opener
			,ShopOrderMstDto dto
			, ShopAlwayzAdditionDto alwayzDto
			,String seq
			,IShopProgress progress) {
		super(parentShell);

		this.shopOrderMstDto = dto;
		this.alwayzDto = alwayzDto;
		this.loading = progress;
	}

	/**
	 * The only constructor that stores an explicit shop id and sequence, which okPressed uses for
	 * the copied row when status is "copy".
	 */
	public ShopAlwayzAdditionalInformationDialog(Shell parentShell
			,ProductSetDialog opener
			,ShopOrderMstDto dto
			, ShopAlwayzAdditionDto alwayzDto
			,String status
			,IShopProgress progress
			,String id
			,String seq) {
		super(parentShell);

		this.shopOrderMstDto = dto;
		this.alwayzDto = alwayzDto;
		this.loading = progress;
		this.status = status;
		this.shoppingId = id;
		this.shopSeq = seq;
	}
	/**
	 * Variant used from the send dialog; the edit argument becomes status, so it controls the
	 * update or copy path in okPressed.
	 */
	public ShopAlwayzAdditionalInformationDialog(Shell shell,
			ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopAlwayzAdditionDto selectDto, String edit,
			IShopProgress loading) {
		super(shell);

		this.shopOrderMstDto = dto;
		this.alwayzDto = selectDto;
		this.status = edit;
		this.loading = loading;

	}
	/**
	 * Top-level category rows as [code, name] pairs; getCatefory clears it and getLargeCatefory
	 * refills it on each search.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Starts empty and is filled only by getCatefory; categorySave refuses to run while it is
	 * still empty, so a search must come before saving a category.
	 */
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	/**
	 * Read from index 7 of the shop detail row, while the password comes from index 4; both are
	 * needed before any category level can be queried.
	 */
	private String authkey1;
	/**
	 * Passed unchanged as the match list in every level query DTO built below.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Per-level caches keyed by the parent code: L2 by the top-level code, L3 by the middle code,
	 * and so on down to L6. Each value is the child list of [code, name] rows, so picking the same
	 * parent again binds the cached list without a new query.
	 */
	Hashtable<String ,  List<List<String>> >  L2_contents = new Hashtable<String ,  List<List<String>> >();
	Hashtable<String ,  List<List<String>> >  L3_contents = new Hashtable<String ,  List<List<String>> >();
	Hashtable<String ,  List<List<String>> >  L4_contents = new Hashtable<String ,  List<List<String>> >();
	Hashtable<String ,  List<List<String>> >  L5_contents = new Hashtable<String ,  List<List<String>> >();
	Hashtable<String ,  List<List<String>> >  L6_contents = new Hashtable<String ,  List<List<String>> >();

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd1;
	private ShopCombo scb_categdetcd2;
	private ShopCombo scb_categdetcd3;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate1;
	/**
	 * Holds the category that okPressed saves. init seeds it from the record, categorySave
	 * overwrites it, and unchecking the category box clears its number and name.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label lbl_title_teamPurchasePrice;
	private Composite composite_1;
	private Label lbl_teamPurchasePrice1;
	private Text txt_teamPurchasePrice;
	private Combo cmb_teamPurchasePriceUnit;
	private Label lbl_teamPurchasePrice2;
	private Composite composite_2;
	private Label lbl_teamPurchasePrice3;
	private Label lbl_teamPurchasePrice4;
	private Label lbl_teamPurchasePrice5;
	private Label lbl_title_purchaseLimits;
	private Composite composite_3;
	private Text txt_purchaseLimits;
	private Label label_5;
	private Label label_2;
	private Label lbl_title_teamDealThreshold;
	private Composite composite_6;
	private Text txt_teamDealThreshold;
	private Composite composite_7;
	private Label label_6;
	private Composite composite_8;
	private Text txt_shippingDays;
	private Label lbl_title_returnFee;
	private Composite composite_10;
	private Text txt_returnFee;
	private Label lbl_returnFee;
	private Label lbl_title_returnFeeInfo;
	private Text txt_returnFeeInfo;
	private Composite composite_13;
	private Text txt_shippingFeeInfo;
	private Combo cmb_shippingDays;
	private Composite composite_5;
	private Composite composite_12;
	private Combo cb_detcate2;
	private Combo cb_detcate3;
	private Label label_8;
	private Composite composite_14;
	private Text txt_deliveryFeeExJeju;
	private Label label_9;
	private Label label_13;
	private Composite composite_16;
	private Text txt_deliveryFeeInJeju;
	private Label label_14;
	private Label label_15;
	private Label label_16;
	private Label label_17;
	private Label label_18;
	private Label label_19;
	private Button btn_mirrorImgYN;
	private Label label_20;
	private Button btnAddDeliveryAmonut;
	private Text txt_expprc;

	/**
	 * Plain string holder for a shipping-fee code, fee type and amount, with getters and setters
	 * only.
	 */
	class ShipMent {
		// 배송비관리코드
		private String shipmentno;
			// 배송비유형
		private String delvtyp;
		// 배송비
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
	}//ShipMent

	/**
	 * Plain string holder for a pickup place: code, name, address and two phone numbers.
	 */
	class InAddress{
		// 출고지코드
		private String incode;
		// 출고지명
		private String incodenm;
		// 출고지주소
		private String inaddr;
		// 전화번호
		private String inhometel;
		// 핸드폰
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
	}//InAddress

	/**
	 * Holds a parcel policy description and number as strings.
	 */
	class ExpressMethod{
		// 소포배송정책명 Description
		private String transpolicydesc;
		// 소포배송정책번호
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
	}//ExpressMethod

	/**
	 * String holder for a shipping address row, including the Jeju and remote-area fees and a
	 * default flag.
	 */
	class OutAddress {
		// 회원주소정보(masterid)
		private String masterid;
			// 회원주소번호
		private String membaddrno;
		// 출고지코드
		private String shipmentplaceno;
		// 출고지명
		private String shipmentplacename;
		// 출고지주소
		private String addr1;
		// 출고지상세주소
		private String addr2;
		// 핸드폰
		private String cellphone;
		// 전화번호
		private String hometel;
		// 제주배송비
		private String jejufee;
		// 도서산간배송비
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

	}//OutAddress

	/**
	 * Builds the four tabs in order, then runs init, fills the shop fields and syncs the enabled
	 * states. init must come after every widget exists because it writes into them and into the
	 * ShopCombo wrappers.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// Each tab item below gets a ScrolledComposite as its control, and a two-column grid
		// inside it holds a label column and a control column.
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		// The ScrolledComposite only scrolls after setContent and setMinSize, which happen after
		// its content is fully built further down.
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);

		composite = new Composite(scrolledComposite_1, SWT.NONE);
		// Two columns: titles on the left and inputs on the right. Headers and separators span
		// both columns with a width hint of 1166 that sets the page width.
		GridLayout gl_composite = new GridLayout(2, false);
		composite.setLayout(gl_composite);

		label = new Label(composite, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label.widthHint = 1166;
		label.setLayoutData(gd_label);
		label.setText("기본정보");
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));

		label_1 = new Label(composite, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 300;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("* 부가정보 이름");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		txt_title = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 273;
		txt_title.setLayoutData(gd_text);

		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_3.setLayoutData(gd_label_3);

		Composite composite_c14 = new Composite(composite, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2, false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

			Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
			GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_291.widthHint = 300;
			lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
			lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_291.setText("쇼핑몰 카테고리");

			Composite composite_15 = new Composite(composite_c14, SWT.NONE);
			composite_15.setLayout(new GridLayout(4, false));

				// Toggling this box runs setcategSetting, which enables or disables the whole
				// category row and clears the saved category when unchecked.
				btn_isCategY = new Button(composite_15, SWT.CHECK);
				btn_isCategY.setText("쇼핑몰 카테고리 사용");
				btn_isCategY.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setcategSetting();
					}
				});
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);
				new Label(composite_15, SWT.NONE);

				// Six-column grid: the shop name, shop id, search button and name-search button
				// form the first row, and the cascade combos, save button and result fields fill
				// the rows after it.
				composite151 = new Composite(composite_15, SWT.NONE);
				composite151.setLayout(new GridLayout(6, false));
				composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

					txt_shopnam = new Text(composite151, SWT.BORDER);
					// The name and id fields are read-only; setShopCodeforCategory fills them and
					// getCatefory reads them back to find the shop code and credentials.
					txt_shopnam.setEditable(false);

					GridData gd_txt_shopnam = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_txt_shopnam.widthHint = 120;
					txt_shopnam.setLayoutData(gd_txt_shopnam);

					txt_shopid = new Text(composite151, SWT.BORDER);
					txt_shopid.setEditable(false);

					GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_txt_shopid.widthHint = 123;
					txt_shopid.setLayoutData(gd_txt_shopid);

					btnCategoryQuery = new Button(composite151, SWT.NONE);

					GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_btnCategoryQuery.widthHint = 93;
					gd_btnCategoryQuery.heightHint = 25;
					btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
					btnCategoryQuery.setText("검색");
					btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					// Loads the top category level for the shop shown in the two fields above;
					// lower levels only fill after this has set shopcd, shopId and shopPw.
					btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							getCatefory();
						}
					});

					btn_categorySerach = new Button(composite151, SWT.NONE);
					GridData gd_btn_categorySerach = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_btn_categorySerach.heightHint = 25;
					btn_categorySerach.setLayoutData(gd_btn_categorySerach);
					btn_categorySerach.setText("카테고리 검색");
					btn_categorySerach.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
					// Opens the name-based category search, passing this dialog and the shop order
					// so the search view has both.
					btn_categorySerach.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							openSearchToCategoryName();
						}
					});
					new Label(composite151, SWT.NONE);
					cb_lagcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_cb_lagcate.widthHint = 120;
					cb_lagcate.setLayoutData(gd_cb_lagcate);
					cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
					cb_lagcate.select(0);
					// Each combo in the cascade passes its selected code to the loader of the next
					// level: large to middle, middle to small, small to detail 1, detail 1 to
					// detail 2, and detail 2 to detail 3. Exceptions from a loader are dropped
					// here, so the next combo simply keeps its old list.
					cb_lagcate.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							try {
								setCateglarge(scb_categlagcd.getSelectionValue());
							} catch (Exception e1) {

							}
						}
					});
					// The ShopCombo wrapper is assigned after the listener is attached. The
					// listener only reads it when a selection happens, and by then it is set.
					scb_categlagcd = new ShopCombo(cb_lagcate);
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
					cb_smlcate = new Combo(composite151, SWT.NONE);
					GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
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
					cb_detcate1 = new Combo(composite151, SWT.NONE);
					GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_cb_detcate.widthHint = 120;
					cb_detcate1.setLayoutData(gd_cb_detcate);
					cb_detcate1.setItems(new String[] {"-- 세분류 선택 1 --"});
					cb_detcate1.select(0);
					scb_categdetcd1 = new ShopCombo(cb_detcate1);
					cb_detcate1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							try {
								setCategDetail(scb_categdetcd1.getSelectionValue());
							} catch (Exception e1) {
							}
						}
					});
					// Pressing this runs categorySave. okPressed refuses to save while the
					// category box is checked and no category number has been saved this way or
					// loaded from the record.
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
					cb_detcate2 = new Combo(composite151, SWT.NONE);
					cb_detcate2.setItems(new String[] {"-- 세분류 선택 2 --"});
					cb_detcate2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					cb_detcate2.select(0);
					scb_categdetcd2 = new ShopCombo(cb_detcate2);
					cb_detcate2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							try {
								setCategDetail2(scb_categdetcd2.getSelectionValue());
							} catch (Exception e1) {
							}
						}
					});
					cb_detcate3 = new Combo(composite151, SWT.NONE);
					cb_detcate3.setItems(new String[] {"-- 세분류 선택 3 --"});
					cb_detcate3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					cb_detcate3.select(0);
					// The third detail level is the last one, so its combo gets no selection
					// listener.
					scb_categdetcd3 = new ShopCombo(cb_detcate3);

						// Read-only result fields: init shows the stored category number and name
						// here, categorySave writes a newly saved one, and setcategSetting clears
						// them.
						txt_shopcatsitenm = new Text(composite151, SWT.READ_ONLY|SWT.BORDER);
						txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));

						txt_categNo = new Text(composite151, SWT.READ_ONLY|SWT.BORDER);
						txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));


				label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

				Label lblNewLabel_pdImg = new Label(composite, SWT.NONE);
				lblNewLabel_pdImg.setText("* 상품이미지");
				lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

				Composite composite_pdImg2 = new Composite(composite, SWT.NONE);

				composite_pdImg2.setLayout(new GridLayout(5, false));
				composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

					// The two ratio radios share a parent composite, so SWT already keeps only one
					// of them selected; setProductImgRatio sets the pair again explicitly.
					btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
					btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
					btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setProductImgRatio();
						}
					});

					btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
					btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
					btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setProductImgRatio();
						}
					});

				new Label(composite, SWT.NONE);


				Composite composite_pdImg3 = new Composite(composite, SWT.NONE);
				composite_pdImg3.setLayout(new GridLayout(4, false));
				composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

					Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
					lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
					lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

					Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
					lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lblNewLabel_pdImg2.setText("- png,jpg,jpeg 형식의 이미지만 등록 가능합니다.");
					lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

				Label label_pdImg1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_pdImg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
				gd_label_pdImg1.widthHint = 1166;
				label_pdImg1.setLayoutData(gd_label_pdImg1);

				lbl_title_teamPurchasePrice = new Label(composite, SWT.NONE);
				lbl_title_teamPurchasePrice.setText("* 팀 구매가");
				lbl_title_teamPurchasePrice.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lbl_title_teamPurchasePrice.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

				composite_1 = new Composite(composite, SWT.NONE);
				GridData gd_composite_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_composite_1.widthHint = 256;
				composite_1.setLayoutData(gd_composite_1);
				composite_1.setLayout(new GridLayout(4, false));

					lbl_teamPurchasePrice1 = new Label(composite_1, SWT.NONE);
					lbl_teamPurchasePrice1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
					lbl_teamPurchasePrice1.setText("판매가 대비 ");

					// Defaults to 10. With the unit combo defaulting to percent, a new record
					// starts at a 10% team-purchase discount.
					txt_teamPurchasePrice = new Text(composite_1, SWT.BORDER);
					GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_text_2.widthHint = 92;
					txt_teamPurchasePrice.setText("10");
					txt_teamPurchasePrice.setLayoutData(gd_text_2);
					// Checks the text after every key release, so each keystroke that leaves
					// non-numeric text shows the message again.
					txt_teamPurchasePrice.addKeyListener(new KeyAdapter() {

						//팀 구매가 한글 입력 방지
						@Override
						public void keyReleased(KeyEvent e) {
							String input = txt_teamPurchasePrice.getText();

							try {
								// Double.parseDouble also throws on an empty string, so clearing
								// the field with backspace shows the message too. For example,
								// "12" passes, but "12a" and "" both trigger it.
								Double.parseDouble(input);
							} catch (NumberFormatException e1) {
								MessageDialog.openInformation(getShell(), "할인 입력", "숫자만 입력 하세요.");
								txt_teamPurchasePrice.setFocus();
							}
						}
					});

					// The unit codes are "won" and "percent", and index 1 (percent) is the
					// default. okPressed applies its two-digit rule only when the value is
					// "percent".
					cmb_teamPurchasePriceUnit = new Combo(composite_1, SWT.READ_ONLY);
					GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_combo_1.widthHint = 34;
					cmb_teamPurchasePriceUnit.setLayoutData(gd_combo_1);
					scb_teamPurchasePriceUnit = new ShopCombo(cmb_teamPurchasePriceUnit);
					scb_teamPurchasePriceUnit.add("원", "won" , 0);
					scb_teamPurchasePriceUnit.add("%", "percent", 1);
					scb_teamPurchasePriceUnit.select(1);

					lbl_teamPurchasePrice2 = new Label(composite_1, SWT.NONE);
					lbl_teamPurchasePrice2.setText(" 할인");

					new Label(composite, SWT.NONE);

					composite_2 = new Composite(composite, SWT.NONE);
					composite_2.setLayout(new GridLayout(1, false));

					lbl_teamPurchasePrice3 = new Label(composite_2, SWT.NONE);
					lbl_teamPurchasePrice3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lbl_teamPurchasePrice3.setText("- 마진 및 수수료 처리 후, 팀구매 할인이 적용 된 가격이 엠링크 판매가 및 올웨이즈 팀 구매가로, 미적용가는 개인 구매가로 설정됩니다.");
					lbl_teamPurchasePrice3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

					lbl_teamPurchasePrice4 = new Label(composite_2, SWT.NONE);
					lbl_teamPurchasePrice4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lbl_teamPurchasePrice4.setText("- 할인을 '%' 선택 시 99 이하의 숫자만 입력 해야 합니다.");
					lbl_teamPurchasePrice4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

					lbl_teamPurchasePrice5 = new Label(composite_2, SWT.NONE);
					lbl_teamPurchasePrice5.setText("- 팀 구매가는 올웨이즈 등록 정책 상 개인 구매가의 90% 이하여야 하며, 할인율 또는 금액 입력은 필수입니다.");
					lbl_teamPurchasePrice5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

					Label lbl_teamPurchasePrice6 = new Label(composite_2, SWT.NONE);
					lbl_teamPurchasePrice6.setText("- 할인을 '%'로 선택 시 최소 10~11% 입력, '원'으로 선택 시 개인구매가 10000원 상품이면 최소 1000원이 입력되어야 합니다.");
					lbl_teamPurchasePrice6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

				label_5 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_20.widthHint = 1166;
				label_5.setLayoutData(gd_label_20);

				lbl_title_purchaseLimits = new Label(composite, SWT.NONE);
				lbl_title_purchaseLimits.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lbl_title_purchaseLimits.setText("1인 최대 구매 제한 개수");

				composite_3 = new Composite(composite, SWT.NONE);
				composite_3.setLayout(new GridLayout(1, false));
				GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_composite_3.widthHint = 141;
				composite_3.setLayoutData(gd_composite_3);

					// Optional. okPressed saves 10 when this field is empty and otherwise parses
					// it with Integer.parseInt.
					txt_purchaseLimits = new Text(composite_3, SWT.BORDER);
					GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_text_3.widthHint = 97;
					txt_purchaseLimits.setLayoutData(gd_text_3);

				new Label(composite, SWT.NONE);

				Composite composite_4 = new Composite(composite, SWT.NONE);
				composite_4.setLayout(new GridLayout(1, false));

					Label label_4 = new Label(composite_4, SWT.NONE);
					label_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					label_4.setText("- 빈 값으로 저장 시 기본 값인 10개로 설정됩니다.");
					label_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				label_10 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_10.widthHint = 1166;
				label_10.setLayoutData(gd_label_10);

				lbl_title_teamDealThreshold = new Label(composite, SWT.NONE);
				lbl_title_teamDealThreshold.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lbl_title_teamDealThreshold.setText("팀 구매 인원");

				composite_6 = new Composite(composite, SWT.NONE);
				GridData gd_composite_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_composite_6.widthHint = 144;
				composite_6.setLayoutData(gd_composite_6);
				composite_6.setLayout(new GridLayout(1, false));

					// Optional. An empty field is saved as 2, and anything else must parse as an
					// integer.
					txt_teamDealThreshold = new Text(composite_6, SWT.BORDER);
					GridData gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_text_4.widthHint = 97;
					txt_teamDealThreshold.setLayoutData(gd_text_4);

				new Label(composite, SWT.NONE);

				composite_7 = new Composite(composite, SWT.NONE);
				composite_7.setLayout(new GridLayout(1, false));

					label_6 = new Label(composite_7, SWT.NONE);
					label_6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					label_6.setText("- 빈 값으로 저장 시 기본 값인 2명으로 설정됩니다.");
					label_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				label_2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_19.widthHint = 1166;
				label_2.setLayoutData(gd_label_19);

				lblNewLabel_109 = new Label(composite, SWT.NONE);
				lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
				lblNewLabel_109.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				lblNewLabel_109.setText("이미지 리사이징");

				composite_40 = new Composite(composite, SWT.NONE);
				composite_40.setLayout(new GridLayout(4, false));

					// "Not applied" is selected by default. Both radios call setImageResize, which
					// enables the size combo only when "applied" is chosen.
					btnImageResizeN = new Button(composite_40, SWT.RADIO);
					btnImageResizeN.setText("적용안함");
					btnImageResizeN.setSelection(true);
					btnImageResizeN.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setImageResize();
						}
					});

					btnImageResizeY = new Button(composite_40, SWT.RADIO);
					btnImageResizeY.setText("적용함");
					btnImageResizeY.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setImageResize();
						}
					});

					combo = new Combo(composite_40, SWT.NONE);
					GridData gd_combo1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
					gd_combo1.widthHint = 132;
					combo.setLayoutData(gd_combo1);
					// Each size's code equals its label, for example "600*600". okPressed stores
					// the selected code only when resizing is on.
					scb_addImageSize = new ShopCombo(combo);
					scb_addImageSize.add("600*600", "600*600", 0);
					scb_addImageSize.add("1000*1000", "1000*1000", 1);

					new Label(composite_40, SWT.NONE);

					lblNewLabel_110 = new Label(composite_40, SWT.NORMAL);
					lblNewLabel_110.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lblNewLabel_110.setText("- 등록하시려는 이미지가 설정한 사이즈보다 작은 경우, 600 x 600 사이즈로 리사이징 합니다. ");

					lblNewLabel_111 = new Label(composite_40, SWT.NORMAL);
					lblNewLabel_111.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
					lblNewLabel_111.setText("- 작은 이미지를 크게 늘릴 경우 이미지가 깨질 수 있으니 등록 후 반드시 이미지를 확인해주세요.");


					label_37 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
					GridData gd_label_37 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
					gd_label_37.widthHint = 1166;
					label_37.setLayoutData(gd_label_37);

				Label label_282 = new Label(composite, SWT.NONE);
				label_282.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				label_282.setText("판매가설정");
				label_282.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
				label_282.setBackground(SWTResourceManager.getColor(145, 202, 247));

				Label Salse = new Label(composite, SWT.NONE);
				Salse.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
				Salse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				Salse.setText("판매가 설정");

				composite_87 = new Composite(composite, SWT.NONE);
				composite_87.setLayout(new GridLayout(5, false));

					Label lblNewLabel_235 = new Label(composite_87, SWT.NONE);
					lblNewLabel_235.setAlignment(SWT.CENTER);
					lblNewLabel_235.setText("판매자 즉시할인(%)");

					Label lblNewLabel_236 = new Label(composite_87, SWT.NONE);
					lblNewLabel_236.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_236.setAlignment(SWT.CENTER);
					lblNewLabel_236.setText("할인율(%)");

					Label lblNewLabel_237 = new Label(composite_87, SWT.NONE);
					lblNewLabel_237.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_237.setText("정액할인(원)");

					Label lblNewLabel_238 = new Label(composite_87, SWT.NONE);
					lblNewLabel_238.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_238.setText("마진율(%)");

					Label lblNewLabel_239 = new Label(composite_87, SWT.NONE);
					lblNewLabel_239.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
					lblNewLabel_239.setText("수수료율(%)");

					Label label_41 = new Label(composite_87, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

					// The seller discount, discount rate and flat discount fields are read-only,
					// so they only show values loaded from the record. okPressed saves an empty
					// one as 0.
					txt_sellerdc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
					GridData gd_txt_sellerdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_sellerdc.widthHint = 130;
					txt_sellerdc.setLayoutData(gd_txt_sellerdc);

					txt_dc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
					GridData gd_txt_dc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_dc.widthHint = 130;
					txt_dc.setLayoutData(gd_txt_dc);

					txt_floatdc = new Text(composite_87, SWT.BORDER | SWT.READ_ONLY);
					GridData gd_txt_floatdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_floatdc.widthHint = 130;
					txt_floatdc.setLayoutData(gd_txt_floatdc);

					// Margin starts at 10.0 and commission at 6.0. Both are parsed as floats on
					// save, and blank becomes 0.
					txt_margin = new Text(composite_87, SWT.BORDER);
					GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_margin.widthHint = 130;
					txt_margin.setLayoutData(gd_txt_margin);
					txt_margin.setText("10.0");

					txt_comm = new Text(composite_87, SWT.BORDER);
					GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_comm.widthHint = 130;
					txt_comm.setLayoutData(gd_txt_comm);
					txt_comm.setText("6.0");

		tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));

		scrolledComposite = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		composite_44 = new Composite(scrolledComposite, SWT.NONE);
		GridLayout gl_composite_44 = new GridLayout(2, false);
		composite_44.setLayout(gl_composite_44);

		label_42 = new Label(composite_44, SWT.NONE);
		GridData gd_label_42 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_42.widthHint = 1166;
		label_42.setLayoutData(gd_label_42);
		label_42.setText("배송정보 설정");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));

		Label lbl_deliveryCostSetting = new Label(composite_44, SWT.NONE);
		lbl_deliveryCostSetting.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		GridData gd_deliveryCostSetting = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_deliveryCostSetting.widthHint = 300;
		lbl_deliveryCostSetting.setLayoutData(gd_deliveryCostSetting);
		lbl_deliveryCostSetting.setText("기본 배송비 정보");

		Composite comDeliveryCostSetting = new Composite(composite_44, SWT.NONE);
		comDeliveryCostSetting.setLayout(new GridLayout(4, false));

			// The checkbox state is saved as PRICEADDDELIVERYCOSTYN ("Y" or "N"). Checking it only
			// opens an information message; it does not change any other field.
			btnAddDeliveryAmonut = new Button(comDeliveryCostSetting, SWT.CHECK);
			btnAddDeliveryAmonut.setText("상품가격에 ");

			btnAddDeliveryAmonut.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The message appears only when the box becomes checked, not when it is
					// cleared.
					if(btnAddDeliveryAmonut.getSelection()) {
						MessageDialog.openInformation(getShell(), "배송비무료", ""
								+ "※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고 싶으시면 값을 \"9999\"로 입력해주세요.\n"
								+ "상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
					}
				}
			});

			// Saved as raw text in EXPPRC with no number check, so any input is stored as typed.
			txt_expprc = new Text(comDeliveryCostSetting, SWT.BORDER);
			GridData gd_txt_expprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_expprc.widthHint = 70;
			txt_expprc.setLayoutData(gd_txt_expprc);

			Label lbl_expprc = new Label(comDeliveryCostSetting, SWT.NONE);
			lbl_expprc.setText("원 추가");

			Label lbl_deliveryInfo = new Label(comDeliveryCostSetting, SWT.NONE);
			lbl_deliveryInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
			lbl_deliveryInfo.setText(" ※ 상품가격 버튼 체크 시 원가에 선택한 배송비가 추가되며, 체크 해제 시 원가 기준으로만 마진이 처리됩니다.");


		label_43 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData endlabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		endlabel.widthHint = 1166;
		label_43.setLayoutData(endlabel);

		lbl_title_shippingCompany = new Label(composite_44, SWT.NONE);
		lbl_title_shippingCompany.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lbl_title_shippingCompany.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 300;
		lbl_title_shippingCompany.setLayoutData(gd_lblNewLabel_123);
		lbl_title_shippingCompany.setText("* 택배사");

		composite_45 = new Composite(composite_44, SWT.NONE);
		composite_45.setLayout(new GridLayout(2, false));

			// Filled by getExpress. A selection copies the courier name into the read-only text
			// beside it, and okPressed checks and saves that text rather than the combo.
			cmb_shippingCompany = new Combo(composite_45, SWT.NONE);
			GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_combo_7.widthHint = 145;
			cmb_shippingCompany.setLayoutData(gd_combo_7);
			scb_shippingCompany = new ShopCombo(cmb_shippingCompany);
			cmb_shippingCompany.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setTxt_ShippingCompany();
				}
			});

			// Not editable. It changes only through setTxt_ShippingCompany or init, so a courier
			// must be picked from the combo to pass validation.
			txt_shippingCompany = new Text(composite_45, SWT.BORDER);
			txt_shippingCompany.setEditable(false);
			GridData gd_txt_shipmentPolicy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_shipmentPolicy.widthHint = 134;
			txt_shippingCompany.setLayoutData(gd_txt_shipmentPolicy);

		label_43 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_43.widthHint = 1166;
		label_43.setLayoutData(gd_label_43);

		lbl_title_shippingDays = new Label(composite_44, SWT.NONE);
		lbl_title_shippingDays.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_title_shippingDays.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_title_shippingDays.setText("* 배송소요시일");
		lbl_title_shippingDays.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		composite_8 = new Composite(composite_44, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));

			// Filled with ten day options by setShippingDays; a selection copies the label into
			// txt_shippingDays, which is what gets saved.
			cmb_shippingDays = new Combo(composite_8, SWT.NONE);
			cmb_shippingDays.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			scb_shippingDays = new ShopCombo(cmb_shippingDays);
			cmb_shippingDays.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setTxt_ShippingDays();
				}
			});

			txt_shippingDays = new Text(composite_8, SWT.BORDER);
			txt_shippingDays.setEditable(false);
			GridData gd_txt_shippingDays = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_shippingDays.widthHint = 65;
			txt_shippingDays.setLayoutData(gd_txt_shippingDays);

			label_46 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gd_label_46 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gd_label_46.widthHint = 1166;
			label_46.setLayoutData(gd_label_46);

			lbl_title_shippingFeeInfo = new Label(composite_44, SWT.NONE);
			lbl_title_shippingFeeInfo.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lbl_title_shippingFeeInfo = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lbl_title_shippingFeeInfo.widthHint = 300;
			lbl_title_shippingFeeInfo.setLayoutData(gd_lbl_title_shippingFeeInfo);
			lbl_title_shippingFeeInfo.setText("* 배송 비용 안내 문구");
			lbl_title_shippingFeeInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

			composite_13 = new Composite(composite_44, SWT.NONE);
			composite_13.setLayout(new GridLayout(1, false));

			txt_shippingFeeInfo = new Text(composite_13, SWT.MULTI | SWT.BORDER | SWT.WRAP);
			GridData gd_txt_shippingFeeInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txt_shippingFeeInfo.widthHint = 317;
			gd_txt_shippingFeeInfo.heightHint = 115;
			txt_shippingFeeInfo.setLayoutData(gd_txt_shippingFeeInfo);

		label_15 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_15.widthHint = 1166;
		label_15.setLayoutData(gd_label_15);

		label_8 = new Label(composite_44, SWT.NONE);
		label_8.setText("* 도서산간 배송비 (제주 외)");
		label_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_14 = new Composite(composite_44, SWT.NONE);
		composite_14.setLayout(new GridLayout(2, false));

		// The two remote-area fees and the return fee below are required, and okPressed parses
		// each with Integer.parseInt. Text such as "3,000" throws and shows the input error
		// message instead of saving.
		txt_deliveryFeeExJeju = new Text(composite_14, SWT.BORDER);
		GridData gd_txt_deliveryFeeExJeju = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeExJeju.widthHint = 98;
		txt_deliveryFeeExJeju.setLayoutData(gd_txt_deliveryFeeExJeju);

		label_9 = new Label(composite_14, SWT.NONE);
		label_9.setText("원");

		label_16 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_16.widthHint = 1166;
		label_16.setLayoutData(gd_label_16);

		label_13 = new Label(composite_44, SWT.NONE);
		label_13.setText("* 도서산간 배송비 (제주)");
		label_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_16 = new Composite(composite_44, SWT.NONE);
		composite_16.setLayout(new GridLayout(2, false));

		txt_deliveryFeeInJeju = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_deliveryFeeInJeju = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeInJeju.widthHint = 98;
		txt_deliveryFeeInJeju.setLayoutData(gd_txt_deliveryFeeInJeju);

		label_14 = new Label(composite_16, SWT.NONE);
		label_14.setText("원");

		label_17 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_17.widthHint = 1166;
		label_17.setLayoutData(gd_label_17);
		lbl_title_shippingFeeInfo.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		lbl_title_returnFee = new Label(composite_44, SWT.NONE);
		lbl_title_returnFee.setText("* 단순 변심 시 반품 비용 (일괄적용)");
		lbl_title_returnFee.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lbl_title_returnFee.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		composite_10 = new Composite(composite_44, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));

		txt_returnFee = new Text(composite_10, SWT.BORDER);
		GridData gd_txt_returnFee = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_returnFee.widthHint = 98;
		txt_returnFee.setLayoutData(gd_txt_returnFee);

		lbl_returnFee = new Label(composite_10, SWT.NONE);
		lbl_returnFee.setText("원");

		label_45 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_45 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_45.widthHint = 1166;
		label_45.setLayoutData(gd_label_45);

		lbl_title_returnFeeInfo = new Label(composite_44, SWT.NONE);
		lbl_title_returnFeeInfo.setText("* 반품 비용 안내 문구");
		lbl_title_returnFeeInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lbl_title_returnFeeInfo.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_5 = new Composite(composite_44, SWT.NONE);
		composite_5.setLayout(new GridLayout(1, false));

		txt_returnFeeInfo = new Text(composite_5, SWT.MULTI | SWT.BORDER | SWT.WRAP);
		GridData gd_txt_returnFeeInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_returnFeeInfo.widthHint = 317;
		gd_txt_returnFeeInfo.heightHint = 115;
		txt_returnFeeInfo.setLayoutData(gd_txt_returnFeeInfo);


		// The minimum size is computed only after every child of the tab is added, so the
		// scrollbars cover the whole page; the shipping tab follows the same order.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		scrolledComposite.setContent(composite_44);
		scrolledComposite.setMinSize(composite_44.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));

		scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);

		composite_66 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_66.setLayout(new GridLayout(2, false));

		label_75 = new Label(composite_66, SWT.NONE);
		GridData gd_label_75 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_75.widthHint = 1166;
		label_75.setLayoutData(gd_label_75);
		label_75.setText("상품정보고시 설정");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_178 = new Label(composite_66, SWT.NONE);
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setText("일괄적용 설정");

		composite_67 = new Composite(composite_66, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));

			// Both radios call setCollectApplication, which enables the notice-category combo and
			// its three hint labels only when "applied" is selected.
			btnCollectApplicationN = new Button(composite_67, SWT.RADIO);
			btnCollectApplicationN.setText("[상세정보 별도표기] 적용 안함");
			btnCollectApplicationN.setSelection(true);
			btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setCollectApplication();
				}
			});

			btnCollectApplicationY = new Button(composite_67, SWT.RADIO);
			btnCollectApplicationY.setText("[상세정보 별도표기] 적용함");
			btnCollectApplicationY.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setCollectApplication();
				}
			});

				composite_68 = new Composite(composite_67, SWT.NONE);
				composite_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				composite_68.setLayout(new GridLayout(1, false));

					cb_collectApplication1 = new Combo(composite_68, SWT.NONE);
					cb_collectApplication1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					scb_collectApplication1 = new ShopCombo(cb_collectApplication1);
					// Only this placeholder entry with an empty code is added, and okPressed saves
					// the selected code as COLLECTAPPLICATION.
					scb_collectApplication1.add("상품고시분류선택", "", 0);
					scb_collectApplication1.select(0);

					lblNewLabel_179 = new Label(composite_68, SWT.NONE);
					lblNewLabel_179.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_179.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.");

					lblNewLabel_180 = new Label(composite_68, SWT.NONE);
					lblNewLabel_180.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_180.setText("적용안함 : 상품정보적용");

					lblNewLabel_181 = new Label(composite_68, SWT.NONE);
					lblNewLabel_181.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_181.setText("적용함 : 체크 + 분류선택시 [상세정보 별도표기]로 일괄 적용");

			label_76 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gd_label_76 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
			gd_label_76.widthHint = 1166;
			label_76.setLayoutData(gd_label_76);

			lblNewLabel_182 = new Label(composite_66, SWT.NONE);
			lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
			lblNewLabel_182.setText("타이틀 사용여부");

			composite_69 = new Composite(composite_66, SWT.NONE);
			composite_69.setLayout(new GridLayout(2, false));

				// The title-use pair has no listener. Only its selection is read, and "not used"
				// is the default.
				btnTitleY = new Button(composite_69, SWT.RADIO);
				btnTitleY.setText("타이틀 사용 함");

				btnTitleN = new Button(composite_69, SWT.RADIO);
				btnTitleN.setText("타이틀 사용 안함");
				btnTitleN.setSelection(true);

				lblNewLabel_183 = new Label(composite_69, SWT.NONE);
				lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_183.setText("세부항목으로 나누어진 상품정보고시의 타이틀(제목) 사용 여부를 설정합니다.");

				lblNewLabel_184 = new Label(composite_69, SWT.NONE);
				lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_184.setText("타이틀 사용함 => 품명:examplecorp / 모델명:P0001");

				lblNewLabel_185 = new Label(composite_69, SWT.NONE);
				lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				lblNewLabel_185.setText("타이틀 사용안함 => 275mm / 8cm");

				scrolledComposite_2.setContent(composite_66);
				scrolledComposite_2.setMinSize(composite_66.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));

		scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);


		composite_75 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));

		label_82 = new Label(composite_75, SWT.NONE);
		GridData gd_label_82 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_82.widthHint = 1166;
		label_82.setLayoutData(gd_label_82);
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_203 = new Label(composite_75, SWT.NONE);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);

		lblNewLabel_203.setText("상품명 출력방법");

		// The output-method codes run from "1" to "6" in display order, and "1" (product name
		// only) is preselected. init reselects the stored code with selectValue.
		cb_prodNmOutput = new Combo(composite_75, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_14.widthHint = 208;
		cb_prodNmOutput.setLayoutData(gd_combo_14);
		scb_prodNmOutput = new ShopCombo(cb_prodNmOutput);
		scb_prodNmOutput.add("상품명", "1", 0);
		scb_prodNmOutput.add("모델명", "2", 1);
		scb_prodNmOutput.add("상품명(모델명)", "3", 2);
		scb_prodNmOutput.add("(모델명)상품명", "4", 3);
		scb_prodNmOutput.add("상품명(공백)모델명", "5", 4);
		scb_prodNmOutput.add("모델명(공백)상품명", "6", 5);
		scb_prodNmOutput.select(0);

		label_83 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_83 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_83.widthHint = 1166;
		label_83.setLayoutData(gd_label_83);

		lblNewLabel_204 = new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_204.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");

		txt_prodNmAddFront = new Text(composite_75, SWT.BORDER);
		GridData gd_text_60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_60.widthHint = 330;
		txt_prodNmAddFront.setLayoutData(gd_text_60);

		lblNewLabel_205 = new Label(composite_75, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");

		lblNewLabel_206 = new Label(composite_75, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");

		label_84 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_84 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_84.widthHint = 1166;
		label_84.setLayoutData(gd_label_84);

		lblNewLabel_207 = new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");

		txt_prodNmAddBack = new Text(composite_75, SWT.BORDER);
		GridData gd_text_61 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_61.widthHint = 330;
		txt_prodNmAddBack.setLayoutData(gd_text_61);

		new Label(composite_75, SWT.NONE);

		lblNewLabel_208 = new Label(composite_75, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");



		new Label(composite_75, SWT.NONE);

		lblNewLabel_209 = new Label(composite_75, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며,해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");

		label_85 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_85 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_85.widthHint = 1166;
		label_85.setLayoutData(gd_label_85);

		Label lblNewLabel_21 = new Label(composite_75, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 214, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");

		Composite composite_9 = new Composite(composite_75, SWT.NONE);

		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.widthHint = 725;
		composite_9.setLayoutData(gd_composite_9);
		// This composite uses a null layout, so its children are placed with absolute setBounds
		// coordinates. Moving one field means changing the bounds of the ones beside it.
		composite_9.setLayout(null);

			// The four coordinate fields start disabled. setsizeSetting enables them when this box
			// is checked, and okPressed then requires all four to be non-empty.
			btn_changesize = new Button(composite_9, SWT.CHECK);
			btn_changesize.setBounds(0, 7, 97, 16);
			btn_changesize.setText("대표 사진 변경");
			btn_changesize.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setsizeSetting();
				}
			});
			Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
			lblNewLabel_22.setBounds(0, 29, 18, 15);
			lblNewLabel_22.setText("X : ");

			txt_changesizex = new Text(composite_9, SWT.BORDER);
			txt_changesizex.setBounds(20, 26, 73, 21);
			txt_changesizex.setEnabled(false);

			Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
			lblNewLabel_23.setBounds(101, 29, 18, 15);
			lblNewLabel_23.setText("Y : ");

			txt_changesizey = new Text(composite_9, SWT.BORDER);
			txt_changesizey.setBounds(121, 26, 73, 21);
			txt_changesizey.setEnabled(false);

			Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
			lblNewLabel_25.setBounds(202, 29, 18, 15);
			lblNewLabel_25.setText("W : ");

			txt_changesizew = new Text(composite_9, SWT.BORDER);
			txt_changesizew.setBounds(226, 26, 73, 21);
			txt_changesizew.setEnabled(false);

			Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
			lblNewLabel_26.setBounds(305, 29, 18, 15);
			lblNewLabel_26.setText("H : ");

			txt_changesizeh = new Text(composite_9, SWT.BORDER);
			txt_changesizeh.setBounds(329, 26, 73, 21);
			txt_changesizeh.setEnabled(false);

				new Label(composite_75, SWT.NONE);

				Label lblNewLabel = new Label(composite_75, SWT.NONE);
				lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lblNewLabel.setText("- 대표 사진 변경 기능 사용 시 체크박스를 선택해 주세요.");

				new Label(composite_75, SWT.NONE);

				composite_12 = new Composite(composite_75, SWT.NONE);
				composite_12.setLayout(new GridLayout(4, false));

					Label lblNewLabel_599 = new Label(composite_12, SWT.NONE);
					lblNewLabel_599.setText("회전각도 : ");

					// The rotation and scale fields are always editable. An empty one is saved as
					// 0, and any other text must parse as a double.
					txt_rotaion = new Text(composite_12, SWT.BORDER);
					GridData gd_txt_rotaion = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_rotaion.widthHint = 93;
					txt_rotaion.setLayoutData(gd_txt_rotaion);

					Label lblNewLabel_599_1 = new Label(composite_12, SWT.NONE);
					lblNewLabel_599_1.setText("확대율 :");

					txt_scaled = new Text(composite_12, SWT.BORDER);
					GridData gd_txt_scaled = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
					gd_txt_scaled.widthHint = 91;
					txt_scaled.setLayoutData(gd_txt_scaled);

					new Label(composite_75, SWT.NONE);

					Label label_552 = new Label(composite_75, SWT.NONE);
					label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");

					Label label_11 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

				label_19 = new Label(composite_75, SWT.NONE);
				label_19.setText("대표사진 좌우반전 기능 사용 여부");
				label_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

				// Saved as MirrorImgYN "Y" or "N"; init checks it only when the stored flag is
				// "Y".
				btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
				btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");

				new Label(composite_75, SWT.NONE);

				label_20 = new Label(composite_75, SWT.NONE);
				label_20.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
				label_20.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				label_18 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_18.widthHint = 1166;
				label_18.setLayoutData(gd_label_18);

				Composite composite_11 = new Composite(composite_75, SWT.NONE);
				composite_11.setLayout(new GridLayout(1, false));

					Label lblNewLabel_27 = new Label(composite_11, SWT.NONE);
					lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
					lblNewLabel_27.setText("상세페이지 상단 추가");

				Composite composite_34 = new Composite(composite_75, SWT.NONE);
				composite_34.setLayout(new GridLayout(3, false));

					// Each checkbox in this three-column block sits between its left and right
					// HTML fields and enables both of them. okPressed requires both fields to be
					// non-empty when the box is checked and saves them only then.
					txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
					gd_label_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_label_19.widthHint = 482;
					txt_detailkeywordL.setLayoutData(gd_label_19);
					txt_detailkeywordL.setEnabled(false);

					btn_detailkeyword = new Button(composite_34, SWT.CHECK);
					btn_detailkeyword.setText("키워드");
					btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setdetailSetting();
						}
					});

					txt_detailkeywordR = new Text(composite_34, SWT.BORDER);
					GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_text_7.widthHint = 155;
					txt_detailkeywordR.setLayoutData(gd_text_7);
					txt_detailkeywordR.setEnabled(false);

					txt_detailproductcodeL = new Text(composite_34, SWT.BORDER);
					txt_detailproductcodeL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_detailproductcodeL.setEnabled(false);

					btn_detailproductcode = new Button(composite_34, SWT.CHECK);
					btn_detailproductcode.setText("상품코드");
					btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setdetailSetting1();
						}
					});

					txt_detailproductcodeR = new Text(composite_34, SWT.BORDER);
					txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_detailproductcodeR.setEnabled(false);

					txt_detailproductnameL = new Text(composite_34, SWT.BORDER);
					txt_detailproductnameL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_detailproductnameL.setEnabled(false);

					btn_detailproductname = new Button(composite_34, SWT.CHECK);
					btn_detailproductname.setText("상품명");
					btn_detailproductname.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setdetailSetting2();
						}
					});

					txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
					txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					txt_detailproductnameR.setEnabled(false);
					new Label(composite_75, SWT.NONE);

					Label lblNewLabel_1 = new Label(composite_75, SWT.NONE);
					lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_1.setText("- 키워드 / 상품코드 / 상품명 상세페이지 상단 추가 기능 사용 시 체크박스를 선택해 주세요.");

					Label label_12 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
					label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

				lblNewLabel_210 = new Label(composite_75, SWT.NONE);
				lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));

				lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");

				composite_76 = new Composite(composite_75, SWT.NONE);
				composite_76.setLayout(new GridLayout(1, false));

				txt_prodDetailFront = new Text(composite_76, SWT.MULTI | SWT.BORDER| SWT.WRAP | SWT.H_SCROLL);
				GridData gd_text_62 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_text_62.widthHint = 500;
				gd_text_62.heightHint = 98;
				txt_prodDetailFront.setLayoutData(gd_text_62);

						lblNewLabel_211 = new Label(composite_76, SWT.NONE);
						lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
						lblNewLabel_211.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML입니다. (입력하지 않아도 됩니다.)");

						lblNewLabel_212 = new Label(composite_76, SWT.NONE);
						lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
						lblNewLabel_212.setText("- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");

				label_86 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_86.widthHint = 1166;
				label_86.setLayoutData(gd_label_86);


				label_87 = new Label(composite_75, SWT.NONE);
				label_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));

				label_87.setText("상품상세설명\n뒷부분 추가내용");
				label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

					composite_77 = new Composite(composite_75, SWT.NONE);
					composite_77.setLayout(new GridLayout(1, false));

						txt_prodDetailBack = new Text(composite_77, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.H_SCROLL);
						GridData gd_text_63 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
						gd_text_63.widthHint = 500;
						gd_text_63.heightHint = 124;
						txt_prodDetailBack.setLayoutData(gd_text_63);

						label_88 = new Label(composite_77, SWT.NONE);
						label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
						label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

						label_89 = new Label(composite_77, SWT.NONE);
						label_89.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
						label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

				label_90 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_90.widthHint = 1166;
				label_90.setLayoutData(gd_label_90);

				lblNewLabel_213 = new Label(composite_75, SWT.NONE);
				lblNewLabel_213.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));

				lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));


				lblNewLabel_213.setText("상품상세설명\n뒷부분 출력위치");

					composite_78 = new Composite(composite_75, SWT.NONE);
					composite_78.setLayout(new GridLayout(1, false));

						cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
						GridData gd_combo_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
						gd_combo_15.widthHint = 276;
						cb_prodDetailOutput.setLayoutData(gd_combo_15);
						// The output-position codes are "1" to "3", with "1" preselected.
						scb_prodDetailOutput = new ShopCombo(cb_prodDetailOutput);
						scb_prodDetailOutput.add("1번 상세설명 [상세설명(필수)뒷부분", "1", 0);
						scb_prodDetailOutput.add("2번 상세설명 [추가상세설명]뒷부분", "2", 1);
						scb_prodDetailOutput.add("3번 상세설명 [광고/홍보]뒷부분", "3", 2);
						scb_prodDetailOutput.select(0);

					lblNewLabel_214 = new Label(composite_75, SWT.NONE);
					lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
					lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");

				label_91 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
				GridData gd_label_91 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
				gd_label_91.widthHint = 1166;
				label_91.setLayoutData(gd_label_91);

				scrolledComposite_3.setContent(composite_75);
				scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));

				composite_35 = new Composite(composite_75, SWT.NONE);
				composite_35.setLayout(new GridLayout(1, false));
					Label lblNewLabel_28 = new Label(composite_35, SWT.NONE);
					lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
					lblNewLabel_28.setText("옵션 추가");

					Composite composite_36 = new Composite(composite_75, SWT.NONE);
					composite_36.setLayout(new GridLayout(2, false));

					// The left and right option checkboxes toggle their text fields through
					// setoptionSetting and setoptionSetting2. Each text is saved only when its box
					// is checked.
					btn_addoptionl = new Button(composite_36, SWT.CHECK);
					btn_addoptionl.setText("왼쪽");

					btn_addoptionl.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setoptionSetting();
						}
					});

					txt_addoptionl = new Text(composite_36, SWT.BORDER);
					GridData gd_text_10 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
					gd_text_10.widthHint = 372;
					txt_addoptionl.setLayoutData(gd_text_10);

					btn_addoptionr = new Button(composite_36, SWT.CHECK);
					btn_addoptionr.setText("오른쪽");
					btn_addoptionr.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							setoptionSetting2();
						}
					});

					txt_addoptionr = new Text(composite_36, SWT.BORDER);
					txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// init runs first so that stored values reach the widgets. setShopCodeforCategory then
		// fills the read-only shop fields used by the category search.
		init();
		setShopCodeforCategory();

		// For a new record init skips its enable/disable calls, so they run here to match the
		// default radio selections.
		setCollectApplication();
		setImageResize();

		// Any exception from closing the progress, including a null one, is swallowed, so the
		// dialog area is still returned.
		try {
			loading.close();
		} catch (Exception e1) {	}

		return container;
	}

	/**
	 * Opens the name-based search as a separate view with this dialog as its owner.
	 */
	private void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, shopOrderMstDto);
		searchToCategoryNameView.open();
	}

	/**
	 * Loads the two shipping lists before copying the record's values, because the courier and
	 * shipping-day names are matched against combo entries that must already exist.
	 */
	private void init() {

		token = shopOrderMstDto.getApikey();

		// 택배사 목록, 배송 소요시일
		try {
			// A failed courier fetch is reported in a message but does not stop the rest of init.
			// Shipping days are already filled by then, and the courier combo stays empty.
			setShippingDays();
			getExpress();

		} catch (IOException e) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사 목록을 불러오지 못했습니다.\n" + e.getMessage());
		}

		if(alwayzDto != null) {
			if("copy".equals(status)) {//복사시 복사본 붙여넣기
				// In copy mode the title gets a copy suffix so the new row can be told apart from
				// its source.
				txt_title.setText(alwayzDto.getTITLE() + " -복사본-");
			}else {
				txt_title.setText(alwayzDto.getTITLE());
			}

			//쇼핑몰 카테고리 지정 여부
			switch(alwayzDto.getISCATEGORY()) {
			// Only "0" and "1" change the checkbox; any other value leaves it as built, unchecked.
			case "0" : btn_isCategY.setSelection(false);
				break;
			case "1" : btn_isCategY.setSelection(true);
				break;
			}
			
			if(alwayzDto.getIMGONEONONE().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			
			if(alwayzDto.getIMGTHREEONFOUR().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			
			//쇼핑몰 카테고리 코드
			txt_categNo.setText(alwayzDto.getSHOPCATNO());
			//쇼핑몰 카테고리 명
			txt_shopcatsitenm.setText(alwayzDto.getSHOPCATSITENM());
			//카테고리 코드 저장
			catDto.setShoplagcatcd(alwayzDto.getLAGCATCD());
			// Seeding catDto with the stored codes, number and name lets okPressed save an
			// unchanged category without pressing the category save button again.
			catDto.setShopmidcatcd(alwayzDto.getMIDCATCD());
			catDto.setShopsmlcatcd(alwayzDto.getSMLCATCD());
			catDto.setShopdetcatcd(alwayzDto.getDETCATCD());
			catDto.setShopcatno(alwayzDto.getSHOPCATNO());
			catDto.setShopcatsitenm(alwayzDto.getSHOPCATSITENM());

			//팀구매가
			txt_teamPurchasePrice.setText(String.valueOf(alwayzDto.getTEAMPURCHASEPRICE()));
			//팀 구매가 단위
			scb_teamPurchasePriceUnit.selectValue(alwayzDto.getTEAMPURCHASEPRICEUNIT());
			//팀 구매 인원
			txt_teamDealThreshold.setText(String.valueOf(alwayzDto.getTEAMDEALTHRESHOLD()));
			//1인 최대 구매 개수
			txt_purchaseLimits.setText(String.valueOf(alwayzDto.getPURCHASELIMITS()));
			//이미지 리사이징 사용 여부
			if(alwayzDto.getIMAGERESIZEYN().equals("Y")) {
				// The size combo is enabled through setImageResize before the stored size is
				// selected.
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);

				setImageResize();

				scb_addImageSize.selectValue(alwayzDto.getIMAGERESIZE());
			}else {
				btnImageResizeN.setSelection(true);

				setImageResize();
			}

			//판매가 설정 - 마진율, 수수료율
			txt_sellerdc.setText(String.valueOf(alwayzDto.getSELLERDC()));
			// Numeric fields are turned into text with String.valueOf, so a stored 10.0 appears as
			// "10.0" and is parsed back as a float on save.
			txt_dc.setText(String.valueOf(alwayzDto.getDCRATE()));
			txt_floatdc.setText(String.valueOf(alwayzDto.getFLATDC()));
			txt_margin.setText(String.valueOf(alwayzDto.getMARGINDC()));
			txt_comm.setText(String.valueOf(alwayzDto.getCOMMDC()));

			//배달 선택
			scb_shippingCompany.selectEqualsName(alwayzDto.getSHIPPINGCOMPANY());
			// The courier is matched by its saved display name, because okPressed stores the text
			// field rather than the code. The chosen combo text is then copied into the read-only
			// field that validation checks.
			txt_shippingCompany.setText(cmb_shippingCompany.getText());
			//배성 소요시일 선택
			scb_shippingDays.selectEqualsName(alwayzDto.getSHIPPINGDAYS());
			// The same copy happens for shipping days, so a loaded record passes the
			// required-field check without a new selection.
			txt_shippingDays.setText(cmb_shippingDays.getText());

			//배송 비용 안내 문구
			txt_shippingFeeInfo.setText(alwayzDto.getSHIPPINGFEEINFO());

			// 도서산간 배송비(제주 외)/제주
			txt_deliveryFeeExJeju.setText(String.valueOf(alwayzDto.getDELIVERYFEEEXJEJU()));
			txt_deliveryFeeInJeju.setText(String.valueOf(alwayzDto.getDELIVERYFEEINJEJU()));

			//단순 변심시 반품비용
			txt_returnFee.setText(String.valueOf(alwayzDto.getRETURNFEE()));
			//반품 비용 안내문구
			txt_returnFeeInfo.setText(alwayzDto.getRETURNFEEINFO());

			// The delivery-cost checkbox is restored as checked only when the stored flag is
			// exactly "Y".
			btnAddDeliveryAmonut.setSelection(alwayzDto.getPRICEADDDELIVERYCOSTYN().equals("Y"));
			txt_expprc.setText(alwayzDto.getEXPPRC());


			//상세설명 고시추가 설정
			if(alwayzDto.getCOLLECTAPPLICATIONYN().equals("Y")) {
				// Each branch calls setCollectApplication after setting the radios, so the
				// notice-category combo's enabled state matches the stored flag.
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);

				setCollectApplication();

			}else {
				btnCollectApplicationN.setSelection(true);

				setCollectApplication();
			}

			//타이틀 사용 여부
			if(alwayzDto.getTITLEYN().equals("Y")) {
				// The title-use radios have no listener, so both are set explicitly to keep the
				// pair consistent.
				btnTitleY.setSelection(true);
				btnTitleN.setSelection(false);
			}else {
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}

			//상품명 출력방법
			scb_prodNmOutput.selectValue(alwayzDto.getPRODNMOUTPUT());
			//상품명 추가글귀
			txt_prodNmAddFront.setText(alwayzDto.getPRODNMADDFRONT());
			txt_prodNmAddBack.setText(alwayzDto.getPRODNMADDBACK());
			//상세설명 추가 html 앞 뒤
			txt_prodDetailFront.setText(alwayzDto.getPRODDETAILFRONT());
			txt_prodDetailBack.setText(alwayzDto.getPRODDETAILBACK());
			scb_prodDetailOutput.selectValue(alwayzDto.getPRODDETAILOUTPUT());

			//대표사진 리사이즈
			if(alwayzDto.getCHANGESIZE().equals("Y")) {

				// The four coordinate fields are filled and enabled only when the stored flag is
				// "Y"; otherwise they stay disabled.
				btn_changesize.setSelection(true);

				txt_changesizex.setText(alwayzDto.getCHANGESIZEX());
				txt_changesizex.setEnabled(true);
				txt_changesizey.setText(alwayzDto.getCHANGESIZEY());
				txt_changesizey.setEnabled(true);
				txt_changesizew.setText(alwayzDto.getCHANGESIZEW());
				txt_changesizew.setEnabled(true);
				txt_changesizeh.setText(alwayzDto.getCHANGESIZEH());
				txt_changesizeh.setEnabled(true);
			}
			//대표사진 회전각도, 확대율
			txt_rotaion.setText(String.valueOf(alwayzDto.getANGLE()));
			txt_scaled.setText(String.valueOf(alwayzDto.getSCALEPERCENT()));

			//대표사진 좌우반전
			if(alwayzDto.getMirrorImgYN().equals("Y")) {
				btn_mirrorImgYN.setSelection(true);
			}

			//상세페이지 상단 추가
			//키워드
			if(alwayzDto.getDETAILKEYWORDB().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(alwayzDto.getDETAILKEYWORDL());
				txt_detailkeywordL.setEnabled(true);
				txt_detailkeywordR.setText(alwayzDto.getDETAILKEYWORDR());
				txt_detailkeywordR.setEnabled(true);
			}

			//상풉코드
			if(alwayzDto.getDETAILPRODUCTCODEB().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(alwayzDto.getDETAILPRODUCTCODEL());
				txt_detailproductcodeL.setEnabled(true);
				txt_detailproductcodeR.setText(alwayzDto.getDETAILPRODUCTCODER());
				txt_detailproductcodeR.setEnabled(true);
			}

			//상품명
			if(alwayzDto.getDETAILPRODUCTNAMEB().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(alwayzDto.getDETAILPRODUCTNAMEL());
				txt_detailproductnameL.setEnabled(true);
				txt_detailproductnameR.setText(alwayzDto.getDETAILPRODUCTNAMER());
				txt_detailproductnameR.setEnabled(true);
			}

			//옵션추가
			//왼쪽
			if(alwayzDto.getADDOPTIONLB().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(alwayzDto.getADDOPTIONL());
			}

			//오른쪽
			if(alwayzDto.getADDOPTIONRB().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(alwayzDto.getADDOPTIONR());
			}

			//대표사진 사이즈 변경
			txt_changesizex.setText(alwayzDto.getCHANGESIZEX());
			// The coordinates and the keyword, code, name and option texts are written again here
			// whether or not their checkbox is on, so the stored text is visible even in disabled
			// fields.
			txt_changesizey.setText(alwayzDto.getCHANGESIZEY());
			txt_changesizew.setText(alwayzDto.getCHANGESIZEW());
			txt_changesizeh.setText(alwayzDto.getCHANGESIZEH());
			//키워드
			txt_detailkeywordL.setText(String.valueOf(alwayzDto.getDETAILKEYWORDL()));
			txt_detailkeywordR.setText(String.valueOf(alwayzDto.getDETAILKEYWORDR()));
			//상품코드
			txt_detailproductcodeL.setText(String.valueOf(alwayzDto.getDETAILPRODUCTCODEL()));
			txt_detailproductcodeR.setText(String.valueOf(alwayzDto.getDETAILPRODUCTCODER()));
			//상품명
			txt_detailproductnameL.setText(String.valueOf(alwayzDto.getDETAILPRODUCTNAMEL()));
			txt_detailproductnameR.setText(String.valueOf(alwayzDto.getDETAILPRODUCTNAMER()));
			txt_addoptionl.setText(alwayzDto.getADDOPTIONL());
			txt_addoptionr.setText(alwayzDto.getADDOPTIONR());
		}
	}

	/**
	 * Copies the shop name and seller user id into the read-only fields that getCatefory reads
	 * when a category search starts.
	 */
	private void setShopCodeforCategory() {

		txt_shopnam.setText(shopOrderMstDto.getShopnm());
		txt_shopid.setText(shopOrderMstDto.getShop_userid());
	}

	/**
	 * Resolves the shop code from the displayed shop name, loads that shop's detail row, and takes
	 * its password (index 4) and auth key (index 7). It then fetches the top category level, and a
	 * loading bar stays open for the whole call.
	 */
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();
		//카테고리 조회
		try (IShopProgress loading = new ShopLoadingBar(getShell())){
			// Clearing first keeps a repeated search from appending the same top-level rows twice.
			contents.clear();
			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			// A detail row with fewer than eight entries throws on get(7). That exception and any
			// other failure here are dropped silently, leaving the top combo as it was.
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
			shopPw = shopdtl.get(4);
			authkey1 = shopdtl.get(7);

			getLargeCatefory(shopId, shopPw, shopcd, authkey1);
		} catch (Exception e) {
		}

	}

	/**
	 * Loads the middle level for one top-level code. The query DTO carries the credentials, shop
	 * code, token and catSelect "1", and the context is requested with level "2". Results go into
	 * L2_contents keyed by the top-level code, so selecting the same code again reuses the list
	 * without a query.
	 */
	protected void setCateglarge(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");

		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(token);
		dto.setSdcatemath(contents_match);
		List<List<String>> midium = new ArrayList<List<String>>();
		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					// Each returned DTO adds one [middle code, middle name] row.
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				//키 : 대분류 키 이다.
				//list : 중분류 코드와 명
				L2_contents.put(key, midium);
			} catch (Exception e) {
				// On a failure the list is not cached, so the next selection of the same code
				// queries again. The combo is still rebuilt below from the empty list.
				MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
			}
		}
		// Rows are [code, name] lists, which is why columns 0 and 1 are passed; build also
		// supplies the combo's placeholder text.
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");
	}

	/**
	 * Works like setCateglarge one level down: catSelect "2", context level "3", and a cache keyed
	 * by the middle code. It reads the current top-level selection from its combo, so the top
	 * combo must still show the parent.
	 */
	protected void setCategmidium(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");

		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(token);
		dto.setSdcatemath(contents_match);
		List<List<String>> small = new ArrayList<List<String>>();
		if(L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		}else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());

						small.add(list);

					}
				}
				// In this level the result is cached even when no context is found, so an empty
				// list is then reused for that code.
				L3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
			}
		}
		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");
	}

	/**
	 * Loads the first detail level with catSelect "3" and context level "4", and passes the top
	 * and middle selections read from their combos. Unlike the two levels above, the cache entry
	 * is written only when a context was found.
	 */
	protected void setCategsmall(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");

		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(token);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);

					}
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
			}
		}
		scb_categdetcd1.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 1 --");
	}

	/**
	 * Loads the second detail level (catSelect "4", context level "5"). It needs all three upper
	 * selections plus the key and caches by that key only.
	 */
	protected void setCategDetail(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("4");

		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(token);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L5_contents.containsKey(key)) {
			detail = L5_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "5");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd2());
						list.add(catdto.getCatdtlnm2());
						detail.add(list);
					}
					L5_contents.put(key, detail);
				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
			}
		}
		scb_categdetcd2.setCodeBind(detail, 0, 1,"CLASS_CD5").build("-- 세분류 선택 2 --");
	}

	/**
	 * Loads the third and last detail level (catSelect "5", context level "6") using every upper
	 * selection, and binds the result into the combo that has no listener.
	 */
	protected void setCategDetail2(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("5");

		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(scb_categdetcd1.getSelectionValue());
		dto.setCatdtlcd2(key);
		dto.setShopcd(shopcd);
		dto.setApikey(token);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L6_contents.containsKey(key)) {
			detail = L6_contents.get(key);
		}else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "6");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd3());
						list.add(catdto.getCatdtlnm3());
						detail.add(list);

					}
					L6_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
			}
		}
		scb_categdetcd3.setCodeBind(detail, 0, 1,"CLASS_CD6").build("-- 세분류 선택 3 --");
	}

	/**
	 * Fetches the top level with context level "1" and no catSelect value. It appends [code, name]
	 * rows to contents, which getCatefory has just cleared, then binds them with a top-level
	 * placeholder. The authkey1 parameter is not read in this method.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd,String authkey1) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		dto.setShopcd(shopCd);
		dto.setApikey(token);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd,"1");
			((IShopListener) ctx).addEventListner(this);
			// Completed receives a one-element list holding the query DTO and returns one DTO per
			// category.
			resultList = ctx.Completed(args);

			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");


		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,e.getMessage());
		}
	}

	/**
	 * Turns the current cascade selection into the saved category. It records all six codes in
	 * catDto, takes the deepest non-empty code as the category number, and looks up the full name
	 * of that number in the shop's category map. The result fields are updated only when a name is
	 * found.
	 */
	protected void categorySave() {
		// shopcd is set only by a category search, so saving before any search stops here.
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용 여부를 확인하신 후 쇼핑몰 카테고리를 선택하세요.");
			return;
		}

		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd1 = scb_categdetcd1.getSelectionValue();
			String detcd2 = scb_categdetcd2.getSelectionValue();
			String detcd3 = scb_categdetcd3.getSelectionValue();

			// catDto is changed before the checks below. It keeps the new codes when the save is
			// refused, but shopcatno is emptied then, and okPressed reads shopcatno from catDto.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm(""); //shopcatnm
			catDto.setShopcd(shopcd); //shopcd
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);//shopcatlarge    scb
			catDto.setShopmidcatcd(midcd); //shopcatmiddle    scb
			catDto.setShopsmlcatcd(smlcd); //shopcatsmall   scb
			catDto.setShopdetcatcd(detcd1); //shopcatdtl   scb
			catDto.setShopdetcatcd2(detcd2);
			catDto.setShopdetcatcd3(detcd3);
			catDto.setShopid(shopId); //shopid
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat()); //insertdt

			// 가장 하위의 선택된 분류 코드를 카테고리 번호로 사용
			String val = Arrays.asList(detcd3,detcd2,detcd1,smlcd,midcd,lagcd).stream().filter(p->!p.isEmpty()).findFirst().orElse("");
			// For example, with top "3", middle "31", small "310" and all three detail codes
			// empty, the first non-empty code is "310", and that becomes the category number.
			catDto.setShopcatno(val);

			// A missing name from the lookup is treated as an empty string, which the two checks
			// below use.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// Both empty means no level was chosen at all.
			if(fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택하세요.");
				return;
			}
			// A chosen code without a mapped name is refused, and the number is blanked so
			// okPressed's check for a saved category fails.
			if(fullname.equals("")) {
				catDto.setShopcatno("");
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
		}catch(Exception e) {
		}
	}

	/**
	 * Unchecking clears both result fields and catDto's number and name, so the saved record then
	 * has an empty category. Checking again requires a new category save before okPressed accepts
	 * it.
	 */
	protected void setcategSetting() {
		if(btn_isCategY.getSelection()) {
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
	 * Called by both ratio radios; whichever is selected is set again together with its partner's
	 * deselection.
	 */
	protected void setProductImgRatio() {
		if(btn_imgOneOnOne.getSelection()){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		
		if(btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}
	
	/**
	 * Only the enabled state changes; the typed coordinates stay in the fields whether the box is
	 * on or off.
	 */
	protected void setsizeSetting() {
		if(btn_changesize.getSelection()) {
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
	 * Each of these three methods enables or disables one pair of left and right HTML fields from
	 * its checkbox and leaves their text unchanged.
	 */
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * Unlike the paired methods above, each option method switches a single text field.
	 */
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}
	}
	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);
		}
	}

	/**
	 * 택배사에 텍스트 셋
	 */
	private void setTxt_ShippingCompany() {
		// Index 0 is the combo's "선택해주세요" prompt, so only a chosen company is copied.
		// okPressed requires this text to be non-empty.
		if(cmb_shippingCompany.getSelectionIndex() > 0) {
			// The combo's display text, not its code, is what ends up in the saved record.
			String txt = cmb_shippingCompany.getText();
			txt_shippingCompany.setText(txt);
		}
	}

	/**
	 * 배송 소요시일에 텍스트 셋
	 */
	protected void setTxt_ShippingDays() {
		// Same rule as the company: the prompt at index 0 does not update the text, and "1일"
		// is index 1.
		if(cmb_shippingDays.getSelectionIndex() > 0) {
			String txt = cmb_shippingDays.getText();
			txt_shippingDays.setText(txt);
		}
	}

	/**
	 * The size combo and both hint labels follow the "applied" radio. Called at build time, after
	 * loading and on every radio change.
	 */
	protected void setImageResize() {
		if(btnImageResizeY.getSelection()) {
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			combo.setEnabled(true);
		}else {
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			combo.setEnabled(false);
		}
	}
	
	/**
	 * The notice-category combo and its three hint labels are enabled only while "applied" is
	 * selected.
	 */
	protected void setCollectApplication() {
		if(btnCollectApplicationY.getSelection()) {
			cb_collectApplication1.setEnabled(true);
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			cb_collectApplication1.setEnabled(false);
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}

	/**
	 * Checks the fields in a fixed order, and the first failure shows a message, focuses that
	 * field and returns with the dialog still open. It then builds a new DTO from the widgets and
	 * catDto and writes it through the DAO. Parse errors during building are caught by the outer
	 * handler; the dialog closes only through super.okPressed after a nonzero DAO result.
	 */
	@Override
	protected void okPressed() {
		try {
			if(txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// A checked category box needs a category number in catDto, which comes from
			// categorySave or from the loaded record.
			if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력 후 저장 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}

			if(txt_teamPurchasePrice.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "팀 구매가를 입력하여 주시기 바랍니다.");
				txt_teamPurchasePrice.setFocus();
				return;
			}
			// The percent rule is checked by text length. "99" passes, while "100" (three
			// characters) is rejected before any number parsing.
			if(scb_teamPurchasePriceUnit.getSelectionValue().equals("percent") && txt_teamPurchasePrice.getText().trim().length() > 2) {	//팀 구매가 단위가 % 일 때
				MessageDialog.openInformation(getShell(), TITLE, "할인 타입을 '%'로 선택 시 99 이하의 숫자만 입력 가능합니다.");
				txt_teamPurchasePrice.setFocus();
				return;
			}

			if(txt_shippingCompany.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				txt_shippingCompany.setFocus();
				return;
			}
			if(txt_shippingDays.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "배송소요시일을 선택하여 주시기 바랍니다.");
				txt_shippingDays.setFocus();
				return;
			}
			if(txt_shippingFeeInfo.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "배송 비용 안내 문구를 입력하여 주시기 바랍니다.");
				txt_shippingFeeInfo.setFocus();
				return;
			}
			if(txt_deliveryFeeExJeju.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "도서산간 배송비(제주 외) 비용을 입력하여 주시기 바랍니다.");
				txt_deliveryFeeExJeju.setFocus();
				return;
			}
			if(txt_deliveryFeeInJeju.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "도서산간 배송비(제주) 비용을 입력하여 주시기 바랍니다.");
				txt_deliveryFeeInJeju.setFocus();
				return;
			}
			if(txt_returnFee.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "단순 변심 시 반품 비용을 입력하여 주시기 바랍니다.");
				txt_returnFee.setFocus();
				return;
			}
			if(txt_returnFeeInfo.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품 비용 안내 문구를 입력하여 주시기 바랍니다.");
				txt_returnFeeInfo.setFocus();
				return;
			}
			
			// Only the coordinates are checked for an exact empty string, so text made only of
			// spaces passes here.
			if(btn_changesize.getSelection()) {
				if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("")
						|| txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
			
			if(btn_detailkeyword.getSelection()) {
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}
			
			if(btn_detailproductcode.getSelection()) {
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}

			if(btn_detailproductname.getSelection()) {
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}
			
			// A fresh DTO is built rather than changing alwayzDto, so any field not set below
			// keeps the DTO's initial value.
			ShopAlwayzAdditionDto dto = new ShopAlwayzAdditionDto();

			//부가정보 제목
			dto.setTITLE(txt_title.getText());
			//쇼핑몰 코드
			dto.setSHOPCD(shopOrderMstDto.getShopid());
			
			//쇼핑몰 카테고리사용 여부
			dto.setISCATEGORY(btn_isCategY.getSelection() ? "1" : "0");
			//쇼핑몰 카테고리 대코드
			dto.setLAGCATCD(catDto.getShoplagcatcd());
			//쇼핑몰 카테고리 중코드
			dto.setMIDCATCD(catDto.getShopmidcatcd());
			//쇼핑몰 카테고리 소코드
			dto.setSMLCATCD(catDto.getShopsmlcatcd());
			//쇼핑몰 카테고리 세부코드
			dto.setDETCATCD(catDto.getShopdetcatcd());
			//쇼핑몰 카테고리 번호
			dto.setSHOPCATNO(catDto.getShopcatno());
			//쇼핑몰 카테고리 명
			dto.setSHOPCATSITENM(catDto.getShopcatsitenm());
			//기본 이미지 1:1 비율 노출
			dto.setIMGONEONONE(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			//기본 이미지 3:4 비율 노출
			dto.setIMGTHREEONFOUR(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			//이미지 리사이즈 여부
			dto.setIMAGERESIZEYN(btnImageResizeN.getSelection() ? "N" : btnImageResizeY.getSelection() ? "Y" : "");
			//리사이즈 사이즈
			if(btnImageResizeY.getSelection()) {
				// IMAGERESIZE is set only when resizing is on; otherwise the new DTO keeps its
				// initial value.
				dto.setIMAGERESIZE(scb_addImageSize.getSelectionValue());
			}

			//팀 구매가
			dto.setTEAMPURCHASEPRICE(Integer.parseInt(txt_teamPurchasePrice.getText()));
			//팀구매가 단위
			dto.setTEAMPURCHASEPRICEUNIT(scb_teamPurchasePriceUnit.getSelectionValue());

			//1인 최대 구매 개수
			dto.setPURCHASELIMITS(txt_purchaseLimits.getText().equals("") ? 10 : Integer.parseInt(txt_purchaseLimits.getText()));
			//팀 구매 인원
			dto.setTEAMDEALTHRESHOLD(txt_teamDealThreshold.getText().equals("") ? 2 : Integer.parseInt(txt_teamDealThreshold.getText()));

			//판매가 설정 -	판매자 즉시할인(%), 할인율(%), 정액할인(원), 마진율(%), 수수료율(%)
			dto.setSELLERDC(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
			// Each of the five pricing fields becomes 0 when blank. Otherwise Float.parseFloat is
			// used, and "6.0" or "6" both work.
			dto.setCOMMDC(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0"  : txt_comm.getText()));
			dto.setDCRATE(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0" : txt_dc.getText()));
			dto.setFLATDC(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0" : txt_floatdc.getText()));
			dto.setMARGINDC(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0" : txt_margin.getText()));

			//택배사
			dto.setSHIPPINGCOMPANY(txt_shippingCompany.getText());
			//배송 소요시일
			dto.setSHIPPINGDAYS(txt_shippingDays.getText());
			//배송비 안내 문구
			dto.setSHIPPINGFEEINFO(txt_shippingFeeInfo.getText());
			//도서산간배송비(제주 외), 도서 산간 배송비(제주)
			dto.setDELIVERYFEEEXJEJU(Integer.parseInt(txt_deliveryFeeExJeju.getText()));
			// Integer.parseInt fails on decimals or separators, for example "2500.5", and that
			// failure ends in the input error message with nothing saved.
			dto.setDELIVERYFEEINJEJU(Integer.parseInt(txt_deliveryFeeInJeju.getText()));
			//반품 비용, 반품 안내문구
			dto.setRETURNFEE(Integer.parseInt(txt_returnFee.getText()));
			dto.setRETURNFEEINFO(txt_returnFeeInfo.getText());

			//일괄적용 설정
			dto.setCOLLECTAPPLICATIONYN(btnCollectApplicationN.getSelection()
					? "N" : btnCollectApplicationY.getSelection() ? "Y" : "");
			//상풍정보 고시
			dto.setCOLLECTAPPLICATION(scb_collectApplication1.getSelectionValue());

			//타이틀 사용
			dto.setTITLEYN(btnTitleY.getSelection() ? "Y" : btnTitleN.getSelection() ? "N" : "");
			//상품명 출력방법
			dto.setPRODNMOUTPUT(scb_prodNmOutput.getSelectionValue());
			//상품명 글귀(앞,뒤)
			dto.setPRODNMADDFRONT(txt_prodNmAddFront.getText());
			dto.setPRODNMADDBACK(txt_prodNmAddBack.getText());
			//상세설명 추가 html(앞,뒤)
			dto.setPRODDETAILFRONT(txt_prodDetailFront.getText());
			dto.setPRODDETAILBACK(txt_prodDetailBack.getText());
			dto.setPRODDETAILOUTPUT(scb_prodDetailOutput.getSelectionValue());

			//대표사진 사이즈 변경
			dto.setCHANGESIZE(btn_changesize.getSelection() ? "Y" : "N");
			// The four coordinates are copied only when resizing is on.
			if(dto.getCHANGESIZE().equals("Y")) {
				dto.setCHANGESIZEX(txt_changesizex.getText());
				dto.setCHANGESIZEY(txt_changesizey.getText());
				dto.setCHANGESIZEW(txt_changesizew.getText());
				dto.setCHANGESIZEH(txt_changesizeh.getText());
			}
			//대표사진 회전각도
			dto.setANGLE(Double.parseDouble(txt_rotaion.getText().trim().length() == 0 ? "0" : txt_rotaion.getText()));
			//대표사진 확대율
			dto.setSCALEPERCENT(Double.parseDouble(txt_scaled.getText().trim().length() == 0 ? "0" : txt_scaled.getText()));

			//대표사진 좌우반전 사용
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");

			//상세페이지 상단 추가
			dto.setDETAILKEYWORDB(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDETAILPRODUCTCODEB(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDETAILPRODUCTNAMEB(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setADDOPTIONLB(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setADDOPTIONRB(btn_addoptionr.getSelection() ? "Y" : "N");

			// The left and right HTML texts are saved only for checked options, matching the
			// validation above.
			if(dto.getDETAILKEYWORDB().equals("Y")) {
				dto.setDETAILKEYWORDL(txt_detailkeywordL.getText());
				dto.setDETAILKEYWORDR(txt_detailkeywordR.getText());
			}
			if(dto.getDETAILPRODUCTCODEB().equals("Y")) {
				dto.setDETAILPRODUCTCODEL(txt_detailproductcodeL.getText());
				dto.setDETAILPRODUCTCODER(txt_detailproductcodeR.getText());
			}
			if(dto.getDETAILPRODUCTNAMEB().equals("Y")) {
				dto.setDETAILPRODUCTNAMEL(txt_detailproductnameL.getText());
				dto.setDETAILPRODUCTNAMER(txt_detailproductnameR.getText());
			}
			if(dto.getADDOPTIONLB().equals("Y")) {
				dto.setADDOPTIONL(txt_addoptionl.getText());
			}
			if(dto.getADDOPTIONRB().equals("Y")) {
				dto.setADDOPTIONR(txt_addoptionr.getText());
			}

			// When copying, the id and sequence given to the eight-argument constructor take
			// precedence; otherwise both come from the shop order.
			if(status != null && status.equals("copy")) {
				if(shopSeq != null && shoppingId != null) {
					dto.setSHOPSEQ(shopSeq);
					dto.setSHOPID(shoppingId);
				}else {
					dto.setSHOPSEQ(shopOrderMstDto.getShopseq());
					dto.setSHOPID(shopOrderMstDto.getShop_userid());
				}
			}else {
				dto.setSHOPSEQ(shopOrderMstDto.getShopseq());
				dto.setSHOPID(shopOrderMstDto.getShop_userid());
			}
			// The company number comes from the current user session, not from the shop order.
			dto.setCOMPNO(YDMASessonUtil.getUserInfo().getCompno());

			// The delivery-cost flag and extra amount are saved last, the amount as raw text.
			dto.setPRICEADDDELIVERYCOSTYN(btnAddDeliveryAmonut.getSelection() ? "Y" : "N");

			dto.setEXPPRC(txt_expprc.getText());

			// Errors inside the DAO calls have their own message that separates database failures
			// from input errors.
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// No record passed in means a new insert under a fresh sequence number.
				if(alwayzDto == null) {
					// The new row uses the returned number plus one; for example, a returned 4
					// saves the record as 5.
					int seq = dao.getSeqNumber(dto.getSHOPCD());
					int result = dao.ShopAddrDtlAlwayzInsert(dto.getSHOPCD(), dto, seq + 1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				} else {
					// Only "modify" and "copy" lead to a save. Any other status falls through both
					// branches with no write and the dialog left open.
					if(status.equals("modify")) {
						int result = dao.ShopAddrDtlAlwayzUpdate(dto.getSHOPCD(), dto, alwayzDto.getSEQ());
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					}else if(status.equals("copy")){
						// Copy mode inserts a new row the same way as a new record, so the
						// original row stays unchanged.
						int seq = dao.getSeqNumber(dto.getSHOPCD());
						int result = dao.ShopAddrDtlAlwayzInsert(dto.getSHOPCD(), dto, seq + 1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}
				}
			} catch (Exception e) {
				// After a DAO exception the dialog stays open with the entered values, so the user
				// can retry.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다\n"+e.getMessage());
			}
		} catch (Exception e1) {
			// Reached mainly by number-parsing failures while the DTO is built; nothing has been
			// written at that point.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n"+e1.getMessage());
		}

	}

	/**
	 * Only delegates to the default cancel handling.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Looks up a help article address for the shop id and opens a browser only when one is found.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", shopOrderMstDto.getShopid());
		if(url != null)
			YDMAHttpUtil.browser(url);
	}
	/**
	 * Routes the three button ids to their handlers; any other id is ignored.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch(buttonId) {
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
	 * Creates help, save and close buttons, none of them the default button, so pressing Enter
	 * does not trigger a save.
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

	protected void setShippingDays() {
		// Builds ten items with codes "1" to "10" and day labels; for example, i = 3 gives code
		// "3" and label "3일".
		List<CodeItem> datas = IntStream.rangeClosed(1, 10).mapToObj(i -> new CodeItem(String.valueOf(i),(i+"일"))	).collect(Collectors.toList());
		scb_shippingDays.setDataSource(datas);
	}

	/**
	 * Sends a GET request to the marketplace courier endpoint with the shop token in the
	 * x-access-token header, then reads a JSON object whose "status" field decides success. The
	 * courier list is rebuilt only when that status is 200.
	 */
	private void getExpress() throws IOException {
		// 올웨이즈 택배사 목록 조회 API
		String uri = "https://alwayz-seller-back.ilevit.com/sellers/shipping-companies";

		// HTTP errors and non-JSON content types are not thrown by Jsoup here, so the body is
		// always parsed and checked below.
		Connection.Response rs = Jsoup.connect(uri)
				.header("Connection", "keep-alive")
				.header("x-access-token", token)
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36")
				.method(Connection.Method.GET)
				.ignoreHttpErrors(true)
				.ignoreContentType(true)
				.followRedirects(true)
				.execute();

		JsonParser jsonParser = new JsonParser();
		JsonObject jsonObject;
		int status;
		// Parse failures and a missing or non-numeric status field are wrapped in an IOException,
		// which init reports in a message.
		try {
			jsonObject = (JsonObject) jsonParser.parse(rs.body());
			status = jsonObject.get("status").getAsInt();
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
		// For any other status the method returns quietly, leaving the courier combo empty, and
		// okPressed's courier check then blocks saving.
		if(status == 200) {
			JsonArray jsonArray = (JsonArray) jsonObject.get("data");
			shopDeliveryList = new ArrayList<>();


			for(int i = 0; i < jsonArray.size(); i++) {
				JsonObject data = (JsonObject) jsonArray.get(i);

				ShopDeliveryDto shopDeliveryDto = new ShopDeliveryDto();
				// Each array entry needs shippingCompanyCode and shippingCompanyName; the code
				// becomes the combo value and the name its label.
				shopDeliveryDto.setDlvID(data.get("shippingCompanyCode").getAsString());
				shopDeliveryDto.setDivNM(data.get("shippingCompanyName").getAsString());
				// shopcd here is whatever the field holds at call time. During init that is still
				// the initial empty string, because no category search has run yet.
				shopDeliveryDto.setShopCd(shopcd);

				shopDeliveryList.add(shopDeliveryDto);
			}
			// The combo receives codes and names in the order of the response.
			List<CodeItem> datas = shopDeliveryList.stream().map(p->new CodeItem(p.getDlvID(), p.getDivNM())).collect(Collectors.toList());
			scb_shippingCompany.setDataSource(datas);
		}
	}
	/**
	 * The title is set before delegating to the superclass.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);

		super.configureShell(newShell);
	}

	/**
	 * Both listener methods have empty bodies, so registering this dialog with the category
	 * contexts has no visible effect.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}
	@Override
	public void onEvent(String val) {
	}
}
