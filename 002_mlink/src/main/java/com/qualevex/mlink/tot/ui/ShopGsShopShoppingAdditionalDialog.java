/*
 * Builds a four-tab SWT dialog where a user edits one named set of extra product-registration
 * settings for a single mall account, then stores it through ShoppingMallDao. createDialogArea
 * lays out the widgets. It then calls init, which logs in through GsShopAdditionalCommand to fill
 * the remotely sourced combos and copies any given DTO into the widgets. Category and
 * display-store combos cascade: picking a level loads the next and clears the ones below, and
 * category lists are cached per parent code. okPressed validates the input, maps widget state to
 * codes and numbers, inserts or updates a row, and closes the dialog only when the write returns
 * non-zero.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.data.gsshop.GsShopAdditionalCommand;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.Arrays;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Acts both as the dialog and as an IShopListener. Each category loader registers this object on
 * the category command context it fetches. Both listener methods at the end of the class are
 * empty, so events from those contexts change nothing here. The help, save and close buttons are
 * built in createButtonsForButtonBar, and buttonPressed routes them.
 */
public class ShopGsShopShoppingAdditionalDialog extends CommandDialog 
						implements IShopListener{
	private final String TITLE ="지에스샵 부가정보 관리";
	
	/**
	 * Progress indicator owned by the caller and shown while the dialog is being built.
	 * createDialogArea closes it only after init has finished its remote loads. The indicator
	 * therefore stays up across every login and list fetch that happens before the dialog first
	 * appears. An exception raised while closing it is ignored.
	 */
	private IShopProgress loading ;

	/**
	 * Account row for the mall login in use. init copies its shop name, user id, password and auth
	 * key into the widgets and fields below. okPressed takes its shop sequence for the saved row,
	 * and its shop id for the next sequence number. The help button passes the same shop id when
	 * it looks up an article.
	 */
	private ShopOrderMstDto shopOrderMstDto;

	/**
	 * Settings set being edited, or null for a new set. init copies it into the widgets only when
	 * it is non-null. okPressed inserts a row when it is null; otherwise it updates or copies the
	 * row according to status. When it is non-null, its seq string is parsed as the row number for
	 * an update.
	 */
	private ShopProductGsShopAdditionDto gsDto;
	
	/**
	 * Compared against "copy" and "modify". The first constructor leaves it null together with
	 * gsDto. The status.equals calls in init and in okPressed's save branch run only when gsDto is
	 * non-null, so that combination never reaches them. okPressed's own copy test also checks for
	 * null before comparing.
	 */
	String status;

	/**
	 * Sequence and account id handed in by the seven-argument constructor, for a copy started from
	 * product registration. okPressed uses them only when status is "copy" and both are non-null.
	 * In every other case it writes the account row's sequence and the login id instead, exactly
	 * as for a new or modified set.
	 */
	private String shopSeq;

	private String shoppingId;

	/**
	 * Starts a new settings set. gsDto and status stay null, so init fills only the remote lists
	 * and the widget defaults, and okPressed takes the insert path.
	 */
	public ShopGsShopShoppingAdditionalDialog(Shell parentShell
,ShopOrderMstDto shopOrderMstDto ,IShopProgress loading){
		super(parentShell);
		
		this.shopOrderMstDto = shopOrderMstDto;
		
		this.loading=loading;
		
	}
	
	/**
	 * Opens an existing set with a status, and also carries the sequence and account id that
	 * okPressed writes when the status is "copy". If either of those two is null, the copy falls
	 * back to the account row's sequence and the login id, like the other constructors.
	 */
	public ShopGsShopShoppingAdditionalDialog(Shell parentShell
			,ShopOrderMstDto shopOrderMstDto
			,  ShopProductGsShopAdditionDto gsDto 
			, String status
			,IShopProgress loading
			, String shoppingId
			, String shopSeq){
		
			super(parentShell);
			
			this.shopOrderMstDto = shopOrderMstDto;
			
			this.gsDto = gsDto;
			
			this.loading=loading;

			this.status=status;
			
			this.shoppingId = shoppingId;
			
			this.shopSeq = shopSeq;
		}
	
	/**
	 * Opens an existing set from another dialog, with the given status. shopSeq and shoppingId
	 * stay null here, so a copy made through this constructor is saved under the account row's
	 * sequence and the login id.
	 */
	public ShopGsShopShoppingAdditionalDialog(Shell shell,
			ShopAdditionalSendDialog shopAdditionalSendDialog
			, ShopOrderMstDto shopOrderMstDto
			, ShopProductGsShopAdditionDto selectDto 
			,String status			
			, IShopProgress loading) {
			super(shell);

			this.shopOrderMstDto = shopOrderMstDto;
			
			this.gsDto = selectDto;
			
			this.status=status;
			
			this.loading = loading;
		}
	
	/**
	 * Mall code set to a fixed value in init. It selects the category command contexts and stamps
	 * catDto in categorySave. It is also the key for the category-name map lookup and the shop
	 * code of the saved DTO.
	 */
	private String shopcd;
	
	/**
	 * Login id copied from the account row in init. Every remote step calls getLoginCookies again
	 * with this id, the password and the auth key rather than keeping one session. It is also
	 * written as the row's shop id, unless a copy supplies its own.
	 */
	private String shopId;
	
	/**
	 * Password from the account row. It is sent with each login and placed in each category
	 * request DTO.
	 */
	private String shopPw;

	private String apiKey;
	
	/**
	 * Auth key from the account row. The login helper and the large-category request receive it.
	 */
	private String authkey1;

	/**
	 * Name of the settings set. okPressed refuses to save while it is blank after trimming. init
	 * appends a copy marker to the saved name when status is "copy", so the original and the copy
	 * can be told apart.
	 */
	private Text txt_title;
	
	private final String CATE1 = "-- 대분류 선택 --";
	private final String CATE2 = "-- 중분류 선택 --";
	private final String CATE3 = "-- 소분류 선택 --";
	private final String CATE4 = "-- 세분류 선택 --";
	private final String CATEGROUP = "-- 매장그룹 선택 --";
	/**
	 * Checkbox that turns on the dialog's own category choice. setcategSetting ties the category
	 * combos and both search buttons to it, and categorySave refuses to run while it is clear.
	 * okPressed requires a saved category number whenever it is ticked, and writes the category
	 * codes only in that case.
	 */
	private Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Combo cb_lagcate;
	/**
	 * Wrapper around cb_lagcate. The code of the chosen large category is read through it, and the
	 * list built by getLargeCategory is bound to it. The other scb_ fields wrap their matching cb_
	 * combos the same way and give access to the selected value, the selected item's name and the
	 * list contents.
	 */
	private ShopCombo scb_categlagcd;
	private Combo cb_midcate;
	private ShopCombo scb_categmidcd;
	private Combo cb_smlcate;
	private ShopCombo scb_categsmlcd;
	private Combo cb_detcate;
	private ShopCombo scb_categdetcd;
	//01 
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Middle-category lists cached by large-category code, so picking a large category a second
	 * time rebuilds the middle combo without another request. Each entry is a two-item row, code
	 * first and name second, which is the shape setCodeBind reads with columns 0 and 1. The large
	 * list itself is kept in contents, a plain list that getCategory clears before each reload.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * Small-category lists cached by the large and middle codes joined with no separator. For
	 * large "10" and middle "20" the key is "1020".
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * Detail-category lists cached by the large, middle and small codes joined the same way. For
	 * example, "10", "20" and "30" give the key "102030".
	 */
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * Loads the large categories through getCategory. It is disabled until the category checkbox
	 * is ticked, together with the name-search button below.
	 */
	private Button btnCategoryQuery;
	private Button btnCategoryQuery_1;
	private Button btnCategorySave;
	/**
	 * Category number shown after a successful categorySave, or restored by init from the saved
	 * set. Unlike the other widgets, it is public.
	 */
	public Text txt_categNo;

	/**
	 * Full category path shown next to txt_categNo. categorySave fills it from the category-name
	 * map, and init fills it from the saved set.
	 */
	public Text txt_shopcatsitenm;
	/**
	 * Working copy of the chosen category codes, number and path. categorySave and init fill it.
	 * okPressed copies its values into the saved DTO, and rejects a save while the category
	 * checkbox is ticked and its number is empty.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	//02 지점
	
	private Button btn_useAdditionalDisplayStore;//버튼
	/**
	 * Store-group combo, the top of the five-level display-store cascade. It and the four combos
	 * below are enabled only while btn_useAdditionalDisplayStore is ticked.
	 */
	private Combo cb_displayStoreGroup;
	private ShopCombo scb_displayStoreGroup;
	private Combo cb_displayStoreLarge;
	private ShopCombo scb_displayStoreLarge;
	private Combo cb_displayStoreMiddle;
	private ShopCombo scb_displayStoreMiddle;
	private Combo cb_displayStoreSmall;
	private ShopCombo scb_displayStoreSmall;
	private Combo cb_displayStoreDetail;
	private ShopCombo scb_displayStoreDetail;
	private Text txt_displayStoreName;
	private Text txt_displayStoreNo;
	//03 지에스 매니저 정보
	private Combo cb_md1;
	/**
	 * Wraps the MD-kind combo. setMdSetting fills it once at start, and choosing a kind loads the
	 * matching MDs into scb_md2 through setMdDetailSetting.
	 */
	private ShopCombo scb_md1;
	private Combo cb_md2;
	/**
	 * Wraps the MD combo. Its list depends on the kind chosen in scb_md1, and setMdDetailSetting
	 * rebuilds it for each new kind.
	 */
	private ShopCombo scb_md2;
	//04 브랜드
	private Text txt_brand;
	/**
	 * Brand list filled by a search on txt_brand's text. okPressed requires a choice other than
	 * the first entry, which always holds the placeholder or the no-result message.
	 */
	private Combo cb_brand;
	private ShopCombo scb_brand;
	//05 주요이미지 1:1 /3:4
	private Button btn_imgOneOnOne;
	/**
	 * Hidden and disabled, so the user cannot move the radio choice off 1:1. okPressed stores the
	 * 3:4 flag as the opposite of the 1:1 flag.
	 */
	private Button btn_imgThreeOnFour;
	//06 이후 -> 합포장 수량
	private Text txt_packageQuanity;
	// 07 제조사
	private Text txt_manufacturer;
	//08 과세구분
	private Button btn_taxable;
	/**
	 * Tax-free radio. With btn_taxable and btn_zeroRated it forms a three-way tax choice, which
	 * okPressed maps to "02", "01" and "03" and init maps back.
	 */
	private Button btn_txtFree;
	private Button btn_zeroRated;
	//09 수수료
	private Text txt_commision;
	
	//10 구매중량
	private Text txt_weight;
	//11 구매중량단위
	private Combo cb_weightUnit;
	/**
	 * Unit list for the unit-price weight. setUnitPriceSetting fills it from a remote common-code
	 * list once the login succeeds.
	 */
	private ShopCombo scb_weightUnit;
	//12,13 옵션제공 방법
	/** 콤보 **/
	private Button btn_optionDisplayCombo;
	/** 목록 **/
	private Button btn_optionDisplayList;
	//14  추가금액 옵션 사용여부
	private Combo cb_hasExtraPriceOption;
	//15 상품 재고 정보
	private Text txt_orderableQty;
	//15 안정재고수량
	private Text txt_stockAlertQty;
	//16 병행수입대상유무
	private Button btn_paraImPrdN;
	/**
	 * Parallel-import radio. okPressed stores "N" when btn_paraImPrdN is selected and "Y"
	 * otherwise.
	 */
	private Button btn_paraImPrdY;
	//17 미성년 성인 조회대상 N
	private Button btn_adultChkN;
	//17 미성년 성인 조회대상 Y
	private Button btn_adultChkY;
	//18 안전인증대상유무 N
	private Button btn_safetyCertChkN;
	//18 안전인증대상유무 Y
	private Button btn_safetyCertChkY;
	//19 공급자 통보문구
	private Text txt_suppNotifyText ;
	//21~25 할인율
	private Text txt_insdiscount;
	/**
	 * Rate discount. Like the instant and flat discount fields, it is read-only, so only init can
	 * put a value in it. okPressed parses it as a float and stores a blank as 0.
	 */
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	/**
	 * Read-only mirror of txt_commision, kept in step by a key listener and written by init.
	 * okPressed reads the commission from here, not from txt_commision.
	 */
	private Text txt_commdiscount;
	//26 배송형태
	private Combo cb_deliveryType;
	//27 집화방법
	private Button btn_collectType;
	//28 배송업체코드
	private Combo cb_deliveryCompany;
	/**
	 * Carrier list filled by setDeliveryCompanySetting after a successful login. okPressed
	 * requires a choice past the placeholder at index 0.
	 */
	private ShopCombo scb_deliveryCompany;
	//29 편의점배송 사용여부 Y
	private Button btn_cvsRetFlagY;
	//29 편의점배송 사용여부 N
	private Button btn_cvsRetFlagN;
	//30 배송비 금액
	private Text txt_deliveryFee;
	//31 추가비용 부과 N
	private Button btn_addDeliveryAmonutN;
	//31 추가비용 부과 Y
	private Button btn_addDeliveryAmonutY;
	//32 무료
	private Button btn_free;
	//32 일부선불
	private Button btn_pay;
	//33 N
	private Button btn_deliveryFeeExemptionN;
	//33 Y
	private Button btn_deliveryFeeExemptionY;
	//33 일정 금액 이상 구매시 배송비 면제(Y) or 부과(N)
	private Text txt_deliveryFeeExemptionPrice;
	//34 반품배송비 반품사용유무 N
	private Button btn_returnFeeN;
	//34 반품배송비 반품사용유무 Y
	private Button btn_returnFeeY;
	//35 반품배송비
	private Text txt_returnFee;
	//36 교환배송비 사용유무 
	private Button btn_exchangeFeeN;
	//36 교환배송비 사용유무 
	private Button btn_exchangeFeeY;
	//37 교환배송비
	private Text txt_exchangeFee;
	//38 제주도 및 산간지방 유무 
	private Button btn_jejuAndIslandsMountainsN;
	//38 제주도 및 산간지방 유무 
	private Button btn_jejuAndIslandsMountainsY;
	//39 제주도 추가배송비 부과여부  -> 택배기본 부과정책에 따름.
	private Button btn_jejuShippingY;
	//39 제주도 추가배송비 부과여부   -> 부과안함.
	private Button btn_jejuShippingN;
	//40 제주도 추가배송비 부과여부 
	private Button btn_jejuAddDeliveryFeeN;
	//40 제주도 추가배송비 부과여부 
	private Button btn_jejuAddDeliveryFeeY;
	//41 제주도 추가배송비 금액  / 기본배송비 무료가 아닐경우 필수항목
	private Text txt_jejuAddDeliveryFee;
	//42 제주도 추가반품배송비 부과여부 
	private Button btn_jejuAddReturnFeeN;
	//42 제주도 추가반품배송비 부과여부 
	private Button btn_jejuAddReturnFeeY;
	//43  제주도 추가반품배송비 금액/기본배송비 무료가 아닐경우 필수항목
	private Text txt_jejuAddReturnFee;
	//44 제주도 추가교환배송비 부과여부 
	private Button btn_jejuAddExchangeFeeN;
	//44 제주도 추가교환배송비 부과여부 
	private Button btn_jejuAddExchangeFeeY;
	//45  제주도 추가교환배송비 금액 / 교환배송비 사용일 경우 필수 항목
	private Text txt_jejuAddExchangeFee;
	//46도서산간 배송여부 
	private Button btn_islandsMountainsShippingY;
	private Button btn_islandsMountainsShippingN;
	//47 도서산간 추가배송비 부과
	private Button btn_islandsMountainsAddDeliveryFeeN;
	private Button btn_islandsMountainsAddDeliveryFeeY;
	//48 도서산간 추가배송비 
	private Text txt_islandsMountainsAddDeliveryFee;
	//49도서산간 추가반품배송비 부과
	private Button btn_islandsMountainsAddReturnFeeN;
	//49  Y
	private Button btn_islandsMountainsAddReturnFeeY;
	//50 도서산간 추가반품배송비 
	private Text txt_islandsMountainsAddReturnFee;
	//51 도서산간 추가교환배송비 부과
	private Button btn_islandsMountainsAddExchangeFeeN;
	//51  Y
	private Button btn_islandsMountainsAddExchangeFeeY;
	//52 도서산간 추가교환배송비 
	private Text txt_islandsMountainsAddExchangeFee;
	//53 환불유형: 검수 후 환불 
	private Button btn_refundAfterInspection;
	//53 환불유형: 즉시환불
	private Button btn_immediateRefund;
	//54  출하지
	private Combo cb_shippingOriginCode;
	/**
	 * Shipping-origin list. setShippingOriginNReturnCode fills it from the first map returned by
	 * its single remote call.
	 */
	private ShopCombo scb_shippingOriginCode;
	//55 반품지
	private Combo cb_returnAddressCode;
	/**
	 * Return-address list, filled from the second map of the same call that fills the shipping
	 * origins.
	 */
	private ShopCombo scb_returnAddressCode;
	//56 교환기능 정책: 교환가능
	private Button btn_available;
	//56 동일상품만 교환가능
	private Button btn_sameProductOnly;
	//56 교환 불가능
	private Button btn_navailable;

	// 57 상품 구매 중량코드
	private Combo cb_weightCode;
	/**
	 * Weight list taken from a remote common-code list. okPressed requires a choice past the
	 * placeholder.
	 */
	private ShopCombo scb_weightCode;
	// 58 상품 구매크기 길이
	private Combo cb_lengthCode;
	/**
	 * Length list, taken from the same code group as the weight list with a different second
	 * argument.
	 */
	private ShopCombo scb_lengthCode;
	// 59 주문제작 여부 N
	private Button isCustmeMadeN;
	// 60 일반출고일자
	private Combo cb_standardShippingDate;
	/**
	 * Standard shipping day, with the fixed values "0" and "1". Choosing "0" unlocks the
	 * cutoff-time combo.
	 */
	private ShopCombo scb_standardShippingDate;
	// 61 당일출고 주문마감시간
	private Combo cb_sameDayShippingCutoffTime;
	/**
	 * Same-day cutoff time list filled from getRelsOrdTime. It is enabled only while the standard
	 * day value is "0".
	 */
	private ShopCombo scb_sameDayShippingCutoffTime;
	//62 받은신청 사용유무 N
	private Button btnCollectApplicationN;
	//62 받은신청 사용유무 Y

	private Button btnCollectApplicationY;
	// 63 방문예약 수령일
	private Combo cb_collectApplication1;
	/**
	 * Collective-application combo. It only ever holds one entry, whose value is empty.
	 * setCollectApplication enables it exactly while btnCollectApplicationY is selected.
	 */
	private ShopCombo scb_collectApplication1;
	/**
	 * Help labels that setCollectApplication greys out together with cb_collectApplication1.
	 */
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;	
	
	//64 상품명 예외처리 여부
	private Button btnTitleY;
	/**
	 * "No title" radio, selected by default. okPressed writes "Y" or "N" from this pair, or an
	 * empty string when neither radio is selected.
	 */
	private Button btnTitleN;
	//65 상품명조회 코드
	private ShopCombo scb_prodnmoutput ;
	//66 상품명조회 자른 문자길이 시작
	private Text txt_prodnmstart ;
	//67 상품명조회 자른 문자길이 끝
	private Text txt_prodnmend ;
	//68 예외처리 여부
	private Button btn_changesize;
	//69
	private Text txt_changesizex;
	//70
	private Text txt_changesizey;
	//71
	private Text txt_changesizew;
	//72
	private Text txt_changesizeh;
	//73 돌리기 단위
	private Text txt_rotaion;
	//74 축소단위
	private Text txt_scaled;
	//75 이미지 좌우반전 여부
	private Button btn_mirrorImgYN;
	//76  예외처리여부
	private Button btn_detailkeyword;
	//77 앞에제거 문자
	private Text txt_detailkeywordL;
	//78 뒤에제거 문자
	private Text txt_detailkeywordR;
	//79 예외처리여부 - 상품코드
	private Button btn_detailproductcode;
	//80 앞에제거 문자
	private Text txt_detailproductcodeL;
	//81 뒤에제거 문자
	private Text txt_detailproductcodeR;
	//82 예외처리여부 - 상품명
	private Button btn_detailproductname;
	//83 앞에제거 문자
	private Text txt_detailproductnameL;
	//84 뒤에제거 문자
	private Text txt_detailproductnameR;
	//85 유사상품관심키워드 유사문구1
	private Text txt_remarkstart;
	//86 유사상품관심키워드 유사문구2
	private Text txt_remarkend;
	//87
	private ShopCombo scb_proddetailoutput;
	
	/**
	 * Dialog shell captured when the object is built. It is the parent of every message box in
	 * this class.
	 */
	private final Shell shell = getShell();
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;


	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Root composite of one column. It holds only the tab folder and is what this method
		// returns to the dialog framework.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Four tabs, each made of a ScrolledComposite whose inner composite is set as content at
		// the end of that tab's block. Every tab can then scroll when its rows exceed the fixed
		// initial size from getInitialSize.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		// Expanding both ways lets the content stretch to fill the viewport. setMinSize at the end
		// of the tab stops it from shrinking below its computed size, which is what makes the
		// scroll bars work. Unlike the other tabs, this one keeps its bars visible at all times.
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);		
		tabItem.setControl(scrolledComposite_1);
		
		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_1.setLayout(new GridLayout(1, false));
		
		// Blue band headings like this one split the tab into sections. The rows below each use a
		// 250-pixel label column so the input columns line up from section to section.
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		// 타이틀
		Composite composite_103 = new Composite(composite_1, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		composite_103.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_103.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_105 = new Label(composite_103, SWT.NONE);
		GridData  gd_lblNewLabel_105= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_105.widthHint = 250;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setText("* 부가정보 이름");
		lblNewLabel_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_105.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_105.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_104 = new Composite(composite_103, SWT.NONE);
		composite_104.setLayout(new GridLayout(1, false));
		composite_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_104.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

	    // Name of the set. okPressed checks this field first, and after a failure puts the focus
	    // back here.
	    txt_title= new Text(composite_104,SWT.BORDER);
		GridData  gd_txt_title= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		//---
		makeEndLabel(composite_1);
		//---

		final Composite compositeCategory = new Composite(composite_1, SWT.NONE);
		compositeCategory.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCategory.setLayout(new GridLayout(3, false));
		compositeCategory.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));		
		Label lblNewLabel_291 = new Label(compositeCategory, SWT.NONE);
		// Spans two columns and three rows of the three-column grid. compositeCategory2,
		// compositeCategory3 and compositeCategory4 therefore each land in the third column and
		// stack beneath one another beside this label.
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 3);
		gd_lblNewLabel_291.widthHint = 250;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 상품분류(카테고리)");
		lblNewLabel_291.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		final Composite compositeCategory2 = new Composite(compositeCategory, SWT.NONE);
		compositeCategory2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCategory2.setLayout(new GridLayout(1, false));
		compositeCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_isCategY = new Button(compositeCategory2, SWT.CHECK);
		btn_isCategY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_isCategY.setText("부가정보 상품분류(카테고리) 사용");
		// The listener only changes enabled state and loads nothing. The combos stay empty until
		// the search button runs getCategory.
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				 setcategSetting();
			}
		});		
		
		final Composite compositeCategory3 = new Composite(compositeCategory, SWT.NONE);
		compositeCategory3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Seven columns. Row one holds shop name, shop id, the search button, the name-search
		// button spanning three, and a filler. Row two holds the four level combos, with the small
		// combo spanning three, plus the save button. Row three holds the path field spanning six
		// and the number field.
		compositeCategory3.setLayout(new GridLayout(7, false));
		compositeCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));	
		
		txt_shopnam = new Text(compositeCategory3, SWT.BORDER);
		// Shop name and id are for display only; init fills them from the account row. The small
		// and detail store loaders read the id back from this field for their login.
		txt_shopnam.setEditable(false);
		GridData gd_txt_shopnam = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_shopnam.widthHint = 120;
		
		txt_shopnam.setLayoutData(gd_txt_shopnam);
		
		txt_shopid = new Text(compositeCategory3, SWT.BORDER);
		txt_shopid.setEditable(false);
		GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopid.widthHint = 123;
		txt_shopid.setLayoutData(gd_txt_shopid);
		
		btnCategoryQuery = new Button(compositeCategory3, SWT.NONE);				
		GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategoryQuery.heightHint = 25;
		btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
		btnCategoryQuery.setText("검색");
		// Both search buttons and all four level combos start disabled. setcategSetting enables
		// them together once the category checkbox is ticked, and disables them again when it is
		// cleared.
		btnCategoryQuery.setEnabled(false);
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The search loads the large categories from the mall. It is the only way into the
				// combo-by-combo category cascade.
				getCategory();
			}
		});	

		btnCategoryQuery_1 = new Button(compositeCategory3, SWT.NONE);				
		GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnCategoryQuery_1.heightHint = 25;
		btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
		btnCategoryQuery_1.setText("카테고리 검색");
		btnCategoryQuery_1.setEnabled(false);
		btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens a separate search view by category name, as an alternative to walking the
				// four combos.
				openSearchToCategoryName();
			}
		});
		// Empty label filling the seventh cell, so the level combos start on a new row.
		new Label(compositeCategory3, SWT.NONE);		
		// 대분류
		cb_lagcate = new Combo(compositeCategory3, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate .widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.add("-- 대분류 선택 --");
		cb_lagcate.setEnabled(false);
		cb_lagcate.select(0);
		// Picking a large category loads its middle categories. The listener reads scb_categlagcd
		// only when the event fires, so creating the wrapper after adding the listener still
		// works. Any exception from the load is dropped here.
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try { setCateglarge(scb_categlagcd.getSelectionValue()); } catch (Exception e1) {}
			}
		});			
		scb_categlagcd = new ShopCombo(cb_lagcate);
		
		// 중분류
		cb_midcate = new Combo(compositeCategory3, SWT.NONE);	
		// createComboGridData gives a left-aligned cell that does not grab extra space and has the
		// given width hint.
		cb_midcate.setLayoutData(createComboGridData(120));
		cb_midcate.add("-- 중분류 선택 --");
		cb_midcate.select(0);
		cb_midcate.setEnabled(false);
		cb_midcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Loads the small categories for the chosen large and middle pair. Any error from
				// the load is dropped.
				try { setCategmidium(scb_categmidcd.getSelectionValue());} catch (Exception e1) {}
			}
		});			
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		// 소분류
		cb_smlcate = new Combo(compositeCategory3, SWT.NONE);	
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.add("-- 소분류 선택 --");
		cb_smlcate.select(0);
		cb_smlcate.setEnabled(false);
		scb_categsmlcd = new ShopCombo(cb_smlcate);
		cb_smlcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Loads the detail categories for the chosen large, middle and small codes. Any
				// error is dropped.
				try { setCategsmall(scb_categsmlcd.getSelectionValue()); } catch (Exception e1) {}
			}
		});		
		// 세분류
		cb_detcate = new Combo(compositeCategory3, SWT.NONE);	
		cb_detcate.setLayoutData(createComboGridData(120));
		cb_detcate.add("-- 세분류 선택 --");
		cb_detcate.setEnabled(false);
		cb_detcate.select(0);
		// The detail level has no listener because nothing sits below it. categorySave reads its
		// value directly.
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		btnCategorySave = new Button(compositeCategory3, SWT.NONE);				
		GridData gd_btnCategorySave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave.heightHint = 25;
		gd_btnCategorySave.widthHint = 92;
		
		btnCategorySave.setLayoutData(gd_btnCategorySave);
		btnCategorySave.setText("저장");
		btnCategorySave.setEnabled(false);
		btnCategorySave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCategorySave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// categorySave joins the four chosen codes and looks up their path in the local
				// category map before showing the result.
				categorySave();
			}
		});
		
		// Read-only, so the path and number change only through categorySave, init, or other code
		// that can reach these public fields.
		txt_shopcatsitenm = new Text(compositeCategory3, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6, 1));
		
		txt_categNo = new Text(compositeCategory3, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Composite compositeCategory4 = new Composite(compositeCategory, SWT.NONE);
		compositeCategory4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCategory4.setLayout(new GridLayout(1, false));
		compositeCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_cate1 = new Label(compositeCategory4, SWT.NONE);
		lbl_cate1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lbl_cate1.setText("- 부가정보 상품분류 사용 시, 부가정보에 상품분류로 등록됩니다.");
		lbl_cate1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_cate1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lbl_cate2 = new Label(compositeCategory4, SWT.NONE);
		lbl_cate2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lbl_cate2.setText("- 체크하고 저장하면 텍스트에 나오며, 선택안했을 때 상품정보에 분류로 등록됩니다.");
		lbl_cate2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_cate2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		
		
		makeEndLabel(composite_1);
		
		// 진열매장
		final Composite compositeDisplayStore = new Composite(composite_1, SWT.NONE);		
		compositeDisplayStore.setLayout(new GridLayout(3, false));
		compositeDisplayStore.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
		compositeDisplayStore.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));		
		
		Label lbl_DisplayStore = new Label(compositeDisplayStore, SWT.NONE);
		// Same two-column, three-row label span as the category row, so the three store composites
		// stack in the third column.
		GridData gd_lbl_DisplayStore = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 3);
		gd_lbl_DisplayStore.widthHint = 250;
		
		lbl_DisplayStore.setLayoutData(gd_lbl_DisplayStore);
		lbl_DisplayStore.setText("진열매장");
		lbl_DisplayStore.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_DisplayStore.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		Composite compositeDisplayStore2 = new Composite(compositeDisplayStore, SWT.NONE);
		compositeDisplayStore2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDisplayStore2.setLayout(new GridLayout(1, false));
		
		btn_useAdditionalDisplayStore = new Button(compositeDisplayStore2, SWT.CHECK);
		btn_useAdditionalDisplayStore.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useAdditionalDisplayStore.setText("부가정보 진열매장 사용");
		btn_useAdditionalDisplayStore.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Ticking logs in again and loads the store groups. Clearing resets all five
				// levels to their placeholders and empties the name and number fields.
				setDisplayStoreSetting(btn_useAdditionalDisplayStore.getSelection());
			}
		});
		
		Composite compositeDisplayStore3 = new Composite(compositeDisplayStore, SWT.NONE);		
		compositeDisplayStore3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Five columns hold the five level combos on one row. The next row has the store name
		// across four cells and the store number in the fifth.
		compositeDisplayStore3.setLayout(new GridLayout(5, false));
		compositeDisplayStore3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// 매장그룹
		cb_displayStoreGroup = new Combo(compositeDisplayStore3, SWT.NONE);
		GridData gd_cb_lagcate22 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate22 .widthHint = 120;
		cb_displayStoreGroup.setLayoutData(gd_cb_lagcate22);
		cb_displayStoreGroup.add("-- 매장그룹 선택 --");
		cb_displayStoreGroup.setEnabled(false);
		cb_displayStoreGroup.select(0);
		cb_displayStoreGroup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Choosing a group loads its large stores and clears everything below. Failures
				// are dropped.
				try { setDisplayStrogLargeSetting(scb_displayStoreGroup.getSelectionValue()); } 
				catch (Exception e1) {}
			}
		});		
		scb_displayStoreGroup = new ShopCombo(cb_displayStoreGroup);
		
		// 대분류
		cb_displayStoreLarge = new Combo(compositeDisplayStore3, SWT.NONE);	
		cb_displayStoreLarge.setLayoutData(createComboGridData(120));
		cb_displayStoreLarge.add("-- 대분류 선택 --");
		cb_displayStoreLarge.setEnabled(false);
		cb_displayStoreLarge.select(0);
		cb_displayStoreLarge.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {				
					// Passes the chosen large code and name. The middle loader does not read the
					// name, so choosing a large store never ends the cascade.
					setDisplayStoreMiddleSetting(scb_displayStoreLarge.getSelectionValue(),scb_displayStoreLarge.getSelectionItem().getName());					
				} catch (Exception e1) {
				}
			}
		});			
		scb_displayStoreLarge = new ShopCombo(cb_displayStoreLarge);
		
		// 중분류
		cb_displayStoreMiddle = new Combo(compositeDisplayStore3, SWT.NONE);	
		cb_displayStoreMiddle.setLayoutData(createComboGridData(120));
		cb_displayStoreMiddle.add("-- 중분류 선택 --");
		cb_displayStoreMiddle.setEnabled(false);
		cb_displayStoreMiddle.select(0);
		cb_displayStoreMiddle.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {				
					// Passes the middle code and name. A name containing "Y" ends the cascade at
					// this level: the store name and number are filled instead of loading small
					// stores.
					setDisplayStoreSmallSetting(scb_displayStoreMiddle.getSelectionValue(),scb_displayStoreMiddle.getSelectionItem().getName());	
				} catch (Exception e1) {}
			}
		});		
		scb_displayStoreMiddle = new ShopCombo(cb_displayStoreMiddle);
		
		// 소분류
		cb_displayStoreSmall = new Combo(compositeDisplayStore3, SWT.NONE);	
		cb_displayStoreSmall.setLayoutData(createComboGridData(120));
		cb_displayStoreSmall.add("-- 소분류 선택 --");
		cb_displayStoreSmall.setEnabled(false);
		cb_displayStoreSmall.select(0);
		cb_displayStoreSmall.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {				
					// Same rule one level down: a small store whose name contains "Y" is taken as
					// the final store.
					setDisplayStoreDetailSetting(scb_displayStoreSmall.getSelectionValue(),scb_displayStoreSmall.getSelectionItem().getName());
				} catch (Exception e1) {}
			}
		});		
		scb_displayStoreSmall = new ShopCombo(cb_displayStoreSmall);
		
		// 세분류
		cb_displayStoreDetail = new Combo(compositeDisplayStore3, SWT.NONE);	
		cb_displayStoreDetail.setLayoutData(createComboGridData(120));
		cb_displayStoreDetail.add("-- 세분류 선택 --");
		cb_displayStoreDetail.select(0);
		cb_displayStoreDetail.setEnabled(false);
		// The detail level has no listener, so picking a detail store does not by itself fill the
		// name or number fields.
		scb_displayStoreDetail = new ShopCombo(cb_displayStoreDetail);
		
		// Read-only. Only the "Y" branches of the small and detail loaders, the reset paths and
		// init write these two fields. okPressed requires the number whenever the store option is
		// ticked.
		txt_displayStoreName = new Text(compositeDisplayStore3, SWT.BORDER | SWT.READ_ONLY);
		txt_displayStoreName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		txt_displayStoreNo = new Text(compositeDisplayStore3, SWT.BORDER | SWT.READ_ONLY);
		txt_displayStoreNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Composite compositeDisplayStore4 = new Composite(compositeDisplayStore, SWT.NONE);		
		compositeDisplayStore4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDisplayStore4.setLayout(new GridLayout(1, false));
		compositeDisplayStore4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lbl_displayStor1 = new Label(compositeDisplayStore4, SWT.NONE);
		lbl_displayStor1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lbl_displayStor1.setText("- 부가정보 진열매장 사용 시, 부가정보에 등록된 진열매장으로 사용합니다.");
		lbl_displayStor1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_displayStor1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lbl_displayStor2 = new Label(compositeDisplayStore4, SWT.NONE);
		lbl_displayStor2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lbl_displayStor2.setText("- (Y)로 시작하는 진열매장을 선택해야 합니다.");
		lbl_displayStor2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_displayStor2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		
		//---
		makeEndLabel(composite_1);
		//---
		// 담당MD
		final Composite compositeMD = new Composite(composite_1, SWT.NONE);
		compositeMD.setLayout(new GridLayout(2, false));
		compositeMD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeMD.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_md = new Label(compositeMD, SWT.NONE);
		GridData gd_lbl_md = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_md.widthHint = 250;
		lbl_md.setLayoutData(gd_lbl_md);
		lbl_md.setText("* 담당MD");
		lbl_md.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_md.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_md.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeMD2 = new Composite(compositeMD, SWT.NONE);
		compositeMD2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Two-column grid. The MD kind label and combo come first, then a help line spanning both
		// columns, then the MD label and combo.
		GridLayout glMD = new GridLayout(2, false);
		glMD.verticalSpacing = 6;
		glMD.marginHeight = 0;
		compositeMD2.setLayout(glMD);
		compositeMD2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_md2 = new Label(compositeMD2, SWT.NONE);
		lbl_md2.setLayoutData(createComboGridData(75));
		lbl_md2.setText("MD종류:");
		lbl_md2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		cb_md1 = new Combo(compositeMD2, SWT.NONE);
		cb_md1.setLayoutData(createComboGridData(200));
		cb_md1.add(" -- MD 종류 선택 --");
		cb_md1.select(0);
		cb_md1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Index 0 is the placeholder. Returning to it keeps the current MD list
					// instead of requesting one for the placeholder's value.
					if (cb_md1.getSelectionIndex() > 0) {
						setMdDetailSetting(scb_md1.getSelectionValue());
					}
				} catch (Exception e1) {}
			}
		});
		scb_md1 = new ShopCombo(cb_md1);

		Label lbl_mdInfo = new Label(compositeMD2, SWT.NONE);
		lbl_mdInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lbl_mdInfo.setText("MD 종류를 선택하시면 담당 MD 선택할 수 있습니다.");
		lbl_mdInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_mdInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Label lbl_md3 = new Label(compositeMD2, SWT.NONE);
		lbl_md3.setLayoutData(createComboGridData(75));
		lbl_md3.setText("담당MD:");
		lbl_md3.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		cb_md2 = new Combo(compositeMD2, SWT.NONE);
		cb_md2.setLayoutData(createComboGridData(120));
		cb_md2.add(" -- 담당 md 선택 --");
		cb_md2.select(0);
		// Holds only its placeholder until an MD kind is chosen.
		scb_md2 = new ShopCombo(cb_md2);

		makeEndLabel(composite_1);
		// 브랜드
		final Composite compositeBrand = new Composite(composite_1, SWT.NONE);
		compositeBrand.setLayout(new GridLayout(2, false));
		compositeBrand.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeBrand.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_brand = new Label(compositeBrand, SWT.NONE);
		GridData gd_lbl_brand = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_brand.widthHint = 250;
		lbl_brand.setLayoutData(gd_lbl_brand);
		lbl_brand.setText("* 브랜드");
		lbl_brand.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_brand.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_brand.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeBrand2 = new Composite(compositeBrand, SWT.NONE);
		compositeBrand2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeBrand2.setLayout(new GridLayout(4, false));
		compositeBrand2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_brand1 = new Label(compositeBrand2, SWT.NONE);
		lbl_brand1.setLayoutData(createComboGridData(75));
		lbl_brand1.setText("브랜드 입력:");
		lbl_brand1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_brand = new Text(compositeBrand2, SWT.BORDER);
		GridData gd_txt_brand1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_brand1.widthHint = 80;
		txt_brand.setLayoutData(gd_txt_brand1);

		Button btn_brand1 = new Button(compositeBrand2, SWT.NONE);
		btn_brand1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_brand1.setLayoutData(createComboGridData(40));
		btn_brand1.setText("검색");
		btn_brand1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The search runs with whatever text is in the field, even an empty one. Its
				// results replace the brand list.
				setBrandSetting(txt_brand.getText());
			}
		});

		Button btn_brand2 = new Button(compositeBrand2, SWT.NONE);
		btn_brand2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_brand2.setLayoutData(createComboGridData(50));
		btn_brand2.setText("초기화");
		btn_brand2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Reset puts the brand list back to its placeholder, clears the search text, and
				// re-enables the field. This undoes the lock that is set when a brand is chosen.
				scb_brand.init("-- 검색 후 선택 하세요 --");
				scb_brand.select(0);
				txt_brand.setText("");
				txt_brand.setEnabled(true);
				txt_brand.setFocus();
			}
		});

		Label lbl_brand2 = new Label(compositeBrand2, SWT.NONE);
		lbl_brand2.setLayoutData(createComboGridData(75));
		lbl_brand2.setText("브랜드 선택:");
		lbl_brand2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		cb_brand = new Combo(compositeBrand2, SWT.NONE);
		cb_brand.setLayoutData(createComboGridData(140));
		cb_brand.add("-- 검색 후 선택 하세요 --");
		cb_brand.select(0);
		cb_brand.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Once a real brand is chosen, the search text is locked. The text saved with the
				// brand id is therefore the search that produced the list.
				if (cb_brand.getSelectionIndex() > 0) {
					txt_brand.setEnabled(false);
				}
			}
		});
		scb_brand = new ShopCombo(cb_brand);

		makeEndLabel(composite_1);
		// 상품이미지
		final Composite composite_pdImg1 = new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(3, false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
		GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lblNewLabel_pdImg.widthHint = 250;
		lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
		lblNewLabel_pdImg.setText("상품이미지");
		lblNewLabel_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl = new GridLayout(2, false);
		gl.horizontalSpacing = 15;
		gl.marginWidth = 5;
		gl.marginHeight = 0;
		composite_pdImg2.setLayout(gl);

		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		// 1:1 is preselected. Because the 3:4 radio is hidden and disabled, the user cannot change
		// this choice.
		btn_imgOneOnOne.setSelection(true);
		btn_imgOneOnOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.setEnabled(false);
		btn_imgThreeOnFour.setVisible(false);
		btn_imgThreeOnFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Composite composite_pdImg3 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(4, false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 지에스샵 이미지 권장 사이즈는 550x550 입니다.");
		lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		// 구성 및 가격정보
		final Label lblInfo = new Label(composite_1, SWT.NONE);
		lblInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblInfo.setText("구성 및 가격정보");
		lblInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		lblInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 포장수량
		final Composite compositePackageQuantity = new Composite(composite_1, SWT.NONE);
		compositePackageQuantity.setLayout(new GridLayout(2, false));
		compositePackageQuantity.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositePackageQuantity.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_packageQuantity = new Label(compositePackageQuantity, SWT.NONE);
		GridData gd_lbl_packageQuantity = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_packageQuantity.widthHint = 250;
		lbl_packageQuantity.setLayoutData(gd_lbl_packageQuantity);
		lbl_packageQuantity.setText("포장수량");
		lbl_packageQuantity.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_packageQuantity.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositePackageQuantity2 = new Composite(compositePackageQuantity, SWT.NONE);
		compositePackageQuantity2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositePackageQuantity2.setLayout(new GridLayout(2, false));
		compositePackageQuantity2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		txt_packageQuanity = new Text(compositePackageQuantity2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_packageQuanity = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_packageQuanity.widthHint = 50;
		txt_packageQuanity.setLayoutData(gd_txt_packageQuanity);
		txt_packageQuanity.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Defaults to 1. okPressed reads it with parseIntSafe, so a blank becomes 0.
		txt_packageQuanity.setText("1");

		Label label22 = new Label(compositePackageQuantity2, SWT.NONE);
		GridData  gd_lbl_packageQuantity2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		label22.setText("개");
		label22.setLayoutData(gd_lbl_packageQuantity2);
		label22.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		makeEndLabel(composite_1);
		// 제조사
		final Composite compositeManufacturer = new Composite(composite_1, SWT.NONE);
		compositeManufacturer.setLayout(new GridLayout(3, false));
		compositeManufacturer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeManufacturer.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Label lbl_manufacturer = new Label(compositeManufacturer, SWT.NONE);
		GridData gd_lbl_manufacturer = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_manufacturer.widthHint = 250;
		lbl_manufacturer.setLayoutData(gd_lbl_manufacturer);
		lbl_manufacturer.setText("제조사");
		lbl_manufacturer.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_manufacturer.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeManufacturer2 = new Composite(compositeManufacturer, SWT.NONE);
		compositeManufacturer2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeManufacturer2.setLayout(new GridLayout(1, false));
		compositeManufacturer2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		txt_manufacturer = new Text(compositeManufacturer2, SWT.BORDER);
		GridData gd_txt_manufacturer = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_manufacturer.widthHint = 300;
		txt_manufacturer.setLayoutData(gd_txt_manufacturer);
		txt_manufacturer.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		//---
		//-		
		Composite compositeManufacturer3 = new Composite(compositeManufacturer, SWT.NONE);
		compositeManufacturer3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeManufacturer3.setLayout(new GridLayout(1, false));
		compositeManufacturer3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lbl_manufacturerNotice = new Label(compositeManufacturer3, SWT.NONE);
		lbl_manufacturerNotice.setText("- 미설정 시, 상품정보에 제조사로 등록합니다");
		lbl_manufacturerNotice.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_manufacturerNotice.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_manufacturerNotice.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		makeEndLabel(composite_1);
		//-
		final Composite compositeVatType = new Composite(composite_1, SWT.NONE);
		compositeVatType.setLayout(new GridLayout(2, false));
		compositeVatType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeVatType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_vatType = new Label(compositeVatType, SWT.NONE);
		GridData gd_lbl_vatType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_vatType.widthHint = 250;
		lbl_vatType.setLayoutData(gd_lbl_vatType);
		lbl_vatType.setText("* 부가세 구분");
		lbl_vatType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_vatType.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_vatType.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeVatType2 = new Composite(compositeVatType, SWT.NONE);
		compositeVatType2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeVatType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl1 = new GridLayout(3, false);
		gl1.horizontalSpacing = 15;
		gl1.marginWidth = 5;
		gl1.marginHeight = 0;
		compositeVatType2.setLayout(gl1);
		
		//과세
		btn_taxable = new Button(compositeVatType2, SWT.RADIO);
		// The three tax radios share compositeVatType2, which makes them one radio group. Taxable
		// is the default.
		btn_taxable .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_taxable.setText("과세");
		btn_taxable.setSelection(true);
		btn_taxable.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		//---
		//-
		//면세
		btn_txtFree = new Button(compositeVatType2, SWT.RADIO);
		btn_txtFree .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_txtFree.setText("면세");
		btn_txtFree .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		//영세
		btn_zeroRated = new Button(compositeVatType2, SWT.RADIO);
		btn_zeroRated.setText("영세");
		btn_zeroRated.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		makeEndLabel(composite_1);
		//-
		final Composite compositeCommisionRate = new Composite(composite_1, SWT.NONE);
		compositeCommisionRate.setLayout(new GridLayout(2, false));
		compositeCommisionRate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeCommisionRate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_commissionRate = new Label(compositeCommisionRate, SWT.NONE);
		GridData gd_lbl_commissionRate = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_commissionRate.widthHint = 250;
		lbl_commissionRate.setLayoutData(gd_lbl_commissionRate);
		lbl_commissionRate.setText("* 수수료율");
		lbl_commissionRate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_commissionRate.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_commissionRate.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeCommisionRate2 = new Composite(compositeCommisionRate, SWT.NONE);
		compositeCommisionRate2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCommisionRate2.setLayout(new GridLayout(5, false));
		compositeCommisionRate2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		txt_commision= new Text(compositeCommisionRate2, SWT.BORDER | SWT.RIGHT );
		GridData  gd_txt_commision = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);		
		gd_txt_commision.widthHint = 50;
		txt_commision.setLayoutData(gd_txt_commision);
		txt_commision.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// 입력한 수수료율을 판매가 설정의 수수료율에 그대로 반영
		txt_commision.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
				txt_commdiscount.setText(txt_commision.getText());
			}
			public void keyPressed(KeyEvent e) {
			}
		});

		Label label_33 = new Label(compositeCommisionRate2, SWT.NONE);
		GridData  gd_lbl_33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		label_33.setText("%");
		label_33.setLayoutData(gd_lbl_33);
		label_33.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
	
		makeEndLabel(composite_1);
		//-
		final Composite compositeUnitPrice = new Composite(composite_1, SWT.NONE);
		compositeUnitPrice.setLayout(new GridLayout(3, false));
		compositeUnitPrice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeUnitPrice.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_unitPrice = new Label(compositeUnitPrice, SWT.NONE);
		GridData gd_lbl_unitPrice = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_unitPrice.widthHint = 250;
		lbl_unitPrice.setLayoutData(gd_lbl_unitPrice);
		lbl_unitPrice.setText("단위가격표시");
		lbl_unitPrice.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_unitPrice.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		
		final Composite compositeUnitPrice2 = new Composite(compositeUnitPrice, SWT.NONE);
		compositeUnitPrice2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeUnitPrice2.setLayout(new GridLayout(3, false));
		compositeUnitPrice2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		//---
		//-		
		Label lbl_unitPrice_03 = new Label(compositeUnitPrice2, SWT.NONE);
		lbl_unitPrice_03.setLayoutData(createComboGridData(65));
		lbl_unitPrice_03.setText("포장 단위 :");
		lbl_unitPrice_03.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Stored as an integer through parseIntSafe, so "1.5" is saved as 15.
		txt_weight= new Text(compositeUnitPrice2, SWT.BORDER | SWT.RIGHT );
		GridData gd_txt_weight = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_weight.widthHint = 50;
		txt_weight.setLayoutData(gd_txt_weight);
		//---
		//-
		cb_weightUnit = new Combo(compositeUnitPrice2, SWT.NONE);
		cb_weightUnit.setLayoutData(createComboGridData(130));
		// Filled by setUnitPriceSetting when the login succeeds.
		scb_weightUnit = new ShopCombo(cb_weightUnit);
		
		//---
		//-		
		Composite compositeUnitPrice3 = new Composite(compositeUnitPrice, SWT.NONE);
		compositeUnitPrice3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeUnitPrice3.setLayout(new GridLayout(1, false));
		compositeUnitPrice3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_unitPriceInfo = new Label(compositeUnitPrice3, SWT.NONE);
		lbl_unitPriceInfo.setText("- 최소 단위 당 가격 표시를 노출하기 위해 입력 ex) 화장지 1개당 900원");
		lbl_unitPriceInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_unitPriceInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_unitPriceInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		

		// 재고 및 속성정보
		final Label lblAttribute = new Label(composite_1, SWT.NONE);
		lblAttribute.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblAttribute.setText("재고 및 속성정보");	
		lblAttribute.setBackground(ResourceManager.getColor(145, 202, 247));
		lblAttribute.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));	

		//---
		//-
		final Composite compositeOptionDisplayType = new Composite(composite_1, SWT.NONE);
		compositeOptionDisplayType.setLayout(new GridLayout(2, false));
		compositeOptionDisplayType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeOptionDisplayType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_optionDisplayType = new Label(compositeOptionDisplayType, SWT.NONE);
		GridData gd_lbl_optionDisplayType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_optionDisplayType.widthHint = 250;
		lbl_optionDisplayType.setLayoutData(gd_lbl_optionDisplayType);
		lbl_optionDisplayType.setText("옵션노출방식");
		lbl_optionDisplayType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_optionDisplayType.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeOptionDisplayType2 = new Composite(compositeOptionDisplayType, SWT.NONE);
		compositeOptionDisplayType2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeOptionDisplayType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl2 = new GridLayout(2, false);
		gl2.horizontalSpacing = 15;
		gl2.marginWidth = 5;
		gl2.marginHeight = 0;
		compositeOptionDisplayType2.setLayout(gl2);
		
		btn_optionDisplayList = new Button(compositeOptionDisplayType2, SWT.RADIO);
		btn_optionDisplayList .setText("리스트 (조합형)");
		// List display is the default and is saved as "L"; the combo radio is saved as "C".
		btn_optionDisplayList .setSelection(true);
		btn_optionDisplayList .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_optionDisplayList .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_optionDisplayCombo = new Button(compositeOptionDisplayType2, SWT.RADIO);
		btn_optionDisplayCombo .setText("콤보 (분리선택형)");
		btn_optionDisplayCombo .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_1);
		//-
		final Composite compositeHasExtraPriceOptione = new Composite(composite_1, SWT.NONE);
		compositeHasExtraPriceOptione.setLayout(new GridLayout(3, false));
		compositeHasExtraPriceOptione.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeHasExtraPriceOptione.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_hasExtraPriceOption = new Label(compositeHasExtraPriceOptione, SWT.NONE);
		GridData gd_lbl_hasExtraPriceOption = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_hasExtraPriceOption.widthHint = 250;
		lbl_hasExtraPriceOption.setLayoutData(gd_lbl_hasExtraPriceOption);
		lbl_hasExtraPriceOption.setText("추가 금액 옵션 처리방식");
		lbl_hasExtraPriceOption.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_hasExtraPriceOption.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeHasExtraPriceOptione2 = new Composite(compositeHasExtraPriceOptione, SWT.NONE);
		compositeHasExtraPriceOptione2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeHasExtraPriceOptione2.setLayout(new GridLayout(1, false));
		compositeHasExtraPriceOptione2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		cb_hasExtraPriceOption = new Combo(compositeHasExtraPriceOptione2, SWT.NONE);
		cb_hasExtraPriceOption.setLayoutData(createComboGridData(130));
		// The saved value is "0" plus the selected index. Picking the third entry gives index 2,
		// saved as "02". init reverses this by dropping the first character.
		cb_hasExtraPriceOption .setItems(new String[] { "제외하고 등록", "추가금액 무시하고 등록", "전부 실패처리" });
		cb_hasExtraPriceOption.select(0);
		
		//---
		//-
		final Composite compositeHasExtraPriceOptione3 = new Composite(compositeHasExtraPriceOptione, SWT.NONE);
		compositeHasExtraPriceOptione3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeHasExtraPriceOptione3.setLayout(new GridLayout(1, false));
		compositeHasExtraPriceOptione3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_hasExtraPriceOptionInfo = new Label(compositeHasExtraPriceOptione3, SWT.NONE);
		lbl_hasExtraPriceOptionInfo.setText("- 지에스샵에는 옵션추가금액 넣는 부분이 없어서 설정한 방식대로 처리됩니다.");
		lbl_hasExtraPriceOptionInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_hasExtraPriceOptionInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_hasExtraPriceOptionInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		

		makeEndLabel(composite_1);
		//-
		final Composite compositeOrderableQty = new Composite(composite_1, SWT.NONE);
		compositeOrderableQty.setLayout(new GridLayout(2, false));
		compositeOrderableQty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeOrderableQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_orderableQty = new Label(compositeOrderableQty, SWT.NONE);
		GridData gd_lbl_orderableQty = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_orderableQty.widthHint = 250;
		lbl_orderableQty.setLayoutData(gd_lbl_orderableQty);
		lbl_orderableQty.setText("주문가능수량");
		lbl_orderableQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_orderableQty.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeOrderableQty2 = new Composite(compositeOrderableQty, SWT.NONE);
		compositeOrderableQty2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeOrderableQty2.setLayout(new GridLayout(2, false));
		compositeOrderableQty2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		txt_orderableQty= new Text(compositeOrderableQty2, SWT.BORDER | SWT.RIGHT);
		GridData  gd_txt_orderableQty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_orderableQty.widthHint = 50;
		txt_orderableQty.setLayoutData(gd_txt_orderableQty);
		txt_orderableQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Defaults to 9999 units. It is parsed with parseIntSafe on save.
		txt_orderableQty.setText("9999");
		//---
		//-
		Label label_333 = new Label(compositeOrderableQty2, SWT.NONE);
		label_333.setText("개");
		label_333.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		label_333.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_1);
		// 재고 알림 수량
		final Composite compositeStockAlertQty = new Composite(composite_1, SWT.NONE);
		compositeStockAlertQty.setLayout(new GridLayout(2, false));
		compositeStockAlertQty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeStockAlertQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_stockAlertQty = new Label(compositeStockAlertQty, SWT.NONE);
		GridData gd_lbl_stockAlertQty = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_stockAlertQty.widthHint = 250;
		lbl_stockAlertQty.setLayoutData(gd_lbl_stockAlertQty);
		lbl_stockAlertQty.setText("재고알림수량");
		lbl_stockAlertQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_stockAlertQty.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeStockAlertQty2 = new Composite(compositeStockAlertQty, SWT.NONE);
		compositeStockAlertQty2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeStockAlertQty2.setLayout(new GridLayout(2, false));
		compositeStockAlertQty2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		txt_stockAlertQty= new Text(compositeStockAlertQty2, SWT.BORDER | SWT.RIGHT);
		GridData  gd_txt_stockAlertQty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_stockAlertQty.widthHint = 50;
		txt_stockAlertQty.setLayoutData(gd_txt_stockAlertQty);
		txt_stockAlertQty.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Defaults to 5 units and is parsed the same way.
		txt_stockAlertQty.setText("5");
		//---
		//-
		Label label_444 = new Label(compositeStockAlertQty2, SWT.NONE);
		label_444.setText("개");
		label_444.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		label_444.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//-
		final Label lblCertReviewInfo = new Label(composite_1, SWT.NONE);
		lblCertReviewInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblCertReviewInfo.setText("인증 및 심의정보");
		lblCertReviewInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		lblCertReviewInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		// 병행수입품 Y / N
		final Composite compositeParaImPrdYn = new Composite(composite_1, SWT.NONE);
		compositeParaImPrdYn .setLayout(new GridLayout(2, false));
		compositeParaImPrdYn .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeParaImPrdYn .setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_paraImPrdYn = new Label(compositeParaImPrdYn, SWT.NONE);
		GridData gd_lbl_paraImPrdYn = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_paraImPrdYn.widthHint = 250;
		lbl_paraImPrdYn.setLayoutData(gd_lbl_paraImPrdYn);
		lbl_paraImPrdYn.setText("* 병행수입상품");
		lbl_paraImPrdYn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_paraImPrdYn.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_paraImPrdYn.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeParaImPrdYn2 = new Composite(compositeParaImPrdYn, SWT.NONE);
		compositeParaImPrdYn2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeParaImPrdYn2.setLayout(new GridLayout(2, false));
		compositeParaImPrdYn2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_paraImPrdN = new Button(compositeParaImPrdYn2, SWT.RADIO);
		btn_paraImPrdN .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_paraImPrdN .setText("병행수입상품아님 ");
		// "Not parallel import" is the default. okPressed stores "Y" whenever this radio is not
		// selected.
		btn_paraImPrdN .setSelection(true);
		btn_paraImPrdN .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_paraImPrdY= new Button(compositeParaImPrdYn2, SWT.RADIO);
		btn_paraImPrdY.setText("병행수입상품");
		btn_paraImPrdY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		makeEndLabel(composite_1);
		 //청소년 유해 Y / N
		final Composite compositeAdultChkYn = new Composite(composite_1, SWT.NONE);
		compositeAdultChkYn .setLayout(new GridLayout(2, false));
		compositeAdultChkYn .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeAdultChkYn .setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_adultChkYn = new Label(compositeAdultChkYn, SWT.NONE);
		GridData gd_lbl_adultChkYn = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_adultChkYn.widthHint = 250;
		lbl_adultChkYn.setLayoutData(gd_lbl_adultChkYn);
		lbl_adultChkYn.setText("청소년 유해 상품 여부");
		lbl_adultChkYn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_adultChkYn.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeAdultChkYn2 = new Composite(compositeAdultChkYn, SWT.NONE);
		compositeAdultChkYn2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeAdultChkYn2.setLayout(new GridLayout(5, false));
		compositeAdultChkYn2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_adultChkN = new Button(compositeAdultChkYn2, SWT.RADIO);
		btn_adultChkN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_adultChkN.setText("해당사항 없음");
		btn_adultChkN.setSelection(true);
		btn_adultChkN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_adultChkY = new Button(compositeAdultChkYn2, SWT.RADIO);
		btn_adultChkY.setText("대상");
		btn_adultChkY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_1);
		//-
		final Composite compositeSafetyCertChkYn = new Composite(composite_1, SWT.NONE);
		compositeSafetyCertChkYn .setLayout(new GridLayout(2, false));
		compositeSafetyCertChkYn .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeSafetyCertChkYn .setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_safetyCertChkYn = new Label(compositeSafetyCertChkYn, SWT.NONE);
		GridData gd_lbl_safetyCertChkYn = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_safetyCertChkYn.widthHint = 250;
		lbl_safetyCertChkYn.setLayoutData(gd_lbl_safetyCertChkYn);
		lbl_safetyCertChkYn.setText("인증/허가 대상 여부");
		lbl_safetyCertChkYn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_safetyCertChkYn.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeSafetyCertChkYn2 = new Composite(compositeSafetyCertChkYn, SWT.NONE);
		compositeSafetyCertChkYn2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeSafetyCertChkYn2.setLayout(new GridLayout(5, false));
		compositeSafetyCertChkYn2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_safetyCertChkN = new Button(compositeSafetyCertChkYn2, SWT.RADIO);
		btn_safetyCertChkN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_safetyCertChkN.setText("해당사항 없음");
		btn_safetyCertChkN.setSelection(true);
		btn_safetyCertChkN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_safetyCertChkY = new Button(compositeSafetyCertChkYn2, SWT.RADIO);
		btn_safetyCertChkY.setText("대상");
		// The "target" radio is disabled, so the safety-certification choice keeps its default.
		// okPressed maps that default to "N".
		btn_safetyCertChkY.setEnabled(false);
		btn_safetyCertChkY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_1);
		// 상담원 전달 사항
		final Composite compositeSuppNotifyText = new Composite(composite_1, SWT.NONE);
		compositeSuppNotifyText .setLayout(new GridLayout(3, false));
		compositeSuppNotifyText .setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeSuppNotifyText .setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_suppNotifyText = new Label(compositeSuppNotifyText, SWT.NONE);
		GridData gd_lbl_suppNotifyText = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_suppNotifyText.widthHint = 250;
		lbl_suppNotifyText.setLayoutData(gd_lbl_suppNotifyText);
		lbl_suppNotifyText.setText("상담원 전달 사항");
		lbl_suppNotifyText.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_suppNotifyText.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeSuppNotifyText2 = new Composite(compositeSuppNotifyText, SWT.NONE);
		compositeSuppNotifyText2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeSuppNotifyText2.setLayout(new GridLayout(1, false));
		compositeSuppNotifyText2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Multi-line note, saved as plain text.
		txt_suppNotifyText= new Text(compositeSuppNotifyText2, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.BORDER);
		GridData  gd_txt_suppNotifyText = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_suppNotifyText.widthHint = 500;
		gd_txt_suppNotifyText.heightHint= 60;
		txt_suppNotifyText.setLayoutData(gd_txt_suppNotifyText);
		
		Composite compositeSuppNotifyText3 = new Composite(compositeSuppNotifyText, SWT.NONE);
		compositeSuppNotifyText3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeSuppNotifyText3.setLayout(new GridLayout(1, false));
		compositeSuppNotifyText3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lbl_suppNotifyTextInfo = new Label(compositeSuppNotifyText3, SWT.NONE);
		lbl_suppNotifyTextInfo.setText("- 배송 / 상품정보 / 주문 특이사항 등 상담원이 고객 응대 시 알아야 할 내용이 있다면 입력해주세요.");
		lbl_suppNotifyTextInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_suppNotifyTextInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_suppNotifyTextInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		//---
		//-
		final Label SaleDist = new Label(composite_1, SWT.NONE);
		SaleDist.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		SaleDist.setText("판매가설정");
		SaleDist.setBackground(ResourceManager.getColor(145, 202, 247));
		SaleDist.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		//---
		//-
		final Composite composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayout(new GridLayout(2, false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_108 = new Label(composite_40, SWT.NONE);
		GridData  gd_lblNewLabel_108= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_108.widthHint = 250;
		lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
		lblNewLabel_108.setText("판매가 설정");
		lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_108.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_105 = new Composite(composite_40, SWT.NONE);
		composite_105.setLayout(new GridLayout(5, false));
		// The fixed 685-pixel width keeps the five discount columns close to their 128-pixel label
		// widths.
		GridData composite_105Data = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_105Data.widthHint = 685;
		composite_105.setLayoutData(composite_105Data);
		composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_110 = new Label(composite_105, SWT.NONE);
		lblNewLabel_110.setAlignment(SWT.CENTER);
		lblNewLabel_110.setLayoutData(createComboGridData(128));
		lblNewLabel_110.setText("판매자 즉시할인(%)");
		lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_111 = new Label(composite_105, SWT.NONE);
		lblNewLabel_111.setAlignment(SWT.CENTER);
		lblNewLabel_111.setLayoutData(createComboGridData(128));
		lblNewLabel_111.setText("할인율(%)");
		lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_112 = new Label(composite_105, SWT.NONE);
		lblNewLabel_112.setAlignment(SWT.CENTER);
		lblNewLabel_112.setLayoutData(createComboGridData(128));
		lblNewLabel_112.setText("정액할인(원)");
		lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_113 = new Label(composite_105, SWT.NONE);
		lblNewLabel_113.setAlignment(SWT.CENTER);
		lblNewLabel_113.setLayoutData(createComboGridData(128));
		lblNewLabel_113.setText("마진율(%)");
		lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_114 = new Label(composite_105, SWT.NONE);
		lblNewLabel_114.setAlignment(SWT.CENTER);
		lblNewLabel_114.setLayoutData(createComboGridData(128));
		lblNewLabel_114.setText("수수료율(%)");
		lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The instant, rate and flat discount fields are read-only, so their text comes only from
		// init. okPressed parses each one as a float and writes 0 for a blank.
		txt_insdiscount= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		GridData  gd_txt_insdiscount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_insdiscount.widthHint = 128;
		txt_insdiscount.setLayoutData(gd_txt_insdiscount);
		
		txt_ratediscount= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_ratediscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_flatdiscount= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_flatdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_margindiscount = new Text(composite_105, SWT.BORDER);
		txt_margindiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_margindiscount.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Margin is the only editable discount and defaults to 10.0. A non-numeric entry makes
		// Float.parseFloat throw, and okPressed's outer catch reports it.
		txt_margindiscount.setText("10.0");
		
		// Read-only mirror, fed by the commission key listener and by init.
		txt_commdiscount= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_commdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		scrolledComposite_1.setContent(composite_1);
		// The minimum size is computed only after every row of the tab exists. Computed earlier,
		// it would be too small and the lower rows could not be scrolled to.
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		// Delivery tab. Unlike the first tab, it does not force its scroll bars to stay visible.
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
		
		// 배송형태
		final Composite compositeDelvieryType = new Composite(composite_2, SWT.NONE);
		compositeDelvieryType.setLayout(new GridLayout(3, false));
		compositeDelvieryType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDelvieryType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_deliveryType = new Label(compositeDelvieryType, SWT.NONE);
		GridData gd_lbl_deliveryType= new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_deliveryType.widthHint = 250;
		lbl_deliveryType.setLayoutData(gd_lbl_deliveryType);
		lbl_deliveryType.setText("* 배송형태");
		lbl_deliveryType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryType.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_deliveryType.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeDelvieryType2 = new Composite(compositeDelvieryType, SWT.NONE);
		compositeDelvieryType2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDelvieryType2.setLayout(new GridLayout(1, false));
		compositeDelvieryType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		cb_deliveryType = new Combo(compositeDelvieryType2, SWT.NONE);
		cb_deliveryType.setLayoutData(createComboGridData(120));
		cb_deliveryType.setItems(new String[] { "입고택배", "입고택배(행거의류)", "입고택배(귀금속)", "직택배",  "직송(택배)", "직송(설치)"});
		// Index 4 is preselected and the combo is disabled. okPressed ignores it and writes a
		// fixed delivery-type code.
		cb_deliveryType.select(4);
		cb_deliveryType.setEnabled(false);
		
		//---
		//-
		Composite compositeDelvieryType3 = new Composite(compositeDelvieryType, SWT.NONE);
		compositeDelvieryType3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDelvieryType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDelvieryType3.setLayout(new GridLayout(1, false));

		Label lbl_delvieryTypeInfo = new Label(compositeDelvieryType3, SWT.NONE);
		lbl_delvieryTypeInfo.setText("- 지에스샵에 직송(택배) 기준으로 등록됩니다.");
		lbl_delvieryTypeInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_delvieryTypeInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_delvieryTypeInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		//---
		//-
		makeEndLabel(composite_2);
		final Composite compositeCollectType = new Composite(composite_2, SWT.NONE);
		compositeCollectType.setLayout(new GridLayout(2, false));
		compositeCollectType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeCollectType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));		

		Label lbl_collectType = new Label(compositeCollectType, SWT.NONE);
		GridData gd_lbl_collectType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_collectType.widthHint = 250;
		lbl_collectType.setLayoutData(gd_lbl_collectType);
		lbl_collectType.setText("* 수거형태");
		lbl_collectType.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_collectType.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lbl_collectType.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));		
		
		final Composite compositeCollectType2 = new Composite(compositeCollectType, SWT.NONE);
		compositeCollectType2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCollectType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_collectType = new GridLayout(3, false);
		gl_collectType.horizontalSpacing = 15;
		gl_collectType.marginWidth = 5;
		gl_collectType.marginHeight = 0;
		compositeCollectType2.setLayout(gl_collectType);
		
		btn_collectType = new Button(compositeCollectType2, SWT.RADIO);
		btn_collectType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_collectType.setText("업체수거");
		// The only collect-type option. okPressed writes a fixed collect-type code rather than
		// reading this radio.
		btn_collectType.setSelection(true);
		btn_collectType.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		//-
		
		//전체 택배사
		final Composite compositeDeliveryCompany = new Composite(composite_2, SWT.NONE);
		compositeDeliveryCompany.setLayout(new GridLayout(2, false));
		compositeDeliveryCompany.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryCompany.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_deliveryCompany = new Label(compositeDeliveryCompany, SWT.NONE);
		GridData gd_lbl_deliveryCompany = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_deliveryCompany.widthHint = 250;
		lbl_deliveryCompany.setLayoutData(gd_lbl_deliveryCompany);
		lbl_deliveryCompany.setText("* 택배사");
		lbl_deliveryCompany.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryCompany.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_deliveryCompany.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
				
		final Composite compositeDeliveryCompany2 = new Composite(compositeDeliveryCompany, SWT.NONE);
		compositeDeliveryCompany2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDeliveryCompany2.setLayout(new GridLayout(1, false));
		compositeDeliveryCompany2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
	
		cb_deliveryCompany = new Combo(compositeDeliveryCompany2, SWT.NONE);
		cb_deliveryCompany.setLayoutData(createComboGridData(120));	
		// Filled by setDeliveryCompanySetting after a successful login.
		scb_deliveryCompany = new ShopCombo(cb_deliveryCompany);

		makeEndLabel(composite_2);
		//-		
		// 편의점 배송
		final Composite compositeCvsRetFalg = new Composite(composite_2, SWT.NONE);
		compositeCvsRetFalg.setLayout(new GridLayout(2, false));
		compositeCvsRetFalg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeCvsRetFalg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_cvsRetFalg = new Label(compositeCvsRetFalg, SWT.NONE);
		GridData gd_lbl_cvsRetFalg = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_cvsRetFalg.widthHint = 250;
		lbl_cvsRetFalg.setLayoutData(gd_lbl_cvsRetFalg);
		lbl_cvsRetFalg.setText("편의점 배송/반품");		
		lbl_cvsRetFalg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_cvsRetFalg.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeCvsRetFalg2 = new Composite(compositeCvsRetFalg, SWT.NONE);
		compositeCvsRetFalg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCvsRetFalg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_cvsRetFalg = new GridLayout(2, false);
		gl_cvsRetFalg.horizontalSpacing = 15;
		gl_cvsRetFalg.marginWidth = 5;
		gl_cvsRetFalg.marginHeight = 0;
		compositeCvsRetFalg2.setLayout(gl_cvsRetFalg);
		
		btn_cvsRetFlagY= new Button(compositeCvsRetFalg2, SWT.RADIO);
		btn_cvsRetFlagY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_cvsRetFlagY.setText("대상");
		btn_cvsRetFlagY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_cvsRetFlagN = new Button(compositeCvsRetFalg2, SWT.RADIO);
		btn_cvsRetFlagN.setText("비대상");
		// "Not a target" is the default. It is saved as "N" unless the target radio is selected.
		btn_cvsRetFlagN.setSelection(true);
		btn_cvsRetFlagN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		// 기본배송비
		final Composite compositeDeliveryFee = new Composite(composite_2, SWT.NONE);
		compositeDeliveryFee.setLayout(new GridLayout(3, false));
		compositeDeliveryFee.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_deliveryFee = new Label(compositeDeliveryFee, SWT.NONE);
		GridData gd_lbl_deliveryFee = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_deliveryFee.widthHint = 250;
		lbl_deliveryFee.setLayoutData(gd_lbl_deliveryFee);
		lbl_deliveryFee.setText("* 기본배송비");
		lbl_deliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryFee.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_deliveryFee.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		final Composite compositeDeliveryFee2 = new Composite(compositeDeliveryFee, SWT.NONE);
		compositeDeliveryFee2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDeliveryFee2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryFee2.setLayout(new GridLayout(2, false));		
		
		txt_deliveryFee= new Text(compositeDeliveryFee2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFee.widthHint = 80;
		txt_deliveryFee.setLayoutData(gd_txt_deliveryFee);
		txt_deliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Defaults to 3000. It is parsed with parseIntSafe, so "3,000" is also saved as 3000.
		txt_deliveryFee.setText("3000");
		
		Label label_334 = new Label(compositeDeliveryFee2, SWT.NONE);
		label_334.setText("원");
		label_334.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		label_334.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Composite compositeDeliveryFee3 = new Composite(compositeDeliveryFee, SWT.NONE);
		compositeDeliveryFee3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDeliveryFee3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryFee3.setLayout(new GridLayout(1, false));

		Label lbl_deliveryFeeInfo = new Label(compositeDeliveryFee3, SWT.NONE);
		lbl_deliveryFeeInfo.setText("- 상품 정보에 있는 배송비를 사용하고 싶다면 값을 '9999'를 입력해주세요. \n 상품정보에 배송비가 0원이면 환경설정 > 일반 > 주문관리 기본(반품) 배송비가 적용됩니다.");
		lbl_deliveryFeeInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_deliveryFeeInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryFeeInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		makeEndLabel(composite_2);
		//-
		// 상품가격에기본배송비추가
		final Composite compositeAddDeliveryAmonut = new Composite(composite_2, SWT.NONE);
		compositeAddDeliveryAmonut.setLayout(new GridLayout(2, false));
		compositeAddDeliveryAmonut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeAddDeliveryAmonut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_addDeliveryAmonut = new Label(compositeAddDeliveryAmonut, SWT.NONE);
		GridData gd_lbl_addDeliveryAmonut = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_addDeliveryAmonut.widthHint = 250;
		lbl_addDeliveryAmonut.setLayoutData(gd_lbl_addDeliveryAmonut);
		lbl_addDeliveryAmonut.setText("상품 가격에 기본배송비 추가");
		lbl_addDeliveryAmonut.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_addDeliveryAmonut.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeAddDeliveryAmonut2 = new Composite(compositeAddDeliveryAmonut, SWT.NONE);
		compositeAddDeliveryAmonut2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeAddDeliveryAmonut2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_addDeliveryAmonut = new GridLayout(2, false);
		gl_addDeliveryAmonut.horizontalSpacing = 15;
		gl_addDeliveryAmonut.marginWidth = 5;
		gl_addDeliveryAmonut.marginHeight = 0;
		compositeAddDeliveryAmonut2.setLayout(gl_addDeliveryAmonut);
		
		btn_addDeliveryAmonutN = new Button(compositeAddDeliveryAmonut2, SWT.RADIO);
		btn_addDeliveryAmonutN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_addDeliveryAmonutN.setText("사용안함");
		btn_addDeliveryAmonutN.setSelection(true);
		btn_addDeliveryAmonutN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		btn_addDeliveryAmonutY= new Button(compositeAddDeliveryAmonut2, SWT.RADIO);
		btn_addDeliveryAmonutY.setText("사용");
		btn_addDeliveryAmonutY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		//-
		// 배송비구분
		final Composite compositeDeliveryGubun = new Composite(composite_2, SWT.NONE);
		compositeDeliveryGubun.setLayout(new GridLayout(3, false));
		compositeDeliveryGubun.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryGubun.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_deliveryGubun = new Label(compositeDeliveryGubun, SWT.NONE);
		GridData gd_lbl_deliveryGubun= new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_deliveryGubun.widthHint = 250;
		lbl_deliveryGubun.setLayoutData(gd_lbl_deliveryGubun);
		lbl_deliveryGubun.setText("* 배송비구분");
		lbl_deliveryGubun.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryGubun.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_deliveryGubun.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		Composite compositeDeliveryGubun2 = new Composite(compositeDeliveryGubun, SWT.NONE);
		compositeDeliveryGubun2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDeliveryGubun2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_deliveryFee = new GridLayout(2, false);
		gl_deliveryFee.horizontalSpacing = 15;
		gl_deliveryFee.marginWidth = 5;
		gl_deliveryFee.marginHeight = 0;
		compositeDeliveryGubun2.setLayout(gl_deliveryFee);
		
		btn_free = new Button(compositeDeliveryGubun2, SWT.RADIO);
		btn_free.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_free.setText("무료");
		btn_free.setSelection(true);
		btn_free.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Free and paid both call deliveryGubunEvent. Free disables the exemption rule, and paid
		// enables it.
		btn_free.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deliveryGubunEvent(false);
			}
		});
		btn_pay = new Button(compositeDeliveryGubun2, SWT.RADIO);
		btn_pay .setText("유료");
		btn_pay .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pay .addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deliveryGubunEvent(true);
			}
		});
		
		//---
		//-
		Composite compositeDeliveryGubun3 = new Composite(compositeDeliveryGubun, SWT.NONE);
		compositeDeliveryGubun3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeDeliveryGubun3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeDeliveryGubun3.setLayout(new GridLayout(1, false));

		Label lbl_deliveryGubunInfo = new Label(compositeDeliveryGubun3, SWT.NONE);
		lbl_deliveryGubunInfo.setText("- 무료 선택 시 0원, 유료 선택 시 기본배송비로 등록됩니다.");
		lbl_deliveryGubunInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_deliveryGubunInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_deliveryGubunInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		makeEndLabel(composite_2);
		//-
		// 배송비 면제기준
		final Composite compositeFreeShippingCondition = new Composite(composite_2, SWT.NONE);
		compositeFreeShippingCondition.setLayout(new GridLayout(2, false));
		compositeFreeShippingCondition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeFreeShippingCondition.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_freeShippingCondition = new Label(compositeFreeShippingCondition, SWT.NONE);
		GridData gd_lbl_freeShippingCondition = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_freeShippingCondition.widthHint = 250;
		lbl_freeShippingCondition.setLayoutData(gd_lbl_freeShippingCondition);
		lbl_freeShippingCondition.setText("배송비 면제기준");
		lbl_freeShippingCondition.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_freeShippingCondition.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeFreeShippingCondition2 = new Composite(compositeFreeShippingCondition, SWT.NONE);
		compositeFreeShippingCondition2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeFreeShippingCondition2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_freeShippingCondition= new GridLayout(4, false);
		gl_freeShippingCondition.horizontalSpacing = 15;
		gl_freeShippingCondition.marginWidth = 5;
		gl_freeShippingCondition.marginHeight = 0;
		compositeFreeShippingCondition2.setLayout(gl_freeShippingCondition);
		
		btn_deliveryFeeExemptionN = new Button(compositeFreeShippingCondition2, SWT.RADIO);
		btn_deliveryFeeExemptionN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_deliveryFeeExemptionN.setText("없음");
		btn_deliveryFeeExemptionN.setSelection(true);
		btn_deliveryFeeExemptionN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_deliveryFeeExemptionN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Choosing "no exemption" locks the threshold and resets it to 0, so an amount
				// typed earlier is not saved.
				txt_deliveryFeeExemptionPrice.setEnabled(false);
				txt_deliveryFeeExemptionPrice.setText("0");
			}
		});		

		btn_deliveryFeeExemptionY = new Button(compositeFreeShippingCondition2, SWT.RADIO);
		btn_deliveryFeeExemptionY.setText("있음");
		btn_deliveryFeeExemptionY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_deliveryFeeExemptionY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enabling the threshold keeps whatever amount was last in the field.
				txt_deliveryFeeExemptionPrice.setEnabled(true);
			}
		});		
		
		txt_deliveryFeeExemptionPrice= new Text(compositeFreeShippingCondition2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_deliveryFeeExemptionPrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeExemptionPrice.widthHint = 80;
		txt_deliveryFeeExemptionPrice.setLayoutData(gd_txt_deliveryFeeExemptionPrice);
		txt_deliveryFeeExemptionPrice.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Starts disabled and at 0 because "none" is preselected. deliveryGubunEvent also keeps it
		// off while delivery is free.
		txt_deliveryFeeExemptionPrice.setEnabled(false);
		txt_deliveryFeeExemptionPrice.setText("0");

		Label label_335 = new Label(compositeFreeShippingCondition2, SWT.NONE);
		label_335.setText("원");
		label_335.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_335.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		//-
		// 반품비
		final Composite compositeReturnFee = new Composite(composite_2, SWT.NONE);
		compositeReturnFee.setLayout(new GridLayout(2, false));
		compositeReturnFee.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeReturnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_retrunFee = new Label(compositeReturnFee, SWT.NONE);
		GridData gd_lbl_retrunFee = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_retrunFee.widthHint = 250;
		lbl_retrunFee.setLayoutData(gd_lbl_retrunFee);
		lbl_retrunFee.setText("반품비");
		lbl_retrunFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_retrunFee.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeReturnFee2 = new Composite(compositeReturnFee, SWT.NONE);
		compositeReturnFee2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeReturnFee2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_retrunFee= new GridLayout(4, false);
		gl_retrunFee.horizontalSpacing = 15;
		gl_retrunFee.marginWidth = 5;
		gl_retrunFee.marginHeight = 0;
		compositeReturnFee2.setLayout(gl_retrunFee);

		btn_returnFeeN = new Button(compositeReturnFee2, SWT.RADIO);
		btn_returnFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_returnFeeN.setText("없음");
		btn_returnFeeN.setSelection(true);
		btn_returnFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_returnFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the enabled state changes. The amount stays in the field, and okPressed
				// saves it along with the "N" flag.
				txt_returnFee.setEnabled(false);
			}
		});
		
		btn_returnFeeY = new Button(compositeReturnFee2, SWT.RADIO);
		btn_returnFeeY.setText("있음");
		btn_returnFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_returnFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_returnFee.setEnabled(true);
			}
		});
		
		txt_returnFee= new Text(compositeReturnFee2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_returnFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_returnFee.widthHint = 80;
		txt_returnFee.setLayoutData(gd_txt_returnFee);
		txt_returnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_returnFee.setEnabled(false);
		// Defaults to 7000 and stays disabled until "present" is chosen. The exchange fee below
		// follows the same pattern.
		txt_returnFee.setText("7000");
		
		Label label_336 = new Label(compositeReturnFee2, SWT.NONE);
		label_336.setText("원");
		label_336.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_336.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		//-
		// 교환비
		final Composite compositeExchangeFee = new Composite(composite_2, SWT.NONE);
		compositeExchangeFee.setLayout(new GridLayout(2, false));
		compositeExchangeFee.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeExchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_exchangeFee = new Label(compositeExchangeFee, SWT.NONE);
		GridData gd_lbl_exchangeFee = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_exchangeFee.widthHint = 250;
		lbl_exchangeFee.setLayoutData(gd_lbl_exchangeFee);
		lbl_exchangeFee.setText("교환비");
		lbl_exchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_exchangeFee.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeExchangeFee2 = new Composite(compositeExchangeFee, SWT.NONE);
		compositeExchangeFee2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeExchangeFee2.setLayout(new GridLayout(5, false));
		compositeExchangeFee2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_exchangeFee= new GridLayout(4, false);
		gl_exchangeFee.horizontalSpacing = 15;
		gl_exchangeFee.marginWidth = 5;
		gl_exchangeFee.marginHeight = 0;
		// This four-column layout replaces the five-column one set two lines above. Only the last
		// setLayout takes effect.
		compositeExchangeFee2.setLayout(gl_exchangeFee);

		btn_exchangeFeeN = new Button(compositeExchangeFee2, SWT.RADIO);
		btn_exchangeFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_exchangeFeeN.setText("없음");
		btn_exchangeFeeN.setSelection(true);
		btn_exchangeFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_exchangeFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_exchangeFee.setEnabled(false);
			}
		});
		
		btn_exchangeFeeY = new Button(compositeExchangeFee2, SWT.RADIO);
		btn_exchangeFeeY.setText("있음");
		btn_exchangeFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_exchangeFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_exchangeFee.setEnabled(true);
			}
		});
		
		txt_exchangeFee= new Text(compositeExchangeFee2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_exchangeFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_exchangeFee.widthHint = 80;
		txt_exchangeFee.setLayoutData(gd_txt_exchangeFee);
		txt_exchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_exchangeFee.setEnabled(false);
		txt_exchangeFee.setText("7000");
		
		Label label_3362 = new Label(compositeExchangeFee2, SWT.NONE);
		label_3362.setText("원");
		label_3362.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_3362.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		//-
		// 제주/도서 추가 배송비
		final Composite compositeJejuAndIslandsMountainsYN = new Composite(composite_2, SWT.NONE);
		compositeJejuAndIslandsMountainsYN.setLayout(new GridLayout(2, false));
		compositeJejuAndIslandsMountainsYN.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuAndIslandsMountainsYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_jejuAndIslandsMountainsYN = new Label(compositeJejuAndIslandsMountainsYN, SWT.NONE);
		GridData gd_lbl_jejuAndIslandsMountainsYN = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_jejuAndIslandsMountainsYN.widthHint = 250;
		lbl_jejuAndIslandsMountainsYN.setLayoutData(gd_lbl_jejuAndIslandsMountainsYN);
		lbl_jejuAndIslandsMountainsYN.setText("제주/도서 추가 배송비");
		lbl_jejuAndIslandsMountainsYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_jejuAndIslandsMountainsYN.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeJejuAndIslandsMountainsYN2 = new Composite(compositeJejuAndIslandsMountainsYN, SWT.NONE);
		compositeJejuAndIslandsMountainsYN2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuAndIslandsMountainsYN2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_jejuAndIslandsMountainsYN= new GridLayout(2, false);
		gl_jejuAndIslandsMountainsYN.horizontalSpacing = 15;
		gl_jejuAndIslandsMountainsYN.marginWidth = 5;
		gl_jejuAndIslandsMountainsYN.marginHeight = 0;
		compositeJejuAndIslandsMountainsYN2.setLayout(gl_jejuAndIslandsMountainsYN);

		btn_jejuAndIslandsMountainsN= new Button(compositeJejuAndIslandsMountainsYN2, SWT.RADIO);
		btn_jejuAndIslandsMountainsN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAndIslandsMountainsN.setText("없음");
		btn_jejuAndIslandsMountainsN.setSelection(true);
		btn_jejuAndIslandsMountainsN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAndIslandsMountainsN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Master pair for the Jeju and island fees. jejuAndIslandEvent enables or disables
				// both regional blocks below.
				jejuAndIslandEvent(false);
			}
		});
		
		btn_jejuAndIslandsMountainsY = new Button(compositeJejuAndIslandsMountainsYN2, SWT.RADIO);
		btn_jejuAndIslandsMountainsY.setText("개별 설정");
		btn_jejuAndIslandsMountainsY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAndIslandsMountainsY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				jejuAndIslandEvent(true);
			}
		});
		
		makeEndLabel(composite_2);
		// =========================================================================================
		// 제주 개별 설정
		final Composite compositeJejuSetting= new Composite(composite_2, SWT.NONE) ;
		compositeJejuSetting.setLayout(new GridLayout(2, false));
		compositeJejuSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Label lbl_jejuSetting = new Label(compositeJejuSetting, SWT.NONE);
		GridData gd_lbl_jejuSetting = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_jejuSetting.widthHint = 250;
		lbl_jejuSetting.setLayoutData(gd_lbl_jejuSetting);
		lbl_jejuSetting.setText("제주 개별 설정");
		lbl_jejuSetting.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_jejuSetting.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositeJejuSetting2 = new Composite(compositeJejuSetting, SWT.NONE);
		compositeJejuSetting2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuSetting2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting2.setLayout(new GridLayout(1, false));

		// 배송가능여부
		final Composite compositeJejuSetting3= new Composite(compositeJejuSetting2, SWT.NONE);
		compositeJejuSetting3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuSetting3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting3.setLayout(new GridLayout(5, false));
		
		Label lbl_jejuShippingYN = new Label(compositeJejuSetting3, SWT.NONE);
		lbl_jejuShippingYN.setLayoutData(createComboGridData(80));	
		lbl_jejuShippingYN.setText("배송가능여부: ");
		lbl_jejuShippingYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_jejuShippingY = new Button(compositeJejuSetting3, SWT.RADIO);
		btn_jejuShippingY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuShippingY.setText("가능");
		btn_jejuShippingY.setSelection(true);
		btn_jejuShippingY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// "Jeju shipping possible" unlocks the three Jeju fee pairs. jejuEvent also keeps
				// each amount field off unless its "present" radio is selected.
				jejuEvent(true);		
			}
		});
		
		btn_jejuShippingN = new Button(compositeJejuSetting3, SWT.RADIO);
		btn_jejuShippingN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_jejuShippingN.setText("불가");
		btn_jejuShippingN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				jejuEvent(false);		
			}
		});

		//---
		//-		
		//추가배송비
		final Composite compositeJejuSetting4= new Composite(compositeJejuSetting2, SWT.NONE);
		compositeJejuSetting4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuSetting4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting4.setLayout(new GridLayout(5, false));
		
		Label lbl_jejuAddDeliveryFeeYN = new Label(compositeJejuSetting4, SWT.NONE);
		lbl_jejuAddDeliveryFeeYN.setLayoutData(createComboGridData(80));
		lbl_jejuAddDeliveryFeeYN.setText("추가 배송비: ");
		lbl_jejuAddDeliveryFeeYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_jejuAddDeliveryFeeN= new Button(compositeJejuSetting4, SWT.RADIO);
		btn_jejuAddDeliveryFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAddDeliveryFeeN.setText("없음");
		btn_jejuAddDeliveryFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddDeliveryFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddDeliveryFee.setEnabled(false);
			}
		});
		
		btn_jejuAddDeliveryFeeY = new Button(compositeJejuSetting4, SWT.RADIO);
		btn_jejuAddDeliveryFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// "Present" is preselected for all three Jeju fees. The amount defaults are 5000, 6000 and
		// 6000.
		btn_jejuAddDeliveryFeeY.setSelection(true);
		btn_jejuAddDeliveryFeeY.setText("있음");
		btn_jejuAddDeliveryFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddDeliveryFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddDeliveryFee.setEnabled(true);
			}
		});
		
		txt_jejuAddDeliveryFee= new Text(compositeJejuSetting4, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_jejuAddDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuAddDeliveryFee.widthHint = 50;
		txt_jejuAddDeliveryFee.setLayoutData(gd_txt_jejuAddDeliveryFee);
		txt_jejuAddDeliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_jejuAddDeliveryFee.setText("5000");
		
		Label lbl_jejuAddDeliveryFee2 = new Label(compositeJejuSetting4, SWT.NONE);
		GridData gd_lbl_jejuAddDeliveryFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_jejuAddDeliveryFee2.setLayoutData(gd_lbl_jejuAddDeliveryFee2);
		lbl_jejuAddDeliveryFee2.setText("원 추가");
		lbl_jejuAddDeliveryFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//---
		//-		
		//추가반품비
		final Composite compositeJejuSetting5= new Composite(compositeJejuSetting2, SWT.NONE);
		compositeJejuSetting5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuSetting5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting5.setLayout(new GridLayout(5, false));

		Label lbl_jejuAddReturnFee = new Label(compositeJejuSetting5, SWT.NONE);
		lbl_jejuAddReturnFee.setLayoutData(createComboGridData(80));	
		lbl_jejuAddReturnFee.setText("추가 반품비: ");
		lbl_jejuAddReturnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_jejuAddReturnFeeN= new Button(compositeJejuSetting5, SWT.RADIO);
		btn_jejuAddReturnFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAddReturnFeeN.setText("없음");
		btn_jejuAddReturnFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddReturnFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddReturnFee.setEnabled(false);
			}
		});
		
		btn_jejuAddReturnFeeY = new Button(compositeJejuSetting5, SWT.RADIO);
		btn_jejuAddReturnFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAddReturnFeeY.setSelection(true);
		btn_jejuAddReturnFeeY.setText("있음");
		btn_jejuAddReturnFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddReturnFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddReturnFee.setEnabled(true);
			}
		});

		txt_jejuAddReturnFee= new Text(compositeJejuSetting5, SWT.BORDER  | SWT.RIGHT);
		GridData gd_txt_jejuAddReturnFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuAddReturnFee.widthHint = 50;
		txt_jejuAddReturnFee.setLayoutData(gd_txt_jejuAddReturnFee);
		txt_jejuAddReturnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_jejuAddReturnFee.setText("6000");
		
		Label lbl_jejuAddReturnFee2 = new Label(compositeJejuSetting5, SWT.NONE);
		GridData gd_lbl_jejuAddReturnFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_jejuAddReturnFee2.setLayoutData(gd_lbl_jejuAddReturnFee2);
		lbl_jejuAddReturnFee2.setText("원 추가");
		lbl_jejuAddReturnFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		//---
		//-		
		//추가교환비
		final Composite compositeJejuSetting6= new Composite(compositeJejuSetting2, SWT.NONE);
		compositeJejuSetting6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeJejuSetting6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeJejuSetting6.setLayout(new GridLayout(5, false));

		Label lbl_jejuAddExchangeFee = new Label(compositeJejuSetting6, SWT.NONE);
		lbl_jejuAddExchangeFee.setLayoutData(createComboGridData(80));	
		lbl_jejuAddExchangeFee.setText("추가 교환비: ");
		lbl_jejuAddExchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_jejuAddExchangeFeeN= new Button(compositeJejuSetting6, SWT.RADIO);
		btn_jejuAddExchangeFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAddExchangeFeeN.setText("없음");
		btn_jejuAddExchangeFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddExchangeFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddExchangeFee.setEnabled(false);
			}
		});
		
		btn_jejuAddExchangeFeeY = new Button(compositeJejuSetting6, SWT.RADIO);
		btn_jejuAddExchangeFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_jejuAddExchangeFeeY.setSelection(true);
		btn_jejuAddExchangeFeeY.setText("있음");
		btn_jejuAddExchangeFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddExchangeFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_jejuAddExchangeFee.setEnabled(true);
			}
		});
		
		txt_jejuAddExchangeFee= new Text(compositeJejuSetting6, SWT.BORDER  | SWT.RIGHT);
		GridData gd_txt_jejuAddExchangeFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuAddExchangeFee.widthHint = 50;
		txt_jejuAddExchangeFee.setLayoutData(gd_txt_jejuAddExchangeFee);
		txt_jejuAddExchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_jejuAddExchangeFee.setText("6000");
		
		Label lbl_jejuAddExchangeFee2 = new Label(compositeJejuSetting6, SWT.NONE);
		GridData gd_lbl_jejuAddExchangeFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_jejuAddExchangeFee2.setLayoutData(gd_lbl_jejuAddExchangeFee2);
		lbl_jejuAddExchangeFee2.setText("원 추가");
		lbl_jejuAddExchangeFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		// =========================================================================================
		// 도서 개별 설정
		final Composite compositeIslandsMountainSetting= new Composite(composite_2, SWT.NONE) ;
		compositeIslandsMountainSetting.setLayout(new GridLayout(2, false));
		compositeIslandsMountainSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_islandsMountainSetting = new Label(compositeIslandsMountainSetting, SWT.NONE);
		GridData gd_lbl_islandsMountainSetting = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_islandsMountainSetting.widthHint = 250;
		lbl_islandsMountainSetting.setLayoutData(gd_lbl_islandsMountainSetting);
		lbl_islandsMountainSetting.setText("도서 개별 설정");
		lbl_islandsMountainSetting.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_islandsMountainSetting.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		
		Composite compositeIslandsMountainSetting2 = new Composite(compositeIslandsMountainSetting, SWT.NONE);
		compositeIslandsMountainSetting2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIslandsMountainSetting2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting2.setLayout(new GridLayout(1, false));

		// 배송가능여부
		final Composite compositeIslandsMountainSetting3= new Composite(compositeIslandsMountainSetting2, SWT.NONE);
		compositeIslandsMountainSetting3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIslandsMountainSetting3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting3.setLayout(new GridLayout(5, false));
		
		Label lbl_islandsMountainsShippingYN = new Label(compositeIslandsMountainSetting3, SWT.NONE);
		lbl_islandsMountainsShippingYN.setLayoutData(createComboGridData(80));	
		lbl_islandsMountainsShippingYN.setText("배송가능여부: ");
		lbl_islandsMountainsShippingYN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_islandsMountainsShippingY = new Button(compositeIslandsMountainSetting3, SWT.RADIO);
		btn_islandsMountainsShippingY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsShippingY.setText("가능");
		btn_islandsMountainsShippingY.setSelection(true);
		btn_islandsMountainsShippingY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same rule as for Jeju, applied to the island and mountain areas through
				// islandEvent.
				islandEvent(true);
			}
		});
		
		btn_islandsMountainsShippingN = new Button(compositeIslandsMountainSetting3, SWT.RADIO);
		btn_islandsMountainsShippingN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_islandsMountainsShippingN.setText("불가");
		btn_islandsMountainsShippingN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				islandEvent(false);
			}
		});
		
		//---
		//-		
		//추가배송비
		final Composite compositeIslandsMountainSetting4= new Composite(compositeIslandsMountainSetting2, SWT.NONE);
		compositeIslandsMountainSetting4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIslandsMountainSetting4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting4.setLayout(new GridLayout(5, false));
		
		Label lbl_islandsMountainsAddDeliveryFee = new Label(compositeIslandsMountainSetting4, SWT.NONE);
		lbl_islandsMountainsAddDeliveryFee.setLayoutData(createComboGridData(80));	
		lbl_islandsMountainsAddDeliveryFee.setText("추가 배송비: ");
		lbl_islandsMountainsAddDeliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_islandsMountainsAddDeliveryFeeN= new Button(compositeIslandsMountainSetting4, SWT.RADIO);
		btn_islandsMountainsAddDeliveryFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddDeliveryFeeN.setText("없음");
		btn_islandsMountainsAddDeliveryFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddDeliveryFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddDeliveryFee.setEnabled(false);
			}
		});
		
		btn_islandsMountainsAddDeliveryFeeY = new Button(compositeIslandsMountainSetting4, SWT.RADIO);
		btn_islandsMountainsAddDeliveryFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddDeliveryFeeY.setSelection(true);
		btn_islandsMountainsAddDeliveryFeeY.setText("있음");
		btn_islandsMountainsAddDeliveryFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddDeliveryFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddDeliveryFee.setEnabled(true);
			}
		});
		
		txt_islandsMountainsAddDeliveryFee= new Text(compositeIslandsMountainSetting4, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_islandsMountainsAddDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_islandsMountainsAddDeliveryFee.widthHint = 50;
		txt_islandsMountainsAddDeliveryFee.setLayoutData(gd_txt_islandsMountainsAddDeliveryFee);
		txt_islandsMountainsAddDeliveryFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_islandsMountainsAddDeliveryFee.setText("5000");
		
		Label lbl_islandsMountainsAddDeliveryFee2 = new Label(compositeIslandsMountainSetting4, SWT.NONE);
		GridData gd_lbl_islandsMountainsAddDeliveryFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_islandsMountainsAddDeliveryFee2.setLayoutData(gd_lbl_islandsMountainsAddDeliveryFee2);
		lbl_islandsMountainsAddDeliveryFee2.setText("원 추가");
		lbl_islandsMountainsAddDeliveryFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		//---
		//-		
		//추가반품비
		final Composite compositeIslandsMountainSetting5= new Composite(compositeIslandsMountainSetting2, SWT.NONE);
		compositeIslandsMountainSetting5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIslandsMountainSetting5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting5.setLayout(new GridLayout(5, false));

		Label lbl_islandsMountainsAddReturnFee = new Label(compositeIslandsMountainSetting5, SWT.NONE);
		lbl_islandsMountainsAddReturnFee.setLayoutData(createComboGridData(80));	
		lbl_islandsMountainsAddReturnFee.setText("추가 반품비: ");
		lbl_islandsMountainsAddReturnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_islandsMountainsAddReturnFeeN= new Button(compositeIslandsMountainSetting5, SWT.RADIO);
		btn_islandsMountainsAddReturnFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddReturnFeeN.setText("없음");
		btn_islandsMountainsAddReturnFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddReturnFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddReturnFee.setEnabled(false);
			}
		});
		
		btn_islandsMountainsAddReturnFeeY = new Button(compositeIslandsMountainSetting5, SWT.RADIO);
		btn_islandsMountainsAddReturnFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddReturnFeeY.setSelection(true);
		btn_islandsMountainsAddReturnFeeY.setText("있음");
		btn_islandsMountainsAddReturnFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddReturnFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddReturnFee.setEnabled(true);
			}
		});
		
		txt_islandsMountainsAddReturnFee= new Text(compositeIslandsMountainSetting5, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_islandsMountainsAddReturnFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_islandsMountainsAddReturnFee.widthHint = 50;
		txt_islandsMountainsAddReturnFee.setLayoutData(gd_txt_islandsMountainsAddReturnFee);
		txt_islandsMountainsAddReturnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_islandsMountainsAddReturnFee.setText("6000");
		
		Label lbl_islandsMountainsAddReturnFee2 = new Label(compositeIslandsMountainSetting5, SWT.NONE);
		GridData gd_lbl_islandsMountainsAddReturnFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_islandsMountainsAddReturnFee2.setLayoutData(gd_lbl_islandsMountainsAddReturnFee2);
		lbl_islandsMountainsAddReturnFee2.setText("원 추가");
		lbl_islandsMountainsAddReturnFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		//---
		//-		
		//추가교환비
		final Composite compositeIslandsMountainSetting6= new Composite(compositeIslandsMountainSetting2, SWT.NONE);
		compositeIslandsMountainSetting6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIslandsMountainSetting6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIslandsMountainSetting6.setLayout(new GridLayout(5, false));

		Label lbl_islandsMountainsAddExchangeFee = new Label(compositeIslandsMountainSetting6, SWT.NONE);
		lbl_islandsMountainsAddExchangeFee.setLayoutData(createComboGridData(80));	
		lbl_islandsMountainsAddExchangeFee.setText("추가 교환비: ");
		lbl_islandsMountainsAddExchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_islandsMountainsAddExchangeFeeN= new Button(compositeIslandsMountainSetting6, SWT.RADIO);
		btn_islandsMountainsAddExchangeFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddExchangeFeeN.setText("없음");
		btn_islandsMountainsAddExchangeFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddExchangeFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddExchangeFee.setEnabled(false);
			}
		});
		
		btn_islandsMountainsAddExchangeFeeY = new Button(compositeIslandsMountainSetting6, SWT.RADIO);
		btn_islandsMountainsAddExchangeFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_islandsMountainsAddExchangeFeeY.setSelection(true);
		btn_islandsMountainsAddExchangeFeeY.setText("있음");
		btn_islandsMountainsAddExchangeFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsAddExchangeFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_islandsMountainsAddExchangeFee.setEnabled(true);
			}
		});
		
		txt_islandsMountainsAddExchangeFee= new Text(compositeIslandsMountainSetting6, SWT.BORDER  | SWT.RIGHT);
		GridData gd_txt_islandsMountainsAddExchangeFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_islandsMountainsAddExchangeFee.widthHint = 50;
		txt_islandsMountainsAddExchangeFee.setLayoutData(gd_txt_islandsMountainsAddExchangeFee);
		txt_islandsMountainsAddExchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_islandsMountainsAddExchangeFee.setText("6000");
		
		Label lbl_islandsMountainsAddExchangeFee2 = new Label(compositeIslandsMountainSetting6, SWT.NONE);
		GridData gd_lbl_islandsMountainsAddExchangeFee2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lbl_islandsMountainsAddExchangeFee2.setLayoutData(gd_lbl_islandsMountainsAddExchangeFee2);
		lbl_islandsMountainsAddExchangeFee2.setText("원 추가");
		lbl_islandsMountainsAddExchangeFee2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		// 환불시점
		final Composite compositeRefundedAt = new Composite(composite_2, SWT.NONE);
		compositeRefundedAt.setLayout(new GridLayout(2, false));
		compositeRefundedAt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeRefundedAt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_refundedAt = new Label(compositeRefundedAt, SWT.NONE);
		GridData gd_lbl_refundedAt = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_refundedAt.widthHint = 250;
		lbl_refundedAt.setLayoutData(gd_lbl_refundedAt);
		lbl_refundedAt.setText("* 환불시점");
		lbl_refundedAt.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_refundedAt.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_refundedAt.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite compositeRefundedAt2 = new Composite(compositeRefundedAt, SWT.NONE);
		compositeRefundedAt2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeRefundedAt2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		GridLayout gl_refundedAt= new GridLayout(3, false);
		gl_refundedAt.horizontalSpacing = 15;
		gl_refundedAt.marginWidth = 5;
		gl_refundedAt.marginHeight = 0;
		compositeRefundedAt2.setLayout(gl_refundedAt);
		
		btn_refundAfterInspection = new Button(compositeRefundedAt2, SWT.RADIO);
		btn_refundAfterInspection.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_refundAfterInspection.setText("상품확인 후 환불");
		// "Refund after inspection" is the default and is saved as "10". Immediate refund is saved
		// as "20".
		btn_refundAfterInspection.setSelection(true);
		btn_refundAfterInspection.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_immediateRefund= new Button(compositeRefundedAt2, SWT.RADIO);
		btn_immediateRefund.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_immediateRefund.setText("즉시환불");
		btn_immediateRefund.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Button btn_refund2= new Button(compositeRefundedAt2, SWT.RADIO);
		btn_refund2.setText("상담원 우선 상담");
		btn_refund2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The third refund option is hidden and disabled, so okPressed's two-way mapping covers
		// every choice the user can make.
		btn_refund2.setEnabled(false);
		btn_refund2.setVisible(false);
				
		makeEndLabel(composite_2);
		// 출고지
		final Composite compositeShippingOrigin = new Composite(composite_2, SWT.NONE);
		compositeShippingOrigin.setLayout(new GridLayout(2, false));
		compositeShippingOrigin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeShippingOrigin.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_shippingOrigin = new Label(compositeShippingOrigin, SWT.NONE);
		GridData gd_lbl_shippingOrigin = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_shippingOrigin.widthHint = 250;
		lbl_shippingOrigin.setLayoutData(gd_lbl_shippingOrigin);
		lbl_shippingOrigin.setText("* 출고지");
		lbl_shippingOrigin.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_shippingOrigin.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_shippingOrigin.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite compositeShippingOrigin2 = new Composite(compositeShippingOrigin, SWT.NONE);
		compositeShippingOrigin2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeShippingOrigin2.setLayout(new GridLayout(1, false));
		compositeShippingOrigin2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
	
		cb_shippingOriginCode = new Combo(compositeShippingOrigin2, SWT.NONE);
		cb_shippingOriginCode.setLayoutData(createComboGridData(400));
		// Filled together with the return-address combo by setShippingOriginNReturnCode.
		scb_shippingOriginCode = new ShopCombo(cb_shippingOriginCode);
		
		makeEndLabel(composite_2);		
		// 반송지코드
		final Composite compositeReturnAddresst = new Composite(composite_2, SWT.NONE);
		compositeReturnAddresst.setLayout(new GridLayout(2, false));
		compositeReturnAddresst.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeReturnAddresst.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_returnAddress = new Label(compositeReturnAddresst, SWT.NONE);
		GridData gd_lbl_returnAddress = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_returnAddress.widthHint = 250;
		lbl_returnAddress.setLayoutData(gd_lbl_returnAddress);
		lbl_returnAddress.setText("* 반송지");
		lbl_returnAddress.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_returnAddress.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_returnAddress.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite compositeReturnAddresst2 = new Composite(compositeReturnAddresst, SWT.NONE);
		compositeReturnAddresst2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeReturnAddresst2.setLayout(new GridLayout(1, false));
		compositeReturnAddresst2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
	
		cb_returnAddressCode = new Combo(compositeReturnAddresst2, SWT.NONE);
		cb_returnAddressCode.setLayoutData(createComboGridData(400));
		scb_returnAddressCode = new ShopCombo(cb_returnAddressCode);
		makeEndLabel(composite_2);
		
		//-묶음배송여부
		final Composite compositePackShipFlag = new Composite(composite_2, SWT.NONE);
		compositePackShipFlag.setLayout(new GridLayout(2, false));
		compositePackShipFlag.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositePackShipFlag.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_packShipFlag = new Label(compositePackShipFlag, SWT.NONE);
		GridData gd_lbl_packShipFlag = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_packShipFlag.widthHint = 250;
		lbl_packShipFlag.setLayoutData(gd_lbl_packShipFlag);
		lbl_packShipFlag.setText("묶음배송여부");		
		lbl_packShipFlag.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_packShipFlag.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		final Composite compositePackShipFlag2 = new Composite(compositePackShipFlag, SWT.NONE);
		compositePackShipFlag2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositePackShipFlag2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_packShipFlag= new GridLayout(3, false);
		gl_packShipFlag.horizontalSpacing = 15;
		gl_packShipFlag.marginWidth = 5;
		gl_packShipFlag.marginHeight = 0;
		compositePackShipFlag2.setLayout(gl_packShipFlag);
		
		btn_available= new Button(compositePackShipFlag2, SWT.RADIO);
		btn_available.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_available.setText("가능");
		// "Bundle shipping available" is the default. okPressed maps the three radios to "A01",
		// "A02" and "A03".
		btn_available.setSelection(true);
		btn_available.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_sameProductOnly= new Button(compositePackShipFlag2, SWT.RADIO);
		btn_sameProductOnly.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_sameProductOnly.setText("동일 상품만 가능");
		btn_sameProductOnly.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_navailable= new Button(compositePackShipFlag2, SWT.RADIO);
		btn_navailable.setText("불가능(상품수만큼 배송비 중복 부과)");
		btn_navailable.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		makeEndLabel(composite_2);
		
		// 무게
		final Composite compositeWeightCode = new Composite(composite_2, SWT.NONE);
		compositeWeightCode.setLayout(new GridLayout(3, false));
		compositeWeightCode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeWeightCode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_weightCode = new Label(compositeWeightCode, SWT.NONE);
		GridData gd_lbl_weightCode = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_weightCode.widthHint = 250;
		lbl_weightCode.setLayoutData(gd_lbl_weightCode);
		lbl_weightCode.setText("* 무게");
		lbl_weightCode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_weightCode.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_weightCode.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite compositeWeightCode2 = new Composite(compositeWeightCode, SWT.NONE);
		compositeWeightCode2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeWeightCode2.setLayout(new GridLayout(1, false));
		compositeWeightCode2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		//무게
		cb_weightCode= new Combo(compositeWeightCode2, SWT.NONE);
		cb_weightCode.setLayoutData(createComboGridData(140));
		// Filled by setWeightCodeSetting. The label next to it asks for the weight of the shipping
		// box.
		scb_weightCode = new ShopCombo(cb_weightCode);

		//---
		//-
		Composite compositeWeightCode3 = new Composite(compositeWeightCode, SWT.NONE);
		compositeWeightCode3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeWeightCode3.setLayout(new GridLayout(1, false));
		compositeWeightCode3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_weightCodeInfo = new Label(compositeWeightCode3, SWT.NONE);
		lbl_weightCodeInfo.setText("- 배송박스 기준으로 입력해주세요");
		lbl_weightCodeInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_weightCodeInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_weightCodeInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		

		makeEndLabel(composite_2);
		// 길이
		final Composite compositeLenthCode = new Composite(composite_2, SWT.NONE);
		compositeLenthCode.setLayout(new GridLayout(3, false));
		compositeLenthCode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeLenthCode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_lenthCode = new Label(compositeLenthCode, SWT.NONE);
		GridData gd_lbl_lenthCode = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 2);
		gd_lbl_lenthCode.widthHint = 250;
		lbl_lenthCode.setLayoutData(gd_lbl_lenthCode);
		lbl_lenthCode.setText("* 길이");
		lbl_lenthCode.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_lenthCode.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lbl_lenthCode.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite compositeLenthCode2 = new Composite(compositeLenthCode, SWT.NONE);
		compositeLenthCode2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeLenthCode2.setLayout(new GridLayout(1, false));
		compositeLenthCode2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		//길이
		cb_lengthCode= new Combo(compositeLenthCode2, SWT.NONE);
		cb_lengthCode.setLayoutData(createComboGridData(140));
		// Filled by setLengthCodeSetting. The label next to it asks for width plus depth plus
		// height of the shipping box.
		scb_lengthCode = new ShopCombo(cb_lengthCode);
		
		//---
		//-
		Composite compositeLenthCode3 = new Composite(compositeLenthCode, SWT.NONE);
		compositeLenthCode3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeLenthCode3.setLayout(new GridLayout(1, false));
		compositeLenthCode3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbl_lengthCodeInfo = new Label(compositeLenthCode3, SWT.NONE);
		lbl_lengthCodeInfo.setText("- 배송박스 기준으로 입력해주세요 / 길이(cm) = 가로 + 세로 + 높이 ");
		lbl_lengthCodeInfo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lbl_lengthCodeInfo.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_lengthCodeInfo.setForeground(ResourceManager.getColor(SWT.COLOR_RED));		
		
		makeEndLabel(composite_2);
		// 주문제작선택
		final Composite compositeIsCustomeMade = new Composite(composite_2, SWT.NONE);
		compositeIsCustomeMade.setLayout(new GridLayout(2, false));
		compositeIsCustomeMade.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeIsCustomeMade.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lbl_isCustomeMade = new Label(compositeIsCustomeMade, SWT.NONE);
		GridData gd_llbl_isCustomeMade= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_llbl_isCustomeMade.widthHint = 250;
		lbl_isCustomeMade.setLayoutData(gd_llbl_isCustomeMade);
		lbl_isCustomeMade.setText("주문제작선택");		
		lbl_isCustomeMade.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_isCustomeMade.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));

		Composite compositeIsCustomeMade2 = new Composite(compositeIsCustomeMade, SWT.NONE);
		compositeIsCustomeMade2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeIsCustomeMade2.setLayout(new GridLayout(3, false));
		compositeIsCustomeMade2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		isCustmeMadeN= new Button(compositeIsCustomeMade2, SWT.RADIO);
		isCustmeMadeN .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		isCustmeMadeN.setText("해당없음");
		isCustmeMadeN.setSelection(true);
		isCustmeMadeN .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		final Button isCustmeMadeY1= new Button(compositeIsCustomeMade2, SWT.RADIO);
		isCustmeMadeY1 .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		isCustmeMadeY1 .setText("주문후 제작");
		isCustmeMadeY1 .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Both made-to-order radios are disabled, and okPressed writes a fixed "00" without
		// reading this group.
		isCustmeMadeY1.setEnabled(false);
		
		final Button isCustmeMadeY2= new Button(compositeIsCustomeMade2, SWT.RADIO);
		isCustmeMadeY2 .setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		isCustmeMadeY2 .setText("맞춤 제작");
		isCustmeMadeY2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		isCustmeMadeY2.setEnabled(false);

		makeEndLabel(composite_2);
		// 표준출고일
		final Composite compositeStandardShippingDate = new Composite(composite_2, SWT.NONE);
		compositeStandardShippingDate.setLayout(new GridLayout(2, false));
		compositeStandardShippingDate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositeStandardShippingDate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_standardShippingDate = new Label(compositeStandardShippingDate, SWT.NONE);
		GridData gd_lbl_standardShippingDate= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_standardShippingDate.widthHint = 250;
		lbl_standardShippingDate.setLayoutData(gd_lbl_standardShippingDate);
		lbl_standardShippingDate.setText("표준 출고일");
		lbl_standardShippingDate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_standardShippingDate.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		
		Composite compositeStandardShippingDate2 = new Composite(compositeStandardShippingDate, SWT.NONE);
		compositeStandardShippingDate2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeStandardShippingDate2.setLayout(new GridLayout(1, false));
		compositeStandardShippingDate2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		cb_standardShippingDate = new Combo(compositeStandardShippingDate2, SWT.NONE);
		cb_standardShippingDate.setLayoutData(createComboGridData(120));
		scb_standardShippingDate = new ShopCombo(cb_standardShippingDate);
		// The placeholder comes first, then same-day with value "0" and next-day with value "1".
		// The placeholder is preselected.
		scb_standardShippingDate.init("-- 선택해주세요 --");
		scb_standardShippingDate.add("주문 당일 출고", "0", 1);
		scb_standardShippingDate.add("주문 + 1일내 출고", "1", 2);
		scb_standardShippingDate.select(0);
		
		// 당일 출고일 때만 당일출고마감시간 선택 가능
		cb_standardShippingDate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changing the standard day always resets the cutoff to its first entry. The
				// cutoff is enabled only when the selected value is "0".
				cb_sameDayShippingCutoffTime.select(0);
				cb_sameDayShippingCutoffTime.setEnabled(scb_standardShippingDate.getSelectionValue().equals("0") ? true : false);
			}
		});
		
		makeEndLabel(composite_2);
		// 당일출고마감시간
		final Composite compositesSameDayShippingCutoffTime = new Composite(composite_2, SWT.NONE);
		compositesSameDayShippingCutoffTime.setLayout(new GridLayout(2, false));
		compositesSameDayShippingCutoffTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		compositesSameDayShippingCutoffTime.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lbl_sameDayShippingCutoffTime = new Label(compositesSameDayShippingCutoffTime, SWT.NONE);
		GridData gd_lbl_sameDayShippingCutoffTime= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lbl_sameDayShippingCutoffTime.widthHint = 250;
		lbl_sameDayShippingCutoffTime.setLayoutData(gd_lbl_sameDayShippingCutoffTime);
		lbl_sameDayShippingCutoffTime.setText("당일출고마감시간");
		lbl_sameDayShippingCutoffTime.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lbl_sameDayShippingCutoffTime.setFont(ResourceManager.getFont("맑은고딕", 9, SWT.BOLD));		
		
		Composite compositesSameDayShippingCutoffTime2 = new Composite(compositesSameDayShippingCutoffTime, SWT.NONE);
		compositesSameDayShippingCutoffTime2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositesSameDayShippingCutoffTime2.setLayout(new GridLayout(5, false));
		compositesSameDayShippingCutoffTime2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		cb_sameDayShippingCutoffTime = new Combo(compositesSameDayShippingCutoffTime2, SWT.NONE);
		cb_sameDayShippingCutoffTime.setLayoutData(createComboGridData(120));
		// Disabled at start because the standard day starts on its placeholder.
		cb_sameDayShippingCutoffTime.setEnabled(false);
		scb_sameDayShippingCutoffTime = new ShopCombo(cb_sameDayShippingCutoffTime);
		
		scrolledComposite_2.setContent(composite_2);
		scrolledComposite_2.setMinSize(composite_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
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

		// 일괄적용 설정
		Label lblNewLabel_178 = new Label(composite_66, SWT.NONE);
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setText("일괄적용 설정");		
		//-------------------------------------------------------------------
		
		final Composite composite_67 = new Composite(composite_66, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationN.setText("[상세정보 별도표기] 적용 안함");
		btnCollectApplicationN.setSelection(true);
		// Both radios call setCollectApplication, which reads the current selection, so the same
		// handler serves both.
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
		
		Composite composite_68 = new Composite(composite_67, SWT.NONE);
		composite_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_68.setLayout(new GridLayout(1, false));		
				
		cb_collectApplication1 = new Combo(composite_68, SWT.NONE);
		cb_collectApplication1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		scb_collectApplication1 = new ShopCombo(cb_collectApplication1);
		// The only entry has an empty value. okPressed saves whatever value is selected here as
		// the collective application value.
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
		
		//---
		//-
		makeEndLabel2(composite_66);
		//---
		
		//-
		Label lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setText("타이틀 사용여부");	
		
		//---
		//-
		final Composite composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");		
		
		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");	
		// "No title" is the default.
		btnTitleN.setSelection(true);
					
		Label lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나누어진 상품정보고시의 타이틀(제목) 사용 여부를 설정합니다.");
		
		Label lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 -> 품명:sampleco / 모델명:P0001");
		
		Label lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 -> 275mm / 8cm");
				
		scrolledComposite_3.setContent(composite_66);
		scrolledComposite_3.setMinSize(composite_66.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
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
		
		Combo cb_prodNmOutput = new Combo(composite_75, SWT.NONE);
		cb_prodNmOutput.setLayoutData(createComboGridData(200));
		scb_prodnmoutput = new ShopCombo(cb_prodNmOutput);
		// Six name-output formats with values "1" to "6". The first is the default.
		scb_prodnmoutput.add("상품명", "1", 0);
		scb_prodnmoutput.add("모델명", "2", 1);
		scb_prodnmoutput.add("상품명(모델명)", "3", 2);
		scb_prodnmoutput.add("(모델명)상품명", "4", 3);
		scb_prodnmoutput.add("상품명(공백)모델명", "5", 4);
		scb_prodnmoutput.add("모델명(공백)상품명", "6", 5);
		scb_prodnmoutput.select(0);
		
		// 한단 띄우기
		makeEndLabel2(composite_75);
				
		Label lblNewLabel_204 = new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_204.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		//명칭추가(앞)
		txt_prodnmstart = new Text(composite_75, SWT.BORDER);
		txt_prodnmstart.setLayoutData(createComboGridData(330));	

		Label lblNewLabel_205 = new Label(composite_75, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		Label lblNewLabel_206 = new Label(composite_75, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		// 한단 띄우기
		makeEndLabel2(composite_75);
		
		Label lblNewLabel_207 = new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		//명칭추가(뒤)
		txt_prodnmend = new Text(composite_75, SWT.BORDER);
		txt_prodnmend.setLayoutData(createComboGridData(330));
		
		new Label(composite_75, SWT.NONE);
		Label lblNewLabel_208 = new Label(composite_75, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		new Label(composite_75, SWT.NONE);
		Label lblNewLabel_209 = new Label(composite_75, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		// 한단 띄우기
		makeEndLabel2(composite_75);
		
		Label lblNewLabel_21 = new Label(composite_75, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 214, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");
		
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		composite_9.setLayoutData(createComboGridData(771));
		// Null layout: the checkbox, the four size fields, and the rotation and scale fields are
		// placed by absolute bounds inside a 771-pixel cell.
		composite_9.setLayout(null);
		
		btn_changesize= new Button(composite_9, SWT.CHECK);
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표 사진 변경");
		// Toggles only the X, Y, W and H fields. Rotation and scale stay editable either way.
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});
		
		Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
		lblNewLabel_22.setBounds(0, 29, 18, 15);
		lblNewLabel_22.setText("X : ");
		
		txt_changesizex= new Text(composite_9, SWT.BORDER);
		txt_changesizex.setBounds(20, 26, 73, 21);
		// The size fields start disabled. okPressed requires all four once the checkbox is ticked.
		txt_changesizex.setEnabled(false);
		
		Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
		lblNewLabel_23.setBounds(101, 29, 18, 15);
		lblNewLabel_23.setText("Y : ");
		
		txt_changesizey= new Text(composite_9, SWT.BORDER);
		txt_changesizey.setBounds(121, 26, 73, 21);
		txt_changesizey.setEnabled(false);
		
		Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
		lblNewLabel_25.setBounds(202, 29, 18, 15);
		lblNewLabel_25.setText("W : ");
		
		txt_changesizew= new Text(composite_9, SWT.BORDER);
		txt_changesizew.setBounds(226, 26, 73, 21);
		txt_changesizew.setEnabled(false);
		
		Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
		lblNewLabel_26.setBounds(305, 29, 18, 15);
		lblNewLabel_26.setText("H : ");
		
		txt_changesizeh= new Text(composite_9, SWT.BORDER);
		txt_changesizeh.setBounds(329, 26, 73, 21);
		txt_changesizeh.setEnabled(false);
		
		// 회전각도, 확대율
		Label lblNewLabel_599 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599.setBounds(408, 29, 59, 15);
		lblNewLabel_599.setText("회전각도 : ");
		
		txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(472, 26, 102, 21);
		
		Label lblNewLabel_599_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599_1.setBounds(579, 29, 43, 15);
		lblNewLabel_599_1.setText("확대율 :");
		
		// Rotation and scale are saved only while the size checkbox is ticked.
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
		
		//---
		//-
		makeEndLabel2(composite_75);
		
		//-
		Label label_6 = new Label(composite_75, SWT.NONE);
		label_6.setText("대표사진 좌우반전 기능 사용 여부");	
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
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
		
		//---
		//-
		makeEndLabel2(composite_75);
		
		// 상세페이지 상단 추가
		Composite composite_11 = new Composite(composite_75, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_27 = new Label(composite_11, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");
		
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		// In this three-column grid, each of the three checkboxes sits between its left and right
		// text fields. The fields stay disabled until their box is ticked, and okPressed then
		// requires both of them.
		txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
		GridData gd_label_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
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
		Label lblNewLabel_51 = new Label(composite_75, SWT.NONE);
		lblNewLabel_51.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_51.setText("- 키워드 / 상품코드 / 상품명 상세페이지 상단 추가 기능 사용 시 체크박스를 선택해 주세요.");
		
		makeEndLabel2(composite_75);
		
		// 상품상세설명 앞부분 추가내용
		Label lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");
		
		Composite composite_99 = new Composite(composite_75, SWT.NONE);
		composite_99.setLayout(new GridLayout(1, false));
		
		txt_remarkstart = new Text(composite_99, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.BORDER);
		GridData gd_text_62 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_62.widthHint = 500;
		gd_text_62.heightHint = 98;
		txt_remarkstart.setLayoutData(gd_text_62);
		
		Label lblNewLabel_211 = new Label(composite_99, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_211.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML입니다. (입력하지 않아도 됩니다.)");
		
		Label lblNewLabel_212 = new Label(composite_99, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_212.setText("- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		
		makeEndLabel2(composite_75);
		
		// 상품상세설명 뒷부분 추가내용
		Label label_87 = new Label(composite_75, SWT.NONE);
		label_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_87.setText("상품상세설명\n뒷부분 추가내용");
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		Composite composite_100 = new Composite(composite_75, SWT.NONE);
		composite_100.setLayout(new GridLayout(1, false));
		
		txt_remarkend = new Text(composite_100, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.BORDER);
		GridData gd_text_63 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_63.widthHint = 500;
		gd_text_63.heightHint = 124;
		txt_remarkend.setLayoutData(gd_text_63);
		
		Label label_88 = new Label(composite_100, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_89 = new Label(composite_100, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		makeEndLabel2(composite_75);
		
		// 상품상세설명 뒷부분 출력위치
		Label lblNewLabel_213 = new Label(composite_75, SWT.NONE);
		lblNewLabel_213.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒷부분 출력위치");
		
		Composite composite_101 = new Composite(composite_75, SWT.NONE);
		composite_101.setLayout(new GridLayout(1, false));
		
		Combo cb_prodDetailOutput = new Combo(composite_101, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 276;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		scb_proddetailoutput = new ShopCombo(cb_prodDetailOutput);
		// Three positions for the trailing HTML, with values "1" to "3". The first is the default.
		scb_proddetailoutput.add("1번 상세설명 [상세설명(필수)뒷부분", "1", 0);
		scb_proddetailoutput.add("2번 상세설명 [추가상세설명]뒷부분", "2", 1);
		scb_proddetailoutput.add("3번 상세설명 [광고/홍보]뒷부분", "3", 2);
		scb_proddetailoutput.select(0);
		
		Label lblNewLabel_214 = new Label(composite_75, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입 되는 부분을 설정합니다.");
		
		scrolledComposite_4.setContent(composite_75);
		scrolledComposite_4.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// init runs last because it writes into the widgets created above, and its remote loads
		// need the combos to exist already.
		init();
		// The caller's progress indicator is closed once the content is ready. Any exception from
		// closing it is ignored.
		try {
			loading.close();
		} catch (Exception e1) {}
		return container;
	}

    /**
     * Adds a horizontal separator spanning one column, matching the single-column section
     * composites of the first two tabs.
     */
    private void makeEndLabel(Composite composite) {
        Label lblNewLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
    }

    /**
     * Same separator spanning two columns, for the two-column grids of the last two tabs.
     */
    private void makeEndLabel2(Composite composite) {
        Label lblNewLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
        lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        lblNewLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
    }

    /**
     * Enables or disables all five store levels together. Turning the option off resets every
     * level to its placeholder and clears the name and number, so nothing from an earlier choice
     * is saved. Turning it on logs in again and loads the store groups.
     */
    private void setDisplayStoreSetting(boolean bUse) {
        cb_displayStoreGroup.setEnabled(bUse);
        cb_displayStoreLarge.setEnabled(bUse);
        cb_displayStoreMiddle.setEnabled(bUse);
        cb_displayStoreSmall.setEnabled(bUse);
        cb_displayStoreDetail.setEnabled(bUse);
        if (!bUse) {
            scb_displayStoreGroup.init("-- 매장그룹 선택 --");
            scb_displayStoreGroup.select(0);
            scb_displayStoreLarge.init("-- 대분류 선택 --");
            scb_displayStoreLarge.select(0);
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            scb_displayStoreMiddle.select(0);
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
            return;
        }

        // An empty cookie map is treated as a failed login. The combos are then enabled but stay
        // empty.
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 그룹 가져오기","로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreGroup(cookiesMap);
            // The combo is re-seeded with its placeholder before items are added, so loading the
            // groups twice does not append duplicates. The counter starts at 1, which leaves index
            // 0 to the placeholder.
            scb_displayStoreGroup.init("-- 매장그룹 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                scb_displayStoreGroup.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreGroup.select(0);
        } catch (Exception e) {
            // On failure the group combo keeps what it held after the re-seed, and the exception
            // text is shown.
            MessageDialog.openInformation(shell, "진열 매장 그룹 가져오기", "매장 그룹 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        }
    }

    /**
     * 스토어 대분류 세팅 하기
     * @param strGrpId 스토어 그룹 id값
     */
    private void setDisplayStrogLargeSetting(String strGrpId) {
        // Loads the large stores of the chosen group. The finally block resets the middle, small
        // and detail levels and clears the name and number on every path after the login. It even
        // runs after the catch's return, so a new group never keeps lower choices from the old
        // one.
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        // A failed login returns before the try, so the lower levels are not reset in that case.
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 대분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByGroup(cookiesMap, strGrpId);
            scb_displayStoreLarge.init("-- 대분류 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                scb_displayStoreLarge.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreLarge.select(0);
        } catch (Exception e) {
            MessageDialog.openInformation(shell, "진열 매장 대분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        } finally {
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            scb_displayStoreMiddle.select(0);
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
        }
    }

    /**
     * 스토어 중분류 세팅 하기
     * @param strLarId 스토어 대분류 id값
     * @param name 선택된 대분류 이름
     */
    private void setDisplayStoreMiddleSetting(String strLarId, String name) {
        // Loads the middle stores under the chosen large store. The name parameter is not read, so
        // this level always loads. The finally block resets small, detail, name and number.
        Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookiesMap.size() == 0) {
            MessageDialog.openInformation(shell, "진열 매장 중분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
            return;
        }

        try {
            List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strLarId);
            scb_displayStoreMiddle.init("-- 중분류 선택 --");
            int index = 0;
            for (ShopCategoryDto category : listCategory) {
                scb_displayStoreMiddle.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
            }
            scb_displayStoreMiddle.select(0);
        } catch (Exception e) {
            MessageDialog.openInformation(shell, "진열 매장 중분류 가져오기", "매장 중분류 가져오기에 실패하였습니다. \n[" + e + "]");
            return;
        } finally {
            scb_displayStoreSmall.init("-- 소분류 선택 --");
            scb_displayStoreSmall.select(0);
            scb_displayStoreDetail.init("-- 세분류 선택 --");
            scb_displayStoreDetail.select(0);

            txt_displayStoreName.setText("");
            txt_displayStoreNo.setText("");
        }
    }

    /**
     * 스토어 소분류 세팅 하기
     * @param strMidId 스토어 중분류 id값
     * @param name 선택된 중분류 이름 (Y가 있으면 마지막 분류로 보고 매장명/번호를 표시)
     */
    private void setDisplayStoreSmallSetting(String strMidId, String name) {
        // A name containing "Y" marks the chosen middle store as final. For group "G", large "L"
        // and middle "(Y)M" with code "77", the name field becomes "G>L>(Y)M" and the number
        // becomes "77". Nothing is loaded below.
        if (name.contains("Y")) {
            String strGrpName = scb_displayStoreGroup.getSelectionItem().getName();
            String strLarName = scb_displayStoreLarge.getSelectionItem().getName();
            txt_displayStoreName.setText(strGrpName + ">" + strLarName + ">" +name);
            txt_displayStoreNo.setText(strMidId);
        } else {
            // Logs in with the id shown in txt_shopid, which init set to the same account id used
            // elsewhere.
            Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(txt_shopid.getText(), shopPw, authkey1);
            if (cookiesMap.size() == 0) {
                MessageDialog.openInformation(shell, "진열 매장 소분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
                return;
            }

            try {
                List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strMidId);
                scb_displayStoreSmall.init("-- 소분류 선택 --");
                int index = 0;
                for (ShopCategoryDto category : listCategory) {
                    scb_displayStoreSmall.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
                }
                scb_displayStoreSmall.select(0);
            } catch (Exception e) {
                MessageDialog.openInformation(shell, "진열 매장 소분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
                return;
            } finally {
                scb_displayStoreDetail.init("-- 세분류 선택 --");
                scb_displayStoreDetail.select(0);

                txt_displayStoreName.setText("");
                txt_displayStoreNo.setText("");
            }
        }
    }

    /**
     * 스토어 세분류 세팅 하기
     * @param strSmaId 스토어 소분류 id값
     * @param name 선택된 소분류 이름 (Y가 있으면 마지막 분류로 보고 매장명/번호를 표시)
     */
    private void setDisplayStoreDetailSetting(String strSmaId, String name) {
        // Same final-store rule one level down. With "(Y)S" picked, the name becomes group, large,
        // middle and "(Y)S" joined by ">", and the number becomes the small code. Otherwise the
        // detail stores are loaded. This method has no finally block, so the name and number keep
        // their current text.
        if (name.contains("Y")) {
            String strGrpName = scb_displayStoreGroup.getSelectionItem().getName();
            String strLarName = scb_displayStoreLarge.getSelectionItem().getName();
            String strMidName = scb_displayStoreMiddle.getSelectionItem().getName();
            txt_displayStoreName.setText(strGrpName + ">" + strLarName + ">" + strMidName + ">" +name);
            txt_displayStoreNo.setText(strSmaId);
        } else {
            Map<String, String> cookiesMap = GsShopAdditionalCommand.get().getLoginCookies(txt_shopid.getText(), shopPw, authkey1);
            if (cookiesMap.size() == 0) {
                MessageDialog.openInformation(shell, "진열 매장 세분류 가져오기", "로그인에 실패하였습니다. 로그인 정보 확인 후 재실행바랍니다.");
                return;
            }

            try {
                List<ShopCategoryDto> listCategory = GsShopAdditionalCommand.get().getDisplayStoreByOther(cookiesMap, strSmaId);
                scb_displayStoreDetail.init("-- 세분류 선택 --");
                int index = 0;
                for (ShopCategoryDto category : listCategory) {
                    scb_displayStoreDetail.add(category.getCatlrgnm(), category.getCatlrgcd(), ++index);
                }
                scb_displayStoreDetail.select(0);
            } catch (Exception e) {
                MessageDialog.openInformation(shell, "진열 매장 세분류 가져오기", "매장 대분류 가져오기에 실패하였습니다. \n[" + e + "]");
                return;
            }
        }
    }

	/**
	 * Copies the account credentials, sets the enabled state that depends on the default radios,
	 * and loads the remote lists. When a saved set exists, it then writes each saved value into
	 * its widget. The lists must be loaded before selectValue can select saved codes in them.
	 */
	private void init() {
		txt_shopnam.setText(shopOrderMstDto.getShopnm());
		txt_shopid.setText(shopOrderMstDto.getShop_userid());
		shopId = shopOrderMstDto.getShop_userid();			
		// Fixed mall code used by the category calls, by categorySave, and by the saved DTO.
		shopcd = "shop0007";				
		shopPw = shopOrderMstDto.getShopPw();					
		authkey1 = shopOrderMstDto.getAuthkey1();
		
		// 기본 비활성 처리
		jejuAndIslandEvent(false);
		// Starts with the Jeju and island blocks and the exemption rule disabled, matching the
		// preselected "none" and "free" radios.
		deliveryGubunEvent(false);

		// 콤보 마우스 휠 비활성
		disableMouseWheelOnCombo(cb_lagcate, cb_midcate, cb_smlcate, cb_detcate,cb_displayStoreGroup, cb_displayStoreLarge, cb_displayStoreMiddle, cb_displayStoreSmall, cb_displayStoreDetail);

		// Logs in once and fills seven combos. If the login fails they stay as created, and the
		// selectValue calls below have nothing to match.
		initComboNeedCookie();
		
		// Syncs the collective combo with the default "not applied" radio.
		setCollectApplication();
		if(gsDto != null) {
			if (status.equals("copy")) {
				// A copy keeps the saved name with a copy marker appended.
				txt_title.setText(gsDto.getTitle() + " -복사본-");
			} else {
				txt_title.setText(gsDto.getTitle());
			}

			// setSelection does not fire the checkbox listener, so setcategSetting is called
			// directly to enable the category widgets.
			btn_isCategY.setSelection(gsDto.getUseAdditionalCategory().equals("Y"));
			setcategSetting();

			// catDto is rebuilt from the saved codes, so okPressed can save the same category
			// without categorySave being run again.
			txt_categNo.setText(gsDto.getShopcatno());
			txt_shopcatsitenm.setText(gsDto.getShopcatsitenm());
			catDto.setShoplagcatcd(gsDto.getLagcatcd());
			catDto.setShopmidcatcd(gsDto.getMidcatcd());
			catDto.setShopsmlcatcd(gsDto.getSmlcatcd());
			catDto.setShopdetcatcd(gsDto.getDetcatcd());
			catDto.setShopcatno(gsDto.getShopcatno());
			catDto.setShopcatsitenm(gsDto.getShopcatsitenm());

			btn_useAdditionalDisplayStore.setSelection(gsDto.getUseAdditionalDisplayStore().equals("Y"));
			// With the option on, this logs in and loads the groups so that the saved group can be
			// selected next.
			setDisplayStoreSetting(gsDto.getUseAdditionalDisplayStore().equals("Y"));
			// Each saved level is selected after its list is loaded from the level above, in the
			// same order as the MD combos below. A level saved empty (the store ended above it) is
			// not loaded.
			scb_displayStoreGroup.selectValue(gsDto.getDisplayStoreGroup());
			// Each level's list is loaded from the saved code one level up before that level's own
			// saved code is selected. The empty name argument keeps the small and detail loaders
			// on their loading branch.
			if (!gsDto.getDisplayStoreLarge().isEmpty()) {
				setDisplayStrogLargeSetting(gsDto.getDisplayStoreGroup());
				scb_displayStoreLarge.selectValue(gsDto.getDisplayStoreLarge());
			}
			if (!gsDto.getDisplayStoreMid().isEmpty()) {
				setDisplayStoreMiddleSetting(gsDto.getDisplayStoreLarge(), "");
				scb_displayStoreMiddle.selectValue(gsDto.getDisplayStoreMid());
			}
			if (!gsDto.getDisplayStoreSmall().isEmpty()) {
				setDisplayStoreSmallSetting(gsDto.getDisplayStoreMid(), "");
				scb_displayStoreSmall.selectValue(gsDto.getDisplayStoreSmall());
			}
			if (!gsDto.getDisplayStoreDetail().isEmpty()) {
				setDisplayStoreDetailSetting(gsDto.getDisplayStoreSmall(), "");
				scb_displayStoreDetail.selectValue(gsDto.getDisplayStoreDetail());
			}
			// The name and number are restored last because the loaders above clear them.
			txt_displayStoreName.setText(gsDto.getDisplayStoreName());
			txt_displayStoreNo.setText(gsDto.getDisplayStoreNo());

			// Same order as for the store levels: select the kind, load its MDs, then select the
			// saved MD.
			scb_md1.selectValue(gsDto.getMdGubunId());
			setMdDetailSetting(gsDto.getMdGubunId());
			scb_md2.selectValue(gsDto.getMdId());

			txt_brand.setText(gsDto.getBrandSearchText());
			// The saved search text is locked, as after a brand choice, and the search is rerun to
			// rebuild the list so the saved brand id can be selected.
			txt_brand.setEnabled(false);
			setBrandSetting(txt_brand.getText());
			scb_brand.selectValue(gsDto.getBrandId());

			btn_imgOneOnOne.setSelection(gsDto.getImgOneOnOne().equals("Y"));
			// fmtInt turns the stored integer back into text for the field.
			txt_packageQuanity.setText(fmtInt(gsDto.getPackageQuantity()));
			txt_manufacturer.setText(gsDto.getManufacturer());

			// A tax code other than "01", "02" or "03" leaves the default taxable radio selected.
			switch (gsDto.getVatType()) {
			case "01" : 
				btn_txtFree.setSelection(true);
				btn_taxable.setSelection(false);
				btn_zeroRated.setSelection(false);
				break;

			case "02" :
				btn_taxable.setSelection(true);
				btn_txtFree.setSelection(false);
				btn_zeroRated.setSelection(false);
				break;
				
			case "03" : 
				btn_zeroRated.setSelection(true);
				btn_txtFree.setSelection(false);
				btn_taxable.setSelection(false);
				break;

			}
			// The commission goes into both the editable field and its mirror, because okPressed
			// reads the mirror.
			txt_commision.setText(String.valueOf(gsDto.getCommdc()));
			txt_commdiscount.setText(String.valueOf(gsDto.getCommdc()));
			txt_weight.setText(fmtInt(gsDto.getWeight()));
			scb_weightUnit.selectValue(gsDto.getWeightUnit());

			btn_optionDisplayCombo.setSelection(gsDto.getOptionDisplayType().equals("C"));
			btn_optionDisplayList.setSelection(gsDto.getOptionDisplayType().equals("L"));
			
			// Reverses okPressed's "0" plus index. A saved "02" becomes "2", then 2, which selects
			// the third entry. parseIntSafe turns a rest with no digits into 0, the first entry.
			cb_hasExtraPriceOption.select(parseIntSafe(gsDto.getHasExtraPriceOption().substring(1)));
			
			txt_orderableQty.setText(fmtInt(gsDto.getOrderableQty()));
			txt_stockAlertQty.setText(fmtInt(gsDto.getStockAlertQty()));

			btn_paraImPrdY.setSelection(gsDto.getParaImPrdYn().equals("Y"));
			btn_paraImPrdN.setSelection(gsDto.getParaImPrdYn().equals("N"));

			btn_adultChkY.setSelection(gsDto.getAdultChkYn().equals("Y"));
			btn_adultChkN.setSelection(gsDto.getAdultChkYn().equals("N"));

			txt_suppNotifyText.setText(gsDto.getSuppNotifyText());

			// The read-only discount fields can be filled only from here.
			txt_insdiscount.setText(String.valueOf(gsDto.getSellerdc()));
			txt_ratediscount.setText(String.valueOf(gsDto.getDcrate()));
			txt_flatdiscount.setText(String.valueOf(gsDto.getFlatdc()));
			txt_margindiscount.setText(String.valueOf(gsDto.getMargindc()));

			scb_deliveryCompany.selectValue(gsDto.getDeliveryCompany());
			
			// "Y" must match exactly, while the "N" check ignores case.
			btn_cvsRetFlagY.setSelection(gsDto.getCvsRetFalg().equals("Y"));
			btn_cvsRetFlagN.setSelection(gsDto.getCvsRetFalg().equalsIgnoreCase("n"));

			txt_deliveryFee.setText(fmtInt(gsDto.getDeliveryFee()));

			btn_addDeliveryAmonutY.setSelection(gsDto.getAddDeliveryCostYN().equals("Y"));
			btn_addDeliveryAmonutN.setSelection(gsDto.getAddDeliveryCostYN().equals("N"));
			
			// "YN" restores paid and "NN" restores free. Radio selections set here fire no
			// listeners.
			btn_pay.setSelection(gsDto.getDeliveryFeeType().equals("YN"));
			btn_free.setSelection(gsDto.getDeliveryFeeType().equals("NN"));

			btn_deliveryFeeExemptionY.setSelection(gsDto.getDeliveryFeeExemptionYN().equals("Y"));
			btn_deliveryFeeExemptionN.setSelection(gsDto.getDeliveryFeeExemptionYN().equals("N"));

			txt_deliveryFeeExemptionPrice.setText(fmtInt(gsDto.getDeliveryFeeExemptionPrice()));

			btn_returnFeeY.setSelection(gsDto.getReturnFeeYN().equals("Y"));
			btn_returnFeeN.setSelection(gsDto.getReturnFeeYN().equals("N"));

			txt_returnFee.setText(fmtInt(gsDto.getReturnFee()));

			btn_exchangeFeeY.setSelection(gsDto.getExchangeFeeYN().equals("Y"));
			btn_exchangeFeeN.setSelection(gsDto.getExchangeFeeYN().equals("N"));

			txt_exchangeFee.setText(fmtInt(gsDto.getExchangeFee()));

			btn_jejuAndIslandsMountainsY.setSelection(gsDto.getJejuAndIslandsMountainsYN().equals("Y"));
			btn_jejuAndIslandsMountainsN.setSelection(gsDto.getJejuAndIslandsMountainsYN().equals("N"));

			btn_jejuShippingN.setSelection(gsDto.getJejuShippingAvailableYN().equals("N"));
			btn_jejuShippingY.setSelection(gsDto.getJejuShippingAvailableYN().equals("Y"));

			btn_jejuAddDeliveryFeeN.setSelection(gsDto.getJejuAddDeliveryFeeYN().equals("N"));
			btn_jejuAddDeliveryFeeY.setSelection(gsDto.getJejuAddDeliveryFeeYN().equals("Y"));
			txt_jejuAddDeliveryFee.setText(fmtInt(gsDto.getJejuAddDeliveryFee()));

			btn_jejuAddReturnFeeN.setSelection(gsDto.getJejuAddReturnFeeYN().equals("N"));
			btn_jejuAddReturnFeeY.setSelection(gsDto.getJejuAddReturnFeeYN().equals("Y"));
			txt_jejuAddReturnFee.setText(fmtInt(gsDto.getJejuAddReturnFee()));

			btn_jejuAddExchangeFeeN.setSelection(gsDto.getJejuAddExchangeFeeYN().equals("N"));
			btn_jejuAddExchangeFeeY.setSelection(gsDto.getJejuAddExchangeFeeYN().equals("Y"));
			txt_jejuAddExchangeFee.setText(fmtInt(gsDto.getJejuAddExchangeFee()));

			btn_islandsMountainsShippingN.setSelection(gsDto.getIslandsMountainsShippingAvailableYN().equals("N"));
			btn_islandsMountainsShippingY.setSelection(gsDto.getIslandsMountainsShippingAvailableYN().equals("Y"));

			btn_islandsMountainsAddDeliveryFeeN.setSelection(gsDto.getIslandsMountainsAddDeliveryFeeYN().equals("N"));
			btn_islandsMountainsAddDeliveryFeeY.setSelection(gsDto.getIslandsMountainsAddDeliveryFeeYN().equals("Y"));
			txt_islandsMountainsAddDeliveryFee.setText(fmtInt(gsDto.getIslandsMountainsAddDeliveryFee()));

			btn_islandsMountainsAddReturnFeeN.setSelection(gsDto.getIslandsMountainsAddReturnFeeYN().equals("N"));
			btn_islandsMountainsAddReturnFeeY.setSelection(gsDto.getIslandsMountainsAddReturnFeeYN().equals("Y"));
			txt_islandsMountainsAddReturnFee.setText(fmtInt(gsDto.getIslandsMountainsAddReturnFee()));

			btn_islandsMountainsAddExchangeFeeN.setSelection(gsDto.getIslandsMountainsAddExchangeFeeYN().equals("N"));
			btn_islandsMountainsAddExchangeFeeY.setSelection(gsDto.getIslandsMountainsAddExchangeFeeYN().equals("Y"));
			txt_islandsMountainsAddExchangeFee.setText(fmtInt(gsDto.getIslandsMountainsAddExchangeFee()));

			// "20" selects immediate refund and "10" selects refund after inspection.
			btn_immediateRefund.setSelection(gsDto.getRefundedAt().equals("20"));
			btn_refundAfterInspection.setSelection( gsDto.getRefundedAt().equals("10"));

			scb_shippingOriginCode.selectValue(gsDto.getShippingOriginCode());
			scb_returnAddressCode.selectValue(gsDto.getReturnAddressCode());

			// Reverses okPressed's "A01", "A02" and "A03" mapping. Any other value keeps the
			// default.
			switch (gsDto.getPackShipFlag()) { 
			case "A01" : 
				btn_available.setSelection(true);
				btn_sameProductOnly.setSelection(false);
				btn_navailable.setSelection(false);
				break;
			case "A02" : 
				btn_sameProductOnly.setSelection(true);
				btn_available.setSelection(false);
				btn_navailable.setSelection(false);
				break;
			case "A03" : 
				btn_navailable.setSelection(true);
				btn_available.setSelection(false);
				btn_sameProductOnly.setSelection(false);
				break;
			}

			scb_weightCode.selectValue(gsDto.getWeightCode());
			scb_lengthCode.selectValue(gsDto.getLenthCode());
			// Selects the saved standard-day value. Like the radios above, this programmatic
			// selection fires no listener.
			scb_standardShippingDate.selectValue(gsDto.getStandardShippingDate());
			scb_sameDayShippingCutoffTime.selectValue(gsDto.getSameDayShippingCutoffTime());
			// Both branches end in setCollectApplication, so the collective combo's enabled state
			// matches the restored radio.
			if(gsDto.getCollectiveapplication().equals("Y")) {
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);
				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			btnTitleY.setSelection(gsDto.getTitleyn().equals("Y"));
			scb_prodnmoutput.selectValue(gsDto.getProdnmoutput());
			txt_prodnmstart.setText(gsDto.getProdnmaddfront());
			txt_prodnmend.setText(gsDto.getProdnmaddback());
			// The size fields are restored and enabled only for a saved "Y". Rotation and scale
			// are restored only in that case too.
			if(gsDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(gsDto.getChangeSizeX());
				txt_changesizex.setEnabled(true);
				txt_changesizey.setText(gsDto.getChangeSizeY());
				txt_changesizey.setEnabled(true);
				txt_changesizew.setText(gsDto.getChangeSizeW());
				txt_changesizew.setEnabled(true);
				txt_changesizeh.setText(gsDto.getChangeSizeH());
				txt_changesizeh.setEnabled(true);
				txt_rotaion.setText(String.valueOf(gsDto.getAngle()));
				txt_scaled.setText(String.valueOf(gsDto.getScalePercent()));
			}
			btn_mirrorImgYN.setSelection(gsDto.getMirrorImgYN().equals("Y"));
			// Each header-add option restores its two HTML fragments and enables their fields only
			// when its saved flag is "Y".
			if(gsDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(gsDto.getDetailKeywordL());
				txt_detailkeywordL.setEnabled(true);
				txt_detailkeywordR.setText(gsDto.getDetailKeywordR());
				txt_detailkeywordR.setEnabled(true);
			}
			if(gsDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(gsDto.getDetailProductCodeL());
				txt_detailproductcodeL.setEnabled(true);
				txt_detailproductcodeR.setText(gsDto.getDetailProductCodeR());
				txt_detailproductcodeR.setEnabled(true);
			}
			if(gsDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(gsDto.getDetailProductNameL());
				txt_detailproductnameL.setEnabled(true);
				txt_detailproductnameR.setText(gsDto.getDetailProductNameR());
				txt_detailproductnameR.setEnabled(true);
			}
			txt_remarkstart.setText(gsDto.getProddetailfront());
			txt_remarkend.setText(gsDto.getProddetailback());
			scb_proddetailoutput.selectValue(gsDto.getProddetailoutput());
		}
	}
	
	/**
	 * 콤보박스의 마우스 휠 이벤트를 방지합니다.
	 * 
	 * @param comboList 이벤트 방지를 위한 콤보박스 리스트
	 */
	private void disableMouseWheelOnCombo(Combo... comboList) {
		// Cancels wheel events on each given combo by setting doit to false. A wheel turn over one
		// of the category or store combos is then not handled by that combo.
		for (Combo combo : comboList) {
			combo.addListener(SWT.MouseWheel, e -> e.doit = false);
		}
	}
	
	/** 콤보박스용 GridData 생성 */
	private GridData createComboGridData(int width) {
		// One-column, one-row cell, left-aligned and vertically centred, that takes no extra
		// space. Only the width hint varies between callers.
		GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd.widthHint = width;
		return gd;
	}
	
	/**
	 * Enables the four size fields exactly while the size checkbox is ticked. Their contents are
	 * kept either way.
	 */
	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) { // 사용여부 'Y' 일때
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		} else { // 사용여부 'N' 일때
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	
	/**
	 * Enables the collective combo and its three help labels exactly while the "applied" radio is
	 * selected.
	 */
	protected void setCollectApplication() {
		 	if (btnCollectApplicationY.getSelection()) { // 사용여부 'Y' 일때
		 		cb_collectApplication1.setEnabled(true);
				lblNewLabel_179.setEnabled(true);
				lblNewLabel_180.setEnabled(true);
				lblNewLabel_181.setEnabled(true);
			} else { // 사용여부 'N' 일때
				cb_collectApplication1.setEnabled(false);
				lblNewLabel_179.setEnabled(false);
				lblNewLabel_180.setEnabled(false);
				lblNewLabel_181.setEnabled(false);
			}
		 }
	
	/**
	 * The keyword fragments follow their checkbox. setdetailSetting1 and setdetailSetting2 do the
	 * same for the product-code and product-name pairs.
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
	 * Requests the large categories with a one-element argument list, appends each result as a
	 * code-and-name row to contents, and binds contents to the large combo. The caller must clear
	 * contents first, or rows from earlier searches remain. A failure shows the exception message.
	 */
	private void getLargeCategory(String shopId, String shopPw,String shopCd, String authkey1) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
		try {
			// The second argument selects the level: "1" here, and "2" to "4" in the deeper
			// loaders.
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(this);
			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			// Binds column 0 of each row as the code and column 1 as the name shown in the list.
			scb_categlagcd.setCodeBind(contents,0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
		}
	}
	/**
	 * Stores the current four-level choice in catDto and shows its path. The joined code is looked
	 * up in the local category map; for codes "10", "20", "30" and "40" the lookup key is
	 * "10203040". An empty code with no path means nothing was chosen; a code with no path means
	 * the choice is not in the map. Both cases stop before the text fields change.
	 */
	protected void categorySave() {
		if(!btn_isCategY.getSelection()) {
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 ‘상품분류(카테고리)’ 사용을 체크한 후 다시 저장해 주세요.");
			return;
		}
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			
			// catDto is stamped with the company, mall code, account id and current time. Its path
			// is then filled from the lookup below.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2("");
			catDto.setShopdetcatcd3("");
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			String val = lagcd+midcd+smlcd+detcd;
			catDto.setShopcatno(val);
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);//카테고리 풀네임 검색
			String fullname = "";
			// A null path from the lookup is treated as empty.
			fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			
			if(fullname.equals("") && val.equals(""))//카테고리 선택 안하고 저장버튼 누름
			{
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "쇼핑몰 카테고리를 선택 하세요.");
				return;
			}else if(fullname.equals("")) //카테고리는 선택했지만 시스템상 온라인몰 카테고리 매칭이 안된 카테고리 선택함.
			{
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			
			// Any exception in this method ends it without a message.
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "쇼핑몰 카테고리를 저장했습니다.");
		} catch (Exception e) {
		}
	}
	/**
	 * Opens the name-search view, passing this dialog and the account row. What the view selects
	 * and writes back is decided by that view.
	 */
	private void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(shell, this, shopOrderMstDto);
		searchToCategoryNameView.open();
	}
	/**
	 * Shows a loading bar for the length of the request. try-with-resources closes the bar even if
	 * the load throws, and any exception is then dropped.
	 */
	private void getCategory() {
		try (IShopProgress loading = new ShopLoadingBar(shell)){
			// Clearing first stops a repeated search from appending the same large-category rows a
			// second time.
			contents.clear();
			getLargeCategory(shopId, shopPw, shopcd, authkey1);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Fills the middle combo for a large code. The list comes from L2_contents when present;
	 * otherwise a level-2 request runs and its result is cached. When no context is found, the
	 * empty list is cached under the code as well.
	 */
	protected void setCateglarge(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		
		List<List<String>> midium = new ArrayList<List<String>>();
		// A cache hit skips the request entirely.
		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				L2_contents.put(key, midium);
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
			}
		}
		// The middle combo is rebound on every call, even after a failed request, using whatever
		// rows were collected.
		scb_categmidcd.setCodeBind(midium,0,1,"CLASS_CD2").build("-- 중분류 선택 --");
	}
	
	/**
	 * Fills the small combo for the chosen large and middle pair, cached in L3_contents under the
	 * two codes joined. Both the cache key and the request read the large code from its combo at
	 * call time.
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
		dto.setApikey(apiKey);
		
		String gsKey = scb_categlagcd.getSelectionValue() + key;
		List<List<String>> small = new ArrayList<List<String>>();
		if(L3_contents.containsKey(gsKey)) {
			small = L3_contents.get(gsKey);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(gsKey, small);
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
			}
		}
		scb_categsmlcd.setCodeBind(small,0,1,"CLASS_CD3").build("-- 소분류 선택 --");
	}

    /**
     * Fills the detail combo for the chosen large, middle and small codes. Unlike the two loaders
     * above, it caches a result only when a context was found.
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
        dto.setApikey(apiKey);
        String gsKey = scb_categlagcd.getSelectionValue() + scb_categmidcd.getSelectionValue() + key;

        List<List<String>> detail = new ArrayList<List<String>>();

        // detail categories are cached per large + middle + small category code
        if (L4_contents.containsKey(gsKey)) {
            // A cache hit skips the request.
            detail = L4_contents.get(gsKey);
        }
        else {
            List<ShopCategoryDto> args = Arrays.asList(dto);
            List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

            try {
                ctx = ShopCategoryContext.getContext(shopcd, "4");

                if (ctx != null) {
                    ((IShopListener) ctx).addEventListner(this);
                    resultList = ctx.Completed(args);
                    for (ShopCategoryDto catdto : resultList) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatdtlcd());
                        list.add(catdto.getCatdtlnm());
                        detail.add(list);
                    }
                    L4_contents.put(gsKey, detail);
                }
            }
            catch (Exception e) {
                MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", e.getMessage());
            }
        }
        scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
    }

    /**
     * Enables the save button, both search buttons and the four category combos exactly while the
     * category checkbox is ticked. Lists already loaded stay in the combos while they are
     * disabled.
     */
    protected void setcategSetting() {
        boolean isEnabled = btn_isCategY.getSelection();
        btnCategorySave.setEnabled(isEnabled);
        cb_smlcate.setEnabled(isEnabled);
        cb_midcate.setEnabled(isEnabled);
        cb_lagcate.setEnabled(isEnabled);
        cb_detcate.setEnabled(isEnabled);
        btnCategoryQuery_1.setEnabled(isEnabled);
        btnCategoryQuery.setEnabled(isEnabled);
    }

    /**
     * The exemption radios follow the paid flag. The threshold field is enabled only when delivery
     * is paid and the exemption is "present"; with paid on and "none" selected it stays off.
     */
    private void deliveryGubunEvent(boolean isEnabled) {
        btn_deliveryFeeExemptionN.setEnabled(isEnabled);
        btn_deliveryFeeExemptionY.setEnabled(isEnabled);
        txt_deliveryFeeExemptionPrice.setEnabled(btn_deliveryFeeExemptionY.getSelection() && isEnabled);
    }

    /**
     * Enables both regional shipping pairs, then cascades: each region's fee controls are enabled
     * only when the master is on and that region's shipping is possible. With the master on and
     * Jeju "impossible", the Jeju fees go off while the island fees can stay on.
     */
    private void jejuAndIslandEvent(boolean enabled) {
        btn_jejuShippingY.setEnabled(enabled);
        btn_jejuShippingN.setEnabled(enabled);
        jejuEvent(enabled && btn_jejuShippingY.getSelection());

        btn_islandsMountainsShippingY.setEnabled(enabled);
        btn_islandsMountainsShippingN.setEnabled(enabled);
        islandEvent(enabled && btn_islandsMountainsShippingY.getSelection());
    }

    /**
     * Enables the three Jeju fee radio pairs together. Each amount field is enabled only when its
     * "present" radio is also selected.
     */
    private void jejuEvent(boolean isEnabled) {
        btn_jejuAddDeliveryFeeN.setEnabled(isEnabled);
        btn_jejuAddDeliveryFeeY.setEnabled(isEnabled);
        txt_jejuAddDeliveryFee.setEnabled(isEnabled && btn_jejuAddDeliveryFeeY.getSelection());
        btn_jejuAddReturnFeeN.setEnabled(isEnabled);
        btn_jejuAddReturnFeeY.setEnabled(isEnabled);
        txt_jejuAddReturnFee.setEnabled(isEnabled && btn_jejuAddReturnFeeY.getSelection());
        btn_jejuAddExchangeFeeN.setEnabled(isEnabled);
        btn_jejuAddExchangeFeeY.setEnabled(isEnabled);
        txt_jejuAddExchangeFee.setEnabled(isEnabled && btn_jejuAddExchangeFeeY.getSelection());
    }

    /**
     * Same rule for the island and mountain fee pairs and their amount fields.
     */
    private void islandEvent(boolean isEnabled) {
        btn_islandsMountainsAddDeliveryFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddDeliveryFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddDeliveryFee.setEnabled(isEnabled && btn_islandsMountainsAddDeliveryFeeY.getSelection());
        btn_islandsMountainsAddReturnFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddReturnFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddReturnFee.setEnabled(isEnabled && btn_islandsMountainsAddReturnFeeY.getSelection());
        btn_islandsMountainsAddExchangeFeeN.setEnabled(isEnabled);
        btn_islandsMountainsAddExchangeFeeY.setEnabled(isEnabled);
        txt_islandsMountainsAddExchangeFee.setEnabled(isEnabled && btn_islandsMountainsAddExchangeFeeY.getSelection());
    }


    /**
     * Logs in once and shares the cookie map with seven loaders. Each loader catches its own
     * failure, so one failed list does not stop the rest. If the login fails, it returns and all
     * seven combos stay as createDialogArea left them.
     */
    private void initComboNeedCookie() {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        setMdSetting(cookies);
        setUnitPriceSetting(cookies);
        setDeliveryCompanySetting(cookies);
        setShippingOriginNReturnCode(cookies);
        setWeightCodeSetting(cookies);
        setLengthCodeSetting(cookies);
        setShippingCutoffTime(cookies);
    }

    /**
     * Requests the MD kinds with an empty id and adds them after the placeholder created in
     * createDialogArea. Unlike the other loaders, it does not re-seed the combo first. Failures
     * are printed to standard error.
     */
    private void setMdSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getMD(cookies, "");

            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_md1.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_md1.select(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in again and requests the MDs for a kind id. The list is re-seeded on each call, so
     * switching kinds replaces the MDs. A failed login leaves the old list in place.
     */
    private void setMdDetailSetting(String mdId) {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        Map<String, String> map = null;
        try {
            map = GsShopAdditionalCommand.get().getMD(cookies, mdId);
            int i = 0;
            scb_md2.init(" -- 담당 MD 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_md2.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_md2.select(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in and searches brands by name. An empty result replaces the list with a single "no
     * result" entry, which okPressed's index-0 check still rejects. Otherwise the matches follow a
     * "please choose" placeholder in the map's iteration order. Every exception is dropped.
     */
    private void setBrandSetting(String name) {
        Map<String, String> cookies = GsShopAdditionalCommand.get().getLoginCookies(shopId, shopPw, authkey1);
        if (cookies.size() == 0) {
            return;
        }

        Map<String, String> map = null;


        try {
            map = GsShopAdditionalCommand.get().getBrand(cookies, name);
            if (map.size() == 0) {
                scb_brand.init("검색 결과가 없습니다. 다시 검색해주세요");
                scb_brand.select(0);
            }
            else {
                int i = 0;
                scb_brand.init("-- 선택해주세요 --");

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    scb_brand.add(entry.getValue(), entry.getKey(), ++i);
                }
                scb_brand.select(0);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Fills the unit combo from a remote common-code list chosen by fixed arguments. Entries are
     * added in the map's iteration order, with a counter that starts at 1 after the placeholder.
     */
    private void setUnitPriceSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD049", "");

            int i = 0;
            scb_weightUnit.init("-- 단위를 선택하세요 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_weightUnit.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_weightUnit.select(0);
        }
        catch (Exception e) {}

    }

    /**
     * Replaces the carrier list with the remote carriers. A failure leaves whatever the re-seed or
     * earlier calls put there.
     */
    private void setDeliveryCompanySetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getDeliveryCompanys(cookies);

            int i = 0;
            scb_deliveryCompany.init("-- 택배사 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_deliveryCompany.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_deliveryCompany.select(0);
        }
        catch (Exception e) {}

    }

    /**
     * One request returns two maps: the first fills the shipping origins and the second the return
     * addresses. Both combos are re-seeded before either map is read. A list with fewer than two
     * maps therefore leaves both showing only placeholders once the exception is dropped.
     */
    private void setShippingOriginNReturnCode(Map<String, String> cookies) {
        List<Map<String, String>> list = null;

        try {
            list = GsShopAdditionalCommand.get().getShippingOriginNReturnCode(cookies, shopId);

            scb_shippingOriginCode.init("-- 출고지 선택 --");
            scb_returnAddressCode.init("-- 반품지 선택 --");

            Map<String, String> map = list.get(0);
            Map<String, String> map2 = list.get(1);

            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_shippingOriginCode.add(entry.getValue(), entry.getKey(), ++i);
            }

            int j = 0;
            for (Map.Entry<String, String> entry : map2.entrySet()) {
                scb_returnAddressCode.add(entry.getValue(), entry.getKey(), ++j);
            }

            scb_shippingOriginCode.select(0);
            scb_returnAddressCode.select(0);
        }
        catch (Exception e) {}

    }

    /**
     * Weight and length come from the same code group and differ only in the second argument.
     */
    private void setWeightCodeSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD131", "A");

            int i = 0;
            scb_weightCode.init("-- 무게 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_weightCode.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_weightCode.select(0);
        }
        catch (Exception e) {}

    }

    private void setLengthCodeSetting(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getCommonCodeList(cookies, "PRD131", "B");

            int i = 0;
            scb_lengthCode.init("-- 길이 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_lengthCode.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_lengthCode.select(0);
        }
        catch (Exception e) {}
    }

    /**
     * Fills the cutoff times. The combo stays disabled until the standard-day listener enables it.
     */
    private void setShippingCutoffTime(Map<String, String> cookies) {
        Map<String, String> map = null;

        try {
            map = GsShopAdditionalCommand.get().getRelsOrdTime(cookies);

            int i = 0;
            scb_sameDayShippingCutoffTime.init("-- 시간 선택 --");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                scb_sameDayShippingCutoffTime.add(entry.getValue(), entry.getKey(), ++i);
            }
            scb_sameDayShippingCutoffTime.select(0);
        }
        catch (Exception e) {}
    }
	
	/**
	 * Closes the dialog only after a successful write. Checks run in tab order and stop at the
	 * first failure, showing a message and focusing the offending control. The DTO is then filled
	 * from every widget. The row is inserted for a new set or a copy and updated for "modify", and
	 * the outer catch reports any error while leaving the dialog open.
	 */
	@Override
	protected void okPressed() {
		try {
			if(txt_title.getText().trim().length() == 0) {
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 이름을 입력하세요.");
				txt_title.setFocus();
				return; 
			}
			
			// catDto gets a number only through categorySave or init, so ticking the box without
			// saving a category fails here.
			if(btn_isCategY.getSelection() && catDto.getShopcatno().isEmpty()) {
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 상품분류(카테고리) 사용 시, 카테고리를 선택 후 저장 버튼 누르고 하세요.");
				btn_isCategY.setFocus();
				return;
			}
			
			// The store number is filled only when a final store whose name contains "Y" is
			// picked, so stopping at a non-final level fails here.
			if(btn_useAdditionalDisplayStore.getSelection() && txt_displayStoreNo.getText().isEmpty()){
				
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 부가정보 진열매장 사용 시, Y로 시작하는 진열매장 선택 바랍니다.");
				btn_useAdditionalDisplayStore.setFocus();
				return;				
			}
			
			// Index 0 in each of these combos is the placeholder, so each check means no real
			// entry was picked.
			if (cb_md1.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] MD종류를 선택해주세요.");
				cb_md1.setFocus();
				return;
			}
				 
			if (cb_md2.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 담당MD를 선택해주세요.");
				cb_md2.setFocus();
				return;
			}
			
			if(cb_brand.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 브랜드 검색 후 브랜드를 선택해주세요.");
				cb_brand.setFocus();
				return;
			}
			
			if(txt_commision.getText().trim().length() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[기본설정] 지에스샵 수수료를 정해서 선택해주세요.");
				txt_commision.setFocus();
				return;
			}			
			
			if (cb_deliveryCompany.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 택배사를 하나 선택해주세요.");
				cb_deliveryCompany.setFocus();
				return;
			}
				 
			if (cb_shippingOriginCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 출고지를 하나 선택해주세요.");
				cb_shippingOriginCode.setFocus();
				return;
			}
				 
			if (cb_returnAddressCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 반송지를 하나 선택해주세요.");
				cb_returnAddressCode.setFocus();
				return;
			}
				 
			if (cb_weightCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 무게를 하나 선택해주세요.");
				cb_weightCode.setFocus();
				return;
			}
				 
			if (cb_lengthCode.getSelectionIndex() == 0) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[배송정보] 길이를 하나 선택해주세요.");
				cb_lengthCode.setFocus();
				return;
			}
				 
			// The size, keyword, code and name checks run only when their checkbox is ticked.
			// Rotation and scale are not checked.
			if (btn_changesize.getSelection()) {
				if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") ||
						txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
		    
			if (btn_detailkeyword.getSelection()) {
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}
			
			if (btn_detailproductcode.getSelection()) {
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}
			
			if (btn_detailproductname.getSelection()) {
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
					MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "[머리말꼬리말] 추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}

			
			ShopProductGsShopAdditionDto dto = new ShopProductGsShopAdditionDto();
			dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			dto.setShopcd(shopcd);
			
			// 상품등록에서 복사할때는 기존의 시퀀스, 계정id가 넘어와야 한다.
			if(status!=null && status.equals("copy")) {
				// A copy started with its own sequence and account id keeps them. Otherwise the
				// account row's sequence and the login id are used, as for a new or modified set.
				if( shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				} else {
					dto.setShopseq(shopOrderMstDto.getShopseq());
					dto.setShopid(this.shopId);
				}
			} else {
				dto.setShopseq(shopOrderMstDto.getShopseq()); 
				dto.setShopid(this.shopId);
			} 			
			
			dto.setTitle(txt_title.getText());
			// Category codes are written only while the checkbox is ticked; otherwise they stay
			// unset in the DTO.
			dto.setUseAdditionalCategory	(btn_isCategY.getSelection() ? "Y" : "N");
			if(btn_isCategY.getSelection()) {
				dto.setLagcatcd(catDto.getShoplagcatcd());
				dto.setMidcatcd(catDto.getShopmidcatcd());
				dto.setSmlcatcd(catDto.getShopsmlcatcd());
				dto.setDetcatcd(catDto.getShopdetcatcd());
				dto.setShopcatno(catDto.getShopcatno());
				dto.setShopcatsitenm(catDto.getShopcatsitenm());
			}					
			dto.setUseAdditionalDisplayStore(btn_useAdditionalDisplayStore.getSelection() ? "Y" : "N");	
			// All five store levels, the name and the number are saved whether or not the option
			// is ticked. With it off they hold the reset values.
			dto.setDisplayStoreGroup (scb_displayStoreGroup.getSelectionValue());
			dto.setDisplayStoreLarge (scb_displayStoreLarge.getSelectionValue());
			dto.setDisplayStoreMid(scb_displayStoreMiddle.getSelectionValue());
			dto.setDisplayStoreSmall(scb_displayStoreSmall.getSelectionValue());
			dto.setDisplayStoreDetail(scb_displayStoreDetail.getSelectionValue());
			dto.setDisplayStoreNo(txt_displayStoreNo.getText());
			dto.setDisplayStoreName(txt_displayStoreName.getText());
			dto.setMdGubunId(scb_md1.getSelectionValue());
			dto.setMdId(scb_md2.getSelectionValue());
			 
			dto.setBrandSearchText		(txt_brand.getText());
			dto.setBrandId				(scb_brand.getSelectionValue());
			// The brand name saved is the combo's visible text.
			dto.setBrandName			(cb_brand.getText());
			
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgOneOnOne.getSelection() ? "N" : "Y");			
			// Integers go through parseIntSafe, so blanks and stray characters never stop the
			// save; for example, "12 units" becomes 12.
			dto.setPackageQuantity		(parseIntSafe(txt_packageQuanity.getText()));
			dto.setManufacturer			(txt_manufacturer.getText());
					
			// Taxable gives "02", tax-free gives "01", and anything else gives "03".
			dto.setVatType(						
					 btn_taxable			.getSelection() ? "02" : 
					(btn_txtFree		.getSelection() ? "01" : "03"));
					
			// A blank commission becomes "0" before parsing. Other non-numeric text throws and is
			// reported by the outer catch.
			dto.setCommdc(			Float.parseFloat(txt_commdiscount	.getText().trim().length() == 0 ? "0" : txt_commdiscount	.getText() ));														
			dto.setWeight				(parseIntSafe(txt_weight.getText()));
			dto.setWeightUnit			(scb_weightUnit				.getSelectionValue());	
			dto.setOptionDisplayType	(btn_optionDisplayList.getSelection()? "L" : "C");
			// The second entry, index 1, is written as "01".
			dto.setHasExtraPriceOption	("0" + cb_hasExtraPriceOption.getSelectionIndex());
			dto.setOrderableQty			(parseIntSafe(txt_orderableQty.getText()));
			dto.setStockAlertQty		(parseIntSafe(txt_stockAlertQty.getText()));		
	
			// These yes/no flags come from the "no" radio, so any state other than "no" selected
			// is saved as "Y".
			dto.setParaImPrdYn			(btn_paraImPrdN				.getSelection() ? "N" : "Y");
			dto.setAdultChkYn			(btn_adultChkN				.getSelection() ? "N" : "Y");
			dto.setSafetyCertChkYn		(btn_safetyCertChkN			.getSelection() ? "N" : "Y");	
			dto.setSuppNotifyText		(txt_suppNotifyText.getText());

			dto.setSellerdc(Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			dto.setDcrate(Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			dto.setFlatdc(Float.parseFloat(txt_flatdiscount.getText().trim().length() == 0 ? "0" : txt_flatdiscount.getText()));
			dto.setMargindc(Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			
			//배송방법 기본 값
			dto.setDeliveryType("30");
			//수집유형 기본 값
			dto.setCollectType("3");
			
			// Delivery type and collect type above are written as fixed codes, whatever the
			// disabled widgets show.
			dto.setDeliveryCompany(scb_deliveryCompany.getSelectionValue());
			
			dto.setCvsRetFalg(btn_cvsRetFlagY.getSelection() ? "Y" : "N");
			
			dto.setDeliveryFee(parseIntSafe(txt_deliveryFee.getText()));
			
			dto.setAddDeliveryCostYN(btn_addDeliveryAmonutN.getSelection() ? "N" : "Y");
			
			// Free is saved as "NN" and paid as "YN", matching init.
			dto.setDeliveryFeeType(btn_free.getSelection() ? "NN" : "YN");
			
			dto.setDeliveryFeeExemptionYN(btn_deliveryFeeExemptionN.getSelection() ? "N" : "Y");
			
			dto.setDeliveryFeeExemptionPrice(parseIntSafe(txt_deliveryFeeExemptionPrice.getText()));
			
			dto.setReturnFeeYN(btn_returnFeeN		.getSelection() ? "N" : "Y");
			dto.setReturnFee(parseIntSafe(txt_returnFee.getText()));
			
			dto.setExchangeFeeYN(btn_exchangeFeeN		.getSelection() ? "N" : "Y");
			dto.setExchangeFee(parseIntSafe(txt_exchangeFee.getText()));
			
			// The Jeju and island flags and amounts are saved even when the master is "none" and
			// their controls are disabled.
			dto.setJejuAndIslandsMountainsYN(btn_jejuAndIslandsMountainsN.getSelection() ? "N" : "Y");
			
			dto.setJejuShippingAvailableYN(btn_jejuShippingY.getSelection() ? "Y" : "N");
			
			dto.setJejuAddDeliveryFeeYN(btn_jejuAddDeliveryFeeN.getSelection() ? "N" : "Y");	// 제주도 배송비 사용여부
			dto.setJejuAddDeliveryFee(parseIntSafe(txt_jejuAddDeliveryFee.getText()));
			
			dto.setJejuAddReturnFeeYN (btn_jejuAddReturnFeeN.getSelection() ? "N" : "Y");
			dto.setJejuAddReturnFee(parseIntSafe(txt_jejuAddReturnFee.getText()));
			
			
			dto.setJejuAddExchangeFeeYN(btn_jejuAddExchangeFeeN.getSelection() ? "N" : "Y");
			dto.setJejuAddExchangeFee(parseIntSafe(txt_jejuAddExchangeFee.getText()));
			
			
			dto.setIslandsMountainsShippingAvailableYN(btn_islandsMountainsShippingY.getSelection() ? "Y" : "N");
			
			dto.setIslandsMountainsAddDeliveryFeeYN(btn_islandsMountainsAddDeliveryFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddDeliveryFee(parseIntSafe(txt_islandsMountainsAddDeliveryFee.getText()));
			

			dto.setIslandsMountainsAddReturnFeeYN(btn_islandsMountainsAddReturnFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddReturnFee(parseIntSafe(txt_islandsMountainsAddReturnFee.getText()));			
			
			
			dto.setIslandsMountainsAddExchangeFeeYN(btn_islandsMountainsAddExchangeFeeN.getSelection() ? "N" : "Y");
			dto.setIslandsMountainsAddExchangeFee(parseIntSafe(txt_islandsMountainsAddExchangeFee.getText()));
			
			
			// Refund after inspection is saved as "10"; anything else as "20".
			dto.setRefundedAt(btn_refundAfterInspection.getSelection() ? "10" : "20");
			
			
			dto.setShippingOriginCode(scb_shippingOriginCode.getSelectionValue());
			
			dto.setReturnAddressCode(scb_returnAddressCode.getSelectionValue());
			
			 
			// Available is saved as "A01", same product only as "A02", and anything else as "A03".
			dto.setPackShipFlag(
					btn_available.getSelection() ? "A01" :
					(btn_sameProductOnly.getSelection() ? "A02" : "A03"
							)
					);
			
			dto.setWeightCode(scb_weightCode.getSelectionValue());
			
			dto.setLenthCode(scb_lengthCode.getSelectionValue());
			
			// Made-to-order is always saved as "00".
			dto.setIsCustomeMade("00");  //일단 00 고정...
			
			dto.setStandardShippingDate(scb_standardShippingDate.getSelectionValue());
			
			dto.setSameDayShippingCutoffTime(scb_sameDayShippingCutoffTime.getSelectionValue());
			
			dto.setCollectiveapplication(btnCollectApplicationY.getSelection() ? "Y" : "N");
			
			dto.setCollectiveappvalue(scb_collectApplication1.getSelectionValue());
			
			// An empty string is written only when neither title radio is selected.
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));
			
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());//상품명 출력형태 추가
			
			dto.setProdnmaddfront(txt_prodnmstart.getText());//상품명 앞에 추가
			
			dto.setProdnmaddback(txt_prodnmend.getText());//상품명 뒤에 추가
			
			dto.setChangesize(btn_changesize.getSelection()? "Y" : "N");//이미지 사이즈 변경 여부
			
			// Size, rotation and scale are copied only when resizing is on, so a set saved with it
			// off carries none of them.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());

				dto.setAngle(txt_rotaion.getText());
				dto.setScalePercent(txt_scaled.getText());
			}
			
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection()? "Y" : "N"); //거울 상세이미지 YN
			
			dto.setDetailkeywordb(btn_detailkeyword.getSelection()?"Y":"N");//keyword관련 체크박스 바인딩 및 고려

			// The left and right fragments are copied only while their option is on.
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
		    dto.setDetailproductcodeb(btn_detailproductcode.getSelection()?"Y":"N");//상품코드노출 라디오 버튼으로 

			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
		    dto.setDetailproductnameb(btn_detailproductname.getSelection()?"Y":"N");//상품명 노출 라디오 버튼으로
		    
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProductNameL(txt_detailproductnameL.getText());
				dto.setDetailProductNameR(txt_detailproductnameR.getText());
			}
			
			dto.setProddetailfront(txt_remarkstart.getText());//말머리말추가

			dto.setProddetailback(txt_remarkend.getText());//꼬리말추가

			dto.setProddetailoutput(scb_proddetailoutput.getSelectionValue());//상세설명 출력영역

			// The save runs in its own try, so database errors get a different message from the
			// input errors above.
			ShoppingMallDao dao = new ShoppingMallDao();
			 
			try {
				// Next sequence number for the account. It is stored in the DTO, and seq+1 is
				// passed to both insert calls, while an update uses the saved set's own sequence.
				int seq = dao.getSeqNumber(shopOrderMstDto.getShopid()); 
				
				dto.setSeq(String.valueOf(seq)); 
 
				// New set: insert the row. A non-zero result closes the dialog through
				// super.okPressed; zero keeps it open with a failure message.
				if(this.gsDto == null) {
					int result = dao.ShopAddrDtlGsShopInsert(dto, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 저장에 실패하였습니다.");
					}
				} else {
					// Existing set: "modify" updates the row in place and "copy" inserts a new
					// one. Any other status writes nothing and leaves the dialog open.
					if(status.equals("modify")) { 
						int result = dao.ShopAddrDtlGsShopUpdate(dto, Integer.parseInt(this.gsDto.getSeq()));
						if(result != 0) {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 수정에 실패하였습니다.");
						}
					} else if(status.equals("copy")) { 
						int result = dao.ShopAddrDtlGsShopInsert(dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 복사에 실패하였습니다.");
						}
					}	
				} 
			} catch (Exception e) {
				MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}		 
			
		// 한숨에 Exception 처리
		} catch (Exception e) {
			// Any exception above ends here with its message, and the dialog stays open.
			MessageDialog.openInformation(shell, "지에스샵 부가정보 관리", "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		} 
	}

	/**
	 * Gsshop 숫자 파서 (숫자 이외의 문자는 제거)
	 */ 
	private int parseIntSafe(String s) {
	    // Strips every non-digit and parses what remains. Null, blank text and values too large
	    // for an int all give 0. Signs and decimal points are stripped too, so "-5" gives 5 and
	    // "2.5" gives 25.
	    String t = onlyDigits(s);
	    if (t.isEmpty() || t.equals("-")) return 0;
	    // "99999999999" has only digits but overflows an int, so Integer.parseInt throws and 0 is
	    // returned.
	    try { return Integer.parseInt(t); } catch (NumberFormatException e) { return 0; }
	}

	/**
	 * Null becomes an empty string. Otherwise only the characters 0 to 9 are kept, so "1,000 won"
	 * becomes "1000".
	 */
	private String onlyDigits(String s) {
	    if (s == null) return "";
	    return s.replaceAll("[^0-9]", "");
	}
	
	
	/**
	 * Gsshop int를 문자열에 확실히 저장
	 */ 
	private String fmtInt(int v) {
	    // Plain decimal text of the int, used when restoring saved integers into text fields.
	    return String.valueOf(v);
	}
	/**
	 * OK and cancel go to the usual handlers. Help looks up an article URL by a fixed key and the
	 * account's shop id, and opens it in a browser only when a URL is found.
	 */
	protected void buttonPressed(int buttonId) {
		String url = null;
		switch(buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;			 
		case IDialogConstants.HELP_ID:
			url = MLinkHelpArticleManager.getUrl("Product11stManager", this.shopOrderMstDto.getShopid());
			if(url != null) {
				YDMAHttpUtil.browser(url);
			}
			break;
		}		
	}
	
	/**
	 * Creates help, save and close buttons, none of them marked as the default button. Each gets
	 * its own image.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	 
	}
	
	/**
	 * Sets the window title, then lets the superclass finish configuring the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("지에스샵 부가정보 관리");
		super.configureShell(newShell);
	}
	
	/**
	 * Empty: this dialog does not keep listeners of its own.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	
	/**
	 * Events from the category contexts this dialog registers on are ignored.
	 */
	@Override
	public void onEvent(String val) {} 

	/**
	 * Fixed initial size in pixels, whatever the content. Each tab scrolls when its content is
	 * larger.
	 */
	@Override
	protected Point getInitialSize() {
		
		return new Point(1231, 1152);
	}
}
