package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.CommonCal;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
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
 * Product detail dialog. This part builds the 기본정보 tab with the 국내마켓 tab nested inside it. Each
 * composite uses a GridLayout, so every row must fill exactly its column count. The unnamed "new
 * Label" calls are empty fillers that do this, and adding or removing one shifts every later
 * widget in that composite.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {

	/**
	 * Used as the title of the message boxes in this dialog. It is public and not final, so other
	 * code can change it.
	 */
	public String TITLE = "상품상세";
	public Text txt_sellerProductCd ;
	private Button btn_exist ; 
	private Combo cb_industryCd ; 
	private Text text_industryCd ;
	private Text text_classify ;
	private Combo cb_productNm ; 
	private Text txt_productNm ; 
	private Label label_200byte ;
	private Button btn_prodNmAll ;
	private Text text_summaryProductNm; 
	private Label label_100byte ;
	private Text txt_modelNm ; 
	private Text txt_brandNm ;
	private Text txt_manufacturer ;
	private Combo cb_tax ; 
	private Combo cb_origin ;
	private Text text_origin ;
	private Text txt_account; 
	private Label label_manufactureDate ;
	private Text txt_promition; 
	private Label label_80byte ;
	private Combo cb_keyword;
	private Text txt_keyword ; 
	private Text txt_salePrice ;
	private Button btn_salePriceAll ;
	private Combo cb_deliveryType ; 
	private Button btn_deliveryTypeAll ;
	private Text text_salesQt ;
	private Button btn_salesQtAll ;
	private Text text_marketPrice ; 
	private Text txt_deliveryFee ;
	private Text text_reDeliveryFee ;
	private Text txt_prodstatus ;
	private Composite composite_korMarket ;
	private Text txt_keywordsearchnm ; 
	private Button btn_keywordsearch;
	private Button btn_keystart;
	private Button btn_keyend;
	private TabFolder tabFolder;
	private Button btnCheckButton_4;
	private Label lblNewLabel_16;
	private Text txt_goods_cost;
	private Composite composite_18;
	private Text text_5;
	private Label lblNewLabel_57;
	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Label lblNewLabel_65;
	private Label lblNewLabel_66;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Label lblNewLabel_76;
	private Label lblNewLabel_77;
	private Label lblNewLabel_78;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Composite composite_19;
	private Label lblNewLabel_81;
	private Combo combo_2;
	private Label lblNewLabel_82;
	private Button btnRadioButton_7;
	private Button btnRadioButton_8;
	private Label lblNewLabel_83;
	private Label lblNewLabel_84;
	private Label lblNewLabel_85;
	private Text text_6;
	private Label lblNewLabel_86;
	private Spinner spinner;
	private Label lblNewLabel_87;
	private Spinner spinner_1;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;
	private Label lblNewLabel_93;
	private Label lblNewLabel_96;
	private Spinner spinner_2;
	private Spinner spinner_3;
	private Spinner spinner_4;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Spinner spinner_5;
	private Spinner spinner_6;
	private Label lblNewLabel_99;
	private Spinner spinner_7;
	private Label lblNewLabel_104;
	private Label lblNewLabel_117;
	private Label lblNewLabel_118;
	private ShopCombo scb_c;
	private Group group_3;
	private Label mainimage;
	private Composite composite_38;
	private Label lblNewLabel_32;
	private Label lblNewLabel_48;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Composite composite_39;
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
	private Button btnRadioButton_3;
	/**
	 * Holds one path per image slot: index 0 is the 대표이미지 slot and indexes 1 to 9 are 이미지1 to
	 * 이미지9. The thumbnail and "-" handlers call get and set on these indexes directly, so the list
	 * must already hold ten non-null entries before either is used. An empty string marks an empty
	 * slot.
	 */
	private List<String> strImages = new ArrayList<String>();
	private Composite composite_7;
	private Button btnNewButton_14;
	private Button btnNewButton_15;
	private Composite composite_66;
	private Button button_6;
	private Button button_7;
	private Composite composite_67;
	private Button button_8;
	private Button button_9;
	private Composite composite_68;
	private Button button_10;
	private Button button_11;
	private Composite composite_69;
	private Button button_12;
	private Button button_13;
	private Composite composite_70;
	private Button button_14;
	private Button button_15;
	private Composite composite_71;
	private Button button_16;
	private Button button_17;
	private Composite composite_72;
	private Button button_18;
	private Button button_19;
	private Composite composite_73;
	private Button button_20;
	private Button button_21;
	private Composite composite_74;
	private Button button_22;
	private Button button_23;
	/**
	 * Holds the path last picked by getImageFileMain(). The "+" handlers read it right after that
	 * call and store it into their slot.
	 */
	private String imageselect;
	private Text txt_expiredt;

	/**
	 * Builds the whole 기본정보 tab into tabFolder, which must already exist when this runs. Widgets
	 * fill each GridLayout in creation order, so the statement order here is the on-screen order.
	 */
	private void createBasicDialogArea() {
		GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Same width hint as the inner 국내마켓 folder below, so the two line up.
		gd_tabFolder.widthHint = 1235;
		tabFolder.setLayoutData(gd_tabFolder);

		// 기본정보
		TabItem tabItem_basicInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_basicInfo.setText("기본정보");
		
		// The tab content lives in a ScrolledComposite. With both expand flags set, the content
		// stretches to fill a larger viewport, and scrollbars appear only when the viewport is
		// smaller than the minimum size set at the end of this method.
		ScrolledComposite scrolledComposite_basicInfo = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_basicInfo.setControl(scrolledComposite_basicInfo);
		scrolledComposite_basicInfo.setExpandHorizontal(true);
		scrolledComposite_basicInfo.setExpandVertical(true);

		Composite composite_basicInfo = new Composite(scrolledComposite_basicInfo, SWT.NONE);
		composite_basicInfo.setLayout(new GridLayout(1, false));
		
		btnBasicSave = new Button(composite_basicInfo, SWT.NONE);
		btnBasicSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnBasicSave.setText("기본저장");
		btnBasicSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnBasicSave.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setBasicSave();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		
		Group group_basicInfo = new Group(composite_basicInfo, SWT.NONE);
		group_basicInfo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		group_basicInfo.setLayout(new GridLayout(1, false));
	   	group_basicInfo.setText("기본정보");

		// 기본정보2
		Composite composite_basicInfo1 = new Composite(group_basicInfo, SWT.NONE);
		// Eight columns. Row 1: code label, code text (2 cells), filler, 중복확인, 상태코드 label, status
		// text and legend, giving 8. Row 2 uses 3 cells plus 5 fillers. Row 3 uses 5 cells plus 3
		// fillers.
		GridLayout gl_composite_basicInfo1 = new GridLayout(8, false);
		gl_composite_basicInfo1.marginHeight = 0;
		composite_basicInfo1.setLayout(gl_composite_basicInfo1);
		composite_basicInfo1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label label_sellerProductCd = new Label(composite_basicInfo1, SWT.NONE);
		// System color owned by the display, so this dialog must not dispose it.
		label_sellerProductCd.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd.setText("관리상품코드");

		txt_sellerProductCd = new Text(composite_basicInfo1, SWT.BORDER);

		GridData gd_text_sellerProductCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_sellerProductCd.widthHint = 251;
		txt_sellerProductCd.setLayoutData(gd_text_sellerProductCd);
		
		// Filler in column 4 that keeps 중복확인 in column 5.
		new Label(composite_basicInfo1, SWT.NONE);
		
		btn_exist = new Button(composite_basicInfo1, SWT.NONE);
		GridData gd_btn_exist = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_exist.heightHint = 22;
		btn_exist.setLayoutData(gd_btn_exist);
		btn_exist.setText("중복확인");
		btn_exist.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
		btn_exist.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				existProductCode();
			}
		});
		
		Label label_sellerProductCd_1 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_sellerProductCd_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_sellerProductCd_1.setText("상태코드 : ");

		txt_prodstatus = new Text(composite_basicInfo1, SWT.CENTER | SWT.BORDER);
		GridData gd_txt_prodstatus = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		// 30 pixels fits the single digit 0 to 3 listed in the legend beside it.
		gd_txt_prodstatus.widthHint = 30;
		txt_prodstatus.setLayoutData(gd_txt_prodstatus);
		
		label_sellerProductCd_2 = new Label(composite_basicInfo1, SWT.NONE);
		label_sellerProductCd_2.setText("(0:판매중, 1:품절, 2:단종, 3:종료)");
		label_sellerProductCd_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_industryCd = new Label(composite_basicInfo1, SWT.NONE);
		label_industryCd.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_industryCd.setText("표준산업코드");
		label_industryCd.setAlignment(SWT.RIGHT);

		cb_industryCd = new Combo(composite_basicInfo1, SWT.NONE);
		// Disabled, with select(0) below, so it shows the first code type. The setItems order
		// fixes the index of each entry.
		cb_industryCd.setEnabled(false);
		GridData gd_combo_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1);
		gd_combo_industryCd.widthHint = 48;
		cb_industryCd.setLayoutData(gd_combo_industryCd);
		cb_industryCd.setItems(new String[] {"JAN 코드", "KAN 코드", "ISBN코드", "UPC코드", "EAN 코드", "HS 코드"});
		cb_industryCd.select(0);

		text_industryCd = new Text(composite_basicInfo1, SWT.BORDER);
		text_industryCd.setEditable(false);
		text_industryCd.setEnabled(false);

		GridData gd_text_industryCd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_industryCd.widthHint = 96;
		text_industryCd.setLayoutData(gd_text_industryCd);
		// Five fillers complete row 2, since the label, combo and text use only 3 of the 8
		// columns.
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		Label label_classify = new Label(composite_basicInfo1, SWT.NONE);
		label_classify.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_classify.setText("임의분류");
		label_classify.setAlignment(SWT.RIGHT);

		text_classify = new Text(composite_basicInfo1, SWT.BORDER);
		text_classify.setEnabled(false);
		text_classify.setEditable(false);
		GridData gd_text_classify = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_text_classify.widthHint = 251;
		text_classify.setLayoutData(gd_text_classify);
		// Filler in column 4, so the button below sits in column 5, under 중복확인.
		new Label(composite_basicInfo1, SWT.NONE);

		Button btn_userClassify = new Button(composite_basicInfo1, SWT.NONE);
		btn_userClassify.setEnabled(false);
		GridData gd_btn_userClassify = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_btn_userClassify.heightHint = 25;
		btn_userClassify.setLayoutData(gd_btn_userClassify);
		btn_userClassify.setText("사용자 임의분류 설정");
		btn_userClassify.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N폴더초기화.png"));
		// Three fillers complete row 3, where 5 of the 8 columns are used.
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);
		new Label(composite_basicInfo1, SWT.NONE);

		// 국내마켓
		TabFolder tabFolder_korMarket = new TabFolder(composite_basicInfo, SWT.NONE);

		GridData gd_tabFolder_korMarket = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tabFolder_korMarket.widthHint = 1235;
		tabFolder_korMarket.setLayoutData(gd_tabFolder_korMarket);
		TabItem tbtmNewItem_korMarket = new TabItem(tabFolder_korMarket, SWT.NONE);
		tbtmNewItem_korMarket.setText("국내마켓");

		composite_korMarket = new Composite(tabFolder_korMarket, SWT.NONE);
		composite_korMarket.setLayout(new GridLayout(1, false));
		tbtmNewItem_korMarket.setControl(composite_korMarket);

		Group group_productInfo = new Group(composite_korMarket, SWT.NONE);
		group_productInfo.setLayout(new GridLayout(1, false));
		group_productInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		group_productInfo.setText("상품정보");

		// 상품명
		Composite composite_productNm = new Composite(group_productInfo, SWT.NONE);
		GridData gd_composite_productNm = new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1);
		gd_composite_productNm.heightHint = 24;
		composite_productNm.setLayoutData(gd_composite_productNm);
		// Five columns: label, language combo, name text, byte label and ALL button.
		GridLayout gl_composite_productNm = new GridLayout(5, false);
		gl_composite_productNm.marginHeight = 0;
		composite_productNm.setLayout(gl_composite_productNm);

		Label label_productNm = new Label(composite_productNm, SWT.NONE);
		label_productNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_productNm.setAlignment(SWT.RIGHT);
		GridData gd_label_productNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_productNm.widthHint = 80;
		label_productNm.setLayoutData(gd_label_productNm);
		label_productNm.setText("* 상품명");

		cb_productNm = new Combo(composite_productNm, SWT.NONE);

		GridData gd_cb_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_productNm.widthHint = 40;
		cb_productNm.setLayoutData(gd_cb_productNm);
		// Index 0 "기본" is preselected. No listener is attached to this combo here.
		cb_productNm.setItems(new String[] {"기본","영어","일본어","중국어"});
		cb_productNm.select(0);

		txt_productNm = new Text(composite_productNm, SWT.BORDER);
		GridData gd_txt_productNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_productNm.widthHint = 834;
		txt_productNm.setLayoutData(gd_txt_productNm);
		// Uses keyReleased rather than keyPressed so the byte count sees the text after the
		// keystroke is applied.
		txt_productNm.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				getByteFromGoodsName();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});	

		label_200byte = new Label(composite_productNm, SWT.NONE);
		GridData gd_lblNewLabel_135 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_135.widthHint = 80;
		label_200byte.setLayoutData(gd_lblNewLabel_135);
		label_200byte.setText("/200byte");

		btn_prodNmAll = new Button(composite_productNm, SWT.NONE);
		// Created disabled, like the other ALL buttons, so its handler cannot fire until the
		// button is enabled.
		btn_prodNmAll.setEnabled(false);
		GridData gd_btn_prodNmAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_prodNmAll.heightHint = 24;
		gd_btn_prodNmAll.widthHint = 57;
		btn_prodNmAll.setLayoutData(gd_btn_prodNmAll);
		btn_prodNmAll.setText("ALL");
		btn_prodNmAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btn_prodNmAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The bulk copy to the per-site entries runs only if the user answers yes.
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					changeGoodsNameWithMall();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});	

		// 요약상품명
		Composite composite_summaryProductNm = new Composite(group_productInfo, SWT.NONE);
		composite_summaryProductNm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		GridLayout gl_composite_summaryProductNm = new GridLayout(3, false);
		gl_composite_summaryProductNm.marginHeight = 0;
		composite_summaryProductNm.setLayout(gl_composite_summaryProductNm);
		Label label_summaryProductNm = new Label(composite_summaryProductNm, SWT.NONE);
		label_summaryProductNm.setAlignment(SWT.RIGHT);
		GridData gd_label_summaryProductNm = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_summaryProductNm.widthHint = 81;
		label_summaryProductNm.setLayoutData(gd_label_summaryProductNm);
		label_summaryProductNm.setText("요약상품명");

		text_summaryProductNm = new Text(composite_summaryProductNm, SWT.BORDER);	
		// Disabled and not editable, so the key listener below cannot fire while the field stays
		// in this state.
		text_summaryProductNm.setEditable(false);
		text_summaryProductNm.setEnabled(false);
		GridData gd_text_summaryProductNm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_summaryProductNm.widthHint = 529;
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
		GridData gd_label_100byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_100byte.widthHint = 80;
		label_100byte.setLayoutData(gd_label_100byte);
		label_100byte.setText("/100byte");
		
		// etc1
		Composite composite_etc1 = new Composite(group_productInfo, SWT.NONE);
		// Nine columns. Row 1 is a filler plus the note spanning 8. Row 2 has three label/text
		// pairs, a filler, then the tax label and combo: 6 + 1 + 2 = 9.
		GridLayout gl_composite_etc1 = new GridLayout(9, false);
		gl_composite_etc1.marginHeight = 0;
		composite_etc1.setLayout(gl_composite_etc1);
		composite_etc1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
	
		new Label(composite_etc1, SWT.NONE);
		Label label_etc1 = new Label(composite_etc1, SWT.NONE);
		GridData gd_label_etc1 = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 8, 1);
		gd_label_etc1.widthHint = 946;
		label_etc1.setLayoutData(gd_label_etc1);
		label_etc1.setText(". 스토어팜(구-샵N)의 경우 모델명 입력시 스토어팜(구-샵N)에서 자동으로 매칭된 브랜드,제조사,카테고리로 변경되어 등록 될 수 있습니다.");
		
		Label label_modelNm = new Label(composite_etc1, SWT.NONE);
		label_modelNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_modelNm.setAlignment(SWT.RIGHT);
		GridData gd_label_modelNm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_modelNm.widthHint = 80;
		label_modelNm.setLayoutData(gd_label_modelNm);
		label_modelNm.setText("모델명");

		txt_modelNm = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_modelNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_modelNm.widthHint = 151;
		txt_modelNm.setLayoutData(gd_txt_modelNm);

		Label label_brandNm = new Label(composite_etc1, SWT.NONE);
		label_brandNm.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_brandNm.setAlignment(SWT.RIGHT);
		GridData gd_label_brandNm = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_brandNm.widthHint = 80;
		label_brandNm.setLayoutData(gd_label_brandNm);
		label_brandNm.setText("브랜드");

		txt_brandNm = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_brandNm = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_brandNm.widthHint = 162;
		txt_brandNm.setLayoutData(gd_txt_brandNm);

		Label label_manufacturer = new Label(composite_etc1, SWT.NONE);
		label_manufacturer.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_manufacturer.setAlignment(SWT.RIGHT);
		GridData gd_label_manufacturer = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_manufacturer.widthHint = 80;
		label_manufacturer.setLayoutData(gd_label_manufacturer);
		label_manufacturer.setText("제조사");	

		txt_manufacturer = new Text(composite_etc1, SWT.BORDER);	
		GridData gd_txt_manufacturer = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_txt_manufacturer.widthHint = 171;
		txt_manufacturer.setLayoutData(gd_txt_manufacturer);
		new Label(composite_etc1, SWT.NONE);

		Label label_tax = new Label(composite_etc1, SWT.NONE);
		label_tax.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_tax.setAlignment(SWT.RIGHT);
		GridData gd_label_tax = new GridData(SWT.RIGHT, SWT.CENTER, false, true, 1, 1);
		gd_label_tax.widthHint = 80;
		label_tax.setLayoutData(gd_label_tax);	
		label_tax.setText("* 과세여부");

		cb_tax = new Combo(composite_etc1, SWT.NONE);
		GridData gd_cb_tax = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_tax.widthHint = 140;	
		cb_tax.setLayoutData(gd_cb_tax);
		cb_tax.setItems(new String[] {"과세", "면세"});
		cb_tax.select(0);

		// etc2
		Composite composite_etc2 = new Composite(group_productInfo, SWT.NONE);
		composite_etc2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		// Thirteen columns in one row. Origin label and three combos take 4, origin text spans 4,
		// the example label spans 3, and the account label and text take 2: 4 + 4 + 3 + 2 = 13.
		GridLayout gl_composite_etc2 = new GridLayout(13, false);
		gl_composite_etc2.marginHeight = 0;
		composite_etc2.setLayout(gl_composite_etc2);
		
		Label label_origin = new Label(composite_etc2, SWT.NONE);
		label_origin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_origin.setAlignment(SWT.RIGHT);
		GridData gd_label_origin = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_origin.widthHint = 80;
		label_origin.setLayoutData(gd_label_origin);	
		label_origin.setText("* 원산지");								

		cb_origin = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_origin.widthHint = 90;
		cb_origin.setLayoutData(gd_cb_origin);

		cb_origin.setItems(new String[] {"선택", "국내", "해외", "기타"});
		// The listener is registered before select(0). A programmatic select does not send a
		// selection event in SWT, so selectEventOrigin does not run at build time.
		cb_origin.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			selectEventOrigin();
		}
	});	
		cb_origin.select(0);

		// The second and third origin combos start with no items; this method does not fill them.
		cb_origin_1 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_1.setLayoutData(gd_cb_origin_1);
		// The width hint is set after setLayoutData. This still takes effect because the control
		// keeps this same GridData object and reads it at layout time.
		gd_cb_origin_1.widthHint = 100;

		cb_origin_2 = new Combo(composite_etc2, SWT.NONE);
		GridData gd_cb_origin_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cb_origin_2.setLayoutData(gd_cb_origin_2);
		gd_cb_origin_2.widthHint = 100;
		
		text_origin = new Text(composite_etc2, SWT.BORDER);	
		GridData gd_text_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_text_origin.widthHint = 235;	
		text_origin.setLayoutData(gd_text_origin);
		label_promotion_1 = new Label(composite_etc2, SWT.NONE);
		label_promotion_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		label_promotion_1.setText("ex(해외|아시아|중국)");
		label_promotion_1.setAlignment(SWT.RIGHT);
		
		Label label_account = new Label(composite_etc2, SWT.NONE);				
		GridData gd_label_account = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_account.widthHint = 64;
		label_account.setLayoutData(gd_label_account);					
		label_account.setText("거래처 ID");
		label_account.setAlignment(SWT.RIGHT);
		
		txt_account = new Text(composite_etc2, SWT.BORDER);
		GridData gd_txt_account = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_account.widthHint = 140;
		txt_account.setLayoutData(gd_txt_account);

		// etc3
		Composite composite_etc3 = new Composite(group_productInfo, SWT.NONE);
		// Eight columns in one row: date label and text, 유효일자 label, combo and date text, 홍보문구
		// label and text, then the byte label.
		GridLayout gl_composite_etc3 = new GridLayout(8, false);
		gl_composite_etc3.marginHeight = 0;
		composite_etc3.setLayout(gl_composite_etc3);
		composite_etc3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		this.label_manufactureDate = new Label(composite_etc3, SWT.NONE);

		label_manufactureDate.setText("제조일자");	
		label_manufactureDate.setAlignment(SWT.RIGHT);
		GridData gd_label_manufactureDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_manufactureDate.widthHint = 80;
		label_manufactureDate.setLayoutData(gd_label_manufactureDate);

		txt_manufactureDate = new Text(composite_etc3, SWT.BORDER);	
		GridData gd_txt_manufactureDate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_manufactureDate.widthHint = 80;
		txt_manufactureDate.setLayoutData(gd_txt_manufactureDate);
		// Each mouse-up on the field opens a new CommonCal bound to this text.
		txt_manufactureDate.addMouseListener(new MouseAdapter() {
				
		@Override
			public void mouseUp(MouseEvent e) {
		
				CommonCal calander = new CommonCal(txt_manufactureDate);
				calander.open();
			}
		});
                             								
		Label label_effectiveDate = new Label(composite_etc3, SWT.NONE);
		GridData gd_label_effectiveDate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_effectiveDate.widthHint = 152;
		label_effectiveDate.setLayoutData(gd_label_effectiveDate);
		label_effectiveDate.setText("유효일자");
		label_effectiveDate.setAlignment(SWT.RIGHT);

		Combo cb_effectiveDate = new Combo(composite_etc3, SWT.NONE);
		GridData gd_cb_effectiveDate = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_cb_effectiveDate.widthHint = 50;
		cb_effectiveDate.setLayoutData(gd_cb_effectiveDate);
		// Index 0 is 직접입력 and is preselected. Indexes 2 to 13 carry month offsets 1 to 12, so
		// months = index - 1; for example, index 4 gives 3개월.
		cb_effectiveDate.setItems(new String[] {"직접입력", "면세", "제조일로부터1개월", "제조일로부터2개월", "제조일로부터3개월", "제조일로부터4개월", "제조일로부터5개월", "제조일로부터6개월", "제조일로부터7개월", "제조일로부터8개월", "제조일로부터9개월", "제조일로부터10개월", "제조일로부터11개월",  "제조일로부터12개월"});
		cb_effectiveDate.select(0);
		


		// Filled through the calendar on mouse-up, like the manufacture date.
		txt_expiredt = new Text(composite_etc3, SWT.BORDER);	
		GridData gd_dateTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_dateTime.widthHint = 80;
		txt_expiredt.setLayoutData(gd_dateTime);
		txt_expiredt.addMouseListener(new MouseAdapter() {
			
			@Override
				public void mouseUp(MouseEvent e) {
			
					CommonCal calander = new CommonCal(txt_expiredt);
					calander.open();
				}
			});

		Label label_promotion = new Label(composite_etc3, SWT.NONE);				
		GridData gd_label_promotion = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_promotion.widthHint = 82;
		label_promotion.setLayoutData(gd_label_promotion);					
		label_promotion.setText("홍보문구");
		label_promotion.setAlignment(SWT.RIGHT);

		txt_promition = new Text(composite_etc3, SWT.BORDER);	
		// Disabled and not editable, so its byte-count listener cannot fire in this state.
		txt_promition.setEditable(false);
		txt_promition.setEnabled(false);
		GridData gd_txt_promition = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_promition.widthHint = 420;
		txt_promition.setLayoutData(gd_txt_promition);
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
		GridData gd_label_80byte = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_80byte.widthHint = 80;
		label_80byte.setLayoutData(gd_label_80byte);
		label_80byte.setText("/80byte");

		// etc4
		Composite composite_etc4 = new Composite(group_productInfo, SWT.NONE);
		composite_etc4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Eleven columns: the label, language combo and keyword text use 3, and the eight fillers
		// finish the row.
		GridLayout gl_composite_etc4 = new GridLayout(11, false);
		gl_composite_etc4.marginHeight = 0;
		composite_etc4.setLayout(gl_composite_etc4);
		
		Label label_keyword = new Label(composite_etc4, SWT.NONE);
		label_keyword.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_keyword.setAlignment(SWT.RIGHT);
		GridData gd_label_keyword = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_keyword.widthHint = 80;
		label_keyword.setLayoutData(gd_label_keyword);
		label_keyword.setText("키워드");
		
		cb_keyword = new Combo(composite_etc4, SWT.NONE);

		GridData gd_cb_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_keyword.widthHint = 40;
		cb_keyword.setLayoutData(gd_cb_keyword);
		cb_keyword.setItems(new String[] {"기본","영어","일본어","중국어"});
		cb_keyword.select(0);

		txt_keyword = new Text(composite_etc4, SWT.BORDER);
		GridData gd_txt_keyword = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_keyword.widthHint = 1100;
		txt_keyword.setLayoutData(gd_txt_keyword);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		new Label(composite_etc4, SWT.NONE);
		
		// etc5 
		Composite composite_2 = new Composite(group_productInfo, SWT.NONE);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Seven columns: label, search text, search button, two radios and two fillers.
		GridLayout gl_composite_2 = new GridLayout(7, false);
		gl_composite_2.marginHeight = 0;
		composite_2.setLayout(gl_composite_2);
						
		Label lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 80;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("키워드검색");
		
		txt_keywordsearchnm = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_keywordsearchnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_keywordsearchnm.widthHint = 100;
		txt_keywordsearchnm.setLayoutData(gd_txt_keywordsearchnm);
		
		btn_keywordsearch = new Button(composite_2, SWT.NONE);
		GridData gd_btn_keywordsearch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_keywordsearch.heightHint = 25;
		btn_keywordsearch.setLayoutData(gd_btn_keywordsearch);
		btn_keywordsearch.setText("검색");
		btn_keywordsearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N키워드검색.png"));
		btn_keywordsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// The emptiness test uses trimmed text, so spaces alone count as empty. The
				// untrimmed text is what gets passed to webCrawling.
				if (txt_keywordsearchnm.getText().trim().length() != 0 ) {
				  
					// try-with-resources closes the loading bar whether webCrawling returns or
					// throws.
					try (IShopProgress loading = new ShopLoadingBar(getShell())) {
						webCrawling(txt_keywordsearchnm.getText(), true, loading);										
					} catch (Exception e1) {   }					
						
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "검색할 내용이 없습니다. 글을 작성후에 진행하여 주시기 바랍니다.");
				}
			}});
		
		// Both radios share this parent, so SWT treats them as one group and selecting one clears
		// the other. 뒤에 is the default.
		btn_keystart = new Button(composite_2, SWT.RADIO);
		btn_keystart.setText("기존 키워드 앞에추가하기");

		btn_keyend = new Button(composite_2, SWT.RADIO);
		btn_keyend.setText("기존 키워드 뒤에추가하기");
		btn_keyend.setSelection(true);
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);

		// 마스터가격정보	
		Group group_mstPriceInfo = new Group(composite_korMarket, SWT.NONE);
		group_mstPriceInfo.setLayout(new GridLayout(1, false));
		group_mstPriceInfo.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
		group_mstPriceInfo.setText("마스터 가격 정보");

		Composite composite_mstPriceInfo = new Composite(group_mstPriceInfo, SWT.NONE);
		// Eleven columns, three rows. Row 1 holds the 판매가, 배송비선택 and 실판매수량 groups of label, field
		// and ALL, with a spacer after each of the first two: 3 + 1 + 3 + 1 + 3 = 11. Rows 2 and 3
		// use fillers so their fields stay under row 1.
		GridLayout gl_composite_mstPriceInfo = new GridLayout(11, false);
		gl_composite_mstPriceInfo.marginHeight = 0;
		composite_mstPriceInfo.setLayout(gl_composite_mstPriceInfo);
		composite_mstPriceInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label label_salePrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salePrice.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_salePrice.setAlignment(SWT.RIGHT);
		GridData gd_label_salePrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salePrice.widthHint = 80;
		label_salePrice.setLayoutData(gd_label_salePrice);
		label_salePrice.setText("* 판매가");

		txt_salePrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_salePrice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_salePrice.widthHint = 140;
		txt_salePrice.setLayoutData(gd_txt_salePrice);
		
		btn_salePriceAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salePriceAll.setEnabled(false);
		GridData gd_btnCheckButton_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_1.widthHint = 63;
		gd_btnCheckButton_1.heightHint = 24;
		btn_salePriceAll.setLayoutData(gd_btnCheckButton_1);
		btn_salePriceAll.setText("ALL");
		btn_salePriceAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btn_salePriceAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					save();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});			
		
		Label label_space = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space.widthHint = 80;
		label_space.setLayoutData(gd_label_space);

		
		Label label_deliveryType = new Label(composite_mstPriceInfo, SWT.NONE);
	    label_deliveryType.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_deliveryType.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryType.widthHint = 80;
		label_deliveryType.setLayoutData(gd_label_deliveryType);
		label_deliveryType.setText("배송비선택");

		cb_deliveryType = new Combo(composite_mstPriceInfo, SWT.NONE);
		GridData gd_cb_deliveryType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_deliveryType.widthHint = 140;
		cb_deliveryType.setLayoutData(gd_cb_deliveryType);
		// Unlike the other combos in this tab, no item is preselected, so the text starts empty.
		cb_deliveryType.setItems(new String[] {"유료", "무료", "착불", "수량별"});
		cb_deliveryType.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Runs on every user change of the delivery type.
				setFreeDelivery();
			
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});					

		btn_deliveryTypeAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_deliveryTypeAll.setEnabled(false);
		GridData gd_btn_deliveryTypeAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_deliveryTypeAll.widthHint = 63;
		gd_btn_deliveryTypeAll.heightHint = 24;
		btn_deliveryTypeAll.setLayoutData(gd_btn_deliveryTypeAll);
		btn_deliveryTypeAll.setText("ALL");
		btn_deliveryTypeAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		btn_deliveryTypeAll.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
					changeDelv_type();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
	
		
		Label label_space1 = new Label(composite_mstPriceInfo, SWT.NONE);
		GridData gd_label_space1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space1.widthHint = 80;
		label_space1.setLayoutData(gd_label_space1);
			
		Label label_salesQt = new Label(composite_mstPriceInfo, SWT.NONE);
		label_salesQt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_salesQt.setAlignment(SWT.RIGHT);
		GridData gd_label_salesQt = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_salesQt.widthHint = 80;
		label_salesQt.setLayoutData(gd_label_salesQt);
		label_salesQt.setText("실판매수량");
		                  
		text_salesQt = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_salesQt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_salesQt.widthHint = 100;
		text_salesQt.setLayoutData(gd_text_salesQt);
			
		btn_salesQtAll = new Button(composite_mstPriceInfo, SWT.NONE);
		btn_salesQtAll.setEnabled(false);
		GridData gd_btn_salesQtAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_salesQtAll.widthHint = 61;
		gd_btn_salesQtAll.heightHint = 24;
		btn_salesQtAll.setLayoutData(gd_btn_salesQtAll);
		btn_salesQtAll.setText("ALL");
		btn_salesQtAll.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		
		btn_salesQtAll.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
			if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
				salecnt();
				}
				}
					});
		
		Label label_marketPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_marketPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_marketPrice.widthHint = 80;
		label_marketPrice.setLayoutData(gd_label_marketPrice);
		label_marketPrice.setText("Tag가-소비자가");
		                  
		text_marketPrice = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_marketPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_marketPrice.widthHint = 149;
		text_marketPrice.setLayoutData(gd_text_marketPrice);
		
		// Two fillers skip columns 3 and 4 so 배송비금액 lands in column 5, under 배송비선택.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		
		Label label_deliveryFee = new Label(composite_mstPriceInfo, SWT.NONE);
		label_deliveryFee.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	    label_deliveryFee.setAlignment(SWT.RIGHT);
		GridData gd_label_deliveryFee = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_deliveryFee.widthHint = 80;
		label_deliveryFee.setLayoutData(gd_label_deliveryFee);
		label_deliveryFee.setText("배송비금액");                
			                  
		txt_deliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_deliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliveryFee.widthHint = 134;
		txt_deliveryFee.setLayoutData(gd_txt_deliveryFee);
		
		btnCheckButton_4 = new Button(composite_mstPriceInfo, SWT.NONE);
		btnCheckButton_4.setEnabled(false);
		GridData gd_btnCheckButton_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_4.widthHint = 63;
		gd_btnCheckButton_4.heightHint = 24;
		btnCheckButton_4.setLayoutData(gd_btnCheckButton_4);
		btnCheckButton_4.setText("ALL");
		btnCheckButton_4.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N처리완료.png"));
		// Four fillers end row 2 at columns 8 to 11. The listener is registered on the button
		// afterwards, which does not affect layout.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		btnCheckButton_4.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openQuestion(getShell(), "확인", "이 값을 하단의 사이트별 개별정보에 일괄 적용하시겠습니까?")) {
				saveDelv_cost();
			}
			
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});		
			
		lblNewLabel_16 = new Label(composite_mstPriceInfo, SWT.NONE);
		lblNewLabel_16.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_16 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_16.widthHint = 80;
		lblNewLabel_16.setLayoutData(gd_lblNewLabel_16);
		lblNewLabel_16.setText("원가");
		
		
		txt_goods_cost = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_161 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_161.widthHint = 149;
		txt_goods_cost.setLayoutData(gd_text_161);
		// Two fillers skip columns 3 and 4 so 반품배송비 lands in column 5.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);		
		
		Label label_standardPrice = new Label(composite_mstPriceInfo, SWT.NONE);
		label_standardPrice.setAlignment(SWT.RIGHT);
		GridData gd_label_standardPrice = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_label_standardPrice.widthHint = 80;
		label_standardPrice.setLayoutData(gd_label_standardPrice);
		label_standardPrice.setText("반품배송비");                
			                  
		text_reDeliveryFee = new Text(composite_mstPriceInfo, SWT.RIGHT | SWT.BORDER);
		GridData gd_text_reDeliveryFee = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_reDeliveryFee.widthHint = 134;
		text_reDeliveryFee.setLayoutData(gd_text_reDeliveryFee);
		
		// Five fillers end row 3 at columns 7 to 11.
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
		new Label(composite_mstPriceInfo, SWT.NONE);
	
		
		// 이미지	
		group_3 = new Group(composite_korMarket, SWT.NONE);
		// Two columns: the 300x300 preview on the left, and the notes and slot grid on the right.
		group_3.setLayout(new GridLayout(2, false));
		GridData gd_group_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_group_3.heightHint = 341;
		group_3.setLayoutData(gd_group_3);
		group_3.setText("이미지");

		 // Large preview. The thumbnail handlers draw the clicked slot into this label.
		 mainimage = new Label(group_3, SWT.BORDER);
		GridData gd_lblNewLabel_311 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_311.widthHint = 300;
		gd_lblNewLabel_311.heightHint = 300;
		mainimage.setLayoutData(gd_lblNewLabel_311);
		
		composite_38 = new Composite(group_3, SWT.NONE);
		GridData gd_composite_38 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_38.heightHint = 310;
		gd_composite_38.widthHint = 922;
		composite_38.setLayoutData(gd_composite_38);
		GridLayout gl_composite_38 = new GridLayout(1, false);
		gl_composite_38.marginHeight = 0;
		composite_38.setLayout(gl_composite_38);
		
		lblNewLabel_32 = new Label(composite_38, SWT.NONE);
		lblNewLabel_32.setText("사이즈는 600X600 PIXEL을 권장하며,JPG,GIF,BMP,PNG,JPEG 형식의 파일만 등록이 가능합니다.");
		
		lblNewLabel_48 = new Label(composite_38, SWT.NONE);
		lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_SELECTION));
		lblNewLabel_48.setText("'(대표이미지)'는 필수 입력 값입니다.");
		
		lblNewLabel_50 = new Label(composite_38, SWT.NONE);
		lblNewLabel_50.setText("목록이미지는 '이미지5'를 기본으로 등록됩니다.");
		
		lblNewLabel_51 = new Label(composite_38, SWT.NONE);
		lblNewLabel_51.setText("스토어팜(구-샵N)의 목록 큰 이미지뷰와 오가게의 직사각형 이미지는 '이미지7'로 등록이 가능합니다.");
		
		
		composite_39 = new Composite(composite_38, SWT.NONE);
		composite_39.setVisible(true);
		composite_39.setTouchEnabled(true);
		GridData gd_composite_39 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_39.heightHint = 138;
		composite_39.setLayoutData(gd_composite_39);
		// Ten columns. Row 1 holds the ten thumbnails and row 2 the ten +/- pairs, so each pair
		// sits under its thumbnail.
		GridLayout gl_composite_39 = new GridLayout(10, false);
		gl_composite_39.marginHeight = 0;
		composite_39.setLayout(gl_composite_39);
		
		image1 = new Label(composite_39, SWT.BORDER);
		image1.setTouchEnabled(true);
		GridData gd_lblNewLabel_57 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_57.widthHint = 80;
		gd_lblNewLabel_57.heightHint = 80;
		image1.setLayoutData(gd_lblNewLabel_57);
		// Thumbnail number and list index differ. image1 shows strImages[0] (대표이미지), and imageN
		// shows strImages[N-1], labelled 이미지N-1.
		image1.setText("대표이미지");
		image1.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Reads the slot directly. An empty string means no image, so the preview is left
				// unchanged.
				String imageview0 = strImages.get(0);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image2 = new Label(composite_39, SWT.BORDER);
		image2.setVisible(true);
		image2.setTouchEnabled(true);
		GridData gd_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image2.widthHint = 80;
		gd_image2.heightHint = 80;
		image2.setLayoutData(gd_image2);
		image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image2.setText("이미지1");
		image2.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(1);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image3 = new Label(composite_39, SWT.BORDER);
		image3.setTouchEnabled(true);
		GridData gd_image3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image3.widthHint = 80;
		gd_image3.heightHint = 80;
		image3.setLayoutData(gd_image3);
		image3.setBackground(SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
		image3.setText("이미지2");
		image3.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(2);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image4 = new Label(composite_39, SWT.BORDER);
		image4.setTouchEnabled(true);
		GridData gd_image4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image4.widthHint = 80;
		gd_image4.heightHint = 80;
		image4.setLayoutData(gd_image4);
		image4.setText("이미지3");
		image4.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(3);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image5 = new Label(composite_39, SWT.BORDER);
		image5.setTouchEnabled(true);
		GridData gd_image5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image5.widthHint = 80;
		gd_image5.heightHint = 80;
		image5.setLayoutData(gd_image5);
		image5.setText("이미지4");
		image5.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(4);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);	
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image6 = new Label(composite_39, SWT.BORDER);
		image6.setTouchEnabled(true);
		GridData gd_image6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image6.widthHint = 80;
		gd_image6.heightHint = 80;
		image6.setLayoutData(gd_image6);
		image6.setText("이미지5");
		image6.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(5);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image7 = new Label(composite_39, SWT.BORDER);
		image7.setTouchEnabled(true);
		GridData gd_image7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image7.widthHint = 80;
		gd_image7.heightHint = 80;
		image7.setLayoutData(gd_image7);
		image7.setText("이미지6");
		image7.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(6);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image8 = new Label(composite_39, SWT.BORDER);
		image8.setTouchEnabled(true);
		GridData gd_image8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image8.widthHint = 80;
		gd_image8.heightHint = 80;
		image8.setLayoutData(gd_image8);
		image8.setText("이미지7");
		image8.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(7);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image9 = new Label(composite_39, SWT.BORDER);
		image9.setTouchEnabled(true);
		GridData gd_image9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image9.widthHint = 80;
		gd_image9.heightHint = 80;
		image9.setLayoutData(gd_image9);
		image9.setText("이미지8");
		image9.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(8);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		image10 = new Label(composite_39, SWT.BORDER);
		image10.setTouchEnabled(true);
		GridData gd_image10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_image10.widthHint = 80;
		gd_image10.heightHint = 80;
		image10.setLayoutData(gd_image10);
		image10.setText("이미지9");
		image10.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				String imageview0 = strImages.get(9);
				if(!imageview0.equals("")) {
				setOpenImageMain(imageview0, mainimage);	
				}
			}
			@Override
			public void mouseDown(MouseEvent e) {
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		composite_7 = new Composite(composite_39, SWT.NONE);
		composite_7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gl_composite_7 = new GridLayout(2, false);
		gl_composite_7.marginHeight = 0;
		composite_7.setLayout(gl_composite_7);
		
		btnNewButton_14 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_14.widthHint = 30;
		btnNewButton_14.setLayoutData(gd_btnNewButton_14);
		btnNewButton_14.setText("+");
		btnNewButton_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Order matters here. The file is picked first, its path is stored in slot 0, and
				// the thumbnail is then drawn from the list, so the label shows what the slot
				// holds.
				getImageFileMain();
				addStrImages(0, imageselect);
				setOpenImage(strImages.get(0), image1);
			}
			
		});
		btnNewButton_15 = new Button(composite_7, SWT.NONE);
		GridData gd_btnNewButton_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_15.widthHint = 30;
		btnNewButton_15.setLayoutData(gd_btnNewButton_15);
		btnNewButton_15.setText("-");
		btnNewButton_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears both the label and the slot, so a later click on the thumbnail cannot
				// preview the removed path.
				image1.setImage(null);
				strImages.set(0, "");
			}
			
		});
		
		composite_66 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_66 = new GridLayout(2, false);
		gl_composite_66.marginHeight = 0;
		composite_66.setLayout(gl_composite_66);
		
		button_6 = new Button(composite_66, SWT.NONE);
		GridData gd_button_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_6.widthHint = 30;
		button_6.setLayoutData(gd_button_6);
		button_6.setText("+");
		// Same pick, store and draw sequence as the 대표이미지 slot, for slot 1.
		button_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(1, imageselect);
				setOpenImage(strImages.get(1), image2);			
			}
			
		});
		button_7 = new Button(composite_66, SWT.NONE);
		GridData gd_button_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_7.widthHint = 30;
		button_7.setLayoutData(gd_button_7);
		button_7.setText("-");
		button_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image2.setImage(null);
				strImages.set(1, "");
			}
			
		});
		
		composite_67 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_67 = new GridLayout(2, false);
		gl_composite_67.marginHeight = 0;
		composite_67.setLayout(gl_composite_67);
		
		
		button_8 = new Button(composite_67, SWT.NONE);
		GridData gd_button_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_8.widthHint = 30;
		button_8.setLayoutData(gd_button_8);
		button_8.setText("+");
		button_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(2, imageselect);
				setOpenImage(strImages.get(2), image3);
			}
		});
		
		button_9 = new Button(composite_67, SWT.NONE);
		GridData gd_button_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_9.widthHint = 30;
		button_9.setLayoutData(gd_button_9);
		button_9.setText("-");
		button_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image3.setImage(null);
				strImages.set(2, "");
			}
		});
		
		composite_68 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_68 = new GridLayout(2, false);
		gl_composite_68.marginHeight = 0;
		composite_68.setLayout(gl_composite_68);
		
		
		button_10 = new Button(composite_68, SWT.NONE);
		GridData gd_button_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_10.widthHint = 30;
		button_10.setLayoutData(gd_button_10);
		button_10.setText("+");
		button_10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(3, imageselect);
				setOpenImage(strImages.get(3), image4);				
			}
		});
		
		button_11 = new Button(composite_68, SWT.NONE);
		GridData gd_button_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_11.widthHint = 30;
		button_11.setLayoutData(gd_button_11);
		button_11.setText("-");
		button_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image4.setImage(null);
				strImages.set(3, "");
			}
		});
		
		composite_69 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_69 = new GridLayout(2, false);
		gl_composite_69.marginHeight = 0;
		composite_69.setLayout(gl_composite_69);
		
		button_12 = new Button(composite_69, SWT.NONE);
		GridData gd_button_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_12.widthHint = 30;
		button_12.setLayoutData(gd_button_12);
		button_12.setText("+");
		button_12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(4, imageselect);
				setOpenImage(strImages.get(4), image5);				
			}
		});
		
		button_13 = new Button(composite_69, SWT.NONE);
		GridData gd_button_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_13.widthHint = 30;
		button_13.setLayoutData(gd_button_13);
		button_13.setText("-");
		button_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image5.setImage(null);
				strImages.set(4, "");
			}
		});
		
		composite_70 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_70 = new GridLayout(2, false);
		gl_composite_70.marginHeight = 0;
		composite_70.setLayout(gl_composite_70);
		
        button_14 = new Button(composite_70, SWT.NONE);
		GridData gd_button_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_14.widthHint = 30;
		button_14.setLayoutData(gd_button_14);
		button_14.setText("+");
		button_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(5, imageselect);
				setOpenImage(strImages.get(5), image6);
			}
		});
		
		button_15 = new Button(composite_70, SWT.NONE);
		GridData gd_button_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_15.widthHint = 30;
		button_15.setLayoutData(gd_button_15);
		button_15.setText("-");
		button_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image6.setImage(null);
				strImages.set(5, "");
			}
		});
		
		composite_71 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_71 = new GridLayout(2, false);
		gl_composite_71.marginHeight = 0;
		composite_71.setLayout(gl_composite_71);
		
		button_16 = new Button(composite_71, SWT.NONE);
		GridData gd_button_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_16.widthHint = 30;
		button_16.setLayoutData(gd_button_16);
		button_16.setText("+");
		button_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(6, imageselect);
				setOpenImage(strImages.get(6), image7);
			}
		});
		
		button_17 = new Button(composite_71, SWT.NONE);
		GridData gd_button_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_17.widthHint = 30;
		button_17.setLayoutData(gd_button_17);
		button_17.setText("-");
		button_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image7.setImage(null);
				strImages.set(6, "");
			}
		});
		
		composite_72 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_72 = new GridLayout(2, false);
		gl_composite_72.marginHeight = 0;
		composite_72.setLayout(gl_composite_72);
		
		button_18 = new Button(composite_72, SWT.NONE);
		GridData gd_button_18 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_18.widthHint = 30;
		button_18.setLayoutData(gd_button_18);
		button_18.setText("+");
		button_18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(7, imageselect);
				setOpenImage(strImages.get(7), image8);
			}
		});
		
		button_19 = new Button(composite_72, SWT.NONE);
		GridData gd_button_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_19.widthHint = 30;
		button_19.setLayoutData(gd_button_19);
		button_19.setText("-");
		button_19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image8.setImage(null);
				strImages.set(7, "");
			}
		});
		
		composite_73 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_73 = new GridLayout(2, false);
		gl_composite_73.marginHeight = 0;
		composite_73.setLayout(gl_composite_73);
		
		button_20 = new Button(composite_73, SWT.NONE);
		GridData gd_button_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_20.widthHint = 30;
		button_20.setLayoutData(gd_button_20);
		button_20.setText("+");
		button_20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(8, imageselect);
				setOpenImage(strImages.get(8), image9);
			}
		});
		
		button_21 = new Button(composite_73, SWT.NONE);
		GridData gd_button_21 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_21.widthHint = 30;
		button_21.setLayoutData(gd_button_21);
		button_21.setText("-");
		button_21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image9.setImage(null);
				strImages.set(8, "");
			}
		});
		
		composite_74 = new Composite(composite_39, SWT.NONE);
		GridLayout gl_composite_74 = new GridLayout(2, false);
		gl_composite_74.marginHeight = 0;
		composite_74.setLayout(gl_composite_74);
		
		button_22 = new Button(composite_74, SWT.NONE);
		GridData gd_button_22 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_22.widthHint = 30;
		button_22.setLayoutData(gd_button_22);
		button_22.setText("+");
		button_22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getImageFileMain();
				addStrImages(9, imageselect);
				setOpenImage(strImages.get(9), image10);
			}
		});
		
		button_23 = new Button(composite_74, SWT.NONE);
		GridData gd_button_23 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_23.widthHint = 30;
		button_23.setLayoutData(gd_button_23);
		button_23.setText("-");
		button_23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				image10.setImage(null);
				strImages.set(9, "");
			}
		});
		
		// The only radio in its parent. A selected radio cannot be deselected by clicking it, so
		// the user cannot clear this one.
		btnRadioButton_3 = new Button(composite_38, SWT.RADIO);
		btnRadioButton_3.setText("목록사진 직접업로드");
		btnRadioButton_3.setSelection(true);
		
		// 공백
		composite_18 = new Composite(composite_korMarket, SWT.NONE);
		composite_18.setLayout(new GridLayout(1, false));

		// 추가정보 입력사항
		lblNewLabel_7 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		lblNewLabel_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_7.setText("추가정보 입력사항");

		// Free-text field for extra information. The labels below show the expected line format
		// "사이트명=key==value".
		text_5 = new Text(composite_korMarket, SWT.BORDER);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_5.heightHint = 80;
		text_5.setLayoutData(gd_text_5);

		lblNewLabel_57 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_57.setText("1. 추가정보 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		lblNewLabel_58 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_58.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_58.setText("    - 현대백화점 TAG 입력 예시(이미지가 여러 개인 경우, 엔터로 구분하여 입력)");

		lblNewLabel_59 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_59.setText("       현대H몰(백화점)=TAG==https://vendor.example//img/1.jpg");

		lblNewLabel_60 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_60.setText("       더현대=TAG==https://vendor.example/img/1.jpg");

		lblNewLabel_61 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_61.setText("  ");

		lblNewLabel_62 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_62.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_62.setText("    - 현대백화점 브랜드 바코드 입력 예시(세트에 입력되어 있는 경우, 세트 값을 우선으로 등록합니다.)");

		lblNewLabel_63 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_63.setText("       현대H몰(백화점)=바코드==1234567890");

		lblNewLabel_64 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_64.setText("       더현대=바코드==1234567890");

		lblNewLabel_65 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_65.setText("       ");

		lblNewLabel_66 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_66.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_66.setText("    - 쿠팡바코드 입력 예시(단일상품에만 적용, 옵션상품의 경우 옵션정보 사용)");

		lblNewLabel_67 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_67.setText("       쿠팡(신)=바코드==123456789");

		lblNewLabel_68 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_68.setText("    ");

		lblNewLabel_69 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_69.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_69.setText("    - 이지웰몰 입력 예시(이지웰=최저가링크==https://vendor.example/img/1.jpg");

		lblNewLabel_70 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_70.setText("  ");

		lblNewLabel_71 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_71.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_71.setText("    - ESM 구매혜택 입력 예시(사은품관리코드와 덤관리코드는 각각 기재해주셔야 합니다.)");

		lblNewLabel_72 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_72.setText("       옥션=사은품관리코드==AMG123456789");

		lblNewLabel_73 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_73.setText("       옥션=덤관리코드==AMG987654321");

		lblNewLabel_74 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_74.setText("  ");

		lblNewLabel_75 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_75.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_75.setText("2. 추가키워드 입력 시, 아래와 같이 기재해주시기 바랍니다.");

		lblNewLabel_76 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_76.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_76.setText("( 지원쇼핑몰 : 쿠팡, 72TIME, 고도몰, 블로그페이, SSG(통합), 카페24(신), 오너클랜, 위메프2.0, 도매꾹(신), 11번가(단일), 1300K, 텐바이텐, 메이크샵)");

		lblNewLabel_77 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_77.setText("   ");

		lblNewLabel_78 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_78.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_78.setText("    - 사이트명=추가키워드==추가키워드1,추가키워드2,추가키워드3");

		lblNewLabel_79 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_79.setText("       각 사이트별로 입력제한이 상이하므로 관련 공지사항을 참고하시기 바랍니다.");

		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);
		new Label(composite_korMarket, SWT.NONE);

		// 추가 기본정보
		lblNewLabel_80 = new Label(composite_korMarket, SWT.NONE);
		lblNewLabel_80.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_80.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		lblNewLabel_80.setText("추가 기본 정보");

		composite_19 = new Composite(composite_korMarket, SWT.NONE);
		// Twelve columns. Row 1 uses 6: label, combo spanning 2, label and two radios. Of the
		// seven fillers after it, six finish the row and the seventh takes column 1 of row 2, so
		// the 9-wide note starts in column 2.
		composite_19.setLayout(new GridLayout(12, false));

		lblNewLabel_81 = new Label(composite_19, SWT.NONE);
		lblNewLabel_81.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_81.setText("생산지국가(통관용) : ");

		combo_2 = new Combo(composite_19, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_2.widthHint = 120;
		combo_2.setLayoutData(gd_combo_2);
		scb_c = new ShopCombo(combo_2);
		// Entries are added through the ShopCombo wrapper rather than through setItems on combo_2.
		scb_c.add("---선택하세요---", "1", 0);
		scb_c.add("국가 연결시켜야 함", "2", 1);
		scb_c.select(0);

		lblNewLabel_82 = new Label(composite_19, SWT.NONE);
		lblNewLabel_82.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_82.setText("포장방법 : ");

		// 박스 and 봉투 are the only radios in composite_19, so they form one group. Neither is
		// preselected.
		btnRadioButton_7 = new Button(composite_19, SWT.RADIO);
		btnRadioButton_7.setText("박스");

		btnRadioButton_8 = new Button(composite_19, SWT.RADIO);
		btnRadioButton_8.setText("봉투");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_83 = new Label(composite_19, SWT.NONE);
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 9, 1));
		lblNewLabel_83.setText("※ 대표상품의 생산지국가를 선택하시면 됩니다.");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_84 = new Label(composite_19, SWT.NONE);
		lblNewLabel_84.setText("    ");

		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_85 = new Label(composite_19, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_85.setText("전세계배송코드 : ");

		text_6 = new Text(composite_19, SWT.BORDER);
		text_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Three fillers skip columns 4 to 6, so the size block starts at column 7 with 가로 in
		// column 8.
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_90 = new Label(composite_19, SWT.NONE);
		lblNewLabel_90.setText("사이즈 : ");

		lblNewLabel_91 = new Label(composite_19, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_91.setText("가로 ");

		spinner_2 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_2.widthHint = 74;
		spinner_2.setLayoutData(gd_spinner_2);

		lblNewLabel_97 = new Label(composite_19, SWT.NONE);
		lblNewLabel_97.setText("cm(센티미터) <->");

		spinner_6 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_6.widthHint = 74;
		spinner_6.setLayoutData(gd_spinner_6);

		lblNewLabel_99 = new Label(composite_19, SWT.NONE);
		lblNewLabel_99.setText("in(인치)");

		lblNewLabel_86 = new Label(composite_19, SWT.NONE);
		lblNewLabel_86.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_86.setText("상품무게 : ");

		spinner = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner.widthHint = 56;
		spinner.setLayoutData(gd_spinner);

		lblNewLabel_87 = new Label(composite_19, SWT.NONE);
		lblNewLabel_87.setText("kg(킬로그램) <->");

		spinner_1 = new Spinner(composite_19, SWT.BORDER);
		GridData gd_spinner_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_spinner_1.widthHint = 56;
		spinner_1.setLayoutData(gd_spinner_1);

		lblNewLabel_88 = new Label(composite_19, SWT.NONE);
		// Spans 3 columns so the 세로 label lands in column 8, under 가로.
		lblNewLabel_88.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_88.setText("lb(파운드)");

		lblNewLabel_92 = new Label(composite_19, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_92.setText("세로");

		spinner_3 = new Spinner(composite_19, SWT.BORDER);
		spinner_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_98 = new Label(composite_19, SWT.NONE);
		lblNewLabel_98.setText("cm(센티미터) <->");

		spinner_7 = new Spinner(composite_19, SWT.BORDER);
		spinner_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_117 = new Label(composite_19, SWT.NONE);
		lblNewLabel_117.setText("in(인치)");
		// Filler in column 1 of the next row, so the weight note can start at column 2.
		new Label(composite_19, SWT.NONE);

		lblNewLabel_89 = new Label(composite_19, SWT.NONE);
		// Spans 6 columns (2 to 7), so 높이 lands in column 8 and the three cm/in spinner pairs line
		// up.
		lblNewLabel_89.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_89.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 kg으로 저장됩니다.");

		lblNewLabel_93 = new Label(composite_19, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_93.setText("높이");

		spinner_4 = new Spinner(composite_19, SWT.BORDER);
		spinner_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_104 = new Label(composite_19, SWT.NONE);
		lblNewLabel_104.setText("cm(센티미터) <->");

		spinner_5 = new Spinner(composite_19, SWT.BORDER);
		spinner_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_118 = new Label(composite_19, SWT.NONE);
		lblNewLabel_118.setText("in(인치)");
		// Seven fillers start the last row, so the 5-wide note below fills columns 8 to 12, under
		// the size spinners.
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);
		new Label(composite_19, SWT.NONE);

		lblNewLabel_96 = new Label(composite_19, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_96.setText("※ 숫자로 소수점 2째 자리까지만 입력이 가능하며 cm으로 저장됩니다.");
		
		// The content is set only after every child exists. The minimum size is fixed at 1195x2026
		// rather than computed, so any widgets added to this tab need these numbers raised, or
		// they fall outside the scrollable area.
		scrolledComposite_basicInfo.setContent(composite_basicInfo);
		scrolledComposite_basicInfo.setMinSize(new Point(1195, 2026));
	}
}
