package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Settings dialog for one mall's additional-info profile, laid out as four tabs. In order they are
 * basic info, delivery settings, product notice, and header/footer. Every widget field below is
 * assigned only inside createDialogArea, so none of them may be touched before that method has
 * run.
 */
public class ShopGsShopShoppingAdditionalDialog extends CommandDialog implements IShopListener {

	/**
	 * Closed once the dialog area is built. A failure while closing is ignored.
	 */
	private IShopProgress loading;

	/**
	 * 기본정보
	 */
	// 타이틀
	private Text txt_title;

	// 부가정보 상품분류(카테고리) 사용
	private Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;
	
	// 대분류
	private Combo cb_lagcate;
	/**
	 * Wrapper over cb_lagcate. The category listeners read the selected value through it rather
	 * than through the raw Combo.
	 */
	private ShopCombo scb_categlagcd;

	// 중분류
	private Combo cb_midcate;	
	private ShopCombo scb_categmidcd;
	
	// 소분류
	private Combo cb_smlcate;
	private ShopCombo scb_categsmlcd;
	
	// 세분류
	private Combo cb_detcate;
	private ShopCombo scb_categdetcd;
	
	// 조회
	private Button btnCategoryQuery;
	/**
	 * Opens the search by category name. It starts disabled like the other category controls.
	 */
	private Button btnCategoryQuery_1;
	private Button btnCategorySave;

	// 카테고리 번호
	public Text txt_categNo;

	// 카테고리 사이트명
	public Text txt_shopcatsitenm;
		
	// 부가정보 진열매장 사용
	private Button btn_useAdditionalDisplayStore;

	// 매장그룹
	private Combo cb_displayStoreGroup;
	private ShopCombo scb_displayStoreGroup;
	
	// 대분류
	private Combo cb_displayStoreLarge;
	private ShopCombo scb_displayStoreLarge;
	
	// 중분류
	private Combo cb_displayStoreMiddle;
	private ShopCombo scb_displayStoreMiddle;
	
	// 소분류
	private Combo cb_displayStoreSmall;
	private ShopCombo scb_displayStoreSmall;
	
	// 세분류
	private Combo cb_displayStoreDetail;
	private ShopCombo scb_displayStoreDetail;

	// 진열매장 이름
	private Text txt_displayStoreName;	

	// 진열매장 번호
	private Text txt_displayStoreNo;
	
	//담당MD1
	private Combo cb_md1;	
	private ShopCombo scb_md1;
	
	//담당MD2
	private Combo cb_md2;	
	private ShopCombo scb_md2;
	
	// 브랜드
	private Text txt_brand;	
	private Combo cb_brand;	
	private ShopCombo scb_brand;
	
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	
	private Text txt_packageQuanity;
	
	private Text txt_manufacturer;
	
	private Button btn_taxable;
	
	private Button btn_txtFree;
	
	private Button btn_zeroRated;

	private Text txt_commision;
	
	private Text txt_weight;
	
	private Combo cb_weightUnit;
	private ShopCombo scb_weightUnit;
	
	private Button btn_optionDisplayCombo;
	
	private Button btn_optionDisplayList;
	
	private Combo cb_hasExtraPriceOption;
	
	private Text txt_orderableQty;
	
	private Text txt_stockAlertQty;
	
	private Button btn_paraImPrdN;
	
	private Button btn_paraImPrdY;
	
	private Button btn_adultChkN;
	
	private Button btn_adultChkY;
	
	private Button btn_safetyCertChkN;
	
	private Button btn_safetyCertChkY;
	
	private Text txt_suppNotifyText;
	
	// 판매자 즉시할인
	private Text txt_insdiscount;
	// 할인율
	private Text txt_ratediscount;
	// 정액할인
	private Text txt_flatdiscount;
	// 마진율
	private Text txt_margindiscount;
	// 수수료율
	private Text txt_commdiscount;

	/**
	 * 배송정보설정
	 */
	// 배송형태
	private Combo cb_deliveryType;

	// 수거형태
	private Button btn_collectType;
	
	// 택배사
	private Combo cb_deliveryCompany;
	private ShopCombo scb_deliveryCompany;

