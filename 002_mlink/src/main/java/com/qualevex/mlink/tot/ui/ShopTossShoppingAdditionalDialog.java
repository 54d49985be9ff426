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

/**
 * Dialog for managing Toss Shopping additional information. It holds references to its SWT widgets
 * and to the record passed in as selectDto.
 */
public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	ShopProductTossShoppingAdditionDto tossDto;

	private ShopOrderMstDto shopOrderMstDto;
	String status;

	private String shopSeq;
	private String shoppingId;
	/**
	 * Keyed by Integer. Autoboxing means an int key and an equal Integer key refer to the same
	 * entry.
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

	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Starts as an empty list, so reading match results before a query finds nothing instead of
	 * failing.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	// --------------- 카테고리 샵코드에 따른 카테고리 정보 ----------------------
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * These level tables are Hashtables, like the level-2 table above. Hashtable throws
	 * NullPointerException on a null key or value, so a shop code or category list must be
	 * non-null before it is put.
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<String, List<List<String>>>();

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

	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	/**
	 * Created at construction, so catDto is never null even if no category has been chosen yet.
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
	 * The template lists start empty rather than null, so iterating them before any load simply
	 * does nothing.
	 */
	List<ShopProductTossShoppingAdditionDto> deliveryTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();


	List<ShopProductTossShoppingAdditionDto> exchangeOrReturnTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto>();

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

	Text txt_conditional_deilvery_fee;
	Label lbl_conditionalDeliveryInfo;
	Label lbl_conditionalDeliveryInfo2;
	Label lbl_conditional_hideText;
	/**
	 * Create the dialog.
	 */

	public ShopTossShoppingAdditionalDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String shopSeq2, IShopProgress loading2) {
		// With this overload, status and shoppingId stay null. Any code that reads them after this
		// construction must allow for null.
		super(shell);
		shopOrderMstDto = data;
		// The reference is stored, not copied. Edits made through tossDto are visible to the
		// caller's object, and the caller's edits are visible here.
		tossDto = selectDto;
		shopSeq = shopSeq2;
		loading = loading2;
	}

	/**
	 * This is the only overload that sets status, shoppingId and shopSeq together. The two flows
	 * that need all three must use this one.
	 */
	public ShopTossShoppingAdditionalDialog(Shell opener, ProductSetDialog productSetDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String status, IShopProgress loading, String shoppingId2, String shopSeq2) {
		super(opener);
		shopOrderMstDto = data;
		tossDto = selectDto;
		this.loading = loading;
		this.status = status;
		this.shoppingId = shoppingId2;
		this.shopSeq = shopSeq2;
	}

	public ShopTossShoppingAdditionalDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto data, ShopProductTossShoppingAdditionDto selectDto, String status, IShopProgress loading2) {
		// With this overload, shopSeq and shoppingId stay null. Only status, the order data, the
		// selected record and the progress handle are set.
		super(shell);
		shopOrderMstDto = data;
		tossDto = selectDto;
		this.status =	status;
		loading = loading2;
	}

}
