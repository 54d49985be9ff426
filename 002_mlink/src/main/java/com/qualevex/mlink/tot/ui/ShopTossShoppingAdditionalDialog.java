/*
 * Builds and runs a four-tab JFace dialog that edits one set of marketplace add-on settings and
 * writes it through ShoppingMallDao. The settings cover category, images, pricing, delivery and
 * exchange templates, product notice options, and title and detail text options. A constructor
 * stores the order-master row, an optional existing settings DTO and a status string.
 * createDialogArea then builds every widget, calls init to fetch delivery locations and templates
 * over HTTP and copy the existing DTO into the widgets, and runs the enable/visibility helpers so
 * the controls match the loaded values. The category combos form a cascade: a search loads the
 * first level, each selection fetches the next level through ShopCategoryContext and caches it per
 * parent code, and categorySave commits the choice into catDto. okPressed validates the widgets,
 * fills a fresh DTO from them, and inserts or updates a row depending on whether an existing DTO
 * was given and on status.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import java.awt.event.FocusEvent;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Besides the dialog behavior inherited from CommandDialog, it implements IShopListener so it can
 * register itself on each category command, and the AWT FocusListener; the methods of both
 * interfaces are empty near the end of the class.
 */
public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	/**
	 * The existing settings row being edited or copied; null means a new record. init copies it
	 * into the widgets only when it is non-null, and okPressed inserts when it is null and
	 * otherwise reads its getSeq for an update.
	 */
	ShopProductTossShoppingAdditionDto tossDto;

	/**
	 * Order-master row for the shop account. It supplies the shop name and user id for the
	 * category search fields, the merchant id and login for the HTTP template fetch, the shop id
	 * used as shop code and sequence key on save, and the id for the help-article lookup.
	 */
	private ShopOrderMstDto shopOrderMstDto;
	/**
	 * Compared against "copy" and "modify": "copy" appends a suffix to the loaded title and saves
	 * as a new row, while "modify" updates the row of tossDto. The first constructor leaves it
	 * null.
	 */
	String status;

	/**
	 * shopSeq and shoppingId are used on save only when status is "copy" and both are non-null;
	 * then they replace the order master's sequence and user id, so the copy is stored under the
	 * account passed in by the opener.
	 */
	private String shopSeq;
	private String shoppingId;
	/**
	 * Maps a location id to display text and is filled by getTemplate from two endpoints: delivery
	 * locations contribute their name, exchange-refund locations their address. Both share this
	 * one map, so if the two sets reuse an id, the exchange-refund loop, which runs second,
	 * overwrites the entry. setTemplate and getTemplate use it to turn a template's numeric
	 * location id into readable text.
	 */
	private Map<Integer, String> locationMap = new HashMap<Integer, String>();
	String TITLE = "토스쇼핑 부가정보 관리"; // 다이얼로그 타이틀
	private Text txt_title;
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	/**
	 * Progress indicator handed in by the opener; createDialogArea closes it once the widgets are
	 * built and the initial data is loaded, ignoring any error from the close call.
	 */
	private IShopProgress loading;
	// #########################################################
	// 토스 부가 정보
	private Combo cb_adImg;
	Label lblNewLabel_108;
	Composite composite_105;
	// 상품명출력
	Label lblNewLabel_110;
	// 상세설명 출력
	Label lblNewLabel_111;
	// 상세서명 상하삽입
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	// 상세설명 프레임
	Label lblNewLabel_114;
	Label label_47;

	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	Button btn_thumbN;
	Button btn_thumbY;
	Button btn_adN;
	Button btn_adY;
	Combo cb_prodnmoutput;
	Combo cb_proddetailendoutput;
	Text txt_minDeliveryElapsedDay;
	Text txt_maxDeliveryElapsedDay;
	Button btn_normalDeliveryMethod;
	Button btn_todayDeliveryMethod;
	Button btn_groupDeliveryY;
	Button btn_groupDeliveryN;
	Text txt_groupDelivery;
	Text txt_groupDeliveryNo;
	Button btn_free;
	Button btn_pay;
	Button btn_conditionalFree;
	Button btn_canBeDeliveredLongDistanceY;
	Button btn_canBeDeliveredLongDistanceN;
	Text txt_jejuDeliveryCost;
	Text txt_longDistanceDeliveryCost;
	Text txt_applicationTermDescription;
	Text txt_bothWaysDeliveryCost;
	Text txt_applicationImpossibleCaseDescription;
	// 상품명 출력
	Combo cb_prodNmOutput;
	private ShopCombo scb_prodnmoutput; // 상품명 출력
	private ShopCombo scb_proddetailoutput; // 상세설명 출력

	private Text txt_prodnmstart; // 상품명 시작
	private Text txt_prodnmend; // 상품명 끝
	private Text txt_remarkstart; // 상세서명 시작
	private Text txt_remarkend; // 상세설명 끝

	private Button btn_changesize; // 썸네일 변경 여부
	private Text txt_changesizex; // 썸네일 변경 사이즈 x
	private Text txt_changesizey; // 썸네일 변경 사이즈 y
	private Text txt_changesizew; // 썸네일 변경 사이즈 w
	private Text txt_changesizeh; // 썸네일 변경 사이즈 h
	private Text txt_rotaion; // 회전
	private Text txt_scaled; // 축소/확대
	private Text txt_detailkeywordL; // 상세설명 출력 키워드
	private Text txt_detailkeywordR; // 상세설명 출력 키워드 내용

	private Button btn_detailkeyword; // 상세설명 키워드 사용
	private Button btn_detailproductcode; // 상세설명 상품 코드 사용
	private Text txt_detailproductcodeL; // 상세설명 출력 상품 코드
	private Text txt_detailproductcodeR; // 상세설명 출력 상품 코드 내용
	private Button btn_detailproductname; // 상세설명 상품명 사용
	private Text txt_detailproductnameL; // 상세설명 출력 상품명
	private Text txt_detailproductnameR; // 상세설명 출력 상품명 내용
	private Button btn_addoptionl; // 추가옵션 좌측 출력 사용
	private Button btn_addoptionr; // 추가옵션 우측 출력 사용
	private Text txt_addoptionl; // 추가옵션 좌측 출력 내용위치
	private Text txt_addoptionr; // 추가옵션 우측 출력 내용위치
	private Button btn_removeImgTextYN; // 이미지 텍스트 제거
	private Button btn_mirrorImgYN; // 이미지 좌우 반전
	private Button btn_imgTextExcludeYN; // 이미지 텍스트 제외
	public Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Composite composite151;

	/**
	 * First-level category rows, each a two-element list [code, name]. getCategory clears it
	 * before every search, so repeated searches do not append duplicate rows to the large-category
	 * combo.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Marketplace code resolved from the shop name by getCategory. It stays empty until a search
	 * runs, and categorySave refuses to save while it is empty.
	 */
	private String shopcd = "";
	/**
	 * The account details below are read by getCategory: the user id from the read-only field, and
	 * the password, API key and auth key from fixed positions of the shop detail row. They are
	 * copied into every category request DTO.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Passed unchanged to each category request through setSdcatemath.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	// --------------- 카테고리 샵코드에 따른 카테고리 정보 ----------------------
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * Per-level caches, together with L2_contents above. The key is the code chosen on the parent
	 * level and the value is the list of child rows [code, name] fetched for it. Entries are only
	 * ever added, so a parent code seen once is answered from memory for the rest of the dialog
	 * without another request.
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<String, List<List<String>>>();

	/**
	 * Each ShopCombo wraps the SWT combo declared below and maps item text to a code;
	 * getSelectionValue returns the code of the chosen item, which drives the next level's request
	 * and categorySave.
	 */
	private ShopCombo scb_categlagcd; // 대분류
	private ShopCombo scb_categmidcd; // 중분류
	private ShopCombo scb_categsmlcd; // 소분류
	private ShopCombo scb_categdetcd; // 세분류 1
	private ShopCombo scb_categdetcd2; // 세분류 2
	private ShopCombo scb_categdetcd3; // 세분류 3

	private Combo cb_lagcate; // 대분류
	private Combo cb_midcate; // 중분류
	private Combo cb_smlcate; // 소분류
	private Combo cb_detcate; // 세분류 1
	private Combo cb_detcate2; // 세분류 2
	private Combo cb_detcate3; // 세분류 3
	private Button btnCategoryQuery; // 카테고리 조회

	/**
	 * Category number and full name shown after a successful categorySave and cleared when the
	 * category checkbox is turned off. Both are public, and this dialog itself is passed to
	 * ShopSearchToCategoryNameView.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	/**
	 * Holds the saved category. init fills it from tossDto, categorySave overwrites it from the
	 * combos, setcategSetting clears its number and name, and okPressed copies its codes, number
	 * and name into the new DTO. okPressed also blocks saving when the category checkbox is on but
	 * this number is empty.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();

	Button  btnCollectApplicationN ;
	Button  btnCollectApplicationY ;
	Combo cb_collectApplication1;
	ShopCombo scb_collectApplication1;


	Button btnTitleY;
	Button btnTitleN;

	//배송템플릿 번호(상품 상세정보 안에서)
	Combo cmb_deliveryTemplate;
	ShopCombo scb_deliveryTemplate;

	//교환/반품 템플릿 번호(상품 상세정보 안에서)
	Combo cmb_exchangeOrReturnTemplate;
	ShopCombo scb_exchangeOrReturnTemplate;

	Text txt_exchangeOrReturn;
	Text txt_exchangeOrReturnNo;

	Text txt_returnCost;
	Text txt_exchangeCost;

	Label lblNewLabel_179;
	Label lblNewLabel_180;
	Label lblNewLabel_181;


	private Button btnCategoryQuery_1;


	/**
	 * Delivery templates in the order they came from the server. getTemplate binds the combo from
	 * this same list, and setTemplate maps combo index n to list entry n-1, treating index 0 as no
	 * template.
	 */
	List<ShopProductTossShoppingAdditionDto> deliveryTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();


	/**
	 * Exchange/refund templates, indexed against their combo the same way as deliveryTemplateList.
	 */
	List<ShopProductTossShoppingAdditionDto> exchangeOrReturnTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();

	/**
	 * When checked, okPressed saves "Y" plus the amount typed in txt_expprc; when unchecked it
	 * saves "N" and an amount of "0".
	 */
	Button btnAddDeliveryAmonut;


	Text txt_expprc;
	Button btn_isUserSaleYN;
	Text txt_isUserSalePercent;

	Button btn_useProductDeliveryInfo;
	Button btn_useadditionalDeliveryInfo;
	Text txt_basic_deilvery_fee;

	Label lbl_expprc;
	Label lbl_basic_delivery_fee;

	Label lbl_won;

	/**
	 * Free-purchase threshold for conditional free delivery. It is visible only while the
	 * conditional option is selected, but okPressed checks and parses it whatever the fee type, so
	 * it must hold digits; a new record starts it at "0".
	 */
	Text txt_conditional_deilvery_fee;
	Label lbl_conditionalDeliveryInfo;
	Label lbl_conditionalDeliveryInfo2;
	Label lbl_conditional_hideText;
	/**
	 * Create the dialog.
	 */

	public ShopTossShoppingAdditionalDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String shopSeq2, IShopProgress loading2) {
		// Used by the product-set opener. No status or shopping id is set, so status stays null
		// and okPressed takes the shop sequence and user id from the order master.
		super(shell);
		shopOrderMstDto = data;
		tossDto = selectDto;
		shopSeq = shopSeq2;
		loading = loading2;
	}

	public ShopTossShoppingAdditionalDialog(Shell opener, ProductSetDialog productSetDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String status, IShopProgress loading, String shoppingId2, String shopSeq2) {
		// Full form: besides the status it records the shopping id and shop sequence that
		// okPressed uses when a copy is saved under another account.
		super(opener);
		shopOrderMstDto = data;
		tossDto = selectDto;
		this.loading = loading;
		this.status = status;
		this.shoppingId = shoppingId2;
		this.shopSeq = shopSeq2;
	}

	public ShopTossShoppingAdditionalDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String status, IShopProgress loading2) {
		// Opened from the additional-send dialog. It sets status but neither shopSeq nor
		// shoppingId, so a copy falls back to the order master's account on save.
		super(shell);
		shopOrderMstDto = data;
		tossDto = selectDto;
		this.status =	status;
		loading = loading2;
	}


	
	/**
	 * Builds the four tabs (basic info, delivery, product notice, and header/footer with image
	 * options) inside one TabFolder; each tab is a ScrolledComposite whose content is sized after
	 * its rows exist. Data loading and enable-state syncing follow at the end, in a fixed order:
	 * init's selectValue calls need the template combos filled, and the later helpers read the
	 * selections init has just made.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 기본정보설정
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Each tab's scrolled area expands to fill the tab and gets setMinSize from its content's
		// computed size, so scrollbars appear once the window is smaller than the rows.
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		
		tabItem.setControl(scrolledComposite_1);
		
		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_1.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		//기본정보 시작	
		Composite composite_103 = new Composite(composite_1, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		composite_103.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_103.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_105 = new Label(composite_103, SWT.NONE);
		GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_105.widthHint = 300;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setText("* 부가정보이름");
		lblNewLabel_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_105.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));	
		lblNewLabel_105.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
	
		Composite composite_104 = new Composite(composite_103, SWT.NONE);
		composite_104.setLayout(new GridLayout(1, false));
		composite_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_104.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_title = new Text(composite_104, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_15 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_15.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_c14.setLayout(new GridLayout(2, false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		//카테고리
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		lblNewLabel_291.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		
		Composite composite_15 = new Composite(composite_c14, SWT.NONE);
		composite_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_15.setLayout(new GridLayout(4, false));
		// Turning this off disables the whole category area and, through setcategSetting, clears
		// the saved category number and name.
		btn_isCategY = new Button(composite_15, SWT.CHECK);
		
		btn_isCategY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		
		Label label_46 = new Label(composite_15, SWT.NONE);
		Label label_45 = new Label(composite_15, SWT.NONE);
		Label label_44 = new Label(composite_15, SWT.NONE);

		// Seven-column grid holding the shop fields, the search buttons, the six level combos and
		// the result fields. setcategSetting enables or disables this one composite instead of
		// each child.
		composite151 = new Composite(composite_15, SWT.NONE);
		composite151.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite151.setLayout(new GridLayout(7, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Read-only copies of the shop name and user id from the order master; getCategory reads
		// them back to resolve the shop code and account details.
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

		//카테고리 검색
		btnCategoryQuery = new Button(composite151, SWT.NONE);
		GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategoryQuery.heightHint = 25;
		btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getCategory();
			}
		});
		
		//카테고리 검색2
		btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnCategoryQuery_1.heightHint = 25;
		btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
		btnCategoryQuery_1.setText("카테고리 검색");
		btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openSearchToCategoryName();
			}
		});
		
		//대분류
		Label label_50 = new Label(composite151, SWT.NONE);
		
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);	
		// Selecting a large category fetches or reuses the middle-level rows for its code. Any
		// exception thrown on the way is swallowed here (a null code, for instance, makes the
		// Hashtable lookup throw), so the middle combo simply stays as it was.
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					setCateglarge(scb_categlagcd.getSelectionValue());
				} catch (Exception ex) {}
			}
		});
		
		// The wrapper is created after the listener is attached but before any selection can
		// happen, so the listener's reference to scb_categlagcd is set by the time it runs. The
		// lower levels follow the same order.
		scb_categlagcd = new ShopCombo(cb_lagcate);
		
		//중분류
		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
		cb_midcate.select(0);	
		cb_midcate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategmidium(scb_categmidcd.getSelectionValue());
				} catch (Exception ex) {}
			}
		});
		
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		//소분류
		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
		cb_smlcate.select(0);	
		cb_smlcate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategsmall(scb_categsmlcd.getSelectionValue());
				} catch (Exception ex) {}
			}
		});	
		
		scb_categsmlcd = new ShopCombo(cb_smlcate);

		//세분류
		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
		cb_detcate.select(0);	
		cb_detcate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategDetail(scb_categdetcd.getSelectionValue());
				} catch (Exception ex) {}
			}
		});
		
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		//카테고리 저장
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave_1.heightHint = 25;
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCategorySave_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				categorySave();
			}
		});
		
		//세분류2
		cb_detcate2 = new Combo(composite151, SWT.NONE);
		cb_detcate2.setItems(new String[] {"-- 세분류 선택 2 --"});
		cb_detcate2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_detcate2.select(0);		
		cb_detcate2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					setCategDetail2(scb_categdetcd2.getSelectionValue());
				} catch (Exception ex) {}
			}
		});
		
		scb_categdetcd2 = new ShopCombo(cb_detcate2);
		
		//세분류3
		cb_detcate3 = new Combo(composite151, SWT.NONE);
		cb_detcate3.setItems(new String[] {"-- 세분류 선택 3 --"});
		cb_detcate3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_detcate3.select(0);	
		
		scb_categdetcd3 = new ShopCombo(cb_detcate3);		

		// 쇼핑몰 카테고리명
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
		
		// 쇼핑몰 카테고리 번호
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		Label label_cate = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_cate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_cate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_pdImg1 = new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(3, false));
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
		composite_pdImg2.setLayout(new GridLayout(5, false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// The 1:1 and 3:4 radios both call setProductImgRatio. The 3:4 option is created disabled,
		// so users cannot pick it; a disabled button can still be selected by code, which init
		// does for a saved 3:4 setting.
		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		btn_imgOneOnOne.setSelection(true);
		btn_imgOneOnOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.setEnabled(false);
		btn_imgThreeOnFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(4, false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg2.setText("- png,jpg,jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_37 = new Composite(composite_1, SWT.NONE);
		
		composite_37.setLayout(new GridLayout(2, false));
		GridData gd_composite_37 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_37.heightHint = 83;
		composite_37.setLayoutData(gd_composite_37);
		composite_37.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//광고이미지 시작
		Label lblNewLabel_adImg = new Label(composite_37, SWT.NONE);
		
		GridData gd_lblNewLabel_adImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gd_lblNewLabel_adImg.widthHint = 300;
		lblNewLabel_adImg.setLayoutData(gd_lblNewLabel_adImg);
		lblNewLabel_adImg.setText("광고 이미지");
		lblNewLabel_adImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_adImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
	
		Composite composite_38 = new Composite(composite_37, SWT.NONE);
		composite_38.setLayout(new GridLayout(2, false));
		composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_38.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The ad image choice also drives the ad-resize radios through setAdImg: "사용함" selects the
		// yes radio and any other item the no radio. okPressed saves both the combo text and that
		// radio's state.
		cb_adImg = new Combo(composite_38, SWT.NONE);
		GridData gd_cb_adImg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_adImg.widthHint = 97;
		cb_adImg.setLayoutData(gd_cb_adImg);
		cb_adImg.setText("사용안함");
		cb_adImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		cb_adImg.setItems(new String[] {"사용안함", "사용함"});
		cb_adImg.select(0);
		cb_adImg.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setAdImg();
			}
		});
		
		new Label(composite_38, SWT.NONE);
		Label lblNewLabel_33 = new Label(composite_38, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_33.setText("- 최소 크기: 600 x 240 | 2.5:1 비율로 반영됩니다.");
		lblNewLabel_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_33.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label = new Label(composite_38, SWT.NONE);
		label.setText("- 기본정보의 이미지 중 광고에 노출될 이미지를 선택해주세요.");
		label.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_38, SWT.NONE);
		Label label_29 = new Label(composite_37, SWT.NONE);

		//광고이미지 끝
		
		
		Label label_14 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_14.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_39 = new Composite(composite_1, SWT.NONE);
		
		composite_39.setLayout(new GridLayout(2, false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_39.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//이미지 리사이즈 시작
		Label lblNewLabel_resizeImg = new Label(composite_39, SWT.NONE);
		
		GridData gd_lblNewLabel_resizeImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		gd_lblNewLabel_resizeImg.widthHint = 300;
		lblNewLabel_resizeImg.setLayoutData(gd_lblNewLabel_resizeImg);
		lblNewLabel_resizeImg.setText("이미지 리사이즈");
		lblNewLabel_resizeImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_resizeImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_40 = new Composite(composite_39, SWT.NONE);
		composite_40.setLayout(new GridLayout(1, false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblThumbnailResize = new Label(composite_40, SWT.NONE);
		lblThumbnailResize.setText("썸네일 이미지 리사이즈");
		lblThumbnailResize.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite = new Composite(composite_40, SWT.NONE);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Both thumbnail-resize radios start disabled with "no" selected, so their state comes
		// from this default or from init's saved flag; okPressed saves the yes radio's state.
		btn_thumbN = new Button(composite, SWT.RADIO);
		btn_thumbN.setBounds(0, 0, 69, 16);
		btn_thumbN.setText("사용안함");
		btn_thumbN.setSelection(true);
		btn_thumbN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_thumbN.setEnabled(false);
		
		btn_thumbY = new Button(composite, SWT.RADIO);
		btn_thumbY.setBounds(74, 0, 57, 16);
		btn_thumbY.setText("사용함");
		btn_thumbY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_thumbY.setEnabled(false);
		btn_thumbY.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resizeThumbnail();
			}
		});
		btn_thumbN.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resizeThumbnail();
			}
		});
		
		Label lblThumbnailGuide = new Label(composite_40, SWT.NONE);
		lblThumbnailGuide.setText("- 썸네일 이미지 리사이징 시 600x600 사이즈로 리사이징됩니다.");
		lblThumbnailGuide.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblThumbnailGuide.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_41 = new Composite(composite_39, SWT.NONE);
		composite_41.setLayout(new GridLayout(1, false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblAdResize = new Label(composite_41, SWT.NONE);
		lblAdResize.setText("광고 이미지 리사이즈");
		lblAdResize.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_3 = new Composite(composite_41, SWT.NONE);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The ad-resize radios are never enabled anywhere in this class; their selection comes
		// from the ad image combo through setAdImg and from init.
		btn_adN = new Button(composite_3, SWT.RADIO);
		btn_adN.setBounds(0, 0, 69, 16);
		btn_adN.setText("사용안함");
		btn_adN.setSelection(true);
		btn_adN.setEnabled(false);
		btn_adN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_adY = new Button(composite_3, SWT.RADIO);
		btn_adY.setBounds(74, 0, 57, 16);
		btn_adY.setText("사용함");
		btn_adY.setEnabled(false);
		btn_adY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_adY.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resizeAD();
			}
		});
		btn_adN.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				resizeAD();
			}
		});
		
		Label lblAdGuide = new Label(composite_41, SWT.NONE);
		lblAdGuide.setText("- 광고 이미지 리사이징 시 600x240 사이즈로 리사이징됩니다.   ");
		lblAdGuide.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblAdGuide.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_16 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_16.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//사용자 할인율 시작
		Composite composite_userSale = new Composite(composite_1, SWT.NONE);
		
		composite_userSale.setLayout(new GridLayout(2, false));
		composite_userSale.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_userSale.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_userSale = new Label(composite_userSale, SWT.NONE);
		GridData gd_lbl_userSale = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_userSale.widthHint = 300;
		lbl_userSale.setLayoutData(gd_lbl_userSale);
		lbl_userSale.setText("사용자 할인율 설정");
		lbl_userSale.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_userSale.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));	
	
		Composite composite_userSaleR = new Composite(composite_userSale, SWT.NONE);
		composite_userSaleR.setLayout(new GridLayout(5, false));
		GridData gd_composite_userSaleR = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_userSaleR.widthHint = 685;
		composite_userSaleR.setLayoutData(gd_composite_userSaleR);
		composite_userSaleR.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Checking enables the percent field through useUserSale; okPressed stores the flag and
		// parses the percent whether the box is checked or not.
		btn_isUserSaleYN = new Button(composite_userSaleR, SWT.CHECK);
		btn_isUserSaleYN.setText("사용자 할인율 사용");
		btn_isUserSaleYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_isUserSaleYN.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				useUserSale();
			}
		});
		
		txt_isUserSalePercent = new Text(composite_userSaleR, SWT.BORDER);
		GridData gd_txt_isUserSalePercent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_isUserSalePercent.widthHint = 128;
		txt_isUserSalePercent.setLayoutData(gd_txt_isUserSalePercent);
		// Keeps the percent field to whole numbers from 0 to 49. setText inside a modify listener
		// fires the listener again, so after non-digits are stripped, the cleaned text is checked
		// on the next pass. Example: typing "3a" becomes "3" and passes, while typing "50" empties
		// the field. An empty field later makes okPressed's Integer.parseInt fail, which lands in
		// its outer catch and shows the input-error message.
		txt_isUserSalePercent.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				String input = txt_isUserSalePercent.getText();
				// 숫자가 아닌 값이 포함되어 있는지 확인
				if (!input.matches("\\d*")) {
					// 숫자가 아닌 값을 제거
					String numericText = input.replaceAll("[^0-9]", "");
					txt_isUserSalePercent.setText(numericText);
					return;
				}
				if (!input.isEmpty()) {
					// 0부터 49까지의 값 체크
					int value = Integer.parseInt(input);
					// Out-of-range values are replaced by an empty string rather than clamped, so
					// "75" does not become "49".
					if (value < 0 || value > 49) {
						txt_isUserSalePercent.setText("");
					}
				}
			}
		});
		// Set after the listener is attached, so this default also goes through the digit and
		// range check.
		txt_isUserSalePercent.setText("0");
		txt_isUserSalePercent.setEnabled(false);
		Label ss = new Label(composite_userSaleR, SWT.NONE);
		ss.setText("%");
		ss.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label ss2 = new Label(composite_userSaleR, SWT.NONE);
		ss2.setText(" - 사용 시 정상가에서 % 할인이 적용된 금액이 옵션가로 제공됩니다.");
		ss2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		ss2.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		
		new Label(composite_userSaleR, SWT.NONE);
		//사용자 할인율 끝
		
		Label label_1622 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1622.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_1622.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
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
		
		composite_105 = new Composite(composite_40, SWT.NONE);
		composite_105.setLayout(new GridLayout(5, false));
		GridData gd_composite_105 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_105.widthHint = 685;
		composite_105.setLayoutData(gd_composite_105);
		composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_110 = new Label(composite_105, SWT.NONE);
		lblNewLabel_110.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_110 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_110.widthHint = 128;
		lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
		lblNewLabel_110.setText("판매자 즉시할인(%)");
		lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		lblNewLabel_111 = new Label(composite_105, SWT.NONE);
		lblNewLabel_111.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_111.widthHint = 128;
		lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
		lblNewLabel_111.setText("할인율(%)");
		lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		lblNewLabel_112 = new Label(composite_105, SWT.NONE);
		lblNewLabel_112.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_112.widthHint = 128;
		lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
		lblNewLabel_112.setText("정액할인(원)");
		lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		lblNewLabel_113 = new Label(composite_105, SWT.NONE);
		lblNewLabel_113.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_113.widthHint = 128;
		lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
		lblNewLabel_113.setText("마진율(%)");
		lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		lblNewLabel_114 = new Label(composite_105, SWT.NONE);
		lblNewLabel_114.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_114.widthHint = 128;
		lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
		lblNewLabel_114.setText("수수료율(%)");
		lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The seller, rate and flat discount fields are read-only and only show values from
		// tossDto. okPressed parses all five discount fields as floats, treating blank text as 0.
		txt_insdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_insdiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_insdiscount.widthHint = 128;
		txt_insdiscount.setLayoutData(gd_txt_insdiscount);
		
		txt_ratediscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_ratediscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_flatdiscount = new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_flatdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Margin and commission rates are editable and default to 10.0 and 11.0 for a new record;
		// init replaces them from tossDto.
		txt_margindiscount = new Text(composite_105, SWT.BORDER);
		txt_margindiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_margindiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_margindiscount.setText("10.0");
		
		txt_commdiscount = new Text(composite_105, SWT.BORDER);
		txt_commdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_commdiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_commdiscount.setText("11.0");
		
		// The minimum size is taken after every row of this tab is added, so the whole form stays
		// reachable by scrolling.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		//기본정보 설정 끝
		
		//배송정보설정
		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		ScrolledComposite scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		Composite composite_2 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_2.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_78 = new Label(composite_2, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_78.setText("배송정보 설정");
		lblNewLabel_78.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_78.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		
		Composite composite_76 = new Composite(composite_2, SWT.NONE);
		
		composite_76.setLayout(new GridLayout(2, false));
		composite_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_76.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_76 = new Label(composite_76, SWT.NONE);
		GridData gd_lblNewLabel_76 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_76.widthHint = 300;
		lblNewLabel_76.setLayoutData(gd_lblNewLabel_76);
		lblNewLabel_76.setText("배송");
		lblNewLabel_76.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_76.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		Composite composite_77 = new Composite(composite_76, SWT.NONE);
		composite_77.setLayout(new GridLayout(1, false));
		
		GridData gd_composite_77 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_77.heightHint = 610;
		composite_77.setLayoutData(gd_composite_77);
		composite_77.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblTemplate = new Label(composite_77, SWT.NONE);
		lblTemplate.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblTemplate.setText("템플릿 선택");
		lblTemplate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// Starts with a placeholder item at index 0. getTemplate hands the fetched templates to
		// the wrapper through setDataSource, and picking one copies that template's delivery
		// settings into the fields below via setTemplate.
		cmb_deliveryTemplate = new Combo(composite_77, SWT.DROP_DOWN);
		GridData gd_comboTemplate = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_comboTemplate.widthHint = 200;
		cmb_deliveryTemplate.setLayoutData(gd_comboTemplate);
		cmb_deliveryTemplate.add("조회중..");
		scb_deliveryTemplate = new ShopCombo(cmb_deliveryTemplate);
		cmb_deliveryTemplate.select(0);
		cmb_deliveryTemplate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setTemplate("delivery-templates");
			}
		});
		
		Label lblDeliveryMethod = new Label(composite_77, SWT.NONE);
		lblDeliveryMethod.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblDeliveryMethod.setText("배송 방식");
		lblDeliveryMethod.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblDeliveryMethodGuide = new Label(composite_77, SWT.NONE);
		lblDeliveryMethodGuide.setText("- 토스쇼핑에서 준비중인 기능으로 오늘 출고로 설정해도 아직은 고객에게 노출되지 않습니다.");
		lblDeliveryMethodGuide.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblDeliveryMethodGuide.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite deliveryMethodComposite = new Composite(composite_77, SWT.NONE);
		//rowLayout
		deliveryMethodComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		deliveryMethodComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		btn_normalDeliveryMethod = new Button(deliveryMethodComposite, SWT.RADIO);
		btn_normalDeliveryMethod.setLayoutData(new RowData(100, SWT.DEFAULT));
		btn_normalDeliveryMethod.setText("일반배송");
		btn_normalDeliveryMethod.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_normalDeliveryMethod.setSelection(true);
				
		// Today-shipping is created disabled and normal shipping is preselected; okPressed reads
		// neither radio.
		btn_todayDeliveryMethod = new Button(deliveryMethodComposite, SWT.RADIO);
		btn_todayDeliveryMethod.setText("오늘출고");
		btn_todayDeliveryMethod.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_todayDeliveryMethod.setEnabled(false);
		
		new Label(composite_77, SWT.NONE);
		
		Label lblGroupDelivery = new Label(composite_77, SWT.NONE);
		lblGroupDelivery.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblGroupDelivery.setText("배송비 묶음");
		lblGroupDelivery.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//배송비 묶음 라디오버튼 컴포지트
		Composite groupDeliveryComposite = new Composite(composite_77, SWT.NONE);
		groupDeliveryComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		groupDeliveryComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The group-delivery radios and the two fields after them are also set by setTemplate from
		// the chosen template. okPressed saves the yes radio as the flag and the two texts as
		// group name and location id.
		btn_groupDeliveryY = new Button(groupDeliveryComposite, SWT.RADIO);
		btn_groupDeliveryY.setText("가능");
		btn_groupDeliveryY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_groupDeliveryN = new Button(groupDeliveryComposite, SWT.RADIO);
		btn_groupDeliveryN.setText("불가능");
		btn_groupDeliveryN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblGroupDeliveryName = new Label(composite_77, SWT.NONE);
		lblGroupDeliveryName.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblGroupDeliveryName.setText("묶음 그룹");
		lblGroupDeliveryName.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite deliveryGroupComposite = new Composite(composite_77, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);

		deliveryGroupComposite.setLayout(layout);
		deliveryGroupComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_groupDelivery = new Text(deliveryGroupComposite, SWT.BORDER);
		GridData gd_txt_groupDelivery = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_txt_groupDelivery.widthHint = 200;
		txt_groupDelivery.setLayoutData(gd_txt_groupDelivery);
		
		txt_groupDeliveryNo = new Text(deliveryGroupComposite, SWT.BORDER);
		GridData gd_txt_groupDeliveryNo = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_txt_groupDeliveryNo.widthHint = 70;
		txt_groupDeliveryNo.setLayoutData(gd_txt_groupDeliveryNo);

		new Label(composite_77, SWT.NONE);
		
		Label lblDeliveryType = new Label(composite_77, SWT.NONE);
		lblDeliveryType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblDeliveryType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblDeliveryType.setText("배송비 유형");
		lblDeliveryType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite deliveryTypeComposite = new Composite(composite_77, SWT.NONE);
		deliveryTypeComposite.setLayout(new RowLayout(SWT.VERTICAL));
		deliveryTypeComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite test = new Composite(deliveryTypeComposite, SWT.NONE);
		test.setLayoutData(new RowData(377, SWT.DEFAULT));
		test.setLayout(new RowLayout(SWT.HORIZONTAL));
		test.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Chooses between this dialog's delivery fee settings and the product's own.
		// setDeliverycostsetting disables the fee-type radios and base fee when the product option
		// is picked, and okPressed saves "Y" only for the additional-info option.
		btn_useadditionalDeliveryInfo = new Button(test, SWT.RADIO);
		btn_useadditionalDeliveryInfo.setLayoutData(new RowData(100, SWT.DEFAULT));
		btn_useadditionalDeliveryInfo.setText("부가정보사용");
		btn_useadditionalDeliveryInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useadditionalDeliveryInfo.setSelection(true);
		btn_useadditionalDeliveryInfo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDeliverycostsetting();
			}
		});
		
		btn_useProductDeliveryInfo = new Button(test, SWT.RADIO);
		btn_useProductDeliveryInfo.setText("상품정보사용");
		btn_useProductDeliveryInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useProductDeliveryInfo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDeliverycostsetting();
			}
		});
		
		Composite btnComposite = new Composite(deliveryTypeComposite, SWT.NONE);
		btnComposite.setLayoutData(new RowData(376, SWT.DEFAULT));
		btnComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		btnComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Free, paid and conditional free map to delivery type codes F, P and C in okPressed. Each
		// selection re-runs setDeliverycostsetting, which enables the base fee or shows the
		// conditional row.
		btn_free = new Button(btnComposite, SWT.RADIO);
		btn_free.setLayoutData(new RowData(100, SWT.DEFAULT));
		btn_free.setText("무료배송");
		btn_free.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_free.setSelection(true);
		btn_free.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDeliverycostsetting();
			}
		});
		
		btn_pay = new Button(btnComposite, SWT.RADIO);
		btn_pay.setLayoutData(new RowData(101, SWT.DEFAULT));
		btn_pay.setText("유료배송");
		btn_pay.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pay.setEnabled(true);
		btn_pay.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDeliverycostsetting();
			}
		});
		
		btn_conditionalFree = new Button(btnComposite, SWT.RADIO);
		btn_conditionalFree.setText("조건부 무료배송");
		btn_conditionalFree.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_conditionalFree.setEnabled(true);
		btn_conditionalFree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDeliverycostsetting();
			}
		});
		
		Composite btnTextComposite = new Composite(deliveryTypeComposite, SWT.NONE);
		btnTextComposite.setLayoutData(new RowData(478, SWT.DEFAULT));
		btnTextComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Null layout: the base-fee label, text field and unit label are placed with fixed pixel
		// bounds, and so is the conditional row below.
		btnTextComposite.setLayout(null);
		// btn_pay 옆에 표시될 라벨

		lbl_basic_delivery_fee = new Label(btnTextComposite, SWT.NONE);
		lbl_basic_delivery_fee.setBounds(0, 0, 68, 15);
		lbl_basic_delivery_fee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_basic_delivery_fee.setText("기본 배송비 ");
		
		txt_basic_deilvery_fee = new Text(btnTextComposite, SWT.BORDER);
		txt_basic_deilvery_fee.setBounds(91, 0, 79, 21);

		// 원 라벨
		lbl_won = new Label(btnTextComposite, SWT.NONE);
		lbl_won.setBounds(173, 0, 16, 15);
		lbl_won.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_won.setText(" 원");
		  
		Composite btnConditionalComposite = new Composite(deliveryTypeComposite, SWT.NONE);
		btnConditionalComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnConditionalComposite.setLayout(null);
		  
		  // 조건부 무료 배송조건 라벨  
		lbl_conditionalDeliveryInfo = new Label(btnConditionalComposite, SWT.NONE);
		lbl_conditionalDeliveryInfo.setBounds(3, 3, 86, 15);
		lbl_conditionalDeliveryInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_conditionalDeliveryInfo.setText("무료 배송 조건  ");
		  
		  // 조건부 무료조건금액 텍스트 필드 
		txt_conditional_deilvery_fee = new Text(btnConditionalComposite, SWT.BORDER);
		txt_conditional_deilvery_fee.setBounds(93, 3, 80, 21);
		
		 // " 원 이상 구매 무료 조건 미충족시 위 기본 배송비 부과" 라벨
		lbl_conditionalDeliveryInfo2 = new Label(btnConditionalComposite, SWT.NONE);
		lbl_conditionalDeliveryInfo2.setBounds(172, 3, 302, 15);
		lbl_conditionalDeliveryInfo2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_conditionalDeliveryInfo2.setText(" 원 이상 구매 무료 조건 미충족시 위 기본 배송비 부과");

		 // "조건부 무료 조건금액을 입력해주세요." 라벨
		lbl_conditional_hideText = new Label(deliveryTypeComposite, SWT.NONE);
		lbl_conditional_hideText.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_conditional_hideText.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lbl_conditional_hideText.setText(" - 조건부 무료 조건금액을 입력해주세요.");
		  
		Label priceAddDeliverFee = new Label(composite_77, SWT.NONE);
		priceAddDeliverFee.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		priceAddDeliverFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		priceAddDeliverFee.setText("원가에 배송비 추가");
			
		Composite priceAddDeliveryFeeComposite = new Composite(composite_77, SWT.NONE);
		priceAddDeliveryFeeComposite.setLayout(new GridLayout(3, false));
		priceAddDeliveryFeeComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		btnAddDeliveryAmonut = new Button(priceAddDeliveryFeeComposite, SWT.CHECK);
		GridData gd_btn_addDeliveryAmount = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_btn_addDeliveryAmount.widthHint = 85;
		btnAddDeliveryAmonut.setLayoutData(gd_btn_addDeliveryAmount);
		btnAddDeliveryAmonut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnAddDeliveryAmonut.setText("상품가격에 ");
		btnAddDeliveryAmonut.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only the checked state enables the amount field and its unit label, and the
				// information box appears only when checking, not when unchecking.
				if(btnAddDeliveryAmonut.getSelection()) {
					MessageDialog.openInformation(getShell(), "배송비무료", "※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고 싶으시면 값을 \"9999\"로 입력해주세요.\n상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
					txt_expprc.setEnabled(true);
					lbl_expprc.setEnabled(true);
				}
				else {
					txt_expprc.setEnabled(false);
					lbl_expprc.setEnabled(false);
				}	
			}
		});
		
		// Starts disabled. okPressed still requires digits here even when the checkbox is off, and
		// in that case it saves "0" instead of the text.
		txt_expprc = new Text(priceAddDeliveryFeeComposite, SWT.BORDER);
		GridData gd_txt_expprc = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_txt_expprc.widthHint = 79;
		txt_expprc.setLayoutData(gd_txt_expprc);
		txt_expprc.setEnabled(false);

		
		lbl_expprc = new Label(priceAddDeliveryFeeComposite, SWT.NONE);
		lbl_expprc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_expprc.setText(" 원 추가");
		
		
		Label lbl_deliveryInfo = new Label(priceAddDeliveryFeeComposite, SWT.NONE);
		lbl_deliveryInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lbl_deliveryInfo.setText(" - 상품가격 버튼 체크 시 원가에 선택한 배송비가 추가되며, 체크 해제 시 원가 기준으로만 마진이 처리됩니다.");

		GridData gd_lbl_deliveryInfo = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		lbl_deliveryInfo.setLayoutData(gd_lbl_deliveryInfo);

		Label lblLongDistance = new Label(composite_77, SWT.NONE);
		lblLongDistance.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblLongDistance.setText("제주/도서산간 배송 여부");
		lblLongDistance.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


		Composite radioComposite = new Composite(composite_77, SWT.NONE);
		//rowLayout
		radioComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		radioComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// The long-distance radios and the Jeju and remote-area costs below are filled by
		// setTemplate. When a template does not allow such delivery, the cost fields are disabled
		// and emptied, and okPressed then skips parsing them.
		btn_canBeDeliveredLongDistanceY = new Button(radioComposite, SWT.RADIO);
		btn_canBeDeliveredLongDistanceY.setLayoutData(new RowData(100, SWT.DEFAULT));
		btn_canBeDeliveredLongDistanceY.setText("가능");
		btn_canBeDeliveredLongDistanceY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		btn_canBeDeliveredLongDistanceN = new Button(radioComposite, SWT.RADIO);
		btn_canBeDeliveredLongDistanceN.setText("불가능");
		btn_canBeDeliveredLongDistanceN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite jejuLongComposite = new Composite(composite_77, SWT.NONE);
		jejuLongComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		jejuLongComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		  
		Label lblJejuCost = new Label(jejuLongComposite, SWT.NONE);
		lblJejuCost.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblJejuCost.setText("제주 배송시 추가되는 금액");
		lblJejuCost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblLongDistanceCost = new Label(jejuLongComposite, SWT.NONE);
		lblLongDistanceCost.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblLongDistanceCost.setText("                      도서산간 배송시 추가되는 금액");
		lblLongDistanceCost.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));		

		Composite composite_4 = new Composite(composite_77, SWT.NONE);
		composite_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_4.widthHint = 497;
		composite_4.setLayoutData(gd_composite_4);
		composite_4.setLayout(new GridLayout(5, false));
		
		// Both surcharge fields must hold plain integers when non-empty, since okPressed parses
		// them with Integer.parseInt; other text ends in its outer catch.
		txt_jejuDeliveryCost = new Text(composite_4, SWT.BORDER);
		GridData gd_txt_jejuDeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuDeliveryCost.widthHint = 115;
		txt_jejuDeliveryCost.setLayoutData(gd_txt_jejuDeliveryCost);
		
		Label lblNewLabel_1 = new Label(composite_4, SWT.NONE);
		lblNewLabel_1.setText("원");
		lblNewLabel_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_2 = new Label(composite_4, SWT.NONE);
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_lblNewLabel_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 87;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		
		txt_longDistanceDeliveryCost = new Text(composite_4, SWT.BORDER);
		GridData gd_txtLongDistanceCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtLongDistanceCost.widthHint = 115;
		txt_longDistanceDeliveryCost.setLayoutData(gd_txtLongDistanceCost);
		
		Label lblNewLabel_1_1 = new Label(composite_4, SWT.NONE);
		lblNewLabel_1_1.setText("원");
		lblNewLabel_1_1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_17 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_17.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_78 = new Composite(composite_2, SWT.NONE);
		
		composite_78.setLayout(new GridLayout(2, false));
		composite_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_78.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_79 = new Label(composite_78, SWT.NONE);
		GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_79.widthHint = 300;
		lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
		lblNewLabel_79.setText("* 교환 · 반품");
		lblNewLabel_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_79.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));	
		lblNewLabel_79.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Composite composite_79 = new Composite(composite_78, SWT.NONE);
		composite_79.setLayout(new GridLayout(1, false));
		composite_79.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_79.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblTemplate2 = new Label(composite_79, SWT.NONE);
		lblTemplate2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblTemplate2.setText("템플릿 선택");
		lblTemplate2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// Placeholder at index 0 like the delivery template combo; a selection fills the exchange
		// location, the return and exchange fees and the application term via setTemplate.
		cmb_exchangeOrReturnTemplate = new Combo(composite_79, SWT.DROP_DOWN);
		GridData gd_comboTemplate2 = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_comboTemplate2.widthHint = 200;
		cmb_exchangeOrReturnTemplate.setLayoutData(gd_comboTemplate2);
		cmb_exchangeOrReturnTemplate.add("조회중..");
		scb_exchangeOrReturnTemplate = new ShopCombo(cmb_exchangeOrReturnTemplate);
		cmb_exchangeOrReturnTemplate.select(0);
		cmb_exchangeOrReturnTemplate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setTemplate("exchange-refund-templates");
			}
		});
		
		Label lblExchangeOrReturn = new Label(composite_79, SWT.NONE);
		lblExchangeOrReturn.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblExchangeOrReturn.setText("교환·반품지");
		lblExchangeOrReturn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite exchangeRefundGroupComposite = new Composite(composite_79, SWT.NONE);
		GridLayout layout2 = new GridLayout(2, false);
		exchangeRefundGroupComposite.setLayout(layout2);
		exchangeRefundGroupComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Location name for exchange/refund, with its id in the narrow field beside it; okPressed
		// requires the name to be non-blank.
		txt_exchangeOrReturn = new Text(exchangeRefundGroupComposite, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_txt_exchangeOrReturn = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gd_txt_exchangeOrReturn.widthHint = 340;
		txt_exchangeOrReturn.setLayoutData(gd_txt_exchangeOrReturn);
		
		txt_exchangeOrReturnNo = new Text(exchangeRefundGroupComposite, SWT.BORDER);
		GridData gd_txt_exchangeOrReturnNo = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_txt_exchangeOrReturnNo.widthHint = 70;
		txt_exchangeOrReturnNo.setLayoutData(gd_txt_exchangeOrReturnNo);

		Composite exchangeOrReturnComposite = new Composite(composite_79, SWT.NONE);
		exchangeOrReturnComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		exchangeOrReturnComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblReturn = new Label(exchangeOrReturnComposite, SWT.NONE);
		lblReturn.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblReturn.setText("반품 배송비(편도)");
		lblReturn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblExchange = new Label(exchangeOrReturnComposite, SWT.NONE);
		lblExchange.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblExchange.setText("                                  교환 배송비(왕복)");
		lblExchange.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite exchangeOrReturnComposite2 = new Composite(composite_79, SWT.NONE);
		exchangeOrReturnComposite2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_exchangeOrReturnComposite2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_exchangeOrReturnComposite2.widthHint = 497;
		exchangeOrReturnComposite2.setLayoutData(gd_exchangeOrReturnComposite2);
		exchangeOrReturnComposite2.setLayout(new GridLayout(5, false));
		
		// Return (one-way) and exchange (round-trip) fees. okPressed requires both to be non-blank
		// and parses them as integers, so non-numeric text ends in the outer catch's input-error
		// message.
		txt_returnCost = new Text(exchangeOrReturnComposite2, SWT.BORDER);
		GridData gd_txt_returnCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_returnCost.widthHint = 115;
		txt_returnCost.setLayoutData(gd_txt_returnCost);
		
		Label lblNewLabel_101 = new Label(exchangeOrReturnComposite2, SWT.NONE);
		lblNewLabel_101.setText("원");
		lblNewLabel_101.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_lblNewLabel_8 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 87;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_8);
		
		Label label_8 = new Label(exchangeOrReturnComposite2, SWT.NONE);
		label_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_label_8 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_8.widthHint = 88;
		label_8.setLayoutData(gd_label_8);
		
		txt_exchangeCost = new Text(exchangeOrReturnComposite2, SWT.BORDER);
		GridData gd_txt_exchangeCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_exchangeCost.widthHint = 115;
		txt_exchangeCost.setLayoutData(gd_txt_exchangeCost);
		
		Label lblNewLabel_102 = new Label(exchangeOrReturnComposite2, SWT.NONE);
		lblNewLabel_102.setText("원");
		lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));


		Label lblApplicationTerm = new Label(composite_79, SWT.NONE);
		lblApplicationTerm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblApplicationTerm.setText("신청 가능 기간");
		lblApplicationTerm.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Required by okPressed; the hint text inside the empty field shows an example of the
		// expected wording.
		txt_applicationTermDescription = new Text(composite_79, SWT.BORDER);
		GridData gd_txtApplicationTerm = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gd_txtApplicationTerm.widthHint = 434;
		txt_applicationTermDescription.setLayoutData(gd_txtApplicationTerm);
		txt_applicationTermDescription.setMessage("예: 상품 수령일로부터 3일 이내");
		scrolledComposite_2.setContent(composite_2);
		scrolledComposite_2.setMinSize(composite_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		//배송정보설정 끝
		
		//상품정보고시설정
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		final ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		Composite composite_66 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_66.setLayout(new GridLayout(2, false));
		
		Label label_75 = new Label(composite_66, SWT.NONE);
		GridData gd_label_75 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_75.widthHint = 1166;
		label_75.setLayoutData(gd_label_75);
		label_75.setText("상품정보고시 설정");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		Label lblNewLabel_178 = new Label(composite_66, SWT.NONE);
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setText("일괄적용 설정");
		
		Composite composite_67 = new Composite(composite_66, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		
		// The collective-application radios enable or disable the notice category combo and its
		// hint labels through setCollectApplication. okPressed saves Y or N from the yes radio
		// together with the combo's value.
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationN.setText("[상세정보 별도표기] 적용 안함");
		btnCollectApplicationN.setSelection(true);
		btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});

		btnCollectApplicationY = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationY.setText("[상세정보 별도표기] 적용함");
		btnCollectApplicationY.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});
		
		Composite composite_68 = new Composite(composite_67, SWT.NONE);
		composite_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_68.setLayout(new GridLayout(1, false));
		
		// In this class the combo receives only its placeholder item, whose value is an empty
		// string.
		cb_collectApplication1 = new Combo(composite_68, SWT.NONE);
		cb_collectApplication1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scb_collectApplication1 = new ShopCombo(cb_collectApplication1);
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
		
		Label label_76 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_76 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_76.widthHint = 1166;
		label_76.setLayoutData(gd_label_76);
		
		Label lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setText("타이틀 사용여부");
		
		Composite composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
	
		// Title usage radios; okPressed saves "Y", "N", or an empty string when neither is
		// selected.
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");

		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");
		btnTitleN.setSelection(true);
		
		Label lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나누어진 상품정보고시의 타이틀(제목) 사용 여부를 설정합니다.");

		Label lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 -> 품명:sampleshop / 모델명:P0001");

		Label lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 -> 275mm / 8cm");
		
		scrolledComposite_3.setContent(composite_66);
		scrolledComposite_3.setMinSize(composite_66.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		//상품정보고시설정 끝
		
		//머리말설정
		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		final ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
		
		Composite composite_75 = new Composite(scrolledComposite_4, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));
		
		Label label_82 = new Label(composite_75, SWT.NONE);
		GridData gd_label_82 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_82.widthHint = 1166;
		label_82.setLayoutData(gd_label_82);
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		Label lblNewLabel_203 = new Label(composite_75, SWT.NONE);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);
		lblNewLabel_203.setText("상품명 출력방법");
			
		cb_prodNmOutput = new Combo(composite_75, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_14.widthHint = 208;
		cb_prodNmOutput.setLayoutData(gd_combo_14);
		// The display texts map to codes "1" to "6"; init selects by the saved code and okPressed
		// saves the selected code.
		scb_prodnmoutput = new ShopCombo(cb_prodNmOutput);
		scb_prodnmoutput.add("상품명", "1", 0);
		scb_prodnmoutput.add("모델명", "2", 1);
		scb_prodnmoutput.add("상품명(모델명)", "3", 2);
		scb_prodnmoutput.add("(모델명)상품명", "4", 3);
		scb_prodnmoutput.add("상품명(공백)모델명", "5", 4);
		scb_prodnmoutput.add("모델명(공백)상품명", "6", 5);
		scb_prodnmoutput.select(0);
		
		Label label_83 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_83 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_83.widthHint = 1166;
		label_83.setLayoutData(gd_label_83);
		
		Label lblNewLabel_204 = new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_204.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		txt_prodnmstart = new Text(composite_75, SWT.BORDER);
		GridData gd_text_60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_60.widthHint = 330;
		txt_prodnmstart.setLayoutData(gd_text_60);
		
		Label lblNewLabel_205 = new Label(composite_75, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		Label lblNewLabel_206 = new Label(composite_75, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		Label label_84 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_84 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_84.widthHint = 1166;
		label_84.setLayoutData(gd_label_84);

		Label lblNewLabel_207 = new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		txt_prodnmend = new Text(composite_75, SWT.BORDER);
		GridData gd_text_61 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_61.widthHint = 330;
		txt_prodnmend.setLayoutData(gd_text_61);
		new Label(composite_75, SWT.NONE);
		
		Label lblNewLabel_208 = new Label(composite_75, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		new Label(composite_75, SWT.NONE);

		Label lblNewLabel_209 = new Label(composite_75, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		Label label_85 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_85 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_85.widthHint = 1166;
		label_85.setLayoutData(gd_label_85);

		Label lblNewLabel_21 = new Label(composite_75, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 214, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");
		
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.widthHint = 771;
		composite_9.setLayoutData(gd_composite_9);
		composite_9.setLayout(null);
		
		//대표사진 사이즈 변경 CheckBox
		btn_changesize = new Button(composite_9, SWT.CHECK);
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표 사진 변경");
		btn_changesize.addSelectionListener(new SelectionAdapter() {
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

		Label lblNewLabel_599 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599.setBounds(408, 29, 59, 15);
		lblNewLabel_599.setText("회전각도 : ");

		// Rotation and scale stay editable at all times and are saved as raw text, independent of
		// the size checkbox.
		txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(472, 26, 102, 21);
		
		Label lblNewLabel_599_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599_1.setBounds(579, 29, 43, 15);
		lblNewLabel_599_1.setText("확대율 :");

		txt_scaled = new Text(composite_9, SWT.BORDER);
		txt_scaled.setBounds(627, 26, 100, 21);
		new Label(composite_75, SWT.NONE);

		Label lblNewLabel5 = new Label(composite_75, SWT.NONE);
		lblNewLabel5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel5.setText("- 대표 사진 변경 기능 사용 시 체크박스를 선택해 주세요.");
		new Label(composite_75, SWT.NONE);

		Label label_552 = new Label(composite_75, SWT.NONE);
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setText("- 해당 기능을 사용할 경우, 상품 등록 처리 시간이 길어질 수 있습니다.");
		
		Label label_11 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Label label_6 = new Label(composite_75, SWT.NONE);
		label_6.setText("대표사진 좌우반전 기능 사용 여부");
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		// The three image checkboxes (mirror, text removal, exclude images containing text) are
		// saved as Y/N flags, and init restores each from tossDto.
		btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");


		new Label(composite_75, SWT.NONE);
		Label label_7 = new Label(composite_75, SWT.NONE);
		label_7.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_75, SWT.NONE);
		Label label_19 = new Label(composite_75, SWT.NONE);
		label_19.setText("- 해당 기능을 사용할 경우, 상품 등록 처리 시간이 길어질 수 있습니다.");
		label_19.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_5 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Label label_2 = new Label(composite_75, SWT.NONE);
		label_2.setText("이미지 텍스트 제거 여부");
		label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_removeImgTextYN = new Button(composite_75, SWT.CHECK);
		btn_removeImgTextYN.setText("이미지 텍스트 제거 사용");

		new Label(composite_75, SWT.NONE);
		Label label_3 = new Label(composite_75, SWT.NONE);
		label_3.setText("- 상품의 썸네일에 있는 텍스트를 제거합니다.");
		label_3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_75, SWT.NONE);
		Label label_4 = new Label(composite_75, SWT.NONE);
		label_4.setText("- 해당 기능을 사용할 경우, 상품 등록 처리 시간이 길어질 수 있습니다.");
		label_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_9 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Label label_10 = new Label(composite_75, SWT.NONE);
		label_10.setText("텍스트 포함 이미지 등록 제외 여부");
		label_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_imgTextExcludeYN = new Button(composite_75, SWT.CHECK);
		btn_imgTextExcludeYN.setText("등록 제외 사용");

		
		new Label(composite_75, SWT.NONE);
		Label label_13 = new Label(composite_75, SWT.NONE);
		label_13.setText("- 이미지에 텍스트가 포함되어 있는 경우 등록 리스트에서 제외합니다.");
		label_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_75, SWT.NONE);
		Label label_18 = new Label(composite_75, SWT.NONE);
		label_18.setText("- 해당 기능을 사용할 경우, 상품 등록 처리 시간이 길어질 수 있습니다.");
		label_18.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_1 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Composite composite_11 = new Composite(composite_75, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_27 = new Label(composite_11, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");
		
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		// Each of the three rows pairs a left and a right HTML field with a checkbox between them.
		// Checking enables the pair (setdetailSetting, setdetailSetting1, setdetailSetting2), and
		// okPressed then requires both sides to be non-empty and saves them.
		txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
		GridData gd_label_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_label_19.widthHint = 482;
		txt_detailkeywordL.setLayoutData(gd_label_19);
		txt_detailkeywordL.setEnabled(false);
		
		btn_detailkeyword = new Button(composite_34, SWT.CHECK);

		btn_detailkeyword.setText("키워드");
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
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
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();
			}
		});
		
		txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_detailproductnameR.setEnabled(false);

		new Label(composite_75, SWT.NONE);
		Label lblNewLabel_51 = new Label(composite_75, SWT.NONE);
		lblNewLabel_51.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_51.setText("- 키워드 / 상품코드 / 상품명 상세페이지 상단 추가 기능 사용 시 체크박스를 선택해 주세요.");
		
		Label label_12 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Label lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");
		
		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayout(new GridLayout(1, false));
		
		// HTML placed before the detail description; it is saved exactly as typed, with no
		// validation.
		txt_remarkstart = new Text(composite_76, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL);
		GridData gd_text_62 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_62.widthHint = 500;
		gd_text_62.heightHint = 98;
		txt_remarkstart.setLayoutData(gd_text_62);
		
		Label lblNewLabel_211 = new Label(composite_76, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_211.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML입니다. (입력하지 않아도 됩니다.)");
		
		Label lblNewLabel_212 = new Label(composite_76, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_212.setText("- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		Label label_86 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_86.widthHint = 1166;
		label_86.setLayoutData(gd_label_86);

		Label label_87 = new Label(composite_75, SWT.NONE);
		label_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_87.setText("상품상세설명\n뒷부분 추가내용");
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_77 = new Composite(composite_75, SWT.NONE);
		composite_77.setLayout(new GridLayout(1, false));
		
		txt_remarkend = new Text(composite_77, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL);
		GridData gd_text_63 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_63.widthHint = 500;
		gd_text_63.heightHint = 124;
		txt_remarkend.setLayoutData(gd_text_63);
		
		Label label_88 = new Label(composite_77, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_89 = new Label(composite_77, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_90 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_90.widthHint = 1166;
		label_90.setLayoutData(gd_label_90);

		Label lblNewLabel_213 = new Label(composite_75, SWT.NONE);
		lblNewLabel_213.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒷부분 출력위치");
		
		composite_78 = new Composite(composite_75, SWT.NONE);
		composite_78.setLayout(new GridLayout(1, false));
		
		Combo cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 276;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		// Chooses which of three detail sections receives the trailing text; the codes "1" to "3"
		// are what gets saved.
		scb_proddetailoutput = new ShopCombo(cb_prodDetailOutput);
		scb_proddetailoutput.add("1번 상세설명 [상세설명(필수)뒷부분", "1", 0);
		scb_proddetailoutput.add("2번 상세설명 [추가상세설명]뒷부분", "2", 1);
		scb_proddetailoutput.add("3번 상세설명 [광고/홍보]뒷부분", "3", 2);
		scb_proddetailoutput.select(0);
		
		Label lblNewLabel_214 = new Label(composite_75, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입 되는 부분을 설정합니다.");
		
		Label label_91 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_91 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_91.widthHint = 1166;
		label_91.setLayoutData(gd_label_91);
		
		// The minimum size is taken from composite_75 after the option-add rows below exist.
		scrolledComposite_4.setContent(composite_75);
		//머리말설정 끝
		
		//옵션추가설정
		Composite composite_35 = new Composite(composite_75, SWT.NONE);
		composite_35.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_28 = new Label(composite_35, SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_28.setText("옵션 추가");
		
		Composite composite_36 = new Composite(composite_75, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));
		
		// The left and right option checkboxes toggle their text fields through setoptionSetting
		// and setoptionSetting2; okPressed saves a text only while its box is checked.
		btn_addoptionl = new Button(composite_36, SWT.CHECK);
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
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
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting2();
			}
		});
		
		txt_addoptionr = new Text(composite_36, SWT.BORDER);
		txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scrolledComposite_4.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		//초기화
		init();
		// init above has already loaded the templates and copied tossDto into the widgets. The
		// calls from here on read those selections to set enable states and dependent fields, so
		// they must stay after it.
		setShopCodeforCategory();
		setCollectApplication();
		resizeThumbnail();
		resizeAD();
		// Re-applies whatever template each combo now shows. When init selected a saved template
		// id that exists, this copies that template's group, fee and location values over the ones
		// init just loaded from tossDto.
		setTemplate("delivery-templates");
		setTemplate("exchange-refund-templates");
		// Runs even when no template is selected, so the fee widgets match the current radio state
		// either way.
		setDeliverycostsetting();
		// Same enable rule as the checkbox listener, applied here to the state init restored.
		if(btnAddDeliveryAmonut.getSelection()) {
			txt_expprc.setEnabled(true);
			lbl_expprc.setEnabled(true);
		}
		else {
			txt_expprc.setEnabled(false);
			lbl_expprc.setEnabled(false);
		}
		
		
		
		// The opener's progress indicator stays up through the HTTP template fetch in init and is
		// closed only now; a failure to close is ignored so the dialog still opens.
		try {
    		loading.close();
    	}catch(Exception ex) {}
		return container;
	}
	/**
	 * Loads the template data first, then, when an existing row was given, copies its fields into
	 * the widgets. For a new record it only seeds the numeric delivery fields and the extra amount
	 * with "0", so okPressed's digit checks pass without typing.
	 */
	private void init() {
		// Must run before the selectValue calls below, which look up the saved template ids in the
		// combos this call fills.
		getTemplate();
		if (tossDto != null) {
			// A copy keeps the source's values but marks the title, so the new row is
			// distinguishable from the original in lists.
			if (status.equals("copy")) {
				txt_title.setText(tossDto.getTitle() + " -복사본-");	
			} else {
				txt_title.setText(tossDto.getTitle());	
			}							

			// Only "1" and "0" change the checkbox; any other saved value leaves it unchecked as
			// created.
			switch (tossDto.getIsCategory()) {
			case "1":
				btn_isCategY.setSelection(true);
				break;
			case "0":
				btn_isCategY.setSelection(false);
				break;
			default:
				break;
			}
			// catDto receives the saved category codes, number and name, so saving without
			// touching the category keeps them.
			txt_categNo.setText(tossDto.getShopcatno());
			txt_shopcatsitenm.setText(tossDto.getShopcatsitenm());
			catDto.setShoplagcatcd(tossDto.getLagcatcd());
			catDto.setShopmidcatcd(tossDto.getMidcatcd());
			catDto.setShopsmlcatcd(tossDto.getSmlcatcd());
			catDto.setShopdetcatcd(tossDto.getDetcatcd());
			catDto.setShopcatno(tossDto.getShopcatno());
			catDto.setShopcatsitenm(tossDto.getShopcatsitenm());
			if(tossDto.getImgOneOnOne().equals("Y")){
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			else{
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			if(tossDto.getImgThreeOnFour().equals("Y")){
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			else{
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			// The saved ad-resize flag also sets the ad image combo; both radios stay disabled in
			// either branch.
			if(tossDto.getResizeADYN().equals("Y")){
				cb_adImg.select(1);
				btn_adY.setSelection(true);
				btn_adY.setEnabled(false);
				btn_adN.setSelection(false);
				btn_adN.setEnabled(false);
			}
			else{
				cb_adImg.select(0);
				btn_adY.setSelection(false);
				btn_adY.setEnabled(false);
				btn_adN.setSelection(true);
				btn_adN.setEnabled(false);
			}
			if(tossDto.getResizeThumbnailYN().equals("Y")){
				btn_thumbY.setSelection(true);
				btn_thumbN.setSelection(false);
			}
			else{
				btn_thumbY.setSelection(false);
				btn_thumbN.setSelection(true);
			}
			// Numeric values are shown with String.valueOf, so a float rate appears in Java's
			// default text form, for example 10.0.
			txt_insdiscount.setText(String.valueOf(tossDto.getSellerdc()));
			txt_ratediscount.setText(String.valueOf(tossDto.getDcrate()));
			txt_flatdiscount.setText(String.valueOf(tossDto.getFlatdc()));
			txt_margindiscount.setText(String.valueOf(tossDto.getMargindc()));
			txt_commdiscount.setText(String.valueOf(tossDto.getCommdc()));

			// selectValue matches the saved template id against the codes getTemplate bound. The
			// template's own values are applied later, when createDialogArea calls setTemplate.
			scb_deliveryTemplate.selectValue(tossDto.getDelivery_temp_id());
			btn_normalDeliveryMethod.setSelection(true);
			// Group-delivery state, location and remote-delivery values come from the saved row
			// here; setTemplate may replace them once createDialogArea applies the selected
			// template.
			btn_groupDeliveryY.setSelection(tossDto.IsGroupDelivery());

			txt_groupDelivery.setText(tossDto.getGroupDeliveryName());
			txt_groupDeliveryNo.setText(tossDto.getLocationId());
			btn_canBeDeliveredLongDistanceY.setSelection(tossDto.isCanBeDeliveredLongDistance());		
			txt_longDistanceDeliveryCost.setText(String.valueOf(tossDto.getLongDistanceDeliveryCost()));
			txt_jejuDeliveryCost.setText(String.valueOf(tossDto.getJejuDeliveryFee()));
			scb_exchangeOrReturnTemplate.selectValue(tossDto.getExchangeOrReturn_temp_id());
			txt_exchangeOrReturn.setText(tossDto.getRefundExchangeName());
			txt_exchangeOrReturnNo.setText(tossDto.getRefundExchangeLocationId());
			txt_applicationTermDescription.setText(tossDto.getApplicationTermDescription());
			txt_returnCost.setText(String.valueOf(tossDto.getBothWaysDeliveryCost()));
			txt_exchangeCost.setText(String.valueOf(tossDto.getExchangeRoundTripDeliveryFee()));


			if(btn_free.getSelection()){			
				btnAddDeliveryAmonut.setSelection(tossDto.getPriceAddDeliveryCostYN().equals("Y"));									
				txt_expprc.setText(tossDto.getExpprc());
			
			}

			// Each branch calls setCollectApplication, so the notice combo's enabled state follows
			// the restored radio.
			if (tossDto.getCollectiveapplication().equals("Y")) {
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}

			if(tossDto.getTitleyn().equals("Y")){
				btnTitleY.setSelection(true);
				btnTitleN.setSelection(false);
			}else{
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}
			// selectValue looks up the saved codes among the ShopCombo values defined in
			// createDialogArea.
			scb_prodnmoutput.selectValue(tossDto.getProdnmoutput());
			txt_prodnmstart.setText(tossDto.getProdnmaddfront());
			txt_prodnmend.setText(tossDto.getProdnmaddback());
			txt_remarkstart.setText(tossDto.getProddetailfront());
			txt_remarkend.setText(tossDto.getProddetailback());

			scb_proddetailoutput.selectValue(tossDto.getProddetailoutput());
			// The size fields are enabled only for a saved "Y".
			if(tossDto.getChangesize().equals("Y")){
				btn_changesize.setSelection(true);
				txt_changesizex.setText(tossDto.getChangeSizeX());
				txt_changesizex.setEnabled(true);
				txt_changesizey.setText(tossDto.getChangeSizeY());
				txt_changesizey.setEnabled(true);	
				txt_changesizew.setText(tossDto.getChangeSizeW());
				txt_changesizew.setEnabled(true);
				txt_changesizeh.setText(tossDto.getChangeSizeH());
				txt_changesizeh.setEnabled(true);
			}
			txt_rotaion.setText(String.valueOf(tossDto.getAngle()));
			txt_scaled.setText(String.valueOf(tossDto.getScalePercent()));
			if(tossDto.getDetailkeywordb().equals("Y")){
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(tossDto.getDetailKeywordL());
				txt_detailkeywordL.setEnabled(true);
				txt_detailkeywordR.setText(tossDto.getDetailKeywordR());
				txt_detailkeywordR.setEnabled(true);
			}
			if(tossDto.getDetailproductcodeb().equals("Y")){
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(tossDto.getDetailProductCodeL());
				txt_detailproductcodeL.setEnabled(true);
				txt_detailproductcodeR.setText(tossDto.getDetailProductCodeR());
				txt_detailproductcodeR.setEnabled(true);
			}
			if(tossDto.getDetailproductnameb().equals("Y")){
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(tossDto.getDetailProductNameL());
				txt_detailproductnameL.setEnabled(true);
				txt_detailproductnameR.setText(tossDto.getDetailProductNameR());
				txt_detailproductnameR.setEnabled(true);
			}
			if(tossDto.getAddoptionlb().equals("Y")){
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(tossDto.getAddOptionL());
			}
			if(tossDto.getAddoptionrb().equals("Y")){
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(tossDto.getAddOptionR());
			}
			// These two flags are checked for null before equals, so rows without them leave the
			// boxes unchecked.
			if(tossDto.getRemoveImgTextYN()!=null){
				if (tossDto.getRemoveImgTextYN().equals("Y")) {
					btn_removeImgTextYN.setSelection(true);
				}
			} 
			if(tossDto.getImgTextExcludeYN()!=null && tossDto.getImgTextExcludeYN().equals("Y")){
				btn_imgTextExcludeYN.setSelection(true);
			} 
			if(tossDto.getMirrorImgYN().equals("Y")){
				btn_mirrorImgYN.setSelection(true);
			} 
			txt_changesizex.setText(tossDto.getChangeSizeX());
			txt_changesizey.setText(tossDto.getChangeSizeY());
			txt_changesizew.setText(tossDto.getChangeSizeW());
			txt_changesizeh.setText(tossDto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(tossDto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(tossDto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(tossDto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(tossDto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(tossDto.getDetailProductNameL()));
			txt_detailproductnameR.setText(String.valueOf(tossDto.getDetailProductNameR()));

			txt_addoptionl.setText(tossDto.getAddOptionL());
			txt_addoptionr.setText(tossDto.getAddOptionR());

			// Enabling here mirrors useUserSale, because a programmatic setSelection does not fire
			// the checkbox's selection listener.
			if(tossDto.getUserSaleYN().equals("Y")){
				btn_isUserSaleYN.setSelection(true);				
				txt_isUserSalePercent.setEnabled(true);
			}
			txt_isUserSalePercent.setText(String.valueOf(tossDto.getUserSalePercent()));

			// Both delivery-source radios are set explicitly, because setSelection on one radio
			// does not clear its sibling.
			if(tossDto.getUseAdditionalDeliveryTypeYN().equals("Y")){
				btn_useadditionalDeliveryInfo.setSelection(true);
				btn_useProductDeliveryInfo.setSelection(false);
			}else{
				btn_useadditionalDeliveryInfo.setSelection(false);
				btn_useProductDeliveryInfo.setSelection(true);				
			}

			// Delivery type codes: "F" is free, "P" is paid, and any other value is treated as
			// conditional free, matching the codes okPressed writes.
			if(tossDto.getDeliveryType().equals("F")){
				btn_free.setSelection(true);
				btn_pay.setSelection(false);
				btn_conditionalFree.setSelection(false);
			}else if(tossDto.getDeliveryType().equals("P")){
				btn_free.setSelection(false);
				btn_pay.setSelection(true);
				btn_conditionalFree.setSelection(false);
			}else{
				btn_free.setSelection(false);
				btn_pay.setSelection(false);
				btn_conditionalFree.setSelection(true);
			}

			txt_basic_deilvery_fee.setText(String.valueOf(tossDto.getBaseFee()));
			txt_conditional_deilvery_fee.setText(String.valueOf(tossDto.getFreeAmtCond()));
		}else{

			txt_basic_deilvery_fee.setText("0");
			txt_conditional_deilvery_fee.setText("0");

			txt_basic_deilvery_fee.setText("0");
			txt_expprc.setText("0");
		}}

	/**
	 * Enables the four size fields only while the change-size box is checked; text already typed
	 * stays in place when they are disabled.
	 */
	protected void setsizeSetting() {
		if(btn_changesize.getSelection()){
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);           
		}else{
			txt_changesizex.setEnabled(false);  
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	/**
	 * Enables the notice category combo and its three hint labels only for the
	 * collective-application yes radio; it is called from both radios and from init.
	 */
	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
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
	 * Enables the keyword HTML pair while its checkbox is checked; the product code and product
	 * name variants below follow the same pattern.
	 */
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()){
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);           
		}else{
			txt_detailkeywordL.setEnabled(false);  
			txt_detailkeywordR.setEnabled(false);
		}
	}
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()){
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);           
		}else{
			txt_detailproductcodeL.setEnabled(false);  
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()){
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);           
		}else{
			txt_detailproductnameL.setEnabled(false);  
			txt_detailproductnameR.setEnabled(false);
		}
	}
	/**
	 * Enables the left option text only while its checkbox is checked; setoptionSetting2 does the
	 * same for the right one.
	 */
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()){
			txt_addoptionl.setEnabled(true);         
		}else{
			txt_addoptionl.setEnabled(false);  
		}
	}
	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()){
			txt_addoptionr.setEnabled(true);         
		}else{
			txt_addoptionr.setEnabled(false);  
		}
	}
	/**
	 * Reads the chosen item's text and mirrors it onto the ad-resize radios: "사용안함" selects no,
	 * any other item selects yes. Both radios stay disabled, so this combo is how users change the
	 * saved ad-resize flag.
	 */
	protected void setAdImg(){
		int selectionIndex = cb_adImg.getSelectionIndex();   
		String selectedValue = cb_adImg.getItem(selectionIndex);
		if(selectedValue.equals("사용안함")){
			btn_adN.setSelection(true);
			btn_adY.setSelection(false);
			btn_adN.setEnabled(false);
			btn_adY.setEnabled(false);        
		}else{
			btn_adN.setSelection(false);
			btn_adY.setSelection(true);
			btn_adN.setEnabled(false);
			btn_adY.setEnabled(false);        
		}
	}
	/**
	 * Clears the opposite thumbnail radio; when neither is selected nothing changes. resizeAD
	 * below does the same for the ad pair.
	 */
	protected void resizeThumbnail(){
		if(btn_thumbN.getSelection()){
			btn_thumbY.setSelection(false);
		}
		else if(btn_thumbY.getSelection()){
			btn_thumbN.setSelection(false);
		}

	}
	protected void resizeAD(){
		if(btn_adN.getSelection()){
			btn_adY.setSelection(false);
		}
		else if(btn_adY.getSelection()){
			btn_adN.setSelection(false);
		}

	}	
	
	
	/**
	 * Enables the percent field only while the user-discount box is checked; the text stays when
	 * disabled and is still saved.
	 */
	protected void useUserSale() {
		
		if (btn_isUserSaleYN.getSelection()) {
			
			txt_isUserSalePercent.setEnabled(true);
		} else {

			txt_isUserSalePercent.setEnabled(false);			
		}
				
	}	

	/**
	 * Copies the template chosen in one combo into its dependent fields; type picks the combo,
	 * either "delivery-templates" or "exchange-refund-templates". Index 0 is the placeholder, so
	 * both it and -1 (nothing selected) leave every field untouched, and other type strings do
	 * nothing.
	 */
	private void setTemplate(String type) {
		
		int selectedIndex = 0;	
		ShopProductTossShoppingAdditionDto selectedDto = null;
				
		if (type.equals("delivery-templates")) {
			
			selectedIndex = cmb_deliveryTemplate.getSelectionIndex();
			
			if (selectedIndex <= 0) {
				
				return;
			} else {	
										
				// Combo index n corresponds to list entry n-1, because getTemplate bound the combo
				// from the list in the same order; for example, with templates [A, B], index 2
				// gives B.
				selectedDto = deliveryTemplateList.get(selectedIndex - 1);
				
				if (selectedDto.IsGroupDelivery()) {
					
					btn_groupDeliveryY.setSelection(true);
					btn_groupDeliveryN.setSelection(false);
					txt_groupDelivery.setEnabled(true);
					txt_groupDeliveryNo.setEnabled(true);				
					
					// The template's location id is parsed to an int key for locationMap. If
					// getTemplate did not load that location, both fields are cleared instead of
					// showing a bare id.
					String locationName = locationMap.get(Integer.parseInt(selectedDto.getLocationId()));
					
					if (locationName != null) {

						txt_groupDelivery.setText(locationName);
						txt_groupDeliveryNo.setText(selectedDto.getLocationId());				
						
					} else {

						txt_groupDelivery.setText("");
						txt_groupDeliveryNo.setText("");
						
					}
					
				} else {

					btn_groupDeliveryY.setSelection(false);
					btn_groupDeliveryN.setSelection(true);
					txt_groupDelivery.setEnabled(false);
					txt_groupDeliveryNo.setEnabled(false);				
										
					txt_groupDelivery.setText("");
					txt_groupDeliveryNo.setText("");					
				}
				
				// "FREE" and "PAID" select those radios. Any other fee type is treated as
				// conditional free and copies the template's minimum purchase amount into the
				// threshold field.
				if (selectedDto.getDeliveryFeeType().equals("FREE")) {

					btn_free.setSelection(true);
					btn_pay.setSelection(false);
					btn_conditionalFree.setSelection(false);					
					
				} else if (selectedDto.getDeliveryFeeType().equals("PAID")) {

					btn_free.setSelection(false);
					btn_pay.setSelection(true);
					btn_conditionalFree.setSelection(false);					
			
				} else  {

					btn_free.setSelection(false);
					btn_pay.setSelection(false);
					btn_conditionalFree.setSelection(true);					

					txt_conditional_deilvery_fee.setText(String.valueOf(selectedDto.getFreeAmtCond()));
					
				}
				
				// Enablement is refreshed for the new fee type before the base fee is written, so
				// the value lands in a field already in the right state.
				setDeliverycostsetting();
				txt_basic_deilvery_fee.setText(String.valueOf(selectedDto.getDeliveryCost()));
				
				// When the template allows Jeju and remote-area delivery, both surcharge fields
				// are enabled and filled; otherwise they are disabled and emptied, which makes
				// okPressed skip them.
				if (selectedDto.isCanBeDeliveredLongDistance()) {
					
					btn_canBeDeliveredLongDistanceY.setSelection(true);
					btn_canBeDeliveredLongDistanceN.setSelection(false);
					txt_jejuDeliveryCost.setEnabled(true);
					txt_jejuDeliveryCost.setText(String.valueOf(selectedDto.getJejuDeliveryFee()));
					txt_longDistanceDeliveryCost.setEnabled(true);
					txt_longDistanceDeliveryCost.setText(String.valueOf(selectedDto.getLongDistanceDeliveryCost()));
					
				} else {
					
					btn_canBeDeliveredLongDistanceY.setSelection(false);
					btn_canBeDeliveredLongDistanceN.setSelection(true);
					txt_jejuDeliveryCost.setEnabled(false);
					txt_jejuDeliveryCost.setText("");
					txt_longDistanceDeliveryCost.setEnabled(false);
					txt_longDistanceDeliveryCost.setText("");
				}
			}			
						
		} else if (type.equals("exchange-refund-templates")) {
			
			selectedIndex = cmb_exchangeOrReturnTemplate.getSelectionIndex();
			
			if (selectedIndex <= 0) {
				
				return;
			} else {
								
				selectedDto = exchangeOrReturnTemplateList.get(selectedIndex - 1);
				
				// Same location lookup as the delivery branch, using the refund/exchange location
				// id. An unknown id clears the name and id fields, and okPressed then rejects the
				// save because the name is required.
				String locationName = locationMap.get(Integer.parseInt(selectedDto.getRefundExchangeLocationId()));
				
				if (locationName != null) {

					txt_exchangeOrReturn.setText(locationName);
					txt_exchangeOrReturnNo.setText(selectedDto.getRefundExchangeLocationId());				
						
				} else {

					txt_exchangeOrReturn.setText("");
					txt_exchangeOrReturnNo.setText("");
				}				
				
				// The template's one-way return fee goes to the return field and its round-trip
				// exchange fee to the exchange field.
				txt_returnCost.setText(String.valueOf(selectedDto.getBothWaysDeliveryCost()));
				txt_exchangeCost.setText(String.valueOf(selectedDto.getExchangeRoundTripDeliveryFee()));
				
				txt_applicationTermDescription.setText(selectedDto.getApplicationTermDescription());
			}
		}		
	
	}
	
	/**
	 * Passes this dialog and the order master to the name-search view so the view can work with
	 * this dialog's fields.
	 */
	protected void openSearchToCategoryName() {
		
	    ShopSearchToCategoryNameView shopSearchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(),this,shopOrderMstDto);
		shopSearchToCategoryNameView.open();
	}
	

	/**
	 * Forces the two ratio radios apart: whichever reports selected is kept and the other cleared.
	 * The 3:4 check runs second, so if both report selected, 3:4 wins.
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
	 * Copies the shop name and user id into the read-only fields that getCategory later reads.
	 */
	private void setShopCodeforCategory() {
		
		txt_shopnam.setText(shopOrderMstDto.getShopnm());
		txt_shopid.setText(shopOrderMstDto.getShop_userid());
	}
	/**
	 * Requests the first category level. It builds one request DTO from the credentials, asks
	 * ShopCategoryContext for the level "1" command for this shop code, appends each returned
	 * [code, name] pair to contents, and binds them to the large-category combo with "대분류" as its
	 * leading item. Any failure is reported in a message box and leaves the combo as it was.
	 */
	private void getLargeCategory(String ShopId,String ShopPw,String ShopCd, String authkey1) {

		IShopCategoryCommand s = null;
		
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(ShopId);
		dto.setShopPw(ShopPw);
		dto.setShopcd(ShopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try {
			s = ShopCategoryContext.getContext(ShopCd, "1");
			((IShopListener)s).addEventListner(this);
			// The dialog registers itself as listener before the call, so events raised while
			// Completed runs reach onEvent, which ignores them.
			resultList = s.Completed(args);

			for(ShopCategoryDto catdto: resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			// Columns 0 and 1 of each row are taken as code and display text.
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");
			
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(),TITLE, e.getMessage());
		}

	}
	
	/**
	 * Commits the chosen category levels. It writes all six codes and the account into catDto,
	 * takes the deepest non-empty level code as the category number, and looks up that code's full
	 * name among the mapped categories. The result fields change only when a name is found.
	 */
	protected void categorySave() {
		
		// shopcd is set only by getCategory, so saving before any search stops here.
		if (shopcd.equals("")) {

			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}
		
		try {
							
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			String detcd2 = scb_categdetcd2.getSelectionValue();
			String detcd3 = scb_categdetcd3.getSelectionValue();
					
			// catDto is updated before the checks below, so when a message ends the method it
			// still holds the chosen codes and number, with the site name set to the lookup
			// result.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2(detcd2);
			catDto.setShopdetcatcd3(detcd3);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());

			// Picks the deepest level that has a code: the list runs from the third detail level
			// up to large, and the first non-empty entry wins. Example: large "10", middle "1020"
			// and the rest empty gives "1020"; all empty gives "".
			String val = Arrays.asList(detcd3, detcd2, detcd, smlcd, midcd, lagcd).stream().filter(p->!p.isEmpty()).findFirst().orElse("");
			
			catDto.setShopcatno(val);
			
			// A null name from the lookup is treated as empty, which then means the chosen code is
			// not in the category map.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);	
			
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}
			
			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}
			
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);			

			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");			
			
			

		} catch (Exception e) {
			// Any exception ends the save with no message.
			return;

		}

	}


	/**
	 * Starts a category search. It resolves the shop code from the displayed shop name, loads the
	 * account detail row for that code, keeps the password, API key and auth key, and then fetches
	 * the first level. A loading bar is shown for the duration and closed by try-with-resources;
	 * exceptions end the search silently.
	 */
	private void getCategory() {

		ShoppingMallDao dao = new ShoppingMallDao();

		try (IShopProgress loading = new ShopLoadingBar(getShell())) {
			// contents is reset so the large combo shows only this search's rows.
			contents.clear();

			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			
			// The password, auth key and API key are read from positions 4, 7 and 12 of the detail
			// row the DAO returns.
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
			apiKey = shopdtl.get(12);
			shopPw = shopdtl.get(4);
			authkey1 = shopdtl.get(7);
			
			getLargeCategory(shopId,shopPw,shopcd,authkey1);

		} catch (Exception e) {
			return;

		}
		
	}


	/**
	 * Fills the middle-level combo for the chosen large code. A cached entry in L2_contents is
	 * reused; otherwise the level "2" command is called and the rows are cached under the key,
	 * even as an empty list when no command exists for the shop. On an exception nothing is
	 * cached, a message is shown, and the combo is bound with whatever rows were collected.
	 */
	protected void setCateglarge(String key) {

		IShopCategoryCommand s = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> midium = new ArrayList<List<String>>();


		if(L2_contents.containsKey(key)) {
			midium =L2_contents.get(key);
		}else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				s = ShopCategoryContext.getContext(shopcd, "2");
				
				if (s != null) {
					
					((IShopListener)s).addEventListner(this);
					resultList = s.Completed(args);

					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());			
						midium.add(list);
					}
						

				}
				L2_contents.put(key, midium);

			}catch(Exception e) {
				MessageDialog.openInformation(getShell(),TITLE, e.getMessage());
			}
		}
		
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");

	}




	/**
	 * Same pattern one level down: it uses the current large code and the chosen middle code, the
	 * level "3" command and cache L3_contents, and like the middle level it caches an empty list
	 * when no command exists.
	 */
	protected void setCategmidium(String key) {

		IShopCategoryCommand s = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);	

		List<List<String>> small = new ArrayList<List<String>>();

		if(L3_contents.containsKey(key)) {
			small =L3_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				s = ShopCategoryContext.getContext(shopcd, "3");
				if (s != null) {
					((IShopListener)s).addEventListner(this);
					resultList = s.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());			
						small.add(list);
					}

				} 

				L3_contents.put(key, small);
			}catch(Exception e) {

				MessageDialog.openInformation(getShell(),TITLE, e.getMessage());

			}
		}

		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");

	}
	
	
	/**
	 * Third step of the cascade, with command level "4" and cache L4_contents. Unlike the two
	 * levels above, nothing is cached when no command exists, so the next selection of the same
	 * code asks again.
	 */
	protected void setCategsmall(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L4_contents.containsKey(key)){
			detail = L4_contents.get(key);
		} else {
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
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		scb_categdetcd.setCodeBind(detail, 0, 1 ,"CLASS_CD4").build("-- 세분류 선택 --" );
	}
	
	/**
	 * Fourth step, with command level "5" and cache L5_contents; the request carries the large,
	 * middle and small codes chosen above.
	 */
	private void setCategDetail(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("4");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(key);
		dto.setShopcd(shopcd);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L5_contents.containsKey(key)){
			detail = L5_contents.get(key);
		} else {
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
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		scb_categdetcd2.setCodeBind(detail, 0, 1 ,"CLASS_CD5").build("-- 세분류 선택 2 --" );
	}
	
	/**
	 * Last step, with command level "6" and cache L6_contents, filling the third detail combo,
	 * which has no listener of its own.
	 */
	protected void setCategDetail2(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("5");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(scb_categdetcd.getSelectionValue());
		dto.setCatdtlcd2(key);
		dto.setShopcd(shopcd);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L6_contents.containsKey(key)){
			detail = L6_contents.get(key);
		} else {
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
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		scb_categdetcd3.setCodeBind(detail, 0, 1 ,"CLASS_CD6").build("-- 세분류 선택 3 --" );
	}
	
	/**
	 * Unchecking clears the category number and name both on screen and in catDto, so okPressed
	 * saves an empty category and its category check does not apply.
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
	 * 배송비 사용여부 체크 셋팅
	 */
	protected void setDeliverycostsetting() {
		
		// Enablement table. With the additional-info option, the fee-type radios are enabled and
		// the chosen type decides the rest: free disables the base fee, paid enables it, and
		// conditional enables it and also shows the threshold row and hint. With the product-info
		// option every fee control is disabled and the conditional row hidden. The add-to-price
		// checkbox is touched only in the free branch.
		if(btn_useadditionalDeliveryInfo.getSelection() ){
			btn_free.setEnabled(true);
			btn_pay.setEnabled(true);
			btn_conditionalFree.setEnabled(true);
			
			//무료 클릭시
			if (btn_free.getSelection() ) {
				btnAddDeliveryAmonut.setEnabled(true);
				lbl_basic_delivery_fee.setEnabled(false);
				txt_basic_deilvery_fee.setEnabled(false);
				lbl_won.setEnabled(false);
				
				// 조건부 배송비 설정 비표시
				lbl_conditionalDeliveryInfo.setVisible(false);
				txt_conditional_deilvery_fee.setVisible(false);
				lbl_conditionalDeliveryInfo2.setVisible(false);
				lbl_conditional_hideText.setVisible(false);
				
			} else if(btn_pay.getSelection() ) {
				
				//기본 배송비
				lbl_basic_delivery_fee.setEnabled(true);
				txt_basic_deilvery_fee.setEnabled(true);
				lbl_won.setEnabled(true);
				
				// 조건부 배송비 설정 비표시
				lbl_conditionalDeliveryInfo.setVisible(false);
				txt_conditional_deilvery_fee.setVisible(false);
				lbl_conditionalDeliveryInfo2.setVisible(false);
				lbl_conditional_hideText.setVisible(false);
				
			} else if (btn_conditionalFree.getSelection() ) {
				// 기본 배송비
				lbl_basic_delivery_fee.setEnabled(true);
				txt_basic_deilvery_fee.setEnabled(true);
				lbl_won.setEnabled(true);
				
				// 조건부 배송비 설정 표시
				lbl_conditionalDeliveryInfo.setVisible(true);
				txt_conditional_deilvery_fee.setVisible(true);
				lbl_conditionalDeliveryInfo2.setVisible(true);
				lbl_conditional_hideText.setVisible(true);
			}
		} 
		else {
			btn_free.setEnabled(false);
			btn_pay.setEnabled(false);
			btn_conditionalFree.setEnabled(false);
			
			lbl_basic_delivery_fee.setEnabled(false);
			txt_basic_deilvery_fee.setEnabled(false);
			lbl_won.setEnabled(false);
			
			// 조건부 배송비 설정 비표시
			lbl_conditionalDeliveryInfo.setVisible(false);
			txt_conditional_deilvery_fee.setVisible(false);
			lbl_conditionalDeliveryInfo2.setVisible(false);
			lbl_conditional_hideText.setVisible(false);
		}
	}
	
	/** 
	 * 배송비/교환반품지 템플릿 데이터 호출
	 */
	public void getTemplate() {
		
		// Fetches delivery and exchange locations and templates from the marketplace's merchant
		// API using session cookies, then binds the two template combos. A login failure returns
		// at once, leaving the combos on their placeholder; each later request fails on its own,
		// so one failing endpoint does not block the others.
		List<CodeItem> datas = new ArrayList<CodeItem> ();
		
		// The order master's API key is sent as the merchant id header, and its login and password
		// obtain the cookies.
		String merchantId = shopOrderMstDto.getApikey();	
		String loginId = shopOrderMstDto.getShop_userid();
		String password = shopOrderMstDto.getShopPw();
		
		// An anonymous implementation with an empty body compiles only because the interface
		// declares no abstract methods, so the cookie method used below is one the interface
		// itself supplies.
		IShopCommonLogin is = new IShopCommonLogin() {};
		
		Map<String,String> cookies = new HashMap<String, String>();
		   try {
			   cookies = is.getTossCookies(loginId, password);
			 }catch (Exception e) { return; }
		
		// Locations are fetched before templates, because template parsing looks up location names
		// in locationMap.
		String[] locationTypes = new String[] {
				"delivery-location",
				"exchange-refund-location"
			};
			
			for (String locType : locationTypes) 
			{
				try {
					
					String locationUrl = "https://api-public.toss.im/api-public/v2/shopping-internal/merchants/group-delivery/" + locType;
					
					// ignoreContentType lets Jsoup return the JSON body instead of rejecting a
					// non-HTML content type.
					Connection.Response locationResponse = Jsoup.connect(locationUrl)
							.cookies(cookies)
							.header("X-Merchant-ID", merchantId)
							.ignoreContentType(true)
							.method(Connection.Method.GET)
							.execute();
					
					JsonParser jsonParser = new JsonParser();
	                JsonObject locationJson = jsonParser.parse(locationResponse.body()).getAsJsonObject();
	                // Expected shape: a success object holding an items array; any other shape
	                // throws, and that location type is skipped.
	                JsonArray locationItems = locationJson.getAsJsonObject("success").getAsJsonArray("items");
					
	                for (JsonElement locElem : locationItems) 
	                { 
	                	JsonObject locObj = locElem.getAsJsonObject(); 
	                	int id = locObj.get("id").getAsInt();
	                	// Delivery locations are labeled by their name field, exchange-refund
	                	// locations by their address.
	                	String name = locType.equals("delivery-location") 
                				? locObj.get("name").getAsString() 
                				: locObj.get("address").getAsString(); // 장소 이름 키가 다름 
                			locationMap.put(id, name);
	                }
				} catch (Exception e) { }
			}
		
		String[] types = new String[] {
			"delivery-templates",
			"exchange-refund-templates"
		};
		
		for (String type : types) 
		{
			try {
				Connection.Response response = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/merchants/group-delivery/" + type)
	                    .cookies(cookies)
	                    .header("X-Merchant-ID", merchantId)
	                    .ignoreContentType(true)
	                    .method(Connection.Method.GET)
	                    .execute();
						
						JsonParser jsonParser = new JsonParser();
		                JsonObject jsonObject = jsonParser.parse(response.body()).getAsJsonObject();
		                // Templates are parsed only when resultType is "SUCCESS"; any other result
		                // leaves that combo unchanged.
		                String resultType = jsonObject.get("resultType").getAsString();
		                 
		                if (resultType.equals("SUCCESS")) 
		                {
		                	
		                	JsonArray items = jsonObject.getAsJsonObject("success").getAsJsonArray("items");
		                	String appMethod = "";
		                	
		                	for (JsonElement item : items) 
		                	{
		                		JsonObject templateObj = item.getAsJsonObject();
		                		// This local tossDto shadows the field of the same name; each item
		                		// gets a fresh DTO that is added to one of the two template lists.
		                		ShopProductTossShoppingAdditionDto tossDto = new ShopProductTossShoppingAdditionDto();
		                		
		                		if (type.equals("delivery-templates")) 
		                		{
		                			tossDto.setDelivery_temp_id(templateObj.get("id").getAsString());
		                			tossDto.setDelivery_temp_name(templateObj.get("name").getAsString());
		                			tossDto.setDeliveryMethod(templateObj.get("deliveryMethod").getAsString());
		                			tossDto.setGroupDelivery(templateObj.get("isGroupDelivery").getAsBoolean());
		                			
		                			// locationId is optional for delivery templates: when it is
		                			// absent or JSON null, the location and group name stay unset.
		                			if (!templateObj.has("locationId") || templateObj.get("locationId").isJsonNull()) {} 
		                			else { 
		                				tossDto.setLocationId(templateObj.get("locationId").getAsString());
		                				tossDto.setGroupDeliveryName(locationMap.get(Integer.parseInt(tossDto.getLocationId())));
		                			}
		                				
		                			tossDto.setDeliveryFeeType(templateObj.get("deliveryFeeType").getAsString());
		                			tossDto.setDeliveryCost(templateObj.get("deliveryFee").getAsInt());
		                			tossDto.setCanBeDeliveredLongDistance(templateObj.get("isJejuAndIslandsMountainsDelivery").getAsBoolean());
		                			tossDto.setJejuDeliveryFee(templateObj.get("jejuDeliveryFee").getAsInt());
		                			tossDto.setLongDistanceDeliveryCost(templateObj.get("islandsMountainsDeliveryFee").getAsInt());
		                			
		                			// The minimum purchase price is optional too and is read only
		                			// when present; it feeds the conditional-free threshold in
		                			// setTemplate.
		                			if (!templateObj.has("minimumPurchasePrice") || templateObj.get("minimumPurchasePrice").isJsonNull()) {} 
		                			else
		                				tossDto.setFreeAmtCond(templateObj.get("minimumPurchasePrice").getAsInt());
		                			deliveryTemplateList.add(tossDto);
		                		}
		                		else if (type.equals("exchange-refund-templates"))
		                		{
		                			tossDto.setExchangeOrReturn_temp_id(templateObj.get("id").getAsString());
		                			tossDto.setExchangeOrReturn_temp_name(templateObj.get("name").getAsString());
		                			// Exchange templates are expected to carry a location id.
		                			// Without it this item throws, and the remaining items and the
		                			// combo binding for this type are skipped.
		                			tossDto.setRefundExchangeLocationId(templateObj.get("locationId").getAsString());
		                			tossDto.setRefundExchangeName(locationMap.get(Integer.parseInt(tossDto.getRefundExchangeLocationId())));
		                			tossDto.setBothWaysDeliveryCost(templateObj.get("refundOneWayDeliveryFee").getAsInt());
		                			tossDto.setExchangeRoundTripDeliveryFee(templateObj.get("exchangeRoundTripDeliveryFee").getAsInt());
		                			// The method value "__deprecatedFieldValue" is replaced by a
		                			// default label for display; okPressed writes the same value
		                			// back when saving.
		                			appMethod = templateObj.get("applicationMethodDescription").getAsString().equals("__deprecatedFieldValue") 
		                					? "기본 신청 방법" 
		                					: templateObj.get("applicationMethodDescription").getAsString();
		                			tossDto.setApplicationMethodDescription(appMethod);
		                			tossDto.setApplicationTermDescription(templateObj.get("applicationTermDescription").getAsString());
		                			exchangeOrReturnTemplateList.add(tossDto);
		                		}
		                	}
		                	if (type.equals("delivery-templates")) 
		                	{
		                		// Each template becomes a code item of (id, name) in list order,
		                		// which is the order setTemplate's index arithmetic relies on.
		                		datas = deliveryTemplateList.stream().map(p -> new CodeItem(p.getDelivery_temp_id(), p.getDelivery_temp_name())).collect(Collectors.toList());
		                		scb_deliveryTemplate.setDataSource(datas);
		                	}
		                	else if (type.equals("exchange-refund-templates")) 
		                	{
		                		datas = exchangeOrReturnTemplateList.stream().map(p -> new CodeItem(p.getExchangeOrReturn_temp_id() , p.getExchangeOrReturn_temp_name())).collect(Collectors.toList());
		                		scb_exchangeOrReturnTemplate.setDataSource(datas);
		                	}
		                }
			} catch (Exception e) { }
		}
	}
	
	/**
	 * OK 버튼 클릭이벤트
	 * 토스쇼핑 부가정보 DB 저장
	 */
	@Override
	protected void okPressed() {
		// Validates, builds a new DTO from every widget, then inserts or updates. Checks run in
		// order (title, category, exchange fields, size and HTML pairs, numeric fees), and the
		// first failure shows a message, focuses the field and returns with the dialog open. The
		// dialog closes through super.okPressed only when the DAO reports a non-zero result.
		try {
			if(txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			} 
			
			// A checked category box needs a category number in catDto, which categorySave and
			// init set.
			if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력 후 저장 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}

			if(txt_exchangeOrReturn.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환 반품지를 입력하여 주시기 바랍니다.");
				txt_exchangeOrReturn.setFocus();
				return;
			} else if(txt_applicationTermDescription.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "신청 가능 기간을 입력하여 주시기 바랍니다.");
				txt_applicationTermDescription.setFocus();
				return;
			} else if(txt_returnCost.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품 배송비를 입력하여 주시기 바랍니다.");
				txt_returnCost.setFocus();
				return;
			} else if(txt_exchangeCost.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환 배송비를 입력하여 주시기 바랍니다.");
				txt_exchangeCost.setFocus();
				return;
			}
			
			// 크기변경 및 HTML 추가 입력값 확인
			if(btn_changesize.getSelection() && (txt_changesizex.getText().equals("") 
					|| txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") 
					|| txt_changesizeh.getText().equals(""))) {
				// Only the first empty group among size, keyword, product code and product name is
				// reported; focus goes to that group's first field.
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;
			} else if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") 
					|| txt_detailkeywordR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;
			} else if(btn_detailproductcode.getSelection() && (txt_detailproductcodeL.getText().equals("") 
					|| txt_detailproductcodeR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;
			} else if(btn_detailproductname.getSelection() && (txt_detailproductnameL.getText().equals("") 
					|| txt_detailproductnameR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;
			} 
			
			// \d+ needs at least one digit and nothing else, so empty text, spaces, signs, commas
			// and decimal points are rejected; for example "3,000" fails while "3000" passes. The
			// extra amount is checked even when its checkbox is off.
			if(!txt_expprc.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "상품에 추가가격에는 숫자만 입력 가능합니다.");
				txt_expprc.setFocus();
				return;
			}
			
			if(!txt_basic_deilvery_fee.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "기본배송비는 숫자만 입력 가능합니다.");
				txt_basic_deilvery_fee.setFocus();
				return;
			}
			
			if(!txt_conditional_deilvery_fee.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "조건부 배송비는 숫자만 입력 가능합니다.");
				txt_conditional_deilvery_fee.setFocus();
				return;
			}
			
			// A fresh DTO is filled rather than tossDto being edited, so fields not set below keep
			// whatever defaults the DTO class gives them.
			ShopProductTossShoppingAdditionDto dto = new ShopProductTossShoppingAdditionDto();
			
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			//1) 쇼핑몰 코드
			dto.setShopcd(shopOrderMstDto.getShopid());
			
			//2) 쇼핑몰계정
			if(status != null) {
				// Shop account for the row: a copy uses shopSeq and shoppingId when both were
				// passed in; every other path uses the order master's sequence and user id.
				if(status.equals("copy")) {
										
					if(shopSeq != null && shoppingId != null) {
						dto.setShopseq(shopSeq);
						dto.setShopid(shoppingId);
					} else {
						dto.setShopseq(shopOrderMstDto.getShopseq());
						dto.setShopid(shopOrderMstDto.getShop_userid());	
					}
				} else {
					dto.setShopseq(shopOrderMstDto.getShopseq());
					dto.setShopid(shopOrderMstDto.getShop_userid());
				}
			} else {
				dto.setShopseq(shopOrderMstDto.getShopseq());
				dto.setShopid(shopOrderMstDto.getShop_userid());
			}
		
			dto.setTitle(txt_title.getText());
			
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			
			// Compared against the combo text, so the ad image flag is "Y" only for that exact
			// item.
			dto.setUseADImgYN(cb_adImg.getText().equals("사용함") ? "Y" : "N");
			
			dto.setResizeThumbnailYN(btn_thumbY.getSelection() ? "Y" : "N");
			dto.setResizeADYN(btn_adY.getSelection() ? "Y" : "N");
			
			// Blank discount text counts as 0; any other text must parse as a float, or the outer
			// catch reports an input error.
			dto.setSellerdc(Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			dto.setDcrate(Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			dto.setFlatdc(Float.parseFloat(txt_flatdiscount.getText().trim().length() == 0 ? "0" : txt_flatdiscount.getText()));
			dto.setMargindc(Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			dto.setCommdc(Float.parseFloat(txt_commdiscount.getText().trim().length() == 0 ? "0" : txt_commdiscount.getText()));
			
			//배송 탬플릿
			dto.setDelivery_temp_id(scb_deliveryTemplate.getSelectionItem().getCode());
			//묶음 배송
			dto.setGroupDelivery(btn_groupDeliveryY.getSelection());
			// Group name and location id are saved as shown, whether they came from a template or
			// were typed.
			dto.setGroupDeliveryName(txt_groupDelivery.getText());
			dto.setLocationId(txt_groupDeliveryNo.getText());
			
			// 도서산간지역 배송여부
			dto.setCanBeDeliveredLongDistance(btn_canBeDeliveredLongDistanceY.getSelection());
						
			// 추가배송비(제주)
			if(txt_jejuDeliveryCost.getText().length() != 0) {
				// Surcharges are parsed only when non-empty; setTemplate empties them when remote
				// delivery is not allowed.
				dto.setJejuDeliveryFee(Integer.parseInt(txt_jejuDeliveryCost.getText()));
			}
				
			// 추가배송비(도서,산간)
			if(txt_longDistanceDeliveryCost.getText().length() != 0) {
				dto.setLongDistanceDeliveryCost(Integer.parseInt(txt_longDistanceDeliveryCost.getText()));
			}
			
			//교환 탬플릿
			dto.setExchangeOrReturn_temp_id(scb_exchangeOrReturnTemplate.getSelectionItem().getCode());

			// 교환지			
			dto.setRefundExchangeName(txt_exchangeOrReturn.getText());
			dto.setRefundExchangeLocationId(txt_exchangeOrReturnNo.getText());
			
			//신청 가능 기간
			dto.setApplicationMethodDescription("__deprecatedFieldValue");
			// The method description is saved as this fixed value, which getTemplate maps to a
			// default label on display.
			dto.setApplicationTermDescription(txt_applicationTermDescription.getText());
			
			// 왕복 배송비
			dto.setBothWaysDeliveryCost(Integer.parseInt(txt_returnCost.getText()));
			
			// 교환 배송비
			dto.setExchangeRoundTripDeliveryFee(Integer.parseInt(txt_exchangeCost.getText()));
			
			//상품고시 일괄적용여부
			dto.setCollectiveapplication(btnCollectApplicationY.getSelection() ? "Y" : "N");
			// The notice combo's value is saved even when collective application is off.
			dto.setCollectiveappvalue(scb_collectApplication1.getSelectionValue());
			
			//타이틀 수정 여부
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));
			
			//상품명 추출 데이터 구분
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());
			// The front and back title texts are saved exactly as typed.
			dto.setProdnmaddfront(txt_prodnmstart.getText());
			dto.setProdnmaddback(txt_prodnmend.getText());
			
			//결합상품명 추출 데이터 구분
			dto.setProddetailfront(txt_remarkstart.getText());
			dto.setProddetailback(txt_remarkend.getText());
			dto.setProddetailoutput(scb_proddetailoutput.getSelectionValue());
			
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			// Size, keyword, code, name and option texts are copied only for flags that are on;
			// with a flag off, the matching DTO fields are left unset.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());

			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			dto.setRemoveImgTextYN(btn_removeImgTextYN.getSelection() ? "Y" : "N");
			dto.setImgTextExcludeYN(btn_imgTextExcludeYN.getSelection() ? "Y" : "N");
			
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProductNameL(txt_detailproductnameL.getText());
				dto.setDetailProductNameR(txt_detailproductnameR.getText());
			}
			
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());		
			}
			
			// 배송비 유형
			if(btn_free.getSelection()){
				// The first selected fee radio gives F, P or C; init reads any value other than F
				// and P back as conditional.
				dto.setDeliveryType("F"); //"F" : 무료배송
			} else if(btn_pay.getSelection()){
				dto.setDeliveryType("P"); // "P" : 유료배송 
				
			} else if(btn_conditionalFree.getSelection()){
				dto.setDeliveryType("C"); // "C" : 조건부 무료배송
			}
			
			// With the checkbox off, the amount is forced to "0" whatever the field contains.
			dto.setPriceAddDeliveryCostYN(btnAddDeliveryAmonut.getSelection() ? "Y" : "N");
			dto.setExpprc(btnAddDeliveryAmonut.getSelection() ? txt_expprc.getText() : "0");
			
			dto.setUserSaleYN(btn_isUserSaleYN.getSelection() ? "Y" : "N");
			// An empty percent field, which the range check can leave behind, makes this parse
			// throw and ends in the outer catch.
			dto.setUserSalePercent(Integer.parseInt(txt_isUserSalePercent.getText()));
			
			dto.setUseAdditionalDeliveryTypeYN(btn_useadditionalDeliveryInfo.getSelection() ? "Y" : "N");
			// Both fee fields already passed the digit checks above, so these parses fail only for
			// values too large for an int.
			dto.setBaseFee(Integer.parseInt(txt_basic_deilvery_fee.getText()));
			dto.setFreeAmtCond(Integer.parseInt(txt_conditional_deilvery_fee.getText()));
			
			// Persistence errors are caught separately, so their message differs from input
			// errors.
			ShoppingMallDao dao = new ShoppingMallDao();
			
			try {
				
				// The new sequence is the value getSeqNumber returns for this shop plus one; it is
				// used for both a new row and a copy.
				int seq = dao.getSeqNumber(shopOrderMstDto.getShopid());
				
				// No existing row means a plain insert.
				if(tossDto == null) {
					int result = dao.ShopAddrDtlTossShoppingInsert(dto, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						// The dialog closes only after a successful write; a zero result keeps it
						// open with the entered values.
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				} else {
					// The existing row's sequence is a numeric string. modify updates that row for
					// this shop code, and copy inserts a new row with the fresh sequence.
					int seq1 = Integer.parseInt(tossDto.getSeq());
					
					if(status.equals("modify")) {
						int result = dao.ShopAddrDtlTossShoppingUpdate(dto, seq1, dto.getShopcd());
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					} else if(status.equals("copy")) {
						int result = dao.ShopAddrDtlTossShoppingInsert(dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}
				}
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n"+e.getMessage());
			}
		} catch(Exception e) {
			// Outer catch: parse errors from the fee, discount or percent fields end here, with
			// the dialog left open.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	// opens the help article registered for the shop
	protected void helpPressed()
	{
		
		// Looks up a help article URL for this shop's id and opens it in a browser only when one
		// is found.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager",shopOrderMstDto.getShopid());
		if(url != null){
			YDMAHttpUtil.browser(url);
		}
		
	}
	
	protected void buttonPressed(int buttonId) {
		// Routes the three button ids to their handlers; any other id is ignored.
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
		}
	}

	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		
		// Help, save and close buttons, created with the default flag off, so none is set as the
		// shell's default button.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent,IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	
	// shell
	@Override
	protected void configureShell(Shell newShell) {
	
		// The shell title comes from TITLE and is set before the parent's configuration runs.
		newShell.setText(TITLE);
		
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// Fixed initial size in pixels, 1231 by 1152, independent of the screen size.
		return new Point(1231, 1152);
	}

	/**
	 * Registering a listener on this dialog does nothing; the dialog registers itself on category
	 * commands, not the reverse.
	 */
	@Override
	public void addEventListner(IShopListener listener) {}
	
	/**
	 * Events from the category commands this dialog registers on are ignored.
	 */
	@Override
	public void onEvent(String val) {}
	/**
	 * Both FocusListener methods are empty.
	 */
	@Override
	public void focusGained(FocusEvent e) {}
	
	@Override
	public void focusLost(FocusEvent e) {}
}