	// 편의점 배송/반품
	private Button btn_cvsRetFlagY;
	private Button btn_cvsRetFlagN;
	
	// 기본배송비
	private Text txt_deliveryFee;
	
	// 상품가격에기본배송비추가
	private Button btn_addDeliveryAmonutN;
	private Button btn_addDeliveryAmonutY;
	
	// 배송비구분
	private Button btn_free;
	private Button btn_pay;
	
	// 배송비면제기준
	private Button btn_deliveryFeeExemptionN;
	private Button btn_deliveryFeeExemptionY;
	// 배송비면제기준 금액
	private Text txt_deliveryFeeExemptionPrice;
	
	// 반품비
	private Button btn_returnFeeN;
	private Button btn_returnFeeY;
	// 반품비금액
	private Text txt_returnFee;
	
	// 교환비
	private Button btn_exchangeFeeN;
	private Button btn_exchangeFeeY;

	// 교환비금액
	private Text txt_exchangeFee;
	
	// 제주/도서 추가 배송비
	private Button btn_jejuAndIslandsMountainsN;
	private Button btn_jejuAndIslandsMountainsY;
	
	// 제주
	private Button btn_jejuShippingY;				// 제주배송가능여부 가능
	private Button btn_jejuShippingN;				// 제주배송가능여부 불가
	
	private Button btn_jejuAddDeliveryFeeN;			// 제주추가배송비여부
	private Button btn_jejuAddDeliveryFeeY;
	private Text txt_jejuAddDeliveryFee;			// 제주추가배송비금액
	
	private Button btn_jejuAddReturnFeeN;			// 제주추가반품비여부
	private Button btn_jejuAddReturnFeeY;
	private Text txt_jejuAddReturnFee;				// 제주추가반품비금액
	
	private Button btn_jejuAddExchangeFeeN;			// 제주추가교환비여부
	private Button btn_jejuAddExchangeFeeY;
	private Text txt_jejuAddExchangeFee;			// 제주추가교환비금액
	
	// 도서
	private Button btn_islandsMountainsShippingY;	// 도서산간배송가능여부 가능
	private Button btn_islandsMountainsShippingN;	// 도서산간배송가능여부 불가
	
	private Button btn_islandsMountainsAddDeliveryFeeN;			// 도서산간추가배송비여부
	private Button btn_islandsMountainsAddDeliveryFeeY;
	private Text txt_islandsMountainsAddDeliveryFee;			// 도서산간추가배송비금액
	
	private Button btn_islandsMountainsAddReturnFeeN;			// 도서산간추가반품비여부
	private Button btn_islandsMountainsAddReturnFeeY;
	private Text txt_islandsMountainsAddReturnFee;				// 도서산간추가반품비금액

	private Button btn_islandsMountainsAddExchangeFeeN;			// 도서산간추가교환비여부
	private Button btn_islandsMountainsAddExchangeFeeY;
	private Text txt_islandsMountainsAddExchangeFee;			// 도서산간추가교환비금액
	
	//환불시점
	private Button btn_refundAfterInspection;	//상품확인 후 환불
	private Button btn_immediateRefund;			//즉시환불
	
	private Combo cb_shippingOriginCode;	// 출고지 주소 코드
	private ShopCombo scb_shippingOriginCode;
	
