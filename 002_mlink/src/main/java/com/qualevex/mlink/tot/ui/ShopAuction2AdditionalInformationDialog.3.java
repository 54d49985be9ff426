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
 * Settings dialog for one additional-information profile. It is built as a tab folder with four
 * tabs: basic settings, shipping, product-notice settings and header/footer text. Each tab is a
 * ScrolledComposite around a two-column grid. Column one holds the row title and column two holds
 * the inputs. Most rows therefore add exactly two cells or one control spanning 2. Empty Labels
 * act as fillers that keep that count. Removing one shifts every later control into the wrong
 * column.
 */
public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	
	private IShopProgress loading;
	public Button btn_isCategY;
	private Button btn_categorySerach;

	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	public Text text_esmCategoryNm;
	public Text text_esmCategoryNo;
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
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
	private Label label_8;
	private Label lblNewLabel_15;
	private Label label_9;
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
	private Label label_13;
	private Label label_14;
	private Label lblNewLabel_33;
	private Composite composite_14;
	private Button btnModelNameN;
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
	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Composite composite_25;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Composite composite_26;
	private Text txt_sellerDiscount3_1;
	private Label lblNewLabel_72;
	private Text txt_sellerDiscount3_2;
	private Label lblNewLabel_73;
	private Composite composite_27;
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	private Label label_30;
	private Label lblNewLabel_74;
	private Composite composite_28;
	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;
	private Label label_31;
	private Label lblNewLabel_75;
	private Composite composite_29;
	private Label label_32;
	private Button btnSiteDiscountY;
	private Button btnSiteDiscountN;
	private Label lblNewLabel_78;
	private Composite composite_30;
	private Button btnSpecialDiscountN;
	private Button btnSpecialDiscountY;
	private Composite composite_31;
	private Text txt_specialDiscount1_1;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Text txt_specialDiscount1_2;
	private Label lblNewLabel_81;
	private Button btnSpecialDiscount2;
	private Label lblNewLabel_82;
	private Text btnSpecialDiscount3;
	private Label lblNewLabel_83;
	private Button btnSpecialDiscount4;
	private Label lblNewLabel_84;
	private Combo cb_specialDiscount5;
	private Label lblNewLabel_85;
	private Text txt_specialDiscount6;
	private Label lblNewLabel_86;
	private Label label_33;
	private Label lblNewLabel_87;
	private Composite composite_32;
	private Button btnSmileCashN;
	private Button btnSmileCashY;
	private Label label_34;
	private Composite composite_33;
	private Label lblNewLabel_88;
	private Text txt_smileCash1;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Composite composite_34;
	private Label label_35;
	private Label lblNewLabel_92;
	private Button btnDonationN;
	private Button btnDonationY;
	private Composite composite_35;
	private Label lblNewLabel_93;
	private Text txt_donation1_1;
	private Label lblNewLabel_94;
	private Text txt_donation1_2;
	private Label lblNewLabel_95;
	private Text txt_donation2;
	private Label lblNewLabel_96;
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
	private Label lblNewLabel_123;
	private Composite composite_45;
	private Combo cb_shipmentPolicy;
	
	/** 	
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// container holds the whole area and is the control this method returns. The tab folder
		// fills it in both directions.
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Expanding horizontally and vertically lets the content grow past its minimum size when
		// the window is larger. The content and minimum size are assigned only after the tab is
		// built.
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		
		GridLayout gl_composite = new GridLayout(2, false);
		composite.setLayout(gl_composite);
		
		label = new Label(composite, SWT.NONE);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label.widthHint = 1166;
		label.setLayoutData(gd_label);
		label.setText("기본정보");
		// Fonts and colors from SWTResourceManager are cached and shared between users. This
		// dialog must not dispose them.
		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		label_1 = new Label(composite, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 300;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("*부가정보 이름");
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
		
		// The 300 px title width matches the other row titles, so this nested grid lines its
		// inputs up with the rest of the tab.
		Composite composite_c14= new Composite(composite, SWT.NONE);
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

		btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		// composite_15 has 4 columns. The checkbox takes the first cell and these three fillers
		// finish the row, so composite151 starts on a fresh row. The three fillers after
		// composite151 finish its row the same way.
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		// composite151 has 6 columns, and the spans in each row add up to 6. Shop name, shop id,
		// the search button and a filler take 1 each, and the category search button takes 2. The
		// five ESM combos take 1+1+2+1+1. The four shop category combos plus the save button take
		// 1+1+2+1+1. Each read-only name/number pair takes 5+1. Changing one span means
		// rebalancing its row.
		composite151= new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(6, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		/* 업체명, 업체아이디 */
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
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The two calls run in this order on every click. categoryEnable receives the
				// current text of txt_shopnam, which is set non-editable above.
				categoryEnable(txt_shopnam.getText());
				getCatefory();
			}
		});
		
		btn_categorySerach = new Button(composite151, SWT.NONE);
		GridData gd_btn_categorySerach = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_categorySerach.heightHint = 25;
		btn_categorySerach.setLayoutData(gd_btn_categorySerach);
		btn_categorySerach.setText("카테고리 검색");
		btn_categorySerach.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_categorySerach.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) { 
				openSearchToCategoryName();
				
			}
		});		
		
		new Label(composite151, SWT.NONE);
		
		cb_EsmCategory1 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory1.setEnabled(false);
		// Selecting a first-level ESM category passes the selected item's value, not its label, to
		// selectedESM_Level1. Any exception thrown there is caught and dropped. No message reaches
		// the user and the SWT event loop continues. Levels 2 to 5 below follow the same pattern.
		cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level1(scb_EsmCategory1.getSelectionValue());
				}catch(Exception e1){
				}
			}
		});
		 
		// The listener above reads scb_EsmCategory1 only when an event fires, so the wrapper can
		// be created after addSelectionListener. The combo is disabled at this point, so no
		// selection event can arrive before this line runs.
		scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);

		
		cb_EsmCategory2 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory2.setEnabled(false);
		scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
		cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					selectedESM_Level2(scb_EsmCategory2.getSelectionValue());
				}catch(Exception e1){
					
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
				try{
					selectedESM_Level3(scb_EsmCategory3.getSelectionValue());	
				}catch(Exception e1){
					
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
				try{
					selectedESM_Level4(scb_EsmCategory4.getSelectionValue());
				}catch(Exception e1){
					
				}
		 

			}
		});
		
		
		cb_EsmCategory5 = new Combo(composite151, SWT.NONE);
		cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_EsmCategory5.setEnabled(false);
		scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
		cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{ 
					selectedESM_Level5(scb_EsmCategory5.getSelectionValue());
				}catch(Exception e1){
					
				}
		 

			}
		});
		
		
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		// Each shop category combo starts with one placeholder item at index 0 and selects it. The
		// ShopCombo wrapper is created after the items are set.
		cb_lagcate.setItems(new String[] { "-- 대분류 선택 --" });
		cb_lagcate.select(0);
		scb_categlagcd = new ShopCombo(cb_lagcate);

		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] { "-- 중분류 선택 --" });
		cb_midcate.select(0);
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] { "-- 소분류 선택 --" });
		cb_smlcate.select(0);
		scb_categsmlcd = new ShopCombo(cb_smlcate);
		

		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] { "-- 세분류 선택 --" });
		cb_detcate.select(0);
		scb_categdetcd = new ShopCombo(cb_detcate);
		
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
		
		// These read-only Texts show the chosen shop and ESM category names and numbers. The user
		// cannot type into them, so their content comes only from code.
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		text_esmCategoryNm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		text_esmCategoryNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		text_esmCategoryNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 상품이미지 */
		Label lblNewLabel_pdImg = new Label(composite, SWT.NONE); //타이틀
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(3));
		
		Composite composite_pdImg2 = new Composite(composite, SWT.NONE); //버튼포함된 콤포짓
		composite_pdImg2.setLayout(new GridLayout(5, false));	
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));		
		
		btn_imgOneOnOne = new Button(composite_pdImg2, SWT.RADIO); //기본 이미지 노출 1:1
		// The 1:1 radio spans 4 of the 5 columns, so the 3:4 radio takes the fifth and both sit on
		// one row.
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		// SWT sends widgetSelected both to the radio being turned on and to the one being turned
		// off. Switching between the 1:1 and 3:4 radios therefore calls setProductImgRatio twice,
		// once from each button. The very first click, when neither is selected, calls it once.
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		
		btn_imgThreeOnFour = new Button(composite_pdImg2, SWT.RADIO); //기본 이미지 노출 3:4
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();
			}
		});
		// This filler takes the title column so the image notes line up under the radios.
		new Label(composite, SWT.NONE);
		
		Composite composite_pdImg3 = new Composite(composite, SWT.NONE); //설명포함된 콤포짓
		composite_pdImg3.setLayout(new GridLayout(4, false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(3));
		
		Label lblNewLabel_pdImg2 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg2.setText("- png, jpg, jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(3));
		
		Label label_pdImg1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_pdImg1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_label_pdImg1.widthHint = 1166;
		label_pdImg1.setLayoutData(gd_label_pdImg1);
		
		/* 브랜드 */
		lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("브랜드");
		
		// composite_15 is reassigned to a new 2-column container for the brand rows. The category
		// composite created earlier keeps its children and layout.
		composite_15 = new Composite(composite, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		
		btnBrandN = new Button(composite_15, SWT.CHECK);
		btnBrandN.setText("브랜드 등록안함");
		btnBrandN.setSelection(true);
		btnBrandN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrand();
			}
		});
		// This filler completes the first row, so the two brand-source radios start the next row
		// together.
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
		
		composite_88 = new Composite(composite_15, SWT.NONE);
		// This composite has no layout, so its children are placed by setBounds in pixels relative
		// to it. With no layout, its preferred size is the union of the children: 5+185 = 190 px
		// for the label and 115+113 = 228 px for the second radio, and 26+16 = 42 px high. The
		// width hint of 279 px overrides the width. Longer text in these children needs wider
		// bounds by hand.
		composite_88.setLayout(null);
		GridData gd_composite_88 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_88.widthHint = 279;
		composite_88.setLayoutData(gd_composite_88);
		
		lblNewLabel_38 = new Label(composite_88, SWT.NONE);
		lblNewLabel_38.setBounds(5, 5, 185, 15);
		lblNewLabel_38.setText("* 브랜드가 조회되지 않을 경우");
		
		btnBrand2_1 = new Button(composite_88, SWT.RADIO);
		btnBrand2_1.setBounds(5, 25, 100, 16);
		btnBrand2_1.setText("실패처리");
		
		btnBrand2_2 = new Button(composite_88, SWT.RADIO);
		btnBrand2_2.setBounds(115, 26, 113, 16);
		btnBrand2_2.setText("브랜드 없이 등록");
		
		lblNewLabel_39 = new Label(composite_15, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_39.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_39.setText("검색 결과가 여러 개 일 경우, 첫 번째 항목으로 적용됩니다.");	
		
		lblNewLabel_40 = new Label(composite_15, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_40.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_40.setText("'브랜드 없이 등록'을 선택하였을 경우, 조회 실패 시 사이트에서 브랜드가 노출되지 않을 수 있습니다.");
		
		lblNewLabel_6 = new Label(composite_15, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("ESM 브랜드");
		
		text_4 = new Text(composite_15, SWT.BORDER);
		GridData gd_text_4 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_4.widthHint = 200;
		text_4.setLayoutData(gd_text_4);
		// These two fillers make a whole empty row in the two-column grid, between the brand block
		// and its separator.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		label_98 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 판매기간 설정 */
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("판매기간");
		
		composite_saleperiod = new Composite(composite, SWT.NONE);
		composite_saleperiod.setLayout(new GridLayout(3, false));
		
		btnSaleperiodN = new Button(composite_saleperiod, SWT.RADIO);
		btnSaleperiodN.setText("사용안함");
		btnSaleperiodN.setSelection(true);
		// Both sale-period radios call setSaleperiod without a guard. A switch therefore runs it
		// twice.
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
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 71;
		cb_saleperiod.setLayoutData(gd_combo);
		// ShopCombo.add takes the shown label, then the stored value, then the index.
		// selectValue("120") picks an item by its stored value, not its label, so renaming a value
		// means updating this call too. The combo starts disabled to match the default '사용안함'
		// radio.
		scb_saleperiod = new ShopCombo(cb_saleperiod);
		scb_saleperiod.add("15일", "15", 0);
		scb_saleperiod.add("30일", "30", 1);
		scb_saleperiod.add("60일", "60", 2);
		scb_saleperiod.add("90일", "90", 3);
		scb_saleperiod.add("120일", "120", 4);
		scb_saleperiod.selectValue("120");
		cb_saleperiod.setEnabled(false);
		
		
		
		
		label_7 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_7.widthHint = 1166;
		label_7.setLayoutData(gd_label_7);


		lblNewLabel_67 = new Label(composite, SWT.NONE);
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_67.setText("판매자 부담 할인");
		
		composite_24 = new Composite(composite, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		btnSellerDiscountN = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountN.setText("사용안함");
		btnSellerDiscountN.setSelection(true);
		// The state method runs before discount(), so the recalculation sees the enable state just
		// applied. Both radios of this pair call the same two methods. Because of the deselection
		// event, one switch runs them twice.
		btnSellerDiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		btnSellerDiscountY = new Button(composite_24, SWT.RADIO);
		btnSellerDiscountY.setText("사용함");
		// This filler takes the first column of the next row, so composite_25 sits under '사용함'. It
		// is placed before the listener is added, which only affects the grid order.
		new Label(composite_24, SWT.NONE);
		btnSellerDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
				discount();
			}
		});
		
		composite_25 = new Composite(composite_24, SWT.NONE);
		// composite_25 has 5 columns: the two discount-type radios, the amount Text, a filler and
		// the period checkbox. The date composite below spans all 5.
		composite_25.setLayout(new GridLayout(5, false));
		
		btnSellerDiscount1_1 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_1.setText("정액(원)");
		btnSellerDiscount1_1.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		btnSellerDiscount1_2 = new Button(composite_25, SWT.RADIO);
		btnSellerDiscount1_2.setText("정률(%)");
		btnSellerDiscount1_2.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				discount();
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		txt_sellerDiscount2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_sellerDiscount2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount2.widthHint = 71;
		txt_sellerDiscount2.setLayoutData(gd_txt_sellerDiscount2);
		new Label(composite_25, SWT.NONE);
		// keyReleased is used instead of keyPressed because the Text already contains the typed
		// character when the key comes up. discount() therefore sees the new value. Every key,
		// including arrows and Shift, triggers a recalculation. Text changed without a key, such
		// as a paste from the context menu, raises no key event here.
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
		
		composite_26 = new Composite(composite_25, SWT.NONE);
		composite_26.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 5, 1));
		composite_26.setLayout(new GridLayout(3, false));
		
		txt_sellerDiscount3_1 = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_sellerDiscount3_1.widthHint = 100;
		txt_sellerDiscount3_1.setLayoutData(gd_txt_sellerDiscount3_1);
		// A new CommonCal bound to this Text is created on every mouse-up inside the field,
		// including clicks used only to place the cursor.
		txt_sellerDiscount3_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_sellerDiscount3_1);
				calander.open(); 
				
			}
		});
		
		lblNewLabel_72 = new Label(composite_26, SWT.NONE);
		lblNewLabel_72.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_72.setText("~");
		
		txt_sellerDiscount3_2 = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_sellerDiscount3_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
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
		lblNewLabel_68.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_68.setText("- 판매자 부담 할인 정보는 실제 적용까지 최대 1분이 소요됩니다.");
		
		lblNewLabel_69 = new Label(composite_24, SWT.NONE);
		lblNewLabel_69.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_69.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_69.setText("- 변경 내용이 미표시 될 경우 잠시 후 다시 확인해 주시기 바랍니다.");
		
		lblNewLabel_70 = new Label(composite_24, SWT.NONE);
		lblNewLabel_70.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_70.setText("- 정액 : 최소 100원 이상, 10원 단위 입력. 판매가 대비 70%까지 허용");
		
		lblNewLabel_71 = new Label(composite_24, SWT.NONE);
		lblNewLabel_71.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_71.setText("- 정율 : 1~70%까지 가능");
		
		label_8 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_8.widthHint = 1166;
		label_8.setLayoutData(gd_label_8);
		
		/* 최대 구매 허용수량 */
		lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_15.setText("최대 구매 허용수량");
		
		composite_6 = new Composite(composite, SWT.NONE);
		GridLayout gl_composite_6 = new GridLayout(2, false);
		gl_composite_6.horizontalSpacing = 0;
		gl_composite_6.marginWidth = 1;
		gl_composite_6.verticalSpacing = 0;
		gl_composite_6.marginHeight = 0;
		composite_6.setLayout(gl_composite_6);
		
		btn_maximumbuy1 = new Button(composite_6, SWT.RADIO);
		GridData gd_btn_maximumbuy1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_maximumbuy1.heightHint = 22;
		btn_maximumbuy1.setLayoutData(gd_btn_maximumbuy1);
		btn_maximumbuy1.setText("제한없음");
		btn_maximumbuy1.setSelection(true);
		// The 'unlimited' radio has no detail inputs, so this filler takes its second column. The
		// other three radios each pair with a detail composite.
		new Label(composite_6, SWT.NONE);
		btn_maximumbuy1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMaximumBuy();
			}
		});
		
		btn_maximumbuy2 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy2.setText("최대구매제한");
		btn_maximumbuy2.addSelectionListener(new SelectionAdapter() {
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
		GridData gd_txt_maximumvalue1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumvalue1.widthHint = 60;
		txt_maximumvalue1.setLayoutData(gd_txt_maximumvalue1);
		
		lblNewLabel_17 = new Label(composite_7, SWT.NONE);
		lblNewLabel_17.setText("개 까지 구매 가능(최대 999개)");
		
		btn_maximumbuy3 = new Button(composite_6, SWT.RADIO);
		btn_maximumbuy3.setText("기간제한");
		btn_maximumbuy3.addSelectionListener(new SelectionAdapter() {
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
		GridData gd_txt_maximumbuyvalue2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumbuyvalue2.widthHint = 60;
		txt_maximumbuyvalue2.setLayoutData(gd_txt_maximumbuyvalue2);
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_19.setText("일 동안 최대");
		
		txt_maximumbuyvalue3 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_maximumbuyvalue3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumbuyvalue3.widthHint = 60;
		txt_maximumbuyvalue3.setLayoutData(gd_txt_maximumbuyvalue3);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 까지 구매가능");
		
		btn_maximumbuy4 = new Button(composite_6, SWT.RADIO);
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
		GridData gd_txt_maximumbuyvalue4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_maximumbuyvalue4.widthHint = 60;
		txt_maximumbuyvalue4.setLayoutData(gd_txt_maximumbuyvalue4);
		
		lblNewLabel_22 = new Label(composite_85, SWT.NONE);
		lblNewLabel_22.setText("개까지 구매 가능");
		
		/* 세부정보 */
		label_14 = new Label(composite, SWT.NONE);
		GridData gd_label_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_14.widthHint = 1166;
		label_14.setLayoutData(gd_label_14);
		label_14.setText("세부정보");
		label_14.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_14.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_33 = new Label(composite, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_33.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_33.setText("모델명");
		
		composite_14 = new Composite(composite, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));
		
		btnModelNameN = new Button(composite_14, SWT.CHECK);
		btnModelNameN.setText("모델명 등록안함");
		btnModelNameN.setSelection(true);
		btnModelNameN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		label_10 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_10.widthHint = 1166;
		label_10.setLayoutData(gd_label_10);
		
		lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("카테고리 식품 복수 원산지 체크");
		
		composite_10 = new Composite(composite, SWT.NONE);
		composite_10.setLayout(new GridLayout(3, false));
		
		btnPluralOrigin1 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin1.setText("복수원산지");
		btnPluralOrigin1.setEnabled(false);

		btnPluralOrigin2 = new Button(composite_10, SWT.RADIO);
		btnPluralOrigin2.setText("복수원산지 아님");
		btnPluralOrigin2.setSelection(true);	
		btnPluralOrigin2.setEnabled(false);
		
		// A programmatic setSelection does not clear sibling radios. After these lines both
		// btnPluralOrigin2 and btnDetailInformation report getSelection() true. Code reading this
		// group cannot assume that only one radio is selected. The first two radios are disabled,
		// so btnDetailInformation is the only one the user can click.
		btnDetailInformation = new Button(composite_10, SWT.RADIO);
		btnDetailInformation.setText("상세설명 참조");
		btnDetailInformation.setSelection(true);
		
		label_28 = new Label(composite, SWT.NONE);
		GridData gd_label_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_28.widthHint = 1166;
		label_28.setLayoutData(gd_label_28);
		label_28.setText("기타 설정사항");
		label_28.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_28.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_109 = new Label(composite, SWT.NONE);
		lblNewLabel_109.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_109.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_109.setText("이미지 리사이징");
		
		composite_40 = new Composite(composite, SWT.NONE);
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
		GridData gd_combo1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo1.widthHint = 132;
		combo.setLayoutData(gd_combo1);
		scb_addImage1 = new ShopCombo(combo);
		scb_addImage1.add("600*600", "600*600", 0);
		scb_addImage1.add("1000*1000", "1000*1000", 1);

		// composite_40 has 4 columns: the two radios, the size combo and this filler. The two
		// notes below span all 4.
		new Label(composite_40, SWT.NONE);
		
		lblNewLabel_110 = new Label(composite_40, SWT.NONE);
		lblNewLabel_110.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_110.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_110.setText("- 등록하시려는 이미지가 설정한 사이즈보다 작은 경우, 600x600 사이즈로 리사이징 합니다. ");
		
		lblNewLabel_111 = new Label(composite_40, SWT.NONE);
		lblNewLabel_111.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_111.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_111.setText("- 작은 이미지를 크게 늘릴 경우 이미지가 깨질 수 있으니 등록 후 반드시 이미지를 확인해주세요.");
		
		label_37 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_37 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_37.widthHint = 1166;
		label_37.setLayoutData(gd_label_37);
		
        /* 예약판매 */
		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_3.setText("예약판매");
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnCheckButton_11 = new Button(composite_1, SWT.CHECK);
		btnCheckButton_11.setText("설정하기");
		btnCheckButton_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPre_sale();
			}
		});
		
		lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("\t배송시작일 :");
		
		text_3 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_3.widthHint = 120;
		text_3.setLayoutData(gd_text_3);
		text_3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(text_3);
				calander.open(); 
			}
			
		});
		
		label_9 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_9.widthHint = 1166;
		label_9.setLayoutData(gd_label_9);
		
		/* 청소년 구매불가 */
		lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setText("청소년 구매불가");
		
		composite_9 = new Composite(composite, SWT.NONE);
		composite_9.setLayout(new GridLayout(2, false));
		
		btnYouthBuyY = new Button(composite_9, SWT.RADIO);
		
		btnYouthBuyY.setText("예");
		btnYouthBuyN = new Button(composite_9, SWT.RADIO);
		btnYouthBuyN.setText("아니오");
		btnYouthBuyN.setSelection(true);
		
		label_13 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_13.widthHint = 1166;
		label_13.setLayoutData(gd_label_13);
		
		/* 포털 가격비교 사이트 상품등록*/
		lblNewLabel_73 = new Label(composite, SWT.NONE);
		lblNewLabel_73.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_73.setText("포털 가격비교 사이트 상품등록");
		
		composite_27 = new Composite(composite, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		btnPortalPriceY = new Button(composite_27, SWT.RADIO);
		btnPortalPriceY.setText("등록함");
		btnPortalPriceY.setSelection(true);
		
		btnPortalPriceN = new Button(composite_27, SWT.RADIO);
		btnPortalPriceN.setText("등록안함");
		// Only the '등록안함' radio has a listener. Both radios share composite_27, though, and SWT
		// also sends widgetSelected to a radio when it is deselected. Choosing '등록함' therefore
		// fires this listener too. setPrice_comparison runs on every switch in either direction,
		// whatever getSelection() then reports.
		btnPortalPriceN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPrice_comparison();
			}
		});
		
		label_30 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_30.widthHint = 1166;
		label_30.setLayoutData(gd_label_30);
		
		/* 포털 가격비교 사이트 할인적용*/
		lblNewLabel_74 = new Label(composite, SWT.NONE);
		lblNewLabel_74.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_74.setText("포털 가격비교 사이트 할인적용");
		
		composite_28 = new Composite(composite, SWT.NONE);
		composite_28.setLayout(new GridLayout(2, false));
		
		btnPriceComparisonY = new Button(composite_28, SWT.RADIO);
		btnPriceComparisonY.setText("적용함");
		btnPriceComparisonY.setSelection(true);
		
		btnPriceComparisonN = new Button(composite_28, SWT.RADIO);
		btnPriceComparisonN.setText("적용안함");
		
		label_31 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_31.widthHint = 1166;
		label_31.setLayoutData(gd_label_31);
		
		/* 사이트 부담 할인 */
		lblNewLabel_75 = new Label(composite, SWT.NONE);
		lblNewLabel_75.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_75.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_75.setText("사이트 부담 할인");
		
		composite_29 = new Composite(composite, SWT.NONE);
		composite_29.setLayout(new GridLayout(2, false));
		
		btnSiteDiscountY = new Button(composite_29, SWT.RADIO);
		btnSiteDiscountY.setText("적용함");
		btnSiteDiscountY.setSelection(true);
		
		btnSiteDiscountN = new Button(composite_29, SWT.RADIO);
		btnSiteDiscountN.setText("적용안함");
		
		label_32 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_32.widthHint = 1166;
		label_32.setLayoutData(gd_label_32);
		
		/* ISBN */
		lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_13.setText("ISBN 등록여부");
		
		composite_4 = new Composite(composite, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		
		btnCheckButton = new Button(composite_4, SWT.CHECK);
		btnCheckButton.setText("ISBN 코드없음");
		btnCheckButton.setEnabled(false);
		
		lblNewLabel_14 = new Label(composite_4, SWT.NONE);
		lblNewLabel_14.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_14.setText("- 도서 카테고리에 ISBN 코드 등록을 사용하지 않으실 경우 설정하십시오.");
		
		label_4 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 특별할인 */
		lblNewLabel_78 = new Label(composite, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_78.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_78.setText("특별할인\n(우수/복수)");
		
		composite_30 = new Composite(composite, SWT.NONE);
		composite_30.setLayout(new GridLayout(2, false));
		
		btnSpecialDiscountN = new Button(composite_30, SWT.RADIO);
		btnSpecialDiscountN.setText("미사용");
		btnSpecialDiscountN.setSelection(true);
		// Same order as the seller discount pair: apply state first, then recalculate. A switch
		// between the two radios runs both calls twice.
		btnSpecialDiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
				discount();
			}
		});
		
		btnSpecialDiscountY = new Button(composite_30, SWT.RADIO);
		btnSpecialDiscountY.setText("사용");
		btnSpecialDiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
				discount();
			}
		});

		new Label(composite_30, SWT.NONE);
		
		 
		composite_31 = new Composite(composite_30, SWT.NONE);
		// composite_31 has 4 columns. The period row is label, start date, '~', end date. The
		// target label and both checkboxes span 4. Each amount row is label, Text, then a unit
		// label spanning 2. A change to one row has to keep that sum of 4.
		composite_31.setLayout(new GridLayout(4, false));
		
		lblNewLabel_79 = new Label(composite_31, SWT.NONE);
		lblNewLabel_79.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_79.setText("적용기간");
		
		txt_specialDiscount1_1 = new Text(composite_31, SWT.BORDER);
		GridData gd_txt_specialDiscount1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_specialDiscount1_1.widthHint = 100;
		txt_specialDiscount1_1.setLayoutData(gd_txt_specialDiscount1_1);
		txt_specialDiscount1_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_specialDiscount1_1);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_80 = new Label(composite_31, SWT.NONE);
		lblNewLabel_80.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_80.setText("~");
		
		txt_specialDiscount1_2 = new Text(composite_31, SWT.BORDER);
		GridData gd_txt_specialDiscount1_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_specialDiscount1_2.widthHint = 100;
		txt_specialDiscount1_2.setLayoutData(gd_txt_specialDiscount1_2);
		txt_specialDiscount1_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_specialDiscount1_2);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_81 = new Label(composite_31, SWT.NONE);
		lblNewLabel_81.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_81.setText("적용대상");
		
		btnSpecialDiscount2 = new Button(composite_31, SWT.CHECK);
		btnSpecialDiscount2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnSpecialDiscount2.setText("우수회원 - 구매등급 '사파이어' 이상");
		// The checkbox fires once per toggle. setSpecialDiscount2 runs before discount() so the
		// recalculation reflects the toggle.
		btnSpecialDiscount2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount2();
				discount();
			}
		});
				
		lblNewLabel_82 = new Label(composite_31, SWT.NONE);
		lblNewLabel_82.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_82.setText("구매수량당");
		
		btnSpecialDiscount3 = new Text(composite_31, SWT.BORDER);
		btnSpecialDiscount3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Same keyReleased recalculation as for the seller discount amount. btnSpecialDiscount3
		// holds a Text, not a Button, so read it with getText().
		btnSpecialDiscount3.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_83 = new Label(composite_31, SWT.NONE);
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_83.setText("원 할인(100원 단위 입력)");
		
		btnSpecialDiscount4 = new Button(composite_31, SWT.CHECK);
		btnSpecialDiscount4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btnSpecialDiscount4.setText("복수 구매할인 주문수량");
		// Same order as the other special-discount checkbox.
		btnSpecialDiscount4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount4();
				discount();
			}
		});
		
		lblNewLabel_84 = new Label(composite_31, SWT.NONE);
		lblNewLabel_84.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_84.setText("주문수량");
		
	    cb_specialDiscount5 = new Combo(composite_31, SWT.NONE);
	    cb_specialDiscount5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(composite_31, SWT.NONE);
		new Label(composite_31, SWT.NONE);
		// The stored values are "2" to "5", and "2" is selected by value. The two fillers just
		// above only complete the grid row: label, combo and two fillers make the 4 columns of
		// composite_31.
		scb_specialDiscount5 = new ShopCombo(cb_specialDiscount5);
		scb_specialDiscount5.add("2", "2", 0);
		scb_specialDiscount5.add("3", "3", 1);
		scb_specialDiscount5.add("4", "4", 2);
		scb_specialDiscount5.add("5", "5", 3);
		scb_specialDiscount5.selectValue("2");
		
		lblNewLabel_85 = new Label(composite_31, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_85.setText("구매수량당");
		
		txt_specialDiscount6 = new Text(composite_31, SWT.BORDER);
		txt_specialDiscount6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Recalculates on every key release, like the other discount inputs.
		txt_specialDiscount6.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_86 = new Label(composite_31, SWT.NONE);
		lblNewLabel_86.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_86.setText("원 할인(100원 단위 입력)");
		
		label_33 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_33 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_33.widthHint = 1166;
		label_33.setLayoutData(gd_label_33);
		
		/* 판매자 지급 스마일캐시 */
		lblNewLabel_87 = new Label(composite, SWT.NONE);
		lblNewLabel_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_87.setText("판매자 지급 스마일캐시");
		 
		composite_32 = new Composite(composite, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		btnSmileCashN = new Button(composite_32, SWT.RADIO);
		btnSmileCashN.setText("미사용");
		btnSmileCashN.setSelection(true);
		// Both smile-cash radios call setSmileCash then discount(). A switch between them runs
		// both calls twice.
		btnSmileCashN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
				discount();
			}
		});
		
		btnSmileCashY = new Button(composite_32, SWT.RADIO);
		btnSmileCashY.setText("사용");
		btnSmileCashY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
				discount();
			}
		});
		
		composite_33 = new Composite(composite_32, SWT.NONE);
		composite_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_33.setLayout(new GridLayout(3, false));
		
		lblNewLabel_88 = new Label(composite_33, SWT.NONE);
		lblNewLabel_88.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_88.setText("적립률 :");
		
		txt_smileCash1 = new Text(composite_33, SWT.BORDER);
		GridData gd_txt_smileCash1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_smileCash1.widthHint = 71;
		txt_smileCash1.setLayoutData(gd_txt_smileCash1);
		// The accrual rate feeds discount() on every key release.
		txt_smileCash1.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_89 = new Label(composite_33, SWT.NONE);
		lblNewLabel_89.setText("% 적립");
		
		lblNewLabel_90 = new Label(composite_32, SWT.NONE);
		lblNewLabel_90.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_90.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_90.setText("- 적립률은 0.5% ~ 50%까지, 0.1% 단위로 입력 가능합니다.");
		
		label_34 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_34 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_34.widthHint = 1166;
		label_34.setLayoutData(gd_label_34);
		
		/* 기부 여부 선택 */
		lblNewLabel_91 = new Label(composite, SWT.NONE);
		lblNewLabel_91.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_91.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_91.setText("기부 여부 선택");
		
		composite_34 = new Composite(composite, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		lblNewLabel_92 = new Label(composite_34, SWT.NONE);
		lblNewLabel_92.setText("나눔쇼핑 :");
		
		btnDonationN = new Button(composite_34, SWT.RADIO);
		btnDonationN.setText("미사용");
		btnDonationN.setSelection(true);
		// Both donation radios call setDonation then discount(). A switch between them runs both
		// calls twice.
		btnDonationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDonation();
				discount();
			}
		});
		
		btnDonationY = new Button(composite_34, SWT.RADIO);
		btnDonationY.setText("사용");
		// composite_34 has 3 columns: the '나눔쇼핑' label and the two radios fill the first row.
		// These two fillers take columns one and two of the next row, so composite_35 lands in
		// column three under '사용'.
		new Label(composite_34, SWT.NONE);
		new Label(composite_34, SWT.NONE);
		btnDonationY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDonation();
				discount();
			}
		});
		
		
		composite_35 = new Composite(composite_34, SWT.NONE);
		// composite_35 has 4 columns: label, start, '~', end on the first row, then label, amount,
		// '원' and a filler on the second.
		composite_35.setLayout(new GridLayout(4, false));
		
		lblNewLabel_93 = new Label(composite_35, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_93.setText("적용기간 : ");
		
		txt_donation1_1 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_donation1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_donation1_1.widthHint = 100;
		txt_donation1_1.setLayoutData(gd_txt_donation1_1);
		txt_donation1_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_donation1_1);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_94 = new Label(composite_35, SWT.NONE);
		lblNewLabel_94.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_94.setText("~");
		
		txt_donation1_2 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_donation1_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_donation1_2.widthHint = 100;
		txt_donation1_2.setLayoutData(gd_txt_donation1_2);
		txt_donation1_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(txt_donation1_2);
				calander.open(); 
				
			}
			
		});
		
		lblNewLabel_95 = new Label(composite_35, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_95.setText("나눔금액 : ");
		
		txt_donation2 = new Text(composite_35, SWT.BORDER);
		txt_donation2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The donation amount also feeds discount() on every key release.
		txt_donation2.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				discount();
				
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		lblNewLabel_96 = new Label(composite_35, SWT.NONE);
		lblNewLabel_96.setText("원");
		
		new Label(composite_35, SWT.NONE);
		
		label_35 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_35 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_35.widthHint = 1166;
		label_35.setLayoutData(gd_label_35);
		
		/* 판매가설정 */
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
		lblNewLabel_236.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_236.setAlignment(SWT.CENTER);
		lblNewLabel_236.setText("할인율(%)");

		Label lblNewLabel_237 = new Label(composite_87, SWT.NONE);
		lblNewLabel_237.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_237.setText("정액할인(원)");

		Label lblNewLabel_238 = new Label(composite_87, SWT.NONE);
		lblNewLabel_238.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_238.setText("마진율(%)");

		Label lblNewLabel_239 = new Label(composite_87, SWT.NONE);
		lblNewLabel_239.setLayoutData(new GridData(SWT.CENTER,SWT.CENTER, false, false, 1, 1));
		lblNewLabel_239.setText("수수료율(%)");

		Label label_41 = new Label(composite_87, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		// The three fields on the left are read-only, so only code sets them. Margin and
		// commission stay editable and start as "10.0" and "13.0". composite_87 has 5 columns, so
		// the headers, the separator spanning 5 and the fields each fill one row.
		txt_sellerdc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_sellerdc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_sellerdc.widthHint = 130;
		txt_sellerdc.setLayoutData(gd_txt_sellerdc);

		txt_dc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_dc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_dc.widthHint = 130;
		txt_dc.setLayoutData(gd_txt_dc);

		txt_floatdc = new Text(composite_87,SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_floatdc = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_floatdc.widthHint = 130;
		txt_floatdc.setLayoutData(gd_txt_floatdc);

		txt_margin = new Text(composite_87,SWT.BORDER);
		GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER,false,false, 1,1);
		gd_txt_margin.widthHint = 130;
		txt_margin.setLayoutData(gd_txt_margin);
		txt_margin.setText("10.0");

		txt_comm = new Text(composite_87,SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER,false, false, 1,1);
		gd_txt_comm.widthHint = 130;
		txt_comm.setLayoutData(gd_txt_comm);
		txt_comm.setText("13.0");

		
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
		// SWT layout data objects must not be shared between controls. gd_label_3 therefore gets a
		// fresh GridData before each reuse of the variable. Changing only the fields of the old
		// object would also change the layout of the first separator that received it.
		gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_42.setLayoutData(gd_label_3);
		label_42.setText("배송정보 설정");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_123 = new Label(composite_44, SWT.NONE); //발송정책 타이틀
		lblNewLabel_123.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 300;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setText("* 발송정책");
		
		composite_45 = new Composite(composite_44, SWT.NONE); //발송정책 선택
		composite_45.setLayout(new GridLayout(1, false));
		
		cb_shipmentPolicy = new Combo(composite_45, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_7.widthHint = 310;
		cb_shipmentPolicy.setLayoutData(gd_combo_7);
		scb_shipPolicy = new ShopCombo(cb_shipmentPolicy);
		// The placeholder stores an empty value, so choosing '--선택--' yields "" as the selected
		// value.
		scb_shipPolicy.add("--선택--", "", 0);
		scb_shipPolicy.select(0);
		
		cb_shipmentPolicy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setShipmentPolicy();
			}			
		});
		
		txt_shipmentPolicy = new Text(composite_45, SWT.BORDER);
		txt_shipmentPolicy.setEditable(false);
		GridData gd_text_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_23.widthHint = 526;
		txt_shipmentPolicy.setLayoutData(gd_text_23);
		
		lblNewLabel_124 = new Label(composite_45, SWT.NONE);
		lblNewLabel_124.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_124.setText("- 발송정책은 ESM+ 상품등록 페이지에서 추가 가능합니다.");
		
		lblNewLabel_125 = new Label(composite_45, SWT.NONE);
		lblNewLabel_125.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_125.setText("- '조회된 데이터가 없습니다.'로 노출될 경우 ESM+에서 신규 발송정책 추가 후 이용하시기 바랍니다.");

		label_43 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_43 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_43.widthHint = 1166;
		label_43.setLayoutData(gd_label_43);
		
		/* 배송방법 */
		lblNewLabel_138 = new Label(composite_44, SWT.NONE);
		lblNewLabel_138.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_138.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_138.setText("* 배송방법");
		lblNewLabel_138.setForeground(SWTResourceManager.getColor(3));
		
		composite_48 = new Composite(composite_44, SWT.NONE);
		composite_48.setLayout(new GridLayout(3, false));
		
		btnDeliveryMethod1 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod1.setText("택배/소포/등기");
		btnDeliveryMethod1.setSelection(true);
		
		btnDeliveryMethod2 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod2.setText("화물배달(가구직배송)");
		
		btnDeliveryMethod3 = new Button(composite_48, SWT.RADIO);
		btnDeliveryMethod3.setText("판매자 직배송(필수선택안함)");
		
		composite_49 = new Composite(composite_48, SWT.NONE);
		composite_49.setLayout(new GridLayout(3, false));
		composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_139 = new Label(composite_49, SWT.NONE);
		lblNewLabel_139.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_139.setText("택배사 선택 : ");
		
		cb_deliveryMethod = new Combo(composite_49, SWT.NONE);
		cb_deliveryMethod.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		scb_deliveryMethod = new ShopCombo(cb_deliveryMethod);
		
		lblNewLabel_140 = new Label(composite_49, SWT.NONE);
		lblNewLabel_140.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_140.setText("* 판매자가 직접 발송하는 일반 택배 택배사를 선택해 주세요.");
		
		lblNewLabel_141 = new Label(composite_48, SWT.NONE);
		lblNewLabel_141.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_141.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_141.setText("- 반품 택배사는 발송한 택배사로 선택되며 구매자가 보는 페이지에 배송받은 택배사로 노출됩니다.");

		label_46 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_46 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_46.widthHint = 1166;
		label_46.setLayoutData(gd_label_46);

		/* 추가 배송방법 */
		lblNewLabel_142 = new Label(composite_44, SWT.NONE);
		lblNewLabel_142.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// This title spans 3 rows, so composite_50, composite_51 and composite_52 stack in the
		// second column without fillers.
		GridData gd_lblNewLabel_142 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3);
		gd_lblNewLabel_142.widthHint = 300;
		lblNewLabel_142.setLayoutData(gd_lblNewLabel_142);
		lblNewLabel_142.setText("추가 배송방법");
		
		composite_50 = new Composite(composite_44, SWT.NONE); 
		composite_50.setLayout(new GridLayout(2, false));

		btnAddDeliveryP = new Button(composite_50, SWT.CHECK); 
		btnAddDeliveryP.setText("우편(소포/등기)");
		btnAddDeliveryP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddDeliveryP();
			}
		});
		btnAddDeliveryQ = new Button(composite_50, SWT.CHECK);
		btnAddDeliveryQ.setText("퀵서비스");
		btnAddDeliveryQ.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAddDeliveryQ();
			}
		});
		
		composite_51 = new Composite(composite_44, SWT.NONE); 
		composite_51.setLayout(new GridLayout(2, false)); 

		btnAddDelivery1_1 = new Button(composite_51, SWT.RADIO);
		btnAddDelivery1_1.setText("무료");

		btnAddDelivery1_2 = new Button(composite_51, SWT.RADIO);
		btnAddDelivery1_2.setText("선결제");
		
		composite_52 = new Composite(composite_44, SWT.NONE);
		GridLayout gl_composite_52 = new GridLayout(2, false);
		gl_composite_52.verticalSpacing = 1;
		gl_composite_52.horizontalSpacing = 1;
		gl_composite_52.marginWidth = 1;
		gl_composite_52.marginHeight = 1;
		composite_52.setLayout(gl_composite_52);

		lblNewLabel_143 = new Label(composite_52, SWT.NONE);
		GridData gd_lblNewLabel_143 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_143.widthHint = 109;
		lblNewLabel_143.setLayoutData(gd_lblNewLabel_143);
		lblNewLabel_143.setText("퀵서비스 회사명 :");
		
		txt_addDelivery2 = new Text(composite_52, SWT.BORDER);
		GridData gd_text_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_30.widthHint = 247;
		txt_addDelivery2.setLayoutData(gd_text_30);
		
		composite_53 = new Composite(composite_52, SWT.NONE);
		composite_53.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_composite_53 = new GridLayout(2, false);
		gl_composite_53.horizontalSpacing = 1;
		gl_composite_53.marginWidth = 1;
		gl_composite_53.verticalSpacing = 1;
		gl_composite_53.marginHeight = 1;
		composite_53.setLayout(gl_composite_53);
		
		lblNewLabel_144 = new Label(composite_53, SWT.NONE);
		GridData gd_lblNewLabel_144 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_144.widthHint = 109;
		lblNewLabel_144.setLayoutData(gd_lblNewLabel_144);
		lblNewLabel_144.setText("연락처 : ");
		
		txt_addDelivery3 = new Text(composite_53, SWT.BORDER);
		GridData gd_text_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_31.widthHint = 247;
		txt_addDelivery3.setLayoutData(gd_text_31);
		
		composite_54 = new Composite(composite_53, SWT.NONE);
		composite_54.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridLayout gl_composite_54 = new GridLayout(2, false);
		gl_composite_54.verticalSpacing = 1;
		gl_composite_54.horizontalSpacing = 1;
		gl_composite_54.marginHeight = 1;
		gl_composite_54.marginWidth = 1;
		composite_54.setLayout(gl_composite_54);
		
		lblNewLabel_145 = new Label(composite_54, SWT.NONE);
		GridData gd_lblNewLabel_145 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_145.widthHint = 109;
		lblNewLabel_145.setLayoutData(gd_lblNewLabel_145);
		lblNewLabel_145.setText("배송지역 :  ");
		
		txt_addDelivery4 = new Text(composite_54, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_text_32 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_32.heightHint = 54;
		gd_text_32.widthHint = 245;
		txt_addDelivery4.setLayoutData(gd_text_32);

		
		label_45 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL); //배송정보 구분선
		gd_label_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_3.widthHint = 1166;
		label_45.setLayoutData(gd_label_3);
		
		lblNewLabel_146 = new Label(composite_44, SWT.NONE); // 출고지 분류
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_146.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_146.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_146.setText("* 출고지");

		composite_56 = new Composite(composite_44, SWT.NONE); //출고지 정보
		// composite_56 has 7 columns: the '* 출하지' label takes 1 and the combo block spans 6. The
		// detail block below spans all 7.
		composite_56.setLayout(new GridLayout(7, false));  
		
		lblNewLabel_127 = new Label(composite_56, SWT.NONE);
		lblNewLabel_127.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_127.setText("* 출하지");
		
		composite_46 = new Composite(composite_56, SWT.NONE);
		composite_46.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		composite_46.setLayout(new GridLayout(1, false)); 
		
		cb_outAddress = new Combo(composite_46, SWT.NONE);
		GridData gd_cb_outAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_outAddress.widthHint = 291;
		cb_outAddress.setLayoutData(gd_cb_outAddress);
		cb_outAddress.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setoutAddress();
			}			
		});
		
		scb_outAddress = new ShopCombo(cb_outAddress);
		scb_outAddress.add("--선택--", "", 0);
		scb_outAddress.select(0);

		composite_47 = new Composite(composite_56, SWT.NONE);
		composite_47.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1));
		// composite_47 has 3 columns. Name, address and general phone each use label plus a Text
		// spanning 2. The extra-info row uses label plus two Texts. The mobile row is label, Text
		// and the filler at the end.
		GridLayout gl_composite_47 = new GridLayout(3, false);
		gl_composite_47.verticalSpacing = 1;
		gl_composite_47.marginHeight = 1;
		gl_composite_47.horizontalSpacing = 1;
		gl_composite_47.marginWidth = 1;
		composite_47.setLayout(gl_composite_47);
		
		lblNewLabel_133 = new Label(composite_47, SWT.NONE);
		lblNewLabel_133.setText("출하지명 :");
		
		text_24 = new Text(composite_47, SWT.BORDER);
		text_24.setEditable(false);
		GridData gd_text_24 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_24.widthHint = 202;
		text_24.setLayoutData(gd_text_24);

		lblNewLabel_134 = new Label(composite_47, SWT.NONE);
		lblNewLabel_134.setText("출하지 주소 :");
		
		text_25 = new Text(composite_47, SWT.BORDER);
		text_25.setEditable(false);
		GridData gd_text_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_25.widthHint = 529;
		text_25.setLayoutData(gd_text_25);
		lblNewLabel_135 = new Label(composite_47, SWT.NONE);
		lblNewLabel_135.setText("출하지 부가정보 : ");
		
		text_26 = new Text(composite_47, SWT.BORDER);
		text_26.setEditable(false);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_26.widthHint = 118;
		text_26.setLayoutData(gd_text_26);
		

		text_27 = new Text(composite_47, SWT.BORDER);
		text_27.setEditable(false);
		GridData gd_text_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_27.widthHint = 130;
		text_27.setLayoutData(gd_text_27);
		
		lblNewLabel_136 = new Label(composite_47, SWT.NONE);
		lblNewLabel_136.setText("출하지 연락처(일반) : ");
		
		text_28 = new Text(composite_47, SWT.BORDER);
		text_28.setEditable(false);
		GridData gd_text_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_28.widthHint = 150;
		text_28.setLayoutData(gd_text_28);
		
		lblNewLabel_137 = new Label(composite_47, SWT.NONE);
		lblNewLabel_137.setText("출하지 연락처(휴대) :");
		
		text_29 = new Text(composite_47, SWT.BORDER);
		text_29.setEditable(false);
		GridData gd_text_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_29.widthHint = 150;
		text_29.setLayoutData(gd_text_29);
		
		
		new Label(composite_47, SWT.NONE);

		
		label_70 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_70.widthHint = 1166;
		label_70.setLayoutData(gd_label_70);

		
		lblBundledShipping = new Label(composite_44, SWT.NONE);
		lblBundledShipping.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShipping.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblBundledShipping.setForeground(SWTResourceManager.getColor(3));
		lblBundledShipping.setText("* 배송비 설정");
		
		composite_2 = new Composite(composite_44, SWT.NONE);
		composite_2.setLayout(new GridLayout(1, false));
		
		lblBundledShoppingTitle = new Label(composite_2, SWT.NONE);
		lblBundledShoppingTitle.setText(" * 묶음배송 사용여부");
		lblBundledShoppingTitle.setForeground(SWTResourceManager.getColor(3));
		lblBundledShoppingTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		compositeBundledShippingYN = new Composite(composite_2, SWT.NONE);
		compositeBundledShippingYN.setLayout(new GridLayout(2, false));
		
		btnBundledShippingY = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingY.setText("사용함");
		btnBundledShippingY.setSelection(true); // 기본 선택으로 사용함 선택
		btnBundledShippingY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 라디오 해제 시에도 이벤트가 오므로 선택된 경우만 처리
				if(btnBundledShippingY.getSelection()){
					setBundledShipping();
				}
			}
		});
		
		
		btnBundledShippingN = new Button(compositeBundledShippingYN, SWT.RADIO);
		btnBundledShippingN.setText("사용안함 (개별배송)");
		btnBundledShippingN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(btnBundledShippingN.getSelection()){
					setBundledShipping();
				}
			}
		});

		
		lblNewLabel_10 = new Label(composite_2, SWT.NONE);
		lblNewLabel_10.setText("※ 묶음배송 사용안함을 체크할 경우 배송비 템플릿 선택 기능이 비활성화 됩니다.");
		lblNewLabel_10.setForeground(SWTResourceManager.getColor(3));
		
		// This filler takes the title column, so the extra-fee block lines up under the
		// bundled-shipping choice.
		new Label(composite_44, SWT.NONE);
		
		comp_expprc = new Composite(composite_44, SWT.NONE);
		comp_expprc.setLayout(new GridLayout(3, false));
		
		btnCheckButton_1 = new Button(comp_expprc, SWT.CHECK);
		btnCheckButton_1.setText("상품가격에 ");
		btnCheckButton_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(btnCheckButton_1.getSelection() == true){
					// The message appears only when the box becomes checked; unchecking shows
					// nothing. The text tells the user to enter '9999' to take the fee from
					// product information. This handler does not read or check txt_expprc.
					MessageDialog.openInformation(getShell(), "배송비무료", "배송비를 상품가격에 추가할 경우 상품정보에 있는 배송비를 사용하고 싶다면 값을 '9999'로 입력해주세요.\n" +
									"상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
				}
			}
		});
		
		txt_expprc= new Text(comp_expprc, SWT.BORDER);

		lblNewLabel_7 = new Label(comp_expprc, SWT.NONE);
		lblNewLabel_7.setText("원 추가");

		// The title column is filled again, this time for the template block.
		new Label(composite_44, SWT.NONE);
		
		comp_template = new Composite(composite_44, SWT.NONE);
		comp_template.setLayout(new GridLayout(4, false));
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_3.heightHint = 56;
		gd_composite_3.widthHint = 754;
		comp_template.setLayoutData(gd_composite_3);

		lblNewLabel_5 = new Label(comp_template, SWT.NONE);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_5.setText("배송비 템플릿 선택");
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		cb_deliveryFeeSelect1 = new Combo(comp_template, SWT.NONE);
		GridData gd_cb_deliveryFeeSelect1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryFeeSelect1.widthHint = 332;
		cb_deliveryFeeSelect1.setLayoutData(gd_cb_deliveryFeeSelect1);
		cb_deliveryFeeSelect1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBundledSelect();
			}
		});
		
		scb_deliveryFeeSelect1 = new ShopCombo(cb_deliveryFeeSelect1);

		// comp_template has 4 columns. The title and the combo are followed by two fillers, and
		// the third filler starts the next row under the title. That row holds the name Text, the
		// policy-number label and its Text.
		new Label(comp_template, SWT.NONE);
		new Label(comp_template, SWT.NONE); 
		new Label(comp_template, SWT.NONE);

		txt_deliveryFeeSelect1_1 = new Text(comp_template, SWT.BORDER);
		GridData gd_txt_deliveryFeeSelect1_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gd_txt_deliveryFeeSelect1_1.widthHint = 348;
		txt_deliveryFeeSelect1_1.setLayoutData(gd_txt_deliveryFeeSelect1_1);
		// This field is disabled and not editable, so only code can fill it.
		txt_deliveryFeeSelect1_1.setEnabled(false);
		txt_deliveryFeeSelect1_1.setEditable(false);

		lblNewLabel_1471 = new Label(comp_template, SWT.NONE);
		lblNewLabel_1471.setText("배송정책번호 : ");

		txt_deliveryFeeSelect1 = new Text(comp_template, SWT.BORDER);
		txt_deliveryFeeSelect1.setEditable(false);
		
		
		// This filler keeps the hidden bundled-shipping block in the second column.
		new Label(composite_44, SWT.NONE);
		
		compositeBundledShipping = new Composite(composite_44, SWT.NONE); // 묶음배송비 설정 및 배송비 선택
		compositeBundledShipping.setLayout(new GridLayout(1, false));
		// A hidden control still takes its cell in a GridLayout unless its GridData sets exclude.
		// This block keeps its space on the shipping tab while invisible. Showing it later does
		// not move the rows below it.
		compositeBundledShipping.setVisible(false); // 기본 상태는 숨김
		
		
		compositeBundledShippingSelectTitle = new Composite(compositeBundledShipping, SWT.NONE);
		// No layout here, so every child below is placed by setBounds. The width is fixed by the
		// 711 px hint. The height comes from the lowest child, the amount block, which ends at
		// 27+57 = 84 px.
		compositeBundledShippingSelectTitle.setLayout(null);
		GridData gd_compositeBundledShippingSelectTitle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_compositeBundledShippingSelectTitle.widthHint = 711;
		compositeBundledShippingSelectTitle.setLayoutData(gd_compositeBundledShippingSelectTitle);
		
		label_deliveryType = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		label_deliveryType.setBounds(5, 5, 92, 15);
		label_deliveryType.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_deliveryType.setText("배송비 유형 선택");
		
		btnUseAdditionalDelivery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO); //부가정보 사용
		btnUseAdditionalDelivery.setBounds(118, 5, 101, 16);
		btnUseAdditionalDelivery.setText("부가 정보 사용");
		btnUseAdditionalDelivery.setSelection(true);
		// Unlike the guarded radios, both delivery-type radios call setDeliveryType on selection
		// and on deselection. One switch between them therefore runs it twice.
		btnUseAdditionalDelivery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		btnUseProductDelviery = new Button(compositeBundledShippingSelectTitle, SWT.RADIO); //상품 사용
		btnUseProductDelviery.setBounds(244, 5, 101, 16);
		btnUseProductDelviery.setText("상품 정보 사용");
		btnUseProductDelviery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDeliveryType();
			}
		});
		
		lblBundledShippingSelectTitle = new Label(compositeBundledShippingSelectTitle, SWT.NONE);
		lblBundledShippingSelectTitle.setBounds(5, 30, 92, 15);
		lblBundledShippingSelectTitle.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblBundledShippingSelectTitle.setText("개별 배송비 선택");
		
		compositeBundledShippingSelect = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		// The three payment-type radios sit at x = 5, 55 and 105. The last one ends at 105+85 =
		// 190 px, inside the 195 px width of this block.
		compositeBundledShippingSelect.setBounds(114, 27, 195, 26);
		compositeBundledShippingSelect.setLayout(null);
		
		btnBundledShippingFree = new Button(compositeBundledShippingSelect, SWT.RADIO);
		btnBundledShippingFree.setBounds(5, 5, 45, 16);
		btnBundledShippingFree.setText("무료");
		btnBundledShippingFree.setSelection(true); // 기본 선택으로 무료 선택
		// The payment-type radios start disabled, with '무료' preselected.
		btnBundledShippingFree.setEnabled(false);
		btnBundledShippingFree.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This uses the same guard as the bundled-shipping radios. Only the radio that
				// becomes selected calls setBundledShippingPay, so it runs once per switch instead
				// of twice.
				if(btnBundledShippingFree.getSelection()){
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
				if(btnBundledShippingPay.getSelection()){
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
				if(btnBundledShippingFreeWithCondition.getSelection()){
					setBundledShippingPay();
				}
			}
		});
		
		compositeBundledShippingAmount = new Composite(compositeBundledShippingSelectTitle, SWT.NONE);
		// Children end at 158+136 = 294 px wide and 31+21 = 52 px high, which fits the 299 x 57
		// bounds given here.
		compositeBundledShippingAmount.setBounds(318, 27, 299, 57);
		compositeBundledShippingAmount.setLayout(null);
		
		lblShippingAmount = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblShippingAmount.setBounds(5, 8, 64, 15);
		lblShippingAmount.setText("배송비 금액");
		
		txt_bundledShippingPay = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_bundledShippingPay.setBounds(74, 5, 79, 21);
		txt_bundledShippingPay.setEnabled(true);
		
		lblCurrency = new Label(compositeBundledShippingAmount, SWT.NONE);
		lblCurrency.setBounds(158, 8, 12, 15);
		lblCurrency.setText("원");
		
		txt_condition = new Text(compositeBundledShippingAmount, SWT.BORDER);
		txt_condition.setBounds(74, 31, 79, 21);
		txt_condition.setEnabled(true);
		
		lbl_condition = new Label(compositeBundledShippingAmount, SWT.NONE);
		lbl_condition.setBounds(158, 34, 136, 15);
		lbl_condition.setText("원 이상으로 구매 시 무료");

		label_170 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_170 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_170.widthHint = 1166;
		label_170.setLayoutData(gd_label_170);
		
		lblNewLabel_147 = new Label(composite_44, SWT.NONE); 
		lblNewLabel_147.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_147.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("*반품 배송지");

		// composite_56 is reassigned to the return-address block. The ship-from block created
		// earlier stays in the shipping tab, but this field no longer reaches it.
		composite_56 = new Composite(composite_44, SWT.NONE);
		composite_56.setLayout(new GridLayout(1, false)); 
		
		cb_returnAddr = new Combo(composite_56, SWT.NONE);
		cb_returnAddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Same empty-valued placeholder as the shipment and ship-from combos.
		scb_returnAddr = new ShopCombo(cb_returnAddr);
		scb_returnAddr.add("--선택--", "", 0);
		scb_returnAddr.select(0);
		cb_returnAddr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setReturnAddr();
			}			
		});

		
		lblNewLabel_148 = new Label(composite_56, SWT.NONE); 
		lblNewLabel_148.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_148.setText("- ESM에서 설정한 반품 배송지 주소입니다.");
		
		lblNewLabel_149 = new Label(composite_56, SWT.NONE);
		lblNewLabel_149.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_149.setText("- 선택하면 반품 배송지 정보를 보실 수 있습니다.");

		lblNewLabel_167 = new Label(composite_56, SWT.NONE);
		lblNewLabel_167.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_167.setText("- 반품 배송지 정보는 ESM에서만 수정 가능합니다.");
		
		lblNewLabel_168 = new Label(composite_56, SWT.NONE);
		lblNewLabel_168.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_168.setText("- 상품 등록시 ESM에서 최종 수정된 정보로 등록됩니다.");
		
		label_72 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_72 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_72.widthHint = 1166;
		label_72.setLayoutData(gd_label_72);
		
		
		lblNewLabel_169 = new Label(composite_44, SWT.NONE); // 반품배송지 정보
		lblNewLabel_169.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_169.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_169.setText("반품배송지 정보");
		
		composite_64 = new Composite(composite_44, SWT.NONE);
		composite_64.setLayout(new GridLayout(2, false));
		
		lblNewLabel_170 = new Label(composite_64, SWT.NONE);
		lblNewLabel_170.setText("반품 배송지명 :");
		
		txt_returnAddr1 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr1.setEditable(false);
		GridData gd_text_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_49.widthHint = 180;
		txt_returnAddr1.setLayoutData(gd_text_49);

		lblNewLabel_171 = new Label(composite_64, SWT.NONE);
		lblNewLabel_171.setText("반품 배송지 주소 : ");
		
		txt_returnAddr2 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr2.setEditable(false);
		GridData gd_text_50 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_50.widthHint = 591;
		txt_returnAddr2.setLayoutData(gd_text_50);
		
		lblNewLabel_172 = new Label(composite_64, SWT.NONE);
		lblNewLabel_172.setText("반품 연락처(휴대) : ");

		
		txt_returnAddr3 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr3.setEditable(false);
		GridData gd_text_51 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_51.widthHint = 150;
		txt_returnAddr3.setLayoutData(gd_text_51);
		
		lblNewLabel_173 = new Label(composite_64, SWT.NONE);
		lblNewLabel_173.setText("반품 연락처(일반) : ");
		
		txt_returnAddr4 = new Text(composite_64, SWT.BORDER);
		txt_returnAddr4.setEditable(false);
		GridData gd_text_52 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_52.widthHint = 150;
		txt_returnAddr4.setLayoutData(gd_text_52);
		
		label_73 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_73 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_73.widthHint = 1166;
		label_73.setLayoutData(gd_label_73);
		
		lblNewLabel_174 = new Label(composite_44, SWT.NONE);
		lblNewLabel_174.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_174.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_174.setText("반품/교환 배송비");
		
		composite_65 = new Composite(composite_44, SWT.NONE);
		composite_65.setLayout(new GridLayout(2, false));
		
		txt_retExcheDeliFee = new Text(composite_65, SWT.BORDER);
		GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_53.widthHint = 104;
		txt_retExcheDeliFee.setLayoutData(gd_text_53);
		
		lblNewLabel_175 = new Label(composite_65, SWT.NONE);
		lblNewLabel_175.setText("원");
		
		lblNewLabel_176 = new Label(composite_65, SWT.NONE);
		lblNewLabel_176.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_176.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_176.setText("- 반품/교환 배송비는 편도 1회, 구매자 부담금액 기준입니다.");
		
		lblNewLabel_177 = new Label(composite_65, SWT.NONE);
		lblNewLabel_177.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_177.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_177.setText("- 반품/교환 배송비는 편도금액 20만원을 초과하여 입력할 수 없습니다.");
		
		

			
		lblNewLabel_9 = new Label(composite_65, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_9.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_9.setText("- 상품정보에 있는 반품배송비를 사용하고싶으시면 값을 '9999'로 입력해주세요. 상품정보에 반품배송비가 0원이면 환경설정 배송비가 입력됩니다.");
		
		// Content and minimum size are set only after both the first and second tabs are fully
		// built. computeSize measures only the children that exist at the moment of the call. A
		// row added to composite or composite_44 after this point is not counted in the scroll
		// range. Without a minimum size, the scroll bars never appear when the window is smaller
		// than the form.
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
		
		/* 일괄적용설정 */
		lblNewLabel_178 = new Label(composite_66, SWT.NONE); 
		lblNewLabel_178.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_178 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_178.widthHint = 300;
		lblNewLabel_178.setLayoutData(gd_lblNewLabel_178);
		lblNewLabel_178.setText("일괄적용 설정");
		
		composite_67 = new Composite(composite_66, SWT.NONE); //일괄적용설정
		composite_67.setLayout(new GridLayout(2, false));
		
		btnCollectApplicationN = new Button(composite_67, SWT.RADIO); //일괄적용설정-안함
		btnCollectApplicationN.setText("[상세정보 별도표기]적용 안함");
		btnCollectApplicationN.setSelection(true);
		// Both radios call setCollectApplication without a guard. A switch therefore runs it
		// twice, once for each radio.
		btnCollectApplicationN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				setCollectApplication();
			}			
		});

		btnCollectApplicationY = new Button(composite_67, SWT.RADIO); //일괄적용설정-함
		btnCollectApplicationY.setText("[상세정보 별도표기]적용함");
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
		scb_collectApplication1.add("상품고시분류선택", "", 0);
		scb_collectApplication1.select(0);
		
		lblNewLabel_179 = new Label(composite_68, SWT.NONE);
		lblNewLabel_179.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_179.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.");

		lblNewLabel_180 = new Label(composite_68, SWT.NONE);
		lblNewLabel_180.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_180.setText("적용안함 : 상품정보적용");

		lblNewLabel_181 = new Label(composite_68, SWT.NONE);
		lblNewLabel_181.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_181.setText("적용함 : 체크 + 분류선택시 [상세정보 별도표기]로 일괄 적용");

		label_76 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_76 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_76.widthHint = 1166;
		label_76.setLayoutData(gd_label_76);
		
		/* 타이틀 사용여부 */
		lblNewLabel_182 = new Label(composite_66, SWT.NONE);
		lblNewLabel_182.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_182.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblNewLabel_182.setText("타이틀 사용여부");
		
		composite_69 = new Composite(composite_66, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		
		btnTitleY = new Button(composite_69, SWT.RADIO);
		btnTitleY.setText("타이틀 사용 함");
		
		btnTitleN = new Button(composite_69, SWT.RADIO);
		btnTitleN.setText("타이틀 사용 안함");
		btnTitleN.setSelection(true);
		
		lblNewLabel_183 = new Label(composite_69, SWT.NONE);
		lblNewLabel_183.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_183.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_183.setText("세부항목으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정합니다.");
		
		lblNewLabel_184 = new Label(composite_69, SWT.NONE);
		lblNewLabel_184.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_184.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_184.setText("타이틀 사용함 => 품명:exampleco / 모델명:P0001");
		
		lblNewLabel_185 = new Label(composite_69, SWT.NONE);
		lblNewLabel_185.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_185.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_185.setText("타이틀 사용안함 => 275mm / 8cm");
		
		label_78 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_78 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_78.widthHint = 1166;
		label_78.setLayoutData(gd_label_78);
		
		lblNewLabel_189 = new Label(composite_66, SWT.NONE);//기타 특이사항
		lblNewLabel_189.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_189.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_189.setText("기타 특이사항");
		
		composite_71 = new Composite(composite_66, SWT.NONE);
		composite_71.setLayout(new GridLayout(1, false));
		
		txt_otherSpecialNote= new Text(composite_71, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_txt_otherSpecialNote = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_otherSpecialNote.heightHint = 70;
		txt_otherSpecialNote.setLayoutData(gd_txt_otherSpecialNote);
		
		lblNewLabel_190 = new Label(composite_71, SWT.NONE);
		lblNewLabel_190.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_190.setText("- 구매,교환,반품,배송,설치 등과 관련하여 추가비용,제한조건 등의 특이사항이 있는 경우 입력하여 주십시오.");
		
		lblNewLabel_191 = new Label(composite_71, SWT.NONE);
		lblNewLabel_191.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_191.setText("- 최대 1000bytes(한글 500자, 영문/숫자 1000자)까지 입력 가능합니다.");
		
		lblNewLabel_192 = new Label(composite_71, SWT.NONE);
		lblNewLabel_192.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_192.setText("- 여기에 입력한 정보는 구매자에게 이메일로 제공됩니다.");
		
		// The product-notice tab is measured only after all its rows exist.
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
		
		label_82= new Label(composite_75, SWT.NONE);
		GridData gd_label_82 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_82.widthHint = 1166;
		label_82.setLayoutData(gd_label_82);
		label_82.setText("머리말/꼬리말 설정");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));
		
		lblNewLabel_203= new Label(composite_75, SWT.NONE);
		lblNewLabel_203.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_203 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_203.widthHint = 300;
		lblNewLabel_203.setLayoutData(gd_lblNewLabel_203);
		lblNewLabel_203.setText("상품명 출력방법");
		
		cb_prodNmOutput = new Combo(composite_75, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_14.widthHint = 208;
		cb_prodNmOutput.setLayoutData(gd_combo_14);
		scb_prodNmOutput = new ShopCombo(cb_prodNmOutput);
		// The stored codes "1" to "6" follow the display order. select(0) chooses by index, so the
		// default is the first entry whatever its value.
		scb_prodNmOutput.add("상품명", "1", 0);
		scb_prodNmOutput.add("모델명", "2", 1);
		scb_prodNmOutput.add("상품명(모델명)", "3", 2);
		scb_prodNmOutput.add("(모델명)상품명", "4", 3);
		scb_prodNmOutput.add("상품명(공백)모델명", "5", 4);
		scb_prodNmOutput.add("모델명(공백)상품명", "6", 5);
		scb_prodNmOutput.select(0);
		
		label_83= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_83 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_83.widthHint = 1166;
		label_83.setLayoutData(gd_label_83);
		
		lblNewLabel_204= new Label(composite_75, SWT.NONE);
		lblNewLabel_204.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// This title spans 3 rows, so the Text and the two notes stack in column two without
		// fillers. The '뒤' title below spans only one row, which is why fillers are needed before
		// its notes.
		GridData gd_4 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3);
		lblNewLabel_204.setLayoutData(gd_4);
		lblNewLabel_204.setText("상품명 추가 글귀(앞)");
		
		txt_prodNmAddFront= new Text(composite_75, SWT.BORDER);
		GridData gd_text_60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_60.widthHint = 330;
		txt_prodNmAddFront.setLayoutData(gd_text_60);
		
		lblNewLabel_205= new Label(composite_75, SWT.NONE);
		lblNewLabel_205.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_205.setText("- 등록할 상품명앞에 특별히 추가하고자하는 글귀가 있다면 입력");
		
		lblNewLabel_206= new Label(composite_75, SWT.NONE);
		lblNewLabel_206.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_206.setText("- 국문 상품명에만 반영되며, 해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_84= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_84 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_84.widthHint = 1166;
		label_84.setLayoutData(gd_label_84);
		
		lblNewLabel_207= new Label(composite_75, SWT.NONE);
		lblNewLabel_207.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_207.setText("상품명 추가 글귀(뒤)");
		
		txt_prodNmAddBack= new Text(composite_75, SWT.BORDER);
		GridData gd_text_61 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_61.widthHint = 330;
		txt_prodNmAddBack.setLayoutData(gd_text_61);
		// This filler takes column one so the note lines up under the back-text field.
		new Label(composite_75, SWT.NONE);
		
		lblNewLabel_208= new Label(composite_75, SWT.NONE);
		lblNewLabel_208.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_208.setText("- 등록할 상품명뒤에 특별히 추가하고자하는 글귀가 있다면 입력");
		new Label(composite_75, SWT.NONE);
		
		lblNewLabel_209= new Label(composite_75, SWT.NONE);
		lblNewLabel_209.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_209.setText("- 국문 상품명에만 반영되며,해외상품명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_85= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_85 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_85.widthHint = 1166;
		label_85.setLayoutData(gd_label_85);
		
		/* 대표사진 사이즈 변경 */
		Label lblNewLabel_21 = new Label(composite_75, SWT.NONE);
		lblNewLabel_21.setBounds(5, 5, 214, 15);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setText("대표사진 사이즈 변경");
		
		Composite composite_9 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_9.heightHint = 77;
		gd_composite_9.widthHint = 725;
		composite_9.setLayoutData(gd_composite_9);
		// This composite also has no layout. The hints of 725 x 77 px leave room for the children
		// placed below: the last input ends at 593+73 = 666 px and the note label at 53+15 = 68
		// px. Adding a field to the right needs a larger width hint.
		composite_9.setLayout(null);
		
		btn_changesize = new Button(composite_9, SWT.CHECK);
		btn_changesize.setBounds(0, 7, 97, 16);
		btn_changesize.setText("대표사진 변경");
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

		Label lblNewLabel_23 = new Label(composite_9, SWT.NONE);
		lblNewLabel_23.setBounds(101, 29, 18, 15);
		lblNewLabel_23.setText("Y : ");

		txt_changesizey = new Text(composite_9, SWT.BORDER);
		txt_changesizey.setBounds(121, 26, 73, 21);
		
		Label lblNewLabel_25 = new Label(composite_9, SWT.NONE);
		lblNewLabel_25.setBounds(202, 29, 18, 15);
		lblNewLabel_25.setText("W : ");

		txt_changesizew = new Text(composite_9, SWT.BORDER);
		txt_changesizew.setBounds(222, 26, 73, 21);
		
		Label lblNewLabel_26 = new Label(composite_9, SWT.NONE);
		lblNewLabel_26.setBounds(303, 29, 18, 15);
		lblNewLabel_26.setText("H : ");
		
		txt_changesizeh = new Text(composite_9, SWT.BORDER);
		txt_changesizeh.setBounds(323, 26, 73, 21);		
		
		Label lblNewLabel_599 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599.setBounds(404, 29, 59, 15);
		lblNewLabel_599.setText("회전각도 : ");
		
		txt_rotaion = new Text(composite_9, SWT.BORDER);
		txt_rotaion.setBounds(464, 26, 73, 21);
		
		Label lblNewLabel_599_1 = new Label(composite_9, SWT.NONE);
		lblNewLabel_599_1.setBounds(543, 29, 48, 15);
		lblNewLabel_599_1.setText("확대율 :");
		
		txt_scaled = new Text(composite_9, SWT.BORDER);
		txt_scaled.setBounds(593, 26, 73, 21);			
		
		Label label_552 = new Label(composite_9, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(3));
		label_552.setBounds(0, 53, 549, 15);
		
		Label label_11= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// 대표이미지 좌우반전 기능 사용 여부
		label_5 = new Label(composite_75, SWT.NONE);
		label_5.setText("대표사진 좌우반전 기능 사용 여부");
		label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btn_mirrorImgYN = new Button(composite_75, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		
		new Label(composite_75, SWT.NONE);
		
		label_6 = new Label(composite_75, SWT.NONE);
		label_6.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_6.setForeground(SWTResourceManager.getColor(3));
		
		label_15= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		/* 상세페이지 상단 추가 */
		Composite composite_11 = new Composite(composite_75, SWT.NONE); //타이틀
		composite_11.setLayout(new GridLayout(1, false));
		Label lblNewLabel_27 = new Label(composite_11,SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_27.setText("상세페이지 상단 추가");
		
		// This local composite_34 hides the field of the same name, which still refers to the
		// donation block.
		Composite composite_34 = new Composite(composite_75, SWT.NONE);
		composite_34.setLayout(new GridLayout(3, false));
		
		txt_detailkeywordL  = new Text(composite_34, SWT.BORDER);
		// This is a new GridData rather than the one already attached to text_4, for the same
		// no-sharing rule.
		gd_text_4 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);  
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
		
		txt_detailkeywordR = new Text(composite_34, SWT.BORDER);
		GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_7.widthHint = 155;
		txt_detailkeywordR.setLayoutData(gd_text_7);

		txt_detailproductcodeL = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductcode = new Button(composite_34, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setdetailSetting1(); //상품코드 설정
			 }
		});
		
		txt_detailproductcodeR = new Text(composite_34, SWT.BORDER);
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		txt_detailproductnameL = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn_detailproductname = new Button(composite_34, SWT.CHECK);
		btn_detailproductname.setText("상품명");
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setdetailSetting2(); //상품명 설정
			 }
		});
		
		txt_detailproductnameR = new Text(composite_34, SWT.BORDER);
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label label_12= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_210 = new Label(composite_75, SWT.NONE);
		lblNewLabel_210.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_210.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_210.setText("상품상세설명\n앞부분 추가내용");
		
		composite_76 = new Composite(composite_75, SWT.NONE);
		composite_76.setLayout(new GridLayout(1, false));
		
		txt_prodDetailFront= new Text(composite_76, SWT.BORDER | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
		GridData gd_text_61_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_61_1.widthHint = 500;
		gd_text_61_1.heightHint = 98;
		txt_prodDetailFront.setLayoutData(gd_text_61_1);
		
		lblNewLabel_211= new Label(composite_76, SWT.NONE);
		lblNewLabel_211.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_211.setText("-본 란은 상품 상세설명 상단에 추가될 HTML입니다.(입력하지 않아도 됩니다.)");
		
		lblNewLabel_212= new Label(composite_76, SWT.NONE);
		lblNewLabel_212.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_212.setText("-기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어,중국어,일본어)에는 반영되지 않습니다.");
		
		label_86= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_86.widthHint = 1166;
		label_86.setLayoutData(gd_label_86);
		
		label_87= new Label(composite_75, SWT.NONE);
		label_87.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		label_87.setText("상품상세설명\n뒤부분 추가내용"); 
		label_87.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_77 = new Composite(composite_75, SWT.NONE);
		composite_77.setLayout(new GridLayout(1, false));
		
		txt_prodDetailBack= new Text(composite_77, SWT.BORDER | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
		GridData gd_text_63_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_63_1.widthHint = 500;
		gd_text_63_1.heightHint = 124;
		txt_prodDetailBack.setLayoutData(gd_text_63_1);
		
		label_88= new Label(composite_77, SWT.NONE);
		label_88.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)");
		label_88.setForeground(SWTResourceManager.getColor(3));
		
		label_89= new Label(composite_77, SWT.NONE);
		label_89.setText("- 기본 상세설명(필수)에만 반영되며,해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		label_89.setForeground(SWTResourceManager.getColor(3));
		
		label_90= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_90.widthHint = 1166;
		label_90.setLayoutData(gd_label_90);
		
		lblNewLabel_213= new Label(composite_75, SWT.NONE);
		// This title spans 2 rows, so the combo block and the note below it share the second
		// column.
		GridData gd_lblNewLabel_213 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2);
		lblNewLabel_213.setLayoutData(gd_lblNewLabel_213);
		lblNewLabel_213.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_213.setText("상품상세설명\n뒤부분 출력위치");
		
		composite_78 = new Composite(composite_75, SWT.NONE);
		composite_78.setLayout(new GridLayout(1, false));
		
		cb_prodDetailOutput = new Combo(composite_78, SWT.NONE);
		GridData gd_combo_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 276;
		cb_prodDetailOutput.setLayoutData(gd_combo_15);
		scb_prodDetailOutput = new ShopCombo(cb_prodDetailOutput);
		// The stored values "1" to "3" follow the three insertion points, and index 0 is the
		// default.
		scb_prodDetailOutput.add("1번 상세설명[상세설명(필수)뒤부분", "1", 0);
		scb_prodDetailOutput.add("2번 상세설명[추가상세설명]뒤부분", "2", 1);
		scb_prodDetailOutput.add("3번 상세설명[광고/홍보]뒤부분", "3", 2);
		scb_prodDetailOutput.select(0);
		
		lblNewLabel_214= new Label(composite_75, SWT.NONE);
		lblNewLabel_214.setForeground(SWTResourceManager.getColor(3));
		lblNewLabel_214.setText("- 상세설명 뒤부분 추가 내용이 삽입이 되는 부분을 설정합니다.");
		
		label_91= new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_91 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_label_91.widthHint = 1166;
		label_91.setLayoutData(gd_label_91);
		// The header/footer tab gets its content and minimum size at this point.
		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
        /**
         * 옵션추가
         */
		composite_35 = new Composite(composite_75, SWT.NONE);
		composite_35.setLayout(new GridLayout(1, false));

		Label lblNewLabel_28 = new Label(composite_35,SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_28.setText("옵션 추가");

		Composite composite_36 = new Composite(composite_75, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));

		btn_addoptionl = new Button(composite_36, SWT.CHECK); //추가옵션설명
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

		btn_addoptionr = new Button(composite_36, SWT.CHECK); //추가옵션설명
		btn_addoptionr.setText("오른쪽");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			 @Override
			 public void widgetSelected(SelectionEvent e) { 
				 setoptionSetting2();
			 }
		});
		
		txt_addoptionr = new Text(composite_36, SWT.BORDER);
		txt_addoptionr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// These calls run once after every widget exists. The dependent controls then start
		// consistent with the default selections made above, such as btnBrandN checked and the
		// '사용안함' radios selected. They are the same methods the listeners call on later changes.
		// Any of them that touches a widget must be called after that widget is created.
		init();
		setMaximumBuy(); // 최대구매 허용 수량
		setBrand(); //브랜드  
		setShopCodeforCategory();
		setPre_sale(); // 예약 판매
		setSellerDiscount(); // 판매자 부담 할인
		setSpecialDiscount(); // 특별가 할인
		setSmileCash(); //스마일캐시
		setDonation(); // 기부 여부 선택
		
		
		setCollectApplication(); //일괄적용설정
		setExpress();
		// The address and policy getters run here, before the set* calls at the end. setoutAddress
		// and setReturnAddr are also the handlers of their combos. Calling them last applies
		// whatever the combos hold after all the earlier loading calls have finished.
		getOutAddress();
		
		getTransPolicy(); /* 발송정책 가져오기 */
		getInAddress();
		setExpress();
		modify();

		getShipment();
		
		setAddDeliveryP();
		setAddDeliveryQ();
		
		setImageResize();
		setoutAddress(); // 출고지정보 붙여넣기
		setReturnAddr();
		// Closing the progress indicator is wrapped so that an exception there cannot stop the
		// dialog area from being returned.
		try{loading.close();}catch(Exception e1){}
		return container;
	}
}
