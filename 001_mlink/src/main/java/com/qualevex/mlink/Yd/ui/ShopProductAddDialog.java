package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog for editing one product's details for several shopping malls, laid out as tabs. It also
 * implements IShopListener.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

    /**
     * TITLE is public and neither static nor final, so each dialog has its own copy and callers
     * can change it.
     */
    public String TITLE = "상품상세";

    // 쇼핑몰 상수
    static final String STOREFARM = "스마트스토어";
    /**
     * Like STOREFARM, these are mall names kept as display text. They are static, so every dialog
     * instance shares them.
     */
    static final String ELEVENST = "11번가";
    static final String INTERPARK = "인터파크";

    /**
     * Both option names start as empty strings rather than null.
     */
    String option1 = "";
    String option2 = "";

    // 카테고리 그리드 컬럼명, 너비
    String[][] column_name_opt = {
            {"쇼핑몰", "100"}, {"아이디", "100"},{"별명", "100"},{"카테고리 코드", "100"},
            {"쇼핑몰 카테고리 명칭", "260"},{"EMS카테고리 코드", "150"},{"EMS카테고리 명칭", "260"},{"SHOPCD","0"}};

    // 옵션 그리드 컬럼명, 너비
    String[][] column_name_mst = {{"선택", "50"},
            {"구분명칭(ex케이블추가선택)", "200"},
            {"아이템명함(ex1m케이블)", "200"},
            {"추가물품가격", "100"}, {"판매수량", "100"},
            {"추가무게(g)", "100"}, {"품절", "50"}, {"바코드", "300"},
            {"유저관리코드", "550"}};

    Product11stManager opener;

    /**
     * This is a separate list from shopDtlList below, although both hold ShopDetailDto. Both start
     * empty.
     */
    List<ShopDetailDto> shopDtlDtoList = new ArrayList<>();
    /**
     * Starts at 0, the first image position.
     */
    int imgIndex = 0;
    /**
     * -1 means no row is selected. It lies outside every valid index, so a check for a selection
     * must test for -1, not 0.
     */
    int selectedIdx = -1;
    /**
     * productDto, list and claimDB have no initializer and start as null, unlike the lists around
     * them. Any code that reads them before they are assigned must handle null.
     */
    ShopProductDto productDto;
    List<ShopProductOptionDto> list;
    List<String> claimDB;

    /**
     * One renderer of each kind is created per dialog, together with the fields, so both exist
     * before any grid is built.
     */
    MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
    MyCellRenderer myCellRenderer = new MyCellRenderer();
    private TabFolder tabFolder;

    // 임시저장 코드
    String imsiSaveCode = "";

    // 상품이미지 리스트
    List<String> prodImgList = new ArrayList<>();

    private Button btn_auto; //코드자동생성

    public Text txt_sellerProductCd; //판매자상품코드

    private Button btn_exist; //코드기존API 신규API
    private Button btn_imsiSave; // 임시저장 버튼
    private Label label_imsiSaveNotice; //임시저장 주의사항
    private Combo cb_productNm; //상품명조합형
    private Text txt_productNm; //상품명
    private Label label_200byte; //200바이트
    private Text text_summaryProductNm; //상품요약명
    private Label label_100byte; //100바이트
    private Text txt_modelNm; //모델명
    private Text txt_brandNm; //브랜드명
    private Text txt_manufacturer; //제조사
    private Combo cb_tax; // 부가세설정
    private Combo cb_origin;
    private Text text_origin;
    private Label label_manufactureDate; //제조일자
    private Text txt_manufactureDate; //제조일자
    private Text txt_promition; //홍보문구
    private Label label_80byte; //홍보문구 80바이트
    private Text txt_keyword1; //키워드1
    private Text txt_keyword2;
    private Text txt_keyword3;
    private Text txt_keyword4;
    private Text txt_keyword5; //키워드5
    private Text text_gift; //사은품
    private Label label_40byte; //사은품 40바이트
    private Text txt_salePrice; //판매가격
    private Combo cb_deliveryType; // 배송방법
    private Text text_salesQt; //재고수량
    private Text txt_deliveryFee; //선착불비고
    private Text text_reDeliveryFee; // 반품배송비
    private Text txt_originalPrice; //정가
    private Label label_mainImg;
    private Text dateTime;
    // 상품 카테고리
    String categoryFullNm = "";
    /**
     * Starts as an empty string rather than null, as categoryFullNm does.
     */
    String mainCategoryCode = "";

    /**
     * 각 쇼핑몰별 카테고리 분류 정보
     */
    Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<>();

    List<ShopDetailDto> shopDtlList = new ArrayList<>();

    // 기존 선택한 카테고리
    String[] midCategoryInfo = new String[0];

    // 11번가 카테고리 info
    List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<>();

    List<List<String>> categoryInfoList = new ArrayList<>();

    // 스토어팜용 카테고리명 분리 변수
    String[] splitCategoryNm = new String[0];

    // 대분류
    private Combo cb_largeCategory;
    // 중분류
    private Combo cb_midCategory;
    // 소분류
    private Combo cb_smallCategory;
    // 세분류
    private Combo cb_detailCategory;
    //대분류 콤보
    private SCombo<CategoryClassDto> scb_largeCategory;
    //중분류 콤보
    private SCombo<CategoryClassDto> scb_midCategory;
    //소분류 콤보
    private SCombo<CategoryClassDto> scb_smallCategory;
    //세분류 콤보
    private SCombo<CategoryClassDto> scb_detailCategory;
    //대분류 콤보(네이버스토어)
    private Combo cb_largeCategory2;
    //중분류 콤보(네이버스토어)
    private Combo cb_midCategory2;
    //소분류 콤보(네이버스토어)
    private Combo cb_smallCategory2;
    //세분류 콤보(네이버스토어)
    private Combo cb_detailCategory2;
    //대분류 콤보(네이버스토어)
    private SCombo<CategoryClassDto> scb_largeCategory2;
    //중분류 콤보(네이버스토어)
    private SCombo<CategoryClassDto> scb_midCategory2;
    //소분류 콤보(네이버스토어)
    private SCombo<CategoryClassDto> scb_smallCategory2;
    //세분류 콤보(네이버스토어)
    private SCombo<CategoryClassDto> scb_detailCategory2;
    // 카테고리 GridTableViewer
    private GridTableViewer gridTableViewer_category;
    // 카테고리 Grid
    private Grid grid_category;
    // 쇼핑몰명
    private Combo cb_shopNm;
    //쇼핑몰명
    private SCombo<ShopDetailDto> scb_shopNm;
    // 쇼핑몰 아이디
    private ComboViewer cbViewer_shopId;
    // 기존
    private Combo cb_shopId;
    //쇼핑몰 아이디
    private SCombo<ShopDetailDto> scb_shopId;
    /**
     * Five plain ESM combos, each paired by number with an scb_EsmCategory ShopCombo below.
     */
    private Combo cb_EsmCategory1;
    private Combo cb_EsmCategory2;
    private Combo cb_EsmCategory3;
    private Combo cb_EsmCategory4;
    private Combo cb_EsmCategory5;
    private ShopCombo scb_EsmCategory1;
    private ShopCombo scb_EsmCategory2;
    private ShopCombo scb_EsmCategory3;
    private ShopCombo scb_EsmCategory4;
    private ShopCombo scb_EsmCategory5;

    // 옵션 그리드 행 목록
    List<List<String>> gridOptionRow = new ArrayList<>();

    // 옵션 사용 안함
    private Button btn_noneOption;
    // 옵션 사용
    private Button btn_useOption;
    // 그룹 옵션
    private Group group_useOption;
    // 옵션 구분 - 선택형
    private Button btn_selectType;
    // 옵션 구분 - 조합형
    private Button btn_combinationType;
    // 옵션 구분 - 독립형
    private Button btn_independentType;
    // 옵션 정보 Label
    private Label label_optType;
    private Label label_optName;
    // 옵션 구분 1
    private Text txt_optType1;
    // 옵션 값 1
    private Text txt_optName1;
    // 옵션 구분 2
    private Text txt_optType2;
    // 옵션 값 2
    private Text txt_optName2;
    // 옵션 구분 3
    private Text txt_optType3;
    // 옵션값 3
    private Text txt_optName3;
    // 조합형옵션등록
    private Button btn_combinationReg;
    // 옵션추출
    private Button btn_optExtract;
    // 전체선택
    private Button btn_allSelect;
    // 추가
    private Button btn_add;
    // 삭제
    private Button btn_delete;
    // 옵션 GridViewer
    public GridTableViewer gridTableViewer_option;
    // 옵션 Grid
    public Grid grid_option;
    // 선택 컬럼
    private GridColumn gridColumn_select;
    // 옵션1 컬럼
    public GridColumn gridColumn_type1;
    // 옵션2 컬럼
    public GridColumn gridColumn_type2;
    // 옵션3 컬럼
    public GridColumn gridColumn_type3;
    // 추가금액 컬럼
    private GridColumn gridColumn_addAmt;
    // 판매수량 컬럼
    private GridColumn gridColumn_saleQty;
    // 추가무게 컬럼
    private GridColumn gridColumn_extraWgt;
    // 품절 컬럼
    private GridColumn gridColumn_soldout;
    // 바코드 컬럼
    private GridColumn gridColumn_barcode;
    // 유저관리코드 컬럼
    private GridColumn gridColumn_userCode;

    // 추가옵션 전체선택
    private Button btn_allSelect1;
    // 추가옵션 추가
    private Button btn_add1;
    // 추가옵션 Grid
    public Grid grid_addOption;
    // 선택 컬럼
    private GridColumn gridColumn1_select;
    // 옵션1 컬럼
    public GridColumn gridColumn1_type1;
    // 옵션2 컬럼
    public GridColumn gridColumn1_type2;
    // 추가금액 컬럼
    private GridColumn gridColumn1_addAmt;
    // 판매수량 컬럼
    private GridColumn gridColumn1_saleQty;
    // 추가무게 컬럼
    private GridColumn gridColumn1_extraWgt;
    // 품절 컬럼
    private GridColumn gridColumn1_soldout;
    // 바코드 컬럼
    private GridColumn gridColumn1_barcode;
    // 유저관리코드 컬럼
    private GridColumn gridColumn1_userCode;
    // 추가옵션 삭제
    private Button btn_delete1;
    // 여백
    private Label label_space2;
    // 불러오기
    private Button btn_loadOption;
    // 옵션 양식 추가
    private Button btn_addOptTemplet;

    /**
     * 옵션 정보를 나타내기 위한 클래스
     */
    private static class OptionValue {
        private String first;
        private String second;
        private String third;

        public OptionValue(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public String toString() {
            // Joins the three parts with colons, so ("Color", "Red", "L") gives "Color:Red:L". A
            // null in first, second or third throws NullPointerException, so all three must be
            // non-null before toString is called.
            return first.concat(":").concat(second).concat(":").concat(third);
        }
    }

    // 선택된 TreeItem
    TreeItem selectItem = null;
    // 필수 아이템 설명
    ProductDtlDescDto dtlDescDto = new ProductDtlDescDto();
    // 수정용 객체
    ProductDtlDescDto newDtlDescDto = null;
    // 필수 아이템 설명 리스트
    List<ProductDtlDescDto> dtlDescDtoList = new ArrayList<>();
    // 필수 아이템 설명 저장 이미지 리스트
    List<String> detailDescImgList = new ArrayList<>();
    // 추가설명 저장 이미지 리스트
    List<String> addDescImgList = new ArrayList<>();
    // 이벤트 설명 저장 이미지 리스트
    List<String> prmtDescImgList = new ArrayList<>();
    // 영문설명 저장 이미지 리스트
    List<String> engDescImgList = new ArrayList<>();
    // 중문설명 저장 이미지 리스트
    List<String> chiDescImgList = new ArrayList<>();
    // 일문설명 저장 이미지 리스트
    List<String> japDescImgList = new ArrayList<>();

    // 상세설명 저장할 맵
    Map<String, ProductDtlDescDto> descSaveMap = new HashMap<>();

    // 필수아이템 설명 탭
    private TabItem tabItem_requiredDesc;
    // 필수아이템 설명 에디터 사용 여부
    private Button btn_useEditor;
    // 필수아이템 설명 에디터 사용 안함 여부
    private Button btn_noUseEditor;
    // 필수아이템 첨부 버튼
    private Button btn_dtlDescSave;
    // 쇼핑몰 선택용 Tree
    public Tree tree_shopTree;
    // 기본정보 트리
    public TreeItem treeItem_item_basic;
    // 11번가 트리
    public TreeItem treeItem_item_11st;
    // 인터파크 트리
    public TreeItem treeItem_item_interpark;
    // 네이버 트리
    public TreeItem treeItem_item_naver;
    // 옥션
    public TreeItem treeItem_item_auction;
    // 옥션2
    public TreeItem treeItem_item_auction2;
    // 지마켓
    public TreeItem treeItem_item_gmarket;
    // 지마켓2
    public TreeItem treeItem_item_gmarket2;
    // 쿠팡
    public TreeItem treeItem_item_coupang;
    // 티몬
    public TreeItem treeItem_item_tmon;
    // 해외
    public TreeItem treeItem_item_melchi;
    // 카페24
    public TreeItem treeItem_item_cafe24;
    // 72Time
    public TreeItem treeItem_item_72Time;
    // 톡스토어
    public TreeItem treeItem_item_kakao;
    // 위메프
    public TreeItem treeItem_item_wemarket;
    // 롯데온
    public TreeItem treeItem_item_lotteon;
    // SSG
    public TreeItem treeItem_item_ssg;
    // HTML 텍스트
    public Text text_htmlText;
    // 이미지 Upload
    private Button btn_imgUpload;
    // 에디터
    private RichTextEditor editor;
    private Text text_html;
    // Browser
    private Browser browser;
    //추가설명 에디터 사용안함
    private Button btn_addDesc_noUseEditor;
    //추가설명 에디터 사용
    private Button btn_addDesc_useEditor;
    //추가설명 이미지업로드
    private Button btn_addDesc_imgUpload;
    // 추가설명 저장
    private Button btn_addDesc_dtlDescSave;
    //추가설명 에디터
    private RichTextEditor addDesc_editor;
    // Browser
    private Browser addDesc_browser;
    //추가설명 텍스트
    private Text text_addHtml;
    //프로모션설명 에디터 사용안함
    private Button btn_prmtDesc_noUseEditor;
    //프로모션설명 에디터 사용
    private Button btn_prmtDesc_useEditor;
    //프로모션설명 이미지업로드
    private Button btn_prmtDesc_imgUpload;
    // 프로모션설명 저장
    private Button btn_prmtDesc_dtlDescSave;
    //프로모션설명 에디터
    private RichTextEditor prmtDesc_editor;
    // Browser
    private Browser prmtDesc_browser;
    //프로모션설명 텍스트
    private Text text_prmtHtml;
    //영문설명 에디터 사용안함
    private Button btn_engDesc_noUseEditor;
    //영문설명 에디터 사용
    private Button btn_engDesc_useEditor;
    //영문설명 이미지업로드
    private Button btn_engDesc_imgUpload;
    // 영문설명 저장
    private Button btn_engDesc_dtlDescSave;
    //영문설명 에디터
    private RichTextEditor engDesc_editor;
    //영문설명 텍스트
    private Text text_engHtml;
    // Browser
    private Browser engDesc_browser;
    //중문설명 에디터 사용안함
    private Button btn_chiDesc_noUseEditor;
    //중문설명 에디터 사용
    private Button btn_chiDesc_useEditor;
    //중문설명 이미지업로드
    private Button btn_chiDesc_imgUpload;
    // 중문설명 저장
    private Button btn_chiDesc_dtlDescSave;
    //중문설명 에디터
    private RichTextEditor chiDesc_editor;
    //중문설명 텍스트
    private Text text_chiHtml;
    // Browser
    private Browser chiDesc_browser;
    //일문설명 에디터 사용안함
    private Button btn_japDesc_noUseEditor;
    //일문설명 에디터 사용
    private Button btn_japDesc_useEditor;
    //일문설명 이미지업로드
    private Button btn_japDesc_imgUpload;
    // 일문설명 저장
    private Button btn_japDesc_dtlDescSave;
    //일문설명 에디터
    private RichTextEditor japDesc_editor;
    // Browser
    private Browser japDesc_browser;
    //일문설명 텍스트
    private Text text_japHtml;

    //네이버스토어 검색
    private Button btn_naverstoreSearch;
    //네이버스토어 삭제
    private Button btn_naverstoreDelete;

    //11번가 검색
    private Button btn_11stSearch;
    //11번가 삭제
    private Button btn_11stDelete;

    //인터파크 검색
    private Button btn_interparkSearch;
    //인터파크 삭제
    private Button btn_interparkDelete;

    //상품 정보 신고대상 아님
    private Button btn_nonReportProduct;
    // 상세설명 직접 등록
    private Button btn_dtlDescriptReg;
    // 설명 필수상품등록
    private Button btn_reportProduct;
    // 인증구분코드
    private Combo cb_certTypeKinds;
    //인증구분코드
    private SCombo<String> scb_certTypeKinds;
    // 인증면제구분코드
    private Combo cb_exemptionType;
    //인증면제구분코드
    private SCombo<String> scb_exemptionType;
    // 인증 모델명
    private Text text_cert_model;
    // 인증 상호
    private Text text_cert_company;
    // 인증일자
    private Text text_cert_date;
    // 유효기간
    private Text text_cert_exp_date;
    private Composite composit_cert_type_noti;
    private Composite composite_cert_type;
    // 스페이스
    private Label label_space;
    // 정보고시 타입
    private Combo cb_ification;
    // 정보고시 타입
    private SCombo<NoticeInfoDto> scb_ification;
    // 정보고시 정보
    List<NoticeInfoDto> notiInfoDto = new ArrayList<>();
    // 정보고시목록 정보
    List<NoticeInfoDto> noticeCntsInfos = new ArrayList<>();
    // 정보고시 템플렛 등록
    private Button btn_templet;
    // 상품정보제공고시
    private Composite composite_itemInfoNeceCon;
    // 정보고시 상세 보여주는 콤포짓
    private Composite composite_itemInfoNeceConDet;
    /**
     * Twenty-eight notice text fields, numbered 1 to 28 with no gaps.
     */
    private Text text_productNotice1;
    private Text text_productNotice2;
    private Text text_productNotice3;
    private Text text_productNotice4;
    private Text text_productNotice5;
    private Text text_productNotice6;
    private Text text_productNotice7;
    private Text text_productNotice8;
    private Text text_productNotice9;
    private Text text_productNotice10;
    private Text text_productNotice11;
    private Text text_productNotice12;
    private Text text_productNotice13;
    private Text text_productNotice14;
    private Text text_productNotice15;
    private Text text_productNotice16;
    private Text text_productNotice17;
    private Text text_productNotice18;
    private Text text_productNotice19;
    private Text text_productNotice20;
    private Text text_productNotice21;
    private Text text_productNotice22;
    private Text text_productNotice23;
    private Text text_productNotice24;
    private Text text_productNotice25;
    private Text text_productNotice26;
    private Text text_productNotice27;
    private Text text_productNotice28;
    Button button_save;
    Button button_cancel;
    List<String> optionlist1 = new ArrayList<>();
    List<String> optionlist2 = new ArrayList<>();
    List<String> optionlist3 = new ArrayList<>();
    List<String> optionlist4 = new ArrayList<>();
    List<String> optCnt = new ArrayList<>();
    List<String> optAmt = new ArrayList<>();
    /**
     * list1 and uplist start as null, while optionlist1 to optionlist4 above start as empty lists.
     */
    List<String> list1;
    List<String> uplist;
    Combo cb_service;
    Button btn_normal;
    Button btn_world;
    Combo cb_shopid;
    Combo cb_yesorno;
    /**
     * These counters are instance fields, so they start at zero in each new dialog.
     */
    int checkcount = 0;
    int allcount = 0;
    List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
    List<List<String>> contents = new ArrayList<>();
    // 상위 코드별 하위 카테고리 목록
    Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
    /**
     * L3_contents and L4_contents are Hashtables, like L2_contents above. A null key or a null
     * value throws NullPointerException on put, so a missing parent code has to be handled before
     * it is stored.
     */
    Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
    // 상위 코드별 하위 ESM 카테고리 목록
    Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
    /**
     * The ESM maps are also Hashtables and reject null keys and values. There are five of them,
     * esm_L2_contents through esm_L6_contents.
     */
    Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
    private ShopCombo scb_c;
    private Label image1;
    private Label image2;
    private Label image3;
    private Label image4;
    private Label image5;
    private Label image6;
    private Label image7;
    private Label image8;
    private Label image9;
    private Label image10;
    private Text txt_cert_agency;
    private Text txt_certno;
    /**
     * Starts as null. The other uninitialized references below, such as shopOptionDtos and cmdID,
     * also start as null.
     */
    List<ShopProductDto> ordList;
    private Label lblNewLabel_100;
    private Label lblNewLabel_101;
    private Label lblNewLabel_102;
    private Link link;
    private Link link_2;
    protected GridItem gridItem;
    private List<String> strImages = new ArrayList<>();
    JFrame frame;
    FileDialog fd;
    String fdirectory;
    String fname;
    private String imageselect;
    List<ShopOptionDto> shopOptionDtos;
    String cmdID;
    /**
     * Starts as false in each new dialog.
     */
    private boolean flag = false;
    private Button btnCategorySave_1;

    /**
     * Only stores the opener. No widgets exist until createDialogArea runs, so widget fields such
     * as tabFolder stay null until then.
     */
    public ShopProductAddDialog(Shell parentShell, Product11stManager opener) {
        super(parentShell);
        this.opener = opener;
    }

    /**
     * Builds every tab into one TabFolder. Tabs appear in the order their TabItems are created, so
     * the order of the create calls below is the order the user sees. init() runs after all the
     * builders, so the widget fields they assign are already set when it runs.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // SWT.BORDER draws a frame around the whole tab area. FILL with grab on both axes lets the
        // container take all the space the dialog gives it.
        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // The layout has a single column, so the tab folder sits alone in the container.
        container.setLayout(new GridLayout(1, false));

        // 탭폴더
        tabFolder = new TabFolder(container, SWT.NONE);
        // 기본정보 탭
        createBasicDialogArea();
        // 카테고리 탭
        createCategoryDialogArea();
        // 옵션 탭
        createOptionDialogArea();
        //옵션 추가 탭
        createAddOptionDialogArea();
        // 상세설명 탭
        createDetailDialogArea();
        // 모델매치정보 탭
        createModelMetchDialogArea();
        // 인증정보 탭 생성
        createCertificateDialogArea();
        // 상품정보제공고시
        createInfomationDialogArea();
        // 초기화
        init();

        return container;
    }
}