	// 반송지 코드
	private Combo cb_returnAddressCode;

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		// Tabs carry only an image and no text, so the icon file is the tab's only caption.
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));

		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		// Only this first tab keeps its scroll bars visible at all times. The other three tabs
		// show them only when content exceeds the viewport.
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
		
		// 타이틀
		Composite composite_103 = new Composite(composite_1, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		composite_103.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_103.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_105 = new Label(composite_103, SWT.NONE);
		GridData  gd_lblNewLabel_105= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Each row is its own composite with its own GridLayout. The 250 px width hint repeated on
		// every left-hand label is what lines the left column up across rows, so change them
		// together.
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
		// In this 3-column grid the label spans 2 columns and 3 rows. That leaves exactly one free
		// cell per row, in column 3. compositeCategory2, compositeCategory3 and compositeCategory4
		// fill those cells in that order, one per row.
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
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				 setcategSetting();
			}
		});		
		
		final Composite compositeCategory3 = new Composite(compositeCategory, SWT.NONE);
		compositeCategory3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		compositeCategory3.setLayout(new GridLayout(7, false));
		compositeCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));	
		
		txt_shopnam = new Text(compositeCategory3, SWT.BORDER);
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
		// The search buttons and all four category combos start disabled, matching the unchecked
		// btn_isCategY checkbox.
		btnCategoryQuery.setEnabled(false);
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getCategory();
			}
		});	

		btnCategoryQuery_1 = new Button(compositeCategory3, SWT.NONE);				
		// Spanning 3 columns makes the first row 1 + 1 + 1 + 3 = 6 of the 7 columns.
		GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnCategoryQuery_1.heightHint = 25;
		btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
		btnCategoryQuery_1.setText("카테고리 검색");
		btnCategoryQuery_1.setEnabled(false);
		btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSearchToCategoryName();
			}
		});
		// Empty cell filling column 7 of the first row. Without it cb_lagcate would take that
		// cell, and the four category combos would no longer start on their own row.
		new Label(compositeCategory3, SWT.NONE);		
		// 대분류
		cb_lagcate = new Combo(compositeCategory3, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate .widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.add("-- 대분류 선택 --");
		cb_lagcate.setEnabled(false);
		cb_lagcate.select(0);
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any exception thrown while loading the next level is dropped without a message,
				// and the dialog stays open.
				try { setCateglarge(scb_categlagcd.getSelectionValue()); } catch (Exception e1) {}
			}
		});			
		// The wrapper is assigned after the listener is registered. This works because the
		// listener reads scb_categlagcd only when a selection event arrives, and by then the field
		// is set.
		scb_categlagcd = new ShopCombo(cb_lagcate);
		
		// 중분류
		cb_midcate = new Combo(compositeCategory3, SWT.NONE);	
		cb_midcate.setLayoutData(createComboGridData(120));
		cb_midcate.add("-- 중분류 선택 --");
		cb_midcate.select(0);
		cb_midcate.setEnabled(false);
		cb_midcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try { setCategmidium(scb_categmidcd.getSelectionValue());} catch (Exception e1) {}
			}
		});			
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		// 소분류
		cb_smlcate = new Combo(compositeCategory3, SWT.NONE);	
		// Row two adds up to 7: large 1, middle 1, small 3, detail 1, save button 1.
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
				try { setCategsmall(scb_categsmlcd.getSelectionValue()); } catch (Exception e1) {}
			}
		});		
		// 세분류
		cb_detcate = new Combo(compositeCategory3, SWT.NONE);	
		cb_detcate.setLayoutData(createComboGridData(120));
		cb_detcate.add("-- 세분류 선택 --");
		cb_detcate.setEnabled(false);
		cb_detcate.select(0);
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
				categorySave();
			}
		});
		
		txt_shopcatsitenm = new Text(compositeCategory3, SWT.BORDER | SWT.READ_ONLY);
		// Row three: the site name spans 6 columns and the category number takes the 7th.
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
		// Same 2-by-3 span as the category block. The checkbox, the combo grid and the notice each
		// land in column 3 of successive rows.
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
				setDisplayStoreSetting(btn_useAdditionalDisplayStore.getSelection());
			}
		});
		
		Composite compositeDisplayStore3 = new Composite(compositeDisplayStore, SWT.NONE);		
		compositeDisplayStore3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Five columns: group, large, middle, small and detail combos fill row one. Row two is the
		// name spanning 4 columns plus the number in 1.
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
					// Passes both the code and the display name of the selected store level. An
					// exception from either call or from the loader is dropped silently.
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
		scb_displayStoreDetail = new ShopCombo(cb_displayStoreDetail);
		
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
					// Index 0 is the placeholder row, so picking it does not load the MD list.
					if (cb_md1.getSelectionIndex() > 0) {
						setMdDetailSetting(scb_md1.getSelectionValue());
					}
				} catch (Exception e1) {}
			}
		});
		scb_md1 = new ShopCombo(cb_md1);

		// Spanning both columns puts this notice on its own row between the MD-type and MD
		// selectors.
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
		// Four columns: label, search text, 검색 and 초기화 on row one; label and brand combo on row
		// two.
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
				// Resets the brand list to just the placeholder, clears and re-enables the search
				// text, and gives it focus. After this the box is back in the state it had at
				// creation.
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
				// Picking a real brand, anything past the placeholder at index 0, locks the search
				// text. 초기화 unlocks it again.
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
		btn_imgOneOnOne.setSelection(true);
		btn_imgOneOnOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		// Hidden and disabled, so 1:1 is the only image ratio a user can choose.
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
				// txt_commdiscount is created much later in this method. That is fine because key
				// events only arrive after the dialog has been built.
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
		
		txt_weight= new Text(compositeUnitPrice2, SWT.BORDER | SWT.RIGHT );
		GridData gd_txt_weight = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_weight.widthHint = 50;
		txt_weight.setLayoutData(gd_txt_weight);
		//---
		//-
		cb_weightUnit = new Combo(compositeUnitPrice2, SWT.NONE);
		cb_weightUnit.setLayoutData(createComboGridData(130));
		// Gets no items in this method, so it starts empty.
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
		// The first option, 제외하고 등록, is the default. The notice beside it explains that the mall
		// has no field for option surcharges.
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
		// Defaults to 9999 pieces. Stock alert defaults to 5 and package quantity to 1.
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
		// Disabled, so 해당사항 없음 is the only value a user can set for certification.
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
		// A fixed width hint with no horizontal grab, so this grid keeps its size when the dialog
		// widens.
		GridData composite_105Data = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Five 128 px columns take 640 px. GridLayout's default spacing and margins add 4 × 5 + 2
		// × 5 = 30, giving 670, which fits inside the 685 hint.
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
		
		// The first three discount cells are read-only and get no default text here.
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
		// The margin rate is the only editable cell in this row, and it starts at 10.0.
		txt_margindiscount.setText("10.0");
		
		// Read-only, so its content comes from elsewhere; in this method that is only the key
		// listener on txt_commision.
		txt_commdiscount= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_commdiscount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		scrolledComposite_1.setContent(composite_1);
		// The minimum size must be computed after the last child of composite_1 is added. Computed
		// earlier, it would leave the lower sections outside the scrollable area.
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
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
		// Index 4 is "직송(택배)". The list is 0 입고택배, 1 입고택배(행거의류), 2 입고택배(귀금속), 3 직택배, 4 직송(택배).
		cb_deliveryType.select(4);
		// Disabled, so index 4 is the only delivery type a user can leave here, in line with the
		// notice beside it.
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
		
		// The only collection-type radio, preselected, so 업체수거 is the only value this row can
		// hold.
		btn_collectType = new Button(compositeCollectType2, SWT.RADIO);
		btn_collectType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_collectType.setText("업체수거");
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
		// Created with no items here. The shipping-origin, return-address, weight and length
		// combos start the same way.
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
		// A plain amount by default. The notice beside it tells users that 9999 means the
		// product's own delivery fee is used instead.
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
		// SWT sends a selection event to a radio button both when it gains selection and when it
		// loses it. Choosing 유료 therefore also runs this handler with false.
		btn_free.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				deliveryGubunEvent(false);
			}
		});
		btn_pay = new Button(compositeDeliveryGubun2, SWT.RADIO);
		btn_pay .setText("유료");
		btn_pay .setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pay .addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
				// Choosing 없음 disables the amount and resets it to 0. Whatever was typed is lost.
				txt_deliveryFeeExemptionPrice.setEnabled(false);
				txt_deliveryFeeExemptionPrice.setText("0");
			}
		});		

		btn_deliveryFeeExemptionY = new Button(compositeFreeShippingCondition2, SWT.RADIO);
		btn_deliveryFeeExemptionY.setText("있음");
		btn_deliveryFeeExemptionY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_deliveryFeeExemptionY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				txt_deliveryFeeExemptionPrice.setEnabled(true);
			}
		});		
		
		txt_deliveryFeeExemptionPrice= new Text(compositeFreeShippingCondition2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_deliveryFeeExemptionPrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeExemptionPrice.widthHint = 80;
		txt_deliveryFeeExemptionPrice.setLayoutData(gd_txt_deliveryFeeExemptionPrice);
		txt_deliveryFeeExemptionPrice.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Starts disabled at 0 to match 없음 being preselected above.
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
			public void widgetSelected(SelectionEvent arg0) {
				txt_returnFee.setEnabled(false);
			}
		});
		
		btn_returnFeeY = new Button(compositeReturnFee2, SWT.RADIO);
		btn_returnFeeY.setText("있음");
		btn_returnFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_returnFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				txt_returnFee.setEnabled(true);
			}
		});
		
		txt_returnFee= new Text(compositeReturnFee2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_returnFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_returnFee.widthHint = 80;
		txt_returnFee.setLayoutData(gd_txt_returnFee);
		txt_returnFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// The 7000 default stays in the field while it is disabled. Choosing 있음 re-enables it with
		// that value instead of resetting it.
		txt_returnFee.setEnabled(false);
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
		// This layout replaces the one set on the line above, so the grid has 4 columns: 없음, 있음,
		// the amount and 원.
		compositeExchangeFee2.setLayout(gl_exchangeFee);

		btn_exchangeFeeN = new Button(compositeExchangeFee2, SWT.RADIO);
		btn_exchangeFeeN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_exchangeFeeN.setText("없음");
		btn_exchangeFeeN.setSelection(true);
		btn_exchangeFeeN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_exchangeFeeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				txt_exchangeFee.setEnabled(false);
			}
		});
		
		btn_exchangeFeeY = new Button(compositeExchangeFee2, SWT.RADIO);
		btn_exchangeFeeY.setText("있음");
		btn_exchangeFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_exchangeFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				txt_exchangeFee.setEnabled(true);
			}
		});
		
		txt_exchangeFee= new Text(compositeExchangeFee2, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_exchangeFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_exchangeFee.widthHint = 80;
		txt_exchangeFee.setLayoutData(gd_txt_exchangeFee);
		txt_exchangeFee.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Same as the return fee: disabled at start with 7000 kept in place.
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
			public void widgetSelected(SelectionEvent arg0) {
				jejuAndIslandEvent(false);
			}
		});
		
		btn_jejuAndIslandsMountainsY = new Button(compositeJejuAndIslandsMountainsYN2, SWT.RADIO);
		btn_jejuAndIslandsMountainsY.setText("개별 설정");
		btn_jejuAndIslandsMountainsY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAndIslandsMountainsY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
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
				jejuEvent(true);		
			}
		});
		
		btn_jejuShippingN = new Button(compositeJejuSetting3, SWT.RADIO);
		// Spanning 3 columns fills the 5-column row: label 1 + 가능 1 + 불가 3.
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
			public void widgetSelected(SelectionEvent arg0) {
				txt_jejuAddDeliveryFee.setEnabled(false);
			}
		});
		
		btn_jejuAddDeliveryFeeY = new Button(compositeJejuSetting4, SWT.RADIO);
		btn_jejuAddDeliveryFeeY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// 있음 is preselected, and the amount fields are never disabled here, so all Jeju and island
		// amounts start editable with their defaults.
		btn_jejuAddDeliveryFeeY.setSelection(true);
		btn_jejuAddDeliveryFeeY.setText("있음");
		btn_jejuAddDeliveryFeeY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_jejuAddDeliveryFeeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
				islandEvent(true);
			}
		});
		
		btn_islandsMountainsShippingN = new Button(compositeIslandsMountainSetting3, SWT.RADIO);
		btn_islandsMountainsShippingN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_islandsMountainsShippingN.setText("불가");
		btn_islandsMountainsShippingN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_islandsMountainsShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
			public void widgetSelected(SelectionEvent arg0) {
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
		btn_refundAfterInspection.setSelection(true);
		btn_refundAfterInspection.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_immediateRefund= new Button(compositeRefundedAt2, SWT.RADIO);
		btn_immediateRefund.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		btn_immediateRefund.setText("즉시환불");
		btn_immediateRefund.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Button btn_refund2= new Button(compositeRefundedAt2, SWT.RADIO);
		btn_refund2.setText("상담원 우선 상담");
		btn_refund2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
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
		// Both production options are disabled, so 해당없음 stays the only selectable value.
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
		// The placeholder comes first, followed by two entries with codes "0" (same day) and "1"
		// (next day).
		scb_standardShippingDate.init("-- 선택해주세요 --");
		scb_standardShippingDate.add("주문 당일 출고", "0", 1);
		scb_standardShippingDate.add("주문 + 1일내 출고", "1", 2);
		scb_standardShippingDate.select(0);
		
		// 당일 출고일 때만 당일출고마감시간 선택 가능
		cb_standardShippingDate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The cutoff time is reset to its first entry on every change, so a time picked
				// for same-day shipping does not survive switching to another entry.
				cb_sameDayShippingCutoffTime.select(0);
				// Enabled only when the selected code is "0", which among the entries added above
				// is 주문 당일 출고.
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
		// Starts disabled because the standard-shipping combo starts on its placeholder, not on
		// code "0".
		cb_sameDayShippingCutoffTime.setEnabled(false);
		scb_sameDayShippingCutoffTime = new ShopCombo(cb_sameDayShippingCutoffTime);
		
		scrolledComposite_2.setContent(composite_2);
		// Same rule as the first tab: compute the minimum size only after the last row of
		// composite_2 exists.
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
		// Both radios call the same handler. Because SWT also fires on deselection, a single click
		// runs it twice, once for each button.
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
		// The list starts with just this prompt row selected.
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
		// 타이틀 사용 안함 is the default. The two example lines below show the output for each choice.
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
		// Computed after the last notice label so the whole tab stays reachable by scrolling.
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
		// Codes "1" to "6" select the product-name format. The default is code "1", product name
		// only.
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
		// Spanning 3 rows keeps the left column occupied beside the text field and its two notice
		// lines. Those lines then land in the right column without empty filler cells.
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
		
		// Empty cell for the left column so the notice lands under the text field on the right.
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
		// The rightmost child ends at x = 627 + 100 = 727, so the width given here must stay above
		// that or the 확대율 field gets clipped.
		composite_9.setLayoutData(createComboGridData(771));
		// No layout manager, so every child below is placed with fixed setBounds pixel positions
		// and nothing reflows when the text size changes.
		composite_9.setLayout(null);
		
		btn_changesize= new Button(composite_9, SWT.CHECK);
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표 사진 변경");
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				setsizeSetting();
			}
		});
		
		Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
		lblNewLabel_22.setBounds(0, 29, 18, 15);
		lblNewLabel_22.setText("X : ");
		
		txt_changesizex= new Text(composite_9, SWT.BORDER);
		txt_changesizex.setBounds(20, 26, 73, 21);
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
		// Three columns per row: text before, the checkbox, and text after. The rows are keyword,
		// product code and product name.
		composite_34.setLayout(new GridLayout(3, false));
		
		txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
		GridData gd_label_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_label_19.widthHint = 482;
		txt_detailkeywordL.setLayoutData(gd_label_19);
		// The left and right text boxes of each row start disabled. The checkbox between them runs
		// the handler that can change that.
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
		// Spanning 2 rows lets lblNewLabel_214 sit in the right column under the combo without a
		// filler cell.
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
		// Codes "1" to "3" pick which detail block the trailing content is appended to. The
		// default is code "1".
		scb_proddetailoutput.add("1번 상세설명 [상세설명(필수)뒷부분", "1", 0);
		scb_proddetailoutput.add("2번 상세설명 [추가상세설명]뒷부분", "2", 1);
		scb_proddetailoutput.add("3번 상세설명 [광고/홍보]뒷부분", "3", 2);
		scb_proddetailoutput.select(0);
		
		Label lblNewLabel_214 = new Label(composite_75, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입 되는 부분을 설정합니다.");
		
		scrolledComposite_4.setContent(composite_75);
		// Computed after the last label of composite_75. Anything added after this line would not
		// be reachable by scrolling.
		scrolledComposite_4.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// init() runs only after every widget field above has been assigned, so it can reach all
		// of them. Moving this call earlier would hand it fields that are still null.
		init();
		// A failure while closing the progress indicator is swallowed, so the dialog area is still
		// returned even if close throws.
		try {
			loading.close();
		} catch (Exception e1) {}
		return container;
	}
	

}
