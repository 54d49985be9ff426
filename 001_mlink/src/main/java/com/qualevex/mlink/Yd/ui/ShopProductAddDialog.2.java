package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.CommonCal;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import java.util.ArrayList;
import java.util.List;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for entering a new shop product. Every field is built once in createBasicDialogArea, and
 * the handlers wired there call this class's own methods.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener{

	/**
	 * Index into prodImgList read by every "+" button right after getImageFileMain returns. It
	 * decides which list entry gets drawn, whichever thumbnail button was pressed.
	 */
	int imgIndex = 0;
	private TabFolder tabFolder;
	/**
	 * Image paths by slot. Entry n belongs to thumbnail image(n+1), so entries 0 to 9 map to
	 * image1 to image10, and an empty string means the slot holds no image. Thumbnail clicks call
	 * get(n) and "-" buttons call set(n, ""), so the list must already hold at least ten non-null
	 * entries before any of them is used. Otherwise get/set throw IndexOutOfBoundsException, and
	 * equals on a null entry throws NullPointerException.
	 */
	List<String> prodImgList = new ArrayList<String>();
	
	private Button btn_auto;
	/**
	 * Public, unlike the other inputs, so code outside this class can read or fill the seller
	 * product code directly.
	 */
	public Text txt_sellerProductCd;
	private Button btn_exist;
	
	private Button btn_imsiSave;
	private Label label_imsiSaveNotice;
	
	private Combo cb_productNm;
	private Text txt_productNm;
	private Label label_200byte;

	private Text text_summaryProductNm;
	private Label label_100byte;

	private Text txt_modelNm;
	private Text txt_brandNm;
	private Text txt_manufacturer;
	private Combo cb_tax;

	private Combo cb_origin;
	private Text text_origin;
	private Label label_manufactureDate;
	private Text txt_manufactureDate;

	private Text txt_promition;
	private Label label_80byte;

	private Text txt_keyword1;
	private Text txt_keyword2;
	private Text txt_keyword3;
	private Text txt_keyword4;
	private Text txt_keyword5;

	private Text text_gift;
	private Label label_40byte;

	private Text txt_salePrice;
	private Combo cb_deliveryType;
	private Text text_salesQt;
	private Text txt_deliveryFee;
	private Text text_reDeliveryFee;
	private Text txt_originalPrice;

	private Label label_mainImg;
	private Text dateTime;
	private ShopCombo scb_c;
	private Label image1 ;
	private Label image2 ;
	private Label image3 ;
	private Label image4 ;
	private Label image5 ;
	private Label image6 ;
	private Label image7 ;
	private Label image8 ;
	private Label image9 ;
	private Label image10;



	/**
	 * Builds the whole basic-info tab: the code row, the nested market tab with product, price and
	 * image groups, the extra-input notes and the extra basic info grid. tabFolder must be created
	 * before this runs, because its layout data is set first.
	 */
	private void createBasicDialogArea() {
		// Width hint 1235 matches the nested market tab folder below, so the outer and inner
		// folders line up.
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder.widthHint = 1235;
		tabFolder.setLayoutData(gd_tabFolder);

		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_basicInfo.setText("기본정보");

		// Everything goes inside a ScrolledComposite because the form is taller than the dialog.
		// The min size set at the end of this method is what makes the scroll bars appear.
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
		// Seven columns. Each row below is padded with empty labels to exactly 7 cells. Row 1:
		// label 1 + code text 2 + three buttons 3 + label_2 1 = 7. Row 2: label_5 1 + notice 2 +
		// label_9..label_12 4 = 7. Row 3: label 1 + combo 1 + text 1 + label_15..label_18 4 = 7.
		// Row 4: label 1 + text 2 + button spanning 4 = 7. Adding or removing a cell shifts every
		// later widget into the wrong column.
		GridLayout gl_composite_basicInfo_1 = new GridLayout(7, false);
		gl_composite_basicInfo_1.marginHeight = 0;
		composite_basicInfo_1.setLayout(gl_composite_basicInfo_1);
		composite_basicInfo_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label label_sellerProductCd = new Label(composite_basicInfo_1, SWT.NONE);
		label_sellerProductCd.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd.setText("관리상품코드");

		txt_sellerProductCd = new Text(composite_basicInfo_1, SWT.BORDER);
		GridData gd_text_sellerProductCd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_text_sellerProductCd.widthHint = 251;
		txt_sellerProductCd.setLayoutData(gd_text_sellerProductCd);

		btn_exist = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_exist = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_exist.heightHint = 22;
		btn_exist.setLayoutData(gd_btn_exist);
		btn_exist.setText("중복확인");
		btn_exist.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));	
		// The duplicate check runs only when the button is pressed. Nothing re-checks the code
		// when the text changes afterwards.
		btn_exist.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				existProductCode();
			}
		});

		btn_auto = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_auto = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_auto.heightHint = 22;
		btn_auto.setLayoutData(gd_btn_auto);
		btn_auto.setText("자동생성");
		btn_auto.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N등록.png"));	
		// Only widgetSelected does anything. The empty default-selection method keeps this
		// listener equivalent to the SelectionAdapter used on the other buttons.
		btn_auto.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAutoCreateCode();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {	
			}
		});

		btn_imsiSave = new Button(composite_basicInfo_1, SWT.NONE);
		GridData gd_btn_imsiSave = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_imsiSave.heightHint = 22;
		btn_imsiSave.setLayoutData(gd_btn_imsiSave);
		btn_imsiSave.setText("임시저장");
		btn_imsiSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));	
		// The red notice in the next row tells the user that the product code must be entered
		// before pressing this button.
		btn_imsiSave.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				setImsiSave();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {	
			}
		});

		// Empty label that fills the seventh cell of row 1, so the notice starts on row 2.
		Label label_2 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_5 = new Label(composite_basicInfo_1, SWT.NONE);
		// Spans 2 columns to sit under the code text, which also spans 2.
		label_imsiSaveNotice = new Label(composite_basicInfo_1, SWT.NONE);
		label_imsiSaveNotice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_imsiSaveNotice.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		label_imsiSaveNotice.setText("반드시 '관리상품코드'를 입력해주시고 임시저장을 눌러주시기 바랍니다.");

		// Four empty labels that close row 2 (1 + 2 + 4 = 7).
		Label label_9 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_10 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_11 = new Label(composite_basicInfo_1, SWT.NONE);
		Label label_12 = new Label(composite_basicInfo_1, SWT.NONE);

		Label label_industryCd = new Label(composite_basicInfo_1, SWT.NONE);
		label_industryCd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_industryCd.setText("표준산업코드");
		label_industryCd.setAlignment(SWT.RIGHT);

		// Not created read-only, so the user can type a value outside the six listed code types.
		// select(0) only sets the starting entry.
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

		// Four empty labels that close row 3 (3 + 4 = 7).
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
		// Spans the last 4 columns so row 4 ends exactly at 7 cells.
		GridData gd_btn_userClassify = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		gd_btn_userClassify.heightHint = 25;
		btn_userClassify.setLayoutData(gd_btn_userClassify);
		btn_userClassify.setText("사용자 임의분류 설정");
		btn_userClassify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N폴더초기화.png"));	


		// Nested tab folder inside the basic-info composite, so it scrolls with the rest of the
		// form instead of sitting beside the outer tabFolder.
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
		// Five columns: label, language combo, name text, byte counter label and the trailing
		// filler label_4.
		GridLayout gl_composite_1 = new GridLayout(5, false);
		gl_composite_1.marginHeight = 0;
		composite_productNm.setLayout(gl_composite_1);

		Label label_productNm = new Label(composite_productNm, SWT.NONE);
		label_productNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_productNm.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel = new GridData(131072, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 80;
		label_productNm.setLayoutData(gd_lblNewLabel);
		label_productNm.setText("* 상품명");

		// Language selector with four entries, starting at index 0. Only one name text exists, so
		// nothing in this method changes per language.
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
		// Runs on key release, after the keystroke has already changed the text, so the handler
		// sees the current content. Only key releases trigger it.
		txt_productNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName();
			}
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});

		// Counter label beside the product name. Its starting text shows the 200-byte limit, and
		// getByteFromGoodsName is called from the key listener above.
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
		// Same key-release pattern as the product name, here paired with the 100-byte counter
		// label.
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
		// Eight columns. Row 1 is the filler label_6 plus the note spanning 7 (1 + 7 = 8). Row 2
		// is four label/input pairs (4 x 2 = 8).
		GridLayout gl_composite_etc1 = new GridLayout(8, false);
		gl_composite_etc1.marginHeight = 0;
		composite_etc1.setLayout(gl_composite_etc1);
		composite_etc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Empty label that makes the note below start in column 2.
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

		// Required field, marked by the red label. Starts at index 0 and is not read-only, so the
		// text can differ from both listed items.
		cb_tax = new Combo(composite_etc1, SWT.NONE);
		GridData gd_cb_tax = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_tax.widthHint = 140;
		cb_tax.setLayoutData(gd_cb_tax);
		cb_tax.setItems(new String[] {"과세", "면세"});
		cb_tax.select(0);

		Composite composite_etc2 = new Composite(group_productInfo, SWT.NONE);
		composite_etc2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Five columns: origin label, origin combo, origin text, account label, account combo.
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

		// Index 0 is a prompt entry rather than an origin. Callers that read the selection must
		// treat index 0 as "nothing chosen".
		cb_origin = new Combo(composite_etc2, SWT.NONE);			
		GridData gd_cb_origin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_origin.widthHint = 135;
		cb_origin.setLayoutData(gd_cb_origin);
		cb_origin.setItems(new String[] {"선택", "국내", "해외", "기타"});
		cb_origin.select(0);
		// Fires on each selection change, including a change back to the prompt entry at index 0.
		cb_origin.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectEventOrigin();
			}
		});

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

		// Local only, with no field kept, so its value cannot be read back outside this method.
		Combo cb_account = new Combo(composite_etc2, SWT.NONE);
		cb_account.setItems(new String[] {"거래처1", "거래처2"});
		GridData gd_cb_account = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_account.widthHint = 140;
		cb_account.setLayoutData(gd_cb_account);
		cb_account.select(0);

		Composite composite_etc3 = new Composite(group_productInfo, SWT.NONE);
		// Eight columns: date label, date text, validity label, validity combo, validity date
		// text, promotion label, promotion text, 80-byte counter.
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
		// A new CommonCal bound to this text is created and opened on every mouse-up in the field.
		// Clicking into the field to type therefore also opens it.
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
		// The entry at index n from 2 to 13 reads as n - 1 months from the manufacture date. For
		// example, index 2 is 1 month and index 13 is 12 months. Index 0 is direct input and index
		// 1 is the tax-exempt entry.
		cb_effectiveDate.setItems(new String[] {"직접입력", "면세", "제조일로부터1개월", "제조일로부터2개월", "제조일로부터3개월", "제조일로부터4개월", "제조일로부터5개월", "제조일로부터6개월", "제조일로부터7개월", "제조일로부터8개월", "제조일로부터9개월", "제조일로부터10개월", "제조일로부터11개월", "제조일로부터12개월"});
		cb_effectiveDate.select(0);

		// The validity date is a plain text field filled through the same CommonCal pattern as the
		// manufacture date.
		dateTime = new Text(composite_etc3, SWT.BORDER);
		GridData gd_dateTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime.widthHint = 80;
		dateTime.setLayoutData(gd_dateTime);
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
		// Key-release counter for the promotion text, paired with the 80-byte label.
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
		// Seven columns: label, language combo and five keyword texts.
		GridLayout gl_composite_etc4 = new GridLayout(7, false);
		gl_composite_etc4.marginHeight = 0;
		composite_etc4.setLayout(gl_composite_etc4);

		Label label_keyword = new Label(composite_etc4, SWT.NONE);
		label_keyword.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_keyword = new GridData(131072, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_keyword.widthHint = 80;
		label_keyword.setLayoutData(gd_lblNewLabel_keyword);
		label_keyword.setText("키워드");

		Combo cb_keyword = new Combo(composite_etc4, SWT.NONE);
		GridData gd_cb_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_keyword.widthHint = 40;
		cb_keyword.setLayoutData(gd_cb_keyword);
		cb_keyword.setItems(new String[] {"기본", "영어", "일본어", "중국어"});
		cb_keyword.select(0);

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
		// Key-release counter for the gift text, paired with the 40-byte label.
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
		// Eight columns, filled as three rows of 8. Row 1: price pair, spacer, delivery type pair,
		// spacer, quantity pair. Rows 2 and 3: one pair, a filler, one pair and three fillers.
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

		// SWT.RIGHT right-aligns the digits. No input filter is set, so any text can be entered.
		txt_salePrice = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_salePrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salePrice.widthHint = 140;
		txt_salePrice.setLayoutData(gd_text_salePrice);

		// The run of spaces gives this column its width, which keeps the delivery-type pair away
		// from the sale price.
		Label label_space = new Label(composite_masterPriceInfo, SWT.NONE);
		label_space.setText("                            ");

		Label label_deliveryType = new Label(composite_masterPriceInfo, SWT.NONE);
		label_deliveryType.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_deliveryType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_deliveryType.widthHint = 80;
		label_deliveryType.setLayoutData(gd_lblNewLabel_deliveryType);
		label_deliveryType.setText("배송비선택");

		cb_deliveryType = new Combo(composite_masterPriceInfo, SWT.NONE);
		GridData gd_combo_deliveryType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_deliveryType.widthHint = 140;
		cb_deliveryType.setLayoutData(gd_combo_deliveryType);
		cb_deliveryType.setItems(new String[] {"유료", "무료", "착불", "수량별"});
		cb_deliveryType.select(0);
		// setFreeDelivery runs on every selection change, whichever of the four types is chosen.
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

		// Filler for column 3 of row 2, under the spacer label above.
		Label label_7 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_deliveryFee = new Label(composite_masterPriceInfo, SWT.NONE);
		label_deliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_deliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_deliveryFee.widthHint = 80;
		label_deliveryFee.setLayoutData(gd_lblNewLabel_deliveryFee);
		label_deliveryFee.setText("배송비금액");

		txt_deliveryFee = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_deliveryFee.widthHint = 134;
		txt_deliveryFee.setLayoutData(gd_text_deliveryFee);

		// Three empty labels that complete row 2 (5 + 3 = 8).
		Label label_20 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_21 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_22 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_originalPrice = new Label(composite_masterPriceInfo, SWT.NONE);
		label_originalPrice.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_originalPrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_originalPrice.widthHint = 80;
		label_originalPrice.setLayoutData(gd_lblNewLabel_originalPrice);
		label_originalPrice.setText("원가");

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

		text_reDeliveryFee = new Text(composite_masterPriceInfo, SWT.BORDER | SWT.RIGHT);
		GridData gd_text_reDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_reDeliveryFee.widthHint = 134;
		text_reDeliveryFee.setLayoutData(gd_text_reDeliveryFee);

		// Three empty labels that complete row 3, the last row of this grid.
		Label label_23 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_24 = new Label(composite_masterPriceInfo, SWT.NONE);

		Label label_25 = new Label(composite_masterPriceInfo, SWT.NONE);

		// Height hint 341 leaves room for the 300x300 main preview plus the group border and
		// title.
		Group group_image = new Group(composite_korMarket, SWT.NONE);
		group_image.setLayout(new GridLayout(2, false));
		GridData gd_group_image = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_group_image.heightHint = 341;
		gd_group_image.widthHint = 1217;
		group_image.setLayoutData(gd_group_image);
		group_image.setText("이미지");

		// Main preview. It starts with the 300x300 placeholder, and a thumbnail click replaces it
		// only when that slot has a path.
		label_mainImg = new Label(group_image, SWT.BORDER);
		GridData gd_lblNewLabel_mainimage = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_mainimage.widthHint = 300;
		gd_lblNewLabel_mainimage.heightHint = 300;
		label_mainImg.setLayoutData(gd_lblNewLabel_mainimage);
		label_mainImg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 300x300.jpg"));	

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
		// Ten columns. The ten thumbnails fill row 1 and the ten button pairs fill row 2 in the
		// same order, so each "+/-" pair sits under its own thumbnail. Both rows must stay the
		// same length and in the same order.
		GridLayout gl_composite_AllImage = new GridLayout(10, false);
		gl_composite_AllImage.marginHeight = 0;
		composite_AllImage.setLayout(gl_composite_AllImage);

		// Slot 0 is the representative image. Its "-" button also resets the main preview, while
		// the other slots' "-" buttons do not.
		image1 = new Label(composite_AllImage, SWT.BORDER);
		image1.setTouchEnabled(true);
		GridData gd_image1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image1.widthHint = 80;
		gd_image1.heightHint = 80;
		image1.setLayoutData(gd_image1);
		image1.setText("\uB300\uD45C\uC774\uBBF8\uC9C0");
		image1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		// mouseUp reads prodImgList.get(0) without a size check, so the list must already hold
		// that entry.
		image1.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(0);
				// An empty path means the slot was never filled or was cleared, and the preview is
				// left unchanged.
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}	
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		// Slot 1. From here on each thumbnail k reads prodImgList entry k - 1.
		image2 = new Label(composite_AllImage, SWT.BORDER);
		image2.setVisible(true);
		image2.setTouchEnabled(true);
		GridData gd_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image2.widthHint = 80;
		gd_image2.heightHint = 80;
		image2.setLayoutData(gd_image2);
		image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image2.setText("\uC774\uBBF8\uC9C01");
		image2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image2.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(1);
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
		image3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image3.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(2);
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
		image4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image4.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(3);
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
		image5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image5.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(4);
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
		image6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image6.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(5);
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
		image7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image7.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) { 
				//Main 이미지 변화
				String imgUrl = prodImgList.get(6);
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
		image8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image8.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) { 
				//Main 이미지 변화
				String imgUrl = prodImgList.get(7);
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
		image9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image9.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(8);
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
		image10.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
		image10.addMouseListener(new org.eclipse.swt.events.MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				//Main 이미지 변화
				String imgUrl = prodImgList.get(9);
				if(!imgUrl.equals("")) {
					getOpenImageMain(imgUrl, label_mainImg);
				}				
			}
			@Override
			public void mouseDown(MouseEvent e) {}
			@Override
			public void mouseDoubleClick(MouseEvent e) {}
		});

		// Row 2 of the 10-column grid. The n-th button composite lands under the n-th thumbnail.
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
		// getImageFileMain must run first, because the entry drawn is prodImgList.get(imgIndex)
		// after that call returns. Only the target label (image1 here) is fixed by the button.
		btnNewButton_add1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image1);
			}
		});

		Button btnNewButton_remove1 = new Button(composite_imageButton1, SWT.NONE);
		GridData gd_btnNewButton_remove1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_remove1.widthHint = 30;
		btnNewButton_remove1.setLayoutData(gd_btnNewButton_remove1);
		btnNewButton_remove1.setText("-");
		// Resets both the main preview and thumbnail 1, then clears slot 0.
		btnNewButton_remove1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				label_mainImg.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 300x300.jpg"));
				image1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				// Set to "" rather than removed, so later entries keep their indexes and stay
				// matched to their thumbnails.
				prodImgList.set(0, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image2);
			}
		});

		Button btnNewButton_remove2 = new Button(composite_imageButton2, SWT.NONE);
		GridData gd_button_remove2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_remove2.widthHint = 30;
		btnNewButton_remove2.setLayoutData(gd_button_remove2);
		btnNewButton_remove2.setText("-");
		// Clears slot 1 and thumbnail 2 only. The main preview keeps whatever it showed, even if
		// it came from this slot.
		btnNewButton_remove2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(1, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image3);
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
				image3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(2, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image4);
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
				image4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(3, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image5);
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
				image5.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(4, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image6);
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
				image6.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(5, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image7);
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
				image7.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(6, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image8);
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
				image8.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(7, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image9);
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
				image9.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(8, "");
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
				getImageFileMain();
				getOpenImage(prodImgList.get(imgIndex), image10);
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
				image10.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/MLink 80x80.jpg"));
				prodImgList.set(9, "");
			}
		});

		// The only radio button in composite_image, preselected. With no sibling radios, clicking
		// cannot switch it off.
		Button btnRadioButton_uploadDirect = new Button(composite_image, SWT.RADIO);
		btnRadioButton_uploadDirect.setText("목록사진 직접업로드");
		btnRadioButton_uploadDirect.setSelection(true);


		Composite composite_addInput = new Composite(composite_korMarket, SWT.NONE);
		composite_addInput.setLayout(new GridLayout(1, false));

		// composite_korMarket has a one-column layout, so each notice label below takes its own
		// row in creation order.
		Label label_addInput = new Label(composite_korMarket, SWT.NONE);
		label_addInput.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		label_addInput.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		label_addInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_addInput.setText("추가정보 입력사항");

		// Single-line text (no SWT.MULTI), although the notices below ask for one entry per line.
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

		// Labels holding only spaces act as blank rows between notice blocks.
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

		// Three empty labels that add vertical space before the extra basic info section.
		Label label_0 = new Label(composite_korMarket, SWT.NONE);
		Label label_13 = new Label(composite_korMarket, SWT.NONE);
		Label label_14 = new Label(composite_korMarket, SWT.NONE);

		Label label_addBasicInfo = new Label(composite_korMarket, SWT.NONE);
		label_addBasicInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_addBasicInfo.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		label_addBasicInfo.setText("추가 기본 정보");

		Composite composite_addBasicInfo = new Composite(composite_korMarket, SWT.NONE);
		// Twelve columns. The rows below are padded with empty labels to keep inputs in fixed
		// columns.
		composite_addBasicInfo.setLayout(new GridLayout(12, false));

		Label label_prodCon = new Label(composite_addBasicInfo, SWT.NONE);
		label_prodCon.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_prodCon.setText("생산지국가(통관용) : ");

		Combo combo_prodCon = new Combo(composite_addBasicInfo, SWT.NONE);
		GridData gd_combo_prodCon = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_prodCon.widthHint = 120;
		combo_prodCon.setLayoutData(gd_combo_prodCon);

		// The wrapper is built over combo_prodCon and starts on its first entry.
		scb_c = new ShopCombo(combo_prodCon);
		scb_c.add("---선택하세요---","1",0);
		scb_c.add("국가 연결시켜야 함","2",1);
		scb_c.select(0);


		Label label_packagingMethod = new Label(composite_addBasicInfo, SWT.NONE);
		label_packagingMethod.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_packagingMethod.setText("포장방법 : ");

		// Box and envelope share a parent, so SWT makes them mutually exclusive. Neither starts
		// selected.
		Button btnRadioButton_box = new Button(composite_addBasicInfo, SWT.RADIO);
		btnRadioButton_box.setText("박스");

		Button btnRadioButton_envelope = new Button(composite_addBasicInfo, SWT.RADIO);
		btnRadioButton_envelope.setText("봉투");

		// Row 1 fills its 12 cells by label_28 (3 + 1 + 2 + 6 = 12). label_29 becomes the first
		// cell of row 2, ahead of the note spanning 9 and label_30 and label_31 (1 + 9 + 2 = 12).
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

		// Row 3: a spacer plus label_32..label_42, 1 + 11 = 12 cells.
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

		// Row 4: label 1 + code text 2 + three fillers 3 + width label and cm/inch pair 6 = 12.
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

		// Row 5: weight label 1 + kg/lb pair with lb label spanning 3 (6 cells) + depth label and
		// cm/inch pair 5 = 12.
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

		// Row 6: filler 1 + weight note spanning 6 + height label and cm/inch pair 5 = 12.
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

		// Row 7: seven fillers plus the size note spanning 5 = 12. This puts the note under the
		// size columns.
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

		// Set after every child exists, so the computed size below covers the finished form.
		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		// The minimum size is the content's preferred size. Once the viewport is smaller, the
		// expand settings stop stretching and the scroll bars take over. Widgets added after this
		// call are not included.
		scrolledComposite_basicInfo.setMinSize(composite_basicInfo.computeSize(-1, -1));
	}
}
