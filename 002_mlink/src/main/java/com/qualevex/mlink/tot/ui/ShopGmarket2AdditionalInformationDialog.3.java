package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.tot.common.CommonCal;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for the additional registration settings. It has four tabs: basic information, shipping,
 * product notice, and header/footer. Most of the behaviour lives in the helper methods the
 * listeners call.
 */
public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	public Button btn_isCategY;
	private Button btn_categorySerach;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	//ESM+
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
	
	private IShopProgress loading;
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
	
	
	//기본정보
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	private Text txt_title;
	private Label label_3;
	private Label lblNewLabel_2;
	private Combo cb_saleperiod;
	private Label label_7;
	private Label lblNewLabel_13;
	private Composite composite_4;
	private Button btnCheckButton;
	private Label lblNewLabel_14;
	private Label lblNewLabel_15;
	private Label label_9;
	private Composite composite_5;
	private Label lblNewLabel_23;
	private Composite composite_9;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	private Label label_10;
	private Label lblNewLabel_24;
	private Composite composite_10;
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Button btnDetailInformation;
	private Label lblNewLabel_37;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand1_2;
	private Label lblNewLabel_38;
	private Button btnBrand2_1;
	private Button btnBrand2_2;
	private Label lblNewLabel_39;
	private Label lblNewLabel_40;
	private Label label_28;
	private Label lblNewLabel_67;
	private Composite composite_24;
	private Composite composite_saleperiod;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
	private Label label_29;
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Composite composite_25;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Label lblNewLabel_72;
	private Text txt_sellerDiscount3_2;
	private Label lblNewLabel_73;
	private Composite composite_27;
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	private Label label_30;
	private Label lblNewLabel_91;
	private Composite composite_34;
	private Button btn_siteY;
	private Button btn_siteN;
	private Label lblNewLabel_97;
	private Composite composite_36;
	private Label label_38;
	
	//배송정보 설정
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_44;
	private Label label_42;
	private Label lblNewLabel_123;
	private Composite composite_45;
	private Combo cb_shipmentPolicy;
	private Text txt_shipmentPolicy;
	private Label lblNewLabel_124;
	private Label lblNewLabel_125;
	private Label lblNewLabel_127;
	private Combo cb_outAddress;
	private Composite composite_47;
	private Text text_24;
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;
	private Label lblNewLabel_133;
	private Label lblNewLabel_134;
	private Label lblNewLabel_135;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Label label_46;
	private Label lblNewLabel_138;
	private Composite composite_48;
	private Button btnDeliveryMethod1;
	private Composite composite_49;
	private Label lblNewLabel_139;
	private Combo cb_deliveryMethod;

	private Label lblNewLabel_140;
	private Label lblNewLabel_141;
	private Label label_56;
	private Label lblNewLabel_142;
	private Label label_58;
	private Label lblNewLabel_146;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;
	private Label label_70;
	private Label lblBundledShipping;
	private Composite compositeBundledShipping;
	private Button btnBundledShippingY;
	private Button btnBundledShippingN;
	private Label lblNewLabel_1013;
	private Label lblBundledShoppingTitle;
	private Composite compositeBundledShippingYN;
	private Composite compositeBundledShippingSelectTitle;
	private Composite compositeBundledShippingSelect;
	private Label lblBundledShippingSelectTitle;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;
	private Text txt_bundledShippingPay;
	private Composite compositeBundledShippingAmount;
	private Label lblShippingAmount;
	private Label lblCurrency;
	private Label label_170;
	private Label lblNewLabel_147;
	private Combo cb_returnAddr;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_167;
	private Label lblNewLabel_168;
	private Label label_72;
	private Label lblNewLabel_169;
	
	
	/**
	 * Builds all four tabs inside one tab folder and then applies the default states. It returns
	 * the outer container, which holds the tab folder.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		
		//기본정보설정
		tabItem = new TabItem(tabFolder, SWT.NONE);
		// The tabs are identified only by plugin images, with no setText. A missing icon leaves
		// the tab unlabeled.
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Only the first tab always shows scroll bars. The other tabs show them only when their
		// content exceeds the visible area.
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		
		label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label.setText("기본정보");
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//	*부가정보 이름
		label_1 = new Label(composite, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 150;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("*부가정보 이름");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		txt_title = new Text(composite, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		label_2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		//쇼핑몰 카테고리
		Composite composite_c14 = new Composite(composite, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2, false));
		GridData gd_composite_c14 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		composite_c14.setLayoutData(gd_composite_c14);
		
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 170;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		
		Composite composite_15 = new Composite(composite_c14, SWT.NONE);
		composite_15.setLayout(new GridLayout(4, false));
		
	    btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		
		// composite_15 has 4 columns. These three empty labels finish the checkbox row so
		// composite151 starts on a new row. The three after it close that row the same way.
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		composite151 = new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(7, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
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
		
	    btnCategoryQuery = new Button(composite151, SWT.NONE);
	    GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gd_btnCategoryQuery.heightHint = 25;
		btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		// categoryEnable() runs before getCatefory(), so the combo states are set for the shop
		// shown in txt_shopnam before the category lookup starts.
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				//조회
				categoryEnable(txt_shopnam.getText());
				getCatefory();
			}
		});
		
		this.btn_categorySerach = new Button(composite151, SWT.NONE);
		GridData gd_btn_categorySerach = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_categorySerach.heightHint = 25;
		btn_categorySerach.setLayoutData(gd_btn_categorySerach);
		btn_categorySerach.setText("카테고리 검색");
		btn_categorySerach.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_categorySerach.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				//검색
				openSearchToCategoryName();
			}
		});
		// This composite has 7 columns, and each row below must add up to 7. The first row is 1 +
		// 1 + 1 + 2 plus these two fillers. The ESM combos are 1 + 1 + 2 + 1 + 2. The legacy
		// combos plus save are 1 + 1 + 2 + 1 + 2. The two read-only rows are 5 + 2 each.
		new Label(composite151, SWT.NONE);
		new Label(composite151, SWT.NONE);
		
        cb_EsmCategory1 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory1.setEnabled(false);
        // Each ESM level passes its own selected value to the matching selectedESM_Level handler.
        // All five combos start disabled.
        cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level1(scb_EsmCategory1.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        // The listener above reads scb_EsmCategory1 when it fires, not when it is added. Wrapping
        // the combo after the listener is therefore fine, because no selection can reach it before
        // this method returns.
        scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);
        
        cb_EsmCategory2 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory2.setEnabled(false);
        scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
        cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level2(scb_EsmCategory2.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        
        cb_EsmCategory3 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        cb_EsmCategory3.setEnabled(false);
        scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
        cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level3(scb_EsmCategory3.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        
        cb_EsmCategory4 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cb_EsmCategory4.setEnabled(false);
        scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
        cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level4(scb_EsmCategory4.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
        cb_EsmCategory5 = new Combo(composite151, SWT.NONE);
        cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        cb_EsmCategory5.setEnabled(false);
        scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
        cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectedESM_Level5(scb_EsmCategory5.getSelectionValue());
				} catch (Exception e1) {
				}
			}
		});
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		// Each legacy category combo starts with a single prompt item at index 0, and that item is
		// selected.
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setCateglarge(scb_categlagcd.getSelectionValue());
					} catch (Exception e1) {
					}
			}
		});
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
		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
		cb_detcate.select(0);
		// The 세분류 combo is the last level of the legacy chain, so it gets no selection listener.
		// Each level above passes its selected value to the handler for the next level.
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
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
		
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		text_esmCategoryNm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		text_esmCategoryNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품이미지
		Label lblNewLabel_pdImg = new Label(composite, SWT.NONE);
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		//기본 이미지 1:1 대 3:4
		Composite composite_pdImg2 = new Composite(composite, SWT.NONE);
		composite_pdImg2.setLayout(new GridLayout(5, false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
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
		lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_pdImg1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_pdImg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_label_pdImg1.widthHint = 1166;
		label_pdImg1.setLayoutData(gd_label_pdImg1);
		
		
		lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("ESM 브랜드");
		
		// From this line composite_15 refers to the brand block. The category block built earlier
		// under the same name keeps its children, because SWT parents own their widgets. Only this
		// variable moves.
		composite_15 = new Composite(composite, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
	
		
		btnBrandN = new Button(composite_15, SWT.CHECK);
		btnBrandN.setText("브랜드 등록안함");
		// 브랜드 등록안함 starts checked, and setBrand() at the end of this method applies the matching
		// enabled states.
		btnBrandN.setSelection(true);
		btnBrandN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand();
			}
		});
		new Label(composite_15, SWT.NONE);
		btnBrand1_1 = new Button(composite_15, SWT.RADIO);
		btnBrand1_1.setText("상품정보 사용");
		btnBrand1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand1();
			}
		});
		
		btnBrand1_2 = new Button(composite_15, SWT.RADIO);
		btnBrand1_2.setText("부가정보 사용");
		btnBrand1_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand1();
			}
		});
		
		// These two radios sit in their own composite so they form a separate radio group.
		// Choosing 실패 처리 or 브랜드 없이 등록 then does not clear the 상품정보/부가정보 choice above. With no
		// layout, the 332 x 48 hint must cover the lowest child: y = 26 + 16 = 42.
		composite_12 = new Composite(composite_15, SWT.NONE);
		composite_12.setLayout(null);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.heightHint = 48;
		gd_composite_12.widthHint = 332;
		composite_12.setLayoutData(gd_composite_12);
		
		lblNewLabel_38 = new Label(composite_12, SWT.NONE);
		lblNewLabel_38.setBounds(5, 5, 165, 15);
		lblNewLabel_38.setText("* 브랜드가 조회되지 않을 경우");
		
		this.btnBrand2_1 = new Button(composite_12, SWT.RADIO);
		btnBrand2_1.setBounds(5, 25, 99, 16);
		btnBrand2_1.setText("실패 처리");
		
		this.btnBrand2_2 = new Button(composite_12, SWT.RADIO);
		btnBrand2_2.setBounds(117, 26, 113, 16);
		btnBrand2_2.setText("브랜드 없이 등록");
		
		lblNewLabel_39 = new Label(composite_15, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_39.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// When a brand search returns several results, the first one is used. With 브랜드 없이 등록, a
		// failed lookup registers the product without a brand.
		lblNewLabel_39.setText("- 검색 결과가 여러 개 일 경우, 첫 번째 항목으로 적용됩니다.");
		
		lblNewLabel_40 = new Label(composite_15, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_40.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_40.setText("- '브랜드 없이 등록'을 선택한 경우, 조회 실패 시 사이트에서 브랜드가 노출되지 않을 수 있습니다.");
		
		//ESM 브랜드 표시
		lblNewLabel_10 = new Label(composite_15, SWT.NONE);
		lblNewLabel_10.setText("ESM 브랜드 :");
		
		text_2 = new Text(composite_15, SWT.BORDER);
		GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_2.widthHint = 200;
		text_2.setLayoutData(gd_text_2);
		
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//판매기간
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("판매기간");
		
		composite_saleperiod = new Composite(composite, SWT.NONE);
		composite_saleperiod.setLayout(new GridLayout(3, false));
		
		btnSaleperiodN = new Button(composite_saleperiod, SWT.RADIO);
		btnSaleperiodN.setText("사용안함");
		btnSaleperiodN.setSelection(true);
		// Switching between 사용안함 and 사용함 fires this handler on both radios, so setSaleperiod()
		// runs twice per change. It must give the same result on the second call.
		btnSaleperiodN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSaleperiod();
			}
		});
		btnSaleperiodY = new Button(composite_saleperiod, SWT.RADIO);
		btnSaleperiodY.setText("사용함");
		btnSaleperiodY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSaleperiod();
			}
		});
		
		cb_saleperiod = new Combo(composite_saleperiod, SWT.NONE);
		GridData gd_cb_saleperiod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_saleperiod.widthHint = 71;
		cb_saleperiod.setLayoutData(gd_cb_saleperiod);
		// In ShopCombo.add the label comes first and the value second. selectValue("120")
		// therefore matches the value, not the label "120일". The default sale period is 120 days.
		scb_saleperiod = new ShopCombo(cb_saleperiod);
		scb_saleperiod.add("15일", "15", 0);
		scb_saleperiod.add("30일", "30", 1);
		scb_saleperiod.add("60일", "60", 2);
		scb_saleperiod.add("90일", "90", 3);
		scb_saleperiod.add("120일", "120", 4);
		scb_saleperiod.selectValue("120");
		// setSaleperiod() is not among the setup calls at the end of this method. The disabled
		// start state therefore has to be set here to match the default 사용안함. setSelection above
		// sends no selection event.
		cb_saleperiod.setEnabled(false);
		
		label_7 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		//판매자부담할인
		lblNewLabel_67 = new Label(composite, SWT.NONE);
		lblNewLabel_67.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setText("판매자 부담 할인");
		
		composite_24 = new Composite(composite, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		btnSellerDiscountN = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountN.setText("사용안함");
		btnSellerDiscountN.setSelection(true);
		btnSellerDiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setSellerDiscount() runs before discount(), so the recalculation sees the state
				// just set for the new choice. The same order holds in the 복수구매, 스마일포인트 and 후원쇼핑
				// handlers.
				setSellerDiscount();
				discount();
			}
		});
		btnSellerDiscountY = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountY.setText("사용함");
		// This empty label fills the first column of the second row. That places the discount
		// detail composite under 사용함 instead of under 사용안함.
		new Label(composite_24, SWT.NONE);
		btnSellerDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		composite_25 = new Composite(composite_24, SWT.NONE);
		composite_25.setLayout(new GridLayout(7, false));
		
		btnSellerDiscount1_1 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_1.setText("정액(원)");
		btnSellerDiscount1_1.setSelection(true);
		btnSellerDiscount1_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		
		btnSellerDiscount1_2 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_2.setText("정율(%)");
		btnSellerDiscount1_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		
		txt_sellerDiscount2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount2.widthHint = 80;
		txt_sellerDiscount2.setLayoutData(gd_txt_sellerDiscount2);
		// discount() runs on each key release, including keys that do not change the text. Text
		// set by code does not trigger it.
		txt_sellerDiscount2.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		btnCheckButton_6 = new Button(composite_25, SWT.CHECK);
		btnCheckButton_6.setText("기간설정 사용");
		btnCheckButton_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellDiscount1();
			}
		});
		
		txt_sellerDiscount3_1 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerDiscount3_1.widthHint = 100;
		txt_sellerDiscount3_1.setLayoutData(gd_txt_sellerDiscount3_1);
		txt_sellerDiscount3_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Each mouse-up in the field creates and opens a new CommonCal bound to that
				// field. The same pattern is used for every date field in this dialog.
				CommonCal calander = new CommonCal(txt_sellerDiscount3_1);
				calander.open();
			}
		});
		
		lblNewLabel_72 = new Label(composite_25, SWT.NONE);
		lblNewLabel_72.setText("~");
		
		txt_sellerDiscount3_2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerDiscount3_2.widthHint = 100;
		txt_sellerDiscount3_2.setLayoutData(gd_txt_sellerDiscount3_2);
		txt_sellerDiscount3_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_2);
				calander.open();
			}
		});
		
		lblNewLabel_68 = new Label(composite_24, SWT.NONE);
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_68.setText("- 판매자 부담 할인 정보는 실제 적용까지 최대 1분이 소요됩니다.");
		
		lblNewLabel_69 = new Label(composite_24, SWT.NONE);
		lblNewLabel_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_69.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_69.setText("- 변경 내용이 미표시 될 경우 잠시 후 다시 확인해 주시기 바랍니다.");
		
		lblNewLabel_70 = new Label(composite_24, SWT.NONE);
		lblNewLabel_70.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// Per these hints, a fixed discount is at least 100 won, in 10-won steps, and at most 70%
		// of the price. A rate discount is 1 to 70%. For a 20,000 won price the fixed discount can
		// be 100 to 14,000 won.
		lblNewLabel_70.setText("- 정액 : 최소 100원 이상, 10원 단위 입력. 판매가 대비 70%까지 허용");
		
		lblNewLabel_71 = new Label(composite_24, SWT.NONE);
		lblNewLabel_71.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_71.setText("- 정율 : 1~70%까지 가능");
		
		label_6 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//최대구매 허용수량
		lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_15.setText("최대구매 허용수량");
		
		composite_6 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_6 = new GridLayout(2, false);
		gl_composite_6.horizontalSpacing = 0;
		gl_composite_6.marginWidth = 1;
		gl_composite_6.verticalSpacing = 0;
		gl_composite_6.marginHeight = 0;
		composite_6.setLayout(gl_composite_6);
		
		//btn_maximumbuy1
		this.btn_maximumbuy1 = new Button(composite_6, SWT.RADIO);
		GridData gd_btn_maximumbuy1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_maximumbuy1.heightHint = 25;
		btn_maximumbuy1.setLayoutData(gd_btn_maximumbuy1);
		btn_maximumbuy1.setText("제한없음");
		btn_maximumbuy1.setSelection(true);
		
		// The filler keeps each 최대구매 radio in the first column, with its detail composite beside
		// it in the second.
		new Label(composite_6, SWT.NONE);
		btn_maximumbuy1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		//btn_maximumbuy2
		this.btn_maximumbuy2 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy2.setText("최대구매제한");
		btn_maximumbuy2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		composite_7 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_7 = new GridLayout(3, false);
		gl_composite_7.verticalSpacing = 1;
		gl_composite_7.marginHeight = 1;
		composite_7.setLayout(gl_composite_7);
		
		lblNewLabel_16 = new Label(composite_7, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_16.setText(" : 구매자 1명이 최대");
		
		txt_maximumvalue1 = new Text(composite_7, SWT.BORDER);
		
		lblNewLabel_17 = new Label(composite_7, SWT.NONE);
		// The per-buyer limit shown to the user is 999 units.
		lblNewLabel_17.setText("개 까지 구매 가능(최대 999개)");
		
		//btn_maximumbuy3
		this.btn_maximumbuy3 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy3.setText("기간제한");
		btn_maximumbuy3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		composite_8 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_8 = new GridLayout(5, false);
		gl_composite_8.verticalSpacing = 1;
		gl_composite_8.marginHeight = 1;
		composite_8.setLayout(gl_composite_8);
		
		lblNewLabel_18 = new Label(composite_8, SWT.NONE);
		lblNewLabel_18.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_18.setText(" : 구매자 1명이");
		
		txt_maximumbuyvalue2 = new Text(composite_8, SWT.BORDER);
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_19.setText("일 동안 최대");
		
		txt_maximumbuyvalue3 = new Text(composite_8, SWT.BORDER);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 까지 구매가능");
		
		//btn_maximumbuy4
		this.btn_maximumbuy4 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy4.setText("1회제한");
		btn_maximumbuy4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		composite_85 = new Composite(composite_6, SWT.NONE);
		GridLayout gl_composite_85 = new GridLayout(3, false);
		gl_composite_85.marginHeight = 1;
		gl_composite_85.verticalSpacing = 1;
		composite_85.setLayout(gl_composite_85);
		
		lblNewLabel_21 = new Label(composite_85, SWT.NONE);
		lblNewLabel_21.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_21.setText(" : 1회 구매 시 최대");
		
		txt_maximumbuyvalue4 = new Text(composite_85, SWT.BORDER);
		txt_maximumbuyvalue4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_22 = new Label(composite_85, SWT.NONE);
		lblNewLabel_22.setText("개까지 구매 가능");
		
		label_11 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//세부정보
		lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_8.setText("세부정보");
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_8.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//모델명
		lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_9.setText("모델명");
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_11 = new Composite(composite, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnCheckButton_13 = new Button(composite_11, SWT.CHECK);
		btnCheckButton_13.setText("모델명 등록안함");
		
		label_13 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//카테고리 복수
		lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("카테고리 식품 복수 원산지 체크");
		
		composite_10 = new Composite(composite, SWT.NONE);
		composite_10.setLayout(new GridLayout(3, false));
		
		btnPluralOrigin1 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin1.setText("복수원산지");
		// Both 복수원산지 radios start disabled. 복수원산지 아님 is the preset choice, and 상세설명 참조 is also
		// preset.
		btnPluralOrigin1.setEnabled(false);
		
		btnPluralOrigin2 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin2.setText("복수원산지 아님");
		btnPluralOrigin2.setSelection(true);
		btnPluralOrigin2.setEnabled(false);
		
		btnDetailInformation = new Button(composite_10, SWT.RADIO);
		btnDetailInformation.setText("상세설명 참조");
		btnDetailInformation.setSelection(true);
		
		//기타 설정사항
		label_28 = new Label(composite, SWT.NONE);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_28.setText("기타 설정사항");
		label_28.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_28.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//이미지 리사이징
		Label lblNewLabel_109 = new Label(composite, SWT.NONE);
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_109.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_109.setText("이미지 리사이징");
		
		Composite composite_40 = new Composite(composite, SWT.NONE);
		composite_40.setLayout(new GridLayout(4, false));
		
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
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 153;
		combo.setLayoutData(gd_combo);
		scb_addImage1 = new ShopCombo(combo);
		// Value and label are the same string here. The note below says images smaller than the
		// chosen size are resized to 600x600.
		scb_addImage1.add("600*600", "600*600", 0);
		scb_addImage1.add("1000*1000", "1000*1000", 1);
		new Label(composite_40, SWT.NONE);
		
		lblNewLabel_110 = new Label(composite_40, SWT.NONE);
		lblNewLabel_110.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("- 등록하시려는 이미지가 설정한 사이즈보다 작은 경우, 600x600 사이즈로 리사이징 합니다. ");
		
		lblNewLabel_111 = new Label(composite_40, SWT.NONE);
		lblNewLabel_111.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("- 작은 이미지를 크게 늘릴 경우 이미지가 깨질 수 있으니 등록 후 반드시 이미지를 확인해주세요.");
		
		label_38 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//해외판매여부
		lblNewLabel_258 = new Label(composite, SWT.NONE);
		lblNewLabel_258.setText("해외판매여부");
		lblNewLabel_258.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_38 = new Composite(composite, SWT.NONE);
		composite_38.setLayout(new GridLayout(1, false));
		
		btn_overarea = new Button(composite_38, SWT.CHECK);
		btn_overarea.setText("해외판매를 진행하지 않음");
		
		this.label_12 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		this.label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//청소년 구매불가
		this.lblNewLabel_23 = new Label(composite, SWT.NONE);
		this.lblNewLabel_23.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		this.lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		this.lblNewLabel_23.setText("청소년 구매불가");
		
		this.composite_9 = new Composite(composite, SWT.NONE);
		this.composite_9.setLayout(new GridLayout(2, false));
		
		btnYouthBuyY = new Button(this.composite_9, SWT.RADIO);
		btnYouthBuyY.setText("예");
		
		btnYouthBuyN = new Button(this.composite_9, SWT.RADIO);
		btnYouthBuyN.setText("아니오");
		btnYouthBuyN.setSelection(true);
		
		label_9 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//포털 가격비교 사이트 할인적용
		lblNewLabel_73 = new Label(composite, SWT.NONE);
		lblNewLabel_73.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_73.setText("포털 가격비교 사이트 할인적용");
		
		composite_27 = new Composite(composite, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		btnPortalPriceY = new Button(composite_27, SWT.RADIO);
		btnPortalPriceY.setText("등록함");
		btnPortalPriceY.setSelection(true);
		btnPortalPriceY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		btnPortalPriceN = new Button(composite_27, SWT.RADIO);
		btnPortalPriceN.setText("등록안함");
		btnPortalPriceN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		
		label_10 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//사이트 부담 할인
		lblNewLabel_91 = new Label(composite, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_91.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_91.setText("사이트 부담 할인");
		
		this.composite_34 = new Composite(composite, SWT.NONE);
		this.composite_34.setLayout(new GridLayout(2, false));
		
		btn_siteY = new Button(this.composite_34, SWT.RADIO);
		btn_siteY.setText("적용함");
		// 사이트 부담 할인 defaults to 적용함, and 포털 가격비교 defaults to 등록함. These radios have no handlers
		// that change other widgets.
		btn_siteY.setSelection(true);
		
		btn_siteN = new Button(this.composite_34, SWT.RADIO);
		btn_siteN.setText("적용안함");
		
		
		label_30 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//ISBN 등록여부 
		lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_13.setText("ISBN 등록여부");			
		
		//ISBN
		composite_4 = new Composite(composite, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		btnCheckButton = new Button(composite_4, SWT.CHECK);
		btnCheckButton.setText("ISBN 코드없음");
		// The ISBN checkbox starts disabled. The note below limits it to book categories.
		btnCheckButton.setEnabled(false);
		
		lblNewLabel_14 = new Label(composite_4, SWT.NONE);
		lblNewLabel_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_14.setText("- 도서 카테고리에 ISBN 코드 등록을 사용하지 않으실 경우 설정하십시오.");
		
		label_29 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_97 = new Label(composite, SWT.NONE);
		lblNewLabel_97.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("G마켓 고객혜택 서비스");
		
		this.composite_36 = new Composite(composite, SWT.NONE);
		this.composite_36.setLayout(new GridLayout(1, false));
		
		composite_37 = new Composite(this.composite_36, SWT.NONE);
		composite_37.setLayout(new GridLayout(10, false));
		GridData gd_composite_37 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_37.setLayoutData(gd_composite_37);

		lblNewLabel_98 = new Label(composite_37, SWT.NONE);
		// The caption spans 10 rows in the first column, so every other row here fills exactly the
		// remaining 9 columns. The rows are: radios plus combo, the note, the date range, three
		// red notes, the free-item quantity, the discount block, and two examples. That makes 10.
		// A new row needs the span raised to match.
		GridData gd_lblNewLabel_98 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 10);
		gd_lblNewLabel_98.widthHint = 100;
		lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
		lblNewLabel_98.setText("복수구매 할인");
		lblNewLabel_98.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_multiN = new Button(composite_37, SWT.RADIO);
		btn_multiN.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_multiN.setSelection(true);
		btn_multiN.setText("미사용");
		btn_multiN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMulti();
				discount();
			}
		});
		
		btn_multiY = new Button(composite_37, SWT.RADIO);
		btn_multiY.setText("사용");
		btn_multiY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMulti();
				discount();
				// Only the 사용 radio also calls setMultiCheck(), so the S/P detail fields are
				// updated when multi-buy is turned on.
				setMultiCheck();
			}
		});
		
		cb_multicheck = new Combo(composite_37, SWT.NONE);
		GridData gd_cb_multicheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_cb_multicheck.widthHint = 200;
		cb_multicheck.setLayoutData(gd_cb_multicheck);
		
		scb_multicheck = new ShopCombo(cb_multicheck);
		// S selects the per-quantity discount fields and P the free-item field. setMultiCheck()
		// switches between them on every change.
		scb_multicheck.add("구매수량별 할인 설정", "S", 0);
		scb_multicheck.add("구매수량별 무료제공 설정", "P", 1);
		scb_multicheck.selectValue("S");
		
		cb_multicheck.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setMultiCheck();
			}
		});
		
		lblNewLabel_99 = new Label(composite_37, SWT.NONE);
		lblNewLabel_99.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_99.setText("- 복수 구매 할인은 상품 등록 후 상품 편집 페이지에서 설정 가능\n");
		
		lblNewLabel_100 = new Label(composite_37, SWT.NONE);
		lblNewLabel_100.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_100.setText("- 적용 기간 : ");
		
		txt_multisrt = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_multisrt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_multisrt.widthHint = 100;
		txt_multisrt.setLayoutData(gd_txt_multisrt);
		txt_multisrt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_multisrt);
				calander.open();
			}
		});
		
		lblNewLabel_101 = new Label(composite_37, SWT.NONE);
		lblNewLabel_101.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_101.setText(" ~ ");
		
		txt_multiend = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_multiend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_txt_multiend.widthHint = 100;
		txt_multiend.setLayoutData(gd_txt_multiend);
		txt_multiend.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_multiend);
				calander.open();
			}
		});
		
		lblNewLabel_102 = new Label(composite_37, SWT.NONE);
		lblNewLabel_102.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		// Per these notes, a blank start date or one before the job date becomes the job date. A
		// blank end date or one before the start becomes the start plus one day. For example, a
		// start on day D with no end is registered as D to D+1.
		lblNewLabel_102.setText("- 적용 기간 시작 날짜 미입력 또는 작업 일자보다 이전 날짜일 시 작업 일자로 등록됩니다.");
		lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_103 = new Label(composite_37, SWT.NONE);
		lblNewLabel_103.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_103.setText("- 적용 기간 종료 날짜 미입력 또는 시작 일자보다 이전 날짜일 시 시작 일자+1일로 \n  등록됩니다.");
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_104 = new Label(composite_37, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_104.setText("- 날짜 형식은 yyyy-mm-dd형식으로 입력해주세요.(예시 : 2019-01-01)");
		lblNewLabel_104.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		lblNewLabel_105 = new Label(composite_37, SWT.NONE);
		lblNewLabel_105.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_105.setText("- 적용사항 :  구매수량 ");

		txt_txt_multicnt = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_txt_multicnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_txt_txt_multicnt.widthHint = 100;
		txt_txt_multicnt.setLayoutData(gd_txt_txt_multicnt);
		
		lblNewLabel_106 = new Label(composite_37, SWT.NONE);
		lblNewLabel_106.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_106.setText(" 개 이상이면 1개 상품을 무료로 제공 ");
		
		//할인 설정
		new Label(composite_37, SWT.NONE);
		new Label(composite_37, SWT.NONE);
		composite_73 = new Composite(composite_37, SWT.NONE);
		composite_73.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		composite_73.setLayout(new GridLayout(4, false));
		
		lblNewLabel_90 = new Label(composite_73, SWT.NONE);
		lblNewLabel_90.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_90.setText("구매수량");
		
		txtPlurBuy4 = new Text(composite_73, SWT.BORDER);
		txtPlurBuy4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		cbPlurBuy5 = new Combo(composite_73, SWT.NONE);
		cbPlurBuy5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scbPlurBuy5 = new ShopCombo(cbPlurBuy5);
		// CN makes the threshold a quantity and PR makes it an amount in won.
		scbPlurBuy5.add("개(수량)", "CN", 0);
		scbPlurBuy5.add("원(금액)", "PR", 1);
		scbPlurBuy5.select(0);
		
		lblNewLabel_94 = new Label(composite_73, SWT.NONE);
		lblNewLabel_94.setText("이상이면");
		
		lblNewLabel_95 = new Label(composite_73, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_95.setText("└> 상품별 할인");
		
		txtPlurBuy6 = new Text(composite_73, SWT.BORDER);
		txtPlurBuy6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtPlurBuy6.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		
		cbPlurBuy7 = new Combo(composite_73, SWT.NONE);
		cbPlurBuy7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cbPlurBuy7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
			}
		});
		scbPlurBuy7 = new ShopCombo(cbPlurBuy7);
		// RT makes the discount a percentage and PR a fixed amount in won. Changing this unit
		// triggers discount(); changing the threshold unit above does not.
		scbPlurBuy7.add("%", "RT", 0);
		scbPlurBuy7.add("원", "PR", 1);
		scbPlurBuy7.select(0);
		
		new Label(composite_73, SWT.NONE);

		lblNewLabel_96 = new Label(composite_37, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		// The two examples match the two 복수구매 modes. With S, 3 or more items get 10% off the whole
		// order, and 4 items also get 10%. With P, 2 items give 1 free and 4 give 2 free.
		lblNewLabel_96.setText("예시 : 구매 수량이 3개 이상이면, 전체 10% 할인, 4개인 경우도 전체 10% 할인" );
		lblNewLabel_143 = new Label(composite_37, SWT.NONE);
		lblNewLabel_143.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_143.setText("예시 : 구매 수량이 2개일 경우 1개의 상품을 무료로 제공하고, 4개 구매 시 2개 무료" );
		
		label_99 = new Label(this.composite_36, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_90 = new Composite(this.composite_36, SWT.NONE);
		composite_90.setLayout(new GridLayout(5, false));
		composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_252 = new Label(composite_90, SWT.NONE);
	    // The caption spans the 4 rows to its right. Those rows are the radios, the percentage row
	    // and the two red notes, each filling 4 of the 5 columns.
	    GridData gd_lblNewLabel_252 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 4);
		gd_lblNewLabel_252.widthHint = 100;
		lblNewLabel_252.setLayoutData(gd_lblNewLabel_252);
		lblNewLabel_252.setText("판매자 지급\n스마일포인트");
		lblNewLabel_252.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_smileN = new Button(composite_90, SWT.RADIO);
		btn_smileN.setText("미사용");
		btn_smileN.setSelection(true);
		btn_smileN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmile();
				discount();
			}	
		});
		
		btn_smileY = new Button(composite_90, SWT.RADIO);
		btn_smileY.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btn_smileY.setText("사용");
		btn_smileY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmile();
				discount();
			}
		});
		
		lblNewLabel_253 = new Label(composite_90, SWT.NONE);
		lblNewLabel_253.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_253.setText("상품 가격의 ");
		
		txt_smilepoint = new Text(composite_90, SWT.BORDER);
		GridData gd_txt_smilepoint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_smilepoint.widthHint = 80;
		txt_smilepoint.setLayoutData(gd_txt_smilepoint);
		txt_smilepoint.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_254 = new Label(composite_90, SWT.NONE);
		lblNewLabel_254.setText("%");
		
		lblNewLabel_255 = new Label(composite_90, SWT.NONE);
		lblNewLabel_255.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_255.setText("- G마일리지 기본 설정이 '미지급'으로 설정된 경우 마일리지 사용이 불가능합니다.");
		lblNewLabel_255.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_256 = new Label(composite_90, SWT.NONE);
		lblNewLabel_256.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_256.setText("- [G마일리지 관리] 기능을 이용하여 기본설정을 변경해 주시기 바랍니다.");
		lblNewLabel_256.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_98 = new Label(this.composite_36, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_89 = new Composite(this.composite_36, SWT.NONE);
		composite_89.setLayout(new GridLayout(6, false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_241 = new Label(composite_89, SWT.NONE);
		// The caption spans 6 rows, each filling the other 5 columns. The rows are the radios, the
		// note, the period, the amount, the accumulated limit and the category. Each empty label
		// is a placeholder that keeps its row at exactly 5 cells.
		GridData gd_lblNewLabel_241 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 6);
		gd_lblNewLabel_241.widthHint = 100;
		lblNewLabel_241.setLayoutData(gd_lblNewLabel_241);
		lblNewLabel_241.setText("후원쇼핑");
		lblNewLabel_241.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_supportN = new Button(composite_89, SWT.RADIO);
		btn_supportN.setText("미사용");
		btn_supportN.setSelection(true);
		btn_supportN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSupport();
				discount();
			}	
		});
		btn_supportY = new Button(composite_89, SWT.RADIO);
		btn_supportY.setText("사용");
		btn_supportY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSupport();
				discount();
			}
		});
		
		new Label(composite_89, SWT.NONE);
		new Label(composite_89, SWT.NONE);
		new Label(composite_89, SWT.NONE);
		
		lblNewLabel_242 = new Label(composite_89, SWT.NONE);
		lblNewLabel_242.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_242.setText("- 지마켓 후원쇼핑은 등록/삭제만 가능하며 수정 시에는 ESM에서 '미사용'으로 설정 후\n  다시 등록하십시오.");
		lblNewLabel_242.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		lblNewLabel_243 = new Label(composite_89, SWT.NONE);
		lblNewLabel_243.setText("후원기간 :");
	
		new Label(composite_89, SWT.NONE);
		txt_sptperiodst = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptperiodst = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptperiodst.widthHint = 100;
		txt_sptperiodst.setLayoutData(gd_txt_sptperiodst);
		txt_sptperiodst.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sptperiodst);
				calander.open();
			}
		});
		
		lblNewLabel_247 = new Label(composite_89, SWT.NONE);
		lblNewLabel_247.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_247.setText(" ~ ");
		
		
		txt_sptperiodend = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptperiodend = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptperiodend.widthHint = 100;
		txt_sptperiodend.setLayoutData(gd_txt_sptperiodend);
		txt_sptperiodend.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sptperiodend);
				calander.open();
			}
		});
		
		lblNewLabel_244 = new Label(composite_89, SWT.NONE);
		lblNewLabel_244.setText("후원금액 :");
		
		new Label(composite_89, SWT.NONE);
		txt_sptprc = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptprc.widthHint = 100;
		txt_sptprc.setLayoutData(gd_txt_sptprc);
		txt_sptprc.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_248 = new Label(composite_89, SWT.NONE);
		lblNewLabel_248.setText("원");

		lblNewLabel_250 = new Label(composite_89, SWT.NONE);
		// Per this hint, the support amount must be at least 100 won and at most 80% of the price.
		// For a 50,000 won price the allowed range is 100 to 40,000 won.
		lblNewLabel_250.setText("* 최소 100원이상 ~ 최대판매가의 80%이하");
		lblNewLabel_250.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_245 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_245 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_245.widthHint = 150;
		lblNewLabel_245.setLayoutData(gd_lblNewLabel_245);
		lblNewLabel_245.setText("누적적립한도액 :");
		
		txt_sptprctotal = new Text(composite_89, SWT.BORDER);
		GridData gd_txt_sptprctotal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sptprctotal.widthHint = 100;
		txt_sptprctotal.setLayoutData(gd_txt_sptprctotal);
		
		lblNewLabel_249 = new Label(composite_89, SWT.NONE);
		lblNewLabel_249.setText("원");
		
		lblNewLabel_251 = new Label(composite_89, SWT.NONE);
		// The accumulated support limit has only a lower bound of 10,000 won per this hint.
		lblNewLabel_251.setText("* 최소 10,000원이상 ~ 최대 제한없음");
		lblNewLabel_251.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		lblNewLabel_246 = new Label(composite_89, SWT.NONE);
		lblNewLabel_246.setText("후원분야 :");
		
		new Label(composite_89, SWT.NONE);
		cb_sptmethod = new Combo(composite_89, SWT.NONE);
		GridData gd_cb_sptmethod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cb_sptmethod.widthHint = 150;
		cb_sptmethod.setLayoutData(gd_cb_sptmethod);
		scb_sptmethod = new ShopCombo(cb_sptmethod);
		scb_sptmethod.add("후원분야선택", "", 0);
		scb_sptmethod.add("아동복지", "Child", 1);
		scb_sptmethod.add("여성권익", "Woman", 2);
		scb_sptmethod.add("환경보호", "Environment", 3);
		scb_sptmethod.add("국제구호", "International", 4);
		scb_sptmethod.add("소비자권익", "Consumer", 5);
		scb_sptmethod.add("기타", "Etc", 6);
		// The first entry is the prompt. Selecting it by its value makes it the starting choice.
		scb_sptmethod.selectValue("");
		
		label_38 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//판매가설정
		Label label_282 = new Label(composite, SWT.NONE);
		label_282.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_282.setText("판매가설정");
		label_282.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_282.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//판매가 설정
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
		
		//자동생성값 설정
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
		
		//직접설정값
		txt_margin = new Text(composite_87, SWT.BORDER);
		GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_margin.widthHint = 130;
		txt_margin.setLayoutData(gd_txt_margin);
		// The margin defaults to 10% and the commission to 13%. Both are plain text, so
		// non-numeric entry is possible at this point.
		txt_margin.setText("10" );
		
		txt_comm = new Text(composite_87, SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_comm.widthHint = 130;
		txt_comm.setLayoutData(gd_txt_comm);
		txt_comm.setText("13" );	
		
		//배송정보 선택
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
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_42.setText("배송정보 설정");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//*발송정책
		lblNewLabel_123 = new Label(composite_44, SWT.NONE);
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 180;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_123.setText("*발송정책");
		
		composite_45 = new Composite(composite_44, SWT.NONE);
		composite_45.setLayout(new GridLayout(1, false));
		
		cb_shipmentPolicy = new Combo(composite_45, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_7.widthHint = 310;
		cb_shipmentPolicy.setLayoutData(gd_combo_7);
    	scb_shipPolicy = new ShopCombo(cb_shipmentPolicy);
    	
		cb_shipmentPolicy.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setExpressMethod();
			}
		});
		
		txt_shipmentPolicy = new Text(composite_45, SWT.BORDER);
		// The policy text is read-only. Choosing a policy in the combo calls setExpressMethod().
		txt_shipmentPolicy.setEditable(false);
		GridData gd_text_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_23.widthHint = 325;
		txt_shipmentPolicy.setLayoutData(gd_text_23);
		
		lblNewLabel_124 = new Label(composite_45, SWT.NONE);
		lblNewLabel_124.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_124.setText("- 발송정책은 ESM+ 상품등록 페이지에서 추가 가능합니다.");
		
		lblNewLabel_125 = new Label(composite_45, SWT.NONE);
		lblNewLabel_125.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_125.setText("- '조회된 데이터가 없습니다.'로 노출될 경우 ESM+에서 신규 발송정책 추가 후 이용하시기 바랍니다.");
			
		label_46 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//배송 방법
		lblNewLabel_138 = new Label(composite_44, SWT.NONE);
		lblNewLabel_138.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_138.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_138.setText("배송방법");
		
		composite_48 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_48.setLayoutData(gd_composite_48);
		composite_48.setLayout(new GridLayout(3, false));
		
		btnDeliveryMethod1 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod1.setText("일반택배배송");
		btnDeliveryMethod1.setSelection(true);
		
		new Label(composite_48, SWT.NONE);
		new Label(composite_48, SWT.NONE);

		//택배사 선택
		composite_49 = new Composite(composite_48, SWT.NONE);
		composite_49.setLayout(new GridLayout(3, false));
		composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_139 = new Label(composite_49, SWT.NONE);
		lblNewLabel_139.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_139.setText("택배사 선택 : ");
		
		cb_deliveryMethod = new Combo(composite_49, SWT.NONE);
		GridData gd_cb_deliveryMethod = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_cb_deliveryMethod.widthHint = 150;
		cb_deliveryMethod.setLayoutData(gd_cb_deliveryMethod);
		scb_deliveryMethod = new ShopCombo(cb_deliveryMethod);

		lblNewLabel_140 = new Label(composite_49, SWT.NONE);
		lblNewLabel_140.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_140.setText( " * 판매자가 직접 발송하는 일반택배 택배사를 선택해 주세요.");
		
		lblNewLabel_141 = new Label(composite_48, SWT.NONE);
		lblNewLabel_141.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_141.setText("- 반품 택배사는 발송한 택배사로 선택되며 구매자가 보는 페이지에 배송받은 택배사로 노출됩니다.");

		label_56 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//추가 배송방법
		lblNewLabel_142 = new Label(composite_44, SWT.NONE);
		lblNewLabel_142.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_142.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_142.setText("추가 배송방법");
		
		composite_32 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_32 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_32.setLayoutData(gd_composite_32);
		composite_32.setLayout(new GridLayout(3, false));
		
		btn_quickservice = new Button(composite_32, SWT.CHECK);
		btn_quickservice.setText("퀵서비스");
		btn_quickservice.addSelectionListener(new SelectionAdapter() {	
			@Override
			public void widgetSelected(SelectionEvent e) {
				setQuickService();
			}
		});
		// The fillers after the checkbox and after each text keep the three-column rows aligned.
		// The last row is label, area text and the example label.
		new Label(composite_32, SWT.NONE);
		new Label(composite_32, SWT.NONE);
		
		//퀵서비스 회사명
		lblNewLabel_83 = new Label(composite_32, SWT.NONE);
		lblNewLabel_83.setText("퀵서비스 회사명 : ");
		
		txt_quicknm = new Text(composite_32, SWT.BORDER);
		GridData gd_txt_quicknm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_quicknm.widthHint = 150;
		txt_quicknm.setLayoutData(gd_txt_quicknm);
		new Label(composite_32, SWT.NONE);
		
		//전화번호
		lblNewLabel_84 = new Label(composite_32, SWT.NONE);
		lblNewLabel_84.setText("전화번호 : ");
		
		txt_quicktel = new Text(composite_32, SWT.BORDER);
		GridData gd_txt_quicktel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_quicktel.widthHint = 150;
		txt_quicktel.setLayoutData(gd_txt_quicktel);
		new Label(composite_32, SWT.NONE);
		
		//배송 가능지역
		lblNewLabel_85 = new Label(composite_32, SWT.NONE);
		lblNewLabel_85.setText("배송 가능지역 : ");
		
		txt_quickarea = new Text(composite_32, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_quickarea = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_quickarea.heightHint = 50;
		gd_txt_quickarea.widthHint = 300;
		txt_quickarea.setLayoutData(gd_txt_quickarea);
		
		//예시 
		lblNewLabel_86 = new Label(composite_32, SWT.NONE);
		GridData gd_lblNewLabel_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_86.widthHint = 214;
		lblNewLabel_86.setLayoutData(gd_lblNewLabel_86);

		// The delivery area is a comma-separated list of regions, as in the example text.
		lblNewLabel_86.setText("예시 : 서울,경기,인천 형식으로 \r\n         작성하여 주시기 바랍니다.");
		
		label_15 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//오늘 출발
		composite_33 = new Composite(composite_44, SWT.NONE);
		GridData gd_composite_33 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		composite_33.setLayoutData(gd_composite_33);
		composite_33.setLayout(new GridLayout(1, false));
		
		btn_todaystart = new Button(composite_33, SWT.CHECK);
		btn_todaystart.setText("오늘 출발");		
		btn_todaystart.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setTodayStart();
			}
		});
		
		composite_35 = new Composite(composite_33, SWT.NONE);
		composite_35.setLayout(new GridLayout(3, false));
		GridData gd_composite_35 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		composite_35.setLayoutData(gd_composite_35);

		//오늘출발 안내사항
		lblNewLabel_4 = new Label(composite_35, SWT.NONE);
		lblNewLabel_4.setText("안내 : 배송관리 메뉴에서");
		
		lblNewLabel_80 = new Label(composite_35, SWT.NONE);
		lblNewLabel_80.setText("당일 발송 확인을 위해 송장번호를  입력해주시기 바랍니다.");
		
		new Label(composite_35, SWT.NONE);	
		
		composite_13 = new Composite(composite_35, SWT.BORDER);
		GridData gd_composite_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_composite_13.heightHint = 177;
		gd_composite_13.widthHint = 490;
		composite_13.setLayoutData(gd_composite_13);
		
		lblNewLabel_82 = new Label(composite_13, SWT.NONE);
		lblNewLabel_82.setBounds(10, 10, 469, 157);
		// The notice sets a 14:30 cutoff on business days. Orders placed on weekends or holidays
		// ship on the next business day; for example, a Saturday afternoon order ships the
		// following Monday.
		lblNewLabel_82.setText("설정된 상품은 14시30분 이전 주문 건까지 당일 발송해야 합니다.\r\n(영업일 기준, 주말은 제외)\r\n14시30분 이후 주문 건의 경우도 당일발송을 윈칙으로 합니다.\r\n주말 또는 공휴일 주문의 배송은 영업 가능일에 배송해야 합니다.\n(예: 토요일 오후 주문은 다음 주 월요일 발송)\r\n발송지연으로 인한 구매자 클레임 발생 시 아래 2가지 쿠폰이 구매자에게 보상됩니다.\r\n\r\n보상 내용\r\n1. 무료 반품 쿠폰 / G마켓 부담\r\n2. 무료 배송 쿠폰 / 판매자 부담(해당 판매자 상품에만 적용가능)\r\n");
		
		lblNewLabel_12 = new Label(composite_33, SWT.NONE);
		lblNewLabel_12.setText("※ 필독\r\n    본 내용은 G마켓의 [오늘발송] 선택 시 고지되는 '동의 세부사항'으로써,\r\n    해당 내용을 숙지하시고 체크하시면 고객님의 의사표시로써 G마켓에 '동의 의사표시'로 자동 전송됩니다.\r\n");
		lblNewLabel_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		// Per the notice above, checking this box is sent as the seller's agreement to the 오늘 출발
		// terms. The text and the checkbox belong together.
		btnCheckButton_3 = new Button(composite_33, SWT.CHECK);
		btnCheckButton_3.setText("오늘 출발 상품에 대한 약관을 확인 하였으며, 이에 동의 합니다.");
		
		label_58 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//출고지
		lblNewLabel_146 = new Label(composite_44, SWT.NONE);
		lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_146.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_146.setText("* 출고지");

		Composite composite_56 = new Composite(composite_44, SWT.NONE);
		composite_56.setLayout(new GridLayout(7, false));
		
		composite_47 = new Composite(composite_56, SWT.NONE);
		GridData gd_composite_47 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_composite_47.widthHint = 863;
		composite_47.setLayoutData(gd_composite_47);
		GridLayout gl_composite_47 = new GridLayout(2, false);
		composite_47.setLayout(gl_composite_47);
		
		lblNewLabel_127 = new Label(composite_47, SWT.NONE);
		lblNewLabel_127.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_127.setText("* 출하지");
		
		cb_outAddress = new Combo(composite_47, SWT.NONE);
		GridData gd_cb_outAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_outAddress.widthHint = 200;
		cb_outAddress.setLayoutData(gd_cb_outAddress);
		scb_outAddress = new ShopCombo(cb_outAddress);
		// Choosing a 출하지 calls setoutAddress(). The five fields below are not editable, so only
		// code fills them.
		cb_outAddress.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				setoutAddress();
			}
		});
		
		//출하지명
		lblNewLabel_133 = new Label(composite_47, SWT.NONE);
		lblNewLabel_133.setText("출하지명 :");
		
		text_24 = new Text(composite_47, SWT.BORDER);
		GridData gd_text_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_24.widthHint = 226;
		text_24.setLayoutData(gd_text_24);
		text_24.setEditable(false);
		
		//출하지 주소
		lblNewLabel_134 = new Label(composite_47, SWT.NONE);
		lblNewLabel_134.setText("출하지 주소 :");
		
		text_25 = new Text(composite_47, SWT.BORDER);
		text_25.setEditable(false);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_25.widthHint = 529;
		text_25.setLayoutData(gd_text_25);
		
		//출하지 부가정보
		lblNewLabel_135 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_135.widthHint = 121;
		lblNewLabel_135.setLayoutData(gd_lblNewLabel_135);
		lblNewLabel_135.setText("출하지 부가정보 :");
		
		text_26 = new Text(composite_47, SWT.BORDER);
		text_26.setEditable(false);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_26.widthHint = 118;
		text_26.setLayoutData(gd_text_26);
		
		//출하지 연락처(일반)
		lblNewLabel_136 = new Label(composite_47, SWT.NONE);
		lblNewLabel_136.setText("출하지 연락처(일반) : ");
		
		Composite composite_4701 = new Composite(composite_47, SWT.NONE);
		composite_4701.setLayout(new GridLayout(2, false));
		
		text_27 = new Text(composite_4701, SWT.BORDER);
		text_27.setEditable(false);
		GridData gd_text_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_27.widthHint = 130;
		text_27.setLayoutData(gd_text_27);
		
		text_28 = new Text(composite_4701, SWT.BORDER);
		text_28.setEditable(false);
		GridData gd_text_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_28.widthHint = 150;
		text_28.setLayoutData(gd_text_28);
		
		//출하지 연락처(휴대)
		lblNewLabel_137 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_137 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_137.widthHint = 150;
		lblNewLabel_137.setLayoutData(gd_lblNewLabel_137);
		lblNewLabel_137.setText("출하지 연락처(휴대) : ");

		text_29 = new Text(composite_47, SWT.BORDER);
		text_29.setEditable(false);
		GridData gd_text_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_29.widthHint = 150;
		text_29.setLayoutData(gd_text_29);
		
		//출고지 구분선
		label_70 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_70.widthHint = 1166;
		label_70.setLayoutData(gd_label_70);
		
		//배송비 설정
		lblBundledShipping = new Label(composite_44, SWT.NONE);
		lblBundledShipping.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblBundledShipping.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShipping.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShipping.setText("* 배송비 설정");
		
		composite_2_1 = new Composite(composite_44, SWT.NONE);
		composite_2_1.setLayout(new GridLayout(1, false));
	
		lblBundledShoppingTitle = new Label(composite_2_1, SWT.NONE);
		lblBundledShoppingTitle.setText(" * 묶음배송 사용여부");
		lblBundledShoppingTitle.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblBundledShoppingTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		compositeBundledShippingYN = new Composite(composite_2_1, SWT.NONE);

		compositeBundledShippingYN.setLayout(new GridLayout(2, false));
		
		btnBundledShippingY = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingY.setText("사용함");
		btnBundledShippingY.setSelection(true);
		btnBundledShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to both the radio being turned off and the one being
				// turned on. This check makes setBundledShipping() run once per change, from the
				// newly selected button only.
				if(btnBundledShippingY.getSelection())
				{
					setBundledShipping();
				}
			}
		});
		
		
		btnBundledShippingN = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingN.setText("사용안함 (개별배송)");
		btnBundledShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingN.getSelection())
				{
					setBundledShipping();
				}
			}
		});
		
		lblNewLabel_1013 = new Label(composite_2_1, SWT.NONE);
		lblNewLabel_1013.setText("- 묶음배송 사용안함을 체크할 경우 배송비 템플릿 선택 기능이 비활성화 됩니다.");
		lblNewLabel_1013.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		new Label(composite_44, SWT.NONE);
		
		comp_expprc = new Composite(composite_44, SWT.NONE);
		comp_expprc.setLayout(new GridLayout(3, false));
		
		btnCheckButton_1 = new Button(comp_expprc, SWT.CHECK);	
		btnCheckButton_1.setText("상품가격에 ");
		
		txt_expprc = new Text(comp_expprc, SWT.BORDER);
		
		lblNewLabel_7 = new Label(comp_expprc, SWT.NONE);	
		lblNewLabel_7.setText("원 추가");
		
		new Label(composite_44, SWT.NONE);
		
		comp_template = new Composite(composite_44, SWT.NONE);
		comp_template.setLayout(new GridLayout(5, false));
		
		lblNewLabel_5 = new Label(comp_template, SWT.NONE);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_5.setText("배송비 템플릿 선택");
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		cb_deliveryFeeSelect1 = new Combo(comp_template, SWT.NONE);
		GridData gd_cb_deliveryFeeSelect1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryFeeSelect1.widthHint = 337;
		cb_deliveryFeeSelect1.setLayoutData(gd_cb_deliveryFeeSelect1);
		
		scb_deliveryFeeSelect1 = new ShopCombo(cb_deliveryFeeSelect1);
		cb_deliveryFeeSelect1.addSelectionListener(new SelectionAdapter() {	
			public void widgetSelected(SelectionEvent e) {
				setTemplate();
			}
		});
		
		// Three fillers end the first row after the title and combo. The fourth starts the next
		// row, so the template name field lines up under the combo. The 배송정책번호 label and its
		// two-column text then complete that row.
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		
		txt_deliveryFeeSelect1_1 = new Text(comp_template, SWT.BORDER);
		GridData gd_txt_deliveryFeeSelect1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFeeSelect1_1.widthHint = 348;
		txt_deliveryFeeSelect1_1.setLayoutData(gd_txt_deliveryFeeSelect1_1);
		txt_deliveryFeeSelect1_1.setEnabled(false);
		txt_deliveryFeeSelect1_1.setEditable(false);
		
		
		lblNewLabel_1471 = new Label(comp_template, SWT.NONE);
		lblNewLabel_1471.setText("배송정책번호 : ");
		
		txt_deliveryFeeSelect1 = new Text(comp_template, SWT.BORDER);
		txt_deliveryFeeSelect1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		txt_deliveryFeeSelect1.setEditable(false);
		
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE);
		
		btnCheckButton_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnCheckButton_1.getSelection()) {
					// Per this message, 9999 in txt_expprc means the product's own shipping fee is
					// used. A product fee of 0 falls back to the configured default fee. For
					// example, 9999 with a product fee of 3000 uses 3000.
					MessageDialog.openInformation(getShell(), "배송비무료", "배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요.\n상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				}	
			}
		});
		
		//묶음배송 사용 안함시 개별배송 표시
		new Label(composite_44, SWT.NONE);
		compositeBundledShipping = new Composite(composite_44, SWT.NONE);
		compositeBundledShipping.setLayout(new GridLayout(1, false));	
		// setBundledShipping() is not among the closing setup calls. The hidden start state set
		// here must match the default 사용함 radio. No exclude flag is set in the grid data, so the
		// hidden block still takes up its cell.
		compositeBundledShipping.setVisible(false);
		
			
		compositeBundledShippingSelectTitle = new Composite(compositeBundledShipping, SWT.NONE);
		compositeBundledShippingSelectTitle.setLayout(null);
		
		// This block has no layout, so its preferred size comes from its children's bounds. The
		// amount block reaches x = 302 + 296 = 598 and y = 26 + 58 = 84. Both fit inside the 608
		// px width hint.
		GridData gd_compositeBundledShippingSelectTitle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_compositeBundledShippingSelectTitle.widthHint = 608;
		compositeBundledShippingSelectTitle.setLayoutData(gd_compositeBundledShippingSelectTitle);		
		
		label_deliveryType = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		label_deliveryType.setBounds(5, 5, 92, 15);
		label_deliveryType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_deliveryType.setText("배송비 유형 선택");
		
		btnUseAdditionalDelivery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO);
		btnUseAdditionalDelivery.setBounds(106, 4, 101, 16);
		btnUseAdditionalDelivery.setText("부가정보 사용");
		btnUseAdditionalDelivery.setSelection(true);
		btnUseAdditionalDelivery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		btnUseProductDelviery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO);
		btnUseProductDelviery.setBounds(213, 4, 101, 16);
		btnUseProductDelviery.setText("상품정보 사용");
		btnUseProductDelviery.addSelectionListener(new SelectionAdapter() {
		@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		lblBundledShippingSelectTitle = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		lblBundledShippingSelectTitle.setBounds(5, 34, 92, 15);
		lblBundledShippingSelectTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShippingSelectTitle.setText("개별 배송비 선택");
			
		compositeBundledShippingSelect = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingSelect.setBounds(102, 28, 195, 26);
		
		compositeBundledShippingSelect.setLayout(null);	
		
		btnBundledShippingFree = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFree.setBounds(5, 5, 45, 16);
		btnBundledShippingFree.setText("무료");
		btnBundledShippingFree.setSelection(true);
		// These radios start disabled to match bundled shipping being on. 무료 is the default, so
		// the amount and condition fields below start hidden.
		btnBundledShippingFree.setEnabled(false);
		btnBundledShippingFree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The three 개별 배송비 radios share one parent, so each change fires twice. Each
				// handler acts only when its own button ends up selected, so
				// setBundledShippingPay() runs once per change.
				if(btnBundledShippingFree.getSelection())
				{
					setBundledShippingPay();
				}
			}
		});
		
		btnBundledShippingPay = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingPay.setBounds(55, 5, 45, 16);
		btnBundledShippingPay.setText("유료");
		btnBundledShippingPay.setEnabled(false);
		btnBundledShippingPay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingPay.getSelection())
				{
					setBundledShippingPay();
				}
			}
		});
		
		btnBundledShippingFreeWithCondition = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFreeWithCondition.setBounds(105, 5, 85, 16);
		btnBundledShippingFreeWithCondition.setText("조건부 무료");
		btnBundledShippingFreeWithCondition.setEnabled(false);
		btnBundledShippingFreeWithCondition.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingFreeWithCondition.getSelection())
				{
					setBundledShippingPay();
				}
			}
		});
		
		compositeBundledShippingAmount = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		compositeBundledShippingAmount.setBounds(302, 26, 296, 58);
		compositeBundledShippingAmount.setLayout(null);
		
		lblShippingAmount = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblShippingAmount.setBounds(5, 8, 64, 15);
		lblShippingAmount.setText("배송비 금액");
		// The amount label, text and currency start hidden because 무료 is the default. The handlers
		// above are the only shown code path that can reveal them.
		lblShippingAmount.setVisible(false);
		
		txt_bundledShippingPay = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_bundledShippingPay.setBounds(74, 5, 79, 21);
		txt_bundledShippingPay.setVisible(false);
		
		lblCurrency = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblCurrency.setBounds(158, 8, 12, 15);
		lblCurrency.setText("원");
		lblCurrency.setVisible(false);
		
		// The condition row sits 27 px under the amount row (y 32 against 5). The 296 x 58
		// composite is sized to hold both rows: 32 + 21 = 53.
		txt_condition = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_condition.setBounds(74, 32, 79, 21);
		txt_condition.setVisible(false);
		
		lbl_condition = new Label(compositeBundledShippingAmount, SWT.NONE);
		lbl_condition.setBounds(158, 35, 136, 15);
		lbl_condition.setText("원 이상으로 구매 시 무료");
		lbl_condition.setVisible(false);
		
		lblNewLabel_1110 = new Label(compositeBundledShipping, SWT.NONE);
		lblNewLabel_1110.setText("- 상품별 개별 배송비 설정을 원하실 경우 '사용안함'과 '유료' 버튼을 선택한 뒤 배송비 금액을 입력해주시면 됩니다.");
		lblNewLabel_1110.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		//반품 배송지
		label_170 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_170 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_170.widthHint = 1166;
		label_170.setLayoutData(gd_label_170);
		
		lblNewLabel_147 = new Label(composite_44, SWT.NONE);
		lblNewLabel_147.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_147.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("*반품 배송지");
		
		composite_72 = new Composite(composite_44, SWT.NONE);
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_72.setLayout(new GridLayout(1, false));
		
		//반품 배송지 선택
		cb_returnAddr = new Combo(composite_72, SWT.NONE);
		GridData gd_cb_returnAddr = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_returnAddr.widthHint = 250;
		cb_returnAddr.setLayoutData(gd_cb_returnAddr);
		scb_returnAddr = new ShopCombo(cb_returnAddr);
		// The return address fields below are read-only. Per the notes, their data is edited only
		// in ESM, and the last saved version is used at registration.
		cb_returnAddr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setReTurnaddr();
			}
		});
		
		lblNewLabel_148 = new Label(composite_72, SWT.NONE);
		lblNewLabel_148.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_148.setText("- ESM에서 설정한 반품 배송지 주소입니다.");
		
		lblNewLabel_149 = new Label(composite_72, SWT.NONE);
		lblNewLabel_149.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_149.setText("- 선택하면 반품 배송지 정보를 보실  있습니다.");
		
		lblNewLabel_167 = new Label(composite_72, SWT.NONE);
		lblNewLabel_167.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_167.setText("- 반품 배송지 정보는 ESM에서만 수정 가능합니다.");
		
		lblNewLabel_168 = new Label(composite_72, SWT.NONE);
		lblNewLabel_168.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_168.setText("- 상품 등록시 ESM에서 최종 수정된 정보로 등록됩니다.");
	
		label_72 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//반품배송지 정보
		lblNewLabel_169 = new Label(composite_44, SWT.NONE);
		lblNewLabel_169.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_169.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_169.setText("반품배송지 정보");
		
		composite_64 = new Composite(composite_44, SWT.NONE);
		composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_64.setLayout(new GridLayout(2, false));
		
		//반품배송지명
		lblNewLabel_170 = new Label(composite_64, SWT.NONE);
		lblNewLabel_170.setText("반품 배송지명 :");
		
		txt_returnAddr1 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr1.setEditable(false);
		GridData gd_text_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_49.widthHint = 500;
		txt_returnAddr1.setLayoutData(gd_text_49);
		
		//반품배송지 주소
		lblNewLabel_171 = new Label(composite_64, SWT.NONE);
		lblNewLabel_171.setText("반품 배송지 주소 :");
		
		txt_returnAddr2 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr2.setEditable(false);
		GridData gd_text_50 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_50.widthHint = 500;
		txt_returnAddr2.setLayoutData(gd_text_50);
		
		//반품연락처(휴대)
		lblNewLabel_172 = new Label(composite_64, SWT.NONE);
		lblNewLabel_172.setText("반품 연락처(휴대) :");
		
		txt_returnAddr3 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr3.setEditable(false);
		GridData gd_text_51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_51.widthHint = 150;
		txt_returnAddr3.setLayoutData(gd_text_51);
		
		//반품연락처(일반) 
		lblNewLabel_173 = new Label(composite_64, SWT.NONE);
		GridData gd_lblNewLabel_173 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_173.widthHint = 150;
		lblNewLabel_173.setLayoutData(gd_lblNewLabel_173);
		lblNewLabel_173.setText("반품 연락처(일반) :");
		
		txt_returnAddr4 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr4.setEditable(false);
		GridData gd_text_52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_52.widthHint = 150;
		txt_returnAddr4.setLayoutData(gd_text_52);
		
		label_73 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//반품/교환배송비 
		lblNewLabel_174 = new Label(composite_44, SWT.NONE);
		lblNewLabel_174.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_174.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_174.setText("반품/교환 배송비");
		
		composite_65 = new Composite(composite_44, SWT.NONE);
		composite_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	
		composite_65.setLayout(new GridLayout(2, false));
		
		txt_retExcheDeliFee = new Text(composite_65, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_53.widthHint = 80;
		txt_retExcheDeliFee.setLayoutData(gd_text_53);
		
		lblNewLabel_175 = new Label(composite_65, SWT.NONE);
		lblNewLabel_175.setText("원");
		
		lblNewLabel_176 = new Label(composite_65, SWT.NONE);
		lblNewLabel_176.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_176.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_176.setText("- 반품/교환 배송비는 편도 1회, 구매자 부담금액 기준입니다.");

		lblNewLabel_177 = new Label(composite_65, SWT.NONE);
		lblNewLabel_177.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_177.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_177.setText("- 반품/교환 배송비는 편도금액 20만원을 초과하여 입력할 수 없습니다.");
		
		lblNewLabel_1777 = new Label(composite_65, SWT.NONE);
		lblNewLabel_1777.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1777.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// The same 9999 rule applies to the return and exchange fee. The notes above cap the
		// one-way amount at 200,000 won, charged to the buyer once.
		lblNewLabel_1777.setText("- 상품정보에 있는 반품 배송비를 사용하고 싶으면 값을 '9999'로 입력해주세요. 상품정보에 반품 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
		
		
		// The minimum sizes are computed after each tab's content is built. computeSize then
		// includes every child, and the scroll bars appear when the dialog is smaller.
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
		label_75.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_75.setText("상품정보고시 설정");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//일괄적용 설정
		lblNewLabel_178 = new Label(composite_66, SWT.NONE);
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_178.setText("일괄적용 설정");

		
		composite_67 = new Composite(composite_66, SWT.NONE);
		composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_67.setLayout(new GridLayout(2, false));
		
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationN.setText("[상세정보 별도표기]적용 안함");		
		btnCollectApplicationN.setSelection(true);
		btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});
		
		btnCollectApplicationY = new Button(composite_67, SWT.RADIO);
		btnCollectApplicationY.setText("[상세정보 별도표기]적용함");
		btnCollectApplicationY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCollectApplication();
			}
		});
		
		composite_68 = new Composite(composite_67, SWT.NONE);
		composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		composite_68.setLayout(new GridLayout(1, false));
		
		lblNewLabel_179 = new Label(composite_68, SWT.NONE);
		lblNewLabel_179.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_179.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.");
		
		lblNewLabel_180 = new Label(composite_68, SWT.NONE);
		lblNewLabel_180.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_180.setText("적용안함 : 상품정보적용");
		
		lblNewLabel_181 = new Label(composite_68, SWT.NONE);
		lblNewLabel_181.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// 적용함 applies 상세정보 별도표기 to all notice items only when it is checked and a category is
		// chosen. 적용안함 uses the product data.
		lblNewLabel_181.setText("적용함 : 체크 + 분류선택시 [상세정보 별도표기]로 일괄 적용");

		label_76 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//타이틀 설정
		lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setText("타이틀 사용여부");
		
		composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_69.setLayout(new GridLayout(2, false));
		
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");
		btnTitleY.setSelection(true);
		
		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");
		
		lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정합니다.");
		
		lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 => 품명:exampleshop / 모델명:P0001");
		
		lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 => 275mm / 8cm");

		label_78 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// 기타 특이사항
		lblNewLabel_189 = new Label(composite_66, SWT.NONE);
		lblNewLabel_189.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_189.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_189.setText("기타 특이사항");
		
		composite_71 = new Composite(composite_66, SWT.NONE);
		composite_71.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_71.setLayout(new GridLayout(1, false));
		
		txt_otherSpecialNote = new Text(composite_71, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_otherSpecialNote = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_otherSpecialNote.heightHint = 70;
		gd_txt_otherSpecialNote.widthHint = 700;
		txt_otherSpecialNote.setLayoutData(gd_txt_otherSpecialNote);
		
		lblNewLabel_190 = new Label(composite_71, SWT.NONE);
		lblNewLabel_190.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_190.setText("- 구매,교환,반품,배송,설치 등과 관련하여 추가비용,제한조건 등의 특이사항이 있는 경우 입력하여 주십시오.");
		
		lblNewLabel_191 = new Label(composite_71, SWT.NONE);
		lblNewLabel_191.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// The limit is 1000 bytes, counting a Korean character as 2 and an ASCII character as 1.
		// For example, 300 Korean and 400 ASCII characters make 1000 bytes.
		lblNewLabel_191.setText("- 최대 1000bytes(한글 500자, 영문/숫자 1000자)까지 입력 가능합니다.");

		lblNewLabel_192 = new Label(composite_71, SWT.NONE);
		lblNewLabel_192.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_192.setText("- 여기에 입력한 정보는 구매자에게 이메일로 제공됩니다.");

		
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
		label_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		//상품명 출력방법
		lblNewLabel_203 = new Label(composite_75, SWT.NONE);
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_203.setText("상품명 출력방법");
		
		composite_51 = new Composite(composite_75, SWT.NONE);
		composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_51.setLayout(new GridLayout(1, false));
				
		cb_prodNmOutput = new Combo(composite_51, SWT.NONE);
		GridData gd_cb_prodNmOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_prodNmOutput.widthHint = 200;
		cb_prodNmOutput.setLayoutData(gd_cb_prodNmOutput);
		scb_prodNmOutput = new ShopCombo(cb_prodNmOutput);
		scb_prodNmOutput.add("상품명", "1", 0);
		scb_prodNmOutput.add("모델명", "2", 1);
		scb_prodNmOutput.add("상품명(모델명)", "3", 2);
		scb_prodNmOutput.add("(모델명)상품명", "4", 3);
		scb_prodNmOutput.add("상품명(공백)모델명", "5", 4);
		scb_prodNmOutput.add("모델명(공백)상품명", "6", 5);
		// select(0) picks by index, so 상품명 with value "1" is the default output mode.
		scb_prodNmOutput.select(0);

		label_83 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품명 추가 글귀(앞)
		lblNewLabel_204 = new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		composite_52 = new Composite(composite_75, SWT.NONE);
		composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_52.setLayout(new GridLayout(1, false));
		
		txt_prodNmAddFront = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_prodNmAddFront = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodNmAddFront.widthHint = 330;
		txt_prodNmAddFront.setLayoutData(gd_txt_prodNmAddFront);
		
		lblNewLabel_205 = new Label(composite_52, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_206 = new Label(composite_52, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		
		label_84 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_84.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
				
		//상품명 추가 글귀(뒤)	
		lblNewLabel_207 = new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		composite_53 = new Composite(composite_75, SWT.NONE);
		composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_53.setLayout(new GridLayout(1, false));

		txt_prodNmAddBack = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_prodNmAddBack = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodNmAddBack.widthHint = 330;
		txt_prodNmAddBack.setLayoutData(gd_txt_prodNmAddBack);
		
		lblNewLabel_208 = new Label(composite_53, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_209 = new Label(composite_53, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며,해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_85 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_85.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		

		//대표사진 설정
		
		composite_5 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_5.widthHint = 296;
		gd_composite_5.heightHint = 62;
		composite_5.setLayoutData(gd_composite_5);
		composite_5.setLayout(null);
		
		// These local labels (lblNewLabel_21, _22, _23, _25 and so on) hide fields with the same
		// names. The fields keep the widgets from the first tab, such as the 1회 구매 caption and the
		// 청소년 구매불가 title.
		Label lblNewLabel_21 = new Label(composite_5, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 122, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");

		// This local composite_9 hides the field of the same name until the method ends. The field
		// still refers to the 청소년 구매불가 radio row on the first tab. The block has no layout, so
		// every child is placed with setBounds and must fit the 692 x 77 hint. The warning label
		// is the lowest child and ends at y = 53 + 15 = 68.
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.widthHint = 692;
		gd_composite_9.heightHint = 77;
		composite_9.setLayoutData(gd_composite_9);
		composite_9.setLayout(null);
		
		//X
		Label lblNewLabel_22 = new Label(composite_9, SWT.NONE);
		// Only the second setBounds call on each control in this block takes effect, because the
		// first position is overwritten before the dialog is shown. The positions in effect put
		// the six text fields at x = 24, 127, 230, 335, 479 and 610, each 73 px wide. The last one
		// ends at 610 + 73 = 683 px, inside the 692 px width hint of this composite.
		lblNewLabel_22.setBounds(5, 8, 18, 15);
		lblNewLabel_22.setBounds(0, 29, 18, 15);
		lblNewLabel_22.setText("X : ");
		
		this.txt_changesizex = new Text(composite_9, SWT.BORDER);
		txt_changesizex.setBounds(69, 5, 73, 21);
		txt_changesizex.setBounds(24, 26, 73, 21);
		
		//Y
		Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
		lblNewLabel_23.setBounds(147, 8, 18, 15);
		lblNewLabel_23.setBounds(103, 29, 18, 15);
		lblNewLabel_23.setText("Y : ");
		
		this.txt_changesizey = new Text(composite_9, SWT.BORDER);
		txt_changesizey.setBounds(195, 5, 73, 21);
		txt_changesizey.setBounds(127, 26, 73, 21);

		//W
		Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
		lblNewLabel_25.setBounds(206, 29, 18, 15);
		lblNewLabel_25.setText("W :");
		
		this.txt_changesizew = new Text(composite_9, SWT.BORDER);
		txt_changesizew.setBounds(296, 5, 73, 21);
		txt_changesizew.setBounds(230, 26, 73, 21);

		//H
		Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
		lblNewLabel_26.setBounds(374, 8, 20, 15);
		lblNewLabel_26.setBounds(309, 29, 20, 15);
		lblNewLabel_26.setText("H : ");
		
		this.txt_changesizeh = new Text(composite_9, SWT.BORDER);
		txt_changesizeh.setBounds(399, 5, 73, 21);
		txt_changesizeh.setBounds(335, 26, 73, 21);
		
		//회전각도
		Label lblNewLabel_925 = new Label(composite_9, SWT.NONE);
		lblNewLabel_925.setBounds(5, 34, 59, 15);
		lblNewLabel_925.setBounds(414, 29, 59, 15);
		lblNewLabel_925.setText("회전각도 : ");
		
		this.txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(69, 31, 73, 21);
		txt_rotaion.setBounds(479, 26, 73, 21);
		
		//확대율
		Label lblNewLabel_9_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_9_1.setBounds(147, 34, 43, 15);
		lblNewLabel_9_1.setText("확대율 :");
		lblNewLabel_9_1.setBounds(558, 29, 46, 15);
		
		this.txt_scaled = new Text(composite_9, SWT.BORDER);
		txt_scaled.setBounds(195, 31, 73, 21);
		txt_scaled.setBounds(610, 26, 73, 21);

		Label label_552 = new Label(composite_9, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBounds(0, 53, 549, 15);
		
		// The 대표사진 변경 checkbox is created last, but its bounds put it on the top row at y 7, above
		// the X/Y/W/H row at y 26.
		btn_changesize = new Button(composite_9, SWT.CHECK);	
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});
		
		// A local label_11 hides the field that holds the 최대구매 허용수량 separator. The same applies to
		// label_12 below.
		Label label_11 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//대표사진 좌우반전 기능 사용 여부 
		label_59 = new Label(composite_75, SWT.NONE);
		label_59.setText("대표사진 좌우반전 기능 사용 여부");
		label_59.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");

		new Label(composite_75, SWT.NONE);
		label_69 = new Label(composite_75, SWT.NONE);
		label_69.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_69.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		label_159 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_159.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상세페이지 상단 추가
		Composite composite_11 = new Composite(composite_75, SWT.NONE);
		composite_11.setLayout(new GridLayout(1, false));	
		
		Label lblNewLabel_27 = new Label(composite_11, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");

		// The local composite_34 hides the field that holds the 사이트 부담 할인 radios. It has three
		// columns, so each row is left text, checkbox, right text. Adding a control to a row
		// shifts every later row by one cell.
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));		

		this.txt_detailkeywordL = new Text(composite_34, SWT.BORDER);
		GridData gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_4.widthHint = 482;
		txt_detailkeywordL.setLayoutData(gd_text_4);
		
		btn_detailkeyword = new Button(composite_34, SWT.CHECK);
		btn_detailkeyword.setText("키워드");	
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting();
				
			}
		});
		
		this.txt_detailkeywordR = new Text(composite_34, SWT.BORDER);
		GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_7.widthHint = 155;
		txt_detailkeywordR.setLayoutData(gd_text_7);

		this.txt_detailproductcodeL = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductcode = new Button(composite_34, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");		
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting1();
				
			}
		});
		
		this.txt_detailproductcodeR = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		this.txt_detailproductnameL = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductname = new Button(composite_34, SWT.CHECK);
		btn_detailproductname.setText("상품명");	
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();
				
			}
		});
		
		this.txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_12 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품상세설명 앞부분
		lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");

		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_76.setLayout(new GridLayout(1, false));
		
		// This text is inserted as HTML at the top of the main description only. The 뒷부분 field
		// below does the same at the tail.
		txt_prodDetailFront = new Text(composite_76, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_62 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_62.widthHint = 700;
		gd_text_62.heightHint = 97;
		txt_prodDetailFront.setLayoutData(gd_text_62);
		
		lblNewLabel_211 = new Label(composite_76, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_211.setText("-본 란은 상품 상세설명 상단에 추가될 HTML입니다.(입력하지 않아도 됩니다.)");
		
		lblNewLabel_212 = new Label(composite_76, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_212.setText("-기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_86 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_86.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
	
		
		
		//상품상세설명 뒷부분
		label_87 = new Label(composite_75, SWT.NONE);
		GridData gd_label_87 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		label_87.setLayoutData(gd_label_87);
		label_87.setText("상품상세설명\n뒷부분 추가내용");
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_77 = new Composite(composite_75, SWT.NONE);
		composite_77.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_77.setLayout(new GridLayout(1, false));
		
		txt_prodDetailBack = new Text(composite_77, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.MULTI);
		GridData gd_text_63 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_63.widthHint = 700;
		gd_text_63.heightHint = 98;
		txt_prodDetailBack.setLayoutData(gd_text_63);
		
		label_88 = new Label(composite_77, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_89 = new Label(composite_77, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_90 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		//상품상세설명 뒷부분 출력위치
		lblNewLabel_213 = new Label(composite_75, SWT.NONE);
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒷부분 출력위치");

		composite_78 = new Composite(composite_75, SWT.NONE);
		composite_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_78.setLayout(new GridLayout(1, false));
		
		cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_15.widthHint = 300;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		scb_prodDetailOutput = new ShopCombo(cb_prodDetailOutput);

		lblNewLabel_214 = new Label(composite_78, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_214.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정합니다.");

		// The position items are added after the hint label is created. select(0) makes the 필수
		// 상세설명 tail the default.
		scb_prodDetailOutput.add("1번 상세설명[상세설명(필수)뒷부분", "1", 0);
		scb_prodDetailOutput.add("2번 상세설명[추가상세설명]뒷부분", "2", 1);
		scb_prodDetailOutput.add("3번 상세설명[광고/홍보]뒷부분", "3", 2);
		scb_prodDetailOutput.select(0);

		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		Label label_27 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// From this line the field composite_35 refers to the 옵션 추가 title block. It no longer
		// refers to the 오늘 출발 notice block built on the shipping tab. That earlier block keeps its
		// widgets, because its parent still owns it.
		composite_35 = new Composite(composite_75, SWT.NONE);
		composite_35.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_28 = new Label(composite_35, SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_28.setText("옵션 추가");
		
		//옵션 추가
		Composite composite_36 = new Composite(composite_75, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));
		
		btn_addoptionl = new Button(composite_36, SWT.CHECK);
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting();
			}
		});
		
		this.txt_addoptionl = new Text(composite_36, SWT.BORDER);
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
		
		this.txt_addoptionr = new Text(composite_36, SWT.BORDER);
		txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// These setup calls must run after every widget above exists, because each one reads or
		// toggles controls built earlier. They bring enabled and visible states in line with the
		// default selections, since setSelection sends no events.
		init();
		setShopCodeforCategory();
		setMaximumBuy();
		setBrand();
		setSellerDiscount();
		setTemplate();
		setMulti();
		setSmile();
		setSupport();
		setImageResize();
		setExpressMethod();
		setoutAddress();
		setReTurnaddr();
		setQuickService();
		setTodayStart();
		setMultiCheck();
		// The progress indicator is closed in any case, and an exception from close does not stop
		// the dialog from being returned.
		try {
			loading.close();
		} catch(Exception e1) {}       	
		return container;
	}

}
