/*
 * Builds a multi-tab SWT dialog where a seller enters one product and, on save, stores it through
 * the shop DAOs. createDialogArea builds the tabs in order and then calls init, which loads
 * category levels, shop accounts, the per-shop description tree and notice types into widgets the
 * tabs have just created. Event handlers share state through fields: prodImgList keeps image URLs
 * by thumbnail slot, categoryInfoList keeps the category grid rows, descSaveMap keeps temporarily
 * saved descriptions per shop account, and imsiSaveCode must be set before any upload. okPressed
 * validates, then inserts product, descriptions, options and additional options in that order, and
 * deletes stored data when a later step fails.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.CategoryClassDto;
import com.qualevex.mlink.tot.data.dao.NoticeInfoDto;
import com.qualevex.mlink.tot.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.tot.data.dao.ShopDetailDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryDto;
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
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import java.util.Collection;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.widgets.TreeColumn;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import org.eclipse.swt.graphics.ImageData;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import java.util.Arrays;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.common.Tuple;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import java.util.Collections;
import java.util.LinkedHashMap;
import com.qualevex.mlink.tot.common.TimeUtils;
import com.qualevex.mlink.tot.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.tot.data.dao.ShopOptProdInfoDto;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.data.dao.ShoppingMallCategoryJsonDto;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * A CommandDialog subclass. createButtonsForButtonBar replaces its button bar and buttonPressed
 * routes the button ids. The IShopListener methods at the end have empty bodies, so events sent
 * through that interface change nothing here.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

    /**
     * Used as the shell text in configureShell and as the title of every information message the
     * dialog shows.
     */
    public String TITLE = "상품상세";

    // 쇼핑몰 상수
    static final String STOREFARM = "스마트스토어";
    static final String ELEVENST = "11번가";
    static final String INTERPARK = "인터파크";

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

    List<ShopDetailDto> shopDtlDtoList = new ArrayList<>();
    /**
     * Suffix for the next thumbnail upload's file name. getImageFileMain builds imsiSaveCode +
     * imgIndex + ".jpg", and getOpenImage raises the counter by one after each thumbnail it draws.
     * With code P1 the first upload is named P10.jpg and the next P11.jpg, so a later upload does
     * not reuse an earlier target name.
     */
    int imgIndex = 0;
    int selectedIdx = -1;
    ShopProductDto productDto;
    List<ShopProductOptionDto> list;
    List<String> claimDB;

    MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
    MyCellRenderer myCellRenderer = new MyCellRenderer();
    /**
     * Top-level folder. Each create*DialogArea method adds one tab to it, so the tab order on
     * screen follows the call order in createDialogArea.
     */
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
     * Id of the internal category found by getCategoryMappingInfo for the chosen level names.
     * okPressed refuses to save while it is still empty and stores it as class code 3 of the
     * product.
     */
    String mainCategoryCode = "";

    /**
     * 각 쇼핑몰별 카테고리 분류 정보
     */
    Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap<>();

    /**
     * All shop accounts, loaded once in init. The shop-name combo, the shop-id combo and the rows
     * of the category grid are all built from this list.
     */
    List<ShopDetailDto> shopDtlList = new ArrayList<>();

    // 기존 선택한 카테고리
    String[] midCategoryInfo = new String[0];

    // 11번가 카테고리 info
    List<ShoppingMallCategoryDto> shopCategoryList = new ArrayList<>();

    /**
     * Rows of the category grid. Each row holds eight strings in the order of column_name_opt:
     * shop name, shopping id, nickname, shop category code, shop category name, secondary code,
     * secondary category name and shop code. setCategorySave edits rows in place by index, and
     * getCategoryJson serialises them on save.
     */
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
     * Five extra category combos. They start disabled, and setCategoryEnable enables them only
     * while one of two particular shop names is shown in cb_shopNm. Their selection listeners have
     * empty bodies.
     */
    private Combo cb_EsmCategory1;
    private Combo cb_EsmCategory2;
    private Combo cb_EsmCategory3;
    private Combo cb_EsmCategory4;
    private Combo cb_EsmCategory5;
    /**
     * ShopCombo wrappers for the five extra category combos, created right after each combo.
     */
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
        /**
         * One combination of up to three option values. An empty string marks a level that is not
         * used.
         */
        private String first;
        private String second;
        private String third;

        public OptionValue(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        /**
         * Joins the three values with ':'. regCombinationOption splits this text again, and
         * String.split drops trailing empty strings. So ("Red","S","") becomes "Red:S:", which
         * splits back into two cells and leaves the third option column blank.
         */
        @Override
        public String toString() {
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
    /**
     * Raw HTML field of the required description tab. setDescDto uses it as the saved text while
     * the no-editor radio is selected. The tab folder listener overwrites it with the browser
     * content whenever the HTML tab is chosen.
     */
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
    List<String> list1;
    List<String> uplist;
    Combo cb_service;
    Button btn_normal;
    Button btn_world;
    Combo cb_shopid;
    Combo cb_yesorno;
    int checkcount = 0;
    int allcount = 0;
    List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
    List<List<String>> contents = new ArrayList<>();
    // 상위 코드별 하위 카테고리 목록
    Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
    // 상위 코드별 하위 ESM 카테고리 목록
    Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
    Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
    private ShopCombo scb_c;
    /**
     * Ten thumbnail labels. imageN shows the picture at prodImgList index N-1, and clicking it
     * loads that same URL into the 300x300 main preview.
     */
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
    List<ShopProductDto> ordList;
    /**
     * Three labels that cert() fills with the shop-specific wording for the chosen certificate
     * type, one label per target shop.
     */
    private Label lblNewLabel_100;
    private Label lblNewLabel_101;
    private Label lblNewLabel_102;
    private Link link;
    private Link link_2;
    protected GridItem gridItem;
    /**
     * List in which setftpimage replaces entry num-1 with a composed web path after a successful
     * upload. List.set needs that entry to exist already.
     */
    private List<String> strImages = new ArrayList<>();
    JFrame frame;
    FileDialog fd;
    String fdirectory;
    String fname;
    private String imageselect;
    List<ShopOptionDto> shopOptionDtos;
    String cmdID;
    /**
     * Initial enabled state of the certificate date field. It is false, so the date starts
     * disabled like the other certificate inputs until setCertInfoEnableT runs.
     */
    private boolean flag = false;
    private Button btnCategorySave_1;

    /**
     * Only keeps the opener. The widgets are built later, when JFace calls createDialogArea while
     * opening the dialog.
     */
    public ShopProductAddDialog(Shell parentShell, Product11stManager opener) {
        super(parentShell);
        this.opener = opener;
    }

    /**
     * Builds every tab in display order and only then calls init. init fills combos and the
     * description tree that the tab builders create, so calling it first would find those fields
     * still null.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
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

        // The dialog area returned to JFace. The tab folder fills it through the FILL GridData
        // that createBasicDialogArea sets on it.
        return container;
    }




	/**
	 * Builds the first tab: a management-code row, product text fields with byte counters, price
	 * and delivery fields, ten image slots, free-text additional input with format notes, and size
	 * and weight spinners. Everything sits in a ScrolledComposite so the long form scrolls instead
	 * of being squeezed.
	 */
	private void createBasicDialogArea() {
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// As the first builder, this method also sets the layout data of the shared top-level tab
		// folder, with a width hint of 1235 pixels.
		gd_tabFolder.widthHint = 1235;
		tabFolder.setLayoutData(gd_tabFolder);

		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_basicInfo.setText("기본정보");

		// Expands in both directions. The content and its minimum size are set at the very end of
		// the method, once every child exists, so the scrollbars cover the whole natural size of
		// the form.
		ScrolledComposite scrolledComposite_basicInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_basicInfo.setControl(scrolledComposite_basicInfo);
		scrolledComposite_basicInfo.setExpandHorizontal(true);
		scrolledComposite_basicInfo.setExpandVertical(true);

		Composite composite_basicInfo = new Composite(scrolledComposite_basicInfo, SWT.NONE);
		composite_basicInfo.setLayout(new GridLayout(1, false));

		Group group_basicInfo = new Group(composite_basicInfo, SWT.NONE);
		group_basicInfo.setLayout(new GridLayout(1, false));
		group_basicInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		group_basicInfo.setText("기본정보");

		/** 기본정보 - 기본정보 */
		Composite composite_basicInfo_1 = new Composite(group_basicInfo, SWT.NONE);
		// Seven columns without top and bottom margin. The unnamed empty labels further down only
		// take up cells, so that the next real widget starts at the intended column of a new row.
		GridLayout gl_composite_basicInfo_1 = new GridLayout(7, false);
		gl_composite_basicInfo_1.marginHeight = 0;
		composite_basicInfo_1.setLayout(gl_composite_basicInfo_1);
		composite_basicInfo_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label label_sellerProductCd = new Label(composite_basicInfo_1, SWT.NONE);
		label_sellerProductCd.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd.setText("관리상품코드");

		// Management product code, spanning two of the seven columns. setImsiSave copies it into
		// imsiSaveCode, existProductCode checks it against stored products and options, and
		// okPressed saves it as the company goods code.
		txt_sellerProductCd = new Text(composite_basicInfo_1, SWT.BORDER);
		GridData gd_text_sellerProductCd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_text_sellerProductCd.widthHint = 251;
		txt_sellerProductCd.setLayoutData(gd_text_sellerProductCd);

		// Checks the typed code for duplicates through existProductCode.
		btn_exist = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_exist = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_exist.heightHint = 22;
		btn_exist.setLayoutData(gd_btn_exist);
		btn_exist.setText("중복확인");
		btn_exist.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));	
		btn_exist.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				existProductCode();
			}
		});

		// Opens ProdCdAutoCreateDialog with this dialog as its owner.
		btn_auto = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_auto = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_auto.heightHint = 22;
		btn_auto.setLayoutData(gd_btn_auto);
		btn_auto.setText("자동생성");
		btn_auto.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));	
		btn_auto.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAutoCreateCode();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {	
			}
		});

		// Stores the typed code as imsiSaveCode. Image uploads and additional-option rows are
		// refused until this has been done once.
		btn_imsiSave = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_imsiSave = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_imsiSave.heightHint = 22;
		btn_imsiSave.setLayoutData(gd_btn_imsiSave);
		btn_imsiSave.setText("임시저장");
		btn_imsiSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));	
		btn_imsiSave.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				setImsiSave();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {	
			}
		});

		// Two filler cells, so the red notice below starts in the third column and spans two.
		Label label_2 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_5 = new Label(composite_basicInfo_1, SWT.NONE);
		label_imsiSaveNotice = new Label(composite_basicInfo_1, SWT.NONE);
		label_imsiSaveNotice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_imsiSaveNotice.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label_imsiSaveNotice.setText("반드시 '관리상품코드'를 입력해주시고 임시저장을 눌러주시기 바랍니다.");

		Label label_9 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_10 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_11 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_12 = new Label(composite_basicInfo_1, SWT.NONE);

		Label label_industryCd = new Label(composite_basicInfo_1, SWT.NONE);
		label_industryCd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_industryCd.setText("표준산업코드");
		label_industryCd.setAlignment(SWT.RIGHT);

		// Code-type combo with a fixed list and the first entry preselected. It sits in one
		// column, and the text field next to it fills the following column.
		Combo cb_industryCd = new Combo(composite_basicInfo_1, SWT.NONE);
		GridData gd_combo_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_combo_industryCd.widthHint = 48;
		cb_industryCd.setLayoutData(gd_combo_industryCd);
		cb_industryCd.setItems(new String[] {"JAN 코드", "KAN 코드", "ISBN코드", "UPC코드", "EAN 코드", "HS 코드"});
		cb_industryCd.select(0);

		Text text_industryCd = new Text(composite_basicInfo_1, SWT.BORDER);
		GridData gd_text_industryCd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_industryCd.widthHint = 96;
		text_industryCd.setLayoutData(gd_text_industryCd);

		Label label_15 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_16 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_17 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_18 = new Label(composite_basicInfo_1, SWT.NONE);

		Label label_classify = new Label(composite_basicInfo_1, SWT.NONE);
		label_classify.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_classify.setText("임의분류");
		label_classify.setAlignment(SWT.RIGHT);

		Text text_classify = new Text(composite_basicInfo_1, SWT.BORDER);
		GridData gd_text_classify = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_text_classify.widthHint = 251;
		text_classify.setLayoutData(gd_text_classify);

		Button btn_userClassify = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_userClassify = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		gd_btn_userClassify.heightHint = 25;
		btn_userClassify.setLayoutData(gd_btn_userClassify);
		btn_userClassify.setText("사용자 임의분류 설정");
		btn_userClassify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N폴더초기화.png"));	


		// Nested folder holding the market-specific part of the form, in a single tab.
		TabFolder tabFolder_korMarket = new TabFolder(composite_basicInfo, SWT.NONE);
		GridData gd_tabFolder_korMarket = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder_korMarket.widthHint = 1235;
		tabFolder_korMarket.setLayoutData(gd_tabFolder_korMarket);

		/** 국내마켓 */
		TabItem tbtmNewItem_korMarket = new TabItem(tabFolder_korMarket, SWT.NONE);
		tbtmNewItem_korMarket.setText("국내마켓");

		Composite composite_korMarket = new Composite(tabFolder_korMarket, SWT.NONE);
		composite_korMarket.setLayout(new GridLayout(1, false));
		tbtmNewItem_korMarket.setControl(composite_korMarket);

		Group group_productInfo = new Group(composite_korMarket, SWT.NONE);
		group_productInfo.setLayout(new GridLayout(1, false));
		group_productInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_productInfo.setText("상품정보");

		Composite composite_productNm = new Composite(group_productInfo, SWT.NONE);
		GridData gd_composite_productNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_productNm.heightHint = 24;
		composite_productNm.setLayoutData(gd_composite_productNm);
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.marginHeight = 0;
		composite_productNm.setLayout(gl_composite_1);

		Label label_productNm = new Label(composite_productNm, SWT.NONE);
		label_productNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_productNm.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 80;
		label_productNm.setLayoutData(gd_lblNewLabel);
		label_productNm.setText("* 상품명");

		// Language choice for the product name. okPressed also stores the name as the English name
		// only when index 1 (the second entry) is selected, and always stores it as the main and
		// print name.
		cb_productNm = new Combo(composite_productNm, SWT.NONE);
		GridData gd_cb_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_productNm.widthHint = 40;
		cb_productNm.setLayoutData(gd_cb_productNm);
		cb_productNm.setItems(new String[] {"기본", "영어", "일본어", "중국어"});
		cb_productNm.select(0);

		txt_productNm = new Text(composite_productNm, SWT.BORDER);
		GridData gd_txt_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_productNm.widthHint = 867;
		txt_productNm.setLayoutData(gd_txt_productNm);
		// Recomputes the byte counter after every key release, so pasted or deleted text is also
		// counted.
		txt_productNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName();
			}
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		// The starting text is replaced when init calls getByteFromGoodsName, which shows "0/200
		// Byte" for the empty field.
		label_200byte = new Label(composite_productNm, SWT.NONE);
		GridData gd_lblNewLabel_200byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_200byte.widthHint = 80;
		label_200byte.setLayoutData(gd_lblNewLabel_200byte);
		label_200byte.setText("/200byte");

		Label label_4 = new Label(composite_productNm, SWT.NONE);

		Composite composite_summaryProductNm = new Composite(group_productInfo, SWT.NONE);
		composite_summaryProductNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_summaryProductNm = new GridLayout(3, false);
		gl_composite_summaryProductNm.marginHeight = 0;
		composite_summaryProductNm.setLayout(gl_composite_summaryProductNm);

		Label label_summaryProductNm = new Label(composite_summaryProductNm, SWT.NONE);
		label_summaryProductNm.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_summaryProductNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_summaryProductNm.widthHint = 81;
		label_summaryProductNm.setLayoutData(gd_lblNewLabel_summaryProductNm);
		label_summaryProductNm.setText("요약상품명");

		text_summaryProductNm = new Text(composite_summaryProductNm, SWT.BORDER);
		GridData gd_text_summaryProductNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_summaryProductNm.widthHint = 934;
		text_summaryProductNm.setLayoutData(gd_text_summaryProductNm);
		text_summaryProductNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName2();
			}
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		label_100byte = new Label(composite_summaryProductNm, SWT.NONE);
		GridData gd_lblNewLabel_54 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_54.widthHint = 80;
		label_100byte.setLayoutData(gd_lblNewLabel_54);
		label_100byte.setText("/100byte");

		Composite composite_etc1 = new Composite(group_productInfo, SWT.NONE);
		GridLayout gl_composite_etc1 = new GridLayout(8, false);
		gl_composite_etc1.marginHeight = 0;
		composite_etc1.setLayout(gl_composite_etc1);
		composite_etc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_6 = new Label(composite_etc1, SWT.NONE);

		Label label_etc1 = new Label(composite_etc1, SWT.NONE);
		GridData gd_lblNewLabel_etc1 = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 7, 1);
		gd_lblNewLabel_etc1.widthHint = 946;
		label_etc1.setLayoutData(gd_lblNewLabel_etc1);
		label_etc1.setText(". \uC2A4\uD1A0\uC5B4\uD31C(\uAD6C-\uC0F5N)\uC758 \uACBD\uC6B0 \uBAA8\uB378\uBA85 \uC785\uB825\uC2DC \uC2A4\uD1A0\uC5B4\uD31C(\uAD6C-\uC0F5N)\uC5D0\uC11C \uC790\uB3D9\uC73C\uB85C \uB9E4\uCE6D\uB41C \uBE0C\uB79C\uB4DC, \uC81C\uC870\uC0AC, \uCE74\uD14C\uACE0\uB9AC\uB85C \uBCC0\uACBD\uB418\uC5B4 \uB4F1\uB85D \uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4.");

		Label label_modelNm = new Label(composite_etc1, SWT.NONE);
		label_modelNm.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_modelNm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_modelNm.widthHint = 80;
		label_modelNm.setLayoutData(gd_lblNewLabel_modelNm);
		label_modelNm.setText("모델명");

		txt_modelNm = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_modelNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_modelNm.widthHint = 151;
		txt_modelNm.setLayoutData(gd_txt_modelNm);

		Label label_brandNm = new Label(composite_etc1, SWT.NONE);
		label_brandNm.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_brandNm = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_lblNewLabel_brandNm.widthHint = 80;
		label_brandNm.setLayoutData(gd_lblNewLabel_brandNm);
		label_brandNm.setText("브랜드");

		txt_brandNm = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_brandNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_brandNm.widthHint = 162;
		txt_brandNm.setLayoutData(gd_txt_brandNm);

		Label label_manufacturer = new Label(composite_etc1, SWT.NONE);
		label_manufacturer.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_manufacturer = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_lblNewLabel_manufacturer.widthHint = 80;
		label_manufacturer.setLayoutData(gd_lblNewLabel_manufacturer);
		label_manufacturer.setText("제조사");

		txt_manufacturer = new Text(composite_etc1, SWT.BORDER);
		GridData gd_txt_manufacturer = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_manufacturer.widthHint = 171;
		txt_manufacturer.setLayoutData(gd_txt_manufacturer);

		Label label_tax = new Label(composite_etc1, SWT.NONE);
		label_tax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_tax.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_tax = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_lblNewLabel_tax.widthHint = 80;
		label_tax.setLayoutData(gd_lblNewLabel_tax);
		label_tax.setText("* 과세여부");

		// Tax combo. okPressed saves the selection index itself as the tax flag: 0 for the first
		// item and 1 for the second.
		cb_tax = new Combo(composite_etc1, SWT.NONE);
		GridData gd_cb_tax = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_tax.widthHint = 140;
		cb_tax.setLayoutData(gd_cb_tax);
		cb_tax.setItems(new String[] {"과세", "면세"});
		cb_tax.select(0);

		Composite composite_etc2 = new Composite(group_productInfo, SWT.NONE);
		composite_etc2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_etc2 = new GridLayout(5, false);
		gl_composite_etc2.marginHeight = 0;
		composite_etc2.setLayout(gl_composite_etc2);

		Label label_origin = new Label(composite_etc2, SWT.NONE);
		label_origin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_origin.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_origin = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_origin.widthHint = 80;
		label_origin.setLayoutData(gd_lblNewLabel_origin);
		label_origin.setText("* 원산지");

		// Origin choice. selectEventOrigin disables the free-text origin field and fills it with a
		// fixed word when index 3 is chosen, and re-enables it for any other index.
		cb_origin = new Combo(composite_etc2, SWT.NONE);			
		GridData gd_cb_origin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_origin.widthHint = 135;
		cb_origin.setLayoutData(gd_cb_origin);
		cb_origin.setItems(new String[] {"선택", "국내", "해외", "기타"});
		cb_origin.select(0);
		cb_origin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectEventOrigin();
			}
		});

		// Free-text origin. okPressed requires it to be non-empty and saves it as the product
		// origin.
		text_origin = new Text(composite_etc2, SWT.BORDER);
		GridData gd_text_origin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_origin.widthHint = 167;
		text_origin.setLayoutData(gd_text_origin);

		Label label_account = new Label(composite_etc2, SWT.NONE);
		GridData gd_lblNewLabel_account = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_account.widthHint = 89;
		label_account.setLayoutData(gd_lblNewLabel_account);
		label_account.setText("거래처");
		label_account.setAlignment(SWT.RIGHT);

		Combo cb_account = new Combo(composite_etc2, SWT.NONE);
		cb_account.setItems(new String[] {"거래처1", "거래처2"});
		GridData gd_cb_account = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_account.widthHint = 140;
		cb_account.setLayoutData(gd_cb_account);
		cb_account.select(0);

		Composite composite_etc3 = new Composite(group_productInfo, SWT.NONE);
		GridLayout gl_composite_etc3 = new GridLayout(8, false);
		gl_composite_etc3.marginHeight = 0;
		composite_etc3.setLayout(gl_composite_etc3);
		composite_etc3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		label_manufactureDate = new Label(composite_etc3, SWT.NONE);
		label_manufactureDate.setText("제조일자");
		label_manufactureDate.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_manufactureDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_manufactureDate.widthHint = 80;
		label_manufactureDate.setLayoutData(gd_lblNewLabel_manufactureDate);

		txt_manufactureDate = new Text(composite_etc3, SWT.BORDER);
		GridData gd_txt_manufactureDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_manufactureDate.widthHint = 80;
		txt_manufactureDate.setLayoutData(gd_txt_manufactureDate);
		// A mouse-up anywhere in the field opens a CommonCal popup bound to this text. okPressed
		// saves the text as the manufacture date.
		txt_manufactureDate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {

				CommonCal calander = new CommonCal(txt_manufactureDate);
				calander.open();

			}
		});	

		Label label_effectiveDate = new Label(composite_etc3, SWT.NONE);
		GridData gd_lblNewLabel_effectiveDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_effectiveDate.widthHint = 152;
		label_effectiveDate.setLayoutData(gd_lblNewLabel_effectiveDate);
		label_effectiveDate.setText("유효일자");
		label_effectiveDate.setAlignment(SWT.RIGHT);

		Combo cb_effectiveDate = new Combo(composite_etc3, SWT.NONE);
		GridData gd_cb_effectiveDate = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_effectiveDate.widthHint = 50;
		cb_effectiveDate.setLayoutData(gd_cb_effectiveDate);
		cb_effectiveDate.setItems(new String[] {"직접입력", "면세", "제조일로부터1개월", "제조일로부터2개월", "제조일로부터3개월", "제조일로부터4개월", "제조일로부터5개월", "제조일로부터6개월", "제조일로부터7개월", "제조일로부터8개월", "제조일로부터9개월", "제조일로부터10개월", "제조일로부터11개월", "제조일로부터12개월"});
		cb_effectiveDate.select(0);

		dateTime = new Text(composite_etc3, SWT.BORDER);
		GridData gd_dateTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime.widthHint = 80;
		dateTime.setLayoutData(gd_dateTime);
		// Same popup for the second date field, which okPressed saves as the expiry date.
		dateTime.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(dateTime);
				calander.open();
			}
		});	

		Label label_promotion = new Label(composite_etc3, SWT.NONE);
		GridData gd_lblNewLabel_promotion = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_promotion.widthHint = 82;
		label_promotion.setLayoutData(gd_lblNewLabel_promotion);
		label_promotion.setText("홍보문구");
		label_promotion.setAlignment(SWT.RIGHT);

		txt_promition = new Text(composite_etc3, SWT.BORDER);
		GridData gd_txt_promition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_promition.widthHint = 420;
		txt_promition.setLayoutData(gd_txt_promition);
		// Updates the 80-byte counter for the promotion phrase after each key release.
		txt_promition.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName3();
			}
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		label_80byte = new Label(composite_etc3, SWT.NONE);
		GridData gd_lblNewLabel_80byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_80byte.widthHint = 80;
		label_80byte.setLayoutData(gd_lblNewLabel_80byte);
		label_80byte.setText("/80byte");

		Composite composite_etc4 = new Composite(group_productInfo, SWT.NONE);
		composite_etc4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_etc4 = new GridLayout(7, false);
		gl_composite_etc4.marginHeight = 0;
		composite_etc4.setLayout(gl_composite_etc4);

		Label label_keyword = new Label(composite_etc4, SWT.NONE);
		label_keyword.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_keyword = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_keyword.widthHint = 80;
		label_keyword.setLayoutData(gd_lblNewLabel_keyword);
		label_keyword.setText("키워드");

		Combo cb_keyword = new Combo(composite_etc4, SWT.NONE);
		GridData gd_cb_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_keyword.widthHint = 40;
		cb_keyword.setLayoutData(gd_cb_keyword);
		cb_keyword.setItems(new String[] {"기본", "영어", "일본어", "중국어"});
		cb_keyword.select(0);

		// The five keyword fields; setKeyword joins them into one comma-separated string on save.
		txt_keyword1 = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword1.widthHint = 155;
		txt_keyword1.setLayoutData(gd_txt_keyword1);

		txt_keyword2 = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword2.widthHint = 155;
		txt_keyword2.setLayoutData(gd_txt_keyword2);

		txt_keyword3 = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword3.widthHint = 155;
		txt_keyword3.setLayoutData(gd_txt_keyword3);

		txt_keyword4 = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword4.widthHint = 155;
		txt_keyword4.setLayoutData(gd_txt_keyword4);

		txt_keyword5 = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword5.widthHint = 190;
		txt_keyword5.setLayoutData(gd_txt_keyword5);

		Composite composite_etc5 = new Composite(group_productInfo, SWT.NONE);
		composite_etc5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout gl_composite_etc5 = new GridLayout(3, false);
		gl_composite_etc5.marginHeight = 0;
		composite_etc5.setLayout(gl_composite_etc5);

		Label label_gift = new Label(composite_etc5, SWT.NONE);
		label_gift.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_gift = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_gift.widthHint = 81;
		label_gift.setLayoutData(gd_lblNewLabel_gift);
		label_gift.setText("사은품");

		text_gift = new Text(composite_etc5, SWT.BORDER);
		GridData gd_text_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_gift.widthHint = 450;
		text_gift.setLayoutData(gd_text_gift);
		// Updates the 40-byte counter for the gift text after each key release.
		text_gift.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName4();
			}
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		label_40byte = new Label(composite_etc5, SWT.NONE);
		GridData gd_lblNewLabel_40byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_40byte.widthHint = 80;
		label_40byte.setLayoutData(gd_lblNewLabel_40byte);
		label_40byte.setText("/40byte");

		Group group_masterPriceInfo = new Group(composite_korMarket, SWT.NONE);
		group_masterPriceInfo.setLayout(new GridLayout(1, false));
		group_masterPriceInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_masterPriceInfo.setText("마스터 가격 정보");

		Composite composite_masterPriceInfo = new Composite(group_masterPriceInfo, SWT.NONE);
		GridLayout gl_composite_masterPriceInfo = new GridLayout(8, false);
		gl_composite_masterPriceInfo.marginHeight = 0;
		composite_masterPriceInfo.setLayout(gl_composite_masterPriceInfo);
		composite_masterPriceInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_salePrice = new Label(composite_masterPriceInfo, SWT.NONE);
		label_salePrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salePrice.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_salePrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_salePrice.widthHint = 80;
		label_salePrice.setLayoutData(gd_lblNewLabel_salePrice);
		label_salePrice.setText("* 판매가");

		// Sale price, required by okPressed. It is saved as both sale and consumer price, used as
		// cost when the cost field is empty, and appended to every option line by getStringOption.
		txt_salePrice = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_salePrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salePrice.widthHint = 140;
		txt_salePrice.setLayoutData(gd_text_salePrice);

		Label label_space = new Label(composite_masterPriceInfo, SWT.NONE);
		label_space.setText("                            ");

		Label label_deliveryType = new Label(composite_masterPriceInfo, SWT.NONE);
		label_deliveryType.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_deliveryType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_deliveryType.widthHint = 80;
		label_deliveryType.setLayoutData(gd_lblNewLabel_deliveryType);
		label_deliveryType.setText("배송비선택");

		// Delivery type. okPressed saves its selection index as the delivery type and forces the
		// delivery cost to "0" when index 1 is selected.
		cb_deliveryType = new Combo(composite_masterPriceInfo, SWT.NONE);
		GridData gd_combo_deliveryType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_deliveryType.widthHint = 140;
		cb_deliveryType.setLayoutData(gd_combo_deliveryType);
		cb_deliveryType.setItems(new String[] {"유료", "무료", "착불", "수량별"});
		cb_deliveryType.select(0);
		// Selecting index 1 writes "0" into the fee field at once, so the required-fee check in
		// okPressed passes.
		cb_deliveryType.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setFreeDelivery();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label_space1 = new Label(composite_masterPriceInfo, SWT.NONE);
		label_space1.setText("                            ");

		Label label_salesQt = new Label(composite_masterPriceInfo, SWT.NONE);
		label_salesQt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salesQt.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_salesQt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_salesQt.widthHint = 80;
		label_salesQt.setLayoutData(gd_lblNewLabel_salesQt);
		label_salesQt.setText("* 판매수량");

		// Stock quantity, required by okPressed before saving.
		text_salesQt = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_salesQt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salesQt.widthHint = 100;
		text_salesQt.setLayoutData(gd_text_salesQt);

		Label label_marketPrice = new Label(composite_masterPriceInfo, SWT.NONE);
		label_marketPrice.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_marketPrice.widthHint = 80;
		label_marketPrice.setLayoutData(gd_lblNewLabel_marketPrice);
		label_marketPrice.setText("시중가");

		Text text_marketPrice = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_marketPrice.widthHint = 149;
		text_marketPrice.setLayoutData(gd_text_marketPrice);

		Label label_7 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_deliveryFee = new Label(composite_masterPriceInfo, SWT.NONE);
		label_deliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_deliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_deliveryFee.widthHint = 80;
		label_deliveryFee.setLayoutData(gd_lblNewLabel_deliveryFee);
		label_deliveryFee.setText("배송비금액");

		// Delivery fee, required by okPressed even when the second delivery type makes the saved
		// cost "0".
		txt_deliveryFee = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_deliveryFee.widthHint = 134;
		txt_deliveryFee.setLayoutData(gd_text_deliveryFee);

		Label label_20 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_21 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_22 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_originalPrice = new Label(composite_masterPriceInfo, SWT.NONE);
		label_originalPrice.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_originalPrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_originalPrice.widthHint = 80;
		label_originalPrice.setLayoutData(gd_lblNewLabel_originalPrice);
		label_originalPrice.setText("원가");

		// Cost price. When it is left empty, okPressed stores the sale price as the cost.
		txt_originalPrice = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_originalPrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_originalPrice.widthHint = 149;
		txt_originalPrice.setLayoutData(gd_text_originalPrice);

		Label label_8 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_reDeliveryFee = new Label(composite_masterPriceInfo, SWT.NONE);
		label_reDeliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_label_reDeliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_reDeliveryFee.widthHint = 80;
		label_reDeliveryFee.setLayoutData(gd_label_reDeliveryFee);
		label_reDeliveryFee.setText("반품배송비");

		// Return delivery fee, required by okPressed and saved as the return cost.
		text_reDeliveryFee = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_reDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_reDeliveryFee.widthHint = 134;
		text_reDeliveryFee.setLayoutData(gd_text_reDeliveryFee);

		Label label_23 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_24 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_25 = new Label(composite_masterPriceInfo, SWT.NONE);

		Group group_image = new Group(composite_korMarket, SWT.NONE);
		group_image.setLayout(new GridLayout(2, false));
		GridData gd_group_image = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_group_image.heightHint = 341;
		gd_group_image.widthHint = 1217;
		group_image.setLayoutData(gd_group_image);
		group_image.setText("이미지");

		// 300x300 main preview. getOpenImageMain resizes any chosen picture to exactly that size
		// before showing it.
		label_mainImg = new Label(group_image, SWT.BORDER);
		GridData gd_lblNewLabel_mainimage = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_mainimage.widthHint = 300;
		gd_lblNewLabel_mainimage.heightHint = 300;
		label_mainImg.setLayoutData(gd_lblNewLabel_mainimage);
		label_mainImg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 300x300.jpg"));	

		Composite composite_image = new Composite(group_image, SWT.NONE);
		GridData gd_composite_image = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_image.heightHint = 310;
		gd_composite_image.widthHint = 922;
		composite_image.setLayoutData(gd_composite_image);
		GridLayout gl_composite_image = new GridLayout(1, false);
		gl_composite_image.marginHeight = 0;
		composite_image.setLayout(gl_composite_image);

		Label label_image1 = new Label(composite_image, SWT.NONE);
		label_image1.setText("사이즈는 600X600 PIXEL을 권장하며,JPG,GIF,BMP,PNG,JPEG 형식의 파일만 등록이 가능합니다.");

		Label label_image2 = new Label(composite_image, SWT.NONE);
		label_image2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		label_image2.setText("'(대표이미지)'는 필수 입력 값입니다.");

		Label label_image3 = new Label(composite_image, SWT.NONE);
		label_image3.setText("목록이미지는 '이미지5'를 기본으로 등록됩니다.");

		Label label_image4 = new Label(composite_image, SWT.NONE);
		label_image4.setText("스토어팜(구-샵N)의 목록 큰 이미지뷰와 오가게의 직사각형 이미지는 '이미지7'로 등록이 가능합니다.");

		Composite composite_AllImage = new Composite(composite_image, SWT.NONE);
		composite_AllImage.setVisible(true);
		composite_AllImage.setTouchEnabled(true);
		GridData gd_composite_AllImage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_AllImage.heightHint = 138;
		composite_AllImage.setLayoutData(gd_composite_AllImage);
		GridLayout gl_composite_AllImage = new GridLayout(10, false);
		gl_composite_AllImage.marginHeight = 0;
		composite_AllImage.setLayout(gl_composite_AllImage);

		// Slot 0 is the representative image. okPressed refuses to save while prodImgList is empty
		// or its index 0 is blank.
		image1 = new Label(composite_AllImage, SWT.BORDER);
		image1.setTouchEnabled(true);
		GridData gd_image1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image1.widthHint = 80;
		gd_image1.heightHint = 80;
		image1.setLayoutData(gd_image1);
		image1.setText("\uB300\uD45C\uC774\uBBF8\uC9C0");
		image1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		// mouseUp treats a slot that prodImgList does not reach yet as empty.
		image1.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 0 ? prodImgList.get(0) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image2 = new Label(composite_AllImage, SWT.BORDER);
		image2.setVisible(true);
		image2.setTouchEnabled(true);
		GridData gd_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image2.widthHint = 80;
		gd_image2.heightHint = 80;
		image2.setLayoutData(gd_image2);
		image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image2.setText("\uC774\uBBF8\uC9C01");
		image2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image2.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 1 ? prodImgList.get(1) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image3 = new Label(composite_AllImage, SWT.BORDER);
		image3.setTouchEnabled(true);
		GridData gd_image3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image3.widthHint = 80;
		gd_image3.heightHint = 80;
		image3.setLayoutData(gd_image3);
		image3.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image3.setText("\uC774\uBBF8\uC9C02");
		image3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image3.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 2 ? prodImgList.get(2) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image4 = new Label(composite_AllImage, SWT.BORDER);
		image4.setTouchEnabled(true);
		GridData gd_image4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image4.widthHint = 80;
		gd_image4.heightHint = 80;
		image4.setLayoutData(gd_image4);
		image4.setText("\uC774\uBBF8\uC9C03");
		image4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image4.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 3 ? prodImgList.get(3) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image5 = new Label(composite_AllImage, SWT.BORDER);
		image5.setTouchEnabled(true);
		GridData gd_image5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image5.widthHint = 80;
		gd_image5.heightHint = 80;
		image5.setLayoutData(gd_image5);
		image5.setText("\uC774\uBBF8\uC9C04");
		image5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image5.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 4 ? prodImgList.get(4) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image6 = new Label(composite_AllImage, SWT.BORDER);
		image6.setTouchEnabled(true);
		GridData gd_image6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image6.widthHint = 80;
		gd_image6.heightHint = 80;
		image6.setLayoutData(gd_image6);
		image6.setText("\uC774\uBBF8\uC9C05");
		image6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image6.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 5 ? prodImgList.get(5) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		image7 = new Label(composite_AllImage, SWT.BORDER);
		image7.setTouchEnabled(true);
		GridData gd_image7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image7.widthHint = 80;
		gd_image7.heightHint = 80;
		image7.setLayoutData(gd_image7);
		image7.setText("\uC774\uBBF8\uC9C06");
		image7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image7.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) { 
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 6 ? prodImgList.get(6) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}					
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});
		image8 = new Label(composite_AllImage, SWT.BORDER);
		image8.setTouchEnabled(true);
		GridData gd_image8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image8.widthHint = 80;
		gd_image8.heightHint = 80;
		image8.setLayoutData(gd_image8);
		image8.setText("\uC774\uBBF8\uC9C07");
		image8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image8.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) { 
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 7 ? prodImgList.get(7) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}						
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});
		image9 = new Label(composite_AllImage, SWT.BORDER);
		image9.setTouchEnabled(true);
		GridData gd_image9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image9.widthHint = 80;
		gd_image9.heightHint = 80;
		image9.setLayoutData(gd_image9);
		image9.setText("\uC774\uBBF8\uC9C08");
		image9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image9.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 8 ? prodImgList.get(8) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}				
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});
		image10 = new Label(composite_AllImage, SWT.BORDER);
		image10.setTouchEnabled(true);
		GridData gd_image10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image10.widthHint = 80;
		gd_image10.heightHint = 80;
		image10.setLayoutData(gd_image10);
		image10.setText("\uC774\uBBF8\uC9C09");
		image10.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
		image10.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.size() > 9 ? prodImgList.get(9) : "";
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}				
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		// Two-column holder for the + and - buttons of slot 0; each later slot gets an identical
		// holder.
		Composite composite_imageButton1 = new Composite(composite_AllImage, SWT.NONE);
		composite_imageButton1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gl_composite_imageButton1 = new GridLayout(2, false);
		gl_composite_imageButton1.marginHeight = 0;
		composite_imageButton1.setLayout(gl_composite_imageButton1);

		Button btnNewButton_add1 = new Button(composite_imageButton1, SWT.NONE);
		GridData gd_btnNewButton_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_14.widthHint = 30;
		btnNewButton_add1.setLayoutData(gd_btnNewButton_14);
		btnNewButton_add1.setText("+");
		// uploadSlotImage stores the upload at slot 0 and draws it only when a file was added.
		// Only the slot and the target label (image1 here) are fixed by the button.
		btnNewButton_add1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(0, image1);
			}
		});

		Button btnNewButton_remove1 = new Button(composite_imageButton1, SWT.NONE);
		GridData gd_btnNewButton_remove1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_remove1.widthHint = 30;
		btnNewButton_remove1.setLayoutData(gd_btnNewButton_remove1);
		btnNewButton_remove1.setText("-");
		// Clearing slot 0 resets the main preview as well as the thumbnail. It blanks index 0
		// instead of removing it, so the later slots keep their indexes.
		btnNewButton_remove1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				label_mainImg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 300x300.jpg"));
				image1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 0) prodImgList.set(0, "");
			}
		});


		Composite composite_imageButton2 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton2 = new GridLayout(2, false);
		gl_composite_imageButton2.marginHeight = 0;
		composite_imageButton2.setLayout(gl_composite_imageButton2);

		Button btnNewButton_add2 = new Button(composite_imageButton2, SWT.NONE);
		GridData gd_button_add2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add2.widthHint = 30;
		btnNewButton_add2.setLayoutData(gd_button_add2);
		btnNewButton_add2.setText("+");
		btnNewButton_add2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(1, image2);
			}
		});

		Button btnNewButton_remove2 = new Button(composite_imageButton2, SWT.NONE);
		GridData gd_button_remove2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove2.widthHint = 30;
		btnNewButton_remove2.setLayoutData(gd_button_remove2);
		btnNewButton_remove2.setText("-");
		// Unlike slot 0, this resets only its own thumbnail and leaves the main preview as it is.
		btnNewButton_remove2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				// The size check avoids an IndexOutOfBounds when nothing was ever uploaded into
				// this slot.
				if(prodImgList.size() > 1) prodImgList.set(1, "");
			}
		});


		Composite composite_imageButton3 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton3 = new GridLayout(2, false);
		gl_composite_imageButton3.marginHeight = 0;
		composite_imageButton3.setLayout(gl_composite_imageButton3);

		Button btnNewButton_add3 = new Button(composite_imageButton3, SWT.NONE);
		GridData gd_button_add3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add3.widthHint = 30;
		btnNewButton_add3.setLayoutData(gd_button_add3);
		btnNewButton_add3.setText("+");
		btnNewButton_add3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(2, image3);
			}
		});

		Button btnNewButton_remove3 = new Button(composite_imageButton3, SWT.NONE);
		GridData gd_button_remove3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove3.widthHint = 30;
		btnNewButton_remove3.setLayoutData(gd_button_remove3);
		btnNewButton_remove3.setText("-");
		btnNewButton_remove3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 2) prodImgList.set(2, "");
			}
		});


		Composite composite_imageButton4 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton4 = new GridLayout(2, false);
		gl_composite_imageButton4.marginHeight = 0;
		composite_imageButton4.setLayout(gl_composite_imageButton4);

		Button btnNewButton_add4 = new Button(composite_imageButton4, SWT.NONE);
		GridData gd_button_add4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add4.widthHint = 30;
		btnNewButton_add4.setLayoutData(gd_button_add4);
		btnNewButton_add4.setText("+");
		btnNewButton_add4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(3, image4);
			}
		});

		Button btnNewButton_remove4 = new Button(composite_imageButton4, SWT.NONE);
		GridData gd_button_remove4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove4.widthHint = 30;
		btnNewButton_remove4.setLayoutData(gd_button_remove4);
		btnNewButton_remove4.setText("-");
		btnNewButton_remove4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 3) prodImgList.set(3, "");
			}
		});


		Composite composite_imageButton5 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton5 = new GridLayout(2, false);
		gl_composite_imageButton5.marginHeight = 0;
		composite_imageButton5.setLayout(gl_composite_imageButton5);

		Button btnNewButton_add5 = new Button(composite_imageButton5, SWT.NONE);
		GridData gd_button_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_12.widthHint = 30;
		btnNewButton_add5.setLayoutData(gd_button_12);
		btnNewButton_add5.setText("+");
		btnNewButton_add5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(4, image5);
			}
		});

		Button btnNewButton_remove5 = new Button(composite_imageButton5, SWT.NONE);
		GridData gd_button_remove5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove5.widthHint = 30;
		btnNewButton_remove5.setLayoutData(gd_button_remove5);
		btnNewButton_remove5.setText("-");
		btnNewButton_remove5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 4) prodImgList.set(4, "");
			}
		});

		Composite composite_imageButton6 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton6 = new GridLayout(2, false);
		gl_composite_imageButton6.marginHeight = 0;
		composite_imageButton6.setLayout(gl_composite_imageButton6);

		Button btnNewButton_add6 = new Button(composite_imageButton6, SWT.NONE);
		GridData gd_button_add6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add6.widthHint = 30;
		btnNewButton_add6.setLayoutData(gd_button_add6);
		btnNewButton_add6.setText("+");
		btnNewButton_add6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(5, image6);
			}
		});

		Button btnNewButton_remove6 = new Button(composite_imageButton6, SWT.NONE);
		GridData gd_button_remove6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove6.widthHint = 30;
		btnNewButton_remove6.setLayoutData(gd_button_remove6);
		btnNewButton_remove6.setText("-");
		btnNewButton_remove6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 5) prodImgList.set(5, "");
			}
		});


		Composite composite_imageButton7 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton7 = new GridLayout(2, false);
		gl_composite_imageButton7.marginHeight = 0;
		composite_imageButton7.setLayout(gl_composite_imageButton7);

		Button btnNewButton_add7 = new Button(composite_imageButton7, SWT.NONE);
		GridData gd_button_add7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add7.widthHint = 30;
		btnNewButton_add7.setLayoutData(gd_button_add7);
		btnNewButton_add7.setText("+");
		btnNewButton_add7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(6, image7);
			}
		});

		Button btnNewButton_remove7 = new Button(composite_imageButton7, SWT.NONE);
		GridData gd_button_remove7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove7.widthHint = 30;
		btnNewButton_remove7.setLayoutData(gd_button_remove7);
		btnNewButton_remove7.setText("-");
		btnNewButton_remove7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 6) prodImgList.set(6, "");
			}
		});

		Composite composite_imageButton8 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_72 = new GridLayout(2, false);
		gl_composite_72.marginHeight = 0;
		composite_imageButton8.setLayout(gl_composite_72);

		Button btnNewButton_add8 = new Button(composite_imageButton8, SWT.NONE);
		GridData gd_button_add8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add8.widthHint = 30;
		btnNewButton_add8.setLayoutData(gd_button_add8);
		btnNewButton_add8.setText("+");
		btnNewButton_add8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(7, image8);
			}
		});

		Button btnNewButton_remove8 = new Button(composite_imageButton8, SWT.NONE);
		GridData gd_button_remove8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove8.widthHint = 30;
		btnNewButton_remove8.setLayoutData(gd_button_remove8);
		btnNewButton_remove8.setText("-");
		btnNewButton_remove8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 7) prodImgList.set(7, "");
			}
		});


		Composite composite_imageButton9 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_73 = new GridLayout(2, false);
		gl_composite_73.marginHeight = 0;
		composite_imageButton9.setLayout(gl_composite_73);

		Button btnNewButton_add9 = new Button(composite_imageButton9, SWT.NONE);
		GridData gd_button_add9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add9.widthHint = 30;
		btnNewButton_add9.setLayoutData(gd_button_add9);
		btnNewButton_add9.setText("+");
		btnNewButton_add9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(8, image9);
			}
		});

		Button btnNewButton_remove9 = new Button(composite_imageButton9, SWT.NONE);
		GridData gd_button_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_21.widthHint = 30;
		btnNewButton_remove9.setLayoutData(gd_button_21);
		btnNewButton_remove9.setText("-");
		btnNewButton_remove9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 8) prodImgList.set(8, "");
			}
		});


		Composite composite_imageButton10 = new Composite(composite_AllImage, SWT.NONE);
		GridLayout gl_composite_imageButton10 = new GridLayout(2, false);
		gl_composite_imageButton10.marginHeight = 0;
		composite_imageButton10.setLayout(gl_composite_imageButton10);

		Button btnNewButton_add10 = new Button(composite_imageButton10, SWT.NONE);
		GridData gd_button_add10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_add10.widthHint = 30;
		btnNewButton_add10.setLayoutData(gd_button_add10);
		btnNewButton_add10.setText("+");
		btnNewButton_add10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				uploadSlotImage(9, image10);
			}
		});

		Button btnNewButton_remove10 = new Button(composite_imageButton10, SWT.NONE);
		GridData gd_button_remove10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove10.widthHint = 30;
		btnNewButton_remove10.setLayoutData(gd_button_remove10);
		btnNewButton_remove10.setText("-");
		btnNewButton_remove10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image10.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/MLink 80x80.jpg"));
				if(prodImgList.size() > 9) prodImgList.set(9, "");
			}
		});

		Button btnRadioButton_uploadDirect = new Button(composite_image, SWT.RADIO);
		btnRadioButton_uploadDirect.setText("목록사진 직접업로드");
		btnRadioButton_uploadDirect.setSelection(true);


		Composite composite_addInput = new Composite(composite_korMarket, SWT.NONE);
		composite_addInput.setLayout(new GridLayout(1, false));

		Label label_addInput = new Label(composite_korMarket, SWT.NONE);
		label_addInput.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		label_addInput.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		label_addInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_addInput.setText("추가정보 입력사항");

		Text txt_addInput = new Text(composite_korMarket, SWT.BORDER);
		GridData gd_txt_addInput = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addInput.heightHint = 80;
		txt_addInput.setLayoutData(gd_txt_addInput);

		Label label_addInputNoti1 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti1.setText("1. 추가정보 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		Label label_addInputNoti2 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti2.setText("    - 현대백화점 TAG 입력 예시(이미지가 여러 개인 경우, 엔터로 구분하여 입력)");

		Label label_addInputNoti3 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti3.setText("       현대H몰(백화점)=TAG==https://demo.example//img/1.jpg");

		Label label_addInputNoti4 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti4.setText("       더현대=TAG==https://demo.example/img/1.jpg");

		Label label_addInputNoti5 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti5.setText("  ");

		Label label_addInputNoti6 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti6.setText("    - 현대백화점 브랜드 바코드 입력 예시(세트에 입력되어 있는 경우, 세트 값을 우선으로 등록합니다.)");

		Label label_addInputNoti7 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti7.setText("       현대H몰(백화점)=바코드==1234567890");

		Label label_addInputNoti8 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti8.setText("       더현대=바코드==1234567890");

		Label label_addInputNoti9 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti9.setText("       ");

		Label label_addInputNoti10 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti10.setText("    - 쿠팡바코드 입력 예시(단일상품에만 적용, 옵션상품의 경우 옵션정보 사용)");

		Label label_addInputNoti11 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti11.setText("       쿠팡(신)=바코드==123456789");

		Label label_addInputNoti12 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti12.setText("    ");

		Label label_addInputNoti13 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti13.setText("    - 이지웰몰 입력 예시(이지웰=최저가링크==https://demo.example/img/1.jpg");

		Label label_addInputNoti14 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti14.setText("  ");

		Label label_addInputNoti15 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti15.setText("    - ESM 구매혜택 입력 예시(사은품관리코드와 덤관리코드는 각각 기재해주셔야 합니다.)");

		Label label_addInputNoti16 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti16.setText("       옥션=사은품관리코드==AMG123456789");

		Label label_addInputNoti17 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti17.setText("       옥션=덤관리코드==AMG987654321");

		Label label_addInputNoti18 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti18.setText("  ");

		Label label_addInputNoti19 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti19.setText("2. 추가키워드 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		Label label_addInputNoti20 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti20.setText("( 지원쇼핑몰 : 쿠팡, 72TIME, 고도몰, 블로그페이, SSG(통합), 카페24(신), 오너클랜, 위메프2.0, 도매꾹(신), 11번가(단일), 1300K, 텐바이텐, 메이크샵)");

		Label label_addInputNoti21 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti21.setText("   ");

		Label label_addInputNoti22 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti22.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_addInputNoti22.setText("    - 사이트명=추가키워드==추가키워드1,추가키워드2,추가키워드3");

		Label label_addInputNoti23 = new Label(composite_korMarket, SWT.NONE);
		label_addInputNoti23.setText("       각 사이트별로 입력제한이 상이하므로 관련 공지사항을 참고하시기 바랍니다.");

		Label label_0 = new Label(composite_korMarket, SWT.NONE);
		Label label_13 = new Label(composite_korMarket, SWT.NONE);
		Label label_14 = new Label(composite_korMarket, SWT.NONE);

		Label label_addBasicInfo = new Label(composite_korMarket, SWT.NONE);
		label_addBasicInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_addBasicInfo.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		label_addBasicInfo.setText("추가 기본 정보");

		Composite composite_addBasicInfo = new Composite(composite_korMarket, SWT.NONE);
		composite_addBasicInfo.setLayout(new GridLayout(12, false));

		Label label_prodCon = new Label(composite_addBasicInfo, SWT.NONE);
		label_prodCon.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_prodCon.setText("생산지국가(통관용) : ");

		Combo combo_prodCon = new Combo(composite_addBasicInfo, SWT.NONE);
		GridData gd_combo_prodCon = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_prodCon.widthHint = 120;
		combo_prodCon.setLayoutData(gd_combo_prodCon);

		// Two fixed entries with codes "1" and "2", with the placeholder entry at index 0
		// preselected.
		scb_c = new ShopCombo(combo_prodCon);
		scb_c.add("---선택하세요---","1",0);
		scb_c.add("국가 연결시켜야 함","2",1);
		scb_c.select(0);


		Label label_packagingMethod = new Label(composite_addBasicInfo, SWT.NONE);
		label_packagingMethod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_packagingMethod.setText("포장방법 : ");

		Button btnRadioButton_box = new Button(composite_addBasicInfo, SWT.RADIO);
		btnRadioButton_box.setText("박스");

		Button btnRadioButton_envelope = new Button(composite_addBasicInfo, SWT.RADIO);
		btnRadioButton_envelope.setText("봉투");

		Label label_1 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_3 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_19 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_26 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_27 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_28 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_29 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_repreProdCon = new Label(composite_addBasicInfo, SWT.NONE);
		label_repreProdCon.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		label_repreProdCon.setText("※ 대표상품의 생산지국가를 선택하시면 됩니다.");
		Label label_30 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_31 = new Label(composite_addBasicInfo, SWT.NONE);

		Label label_space3 = new Label(composite_addBasicInfo, SWT.NONE);
		label_space3.setText("    ");

		Label label_32 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_33 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_34 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_35 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_36 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_37 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_38 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_39 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_40 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_41 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_42 = new Label(composite_addBasicInfo, SWT.NONE);

		Label label_deliveryCd = new Label(composite_addBasicInfo, SWT.NONE);
		label_deliveryCd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_deliveryCd.setText("전세계배송코드 : ");

		Text txt_deliveryCd = new Text(composite_addBasicInfo, SWT.BORDER);
		txt_deliveryCd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Label label_43 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_44 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_45 = new Label(composite_addBasicInfo, SWT.NONE);

		Label label_size = new Label(composite_addBasicInfo, SWT.NONE);
		label_size.setText("사이즈 : ");

		Label label_width = new Label(composite_addBasicInfo, SWT.NONE);
		label_width.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_width.setText("가로 ");

		Spinner spinner_cm1 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		GridData gd_spinner_cm1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_cm1.widthHint = 74;
		spinner_cm1.setLayoutData(gd_spinner_cm1);

		Label label_cm1 = new Label(composite_addBasicInfo, SWT.NONE);
		label_cm1.setText("cm(센티미터) <->");

		Spinner spinner_inch1 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		GridData gd_spinner_inch1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_inch1.widthHint = 74;
		spinner_inch1.setLayoutData(gd_spinner_inch1);

		Label label_inch1 = new Label(composite_addBasicInfo, SWT.NONE);
		label_inch1.setText("in(인치)");

		Label label_productWeight = new Label(composite_addBasicInfo, SWT.NONE);
		label_productWeight.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_productWeight.setText("상품무게 : ");

		Spinner spinner_kg = new Spinner(composite_addBasicInfo, SWT.BORDER);
		GridData gd_spinner_kg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner_kg.widthHint = 56;
		spinner_kg.setLayoutData(gd_spinner_kg);

		Label label_kg = new Label(composite_addBasicInfo, SWT.NONE);
		label_kg.setText("kg(킬로그램) <->");

		Spinner spinner_lb = new Spinner(composite_addBasicInfo, SWT.BORDER);
		GridData gd_spinner_lb = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner_lb.widthHint = 56;
		spinner_lb.setLayoutData(gd_spinner_lb);

		Label label_lb = new Label(composite_addBasicInfo, SWT.NONE);
		label_lb.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_lb.setText("lb(파운드)");

		Label label_vertical = new Label(composite_addBasicInfo, SWT.NONE);
		label_vertical.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_vertical.setText("세로");

		Spinner spinner_cm2 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		spinner_cm2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label label_cm2 = new Label(composite_addBasicInfo, SWT.NONE);
		label_cm2.setText("cm(센티미터) <->");

		Spinner spinner_inch2 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		spinner_inch2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label label_inch2 = new Label(composite_addBasicInfo, SWT.NONE);
		label_inch2.setText("in(인치)");

		Label label_46 = new Label(composite_addBasicInfo, SWT.NONE);

		Label label_addInputNoti24 = new Label(composite_addBasicInfo, SWT.NONE);
		label_addInputNoti24.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		label_addInputNoti24.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 kg으로 저장됩니다.");

		Label label_height = new Label(composite_addBasicInfo, SWT.NONE);
		label_height.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_height.setText("높이");

		Spinner spinner_cm3 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		spinner_cm3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label label_cm3 = new Label(composite_addBasicInfo, SWT.NONE);
		label_cm3.setText("cm(센티미터) <->");

		Spinner spinner_inch3 = new Spinner(composite_addBasicInfo, SWT.BORDER);
		spinner_inch3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label label_inch3 = new Label(composite_addBasicInfo, SWT.NONE);
		label_inch3.setText("in(인치)");

		Label label_47 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_48 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_49 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_50 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_51 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_52 = new Label(composite_addBasicInfo, SWT.NONE);
		Label label_53 = new Label(composite_addBasicInfo, SWT.NONE);

		Label label_addInputNoti25 = new Label(composite_addBasicInfo, SWT.NONE);
		label_addInputNoti25.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_addInputNoti25.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 cm으로 저장됩니다.");

		// The content is attached only after every child exists, so computeSize below measures the
		// finished form.
		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		// computeSize(-1, -1) is SWT.DEFAULT for both dimensions, meaning the natural size of the
		// content. That size becomes the scroll minimum.
		scrolledComposite_basicInfo.setMinSize(composite_basicInfo.computeSize(-1, -1));
	}

	/*
	 * Builds the additional purchase option tab: notices, the select/add/delete
	 * buttons and the option grid. Empty labels fill the 33-column layout.
	 */
	private void createAddOptionDialogArea(){
		TabItem tabItem_addBuyOption = new TabItem(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setText("추가구매옵션");

		Composite composite_addBuyOption = new Composite(tabFolder, SWT.NONE);
		tabItem_addBuyOption.setControl(composite_addBuyOption);
		composite_addBuyOption.setLayout(new GridLayout(1, false));

		TabFolder tabFolder_addBuyOption = new TabFolder(composite_addBuyOption, SWT.NONE);
		GridData gd_tabFolder_addBuyOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_tabFolder_addBuyOption.widthHint = 1214;
		gd_tabFolder_addBuyOption.heightHint = 849;
		tabFolder_addBuyOption.setLayoutData(gd_tabFolder_addBuyOption);

		TabItem tabItem_korMarket = new TabItem(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setText("국내마켓");

		Composite composite_korMarket = new Composite(tabFolder_addBuyOption, SWT.NONE);
		tabItem_korMarket.setControl(composite_korMarket);
		composite_korMarket.setLayout(new GridLayout(33, false));

		Label label_addBuyOption = new Label(composite_korMarket, SWT.NONE);
		label_addBuyOption.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// Spans 24 of the 33 columns; the nine empty labels after it complete the row, since 24 +
		// 9 = 33.
		label_addBuyOption.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 24, 1));
		label_addBuyOption.setText("추가구매 옵션");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_space = new Label(composite_korMarket, SWT.NONE);
		// Spans 32 columns plus one empty label to close the row.
		label_space.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space.setText("  ");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice1 = new Label(composite_korMarket, SWT.NONE);
		// Spans 28 columns; the five empty labels that follow fill the remaining cells.
		label_notice1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 28, 1));
		label_notice1.setText("＊ 구매자가 본 상품 구매 시 추가로 구매할 수 있는 옵션이 있다면 작성하십시오.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice2 = new Label(composite_korMarket, SWT.NONE);
		// 31 columns plus two empty labels.
		label_notice2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notice2.setText("＊ 옵션구분 : 최대 15개/ 옵션당 상세물품: 최대 300개로 제한 됩니다.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice3 = new Label(composite_korMarket, SWT.NONE);
		label_notice3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 33, 1));
		label_notice3.setText("＊ 판매된 옵션 금액은 본 상품과 동일하게 낙찰 수수료 차감 됩니다.");

		Label label_space1 = new Label(composite_korMarket, SWT.NONE);
		label_space1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_space1.setText("    ");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice4 = new Label(composite_korMarket, SWT.NONE);
		label_notice4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// Red notice over 32 columns plus one filler, like the next notice.
		label_notice4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_notice4.setText("＊ 옵션 별로 품절을 원하실 경우 수량을 0 으로 넣어주시면 인터파크를 제외한 쇼핑몰은 품절 표시가 되며 인터파크는 해당 옵션이 노출되지 않습니다.");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice5 = new Label(composite_korMarket, SWT.NONE);
		label_notice5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_notice5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 32, 1));
		label_notice5.setText("＊ 다음의 기호는 입력이 불가능합니다. (=,엔터)");
		new Label(composite_korMarket, SWT.NONE);

		Label label_notcie6 = new Label(composite_korMarket, SWT.NONE);
		label_notcie6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 31, 1));
		label_notcie6.setText("\t※ 추가무게(g)는 11번가 전세계배송 상품의 경우에만 등록해 주시면 됩니다.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Label label_notice7 = new Label(composite_korMarket, SWT.NONE);
		// Spans 25 columns; the eight empty labels after it close the row.
		label_notice7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 25, 1));
		label_notice7.setText("\t※ 유저관리코드 ~현재재고 항목은 재고관리 부가서비스를 사용하시는 판매자 분들만 등록해 주시면 됩니다.");
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		Composite composite_optionGrid = new Composite(composite_korMarket, SWT.NONE);
		// Holds the buttons and the grid in a single cell spanning two rows. The long run of empty
		// labels after the grid fills the rest of those rows.
		GridData gd_composite_optionGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_composite_optionGrid.heightHint = 633;
		composite_optionGrid.setLayoutData(gd_composite_optionGrid);
		composite_optionGrid.setLayout(new GridLayout(6, false));
		// Checks every row of the additional-option grid through setAddOptAllSelect.
		btn_allSelect1 = new Button(composite_optionGrid, SWT.NONE);
		btn_allSelect1.setText("전체선택");
		btn_allSelect1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btn_allSelect1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				setAddOptAllSelect();
			}
		});

		// Opens GridAddOptionDialog2 in additional-option mode. setAddOptionRow refuses this until
		// imsiSaveCode has been set.
		btn_add1 = new Button(composite_optionGrid, SWT.NONE);
		btn_add1.setText("추가");
		btn_add1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_add1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				setAddOptionRow("추가구매옵션");
			}
		});

		// Removes the checked rows through setDeleteAddOptionRow.
		btn_delete1 = new Button(composite_optionGrid, SWT.NONE);
		btn_delete1.setText("삭제");
		btn_delete1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete1.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				setDeleteAddOptionRow();
			}
		});

		label_space2 = new Label(composite_optionGrid, SWT.NONE);
		label_space2.setText(" \t\t\t\t\t\t\t\t\t   \t\t\t\t      ");
		new Label(composite_optionGrid, SWT.NONE);
		new Label(composite_optionGrid, SWT.NONE);
		// A plain Grid with no viewer; rows are added by GridAddOptionDialog2. okPressed reads the
		// cells by index: 1 product name, 2 type, 3 amount, 4 quantity and 8 user code. The amount
		// and quantity cells must parse as integers.
		grid_addOption = new Grid(composite_optionGrid, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd_grid_addOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_grid_addOption.widthHint = 1181;
		gd_grid_addOption.heightHint = 592;
		grid_addOption.setLayoutData(gd_grid_addOption);
		grid_addOption.setRowHeaderVisible(true);
		grid_addOption.setTouchEnabled(true);
		grid_addOption.setHeaderVisible(true);
		grid_addOption.setVisibleLinesColumnPack(true);
		grid_addOption.setCellSelectionEnabled(true);

		// Check column at index 0. getChecked on each item reads it in the select-all and delete
		// handlers.
		gridColumn1_select = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_select.setAlignment(SWT.CENTER);
		gridColumn1_select.setWordWrap(true);
		gridColumn1_select.setHeaderWordWrap(true);
		gridColumn1_select.setText("선택");
		gridColumn1_select.setWidth(50);

		gridColumn1_type1 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type1.setAlignment(SWT.CENTER);
		gridColumn1_type1.setText("추가상품명");
		gridColumn1_type1.setWidth(200);

		gridColumn1_type2 = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_type2.setAlignment(SWT.CENTER);
		gridColumn1_type2.setText("타입");
		gridColumn1_type2.setWidth(200);

		gridColumn1_addAmt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_addAmt.setAlignment(SWT.CENTER);
		gridColumn1_addAmt.setText("추가금액");
		gridColumn1_addAmt.setWidth(120);

		gridColumn1_saleQty = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_saleQty.setAlignment(SWT.CENTER);
		gridColumn1_saleQty.setText("판매수량");
		gridColumn1_saleQty.setWidth(100);

		gridColumn1_extraWgt = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_extraWgt.setAlignment(SWT.CENTER);
		gridColumn1_extraWgt.setText("추가무게(g)");
		gridColumn1_extraWgt.setWidth(100);

		// Sold-out check column at index 6. okPressed does not read it when saving additional
		// options.
		gridColumn1_soldout = new GridColumn(grid_addOption, SWT.CHECK);
		gridColumn1_soldout.setAlignment(SWT.CENTER);
		gridColumn1_soldout.setText("품절");
		gridColumn1_soldout.setWidth(45);

		gridColumn1_barcode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_barcode.setAlignment(SWT.CENTER);
		gridColumn1_barcode.setText("바코드");
		gridColumn1_barcode.setWidth(150);

		gridColumn1_userCode = new GridColumn(grid_addOption, SWT.NONE);
		gridColumn1_userCode.setAlignment(SWT.CENTER);
		gridColumn1_userCode.setText("유저관리코드");
		gridColumn1_userCode.setWidth(200);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
	}

	
	/**
	 * Builds the model-matching tab: one row per shop with a name label, two blank boxes and
	 * search and delete buttons, followed by fixed notes. Each search button passes a literal shop
	 * name to openModelMatchDialog.
	 */
	private void createModelMetchDialogArea() {
	    TabItem tabItem_modelNmMatch = new TabItem(tabFolder, SWT.NONE);
	    tabItem_modelNmMatch.setText("모델명 매칭");
    	
	    // Tab 스크롤 적용
 	    ScrolledComposite scrolledComposite_modelNmMatch = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
	    tabItem_modelNmMatch.setControl(scrolledComposite_modelNmMatch);
	    scrolledComposite_modelNmMatch.setExpandHorizontal(true);
	    scrolledComposite_modelNmMatch.setExpandVertical(true);
    	
	    // 모델명 매칭
	    Composite composite_modelNmMatch = new Composite(scrolledComposite_modelNmMatch, SWT.NONE);
	    composite_modelNmMatch.setLayout(new GridLayout(1, false));
	    {
	        // 스토어팜
    		Composite composite_naverstore = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		// Four columns. The three labels each span two rows, so the search button takes
	    		// the top half and the delete button the bottom half of the fourth column.
	    		composite_naverstore.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_naverstore1 = new Label(composite_naverstore, SWT.BORDER);
	    		GridData gd_label_image_naverstore1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_naverstore1.heightHint = 53;
	    		gd_label_image_naverstore1.widthHint = 60;
	    		label_image_naverstore1.setLayoutData(gd_label_image_naverstore1);
	    		label_image_naverstore1.setTouchEnabled(true);
	    		label_image_naverstore1.setText("스토어팜");
	    		
	    		Label label_image_naverstore2 = new Label(composite_naverstore, SWT.BORDER);
	    		GridData gd_label_image_naverstore2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_naverstore2.widthHint = 85;
	    		gd_label_image_naverstore2.heightHint = 53;
	    		label_image_naverstore2.setLayoutData(gd_label_image_naverstore2);
	    		label_image_naverstore2.setTouchEnabled(true);
	    		label_image_naverstore2.setText("  ");
	    		
	    		Label label_image_naverstore3 = new Label(composite_naverstore, SWT.BORDER);
	    		GridData gd_label_image_naverstore3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_naverstore3.widthHint = 979;
	    		gd_label_image_naverstore3.heightHint = 53;
	    		label_image_naverstore3.setLayoutData(gd_label_image_naverstore3);
	    		label_image_naverstore3.setTouchEnabled(true);
	    		label_image_naverstore3.setText("  ");
	    		
	    		btn_naverstoreSearch = new Button(composite_naverstore, SWT.NONE);
	    		btn_naverstoreSearch.setText("검색");
	    		btn_naverstoreSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		// The literal has to match a case label in openModelMatchDialog exactly;
			    		// any other text only shows the not-found message.
			    		openModelMatchDialog("스마트스토어");
					}
	    		});
	    		
	    		btn_naverstoreDelete = new Button(composite_naverstore, SWT.NONE);
	    		btn_naverstoreDelete.setText("삭제");
    		}
	    
	        // 11번가
    		Composite composite_11st = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		composite_11st.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_11st1 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st1.widthHint = 60;
	    		gd_label_image_11st1.heightHint = 53;
	    		label_image_11st1.setLayoutData(gd_label_image_11st1);
	    		label_image_11st1.setTouchEnabled(true);
	    		label_image_11st1.setText("11번가");
	    		
	    		Label label_image_11st2 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st2.heightHint = 53;
	    		gd_label_image_11st2.widthHint = 85;
	    		label_image_11st2.setLayoutData(gd_label_image_11st2);
	    		label_image_11st2.setTouchEnabled(true);
	    		label_image_11st2.setText("  ");
	    		
	    		Label label_image_11st3 = new Label(composite_11st, SWT.BORDER);
	    		GridData gd_label_image_11st3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_11st3.heightHint = 53;
	    		gd_label_image_11st3.widthHint = 979;
	    		label_image_11st3.setLayoutData(gd_label_image_11st3);
	    		label_image_11st3.setTouchEnabled(true);
	    		label_image_11st3.setText("  ");
	    		
	    		btn_11stSearch = new Button(composite_11st, SWT.NONE);
	    		btn_11stSearch.setText("검색");
	    		btn_11stSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		openModelMatchDialog("11번가");
					}
	    		});
	    		
	    		btn_11stDelete = new Button(composite_11st, SWT.NONE);
	    		btn_11stDelete.setText("삭제");
    		}
	    
	        // 인터파크
    		Composite composite_interpark = new Composite(composite_modelNmMatch, SWT.NONE);
    		{
	    		composite_interpark.setLayout(new GridLayout(4, false));
	    		
	    		Label label_image_interpark1 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark1.heightHint = 53;
	    		gd_label_image_interpark1.widthHint = 60;
	    		label_image_interpark1.setLayoutData(gd_label_image_interpark1);
	    		label_image_interpark1.setTouchEnabled(true);
	    		label_image_interpark1.setText("인터파크");
	    		
	    		Label label_image_interpark2 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark2.heightHint = 53;
	    		gd_label_image_interpark2.widthHint = 85;
	    		label_image_interpark2.setLayoutData(gd_label_image_interpark2);
	    		label_image_interpark2.setTouchEnabled(true);
	    		label_image_interpark2.setText("  ");
	    		
	    		Label label_image_interpark3 = new Label(composite_interpark, SWT.BORDER);
	    		GridData gd_label_image_interpark3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
	    		gd_label_image_interpark3.heightHint = 53;
	    		gd_label_image_interpark3.widthHint = 979;
	    		label_image_interpark3.setLayoutData(gd_label_image_interpark3);
	    		label_image_interpark3.setTouchEnabled(true);
	    		label_image_interpark3.setText("  ");
	    		
	    		btn_interparkSearch = new Button(composite_interpark, SWT.NONE);
	    		btn_interparkSearch.setText("검색");
	    		btn_interparkSearch.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
			    		openModelMatchDialog("인터파크");
					}
	    		});
	    		
	    		btn_interparkDelete = new Button(composite_interpark, SWT.NONE);
	    		btn_interparkDelete.setText("삭제");
    		}
	    
    		Label label_naverstoreNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_naverstoreNoti.setText("[스토어팜(구-샵N)]");
    		
    		Label label_naverstoreNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet1.setText("- 스토어팜(구-샵N) 모델명 입력시 브랜드,제조사,카테고리가 스토어팜(구-샵N) 자체 매칭된 정보로 입력됩니다.");
    		
    		Label label_naverstoreNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet2.setText("- 세트의 모델명 등록 여부 등록함 설정 시 모델명을 등록합니다.");
    		
    		Label label_naverstoreNotiDet3 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet3.setText("- 우선순위");
    		
    		Label label_naverstoreNotiDet4 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet4.setText(" 1. 상품 기본정보 보다 스토어팜(구-샵N) 모델명으로 매칭된 정보가 우선으로 등록됩니다.");
    		
    		Label label_naverstoreNotiDet5 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_naverstoreNotiDet5.setText(" 2. 스토어팜(구-샵N) 모델명 지정 안함, 상품정보 모델명 지정 시 상품정보 모델명으로 스토어팜(구-샵N)에 완전 일치 되는 모델명으로 등록됩니다.");
    		
    		Label label_space1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_space1.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_space1.setText("   ");
    		
    		Label label_11stNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_11stNoti.setText("[11번가]");
    		
    		Label label_11stNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNotiDet1.setText("- 11번가 모델정보 등록 후에는 수정이 불가함으로 주의하여 등록하시기 바랍니다.");
    		
    		Label label_11stNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_11stNotiDet2.setText("- 모델을 등록하시면 가격비교사이트 상품전시가 바로 처리됩니다.");

    		Label label_space2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_space2.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_space2.setText("   ");

    		Label label_interparkNoti = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNoti.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
    		label_interparkNoti.setText("[인터파크]");
    		
    		Label label_interparkNotiDet1 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNotiDet1.setText("- 모델명 입력 시 인터파크의 중분류명에 등록 됩니다.");
    		
    		Label label_interparkNotiDet2 = new Label(composite_modelNmMatch, SWT.NONE);
    		label_interparkNotiDet2.setText("- 상품등록 후에는 모델명(중분류명) 수정이 불가하므로 정확하게 등록해 주세요.");
    		
	    	// Content first, then the minimum size from the natural size, as in the basic tab.
	    	scrolledComposite_modelNmMatch.setContent(composite_modelNmMatch);
	    	scrolledComposite_modelNmMatch.setMinSize(composite_modelNmMatch.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    }
	}

	/**
	 * Label provider for the category grid. Each element is one row list from categoryInfoList and
	 * the column index picks its string, so a row needs at least as many entries as there are
	 * columns, which is eight. Returning null for colours and images keeps the grid defaults.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	/**
	 * Accepts an array or any Collection as viewer input and gives an empty array for anything
	 * else, including null, so setInput(null) shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}
	
	/**
	 * Builds the category tab: four cascading internal-category combos with a search button, the
	 * per-shop mapping grid, and a row for picking a shop account and its own category path to
	 * overwrite one grid row.
	 */
	private void createCategoryDialogArea() {
		TabItem tabItem_category = new TabItem(tabFolder, SWT.NONE);
		tabItem_category.setText("카테고리");
		
		Composite composite_category = new Composite(tabFolder, SWT.NONE);
		tabItem_category.setControl(composite_category);
		// Two columns. Each notice line is preceded by an empty label so that its text sits in the
		// second column.
		composite_category.setLayout(new GridLayout(2, false));
		new Label(composite_category, SWT.NONE);
		
				Label label_openCategory = new Label(composite_category, SWT.NONE);
				label_openCategory.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
				label_openCategory.setText("오픈마켓 카테고리");
		
		new Label(composite_category, SWT.NONE);
		
				Label label_noti = new Label(composite_category, SWT.NONE);
				label_noti.setText(" · 카테고리는 등록시에만 적용되며 수정시에는 반영되지 않습니다.(쇼핑몰 자체에서 등록 후 카테고리 수정이 안됩니다.)");
				
				new Label(composite_category, SWT.NONE);
				
						Label label_noti1 = new Label(composite_category, SWT.NONE);
						label_noti1.setText(" · 카테고리는 마지막 카테고리까지 정확히 선택해 주십시오");

		Composite composite_category1 = new Composite(composite_category, SWT.BORDER);
		composite_category1.setLayout(new GridLayout(2, false));
		GridData gd_composite_36 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_composite_36.widthHint = 1130;
		composite_category1.setLayoutData(gd_composite_36);

				Label label_category1 = new Label(composite_category1, SWT.NONE);
				label_category1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
				label_category1.setText("카테고리");

				Composite composite_categoryLevel = new Composite(composite_category1, SWT.NONE);
				// Five columns: the four level combos and the search button.
				composite_categoryLevel.setLayout(new GridLayout(5, false));

						cb_largeCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_largeCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_largeCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								// Fills the middle-level combo with level-2 categories whose
								// parent is the selected large category.
								getCategory(scb_largeCategory, 2, scb_midCategory, "중분류 선택");
							}
						});
						
								// The wrapper is created after the listener is attached. This
								// works because the listener reads the field only when the event
								// fires.
								scb_largeCategory = new SCombo<CategoryClassDto>(cb_largeCategory);
						
						cb_midCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_midCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						// Placeholder item. getCategoryMappingInfo treats this exact text as "not
						// chosen", so it must stay in step with the string checked there.
						cb_midCategory.setItems(new String[] {"중분류 선택"});
						cb_midCategory.select(0);
						cb_midCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								getCategory(scb_midCategory, 3, scb_smallCategory, "소분류 선택");
							}
						});
						
								scb_midCategory = new SCombo<CategoryClassDto>(cb_midCategory);

						cb_smallCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_smallCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_smallCategory.setItems(new String[] {"소분류 선택"});
						cb_smallCategory.select(0);
						cb_smallCategory.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(SelectionEvent e) {
								getCategory(scb_smallCategory, 4, scb_detailCategory, "세분류 선택");
							}
						});

								scb_smallCategory = new SCombo<CategoryClassDto>(cb_smallCategory);
						
						cb_detailCategory = new Combo(composite_categoryLevel, SWT.NONE);
						cb_detailCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
						cb_detailCategory.setItems(new String[] {"세분류 선택"});
						cb_detailCategory.select(0);
						
								scb_detailCategory = new SCombo<CategoryClassDto>(cb_detailCategory);
								
								Button btn_Search = new Button(composite_categoryLevel, SWT.NONE);
								btn_Search.setText("검색");
								btn_Search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
								btn_Search.addSelectionListener(new SelectionListener() {
									
									@Override
									public void widgetSelected(SelectionEvent e) {
										try {
											// Builds the mapping rows for the chosen category
											// path. Any exception is only printed.
											getCategoryMappingInfo();
										} catch (Exception e1) {
											e1.printStackTrace();
										}
									}
									
									@Override
									public void widgetDefaultSelected(SelectionEvent e) {
										
									}
								});
				
				// Multi-select viewer over categoryInfoList; its input is replaced on each search
				// and after each save.
				gridTableViewer_category = new GridTableViewer(composite_category1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
				grid_category = gridTableViewer_category.getGrid();
				GridData gd_grid_category = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_grid_category.heightHint = 500;
				gd_grid_category.widthHint = 1028;
				grid_category.setLayoutData(gd_grid_category);
				grid_category.setHeaderVisible(true);
		
				gridTableViewer_category.setContentProvider(new MyContentProvider());
				gridTableViewer_category.setLabelProvider(new MyLableProvider());
				
				 // A local renderer with a dark slate header (RGB 68, 80, 94) and white text,
				 // shared by every column.
				 MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
				 myHeaderRender.setRGB(68, 80, 94);
				 myHeaderRender.setFGC(SWT.COLOR_WHITE);
				 
				 for(int i=0; i<column_name_opt.length; i++){
	        		    	String[] column = column_name_opt[i];
	        			   	GridColumn tableViewerColumn_x = new GridColumn(grid_category, SWT.LEFT);
	        			   	tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
	        			   	// Widths come from column_name_opt as strings. The last width, "0",
	        			   	// hides the shop-code column that other methods still read at index 7.
	        			   	tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
	        			   	tableViewerColumn_x.setText(column[0]);
	            			MyCellRenderer myCellRenderer = new MyCellRenderer();
	            			myCellRenderer.setWordWrap(true);
	            			tableViewerColumn_x.setHeaderWordWrap(true);

	        	}
				 
		Composite composite_shopCategoryMapping = new Composite(composite_category, SWT.BORDER);	 
		composite_shopCategoryMapping.setLayout(new GridLayout(2, false));
		composite_shopCategoryMapping.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
				Label label_shopCategoryMapping = new Label(composite_shopCategoryMapping, SWT.NONE);
				label_shopCategoryMapping.setText("쇼핑몰 \n카테고리 \n매핑");
		
				Composite composite_shopCategoryMapping1 = new Composite(composite_shopCategoryMapping, SWT.NONE);
				composite_shopCategoryMapping1.setLayout(new GridLayout(4, false));
		
						Composite composite_shopCategoryMapping2 = new Composite(composite_shopCategoryMapping1, SWT.NONE);
						composite_shopCategoryMapping2.setLayout(new GridLayout(6, false));
						composite_shopCategoryMapping2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
								cb_shopNm = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_shopNm = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
								gd_cb_shopNm.widthHint = 120;
								cb_shopNm.setLayoutData(gd_cb_shopNm);
								
								cb_shopNm.addSelectionListener(new SelectionAdapter() {
								@Override
								public void widgetSelected(SelectionEvent e) {
									// Reloads the account combo with the accounts of the chosen
									// shop name.
									getShopId();
								}
								
								});
								
								scb_shopNm = new SCombo<ShopDetailDto>(cb_shopNm);
								
								// A ComboViewer is created here, but its Combo is driven through
								// the SCombo wrapper made below.
								cbViewer_shopId = new ComboViewer(composite_shopCategoryMapping2, SWT.NONE);
								cb_shopId = cbViewer_shopId.getCombo();
								cb_shopId.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
								GridData gd_cb_shopId = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								gd_cb_shopId.widthHint = 123;
								cb_shopId.setLayoutData(gd_cb_shopId);
								cb_shopId.setItems(new String[] {"쇼핑몰 ID"});
								cb_shopId.select(0);
								cb_shopId.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										// Enables or disables the extra combos for the chosen
										// shop, then loads that shop's large categories into the
										// second cascade.
										setCategoryEnable();
										setShoppingMallLargeCategory();
									}
								});
								
								new Label(composite_shopCategoryMapping2, SWT.NONE);
								
										new Label(composite_shopCategoryMapping2, SWT.NONE);
										
												new Label(composite_shopCategoryMapping2, SWT.NONE);
												
														new Label(composite_shopCategoryMapping2, SWT.NONE);
								
								scb_shopId = new SCombo<ShopDetailDto>(cb_shopId);
								
								cb_EsmCategory1 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory1.setEnabled(false);
								
								cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {

									}
								});
								
										scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);
								
								cb_EsmCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory2.setEnabled(false);
								
								cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									
									}
								});
								
										scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
								
								cb_EsmCategory3 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory3.setEnabled(false);
								
								cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
								
								cb_EsmCategory4 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
								cb_EsmCategory4.setEnabled(false);
								
								cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
								
								cb_EsmCategory5 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
								cb_EsmCategory5.setEnabled(false);
								
								cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent event) {
									}
								});
								
										scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
								
								
								// First level of the shop's own category path. Its items come from
								// setShoppingMallLargeCategory, not from the internal category
								// table.
								cb_largeCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_largeCategory2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
								gd_cb_largeCategory2.widthHint = 120;
								cb_largeCategory2.setLayoutData(gd_cb_largeCategory2);
								cb_largeCategory2.setItems(new String[] {"-- 대분류 선택 --"});
								cb_largeCategory2.select(0);
								cb_largeCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										// The placeholder string tells
										// setShoppingMallCategoryMapping which level to fill, so
										// it must match a case label there exactly.
										setShoppingMallCategoryMapping(scb_midCategory2, "-- 중분류 선택 --");
									}
								});
								
								scb_largeCategory2 = new SCombo<CategoryClassDto>(cb_largeCategory2);
								
								cb_midCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData gd_cb_midCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_midCategory2.widthHint = 120;
								cb_midCategory2.setLayoutData(gd_cb_midCategory2);
								cb_midCategory2.setItems(new String[] {"-- 중분류 선택 --"});
								cb_midCategory2.select(0);
								cb_midCategory2.addSelectionListener(new SelectionAdapter() {
									@Override
									public void widgetSelected(SelectionEvent e) {
										setShoppingMallCategoryMapping(scb_smallCategory2, "-- 소분류 선택 --");
									}
								});
								
										scb_midCategory2 = new SCombo<CategoryClassDto>(cb_midCategory2);

										cb_smallCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
										GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
										gd_cb_smlcate.widthHint = 120;
										cb_smallCategory2.setLayoutData(gd_cb_smlcate);
										cb_smallCategory2.setItems(new String[] {"-- 소분류 선택 --"});
										cb_smallCategory2.select(0);
										cb_smallCategory2.addSelectionListener(new SelectionAdapter() {
											@Override
											public void widgetSelected(SelectionEvent e) {
												setShoppingMallCategoryMapping(scb_detailCategory2, "-- 세분류 선택 --");
											}
										});
										
								scb_smallCategory2 = new SCombo<CategoryClassDto>(cb_smallCategory2);
								
								cb_detailCategory2 = new Combo(composite_shopCategoryMapping2, SWT.NONE);
								GridData  gd_cb_detailCategory2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
								gd_cb_detailCategory2.widthHint = 120;
								cb_detailCategory2.setLayoutData(gd_cb_detailCategory2);
								cb_detailCategory2.setItems(new String[] {"-- 세분류 선택 --"});
								cb_detailCategory2.select(0);
								
										scb_detailCategory2 = new SCombo<CategoryClassDto>(cb_detailCategory2);
										
												 btnCategorySave_1 = new Button(composite_shopCategoryMapping2, SWT.NONE);
												 GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
												 gd_btnCategorySave_1.widthHint = 92;
												 btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
												 btnCategorySave_1.setText("저장");
												 btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
												 btnCategorySave_1.addSelectionListener(new SelectionListener() {
													
													@Override
													public void widgetSelected(SelectionEvent e) {
														// Writes the chosen shop category path into the
														// matching grid row through setCategorySave.
														setCategorySave();   
													}
													
													@Override
													public void widgetDefaultSelected(SelectionEvent e) {
														
														
													}
												});
										
						new Label(composite_shopCategoryMapping1, SWT.NONE);
							
								new Label(composite_shopCategoryMapping1, SWT.NONE);
		
										new Label(composite_shopCategoryMapping1, SWT.NONE);
	}

	
	
	/**
	 * 상품등록 옵션설정탭
	 */
	private void createOptionDialogArea() {

		// Builds the required-option tab: none/use radios, a hidden group with option type and
		// value fields, combination and extract buttons, and the option grid that okPressed reads
		// on save.
		TabItem tabItem_option = new TabItem(tabFolder, SWT.NONE);
		tabItem_option.setText("필수옵션");

		Composite composite_option = new Composite(tabFolder, SWT.NONE);
		tabItem_option.setControl(composite_option);
		composite_option.setLayout(new GridLayout(1, false));

		Label label_noti = new Label(composite_option, SWT.NONE);
		label_noti.setText("＊국내 마켓 필수옵션 설정과 글로벌 마켓 필수옵션 등록 방식이 달라 국내/해외 구분하여 tab별로 설정해 주셔야 합니다.");

		Label label_noti1 = new Label(composite_option, SWT.NONE);
		label_noti1.setText("＊나라별 설정되는 기본언어, 판매 금액 통화가 다르오니 꼭 확인해 주시기 바랍니다.");

		TabFolder tabFolder_basicOption = new TabFolder(composite_option, SWT.NONE);
		tabFolder_basicOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem_basicOption = new TabItem(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setText("기본옵션");

		Composite composite_basicOption = new Composite(tabFolder_basicOption, SWT.NONE);
		tabItem_basicOption.setControl(composite_basicOption);
		// Five columns. The empty labels between the radios only space them out.
		composite_basicOption.setLayout(new GridLayout(5, false));

		Label label_optionType = new Label(composite_basicOption, SWT.NONE);
		label_optionType.setText("옵션타입");
		new Label(composite_basicOption, SWT.NONE);

		btn_noneOption = new Button(composite_basicOption, SWT.RADIO);
		btn_noneOption.setText("없음");
		new Label(composite_basicOption, SWT.NONE);
		btn_noneOption.setEnabled(true);
		// "None" starts selected, and okPressed skips all option saving while it stays selected.
		btn_noneOption.setSelection(true);
		btn_noneOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// asyncExec runs optionDisplay after the current event has been handled, so the
				// radio states it reads are the final ones for this click.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optionDisplay();
					}
				});
			}
		});

		btn_useOption = new Button(composite_basicOption, SWT.RADIO);
		btn_useOption.setText("있음");
		btn_useOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						optionDisplay();
					}
				});
			}
		});

		// Hidden until optionDisplay sees the "use" radio selected.
		group_useOption = new Group(composite_basicOption, SWT.NONE);
		group_useOption.setLayout(new GridLayout(3, false));
		group_useOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1));
		group_useOption.setVisible(false);

		btn_selectType = new Button(group_useOption, SWT.CHECK);
		btn_selectType.setText("선택형");

		btn_combinationType = new Button(group_useOption, SWT.RADIO);
		btn_combinationType.setText("조합형");

		btn_independentType = new Button(group_useOption, SWT.RADIO);
		btn_independentType.setText("독립형");

		Label label_noti2 = new Label(group_useOption, SWT.NONE);
		label_noti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti2.setText("하단의 옵션 기준에 맞지 않는 경우는 <구매자 입력형> 옵션으로 사용하시기 바랍니다.");

		Label label_noti3 = new Label(group_useOption, SWT.NONE);
		label_noti3.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti3.setText("다음의 기호는 입력이 불가능합니다 (=,엔터)");

		Label label_noti4 = new Label(group_useOption, SWT.NONE);
		label_noti4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti4.setText("＊일부 쇼핑몰의 경우 옵션타입이 타입2 까지만 등록 가능하오니, 옵션 설정시 주의하여 주시기 바랍니다.");

		Label label_noti5 = new Label(group_useOption, SWT.NONE);
		label_noti5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti5.setText("＊상품등록 시, 옵션의 재고 수량이 0이하 이거나 [품절] 인 경우는 제외등록 되며,");

		Label label_noti6 = new Label(group_useOption, SWT.NONE);
		label_noti6.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti6.setText("＊상품수정 시에는 판매중인 옵션이 품절 처리 됩니다. (단, 옵션별 재고관리 기능이 제공되지 않는 쇼핑몰은 반영되지 않습니다.)");

		Label label_noti7 = new Label(group_useOption, SWT.NONE);
		label_noti7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_noti7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti7.setText("＊상기 내용은 사이트의 특성에 따라 적용되지 않을 수 있으니 이용에 참고해 주시기 바랍니다.");

		Label label_noti8 = new Label(group_useOption, SWT.NONE);
		label_noti8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		label_noti8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti8.setText("＊일부 쇼핑몰의 경우 해당 쇼핑몰 상품등록 정책에 따라 옵션 가격이 반영되지 않을 수 있습니다.");

		Label label_noti9 = new Label(group_useOption, SWT.NONE);
		label_noti9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_noti9.setText("＊ESM+(옥션,G마켓)는 세트정보의 옵션 재고수량 관리에 따라 '재고관리 사용함' 으로 설정하셔야만 옵션 별 품절이 가능합니다.");

		Label label_contour = new Label(group_useOption, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_contour = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_label_contour.widthHint = 732;
		label_contour.setLayoutData(gd_label_contour);

		Composite composite_textOption = new Composite(group_useOption, SWT.NONE);
		composite_textOption.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_textOption.setLayout(new GridLayout(2, false));

		label_optType = new Label(composite_textOption, SWT.NONE);
		label_optType.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optType.setText("옵션타입");

		label_optName = new Label(composite_textOption, SWT.NONE);
		label_optName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_optName.setText("옵션명");

		// Each type field holds one header name, and each value field holds comma-separated
		// values, for example "Red,Blue".
		txt_optType1 = new Text(composite_textOption, SWT.BORDER);
		txt_optType1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName1 = new Text(composite_textOption, SWT.BORDER);
		txt_optName1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType2 = new Text(composite_textOption, SWT.BORDER);
		txt_optType2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName2 = new Text(composite_textOption, SWT.BORDER);
		txt_optName2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optType3 = new Text(composite_textOption, SWT.BORDER);
		txt_optType3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_optName3 = new Text(composite_textOption, SWT.BORDER);
		txt_optName3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Builds every combination of the typed values into the grid.
		btn_combinationReg = new Button(composite_textOption, SWT.NONE);
		btn_combinationReg.setText("옵션 조합 등록");
		btn_combinationReg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표하.png"));
		btn_combinationReg.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				regCombinationOption();
			}
		});

		// Copies the grid headers and distinct values back into the text fields.
		btn_optExtract = new Button(composite_textOption, SWT.NONE);
		btn_optExtract.setText("현재 옵션 추출");
		btn_optExtract.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표상.png"));
		btn_optExtract.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				extractOption();
			}
		});
		
		Composite composite_optionInfo = new Composite(composite_textOption, SWT.NONE);
		composite_optionInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		composite_optionInfo.setLayout(new GridLayout(3, false));

		btn_allSelect = new Button(composite_optionInfo, SWT.NONE);
		btn_allSelect.setText("전체선택");
		btn_allSelect.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btn_allSelect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checks every row through setAllSelect.
				setAllSelect();
			}
		});

		btn_add = new Button(composite_optionInfo, SWT.NONE);
		btn_add.setText("추가");
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_add.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// Unlike the additional-option button, this kind of row is accepted without a
				// saved imsiSaveCode.
				setAddOptionRow("필수옵션");
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		btn_delete = new Button(composite_optionInfo, SWT.NONE);
		btn_delete.setText("삭제");
		btn_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeleteOptionRow();
			}
		});

		// Option grid. Column indexes are 0 select, 1 to 3 option values, 4 extra amount, 5
		// quantity, 6 extra weight, 7 sold-out, 8 barcode and 9 user code. okPressed and
		// getStringOption read them by these numbers.
		gridTableViewer_option = new GridTableViewer(composite_optionInfo, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		grid_option = gridTableViewer_option.getGrid();
		GridData gd_grid_option = new GridData(SWT.LEFT, SWT.CENTER, false, true, 3, 1);
		gd_grid_option.heightHint = 500;
		gd_grid_option.widthHint = 1160;
		grid_option.setLayoutData(gd_grid_option);
		grid_option.setHeaderVisible(true);
		grid_option.setRowHeaderVisible(true);
		grid_option.setTouchEnabled(true);
		grid_option.setVisibleLinesColumnPack(true);
		grid_option.setCellSelectionEnabled(true);

		// Check column read by the select-all and delete handlers through getChecked.
		gridColumn_select = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_select.setAlignment(SWT.CENTER);
		gridColumn_select.setWordWrap(true);
		gridColumn_select.setHeaderWordWrap(true);
		gridColumn_select.setText("선택");
		gridColumn_select.setWidth(50);
		gridColumn_select.setCheckable(true);

		// Default header "타입1". regCombinationOption renames it, and okPressed and getStringOption
		// compare the header text with this default to tell how many option levels are in use.
		gridColumn_type1 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type1.setAlignment(SWT.CENTER);
		gridColumn_type1.setWordWrap(true);
		gridColumn_type1.setHeaderWordWrap(true);
		gridColumn_type1.setText("타입1");
		gridColumn_type1.setWidth(160);

		gridColumn_type2 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type2.setAlignment(SWT.CENTER);
		gridColumn_type2.setWordWrap(true);
		gridColumn_type2.setHeaderWordWrap(true);
		gridColumn_type2.setText("타입2");
		gridColumn_type2.setWidth(160);

		gridColumn_type3 = new GridColumn(grid_option, SWT.NONE);
		gridColumn_type3.setAlignment(SWT.CENTER);
		gridColumn_type3.setWordWrap(true);
		gridColumn_type3.setHeaderWordWrap(true);
		gridColumn_type3.setText("타입3");
		gridColumn_type3.setWidth(160);

		gridColumn_addAmt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_addAmt.setAlignment(SWT.CENTER);
		gridColumn_addAmt.setWordWrap(true);
		gridColumn_addAmt.setHeaderWordWrap(true);
		gridColumn_addAmt.setText("추가금액");
		gridColumn_addAmt.setWidth(80);

		gridColumn_saleQty = new GridColumn(grid_option, SWT.NONE);
		gridColumn_saleQty.setAlignment(SWT.CENTER);
		gridColumn_saleQty.setWordWrap(true);
		gridColumn_saleQty.setHeaderWordWrap(true);
		gridColumn_saleQty.setText("판매수량");
		gridColumn_saleQty.setWidth(80);

		gridColumn_extraWgt = new GridColumn(grid_option, SWT.NONE);
		gridColumn_extraWgt.setAlignment(SWT.CENTER);
		gridColumn_extraWgt.setWordWrap(true);
		gridColumn_extraWgt.setHeaderWordWrap(true);
		gridColumn_extraWgt.setText("추가무게(g)");
		gridColumn_extraWgt.setWidth(80);

		gridColumn_soldout = new GridColumn(grid_option, SWT.CHECK);
		gridColumn_soldout.setAlignment(SWT.CENTER);
		gridColumn_soldout.setWordWrap(true);
		gridColumn_soldout.setHeaderWordWrap(true);
		gridColumn_soldout.setText("품절");
		gridColumn_soldout.setWidth(60);

		gridColumn_barcode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_barcode.setAlignment(SWT.CENTER);
		gridColumn_barcode.setWordWrap(true);
		gridColumn_barcode.setHeaderWordWrap(true);
		gridColumn_barcode.setText("바코드");
		gridColumn_barcode.setWidth(130);
		
		gridColumn_userCode = new GridColumn(grid_option, SWT.NONE);
		gridColumn_userCode.setAlignment(SWT.CENTER);
		gridColumn_userCode.setWordWrap(true);
		gridColumn_userCode.setHeaderWordWrap(true);
		gridColumn_userCode.setText("유저관리코드");
		gridColumn_userCode.setWidth(200);

	}

	/**
	 * Builds the description tab: a tree of shop accounts on the left and six description sub-tabs
	 * on the right, each with editor radios, image upload, temporary save and a
	 * browser/editor/HTML folder. Saved texts go into descSaveMap under the selected tree item.
	 */
	private void createDetailDialogArea() {
		tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setText("상세설명");
		
		Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setControl(composite_requiredDesc);
		composite_requiredDesc.setLayout(new GridLayout(5, false));
		
		Composite composite_requiredDescNoti = new Composite(composite_requiredDesc, SWT.NONE);
		composite_requiredDescNoti.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_requiredDescNoti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		composite_requiredDescNoti.setLayout(new GridLayout(5, false));
		
		Label label_requiredDescNoti1 = new Label(composite_requiredDescNoti, SWT.NONE);
		label_requiredDescNoti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_requiredDescNoti1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_requiredDescNoti1.setText("- 상품 상세설명은 상세설명(필수), 추가상세설명, 광고/홍보 3가지의 항목으로 구분되어 등록 가능합니다." );
		
		Label label_requiredDescNoti2 = new Label(composite_requiredDescNoti, SWT.NONE);
		label_requiredDescNoti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_requiredDescNoti2.setText("- ESM의 경우 (신)상세설명 사용 시 각 항목에 맞게 등록되며, 타 쇼핑몰의 경우 3개의 상세설명이 조합되어 등록됩니다.");
		label_requiredDescNoti2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_requiredDescNoti3 = new Label(composite_requiredDescNoti, SWT.NONE);
		label_requiredDescNoti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_requiredDescNoti3.setText("- 상품 상세설명은 상세설명(필수) 항목만 입력하여도 정상적으로 등록됩니다.");
		label_requiredDescNoti3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_shopTree = new Composite(composite_requiredDesc, SWT.NONE);
		GridData gd_composite_shopTree = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_shopTree.widthHint = 180;
		composite_shopTree.setLayoutData(gd_composite_shopTree);
		composite_shopTree.setLayout(new GridLayout(1, false));
		
		// Shop tree filled by setMenuTree. Selecting an item stores it in selectItem and loads
		// that account's saved texts into all six tabs.
		tree_shopTree = new Tree(composite_shopTree, SWT.BORDER);
		tree_shopTree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tree_shopTree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
		tree_shopTree.setHeaderVisible(true);
		
		tree_shopTree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectItem = (TreeItem)e.item;
				processCommand(false, selectItem, null);
			}
		});
		// Only this column is visible. The seven zero-width columns hold the hidden command, shop
		// code, shop name, sequence and id values that processCommand reads with getText(index).
		TreeColumn treeColumn_header = new TreeColumn(tree_shopTree, SWT.NONE);
		treeColumn_header.setWidth(168);
		treeColumn_header.setText("쇼핑몰 별 상세설명");
		
		TreeColumn column2 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column2.setWidth(0);
		
		TreeColumn column3 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column3.setWidth(0);
		
		TreeColumn column4 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column4.setWidth(0);
		
		TreeColumn column5 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column5.setWidth(0);
		
		TreeColumn column6 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column6.setWidth(0);
		
		TreeColumn column7 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column7.setWidth(0);
		
		TreeColumn column8 = new TreeColumn(tree_shopTree, SWT.CENTER);
		column8.setWidth(0);
		
		TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
		tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

		// 상세설명(필수)
		TabItem tabItem_detailDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setText("상세설명(필수)");
		
		Composite composite_detailDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_detailDesc.setControl(composite_detailDesc);
		composite_detailDesc.setLayout(new GridLayout(1, false));

		Composite composite_detailDesc_btnArea = new Composite(composite_detailDesc, SWT.NONE);
		composite_detailDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_detailDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_noUseEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_noUseEditor.setText("에디터 사용안함");
		// "No editor" starts selected, which matches the starting enabled states: upload disabled
		// and HTML text enabled.
		btn_noUseEditor.setSelection(true);
		btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});
		
		btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useEditor.setText("에디터 사용함");
		btn_useEditor.setSelection(false);
		btn_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});
		
		// Disabled until the editor radio is chosen. It asks for a file and appends an image tag
		// to detailDescImgList under key "BASIC".
		btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_imgUpload.setText("이미지 업로드");
		btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_imgUpload.setEnabled(false);
		btn_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "BASIC");

			}
		});
		
		btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_dtlDescSave.setText("상세설명(필수) 임시저장");
		btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// A tree item must have been selected first, because the save key comes from that
				// item's hidden columns.
				if (selectItem != null) {
					processCommand(true, selectItem, btn_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
		tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Refreshes the preview when the tab changes. When the HTML tab is chosen, the
				// preview's current HTML is then copied into the text field.
				viewBrowserEditor(tabItem, btn_noUseEditor, browser, text_html, editor, detailDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_html.setText(browser.getText());
				}
			}
		});
		
		TabItem tabItem_browser = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_browser.setText("상세설명");
		
		Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_browser.setControl(composite_parentBrowser);
		composite_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_browser.setExpandHorizontal(true);
		scrolledComposite_browser.setExpandVertical(true);
		
		Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
		scrolledComposite_browser.setContent(composite_childBrowser);
		scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_childBrowser.setLayout(new GridLayout(1, false));
		
		// Preview browser. viewBrowserEditor fills it, and processCommand reloads it from
		// descSaveMap.
		browser = new Browser(composite_childBrowser, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_editor = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_editor.setText("에디터");
		
		Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_editor.setControl(composite_editor);
		composite_editor.setLayout(new GridLayout(1, false));
		
		editor = new RichTextEditor(composite_editor);
		editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// GridDataFactory replaces the GridData set just above with a filling, grabbing layout and
		// a height hint of 100.
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(editor);
		
		TabItem tabItem_html = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_html.setText("HTML");
		
		Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_html.setControl(composite_html);
		composite_html.setLayout(new GridLayout(1, false));
		
		text_html = new Text(composite_html, SWT.BORDER);
		text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 추가상세설명
		TabItem tabItem_addDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		// The additional description tab repeats the required tab's layout, with the "ADD" upload
		// key and addDescImgList.
		tabItem_addDesc.setText("추가 상세설명");
		
		Composite composite_addDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_addDesc.setControl(composite_addDesc);
		composite_addDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_addDesc_btnArea = new Composite(composite_addDesc, SWT.NONE);
		composite_addDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_addDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_addDesc_noUseEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
		btn_addDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_addDesc_noUseEditor.setText("에디터 사용안함");
		btn_addDesc_noUseEditor.setSelection(true);
		btn_addDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddEditorEnable();
			}
		});
		
		btn_addDesc_useEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
		btn_addDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_addDesc_useEditor.setText("에디터 사용함");
		btn_addDesc_useEditor.setSelection(false);
		btn_addDesc_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddEditorEnable();
			}
		});
		
		btn_addDesc_imgUpload = new Button(composite_addDesc_btnArea, SWT.NONE);
		btn_addDesc_imgUpload.setText("이미지 업로드");
		btn_addDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_addDesc_imgUpload.setEnabled(false);
		btn_addDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				// Uploads under key "ADD" into addDescImgList.
				setImgUpload(imgDir, "ADD");
			}
		});
		
		btn_addDesc_dtlDescSave = new Button(composite_addDesc_btnArea, SWT.NONE);
		btn_addDesc_dtlDescSave.setText("추가 상세설명 임시저장");
		btn_addDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_addDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					processCommand(true, selectItem, btn_addDesc_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_addDesc_editor = new TabFolder(composite_addDesc, SWT.NONE);
		tabFolder_addDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_addDesc_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Same tab handling as the required tab, using the additional-description widgets.
				viewBrowserEditor(tabItem, btn_addDesc_noUseEditor, addDesc_browser, text_addHtml, addDesc_editor, addDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_addHtml.setText(addDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_addDesc_browser = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_browser.setText("상세설명");
		
		Composite composite_addDesc_parentBrowser = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_browser.setControl(composite_addDesc_parentBrowser);
		composite_addDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_addDesc_browser = new ScrolledComposite(composite_addDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_addDesc_browser.setExpandHorizontal(true);
		scrolledComposite_addDesc_browser.setExpandVertical(true);
		
		Composite composite_addDesc_childBrowser = new Composite(scrolledComposite_addDesc_browser, SWT.NONE);
		scrolledComposite_addDesc_browser.setContent(composite_addDesc_childBrowser);
		scrolledComposite_addDesc_browser.setMinSize(composite_addDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_addDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		addDesc_browser = new Browser(composite_addDesc_childBrowser, SWT.NONE);
		addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_addDesc_editor = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_editor.setText("에디터");
		
		Composite composite_addDesc_editor = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_editor.setControl(composite_addDesc_editor);
		composite_addDesc_editor.setLayout(new GridLayout(1, false));
		
		addDesc_editor = new RichTextEditor(composite_addDesc_editor);
		addDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(addDesc_editor);
		
		TabItem tabItem_addDesc_html = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_html.setText("HTML");
		
		Composite composite_addDesc_html = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_html.setControl(composite_addDesc_html);
		composite_addDesc_html.setLayout(new GridLayout(1, false));
		
		text_addHtml = new Text(composite_addDesc_html, SWT.BORDER);
		text_addHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 광고 / 홍보
		TabItem tabItem_prmtDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		// Promotion tab, the same layout with upload key "PRMT" and prmtDescImgList.
		tabItem_prmtDesc.setText("광고/홍보 상세설명");
		
		Composite composite_prmtDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_prmtDesc.setControl(composite_prmtDesc);
		composite_prmtDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_prmtDesc_btnArea = new Composite(composite_prmtDesc, SWT.NONE);
		composite_prmtDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_prmtDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_prmtDesc_noUseEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
		btn_prmtDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_prmtDesc_noUseEditor.setText("에디터 사용안함");
		btn_prmtDesc_noUseEditor.setSelection(true);
		btn_prmtDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPrmtEditorEnable();
			}
		});
		
		btn_prmtDesc_useEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
		btn_prmtDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_prmtDesc_useEditor.setText("에디터 사용함");
		btn_prmtDesc_useEditor.setSelection(false);
		btn_prmtDesc_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPrmtEditorEnable();
			}
		});
		
		btn_prmtDesc_imgUpload = new Button(composite_prmtDesc_btnArea, SWT.NONE);
		btn_prmtDesc_imgUpload.setText("이미지 업로드");
		btn_prmtDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_prmtDesc_imgUpload.setEnabled(false);
		btn_prmtDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "PRMT");
			}
		});
		
		btn_prmtDesc_dtlDescSave = new Button(composite_prmtDesc_btnArea, SWT.NONE);
		btn_prmtDesc_dtlDescSave.setText("광고/홍보 상세설명 임시저장");
		btn_prmtDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_prmtDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					processCommand(true, selectItem, btn_prmtDesc_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_prmtDesc_editor = new TabFolder(composite_prmtDesc, SWT.NONE);
		tabFolder_prmtDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_prmtDesc_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				viewBrowserEditor(tabItem, btn_prmtDesc_noUseEditor, prmtDesc_browser, text_prmtHtml, prmtDesc_editor, prmtDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_prmtHtml.setText(prmtDesc_browser.getText());
				}
			}
		});

		TabItem tabItem_prmtDesc_browser = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_browser.setText("상세설명");
		
		Composite composite_prmtDesc_parentBrowser = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_browser.setControl(composite_prmtDesc_parentBrowser);
		composite_prmtDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_prmtDesc_browser = new ScrolledComposite(composite_prmtDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_prmtDesc_browser.setExpandHorizontal(true);
		scrolledComposite_prmtDesc_browser.setExpandVertical(true);
		
		Composite composite_prmtDesc_childBrowser = new Composite(scrolledComposite_prmtDesc_browser, SWT.NONE);
		scrolledComposite_prmtDesc_browser.setContent(composite_prmtDesc_childBrowser);
		scrolledComposite_prmtDesc_browser.setMinSize(composite_prmtDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_prmtDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		prmtDesc_browser = new Browser(composite_prmtDesc_childBrowser, SWT.NONE);
		prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_prmtDesc_editor = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_editor.setText("에디터");
		
		Composite composite_prmtDesc_editor = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_editor.setControl(composite_prmtDesc_editor);
		composite_prmtDesc_editor.setLayout(new GridLayout(1, false));
		
		prmtDesc_editor = new RichTextEditor(composite_prmtDesc_editor);
		prmtDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(prmtDesc_editor);
		
		TabItem tabItem_prmtDesc_html = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_html.setText("HTML");
		
		Composite composite_prmtDesc_html = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_html.setControl(composite_prmtDesc_html);
		composite_prmtDesc_html.setLayout(new GridLayout(1, false));
		
		text_prmtHtml = new Text(composite_prmtDesc_html, SWT.BORDER);
		text_prmtHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 영어 상세설명
		TabItem tabItem_engDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		// English tab, the same layout with upload key "ENG" and engDescImgList.
		tabItem_engDesc.setText("영어 상세설명");
		
		Composite composite_engDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_engDesc.setControl(composite_engDesc);
		composite_engDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_engDesc_btnArea = new Composite(composite_engDesc, SWT.NONE);
		composite_engDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_engDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_engDesc_noUseEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
		btn_engDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_engDesc_noUseEditor.setText("에디터 사용안함");
		btn_engDesc_noUseEditor.setSelection(true);
		btn_engDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEngEditorEnable();
			}
		});
		
		btn_engDesc_useEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
		btn_engDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_engDesc_useEditor.setText("에디터 사용함");
		btn_engDesc_useEditor.setSelection(false);
		btn_engDesc_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEngEditorEnable();
			}
		});
		
		btn_engDesc_imgUpload = new Button(composite_engDesc_btnArea, SWT.NONE);
		btn_engDesc_imgUpload.setText("이미지 업로드");
		btn_engDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_engDesc_imgUpload.setEnabled(false);
		btn_engDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "ENG");
			}
		});
		
		btn_engDesc_dtlDescSave = new Button(composite_engDesc_btnArea, SWT.NONE);
		btn_engDesc_dtlDescSave.setText("영어 상세설명 임시저장");
		btn_engDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_engDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					processCommand(true, selectItem, btn_engDesc_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_engDesc_editor = new TabFolder(composite_engDesc, SWT.NONE);
		tabFolder_engDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_engDesc_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				viewBrowserEditor(tabItem, btn_engDesc_noUseEditor, engDesc_browser, text_engHtml, engDesc_editor, engDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_engHtml.setText(engDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_engDesc_browser = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_browser.setText("상세설명");

		Composite composite_engDesc_parentBrowser = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_browser.setControl(composite_engDesc_parentBrowser);
		composite_engDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_engDesc_browser = new ScrolledComposite(composite_engDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_engDesc_browser.setExpandHorizontal(true);
		scrolledComposite_engDesc_browser.setExpandVertical(true);
		
		Composite composite_engDesc_childBrowser = new Composite(scrolledComposite_engDesc_browser, SWT.NONE);
		scrolledComposite_engDesc_browser.setContent(composite_engDesc_childBrowser);
		scrolledComposite_engDesc_browser.setMinSize(composite_engDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_engDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		engDesc_browser = new Browser(composite_engDesc_childBrowser, SWT.NONE);
		engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_engDesc_editor = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_editor.setText("에디터");
		
		Composite composite_engDesc_editor = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_editor.setControl(composite_engDesc_editor);
		composite_engDesc_editor.setLayout(new GridLayout(1, false));
		
		engDesc_editor = new RichTextEditor(composite_engDesc_editor);
		engDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(engDesc_editor);
		
		TabItem tabItem_engDesc_html = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_html.setText("HTML");
		
		Composite composite_engDesc_html = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_html.setControl(composite_engDesc_html);
		composite_engDesc_html.setLayout(new GridLayout(1, false));
		
		text_engHtml = new Text(composite_engDesc_html, SWT.BORDER);
		text_engHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 중국어 상세설명
		TabItem tabItem_chiDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		// Chinese tab, the same layout with upload key "CHI" and chiDescImgList.
		tabItem_chiDesc.setText("중국어 상세설명");
		
		Composite composite_chiDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_chiDesc.setControl(composite_chiDesc);
		composite_chiDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_chiDesc_btnArea = new Composite(composite_chiDesc, SWT.NONE);
		composite_chiDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_chiDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_chiDesc_noUseEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
		btn_chiDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_chiDesc_noUseEditor.setText("에디터 사용안함");
		btn_chiDesc_noUseEditor.setSelection(true);
		btn_chiDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setChiEditorEnable();
			}
		});
		
		btn_chiDesc_useEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
		btn_chiDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_chiDesc_useEditor.setText("에디터 사용함");
		btn_chiDesc_useEditor.setSelection(false);
		btn_chiDesc_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setChiEditorEnable();
			}
		});
		
		btn_chiDesc_imgUpload = new Button(composite_chiDesc_btnArea, SWT.NONE);
		btn_chiDesc_imgUpload.setText("이미지 업로드");
		btn_chiDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_chiDesc_imgUpload.setEnabled(false);
		btn_chiDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "CHI");
			}
		});
		
		btn_chiDesc_dtlDescSave = new Button(composite_chiDesc_btnArea, SWT.NONE);
		btn_chiDesc_dtlDescSave.setText("중국어 상세설명 임시저장");
		btn_chiDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_chiDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					processCommand(true, selectItem, btn_chiDesc_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_chiDesc_editor = new TabFolder(composite_chiDesc, SWT.NONE);
		tabFolder_chiDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_chiDesc_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				viewBrowserEditor(tabItem, btn_chiDesc_noUseEditor, chiDesc_browser, text_chiHtml, chiDesc_editor, chiDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_chiHtml.setText(chiDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_chiDesc_browser = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_browser.setText("상세설명");
		
		Composite composite_chiDesc_parentBrowser = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_browser.setControl(composite_chiDesc_parentBrowser);
		composite_chiDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_chiDesc_browser = new ScrolledComposite(composite_chiDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_chiDesc_browser.setExpandHorizontal(true);
		scrolledComposite_chiDesc_browser.setExpandVertical(true);
		
		Composite composite_chiDesc_childBrowser = new Composite(scrolledComposite_chiDesc_browser, SWT.NONE);
		scrolledComposite_chiDesc_browser.setContent(composite_chiDesc_childBrowser);
		scrolledComposite_chiDesc_browser.setMinSize(composite_chiDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_chiDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		chiDesc_browser = new Browser(composite_chiDesc_childBrowser, SWT.NONE);
		chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_chiDesc_editor = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_editor.setText("에디터");
		
		Composite composite_chiDesc_editor = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_editor.setControl(composite_chiDesc_editor);
		composite_chiDesc_editor.setLayout(new GridLayout(1, false));
		
		chiDesc_editor = new RichTextEditor(composite_chiDesc_editor);
		chiDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(chiDesc_editor);
		
		TabItem tabItem_chiDesc_html = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_html.setText("HTML");
		
		Composite composite_chiDesc_html = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_html.setControl(composite_chiDesc_html);
		composite_chiDesc_html.setLayout(new GridLayout(1, false));
		
		text_chiHtml = new Text(composite_chiDesc_html, SWT.BORDER);
		text_chiHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 일본어 상세설명
		TabItem tabItem_japDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		// Japanese tab, the same layout with upload key "JAP" and japDescImgList.
		tabItem_japDesc.setText("일본어 상세설명");
		
		Composite composite_japDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_japDesc.setControl(composite_japDesc);
		composite_japDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_japDesc_btnArea = new Composite(composite_japDesc, SWT.NONE);
		composite_japDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_japDesc_btnArea.setLayout(new GridLayout(4, false));
		
		btn_japDesc_noUseEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
		btn_japDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_japDesc_noUseEditor.setText("에디터 사용안함");
		btn_japDesc_noUseEditor.setSelection(true);
		btn_japDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJapEditorEnable();
			}
		});
		
		btn_japDesc_useEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
		btn_japDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_japDesc_useEditor.setText("에디터 사용함");
		btn_japDesc_useEditor.setSelection(false);
		btn_japDesc_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJapEditorEnable();
			}
		});
		
		btn_japDesc_imgUpload = new Button(composite_japDesc_btnArea, SWT.NONE);
		btn_japDesc_imgUpload.setText("이미지 업로드");
		btn_japDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_japDesc_imgUpload.setEnabled(false);
		btn_japDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "JAP");
			}
		});
		
		btn_japDesc_dtlDescSave = new Button(composite_japDesc_btnArea, SWT.NONE);
		btn_japDesc_dtlDescSave.setText("일본어 상세설명 임시저장");
		btn_japDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_japDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					processCommand(true, selectItem, btn_japDesc_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_japDesc_editor = new TabFolder(composite_japDesc, SWT.NONE);
		tabFolder_japDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_japDesc_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				viewBrowserEditor(tabItem, btn_japDesc_noUseEditor, japDesc_browser, text_japHtml, japDesc_editor, japDescImgList);
				if(tabItem.getText().equals("HTML")) {
					text_japHtml.setText(japDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_japDesc_browser = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_browser.setText("상세설명");
		
		Composite composite_japDesc_parentBrowser = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_browser.setControl(composite_japDesc_parentBrowser);
		composite_japDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_japDesc_browser = new ScrolledComposite(composite_japDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_japDesc_browser.setExpandHorizontal(true);
		scrolledComposite_japDesc_browser.setExpandVertical(true);
		
		Composite composite_japDesc_childBrowser = new Composite(scrolledComposite_japDesc_browser, SWT.NONE);
		scrolledComposite_japDesc_browser.setContent(composite_japDesc_childBrowser);
		scrolledComposite_japDesc_browser.setMinSize(composite_japDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_japDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		japDesc_browser = new Browser(composite_japDesc_childBrowser, SWT.NONE);
		japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_japDesc_editor = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_editor.setText("에디터");
		
		Composite composite_japDesc_editor = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_editor.setControl(composite_japDesc_editor);
		composite_japDesc_editor.setLayout(new GridLayout(1, false));
		
		japDesc_editor = new RichTextEditor(composite_japDesc_editor);
		japDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(japDesc_editor);
		
		TabItem tabItem_japDesc_html = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_html.setText("HTML");
		
		Composite composite_japDesc_html = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_html.setControl(composite_japDesc_html);
		composite_japDesc_html.setLayout(new GridLayout(1, false));
		
		text_japHtml = new Text(composite_japDesc_html, SWT.BORDER);
		text_japHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}
	
	
	/**
	 * 인증정보를 생성한다.
	 */
	private void createCertificateDialogArea(){		
		/* 인증정보 화면 구성 */
		TabItem tabItem_certInfo;						
		// Builds the certification tab: three radios choose the reporting mode, and only the third
		// enables the type, exemption, agency, number, model, company and date inputs that
		// okPressed saves.
		tabItem_certInfo = new TabItem(tabFolder, SWT.NONE);								
		tabItem_certInfo.setText("인증정보");			
		Composite composite_certInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_certInfo.setControl(composite_certInfo);				
		composite_certInfo.setLayout(new GridLayout(1, false));		
		
		
		Label	label_siteCertInfo = new Label(composite_certInfo, SWT.NONE);
		label_siteCertInfo.setText("사이트별 인증정보 입력"+"\n\n");
		label_siteCertInfo.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
	
		/* 인증정보 상단분리 */
		Composite composite_certInfo2 = new Composite(composite_certInfo, SWT.NONE);
		composite_certInfo2.setLayout(new GridLayout(5, false));		
		GridData gd_composite_certInfo2 = new GridData(SWT.LEFT, SWT.FILL, false, false,1, 1);		
		gd_composite_certInfo2.heightHint = 50;
		composite_certInfo2.setLayoutData(gd_composite_certInfo2);	
		
		Label label_certInfo = new Label(composite_certInfo2, SWT.NONE);
		label_certInfo.setText("인증정보");	
		
		new Label(composite_certInfo2, SWT.NONE);
		
		/* 신고대상 아님 */
		btn_nonReportProduct = new Button(composite_certInfo2, SWT.RADIO);
		// Starts selected, so okPressed saves cert type "0" and empty certificate fields unless
		// another radio is chosen.
		btn_nonReportProduct.setText("신고대상 아님");	
		btn_nonReportProduct.setSelection(true);					
		btn_nonReportProduct.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCertInfoEnableF();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
		});
		
		/* 상세설명 내 등록 */
		btn_dtlDescriptReg = new Button(composite_certInfo2, SWT.RADIO);
		btn_dtlDescriptReg.setText("상세설명 내 등록");
		btn_dtlDescriptReg.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The in-description option also keeps the inputs disabled and clears the dates;
				// okPressed saves cert type "2" for it.
				setCertInfoEnableF();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
				
		/* 신고대상 */				
		btn_reportProduct = new Button(composite_certInfo2, SWT.RADIO);
		btn_reportProduct.setText("신고대상");		
		btn_reportProduct.addSelectionListener(new SelectionListener() {			
			@Override
			public void widgetSelected(SelectionEvent e) {				
				// Only this mode enables the inputs; okPressed then saves cert type "1" and copies
				// the field values.
				setCertInfoEnableT();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {				
			}
		});						
				
		Label label_contour = new Label(composite_certInfo, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_contour.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
		
		Composite composite_certCnts = new Composite(composite_certInfo, SWT.NONE);
		composite_certCnts.setLayout(new GridLayout(8, false));
		composite_certCnts.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label label_certType = new Label(composite_certCnts, SWT.NONE);
		GridData gd_lblNewLabel_certType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_certType.heightHint = 50;
		gd_lblNewLabel_certType.widthHint = 100;
		label_certType.setLayoutData(gd_lblNewLabel_certType);
		label_certType.setText("인증유형");		
		
		/* 인증유형 combo box */
		this.cb_certTypeKinds = new Combo(composite_certCnts, SWT.NONE);		
		GridData gd_cb_certTypeKinds = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_cb_certTypeKinds.widthHint = 200;
		cb_certTypeKinds.setLayoutData(gd_cb_certTypeKinds);	
		cb_certTypeKinds.setEnabled(false);
		
		// Display names with codes "1" to "45" (no "12"). okPressed saves the selection value of
		// this combo as the certificate field.
		List<SCodeItem> certList = new ArrayList<SCodeItem>();
		certList.add(new SCodeItem("국가통합인증(KC마크)", "1"));
		certList.add(new SCodeItem("공산품 안전인증(KPS)", "2"));
		certList.add(new SCodeItem("전기용품안전인증(KCC)", "3"));
		certList.add(new SCodeItem("공산품 자율안전확인(KPS)", "4"));
		certList.add(new SCodeItem("전기용품자율안전확인(KCC)", "5"));
		certList.add(new SCodeItem("방송통신기기 인증(MIC)", "6"));
		certList.add(new SCodeItem("친환경인증 - 유기농산물", "7"));
		certList.add(new SCodeItem("친환경인증 - 무농약농산물", "8"));
		certList.add(new SCodeItem("친환경인증 - 저농약농산물", "9"));
		certList.add(new SCodeItem("우수농산물(GAP인증)", "10"));
		certList.add(new SCodeItem("친환경인증 - 유기축산물인증", "11"));
		certList.add(new SCodeItem("도축등명서", "13"));
		certList.add(new SCodeItem("HACCP(위해요소중점관리우수축산물)", "14"));
		certList.add(new SCodeItem("농산물이력추척", "15"));
		certList.add(new SCodeItem("친환경수산물", "16"));
		certList.add(new SCodeItem("수산물 품질인증", "17"));
		certList.add(new SCodeItem("수산특산물 품질인증", "18"));
		certList.add(new SCodeItem("가공식품 표준화인증(KS)", "19"));
		certList.add(new SCodeItem("유기가공식품인증", "20"));
		certList.add(new SCodeItem("등급판정확인서", "21"));
		certList.add(new SCodeItem("우수건강식품제조기준(GMP)인증", "22"));
		certList.add(new SCodeItem("건강기능식품인증", "23"));
		certList.add(new SCodeItem("의료기기광고사전심의", "24"));
		certList.add(new SCodeItem("건강기능식품 광고사전심의", "25"));
		certList.add(new SCodeItem("원산지증명", "26"));
		certList.add(new SCodeItem("해외안전인증서류", "27"));
		certList.add(new SCodeItem("수입신고필증", "28"));
		certList.add(new SCodeItem("형식승인", "29"));
		certList.add(new SCodeItem("형식검정 / 형식등록", "30"));
		certList.add(new SCodeItem("전자파적합등록", "31"));	
		certList.add(new SCodeItem("공산품 어린이 보호포장(KPS)", "32"));	
		certList.add(new SCodeItem("전통식품품질 인증", "33"));	
		certList.add(new SCodeItem("생활용품 공급자적합성", "34"));	
		certList.add(new SCodeItem("전기용품 공급자적합성", "35"));	
		certList.add(new SCodeItem("방송통신기기 적합등록", "36"));	
		certList.add(new SCodeItem("방송통신기기 잠정인증", "37"));	
		certList.add(new SCodeItem("수산전통식품품질인증", "38"));	
		certList.add(new SCodeItem("친환경수산가공품품질인증", "39"));					
		certList.add(new SCodeItem("어린제품 안전인증", "40"));	
		certList.add(new SCodeItem("어린이제품 안전확인", "41"));	
		certList.add(new SCodeItem("어린이제품 공급자적합성확인", "42"));	
		certList.add(new SCodeItem("위해우려제품 자가검사번호", "43"));
		certList.add(new SCodeItem("생활화학제품", "44"));	
		certList.add(new SCodeItem("살생물제품", "45"));	
				
		scb_certTypeKinds = new SCombo<String>(cb_certTypeKinds);	
		// Loads the list with "선택" as the placeholder entry.
		scb_certTypeKinds.setDataSource(certList, "선택");
		
		
		Label label_exemptionType = new Label(composite_certCnts, SWT.NONE);
		GridData gd_lblNewLabel_exemptionType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_exemptionType.heightHint = 50;
		gd_lblNewLabel_exemptionType.widthHint = 100;
		label_exemptionType.setLayoutData(gd_lblNewLabel_exemptionType);
		label_exemptionType.setText("면제유형");
		
		/* 면제유형 combo box */
		this.cb_exemptionType = new Combo(composite_certCnts, SWT.NONE);			
		GridData gd_combo_exemptionType = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_combo_exemptionType.widthHint = 200;
		cb_exemptionType.setLayoutData(gd_combo_exemptionType);
		cb_exemptionType.setEnabled(false);
		
		// Each exemption item uses its name as its value, so the saved exemption type is the
		// visible text.
		List<SCodeItem> exemptionList = new ArrayList<SCodeItem>();
		exemptionList.add(new SCodeItem("사용안함",  "사용안함"));
		exemptionList.add(new SCodeItem("안전기준 준수대상", "안전기준 준수대상"));
		exemptionList.add(new SCodeItem("구매대행 면제대상", "구매대행 면제대상"));
		exemptionList.add(new SCodeItem("병행수입 면제대상", "병행수입 면제대상"));
		
		scb_exemptionType = new SCombo<String>(cb_exemptionType);
		scb_exemptionType.setDataSource(exemptionList,  "선택");
		
		new Label(composite_certCnts, SWT.NONE);
		
		Label label_cert_agency = new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_agency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_agency.heightHint = 50;
		gd_label_cert_agency.widthHint = 100;
		label_cert_agency.setLayoutData(gd_label_cert_agency);
		label_cert_agency.setText("인증기관");
		
		txt_cert_agency = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_txt_cert_agency = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);
		gd_txt_cert_agency.widthHint = 215;		
		txt_cert_agency.setLayoutData(gd_txt_cert_agency);
		txt_cert_agency.setEnabled(false);
		
		Label label_certno= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_certno= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_certno.heightHint = 50;
		gd_label_certno.widthHint = 100;
		label_certno.setLayoutData(gd_label_certno);
		label_certno.setText("인증번호");
		
		txt_certno = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_txt_certno = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_txt_certno.widthHint = 215;		
		txt_certno.setLayoutData(gd_txt_certno);
		txt_certno.setEnabled(false);
		
		Button btn_add = new Button(composite_certCnts, SWT.NONE);
		GridData gd_btn_add = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_btn_add.heightHint = 25;
		btn_add.setLayoutData(gd_btn_add);
		btn_add.setText("추가");			
		btn_add.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_add.setEnabled(false);
						
		Label label_cert_model= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_model= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_model.heightHint = 50;
		gd_label_cert_model.widthHint = 100;
		label_cert_model.setLayoutData(gd_label_cert_model);
		label_cert_model.setText("인증모델");
		
		
		text_cert_model = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_22 = new GridData(SWT.LEFT, SWT.TOP, false, false, 4, 1);		
		gd_text_22.widthHint = 215;		
		text_cert_model.setLayoutData(gd_text_22);
		text_cert_model.setEnabled(false);
		
		
		Label label_cert_company= new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_company= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_company.heightHint = 50;
		gd_label_cert_company.widthHint = 100;
		label_cert_company.setLayoutData(gd_label_cert_company);
		label_cert_company.setText("인증상호");			
		
		
		text_cert_company = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);		
		gd_text_25.widthHint = 215;		
		text_cert_company.setLayoutData(gd_text_25);
				
		new Label(composite_certCnts, SWT.NONE);
		text_cert_company.setEnabled(false);
		
		Label label_cert_date = new Label(composite_certCnts, SWT.NONE);
		GridData gd_label_cert_date = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_cert_date.heightHint = 50;
		label_cert_date.setLayoutData(gd_label_cert_date);		
		label_cert_date.setText("인증일");				
		
		
		text_cert_date = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_text_9.widthHint = 80;		
		text_cert_date.setLayoutData(gd_text_9);		
		// Enabled state taken from flag, which starts false.
		text_cert_date.setEnabled(flag);
		text_cert_date.addMouseListener(new MouseAdapter() {
               
			 @Override
             public void mouseUp(MouseEvent e) {            	 				
            	// Mouse-up opens a CommonCalander bound to the certificate date field.
            	CommonCalander calander = new CommonCalander(text_cert_date);
            	calander.open();
            	
            }
			    
		});
	
		Label label_cert_exp_date = new Label(composite_certCnts, SWT.NONE);
		label_cert_exp_date.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		label_cert_exp_date.setText("~ 인증만료일");
		
		text_cert_exp_date = new Text(composite_certCnts, SWT.BORDER);
		GridData gd_text_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1);
		gd_text_10.widthHint = 80;
		text_cert_exp_date.setLayoutData(gd_text_10);
		text_cert_exp_date.setEnabled(false);	
		
		text_cert_exp_date.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander= new CommonCalander(text_cert_exp_date);
				calander.open();
			}
		});	
		
		new Label(composite_certCnts, SWT.NONE);
		new Label(composite_certCnts, SWT.NONE);
		new Label(composite_certCnts, SWT.NONE);
	
		/** 인증정보 하단 : 매칭될 인증 유형 표시 / 입력 참고 내용 **/
		this.composit_cert_type_noti = new Composite(composite_certInfo, SWT.NONE);	
		// Lower area: a line showing the matching type in red, then notes and two help links.
		this.composit_cert_type_noti.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));		
		this.composit_cert_type_noti.setLayout(new GridLayout(4, false));
		
		this.composite_cert_type = new Composite(composit_cert_type_noti, SWT.NONE);
		composite_cert_type.setLayout(new GridLayout(2, false));		
		composite_cert_type.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				
		Label label_cert_type = new Label(composite_cert_type, SWT.NONE);
		label_cert_type.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_cert_type.setText("※ 매칭될 인증 유형 ");
		
		this.label_space = new Label(composite_cert_type, SWT.NONE);
		GridData gd_label_space = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
		gd_label_space.widthHint = 439;
		label_space.setLayoutData(gd_label_space);
		label_space.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));		
		this.label_space.setText("");			
		
		/**입력 참고 내용 **/
	
		Label label_line = new Label(composit_cert_type_noti, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		Label cert_type_noti_det1 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det1.setText("· 인증유형을 설정하시면 각 쇼핑몰 입력될 인증 유형이 표시 됩니다.");		
		
		Label cert_type_noti_det2 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det2.setText("· 인증 유형에 사용안함을 선택시 인증정보가 입력이 되지 않고 등록됩니다.");
		
		Label cert_type_noti_det3 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det3.setText("· 상세설명 내 등록을 사용하실 경우 인증정보를 상세 설명 부분에 입력하여 주시기 바랍니다.");
		
		Label cert_type_noti_det4 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det4.setText("· 인증유형을 선택했을 시 각 쇼핑몰별 표시되는 부분에 인증유형이 나타나지 않으면 인증정보가 입력이 되지 않습니다.");
		
		Label cert_type_noti_det5 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det5.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det5.setText("· 옥션의 경우 인증기관의 내용은 적용되지 않으며 인증유형과 인증번호의 내용만 적용됩니다.");
		
		Label cert_type_noti_det6 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det6.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det6.setText("· G마켓의 경우 인증기관은 인증유형 선택시 ESM 상의 인증기관으로 자동설정되며 인증기관에 입력한 정보는 적용이 안됩니다.");
		
		Label cert_type_noti_det7 = new Label(composit_cert_type_noti, SWT.NONE);		
		cert_type_noti_det7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det7.setText(" (단, 인증유형이 공산품 자율안전확인 일 경우, 입력하신 인증기관으로 설정됩니다.)");
		
		Label cert_type_noti_det8 = new Label(composit_cert_type_noti, SWT.NONE);		
		cert_type_noti_det8.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));		
		cert_type_noti_det8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		cert_type_noti_det8.setText("· 인터파크의 경우 인증유형에 설정된 값은 입력이 안되며 인증기관에 입력된 인증정보와 인증번호만 입력됩니다.");
		
		Label cert_type_noti_det9 = new Label(composit_cert_type_noti, SWT.NONE);	
		cert_type_noti_det9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det9.setText("· 인증상호 란 적합성 평가를 받은 자의 상호로써, 각 인증상호 조회기관에서 조회 및 확인 가능합니다.");		
		
		Label cert_type_noti_det10= new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		cert_type_noti_det10.setText(" (국립전파연구원 > 적합성평가현황 검색 :");	
				
		link = new Link(composit_cert_type_noti, SWT.NONE);
		link.setText("<a>링크</a>");
		
		link.addSelectionListener(new SelectionAdapter() {		
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "https://www.rra.go.kr/ko/license/A_c_search.do";
				// Opens an external search page through YDMAHttpUtil.browser; the second link
				// below works the same way.
				YDMAHttpUtil.browser(url);
			}
		});
		Label cert_type_noti_det11= new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det11.setText(")");
		
		Composite composite_cert_type_noti_link = new Composite(composit_cert_type_noti, SWT.NONE);
		composite_cert_type_noti_link.setLayout(new GridLayout(3, false));
		composite_cert_type_noti_link.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				
		Label label_cert_type_noti_link1 = new Label(composite_cert_type_noti_link, SWT.NONE);
		label_cert_type_noti_link1.setText(" (제품안전정보센터 > 인증정보검색 :");
		
		link_2 = new Link(composite_cert_type_noti_link, SWT.NONE);
		link_2.setText("<a>링크</a>");
				
		link_2.addSelectionListener(new SelectionAdapter() {			
			@Override
			public void widgetSelected(SelectionEvent e) {
				String url = "http://www.safetykorea.kr/release/certificationsearch";
				YDMAHttpUtil.browser(url);
			}
		});
		
		Label label_cert_type_noti_link2= new Label(composite_cert_type_noti_link, SWT.NONE);
		label_cert_type_noti_link2.setText(")");
		
		
		Label cert_type_noti_det12 = new Label(composit_cert_type_noti, SWT.NONE);
		cert_type_noti_det12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		cert_type_noti_det12.setText("· 변경사항이 존재하면 본사로 문의하여 주시기 바랍니다.");	
			
	}

	/**
	 * Builds the product-notice tab: a notice-type combo, a template button, an apply-to-all
	 * button and a container that setNotice fills with one label and text pair per attribute.
	 */
	private void createInfomationDialogArea() {

		TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_itemInfo.setText("품목정보");

		Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_itemInfo.setControl(composite_itemInfo);
		composite_itemInfo.setLayout(new GridLayout(1, false));

		Label label_noti1 = new Label(composite_itemInfo, SWT.NONE);
		label_noti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		label_noti1.setText("＊ 4대 오픈마켓(옥션,G마켓,11번가,인터파크)의 경우 각 입력 정보에 '[상세설명참조]' 를 입력하시면 각 마켓의 상세설명참조로 적용됩니다.");

		Label label_noti2 = new Label(composite_itemInfo, SWT.NONE);
		label_noti2.setText("＊ [상세설명참조] 문구 일괄 적용 시 종합몰 등록 형식에 따라 등록 오류가 발생 할 수 있습니다.");

		Label label_noti3 = new Label(composite_itemInfo, SWT.NONE);
		label_noti3.setText("＊ 쇼핑몰에 따라 원하는 품목정보가 상이한 경우, 분류5 까지 품목정보를 입력해 주시면 해당 쇼핑몰이 원하는 정보로 등록이 가능합니다.");

		TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
		GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_tabFolder_itemInfo.widthHint = 1215;
		tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);

		TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setText("품목정보(필수)");

		Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setControl(composite_itemInfoNece);
		composite_itemInfoNece.setLayout(new GridLayout(6, false));

		Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_space.setText(" ");

		cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
		GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ification.widthHint = 328;
		cb_ification.setLayoutData(gd_cb_ification);
		// Choosing a notice type rebuilds the attribute fields through setNotice.
		cb_ification.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setNotice();
			}
		});
		scb_ification = new SCombo<NoticeInfoDto>(cb_ification);

		btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_templet.heightHint = 25;
		btn_templet.setLayoutData(gd_btnNewButton_templet);
		btn_templet.setText("템플릿");
		btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N로그.png"));

		Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_apply.heightHint = 25;
		btn_apply.setLayoutData(gd_btn_apply);
		btn_apply.setText("상세설명참조 일괄적용");
		btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변완료.png"));
		
		// Writes a fixed reference phrase into every generated text field.
		btn_apply.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setDefaultNoticeVal();
			}
		});
		
		
		
		new Label(composite_itemInfoNece, SWT.NONE);

		// Container for the generated pairs. okPressed collects its Text children in order and
		// saves them as property values 1 to 28.
		composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
		GridData gd_composite_itemInfoNeceCon = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
		gd_composite_itemInfoNeceCon.heightHint = 770;
		composite_itemInfoNeceCon.setLayoutData(gd_composite_itemInfoNeceCon);
		composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));

	}


	/**
	 * Index 3 is the last origin item. Choosing it fills the text with a fixed word and locks it;
	 * any other choice only unlocks the text and keeps what was typed.
	 */
	private void selectEventOrigin() {

		if (cb_origin.getSelectionIndex() == 3) {

			text_origin.setEnabled(false);

			text_origin.setText("기타");

		} else {
			text_origin.setEnabled(true);
		}

	}

	private void getByteFromGoodsName() {
		// String.getBytes() uses the platform default charset, so the count depends on it. "abc가"
		// counts 6 bytes under UTF-8 (3 + 3) and 5 under a two-byte Korean charset.
		label_200byte.setText(String.valueOf(txt_productNm.getText().getBytes().length) + "/200 Byte");
	}

	private void getByteFromGoodsName2() {
		label_100byte.setText(String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/100 Byte");
	}

	// 입력 바이트 수 표시 (80바이트 기준)
	private void getByteFromGoodsName3() {
		// Same counter for the promotion phrase; the limit appears only as text and nothing is
		// truncated.
		label_80byte.setText(String.valueOf(txt_promition.getText().getBytes().length) + "/80 Byte");
	}

	// 입력 바이트 수 표시 (40바이트 기준)
	private void getByteFromGoodsName4() {
		// Same counter for the gift text.
		label_40byte.setText(String.valueOf(text_gift.getText().getBytes().length) + "/40 Byte");
	}


	/**
	 * Uploads a local image through FtpUtil.uploadImage and records its web path in strImages.
	 * Paths that are empty or contain "http:" are skipped.
	 */
	protected void setftpimage(String mainimg, int num) {
		CompInfoDao cdao = new CompInfoDao();
		String prodcd = productDto.getCompayny_goods_cd();

		try {

			// Company values from CompInfoDao; entry 1 becomes part of the web path.
			List<String> comlist = cdao.getCompno();
			if (mainimg.length() > 0 && !mainimg.contains("http:")) {
				int result = FtpUtil.uploadImage(prodcd, mainimg, num, comlist);
				// A non-zero result counts as success; zero shows a save-failure message.
				if (result != 0) {

					String imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
					// Web path = ftp.webpath property + company entry 1 + goods code + "01.jpg",
					// whatever the value of num.
					imageselect = imagePath + comlist.get(1) + prodcd + "01.jpg";

					strImages.set(num - 1, imageselect);

				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "파일을 저장하지 못하였습니다");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the certificate labels to match the certificate type selected in
	 * the combo box.
	 */
	protected void cert() {
		// Shows the selected type in parentheses. A null selection then returns before any label
		// changes.
		if (scb_certTypeKinds.getSelectionValue() != null) {
			label_space.setText(new StringBuilder("(").append(scb_certTypeKinds.getSelectionValue()).append(")").toString());
		}
		if (scb_certTypeKinds.getSelectionValue() == null) {
			return;
		}
		// Each known type writes three shop-specific names. A value that matches no branch leaves
		// the three labels as they were.
		if (scb_certTypeKinds.getSelectionValue().equals("국가통합인증(KC마크)")) {
			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 공급자적합성확인");
			lblNewLabel_102.setText("인증대상아님");
		} else if (scb_certTypeKinds.getSelectionValue().equals("공산품 안전인증(KPS)")) {
			lblNewLabel_100.setText("[생활용품] 안전인증확인");
			lblNewLabel_101.setText("[생활용품] 안전인증");
			lblNewLabel_102.setText("공산품 안정인증");	
		} else if (scb_certTypeKinds.getSelectionValue().equals("전기용품안전인증(KCC)")) {
			lblNewLabel_100.setText("[전기용품] 안전인증확인");
			lblNewLabel_101.setText("[전기용품] 안전인증");
			lblNewLabel_102.setText("전기용품 안정인증");
		} else if (scb_certTypeKinds.getSelectionValue().equals("공산품 자율안전확인(KPS)")) {
			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 자율안전확인");
			lblNewLabel_102.setText("공산품 자율안전확인");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("전기용품자율안전확인(KCC)")) {
			lblNewLabel_100.setText("[전기용품] 자율안전확인");
			lblNewLabel_101.setText("[전기용품] 안전확인");
			lblNewLabel_102.setText("전기용품 자율 안전 확인");		
		} else if (scb_certTypeKinds.getSelectionValue().equals("방송통신기기 인증(MIC)")) {
			lblNewLabel_100.setText("[방송통신용품] 적합성인증확인");
			lblNewLabel_101.setText("[방송통신기자재] 적합성평가(적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합인증");
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경인증 - 유기농산물")) {
			lblNewLabel_100.setText("친환경인증 상품-유기농산물");
			lblNewLabel_101.setText("유기농산물");
			lblNewLabel_102.setText("친환경농산물인증-유기농산물");
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경인증 - 무농약농산물")) {
			lblNewLabel_100.setText("친환경인증 상품-무농약농산물");
			lblNewLabel_101.setText("무농약농산물");
			lblNewLabel_102.setText("친환경농산물인증-무농약농산물");
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경인증 - 저농약농산물")) {
			lblNewLabel_100.setText("친환경인증 상품-저농약농산물");
			lblNewLabel_101.setText("저농약농산물");
			lblNewLabel_102.setText("인증대상");
		} else if (scb_certTypeKinds.getSelectionValue().equals("우수농산물(GAP인증)")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("농산물 우수관리인증(GAP)");
			lblNewLabel_102.setText("농산물 우수관리인증(GAP)");
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경인증 - 유기축산물인증")) {
			lblNewLabel_100.setText("친환경인증 상품-유기축산물");
			lblNewLabel_101.setText("유기축산물");
			lblNewLabel_102.setText("친환경농산물인증-유기축산물");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("도축등명서")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("도축검사증명서");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("HACCP(위해요소중점관리우수축산물)")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("위해요소 중점관리(HACCP)");
			lblNewLabel_102.setText("HACCP");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("농산물이력추척")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("이력추적관리농산물");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경수산물")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("친환경수산물");
			lblNewLabel_102.setText("인증대상아님");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("수산물 품질인증")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산물 품질인증");
			lblNewLabel_102.setText("수산물 품질인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("가공식품 표준화인증(KS)")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("가공식품 표준화인증 (KS)");
			lblNewLabel_102.setText("가공식품산업표준KS인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("유기가공식품인증")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("유기가공식품 인증");
			lblNewLabel_102.setText("유기가공품식품인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("등급판정확인서")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("축산물등급판정확인서");	
		} else if (scb_certTypeKinds.getSelectionValue().equals("우수건강식품제조기준(GMP)인증")) {
			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("GMP-우수건강기능식품제조기준");
		} else if (scb_certTypeKinds.getSelectionValue().equals("건강기능식품인증")) {
			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");
		} else if (scb_certTypeKinds.getSelectionValue().equals("의료기기광고사전심의")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("의료기기 광고사전심의");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("건강기능식품 광고사전심의")) {
			lblNewLabel_100.setText("사전광고심의 대상");
			lblNewLabel_101.setText("건강기능식품 광고심의");
			lblNewLabel_102.setText("건강기능식품 광고사전심의");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("원산지증명")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("원산지 증명");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("해외안전인증서류")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("해외안정인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("수입신고필증")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수입신고필증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("형식승인")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식승인");
			lblNewLabel_102.setText("인증대상아님");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("형식검정 / 형식등록")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식검정/형식등록");
			lblNewLabel_102.setText("인증대상아님");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("전자파적합등록")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("전자파적합등록");
			lblNewLabel_102.setText("인증대상아님");					
		}  else if (scb_certTypeKinds.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
			lblNewLabel_100.setText("[생활용품] 어린이보호포장");
			lblNewLabel_101.setText("어린이보호포장");
			lblNewLabel_102.setText("공산품 어린이보호포장");			
		}  else if (scb_certTypeKinds.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산전통식품 품질인증");
			lblNewLabel_102.setText("전통식품품질인증");	
		} else if (scb_certTypeKinds.getSelectionValue().equals("생활용품 공급자적합성")) {
			lblNewLabel_100.setText("[생활용품] 안전품질 표시");
			lblNewLabel_101.setText("[생활용품]공급자적합성확인");
			lblNewLabel_102.setText("생활용품 공급자적합성확인");	
		} else if (scb_certTypeKinds.getSelectionValue().equals("전기용품 공급자적합성")) {
			lblNewLabel_100.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_101.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_102.setText("전기용품 공급자적합성");
		} else if (scb_certTypeKinds.getSelectionValue().equals("방송통신기기 적합등록")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("[방송통신기재]적합성평가 (적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합등록");	
		} else if (scb_certTypeKinds.getSelectionValue().equals("방송통신기기 잠정인증")) {
			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("방송통신기기 잠정인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("수산전통식품품질인증")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수산전통식품품질인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("친환경수산가공품품질인증")) {
			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");					
		} else if (scb_certTypeKinds.getSelectionValue().equals("어린제품 안전인증")) {
			lblNewLabel_100.setText("[어린이제품] 안전인증");
			lblNewLabel_101.setText("[어린이제품] 안전인증");
			lblNewLabel_102.setText("어린이제품 안전인증");			
		} else if (scb_certTypeKinds.getSelectionValue().equals("어린제품 안전확인")) {
			lblNewLabel_100.setText("[어린이제품] 안전확인");
			lblNewLabel_101.setText("[어린이제품] 안전확인");
			lblNewLabel_102.setText("어린이제품 안전확인");				
		} else if (scb_certTypeKinds.getSelectionValue().equals("어린이제품 공급자적합성확인")) {
			lblNewLabel_100.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_101.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_102.setText("어린이제품 공급자적합성확인");				
		} else if (scb_certTypeKinds.getSelectionValue().equals("위해우려제품 자가검사번호")) {
			lblNewLabel_100.setText("해당없음");
			lblNewLabel_101.setText("[위해우려제품]자가검사번호");
			lblNewLabel_102.setText("해당없음");				
		} else if (scb_certTypeKinds.getSelectionValue().equals("생활화학제품")) {
			lblNewLabel_100.setText("[화학용품]생활화학제품(위해우려제품)신고확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[생활화학제품]안전확인/승인/신고");				
		} else if (scb_certTypeKinds.getSelectionValue().equals("살생물제품")) {
			lblNewLabel_100.setText("[화학용품]살생물제품 승인확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[살생물제품]승인번호");				
		}
	}
	
	//상품코드 확인버튼 이벤트
	protected void existProductCode() {
		try {
			// Counts stored products with the typed code. A positive count stops the check with a
			// duplicate message and returns focus to the field.
			Long prodCnt = ShopProductDao.get().getProdInfoExistYn(txt_sellerProductCd.getText());
			if(prodCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "상품 코드가 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}
			
			// A clash with an option product code is reported separately, after the product check
			// has passed.
			Long optCnt = ShopProductDao.get().getOptInfoExistYn(txt_sellerProductCd.getText());
			if(optCnt > 0) {
				MessageDialog.openInformation(getShell(), TITLE, "옵션 상품 코드와 중복됩니다. 다른 상품코드를 사용해 주시기 바랍니다.");
				txt_sellerProductCd.setFocus();
				return;
			}
			
			// Reached only when both counts are zero. Exceptions from the DAO are printed and
			// nothing is shown.
			if(prodCnt == 0 && optCnt == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사용가능한 상품코드 입니다.");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	//자동생성 이벤트
	private void setAutoCreateCode() {
		// Opens the generator dialog and passes this dialog as its owner.
		ProdCdAutoCreateDialog dialog = new ProdCdAutoCreateDialog(getShell(), this);
		dialog.open();
	}
	
	//임시저장 이벤트
	private void setImsiSave() {
		// An empty code is refused. Otherwise the code becomes imsiSaveCode, the key for upload
		// file names and the gate for uploads and additional rows.
		if(txt_sellerProductCd.getText().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 입력해주시기 바랍니다.");
		}else {
			imsiSaveCode = txt_sellerProductCd.getText();
			MessageDialog.openInformation(getShell(), TITLE, "임시저장이 완료되었습니다.");
		}
	}
	
	//배송유형의 두 번째 항목 선택 시 배송비 0으로 셋팅
	private void setFreeDelivery() {
		// Index 1 is the second delivery type; other choices leave the fee as typed.
		if(cb_deliveryType.getSelectionIndex() == 1) {
			txt_deliveryFee.setText("0");
		}
	}
	
	//대표이미지 파일찾기 이벤트
	protected void getImageFileMain() {
		// Uploads need imsiSaveCode, because it prefixes the remote file name.
		if(imsiSaveCode.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
			return;
		}
		//이미지경로 가져오기
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		// The return value of open() is not used; the folder and file name are read from the
		// dialog afterwards.
		fileDialog.open();
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		String filePath = fileDir + File.separator + fileNm;
		// SWT reports an empty file name when the dialog was cancelled, so cancelling shows the
		// not-found message.
		if(fileNm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
		}else {
			String imgPath = "";
			String imgUrl = "";
			
			try {
				//업로드할 파일명
				String targetFile = imsiSaveCode + imgIndex +".jpg";
				// Remote folder = company number + user id, for example C1 and u1 give C1u1.
				String userDir = YDMASessonUtil.getCompnoInfo().getCompno() + YDMASessonUtil.getUserInfo().getUserId();
				//ftp 저장 경로
				imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
				// Full FTP folder = ftp.webpath + "/" + company-and-user folder.
				imgPath = imgPath + "/" + userDir;
				//이미지 URL
				imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
				//ftp업로드 후 파일명
				String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, filePath, targetFile);
				// A null return means the upload failed, and nothing is appended. On success the
				// public URL is imageurl + folder + "/" + returned name.
				if(templateFileNm != null) {
					prodImgList.add(imgUrl + userDir + "/" + templateFileNm);
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	// 썸네일 슬롯별 이미지 등록
	private void uploadSlotImage(int slot, Label label) {
		// Detects a successful upload by the list growing. The URL is then moved from the end of
		// the list to the requested slot, and missing slots are padded with "". With an empty list
		// and slot 3: after upload [url], after removal [], after padding ["","","",""], and
		// finally index 3 holds url.
		int before = prodImgList.size();
		getImageFileMain();
		if(prodImgList.size() > before) {
			String url = prodImgList.remove(prodImgList.size() - 1);
			while(prodImgList.size() <= slot) {
				prodImgList.add("");
			}
			prodImgList.set(slot, url);
			getOpenImage(url, label);
		}
	}

	//대표이미지 확인 이벤트
	private void getOpenImageMain(String imagePath, Label label) {
		// Loads a local file or an "http" URL, resizes it to 300x300, converts it to SWT image
		// data and shows it. Any error is printed and the label keeps its previous image.
		Image imgValue = null;
		try {
			String imagename = imagePath;
			if(imagename != null) {		
				BufferedImage image = null;
				URL url = null;					
				// A plain contains test: any path that contains "http" is opened as a URL.
				if(imagename.contains("http")) {
					url = new URL(imagename);
					image = ImageIO.read(url.openStream());
				}else {
					image = ImageIO.read(new File(imagename));
				}
				image = ShopCommon.resize(image, 300,300);	
				ImageData data= ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				// A new Image is created on the default display for each call.
				imgValue = new Image(display, data);
				label.setImage(imgValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//상세이미지 확인 이벤트
	private void getOpenImage(String imagePath, Label label) {
		// Same loading as the main preview, but resized to 80x80 for a thumbnail.
		Image imgValue = null;
		try {
			String imagename = imagePath;
			if(imagename != null) {		
				BufferedImage image = null;
				URL url = null;					
				if(imagename.contains("http")) {
					url = new URL(imagename);
					image = ImageIO.read(url.openStream());
				}else {
					image = ImageIO.read(new File(imagename));
				}
				image = ShopCommon.resize(image, 80,80);	
				ImageData data= ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				label.setImage(imgValue);
				
				// Raised only after a thumbnail was drawn, so a failed load does not advance the
				// upload file name.
				imgIndex += 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//카테고리 조회하여 콤보에 셋팅
	protected void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String defaultText) {
		CategoryClassDto categoryDto = scbInfo.getSelectionValue();
		try {
			// Picks the child level from categoryClassInfo and keeps entries whose parent code
			// equals the selected id. The result replaces the target combo's items, with
			// defaultText as its placeholder. Errors are printed only.
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream().filter(p -> p.getParent_code().equals(categoryDto.getId())).collect(Collectors.toList());
			
			applyScbInfo.setDataSource(getSCodeItemList(list), defaultText);
		}catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	//쇼핑몰별 카테고리 매핑조회
	private void getCategoryMappingInfo() throws Exception {
		// A new list on every search, so the rows of an earlier search are dropped.
		categoryInfoList = new ArrayList<List<String>>();
		// Builds the category path right to left, adding ">" only when a deeper level was chosen.
		// Large A, middle B and the two placeholders give "" and "" for the deeper levels, "B" for
		// the middle and "A>" for the large, so the path is "A>B".
		String detailNm = cb_detailCategory.getText().equals("세분류 선택") ? "" : cb_detailCategory.getText();
		String smallNm = cb_smallCategory.getText().equals("소분류 선택") ? "" : detailNm.equals("") ? cb_smallCategory.getText() : cb_smallCategory.getText() + ">";
		String midNm = cb_midCategory.getText().equals("중분류 선택") ? "" : smallNm.equals("") ? cb_midCategory.getText() : cb_midCategory.getText() + ">";
		String largeNm = cb_largeCategory.getText().equals("대분류 선택") ? "" : midNm.equals("") ? cb_largeCategory.getText() : cb_largeCategory.getText() + ">" ;
		
		categoryFullNm = largeNm + midNm + smallNm + detailNm;
		
		try {
			// Looks up the internal category by the full path. Its shop-category key is then
			// matched per shop below.
			CategoryClassDto categoryDto = CategoryDao.get().getCategoryInfo(categoryFullNm);
			
			for(ShopDetailDto shopdtl : shopDtlList) {
				List<String> categoryInfo = new ArrayList<String>();
				
				// Gets this shop's mapped category id for the internal category. Shops without a
				// mapping return null and add no row.
				ShopProductDao.ShopCateItem shopCateItem = ShopProductDao.get().getCateJson(categoryDto.getShopcate(), shopdtl.getShopcd());
				
				if(shopCateItem != null) {
					ShoppingMallCategoryDto shopCategory = CategoryDao.get().getShopCategoryInfo2(shopdtl.getShopcd(), shopCateItem.getCid());
					
					// A row is added only when the shop's category details are found as well. The
					// eight values follow the column order of the grid.
					if(shopCategory != null) {
						categoryInfo.add(shopdtl.getShopnm());
						categoryInfo.add(shopdtl.getShoppingid());
						categoryInfo.add(shopdtl.getNicknm1());
						categoryInfo.add(shopCateItem.getCid());
						categoryInfo.add(shopCategory.getShopCateNm());
						categoryInfo.add(shopCategory.getEsmCode());
						categoryInfo.add(shopCategory.getEsmShopCateNm());
						categoryInfo.add(shopdtl.getShopcd());
						categoryInfoList.add(categoryInfo);
					}
				}
			}
			
			gridTableViewer_category.setInput(categoryInfoList);
			// Set only after the grid is filled. If the lookup fails, the catch shows a message
			// and the previous code stays.
			mainCategoryCode = categoryDto.getId();
        } catch(Exception e) {
        	MessageDialog.openInformation(getShell(), TITLE, "카테고리를 가져오는 도중에 오류가 발생하였습니다.");
        	e.printStackTrace();
        }
	}
	
	//쇼핑몰 ID 조회하여 콤보에 셋팅
	private void getShopId() {
		// Uses the visible shop name, so every account of that shop is offered.
		String shopName = cb_shopNm.getText();	
		
		try {
			List<ShopDetailDto> shopNmList = shopDtlList.stream().filter(p -> p.getShopnm().equals(shopName)).collect(Collectors.toList());
			// Each item shows the account nickname and carries the whole ShopDetailDto, which
			// setCategorySave reads back.
			List<SCodeItem> slist = shopNmList.stream().map(p -> new SCodeItem(p.getNicknm1(), p)).collect(Collectors.toList());
			scb_shopId.setDataSource(slist, "쇼핑몰 ID");
		}catch(Exception ex) {
			ex.printStackTrace();
		}		
	}
	
	//카테고리 수정 가능설정
	private void setCategoryEnable() {
		// Compares with two exact shop names; every other name disables the five extra combos.
		if(cb_shopNm.getText().equals("ESM옥션 2.0") || cb_shopNm.getText().equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}			
	}
	
	//쇼핑몰카테고리 대분류 조회
	private void setShoppingMallLargeCategory() {
		// Loads the category list of the selected shop into shopCategoryList, which
		// setShoppingMallCategoryMapping later filters, and offers each distinct first path
		// segment as a large category.
		Map<String, String> shopCategoryMap = new HashMap<String, String>();
		try {
			// The value of the selected name item, which init sets to the shop code.
			shopCategoryList = CategoryDao.get().getShopCategoryInfo(String.valueOf(scb_shopNm.getSelectionValue()));			
			
			for(int i = 0; i < shopCategoryList.size(); i++) {
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
				
				// The map removes duplicates: paths "A>B" and "A>C" both add "A" once. HashMap
				// order means the combo items are not sorted.
				shopCategoryMap.put(splitCategoryNm[0], splitCategoryNm[0]);
			}
			
			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream().map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());				
			scb_largeCategory2.setDataSource(largeCategory, "-- 대분류 선택 --");
		}catch(Exception e) {
			e.printStackTrace();
		}			
	}
	
	//쇼핑몰카테고리 조회
	private void setShoppingMallCategoryMapping(SCombo<CategoryClassDto> sCombo, String defaultText) {
		// Rebuilds one level of the shop category cascade from shopCategoryList, keeping entries
		// whose earlier segments match the current selections.
		Map<String, String> shopCategoryMap = new HashMap<String, String>();
		try {
			for(int i = 0; i < shopCategoryList.size(); i++) {
				String[] splitCategoryNm = shopCategoryList.get(i).getShopCateNm().split(">");
				// Pads each path to four segments: "A>B" becomes ["A","B","",""], so get(2) and
				// get(3) do not fail on short paths.
				List<String> categoryNmList = changeArr(splitCategoryNm);
				
				// The placeholder text decides which level is filled. It must equal one of the
				// case labels exactly, or the map stays empty and the combo keeps only its
				// placeholder.
				switch(defaultText) {
				//중분류
				case "-- 중분류 선택 --" : 
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue()))) {
						shopCategoryMap.put(categoryNmList.get(1), categoryNmList.get(1));
					}
					break;
				//소분류
				case "-- 소분류 선택 --" :
					// For the small level, both the large and the middle segment must match the
					// current selections.
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue())) 
							&& categoryNmList.get(1).equals(String.valueOf(scb_midCategory2.getSelectionValue()))) {
						shopCategoryMap.put(categoryNmList.get(2), categoryNmList.get(2));
					}
					break;
				//세분류
				case "-- 세분류 선택 --" :
					if(categoryNmList.get(0).equals(String.valueOf(scb_largeCategory2.getSelectionValue())) 
							&& categoryNmList.get(1).equals(String.valueOf(scb_midCategory2.getSelectionValue()))
							&& categoryNmList.get(2).equals(String.valueOf(scb_smallCategory2.getSelectionValue()))){
						shopCategoryMap.put(categoryNmList.get(3), categoryNmList.get(3));
					}
					break;
				}
			}
			
			// Distinct names in HashMap order, with defaultText as the placeholder.
			List<SCodeItem> largeCategory = shopCategoryMap.entrySet().stream().map(p -> new SCodeItem(p.getKey(), p.getValue())).collect(Collectors.toList());				
			sCombo.setDataSource(largeCategory, defaultText);
		}catch(Exception e) {
			e.printStackTrace();
		}			
	}
	
	//카테고리정보 셋팅
	private void setCategorySave() {	
		// The selected account DTO; its shop code selects the category record below.
		ShopDetailDto shopDetail = scb_shopId.getSelectionValue();
		// Same right-to-left path rule as getCategoryMappingInfo, but with this cascade's
		// placeholders, for example "A>B>C".
		String detailNm = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? "" : cb_detailCategory2.getText();
		String smallNm = cb_smallCategory2.getText().equals("-- 소분류 선택 --") ? "" : detailNm.equals("") ? cb_smallCategory2.getText() : cb_smallCategory2.getText() + ">";
		String midNm = cb_midCategory2.getText().equals("-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
		String largeNm = cb_largeCategory2.getText().equals("-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">" ;
		
		String fullCatgoryNm = largeNm + midNm + smallNm + detailNm;
		
		try {
            // The grid has input only after a category search, which setInput performs.
            if(gridTableViewer_category.getInput() != null) {
            	ShoppingMallCategoryDto shopCategoryDto = CategoryDao.get().getShopCategoryInfo3(shopDetail.getShopcd(), fullCatgoryNm);
            	
            	for(int i = 0; i < categoryInfoList.size(); i++) {
	    			// Index 7 holds the hidden shop code. Every row of that shop gets columns 3 to
	    			// 6 replaced, and the other columns stay as found.
	    			if(categoryInfoList.get(i).get(7).equals(shopCategoryDto.getShopCd())) {
	    				categoryInfoList.get(i).set(3, shopCategoryDto.getCode());
	    				categoryInfoList.get(i).set(4, shopCategoryDto.getShopCateNm());
	    				categoryInfoList.get(i).set(5, shopCategoryDto.getEsmCode());
	    				categoryInfoList.get(i).set(6, shopCategoryDto.getEsmShopCateNm());
	    			}    			
	    		}
            	     	
            	// Setting the same list again makes the viewer show the edited cells.
            	gridTableViewer_category.setInput(categoryInfoList);
            	
            }else {
            	MessageDialog.openInformation(getShell(), TITLE, "카테고리 그리드에 카테고리 정보가 없습니다. 카테고리 검색을 하신 후 다시 저장해주세요.");
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /*
     * 조합형 옵션 등록
     */
    private void regCombinationOption() {

        // The first type and value are required. A third level without a second is refused, for
        // example type1 and type3 filled but type2 and name2 empty.
        if(txt_optType1.getText().equals("") || txt_optName1.getText().equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "첫번째 옵션은 반드시 1개 이상 입력해주세요.");
            return;
        } else if(txt_optType2.getText().equals("") && txt_optName2.getText().equals("") &&
                (!txt_optType3.getText().equals("") || !txt_optName3.getText().equals(""))) {
            MessageDialog.openInformation(getShell(), TITLE, "옵션은 1차-2차-3차 순서대로 작성할 수 있습니다.");
            return;
        }

        // 옵션 그리드 초기화
        (grid_option).clearItems();

        // 타이틀 리스트
        List<String> stocoptiTypeList = getOptionTypeList(Arrays.asList(txt_optType1, txt_optType2, txt_optType3));
        // Headers come from the non-blank type names in order. A missing level keeps its default
        // header, which later code uses to count levels.
        gridColumn_type1.setText((stocoptiTypeList.size() > 0 ? stocoptiTypeList.get(0) : "타입1"));
        gridColumn_type2.setText((stocoptiTypeList.size() > 1 ? stocoptiTypeList.get(1) : "타입2"));
        gridColumn_type3.setText((stocoptiTypeList.size() > 2 ? stocoptiTypeList.get(2) : "타입3"));

        // 옵션 리스트
        List<OptionValue> combiOptList = getOptionValList(Arrays.asList(txt_optName1.getText().split(",")),
                Arrays.asList(txt_optName2.getText().split(",")),
                Arrays.asList(txt_optName3.getText().split(",")));

        // One grid row per combination, so two first values, three second values and no third give
        // 2 × 3 = 6 rows.
        for(int i = 0; i < combiOptList.size(); i++) {
            GridItem gridItem = new GridItem(grid_option, SWT.NONE);
            // Values go to columns 1 to 3. An unused trailing level disappears in the split and
            // leaves its cell blank.
            String[] optVals = combiOptList.get(i).toString().split(":");
            for(int j = 0; j < optVals.length; j++) {
                String optVal = optVals[j];
                gridItem.setText(j+1, optVal);
            }
            // Defaults for a new row: extra amount 0, quantity 999, extra weight 0, and an empty
            // barcode and user code. okPressed parses the amount and quantity cells as integers.
            gridItem.setText(4, "0");
            gridItem.setText(5, "999");
            gridItem.setText(6, "0");
            gridItem.setText(8, "");
            gridItem.setText(9, "");
        }

    }

    /*
     * 옵션 텍스트 중복값 제거
     */
    private String getStringOptType(int index, GridItem[] optionArr) {
        // From rows whose first value is not empty, takes the column at index, removes duplicates
        // while keeping first-seen order, and joins with commas. Rows (Red,S), (Red,M), (Blue,S)
        // give "Red,Blue" for index 1 and "S,M" for index 2.
        String str = Arrays.asList(optionArr)
                .stream()
                .filter(p -> !p.getText(1).equals(""))
                .map(p -> p.getText(index))
                .distinct()
                .collect(Collectors.joining(","));

        return str;
    }

    /*
     * 옵션 추출 버튼 클릭
     */
    private void extractOption() {

        // With an empty grid there is nothing to extract, so the method stops with a message.
        if(grid_option.getItems().length == 0) {
            MessageDialog.openInformation(getShell(), TITLE, "그리드에 등록된 옵션이 없습니다.");
            return;
        }

        // Headers are copied as they are, including a default such as "타입2" when that level was
        // never named.
        txt_optType1.setText(gridColumn_type1.getText());
        txt_optType2.setText(gridColumn_type2.getText());
        txt_optType3.setText(gridColumn_type3.getText());

        txt_optName1.setText(getStringOptType(1, grid_option.getItems()));
        txt_optName2.setText(getStringOptType(2, grid_option.getItems()));
        txt_optName3.setText(getStringOptType(3, grid_option.getItems()));

    }

    /*
     * 옵션 타이틀 리스트
     */
    private List<String> getOptionTypeList(List<Text> titles) {
        // Keeps trimmed, non-blank titles in order, so gaps close up. With only type 1 and type 3
        // filled, the type 3 name becomes the second entry.
        List<String> optionTypeList = new ArrayList<String>();

        for (Text title : titles) {
            if(!title.getText().trim().equals("")) {
                optionTypeList.add(title.getText().trim());
            }
        }

        return optionTypeList;
    }

    /*
     * 조합 옵션 값 리스트
     */
    private List<OptionValue> getOptionValList(List<String> optVal1List,
            List<String> optVal2List, List<String> optVal3List) {

        // Nested loops that form the cartesian product of the three value lists in input order.
        // ["a","b"], ["x"], [""] give (a,x,""), then (b,x,"").
        List<OptionValue> optionValList = new ArrayList<OptionValue>();

        for(String optVal1 : optVal1List) {
            if(optVal2List.size() == 0)
                optionValList.add(new OptionValue(optVal1, "", ""));
            for(String optVal2 : optVal2List) {
                if(optVal3List.size() == 0) {
                    optionValList.add(new OptionValue(optVal1, optVal2, ""));
                }
                for(String optVal3 : optVal3List) {
                    optionValList.add(new OptionValue(optVal1, optVal2, optVal3));
                }
            }

        }

        return optionValList;
    }

    /*
     * 조합형 옵션 그리드 전체 선택
     */
    private void setAllSelect() {
        // Checks every row that is not yet checked; an empty grid only shows a message.
        try {
            if(grid_option.getItems().length > 0) {
                for(int i = 0; i < grid_option.getItems().length; i++) {
                    boolean status = grid_option.getItem(i).getChecked();
                    if(!status)
                        grid_option.getItem(i).setChecked(true);
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 옵션 그리드 행추가
     */
    private void setAddOptionRow(String rowAddGb) {

        // Additional-option rows need imsiSaveCode; required-option rows are added without it.
        if(rowAddGb.equals("추가구매옵션") && imsiSaveCode.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
            return;
        }

        // The row dialog gets this dialog and the kind label, which tells it which grid to fill.
        GridAddOptionDialog2 gridAddOptionDialog =
                new GridAddOptionDialog2(this.getShell(), this, rowAddGb);
        gridAddOptionDialog.open();
    }

    /*
     * 조합형 옵션 그리드 행삭제
     */
    private void setDeleteOptionRow() {

        // Collects the indexes of checked rows in ascending order, then removes them one by one.
        List<Integer> indexList = new ArrayList<Integer>();
        try {
            if(grid_option.getItems().length > 0) {
                for(int i = 0; i < grid_option.getItems().length; i++) {
                    boolean status = grid_option.getItem(i).getChecked();
                    if(status) {
                        indexList.add(i);
                    }
                }

                if(indexList.size() == 0) {
                    MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터를 선택 후 삭제를 진행해주세요.");
                    return;
                }

                // 앞의 행이 삭제될 때마다 뒤 인덱스를 당겨서 보정
                for(int i = 0; i < indexList.size(); i++) {
                    // Example with checked rows 1, 3 and 4: remove 1; the next index becomes 3 - 1
                    // = 2, so remove 2; the last becomes 4 - 2 = 2, so remove 2 again. These are
                    // the original rows 3 and 4.
                    grid_option.remove(indexList.get(i));
                    if(i + 1 != indexList.size()) {
                        indexList.set(i+1, indexList.get(i+1) - (i+1));
                    }
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 추가구매옵션 그리드 전체 선택
     */
    private void setAddOptAllSelect() {
        try {
            if(grid_addOption.getItems().length > 0) {
                for(int i = 0; i < grid_addOption.getItems().length; i++) {
                    boolean status = grid_addOption.getItem(i).getChecked();
                    if(!status)
                        grid_addOption.getItem(i).setChecked(true);
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "선택할 데이터가 없습니다. 옵션을 추가 하신 후 다시 시도해주세요.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 조합형 추가구매옵션 그리드 행삭제
     */
    private void setDeleteAddOptionRow() {

        // Same index correction as setDeleteOptionRow. Here, when nothing is checked, the method
        // does nothing and shows no message.
        List<Integer> indexList = new ArrayList<Integer>();
        try {
            if(grid_addOption.getItems().length > 0) {
                for(int i = 0; i < grid_addOption.getItems().length; i++) {
                    boolean status = grid_addOption.getItem(i).getChecked();
                    if(status) {
                        indexList.add(i);
                    }
                }

                for(int i = 0; i < indexList.size(); i++) {
                    grid_addOption.remove(indexList.get(i));
                    if(i + 1 != indexList.size()) {
                        indexList.set(i+1, indexList.get(i+1) - (i+1));
                    }
                }
            } else {
                MessageDialog.openInformation(getShell(), TITLE, "삭제할 데이터가 없습니다.");
            }

        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /* ------------------------------------------------------------------------------ 웹에디터부분 -------------------------------- */
    private void setEditorEnable() {
        // Keeps both radios consistent. No editor means the HTML text is typed directly, so the
        // editor and image upload are disabled; with the editor the HTML text is locked instead.
        if(btn_noUseEditor.getSelection()) {
            btn_noUseEditor.setSelection(true);
            btn_useEditor.setSelection(false);

            btn_imgUpload.setEnabled(false);
            editor.setEnabled(false);
            text_html.setEnabled(true);
        } else {
            btn_noUseEditor.setSelection(false);
            btn_useEditor.setSelection(true);

            btn_imgUpload.setEnabled(true);
            editor.setEnabled(true);
            text_html.setEnabled(false);
        }
    }

    /**
     * Same switch for the additional-description tab.
     */
    private void setAddEditorEnable() {
        if(btn_addDesc_noUseEditor.getSelection()) {
            btn_addDesc_noUseEditor.setSelection(true);
            btn_addDesc_useEditor.setSelection(false);

            btn_addDesc_imgUpload.setEnabled(false);
            addDesc_editor.setEnabled(false);
            text_addHtml.setEnabled(true);

        } else {
            btn_addDesc_noUseEditor.setSelection(false);
            btn_addDesc_useEditor.setSelection(true);

            btn_addDesc_imgUpload.setEnabled(true);
            addDesc_editor.setEnabled(true);
            text_addHtml.setEnabled(false);
        }
    }

    /**
     * Same switch for the promotion tab.
     */
    private void setPrmtEditorEnable() {
        if(btn_prmtDesc_noUseEditor.getSelection()) {
            btn_prmtDesc_noUseEditor.setSelection(true);
            btn_prmtDesc_useEditor.setSelection(false);

            btn_prmtDesc_imgUpload.setEnabled(false);
            prmtDesc_editor.setEnabled(false);
            text_prmtHtml.setEnabled(true);
        } else {
            btn_prmtDesc_noUseEditor.setSelection(false);
            btn_prmtDesc_useEditor.setSelection(true);

            btn_prmtDesc_imgUpload.setEnabled(true);
            prmtDesc_editor.setEnabled(true);
            text_prmtHtml.setEnabled(false);
        }
    }

    /**
     * Same switch for the English tab.
     */
    private void setEngEditorEnable() {
        if(btn_engDesc_noUseEditor.getSelection()) {
            btn_engDesc_noUseEditor.setSelection(true);
            btn_engDesc_useEditor.setSelection(false);

            btn_engDesc_imgUpload.setEnabled(false);
            engDesc_editor.setEnabled(false);
            text_engHtml.setEnabled(true);
        } else {
            btn_engDesc_noUseEditor.setSelection(false);
            btn_engDesc_useEditor.setSelection(true);

            btn_engDesc_imgUpload.setEnabled(true);
            engDesc_editor.setEnabled(true);
            text_engHtml.setEnabled(false);
        }
    }

    /**
     * Same switch for the Chinese tab.
     */
    private void setChiEditorEnable() {
        if(btn_chiDesc_noUseEditor.getSelection()) {
            btn_chiDesc_noUseEditor.setSelection(true);
            btn_chiDesc_useEditor.setSelection(false);

            btn_chiDesc_imgUpload.setEnabled(false);
            chiDesc_editor.setEnabled(false);
            text_chiHtml.setEnabled(true);
        } else {
            btn_chiDesc_noUseEditor.setSelection(false);
            btn_chiDesc_useEditor.setSelection(true);

            btn_chiDesc_imgUpload.setEnabled(true);
            chiDesc_editor.setEnabled(true);
            text_chiHtml.setEnabled(false);
        }
    }

    /**
     * Same switch for the Japanese tab.
     */
    private void setJapEditorEnable() {
        if(btn_japDesc_noUseEditor.getSelection()) {
            btn_japDesc_noUseEditor.setSelection(true);
            btn_japDesc_useEditor.setSelection(false);

            btn_japDesc_imgUpload.setEnabled(false);
            japDesc_editor.setEnabled(false);
            text_japHtml.setEnabled(true);
        } else {
            btn_japDesc_noUseEditor.setSelection(false);
            btn_japDesc_useEditor.setSelection(true);

            btn_japDesc_imgUpload.setEnabled(true);
            japDesc_editor.setEnabled(true);
            text_japHtml.setEnabled(false);
        }
    }

    /**
     * Refreshes the preview when the first sub-tab is shown. btnEditorYn is the tab's no-editor
     * radio. When it is selected, the preview shows the raw HTML text, or the editor text with
     * tags stripped if the editor has content. Otherwise the preview is built from the editor
     * content and the uploaded image tags.
     */
    private void viewBrowserEditor(TabItem tabItem, Button btnEditorYn, Browser browser, Text text_html, RichTextEditor richTextEditor
            , List<String> imgList) {
        // 상품설명 부분
        if(btnEditorYn.getSelection()) {   // 웹에디터 사용 및 HTML소스 직접입력
            if(tabItem.getText().equals("상세설명")) {	// 상세설명 TAB
                // With an empty editor, the typed HTML field is what gets previewed.
                if(richTextEditor.getText().equals(""))
                    browser.setText(text_html.getText());  	// 직접입력

                else { //미리 html 태그가 입력되어 있다면 태그 제거 처리!
                    // Jsoup text() returns only the visible text, so "<p>Hi</p>" is previewed as
                    // "Hi".
                    Document doc = Jsoup.parse(richTextEditor.getText());
                    browser.setText(doc.text());


                }
            }

        } else {  // 웹에디터 사용만 할 경우 (웹에디터 이미지 첨부)
            if(tabItem.getText().equals("상세설명")) {

                // Same wrapping as getUseEditorHtml: a centered div, the editor HTML, and each
                // image tag followed by a line break.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<div style='text-align:center;'>");
                stringBuilder.append(richTextEditor.getText()).append("<br/>");
                for(int i = 0; i < imgList.size(); i++) {
                    stringBuilder.append(imgList.get(i)).append("<br/>");
                }
                stringBuilder.append("</div>");

                browser.setText(stringBuilder.toString());
            }

        }
    }

    private String openFileDialog() {

        String imgDir = "";
        FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
        fileDialog.open();
        String fileDir = fileDialog.getFilterPath();
        String fileNm = fileDialog.getFileName();

        // The result is "" when no file name was chosen. Otherwise the folder and name are
        // joined with the platform separator.
        if(fileNm != null && !fileNm.equals("")) {
            imgDir = fileDir + File.separator + fileNm;
        }

        return imgDir;
    }

    // 각 탭 이미지 등록 처리부분
    private void setImgUpload(String imgDir, String setGb) {
        // Uploads need imsiSaveCode, which is part of the remote file name.
        if(imsiSaveCode.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 임시저장 하신 후 다시 시도해주세요.");
            return;
        }


        // The loading bar is closed by try-with-resources however the upload ends.
        try (IShopProgress progress = new ShopLoadingBar(getShell())){
            // 전달받은 이미지파일 경로가 없으면 안내 메시지 표시
            if(imgDir.equals("")) {
                MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
            } else {

                String targetFile = "";
                String imgPath = "";
                String imgUrl = "";
                String imgNm = ""; 	// 이미지서버 등록 후 이미지 URL

                try {
                    // step1. 이미지를 지정경로의 FTP에 Upload (업체 이미지를 등록하는 서버)
                    targetFile = "Dtl-" + setGb + imsiSaveCode + ".jpg";
                    // The remote name is "Dtl-" + key + code, so with code P1 every upload to the
                    // basic tab targets "Dtl-BASICP1.jpg". The URL uses the name FtpUtil returns.
                    String userDir = YDMASessonUtil.getCompnoInfo().getCompno()+""+YDMASessonUtil.getUserInfo().getUserId();
                    imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
                    imgPath = imgPath+"/"+userDir;
                    imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");

                    // Same folder scheme as the thumbnail upload: ftp.webpath/company+user.
                    String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);

                    // step2. 이미지 등록 성공 후 해당 이미지 URL 값 설정
                    imgNm = imgUrl + userDir+ "/" +templateFileNm;

                    // step3. 탭별 이미지 태그 목록에 추가
                    if(!imgNm.equals("")) {
                        // 상세설명탭
                        if(setGb.equals("BASIC")) {
                            // Each key appends an img tag to its own list. The previews and
                            // setDescDto add these tags after the editor text.
                            detailDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("ADD")) {
                            addDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("PRMT")) {   // 프로모션상세탭
                            prmtDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("ENG")) {   // 영문상세
                            engDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("CHI")) {   // 중문상세
                            chiDescImgList.add("<img src='" + imgNm + "'><br/>");
                        } else if(setGb.equals("JAP")) {   // 일문상세
                            japDescImgList.add("<img src='" + imgNm + "'><br/>");
                        }
                    }

                } catch (Exception ex) { ex.printStackTrace(); }

            }

        } catch (Exception ex) { ex.printStackTrace(); }
    }
	
	protected void openModelMatchDialog(String shopNm) {
		// The three recognised names each open ModelMatchDialog with that name; any other value
		// only shows a message.
		switch(shopNm) {
		case "11번가" :
			ModelMatchDialog modelMatchDialog = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog.open();
			
			break;
		case "인터파크" :
			ModelMatchDialog modelMatchDialog2 = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog2.open();
			
			break;
		case "스마트스토어" :
			ModelMatchDialog modelMatchDialog3 = new ModelMatchDialog(getShell(), this, shopNm);
			modelMatchDialog3.open();
			
			break;
		default :
			MessageDialog.openInformation(getShell(), TITLE, "해당 쇼핑몰을 찾을 수 없습니다.");
			break;
		}
	}

	/**
	 * Disables every certificate input and clears both dates, so no dates remain when the mode is
	 * switched away from reporting.
	 */
	protected void setCertInfoEnableF() {
		cb_certTypeKinds.setEnabled(false);
		cb_exemptionType.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
		text_cert_model.setEnabled(false);
		text_cert_company.setEnabled(false);
		text_cert_date.setText("");
		text_cert_exp_date.setText("");
		text_cert_date.setEnabled(false);
		text_cert_exp_date.setEnabled(false);
	}
	/**
	 * Enables every certificate input, including the date fields that start disabled.
	 */
	protected void setCertInfoEnableT() {
		cb_certTypeKinds.setEnabled(true);
		cb_exemptionType.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
		text_cert_model.setEnabled(true);
		text_cert_company.setEnabled(true);
		text_cert_date.setEnabled(true);
		text_cert_exp_date.setEnabled(true);
	}
	
	protected void setNotice() {
		// Removes the fields of the previous notice type before building the new ones.
		for (Control c : composite_itemInfoNeceCon.getChildren()) {
			c.dispose();
		}
		List<NoticeInfoDto> mappingList = getNoticeMappingList();
		if(mappingList.size() > 0) {
			for(int i = 0; i < mappingList.size(); i++) {
				// Position numbers are 1-based. Each field gets the attribute whose defaultseq
				// equals its position, or a fixed fallback label when none matches.
				final int idx = i + 1;
				NoticeInfoDto notice = mappingList.stream().filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
				Label lblIficationNm = new Label(composite_itemInfoNeceCon, SWT.NONE);
				lblIficationNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				lblIficationNm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				lblIficationNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				lblIficationNm.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblIficationNm.setText(notice != null ? notice.getAttrnm() : "기타사항");
				
				Text text_fnc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				text_fnc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				text_fnc.setText("");
			}
			// A deep layout is needed so that the newly created children are sized and shown.
			composite_itemInfoNeceCon.layout(true, true);
		}
	}
	
	private List<NoticeInfoDto> getNoticeMappingList() {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		
		// Notice attributes are loaded for the selected type's attribute code, ordered by default
		// sequence.
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		
		try {
			noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
			
			// Entries whose defaultseq lists several positions, such as "3,5", are handled
			// separately.
			List<NoticeInfoDto> defaultList 
			= noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(",")).collect(Collectors.toList());
			
			if(defaultList.size() > 0) {
				for(NoticeInfoDto defaults : defaultList) {
					String[] seqArr = defaults.getDefaultseq().split(",");
					for(String seq : seqArr) {
						// Each piece is written into the same entry object, which is appended once
						// per piece. After "3,5" that object is in the list twice more and holds
						// "5".
						defaults.setDefaultseq(seq);
						noticeMappingList.add(defaults);
					}
				}
				return noticeMappingList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return noticeMappingList;
	}

	private void setDefaultNoticeVal() {
		// Selects the generated Text children by simple class name, so the labels are skipped.
		List<Control> textList 
		= Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream().filter(p -> p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
		
		if(textList.size() >0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);
				text.setText("상세설명참조");
			}
			return;
		}
	}
	
	protected void optionDisplay() {
		// Using options shows the group and selects the independent type. Not using them hides the
		// group and reselects the none radio.
		if(this.btn_useOption.getSelection()) {
			this.group_useOption.setVisible(true);
			this.btn_independentType.setSelection(true);
			this.group_useOption.setEnabled(true);
		} else {
			this.group_useOption.setVisible(false);
			this.btn_independentType.setSelection(false);
			this.btn_noneOption.setSelection(true);
		}
	}
	
	private void init() {
		try {
			// Sets the byte labels to their zero counts.
			getByteFromGoodsName();
			getByteFromGoodsName2();
			getByteFromGoodsName3();
			getByteFromGoodsName4();
			
			// A map from level number to category list; level 1 fills the large-category combo.
			categoryClassInfo = CategoryDao.get().getCategoryClass();
			List<CategoryClassDto> categoryDtoList = categoryClassInfo.get(1);
			scb_largeCategory.setDataSource(getSCodeItemList(categoryDtoList), "대분류 선택");
			
			shopDtlList = ShoppingMallDao.get().getShopInfo();
			// Pairs each shop code with its name and removes duplicate pairs, so a shop with
			// several accounts is listed once. The item shows the name and carries the code.
			List<SCodeItem> shopNmList = shopDtlList.stream().map(p -> Tuple.of(p.getShopcd(), p.getShopnm(), ""))
														.collect(Collectors.toList()).stream().distinct()
														.map(p -> new SCodeItem(p.getB(), p.getA()))
														.collect(Collectors.toList());
			scb_shopNm.setDataSource(shopNmList, "쇼핑몰 이름");
			
			// Builds the description tree and creates the descSaveMap entries it uses.
			this.setMenuTree();
			
			
			// Notice types, shown by attribute name and carrying the whole DTO.
			notiInfoDto = ShopProductDao.get().getNoticeInfo();
			List<SCodeItem> items = notiInfoDto.stream().map(p -> new SCodeItem(p.getAttrnm(), p)).collect(Collectors.toList());
			scb_ification.setDataSource(items, "분류 선택");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the description tree: a root for the shared description, one node per shop code in
	 * PRODUCT_SHOP order, and one leaf per account. An empty ProductDtlDescDto is stored under
	 * each key that processCommand will compute.
	 */
	public void setMenuTree(){
		TreeItem item = new TreeItem(tree_shopTree,SWT.NONE);
		// Root hidden values: command "A" and code "shopB". processCommand joins "shopB" with two
		// empty columns, which gives the key stored on the next line.
		item.setText(new String[] {"기본(공통상세설명)", "A", "shopB", "", "", "", "", ""});
		descSaveMap.put("shopB", new ProductDtlDescDto());
		try {
			List<ShoppingMallDetailDto> list = ShopCommonDao.get().ShoppingMallDetailList();
			
			// One shop code is left out of the tree.
			list = list.stream().filter(p -> !p.getShopcd().equals("shop00031")).collect(Collectors.toList());
			
			// Accounts grouped by shop code, then by shopping id.
			Map<String, Map<String, 
			List<ShoppingMallDetailDto>>> mapList = list.stream()
			.collect(Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, 
					Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
			
			// Sorted code list that fixes the order of the shop nodes; codes without accounts are
			// skipped.
			List<String> items = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p -> p.getCode()).collect(Collectors.toList());
			
			Collections.sort(items);
			
			for (String shopid : items) {
				Map<String, List<ShoppingMallDetailDto>> map = new LinkedHashMap<>();
				if(mapList.get(shopid) == null) continue;
				mapList.get(shopid)
				.entrySet().stream()
				.sorted(Map.Entry.comparingByKey())
				.forEachOrdered(x -> map.put(x.getKey(), x.getValue()));
				
				// One node per shop code. It is relabelled on each pass but always with the same
				// shop name and code, and every account is added under it.
				TreeItem subItem=new TreeItem(item,SWT.NONE);
				for(String shopUserID : map.keySet()) {
					List<ShoppingMallDetailDto> listdto = map.get(shopUserID);
					subItem.setText(new String[] {listdto.get(0).getShopnm(), "C", listdto.get(0).getShopcd(), "", "", "","", ""});
					for(ShoppingMallDetailDto dto : listdto) {
						TreeItem subsubItem=new TreeItem(subItem,SWT.NONE);
						// Shows "nickname-id" when a nickname exists, otherwise only the id.
						String shoppingid =  dto.getNicknm1()==null || dto.getNicknm1().trim().length()==0 ? dto.getShoppingid() : dto.getNicknm1().concat("-").concat(dto.getShoppingid());
						// Leaf hidden values: command "U", shop code, shop name, sequence and
						// shopping id.
						subsubItem.setText(new String[] {shoppingid, "U", dto.getShopcd(), dto.getShopnm(), dto.getShopseq(), dto.getShoppingid()});
						
						// Key = shop code + sequence + id, for example s1 + 2 + abc = s12abc, the
						// same key that processCommand builds from these columns.
						String code = String.format("%s%s%s", dto.getShopcd(), dto.getShopseq(), dto.getShoppingid());
						descSaveMap.put(code, new ProductDtlDescDto());
					}
				}
			}
			
			// The loops expand the root only when some shop node has accounts, and leave shop
			// nodes and accounts collapsed.
			for (TreeItem i : tree_shopTree.getItems()) {
				for (TreeItem s : i.getItems()) {
					for (TreeItem g : s.getItems()) {
						i.setExpanded(true);
						s.setExpanded(false);
						g.setExpanded(false);
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void processCommand(boolean isTempSave, TreeItem item, Button saveBtn) {
		// Column 1 holds the command. Shop nodes carry "C" and do nothing here.
		String cmdID = item.getText(1);
		if(cmdID.equals("A")||cmdID.equals("U")){
			// Key from the hidden shop code, sequence and id columns.
			String code = String.format("%s%s%s", item.getText(2), item.getText(4), item.getText(5));
			if(isTempSave) { //임시저장
				ProductDtlDescDto dto = descSaveMap.get(code);
				// Sets the type, company and shop fields, then only the description whose save
				// button was pressed; the other descriptions of the entry stay as they were.
				dto = setKeyDescDto(dto, item, cmdID);
				dto = setDescDto(dto, saveBtn);

				descSaveMap.put(code, dto);		
				if(descSaveMap.get(code) != null) {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명 임시저장이 완료되었습니다.");
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "상세설명을 임시저장하는 도중에 오류가 발생했습니다.");
				}
			} else { //값 세팅
				// Clears all six tabs before loading, so an account with nothing saved shows empty
				// tabs.
				browser.setText("");
				editor.setText("");
				text_html.setText("");
				
				addDesc_browser.setText("");
				addDesc_editor.setText("");
				text_addHtml.setText("");
				
				prmtDesc_browser.setText("");
				prmtDesc_editor.setText("");
				text_prmtHtml.setText("");
				
				engDesc_browser.setText("");
				engDesc_editor.setText("");
				text_engHtml.setText("");
				
				chiDesc_browser.setText("");
				chiDesc_editor.setText("");
				text_chiHtml.setText("");
				
				japDesc_browser.setText("");
				japDesc_editor.setText("");
				text_japHtml.setText("");
				
				ProductDtlDescDto descDto = descSaveMap.get(code);
				
				// Null texts are shown as empty strings.
				if(descDto != null) {
					browser.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					text_html.setText(descDto.getHtml_desc() == null ? "" : descDto.getHtml_desc());
					
					addDesc_browser.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					text_addHtml.setText(descDto.getAdd_desc() == null ? "" : descDto.getAdd_desc());
					
					prmtDesc_browser.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					text_prmtHtml.setText(descDto.getPrmt_desc() == null ? "" : descDto.getPrmt_desc());
					
					engDesc_browser.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					text_engHtml.setText(descDto.getEng_desc() == null ? "" : descDto.getEng_desc());
					
					chiDesc_browser.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					text_chiHtml.setText(descDto.getChi_desc() == null ? "" : descDto.getChi_desc());
					
					japDesc_browser.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
					text_japHtml.setText(descDto.getJap_desc() == null ? "" : descDto.getJap_desc());
				}
			}
		}
	}
	
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto, TreeItem item, String cmdID) {
		// Type 1 marks an account entry and 2 the shared root. okPressed stores only entries whose
		// type is not 0, so untouched entries are left out.
		dto.setType(cmdID.equals("U") ? 1 : 2);
		dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
		dto.setShopcd(item.getText(2));
		// The root has no sequence, so 1 is used.
		dto.setShopseq(item.getText(4).equals("") ? 1 : Integer.parseInt(item.getText(4)));
		return dto;
	}
	
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto, Button saveBtn) {
		// The button text decides which description is stored, so these strings must match the
		// labels set in createDetailDialogArea.
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection() ? 
					(text_html.getText()) : (getUseEditorHtml(editor, detailDescImgList)) );
		} else if(saveBtn.getText().equals("추가 상세설명 임시저장")) {
			dto.setAdd_desc(btn_addDesc_noUseEditor.getSelection() ? 
					(text_addHtml.getText()) : (getUseEditorHtml(addDesc_editor, addDescImgList)) );
		} else if(saveBtn.getText().equals("광고/홍보 상세설명 임시저장")) {
			dto.setPrmt_desc(btn_prmtDesc_noUseEditor.getSelection() ? 
					(text_prmtHtml.getText()) : (getUseEditorHtml(prmtDesc_editor, prmtDescImgList)) );
		} else if(saveBtn.getText().equals("영어 상세설명 임시저장")) {
			dto.setEng_desc(btn_engDesc_noUseEditor.getSelection() ? 
					(text_engHtml.getText()) : (getUseEditorHtml(engDesc_editor, engDescImgList)) );
		} else if(saveBtn.getText().equals("중국어 상세설명 임시저장")) {
			dto.setChi_desc(btn_chiDesc_noUseEditor.getSelection() ? 
					(text_chiHtml.getText()) : (getUseEditorHtml(chiDesc_editor, chiDescImgList)) );
		} else if(saveBtn.getText().equals("일본어 상세설명 임시저장")) {
			dto.setJap_desc(btn_japDesc_noUseEditor.getSelection() ? 
					(text_japHtml.getText()) : (getUseEditorHtml(japDesc_editor, japDescImgList)) );
		}
		return dto;
	}
	
	/**
	 * Builds the stored HTML. Editor text "<p>Hi</p>" and one tag "<img src='u'><br/>" give "<div
	 * style='text-align:center;'><p>Hi</p><br/><img src='u'><br/><br/></div>".
	 */
	private String getUseEditorHtml(RichTextEditor editor, List<String> imgList) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<div style='text-align:center;'>");
		stringBuilder.append(editor.getText());
		stringBuilder.append("<br/>");
		for(int i = 0; i < imgList.size(); i++) {
			stringBuilder.append(imgList.get(i));
			stringBuilder.append("<br/>");
		}
		stringBuilder.append("</div>");
		return stringBuilder.toString();
	}

	@Override
	protected void okPressed() {

		try {
			// 관리상품코드
			if(!btn_auto.getSelection() ) {
				// An empty code stops the save with a message and returns focus to the field.
				if (txt_sellerProductCd.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 입력해주세요.");
					txt_sellerProductCd.setFocus();
					return;
				}
			}
			
			// 상품명
			if (txt_productNm.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력해주세요.");
				txt_productNm.setFocus();
				return;
			}

			// 원산지
			if (text_origin.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "원산지를 입력해주세요.");
				text_origin.setFocus();
				return;
			}

			// 판매가 
			if (txt_salePrice.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "판매가를 입력해주세요.");
				txt_salePrice.setFocus();
				return;
			}

			// 배송비 
			if (txt_deliveryFee.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력해주세요.");
				txt_deliveryFee.setFocus();
				return;
			}
			
			// 반품배송비
			if(text_reDeliveryFee.getText().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "반품배송비를 입력해주세요.");
				text_reDeliveryFee.setFocus();
				return;
			}

			// 판매가능 수량
			if (text_salesQt.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "판매수량을 입력해주세요.");
				text_salesQt.setFocus();
				return;
			}

			// 대표이미지
			if (prodImgList.size() == 0 || prodImgList.get(0).equals("")) {
				// Slot 0 must hold a URL; an upload into a later slot alone pads index 0 with "".
				MessageDialog.openInformation(getShell(), TITLE, "대표이미지를 등록해주세요.");
				image1.setFocus();
				return;
			}

			// 카테고리
			if (mainCategoryCode.equals("")) {
				// Set only by a successful category search.
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 등록해주세요.");
				cb_largeCategory.setFocus();
				return;
			}

			// 상세설명 미설정
			if (descSaveMap.get("shopB") == null) {
				// Fails only when no entry exists under the root key.
				MessageDialog.openInformation(getShell(), TITLE, "상세설명(필수)을 입력해주세요.");
				return;
			}

			// 상품정보고시
			if (cb_ification.getText().equals("분류 선택")) {
				// The placeholder text means no notice type has been chosen.
				MessageDialog.openInformation(getShell(), TITLE, "품목정보를 입력해주세요.");
				cb_ification.setFocus();
				return;
			}
			
		} catch (Exception e) {
			// An exception during validation is printed, and the method continues to the save.
			e.printStackTrace();
		}


		// 상품 등록
		String savedProdCd = null;
		try {
			// 상품데이터 셋업
			try (IShopProgress loading = new ShopLoadingBar(getShell());) {
				// Assembles the product DTO from the form; fields not shown in the form get fixed
				// defaults.
				ShopProductDto dto = new ShopProductDto();
				dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); 			// 업체코드
				dto.setGoods_nm(txt_productNm.getText()); 							// 상품명
				dto.setGoods_keyword("shop0000"); 									// 검색키워드
				dto.setModel_nm(txt_modelNm.getText()); 							// 모델명
				dto.setModel_no(""); 												// 모델번호
				dto.setBrand_nm(txt_brandNm.getText()); 							// 브랜드명
				dto.setCompayny_goods_cd(txt_sellerProductCd.getText()); 			// 업체 상품코드
				// Comma-joined keywords from setKeyword.
				dto.setGoods_search(setKeyword()); 									// 기타설정
				dto.setGoods_gubun(""); 											// 상품구분
				dto.setShop_cid_info(getCategoryJson()); 		 					// 상품카테고리
				// The option text is built only when options are used.
				dto.setSelect_option(btn_useOption.getSelection() ? getStringOption() : ""); 	// 선택옵션명칭
				dto.setText_option(""); 											// 텍스트옵션
				dto.setClass_cd1("");  												// 분류코드1
				dto.setClass_cd2("");  									 			// 분류코드2
				dto.setClass_cd3(mainCategoryCode);  		 						// 분류코드3
				dto.setClass_cd4(""); 												// 분류코드4
				dto.setGmcategnm(""); 		 										// 카테고리명
				dto.setPartner_id(""); 												// 입점사코드
				dto.setDpartner_id("");												// 고시정보코드
				dto.setMaker(txt_manufacturer.getText());							// 제조사
				dto.setOrigin(text_origin.getText());								// 원산지
				dto.setMake_year("");												// 제조년도
				dto.setMake_dm(txt_manufactureDate.getText());						// 제조일자
				dto.setGoods_season(""); 											// 시즌
				dto.setSex(""); 													// 성별
				dto.setStatus("0"); 		 										// 상태
				dto.setDeliv_able_region(""); 										// 배송지역
				// The index is saved as the value, so the first tax item is "0".
				dto.setTax_yn(String.valueOf(cb_tax.getSelectionIndex())); 		 	// 과세여부
				dto.setDelv_type(Integer.toString(cb_deliveryType.getSelectionIndex())); 								// 배송조건
				dto.setDelv_cost(cb_deliveryType.getSelectionIndex() == 1 ? "0" : txt_deliveryFee.getText());											// 배송비
				dto.setDelv_r_cost(text_reDeliveryFee.getText());										// 반품배송비
				dto.setDelv_qty("0"); 												// 배송비조건
				dto.setBanpum_area(""); 											// 반품지역
				// An empty cost falls back to the sale price.
				dto.setGoods_cost(txt_originalPrice.getText().equals("") ? txt_salePrice.getText() : txt_originalPrice.getText());	// 원가
				dto.setGoods_price(txt_salePrice.getText()); 						// 판매가
				dto.setGoods_consumer_price(txt_salePrice.getText()); 				// 시장가
				dto.setIslimit("0"); 												// 한정판매여부
				dto.setLimit_price("0");											// 한정수량
				dto.setIs_overseas("0"); 		 									// 해외상품여부
				dto.setAdult("0"); 													// 성인상품여부
				dto.setIsreturn("1"); 												// 반품여부
				dto.setItype("0"); 			 										// 배송타입
				
				// 옵션사용
				if (btn_useOption.getSelection()) {
					dto.setOptionYN("01"); 											// 사용옵션 01-사용 00-미사용
					// The first two headers name the attribute: one named level gives its name,
					// two give both names joined with nothing between them, and three use the same
					// two-level rule.
					if (!gridColumn_type1.getText().equals("타입1") && gridColumn_type2.getText().equals("타입2")) {
						dto.setChar_1_nm(gridColumn_type1.getText()); 				// 속성
					} else if (!gridColumn_type1.getText().equals("타입1") && !gridColumn_type2.getText().equals("타입2")) {
						dto.setChar_1_nm(gridColumn_type1.getText() + gridColumn_type2.getText()); // 속성
					}
					dto.setChar_1_val(""); 											// 속성값
					dto.setChar_2_nm(""); 			 								// 속성
					dto.setChar_2_val(""); 											// 속성값
				} else {
					dto.setOptionYN("00"); 											// 사용옵션 01-사용 00-미사용	
					dto.setChar_1_nm("단품"); 				 						// 속성
					dto.setChar_1_val(""); 											// 속성값
					dto.setChar_2_nm(""); 			 								// 속성
					dto.setChar_2_val(""); 											// 속성값
				}
				
				// Slots beyond the list size are saved as empty; the form fills at most ten of
				// them.
				dto.setImg_path(prodImgList.size() > 0 ? prodImgList.get(0) : "");
				dto.setImg_path1(prodImgList.size() > 1 ? prodImgList.get(1) : "");
				dto.setImg_path2(prodImgList.size() > 2 ? prodImgList.get(2) : "");
				dto.setImg_path3(prodImgList.size() > 3 ? prodImgList.get(3) : "");
				dto.setImg_path4(prodImgList.size() > 4 ? prodImgList.get(4) : "");
				dto.setImg_path5(prodImgList.size() > 5 ? prodImgList.get(5) : "");
				dto.setImg_path6(prodImgList.size() > 6 ? prodImgList.get(6) : "");
				dto.setImg_path7(prodImgList.size() > 7 ? prodImgList.get(7) : "");
				dto.setImg_path8(prodImgList.size() > 8 ? prodImgList.get(8) : "");
				dto.setImg_path9(prodImgList.size() > 9 ? prodImgList.get(9) : "");
				dto.setImg_path10(prodImgList.size() > 10 ? prodImgList.get(10) : "");
				dto.setImg_path11(prodImgList.size() > 11 ? prodImgList.get(11) : "");
				dto.setImg_path12(prodImgList.size() > 12 ? prodImgList.get(12) : "");
				dto.setImg_path13(prodImgList.size() > 13 ? prodImgList.get(13) : "");
				dto.setImg_path14(prodImgList.size() > 14 ? prodImgList.get(14) : "");
				dto.setImg_path15(prodImgList.size() > 15 ? prodImgList.get(15) : "");
				dto.setImg_path16(prodImgList.size() > 16 ? prodImgList.get(16) : "");
				dto.setImg_path17(prodImgList.size() > 17 ? prodImgList.get(17) : "");
				dto.setImg_path18(prodImgList.size() > 18 ? prodImgList.get(18) : "");
				dto.setImg_path19(prodImgList.size() > 19 ? prodImgList.get(19) : "");
				dto.setImg_path20(prodImgList.size() > 20 ? prodImgList.get(20) : "");
				dto.setImg_path21(prodImgList.size() > 21 ? prodImgList.get(21) : "");
				dto.setImg_path22(prodImgList.size() > 22 ? prodImgList.get(22) : "");
				dto.setImg_path23("");
				dto.setImg_path24("");
				// The three main descriptions come from the root entry.
				dto.setGoods_remarks(descSaveMap.get("shopB").getHtml_desc()); 								// 상품설명
				dto.setGoods_remarks2(descSaveMap.get("shopB").getAdd_desc()); 								// 추가설명
				dto.setGoods_remarks3(descSaveMap.get("shopB").getPrmt_desc()); 								// 프로모션 설명
				
				// 안전인증정보
				// 해당없음
				if (btn_nonReportProduct.getSelection()) {
					// The three radios map to cert type 0, 2 and 1.
					dto.setCert_type("0");
				} 
				// 상세설명입력
				else if (btn_dtlDescriptReg.getSelection()) {
					dto.setCert_type("2");
				}
				// 신고
				else if (btn_reportProduct.getSelection()) {
					dto.setCert_type("1");
				}
				
				dto.setCert("");  																// 인증
				// Certificate values are saved only in reporting mode; otherwise they are empty.
				dto.setCertno(btn_reportProduct.getSelection() ? txt_certno.getText() : ""); 	// 인증번호
				dto.setAvlst_dm(btn_reportProduct.getSelection() ? text_cert_date.getText() : ""); 		// 인증 시작일자
				dto.setAvled_dm(btn_reportProduct.getSelection() ? text_cert_exp_date.getText() : ""); 	// 인증 종료일자
				dto.setIssuedate(""); 															// 발급일자
				dto.setCertdate(btn_reportProduct.getSelection() ? text_cert_date.getText() : "");			// 유효일자
				dto.setCert_agency(btn_reportProduct.getSelection() ? txt_cert_agency.getText() : ""); 			// 발급처
				dto.setCertfield(btn_reportProduct.getSelection() ? scb_certTypeKinds.getSelectionValue() : ""); 	// 분류
				dto.setCertmodel(btn_reportProduct.getSelection() ? text_cert_model.getText() : "");		 		// 인증 모델명
				dto.setCertname(btn_reportProduct.getSelection() ? text_cert_company.getText() : "");		 		// 인증 회사명
				dto.setExemptiontype(btn_reportProduct.getSelection() ? scb_exemptionType.getSelectionValue() : "");// 면제사유
				dto.setMaterial(""); 			// 주원료
				dto.setStock_use_yn("N"); 							// 재고관리수량 사용여부
				dto.setOpt_type("");							// 옵션구분
				dto.setProp_edit_yn("Y"); 								// 상품정보제공고시 직접수정여부
				// Assumes a notice type is selected, which validation checked by its placeholder
				// text.
				dto.setProp1_cd(scb_ification.getSelectionValue().getAttrcd()); 			//속성코드
				// 레이블 제외 Text만 필터(전안법 품목에 따라 text,combo 있는 경우 존재하여 필터링)
				List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream().filter(p->p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
				dto.setProp_val1(textList.size() > 0 ? ((Text)textList.get(0)).getText() : ""); 						//속성값
				dto.setProp_val2(textList.size() > 1 ? ((Text)textList.get(1)).getText() : ""); 						//속성값
				dto.setProp_val3(textList.size() > 2 ? ((Text)textList.get(2)).getText() : ""); 						//속성값
				dto.setProp_val4(textList.size() > 3 ? ((Text)textList.get(3)).getText() : ""); 						//속성값
				dto.setProp_val5(textList.size() > 4 ? ((Text)textList.get(4)).getText() : ""); 						//속성값
				dto.setProp_val6(textList.size() > 5 ? ((Text)textList.get(5)).getText() : ""); 						//속성값
				dto.setProp_val7(textList.size() > 6 ? ((Text)textList.get(6)).getText() : ""); 						//속성값
				dto.setProp_val8(textList.size() > 7 ? ((Text)textList.get(7)).getText() : ""); 						//속성값
				dto.setProp_val9(textList.size() > 8 ? ((Text)textList.get(8)).getText() : ""); 						//속성값
				dto.setProp_val10(textList.size() > 9 ? ((Text)textList.get(9)).getText() : ""); 						//속성값
				dto.setProp_val11(textList.size() > 10 ? ((Text)textList.get(10)).getText() : ""); 					//속성값
				dto.setProp_val12(textList.size() > 11 ? ((Text)textList.get(11)).getText() : ""); 					//속성값
				dto.setProp_val13(textList.size() > 12 ? ((Text)textList.get(12)).getText() : ""); 					//속성값
				dto.setProp_val14(textList.size() > 13 ? ((Text)textList.get(13)).getText() : ""); 					//속성값
				dto.setProp_val15(textList.size() > 14 ? ((Text)textList.get(14)).getText() : ""); 					//속성값
				dto.setProp_val16(textList.size() > 15 ? ((Text)textList.get(15)).getText() : ""); 					//속성값
				dto.setProp_val17(textList.size() > 16 ? ((Text)textList.get(16)).getText() : ""); 					//속성값
				dto.setProp_val18(textList.size() > 17 ? ((Text)textList.get(17)).getText() : ""); 					//속성값
				dto.setProp_val19(textList.size() > 18 ? ((Text)textList.get(18)).getText() : ""); 					//속성값
				dto.setProp_val20(textList.size() > 19 ? ((Text)textList.get(19)).getText() : ""); 					//속성값
				dto.setProp_val21(textList.size() > 20 ? ((Text)textList.get(20)).getText() : ""); 					//속성값
				dto.setProp_val22(textList.size() > 21 ? ((Text)textList.get(21)).getText() : ""); 					//속성값
				dto.setProp_val23(textList.size() > 22 ? ((Text)textList.get(22)).getText() : ""); 					//속성값
				dto.setProp_val24(textList.size() > 23 ? ((Text)textList.get(23)).getText() : ""); 					//속성값
				dto.setProp_val25(textList.size() > 24 ? ((Text)textList.get(24)).getText() : ""); 					//속성값
				dto.setProp_val26(textList.size() > 25 ? ((Text)textList.get(25)).getText() : ""); 					//속성값
				dto.setProp_val27(textList.size() > 26 ? ((Text)textList.get(26)).getText() : ""); 					//속성값
				dto.setProp_val28(textList.size() > 27 ? ((Text)textList.get(27)).getText() : ""); 					//속성값
				dto.setPack_code_str(""); 							// 포장상품옵션
				// Saved as the English name only when index 1 of the language combo is selected.
				dto.setGoods_nm_en(cb_productNm.getSelectionIndex() == 1 ? txt_productNm.getText() : ""); 					// 영문상품명
				dto.setGoods_nm_pr(txt_productNm.getText()); 							// 인쇄용상품명
				dto.setImportno(""); 							// 수입신고번호
				dto.setGoods_cost2(""); 						// 실거래가
				dto.setOrigin2(""); 							// 상세원산지
				dto.setExpire_dm(dateTime.getText()); 									// 유통기한
				dto.setSupply_save_yn("");
				dto.setDescrition(""); 													// 설명
				dto.setShopprodno(""); 											// 상품번호
				dto.setInsertdt(TimeUtils.getCurrentTimeFormat()); 				// 생성일자
				dto.setInsertid(YDMASessonUtil.getUserInfo().getUserId()); 	// 생성자
				dto.setModifydt(""); 											// 변경일자
				dto.setModifyid(""); 			// 변경회원
				dto.setSendstats("-1"); 		 								// 전송상태
				dto.setShopmodifycontent("");		// 수정내역
				dto.setSelfmod_no("");

				// 상품데이터 저장
				int successProdCnt = ShopProductDao.get().insertProductInfo(dto);
				
				// A zero insert count ends the save with a message, and nothing else is written.
				if(successProdCnt == 0) {
					// 상품 등록 실패
					MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
					return;
				}
				
				savedProdCd = dto.getCompayny_goods_cd();

				// 상품상세설명 입력
				List<ProductDtlDescDto> descList = descSaveMap.entrySet().stream().filter(p->p.getValue() != null).filter(p->p.getValue().getType() != 0).map(p->p.getValue()).collect(Collectors.toList());
				// Descriptions with a non-zero type are stored against the product sequence read
				// back by goods code.
				Object  prodseq = ShopProductDao.get().getInfoProdSeq(dto.getCompayny_goods_cd());
				
				if(descList != null && descList.size() > 0)	{
					int descCnt = ShopProductDao.get().insertShopprodinremarks(descList,Integer.parseInt(String.valueOf(prodseq)));
					
					if(descCnt == 0) {
						// 상세설명 등록 실패
						MessageDialog.openInformation(getShell(), TITLE, "상세설명 데이터를 저장하는 도중에 오류가 발생했습니다.");
						
						return;
					}
				}
				
				// 옵션과 추가옵션이 모두 없는 경우 등록 완료
				if(!btn_useOption.getSelection() && grid_addOption.getItems().length == 0) {
					// With options off and no additional rows, the save is complete and the dialog
					// closes.
					MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
					loading.close();
					super.close();
					return;
				}
				
				// 옵션 사용인 경우만 옵션 저장프로세스 진행
				if(btn_useOption.getSelection()) {
					// One SKU row per grid row: numbered from 1, user code from column 9, quantity
					// from column 5 (also the safety stock), extra amount from column 4, barcode
					// from column 8.
					List<ShopOptProdInfoDto> optDtoList = new ArrayList<>();
					for (int i = 0; i < grid_option.getItems().length; i++) {
						ShopOptProdInfoDto optDto = new ShopOptProdInfoDto();
						optDto.setProdseq(Integer.parseInt(String.valueOf(prodseq)));
						optDto.setSkuseq(i+1);
						optDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
						optDto.setProdcd(txt_sellerProductCd.getText());
						optDto.setOptprodcd(grid_option.getItem(i).getText(9));											// 관리옵션상품코드
						optDto.setOptea(0);
						optDto.setOptsale("");
						optDto.setOptsaleout("");
						optDto.setOptnotuse("");
						optDto.setOptsafestock(String.valueOf(Integer.parseInt(grid_option.getItem(i).getText(5))));					// 안전재고
						optDto.setOptvertstock(Integer.parseInt(grid_option.getItem(i).getText(5)));					// 재고수량
						optDto.setOptaddamt(String.valueOf(Integer.parseInt(grid_option.getItem(i).getText(4))));						// 옵션추가금액
						optDto.setLimit_price(0);
						optDto.setOptdelyn("");
						optDto.setBarcode(grid_option.getItem(i).getText(8));
						optDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
						optDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
						optDto.setModifydt("");
						optDto.setModifyid("");
						
						// The number of named levels is read from the headers: the third header
						// differs from "타입3" means three levels, otherwise the second header
						// decides between two and one.
						if(!gridColumn_type3.getText().equals("타입3")) {
							optDto.setOptprodnm(gridColumn_type1.getText() + ":" + gridColumn_type2.getText() + ":" + gridColumn_type3.getText());														// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1) + ":" + grid_option.getItem(i).getText(2) + ":" + grid_option.getItem(i).getText(3));	// 옵션내역
						}else if(!gridColumn_type2.getText().equals("타입2")) {
							optDto.setOptprodnm(gridColumn_type1.getText() + ":" + gridColumn_type2.getText());												// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1) + ":" + grid_option.getItem(i).getText(2));	// 옵션내역
						}else {
							optDto.setOptprodnm(gridColumn_type1.getText());																// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1));																		// 옵션내역
						}
						
						optDtoList.add(optDto);
					}
					
					// A count that differs from the row count deletes the product and its
					// descriptions and shows an error.
					int successOptCnt = ShopProductDao.get().insertOptProdInfo(optDtoList, "", Integer.parseInt(String.valueOf(prodseq)));
					
					if(successOptCnt != grid_option.getItems().length) {
						// 옵션 등록 실패 롤백(상품정보삭제)
						ShopProductDao.get().setProductDelete(dto.getCompayny_goods_cd());
						
						ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt(String.valueOf(prodseq)));
						
						// 옵션 등록 실패
						MessageDialog.openInformation(getShell(), TITLE, "옵션 데이터를 저장하는 도중에 오류가 발생했습니다.");
					
						return;
					}
				}

				// 추가 옵션상품 테이블 데이터 셋팅
				if(grid_addOption.getItems().length > 0) {
					// One row per additional-option line: values from cells 1 and 2, amount from 3
					// and count from 4, which are parsed as integers.
					List<ShopAddProdInfoDto> addOptDtoList = new ArrayList<>();
					for (int i = 0; i < grid_addOption.getItems().length; i++) {
						ShopAddProdInfoDto addOptDto = new ShopAddProdInfoDto();
						addOptDto.setProdseq(Integer.parseInt(String.valueOf(prodseq)));
						addOptDto.setSkuseq(i+1);
						addOptDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
						addOptDto.setCompayny_goods_cd(txt_sellerProductCd.getText());
						addOptDto.setUser_code(grid_addOption.getItem(i).getText(8));							// User code
						addOptDto.setProd_type1(gridColumn1_type1.getText());									// 제목1
						addOptDto.setProd_val1(grid_addOption.getItem(i).getText(1));							// 제목1값
						addOptDto.setProd_type2(gridColumn1_type2.getText());									// 제목2
						addOptDto.setProd_val2(grid_addOption.getItem(i).getText(2));									// 제목2값
						addOptDto.setProd_amt(Integer.parseInt(grid_addOption.getItem(i).getText(3)));									// 금액
						addOptDto.setProd_cnt(Integer.parseInt(grid_addOption.getItem(i).getText(4)));									// 추가 수량
						addOptDto.setInsertdt(TimeUtils.getCurrentTimeFormat());									// 등록일자
						addOptDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());									// 등록자 아이디
						addOptDtoList.add(addOptDto);
					}

					int successOptCnt = ShopProductDao.get().insertAddProdInfo(addOptDtoList);
					
					// A count mismatch deletes the product and its options; a match finishes the
					// save.
					if(successOptCnt != grid_addOption.getItems().length) {
							// 추가 옵션 등록 실패 롤백(상품정보삭제)
							ShopProductDao.get().setProductDelete(dto.getCompayny_goods_cd());
							
							ShopProductDao.get().deleteOptionInfo(dto.getCompayny_goods_cd());
							
							// 추가옵션 등록 실패
							MessageDialog.openInformation(getShell(), TITLE, "추가옵션 데이터를 저장하는 도중에 오류가 발생했습니다.");
							
							return;
					}else {
						// 추가옵션 등록 성공
						MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
						loading.close();
						super.close();
						return;
					}
					
				}else {
					// 추가옵션이 1개도 없는 경우 상품정보 등록 정상처리
					MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
					loading.close();
					super.close();
					return;
				}
				
			}
		} catch (NumberFormatException ex) {
			// A grid cell that does not parse, such as quantity "abc", lands here. The stored
			// product and options are deleted by code when the product was already inserted.
			ex.printStackTrace();
			// 숫자 변환 실패 시 이미 등록된 상품정보 삭제
			if(savedProdCd != null) {
				try {
					ShopProductDao.get().setProductDelete(savedProdCd);
					ShopProductDao.get().deleteOptionInfo(savedProdCd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
		} catch (Exception ex) {
			// Any other failure is printed; the dialog stays open.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Non-empty keywords 1 to 4 each get a trailing comma, then keyword 5 follows. Keywords
	 * "a","","b","","" give "a,b,".
	 */
	private String setKeyword(){
		StringBuilder sb = new StringBuilder();
		sb.append(txt_keyword1.getText().equals("")?"":txt_keyword1.getText()+",");
		sb.append(txt_keyword2.getText().equals("")?"":txt_keyword2.getText()+",");
		sb.append(txt_keyword3.getText().equals("")?"":txt_keyword3.getText()+",");
		sb.append(txt_keyword4.getText().equals("")?"":txt_keyword4.getText()+",");
		sb.append(txt_keyword5.getText());
		return sb.toString();
					
	}
	/**
	 * Turns the category grid into a JSON array with one object per shop code: category id from
	 * column 3 and both secondary codes from column 5.
	 */
	private String getCategoryJson() throws JsonProcessingException{
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		
		for (int i = 0; i < categoryInfoList.size(); i++) {
			// checkShop collects the codes already written, separated by spaces; later rows whose
			// code is found in it are skipped.
			if (checkShop.contains(categoryInfoList.get(i).get(7))) {
				
			}else {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(categoryInfoList.get(i).get(3));
				categoryDto.setShopcd(categoryInfoList.get(i).get(7));
				categoryDto.setEsm_auction(categoryInfoList.get(i).get(5));
				categoryDto.setEsm_gmarket(categoryInfoList.get(i).get(5));
				checkShop += categoryInfoList.get(i).get(7)+" ";
				categoryDtoList.add(categoryDto);
			}
		}
		return mapper.writeValueAsString(categoryDtoList);
		
	}
	
	/**
	 * Builds the option text: a bracketed header line with the named levels joined by "=", then
	 * one line per row with its values, the sale price and "=0=0=0". One level "Color", rows Red
	 * and Blue and price 10000 give "[Color]", "Red==10000=0=0=0", "Blue==10000=0=0=0".
	 */
	private String getStringOption() {
		StringBuilder sb = new StringBuilder();
		try {
			if (!gridColumn_type3.getText().equals("타입3")) {
				sb.append("["+gridColumn_type1.getText()+"="
						+ gridColumn_type2.getText() + "="+gridColumn_type3.getText()+"]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(2));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(3));
					sb.append("="+txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			} else if (!gridColumn_type2.getText().equals("타입2")) {
				sb.append("["+gridColumn_type1.getText() + "=" + gridColumn_type2.getText() + "]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					sb.append("=");
					sb.append(grid_option.getItem(i).getText(2));
					sb.append("="+txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			} else {
				sb.append("["+gridColumn_type1.getText() + "]"+System.lineSeparator());
				for (int i = 0; i < grid_option.getItems().length; i++) {
					sb.append(grid_option.getItem(i).getText(1));
					sb.append("==");
					sb.append(txt_salePrice.getText());
					sb.append("=0=0=0"+System.lineSeparator());
				}
			}
			


		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void backPressed() {
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void nextPressed() {

		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	protected void copyPressed() {
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void deletePressed() {
		
		try (IShopProgress loading = new ShopLoadingBar(getShell())) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void helpPressed() {
		String url = "https://help.example/article/129";
		YDMAHttpUtil.browser(url);
	}

	@Override
	protected void buttonPressed(int buttonId) {

		// Routes the button ids: 0 and 1 are JFace's OK and cancel, and 17 is the help button. Ids
		// 11 and 13 to 15 call handlers that open and close a loading bar.
		switch (buttonId) {

		case 15:
			nextPressed();
			break;
		case 14:
			backPressed();
			break;
		case 13:
			deletePressed();
			break;
		case 11:
			copyPressed();
			break;
		case 0:
			okPressed();
			break;
		case 1:
			cancelPressed();
			break;	
		case 17:
			helpPressed();
			break;	
		default:

			break;

		}
		
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		String buttonName = "저장";// 저장
		// Save, close and help buttons. Ids 0 and 1 follow IDialogConstants, and 17 is a custom id
		// that buttonPressed maps to helpPressed.
		Button button_cancel = createButton(parent, IDialogConstants.OK_ID, buttonName, false);

		buttonName = "닫기";// 닫기
		Button button_cancel_1 = createButton(parent, IDialogConstants.CANCEL_ID, buttonName, false);
		
		buttonName = "도움말";// 도움말
		Button button_cancel_1h = createButton(parent, 17, buttonName, false);
		

		button_cancel_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\ucde8\uc18c.png"));
		button_cancel_1h.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uc800\uc7a5.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);

	}

	@Override
	protected Point getInitialSize() {
		// A fixed size of 1253 by 1251 pixels, large enough for the 1235-pixel width hints of the
		// tab folders.
		return new Point(1253, 1251);
	}

	@Override
	public void addEventListner(IShopListener listener) {

	}

	@Override
	public void onEvent(String val) {

	}

	
	
	public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {		
		
		// Each item shows the category name and carries the whole CategoryClassDto, which
		// getCategory reads back as the selection value.
		return list.stream().map(p -> new SCodeItem(p.getName(), p)).collect(Collectors.toList());
	}
	private List<String> changeArr(String[] arr) {
		
		List<String> categoryNmList = new ArrayList<String>();
		for (int i = 0; i < arr.length; i++) {
			categoryNmList.add(arr[i]); 
		}
		// Pads shorter paths with "" up to four entries. A path with more than four segments is
		// returned as it is.
		if(categoryNmList.size()!=4) {
			int addIndex = 4 - categoryNmList.size();
			for (int i = 0; i < addIndex; i++) {
				categoryNmList.add("");
			}
			return categoryNmList;
		}else {
			return categoryNmList;
		}
	}
}
