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

/**
 * Dialog for the GS Shop additional information of one order. TITLE reads "GS Shop additional info
 * management". It also implements IShopListener, so it can be registered where such listeners are
 * notified.
 */
public class ShopGsShopShoppingAdditionalDialog extends CommandDialog 
						implements IShopListener{
	private final String TITLE ="지에스샵 부가정보 관리";
	
	private IShopProgress loading ;

	private ShopOrderMstDto shopOrderMstDto;

	private ShopProductGsShopAdditionDto gsDto;
	
	/**
	 * Package-private. It is set by the six- and seven-argument constructors and stays null with
	 * the three-argument one.
	 */
	String status;

	private String shopSeq;

	private String shoppingId;

	/**
	 * Only the order and the progress handle are set here. gsDto, status, shoppingId and shopSeq
	 * stay null, so code that reads them has to allow for null when this constructor was used.
	 */
	public ShopGsShopShoppingAdditionalDialog(Shell parentShell
,ShopOrderMstDto shopOrderMstDto ,IShopProgress loading){
		super(parentShell);
		
		this.shopOrderMstDto = shopOrderMstDto;
		
		this.loading=loading;
		
	}
	
	/**
	 * This is the only constructor that stores shoppingId and shopSeq. It sets every field it is
	 * given.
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
	 * This overload sets gsDto and status but leaves shoppingId and shopSeq null. Callers that
	 * need those two values must use the seven-argument constructor.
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
	
	private String shopcd;
	
	private String shopId;
	
	private String shopPw;

	private String apiKey;
	
	private String authkey1;

	private Text txt_title;
	
	/**
	 * Prompt texts of the form "-- select ... --" for the four category levels (large, middle,
	 * small, detail) and the store group.
	 */
	private final String CATE1 = "-- 대분류 선택 --";
	private final String CATE2 = "-- 중분류 선택 --";
	private final String CATE3 = "-- 소분류 선택 --";
	private final String CATE4 = "-- 세분류 선택 --";
	private final String CATEGROUP = "-- 매장그룹 선택 --";
	private Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Combo cb_lagcate;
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
	 * Hashtable throws NullPointerException on a null key or a null value, so every key and every
	 * list put into these three tables must be non-null. Each value has the same shape as
	 * contents: a list of rows, each row a list of strings.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	private Button btnCategoryQuery;
	private Button btnCategoryQuery_1;
	private Button btnCategorySave;
	/**
	 * Public, so classes outside this one can read or set the category number and site-name fields
	 * directly.
	 */
	public Text txt_categNo;

	public Text txt_shopcatsitenm;
	/**
	 * Created eagerly, so catDto is non-null from construction on, even before any category is
	 * loaded.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	//02 지점
	
	private Button btn_useAdditionalDisplayStore;//버튼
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
	private ShopCombo scb_md1;
	private Combo cb_md2;
	private ShopCombo scb_md2;
	//04 브랜드
	private Text txt_brand;
	private Combo cb_brand;
	private ShopCombo scb_brand;
	//05 주요이미지 1:1 /3:4
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	//06 이후 -> 합포장 수량
	private Text txt_packageQuanity;
	// 07 제조사
	private Text txt_manufacturer;
	//08 과세구분
	private Button btn_taxable;
	private Button btn_txtFree;
	private Button btn_zeroRated;
	//09 수수료
	private Text txt_commision;
	
	//10 구매중량
	private Text txt_weight;
	//11 구매중량단위
	private Combo cb_weightUnit;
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
	private Text txt_ratediscount;
	private Text txt_flatdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	//26 배송형태
	private Combo cb_deliveryType;
	//27 집화방법
	private Button btn_collectType;
	//28 배송업체코드
	private Combo cb_deliveryCompany;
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
	private ShopCombo scb_shippingOriginCode;
	//55 반품지
	private Combo cb_returnAddressCode;
	private ShopCombo scb_returnAddressCode;
	//56 교환기능 정책: 교환가능
	private Button btn_available;
	//56 동일상품만 교환가능
	private Button btn_sameProductOnly;
	//56 교환 불가능
	private Button btn_navailable;

	// 57 상품 구매 중량코드
	private Combo cb_weightCode;
	private ShopCombo scb_weightCode;
	// 58 상품 구매크기 길이
	private Combo cb_lengthCode;
	private ShopCombo scb_lengthCode;
	// 59 주문제작 여부 N
	private Button isCustmeMadeN;
	// 60 일반출고일자
	private Combo cb_standardShippingDate;
	private ShopCombo scb_standardShippingDate;
	// 61 당일출고 주문마감시간
	private Combo cb_sameDayShippingCutoffTime;
	private ShopCombo scb_sameDayShippingCutoffTime;
	//62 받은신청 사용유무 N
	private Button btnCollectApplicationN;
	//62 받은신청 사용유무 Y

	private Button btnCollectApplicationY;
	// 63 방문예약 수령일
	private Combo cb_collectApplication1;
	private ShopCombo scb_collectApplication1;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;	
	
	//64 상품명 예외처리 여부
	private Button btnTitleY;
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
	 * Field initializers run right after super(...) returns and before the rest of any constructor
	 * body, so this holds whatever getShell() returns at that moment. Being final, it never
	 * follows a shell created later.
	 */
	private final Shell shell = getShell();
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
}
